/*
 * Builds the doctor list screen of RecommendStaffActivity for one department and loads its doctors
 * page by page. The constructor takes the department from the 'dep' extra, finds the views, sends
 * the first refresh, wires the back icon and then creates the adapter. UpdateStaffList asks
 * consultService.getDoctorList for ten rows of that department at indexPage, and its callback
 * clears or appends m_staffList before notifying the adapter. Tapping a row opens
 * DoctorDetailsActivity with the doctor's STAFF_ID.
 */
package com.garvevo.Regionalization.service.triage.recommendstaff;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.service.triage.recommendstaff.bean.GetDoctorListResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DepBean;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.RefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener{

    public RecommendStaffActivity m_context = null;
    //自定义用数据输入
    public DepBean m_dep = null;
    public ListView m_staffListView = null;
    public RefreshLayout m_refreshLayout = null;
    private CommonAdapter<DoctorsBean> m_staffAdapter;
    /**
     * The adapter shares this list by reference, and it is updated in place and followed by
     * notifyDataSetChanged.
     */
    private List<DoctorsBean> m_staffList = new ArrayList<>();
    /**
     * This is a zero-based page index, so with page 10, indexPage 3 covers rows 30 to 40.
     */
    private int indexPage = 0;
    private int page = 10;

    public InitActivity(RecommendStaffActivity context){
        this.m_context = context;
        InitOutSideInPutData();
        InitData();
        InitListener();
        InitAdapter();
    }

    private void InitOutSideInPutData(){
        Intent intent = m_context.getIntent();
        if(intent != null){
            m_dep = intent.getParcelableExtra("dep");
            CommonMethod.SystemOutLog("m_dep",m_dep);
        }
    }

    private void InitData(){
        m_context.SetImmersionBar();
        m_staffListView = (ListView) m_context.findViewById(R.id.recommendstaff_lv_stafflist);
        m_refreshLayout = (RefreshLayout) m_context.findViewById(R.id.recommendstaff_rfl_refreshlayout);
        // Sends the first request before InitAdapter creates m_staffAdapter, which the callback
        // uses. m_refreshLayout must already be found here because onRefresh sets its mode.
        onRefresh();
    }

    private void InitListener(){
        SetOnClickListener(R.id.recommendstaff_iv_back);
    }

    private void InitAdapter(){
        m_staffAdapter = new CommonAdapter<DoctorsBean>(m_context,m_staffList,R.layout.list_doctorsylist) {
            @Override
            public void convert(ViewHolder helper, DoctorsBean item, int position) {
                // Every field is written in both branches, so a recycled row never keeps the
                // previous doctor's picture or text.
                if(item.getSTAFF_ICON() != null){
                    // The same common_staffimg drawable is passed to GlideUtils and is also set
                    // directly when STAFF_ICON is null.
                    GlideUtils.loadUnCropImage(m_context, item.getSTAFF_ICON(),true,(RoundedImageView) helper.getView(R.id.doctorsylist_iv_staffimg), R.drawable.common_staffimg);
                }else{
                    ((RoundedImageView) helper.getView(R.id.doctorsylist_iv_staffimg)).setImageResource(R.drawable.common_staffimg);
                }
                if(item.getSTAFF_NAME() != null){
                    helper.setText(R.id.doctorsylist_tv_staffname,"" + item.getSTAFF_NAME());
                }else{
                    helper.setText(R.id.doctorsylist_tv_staffname, "");
                }
                if(item.getSTAFF_TYPE_NAME() != null){
                    helper.setText(R.id.doctorsylist_tv_stafflevel, "" + item.getSTAFF_TYPE_NAME());
                }else{
                    helper.setText(R.id.doctorsylist_tv_stafflevel, "");
                }
                // The specialty text always carries the same fixed label, and a fixed placeholder
                // sentence replaces a missing value.
                if(item.getGOOT_AT() != null){
                    helper.setText(R.id.doctorsylist_tv_staffgoodat,"擅长:" + item.getGOOT_AT());
                }else{
                    helper.setText(R.id.doctorsylist_tv_staffgoodat,"擅长:该医生暂时还未完善擅长信息");
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonMethod.SystemOutLog("-----position-----",position);
                        Intent intent = new Intent(m_context,DoctorDetailsActivity.class);
                        // Only the staff id is passed on, as the 'id' extra.
                        intent.putExtra("id",item.getSTAFF_ID());
                        m_context.startActivity(intent);
                    }
                });
            }
        };
        m_staffListView.setAdapter(m_staffAdapter);
        m_refreshLayout.setOnRefreshListener(this);
        m_refreshLayout.setOnLoadListener(this);
        // Turns on the spinner for the request already sent by onRefresh in InitData.
        m_refreshLayout.setRefreshing(true);
    }

    public void UpdateStaffList(final boolean isRefresh){
        HashMap<String,Object> param= new HashMap<>();
        param.put("service", "consultService");
        param.put("method", "getDoctorList");
        //筛选条件
        param.put("depId", "" + m_dep.getDEP_ID());
        param.put("status", "C");
        //分页
        param.put("MIN_ROWS", "" + (indexPage*page));
        // Each request covers one page of rows, so indexPage 0 with page 10 sends MIN_ROWS 0 and
        // MAX_ROWS 10.
        param.put("MAX_ROWS", "" + ((indexPage+1)*page));

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                // On refresh the list is cleared before the result is checked. A failed result
                // after a refresh therefore leaves it empty, while a failed load-more keeps what
                // was shown.
                if(isRefresh){
                    m_refreshLayout.setRefreshing(false);
                    m_staffList.clear();
                }else{
                    m_refreshLayout.setLoading(false);
                }
                GetDoctorListResult getDoctorListResult = GsonUtil.toGson(successResult, GetDoctorListResult.class);
                // Anything other than a non-null 'success' result only toasts the info text, when
                // present, and then redraws the list.
                if(getDoctorListResult.getResult() != null && getDoctorListResult.getResult().equals("success")){
                    //方法成功获取
                    if(getDoctorListResult.getDoctors() != null && getDoctorListResult.getDoctors().size() > 0){
                        m_staffList.addAll(getDoctorListResult.getDoctors());
                    }else{
                        // A page with no doctors switches the layout from BOTH to PULL_FROM_START
                        // until the next refresh restores BOTH.
                        m_refreshLayout.setMode(RefreshLayout.PULL_FROM_START);
                    }
                    m_staffAdapter.notifyDataSetChanged();
                }else{
                    //方法返回失败，或是其他情况，提示错误即可
                    if(getDoctorListResult.getInfo() != null){
                        Toast.makeText(m_context,getDoctorListResult.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                    m_staffAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex) {
                // The indicator is reset and a failed load-more steps indexPage back. The list is left as it is.
                if(isRefresh){
                    m_refreshLayout.setRefreshing(false);
                }else{
                    m_refreshLayout.setLoading(false);
                    indexPage = indexPage - 1;
                }
            }
        });
    }

    private void SetOnClickListener(int idint){
        View view = m_context.findViewById(idint);
        if(view != null && view.isClickable()){
            // The activity itself receives the click, and absent or non-clickable views are not
            // wired.
            view.setOnClickListener(m_context);
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and BOTH mode, then requests with isRefresh true.
        indexPage = 0;
        m_refreshLayout.setMode(RefreshLayout.BOTH);
        UpdateStaffList(true);
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before the request, and a failed load rolls this back in onError.
        indexPage = indexPage + 1;
        UpdateStaffList(false);
    }
}
