/*
 * Sets up the reminder settings form. It binds the spinners, text fields and confirmation popup,
 * and prefills name and mobile from the logged-in user. The hospital, division, department and
 * doctor spinners get lists whose entry 0 is a "请选择" placeholder with an empty id. Each Update*
 * method runs on a worker thread and replaces one list field through GetList. The handler then
 * rebinds the affected spinners and resets the lower levels to the placeholder. A failed request
 * leaves its text in info, and the handler shows it once as a toast.
 */
package com.garvevo.ui.service.regreminder.setting;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 号源提醒设置：医院、科别、科室、医生四级下拉，提醒次数，姓名、手机、开始时间。
 * 每个列表的第一项是“请选择”，EventActivity 以位置 0 表示未选择。
 */
public class InitActivity
{
	public static JSONObject product = null;
	/**
	 * Read once in InitData to fill the price labels, so the prices must be set before this screen
	 * is created.
	 */
	public static double commonprice = 0;
	public static double saleprice = 0;

	public RegReminderSettingActivity m_context = null;

	public Spinner m_org = null;
	public Spinner m_division = null;
	public Spinner m_dep = null;
	public Spinner m_staff = null;
	public Spinner m_times = null;
	public EditText m_user = null;
	public EditText m_mobile = null;
	public TextView m_starttime = null;
	public TextView m_commonprice = null;
	public TextView m_saleprice = null;

	public TextView m_poporg = null;
	public TextView m_popdiv = null;
	public TextView m_popdep = null;
	public TextView m_popstaff = null;
	public TextView m_popuser = null;
	public TextView m_popmobile = null;
	public TextView m_popstarttime = null;
	public TextView m_poptimes = null;
	public TextView m_popfee = null;

