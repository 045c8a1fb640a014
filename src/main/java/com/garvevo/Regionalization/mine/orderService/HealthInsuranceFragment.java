/*
 * Shows the signed-in user's insurance orders in a list that supports pull-to-refresh and
 * load-more paging. onRefresh and onLoadMore both adjust indexPage and then call
 * getBxOrderByCondition, which requests one page of rows. On success it replaces listData on a
 * refresh or appends to it on a load-more. The adapter reads listData directly, so the list and
 * the row positions always match. Tapping a row opens HealthInsuranceDetailActivity with that
 * order as a Parcelable under "data", and each row's claims view starts a phone dial.
 */
package com.garvevo.Regionalization.mine.orderService;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.orderService.bean.result.GetBxOrderByConditionResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//保险服务
public class HealthInsuranceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;

    /**
     * Must exist before the first request returns, because the success callback calls
     * notifyDataSetChanged on it.
     */
    private CommonAdapter<GetBxOrderByConditionResult.ResultMapListBean> mAdpter;

    /**
     * Zero-based page number; the row window is [indexPage*page, (indexPage+1)*page).
     */
    private int indexPage = 0;
    /**
     * Rows per page.
     */
    private int page = 10;
    /**
     * Shared by the adapter and the click handler, so it is only ever cleared and appended to in
     * place.
     */
    private List<GetBxOrderByConditionResult.ResultMapListBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // Shows the spinner before the first fetch; the success or error callback turns it off.
        cvSwipeLy.setRefreshing(true);
        mAdpter = new CommonAdapter<GetBxOrderByConditionResult.ResultMapListBean>(getActivity(), listData, R.layout.health_insurance_item) {
            @Override
            public void convert(ViewHolder helper, GetBxOrderByConditionResult.ResultMapListBean item, int position) {
                helper.setText(R.id.tv_order_name, item.getPRODUCT_NAME());
                helper.setText(R.id.tv_order_id, item.getTJ_ID());
                helper.setText(R.id.tv_order_time, item.getCREATE_TIME());
                helper.setText(R.id.tv_order_user_name, item.getTB_USER());
                helper.setText(R.id.tv_oder_hospital, item.getBX_USER());
                helper.getView(R.id.tv_claims).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_DIAL only fills in the dialer, so no call-phone permission is
                        // needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + "4000000000");
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
            }
        };
        // Shows llNoneNotice whenever the adapter has no rows, including while the first request
        // is pending.
        baseListview.setEmptyView(llNoneNotice);
        baseListview.setAdapter(mAdpter);
        // Runs only after the adapter is attached, so the first page can be shown as soon as it
        // arrives.
        onRefresh();
        baseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(mActivity, HealthInsuranceDetailActivity.class);
                // Relies on the bean being Parcelable. position indexes listData directly because
                // the adapter was built on the same list.
                intent.putExtra("data", (Parcelable) listData.get(position));
                startActivity(intent);
            }
        });
    }

    private void getBxOrderByCondition(final boolean isRefresh) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "productService");
        param.put("method", "getBxOrderByCondition");
        param.put("status", "4");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("codeStr", "BX_SR,BX_LR,BX_CR,BX_YL");
        // The int arithmetic runs before the string join, so with indexPage 2 and page 10 this
        // gives "20", and MAX_ROWS gives "30".
        param.put("MIN_ROWS", 0 + indexPage * page + "");
        param.put("MAX_ROWS", 0 + (indexPage + 1) * page + "");
        getData(param, GetBxOrderByConditionResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                if (isRefresh) {
                    if (cvSwipeLy != null) {
                        cvSwipeLy.setRefreshing(false);
                    }
                    // Old rows are cleared only once new data has arrived, so a failed refresh
                    // leaves the current list on screen.
                    listData.clear();
                } else {
                    cvSwipeLy.setLoading(false);
                }
                GetBxOrderByConditionResult getBxOrderByConditionResult = (GetBxOrderByConditionResult) successResult;
                if (getBxOrderByConditionResult != null && getBxOrderByConditionResult.getResultMapList() != null) {
                    listData.addAll(getBxOrderByConditionResult.getResultMapList());
                }
                // Once the total count reported by the server is covered, load-more is switched
                // off. For example, with a count of 23, the third page brings the list to 23 rows
                // and leaves only pull-from-start.
                if (getBxOrderByConditionResult.getResultCount() <= listData.size() && cvSwipeLy != null) {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdpter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    // Undoes the increment from onLoadMore, so the next attempt asks for the same
                    // page. For example, with indexPage at 1, a load-more tries 2, fails, drops
                    // back to 1, and the retry asks for 2 again.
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
        indexPage = 0;
        // Restores load-more, which an earlier complete list may have switched off.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getBxOrderByCondition(true);
    }

    @Override
    public void onLoadMore() {
        // Advances before the request; the error callbacks step back if it fails.
        indexPage++;
        getBxOrderByCondition(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
