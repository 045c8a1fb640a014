/*
 * Prepares the lookup screen's views at construction: it finds the account EditText, starts
 * m_idtype as an empty list and makes the activity the click listener for the back icon and OK
 * button.
 */
package com.garvevo.ui.forgetpassword.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvevo.R;

import java.util.ArrayList;
import java.util.List;

public class InitActivity {

	public ForgetPasswordActivity m_context = null;
	public List<String> m_idtype = null;
	public EditText checkingchoosenum = null;
	public TextView m_idcard = null;
	public TextView m_acct = null;

	public int type = 0;

	public InitActivity(ForgetPasswordActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_idtype = new ArrayList<String>();
		checkingchoosenum = (EditText) m_context
				.findViewById(R.id.forgetpassword_et_choosenum);
	}

	private void InitListener() {

		SetOnClickListener(R.id.forgetpassword_iv_back);
		SetOnClickListener(R.id.forgetpassword_bu_ok);
	}

	private void InitAdapter() {

	}

	private void SetOnClickListener(int resourceId) {
		View view = m_context.findViewById(resourceId);
		// Views missing from the layout or not clickable are skipped silently instead of causing
		// an error.
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}

}
