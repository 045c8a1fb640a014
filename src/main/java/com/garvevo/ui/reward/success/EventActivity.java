/*
 * Handles taps and keys on the reward-success screen. Leaving by the back icon or the back key
 * finishes this screen, plus earlier screens reached through their static instance fields. Which
 * screens close depends on the static inway of the success InitActivity; for 1 and 2 it also
 * navigates to ServiceMainActivity. A tap on the advert passes the first loaded advert row to the
 * activity's AdViewGoTo.
 */
package com.garvevo.ui.reward.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.home.main.ServiceMainActivity;
import com.garvevo.ui.my.consultrecord.picture.detail.ConversationActivity;
import com.garvevo.ui.reward.main.RewardMainActivity;
import com.garvevo.ui.reward.payway.RewardPayWayActivity;
import com.garvevo.ui.service.consultdotor.quick.ask.QuickAskActivity;
import com.garvevo.ui.service.consultdotor.quick.seekdoctor.SeekDoctorActivity;

import org.json.JSONObject;

public class EventActivity
{
	public RewardSuccessActivity m_context = null;
	
	public EventActivity(RewardSuccessActivity context)
	{
		m_context = context;
	}
	
	public void onClick(View view)
	{
		int id = view.getId();
		
		switch (id) 
		{
			case R.id.rewardsuccess_iv_back:
			{
				// inway is static, so this reads a value shared across instances. For 0, only
				// RewardMainActivity and RewardPayWayActivity are finished. For 1 and 2,
				// QuickAskActivity, SeekDoctorActivity and ConversationActivity are also finished
				// before going to ServiceMainActivity. Any other value finishes only this screen.
				if(m_context.m_initactivity.inway == 0)
				{
					// Each null check skips a screen whose instance field is empty; finish is
					// requested and not waited for.
					if(RewardMainActivity.instance != null)
					{
						RewardMainActivity.instance.finish();
					}
					
					if(RewardPayWayActivity.instance != null)
					{
						RewardPayWayActivity.instance.finish();
					}
				}
				else if(m_context.m_initactivity.inway == 1)
				{
					if(RewardMainActivity.instance != null)
					{
						RewardMainActivity.instance.finish();
					}
					
					if(RewardPayWayActivity.instance != null)
					{
						RewardPayWayActivity.instance.finish();
					}
					
					if (QuickAskActivity.instance != null) 
					{
						QuickAskActivity.instance.finish();
					}
					
					if (SeekDoctorActivity.instance != null) 
					{
						SeekDoctorActivity.instance.finish();
					}
					
					if(ConversationActivity.instance != null)
					{
						ConversationActivity.instance.finish();
					}
					
					// The static flag is set before go, so it is already in place when
					// ServiceMainActivity starts.
					ServiceMainActivity.gobacktoservice = true;
					
					m_context.go(ServiceMainActivity.class);
				}
				else if(m_context.m_initactivity.inway == 2)
				{
					if(RewardMainActivity.instance != null)
					{
						RewardMainActivity.instance.finish();
					}
					
					if(RewardPayWayActivity.instance != null)
					{
						RewardPayWayActivity.instance.finish();
					}
					
					if (QuickAskActivity.instance != null) 
					{
						QuickAskActivity.instance.finish();
					}
					
					if (SeekDoctorActivity.instance != null) 
					{
						SeekDoctorActivity.instance.finish();
					}
					
					if(ConversationActivity.instance != null)
					{
						ConversationActivity.instance.finish();
					}
					
					ServiceMainActivity.gobacktoservice = true;
					
					m_context.go(ServiceMainActivity.class);
				}
				
				// Runs for every inway value, after any navigation started above.
				m_context.finish();
			}
			break;
			
			case R.id.rewardsuccess_iv_advertimg:
			{
				// commoditylist stays null until an advert load succeeds, so a tap before then
				// does nothing.
				if (m_context.m_initactivity.commoditylist != null)
				{
					// opt(0) gives null for an empty array. A first row that is not a JSON object
					// makes the cast throw.
					JSONObject obj = (JSONObject) m_context.m_initactivity.commoditylist.opt(0);
					
					if (obj != null) 
					{
						m_context.AdViewGoTo(obj);
					}
				}
			}
			break;
		}
		
	}
	
	/**
	 * Back and menu are reported as handled; other keys are not.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode) 
		{
	        case KeyEvent.KEYCODE_BACK:
	        {
	        	// Repeats the back-icon branches of onClick; a change to one needs the same change
	        	// in the other.
	        	if(m_context.m_initactivity.inway == 0)
				{
					if(RewardMainActivity.instance != null)
					{
						RewardMainActivity.instance.finish();
					}
					
					if(RewardPayWayActivity.instance != null)
					{
						RewardPayWayActivity.instance.finish();
					}
				}
				else if(m_context.m_initactivity.inway == 1)
				{
					if(RewardMainActivity.instance != null)
					{
						RewardMainActivity.instance.finish();
					}
					
					if(RewardPayWayActivity.instance != null)
					{
						RewardPayWayActivity.instance.finish();
					}
					
					if (QuickAskActivity.instance != null) 
					{
						QuickAskActivity.instance.finish();
					}
					
					if (SeekDoctorActivity.instance != null) 
					{
						SeekDoctorActivity.instance.finish();
					}
					
					if(ConversationActivity.instance != null)
					{
						ConversationActivity.instance.finish();
					}
					
					ServiceMainActivity.gobacktoservice = true;
					
					m_context.go(ServiceMainActivity.class);
				}
				else if(m_context.m_initactivity.inway == 2)
				{
					if(RewardMainActivity.instance != null)
					{
						RewardMainActivity.instance.finish();
					}
					
					if(RewardPayWayActivity.instance != null)
					{
						RewardPayWayActivity.instance.finish();
					}
					
					if (QuickAskActivity.instance != null) 
					{
						QuickAskActivity.instance.finish();
					}
					
					if (SeekDoctorActivity.instance != null) 
					{
						SeekDoctorActivity.instance.finish();
					}
					
					if(ConversationActivity.instance != null)
					{
						ConversationActivity.instance.finish();
					}
					
					ServiceMainActivity.gobacktoservice = true;
					
					m_context.go(ServiceMainActivity.class);
				}
	        	
	            m_context.finish();
	            // Returning true keeps the default back handling from also running after this
	            // screen has already been finished.
	            return true;
	        }
	        case KeyEvent.KEYCODE_MENU:
	        	// Menu breaks out to the final return true, so it is consumed with no action.
	        	break;
	        default:
	        	return false;
	    }
		
		return true;
	}
}
