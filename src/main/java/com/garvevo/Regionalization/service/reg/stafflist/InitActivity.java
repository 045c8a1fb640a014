/*
 * Runs a department's doctor-list screen for its host activity. It reads the organisation and
 * department from the launching Intent, binds the activity's views, and fills two lists: all
 * experts, and the duties for the day picked on a calendar. UpdateExpertList requests the doctors
 * and then the duty dates. The duty-date response rebuilds the calendar and requests the selected
 * day's duties, and each calendar tap requests them again. Tapping an expert opens that doctor's
 * duty list; tapping a duty goes through GoNextActivity, which shows a dialog or opens the login,
 * user-info or period screen.
 */
package com.garvevo.Regionalization.service.reg.stafflist;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.service.reg.dutylist.RegDutyListActivity;
import com.garvevo.Regionalization.service.reg.dutyperiod.RegDutyPeriodListActivity;
import com.garvevo.Regionalization.service.reg.stafflist.bean.GetDoctorListResult;
import com.garvevo.Regionalization.service.reg.stafflist.bean.GetDutyDateResult;
import com.garvevo.Regionalization.service.reg.stafflist.bean.GetDutyListResult;
import com.garvevo.Regionalization.service.reg.userinfo.UserInfoActivity;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DepBean;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.info.DutyBean;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.RegUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.weekcalender.MyCalendar;
import com.common.design.MaterialDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class InitActivity{
	
	/**
	 * Host activity that owns every view used here; it also performs the network calls and the
	 * show/hide of layouts.
	 */
	public StaffListActivity m_context = null;
	/**
	 * Organisation and department taken from the Intent extras "org" and "dep". Every request
	 * reads the department id from m_dep, so m_dep must be set before any Update or Uptdate method
	 * runs.
	 */
	public OrgBean m_org = null;
	public DepBean m_dep = null;
	
	public TextView m_heading = null;
	
	/**
	 * Duty dates for the next month, handed to the calendar by showDataInit. They are cleared
	 * before each refill.
	 */
	public List<GetDutyDateResult.DutyDateListBean> m_dutyListResult = new ArrayList<>();
	
	public RelativeLayout m_tabDetailLayout = null;
	public TextView m_expertFliter = null;//专家
	public TextView m_dateFliter = null;//日期
	public ListView m_expertFliterListView = null;
	
	/**
	 * Both adapters are built over the fields declared below them. A refill therefore edits those
	 * lists in place and calls notifyDataSetChanged, and never replaces the list objects.
	 */
	private CommonAdapter<DoctorsBean> m_expertAdapter;
	/**
	 * Doctors of the department, shown in the expert list. GoNextActivity also searches this list
	 * for the doctor of a tapped duty.
	 */
	public List<DoctorsBean> m_expertListResult = new ArrayList<>();
	public LinearLayout m_calendarLayout = null;
	public MyCalendar m_calendar = null;
	public ListView m_dateFliterListView = null;
	
	private CommonAdapter<DutyBean> m_dateAdapter;
	/**
	 * Duties for the calendar's selected day, shown in the date list.
	 */
	public List<DutyBean> m_dateListResult = new ArrayList<>();
	
	/**
	 * The order of these calls matters. The Intent extras are read first, and InitData must find
	 * the list views before InitAdapter attaches adapters to them. The constructor calls neither
	 * InitPageInfo nor any of the fetch methods.
	 */
	public InitActivity(StaffListActivity context) {
		m_context = context;
		InitOutSideInPutData();
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * Without an Intent, m_org and m_dep stay null.
	 */
	private void InitOutSideInPutData() {
		Intent intent = m_context.getIntent();
		if (intent != null) {
			m_org = intent.getParcelableExtra("org");
			m_dep = intent.getParcelableExtra("dep");
			CommonMethod.SystemOutLog("m_org", m_org);
			CommonMethod.SystemOutLog("m_dep", m_dep);
		}
	}
	
	private void InitData() {
		
		m_context.SetImmersionBar();
		
		m_heading = (TextView) m_context.findViewById(R.id.stafflist_tv_heading);
		
		m_tabDetailLayout = (RelativeLayout) m_context.findViewById(R.id.stafflist_rl_tabdetaillayout);//tab界面
		m_calendarLayout = (LinearLayout) m_context.findViewById(R.id.stafflist_rl_calendarlayout);
		m_expertFliter = (TextView) m_context.findViewById(R.id.stafflist_tv_expertfliter);
		m_dateFliter = (TextView) m_context.findViewById(R.id.stafflist_tv_datefliter);
		m_expertFliterListView = (ListView) m_context.findViewById(R.id.stafflist_lv_expertfliterlistview);//专家界面
		m_dateFliterListView = (ListView) m_context.findViewById(R.id.stafflist_lv_datefliterlistview);//日期那边的listview
	}

	public void InitPageInfo() {
		// The department name is used as the heading when it is present and non-empty; otherwise
		// the fixed "医生列表" title is shown.
		if (m_dep != null && !TextUtils.isEmpty(m_dep.getDEP_NAME())){
			m_heading.setText(""+m_dep.getDEP_NAME());
		}
		else {
			m_heading.setText("医生列表");
		}
		
		// Sets the initial tab state with the expert tab active. It gets white text and tag "1",
		// the date tab gets blue text and tag "0", and only the expert filter layout is visible.
		m_tabDetailLayout.setBackgroundResource(R.drawable.stafflist_expertchooseimg);
		m_expertFliter.setTextColor(Color.rgb(255, 255, 255));
		m_expertFliter.setTag("1");
		m_dateFliter.setTextColor(Color.rgb(53, 138, 228));
		m_dateFliter.setTag("0");
		
		m_context.LayoutShowOrHide(R.id.stafflist_rl_expertfliterlayout,true);
		m_context.LayoutShowOrHide(R.id.stafflist_rl_datefliterlayout,false);
	}

	/**
	 * Requests the department's doctors with a duty-date flag of "Y" and a status of "C". It then
	 * issues the duty-date request right away, without waiting for this response.
	 */
	public void UpdateExpertList() {
		LoadingUtils.show(m_context);
		HashMap<String,Object> param = new HashMap<>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("orgId",""+m_dep.getORG_ID());
		param.put("depId", ""+m_dep.getDEP_ID());
		param.put("dutyDate", "Y");
		param.put("status", "C");
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				GetDoctorListResult getDoctorListResult = GsonUtil.toGson(successResult,GetDoctorListResult.class);
				if (getDoctorListResult.getResult() != null && getDoctorListResult.getResult().equals("success")) {
					if (getDoctorListResult.getStaffList() != null && getDoctorListResult.getStaffList().size() > 0) {
						// The list is replaced only when the response carries at least one doctor.
						// A null or empty staff list leaves the earlier entries on screen.
						if (m_expertListResult.size() > 0){
							m_expertListResult.clear();
						}
						m_expertListResult.addAll(getDoctorListResult.getStaffList());
						m_expertAdapter.notifyDataSetChanged();
					}
				} else {
					// A failed result shows its info text as a toast, and only when that text is
					// non-empty.
					if (!TextUtils.isEmpty(getDoctorListResult.getInfo())) {
						Toast.makeText(m_context, getDoctorListResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}
			@Override
			public void onError(Throwable e) {
				LoadingUtils.cancel();
			}
		});
		UptdateDutyDate();
	}
	
	/**
	 * Requests the duty dates from today to one month ahead. The end date comes from Calendar.add
	 * on MONTH, which clamps the day when the next month is shorter, so the 31st maps to that
	 * month's last day.
	 */
	public void UptdateDutyDate() {
		LoadingUtils.show(m_context);
		HashMap<String,Object> param = new HashMap<>();
		param.put("service", "regService");
		param.put("method", "getDutyDate");
		param.put("depId", ""+m_dep.getDEP_ID());
		param.put("hasDuty", "Y");
		param.put("startDutyDate", RegUtil.formatDate(new Date()));
		SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd");
		Calendar aft = Calendar.getInstance();
		aft.setTime(new Date());
		aft.add(Calendar.MONTH, 1);
		param.put("endDutyDate", sdf1.format(aft.getTime()));
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				GetDutyDateResult getDutyDateResult = GsonUtil.toGson(successResult, GetDutyDateResult.class);
				if (getDutyDateResult.getResult() != null && getDutyDateResult.getResult().equals("success")) {
					if (getDutyDateResult.getDutyDateList() != null && getDutyDateResult.getDutyDateList().size() > 0) {
						if (m_dutyListResult.size() > 0){
							m_dutyListResult.clear();
						}
						// A new MyCalendar replaces the old one on every response. Removing the
						// old views first keeps exactly one calendar in the layout.
						if (m_calendarLayout.getChildCount() > 0){
							m_calendarLayout.removeAllViews();
						}
						if (m_calendar != null){
							m_calendar = null;
						}
						m_calendar = new MyCalendar(m_context);
						m_calendarLayout.addView(m_calendar);
						m_dutyListResult.addAll(getDutyDateResult.getDutyDateList());
						// The calendar is filled from m_dutyListResult, so it must be filled
						// before the selected day is read. UptdateDutyList then loads the duties
						// for the day the calendar picked by default.
						m_calendar.showDataInit(m_context,m_dutyListResult);//数据日历Adapter数据更新
						UptdateDutyList(m_calendar.getTheDayOfSelected());
						// Each tap on a calendar item reloads the duty list for the newly selected
						// day. The listener is attached to the new calendar each time, because the
						// old one is discarded.
						m_calendar.setOnItemClickLitener(new MyCalendar.OnItemClickLitener()
						{
							@Override
							public void onItemClick(View view, int position)
							{
								UptdateDutyList(m_calendar.getTheDayOfSelected());
							}

						});
					} else {
						if (m_calendarLayout.getChildCount() > 0){
							m_calendarLayout.removeAllViews();
						}
						if (m_calendar != null){
							m_calendar = null;
						}
						m_calendar = new MyCalendar(m_context);
						m_calendarLayout.addView(m_calendar);
						m_dutyListResult.clear();
						m_calendar.showDataInit(m_context,m_dutyListResult);//数据日历Adapter数据更新
						UptdateDutyList(m_calendar.getTheDayOfSelected());
						m_calendar.setOnItemClickLitener(new MyCalendar.OnItemClickLitener()
						{
							@Override
							public void onItemClick(View view, int position)
							{
								UptdateDutyList(m_calendar.getTheDayOfSelected());
							}

						});
					}
				} else {
					if (!TextUtils.isEmpty(getDutyDateResult.getInfo())) {
						Toast.makeText(m_context, getDutyDateResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
					if (m_calendarLayout.getChildCount() > 0){
						m_calendarLayout.removeAllViews();
					}
					if (m_calendar != null){
						m_calendar = null;
					}
					m_calendar = new MyCalendar(m_context);
					m_calendarLayout.addView(m_calendar);
					m_dutyListResult.clear();
					m_calendar.showDataInit(m_context,m_dutyListResult);//数据日历Adapter数据更新
					UptdateDutyList(m_calendar.getTheDayOfSelected());
					m_calendar.setOnItemClickLitener(new MyCalendar.OnItemClickLitener()
					{
						@Override
						public void onItemClick(View view, int position)
						{
							UptdateDutyList(m_calendar.getTheDayOfSelected());
						}

					});
				}
				// Shows the empty placeholder and hides the date list after every successful
				// response. UptdateDutyList's callbacks also set these two views, so whichever
				// runs last decides what is visible.
				m_context.LayoutShowOrHide(R.id.stafflist_rl_listviewnullimglayout,true);
				m_context.LayoutShowOrHide(R.id.stafflist_lv_datefliterlistview,false);
			}
			@Override
			public void onError(Throwable e) {
				LoadingUtils.cancel();
			}
		});
	}
	
	/**
	 * Loads the duties of one department for the given date. A non-empty list replaces
	 * m_dateListResult and makes the list visible. An empty list, a failed result or a network
	 * error shows the placeholder instead, and the old entries stay in the hidden list.
	 */
	public void  UptdateDutyList(String dutydate) {
		LoadingUtils.show(m_context);
		HashMap<String,Object> param = new HashMap<>();
		param.put("service", "regService");
		param.put("method", "getDuty");
		param.put("hasDuty", "Y");
		param.put("depId", ""+m_dep.getDEP_ID());
		param.put("dutyDate", dutydate);
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				GetDutyListResult getDutyListResult = GsonUtil.toGson(successResult, GetDutyListResult.class);
				if (getDutyListResult.getResult() != null && getDutyListResult.getResult().equals("success")) {
					if (getDutyListResult.getDutyList() != null && getDutyListResult.getDutyList().size() > 0) {
						if (m_dateListResult.size() > 0){
							m_dateListResult.clear();
						}
						m_dateListResult.addAll(getDutyListResult.getDutyList());
						m_dateAdapter.notifyDataSetChanged();
						m_context.LayoutShowOrHide(R.id.stafflist_rl_listviewnullimglayout,false);
						m_context.LayoutShowOrHide(R.id.stafflist_lv_datefliterlistview,true);
					} else {
						m_context.LayoutShowOrHide(R.id.stafflist_rl_listviewnullimglayout,true);
						m_context.LayoutShowOrHide(R.id.stafflist_lv_datefliterlistview,false);
					}
				} else {
					if (!TextUtils.isEmpty(getDutyListResult.getInfo())) {
						Toast.makeText(m_context, getDutyListResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
					m_context.LayoutShowOrHide(R.id.stafflist_rl_listviewnullimglayout,true);
					m_context.LayoutShowOrHide(R.id.stafflist_lv_datefliterlistview,false);
				}
			}
			@Override
			public void onError(Throwable e) {
				LoadingUtils.cancel();
				m_context.LayoutShowOrHide(R.id.stafflist_rl_listviewnullimglayout,true);
				m_context.LayoutShowOrHide(R.id.stafflist_lv_datefliterlistview,false);
			}
		});
	}
	
	/**
	 * Registers the activity as click handler for the back button and the two filter tabs.
	 */
	private void InitListener() {
		SetOnClickListener(R.id.stafflist_iv_back);
		SetOnClickListener(R.id.stafflist_tv_expertfliter);//专家
		SetOnClickListener(R.id.stafflist_tv_datefliter);//日期
	}
	
	private void InitAdapter() {
		// Binds one doctor row. Each null field is replaced by an empty text or a default image,
		// so a recycled row never keeps the values of an earlier doctor.
		m_expertAdapter = new CommonAdapter<DoctorsBean>(m_context, m_expertListResult, R.layout.list_regstafflist) {
			@Override
			public void convert(ViewHolder helper, final DoctorsBean item, final int position) {
				if (item.getSTAFF_ICON() != null) {
					GlideUtils.loadUnCropImage(m_context, item.getSTAFF_ICON(), true, (RoundedImageView) helper.getView(R.id.regstafflist_iv_staffimg), R.drawable.common_staffimg);
				} else {
					((RoundedImageView) helper.getView(R.id.regstafflist_iv_staffimg)).setImageResource(R.drawable.common_staffimg);
				}
				if (item.getSTAFF_NAME() != null) {
					helper.setText(R.id.regstafflist_tv_staffname, item.getSTAFF_NAME());
				} else {
					helper.setText(R.id.regstafflist_tv_staffname, "");
				}
				if (item.getSTAFF_TYPE_NAME() != null) {
					helper.setText(R.id.regstafflist_tv_stafflevel, item.getSTAFF_TYPE_NAME());
				} else {
					helper.setText(R.id.regstafflist_tv_stafflevel, "");
				}
				if (item.getORG_NAME() != null) {
					helper.setText(R.id.regstafflist_tv_stafforg, item.getORG_NAME());
				} else {
					helper.setText(R.id.regstafflist_tv_stafforg, "");
				}
				// The grade is shortened to its first and third characters. For example, "三级甲等"
				// becomes "三" + "甲" = "三甲". A null grade shows "未评级".
				if (item.getORG_GRADE_NAME() != null) {
					// A grade containing the unrated marker, or one shorter than three characters,
					// is shown whole.
					if (("" + item.getORG_GRADE_NAME()).contains("未评级") || ("" + item.getORG_GRADE_NAME()).length() < 3){
						helper.setText(R.id.regstafflist_tv_stafforglevel, "" + item.getORG_GRADE_NAME());
					} else {
						//等级简称:取第1和第3个字
						String frist = ("" + item.getORG_GRADE_NAME()).substring(0,1);
						String three = ("" + item.getORG_GRADE_NAME()).substring(2,3);
						helper.setText(R.id.regstafflist_tv_stafforglevel, frist + three);
					}

				} else {
					helper.setText(R.id.regstafflist_tv_stafforglevel, "未评级");
				}
				if (item.getGOOT_AT() != null) {
					helper.setText(R.id.regstafflist_tv_staffgoodat, "擅长:" + item.getGOOT_AT());
				} else {
					helper.setText(R.id.regstafflist_tv_staffgoodat, "擅长:该医生暂时还未完善擅长信息");
				}
				// Only a HAS_DUTY value of exactly "Y" shows "有号" with its badge. Any other value,
				// including null, shows "已满".
				if (item.getHAS_DUTY() != null && ("" + item.getHAS_DUTY()).equals("Y")) {
					helper.setText(R.id.regstafflist_tv_hasduty, "有号");
					helper.getView(R.id.regstafflist_tv_hasduty).setBackgroundResource(R.drawable.stafflist_hasdutycircular);
				} else {
					helper.setText(R.id.regstafflist_tv_hasduty, "已满");
					helper.getView(R.id.regstafflist_tv_hasduty).setBackgroundResource(R.drawable.stafflist_isfullcircular);
				}
				// Opens the doctor's duty list, passing the org, the dep and the row's doctor as
				// "staff".
				helper.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(m_context, RegDutyListActivity.class);
						intent.putExtra("org",m_org);
						intent.putExtra("dep", m_dep);
						intent.putExtra("staff", m_expertListResult.get(position));
						m_context.startActivity(intent);
					}
				});
			}
		};
		m_expertFliterListView.setAdapter(m_expertAdapter);
		
		// Binds one duty row. Unlike the expert row, the good-at text is shown without the "擅长:"
		// prefix when it is present.
		m_dateAdapter = new CommonAdapter<DutyBean>(m_context, m_dateListResult, R.layout.list_regstaffdutylist) {
			@Override
			public void convert(ViewHolder helper, final DutyBean item, final int position) {
				if (item.getSTAFF_ICON() != null) {
					GlideUtils.loadUnCropImage(m_context, item.getSTAFF_ICON(), true, (RoundedImageView) helper.getView(R.id.regstaffdutylist_iv_staffimg), R.drawable.common_staffimg);
				} else {
					((RoundedImageView) helper.getView(R.id.regstaffdutylist_iv_staffimg)).setImageResource(R.drawable.common_staffimg);
				}
				if (item.getSTAFF_NAME() != null) {
					helper.setText(R.id.regstaffdutylist_tv_staffname, item.getSTAFF_NAME());
				} else {
					helper.setText(R.id.regstaffdutylist_tv_staffname, "");
				}
				if (item.getSTAFF_TYPE_NAME() != null) {
					helper.setText(R.id.regstaffdutylist_tv_stafflevel, item.getSTAFF_TYPE_NAME());
				} else {
					helper.setText(R.id.regstaffdutylist_tv_stafflevel, "");
				}
				if (item.getGOOT_AT() != null) {
					helper.setText(R.id.regstaffdutylist_tv_staffgoodat, item.getGOOT_AT());
				} else {
					helper.setText(R.id.regstaffdutylist_tv_staffgoodat, "擅长:该医生暂时还未完善擅长信息");
				}
				// The duty date is parsed and then reformatted with the same yyyy-MM-dd pattern.
				// If parsing fails, dutydate keeps its initial new Date(), so today's date is
				// shown. The period name is appended after a space when present.
				if (item.getDUTY_DATE() != null) {
					Date dutydate = new Date();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					try {
						dutydate = sdf.parse(item.getDUTY_DATE());
					} catch (ParseException e) {
						e.printStackTrace();
					}
					if (item.getPERIOD_NAME() != null){
						helper.setText(R.id.regstaffdutylist_tv_dutydate, sdf.format(dutydate) + " " + item.getPERIOD_NAME());
					} else {
						helper.setText(R.id.regstaffdutylist_tv_dutydate, "" + sdf.format(dutydate));
					}
				} else if (item.getPERIOD_NAME() != null){
					helper.setText(R.id.regstaffdutylist_tv_dutydate, "" + item.getPERIOD_NAME());
				} else {
					helper.setText(R.id.regstaffdutylist_tv_dutydate, "");
				}
				// The remaining count must be an integer string, because Integer.parseInt throws
				// otherwise. A positive count wins over the stop flag. "Paused" is shown only when
				// no numbers remain and HAS_STOP is "Y"; every other case shows "已满".
				if (item.getREG_NUM_REMAIN() != null && Integer.parseInt(item.getREG_NUM_REMAIN()) > 0) {
					helper.setText(R.id.regstaffdutylist_tv_hasduty, "有号");
					helper.getView(R.id.regstaffdutylist_tv_hasduty).setBackgroundResource(R.drawable.stafflist_hasdutycircular);
					helper.setViewVisible(R.id.regstaffdutylist_tv_hasduty,View.VISIBLE);
					helper.setViewVisible(R.id.regstaffdutylist_tv_hasstop,View.GONE);
				} else if (item.getHAS_STOP() != null && ("" + item.getHAS_STOP()).equals("Y")) {
					helper.setViewVisible(R.id.regstaffdutylist_tv_hasstop,View.VISIBLE);
					helper.setViewVisible(R.id.regstaffdutylist_tv_hasduty,View.GONE);
				} else {
					helper.setText(R.id.regstaffdutylist_tv_hasduty, "已满");
					helper.getView(R.id.regstaffdutylist_tv_hasduty).setBackgroundResource(R.drawable.stafflist_isfullcircular);
					helper.setViewVisible(R.id.regstaffdutylist_tv_hasduty,View.VISIBLE);
					helper.setViewVisible(R.id.regstaffdutylist_tv_hasstop,View.GONE);
				}
				// Each tap hands the row's duty to GoNextActivity, which decides where to go.
				helper.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CommonMethod.SystemOutLog("-----position-----", position);
						GoNextActivity(item);
					}
				});
			}
		};
		m_dateFliterListView.setAdapter(m_dateAdapter);
		
	}
	
	private void GoNextActivity(DutyBean item) {
		// The screens after this one pass on the doctor as "staff"; it is the duty's doctor from
		// the expert list.
		DoctorsBean staff = null;
		// The loop has no break, so the last doctor whose id matches is kept. If the expert list
		// holds no match, for example because it has not loaded yet, staff stays null. The ids are
		// compared as strings, so two null ids also match, as "null".
		for (DoctorsBean doctor : m_expertListResult) {
			if (("" + doctor.getSTAFF_ID()).equals("" + item.getSTAFF_ID())) {
				staff = doctor;
			}
		}
		// The checks run in a fixed order: a paused duty first, then one with no numbers left,
		// then the organisation's HAS_FSD value. A paused duty with numbers remaining therefore
		// gets the pause dialog.
		if (item.getHAS_STOP() != null && ("" + item.getHAS_STOP()).equals("Y")) {
			final MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
			// Both dialogs can be closed only through their confirm button. The button cancels the
			// dialog and returns false.
			messageDialog.setCanceledOnTouchOutside(false);
			messageDialog.setCancelable(false);
			messageDialog.setTitle("暂停排班");
			messageDialog.setMessage("该时段排班已暂停");
			messageDialog.setPositiveButton("确定",new MaterialDialog.OnClickListener() {
				@Override
				public boolean onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					return false;
				}
			});
			messageDialog.show();
		}
		else if(item.getREG_NUM_REMAIN() != null && Integer.parseInt(item.getREG_NUM_REMAIN()) <= 0) {
			final MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
			messageDialog.setCanceledOnTouchOutside(false);
			messageDialog.setCancelable(false);
			messageDialog.setTitle("号源已满");
			messageDialog.setMessage("请选择医生其他时段的号源");
			messageDialog.setPositiveButton("确定",new MaterialDialog.OnClickListener() {
				@Override
				public boolean onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					return false;
				}
			});
			messageDialog.show();
		}
		else if ("0".equals("" + m_org.getHAS_FSD())) {
			if (UserUtil.check(m_context)) {
				Intent intent = new Intent(m_context, UserInfoActivity.class);
				intent.putExtra("org", m_org);
				intent.putExtra("dep", m_dep);
				intent.putExtra("duty", item);
				intent.putExtra("staff", staff);
				intent.putExtra("notes", true);
				m_context.startActivity(intent);
			} else {
				Intent intent = new Intent(m_context, LoginMianActivity.class);
				m_context.startActivity(intent);
			}
		}
		else if("1".equals("" + m_org.getHAS_FSD()) || "2".equals("" + m_org.getHAS_FSD())) {
			Intent intent = new Intent(m_context, RegDutyPeriodListActivity.class);
			intent.putExtra("org", m_org);
			intent.putExtra("dep", m_dep);
			intent.putExtra("duty", item);
			intent.putExtra("staff", staff);
			m_context.startActivity(intent);
		}
	}
	
	/**
	 * A listener is attached only when the view exists and is clickable. A view that is not
	 * clickable gets no listener.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}

}
