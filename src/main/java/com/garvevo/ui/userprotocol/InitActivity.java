/*
 * Fills the user protocol screen by rendering an HTML string resource into the content TextView
 * and makes the activity the click listener for the back button.
 */
package com.garvevo.ui.userprotocol;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garvevo.R;

public class InitActivity {

	public UserProtocolActivity m_context = null;
	public TextView m_content = null;

	public InitActivity(UserProtocolActivity context) {
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_content = (TextView) m_context.findViewById(R.id.userprotocol_tv_content);
		// Html.fromHtml turns the resource's markup into styled text, so tags are shown as
		// formatting rather than as literal text.
		m_content.setText(Html.fromHtml(m_context.getResources().getString(R.string.userprotocol_content)));
	}

	private void InitListener() {
		SetOnClickListener(R.id.userprotocol_iv_back);
	}

	private void InitAdapter() {

	}

	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
