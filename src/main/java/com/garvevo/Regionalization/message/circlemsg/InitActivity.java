/*
 * Sets up the circle message screen and keeps its list in sync with the server. The constructor
 * locates the ListView and starts the first fetch, then attaches click listeners, then binds an
 * adapter to the shared m_msgsListResult list. Each network method shows a loading indicator, and
 * each success or error callback hides it. A successful single update or mark-all request triggers
 * a fresh fetch so the list matches the server. A single update may also open a web page chosen
 * from the message's DETAIL JSON.
 */
package com.garvevo.Regionalization.message.circlemsg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.message.circlemsg.bean.GetMessageListResult;
import com.garvevo.Regionalization.message.circlemsg.bean.GetMsgUpdateResult;
import com.garvevo.adapters.CircleMsgAdapter;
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
 * 圈子消息
 */
public class InitActivity {
    public CircleMsgActivity m_context = null;

    /**
     * InitData must run first because it assigns m_circleMsgListView, which the listener and
     * adapter steps both use. The fetch begins before InitAdapter runs, so its success handler
     * relies on m_cmAdapter being set by the time it is called.
     */
    public InitActivity(CircleMsgActivity context) {
        m_context = context;
        InitData();
        InitListener();
        InitAdapter();
    }

    @SuppressLint("NewApi")
    private void InitData() {
        m_context.SetImmersionBar();
        m_circleMsgListView = (ListView) m_context.findViewById(R.id.circlemsg_cv_listview);
        UpdateCircleMessage();
    }

    private void InitListener() {
        SetOnClickListener(R.id.circlemsg_iv_back);
        SetOnClickListener(R.id.circlemsg_tv_allread);
        m_circleMsgListView.setOnItemClickListener(m_context);
    }

    private void InitAdapter() {
        // The adapter receives the list instance itself. That is why later refreshes change it in
        // place with clear and addAll instead of assigning a new list.
        m_cmAdapter = new CircleMsgAdapter(m_context, m_msgsListResult);
        m_circleMsgListView.setAdapter(m_cmAdapter);
    }

    // 消息列表
    public List<GetMessageListResult.MsgsBean> m_msgsListResult = new ArrayList<GetMessageListResult.MsgsBean>();
    public ListView m_circleMsgListView = null;
    public CircleMsgAdapter m_cmAdapter = null;

