/*
 * Sets up the account message screen for an AccountMsgActivity and exchanges its message data with
 * the server. The constructor finds the list view, starts loading messages, attaches click
 * listeners and binds an AccountMsgAdapter to m_msgsListResult, in that order. The listener and
 * adapter steps both use the list view found in the first step. Loading sends a parameter map
 * naming a service and method through the activity's getData, refills the shared list in place,
 * and switches between the list and the empty-state views. Updating one message or all of them
 * sends a request and, on success, reloads the whole list.
 */
package com.garvevo.Regionalization.message.accountmsg;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.message.accountmsg.bean.GetMessageListResult;
import com.garvevo.Regionalization.message.accountmsg.bean.GetMsgUpdateResult;
import com.garvevo.adapters.AccountMsgAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity {
    public AccountMsgActivity m_context = null;

    /**
     * The adapter is built on this very list, and the code here only clears and refills it instead
     * of replacing it. That is why notifyDataSetChanged is enough to show new data. EventActivity
     * also reads it by position.
     */
    public List<GetMessageListResult.MsgsBean> m_msgsListResult = new ArrayList<>();

    public ListView m_accountMsgListView = null;
    public AccountMsgAdapter m_amAdapter = null;


    public InitActivity(AccountMsgActivity m_context) {
        this.m_context = m_context;
        //初始化数据
        InitData();
        //初始化监听器
        InitListener();
        //初始化适配器
        InitAdapter();
    }

    /**
     * 初始化数据
     */
    @SuppressLint("NewApi")
    private void InitData(){
        //开启透明模式
        m_context.SetImmersionBar();
        //消息列表
        m_accountMsgListView = (ListView)m_context.findViewById(R.id.accountmsg_cv_listview);

        //消息数据
        UpdateAccountMessage();

    }

    /**
     * 初始化监听器
     */
    private void InitListener(){
        //返回按钮
        SetOnClickListener(R.id.accountmsg_iv_back);
        //全部已读
        SetOnClickListener(R.id.accountmsg_tv_allread);
        //消息列表
        m_accountMsgListView.setOnItemClickListener(m_context);
    }

    /**
     * 初始化适配器
     */
    private void InitAdapter(){

        // The adapter is handed the list instance itself, so later in-place changes reach it.
        m_amAdapter = new AccountMsgAdapter(m_context,m_msgsListResult);
        m_accountMsgListView.setAdapter(m_amAdapter);
    }

    /**
     * 获取消息数据
     */
    public void UpdateAccountMessage(){
            // Each request here shows the loading indicator and cancels it in both the success and
            // the error callback.
            LoadingUtils.show(m_context);

        HashMap<String,Object> param = new HashMap<>();
        param.put("service","consultService");
        param.put("method","getMsgs");
        param.put("userId", UserUtil.get(m_context).getUSER_ID());
        // UpdateAllMsg sends the same user id and source type list values.
        param.put("srcTypeList","8,24");

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetMessageListResult getMessageListResult = GsonUtil.toGson(successResult, GetMessageListResult.class);
                // Only a result of exactly "success" touches the list. Otherwise the server's info
                // text is shown as a short toast, or nothing is shown when that text is empty.
                if (getMessageListResult.getResult()!= null && getMessageListResult.getResult().equals("success")){
                    // An empty or missing list empties m_msgsListResult and the adapter. The
                    // empty-state views are shown and the list view is hidden.
                    if (getMessageListResult.getMsgs() != null && getMessageListResult.getMsgs().size() > 0) {

                        if (m_msgsListResult != null) {
                            m_msgsListResult.clear();
                        }
                        // Cleared and then refilled in place, so the adapter, which holds this
                        // list, sees exactly the new entries.
                        m_msgsListResult.addAll(getMessageListResult.getMsgs());

                        m_amAdapter.notifyDataSetChanged();

                        // With data present, all three empty-state views are hidden and the list
                        // view is shown. The else branch does the reverse.
                        m_context.LayoutShowOrHide(R.id.accountmsg_rl_allmsgnulllayout, false);
                        m_context.LayoutShowOrHide(R.id.accountmsg_iv_allmsgnullimg, false);
                        m_context.LayoutShowOrHide(R.id.accountmsg_iv_allmsgnull, false);
                        m_context.LayoutShowOrHide(R.id.accountmsg_cv_listview, true);
                    } else {
                        m_msgsListResult.clear();
                        m_amAdapter.notifyDataSetChanged();
                        m_context.LayoutShowOrHide(R.id.accountmsg_iv_allmsgnullimg, true);
                        m_context.LayoutShowOrHide(R.id.accountmsg_iv_allmsgnull, true);
                        m_context. LayoutShowOrHide(R.id.accountmsg_rl_allmsgnulllayout, true);
                        m_context. LayoutShowOrHide(R.id.accountmsg_cv_listview, false);
                    }
                } else if (!TextUtils.isEmpty(getMessageListResult.getInfo()))
                    Toast.makeText(m_context,getMessageListResult.getInfo(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable error) {
                // A network error only hides the loading indicator. The list and the views keep
                // their previous state and no message is shown.
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * 修改消息接口
     */
    public void UpdateMsg(final GetMessageListResult.MsgsBean msg){
        LoadingUtils.show(m_context);

        HashMap<String,Object> param = new HashMap<>();
        param.put("service","consultService");
        param.put("method","updateMsg");
        // Only the message id is sent; this request carries no user id.
        param.put("msgId",msg.getMSG_ID());
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetMsgUpdateResult getMsgUpdateResult = GsonUtil.toGson(successResult,GetMsgUpdateResult.class);
                if (getMsgUpdateResult.getResult() != null && getMsgUpdateResult.getResult().equals("success")) {
                    // Reloads the full list from the server instead of patching the single entry
                    // locally.
                    UpdateAccountMessage();
                } else if (!TextUtils.isEmpty(getMsgUpdateResult.getInfo())) {
                    Toast.makeText(m_context, getMsgUpdateResult.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable error) {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * 全部消息修改接口
     */
    public void UpdateAllMsg(){
        LoadingUtils.show(m_context);

        HashMap<String,Object> param = new HashMap<>();
        param.put("service","consultService");
        param.put("method","updateMsgBySrcType");
        param.put("userId",UserUtil.get(m_context).getUSER_ID());
        param.put("srcTypeList","8,24");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetMsgUpdateResult getMsgUpdateResult = GsonUtil.toGson(successResult, GetMsgUpdateResult.class);
                if (getMsgUpdateResult.getResult() != null && getMsgUpdateResult.getResult().equals("success")) {
                    // As with a single update, success triggers a full reload of the list.
                    UpdateAccountMessage();
                } else if (!TextUtils.isEmpty(getMsgUpdateResult.getInfo())) {
                    Toast.makeText(m_context, getMsgUpdateResult.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable error) {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * 设置点击监听事件
     *
     * @param id 控件id
     */
    private void SetOnClickListener(int id) {
        // Views that are missing or not clickable are skipped without error. The activity itself
        // becomes the click listener.
        View button = m_context.findViewById(id);
        if (button != null && button.isClickable()) {
            button.setOnClickListener(m_context);
        }
    }
}
