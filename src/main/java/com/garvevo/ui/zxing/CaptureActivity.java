/*
 * Screen for picking an image from the gallery and reading a doctor's QR code from it. The
 * activity holds no logic of its own: InitActivity sets up the views and decodes the chosen image,
 * and EventActivity handles clicks and keys. The picker's result comes back here and is handed to
 * InitActivity.
 */
package com.garvevo.ui.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 扫一扫：识别医生名片二维码图片，显示扫到的医生
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener {
	public final static int PICK_IMAGE = 1;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	@Override
	protected int getLayoutId()
	{
		return R.layout.capture;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created after super.onCreate, because its constructor looks up views by id in this
		// activity's layout.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for PICK_IMAGE that carries a URI is decoded, so cancelling the picker
		// leaves the screen as it is.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
			m_initactivity.DecodeImage(data.getData());
		}
	}
	@Override
	public void go(Class des)
	{
		super.go(des);
	}
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}
	/**
	 * Returns true after finishing on Back, and false for every other key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
