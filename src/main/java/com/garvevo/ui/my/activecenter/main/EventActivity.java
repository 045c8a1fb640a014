package com.garvevo.ui.my.activecenter.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;

import org.json.JSONObject;

/** 活动中心 事件处理 */
public class EventActivity{
	public ActiveCenterMainActivity m_context=null;
	
	/** 自定义构造函数  */
	public EventActivity(ActiveCenterMainActivity context){
		this.m_context=context;
	}
	
	/** 点击事件*/
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.activecentermain_iv_back:
				m_context.finish();
				break;
		}
	}
	
	/** ListView 点击后事件,进入广告连接页面或者广告详情信息的页面 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		// Rows exist only after the ActiveCenterMain_UpdateActive handler attaches the adapter. That happens only when list
		// is non-empty.
		JSONObject adview= (JSONObject) m_context.m_initactivity.list.opt(position);
		if(adview!=null){
			// The choice of target page is left to AdViewGoTo.
			m_context.AdViewGoTo(adview);
		}
	}

	/** 点击返回键事件*/
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			// Back and menu are both consumed.
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				break;
			case KeyEvent.KEYCODE_MENU:
				break;
		}
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
	}
	
}
