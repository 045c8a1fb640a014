/*
 * Loads the logged-in user's evaluations and shows either the list or an empty-state layout. The
 * constructor finds the list view, creates an empty array and the adapter, shows the loading
 * dialog, and starts a worker thread that calls the web service and then posts a message to the
 * handler. The handler is bound to the thread that created this object; it picks which layout to
 * show and dismisses the dialog. evaluationlist is written by the worker thread and read by the
 * handler after that message.
 */
package com.garvevo.ui.my.myevaluate;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.garvevo.R;
import com.garvevo.adapters.MyEvaluateListAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity
{

	public MyEvaluateActivity m_context = null;
	public MyEvaluateListAdapter meladapter = null;
	public ListView m_evaluatelistview = null;
	public String evaluationresult = null;
	public String evaluationinfo = null;
	public JSONArray evaluationlist = null;


    public InitActivity(MyEvaluateActivity context)
    {
        this.m_context = context;
        InitData();
        InitListener();
        InitAdapter();
    }

    private void InitData()
    {
        m_evaluatelistview = (ListView) m_context.findViewById(R.id.myevaluate_lv_evaluatelistview);
		// Starts as an empty array, so if the request fails, returns null or is not a success, the
		// handler sees length 0 and shows the empty-state layout.
		evaluationlist = new JSONArray();
		meladapter = new MyEvaluateListAdapter(m_context,m_evaluatelistview);
		m_context.m_dataloading.show();
		new Thread(){
			@Override
			public void run()
			{
				UpdateEvaluateList();
				// Sent after UpdateEvaluateList returns, whatever the response was, so the handler
				// chooses the layout and closes the loading dialog.
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyEvaluate_UpdateEvaluateList);
			}
		}.start();
    }

    private void InitListener()
    {
        SetOnClickListener(R.id.myevaluate_iv_back);
    }

    private void InitAdapter()
    {
    }

	/**
	 * Field initializers run before the constructor body, so this handler exists before InitData
	 * starts the thread that posts to it.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				// evaluation list loaded
				case ConstDefault.HandlerMessage.MyEvaluate_UpdateEvaluateList:
					CommonMethod.SystemOutLog("-----Staff_UpdateEvaluateList-----", null);
					// optJSONArray gives null when "evaluations" is missing or not an array, and
					// this check sends that case to the empty-state branch.
					if (evaluationlist != null && evaluationlist.length() > 0)
					{
						InitEvaluateList();
						m_context.LayoutShowOrHide(R.id.myevaluate_lv_evaluatelistview,true);
						m_context.LayoutShowOrHide(R.id.myevaluate_rl_evaluatelistviewimglayout,false);
					}
					else
					{
						m_context.LayoutShowOrHide(R.id.myevaluate_lv_evaluatelistview,false);
						m_context.LayoutShowOrHide(R.id.myevaluate_rl_evaluatelistviewimglayout,true);
					}
					if (m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
					break;
			}
		}
	};

	public void UpdateEvaluateList()
	{
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "evaluateService");
		param.put("method", "getEvaluation");
		// String concatenation turns a missing USER_ID into the text "null".
		param.put("userId", ApplicationConfig.loginUser.get("USER_ID") + "");
		param.put("status","P");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap",resultMap);
		if (resultMap != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				evaluationresult = (String) jsonObject.opt("result");
				if(evaluationresult.equals("success"))
				{
					CommonMethod.SystemOutLog("evaluationresult",evaluationresult);
					// Replaces the empty array created in InitData; the handler reads it after
					// message MyEvaluate_UpdateEvaluateList.
					evaluationlist = jsonObject.optJSONArray("evaluations");
					CommonMethod.SystemOutLog("evaluationlist",evaluationlist);
				}else
				{
					evaluationinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("evaluationinfo",evaluationinfo);
				}

			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	public void InitEvaluateList()
	{
		m_evaluatelistview.setAdapter(meladapter);
	}

    /**
     * 设置点击效果
     * @param id
     */
    private void SetOnClickListener(int id)
    {
        View v = (View) m_context.findViewById(id);
        // Only views marked clickable get the activity as listener, and the activity forwards
        // those clicks to EventActivity.
        if (v != null && v.isClickable())
        {
            v.setOnClickListener(m_context);
        }
    }
}
