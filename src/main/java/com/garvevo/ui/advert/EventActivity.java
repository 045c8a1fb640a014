/*
 * Handles input for the advert screen on behalf of AdvertActivity, using the page address, title
 * and WebView held by its m_initactivity. A click either closes the screen or opens a share panel
 * for the current page, whose outcome is only logged. The back key steps back through the
 * WebView's history before it closes the screen.
 */
package com.garvevo.ui.advert;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/*
 * @(#)EventActivity.java
 *
 * 功能说明：广告界面事件类
 * 
 */
public class EventActivity{
	//定义父类指针
	public AdvertActivity m_context = null;
	/**
	 * The activity's m_initactivity must be set before onClick or onKeyDown runs, because both
	 * read it without a null check.
	 */
	public EventActivity(AdvertActivity context) {
		this.m_context = context;
	}
	public void onClick(View v) {
		int id = v.getId();
		switch(id){
		case R.id.advert_iv_back:
			this.m_context.finish();
			break;
		case R.id.advert_iv_share:
        	CommonMethod.SystemOutLog("-----分享-----", null);

			// The shared link and title are the raw values from the launching intent, without the
			// query parameters InitData appends before loading.
			final String urlstr = m_context.m_initactivity.adverturi;  
			final String titlestr = m_context.m_initactivity.heading;  
			UMImage thumbimg = new UMImage(this.m_context, "http://www.healthapp.example/ystresource/img/app_icon.png");
			UMWeb web = new UMWeb(urlstr);
	        web.setTitle(titlestr);//标题
	        web.setThumb(thumbimg);  //缩略图
	        // The panel offers four share targets; the one the user picks receives the page as a
	        // web card and reports back through umShareListener.
	        new ShareAction(m_context).withMedia(web)
	        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
	        .setCallback(umShareListener)
	        .open();
			break;
		default:
			break;
		}
	}
    /**
     * Each callback only writes a log line, and onError also logs the Throwable, so the user sees
     * nothing when sharing fails or is cancelled.
     */
    private UMShareListener umShareListener = new UMShareListener() {
    	
        @Override
        public void onStart(SHARE_MEDIA platform) {
        	CommonMethod.SystemOutLog("-----UMShareListener onStart-----", null);
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
        	CommonMethod.SystemOutLog("-----UMShareListener onResult-----", null);
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        	CommonMethod.SystemOutLog("-----UMShareListener onError-----", null);
        	CommonMethod.SystemOutLog("t", t);
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        	CommonMethod.SystemOutLog("-----UMShareListener onCancel-----", null);
        }
    };
    
	/**
	 * Returns true for back and menu so the system does not handle them again, and false for any
	 * other key so it does.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			if(m_context.m_initactivity.m_webview.canGoBack()){
				m_context.m_initactivity.m_webview.goBack();
			}else{
				this.m_context.finish();
			}
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		default:
			return false;
		}
				
		return result;
	}
}
