/*
 * Shows the signed-in user's group consultation orders in a paged pull-to-refresh list, and lets
 * the user open an order, reward the order's staff member or evaluate the order. afterCreate
 * builds the row adapter over listData and starts the first refresh. onRefresh and onLoadMore set
 * indexPage and call getGCOrder, which fetches one page of rows and either replaces or extends
 * listData. A row's reward or evaluate button stores its position in index and opens another
 * screen with request code GROUPFRAGMENT. onActivityResult later uses index to update that row so
 * its button disappears.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetGCOrderResult;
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

public class GroupFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;

    private CommonAdapter<GetGCOrderResult.GcOrdersBean> mAdpter;
    /**
     * Request code shared by the reward and evaluate screens; onActivityResult tells the two
     * results apart by whether data is null.
     */
    private int GROUPFRAGMENT = 104;
    /**
     * Position of the row whose reward or evaluate button was last tapped; onActivityResult writes
     * its update to this row.
     */
    private int index = 0;
    /**
     * Zero-based page number. onRefresh resets it to 0, onLoadMore increments it before
     * requesting, and a failed load-more decrements it again.
     */
    private int indexPage = 0;
    /**
     * Rows per page, used with indexPage to compute the requested row range.
     */
    private int page = 10;
    /**
     * Backing list held by the adapter; it is changed in place and followed by
     * notifyDataSetChanged so the list view shows the change.
     */
    private List<GetGCOrderResult.GcOrdersBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // BOTH enables pull-to-refresh and load-more; getGCOrder narrows this to PULL_FROM_START
        // when a response has no order list, and onRefresh restores it.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);

        // Shows the spinner before the first request; the refresh branch of getGCOrder's callbacks
        // clears it on success or error.
        cvSwipeLy.setRefreshing(true);
        mAdpter = new CommonAdapter<GetGCOrderResult.GcOrdersBean>(getActivity(), listData, R.layout.group_list_item) {
            @Override
            public void convert(ViewHolder helper, final GetGCOrderResult.GcOrdersBean item, final int position) {
                GlideUtils.loadCircleImage(mActivity, item.getSTAFF_ICON(), true, (ImageView) helper.getView(R.id.cv_user_head), R.drawable.common_staffimg);
                helper.setText(R.id.tv_user_name, item.getSTAFF_NAME());
                helper.setText(R.id.tv_org_name, item.getORG_NAME());
                helper.setText(R.id.tv_dep_name, item.getDEP_NAME());
                // A missing order time still shows the label, with nothing after it.
                if (item.getORDER_TIME() != null) {
                    helper.setText(R.id.tv_user_time, "开始时间: " + item.getORDER_TIME());
                } else {
                    helper.setText(R.id.tv_user_time, "开始时间: ");
                }
                // CH_DEPT_NAME is a comma-separated list and at most three names are shown, for
                // example "A,B" shows A and B and hides the third view. Every branch sets each
                // view's visibility, so a row's state depends only on its item.
                if (item.getCH_DEPT_NAME() != null && !"".equals(item.getCH_DEPT_NAME())) {
                    String[] dept = item.getCH_DEPT_NAME().split(",");
                    if (dept.length >= 1) {
                        helper.getView(R.id.tv_dp_1).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_dp_1, dept[0]);
                    } else {
                        helper.getView(R.id.tv_dp_1).setVisibility(View.GONE);
                    }
                    if (dept.length >= 2) {
                        helper.getView(R.id.tv_dp_2).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_dp_2, dept[1]);
                    } else {
                        helper.getView(R.id.tv_dp_2).setVisibility(View.GONE);
                    }
                    if (dept.length >= 3) {
                        helper.getView(R.id.tv_dp_3).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_dp_3, dept[2]);
                    } else {
                        helper.getView(R.id.tv_dp_3).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.tv_dp_1).setVisibility(View.GONE);
                    helper.getView(R.id.tv_dp_2).setVisibility(View.GONE);
                    helper.getView(R.id.tv_dp_3).setVisibility(View.GONE);
                }
                // Statuses 1 and 4 show the pending icon and 6 the closed icon, with both action
                // buttons hidden; any other status shows the finished icon and the buttons below.
                if (item.getSTATUS().equals("1") || "4".equals(item.getSTATUS())) {
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_pre);
                    helper.getView(R.id.iv_send_eve).setVisibility(View.GONE);
                    helper.getView(R.id.iv_send_love).setVisibility(View.GONE);
                } else if (item.getSTATUS().equals("6")) {
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_close);
                    helper.getView(R.id.iv_send_eve).setVisibility(View.GONE);
                    helper.getView(R.id.iv_send_love).setVisibility(View.GONE);
                } else {
                    // The reward button appears only while REWARD_COUNT is zero or less.
                    if (item.getREWARD_COUNT() > 0) {
                        helper.getView(R.id.iv_send_love).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.iv_send_love).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_send_love).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Remembered so onActivityResult can mark this row as rewarded.
                                index = position;
                                Intent intent = new Intent(mActivity, RewardMainActivity.class);
                                RewardInfo info = new RewardInfo();
                                info.setStaffId(item.getSTAFF_ID() + "");
                                info.setStaff_URL(item.getSTAFF_ICON());
                                info.setStaffName(item.getSTAFF_NAME());
                                info.setSTAFF_TYPE_NAME(item.getSTAFF_TYPE_NAME());
                                info.setSrcUniqueId(item.getGC_ORDER_ID() + "");
                                info.setStaffUserId(item.getSTAFF_USER_ID() + "");
                                info.setSrcType("HZ");
                                intent.putExtra("data", info);
                                ActivityHelper.toNextActivity(mActivity, intent, GROUPFRAGMENT);
                            }
                        });
                    }
                    // The evaluate button appears only while EVALUATION_NUM is zero or less.
                    if (item.getEVALUATION_NUM() > 0) {
                        helper.getView(R.id.iv_send_eve).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.iv_send_eve).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_send_eve).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Remembered so onActivityResult can mark this row as evaluated.
                                index = position;
                                Intent intent = new Intent(mActivity, EvaluateActivity.class);
                                EvaluateSend send = new EvaluateSend();
                                send.setUserName(item.getSTAFF_NAME());
                                send.setDep(item.getDEP_NAME());
                                send.setOrg(item.getORG_NAME());
                                send.setHeadUrl(item.getSTAFF_ICON());
                                send.setSrcId(item.getGC_ORDER_ID() + "");
                                send.setStaffId(item.getSTAFF_ID() + "");
                                send.setSrcType("hz");
                                intent.putExtra("data", send);
                                ActivityHelper.toNextActivity(getActivity(), intent, GROUPFRAGMENT);
                            }
                        });
                    }
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_finish);
                }

            }
        };
        // The empty view llNoneNotice is shown while the adapter has no rows.
        baseListview.setEmptyView(llNoneNotice);
        baseListview.setAdapter(mAdpter);
        // Loads page 0 right after the adapter is attached.
        onRefresh();
        baseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent mIntent = new Intent();
                mIntent.setClass(getActivity(), GroupConsultationDetailActivity.class);
                // The detail screen gets the order id as a string under the key "id".
                mIntent.putExtra("id", listData.get(i).getGC_ORDER_ID() + "");
                startActivity(mIntent);
            }
        });


    }

    /**
     * Requests orders with statuses 1 to 6, newest ORDER_TIME first, for the row range of the
     * current indexPage. isRefresh decides whether a successful result replaces or extends
     * listData, and which of the two spinners is stopped.
     */
    private void getGCOrder(final boolean isRefresh) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "groupConsultationService");
        param.put("method", "getGCOrder");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("status", "1,2,3,4,5,6");
        param.put("ORDER_BY_MENU", "ORDER_TIME");
        param.put("ORDER_BY_DESC", "DESC");
        // Row bounds from indexPage and page, for example indexPage 2 gives MIN_ROWS 20 and
        // MAX_ROWS 30.
        param.put("MIN_ROWS", indexPage * page + "");
        param.put("MAX_ROWS", (indexPage + 1) * page + "");

        getData(param, GetGCOrderResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // The list is cleared only once a refresh succeeds, so a failed refresh keeps the
                // rows already shown.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                    listData.clear();
                } else {
                    cvSwipeLy.setLoading(false);
                }
                GetGCOrderResult getGCOrderResult = (GetGCOrderResult) successResult;
                // Only a null result or a null order list turns off load-more; an empty list adds
                // nothing and leaves the mode as it is.
                if (getGCOrderResult != null && getGCOrderResult.getGcOrders() != null) {
                    listData.addAll(getGCOrderResult.getGcOrders());

                } else {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdpter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps indexPage back, so the next load-more asks for the same
                // page again; a refresh needs no rollback because onRefresh resets the page.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    indexPage--;
                }
            }

            @Override
            public void onError() {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    indexPage--;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Starts again from the first page and turns load-more back on in case an earlier empty
        // response turned it off.
        indexPage = 0;
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getGCOrder(true);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; getGCOrder's error callbacks undo this on
        // failure.
        indexPage++;
        getGCOrder(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with data whose "type" is "1" marks the row as rewarded; a result with no data
        // marks it as evaluated. Both change the row at index and redraw the list.
        if (GROUPFRAGMENT == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.getStringExtra("type").equals("1")) {
                        // Any positive count makes convert hide the reward button; 5 simply
                        // satisfies that check.
                        listData.get(index).setREWARD_COUNT(5);
                        mAdpter.notifyDataSetChanged();
                    }
                } else {
                    // A positive EVALUATION_NUM makes convert hide the evaluate button for this
                    // row.
                    listData.get(index).setEVALUATION_NUM(5.0);
                    mAdpter.notifyDataSetChanged();
                }
            }
        }
    }
}
