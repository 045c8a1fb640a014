/*
 * Drives the search screen. A typed keyword is searched first among staff and then among
 * organisations, and the merged hits fill a list; tapping a hit fetches its details and opens a
 * staff or organisation page. Each network call runs on a new thread that stores its parsed
 * results in this object's public fields and then posts a message to handler, which reads those
 * fields and updates the UI. A search runs UpdateStaffList, then UpdateOrgList, then builds the
 * list; a staff tap runs UpdateStaff, then UpdateStaffOrg, then navigates.
 */
package com.garvevo.ui.service.seek;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity {

	public SeekActivity m_context = null;

	public String strResult = null;
	/**
	 * These fields are written by the worker threads and read in handleMessage. The *result fields
	 * hold the service's "result" string, the *info fields hold its message on failure, and the
	 * *list fields hold the returned array; the solr pairs hold a hit array and its count.
	 */
	public String staffresult = null;
	public String staffinfo = null;
	public JSONArray stafflist = null;
	public String orgresult = null;
	public String orginfo = null;
	public JSONArray orglist = null;
	public String stafforgresult = null;
	public String stafforginfo = null;
	public JSONArray stafforglist = null;
	public int solrstaffCount = 0;
	public JSONArray solrstafflist = null;
	public int solrorgCount = 0;
	public JSONArray solrorglist = null;
	
	/**
	 * Trimmed keyword of the current search, kept so that the chained organisation search in the
	 * Seek_UpdateStaffList step uses the same text.
	 */
	public String seekstr = "";

	public EventActivity(SeekActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.seek_iv_back:
			m_context.finish();
			break;
		// Only the search box is cleared; the list and the stored results stay as they are.
		case R.id.seek_iv_cancel:
			m_context.m_initactivity.m_seek.setText("");
			break;
		default:
			break;
		}
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.Seek_UpdateOrg:
				// Only the first organisation returned is used. An empty list shows a not-found
				// toast, and a failed call shows the service's info text when there is one.
				if (orgresult != null && orgresult.equals("success")) {
					if (orglist != null && orglist.length() > 0) {
						JSONObject orgtemp = (JSONObject) orglist.opt(0);
						// Adding "" turns the type into text, so both a numeric 1 and a string "1"
						// match. A missing value becomes "null" and matches nothing. A type
						// outside the listed ones opens no page, but the loading dialog is still
						// dismissed.
						if ("1".equals(orgtemp.opt("ORG_TYPE_ID") + "")
								|| "2".equals(orgtemp.opt("ORG_TYPE_ID") + "")
								|| "3".equals(orgtemp.opt("ORG_TYPE_ID") + "")
								|| "6".equals(orgtemp.opt("ORG_TYPE_ID") + "")) {
							com.garvevo.ui.service.reg.orginfo.main.InitActivity.org_2 = (JSONObject) orglist
									.opt(0);
							m_context.go(OrgInfoActivity.class);
						} else if ("11".equals(orgtemp.opt("ORG_TYPE_ID") + "")
								|| "12".equals(orgtemp.opt("ORG_TYPE_ID") + "")
								|| "13".equals(orgtemp.opt("ORG_TYPE_ID") + "")) {
							com.garvevo.ui.service.reg.orginfo.main.InitActivity.org_2 = (JSONObject) orglist
									.opt(0);
							m_context.go(OrgInfoActivity.class);
						}
					} else {
						Toast.makeText(m_context, "没有找到相应医院!",
								Toast.LENGTH_SHORT).show();
					}
				} else if (orginfo != null) {
					Toast.makeText(m_context, orginfo, Toast.LENGTH_SHORT)
							.show();
				}
				if (m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;
			case ConstDefault.HandlerMessage.Seek_UpdateOrgList:
				// The result list is replaced by a fresh array before merging, so hits from an
				// earlier search do not remain; staff hits go in first, then organisation hits.
				if(m_context.m_initactivity.resultList.length() > 0)
				{
					m_context.m_initactivity.resultList = null;
					m_context.m_initactivity.resultList = new JSONArray();
				}
				// For example, counts of 3 and 2 with arrays of those sizes give five entries: the
				// list is shown and the empty-state image hidden. Counts of 0 and 0 show the image
				// instead.
				if(solrstaffCount + solrorgCount > 0)
				{
					CommonMethod.SystemOutLog("solrstafflist", solrstafflist);
					CommonMethod.SystemOutLog("solrsorglist", solrorglist);
					for(int i = 0; solrstafflist != null && i < solrstafflist.length(); i++)
					{
						m_context.m_initactivity.resultList.put(solrstafflist.opt(i));
					}
					for(int j = 0; solrorglist != null && j < solrorglist.length(); j++)
					{
						m_context.m_initactivity.resultList.put(solrorglist.opt(j));
					}
					CommonMethod.SystemOutLog("resultList", m_context.m_initactivity.resultList);
					if(m_context.m_initactivity.resultList.length() > 0)
					{
						m_context.m_initactivity.InitListAdapter();
						m_context.LayoutShowOrHide(R.id.seek_rl_listviewimglayout, false);
						m_context.LayoutShowOrHide(R.id.seek_lv_list, true);
					}
					else 
					{
						m_context.LayoutShowOrHide(R.id.seek_rl_listviewimglayout, true);
						m_context.LayoutShowOrHide(R.id.seek_lv_list, false);
					}
				}
				else 
				{
					m_context.LayoutShowOrHide(R.id.seek_rl_listviewimglayout, true);
					m_context.LayoutShowOrHide(R.id.seek_lv_list, false);
				}
				if (m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;
			case ConstDefault.HandlerMessage.Seek_UpdateStaff:
				if (staffresult != null && staffresult.equals("success")) {
					if (stafflist != null && stafflist.length() > 0) {
						// The staff page also needs the doctor's organisation, so the ORG_ID of
						// the first doctor is looked up on another thread. The loading dialog
						// stays up until Seek_UpdateStaffOrg.
						new Thread(){ 
							
							public void run() {
								
				                UpdateStaffOrg(((JSONObject)stafflist.opt(0)).opt("ORG_ID") + "");
								
				                handler.sendEmptyMessage(ConstDefault.HandlerMessage.Seek_UpdateStaffOrg);
								
							};
						}.start();
					} else {
						Toast.makeText(m_context, "没有找到相应医生!",
								Toast.LENGTH_SHORT).show();
						if (m_context.m_dataloading.isShowing())
							m_context.m_dataloading.dismiss();
					}
				} else {
					Toast.makeText(m_context, staffinfo, Toast.LENGTH_SHORT)
							.show();
					if (m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.Seek_UpdateStaffOrg:
				if (stafforgresult != null && stafforgresult.equals("success")) {
					if (stafforglist != null && stafforglist.length() > 0) {
						// StaffActivity's InitActivity is given the organisation and the first
						// doctor through these static fields, and both are set before go is
						// called.
						com.garvevo.ui.staff.main.InitActivity.m_org = (JSONObject) stafforglist.opt(0);
						com.garvevo.ui.staff.main.InitActivity.m_staff = (JSONObject) stafflist.opt(0);
						m_context.go(StaffActivity.class);
					} else {
						Toast.makeText(m_context, "没有找到相应医生!",
								Toast.LENGTH_SHORT).show();
					}
				} else if (stafforginfo != null) {
					Toast.makeText(m_context, stafforginfo, Toast.LENGTH_SHORT)
							.show();
				}
				if (m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;
			case ConstDefault.HandlerMessage.Seek_UpdateStaffList:
				// Second half of a search: the organisation query runs with the same keyword once
				// the staff query has finished, and Seek_UpdateOrgList then merges both.
				new Thread(){
					
					public void run() {
						
						UpdateOrgList(seekstr);
						
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.Seek_UpdateOrgList);
					};
				}.start();
			default:
				break;
			}
		}
	};

	public void SeekInfo() {
		// The keyword is trimmed, so input of only spaces counts as empty and gets the prompt
		// toast instead of a search.
		seekstr = m_context.m_initactivity.m_seek.getText().toString().trim();
		if (seekstr != null && seekstr.length() >= 1) {
			m_context.m_dataloading.show();
			new Thread() {

				public void run() {

					UpdateStaffList(seekstr);
					
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.Seek_UpdateStaffList);
				};
			}.start();
		} else {
			Toast.makeText(m_context, "请输入您要查找的关键字！", Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	private void UpdateStaffList(String seekstr) {
		// Sends the keyword to the solr service filtered by tb:staff with staffName as the default
		// field, requesting 40 rows from offset 0. The reply's solrResult array and solrCount
		// integer are stored; if the call returns null, the earlier values are kept.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "solr");
		param.put("q", seekstr);
		param.put("fq", "tb:staff");
		param.put("df", "staffName");
		param.put("start", "0");
		param.put("rows", "40");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				solrstafflist = (JSONArray) jsonObject.opt("solrResult");
				CommonMethod.SystemOutLog("solrstafflist", solrstafflist);
				solrstaffCount = (Integer) jsonObject.opt("solrCount");
				CommonMethod.SystemOutLog("solrstaffCount", solrstaffCount);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void UpdateOrgList(String seekstr) {
		// Same request shape as UpdateStaffList, but filtered by tb:org with orgName as the
		// default field and 20 rows requested; it fills solrorglist and solrorgCount.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "solr");
		param.put("q", seekstr);
		param.put("fq", "tb:org");
		param.put("df", "orgName");
		param.put("start", "0");
		param.put("rows", "20");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				solrorglist = (JSONArray) jsonObject.opt("solrResult");
				CommonMethod.SystemOutLog("solrorglist", solrorglist);
				solrorgCount = (Integer) jsonObject.opt("solrCount");
				CommonMethod.SystemOutLog("solrorgCount", solrorgCount);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void UpdateStaff(String staffid) {
		// Asks consultService.getDoctorList for this staffId with status C. On "success",
		// stafflist receives the doctors array; otherwise staffinfo receives the info message.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("status", "C");
		param.put("staffId", staffid);
		String resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				staffresult = (String) jsonObject.opt("result");
				if (staffresult != null && staffresult.equals("success")) {
					CommonMethod.SystemOutLog("staffresult", staffresult);
					stafflist = jsonObject.optJSONArray("doctors");
					CommonMethod.SystemOutLog("stafflist", stafflist);
				} else {
					staffinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("staffinfo", staffinfo);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void UpdateOrg(String orgid) {
		// Fetches one organisation by id through regService.getOrg. orgresult and orglist are
		// cleared first, so a null response leaves no earlier hit for Seek_UpdateOrg to open.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getOrg");
		param.put("orgId", orgid);
		param.put("orgNature", "1");
		param.put("status", "C");
		String resultMap = RegAction.callMethod(param);
		orgresult = null;
		orglist = null;
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				orgresult = (String) jsonObject.opt("result");
				if (orgresult.equals("success")) {
					CommonMethod.SystemOutLog("orgresult", orgresult);
					orglist = (JSONArray) jsonObject.opt("orgList");
					CommonMethod.SystemOutLog("orglist", orglist);
				} else {
					orginfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("orginfo", orginfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void UpdateStaffOrg(String orgid) {
		// Same request as UpdateOrg, but it writes to the stafforg fields, so a doctor's
		// organisation lookup does not overwrite the fields that an organisation tap uses.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getOrg");
		param.put("orgId", orgid);
		param.put("orgNature", "1");
		param.put("status", "C");
		String resultMap = RegAction.callMethod(param);
		stafforgresult = null;
		stafforglist = null;
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				stafforgresult = (String) jsonObject.opt("result");
				if (stafforgresult.equals("success")) {
					CommonMethod.SystemOutLog("stafforgresult", stafforgresult);
					stafforglist = (JSONArray) jsonObject.opt("orgList");
					CommonMethod.SystemOutLog("stafforglist", stafforglist);
				} else {
					stafforginfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("stafforginfo", stafforginfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// position indexes InitActivity's showList, and the hit's tb field picks the detail call:
		// staff uses staffId and org uses orgId. Any other tb value does nothing and shows no
		// dialog.
		final JSONObject temp  = ((JSONObject)m_context.m_initactivity.showList.opt(position));
		if(temp.optString("tb").equals("staff"))
		{
			m_context.m_dataloading.show();
			new Thread(){
				
				public void run() {
					UpdateStaff(temp.optString("staffId"));
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.Seek_UpdateStaff);
				};
			}.start();
		}
		else if(temp.optString("tb").equals("org"))
		{
			m_context.m_dataloading.show();
			new Thread(){
				
				public void run() {
					UpdateOrg(temp.optString("orgId"));
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.Seek_UpdateOrg);
				};
			}.start();
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the search screen and Menu is consumed; any other key returns false, so it
		// is reported as unhandled.
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			result = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			result = true;
			break;
		default:
			return false;
		}
		return result;
	}

}
