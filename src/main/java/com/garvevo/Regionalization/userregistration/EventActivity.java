/*
 * Handles the registration screen's clicks and back key, and runs the sign-up flow against the
 * server. Tapping the code button first asks userService whether the mobile already has an
 * account. If it does not, the button starts a 60-second countdown, a six-digit code is generated
 * locally and stored with that mobile, and the code is sent through smsService. Submitting checks
 * the account again, then matches the typed code and mobile against the stored pair, checks the
 * password length and calls regUser. The button's tag ("FS" when ready, "WAIT" while counting) and
 * the stored code and mobile are the state shared between these steps.
 */
package com.garvevo.Regionalization.userregistration;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.userinfo.bean.GetSmsResult;
import com.garvevo.Regionalization.userprotocol.UserProtocolActivity;
import com.garvevo.Regionalization.userregistration.bean.GetCheckUserOnVerification;
import com.garvevo.Regionalization.userregistration.bean.GetRegUser;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.UserInfoBean;
import com.garvevo.config.CommonConfig;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.RegUtil;
import com.garvevo.utils.ValUtil;
import com.xw.repo.XEditText;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 事件
 */
public class EventActivity {
	// 当前Activity对象
	public UserRegistrationActivity m_context = null;

	/**短信验证code*/
	public String m_randomCode;

	/** The mobile the code was sent to: the code holds for that number only. */
	private String m_codeMobile;

	/**
	 * 是否等待点击
	 */
	private volatile boolean waitClick = false;

	/**
	 * Keeps the activity for view lookups, toasts and network calls; onClick reads m_initactivity,
	 * so the activity must build InitActivity before any click arrives.
	 */
	public EventActivity(UserRegistrationActivity context) {
		m_context = context;
	}

	public void onClick(View view) {

		// Dispatches on the clicked view's id; any other id falls through to the default case and
		// does nothing.
		switch (view.getId()) {
			case R.id.userregistration_iv_back:
				// 返回
				m_context.closeSoftInput();
				m_context.finish();
				break;
			case R.id.userregistration_tv_verificationtxt://验证码
				CommonMethod.SystemOutLog("-----获取验证码-----", null);
				// Empty input and numbers rejected by ValUtil.isMobile stop here with a toast,
				// before any network call is made.
				String mobile = m_context.m_initactivity.m_mobile.getText().toString().trim();
				if(TextUtils.isEmpty(mobile)){
					Toast.makeText(m_context,"请输入您的手机号码!",Toast.LENGTH_SHORT).show();
				}else {
					if(!ValUtil.isMobile(mobile)){
						Toast.makeText(m_context,"手机号码输入有误!",Toast.LENGTH_SHORT).show();
					}else {
						TextView verification = (TextView) m_context.findViewById(R.id.userregistration_tv_verificationtxt);
						String tag = verification.getTag().toString();
						// The tag is "FS" only while no countdown runs; during a countdown it is
						// "WAIT", so repeated taps send nothing.
						if ("FS".equalsIgnoreCase(tag)) {
							UpdateCheckUserOnVerification(mobile);
						}
					}
				}
				break;
			case R.id.userregistration_bu_applybutton:// 申请注册
				CommonMethod.SystemOutLog("-----申请注册-----", null);
				submitRegUserInfo();
				break;
			case R.id.userregistration_bu_agreement:// 服务协议
				CommonMethod.SystemOutLog("-----服务协议-----", null);
				Intent _intent = new Intent(m_context, UserProtocolActivity.class);
				m_context.startActivity(_intent);
				break;
			default:
				break;
		}
	}

	/**
	 * Menu returns true, so the key is consumed; back hides the keyboard, closes the screen and
	 * returns false, as every other key does.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				break;
			case KeyEvent.KEYCODE_BACK:
				m_context.closeSoftInput();
				m_context.finish();
				return false;
			default:
				return false;
		}
		return true;

	}

	public BigDecimal m_userId = null;


	/**select验证用户*/
	public UserInfoBean m_tempUserVerification = null;

