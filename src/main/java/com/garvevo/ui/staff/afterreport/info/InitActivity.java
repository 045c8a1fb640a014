/*
 * Sets up and runs the data side of the after-visit report screen for an AfterReportInfoActivity.
 * The constructor looks up the screen's views, fills the staff header from the static m_staff
 * JSON, writes today's date and routes every listed click to the activity. AddClinic builds a
 * request map from the choice indexes and the caller's arguments, sends it through
 * RegAction.callMethod and stores the parsed reply in fields. The handler later reads those
 * fields, or the upload fields, to update the screen. m_staff must be set before construction, and
 * AddClinic or the upload step must store its results before the matching message reaches the
 * handler.
 */
package com.garvevo.ui.staff.afterreport.info;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity
{

	/**
	 * Static, so every instance shares it. InitData reads it to fill the header and AddClinic
	 * reads it for staffUserId, so it must be non-null before an InitActivity is built.
	 */
	public static JSONObject m_staff = null; //员工
	/**
	 * Static patient id that AddClinic sends as the "userId" argument.
	 */
	public static String m_userid = null; //病人UserID

	/**
	 * The owning activity, used to find views, as the click listener, as the Toast context, and
	 * for its m_dataloading dialog and LayoutShowOrHide.
	 */
	public AfterReportInfoActivity m_context = null;//配置文件使用

	/**
	 * The upload case of the handler compares this text with "上传成功" to decide between showing the
	 * image and a failure toast.
	 */
	public String uploadresultstr = null;// 上传返回的结果
	/**
	 * The raw upload reply text; the handler cuts the image path out of it by searching for "url"
	 * and the last double quote.
	 */
	public String response = null;// 返回的URL地址
	/**
	 * Holds a path relative to the server host; the host prefix is added only when the image is
	 * displayed.
	 */
	public String imgUrl = null;// 上传成功的图片URL
	public File sdcardTempFile = null;// 临时文件
	public File sdcarddestDir = null;// 上传文件夹

	public ImageView m_staffimg = null;//员工头像
	public TextView m_staffname = null;//员工姓名
	public TextView m_stafflevel = null;//员工级别
	public TextView m_staffdep = null;//员工科室
	public TextView m_stafforg = null;//员工机构

	/**
	 * These label arrays are indexed by the matching *pos fields below; for PTCode, AddClinic maps
	 * index 0 to ptCode "1" and index 1 to ptCode "2".
	 */
	public String[] PTCode = { "门诊病人", "住院病人" }; // 就诊病人类型编码
	public String[] SuggestCode = { "暂不治疗，定期观察", "先做检查，拿结果来找我",
			"服药（内、外），定期复诊", "住院治疗" }; // 门诊病人处置建议
	public String[] CurrentState = { "住院中", "已出院" }; // 目前状态
	public String[] ZYState = { "等待手术", "术后恢复中", "用药治疗或者留院观察" }; // 住院病人状态
	public String[] TheRapy = { "手术治疗", "用药治疗或住院观察" }; // 治疗方式
	public String[] NeedReview = { "不需要复查", "一周后复查", "两周后复查", "一个月后复查",
			"三月后复查", "半年后复查" }; // 是否需要复查

	/**
	 * AddClinic sends no ptCode and no type-specific fields when this holds any value other than 0
	 * or 1.
	 */
	public int ptcodepos = 0; // 就诊病人类型编码的第几个
	public int suggestcodepos = 0; // 门诊病人处置建议第几个
	public int currentstatepos = 0; // 目前状态第几个
	public int zystatepos = 0; // 住院病人状态
	public int therapypos = 0; // 治疗方式
	public int needreviewpos = 0; // 是否需要复查

	public RelativeLayout m_outtypelayout = null;//门诊中就诊类型布局
	public RelativeLayout m_hospitaltypelayout = null;//住院中就诊类型布局
	public ImageView m_outtypeimg = null;//门诊中就诊类型状态
	public ImageView m_hospitaltypeimg = null;//住院中就诊类型状态
	public TextView m_outtypereportinfotime = null;//门诊中就诊时间
	public EditText m_outtypereportinfoillcontent = null;//门诊中病情
	public RelativeLayout m_outtypereportinfosuggsetreviewlayout = null;//门诊中待复诊
	public RelativeLayout m_outtypereportinfosuggsetinspectlayout = null;//门诊中待检查
	public RelativeLayout m_outtypereportinfosuggsetmedicatelayout = null;//门诊中待用药
	public RelativeLayout m_outtypereportinfosuggsethoslayout = null;//门诊中待住院
	public ImageView m_outtypereportinfosuggsetreviewimg = null;//门诊中待复诊状态
	public ImageView m_outtypereportinfosuggsetinspectimg = null;//门诊中待检查状态
	public ImageView m_outtypereportinfosuggsetmedicateimg = null;//门诊中待用药状态
	public ImageView m_outtypereportinfosuggsethosimg = null;//门诊中待住院状态
	public TextView m_hospitaltypereportinfostatus = null;//住院中状态
	public TextView m_hospitaltypereportinfoinhostype = null;//住院中住院病人状态
	public TextView m_hospitaltypereportinfoouthoshealtype = null;//住院中出院类型
	public TextView m_hospitaltypereportinfoouthostimetitle = null;//住院中出院时间标题
	public TextView m_hospitaltypereportinfoouthostime = null;//住院中出院时间
	public TextView m_hospitaltypereportinfoouthostneedreveiw = null;//住院中出院复诊
	public ImageView m_upvoucherimg = null;//上传图片

	/**
	 * Both loaders come from ImageLoader.getInstance(), which returns the same shared instance;
	 * only the two options objects differ, in their placeholder drawables.
	 */
	public ImageLoader imageLoader = null; //异步加载图片
	public DisplayImageOptions options = null; //图片加载时配置
	public ImageLoader imageLoader2 = null; //异步加载图片
	public DisplayImageOptions options2 = null; //图片加载时配置

	/**
	 * These three fields are written by AddClinic and read later by handler case AfterReportinfo_AddClinic. AddClinic
	 * resets clinicresult and clinicinfo before it reads each reply.
	 */
	public String clinicresult = null;// AddClinic 返回的结果
	public String clinicinfo = null;// AddClinic 返回的信息
	public JSONObject clinic = null;// AddClinic 返回的诊后报到信息

	/**
	 * Runs the three setup steps in order; the activity's layout must already be in place, because
	 * InitData and SetOnClickListener call findViewById on it.
	 */
	public InitActivity(AfterReportInfoActivity m_context)
	{
		this.m_context = m_context;//传递配置文件使用
		InitData();//初始化数据
		InitListener();//初始化监听器
		InitAdapter();//初始化适配器
	}

	private void InitData()
	{

		imageLoader = ImageLoader.getInstance(); //异步加载图片
		// The staff placeholder is used while loading, for an empty address and on failure; images
		// are cached in memory and on disk, shown unscaled, decoded as RGB_565 (two bytes per
		// pixel) and loaded after a 100 ms delay.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_staffimg) // resource or
																// drawable
				.showImageForEmptyUri(R.drawable.common_staffimg) // resource or
																	// drawable
				.showImageOnFail(R.drawable.common_staffimg) // resource or
																// drawable
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();

		imageLoader2 = ImageLoader.getInstance(); //异步加载图片
		// Same settings as options, but the placeholder is the upload drawable, so the uploaded
		// proof image falls back to the upload prompt rather than a staff portrait.
		options2 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.afterreportinfo_upvoucherimg) // resource or
																// drawable
				.showImageForEmptyUri(R.drawable.afterreportinfo_upvoucherimg) // resource or
																	// drawable
				.showImageOnFail(R.drawable.afterreportinfo_upvoucherimg) // resource or
																// drawable
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();

		//获取控件
		m_staffimg = (ImageView) m_context
				.findViewById(R.id.afterreportinfo_iv_staffimg);
		m_staffname = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_staffname);
		m_stafflevel = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_stafflevel);
		m_staffdep = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_staffdep);
		m_stafforg = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_stafforg);

		m_outtypelayout = (RelativeLayout) m_context
				.findViewById(R.id.afterreportinfo_rl_outtypelayout);
		m_hospitaltypelayout = (RelativeLayout) m_context
				.findViewById(R.id.afterreportinfo_rl_hospitaltypelayout);
		m_outtypeimg = (ImageView) m_context
				.findViewById(R.id.afterreportinfo_iv_outtypeimg);
		m_hospitaltypeimg = (ImageView) m_context
				.findViewById(R.id.afterreportinfo_iv_hospitaltypeimg);
		m_outtypereportinfosuggsetreviewlayout = (RelativeLayout) m_context
				.findViewById(R.id.afterreportinfo_rl_outtypereportinfosuggsetreviewlayout);
		m_outtypereportinfosuggsetinspectlayout = (RelativeLayout) m_context
				.findViewById(R.id.afterreportinfo_rl_outtypereportinfosuggsetinspectlayout);
		m_outtypereportinfosuggsetmedicatelayout = (RelativeLayout) m_context
				.findViewById(R.id.afterreportinfo_rl_outtypereportinfosuggsetmedicatelayout);
		m_outtypereportinfosuggsethoslayout = (RelativeLayout) m_context
				.findViewById(R.id.afterreportinfo_rl_outtypereportinfosuggsethoslayout);
		m_outtypereportinfosuggsetreviewimg = (ImageView) m_context
				.findViewById(R.id.afterreportinfo_iv_outtypereportinfosuggsetreviewimg);
		m_outtypereportinfosuggsetinspectimg = (ImageView) m_context
				.findViewById(R.id.afterreportinfo_iv_outtypereportinfosuggsetinspectimg);
		m_outtypereportinfosuggsetmedicateimg = (ImageView) m_context
				.findViewById(R.id.afterreportinfo_iv_outtypereportinfosuggsetmedicateimg);
		m_outtypereportinfosuggsethosimg = (ImageView) m_context
				.findViewById(R.id.afterreportinfo_iv_outtypereportinfosuggsethosimg);
		m_outtypereportinfotime = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_outtypereportinfotime);
		m_outtypereportinfoillcontent = (EditText) m_context
				.findViewById(R.id.afterreportinfo_et_outtypereportinfoillcontent);
		m_upvoucherimg = (ImageView) m_context
				.findViewById(R.id.afterreportinfo_iv_upvoucherimg);

		m_hospitaltypereportinfostatus = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_hospitaltypereportinfostatus);//住院中状态
		m_hospitaltypereportinfoinhostype = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_hospitaltypereportinfoinhostype);//住院中住院病人状态
		m_hospitaltypereportinfoouthoshealtype = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_hospitaltypereportinfoouthoshealtype);//住院中出院类型
		m_hospitaltypereportinfoouthostimetitle = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_hospitaltypereportinfoouthostimetitle);//住院中出院时间标题
		m_hospitaltypereportinfoouthostime = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_hospitaltypereportinfoouthostime);//住院中出院时间
		m_hospitaltypereportinfoouthostneedreveiw = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_hospitaltypereportinfoouthostneedreveiw);//住院中出院复诊

		//获取服务器返回的图片地址
		if (m_staff.opt("STAFF_ICON")!=null)
		{
			// STAFF_ICON holds a path that is appended to the fixed host, so a value such as
			// "/img/a.jpg" is requested from that host under that path.
			String url="http://www.clinic-portal.example"+m_staff.opt("STAFF_ICON");
			imageLoader.displayImage(url, m_staffimg, options);
		}
		else//默认头像
		{
			// When the staff JSON has no icon entry, the bundled portrait is shown and no load is
			// started.
			m_staffimg.setImageResource(R.drawable.common_staffimg);
		}

		// The four header texts come straight from the staff JSON keys STAFF_NAME,
		// STAFF_TYPE_NAME, ORG_NAME and DEP_NAME.
		m_staffname.setText((String) m_staff.opt("STAFF_NAME"));
		m_stafflevel.setText((String) m_staff.opt("STAFF_TYPE_NAME"));
		m_stafforg.setText((String) m_staff.opt("ORG_NAME"));
		m_staffdep.setText((String) m_staff.opt("DEP_NAME"));

		// Calendar.getInstance gives the current moment in the device's default time zone.
		Calendar c = Calendar.getInstance();// 获取系统日期

		// Writes the date as year-month-day with two-digit month and day; Calendar.MONTH counts
		// from 0, so month index 2 becomes "03", and day 5 becomes "05".
		m_outtypereportinfotime.setText(c.get(Calendar.YEAR)
				+ "-"
				+ (c.get(Calendar.MONTH) + 1 < 10 ? "0" + (c.get(Calendar.MONTH) + 1)
						: (c.get(Calendar.MONTH) + 1))
				+ "-"
				+ (c.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + c.get(Calendar.DAY_OF_MONTH)
						: c.get(Calendar.DAY_OF_MONTH)));
	}

	/**
	 * Each id is handed to SetOnClickListener, so the activity's single onClick must tell the
	 * views apart by id; ids missing from the layout are skipped without error.
	 */
	private void InitListener()
	{
		SetOnClickListener(R.id.afterreportinfo_iv_back);//返回
		SetOnClickListener(R.id.afterreportinfo_rl_outtypelayout);//门诊中就诊类型布局
		SetOnClickListener(R.id.afterreportinfo_rl_hospitaltypelayout);//住院中就诊类型布局
		SetOnClickListener(R.id.afterreportinfo_rl_outtypereportinfosuggsetreviewlayout);//门诊中待复诊
		SetOnClickListener(R.id.afterreportinfo_rl_outtypereportinfosuggsetinspectlayout);//门诊中待检查
		SetOnClickListener(R.id.afterreportinfo_rl_outtypereportinfosuggsetmedicatelayout);//门诊中待用药
		SetOnClickListener(R.id.afterreportinfo_rl_outtypereportinfosuggsethoslayout);//门诊中待住院
		SetOnClickListener(R.id.afterreportinfo_tv_outtypereportinfotime);//门诊中就诊时间
		SetOnClickListener(R.id.afterreportinfo_iv_upvoucherimg);//上传图片
		SetOnClickListener(R.id.afterreportinfo_bu_next);//点击下一步
		SetOnClickListener(R.id.afterreportinfo_tv_popwindowok);//点击确认
		SetOnClickListener(R.id.afterreportinfo_tv_hospitaltypereportinfostatus);//点击住院中状态
		SetOnClickListener(R.id.afterreportinfo_tv_hospitaltypereportinfoinhostype);//点击住院中住院病人状态
		SetOnClickListener(R.id.afterreportinfo_rl_statuspopwindowbglayout);//点击住院中状态弹窗背景布局
		SetOnClickListener(R.id.afterreportinfo_tv_statuspopwindowinhos);//点击住院中状态弹窗住院中
		SetOnClickListener(R.id.afterreportinfo_tv_statuspopwindowouthos);//点击住院中状态弹窗已出院
		SetOnClickListener(R.id.afterreportinfo_rl_statuspopwindowbglayout);//点击住院中布局弹窗背景布局
		SetOnClickListener(R.id.afterreportinfo_rl_inhostypepopwindowbglayout);//点击住院病人状态弹窗背景布局
		SetOnClickListener(R.id.afterreportinfo_tv_inhostypepopwindowwait);//点击住院中布局等待手术
		SetOnClickListener(R.id.afterreportinfo_tv_inhostypepopwindowrecovery);//点击住院中布局术后恢复中
		SetOnClickListener(R.id.afterreportinfo_tv_inhostypepopwindowobservation);//点击住院中布局用药治疗和留院观察
		SetOnClickListener(R.id.afterreportinfo_tv_hospitaltypereportinfoouthostime);//出院时间
		SetOnClickListener(R.id.afterreportinfo_tv_hospitaltypereportinfoouthoshealtype);//住院中出院类型
		SetOnClickListener(R.id.afterreportinfo_rl_therapypopwindowbglayout);//点击治疗方式布局
		SetOnClickListener(R.id.afterreportinfo_tv_therapypopwindowoperation);//点击手术治疗
		SetOnClickListener(R.id.afterreportinfo_tv_therapypopwindowhosobservation);//点击用药治疗和留院观察
		SetOnClickListener(R.id.afterreportinfo_tv_hospitaltypereportinfoouthostneedreveiw);//住院中出院复诊
		SetOnClickListener(R.id.afterreportinfo_rl_needreviewpopwindowbglayout);//住院中出院复诊弹窗背景层
		SetOnClickListener(R.id.afterreportinfo_tv_needreviewpopwindownoneed);//住院中出院复诊弹窗中不需要复诊选项
		SetOnClickListener(R.id.afterreportinfo_tv_needreviewpopwindowoneweek);//住院中出院复诊弹窗中一周后复诊
		SetOnClickListener(R.id.afterreportinfo_tv_needreviewpopwindowtwoweek);//住院中出院复诊弹窗中两周后复诊
		SetOnClickListener(R.id.afterreportinfo_tv_needreviewpopwindowonemonth);//住院中出院复诊弹窗中一个月后复诊
		SetOnClickListener(R.id.afterreportinfo_tv_needreviewpopwindowthreemonth);//住院中出院复诊弹窗中三个月后复诊
		SetOnClickListener(R.id.afterreportinfo_tv_needreviewpopwindowsixmonth);//住院中出院复诊弹窗中六个月后复诊
	}

	private void InitAdapter()
	{

	}

	/**提交诊后报到信息**/
	public void AddClinic(String visitDate,String disease,String suggestCode,String cert,String currentstate,String zystate,String therapy,String surgeryDate,String needReview,String outDate) 
	{
		//声明一个Map键值对的集合
		Map<String, Object> param = new HashMap<String, Object>();

		// RegAction.callMethod takes one flat map in which "service" and "method" name the remote
		// call and every other key is an argument; the reply string is parsed as soon as the call
		// returns, so the caller's thread waits for it.
		CommonMethod.SystemOutLog("-----AddClinic-----", null);

		//将方法名存入map数组
		param.put("service", "clinicService"); //服务参数

		//方法名
		param.put("method", "addClinic");

		//将参数存入Map数组
		param.put("opUserId", ""+ApplicationConfig.loginUser.get("USER_ID"));//登录当前用户ID,平台请求必传
		// opUserId comes from the logged-in user's USER_ID and is sent with every call.
		CommonMethod.SystemOutLog("opUserId", ""+ApplicationConfig.loginUser.get("USER_ID"));
		param.put("userId", m_userid);//病人UserId
		CommonMethod.SystemOutLog("userId", m_userid);
		param.put("staffUserId", ""+m_staff.opt("USER_ID"));//员工UserId
		CommonMethod.SystemOutLog("staffUserId", ""+m_staff.opt("USER_ID"));
		// Index 0 sends only the outpatient fields (visitDate, disease, suggestCode) and index 1
		// sends only the inpatient fields, so arguments for the other type are dropped even when
		// non-null; null arguments are left out of the map rather than sent empty.
		if (ptcodepos==0)//就诊类型
		{
			param.put("ptCode", "1");//就诊病人类型编码
			CommonMethod.SystemOutLog("ptCode", "1");

			if (visitDate!=null)
			{
				param.put("visitDate", ""+visitDate);//就诊日期
				CommonMethod.SystemOutLog("visitDate", ""+visitDate);
			}
			if (disease!=null)
			{
				param.put("disease", ""+disease);//所患疾病
				CommonMethod.SystemOutLog("disease", ""+disease);
			}
			if (suggestCode!=null)
			{
				param.put("suggestCode", ""+suggestCode);//处置建议
				CommonMethod.SystemOutLog("suggestCode", ""+suggestCode);
			}
		}
		else if (ptcodepos==1)
		{
			// The inpatient branch sends ptCode "2" and up to six state, therapy and date fields.
			param.put("ptCode", "2");//就诊病人类型编码
			CommonMethod.SystemOutLog("ptCode", "2");
			if (currentstate!=null)
			{
				param.put("currentState", ""+currentstate);//目前状态
				CommonMethod.SystemOutLog("currentState", ""+currentstate);
			}
			if (zystate!=null)
			{
				param.put("zyState", ""+zystate);//住院病人状态
				CommonMethod.SystemOutLog("zyState", ""+zystate);
			}
			if (therapy!=null)
			{
				param.put("therapy", ""+therapy);//治疗方式
				CommonMethod.SystemOutLog("therapy", ""+therapy);
			}
			if (surgeryDate!=null)
			{
				param.put("surgeryDate", ""+surgeryDate);//手术日期
				CommonMethod.SystemOutLog("surgeryDate", ""+surgeryDate);
			}
			if (needReview!=null)
			{
				param.put("needReview", ""+needReview);//是否需要复查
				CommonMethod.SystemOutLog("needReview", ""+needReview);
			}
			if (outDate!=null)
			{
				param.put("outDate", ""+outDate);//出院日期
				CommonMethod.SystemOutLog("outDate", ""+outDate);
			}
		}
		// The photo reference is sent for either patient type whenever it is non-null.
		if (cert!=null)
		{
			param.put("cert", ""+cert);//照片
			CommonMethod.SystemOutLog("cert", ""+cert);
		}

		//声明一个 APP平台返回的结果 的变量            										
		String resultMap = RegAction.callMethod(param);//通过与WebService交互返回的json对象
		//获取APP平台返回的结果
		CommonMethod.SystemOutLog("resultMap", resultMap);

		// Both fields are reset before parsing so the handler never sees a previous call's
		// outcome; "提交失败" stays as the message unless the server supplies its own info text.
		clinicresult = null;
		clinicinfo = "提交失败";
		try
		{
			// A null response leaves clinicresult null and clinicinfo at its default text.
			if (resultMap != null)
			{

				// A reply that is not valid JSON throws here, which jumps to the catch and leaves
				// clinicresult null, so the handler shows the default failure text.
				JSONObject jsonObject = new JSONObject(resultMap);
				// Only the exact string "success" counts as success; any other result value takes
				// the error branch.
				clinicresult = (String) jsonObject.opt("result");// AddClinic 返回的结果
				if (clinicresult.equals("success"))
				{
					// 成功
					CommonMethod.SystemOutLog("clinicresult", clinicresult);
					// clinic is assigned only on success and is not reset at the start, so after a
					// failed call it still holds the last successful reply.
					clinic = (JSONObject) jsonObject.opt("clinic");// 诊后报到信息
					CommonMethod.SystemOutLog("clinic", clinic);

				}
				else
				{
					// 未返回success - 获取异常 
					clinicinfo = ""+jsonObject.opt("info");// 异常信息
					// On a non-success result the server's "info" text replaces the default
					// message and is what the handler later shows in a Toast.
					CommonMethod.SystemOutLog("clinicinfo",""+clinicinfo);
				}
			}
		}
		catch (JSONException e)
		{
			// Parsing errors are only printed; the defaults set above carry the failure to the
			// handler.
			e.printStackTrace();
		}
	}

	// 设置接口
	private void SetOnClickListener(int id)
	{
		View v = (View) m_context.findViewById(id);
		// Views whose layout leaves them non-clickable, the default for plain TextView and
		// ImageView, are never wired, so a new id listed in InitListener also needs clickable set
		// in its layout.
		if (v != null && v.isClickable())
		{
			// The activity itself is the listener, so the activity must implement
			// View.OnClickListener.
			v.setOnClickListener(m_context);
		}
	}

	// 消息通信Handler 成功标记
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{

		// The Handler is created when InitActivity is constructed and runs on that thread's
		// looper, so it can touch views; the fields it reads must already be set when the message
		// is sent.
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case ConstDefault.HandlerMessage.AfterReportinfo_UpLoadToService:
			{
				// uploadresultstr must be set before this message is sent.
				if (uploadresultstr.equals("上传成功"))//判断是否上传成功
				{
					CommonMethod.SystemOutLog("--------MyAsk_UpLoadToService--------", null);

					// For a reply such as {"url":"\/a\/b.jpg"}, begin points at the "u" of url,
					// begin+6 skips url plus the three characters ":" to reach the first value
					// character, and end is the final quote, giving \/a\/b.jpg.
					int begin=response.indexOf("url");
					int end=response.lastIndexOf("\"");
					String tempstr=response.substring(begin+6, end);
					CommonMethod.SystemOutLog("tempstr", ""+tempstr);
					// Removing the JSON escape backslashes turns \/a\/b.jpg into /a/b.jpg before
					// it is stored in imgUrl.
					String laststr=tempstr.replace("\\", "");
					CommonMethod.SystemOutLog("laststr", ""+laststr);
					imgUrl=laststr;

					// An empty extracted path shows the upload placeholder instead of starting a
					// load.
					if (imgUrl!=null&&imgUrl.length()>0)//判断图片是否存在，不存在则结束
					{
						String url="http://www.clinic-portal.example"+imgUrl;
						imageLoader2.displayImage(url, m_upvoucherimg, options2);
					}
					else
					{//设置默认图片
						m_upvoucherimg.setImageResource(R.drawable.afterreportinfo_upvoucherimg);
					}

				}
				else
				{
					// Failed uploads leave imgUrl and the shown image unchanged.
					Toast.makeText(m_context, "上传失败", Toast.LENGTH_SHORT).show();
				}

				// 隐藏加载提示Dialog
				if (m_context.m_dataloading.isShowing())
				{
					// Each case ends by closing the activity's loading dialog, whether its step
					// succeeded or failed, and only if the dialog is still showing.
					m_context.m_dataloading.dismiss();
				}
				break;
			}
			case ConstDefault.HandlerMessage.AfterReportinfo_AddClinic:
			{
				// The null check covers a missing reply and a JSON parse failure, both of which
				// leave clinicresult null.
				if (clinicresult != null&& clinicresult.equals("success"))
				{

					// On success the activity is asked to show the confirmation popup layout; the
					// entered values stay on screen.
					m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_popwindowlayout,true);//显示弹窗

				}
				else
				{
					// clinicinfo is either the server's info text or the default "提交失败" set in
					// AddClinic.
					Toast.makeText(m_context, clinicinfo, Toast.LENGTH_SHORT).show();// 返回异常信息
				}

				// 隐藏加载提示Dialog
				if (m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
				break;
			}

			// Any other message code is ignored, and the loading dialog is left as it is.
			default:
				break;
			}
		}
	};

}
