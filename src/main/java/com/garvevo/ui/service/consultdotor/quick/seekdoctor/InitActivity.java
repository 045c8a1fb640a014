/*
 * Binds the views of a doctor-seeking screen owned by SeekDoctorActivity, fills up to five
 * recommended-doctor rows, and drives a chain of blocking web-service requests whose results
 * return to the UI thread through one Handler. Each request method runs on a worker thread and
 * writes its parsed result, info text and payload into instance fields; the caller then posts a
 * message code, and the handler's matching case reads those fields back. The static inputs
 * (standardid, standardname, content and the user fields) are only logged at construction and are
 * sent by AddConsult and AddPictureConsult. The selected row is kept in choosedoctor and read as
 * recolist index choosedoctor - 1. The handler cases end by opening a payment screen, a
 * free-consult screen or a RongIM private conversation, by re-enabling the activity's click flag,
 * or by showing a toast.
 */
package com.garvevo.ui.service.consultdotor.quick.seekdoctor;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.control.Friend;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.my.consultrecord.free.consultlist.FreeConsultRecordActivity;
import com.garvevo.ui.service.consultdotor.quick.ask.QuickAskActivity;
import com.garvevo.ui.staff.picture.pay.PicturePayActivity;
import com.garvevo.ui.staff.picture.payfree.PicturePayFreeActivity;
import com.garvevo.webservice.RegAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper object held by SeekDoctorActivity; it owns no lifecycle of its own and reaches every
 * view, dialog and navigation call through m_context.
 */
public class InitActivity {

	/**
	 * The owning activity; it supplies findViewById, the loading dialog m_dataloading, the event
	 * object m_eventactivity with its canclick flag, LayoutShowOrHide, go, and it is the click
	 * listener that SetOnClickListener registers.
	 */
	public SeekDoctorActivity m_context = null;

	/**
	 * Check-mark images for the first item and the five recommended rows; the handler marks the
	 * checked one with tag "0" and the check drawable, the others with tag "1" and the uncheck
	 * drawable.
	 */
	public ImageView m_medicloudstaffcheck = null;
	public ImageView m_recoonestaffcheck = null;
	public ImageView m_recotwostaffcheck = null;
	public ImageView m_recothreestaffcheck = null;
	public ImageView m_recofourstaffcheck = null;
	public ImageView m_recofivestaffcheck = null;
	/**
	 * Consult button; besides starting the flow, its text doubles as state, since case
	 * SeekDoctor_AddPictureConsult compares it against a fixed label before going on.
	 */
	public Button m_goconsult = null;
	/**
	 * Selected row; the handler resets it to 0, and the picture-consult cases read recolist at
	 * choosedoctor - 1, so a value of 1 maps to recolist entry 0.
	 */
	public int choosedoctor = 0;

	/**
	 * Views of recommended row one; rows two to five repeat the same seven views, and
	 * InitRecoStaffInfo fills row n from recolist entry n - 1.
	 */
	public ImageView m_recoonestaffimg = null;
	public TextView m_recoonestaffname = null;
	public TextView m_recoonestafforg = null;
	public TextView m_recoonestafforglevel = null;
	public TextView m_recoonestaffgoodat = null;
	public TextView m_recoonestaffpictureprice = null;
	public TextView m_recoonestaffrecorn = null;
	public ImageView m_recotwostaffimg = null;
	public TextView m_recotwostaffname = null;
	public TextView m_recotwostafforg = null;
	public TextView m_recotwostafforglevel = null;
	public TextView m_recotwostaffgoodat = null;
	public TextView m_recotwostaffpictureprice = null;
	public TextView m_recotwostaffrecorn = null;
	public ImageView m_recothreestaffimg = null;
	public TextView m_recothreestaffname = null;
	public TextView m_recothreestafforg = null;
	public TextView m_recothreestafforglevel = null;
	public TextView m_recothreestaffgoodat = null;
	public TextView m_recothreestaffpictureprice = null;
	public TextView m_recothreestaffrecorn = null;
	public ImageView m_recofourstaffimg = null;
	public TextView m_recofourstaffname = null;
	public TextView m_recofourstafforg = null;
	public TextView m_recofourstafforglevel = null;
	public TextView m_recofourstaffgoodat = null;
	public TextView m_recofourstaffpictureprice = null;
	public TextView m_recofourstaffrecorn = null;
	public ImageView m_recofivestaffimg = null;
	public TextView m_recofivestaffname = null;
	public TextView m_recofivestafforg = null;
	public TextView m_recofivestafforglevel = null;
	public TextView m_recofivestaffgoodat = null;
	public TextView m_recofivestaffpictureprice = null;
	public TextView m_recofivestaffrecorn = null;

	/**
	 * Shared by all five rows; both are built once in InitData before any image is requested.
	 */
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;

	/**
	 * Written by UpdateRecoStaff on a worker thread and read by case SeekDoctor_UpdateRecoStaff;
	 * recolist also feeds every later case through choosedoctor - 1.
	 */
	public String recoresult = null;
	public String recoinfo = null;
	public JSONArray recolist = null;

	/**
	 * Static inputs shared by every instance and kept after this object is gone; they must be
	 * assigned before AddConsult or AddPictureConsult runs, and content must be non-null because
	 * both methods call trim on it.
	 */
	public static String standardid = null;
	public static String standardname = null;
	public static String content = null;
	public static String userid = null;
	public static String username = null;
	public static String usersex = null;
	public static String userage = null;

	/**
	 * Filled by AddConsult; consultinfo only holds text when the server reported a non-success
	 * result with an info value.
	 */
	public String consultresult = null;
	public String consultinfo = null;
	public JSONObject consultjsonObject = null;

	/**
	 * Filled by AddPictureConsult; pictureconsultid is later handed as m_srcid to whichever
	 * payment screen case SeekDoctor_UpdateClinic opens.
	 */
	public String pictureconsultresult = null;
	public String pictureconsultinfo = null;
	public JSONObject pictureconsultjsonObject = null;
	public String pictureconsultid = null;

	/**
	 * Filled by UpdatePictureMcDZ; choosemcdznum is the picturemcdzList index chosen by case
	 * SeekDoctor_UpdatePictureMcDZ and reused inside the RongIM success callback.
	 */
	public String picturemcdzresult = null;
	public String picturemcdzinfo = null;
	public int picturemcdzcount = 0;
	public JSONArray picturemcdzList = null;
	public int choosemcdznum = 0;

	/**
	 * Filled by UpdateTokenId; ytxstaffuserid becomes the doctor's Friend id and the target of the
	 * private conversation.
	 */
	public String ytxstaffacctresult = null;
	public String ytxstaffacctinfo = null;
	public String ytxstaffuserid = null;
	public String ytxstafftoken = null;
	
	/**
	 * Filled by UpdateClinic; the STATUS values in cliniclist decide whether case
	 * SeekDoctor_UpdateClinic goes on to the payment screens.
	 */
	public String clinicresult = null;
	public String clinicinfo = null;
	public JSONArray cliniclist = null;
	/**
	 * Rebuilt in the RongIM onSuccess callback with two entries, the doctor first and the
	 * logged-in user second.
	 */
	public List<Friend> userIdList;

