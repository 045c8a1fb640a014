/*
 * Sets up the search screen: it finds the result list, the cancel icon and the search box, hides
 * both the list and its empty-result layout, and wires text, editor-action and click listeners
 * back to the owning SeekActivity. A keyboard action on the search box calls the EventActivity's
 * SeekInfo, and InitListAdapter filters whatever resultList holds by the typed text into showList,
 * then shows either the list or the empty-result layout. The constructor's order matters because
 * InitListener uses m_list, which only InitData assigns.
 */
package com.garvevo.ui.service.seek;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.adapters.SeekListAdapter;
import com.garvevo.ui.common.method.CommonMethod;

import org.json.JSONArray;
import org.json.JSONObject;

public class InitActivity {

	public SeekActivity m_context = null;
	public EditText m_seek = null;
	public ImageView m_cancel = null;
	public SeekListAdapter sladapter = null;
	public JSONArray resultList = null;// 接收列表结果
	public ListView m_list = null;

	public JSONArray showList = null;// 展示列表

	public InitActivity(SeekActivity context) {
		this.m_context = context;
		InitData();// 初始化数据
		InitListener();// 初始化监听
		InitAdapter();
	}

	private void InitData() {
		sladapter = new SeekListAdapter(m_context);
		resultList = new JSONArray();
		showList = new JSONArray();
		m_list = (ListView) m_context.findViewById(R.id.seek_lv_list);
		m_cancel = (ImageView) m_context.findViewById(R.id.seek_iv_cancel);
		m_seek = (EditText) m_context.findViewById(R.id.seek_et_searchcentent);
		// Both start hidden, so neither the list nor the empty-result layout is visible until
		// InitListAdapter has run once.
		m_context.LayoutShowOrHide(R.id.seek_lv_list, false);
		m_context.LayoutShowOrHide(R.id.seek_rl_listviewimglayout, false);

		m_seek.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The cancel icon is shown only while the box holds at least one character, and
				// clearing the text hides it again.
				if (!s.equals("") && s.length() > 0) {
					m_cancel.setVisibility(View.VISIBLE);
				} else {
					m_cancel.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		m_seek.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Editor actions arrive with a null event from the soft keyboard, or as key events
				// for both press and release; only the null or ACTION_DOWN case reaches SeekInfo,
				// so one press starts one search, and returning true consumes the action either
				// way.
				if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
					return true;
				}
				m_context.m_eventactivity.SeekInfo();
				return true;
			}
		});

	}

	private void InitListener() {
		SetOnClickListener(R.id.seek_iv_back);
		SetOnClickListener(R.id.seek_iv_cancel);
		// Item clicks go to the activity, which passes them on to its EventActivity.
		m_list.setOnItemClickListener(m_context);
	}

	private void InitAdapter() {

	}

	/**
	 * Rebuilds showList from scratch on each call, keeping "staff" entries whose staffName
	 * contains the trimmed query and "org" entries whose orgName contains it. For example, the
	 * query " Li " trims to "Li", so staffName "Li Wei" is kept and orgName "City Clinic" is not.
	 * An empty query keeps every staff and org entry, because contains("") is true.
	 */
	public void InitListAdapter() {
		if (showList != null) {
			showList = null;
		}
		showList = new JSONArray();
		for (int i = 0; i < resultList.length(); i++) {
			JSONObject temp = (JSONObject) resultList.opt(i);
			CommonMethod.SystemOutLog("temp", temp);
			// Concatenating with "" turns a missing tb value into the text "null", so such entries
			// match neither branch and are dropped.
			if (("" + temp.opt("tb")).equals("staff")) {
				if (temp.optString("staffName").contains(
						m_context.m_initactivity.m_seek.getText().toString()
								.trim())) {
					showList.put(temp);
				}
			} else if (("" + temp.opt("tb")).equals("org")) {
				if (temp.optString("orgName").contains(
						m_context.m_initactivity.m_seek.getText().toString()
								.trim()))
					showList.put(temp);
			}
		}
		CommonMethod.SystemOutLog("============================================", null);
		CommonMethod.SystemOutLog("showList", showList);

		// showList was just created, so this test turns on its length alone and picks which of the
		// two layouts is shown.
		if (showList == null || showList.length() < 1) {
			m_context.LayoutShowOrHide(R.id.seek_rl_listviewimglayout, true);
			m_context.LayoutShowOrHide(R.id.seek_lv_list, false);
			return;
		}

		m_context.LayoutShowOrHide(R.id.seek_rl_listviewimglayout, false);
		m_context.LayoutShowOrHide(R.id.seek_lv_list, true);
		m_list.setAdapter(sladapter);


	}

	public void InitSearchViewAdapter() {

	}

	/**
	 * Only a view that exists and is clickable gets the activity as its listener; an id not found
	 * in the layout is skipped without error.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
}
