/*
 * Handles the recommended-department screen's events. The back image and the BACK key close it.
 * Tapping a department row passes that department and the organisation to the department-info
 * screen, then opens it.
 */
package com.garvevo.ui.service.triage.recommenddep;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.service.triage.depinfo.RecommendDepInfoActivity;

import org.json.JSONObject;

public class EventActivity {
	public RecommendDepActivity m_context = null;

	public EventActivity(RecommendDepActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		int view_id = view.getId();
		switch (view_id) {
		case R.id.recommenddep_iv_back:
			m_context.finish();
			break;
		default:

			break;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int id_lv = parent.getId();
		switch (id_lv) {
		case R.id.recommenddep_lv_deplist:
			// position indexes m_depList directly because InitRecommendDepListViewAdapter builds
			// the list rows in m_depList order.
			com.garvevo.ui.service.triage.depinfo.InitActivity.m_dep = (JSONObject) m_context.m_initactivity.m_depList
					.opt(position);
			// The unqualified InitActivity is the recommenddep one.
			com.garvevo.ui.service.triage.depinfo.InitActivity.m_org = InitActivity.m_org;
			m_context.go(RecommendDepInfoActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns true for MENU and BACK; other keys return false.
	 */
	public boolean onKeyDown(int KeyCode, KeyEvent keyEvent) {
		boolean result = true;
		switch (KeyCode) {
		// MENU is consumed without any action.
		case KeyEvent.KEYCODE_MENU:

			break;
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			break;
		default:
			result = false;
			break;
		}

		return result;
	}
}
