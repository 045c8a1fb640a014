/*
 * Drives the expert doctor picker. The area and department buttons toggle dropdown lists built
 * lazily from InitActivity's JSON arrays. The type button cycles the consultation type. Any change
 * of area, department or type reloads the doctors from the first page on a worker thread.
 * Selections are stored as positions in InitActivity (currentarea, currentdep, currenttype), and
 * ReloadDoctor turns them back into ids. Those positions index arealistItem and deplistItem, whose
 * entry 0 is the synthetic "all" item. A doctor click passes that doctor's JSON on to the staff
 * screen.
 */
package com.garvevo.ui.service.consultdotor.expert.choosedoctor;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.staff.main.StaffActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 名医咨询选医生的事件处理：地区、科室的下拉列表，问诊方式切换，医生点击
 */
public class EventActivity {

	public ExpertChooseDoctorActivity m_context = null;
	/**
	 * 地区列表（AREA_ID、AREA_NAME），第一项为全部地区（65535）
	 */
	public List<Map<String, Object>> arealistItem = null;
	/**
	 * 科室列表（DEP_ID、DEP_NAME），第一项为全部科室（65535）
	 */
	public List<Map<String, Object>> deplistItem = null;

	/**
	 * Indexed by currenttype, so it needs an entry for every index of InitActivity.type.
	 */
	public String[] typename = new String[] { "图文+语音", "图文问诊", "语音问诊" };

