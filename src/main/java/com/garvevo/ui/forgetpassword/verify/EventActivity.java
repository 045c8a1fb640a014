/*
 * Drives the forgot-password verify screen. Asking for a code shows the masked phone number,
 * starts a 60-second countdown on the code button, makes a 6-digit code locally and sends it by
 * SMS on a worker thread. Next compares the typed code with that local code and opens the reset
 * screen. The timer and the worker post to myHandler, which updates the button and shows toasts on
 * the UI thread. The button's tag, "FS" when ready and "WAIT" while counting, stops a second send
 * during the countdown.
 */
package com.garvevo.ui.forgetpassword.verify;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.forgetpassword.reset.ResetPasswordActivity;
import com.garvevo.utils.RegUtil;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码 事件
 */
public class EventActivity{
	
	/**
	 * Owning screen, used for view lookups, toasts, finishing and navigation.
	 */
	public ForgetPasswordVerifyActivity m_context = null;
	
	public String sendmsgmobile;//验证码短信手机号
	/**
	 * Set on each send and compared in VerifyUserInfo; while it is null, no typed code can match.
	 */
	public String randomCode;// 本地生成的短信验证码
	public String coderesult;//短信验证码发送结果
	public String codeinfo;//短信验证码发送失败的提示
	public String result;//返回结果
	
	/**
	 * True for 30 seconds after a successful Next, blocking repeated opening of the reset screen.
	 */
	private boolean waitClick = false;
	
	//输入短信
	public String inputsmsresult = null;
	/**
	 * Text of the reply's message key when the SMS send fails.
	 */
	public String inputsmsinfo = null;
	
