/*
 * Loads the top-level body parts for triage and shows them in a list. The constructor finds the
 * list view and shows the loading dialog. It then starts a worker thread that calls UpdateBody and
 * posts message 1066 to the handler. On the main thread the handler either builds the adapter or
 * shows the error text, and then closes the dialog. m_bodyresult, m_bodyinfo and m_bodyList are
 * written by the worker and read only after that message arrives. The static m_org is passed on
 * unchanged to the next screen.
 */
package com.garvevo.ui.service.triage.bodychoose;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.webservice.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 智能导诊：身体部位列表
 */
public class InitActivity
{
	public TriageActivity m_context = null;

	/**
	 * 从医院主页进入时的医院，从健康服务进入时为 null
	 */
	public static JSONObject m_org = null;

	public ListView m_bodylistview = null;

	public String m_bodyresult = null;
	public String m_bodyinfo = null;
	public JSONArray m_bodyList = null;

	public InitActivity(TriageActivity context)
	{
		m_context = context;
		// InitData must run first because InitListener attaches the item listener to
		// m_bodylistview, which InitData assigns.
		InitData();
		InitListener();
	}

	private void InitData()
	{
		m_bodylistview = (ListView) m_context.findViewById(R.id.triage_lv_bodytxtlist);

		// Closed by the handler when message 1066 arrives.
		m_context.m_dataloading.show();
		new Thread()
		{
			@Override
			public void run()
			{
				UpdateBody();
				// Sent after UpdateBody returns whether or not the request worked, so the dialog
				// is closed even when the response is null.
				handler.sendEmptyMessage(1066);
			}
		}.start();
	}

	private void InitListener()
	{
		View view = m_context.findViewById(R.id.triage_iv_back);
		// The back view gets a listener only if it exists in this layout and is clickable.
		if (view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
		m_bodylistview.setOnItemClickListener(m_context);
	}

	/**
	 * Builds one row per body part, mapping PART_NAME to the bodyname text view, so the row order
	 * matches the array order that EventActivity relies on.
	 */
	public void InitBodyListViewAdapter()
	{
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < m_bodyList.length(); i++)
		{
			JSONObject obj = (JSONObject) m_bodyList.opt(i);
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("bodyname", obj.opt("PART_NAME"));
			listItem.add(map);
		}
		SimpleAdapter listItemAdapter = new SimpleAdapter(m_context, listItem, R.layout.list_bodylist,
				new String[] { "bodyname" }, new int[] { R.id.bodyname });
		m_bodylistview.setAdapter(listItemAdapter);
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 1066:
				// Success needs both the "success" result and a non-null list; if the server says
				// success but has no jbBodyPartList, m_bodyinfo is still null, so no rows and no
				// message appear.
				if (m_bodyresult != null && m_bodyresult.equals("success") && m_bodyList != null)
				{
					InitBodyListViewAdapter();
				}
				else if (m_bodyinfo != null)
				{
					Toast.makeText(m_context, m_bodyinfo, Toast.LENGTH_SHORT).show();
				}
				// The dialog is closed on every path through this message, including after a
				// toast.
				if (m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
				break;
			}
		}
	};

	/**
	 * 获取一级身体部位
	 */
	public void UpdateBody()
	{
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getJbBodyPart");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// A null response leaves all three result fields untouched, so the handler only closes the
		// dialog.
		if (resultMap != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				// Concatenation turns a missing key into the text "null", so after any parse
				// m_bodyresult is non-null and equals is safe.
				m_bodyresult = "" + jsonObject.opt("result");
				if (m_bodyresult.equals("success"))
				{
					m_bodyList = jsonObject.optJSONArray("jbBodyPartList");
				}
				else
				{
					m_bodyinfo = "" + jsonObject.opt("info");
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				// A parse failure leaves m_bodyresult as it was (null on first load), so the
				// handler falls through to show this message.
				m_bodyinfo = "数据解析失败";
			}
		}
	}
}
