/*
 * Hosts the health management web page. onCreate builds an InitActivity, which finds the views and
 * loads the page, and then an EventActivity, which reads that WebView. Clicks and key presses are
 * handed straight to the EventActivity.
 */
package com.garvevo.ui.my.healthymanagement;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
* 名称     ：健康管理页
*
*/
public class HealthyManagementActivity extends BaseActivity implements View.OnClickListener {
	
	/** 初始化类 */
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	/**
	 * 获得当前页面布局文件ID(必须实现)
	 * 
	 * @return 布局文件ID
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.healthymanagement;
	}

	/**
	 * Activity创建时回调方法(必须实现)
	 * 
	 * @param savedInstanceState
	 *            Activtiy异常终止之前所保存的状态数据(没有异常终止时为null)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitActivity calls findViewById at once, so it relies on the layout being in place after
		// super.onCreate. It must also come before EventActivity, whose back key handling reads
		// m_initactivity.m_webview.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
	}

	/**
	 * Activity重新获得焦点时回调方法
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Activity失去焦点(暂停)时回调方法
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Activity停止运行时回调方法
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * 跳转到下一Activity
	 * 
	 * @param des
	 *            下一Activtiy
	 */
	@Override
	public void go(Class des) {
		super.go(des);
	}

	/**
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}
	
	/**
	 * 按键事件
	 * @param keyCode
	 * @param msg
	 * @return
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// super.onKeyDown is not called, so whatever EventActivity returns is the final answer for
		// every key.
		return m_eventactivity.onKeyDown(keyCode, msg);
    }

}