	/**
	 * Created with the looper of the thread that constructs EventActivity, so the countdown timer
	 * posts messages here instead of touching views from its own thread. Message 0 shows the
	 * seconds left, taken from the "num" extra; message 1 restores the blue colour and the "FS"
	 * tag so a new code can be requested.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@SuppressLint("CutPasteId")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					TextView v = (TextView) m_context.findViewById(R.id.userregistration_tv_verificationtxt);
					Bundle data = msg.getData();
					int num = data.getInt("num");
					v.setText("已发送(" + num + "秒)");
					break;
				case 1:
					TextView v2 = (TextView) m_context.findViewById(R.id.userregistration_tv_verificationtxt);
					v2.setTextColor(Color.rgb(53, 138, 228));
					v2.setTag("FS");
					v2.setText("获取验证码");
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Only a "success" reply with no userInfo leads on to the countdown and SMS. Any other result
	 * shows the server's info text, if there is one, and a network error shows the send-failed
	 * toast.
	 */
	public void UpdateCheckUserOnVerification(final String mobile) {// 显示加载框
		LoadingUtils.show(m_context);
		// 获取参数
		HashMap<String, Object> param = new HashMap<>();
		// 添加服务名称
		param.put("service", "userService");
		// 添加方法名
		param.put("method", "checkUserOn");
		param.put("logonAcct", mobile);
		param.put("userTypeId", "1");

		// 进行网络请求
		m_context.getData(param, new BaseActivity.onNetworkListener() {

			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				// 处理data
				GetCheckUserOnVerification _getCheckUserOnVerification = GsonUtil
						.toGson(successResult, GetCheckUserOnVerification.class);
				if (null != _getCheckUserOnVerification.getResult()
						&& _getCheckUserOnVerification.getResult().equals("success")) {
					// A non-null userInfo means the number is already registered, so no code is
					// generated or sent.
					if (null != _getCheckUserOnVerification.getUserInfo()) {
						Toast.makeText(m_context, "该用户已注册，请直接登录!",
								Toast.LENGTH_SHORT).show();
					} else {

						final XEditText et_mobile = (XEditText) m_context
								.findViewById(R.id.userregistration_et_mobile);

						/*初始化验证*/

						final TextView verification = (TextView) m_context.findViewById(R.id.userregistration_tv_verificationtxt);
						final String tag = verification.getTag().toString();
						// The mobile is read again from the field here, so the code is bound to
						// what the field holds when the reply arrives.
						final String mobile = et_mobile.getText().toString().trim();
						// Checking the tag again means a reply that arrives after a countdown has
						// started sends no second code.
						if ("FS".equalsIgnoreCase(tag)) {
							verification.setTextColor(Color.rgb(153, 153, 153));
							verification.setTag("WAIT");
							final Timer timer = new Timer();
							// The first tick comes after 1 s and then one every second: num goes
							// 59, 58 and down to 1, shown as seconds left. On the 60th tick num
							// reaches 0, the timer stops and message 1 re-enables the button. If
							// the activity is finishing, the timer stops without posting anything.
							timer.schedule(new TimerTask() {
								int num = 60;

								public void run() {
									if (m_context.isFinishing()) {
										timer.cancel();
										return;
									}
									num--;
									Message msg = new Message();
									Bundle data = new Bundle();
									data.putInt("num", num);
									msg.setData(data);
									msg.what = 0;
									if (num <= 0) {
										timer.cancel();
										handler.sendEmptyMessage(1);
									} else {
										handler.sendMessage(msg);
									}
								}
							}, 1000, 1000);
							// The code and the mobile are stored together before sending, so a
							// code can later be used only with the number it was sent to.
							m_randomCode = RegUtil.randomNum(6);
							m_codeMobile = mobile;
							String shortMessage = "您医事通用户注册的手机验证代码为:"+m_randomCode;
							UpdateInputSms(mobile,shortMessage);
						}

					}

				} else {
					if(!TextUtils.isEmpty(_getCheckUserOnVerification.getInfo())){
						Toast.makeText(m_context, _getCheckUserOnVerification.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex) {
				LoadingUtils.cancel();
				Toast.makeText(m_context, "验证码短信发送失败了，请重试!",
					Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Repeats the account check at submit time, then validates in order: code not empty, code and
	 * mobile equal to the stored pair, then password length. A registered account or a server
	 * error message ends the flow with a toast.
	 */
	public void UpdateCheckUserOnReg(final String acct) {// 显示加载框
		LoadingUtils.show(m_context);
		// 获取参数
		HashMap<String, Object> param = new HashMap<>();
		// 添加服务名称
		param.put("service", "userService");
		// 添加方法名
		param.put("method", "checkUserOn");
		param.put("logonAcct", acct);
		param.put("userTypeId", "1");

		// 进行网络请求
		m_context.getData(param, new BaseActivity.onNetworkListener() {

			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				// 处理data
				GetCheckUserOnVerification _getCheckUserOnVerification = GsonUtil
						.toGson(successResult, GetCheckUserOnVerification.class);
				if (null != _getCheckUserOnVerification.getResult()
						&& _getCheckUserOnVerification.getResult().equals("success")) {
					if (null != _getCheckUserOnVerification.getUserInfo()) {
						Toast.makeText(m_context, "用户名已被注册，请直接登录或忘记密码找回!",
								Toast.LENGTH_SHORT).show();
					} else {
						XEditText et_acct = (XEditText) m_context
								.findViewById(R.id.userregistration_et_mobile);
						String acct = et_acct.getText().toString().trim();
						XEditText et_verificationcode = (XEditText) m_context
								.findViewById(R.id.userregistration_et_verification);
						String verificationcode = et_verificationcode.getText().toString().trim();
						if(verificationcode.length()<1){
							Toast.makeText(m_context, "验证码不能为空！", Toast.LENGTH_SHORT) .show();
						}else if(!verificationcode.equals(m_randomCode) || !acct.equals(m_codeMobile)){
							Toast.makeText(m_context, "验证码错误！", Toast.LENGTH_SHORT) .show();
						}else {
							XEditText et_pwd1 = (XEditText) m_context
									.findViewById(R.id.userregistration_et_password);
							String pwd1 = et_pwd1.getText().toString().trim();
							if (pwd1.length() < 1) {
								Toast.makeText(m_context, "密码不能为空！",
										Toast.LENGTH_SHORT).show();
							} else {
								// Length is counted after trimming: "abc12" (5 characters) is
								// refused and "abc123" (6 characters) passes.
								if (pwd1.length() < 6 || pwd1.length() > 16) {
									Toast.makeText(m_context, "密码长度应为6-16个字符！",
											Toast.LENGTH_SHORT).show();
								} else {
									XEditText et_invitationcode = (XEditText) m_context
											.findViewById(R.id.userregistration_et_invitationcode);
									String invitationcode = et_invitationcode.getText().toString().trim();
									// waitClick blocks a second regUser call for 30 seconds after
									// one is sent. The timer thread clears it, which is why the
									// field is volatile.
									if (!waitClick) {
										waitClick = true;
										final Timer timer = new Timer();
										timer.schedule(new TimerTask() {
											public void run() {
												waitClick = false;
												timer.cancel();
											}
										}, 30000);

										// The same account string is passed both as the logon
										// account and as the mobile.
										UpdateRegUser(acct, pwd1, acct);
									} else {
										Toast.makeText(m_context, "请勿频繁点击！",
												Toast.LENGTH_SHORT).show();
									}
								}
							}
						}
					}
				} else {
					if(!TextUtils.isEmpty(_getCheckUserOnVerification.getInfo())){
						Toast.makeText(m_context, _getCheckUserOnVerification.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex) {
				LoadingUtils.cancel();
				Toast.makeText(m_context, "注册用户失败了，请重试！", Toast.LENGTH_SHORT) .show();
			}
		});
	}

	/**
	 * Sends the text through smsService.inputSms; the reply only decides which toast is shown, and
	 * m_randomCode stays set whether or not the send succeeds.
	 */
	public void UpdateInputSms(String mobile,String message) {
		// 显示加载框
		LoadingUtils.show(m_context);
		// 获取参数
		HashMap<String, Object> param = new HashMap<>();
		// 添加服务名称
		param.put("service", "smsService");
		// 添加方法名
		param.put("method", "inputSms");
		param.put("USERNAME", "YOUR_SMS_USERNAME");
		param.put("PASSWORD", "YOUR_SMS_PASSWORD");
		param.put("TELEPHONE", mobile);
		param.put("CONTENT", message);
		param.put("RE_SOURCE", CommonConfig.REGWAYCODELOGGER);

		// 进行网络请求
		m_context.getData(param, new BaseActivity.onNetworkListener() {

			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				// 处理data
				GetSmsResult _getSmsResult = GsonUtil.toGson(successResult, GetSmsResult.class);
				if (null != _getSmsResult.getResult() && _getSmsResult.getResult().equals("success")) {
						Toast.makeText(m_context, "验证码已发送到您的手机，请注意查收!",
								Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(m_context, "验证码短信发送失败了，请重试!",
						Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(Throwable ex) {
				LoadingUtils.cancel();
				Toast.makeText(m_context, "验证码短信发送失败了，请重试!",
					Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Registers with a fixed user type, active flag and status. On a "success" result the screen
	 * closes; otherwise it stays open, and waitClick is not cleared here, so a retry must wait out
	 * the 30-second lock.
	 */
	public void UpdateRegUser(final String acct,final String password,String mobile) {// 显示加载框
		LoadingUtils.show(m_context);
		// 获取参数
		HashMap<String, Object> param = new HashMap<>();
		// 添加服务名称
		param.put("service", "userService");
		// 添加方法名
		param.put("method", "regUser");
		param.put("logonAcct", acct);
		param.put("logonPwd", password);
		param.put("mobile", mobile);
		param.put("logonWay", CommonConfig.REGWAYCODELOGGER);
		param.put("userTypeId", "1");
		param.put("isActive", "1");
		param.put("status", "C");

		// 进行网络请求
		m_context.getData(param, new BaseActivity.onNetworkListener() {

			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				// 处理data
				GetRegUser _getRegUser = GsonUtil.toGson(successResult, GetRegUser.class);
				if (null != _getRegUser.getResult() && _getRegUser.getResult().equals("success")) {
					Toast.makeText(m_context, "注册用户成功了！", Toast.LENGTH_SHORT) .show();
					m_context.closeSoftInput();
					m_context.finish();
				} else {
					Toast.makeText(m_context, "注册用户失败了，请重试！", Toast.LENGTH_SHORT) .show();
				}
			}

			@Override
			public void onError(Throwable ex) {
				LoadingUtils.cancel();
				Toast.makeText(m_context, "注册用户失败了，请重试！", Toast.LENGTH_SHORT) .show();
			}
		});
	}


	/**
	 * The only local check on the mobile is its trimmed length, which must be exactly 11
	 * characters; the format check through ValUtil is done only on the code request path.
	 */
	private void submitRegUserInfo() {
		XEditText et_acct = (XEditText) m_context
				.findViewById(R.id.userregistration_et_mobile);
		final String acct = et_acct.getText().toString().trim();
		CommonMethod.SystemOutLog("acct", acct);
		if (acct.length() < 1) {
			Toast.makeText(m_context, "手机不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			if (acct.length() != 11) {
				Toast.makeText(m_context, "手机长度应为11个字符！",
						Toast.LENGTH_SHORT).show();
			} else {
				UpdateCheckUserOnReg(acct);
			}

		}
	}
}