	public EventActivity(ExpertChooseDoctorActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.expertchoosedoctor_iv_back:
			m_context.finish();
			break;
		case R.id.expertchoosedoctor_rl_arealayout:
			CommonMethod.SystemOutLog("-----按地区-----", null);
			// Tapping the button while its list is open closes the list.
			if (m_context.m_initactivity.m_arealistview.getVisibility() == View.VISIBLE) {
				m_context.m_initactivity.m_arealistview.setVisibility(View.GONE);
				break;
			}
			// Built only on first open, and later opens reuse it. A null InitActivity.arealist
			// yields just the "all" entry.
			if (arealistItem == null) {
				arealistItem = new ArrayList<Map<String, Object>>();
				Map<String, Object> all = new HashMap<String, Object>();
				all.put("AREA_ID", "65535");
				all.put("AREA_NAME", "全部地区");
				arealistItem.add(all);
				JSONArray arealist = m_context.m_initactivity.arealist;
				for (int i = 0; arealist != null && i < arealist.length(); i++) {
					// The cast assumes each element is a JSONObject; values are stored as strings
					// through + "".
					JSONObject obj = (JSONObject) arealist.opt(i);
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("AREA_ID", obj.opt("AREA_ID") + "");
					map.put("AREA_NAME", obj.opt("AREA_NAME") + "");
					arealistItem.add(map);
				}
				m_context.m_initactivity.m_arealistview.setAdapter(new SimpleAdapter(m_context, arealistItem,
						R.layout.list_regorglistareaitem, new String[] { "AREA_NAME" }, new int[] { R.id.area_name }));
				m_context.m_initactivity.m_arealistview.setOnItemClickListener(m_context);
			}
			// Opening one dropdown hides the other, so at most one is visible.
			m_context.m_initactivity.m_deplistview.setVisibility(View.GONE);
			m_context.m_initactivity.m_arealistview.setVisibility(View.VISIBLE);
			break;
		case R.id.expertchoosedoctor_rl_deplayout:
			CommonMethod.SystemOutLog("-----按科室-----", null);
			if (m_context.m_initactivity.m_deplistview.getVisibility() == View.VISIBLE) {
				m_context.m_initactivity.m_deplistview.setVisibility(View.GONE);
				break;
			}
			if (deplistItem == null) {
				deplistItem = new ArrayList<Map<String, Object>>();
				Map<String, Object> all = new HashMap<String, Object>();
				all.put("DEP_ID", "65535");
				all.put("DEP_NAME", "全部科室");
				deplistItem.add(all);
				JSONArray deplist = m_context.m_initactivity.deplist;
				for (int i = 0; deplist != null && i < deplist.length(); i++) {
					JSONObject obj = (JSONObject) deplist.opt(i);
					Map<String, Object> map = new HashMap<String, Object>();
					// Department entries are copied from STANDARD_ID and STANDARD_NAME into the
					// DEP_ID and DEP_NAME keys that the adapter and ReloadDoctor read.
					map.put("DEP_ID", obj.opt("STANDARD_ID") + "");
					map.put("DEP_NAME", obj.opt("STANDARD_NAME") + "");
					deplistItem.add(map);
				}
				// 列表第一项为全部科室，当前科室的位置顺延一位
				if (!InitActivity.depid.equals("")) {
					// Example: with InitActivity.depid preset, a currentdep of 2 becomes 3,
					// pointing at the same department after "全部科室". This runs only when the list
					// is first built.
					m_context.m_initactivity.currentdep = m_context.m_initactivity.currentdep + 1;
				}
				m_context.m_initactivity.m_deplistview.setAdapter(new SimpleAdapter(m_context, deplistItem,
						R.layout.list_regorglistareaitem, new String[] { "DEP_NAME" }, new int[] { R.id.area_name }));
				m_context.m_initactivity.m_deplistview.setOnItemClickListener(m_context);
			}
			m_context.m_initactivity.m_arealistview.setVisibility(View.GONE);
			m_context.m_initactivity.m_deplistview.setVisibility(View.VISIBLE);
			break;
		case R.id.expertchoosedoctor_rl_typelayout:
			// 图文+语音 -> 图文问诊 -> 语音问诊 依次切换
			m_context.m_initactivity.currenttype = (m_context.m_initactivity.currenttype + 1)
					% m_context.m_initactivity.type.length;
			((TextView) view).setText(typename[m_context.m_initactivity.currenttype]);
			ReloadDoctor();
			break;
		default:
			break;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.expertchoosedoctor_lv_arealistview:
			// The position indexes arealistItem directly because the adapter was built from that
			// list.
			m_context.m_initactivity.currentarea = position;
			m_context.m_initactivity.m_area.setText(arealistItem.get(position).get("AREA_NAME") + "");
			m_context.m_initactivity.m_arealistview.setVisibility(View.GONE);
			ReloadDoctor();
			break;
		case R.id.expertchoosedoctor_lv_deplistview:
			m_context.m_initactivity.currentdep = position;
			m_context.m_initactivity.m_dep.setText(deplistItem.get(position).get("DEP_NAME") + "");
			m_context.m_initactivity.m_deplistview.setVisibility(View.GONE);
			ReloadDoctor();
			break;
		case R.id.expertchoosedoctor_lv_doctorlist:
			// opt returns null for an out-of-range position, and the check below skips that case.
			JSONObject staff = (JSONObject) m_context.m_initactivity.expertshowlist.opt(position);
			if (staff != null) {
				// The staff screen's static m_staff is set before go, so it is in place when that
				// screen starts.
				com.garvevo.ui.staff.main.InitActivity.m_staff = staff;
				m_context.go(StaffActivity.class);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 按当前的地区、科室、问诊方式从第一页重新加载医生
	 */
	private void ReloadDoctor() {
		// Before a list is first opened its items are null: the area falls back to "" and the
		// department to the preset InitActivity.depid.
		final String areaId = arealistItem != null
				? "" + arealistItem.get(m_context.m_initactivity.currentarea).get("AREA_ID") : "";
		final String depId = deplistItem != null
				? "" + deplistItem.get(m_context.m_initactivity.currentdep).get("DEP_ID") : InitActivity.depid;
		// The list is emptied and the adapter notified before the request, so old doctors
		// disappear at once. The paging counters restart so the load begins from the first page.
		m_context.m_initactivity.expertshowlist = new JSONArray();
		m_context.m_initactivity.eladapter.notifyDataSetChanged();
		m_context.m_initactivity.startp = 0;
		m_context.m_initactivity.total = 0;
		m_context.m_dataloading.show();
		new Thread() {
			public void run() {
				// The last argument 0 asks for the first page. The type value comes from
				// InitActivity.type, not from the display names.
				m_context.m_initactivity.UpdateDoctor(areaId, depId,
						m_context.m_initactivity.type[m_context.m_initactivity.currenttype], 0);
				// Posted after UpdateDoctor returns, so InitActivity's handler sees the loaded
				// doctors.
				m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.ExpertChooseDoctor_UpdateDoctor);
			}
		}.start();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back first closes an open dropdown (area is checked before department) and finishes
			// only when neither is open.
			if (m_context.m_initactivity.m_arealistview.getVisibility() == View.VISIBLE) {
				m_context.m_initactivity.m_arealistview.setVisibility(View.GONE);
			} else if (m_context.m_initactivity.m_deplistview.getVisibility() == View.VISIBLE) {
				m_context.m_initactivity.m_deplistview.setVisibility(View.GONE);
			} else {
				m_context.finish();
			}
			return true;
		case KeyEvent.KEYCODE_MENU:
			// Menu is consumed without any action.
			return true;
		}
		return false;
	}
}