    // 获取推送的消息列表
    public void UpdateCircleMessage() {
        // Every path through the callbacks below calls LoadingUtils.cancel, so the indicator
        // cannot stay visible after a reply or an error.
        LoadingUtils.show(m_context);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("service", "consultService");
        params.put("method", "getMsgs");
        params.put("userId", UserUtil.get(m_context).getUSER_ID());
        // The same source type value is sent by UpdateAllMsg, so mark-all covers exactly the set
        // this fetch lists.
        params.put("srcTypeList", "15");
        m_context.getData(params, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetMessageListResult getMessageListResult = GsonUtil.toGson(successResult, GetMessageListResult.class);
                // Only the exact text "success" counts. A null or any other result goes to the
                // toast branch and leaves the current list untouched.
                if (getMessageListResult.getResult() != null && getMessageListResult.getResult().equals("success")) {
                    if (getMessageListResult.getMsgs() != null && getMessageListResult.getMsgs().size() > 0) {
                        // 将数据进行初始化
                        if (m_msgsListResult != null) {
                            m_msgsListResult.clear();
                        }
                        // A temporary list filters out entries whose DETAIL is null, keeping the
                        // shared list object the adapter holds. For example, 4 messages with one
                        // null DETAIL leave 3 rows. If every DETAIL is null, the list ends up
                        // empty yet the list view stays visible.
                        m_msgsListResult.addAll(getMessageListResult.getMsgs());
                        List<GetMessageListResult.MsgsBean> m_msgsTempListResult = new ArrayList<>();
                        for (int i=0; i<m_msgsListResult.size(); i++)
                        {
                            if (m_msgsListResult.get(i).getDETAIL() != null)
                            {
                                m_msgsTempListResult.add(m_msgsListResult.get(i));
                            }
                        }
                        if (m_msgsListResult != null) {
                            m_msgsListResult.clear();
                        }
                        m_msgsListResult.addAll(m_msgsTempListResult);
                        // 通知更新数据
                        m_cmAdapter.notifyDataSetChanged();
                        // 显示或隐藏布局
                        m_context.LayoutShowOrHide(R.id.circlemsg_rl_allmsgnulllayout, false);
                        m_context.LayoutShowOrHide(R.id.circlemsg_iv_allmsgnullimg, false);
                        m_context.LayoutShowOrHide(R.id.circlemsg_iv_allmsgnull, false);
                        m_context.LayoutShowOrHide(R.id.circlemsg_cv_listview, true);
                    } else {
                        // An empty or missing msgs array clears the rows and shows the empty-state
                        // views in place of the list.
                        m_msgsListResult.clear();
                        m_cmAdapter.notifyDataSetChanged();
                        m_context.LayoutShowOrHide(R.id.circlemsg_rl_allmsgnulllayout, true);
                        m_context.LayoutShowOrHide(R.id.circlemsg_iv_allmsgnullimg, true);
                        m_context.LayoutShowOrHide(R.id.circlemsg_iv_allmsgnull, true);
                        m_context.LayoutShowOrHide(R.id.circlemsg_cv_listview, false);
                    }
                } else {
                    // The toast appears only when info has text; otherwise a failed reply gives no
                    // visible feedback.
                    if (!TextUtils.isEmpty(getMessageListResult.getInfo())) {
                        Toast.makeText(m_context, getMessageListResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                // A network error only hides the loading indicator; the list and layout keep their
                // previous state.
                LoadingUtils.cancel();
            }
        });
    }

    // 更新消息状态
    public void UpdateMsg(final GetMessageListResult.MsgsBean msg) {
        LoadingUtils.show(m_context);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("service", "consultService");
        params.put("method", "updateMsg");
        params.put("msgId", msg.getMSG_ID());
        m_context.getData(params, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetMsgUpdateResult getMsgUpdateResult = GsonUtil.toGson(successResult, GetMsgUpdateResult.class);
                if (getMsgUpdateResult.getResult() != null && getMsgUpdateResult.getResult().equals("success")) {
                    // The list reload is started before navigation, so the activity the user
                    // returns to from the web page shows the updated statuses.
                    UpdateCircleMessage();
                    JSONObject obj = null;
                    try {
                        // A malformed or null DETAIL is caught here and leaves obj null, which
                        // skips navigation entirely.
                        obj = new JSONObject(msg.getDETAIL());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (obj != null)
                    {
                        // Concatenating with "" turns the TYPE value into text, so a number 1 and
                        // a string "1" both match. A missing key gives the text "null" and matches
                        // none of the branches.
                        if ((""+obj.opt("TYPE")).equals("1"))
                        {
                            Intent intent = new Intent(m_context, WebViewActivity.class);
                            // The three targets share the same query string built from the user's
                            // unique id and registration code. They differ only in the path after
                            // the hash.
                            intent.putExtra("ex_url", "http://www.health-portal.example/yx/?&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + "&regWayCode=" + CommonConfig.REGWAYCODELOGGER + "#/me-huifu/wo-huitie");
                            m_context.startActivity(intent);
                        }
                        else if ((""+obj.opt("TYPE")).equals("2"))
                        {
                            Intent intent = new Intent(m_context, WebViewActivity.class);
                            intent.putExtra("ex_url", "http://www.health-portal.example/yx/?&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + "&regWayCode=" + CommonConfig.REGWAYCODELOGGER + "#/me-huifu/wo-pingjia");
                            m_context.startActivity(intent);
                        }
                        else if ((""+obj.opt("TYPE")).equals("3"))
                        {
                            Intent intent = new Intent(m_context, WebViewActivity.class);
                            intent.putExtra("ex_url", "http://www.health-portal.example/yx/?&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + "&regWayCode=" + CommonConfig.REGWAYCODELOGGER + "#/me-guanzhu/guanzhu-wo");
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
            public void onError(Throwable ex) {
                LoadingUtils.cancel();
            }
        });
    }

    // 更新所有消息
    public void UpdateAllMsg() {
        LoadingUtils.show(m_context);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("service", "consultService");
        // Marks every message of the listed source type for this user in one request, instead of
        // one request per message.
        params.put("method", "updateMsgBySrcType");
        params.put("userId", UserUtil.get(m_context).getUSER_ID());
        params.put("srcTypeList", "15");
        m_context.getData(params, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetMsgUpdateResult getMsgUpdateResult = GsonUtil.toGson(successResult, GetMsgUpdateResult.class);
                if (getMsgUpdateResult.getResult() != null && getMsgUpdateResult.getResult().equals("success")) {
                    // A successful reply reloads the list so the cleared statuses show up. A
                    // failure shows the info toast only if there is text.
                    UpdateCircleMessage();
                } else {
                    if (!TextUtils.isEmpty(getMsgUpdateResult.getInfo())) {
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

    /**
     * 设置单击事件
     *
     * @param v    控件ID
     */
    private void SetOnClickListener(int v) {
        View view = m_context.findViewById(v);
        // Missing or non-clickable views are skipped silently, so a layout change that removes an
        // id or sets clickable to false disables that button without an error.
        if (view == null || !view.isClickable()) {
            return;
        }
        // The activity itself is the click listener for every view registered here.
        view.setOnClickListener(m_context);
    }
}
