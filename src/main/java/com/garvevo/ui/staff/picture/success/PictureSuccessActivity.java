/*
 * Order-success screen whose setup and event handling sit in two helpers: InitActivity builds the
 * screen in onCreate, and EventActivity receives every click and key press. The static instance
 * lets other code reach the live screen.
 */
package com.garvevo.ui.staff.picture.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class PictureSuccessActivity extends BaseActivity implements View.OnClickListener {

	public static PictureSuccessActivity instance = null;
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected int getLayoutId() {
		
		return R.layout.picturesuccess;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		
		//赋值...
		instance = this;
		
		return;
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// Clears the reference only if it still points here, so a newer instance is not wiped by
		// an older one's destroy.
		if (instance == this) {
			instance = null;
		}
		return;
	}
	
	@Override
	protected void onStop() {
		
		super.onStop();

		return;		
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		return;
	}
	
	@Override
	public void go(Class des) {
		
		super.go(des);
		return;
	}

	@Override
	public void onClick(View v) {
		
		m_eventactivity.onClick(v);
		return;
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Whether the key is consumed is decided entirely by EventActivity.
		return m_eventactivity.onKeyDown(keyCode, event);
    }
}
