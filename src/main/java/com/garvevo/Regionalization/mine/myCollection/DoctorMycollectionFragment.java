/*
 * Shows a list of doctors for the user id returned by UserUtil, with pull-to-refresh and a request
 * size of ten rows. afterCreate sets up the empty notice, the adapter and click handling, then
 * calls onRefresh. onRefresh and onLoadMore set indexPage and hand off to getData, which builds
 * the request parameters and passes them to the inherited request overload. Its callbacks replace
 * or extend listData and then notify the adapter. indexPage and listData are shared between these
 * callbacks, so the page index has to be set before getData runs and stepped back when a load-more
 * fails.
 */
package com.garvevo.Regionalization.mine.myCollection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.mine.myCollection.bean.result.GetRegConcernDocResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.RefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoctorMycollectionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    /**
     * Zero-based page number; onRefresh resets it to 0 and onLoadMore advances it before each
     * request.
     */
    private int indexPage = 0;
    /**
     * Rows per request despite its name: with a value of 10, page 0 asks for rows 0 to 10 and page
     * 2 asks for rows 20 to 30.
     */
    private int page = 10;
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.tv_notstring)
    TextView tvNotstring;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;
    @BindView(R.id.iv_notstring)
    ImageView ivNotstring;

    /**
     * Backing list shared by the adapter and the click handler; it is cleared only on a successful
     * refresh and otherwise only grows.
     */
    private List<GetRegConcernDocResult.RegConcernListBean> listData = new ArrayList<>();
    private CommonAdapter<GetRegConcernDocResult.RegConcernListBean> mAdpter;

    @Override
    protected int getLayoutId() {
        return R.layout.mycollection_list_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        tvNotstring.setText("没有相关医生");
        ivNotstring.setImageResource(R.drawable.common_orgnull);
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // Shows the refresh indicator at once, because the first load runs through onRefresh and
        // only getData's callbacks switch the indicator off.
        cvSwipeLy.setRefreshing(true);
        mAdpter = new CommonAdapter<GetRegConcernDocResult.RegConcernListBean>(getActivity(), listData, R.layout.doctor_mycollection_item) {
            @Override
            public void convert(ViewHolder helper, GetRegConcernDocResult.RegConcernListBean item, int position) {
                GlideUtils.loadCircleImage(mActivity, item.getSTAFF_ICON(), true, (ImageView) helper.getView(R.id.doctorimg), R.drawable.common_staffimg);
                helper.setText(R.id.doctorname, item.getSTAFF_NAME());

                helper.setText(R.id.doctorname, item.getSTAFF_NAME());
                helper.setText(R.id.doctorlevel, item.getSTAFF_TYPE_NAME());
                helper.setText(R.id.doctororg, item.getORG_NAME());
                helper.setText(R.id.doctorgoodat, item.getGOOT_AT());
                ((ScaleRatingBar) helper.getView(R.id.cs_evaluateregtimeratingbar)).setRating(item.getEV_NUM());
                // Any other non-null grade name of at least three characters is shortened: its first
                // and third characters (indexes 0 and 2) are joined and followed by 医院. Shorter
                // names are shown as they are.
                if (item.getORG_GRADE_NAME() != null && !"未评级".equals(item.getORG_GRADE_NAME()) && item.getORG_GRADE_NAME().length() >= 3) {
                    String frist = ("" + item.getORG_GRADE_NAME()).substring(0, 1);
                    String three = ("" + item.getORG_GRADE_NAME()).substring(2, 3);
                    // For example, a grade name of 三级甲等 takes 三 and 甲 and is shown as 三甲医院.
                    helper.setText(R.id.doctororglevel, frist + three + "医院");
                } else {
                    helper.setText(R.id.doctororglevel, item.getORG_GRADE_NAME());
                }
            }
        };
        // When the adapter has no rows, the list gives way to the notice set up above.
        baseListview.setEmptyView(llNoneNotice);
        baseListview.setAdapter(mAdpter);
        baseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mActivity, DoctorDetailsActivity.class);
                // The click position indexes listData directly, matching the adapter built on the
                // same list; the staff id is passed as a String extra named id.
                intent.putExtra("id", "" + listData.get(i).getSTAFF_ID());
                startActivity(intent);
            }
        });
        onRefresh();
    }


    @Override
    public void onRefresh() {
        indexPage = 0;
        // Restores BOTH, because an earlier load may have switched the layout to PULL_FROM_START
        // once every row had been fetched.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getData(true);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request so that MIN_ROWS and MAX_ROWS point at the next block of
        // rows.
        indexPage++;
        getData(false);
    }


    /**
     * isRefresh is final so that the anonymous listener can read it and choose between clearing
     * the list and appending to it.
     */
    private void getData(final boolean isRefresh) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "userService");
        param.put("method", "getRegConcern");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("regConcernType", "3");
        // Row bounds are sent as Strings; indexPage 1 gives a MIN_ROWS of 10 and a MAX_ROWS of 20.
        param.put("MIN_ROWS", indexPage * page + "");
        param.put("MAX_ROWS", (indexPage + 1) * page + "");
        getData(param, GetRegConcernDocResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                    // Cleared only after the reply arrives, so the old rows stay visible while a
                    // refresh is in flight.
                    listData.clear();
                } else {
                    cvSwipeLy.setLoading(false);
                }
                GetRegConcernDocResult getRegConcernDocResult = (GetRegConcernDocResult) successResult;
                if (getRegConcernDocResult != null) {
                    if (getRegConcernDocResult.getRegConcernList() != null) {
                        listData.addAll(getRegConcernDocResult.getRegConcernList());
                    }
                }
                // Once the reported total is covered, for example a count of 23 with 23 rows held
                // after three pages, the layout is left in PULL_FROM_START until the next
                // onRefresh sets BOTH again.
                if (getRegConcernDocResult.getCount() <= listData.size()) {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdpter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Both error paths stop the indicator, and a failed load-more steps the page back;
                // the list keeps what it had.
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


}
