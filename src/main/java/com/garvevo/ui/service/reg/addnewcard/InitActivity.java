/*
 * Builds the add-card screen's state and runs its three server calls. The constructor finds the
 * views, sets the card-number hint and starts a worker thread that fetches the organisation for
 * newcard's ORG_ID. UpdateOrg, UpdateGetIdCard and UpdateBindIdCard each run off the main thread
 * and store their outcome in public fields. Each is followed by a message to handler, which reads
 * those fields on the main thread. The calls chain as lookup, duplicate check, then bind; the
 * handler starts the bind only when the check returns no cards. The static newcard must be
 * non-null before construction, since every step reads it.
 */
package com.garvevo.ui.service.reg.addnewcard;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity{

	public AddNewCardActivity m_context = null;
	
	public TextView m_orgname = null;		//  机构名称
	public TextView m_username = null;		//  就诊人
	public TextView m_cardtype = null;		//  就诊卡
	public TextView m_agencycard = null;	//  代办就诊卡
	public EditText m_cardnumber = null;	//  卡号
	
	/**
	 * Static, so it is shared by every instance; USER_ID, ORG_ID, CARD_TYPE_ID and NAME_CN are the
	 * keys read from it here.
	 */
	public static JSONObject newcard = null;//  传来的卡信息
	
	/**
	 * Duplicate-check outcome, written by UpdateGetIdCard on a worker thread and read by the
	 * handler.
	 */
	public String getidcardresult = null;
	public String getidcardinfo = null;
	public JSONArray getidcardlist = null;
	
	public String addidcardresult = null;
	public String addidcardinfo = null;
	
	/**
	 * Organisation lookup outcome; only orglist's first element is used, for its ORG_NAME and
	 * ORG_ID.
	 */
	public String orglistresult = null;
	public String orglistinfo = null;
	public Integer orglistcount = null;
	public JSONArray orglist = null;
	
	
	/**
	 * The handler field is initialised before this body runs, so it already exists when InitData
	 * starts the thread that posts AddNewCard_UpdateOrg.
	 */
	public InitActivity(AddNewCardActivity context)
	{
		m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData() {
		m_orgname = (TextView) m_context.findViewById(R.id.addnewcard_tv_orgname);
		m_username = (TextView) m_context.findViewById(R.id.addnewcard_tv_username);
		m_cardtype = (TextView) m_context.findViewById(R.id.addnewcard_tv_cardtype);
		m_agencycard = (TextView) m_context.findViewById(R.id.addnewcard_tv_agencycard);
		m_cardnumber = (EditText) m_context.findViewById(R.id.addnewcard_et_cardnumber);
		
		//加入下划线标记
		m_agencycard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		//设置提示
		if((newcard.opt("CARD_TYPE_ID")+"").equals("16")){
			// A missing CARD_TYPE_ID concatenates to the string "null", matches none of 16, 17 or
			// 18, and leaves the hint unset.
			m_cardnumber.setHint("请输入就诊卡号");
		}else if((newcard.opt("CARD_TYPE_ID")+"").equals("17")){
			m_cardnumber.setHint("请输入医保卡号");
		}else if((newcard.opt("CARD_TYPE_ID")+"").equals("18")){
			m_cardnumber.setHint("请输入医院ID号");
		}
		// The AddNewCard_UpdateOrg branch dismisses this whether or not the lookup succeeded.
		m_context.m_dataloading.show();
		// The message is sent even when UpdateOrg gets a null or unparsable reply, so the handler
		// still runs and dismisses the dialog.
		new Thread() {
			@Override
			public void run() {
				UpdateOrg();
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddNewCard_UpdateOrg);
			}
		}.start();
	}
	

	/**
	 * Each listener is the activity itself, whose onClick forwards to EventActivity.
	 */
	private void InitListener() {
		SetOnClickListener(R.id.addnewcard_iv_back);
		SetOnClickListener(R.id.addnewcard_bu_surebutton);
		SetOnClickListener(R.id.addnewcard_tv_agencycard);
	}
	
	private void InitAdapter() {
		
	}
	
	/**
	 * Created on the main thread during onCreate, so messages from worker threads are handled
	 * there and may touch views. The codes follow in order: AddNewCard_UpdateOrg after the organisation lookup,
	 * AddNewCard_UpdateGetIdCard after the duplicate check, AddNewCard_UpdateAddIdCard after the bind.
	 */
	@SuppressLint("HandlerLeak") 
	public Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.AddNewCard_UpdateOrg:
				CommonMethod.SystemOutLog("-----AddIdCard_UpdateOrg-----", null);
				// On success with a non-empty list, the labels are filled from orglist's first
				// entry and from newcard; on failure orglistinfo is toasted.
				if(orglistresult !=null && orglistresult.equals("success")){
					if(orglist!=null && orglist.length()>0){
						JSONObject obj = (JSONObject)orglist.opt(0);
						if(obj!=null && obj.opt("ORG_NAME")!=null){
							m_orgname.setText(obj.opt("ORG_NAME")+"");
						}else{
							m_orgname.setText("");
						}
						// A missing or empty NAME_CN makes the user label show the fixed default
						// text instead.
						if(newcard.opt("NAME_CN")!=null && !TextUtils.isEmpty(newcard.opt("NAME_CN")+"")){
							m_username.setText(newcard.opt("NAME_CN")+"");
						}else{
							m_username.setText("本人");
						}
						if(!TextUtils.isEmpty(newcard.opt("NAME_CN")+"")){
							if((newcard.opt("CARD_TYPE_ID")+"").equals("16")){
								m_cardtype.setText("就诊卡");
							}else if((newcard.opt("CARD_TYPE_ID")+"").equals("17")){
								m_cardtype.setText("医保卡");
							}else if((newcard.opt("CARD_TYPE_ID")+"").equals("18")){
								m_cardtype.setText("医院ID");
							}
						}else{
							m_cardtype.setText("");
						}
					}
				}else{
					// orglistinfo is null here when the reply was null or unparsable, or carried
					// no info.
					Toast.makeText(m_context, orglistinfo, Toast.LENGTH_SHORT).show();
				}
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.AddNewCard_UpdateGetIdCard:
				CommonMethod.SystemOutLog("-----AddNewCard_UpdateGetIdCard-----", null);
				if(getidcardresult !=null && getidcardresult.equals("success")){
					// A non-empty cards array means this user already holds this card number, so
					// no bind is started.
					if(getidcardlist!=null && getidcardlist.length()>0){
						Toast.makeText(m_context, "该用户已拥有该卡，请勿重复添加", Toast.LENGTH_SHORT).show();
						if (m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.dismiss();
						}
					}else{
						// The dialog is left open here; the AddNewCard_UpdateAddIdCard branch dismisses it.
						final String cardnumber = m_cardnumber.getText().toString().trim();
						new Thread() {
							@Override
							public void run() {
								m_context.m_initactivity.UpdateBindIdCard(cardnumber);
								m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddNewCard_UpdateAddIdCard);
							}
						}.start();
					}
				}else{
					// UpdateGetIdCard clears getidcardresult before calling, so a null or
					// unparsable reply also lands here.
					Toast.makeText(m_context, getidcardinfo, Toast.LENGTH_SHORT).show();
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
				}
				break;
			case ConstDefault.HandlerMessage.AddNewCard_UpdateAddIdCard:
				CommonMethod.SystemOutLog("-----AddNewCard_UpdateAddIdCard-----", null);
				// On success the screen closes; on failure it stays open with the typed number.
				if(addidcardresult !=null && addidcardresult.equals("success")){
					Toast.makeText(m_context, "新增成功", Toast.LENGTH_SHORT).show();
					m_context.finish();
				}else{
					Toast.makeText(m_context, addidcardinfo, Toast.LENGTH_SHORT).show();
				}
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};

	
	/**
	 * Asks regService.getOrg for the organisation with newcard's ORG_ID, the other filters being
	 * fixed. On "success" it stores orgList; otherwise it stores a non-null info in orglistinfo. A
	 * null reply or a JSONException leaves the fields as they were.
	 */
	public void UpdateOrg(){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getOrg");
		param.put("areaId", "42");
		param.put("isRegOrg", "Y");
		param.put("orgNature", "1");
		param.put("status", "C");
		param.put("orgId", newcard.opt("ORG_ID")+"");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				orglistresult = jsonObject.opt("result")+"";
				if(orglistresult.equals("success")){
					CommonMethod.SystemOutLog("orglistresult", orglistresult);
					// A missing orgList gives null, which the handler treats like an empty list.
					orglist = (JSONArray) jsonObject.opt("orgList");
					CommonMethod.SystemOutLog("orglist", orglist);
				}else{
					// Both checks are needed: opt gives null for a missing key and JSONObject.NULL
					// for an explicit JSON null, which would otherwise print as "null".
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL){
						orglistinfo = jsonObject.opt("info")+"";
						CommonMethod.SystemOutLog("orglistinfo", orglistinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Asks userService.getCard whether the user already holds this card. It sends orgId from
	 * orglist's first entry, userId and cardTypeId from newcard, and cardNo as typed. The result
	 * and list are cleared first, so a null or unparsable reply leaves getidcardresult null.
	 */
	public void UpdateGetIdCard(String cardno)
	{
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "getCard");
		getidcardresult = null;
		getidcardlist = null;
		// orgId is left out of the request when the organisation lookup produced no usable entry.
		if(orglist!=null && orglist.length()>0){
			JSONObject obj = (JSONObject)orglist.opt(0);
			if(obj!=null && obj.opt("ORG_ID")!=null){
				param.put("orgId", ""+obj.opt("ORG_ID"));
			}
		}
		param.put("userId", newcard.opt("USER_ID")+"");
		param.put("cardTypeId", newcard.opt("CARD_TYPE_ID")+"");
		param.put("cardNo", cardno);
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				getidcardresult = jsonObject.opt("result")+"";
				if(getidcardresult.equals("success")){
					CommonMethod.SystemOutLog("getidcardresult", getidcardresult);
					getidcardlist = (JSONArray) jsonObject.opt("cards");
					CommonMethod.SystemOutLog("getidcardlist", getidcardlist);
				}else{
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL){
						getidcardinfo = jsonObject.opt("info")+"";
						CommonMethod.SystemOutLog("getidcardinfo", getidcardinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same request as UpdateGetIdCard but calls userService.addCard; it runs only after the
	 * duplicate check returned no cards.
	 */
	public void UpdateBindIdCard(String cardno)
	{
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "addCard");
		if(orglist!=null && orglist.length()>0){
			JSONObject obj = (JSONObject)orglist.opt(0);
			if(obj!=null && obj.opt("ORG_ID")!=null){
				param.put("orgId", ""+obj.opt("ORG_ID"));
			}
		}
		param.put("userId", newcard.opt("USER_ID")+"");
		param.put("cardTypeId", newcard.opt("CARD_TYPE_ID")+"");
		param.put("cardNo", cardno);
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				addidcardresult = jsonObject.opt("result")+"";
				if(addidcardresult.equals("success")){
					CommonMethod.SystemOutLog("addidcardresult", addidcardresult);
				}else{
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL){
						addidcardinfo = jsonObject.opt("info")+"";
						CommonMethod.SystemOutLog("addidcardinfo", addidcardinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 点击控件
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		// Views missing from the layout, or not clickable, get no listener instead of causing a
		// crash.
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
}
