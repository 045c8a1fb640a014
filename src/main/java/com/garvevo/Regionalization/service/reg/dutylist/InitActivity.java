/*
 * Drives the doctor schedule screen shown by RegDutyListActivity. It reads the org, dep and staff
 * parcels from the launching Intent, fills the doctor header, registers click targets, and binds
 * six list views: five for practice sites and one for visit sessions. Loading is a chain of
 * getData callbacks. UpdateStaffList keeps up to five practice records, UpdateVisitList loads
 * visit sessions and may consult UpdateStaffPatientRel, and SetDutyListInfo then lays out one
 * block per practice and calls UpdateDuty for each. Tapping a slot runs GoNextActivity, which
 * shows a dialog or starts the UpdateOrg, UpdateDep and UpdateStaff chain that opens the next
 * screen. All state sits in public fields shared by these callbacks, so the constructor must
 * finish before any of them runs.
 */
package com.garvevo.Regionalization.service.reg.dutylist;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.AppointmentToFaceDiagnosisActivity;
import com.garvevo.Regionalization.doctor.bean.result.StaffPatientResult;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.service.reg.dutylist.bean.GetDepListResult;
import com.garvevo.Regionalization.service.reg.dutylist.bean.GetDoctorListResult;
import com.garvevo.Regionalization.service.reg.dutylist.bean.GetDutyListResult;
import com.garvevo.Regionalization.service.reg.dutylist.bean.GetOrgListResult;
import com.garvevo.Regionalization.service.reg.dutylist.bean.GetVisitListResult;
import com.garvevo.Regionalization.service.reg.dutyperiod.RegDutyPeriodListActivity;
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
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.ListViewExtend;
import com.common.design.MaterialDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：医生有号源时段列表
 */
public class InitActivity {
	//上下文
	public RegDutyListActivity m_context = null; 
	
	/**
	 * Organisation parcel read from the launching Intent under the key "org". After reading, it is
	 * written to the log together with the other two parcels.
	 */
	public OrgBean m_org = null;
	
	/**
	 * Department parcel read from the launching Intent under the key "dep" and logged next to the
	 * other two parcels.
	 */
	public DepBean m_dep = null;
	
	/**
	 * Doctor parcel read from the Intent under "staff". InitData, UpdateStaffList's callback, the
	 * visit row handler and SetDutyListInfo all dereference it without a null check, so the screen
	 * has to be started with this extra present.
	 */
	public DoctorsBean m_staff = null;
	
	//用户头像
	public RoundedImageView m_staffImg = null;
	//用户姓名
	public TextView m_staffName = null;
	//用户职务、科室
	public TextView m_staffTypeName = null;
	//用户所属机构
	public TextView m_staffOrg = null;
	
	//该医生的执业点列表
	public List<DoctorsBean> m_doctorlistResult = new ArrayList<DoctorsBean>();
	
	//第一个执业点----------------------
	//第一个执业点名称
	public TextView m_dutyFristPracticeTitleOrgName = null;
	//第一个执业点标签
	public ImageView m_dutyFristPracticeTitleSign = null;
	//第一个执业点列表
	public ListViewExtend m_dutyFristPracticeListView = null;
	
	//第一个执业点列表数据源
	public List<DutyBean> m_dutyFristPracticeResult = new ArrayList<DutyBean>();
	//第一个执业点列表适配器
	public CommonAdapter<DutyBean> m_dutyFristPracticeAdapter = null;
	//----------------------
	
	//第二个执业点----------------------
	//第二个执业点名称
	public TextView m_dutySecondPracticeTitleOrgName = null;
	//第二个执业点标签
	public ImageView m_dutySecondPracticeTitleSign = null;
	//第二个执业点列表
	public ListViewExtend m_dutySecondPracticeListView = null;
	
	//第二个执业点列表数据源
	public List<DutyBean> m_dutySecondPracticeResult = new ArrayList<DutyBean>();
	//第二个执业点列表适配器
	public CommonAdapter<DutyBean> m_dutySecondPracticeAdapter = null;
	//----------------------
	
	//第三个执业点----------------------
	//第三个执业点名称
	public TextView m_dutyThirdPracticeTitleOrgName = null;
	//第三个执业点标签
	public ImageView m_dutyThirdPracticeTitleSign = null;
	//第三个执业点列表
	public ListViewExtend m_dutyThirdPracticeListView = null;
	
	//第三个执业点列表数据源
	public List<DutyBean> m_dutyThirdPracticeResult = new ArrayList<DutyBean>();
	//第三个执业点列表适配器
	public CommonAdapter<DutyBean> m_dutyThirdPracticeAdapter = null;
	//----------------------
	
	//第四个执业点----------------------
	//第四个执业点名称
	public TextView m_dutyFourthPracticeTitleOrgName = null;
	//第四个执业点标签
	public ImageView m_dutyFourthPracticeTitleSign = null;
	//第四个执业点列表
	public ListViewExtend m_dutyFourthPracticeListView = null;
	
	//第四个执业点列表数据源
	public List<DutyBean> m_dutyFourthPracticeResult = new ArrayList<DutyBean>();
	//第四个执业点列表适配器
	public CommonAdapter<DutyBean> m_dutyFourthPracticeAdapter = null;
	//----------------------
	
	//第五个执业点----------------------
	//第五个执业点名称
	public TextView m_dutyFifthPracticeTitleOrgName = null;
	//第五个执业点标签
	public ImageView m_dutyFifthPracticeTitleSign = null;
	//第五个执业点列表
	public ListViewExtend m_dutyFifthPracticeListView = null;
	
	//第五个执业点列表数据源
	public List<DutyBean> m_dutyFifthPracticeResult = new ArrayList<DutyBean>();
	//第五个执业点列表适配器
	public CommonAdapter<DutyBean> m_dutyFifthPracticeAdapter = null;
	//----------------------
	
	//义诊----------------------
	//义诊名称
	public TextView m_dutyVisitTitleOrgName = null;
	//义诊标签
	public ImageView m_dutyVisitTitleSign = null;
	//义诊列表
	public ListViewExtend m_dutyVisitListView = null;
	
	//义诊列表数据源
	public List<GetVisitListResult.ResultMapListBean> m_dutyVisitResult = new ArrayList<GetVisitListResult.ResultMapListBean>();
	//义诊列表适配器
	public CommonAdapter<GetVisitListResult.ResultMapListBean> m_dutyVisitAdapter = null;
	//----------------------
	
	//机构
	public OrgBean org = null;
	//科室
	public DepBean dep = null;
	//专家
	public DoctorsBean staff = null;
	
	/**
	 * 构造函数
	 */
	public InitActivity(RegDutyListActivity context) {
		// The order of these calls matters. The Intent must be read before InitData uses m_staff,
		// and InitData must find the list views before InitAdapter calls setAdapter on them. No
		// request starts here; the schedule is loaded once UpdateStaffList is called.
		m_context = context;
		//初始化外部传入数据
		InitOutSideInPutData();
		//初始化数据
		InitData();
		//初始化监听器
		InitListener();
		//初始化适配器
		InitAdapter();
	}
	
	private void InitOutSideInPutData(){
		// getIntent returns the Intent that started the host activity. getParcelableExtra yields
		// null for a missing key, so an absent extra leaves the matching field null rather than
		// failing here.
		Intent intent = m_context.getIntent();
		if (intent != null) {
			//机构
			m_org = intent.getParcelableExtra("org");
			//科室
			m_dep = intent.getParcelableExtra("dep");
			//专家
			m_staff = intent.getParcelableExtra("staff");
			
			// Logs each parcel through CommonMethod.SystemOutLog under its field name, which helps
			// check what the caller actually passed before the header is filled from m_staff.
			CommonMethod.SystemOutLog("m_org", m_org);
			CommonMethod.SystemOutLog("m_dep", m_dep);
			CommonMethod.SystemOutLog("m_staff", m_staff);
		}
	}
	
