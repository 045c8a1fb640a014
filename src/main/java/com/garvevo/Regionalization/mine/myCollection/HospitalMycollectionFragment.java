/*
 * Lists the hospitals and clinics the signed-in user follows, ten rows per page, and opens a
 * detail screen for a tapped one. Pull-to-refresh and pull-up loading both go through getData. It
 * requests a row window from userService.getRegConcern and, on success, clears listData on refresh
 * or appends to it on load-more, then notifies the adapter. indexPage and the RefreshLayout mode
 * are shared between the listeners: onRefresh resets both, onLoadMore advances the page, and a
 * failed load-more rolls it back. A tap calls UpdateOrg, which fetches the organization from
 * regService.getOrg and starts OrgInfoMainActivity with the first one returned.
 */
package com.garvevo.Regionalization.mine.myCollection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.garvevo.R;
import com.garvevo.Regionalization.home.bean.GetOrgListResult;
import com.garvevo.Regionalization.mine.myCollection.bean.result.GetRegConcernResult;
import com.garvevo.Regionalization.service.reg.orginfo.main.OrgInfoMainActivity;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HospitalMycollectionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.iv_notstring)
    ImageView ivNotstring;
    @BindView(R.id.tv_notstring)
    TextView tvNotstring;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;
    Unbinder unbinder;
    /**
     * Zero-based page index; with page as the page size, each request asks for rows indexPage*page
     * up to (indexPage+1)*page, so index 2 gives MIN_ROWS 20 and MAX_ROWS 30.
     */
    private int indexPage = 0;
    private int page = 10;
    /**
     * Adapter built in afterCreate over listData, so changes to listData appear only after
     * notifyDataSetChanged.
     */
    private CommonAdapter<GetRegConcernResult.RegConcernListBean> mAdpter;
    private List<GetRegConcernResult.RegConcernListBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.mycollection_list_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        tvNotstring.setText("没有相关医院诊所");
        ivNotstring.setImageResource(R.drawable.common_orgnull);
        // BOTH enables pull-down refresh and pull-up load; it is narrowed to PULL_FROM_START once
        // every row is loaded.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // Shows the refresh spinner for the first load, which starts at the end of this method;
        // the success or error handler hides it.
        cvSwipeLy.setRefreshing(true);

        mAdpter = new CommonAdapter<GetRegConcernResult.RegConcernListBean>(getActivity(), listData, R.layout.hospital_mycollection_item) {
            @Override
            public void convert(ViewHolder helper, GetRegConcernResult.RegConcernListBean item, int position) {
                //org_img
                GlideUtils.loadImage(mActivity, item.getORG_IMG(), true, (ImageView) helper.getView(R.id.orglist_orgimg), R.drawable.common_orgimg);
                helper.setText(R.id.orglist_orgname, item.getORG_NAME());
                helper.setText(R.id.orglist_orgpatientnum, item.getORG_REG_NUM() + "人次");
                helper.setText(R.id.orglist_orgaddress, item.getORG_ADDR());
                // Any graded name of at least three characters is shortened to its first and third
                // characters plus "医院"; shorter names are shown as they are, and a null grade
                // leaves the label empty.
                if (item.getORG_GRADE_NAME() != null && !"未评级".equals(item.getORG_GRADE_NAME()) && ("" + item.getORG_GRADE_NAME()).length() >= 3) {
                    // short level label from the first and third characters of the grade name
                    String frist = ("" + item.getORG_GRADE_NAME()).substring(0, 1);
                    String three = ("" + item.getORG_GRADE_NAME()).substring(2, 3);

                    // For example a grade name of 三级甲等 gives 三 and 甲, shown as 三甲医院; 未评级 skips
                    // this branch and is shown unchanged.
                    helper.setText(R.id.orglist_orglevel, frist + three + "医院");
                } else {
                    helper.setText(R.id.orglist_orglevel, item.getORG_GRADE_NAME());

                }
            }
        };
        // llNoneNotice, set up above with the no-hospital text and image, replaces the list
        // whenever the adapter has no rows.
        baseListview.setEmptyView(llNoneNotice);
        baseListview.setAdapter(mAdpter);
        baseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position indexes listData directly, so the ORG_ID comes from the same
                // list the adapter shows.
                UpdateOrg(listData.get(i).getORG_ID());
            }
        });
        // Starts the first page load through the same path as a user refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first window and re-enables load-more, which an
        // earlier last page may have turned off.
        indexPage = 0;
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getData(true);
    }

    @Override
    public void onLoadMore() {
        // The index is advanced before the request so getData builds the next window; the error
        // handlers undo this if the request fails.
        indexPage++;
        getData(false);
    }

    //业务逻辑
    private void getData(final boolean isRefresh) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "getRegConcern");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("regConcernType", "1");
        param.put("MIN_ROWS", "" + indexPage * page);
        param.put("MAX_ROWS", "" + (indexPage + 1) * page);
        // Remembers which page this request asked for, so a failure rolls indexPage back only if
        // nothing changed it meanwhile: a failed load of page 2 sets it to 1, but if a refresh has
        // already reset it to 0, it stays 0.
        final int requestedPage = indexPage;
        getData(param, GetRegConcernResult.class, new BaseFragment.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                    // Old rows are dropped only once the new first page has arrived, so a failed
                    // refresh keeps the list on screen.
                    listData.clear();
                } else {
                    cvSwipeLy.setLoading(false);
                }
                GetRegConcernResult getRegConcernResult = (GetRegConcernResult) successResult;
                if (getRegConcernResult != null && getRegConcernResult.getRegConcernList() != null) {
                    listData.addAll(getRegConcernResult.getRegConcernList());
                }
                // getCount is the total the service reports; once listData holds that many rows,
                // pull-up loading is turned off. A count of 23, for example, stops after pages of
                // 10, 10 and 3.
                if (getRegConcernResult.getCount() <= listData.size()) {
                    //停止刷新
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdpter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the spinner that matches the request type is stopped, a failed
                // load-more steps the page back, and the loaded rows stay as they were.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    if (indexPage == requestedPage) indexPage = requestedPage - 1;
                }
            }

            // Same handling as the Throwable variant above, for errors reported without an
            // exception.
            @Override
            public void onError() {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    if (indexPage == requestedPage) indexPage = requestedPage - 1;
                }
            }
        });
    }
    /**
     * Shows a loading overlay, fetches the organization by id and opens its detail screen; the
     * overlay is cancelled on both success and error.
     */
    public void UpdateOrg(final String orgid){
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "regService");
        param.put("method", "getOrg");
        param.put("isRegOrg", "Y");
        param.put("orgNature", "1");
        param.put("status", "C");
        param.put("orgId", orgid);
        getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetOrgListResult getOrgListResult= GsonUtil.toGson(successResult, GetOrgListResult.class);
                // Only a result of success is used; otherwise any info text from the service is
                // shown as a toast, and an empty info shows nothing.
                if(getOrgListResult.getResult()!=null&&getOrgListResult.getResult().equals("success")){
                    // An empty or absent org list ends here with no message.
                    if(getOrgListResult.getOrgList()!=null&&getOrgListResult.getOrgList().size()>0){
                        OrgBean org=getOrgListResult.getOrgList().get(0);
                        if( org!= null) {
                            Intent intent = new Intent(mContext, OrgInfoMainActivity.class);
                            // The first returned OrgBean is passed whole under the key org to
                            // OrgInfoMainActivity.
                            intent.putExtra("org", org);
                            startActivity(intent);
                        }else {
                            Toast.makeText(mContext, "没有找到相应医院", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else if(!TextUtils.isEmpty(getOrgListResult.getInfo())){
                    Toast.makeText(mContext, getOrgListResult.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }
}
