/*
 * Sets up the order-message screen for OrderMsgActivity and runs its three server calls. The
 * constructor finds the list view, requests the messages, wires the listeners and attaches an
 * adapter that shares m_msgsListResult. UpdateMsg marks one message read and UpdateAllMsg marks
 * them all read, and both reload the list on success, so the adapter reflects the last successful
 * getMsgs response. Each call shows the loading indicator, and each callback cancels it first.
 */
package com.garvevo.Regionalization.message.ordermsg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.message.ordermsg.bean.GetMessageListResult;
import com.garvevo.Regionalization.message.ordermsg.bean.GetMsgUpdateResult;
import com.garvevo.adapters.OrderMsgAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonConfig;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * OrderMsg页面初始化操作
 */
public class InitActivity {
	public OrderMsgActivity m_context = null;
	/**
	 * The adapter is built on this same List object, so updates must change it in place (clear,
	 * addAll) and then notify the adapter; assigning a new list would leave the adapter showing
	 * the old one.
	 */
	public List<GetMessageListResult.MsgsBean> m_msgsListResult = new ArrayList<GetMessageListResult.MsgsBean>();
	public ListView m_orderMsgListView = null;
	public OrderMsgAdapter m_omAdapter = null;

	public InitActivity(OrderMsgActivity Context) {
		this.m_context = Context;
		// InitData must run before InitListener, because InitData looks up m_orderMsgListView and
		// InitListener calls a method on it.
		InitData();
		InitListener();
		InitAdapter();
	}

	@SuppressLint("NewApi")
	private void InitData() {
		m_context.SetImmersionBar();
		m_orderMsgListView = (ListView) m_context.findViewById(R.id.ordermsg_cv_listview);
		UpdateOrderMessage();
	}

	// 初始化Listener
	private void InitListener() {
		SetOnClickListener(R.id.ordermsg_iv_back);
		SetOnClickListener(R.id.ordermsg_tv_allread);
		m_orderMsgListView.setOnItemClickListener(m_context);
	}

	// 初始化Adapter
	private void InitAdapter() {
		m_omAdapter = new OrderMsgAdapter(m_context, m_msgsListResult);
		m_orderMsgListView.setAdapter(m_omAdapter);
	}

