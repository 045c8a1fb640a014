package com.garvevo.ui.alfs;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * A screen showing a web page whose file inputs pick a picture: the page's chooser callback waits
 * in mUploadMessage while take() opens the picture picker, and gets the picked picture (or null).
 */
public abstract class WebPageActivity extends BaseActivity {
	public final static int FILECHOOSER_RESULTCODE = 1;
	public ValueCallback<Uri> mUploadMessage;
	/** 网页选择文件：打开图片选择 */
	public void take() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, "选择图片"), FILECHOOSER_RESULTCODE);
	}
	/** The same for a file input on Android 5 and later: the picked picture goes to filePathCallback. */
	public void take(final ValueCallback<Uri[]> filePathCallback) {
		mUploadMessage = new ValueCallback<Uri>() {
			@Override
			public void onReceiveValue(Uri value) {
				filePathCallback.onReceiveValue(value == null ? null : new Uri[] { value });
			}
		};
		take();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
			mUploadMessage.onReceiveValue(intent == null || resultCode != RESULT_OK ? null : intent.getData());
			mUploadMessage = null;
		}
	}
}