	private void InitData(){
		// Calls the host's SetImmersionBar first. It then caches every header text, title, sign
		// icon and list view by id. Each cached list view must be non-null here, because
		// InitAdapter attaches its adapter right after, and later layout code sets text and icons
		// on these references.
		m_context.SetImmersionBar();
		//用户头像
		m_staffImg = (RoundedImageView) m_context.findViewById(R.id.regdutylist_iv_staffimg);
		//用户姓名
		m_staffName = (TextView) m_context.findViewById(R.id.regdutylist_tv_staffname);
		//用户职务、科室
		m_staffTypeName = (TextView) m_context.findViewById(R.id.regdutylist_tv_stafflevel);
		//用户所属机构
		m_staffOrg = (TextView) m_context.findViewById(R.id.regdutylist_tv_stafforg);
		
		//第一个执业点名称
		m_dutyFristPracticeTitleOrgName = (TextView) m_context.findViewById(R.id.regdutylist_rl_dutyfristpracticetitleorgname);
		//第二个执业点名称
		m_dutySecondPracticeTitleOrgName = (TextView) m_context.findViewById(R.id.regdutylist_rl_dutysecondpracticetitleorgname);
		//第三个执业点名称
		m_dutyThirdPracticeTitleOrgName = (TextView) m_context.findViewById(R.id.regdutylist_rl_dutythirdpracticetitleorgname);
		//第四个执业点名称
		m_dutyFourthPracticeTitleOrgName = (TextView) m_context.findViewById(R.id.regdutylist_rl_dutyfourthpracticetitleorgname);
		//第五个执业点名称
		m_dutyFifthPracticeTitleOrgName = (TextView) m_context.findViewById(R.id.regdutylist_rl_dutyfifthpracticetitleorgname);
		//义诊名称
		m_dutyVisitTitleOrgName = (TextView) m_context.findViewById(R.id.regdutylist_rl_dutyvisittitleorgname);
		
		//第一个执业点标签
		m_dutyFristPracticeTitleSign = (ImageView) m_context.findViewById(R.id.regdutylist_rl_dutyfristpracticetitlesign);
		//第二个执业点标签
		m_dutySecondPracticeTitleSign = (ImageView) m_context.findViewById(R.id.regdutylist_rl_dutysecondpracticetitlesign);
		//第三个执业点标签
		m_dutyThirdPracticeTitleSign = (ImageView) m_context.findViewById(R.id.regdutylist_rl_dutythirdpracticetitlesign);
		//第四个执业点标签
		m_dutyFourthPracticeTitleSign = (ImageView) m_context.findViewById(R.id.regdutylist_rl_dutyfourthpracticetitlesign);
		//第五个执业点标签
		m_dutyFifthPracticeTitleSign = (ImageView) m_context.findViewById(R.id.regdutylist_rl_dutyfifthpracticetitlesign);
		//义诊标签
		m_dutyVisitTitleSign = (ImageView) m_context.findViewById(R.id.regdutylist_rl_dutyvisittitlesign);
		
		//第一个执业点列表
		m_dutyFristPracticeListView = (ListViewExtend) m_context.findViewById(R.id.regdutylist_lv_dutyfristpracticelistview);
		//第二个执业点列表
		m_dutySecondPracticeListView = (ListViewExtend) m_context.findViewById(R.id.regdutylist_lv_dutysecondpracticelistview);
		//第三个执业点列表
		m_dutyThirdPracticeListView = (ListViewExtend) m_context.findViewById(R.id.regdutylist_lv_dutythirdpracticelistview);
		//第四个执业点列表
		m_dutyFourthPracticeListView = (ListViewExtend) m_context.findViewById(R.id.regdutylist_lv_dutyfourthpracticelistview);
		//第五个执业点列表
		m_dutyFifthPracticeListView = (ListViewExtend) m_context.findViewById(R.id.regdutylist_lv_dutyfifthpracticelistview);
		//义诊列表
		m_dutyVisitListView = (ListViewExtend) m_context.findViewById(R.id.regdutylist_lv_dutyvisitlistview);
		
		//用户头像
		if (m_staff.getSTAFF_ICON() != null) {
			// A non-null icon URL is handed to GlideUtils.loadUnCropImage with common_staffimg as
			// the fallback resource. A null URL sets that same drawable directly, so both paths
			// use one placeholder image.
			GlideUtils.loadUnCropImage(m_context, m_staff.getSTAFF_ICON(), true, m_staffImg, R.drawable.common_staffimg);
		}else {
			m_staffImg.setImageResource(R.drawable.common_staffimg);
		}
				
		//用户姓名
		if (m_staff.getSTAFF_NAME() != null) {
			// A null name is checked first because concatenating null with "" would produce the
			// text "null". The null case writes an empty string instead.
			m_staffName.setText(""+m_staff.getSTAFF_NAME());
		}else {
			m_staffName.setText("");
		}
		
		//用户职务、科室
		if (m_staff.getSTAFF_TYPE_NAME() != null) {
			if (m_staff.getDEP_NAME() != null) {
				// The subtitle joins staff type and department with " | ", so type A and
				// department B show "A | B". When only one of them is non-null, that one is shown
				// alone, and both null give an empty line.
				m_staffTypeName.setText(m_staff.getSTAFF_TYPE_NAME()+" | "+m_staff.getDEP_NAME());
			}else {
				m_staffTypeName.setText(m_staff.getSTAFF_TYPE_NAME());
			}
		}else {
			if (m_staff.getDEP_NAME() != null) {
				m_staffTypeName.setText(m_staff.getDEP_NAME());
			}else {
				m_staffTypeName.setText("");
			}
		}
				
		//用户所属机构
		if (m_staff.getORG_NAME() != null) {
			// Organisation name comes from the doctor parcel itself, not from m_org, with an empty
			// string written when it is null.
			m_staffOrg.setText(m_staff.getORG_NAME());
		}else {
			m_staffOrg.setText("");
		}
		
	}
	
	private void InitListener(){
		// Each registration goes through SetOnClickListener, which skips ids that are missing or
		// not clickable. The taps themselves are handled by the host activity's onClick, since
		// m_context is the listener passed in.
		SetOnClickListener(R.id.regdutylist_iv_back);
		//第一个执业点
		SetOnClickListener(R.id.regdutylist_rl_dutyfristpracticelayout);
		//第二个执业点
		SetOnClickListener(R.id.regdutylist_rl_dutysecondpracticelayout);
		//第三个执业点
		SetOnClickListener(R.id.regdutylist_rl_dutythirdpracticelayout);
		//第四个执业点
		SetOnClickListener(R.id.regdutylist_rl_dutyfourthpracticelayout);
		//第五个执业点
		SetOnClickListener(R.id.regdutylist_rl_dutyfifthpracticelayout);
		//义诊
		SetOnClickListener(R.id.regdutylist_rl_dutyvisitlayout);
		
		// Registers the doctor info block as well, so a tap on the header area also reaches the
		// host activity's onClick.
		SetOnClickListener(R.id.regdutylist_rl_staffinfomainlayout);
	}
	
