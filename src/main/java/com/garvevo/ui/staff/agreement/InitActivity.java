/*
 * Sets up the agreement screen as soon as it is constructed from the activity's onCreate. It fills
 * the info text view with the agreement string resource rendered as HTML, then registers the
 * activity itself as click listener for the back icon.
 */
package com.garvevo.ui.staff.agreement;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garvevo.R;

public class InitActivity
{
	public YstAgreementActivity m_context = null;
	public TextView m_text = null;
	
	public InitActivity(YstAgreementActivity context)
	{
		this.m_context=context; 	
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData()
	{
		// The layout must contain this view; if findViewById returns null, the setText call below
		// throws.
		m_text=(TextView)m_context.findViewById(R.id.ystagreement_tv_info);
		m_text.setText(Html.fromHtml(m_context.getResources().getString(R.string.ystagreement_content)));
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.ystagreement_iv_back);
	}
	
	private void InitAdapter()
	{
			
	}

	private void SetOnClickListener(int id)
	{
		View v=m_context.findViewById(id);
		if (v!=null)
		{
			// Non-clickable views are skipped, so the back icon reaches the activity's onClick
			// only if the layout marks it clickable.
			if (v.isClickable())
			{
				v.setOnClickListener(m_context);
			}
		}
	}
}
