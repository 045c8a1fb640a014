/*
 * Loads and displays a doctor's profile page for the StaffActivity that constructs it. It looks up
 * the page's views once, runs service requests through RegAction.callMethod, and stores each
 * parsed reply in public result fields. Each request runs on a new worker thread that then posts a
 * message to the handler. The handler's cases read those fields on the thread that built the
 * object, update views and start the next request. A page load runs staff info, then circles, then
 * optionally organisation and duties, then evaluations, then the follow status for a logged-in
 * user, and finally hands over to the activity's event stage. The static m_staff, m_org and regin
 * fields carry state across this chain and across instances.
 */
package com.garvevo.ui.staff.main;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.DutyListAdapter;
import com.garvevo.adapters.DutyPeriodListAdapter;
import com.garvevo.adapters.EvaluateListAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.control.Friend;
import com.garvevo.views.ScrollViewExtend;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the StaffActivity passed in and reaches back into it for findViewById, LayoutShowOrHide,
 * the m_dataloading dialog, the m_eventactivity stage, and the click and item-click listeners.
 * Most public fields are result slots: a fetch method fills a result, info or list field on a
 * worker thread, and the matching handler case reads it once the worker's message arrives. A field
 * keeps its last value until a later call overwrites it.
 */
public class InitActivity {
	public StaffActivity m_context = null;
	
	/**
	 * Static, so every InitActivity shares one staff record. InitData only logs it, and within
	 * this class it is assigned by case Staff_UpdateStaffInfo, which stores the first doctor
	 * returned by UpdateStaff. STAFF_ID, USER_ID, ORG_ID, DEP_ID, STAFF_NAME and the price and
	 * status keys are all read from it.
	 */
	public static JSONObject m_staff = null; // 医生
	/**
	 * Static. Case Staff_UpdateInitOrg stores the first organisation from UpdateInitOrg here. Once
	 * it is non-null, case Staff_UpdateCirclesList fetches the duty list directly instead of
	 * asking for the organisation again.
	 */
	public static JSONObject m_org = null; // 可供选择的医院信息
	/**
	 * Static flag read and cleared by case Staff_UpdateCirclesList. When it is true, that pass
	 * loads organisation and duties before the evaluations; when it is false, it loads the
	 * evaluations alone. This class only ever sets it to false.
	 */
	public static boolean regin = false;
	public ImageView m_staffimg = null;
	public TextView m_staffname = null;
	public TextView m_stafflevel = null;
	public TextView m_stafforg = null;
	public TextView m_staffdep = null;
	public RatingBar m_staffevaluate = null;
	public TextView m_staffdesc = null;
	public TextView m_staffgoodat = null;
	public TextView m_staffgoodatfull = null;
	public TextView m_staffduty = null;
	public TextView m_staffpicprice = null;
	public TextView m_staffphoneprice = null;
	public TextView m_annouce = null;
	public RelativeLayout m_reportimglayout = null;
	/**
	 * Scrolled back to 0,0 by case Staff_UpdateEvaluateList, both after the list is shown and
	 * after a failed evaluation reply.
	 */
	public ScrollViewExtend m_scrollviewlayout = null;
	/**
	 * Whether the logged-in user follows this staff member. Case Staff_UpdateConcern sets it from
	 * getconcern, and the add and delete cases change it only when their service reply reports
	 * success.
	 */
	public boolean m_iscollect = false;
	// 号务详情
	public TextView monday = null;
	public TextView tuesday = null;
	public TextView wednesday = null;
	public TextView thursday = null;
	public TextView friday = null;
	public TextView saturday = null;
	public TextView sunday = null;
	public TextView m_periodtitle = null;
	public String mondaystr = "";
	public String tuesdaystr = "";
	public String wednesdaystr = "";
	public String thursdaystr = "";
	public String fridaystr = "";
	public String saturdaystr = "";
	public String sundaystr = "";
	// 专家评价
	public ListView m_evaluatelistview = null;
	public EvaluateListAdapter eladapter = null;
	// 专家圈子
	public List<Friend> userIdList;
	public RelativeLayout m_rewardimglayout = null;
	public ImageView m_fristcirclesessenceimg = null;
	public TextView m_fristcirclesessencename = null;
	public TextView m_fristcirclesessencelevel = null;
	public TextView m_fristcirclesessencetime = null;
	public TextView m_fristcirclesessencetitle = null;
	public TextView m_fristcirclesessencecontent = null;
	public ImageView m_secondcirclesessenceimg = null;
	public TextView m_secondcirclesessencename = null;
	public TextView m_secondcirclesessencelevel = null;
	public TextView m_secondcirclesessencetime = null;
	public TextView m_secondcirclesessencetitle = null;
	public TextView m_secondcirclesessencecontent = null;
	/**
	 * Each fetch method sets its result field from the reply's result key. On a non-success reply
	 * it sets the matching info field instead, which the handler case shows in a toast.
	 */
	public String getevaluationresult = null;
	public String getevaluationinfo = null;
	public JSONArray getevaluationlist = null;
	public JSONArray getevaluationshowlist = null;
	public String staffresult = null;
	public String staffinfo = null;
	public JSONArray stafflist = null;
	public String getcirclesresult = null;
	public String getcirclesinfo = null;
	public String getcircleslink = null;
	public JSONArray getcircleslist = null;
	public String getconcernresult = null;
	public String getconcerninfo = null;
	public JSONArray getconcern = null;
	public String deleteconcernresult = null;
	public String deleteconcerninfo = null;
	public String addconcernresult = null;
	public String addconcerninfo = null;
	/**
	 * Its image switches between staff_concern and staff_unconcern in the three concern cases of
	 * the handler.
	 */
	public ImageView m_staffconcern = null;
	// 图片加载
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	public Button m_picturebottom = null;
	public Button m_phonecallbottom = null;
	// 号务列表1
	public DutyListAdapter dladapter = null;
	public ListView m_dutylistview = null;
	public String dutylistresult = null;
	public String dutylistinfo = null;
	public Integer dutylistcount = null;
	public JSONArray dutylist = null;
	// 号务列表2
	public DutyPeriodListAdapter dpladatper = null;
	public ListView m_dutyperiodlistview = null;
	public String dutyperiodlistresult = null;
	public String dutyperiodlistinfo = null;
	public Integer dutyperiodlistcount = null;
	public JSONArray dutyperiodlist = null;
	/**
	 * GetDutyPeriodStatus sets this to the same array object it was given, which from case
	 * Staff_UpdateDutyPeriod is dutyperiodlist. The two fields therefore refer to one array.
	 */
	public JSONArray dutyperiodshowlist = null;
	public int dutypos=0;
	// 单位号务列表1
	public String orginitlistresult = null;
	public String orginitlistinfo = null;
	public Integer orginitlistcount = null;
	public JSONArray orginitlist = null;
	
	/**
	 * InitData must run before InitListener: InitListener passes m_dutylistview and
	 * m_dutyperiodlistview to setOnItemClickListener, and those fields stay null until InitData
	 * looks them up. The handler field is initialised before this body runs, so it is bound to the
	 * looper of the constructing thread.
	 */
	public InitActivity(StaffActivity context) {
		this.m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * Looks each view up once in the activity's current content view, so the activity must have
	 * set its layout first; an id that is not found leaves its field null. It also creates the
	 * adapters, the empty evaluation arrays and the ImageLoader options shared by every avatar on
	 * the page.
	 */
	private void InitData() {
		CommonMethod.SystemOutLog("m_staff", m_staff);
		CommonMethod.SystemOutLog("m_org", m_org);

		m_scrollviewlayout = (ScrollViewExtend) m_context.findViewById(R.id.staff_cv_scrollviewlayout);
		// 医生信息界面
		m_rewardimglayout = (RelativeLayout) m_context.findViewById(R.id.staff_rl_rewardimglayout);
		m_staffimg = (ImageView) m_context.findViewById(R.id.staff_iv_img);
		m_staffname = (TextView) m_context.findViewById(R.id.staff_tv_name);
		m_stafflevel = (TextView) m_context.findViewById(R.id.staff_tv_level);
		m_stafforg = (TextView) m_context.findViewById(R.id.staff_tv_org);
		m_staffdep = (TextView) m_context.findViewById(R.id.staff_tv_dep);
		m_staffevaluate = (RatingBar) m_context.findViewById(R.id.staff_rb_evaluationrating);
		m_staffdesc = (TextView) m_context.findViewById(R.id.staff_tv_msgannouce);
		m_staffgoodat = (TextView) m_context.findViewById(R.id.staff_tv_msggoodattwoline);
		m_staffgoodatfull = (TextView) m_context.findViewById(R.id.staff_tv_msggoodatfull);
		m_staffconcern = (ImageView) m_context.findViewById(R.id.staff_iv_concern);
		// 专家评价界面
		m_evaluatelistview = (ListView) m_context.findViewById(R.id.staff_lv_evaluatelistview);
		// 专家图片详情
		m_staffpicprice = (TextView) m_context.findViewById(R.id.staff_tv_picturemaincontent);
		// 专家电话详情
		m_staffphoneprice = (TextView) m_context.findViewById(R.id.staff_tv_phonecallmaincontent);
		monday = (TextView) m_context.findViewById(R.id.staff_tv_phonecalldetailmonday);
		tuesday = (TextView) m_context.findViewById(R.id.staff_tv_phonecalldetailtuesday);
		wednesday = (TextView) m_context.findViewById(R.id.staff_tv_phonecalldetailwednesday);
		thursday = (TextView) m_context.findViewById(R.id.staff_tv_phonecalldetailthursday);
		friday = (TextView) m_context.findViewById(R.id.staff_tv_phonecalldetailfriday);
		saturday = (TextView) m_context.findViewById(R.id.staff_tv_phonecalldetailsaturday);
		m_periodtitle = (TextView) m_context.findViewById(R.id.staff_tv_dutyperiodpopwindowcontent);
		sunday = (TextView) m_context.findViewById(R.id.staff_tv_phonecalldetailsunday);
		m_phonecallbottom = (Button) m_context.findViewById(R.id.staff_bu_phonecallbottom);
		m_picturebottom = (Button) m_context.findViewById(R.id.staff_bu_picturebottom);
		// 专家号务
		m_dutylistview = (ListView) m_context.findViewById(R.id.staff_lv_dutylistview);
		// 专家号务时段
		m_dutyperiodlistview = (ListView) m_context.findViewById(R.id.staff_lv_dutyperiodlistview);
		// 专家圈子
		m_reportimglayout = (RelativeLayout) m_context.findViewById(R.id.staff_rl_reportimglayout);
		m_fristcirclesessenceimg = (ImageView) m_context.findViewById(R.id.staff_iv_fristcirclesessenceimg);
		m_fristcirclesessencename = (TextView) m_context.findViewById(R.id.staff_tv_fristcirclesessencename);
		m_fristcirclesessencelevel = (TextView) m_context.findViewById(R.id.staff_tv_fristcirclesessencelevel);
		m_fristcirclesessencetime = (TextView) m_context.findViewById(R.id.staff_tv_fristcirclesessencetime);
		m_fristcirclesessencetitle = (TextView) m_context.findViewById(R.id.staff_tv_fristcirclesessencetitle);
		m_fristcirclesessencecontent = (TextView) m_context.findViewById(R.id.staff_tv_fristcirclesessencecontent);
		m_secondcirclesessenceimg = (ImageView) m_context.findViewById(R.id.staff_iv_secondcirclesessenceimg);
		m_secondcirclesessencename = (TextView) m_context.findViewById(R.id.staff_tv_secondcirclesessencename);
		m_secondcirclesessencelevel = (TextView) m_context.findViewById(R.id.staff_tv_secondcirclesessencelevel);
		m_secondcirclesessencetime = (TextView) m_context.findViewById(R.id.staff_tv_secondcirclesessencetime);
		m_secondcirclesessencetitle = (TextView) m_context.findViewById(R.id.staff_tv_secondcirclesessencetitle);
		m_secondcirclesessencecontent = (TextView) m_context.findViewById(R.id.staff_tv_secondcirclesessencecontent);
		// 初始化专家评价Data
		getevaluationlist = new JSONArray();
		getevaluationshowlist = new JSONArray();
		eladapter = new EvaluateListAdapter(m_context, m_evaluatelistview);
		// 初始化专家号务列表
		dladapter = new DutyListAdapter(m_context);
		dpladatper = new DutyPeriodListAdapter(m_context);
		// Universal Image Loader requires its shared instance to be initialised before
		// displayImage is used; that initialisation is not done in this class.
		imageLoader = ImageLoader.getInstance();
		// Every avatar shows common_staffimg while loading, for an empty URI and on failure.
		// Images are cached in memory and on disk, kept at their decoded size
		// (ImageScaleType.NONE) and decoded as RGB_565. RGB_565 uses 2 bytes per pixel instead of
		// the 4 of ARGB_8888, so a 140 by 140 image takes 39,200 bytes rather than 78,400. Loading
		// starts 100 ms after each request.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.common_staffimg)
				.showImageForEmptyUri(R.drawable.common_staffimg).showImageOnFail(R.drawable.common_staffimg)
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).build();
	}

