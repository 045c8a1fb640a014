/*
 * Handles input on the body-part screen. The back button and the back key both close the activity.
 * Tapping a row hands the hospital and the chosen body part to the sub-body-part screen through
 * its static fields, then opens that screen.
 */
package com.garvevo.ui.service.triage.bodychoose;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.service.triage.subbodychoose.SubBodyChooseActivity;

import org.json.JSONObject;

/**
 * @Description: 身体部位的事件处理
 */
public class EventActivity
{
	public TriageActivity m_context = null;

	public EventActivity(TriageActivity context)
	{
		m_context = context;
	}

	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.triage_iv_back:
			m_context.finish();
			break;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		switch (parent.getId())
		{
		case R.id.triage_lv_bodytxtlist:
			com.garvevo.ui.service.triage.subbodychoose.InitActivity.m_org = InitActivity.m_org;
			// The list position indexes m_bodyList directly because the adapter builds exactly one
			// row per array entry, in the same order.
			com.garvevo.ui.service.triage.subbodychoose.InitActivity.m_bodypart = (JSONObject) m_context.m_initactivity.m_bodyList.opt(position);
			m_context.go(SubBodyChooseActivity.class);
			break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			break;
		default:
			// Keys other than back return false so the system's default handling still runs.
			return false;
		}
		return true;
	}
}
