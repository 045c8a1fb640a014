/*
 * Handles input for the staff evaluation screen on behalf of StaffEvaluateActivity. The submit
 * button checks the rating and text held by the activity's InitActivity, then sends them from a
 * background thread and signals InitActivity's handler to report the result. The back icon and the
 * Back key close the screen, and Menu is consumed.
 */
package com.garvevo.ui.staff.evaluate;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;

public class EventActivity
{
	public StaffEvaluateActivity m_context = null;
	
	public EventActivity(StaffEvaluateActivity context)
	{
		this.m_context=context;
	}
	
	public void onClick(View v) 
	{
		switch (v.getId())
		{
			case R.id.staffevaluate_iv_back:
				m_context.finish();
				break;
			case R.id.staffevaluate_bu_goevaluate:
				CommonMethod.SystemOutLog("-----评价-----", null);
				// The cast truncates the rating, so 3.5 stars becomes 3 and half a star becomes 0,
				// which is rejected below.
				final int number=(int) m_context.m_initactivity.m_evaluateratingbar.getRating();	
				if (number>0) 
				{
					// The text is trimmed, so whitespace-only input counts as empty and triggers
					// the prompt toast.
					final String evaluatecontent=m_context.m_initactivity.m_staffevaluatecontent.getText().toString().trim();
					if (!TextUtils.isEmpty(evaluatecontent))
					{	
						// The service call runs off the UI thread. Message StaffEvaluate_UpdateEvaluate hands the outcome
						// back to the handler, which shows the toast.
						new Thread()
						{
							@Override
							public void run()
							{
								//调用接口service
								m_context.m_initactivity.UpdateEvaluate(evaluatecontent,number+"");
								
								//通知界面显示提交结果
								m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.StaffEvaluate_UpdateEvaluate);								
							}
						}.start();
					}
					else
					{
						Toast.makeText(m_context, "请输入您对医生的评价内容！", Toast.LENGTH_SHORT).show();
					}			
				}
				else 
				{
					Toast.makeText(m_context, "请给医生选择评价分数！", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{  
			case KeyEvent.KEYCODE_MENU:
				return true;
			case KeyEvent.KEYCODE_BACK:
				m_context.finish(); 
				return true;
		}
		return false;
	}
}
