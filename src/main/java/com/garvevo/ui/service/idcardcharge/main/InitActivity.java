/*
 * Drives the ID-card recharge main screen for an IdCardChargeMain activity: the constructor binds
 * its views and routes clicks to the activity. Three request methods call RegAction with a service
 * and method name, parse the JSON reply and store the outcome in public fields. Each request has a
 * matching handler case that reads those fields, refreshes the views or shows a toast, and
 * dismisses the activity's loading dialog. The user lookup chains into the card-list lookup on a
 * new thread. A successful balance query packs its result with the selected card's ids into a
 * static field of the account-balance screen and then opens that screen.
 */
package com.garvevo.ui.service.idcardcharge.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.service.idcardcharge.accountbalance.AccountBalanceActivity;
import com.garvevo.webservice.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen's state lives in public fields shared by the activity and the handler; request
 * methods write them, handler cases read them, and nothing here clears them between calls, so a
 * value from an earlier request stays until it is overwritten.
 */
public class InitActivity {
	/**
	 * Static, so the value is shared by every instance of this class and outlives any single
	 * screen object.
	 */
	public static String userid = "";//该界面是从其他界面返回 所需要显示身份证充值主界面的用户userid
	
	/**
	 * Read by InitIdCardInfo to find the card with the same CARD_ID and then set to null, so later
	 * refreshes keep the current idcardposition.
	 */
	public static JSONObject idcardinfo = null;//用于记录所选择的充值用户用于显示
	
	public IdCardChargeMain m_context = null;
	
	/**
	 * Set to true in the balance-query case just before AccountBalanceActivity opens; nothing in
	 * this class sets it back to false.
	 */
	public boolean rechargeback = false;//从就诊卡余额查询界面返回时可能要注入 重新查询一下 
	
	public TextView m_username = null;
	public TextView m_usersex = null;
	public TextView m_useridcard = null;
	
	public TextView m_idcardnumberchoose = null;
	public ImageView m_idcardnumberchoosesign = null;
	/**
	 * Rebuilt on each card-list refresh with one CARD_NO string per card that has one, so it can
	 * be shorter than idcardlist when a card lacks CARD_NO.
	 */
	public ArrayList<String> idcardshowlist = null;//IdCardPopupList的ListView显示的信息
	/**
	 * This indexes idcardlist and is reused by case IdCardChargeMain_UpdateBalanceQuery to pick the card sent to the balance
	 * screen.
	 */
	public int idcardposition = 0;//当前选择的就诊卡在列表中的位置
	//*****************************************************************
	
	 public InitActivity(IdCardChargeMain context)
	 {
		 // m_context must be set before the init calls, since each finds its views through it; the
		 // activity's content view must already be in place or findViewById returns null.
		 m_context = context;
	     this.InitData();
	     this.InitListener();
	     this.InitAdapter();
	 }
	// ********************************* 控件相关 ************************************
	//获取界面控件
	@SuppressLint("NewApi")
	private void InitData()
	{
		this.idcardshowlist = new ArrayList<String>();
		m_username = (TextView) m_context.findViewById(R.id.idcardchargemain_tv_username);
		m_usersex = (TextView) m_context.findViewById(R.id.idcardchargemain_tv_usersex);
		m_useridcard = (TextView) m_context.findViewById(R.id.idcardchargemain_tv_useridcard);
		
		m_idcardnumberchoose = (TextView) m_context.findViewById(R.id.idcardchargemain_tv_idcardnumberchoose);
		m_idcardnumberchoosesign = (ImageView) m_context.findViewById(R.id.idcardchargemain_iv_idcardnumberchoosesign);
	}
	//给控件设置监听器
	private void InitListener()
	{
		// Each id is wired only if its view exists and is clickable, as SetOnClickListener checks.
		this.SetOnClickListener(R.id.idcardchargemain_iv_back);
		this.SetOnClickListener(R.id.idcardchargemain_rl_nouserinfolayout);
		this.SetOnClickListener(R.id.idcardchargemain_rl_userinfolayout);
		this.SetOnClickListener(R.id.idcardchargemain_rl_idcardnumberlayout);
		this.SetOnClickListener(R.id.idcardchargemain_bu_checkbutton);
	}
	private void InitAdapter()
	{
	
	}	
	
	// ********************************** Function 界面相关逻辑 ***********************************
	
