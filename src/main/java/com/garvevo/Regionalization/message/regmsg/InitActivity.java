/*
 * Drives the data for the message screen. It looks up the list view, points click listeners at
 * RegMsgActivity, fetches messages through the activity's getData, and binds them through
 * RegMsgAdapter. m_msgsListResult is the one list shared with the adapter, and every refresh
 * empties and refills it in place. Tapping a message marks it read through UpdateMsg, which
 * refreshes the list and, for the four requested source types, loads the linked record and opens
 * its detail screen. UpdateAllMsg marks all four types read and then refreshes.
 */
package com.garvevo.Regionalization.message.regmsg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.message.regmsg.bean.GetMessageListResult;
import com.garvevo.Regionalization.message.regmsg.bean.GetMsgUpdateResult;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetRegResult;
import com.garvevo.Regionalization.mine.recordlist.detaillist.RegDetailActivity;
import com.garvevo.Regionalization.mine.recordlist.todaydetaillist.TodayRegDetailActivity;
import com.garvevo.adapters.RegMsgAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity{
	public RegMsgActivity m_context = null;
	/**
	 * Created once and handed to the adapter. Refreshes must change its contents with clear and
	 * addAll rather than assign a new list, or the adapter would keep showing the old one.
	 */
	public List<GetMessageListResult.MsgsBean> m_msgsListResult = new ArrayList<>();
	public ListView m_regMsgListView = null;
	public RegMsgAdapter m_rmAdapter = null;
	
	public InitActivity(RegMsgActivity context) {
		m_context = context;
		// InitData looks up the list view and starts the first fetch. InitListener needs that
		// view, and InitAdapter binds the shared list to it.
		InitData();
		InitListener();
		InitAdapter();
	}
	
	@SuppressLint("NewApi")
	private void InitData(){
		
		m_context.SetImmersionBar();  //设置状态栏背景


		m_regMsgListView = (ListView)m_context.findViewById(R.id.regmsg_cv_listview);

		//获取消息列表
		UpdateRegMessage();

	}
	
	private void InitListener(){
		
		//返回键

		SetOnClickListener(R.id.regmsg_iv_back);

		//全部已读
		SetOnClickListener(R.id.regmsg_tv_allread);


		//ListView
		m_regMsgListView.setOnItemClickListener(m_context);
	}
	
	private void InitAdapter(){
		m_rmAdapter = new RegMsgAdapter(m_context, m_msgsListResult);
		m_regMsgListView.setAdapter(m_rmAdapter);
	}

	//获取消息列表并绑定列表
	public void UpdateRegMessage(){

		LoadingUtils.show(m_context);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("service","consultService");
		params.put("method", "getMsgs");
		params.put("userId", UserUtil.get(m_context).getUSER_ID());
		// UpdateMsg routes the same four source types and UpdateAllMsg marks them read, so keep
		// all three in step.
		params.put("srcTypeList", "19,22,25,26");
		m_context.getData(params, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String result) {
				LoadingUtils.cancel();
				GetMessageListResult getMessageListResult = GsonUtil.toGson(result,GetMessageListResult.class);
				// Only a result of exactly "success" changes the screen. Null or any other value
				// shows info as a toast when it is non-empty, and leaves the current list
				// unchanged.
				if(getMessageListResult.getResult()!=null && getMessageListResult.getResult().equals("success"))
				{
					//result success
					if(getMessageListResult.getMsgs()!=null && getMessageListResult.getMsgs().size()>0)
					{
						if(m_msgsListResult!=null)
							m_msgsListResult.clear();
						// The contents are replaced rather than appended, so repeated refreshes
						// never duplicate rows.
						m_msgsListResult.addAll(getMessageListResult.getMsgs());
						m_rmAdapter.notifyDataSetChanged();
						m_context.LayoutShowOrHide(R.id.regmsg_rl_allmsgnulllayout,false);
						m_context.LayoutShowOrHide(R.id.regmsg_iv_allmsgnullimg,false);
						m_context.LayoutShowOrHide(R.id.regmsg_iv_allmsgnull,false);
						m_context.LayoutShowOrHide(R.id.regmsg_cv_listview,true);
					}
					else
					{
						// An empty or missing array shows the placeholder and hides the list.
						// m_msgsListResult is emptied as well.
						m_msgsListResult.clear();
						m_rmAdapter.notifyDataSetChanged();
						m_context.LayoutShowOrHide(R.id.regmsg_rl_allmsgnulllayout,true);
						m_context.LayoutShowOrHide(R.id.regmsg_iv_allmsgnullimg,true);
						m_context.LayoutShowOrHide(R.id.regmsg_iv_allmsgnull,true);
						m_context.LayoutShowOrHide(R.id.regmsg_cv_listview,false);
					}
				}
				else
				{
					//result failed
					if(!TextUtils.isEmpty(getMessageListResult.getInfo()))
					{
						Toast.makeText(m_context, getMessageListResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}
			@Override
			public void onError(Throwable ex) {
				// A network error only hides the loading indicator. The list and the placeholder
				// views keep their previous state.
				LoadingUtils.cancel();
			}
		});
	}

	public void UpdateMsg(final GetMessageListResult.MsgsBean msg)
	{
		LoadingUtils.show(m_context);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("service","consultService");
		params.put("method", "updateMsg");
		params.put("msgId", msg.getMSG_ID());
		m_context.getData(params, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String result) {
				LoadingUtils.cancel();
				GetMsgUpdateResult getMsgUpdateResult = GsonUtil.toGson(result,GetMsgUpdateResult.class);
				if(getMsgUpdateResult.getResult()!=null && getMsgUpdateResult.getResult().equals("success"))
				{
					// The list is fetched again first so that the tapped message's changed status
					// is reloaded. The detail lookup then starts with the SRC_ID kept in msg.
					UpdateRegMessage();

					// Types 19 and 25 load the record through getReg, and types 22 and 26 through
					// getTodayReg. For example, SRC_TYPE 26 with SRC_ID x requests getTodayReg
					// with regId x and opens TodayRegDetailActivity. Any other type only refreshes
					// the list.
					if(msg.getSRC_TYPE().equals("19"))
					{
						UpdateRegInfo(msg.getSRC_ID());
					}
					else if(msg.getSRC_TYPE().equals("22"))
					{
						UpdateTodayRegInfo(msg.getSRC_ID());
					}
					else if(msg.getSRC_TYPE().equals("25"))
					{
						UpdateRegInfo(msg.getSRC_ID());
					}
					else if(msg.getSRC_TYPE().equals("26"))
					{
						UpdateTodayRegInfo(msg.getSRC_ID());
					}


				}
				else
				{
					//result failed
					if(!TextUtils.isEmpty(getMsgUpdateResult.getInfo()))
					{
						Toast.makeText(m_context, getMsgUpdateResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}
			@Override
			public void onError(Throwable ex) {
				LoadingUtils.cancel();
			}
		});
	}

	private void UpdateRegInfo(String src_id)
	{
		LoadingUtils.show(m_context);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("service","regService");
		params.put("method", "getReg");
		params.put("regId", src_id);
		m_context.getData(params, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String result) {
				LoadingUtils.cancel();
				GetRegResult getRegResult = GsonUtil.toGson(result, GetRegResult.class);
				// A failed result or an empty regList opens nothing and shows no message.
				if(getRegResult.getResult()!=null && getRegResult.getResult().equals("success"))
				{
					//result success
					if(getRegResult.getRegList()!=null && getRegResult.getRegList().size()>0)
					{
						Intent intent = new Intent(m_context,RegDetailActivity.class);
						// Only the first record is used. It is turned back into JSON and passed as
						// the data extra for the detail screen to read.
						intent.putExtra("data", GsonUtil.toString(getRegResult.getRegList().get(0)));
						m_context.startActivity(intent);
					}
				}
			}
			@Override
			public void onError(Throwable ex) {
				LoadingUtils.cancel();
			}
		});
	}
	private void UpdateTodayRegInfo(String src_id)
	{
		LoadingUtils.show(m_context);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("service","regTodayService");
		params.put("method", "getTodayReg");
		params.put("regId", src_id);
		m_context.getData(params, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String result) {
				LoadingUtils.cancel();
				GetRegResult getRegResult = GsonUtil.toGson(result, GetRegResult.class);
				if(getRegResult.getResult()!=null && getRegResult.getResult().equals("success"))
				{
					//result success
					if(getRegResult.getRegList()!=null && getRegResult.getRegList().size()>0)
					{
						Intent intent = new Intent(m_context,TodayRegDetailActivity.class);
						intent.putExtra("data",GsonUtil.toString(getRegResult.getRegList().get(0)));
						m_context.startActivity(intent);
					}
				}
			}
			@Override
			public void onError(Throwable ex) {
				LoadingUtils.cancel();
			}
		});
	}

	public void UpdateAllMsg()
	{
		LoadingUtils.show(m_context);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("service","consultService");
		params.put("method", "updateMsgBySrcType");
		// Uses the same user and type list as UpdateRegMessage, and on success that list is
		// fetched again.
		params.put("userId", UserUtil.get(m_context).getUSER_ID());
		params.put("srcTypeList", "19,22,25,26");
		m_context.getData(params, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String result) {
				LoadingUtils.cancel();
				GetMsgUpdateResult getMsgUpdateResult = GsonUtil.toGson(result,GetMsgUpdateResult.class);
				if(getMsgUpdateResult.getResult()!=null && getMsgUpdateResult.getResult().equals("success"))
				{
					UpdateRegMessage();
				}
				else
				{
					//result failed
					if(!TextUtils.isEmpty(getMsgUpdateResult.getInfo()))
					{
						Toast.makeText(m_context, getMsgUpdateResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}
			@Override
			public void onError(Throwable ex) {
				LoadingUtils.cancel();
			}
		});
	}

	//设置OnClickListener
	private void SetOnClickListener(int resourceID){
		View view = (View) m_context.findViewById(resourceID);
		// A missing view, or one that is not clickable in the layout, gets no listener.
		if(view!=null && view.isClickable()){
			view.setOnClickListener(m_context);
		}
	}
	
}
