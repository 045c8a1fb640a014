/*
 * Drives the card-editing screen of ChangeIdcardActivity. It binds its views, builds a fixed list
 * of three card types and loads the organisation list on a worker thread. It then fills the
 * organisation, user and card-type fields from the static idcardinfo and userchooselist. Each
 * network call runs through RegAction.callMethod on a worker thread, writes its result and info
 * fields, and posts a message to handler, which reads those fields and updates the screen. A save
 * is a two-step chain: UpdateGetIdCard checks who holds the number, and its message case starts
 * UpdateSaveIdCard only when no other card does.
 */
package com.garvevo.ui.my.myidcard.change;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works through m_context for views, the loading dialog and finish(). m_context is also the click
 * listener for every bound view.
 */
public class InitActivity {
	
	public ChangeIdcardActivity m_context = null;
	
	public TextView m_orgname = null;
	
	public TextView m_username = null;

	public TextView m_cardtype = null;

	public EditText m_cardnumber = null;
	
	/**
	 * These statics are read, not set, here. InitChooseDate dereferences idcardinfo and
	 * userchooselist without a null check, so both must be filled before message ChangeIdCard_UpdateOrg arrives.
	 */
	public static ArrayList<HashMap<String, Object>> userchooselist = null;
	
	/**
	 * Index into userchooselist of the user shown on screen, defaulting to 0. UpdateGetIdCard,
	 * UpdateSaveIdCard and the save-success case all read the userId at this index.
	 */
	public static int userchooseposition = 0;
	
	public static JSONObject idcardinfo = null;
	
	/**
	 * Holds the three card types built in InitData. Their order (0, 1, 2) is what the hint
	 * branches in InitChooseDate rely on.
	 */
	public ArrayList<HashMap<String, Object>> idcardlist = null;
	
	public ArrayList<String> idcardshowlist = null;
	
	/**
	 * Index into idcardlist whose cardTypeId is sent with the lookup and save requests.
	 */
	public int idcardposition = 0;
	
	public ArrayList<String> userchooseshowlist = null;
	
	/**
	 * Stays null when no response arrives or the JSON fails to parse; the handler shows the
	 * network-failure toast in that case. Otherwise it holds the server's result text.
	 */
	public String orglistresult = null;
	
	public String orglistinfo = null;
	
	public Integer orglistcount = null;
	
	public JSONArray orglist = null;
	
	public ArrayList<String> orgshowlist = null;
	
	/**
	 * Index into orglist whose ORG_ID is sent with lookup and save requests. It stays 0 when no
	 * organisation matches idcardinfo.
	 */
	public int orgposition = 0;

	/**
	 * Reset to null at the start of each UpdateGetIdCard, so a failed call cannot reuse an earlier
	 * lookup's outcome.
	 */
	public String getidcardresult = null;
	
	public String getidcardinfo = null;
	
	public JSONArray getidcardlist = null;
	
	public String saveidcardresult = null;
	
	public String saveidcardinfo = null;
	
	public String deleteidcardresult = null;
	
	public String deleteidcardinfo = null;
	