	/**
	 * Order matters: InitData binds the views before InitListener attaches clicks, and the handler
	 * cases dereference those bound fields; the activity's layout must already be in place so
	 * findViewById finds them.
	 */
	public InitActivity(SeekDoctorActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * Logs the static inputs, builds the image options, and caches each view reference so later
	 * code never looks a view up again.
	 */
	private void InitData() {
		CommonMethod.SystemOutLog("standardid", standardid);
		CommonMethod.SystemOutLog("standardname", standardname);
		CommonMethod.SystemOutLog("content", content);
		CommonMethod.SystemOutLog("userid", userid);
		CommonMethod.SystemOutLog("username", username);
		CommonMethod.SystemOutLog("usersex", usersex);
		CommonMethod.SystemOutLog("userage", userage);

		// Options: the staff placeholder is shown while loading, for an empty URI and on failure;
		// images are cached in memory and on disk, keep their size (ImageScaleType.NONE), decode
		// as RGB_565 at two bytes per pixel, and start after a 100 ms delay.
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_staffimg)
				.showImageForEmptyUri(R.drawable.common_staffimg)
				.showImageOnFail(R.drawable.common_staffimg)
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();

		// Check marks and the consult button are bound first; the handler's
		// SeekDoctor_UpdateRecoStaff case sets their tags, drawables and text.
		m_medicloudstaffcheck = (ImageView) m_context
				.findViewById(R.id.seekdoctor_iv_medicloudstaffcheck);
		m_recoonestaffcheck = (ImageView) m_context
				.findViewById(R.id.seekdoctor_iv_recoonestaffcheck);
		m_recotwostaffcheck = (ImageView) m_context
				.findViewById(R.id.seekdoctor_iv_recotwostaffcheck);
		m_recothreestaffcheck = (ImageView) m_context
				.findViewById(R.id.seekdoctor_iv_recothreestaffcheck);
		m_recofourstaffcheck = (ImageView) m_context
				.findViewById(R.id.seekdoctor_iv_recofourstaffcheck);
		m_recofivestaffcheck = (ImageView) m_context
				.findViewById(R.id.seekdoctor_iv_recofivestaffcheck);
		m_goconsult = (Button) m_context
				.findViewById(R.id.seekdoctor_bu_goconsult);

		// Row views in slot order; each slot's seven fields must match the IDs in the layout,
		// because InitRecoStaffInfo calls setText and setImageResource on them without null
		// checks.
		m_recoonestaffimg = (ImageView) m_context
				.findViewById(R.id.seekdoctor_iv_recoonestaffimg);
		m_recoonestaffname = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recoonestaffname);
		m_recoonestafforg = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recoonestafforg);
		m_recoonestafforglevel = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recoonestafforglevel);
		m_recoonestaffgoodat = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recoonestaffgoodat);
		m_recoonestaffpictureprice = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recoonestaffprice);
		m_recoonestaffrecorn = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recoonestaffrecorn);
		m_recotwostaffimg = (ImageView) m_context
				.findViewById(R.id.seekdoctor_iv_recotwostaffimg);
		m_recotwostaffname = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recotwostaffname);
		m_recotwostafforg = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recotwostafforg);
		m_recotwostafforglevel = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recotwostafforglevel);
		m_recotwostaffgoodat = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recotwostaffgoodat);
		m_recotwostaffpictureprice = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recotwostaffprice);
		m_recotwostaffrecorn = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recotwostaffrecorn);
		m_recothreestaffimg = (ImageView) m_context
				.findViewById(R.id.seekdoctor_iv_recothreestaffimg);
		m_recothreestaffname = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recothreestaffname);
		m_recothreestafforg = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recothreestafforg);
		m_recothreestafforglevel = (TextView) m_context
				.findViewById(R.id.seekdoctor_recothreestafforglevel);
		m_recothreestaffgoodat = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recothreestaffgoodat);
		m_recothreestaffpictureprice = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recothreestaffprice);
		m_recothreestaffrecorn = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recothreestaffrecorn);
		m_recofourstaffimg = (ImageView) m_context
				.findViewById(R.id.seekdoctor_iv_recofourstaffimg);
		m_recofourstaffname = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recofourstaffname);
		m_recofourstafforg = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recofourstafforg);
		m_recofourstafforglevel = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recofourstafforglevel);
		m_recofourstaffgoodat = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recofourstaffgoodat);
		m_recofourstaffpictureprice = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recofourstaffprice);
		m_recofourstaffrecorn = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recofourstaffrecorn);
		m_recofivestaffimg = (ImageView) m_context
				.findViewById(R.id.seekdoctor_iv_recofivestaffimg);
		m_recofivestaffname = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recofivestaffname);
		m_recofivestafforg = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recofivestafforg);
		m_recofivestafforglevel = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recofivestafforglevel);
		m_recofivestaffgoodat = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recofivestaffgoodat);
		m_recofivestaffpictureprice = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recofivestaffprice);
		m_recofivestaffrecorn = (TextView) m_context
				.findViewById(R.id.seekdoctor_tv_recofivestaffrecorn);
	}

	/**
	 * Attaches m_context as the listener for the back button, the six item rows, the consult
	 * button and the six check marks; SetOnClickListener skips any ID that is missing from the
	 * layout or not clickable.
	 */
	private void InitListener() {
		SetOnClickListener(R.id.seekdoctor_iv_back);
		SetOnClickListener(R.id.seekdoctor_rl_medicloudstafflayout);
		SetOnClickListener(R.id.seekdoctor_rl_recoonestafflayout);
		SetOnClickListener(R.id.seekdoctor_rl_recotwostafflayout);
		SetOnClickListener(R.id.seekdoctor_rl_recothreestafflayout);
		SetOnClickListener(R.id.seekdoctor_rl_recofourstafflayout);
		SetOnClickListener(R.id.seekdoctor_rl_recofivestafflayout);
		SetOnClickListener(R.id.seekdoctor_bu_goconsult);
		SetOnClickListener(R.id.seekdoctor_iv_medicloudstaffcheck);
		SetOnClickListener(R.id.seekdoctor_iv_recoonestaffcheck);
		SetOnClickListener(R.id.seekdoctor_iv_recotwostaffcheck);
		SetOnClickListener(R.id.seekdoctor_iv_recothreestaffcheck);
		SetOnClickListener(R.id.seekdoctor_iv_recofourstaffcheck);
		SetOnClickListener(R.id.seekdoctor_iv_recofivestaffcheck);
	}

	/**
	 * Has no body; the constructor calls it last, so anything added here runs after views and
	 * listeners exist.
	 */
	private void InitAdapter() {

	}

	/**
	 * Created with the no-argument Handler constructor, so it binds to the looper of the thread
	 * that constructs InitActivity; that must be the UI thread for these cases to touch views.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// The codes chain. SeekDoctor_AddPictureConsult starts UpdatePictureMcDZ and posts SeekDoctor_UpdatePictureMcDZ. SeekDoctor_UpdatePictureMcDZ either starts
			// UpdateTokenId and posts SeekDoctor_UpdateYtxStaffAcct, or starts UpdateClinic and posts SeekDoctor_UpdateClinic. SeekDoctor_UpdateRecoStaff and SeekDoctor_AddConsult
			// stand alone. Each case reads fields that its worker thread wrote before sending the
			// code.
			switch (msg.what) {

			// On success with a non-empty list, the rows are filled and the selection resets to
			// the first item; otherwise every recommended row and its divider are hidden.
			case ConstDefault.HandlerMessage.SeekDoctor_UpdateRecoStaff:

				if (recoresult != null && recoresult.equals("success")) {

					if (recolist != null && recolist.length() > 0) {

						InitRecoStaffInfo();

						// Selection reset: the first item gets tag "0" and the check drawable, all
						// five recommended rows get tag "1" and the uncheck drawable, and the
						// button shows a price of zero.
						m_medicloudstaffcheck.setTag("0");
						m_medicloudstaffcheck
								.setImageResource(R.drawable.seekdoctor_check);
						m_recoonestaffcheck.setTag("1");
						m_recoonestaffcheck
								.setImageResource(R.drawable.seekdoctor_uncheck);
						m_recotwostaffcheck.setTag("1");
						m_recotwostaffcheck
								.setImageResource(R.drawable.seekdoctor_uncheck);
						m_recothreestaffcheck.setTag("1");
						m_recothreestaffcheck
								.setImageResource(R.drawable.seekdoctor_uncheck);
						m_recofourstaffcheck.setTag("1");
						m_recofourstaffcheck
								.setImageResource(R.drawable.seekdoctor_uncheck);
						m_recofivestaffcheck.setTag("1");
						m_recofivestaffcheck
								.setImageResource(R.drawable.seekdoctor_uncheck);
						choosedoctor = 0;
						m_goconsult.setText("去咨询(0元)");

					} else {

						// Success with a null or empty doctors list hides all five rows and their
						// divider lines; no toast, since recoinfo is only set for non-success
						// replies.
						m_context.LayoutShowOrHide(
								R.id.seekdoctor_rl_recoonestafflayout, false);
						m_context.LayoutShowOrHide(
								R.id.seekdoctor_v_recoonestaffline, false);

						m_context.LayoutShowOrHide(
								R.id.seekdoctor_rl_recotwostafflayout, false);
						m_context.LayoutShowOrHide(
								R.id.seekdoctor_v_recotwostaffline, false);

						m_context.LayoutShowOrHide(
								R.id.seekdoctor_rl_recothreestafflayout, false);
						m_context.LayoutShowOrHide(
								R.id.seekdoctor_v_recothreestaffline, false);

						m_context.LayoutShowOrHide(
								R.id.seekdoctor_rl_recofourstafflayout, false);
						m_context.LayoutShowOrHide(
								R.id.seekdoctor_v_recofourstaffline, false);

						m_context.LayoutShowOrHide(
								R.id.seekdoctor_rl_recofivestafflayout, false);
						m_context.LayoutShowOrHide(
								R.id.seekdoctor_v_recofivestaffline, false);
					}

				} else {

					// Failure path hides the same ten views and then toasts the server's info text
					// when one was stored.
					m_context.LayoutShowOrHide(
							R.id.seekdoctor_rl_recoonestafflayout, false);
					m_context.LayoutShowOrHide(
							R.id.seekdoctor_v_recoonestaffline, false);

					m_context.LayoutShowOrHide(
							R.id.seekdoctor_rl_recotwostafflayout, false);
					m_context.LayoutShowOrHide(
							R.id.seekdoctor_v_recotwostaffline, false);

					m_context.LayoutShowOrHide(
							R.id.seekdoctor_rl_recothreestafflayout, false);
					m_context.LayoutShowOrHide(
							R.id.seekdoctor_v_recothreestaffline, false);

					m_context.LayoutShowOrHide(
							R.id.seekdoctor_rl_recofourstafflayout, false);
					m_context.LayoutShowOrHide(
							R.id.seekdoctor_v_recofourstaffline, false);

					m_context.LayoutShowOrHide(
							R.id.seekdoctor_rl_recofivestafflayout, false);
					m_context.LayoutShowOrHide(
							R.id.seekdoctor_v_recofivestaffline, false);

					if (recoinfo != null) {
						Toast.makeText(m_context, recoinfo, Toast.LENGTH_SHORT)
								.show();
					}
				}

				// Reached after both outcomes, so the loading dialog closes whether or not doctors
				// were found.
				if (m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();

				break;

			// On success the question screen and this screen close and the free-consult record
			// list opens; on failure only a toast with consultinfo appears.
			case ConstDefault.HandlerMessage.SeekDoctor_AddConsult:

				if (consultresult != null && consultresult.equals("success")) {

					// canclick is set back to true in both branches so the button can be pressed
					// again.
					m_context.m_eventactivity.canclick = true;

					CommonMethod.SystemOutLog("您已经提交提问，请在我的咨询中进行查询回复！",
							null);

					Toast.makeText(m_context, "您已经提交提问，请在我的咨询中进行查询回复！",
							Toast.LENGTH_SHORT).show();

					// QuickAskActivity is closed through its static instance so the back stack
					// does not return to the question form.
					if (QuickAskActivity.instance != null)
						QuickAskActivity.instance.finish();

					// finish only schedules the close; the method goes on, so go on the next line
					// still opens the record list.
					m_context.finish();

					m_context.go(FreeConsultRecordActivity.class);

				} else {

					m_context.m_eventactivity.canclick = true;

					if (consultinfo != null) {
						Toast.makeText(m_context, consultinfo,
								Toast.LENGTH_SHORT).show();
					}
				}

				if (m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();

				break;

			// On success the chosen doctor's records are fetched on a worker thread; the loading
			// dialog stays up across that thread and a later case dismisses it.
			case ConstDefault.HandlerMessage.SeekDoctor_AddPictureConsult:

				if (pictureconsultresult != null
						&& pictureconsultresult.equals("success")) {

					// The button's current text is compared with this exact string; a match stops
					// the flow with a toast and re-enables clicks.
					if (m_goconsult.getText().toString().equals("暂未开通")) {
						m_context.m_eventactivity.canclick = true;
						Toast.makeText(m_context, "该医生暂未开通图文咨询",
								Toast.LENGTH_SHORT).show();

						if (m_context.m_dataloading.isShowing())
							m_context.m_dataloading.dismiss();

					} else {
						// 图文开通
						final JSONObject reco = (JSONObject) m_context.m_initactivity.recolist
								.opt(m_context.m_initactivity.choosedoctor - 1);

						if (reco != null) {

							new Thread() {

								public void run() {

									// STAFF_ID is joined with "" so a missing key reaches
									// UpdatePictureMcDZ as the text "null".
									UpdatePictureMcDZ(reco.opt("STAFF_ID")
											+ "");

									// Sent only after UpdatePictureMcDZ returns, so case SeekDoctor_UpdatePictureMcDZ sees
									// the fields it filled.
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.SeekDoctor_UpdatePictureMcDZ);
								};

							}.start();
						}
					}

				} else {

					// Failure path: clicks re-enabled, server info toasted when present, dialog
					// closed.
					m_context.m_eventactivity.canclick = true;

					if (pictureconsultinfo != null) {
						Toast.makeText(m_context, pictureconsultinfo,
								Toast.LENGTH_SHORT).show();
					}

					if (m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();
				}

				break;

			// Chooses between opening a chat directly (an entry with IS_CONSULT "Y") and looking
			// up clinics before payment; a non-success reply re-enables clicks and closes the
			// dialog.
			case ConstDefault.HandlerMessage.SeekDoctor_UpdatePictureMcDZ:

				if (picturemcdzresult != null
						&& picturemcdzresult.equals("success")) {

					if (picturemcdzList != null && picturemcdzList.length() > 0) {
						// 判断是否有第一次图文定制信息 有则直接去问 没有则去购买

						boolean hasfirsttime = false;
						// The first entry with IS_CONSULT "Y" wins. Its index is kept in
						// choosemcdznum for the SeekDoctor_UpdateYtxStaffAcct callback, and the break stops a second thread
						// from starting.
						for (int i = 0; i < picturemcdzList.length(); i++) {

							JSONObject object = (JSONObject) picturemcdzList
									.opt(i);

							// IS_CONSULT is joined with "" before comparing, so a missing key
							// reads "null" and counts as not "Y".
							if (("" + object.opt("IS_CONSULT")).equals("Y")) {

								CommonMethod.SystemOutLog(
										"------------有定制信息直接去咨询------------",
										null);

								hasfirsttime = true;

								final JSONObject reco = (JSONObject) m_context.m_initactivity.recolist
										.opt(choosedoctor - 1);

								// Stored before the thread starts, so the index is in place for
								// case SeekDoctor_UpdateYtxStaffAcct and the later RongIM
								// callback.
								choosemcdznum = i;

								new Thread() {

									public void run() {

										// The doctor's USER_ID is sent here, whereas
										// UpdatePictureMcDZ received STAFF_ID; the two keys come
										// from the same recolist entry.
										UpdateTokenId(reco.opt("USER_ID") + "");

										handler.sendEmptyMessage(ConstDefault.HandlerMessage.SeekDoctor_UpdateYtxStaffAcct);
									};

								}.start();

								break;

							}
						}

						// Reached when no entry has IS_CONSULT "Y", for example entries with "N"
						// and "N"; the clinic lookup uses the logged-in user's USER_ID and the
						// doctor's USER_ID.
						if (hasfirsttime == false) {
							// 有定制信息但都不是第一次沟通

							final JSONObject reco = (JSONObject) m_context.m_initactivity.recolist
									.opt(choosedoctor - 1);

							// The dialog is shown again for the clinic lookup; case SeekDoctor_UpdateClinic dismisses
							// it.
							m_context.m_dataloading.show();

							new Thread() {

								public void run() {

									// Runs on the worker thread; the message is sent after
									// UpdateClinic returns, so case SeekDoctor_UpdateClinic reads
									// the fields it just filled.
									m_context.m_initactivity.UpdateClinic(
											ApplicationConfig.loginUser
													.get("USER_ID") + "",
											reco.opt("USER_ID") + "");

									m_context.m_initactivity.handler
											.sendEmptyMessage(ConstDefault.HandlerMessage.SeekDoctor_UpdateClinic);
								};

							}.start();
						}

					} else {
						// 没有定制信息 进入购买
						CommonMethod.SystemOutLog(
								"------------没有定制信息进入购买------------", null);

						// A null or empty dzList takes the same clinic route as having no "Y"
						// entry.
						final JSONObject reco = (JSONObject) m_context.m_initactivity.recolist
								.opt(choosedoctor - 1);

						m_context.m_dataloading.show();
						
						new Thread() {

							public void run() {

								m_context.m_initactivity.UpdateClinic(
										ApplicationConfig.loginUser
												.get("USER_ID") + "",
										reco.opt("USER_ID") + "");

								m_context.m_initactivity.handler
										.sendEmptyMessage(ConstDefault.HandlerMessage.SeekDoctor_UpdateClinic);
							};

						}.start();
					}

				} else {

					// Non-success reply from UpdatePictureMcDZ, including the null result it sets
					// itself when the request returns nothing.
					m_context.m_eventactivity.canclick = true;

					if (picturemcdzinfo != null) {
						Toast.makeText(m_context, picturemcdzinfo,
								Toast.LENGTH_SHORT).show();
					}
					if (m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();
				}

				break;

			// On success RongIM is connected and, once connected, a private chat with the doctor
			// opens; on failure the stored info text is toasted.
			case ConstDefault.HandlerMessage.SeekDoctor_UpdateYtxStaffAcct:

				if (ytxstaffacctresult != null
						&& ytxstaffacctresult.equals("success")) {

					// Clicks are re-enabled before connecting, since the connect result arrives
					// later in a callback.
					m_context.m_eventactivity.canclick = true;

					// The token read here is the one in ApplicationConfig.ryinfo, not
					// ytxstafftoken; connect returns at once and the outcome comes through one of
					// the three callbacks.
					RongIM.connect(ApplicationConfig.ryinfo.get("token") + "",
							new RongIMClient.ConnectCallback() {

								// Has no body, so an incorrect token leaves the screen unchanged
								// with no message.
								@Override
								public void onTokenIncorrect() {

								}

								// Runs later, from the callback. picturemcdzList and choosemcdznum
								// must still hold the values chosen in SeekDoctor_UpdatePictureMcDZ at that point.
								@Override
								public void onSuccess(String userid) {

									// Reads the entry picked in case SeekDoctor_UpdatePictureMcDZ;
									// the doctor's display name comes from STAFF_NAME in that
									// entry.
									JSONObject obj = (JSONObject) picturemcdzList
											.opt(choosemcdznum);

									userIdList = new ArrayList<Friend>();
									// The doctor's entry uses ytxstaffuserid as its id and
									// STAFF_ICON appended to the portal host, or a fixed default
									// staff image when the key is absent.
									if (obj.opt("STAFF_ICON") != null) {
									userIdList.add(new Friend(ytxstaffuserid,
											obj.opt("STAFF_NAME") + "",
											"http://www.doctorportal.example"+obj.opt("STAFF_ICON")));
									}
									else
									{
										userIdList.add(new Friend(ytxstaffuserid,
												obj.opt("STAFF_NAME") + "",
												"http://www.doctorportal.example/ystresource/img/common_staffimg.png"));	
									}
									// The user's entry uses ryinfo's userId, NAME_CN, and ICON_URL
									// appended to the portal host, or a default user image when
									// ICON_URL is absent.
									if (ApplicationConfig.loginUser.get("ICON_URL")!=null) {
									userIdList.add(new Friend(ApplicationConfig.ryinfo.get("userId") + "",
											ApplicationConfig.loginUser.get("NAME_CN") + "" , 
											"http://www.doctorportal.example"+ApplicationConfig.loginUser.get("ICON_URL")));
									}
									else
									{
										userIdList.add(new Friend(ApplicationConfig.ryinfo.get("userId") + "",
												ApplicationConfig.loginUser.get("NAME_CN") + "" , 
												"http://www.doctorportal.example/ystresource/img/common_userimg.png"));
									}
									// m_context is passed as the user-info provider with caching
									// turned on by the second argument.
									RongIM.setUserInfoProvider(m_context, true);
									
									// The chosen record and inway are placed in the detail
									// screen's static fields before the conversation starts, so
									// they hold this entry when that screen reads them.
									com.garvevo.ui.my.consultrecord.picture.detail.InitActivity.m_pictureconsult = (JSONObject)picturemcdzList
											.opt(choosemcdznum);
									com.garvevo.ui.my.consultrecord.picture.detail.InitActivity.inway = 0;
									// Opens a private conversation whose target is ytxstaffuserid,
									// with a fixed title string.
									RongIM.getInstance().startConversation(
											m_context,
											Conversation.ConversationType.PRIVATE, ytxstaffuserid,
											"聊天标题");

								}

								@Override
								public void onError(RongIMClient.ErrorCode arg0) {
									// Connection failure only shows a short toast; clicks were
									// already re-enabled above.
									Toast.makeText(m_context, "连接失败", Toast.LENGTH_SHORT).show();
								}
							});

					// The dialog is dismissed right after connect is requested, without waiting
					// for the callback.
					if (m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();

				} else {

					m_context.m_eventactivity.canclick = true;

					if (ytxstaffacctinfo != null) {
						Toast.makeText(m_context, ytxstaffacctinfo,
								Toast.LENGTH_SHORT).show();
					}
					if (m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();
				}

				break;

			// With any clinic in STATUS "1" or "2" a long toast reports an existing relationship;
			// otherwise, including an empty list, the doctor's price picks the paid or the free
			// screen.
			case ConstDefault.HandlerMessage.SeekDoctor_UpdateClinic:
				
				if (clinicresult != null
						&& clinicresult.equals("success")) {
						
					if (cliniclist != null && cliniclist.length() > 0) {
						
						m_context.m_eventactivity.canclick = true;

						// Example: clinic statuses "0" and "3" keep canreport true; "0" then "2"
						// sets it false at index 1 and the loop stops.
						boolean canreport = true;
						
						for (int i = 0; i < cliniclist.length(); i++) {
							JSONObject obj = (JSONObject)cliniclist.opt(i);
							
							if (("" + obj.opt("STATUS")).equals("1") || ("" + obj.opt("STATUS")).equals("2")) {
								canreport = false;
								break;
							}
						}
						
						if (canreport) {
							
							// 图文开通
							final JSONObject reco = (JSONObject) m_context.m_initactivity.recolist
									.opt(choosedoctor - 1);

							// The same rule as the row price label: the doctor needs STATUS_2
							// equal to "C"; any other value leaves the screen as it is apart from
							// the shared dialog dismissal.
							if (reco != null && reco.opt("STATUS_2") != null
									&& reco.opt("STATUS_2").equals("C")) {

								if (reco.opt("RATES_PRICE_2") != null) {

									// RATES_PRICE_2 must be numeric text here; "12.5" is above
									// zero and opens PicturePayActivity, while "0" or "0.00" opens
									// PicturePayFreeActivity.
									String f = reco.opt("RATES_PRICE_2") + "";

									if (Double.parseDouble(f) > 0) {

										CommonMethod
												.SystemOutLog(
														"------------购买金额大于0------------",
														null);

										// The doctor entry and the consult id from
										// AddPictureConsult are handed over through the payment
										// screen's static fields before go is called.
										com.garvevo.ui.staff.picture.pay.InitActivity.m_staff = reco;
										com.garvevo.ui.staff.picture.pay.InitActivity.m_srcid = pictureconsultid;

										m_context
												.go(PicturePayActivity.class);

										if (m_context.m_dataloading
												.isShowing())
											m_context.m_dataloading.dismiss();

									} else {

										CommonMethod
												.SystemOutLog(
														"------------购买金额小于等于0------------",
														null);

										// Same hand-over for the free screen, through its own
										// static fields.
										com.garvevo.ui.staff.picture.payfree.InitActivity.m_staff = reco;
										com.garvevo.ui.staff.picture.payfree.InitActivity.m_srcid = pictureconsultid;

										m_context
												.go(PicturePayFreeActivity.class);

										if (m_context.m_dataloading
												.isShowing())
											m_context.m_dataloading.dismiss();
									}

								} else {

									// A doctor without RATES_PRICE_2 only changes the button text;
									// no screen opens.
									m_context.m_initactivity.m_goconsult.setText("暂无开通");
								}
							}
							
						} else {
							
							// Shown with LENGTH_LONG; canclick was already reset at the top of
							// this branch.
							Toast.makeText(m_context, "你已经和该医生建立了医患关系，请到我的医生处进行咨询！",
									Toast.LENGTH_LONG).show();
						}
						
					} else {

						// An empty or null clinic list skips the relationship check and goes
						// straight to the price decision.
						m_context.m_eventactivity.canclick = true;

						// 图文开通
						final JSONObject reco = (JSONObject) m_context.m_initactivity.recolist
								.opt(choosedoctor - 1);

						if (reco != null && reco.opt("STATUS_2") != null
								&& reco.opt("STATUS_2").equals("C")) {

							if (reco.opt("RATES_PRICE_2") != null) {

								String f = reco.opt("RATES_PRICE_2") + "";

								// Same threshold as above: a value above zero goes to the paid
								// screen, zero or below to the free one.
								if (Double.parseDouble(f) > 0) {

									CommonMethod.SystemOutLog(
											"------------购买金额大于0------------", null);

									com.garvevo.ui.staff.picture.pay.InitActivity.m_staff = reco;
									com.garvevo.ui.staff.picture.pay.InitActivity.m_srcid = pictureconsultid;

									m_context.go(PicturePayActivity.class);

									if (m_context.m_dataloading.isShowing())
										m_context.m_dataloading.dismiss();

								} else {

									CommonMethod.SystemOutLog(
											"------------购买金额小于等于0------------", null);

									com.garvevo.ui.staff.picture.payfree.InitActivity.m_staff = reco;
									com.garvevo.ui.staff.picture.payfree.InitActivity.m_srcid = pictureconsultid;

									m_context.go(PicturePayFreeActivity.class);

									if (m_context.m_dataloading.isShowing())
										m_context.m_dataloading.dismiss();
								}

							} else {

								m_context.m_initactivity.m_goconsult.setText("暂无开通");
							}

						}
					}
					
				} else {
					
					// Non-success reply, including the null clinicresult left by UpdateClinic when
					// the request returned nothing.
					m_context.m_eventactivity.canclick = true;

					if (clinicinfo != null) {
						Toast.makeText(m_context, clinicinfo,
								Toast.LENGTH_SHORT).show();
					}
				}
				
				// Shared dismissal for every SeekDoctor_UpdateClinic outcome.
				if (m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;
			}
		}
	};

	/**
	 * Fetches up to five recommended doctors for standardid (MIN_ROWS 0, MAX_ROWS 5), matching the
	 * five slots. This call blocks, so run it on a worker thread and then post SeekDoctor_UpdateRecoStaff.
	 */
	public void UpdateRecoStaff() {

		// Builds the getDoctorList request for this standardid and the logged-in user, ordered by
		// consultNum; USER_ID is joined with "" so any type is sent as text.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("txtStatus", "C");
		param.put("MIN_ROWS", "0");
		param.put("MAX_ROWS", "5");
		param.put("concernUserId", ApplicationConfig.loginUser.get("USER_ID")
				+ "");
		param.put("orderBy", "consultNum");
		param.put("standardId", standardid);
		param.put("commendType", "1");
		// The reply is handled as JSON text; a null reply skips all parsing below.
		String resultMap = RegAction.callMethod(param);

		CommonMethod.SystemOutLog("resultMap", resultMap);

		// On a null response or a JSONException, none of the fields are touched and they keep
		// their previous values. The same holds for the other request methods below, except
		// UpdatePictureMcDZ and UpdateTokenId, which clear their results before the call.
		if (resultMap != null) {

			try {

				JSONObject jsonObject = new JSONObject(resultMap);

				// A missing result key becomes the text "null", which fails the success check.
				recoresult = jsonObject.opt("result") + "";

				if (recoresult.equals("success")) {

					CommonMethod.SystemOutLog("recoresult", recoresult);

					// The cast expects doctors to be a JSON array; if the key is absent recolist
					// becomes null and the handler hides every row.
					recolist = (JSONArray) jsonObject.opt("doctors");
					CommonMethod.SystemOutLog("recolist", recolist);

				} else {

					// info is copied only when present and not JSON null, so recoinfo can still
					// hold text from an earlier failed call.
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {

						recoinfo = jsonObject.opt("info") + "";

						CommonMethod.SystemOutLog("recoinfo", recoinfo);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fetches the logged-in user's DZ_ZX_TXT records with the given doctor (status C, transStatus
	 * S); blocks, and its caller posts SeekDoctor_UpdatePictureMcDZ afterwards.
	 */
	public void UpdatePictureMcDZ(String staffid) {

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "dzService");
		param.put("method", "getMcDz");
		// USER_ID is cast to Integer here, so loginUser must hold an Integer under that key, while
		// the other methods join it with "".
		param.put("userId", String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));
		CommonMethod.SystemOutLog("userId", String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));
		param.put("staffId", staffid);
		param.put("status", "C");
		param.put("productCode", "DZ_ZX_TXT");
		param.put("transStatus", "S");
		// All four fields are cleared before the call, so a null reply or a parse failure reaches
		// the handler as a null result and takes the failure branch.
		picturemcdzresult = null;
		picturemcdzinfo = null;
		picturemcdzList = null;
		picturemcdzcount = 0;
		String resultMap = RegAction.callMethod(param);

		CommonMethod.SystemOutLog("resultMap", resultMap);

		if (resultMap != null) {

			try {

				JSONObject jsonObject = new JSONObject(resultMap);

				picturemcdzresult = jsonObject.opt("result") + "";

				if (picturemcdzresult.equals("success")) {

					CommonMethod.SystemOutLog("picturemcdzresult", picturemcdzresult);

					// The cast expects dzList to be a JSON array; a missing key leaves
					// picturemcdzList null, which the handler treats like an empty list.
					picturemcdzList = (JSONArray) jsonObject.opt("dzList");
					CommonMethod.SystemOutLog("picturemcdzList", picturemcdzList);

					// dzCount must be present as an integer; the cast and the unboxing into int
					// handle nothing else.
					picturemcdzcount = (Integer) jsonObject.opt("dzCount");
					CommonMethod.SystemOutLog("picturemcdzcount", picturemcdzcount);

				} else {

					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {

						picturemcdzinfo = jsonObject.opt("info") + "";

						CommonMethod.SystemOutLog("picturemcdzinfo", picturemcdzinfo);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends a free consult (consultType "1") for the patient in the static fields; blocks, and its
	 * caller posts SeekDoctor_AddConsult.
	 */
	public void AddConsult() {

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "addConsult");
		param.put("opUserId", ApplicationConfig.loginUser.get("USER_ID") + "");
		param.put("userId", userid);
		// An empty or null username is sent as a fixed default name instead.
		if (!TextUtils.isEmpty(username)) {
			param.put("userName", username);

		} else {
			param.put("userName", "本人");
		}
		param.put("standardName", standardname);
		param.put("standardId", standardid);
		param.put("consultType", "1");
		param.put("consultCon", content.trim());
		param.put("msgType", "1");
		CommonMethod.SystemOutLog("userage", userage);
		// userAge is sent even when null, while userSex is added only when it is non-empty.
		param.put("userAge", userage);
		if (!TextUtils.isEmpty(usersex)) {
			param.put("userSex", usersex);
			CommonMethod.SystemOutLog("usersex", usersex);
		}
		// consultresult and consultinfo are not cleared first, so a null reply leaves values from
		// any earlier call.
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {

			try {

				JSONObject jsonObject = new JSONObject(resultMap);

				consultresult = jsonObject.opt("result") + "";

				if (consultresult.equals("success")) {
					CommonMethod.SystemOutLog("consultresult", consultresult);
					consultjsonObject = (JSONObject) jsonObject.opt("consult");
					CommonMethod.SystemOutLog(
							"consultjsonObject", consultjsonObject);

				} else {

					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {

						consultinfo = jsonObject.opt("info") + "";

						CommonMethod.SystemOutLog("consultinfo", consultinfo);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends a picture consult (consultType "5") tied to one doctor; unlike AddConsult it sends no
	 * name, age or sex for the patient.
	 */
	public void AddPictureConsult(String staffid, String staffname) {

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "addConsult");
		param.put("opUserId", ApplicationConfig.loginUser.get("USER_ID") + "");
		param.put("userId", userid);
		param.put("standardName", standardname);
		param.put("standardId", standardid);
		param.put("consultType", "5");
		param.put("consultCon", content.trim());
		param.put("staffId", staffid);
		param.put("staffName", staffname);
		param.put("msgType", "1");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {

			try {

				JSONObject jsonObject = new JSONObject(resultMap);

				// pictureconsultresult is read by case SeekDoctor_AddPictureConsult, which starts
				// the UpdatePictureMcDZ chain on success.
				pictureconsultresult = jsonObject.opt("result") + "";

				if (pictureconsultresult.equals("success")) {
					CommonMethod.SystemOutLog("pictureconsultresult", pictureconsultresult);
					pictureconsultjsonObject = (JSONObject) jsonObject
							.opt("consult");
					CommonMethod.SystemOutLog(
							"pictureconsultjsonObject",
							pictureconsultjsonObject);

					// consultId is read from the top level of the reply, not from the consult
					// object; a missing key becomes the text "null".
					pictureconsultid = jsonObject.opt("consultId") + "";
					CommonMethod.SystemOutLog("pictureconsultid", pictureconsultid);
				} else {

					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {

						pictureconsultinfo = jsonObject.opt("info") + "";

						CommonMethod.SystemOutLog("pictureconsultinfo", pictureconsultinfo);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * On success, ytxstaffuserid is filled; SeekDoctor_UpdateYtxStaffAcct uses it as the conversation target.
	 */
	public void UpdateTokenId(String userid) {

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "ryAcct");
		param.put("userId", userid);
		// Only ytxstaffacctresult is cleared; ytxstaffuserid, ytxstafftoken and ytxstaffacctinfo
		// keep earlier values until a reply overwrites them.
		ytxstaffacctresult = null;
		String resultMap = RegAction.callMethod(param);

		CommonMethod.SystemOutLog("resultMap", resultMap);

		if (resultMap != null) {

			try {

				JSONObject jsonObject = new JSONObject(resultMap);

				ytxstaffacctresult = jsonObject.opt("result") + "";

				if (ytxstaffacctresult.equals("success")) {

					CommonMethod.SystemOutLog("ytxstaffacctresult", ytxstaffacctresult);

					// A missing userId key becomes the text "null" and would then be used as the
					// conversation target.
					ytxstaffuserid = jsonObject.opt("userId") + "";
					CommonMethod.SystemOutLog("ytxstaffuserid", ytxstaffuserid);

					ytxstafftoken = jsonObject.opt("token") + "";

				} else {

					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {

						ytxstaffacctinfo = jsonObject.opt("info") + "";

						CommonMethod.SystemOutLog("ytxstaffacctinfo", ytxstaffacctinfo);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Looks up clinics between userid and staffuserid. Case SeekDoctor_UpdateClinic reads cliniclist.
	 */
	public void UpdateClinic(String userid, String staffuserid) {

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "clinicService");
		param.put("method", "getClinic");
		param.put("userId", userid);
		param.put("staffUserId", staffuserid);
		// clinicresult and cliniclist are cleared before the request, so a null reply reaches the
		// handler as a failure; clinicinfo keeps its previous text.
		clinicresult = null;
		cliniclist = null;
		String resultMap = RegAction.callMethod(param);

		CommonMethod.SystemOutLog("resultMap", resultMap);

		if (resultMap != null) {

			try {

				JSONObject jsonObject = new JSONObject(resultMap);

				clinicresult = jsonObject.opt("result") + "";

				if (clinicresult.equals("success")) {

					CommonMethod.SystemOutLog("clinicresult", clinicresult);

					// The cast expects clinics to be a JSON array; a missing key leaves cliniclist
					// null, handled like an empty list.
					cliniclist = (JSONArray) jsonObject.opt("clinics");
					CommonMethod.SystemOutLog("cliniclist", cliniclist);

				} else {

					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {

						clinicinfo = jsonObject.opt("info") + "";

						CommonMethod.SystemOutLog("clinicinfo", clinicinfo);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fills row n from recolist entry n - 1 for n from one to five; a null entry hides that row
	 * and its divider, and entries past index 4 are ignored. The caller checks that recolist is
	 * non-null and non-empty first.
	 */
	private void InitRecoStaffInfo() {// 推荐医生

		// opt returns null past the end of the array, so a two-doctor list shows rows one and two
		// and hides rows three to five.
		JSONObject reco1 = (JSONObject) recolist.opt(0);

		if (reco1 != null) {

			m_context.LayoutShowOrHide(R.id.seekdoctor_rl_recoonestafflayout,
					true);
			m_context.LayoutShowOrHide(R.id.seekdoctor_v_recoonestaffline, true);

			// Both Java null and JSON null fall back to the placeholder; otherwise the icon path,
			// which must be a string for the cast, is appended to the fixed portal host.
			if (reco1.opt("STAFF_ICON") != null && reco1.opt("STAFF_ICON") != JSONObject.NULL) {

				String url = "http://www.doctorportal.example"
						+ (String) reco1.opt("STAFF_ICON");

				imageLoader.displayImage(url, m_recoonestaffimg, options);

			} else {

				m_recoonestaffimg
						.setImageResource(R.drawable.common_staffimg);
			}

			// A missing name or organisation shows a fixed placeholder text instead.
			if (reco1.opt("STAFF_NAME") != null)
				m_recoonestaffname.setText(reco1.opt("STAFF_NAME") + "");
			else
				m_recoonestaffname.setText("暂无");

			if (reco1.opt("ORG_NAME") != null)
				m_recoonestafforg.setText(reco1.opt("ORG_NAME") + "");
			else
				m_recoonestafforg.setText("暂无");

			if (reco1.opt("ORG_GRADE_NAME") != null) {

				// Values containing "未评级", or shorter than three characters, are shown whole. Others
				// keep only characters 0 and 2, so "WXYZ" becomes "WY".
				if ((reco1.opt("ORG_GRADE_NAME") + "").contains("未评级") || (reco1.opt("ORG_GRADE_NAME") + "").length() < 3) {

					m_recoonestafforglevel
							.setText(reco1.opt("ORG_GRADE_NAME") + "");

				} else {

					String frist = (reco1.opt("ORG_GRADE_NAME") + "")
							.substring(0, 1);
					String three = (reco1.opt("ORG_GRADE_NAME") + "")
							.substring(2, 3);
					m_recoonestafforglevel.setText(frist + three);
				}

			} else {

				// With no ORG_GRADE_NAME the row shows the same unrated label that the check above
				// passes through whole.
				m_recoonestafforglevel.setText("未评级");

			}

			// GOOT_AT is the key as the server spells it; the value follows a fixed label prefix.
			if (reco1.opt("GOOT_AT") != null)
				m_recoonestaffgoodat.setText("擅长:" + reco1.opt("GOOT_AT"));
			else
				m_recoonestaffgoodat.setText("擅长:该医生暂时还未完善擅长信息。");

			// A price label needs STATUS_2 "C" and a RATES_PRICE_2 value; for example 30 gives
			// "¥30元/次", and either missing condition shows the not-opened label.
			if (reco1.opt("STATUS_2") != null
					&& reco1.opt("STATUS_2").equals("C")) {

				if (reco1.opt("RATES_PRICE_2") != null) {

					String f = reco1.opt("RATES_PRICE_2") + "";

					String str = "¥" + f + "元/次";

					m_recoonestaffpictureprice.setText(str);

				} else {

					m_recoonestaffpictureprice.setText("暂未开通");
				}

			} else {

				m_recoonestaffpictureprice.setText("暂未开通");
			}

			// IS_CONCERN "Y" shows the followed label on the grey background with text rgb(205,
			// 205, 205); anything else shows the follow label on the green background with rgb(93,
			// 201, 99).
			if (reco1.opt("IS_CONCERN") != null
					&& (reco1.opt("IS_CONCERN") + "").equals("Y")) {

				m_recoonestaffrecorn.setText("已关注");
				m_recoonestaffrecorn
						.setBackgroundResource(R.drawable.seekdoctor_circulargray);
				m_recoonestaffrecorn.setTextColor(Color.rgb(205, 205, 205));

			} else {

				m_recoonestaffrecorn.setText("关注");
				m_recoonestaffrecorn
						.setBackgroundResource(R.drawable.seekdoctor_circulargreen);
				m_recoonestaffrecorn.setTextColor(Color.rgb(93, 201, 99));
			}

		} else {

			m_context.LayoutShowOrHide(R.id.seekdoctor_rl_recoonestafflayout,
					false);
			m_context.LayoutShowOrHide(R.id.seekdoctor_v_recoonestaffline,
					false);
		}

		// Row two applies the same rules as row one to recolist entry 1.
		JSONObject reco2 = (JSONObject) recolist.opt(1);

		if (reco2 != null) {

			m_context.LayoutShowOrHide(R.id.seekdoctor_rl_recotwostafflayout,
					true);
			m_context.LayoutShowOrHide(R.id.seekdoctor_v_recotwostaffline, true);

			if (reco2.opt("STAFF_ICON") != null && reco2.opt("STAFF_ICON") != JSONObject.NULL) {

				String url = "http://www.doctorportal.example"
						+ (String) reco2.opt("STAFF_ICON");

				imageLoader.displayImage(url, m_recotwostaffimg, options);

			} else {

				m_recotwostaffimg
						.setImageResource(R.drawable.common_staffimg);
			}

			if (reco2.opt("STAFF_NAME") != null)
				m_recotwostaffname.setText(reco2.opt("STAFF_NAME") + "");
			else
				m_recotwostaffname.setText("暂无");

			if (reco2.opt("ORG_NAME") != null)
				m_recotwostafforg.setText(reco2.opt("ORG_NAME") + "");
			else
				m_recotwostafforg.setText("暂无");

			if (reco2.opt("ORG_GRADE_NAME") != null) {

				if ((reco2.opt("ORG_GRADE_NAME") + "").contains("未评级") || (reco2.opt("ORG_GRADE_NAME") + "").length() < 3) {

					m_recotwostafforglevel
							.setText(reco2.opt("ORG_GRADE_NAME") + "");

				} else {

					String frist = (reco2.opt("ORG_GRADE_NAME") + "")
							.substring(0, 1);
					String three = (reco2.opt("ORG_GRADE_NAME") + "")
							.substring(2, 3);
					m_recotwostafforglevel.setText(frist + three);
				}

			} else {

				m_recotwostafforglevel.setText("未评级");

			}

			if (reco2.opt("GOOT_AT") != null)
				m_recotwostaffgoodat.setText("擅长:" + reco2.opt("GOOT_AT"));
			else
				m_recotwostaffgoodat.setText("擅长:该医生暂时还未完善擅长信息。");

			if (reco2.opt("STATUS_2") != null
					&& reco2.opt("STATUS_2").equals("C")) {

				if (reco2.opt("RATES_PRICE_2") != null) {

					String f = reco2.opt("RATES_PRICE_2") + "";

					String str = "¥" + f + "元/次";

					m_recotwostaffpictureprice.setText(str);

				} else {

					m_recotwostaffpictureprice.setText("暂未开通");
				}

			} else {

				m_recotwostaffpictureprice.setText("暂未开通");
			}

			if (reco2.opt("IS_CONCERN") != null
					&& (reco2.opt("IS_CONCERN") + "").equals("Y")) {

				m_recotwostaffrecorn.setText("已关注");
				m_recotwostaffrecorn
						.setBackgroundResource(R.drawable.seekdoctor_circulargray);
				m_recotwostaffrecorn.setTextColor(Color.rgb(205, 205, 205));

			} else {

				m_recotwostaffrecorn.setText("关注");
				m_recotwostaffrecorn
						.setBackgroundResource(R.drawable.seekdoctor_circulargreen);
				m_recotwostaffrecorn.setTextColor(Color.rgb(93, 201, 99));
			}

		} else {

			m_context.LayoutShowOrHide(R.id.seekdoctor_rl_recotwostafflayout,
					false);
			m_context.LayoutShowOrHide(R.id.seekdoctor_v_recotwostaffline,
					false);
		}

		// Row three applies the same rules to entry 2; the divider is shown before the row, which
		// makes no difference since both become visible.
		JSONObject reco3 = (JSONObject) recolist.opt(2);

		if (reco3 != null) {

			m_context.LayoutShowOrHide(R.id.seekdoctor_v_recothreestaffline,
					true);
			m_context.LayoutShowOrHide(R.id.seekdoctor_rl_recothreestafflayout,
					true);

			if (reco3.opt("STAFF_ICON") != null && reco3.opt("STAFF_ICON") != JSONObject.NULL) {

				String url = "http://www.doctorportal.example"
						+ (String) reco3.opt("STAFF_ICON");

				imageLoader.displayImage(url, m_recothreestaffimg, options);

			} else {

				m_recothreestaffimg
						.setImageResource(R.drawable.common_staffimg);
			}

			if (reco3.opt("STAFF_NAME") != null)
				m_recothreestaffname.setText(reco3.opt("STAFF_NAME") + "");
			else
				m_recothreestaffname.setText("暂无");

			if (reco3.opt("ORG_NAME") != null)
				m_recothreestafforg.setText(reco3.opt("ORG_NAME") + "");
			else
				m_recothreestafforg.setText("暂无");

			if (reco3.opt("ORG_GRADE_NAME") != null) {

				if ((reco3.opt("ORG_GRADE_NAME") + "").contains("未评级") || (reco3.opt("ORG_GRADE_NAME") + "").length() < 3) {

					m_recothreestafforglevel
							.setText(reco3.opt("ORG_GRADE_NAME") + "");

				} else {

					String frist = (reco3.opt("ORG_GRADE_NAME") + "")
							.substring(0, 1);
					String three = (reco3.opt("ORG_GRADE_NAME") + "")
							.substring(2, 3);
					m_recothreestafforglevel.setText(frist + three);
				}

			} else {

				m_recothreestafforglevel.setText("未评级");

			}

			if (reco3.opt("GOOT_AT") != null)
				m_recothreestaffgoodat.setText("擅长:" + reco3.opt("GOOT_AT"));
			else
				m_recothreestaffgoodat.setText("擅长:该医生暂时还未完善擅长信息。");

			if (reco3.opt("STATUS_2") != null
					&& reco3.opt("STATUS_2").equals("C")) {

				if (reco3.opt("RATES_PRICE_2") != null) {

					String f = reco3.opt("RATES_PRICE_2") + "";

					String str = "¥" + f + "元/次";

					m_recothreestaffpictureprice.setText(str);

				} else {

					m_recothreestaffpictureprice.setText("暂未开通");
				}

			} else {

				m_recothreestaffpictureprice.setText("暂未开通");
			}

			if (reco3.opt("IS_CONCERN") != null
					&& (reco3.opt("IS_CONCERN") + "").equals("Y")) {

				m_recothreestaffrecorn.setText("已关注");
				m_recothreestaffrecorn
						.setBackgroundResource(R.drawable.seekdoctor_circulargray);
				m_recothreestaffrecorn.setTextColor(Color.rgb(205, 205, 205));

			} else {

				m_recothreestaffrecorn.setText("关注");
				m_recothreestaffrecorn
						.setBackgroundResource(R.drawable.seekdoctor_circulargreen);
				m_recothreestaffrecorn.setTextColor(Color.rgb(93, 201, 99));
			}

		} else {

			m_context.LayoutShowOrHide(R.id.seekdoctor_rl_recothreestafflayout,
					false);
			m_context.LayoutShowOrHide(R.id.seekdoctor_v_recothreestaffline,
					false);
		}

		// Row four applies the same rules to entry 3.
		JSONObject reco4 = (JSONObject) recolist.opt(3);

		if (reco4 != null) {

			m_context.LayoutShowOrHide(R.id.seekdoctor_rl_recofourstafflayout,
					true);
			m_context.LayoutShowOrHide(R.id.seekdoctor_v_recofourstaffline,
					true);

			if (reco4.opt("STAFF_ICON") != null && reco4.opt("STAFF_ICON") != JSONObject.NULL) {

				String url = "http://www.doctorportal.example"
						+ (String) reco4.opt("STAFF_ICON");

				imageLoader.displayImage(url, m_recofourstaffimg, options);

			} else {

				m_recofourstaffimg
						.setImageResource(R.drawable.common_staffimg);
			}

			if (reco4.opt("STAFF_NAME") != null)
				m_recofourstaffname.setText(reco4.opt("STAFF_NAME") + "");
			else
				m_recofourstaffname.setText("暂无");

			if (reco4.opt("ORG_NAME") != null)
				m_recofourstafforg.setText(reco4.opt("ORG_NAME") + "");
			else
				m_recofourstafforg.setText("暂无");

			if (reco4.opt("ORG_GRADE_NAME") != null) {

				if ((reco4.opt("ORG_GRADE_NAME") + "").contains("未评级") || (reco4.opt("ORG_GRADE_NAME") + "").length() < 3) {

					m_recofourstafforglevel
							.setText(reco4.opt("ORG_GRADE_NAME") + "");

				} else {

					String frist = (reco4.opt("ORG_GRADE_NAME") + "")
							.substring(0, 1);
					String four = (reco4.opt("ORG_GRADE_NAME") + "")
							.substring(2, 3);
					m_recofourstafforglevel.setText(frist + four);
				}

			} else {

				m_recofourstafforglevel.setText("未评级");

			}

			if (reco4.opt("GOOT_AT") != null)
				m_recofourstaffgoodat.setText("擅长:" + reco4.opt("GOOT_AT"));
			else
				m_recofourstaffgoodat.setText("擅长:该医生暂时还未完善擅长信息。");

			if (reco4.opt("STATUS_2") != null
					&& reco4.opt("STATUS_2").equals("C")) {

				if (reco4.opt("RATES_PRICE_2") != null) {

					String f = reco4.opt("RATES_PRICE_2") + "";

					String str = "¥" + f + "元/次";

					m_recofourstaffpictureprice.setText(str);

				} else {

					m_recofourstaffpictureprice.setText("暂未开通");
				}

			} else {

				m_recofourstaffpictureprice.setText("暂未开通");
			}

			if (reco4.opt("IS_CONCERN") != null
					&& (reco4.opt("IS_CONCERN") + "").equals("Y")) {

				m_recofourstaffrecorn.setText("已关注");
				m_recofourstaffrecorn
						.setBackgroundResource(R.drawable.seekdoctor_circulargray);
				m_recofourstaffrecorn.setTextColor(Color.rgb(205, 205, 205));

			} else {

				m_recofourstaffrecorn.setText("关注");
				m_recofourstaffrecorn
						.setBackgroundResource(R.drawable.seekdoctor_circulargreen);
				m_recofourstaffrecorn.setTextColor(Color.rgb(93, 201, 99));
			}

		} else {

			m_context.LayoutShowOrHide(R.id.seekdoctor_rl_recofourstafflayout,
					false);
			m_context.LayoutShowOrHide(R.id.seekdoctor_v_recofourstaffline,
					false);
		}

		// Row five applies the same rules to entry 4.
		JSONObject reco5 = (JSONObject) recolist.opt(4);

		if (reco5 != null) {

			m_context.LayoutShowOrHide(R.id.seekdoctor_rl_recofivestafflayout,
					true);
			m_context.LayoutShowOrHide(R.id.seekdoctor_v_recofivestaffline,
					true);

			if (reco5.opt("STAFF_ICON") != null && reco5.opt("STAFF_ICON") != JSONObject.NULL) {

				String url = "http://www.doctorportal.example"
						+ (String) reco5.opt("STAFF_ICON");

				imageLoader.displayImage(url, m_recofivestaffimg, options);

			} else {

				m_recofivestaffimg
						.setImageResource(R.drawable.common_staffimg);
			}

			if (reco5.opt("STAFF_NAME") != null)
				m_recofivestaffname.setText(reco5.opt("STAFF_NAME") + "");
			else
				m_recofivestaffname.setText("暂无");

			if (reco5.opt("ORG_NAME") != null)
				m_recofivestafforg.setText(reco5.opt("ORG_NAME") + "");
			else
				m_recofivestafforg.setText("暂无");

			if (reco5.opt("ORG_GRADE_NAME") != null) {

				if ((reco5.opt("ORG_GRADE_NAME") + "").contains("未评级") || (reco5.opt("ORG_GRADE_NAME") + "").length() < 3) {

					m_recofivestafforglevel
							.setText(reco5.opt("ORG_GRADE_NAME") + "");

				} else {

					String frist = (reco5.opt("ORG_GRADE_NAME") + "")
							.substring(0, 1);
					String five = (reco5.opt("ORG_GRADE_NAME") + "")
							.substring(2, 3);
					m_recofivestafforglevel.setText(frist + five);
				}

			} else {

				m_recofivestafforglevel.setText("未评级");

			}

			if (reco5.opt("GOOT_AT") != null)
				m_recofivestaffgoodat.setText("擅长:" + reco5.opt("GOOT_AT"));
			else
				m_recofivestaffgoodat.setText("擅长:该医生暂时还未完善擅长信息。");

			if (reco5.opt("STATUS_2") != null
					&& reco5.opt("STATUS_2").equals("C")) {

				if (reco5.opt("RATES_PRICE_2") != null) {

					String f = reco5.opt("RATES_PRICE_2") + "";

					String str = "¥" + f + "元/次";

					m_recofivestaffpictureprice.setText(str);

				} else {

					m_recofivestaffpictureprice.setText("暂未开通");
				}

			} else {

				m_recofivestaffpictureprice.setText("暂未开通");
			}

			if (reco5.opt("IS_CONCERN") != null
					&& (reco5.opt("IS_CONCERN") + "").equals("Y")) {

				m_recofivestaffrecorn.setText("已关注");
				m_recofivestaffrecorn
						.setBackgroundResource(R.drawable.seekdoctor_circulargray);
				m_recofivestaffrecorn.setTextColor(Color.rgb(205, 205, 205));

			} else {

				m_recofivestaffrecorn.setText("关注");
				m_recofivestaffrecorn
						.setBackgroundResource(R.drawable.seekdoctor_circulargreen);
				m_recofivestaffrecorn.setTextColor(Color.rgb(93, 201, 99));
			}

		} else {

			m_context.LayoutShowOrHide(R.id.seekdoctor_rl_recofivestafflayout,
					false);
			m_context.LayoutShowOrHide(R.id.seekdoctor_v_recofivestaffline,
					false);
		}
	}

	/**
	 * Looks the view up in m_context's layout and attaches m_context only when the view exists and
	 * reports itself clickable.
	 */
	private void SetOnClickListener(int id) {

		View view = m_context.findViewById(id);

		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
