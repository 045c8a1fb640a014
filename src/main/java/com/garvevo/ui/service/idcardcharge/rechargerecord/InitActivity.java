/*
 * Loads the recharge history for the card in the static cardinfo and shows it as a list. The
 * constructor shows the loading dialog and starts a worker thread that runs UpdateRechargeList,
 * which leaves its outcome in recordresult, recordlist and recordinfo. The thread then posts a
 * message whose handler, on the main thread, picks the list or the empty-state layout and
 * dismisses the dialog.
 */
package com.garvevo.ui.service.idcardcharge.rechargerecord;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.RechargeRecordAdapter;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
	public RechargeRecordActivity m_context = null;
	/**
	 * Never assigned in this class; it is expected to be filled before the screen opens, since the
	 * request is built from it.
	 */
	public static JSONObject cardinfo = null;
	//列表控件
	public ListView m_listview = null;
	//充值记录适配器
	public RechargeRecordAdapter rradapter = null;
	//充值记录返回结果
	public String recordresult = null;
	//充值记录返回描述
	public String recordinfo = null;
	//充值记录
	public JSONArray recordlist = null;

	/**
	 * Field initializers run before this body, so the handler already exists when InitData starts
	 * the worker that posts to it.
	 */
	public InitActivity(RechargeRecordActivity activity) {
		m_context = activity;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		CommonMethod.SystemOutLog("cardinfo", cardinfo);
		
		m_listview = (ListView) m_context.findViewById(R.id.rechargerecord_lv_list);
		
		// Shown before the thread starts; the RechargeRecord_UpdateRechargeList branch dismisses it on every outcome.
		m_context.m_dataloading.show();
		new Thread(){
			public void run() {
				UpdateRechargeList();
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.RechargeRecord_UpdateRechargeList);
			};
		}.start();
	}

	private void InitListener() {
		SetOnClickListener(R.id.rechargerecord_iv_back);
	}

	private void InitAdapter() {
		
	}
	/*
	 * 功能：充值记录列表
	 */
	public void UpdateRechargeList() {
		// Runs on the worker thread. Keys absent from cardinfo are left out; present values become
		// text, so an orgCode of 12 is sent as "12".
		Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "hisService");
        param.put("method", "rechargeList");
        param.put("channel", "check");
        if(cardinfo.opt("orgCode") != null) {
        	param.put("orgCode", "" + cardinfo.opt("orgCode"));
        }
        if(cardinfo.opt("idCard") != null) {
        	param.put("idCard", "" + cardinfo.opt("idCard"));
        }
        if(cardinfo.opt("name") != null) {
        	param.put("name", "" + cardinfo.opt("name"));
        }
        if(cardinfo.opt("phone") != null) {
        	param.put("phone", "" + cardinfo.opt("phone"));
        }
        if(cardinfo.opt("cardType") != null) {
        	param.put("cardType", "" + cardinfo.opt("cardType"));
        }
        if(cardinfo.opt("cardNum") != null) {
        	param.put("cardNum", "" + cardinfo.opt("cardNum"));
        }
        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        if(resultMap != null) {
        	try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// A missing result key gives the text "null", which fails the success check like
				// any other non-success reply.
				recordresult = "" + jsonObject.opt("result");
				if(recordresult.equals("success")) {
					CommonMethod.SystemOutLog("recordresult", recordresult);
					recordlist = jsonObject.optJSONArray("list");
					CommonMethod.SystemOutLog("recordlist", recordlist);
				} else {
					// opt returns JSONObject.NULL, not null, for an explicit JSON null, so both
					// checks are needed to keep that out of the toast text.
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
						recordinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("recordinfo", recordinfo);
					}
				}
			} catch (JSONException e) {
				// Only the parse above can throw, before any field is set, so recordresult stays
				// null and the handler takes its failure branch; a null reply does the same.
				e.printStackTrace();
			}
        }
	}
	
	/**
	 * handler函数
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		// Runs on the thread that built the handler, the main thread in onCreate, so updating
		// views here is allowed.
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case ConstDefault.HandlerMessage.RechargeRecord_UpdateRechargeList:
				CommonMethod.SystemOutLog("-----RechargeRecord_UpdateRechargeList-----", null);
				// Success with a non-empty list shows the list and hides
				// rechargerecord_rl_listviewimglayout; an empty or missing list, or any failure,
				// does the reverse.
				if(recordresult != null && recordresult.equals("success")){
					if(recordlist != null && recordlist.length() > 0) {
						if(rradapter != null) {
							rradapter = null;
							rradapter = new RechargeRecordAdapter(m_context);
						} else {
							rradapter = new RechargeRecordAdapter(m_context);
						}
						InitRechargeRecordListViewAdapter();
						//显示充值记录列表
						m_context.LayoutShowOrHide(R.id.rechargerecord_lv_list, true);
						m_context.LayoutShowOrHide(R.id.rechargerecord_rl_listviewimglayout, false);
					} else {
						//隐藏充值记录列表
						m_context.LayoutShowOrHide(R.id.rechargerecord_lv_list, false);
						m_context.LayoutShowOrHide(R.id.rechargerecord_rl_listviewimglayout, true);
					}
				}else{
					// A toast appears only when the reply carried info; a failed call or parse
					// just hides the list.
					if(recordinfo != null) {
						Toast.makeText(m_context, recordinfo, Toast.LENGTH_SHORT).show();
					}
					//隐藏充值记录列表
					m_context.LayoutShowOrHide(R.id.rechargerecord_lv_list, false);
					m_context.LayoutShowOrHide(R.id.rechargerecord_rl_listviewimglayout, true);
				}
				if(m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			default:
				break;
			}
		};
	};
	/*
	 * 功能：设置充值记录适配器
	 */
	private void InitRechargeRecordListViewAdapter() {
		m_listview.setAdapter(rradapter);

	}
	/*
	 * 功能：设置控件监听
	 */
	private void SetOnClickListener(int id) {
		// Clicks go to the activity, which forwards them to EventActivity; a missing or
		// non-clickable view gets no listener.
		View view = m_context.findViewById(id);
		if(view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}

}
