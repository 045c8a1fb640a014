/*
 * Loads a staff member's pending evaluations off the main thread and switches the screen between
 * the evaluation list and an empty-state layout. The constructor runs InitData, InitListener and
 * InitAdapter in that order. InitData shows the loading dialog and starts a worker thread that
 * calls UpdateEvaluateList with the static m_staff's STAFF_ID, then posts
 * Staff_UpdateEvaluateList. The handler then reads evaluationlist, which the worker wrote, picks
 * which layout to show, and dismisses the dialog.
 */
package com.garvevo.ui.staff.evaluatelist;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.garvevo.R;
import com.garvevo.adapters.StaffEvaluateListAdapter;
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
	public StaffEvaluateListActivity m_context = null;

	public StaffEvaluateListAdapter eladapter = null;

	public ListView m_evaluatelistview = null;

	/**
	 * Static, so it is shared by every instance. The loader thread reads it once, so it must be
	 * set before the screen is created. If it is null, no request is made and the empty layout is
	 * shown.
	 */
	public static JSONObject m_staff = null;

	/**
	 * evaluationinfo is filled only when the server's result is anything other than "success".
	 */
	public String evaluationresult = null;
	public String evaluationinfo = null;

	/**
	 * Starts as an empty array, so a failed or null response still reaches the handler with length
	 * 0 and shows the empty layout.
	 */
	public JSONArray evaluationlist = null;

	//--------------------------------------------------------------页面初始化--------------------------------------------------------------------------------

	public InitActivity(StaffEvaluateListActivity context)
	{
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();

	}

	//--------------------------------------------------------------页面初始化--------------------------------------------------------------------------------

	private void InitData()
	{
		m_evaluatelistview = (ListView) m_context.findViewById(R.id.staffevaluatelist_lv_evaluatelistview);
		evaluationlist = new JSONArray();
		// The adapter is built once here but attached to the list view only in InitEvaluateList,
		// when there are evaluations to show.
		eladapter = new StaffEvaluateListAdapter(m_context, m_evaluatelistview);

		// The loading dialog stays up until the handler receives message Staff_UpdateEvaluateList.
		m_context.m_dataloading.show();

		new Thread()
		{

			@Override
			public void run()
			{
				JSONObject staff = m_staff;
				if (staff != null)
				{
					// String concatenation turns a missing STAFF_ID into the text "null", which is
					// then sent as staffId.
					UpdateEvaluateList("" + staff.opt("STAFF_ID"));
				}

				// Staff_UpdateEvaluateList is sent even when the request failed or returned nothing, so the loading
				// dialog is still dismissed.
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateEvaluateList);

			}
		}.start();
	}

	/**
	 * 监听
	 */
	private void InitListener()
	{
		SetOnClickListener(R.id.staffevaluatelist_iv_back);

	}

	/**
	 * Adapter
	 */
	private void InitAdapter()
	{

	}

	/**
	 * Makes a blocking request, so it must run on the worker thread: evaluateService.getEvaluation
	 * for this staff id with status "P". On "success", evaluationlist is replaced by the
	 * "evaluations" array, or by null if that key is absent or not an array; on any other result,
	 * "info" goes to evaluationinfo. A null response or a JSON parse error leaves both fields as
	 * they were.
	 */
	public void UpdateEvaluateList(String staffid)
	{
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "evaluateService");
		param.put("method", "getEvaluation");
		param.put("staffId", staffid);
		CommonMethod.SystemOutLog("staffid", (staffid));
		param.put("status", "P");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		JSONObject jsonObject;
		if (resultMap != null)
		{
			try
			{
				jsonObject = new JSONObject(resultMap);
				evaluationresult = (String) jsonObject.opt("result");
				if (evaluationresult.equals("success"))
				{
					CommonMethod.SystemOutLog("evaluationresult", evaluationresult);
					evaluationlist = jsonObject.optJSONArray("evaluations");
					CommonMethod.SystemOutLog("evaluationlist", evaluationlist);
				}
				else
				{
					evaluationinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("evaluationinfo", evaluationinfo);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

		}
	}

	/**
	 * The no-argument Handler binds to the thread that constructs this object, so handleMessage
	 * runs there and can safely touch views.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case ConstDefault.HandlerMessage.Staff_UpdateEvaluateList:
				{
					CommonMethod.SystemOutLog("-----Staff_UpdateEvaluateList-----", null);
					// For example, three evaluations show the list and hide the image layout; a
					// null or empty array does the reverse.
					if ((evaluationlist != null) && (evaluationlist.length() > 0))
					{
						InitEvaluateList();
						m_context.LayoutShowOrHide(R.id.staffevaluatelist_lv_evaluatelistview, true);
						m_context.LayoutShowOrHide(R.id.staffevaluatelist_rl_evaluatelistviewimglayout, false);
					}
					else
					{
						m_context.LayoutShowOrHide(R.id.staffevaluatelist_lv_evaluatelistview, false);
						m_context.LayoutShowOrHide(R.id.staffevaluatelist_rl_evaluatelistviewimglayout, true);
					}
					if (m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
				}
					break;
			}
		}
	};

	public void InitEvaluateList()
	{
		m_evaluatelistview.setAdapter(eladapter);
	}

	//-------------------------------------------------------------------页面控件监听-----------------------------------------------------------------------

	private void SetOnClickListener(int id)
	{
		View view = null;
		view = m_context.findViewById(id);
		if (view != null)
		{
			// Only a clickable view gets the activity as its listener, so its clicks reach
			// StaffEvaluateListActivity.onClick and then EventActivity.
			if (view.isClickable())
			{
				view.setOnClickListener(m_context);
			}
		}
	}
}