	/**
	 * Reminder count used for the total price; it starts at 1, matching the first arraytimes
	 * entry.
	 */
	public int times = 1;
	/**
	 * Spinner position p shows arraytimes[p] + "次", so positions 0 to 9 mean 1 to 10 reminders.
	 */
	public int[] arraytimes = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };

	/**
	 * Each list starts with the placeholder, and spinner positions index these arrays directly.
	 */
	public JSONArray orglist = null;
	public JSONArray divlist = null;
	public JSONArray deplist = null;
	public JSONArray stafflist = null;
	/**
	 * Error text from the last failed GetList. It is set on a worker thread, then shown and
	 * cleared by the handler.
	 */
	public String info = null;

	public InitActivity(RegReminderSettingActivity context)
	{
		m_context = context;
		// InitData must come first: it finds the views and creates the placeholder lists that
		// InitListener and InitAdapter use.
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData()
	{
		m_org = (Spinner) m_context.findViewById(R.id.regremindersetting_sp_orgcontent);
		m_division = (Spinner) m_context.findViewById(R.id.regremindersetting_sp_divisioncontent);
		m_dep = (Spinner) m_context.findViewById(R.id.regremindersetting_sp_depcontent);
		m_staff = (Spinner) m_context.findViewById(R.id.regremindersetting_sp_staffcontent);
		m_times = (Spinner) m_context.findViewById(R.id.regremindersetting_sp_timescontent);
		m_user = (EditText) m_context.findViewById(R.id.regremindersetting_et_user);
		m_mobile = (EditText) m_context.findViewById(R.id.regremindersetting_et_mobile);
		m_starttime = (TextView) m_context.findViewById(R.id.regremindersetting_tv_starttimecontent);
		m_commonprice = (TextView) m_context.findViewById(R.id.regremindersetting_tv_commonprice);
		m_saleprice = (TextView) m_context.findViewById(R.id.regremindersetting_tv_saleprice);

		m_poporg = (TextView) m_context.findViewById(R.id.regremindersetting_tv_poporg);
		m_popdiv = (TextView) m_context.findViewById(R.id.regremindersetting_tv_popdiv);
		m_popdep = (TextView) m_context.findViewById(R.id.regremindersetting_tv_popdep);
		m_popstaff = (TextView) m_context.findViewById(R.id.regremindersetting_tv_popstaff);
		m_popuser = (TextView) m_context.findViewById(R.id.regremindersetting_tv_popuser);
		m_popmobile = (TextView) m_context.findViewById(R.id.regremindersetting_tv_popmobile);
		m_popstarttime = (TextView) m_context.findViewById(R.id.regremindersetting_tv_popstarttime);
		m_poptimes = (TextView) m_context.findViewById(R.id.regremindersetting_tv_poptimes);
		m_popfee = (TextView) m_context.findViewById(R.id.regremindersetting_tv_popfee);

		// The payment confirmation popup starts hidden.
		m_context.LayoutShowOrHide(R.id.regremindersetting_rl_payinfopoplayout, false);

		// Example: commonprice 12.5 shows "12.50元"; saleprice 2 with times 1 shows
		// "每次提醒收费2.00元,共计：2.00元".
		m_commonprice.setText(String.format("%.2f", commonprice) + "元");
		m_saleprice.setText("每次提醒收费" + String.format("%.2f", saleprice) + "元,共计："
				+ String.format("%.2f", (saleprice * times)) + "元");
		// Only non-null values are prefilled; otherwise the fields keep their layout content.
		if (ApplicationConfig.loginUser != null)
		{
			if (ApplicationConfig.loginUser.get("NAME_CN") != null)
			{
				m_user.setText("" + ApplicationConfig.loginUser.get("NAME_CN"));
			}
			if (ApplicationConfig.loginUser.get("MOBILE") != null)
			{
				m_mobile.setText("" + ApplicationConfig.loginUser.get("MOBILE"));
			}
		}

		// 开始先只有“请选择”，医院列表取回后由 1044 填入
		divlist = ChooseList("DEP_ID", "DEP_NAME", "请选择科别");
		deplist = ChooseList("DEP_ID", "DEP_NAME", "请选择科室");
		stafflist = ChooseList("STAFF_ID", "STAFF_NAME", "请选择医生");
		orglist = ChooseList("ORG_ID", "ORG_NAME", "请选择医院");

		// The worker fetches hospitals through UpdateOrg and then posts 1044, whose handler
		// rebinds m_org and dismisses this loading dialog.
		m_context.m_dataloading.show();
		new Thread()
		{
			public void run()
			{
				UpdateOrg();
				handler.sendEmptyMessage(1044);
			}
		}.start();
	}

	private void InitListener()
	{
		SetOnClickListener(R.id.regremindersetting_iv_back);
		SetOnClickListener(R.id.regremindersetting_tv_starttimecontent);
		SetOnClickListener(R.id.regremindersetting_bu_orderbutton);
		SetOnClickListener(R.id.regremindersetting_rl_payinfopoplayout);
		SetOnClickListener(R.id.regremindersetting_tv_cencal);
		SetOnClickListener(R.id.regremindersetting_tv_order);

		// All five spinners report selections to the screen.
		m_org.setOnItemSelectedListener(m_context);
		m_division.setOnItemSelectedListener(m_context);
		m_dep.setOnItemSelectedListener(m_context);
		m_staff.setOnItemSelectedListener(m_context);
		m_times.setOnItemSelectedListener(m_context);
	}

	private void InitAdapter()
	{
		SetSpinnerAdapter(m_org, orglist, "ORG_NAME");
		SetSpinnerAdapter(m_division, divlist, "DEP_NAME");
		SetSpinnerAdapter(m_dep, deplist, "DEP_NAME");
		SetSpinnerAdapter(m_staff, stafflist, "STAFF_NAME");

		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		// One row per arraytimes entry, in the same order.
		for (int i = 0; i < arraytimes.length; i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("typeitem", arraytimes[i] + "次");
			listItem.add(map);
		}
		m_times.setAdapter(new SimpleAdapter(m_context, listItem, R.layout.list_pregnancyrspinneritem,
				new String[] { "typeitem" }, new int[] { R.id.typeitem }));
	}

	/**
	 * 下拉列表的内容：list 中各项的 namekey
	 */
	public void SetSpinnerAdapter(Spinner spinner, JSONArray list, String namekey)
	{
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		// Each element must be a JSONObject. A missing namekey shows as "null". Spinner position i
		// is list index i.
		for (int i = 0; i < list.length(); i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("typeitem", ((JSONObject) list.opt(i)).opt(namekey) + "");
			listItem.add(map);
		}
		spinner.setAdapter(new SimpleAdapter(m_context, listItem, R.layout.list_pregnancyrspinneritem,
				new String[] { "typeitem" }, new int[] { R.id.typeitem }));
	}

	/**
	 * 只有一项“请选择”的列表
	 */
	private JSONArray ChooseList(String idkey, String namekey, String name)
	{
		JSONArray list = new JSONArray();
		JSONObject obj = new JSONObject();
		try
		{
			// The empty id marks "not chosen"; UpdateDivision, UpdateDep and UpdateStaff skip the
			// request for it.
			obj.put(idkey, "");
			obj.put(namekey, name);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		list.put(obj);
		return list;
	}

	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		// Views that are missing or not clickable get no listener, so clickability must come from
		// the layout.
		if (view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}

	/**
	 * Created with no looper argument, so it binds to the thread that builds InitActivity and
	 * handles messages there.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 1044:// 医院
				// orglist was replaced by UpdateOrg on the worker thread; the spinner is rebound
				// here, on the handler's thread.
				SetSpinnerAdapter(m_org, orglist, "ORG_NAME");
				// Cleared after showing, so the shared check below the switch does not show it
				// again.
				if (info != null)
				{
					Toast.makeText(m_context, info, Toast.LENGTH_SHORT).show();
					info = null;
				}
				if (m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.RegReminderSetting_UpdateDivision:// 科别，科室和医生回到“请选择”
				// A new division invalidates department and doctor. Both go back to
				// placeholder-only lists, and EventActivity's positions reset to 0 to match.
				deplist = ChooseList("DEP_ID", "DEP_NAME", "请选择科室");
				stafflist = ChooseList("STAFF_ID", "STAFF_NAME", "请选择医生");
				SetSpinnerAdapter(m_division, divlist, "DEP_NAME");
				SetSpinnerAdapter(m_dep, deplist, "DEP_NAME");
				SetSpinnerAdapter(m_staff, stafflist, "STAFF_NAME");
				m_context.m_eventactivity.divpos = 0;
				m_context.m_eventactivity.deppos = 0;
				m_context.m_eventactivity.staffpos = 0;
				break;
			case ConstDefault.HandlerMessage.RegReminderSetting_UpdateDep:// 科室，医生回到“请选择”
				// A new department invalidates the doctor, which goes back to the placeholder;
				// division is kept.
				stafflist = ChooseList("STAFF_ID", "STAFF_NAME", "请选择医生");
				SetSpinnerAdapter(m_dep, deplist, "DEP_NAME");
				SetSpinnerAdapter(m_staff, stafflist, "STAFF_NAME");
				m_context.m_eventactivity.deppos = 0;
				m_context.m_eventactivity.staffpos = 0;
				break;
			case ConstDefault.HandlerMessage.RegReminderSetting_UpdateStaff:// 医生
				SetSpinnerAdapter(m_staff, stafflist, "STAFF_NAME");
				// Position 0 is the "请选择医生" placeholder.
				m_context.m_eventactivity.staffpos = 0;
				break;
			}
			// For every message other than 1044, any error left by the request is shown once here.
			if (msg.what != 1044 && info != null)
			{
				Toast.makeText(m_context, info, Toast.LENGTH_SHORT).show();
				info = null;
			}
		}
	};

	/**
	 * 请求 service.method，成功时返回 key 下的列表，否则记下 info 并返回 null
	 */
	private JSONArray GetList(Map<String, Object> param, String key)
	{
		// Blocking network call; only worker threads use it.
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap == null)
		{
			return null;
		}
		try
		{
			JSONObject jsonObject = new JSONObject(resultMap);
			// The result is compared as text, so a missing result becomes "null" and counts as
			// failure.
			if (("" + jsonObject.opt("result")).equals("success"))
			{
				// On success with no array under key, this returns null and info stays unchanged,
				// so the caller keeps only the placeholder.
				return jsonObject.optJSONArray(key);
			}
			// The server's info text is kept for the handler's toast.
			info = jsonObject.opt("info") + "";
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			info = "数据解析失败";
		}
		return null;
	}

	/**
	 * list 接在“请选择”之后
	 */
	private JSONArray Join(JSONArray first, JSONArray list)
	{
		// Appends into first itself and returns it; a null list leaves just the placeholder.
		// Example: three hospitals returned give four entries, with the placeholder at 0.
		for (int i = 0; list != null && i < list.length(); i++)
		{
			first.put(list.opt(i));
		}
		return first;
	}

	public void UpdateOrg()
	{
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getOrg");
		param.put("isRegOrg", "Y");
		param.put("status", "C");
		// The full list is built first and assigned in one step, so orglist never holds a
		// half-filled array.
		orglist = Join(ChooseList("ORG_ID", "ORG_NAME", "请选择医院"), GetList(param, "orgList"));
	}

	public void UpdateDivision(String orgId)
	{
		JSONArray list = null;
		// An empty id (the placeholder was chosen) skips the request and leaves only the
		// placeholder.
		if (!orgId.equals(""))
		{
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("service", "regService");
			param.put("method", "getDep");
			param.put("orgId", orgId);
			// Asks for the hospital's top-level entries, those with no parent.
			param.put("parentIdIsNull", "Y");
			param.put("depTypeId", "2");
			param.put("status", "C");
			list = GetList(param, "depList");
		}
		divlist = Join(ChooseList("DEP_ID", "DEP_NAME", "请选择科别"), list);
	}

	public void UpdateDep(String depId)
	{
		JSONArray list = null;
		if (!depId.equals(""))
		{
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("service", "regService");
			param.put("method", "getDep");
			// Children of the chosen division, selected through parentId.
			param.put("parentId", depId);
			param.put("depTypeId", "2");
			param.put("status", "C");
			list = GetList(param, "depList");
		}
		deplist = Join(ChooseList("DEP_ID", "DEP_NAME", "请选择科室"), list);
	}

	public void UpdateStaff(String depId)
	{
		JSONArray list = null;
		if (!depId.equals(""))
		{
			Map<String, Object> param = new HashMap<String, Object>();
			// Doctors of the chosen department; SetSpinnerAdapter later reads each entry's
			// STAFF_NAME.
			param.put("service", "consultService");
			param.put("method", "getDoctorList");
			param.put("depId", depId);
			param.put("status", "C");
			list = GetList(param, "doctors");
		}
		stafflist = Join(ChooseList("STAFF_ID", "STAFF_NAME", "请选择医生"), list);
	}
}
