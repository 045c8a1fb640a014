/*
 * Loads the chooser's two department levels from the server and puts them on screen. The
 * constructor looks up both lists, starts a worker that runs UpdateDivision, and registers the
 * activity as click and item listener. Workers leave their results in the public fields and post a
 * message. The handler, running on the constructing thread, reads those fields, sets adapters,
 * shows error toasts and closes m_context.m_dataloading. A successful division load chains a
 * department load for the first division.
 */
package com.garvevo.ui.service.consultdotor.quick.depchoose;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.DepartmentListAdapter;
import com.garvevo.adapters.DivisionListAdapter;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drives the department chooser: first-level divisions load on a worker thread, then the
 * second-level departments of one division. Results reach the UI only through handler messages
 * DepChoose_UpdateDivision and DepChoose_UpdateDepartment.
 */
public class InitActivity
{
	public DepChooseActivity m_context = null;
	public ListView m_divisionlistview = null;// 一级科室列表
	public ListView m_departmentlistview = null;// 二级科室列表
	public int currentpos = 0;// 一级科室当前选中的位置
	public DivisionListAdapter dladater = null;// 一级科室适配器
	public String divisionresult = null;// 获取一级科室接口调用的结果
	public String divisioninfo = null;// 获取一级科室接口调用返回的错误信息
	public JSONArray divisionList = null;// 获取到的所有一级科室数据
	public JSONArray divisionShowList = null;// 显示的一级科室数据
	public DepartmentListAdapter depladater = null;// 二级科室适配器
	public String departmentresult = null;// 获取二级科室接口调用的结果
	public String departmentinfo = null;// 获取二级科室接口调用返回的错误信息
	public JSONArray departmentList = null;// 获取到的二级科室数据

	/**
	 * A no-argument Handler binds to the looper of the thread that builds this object, so
	 * handleMessage runs there and not on the workers that post to it.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			switch (msg.what)
			{
			// Only on success with a non-empty list is a DepChoose_UpdateDepartment request started; every other path
			// closes the loading dialog here, since no DepChoose_UpdateDepartment will follow.
			case ConstDefault.HandlerMessage.DepChoose_UpdateDivision:
				// 获取一级科室数据
				if (divisionresult != null && divisionresult.equals("success"))
				{
					if (divisionList != null && divisionList.length() > 0)
					{
						if (divisionShowList != null)
						{
							divisionShowList = null;
						}
						// 初始化显示的一级科室数据
						divisionShowList = new JSONArray();
						// Copies every division in order, so a first-level row's position indexes
						// divisionShowList and divisionList alike; for example, three divisions
						// give positions 0 to 2 in both.
						for (int i = 0; i < divisionList.length(); i++)
						{
							JSONObject obj = (JSONObject) divisionList.opt(i);
							CommonMethod.SystemOutLog("obj", obj);
							divisionShowList.put(obj);
						}
						CommonMethod.SystemOutLog("divisionShowList", divisionShowList);
						// 初始化一级科室适配器
						InitDivisionAdapter();
						// 获取第一个一级科室下的二级科室数据
						new Thread()
						{
							@Override
							public void run()
							{
								// 获取科室
								UpdateDepartment("" + ((JSONObject) divisionList.opt(0)).opt("STANDARD_ID"), "N");
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.DepChoose_UpdateDepartment);
							}
						}.start();
					}
					else
					{
						// A success with a missing or empty list starts no department load, so the
						// dialog closes now.
						if (m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.dismiss();
						}
					}
				}
				else
				{
					// divisioninfo is set only by a parsed non-success reply that carries info, so
					// a null reply or bad JSON closes the dialog with no toast.
					if (divisioninfo != null)
					{
						Toast.makeText(m_context, divisioninfo, Toast.LENGTH_SHORT).show();
					}
					if (m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
				}
				break;

			case ConstDefault.HandlerMessage.DepChoose_UpdateDepartment:// 获取二级科室数据
				if (departmentresult != null && departmentresult.equals("success"))
				{
					InitDepartmentAdapter();
				}
				else
				{
					if (departmentinfo != null)
					{
						Toast.makeText(m_context, departmentinfo, Toast.LENGTH_SHORT).show();
					}
				}
				// 关闭等待动画界面
				if (m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
				break;
			}
		}
	};

	/**
	 * 初始化构造方法
	 * 
	 * @param context
	 *            传递过来的上下文
	 */
	public InitActivity(DepChooseActivity context)
	{
		m_context = context;
		// InitData must run before InitListener, since it looks up the list views that
		// InitListener attaches to. Both rely on m_context's layout already being set, because
		// findViewById returns null otherwise.
		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * 初始化数据
	 */
	private void InitData()
	{
		// 科室列表初始化
		dladater = new DivisionListAdapter(m_context);
		depladater = new DepartmentListAdapter(m_context);
		// ListView控件的实例化
		m_divisionlistview = (ListView) m_context.findViewById(R.id.depchoose_lv_divisionlistview);
		m_departmentlistview = (ListView) m_context.findViewById(R.id.depchoose_lv_departmentlistview);
		// The server call runs off the constructing thread, and its outcome reaches the UI only
		// through the posted message.
		new Thread()
		{
			@Override
			public void run()
			{
				// 获取所有的一级科室数据
				UpdateDivision();
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.DepChoose_UpdateDivision);
			}
		}.start();
	}

