/*
 * Handles input for the card list screen. The back button and back key close it, the menu key is
 * consumed, and tapping a row passes that card to the detail screen.
 */
package com.garvevo.ui.my.cardcenter.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.my.cardcenter.detail.CardCenterDetailActivity;

import org.json.JSONObject;

public class EventActivity {
	public CardCenterMainActivity m_context = null;
	public EventActivity(CardCenterMainActivity context) {
		m_context = context;
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cardcentermain_iv_back:
			m_context.finish();
			break;
		default:
			break;
		}
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		if (m_context.m_initactivity.cardshowlist != null) {
			// opt returns null for a position outside cardshowlist, so such a tap does nothing.
			// The item is stored in the detail InitActivity's static field before go, since that
			// class reads it when built.
			JSONObject m_product = (JSONObject) m_context.m_initactivity.cardshowlist.opt(position);
			if (m_product != null) {
				com.garvevo.ui.my.cardcenter.detail.InitActivity.m_product = m_product;
				m_context.go(CardCenterDetailActivity.class);
			}
		}
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyDealed = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			isKeyDealed = true;
			m_context.finish();
			break;
		case KeyEvent.KEYCODE_MENU:
			isKeyDealed = true;
			break;
		default:
			break;
		}
		return isKeyDealed;
	}
}
