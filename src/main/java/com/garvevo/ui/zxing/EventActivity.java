/*
 * Acts on the capture screen's clicks and keys. The back icon and the Back key finish the
 * activity. The album button opens a content picker for images, and the result comes back to
 * CaptureActivity.onActivityResult under PICK_IMAGE.
 */
package com.garvevo.ui.zxing;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

/**
 * 扫一扫事件类
 */
public class EventActivity {
	public CaptureActivity m_context = null;
	public EventActivity(CaptureActivity context) {
		m_context = context;
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.capture_iv_back:
			m_context.finish();
			break;
		case R.id.capture_bu_album:
			// 从相册选取二维码图片
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			m_context.startActivityForResult(intent, CaptureActivity.PICK_IMAGE);
			break;
		default:
			break;
		}
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			m_context.finish();
		}
		// True only for Back, which marks that key as consumed.
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
