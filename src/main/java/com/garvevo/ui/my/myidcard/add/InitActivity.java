/*
 * Builds the state behind the add-card screen of AddIdcardActivity: it binds its views, fills a
 * fixed list of three card types, and loads the hospital list on a background thread. Each network
 * method blocks on RegAction.callMethod and stores its parsed outcome in fields. A message is then
 * posted to the handler, which reads those fields on the main thread to fill views or show toasts.
 * Adding a card runs in two chained steps: the getCard result decides whether addCard runs. The
 * static userchooselist and userchooseposition are read but never assigned here, so they must
 * already hold the chosen users before the screen opens.
 */
package com.garvevo.ui.my.myidcard.add;

import android.annotation.SuppressLint;
import android.graphics.Paint;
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

public class InitActivity
{
	/**
	 * The owning activity. It supplies the views and the loading dialog, and it is passed to
	 * setOnClickListener, so it must implement View.OnClickListener.
	 */
	public AddIdcardActivity m_context = null;
	
	public TextView m_orgname = null;
	public TextView m_username = null;
	public TextView m_cardtype = null;
	public TextView m_agencycard = null;
	public EditText m_cardnumber = null;
	
	/**
	 * Static, so it is shared with whatever fills it. Each entry needs the keys "userId" and
	 * "userName", and it is always indexed by userchooseposition.
	 */
	public static ArrayList<HashMap<String, Object>> userchooselist = null;	//用户选择列表
	public ArrayList<HashMap<String, Object>> idcardlist = null;			//证件列表
	public ArrayList<String> idcardshowlist = null;						//证件列表(用来显示的)
	
	public ArrayList<String> userchooseshowlist = null;					//用户列表(用来显示的)
	
	/**
	 * Not range-checked anywhere here: an index past the list end throws IndexOutOfBoundsException
	 * in the request methods and in InitChooseDate.
	 */
	public static int userchooseposition = 0;								//用户选择的位置
	/**
	 * Index into idcardlist. It must stay between 0 and 2 to match the three fixed entries; the
	 * default 0 selects the first.
	 */
	public int idcardposition = 0;											//证件选择的位置
	
	//查询所用的医院列表
	public String orglistresult = null;									//查询所用医院列表的返回结果
	public String orglistinfo = null;										//查询所用医院列表的返回原因
	public Integer orglistcount = null;									//查询所用医院的个数
	public JSONArray orglist = null;										//查询所用医院列表
	public ArrayList<String> orgshowlist = null;							//所用医院列表(用来显示)
	/**
	 * One index serves both the displayed hospital name and the orgId sent with getCard and
	 * addCard, so both always refer to the same entry.
	 */
	public int orgposition = 0;
	
	//验证是否已经拥有该卡
	public String getidcardresult = null;
	/**
	 * The get and add result fields are written on a worker thread and read by the handler only
	 * after the matching message is posted.
	 */
	public String getidcardinfo = null;
	public JSONArray getidcardlist = null;
	
	//添加证件
	public String addidcardresult = null;
	public String addidcardinfo = null;
	
	/**
	 * 初始化函数
	 * @param context -- 添加证件页面的上下文context
	 */
	public InitActivity(AddIdcardActivity context)
	{
		// m_context must be set first, because InitData and InitListener both look up views
		// through it.
		m_context = context;
		
		InitData();//--调用函数,初始化数据
		
		InitListener();//--调用函数,初始化监听
		
		InitAdapter();//--调用函数,初始化适配器
	}
	
