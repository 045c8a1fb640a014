/*
 * Fills the system message detail screen from the static m_mcnews, which must be set before
 * construction. Title, creation time and publisher go into text views, the HTML body into a
 * WebView, and the back arrow is wired to the activity.
 */
package com.garvevo.ui.message.systemmessage.detail;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;

import org.json.JSONObject;

public class InitActivity
{
	public SystemMessageDetailActivity m_context = null;     // 父类上下文
	public TextView m_newstopic = null;
	public TextView m_newstime = null;
	public TextView m_newsopuser = null;
	public WebView m_newstext = null;

	public static JSONObject m_mcnews = null;
	
	public InitActivity(SystemMessageDetailActivity m_context)
	{
		this.m_context = m_context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData()
	{
		m_newstopic = (TextView) m_context.findViewById(R.id.systemmessagedetail_tv_newstopic);
		m_newstime = (TextView) m_context.findViewById(R.id.systemmessagedetail_tv_newstime);
		m_newsopuser = (TextView) m_context.findViewById(R.id.systemmessagedetail_tv_newsopuser);
		m_newstext = (WebView) m_context.findViewById(R.id.systemmessagedetail_wv_newstext);
		
		// A missing key makes opt return null, which concatenation shows as the text "null".
		m_newstopic.setText(""+m_mcnews.opt("MSG_TITLE"));
		m_newstime.setText(""+m_mcnews.opt("CREATE_TIME"));
		// Only an absent PUBLISH_MAN key selects the anonymous label; any other value is shown
		// followed by the published suffix.
		if (m_mcnews.opt("PUBLISH_MAN") != null)
		{
			m_newsopuser.setText(m_mcnews.opt("PUBLISH_MAN") + "发布");
		}
		else
		{
			m_newsopuser.setText("匿名发布");
		}
		
		String body = "" + m_mcnews.opt("MSG_CONTENT");
		// Image sources under the CMS upload path are made absolute because the HTML is loaded
		// with a null base URL, under which relative paths would not resolve.
		if(body.contains("src=\"/jkwin/u/cms/jkwin"))
		{
			body = body.replaceAll("src=\"/jkwin/u/cms/jkwin", "src=\"http://www.portal.example/jkwin/u/cms/jkwin");
		}
		CommonMethod.SystemOutLog("body", body);
		m_newstext.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
		m_newstext.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				 // Returning true consumes every link tap, so the WebView never navigates away
				 // from the message.
				 return true;
			}
		});
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.systemmessagedetail_iv_back);
	}
	
	private void InitAdapter()
	{

	}

	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
