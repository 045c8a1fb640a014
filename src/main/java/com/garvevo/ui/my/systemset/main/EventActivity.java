/*
 * Routes input for the system settings screen on behalf of SystemSetActivity. Clicks either finish
 * the screen, open the change-password or about screen through go, or show a confirm dialog. The
 * hotline dialog opens the dialer. The logout dialog shows the loading dialog, runs
 * InitActivity.UpdateLogOut on a new thread, then sends SystemSet_UpdateLogOut to InitActivity's
 * handler, which applies the outcome on the main thread.
 */
package com.garvevo.ui.my.systemset.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.my.changepassword.ChangePasswordActivity;
import com.garvevo.ui.my.systemset.aboutours.AboutOursActivity;

/**
 * 说明:系统设置
 */
public class EventActivity {
	/** 主Context */
	public SystemSetActivity m_context = null;

	/**
	 * 构造方法
	 *
	 * @param context
     */
	public EventActivity(SystemSetActivity context) {
		m_context = context;
	}

	/**
	 * 点击事件
	 *
	 * @param view
     */
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.systemset_iv_back:
				m_context.finish();
				break;
			case R.id.systemset_rl_changepasswordlayout:
				m_context.go(ChangePasswordActivity.class);
				break;
			case R.id.systemset_rl_aboutourslayout:
				CommonMethod.SystemOutLog("-----关于医事通-----", null);
				m_context.go(AboutOursActivity.class);
				break;
			case R.id.systemset_rl_hotlinelayout:
				CommonMethod.SystemOutLog("-----拨打服务热线-----", null);
				// Nothing happens until the user confirms; choosing cancel just closes the dialog.
				AlertDialog.Builder alert2 = new AlertDialog.Builder(m_context);
				alert2.setTitle("提示");
				alert2.setMessage("确定要拨打4000000000吗？");
				alert2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_DIAL only opens the dialer with the number filled in; the user
						// still has to place the call.
						Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
								Uri.parse("tel:4000000000"));
						m_context.startActivity(phoneIntent);
					}
				});
				alert2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				alert2.show();
				break;
			case R.id.systemset_tv_loginout:
				CommonMethod.SystemOutLog("-----退出登录-----", null);
				AlertDialog.Builder alert = new AlertDialog.Builder(m_context);
				alert.setTitle("提示");
				alert.setMessage("确定要退出登录吗？");
				alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						CommonMethod.SystemOutLog("用户登出", null);
						// The loading dialog stays up until the handler dismisses it after the
						// request ends.
						m_context.m_dataloading.show();
						// The network call runs off the UI thread. The message is sent only after
						// UpdateLogOut returns, so the handler reads the result and info fields
						// that call set.
						new Thread() {
							public void run() {
								m_context.m_initactivity.UpdateLogOut();
								m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.SystemSet_UpdateLogOut);
							};
						}.start();
					}
				});
				alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				alert.show();
				break;
		}
	}

	/**
	 * 返回按键事件
	 *
	 * @param keyCode
	 * @param event
     * @return
     */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		
		// Menu is consumed with no action, back finishes the screen, and any other key leaves
		// result false so it is not marked handled.
		switch(keyCode){
			case KeyEvent.KEYCODE_MENU:
				
				result = true;
				break;
				
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				result = true;
				break;
		}
		
		return result;
	}
}
