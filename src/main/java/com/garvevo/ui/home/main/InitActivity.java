/*
 * Looks up the main screen's content frame, five radio-button tabs and tab strip on the given
 * activity and keeps them in public fields for other code to use. Construction runs three setup
 * steps in order, but only InitData does work, so building the object just fills those fields.
 */
package com.garvevo.ui.home.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.garvevo.R;

public class InitActivity 
{
	public ServiceMainActivity m_context = null;
	
	public FrameLayout m_container = null;
	public RadioButton m_service = null;
	public RadioButton m_mall = null;
	public RadioButton m_homedoctor = null;
	public RadioButton m_circles = null;
	public RadioButton m_me = null;
	public LinearLayout m_tabs = null;
	
	public InitActivity( ServiceMainActivity context )
	{
		m_context = context;
		
		// The activity's layout must already be set, or findViewById returns null and every field
		// stays null.
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData()
	{
		m_container = (FrameLayout)m_context.findViewById( R.id.main_fl_container );
		m_service = (RadioButton)m_context.findViewById( R.id.main_rb_service );
		m_mall = (RadioButton)m_context.findViewById( R.id.main_rb_mall );
		m_homedoctor = (RadioButton)m_context.findViewById( R.id.main_rb_homedoctor );
		m_circles = (RadioButton)m_context.findViewById( R.id.main_rb_circles );
		m_me = (RadioButton)m_context.findViewById( R.id.main_rb_me );
		m_tabs = (LinearLayout)m_context.findViewById( R.id.main_ll_tabs );
	}
	
	private void InitListener()
	{
	}
	
	private void InitAdapter()
	{
	}
	
	private void SetOnClickListener( final int id )
	{
		// A null from an id not in the layout is skipped; only clickable views get the activity as
		// their click listener.
		View tView = m_context.findViewById( id );
		
		if( null != tView )
		{
			if( tView.isClickable() )
				tView.setOnClickListener( m_context );
		}
	}
}