	/**
	 * Registers the activity as the click listener for every id below through SetOnClickListener.
	 * It also makes the activity receive item clicks from the duty list and the duty-period list,
	 * which is why those two list fields must already be set.
	 */
	private void InitListener() {
		SetOnClickListener(R.id.staff_iv_back);
		SetOnClickListener(R.id.staff_iv_concern);
		SetOnClickListener(R.id.staff_rl_rewardimglayout);
		SetOnClickListener(R.id.staff_rl_reportimglayout);
		SetOnClickListener(R.id.staff_rl_msggoodattwolinedownlayout);
		SetOnClickListener(R.id.staff_rl_msggoodatfulluplayout);
		// 专家圈子
		SetOnClickListener(R.id.staff_tv_circlesmore);
		// 专家评价
		SetOnClickListener(R.id.staff_tv_evaluatemore);
		// 专家号务
		SetOnClickListener(R.id.staff_rl_regmainlayout);
		SetOnClickListener(R.id.staff_rl_picturemainlayout);
		SetOnClickListener(R.id.staff_rl_phonecallmainlayout);
		SetOnClickListener(R.id.staff_rl_homedoctormainlayout);
		SetOnClickListener(R.id.staff_iv_regdetailpictureimg);
		SetOnClickListener(R.id.staff_iv_regdetailphonecallimg);
		SetOnClickListener(R.id.staff_iv_regdetailhomedoctorimg);
		SetOnClickListener(R.id.staff_iv_regdetailtitleback);
		SetOnClickListener(R.id.staff_rl_regminderimglayout);
		SetOnClickListener(R.id.staff_iv_picturedetailregimg);
		SetOnClickListener(R.id.staff_iv_picturedetailphonecallimg);
		SetOnClickListener(R.id.staff_iv_picturedetailhomedoctorimg);
		SetOnClickListener(R.id.staff_iv_picturedetailtitleback);
		SetOnClickListener(R.id.staff_iv_phonecalldetailregimg);
		SetOnClickListener(R.id.staff_iv_phonecalldetailpictureimg);
		SetOnClickListener(R.id.staff_iv_phonecalldetailhomedoctorimg);
		SetOnClickListener(R.id.staff_iv_phonecalldetailtitleback);
		SetOnClickListener(R.id.staff_iv_homedoctordetailregimg);
		SetOnClickListener(R.id.staff_iv_homedoctordetailpictureimg);
		SetOnClickListener(R.id.staff_iv_homedoctordetailphonecallimg);
		SetOnClickListener(R.id.staff_iv_homedoctordetailtitleback);
		SetOnClickListener(R.id.staff_bu_picturebottom);
		SetOnClickListener(R.id.staff_bu_phonecallbottom);
		SetOnClickListener(R.id.staff_rl_lowequalfouronelayout);
		SetOnClickListener(R.id.staff_rl_lowequalfourtwolayout);
		SetOnClickListener(R.id.staff_rl_lowequalfourthreelayout);
		SetOnClickListener(R.id.staff_rl_lowequalfourfourlayout);
		SetOnClickListener(R.id.staff_rl_morefouronelayout);
		SetOnClickListener(R.id.staff_rl_morefourtwolayout);
		SetOnClickListener(R.id.staff_rl_morefourthreelayout);
		SetOnClickListener(R.id.staff_rl_morefourfourlayout);
		SetOnClickListener(R.id.staff_rl_morefouraddlayout);
		// 提示号源不足专家
		SetOnClickListener(R.id.staff_rl_noregnumpopwindowbglayout);
		SetOnClickListener(R.id.staff_tv_noregnumpopwindowsure);
		SetOnClickListener(R.id.staff_rl_hasstoppopwindowbglayout);
		SetOnClickListener(R.id.staff_tv_hasstoppopwindowsure);
		// 引导选择其它专家
		SetOnClickListener(R.id.staff_iv_dutypopwindowclose);
		SetOnClickListener(R.id.staff_rl_dutypopwindowbglayout);
		// 号务时段选择
		SetOnClickListener(R.id.staff_iv_dutyperiodpopwindowclose);
		SetOnClickListener(R.id.staff_rl_dutyperiodpopwindowbglayout);
		// 圈子
		SetOnClickListener(R.id.staff_rl_fristcirclesessencelayout);
		SetOnClickListener(R.id.staff_rl_secondcirclesessencelayout);
		m_dutylistview.setOnItemClickListener(m_context);
		m_dutyperiodlistview.setOnItemClickListener(m_context);
	}

	/**
	 * Has no body; the adapters are created in InitData.
	 */
	private void InitAdapter() {
		
	}

