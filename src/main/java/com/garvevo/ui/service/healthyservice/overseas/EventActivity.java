/*
 * Handles the overseas screen's toolbar clicks and hardware keys for OverSeasActivity, and reaches
 * its web view through m_context.m_initactivity. Back, whether tapped or pressed, steps back
 * through the web view's history and finishes the activity only when no history is left. Sharing
 * opens a panel that offers four platforms for a fixed page with a title and thumbnail, and the
 * outcome of the share is only logged.
 */
package com.garvevo.ui.service.healthyservice.overseas;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class EventActivity {
	/**
	 * Owning activity. Every method dereferences it, so it must be non-null and its m_initactivity
	 * must already be built before any click or key arrives.
	 */
	public OverSeasActivity m_context = null;
	
	public EventActivity(OverSeasActivity context) {
		m_context = context;
	}

    public void onClick(View view) {
    	int id = view.getId();
    	switch (id) {		 
    	case R.id.overseas_iv_back:
    		if(m_context.m_initactivity.m_webview.canGoBack()){
    			m_context.m_initactivity.m_webview.goBack();
    		}else{
    			m_context.finish();
    		}
    		break;	 
    	case R.id.overseas_iv_share:
    		CommonMethod.SystemOutLog("-----分享-----",null);
    		String urlstr ="http://www.healthportal.example/portal/subject/overseas-medical/mobile-index2.html?regWayCode=YSTADR";
			String titlestr = "国际医疗";
			
			UMImage thumbimg = new UMImage(m_context, "http://www.healthportal.example/resource/img/app_icon.png");
	        UMWeb  web = new UMWeb(urlstr);
	        web.setTitle(titlestr);
	        web.setThumb(thumbimg);
			// The display list limits the share panel to these four targets, and each share's
			// progress is reported to umShareListener.
			new ShareAction(m_context).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.SINA)
			.setCallback(umShareListener).open();
    		
    		break;
      	default :
      		break;
    	}
    }
 
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if(m_context.m_initactivity.m_webview.canGoBack()){
				m_context.m_initactivity.m_webview.goBack();
			}else{
				m_context.finish();
			}
			// Returning true consumes Back, so the activity does not also close right after goBack
			// steps the page back.
			return true;
		case KeyEvent.KEYCODE_MENU:
			// Menu is consumed and does nothing; any other key returns false and gets the
			// activity's default handling.
			return true;
		default:
			break;
		}
		return false;
	}
    
    
    /**
     * Logs each stage of a share; onError also logs the throwable it receives.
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
}
