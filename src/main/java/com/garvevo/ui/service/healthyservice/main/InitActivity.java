/*
 * Binds the health service menu's views once the layout is in place. It finds the top ad view,
 * makes the host activity the click listener for the back button and each service entry, and hands
 * ad clicks back to the activity.
 */
package com.garvevo.ui.service.healthyservice.main;

import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.advertisement.HealthyServiceMainTopAdView;

import org.json.JSONObject;

public class InitActivity{

	public HealthyServiceMainActivity m_context = null;
	public HealthyServiceMainTopAdView m_topadview = null;

	public InitActivity(HealthyServiceMainActivity context)
    {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
    }

    
    private void InitData()
    {
    	m_topadview = (HealthyServiceMainTopAdView) m_context.findViewById(R.id.healthyservicemain_cv_healthyservicemaintopad);
    }

    private void InitListener()
    { 
    	SetOnClickListener(R.id.healthyservicemain_iv_back);
    	SetOnClickListener(R.id.healthyservicemain_rl_regreminderlayout);
    	SetOnClickListener(R.id.healthyservicemain_rl_inoculationlayout);
    	SetOnClickListener(R.id.healthyservicemain_rl_pregnancyrlayout);
    	SetOnClickListener(R.id.healthyservicemain_rl_overseamedicalayout);
		// This entry is registered but has no case in EventActivity.onClick, so its clicks fall to
		// the default case and do nothing.
		SetOnClickListener(R.id.healthyservicemain_rl_unionwelfarelayout);
		SetOnClickListener(R.id.healthyservicemain_rl_assurancelayout);
		SetOnClickListener(R.id.healthyservicemain_rl_accompanylayout);
		SetOnClickListener(R.id.healthyservicemain_rl_triagelayout);
		SetOnClickListener(R.id.healthyservicemain_rl_healthvediolayout);
		m_topadview.setonClick(new HealthyServiceMainTopAdView.ICoallBack() {
			@Override
			public void onClickItem(JSONObject jb) {
				// Ad clicks that carry no data are ignored, and only a non-null item is passed to
				// AdViewGoTo.
				if( jb!= null )
				{
					m_context.AdViewGoTo(jb);
				}
			}
		});
		
		
    }
    private void InitAdapter()
    {
     }  

    private void SetOnClickListener(int id)
    {
    	View v = m_context.findViewById(id);
    	// Views that are missing or not clickable are skipped, so only clickable views reach
    	// EventActivity.onClick.
    	if( v!=null && v.isClickable() ) v.setOnClickListener(m_context);
    }
    
}
