/*
 * Handles user input for the patient-choice screen by editing the list and selection held by the
 * screen's InitActivity. Row taps move the "isCheck" mark in userchooselist and record the tapped
 * index in userchoosepos. The confirm button reads that index back, publishes the chosen userId to
 * the charge main screen and closes. The owning activity forwards its click, key and item-click
 * callbacks here.
 */
package com.garvevo.ui.service.idcardcharge.userchoose;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.my.myfriends.main.MyFriendsActivity;
import com.garvevo.ui.service.idcardcharge.main.IdCardChargeMain;

import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity {
	
	/**
	 * The owning screen, whose InitActivity holds the list and selection this class edits.
	 */
	public IdCardChargeUserChoose m_context = null;
	
	public EventActivity(IdCardChargeUserChoose context){
		this.m_context = context;
	}
	
	public void onClick(View v) {
		int vid = v.getId();
		switch(vid){
		case R.id.idcardchargeuserchoose_iv_back: //返回
			m_context.finish();
			break;
		case R.id.idcardchargeuserchoose_tv_addidcard: //增加就诊人
			CommonMethod.SystemOutLog("-----增加就诊人-----", null);
			m_context.go(MyFriendsActivity.class);
			break;
		case R.id.idcardchargeuserchoose_bu_checkbutton: //确定
			CommonMethod.SystemOutLog("-----确定-----", null);
			if(m_context.m_initactivity.userchooselist != null){
				// userchoosepos stays -1 until a row is selected; JSONArray.opt returns null for
				// an out-of-range index, so confirming with no selection does nothing.
				JSONObject obj = (JSONObject)m_context.m_initactivity.userchooselist.opt(m_context.m_initactivity.userchoosepos);
				if(obj != null && obj.opt("userId") != null){
					com.garvevo.ui.service.idcardcharge.main.InitActivity.userid = ""+obj.opt("userId");
					m_context.go(IdCardChargeMain.class);
					// The position is cleared before closing so a stale index is not reused on the
					// next visit.
					m_context.m_initactivity.userchoosepos = -1;
					m_context.finish();
				}
			}
			break;
		}
	}
	
	/**
	 * BACK closes the screen; MENU returns true, and other keys return false so
	 * default handling runs for them.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;
		case KeyEvent.KEYCODE_MENU:
			return true;
		}
		return false;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CommonMethod.SystemOutLog("position", position);
		if(m_context.m_initactivity.userchooselist != null){
			JSONObject obj = (JSONObject)m_context.m_initactivity.userchooselist.opt(position);
			// Tapping the row that is already marked changes nothing; tapping any other row moves
			// the mark.
			if(obj != null && obj.opt("isCheck") != null){
				if((""+obj.opt("isCheck")).equals("1")){
					CommonMethod.SystemOutLog("已经选中========", null);
				}else{
					CommonMethod.SystemOutLog("未选中，需要选中", null);
					// Every row's mark is rewritten: with three rows, row 0 marked and row 2
					// tapped, the marks end as "0","0","1" and userchoosepos is 2, then the
					// adapter is told to redraw.
					for(int i = 0; i < m_context.m_initactivity.userchooselist.length(); i++){
						JSONObject chooseobj = (JSONObject)m_context.m_initactivity.userchooselist.opt(i);
						chooseobj.remove("isCheck");
					}
					CommonMethod.SystemOutLog("删除之后===========", null);
					CommonMethod.SystemOutLog("userchooselist", m_context.m_initactivity.userchooselist);
					for(int i = 0; i < m_context.m_initactivity.userchooselist.length(); i++){
						JSONObject adobj = (JSONObject)m_context.m_initactivity.userchooselist.opt(i);
						if(i == position){
							m_context.m_initactivity.userchoosepos = i;
							try {
								adobj.put("isCheck", "1");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}else{
							try {
								adobj.put("isCheck", "0");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
					CommonMethod.SystemOutLog("添加之后===========", null);
					CommonMethod.SystemOutLog("userchooselist", m_context.m_initactivity.userchooselist);
					m_context.m_initactivity.icucadapter.notifyDataSetChanged();
				}
			}
		}
	}
}
