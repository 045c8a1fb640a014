/*
 * Shows the recommended department and its hospital, and leads on to that department's staff list.
 * The static m_dep must be set before the activity is created, because InitData reads it at once.
 * When the static m_org is null, UpdateOrg fetches the hospital by the department's ORG_ID on a
 * worker thread and keeps the first entry returned. The handler then opens the staff list, or
 * shows the server's message. GoStaffList hands both objects to the staff-list screen through its
 * static fields before starting it.
 */
package com.garvevo.ui.service.triage.depinfo;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.service.reg.stafflist.RegStaffListActivity;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 推荐科室详情：科室和医院，预约挂号进入该科室的医生列表
 */
public class InitActivity
{
	public RecommendDepInfoActivity m_context = null;

	public static JSONObject m_dep = null;// 推荐的科室
	public static JSONObject m_org = null;// 医院，从健康服务进入时为 null

	public TextView m_depname = null;
	public TextView m_orgname = null;

	public String m_orgresult = null;
	public String m_orginfo = null;

	public InitActivity(RecommendDepInfoActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
	}

	private void InitData()
	{
		m_depname = (TextView) m_context.findViewById(R.id.recommenddepinfo_tv_depname);
		m_orgname = (TextView) m_context.findViewById(R.id.recommenddepinfo_tv_orgname);

		// Concatenation shows the text "null" if DEP_NAME is missing.
		m_depname.setText(m_dep.opt("DEP_NAME") + "");
		if (m_org != null)
		{
			m_orgname.setText(m_org.opt("ORG_NAME") + "");
		}
		else
		{
			// Without a hospital object, the department's own ORG_SHORT_NAME is shown instead.
			m_orgname.setText(m_dep.opt("ORG_SHORT_NAME") + "");
		}
	}

	private void InitListener()
	{
		SetOnClickListener(R.id.recommenddepinfo_iv_back);
		SetOnClickListener(R.id.recommenddepinfo_bu_reg);
	}

	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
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
			case ConstDefault.HandlerMessage.RecommendDepInfo_UpdateOrg:
				if (m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
				// m_org is non-null here only after a lookup that returned success with a
				// non-empty orgList; success with an empty list leaves both m_org and m_orginfo
				// null, so the user sees only the dialog close.
				if (m_org != null)
				{
					GoStaffList();
				}
				else if (m_orginfo != null)
				{
					Toast.makeText(m_context, m_orginfo, Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	};

	/**
	 * 进入该科室的挂号医生列表
	 */
	public void GoStaffList()
	{
		// The staff-list screen reads these statics, so they must be set before go starts it.
		com.garvevo.ui.service.reg.stafflist.InitActivity.m_org = m_org;
		com.garvevo.ui.service.reg.stafflist.InitActivity.m_dep = m_dep;
		m_context.go(RegStaffListActivity.class);
	}

	/**
	 * 取科室所在的医院
	 */
	public void UpdateOrg()
	{
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getOrg");
		// A missing ORG_ID is sent as the text "null".
		param.put("orgId", "" + m_dep.opt("ORG_ID"));
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				m_orgresult = "" + jsonObject.opt("result");
				if (m_orgresult.equals("success"))
				{
					JSONArray orglist = jsonObject.optJSONArray("orgList");
					if (orglist != null && orglist.length() > 0)
					{
						// Only the first hospital in the list is kept; because m_org is static it
						// stays set, so a later tap on register skips the lookup.
						m_org = (JSONObject) orglist.opt(0);
					}
				}
				else
				{
					m_orginfo = "" + jsonObject.opt("info");
				}
			}
			catch (JSONException e)
			{
				// A parse failure sets no message, so the handler shows nothing.
				e.printStackTrace();
			}
		}
	}
}
