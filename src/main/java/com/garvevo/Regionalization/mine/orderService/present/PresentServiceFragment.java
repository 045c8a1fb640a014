/*
 * Lists the user's reminder records in a pull-to-refresh list with paged loading, and opens a
 * detail activity chosen by each record's DZ_TYPE. Refresh and load-more both go through getMcDz.
 * onRefresh resets indexPage to 0 and asks for a replace, while onLoadMore advances indexPage and
 * asks for an append. The success callback then clears or extends listData, the list given to the
 * adapter. indexPage and the swipe layout's mode are the shared state: each refresh widens the
 * mode to BOTH, and it narrows to pull-from-start once the server's total is reached.
 */
package com.garvevo.Regionalization.mine.orderService.present;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.orderService.bean.result.GetMcDzResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PresentServiceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;
    /**
     * It is advanced before a load-more request and stepped back by either onError overload if
     * that request fails.
     */
    private int indexPage = 0;//起始页数
    /**
     * Together with indexPage this sets the row window sent to the server.
     */
    private int page = 10;//每页显示条数
    private CommonAdapter<GetMcDzResult.DzListBean> mAdpter;
    private List<GetMcDzResult.DzListBean> listData = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        cvSwipeLy.setRefreshing(true);
        // listData is changed in place and never reassigned in this class, so the callback only
        // calls notifyDataSetChanged after each response.
        mAdpter = new CommonAdapter<GetMcDzResult.DzListBean>(getActivity(), listData, R.layout.present_service_item) {
            @Override
            public void convert(ViewHolder helper, GetMcDzResult.DzListBean item, int position) {
                helper.setText(R.id.tv_order_name, item.getPRODUCT_NAME());
                helper.setText(R.id.tv_order_id, item.getPAY_NUM());
                helper.setText(R.id.tv_order_time, item.getCREATE_TIME());
                // All three types share the same two label/value view pairs, with the labels
                // rewritten per row. A DZ_TYPE outside the three sets neither labels nor values.
                if(item.getDZ_TYPE().equals("DZ_TS_TX")){
                    helper.setText(R.id.tv_order_user_name_str, "关注医生");
                    helper.setText(R.id.tv_oder_go_hospital_str, "就诊人");
                    helper.setText(R.id.tv_order_user_name, item.getSTAFF_NAME());
                    helper.setText(R.id.tv_oder_go_hospital,item.getUSER_NAME());
                }else if(item.getDZ_TYPE().equals("DZ_TS_YQ")){
                    helper.setText(R.id.tv_order_user_name_str, "怀孕日期");
                    helper.setText(R.id.tv_oder_go_hospital_str, "收信手机");
                    // Only this branch checks BORNTIME for null and trims it to 11 characters.
                    // When it is null, the value view is not updated for this row.
                    if(item.getBORNTIME() != null){
                        helper.setText(R.id.tv_order_user_name, item.getBORNTIME().substring(0,11));
                    }

                    helper.setText(R.id.tv_oder_go_hospital,item.getCALL_PHONE());
                }else if(item.getDZ_TYPE().equals("DZ_TS_YM")){
                    helper.setText(R.id.tv_order_user_name_str, "出生日期");
                    helper.setText(R.id.tv_oder_go_hospital_str, "收信手机");
                    helper.setText(R.id.tv_order_user_name, item.getBORNTIME());
                    helper.setText(R.id.tv_oder_go_hospital, item.getCALL_PHONE());
                }
            }
        };
        // llNoneNotice is shown while the adapter has no rows, which also covers the time before
        // the first response.
        baseListview.setEmptyView(llNoneNotice);
        baseListview.setAdapter(mAdpter);
        // The first load starts here, while setRefreshing(true) above already shows the indicator.
        onRefresh();
        baseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes listData directly. The activity opened matches the DZ_TYPE
                // branches in convert, and any other type opens nothing.
                if(listData.get(i).getDZ_TYPE().equals("DZ_TS_TX")){
                    Intent intent = new Intent(mActivity,PresentServiceDetailActivity.class);
                    // The item is sent as a Parcelable under "data", the key each detail activity
                    // reads.
                    intent.putExtra("data",listData.get(i));
                    startActivity(intent);
                }else if(listData.get(i).getDZ_TYPE().equals("DZ_TS_YQ")){
                    Intent intent = new Intent(mActivity,PregnantWomanDetailActivity.class);
                    intent.putExtra("data",listData.get(i));
                    startActivity(intent);
                }else if(listData.get(i).getDZ_TYPE().equals("DZ_TS_YM")){
                    Intent intent = new Intent(mActivity,InoculationDetailActivity.class);
                    intent.putExtra("data",listData.get(i));
                    startActivity(intent);
                }
            }
        });
    }

    private void getMcDz(final boolean isRefresh) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "dzService");
        param.put("method", "getMcDz");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("SC", "YSTM");
        param.put("transStatus", "S");
        param.put("dzTypeList", "DZ_TS_TX,DZ_TS_YQ,DZ_TS_YM");//提醒类型
        param.put("statusList", "C,W,R");//提醒状态
        // The bounds mark a window of page rows. For example, with indexPage 2 and page 10 they
        // are "20" and "30".
        param.put("MIN_ROWS", indexPage * page + "");
        param.put("MAX_ROWS", (indexPage + 1) * page + "");

        getData(param, GetMcDzResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // Old rows are cleared only on a successful refresh, so a failed refresh leaves
                // the previous list on screen.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                    listData.clear();
                } else {
                    cvSwipeLy.setLoading(false);
                }
                GetMcDzResult getAllMcDzResult = (GetMcDzResult) successResult;

                if (getAllMcDzResult != null) {
                    if (getAllMcDzResult.getDzList() != null) {
                        listData.addAll(getAllMcDzResult.getDzList());
                    }
                }
                // When the server's total is no more than the rows held, the mode drops to
                // pull-from-start. That turns off load-more until onRefresh sets BOTH again.
                if (getAllMcDzResult.getDzCount() <= listData.size()) {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdpter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // A failure stops the active indicator and steps a load-more page index back, and
                // listData keeps its current rows.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    indexPage = indexPage - 1;
                }
            }

            @Override
            public void onError() {
                // Handles a failure that carries no exception, exactly as the Throwable overload
                // does.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    indexPage = indexPage - 1;
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        //开始刷新，这里一般完成网络数据的更新
        indexPage = 0;//从索引零开始拉取数据
        // Re-enables load-more in case an earlier response narrowed the mode.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getMcDz(true);
    }

    /**
     * indexPage is bumped before the request; onError undoes it on failure, so the next attempt
     * asks for the same page.
     */
    @Override
    public void onLoadMore() {
        //获取新数据
        indexPage = indexPage + 1;//加载的时候索引+1
        //页面的刷新由加载方式决定，如果刷新list清空旧数据，如果加载更多新数据追加在原来数据下面
        getMcDz(false);
    }

    /**
     * Only delegates to the superclass. The detail activities are started with startActivity, so
     * no result comes back to handle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