	//查询到用户资料以后，刷新以下内容
	private void InitUserInfo()
	{
		// Values are read as ""+opt(...), so a numeric SEX of 1 becomes "1" and matches the first
		// test; a missing NAME_CN shows 本人 and a missing ID_CARD shows 暂无.
		if(this.checkuser!=null)
		{
			if(this.checkuser.opt("NAME_CN")!=null && (""+this.checkuser.opt("NAME_CN")).length()>0){
				m_username.setText(""+this.checkuser.opt("NAME_CN"));
			}else{
				m_username.setText("本人");
			}
			
			if(this.checkuser.opt("SEX")!=null){
				// SEX 1 shows 男, 2 shows 女, and any other value, for example 0, shows 未知.
				if((""+this.checkuser.opt("SEX")).equals("1")){
					m_usersex.setText("男");
				}else if((""+this.checkuser.opt("SEX")).equals("2")){
					m_usersex.setText("女");
				}else{
					m_usersex.setText("未知");
				}
			}else{
				m_usersex.setText("未知");
			}
			
			if(this.checkuser.opt("ID_CARD")!=null){
				m_useridcard.setText(""+this.checkuser.opt("ID_CARD"));
			}else{
				m_useridcard.setText("暂无");
			}
		}
	}
	
	//查询到身份证列表以后，刷新以下内容
	private void InitIdCardInfo()
	{
		// Both branches rebuild idcardshowlist and pick the shown card the same way; they differ
		// only in the last call, which hides the choose sign for one card and shows it for two or
		// more, so the sign appears only when there is a choice.
		if(this.idcardlist!=null && this.idcardlist.length()>0)
		{
			//****************根据有几张卡来显示默认的身份证号码
			if(this.idcardlist.length()==1)
			{
				//点击弹窗数据刷缩
				if(this.idcardshowlist!=null){
					this.idcardshowlist=null;
				}
				this.idcardshowlist=new ArrayList<String>();
				for(int i=0;i<this.idcardlist.length();i++){
					JSONObject obj = (JSONObject) this.idcardlist.opt(i);
					if(obj!=null && obj.opt("CARD_NO")!=null){//身份证号
						this.idcardshowlist.add(""+obj.opt("CARD_NO"));
					}
				}
				//默认的身份证显示刷新
				if(this.idcardinfo!=null){//有选择卡的情况
					// If several cards share the CARD_ID the last match wins, and with no match
					// idcardposition keeps its earlier value; for three cards where the third
					// matches, idcardposition becomes 2.
					for(int i=0;i<this.idcardlist.length();i++){
						JSONObject obj = (JSONObject) this.idcardlist.opt(i);
						if(obj!=null && obj.opt("CARD_ID")!=null && (""+obj.opt("CARD_ID")).equals(""+this.idcardinfo.opt("CARD_ID"))){
							this.idcardposition = i;
						}
					}
					// Cleared so the next refresh keeps idcardposition instead of searching again.
					this.idcardinfo = null;
				}
				// JSONArray.opt returns null for an index past the end, so a position left over
				// from a longer earlier list leaves the text unchanged instead of throwing.
				JSONObject obj = (JSONObject) this.idcardlist.opt(this.idcardposition);
				if(obj!=null && obj.opt("CARD_NO")!=null){
					m_idcardnumberchoose.setText(""+obj.opt("CARD_NO"));
				}
				m_context.LayoutShowOrHide(R.id.idcardchargemain_rl_idcardnumberlayout, true);
				m_context.LayoutShowOrHide(R.id.idcardchargemain_iv_idcardnumberchoosesign, false);
			}
			else
			{
				//点击弹窗数据刷缩
				if(this.idcardshowlist!=null){
					this.idcardshowlist=null;
				}
				this.idcardshowlist=new ArrayList<String>();
				for(int i=0;i<this.idcardlist.length();i++){
					JSONObject obj = (JSONObject) this.idcardlist.opt(i);
					if(obj!=null && obj.opt("CARD_NO")!=null){
						this.idcardshowlist.add(""+obj.opt("CARD_NO"));
					}
				}
				//默认的身份证显示刷新
				if(this.idcardinfo!=null){//有选择卡的情况
					for(int i=0;i<this.idcardlist.length();i++){
						JSONObject obj = (JSONObject) this.idcardlist.opt(i);
						if(obj!=null && obj.opt("CARD_ID")!=null && (""+obj.opt("CARD_ID")).equals(""+this.idcardinfo.opt("CARD_ID"))){
							this.idcardposition = i;
						}
					}
					this.idcardinfo = null;
				}
				JSONObject obj = (JSONObject) this.idcardlist.opt(this.idcardposition);
				if(obj!=null && obj.opt("CARD_NO")!=null){
					m_idcardnumberchoose.setText(""+obj.opt("CARD_NO"));
				}
				m_context.LayoutShowOrHide(R.id.idcardchargemain_rl_idcardnumberlayout, true);
				m_context.LayoutShowOrHide(R.id.idcardchargemain_iv_idcardnumberchoosesign, true);
			}
		}
		else
		{
			// This matches what case IdCardChargeMain_UpdateIdCard does when the list is empty or the query fails.
			m_context.LayoutShowOrHide(R.id.idcardchargemain_rl_idcardnumberlayout, false);
		}
	}
	
	
	// 网络请求全局变量
	public String checkuserresult = null;
	public String checkuserinfo = null;
	public JSONObject checkuser = null;
	/**
	 * 根据用户ID查询用户信息
	 */
	public void UpdateUserInfo(String userid){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");//调用的接口
        param.put("method", "checkUserOn");//调用的方法
        param.put("userId", userid);
		// A null reply or a JSONException leaves checkuserresult, checkuser and checkuserinfo as
		// they were, so the handler then sees the previous values.
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
        if(resultMap!=null){
        	JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				// A missing result key gives the string "null", which fails the success test.
				this.checkuserresult = ""+jsonObject.opt("result");
				if(this.checkuserresult.equals("success")){
					CommonMethod.SystemOutLog("checkuserresult",this.checkuserresult);
					
					if(jsonObject.opt("userInfo")!=null && jsonObject.opt("userInfo")!=JSONObject.NULL){
						// The cast throws ClassCastException, which is not caught here, if
						// userInfo is present but not an object.
						this.checkuser = (JSONObject) jsonObject.opt("userInfo");
						CommonMethod.SystemOutLog("checkuser",this.checkuser);
					}
				}else{
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL){
						this.checkuserinfo = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("checkuserinfo",this.checkuserinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
	}	
	
	
	public String idcardlistresult = null;
	public String idcardlistinfo = null;
	public JSONArray idcardlist = null;
	/**
	 * 用户就诊卡列表查询
	 */
	public void UpdateIdCardList(){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");//调用的接口
        param.put("method", "getCard");//调用的方法
        // This is only reached from case IdCardChargeMain_UpdateUserInfo, after checkuser has been checked as non-null. A
        // null checkuser would throw here.
        param.put("userId", ""+this.checkuser.opt("USER_ID"));
        // orgId and cardTypeId are sent as the same fixed values on every call.
        param.put("orgId", "108");
        param.put("cardTypeId", "16");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
        if(resultMap!=null){
        	JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				this.idcardlistresult = ""+jsonObject.opt("result");
				if(this.idcardlistresult.equals("success")){
					CommonMethod.SystemOutLog("idcardlistresult",this.idcardlistresult);
					
					// optJSONArray returns null when cards is absent or not an array, and the
					// handler treats that like an empty list.
					this.idcardlist = jsonObject.optJSONArray("cards");
					CommonMethod.SystemOutLog("idcardlist",this.idcardlist);
				}else{
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL){
						this.idcardlistinfo = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("idcardlistinfo",this.idcardlistinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
	}
	
	
	public String rechargeresult = null;
	public String rechargecardnum = null;
	public String rechargebalance = null;
	public String rechargename = null;
	public String rechargecardtype = null;
	public String rechargecardname = null;
	public String rechargeremark = null;
	public String rechargeavbalance = null;
	public String rechargecutofftime = null;
	public String rechargeorgname = null;
	public String regchargeorgcode = null;
	public String rechargeidcard = null;
	public String rechargephone = null;
	public String rechargeinfo = null;
	/**
	 * 余额查询
	 */
	public void UpdateBalanceQuery(JSONObject cardinfo){
		// A null cardinfo throws at the first opt call; optional keys are sent only when present,
		// so a missing field sends no entry at all, while cardType is always 0.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "hisService");//调用的接口
        param.put("method", "balanceQuery");//调用的方法
        param.put("channel", "check");
        if(cardinfo.opt("ORG_CODE")!=null){
        	param.put("orgCode", ""+cardinfo.opt("ORG_CODE"));
        }
        if(cardinfo.opt("ID_CARD")!=null){
        	param.put("idCard", ""+cardinfo.opt("ID_CARD"));
        }
        if(cardinfo.opt("NAME_CN")!=null){
        	param.put("name", ""+cardinfo.opt("NAME_CN"));
        }
        if(cardinfo.opt("MOBILE")!=null){
        	param.put("phone", ""+cardinfo.opt("MOBILE"));
        }
        param.put("cardType", "0");//卡类型
        if(cardinfo.opt("CARD_NO")!=null){
        	param.put("cardNum", ""+cardinfo.opt("CARD_NO"));
        }
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
        if(resultMap!=null){
        	JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				this.rechargeresult = ""+jsonObject.opt("result");
				if(this.rechargeresult.equals("success")){
					CommonMethod.SystemOutLog("rechargeresult",this.rechargeresult);
					
					// ""+opt on a missing key stores the text "null", not a Java null, so these
					// fields always hold a string after a successful reply.
					this.rechargecardnum = ""+jsonObject.opt("cardNum");
					CommonMethod.SystemOutLog("rechargecardnum",this.rechargecardnum);
					
					this.rechargebalance = ""+jsonObject.opt("balance");
					CommonMethod.SystemOutLog("rechargebalance",this.rechargebalance);
					
					this.rechargename = ""+jsonObject.opt("name");
					CommonMethod.SystemOutLog("rechargename",this.rechargename);
					
					this.rechargecardtype = ""+jsonObject.opt("cardType");
					CommonMethod.SystemOutLog("rechargecardtype",this.rechargecardtype);
					
					this.rechargecardname = ""+jsonObject.opt("cardName");
					CommonMethod.SystemOutLog("rechargecardname",this.rechargecardname);
					
					this.rechargeremark = ""+jsonObject.opt("remark");
					CommonMethod.SystemOutLog("rechargeremark",this.rechargeremark);
					
					this.rechargeavbalance = ""+jsonObject.opt("avBalance");
					CommonMethod.SystemOutLog("rechargeavbalance",this.rechargeavbalance);
					
					this.rechargecutofftime = ""+jsonObject.opt("cutOffTime");
					CommonMethod.SystemOutLog("rechargecutofftime",this.rechargecutofftime);
					
					this.rechargeorgname = ""+jsonObject.opt("orgName");
					CommonMethod.SystemOutLog("rechargeorgname",this.rechargeorgname);
					
					this.regchargeorgcode = ""+jsonObject.opt("orgCode");
					CommonMethod.SystemOutLog("regchargeorgcode",this.regchargeorgcode);
					
					this.rechargeidcard = ""+jsonObject.opt("idCard");
					CommonMethod.SystemOutLog("rechargeidcard",this.rechargeidcard);
					
					this.rechargephone = ""+jsonObject.opt("phone");
					CommonMethod.SystemOutLog("rechargephone",this.rechargephone);
				}else{
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL){
						this.rechargeinfo = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("rechargeinfo",this.rechargeinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
	}
	
	
	
	// ************************************* 全局方法 ************************************
	//set监听事件
	private void SetOnClickListener(int id)
	{
		// Views that are missing or not clickable get no listener, so clicks on them never reach
		// the activity; m_context is passed as the listener, so IdCardChargeMain must implement
		// View.OnClickListener.
		View view = (View) m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	//******************************* 消息处理 ********************************
	@SuppressLint({ "HandlerLeak", "CutPasteId" })
	public Handler handler = new Handler()
	{
		// Runs on the thread whose Looper was current when this object was built, since the
		// no-argument Handler constructor binds to it; each case reads fields a request method
		// filled beforehand.
		public void handleMessage(android.os.Message msg) 
		{
			super.handleMessage(msg);
			switch (msg.what) 
			{
			case ConstDefault.HandlerMessage.IdCardChargeMain_UpdateUserInfo://网络请求查询用户结果
				CommonMethod.SystemOutLog("-----IdCardChargeMain_UpdateUserInfo-----",null);
					// checkuserresult stays null until UpdateUserInfo parses a reply, so a failed
					// or unparsable first request falls to the else branch.
					if(checkuserresult!=null && checkuserresult.equals("success")){
						
						// length()>0 requires userInfo to carry at least one key before the screen
						// is filled and the card list is requested.
						if(checkuser!=null && checkuser.length()>0 && !checkuser.equals("")){
							InitUserInfo();
							//初始化用户资料后更新用户就诊卡列表
							new Thread(){
								// UpdateIdCardList runs on a new thread so its network call stays
								// off the handler's thread.
								public void run() {
									UpdateIdCardList();
									// This is sent only after UpdateIdCardList returns, so case
									// IdCardChargeMain_UpdateIdCard reads the fields it just filled. The loading dialog
									// stays open through this chained request and is closed in
									// IdCardChargeMain_UpdateIdCard.
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.IdCardChargeMain_UpdateIdCard);
								};
							}.start();
						}else{
							
							Toast.makeText(m_context, "该用户不存在", Toast.LENGTH_SHORT).show();
							// The loading dialog is dismissed on every path that ends the chain
							// here. On the success path it is left open for case IdCardChargeMain_UpdateIdCard.
							if(m_context.m_dataloading.isShowing()){
								m_context.m_dataloading.dismiss();
							}
						}
					}else{
						// checkuserinfo is set only when a failure reply carried info, so a
						// failure without it closes the dialog with no toast.
						if(checkuserinfo!=null){
							Toast.makeText(m_context, checkuserinfo, Toast.LENGTH_SHORT).show();
						}
						if(m_context.m_dataloading.isShowing()){
							m_context.m_dataloading.dismiss();
						}
					}
				break;
			case ConstDefault.HandlerMessage.IdCardChargeMain_UpdateIdCard://网络请求身份证列表
				CommonMethod.SystemOutLog("-----IdCardChargeMain_UpdateIdCard-----",null);
					if(idcardlistresult!=null && idcardlistresult.equals("success")){
						
						// InitIdCardInfo is called here only with a non-empty list, so its own
						// empty-list branch is not used from this path.
						if(idcardlist!=null && idcardlist.length()>0){
							InitIdCardInfo();
						}else{
							m_context.LayoutShowOrHide(R.id.idcardchargemain_rl_idcardnumberlayout, false);
						}
					}else{
						m_context.LayoutShowOrHide(R.id.idcardchargemain_rl_idcardnumberlayout, false);
						if(idcardlistinfo!=null){
							Toast.makeText(m_context, idcardlistinfo, Toast.LENGTH_SHORT).show();
						}
					}
					// Closing the dialog after both branches ends the chain that the user lookup
					// started.
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
				break;
			case ConstDefault.HandlerMessage.IdCardChargeMain_UpdateBalanceQuery://网络请求验证该卡是否存在
				CommonMethod.SystemOutLog("-----IdCardChargeMain_UpdateBalanceQuery-----",null);
					if(rechargeresult!=null && rechargeresult.equals("success")){
						
						// Keys match those of the balance reply, and each value is the string
						// stored by UpdateBalanceQuery.
						JSONObject cardinfo = new JSONObject();
						try {
							cardinfo.put("cardNum", rechargecardnum);
							cardinfo.put("balance", rechargebalance);
							cardinfo.put("name", rechargename);
							cardinfo.put("cardType", rechargecardtype);
							cardinfo.put("cardName", rechargecardname);
							cardinfo.put("remark", rechargeremark);
							cardinfo.put("avBalance", rechargeavbalance);
							cardinfo.put("cutOffTime", rechargecutofftime);
							cardinfo.put("orgName", rechargeorgname);
							cardinfo.put("phone", rechargephone);
							cardinfo.put("idCard", rechargeidcard);
							cardinfo.put("orgCode", regchargeorgcode);
							
							// idcardposition is the card that InitIdCardInfo displayed, and
							// ORG_ID, USER_ID and CARD_ID are copied from it; if the index is past
							// the end, opt returns null and the three ids are left out.
							JSONObject obj = (JSONObject) idcardlist.opt(idcardposition);
							if(obj!=null){
								cardinfo.put("orgId", ""+obj.opt("ORG_ID"));
								cardinfo.put("userId", ""+obj.opt("USER_ID"));
								cardinfo.put("jzCardId", ""+obj.opt("CARD_ID"));
							}
							
						} catch (JSONException e) {
							e.printStackTrace();
						}
						
						rechargeback = true;
						// The static cardinfo of the balance screen's InitActivity is assigned
						// before go() is called, so it is already in place when
						// AccountBalanceActivity is opened.
						com.garvevo.ui.service.idcardcharge.accountbalance.InitActivity.cardinfo = cardinfo;
						m_context.go(AccountBalanceActivity.class);
						
						
					}else{
						if(rechargeinfo!=null && !TextUtils.isEmpty(rechargeinfo)){
							Toast.makeText(m_context, "未查询到该卡信息", Toast.LENGTH_SHORT).show();
						}else{
							Toast.makeText(m_context, "未查询到该卡信息", Toast.LENGTH_SHORT).show();
						}
					}
					// Dismissed whether the query succeeded or not; on success this happens after
					// go() has been called.
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
				break;
			}
		}
	};
}
