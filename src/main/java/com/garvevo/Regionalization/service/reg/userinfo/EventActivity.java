/*
 * Handles the taps, list-item clicks and key presses of a registration form screen owned by a
 * UserInfoActivity, reading and writing form state kept on that activity's m_initactivity object.
 * The submit path runs through AddRegRecord. It checks the form fields in a fixed order, then does
 * one of three things: opens a phone-verification popup, starts PayWayActivity with the fees and
 * selections as extras, or calls AddFreeRegRecord, which posts a regNew request and opens
 * RegSuccessActivity on success. The verification popup makes a four-digit code, sends it by SMS
 * through UpdateInputSms, and runs a 60-second countdown. That countdown is a Timer whose ticks go
 * through handler so that the button label is changed on the handler's thread. The isclick flag,
 * together with a grey or blue background on the pay button, blocks repeated submissions until a
 * request ends or control passes to the payment screen.
 */
package com.garvevo.Regionalization.service.reg.userinfo;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.mine.friend.RelativesFriendActivity;
import com.garvevo.Regionalization.mine.personal.PersonalInformationActivity;
import com.garvevo.Regionalization.service.reg.addnewcard.AddNewCardActivity;
import com.garvevo.Regionalization.service.reg.dutylist.RegDutyListActivity;
import com.garvevo.Regionalization.service.reg.dutyperiod.RegDutyPeriodListActivity;
import com.garvevo.Regionalization.service.reg.payway.PayWayActivity;
import com.garvevo.Regionalization.service.reg.regsuccess.RegSuccessActivity;
import com.garvevo.Regionalization.service.reg.userinfo.bean.GetFreeRegResult;
import com.garvevo.Regionalization.service.reg.userinfo.bean.GetSmsResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.CardsBean;
import com.garvevo.config.CommonConfig;
import com.garvevo.config.CommonMethod;
import com.garvevo.config.ConstDefault;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.IdcardValidator;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.RegUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.ValUtil;
import com.garvevo.views.SpinnerDialog;
import com.garvevo.views.UserPickerDialog;
import com.common.design.MaterialDialog;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Has no layout of its own: every view lookup and every piece of form state goes through
 * m_context. It must therefore be built with a non-null UserInfoActivity whose content view
 * already holds the userinfo_* ids, or the findViewById results used below are null.
 */
public class EventActivity {
	public UserInfoActivity m_context = null;
	public int m_orgPrompt = 0;
	public String addregresult = null;
	public String addregpaynum = null;
	public String addregreguniqueid = null;
	public String addregamount = null;
	public String addreginfo = null;
	public String addcode = null;
	/**
	 * Card number taken from the single-card or multi-card input when the verification popup is
	 * confirmed. It is reset to empty first, so in no-card mode an empty number is passed on and
	 * AddFreeRegRecord then sends no cardNum.
	 */
	public String verificationotherCardNum = "";
	/**
	 * Same card-number read as verificationotherCardNum, but made by AddRegRecord on the direct
	 * submit path without the popup.
	 */
	public String addregrecordotherCardNum = "";
	/**
	 * Submission latch. It is set to false as a registration starts, and back to true when
	 * AddFreeRegRecord gets any result or when control passes to PayWayActivity. While it is
	 * false, both the pay button and the popup's confirm button do nothing.
	 */
	public boolean isclick = true;
	public String inputsmsresult = null;
	public String inputsmsinfo = null;

	/**
	 * Keeps the owning activity; all later calls use it for views, toasts, network requests and
	 * starting activities.
	 */
	public EventActivity(UserInfoActivity context) {
		this.m_context = context;
	}

