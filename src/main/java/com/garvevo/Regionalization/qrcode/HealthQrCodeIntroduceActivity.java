/*
 * Shows a static introduction screen whose text is a string resource rendered as HTML. The back
 * icon closes the screen.
 */
package com.garvevo.Regionalization.qrcode;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class HealthQrCodeIntroduceActivity extends BaseActivity {

	@BindView(R.id.healthqrcodeintroduce_iv_back)
	ImageView iv_back;
	@BindView(R.id.healthqrcodeintroduce_tv_info)
	TextView heacintv;

	@Override
	protected int getLayoutId() {
		return R.layout.healthqrcodeintroducelayout;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		// This line needs heacintv to be bound by the time super.onCreate returns. Html.fromHtml
		// turns the resource's markup into styled text, and the single-argument form used here is
		// deprecated, which is why the warning is suppressed.
		heacintv.setText(Html.fromHtml(getResources().getString(R.string.healthqrcodeintroduce)));
		
	}
	
	@OnClick({R.id.healthqrcodeintroduce_iv_back})
	public void onViewClicked(View view){
		// Only the back icon is wired to this handler, so the default branch does nothing.
		switch (view.getId()) {
		case R.id.healthqrcodeintroduce_iv_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {

	}
}
