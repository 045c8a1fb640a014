/*
 * Handles the edit-friend screen: it validates the form, then saves the friend's details or
 * deletes the friend on a worker thread, and reports the outcome on the handler. Each background
 * job first resets its own result fields, calls RegAction.callMethod and parses the JSON reply
 * into those fields. It then posts 3001 (save) or 3002 (delete). The handler reads the same
 * fields, closes the loading dialog, shows a toast and finishes the screen on success. The fields
 * are shared between the worker thread and the handler, so they must be written before the message
 * is sent.
 */
package com.garvevo.ui.my.myfriends.updatefriend;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.utils.ValUtil;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新亲友事件处理：保存修改（userService.updateUser，userId 为亲友本人），删除亲友
 * （userService.deleteRelUser，userId 为登录用户）。
 */
public class EventActivity {

	public UpdateFriendActivity m_context = null;

	// 接口返回的供使用的参数声明
	public String updateresult = null, updateinfo = null;
	/**
	 * Written by the worker thread and read by the handler. The info field holds the server's
	 * message only when result is not "success".
	 */
	public String deleteresult = null, deleteinfo = null;

	public EventActivity(UpdateFriendActivity context) {
		super();
		this.m_context = context;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.updatefriend_iv_back: // 返回按钮
			m_context.finish();
			break;
		case R.id.updatefriend_tv_delete: // 删除亲友
			CommonMethod.SystemOutLog("-----删除亲友-----", null);
			// Shown before the thread starts; the handler dismisses it however the request ends.
			m_context.m_dataloading.show();
			new Thread() {
				public void run() {
					// The friend's own USER_ID from the shared InitActivity.myfreind is the
					// related user to remove.
					UpdateDeleteFriend("" + InitActivity.myfreind.opt("USER_ID"));
					// Sent only after UpdateDeleteFriend returns, so the handler sees the finished
					// deleteresult and deleteinfo.
					handler.sendEmptyMessage(3002);
				};
			}.start();
			break;
		case R.id.updatefriend_rl_goupdatelayout: // 确认修改
			CommonMethod.SystemOutLog("-----确认修改-----", null);
			UpdateFriend();
			break;
		default:
			break;
		}
	}

	/**
	 * 检查输入的亲友信息并提交
	 */
	public void UpdateFriend() {
		InitActivity init = m_context.m_initactivity;
		final String namestr = init.m_name.getText().toString().trim();
		if (TextUtils.isEmpty(namestr)) {
			Toast.makeText(m_context, "亲友姓名不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Counts characters: a five-character name is rejected and a four-character one accepted.
		if (namestr.length() > 4) {
			Toast.makeText(m_context, "中文姓名不能超过4个字符长度！", Toast.LENGTH_SHORT).show();
			return;
		}
		// "1" when male is checked, "2" when female is, "0" when neither is.
		final String sex = init.m_mansex.isChecked() ? "1" : (init.m_womansex.isChecked() ? "2" : "0");
		final String idcardstr = init.m_idcard.getText().toString().trim();
		if (TextUtils.isEmpty(idcardstr)) {
			Toast.makeText(m_context, "身份证号不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!ValUtil.isIdCard(idcardstr)) {
			Toast.makeText(m_context, "身份证号输入有误！", Toast.LENGTH_SHORT).show();
			return;
		}
		final String mobilestr = init.m_mobile.getText().toString().trim();
		if (TextUtils.isEmpty(mobilestr)) {
			Toast.makeText(m_context, "联系电话不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!ValUtil.isMobile(mobilestr)) {
			Toast.makeText(m_context, "联系电话输入有误！", Toast.LENGTH_SHORT).show();
			return;
		}
		final String addressstr = init.m_address.getText().toString().trim();
		if (TextUtils.isEmpty(addressstr)) {
			Toast.makeText(m_context, "请填写联系地址！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Validation has passed; the worker thread sends the captured final strings, not the live
		// field contents.
		m_context.m_dataloading.show();
		new Thread() {
			public void run() {
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("service", "userService");
				param.put("method", "updateUser");
				param.put("userId", "" + InitActivity.myfreind.opt("USER_ID"));
				param.put("nameCn", namestr);
				param.put("sex", sex);
				// Letters are sent uppercased, so a trailing "x" goes as "X".
				param.put("idCard", idcardstr.toUpperCase());
				param.put("mobile", mobilestr);
				param.put("homeAddr", addressstr);
				UpdateUpdateFriend(param);
				handler.sendEmptyMessage(3001);
			};
		}.start();
	}

	// 发送http请求（修改亲友信息）
	public void UpdateUpdateFriend(Map<String, Object> param) {
		// Reset first, so a null reply or unparsable JSON leaves both null and the handler falls
		// back to "修改失败".
		this.updateresult = null;
		this.updateinfo = null;
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// Example: {"result":"fail","info":"..."} sets updateresult to "fail" and
				// updateinfo to the info text. {"result":"success"} leaves updateinfo null. A JSON
				// null info is skipped, so the generic failure toast is shown.
				this.updateresult = "" + jsonObject.opt("result");
				if (!this.updateresult.equals("success") && jsonObject.opt("info") != null
						&& jsonObject.opt("info") != JSONObject.NULL) {
					this.updateinfo = "" + jsonObject.opt("info");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	// 发送http请求（删除亲友）
	public void UpdateDeleteFriend(String reluserid) {
		this.deleteresult = null;
		this.deleteinfo = null;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "deleteRelUser");
		// Here userId is the logged-in user and relUserId is the friend, unlike updateUser where
		// userId is the friend.
		param.put("userId", "" + ApplicationConfig.loginUser.get("USER_ID"));
		param.put("relUserId", reluserid);
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				this.deleteresult = "" + jsonObject.opt("result");
				if (!this.deleteresult.equals("success") && jsonObject.opt("info") != null
						&& jsonObject.opt("info") != JSONObject.NULL) {
					this.deleteinfo = "" + jsonObject.opt("info");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Handler() binds to the looper of the thread that builds EventActivity, so handleMessage runs
	 * there and may touch views.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (m_context.m_dataloading.isShowing()) {
				m_context.m_dataloading.dismiss();
			}
			switch (msg.what) {
			case 3001:
				// Only an exact "success" counts; finishing closes this screen.
				if (updateresult != null && updateresult.equals("success")) {
					Toast.makeText(m_context, "修改成功", Toast.LENGTH_SHORT).show();
					m_context.finish();
				} else {
					Toast.makeText(m_context, updateinfo != null ? updateinfo : "修改失败", Toast.LENGTH_SHORT).show();
				}
				break;
			case 3002:
				if (deleteresult != null && deleteresult.equals("success")) {
					Toast.makeText(m_context, "删除成功", Toast.LENGTH_SHORT).show();
					m_context.finish();
				} else {
					Toast.makeText(m_context, deleteinfo != null ? deleteinfo : "删除失败", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 在其他事件触发前
	 * @param keyCode 按键值
	 * @param event 事件
	 * @return boolean 是否执行onKeyDown
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen and consumes the key. Every other key returns false, so the
		// activity's default handling applies.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;
		default:
			return false;
		}
	}

}