	private void InitAdapter(){
		//第一个执业点
		m_dutyFristPracticeAdapter = new CommonAdapter<DutyBean>(m_context, m_dutyFristPracticeResult, R.layout.list_regdutylist) {
			@Override
			public void convert(ViewHolder helper, final DutyBean item,
					final int position) {
				// Binds one slot row with date, weekday, period name, price and a status badge,
				// then sets a click handler. Every field is written on both branches, so a null
				// value produces an empty string in its cell.
				if (item.getDUTY_DATE() != null) {
					Date dutydate = new Date();
					// The date is parsed and formatted back with the same yyyy-MM-dd pattern.
					// Parsing reads from the start of the string and ignores trailing text, so a
					// value with a time part after the day comes out as year-month-day only, and a
					// one-digit month or day is zero-padded on output.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					try {
						dutydate = sdf.parse(""+item.getDUTY_DATE());
					} catch (ParseException e) {
						e.printStackTrace();
					}
					helper.setText(R.id.regdutylist_tv_date,sdf.format(dutydate));
				}else {
					helper.setText(R.id.regdutylist_tv_date,"");
				}
				
				if (item.getWEEKDAY_ID() != null) {
					// WEEKDAY_ID is matched as a string from "0" to "6", starting at Sunday: "0"
					// shows 周日 and "3" shows 周三. Any other value matches no case, so no weekday
					// text is written for that row.
					switch(item.getWEEKDAY_ID()){
						case "0":
							helper.setText(R.id.regdutylist_tv_weekday,"周日");
							break;
						case "1":
							helper.setText(R.id.regdutylist_tv_weekday,"周一");
							break;
						case "2":
							helper.setText(R.id.regdutylist_tv_weekday,"周二");
							break;
						case "3":
							helper.setText(R.id.regdutylist_tv_weekday,"周三");
							break;
						case "4":
							helper.setText(R.id.regdutylist_tv_weekday,"周四");
							break;
						case "5":
							helper.setText(R.id.regdutylist_tv_weekday,"周五");
							break;
						case "6":
							helper.setText(R.id.regdutylist_tv_weekday,"周六");
							break;
					}
				}else {
					helper.setText(R.id.regdutylist_tv_weekday,"");
				}
				
				if (item.getPERIOD_NAME() != null) {
					helper.setText(R.id.regdutylist_tv_periodname,item.getPERIOD_NAME());
				}else {
					helper.setText(R.id.regdutylist_tv_periodname,"");
				}
				
				// TOTAL is tested as a double and printed as a float, so "25" shows "¥25.0" and
				// "12.5" shows "¥12.5". Zero, a negative amount or null writes an empty price.
				if (item.getTOTAL() != null && Double.parseDouble(item.getTOTAL()) > 0) {
					float total = Float.parseFloat(""+item.getTOTAL());
					helper.setText(R.id.regdutylist_tv_price,"¥"+total);
				}else {
					helper.setText(R.id.regdutylist_tv_price,"");
				}
				
				//还有号源
				if (item.getREG_NUM_REMAIN() != null && Integer.parseInt(item.getREG_NUM_REMAIN()) > 0) {
					// One of three states is chosen in order. A remaining count above zero gives
					// the booking badge. Otherwise HAS_STOP equal to "Y" gives the paused marker.
					// Everything else gives the full badge. Because the count is tested first,
					// REG_NUM_REMAIN "3" with HAS_STOP "Y" still shows the booking badge here.
					helper.setText(R.id.regdutylist_tv_hasduty,"预约");
					// Text, background, visibility and text colour of the badge are set together,
					// and the paused marker is hidden. After binding, exactly one of the two
					// status views is visible.
					helper.getView(R.id.regdutylist_tv_hasduty).setBackgroundResource(R.drawable.dutylist_hasdutycircular);
					helper.setViewVisible(R.id.regdutylist_tv_hasduty, View.VISIBLE);
					((TextView)helper.getView(R.id.regdutylist_tv_hasduty)).setTextColor(Color.rgb(53, 138, 228));
					
					helper.setViewVisible(R.id.regdutylist_tv_hasstop, View.GONE);
				}
				//号源暂停
				else if (item.getHAS_STOP() != null && (""+item.getHAS_STOP()).equals("Y")) {
					// In the paused state the badge's text and colour are left alone because the
					// badge itself is set to GONE.
					helper.setViewVisible(R.id.regdutylist_tv_hasstop, View.VISIBLE);
					helper.setViewVisible(R.id.regdutylist_tv_hasduty, View.GONE);
				}
				//号源已满
				else {
					// Reached when REG_NUM_REMAIN is null or not above zero and the slot is not
					// paused. The badge switches to the isfull background with white text.
					helper.setText(R.id.regdutylist_tv_hasduty,"已满");
					helper.getView(R.id.regdutylist_tv_hasduty).setBackgroundResource(R.drawable.dutylist_isfullcircular);
					helper.setViewVisible(R.id.regdutylist_tv_hasduty, View.VISIBLE);
					((TextView)helper.getView(R.id.regdutylist_tv_hasduty)).setTextColor(Color.WHITE);
					
					helper.setViewVisible(R.id.regdutylist_tv_hasstop, View.GONE);
				}
				
				// The listener is installed on the whole row view on every bind, replacing any
				// earlier one. It captures the final item, so a tap acts on the slot most recently
				// bound to that row. The position is only written to the log.
				helper.getConvertView().setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View arg0) {
						CommonMethod.SystemOutLog("-----position-----", position);
						// GoNextActivity decides whether the tap ends in a paused dialog, a full
						// dialog, or the UpdateOrg booking chain.
						GoNextActivity(item);
					}
				});
			}
		};
		// The adapter is attached while the list is still empty. A later UpdateDuty for number "0"
		// can then refresh this view with notifyDataSetChanged alone.
		m_dutyFristPracticeListView.setAdapter(m_dutyFristPracticeAdapter);
		//第二个执业点
		m_dutySecondPracticeAdapter = new CommonAdapter<DutyBean>(m_context, m_dutySecondPracticeResult, R.layout.list_regdutylist) {
			@Override
			public void convert(ViewHolder helper, final DutyBean item,
					final int position) {
				if (item.getDUTY_DATE() != null) {
					Date dutydate = new Date();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					try {
						dutydate = sdf.parse(""+item.getDUTY_DATE());
					} catch (ParseException e) {
						e.printStackTrace();
					}
					helper.setText(R.id.regdutylist_tv_date,sdf.format(dutydate));
				}else {
					helper.setText(R.id.regdutylist_tv_date,"");
				}
				
				if (item.getWEEKDAY_ID() != null) {
					switch(item.getWEEKDAY_ID()){
						case "0":
							helper.setText(R.id.regdutylist_tv_weekday,"周日");
							break;
						case "1":
							helper.setText(R.id.regdutylist_tv_weekday,"周一");
							break;
						case "2":
							helper.setText(R.id.regdutylist_tv_weekday,"周二");
							break;
						case "3":
							helper.setText(R.id.regdutylist_tv_weekday,"周三");
							break;
						case "4":
							helper.setText(R.id.regdutylist_tv_weekday,"周四");
							break;
						case "5":
							helper.setText(R.id.regdutylist_tv_weekday,"周五");
							break;
						case "6":
							helper.setText(R.id.regdutylist_tv_weekday,"周六");
							break;
					}
				}else {
					helper.setText(R.id.regdutylist_tv_weekday,"");
				}
				
				if (item.getPERIOD_NAME() != null) {
					helper.setText(R.id.regdutylist_tv_periodname,item.getPERIOD_NAME());
				}else {
					helper.setText(R.id.regdutylist_tv_periodname,"");
				}
				
				// Uses the same price rule as the first list: a positive TOTAL such as "30" prints
				// as "¥30.0".
				if (item.getTOTAL() != null && Double.parseDouble(item.getTOTAL()) > 0) {
					float total = Float.parseFloat(""+item.getTOTAL());
					helper.setText(R.id.regdutylist_tv_price,"¥"+total);
				}else {
					helper.setText(R.id.regdutylist_tv_price,"");
				}
				
				//还有号源
				if (item.getREG_NUM_REMAIN() != null && Integer.parseInt(item.getREG_NUM_REMAIN()) > 0) {
					helper.setText(R.id.regdutylist_tv_hasduty,"预约");
					helper.getView(R.id.regdutylist_tv_hasduty).setBackgroundResource(R.drawable.dutylist_hasdutycircular);
					helper.setViewVisible(R.id.regdutylist_tv_hasduty, View.VISIBLE);
					((TextView)helper.getView(R.id.regdutylist_tv_hasduty)).setTextColor(Color.rgb(53, 138, 228));
					
					helper.setViewVisible(R.id.regdutylist_tv_hasstop, View.GONE);
				}
				//号源暂停
				else if (item.getHAS_STOP() != null && (""+item.getHAS_STOP()).equals("Y")) {
					helper.setViewVisible(R.id.regdutylist_tv_hasstop, View.VISIBLE);
					helper.setViewVisible(R.id.regdutylist_tv_hasduty, View.GONE);
				}
				//号源已满
				else {
					helper.setText(R.id.regdutylist_tv_hasduty,"已满");
					helper.getView(R.id.regdutylist_tv_hasduty).setBackgroundResource(R.drawable.dutylist_isfullcircular);
					helper.setViewVisible(R.id.regdutylist_tv_hasduty, View.VISIBLE);
					((TextView)helper.getView(R.id.regdutylist_tv_hasduty)).setTextColor(Color.WHITE);
					
					helper.setViewVisible(R.id.regdutylist_tv_hasstop, View.GONE);
				}
				
				helper.getConvertView().setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View arg0) {
						CommonMethod.SystemOutLog("-----position-----", position);
						GoNextActivity(item);
					}
				});
			}
		};
		// The second list gets its adapter here. Its header layout is made visible by
		// SetDutyListInfo only when two or more practices were returned.
		m_dutySecondPracticeListView.setAdapter(m_dutySecondPracticeAdapter);
		//第三个执业点
		m_dutyThirdPracticeAdapter = new CommonAdapter<DutyBean>(m_context, m_dutyThirdPracticeResult, R.layout.list_regdutylist) {
			@Override
			public void convert(ViewHolder helper, final DutyBean item,
					final int position) {
				if (item.getDUTY_DATE() != null) {
					Date dutydate = new Date();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					try {
						dutydate = sdf.parse(""+item.getDUTY_DATE());
					} catch (ParseException e) {
						e.printStackTrace();
					}
					helper.setText(R.id.regdutylist_tv_date,sdf.format(dutydate));
				}else {
					helper.setText(R.id.regdutylist_tv_date,"");
				}
				
				if (item.getWEEKDAY_ID() != null) {
					switch(item.getWEEKDAY_ID()){
						case "0":
							helper.setText(R.id.regdutylist_tv_weekday,"周日");
							break;
						case "1":
							helper.setText(R.id.regdutylist_tv_weekday,"周一");
							break;
						case "2":
							helper.setText(R.id.regdutylist_tv_weekday,"周二");
							break;
						case "3":
							helper.setText(R.id.regdutylist_tv_weekday,"周三");
							break;
						case "4":
							helper.setText(R.id.regdutylist_tv_weekday,"周四");
							break;
						case "5":
							helper.setText(R.id.regdutylist_tv_weekday,"周五");
							break;
						case "6":
							helper.setText(R.id.regdutylist_tv_weekday,"周六");
							break;
					}
				}else {
					helper.setText(R.id.regdutylist_tv_weekday,"");
				}
				
				if (item.getPERIOD_NAME() != null) {
					helper.setText(R.id.regdutylist_tv_periodname,item.getPERIOD_NAME());
				}else {
					helper.setText(R.id.regdutylist_tv_periodname,"");
				}
				
				if (item.getTOTAL() != null && Double.parseDouble(item.getTOTAL()) > 0) {
					float total = Float.parseFloat(""+item.getTOTAL());
					helper.setText(R.id.regdutylist_tv_price,"¥"+total);
				}else {
					helper.setText(R.id.regdutylist_tv_price,"");
				}
				
				//还有号源
				if (item.getREG_NUM_REMAIN() != null && Integer.parseInt(item.getREG_NUM_REMAIN()) > 0) {
					helper.setText(R.id.regdutylist_tv_hasduty,"预约");
					helper.getView(R.id.regdutylist_tv_hasduty).setBackgroundResource(R.drawable.dutylist_hasdutycircular);
					helper.setViewVisible(R.id.regdutylist_tv_hasduty, View.VISIBLE);
					((TextView)helper.getView(R.id.regdutylist_tv_hasduty)).setTextColor(Color.rgb(53, 138, 228));
					
					helper.setViewVisible(R.id.regdutylist_tv_hasstop, View.GONE);
				}
				//号源暂停
				else if (item.getHAS_STOP() != null && (""+item.getHAS_STOP()).equals("Y")) {
					helper.setViewVisible(R.id.regdutylist_tv_hasstop, View.VISIBLE);
					helper.setViewVisible(R.id.regdutylist_tv_hasduty, View.GONE);
				}
				//号源已满
				else {
					helper.setText(R.id.regdutylist_tv_hasduty,"已满");
					helper.getView(R.id.regdutylist_tv_hasduty).setBackgroundResource(R.drawable.dutylist_isfullcircular);
					helper.setViewVisible(R.id.regdutylist_tv_hasduty, View.VISIBLE);
					((TextView)helper.getView(R.id.regdutylist_tv_hasduty)).setTextColor(Color.WHITE);
					
					helper.setViewVisible(R.id.regdutylist_tv_hasstop, View.GONE);
				}
				
				helper.getConvertView().setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View arg0) {
						CommonMethod.SystemOutLog("-----position-----", position);
						GoNextActivity(item);
					}
				});
			}
		};
		// The third header becomes visible in SetDutyListInfo only for three or more practices.
		m_dutyThirdPracticeListView.setAdapter(m_dutyThirdPracticeAdapter);
		//第四个执业点
		m_dutyFourthPracticeAdapter = new CommonAdapter<DutyBean>(m_context, m_dutyFourthPracticeResult, R.layout.list_regdutylist) {
			@Override
			public void convert(ViewHolder helper, final DutyBean item,
					final int position) {
				if (item.getDUTY_DATE() != null) {
					Date dutydate = new Date();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					try {
						dutydate = sdf.parse(""+item.getDUTY_DATE());
					} catch (ParseException e) {
						e.printStackTrace();
					}
					helper.setText(R.id.regdutylist_tv_date,sdf.format(dutydate));
				}else {
					helper.setText(R.id.regdutylist_tv_date,"");
				}
				
				if (item.getWEEKDAY_ID() != null) {
					switch(item.getWEEKDAY_ID()){
						case "0":
							helper.setText(R.id.regdutylist_tv_weekday,"周日");
							break;
						case "1":
							helper.setText(R.id.regdutylist_tv_weekday,"周一");
							break;
						case "2":
							helper.setText(R.id.regdutylist_tv_weekday,"周二");
							break;
						case "3":
							helper.setText(R.id.regdutylist_tv_weekday,"周三");
							break;
						case "4":
							helper.setText(R.id.regdutylist_tv_weekday,"周四");
							break;
						case "5":
							helper.setText(R.id.regdutylist_tv_weekday,"周五");
							break;
						case "6":
							helper.setText(R.id.regdutylist_tv_weekday,"周六");
							break;
					}
				}else {
					helper.setText(R.id.regdutylist_tv_weekday,"");
				}
				
				if (item.getPERIOD_NAME() != null) {
					helper.setText(R.id.regdutylist_tv_periodname,item.getPERIOD_NAME());
				}else {
					helper.setText(R.id.regdutylist_tv_periodname,"");
				}
				
				if (item.getTOTAL() != null && Double.parseDouble(item.getTOTAL()) > 0) {
					float total = Float.parseFloat(""+item.getTOTAL());
					helper.setText(R.id.regdutylist_tv_price,"¥"+total);
				}else {
					helper.setText(R.id.regdutylist_tv_price,"");
				}
				
				//还有号源
				if (item.getREG_NUM_REMAIN() != null && Integer.parseInt(item.getREG_NUM_REMAIN()) > 0) {
					helper.setText(R.id.regdutylist_tv_hasduty,"预约");
					helper.getView(R.id.regdutylist_tv_hasduty).setBackgroundResource(R.drawable.dutylist_hasdutycircular);
					helper.setViewVisible(R.id.regdutylist_tv_hasduty, View.VISIBLE);
					((TextView)helper.getView(R.id.regdutylist_tv_hasduty)).setTextColor(Color.rgb(53, 138, 228));
					
					helper.setViewVisible(R.id.regdutylist_tv_hasstop, View.GONE);
				}
				//号源暂停
				else if (item.getHAS_STOP() != null && (""+item.getHAS_STOP()).equals("Y")) {
					helper.setViewVisible(R.id.regdutylist_tv_hasstop, View.VISIBLE);
					helper.setViewVisible(R.id.regdutylist_tv_hasduty, View.GONE);
				}
				//号源已满
				else {
					helper.setText(R.id.regdutylist_tv_hasduty,"已满");
					helper.getView(R.id.regdutylist_tv_hasduty).setBackgroundResource(R.drawable.dutylist_isfullcircular);
					helper.setViewVisible(R.id.regdutylist_tv_hasduty, View.VISIBLE);
					((TextView)helper.getView(R.id.regdutylist_tv_hasduty)).setTextColor(Color.WHITE);
					
					helper.setViewVisible(R.id.regdutylist_tv_hasstop, View.GONE);
				}
				
				helper.getConvertView().setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View arg0) {
						CommonMethod.SystemOutLog("-----position-----", position);
						GoNextActivity(item);
					}
				});
			}
		};
		// The fourth header is shown only in the four- and five-practice branches of
		// SetDutyListInfo.
		m_dutyFourthPracticeListView.setAdapter(m_dutyFourthPracticeAdapter);
		//第五个执业点
		m_dutyFifthPracticeAdapter = new CommonAdapter<DutyBean>(m_context, m_dutyFifthPracticeResult, R.layout.list_regdutylist) {
			@Override
			public void convert(ViewHolder helper, final DutyBean item,
					final int position) {
				if (item.getDUTY_DATE() != null) {
					Date dutydate = new Date();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					try {
						dutydate = sdf.parse(""+item.getDUTY_DATE());
					} catch (ParseException e) {
						e.printStackTrace();
					}
					helper.setText(R.id.regdutylist_tv_date,sdf.format(dutydate));
				}else {
					helper.setText(R.id.regdutylist_tv_date,"");
				}
				
				if (item.getWEEKDAY_ID() != null) {
					switch(item.getWEEKDAY_ID()){
						case "0":
							helper.setText(R.id.regdutylist_tv_weekday,"周日");
							break;
						case "1":
							helper.setText(R.id.regdutylist_tv_weekday,"周一");
							break;
						case "2":
							helper.setText(R.id.regdutylist_tv_weekday,"周二");
							break;
						case "3":
							helper.setText(R.id.regdutylist_tv_weekday,"周三");
							break;
						case "4":
							helper.setText(R.id.regdutylist_tv_weekday,"周四");
							break;
						case "5":
							helper.setText(R.id.regdutylist_tv_weekday,"周五");
							break;
						case "6":
							helper.setText(R.id.regdutylist_tv_weekday,"周六");
							break;
					}
				}else {
					helper.setText(R.id.regdutylist_tv_weekday,"");
				}
				
				if (item.getPERIOD_NAME() != null) {
					helper.setText(R.id.regdutylist_tv_periodname,item.getPERIOD_NAME());
				}else {
					helper.setText(R.id.regdutylist_tv_periodname,"");
				}
				
				if (item.getTOTAL() != null && Double.parseDouble(item.getTOTAL()) > 0) {
					float total = Float.parseFloat(""+item.getTOTAL());
					helper.setText(R.id.regdutylist_tv_price,"¥"+total);
				}else {
					helper.setText(R.id.regdutylist_tv_price,"");
				}
				
				//还有号源
				if (item.getREG_NUM_REMAIN() != null && Integer.parseInt(item.getREG_NUM_REMAIN()) > 0) {
					helper.setText(R.id.regdutylist_tv_hasduty,"预约");
					helper.getView(R.id.regdutylist_tv_hasduty).setBackgroundResource(R.drawable.dutylist_hasdutycircular);
					helper.setViewVisible(R.id.regdutylist_tv_hasduty, View.VISIBLE);
					((TextView)helper.getView(R.id.regdutylist_tv_hasduty)).setTextColor(Color.rgb(53, 138, 228));
					
					helper.setViewVisible(R.id.regdutylist_tv_hasstop, View.GONE);
				}
				//号源暂停
				else if (item.getHAS_STOP() != null && (""+item.getHAS_STOP()).equals("Y")) {
					helper.setViewVisible(R.id.regdutylist_tv_hasstop, View.VISIBLE);
					helper.setViewVisible(R.id.regdutylist_tv_hasduty, View.GONE);
				}
				//号源已满
				else {
					helper.setText(R.id.regdutylist_tv_hasduty,"已满");
					helper.getView(R.id.regdutylist_tv_hasduty).setBackgroundResource(R.drawable.dutylist_isfullcircular);
					helper.setViewVisible(R.id.regdutylist_tv_hasduty, View.VISIBLE);
					((TextView)helper.getView(R.id.regdutylist_tv_hasduty)).setTextColor(Color.WHITE);
					
					helper.setViewVisible(R.id.regdutylist_tv_hasstop, View.GONE);
				}
				
				helper.getConvertView().setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View arg0) {
						CommonMethod.SystemOutLog("-----position-----", position);
						GoNextActivity(item);
					}
				});
			}
		};
		// The fifth header is shown only when UpdateStaffList kept exactly five practice records.
		m_dutyFifthPracticeListView.setAdapter(m_dutyFifthPracticeAdapter);
		//义诊
		m_dutyVisitAdapter = new CommonAdapter<GetVisitListResult.ResultMapListBean>(m_context, m_dutyVisitResult, R.layout.list_regvisitlist) {
			@Override
			public void convert(ViewHolder helper, final GetVisitListResult.ResultMapListBean item,
					final int position) {
				if (item.getDateStr() != null) {
					helper.setText(R.id.regvisitlist_tv_date,item.getDateStr());
				}else {
					helper.setText(R.id.regvisitlist_tv_date,"");
				}
				
				if (item.getWeekStr() != null) {
					helper.setText(R.id.regvisitlist_tv_weekday,item.getWeekStr());
				}else {
					helper.setText(R.id.regvisitlist_tv_weekday,"");
				}
				
				if (item.getPeriodStr() != null) {
					helper.setText(R.id.regvisitlist_tv_periodname,item.getPeriodStr());
				}else {
					helper.setText(R.id.regvisitlist_tv_periodname,"");
				}
				
				// A null remaining count shows "号源:0" rather than an empty label. A count of 4
				// shows "号源:4".
				if (item.getLastNum() != null) {
					helper.setText(R.id.regvisitlist_tv_lastnum,"号源:"+item.getLastNum());
				}else {
					helper.setText(R.id.regvisitlist_tv_lastnum,"号源:0");
				}
				
				if (item.getPrice() != null) {
					// The visit price is always formatted with two decimals, so "25" shows
					// "¥25.00", whereas practice rows print the raw float value.
					float total = Float.parseFloat(""+item.getPrice());
					helper.setText(R.id.regvisitlist_tv_price,"¥"+String.format("%.2f",total));
				}else {
					helper.setText(R.id.regvisitlist_tv_price,"");
				}
				
				helper.getConvertView().setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View arg0) {
						CommonMethod.SystemOutLog("-----position-----", position);
						
						// Booking a visit needs a signed-in user, as decided by UserUtil.check. A
						// signed-in user opens AppointmentToFaceDiagnosisActivity with the visit
						// item, the doctor's USER_ID and the type tag "regdutylist". Anyone else
						// is sent to the login screen.
						if (UserUtil.check(m_context)) {
							Intent intent = new Intent(m_context, AppointmentToFaceDiagnosisActivity.class);
							intent.putExtra("data", item);
							intent.putExtra("id", m_staff.getUSER_ID());
							intent.putExtra("type", "regdutylist");
							m_context.startActivity(intent);
						}else {
							Intent intent = new Intent(m_context, LoginMianActivity.class);
							m_context.startActivity(intent);
						}
					}
				});
			}
		};
		// Visit list adapter is attached empty; UpdateVisitList refills m_dutyVisitResult in place
		// and notifies it.
		m_dutyVisitListView.setAdapter(m_dutyVisitAdapter);
	}
	
	/**
	 * 更新专家执业点机构
	 * @param staffcode 专家代码
	 */
	public void UpdateStaffList(String staffcode){
		// Shows the loading indicator for the whole load chain. Every later callback in that chain
		// calls LoadingUtils.cancel on both success and error.
		LoadingUtils.show(m_context);
		
		// Requests the doctor's practice records by staff code through
		// consultService.getDoctorList, with dutyDate set to "Y".
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		//专家---------
		param.put("staffCode", staffcode);
		param.put("dutyDate", "Y");
		
		// getData runs the request and reports through onNetworkListener. The JSON string passed
		// to onSuccess is turned into GetDoctorListResult by GsonUtil.
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String successResult) {
				
				LoadingUtils.cancel();
				
				GetDoctorListResult getDoctorListResult = GsonUtil.toGson(successResult, GetDoctorListResult.class);
				// Only a result field equal to "success" continues. Any other reply shows the
				// server's info text as a toast when it is non-empty, and the chain stops with the
				// layout unchanged.
				if (getDoctorListResult.getResult() != null && getDoctorListResult.getResult().equals("success")) {
					if (getDoctorListResult.getStaffList() != null && getDoctorListResult.getStaffList().size() > 0) {
						// An empty or missing staff list skips this refill, so m_doctorlistResult
						// keeps what it held before. On a first load that is an empty list, which
						// SetDutyListInfo treats as having no practices.
						if (m_doctorlistResult != null) {
							m_doctorlistResult.clear();
						}
						
						//最多显示五个
						if (getDoctorListResult.getStaffList().size() > 5) {
							// The layout has only five practice blocks. A reply of seven records
							// keeps indices 0 to 4 and drops the other two, while five or fewer
							// are copied whole.
							for (int i = 0; i < 5; i++) {
								m_doctorlistResult.add(getDoctorListResult.getStaffList().get(i));
							}
						}else{
							m_doctorlistResult.addAll(getDoctorListResult.getStaffList());
						}
					}
					
					// With a doctor USER_ID the visit sessions are fetched next, and that callback
					// decides the layout. Without one, the practice blocks are laid out right away
					// with the visit block hidden.
					if (m_staff.getUSER_ID() != null) {
						//更新义诊列表
						UpdateVisitList(m_staff.getUSER_ID());
					}
					else {
						//设置跟时段信息相关的布局
						SetDutyListInfo(false);
					}
				}else {
					// Shows the server's info message as a short toast, but only when it is
					// non-empty.
					if (!TextUtils.isEmpty(getDoctorListResult.getInfo())) {
						Toast.makeText(m_context, getDoctorListResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}
			
			@Override
			public void onError(Throwable arg0) {
				// A network failure only dismisses the loading indicator; the views keep their
				// previous state.
				LoadingUtils.cancel();
			}
		});
	}
	
	/**
	 * 医生是否已签约当前用户
	 * @param userid 用户ID
	 * @param staffuserid 专家userID
	 * @param showmypatient 是否显示该医生签约的所有用户
	 * @param allowmypatient 是否允许非签约用户预约
	 */
	public void UpdateStaffPatientRel(String userid, String staffuserid, final String showmypatient, final String allowmypatient){
		// Asks clinicService.getStaffPatientRel whether any relation exists between the signed-in
		// user and the doctor. It is called only from UpdateVisitList, for status "C" when
		// showMyPatient or allowMyPatient is "Y" and a user is signed in.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "clinicService");
		param.put("method", "getStaffPatientRel");
		//用户---------
		param.put("userId", userid);
		//staffuserid---------
		param.put("staffUserId", staffuserid);
		
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				
				StaffPatientResult staffPatientResult = GsonUtil.toGson(successResult, StaffPatientResult.class);
				// A non-empty relation list turns the visit block on. An empty or missing list
				// lays out the practices with the visit block hidden, and m_dutyVisitResult keeps
				// its rows, which still count in SetDutyListInfo's empty-screen test.
				if (staffPatientResult.getStaffPatientRels() != null && staffPatientResult.getStaffPatientRels().size() > 0) {
					//已签约，显示义诊
					SetDutyListInfo(true);
				}
				else {
					//设置跟时段信息相关的布局
					SetDutyListInfo(false);
				}
			}
			
			@Override
			public void onError(Throwable arg0) {
				// Failure only dismisses the loading indicator, so SetDutyListInfo is not reached
				// on this path.
				LoadingUtils.cancel();
			}
		});
	}
	
	/**
	 * 更新义诊
	 * 先于更新专家、用户与机构签约关系执行
	 */
	public void UpdateVisitList(String staffuserid) {
		// Fetches visit sessions for the doctor's user id through regExpertService.selectPeriod
		// with doctor set to "Y". The reply also carries a status and the showMyPatient and
		// allowMyPatient flags that choose the next step.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regExpertService");
		//selectPeriod——根据医生信息查询出排班信息
		param.put("method", "selectPeriod");
		//staffuserid---------
		param.put("staffUserId", staffuserid);
		param.put("doctor", "Y");
		
		m_context.getData(param, new BaseActivity.onNetworkListener() {
					
			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
							
				// Parses the reply into GetVisitListResult; as elsewhere, only a result of
				// "success" is treated as usable data.
				GetVisitListResult getVisitListResult = GsonUtil.toGson(successResult, GetVisitListResult.class);
				if (getVisitListResult.getResult() != null && getVisitListResult.getResult().equals("success")) {
					if (getVisitListResult.getResultMapList() != null && getVisitListResult.getResultMapList().size() > 0) {
						if (m_dutyVisitResult != null) {
							m_dutyVisitResult.clear();
						}
						// The list is refilled in place and the adapter notified before any
						// decision is made, and the list layout is shown. Later branches may clear
						// the list again and switch back to the empty layout.
						m_dutyVisitResult.addAll(getVisitListResult.getResultMapList());
						m_dutyVisitAdapter.notifyDataSetChanged();
						//显示该义诊有号源布局
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitnulllayout, false);
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlistviewlayout, true);
						
						// Status "C" with either flag "Y" needs a relation check for a signed-in
						// user. Status "C" with neither flag "Y" shows the visits directly, and
						// status "R" hides them. For example, status "C" with showMyPatient "N"
						// and allowMyPatient "Y" for a signed-in user leads to
						// UpdateStaffPatientRel.
						if (getVisitListResult.getStatus().equals("C")) {
							//显示该医生签约的所有用户或允许非签约用户预约
							if (getVisitListResult.getShowMyPatient().equals("Y") || getVisitListResult.getAllowMyPatient().equals("Y")) {
								//判断医生是否签约当前用户
								if (UserUtil.check(m_context)) {
									// Passes the signed-in user's USER_ID and the doctor's
									// USER_ID, followed by the two flag strings from this reply.
									UpdateStaffPatientRel(UserUtil.get(m_context).getUSER_ID(), m_staff.getUSER_ID(), getVisitListResult.getShowMyPatient(), getVisitListResult.getAllowMyPatient());
								}else {
									// Without a signed-in user, the rows are cleared before
									// SetDutyListInfo runs, so its empty-screen test counts no
									// visits. The empty visit layout then replaces the list.
									if (m_dutyVisitResult != null) {
										m_dutyVisitResult.clear();
									}
									//设置跟时段信息相关的布局
									SetDutyListInfo(false);
									//显示该义诊无号源布局
									m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitnulllayout, true);
									m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlistviewlayout, false);
								}
							}
							else {
								//设置跟时段信息相关的布局
								SetDutyListInfo(true);
							}
						} 
						else if (getVisitListResult.getStatus().equals("R")) {
							// Status "R" follows the same path as the signed-out case: clear the
							// rows, lay out the practices without visits, then swap in the empty
							// visit layout.
							if (m_dutyVisitResult != null) {
								m_dutyVisitResult.clear();
							}
							//设置跟时段信息相关的布局
							SetDutyListInfo(false);
							//显示该义诊无号源布局
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitnulllayout, true);
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlistviewlayout, false);
						}
					}
					else {
						//设置跟时段信息相关的布局
						SetDutyListInfo(false);
						//显示该义诊无号源布局
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitnulllayout, true);
						// An empty or missing session list lays out the practices without visits
						// and shows the empty visit layout.
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlistviewlayout, false);
					}
				}else {
					//设置跟时段信息相关的布局
					SetDutyListInfo(false);
					//显示该义诊无号源布局
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitnulllayout, true);
					// A non-success reply gets the same treatment as an empty session list, with
					// no toast.
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlistviewlayout, false);
				}
			}
					
			@Override
			public void onError(Throwable arg0) {
				// Failure only cancels the loading indicator, so neither the practice blocks nor
				// the visit block are laid out.
				LoadingUtils.cancel();
			}
		});
	}
	
	/**
	 * 更新时段
	 */
	public void UpdateDuty(String staffid, final String number) {
		// Loads the slot list for one practice record through regService.getDuty with hasDuty "Y".
		// staffid is that record's STAFF_ID, and number picks the target block, from "0" for the
		// first to "4" for the fifth. Any other number string matches no branch, and the reply is
		// discarded.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getDuty");
		//hasDuty---------
		param.put("hasDuty", "Y");
		//staffid---------
		param.put("staffId", staffid);
		
		// SetDutyListInfo can start up to five of these requests in a row. Each callback writes
		// only the block named by its captured number, so the order in which they complete does
		// not change the final result.
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
						
				GetDutyListResult getDutyListResult = GsonUtil.toGson(successResult, GetDutyListResult.class);
				// A "success" result with at least one duty fills the block; success with no
				// duties and any other result both fall to the empty handling below.
				if (getDutyListResult.getResult() != null && getDutyListResult.getResult().equals("success")) {
					if (getDutyListResult.getDutyList() != null && getDutyListResult.getDutyList().size() > 0) {
						//第一个执业点
						if (number.equals("0")) {
							if (m_dutyFristPracticeResult != null) {
								m_dutyFristPracticeResult.clear();
							}
							m_dutyFristPracticeResult.addAll(getDutyListResult.getDutyList());
							m_dutyFristPracticeAdapter.notifyDataSetChanged();
							
							//显示该执业点有号源布局
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticenulllayout, false);
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticelistviewlayout, true);
						} 
						//第二个执业点
						else if (number.equals("1")) {
							// Number "1" does the same for the second block, using the second
							// list, adapter and pair of layouts.
							if (m_dutySecondPracticeResult != null) {
								m_dutySecondPracticeResult.clear();
							}
							m_dutySecondPracticeResult.addAll(getDutyListResult.getDutyList());
							m_dutySecondPracticeAdapter.notifyDataSetChanged();
							
							//显示该执业点有号源布局
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticenulllayout, false);
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticelistviewlayout, true);
						} 
						//第三个执业点
						else if (number.equals("2")) {
							// Number "2" updates the third block.
							if (m_dutyThirdPracticeResult != null) {
								m_dutyThirdPracticeResult.clear();
							}
							m_dutyThirdPracticeResult.addAll(getDutyListResult.getDutyList());
							m_dutyThirdPracticeAdapter.notifyDataSetChanged();
							
							//显示该执业点有号源布局
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticenulllayout, false);
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticelistviewlayout, true);
						} 
						//第四个执业点
						else if (number.equals("3")) {
							// Number "3" updates the fourth block.
							if (m_dutyFourthPracticeResult != null) {
								m_dutyFourthPracticeResult.clear();
							}
							m_dutyFourthPracticeResult.addAll(getDutyListResult.getDutyList());
							m_dutyFourthPracticeAdapter.notifyDataSetChanged();
							
							//显示该执业点有号源布局
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticenulllayout, false);
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticelistviewlayout, true);
						} 
						//第五个执业点
						else if (number.equals("4")) {
							// Number "4" updates the fifth block.
							if (m_dutyFifthPracticeResult != null) {
								m_dutyFifthPracticeResult.clear();
							}
							m_dutyFifthPracticeResult.addAll(getDutyListResult.getDutyList());
							m_dutyFifthPracticeAdapter.notifyDataSetChanged();
							
							//显示该执业点有号源布局
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticenulllayout, false);
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticelistviewlayout, true);
						}
					}
					else {
						//第一个执业点
						if (number.equals("0")) {
							// With a success reply but no slots, the block named by number has its
							// list cleared and its empty layout shown in place of the list layout.
							if (m_dutyFristPracticeResult != null) {
								m_dutyFristPracticeResult.clear();
							}
							//显示该执业点无号源布局
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticenulllayout, true);
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticelistviewlayout, false);
						} 
						//第二个执业点
						else if (number.equals("1")) {
							if (m_dutySecondPracticeResult != null) {
								m_dutySecondPracticeResult.clear();
							}
							//显示该执业点无号源布局
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticenulllayout, true);
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticelistviewlayout, false);
						} 
						//第三个执业点
						else if (number.equals("2")) {
							if (m_dutyThirdPracticeResult != null) {
								m_dutyThirdPracticeResult.clear();
							}
							//显示该执业点无号源布局
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticenulllayout, true);
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticelistviewlayout, false);
						} 
						//第四个执业点
						else if (number.equals("3")) {
							if (m_dutyFourthPracticeResult != null) {
								m_dutyFourthPracticeResult.clear();
							}
							//显示该执业点无号源布局
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticenulllayout, true);
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticelistviewlayout, false);
						} 
						//第五个执业点
						else if (number.equals("4")) {
							if (m_dutyFifthPracticeResult != null) {
								m_dutyFifthPracticeResult.clear();
							}
							//显示该执业点无号源布局
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticenulllayout, true);
							m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticelistviewlayout, false);
						}
					}
				}else {
					//第一个执业点
					if (number.equals("0")) {
						// A non-success reply gets the same empty treatment for the named block as
						// an empty slot list, and no toast is shown.
						if (m_dutyFristPracticeResult != null) {
							m_dutyFristPracticeResult.clear();
						}
						//显示该执业点无号源布局
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticenulllayout, true);
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticelistviewlayout, false);
					} 
					//第二个执业点
					else if (number.equals("1")) {
						if (m_dutySecondPracticeResult != null) {
							m_dutySecondPracticeResult.clear();
						}
						//显示该执业点无号源布局
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticenulllayout, true);
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticelistviewlayout, false);
					} 
					//第三个执业点
					else if (number.equals("2")) {
						if (m_dutyThirdPracticeResult != null) {
							m_dutyThirdPracticeResult.clear();
						}
						//显示该执业点无号源布局
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticenulllayout, true);
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticelistviewlayout, false);
					} 
					//第四个执业点
					else if (number.equals("3")) {
						if (m_dutyFourthPracticeResult != null) {
							m_dutyFourthPracticeResult.clear();
						}
						//显示该执业点无号源布局
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticenulllayout, true);
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticelistviewlayout, false);
					} 
					//第五个执业点
					else if (number.equals("4")) {
						if (m_dutyFifthPracticeResult != null) {
							m_dutyFifthPracticeResult.clear();
						}
						//显示该执业点无号源布局
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticenulllayout, true);
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticelistviewlayout, false);
					}
				}
			}
					
			@Override
			public void onError(Throwable arg0) {
				// Failure only cancels the loading indicator, so the block keeps its earlier rows
				// and layout.
				LoadingUtils.cancel();
			}
		});
	}
	
	/**
	 * 更新机构数据
	 */
	public void UpdateOrg(final DutyBean obj){
		// First step of the booking chain started by GoNextActivity. It shows the loading
		// indicator, then fetches the slot's organisation by ORG_ID with the filters isRegOrg "Y",
		// orgNature "1" and status "C".
		LoadingUtils.show(m_context);
		
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getOrg");
		//orgId---------
		param.put("orgId", obj.getORG_ID());
		param.put("isRegOrg", "Y");
		param.put("orgNature", "1");
		param.put("status", "C");
		
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				
				GetOrgListResult getOrgListResult = GsonUtil.toGson(successResult, GetOrgListResult.class);
				if (getOrgListResult.getResult() != null && getOrgListResult.getResult().equals("success")) {
					if (getOrgListResult.getOrgList() != null && getOrgListResult.getOrgList().size() > 0) {
						if (org != null) {
							org = null;
						}
						org = new OrgBean();
						// The first organisation in the reply is kept in org, which UpdateStaff
						// later reads for HAS_FSD and passes to the next screen. UpdateDep then
						// runs with the same slot. An empty list ends the chain with no message.
						org = getOrgListResult.getOrgList().get(0);
						//更新科室列表
						UpdateDep(obj);
					}
				}else {
					if (!TextUtils.isEmpty(getOrgListResult.getInfo())) {
						// A non-success reply shows the server's info text when present and stops
						// the chain before the department lookup.
						Toast.makeText(m_context, getOrgListResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}
			
			@Override
			public void onError(Throwable arg0) {
				LoadingUtils.cancel();
			}
		});
	}
	
	/**
	 * 更新科室数据
	 */
	public void UpdateDep(final DutyBean obj){
		// Second step. It fetches the slot's department by DEP_ID with depTypeId "2" and status
		// "C", and it runs only after UpdateOrg has set org.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getDep");
		//depId---------
		param.put("depId", obj.getDEP_ID());
		param.put("depTypeId", "2");
		param.put("status", "C");
		
		m_context.getData(param, new BaseActivity.onNetworkListener() {
				
			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
					
				GetDepListResult getDepListResult = GsonUtil.toGson(successResult, GetDepListResult.class);
				if (getDepListResult.getResult() != null && getDepListResult.getResult().equals("success")) {
					if (getDepListResult.getDepList() != null && getDepListResult.getDepList().size() > 0) {
						if (dep != null) {
							dep = null;
						}
						dep = new DepBean();
						// The first department found is kept in dep, and UpdateStaff runs with the
						// same slot. An empty list stops the chain.
						dep = getDepListResult.getDepList().get(0);
						//更新专家列表
						UpdateStaff(obj);
					}
				}else {
					if (!TextUtils.isEmpty(getDepListResult.getInfo())) {
						Toast.makeText(m_context, getDepListResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}
				
			@Override
			public void onError(Throwable arg0) {
				LoadingUtils.cancel();
			}
		});
	}
	
	/**
	 * 更新专家数据
	 */
	public void UpdateStaff(final DutyBean obj){
		// Last step. It re-fetches the doctor by the slot's STAFF_ID through getDoctorList, keeps
		// the first match in staff, and then routes on the organisation's HAS_FSD value.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		//staffId---------
		param.put("staffId", obj.getSTAFF_ID());
		
		m_context.getData(param, new BaseActivity.onNetworkListener() {
				
			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
							
				GetDoctorListResult getDoctorListResult = GsonUtil.toGson(successResult, GetDoctorListResult.class);
				if (getDoctorListResult.getResult() != null && getDoctorListResult.getResult().equals("success")) {
					if (getDoctorListResult.getStaffList() != null && getDoctorListResult.getStaffList().size() > 0) {
						if (staff != null) {
							staff = null;
						}
						staff = new DoctorsBean();
						// staff comes from this reply, not from m_staff, so the next screen
						// receives the record tied to the slot's STAFF_ID, which may belong to
						// another practice site.
						staff = getDoctorListResult.getStaffList().get(0);

						//机构是否分时段挂号："0"不分时段，"1"、"2"分时段
						if ("0".equals(""+org.getHAS_FSD())) {
							//true 已登录用户
							if (UserUtil.check(m_context)) {
								// For HAS_FSD "0" a signed-in user goes straight to
								// UserInfoActivity with org, dep, staff, the slot as "duty", and
								// notes set to true. A signed-out user gets the login screen, and
								// the chain ends there.
								CommonMethod.SystemOutLog("-----不分时段-----", null);
								Intent intent = new Intent(m_context, UserInfoActivity.class);
								//机构
								intent.putExtra("org", org);
								//科室
								intent.putExtra("dep", dep);
								//专家
								intent.putExtra("staff", staff);
								//时段
								intent.putExtra("duty",obj);
								//显示显示注意事项
								intent.putExtra("notes", true);
								// All four parcels are passed under the same keys that this screen
								// itself reads from its own Intent.
								m_context.startActivity(intent);
							}else {
								Intent intent = new Intent(m_context, LoginMianActivity.class);
								m_context.startActivity(intent);
							}
								
						}else {
							if ("1".equals(""+org.getHAS_FSD()) || "2".equals(""+org.getHAS_FSD())) {
								// HAS_FSD "1" or "2" opens RegDutyPeriodListActivity with the same
								// four extras but no notes flag and no sign-in check. Any other
								// value opens nothing, including null, which becomes "null" after
								// concatenation and matches none of the strings.
								CommonMethod.SystemOutLog("-----分时段-----", null);
								Intent intent = new Intent(m_context, RegDutyPeriodListActivity.class);
								//机构
								intent.putExtra("org", org);
								//科室
								intent.putExtra("dep", dep);
								//专家
								intent.putExtra("staff", staff);
								//时段
								intent.putExtra("duty",obj);
								m_context.startActivity(intent);
							}
						}
					}
				}else {
					if (!TextUtils.isEmpty(getDoctorListResult.getInfo())) {
						// Shows the server's info text when present; the booking chain ends
						// without opening a screen.
						Toast.makeText(m_context, getDoctorListResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}
				
			@Override
			public void onError(Throwable arg0) {
				LoadingUtils.cancel();
			}
		});
	}
	
	/**
	 * 设置跟时段信息相关的布局
	 * @param needshowvisit 是否显示义诊
	 */
	private void SetDutyListInfo(boolean needshowvisit){
		// The whole schedule area is replaced by the empty placeholder only when both the practice
		// list and the visit list are empty. Otherwise the scroll layout is shown, and the branch
		// below is chosen by the practice count, 0 to 5, which UpdateStaffList keeps within that
		// range.
		if (m_doctorlistResult.size() <= 0 && m_dutyVisitResult.size() <= 0) {
			//该医生所有时段都为空
			//显示该医生所有时段都为空布局
			m_context.LayoutShowOrHide(R.id.regdutylist_rl_alldutynulllayout, true);
			
			// The placeholder's image and text views are switched on along with their container.
			m_context.LayoutShowOrHide(R.id.regdutylist_iv_alldutynullimg, true);
			m_context.LayoutShowOrHide(R.id.regdutylist_iv_alldutynull, true);
			
			//隐藏该医生所有时段布局
			m_context.LayoutShowOrHide(R.id.regdutylist_rl_totaldutyscrollviewlayout, false);
		}else {
			//隐藏该医生所有时段都为空布局
			m_context.LayoutShowOrHide(R.id.regdutylist_rl_alldutynulllayout, false);
			
			//显示该医生所有时段布局
			m_context.LayoutShowOrHide(R.id.regdutylist_rl_totaldutyscrollviewlayout, true);
			//判断专家执业点机构
			//没有执业点
			if (m_doctorlistResult.size() <= 0) {
				//关闭第一执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticelayout, false);
				//关闭第二执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticelayout, false);
				//关闭第三执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticelayout, false);
				//关闭第四执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticelayout, false);
				//关闭第五执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticelayout, false);
				//关闭义诊机构与为职业点之间的间隔
				m_context.LayoutShowOrHide(R.id.regdutylist_v_organdfacespace, false);
				//根据是否有义诊判断义诊布局是否显示并设置相关布局
				//是否有医诊时段
				if (needshowvisit) {
					//显示义诊执业点机构布局
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlayout, true);
					// With no practices, the visit block is the only possible content, so when
					// shown it starts expanded, with the down sign and its date list visible.
					m_dutyVisitTitleSign.setImageResource(R.drawable.common_signdown);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout, true);
					//义诊点名称
					if (m_dutyVisitResult.get(0).getAddress() != null) {
						// The visit header shows the address of the first session. This branch
						// reads index 0, so it relies on m_dutyVisitResult being non-empty
						// whenever needshowvisit is true.
						m_dutyVisitTitleOrgName.setText(m_dutyVisitResult.get(0).getAddress());
					}else {
						m_dutyVisitTitleOrgName.setText("");
					}
				}else {
					//关闭义诊执业点机构布局
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlayout, false);
					// A hidden visit block also resets its sign to the collapsed icon and hides
					// its date list, so it starts collapsed if a later layout shows it again.
					m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout, false);
				}
			}
			//有一个执业点
			else if (m_doctorlistResult.size() == 1) {
				//显示第一执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticelayout, true);
				//关闭第二执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticelayout, false);
				//关闭第三执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticelayout, false);
				//关闭第四执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticelayout, false);
				//关闭第五执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticelayout, false);
				//第一个执业点名称
				if (m_doctorlistResult.get(0).getORG_NAME() != null) {
					// Header text comes from the practice record's ORG_NAME, with an empty string
					// written when it is null.
					m_dutyFristPracticeTitleOrgName.setText(m_doctorlistResult.get(0).getORG_NAME());
				}else {
					m_dutyFristPracticeTitleOrgName.setText("");
				}
				//更新第一个执业点时段列表
				UpdateDuty(m_doctorlistResult.get(0).getSTAFF_ID(), "0");
				
				//显示第一个执业点时段列表
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout, true);
				// A single practice is always expanded. Its slots were requested just above with
				// number "0", and the list area is shown before that reply arrives.
				m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_signdown);
				
				//根据是否有义诊判断义诊布局是否显示并设置相关布局
				//是否有医诊时段
				if (needshowvisit) {
					//显示义诊与执业点机构之间的间隔
					m_context.LayoutShowOrHide(R.id.regdutylist_v_organdfacespace, true);
					//显示义诊执业点机构布局
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlayout, true);
					// When practices exist, the visit block starts collapsed below a spacer, so a
					// practice list stays the open section.
					m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					//隐藏义诊时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout, false);
					//义诊点名称
					if (m_dutyVisitResult.get(0).getAddress() != null) {
						m_dutyVisitTitleOrgName.setText(m_dutyVisitResult.get(0).getAddress());
					}else {
						m_dutyVisitTitleOrgName.setText("");
					}
				}else {
					//关闭义诊执业点机构布局
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlayout, false);
					// Without visits, the visit block and the spacer above it are both hidden.
					m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout, false);
					//关闭义诊机构与为职业点之间的间隔
					m_context.LayoutShowOrHide(R.id.regdutylist_v_organdfacespace, false);
				}
			}
			//有两个执业点
			else if (m_doctorlistResult.size() == 2) {
				//显示第一执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticelayout, true);
				//显示第二执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticelayout, true);
				//关闭第三执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticelayout, false);
				//关闭第四执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticelayout, false);
				//关闭第五执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticelayout, false);
				//第一个执业点名称
				if (m_doctorlistResult.get(0).getORG_NAME() != null) {
					// The two practice titles are filled from indices 0 and 1, matching the blocks
					// that UpdateDuty fills for numbers "0" and "1".
					m_dutyFristPracticeTitleOrgName.setText(m_doctorlistResult.get(0).getORG_NAME());
				}else {
					m_dutyFristPracticeTitleOrgName.setText("");
				}
				//第二个执业点名称
				if (m_doctorlistResult.get(1).getORG_NAME() != null) {
					m_dutySecondPracticeTitleOrgName.setText(m_doctorlistResult.get(1).getORG_NAME());
				}else {
					m_dutySecondPracticeTitleOrgName.setText("");
				}
				//更新第一个执业点时段列表
				UpdateDuty(m_doctorlistResult.get(0).getSTAFF_ID(), "0");
				//更新第二个执业点时段列表
				UpdateDuty(m_doctorlistResult.get(1).getSTAFF_ID(), "1");
				
				//显示默认时段列表
				if (m_staff.getORG_ID().equals(m_doctorlistResult.get(0).getORG_ID())) {
					//显示第一个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout, true);
					//关闭第二个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout, false);
					
					// With two or more practices, only the one whose ORG_ID equals the incoming
					// doctor's ORG_ID is expanded. For example, a match at index 1 opens the
					// second list and collapses the first. If nothing matches, no date list
					// visibility or sign icon is changed.
					m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_signdown);
					m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
				}else if (m_staff.getORG_ID().equals(m_doctorlistResult.get(1).getORG_ID())) {
					//关闭第一个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout, false);
					//显示第二个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout, true);
					
					// The second practice matched, so its sign shows the down icon and the first
					// shows the collapsed one.
					m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_signdown);
				}
				
				//根据是否有义诊判断义诊布局是否显示并设置相关布局
				//是否有医诊时段
				if (needshowvisit) {
					//显示义诊与执业点机构之间的间隔
					m_context.LayoutShowOrHide(R.id.regdutylist_v_organdfacespace, true);
					//显示义诊执业点机构布局
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlayout, true);
					// The visit block is added collapsed after the practices, exactly as in the
					// one-practice branch.
					m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					//隐藏义诊时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout, false);
					//义诊点名称
					if (m_dutyVisitResult.get(0).getAddress() != null) {
						m_dutyVisitTitleOrgName.setText(m_dutyVisitResult.get(0).getAddress());
					}else {
						m_dutyVisitTitleOrgName.setText("");
					}
				}else {
					//关闭义诊机构与为职业点之间的间隔
					m_context.LayoutShowOrHide(R.id.regdutylist_v_organdfacespace, false);
					//关闭义诊执业点机构布局
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlayout, false);
					m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout, false);
				}
			}
			//有三个执业点
			else if (m_doctorlistResult.size() == 3) {
				//显示第一执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticelayout, true);
				//显示第二执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticelayout, true);
				//显示第三执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticelayout, true);
				//关闭第四执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticelayout, false);
				//关闭第五执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticelayout, false);
				//第一个执业点名称
				if (m_doctorlistResult.get(0).getORG_NAME() != null) {
					// Three titles are filled from indices 0 to 2, matching UpdateDuty numbers "0"
					// to "2".
					m_dutyFristPracticeTitleOrgName.setText(m_doctorlistResult.get(0).getORG_NAME());
				}else {
					m_dutyFristPracticeTitleOrgName.setText("");
				}
				//第二个执业点名称
				if (m_doctorlistResult.get(1).getORG_NAME() != null) {
					m_dutySecondPracticeTitleOrgName.setText(m_doctorlistResult.get(1).getORG_NAME());
				}else {
					m_dutySecondPracticeTitleOrgName.setText("");
				}
				//第三个执业点名称
				if (m_doctorlistResult.get(2).getORG_NAME() != null) {
					m_dutyThirdPracticeTitleOrgName.setText(m_doctorlistResult.get(2).getORG_NAME());
				}else {
					m_dutyThirdPracticeTitleOrgName.setText("");
				}
				//更新第一个执业点时段列表
				UpdateDuty(m_doctorlistResult.get(0).getSTAFF_ID(), "0");
				//更新第二个执业点时段列表
				UpdateDuty(m_doctorlistResult.get(1).getSTAFF_ID(), "1");
				//更新第三个执业点时段列表
				UpdateDuty(m_doctorlistResult.get(2).getSTAFF_ID(), "2");
				
				//显示默认时段列表
				if (m_staff.getORG_ID().equals(m_doctorlistResult.get(0).getORG_ID())) {
					//显示第一个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout, true);
					//关闭第二个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout, false);
					//关闭第三个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout, false);
							
					// The first practice matched the doctor's ORG_ID, so only it gets the down
					// sign.
					m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_signdown);
					m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_sign);
				}else if (m_staff.getORG_ID().equals(m_doctorlistResult.get(1).getORG_ID())) {
					//关闭第一个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout, false);
					//显示第二个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout, true);
					//关闭第三个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout, false);
							
					m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_signdown);
					m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_sign);
				}else if (m_staff.getORG_ID().equals(m_doctorlistResult.get(2).getORG_ID())) {
					//关闭第一个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout, false);
					//关闭第二个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout, false);
					//显示第三个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout, true);
							
					// The third practice matched, so its list is the one left open.
					m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_signdown);
				}
				
				//根据是否有义诊判断义诊布局是否显示并设置相关布局
				//是否有医诊时段
				if (needshowvisit) {
					//显示义诊与执业点机构之间的间隔
					m_context.LayoutShowOrHide(R.id.regdutylist_v_organdfacespace, true);
					//显示义诊执业点机构布局
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlayout, true);
					// Visit block shown collapsed below the practice blocks, with the first
					// session's address as its title.
					m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					//隐藏义诊时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout, false);
					//义诊点名称
					if (m_dutyVisitResult.get(0).getAddress() != null) {
						m_dutyVisitTitleOrgName.setText(m_dutyVisitResult.get(0).getAddress());
					}else {
						m_dutyVisitTitleOrgName.setText("");
					}
				}else {
					//关闭义诊机构与为职业点之间的间隔
					m_context.LayoutShowOrHide(R.id.regdutylist_v_organdfacespace, false);
					//关闭义诊执业点机构布局
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlayout, false);
					m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout, false);
				}
			}
			//有四个执业点
			else if (m_doctorlistResult.size() == 4) {
				//显示第一执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticelayout, true);
				//显示第二执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticelayout, true);
				//显示第三执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticelayout, true);
				//显示第四执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticelayout, true);
				//关闭第五执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticelayout, false);
				//第一个执业点名称
				if (m_doctorlistResult.get(0).getORG_NAME() != null) {
					// Four titles are filled from indices 0 to 3, and the fifth block stays
					// hidden.
					m_dutyFristPracticeTitleOrgName.setText(m_doctorlistResult.get(0).getORG_NAME());
				}else {
					m_dutyFristPracticeTitleOrgName.setText("");
				}
				//第二个执业点名称
				if (m_doctorlistResult.get(1).getORG_NAME() != null) {
					m_dutySecondPracticeTitleOrgName.setText(m_doctorlistResult.get(1).getORG_NAME());
				}else {
					m_dutySecondPracticeTitleOrgName.setText("");
				}
				//第三个执业点名称
				if (m_doctorlistResult.get(2).getORG_NAME() != null) {
					m_dutyThirdPracticeTitleOrgName.setText(m_doctorlistResult.get(2).getORG_NAME());
				}else {
					m_dutyThirdPracticeTitleOrgName.setText("");
				}
				//第四个执业点名称
				if (m_doctorlistResult.get(3).getORG_NAME() != null) {
					m_dutyFourthPracticeTitleOrgName.setText(m_doctorlistResult.get(3).getORG_NAME());
				}else {
					m_dutyFourthPracticeTitleOrgName.setText("");
				}
				//更新第一个执业点时段列表
				UpdateDuty(m_doctorlistResult.get(0).getSTAFF_ID(), "0");
				//更新第二个执业点时段列表
				UpdateDuty(m_doctorlistResult.get(1).getSTAFF_ID(), "1");
				//更新第三个执业点时段列表
				UpdateDuty(m_doctorlistResult.get(2).getSTAFF_ID(), "2");
				//更新第四个执业点时段列表
				UpdateDuty(m_doctorlistResult.get(3).getSTAFF_ID(), "3");		
						
				//显示默认时段列表
				if (m_staff.getORG_ID().equals(m_doctorlistResult.get(0).getORG_ID())) {
					//显示第一个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout, true);
					//关闭第二个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout, false);
					//关闭第三个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout, false);
					//关闭第四个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout, false);
					
					// The match is tested against indices 0 to 3 in order, so if two practices
					// share the doctor's ORG_ID, the earlier one is expanded.
					m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_signdown);
					m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_sign);
				}else if (m_staff.getORG_ID().equals(m_doctorlistResult.get(1).getORG_ID())) {
					//关闭第一个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout, false);
					//显示第二个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout, true);
					//关闭第三个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout, false);
					//关闭第四个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout, false);
					
					m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_signdown);
					m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_sign);
				}else if (m_staff.getORG_ID().equals(m_doctorlistResult.get(2).getORG_ID())) {
					//关闭第一个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout, false);
					//关闭第二个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout, false);
					//显示第三个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout, true);
					//关闭第四个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout, false);
					
					m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_signdown);
					m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_sign);
				}else if (m_staff.getORG_ID().equals(m_doctorlistResult.get(3).getORG_ID())) {
					//关闭第一个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout, false);
					//关闭第二个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout, false);
					//关闭第三个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout, false);
					//显示第四个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout, true);
					
					m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_signdown);
				}
				
				//根据是否有义诊判断义诊布局是否显示并设置相关布局
				//是否有医诊时段
				if (needshowvisit) {
					//显示义诊与执业点机构之间的间隔
					m_context.LayoutShowOrHide(R.id.regdutylist_v_organdfacespace, true);
					//显示义诊执业点机构布局
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlayout, true);
					// The visit header is shown with its date list hidden, waiting for a tap
					// handled by the host activity.
					m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					//隐藏义诊时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout, false);
					//义诊点名称
					if (m_dutyVisitResult.get(0).getAddress() != null) {
						m_dutyVisitTitleOrgName.setText(m_dutyVisitResult.get(0).getAddress());
					}else {
						m_dutyVisitTitleOrgName.setText("");
					}
				}else {
					//关闭义诊机构与为职业点之间的间隔
					m_context.LayoutShowOrHide(R.id.regdutylist_v_organdfacespace, false);
					//关闭义诊执业点机构布局
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlayout, false);
					m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout, false);
				}
			}
			//有五个执业点
			else if (m_doctorlistResult.size() == 5) {
				//显示第一执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticelayout, true);
				//显示第二执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticelayout, true);
				//显示第三执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticelayout, true);
				//显示第四执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticelayout, true);
				//显示第五执业点机构布局
				m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticelayout, true);
				//第一个执业点名称
				if (m_doctorlistResult.get(0).getORG_NAME() != null) {
					// All five titles are filled, covering every record UpdateStaffList can keep.
					m_dutyFristPracticeTitleOrgName.setText(m_doctorlistResult.get(0).getORG_NAME());
				}else {
					m_dutyFristPracticeTitleOrgName.setText("");
				}
				//第二个执业点名称
				if (m_doctorlistResult.get(1).getORG_NAME() != null) {
					m_dutySecondPracticeTitleOrgName.setText(m_doctorlistResult.get(1).getORG_NAME());
				}else {
					m_dutySecondPracticeTitleOrgName.setText("");
				}
				//第三个执业点名称
				if (m_doctorlistResult.get(2).getORG_NAME() != null) {
					m_dutyThirdPracticeTitleOrgName.setText(m_doctorlistResult.get(2).getORG_NAME());
				}else {
					m_dutyThirdPracticeTitleOrgName.setText("");
				}
				//第四个执业点名称
				if (m_doctorlistResult.get(3).getORG_NAME() != null) {
					m_dutyFourthPracticeTitleOrgName.setText(m_doctorlistResult.get(3).getORG_NAME());
				}else {
					m_dutyFourthPracticeTitleOrgName.setText("");
				}
				//第五个执业点名称
				if (m_doctorlistResult.get(4).getORG_NAME() != null) {
					m_dutyFifthPracticeTitleOrgName.setText(m_doctorlistResult.get(4).getORG_NAME());
				}else {
					m_dutyFifthPracticeTitleOrgName.setText("");
				}
				//更新第一个执业点时段列表
				UpdateDuty(m_doctorlistResult.get(0).getSTAFF_ID(), "0");
				//更新第二个执业点时段列表
				UpdateDuty(m_doctorlistResult.get(1).getSTAFF_ID(), "1");
				//更新第三个执业点时段列表
				UpdateDuty(m_doctorlistResult.get(2).getSTAFF_ID(), "2");
				//更新第四个执业点时段列表
				UpdateDuty(m_doctorlistResult.get(3).getSTAFF_ID(), "3");
				//更新第五个执业点时段列表
				UpdateDuty(m_doctorlistResult.get(4).getSTAFF_ID(), "4");
						
				//显示默认时段列表
				if (m_staff.getORG_ID().equals(m_doctorlistResult.get(0).getORG_ID())) {
					//显示第一个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout, true);
					//关闭第二个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout, false);
					//关闭第三个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout, false);
					//关闭第四个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout, false);
					//关闭第五个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticedatelistviewlayout, false);
							
					// Each of the five match branches sets every sign explicitly: one down icon
					// and four collapsed ones.
					m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_signdown);
					m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyFifthPracticeTitleSign.setImageResource(R.drawable.common_sign);
				}else if (m_staff.getORG_ID().equals(m_doctorlistResult.get(1).getORG_ID())) {
					//关闭第一个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout, false);
					//显示第二个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout, true);
					//关闭第三个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout, false);
					//关闭第四个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout, false);
					//关闭第五个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticedatelistviewlayout, false);
							
					m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_signdown);
					m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyFifthPracticeTitleSign.setImageResource(R.drawable.common_sign);
				}else if (m_staff.getORG_ID().equals(m_doctorlistResult.get(2).getORG_ID())) {
					//关闭第一个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout, false);
					//关闭第二个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout, false);
					//显示第三个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout, true);
					//关闭第四个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout, false);
					//关闭第五个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticedatelistviewlayout, false);
							
					m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_signdown);
					m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyFifthPracticeTitleSign.setImageResource(R.drawable.common_sign);
				}else if (m_staff.getORG_ID().equals(m_doctorlistResult.get(3).getORG_ID())) {
					//关闭第一个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout, false);
					//关闭第二个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout, false);
					//关闭第三个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout, false);
					//显示第四个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout, true);
					//关闭第五个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticedatelistviewlayout, false);
							
					m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_signdown);
					m_dutyFifthPracticeTitleSign.setImageResource(R.drawable.common_sign);
				}else if (m_staff.getORG_ID().equals(m_doctorlistResult.get(4).getORG_ID())) {
					//关闭第一个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout, false);
					//关闭第二个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout, false);
					//关闭第三个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout, false);
					//关闭第四个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout, false);
					//显示第五个执业点时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticedatelistviewlayout, true);
							
					// The last practice matched, so only the fifth date list is visible.
					m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_dutyFifthPracticeTitleSign.setImageResource(R.drawable.common_signdown);
				}
						
				//根据是否有义诊判断义诊布局是否显示并设置相关布局
				//是否有医诊时段
				if (needshowvisit) {
					//显示义诊与执业点机构之间的间隔
					m_context.LayoutShowOrHide(R.id.regdutylist_v_organdfacespace, true);
					//显示义诊执业点机构布局
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlayout, true);
					// The visit block is placed after all five practices in its collapsed state.
					m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					//隐藏义诊时段列表
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout, false);
					//义诊点名称
					if (m_dutyVisitResult.get(0).getAddress() != null) {
						m_dutyVisitTitleOrgName.setText(m_dutyVisitResult.get(0).getAddress());
					}else {
						m_dutyVisitTitleOrgName.setText("");
					}
				}else {
					//关闭义诊机构与为职业点之间的间隔
					m_context.LayoutShowOrHide(R.id.regdutylist_v_organdfacespace, false);
					//关闭义诊执业点机构布局
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitlayout, false);
					// With no visits to show, its sign is reset and its date list hidden, just as
					// in the smaller branches.
					m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout, false);
				}
			}
		}
	}
	
	/**
	 * 给组件添加监听器
	 * @param id 组件id
	 */
	private void SetOnClickListener(int id){
		// findViewById returns null for an id absent from the current layout, and a view that is
		// not clickable is skipped. Taps on such views never reach m_context's onClick.
		View view = (View)m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			// m_context is passed as the listener, so RegDutyListActivity is a
			// View.OnClickListener and handles every registered id in its single onClick.
			view.setOnClickListener(m_context);
		}
	}
	
	/**
	 * 跳转
	 * @param item 时段信息
	 */
	private void GoNextActivity(final DutyBean item){
		//号源暂停
		if (item.getHAS_STOP() != null && (""+item.getHAS_STOP()).equals("Y")) {
			// The pause check comes before the remaining-count check. A paused slot shows the
			// pause dialog even when places remain, for example HAS_STOP "Y" with REG_NUM_REMAIN
			// "3".
			MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
			//设置点击外部是否可以关闭
			messageDialog.setCanceledOnTouchOutside(false);
			messageDialog.setCancelable(false);
			//设置标题
			messageDialog.setTitle("暂停排班");
			//设置消息
			messageDialog.setMessage("该时段排班已暂停");
			messageDialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() {	
				@Override
				public boolean onClick(DialogInterface dialog, int which) {
					// Confirming only closes the dialog; no booking step follows for a paused
					// slot.
					dialog.cancel();
					return false;
				}
			});
			messageDialog.show();
		}
		//号源全无
		else if (item.getREG_NUM_REMAIN() != null && Integer.parseInt(item.getREG_NUM_REMAIN()) <= 0) {
			// A remaining count of zero or less gets the full dialog. A null count, or a positive
			// one on a slot that is not paused, continues to UpdateOrg.
			MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
			//设置点击外部是否可以关闭
			messageDialog.setCanceledOnTouchOutside(false);
			messageDialog.setCancelable(false);
			//设置标题
			messageDialog.setTitle("号源已满");
			//设置消息
			messageDialog.setMessage("请选择医生其他时段的号源");
			messageDialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() {	
				@Override
				public boolean onClick(DialogInterface dialog, int which) {
					// Confirming only closes the dialog, so the user stays on this list to pick
					// another slot.
					dialog.cancel();
					return false;
				}
			});
			messageDialog.show();
		}else {
			//更新机构数据及其后续操作
			UpdateOrg(item);
		}
	}
	
}
