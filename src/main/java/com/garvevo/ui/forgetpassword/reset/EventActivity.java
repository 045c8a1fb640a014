/*
 * Handles clicks and keys for the password-reset screen. It checks the two typed passwords and
 * sends the new one to the user service on a worker thread. The outcome comes back to the main
 * thread through a Handler. The worker writes its result into the public fields before it posts
 * the message, so handleMessage reads them only after UpdateUser has returned. The account being
 * changed comes from the static user held by the reset InitActivity, which must be filled before
 * the finish button is pressed.
 */
package com.garvevo.ui.forgetpassword.reset;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.forgetpassword.main.ForgetPasswordActivity;
import com.garvevo.ui.forgetpassword.verify.ForgetPasswordVerifyActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码  事件
 */
public class EventActivity{
	
	/**
	 * Owning screen, used for view lookups, toasts, the loading dialog and finishing.
	 */
	public ResetPasswordActivity m_context = null;
	
	//重置密码提交
	public String updateuserresult = null;			
	/**
	 * Server's info text when the reset fails; a reply without info leaves it as it was.
	 */
	public String updateuserinfo = null;
	/**
	 * Set only on a success reply, by casting the reply's user value to JSONObject.
	 */
	public JSONObject updateuser = null;		
	
	public EventActivity(ResetPasswordActivity activity) {
		super();
		this.m_context = activity;
	}
	/**
	 * 事件点击
	 */
	public void onClick(View view) {
		int id = view.getId();
		
		// Back finishes the screen and finish validates and submits; any other view id is ignored.
		switch (id) {
			case R.id.resetpassword_iv_back:{
				m_context.finish();
				break;
			}
			case R.id.resetpassword_bu_finishbutton:{
				CommonMethod.SystemOutLog("-----完成-----", null);
				submitRegUserInfo();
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
		// Menu and back return true so the activity reports them handled; menu is swallowed with
		// no action, and every other key returns false.
		boolean bool = false;
		
		switch (keycode) {
			case KeyEvent.KEYCODE_MENU:
				bool = true;
				break;
			
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				bool = true;
				break;
		}
		
		return bool;
	}
	
	/********************************************************************************************************************************************************************************
	 * ====================================================================本地方法=====================================================
	 ********************************************************************************************************************************************************************************/
	private void submitRegUserInfo() {
		// One toast is reused for every validation message; only its text changes per case.
		Toast alert = Toast.makeText(m_context, "", Toast.LENGTH_SHORT);
		
		EditText et_pwd1 = (EditText) m_context.findViewById(R.id.resetpassword_et_pwdcontent);
		final String pwd1 = et_pwd1.getText().toString().trim();
		// Checks run in order (empty, length outside 6–16 after trimming, empty confirmation,
		// mismatch) and only the first failing one is shown; for example "abc" has length 3, fails
		// the length rule, and the second field is never read.
		if (pwd1.length() < 1) {
			alert.setText("用户密码不能为空！");
			alert.show();
		}else 
		if (pwd1.length() < 6 || pwd1.length() > 16) {
			alert.setText("密码长度应为6-16个字符！");
			alert.show();
		}else{
			EditText et_pwd2 = (EditText) m_context.findViewById(R.id.resetpassword_et_pwd2content);
			final String pwd2 = et_pwd2.getText().toString().trim();
			if (pwd2.length() < 1) {
				alert.setText("确认密码不能为空！");
				alert.show();
			}else 
			if(!pwd1.equals(pwd2)){
				alert.setText("两次输入的密码不一致！");
				alert.show();
			} 
			else {
				// The handler dismisses this dialog whatever the result.
				m_context.m_dataloading.show();
				// The network call runs off the main thread, and the message is sent only after
				// UpdateUser has set the result fields.
				new Thread(){
					public void run() {
						UpdateUser(pwd2);
						myHandler.sendEmptyMessage(ConstDefault.HandlerMessage.ResetPassword_UpdateRegUser);
					};
				}.start();
			}
		}
	}

	/********************************************************************************************************************************************************************************
	 * ====================================================================工具方法=====================================================
	 ********************************************************************************************************************************************************************************/

	@SuppressLint({ "HandlerLeak", "CutPasteId" })
	private Handler myHandler = new Handler() {
		// The Handler is created while the activity builds this object in onCreate, so it is bound
		// to the main looper and handleMessage runs on the UI thread.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case ConstDefault.HandlerMessage.ResetPassword_UpdateRegUser:{
					// On success the earlier forgot-password screens are closed through their
					// static instances, which are null-checked since they may already be gone, and
					// then this one. On failure the screen stays open for a retry.
					if (updateuserresult != null && updateuserresult.equals("success") ) {
						Toast.makeText(m_context, "密码重置成功!",Toast.LENGTH_SHORT).show();
						if (ForgetPasswordActivity.instance != null) {
							ForgetPasswordActivity.instance.finish();
						}
						if (ForgetPasswordVerifyActivity.instance != null) {
							ForgetPasswordVerifyActivity.instance.finish();
						}
						m_context.finish();
					} else {
						Toast.makeText(m_context, "密码重置失败了，请重试！", Toast.LENGTH_SHORT).show();
					}
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
					break;
				}
			}
		}
	};
	/**
	 * 重置密码
	 */
	public void UpdateUser(String pwd) {
		// The request names the service and method, and identifies the account by LOGON_ACCT and
		// USER_ID from the static user.
		Map<String,Object>param=new HashMap<String,Object>();
		param.put("service", "userService");
		param.put("method", "updateUser");
		param.put("logonAcct", ""+InitActivity.user.opt("LOGON_ACCT"));
		param.put("userId", ""+InitActivity.user.opt("USER_ID"));
		param.put("logonPwd",pwd);
		
		// A null reply leaves every result field unchanged.
		String resultMap=RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(resultMap);
				// Prefixing with "" turns a missing result into the text "null", which counts as
				// failure.
				updateuserresult=""+jsonObject.opt("result");
				if(updateuserresult.equals("success")){
					CommonMethod.SystemOutLog("updateuserresult", updateuserresult);
					updateuser=(JSONObject)jsonObject.opt("user");
					CommonMethod.SystemOutLog("updateuser", updateuser);
				}else{
					// An info that is absent or JSON null is skipped.
					if(jsonObject.opt("info")==null||jsonObject.opt("info")==JSONObject.NULL){
					}else{
						updateuserinfo=""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("updateuserinfo", updateuserinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
