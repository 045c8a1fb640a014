/*
 * Shows the current user's phone-consultation orders in a paged list with pull-to-refresh and
 * load-more, and lets each row open a details page, an evaluation screen or a reward screen.
 * afterCreate sets up the refresh layout and an adapter over listData, then calls onRefresh.
 * onRefresh and onLoadMore set indexPage and call getMcDz, which requests one page and either
 * replaces or extends listData on success. Tapping the evaluate or reward icon saves the row
 * position in index and starts an activity for a result. onActivityResult then updates that row so
 * the icon hides on redraw.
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
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetMcDzResult;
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

public class PhoneFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;

    /**
     * Request code used for both result-returning launches; onActivityResult only acts on results
     * that carry this code.
     */
    private int PHONEFRAGMENT = 101;
    /**
     * Position of the row whose evaluate or reward icon was tapped last, read back in
     * onActivityResult to pick the item to update.
     */
    private int index = 0;
    /**
     * Zero-based page number that sets the row window sent with each request.
     */
    private int indexPage = 0;
    private int page = 10;
    private List<GetMcDzResult.DzListBean> listData = new ArrayList<>();
    private CommonAdapter<GetMcDzResult.DzListBean> mAdpter;

    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // BOTH enables both pull-to-refresh and load-more; onRefresh sets it again because a
        // result with no list switches the layout to refresh-only.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // The spinner is shown at once because the onRefresh call below starts a load.
        cvSwipeLy.setRefreshing(true);
        mAdpter = new CommonAdapter<GetMcDzResult.DzListBean>(getActivity(), listData, R.layout.image_consultation_item) {
            @Override
            public void convert(ViewHolder helper, final GetMcDzResult.DzListBean item, final int position) {
                GlideUtils.loadCircleImage(mActivity, item.getSTAFF_ICON(), true, (ImageView) helper.getView(R.id.cv_user_head),R.drawable.common_staffimg);
                helper.setText(R.id.tv_user_name, item.getSTAFF_NAME());
                helper.setText(R.id.tv_org_name, item.getORG_NAME());
                helper.setText(R.id.tv_dep_name, item.getDEP_NAME());
                helper.setText(R.id.tv_user_time, "订购时间: " + item.getTIMES() + "分钟");
                // Status "R" shows the finished badge; any other status, such as "C", shows the
                // pending badge.
                if (item.getSTATUS().equals("R")) {
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_finish);
                } else {
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_pre);
                }

                // The reward icon shows only while the row has no reward ID (null or empty);
                // onActivityResult writes a non-empty value to hide it.
                if (item.getREWARDS_ID() == null || "".equals(item.getREWARDS_ID())) {
                    helper.getView(R.id.iv_send_love).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_send_love).setVisibility(View.GONE);
                }

                // The evaluate icon hides once the row has one or more evaluations, and its click
                // listener is attached only when the icon is shown.
                if (item.getEV_NUM() > 0) {
                    helper.getView(R.id.iv_send_eve).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_send_eve).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_send_eve).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is saved before launching so the returned result can be
                            // applied to this row.
                            index = position;
                            Intent intent = new Intent(mActivity, EvaluateActivity.class);
                            EvaluateSend send = new EvaluateSend();
                            send.setUserName(item.getSTAFF_NAME());
                            send.setDep(item.getDEP_NAME());
                            send.setOrg(item.getORG_NAME());
                            send.setHeadUrl(item.getSTAFF_ICON());
                            send.setSrcId(item.getDZ_ID());
                            send.setStaffId(item.getSTAFF_ID());
                            send.setSrcType("consult_call");
                            intent.putExtra("data", send);
                            ActivityHelper.toNextActivity(getActivity(), intent, PHONEFRAGMENT);
                        }
                    });
                }

                // Unlike the evaluate icon, this listener is attached on every bind, even when the
                // icon is hidden.
                helper.getView(R.id.iv_send_love).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index = position;
                        Intent intent = new Intent(mActivity, RewardMainActivity.class);
                        RewardInfo info = new RewardInfo();
                        info.setStaffId(item.getSTAFF_ID());
                        info.setStaff_URL(item.getSTAFF_ICON());
                        info.setStaffName(item.getSTAFF_NAME());
                        info.setSTAFF_TYPE_NAME(item.getSTAFF_TYPE_NAME());
                        info.setSrcUniqueId(item.getDZ_ID());
                        info.setStaffUserId(item.getSTAFF_USER_ID());
                        info.setSrcType("DHZX");
                        intent.putExtra("data", info);
                        ActivityHelper.toNextActivity(mActivity, intent, PHONEFRAGMENT);
                    }
                });


            }
        };
        // The empty notice replaces the list whenever the adapter has no rows, including before
        // the first load returns.
        baseListview.setEmptyView(llNoneNotice);
        baseListview.setAdapter(mAdpter);
        // Starts the first load, which also resets indexPage to 0.
        onRefresh();

        baseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent mInten = new Intent(mActivity, PhoneDetailsActivity.class);
                // The item is cast to Parcelable to go into the intent, so the bean class must
                // implement it or this throws ClassCastException.
                mInten.putExtra("data", (Parcelable) listData.get(position));
                startActivity(mInten);
            }
        });
    }

    /**
     * isRefresh decides whether a successful result replaces the list or extends it, and whether
     * the refresh spinner or the load-more footer is stopped.
     */
    private void getMcDz(final boolean isRefresh) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "dzService");
        param.put("method", "getMcDz");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("consultStatus", "Y");
        param.put("rewards", "Y");
        param.put("orderBy", "status");
        // Only orders with status C or R are requested, which are the two states the row badge
        // distinguishes.
        param.put("statusList", "C,R");
        param.put("productCode", "DZ_ZX_CALL");

        // The window covers rows indexPage*page to (indexPage+1)*page; for example, indexPage 2
        // with page 10 sends MIN_ROWS "20" and MAX_ROWS "30".
        param.put("MIN_ROWS", "" + indexPage * page);
        param.put("MAX_ROWS", "" + (indexPage + 1) * page);
        getData(param, GetMcDzResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                    // The list is cleared only on success, so the old rows stay visible if a
                    // refresh fails.
                    listData.clear();
                } else {
                    cvSwipeLy.setLoading(false);
                }
                GetMcDzResult getMcDzResult = (GetMcDzResult) successResult;
                // Only a null result or a null list switches to refresh-only and stops further
                // load-more; a non-null empty list leaves the mode unchanged.
                if (getMcDzResult != null && getMcDzResult.getDzList() != null) {
                    listData.addAll(getMcDzResult.getDzList());
                } else {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdpter.notifyDataSetChanged();
            }

            // On either error form the spinner or footer stops, a failed load-more steps the page
            // index back, and listData is left as it was.
            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    // Stepping back undoes the increment made in onLoadMore, so the next load-more
                    // asks for the same page again.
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
        indexPage = 0;
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getMcDz(true);
    }

    @Override
    public void onLoadMore() {
        // The page index advances before the request, and getMcDz's error path steps it back if
        // the load fails.
        indexPage++;
        getMcDz(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PHONEFRAGMENT == requestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A returned intent with type "1" counts as a finished reward and gives REWARDS_ID
                // a value, which hides the reward icon for that row.
                if (data.getStringExtra("type").equals("1")) {
                    listData.get(index).setREWARDS_ID("ok");
                    mAdpter.notifyDataSetChanged();
                }
            } else {
                // A result with no intent counts as a finished evaluation; EV_NUM 5 is above zero,
                // so the evaluate icon hides on redraw.
                listData.get(index).setEV_NUM(5);
                mAdpter.notifyDataSetChanged();
            }
        }
    }
}
