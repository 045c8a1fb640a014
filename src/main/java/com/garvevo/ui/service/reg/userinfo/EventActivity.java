/*
 * Handles user actions on the appointment-registration form owned by UserInfoActivity: view
 * clicks, patient and card selection, the back key, SMS code checks, and submitting the booking.
 * Form state lives in m_context.m_initactivity and in static fields of the same-package
 * InitActivity. onClick and AddRegRecord check the input, then either copy state into static
 * fields of the pay-way InitActivity and open PayWayActivity, or call AddFreeRegRecord on a worker
 * thread. Worker threads and the countdown TimerTask only write result fields and post Handler
 * messages. The handler reads those fields back to show toasts, reset the submit button, or move
 * on to RegSuccessActivity.
 */
package com.garvevo.ui.service.reg.userinfo;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.views.UserPickerDialog;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.my.myfriends.addfrineds.AddFriendsActivity;
import com.garvevo.ui.my.myfriends.main.MyFriendsActivity;
import com.garvevo.ui.my.personalinfo.PersonalInfoActivity;
import com.garvevo.ui.service.reg.addnewcard.AddNewCardActivity;
import com.garvevo.ui.service.reg.dutylist.RegDutyListActivity;
import com.garvevo.ui.service.reg.dutyperiod.RegDutyPeriodListActivity;
import com.garvevo.ui.service.reg.insuranceinfo.InsuranceInfoActivity;
import com.garvevo.ui.service.reg.payway.PayWayActivity;
import com.garvevo.ui.service.reg.regsuccess.RegSuccessActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.utils.IdcardValidator;
import com.garvevo.utils.RegUtil;
import com.garvevo.utils.ValUtil;
import com.garvevo.webservice.RegAction;
import com.common.design.MaterialDialog;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 挂号-预约挂号
 */
public class EventActivity {

	/**
	 * Owning activity. Every handler here reaches views, the loading dialog and the shared
	 * m_initactivity state through it, so it must stay set for this object's lifetime.
	 */
	public UserInfoActivity m_context = null;

	/**
	 * 当前选项
	 */
	public int checkposition = 0;

	/**
	 * Outcome of the last regNew call. AddFreeRegRecord writes this group of fields on a worker
	 * thread, and the handler reads them after UserInfo_AddFreeRegRecord arrives. It holds the raw
	 * "result" text, or null when the call returned nothing.
	 */
	public String addregresult = null;

	/**
	 * Filled only on a successful regNew. If the key is missing from the response, opt(...) + ""
	 * stores the text "null".
	 */
	public String addregpaynum = null;

	public String addregreguniqueid = null;

	public String addregamount = null;

	/**
	 * Message shown after a failed registration. AddFreeRegRecord sets it to a generic retry text
	 * before each call, so a null response or a JSON parse failure still gives the user something
	 * to read.
	 */
	public String addreginfo = null;

	/**
	 * Server error code from a failed regNew. The handler checks it against "PERIOD_OUT" to choose
	 * the blocking dialog over a plain toast.
	 */
	public String addcode = null;

	public int orgprompt = 0;

	/**
	 * Card numbers read from the card field when a submission starts. The SMS-confirm path uses
	 * the first and the direct path uses the second. Both stay empty when cardmode is 0, and
	 * AddFreeRegRecord then sends no cardNum.
	 */
	public String verificationotherCardNum = "";
	public String addregrecordotherCardNum = "";

	/**
	 * Guards against double submission. It is cleared when a free registration starts and set
	 * again in the handler once the result arrives. On the pay path it is restored at once,
	 * because PayWayActivity takes over.
	 */
	public boolean isclick = true;

	/**
	 * Result of the last inputSms call. It is reset to null before each call, so the handler shows
	 * the failure toast whenever no fresh "success" came back.
	 */
	public String inputsmsresult = null;

	public String inputsmsinfo = null;

	/**
	 * Code sent in the last SMS. The confirm button compares the user's input with it, and
	 * onItemSelected clears it when the patient changes.
	 */
	public String randomCode;

	/**
	 * Countdown timer for the resend button. A new countdown is scheduled only while this is null.
	 * The countdown's final tick and onItemSelected both cancel it and set it back to null.
	 */
	public Timer timer;

	public EventActivity(UserInfoActivity context) {
		m_context = context;
		timer = new Timer();
	}

