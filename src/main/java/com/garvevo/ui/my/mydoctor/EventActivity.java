/*
 * Handles input on the "my doctor" screen. The back icon and the Back key finish the activity. A
 * row tap reads that clinic's STATUS: "1" shows a pending-review toast, "2" stores the position
 * and requests the staff chat account on a worker thread, then posts MyDoctor_UpdateYtxStaffAcct.
 * Any other status does nothing.
 */
package com.garvevo.ui.my.mydoctor;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.value.ConstDefault;

import org.json.JSONObject;

/**
 *	EventActivity
 *	我的医生
 */
public class EventActivity {
	/** Activity */
	public MyDoctorActivity m_context = null;
	
	/** 构造方法 */
	public EventActivity(MyDoctorActivity instance){
		this.m_context = instance;
	}
	
	/** 
	 * 控件事件
	 */
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
			case R.id.mydoctor_iv_back:
				m_context.finish();
				break;
			default:
				break;
		}
	}

	/**
	 * 列表事件
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// opt returns null for an index outside clinics, which skips all handling.
		JSONObject obj = (JSONObject)m_context.m_initactivity.clinics.opt(position);
		if(obj!=null){
			// STATUS is compared as text, so a numeric 1 and the string "1" both match.
			if((obj.opt("STATUS") + "").equals("1")){
				Toast.makeText(m_context, "医生正在审核中！", Toast.LENGTH_SHORT).show();
			}else if((obj.opt("STATUS") + "").equals("2")){
				m_context.m_dataloading.show();
				// Stored before the thread starts so the MyDoctor_UpdateYtxStaffAcct branch knows which clinic to open
				// once the account reply arrives.
				m_context.m_initactivity.pos = position;
				new Thread(){
					@Override
					public void run() {
						// UpdateTokenId reads clinics at the same position to get the staff user
						// ID.
						m_context.m_initactivity.UpdateTokenId(position);
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyDoctor_UpdateYtxStaffAcct);
					}
				}.start();
			}				
		}
	}
	
	/**
	 * 键盘事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Menu and Back are consumed (true); every other key returns false.
		boolean flag = true;
		switch(keyCode){
			case KeyEvent.KEYCODE_MENU:
				flag = true;
				break;
			case KeyEvent.KEYCODE_BACK:
				flag = true;
				m_context.finish();
				break;
			default:
				flag = false;
				break;
		}
		return flag;
	}
}
