/*
 * Shows a paged, pull-to-refresh list of the current user's picture-and-text consultations. Each
 * row can reward the staff member, and can evaluate them once the consultation has a start time.
 * afterCreate builds the adapter and calls onRefresh; onRefresh and onLoadMore set indexPage and
 * call getMcDz, which replaces or extends listData with the server reply. Reward and evaluate taps
 * store the row position in index and start a screen with request code IMAGEFRAGMENT, so
 * onActivityResult can patch that row and redraw it. Tapping a row opens a private chat through
 * RongIMMange.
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
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetMcDzResult;
import com.garvevo.Regionalization.mine.evaluate.EvaluateActivity;
import com.garvevo.Regionalization.mine.evaluate.bean.send.EvaluateSend;
import com.garvevo.Regionalization.mine.reward.RewardMainActivity;
import com.garvevo.Regionalization.mine.reward.bean.info.RewardInfo;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.RongIMMange;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * des: 图文咨询
 */
public class ImageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Filled in by the fragment's generated view binding, which assigns these package-visible
     * fields directly.
     */
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;
    /**
     * Backed by listData itself, so every change to listData needs notifyDataSetChanged before it
     * shows.
     */
    private CommonAdapter<GetMcDzResult.DzListBean> mAdpter;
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
    /**
     * One request code covers both the reward and the evaluate screens; onActivityResult tells
     * their results apart by the returned intent.
     */
    private int IMAGEFRAGMENT = 100;
    private List<GetMcDzResult.DzListBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // Starts in BOTH mode, which onRefresh restores; setRefreshing(true) shows the indicator
        // for the first load started below.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        cvSwipeLy.setRefreshing(true);
        mAdpter = new CommonAdapter<GetMcDzResult.DzListBean>(getActivity(), listData, R.layout.image_consultation_item) {
            @Override
            public void convert(ViewHolder helper, GetMcDzResult.DzListBean item, int position) {
                GlideUtils.loadCircleImage(mActivity, item.getSTAFF_ICON(), true, (ImageView) helper.getView(R.id.cv_user_head), R.drawable.common_staffimg);
                helper.setText(R.id.tv_user_name, item.getSTAFF_NAME());
                helper.setText(R.id.tv_org_name, item.getORG_NAME());
                helper.setText(R.id.tv_dep_name, item.getDEP_NAME());
                // Without a start time the time text is left empty, with no label.
                if (item.getSTART_TIME() != null) {
                    helper.setText(R.id.tv_user_time, "开始时间: " + item.getSTART_TIME());

                } else {
                    helper.setText(R.id.tv_user_time, "");
                }
                // STATUS "R" gets the finished icon; every other status, including "C", gets the
                // pending icon.
                if (item.getSTATUS().equals("R")) {
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_finish);
                } else {
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_pre);
                }

                //赠送爱心
                if (item.getREWARDS_ID() != null && !"".equals(item.getREWARDS_ID())) {
                    helper.getView(R.id.iv_send_love).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_send_love).setVisibility(View.VISIBLE);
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
                            info.setSrcUniqueId(item.getDZ_ID());
                            // STAFF_USER_ID is passed on as the item returns it.
                            info.setStaffUserId(item.getSTAFF_USER_ID());
                            info.setSrcType("TWZX");
                            intent.putExtra("data", info);
                            // Started for a result so the outcome comes back to onActivityResult
                            // under IMAGEFRAGMENT.
                            ActivityHelper.toNextActivity(mActivity, intent, IMAGEFRAGMENT);
                        }
                    });
                }


                // The evaluate button needs both a start time and an EV_NUM of 0 or less. With
                // START_TIME set and EV_NUM 0 it is shown; with EV_NUM 5 or no start time it stays
                // hidden.
                if (item.getSTART_TIME() != null) {

                    //评价
                    if (item.getEV_NUM() > 0) {
                        //已经评价
                        helper.getView(R.id.iv_send_eve).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.iv_send_eve).setVisibility(View.VISIBLE);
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
                                send.setSrcId(item.getDZ_ID());
                                send.setStaffId(item.getSTAFF_ID());
                                send.setSrcType("consult_txt");
                                intent.putExtra("data", send);
                                ActivityHelper.toNextActivity(getActivity(), intent, IMAGEFRAGMENT);
                            }
                        });
                    }
                } else {
                    helper.getView(R.id.iv_send_eve).setVisibility(View.GONE);
                }

            }
        };
        // The ListView shows llNoneNotice in place of the list whenever the adapter has no rows.
        baseListview.setEmptyView(llNoneNotice);
        baseListview.setAdapter(mAdpter);
        onRefresh();
        baseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // For STATUS "C" the chat is opened with the row's SRC_ID, its TIME_DIFF as a
                // string and "2"; for any other status only "1" follows the icon address. The icon
                // address is built by prefixing the row's ICON_URL.
                if ("C".equals(listData.get(i).getSTATUS())) {
                    RongIMMange.startPrivateChat(ImageFragment.this,listData.get(i).getSTAFF_USER_ID(),
                            listData.get(i).getSTAFF_NAME(),"http://www.clinic.example" + listData.get(i).getICON_URL(),listData.get(i).getSRC_ID(),
                            listData.get(i).getTIME_DIFF()+"","2");
                }else{
                    RongIMMange.startPrivateChat(ImageFragment.this,listData.get(i).getSTAFF_USER_ID(),
                            listData.get(i).getSTAFF_NAME(),"http://www.clinic.example" + listData.get(i).getICON_URL(),"1");

                }

            }
        });

    }


    /**
     * 图文咨询
     * @param isRefresh
     */
    private void getMcDz(final boolean isRefresh) {
        // Builds the request for one page of orders; the service, filters and product code are
        // fixed.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service","dzService");
        param.put("method","getMcDz");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("rewards", "Y");
        param.put("orderBy", "status");
        param.put("statusList", "C,R");//已付款的订单，待接收的和已接受的订单
        param.put("productCode", "DZ_ZX_TXT");//C:待接受  R：已接受

        // Row window for the current page: indexPage 0 asks for rows 0 to 10, and indexPage 1 asks
        // for 10 to 20.
        param.put("MIN_ROWS", (indexPage * page) + "");
        param.put("MAX_ROWS", (indexPage + 1) * page + "");
        getData(param, GetMcDzResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // A refresh clears listData so the reply replaces it; a load-more appends the
                // reply instead.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                    listData.clear();
                } else {
                    cvSwipeLy.setLoading(false);
                }
                GetMcDzResult getMcDzResult = (GetMcDzResult) successResult;
                if (getMcDzResult != null && getMcDzResult.getDzList() != null) {
                    listData.addAll(getMcDzResult.getDzList());
                } else {
                    // With no list in the reply, the layout drops to PULL_FROM_START mode until
                    // onRefresh sets BOTH again.
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdpter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the indicator stops. indexPage, already advanced by onLoadMore,
                // is rolled back so the same page is requested again.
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
        // A refresh always restarts from the first page and restores BOTH mode.
        indexPage = 0;
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getMcDz(true);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, so getMcDz asks for the next window; a failed request steps
        // it back.
        indexPage++;
        getMcDz(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results carrying this fragment's request code touch the list.
        if (requestCode == IMAGEFRAGMENT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                //type  0 表示点的是评价   1表示点击的是赠送爱心
                if (data.getStringExtra("type").equals("1")) {
                    // A non-empty REWARDS_ID makes convert hide this row's reward button on the
                    // redraw.
                    listData.get(index).setREWARDS_ID("ok");
                    mAdpter.notifyDataSetChanged();
                }
            } else {
                // A successful result with no data is taken as a finished evaluation; an EV_NUM of
                // 5 is above 0, so convert hides the evaluate button.
                listData.get(index).setEV_NUM(5);
                mAdpter.notifyDataSetChanged();
            }
        }


    }
}
