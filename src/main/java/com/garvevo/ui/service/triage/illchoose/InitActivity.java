/*
 * Loads the illnesses of one body part from the getJbIllness web call in pages of ten and shows
 * them in a list that grows when scrolled to the bottom. Each fetch runs on a new thread, stores
 * its outcome in shared fields (m_illnessresult, m_illnessList, total) and then posts a message.
 * The handler reads those fields on its own thread, appends rows to illnessshowlist and advances
 * startp. The static m_subbodypart must be set before construction, and canflash keeps a second
 * page fetch from starting while one is pending.
 */
package com.garvevo.ui.service.triage.illchoose;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.IllnessListAdapter;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
	public IllChooseActivity m_context = null;
	public TextView m_choosetitle = null;// 标题
	public ListView m_illlistview = null;// 疾病列表视图
	public IllnessListAdapter iladapter = null;// 疾病适配器
	/**
	 * Overwritten from jbIllnessCount on every successful fetch.
	 */
	public int total = 0;// 疾病总数量
	/**
	 * Row offset of the next page; it equals the number of rows in illnessshowlist once the
	 * handler has run.
	 */
	public int startp = 0;// 开始值
	public int endp = 0;// 结束值
	public static JSONObject m_subbodypart = null;// 子部位信息
	public static JSONObject m_org = null;// 机构

	public float scrollY = 0;
	public int topvisiableitempos = 0;// 最顶部的可见列表项的位置
	public JSONArray illnessshowlist = null;// 展示的疾病列表
	/**
	 * False while a scroll-triggered fetch is pending; set true again only in the two ADD handler
	 * branches.
	 */
	public boolean canflash = true;// 刷新标志

	public InitActivity(IllChooseActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {

		iladapter = new IllnessListAdapter(m_context);
		illnessshowlist = new JSONArray();

		m_choosetitle = (TextView) m_context
				.findViewById(R.id.illchoose_tv_title);
		m_illlistview = (ListView) m_context
				.findViewById(R.id.illchoose_lv_illlistview);

		// 设置标题
		m_choosetitle.setText("" + m_subbodypart.opt("PART_NAME"));

		// The handler dismisses this dialog when message Triage_UpdateJbIllness arrives, whether or not the first
		// load succeeded.
		m_context.m_dataloading.show();
		new Thread() {
			@Override
			public void run() {
				// The initial fetch uses startp 0, the field's starting value.
				UpdateJbIllness("" + m_subbodypart.opt("BP_ID"), startp);
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.Triage_UpdateJbIllness);
			}
		}.start();
	}

	private void InitListener() {
		SetOnClickListener(R.id.illchoose_iv_back);
		m_illlistview.setOnItemClickListener(m_context);
		m_illlistview.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 判断滚动到底部
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1) {
					// startp reaches total once every row the server reported has been appended.
					if (startp >= total) {
						Toast.makeText(m_context, "已经加载了所有疾病...",
								Toast.LENGTH_SHORT).show();
					} else {
						// Both branches fetch the same next page and differ only in the message
						// sent: Triage_ADDLeftItem for a last, partial page and Triage_ADDAntherTen for a full page of ten. For
						// example, total 23 and startp 20 gives 30 > 23, so Triage_ADDLeftItem is sent.
						if (startp + 10 > total) {
							if (canflash) {
								canflash = false;
								m_context.m_dataloading.show();
								new Thread() {
									@Override
									public void run() {
										UpdateJbIllness(""
												+ m_subbodypart.opt("BP_ID"),
												startp);
										handler.sendEmptyMessage(ConstDefault.HandlerMessage.Triage_ADDLeftItem);
									}
								}.start();
							}
						} else {
							if (canflash) {
								canflash = false;
								m_context.m_dataloading.show();
								new Thread() {
									@Override
									public void run() {
										UpdateJbIllness(""
												+ m_subbodypart.opt("BP_ID"),
												startp);
										handler.sendEmptyMessage(ConstDefault.HandlerMessage.Triage_ADDAntherTen);
									}
								}.start();
							}
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				topvisiableitempos = firstVisibleItem;
			}
		});
	}

	private void InitAdapter() {
	}

	// ----------------疾病接口-----------------
	public String m_illnessresult = null;
	public String m_illnessinfo = null;
	public JSONArray m_illnessList = null;
	public String m_illnessCount = null;

	/**
	 * Field initializers run before the constructor body, so this handler exists before InitData's
	 * thread posts to it. Handler() binds to the looper of the constructing thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.Triage_ADDAntherTen:// 新加载10条数据
				Toast.makeText(m_context, "新加载10条数据...", Toast.LENGTH_SHORT)
						.show();
				if (m_illnessresult != null && m_illnessresult.equals("success")) {
					for (int i = 0; i < m_illnessList.length(); i++) {
						illnessshowlist.put((JSONObject) m_illnessList.opt(i));
					}
				}
				InitIllnessListViewAddAdapter();
				canflash = true;
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.Triage_ADDLeftItem: // 全部数据
				// total - startp is read before InitIllnessListViewAddAdapter advances startp, so
				// total 23 and startp 20 report 3.
				Toast.makeText(m_context,
						"新加载" + (total - startp) + "条数据,已经是全部数据了...",
						Toast.LENGTH_SHORT).show();
				if (m_illnessresult != null && m_illnessresult.equals("success")) {
					for (int i = 0; i < m_illnessList.length(); i++) {
						illnessshowlist.put((JSONObject) m_illnessList.opt(i));
					}
				}
				InitIllnessListViewAddAdapter();
				canflash = true;
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.Triage_UpdateJbIllness:
				CommonMethod.SystemOutLog(
						"-----Triage_UpdateJbIllness-----", null);
				// On a missing or failed response nothing is appended and the adapter is not
				// attached.
				if (m_illnessresult == null
						|| !m_illnessresult.equals("success")) {
					Toast.makeText(m_context, m_illnessinfo, Toast.LENGTH_SHORT)
							.show();
				} else {
					for (int i = 0; i < m_illnessList.length(); i++) {
						illnessshowlist.put((JSONObject) m_illnessList.opt(i));
					}
					// 展示疾病适配器
					if (illnessshowlist.length() > 0) {
						InitIllnessListViewAdapter();
					}
				}
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			}
		}
	};

	/**
	 * Requests rows startp to startp + 10 of the body part, e.g. startp 20 sends MIN_ROWS 20 and
	 * MAX_ROWS 30. It stores the outcome in the shared fields instead of returning it.
	 */
	public void UpdateJbIllness(String bpid, int startp) {
		// 创建Map保存参数
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getJbIllness");
		param.put("bpId", bpid);
		param.put("MIN_ROWS", "" + startp);
		param.put("MAX_ROWS", "" + (startp + 10));
		// Cleared first so that a null or unparsable response leaves no earlier success for the
		// handler to act on.
		m_illnessresult = null;
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				m_illnessresult = (String) jsonObject.opt("result");
				if (m_illnessresult.equals("success")) { // 成功
					CommonMethod.SystemOutLog("m_illnessresult",
							m_illnessresult);
					m_illnessList = (JSONArray) jsonObject
							.opt("jbIllnessList");
					CommonMethod.SystemOutLog("m_illnessList",
							m_illnessList);
					m_illnessCount = "" + jsonObject.opt("jbIllnessCount");
					// The server's total drives both the end-of-list check and the page choice in
					// the scroll listener.
					total = Integer.valueOf(m_illnessCount);
					CommonMethod.SystemOutLog("m_illnessCount",
							m_illnessCount);
				} else {
					m_illnessinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("m_illnessinfo", m_illnessinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	// ---疾病界面-------------------------
	public void InitIllnessListViewAdapter() {
		m_illlistview.setAdapter(iladapter);
		m_illlistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// The next page starts after the rows already shown, e.g. 10 rows gives startp 10.
		startp = illnessshowlist.length();
	}

	public void InitIllnessListViewAddAdapter() {
		iladapter.notifyDataSetChanged();
		// Keeps startp in step with the rows now in illnessshowlist after an append.
		startp = illnessshowlist.length();
	}

	// 按钮添加点击响应
	private void SetOnClickListener(int view_id) {
		/* Find View */
		View view = (View) m_context.findViewById(view_id);
		/* Set Listener */
		if (view != null && view.isClickable()) {
			// Attaches the listener only to a clickable view that exists in the layout.
			view.setOnClickListener(m_context);
		}
	}
}
