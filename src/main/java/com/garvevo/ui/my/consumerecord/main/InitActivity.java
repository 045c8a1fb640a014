/*
 * Loads the payment records for ApplicationConfig.loginUser's USER_ID and shows them in the list.
 * The constructor finds the list and shows the loading indicator. It then starts a worker thread
 * that calls the userService getPayRec method and stores the parsed result, info and record array.
 * The worker then posts a message to handler. On the main thread, handler fills the list, shows
 * the empty-state layout or toasts the error, then dismisses the indicator.
 */
package com.garvevo.ui.my.consumerecord.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * result, info and recs are written by the worker thread and read only in handler after message
 * ConsumeRecordMain_ConsumeList.
 */
public class InitActivity 
{
	public ConsumeRecordMainActivity m_context = null;
	
	public ListView m_recordlist = null;
	
	public ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String,Object>>();
	
	public String result = null;
	public String info = null;
	public JSONArray recs = null;
	
	public InitActivity(ConsumeRecordMainActivity context)
	{
		m_context = context;
		
		InitData();
		
		InitListener();
		
		InitAdapter();
		
	}
	private void InitData()
	{
		m_recordlist = (ListView) m_context.findViewById(R.id.consumerecordmain_lv_recordlist);
		
		// The dialog is dismissed in handler once message ConsumeRecordMain_ConsumeList arrives, whatever the outcome.
		m_context.m_dataloading.show();
		new Thread()
		{
			public void run()
			{
				// The network call stays off the main thread. The views are touched only in
				// handler, after ConsumeRecordMain_ConsumeList is posted.
				UpdateConsumeList();
				
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.ConsumeRecordMain_ConsumeList);
			}
		}.start();
	}
	private void InitListener()
	{
		SetOnClickListener(R.id.consumerecordmain_iv_back);
		
		m_recordlist.setOnItemClickListener(m_context);
	}
	private void InitAdapter()
	{
		
	}
	/**
	 * Created as a field initializer, so it exists before the constructor starts the worker
	 * thread; a Handler built without a Looper binds to the creating thread, here the main thread
	 * running onCreate, so handleMessage may touch views.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case ConstDefault.HandlerMessage.ConsumeRecordMain_ConsumeList:
					
					// A null result, e.g. when the service call returned nothing, takes the toast
					// branch with whatever info holds.
					if(result != null && result.equals("success"))
					{
						// Success with an empty or missing recs array shows the empty-state layout
						// instead of the list.
						if(recs != null && recs.length() > 0)
						{
							InitConsumeListApater();
							
							m_context.LayoutShowOrHide(R.id.consumerecordmain_lv_recordlist, true);
							m_context.LayoutShowOrHide(R.id.consumerecordmain_rl_listviewimglayout, false);
						}
						else
						{
							m_context.LayoutShowOrHide(R.id.consumerecordmain_lv_recordlist, false);
							m_context.LayoutShowOrHide(R.id.consumerecordmain_rl_listviewimglayout, true);
						}
					}
					else
					{
						Toast.makeText(m_context, info, Toast.LENGTH_SHORT).show();
					}
					
					if(m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
					
					break;
			}
		}
	};
	public void UpdateConsumeList()
	{
		Map<String,Object> param = new HashMap<String, Object>();
		
		param.put("service", "userService");
		param.put("method","getPayRec");
		// Concatenating with an empty string turns a missing USER_ID into the text "null" instead
		// of throwing.
		param.put("userId", "" + ApplicationConfig.loginUser.get("USER_ID"));
		param.put("transStatus","S");
		
		String resultMap = RegAction.callMethod(param);
		
		CommonMethod.SystemOutLog("resultMap", resultMap);
        
        // When the call returns null, result and info keep their current values, null on a fresh
        // instance, and the handler reports failure.
        if(resultMap != null)
        {
    		JSONObject jsonObject;
    		try 
    		{
    			jsonObject = new JSONObject(resultMap);
    			
    			result = (String) jsonObject.opt("result");
    			
    			// recs is read only on success; otherwise info carries the message the handler
    			// later toasts.
    			if("success".equals(result))
    			{
    				CommonMethod.SystemOutLog("result", result);
    				
    				recs = jsonObject.optJSONArray("recs");
    			}
    			else
    			{
    				info = (String) jsonObject.opt("info");
    				
    				CommonMethod.SystemOutLog("info", info);
    			}
    		} 
    		catch (JSONException e) 
    		{
    			// Only the JSONObject constructor throws here, so result is still unset and the
    			// handler toasts this parse-failure text.
    			info = "数据解析失败";
    			e.printStackTrace();
    		}
        }
	}
	public void InitConsumeListApater()
	{
		for(int i = 0; i < recs.length(); i++)
		{
			JSONObject td = (JSONObject) recs.opt(i);
			HashMap<String, Object> map = new HashMap<String, Object>();
			
			// AMOUNT shown with two decimals, e.g. 3 becomes "3.00".
			map.put("feedetailstotal", String.format("%.2f", Double.parseDouble(("" + td.opt("AMOUNT")))));
			
			// dutydate starts as the current time, so a TRANS_DATE that fails to parse shows the
			// moment the row was built. A parsed value is reformatted to minute precision, and
			// trailing seconds are dropped because parsing stops after the minutes.
			Date dutydate=new Date();
			SimpleDateFormat sdf = new  SimpleDateFormat("yyyy-MM-dd HH:mm");
			try 
			{
				dutydate = sdf.parse("" + td.opt("TRANS_DATE"));
			} 
			catch (ParseException e) 
			{
				e.printStackTrace();
			}
			
			map.put("feedetailstime", sdf.format(dutydate));
			
			// Same code-to-label mapping as the detail screen; an unmatched code leaves the key
			// out, and SimpleAdapter then shows an empty type view.
			if(("" + td.opt("TRANS_SRC_TYPE")).equals("REG"))
			{
				map.put("feedetailstranssrctype", "预约挂号");
			}
			else
			if(("" + td.opt("TRANS_SRC_TYPE")).equals("TJ"))
			{
				map.put("feedetailstranssrctype", "预约体检");
			}
			else
			if(("" + td.opt("TRANS_SRC_TYPE")).equals("DZ"))
			{
				map.put("feedetailstranssrctype", "定制服务");
			}
			else
			if(("" + td.opt("TRANS_SRC_TYPE")).equals("PRODUCT"))
			{
				map.put("feedetailstranssrctype", "商城");
			}
			else
			if(("" + td.opt("TRANS_SRC_TYPE")).equals("REG_TODAY"))
			{
				map.put("feedetailstranssrctype", "今日挂号");
			}
			else
			if(("" + td.opt("TRANS_SRC_TYPE")).equals("YST_DS"))
			{
				map.put("feedetailstranssrctype", "送心意");
			}
			else
			if(("" + td.opt("TRANS_SRC_TYPE")).equals("JZKCZ"))
			{
				map.put("feedetailstranssrctype", "就诊卡充值");
			}
			listItem.add(map);
		}
		// The from keys and the to view ids pair up by position: time, total, source type.
		SimpleAdapter listItemAdapter = new SimpleAdapter(m_context,listItem,
			R.layout.list_consumelsitem,
			new String[]{"feedetailstime", "feedetailstotal", "feedetailstranssrctype"},
			new int[]{R.id.feedetailstime, R.id.feedetailstotal, R.id.feedetailstranssrctype});
		m_recordlist.setAdapter(listItemAdapter);
	}
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		if(view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