	/**
	 * 按钮点击事件处理函数
	 * 
	 * @param view
	 */
	public void onClick(View view) {
		// Chooses the action by view id; ids not listed here pass through with no effect. Popups
		// are shown and hidden with LayoutShowOrHide on the owning activity rather than as
		// separate dialogs.
		switch (view.getId()) {
		case R.id.userinfo_rl_close:// 挂号须知关闭
			CommonMethod.SystemOutLog("-----挂号须知提示我知道了-----", null);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_notespopwindowlayout,
					false);
			// Scrolls the notes text back to the top so the next time the notes open they start at
			// the beginning; the back button does the same reset.
			m_context.m_initactivity.m_notesPopwindowScrollView.scrollTo(0, 0);
			break;

		case R.id.userinfo_tv_protocolbutton:// 挂号须知
			m_context.LayoutShowOrHide(R.id.userinfo_rl_notespopwindowlayout,
					true);
			break;

		case R.id.userinfo_tv_verificationpcancel:// 手机验证布局取消
			CommonMethod.SystemOutLog("-----手机验证布局取消-----", null);
			m_context.LayoutShowOrHide(
					R.id.userinfo_rl_phoneverifypopwindowlayout, false);
			break;

		case R.id.userinfo_tv_verification:// 手机验证布局发送验证码
			CommonMethod.SystemOutLog("-----手机验证布局发送验证码-----", null);
			String mobile = m_context.m_initactivity.m_mobile.getText()
					.toString().trim();
			TextView verification = (TextView) m_context
					.findViewById(R.id.userinfo_tv_verification);
			// The tag works as a small state machine: "FS" means ready to send and "WAIT" means a
			// countdown is running, so taps during the countdown fall through. The tag must
			// already be set on this view before the first tap, because toString is called on it.
			String tag = verification.getTag().toString();
			if ("FS".equalsIgnoreCase(tag)) {
				verification.setBackgroundResource(R.drawable.circularregcodegray);
				verification.setTag("WAIT");
				// Only one countdown can run at a time. The field goes back to null when the
				// countdown ends, when a different person is picked, or when the SMS request
				// fails.
				if (timer == null) {
					timer = new Timer();
					// First tick after 1000 ms, then one every 1000 ms. num is lowered before it
					// is sent, so the label shows 59 down to 1. On the 60th tick num reaches 0,
					// the timer cancels itself and message 1 restores the send button, about 60
					// seconds in all.
					timer.schedule(new TimerTask() {
						int num = 60;

						public void run() {
							num--;
							// A new Message is built on each tick because a sent Message belongs
							// to the queue; it is only sent while num is still above zero.
							Message msg = new Message();
							Bundle data = new Bundle();
							data.putInt("num", num);
							msg.setData(data);
							msg.what = 0;
							if (num <= 0) {
								// Reads the field into a local variable so that the null check and
								// cancel act on one reference. The spinner callback and
								// UpdateInputSms's error path also cancel and clear this same
								// field.
								Timer t = timer;
								if (t != null) {
									t.cancel();
								}
								timer = null;
								// What 1 resets the button to the "FS" state; the label cannot be
								// changed here directly because this code runs on the Timer's
								// thread.
								handler.sendEmptyMessage(1);
							} else {
								handler.sendMessage(msg);
							}
						}
					}, 1000, 1000);
				}
				EditText et_verificationcode = (EditText) m_context
						.findViewById(R.id.userinfo_et_verificationcodecontent);
				et_verificationcode.requestFocus();
				// A new code replaces the old one on each send, so only the most recent code
				// passes the check in the popup's confirm case.
				randomCode = RegUtil.randomNum(4);
				// Assumes DUTY_DATE starts in a yyyy-MM-dd shape: characters 5–6 are taken as the
				// month and 8–9 as the day. A shorter string throws
				// StringIndexOutOfBoundsException before anything is sent.
				String month = m_context.m_initactivity.m_duty.getDUTY_DATE()
						.substring(5, 7);
				String day = m_context.m_initactivity.m_duty.getDUTY_DATE()
						.substring(8, 10);
				CommonMethod.SystemOutLog("month", month);
				CommonMethod.SystemOutLog("day", day);
				// The SMS text puts together the code, organisation name, month and day,
				// department, parent department and staff name taken from the current selection;
				// it goes out as the CONTENT field.
				String shortMessage = "验证码："
						+ randomCode
						+ "（五分钟内有效） ，您正在预约["
						+ m_context.m_initactivity.m_org.getORG_NAME()
						+ "]"
						+ month
						+ "月"
						+ day
						+ "日"
						+ m_context.m_initactivity.m_duty.getDEP_NAME()
						+ "（"
						+ m_context.m_initactivity.m_duty.getPARENT_DEP_NAME()
						+ "）"
						+ m_context.m_initactivity.m_duty.getSTAFF_NAME()
						+ "医生，非本人操作请忽略！";
				// The countdown has already started before this request. If the request fails,
				// UpdateInputSms stops the timer and resets the button; a reply other than
				// "success" leaves the countdown running.
				UpdateInputSms(mobile, shortMessage);
			}
			break;

		case R.id.userinfo_tv_verificationpsure:// 手机验证布局确定
			CommonMethod.SystemOutLog("-----手机验证布局确定-----", null);
			EditText et_verificationcode = (EditText) m_context
					.findViewById(R.id.userinfo_et_verificationcodecontent);
			String verificationcode = et_verificationcode.getText().toString()
					.trim();
			// An empty input is rejected before any comparison, so an empty entry never reaches
			// the code check.
			if (verificationcode.length() < 1) {
				Toast.makeText(m_context, "请输入验证码！", Toast.LENGTH_SHORT).show();
			} else {
				// Exact string match with the last code sent. If no code was sent yet, randomCode
				// is null and equals returns false, so every input is rejected. After a person
				// change it is "", so any non-empty input is rejected.
				if (!verificationcode.equals(randomCode)) {
					Toast.makeText(m_context, "验证码错误！", Toast.LENGTH_SHORT)
							.show();
				} else {
					// isbuymiss follows the insurance fee: any positive feemiss means the
					// insurance was chosen. It is passed to the payment screen as the "miss"
					// extra.
					boolean isbuymiss = false;
					if (m_context.m_initactivity.feemiss > 0) {
						isbuymiss = true;
					}
					verificationotherCardNum = "";
					if (m_context.m_initactivity.m_cardMode == ConstDefault.Constant.SingleMode) {
						verificationotherCardNum = m_context.m_initactivity.m_singleModeOtherCard
								.getText().toString().trim();
					} else if (m_context.m_initactivity.m_cardMode == ConstDefault.Constant.DuoMode) {
						verificationotherCardNum = m_context.m_initactivity.m_duoModeOtherCard
								.getText().toString().trim();
					} else if (m_context.m_initactivity.m_cardMode == ConstDefault.Constant.NoCardMode) {

					}
					// When isclick is already false, a registration is in progress: the popup
					// stays open and the tap is ignored.
					if (isclick) {
						m_context.LayoutShowOrHide(
								R.id.userinfo_rl_phoneverifypopwindowlayout,
								false);
						isclick = false;
						// Grey background while the request runs; each outcome of AddFreeRegRecord
						// and the payment hand-off set it back to blue.
						m_context.m_initactivity.m_goPay
								.setBackgroundColor(Color.rgb(123, 123, 123));
						// The button label chooses the path. The insurance toggle writes "确认挂号"
						// when feetotal is 0 or less and "去支付(¥…)" otherwise, so only a label
						// containing "去支付" leads to the payment screen; any other label registers
						// at once with pay way "free".
						if (!m_context.m_initactivity.m_goPay.getText()
								.toString().trim().contains("去支付")) {
							m_context.LayoutShowOrHide(
									R.id.userinfo_rl_phoneverifypopwindowlayout,
									false);
							AddFreeRegRecord("free", verificationotherCardNum);
						} else {
							// Released before the hand-off so that the button works again when the
							// user comes back from PayWayActivity.
							isclick = true;
							m_context.m_initactivity.m_goPay
									.setBackgroundColor(Color.rgb(53, 138, 228));
							Intent intent = new Intent(m_context,
									PayWayActivity.class);
							intent.putExtra("price",
									m_context.m_initactivity.feetotal);
							intent.putExtra("miss", isbuymiss);
							intent.putExtra("way",
									m_context.m_initactivity.m_isRecoupWay);
							intent.putExtra("recoup",
									m_context.m_initactivity.m_recoupWay);
							intent.putExtra("num", verificationotherCardNum);
							intent.putExtra("duty",
									m_context.m_initactivity.m_duty);
							intent.putExtra("period",
									m_context.m_initactivity.m_dutyperiod);
							intent.putExtra("org",
									m_context.m_initactivity.m_org);
							intent.putExtra("dep",
									m_context.m_initactivity.m_dep);
							intent.putExtra("staff",
									m_context.m_initactivity.m_staff);
							// The "user" extra is the map at m_chooseItemPos in
							// m_choosePersionList, the same entry whose "userid" AddFreeRegRecord
							// sends.
							intent.putExtra("user",
									m_context.m_initactivity.m_choosePersionList
											.get(m_context.m_initactivity.m_chooseItemPos));
							m_context.startActivity(intent);
						}
					}
				}
			}
			break;

		// Tapping the notes background only logs and leaves the notes open; the notes close only
		// through their own close control or back.
		case R.id.userinfo_rl_notespopwindowbglayout:// 挂号须知弹出窗口背景
			CommonMethod.SystemOutLog("-----挂号须知提示背景-----", null);
			break;

		case R.id.userinfo_rl_idcardpopwindowbglayout:// 选择就诊卡弹出窗口背景
			CommonMethod.SystemOutLog("-----选择就诊卡弹出窗口背景-----", null);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_idcardpopwindowlayout,
					false);
			break;

