/*
 * Loads and displays a department's doctors and duty schedule for the staff-list screen. Each
 * network call runs on a fresh background thread, stores its parsed outcome in public fields, then
 * posts a message to handler, which reads those fields on the thread that built this object and
 * starts the next call. Every request reads the department from the static m_dep, so it must be
 * set before any Update method runs. The activity's loading dialog is shown before each duty fetch
 * and dismissed once the chain ends.
 */
package com.garvevo.ui.service.reg.stafflist;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.RegDutyListAdapter;
import com.garvevo.adapters.RegExpertListAdapter;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.views.weekcalender.MyCalendar;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.utils.RegUtil;
import com.garvevo.webservice.RegAction;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the doctor-list screen and loads it in a fixed chain: expert list (RegStaffList_UpdateExpertList), then duty dates
 * (RegStaffList_UptdateDutyDate), then the duty list for the selected calendar day (RegStaffList_UptdateDutyList).
 */
@SuppressLint("HandlerLeak")
public class InitActivity {
	/**
	 * Shared across instances. The activity's onResume starts loading only when both are non-null,
	 * and each request reads DEP_ID or ORG_ID from m_dep.
	 */
	public static JSONObject m_org = null, m_dep = null;
	
	public RegStaffListActivity m_context = null;
	public TextView m_heading = null;
	public RelativeLayout m_tabDetailLayout = null;
	public TextView m_expertFliter=null, m_dateFliter=null;
	public ListView m_expertFliterListView=null;
	public RegExpertListAdapter m_reladapter=null;
	/**
	 * Written by UpdateExpertList on a worker thread and read later by handler. The result field
	 * holds the server's result value as text, and the info field holds its message when the call
	 * did not succeed.
	 */
	public String expertlistresult=null, expertlistinfo=null;
	public JSONArray expertlist=null, expertlistshow=null;
	public LinearLayout m_calendarLayout=null;
	public MyCalendar m_calendar=null;
	public ListView m_dateFliterListView=null;
	public String dutydateresult=null, dutydateinfo=null;
	/**
	 * On success the shown list is the fetched array itself. On failure it is a new empty array
	 * handed to the calendar.
	 */
	public JSONArray dutydatelist=null, dutydateshowlist=null;
	public RegDutyListAdapter m_rdladapter=null;
	public String dutylistresult=null, dutylistinfo=null;
	/**
	 * Cleared and refilled by UptdateDutyList only for the currently selected day, then read by
	 * the RegStaffList_UptdateDutyList case.
	 */
	public JSONArray dutylistlist=null, dutylistshowlist=null;
	
