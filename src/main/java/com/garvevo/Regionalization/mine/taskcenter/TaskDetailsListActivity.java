/*
 * Shows the user's point balance and a paged list of point changes. The list uses pull-to-refresh
 * and load-more on a RefreshLayout. afterCreate wires the listeners, requests the balance,
 * installs an adapter over listData and then starts the first refresh itself. A refresh goes back
 * to page zero and replaces the rows; a load-more advances indexPage and appends; a failed
 * load-more steps the index back. The rows and the title open the task center, a web page and a
 * rules screen.
 */
package com.garvevo.Regionalization.mine.taskcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.mine.taskcenter.bean.result.GetScoreRecord;
import com.garvevo.Regionalization.mine.taskcenter.bean.result.GetUserInfoResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonConfig;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskDetailsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.mymain_iv_back)
    ImageView mymainIvBack;
    @BindView(R.id.rl_task_earnpoints)
    RelativeLayout rlTaskEarnpoints;
    @BindView(R.id.rl_task_flowerintegral)
    RelativeLayout rlTaskFlowerintegral;
    /**
     * indexPage is the zero-based page number and page is the number of rows per page. Together
     * they give the row range of each request.
     */
    private int indexPage = 0;
    private int page = 10;
    /**
     * Backs the adapter. Only getScoreRecord's success callback changes it, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<GetScoreRecord.RecordsBean> listData = new ArrayList<>();
    private CommonAdapter<GetScoreRecord.RecordsBean> mAdpter;
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.task_details_list_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // BOTH allows pull and load-more. It drops to PULL_FROM_START when a reply has no record
        // list, and onRefresh restores it.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // The spinner is turned on by hand because the first onRefresh below is a direct call, not
        // a user gesture.
        cvSwipeLy.setRefreshing(true);
        getUserInfo();
        //初始化适配器
        mAdpter = new CommonAdapter<GetScoreRecord.RecordsBean>(this, listData, R.layout.task_details_list_item) {
            @Override
            public void convert(ViewHolder helper, GetScoreRecord.RecordsBean item, int position) {
                helper.setText(R.id.tv_title, item.getLOG_NAME());
                // Positive changes get a plus sign and other values are shown as they are. For
                // example, 5 shows as "+5", -3 as "-3" and 0 as "0".
                if (item.getCHANGE_VAL() > 0) {
                    helper.setText(R.id.tv_price, "+" + item.getCHANGE_VAL());
                } else {
                    helper.setText(R.id.tv_price, "" + item.getCHANGE_VAL());
                }
                // Each branch sets both the visibility and the text, so no branch relies on the
                // row's earlier state.
                if (item.getORDER_ID() != null) {
                    helper.getView(R.id.tv_order_id).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_order_id, "订单号:" + item.getORDER_ID());
                } else {
                    helper.getView(R.id.tv_order_id).setVisibility(View.GONE);
                    helper.setText(R.id.tv_order_id, "");
                }
                helper.setText(R.id.tv_time, item.getOP_TIME());
            }
        };
        baseListview.setAdapter(mAdpter);
        onRefresh();
    }

    @OnClick({R.id.mymain_iv_back, R.id.rl_task_earnpoints, R.id.rl_task_flowerintegral, R.id.tv_task_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mymain_iv_back:
                finish();
                break;
            case R.id.rl_task_earnpoints:
                //赚取积分
                ActivityHelper.toNextActivity(this, TaskCenterActivity.class);
                break;
            case R.id.rl_task_flowerintegral:
                //花花瓣积分
                Intent intent_web = new Intent(this, WebViewActivity.class);
                // Builds the page address from the user's unique id plus a config suffix, and
                // passes it under the "ex_url" extra.
                intent_web.putExtra("ex_url", "http://www.healthshop.example/ystshop/score/index.htm?&userUniqueId="
                        + UserUtil.get(mActivity).getUSER_UNIQUE_ID() + CommonConfig.REGWAYCODELOGGER_STRING
                );
                ActivityHelper.toNextActivity(this, intent_web);
                break;
            case R.id.tv_task_title:
                ActivityHelper.toNextActivity(this, IntegralRuleActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        indexPage = 0;
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getScoreRecord(true);
    }

    @Override
    public void onLoadMore() {
        indexPage++;
        getScoreRecord(false);
    }

    /**
     * 获取积分明细
     */
    private void getScoreRecord(final boolean isRefresh) {
        // Row bounds are indexPage*page and (indexPage+1)*page, sent as strings. For example,
        // indexPage 2 sends MIN_ROWS "20" and MAX_ROWS "30".
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "expUserService");
        param.put("method", "getScoreRecord");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("typeCode", "SC_JF");
        param.put("MIN_ROWS", "" + indexPage * page);
        param.put("MAX_ROWS", "" + (indexPage + 1) * page);
        getData(param, GetScoreRecord.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // The list is cleared only on a successful refresh, so a failed refresh keeps the
                // old rows.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                    listData.clear();
                } else {
                    cvSwipeLy.setLoading(false);
                }
                GetScoreRecord scoreRecord = (GetScoreRecord) successResult;
                // A null record list stops load-more until the next refresh. An empty list appends
                // nothing and leaves the mode at BOTH.
                if (scoreRecord != null && scoreRecord.getRecords() != null) {
                    listData.addAll(scoreRecord.getRecords());
                } else {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdpter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh only stops the spinner. A failed load-more also undoes the
                // increment made in onLoadMore.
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

    /**
     * 获取积分余额
     */
    private void getUserInfo() {
        // Same request as the task center's balance lookup. Here the score alone fills the balance
        // text, and errors leave it unchanged.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "expUserService");
        param.put("method", "getUserInfo");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("typeCode", "SC_JF");
        getData(param, GetUserInfoResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetUserInfoResult getUserInfoResult = (GetUserInfoResult) successResult;
                if (getUserInfoResult.getUser() != null) {
                    tvAccountMoney.setText(getUserInfoResult.getUser().getSCORE());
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
}