	/**
	 * 初始化数据
	 */
	private void InitData()
	{	
		//从用户列表带过来的参数
		CommonMethod.SystemOutLog("userchooselist", userchooselist);
		
		// These lookups need the activity's content view to be set already. m_agencycard must be
		// found, since the next statement dereferences it.
		m_orgname = (TextView)m_context.findViewById(R.id.addidcard_tv_orgname);
		m_username = (TextView)m_context.findViewById(R.id.addidcard_tv_username);
		m_cardtype = (TextView)m_context.findViewById(R.id.addidcard_tv_cardtype);
		m_agencycard = (TextView)m_context.findViewById(R.id.addidcard_tv_agencycard);
		m_cardnumber = (EditText)m_context.findViewById(R.id.addidcard_et_cardnumber);
		
		// setFlags replaces the paint's whole flag set with the underline flag rather than adding
		// it to the flags already set.
		m_agencycard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//--文字带下划线
		
		/** 初始化证件列表 */
		idcardlist = new ArrayList<HashMap<String,Object>>();
		
		orgshowlist = new ArrayList<String>();
		
		userchooseshowlist = new ArrayList<String>();
		
		idcardshowlist = new ArrayList<String>();
		
		// The card types are fixed. cardTypeName is what the user sees, and cardTypeId is sent to
		// the server exactly as written.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("cardTypeName", "就诊卡");
		map.put("cardTypeId", "16");
		idcardlist.add(map);
		
		map = new HashMap<String, Object>();
		map.put("cardTypeName", "医保卡");
		map.put("cardTypeId", "17");
		idcardlist.add(map);
		
		map = new HashMap<String, Object>();
		map.put("cardTypeName", "医院ID");
		map.put("cardTypeId", "18");
		idcardlist.add(map);
		
		// Shown before the thread starts. The AddIdCard_UpdateOrg case dismisses it on every outcome.
		m_context.m_dataloading.show();
    	
    	new Thread()
    	{
    		public void run()
    		{
    			UpdateOrg();
    			
    			// Sent only after UpdateOrg returns, so the AddIdCard_UpdateOrg case always sees the fields that
    			// the request wrote. The handler field is initialized before the constructor body
    			// runs, so it already exists when this thread posts.
    			handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddIdCard_UpdateOrg);
    		}
    	}.start();
	}
	
	/**
	 * 初始化监听
	 */
	private void InitListener()
	{
		// Each id is registered only if the view exists and is clickable, so a view marked not
		// clickable in the layout gets no click handling.
		SetOnClickListener(R.id.addidcard_iv_back);					//返回按钮
		SetOnClickListener(R.id.addidcard_rl_orglayout);			//医院选择
		SetOnClickListener(R.id.addidcard_rl_usernamelayout);		//用户选择
		SetOnClickListener(R.id.addidcard_rl_cardtypelayout);		//证件选择
		SetOnClickListener(R.id.addidcard_bu_surebutton);			//确认按钮
		SetOnClickListener(R.id.addidcard_tv_agencycard);			//就诊卡代办
	}

	/**
	 * 初始化适配器
	 */
	private void InitAdapter()
	{
		
	}
	
	/** 查询医院列表的方法 */
	public void UpdateOrg()
	{
		// Runs on the worker thread started in InitData. The fixed parameters filter the hospitals
		// the server returns.
		Map<String, Object> parmmap = new HashMap<String, Object>();
		parmmap.put("service", "regService");
		parmmap.put("method", "getOrg");
		parmmap.put("areaId", "42");
		parmmap.put("isRegOrg", "Y");
		parmmap.put("orgNature", "1");
		parmmap.put("status", "C");
		parmmap.put("hasInputCard", "Y");		//--查询出需要填写就诊卡号的医院
		
		String resultMap = RegAction.callMethod(parmmap);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null)
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				
				// The "" + form turns a missing key into the text "null". For example,
				// {"info":"x"} gives "null", which fails the success test and falls to the info
				// branch.
				orglistresult = "" + jsonObject.opt("result");
				if(orglistresult.equals("success"))
				{
					CommonMethod.SystemOutLog("orglistresult", orglistresult);
					
					// optJSONArray returns null when "orgList" is missing or not an array. The
					// handler checks for that before calling InitChooseDate.
					orglist = jsonObject.optJSONArray("orgList");
					CommonMethod.SystemOutLog("orglist", orglist);
				}
				else
				{
					// Tests both a missing key (Java null) and an explicit JSON null
					// (JSONObject.NULL). If either holds, orglistinfo keeps its old value.
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						orglistinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("orglistinfo", orglistinfo);
					}
				}
			} 
			catch (JSONException e) 
			{
				// When the response is not valid JSON, orglistresult stays null, and the handler
				// shows the network-failure toast.
				e.printStackTrace();
			}
		}
	}
	
	/** 添加证件的方法 */
	public void UpdateAddIdCard(String cardNo)
	{
		Map<String, Object> parmmap = new HashMap<String, Object>();
		parmmap.put("service", "userService");
		parmmap.put("method", "addCard");
		// orgId is left out of the request when the hospital list is empty or the selected entry
		// has no ORG_ID.
		if(orglist != null && orglist.length() > 0)
		{
			// opt returns null for an index out of range, and the null check handles that. An
			// element that is not a JSON object would fail the cast instead.
			JSONObject orgobject = (JSONObject) orglist.opt(orgposition);
			if(orgobject != null && orgobject.opt("ORG_ID") != null)
			{
				parmmap.put("orgId", orgobject.opt("ORG_ID")+"");
			}
		}
		// Needs userchooselist to be non-null. A missing "userId" is sent as the text "null".
		parmmap.put("userId", userchooselist.get(userchooseposition).get("userId") + "");
		parmmap.put("cardTypeId", idcardlist.get(idcardposition).get("cardTypeId") + "");
		parmmap.put("cardNo", cardNo);
		
		String resultMap = RegAction.callMethod(parmmap);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null)
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				
				addidcardresult = "" + jsonObject.opt("result");
				if(addidcardresult.equals("success"))
				{
					CommonMethod.SystemOutLog("addidcardresult", addidcardresult);
				}
				else
				{
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						addidcardinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("addidcardinfo", addidcardinfo);
					}
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
	}
	
	/** 查询用户已有证件的方法 */
	public void UpdateGetIdCard(String cardNo)
	{
		Map<String, Object> parmmap = new HashMap<String, Object>();
		parmmap.put("service", "userService");
		parmmap.put("method", "getCard");
		// Cleared first, so a null response or a parse failure reaches the handler as null (the
		// no-connection branch) instead of an earlier result.
		getidcardresult = null;
		getidcardlist = null;
		if(orglist != null && orglist.length() > 0)
		{
			JSONObject orgobject = (JSONObject) orglist.opt(orgposition);
			if(orgobject != null && orgobject.opt("ORG_ID") != null)
			{
				parmmap.put("orgId", orgobject.opt("ORG_ID")+"");
			}
		}
		parmmap.put("userId", userchooselist.get(userchooseposition).get("userId") + "");
		parmmap.put("cardTypeId", idcardlist.get(idcardposition).get("cardTypeId") + "");
		parmmap.put("cardNo", cardNo);
		
		String resultMap = RegAction.callMethod(parmmap);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null)
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				
				getidcardresult = "" + jsonObject.opt("result");
				if(getidcardresult.equals("success"))
				{
					CommonMethod.SystemOutLog("getidcardresult", getidcardresult);
					
					// A non-empty "cards" array means the user already has this card. The handler
					// treats that as a duplicate.
					getidcardlist = jsonObject.optJSONArray("cards");
					CommonMethod.SystemOutLog("getidcardlist", getidcardlist);
				}
				else
				{
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						getidcardinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("getidcardinfo", getidcardinfo);
					}
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 初始化选择列表的数据
	 */
	private void InitChooseDate()
	{
		// Called only from case AddIdCard_UpdateOrg when orglist is non-empty, so orglist is non-null here.
		JSONObject orgobject = (JSONObject) orglist.opt(orgposition);
		// The label shows the hospital at orgposition, which is 0 unless it was changed before
		// this call.
		if(orgobject != null && orgobject.opt("ORG_NAME") != null)
		{
			m_orgname.setText(orgobject.opt("ORG_NAME")+"");
		}
		
    	if(orgshowlist != null)
    	{
    		orgshowlist = null;
    	}
    	orgshowlist = new ArrayList<String>();
		for(int i = 0; i < orglist.length(); i++)
		{
			JSONObject orgobject1 = (JSONObject) orglist.opt(i);
			// Entries without ORG_NAME are skipped, so positions in orgshowlist match orglist only
			// when every entry has a name.
			if(orgobject1 != null && orgobject1.opt("ORG_NAME") != null)
			{
				orgshowlist.add(orgobject1.opt("ORG_NAME") + "");
			}
		}
		
		//选中用户的姓名
		m_username.setText(userchooselist.get(userchooseposition).get("userName") + "");
		
		if(userchooseshowlist != null)
    	{
			userchooseshowlist = null;
    	}
		userchooseshowlist = new ArrayList<String>();
		for(int i = 0; i < userchooselist.size(); i++)
		{
			// Every user is added, so positions in userchooseshowlist match positions in
			// userchooselist.
			userchooseshowlist.add(userchooselist.get(i).get("userName") + "");
		}
		
		//选中的证件
		m_cardtype.setText(idcardlist.get(idcardposition).get("cardTypeName") + "");
		
		if(idcardshowlist != null)
    	{
			idcardshowlist = null;
    	}
		idcardshowlist = new ArrayList<String>();
		for(int i = 0; i < idcardlist.size(); i++)
		{
			idcardshowlist.add(idcardlist.get(i).get("cardTypeName") + "");
		}
	}
	
	/**
	 * 多线程更新
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// The Handler was created on the thread that built this object, and each case touches
			// views and the dialog there. Every case only reads fields its worker thread filled
			// before posting.
			switch (msg.what)
			{
			case ConstDefault.HandlerMessage.AddIdCard_UpdateOrg://查询医院列表
			{
				CommonMethod.SystemOutLog("-----AddIdCard_UpdateOrg-----", null);
				
				if(orglistresult == null)//--没有connection
				{
					Toast.makeText(m_context, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
				}
				else if(orglistresult.equals("success"))
				{
					// A success reply with a missing or empty orgList leaves the hospital, user
					// and card labels unfilled.
					if(orglist != null && orglist.length() > 0)
					{
						InitChooseDate();
					}
				}
				else
				{
					// orglistinfo is null when the server sent no info, so the toast can have no
					// text.
					Toast.makeText(m_context, orglistinfo, Toast.LENGTH_SHORT).show();
				}
				
				if(m_context.m_dataloading.isShowing() == true)
				{
					m_context.m_dataloading.dismiss();
				}
			}
			break;
			
			case ConstDefault.HandlerMessage.AddIdCard_UpdateAddIdCard://添加证件
			{
				CommonMethod.SystemOutLog("-----AddIdCard_UpdateAddIdCard-----", null);
				
				if(addidcardresult == null)//--没有connection
				{
					Toast.makeText(m_context, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
				}
				else if(addidcardresult.equals("success"))//--新增成功
				{
					Toast.makeText(m_context, "新增成功", Toast.LENGTH_SHORT).show();
					
					// Uses the full class name because the main card list screen also has a class
					// named InitActivity. Its static adduserid receives the id as a string.
					com.garvevo.ui.my.myidcard.main.InitActivity.adduserid = "" + userchooselist.get(userchooseposition).get("userId");//--上个页面刷新所有用户
					
					// The dialog check below still runs after finish(), so the dialog is dismissed
					// before the activity goes away.
					m_context.finish();
				}
				else
				{
					Toast.makeText(m_context, addidcardinfo, Toast.LENGTH_SHORT).show();
				}
				
				if(m_context.m_dataloading.isShowing() == true)
				{
					m_context.m_dataloading.dismiss();
				}
			}
			break;
			
			// Adding a card takes two steps. First getCard checks for a duplicate, then addCard
			// runs on a new thread and posts AddIdCard_UpdateAddIdCard. The loading dialog stays up across both steps
			// and is dismissed here only when the add is not started.
			case ConstDefault.HandlerMessage.AddIdCard_UpdateGetIdCard://获取证件
			{
				CommonMethod.SystemOutLog("-----AddIdCard_UpdateGetIdCard-----", null);
				
				if(getidcardresult == null)//--没有connection
				{
					Toast.makeText(m_context, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
					
					if(m_context.m_dataloading.isShowing() == true)
					{
						m_context.m_dataloading.dismiss();
					}
				}
				else if(getidcardresult.equals("success"))//--查询成功
				{
					if(getidcardlist != null && getidcardlist.length() > 0)//--已拥有该证件，不可新增
					{
						Toast.makeText(m_context, "该用户已拥有该卡，请勿重复添加", Toast.LENGTH_SHORT).show();
						
						if(m_context.m_dataloading.isShowing() == true)
						{
							m_context.m_dataloading.dismiss();
						}
					}
					else//--未拥有该证件，可新增
					{
						// The card number is read and trimmed on the main thread before the worker
						// starts, because the worker must not touch the EditText.
						final String cardnumber = m_cardnumber.getText().toString().trim();
						
						new Thread()
				    	{
				    		public void run()
				    		{
				    			// The request and its message both go through
				    			// m_context.m_initactivity. The fields the add case reads
				    			// therefore belong to that same instance.
				    			m_context.m_initactivity.UpdateAddIdCard(cardnumber);
				    			
				    			m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddIdCard_UpdateAddIdCard);
				    		}
				    	}.start();
					}
				}
				else
				{
					Toast.makeText(m_context, getidcardinfo, Toast.LENGTH_SHORT).show();
					
					if(m_context.m_dataloading.isShowing() == true)
					{
						m_context.m_dataloading.dismiss();
					}
				}
			}
			break;
			}
		}
	};
	
	/**
	 * 设置点击事件的简便方法
	 * @param id -- 需要添加事件的控件ID号
	 */
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		// Missing views are skipped without error, so an id absent from the current layout leaves
		// nothing to handle its clicks.
		if(view != null && view.isClickable() == true)
		{
			view.setOnClickListener(m_context);
		}
	}
}