	/**
	 * Order matters here: InitData starts loading orgs in the background, and the pickers are
	 * filled later by message ChangeIdCard_UpdateOrg.
	 */
	public InitActivity(ChangeIdcardActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * Views are looked up before the worker thread starts, so they are ready when the
	 * ChangeIdCard_UpdateOrg message makes InitChooseDate write to them.
	 */
	private void InitData(){
		CommonMethod.SystemOutLog("userchooselist", userchooselist);
		CommonMethod.SystemOutLog("idcardinfo", idcardinfo);
		m_orgname = (TextView)m_context.findViewById(R.id.changeidcard_tv_orgname);
		m_username = (TextView)m_context.findViewById(R.id.changeidcard_tv_username);
		m_cardtype = (TextView)m_context.findViewById(R.id.changeidcard_tv_cardtype);
		m_cardnumber = (EditText)m_context.findViewById(R.id.changeidcard_et_cardnumber);
		
		idcardlist = new ArrayList<HashMap<String,Object>>();
		orgshowlist = new ArrayList<String>();
		userchooseshowlist = new ArrayList<String>();
		idcardshowlist = new ArrayList<String>();
		
		// Card type ids are stored as strings and later compared with idcardinfo's CARD_TYPE_ID
		// through string concatenation, so a numeric or string id matches either way.
		HashMap<String, Object> clinicobject = new HashMap<String, Object>();
		clinicobject.put("cardTypeName", "就诊卡");
		clinicobject.put("cardTypeId", "16");
		idcardlist.add(clinicobject);
		HashMap<String, Object> medicalobject = new HashMap<String, Object>();
		medicalobject.put("cardTypeName", "医保卡");
		medicalobject.put("cardTypeId", "17");
		idcardlist.add(medicalobject);
		HashMap<String, Object> hospitalobject = new HashMap<String, Object>();
		hospitalobject.put("cardTypeName", "医院ID");
		hospitalobject.put("cardTypeId", "18");
		idcardlist.add(hospitalobject);
		
		// Shown before the thread starts. Every branch of the ChangeIdCard_UpdateOrg case
		// dismisses it.
		m_context.m_dataloading.show();
		new Thread(){
			public void run(){
				UpdateOrg();
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.ChangeIdCard_UpdateOrg);
			}
		}.start();
	}
	
	private void InitListener(){
		SetOnClickListener(R.id.changeidcard_iv_back);
		SetOnClickListener(R.id.changeidcard_tv_deleteidcard);
		SetOnClickListener(R.id.changeidcard_rl_orglayout);
		SetOnClickListener(R.id.changeidcard_rl_usernamelayout);
		SetOnClickListener(R.id.changeidcard_rl_cardtypelayout);
		SetOnClickListener(R.id.changeidcard_bu_savebutton);
	}
	
	private void InitAdapter(){
		
	}
	
