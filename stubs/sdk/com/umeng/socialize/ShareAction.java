// Stand-in for Umeng share (com.umeng.socialize.ShareAction), which no registry serves.
// No share platform is available here, so open() reports that sharing failed.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        if (mListener != null) {
            SHARE_MEDIA platform = mDisplayList.length > 0 ? mDisplayList[0] : null;
            mListener.onError(platform, new UnsupportedOperationException("没有可用的分享平台"));
        }
    }
}
