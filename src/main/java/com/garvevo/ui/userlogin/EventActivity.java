package com.garvevo.ui.userlogin;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.forgetpassword.main.ForgetPasswordActivity;
import com.garvevo.Regionalization.userregistration.UserRegistrationActivity;
import com.garvevo.ui.common.value.ConstDefault;

/**
 * Click and key handling for the login screen. Every action works through the owning
 * UserLoginActivity.
 */
public class EventActivity {

	public UserLoginActivity m_context = null;

	public EventActivity(UserLoginActivity context) {
		this.m_context = context;
	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.userlogin_iv_back:
			m_context.finish();
			break;
		case R.id.userlogin_bu_loginbutton:
			CommonMethod.SystemOutLog("-----立即登录-----",null);
			checkLogin();
			break;
		case R.id.userlogin_tv_register:
			CommonMethod.SystemOutLog("-----立即注册-----",null);
			m_context.go(UserRegistrationActivity.class);
			break;
		case R.id.userlogin_tv_forgetpassword:
			CommonMethod.SystemOutLog("-----忘记密码-----",null);
			m_context.go(ForgetPasswordActivity.class);
			break;
		default:
			break;
		}
	}
	/**
	 * Returns true for back and menu; other key codes reach the default handling. Back finishes the
	 * screen, and menu is consumed with no effect.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		default:
			return false;
		}
		return true;
	}
	private void checkLogin() {
		// Both fields are trimmed, so input made only of spaces counts as empty and stops the
		// request.
		final String acct = this.m_context.m_initactivity.et_acct.getText().toString().trim();
		final String pwd = this.m_context.m_initactivity.et_pwd.getText().toString().trim();
		if (acct.length()<1) {
			Toast.makeText(this.m_context, "用户名不能为空", Toast.LENGTH_SHORT).show();
		} else if (pwd.length()<1) {
			Toast.makeText(this.m_context, "密码不能为空", Toast.LENGTH_SHORT).show();
		} else {
			CommonMethod.SystemOutLog("acct", acct);
			this.m_context.m_dataloading.show();
			// UpdateLogUser makes a blocking remote call, so it runs off the UI thread. Message
			// UserLogin_UpdateLoginUser then reports the outcome on the handler, which also dismisses the loading
			// dialog.
			new Thread() {
				public void run() {
					EventActivity.this.m_context.m_initactivity.UpdateLogUser(acct, pwd);
					EventActivity.this.m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserLogin_UpdateLoginUser); //封装的记录是否合法
				}
			}.start();
		}
	}
}
