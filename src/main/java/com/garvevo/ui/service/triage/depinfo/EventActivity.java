/*
 * Handles input on the recommended-department detail screen. The back button and the back key both
 * close the activity. The register button opens the staff list at once when the hospital is
 * already known. Otherwise it looks the hospital up on a worker thread and lets InitActivity's
 * handler continue after the reply.
 */
package com.garvevo.ui.service.triage.depinfo;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.common.value.ConstDefault;

/**
 * @Description: 推荐科室详情的事件处理
 */
public class EventActivity
{
	public RecommendDepInfoActivity m_context = null;

	public EventActivity(RecommendDepInfoActivity context)
	{
		m_context = context;
	}

	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.recommenddepinfo_iv_back:
			m_context.finish();
			break;
		case R.id.recommenddepinfo_bu_reg:
			// m_org is null when the screen was reached without a hospital, so it must be fetched
			// first.
			if (InitActivity.m_org != null)
			{
				m_context.m_initactivity.GoStaffList();
			}
			else
			{
				// Closed by the handler when RecommendDepInfo_UpdateOrg arrives, whatever
				// UpdateOrg found.
				m_context.m_dataloading.show();
				new Thread()
				{
					public void run()
					{
						m_context.m_initactivity.UpdateOrg();
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.RecommendDepInfo_UpdateOrg);
					}
				}.start();
			}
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
			return false;
		}
		return true;
	}
}
