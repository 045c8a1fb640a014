/*
 * Owns the bind-card screen's views, its three network calls and the main-thread handler that
 * reacts to them. Creating it shows the loading dialog and fetches the hospital list on a worker
 * thread; the handler then shows the first hospital's name and the user's name. Binding runs as a
 * chain: a worker calls UpdateGetIdCard, and the handler starts a second worker for
 * UpdateBindIdCard only if no matching card exists. The bind result records the user id for the
 * main screen and closes this one. Each worker writes its result fields before posting its message
 * code, and the handler reads them afterwards.
 */
package com.garvevo.ui.service.idcardcharge.bindidcard;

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
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity
{
	public BindIdcardActivity m_context = null;
	
	public TextView m_orgname = null;
	public TextView m_username = null;
	public TextView m_agencycard = null;
	public EditText m_cardnumber = null;
	
	/**
	 * Must be assigned before the screen opens, since the handler and both card requests call
	 * user.opt directly.
	 */
	static public JSONObject user = null;//用户信息
	
	/**
	 * A result field holds the service's "result" as text, and an info field holds its message
	 * when result is not "success". When RegAction returns null or unparsable JSON, both keep
	 * their earlier values, except that UpdateGetIdCard clears getidcardresult and getidcardlist
	 * before each request.
	 */
	public String getidcardresult = null;
	public String getidcardinfo = null;
	public JSONArray getidcardlist = null;//查询到就诊卡
	public String getidcardno = null;//查询的就诊卡号
	/**
	 * The three message codes only need to differ from each other; each one tells the handler
	 * which worker finished and which fields to read.
	 */
	public final static int MESSAGE_BindIdCard_UpdateGetIdCard = 1155;//获取当前就诊卡
	
	public String addidcardresult = null;
	public String addidcardinfo = null;
	public final static int MESSAGE_BindIdCard_UpdateAddIdCard = 1149;//添加就诊卡
	
	public String orglistresult = null;
	public String orglistinfo = null;
	public Integer orglistcount = null;
	/**
	 * Only its first entry is used: its ORG_NAME for display and its ORG_ID in both card requests.
	 */
	public JSONArray orglist = null;//医院列表数据
	public final static int MESSAGE_AddIdCard_UpdateOrg = 1148;//得到医院名字
	
	/**
	 * Called from the activity's onCreate. The handler field initializer runs before this body, so
	 * the worker started in InitData always has a handler to post to.
	 */
	public InitActivity(BindIdcardActivity context)
	{
		m_context =  context;
		
		InitData();//初始化数据
		InitListener();//初始化监听
		InitAdapter();//初始化适配
	}
	
	private void InitData()//初始化数据
	{
		m_orgname = (TextView)m_context.findViewById(R.id.bindidcard_tv_orgname);
		m_username = (TextView)m_context.findViewById(R.id.bindidcard_tv_username);
		m_agencycard = (TextView)m_context.findViewById(R.id.bindidcard_tv_agencycard);
		m_cardnumber = (EditText)m_context.findViewById(R.id.bindidcard_et_cardnumber);
		
		m_agencycard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
		
		// Shown here and dismissed only in the handler's org case, on success and on failure
		// alike.
		m_context.m_dataloading.show();
		Thread thread_BindIdCard_UpdateOrg = new Thread()
		{
			public void run()
			{
				UpdateOrg();
				handler.sendEmptyMessage(MESSAGE_AddIdCard_UpdateOrg);
			}
		};
		thread_BindIdCard_UpdateOrg.start();
	}
	
	private void InitListener()//初始化监听
	{
		SetOnClickListener(R.id.bindidcard_iv_back);//返回
		SetOnClickListener(R.id.bindidcard_bu_surebutton);//确认
		SetOnClickListener(R.id.bindidcard_tv_agencycard);//代办就诊卡
	}
	
	private void InitAdapter()//初始化适配
	{
		
	}
	/**
	 * Created by the field initializer on the thread that builds this object, the activity's main
	 * thread, so handleMessage runs there and may update views and show toasts.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				//得到医院
				case MESSAGE_AddIdCard_UpdateOrg:
					CommonMethod.SystemOutLog("-----AddIdCard_UpdateOrg-----", null);
					if(orglistresult != null && orglistresult.equals("success"))
					{
						// A successful reply with an empty or missing orgList leaves both name
						// views unchanged.
						if(orglist != null && orglist.length() > 0)
						{
							JSONObject obj = (JSONObject) orglist.opt(0);
							if(obj != null && obj.opt("ORG_NAME") != null)
							{
								m_orgname.setText(obj.opt("ORG_NAME") + "");
							}
							else
							{
								m_orgname.setText("");
							}
							
							// An absent or empty NAME_CN shows the fixed label instead of a name.
							if(user.opt("NAME_CN") != null && (user.opt("NAME_CN") + "").length() > 0)
							{
								m_username.setText(user.opt("NAME_CN") + "");
							}
							else
							{
								m_username.setText("本人");
							}
						}
					}
					else
					{
						Toast.makeText(m_context, orglistinfo, Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloading.isShowing()) m_context.m_dataloading.dismiss();
					break;
					
				//绑定就诊卡
				case MESSAGE_BindIdCard_UpdateAddIdCard:
					CommonMethod.SystemOutLog("-----BindIdCard_UpdateAddIdCard-----", null);
					// On success, the user's id is copied into the static userid of the
					// idcardcharge.main InitActivity before this screen closes; on failure, the
					// service's info text is shown.
					if(addidcardresult != null && addidcardresult.equals("success"))
					{
						Toast.makeText(m_context, "绑定成功", Toast.LENGTH_SHORT).show();
						
						com.garvevo.ui.service.idcardcharge.main.InitActivity.userid = user.opt("USER_ID") + "";
						m_context.finish();
					}
					else
					{
						Toast.makeText(m_context, addidcardinfo, Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloading.isShowing()) m_context.m_dataloading.dismiss();
					break;
					
				//获取当前就诊卡
				case MESSAGE_BindIdCard_UpdateGetIdCard:
					CommonMethod.SystemOutLog("-----BindIdCard_UpdateGetIdCard-----", null);
					// There are three outcomes. Success with a non-empty cards array means the
					// card is already bound, so the sequence stops here. Success with an empty or
					// missing array starts the bind. Anything else shows the info text. The
					// loading dialog stays up through the bind and is dismissed in that case.
					if(getidcardresult != null && getidcardresult.equals("success"))
					{
						if(getidcardlist != null && getidcardlist.length() > 0)
						{
							Toast.makeText(m_context, "该用户已拥有该卡，请勿重复添加", Toast.LENGTH_SHORT).show();
							if(m_context.m_dataloading.isShowing()) m_context.m_dataloading.dismiss();
							break;
						}
						
						// The number the check was made for is bound, not the field's current text.
						final String cardnumber = getidcardno;
						
						// The bind is a network call, so it runs on a new worker rather than in
						// this main-thread handler.
						Thread thread_addIdCard = new Thread()
						{
							public void run()
							{
								//绑定就诊卡
								m_context.m_initactivity.UpdateBindIdCard(cardnumber);
								m_context.m_initactivity.handler.sendEmptyMessage(InitActivity.MESSAGE_BindIdCard_UpdateAddIdCard);
							}
						};
						thread_addIdCard.start();
					}
					else
					{
						Toast.makeText(m_context, getidcardinfo, Toast.LENGTH_SHORT).show();
						if(m_context.m_dataloading.isShowing()) m_context.m_dataloading.dismiss();
					}
					break;
			}
		}
	};
	
	/**
	 * Runs on a worker thread and sends a fixed query, and the parsed outcome lands in the org
	 * fields. For {"result":"success","orgList":[...]}, orglistresult becomes "success" and
	 * orglist becomes the array. For {"result":"fail","info":"x"}, it becomes "fail" and
	 * orglistinfo becomes "x". With no result key, it becomes the text "null".
	 */
	public void UpdateOrg()//获取医院列表
	{
		Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "regService");
        param.put("method", "getOrg");
        param.put("areaId","42");
        param.put("isRegOrg","Y");
        param.put("orgNature","1");
        param.put("status","C");
        param.put("orgId","108");
        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        
        if(resultMap != null)
        {
        	try
        	{
        		JSONObject jsonObject = new JSONObject(resultMap);
        		
        		orglistresult = "" + jsonObject.opt("result");
        		if(orglistresult.equals("success"))
        		{
        			CommonMethod.SystemOutLog("orglistresult", orglistresult);
        			
        			// optJSONArray gives null when orgList is absent or is not an array, and
        			// orglist is replaced only on success.
        			orglist = jsonObject.optJSONArray("orgList");
        			CommonMethod.SystemOutLog("orglist", orglist);
        		}
        		else if(jsonObject != null && jsonObject.opt("info") != null && jsonObject.opt("info") !=  JSONObject.NULL)
        		{
        			orglistinfo = "" + jsonObject.opt("info");
        			CommonMethod.SystemOutLog("orglistinfo", orglistinfo);
        		}
        	}
        	catch (JSONException e)
        	{
				e.printStackTrace();
			}
        }
	}
	
	/**
	 * Runs on a worker thread. It records the number in getidcardno, then asks for the user's
	 * cards of type 16 with that number, adding orgId only when the first hospital entry has
	 * ORG_ID.
	 */
	public void UpdateGetIdCard(String cardno)//获取当前就诊卡
	{
		getidcardno = cardno;
		Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "getCard");
        getidcardresult = null;
        getidcardlist = null;
        if(orglist != null && orglist.length() > 0)
        {
        	JSONObject obj = (JSONObject) orglist.opt(0);
        	if(obj != null && obj.opt("ORG_ID") != null)
        	{
        		param.put("orgId", obj.opt("ORG_ID") + "");//医院id
        	}
        }
        param.put("userId", user.opt("USER_ID") + "");//用户id 
        param.put("cardTypeId", "16");//卡类型id ( 就诊卡:16;)
        param.put("cardNo", cardno);//卡号
        String resultMap = RegAction.callMethod(param);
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
        			
        			// The handler treats a non-empty cards array as the card already being bound
        			// to this user.
        			getidcardlist = jsonObject.optJSONArray("cards");
        			CommonMethod.SystemOutLog("getidcardlist", getidcardlist);
        		}
        		else if(jsonObject != null && jsonObject.opt("info") != null && jsonObject.opt("info") !=  JSONObject.NULL)
        		{
        			getidcardinfo = "" + jsonObject.opt("info");
        			CommonMethod.SystemOutLog("getidcardinfo", getidcardinfo);
        		}
        	}
        	catch (JSONException e)
        	{
				e.printStackTrace();
			}
        }
	}
	
	/**
	 * Runs on the second worker of the bind chain with the same parameters as the lookup but the
	 * method addCard. Only result and info are parsed, since the handler needs nothing else.
	 */
	public void UpdateBindIdCard(String cardno)//绑定就诊卡
	{
		Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "addCard");
        if(orglist != null && orglist.length() > 0)
        {
        	JSONObject obj = (JSONObject) orglist.opt(0);
        	if(obj != null && obj.opt("ORG_ID") != null)
        	{
        		param.put("orgId", obj.opt("ORG_ID") + "");//医院id
        	}
        }
        param.put("userId", user.opt("USER_ID") + "");//用户id 
        param.put("cardTypeId", "16");//卡类型id ( 就诊卡:16;)
        param.put("cardNo", cardno);//卡号
        String resultMap = RegAction.callMethod(param);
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
        		else if(jsonObject != null && jsonObject.opt("info") != null && jsonObject.opt("info") !=  JSONObject.NULL)
        		{
        			addidcardinfo = "" + jsonObject.opt("info");
        			CommonMethod.SystemOutLog("addidcardinfo", addidcardinfo);
        		}
        	}
        	catch (JSONException e)
        	{
				e.printStackTrace();
			}
        }
	}
	
	private void SetOnClickListener(int id)//设置可以点击的视图设置监听器
	{
		// Only views that are found and marked clickable get the activity as their listener, and
		// the activity forwards their clicks to EventActivity.
		View view = m_context.findViewById(id);
		if(view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
