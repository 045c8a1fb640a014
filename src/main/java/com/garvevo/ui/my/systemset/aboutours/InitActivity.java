/*
 * Sets up the about screen when constructed. It fills the info text view with the
 * aboutours_content string parsed as HTML, and makes AboutOursActivity the back icon's click
 * listener, so those clicks reach EventActivity.
 */
package com.garvevo.ui.my.systemset.aboutours;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garvevo.R;

/**
 * 说明:关于我们
 */
public class InitActivity {
	/** 主Context */
	public AboutOursActivity m_context = null;

	public TextView m_text = null;
	
	/** 构造方法 */
	public InitActivity(AboutOursActivity context) {
		m_context = context;
		this.InitData();
		this.InitListener();
		this.InitAdapter();
	}
	
	/** 初始化主数据 */
	private void InitData() {
		m_text = (TextView) m_context.findViewById(R.id.aboutours_tv_ourinfo);
		m_text.setText(Html.fromHtml(m_context.getResources().getString(R.string.aboutours_content)));
	}
	
	/** 初始化点击监听器 */
	private void InitListener() {
		SetOnClickListener(R.id.aboutours_iv_back);
	}
	
	/** 初始化适配器 */
	private void InitAdapter() {
		
	}

	/**
	 * Skips the id quietly when the view is missing from the layout or is not clickable, leaving
	 * it with no handler.
	 */
	private void SetOnClickListener(int id){
		View view = m_context.findViewById(id);
		if(view != null){
			if(view.isClickable()) {
				view.setOnClickListener(m_context);
			}
		}
	}
}
