/*
 * Runs the service-message screen for ServiceMsgActivity. The constructor finds the list view,
 * registers click listeners, attaches the adapter and starts the first load. UpdateServiceMessage
 * fetches the user's messages for a fixed set of source types into m_msgsListResult, the list
 * shared with ServiceMsgAdapter, and switches between the list and the empty-state views.
 * UpdateMsg marks one message read, reloads the list and then opens a screen chosen by the
 * message's SRC_TYPE, sometimes after a second lookup by source id. UpdateAllMsg marks every
 * listed type read and reloads. Every request goes through m_context.getData with a map of
 * service, method and arguments.
 */
package com.garvevo.Regionalization.message.serivcemsg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.message.detailmsg.MessageDetailActivity;
import com.garvevo.Regionalization.message.serivcemsg.bean.GetMessageListResult;
import com.garvevo.Regionalization.message.serivcemsg.bean.GetMsgUpdateResult;
import com.garvevo.Regionalization.mine.doctorOrder.FaceDiagnosDetailActivity;
import com.garvevo.Regionalization.mine.doctorOrder.GroupConsultationDetailActivity;
import com.garvevo.Regionalization.mine.doctorOrder.HelpVolunteerDetailActivity;
import com.garvevo.Regionalization.mine.doctorOrder.PhoneDetailsActivity;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetConsultResult;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetExpertRegResult;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetMcDzResult;
import com.garvevo.Regionalization.mine.mydoctor.MyDoctorActivity;
import com.garvevo.adapters.ServiceMsgAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.config.RongIMMange;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity
{
    /**
     * The owning activity. It serves as the Context for views, toasts and intents, as the click
     * and item-click listener, and as the gateway for every network request.
     */
    public ServiceMsgActivity m_context = null;

    /*请求得到的消息数据*/
    public List<GetMessageListResult.MsgsBean> m_msgsListResult = new ArrayList<>();
    /*填充服务消息的listview*/
    public ListView m_serviceMsgListView = null;
    /**
     * Wraps the same m_msgsListResult instance, so changing that list in place and calling
     * notifyDataSetChanged refreshes the screen; assigning a new list to the field would leave the
     * adapter showing the old one.
     */
    public ServiceMsgAdapter m_smAdapter = null;

    /**
     * InitListener and InitAdapter both use m_serviceMsgListView, so InitData, which looks the
     * view up, has to run before them.
     */
    public InitActivity(ServiceMsgActivity context)
    {
        m_context = context;
        InitData();
        InitListener();
        InitAdapter();
    }

    @SuppressLint("NewApi")
    private void InitData()
    {
        m_context.SetImmersionBar();
        // findViewById returns null unless the activity has already set its content view, so this
        // object must be built after that.
        m_serviceMsgListView = (ListView) m_context.findViewById(R.id.servicemsg_cv_listview);
        UpdateServiceMessage();
    }

    private void InitListener()
    {
        SetOnClickListener(R.id.servicemsg_iv_back);
        SetOnClickListener(R.id.servicemsg_tv_allread);
        // Item clicks on the list go to the activity's own handler rather than to this class.
        m_serviceMsgListView.setOnItemClickListener(m_context);
    }

    private void InitAdapter()
    {
        m_smAdapter = new ServiceMsgAdapter(m_context, m_msgsListResult);
        m_serviceMsgListView.setAdapter(m_smAdapter);
    }

    /**
     * 得到服务消息的数据
     */
    public void UpdateServiceMessage()
    {
        // The loading indicator opened here is cancelled in both onSuccess and onError, so a
        // failed request does not leave it on screen.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "consultService");
        param.put("method", "getMsgs");
        param.put("userId", UserUtil.get(m_context).getUSER_ID());
        // These eight source types are the ones UpdateMsg dispatches on, and UpdateAllMsg sends
        // the same string. A type added here without a branch there would be listed and marked
        // read but would open nothing.
        param.put("srcTypeList", "18,17,2,21,ZX_CALL,ZX_TXT,12,10");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetMessageListResult getMessageListResult = GsonUtil.toGson(successResult, GetMessageListResult.class);
                // Only the exact string "success" counts as success. A null or other result goes
                // to the toast branch, and the list keeps whatever it showed before.
                if (getMessageListResult.getResult() != null && getMessageListResult.getResult().equals("success")) {
                    // An empty or null message list hides the list view and shows the empty-state
                    // views. The previous items are cleared from m_msgsListResult as well.
                    if (getMessageListResult.getMsgs() != null && getMessageListResult.getMsgs().size() > 0) {
                        if (m_msgsListResult != null) {
                            // The list is cleared and refilled in place instead of being replaced,
                            // because the adapter holds this exact instance.
                            m_msgsListResult.clear();
                        }
                        m_msgsListResult.addAll(getMessageListResult.getMsgs());
                        m_smAdapter.notifyDataSetChanged();

                        m_context.LayoutShowOrHide(R.id.servicemsg_rl_allmsgnulllayout, false);
                        m_context.LayoutShowOrHide(R.id.servicemsg_iv_allmsgnullimg, false);
                        m_context.LayoutShowOrHide(R.id.servicemsg_iv_allmsgnull, false);
                        m_context.LayoutShowOrHide(R.id.servicemsg_cv_listview, true);
                    } else {
                        m_msgsListResult.clear();
                        m_smAdapter.notifyDataSetChanged();
                        m_context.LayoutShowOrHide(R.id.servicemsg_rl_allmsgnulllayout, true);
                        m_context.LayoutShowOrHide(R.id.servicemsg_iv_allmsgnullimg, true);
                        m_context.LayoutShowOrHide(R.id.servicemsg_iv_allmsgnull, true);
                        m_context.LayoutShowOrHide(R.id.servicemsg_cv_listview, false);
                    }
                } else {
                    // The server's info text is shown only when it is non-empty, so a failure with
                    // no info changes nothing visible.
                    if (!TextUtils.isEmpty(getMessageListResult.getInfo())) {
                        Toast.makeText(m_context, getMessageListResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * 修改服务消息为已读状态，并跳转到下一页面
     *
     * @param msg 被点击的服务消息
     */
    public void UpdateMsg(final GetMessageListResult.MsgsBean msg)
    {
        // The loading indicator is closed before the follow-up reload opens its own, so two
        // indicators are never stacked by this method.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "consultService");
        param.put("method", "updateMsg");
        param.put("msgId", msg.getMSG_ID());
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetMsgUpdateResult getMsgUpdateResult = GsonUtil.toGson(successResult, GetMsgUpdateResult.class);
                if (getMsgUpdateResult.getResult() != null && getMsgUpdateResult.getResult().equals("success")) {
                    // The list reload starts before the navigation below. Both are triggered from
                    // this callback, so the refreshed list arrives on its own, whatever screen is
                    // opened next.
                    UpdateServiceMessage();

                    // Dispatch by source type: 18, 17, 21, ZX_CALL and ZX_TXT each need a further
                    // lookup by SRC_ID; 2, 12 and 10 open a screen at once. Matching is exact and
                    // case-sensitive, so an unlisted value such as "zx_call" is marked read and
                    // reloaded but opens nothing.
                    String src = msg.getSRC_TYPE();
                    CommonMethod.SystemOutLog("src", src);
                    if (src.equals("18")) {
                        UpdateHelp(msg.getSRC_ID());
                    } else if (src.equals("17")) {
                        UpdateRevisit(msg.getSRC_ID());
                    } else if (src.equals("2")) {
                        // Opens MyDoctorActivity with no extras, so nothing from the clicked
                        // message is passed on.
                        Intent mIntent = new Intent(m_context, MyDoctorActivity.class);
                        m_context.startActivity(mIntent);
                    } else if (src.equals("21")) {
                        UpdateAppointment(msg.getSRC_ID());
                    } else if (src.equals("ZX_CALL")) {
                        UpdatePhoneConsult(msg.getSRC_ID());
                    } else if (src.equals("ZX_TXT")) {
                        UpdateTxtConsult(msg.getSRC_ID());
                    } else if (src.equals("12")) {
                        Intent mIntent = new Intent(m_context, GroupConsultationDetailActivity.class);
                        // Only the source id is passed, as a string, and
                        // GroupConsultationDetailActivity has to load the rest itself.
                        mIntent.putExtra("id", "" + msg.getSRC_ID());
                        m_context.startActivity(mIntent);
                    } else if (src.equals("10")) {
                        Intent intent = new Intent(m_context, MessageDetailActivity.class);
                        // Everything this screen shows comes from fields already in the clicked
                        // message, so no further request is made; only the heading is fixed text.
                        intent.putExtra("head", "医生消息");
                        intent.putExtra("title", msg.getMSG_TITLE());
                        intent.putExtra("name", msg.getSTAFF_NAME());
                        intent.putExtra("time", msg.getCREATE_TIME());
                        intent.putExtra("con", msg.getMSG_CONTENT());
                        m_context.startActivity(intent);
                    }
                } else {
                    if (!TextUtils.isEmpty(getMsgUpdateResult.getInfo())) {
                        Toast.makeText(m_context, getMsgUpdateResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * 服务消息 跳转到 志愿者帮助详情页面
     *
     * @param srcid 消息来源的id
     */
    private void UpdateHelp(String srcid)
    {
        // None of the five follow-up lookups shows a loading indicator, and their error callbacks
        // are empty, so a failed lookup leaves the user on the list with no feedback.
        HashMap<String, Object> param1 = new HashMap<>();
        param1.put("service", "consultService");
        param1.put("method", "getConsult");
        param1.put("consultId", srcid);
        m_context.getData(param1, GetConsultResult.class, new BaseActivity.onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult successResult) {
                GetConsultResult getMcDzResult = (GetConsultResult) successResult;
                // When several consults come back, only the first one is used. An empty or null
                // list opens nothing.
                if (getMcDzResult != null && getMcDzResult.getConsultList() != null && getMcDzResult.getConsultList().size() > 0) {
                    Intent mIntent = new Intent(m_context, HelpVolunteerDetailActivity.class);
                    // The cast needs the consult element to implement Parcelable; if it does not,
                    // Java throws a ClassCastException here at runtime.
                    mIntent.putExtra("data", (Parcelable) getMcDzResult.getConsultList().get(0));
                    m_context.startActivity(mIntent);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onError() {
            }

        });
    }

    /**
     * 服务消息 复诊单信息 跳转到 对话界面
     *
     * @param srcid 消息来源的id
     */
    private void UpdateRevisit(String srcid)
    {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "dzService");
        param.put("method", "getMcDz");
        param.put("dzId", srcid);
        // This getMcDz call is tagged with product code DZ_FZ. UpdateTxtConsult sends DZ_ZX_TXT,
        // and UpdatePhoneConsult sends no product code.
        param.put("productCode", "DZ_FZ");
        m_context.getData(param, GetMcDzResult.class, new BaseActivity.onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult successResult) {
                GetMcDzResult getMcDzResult = (GetMcDzResult) successResult;
                // Only the first record is used, and its fields are read each time through
                // getDzList().get(0).
                if (getMcDzResult != null && getMcDzResult.getDzList().size() > 0) {
                    //跳转
                    if ("C".equals(getMcDzResult.getDzList().get(0).getSTATUS())) {
                        // The avatar address is built by prefixing the fixed host to ICON_URL, so
                        // ICON_URL is expected to be a path. TIME_DIFF is converted to a string by
                        // concatenation before it is passed.
                        RongIMMange.startPrivateChat(m_context, getMcDzResult.getDzList().get(0).getSTAFF_USER_ID(), getMcDzResult.getDzList().get(0).getSTAFF_NAME(), "http://www.clinic-portal.example" + getMcDzResult.getDzList().get(0).getICON_URL(), getMcDzResult.getDzList().get(0).getSRC_ID(), "" + getMcDzResult.getDzList().get(0).getTIME_DIFF(), "3");
                    } else {
                        RongIMMange.startPrivateChat(m_context, getMcDzResult.getDzList().get(0).getSTAFF_USER_ID(), getMcDzResult.getDzList().get(0).getSTAFF_NAME(), "http://www.clinic-portal.example" + getMcDzResult.getDzList().get(0).getICON_URL(), getMcDzResult.getDzList().get(0).getSRC_ID(), "" + getMcDzResult.getDzList().get(0).getTIME_DIFF(), "1");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onError() {
            }

        });
    }

    /**
     * 面诊 预约项目 跳转到 面诊详情页面 SYSTEM_SRC_TYPE  21
     *
     * @param srcid 消息来源的id
     */
    private void UpdateAppointment(String srcid)
    {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regExpertService");
        param.put("method", "getExpertReg");
        param.put("regUniqueId", srcid);
        m_context.getData(param, GetExpertRegResult.class, new BaseActivity.onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult successResult) {
                GetExpertRegResult getMcDzResult = (GetExpertRegResult) successResult;
                // As in the other lookups, only the first registration record is used, and an
                // empty list opens nothing.
                if (getMcDzResult != null && getMcDzResult.getExpertRegList().size() > 0) {
                    //跳转
                    Intent intent = new Intent(m_context, FaceDiagnosDetailActivity.class);
                    intent.putExtra("data", (Parcelable) getMcDzResult.getExpertRegList().get(0));
                    // Navigation goes through ActivityHelper.toNextActivity here, while the
                    // sibling methods call startActivity directly.
                    ActivityHelper.toNextActivity(m_context, intent);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onError() {
            }

        });
    }

    /**
     * 电话咨询 服务消息  跳转到 电话咨询详情
     *
     * @param srcid 消息来源的id
     */
    private void UpdatePhoneConsult(String srcid)
    {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "dzService");
        param.put("method", "getMcDz");
        param.put("dzId", srcid);
        // This is the same getMcDz request as in UpdateRevisit but without a product code. Instead
        // of starting a chat, it hands the first record to PhoneDetailsActivity as a Parcelable
        // extra.
        m_context.getData(param, GetMcDzResult.class, new BaseActivity.onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult successResult) {
                GetMcDzResult getMcDzResult = (GetMcDzResult) successResult;
                if (getMcDzResult != null && getMcDzResult.getDzList().size() > 0) {
                    //跳转
                    Intent mInten = new Intent(m_context, PhoneDetailsActivity.class);
                    mInten.putExtra("data", (Parcelable) getMcDzResult.getDzList().get(0));
                    m_context.startActivity(mInten);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onError() {
            }

        });
    }

    /**
     * 文字咨询 服务消息 跳转到 对话界面
     *
     * @param srcid 消息来源的id
     */
    private void UpdateTxtConsult(String srcid)
    {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "dzService");
        param.put("method", "getMcDz");
        param.put("dzId", srcid);
        param.put("productCode", "DZ_ZX_TXT");
        m_context.getData(param, GetMcDzResult.class, new BaseActivity.onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult successResult) {
                GetMcDzResult getMcDzResult = (GetMcDzResult) successResult;
                // This uses the same pattern as UpdateRevisit with different last arguments:
                // STATUS "C" passes "2", and any other status passes "1".
                if (getMcDzResult != null && getMcDzResult.getDzList().size() > 0) {
                    //跳转
                    if ("C".equals(getMcDzResult.getDzList().get(0).getSTATUS())) {
                        /*适用于 文字咨询*/
                        RongIMMange.startPrivateChat(m_context, getMcDzResult.getDzList().get(0).getSTAFF_USER_ID(), getMcDzResult.getDzList().get(0).getSTAFF_NAME(), "http://www.clinic-portal.example" + getMcDzResult.getDzList().get(0).getICON_URL(), getMcDzResult.getDzList().get(0).getSRC_ID(), "" + getMcDzResult.getDzList().get(0).getTIME_DIFF(), "2");
                    } else {
                        /*适用于 文字咨询*/
                        RongIMMange.startPrivateChat(m_context, getMcDzResult.getDzList().get(0).getSTAFF_USER_ID(), getMcDzResult.getDzList().get(0).getSTAFF_NAME(), "http://www.clinic-portal.example" + getMcDzResult.getDzList().get(0).getICON_URL(), getMcDzResult.getDzList().get(0).getSRC_ID(), "" + getMcDzResult.getDzList().get(0).getTIME_DIFF(), "1");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onError() {
            }

        });
    }

    /**
     * 一键全读消息
     */
    public void UpdateAllMsg()
    {
        // Marks every message of the listed source types read in one call, keyed by user id rather
        // than by message ids.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "consultService");
        param.put("method", "updateMsgBySrcType");
        param.put("userId", UserUtil.get(m_context).getUSER_ID());
        // This must stay identical to the list in UpdateServiceMessage, so that "all read" covers
        // exactly the messages the screen displays.
        param.put("srcTypeList", "18,17,2,21,ZX_CALL,ZX_TXT,12,10");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetMsgUpdateResult getMsgUpdateResult = GsonUtil.toGson(successResult, GetMsgUpdateResult.class);
                if (getMsgUpdateResult.getResult() != null && getMsgUpdateResult.getResult().equals("success")) {
                    // On success the list is fetched again so that the read state matches the
                    // server. On failure only the info toast appears, and the list is not
                    // refetched.
                    UpdateServiceMessage();
                } else {
                    if (!TextUtils.isEmpty(getMsgUpdateResult.getInfo())) {
                        Toast.makeText(m_context, getMsgUpdateResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * 设置监听
     *
     * @param id 控件的Resource Id
     */
    private void SetOnClickListener(int id)
    {
        // A view that is missing from the layout, or not clickable when this runs, silently gets
        // no listener, so its clicks never reach the activity.
        View view = m_context.findViewById(id);
        if (view != null && view.isClickable()) {
            //点击注册
            view.setOnClickListener(m_context);
        }
    }

}
