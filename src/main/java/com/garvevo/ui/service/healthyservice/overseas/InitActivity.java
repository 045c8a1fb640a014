/*
 * Sets up the overseas web page and turns certain link URLs in it into native actions. The
 * constructor finds the web view and progress bar, configures and loads the page, and wires the
 * back and share buttons to m_context. WebClient inspects each URL the page navigates to. A doctor
 * or hospital link starts a worker thread that fills the result fields through RegAction and then
 * posts a message to handler. Handler reads those fields and either opens a detail screen or shows
 * a toast. Shop links open the mall, and phone links ask for confirmation before dialing.
 */
package com.garvevo.ui.service.healthyservice.overseas;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.mall.main.MallMainActivity;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国际医疗页面初始化activity
 */
 
public class InitActivity {
	/**
	 * Owning activity; it is used for view lookup, dialogs, toasts and starting other screens.
	 */
	public OverSeasActivity m_context = null;	
    public WebView m_webview = null;
    public ProgressBar m_progressbar = null;
    
    /**
     * UpdateStaff writes these on a worker thread, and handler reads them after the message
     * arrives; each call clears them first.
     */
    public String staffresult = null;
    public String staffinfo = null;
    public JSONArray stafflist = null;   
	/**
	 * Same pattern as the staff fields, filled by UpdateOrg for a hospital lookup.
	 */
	public String orglistresult = null;
	public String orglistinfo = null;
	public Integer orglistcount = null;
	public JSONArray orglist = null;
	public String yzurl ="";
	public String yzacctresult = null;
	public String yzacctinfo = null;
	public String access_token = null;
	public String cookie_value = null;
    public String cookie_key = null;
    
    
	/**
	 * Order matters: InitData looks up views, so the layout must already be set on context before
	 * this constructor runs.
	 */
	public InitActivity(OverSeasActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData() {
		m_webview = (WebView) m_context.findViewById(R.id.overseas_wv_webview);	
		m_progressbar = (ProgressBar) m_context.findViewById(R.id.overseas_pb_progress);
		String adverturi = "http://www.healthportal.example/portal/subject/overseas-medical/mobile-index2.html?regWayCode=YSTADR";
		WebSettings settings = m_webview.getSettings();
        settings.setSupportZoom(true);
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        m_webview.setWebChromeClient(new WebChrome());
        m_webview.setWebViewClient(new WebClient());
        // Signed-in users get their unique id appended. The base URL already has a query, so the &
        // branch applies, giving ...?regWayCode=YSTADR&userUniqueId=<id>.
        if(ApplicationConfig.loginUser!=null){
        	 if(adverturi.contains("?")){
             	m_webview.loadUrl(adverturi+"&userUniqueId="+ApplicationConfig.loginUser.get("USER_UNIQUE_ID"));
             }else{
            	 m_webview.loadUrl(adverturi+"?userUniqueId="+ApplicationConfig.loginUser.get("USER_UNIQUE_ID"));
             }
        }
        else{
        	 m_webview.loadUrl(adverturi);  
        }
	}
		
	private void InitListener() {
	    SetOnClickListener(R.id.overseas_iv_back);
	    SetOnClickListener(R.id.overseas_iv_share);
	}
	
	private void InitAdapter(){
	}
	
	/**
	 * Called from a worker thread in WebClient. The result is stored by string concatenation, so a
	 * missing key yields the text "null", which never equals success. On success the doctors array
	 * is kept; otherwise info, when it is present and not JSON null, becomes the message for the
	 * toast.
	 */
	private void UpdateStaff(String staffid) {		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("status", "C");
		param.put("staffId", staffid);
		// Reset before the call, so a null or unparsable response leaves nulls, and handler treats
		// those as failure.
		staffresult = null; staffinfo = null; stafflist = null;
		String resultMap = RegAction.callMethod(param);
		if(resultMap != null){
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				staffresult = "" + jsonObject.opt("result");
				if(staffresult != null && staffresult.equals("success")){
					CommonMethod.SystemOutLog("staffresult", staffresult);
					stafflist = (JSONArray) jsonObject.opt("doctors");
					CommonMethod.SystemOutLog("stafflist", stafflist);
				}else{
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL){
						staffinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("staffinfo", staffinfo);
					}
				}
			}catch (JSONException e) {
				e.printStackTrace();
			}				
		}		
	}	
	
  /**
   * Follows the same flow as UpdateStaff for a hospital lookup and, on success, also records
   * orgCount.
   */
  public void UpdateOrg(String orgid) {	
	Map<String, Object> param = new HashMap<String, Object>();
	param.put("service", "regService");
	param.put("method", "getOrg");
	param.put("orgId", orgid);
	param.put("isRegOrg", "Y");
	param.put("orgNature", "1");
	orglistresult = null; orglistinfo = null; orglist = null; orglistcount = null;
	param.put("status", "C");

	String resultMap = RegAction.callMethod(param);
	CommonMethod.SystemOutLog("resultMap", resultMap);
	if (resultMap != null) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(resultMap);
			orglistresult = "" + jsonObject.opt("result");
			if (orglistresult.equals("success")) {
				CommonMethod.SystemOutLog("orglistresult", orglistresult);
				orglist = (JSONArray) jsonObject.opt("orgList");			
				CommonMethod.SystemOutLog("orglist", orglist);
				orglistcount = (Integer) jsonObject.opt("orgCount");
				CommonMethod.SystemOutLog("orglistcount", orglistcount);
			} else {
				if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
					orglistinfo = "" + jsonObject.opt("info");
					CommonMethod.SystemOutLog("orglistinfo", orglistinfo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

  }
  
  @SuppressLint("HandlerLeak")
  public Handler handler = new Handler() {
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case ConstDefault.HandlerMessage.OverSeas_UpdateStaff :	
			// On success with at least one doctor, the first entry goes to the staff screen
			// through its static m_staff before that screen starts. An empty list or a failure
			// shows a toast and closes the loading dialog if it is showing.
			if (staffresult != null && staffresult.equals("success")) {
				if (stafflist != null && stafflist.length() > 0) {										
					com.garvevo.ui.staff.main.InitActivity.m_staff = (JSONObject) stafflist.opt(0);	
					m_context.go(StaffActivity.class);
				}else{
					Toast.makeText(m_context, "没有找到相应医生!", Toast.LENGTH_SHORT).show();
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
				}
			} else {
				if (staffinfo != null) {
					Toast.makeText(m_context, staffinfo, Toast.LENGTH_SHORT).show();
				}
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
			}
			break;
		// Mirrors the staff case: the first hospital goes through org_2 to OrgInfoActivity.
		case ConstDefault.HandlerMessage.OverSeas_UpdateOrg:	 		
			if (orglistresult != null && orglistresult.equals("success")) {
				if (orglist != null && orglist.length() > 0) {
					com.garvevo.ui.service.reg.orginfo.main.InitActivity.org_2 = (JSONObject) orglist.opt(0);
					m_context.go(OrgInfoActivity.class);
				}else{
					Toast.makeText(m_context, "没有找到相应医院!", Toast.LENGTH_SHORT).show();
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
				}
			} else {
				if (orglistinfo != null) {
					Toast.makeText(m_context, orglistinfo, Toast.LENGTH_SHORT).show();
				}
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
			}
			break;
		default:
			break;
		}
	}		    	
  	};
	 		
	/**
	 * Views that are missing or not clickable are skipped silently.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
	class WebClient extends WebViewClient {
    	
    	@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
				return super.shouldOverrideKeyEvent(view, event);
		}
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {   
        	CommonMethod.SystemOutLog("url",url);
        	if(url.contains("staffid")){
        		// The id is the text between the last underscore before "html" and the dot before
        		// "html". For "a/staffid_57.html", indexOf("html") is 13 and start is 9, so
        		// substring(10, 12) gives "57". If "html" is absent, both indices are -1 and the
        		// guard skips the link; equal bounds give an empty id.
        		final int start = url.lastIndexOf("_", url.indexOf("html"));
        		final int end = url.indexOf("html");
        		if (start + 1 <= end - 1) {
        		final String staffId = url.substring(start+1 ,end-1);
        		CommonMethod.SystemOutLog("staffId",staffId);
    			// The lookup runs off the calling thread, and the message tells handler that the
    			// fields are ready.
    			new Thread() {
    				@Override
    				public void run() {
    					super.run();					
    					UpdateStaff(staffId);
    					handler.sendEmptyMessage(ConstDefault.HandlerMessage.OverSeas_UpdateStaff);
    				}
    			}.start();  
        		}
        	}
        	else if (url.contains("hospitalid")){
        		// Uses the same id extraction as the doctor link.
        		final int start = url.lastIndexOf("_", url.indexOf("html"));
        		final int end = url.indexOf("html");
        		if (start + 1 <= end - 1) {
        		final String orgId = url.substring(start+1 ,end-1);
        		CommonMethod.SystemOutLog("orgId",orgId);
        		new Thread() {
    				@Override
    				public void run() {
    					super.run();
    					UpdateOrg(orgId);
    					handler.sendEmptyMessage(ConstDefault.HandlerMessage.OverSeas_UpdateOrg);
    				}
    			}.start();  
        		}
        	}
        	else if (url.contains("ystshop")){
        		// The mall screen reads these static fields to open the product page at this URL.
        		com.garvevo.ui.mall.main.InitActivity.iscommodityin = true;
        		com.garvevo.ui.mall.main.InitActivity.commodityurl = url;
        		CommonMethod.SystemOutLog("commodityurl",com.garvevo.ui.mall.main.InitActivity.commodityurl);
        		m_context.go(MallMainActivity.class);
        	} else if (url.contains("kefu_phone")){
        		// Offset 11 skips the ten characters of kefu_phone plus one separator. For
        		// "kefu_phone_123.html", begin is 0 and end is 14, giving the number "123".
        		int begin = url.indexOf("kefu_phone");
        		int end = url.indexOf(".html");
        		if(begin+11<=end){
					final String number = url.substring(begin+11,end);
					CommonMethod.SystemOutLog("number",number);			
					AlertDialog.Builder alert2 = new AlertDialog.Builder(m_context);
					alert2.setTitle("提示");
					alert2.setMessage("确定要拨打"+number+"吗？");
					alert2.setPositiveButton("确定",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						    // The call action dials directly once the user confirms, rather than
						    // opening the dialer.
						    Intent phoneIntent = new Intent("android.intent.action.CALL", 
						    		Uri.parse("tel:" + number)); 	
						    m_context.startActivity(phoneIntent);
						}		
					});
					alert2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
					alert2.show();
		    	}else{
					// If no number can be extracted, including when ".html" is missing and end is
					// -1, the dialog offers a fixed number instead.
					AlertDialog.Builder alert2 = new AlertDialog.Builder(m_context);
					alert2.setTitle("提示");
					alert2.setMessage("确定要拨打4001234567吗？");
					alert2.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int which) {
									Intent phoneIntent = new Intent(
											"android.intent.action.CALL", Uri.parse("tel:"+ "4001234567"));
									m_context.startActivity(phoneIntent);
								}
							});
					alert2.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int which) {
									dialog.cancel();
								}
							});
					alert2.show();
		    	}
			}else{
        		view.loadUrl(url);
        	}
        	return true;
        }     
        @Override  
        public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error){   
                // the default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);   
        }  
    } 
    
    class WebChrome extends WebChromeClient{
        @Override
        public void onReceivedTitle(WebView view, String title) {   
        }
        
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown on each progress update and hidden once progress reaches 100.
                m_progressbar.setVisibility(View.VISIBLE);
                m_progressbar.setProgress(newProgress);
                if (newProgress == 100) {
                   m_progressbar.setVisibility(View.GONE);
                }
        }
    }
}
