/*
 * Shows a paged, pull-to-refresh list of the current user's volunteer-help consultations, and lets
 * the user reward or evaluate the staff member on each row. afterCreate builds the adapter and
 * calls onRefresh, which resets indexPage and calls getConsult. onLoadMore advances indexPage
 * before calling it, and getConsult then replaces or extends listData with the server reply.
 * Reward and evaluate taps store the row position in index and start a screen with request code
 * HELPFRAGMENT, so onActivityResult can patch that row in listData and redraw it without
 * reloading.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetConsultResult;
import com.garvevo.Regionalization.mine.evaluate.EvaluateActivity;
import com.garvevo.Regionalization.mine.evaluate.bean.send.EvaluateSend;
import com.garvevo.Regionalization.mine.reward.RewardMainActivity;
import com.garvevo.Regionalization.mine.reward.bean.info.RewardInfo;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * des: 志愿帮助
 */
public class HelpVolunteerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Filled in by HelpVolunteerFragment_ViewBinding, which assigns these package-visible fields
     * directly from the layout.
     */
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;
    /**
     * Backed by listData itself, so every change to listData must be followed by
     * notifyDataSetChanged before the list shows it.
     */
    private CommonAdapter<GetConsultResult.ConsultListBean> mAdpter;
    /**
     * One request code is shared by the reward and the evaluate screens; onActivityResult tells
     * their results apart by the returned intent.
     */
    private int HELPFRAGMENT = 102;
    /**
     * Row position of the last reward or evaluate tap; onActivityResult edits listData at this
     * position.
     */
    private int index = 0;
    /**
     * Zero-based page number; page is the number of rows per page.
     */
    private int indexPage = 0;
    private int page = 10;
    private List<GetConsultResult.ConsultListBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Starts in BOTH mode, which onRefresh restores on each refresh; setRefreshing(true) shows
        // the indicator for the first load started further down.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        cvSwipeLy.setRefreshing(true);
        mAdpter = new CommonAdapter<GetConsultResult.ConsultListBean>(getActivity(), listData, R.layout.help_volunteer_item) {
            @Override
            public void convert(ViewHolder helper, GetConsultResult.ConsultListBean item, int position) {
                GlideUtils.loadCircleImage(mActivity, item.getSTAFF_ICON(), true, (ImageView) helper.getView(R.id.cv_user_head), R.drawable.common_staffimg);
                helper.setText(R.id.tv_user_name, item.getSTAFF_NAME());
                helper.setText(R.id.tv_org_name, item.getORG_NAME());
                helper.setText(R.id.tv_dep_name, item.getDEP_NAME());
                if (item.getEXPIRATION_TIME() != null) {
                    helper.setText(R.id.tv_user_time, "到期时间: " + item.getEXPIRATION_TIME());

                } else {
                    helper.setText(R.id.tv_user_time, "到期时间: ");
                }

                // Both buttons are hidden first because row views can be reused; only the replied
                // branch below turns them back on.
                helper.getView(R.id.iv_send_eve).setVisibility(View.GONE);
                helper.getView(R.id.iv_send_love).setVisibility(View.GONE);
                //2-待调度
                if ("2".equals(item.getSTATUS())) {
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_pre);
                } else if(item.getREPLY_TIME() != null && !"".equals(item.getREPLY_TIME())){
                    //已回复
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_finish);
                    // 显示赠送爱心
                    if (item.getREWARDS_ID() != null && !"".equals(item.getREWARDS_ID())) {
                        helper.getView(R.id.iv_send_love).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.iv_send_love).setVisibility(View.VISIBLE);
                    }

                    //去评价
                    if (item.getEV_NUM() > 0) {
                        //已经评价
                        helper.getView(R.id.iv_send_eve).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.iv_send_eve).setVisibility(View.VISIBLE);
                    }

                } else {
                    //已关闭
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_close);
                }

                // Listeners are attached on every bind, even while the button is hidden; position
                // is captured per row, so index records the tapped row.
                helper.getView(R.id.iv_send_love).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        index = position;

                        Intent intent = new Intent(mActivity, RewardMainActivity.class);
                        RewardInfo info = new RewardInfo();
                        info.setStaffId(item.getSTAFF_ID());
                        info.setStaff_URL(item.getSTAFF_ICON());
                        info.setStaffName(item.getSTAFF_NAME());
                        info.setSTAFF_TYPE_NAME(item.getSTAFF_TYPE_NAME());
                        info.setSrcUniqueId(item.getCONSULT_ID());
                        // Appending "" passes the staff user id on as a string.
                        info.setStaffUserId(item.getSTAFF_USER_ID() + "");
                        info.setSrcType("YZ");
                        intent.putExtra("data", info);
                        // Started for a result so the outcome comes back to onActivityResult under
                        // HELPFRAGMENT.
                        ActivityHelper.toNextActivity(mActivity, intent, HELPFRAGMENT);

                    }
                });
                helper.getView(R.id.iv_send_eve).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        index = position;
                        Intent intent = new Intent(mActivity, EvaluateActivity.class);
                        EvaluateSend send = new EvaluateSend();
                        send.setUserName(item.getSTAFF_NAME());
                        send.setDep(item.getDEP_NAME());
                        send.setOrg(item.getORG_NAME());
                        send.setHeadUrl(item.getSTAFF_ICON());
                        send.setSrcId(item.getCONSULT_ID());
                        send.setStaffId(item.getSTAFF_ID());
                        send.setSrcType("yz");
                        intent.putExtra("data", send);
                        ActivityHelper.toNextActivity(getActivity(), intent, HELPFRAGMENT);
                    }
                });
            }
        };
        // The ListView shows llNoneNotice in place of the list whenever the adapter has no rows.
        baseListview.setEmptyView(llNoneNotice);
        baseListview.setAdapter(mAdpter);
        onRefresh();
        // Tapping a row opens the detail screen and passes that row's bean as a Parcelable extra.
        baseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent mIntent = new Intent();
                mIntent.setClass(getActivity(), HelpVolunteerDetailActivity.class);
                mIntent.putExtra("data", (Parcelable) listData.get(i));
                startActivity(mIntent);
            }
        });

    }

    /**
     * 会诊多种咨询
     *
     * @param isRefresh
     */
    private void getConsult(final boolean isRefresh) {
        // Builds the request for one page of consultations; the fixed filters below go to the
        // server unchanged.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "consultService");
        param.put("method", "getConsult");
        param.put("opUserId", UserUtil.get(mActivity).getUSER_ID());

        param.put("consultType", "7");
        param.put("statusList", "0,2");
        param.put("orderBy", "status");
        param.put("rewards", "Y");

        // Row window for the current page: indexPage 0 asks for MIN_ROWS 0 and MAX_ROWS 10, and
        // indexPage 2 asks for 20 and 30.
        param.put("MIN_ROWS", (indexPage * page) + "");

        param.put("MAX_ROWS", (indexPage + 1) * page + "");
        getData(param, GetConsultResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {

                // A refresh clears listData before adding, so the reply replaces the list; a
                // load-more appends to it.
                if (isRefresh) {
                    if (cvSwipeLy != null)
                        cvSwipeLy.setRefreshing(false);
                    listData.clear();
                } else {
                    cvSwipeLy.setLoading(false);
                }

                GetConsultResult getConsultResult = (GetConsultResult) successResult;
                if (getConsultResult != null && getConsultResult.getConsultList() != null) {
                    listData.addAll(getConsultResult.getConsultList());
                } else {
                    // With no list in the reply, the layout drops to PULL_FROM_START mode until
                    // the next onRefresh sets BOTH again.
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }

                mAdpter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the indicator stops. indexPage, already advanced by onLoadMore,
                // is rolled back so the same window is requested again.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    indexPage--;
                    cvSwipeLy.setLoading(false);
                }
            }

            @Override
            public void onError() {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    indexPage--;
                    cvSwipeLy.setLoading(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page and restores BOTH mode.
        indexPage = 0;
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getConsult(true);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, so getConsult asks for the next window.
        indexPage++;
        getConsult(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the reward or evaluate screens, and only successful ones, touch the
        // list.
        if (HELPFRAGMENT == requestCode && resultCode == Activity.RESULT_OK) {

            if (data != null) {
                //type  0 表示点的是评价   1表示点击的是赠送爱心
                if (data.getStringExtra("type").equals("1")) {
                    // Any non-empty REWARDS_ID makes convert hide the reward button for this row.
                    listData.get(index).setREWARDS_ID("ok");
                    mAdpter.notifyDataSetChanged();
                }
            } else {
                // A successful result with no data is taken as a finished evaluation; an EV_NUM
                // above 0 makes convert hide the evaluate button.
                listData.get(index).setEV_NUM(5.00);
                mAdpter.notifyDataSetChanged();
            }
        }
    }

}