	/**
	 * As a field initializer, this runs before the constructor body, so handler already exists
	 * when InitData's thread posts to it. It is bound to the looper of the thread that constructs
	 * this object.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		public void handleMessage(Message msg){
			switch (msg.what) {
			// organisation list loaded
			case ConstDefault.HandlerMessage.ChangeIdCard_UpdateOrg:
				CommonMethod.SystemOutLog("-----ChangeIdCard_UpdateOrg-----", null);
				// A successful response with an empty orgList skips InitChooseDate, leaving the
				// organisation, user and card fields unfilled.
				if(orglistresult != null && orglistresult.equals("success")){
					if(orglist != null && orglist.length() > 0){
						InitChooseDate();
					}
				}else{
					Toast.makeText(m_context, orglistresult == null ? "网络连接失败，请稍后重试" : orglistinfo, Toast.LENGTH_SHORT).show();
				}
				if(m_context.m_dataloading.isShowing())m_context.m_dataloading.dismiss();
				break;
			// existing card lookup finished; save unless another card already holds the number
			case ConstDefault.HandlerMessage.ChangeIdCard_UpdateGetIdCard:
				CommonMethod.SystemOutLog("-----ChangeIdCard_UpdateGetIdCard-----", null);
				if(getidcardresult != null && getidcardresult.equals("success")){
					if(getidcardlist != null && getidcardlist.length() > 0){
						// Only the first returned card is checked. For example, if the card being
						// edited has CARD_ID 5, a returned card 5 lets the save go ahead, while a
						// returned card 9 gives the duplicate toast.
						JSONObject savecard = (JSONObject)getidcardlist.opt(0);
						if(savecard != null && savecard.opt("CARD_ID") != null){
							if((""+idcardinfo.opt("CARD_ID")).equals(""+savecard.opt("CARD_ID"))){
								final String cardnumber = m_cardnumber.getText().toString().trim();
								// The loading dialog stays up across the lookup and save threads
								// and is dismissed by case ChangeIdCard_UpdateSaveIdCard.
								m_context.m_dataloading.show();
								new Thread(){
									public void run(){
										m_context.m_initactivity.UpdateSaveIdCard(cardnumber);
										m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.ChangeIdCard_UpdateSaveIdCard);
									}
								}.start();
							}else{
								Toast.makeText(m_context, "该用户已拥有该卡，请勿重复添加", Toast.LENGTH_SHORT).show();
								if(m_context.m_dataloading.isShowing())m_context.m_dataloading.dismiss();
							}
						}else{
							// A returned card without CARD_ID ends the flow silently: the dialog
							// closes and nothing is saved.
							if(m_context.m_dataloading.isShowing())m_context.m_dataloading.dismiss();
						}
					}else{
						// No card holds this number, so the save goes ahead without comparing ids.
						final String cardnumber = m_cardnumber.getText().toString().trim();
						m_context.m_dataloading.show();
						new Thread(){
							public void run(){
								m_context.m_initactivity.UpdateSaveIdCard(cardnumber);
								m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.ChangeIdCard_UpdateSaveIdCard);
							}
						}.start();
					}
				}else{
					Toast.makeText(m_context, getidcardresult == null ? "网络连接失败，请稍后重试" : getidcardinfo, Toast.LENGTH_SHORT).show();
					if(m_context.m_dataloading.isShowing())m_context.m_dataloading.dismiss();
				}
				break;
			// card saved
			case ConstDefault.HandlerMessage.ChangeIdCard_UpdateSaveIdCard:
				CommonMethod.SystemOutLog("-----ChangeIdCard_UpdateSaveIdCard-----", null);
				if(saveidcardresult != null && saveidcardresult.equals("success")){
					Toast.makeText(m_context, "修改成功", Toast.LENGTH_SHORT).show();
					// Passes the chosen user's id as a string to the card list screen's static
					// field before this screen closes.
					com.garvevo.ui.my.myidcard.main.InitActivity.changeuserid = ""+userchooselist.get(userchooseposition).get("userId");
					m_context.finish();
				}else{
					Toast.makeText(m_context, saveidcardresult == null ? "网络连接失败，请稍后重试" : saveidcardinfo, Toast.LENGTH_SHORT).show();
				}
				if(m_context.m_dataloading.isShowing())m_context.m_dataloading.dismiss();
				break;
			// card deleted
			case ConstDefault.HandlerMessage.ChangeIdCard_UpdateDeleteIdCard:
				CommonMethod.SystemOutLog("-----ChangeIdCard_UpdateDeleteIdCard-----", null);
				if(deleteidcardresult != null && deleteidcardresult.equals("success")){
					Toast.makeText(m_context, "删除成功", Toast.LENGTH_SHORT).show();
					m_context.finish();
				}else{
					Toast.makeText(m_context, deleteidcardresult == null ? "网络连接失败，请稍后重试" : deleteidcardinfo, Toast.LENGTH_SHORT).show();
				}
				if(m_context.m_dataloading.isShowing())m_context.m_dataloading.dismiss();
				break;
			}
		}
	};
	
	/**
	 * Blocks on the network and must run off the UI thread. Missing "result" becomes the string
	 * "null" through concatenation rather than a null value. That makes the handler show
	 * orglistinfo instead of the network-failure text.
	 */
	public void UpdateOrg(){
		Map<String, Object> postMap = new HashMap<String, Object>();
		postMap.put("service", "regService");
		postMap.put("method", "getOrg");
		postMap.put("areaId", "42");
		postMap.put("isRegOrg", "Y");
		postMap.put("orgNature", "1");
		postMap.put("status", "C");
		postMap.put("hasInputCard", "Y");
		String resultMap = RegAction.callMethod(postMap);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null){
			try {
				JSONObject resultobject = new JSONObject(resultMap);
				orglistresult = "" + resultobject.opt("result"); 
				if(orglistresult.equals("success")){
					CommonMethod.SystemOutLog("orglistresult", orglistresult);
					orglist = resultobject.optJSONArray("orgList");
					CommonMethod.SystemOutLog("orglist", orglist);
				}else{
					// info is stored only when present and not JSON null; otherwise orglistinfo
					// keeps its earlier value.
					if(resultobject.opt("info") != null && resultobject.opt("info") != JSONObject.NULL){
						orglistinfo = "" + resultobject.opt("info");
						CommonMethod.SystemOutLog("orglistinfo", orglistinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Sends the number with the current organisation, user and card-type choices. orgId is left
	 * out when orglist is empty or the chosen entry has no ORG_ID. userchooselist must be non-null
	 * and hold userchooseposition, or the get call throws.
	 */
	public void UpdateGetIdCard(String cardno){
		Map<String, Object> postMap = new HashMap<String, Object>();
		postMap.put("service", "userService");
		postMap.put("method", "getCard");
		getidcardresult = null;
		getidcardlist = null;
		if(orglist != null && orglist.length() > 0){
			JSONObject org = (JSONObject) orglist.opt(orgposition);
			if(org != null && org.opt("ORG_ID") != null){
				postMap.put("orgId", ""+org.opt("ORG_ID"));
			}
		}
		postMap.put("userId", ""+userchooselist.get(userchooseposition).get("userId"));
		postMap.put("cardTypeId", ""+idcardlist.get(idcardposition).get("cardTypeId"));
		postMap.put("cardNo", cardno);
		String resultMap = RegAction.callMethod(postMap);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null){
			try {
				JSONObject resultobject = new JSONObject(resultMap);
				getidcardresult = "" + resultobject.opt("result"); 
				if(getidcardresult.equals("success")){
					CommonMethod.SystemOutLog("getidcardresult", getidcardresult);
					getidcardlist = resultobject.optJSONArray("cards");
					CommonMethod.SystemOutLog("getidcardlist", getidcardlist);
				}else{
					if(resultobject.opt("info") != null && resultobject.opt("info") != JSONObject.NULL){
						getidcardinfo = "" + resultobject.opt("info");
						CommonMethod.SystemOutLog("getidcardinfo", getidcardinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the same request as UpdateGetIdCard, plus the edited card's CARD_ID, and sends it as
	 * "addCard". The handler case ChangeIdCard_UpdateSaveIdCard reads the outcome from
	 * saveidcardresult and saveidcardinfo.
	 */
	public void UpdateSaveIdCard(String cardno){
		Map<String, Object> postMap = new HashMap<String, Object>();
		postMap.put("service", "userService");
		postMap.put("method", "addCard");
		if(orglist != null && orglist.length() > 0){
			JSONObject org = (JSONObject) orglist.opt(orgposition);
			if(org != null && org.opt("ORG_ID") != null){
				postMap.put("orgId", ""+org.opt("ORG_ID"));
			}
		}
		postMap.put("userId", ""+userchooselist.get(userchooseposition).get("userId"));
		postMap.put("cardTypeId", ""+idcardlist.get(idcardposition).get("cardTypeId"));
		postMap.put("cardId", ""+idcardinfo.opt("CARD_ID"));
		postMap.put("cardNo", cardno);
		String resultMap = RegAction.callMethod(postMap);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null){
			try {
				JSONObject resultobject = new JSONObject(resultMap);
				saveidcardresult = "" + resultobject.opt("result"); 
				if(saveidcardresult.equals("success")){
					CommonMethod.SystemOutLog("saveidcardresult", saveidcardresult);
				}else{
					if(resultobject.opt("info") != null && resultobject.opt("info") != JSONObject.NULL){
						saveidcardinfo = "" + resultobject.opt("info");
						CommonMethod.SystemOutLog("saveidcardinfo", saveidcardinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Identifies the card only by CARD_ID. When idcardinfo is null or lacks CARD_ID, the request
	 * goes without cardId.
	 */
	public void UpdateDeleteIdCard(){
		Map<String, Object> postMap = new HashMap<String, Object>();
		postMap.put("service", "userService");
		postMap.put("method", "deleteCard");
		if(idcardinfo != null && idcardinfo.opt("CARD_ID") != null){
			postMap.put("cardId", ""+idcardinfo.opt("CARD_ID"));
		}
		String resultMap = RegAction.callMethod(postMap);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null){
			try {
				JSONObject resultobject = new JSONObject(resultMap);
				deleteidcardresult = "" + resultobject.opt("result"); 
				if(deleteidcardresult.equals("success")){
					CommonMethod.SystemOutLog("deleteidcardresult", deleteidcardresult);
				}else{
					if(resultobject.opt("info") != null && resultobject.opt("info") != JSONObject.NULL){
						deleteidcardinfo = "" + resultobject.opt("info");
						CommonMethod.SystemOutLog("deleteidcardinfo", deleteidcardinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Each scan keeps the last matching index, and an unmatched scan keeps the previous index. For
	 * example, if idcardinfo's ORG_ID equals the id of the second of three organisations,
	 * orgposition becomes 1. Ids are compared as strings, so 7 and "7" match.
	 */
	private void InitChooseDate(){
		for(int i = 0; i < orglist.length(); i++){
			JSONObject org = (JSONObject) orglist.opt(i);
			if(org != null && org.opt("ORG_ID") != null){
				if((""+idcardinfo.opt("ORG_ID")).equals(""+org.opt("ORG_ID"))){
					orgposition = i;
				}
			}
		}
		JSONObject org = (JSONObject) orglist.opt(orgposition);
		if(org != null && org.opt("ORG_NAME") != null){
			m_orgname.setText(""+org.opt("ORG_NAME"));
		}
		// Entries without ORG_NAME are skipped, so orgshowlist positions line up with orglist
		// positions only when every organisation has a name.
		if(orgshowlist != null){
			orgshowlist = null;
		}
		orgshowlist = new ArrayList<String>();
		for(int i = 0; i < orglist.length(); i++){
			JSONObject org1 = (JSONObject) orglist.opt(i);
			if(org1 != null && org1.opt("ORG_NAME") != null){
				orgshowlist.add(""+org1.opt("ORG_NAME"));
			}
		}
		for(int i = 0; i < userchooselist.size(); i++){
			if((""+idcardinfo.opt("USER_ID")).equals(""+userchooselist.get(i).get("userId"))){
				userchooseposition = i;
			}
		}
		// Throws if userchooselist is empty, since userchooseposition is then 0 with nothing at
		// that index.
		m_username.setText(""+userchooselist.get(userchooseposition).get("userName"));
		if(userchooseshowlist != null){
			userchooseshowlist = null;
		}
		userchooseshowlist = new ArrayList<String>();
		for(int i = 0; i < userchooselist.size(); i++){
			userchooseshowlist.add(""+userchooselist.get(i).get("userName"));
		}
		for(int i = 0; i < idcardlist.size(); i++){
			if((""+idcardinfo.opt("CARD_TYPE_ID")).equals(""+idcardlist.get(i).get("cardTypeId"))){
				idcardposition = i;
			}
		}
		m_cardtype.setText(""+idcardlist.get(idcardposition).get("cardTypeName"));
		if(idcardshowlist != null){
			idcardshowlist = null;
		}
		idcardshowlist = new ArrayList<String>();
		for(int i = 0; i < idcardlist.size(); i++){
			idcardshowlist.add(""+idcardlist.get(i).get("cardTypeName"));
		}
		// The three branches follow the order in which InitData added the card types.
		if(idcardposition == 0){
			m_cardnumber.setHint("请输入就诊卡号");
		}else if(idcardposition == 1){
			m_cardnumber.setHint("请输入医保卡号");
		}else if(idcardposition == 2){
			m_cardnumber.setHint("请输入ID号");
		}
		m_cardnumber.setText(""+idcardinfo.opt("CARD_NO"));
		// Puts the cursor after the trimmed text, which is the end of the field unless CARD_NO has
		// surrounding spaces.
		m_cardnumber.setSelection(m_cardnumber.getText().toString().trim().length());
	}
	
	/**
	 * Views that are missing or not clickable are skipped silently, so a layout change can drop a
	 * listener without any error.
	 */
	private void SetOnClickListener(int id) {
		View v = m_context.findViewById(id);
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
	
}
