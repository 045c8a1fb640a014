/*
 * Sets up an after-report entry screen for a host activity. It binds the activity's views, shows
 * the chosen staff member's photo, name, level, organisation and department, and fills in today's
 * date. It also routes clicks on the listed views that exist and are clickable to the activity.
 * AddClinic packs the form values into a clinicService/addClinic request sent through the
 * activity's getData. The network callbacks only store their outcome in fields and post a message
 * to handler, which updates the views. The static m_staff and m_userid must be assigned before
 * construction, because InitData and AddClinic read them.
 */
package com.garvevo.Regionalization.doctor.afterreport.info;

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
import com.garvevo.Regionalization.doctor.afterreport.result.AddAfterReportInResult;
import com.garvevo.Regionalization.doctor.clinic.result.ConsultResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.config.ConstDefault;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

public class InitActivity {

	/**
	 * Host activity: it supplies findViewById, the click listener, getData and LayoutShowOrHide,
	 * and it is the Context for toasts and image loading.
	 */
	public AfterReportInfoActivity m_context = null;
	/**
	 * Static, so it is shared by every instance; InitData dereferences it during construction, so
	 * it must be assigned before the constructor runs.
	 */
	public static DoctorsBean m_staff = null;
	/**
	 * Static patient user id that AddClinic sends as userId; HashMap accepts a null here, so a
	 * null value is put into the request as is.
	 */
	public static String m_userid = null;

	/**
	 * Set by upload code outside this class before AfterReportinfo_UpLoadToService is posted; the
	 * handler compares uploadresultstr with the success text and parses response for the image
	 * path.
	 */
	public String uploadresultstr = null;
	public String response = null;
	/**
	 * Server-relative image path taken from the upload response by the handler, with backslashes
	 * removed.
	 */
	public String imgUrl = null;

	public File sdcardTempFile = null;
	public File sdcarddestDir = null;

	public ImageView m_staffimg = null;
	public TextView m_staffname = null;
	public TextView m_stafflevel = null;
	public TextView m_staffdep = null;
	public TextView m_stafforg = null;

	public String[] PTCode = { "门诊病人", "住院病人" };
	public String[] SuggestCode = { "暂不治疗，定期观察", "先做检查，拿结果来找我", "服药（内、外），定期复诊",
			"住院治疗" };
	public String[] CurrentState = { "住院中", "已出院" };
	public String[] ZYState = { "等待手术", "术后恢复中", "用药治疗或者留院观察" };
	public String[] TheRapy = { "手术治疗", "用药治疗或住院观察" };
	public String[] NeedReview = { "不需要复查", "一周后复查", "两周后复查", "一个月后复查", "三月后复查",
			"半年后复查" };

	/**
	 * Zero-based choice positions, all starting at 0. Only ptcodepos is read here: 0 sends ptCode
	 * "1" with the visit fields, 1 sends ptCode "2" with the stay fields, and any other value
	 * sends no ptCode and neither group.
	 */
	public int ptcodepos = 0;
	public int suggestcodepos = 0;
	public int currentstatepos = 0;
	public int zystatepos = 0;
	public int therapypos = 0;
	public int needreviewpos = 0;

	public RelativeLayout m_outtypelayout = null;
	public RelativeLayout m_hospitaltypelayout = null;

	public ImageView m_outtypeimg = null;
	public ImageView m_hospitaltypeimg = null;

	public TextView m_outtypereportinfotime = null;
	public EditText m_outtypereportinfoillcontent = null;

	public RelativeLayout m_outtypereportinfosuggsetreviewlayout = null;
	public RelativeLayout m_outtypereportinfosuggsetinspectlayout = null;
	public RelativeLayout m_outtypereportinfosuggsetmedicatelayout = null;
	public RelativeLayout m_outtypereportinfosuggsethoslayout = null;

	public ImageView m_outtypereportinfosuggsetreviewimg = null;
	public ImageView m_outtypereportinfosuggsetinspectimg = null;
	public ImageView m_outtypereportinfosuggsetmedicateimg = null;
	public ImageView m_outtypereportinfosuggsethosimg = null;

	public TextView m_hospitaltypereportinfostatus = null;
	public TextView m_hospitaltypereportinfoinhostype = null;
	public TextView m_hospitaltypereportinfoouthoshealtype = null;
	public TextView m_hospitaltypereportinfoouthostimetitle = null;
	public TextView m_hospitaltypereportinfoouthostime = null;
	public TextView m_hospitaltypereportinfoouthostneedreveiw = null;

	public ImageView m_upvoucherimg = null;

	/**
	 * Both loaders come from ImageLoader.getInstance(), so they are the same singleton; only the
	 * option sets differ, each using its own drawable while loading, for an empty uri and on
	 * failure.
	 */
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	public ImageLoader imageLoader2 = null;
	public DisplayImageOptions options2 = null;

