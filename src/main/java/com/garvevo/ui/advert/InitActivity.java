/*
 * Sets up the advert screen: it binds the views, loads the advert page into a WebView and routes
 * the links tapped inside it. A link naming a doctor or hospital starts a background thread that
 * queries the server through RegAction and stores the parsed reply in this object's public fields.
 * The thread then posts a message to handler, which reads those fields and either opens the
 * matching screen or shows a toast. Other recognised links set static fields on the target
 * screen's classes before opening it, or offer a phone call; any other link loads in the same
 * WebView.
 */
package com.garvevo.ui.advert;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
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
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.mall.main.MallMainActivity;
import com.garvevo.ui.service.healthyservice.healthreminder.HealthReminderActivity;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能说明：广告界面数据初始化和视图绑定类
 * 
 */
public class InitActivity {
	//定义父类指针
	public AdvertActivity m_context = null;
	/**
	 * Views are looked up in InitData; EventActivity uses m_webview for back navigation.
	 */
	public WebView m_webview = null;
	public ProgressBar m_progressbar = null;
	public TextView m_heading = null;
	//查询员工信息
	public String staffresult = null;
	public String staffinfo = null;//返回信息
	public JSONArray stafflist = null;//员工列表
	//查询机构列表
	public String orglistresult = null;
	public String orglistinfo = null;//返回信息
	/**
	 * Set only on success and never cleared by UpdateOrg, so after a failed query it can still
	 * hold an earlier count.
	 */
	public Integer orglistcount = null;//返回总数
	public JSONArray orglist = null;//机构列表
	//查询云账号信息
	public String yzurl = "";
	public String yzacctresult = null;
	public String yzacctinfo = null;//返回信息
	/**
	 * Filled by UpdateYZAcct on success; a key missing from the reply is stored as the text "null"
	 * because of the string concatenation.
	 */
	public String access_token = null;//TOKEN
	public String cookie_value = null;
	public String cookie_key = null;
	/**
	 * Both come from the launching intent and stay as given; the parameters added for loading are
	 * never written back here.
	 */
	public String adverturi = "";
	public String heading = "";
	/**
	 * Order matters: InitData must find the views before InitListener attaches clicks to them.
	 * Both call findViewById, so the activity's layout must already be set.
	 */
	public InitActivity(AdvertActivity context) {
		this.m_context = context;
		this.InitData();
		this.InitListener();
		this.InitAdapter();
	}
	@SuppressLint("NewApi")
	private void InitData() {
		this.m_webview = (WebView)this.m_context.findViewById(R.id.advert_wv_webview);
		this.m_heading = (TextView)this.m_context.findViewById(R.id.advert_tv_heading);
		this.m_progressbar = (ProgressBar) this.m_context.findViewById(R.id.advert_pb_progress);
		Intent intent = this.m_context.getIntent();
		if(intent!=null){
		Bundle bundle = intent.getExtras();
		if(bundle!=null){
			this.adverturi = bundle.getString("AdvertUri");
			this.heading = bundle.getString("AdvertTitle");
			this.m_heading.setText(this.heading);
			// JavaScript and DOM storage are on for the advert page, and file access is off.
			WebSettings s = m_webview.getSettings();
			 // 设置是否支持缩放
			s.setSupportZoom(true);
			//启用支持javascript 
			s.setJavaScriptEnabled(true); 
			s.setDomStorageEnabled(true);
			 //将图片调整到适合webview的大小 
			s.setLoadWithOverviewMode(true);
			//开启插件支持
			s.setPluginState(WebSettings.PluginState.ON);
			//不允许访问本地文件    
			s.setAllowFileAccess(false);      
			//设置支持缩放
			s.setBuiltInZoomControls(true);    
			//扩大比例的缩放
			s.setUseWideViewPort(true);   
			// Both clients are installed before loadUrl, so the first page's progress and every
			// tapped link pass through them.
			m_webview.setWebChromeClient(new WebChrome());
			m_webview.setWebViewClient(new WebClient());
			// Appends regWayCode, plus the user's unique id when someone is logged in, and picks
			// the separator by whether the address already has a query: "page.html" becomes
			// "page.html?regWayCode=YSTADR", while "page.html?a=1" gets "&regWayCode=YSTADR".
			if(ApplicationConfig.loginUser!=null){
				if(adverturi.contains("?")){
					m_webview.loadUrl(adverturi + "&userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID")+"&regWayCode=YSTADR");
					CommonMethod.SystemOutLog("url", adverturi);
				}else{
					m_webview.loadUrl(adverturi + "?userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID")+"&regWayCode=YSTADR");
					CommonMethod.SystemOutLog("url", adverturi);
				}
			}else{
				if(adverturi.contains("?")){
					m_webview.loadUrl(adverturi +"&regWayCode=YSTADR");
					CommonMethod.SystemOutLog("url", adverturi +"&regWayCode=YSTADR");
				}else{
					m_webview.loadUrl(adverturi +"?regWayCode=YSTADR");
					CommonMethod.SystemOutLog("url", adverturi +"?regWayCode=YSTADR");
				}
			}
		}
		}
	}
	private void InitListener() {
		this.SetOnClickListener(R.id.advert_iv_back);
		this.SetOnClickListener(R.id.advert_iv_share);
	}
	private void InitAdapter() {
		
	}
	//获取云账号信息
	public void UpdateYZAcct(String userid){
		// Unlike UpdateStaff and UpdateOrg, this method doesn't clear its fields first, so a null
		// reply or a failed parse leaves values from an earlier success in place.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service","userService");
		param.put("method","yzAcct");
		param.put("userId",userid);
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				// Because of opt plus concatenation, a missing key becomes the text "null", so
				// yzacctresult is never null once the reply parses.
				this.yzacctresult = jsonObject.opt("result")+"";
				if(this.yzacctresult.equals("success")){
					CommonMethod.SystemOutLog("yzacctresult", this.yzacctresult);
					this.access_token = jsonObject.opt("access_token")+"";
					this.cookie_key = jsonObject.opt("cookie_key")+"";
					CommonMethod.SystemOutLog("cookie_key", this.cookie_key);
					this.cookie_value = jsonObject.opt("cookie_value")+"";
				}else if((jsonObject.opt("info") != null)&&(jsonObject.opt("info") != JSONObject.NULL)){
	                this.yzacctinfo = jsonObject.opt("info")+"";
	                CommonMethod.SystemOutLog("yzacctinfo", this.yzacctinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	//获取员工信息
	private void UpdateStaff(final String staffid){
		HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "consultService");
        param.put("method", "getDoctorList");
        param.put("status", "C");
        param.put("staffId", staffid);
        // These are cleared first so that handler sees null rather than a stale result when the
        // call returns null or parsing fails. In that case handler shows no toast and only
        // dismisses the loading dialog.
        this.staffresult = null;
        this.staffinfo = null;
        this.stafflist = null;
        String resultMap = RegAction.callMethod(param);
        if(resultMap!=null){
        	JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				this.staffresult = jsonObject.opt("result")+"";
                if((this.staffresult != null)&&(this.staffresult.equals("success"))){
                	CommonMethod.SystemOutLog("staffresult", this.staffresult);
                	// Only the doctors array is kept; handler uses its first entry.
                	this.stafflist = (JSONArray)jsonObject.opt("doctors");
         	        CommonMethod.SystemOutLog("stafflist", this.stafflist);
                }else if((jsonObject.opt("info") != null)&&(jsonObject.opt("info") != JSONObject.NULL)){
                	this.staffinfo = jsonObject.opt("info")+"";
                	CommonMethod.SystemOutLog("staffinfo", this.staffinfo);
                }
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
	  }
	//查询机构信息
	public void UpdateOrg(String orgid){
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("service", "regService");
        param.put("method", "getOrg");
        param.put("orgId", orgid);
        param.put("isRegOrg","Y");
        param.put("orgNature", "1"); 
        param.put("status", "C");
        // These are cleared for the same reason as in UpdateStaff.
        this.orglistresult = null;
        this.orglistinfo = null;
        this.orglist = null;
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
        if(resultMap!=null){
        	JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				this.orglistresult = jsonObject.opt("result")+"";
                if(this.orglistresult.equals("success")){
                	CommonMethod.SystemOutLog("orglistresult", this.orglistresult);
                	this.orglist = (JSONArray)jsonObject.opt("orgList");
         	        CommonMethod.SystemOutLog("orglist", this.orglist);
         	        // orgCount is only logged here; handler never reads it.
         	        this.orglistcount = (Integer)jsonObject.opt("orgCount");
         	        CommonMethod.SystemOutLog("orglistcount", this.orglistcount);
                }else if((jsonObject.opt("info") != null)&&(jsonObject.opt("info") != JSONObject.NULL)){
                	this.orglistinfo = jsonObject.opt("info")+"";
                	CommonMethod.SystemOutLog("orglistinfo", this.orglistinfo);
                }
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
	}
	
	private void  SetOnClickListener(int id) {
		// Only a view that is found and clickable gets the activity as its listener; any other
		// view is skipped without notice.
		View view = this.m_context.findViewById(id);
		if(view != null&&view.isClickable()){
			view.setOnClickListener(this.m_context);
		}
	}
	/**
	 * Shows the bar on every progress update and hides it at 100, so each new page load brings it
	 * back.
	 */
	class  WebChrome extends WebChromeClient {
		public  WebChrome() {
		}
		@Override
		public  void  onProgressChanged(WebView view,  int  newProgress) {
			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(newProgress); 
			if (newProgress == 100) {    
				m_progressbar.setVisibility(View.GONE);
			}
		}
		@Override
		public  void  onReceivedTitle(WebView view,  String  title) {
	        
		}
	}
	class  WebClient extends WebViewClient {
		public  WebClient() {

		}
		@Override
		public  boolean  shouldOverrideKeyEvent(WebView view,  KeyEvent event) {
			return  super .shouldOverrideKeyEvent(view, event);
		}
		@Override
		public  boolean  shouldOverrideUrlLoading(WebView view,  String url) {
			// Always returns true, so the WebView never navigates by itself. Keywords are tried in
			// this order and the first match wins; only the last branch, or a malformed id, loads
			// the address in place.
			if (url.contains("staffid")){
				// The id is the text between the last "_" before the first "html" and the
				// character just before "html". For "doc_staffid_42.html", end is 15, start is 11
				// and substring(12, 14) gives "42". With no "html", both indexes are -1 and the
				// guard loads the address; "_.html" fails the guard because the id would be empty.
				int start = url.lastIndexOf("_", url.indexOf("html"));
		          int end = url.indexOf("html");//获取html的位置
		          if (start < 0 || start + 1 > end - 1) {
		        	  view.loadUrl(url);
		        	  return true;
		          }
		          final String staffId = url.substring(start+1, end-1);
		          CommonMethod.SystemOutLog("staffId", staffId);
		         // The query runs on a new thread, the WebView stays on the current page, and the
		         // result reaches the screen only through the handler message.
		         Thread thread = new Thread(){ 
			            @Override 
			            public void run() { 
			            	InitActivity.this.UpdateStaff(staffId);
			            	//查询员工信息
			                InitActivity.this.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Advert_Staff);
							} 
			          }; 
			         thread.start();
			}else if(url.contains("hospitalid")){
		         int start = url.lastIndexOf("_", url.indexOf("html"));
		         int end = url.indexOf("html");//获取html的位置
		         if (start < 0 || start + 1 > end - 1) {
		        	 view.loadUrl(url);
		        	 return true;
		         }
		         // Uses the same extraction as the staff branch, here taking a hospital id for
		         // UpdateOrg.
		         final String orgId = url.substring(start+1, end-1);
		          CommonMethod.SystemOutLog("orgId", orgId);
		          Thread org = new Thread(){ 
		        	  @Override 
			          public void run() {
			        	  	InitActivity.this.UpdateOrg(orgId);
			                InitActivity.this.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Advert_Org);
		        	  		}
		          		}; 
		          		org.start();
		      }else if(url.contains("regregminder")){
		    	  	// Each of the three reminder keywords sets inway on the reminder screen's
		    	  	// InitActivity, to 0, 1 or 2, before opening it.
		    	  	com.garvevo.ui.service.healthyservice.healthreminder.InitActivity.inway = 0;
					m_context.go(HealthReminderActivity.class);
		        }else if(url.contains("pregnancyr")){
		        	com.garvevo.ui.service.healthyservice.healthreminder.InitActivity.inway = 1;
					m_context.go(HealthReminderActivity.class);	
		        }else if(url.contains("inoculation")){
		        	com.garvevo.ui.service.healthyservice.healthreminder.InitActivity.inway = 2;
					m_context.go(HealthReminderActivity.class);
		         }else if(url.contains("ystshop")){
			          // Hands the full link to the mall screen through static fields, setting
			          // iscommodityin, before opening it.
			          com.garvevo.ui.mall.main.InitActivity.iscommodityin = true;
			          com.garvevo.ui.mall.main.InitActivity.commodityurl = url;
			          CommonMethod.SystemOutLog("commodityurl", com.garvevo.ui.mall.main.InitActivity.commodityurl);
			          m_context.go(MallMainActivity.class);
		         }else if(url.contains("kefu_phone")){
		        	 // "kefu_phone" is 10 characters, so begin + 10 == end means ".html" follows
		        	 // at once, no number is given, and the fixed number is offered. Otherwise one
		        	 // separator character is skipped: in "kefu_phone_12345.html", begin is 0, end
		        	 // is 16 and substring(11, 16) gives "12345".
		        	 int begin = url.indexOf("kefu_phone");
		        	 int end = url.indexOf(".html");//获取.html的位置
		        	 if(begin + 10 != end){
		        		 String number = url.substring(begin+11, end);
		        		 CommonMethod.SystemOutLog("number", number);
		        		 final String number2 = number;
		        		 // The call starts only when the user confirms the dialog; cancelling just
		        		 // closes it.
		        		 AlertDialog.Builder alert = new AlertDialog.Builder(m_context);
				    	 alert.setTitle("提示");
				    	 alert.setMessage("确定要拨打"+number+"吗？");
				    	 alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				    	     public void onClick(DialogInterface dialog, int which) {
				    	    	 // ACTION_CALL places the call without the dialer's own
				    	    	 // confirmation, and it needs the CALL_PHONE permission.
				    	    	 Intent phoneIntent = new Intent(
				    	    			 "android.intent.action.CALL", Uri
				    	    			 .parse("tel:"+number2));
				    	    	 //启动
				    	    	 m_context.startActivity(phoneIntent);
				    	     }
				    	 });
				    	 alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					        	public void onClick(DialogInterface dialog, int which) {
					        		dialog.cancel();
						        }
				    	 });
				    	 alert.show();
		        	 }else{
		        		 AlertDialog.Builder alert = new AlertDialog.Builder(m_context);
				    	 alert.setTitle("提示");
				    	 alert.setMessage("确定要拨打4001234567吗？");
				    	 alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				    		 public void onClick(DialogInterface dialog, int which) {
				    			 Intent phoneIntent = new Intent(
				    					 "android.intent.action.CALL", Uri
				    					 .parse("tel:4001234567"));
				    			 //启动
				    			 m_context.startActivity(phoneIntent);
				    		 }
				    	 });
				    	 alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				    		 public void onClick(DialogInterface dialog, int which) {
				    			 dialog.cancel();
				    		 }
				    	 });
				    	 alert.show();
		        	 }
		        }else{
		        	view.loadUrl(url);
		        }
			return   true ;
		}
      @Override
      public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
		       // Defers to the default WebViewClient handling, which cancels the load on an SSL
		       // error.
		       super.onReceivedSslError(view, handler, error);
      }
	}
	/**
	 * The Handler is created with this object, so it is bound to that thread's Looper. It reads
	 * the fields the worker thread filled in before sending its message. On success each case
	 * passes the first list entry on and opens the target screen; otherwise it shows a toast and
	 * dismisses the loading dialog if it is showing.
	 */
	@SuppressLint("HandlerLeak")
	public Handler  handler  =  new  Handler () {
		@Override
		public  void  handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.Advert_Staff:
			//员工信息查询返回
			  if((InitActivity.this.staffresult != null)&&(InitActivity.this.staffresult.equals("success"))){
			      if((InitActivity.this.stafflist != null)&&(InitActivity.this.stafflist.length()>0)){
				    	 // The first doctor is stored in a static field of the staff screen's
				    	 // InitActivity before go opens that screen.
				    	 com.garvevo.ui.staff.main.InitActivity.m_staff = (JSONObject)InitActivity.this.stafflist.opt(0);
			    	 	 //员工信息查询成功跳到员工界面
				    	 InitActivity.this.m_context.go(StaffActivity.class);
			         }else{
			        	//没有找到相应员工
			        	Toast.makeText(InitActivity.this.m_context, "没有找到相应医生!", Toast.LENGTH_SHORT).show();	
			            // The loading dialog is dismissed only on the failure paths; the success
			            // path leaves it as it is.
			            if(InitActivity.this.m_context.m_dataloading.isShowing()){
					      InitActivity.this.m_context.m_dataloading.dismiss();
					    }
			       }
			   }else{
					  if(InitActivity.this.staffinfo!=null){
					      Toast.makeText(InitActivity.this.m_context,InitActivity.this.staffinfo, Toast.LENGTH_SHORT).show();
					  }
				      if(InitActivity.this.m_context.m_dataloading.isShowing()){
					      InitActivity.this.m_context.m_dataloading.dismiss();
					  }
				}
			 break;
			case ConstDefault.HandlerMessage.Advert_Org:
			//机构信息查询返回
		      if((InitActivity.this.orglistresult != null)&&(InitActivity.this.orglistresult.equals("success"))){
		           if((InitActivity.this.orglist != null)&&(InitActivity.this.orglist.length()>0)){
		        	  // Same hand-off as the staff case: the first organisation is stored in a
		        	  // static field before OrgInfoActivity opens.
		        	  com.garvevo.ui.service.reg.orginfo.main.InitActivity.org_2 = (JSONObject)InitActivity.this.orglist.opt(0);
		      	      //机构信息查询成功跳到机构界面
		        	  InitActivity.this.m_context.go(OrgInfoActivity.class);
		       }else{
		    	    //没有找到相应机构
		    	    Toast.makeText(InitActivity.this.m_context, "没有找到相应医院!", Toast.LENGTH_SHORT).show();	
		    	    if(InitActivity.this.m_context.m_dataloading.isShowing()){
			              InitActivity.this.m_context.m_dataloading.dismiss();
			        }
		       }
		    }else{
				  if(InitActivity.this.orglistinfo!=null){
				      Toast.makeText(InitActivity.this.m_context,InitActivity.this.orglistinfo, Toast.LENGTH_SHORT).show();
				  }
			      if(InitActivity.this.m_context.m_dataloading.isShowing()){
				      InitActivity.this.m_context.m_dataloading.dismiss();
				  }
			}
		 break;
			default:
				break;
			}
		
		}
	};

}
