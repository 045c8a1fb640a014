/*
 * Runs the login screen's data side: it binds the account and password fields, makes the activity
 * the click listener for the four controls, performs the remote login request and turns its
 * response into navigation. A worker thread started by the event class calls UpdateLogUser, which
 * stores the parsed response in the public fields, and then posts UserLogin_UpdateLoginUser to
 * handler, which reads those same fields. So the fields must be filled before that message is
 * sent. On an active account the user and ry maps become the application's login state and are
 * saved as files under UserLoginActivity.filedir.
 */
package com.garvevo.ui.userlogin;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.useractive.UserActiveActivity;
import com.garvevo.utils.SerializeUtil;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {

	public UserLoginActivity m_context = null;
	public EditText et_acct = null;
	public EditText et_pwd = null;
	/**
	 * Holds the response's "result" string; only "success" counts as a good login in the handler.
	 */
	public String result = null;
	/**
	 * Set from "info" only when the result is not "success"; it is not reset before a new request
	 * and the handler does not read it.
	 */
	public String info = null;
	/**
	 * The userInfo object of a successful response; its IS_ACTIVE value chooses the handler's
	 * branch.
	 */
	public JSONObject tempuser = null;
	public JSONObject ryinfo = null;
	/**
	 * Filled by UpdateLogUser but not used by the handler.
	 */
	public JSONObject yzinfo = null;

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		// Runs on the thread that created this object, so the Toasts and navigation here run
		// there. The worker thread fills result, tempuser and ryinfo before it sends UserLogin_UpdateLoginUser.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.UserLogin_UpdateLoginUser:
				if (result != null && result.equals("success") ) { //如果User記錄存在且合法
					if (tempuser != null) { //如果User記錄存在
						// Appending "" makes a numeric 0 and a string "0" compare alike; a missing
						// key gives "null", which matches neither 0 nor 2 and falls to the active
						// branch.
						if ((tempuser.opt("IS_ACTIVE")+"").equals("0")) { //如果User記錄尚未激活
							Toast.makeText(
									m_context, "账号未激活，请激活！！",
									Toast.LENGTH_SHORT).show();

							// The pending user is handed to the activation screen through a static
							// field before that screen is started.
							com.garvevo.ui.useractive.InitActivity.noactiveuser = tempuser;
							m_context.go(UserActiveActivity.class);
						} else if ((tempuser.opt("IS_ACTIVE")+"").equals("2")) { //2為凍結狀態
							Toast.makeText(
									m_context,
									"账号已被冻结，请联系客服！电话:4000-000-000",
									Toast.LENGTH_SHORT).show();
						} else { //如果賬號已激活則可用
							ApplicationConfig.loginUser = CommonMethod
									.toHashMap(tempuser);
							ApplicationConfig.ryinfo = CommonMethod
									.toHashMap(ryinfo);
							CommonMethod.SystemOutLog("loginuser",
									ApplicationConfig.loginUser);
							CommonMethod
									.SystemOutLog("ryinfo", ApplicationConfig.ryinfo);
							// Both maps are written to disk before the screen closes, so the login
							// state exists beyond the in-memory config.
							SerializeUtil.saveObject(ApplicationConfig.loginUser,
									UserLoginActivity.filedir + "loginUser.obj");
							SerializeUtil.saveObject(ApplicationConfig.ryinfo,
									UserLoginActivity.filedir + "ryinfo.obj");
							Toast.makeText(m_context, "登录成功", Toast.LENGTH_SHORT)
									.show();
							m_context.finish();
						}
					} else {
						// A success without userInfo is shown with the same message as wrong
						// credentials.
						Toast.makeText(m_context, "用户名或密码错误",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					// 更新失敗
					Toast.makeText(m_context, "用户名或密码错误",
							Toast.LENGTH_SHORT).show();
				}
				// Reached on every outcome of UserLogin_UpdateLoginUser, so the dialog shown before the request is
				// always closed.
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * The findViewById calls need the activity's layout already in place; otherwise et_acct and
	 * et_pwd stay null.
	 */
	public InitActivity(UserLoginActivity context) {
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		this.et_acct = (EditText) m_context
				.findViewById(R.id.userlogin_et_account);
		this.et_pwd = (EditText) m_context
				.findViewById(R.id.userlogin_et_password);

	}

	private void InitListener() {
		SetOnClickListener(R.id.userlogin_iv_back);
		SetOnClickListener(R.id.userlogin_bu_loginbutton);
		SetOnClickListener(R.id.userlogin_tv_register);
		SetOnClickListener(R.id.userlogin_tv_forgetpassword);
	}

	private void InitAdapter() {

	}

	/**
	 * Blocking network call. On "success" with userInfo it sets tempuser, ryinfo and yzinfo;
	 * otherwise it sets info. result, tempuser, ryinfo and yzinfo are cleared first, so a null
	 * response or bad JSON leaves them null.
	 */
	public void UpdateLogUser(String acct, String pwd) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "loginUser");
		param.put("logonAcct", acct);
		param.put("logonPwd", pwd);
		param.put("userTypeId", "1");
		param.put("ry", "Y");
		param.put("yz", "Y");
		// Device fields are sent only when a device token is known; otherwise the request carries
		// just the login fields.
		if (ApplicationConfig.device_token != null) {
			// 设备号
			param.put("deviceToken", ApplicationConfig.device_token);
			// app的名称
			param.put("appName", "android");
			// app的类型
			param.put("appType", "android");
		}
		// 调用远程登录方法
		this.result = null;
		this.tempuser = null;
		this.ryinfo = null;
		this.yzinfo = null;
		// Blocks until the remote call returns; a null reply leaves result null, so the handler
		// reports a failed login.
		String resultmap = RegAction.callMethod(param);
		if (resultmap != null) {
			JSONObject jo;
			try {
				jo = new JSONObject(resultmap);
				this.result = (String) jo.opt("result");
				if("success".equals(this.result)){
					CommonMethod.SystemOutLog("result", this.result);
					// JSON null comes back from opt as JSONObject.NULL rather than Java null, so
					// both are checked.
					if (jo.opt("userInfo") != null && jo.opt("userInfo") != JSONObject.NULL) { //注册用户信息不为空时
						this.tempuser = (JSONObject) jo.opt("userInfo");
						CommonMethod.SystemOutLog("tempuser", this.tempuser);
						this.ryinfo = (JSONObject) jo.opt("ry");
						CommonMethod.SystemOutLog("ryinfo", this.ryinfo);
						this.yzinfo = (JSONObject) jo.opt("yz");
						CommonMethod.SystemOutLog("yzinfo", this.yzinfo);
					}
				}else{
					this.info = (String) jo.opt("info");
					CommonMethod.SystemOutLog("info", this.info);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Ids that are missing or not clickable are skipped without error; clicks on the rest go to
	 * UserLoginActivity.onClick and from there to EventActivity.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