	/**
	 * Outcome of the last AddClinic call: clinicresult holds the server result, or null after an
	 * error; clinic holds the returned record on success; clinicinfo holds the text toasted on
	 * failure and keeps its old value after a success.
	 */
	public String clinicresult = null;
	public String clinicinfo = null;
	public ConsultResult.ConsultBean clinic = null;

	/**
	 * InitData runs before InitListener, so the activity's layout must already be set; otherwise
	 * findViewById returns null and the later setText calls fail.
	 */
	public InitActivity(AfterReportInfoActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * Builds both image option sets, binds every view field from the activity, then fills the
	 * staff header from m_staff and writes the current date into the report time view.
	 */
	private void InitData() {
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_staffimg)
				.showImageForEmptyUri(R.drawable.common_staffimg)
				.showImageOnFail(R.drawable.common_staffimg)
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();

		imageLoader2 = ImageLoader.getInstance();
		options2 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.afterreportinfo_upvoucherimg)
				.showImageForEmptyUri(R.drawable.afterreportinfo_upvoucherimg)
				.showImageOnFail(R.drawable.afterreportinfo_upvoucherimg)
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();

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
				.findViewById(R.id.afterreportinfo_tv_hospitaltypereportinfostatus);
		m_hospitaltypereportinfoinhostype = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_hospitaltypereportinfoinhostype);
		m_hospitaltypereportinfoouthoshealtype = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_hospitaltypereportinfoouthoshealtype);
		m_hospitaltypereportinfoouthostimetitle = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_hospitaltypereportinfoouthostimetitle);
		m_hospitaltypereportinfoouthostime = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_hospitaltypereportinfoouthostime);
		m_hospitaltypereportinfoouthostneedreveiw = (TextView) m_context
				.findViewById(R.id.afterreportinfo_tv_hospitaltypereportinfoouthostneedreveiw);

		// Shows the staff icon as a circle, falling back to the common staff drawable.
		GlideUtils.loadCircleImage(
				m_context,
				m_staff.getSTAFF_ICON(),
				true,
				m_staffimg,
				R.drawable.common_staffimg);
		m_staffname.setText(m_staff.getSTAFF_NAME());
		m_stafflevel.setText(m_staff.getSTAFF_TYPE_NAME());
		m_stafforg.setText(m_staff.getORG_NAME());
		m_staffdep.setText(m_staff.getDEP_NAME());

		// today's date as yyyy-MM-dd
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based, hence the +1; values under 10 get a leading zero, so month
		// index 2 becomes "03" and day 5 becomes "05".
		m_outtypereportinfotime.setText(c.get(Calendar.YEAR)
				+ "-"
				+ ((c.get(Calendar.MONTH) + 1) < 10 ? "0"
						+ (c.get(Calendar.MONTH) + 1) : (c.get(Calendar.MONTH) + 1))
				+ "-"
				+ (c.get(Calendar.DAY_OF_MONTH) < 10 ? "0"
						+ c.get(Calendar.DAY_OF_MONTH) : c
						.get(Calendar.DAY_OF_MONTH)));
	}


	/**
	 * Registers the activity as click handler for the back button, both type layouts, the
	 * suggestion rows, the date and status fields, the upload image, the next button, and the rows
	 * and backgrounds of each popup window.
	 */
	private void InitListener() {
		SetOnClickListener(R.id.afterreportinfo_iv_back);
		SetOnClickListener(R.id.afterreportinfo_rl_outtypelayout);
		SetOnClickListener(R.id.afterreportinfo_rl_hospitaltypelayout);
		SetOnClickListener(R.id.afterreportinfo_rl_outtypereportinfosuggsetreviewlayout);
		SetOnClickListener(R.id.afterreportinfo_rl_outtypereportinfosuggsetinspectlayout);
		SetOnClickListener(R.id.afterreportinfo_rl_outtypereportinfosuggsetmedicatelayout);
		SetOnClickListener(R.id.afterreportinfo_rl_outtypereportinfosuggsethoslayout);
		SetOnClickListener(R.id.afterreportinfo_tv_outtypereportinfotime);

		SetOnClickListener(R.id.afterreportinfo_iv_upvoucherimg);
		SetOnClickListener(R.id.afterreportinfo_bu_next);

		SetOnClickListener(R.id.afterreportinfo_tv_popwindowok);

		SetOnClickListener(R.id.afterreportinfo_tv_hospitaltypereportinfostatus);
		SetOnClickListener(R.id.afterreportinfo_tv_hospitaltypereportinfoinhostype);
		SetOnClickListener(R.id.afterreportinfo_rl_statuspopwindowbglayout);
		SetOnClickListener(R.id.afterreportinfo_tv_statuspopwindowinhos);
		SetOnClickListener(R.id.afterreportinfo_tv_statuspopwindowouthos);
		SetOnClickListener(R.id.afterreportinfo_rl_statuspopwindowbglayout);

		SetOnClickListener(R.id.afterreportinfo_rl_inhostypepopwindowbglayout);
		SetOnClickListener(R.id.afterreportinfo_tv_inhostypepopwindowwait);
		SetOnClickListener(R.id.afterreportinfo_tv_inhostypepopwindowrecovery);
		SetOnClickListener(R.id.afterreportinfo_tv_inhostypepopwindowobservation);

		SetOnClickListener(R.id.afterreportinfo_tv_hospitaltypereportinfoouthostime);
		SetOnClickListener(R.id.afterreportinfo_tv_hospitaltypereportinfoouthoshealtype);
		SetOnClickListener(R.id.afterreportinfo_rl_therapypopwindowbglayout);
		SetOnClickListener(R.id.afterreportinfo_tv_therapypopwindowoperation);
		SetOnClickListener(R.id.afterreportinfo_tv_therapypopwindowhosobservation);

		SetOnClickListener(R.id.afterreportinfo_tv_hospitaltypereportinfoouthostneedreveiw);
		SetOnClickListener(R.id.afterreportinfo_rl_needreviewpopwindowbglayout);
		SetOnClickListener(R.id.afterreportinfo_tv_needreviewpopwindownoneed);
		SetOnClickListener(R.id.afterreportinfo_tv_needreviewpopwindowoneweek);
		SetOnClickListener(R.id.afterreportinfo_tv_needreviewpopwindowtwoweek);
		SetOnClickListener(R.id.afterreportinfo_tv_needreviewpopwindowonemonth);
		SetOnClickListener(R.id.afterreportinfo_tv_needreviewpopwindowthreemonth);
		SetOnClickListener(R.id.afterreportinfo_tv_needreviewpopwindowsixmonth);
	}

	private void InitAdapter() {

	}

	/**
	 * Built with the no-argument constructor, so handleMessage runs on the looper of the thread
	 * that creates this object; callbacks elsewhere only set fields and post a message here.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.AfterReportinfo_AddClinic:
				// The error callbacks clear clinicresult before they post AfterReportinfo_AddClinic. Any result other
				// than "success" falls through to the toast with clinicinfo.
				if (clinicresult != null && clinicresult.equals("success")) {
					// A success shows the activity's popup layout instead of a toast.
					m_context.LayoutShowOrHide(
							R.id.afterreportinfo_rl_popwindowlayout, true);
				} else {
					Toast.makeText(m_context, clinicinfo, Toast.LENGTH_SHORT).show();
				}
				LoadingUtils.cancel();
				break;

			case ConstDefault.HandlerMessage.AfterReportinfo_UpLoadToService:
				// AfterReportinfo_UpLoadToService is handled after an upload has set uploadresultstr and response. Only the
				// exact success text takes the URL-parsing branch.
				if (uploadresultstr.equals("上传成功")) {
					CommonMethod.SystemOutLog(
							"--------MyAsk_UpLoadToService--------", null);
					// pull the image url out of the upload response
					int begin = response.indexOf("url");
					int end = response.lastIndexOf("\"");
					// The slice starts six characters after the u of "url", which skips the key,
					// its closing quote, the colon and the opening quote, and it stops before the
					// last double quote. For a response like {"url":"\/a\/b.png"} this gives
					// \/a\/b.png, and removing the backslashes below leaves /a/b.png.
					String tempstr = response.substring(begin + 6, end);
					CommonMethod.SystemOutLog("tempstr", tempstr);
					String laststr = tempstr.replace("\\", "");
					CommonMethod.SystemOutLog("laststr", laststr);
					imgUrl = laststr;

					String s = "http://www.health-portal.example" + imgUrl;
					// Loads the uploaded image from imgUrl into the voucher view as a circle, with
					// the voucher drawable as fallback.
					GlideUtils.loadCircleImage(
							m_context,
							imgUrl,
							true,
							m_upvoucherimg,
							R.drawable.afterreportinfo_upvoucherimg);
				} else {
					// Any result text other than the exact success text shows this failure toast,
					// even if the server sent its own message.
					Toast.makeText(m_context, "上传失败", Toast.LENGTH_SHORT).show();
				}
				LoadingUtils.cancel();
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Sends the after-report form to clinicService.addClinic and reports back through handler.
	 * Every value goes in as a string, and each null optional argument is left out of the request
	 * rather than sent empty. opUserId is the logged-in user from UserUtil, userId is m_userid and
	 * staffUserId is m_staff's user id; appending "" turns the numeric ids into text.
	 */
	public void AddClinic(String visitdate, String disease, String suggestcode,
			String cert, String currentstate, String zystate, String therapy,
			String surgerydate, String needreview, String outdate) {

		HashMap<String, Object> param = new HashMap<String, Object>();

		CommonMethod.SystemOutLog("-----AddClinic-----", null);
		param.put("service", "clinicService");
		param.put("method", "addClinic");
		param.put("opUserId", UserUtil.get(m_context).getUSER_ID() + "");
		CommonMethod.SystemOutLog("opUserId", UserUtil.get(m_context)
				.getUSER_ID() + "");
		param.put("userId", m_userid);
		CommonMethod.SystemOutLog("userId", m_userid);
		param.put("staffUserId", m_staff.getUSER_ID() + "");
		CommonMethod.SystemOutLog("staffUserId", m_staff.getUSER_ID() + "");

		// ptcodepos 0 sends ptCode "1" with the visit date, disease and suggestion code; the
		// state, therapy, surgery, review and outdate arguments are ignored on this path.
		if (ptcodepos == 0) {
			param.put("ptCode", "1");
			CommonMethod.SystemOutLog("ptCode", "1");
			if (visitdate != null) {
				param.put("visitDate", visitdate);
				CommonMethod.SystemOutLog("visitDate", visitdate);
			}
			if (disease != null) {
				param.put("disease", disease);
				CommonMethod.SystemOutLog("disease", disease);
			}
			if (suggestcode != null) {
				param.put("suggestCode", suggestcode);
				CommonMethod.SystemOutLog("suggestCode", suggestcode);
			}
		} else if (ptcodepos == 1) {
			// ptcodepos 1 sends ptCode "2" with the state, therapy, surgery date, review and
			// outdate fields; visitdate, disease and suggestcode are ignored on this path.
			param.put("ptCode", "2");
			CommonMethod.SystemOutLog("ptCode", "2");
			if (currentstate != null) {
				param.put("currentState", currentstate);
				CommonMethod.SystemOutLog("currentState", currentstate);
			}
			if (zystate != null) {
				param.put("zyState", zystate);
				CommonMethod.SystemOutLog("zyState", zystate);
			}
			if (therapy != null) {
				param.put("therapy", therapy);
				CommonMethod.SystemOutLog("therapy", therapy);
			}
			if (surgerydate != null) {
				param.put("surgeryDate", surgerydate);
				CommonMethod.SystemOutLog("surgeryDate", surgerydate);
			}
			if (needreview != null) {
				param.put("needReview", needreview);
				CommonMethod.SystemOutLog("needReview", needreview);
			}
			if (outdate != null) {
				param.put("outDate", outdate);
				CommonMethod.SystemOutLog("outDate", outdate);
			}
		}

		// cert is added whatever ptcodepos is, including values outside 0 and 1.
		if (cert != null) {
			param.put("cert", cert);
			CommonMethod.SystemOutLog("cert", cert);
		}

		// The listener writes clinicresult, clinic and clinicinfo before posting AfterReportinfo_AddClinic, so the
		// handler reads the values from this request.
		m_context.getData(param, AddAfterReportInResult.class,
				new BaseActivity.onNetworkObjListener() {

					@Override
					public void onSuccess(BaseResult successResult) {
						// The cast holds because AddAfterReportInResult.class is the type passed
						// to getData.
						AddAfterReportInResult addafResult = (AddAfterReportInResult) successResult;
						clinicresult = addafResult.getResult();
						// On success only clinic is updated. On any other result only clinicinfo
						// is, with the server's info turned into text by appending "".
						if (clinicresult.equals("success")) {
							CommonMethod.SystemOutLog("clinicresult",
									clinicresult);
							clinic = addafResult.getClinic();
							CommonMethod
									.SystemOutLog("clinic", clinic);
						} else {
							clinicinfo = addafResult.getInfo() + "";
							CommonMethod.SystemOutLog("clinicinfo", clinicinfo);
						}
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportinfo_AddClinic);
					}

					@Override
					public void onError(Throwable e) {
						// Errors still post AfterReportinfo_AddClinic so the handler runs its usual branch and
						// dismisses the loading indicator. The extra cancel here also dismisses it
						// directly.
						clinicresult = null;
						clinicinfo = "提交失败";
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportinfo_AddClinic);
						LoadingUtils.cancel();
					}

					@Override
					public void onError() {
						// Same handling as the Throwable variant: clearing clinicresult makes the
						// handler take the toast branch with the fixed failure text.
						clinicresult = null;
						clinicinfo = "提交失败";
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportinfo_AddClinic);
						LoadingUtils.cancel();
					}
				});
	}

	/**
	 * Attaches the activity as listener only for views that exist in the current layout and are
	 * already clickable. Ids with no view are skipped without error, and non-clickable views get
	 * no listener.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view == null) {
			return;
		}
		if (view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
