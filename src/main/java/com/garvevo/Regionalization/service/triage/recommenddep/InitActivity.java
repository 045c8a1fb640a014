/*
 * Sets up the recommended-department screen for RecommendDepActivity and pages department data
 * into its list. The constructor reads the org and illness extras, finds the list and refresh
 * views, sends the first refresh, wires the back icon and only then builds the adapter. Each
 * refresh or load-more asks regService.getDep for one page of ten rows chosen by indexPage. The
 * callback clears or appends m_depList, which the adapter shows, and tapping a row opens
 * RecommendStaffActivity with that department.
 */
package com.garvevo.Regionalization.service.triage.recommenddep;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.triage.recommenddep.bean.GetRecommendDepResult;
import com.garvevo.Regionalization.service.triage.recommendstaff.RecommendStaffActivity;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DepBean;
import com.garvevo.bean.info.JbIllnessBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.views.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener{

    public RecommendDepActivity m_context = null;
    //自定义用数据输入
    public String m_org = null;
    /**
     * UpdateRecommend reads this without a check, so the 'illness' extra must be present before
     * any request is made.
     */
    public JbIllnessBean m_illness = null;
    public ListView m_depListView = null;
    public RefreshLayout m_refreshLayout = null;
    private CommonAdapter<DepBean> m_depAdapter;
    /**
     * The adapter is built on this same list instance, and responses change it in place with clear
     * and addAll before calling notifyDataSetChanged.
     */
    private List<DepBean> m_depList = new ArrayList<>();
    /**
     * This is a zero-based page number, and page is the page size, so indexPage 2 requests rows 20
     * to 30.
     */
    private int indexPage = 0;
    private int page = 10;

    public InitActivity(RecommendDepActivity context){
        this.m_context = context;
        InitOutSideInPutData();
        InitData();
        InitListener();
        InitAdapter();
    }

    private void InitOutSideInPutData(){
        Intent intent = m_context.getIntent();
        if(intent != null){
            m_org = intent.getStringExtra("org");
            m_illness = intent.getParcelableExtra("illness");
            CommonMethod.SystemOutLog("m_org",m_org);
            CommonMethod.SystemOutLog("m_illness",m_illness);
        }
    }

    private void InitData(){
        m_context.SetImmersionBar();
        m_depListView = (ListView) m_context.findViewById(R.id.recommenddep_lv_deplist);
        m_refreshLayout = (RefreshLayout) m_context.findViewById(R.id.recommenddep_rfl_refreshlayout);
        // The first request goes out here, after m_refreshLayout is found and before InitAdapter
        // runs, so its callback relies on m_depAdapter being set by the time the response arrives.
        onRefresh();
    }

    private void InitListener(){
        SetOnClickListener(R.id.recommenddep_iv_back);
    }

    private void InitAdapter(){
        m_depAdapter = new CommonAdapter<DepBean>(m_context,m_depList,R.layout.list_depsylist) {
            @Override
            public void convert(ViewHolder helper, DepBean item, int position) {
                if(item.getDEP_NAME() != null){
                    helper.setText(R.id.depsyname, "" + item.getDEP_NAME());
                }else{
                    helper.setText(R.id.depsyname, "");
                }
                if(item.getORG_NAME() != null){
                    helper.setText(R.id.orgsyname, "" + item.getORG_NAME());
                }else{
                    helper.setText(R.id.orgsyname, "");
                }
                // A new listener is set on each bind, so a recycled row opens the department it
                // currently shows.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonMethod.SystemOutLog("-----position-----",position);
                        Intent intent = new Intent(m_context, RecommendStaffActivity.class);
                        // The whole DepBean is passed as the 'dep' extra, which the staff screen
                        // reads back with getParcelableExtra.
                        intent.putExtra("dep",item);
                        m_context.startActivity(intent);
                    }
                });
            }
        };
        m_depListView.setAdapter(m_depAdapter);
        m_refreshLayout.setOnRefreshListener(this);
        m_refreshLayout.setOnLoadListener(this);
        // Shows the spinner for the request already sent from InitData.
        m_refreshLayout.setRefreshing(true);
    }

    public void UpdateRecommend(final boolean isRefresh){
        HashMap<String,Object> param= new HashMap<>();
        param.put("service", "regService");
        param.put("method", "getDep");
        //筛选条件
        param.put("illId", "" + m_illness.getILL_ID());
        param.put("depTypeId", "2");
        //分页
        param.put("MIN_ROWS", "" + (indexPage*page));
        // MIN_ROWS and MAX_ROWS span one page, so with page 10 and indexPage 1 they are 10 and 20.
        param.put("MAX_ROWS", "" + ((indexPage+1)*page));
        param.put("hasOrg", "Y");
        //自定义筛选条件
        if (!TextUtils.isEmpty(m_org)){
            param.put("orgId", "" + m_org);
        }

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                // A refresh empties the list as soon as any response arrives, before the result is
                // checked, so a refresh answered with a failure result leaves the list empty.
                if(isRefresh){
                    m_refreshLayout.setRefreshing(false);
                    m_depList.clear();
                }else{
                    m_refreshLayout.setLoading(false);
                }
                GetRecommendDepResult getRecommendDepResult = GsonUtil.toGson(successResult, GetRecommendDepResult.class);
                // A null result or any result other than 'success' goes to the else branch, which
                // only shows the info text if there is one.
                if(getRecommendDepResult.getResult() != null && getRecommendDepResult.getResult().equals("success")){
                    //方法成功获取
                    if(getRecommendDepResult.getDepList() != null && getRecommendDepResult.getDepList().size() > 0){
                        m_depList.addAll(getRecommendDepResult.getDepList());
                    }else{
                        // An empty or missing page drops the layout from BOTH to PULL_FROM_START,
                        // and only onRefresh sets BOTH again.
                        m_refreshLayout.setMode(RefreshLayout.PULL_FROM_START);
                    }
                    m_depAdapter.notifyDataSetChanged();
                }else{
                    //方法返回失败，或是其他情况，提示错误即可
                    if(getRecommendDepResult.getInfo() != null){
                        Toast.makeText(m_context,getRecommendDepResult.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                    m_depAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex) {
                // The indicator is reset, and a failed load-more steps indexPage back so the same
                // page is requested again. The list stays as it was.
                if(isRefresh){
                    m_refreshLayout.setRefreshing(false);
                }else{
                    indexPage = indexPage - 1;
                    m_refreshLayout.setLoading(false);
                }
            }
        });
    }

    private void SetOnClickListener(int idint){
        View view = m_context.findViewById(idint);
        if(view != null && view.isClickable()){
            // The activity itself is set as the listener, and a missing or non-clickable view is
            // left unwired.
            view.setOnClickListener(m_context);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 0 and restores BOTH mode before asking for data.
        indexPage = 0;
        m_refreshLayout.setMode(RefreshLayout.BOTH);
        UpdateRecommend(true);
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request, and onError steps it back if the load
        // fails.
        indexPage = indexPage + 1;
        UpdateRecommend(false);
    }
}
