/*
 * Routes the illness-choice screen's events. The back image and the BACK key close the screen.
 * Tapping an illness row hands that illness and the organisation to the recommended-department
 * screen, then opens it.
 */
package com.garvevo.ui.service.triage.illchoose;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.service.triage.recommenddep.RecommendDepActivity;

import org.json.JSONObject;

public class EventActivity {
	public IllChooseActivity m_context = null;
	public int illpos = 0;

	public EventActivity(IllChooseActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		int view_id = view.getId();
		switch (view_id) {
		case R.id.illchoose_iv_back:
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
		case R.id.illchoose_lv_illlistview:
			illpos = position;
			// The unqualified InitActivity here is the illchoose one, so this copies its
			// organisation into the next screen's static. recommenddep.InitActivity reads both
			// statics in UpdateRecommend, so they are set before go().
			com.garvevo.ui.service.triage.recommenddep.InitActivity.m_org = InitActivity.m_org;
			com.garvevo.ui.service.triage.recommenddep.InitActivity.m_illness = (JSONObject) m_context.m_initactivity.illnessshowlist
					.opt(illpos);
			m_context.go(RecommendDepActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns true for MENU and BACK, though only BACK does anything; other keys return
	 * false.
	 */
	public boolean onKeyDown(int KeyCode, KeyEvent keyEvent) {
		boolean result = true;
		switch (KeyCode) {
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
