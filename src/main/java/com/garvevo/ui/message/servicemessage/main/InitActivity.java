/*
 * Builds the service message list screen and, on opening, asks the server to mark consultation
 * messages as updated, first for source type 1 and then for type 2. The constructor either
 * attaches the adapter or shows the empty layout, then shows the loading dialog and starts a
 * worker thread. Each worker thread calls the web service, stores the parsed outcome in fields and
 * posts a message to handler on the main thread. The handler sets STATUS on matching list entries,
 * starts the second request after the first, and dismisses the dialog after the second.
 */
package com.garvevo.ui.message.servicemessage.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.garvevo.R;
import com.garvevo.adapters.ServiceItemListAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity
{
	public ServiceMessageMainActivity m_context = null;    // 父类上下文
	public ListView m_listview = null;
	
	/**
	 * Shared entry list that must be assigned before this class is built, because InitData reads
	 * its length at once; its JSON entries are changed in place by handler.
	 */
	public static JSONArray m_servicelist = null;
	public ServiceItemListAdapter siladapter = null;
	
	/**
	 * Written by the worker threads and read by handler. A result holds the response's result
	 * field as text, so a missing field gives "null"; an info field is set only when result is not
	 * success and info is present.
	 */
	public String changehomedoctormsgresult = null;
	public String changehomedoctormsginfo = null;
	public String changeclinicmsgresult = null;
	public String changeclinicmsginfo = null;
	
	public InitActivity(ServiceMessageMainActivity m_context)
	{
		this.m_context = m_context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData()
	{
		m_listview = (ListView) m_context.findViewById(R.id.servicemessagemain_lv_listview);
		siladapter = new ServiceItemListAdapter(m_context);
		
		// With no entries the adapter is never attached and only the empty layout shows, yet the
		// dialog and both server updates still run.
		if (m_servicelist.length() > 0)
		{
			m_listview.setAdapter(siladapter);
			
			m_context.LayoutShowOrHide(R.id.servicemessagemain_rl_listviewnulllayout, false);
			m_context.LayoutShowOrHide(R.id.servicemessagemain_lv_listview, true);
		}
		else
		{
			m_context.LayoutShowOrHide(R.id.servicemessagemain_rl_listviewnulllayout, true);
			m_context.LayoutShowOrHide(R.id.servicemessagemain_lv_listview, false);
		}
		
		// The loading dialog stays up until message ServiceMessageMain_ChangeMsgClinic is handled, which comes only after both
		// updates have finished.
		m_context.m_dataloading.show();
		
		// The first request runs on a worker thread. Message ServiceMessageMain_ChangeMsgHomeDoctor is sent when it finishes,
		// whether or not it succeeded.
		new Thread() {
			public void run() {
				ChangeHomeDoctorMsg("1");
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMessageMain_ChangeMsgHomeDoctor);
			};
		}.start();
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.servicemessagemain_iv_back);
		m_listview.setOnItemClickListener(m_context);
	}
	
	private void InitAdapter()
	{

	}

    /**
     * 功 能:  (SRC_TYPE 1-家庭医生  2-远程门诊)
     */
    public void ChangeHomeDoctorMsg(String srctype)
    {
		// Called from a worker thread; it only stores its outcome in fields and leaves every view
		// change to handler.
		Map<String, Object> param = new HashMap<String, Object>();
	    param.put("service", "consultService");
	    param.put("method", "updateMsgBySrcType");
		param.put("srcType",srctype);
		param.put("userId",""+ApplicationConfig.loginUser.get("USER_ID"));
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		
		// A null response leaves the result field null, which handler treats as failure, so STATUS
		// is not changed.
		if(resultMap != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				changehomedoctormsgresult = ""+jsonObject.opt("result");
				
				if(changehomedoctormsgresult.equals("success"))
				{
					CommonMethod.SystemOutLog("changehomedoctormsgresult", changehomedoctormsgresult);
				}
				else
				{
					// opt gives Java null for a missing key and JSONObject.NULL for an explicit
					// JSON null; both are skipped so info never holds that text.
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL)
					{
						changehomedoctormsginfo = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("changehomedoctormsginfo", changehomedoctormsginfo);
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
     * 功 能:  (SRC_TYPE 1-家庭医生  2-远程门诊)
     */
    public void ChangeClinicMsg(String srctype)
    {
		Map<String, Object> param = new HashMap<String, Object>();
	    param.put("service", "consultService");
	    param.put("method", "updateMsgBySrcType");
		param.put("srcType",srctype);
		param.put("userId",""+ApplicationConfig.loginUser.get("USER_ID"));
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		
		if(resultMap != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				changeclinicmsgresult = ""+jsonObject.opt("result");
				
				if(changeclinicmsgresult.equals("success"))
				{
					CommonMethod.SystemOutLog("changeclinicmsgresult", changeclinicmsgresult);
				}
				else
				{
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL)
					{
						changeclinicmsginfo = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("changeclinicmsginfo", changeclinicmsginfo);
					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
    }
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case ConstDefault.HandlerMessage.ServiceMessageMain_ChangeMsgHomeDoctor:
				CommonMethod.SystemOutLog("-----ServiceMessageMain_ChangeMsgHomeDoctor-----",null);
				if(changehomedoctormsgresult!=null&&changehomedoctormsgresult.equals("success"))
				{
					// Every entry whose SRC_TYPE reads as "1", whether stored as a number or a
					// string, gets STATUS U. With types 1, 2, 1, entries 0 and 2 change and entry
					// 1 waits for the clinic step.
					for(int i=0;i<m_servicelist.length();i++)
					{
						JSONObject obj = (JSONObject) m_servicelist.opt(i);
						if((""+obj.opt("SRC_TYPE")).equals("1"))
						{
							obj.remove("STATUS");
							try
							{
								obj.put("STATUS", "U");
							}
							catch (JSONException e)
							{
								e.printStackTrace();
							}
						}
					}
					siladapter.notifyDataSetChanged();
				}
				
				// The clinic request starts only after the first one is handled, so the two never
				// overlap and types update in order 1 then 2. m_context.m_initactivity is assigned
				// when the constructor returns, and this code runs on the main thread after
				// onCreate, so it is set by then.
				new Thread() {
					public void run() {
						m_context.m_initactivity.ChangeClinicMsg("2");
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMessageMain_ChangeMsgClinic);
					};
				}.start();
				
				break;
			case ConstDefault.HandlerMessage.ServiceMessageMain_ChangeMsgClinic:
				CommonMethod.SystemOutLog("-----ServiceMessageMain_ChangeMsgClinic-----",null);
				if(changeclinicmsgresult!=null&&changeclinicmsgresult.equals("success"))
				{
					for(int i=0;i<m_servicelist.length();i++)
					{
						JSONObject obj = (JSONObject) m_servicelist.opt(i);
						if((""+obj.opt("SRC_TYPE")).equals("2"))
						{
							obj.remove("STATUS");
							try
							{
								obj.put("STATUS", "U");
							}
							catch (JSONException e)
							{
								e.printStackTrace();
							}
						}
					}
					siladapter.notifyDataSetChanged();
				}
				
				// The isShowing check skips dismiss when the dialog is already closed.
				if(m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
				break;
			}
		}
	};
	
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		// Views that are missing or not clickable get no listener, so their clicks never reach
		// EventActivity.
		if (view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
