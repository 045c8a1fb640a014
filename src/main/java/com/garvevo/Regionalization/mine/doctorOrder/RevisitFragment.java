/*
 * Shows a paged list of revisit orders for the logged-in user, fetched through the dzService
 * getMcDz request, with pull-to-refresh and load-more on the same RefreshLayout. onRefresh and
 * onLoadMore move the page counter and call getMcDz, whose callback either clears or appends to
 * listData and then redraws the adapter. Each row can open a reward or evaluation screen; the
 * row's position is stored in index before launching, so onActivityResult can update that row when
 * the screen returns. Tapping a row opens a private chat with the staff user, and the arguments
 * passed depend on the order's status.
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

public class RevisitFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;

    private CommonAdapter<GetMcDzResult.DzListBean> mAdpter;

    /**
     * Request code shared by the reward and evaluation launches; onActivityResult only reacts to
     * results carrying it.
     */
    private int REVISITFRAGMENT = 103;
    /**
     * Row position of the last reward or evaluate click, read back in onActivityResult; only those
     * clicks set it, and it starts at 0.
     */
    private int index = 0;
    /**
     * Zero-based page number; with page = 10 it selects server rows indexPage*10 up to
     * (indexPage+1)*10.
     */
    private int indexPage = 0;
    private int page = 10;
    /**
     * The adapter holds this same list object, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<GetMcDzResult.DzListBean> listData = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Both directions are enabled at start; getMcDz may narrow this to pull-from-start when a
        // page comes back without a list.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        cvSwipeLy.setRefreshing(true);
        mAdpter = new CommonAdapter<GetMcDzResult.DzListBean>(getActivity(),
                listData, R.layout.image_consultation_item) {
            @Override
            public void convert(ViewHolder helper, final GetMcDzResult.DzListBean item, final int position) {
                GlideUtils.loadCircleImage(mActivity, item.getSTAFF_ICON(),true, (ImageView) helper.getView(R.id.cv_user_head), R.drawable.common_staffimg);
                helper.setText(R.id.tv_user_name, item.getSTAFF_NAME());
                helper.setText(R.id.tv_org_name, item.getORG_NAME());
                helper.setText(R.id.tv_dep_name, item.getDEP_NAME());
                if (item.getSTART_TIME()!=null) {
                    helper.setText(R.id.tv_user_time, "开始时间: " + item.getSTART_TIME());
                }else{
                    helper.setText(R.id.tv_user_time,"");
                }
                // STATUS R shows the finished badge; every other status, including C, gets the
                // pending badge.
                if (item.getSTATUS().equals("R")) {
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_finish);
                } else {
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_pre);
                }
                // A non-empty REWARDS_ID means a reward was already sent, so the reward button is
                // hidden; a null or empty value shows it and wires it to RewardMainActivity with
                // source type FZ.
                if (item.getREWARDS_ID() != null && !"".equals(item.getREWARDS_ID())) {
                    helper.getView(R.id.iv_send_love).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_send_love).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_send_love).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Remembers the row so onActivityResult can mark it rewarded; position
                            // is captured by this listener each time the view is bound.
                            index = position;
                            Intent intent = new Intent(mActivity, RewardMainActivity.class);
                            RewardInfo rewardInfo = new RewardInfo();
                            rewardInfo.setStaffId(item.getSTAFF_ID());
                            rewardInfo.setStaff_URL(item.getSTAFF_ICON());
                            rewardInfo.setStaffName(item.getSTAFF_NAME());
                            rewardInfo.setSTAFF_TYPE_NAME(item.getSTAFF_TYPE_NAME());
                            rewardInfo.setSrcUniqueId(item.getDZ_ID());
                            rewardInfo.setStaffUserId(item.getSTAFF_USER_ID());
                            rewardInfo.setSrcType("FZ");
                            intent.putExtra("data", rewardInfo);
                            ActivityHelper.toNextActivity(mActivity, intent, REVISITFRAGMENT);
                        }
                    });
                }

                // The evaluate button appears only for orders that have a START_TIME and no
                // evaluations yet (EV_NUM of 0 or less); rows without a start time never show it.
                if (item.getSTART_TIME()!=null) {
                    if (item.getEV_NUM()>0) {
                        helper.getView(R.id.iv_send_eve).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.iv_send_eve).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_send_eve).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                index = position;
                                Intent intent = new Intent(mActivity, EvaluateActivity.class);
                                EvaluateSend s = new EvaluateSend();
                                s.setUserName(item.getSTAFF_NAME());
                                s.setDep(item.getDEP_NAME());
                                s.setOrg(item.getORG_NAME());
                                s.setHeadUrl(item.getSTAFF_ICON());
                                s.setSrcId(item.getDZ_ID());
                                s.setStaffId(item.getSTAFF_ID());
                                s.setSrcType("fz");
                                intent.putExtra("data", s);
                                ActivityHelper.toNextActivity(getActivity(), intent,REVISITFRAGMENT);
                            }
                        });
                    }
                }else{
                    helper.getView(R.id.iv_send_eve).setVisibility(View.GONE);
                }
            }
        };
        // llNoneNotice is shown while listData is empty, including before the first page arrives.
        baseListview.setEmptyView(llNoneNotice);
        baseListview.setAdapter(mAdpter);
        onRefresh();

        baseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Status C and all other statuses open the chat through different helper calls: C
                // passes the context and a trailing code of 3, the rest pass this fragment, the
                // TIME_DIFF value and a trailing code of 5.
                if("C".equals(listData.get(position).getSTATUS())) {//复诊中
                    RongIMMange.startPrivateChats(mContext,""+listData.get(position).getSTAFF_USER_ID(), listData.get(position).getSTAFF_NAME(), "http://www.healthportal.example" + listData.get(position).getICON_URL(), listData.get(position).getSRC_ID(), "3");
                }else{
                    RongIMMange.startPrivateChat(RevisitFragment.this, listData.get(position).getSTAFF_USER_ID(), listData.get(position).getSTAFF_NAME(), "http://www.healthportal.example" + listData.get(position).getICON_URL(), listData.get(position).getSRC_ID(), listData.get(position).getTIME_DIFF() + "","5");
                }
            }
        });
    }

    /**
     * Builds the getMcDz request for the current indexPage and applies the response; isRefresh
     * decides whether the list is replaced or appended to and which indicator stops. Example:
     * indexPage 2 sends MIN_ROWS 20 and MAX_ROWS 30.
     */
    private void getMcDz(final boolean isRefresh) {
        HashMap<String, Object> localHashMap = new HashMap<>();
        localHashMap.put("service", "dzService");
        localHashMap.put("method", "getMcDz");
        localHashMap.put("opUserId", UserUtil.get(mActivity).getUSER_ID());
        localHashMap.put("rewards", "Y");
        localHashMap.put("orderBy", "status");
        localHashMap.put("statusList", "C,R");
        localHashMap.put("productCode", "DZ_FZ");
        localHashMap.put("MIN_ROWS", indexPage * page + "");
        localHashMap.put("MAX_ROWS", (indexPage + 1) * page + "");

        getData(localHashMap, GetMcDzResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The list is cleared only once a refresh succeeds, so a failed refresh keeps the
                // old rows visible.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                    listData.clear();
                } else {
                    cvSwipeLy.setLoading(false);
                }
                GetMcDzResult result1 = (GetMcDzResult) result;
                // A missing result or list ends paging by dropping load-more; a non-empty list is
                // appended, and an empty but non-null list adds nothing and leaves the mode
                // unchanged.
                if (result1 != null && result1.getDzList() != null) {
                    listData.addAll(result1.getDzList());

                } else {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdpter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex) {
                // Failures stop the indicator, step back a failed load-more page, and leave the
                // list untouched.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    indexPage--;
                }
            }

            @Override
            public void onError() {
                // The no-argument failure callback gets the same handling as the Throwable one, so
                // the page counter stays in step with the pages actually loaded either way.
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
        // Resetting to page 0 and re-enabling both directions undoes any earlier end-of-data
        // switch.
        indexPage = 0;
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getMcDz(true);

    }

    @Override
    public void onLoadMore() {
        // Increments before the request so getMcDz asks for the next window; the failure callbacks
        // undo this, so a retry asks for the same window.
        indexPage++;
        getMcDz(false);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry this fragment's request code and report RESULT_OK change a row,
        // and the row changed is the one stored in index.
        if (requestCode == REVISITFRAGMENT && resultCode == Activity.RESULT_OK) {
            if(data!=null) {
                // A result with type 1 marks the row rewarded with a non-empty placeholder
                // REWARDS_ID, which hides its reward button on redraw.
                if (data.getStringExtra("type").equals("1")) {//打赏
                    listData.get(index).setREWARDS_ID("ok");
                    mAdpter.notifyDataSetChanged();
                }
            }else{
                // A null result intent is treated as a finished evaluation: any positive EV_NUM
                // hides the evaluate button on redraw.
                listData.get(index).setEV_NUM(5);
                mAdpter.notifyDataSetChanged();
            }
        }
    }
}
