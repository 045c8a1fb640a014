/*
 * Shows the medical care service orders for the user from UserUtil as a paged list with
 * pull-to-refresh and load-more. afterCreate wires the refresh layout and adapter and starts the
 * first load. onRefresh and onLoadMore set indexPage and call getProductOrderByCondition, whose
 * callback fills listData; the adapter and the item click handler both read that list. A refresh
 * clears listData only when its response arrives, so the old rows stay visible until then. Tapping
 * a row opens one of two detail activities and passes the row as a Parcelable extra.
 */
package com.garvevo.Regionalization.mine.orderService;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

public class MedicalCareServiceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;
    private CommonAdapter<GetProductOrderByConditionResult.ResultMapListBean> mAdpter;
    /**
     * Zero-based page index; together with page it sets the MIN_ROWS/MAX_ROWS window of the next
     * request.
     */
    private int indexPage = 0;
    /**
     * Rows per request.
     */
    private int page = 10;

    /**
     * Backing list shared by the adapter and the click listener; it changes only in the success
     * callback, which then calls notifyDataSetChanged.
     */
    private List<GetProductOrderByConditionResult.ResultMapListBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // BOTH allows pull-down refresh and pull-up load; the success callback narrows this once
        // every row has been loaded.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // The spinner is shown up front because onRefresh below starts the request without setting
        // it.
        cvSwipeLy.setRefreshing(true);
        // convert fills name, id and time the same way for every row, then picks the second pair
        // of labels and values by PRODUCT_CODE, showing USER_NAME with ORG_NAME, USER_ID_CARD,
        // BAR_CODE or CALL_PHONE.
        mAdpter = new CommonAdapter<GetProductOrderByConditionResult.ResultMapListBean>(getActivity(), listData, R.layout.present_service_item) {

            @Override
            public void convert(ViewHolder helper, GetProductOrderByConditionResult.ResultMapListBean item, int position) {
                helper.setText(R.id.tv_order_name, item.getPRODUCT_NAME());
                helper.setText(R.id.tv_order_id, item.getTJ_ID());
                helper.setText(R.id.tv_order_time, item.getCREATE_TIME());
                if (item.getPRODUCT_CODE().equals("YSFW_SER_XZGH")) {
                    helper.setText(R.id.tv_order_user_name_str, "关注就诊患者");
                    helper.setText(R.id.tv_oder_go_hospital_str, "就诊医院");
                    helper.setText(R.id.tv_order_user_name, item.getUSER_NAME());
                    helper.setText(R.id.tv_oder_go_hospital, item.getORG_NAME());
                } else if (item.getPRODUCT_CODE().equals("YSFW_SER_DBJZK")) {
                    helper.setText(R.id.tv_order_user_name_str, "姓名");
                    helper.setText(R.id.tv_oder_go_hospital_str, "身份证");
                    helper.setText(R.id.tv_order_user_name, item.getUSER_NAME());
                    helper.setText(R.id.tv_oder_go_hospital, item.getUSER_ID_CARD());
                } else if (item.getPRODUCT_CODE().equals("YSFW_SER_DQGHD")) {
                    helper.setText(R.id.tv_order_user_name_str, "姓名");
                    helper.setText(R.id.tv_oder_go_hospital_str, "身份证");
                    helper.setText(R.id.tv_order_user_name, item.getUSER_NAME());
                    helper.setText(R.id.tv_oder_go_hospital, item.getUSER_ID_CARD());
                } else if (item.getPRODUCT_CODE().equals("YSFW_SER_DQJCBG")) {
                    helper.setText(R.id.tv_order_user_name_str, "姓名");
                    helper.setText(R.id.tv_oder_go_hospital_str, "报告条形码");
                    helper.setText(R.id.tv_order_user_name, item.getUSER_NAME());
                    helper.setText(R.id.tv_oder_go_hospital, item.getBAR_CODE());
                } else if (item.getPRODUCT_CODE().equals("YSFW_SER_DQSY")) {
                    helper.setText(R.id.tv_order_user_name_str, "姓名");
                    helper.setText(R.id.tv_oder_go_hospital_str, "电话号码");
                    helper.setText(R.id.tv_order_user_name, item.getUSER_NAME());
                    helper.setText(R.id.tv_oder_go_hospital, item.getCALL_PHONE());
                }
            }

        };
        // When listData is empty, llNoneNotice is shown in place of the list.
        baseListview.setEmptyView(llNoneNotice);
        baseListview.setAdapter(mAdpter);
        // Called directly rather than through the swipe gesture, so the first page loads with
        // indexPage 0 and with refresh semantics.
        onRefresh();
        baseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent;
                // Position i indexes listData directly because no header views are added. The
                // constant is on the left, so a null code takes the else branch.
                if ("YSFW_SER_DQJCBG".equals(listData.get(i).getPRODUCT_CODE())) {
                    intent = new Intent(mActivity, MedicalCareDetailActivity.class);
                } else {
                    intent = new Intent(mActivity, MedicalCareServiceDetailActivity.class);
                }
                // The cast requires the row bean to be Parcelable; it is passed under the "data"
                // key.
                intent.putExtra("data", (Parcelable) listData.get(i));
                startActivity(intent);

            }
        });
    }

    /**
     * Builds the request map and sends it through getData. isRefresh decides which spinner to stop
     * and whether the old rows are replaced or kept.
     */
    private void getProductOrderByCondition(final boolean isRefresh) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "productService");
        param.put("method", "getProductOrderByCondition");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("codeStr", "YSFW_SER");
        param.put("status", "4");
        // Window for the current page: with indexPage 2 and page 10, MIN_ROWS is "20" and MAX_ROWS
        // is "30". Both are sent as strings.
        param.put("MIN_ROWS", indexPage * page + "");
        param.put("MAX_ROWS", (indexPage + 1) * page + "");

        getData(param, GetProductOrderByConditionResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                    // Clearing happens here, after the response, not in onRefresh, so the list
                    // never goes blank while the request is pending.
                    listData.clear();
                } else {
                    cvSwipeLy.setLoading(false);
                }
                GetProductOrderByConditionResult getProductOrderByConditionResult = (GetProductOrderByConditionResult) successResult;
                if (getProductOrderByConditionResult != null && getProductOrderByConditionResult.getResultMapList() != null) {
                    listData.addAll(getProductOrderByConditionResult.getResultMapList());
                }
                // When the server total is no more than the rows held, for example resultCount 23
                // with 23 rows loaded, the mode drops to PULL_FROM_START so only refresh remains.
                if (getProductOrderByConditionResult != null && getProductOrderByConditionResult.getResultCount() <= listData.size()) {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdpter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
            }

            @Override
            public void onError() {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reset to the first page before requesting, because getProductOrderByCondition reads
        // indexPage when it builds the row window.
        indexPage = 0;
        // Restores load-more in case an earlier response turned it off at the end of the data.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getProductOrderByCondition(true);
    }

    @Override
    public void onLoadMore() {
        // Set the page from the rows already loaded, so the window starts right after them.
        indexPage = listData.size() / page;
        // For example, 20 loaded rows give indexPage 2, which requests rows 20 to 30. The false
        // flag keeps the existing rows.
        getProductOrderByCondition(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; OrderServiceActivity forwards every activity result
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
