/*
 * Screen showing a QR code, using the qrcodeshow layout. After the base onCreate it builds
 * InitActivity, which starts QR generation at once, and then EventActivity. It forwards every
 * click and key press to EventActivity.
 */
package com.garvevo.ui.my.regrecord.qrcodeshow;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class QRCodeShowActivity extends BaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.qrcodeshow;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// InitActivity looks up views in its constructor, so it is built after super.onCreate.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	public void go(Class des)
	{
		super.go(des);
	}
	
	public void onClick(View v)
	{
		m_eventactivity.onClick(v);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Unhandled keys return false here without reaching BaseActivity.
		return m_eventactivity.onKeyDown(keyCode, event);
	}	

}
