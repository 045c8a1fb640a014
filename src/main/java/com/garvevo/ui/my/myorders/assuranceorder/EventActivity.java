/*
 * Reacts to clicks and key presses on the order screen. It shows and hides the claim pop-up
 * through the activity's LayoutShowOrHide. It opens the linked web screen with the first order's
 * product id and calls the first order's contact number. Both values come from the orderList that
 * InitActivity loads.
 */
package com.garvevo.ui.my.myorders.assuranceorder;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.my.myorders.assuranceclause.AssuranceClauseActivity;

import org.json.JSONObject;

public class EventActivity {

	/**
	 * @CLASSNAME : EventActivity
	 * @DESCRIPTION : (事件方法Activity)
	 */

	public AssuranceOrderActivity m_context = null;

	public EventActivity(AssuranceOrderActivity context) {
		m_context = context;
	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.assuranceorder_iv_back:// 左上角返回
			// While the pop-up is open, back closes only the pop-up; a second press then finishes
			// the activity.
			if (m_context.findViewById(R.id.assuranceorder_rl_popwindowlayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.assuranceorder_rl_popwindowlayout, false);
			} else {
				m_context.finish();
			}
			break;
		case R.id.assuranceorder_rl_clause:// 投保须知
			// Only the first entry of orderList is used, and nothing happens until the background
			// load has filled it.
			if (m_context.m_initactivity.orderList != null && m_context.m_initactivity.orderList.opt(0) != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.orderList.opt(0);
				if (obj != null && obj.opt("MC_PRODUCT_ID") != null) {
					// The product id travels through the other screen's static field, which its
					// InitActivity reads when it is created, so the field must be set before go
					// starts that screen.
					com.garvevo.ui.my.myorders.assuranceclause.InitActivity.productid = "" + obj.opt("MC_PRODUCT_ID");
					m_context.go(AssuranceClauseActivity.class);
				}
			}
			break;
		case R.id.assuranceorder_rl_popwindowbglayout:
			m_context.LayoutShowOrHide(R.id.assuranceorder_rl_popwindowlayout, false);
			break;
		case R.id.assuranceorder_bu_claimbutton:// 申请理赔
			m_context.LayoutShowOrHide(R.id.assuranceorder_rl_popwindowlayout, true);
			break;
		case R.id.assuranceorder_tv_popwindowcancel:
			m_context.LayoutShowOrHide(R.id.assuranceorder_rl_popwindowlayout, false);
			break;
		case R.id.assuranceorder_tv_popwindowcall:
			m_context.LayoutShowOrHide(R.id.assuranceorder_rl_popwindowlayout, false);
			if (m_context.m_initactivity.orderList != null && m_context.m_initactivity.orderList.opt(0) != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.orderList.opt(0);
				if (obj != null && obj.opt("CONTACT_WAY") != null) {
					// The CALL action places the call directly instead of only opening the dialer;
					// the pop-up has already been hidden above.
					Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + obj.opt("CONTACT_WAY")));
					m_context.startActivity(phoneIntent);
				}
			}
			break;

		default:
			break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_BACK:
			if (m_context.findViewById(R.id.assuranceorder_rl_popwindowlayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.assuranceorder_rl_popwindowlayout, false);
			} else {
				m_context.finish();
			}
			break;
		default:
			result = false;
			break;
		}
		return result;
	}

}