	/**
	 * InitData must run first, because InitListener attaches listeners to list views that InitData
	 * looks up. The activity itself receives all clicks and item clicks.
	 */
	public InitActivity(RegStaffListActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * Views are looked up in the activity's layout, so its content view must be set before this
	 * runs. Both adapters are built once here and reused on every later load.
	 */
	private void InitData() {
		m_heading = (TextView)m_context.findViewById(R.id.regstafflist_tv_heading);
		m_tabDetailLayout = (RelativeLayout)m_context.findViewById(R.id.regstafflist_rl_tabdetaillayout);
		m_calendarLayout = (LinearLayout)m_context.findViewById(R.id.regstafflist_rl_calendarlayout);
		m_expertFliter = (TextView)m_context.findViewById(R.id.regstafflist_tv_expertfliter);
		m_dateFliter = (TextView)m_context.findViewById(R.id.regstafflist_tv_datefliter);
		m_expertFliterListView = (ListView)m_context.findViewById(R.id.regstafflist_lv_expertfliterlistview);
		m_dateFliterListView = (ListView)m_context.findViewById(R.id.regstafflist_lv_datefliterlistview);
		m_reladapter = new RegExpertListAdapter(m_context);
		m_rdladapter = new RegDutyListAdapter(m_context);
	}
	private void InitListener() {
		SetOnClickListener(R.id.regstafflist_iv_back);
		SetOnClickListener(R.id.regstafflist_tv_expertfliter);
		SetOnClickListener(R.id.regstafflist_tv_datefliter);
		m_expertFliterListView.setOnItemClickListener(m_context);
		m_dateFliterListView.setOnItemClickListener(m_context);
	}
	private void InitAdapter() {
	}
	
	/**
	 * Blocks on the network call, so it is run from a worker thread. When the reply is null
	 * nothing is assigned, and the fields keep values from an earlier load. A missing "result" key
	 * becomes the text "null" through string concatenation, which counts as failure.
	 */
	public void UpdateExpertList() {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("orgId", ""+m_dep.opt("ORG_ID"));
		param.put("depId", ""+m_dep.opt("DEP_ID"));
		param.put("dutyDate", "Y");
		param.put("status", "C");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				expertlistresult = ""+jsonObject.opt("result");
				if(expertlistresult.equals("success")) {
					CommonMethod.SystemOutLog("expertlistresult", expertlistresult);
					expertlist = jsonObject.optJSONArray("doctors");
					CommonMethod.SystemOutLog("expertlist", expertlist);
				}
				else {
					// info is stored only when it is present and not JSON null; otherwise
					// expertlistinfo is left unchanged.
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL) {
						expertlistinfo = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("expertlistinfo", expertlistinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Requests the department's duty dates from today to one month ahead. Calendar.add clamps the
	 * day, so starting on the 31st of a month that is followed by a 30-day month gives an end date
	 * on the 30th.
	 */
	public void UptdateDutyDate() {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getDutyDate");
		param.put("depId", ""+m_dep.opt("DEP_ID"));
		param.put("hasDuty", "Y");
		// The start date is formatted by RegUtil.formatDate, while the end date uses the local
		// yyyy-MM-dd pattern.
		param.put("startDutyDate", RegUtil.formatDate(new Date()));
		SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd" );
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.add(Calendar.MONTH, 1);
		param.put("endDutyDate", sdf.format(calendar.getTime()));
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				dutydateresult = ""+jsonObject.opt("result");
				if(dutydateresult.equals("success")) {
					CommonMethod.SystemOutLog("dutydateresult", dutydateresult);
					dutydatelist = jsonObject.optJSONArray("dutyDateList");
					CommonMethod.SystemOutLog("dutydatelist", dutydatelist);
				}
				else {
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL) {
						dutydateinfo = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("dutydateinfo", dutydateinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * The network call sits outside the lock, so overlapping fetches for different days can run at
	 * once. Only the check and the writes to the duty-list fields are serialized.
	 */
	public void UptdateDutyList(String dutydate) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getDuty");
		param.put("depId", ""+m_dep.opt("DEP_ID"));
		param.put("hasDuty", "Y");
		param.put("dutyDate", dutydate);
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		synchronized (this) {
			// A reply for a day that is no longer selected is dropped.
			if(!TextUtils.equals(dutydate, m_calendar.getTheDayOfSelected())) {
				// The caller still posts RegStaffList_UptdateDutyList, so the handler redraws from
				// the fields of the last reply that was kept.
				return;
			}
			// Fields are cleared before parsing, so a null or unparsable reply leaves no earlier
			// day's list or message for the handler to show.
			dutylistresult = null;
			dutylistlist = null;
			dutylistinfo = null;
			if(resultMap != null) {
				try {
					JSONObject jsonObject = new JSONObject(resultMap);
					dutylistresult = ""+jsonObject.opt("result");
					if(dutylistresult.equals("success")) {
						CommonMethod.SystemOutLog("dutylistresult", dutylistresult);
						dutylistlist = jsonObject.optJSONArray("dutyList");
						CommonMethod.SystemOutLog("dutylistlist", dutylistlist);
					}
					else {
						if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL) {
							dutylistinfo = ""+jsonObject.opt("info");
							CommonMethod.SystemOutLog("dutylistinfo", dutylistinfo);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Sets the adapter again on each successful load and lets only one row be selected at a time.
	 */
	public void InitExpertListAdapter() {
		m_expertFliterListView.setAdapter(m_reladapter);
		m_expertFliterListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	public void InitDutyListAdapter() {
		m_dateFliterListView.setAdapter(m_rdladapter);
		m_dateFliterListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	/**
	 * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
	 * that creates this object, which is the main thread when it is built in onCreate. Each case
	 * therefore runs on the UI thread and may touch views.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.RegStaffList_UpdateExpertList:
				CommonMethod.SystemOutLog("-----RegStaffList_UpdateExpertList-----", null);
				if(expertlistresult!=null&&expertlistresult.equals("success")) {
					if(expertlist!=null&&expertlist.length()>0) {
						if(expertlistshow!=null) {
							expertlistshow = null;
							expertlistshow = new JSONArray();
						}
						else {
							expertlistshow = new JSONArray();
						}
						// The shown list becomes the fetched array itself, not a copy.
						expertlistshow = expertlist;
						InitExpertListAdapter();
					}
				}
				else {
					if(expertlistinfo!=null) {
						Toast.makeText(m_context, expertlistinfo, Toast.LENGTH_SHORT).show();
					}
				}
				// The duty-date load starts whether or not the expert list succeeded, so one
				// failing call does not stop the chain.
				new Thread() {
					public void run() {
						UptdateDutyDate();
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegStaffList_UptdateDutyDate);
					}
				}.start();
				break;
			case ConstDefault.HandlerMessage.RegStaffList_UptdateDutyDate:
				CommonMethod.SystemOutLog("-----RegStaffList_UptdateDutyDate-----", null);
				if(dutydateresult!=null&&dutydateresult.equals("success")) {
					if(dutydatelist!=null&&dutydatelist.length()>0) {
						if(dutydateshowlist!=null) {
							dutydateshowlist = null;
							dutydateshowlist = new JSONArray();
						}
						else {
							dutydateshowlist = new JSONArray();
						}
						
						// Each successful load discards the old calendar view and builds a new
						// one, so the click listener set below is bound to the new instance.
						if(m_calendarLayout.getChildCount()>0) {
							m_calendarLayout.removeAllViews();
						}
						if(m_calendar!=null) {
							m_calendar = null;
						}
						m_calendar = new MyCalendar(m_context);
						m_calendarLayout.addView(m_calendar);
						dutydateshowlist = dutydatelist;
						m_calendar.showDataInit(m_context, dutydateshowlist);
						// Shown here and dismissed by the RegStaffList_UptdateDutyList case when
						// the fetch started below reports back.
						m_context.m_dataloading.show();
						new Thread() {
							public void run() {
								// The duty list is loaded for the calendar's initially selected
								// day. Its result arrives as RegStaffList_UptdateDutyList.
								UptdateDutyList(m_calendar.getTheDayOfSelected());
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegStaffList_UptdateDutyList);
							}
						}.start();
						// Every later tap on a day refetches that day's duty list through the same
						// RegStaffList_UptdateDutyList path.
						m_calendar.setOnItemClickLitener(new MyCalendar.OnItemClickLitener() {
							public void onItemClick(View view, int position) {
								m_context.m_dataloading.show();
								new Thread() {
									public void run() {
										UptdateDutyList(m_calendar.getTheDayOfSelected());
										handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegStaffList_UptdateDutyList);
									}
								}.start();
							}
						});
					}
				}
				else {
					if(dutydateinfo!=null) {
						Toast.makeText(m_context, dutydateinfo, Toast.LENGTH_SHORT).show();
					}
					if(m_calendarLayout.getChildCount()>0) {
						m_calendarLayout.removeAllViews();
					}
					if(m_calendar!=null) {
						m_calendar = null;
					}
					// On failure an empty calendar is still built, so the chain still reaches
					// RegStaffList_UptdateDutyList.
					m_calendar = new MyCalendar(m_context);
					m_calendarLayout.addView(m_calendar);
					if(dutydateshowlist!=null) {
						dutydateshowlist = null;
						dutydateshowlist = new JSONArray();
					}
					else {
						dutydateshowlist = new JSONArray();
					}
					m_calendar.showDataInit(m_context, dutydateshowlist);
					m_context.m_dataloading.show();
					new Thread() {
						public void run() {
							UptdateDutyList(m_calendar.getTheDayOfSelected());
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegStaffList_UptdateDutyList);
						}
					}.start();
					m_calendar.setOnItemClickLitener(new MyCalendar.OnItemClickLitener() {
						public void onItemClick(View view, int position) {
							m_context.m_dataloading.show();
							new Thread() {
								public void run() {
									UptdateDutyList(m_calendar.getTheDayOfSelected());
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegStaffList_UptdateDutyList);
								}
							}.start();
						}
					});
				}
				
				// The empty-state image is shown and the list hidden until RegStaffList_UptdateDutyList decides what to
				// show.
				m_context.LayoutShowOrHide(R.id.regstafflist_rl_listviewnullimglayout, true);
				m_context.LayoutShowOrHide(R.id.regstafflist_lv_datefliterlistview, false);
				
				// Dismisses the dialog only when the dates call succeeded with an empty list,
				// because that path starts no duty-list fetch and no later message would close it.
				// For example, "success" with a dutyDateList of length 0 closes it here, while
				// length 3 leaves it for the duty-list message.
				if(m_context.m_dataloading.isShowing()&&dutydateresult!=null&&dutydateresult.equals("success")&&(dutydatelist==null||dutydatelist.length()<=0)) {
					m_context.m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.RegStaffList_UptdateDutyList:
				CommonMethod.SystemOutLog("-----RegStaffList_UptdateDutyList-----", null);
				// Shows the list only for a successful reply with at least one entry. An empty
				// success or any failure shows the empty-state image instead.
				if(dutylistresult!=null&&dutylistresult.equals("success")) {
					if(dutylistlist!=null&&dutylistlist.length()>0) {
						if(dutylistshowlist!=null) {
							dutylistshowlist = null;
							dutylistshowlist = new JSONArray();
						}
						else {
							dutylistshowlist = new JSONArray();
						}
						dutylistshowlist = dutylistlist;
						InitDutyListAdapter();
						m_context.LayoutShowOrHide(R.id.regstafflist_rl_listviewnullimglayout, false);
						m_context.LayoutShowOrHide(R.id.regstafflist_lv_datefliterlistview, true);
					}
					else {
						m_context.LayoutShowOrHide(R.id.regstafflist_rl_listviewnullimglayout, true);
						m_context.LayoutShowOrHide(R.id.regstafflist_lv_datefliterlistview, false);
					}
				}
				else {
					if(dutylistinfo!=null) {
						Toast.makeText(m_context, dutylistinfo, Toast.LENGTH_SHORT).show();
					}
					m_context.LayoutShowOrHide(R.id.regstafflist_rl_listviewnullimglayout, true);
					m_context.LayoutShowOrHide(R.id.regstafflist_lv_datefliterlistview, false);
				}
				
				// The dialog is closed after every duty-list message, including one whose reply
				// was dropped as stale.
				if(m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;

			default:
				break;
			}
		}
	};
	
	/**
	 * Resets the heading and the two filter tabs, so each resume starts on the expert filter. The
	 * expert filter's text turns white with tag "1", the date filter's text turns blue with tag
	 * "0", and only the expert layout is visible.
	 */
	public void InitPageInfo() {
		// A missing DEP_NAME gives an empty name, so the default heading is shown.
		if(m_dep!=null&&!TextUtils.isEmpty(m_dep.optString("DEP_NAME"))) {
			m_heading.setText(m_dep.optString("DEP_NAME"));
		}
		else {
			m_heading.setText("医生列表");
		}
		
		m_tabDetailLayout.setBackgroundResource(R.drawable.regstafflist_expertchooseimg);
		m_expertFliter.setTextColor(Color.rgb(255, 255, 255));
		m_expertFliter.setTag("1");
		m_dateFliter.setTextColor(Color.rgb(53, 138, 228));
		m_dateFliter.setTag("0");
		m_context.LayoutShowOrHide(R.id.regstafflist_rl_expertfliterlayout, true);
		m_context.LayoutShowOrHide(R.id.regstafflist_rl_datefliterlayout, false);
	}
	
	/**
	 * A view that is missing from the layout or is not clickable gets no listener, so its taps
	 * never reach the activity's onClick.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
	
}
