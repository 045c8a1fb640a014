/*
 * Holds setup and logout logic for the settings screen. The constructor registers
 * SystemSetActivity as the click listener for five views, and those clicks reach EventActivity.
 * UpdateLogOut runs on a worker thread, sends a logout request for the current user and stores the
 * reply's result or info in fields. The handler later reads those fields on the main thread. On
 * success it deletes the saved login files, clears the app-wide login state and finishes;
 * otherwise it shows info.
 */
package com.garvevo.ui.my.systemset.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.home.main.ServiceMainActivity;
import com.garvevo.utils.SerializeUtil;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明:系统设置
 */
public class InitActivity {
	/** 主Context */
	public SystemSetActivity m_context = null;

	//退出登录
	public String result = null;
	/**
	 * Set only on failure: from the reply's info field, or a fixed message when the reply is not
	 * valid JSON.
	 */
	public String info = null;

	/**
	 * 构造方法
	 * @param context
     */
	public InitActivity(SystemSetActivity context) {
		m_context = context;
		this.InitData();
		this.InitListener();
		this.InitAdapter();
	}
	
	/** 初始化主数据 */
	private void InitData() {

	}
	
	/** 初始化点击监听器 */
	private void InitListener() {
		SetOnClickListener(R.id.systemset_iv_back);
		SetOnClickListener(R.id.systemset_rl_hotlinelayout);
		SetOnClickListener(R.id.systemset_rl_aboutourslayout);
		SetOnClickListener(R.id.systemset_tv_loginout);
		SetOnClickListener(R.id.systemset_rl_changepasswordlayout);
	}

	/** 初始化适配器 */
	private void InitAdapter() {
		
	}

	/** 用户登出 */
	public void UpdateLogOut() {
		HashMap<String, Object> param = new HashMap<>();
		param.put("service", "userService");
		param.put("method", "logout");
		// Concatenating with an empty string turns a missing USER_ID into the text null instead of
		// throwing, but loginUser itself must be non-null here.
		param.put("userId", "" + ApplicationConfig.loginUser.get("USER_ID"));
		param.put("yz", "Y");
		String resultMap = RegAction.callMethod(param);
		JSONObject jsonObject;
		// With a null reply, result and info keep whatever they held before this call.
		if (resultMap != null) {
			try {
				jsonObject = new JSONObject(resultMap);
				// opt gives null when the key is absent, and the handler then treats the logout as
				// failed.
				result = (String) jsonObject.opt("result");
				if ("success".equals(result)) {
					CommonMethod.SystemOutLog("result", result);
				} else {
					info = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("info", info);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				info = "用户登出失败！";
			}
		}
	}
	
	/** 登出结果返回 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case ConstDefault.HandlerMessage.SystemSet_UpdateLogOut:
					// Only the exact reply success counts. A null or other result falls to the
					// else branch, which shows info if one was set.
					if (result != null && result.equals("success")) {
						// The saved files are removed before the in-memory login state is cleared,
						// so nothing is left to reload the old user.
						SerializeUtil.delObject(m_context.filedir + "loginUser.obj");//删除保存的用户登录信息
						SerializeUtil.delObject(m_context.filedir + "ryinfo.obj");//删除融云的用户登录信息
						ApplicationConfig.loginUser = null;
						ApplicationConfig.ryinfo = null;
						Toast.makeText(m_context, "用户登出成功！", Toast.LENGTH_LONG).show();
						ServiceMainActivity.gobacktoservice = true;
						m_context.finish();
					} else {
						if (info != null) {
							Toast.makeText(m_context, info, Toast.LENGTH_SHORT).show();
						}
					}
					//隐藏加载效果
					if (m_context.m_dataloading.isShowing()) {
						// Runs on both success and failure, so the loading dialog shown before the
						// request always closes once the message arrives.
						m_context.m_dataloading.dismiss();
					}
					break;
			}
		}
	};
	
	/**
	 * 设置按钮点击监听
	 *
	 * @param id
     */
	private void SetOnClickListener(int id){
		View view = m_context.findViewById(id);
		if(view != null){
			if(view.isClickable()) {
				view.setOnClickListener(m_context);
			}
		}
	}
}
