/*
 * Handles clicks, keys and in-row buttons on the address list: adding, editing, setting a default,
 * and deleting behind a confirmation popup. Set-default and delete each run a remote call on a
 * worker thread that writes result and info fields, then post a message to handler on the main
 * thread. canflash in InitActivity is cleared before either call starts, so a second request
 * cannot begin while one is pending. A failure sets it back, while success restarts the list from
 * position 0 through InitActivity's handler.
 */
package com.garvevo.ui.my.address.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.my.address.add.AddAddressActivity;
import com.garvevo.ui.my.address.update.UpdateAddressActivity;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity {
	/***变量***/
	public AddressMainActivity m_context=null; 
	/**
	 * Row chosen for deletion. It is set when the delete button is tapped and read when the popup
	 * is confirmed; -1 means no row has been chosen yet.
	 */
	public int deletepos=-1;
	
	/**
	 * Written by the worker threads and read by handler after the matching message arrives.
	 */
	public String setdefaultresult=null;
	public String setdefaultinfo=null;
	public String deleteaddressresult=null;
	public String deleteaddressinfo=null;
	

	/***构造***/
	public EventActivity(AddressMainActivity context){
		m_context=context;
	}
	
	/***控件点击事件***/
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.addressmain_iv_back: 
			// While the delete popup is visible, the back icon only hides it instead of leaving
			// the screen.
			if(m_context.findViewById(R.id.addressmain_rl_deletepopwindowlayout).getVisibility() ==View.VISIBLE){
				m_context.LayoutShowOrHide(R.id.addressmain_rl_deletepopwindowlayout, false);
			}else{
				m_context.finish();
			}
			break;
		case R.id.addressmain_bu_newaddress: 
			m_context.go(AddAddressActivity.class);
			break;
		// Tapping the background behind the popup dismisses it, the same as cancel.
		case R.id.addressmain_rl_deletepopwindowbglayout: 
			m_context.LayoutShowOrHide(R.id.addressmain_rl_deletepopwindowlayout, false);
			break;
		case R.id.addressmain_tv_popwindowcancel: 
			CommonMethod.SystemOutLog("-----删除取消-----", null);
			m_context.LayoutShowOrHide(R.id.addressmain_rl_deletepopwindowlayout, false);
			break;
		case R.id.addressmain_tv_popwindowok: 
			CommonMethod.SystemOutLog("-----删除确认-----", null);
			// A confirm tap is ignored while a request is already pending.
			if(m_context.m_initactivity.canflash){
				m_context.m_initactivity.canflash=false;
				new Thread() {
					@Override
					public void run() {
						DeleteRecevingAddress(deletepos);
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddressMain_UpdateDeleteAddress);
					}
				}.start();
			}
			break;
		default:
			break;
		}
	}	
	
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(m_context.m_initactivity.addressshowlist != null){
			JSONObject obj=(JSONObject)m_context.m_initactivity.addressshowlist.opt(position);
		}
	}

	/**
	 * Each in-row button's tag packs row and button as position*10 + button, so a tag of 23 gives
	 * button 3 on row 2. Button 1 requests setDefaultRecevingAddress, button 2 opens
	 * UpdateAddressActivity, and button 3 shows the delete popup.
	 */
	public void click(View v) {
		CommonMethod.SystemOutLog("listview的内部的按钮被点击了！，位置是-->", (Integer)v.getTag());
		int buttom=(Integer)v.getTag()%10;
		int position=(Integer)v.getTag()/10;
		CommonMethod.SystemOutLog("buttom", buttom );
		CommonMethod.SystemOutLog("position", position );
		switch (buttom) {
		case 1:
			// Row 0 never starts a set-default request, and neither does a tap while another
			// request is pending.
			if(m_context.m_initactivity.canflash&&position !=0){
				m_context.m_initactivity.canflash=false;
				m_context.m_dataloading.show();
				new Thread() {
					@Override
					public void run() {
						setDefaultRecevingAddress(position);
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddressMain_UpdateSetDefaultAddress);
					}
				}.start();
			}
			break;
		case 2:
			JSONObject obj=(JSONObject)m_context.m_initactivity.addressshowlist.opt(position);
			if(obj !=null){
				// The chosen row's JSON object is handed to the edit screen through a static field
				// before that screen is opened.
				com.garvevo.ui.my.address.update.InitActivity.m_address=obj;
				m_context.go(UpdateAddressActivity.class);
			}
			break;
		case 3:
			// Nothing is sent yet; the row is remembered until the popup's confirm button is
			// tapped.
			deletepos=position;
			m_context.LayoutShowOrHide(R.id.addressmain_rl_deletepopwindowlayout, true);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Runs on the worker thread. Both fields are reset first, so a null reply or unparsable JSON
	 * leaves result null, and handler treats the attempt as failure with no toast.
	 */
	public void setDefaultRecevingAddress(int position){
		setdefaultresult = null;
		setdefaultinfo = null;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "productService");
		param.put("method", "setDefaultRecevingAddress");
		param.put("userId", ApplicationConfig.loginUser.get("USER_ID") + "");
		JSONObject obj=(JSONObject)m_context.m_initactivity.addressshowlist.opt(position);
		// The address id is taken from the list item at position; a missing key is sent as the
		// text null.
		param.put("addressId", obj.opt("ADDRESS_ID") + "");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				// A missing result key becomes the text null, which is not success.
				setdefaultresult = jsonObject.opt("result") + "";
				if (setdefaultresult.equals("success")) {
					CommonMethod.SystemOutLog("setdefaultresult", setdefaultresult );
				} else {
					// info is kept only when the key is present and not JSON null.
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)	{
						setdefaultinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("setdefaultinfo", setdefaultinfo );
					}
				}
			} 
			catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same request and parsing as setDefaultRecevingAddress, but with method
	 * deleteRecevingAddressByID and its own result and info fields.
	 */
	public void DeleteRecevingAddress(int position){
		deleteaddressresult = null;
		deleteaddressinfo = null;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "productService");
		param.put("method", "deleteRecevingAddressByID");
		param.put("userId", ApplicationConfig.loginUser.get("USER_ID") + "");
		JSONObject obj=(JSONObject)m_context.m_initactivity.addressshowlist.opt(position);
		param.put("addressId", obj.opt("ADDRESS_ID") + "");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				deleteaddressresult = jsonObject.opt("result") + "";
				if (deleteaddressresult.equals("success")) {
					CommonMethod.SystemOutLog("deleteaddressresult", deleteaddressresult );
				} else {
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)	{
						deleteaddressinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("deleteaddressinfo", deleteaddressinfo );
					}
				}
			} 
			catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/***按键事件***/
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		//返回
		case KeyEvent.KEYCODE_BACK:
			// Back closes a visible delete popup first and leaves the screen only when no popup is
			// shown. Either way the key is consumed.
			if(m_context.findViewById(R.id.addressmain_rl_deletepopwindowlayout).getVisibility() ==View.VISIBLE){
				m_context.LayoutShowOrHide(R.id.addressmain_rl_deletepopwindowlayout, false);
			}else{
				m_context.finish();
			}
			return true;
		//菜单	
		case KeyEvent.KEYCODE_MENU:
			return true;
		}
		// Other keys return false so default key handling can run.
		return false;
	}
	
    /***消息处理***/
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Created when this object is built in onCreate, so the handler runs on the main
			// thread and can touch views.
			switch (msg.what) {
				case ConstDefault.HandlerMessage.AddressMain_UpdateSetDefaultAddress: 
					if(setdefaultresult != null && setdefaultresult.equals("success")){
						// On success, the list state is reset and reloaded from position 0 on a
						// new worker thread; canflash stays false here.
						m_context.m_initactivity.addressresult = null;
						m_context.m_initactivity.addressinfo = null;
						m_context.m_initactivity.addressList = null;
						m_context.m_initactivity.addresscount = null;
						if(m_context.m_initactivity.addressshowlist != null){
							m_context.m_initactivity.addressshowlist = null;
							m_context.m_initactivity.addressshowlist = new JSONArray();
						}
						m_context.m_initactivity.startp=0;
						new Thread() {
							@Override
							public void run() {
								m_context.m_initactivity.UpdateAddressList(m_context.m_initactivity.startp);
								m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddressMain_UpdateAddressList);
							}
						}.start();
						// This break skips the dismissal below, so the loading dialog stays up
						// while the list reloads.
						break;
					}else{
						// Failure re-enables requests and shows the server's info when it sent
						// one.
						m_context.m_initactivity.canflash=true;
						if(setdefaultinfo != null){
							Toast.makeText(m_context, setdefaultinfo, Toast.LENGTH_SHORT)
				            .show();
						}
					}
					
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
					break;
					
				case ConstDefault.HandlerMessage.AddressMain_UpdateDeleteAddress: 
					if(deleteaddressresult != null && deleteaddressresult.equals("success")){
						// The popup is hidden in both outcomes. On success the list is rebuilt the
						// same way as after setting a default.
						m_context.LayoutShowOrHide(R.id.addressmain_rl_deletepopwindowlayout, false);
						m_context.m_initactivity.addressresult = null;
						m_context.m_initactivity.addressinfo = null;
						m_context.m_initactivity.addressList = null;
						m_context.m_initactivity.addresscount = null;
						if(m_context.m_initactivity.addressshowlist != null){
							m_context.m_initactivity.addressshowlist = null;
							m_context.m_initactivity.addressshowlist = new JSONArray();
						}
						m_context.m_initactivity.startp=0;
						new Thread() {
							@Override
							public void run() {
								m_context.m_initactivity.UpdateAddressList(m_context.m_initactivity.startp);
								m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddressMain_UpdateAddressList);
							}
						}.start();
					}else{
						m_context.m_initactivity.canflash=true;
						m_context.LayoutShowOrHide(R.id.addressmain_rl_deletepopwindowlayout, false);
						if(deleteaddressinfo != null){
							Toast.makeText(m_context, deleteaddressinfo, Toast.LENGTH_SHORT)
				            .show();
						}
					}
					// The confirm branch did not show the loading dialog, so it is dismissed only
					// if it is already showing.
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
					break;
			}
		}
	};
	
}
