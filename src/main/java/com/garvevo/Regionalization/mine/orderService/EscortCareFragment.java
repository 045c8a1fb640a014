/*
 * Lists the user's escort-care orders ("PZ", status "4") in pages of 10, with pull-to-refresh and
 * load-more. afterCreate wires the RefreshLayout and the adapter, then triggers the first refresh.
 * onRefresh and onLoadMore adjust the shared indexPage and call getProductOrderByCondition. Its
 * callback appends rows to listData, which is shared by the adapter and the click handler. Tapping
 * a row opens EscortCareDetailActivity with that row's order.
 */
package com.garvevo.Regionalization.mine.orderService;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.orderService.bean.result.GetProductOrderByConditionResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EscortCareFragment extends BaseFragment
        implements
        SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;

    private CommonAdapter<GetProductOrderByConditionResult.ResultMapListBean> mAdpter;
    /**
     * This is a zero-based page index. Refresh resets it to 0, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int indexPage = 0;
    private int page = 10;
    /**
     * This is the same list instance the adapter displays. It must only be mutated on the UI
     * thread and then followed by notifyDataSetChanged.
     */
    public List<GetProductOrderByConditionResult.ResultMapListBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // BOTH turns on pull-to-refresh and load-more. Loading the last page switches this to
        // PULL_FROM_START, and onRefresh restores it.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // The spinner is shown first because onRefresh below does not show it itself. The success
        // or error callback turns it off.
        cvSwipeLy.setRefreshing(true);
        mAdpter = new CommonAdapter<GetProductOrderByConditionResult.ResultMapListBean>(getActivity(), listData, R.layout.escort_care_item) {
            @Override
            public void convert(ViewHolder helper, GetProductOrderByConditionResult.ResultMapListBean item, int position) {
                helper.setText(R.id.tv_order_name, item.getPRODUCT_NAME());
                helper.setText(R.id.tv_order_id, item.getTJ_ID());
                helper.setText(R.id.tv_order_time, item.getCREATE_TIME());
                helper.setText(R.id.tv_order_user_name, item.getUSER_NAME());
                helper.setText(R.id.tv_oder_hospital, item.getPZ_ORG_NAME());
            }
        };
        // When listData is empty, the list shows the "none" notice layout instead of rows.
        baseListview.setEmptyView(llNoneNotice);
        baseListview.setAdapter(mAdpter);
        onRefresh();
        baseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mActivity, EscortCareDetailActivity.class);
                // The click position is used directly as an index into listData. This works
                // because the list has no header views added here.
                intent.putExtra("data", listData.get(i));
                startActivity(intent);
            }
        });
    }

    private void getProductOrderByCondition(final boolean isRefresh) {
        // The page number is captured when the request is made. The error handlers only roll
        // indexPage back if no later refresh or load-more has moved it since.
        final int requestedPage = indexPage;
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "productService");
        param.put("method", "getProductOrderByCondition");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("code", "PZ");
        param.put("status", "4");
        // These give the row window for the page. For example, with indexPage 2 and page 10 the
        // request is for rows "20" to "30".
        param.put("MIN_ROWS", indexPage * page + "");
        param.put("MAX_ROWS", (indexPage + 1) * page + "");
        getData(param, GetProductOrderByConditionResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                    // Clearing happens in the callback, not before the request, so the old rows
                    // stay visible until the refreshed page arrives.
                    listData.clear();
                } else {
                    cvSwipeLy.setLoading(false);
                }
                GetProductOrderByConditionResult getProductOrderByConditionResult = (GetProductOrderByConditionResult) successResult;
                if (getProductOrderByConditionResult != null && getProductOrderByConditionResult.getResultMapList() != null) {
                    listData.addAll(getProductOrderByConditionResult.getResultMapList());
                }
                // all rows loaded: disable load-more
                if (getProductOrderByConditionResult.getResultCount() <= listData.size()) {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                // This runs after every success, whether it was a refresh or a load-more, so the
                // list shows cleared or appended rows at once.
                mAdpter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the spinner stops, and a failed load-more steps indexPage back so the
                // same page is requested again.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    if (indexPage == requestedPage) {
                        indexPage--;
                    }
                }
            }

            @Override
            public void onError() {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    if (indexPage == requestedPage) {
                        indexPage--;
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh always reloads from page 0 and re-enables load-more, which an earlier last-page
        // response may have turned off.
        indexPage = 0;
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getProductOrderByCondition(true);
    }

    @Override
    public void onLoadMore() {
        // The index is raised before the request. If the request fails, the error handler lowers
        // it again so the next load-more asks for the same rows.
        indexPage++;
        getProductOrderByCondition(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
