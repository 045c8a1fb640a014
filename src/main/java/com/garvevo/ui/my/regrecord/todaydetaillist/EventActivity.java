/*
 * Handles input on the detail screen for one of today's bookings: cancelling it, going back,
 * expanding the fee list and opening the QR code screen. Cancelling is a two-step chain. After the
 * dialog is confirmed, a worker runs UpdateCancelReg, which stores result, info, mobile and
 * content in fields, then posts TodayRegDetail_UpdateCancelReg. On success, the handler starts a
 * second worker that sends an SMS with the stored mobile and content, and the SMS message closes
 * the screen on success. The fields are written on workers before the message is posted and read
 * afterwards in the handler.
 */
package com.garvevo.ui.my.regrecord.todaydetaillist;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.my.regrecord.qrcodeshow.QRCodeShowActivity;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @className EventActivity
 * @category 当日预约界面事件执行处理
 */
public class EventActivity {

	/**
	 * Set once in the constructor and used for toasts, the loading dialog, view lookups and
	 * finishing the screen.
	 */
	public TodayRegDetailActivity m_context = null;

	/**
	 * Filled by UpdateCancelReg. mobile and content are set only on success, and info only on
	 * failure when the reply holds a non-null value.
	 */
	public String result = null;
	public String info = null;
	public String mobile = null;
	public String content = null;

	/**
	 * Filled by UpdateSms. smsinfo comes from the reply's "message" key, not "info".
	 */
	public String smsresult = null;
	public String smsinfo = null;
	public String smscontent = null;

