package com.garvevo.ui.my.consultrecord.main;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.my.consultrecord.free.consultlist.FreeConsultRecordActivity;
import com.garvevo.ui.my.consultrecord.phonecall.main.PhoneCallConsultRecordActivity;
import com.garvevo.ui.my.consultrecord.picture.main.PictureConsultRecordActivity;

/**
 * 咨询记录-事件
 * 
 */

public class EventActivity {
	
	public ConsultRecordActivity m_context = null;

	/**
	 * 构造
	 * @param context
	 */
	public EventActivity(ConsultRecordActivity context) {
		super();

		this.m_context = context;

	}

	/**
	 * 单击
	 * @param view
	 */
	public void onClick(View view) {
		int id = view.getId();
		// A case only fires if InitActivity registered that id as clickable, so ids added here
		// must be added there too.
		switch (id) {
		case R.id.consultrecord_iv_back: // 返回
			m_context.finish();
			break;
		case R.id.consultrecord_rl_freerecordlayout: // 免费咨询
			CommonMethod.SystemOutLog("-----免费咨询-----", null);
			// go() is BaseActivity's transition; unlike the back case, this screen is not finished
			// here.
			m_context.go(FreeConsultRecordActivity.class);
			break;
		case R.id.consultrecord_rl_phonecallrecordlayout: // 电话咨询
			CommonMethod.SystemOutLog("-----电话咨询-----", null);
			m_context.go(PhoneCallConsultRecordActivity.class);
			break;
		case R.id.consultrecord_rl_picturerecordlayout: //图文咨询
			CommonMethod.SystemOutLog("-----图文咨询-----", null);
			m_context.go(PictureConsultRecordActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * 按键事件
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Menu and Back are consumed; only Back has an effect. Other keys are not consumed.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU: // 菜单键
			return true;
		case KeyEvent.KEYCODE_BACK: // 返回键
			m_context.finish();
			return true;

		}
		return false;
	}
}