	/**
	 * 获取医生信息
	 **/
	public void UpdateStaff(String staffid) {
		// Requests one doctor by staffId from consultService getDoctorList. RegAction.callMethod
		// returns the reply text directly, so this runs on a worker thread like the other fetch
		// methods. On a success reply the doctors array goes to stafflist, which case
		// Staff_UpdateStaffInfo reads.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("staffId", staffid);
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// A null reply skips parsing, and a JSONException is only printed. In both cases
		// staffresult, stafflist and staffinfo keep the values from an earlier call.
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				staffresult = (String) jsonObject.opt("result");
				if (staffresult.equals("success")) {
					CommonMethod.SystemOutLog("staffresult", staffresult);
					stafflist = jsonObject.optJSONArray("doctors");
					CommonMethod.SystemOutLog("stafflist", stafflist);
				} else {
					staffinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("staffinfo", staffinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取医生关注信息
	 **/
	private void UpdateConcern(BigDecimal staffid, BigDecimal userid) {
		// Asks whether userid follows staffid. It sends regConcernType "3", the same value
		// AddConcern and DeleteConcern send, so all three calls address one kind of concern
		// record. Both ids go as decimal strings from BigDecimal.toString; for example, an id of
		// 1024 is sent as "1024".
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "getRegConcern");
		param.put("userId", userid.toString());
		param.put("staffId", staffid.toString());
		param.put("regConcernType", "3");
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				getconcernresult = (String) jsonObject.opt("result");
				if (getconcernresult.equals("success")) {
					CommonMethod.SystemOutLog("getconcernresult", getconcernresult);
					// A success reply stores regConcernList here, and case Staff_UpdateConcern
					// treats any non-empty list as followed.
					getconcern = jsonObject.optJSONArray("regConcernList");
					CommonMethod.SystemOutLog("getconcernlist", getconcern);
				} else {
					getconcerninfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("getconcerninfo", getconcerninfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取医生圈子信息
	 **/
	public void UpdateCirclesList(JSONObject staff) {
		// Builds the filter from whichever ids the staff record has. With both USER_ID and
		// STAFF_ID it sends post_user_id and post_staff_id; with one of them it sends that one
		// alone; with neither it sends no id. Ids become text by concatenation, so 57 is sent as
		// "57".
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "doctorCircleService");
		param.put("method", "getPosts");
		param.put("api", "postService");
		if (staff.opt("USER_ID") != null) {
			if (staff.opt("STAFF_ID") != null) {
				param.put("post_user_id", "" + staff.opt("USER_ID"));
				param.put("post_staff_id", "" + staff.opt("STAFF_ID"));
			} else {
				param.put("post_user_id", "" + staff.opt("USER_ID"));
			}
		} else {
			if (staff.opt("STAFF_ID") != null) {
				param.put("post_staff_id", "" + staff.opt("STAFF_ID"));
			}
		}
		// Requests page 1 with a page size of 2, which matches the two post slots that
		// InitCirclesData can fill.
		param.put("pageNum", "1");
		param.put("pageSize", "2");
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				// This reply uses upper-case RESULT and SUCCESS. The value is built by
				// concatenation, so a missing key gives the text "null" rather than null and takes
				// the else branch.
				getcirclesresult = "" + jsonObject.opt("RESULT");
				if (getcirclesresult.equals("SUCCESS")) {
					CommonMethod.SystemOutLog("getcirclesresult", getcirclesresult);
					getcircleslink = "" + jsonObject.opt("LINK");
					CommonMethod.SystemOutLog("getcircleslink", getcircleslink);
					getcircleslist = jsonObject.optJSONArray("ROWS");
					CommonMethod.SystemOutLog("getcircleslist", getcircleslist);
				} else {
					getcirclesinfo = "" + jsonObject.opt("info");
					CommonMethod.SystemOutLog("getcirclesinfo", getcirclesinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取用户评价医生信息
	 **/
	public void UpdateEvaluateList(String staffid) {
		// Requests the staff member's evaluations with status "P". A success replaces the empty
		// array from InitData with the evaluations array, and case Staff_UpdateEvaluateList later
		// copies up to five of them for display. If the key is missing, optJSONArray gives null,
		// which that case treats like an empty list.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "evaluateService");
		param.put("method", "getEvaluation");
		param.put("staffId", staffid);
		CommonMethod.SystemOutLog("staffid", staffid);
		param.put("status", "P");
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				getevaluationresult = (String) jsonObject.opt("result");
				if (getevaluationresult.equals("success")) {
					CommonMethod.SystemOutLog("getevaluationresult", getevaluationresult);
					getevaluationlist = jsonObject.optJSONArray("evaluations");
					CommonMethod.SystemOutLog("getevaluationlist", getevaluationlist);
				} else {
					getevaluationinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("getevaluationinfo", getevaluationinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 用户取消关注医生
	 **/
	public void DeleteConcern(BigDecimal loginUserID) {
		// STAFF_ID is cast to Integer before String.valueOf, so the staff record must hold it as
		// an integer; a stored 57 is sent as "57". userId and regConcernType match the values
		// AddConcern uses.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "deleteRegConcern");
		param.put("userId", loginUserID.toString());
		param.put("regConcernType", "3");
		param.put("staffId", String.valueOf((Integer) m_staff.opt("STAFF_ID")));
		
		// Cleared before the call, so a null reply or a JSONException leaves it null. Case
		// Staff_DeleteConcern then reports a failure instead of reusing an earlier success.
		deleteconcernresult = null;
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				deleteconcernresult = (String) jsonObject.opt("result");
				if (deleteconcernresult.equals("success")) {
					CommonMethod.SystemOutLog("deleteconcernresult", deleteconcernresult);
				} else {
					deleteconcerninfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("deleteconcerninfo", deleteconcerninfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 用户关注医生
	 */
	public void AddConcern(BigDecimal loginUserID) {
		// Adds a follow record using the same regConcernType as the other concern calls. orgId,
		// depId and staffId are sent only when the staff record has them, and each must be stored
		// there as an Integer for its cast.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "addRegConcern");
		param.put("userId", loginUserID.toString());
		param.put("regConcernType", "3");
		if ((Integer) m_staff.opt("ORG_ID") != null) {
			param.put("orgId", String.valueOf((Integer) m_staff.opt("ORG_ID")));
		}
		if ((Integer) m_staff.opt("DEP_ID") != null) {
			param.put("depId", String.valueOf((Integer) m_staff.opt("DEP_ID")));
		}
		if ((Integer) m_staff.opt("STAFF_ID") != null) {
			param.put("staffId", String.valueOf((Integer) m_staff.opt("STAFF_ID")));
		}
		// startTime uses the device's default time zone and the 24-hour pattern, so a request made
		// at 2:05 pm ends in 14:05:00.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		param.put("startTime", sdf.format(new Date()));
		
		// Cleared for the same reason as in DeleteConcern: a failed call must not leave an old
		// success for case Staff_AddConcern to read.
		addconcernresult = null;
		String resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				addconcernresult = (String) jsonObject.opt("result");
				if (addconcernresult.equals("success")) {
					CommonMethod.SystemOutLog("addconcernresult", addconcernresult);
				} else {
					addconcerninfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("addconcerninfo", addconcerninfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 获取排班信息
	 */
	public void UpdateInitDuty(String staffid) {
		// Asks regService getDuty for the staff member's duties with hasDuty "Y". It fills
		// dutylistresult, dutylist and dutylistcount on success, or dutylistinfo on failure. The
		// staffId sent is read from the static m_staff through m_context.m_initactivity, which is
		// the same field as m_staff.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getDuty");
		param.put("hasDuty", "Y");
		param.put("staffId", "" + m_context.m_initactivity.m_staff.opt("STAFF_ID"));
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				dutylistresult = (String) jsonObject.opt("result");
				if (dutylistresult.equals("success")) {
					CommonMethod.SystemOutLog("dutylistresult", dutylistresult);
					dutylist = jsonObject.optJSONArray("dutyList");
					CommonMethod.SystemOutLog("dutylist", dutylist);
					// dutyCount is cast to Integer, so the reply must give a whole number or omit
					// the key. The handler cases choose layouts from dutylist.length(), not from
					// this count.
					dutylistcount = (Integer) jsonObject.opt("dutyCount");
					CommonMethod.SystemOutLog("dutylistcount", dutylistcount);
				} else {
					dutylistinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("dutylistinfo", dutylistinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 获取排班信息
	 */
	public void UpdateDuty(String staffid) {
		// The circles and organisation cases call this with the staff name. The request itself
		// takes staffId from m_staff, as UpdateInitDuty does, and the results land in the same
		// dutylist fields.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getDuty");
		param.put("hasDuty", "Y");
		param.put("staffId", "" + m_context.m_initactivity.m_staff.opt("STAFF_ID"));
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				dutylistresult = (String) jsonObject.opt("result");
				if (dutylistresult.equals("success")) {
					CommonMethod.SystemOutLog("dutylistresult", dutylistresult);
					dutylist = jsonObject.optJSONArray("dutyList");
					CommonMethod.SystemOutLog("dutylist", dutylist);
					dutylistcount = (Integer) jsonObject.opt("dutyCount");
					CommonMethod.SystemOutLog("dutylistcount", dutylistcount);
				} else {
					dutylistinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("dutylistinfo", dutylistinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 获取号务时段信息
	 */
	public void UpdateDutyPeriod(String dutyid) {
		// Fetches the periods of one duty by dutyId through getDutyPeriodNew. A success stores the
		// list key in dutyperiodlist and dutyperiodCount in dutyperiodlistcount.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getDutyPeriodNew");
		param.put("dutyId", dutyid);
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				dutyperiodlistresult = (String) jsonObject.opt("result");
				if (dutyperiodlistresult.equals("success")) {
					CommonMethod.SystemOutLog("dutyperiodlistresult", dutyperiodlistresult);
					dutyperiodlist = jsonObject.optJSONArray("list");
					CommonMethod.SystemOutLog("dutyperiodlist", dutyperiodlist);
					dutyperiodlistcount = (Integer) jsonObject.opt("dutyperiodCount");
					CommonMethod.SystemOutLog("dutyperiodlistcount", dutyperiodlistcount);
				} else if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL){
					dutyperiodlistinfo = "" + jsonObject.opt("info");
					CommonMethod.SystemOutLog("dutyperiodlistinfo", dutyperiodlistinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 获取单位信息
	 */
	public void UpdateInitOrg() {
		// Looks up the staff member's organisation using the fixed filters isRegOrg "Y", orgNature
		// "1" and status "C", plus m_staff's ORG_ID. Because the id is concatenated, a missing
		// ORG_ID is sent as the text "null". Case Staff_UpdateInitOrg takes the first orgList
		// entry, if there is one, as m_org.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getOrg");
		param.put("isRegOrg", "Y");
		param.put("orgNature", "1");
		param.put("status", "C");
		param.put("orgId", "" + m_staff.opt("ORG_ID"));
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				orginitlistresult = (String) jsonObject.opt("result");
				if (orginitlistresult.equals("success")) {
					CommonMethod.SystemOutLog("orginitlistresult", orginitlistresult);
					orginitlist = jsonObject.optJSONArray("orgList");
					CommonMethod.SystemOutLog("orginitlist", orginitlist);
					orginitlistcount = (Integer) jsonObject.opt("orgCount");
					CommonMethod.SystemOutLog("orginitlistcount", orginitlistcount);
				} else {
					orginitlistinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("orginitlistinfo", orginitlistinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 显示医生信息
	 **/
	public void InitStaffInfo() {
		// Fills the profile header, the two price lines and the two circle backgrounds from
		// m_staff, which must therefore be non-null. A STAFF_ICON path is appended to the image
		// host with a width=140 query.
		if (m_staff.opt("STAFF_ICON") != null) {
			String url = "http://www.healthportal.example" + m_staff.opt("STAFF_ICON") + "?width=140";
			imageLoader.displayImage(url, m_staffimg, options);
		} else {
			m_staffimg.setImageResource(R.drawable.common_staffimg);
		}
		// These casts need string values. A missing key gives null, which TextView.setText
		// displays as empty text.
		m_staffname.setText((String) m_staff.opt("STAFF_NAME"));
		m_stafflevel.setText((String) m_staff.opt("STAFF_TYPE_NAME"));
		m_stafforg.setText((String) m_staff.opt("ORG_NAME"));
		m_staffdep.setText((String) m_staff.opt("DEP_NAME"));
		// The rating is rounded down to a whole star: an EV_NUM of 4.7 gives Math.floor 4.0, whose
		// text "4.0" parses back to 4.0f. A missing EV_NUM gives a rating of 0.
		if (m_staff.opt("EV_NUM") != null) {
			double star = Double.parseDouble("" + m_staff.opt("EV_NUM"));
			m_staffevaluate.setRating(Float.parseFloat("" + Math.floor(star)));
		} else {
			m_staffevaluate.setRating(0);
		}
		if (m_staff.opt("STAFF_DESC") != null) {
			m_staffdesc.setText("" + m_staff.opt("STAFF_DESC"));
		} else {
			m_staffdesc.setText("大家好，很高兴入驻医事通网上平台，为广大患者提供更好的服务。");
		}
		// The GOOT_AT value is parsed as HTML for both the two-line and the full view, and both
		// views get the same placeholder text when it is missing.
		if (((String) m_staff.opt("GOOT_AT")) == null) {
			m_staffgoodat.setText("该医生暂时还未完善擅长信息。");
			m_staffgoodatfull.setText("该医生暂时还未完善擅长信息。");
		} else {
			m_staffgoodat.setText(Html.fromHtml((String) m_staff.opt("GOOT_AT")));
			m_staffgoodatfull.setText(Html.fromHtml((String) m_staff.opt("GOOT_AT")));
		}
		// 价钱
		if (((String) m_staff.opt("STATUS_2")) != null && ((String) m_staff.opt("STATUS_2")).equals("C")) {
			if (m_staff.opt("RATES_PRICE_2") != null) {
				String price = "" + m_staff.opt("RATES_PRICE_2");
				String priceText = price + "元/次";
				SpannableStringBuilder builder = new SpannableStringBuilder(priceText);
				ForegroundColorSpan SpecialSpan = new ForegroundColorSpan(Color.rgb(255, 169, 63));
				int end = priceText.indexOf("元/次");
				builder.setSpan(SpecialSpan, 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				m_staffpicprice.setText(builder);
			} else {
				m_staffpicprice.setText("暂未开通");
			}
		} else {
			m_staffpicprice.setText("暂未开通");
		}
		// The phone price follows the same rule using STATUS_1, RATES_PRICE_1 and a per-minute
		// unit. A price of 12.5 gives "12.5元/分钟", indexOf returns 4, and the first four characters
		// are tinted.
		if (((String) m_staff.opt("STATUS_1")) != null && ((String) m_staff.opt("STATUS_1")).equals("C")) {
			if (m_staff.opt("RATES_PRICE_1") != null) {
				String price = "" + m_staff.opt("RATES_PRICE_1");
				String priceText = price + "元/分钟";
				SpannableStringBuilder builder = new SpannableStringBuilder(priceText);
				ForegroundColorSpan SpecialSpan = new ForegroundColorSpan(Color.rgb(255, 169, 63));
				int end = priceText.indexOf("元/分钟");
				builder.setSpan(SpecialSpan, 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				m_staffphoneprice.setText(builder);
			} else {
				m_staffphoneprice.setText("暂未开通");
			}
		} else {
			m_staffphoneprice.setText("暂未开通");
		}
		// Both the report and the reward circle use the coloured drawable only when USER_ID is
		// present and its text is not "0". A USER_ID of 0, or a missing one, selects the grey
		// drawables.
		if (m_staff.opt("USER_ID") != null && !("" + m_staff.opt("USER_ID")).equals("0")) {
			m_reportimglayout.setBackgroundResource(R.drawable.staff_reportcircular);
		} else {
			m_reportimglayout.setBackgroundResource(R.drawable.staff_reportcirculargray);
		}
		if (m_staff.opt("USER_ID") != null && !("" + m_staff.opt("USER_ID")).equals("0")) {
			m_rewardimglayout.setBackgroundResource(R.drawable.staff_rewardcircular);
		} else {
			m_rewardimglayout.setBackgroundResource(R.drawable.staff_rewardcirculargray);
		}
	}

	/**
	 * 初始化用户评价
	 **/
	public void InitEvaluateList() {
		// Attaches eladapter and then calls setListViewHeightBasedOnChildren, which comes after
		// setAdapter so that it works on the adapter just attached.
		m_evaluatelistview.setAdapter(eladapter);
		CommonMethod.setListViewHeightBasedOnChildren(m_evaluatelistview);
	}

	/**
	 * 显示圈子信息
	 */
	private void InitCirclesData() {
		// The caller in Staff_UpdateCirclesList already checks for an empty list. This guard keeps direct calls from
		// showing an empty section.
		if (getcircleslist == null || getcircleslist.length() <= 0) {
			return;
		}
		// 显示圈子区域布局
		m_context.LayoutShowOrHide(R.id.staff_v_circlestopline, true);
		m_context.LayoutShowOrHide(R.id.staff_ll_circlesinfolayout, true);
		m_context.LayoutShowOrHide(R.id.staff_v_circlesbottomline, true);
		// 处理圈子信息
		if (getcircleslist.length() == 1) {
			JSONObject obj = (JSONObject) getcircleslist.opt(0);
			if (obj != null) {
				// 用户头像
				if (obj.opt("STAFF_ICON") != null) {
					String url = "http://www.healthportal.example" + obj.opt("STAFF_ICON") + "?width=140";
					imageLoader.displayImage(url, m_fristcirclesessenceimg, options);
				} else {
					m_fristcirclesessenceimg.setImageResource(R.drawable.common_staffimg);
				}
				// 用户信息
				if (obj.opt("STAFF_NAME") != null) {
					m_fristcirclesessencename.setText(obj.opt("STAFF_NAME") + " • ");
				} else {
					m_fristcirclesessencename.setText("");
				}
				if (obj.opt("STAFF_TYPE_NAME") != null) {
					m_fristcirclesessencelevel.setText("" + obj.opt("STAFF_TYPE_NAME"));
				} else {
					m_fristcirclesessencelevel.setText("");
				}
				if (obj.opt("CREATE_TIME") != null) {
					// CREATE_TIME is cut to its first 16 characters, so a value of the form
					// yyyy-MM-dd HH:mm:ss keeps yyyy-MM-dd HH:mm. The value must be at least 16
					// characters long.
					m_fristcirclesessencetime.setText((("" + obj.opt("CREATE_TIME")).substring(0, 16)));
				} else {
					m_fristcirclesessencetime.setText("");
				}
				if (obj.opt("TITLE") != null) {
					m_fristcirclesessencetitle.setText("" + obj.opt("TITLE"));
				} else {
					m_fristcirclesessencetitle.setText("");
				}
				if (obj.opt("INTRODUCE") != null) {
					m_fristcirclesessencecontent.setText("" + obj.opt("INTRODUCE"));
				} else {
					m_fristcirclesessencecontent.setText("");
				}
				// A flag counts as set when its text is "0". The badge row appears when any of
				// IS_ESSENCE, IS_RECOM or IS_HOT is "0", and the three checks after it show each
				// badge on its own. For example, IS_HOT "0" with the other two "1" shows the row
				// with only the image whose id ends in hotimg.
				if ((obj.opt("IS_ESSENCE") != null && ("" + obj.opt("IS_ESSENCE")).equals("0"))
						|| (obj.opt("IS_RECOM") != null && ("" + obj.opt("IS_RECOM")).equals("0"))
						|| (obj.opt("IS_HOT") != null && ("" + obj.opt("IS_HOT")).equals("0"))) {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitleimglayout, true);
				} else {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitleimglayout, false);
				}
				if (obj.opt("IS_ESSENCE") != null && ("" + obj.opt("IS_ESSENCE")).equals("0")) {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitleessenceimg, true);
				} else {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitleessenceimg, false);
				}
				if (obj.opt("IS_RECOM") != null && ("" + obj.opt("IS_RECOM")).equals("0")) {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitlerecomimg, true);
				} else {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitlerecomimg, false);
				}
				if (obj.opt("IS_HOT") != null && ("" + obj.opt("IS_HOT")).equals("0")) {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitlehotimg, true);
				} else {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitlehotimg, false);
				}
				// These lines make the first slot and its top line visible inside the section
				// shown at the start of the method.
				m_context.LayoutShowOrHide(R.id.staff_rl_circleslayout, true);
				m_context.LayoutShowOrHide(R.id.staff_v_fristcirclestopline, true);
				m_context.LayoutShowOrHide(R.id.staff_rl_fristcirclesessencelayout, true);
			}
		} else if (getcircleslist.length() == 2) {
			JSONObject obj = (JSONObject) getcircleslist.opt(0);
			if (obj != null) {
				// 用户头像
				if (obj.opt("STAFF_ICON") != null) {
					String url = "http://www.healthportal.example" + obj.opt("STAFF_ICON") + "?width=140";
					imageLoader.displayImage(url, m_fristcirclesessenceimg, options);
				} else {
					m_fristcirclesessenceimg.setImageResource(R.drawable.common_staffimg);
				}
				// 用户信息
				if (obj.opt("STAFF_NAME") != null) {
					m_fristcirclesessencename.setText(obj.opt("STAFF_NAME") + " • ");
				} else {
					m_fristcirclesessencename.setText("");
				}
				if (obj.opt("STAFF_TYPE_NAME") != null) {
					m_fristcirclesessencelevel.setText("" + obj.opt("STAFF_TYPE_NAME"));
				} else {
					m_fristcirclesessencelevel.setText("");
				}
				if (obj.opt("CREATE_TIME") != null) {
					m_fristcirclesessencetime.setText((("" + obj.opt("CREATE_TIME")).substring(0, 16)));
				} else {
					m_fristcirclesessencetime.setText("");
				}
				if (obj.opt("TITLE") != null) {
					m_fristcirclesessencetitle.setText("" + obj.opt("TITLE"));
				} else {
					m_fristcirclesessencetitle.setText("");
				}
				if (obj.opt("INTRODUCE") != null) {
					m_fristcirclesessencecontent.setText("" + obj.opt("INTRODUCE"));
				} else {
					m_fristcirclesessencecontent.setText("");
				}
				if ((obj.opt("IS_ESSENCE") != null && ("" + obj.opt("IS_ESSENCE")).equals("0"))
						|| (obj.opt("IS_RECOM") != null && ("" + obj.opt("IS_RECOM")).equals("0"))
						|| (obj.opt("IS_HOT") != null && ("" + obj.opt("IS_HOT")).equals("0"))) {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitleimglayout, true);
				} else {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitleimglayout, false);
				}
				if (obj.opt("IS_ESSENCE") != null && ("" + obj.opt("IS_ESSENCE")).equals("0")) {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitleessenceimg, true);
				} else {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitleessenceimg, false);
				}
				if (obj.opt("IS_RECOM") != null && ("" + obj.opt("IS_RECOM")).equals("0")) {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitlerecomimg, true);
				} else {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitlerecomimg, false);
				}
				if (obj.opt("IS_HOT") != null && ("" + obj.opt("IS_HOT")).equals("0")) {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitlehotimg, true);
				} else {
					m_context.LayoutShowOrHide(R.id.staff_iv_fristcirclesessencetitlehotimg, false);
				}
				m_context.LayoutShowOrHide(R.id.staff_rl_circleslayout, true);
				m_context.LayoutShowOrHide(R.id.staff_v_fristcirclestopline, true);
				m_context.LayoutShowOrHide(R.id.staff_rl_fristcirclesessencelayout, true);
				obj = (JSONObject) getcircleslist.opt(1);
				if (obj != null) {
					// 用户头像
					if (obj.opt("STAFF_ICON") != null) {
						String url = "http://www.healthportal.example" + obj.opt("STAFF_ICON") + "?width=140";
						imageLoader.displayImage(url, m_secondcirclesessenceimg, options);
					} else {
						m_secondcirclesessenceimg.setImageResource(R.drawable.common_staffimg);
					}
					// 用户信息
					if (obj.opt("STAFF_NAME") != null) {
						m_secondcirclesessencename.setText(obj.opt("STAFF_NAME") + " • ");
					} else {
						m_secondcirclesessencename.setText("");
					}
					if (obj.opt("STAFF_TYPE_NAME") != null) {
						m_secondcirclesessencelevel.setText("" + obj.opt("STAFF_TYPE_NAME"));
					} else {
						m_secondcirclesessencelevel.setText("");
					}
					if (obj.opt("CREATE_TIME") != null) {
						m_secondcirclesessencetime.setText((("" + obj.opt("CREATE_TIME")).substring(0, 16)));
					} else {
						m_secondcirclesessencetime.setText("");
					}
					if (obj.opt("TITLE") != null) {
						m_secondcirclesessencetitle.setText("" + obj.opt("TITLE"));
					} else {
						m_secondcirclesessencetitle.setText("");
					}
					if (obj.opt("INTRODUCE") != null) {
						m_secondcirclesessencecontent.setText("" + obj.opt("INTRODUCE"));
					} else {
						m_secondcirclesessencecontent.setText("");
					}
					if ((obj.opt("IS_ESSENCE") != null && ("" + obj.opt("IS_ESSENCE")).equals("0"))
							|| (obj.opt("IS_RECOM") != null && ("" + obj.opt("IS_RECOM")).equals("0"))
							|| (obj.opt("IS_HOT") != null && ("" + obj.opt("IS_HOT")).equals("0"))) {
						m_context.LayoutShowOrHide(R.id.staff_iv_secondcirclesessencetitleimglayout, true);
					} else {
						m_context.LayoutShowOrHide(R.id.staff_iv_secondcirclesessencetitleimglayout, false);
					}
					if (obj.opt("IS_ESSENCE") != null && ("" + obj.opt("IS_ESSENCE")).equals("0")) {
						m_context.LayoutShowOrHide(R.id.staff_iv_secondcirclesessencetitleessenceimg, true);
					} else {
						m_context.LayoutShowOrHide(R.id.staff_iv_secondcirclesessencetitleessenceimg, false);
					}
					if (obj.opt("IS_RECOM") != null && ("" + obj.opt("IS_RECOM")).equals("0")) {
						m_context.LayoutShowOrHide(R.id.staff_iv_secondcirclesessencetitlerecomimg, true);
					} else {
						m_context.LayoutShowOrHide(R.id.staff_iv_secondcirclesessencetitlerecomimg, false);
					}
					if (obj.opt("IS_HOT") != null && ("" + obj.opt("IS_HOT")).equals("0")) {
						m_context.LayoutShowOrHide(R.id.staff_iv_secondcirclesessencetitlehotimg, true);
					} else {
						m_context.LayoutShowOrHide(R.id.staff_iv_secondcirclesessencetitlehotimg, false);
					}
					// The first slot's lines are shown again together with the divider and the
					// second slot. If row 1 is null, only the first slot becomes visible.
					m_context.LayoutShowOrHide(R.id.staff_rl_circleslayout, true);
					m_context.LayoutShowOrHide(R.id.staff_v_fristcirclestopline, true);
					m_context.LayoutShowOrHide(R.id.staff_rl_fristcirclesessencelayout, true);
					m_context.LayoutShowOrHide(R.id.staff_v_fristcirclesbottomline, true);
					m_context.LayoutShowOrHide(R.id.staff_rl_secondcirclesessencelayout, true);
				}
			}
		} else {
			// 其它数量时隐藏圈子区域
			m_context.LayoutShowOrHide(R.id.staff_v_circlestopline, false);
			m_context.LayoutShowOrHide(R.id.staff_ll_circlesinfolayout, false);
			m_context.LayoutShowOrHide(R.id.staff_v_circlesbottomline, false);
		}
	}

	/**
	 * 设置号时时间，状态
	 */
	private void SetMoreFourDutyList() {
		// Used when the duty list has more than four entries. It fills the four summary boxes from
		// entries 0 to 3, so later entries do not appear in these boxes. The views are looked up
		// again on every call instead of being kept in fields.
		TextView m_morefouroneinfotime = (TextView) m_context.findViewById(R.id.staff_tv_morefouroneinfotime);
		TextView m_morefourtwoinfotime = (TextView) m_context.findViewById(R.id.staff_tv_morefourtwoinfotime);
		TextView m_morefourthreeinfotime = (TextView) m_context.findViewById(R.id.staff_tv_morefourthreeinfotime);
		TextView m_morefourfourinfotime = (TextView) m_context.findViewById(R.id.staff_tv_morefourfourinfotime);
		TextView m_morefouroneinfoweekday = (TextView) m_context.findViewById(R.id.staff_tv_morefouroneinfoweekday);
		TextView m_morefourtwoinfoweekday = (TextView) m_context.findViewById(R.id.staff_tv_morefourtwoinfoweekday);
		TextView m_morefourthreeinfoweekday = (TextView) m_context.findViewById(R.id.staff_tv_morefourthreeinfoweekday);
		TextView m_morefourfourinfoweekday = (TextView) m_context.findViewById(R.id.staff_tv_morefourfourinfoweekday);
		TextView m_morefouroneinfoperiod = (TextView) m_context.findViewById(R.id.staff_tv_morefouroneinfoperiod);
		TextView m_morefourtwoinfoperiod = (TextView) m_context.findViewById(R.id.staff_tv_morefourtwoinfoperiod);
		TextView m_morefourthreeinfoperiod = (TextView) m_context.findViewById(R.id.staff_tv_morefourthreeinfoperiod);
		TextView m_morefourfourinfoperiod = (TextView) m_context.findViewById(R.id.staff_tv_morefourfourinfoperiod);
		TextView m_morefouroneinfostatus = (TextView) m_context.findViewById(R.id.staff_tv_morefouroneinfostatus);
		TextView m_morefourtwoinfostatus = (TextView) m_context.findViewById(R.id.staff_tv_morefourtwoinfostatus);
		TextView m_morefourthreeinfostatus = (TextView) m_context.findViewById(R.id.staff_tv_morefourthreeinfostatus);
		TextView m_morefourfourinfostatus = (TextView) m_context.findViewById(R.id.staff_tv_morefourfourinfostatus);
		TextView m_morefouroneinfohasstop = (TextView) m_context.findViewById(R.id.staff_tv_morefouroneinfohasstop);
		TextView m_morefourtwoinfohasstop = (TextView) m_context.findViewById(R.id.staff_tv_morefourtwoinfohasstop);
		TextView m_morefourthreeinfohasstop = (TextView) m_context.findViewById(R.id.staff_tv_morefourthreeinfohasstop);
		TextView m_morefourfourinfohasstop = (TextView) m_context.findViewById(R.id.staff_tv_morefourfourinfohasstop);
		// 排班1
		JSONObject duty0 = (JSONObject) m_context.m_initactivity.dutylist.opt(0);
		if (duty0 != null) {
			if (duty0.opt("DUTY_DATE") != null) {
				Date dutydate = null;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					// If DUTY_DATE does not parse, the box shows no date. Parsing and then formatting
					// strips any time part.
					dutydate = sdf.parse("" + duty0.opt("DUTY_DATE"));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				m_morefouroneinfotime.setText(dutydate == null ? "" : sdf.format(dutydate));
			}
			if (duty0.opt("WEEKDAY_ID") != null) {
				// WEEKDAY_ID must parse as an integer. A value of 0 gives 周日 and 1 to 6 give 周一 to
				// 周六, so 3 shows 周三. Any other number leaves the previous weekday text in place.
				switch (Integer.parseInt("" + duty0.opt("WEEKDAY_ID"))) {
				case 0:
					m_morefouroneinfoweekday.setText("周日");
					break;
				case 1:
					m_morefouroneinfoweekday.setText("周一");
					break;
				case 2:
					m_morefouroneinfoweekday.setText("周二");
					break;
				case 3:
					m_morefouroneinfoweekday.setText("周三");
					break;
				case 4:
					m_morefouroneinfoweekday.setText("周四");
					break;
				case 5:
					m_morefouroneinfoweekday.setText("周五");
					break;
				case 6:
					m_morefouroneinfoweekday.setText("周六");
					break;
				}
			}
			// A missing PERIOD_NAME leaves whatever text the box had before.
			if (duty0.opt("PERIOD_NAME") != null) {
				m_morefouroneinfoperiod.setText("" + duty0.opt("PERIOD_NAME"));
			}
			if (duty0.opt("REG_NUM_REMAIN") != null) {
				// Zero, a negative value, a missing value or one that is not a number shows "已满"
				// in grey (153), and a positive value shows "可约" in dark grey (51).
				if (duty0.optInt("REG_NUM_REMAIN", 0) <= 0) {
					m_morefouroneinfostatus.setText("已满");
					m_morefouroneinfostatus.setTextColor(Color.rgb(153, 153, 153));
				} else {
					m_morefouroneinfostatus.setText("可约");
					m_morefouroneinfostatus.setTextColor(Color.rgb(51, 51, 51));
				}
			} else {
				m_morefouroneinfostatus.setText("已满");
				m_morefouroneinfostatus.setTextColor(Color.rgb(153, 153, 153));
			}
			// The stop label is shown only when HAS_STOP is exactly "Y". Any other value, or none,
			// hides it with GONE, so it takes no space.
			if (duty0.opt("HAS_STOP") != null && ("" + duty0.opt("HAS_STOP")).equals("Y")) {
				m_morefouroneinfohasstop.setVisibility(View.VISIBLE);
			} else {
				m_morefouroneinfohasstop.setVisibility(View.GONE);
			}
		}
		// 排班2
		JSONObject duty1 = (JSONObject) m_context.m_initactivity.dutylist.opt(1);
		if (duty1 != null) {
			if (duty1.opt("DUTY_DATE") != null) {
				Date dutydate = null;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					dutydate = sdf.parse("" + duty1.opt("DUTY_DATE"));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				m_morefourtwoinfotime.setText(dutydate == null ? "" : sdf.format(dutydate));
			}
			if (duty1.opt("WEEKDAY_ID") != null) {
				switch (Integer.parseInt("" + duty1.opt("WEEKDAY_ID"))) {
				case 0:
					m_morefourtwoinfoweekday.setText("周日");
					break;
				case 1:
					m_morefourtwoinfoweekday.setText("周一");
					break;
				case 2:
					m_morefourtwoinfoweekday.setText("周二");
					break;
				case 3:
					m_morefourtwoinfoweekday.setText("周三");
					break;
				case 4:
					m_morefourtwoinfoweekday.setText("周四");
					break;
				case 5:
					m_morefourtwoinfoweekday.setText("周五");
					break;
				case 6:
					m_morefourtwoinfoweekday.setText("周六");
					break;
				}
			}
			if (duty1.opt("PERIOD_NAME") != null) {
				m_morefourtwoinfoperiod.setText("" + duty1.opt("PERIOD_NAME"));
			}
			if (duty1.opt("REG_NUM_REMAIN") != null) {
				if (duty1.optInt("REG_NUM_REMAIN", 0) <= 0) {
					m_morefourtwoinfostatus.setText("已满");
					m_morefourtwoinfostatus.setTextColor(Color.rgb(153, 153, 153));
				} else {
					m_morefourtwoinfostatus.setText("可约");
					m_morefourtwoinfostatus.setTextColor(Color.rgb(51, 51, 51));
				}
			} else {
				m_morefourtwoinfostatus.setText("已满");
				m_morefourtwoinfostatus.setTextColor(Color.rgb(153, 153, 153));
			}
			if (duty1.opt("HAS_STOP") != null && ("" + duty1.opt("HAS_STOP")).equals("Y")) {
				m_morefourtwoinfohasstop.setVisibility(View.VISIBLE);
			} else {
				m_morefourtwoinfohasstop.setVisibility(View.GONE);
			}
		}
		// 排班3
		JSONObject duty2 = (JSONObject) m_context.m_initactivity.dutylist.opt(2);
		if (duty2 != null) {
			if (duty2.opt("DUTY_DATE") != null) {
				Date dutydate = null;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					dutydate = sdf.parse("" + duty2.opt("DUTY_DATE"));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				m_morefourthreeinfotime.setText(dutydate == null ? "" : sdf.format(dutydate));
			}
			if (duty2.opt("WEEKDAY_ID") != null) {
				switch (Integer.parseInt("" + duty2.opt("WEEKDAY_ID"))) {
				case 0:
					m_morefourthreeinfoweekday.setText("周日");
					break;
				case 1:
					m_morefourthreeinfoweekday.setText("周一");
					break;
				case 2:
					m_morefourthreeinfoweekday.setText("周二");
					break;
				case 3:
					m_morefourthreeinfoweekday.setText("周三");
					break;
				case 4:
					m_morefourthreeinfoweekday.setText("周四");
					break;
				case 5:
					m_morefourthreeinfoweekday.setText("周五");
					break;
				case 6:
					m_morefourthreeinfoweekday.setText("周六");
					break;
				}
			}
			if (duty2.opt("PERIOD_NAME") != null) {
				m_morefourthreeinfoperiod.setText("" + duty2.opt("PERIOD_NAME"));
			}
			if (duty2.opt("REG_NUM_REMAIN") != null) {
				if (duty2.optInt("REG_NUM_REMAIN", 0) <= 0) {
					m_morefourthreeinfostatus.setText("已满");
					m_morefourthreeinfostatus.setTextColor(Color.rgb(153, 153, 153));
				} else {
					m_morefourthreeinfostatus.setText("可约");
					m_morefourthreeinfostatus.setTextColor(Color.rgb(51, 51, 51));
				}
			} else {
				m_morefourthreeinfostatus.setText("已满");
				m_morefourthreeinfostatus.setTextColor(Color.rgb(153, 153, 153));
			}
			if (duty2.opt("HAS_STOP") != null && ("" + duty2.opt("HAS_STOP")).equals("Y")) {
				m_morefourthreeinfohasstop.setVisibility(View.VISIBLE);
			} else {
				m_morefourthreeinfohasstop.setVisibility(View.GONE);
			}
		}
		// 排班4
		JSONObject duty3 = (JSONObject) m_context.m_initactivity.dutylist.opt(3);
		if (duty3 != null) {
			if (duty3.opt("DUTY_DATE") != null) {
				Date dutydate = null;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					dutydate = sdf.parse("" + duty3.opt("DUTY_DATE"));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				m_morefourfourinfotime.setText(dutydate == null ? "" : sdf.format(dutydate));
			}
			if (duty3.opt("WEEKDAY_ID") != null) {
				switch (Integer.parseInt("" + duty3.opt("WEEKDAY_ID"))) {
				case 0:
					m_morefourfourinfoweekday.setText("周日");
					break;
				case 1:
					m_morefourfourinfoweekday.setText("周一");
					break;
				case 2:
					m_morefourfourinfoweekday.setText("周二");
					break;
				case 3:
					m_morefourfourinfoweekday.setText("周三");
					break;
				case 4:
					m_morefourfourinfoweekday.setText("周四");
					break;
				case 5:
					m_morefourfourinfoweekday.setText("周五");
					break;
				case 6:
					m_morefourfourinfoweekday.setText("周六");
					break;
				}
			}
			if (duty3.opt("PERIOD_NAME") != null) {
				m_morefourfourinfoperiod.setText("" + duty3.opt("PERIOD_NAME"));
			}
			if (duty3.opt("REG_NUM_REMAIN") != null) {
				if (duty3.optInt("REG_NUM_REMAIN", 0) <= 0) {
					m_morefourfourinfostatus.setText("已满");
					m_morefourfourinfostatus.setTextColor(Color.rgb(153, 153, 153));
				} else {
					m_morefourfourinfostatus.setText("可约");
					m_morefourfourinfostatus.setTextColor(Color.rgb(51, 51, 51));
				}
			} else {
				m_morefourfourinfostatus.setText("已满");
				m_morefourfourinfostatus.setTextColor(Color.rgb(153, 153, 153));
			}
			if (duty3.opt("HAS_STOP") != null && ("" + duty3.opt("HAS_STOP")).equals("Y")) {
				m_morefourfourinfohasstop.setVisibility(View.VISIBLE);
			} else {
				m_morefourfourinfohasstop.setVisibility(View.GONE);
			}
		}
		// All four boxes are made visible without checking the entries. This method is called only
		// from branches where the list holds more than four duties.
		m_context.LayoutShowOrHide(R.id.staff_rl_morefouronelayout, true);
		m_context.LayoutShowOrHide(R.id.staff_rl_morefourtwolayout, true);
		m_context.LayoutShowOrHide(R.id.staff_rl_morefourthreelayout, true);
		m_context.LayoutShowOrHide(R.id.staff_rl_morefourfourlayout, true);
		return;
	}

	/**
	 * 设置号时时间，状态
	 */
	private void SetLowEqualFourDutyList() {
		// Used for one to four duties. It fills up to four boxes in a second set of views using
		// the same rules as SetMoreFourDutyList, then shows as many boxes as there are entries.
		TextView m_lowequaloneinfotime = (TextView) m_context.findViewById(R.id.staff_tv_lowequalfouroneinfotime);
		TextView m_lowequaltwoinfotime = (TextView) m_context.findViewById(R.id.staff_tv_lowequalfourtwoinfotime);
		TextView m_lowequalthreeinfotime = (TextView) m_context.findViewById(R.id.staff_tv_lowequalfourthreeinfotime);
		TextView m_lowequalfourinfotime = (TextView) m_context.findViewById(R.id.staff_tv_lowequalfourfourinfotime);
		TextView m_lowequaloneinfoweekday = (TextView) m_context
				.findViewById(R.id.staff_tv_lowequalfouroneinfoweekday);
		TextView m_lowequaltwoinfoweekday = (TextView) m_context
				.findViewById(R.id.staff_tv_lowequalfourtwoinfoweekday);
		TextView m_lowequalthreeinfoweekday = (TextView) m_context
				.findViewById(R.id.staff_tv_lowequalfourthreeinfoweekday);
		TextView m_lowequalfourinfoweekday = (TextView) m_context
				.findViewById(R.id.staff_tv_lowequalfourfourinfoweekday);
		TextView m_lowequaloneinfoperiod = (TextView) m_context.findViewById(R.id.staff_tv_lowequalfouroneinfoperiod);
		TextView m_lowequaltwoinfoperiod = (TextView) m_context.findViewById(R.id.staff_tv_lowequalfourtwoinfoperiod);
		TextView m_lowequalthreeinfoperiod = (TextView) m_context
				.findViewById(R.id.staff_tv_lowequalfourthreeinfoperiod);
		TextView m_lowequalfourinfoperiod = (TextView) m_context.findViewById(R.id.staff_tv_lowequalfourfourinfoperiod);
		TextView m_lowequaloneinfostatus = (TextView) m_context.findViewById(R.id.staff_tv_lowequalfouroneinfostatus);
		TextView m_lowequaltwoinfostatus = (TextView) m_context.findViewById(R.id.staff_tv_lowequalfourtwoinfostatus);
		TextView m_lowequalthreeinfostatus = (TextView) m_context
				.findViewById(R.id.staff_tv_lowequalfourthreeinfostatus);
		TextView m_lowequalfourinfostatus = (TextView) m_context.findViewById(R.id.staff_tv_lowequalfourfourinfostatus);
		TextView m_lowequaloneinfohasstop = (TextView) m_context.findViewById(R.id.staff_tv_lowequalfouroneinfohasstop);
		TextView m_lowequaltwoinfohasstop = (TextView) m_context.findViewById(R.id.staff_tv_lowequalfourtwoinfohasstop);
		TextView m_lowequalthreeinfohasstop = (TextView) m_context
				.findViewById(R.id.staff_tv_lowequalfourthreeinfohasstop);
		TextView m_lowequalfourinfohasstop = (TextView) m_context
				.findViewById(R.id.staff_tv_lowequalfourfourinfohasstop);
		// 排班1
		JSONObject duty0 = (JSONObject) m_context.m_initactivity.dutylist.opt(0);
		if (duty0 != null) {
			if (duty0.opt("DUTY_DATE") != null) {
				Date dutydate = null;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					dutydate = sdf.parse("" + duty0.opt("DUTY_DATE"));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				m_lowequaloneinfotime.setText(dutydate == null ? "" : sdf.format(dutydate));
			}
			if (duty0.opt("WEEKDAY_ID") != null) {
				switch (Integer.parseInt("" + duty0.opt("WEEKDAY_ID"))) {
				case 0:
					m_lowequaloneinfoweekday.setText("周日");
					break;
				case 1:
					m_lowequaloneinfoweekday.setText("周一");
					break;
				case 2:
					m_lowequaloneinfoweekday.setText("周二");
					break;
				case 3:
					m_lowequaloneinfoweekday.setText("周三");
					break;
				case 4:
					m_lowequaloneinfoweekday.setText("周四");
					break;
				case 5:
					m_lowequaloneinfoweekday.setText("周五");
					break;
				case 6:
					m_lowequaloneinfoweekday.setText("周六");
					break;
				}
			}
			if (duty0.opt("PERIOD_NAME") != null) {
				m_lowequaloneinfoperiod.setText("" + duty0.opt("PERIOD_NAME"));
			}
			if (duty0.opt("REG_NUM_REMAIN") != null) {
				if (duty0.optInt("REG_NUM_REMAIN", 0) <= 0) {
					m_lowequaloneinfostatus.setText("已满");
					m_lowequaloneinfostatus.setTextColor(Color.rgb(153, 153, 153));
				} else {
					m_lowequaloneinfostatus.setText("可约");
					m_lowequaloneinfostatus.setTextColor(Color.rgb(51, 51, 51));
				}
			} else {
				m_lowequaloneinfostatus.setText("已满");
				m_lowequaloneinfostatus.setTextColor(Color.rgb(153, 153, 153));
			}
			if (duty0.opt("HAS_STOP") != null && ("" + duty0.opt("HAS_STOP")).equals("Y")) {
				m_lowequaloneinfohasstop.setVisibility(View.VISIBLE);
			} else {
				m_lowequaloneinfohasstop.setVisibility(View.GONE);
			}
		}
		// 排班2
		JSONObject duty1 = (JSONObject) m_context.m_initactivity.dutylist.opt(1);
		if (duty1 != null) {
			if (duty1.opt("DUTY_DATE") != null) {
				Date dutydate = null;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					dutydate = sdf.parse("" + duty1.opt("DUTY_DATE"));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				m_lowequaltwoinfotime.setText(dutydate == null ? "" : sdf.format(dutydate));
			}
			if (duty1.opt("WEEKDAY_ID") != null) {
				switch (Integer.parseInt("" + duty1.opt("WEEKDAY_ID"))) {
				case 0:
					m_lowequaltwoinfoweekday.setText("周日");
					break;
				case 1:
					m_lowequaltwoinfoweekday.setText("周一");
					break;
				case 2:
					m_lowequaltwoinfoweekday.setText("周二");
					break;
				case 3:
					m_lowequaltwoinfoweekday.setText("周三");
					break;
				case 4:
					m_lowequaltwoinfoweekday.setText("周四");
					break;
				case 5:
					m_lowequaltwoinfoweekday.setText("周五");
					break;
				case 6:
					m_lowequaltwoinfoweekday.setText("周六");
					break;
				}
			}
			if (duty1.opt("PERIOD_NAME") != null) {
				m_lowequaltwoinfoperiod.setText("" + duty1.opt("PERIOD_NAME"));
			}
			if (duty1.opt("REG_NUM_REMAIN") != null) {
				if (duty1.optInt("REG_NUM_REMAIN", 0) <= 0) {
					m_lowequaltwoinfostatus.setText("已满");
					m_lowequaltwoinfostatus.setTextColor(Color.rgb(153, 153, 153));
				} else {
					m_lowequaltwoinfostatus.setText("可约");
					m_lowequaltwoinfostatus.setTextColor(Color.rgb(51, 51, 51));
				}
			} else {
				m_lowequaltwoinfostatus.setText("已满");
				m_lowequaltwoinfostatus.setTextColor(Color.rgb(153, 153, 153));
			}
			if (duty1.opt("HAS_STOP") != null && ("" + duty1.opt("HAS_STOP")).equals("Y")) {
				m_lowequaltwoinfohasstop.setVisibility(View.VISIBLE);
			} else {
				m_lowequaltwoinfohasstop.setVisibility(View.GONE);
			}
		}
		// 排班3
		JSONObject duty2 = (JSONObject) m_context.m_initactivity.dutylist.opt(2);
		if (duty2 != null) {
			if (duty2.opt("DUTY_DATE") != null) {
				Date dutydate = null;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					dutydate = sdf.parse("" + duty2.opt("DUTY_DATE"));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				m_lowequalthreeinfotime.setText(dutydate == null ? "" : sdf.format(dutydate));
			}
			if (duty2.opt("WEEKDAY_ID") != null) {
				switch (Integer.parseInt("" + duty2.opt("WEEKDAY_ID"))) {
				case 0:
					m_lowequalthreeinfoweekday.setText("周日");
					break;
				case 1:
					m_lowequalthreeinfoweekday.setText("周一");
					break;
				case 2:
					m_lowequalthreeinfoweekday.setText("周二");
					break;
				case 3:
					m_lowequalthreeinfoweekday.setText("周三");
					break;
				case 4:
					m_lowequalthreeinfoweekday.setText("周四");
					break;
				case 5:
					m_lowequalthreeinfoweekday.setText("周五");
					break;
				case 6:
					m_lowequalthreeinfoweekday.setText("周六");
					break;
				}
			}
			if (duty2.opt("PERIOD_NAME") != null) {
				m_lowequalthreeinfoperiod.setText("" + duty2.opt("PERIOD_NAME"));
			}
			if (duty2.opt("REG_NUM_REMAIN") != null) {
				if (duty2.optInt("REG_NUM_REMAIN", 0) <= 0) {
					m_lowequalthreeinfostatus.setText("已满");
					m_lowequalthreeinfostatus.setTextColor(Color.rgb(153, 153, 153));
				} else {
					m_lowequalthreeinfostatus.setText("可约");
					m_lowequalthreeinfostatus.setTextColor(Color.rgb(51, 51, 51));
				}
			} else {
				m_lowequalthreeinfostatus.setText("已满");
				m_lowequalthreeinfostatus.setTextColor(Color.rgb(153, 153, 153));
			}
			if (duty2.opt("HAS_STOP") != null && ("" + duty2.opt("HAS_STOP")).equals("Y")) {
				m_lowequalthreeinfohasstop.setVisibility(View.VISIBLE);
			} else {
				m_lowequalthreeinfohasstop.setVisibility(View.GONE);
			}
		}
		// 排班4
		JSONObject duty3 = (JSONObject) m_context.m_initactivity.dutylist.opt(3);
		if (duty3 != null) {
			if (duty3.opt("DUTY_DATE") != null) {
				Date dutydate = null;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					dutydate = sdf.parse("" + duty3.opt("DUTY_DATE"));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				m_lowequalfourinfotime.setText(dutydate == null ? "" : sdf.format(dutydate));
			}
			if (duty3.opt("WEEKDAY_ID") != null) {
				switch (Integer.parseInt("" + duty3.opt("WEEKDAY_ID"))) {
				case 0:
					m_lowequalfourinfoweekday.setText("周日");
					break;
				case 1:
					m_lowequalfourinfoweekday.setText("周一");
					break;
				case 2:
					m_lowequalfourinfoweekday.setText("周二");
					break;
				case 3:
					m_lowequalfourinfoweekday.setText("周三");
					break;
				case 4:
					m_lowequalfourinfoweekday.setText("周四");
					break;
				case 5:
					m_lowequalfourinfoweekday.setText("周五");
					break;
				case 6:
					m_lowequalfourinfoweekday.setText("周六");
					break;
				}
			}
			if (duty3.opt("PERIOD_NAME") != null) {
				m_lowequalfourinfoperiod.setText("" + duty3.opt("PERIOD_NAME"));
			}
			if (duty3.opt("REG_NUM_REMAIN") != null) {
				if (duty3.optInt("REG_NUM_REMAIN", 0) <= 0) {
					m_lowequalfourinfostatus.setText("已满");
					m_lowequalfourinfostatus.setTextColor(Color.rgb(153, 153, 153));
				} else {
					m_lowequalfourinfostatus.setText("可约");
					m_lowequalfourinfostatus.setTextColor(Color.rgb(51, 51, 51));
				}
			} else {
				m_lowequalfourinfostatus.setText("已满");
				m_lowequalfourinfostatus.setTextColor(Color.rgb(153, 153, 153));
			}
			if (duty3.opt("HAS_STOP") != null && ("" + duty3.opt("HAS_STOP")).equals("Y")) {
				m_lowequalfourinfohasstop.setVisibility(View.VISIBLE);
			} else {
				m_lowequalfourinfohasstop.setVisibility(View.GONE);
			}
		}
		// Example: three duties show boxes one to three and hide the fourth. The default branch
		// hides every box; the handler cases call this method only when the length is 1 to 4.
		int number = m_context.m_initactivity.dutylist.length();
		// 根据个数来确定其余类框的显示与隐藏
		switch (number) {
		case 1:
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfouronelayout, true);
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfourtwolayout, false);
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfourthreelayout, false);
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfourfourlayout, false);
			break;
		case 2:
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfouronelayout, true);
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfourtwolayout, true);
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfourthreelayout, false);
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfourfourlayout, false);
			break;
		case 3:
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfouronelayout, true);
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfourtwolayout, true);
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfourthreelayout, true);
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfourfourlayout, false);
			break;
		case 4:
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfouronelayout, true);
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfourtwolayout, true);
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfourthreelayout, true);
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfourfourlayout, true);
			break;
		default:
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfouronelayout, false);
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfourtwolayout, false);
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfourthreelayout, false);
			m_context.LayoutShowOrHide(R.id.staff_rl_lowequalfourfourlayout, false);
			break;
		}
	}
	
	/**
	 * 移除状态不为C的号务时段
	 */
	private void GetDutyPeriodStatus(JSONArray periodlist) {
		// 倒序遍历，删除元素后不会跳过下一项
		for (int i = periodlist.length() - 1; i >= 0; i--) {
			// A period is kept only when the text of its status is "C"; a missing status becomes
			// "null" and is removed. Example: statuses C, N, C are checked from index 2 down, and
			// only index 1 is removed.
			JSONObject tempitem = (JSONObject) periodlist.opt(i);
			if (!"C".equals("" + tempitem.opt("status"))) {
				try {
					CommonMethod.JsonArrayRemove(i, periodlist);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// The field is set to the same array object that was passed in, not to a new array.
		dutyperiodshowlist = periodlist;
		CommonMethod.SystemOutLog("dutyperiodshowlist", dutyperiodshowlist);
		CommonMethod.SystemOutLog("dutyperiodlist", dutyperiodlist);
	}
	
	/**
	 * SetOnClickListener
	 * 
	 * @param id
	 */
	private void SetOnClickListener(int id) {
		// Checks isClickable before attaching. A missing view is skipped without error, and so is
		// a view the layout does not mark clickable, which then gets no listener.
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
	/**
	 * Created during field initialisation with no Looper argument, so it binds to the Looper of
	 * the thread that constructs InitActivity, and every case runs on that thread. Worker threads
	 * started by the cases call a fetch method, which writes the shared result fields, and then
	 * post the next message. Each case reads the fields its worker wrote before sending.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The cases form a loading chain. Staff_UpdateStaffInfo shows the staff and fetches the circles. Staff_UpdateCirclesList
			// goes either to the duty flow (Staff_UpdateInitDuty or Staff_UpdateInitOrg) or straight to the evaluations (Staff_UpdateEvaluateList).
			// Staff_UpdateInitOrg can lead to Staff_UpdateInitDuty, Staff_UpdateInitDuty always leads to Staff_UpdateEvaluateList, and Staff_UpdateEvaluateList leads to Staff_UpdateConcern when a user
			// is logged in.
			switch (msg.what) {
			// Reads addconcernresult, which AddConcern clears before its request. Only a success
			// reply from that request switches the icon to staff_concern and sets m_iscollect.
			// Both outcomes dismiss the loading dialog if it is showing.
			case ConstDefault.HandlerMessage.Staff_AddConcern: {
				if (addconcernresult != null && addconcernresult.equals("success")) {
					CommonMethod.SystemOutLog("addconcernresult", addconcernresult);
					Toast.makeText(m_context, "关注成功！", Toast.LENGTH_SHORT).show();
					m_staffconcern.setImageResource(R.drawable.staff_concern);
					m_iscollect = true;
				} else {
					Toast.makeText(m_context, "关注失败了！", Toast.LENGTH_SHORT).show();
					CommonMethod.SystemOutLog("addconcerninfo", addconcerninfo);
				}
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			}
			case ConstDefault.HandlerMessage.Staff_DeleteConcern: {
				// Mirror of Staff_AddConcern for DeleteConcern. m_iscollect changes only when the service
				// reports success.
				if (deleteconcernresult != null && deleteconcernresult.equals("success")) {
					CommonMethod.SystemOutLog("deleteconcernresult", deleteconcernresult);
					Toast.makeText(m_context, "取消关注成功！", Toast.LENGTH_SHORT).show();
					m_staffconcern.setImageResource(R.drawable.staff_unconcern);
					m_iscollect = false;
				} else {
					Toast.makeText(m_context, "取消关注失败了！", Toast.LENGTH_SHORT).show();
					CommonMethod.SystemOutLog("deleteconcerninfo", deleteconcerninfo);
				}
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			}
			case ConstDefault.HandlerMessage.Staff_UpdateConcern: {
				// 显示关注状态
				CommonMethod.SystemOutLog("-----Staff_UpdateConcern-----", null);
				// Any non-empty getconcern counts as followed and sets m_iscollect to true. A null
				// or empty one selects the unfollowed icon and sets it to false.
				if (!(getconcern == null || getconcern.length() <= 0)) {
					m_staffconcern.setImageResource(R.drawable.staff_concern);
					CommonMethod.SystemOutLog("--已经关注了--", null);
					m_iscollect = true;
				} else {
					m_staffconcern.setImageResource(R.drawable.staff_unconcern);
					CommonMethod.SystemOutLog("--没有关注--", null);
					m_iscollect = false;
				}
				if (!m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.show();
				}
				// Starts the next stage in m_eventactivity and hands it message Staff_UpdatePictureMcDZInit. This handler
				// keeps the loading dialog showing for that stage.
				new Thread() {
					@Override
					public void run() {
						m_context.m_eventactivity.UpdatePictureMcDZInit();
						m_context.m_eventactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdatePictureMcDZInit);
					}
				}.start();
				break;
			}
			case ConstDefault.HandlerMessage.Staff_UpdateEvaluateList: {
				// 显示评价列表信息
				CommonMethod.SystemOutLog("-----Staff_UpdateEvaluateList-----", null);
				if (getevaluationresult != null && getevaluationresult.equals("success")) {
					// An empty or missing evaluation list shows the evaluatelistviewimglayout view
					// in place of rows.
					if (getevaluationlist == null || getevaluationlist.length() <= 0) {
						m_context.LayoutShowOrHide(R.id.staff_rl_evaluatelistviewimglayout, true);
					} else {
						// 重复给最终需要显示的评价列表数据进行初赋值
						if (getevaluationshowlist != null) {
							// The show list is rebuilt on every Staff_UpdateEvaluateList, so a repeated message does
							// not append the same evaluations twice.
							getevaluationshowlist = null;
							getevaluationshowlist = new JSONArray();
						}
						// At most five evaluations are copied: a reply with 8 gives entries 0 to
						// 4, and one with 3 gives all 3.
						if (getevaluationlist.length() >= 5) {
							for (int i = 0; i < 5; i++) {
								JSONObject obj = (JSONObject) getevaluationlist.opt(i);
								getevaluationshowlist.put(obj);
							}
						} else {
							for (int i = 0; i < getevaluationlist.length(); i++) {
								JSONObject obj = (JSONObject) getevaluationlist.opt(i);
								getevaluationshowlist.put(obj);
							}
						}
						// 显示评论列表
						InitEvaluateList();
						// The empty-state view is hidden only after InitEvaluateList has attached
						// the adapter.
						m_context.LayoutShowOrHide(R.id.staff_rl_evaluatelistviewimglayout, false);
					}
					// Scrolls the page to the top after the list's height may have changed.
					m_scrollviewlayout.scrollTo(0, 0);
					// With a logged-in user the chain continues to the follow check. Without one
					// it ends here and the dialog is dismissed.
					if (ApplicationConfig.loginUser != null) {
						// 检查用户是否有关注该医生
						final BigDecimal staffId = new BigDecimal((Integer) m_staff.opt("STAFF_ID"));
						CommonMethod.SystemOutLog("staffId", staffId);
						final BigDecimal loginUserId = new BigDecimal((Integer) ApplicationConfig.loginUser.get("USER_ID"));
						CommonMethod.SystemOutLog("loginUserId", loginUserId);
						if (staffId != null && loginUserId != null) {
							if (!m_context.m_dataloading.isShowing()) {
								m_context.m_dataloading.show();
							}
							new Thread() {
								@Override
								public void run() {
									UpdateConcern(staffId, loginUserId);
									// 显示关注状态
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateConcern);
								}
							}.start();
						}
					} else {
						m_scrollviewlayout.scrollTo(0, 0);
						if (m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.dismiss();
						}
					}
				} else {
					// 获取评价失败
					m_context.LayoutShowOrHide(R.id.staff_rl_evaluatelistviewimglayout, true);
					// A failed reply shows the empty-state view, shows getevaluationinfo in a
					// toast, and ends the chain without the follow check.
					m_scrollviewlayout.scrollTo(0, 0);
					Toast.makeText(m_context, getevaluationinfo, Toast.LENGTH_SHORT).show();
					CommonMethod.SystemOutLog("getevaluationinfo", getevaluationinfo);
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
				}
				break;
			}
			case ConstDefault.HandlerMessage.Staff_UpdateDuty: {
				// 显示排班列表信息
				CommonMethod.SystemOutLog("-----Staff_UpdateDuty-----", null);
				// Every success branch hides functionmainlayout, the picturedetail,
				// phonecalldetail and homedoctordetail layouts and the bottom bars, and shows
				// regdetaillayout; the branches differ only in which set of duty boxes appears. An
				// empty list shows nodatalayout, more than four uses SetMoreFourDutyList, and one
				// to four uses SetLowEqualFourDutyList. Example: six duties show the
				// more-than-four boxes filled from entries 0 to 3.
				if (dutylistresult != null && dutylistresult.equals("success")) {
					if (dutylist == null || dutylist.length() <= 0) {
						m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, true);
						m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_nodatalayout, true);
					} else if (dutylist.length() > 4) {
						m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, true);
						m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
						// The boxes are filled before their container is made visible.
						SetMoreFourDutyList();
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, true);
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_nodatalayout, false);
					} else if (dutylist.length() <= 4) {
						m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, true);
						m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
						SetLowEqualFourDutyList();
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, true);
						m_context.LayoutShowOrHide(R.id.staff_rl_nodatalayout, false);
					}
				} else {
					// On failure only the toast appears, and the layouts keep their previous
					// state.
					Toast.makeText(m_context, dutylistinfo, Toast.LENGTH_SHORT).show();
				}
				// This case ends its flow. Unlike Staff_UpdateInitDuty, it starts no further
				// fetch.
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			}
			case ConstDefault.HandlerMessage.Staff_UpdateDutyPeriod: {
				if (dutyperiodlistresult != null && dutyperiodlistresult.equals("success")) {
					// An empty period list shows the toast 该时段号源已挂完 and hides the period popup.
					// Otherwise the periods are filtered to status C before the adapter is
					// attached and the popup is shown; the popup opens even if filtering removes
					// every period.
					if (dutyperiodlist == null || dutyperiodlist.length() <= 0) {
						Toast.makeText(m_context, "该时段号源已挂完", Toast.LENGTH_SHORT).show();
						m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
					} else {
						CommonMethod.SystemOutLog("dutyperiodlist", dutyperiodlist.length());
						GetDutyPeriodStatus(dutyperiodlist);
						m_dutyperiodlistview.setAdapter(dpladatper);
						m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, true);
					}
				} else {
					// dutyperiodlistinfo is null when no usable info has been stored, and then no
					// toast appears.
					if (dutyperiodlistinfo != null) {
						Toast.makeText(m_context, dutyperiodlistinfo, Toast.LENGTH_SHORT).show();
					}
					m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
				}
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			}
			case ConstDefault.HandlerMessage.Staff_UpdateCirclesList: {
				// 显示圈子表信息
				CommonMethod.SystemOutLog("-----Staff_UpdateCirclesList-----", null);
				// SUCCESS is compared in upper case to match UpdateCirclesList. Because that
				// method builds the value by concatenation, it is not null after any parsed reply,
				// but it stays null if no reply has ever been parsed.
				if (getcirclesresult != null && getcirclesresult.equals("SUCCESS")) {
					// 处理数据
					if (getcircleslist != null && getcircleslist.length() > 0) {
						InitCirclesData();
					} else {
						m_context.LayoutShowOrHide(R.id.staff_v_circlestopline, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_circlesinfolayout, false);
						m_context.LayoutShowOrHide(R.id.staff_v_circlesbottomline, false);
					}
					// 获取排班数据
					if (regin) {
						// regin is consumed here, so only one Staff_UpdateCirclesList per setting of the flag enters
						// the duty flow. Later Staff_UpdateCirclesList messages go straight to the evaluations.
						regin = false;
						// m_org is static. Once Staff_UpdateInitOrg has stored an organisation, later passes skip
						// UpdateInitOrg and fetch the duty list directly.
						if (m_context.m_initactivity.m_org != null) {
							if (!m_context.m_dataloading.isShowing()) {
								m_context.m_dataloading.show();
							}
							new Thread() {
								@Override
								public void run() {
									// UpdateDuty is given the staff name, but its request takes
									// the id from m_staff. The reply goes to Staff_UpdateInitDuty,
									// which continues on to the evaluations.
									UpdateDuty("" + m_staff.opt("STAFF_NAME"));
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateInitDuty);
								}
							}.start();
						} else {
							if (!m_context.m_dataloading.isShowing()) {
								m_context.m_dataloading.show();
							}
							new Thread() {
								@Override
								public void run() {
									// Organisation first: case Staff_UpdateInitOrg then decides
									// whether to fetch duties or go straight to the evaluations.
									UpdateInitOrg();
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateInitOrg);
								}
							}.start();
						}
					} else {
						if (!m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.show();
						}
						new Thread() {
							@Override
							public void run() {
								// Without the duty flow, the chain moves straight to the
								// evaluations for the current STAFF_ID.
								UpdateEvaluateList("" + m_staff.opt("STAFF_ID"));
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateEvaluateList);
							}
						}.start();
					}
				} else {
					// A circles failure shows getcirclesinfo in a toast and stops the chain here,
					// so neither duties nor evaluations are loaded.
					Toast.makeText(m_context, getcirclesinfo, Toast.LENGTH_SHORT).show();
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
				}
				break;
			}
			case ConstDefault.HandlerMessage.Staff_UpdateInitDuty: {
				// 显示排班列表信息
				CommonMethod.SystemOutLog("-----Staff_UpdateInitDuty-----", null);
				if (dutylistresult != null && dutylistresult.equals("success")) {
					// Same layout choice as case Staff_UpdateDuty. After it, this case always goes on to load
					// the evaluations.
					if (dutylist == null || dutylist.length() <= 0) {
						m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, true);
						m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_nodatalayout, true);
					} else if (dutylist.length() > 4) {
						m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, true);
						m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
						SetMoreFourDutyList();
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, true);
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_nodatalayout, false);
					} else if (dutylist.length() <= 4) {
						m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, true);
						m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
						SetLowEqualFourDutyList();
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, true);
						m_context.LayoutShowOrHide(R.id.staff_rl_nodatalayout, false);
					}
				} else {
					// A duty failure only shows a toast; the chain still continues to the
					// evaluations below.
					Toast.makeText(m_context, dutylistinfo, Toast.LENGTH_SHORT).show();
				}
				if (!m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.show();
				}
				new Thread() {
					@Override
					public void run() {
						UpdateEvaluateList("" + m_staff.opt("STAFF_ID"));
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateEvaluateList);
					}
				}.start();
				// This dismiss runs right after the thread starts, so the dialog is not held while
				// the evaluations load. Case Staff_UpdateEvaluateList shows or dismisses it again on its own paths.
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			}
			case ConstDefault.HandlerMessage.Staff_UpdateInitOrg: {
				// 获取单位
				if (orginitlistresult != null && orginitlistresult.equals("success")) {
					// With no organisation, all detail and duty-box layouts are hidden; unlike an
					// empty duty list, nodatalayout is left unchanged. The chain skips the duties
					// and loads the evaluations.
					if (orginitlist == null || orginitlist.length() <= 0) {
						m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, true);
						m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
						if (!m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.show();
						}
						new Thread() {
							@Override
							public void run() {
								UpdateEvaluateList("" + m_staff.opt("STAFF_ID"));
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateEvaluateList);
							}
						}.start();
					} else {
						// The first orgList entry becomes the static m_org, so later
						// Staff_UpdateCirclesList passes call UpdateDuty without asking for the
						// organisation again.
						m_context.m_initactivity.m_org = (JSONObject) orginitlist.opt(0);
						if (!m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.show();
						}
						new Thread() {
							@Override
							public void run() {
								m_context.m_initactivity.UpdateDuty("" + m_context.m_initactivity.m_staff.opt("STAFF_NAME"));
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateInitDuty);
							}
						}.start();
					}
				} else {
					// A failed organisation reply shows orginitlistinfo in a toast and still loads
					// the evaluations.
					Toast.makeText(m_context, orginitlistinfo, Toast.LENGTH_SHORT).show();
					if (!m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.show();
					}
					new Thread() {
						@Override
						public void run() {
							UpdateEvaluateList("" + m_staff.opt("STAFF_ID"));
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateEvaluateList);
						}
					}.start();
				}
				// Every branch above has already started its worker thread, so this dismiss does
				// not wait for that fetch to finish.
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			}
			case ConstDefault.HandlerMessage.Staff_UpdateStaffInfo: {
				// 获取接口传递过来的数据并显示
				CommonMethod.SystemOutLog("-----Staff_UpdateStaffInfo-----", null);
				// Starting point of the loading chain. On success, entry 0 of stafflist replaces
				// the static m_staff, InitStaffInfo draws it, and a worker fetches the circles for
				// it; other entries are ignored.
				if (staffresult != null && staffresult.equals("success")) {
					if (stafflist != null && stafflist.length() > 0) {
						CommonMethod.SystemOutLog("-----读取以前-----", null);
						CommonMethod.SystemOutLog("m_staff", m_staff);
						m_staff = (JSONObject) stafflist.opt(0);
						CommonMethod.SystemOutLog("-----读取以后-----", null);
						CommonMethod.SystemOutLog("m_staff", m_staff);
						InitStaffInfo();
						if (!m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.show();
						}
						new Thread() {
							@Override
							public void run() {
								UpdateCirclesList(m_staff);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateCirclesList);
							}
						}.start();
					} else {
						// An empty doctor list shows the toast 沒有找到医生! and ends the chain.
						Toast.makeText(m_context, "沒有找到医生!", Toast.LENGTH_SHORT).show();
					}
				} else {
					// A failed reply shows staffinfo in a toast and ends the chain.
					Toast.makeText(m_context, staffinfo, Toast.LENGTH_SHORT).show();
				}
			}
			}
		}
	};
}
