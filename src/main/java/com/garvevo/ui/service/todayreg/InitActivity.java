/*
 * Runs the same-day registration screen as a WebView page. The page URL carries the logged-in
 * user's unique id when there is a user. WebClient watches each navigation and either opens a
 * native screen (login, registration records, or doctor accompany after copying query values into
 * that screen's static fields), starts a background fetch of pending consultations, or loads the
 * page itself while setting isfinish. The web-service methods run on worker threads, store their
 * outcome in the result and info fields, then post a message; handler reads those fields on its
 * own thread and shows the popup, a toast or the quick-ask screen.
 */
package com.garvevo.ui.service.todayreg;

import android.annotation.SuppressLint;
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
import com.garvevo.ui.doctoraccompany.DoctorAccompanyActivity;
import com.garvevo.ui.my.regrecord.recordlist.RegRecordActivity;
import com.garvevo.ui.service.consultdotor.quick.ask.QuickAskActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;
import com.garvevo.webservice.RegAction;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {

	public TodayRegActivity m_context = null;
	public WebView m_webview = null;
	public ProgressBar m_progressbar = null;
	/**
	 * Set when the page being loaded is a payment-success or hospital page; EventActivity reads it
	 * to decide whether Back finishes the activity.
	 */
	public boolean isfinish = false;
	public boolean islogin = false;
	
	public String noreplyresult = null;
	public String noreplyinfo = null;
	
	/**
	 * Holds consultList from the last successful getConsult response; EventActivity ends its first
	 * entry and the handler checks whether it is empty.
	 */
	public JSONArray noreplyconsultList = null;
	public String endresult = null;
	public String endinfo = null;
	
	public InitActivity(TodayRegActivity context) {
		this.m_context = context;
		InitData();// 初始化数据
		InitListener();// 初始化监听
		InitAdapter();// 初始化适配器
	}
	
	@SuppressLint("NewApi") private void InitData() {
		m_webview = (WebView)m_context.findViewById(R.id.todayreg_wv_webview);
		m_progressbar = (ProgressBar)m_context.findViewById(R.id.todayreg_pb_progress);

		String adverturi = null;
		//已登录
		if(ApplicationConfig.loginUser != null) {
			// The unique id is appended only when a user is logged in, and a missing
			// USER_UNIQUE_ID value is concatenated as the text "null".
			adverturi = "http://www.regportal.example/RegToday/hospital.aspx?regWayCode=YSTADR&userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID");
		} else {
			adverturi = "http://www.regportal.example/RegToday/hospital.aspx?regWayCode=YSTADR";
		}
		CommonMethod.SystemOutLog("adverturi", adverturi);

		WebSettings s = m_webview.getSettings();
		s.setSupportZoom(true);
		s.setJavaScriptEnabled(true);
		s.setDomStorageEnabled(true);
		s.setLoadWithOverviewMode(true);
		s.setPluginState(WebSettings.PluginState.ON); 
		// Local file access is turned off, while the wide viewport together with overview mode
		// lets the page be laid out to fit the screen width.
		s.setAllowFileAccess(false);
		s.setBuiltInZoomControls(true);
		s.setUseWideViewPort(true);
		
		// Both clients are set before loadUrl, so the very first load already updates the progress
		// bar and routes links through WebClient.
		m_webview.setWebChromeClient(new WebChrome());
		m_webview.setWebViewClient(new WebClient());
		m_webview.loadUrl(adverturi);
	}

	private void InitListener() {
		// These clicks reach the activity, which passes them to EventActivity.
		SetOnClickListener(R.id.todayreg_iv_back);
		SetOnClickListener(R.id.todayreg_rl_popwindowbglayout);
		SetOnClickListener(R.id.todayreg_tv_popwindowgonew);
		SetOnClickListener(R.id.todayreg_tv_popwindowgoon);
	}
	
	private void InitAdapter() {
		
	}
	
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
	
	/**
	 * 获取待回复咨询列表
	 */
	public void UpdateNoReplyConsultList() {
		Map<String, Object> paramaMap = new HashMap<String, Object>();
		paramaMap.put("service", "consultService");
		paramaMap.put("method", "getConsult");
		// Callers need a logged-in user, because ApplicationConfig.loginUser is read here with no
		// null check.
		paramaMap.put("opUserId", "" + ApplicationConfig.loginUser.get("USER_ID"));
		paramaMap.put("consultType", "1");
		paramaMap.put("status", "-1");//待回复咨询
		// This runs on the worker thread that WebClient starts, never on the handler's thread.
		String resultMap = RegAction.callMethod(paramaMap);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject = null;			
			try {
				jsonObject = new JSONObject(resultMap);
				
				// Concatenating with "" makes a missing result the text "null", which never equals
				// "success". Only the branch taken updates its field; the other field keeps what
				// an earlier call stored.
				noreplyresult = "" + jsonObject.opt("result");
				if(noreplyresult.equals("success")) {
					CommonMethod.SystemOutLog("noreplyresult", noreplyresult);
					
					noreplyconsultList = (JSONArray)jsonObject.opt("consultList");
					CommonMethod.SystemOutLog("noreplyconsultList", noreplyconsultList);
				} else {
					// Checking against JSONObject.NULL stops a JSON null info from being stored as
					// the text "null".
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
						noreplyinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("noreplyinfo", noreplyinfo);
					}
				}
			} catch (JSONException e) {
				// A response that cannot be parsed leaves every field as it was, and the handler
				// then decides on those earlier values.
				e.printStackTrace();
			}
		}
	}	
	
	/**
	 * 结束咨询
	 * @param consult
	 */
	public void UpdateEndConsult(String consult) {
		Map<String, Object> paramaMap = new HashMap<String, Object>();
		paramaMap.put("service", "consultService");
		paramaMap.put("method", "endConsult");
		// The id comes from "" + opt in EventActivity, so a missing CONSULT_ID arrives here as the
		// text "null".
		paramaMap.put("consultId", consult);

		String resultMap = RegAction.callMethod(paramaMap);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject = null;			
			try {
				jsonObject = new JSONObject(resultMap);
				
				// As with the pending list, endresult is "success" only on a successful response,
				// and endinfo keeps an earlier value when the new response has none.
				endresult = "" + jsonObject.opt("result");
				if(endresult.equals("success")) {
					CommonMethod.SystemOutLog("endresult", endresult);
				} else {
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
						endinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("endinfo", endinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 判断当前时间是否在[begintime, endtime]区间，时间格式为HH:mm
	 * 
	 * @param time
	 *          包含begintime和endtime
	 * @return
	 */
	private boolean JudgeBetween(Map<String, Object> time) {
		Calendar cal = Calendar.getInstance();
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		// The current time is turned into minutes since midnight: 14:35 gives 14 * 60 + 35 = 875.
		int nowTime = (hour * 60) + minute;
		
		String begintimestr = "" + time.get("begintime");
		CommonMethod.SystemOutLog("begintimestr", begintimestr);
		String endtimestr = "" + time.get("endtime");
		CommonMethod.SystemOutLog("endtimestr", endtimestr);
		
		// Characters 0 to 1 are read as hours and 3 to 4 as minutes, so each value must be at
		// least five characters long in HH:mm form or substring throws. "09:00" gives start 540
		// and "21:00" gives end 1260.
		String beginmin = begintimestr.substring(0, 2);
		CommonMethod.SystemOutLog("beginmin", beginmin);
		String beginsec = begintimestr.substring(3, 5);
		CommonMethod.SystemOutLog("beginsec", beginsec);
		String endmin = endtimestr.substring(0, 2);
		CommonMethod.SystemOutLog("endmin", endmin);
		String endsec = endtimestr.substring(3, 5);
		CommonMethod.SystemOutLog("endsec", endsec);
		
		
		int start = Integer.parseInt(beginmin) * 60 + Integer.parseInt(beginsec);
		int end = Integer.parseInt(endmin) * 60 + Integer.parseInt(endsec);
		
		boolean flag = false;
		// Both ends are inclusive: 21:00 (1260) is inside and 21:01 (1261) is outside. A range
		// where begin is later than end matches no time.
		if(nowTime >= start && nowTime <= end) {
			CommonMethod.SystemOutLog("在范围内", null);
			flag = true;
		} else {
			CommonMethod.SystemOutLog("在范围外", null);
		}
		return flag;
	}
		
	/**
	 * The progress bar is made visible on every update and hidden once progress reaches 100.
	 */
	class WebChrome extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(newProgress);
			if (newProgress == 100) {
				m_progressbar.setVisibility(View.GONE);
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
		}

	}

	class WebClient extends WebViewClient {

		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}

		/**
		 * Conditions are tested in order and the first match wins. The method always returns true,
		 * so the WebView never loads a URL by itself, and URLs that are not intercepted are loaded
		 * explicitly with view.loadUrl.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			CommonMethod.SystemOutLog("URL", url);
			//登录
			if(url.contains("www.regportal.example/regtoday/login")) {
				islogin = true;
				m_context.go(UserLoginActivity.class);
			}
			//挂号记录
			else if(url.contains("www.regportal.example/regregreg2day")) {
				// These static fields are set before the record screen is started.
				com.garvevo.ui.my.regrecord.recordlist.InitActivity.inway = 1;
				com.garvevo.ui.my.regrecord.recordlist.InitActivity.orgid = "";
				m_context.go(RegRecordActivity.class);
				m_context.finish();
			}
			else if(url.contains("shop.do?method=recommendPZPH")) {
				// Each value runs from just after its name and the "=" (hence + 1) up to the next
				// "&". With "?orgId=7&userUniqueId=u1&orderTime=x" this gives orgid "7",
				// useruniqueid "u1" and ordertime "x". orgId and userUniqueId must each be
				// followed by "&", because indexOf returns -1 otherwise and substring throws.
				int orgidbegin = url.indexOf("orgId");
				int orgidend = url.indexOf("&", orgidbegin);
				String orgid = url.substring(orgidbegin + "orgId".length() + 1, orgidend);
				CommonMethod.SystemOutLog("orgid", orgid);
				
				int ordertimebegin = url.indexOf("orderTime");
				// orderTime is read to the end of the URL, so it has to be the last parameter.
				String ordertime = url.substring(ordertimebegin + "orderTime".length() + 1, url.length());
				// The " 00:00" suffix appears only in the log; the stored ordertime has no suffix.
				CommonMethod.SystemOutLog("ordertime", ordertime + " 00:00");
				
				int useruniqueidbegin = url.indexOf("userUniqueId");
				int useruniqueidend = url.indexOf("&", useruniqueidbegin);
				String useruniqueid = url.substring(useruniqueidbegin + "userUniqueId".length() + 1, useruniqueidend);
				CommonMethod.SystemOutLog("useruniqueid", useruniqueid);

				com.garvevo.ui.doctoraccompany.InitActivity.orgid = orgid;
				CommonMethod.SystemOutLog("orgid", com.garvevo.ui.doctoraccompany.InitActivity.orgid);
				com.garvevo.ui.doctoraccompany.InitActivity.ordertime = ordertime;
				CommonMethod.SystemOutLog("ordertime", com.garvevo.ui.doctoraccompany.InitActivity.ordertime);
				com.garvevo.ui.doctoraccompany.InitActivity.useruniqueid = useruniqueid;
				CommonMethod.SystemOutLog("useruniqueid", com.garvevo.ui.doctoraccompany.InitActivity.useruniqueid);
				com.garvevo.ui.doctoraccompany.InitActivity.regsuccessin = true;
				m_context.go(DoctorAccompanyActivity.class);
				m_context.finish();
			}
			//快速咨询提交成功
			else if(url.contains("consult.do?method=add")) {
				// The network call runs on a new thread, and the message is posted only after
				// UpdateNoReplyConsultList has stored its fields.
				new Thread() {
					public void run() {
						UpdateNoReplyConsultList();
						// TodayRegSuccess_UpdateNoReplyConsultList
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegSuccess_UpdateNoReplyConsultList);
					}
				}.start();
			}
			//支付成功或者点击医院，关闭预约界面
			else if(url.contains("PaySuccess.aspx") || url.contains("Hospital.aspx")) {
				// Marks these pages so that Back closes the screen; the page itself still loads.
				isfinish = true;
				view.loadUrl(url);
			}
			else {
				// Every other page clears the mark, so Back steps through the page history again.
				isfinish = false;
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Calling super keeps WebViewClient's default handling of the SSL error.
			super.onReceivedSslError(view, handler, error);
		}

	}	
	
	/**
	 * A Handler made with no arguments is bound to the looper of the thread that builds this
	 * InitActivity, so the worker threads only post messages and all view changes happen here.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.TodayRegSuccess_UpdateNoReplyConsultList://TodayRegSuccess_UpdateNoReplyConsultList
				CommonMethod.SystemOutLog("-----TodayRegSuccess_UpdateNoReplyConsultList-----", null);
				// Pending consultations open the popup that asks whether to end one. With none
				// pending, the screen goes straight to quick ask.
				if(noreplyresult != null && noreplyresult.equals("success")) {
					if(noreplyconsultList != null && noreplyconsultList.length() > 0) {
						//结束待回复咨询
						m_context.LayoutShowOrHide(R.id.todayreg_rl_popwindowlayout, true);
					} else {
						Map<String, Object> time = new HashMap<String, Object>();
						time.put("begintime", "09:00");
						time.put("endtime", "21:00");
						// The toast only warns: at 22:10 nowTime is 1330, which is beyond 1260, so
						// the warning shows but navigation to quick ask still happens.
						boolean flag = JudgeBetween(time);//flag=true表示在范围内
						if(!flag) {
							Toast.makeText(m_context, "秒医快诊咨询医生工作时间为09:00 ~ 21:00，超过咨询时间可能影响回复效率，请知晓!", Toast.LENGTH_LONG).show();
						}
						m_context.LayoutShowOrHide(R.id.todayreg_rl_popwindowlayout, false);
						//无待回复咨询，跳转到秒医快诊
						m_context.go(QuickAskActivity.class);
						m_context.finish();
					}
				} else {
					// A failed fetch closes the popup and shows the server's info text, if there
					// is any.
					m_context.LayoutShowOrHide(R.id.todayreg_rl_popwindowlayout, false);
					if(noreplyinfo != null) {
						Toast.makeText(m_context, noreplyinfo, Toast.LENGTH_SHORT).show();
					}
				}
				// The loading dialog is dismissed after both messages, whatever the outcome.
				if(m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
				
			case ConstDefault.HandlerMessage.TodayRegSuccess_UpdateEndConsult://TodayRegSuccess_UpdateEndConsult
				CommonMethod.SystemOutLog("-----TodayRegSuccess_UpdateEndConsult-----", null);
				
				// Once the pending consultation is ended, the same working-hours warning and jump
				// to quick ask follow. A failure shows endinfo, if set, and only closes the popup.
				if(endresult != null && endresult.equals("success")) {
					Map<String, Object> time = new HashMap<String, Object>();
					time.put("begintime", "09:00");
					time.put("endtime", "21:00");
					boolean flag = JudgeBetween(time);//flag=true表示在范围内
					if(!flag) {
						Toast.makeText(m_context, "秒医快诊咨询医生工作时间为09:00 ~ 21:00，超过咨询时间可能影响回复效率，请知晓!", Toast.LENGTH_LONG).show();
					}
					m_context.LayoutShowOrHide(R.id.todayreg_rl_popwindowlayout, false);
					//跳转到秒医快诊
					m_context.go(QuickAskActivity.class);
					m_context.finish();
				} else {
					if(endinfo != null) {
						Toast.makeText(m_context, endinfo, Toast.LENGTH_SHORT).show();
					}
					m_context.LayoutShowOrHide(R.id.todayreg_rl_popwindowlayout, false);
				}
				if(m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
				
			default:
				break;
			}
		};
	};
}
