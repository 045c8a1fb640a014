/*
 * Handles taps and the back key for the registration-success screen, acting on the
 * RegSuccessActivity passed to the constructor. Most buttons first finish whichever of six earlier
 * booking screens are still open, through their static instance fields, and then navigate. The
 * free-consult and pop-up "no" buttons call the server on a worker thread:
 * UpdateNoReplyConsultList or UpdateEndConsult stores the outcome in public fields, and the thread
 * then posts a message. handler reads those fields on its looper thread and then shows the pop-up,
 * opens QuickAskActivity or shows the server's message. JudgeBetween checks the current clock
 * against a 09:00–21:00 window to decide whether to warn about reply times.
 */
package com.garvevo.ui.service.reg.regsuccess;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.doctoraccompany.DoctorAccompanyActivity;
import com.garvevo.ui.home.main.ServiceMainActivity;
import com.garvevo.ui.my.consultrecord.free.consultlist.FreeConsultRecordActivity;
import com.garvevo.ui.my.regrecord.recordlist.RegRecordActivity;
import com.garvevo.ui.service.consultdotor.quick.ask.QuickAskActivity;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;
import com.garvevo.ui.service.reg.orglist.RegOrgListActivity;
import com.garvevo.ui.service.reg.payway.PayWayActivity;
import com.garvevo.ui.service.reg.stafflist.RegStaffListActivity;
import com.garvevo.ui.service.reg.userinfo.UserInfoActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;
import com.garvevo.webservice.RegAction;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity {
	public RegSuccessActivity m_context = null;
	/**
	 * Written by UpdateNoReplyConsultList on a worker thread and read by handler once
	 * RegSuccess_UpdateNoReplyConsultList arrives. noreplyresult holds the response's result as
	 * text, and noreplyinfo holds its info only when the result is not success.
	 */
	public String noreplyresult = null;
	public String noreplyinfo = null;
	/**
	 * Consult list from a successful no-reply fetch. The pop-up's "no" button ends only element 0
	 * of it.
	 */
	public JSONArray noreplyconsultList = null;
	/**
	 * Written by UpdateEndConsult and read by handler after RegSuccess_UpdateEndConsult.
	 */
	public String endresult = null;
	public String endinfo = null;
	// 点击事件处理
	public EventActivity(RegSuccessActivity activity) {
		m_context = activity;
	}

	// 点击事件
	@SuppressWarnings("deprecation")
	public void onClick(View view) {
		// Dispatches on the id of the tapped view; ids not listed here are ignored.
		int flag = view.getId();
		switch (flag) {
		// Tapping the dimmed background behind the pop-up hides the pop-up.
		case R.id.regsuccess_rl_popwindowbglayout:
			CommonMethod.SystemOutLog("-----秒医快诊背景-----", null);
			m_context.LayoutShowOrHide(R.id.regsuccess_rl_popwindowlayout, false);
			break;
		case R.id.regsuccess_tv_popwindowgonew:
			CommonMethod.SystemOutLog("-----秒医快诊否-----", null);
			// A logged-in user ends the first unanswered consult; a guest is sent to login and the
			// pop-up is hidden. With a null list, or an empty one (opt(0) returns null), nothing
			// happens.
			if(ApplicationConfig.loginUser != null) {
				if(noreplyconsultList != null) {
					final JSONObject object = (JSONObject)this.noreplyconsultList.opt(0);
					if(object != null) {
						new Thread() {
							@Override
							public void run() {
								UpdateEndConsult("" + object.opt("CONSULT_ID"));
								// Posted only after UpdateEndConsult returns, so endresult is
								// already set when handler reads it.
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegSuccess_UpdateEndConsult);
							}
						}.start();
					}
				}
			} else {
				m_context.go(UserLoginActivity.class);
				m_context.LayoutShowOrHide(R.id.regsuccess_rl_popwindowlayout, false);
			}
			break;
		case R.id.regsuccess_tv_popwindowgoon:
			CommonMethod.SystemOutLog("-----秒医快诊是-----", null);
			// "Yes" on the pop-up closes any open booking screens, hides the pop-up and opens
			// FreeConsultRecordActivity. Unlike the other navigation cases, this screen itself is
			// not finished.
			if(RegOrgListActivity.instance != null) {
            	RegOrgListActivity.instance.finish();
            }
            if(OrgInfoActivity.instance != null) {
            	OrgInfoActivity.instance.finish();
            }
            if(RegStaffListActivity.instance != null) {
            	RegStaffListActivity.instance.finish();
            }
            if(StaffActivity.instance != null) {
            	StaffActivity.instance.finish();
            }
            if(UserInfoActivity.instance != null) {
            	UserInfoActivity.instance.finish();
            }
            if(PayWayActivity.instance != null) {
            	PayWayActivity.instance.finish();
            }
        	m_context.LayoutShowOrHide(R.id.regsuccess_rl_popwindowlayout, false);
        	m_context.go(FreeConsultRecordActivity.class);
			break;
		case R.id.regsuccess_tv_gohomepage:
			CommonMethod.SystemOutLog("-----返回首页-----", null);
			// Same cleanup of open booking screens as the other cases, so going home leaves none
			// of them behind this screen.
			if(RegOrgListActivity.instance != null) {
            	RegOrgListActivity.instance.finish();
            }
            if(OrgInfoActivity.instance != null) {
            	OrgInfoActivity.instance.finish();
            }
            if(RegStaffListActivity.instance != null) {
            	RegStaffListActivity.instance.finish();
            }
            if(StaffActivity.instance != null) {
            	StaffActivity.instance.finish();
            }
            if(UserInfoActivity.instance != null) {
            	UserInfoActivity.instance.finish();
            }
            if(PayWayActivity.instance != null) {
            	PayWayActivity.instance.finish();
            }
			// Static flag set before ServiceMainActivity is started.
			ServiceMainActivity.gobacktoservice = true;
			m_context.go(ServiceMainActivity.class);
			m_context.finish();
			break;
		case R.id.regsuccess_tv_goregrecord:
			CommonMethod.SystemOutLog("-----挂号记录-----", null);
			if(RegOrgListActivity.instance != null) {
            	RegOrgListActivity.instance.finish();
            }
            if(OrgInfoActivity.instance != null) {
            	OrgInfoActivity.instance.finish();
            }
            if(RegStaffListActivity.instance != null) {
            	RegStaffListActivity.instance.finish();
            }
            if(StaffActivity.instance != null) {
            	StaffActivity.instance.finish();
            }
            if(UserInfoActivity.instance != null) {
            	UserInfoActivity.instance.finish();
            }
            if(PayWayActivity.instance != null) {
            	PayWayActivity.instance.finish();
            }
			// The record list reads its inputs from static fields, so they are reset before it
			// opens: inway to 0 and orgid to empty.
			com.garvevo.ui.my.regrecord.recordlist.InitActivity.inway = 0;
			com.garvevo.ui.my.regrecord.recordlist.InitActivity.orgid = "";
			m_context.go(RegRecordActivity.class);
			m_context.finish();
			break;
		case R.id.regsuccess_tv_freeconsult:
			CommonMethod.SystemOutLog("-----免费咨询-----", null);
			// A guest is sent to login, and the break skips the server fetch.
			if(ApplicationConfig.loginUser == null) {
				m_context.go(UserLoginActivity.class);
				break;
			}
			// The network call runs off the main thread. The result is applied only when message
			// RegSuccess_UpdateNoReplyConsultList reaches the handler.
			new Thread() {
				@Override
				public void run() {
					UpdateNoReplyConsultList();
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegSuccess_UpdateNoReplyConsultList);
				}
			}.start();
			break;
		case R.id.regsuccess_tv_accompany: {
			CommonMethod.SystemOutLog("-----医陪诊-----", null);
			if(RegOrgListActivity.instance != null) {
            	RegOrgListActivity.instance.finish();
            }
            if(OrgInfoActivity.instance != null) {
            	OrgInfoActivity.instance.finish();
            }
            if(RegStaffListActivity.instance != null) {
            	RegStaffListActivity.instance.finish();
            }
            if(StaffActivity.instance != null) {
            	StaffActivity.instance.finish();
            }
            if(UserInfoActivity.instance != null) {
            	UserInfoActivity.instance.finish();
            }
            if(PayWayActivity.instance != null) {
            	PayWayActivity.instance.finish();
            }
			// DoctorAccompanyActivity takes its inputs through static fields of its InitActivity,
			// so all of them are set before go is called.
			com.garvevo.ui.doctoraccompany.InitActivity.orgid = "" + m_context.m_initactivity.regstaff.opt("ORG_ID");
			CommonMethod.SystemOutLog("orgid", com.garvevo.ui.doctoraccompany.InitActivity.orgid);
			// HAS_FSD picks the source of the appointment time. "0" and "99" use regduty's
			// DUTY_DATE, while "1" and "2" use regdutyperiod's startTime. Any other value leaves
			// ordertime as it was. substring(0, 16) keeps the first 16 characters, for example
			// "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd HH:mm"; a shorter value makes substring
			// throw.
			if("0".equals("" + m_context.m_initactivity.regorg.opt("HAS_FSD"))) {
				com.garvevo.ui.doctoraccompany.InitActivity.ordertime = ("" + m_context.m_initactivity.regduty.opt("DUTY_DATE")).substring(0, 16);
				CommonMethod.SystemOutLog("ordertime", com.garvevo.ui.doctoraccompany.InitActivity.ordertime);
			} else if("1".equals("" + m_context.m_initactivity.regorg.opt("HAS_FSD")) 
					|| "2".equals("" + m_context.m_initactivity.regorg.opt("HAS_FSD"))) {
				com.garvevo.ui.doctoraccompany.InitActivity.ordertime = ("" + m_context.m_initactivity.regdutyperiod.opt("startTime")).substring(0, 16);
				CommonMethod.SystemOutLog("ordertime", com.garvevo.ui.doctoraccompany.InitActivity.ordertime);
			} else if("99".equals("" + m_context.m_initactivity.regorg.opt("HAS_FSD"))) {
				com.garvevo.ui.doctoraccompany.InitActivity.ordertime = ("" + m_context.m_initactivity.regduty.opt("DUTY_DATE")).substring(0, 16);
				CommonMethod.SystemOutLog("ordertime", com.garvevo.ui.doctoraccompany.InitActivity.ordertime);
			}
			com.garvevo.ui.doctoraccompany.InitActivity.useruniqueid = "" + m_context.m_initactivity.user.get("useruniqueid");
			CommonMethod.SystemOutLog("useruniqueid", com.garvevo.ui.doctoraccompany.InitActivity.useruniqueid);
			// Set to true so the accompany screen can tell it was entered from registration
			// success.
			com.garvevo.ui.doctoraccompany.InitActivity.regsuccessin = true;
			m_context.go(DoctorAccompanyActivity.class);
			m_context.finish();
			break;
		}
		case R.id.regsuccess_iv_advertimg: {
			// Opens the first commodity entry only when the list exists and element 0 is present.
			JSONObject object = m_context.m_initactivity.commoditylist == null ? null
					: (JSONObject) m_context.m_initactivity.commoditylist.opt(0);
			if (object != null) {
				m_context.AdViewGoTo(object);
			}
			break;
		}
		}
	}
	
	/**
	 * Bound to the looper of the thread that constructs this object. Message RegSuccess_UpdateNoReplyConsultList follows the
	 * no-reply list fetch and RegSuccess_UpdateEndConsult follows ending a consult, both posted from the worker threads
	 * in onClick.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.RegSuccess_UpdateNoReplyConsultList:
				CommonMethod.SystemOutLog("-----RegSuccess_UpdateNoReplyConsultList-----", null);
				// On success, a non-empty list shows the pop-up, which asks whether to keep the
				// pending consult. A null or empty list goes straight to a new quick consult:
				// booking screens are closed, a warning is shown outside 09:00–21:00,
				// QuickAskActivity opens and this screen finishes.
				if (noreplyresult != null && noreplyresult.equals("success")) {
					if(noreplyconsultList != null && noreplyconsultList.length() > 0) {
						m_context.LayoutShowOrHide(R.id.regsuccess_rl_popwindowlayout, true);
					} else {
	            		if(RegOrgListActivity.instance != null) {
	                    	RegOrgListActivity.instance.finish();
	                    }
	                    if(OrgInfoActivity.instance != null) {
	                    	OrgInfoActivity.instance.finish();
	                    }
	                    if(RegStaffListActivity.instance != null) {
	                    	RegStaffListActivity.instance.finish();
	                    }
	                    if(StaffActivity.instance != null) {
	                    	StaffActivity.instance.finish();
	                    }
	                    if(UserInfoActivity.instance != null) {
	                    	UserInfoActivity.instance.finish();
	                    }
	                    if(PayWayActivity.instance != null) {
	                    	PayWayActivity.instance.finish();
	                    }
	                    
	                    // The working window is passed as "HH:mm" strings, which JudgeBetween
	                    // parses by fixed positions.
	                    @SuppressWarnings("serial")
						Map<String, Object> time = new HashMap<String, Object>() {{
	                    	put("begintime", "09:00");
	                    	put("endtime", "21:00");
	                    }};
	                    if(!JudgeBetween(time)) {
	                    	Toast.makeText(m_context, "秒医快诊咨询医生工作时间为09:00 ~ 21:00，超过咨询时间可能影响回复效率，请知晓!", Toast.LENGTH_LONG).show();
	                    }
	                     m_context.LayoutShowOrHide(R.id.regsuccess_rl_popwindowlayout, false);
	                     m_context.go(QuickAskActivity.class);
	                     m_context.finish();
					}
				} else {
					// On failure, including a null or unparseable response, the pop-up is hidden
					// and the server's info, if there was any, is shown.
					m_context.LayoutShowOrHide(R.id.regsuccess_rl_popwindowlayout, false);
					if (noreplyinfo != null) {
						Toast.makeText(m_context, noreplyinfo, Toast.LENGTH_SHORT).show();
					}
				}
				// The loading dialog is dismissed whatever the outcome.
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
				
			case ConstDefault.HandlerMessage.RegSuccess_UpdateEndConsult:
				CommonMethod.SystemOutLog("-----ServiceMain_UpdateEndConsult-----", null);
				// Ending the consult succeeded, so the same path runs as for an empty list: warn
				// if outside hours, close booking screens, then open QuickAskActivity and finish.
				if (endresult != null && endresult.equals("success")) {
					
					@SuppressWarnings("serial")
					Map<String, Object> time = new HashMap<String, Object>() {{
                    	put("begintime", "09:00");
                    	put("endtime", "21:00");
                    }};
                    if(!JudgeBetween(time)) {
                    	Toast.makeText(m_context, "秒医快诊咨询医生工作时间为09:00 ~ 21:00，超过咨询时间可能影响回复效率，请知晓!", Toast.LENGTH_LONG).show();
                    }
                    
                    if(RegOrgListActivity.instance != null) {
                    	RegOrgListActivity.instance.finish();
                    }
                    if(OrgInfoActivity.instance != null) {
                    	OrgInfoActivity.instance.finish();
                    }
                    if(RegStaffListActivity.instance != null) {
                    	RegStaffListActivity.instance.finish();
                    }
                    if(StaffActivity.instance != null) {
                    	StaffActivity.instance.finish();
                    }
                    if(UserInfoActivity.instance != null) {
                    	UserInfoActivity.instance.finish();
                    }
                    if(PayWayActivity.instance != null) {
                    	PayWayActivity.instance.finish();
                    }
					    m_context.LayoutShowOrHide(R.id.regsuccess_rl_popwindowlayout, false);
						m_context.go(QuickAskActivity.class);
						m_context.finish();
					
				} else {
					if (endinfo != null) {
						Toast.makeText(m_context, endinfo, Toast.LENGTH_SHORT).show();
					}
					m_context.LayoutShowOrHide(R.id.regsuccess_rl_popwindowlayout, false);
				}
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			}
		}
	};
	
	// 判断当前时间是否在某个时间段内
	private boolean JudgeBetween(Map<String, Object> time) {
		// 获取当前时间
		Calendar cal = Calendar.getInstance();
		// The current local time is turned into minutes since midnight; for example, 14:30 gives
		// 14*60+30 = 870.
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		int minuteOfDay = hour * 60 + minute;
		String begintimestr = "" + time.get("begintime");
		CommonMethod.SystemOutLog("begintimestr", begintimestr);
		String endtimestr = "" + time.get("endtime");
		CommonMethod.SystemOutLog("endtimestr", endtimestr);
		// The parts sit at fixed positions of "HH:mm": characters 0–1 are hours and 3–4 are
		// minutes, whatever the variable names say. For example, "09:00" gives 540 and "21:00"
		// gives 1260.
		String beginmin = begintimestr.substring(0, 2);
		CommonMethod.SystemOutLog("beginmin", beginmin);
		String beginsec = begintimestr.substring(3, 5);
		CommonMethod.SystemOutLog("beginsec", beginsec);
		String endmin = endtimestr.substring(0, 2);
		CommonMethod.SystemOutLog("endmin", endmin);
		String endsec = endtimestr.substring(3, 5);
		CommonMethod.SystemOutLog("endsec", endsec);
		int start = (Integer.parseInt(beginmin) * 60) 
				+ Integer.parseInt(beginsec);
		int end = (Integer.parseInt(endmin) * 60) 
				+ Integer.parseInt(endsec);
		// Both ends are inclusive, so 21:00 (1260) counts as inside and 21:01 (1261) as outside.
		// The window must not wrap past midnight, because start is assumed to be no later than
		// end.
		if (minuteOfDay >= start && minuteOfDay <= end) {
			CommonMethod.SystemOutLog("在范围内", null);
			return true;
		} else {
			CommonMethod.SystemOutLog("在范围外", null);
			return false;
		}
	}
	
	// 获取未回复的咨询列表
	public void UpdateNoReplyConsultList() {
		// Builds the request as a flat parameter map naming the service and method, then makes a
		// blocking call through RegAction. It must run off the main thread, as onClick does.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getConsult");
		noreplyresult = null;
		noreplyinfo = null;
		noreplyconsultList = null;
		// Requires ApplicationConfig.loginUser to be non-null; onClick checks for login before
		// starting this thread.
		param.put("opUserId", "" + ApplicationConfig.loginUser.get("USER_ID"));
		param.put("consultType", "1");
		param.put("status", "-1");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap" , resultMap);
		// The result and list are cleared first, so a null or unreadable response is handled
		// as a failure when the caller posts its message.
		if(resultMap != null ) {
            try {
            	JSONObject jsonObject = new JSONObject(resultMap);
	    		// Concatenating with "" turns a missing result into the text "null", which is not
	    		// "success" and so takes the failure branch.
	    		noreplyresult = "" + jsonObject.opt("result");
	    		if(noreplyresult.equals("success")) {
	    			CommonMethod.SystemOutLog("noreplyresult", noreplyresult);
	    			// A successful response with no consultList leaves the list null, and handler
	    			// treats that like an empty list, opening QuickAskActivity.
	    			noreplyconsultList = (JSONArray) jsonObject.opt("consultList");
	    			CommonMethod.SystemOutLog("noreplyconsultList", noreplyconsultList);
	    		} else {
	    			// An explicit JSON null is JSONObject.NULL rather than Java null, so both are
	    			// excluded to avoid showing the text "null".
	    			if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
		    			noreplyinfo = "" + jsonObject.opt("info");
		    			CommonMethod.SystemOutLog("noreplyinfo", noreplyinfo);
	    			}
	    		}
            } catch (JSONException e) {
    			// A parse failure leaves noreplyresult null, or whatever was read before the
    			// error, so handler reports a failure unless result had already been read as
    			// success.
    			e.printStackTrace();
    		}
		}
	}
	
	// 结束咨询
	public void UpdateEndConsult(String consult) {
		// Sends endConsult for the given consult id. As with the no-reply fetch, this is a
		// blocking network call and is run from a worker thread.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "endConsult");
		param.put("consultId", consult);
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap" , resultMap);
		// A null response leaves endresult and endinfo untouched.
		if(resultMap != null ) {
            try {
            	JSONObject jsonObject = new JSONObject(resultMap);
            	endresult = "" + jsonObject.opt("result");
	    		if(endresult.equals("success")) {
	    			CommonMethod.SystemOutLog("endresult", endresult);
	    		} else {
		    		// Both Java null and JSONObject.NULL are excluded, so the text "null" is never
		    		// shown as a message.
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
	
	// 回退按钮事件处理
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu return true, telling the caller the key was handled; back also hides the
		// pop-up if it is visible. Every other key returns false and is left to default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (m_context.findViewById(R.id.regsuccess_rl_popwindowlayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.regsuccess_rl_popwindowlayout, false);
			}
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		default:
			return false;
		}
		return true;
	}
}
