/*
 * Fetches the departments recommended for one illness through the getDep web call and lists them
 * by department and organisation short name. The fetch runs on a new thread at construction and
 * stores its outcome in m_depresult, m_depinfo and m_depList. It then posts
 * RecommondDep_UpdateRecommend, whose handler either shows the info text or builds the list. The
 * static m_illness must be set before construction; m_org may be null.
 */
package com.garvevo.ui.service.triage.recommenddep;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
	public RecommendDepActivity m_context = null;
	public ListView m_deplistview = null;// 科室列表视图
	public static JSONObject m_illness = null;// 疾病信息
	/**
	 * When null, no orgId is sent.
	 */
	public static JSONObject m_org = null;// 机构信息
	public String m_depresult = null;// 结果
	public String m_depinfo = null;// 提示信息
	public JSONArray m_depList = null;// 科室数据

	public InitActivity(RecommendDepActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_deplistview = (ListView) m_context
				.findViewById(R.id.recommenddep_lv_deplist);
		// The handler dismisses this dialog on message RecommondDep_UpdateRecommend, whether or not the call succeeded.
		m_context.m_dataloading.show();
		// The web call runs on its own thread; only the handler touches the views.
		new Thread() {
			@Override
			public void run() {
				UpdateRecommend();
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.RecommondDep_UpdateRecommend);
			}
		}.start();
	}

	private void InitListener() {
		SetOnClickListener(R.id.recommenddep_iv_back);
		m_deplistview.setOnItemClickListener(m_context);
	}

	private void InitAdapter() {

	}

	/**
	 * Created by a field initializer before the constructor body runs, so it exists before
	 * InitData's thread posts to it.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.RecommondDep_UpdateRecommend:
				CommonMethod.SystemOutLog(
						"-----RecommondDep_UpdateRecommend-----", null);
				// A null resultMap leaves m_depresult at its earlier value, null on a fresh
				// instance, so the info toast branch runs.
				if (m_depresult == null || !m_depresult.equals("success")) {
					Toast.makeText(m_context, m_depinfo, Toast.LENGTH_SHORT)
							.show();
				} else {
					InitRecommendDepListViewAdapter();
				}
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};

	// 推荐就诊
	public void UpdateRecommend() {
		// 创建Map保存参数
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getDep");
		param.put("illId", "" + m_illness.opt("ILL_ID"));
		param.put("depTypeId", "" + 2);
		// Only the first 50 departments are requested, starting at row 0.
		param.put("MIN_ROWS", "" + 0);
		param.put("MAX_ROWS", "" + 50);
		param.put("hasOrg","Y");
		if (m_org != null) {
			param.put("orgId", "" + m_org.opt("ORG_ID"));
		}
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				m_depresult = (String) jsonObject.opt("result");
				if (m_depresult.equals("success")) { // 成功
					CommonMethod.SystemOutLog("m_depresult", m_depresult);
					// m_depList is set only on success, and the handler builds the list only in
					// that case.
					m_depList = (JSONArray) jsonObject.opt("depList");
					CommonMethod.SystemOutLog("m_depList", m_depList);
				} else {
					m_depinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("m_depinfo", m_depinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	// ---科室列表界面-------------------------
	public void InitRecommendDepListViewAdapter() {
		// Rows are built in m_depList order, so a list position is also an index into m_depList,
		// which EventActivity relies on.
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < m_depList.length(); i++) {
			JSONObject object = (JSONObject) m_depList.opt(i);
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("depsyname", object.opt("DEP_NAME"));
			map.put("orgsyname", object.opt("ORG_SHORT_NAME"));
			listItem.add(map);
		}

		// Maps each row's depsyname and orgsyname keys to the depsyname and orgsyname views of
		// list_depsylist, in array order.
		SimpleAdapter listItemAdapter = new SimpleAdapter(m_context, listItem,
				R.layout.list_depsylist, new String[] { "depsyname",
						"orgsyname" },
				new int[] { R.id.depsyname, R.id.orgsyname });
		m_deplistview.setAdapter(listItemAdapter);
	}

	// 按钮添加点击响应
	private void SetOnClickListener(int view_id) {
		/* Find View */
		View view = (View) m_context.findViewById(view_id);
		/* Set Listener */
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
