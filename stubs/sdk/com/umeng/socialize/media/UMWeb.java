// Stand-in for Umeng share (com.umeng.socialize.media.UMWeb), which no registry serves.
// The page to share; nothing is shared in the stand-in.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