		case R.id.userinfo_rl_idcardpopwindowinfoclose:// 选择就诊卡弹出窗口关闭按钮
			CommonMethod.SystemOutLog("-----选择就诊卡弹出窗口关闭按钮-----", null);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_idcardpopwindowlayout,
					false);
			break;

		case R.id.userinfo_rl_feehspopwindowbglayout:// 明细弹框背景
			CommonMethod.SystemOutLog("-----明细弹框背景-----", null);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_feehspopwindowlayout,
					false);
			break;

		case R.id.userinfo_rl_feehspopwindowinfoclose:// 明细弹框取消
			CommonMethod.SystemOutLog("-----明细弹框取消-----", null);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_feehspopwindowlayout,
					false);
			break;

		case R.id.userinfo_sp_chooseperson:// 选择就诊人
			CommonMethod.SystemOutLog("-----选择就诊人-----", null);
			if (spinnerDialog != null) {
				spinnerDialog = null;
			}
			// A new dialog is built on each tap from m_choosePersionStringList. The position it
			// returns is used as an index into m_choosePersionList, so the two lists must stay in
			// the same order and have the same length.
			spinnerDialog = new SpinnerDialog(m_context,
					m_context.m_initactivity.m_choosePersionStringList);
			spinnerDialog.bindOnSpinerListener(new SpinnerDialog.OnSpinerItemClick() {
				@Override
				public void onClick(String item, int position) {
					// Changing the person stops any running countdown and clears randomCode, so a
					// code sent for the previous person's phone can no longer confirm, and the
					// send button is restored.
					if (timer != null) {
						timer.cancel();
						timer = null;
						randomCode = "";
						TextView verification = (TextView) m_context
								.findViewById(R.id.userinfo_tv_verification);
						verification
								.setBackgroundResource(R.drawable.circularregcodenormal);
						verification.setTag("FS");
						verification.setText("发送验证码");
					}
					// When the chosen person has a non-empty "idcard", it must pass IDCardValidate
					// before the choice is accepted; otherwise the toast shows and m_chooseItemPos
					// keeps its old value. A person without an idcard is accepted directly, and
					// the price is updated with an empty idcard.
					if (m_context.m_initactivity.m_choosePersionList
							.get(position) != null
							&& m_context.m_initactivity.m_choosePersionList
									.get(position).get("idcard") != null
							&& (m_context.m_initactivity.m_choosePersionList
									.get(position).get("idcard") + "").length() > 0) {
						CommonMethod.SystemOutLog("chooseidcard",
								m_context.m_initactivity.m_choosePersionList
										.get(position).get("idcard") + "");
						// A ParseException from the validator is handled the same way as a failed
						// check: the choice is not applied.
						try {
							if (IdcardValidator
									.IDCardValidate(m_context.m_initactivity.m_choosePersionList
											.get(position).get("idcard") + "")) {
								m_context.m_initactivity.m_chooseItemPos = position;
								// m_isInit is cleared before UpdateDutyPrice is called, which
								// marks that the price update comes from a user choice and not
								// from the first screen setup.
								m_context.m_initactivity.m_isInit = false;
								m_context.m_initactivity.UpdateDutyPrice(
										m_context.m_initactivity.m_duty
												.getDUTY_ID() + "",
										m_context.m_initactivity.m_choosePersionList
												.get(position).get("idcard")
												+ "");
							} else {
								Toast.makeText(m_context, "身份证无效，请检查！！",
										Toast.LENGTH_SHORT).show();
							}
						} catch (ParseException e) {
							e.printStackTrace();
							Toast.makeText(m_context, "身份证无效，请检查！！",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						m_context.m_initactivity.m_chooseItemPos = position;
						m_context.m_initactivity.m_isInit = false;
						m_context.m_initactivity.UpdateDutyPrice(
								m_context.m_initactivity.m_duty.getDUTY_ID()
										+ "", "");
					}
				}
			});
			spinnerDialog.showSpinerDialog();
			break;

		case R.id.userinfo_tv_changeinfo:// 修改信息
			CommonMethod.SystemOutLog("-----修改信息-----", null);
			// Index 0 of the person list is treated in this file as the logged-in user (the
			// add-card case below names it from UserUtil), so it opens personal information; any
			// other index opens the relatives list.
			if (m_context.m_initactivity.m_chooseItemPos == 0) {
				Intent intent = new Intent(m_context,
						PersonalInformationActivity.class);
				m_context.startActivity(intent);
			} else {
				Intent intent = new Intent(m_context,
						RelativesFriendActivity.class);
				m_context.startActivity(intent);
			}
			break;

		case R.id.userinfo_iv_feemisscheck:// 预约保障险
			CommonMethod.SystemOutLog("-----预约保障险-----", null);
			// Tag "1" means insurance is on. Tapping switches it off, sets feemiss to 0 and works
			// out the total again; the else branch switches it on.
			if (m_context.m_initactivity.m_feeMissCheck.getTag().toString()
					.equals("1")) {
				m_context.m_initactivity.m_feeMissCheck.setTag("0");
				m_context.m_initactivity.m_feeMissCheck
						.setImageResource(R.drawable.userinfo_missclose);
				m_context.m_initactivity.feemiss = 0;
				m_context.m_initactivity.m_feeMiss.setText("¥"
						+ String.format("%.2f", m_context.m_initactivity.feemiss));
				// RECOUP_WAY decides which fees make up the total. "1" gives feehs+feead+feemiss,
				// and "2" leaves feehs out. "0" hands the choice to the user's m_recoupWay ("1" or
				// "2", same sums) and sets m_isRecoupWay so that AddFreeRegRecord sends recoupWay.
				// Any other value leaves feetotal as it was. Example: feehs 10, feead 20, feemiss
				// 0 gives 30 under "1" and 20 under "2".
				if ("1".equals(m_context.m_initactivity.m_org.getRECOUP_WAY()
						+ "")) {
					m_context.m_initactivity.m_isRecoupWay = false;
					m_context.m_initactivity.feetotal = m_context.m_initactivity.feehs
							+ m_context.m_initactivity.feead
							+ m_context.m_initactivity.feemiss;
				} else if ("2".equals(m_context.m_initactivity.m_org
						.getRECOUP_WAY() + "")) {
					m_context.m_initactivity.m_isRecoupWay = false;
					m_context.m_initactivity.feetotal = m_context.m_initactivity.feead
							+ m_context.m_initactivity.feemiss;
				} else if ("0".equals(m_context.m_initactivity.m_org
						.getRECOUP_WAY() + "")) {
					m_context.m_initactivity.m_isRecoupWay = true;
					if (m_context.m_initactivity.m_recoupWay.equals("1")) {
						m_context.m_initactivity.feetotal = m_context.m_initactivity.feehs
								+ m_context.m_initactivity.feead
								+ m_context.m_initactivity.feemiss;
					} else if (m_context.m_initactivity.m_recoupWay.equals("2")) {
						m_context.m_initactivity.feetotal = m_context.m_initactivity.feead
								+ m_context.m_initactivity.feemiss;
					}
				}
				// This label is what the confirm paths later test: a total of 0 or less reads
				// "确认挂号" and leads to the free registration path.
				if (m_context.m_initactivity.feetotal <= 0.00) {
					m_context.m_initactivity.m_goPay.setText("确认挂号");
				} else {
					m_context.m_initactivity.m_goPay.setText("去支付(¥"
							+ String.format("%.2f",
									m_context.m_initactivity.feetotal) + ")");
				}
			} else {
				m_context.m_initactivity.m_feeMissCheck.setTag("1");
				m_context.m_initactivity.m_feeMissCheck
						.setImageResource(R.drawable.userinfo_missopen);
				// Fee bands on feehs+feead: above 100 the insurance fee is 5, from just above 0 up
				// to 100 it is 2. A sum of 0 or less leaves feemiss as it was. Example: 120 gives
				// 5; 80 gives 2, and under RECOUP_WAY "1" the total becomes 82.
				if ((m_context.m_initactivity.feehs
						+ m_context.m_initactivity.feead) > 100) {
					m_context.m_initactivity.feemiss = 5;
				} else {
					if ((m_context.m_initactivity.feehs
							+ m_context.m_initactivity.feead) > 0 && ((m_context.m_initactivity.feehs
							+ m_context.m_initactivity.feead) <= 100)) {
						m_context.m_initactivity.feemiss = 2;
					}
				}
				m_context.m_initactivity.m_feeMiss.setText("¥"
						+ String.format("%.2f", m_context.m_initactivity.feemiss));
				// Same total calculation as in the switch-off branch, now with the new feemiss
				// included.
				if ("1".equals(m_context.m_initactivity.m_org.getRECOUP_WAY()
						+ "")) {
					m_context.m_initactivity.m_isRecoupWay = false;
					m_context.m_initactivity.feetotal = m_context.m_initactivity.feehs
							+ m_context.m_initactivity.feead
							+ m_context.m_initactivity.feemiss;
				} else if ("2".equals(m_context.m_initactivity.m_org.getRECOUP_WAY() + "")) {
					m_context.m_initactivity.m_isRecoupWay = false;
					m_context.m_initactivity.feetotal = m_context.m_initactivity.feead
							+ m_context.m_initactivity.feemiss;
				} else if ("0".equals(m_context.m_initactivity.m_org.getRECOUP_WAY() + "")) {
					m_context.m_initactivity.m_isRecoupWay = true;
					if (m_context.m_initactivity.m_recoupWay.equals("1")) {
						m_context.m_initactivity.feetotal = m_context.m_initactivity.feehs
								+ m_context.m_initactivity.feead
								+ m_context.m_initactivity.feemiss;
					} else if (m_context.m_initactivity.m_recoupWay.equals("2")) {
						m_context.m_initactivity.feetotal = m_context.m_initactivity.feead
								+ m_context.m_initactivity.feemiss;
					}
				}
				if (m_context.m_initactivity.feetotal <= 0.00) {
					m_context.m_initactivity.m_goPay.setText("确认挂号");
				} else {
					m_context.m_initactivity.m_goPay.setText("去支付(¥"
							+ String.format("%.2f", m_context.m_initactivity.feetotal) + ")");
				}
			}
			break;

		case R.id.userinfo_iv_feemissinfo:// 保障险说明
			CommonMethod.SystemOutLog("-----保险服务-----", null);
			// Opens the insurance description page in WebViewActivity; the page address is passed
			// in the "ex_url" extra.
			Intent intent = new Intent(m_context, WebViewActivity.class);
			intent.putExtra("ex_url", "http://www.regportal.example/ystm/pages/bxIntro.jsp?regWayCode=YSTADR");
			m_context.startActivity(intent);
			break;

		case R.id.userinfo_rl_ckfeelayout:// 检查费用布局
			CommonMethod.SystemOutLog("-----检查费用布局-----", null);
			// Switches the check-fee list and its divider together, and flips the arrow icon to
			// match the new visibility.
			if (m_context.findViewById(R.id.userinfo_cv_ckfeelistview)
					.getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.userinfo_cv_ckfeelistview, false);
				m_context.LayoutShowOrHide(R.id.userinfo_v_ckfeelistviewline,
						false);
				m_context.m_initactivity.m_ckSign
						.setImageResource(R.drawable.mydoctor_downsign);
			} else {
				m_context.LayoutShowOrHide(R.id.userinfo_cv_ckfeelistview, true);
				m_context.LayoutShowOrHide(R.id.userinfo_v_ckfeelistviewline,
						true);
				m_context.m_initactivity.m_ckSign
						.setImageResource(R.drawable.mydoctor_upsign);
			}
			break;

		case R.id.userinfo_rl_singlemodeothercardchooselayout:// 单一卡模式点击选择
			CommonMethod.SystemOutLog("-----单一卡模式点击选择-----", null);
			// Both branches open the card popup. With cards available, the list shows and the
			// "none" text is hidden; with a null or empty m_cardList it is the other way round.
			// All three labels use the "cardName" of m_singleCardModeSave.
			if (m_context.m_initactivity.m_cardList != null
					&& m_context.m_initactivity.m_cardList.size() > 0) {
				m_context.LayoutShowOrHide(
						R.id.userinfo_rl_idcardpopwindowlayout, true);
				m_context.LayoutShowOrHide(
						R.id.userinfo_tv_idcardlistviewnull, false);
				m_context.LayoutShowOrHide(
						R.id.userinfo_cv_idcardlistview, true);
				m_context.LayoutShowOrHide(
						R.id.userinfo_cv_idcardlistviewline, true);
				m_context.m_initactivity.m_idCardPopwindowInfoTitle
						.setText("请选择"
								+ m_context.m_initactivity.m_singleCardModeSave
										.get("cardName"));
				m_context.m_initactivity.m_idCardListViewNull
						.setText("没有"
								+ m_context.m_initactivity.m_singleCardModeSave
										.get("cardName") + "，添加"
								+ m_context.m_initactivity.m_singleCardModeSave
										.get("cardName"));
				m_context.m_initactivity.m_addIdCardButton
						.setText("添加"
								+ m_context.m_initactivity.m_singleCardModeSave
										.get("cardName"));
			} else {
				m_context.LayoutShowOrHide(
						R.id.userinfo_tv_idcardlistviewnull, true);
				m_context.LayoutShowOrHide(
						R.id.userinfo_cv_idcardlistview, false);
				m_context.LayoutShowOrHide(
						R.id.userinfo_cv_idcardlistviewline, false);
				m_context.LayoutShowOrHide(
						R.id.userinfo_rl_idcardpopwindowlayout, true);
				m_context.m_initactivity.m_idCardPopwindowInfoTitle
						.setText("请选择"
								+ m_context.m_initactivity.m_singleCardModeSave
										.get("cardName"));
				m_context.m_initactivity.m_idCardListViewNull
						.setText("没有"
								+ m_context.m_initactivity.m_singleCardModeSave
										.get("cardName") + "，添加"
								+ m_context.m_initactivity.m_singleCardModeSave
										.get("cardName"));
				m_context.m_initactivity.m_addIdCardButton
						.setText("添加"
								+ m_context.m_initactivity.m_singleCardModeSave
										.get("cardName"));
			}
			break;

		case R.id.userinfo_tv_duomodeothercardtitle:// 多卡模式点击卡切换
			CommonMethod.SystemOutLog("-----多卡模式点击卡切换-----", null);
			// The picker lists m_duoCardModeShow starting at m_duoModePosition. The returned
			// position is then used to index m_duoCardModeSave, so the two lists must match index
			// for index.
			final UserPickerDialog cardtype = new UserPickerDialog.Builder(
					m_context).textSize(16).title("请选择卡类型")
					.userList(m_context.m_initactivity.m_duoCardModeShow)
					.userposition(m_context.m_initactivity.m_duoModePosition)
					.titleBackgroundColor("#FFFFFF").titleTextColor("#696969")
					.confirTextColor("#696969").cancelTextColor("#696969")
					.textColor(Color.parseColor("#000000")).userCyclic(false)
					.visibleItemsCount(7).itemPadding(10).build();
			cardtype.show();
			cardtype.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {
				@Override
				public void onSelected(String userSelected, int position) {
					m_context.m_initactivity.m_duoModePosition = position;
					m_context.m_initactivity.m_duoModeOtherCardTitle
							.setText(userSelected);
					m_context.m_initactivity.m_duoModeOtherCard.setHint("请选择"
							+ userSelected);
					// Loads the cards of the newly chosen type, using its "cardId", so that
					// m_cardList matches the card type shown in the title.
					m_context.m_initactivity
							.UpdateGetCard(m_context.m_initactivity.m_duoCardModeSave
									.get(m_context.m_initactivity.m_duoModePosition)
									.get("cardId")
									+ "");
				}
			});
			break;

		case R.id.userinfo_rl_duomodeothercardchooselayout:// 多卡模式点击卡选择
			CommonMethod.SystemOutLog("-----多卡模式点击卡选择-----", null);
			// Same layout as the single-card case, but the card name comes from m_duoCardModeSave
			// at the current m_duoModePosition.
			if (m_context.m_initactivity.m_cardList != null
					&& m_context.m_initactivity.m_cardList.size() > 0) {
				m_context.LayoutShowOrHide(
						R.id.userinfo_rl_idcardpopwindowlayout, true);
				m_context.LayoutShowOrHide(
						R.id.userinfo_tv_idcardlistviewnull, false);
				m_context.LayoutShowOrHide(
						R.id.userinfo_cv_idcardlistview, true);
				m_context.LayoutShowOrHide(
						R.id.userinfo_cv_idcardlistviewline, true);
				m_context.m_initactivity.m_idCardPopwindowInfoTitle
						.setText("请选择"
								+ m_context.m_initactivity.m_duoCardModeSave
										.get(m_context.m_initactivity.m_duoModePosition)
										.get("cardName"));
				m_context.m_initactivity.m_idCardListViewNull
						.setText("没有"
								+ m_context.m_initactivity.m_duoCardModeSave
										.get(m_context.m_initactivity.m_duoModePosition)
										.get("cardName") + "，添加"
								+ m_context.m_initactivity.m_duoCardModeSave
										.get(m_context.m_initactivity.m_duoModePosition)
										.get("cardName"));
				m_context.m_initactivity.m_addIdCardButton
						.setText("添加"
								+ m_context.m_initactivity.m_duoCardModeSave
										.get(m_context.m_initactivity.m_duoModePosition)
										.get("cardName"));
			} else {
				m_context.LayoutShowOrHide(
						R.id.userinfo_tv_idcardlistviewnull, true);
				m_context.LayoutShowOrHide(
						R.id.userinfo_cv_idcardlistview, false);
				m_context.LayoutShowOrHide(
						R.id.userinfo_cv_idcardlistviewline, false);
				m_context.LayoutShowOrHide(
						R.id.userinfo_rl_idcardpopwindowlayout, true);
				m_context.m_initactivity.m_idCardPopwindowInfoTitle
						.setText("请选择"
								+ m_context.m_initactivity.m_duoCardModeSave
										.get(m_context.m_initactivity.m_duoModePosition)
										.get("cardName"));
				m_context.m_initactivity.m_idCardListViewNull
						.setText("没有"
								+ m_context.m_initactivity.m_duoCardModeSave
										.get(m_context.m_initactivity.m_duoModePosition)
										.get("cardName") + "，添加"
								+ m_context.m_initactivity.m_duoCardModeSave
										.get(m_context.m_initactivity.m_duoModePosition)
										.get("cardName"));
				m_context.m_initactivity.m_addIdCardButton
						.setText("添加"
								+ m_context.m_initactivity.m_duoCardModeSave
										.get(m_context.m_initactivity.m_duoModePosition)
										.get("cardName"));
			}
			break;

		case R.id.userinfo_bu_gopay:// 去支付
			CommonMethod.SystemOutLog("-----去支付-----", null);
			// Every check and the choice among verification, payment and free registration happen
			// in AddRegRecord.
			AddRegRecord();
			break;

		case R.id.userinfo_bu_addidcardbutton:// 选择就诊卡弹出窗口添加新就诊卡按钮
			CommonMethod.SystemOutLog("-----选择就诊卡弹出窗口添加新就诊卡按钮-----", null);
			// Prefills a CardsBean for AddNewCardActivity from the organisation and the selected
			// person. A "userid" that is missing or not numeric makes Integer.parseInt throw
			// NumberFormatException, because null becomes the text "null".
			CardsBean obj = new CardsBean();
			obj.setORG_ID(m_context.m_initactivity.m_org.getORG_ID());
			obj.setUSER_ID(Integer.parseInt(m_context.m_initactivity.m_choosePersionList
					.get(m_context.m_initactivity.m_chooseItemPos).get("userid")
					+ "")
					+ "");
			// For the logged-in user (index 0), the stored Chinese name is used, falling back to
			// "本人" when it is empty; other people use their "username" entry.
			if (m_context.m_initactivity.m_chooseItemPos == 0) {
				if (UserUtil.get(m_context).getNAME_CN() != null
						&& UserUtil.get(m_context).getNAME_CN().length() > 0) {
					obj.setNAME_CN(UserUtil.get(m_context).getNAME_CN() + "");
				} else {
					obj.setNAME_CN("本人");
				}
			} else {
				obj.setNAME_CN(m_context.m_initactivity.m_choosePersionList
						.get(m_context.m_initactivity.m_chooseItemPos).get(
								"username")
						+ "");
			}
			// The card type is set only in single-card or multi-card mode; in no-card mode
			// CARD_TYPE_ID stays unset on the bean.
			if (m_context.m_initactivity.m_cardMode == ConstDefault.Constant.SingleMode) {
				obj.setCARD_TYPE_ID((Integer.parseInt(m_context.m_initactivity.m_singleCardModeSave
						.get("cardId") + "") + ""));
			} else if (m_context.m_initactivity.m_cardMode == ConstDefault.Constant.DuoMode) {
				obj.setCARD_TYPE_ID((Integer.parseInt(m_context.m_initactivity.m_duoCardModeSave
						.get(m_context.m_initactivity.m_duoModePosition)
						.get("cardId") + "") + ""));
			}
			Intent intent1 = new Intent(m_context, AddNewCardActivity.class);
			intent1.putExtra("card", obj);
			m_context.startActivity(intent1);
			// Closes the card popup after starting the new activity, so the card list is not left
			// open behind it on return.
			m_context.LayoutShowOrHide(R.id.userinfo_rl_idcardpopwindowlayout,
					false);
			break;

		case R.id.userinfo_iv_back:
			// Closes the top visible popup in a fixed order: phone verification, fee detail,
			// notes, then card choice. The screen finishes only when none of them is visible.
			// onKeyDown keeps the same order for the back key.
			if (m_context
					.findViewById(R.id.userinfo_rl_phoneverifypopwindowlayout)
					.getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(
						R.id.userinfo_rl_phoneverifypopwindowlayout, false);
			} else if (m_context
					.findViewById(R.id.userinfo_rl_feehspopwindowlayout)
					.getVisibility() == View.VISIBLE) {// 明细弹框
				m_context.LayoutShowOrHide(R.id.userinfo_rl_feehspopwindowlayout,
						false);
			} else if (m_context
					.findViewById(R.id.userinfo_rl_notespopwindowlayout)
					.getVisibility() == View.VISIBLE) {// 挂号须知提示框点击
				m_context.LayoutShowOrHide(
						R.id.userinfo_rl_notespopwindowlayout, false);
				m_context.m_initactivity.m_notesPopwindowScrollView.scrollTo(0,
						0);
			} else if (m_context
					.findViewById(R.id.userinfo_rl_idcardpopwindowlayout)
					.getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(
						R.id.userinfo_rl_idcardpopwindowlayout, false);
			} else {
				m_context.closeSoftInput();
				m_context.finish();
			}
			break;
		}
	}

	/**
	 * ListView Item单击事件处理函数
	 * 
	 * @param parent
	 *            发生事件的适配器视图
	 * @param view
	 *            表示在适配器视图中显示Adapter数据的视图
	 * @param position
	 *            Item位置
	 * @param id
	 *            Item所对应的资源ID值
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Makes the tapped card the only checked entry. Tapping the card that is already checked
		// does nothing and leaves the popup open. position must be a valid index into m_cardList.
		CommonMethod.SystemOutLog("position", position);
		if (m_context.m_initactivity.m_cardList != null) {
			CardsBean obj = m_context.m_initactivity.m_cardList.get(position);
			if (obj != null && obj.getIS_CHECK() != null) {
				if ((obj.getIS_CHECK() + "").equals("1")) {
					CommonMethod.SystemOutLog("已经选中========", null);
				} else {
					CommonMethod.SystemOutLog("未选中，需要选中", null);
					// First every entry is cleared. The next loop then sets "1" only at position
					// and records that index in m_userInfoChoosePos, so exactly one card ends up
					// checked.
					for (int i = 0; i < m_context.m_initactivity.m_cardList
							.size(); i++) {
						m_context.m_initactivity.m_cardList.get(i).setIS_CHECK(
								"0");
					}
					CommonMethod.SystemOutLog("删除之后===========", null);
					CommonMethod.SystemOutLog("cardslist",
							m_context.m_initactivity.m_cardList);
					for (int i = 0; i < m_context.m_initactivity.m_cardList
							.size(); i++) {
						CardsBean obj1 = m_context.m_initactivity.m_cardList
								.get(i);
						if (i == position) {
							m_context.m_initactivity.m_userInfoChoosePos = i;
							obj1.setIS_CHECK("1");
						} else {
							obj1.setIS_CHECK("0");
						}
					}
					CommonMethod.SystemOutLog("添加之后===========", null);
					CommonMethod.SystemOutLog("cardslist",
							m_context.m_initactivity.m_cardList);
					// Refreshes the list so the check marks follow the changed IS_CHECK values.
					m_context.m_initactivity.icuicadapter
							.notifyDataSetChanged();
					// Copies the chosen card's number into the input of the current mode, or ""
					// when it has none; in no-card mode only the check state changes. AddRegRecord
					// and the popup confirm later read this input.
					if (m_context.m_initactivity.m_cardMode == ConstDefault.Constant.SingleMode) {
						obj = m_context.m_initactivity.m_cardList
								.get(m_context.m_initactivity.m_userInfoChoosePos);
						if (obj != null && obj.getCARD_NO() != null) {
							m_context.m_initactivity.m_singleModeOtherCard
									.setText(obj.getCARD_NO() + "");
						} else {
							m_context.m_initactivity.m_singleModeOtherCard
									.setText("");
						}
					} else if (m_context.m_initactivity.m_cardMode == ConstDefault.Constant.DuoMode) {
						obj = m_context.m_initactivity.m_cardList
								.get(m_context.m_initactivity.m_userInfoChoosePos);
						if (obj != null && obj.getCARD_NO() != null) {
							m_context.m_initactivity.m_duoModeOtherCard
									.setText(obj.getCARD_NO() + "");
						} else {
							m_context.m_initactivity.m_duoModeOtherCard
									.setText("");
						}
					}
					m_context.LayoutShowOrHide(
							R.id.userinfo_rl_idcardpopwindowlayout, false);
				}
			}
		}
	}

	/**
	 * Nothing to do when the selection is cleared.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Rebuilt on each person-picker tap so the dialog always shows the current person list.
	 */
	public SpinnerDialog spinnerDialog;
	/**
	 * Not null only while a countdown runs; several code paths cancel it and set it back to null.
	 */
	public Timer timer = null;
	/**
	 * Null until the first send; "" after a person change, so no input can match it.
	 */
	public String randomCode;
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				TextView verification = (TextView) m_context
						.findViewById(R.id.userinfo_tv_verification);
				int num = msg.getData().getInt("num");
				// The label shows "已发送" followed by the seconds left, for example "已发送59" after
				// the first tick.
				verification.setText("已发送" + num);
				break;
			case 1:
				TextView verification2 = (TextView) m_context
						.findViewById(R.id.userinfo_tv_verification);
				verification2
						.setBackgroundResource(R.drawable.circularregcodenormal);
				// Setting the tag back to "FS" is what lets the next tap on the send button send
				// another code.
				verification2.setTag("FS");
				verification2.setText("发送验证码");
				break;
			}
		}
	};

	/**
	 * 手机验证码发送
	 * 
	 * @param mobile
	 * @param msg
	 */
	public void UpdateInputSms(final String mobile, final String msg) {
		// The loading indicator is cancelled in both callbacks, so it never outlives the request.
		LoadingUtils.show(m_context);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "smsService");
		param.put("method", "inputSms");
		param.put("USERNAME", "YOUR_SMS_USERNAME");
		param.put("PASSWORD", "YOUR_SMS_PASSWORD");
		param.put("TELEPHONE", mobile);
		param.put("CONTENT", msg);
		// RE_SOURCE uses the same CommonConfig.REGWAYCODELOGGER value that AddFreeRegRecord sends
		// as regWayCode.
		param.put("RE_SOURCE", CommonConfig.REGWAYCODELOGGER);
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				GetSmsResult success = GsonUtil.toGson(successResult,
						GetSmsResult.class);
				// Only a result of exactly "success" counts as sent. Any other result shows the
				// failure toast but leaves the countdown running, so the user waits for it before
				// sending again.
				if (success.getResult() != null
						&& success.getResult().equals("success")) {
					Toast.makeText(m_context, "验证码已发送到您的手机，请注意查收!",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(m_context, "验证码短信发送失败了，请重试!",
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(Throwable e) {
				LoadingUtils.cancel();
				// When the request fails, the countdown stops and message 1 re-enables sending at
				// once, instead of making the user wait the full 60 seconds.
				if (timer != null) {
					timer.cancel();
					timer = null;
				}
				handler.sendEmptyMessage(1);
				Toast.makeText(m_context, "验证码短信发送失败了，请重试!",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 判断科室是否包含“儿”字 ，是儿科类型，true ；不是儿科类型，false .
	 * 
	 * @param depname
	 * @return
	 */
	private boolean IsContainChildDep(String depname) {
		// True when the department name contains any of four child-related words, such as "儿科" or
		// "儿童"; a null name throws NullPointerException at the first contains call.
		boolean result = false;
		if (depname.contains("儿科") || depname.contains("儿内科")
				|| depname.contains("儿外科") || depname.contains("儿童")) {
			result = true;
		}
		return result;
	}

	/**
	 * 添加挂号纪录
	 */
	private void AddRegRecord() {
		// Checks the form in a fixed order and stops at the first failure with a toast: name, name
		// length, ID card, ID card format, child-hospital age, mobile, mobile format, address,
		// insurance age, agreement checkbox, then the required card number. Only when every check
		// passes does it open verification, pay, or register for free.
		String username = m_context.m_initactivity.m_name.getText().toString()
				.trim();
		if (TextUtils.isEmpty(username)) {
			if (m_context.m_initactivity.m_chooseItemPos == 0) {
				Toast.makeText(m_context, "姓名不能为空,请修改信息！", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(m_context, "姓名不能为空,请修改信息！", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			// length counts UTF-16 units, so a four-character Chinese name passes and a
			// five-character one is rejected.
			if (username.length() > 4) {
				if (m_context.m_initactivity.m_chooseItemPos == 0) {
					Toast.makeText(m_context, "中文姓名不能超过4个字符长度,请修改信息！",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(m_context, "中文姓名不能超过4个字符长度,请修改信息！",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				String idcard = m_context.m_initactivity.m_idCard.getText()
						.toString().trim();
				if (TextUtils.isEmpty(idcard)) {
					if (m_context.m_initactivity.m_chooseItemPos == 0) {
						Toast.makeText(m_context, "身份证号码不能为空,请修改信息！",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(m_context, "身份证号码不能为空,请修改信息！",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					if (!ValUtil.isIdCard(idcard)) {
						if (m_context.m_initactivity.m_chooseItemPos == 0) {
							Toast.makeText(m_context, "身份证号码有误,请修改信息！",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(m_context, "身份证号码有误,请修改信息！",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						CommonMethod.SystemOutLog("childhospital",
								m_context.m_initactivity.m_childHospital);
						CommonMethod.SystemOutLog("idcard", !ValUtil
								.isChild(idcard));
						// Only for child hospitals: an ID card that ValUtil.isChild does not
						// accept is rejected with the "over 18" message.
						if (m_context.m_initactivity.m_childHospital
								&& !ValUtil.isChild(idcard)) {
							Toast.makeText(m_context,
									"您的身份证已超过18岁！婴儿或小孩的身份证号您可查看其户口本！",
									Toast.LENGTH_SHORT).show();
						} else {
							String mobile = m_context.m_initactivity.m_mobile
									.getText().toString().trim();
							if (TextUtils.isEmpty(mobile)) {
								if (m_context.m_initactivity.m_chooseItemPos == 0) {
									Toast.makeText(m_context, "电话号码不能为空,请修改信息！",
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(m_context, "电话号码不能为空,请修改信息！",
											Toast.LENGTH_SHORT).show();
								}
							} else {
								if (!ValUtil.isMobile(mobile)) {
									if (m_context.m_initactivity.m_chooseItemPos == 0) {
										Toast.makeText(m_context, "电话号码输入有误,请修改信息！",
												Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(m_context, "电话号码输入有误,请修改信息！",
												Toast.LENGTH_SHORT).show();
									}
								} else {
									String address = m_context.m_initactivity.m_address
											.getText().toString().trim();
									if (TextUtils.isEmpty(address)) {
										if (m_context.m_initactivity.m_chooseItemPos == 0) {
											Toast.makeText(m_context, "联系地址不能为空,请修改信息！",
													Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(m_context, "联系地址不能为空,请修改信息！",
													Toast.LENGTH_SHORT).show();
										}
									} else {
										boolean isbuymiss = false;
										// The age check applies only when insurance is chosen. A
										// value below 28 from getBirthNumberByIdCard returns from
										// the whole method, and its message speaks of an age under
										// 28 days.
										if (m_context.m_initactivity.feemiss > 0) {
											isbuymiss = true;
											int birthnumber = IdcardValidator
													.getBirthNumberByIdCard(idcard);
											CommonMethod.SystemOutLog(
													"birthnumber", birthnumber);
											if (birthnumber < 28) {
												Toast.makeText(m_context,
														"年龄未满28天无法购买保障险。",
														Toast.LENGTH_SHORT)
														.show();
												return;
											}
										}
										CheckBox cb = (CheckBox) m_context
												.findViewById(R.id.userinfo_cb_protocol);
										// The agreement checkbox must be ticked; this is checked
										// after all field checks, so its toast appears only once
										// the fields are valid.
										if (!cb.isChecked()) {
											Toast.makeText(m_context,
													"请认真阅读挂号须知之后并同意！以便完成支付",
													Toast.LENGTH_SHORT).show();
										} else {
											addregrecordotherCardNum = "";
											if (m_context.m_initactivity.m_cardMode == ConstDefault.Constant.SingleMode) {
												addregrecordotherCardNum = m_context.m_initactivity.m_singleModeOtherCard
														.getText().toString()
														.trim();
											} else if (m_context.m_initactivity.m_cardMode == ConstDefault.Constant.DuoMode) {
												addregrecordotherCardNum = m_context.m_initactivity.m_duoModeOtherCard
														.getText().toString()
														.trim();
											} else if (m_context.m_initactivity.m_cardMode == ConstDefault.Constant.NoCardMode) {

											}
											// When the organisation requires a card number and
											// none was entered, a dialog the user cannot dismiss
											// by tapping outside asks for it. Its button moves
											// focus to the card input of the current mode.
											if (m_context.m_initactivity.m_inputCardMustPut
													&& TextUtils
															.isEmpty(addregrecordotherCardNum)) {
												MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(
														m_context);
												messageDialog
														.setCanceledOnTouchOutside(false);
												messageDialog
														.setCancelable(false);
												messageDialog.setTitle("温馨提示");
												messageDialog
														.setMessage("该医院要求预约挂号必须录入就诊卡号，请输入正确的就诊卡号。");
												messageDialog
														.setPositiveButton(
																"确定",
																new MaterialDialog.OnClickListener() {
																	@Override
																	public boolean onClick(
																			DialogInterface dialog,
																			int which) {
																		if (m_context.m_initactivity.m_cardMode == ConstDefault.Constant.SingleMode) {
																			m_context.m_initactivity.m_singleModeOtherCard
																					.requestFocus();
																		} else if (m_context.m_initactivity.m_cardMode == ConstDefault.Constant.DuoMode) {
																			m_context.m_initactivity.m_duoModeOtherCard
																					.requestFocus();
																		}
																		return false;
																	}
																});
												messageDialog.show();
											} else {
												// Organisations with HAS_REG_CONFIRM "Y" first get
												// the phone-verification popup with the mobile
												// filled in. The free-or-pay choice then happens in
												// the popup's confirm case instead of here.
												if (m_context.m_initactivity.m_org
														.getHAS_REG_CONFIRM() != null
														&& (m_context.m_initactivity.m_org
																.getHAS_REG_CONFIRM()
																+ "")
																.equals("Y")) {
													m_context
															.LayoutShowOrHide(
																	R.id.userinfo_rl_phoneverifypopwindowlayout,
																	true);
													m_context.m_initactivity.m_verificationPhone
															.setText(mobile);
												} else {
													// Without verification, the same latch and label
													// test as the popup's confirm decide between free
													// registration and PayWayActivity.
													if (isclick) {
														isclick = false;
														m_context.m_initactivity.m_goPay
																.setBackgroundColor(Color
																		.rgb(123,
																				123,
																				123));
														if (!m_context.m_initactivity.m_goPay
																.getText()
																.toString()
																.trim()
																.contains("去支付")) {
															AddFreeRegRecord(
																	"free",
																	addregrecordotherCardNum);
														} else {
															// Released before starting the payment screen,
															// matching the popup path, so the button is not left
															// grey on return.
															isclick = true;
															m_context.m_initactivity.m_goPay
																	.setBackgroundColor(Color
																			.rgb(53,
																					138,
																					228));
															Intent intent = new Intent(
																	m_context,
																	PayWayActivity.class);
															intent.putExtra(
																	"price",
																	m_context.m_initactivity.feetotal);
															intent.putExtra(
																	"miss",
																	isbuymiss);
															intent.putExtra(
																	"way",
																	m_context.m_initactivity.m_isRecoupWay);
															intent.putExtra(
																	"recoup",
																	m_context.m_initactivity.m_recoupWay);
															intent.putExtra(
																	"num",
																	addregrecordotherCardNum);
															intent.putExtra(
																	"duty",
																	m_context.m_initactivity.m_duty);
															intent.putExtra(
																	"period",
																	m_context.m_initactivity.m_dutyperiod);
															intent.putExtra(
																	"org",
																	m_context.m_initactivity.m_org);
															intent.putExtra(
																	"dep",
																	m_context.m_initactivity.m_dep);
															intent.putExtra(
																	"staff",
																	m_context.m_initactivity.m_staff);
															intent.putExtra(
																	"user",
																	m_context.m_initactivity.m_choosePersionList
																			.get(m_context.m_initactivity.m_chooseItemPos));
															m_context
																	.startActivity(intent);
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
	 * 添加挂号记录
	 * 
	 * @param payway
	 * @param othercard
	 */
	public void AddFreeRegRecord(final String payway, String othercard) {
		// Posts a regService/regNew request. payway becomes payWayCode, and both callers in this
		// file pass "free". The period fields, recoupWay and cardNum are added only when they are
		// present or apply.
		LoadingUtils.show(m_context);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "regNew");
		param.put("regWayCode", CommonConfig.REGWAYCODELOGGER);
		param.put("payWayCode", payway);
		param.put("dutyId", m_context.m_initactivity.m_duty.getDUTY_ID() + "");
		// startTime, endTime, regNum, periodUniqueId and regTime are sent only when a duty period
		// was chosen; without one, only dutyId names the slot.
		if (m_context.m_initactivity.m_dutyperiod != null) {
			param.put("startTime", m_context.m_initactivity.m_dutyperiod
					.getStartTime()
					+ "");
			param.put("endTime", m_context.m_initactivity.m_dutyperiod
					.getEndTime()
					+ "");
			param.put("regNum", m_context.m_initactivity.m_dutyperiod
					.getRegNum()
					+ "");
			param.put("periodUniqueId", m_context.m_initactivity.m_dutyperiod
					.getPeriodUniqueID()
					+ "");
			param.put("regTime", m_context.m_initactivity.m_dutyperiod
					.getRegTime()
					+ "");
		}
		// recoupWay is sent only when the organisation's RECOUP_WAY is "0", where the insurance
		// toggle sets m_isRecoupWay and the user's own choice applies.
		if (m_context.m_initactivity.m_isRecoupWay) {
			param.put("recoupWay", m_context.m_initactivity.m_recoupWay);
			CommonMethod.SystemOutLog("recoupWay",
					m_context.m_initactivity.m_recoupWay);
		}
		CommonMethod.SystemOutLog("itempos",
				m_context.m_initactivity.m_chooseItemPos);
		CommonMethod.SystemOutLog("itemmap",
				m_context.m_initactivity.m_choosePersionList
						.get(m_context.m_initactivity.m_chooseItemPos));
		CommonMethod.SystemOutLog("userId",
				m_context.m_initactivity.m_choosePersionList
						.get(m_context.m_initactivity.m_chooseItemPos).get(
								"userid")
						+ "");
		// userId comes from the selected person's "userid" entry, while opUserId below is always
		// the logged-in user.
		param.put("userId",
				m_context.m_initactivity.m_choosePersionList
						.get(m_context.m_initactivity.m_chooseItemPos).get(
								"userid")
						+ "");
		// cardNum is sent only for a non-null, non-empty number, so no-card mode and an empty
		// input leave it out.
		if (othercard != null && othercard.length() > 0
				&& !othercard.equals("")) {
			param.put("cardNum", othercard);
		}
		param.put("opUserId", UserUtil.get(m_context).getUSER_ID());
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				GetFreeRegResult success = GsonUtil.toGson(successResult,
						GetFreeRegResult.class);
				if (success.getResult() != null
						&& success.getResult().equals("success")) {
					// Every outcome resets isclick and the blue background; otherwise the pay
					// button would stay disabled after one attempt.
					isclick = true;
					m_context.m_initactivity.m_goPay
							.setBackgroundColor(Color.rgb(53, 138, 228));
					Intent intent = new Intent(m_context,
							RegSuccessActivity.class);
					// RegSuccessActivity receives the same duty, period, org, dep, staff and user
					// extras that PayWayActivity gets on the paid path.
					intent.putExtra("duty", m_context.m_initactivity.m_duty);
					intent.putExtra("period",
							m_context.m_initactivity.m_dutyperiod);
					intent.putExtra("org", m_context.m_initactivity.m_org);
					intent.putExtra("dep", m_context.m_initactivity.m_dep);
					intent.putExtra("staff", m_context.m_initactivity.m_staff);
					intent.putExtra("user",
							m_context.m_initactivity.m_choosePersionList
									.get(m_context.m_initactivity.m_chooseItemPos));
					m_context.startActivity(intent);
				} else {
					isclick = true;
					m_context.m_initactivity.m_goPay
							.setBackgroundColor(Color.rgb(53, 138, 228));
					// Failures are sorted in order: an info of "Read timed out" gives a timeout
					// toast, a code of "PERIOD_OUT" gives a blocking dialog, and any other
					// non-null info is shown as it is.
					if (success.getInfo() != null
							&& success.getInfo().equals("Read timed out")) {
						Toast.makeText(m_context, "预约超时,请稍后再试！！",
								Toast.LENGTH_SHORT).show();
					} else {
						if (success.getCode() != null
								&& success.getCode().equals("PERIOD_OUT")) {
							MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(
									m_context);
							messageDialog.setCanceledOnTouchOutside(false);
							messageDialog.setCancelable(false);
							messageDialog.setTitle("挂号失败");
							messageDialog.setMessage(success.getInfo());
							messageDialog.setPositiveButton("确定",
									new MaterialDialog.OnClickListener() {
										@Override
										public boolean onClick(
												DialogInterface dialog,
												int which) {
											// Confirming finishes the duty-period list and duty
											// list screens when their static instances are set,
											// then this screen, so the user goes back past the
											// screens where the now-full period was chosen.
											if (RegDutyPeriodListActivity.instance != null) {
												RegDutyPeriodListActivity.instance
														.finish();
											}
											if (RegDutyListActivity.instance != null) {
												RegDutyListActivity.instance
														.finish();
											}
											m_context.closeSoftInput();
											m_context.finish();
											return false;
										}
									});
							messageDialog.show();
						} else {
							if (success.getInfo() != null) {
								Toast.makeText(m_context, success.getInfo(),
										Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				LoadingUtils.cancel();
				// A network error also releases the latch, so the user can submit again after the
				// failure toast.
				isclick = true;
				m_context.m_initactivity.m_goPay
						.setBackgroundColor(Color.rgb(53, 138, 228));
				Toast.makeText(m_context, "预约失败,请稍后再试！！",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 按键事件
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key is swallowed. The back key closes the top popup in the same order as the
		// back icon in onClick, and finishes the screen when no popup is open. Other keys return
		// false and keep their default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			return true;
		case KeyEvent.KEYCODE_BACK: {
			if (m_context
					.findViewById(R.id.userinfo_rl_phoneverifypopwindowlayout)
					.getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(
						R.id.userinfo_rl_phoneverifypopwindowlayout, false);
			} else if (m_context
					.findViewById(R.id.userinfo_rl_feehspopwindowlayout)
					.getVisibility() == View.VISIBLE) {// 明细弹框
				m_context.LayoutShowOrHide(R.id.userinfo_rl_feehspopwindowlayout,
						false);
			} else if (m_context
					.findViewById(R.id.userinfo_rl_notespopwindowlayout)
					.getVisibility() == View.VISIBLE) {// 挂号须知提示框点击
				m_context.LayoutShowOrHide(
						R.id.userinfo_rl_notespopwindowlayout, false);
				m_context.m_initactivity.m_notesPopwindowScrollView.scrollTo(0,
						0);
			} else if (m_context
					.findViewById(R.id.userinfo_rl_idcardpopwindowlayout)
					.getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(
						R.id.userinfo_rl_idcardpopwindowlayout, false);
			} else {
				m_context.closeSoftInput();
				m_context.finish();
			}
			// Returning true means the back press is fully handled here, whether it closed a popup
			// or finished the screen.
			return true;
		}
		}
		return false;
	}

}
