package com.garvevo.ui.my.myevaluate;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity {

	public MyEvaluateActivity m_context = null;

	public EventActivity(MyEvaluateActivity context)
	{
		this.m_context = context;
	}

	/**
	 * 监听事件
	 * @param v
	 */
	public void onClick(View v)
	{
		// Only the back icon is handled; other clicks do nothing.
		switch (v.getId())
		{
			case R.id.myevaluate_iv_back:
				m_context.finish();
				break;
		}
	}

    /**
     * Menu and back are reported handled, so the menu key does nothing and back closes the screen
     * without default handling; other keys get default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_MENU:
                return true;

            case KeyEvent.KEYCODE_BACK:
                m_context.finish();
                return true;
        }

        return false;
    }
}
