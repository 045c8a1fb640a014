package com.garvevo.ui.message.systemmessage.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.message.systemmessage.detail.SystemMessageDetailActivity;
import com.garvevo.ui.service.live.LiveActivity;
import com.garvevo.ui.common.value.ConstDefault;

import org.json.JSONObject;

/** 系统消息 */
public class EventActivity{
	public SystemMessageMainActivity m_context=null;
	
	/** 自定义构造函数  */
	public EventActivity(SystemMessageMainActivity context){
		this.m_context=context;
	}
	
	/** 系统消息 点击事件*/
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.systemmessagemain_iv_back:
				m_context.finish();
				break;
		}
	}
	
	/** 在系统消息客户端,点击未读消息更新为已读消息并跳转到详情页面显示详情! */
	public int pos=0;
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id){
		final JSONObject obj= (JSONObject) m_context.m_initactivity.m_list.opt(position);
		// STATUS "C" marks an unread message. The ""+ prefix turns a missing key into "null", so
		// such rows take the read branch without an exception.
		if((obj!=null) && ((""+obj.opt("STATUS")).equals("C"))){/* 未读 */
			// Saved so the SystemMessageMain_ChangeMsg handler can find this row again after the mark-read call returns.
			pos = position;
			m_context.m_dataloading.show();
			new Thread(){
				@Override
				public void run() {
					m_context.m_initactivity.ChangeMsg(""+obj.opt("MSG_ID"));
					
					// SystemMessageMain_ChangeMsg must match the case in InitActivity.handler, which does the navigation
					// for unread rows.
					m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.SystemMessageMain_ChangeMsg);
				}
			}.start();
		}else{
			JSONObject mcnews= (JSONObject) m_context.m_initactivity.m_list.opt(position);
			if(mcnews!=null){
				if((""+mcnews.opt("SRC_TYPE")).equals("4")){
					m_context.go(com.garvevo.ui.service.live.LiveActivity.class);
				}else{
					com.garvevo.ui.message.systemmessage.detail.InitActivity.m_mcnews= mcnews;
					m_context.go(SystemMessageDetailActivity.class);
				}	
			}
		}
	}
	
	/** 系统消息 点击返回键事件*/
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			// Back and menu return true; other keys return false and reach the default handling.
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				break;
			case KeyEvent.KEYCODE_MENU:
				break;
			default:
				return false;
		}
		return true;
	}
	
}