	/**
	 * Dispatches clicks by view id. Popups are shown and hidden through
	 * m_context.LayoutShowOrHide, other screens are opened through m_context.go, and network calls
	 * run on new threads that report back through a Handler.
	 */
	public void onClick(View v) {

		switch (v.getId()) {

		// Closes the top visible popup in a fixed order: phone verification, fee detail, notes,
		// then card chooser. It leaves the screen only when none is visible. onKeyDown repeats
		// this logic for the hardware back key.
		case R.id.userinfo_iv_back:
			if (m_context.findViewById(R.id.userinfo_rl_phoneverifypopwindowlayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.userinfo_rl_phoneverifypopwindowlayout, false);
			} else if (m_context.findViewById(R.id.userinfo_rl_feehspopwindowlayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.userinfo_rl_feehspopwindowlayout, false);
			} else if (m_context.findViewById(R.id.userinfo_rl_notespopwindowlayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.userinfo_rl_notespopwindowlayout, false);
				// Resets the notes popup's scroll so the text opens at the top the next time it is
				// shown.
				m_context.m_initactivity.m_notespopwindowscrollview.scrollTo(0, 0);
			} else if (m_context.findViewById(R.id.userinfo_rl_idcardpopwindowlayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.userinfo_rl_idcardpopwindowlayout, false);
			} else {
				// When StaffActivity is still alive, the staff InitActivity.regin flag is set
				// before finishing, so that screen can react when it resumes.
				if (StaffActivity.instance != null) {
					com.garvevo.ui.staff.main.InitActivity.regin = true;
					m_context.finish();
				} else {
					m_context.finish();
				}
			}
			break;
		case R.id.userinfo_tv_changeinfo:
			CommonMethod.SystemOutLog("-----修改信息-----", null);
			// Position 0 of the patient list is the logged-in user, who edits their own profile.
			// Any other position is a friend, edited from the friends list.
			if (m_context.m_initactivity.chooseitempos == 0) {
				m_context.go(PersonalInfoActivity.class);
			} else {
				m_context.go(MyFriendsActivity.class);
			}
			break;
		case R.id.userinfo_tv_notes:
		case R.id.userinfo_tv_protocolbutton:
			m_context.LayoutShowOrHide(R.id.userinfo_rl_notespopwindowlayout, true);
			break;
		case R.id.userinfo_tv_notespopwindowcancel:
			CommonMethod.SystemOutLog("-----挂号须知提示我知道了-----", null);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_notespopwindowlayout, false);
			m_context.m_initactivity.m_notespopwindowscrollview.scrollTo(0, 0);
			break;
		// Toggles the appointment insurance. The image tag holds the state, "1" for on and "0" for
		// off. Each branch recomputes the premium, the total and the pay button label.
		case R.id.userinfo_iv_feemisscheck:
			CommonMethod.SystemOutLog("-----预约保障险-----", null);
			if (m_context.m_initactivity.m_feemisscheck.getTag().toString().equals("1")) {
				m_context.m_initactivity.m_feemisscheck.setTag("0");
				m_context.m_initactivity.m_feemisscheck.setImageResource(R.drawable.userinfo_missclose);
				m_context.m_initactivity.feemiss = 0;
				m_context.m_initactivity.m_feemiss.setText(String.format("%.2f", m_context.m_initactivity.feemiss) + "元");
				// RECOUP_WAY from the hospital record decides which fees count toward the total.
				// "1" counts feehs + feead + feemiss, and "2" leaves feehs out. "0" lets the
				// user's recoupway ("1" or "2") choose and sets isrecoupway so AddFreeRegRecord
				// sends it.
				if ("1".equals(InitActivity.org_2.opt("RECOUP_WAY") + "")) {
					m_context.m_initactivity.isrecoupway = false;
					m_context.m_initactivity.feetotal = m_context.m_initactivity.feehs + m_context.m_initactivity.feead + m_context.m_initactivity.feemiss;
				} else if ("2".equals(InitActivity.org_2.opt("RECOUP_WAY") + "")) {
					m_context.m_initactivity.isrecoupway = false;
					m_context.m_initactivity.feetotal = m_context.m_initactivity.feead + m_context.m_initactivity.feemiss;
				} else if ("0".equals(InitActivity.org_2.opt("RECOUP_WAY") + "")) {
					m_context.m_initactivity.isrecoupway = true;
					if (m_context.m_initactivity.recoupway.equals("1")) {
						m_context.m_initactivity.feetotal = m_context.m_initactivity.feehs + m_context.m_initactivity.feead + m_context.m_initactivity.feemiss;
					} else if (m_context.m_initactivity.recoupway.equals("2")) {
						m_context.m_initactivity.feetotal = m_context.m_initactivity.feead + m_context.m_initactivity.feemiss;
					}
				}
				// A total of zero or less turns the button into a plain confirm. A positive total
				// shows the amount to pay. AddRegRecord later checks this label for the text "去支付"
				// to choose between payment and free registration.
				if (m_context.m_initactivity.feetotal <= 0) {
					m_context.m_initactivity.m_gopay.setText("确认挂号");
				} else {
					m_context.m_initactivity.m_gopay.setText("去支付" + "(" + String.format("%.2f", m_context.m_initactivity.feetotal) + "元" + ")");
				}
			} else {
				m_context.m_initactivity.m_feemisscheck.setTag("1");
				m_context.m_initactivity.m_feemisscheck.setImageResource(R.drawable.userinfo_missopen);
				// Premium tiers: a base fee above 100 costs 5, and a base fee in (0, 100] costs 2.
				// With feehs 80 and feead 30, the sum is 110, so feemiss is 5. Under RECOUP_WAY
				// "1" the label becomes "去支付(115.00元)". When the base sum is zero or less, feemiss
				// is left unchanged.
				if (m_context.m_initactivity.feehs + m_context.m_initactivity.feead > 100) {
					m_context.m_initactivity.feemiss = 5;
				} else if (m_context.m_initactivity.feehs + m_context.m_initactivity.feead > 0 && m_context.m_initactivity.feehs + m_context.m_initactivity.feead <= 100) {
					m_context.m_initactivity.feemiss = 2;
				}
				m_context.m_initactivity.m_feemiss.setText(String.format("%.2f", m_context.m_initactivity.feemiss) + "元");
				if ("1".equals(InitActivity.org_2.opt("RECOUP_WAY") + "")) {
					m_context.m_initactivity.isrecoupway = false;
					m_context.m_initactivity.feetotal = m_context.m_initactivity.feehs + m_context.m_initactivity.feead + m_context.m_initactivity.feemiss;
				} else if ("2".equals(InitActivity.org_2.opt("RECOUP_WAY") + "")) {
					m_context.m_initactivity.isrecoupway = false;
					m_context.m_initactivity.feetotal = m_context.m_initactivity.feead + m_context.m_initactivity.feemiss;
				} else if ("0".equals(InitActivity.org_2.opt("RECOUP_WAY") + "")) {
					m_context.m_initactivity.isrecoupway = true;
					if (m_context.m_initactivity.recoupway.equals("1")) {
						m_context.m_initactivity.feetotal = m_context.m_initactivity.feehs + m_context.m_initactivity.feead + m_context.m_initactivity.feemiss;
					} else if (m_context.m_initactivity.recoupway.equals("2")) {
						m_context.m_initactivity.feetotal = m_context.m_initactivity.feead + m_context.m_initactivity.feemiss;
					}
				}
				if (m_context.m_initactivity.feetotal <= 0) {
					m_context.m_initactivity.m_gopay.setText("确认挂号");
				} else {
					m_context.m_initactivity.m_gopay.setText("去支付" + "(" + String.format("%.2f", m_context.m_initactivity.feetotal) + "元" + ")");
				}
			}
			break;
		case R.id.userinfo_iv_feemissinfo:
			CommonMethod.SystemOutLog("-----保险服务-----", null);
			m_context.go(InsuranceInfoActivity.class);
			break;
		case R.id.userinfo_rl_feehspopwindowbglayout:
			CommonMethod.SystemOutLog("-----明细弹框背景-----", null);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_feehspopwindowlayout, false);
			break;
		case R.id.userinfo_tv_feehsdetail:
			CommonMethod.SystemOutLog("-----明细-----", null);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_feehspopwindowlayout, true);
			break;
		case R.id.userinfo_rl_feehspopwindowinfoclose:
			CommonMethod.SystemOutLog("-----明细弹框取消-----", null);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_feehspopwindowlayout, false);
			break;
		// The empty case keeps a tap on the verification backdrop from closing that popup or
		// reaching views underneath.
		case R.id.userinfo_rl_phoneverifypopwindowbglayout:
			CommonMethod.SystemOutLog("-----手机验证布局背景-----", null);
			break;
		case R.id.userinfo_tv_verificationpcancel:
			CommonMethod.SystemOutLog("-----手机验证布局取消-----", null);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_phoneverifypopwindowlayout, false);
			break;
		// Sends an SMS confirmation code to the patient's mobile number. The tag "FS" marks the
		// button as ready, and "WAIT" blocks further taps until the handler or onItemSelected sets
		// "FS" again.
		case R.id.userinfo_tv_verification:
			CommonMethod.SystemOutLog("-----手机验证布局发送验证码-----", null);
			final String mobile = m_context.m_initactivity.m_mobile.getText().toString().trim();
			TextView verification = (TextView) m_context.findViewById(R.id.userinfo_tv_verification);
			String tag = verification.getTag().toString();
			if ("FS".equalsIgnoreCase(tag)) {
				verification.setBackgroundResource(R.drawable.circularregcodegray);
				verification.setTag("WAIT");
				// The TimerTask runs on the Timer's own thread, so it only posts messages. The
				// handler updates the button text on its own looper.
				if (timer == null) {
					timer = new Timer();
					timer.schedule(new TimerTask() {
						// The first tick comes 1 s after scheduling and decrements first, so the
						// label shows 59 down to 1. At 0 the task cancels the timer and sends
						// message 1 instead of 0.
						int num = 60;

						@Override
						public void run() {
							--num;
							Message msg = new Message();
							Bundle data = new Bundle();
							data.putInt("num", num);
							msg.setData(data);
							msg.what = 0;
							if (num <= 0) {
								Timer t = timer;
								if (t != null) {
									t.cancel();
								}
								timer = null;
								handler.sendEmptyMessage(1);
							} else {
								handler.sendMessage(msg);
							}

						}
					}, 1000, 1000);
				}
				EditText et_verificationcode = (EditText) m_context.findViewById(R.id.userinfo_et_verificationcodecontent);
				et_verificationcode.requestFocus();
				// The code is generated on the device and kept in randomCode. The confirm button
				// checks the user's input against it, not against the server.
				randomCode = RegUtil.randomNum(4);
				// dutystr must have at least 10 characters, with month at indexes 5–6 and day at
				// 8–9. A shorter string throws StringIndexOutOfBoundsException on the UI thread.
				String month = m_context.m_initactivity.dutystr.substring(5, 7);
				String day = m_context.m_initactivity.dutystr.substring(8, 10);
				CommonMethod.SystemOutLog("month", month);
				CommonMethod.SystemOutLog("day", day);
				String content = "验证码：" + randomCode + "（五分钟内有效） ，您正在预约[" + m_context.m_initactivity.org_2.opt("ORG_NAME") + "]" + month + "月" + day + "日" + m_context.m_initactivity.staff.opt("DEP_NAME") + "（" + m_context.m_initactivity.staff.opt("PARENT_DEP_NAME") + "）" + m_context.m_initactivity.staff.opt("STAFF_NAME") + "医生，非本人操作请忽略！";
				// UpdateInputSms makes a blocking network call, so it runs off the UI thread. The
				// message sent afterwards lets the handler toast the result.
				new Thread() {
					@Override
					public void run() {
						UpdateInputSms(mobile, content);
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserInfo_UpdateInputSmsVerification);
					}
				}.start();
			}
			break;
		// Confirms the SMS code. When it matches, the booking continues just as AddRegRecord would
		// without verification: through payment if the label says "去支付", otherwise as a free
		// registration.
		case R.id.userinfo_tv_verificationpsure:
			CommonMethod.SystemOutLog("-----手机验证布局确定-----", null);
			EditText et_verificationcode = (EditText) m_context.findViewById(R.id.userinfo_et_verificationcodecontent);
			String verificationcode = et_verificationcode.getText().toString().trim();
			if (verificationcode.length() < 1) {
				Toast.makeText(m_context, "请输入验证码！", Toast.LENGTH_SHORT).show();
			} else if (!verificationcode.equals(randomCode)) {
				Toast.makeText(m_context, "验证码错误！", Toast.LENGTH_SHORT).show();
			} else {
				// Insurance counts as bought whenever a positive premium is currently applied.
				boolean isbuymiss = false;
				if (m_context.m_initactivity.feemiss > 0) {
					isbuymiss = true;
				} else {
					isbuymiss = false;
				}
				// Reads the card field that belongs to the current card mode. Mode 0 has no card
				// field, so the number stays empty.
				verificationotherCardNum = "";
				if (m_context.m_initactivity.cardmode == 1) {
					verificationotherCardNum = m_context.m_initactivity.m_singlemodeothercard.getText().toString().trim();
				} else if (m_context.m_initactivity.cardmode == 2) {
					verificationotherCardNum = m_context.m_initactivity.m_duomodeothercard.getText().toString().trim();
				} else if (m_context.m_initactivity.cardmode == 0) {

				}
				// Only one submission can be in flight. The button is greyed out until the pay
				// screen opens or the handler reports the free registration result.
				if (isclick) {
					m_context.LayoutShowOrHide(R.id.userinfo_rl_phoneverifypopwindowlayout, false);
					isclick = false;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(123, 123, 123));
					if (m_context.m_initactivity.m_gopay.getText().toString().trim().contains("去支付")) {
						isclick = true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
						// The pay screen reads its inputs from these static fields, so they must
						// all be assigned before go(PayWayActivity.class) runs.
						com.garvevo.ui.service.reg.payway.InitActivity.dutystr = InitActivity.dutystr;
						com.garvevo.ui.service.reg.payway.InitActivity.staff = InitActivity.staff;
						com.garvevo.ui.service.reg.payway.InitActivity.cardNum = verificationotherCardNum;
						com.garvevo.ui.service.reg.payway.InitActivity.isbuymiss = isbuymiss;
						com.garvevo.ui.service.reg.payway.InitActivity.isrecoupway = m_context.m_initactivity.isrecoupway;
						com.garvevo.ui.service.reg.payway.InitActivity.recoupway = m_context.m_initactivity.recoupway;
						com.garvevo.ui.service.reg.payway.InitActivity.totalprice = m_context.m_initactivity.feetotal;
						com.garvevo.ui.service.reg.payway.InitActivity.duty = InitActivity.duty;
						com.garvevo.ui.service.reg.payway.InitActivity.dutyperiod = InitActivity.dutyperiod;
						com.garvevo.ui.service.reg.payway.InitActivity.org_2 = InitActivity.org_2;
						com.garvevo.ui.service.reg.payway.InitActivity.user = m_context.m_initactivity.choosepersionlist.get(m_context.m_initactivity.chooseitempos);
						CommonMethod.SystemOutLog("222", m_context.m_initactivity.choosepersionlist.get(m_context.m_initactivity.chooseitempos));
						m_context.go(PayWayActivity.class);
					} else {
						m_context.LayoutShowOrHide(R.id.userinfo_rl_phoneverifypopwindowlayout, false);
						if (!m_context.isFinishing()) {
							m_context.m_dataloading.show();
						}
						// The loading dialog is shown only while the activity is not finishing.
						// The handler dismisses it under the same condition once
						// UserInfo_AddFreeRegRecord arrives.
						new Thread() {
							@Override
							public void run() {
								AddFreeRegRecord("free", verificationotherCardNum);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserInfo_AddFreeRegRecord);
							}
						}.start();
					}
				}
			}

			break;
		case R.id.userinfo_rl_idcardpopwindowbglayout:
			CommonMethod.SystemOutLog("-----选择就诊卡弹出窗口背景-----", null);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_idcardpopwindowlayout, false);
			break;
		case R.id.userinfo_rl_idcardpopwindowinfoclose:
			CommonMethod.SystemOutLog("-----选择就诊卡弹出窗口关闭按钮-----", null);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_idcardpopwindowlayout, false);
			break;
		// Builds the seed record for AddNewCardActivity: org, user, display name and card type.
		// With cardmode 0 no CARD_TYPE_ID is set. A JSONException only skips the remaining puts,
		// and the partly filled object is still passed on.
		case R.id.userinfo_bu_addidcardbutton:
			CommonMethod.SystemOutLog("-----选择就诊卡弹出窗口添加新就诊卡按钮-----", null);
			JSONObject obj = new JSONObject();
			try {
				obj.put("ORG_ID", InitActivity.staff.opt("ORG_ID") + "");
				obj.put("USER_ID", m_context.m_initactivity.choosepersionlist.get(m_context.m_initactivity.chooseitempos).get("userid") + "");
				// For the logged-in user the name comes from loginUser NAME_CN, falling back to
				// "本人" when that is missing or empty. For a friend it comes from the list entry's
				// "username".
				if (m_context.m_initactivity.chooseitempos == 0) {
					if (ApplicationConfig.loginUser.get("NAME_CN") != null && (ApplicationConfig.loginUser.get("NAME_CN") + "").length() > 0) {
						obj.put("NAME_CN", ApplicationConfig.loginUser.get("NAME_CN") + "");
					} else {
						obj.put("NAME_CN", "本人");
					}
				} else {
					obj.put("NAME_CN", m_context.m_initactivity.choosepersionlist.get(m_context.m_initactivity.chooseitempos).get("username") + "");
				}
				if (m_context.m_initactivity.cardmode == 1) {
					obj.put("CARD_TYPE_ID", m_context.m_initactivity.singlecardmodesave.get("cardId") + "");
				} else if (m_context.m_initactivity.cardmode == 2) {
					obj.put("CARD_TYPE_ID", m_context.m_initactivity.duocardmodesave.get(m_context.m_initactivity.duomodeposition).get("cardId") + "");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The record is handed over through a static field rather than an Intent extra, so it
			// is set before the screen is opened.
			com.garvevo.ui.service.reg.addnewcard.InitActivity.newcard = obj;
			m_context.go(AddNewCardActivity.class);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_idcardpopwindowlayout, false);
			break;
		case R.id.userinfo_rl_notespopwindowbglayout:
			CommonMethod.SystemOutLog("-----挂号须知提示背景-----", null);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_notespopwindowlayout, false);
			m_context.m_initactivity.m_notespopwindowscrollview.scrollTo(0, 0);
			break;
		// Runs the full form check and submit in AddRegRecord.
		case R.id.userinfo_bu_gopay:
			CommonMethod.SystemOutLog("-----去支付-----", null);
			AddRegRecord();
			break;

		// Opens the card chooser for the selected multi-card type. When cardslist is null or
		// empty, it shows the empty-state text and hides the list and its divider. Either way the
		// title and button read the type's cardName.
		case R.id.userinfo_rl_duomodeothercardchooselayout:
			CommonMethod.SystemOutLog("-----多卡模式点击卡选择-----", null);
			if (m_context.m_initactivity.cardslist == null || m_context.m_initactivity.cardslist.length() <= 0) {
				m_context.LayoutShowOrHide(R.id.userinfo_tv_idcardlistviewnull, true);
				m_context.LayoutShowOrHide(R.id.userinfo_cv_idcardlistview, false);
				m_context.LayoutShowOrHide(R.id.userinfo_cv_idcardlistviewline, false);
				m_context.LayoutShowOrHide(R.id.userinfo_rl_idcardpopwindowlayout, true);
				m_context.m_initactivity.m_idcardpopwindowinfotitle.setText("请选择" + m_context.m_initactivity.duocardmodesave.get(m_context.m_initactivity.duomodeposition).get("cardName"));
				m_context.m_initactivity.m_idcardlistviewnull.setText("没有" + m_context.m_initactivity.duocardmodesave.get(m_context.m_initactivity.duomodeposition).get("cardName") + "，添加" + m_context.m_initactivity.duocardmodesave.get(m_context.m_initactivity.duomodeposition).get("cardName"));
				m_context.m_initactivity.m_addidcardbutton.setText("添加" + m_context.m_initactivity.duocardmodesave.get(m_context.m_initactivity.duomodeposition).get("cardName"));
			} else {
				m_context.LayoutShowOrHide(R.id.userinfo_rl_idcardpopwindowlayout, true);
				m_context.LayoutShowOrHide(R.id.userinfo_tv_idcardlistviewnull, false);
				m_context.LayoutShowOrHide(R.id.userinfo_cv_idcardlistview, true);
				m_context.LayoutShowOrHide(R.id.userinfo_cv_idcardlistviewline, true);
				m_context.m_initactivity.m_idcardpopwindowinfotitle.setText("请选择" + m_context.m_initactivity.duocardmodesave.get(m_context.m_initactivity.duomodeposition).get("cardName"));
				m_context.m_initactivity.m_idcardlistviewnull.setText("没有" + m_context.m_initactivity.duocardmodesave.get(m_context.m_initactivity.duomodeposition).get("cardName") + "，添加" + m_context.m_initactivity.duocardmodesave.get(m_context.m_initactivity.duomodeposition).get("cardName"));
				m_context.m_initactivity.m_addidcardbutton.setText("添加" + m_context.m_initactivity.duocardmodesave.get(m_context.m_initactivity.duomodeposition).get("cardName"));
			}
			break;
		// Same as the multi-card chooser, but the labels come from the single card type in
		// singlecardmodesave.
		case R.id.userinfo_rl_singlemodeothercardchooselayout:
			CommonMethod.SystemOutLog("-----单一卡模式点击选择-----", null);
			if (m_context.m_initactivity.cardslist == null || m_context.m_initactivity.cardslist.length() <= 0) {
				m_context.LayoutShowOrHide(R.id.userinfo_tv_idcardlistviewnull, true);
				m_context.LayoutShowOrHide(R.id.userinfo_cv_idcardlistview, false);
				m_context.LayoutShowOrHide(R.id.userinfo_cv_idcardlistviewline, false);
				m_context.LayoutShowOrHide(R.id.userinfo_rl_idcardpopwindowlayout, true);
				m_context.m_initactivity.m_idcardpopwindowinfotitle.setText("请选择" + m_context.m_initactivity.singlecardmodesave.get("cardName"));
				m_context.m_initactivity.m_idcardlistviewnull.setText("没有" + m_context.m_initactivity.singlecardmodesave.get("cardName") + "，添加" + m_context.m_initactivity.singlecardmodesave.get("cardName"));
				m_context.m_initactivity.m_addidcardbutton.setText("添加" + m_context.m_initactivity.singlecardmodesave.get("cardName"));
			} else {
				m_context.LayoutShowOrHide(R.id.userinfo_rl_idcardpopwindowlayout, true);
				m_context.LayoutShowOrHide(R.id.userinfo_tv_idcardlistviewnull, false);
				m_context.LayoutShowOrHide(R.id.userinfo_cv_idcardlistview, true);
				m_context.LayoutShowOrHide(R.id.userinfo_cv_idcardlistviewline, true);
				m_context.m_initactivity.m_idcardpopwindowinfotitle.setText("请选择" + m_context.m_initactivity.singlecardmodesave.get("cardName"));
				m_context.m_initactivity.m_idcardlistviewnull.setText("没有" + m_context.m_initactivity.singlecardmodesave.get("cardName") + "，添加" + m_context.m_initactivity.singlecardmodesave.get("cardName"));
				m_context.m_initactivity.m_addidcardbutton.setText("添加" + m_context.m_initactivity.singlecardmodesave.get("cardName"));
			}
			break;
		// Lets the user switch card type in multi-card mode. The picker lists duocardmodeshow and
		// starts at duomodeposition.
		case R.id.userinfo_tv_duomodeothercardtitle:
			CommonMethod.SystemOutLog("-----多卡模式点击卡切换-----", null);
			UserPickerDialog username = new UserPickerDialog.Builder(m_context).textSize(16).title("请选择卡类型").userList(m_context.m_initactivity.duocardmodeshow).userposition(m_context.m_initactivity.duomodeposition).titleBackgroundColor("#FFFFFF").titleTextColor("#696969").confirTextColor("#696969").cancelTextColor("#696969").textColor(Color.parseColor("#000000")).userCyclic(false).visibleItemsCount(7).itemPadding(10).build();
			username.show();
			username.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {
				@Override
				public void onSelected(String userSelected, int position) {
					// Stores the new position before the thread starts, because the thread reads
					// duomodeposition to choose which cardId to load.
					m_context.m_initactivity.duomodeposition = position;
					m_context.m_initactivity.m_duomodeothercardtitle.setText(userSelected);
					m_context.m_initactivity.m_duomodeothercard.setHint("请选择" + userSelected);
					if (!m_context.isFinishing()) {
						if (!m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.show();
						}
					}
					// Loads the cards of the chosen type off the UI thread, then signals
					// m_initactivity's own handler, which refreshes the card list.
					new Thread() {
						@Override
						public void run() {
							m_context.m_initactivity.UpdateGetCard(m_context.m_initactivity.duocardmodesave.get(m_context.m_initactivity.duomodeposition).get("cardId") + "");
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserInfo_UpdateGetCard);
						}
					}.start();
				}
			});
			break;
		}
	}

	/**
	 * Spinner callback for choosing the patient. Any running SMS countdown is stopped and the code
	 * is cleared, so a code sent for one patient cannot confirm a booking for another.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if(timer!=null){
			timer.cancel();
			timer = null;
			randomCode = "";
			TextView v2 = (TextView) m_context.findViewById(R.id.userinfo_tv_verification);
			v2.setBackgroundResource(R.drawable.circularregcodenormal);
			v2.setTag("FS");
			v2.setText("发送验证码");		
		}
		
		m_context.m_initactivity.chooseitempos = position;
		CommonMethod.SystemOutLog("chooseitempos", m_context.m_initactivity.chooseitempos);
		CommonMethod.SystemOutLog("choosepersionlistsize", m_context.m_initactivity.choosepersionlist.size());
		// The last entry of choosepersionlist stands for adding a friend. Choosing it clears the
		// form fields and opens AddFriendsActivity, and no price is fetched.
		if (position == m_context.m_initactivity.choosepersionlist.size() - 1) {
			CommonMethod.SystemOutLog("-----新增亲友-----", null);
			m_context.m_initactivity.m_name.setText("");
			m_context.m_initactivity.m_idcard.setText("");
			m_context.m_initactivity.m_mobile.setText("");
			m_context.m_initactivity.m_address.setText("");
			m_context.go(AddFriendsActivity.class);
		} else {
			if (m_context.m_initactivity.choosepersionlist.size() > 0) {
				// An entry with a non-empty "idcard" has the ID checked before its price is
				// fetched. An entry without one is priced with an empty ID.
				if (m_context.m_initactivity.choosepersionlist.get(position) != null && m_context.m_initactivity.choosepersionlist.get(position).get("idcard") != null && (m_context.m_initactivity.choosepersionlist.get(position).get("idcard") + "").length() > 0) {
					CommonMethod.SystemOutLog("chooseidcard", m_context.m_initactivity.choosepersionlist.get(position).get("idcard") + "");
					boolean isidcard;
					try {
						// An invalid ID, or a ParseException from the validator, only shows a
						// toast. checkposition and the displayed price stay as they were.
						isidcard = IdcardValidator.IDCardValidate(m_context.m_initactivity.choosepersionlist.get(position).get("idcard") + "");
						if (isidcard) {
							// Records the patient whose price is being loaded and clears isinit so
							// m_initactivity can tell a user-driven reload from the first load.
							checkposition = position;
							m_context.m_initactivity.isinit = false;
							if (!m_context.isFinishing()) {
								if (!m_context.m_dataloading.isShowing()) {
									m_context.m_dataloading.show();
								}
							}
							new Thread() {
								@Override
								public void run() {
									// UpdateDutyPrice makes a network call.
									// UserInfo_UpdateDutyPrice then lets m_initactivity's handler
									// refresh the fees on the UI thread.
									m_context.m_initactivity.UpdateDutyPrice(InitActivity.duty.opt("DUTY_ID") + "", m_context.m_initactivity.choosepersionlist.get(position).get("idcard") + "");
									m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserInfo_UpdateDutyPrice);
								}
							}.start();
						} else {
							Toast.makeText(m_context, "身份证无效，请检查！！", Toast.LENGTH_SHORT).show();
						}
					} catch (ParseException e) {
						e.printStackTrace();
						Toast.makeText(m_context, "身份证无效，请检查！！", Toast.LENGTH_SHORT).show();
					}
				} else {
					checkposition = position;
					m_context.m_initactivity.isinit = false;
					if (!m_context.isFinishing()) {
						if (!m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.show();
						}
					}
					new Thread() {
						@Override
						public void run() {
							m_context.m_initactivity.UpdateDutyPrice(InitActivity.duty.opt("DUTY_ID") + "", "");
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserInfo_UpdateDutyPrice);
						}
					}.start();
				}
			}
		}

	}

	/**
	 * No action is needed when nothing is selected; the previous patient stays in effect.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Makes a tapped card the only selected card in cardslist. The "isCheck" flag is "1" for the
	 * selected card and "0" for the rest. A card without the flag, or one already at "1", is
	 * ignored.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CommonMethod.SystemOutLog("position", position);
		if (m_context.m_initactivity.cardslist != null) {
			JSONObject obj = (JSONObject) m_context.m_initactivity.cardslist.opt(position);
			if (obj != null) {
				if (obj.opt("isCheck") != null) {
					if ((obj.opt("isCheck") + "").equals("1")) {
						CommonMethod.SystemOutLog("已经选中========", null);
					} else {
						CommonMethod.SystemOutLog("未选中，需要选中", null);
						// The flag is first removed from every card, then rewritten, so exactly
						// one card ends with "1".
						for (int i = 0; i < m_context.m_initactivity.cardslist.length(); i++) {
							((JSONObject) m_context.m_initactivity.cardslist.opt(i)).remove("isCheck");
						}
						CommonMethod.SystemOutLog("删除之后===========", null);
						CommonMethod.SystemOutLog("cardslist", m_context.m_initactivity.cardslist);
						for (int i = 0; i < m_context.m_initactivity.cardslist.length(); i++) {
							JSONObject objs = (JSONObject) m_context.m_initactivity.cardslist.opt(i);
							if (i == position) {
								// userinfochoosepos follows the selected index, and the card
								// number copied below is read from that index.
								m_context.m_initactivity.userinfochoosepos = i;
								try {
									objs.put("isCheck", 1 + "");
								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								try {
									objs.put("isCheck", 0 + "");
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
						CommonMethod.SystemOutLog("添加之后===========", null);
						CommonMethod.SystemOutLog("cardslist", m_context.m_initactivity.cardslist);
						// The adapter is refreshed before the chooser closes so the check marks
						// match the data.
						m_context.m_initactivity.icuicadapter.notifyDataSetChanged();
						// The selected CARD_NO goes into the field of the current mode: single for
						// 1, multi for 2. A missing card or number empties the field.
						if (m_context.m_initactivity.cardmode == 1) {
							JSONObject obja = (JSONObject) m_context.m_initactivity.cardslist.opt(m_context.m_initactivity.userinfochoosepos);
							if (obja != null) {
								if (obja.opt("CARD_NO") != null) {
									m_context.m_initactivity.m_singlemodeothercard.setText(obja.opt("CARD_NO") + "");
								} else {
									m_context.m_initactivity.m_singlemodeothercard.setText("");
								}
							} else {
								m_context.m_initactivity.m_singlemodeothercard.setText("");
							}
						} else if (m_context.m_initactivity.cardmode == 2) {
							JSONObject objb = (JSONObject) m_context.m_initactivity.cardslist.opt(m_context.m_initactivity.userinfochoosepos);
							if (objb != null) {
								if (objb.opt("CARD_NO") != null) {
									m_context.m_initactivity.m_duomodeothercard.setText(objb.opt("CARD_NO") + "");
								} else {
									m_context.m_initactivity.m_duomodeothercard.setText("");
								}
							} else {
								m_context.m_initactivity.m_duomodeothercard.setText("");
							}
						}
						m_context.LayoutShowOrHide(R.id.userinfo_rl_idcardpopwindowlayout, false);
					}
				}
			}
		}

	}

	/**
	 * Hardware key handler. It returns true for MENU and BACK to consume them, and false for any
	 * other key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean iskey = false;
		switch (keyCode) {
		// MENU is swallowed with no action.
		case KeyEvent.KEYCODE_MENU:
			iskey = true;
			break;
		// Closes the top visible popup in the same order as the on-screen back arrow. It finishes
		// the activity only when no popup is open.
		case KeyEvent.KEYCODE_BACK:
			if (m_context.findViewById(R.id.userinfo_rl_phoneverifypopwindowlayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.userinfo_rl_phoneverifypopwindowlayout, false);
			} else if (m_context.findViewById(R.id.userinfo_rl_feehspopwindowlayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.userinfo_rl_feehspopwindowlayout, false);
			} else if (m_context.findViewById(R.id.userinfo_rl_notespopwindowlayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.userinfo_rl_notespopwindowlayout, false);
				m_context.m_initactivity.m_notespopwindowscrollview.scrollTo(0, 0);
			} else if (m_context.findViewById(R.id.userinfo_rl_idcardpopwindowlayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.userinfo_rl_idcardpopwindowlayout, false);
			} else {
				if (StaffActivity.instance != null) {
					com.garvevo.ui.staff.main.InitActivity.regin = true;
					m_context.finish();
				} else {
					m_context.finish();
				}
			}
			iskey = true;
			break;
		}
		return iskey;
	}

	/**
	 * 发送验证码短信
	 */
	public void UpdateInputSms(String telephone, String content) {
		// Requests an SMS through the smsService inputSms web method. RegAction.callMethod blocks,
		// so callers run this on a worker thread and then post
		// UserInfo_UpdateInputSmsVerification.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "smsService");
		param.put("method", "inputSms");
		param.put("USERNAME", "YOUR_SMS_USERNAME");
		param.put("PASSWORD", "YOUR_SMS_PASSWORD");
		param.put("TELEPHONE", telephone);
		param.put("CONTENT", content);
		param.put("RE_SOURCE", "YSTADR");
		// Clearing the result first means a null response leaves it null, and the handler then
		// reports a failure.
		inputsmsresult = null;
		String resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				inputsmsresult = (String) jsonObject.opt("result");
				if (inputsmsresult.equals("success")) {
					CommonMethod.SystemOutLog("inputsmsresult", inputsmsresult);
				} else {
					// On failure the server's "message" is kept in inputsmsinfo for logging. The
					// toast shown to the user is fixed text.
					inputsmsinfo = (String) jsonObject.opt("message");
					CommonMethod.SystemOutLog("inputsmsinfo", inputsmsinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Receives messages from the worker threads and the countdown task. It is bound to the looper
	 * of the thread that creates this object, where it updates views and starts screens.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 获取验证码
			case ConstDefault.HandlerMessage.UserInfo_UpdateInputSmsVerification:
				// Only the exact string "success" counts as sent. Null or any other value shows
				// the retry toast.
				if (inputsmsresult != null && inputsmsresult.equals("success")) {
					Toast.makeText(m_context, "验证码已发送到您的手机，请注意查收!", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(m_context, "验证码短信发送失败了，请重试!", Toast.LENGTH_SHORT).show();
				}
				break;
			// Result of a free registration. In every case the button is re-enabled, and the
			// loading dialog is dismissed at the end if the activity is still running.
			case ConstDefault.HandlerMessage.UserInfo_AddFreeRegRecord:
				CommonMethod.SystemOutLog("-----UserInfo_AddFreeRegRecord-----", null);
				if (addregresult != null && addregresult.equals("success")) {
					isclick = true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
					// Hands the booking details to the success screen through its static fields
					// before opening it.
					com.garvevo.ui.service.reg.regsuccess.InitActivity.regorg = InitActivity.org_2;
					com.garvevo.ui.service.reg.regsuccess.InitActivity.regduty = InitActivity.duty;
					com.garvevo.ui.service.reg.regsuccess.InitActivity.regdutyperiod = InitActivity.dutyperiod;
					com.garvevo.ui.service.reg.regsuccess.InitActivity.regstaff = InitActivity.staff;
					com.garvevo.ui.service.reg.regsuccess.InitActivity.regdutystr = InitActivity.dutystr;
					com.garvevo.ui.service.reg.regsuccess.InitActivity.user = m_context.m_initactivity.choosepersionlist.get(m_context.m_initactivity.chooseitempos);
					m_context.go(RegSuccessActivity.class);
				} else {
					isclick = true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
					// The failure cases are checked in order. First is a literal "Read timed out"
					// message, then the "PERIOD_OUT" code, and any other non-null message is
					// toasted as is.
					if ("Read timed out".equals(addreginfo)) {
						Toast.makeText(m_context, "预约超时,请稍后再试！！", Toast.LENGTH_SHORT).show();
					} else if ("PERIOD_OUT".equals(addcode)) {
						MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
						messageDialog.setCanceledOnTouchOutside(false);
						messageDialog.setCancelable(false);
						messageDialog.setTitle("挂号失败");
						messageDialog.setMessage(addreginfo);
						messageDialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
							@Override
							public boolean onClick(DialogInterface dialog, int which) {
								if (StaffActivity.instance != null) {
									com.garvevo.ui.staff.main.InitActivity.regin = true;
									m_context.finish();
								} else {
									if (RegDutyPeriodListActivity.instance != null) {
										RegDutyPeriodListActivity.instance.finish();
									}
									if (RegDutyListActivity.instance != null) {
										RegDutyListActivity.instance.finish();
									}
									m_context.finish();
								}
								return false;
							}
						});
						messageDialog.show();
						Toast.makeText(m_context, addreginfo, Toast.LENGTH_SHORT).show();
					} else {
						if (addreginfo != null) {
							Toast.makeText(m_context, addreginfo, Toast.LENGTH_SHORT).show();
						}

					}
				}
				if (!m_context.isFinishing()) {
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
				}

				break;
			// Countdown messages. 0 shows the seconds left, and 1 restores the ready state with
			// tag "FS" so a new code can be sent.
			case 1:
			case 0:
				switch (msg.what) {
				case 0:
					TextView v = (TextView) m_context.findViewById(R.id.userinfo_tv_verification);
					Bundle data = msg.getData();
					int num = data.getInt("num");
					// "num" comes from the Bundle the TimerTask attached to message 0.
					v.setText("已发送" + num);
					break;
				case 1:
					// Restores the normal background, the text "发送验证码" and tag "FS", matching the
					// reset in onItemSelected.
					TextView v2 = (TextView) m_context.findViewById(R.id.userinfo_tv_verification);
					v2.setBackgroundResource(R.drawable.circularregcodenormal);
					v2.setTag("FS");
					v2.setText("发送验证码");
					break;

				default:
					break;
				}
			default:
				break;
			}
		}
	};

	/**
	 * 判断科室名称是否包含儿科、儿内科、儿外科、儿童字样	包含返回true
	 */
	private boolean IsContainChildDep(String dep) {
		// Checks for any of the four department keywords in dep. dep must not be null, since
		// contains is called on it directly.
		boolean flag = false;
		if (dep.contains("儿科") || dep.contains("儿内科") || dep.contains("儿外科") || dep.contains("儿童")) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}

	/**
	 * 校验就诊人信息后提交预约挂号或跳转支付
	 */
	private void AddRegRecord() {
		// Checks the form in a fixed order: name, ID card, child-hospital age, mobile, address,
		// insurance age, protocol box, and required card number. The first failure shows a toast
		// or dialog and stops there. If every check passes, it either opens the SMS verification
		// popup or submits directly.
		String username = m_context.m_initactivity.m_name.getText().toString().trim();
		if (TextUtils.isEmpty(username)) {
			if (m_context.m_initactivity.chooseitempos == 0) {
				Toast.makeText(m_context, "姓名不能为空,请修改信息！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(m_context, "姓名不能为空,请修改信息！", Toast.LENGTH_SHORT).show();
			}
		} else {
			// A name longer than 4 characters is rejected.
			if (username.length() > 4) {
				if (m_context.m_initactivity.chooseitempos == 0) {
					Toast.makeText(m_context, "中文姓名不能超过4个字符长度,请修改信息！", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(m_context, "中文姓名不能超过4个字符长度,请修改信息！", Toast.LENGTH_SHORT).show();
				}
			} else {
				String idcard = m_context.m_initactivity.m_idcard.getText().toString().trim();
				if (TextUtils.isEmpty(idcard)) {
					if (m_context.m_initactivity.chooseitempos == 0) {
						Toast.makeText(m_context, "身份证号码不能为空,请修改信息！", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(m_context, "身份证号码不能为空,请修改信息！", Toast.LENGTH_SHORT).show();
					}
				} else {
					// The ID format check comes before the age checks below, since those read
					// birth data from the ID.
					if (!ValUtil.isIdCard(idcard)) {
						if (m_context.m_initactivity.chooseitempos == 0) {
							Toast.makeText(m_context, "身份证号码有误,请修改信息！", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(m_context, "身份证号码有误,请修改信息！", Toast.LENGTH_SHORT).show();
						}
					} else {
						CommonMethod.SystemOutLog("childhospital", m_context.m_initactivity.childhospital);
						CommonMethod.SystemOutLog("idcard", !ValUtil.isChild(idcard));
						// A children's hospital accepts only IDs that ValUtil.isChild passes. Any
						// other ID is rejected with the over-18 message.
						if (m_context.m_initactivity.childhospital == true && ValUtil.isChild(idcard) == false) {
							Toast.makeText(m_context, "您的身份证已超过18岁！婴儿或小孩的身份证号您可查看其户口本！", Toast.LENGTH_SHORT).show();
						} else {
							String mobile = m_context.m_initactivity.m_mobile.getText().toString().trim();
							if (TextUtils.isEmpty(mobile)) {
								if (m_context.m_initactivity.chooseitempos == 0) {
									Toast.makeText(m_context, "电话号码不能为空,请修改信息！", Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(m_context, "电话号码不能为空,请修改信息！", Toast.LENGTH_SHORT).show();
								}
							} else {
								if (!ValUtil.isMobile(mobile)) {
									if (m_context.m_initactivity.chooseitempos == 0) {
										Toast.makeText(m_context, "电话号码输入有误,请修改信息！", Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(m_context, "电话号码输入有误,请修改信息！", Toast.LENGTH_SHORT).show();
									}
								} else {
									String address = m_context.m_initactivity.m_address.getText().toString().trim();
									if (TextUtils.isEmpty(address)) {
										if (m_context.m_initactivity.chooseitempos == 0) {
											Toast.makeText(m_context, "联系地址不能为空,请修改信息！", Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(m_context, "联系地址不能为空,请修改信息！", Toast.LENGTH_SHORT).show();
										}
									} else {
										// Insurance is treated as bought when feemiss is positive.
										// The age check returns early, leaving the button and
										// isclick untouched.
										boolean isbuymiss = false;
										if (m_context.m_initactivity.feemiss > 0) {
											isbuymiss = true;
											int birthnumber = IdcardValidator.getBirthNumberByIdCard(idcard);
											CommonMethod.SystemOutLog("birthnumber", birthnumber);
											// getBirthNumberByIdCard gives the value compared
											// against 28; below 28 the insurance purchase is
											// refused.
											if (birthnumber < 28) {
												Toast.makeText(m_context, "年龄未满28天无法购买保障险。", Toast.LENGTH_SHORT).show();
												return;
											}
										} else {
											isbuymiss = false;
										}
										// The notes checkbox must be ticked before anything is
										// submitted.
										CheckBox cb = (CheckBox) m_context.findViewById(R.id.userinfo_cb_protocol);
										if (!cb.isChecked()) {
											Toast.makeText(m_context, "请认真阅读挂号须知之后并同意！以便完成支付", Toast.LENGTH_SHORT).show();
										} else {
											addregrecordotherCardNum = "";
											if (m_context.m_initactivity.cardmode == 1) {
												addregrecordotherCardNum = m_context.m_initactivity.m_singlemodeothercard.getText().toString().trim();
											} else if (m_context.m_initactivity.cardmode == 2) {
												addregrecordotherCardNum = m_context.m_initactivity.m_duomodeothercard.getText().toString().trim();
											} else if (m_context.m_initactivity.cardmode == 0) {

											}
											// When the hospital requires a card number and none is
											// entered, a modal dialog explains the rule. Its
											// confirm button moves focus to the card field of the
											// current mode.
											if (m_context.m_initactivity.inputcardmustput && TextUtils.isEmpty(addregrecordotherCardNum)) {
												MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
												messageDialog.setCanceledOnTouchOutside(false);
												messageDialog.setCancelable(false);
												messageDialog.setTitle("温馨提示");
												messageDialog.setMessage("该医院要求预约挂号必须录入就诊卡号，请输入正确的就诊卡号。");
												messageDialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
													@Override
													public boolean onClick(DialogInterface dialog, int which) {
														if (m_context.m_initactivity.cardmode == 1) {
															m_context.m_initactivity.m_singlemodeothercard.requestFocus();
														} else if (m_context.m_initactivity.cardmode == 2) {
															m_context.m_initactivity.m_duomodeothercard.requestFocus();
														}
														return false;
													}
												});
												messageDialog.show();
											} else {
												// A hospital with HAS_REG_CONFIRM "Y" needs SMS
												// verification first. The popup opens with the
												// mobile number filled in, and its confirm button
												// finishes the submission.
												if (InitActivity.org_2.opt("HAS_REG_CONFIRM") != null && (InitActivity.org_2.opt("HAS_REG_CONFIRM") + "").equals("Y")) {
													m_context.LayoutShowOrHide(R.id.userinfo_rl_phoneverifypopwindowlayout, true);
													m_context.m_initactivity.m_verificationphone.setText(mobile);
												} else {
													// Same submission as the SMS-confirm path, using
													// addregrecordotherCardNum. Payment hands off to
													// PayWayActivity, and a free booking registers on a
													// worker thread.
													if (isclick) {
														isclick = false;
														m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(123, 123, 123));
														if (m_context.m_initactivity.m_gopay.getText().toString().trim().contains("去支付")) {
															isclick = true;
															m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
															com.garvevo.ui.service.reg.payway.InitActivity.dutystr = InitActivity.dutystr;
															com.garvevo.ui.service.reg.payway.InitActivity.staff = InitActivity.staff;
															com.garvevo.ui.service.reg.payway.InitActivity.cardNum = addregrecordotherCardNum;
															com.garvevo.ui.service.reg.payway.InitActivity.isbuymiss = isbuymiss;
															com.garvevo.ui.service.reg.payway.InitActivity.isrecoupway = m_context.m_initactivity.isrecoupway;
															com.garvevo.ui.service.reg.payway.InitActivity.recoupway = m_context.m_initactivity.recoupway;
															com.garvevo.ui.service.reg.payway.InitActivity.totalprice = m_context.m_initactivity.feetotal;
															com.garvevo.ui.service.reg.payway.InitActivity.duty = InitActivity.duty;
															com.garvevo.ui.service.reg.payway.InitActivity.dutyperiod = InitActivity.dutyperiod;
															com.garvevo.ui.service.reg.payway.InitActivity.org_2 = InitActivity.org_2;
															com.garvevo.ui.service.reg.payway.InitActivity.user = m_context.m_initactivity.choosepersionlist.get(m_context.m_initactivity.chooseitempos);
															CommonMethod.SystemOutLog("222", m_context.m_initactivity.choosepersionlist.get(m_context.m_initactivity.chooseitempos));
															m_context.go(PayWayActivity.class);
														} else {
															if (!m_context.isFinishing()) {
																m_context.m_dataloading.show();
															}
															new Thread() {
																@Override
																public void run() {
																	AddFreeRegRecord("free", addregrecordotherCardNum);
																	handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserInfo_AddFreeRegRecord);
																}
															}.start();
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 提交预约挂号记录
	 */
	public void AddFreeRegRecord(String paytype, String othercard) {
		// Calls regService regNew and stores the outcome in the addreg* fields. It blocks on the
		// network and must run off the UI thread; the caller then posts UserInfo_AddFreeRegRecord.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "regNew");
		param.put("regWayCode", "YSTADR");
		param.put("payWayCode", paytype);
		param.put("dutyId", InitActivity.duty.opt("DUTY_ID") + "");
		// Slot fields are sent only when a period was chosen; without one, the duty ID alone
		// identifies the booking.
		if (m_context.m_initactivity.dutyperiod != null) {
			param.put("startTime", m_context.m_initactivity.dutyperiod.opt("startTime") + "");
			param.put("endTime", m_context.m_initactivity.dutyperiod.opt("endTime") + "");
			param.put("regNum", m_context.m_initactivity.dutyperiod.opt("regNum") + "");
			param.put("periodUniqueId", m_context.m_initactivity.dutyperiod.opt("periodUniqueID") + "");
			param.put("regTime", m_context.m_initactivity.dutyperiod.opt("regTime") + "");
		}
		// recoupWay is sent only when the hospital lets the user choose it (RECOUP_WAY "0").
		if (m_context.m_initactivity.isrecoupway) {
			param.put("recoupWay", m_context.m_initactivity.recoupway);
			CommonMethod.SystemOutLog("recoupWay", m_context.m_initactivity.recoupway);
		}
		CommonMethod.SystemOutLog("itempos", m_context.m_initactivity.chooseitempos);
		CommonMethod.SystemOutLog("itemmap", m_context.m_initactivity.choosepersionlist.get(m_context.m_initactivity.chooseitempos));
		CommonMethod.SystemOutLog("userId", m_context.m_initactivity.choosepersionlist.get(m_context.m_initactivity.chooseitempos).get("userid") + "");
		param.put("userId", m_context.m_initactivity.choosepersionlist.get(m_context.m_initactivity.chooseitempos).get("userid") + "");
		// An empty or null card number is left out, so the server receives no cardNum key.
		if (othercard != null && othercard.length() > 0 && !othercard.equals("")) {
			param.put("cardNum", othercard);
		}
		// opUserId is always the logged-in account, even when booking for a friend, whose ID goes
		// in userId.
		param.put("opUserId", ApplicationConfig.loginUser.get("USER_ID") + "");
		// Resets the result fields so results from an earlier call cannot leak into this one. A
		// null response leaves addregresult null, which the handler treats as a failure with the
		// generic addreginfo.
		addregresult = null;
		addcode = null;
		addreginfo = "预约失败，请稍后再试！";
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				// opt(...) + "" turns a missing value into the text "null", which is not "success"
				// and falls into the failure branch.
				addregresult = jsonObject.opt("result") + "";
				if (addregresult.equals("success")) {
					CommonMethod.SystemOutLog("addregresult", addregresult);
					addregpaynum = jsonObject.opt("payNum") + "";
					CommonMethod.SystemOutLog("addregpaynum", addregpaynum);
					addregreguniqueid = jsonObject.opt("regUniqueId") + "";
					CommonMethod.SystemOutLog("addregreguniqueid", addregreguniqueid);
					addregamount = jsonObject.opt("amount") + "";
					CommonMethod.SystemOutLog("addregamount", addregamount);
				} else {
					// On failure the server's "info" and "code" replace the defaults. A missing
					// key again becomes "null", which the handler will toast.
					addreginfo = jsonObject.opt("info") + "";
					CommonMethod.SystemOutLog("addreginfo", addreginfo);
					addcode = jsonObject.opt("code") + "";
					CommonMethod.SystemOutLog("addcode", addcode);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
