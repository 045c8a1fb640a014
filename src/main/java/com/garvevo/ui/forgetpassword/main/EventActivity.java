/*
 * Looks up an account by the entered text: tapping OK reads it, shows the loading dialog and calls
 * UpdateUserInfo on a new thread, which stores the parsed reply in the result fields and then
 * posts a message. myHandler reads those fields, opens ForgetPasswordVerifyActivity for a found
 * user or shows a toast, and then closes the dialog.
 */
package com.garvevo.ui.forgetpassword.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.forgetpassword.verify.ForgetPasswordVerifyActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity {

	public ForgetPasswordActivity m_context = null;
	/**
	 * Written by the worker thread and read by myHandler only after the message is sent;
	 * checkuserresult holds the reply's result as text, checkuserinfo its info message, checkuser
	 * its userInfo object.
	 */
	public String checkuserresult = null;
	public String checkuserinfo = null;
	public JSONObject checkuser = null;

	public EventActivity(ForgetPasswordActivity context) {
		m_context = context;
	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.forgetpassword_iv_back:
			m_context.finish();
			break;
		case R.id.forgetpassword_bu_ok:
			CommonMethod.SystemOutLog("-----提交-----", null);
			EditText et_idcard = (EditText) m_context
					.findViewById(R.id.forgetpassword_et_choosenum);
			final String choose = et_idcard.getText().toString().trim();
			m_context.m_dataloading.show();
			new Thread() {
				@Override
				public void run() {
					UpdateUserInfo(choose);
					myHandler.sendEmptyMessage(ConstDefault.HandlerMessage.ForgetPassword_UpdateRegUser);
				}
			}.start();
			break;
		}
	}

	public void UpdateUserInfo(String acct) {
		// Cleared first so a failed or empty reply never leaves values from an earlier tap.
		checkuserresult = null;
		checkuserinfo = null;
		checkuser = null;
		Map<String, Object> param = new HashMap<String, Object>();

		param.put("service", "userService");// 服务类名
		param.put("method", "checkUserOn");// 服务方法
		param.put("logonAcct", acct);// 参数
		param.put("userTypeId", "1");

		// A null reply leaves all three fields null, so the handler shows no toast and only closes
		// the dialog.
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// Concatenation turns a missing result into the text "null", which fails the
				// success test like any other value.
				checkuserresult = "" + jsonObject.opt("result");
				if (checkuserresult.equals("success")) {
					CommonMethod
							.SystemOutLog("checkuserresult", checkuserresult);
					if (jsonObject.opt("userInfo") != null
							&& jsonObject.opt("userInfo") != JSONObject.NULL) {
						checkuser = (JSONObject) jsonObject.opt("userInfo");
						CommonMethod.SystemOutLog("checkuser", checkuser);
					}
				} else {
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						checkuserinfo = "" + jsonObject.opt("info");
						CommonMethod
								.SystemOutLog("checkuserinfo", checkuserinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressLint({ "HandlerLeak", "CutPasteId" })
	private Handler myHandler = new Handler() {
		// 重写消息处理函数
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case ConstDefault.HandlerMessage.ForgetPassword_UpdateRegUser:
				// 检查线程返回的数据，做Toast提示（UI操作）
				if (checkuserresult != null
						&& checkuserresult.equals("success")) {
					if (checkuser != null && checkuser.length() > 0
							&& !checkuser.equals("")) {
						// The found user is passed to the verify screen through a static field
						// before that screen is started.
						com.garvevo.ui.forgetpassword.verify.InitActivity.user = checkuser;
						m_context.go(ForgetPasswordVerifyActivity.class);
					} else {
						Toast.makeText(m_context, "该用户不存在",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					if (checkuserinfo != null) {
						Toast.makeText(m_context, checkuserinfo,
								Toast.LENGTH_SHORT).show();
					}
				}
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			default:
				break;
			}
		}

	};

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean keycode = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			keycode = true;
			break;
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			// Back finishes the activity yet returns false, as do all keys other than menu, which
			// alone is reported as consumed.
			keycode = false;
			break;
		default:
			return false;
		}
		return keycode;
	}

}
