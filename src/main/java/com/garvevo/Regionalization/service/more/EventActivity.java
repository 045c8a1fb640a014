package com.garvevo.Regionalization.service.more;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

/**
 * Handles clicks and keys forwarded by ServiceMoreActivity.
 */
public class EventActivity {

    public ServiceMoreActivity m_context = null;

	public EventActivity(ServiceMoreActivity context) {
		m_context = context;
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.servicemore_iv_back:
				m_context.closeSoftInput();
				m_context.finish();
				break;
			default:
				break;
		}
	}

    /**
     * Back and Menu return true, so only Back closes the screen and Menu is swallowed; other
     * keys reach the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                m_context.closeSoftInput();
                m_context.finish();
                return true;
            case KeyEvent.KEYCODE_MENU:
                return true;
            default:
                return false;
        }
    }
}