	public EventActivity(ForgetPasswordVerifyActivity activity) {
		super();
		this.m_context = activity;
	}
	/**
	 * 事件点击
	 */
	public void onClick(View view) {
		int id = view.getId();
		
		switch (id) {
			case R.id.forgetpasswordverify_iv_back:{
				m_context.finish();
				break;
			}
			case R.id.forgetpasswordverify_tv_verification:{
				
				CommonMethod.SystemOutLog("-----获取验证码-----", null);
				// The number is masked by keeping its first 3 characters and everything from index
				// 7 on, e.g. 13812345678 becomes 138****5678; this happens before the tag check,
				// so it is shown even during a countdown.
				final String mobile = ""+m_context.m_initactivity.user.opt("MOBILE");
				String mobileshow = mobile;
				mobileshow = mobileshow.substring(0, 3)+"****"+mobileshow.substring(7, mobileshow.length());
				m_context.m_initactivity.m_phonenumebr.setText(mobileshow);
				m_context.LayoutShowOrHide(R.id.forgetpasswordverify_ll_phonenumberlayout, true);
				//修改成等待秒数
				final TextView v = (TextView) m_context.findViewById(R.id.forgetpasswordverify_tv_verification);
				
				String tag = v.getTag().toString();
				// Only the ready tag starts a send; a click while it reads "WAIT" only re-shows
				// the number.
				if ("FS".equalsIgnoreCase(tag)) {
					v.setBackgroundResource(R.drawable.circularcodegray);
					v.setTag("WAIT");
					final Timer timer = new Timer();
					// The first tick comes after 1 s and then one every second, so num posts 59
					// down to 1 as what 0; at 0 the timer stops and what 1 restores the button. If
					// the screen is finishing, the timer just stops.
					timer.schedule(new TimerTask() {
						//初始60秒等待
						int num = 60;

						@Override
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
								myHandler.sendEmptyMessage(1);
							} else {
								myHandler.sendMessage(msg);
							}
						}
					}, 1000, 1000);
					
					// 生成6位验证码
					randomCode = RegUtil.randomNum(6);
					final String shortMessage = "您医事通忘记密码的手机验证代码为:" + randomCode;
					
					// The SMS call runs off the main thread; the result message follows once
					// UpdateInputSms has set inputsmsresult.
					new Thread(){
						public void run() {
							UpdateInputSms(mobile,shortMessage);
							myHandler.sendEmptyMessage(ConstDefault.HandlerMessage.ForgetPasswordVerify_UpdateVerifyMsg);
						};
					}.start();
				}
				
				break;
			}
			case R.id.forgetpasswordverify_bu_next:{
				CommonMethod.SystemOutLog("-----下一步-----", null);
				VerifyUserInfo();
				break;
			}
			default:
				break;
		}
	}


	/**
	 * 
	 * @param keycode
	 * @return boolean
	 */
	public boolean onKeyDown(int keycode, KeyEvent event) {
		// Back and menu keep the initial true, so they are reported handled; every other key
		// returns false.
		boolean bool = true;
		
		switch (keycode) {
			case KeyEvent.KEYCODE_MENU:
				break;
			
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				break;
			default:
				bool = false;
				break;
		}
		
		return bool;
	}
	
	/********************************************************************************************************************************************************************************
	 * ====================================================================本地方法=====================================================
	 ********************************************************************************************************************************************************************************/
	@SuppressLint({ "HandlerLeak", "CutPasteId" })
	private Handler myHandler = new Handler() {
	
		// what 0 shows the remaining seconds, what 1 restores the ready state, and the send-result
		// constant must differ from both since duplicate case labels do not compile.
		@Override
		public void handleMessage(Message msg) {
			// 接收消息并且去更新UI线程上的控件内容
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					TextView v = (TextView) m_context.findViewById(R.id.forgetpasswordverify_tv_verification);
					int num = msg.getData().getInt("num");
					v.setText(num + "秒");
					break;
				case 1:
					TextView v1 = (TextView) m_context.findViewById(R.id.forgetpasswordverify_tv_verification);
					v1.setBackgroundResource(R.drawable.circularcodenormal);
					v1.setTag("FS");
					v1.setText("获取验证码");
					break;
				case ConstDefault.HandlerMessage.ForgetPasswordVerify_UpdateVerifyMsg:{
					// A null result means no reply or an unparsable one, since UpdateInputSms
					// clears it before calling.
					if (inputsmsresult != null && inputsmsresult.equals("success")) {
						Toast.makeText(m_context, "验证码已发送到您的手机，请注意查收!", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(m_context, "验证码短信发送失败了，请重试!" , Toast.LENGTH_SHORT).show();
					}
					break;
				}
			}
		}
	};
	
	/**
	 * 上行短信
	 */
	public void UpdateInputSms(String mobile, String message) {
		// Every request field is fixed except TELEPHONE and CONTENT.
		Map<String,Object>param=new HashMap<String,Object>();
		param.put("service", "smsService");
		param.put("method", "inputSms");
		param.put("USERNAME","YOUR_SMS_USERNAME");
		param.put("PASSWORD","YOUR_SMS_PASSWORD");
		param.put("TELEPHONE",mobile);
		param.put("CONTENT",message);
		param.put("RE_SOURCE","YSTADR");
		
		// Cleared first so that a failed call is not reported using an earlier success.
		inputsmsresult = null;
		String resultMap=RegAction.callMethod(param);
		if(resultMap!=null){
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(resultMap);
				inputsmsresult=""+jsonObject.opt("result");
				if(inputsmsresult.equals("success")){
					CommonMethod.SystemOutLog("inputsmsresult", inputsmsresult);
				}else{
					// A missing message key gives the text "null".
					inputsmsinfo=""+jsonObject.opt("message");
					CommonMethod.SystemOutLog("inputsmsinfo", inputsmsinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 验证信息
	 */
	private void VerifyUserInfo() {
		Toast alert = Toast.makeText(m_context, "", Toast.LENGTH_SHORT);
		
		EditText et_verificationcode = (EditText) m_context.findViewById(R.id.forgetpasswordverify_et_verificationcodecontent);
		String verificationcode = et_verificationcode.getText().toString().trim();
		// Checks run in order: empty input first, then a mismatch with the code sent last.
		if (verificationcode.length() < 1) {
			alert.setText("验证代码不能为空！");
			alert.show();
		}else 
		if(!verificationcode.equals(randomCode)){
			Toast.makeText(m_context, "验证码错误！", Toast.LENGTH_SHORT).show();
		} 
		else {
			// The first valid Next opens the reset screen and starts a 30-second timer that clears
			// the flag; further presses in that window get a toast instead.
			if (!waitClick) {
				waitClick = true;
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
				
					@Override
					public void run() {
						waitClick = false;
						timer.cancel();
					}
				}, 30 * 1000);
				// The reset screen's UpdateUser reads this static user, so it must be copied
				// before navigating.
				com.garvevo.ui.forgetpassword.reset.InitActivity.user = m_context.m_initactivity.user;
				m_context.go(ResetPasswordActivity.class);
			} else {
				Toast.makeText(m_context, "请勿频繁点击！", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
}
