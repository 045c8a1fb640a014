/*
 * Shows the mall web page, passing setup to InitActivity and clicks and key presses to
 * EventActivity. It opens InitActivity.commodityurl once when the static iscommodityin flag is
 * set. After a login return it reloads the requested page with the user's id added.
 */
package com.garvevo.ui.mall.main;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.WebPageActivity;

/**
 * 商城界面：商城网页；从广告或海外医疗进入时打开 InitActivity.commodityurl，登录返回后打开 returnUrl
 */
public class MallMainActivity extends WebPageActivity implements View.OnClickListener {
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	@Override
	protected int getLayoutId()
	{
		return R.layout.mallmain;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		if (InitActivity.iscommodityin) {
			InitActivity.iscommodityin = false;
			m_initactivity.m_webview.loadUrl(InitActivity.commodityurl);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (m_initactivity.isuserlogonback) {
			// Reset before the login check, so a return without a logged-in user does not retry on
			// later resumes.
			m_initactivity.isuserlogonback = false;
			if (ApplicationConfig.loginUser != null) {
				String url = m_initactivity.isuserlogonbackurl;
				// A relative path takes the scheme and authority of the page now shown. The extra
				// parameters start with "&" if the url already has a query, and with "?"
				// otherwise.
				if (!url.startsWith("http")) {
					Uri page = Uri.parse(m_initactivity.m_webview.getUrl());
					url = page.getScheme() + "://" + page.getAuthority() + url;
				}
				m_initactivity.m_webview.loadUrl(url + (url.contains("?") ? "&" : "?") + "userUniqueId="
						+ ApplicationConfig.loginUser.get("USER_UNIQUE_ID") + "&regWayCode=YSTADR");
			}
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
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