	/**
	 * 更新订单消息列表
	 */
	public void UpdateOrderMessage() {
		// Every request pairs this show with a cancel in both onSuccess and onError.
		LoadingUtils.show(m_context);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("service", "consultService");
		map.put("method", "getMsgs");
		map.put("userId", UserUtil.get(m_context).getUSER_ID());
		// UpdateAllMsg sends the same srcTypeList value, so read-all covers exactly the messages
		// this request lists.
		map.put("srcTypeList", "23");
		m_context.getData(map, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String result) {
				// 停止动画并隐藏
				LoadingUtils.cancel();
				GetMessageListResult getMessageListResult = GsonUtil.toGson(result, GetMessageListResult.class);
				// A null result counts as failure; on failure the list and layout stay as they
				// were, and only a non-empty info text is shown.
				if (getMessageListResult.getResult() != null
						&& getMessageListResult.getResult().equals("success")) {
					// An empty or missing msgs array switches to the empty layout and clears the
					// previous rows from m_msgsListResult.
					if (getMessageListResult.getMsgs() != null && getMessageListResult.getMsgs().size() > 0) {
						if (m_msgsListResult != null) {
							m_msgsListResult.clear();
						}
						m_msgsListResult.addAll(getMessageListResult.getMsgs());
						m_omAdapter.notifyDataSetChanged();
						// Shows the list and hides the three empty-state views; the else branch
						// below does the reverse.
						m_context.LayoutShowOrHide(R.id.ordermsg_rl_allmsgnulllayout, false);
						m_context.LayoutShowOrHide(R.id.ordermsg_iv_allmsgnullimg, false);
						m_context.LayoutShowOrHide(R.id.ordermsg_iv_allmsgnull, false);
						m_context.LayoutShowOrHide(R.id.ordermsg_cv_listview, true);
					} else {
						m_msgsListResult.clear();
						m_omAdapter.notifyDataSetChanged();
						m_context.LayoutShowOrHide(R.id.ordermsg_rl_allmsgnulllayout, true);
						m_context.LayoutShowOrHide(R.id.ordermsg_iv_allmsgnullimg, true);
						m_context.LayoutShowOrHide(R.id.ordermsg_iv_allmsgnull, true);
						m_context.LayoutShowOrHide(R.id.ordermsg_cv_listview, false);
					}
				} else {
					if (!TextUtils.isEmpty(getMessageListResult.getInfo())) {
						Toast.makeText(m_context, getMessageListResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable error) {
				// 停止动画并隐藏
				LoadingUtils.cancel();
			}
		});
	}

	/**
	 * 消息已读
	 */
	public void UpdateMsg(final GetMessageListResult.MsgsBean msgsBean) {
		LoadingUtils.show(m_context);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("service", "consultService");
		map.put("method", "updateMsg");
		map.put("msgId", msgsBean.getMSG_ID());
		m_context.getData(map, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String body) {
				// 停止动画并隐藏
				LoadingUtils.cancel();
				GetMsgUpdateResult getMsgUpdateResult = GsonUtil.toGson(body, GetMsgUpdateResult.class);
				if (getMsgUpdateResult.getResult() != null
						&& getMsgUpdateResult.getResult().equals("success")) {
					// The reload starts before any navigation, so the list is refreshed behind the
					// web page that may open next.
					UpdateOrderMessage();

					// 详细信息判断
					JSONObject jsonObject = null;
					// A DETAIL that is not valid JSON is logged and leaves jsonObject null, which
					// skips navigation; the message has still been marked read.
					try {
						jsonObject = new JSONObject(msgsBean.getDETAIL());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (jsonObject != null) {
						// Any non-null status opens the order page. The URL takes orderId from
						// SRC_ID (SRC_ID 1001 gives orderId=1001), followed by the regWayCode, the
						// user's unique id and v=6.
						if (jsonObject.opt("status") != null) {
							// 跳转网页
							Intent intent = new Intent(m_context, WebViewActivity.class);
							intent.putExtra("ex_url",
									"http://www.healthshop.example/ystshop/order/myOrderView.jspx?orderId="
											+ msgsBean.getSRC_ID() + "&regWayCode=" + CommonConfig.REGWAYCODELOGGER
											+ "&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + "&v=" + 6);
							m_context.startActivity(intent);
						} else if ((jsonObject.opt("status") + "").equals("2")) {
							// 跳转网页
							Intent intent = new Intent(m_context, WebViewActivity.class);
							intent.putExtra("ex_url",
									"http://www.healthshop.example/ystshop/order/myOrderView.jspx?orderId="
											+ msgsBean.getSRC_ID() + "&regWayCode=" + CommonConfig.REGWAYCODELOGGER
											+ "&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + "&v=" + 6);
							m_context.startActivity(intent);
						} else if ((jsonObject.opt("status") + "").equals("3")) {
							// 跳转网页
							Intent intent = new Intent(m_context, WebViewActivity.class);
							intent.putExtra("ex_url",
									"http://www.healthshop.example/ystshop/order/myOrderView.jspx?orderId="
											+ msgsBean.getSRC_ID() + "&regWayCode=" + CommonConfig.REGWAYCODELOGGER
											+ "&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + "&v=" + 6);
							m_context.startActivity(intent);
						}
					}
				} else {
					if (!TextUtils.isEmpty(getMsgUpdateResult.getInfo())) {
						Toast.makeText(m_context, getMsgUpdateResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable error) {
				// 停止动画并隐藏
				LoadingUtils.cancel();
			}
		});
	}

	/**
	 * 按类型将所有订单消息更新为已读
	 */
	public void UpdateAllMsg() {
		LoadingUtils.show(m_context);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("service", "consultService");
		map.put("method", "updateMsgBySrcType");
		map.put("userId", UserUtil.get(m_context).getUSER_ID());
		map.put("srcTypeList", "23");
		m_context.getData(map, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String body) {
				// 停止动画并隐藏
				LoadingUtils.cancel();
				GetMsgUpdateResult getMsgUpdateResult = GsonUtil.toGson(body, GetMsgUpdateResult.class);
				if (getMsgUpdateResult.getResult() != null
						&& getMsgUpdateResult.getResult().equals("success")) {
					// On success the whole list is fetched again so every row shows its new
					// status; on failure the list is left untouched.
					UpdateOrderMessage();
				} else {
					if (!TextUtils.isEmpty(getMsgUpdateResult.getInfo())) {
						Toast.makeText(m_context, getMsgUpdateResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable error) {
				// 停止动画并隐藏
				LoadingUtils.cancel();
			}
		});
	}

	// 为可点击的控件设置点击监听
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null) {
			// A missing or non-clickable view gets no listener and raises no error, so a control
			// must be clickable in its layout for its clicks to reach the activity.
			if (view.isClickable()) {
				view.setOnClickListener(m_context);
			}
		}
	}
}