	/**
	 * 初始化监听事件
	 */
	private void InitListener()
	{
		SetOnClickListener(R.id.depchoose_iv_back);
		m_divisionlistview.setOnItemClickListener(m_context);
		m_departmentlistview.setOnItemClickListener(m_context);
	}

	/**
	 * 获取一级科室数据
	 */
	public void UpdateDivision()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		// 服务名称
		map.put("service", "regService");
		// 方法名称
		map.put("method", "getStandardDep");
		// 科室父节点为空
		map.put("parentIdIsNull", "Y");
		// A null reply writes no field, so the handler sees the earlier values.
		String resultMap = RegAction.callMethod(map);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				// opt gives null for a missing key and + "" turns it into "null", so a reply
				// without result is never treated as success.
				divisionresult = jsonObject.opt("result") + "";
				if (divisionresult.equals("success"))
				{
					CommonMethod.SystemOutLog("divisionresult", divisionresult);
					// 获取到的所有的一级科室数据
					divisionList = (JSONArray) jsonObject.opt("standardDepList");
					CommonMethod.SystemOutLog("divisionList", divisionList);
				}
				else
				{
					// Both a missing key and a JSON null are excluded, so the toast never reads
					// "null".
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						divisioninfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("divisioninfo", divisioninfo);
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
	 * 获取二级科室数据
	 */
	public void UpdateDepartment(String divisionid, String ishot)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		// 服务名称
		map.put("service", "regService");
		// 方法名称
		map.put("method", "getStandardDep");
		// 科室父节点非空
		map.put("parentIdIsNull", "N");
		// "Y" asks for hot departments and ignores divisionid; any other value, such as the "N"
		// that both callers here pass, filters by parentId.
		if ("Y".equals(ishot))
		{
			map.put("isHot", "Y");
		}
		else
		{
			// 科室父节点编号
			map.put("parentId", divisionid);
		}
		String resultMap = RegAction.callMethod(map);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				// As with divisions, a missing result becomes "null" and fails the check.
				departmentresult = jsonObject.opt("result") + "";
				if (departmentresult.equals("success"))
				{
					CommonMethod.SystemOutLog("departmentresult", departmentresult);
					// 获取到的二级科室数据
					departmentList = (JSONArray) jsonObject.opt("standardDepList");
					CommonMethod.SystemOutLog("departmentList", departmentList);
				}
				else
				{
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						departmentinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("departmentinfo", departmentinfo);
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
	 * 初始化适配器
	 */
	private void InitAdapter()
	{
	}

	/**
	 * 初始化一级科室适配器
	 */
	public void InitDivisionAdapter()
	{
		m_divisionlistview.setAdapter(dladater);
		// Called after each successful division load; single-choice mode lets one row stay
		// checked.
		m_divisionlistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	/**
	 * 初始化二级科室适配器
	 */
	public void InitDepartmentAdapter()
	{
		// Runs after every successful department load, including the loads started by first-level
		// clicks.
		m_departmentlistview.setAdapter(depladater);
		m_departmentlistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	/**
	 * 设置点击XML控件的监听事件
	 * 
	 * @param id
	 *            控件的ID
	 */
	private void SetOnClickListener(int id)
	{
		View view = (View) m_context.findViewById(id);
		// A view missing from the layout or not marked clickable gets no listener, so its clicks
		// never reach m_context.
		if (view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
