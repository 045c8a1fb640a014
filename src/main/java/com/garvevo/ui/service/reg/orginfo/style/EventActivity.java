package com.garvevo.ui.service.reg.orginfo.style;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity {

	public OrgStyleActivity m_context = null;

	public EventActivity(OrgStyleActivity context) {
		m_context = context;
	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.orgstyle_iv_back:// 返回上一页按钮监听
			m_context.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Back and Menu are reported as handled; other keys reach the default handling. Back closes
	 * the page and Menu is swallowed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;
		case KeyEvent.KEYCODE_MENU:
			return true;
		default:
			break;
		}
		return false;
	}
}