	/**
	 * A Handler built with no Looper argument binds to the thread that creates it. EventActivity
	 * is built in the activity's onCreate, so these cases run on the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case ConstDefault.HandlerMessage.TodayRegDetail_UpdateCancelReg:
				CommonMethod
						.SystemOutLog("-----TodayRegDetail_UpdateCancelReg-----", null);
				// Only the exact string "success" counts. A null result, left when the request
				// returns null, takes the failure branch.
				if (result != null && result.equals("success")) {
					Toast.makeText(m_context, "退号成功", Toast.LENGTH_SHORT).show();
					// The loading dialog stays open here, so it spans both the cancel and the SMS
					// requests.
					new Thread() {
						public void run() {
							UpdateSms();
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegDetail_UpdateSms);
						};

					}.start();
				} else {
					// On failure, the server's info text is shown if there is any, and the loading
					// dialog is closed.
					if (info != null) {
						Toast.makeText(m_context, info, Toast.LENGTH_SHORT)
								.show();
					}
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
				}
				break;

			case ConstDefault.HandlerMessage.TodayRegDetail_UpdateSms:
				CommonMethod.SystemOutLog("-----TodayRegDetail_UpdateSms-----",
						null);
				// The screen closes after a two-second pause once the SMS reports success.
				if (smsresult != null && smsresult.equals("success")) {
					try {
						Thread.sleep(2000);
						m_context.finish();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					m_context.finish();

				} else {
					// If the SMS step fails, the booking has already been cancelled, but the
					// screen stays open and shows the SMS error.
					if (smsinfo != null) {
						Toast.makeText(m_context, smsinfo, Toast.LENGTH_SHORT)
								.show();
					}
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
				}
				break;

			}
		};
	};

	public EventActivity(TodayRegDetailActivity context) {
		this.m_context = context;
	}

	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		// 退号点击事件
		case R.id.todayregdetail_bu_refund:
			CommonMethod.SystemOutLog("-----退号-----", null);
			AlertDialog.Builder confirmRefund = new AlertDialog.Builder(m_context);
			confirmRefund.setTitle("确认退号?");
			confirmRefund.setMessage("您确定要退号吗?");
			confirmRefund.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						// The loading dialog is shown before the worker starts, and message TodayRegDetail_UpdateCancelReg
						// closes or continues it.
						public void onClick(DialogInterface dialog, int which) {
							m_context.m_dataloading.show();
							new Thread() {
								public void run() {
									UpdateCancelReg();
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegDetail_UpdateCancelReg);
								};
							}.start();
						}

					});

			confirmRefund.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
			confirmRefund.show();
			break;
		// 返回点击事件
		case R.id.todayregdetail_iv_back:
			m_context.finish();
			break;
		// 出诊费用点击事件
		case R.id.todayregdetail_rl_ckfeelayout:
			// The current visibility of the fee list decides the direction. The list and its
			// divider line are toggled together, and the arrow icon points up while the list is
			// open.
			if (m_context.findViewById(R.id.todayregdetail_cv_ckfeelistview)
					.getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(
						R.id.todayregdetail_cv_ckfeelistview, false);
				m_context.LayoutShowOrHide(
						R.id.todayregdetail_v_ckfeelistviewline, false);
				m_context.m_initactivity.m_cksign
						.setImageResource(R.drawable.mydoctor_downsign);

			} else {
				m_context.LayoutShowOrHide(
						R.id.todayregdetail_cv_ckfeelistview, true);
				m_context.LayoutShowOrHide(
						R.id.todayregdetail_v_ckfeelistviewline, true);
				m_context.m_initactivity.m_cksign
						.setImageResource(R.drawable.mydoctor_upsign);
			}
			break;
		// 二维码点击事件
		case R.id.todayregdetail_rl_qrcodelayout:
			// The booking's HIS_USER_ID is handed over through a static field and must be set
			// before go() starts the QR screen. A missing key is concatenated as the text "null".
			com.garvevo.ui.my.regrecord.qrcodeshow.InitActivity.hisuserid = ""
					+ InitActivity.m_todayregrecord.opt("HIS_USER_ID");
			m_context.go(QRCodeShowActivity.class);
			break;
		}
	}

	/**
	 * Sends the cancel request for InitActivity.m_todayregrecord through RegAction.callMethod. A
	 * null reply leaves every field unchanged. A missing "result" key becomes "null" and counts as
	 * failure.
	 */
	public void UpdateCancelReg() {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regTodayService");
		param.put("method", "cancelTodayReg");
		param.put("regUniqueId", ""
				+ InitActivity.m_todayregrecord.opt("REG_UNIQUE_ID"));
		param.put("backReason", "用户退号");
		param.put("isCallHis", "Y");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				result = "" + jsonObject.opt("result");
				if (result.equals("success")) {
					CommonMethod.SystemOutLog("result", result);
					mobile = "" + jsonObject.opt("mobile");
					CommonMethod.SystemOutLog("mobile", mobile);
					content = "" + jsonObject.opt("content");
				} else {
					// JSONObject.NULL is checked on its own, because opt returns it for an
					// explicit JSON null, and concatenating it would give the text "null".
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						info = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("info", info);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Uses the mobile and content stored by a successful UpdateCancelReg, so it must run after
	 * that call. It takes its success flag from "result" and its error text from "message".
	 */
	public void UpdateSms() {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "smsService");
		param.put("method", "inputSms");
		param.put("USERNAME", "SMS_USERNAME");
		param.put("PASSWORD", "SMS_PASSWORD");
		param.put("TELEPHONE", mobile);
		param.put("CONTENT", content);
		param.put("RE_SOURCE", "YSTADR");
		String resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				smsresult = "" + jsonObject.opt("result");

				if (smsresult.equals("success")) {
					CommonMethod.SystemOutLog("smsresult", smsresult);
				} else {
					if (jsonObject.opt("message") != null
							&& jsonObject.opt("message") != JSONObject.NULL) {
						smsinfo = "" + jsonObject.opt("message");
						CommonMethod.SystemOutLog("smsinfo", smsinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only back and menu are consumed. Menu does nothing, and back only closes the screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			result = true;
			break;
		// Menu is consumed with no action. Any other key returns false, which reports it as not
		// handled.
		case KeyEvent.KEYCODE_MENU:
			result = true;
			break;
		}
		return result;
	}

}
