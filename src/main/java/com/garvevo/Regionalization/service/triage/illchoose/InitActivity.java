/*
 * Drives the illness list screen for one sub body part. The launching Intent supplies the hospital
 * and the body part, whose name becomes the title and whose BP_ID selects the illnesses.
 * Pull-to-refresh (onRefresh) and load-more (onLoadMore) both go through UpdateJbIllness, which
 * requests one page through the IllChooseActivity's getData and adds the reply to m_illnessList.
 * indexPage is the shared paging cursor: refresh resets it to 0, load-more advances it, and a
 * failed load-more steps it back. Tapping a row opens RecommendDepActivity with the hospital and
 * the chosen illness.
 */
package com.garvevo.Regionalization.service.triage.illchoose;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.triage.illchoose.bean.GetIllnessResult;
import com.garvevo.Regionalization.service.triage.recommenddep.RecommendDepActivity;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.JbIllnessBean;
import com.garvevo.bean.info.JbSubBodyPartBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.views.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity implements SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener {

    public IllChooseActivity m_context = null;

    public String m_org = null;//携带的医院
    /**
     * Must be present in the Intent, because InitData and every refresh or load read its name or
     * BP_ID without a null check.
     */
    public JbSubBodyPartBean m_subBodyPart = null;//人体部位标签

    //控件
    public TextView m_chooseTitle = null;
    public ListView m_illListView = null;
    public RefreshLayout m_refreshLayout = null;

    //疾病
    private List<JbIllnessBean> m_illnessList = new ArrayList<>();
    /**
     * Built over the same m_illnessList instance, so the list is changed in place and the adapter
     * is only notified, never replaced.
     */
    private CommonAdapter<JbIllnessBean> m_illAdapter;

    //加载框的起始页数 默认为0 可改动
    private int indexPage = 0;

    //加载框每页行数 默认为10 可改动
    private int page = 10;

    //构造函数
    public InitActivity(IllChooseActivity context) {
        m_context = context;
        InitOutSideInPutData();//获取从外部传过来的数据
        InitData();//初始化数据
        InitListener();//初始化监听事件
        InitAdapter();//初始化适配器
    }

    //获取从外部传过来的数据
    private void InitOutSideInPutData() {
        //外部数据
        Intent intent = m_context.getIntent();
        if (intent != null) {
            m_org = intent.getStringExtra("org");
            m_subBodyPart = (JbSubBodyPartBean) intent.getParcelableExtra("body");

            //测试信息
            CommonMethod.SystemOutLog("m_org", m_org);
            CommonMethod.SystemOutLog("m_subBodyPart",m_subBodyPart);
        }
    }

    //初始化数据
    private void InitData() {
        // 设置沉浸式颜色
        m_context.SetImmersionBar();
        m_chooseTitle = (TextView) m_context.findViewById(R.id.illchoose_tv_title);
        m_illListView = (ListView) m_context.findViewById(R.id.illchoose_lv_illlistview);
        m_refreshLayout = (RefreshLayout) m_context.findViewById(R.id.illchoose_rfl_refreshlayout);
        m_chooseTitle.setText("" + m_subBodyPart.getPART_NAME());
        // Starts the first page load as soon as the views are found; the spinner for it is
        // switched on at the end of InitAdapter.
        onRefresh();
    }
    //初始化监听事件
    private void InitListener() {
        //点击事件
        SetOnClickListener(R.id.illchoose_iv_back);
    }

    //初始化适配器
    private void InitAdapter(){
        //创建疾病列表适配器
        m_illAdapter = new CommonAdapter<JbIllnessBean>(m_context, m_illnessList, R.layout.list_bodylist) {
            @Override
            public void convert(final ViewHolder helper, final JbIllnessBean item, final int position) {
                // A null name shows an empty row rather than the text "null" that the string
                // concatenation would produce.
                if (item.getILL_NAME() != null && !TextUtils.isEmpty("" + item.getILL_NAME())) {
                    helper.setText(R.id.bodyname, "" + item.getILL_NAME());
                } else {
                    helper.setText(R.id.bodyname, "");
                }
                // The listener is set again on each bind, so a recycled row opens the illness it
                // currently shows, captured here as item.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonMethod.SystemOutLog("-----position-----",position);
                        //跳转至推荐科室界面
                        Intent intent = new Intent(m_context, RecommendDepActivity.class);
                        intent.putExtra("org",m_org);
                        intent.putExtra("illness", item);
                        m_context.startActivity(intent);
                    }
                });
            }
        };
        m_illListView.setAdapter(m_illAdapter);
        //设置刷新监听
        m_refreshLayout.setOnRefreshListener(this);
        //设置加载监听
        m_refreshLayout.setOnLoadListener(this);
        // Shows the refresh spinner for the load already started by InitData; UpdateJbIllness
        // turns it off when the reply or the error arrives.
        m_refreshLayout.setRefreshing(true);
    }

    //更新Jb疾病
    public void UpdateJbIllness(String bpid,final boolean isRefresh){
        //添加参数
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regService");
        param.put("method", "getJbIllness");
        param.put("bpId",bpid);
        // With page 10, indexPage 2 sends MIN_ROWS "20" and MAX_ROWS "30", the third block of ten
        // rows.
        param.put("MIN_ROWS",""+indexPage*page);
        param.put("MAX_ROWS",""+(indexPage+1)*page);
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                //根据isRefresh取消刷新、加载中。。。
                if (isRefresh) {
                    // A refresh clears the old rows only once a reply arrives, so a failed refresh
                    // keeps the current list on screen.
                    m_refreshLayout.setRefreshing(false);
                    m_illnessList.clear();
                }else {
                    m_refreshLayout.setLoading(false);
                }
                //用Gson工具解析GetIllnessResult
                GetIllnessResult getIllnessResult = GsonUtil.toGson(successResult, GetIllnessResult.class);
                if(getIllnessResult.getResult()!= null
                        && getIllnessResult.getResult().equals("success")){
                    // An empty or missing page means the end was reached. The layout drops to
                    // PULL_FROM_START, so no further load-more fires until onRefresh restores
                    // BOTH.
                    if(getIllnessResult.getJbIllnessList() != null
                            && getIllnessResult.getJbIllnessList().size() > 0){
                        // Load-more appends after the existing rows; after a refresh the list was
                        // just emptied, so this becomes the first page.
                        m_illnessList.addAll(getIllnessResult.getJbIllnessList());
                    }else {
                        //没有更多数据，只允许下拉刷新
                        m_refreshLayout.setMode(RefreshLayout.PULL_FROM_START);
                    }
                    //更新数据
                    m_illAdapter.notifyDataSetChanged();
                }else {
                    // The toast shows for any non-null message. The adapter is still notified
                    // because a refresh may already have cleared the list.
                    if(getIllnessResult.getInfo() != null){
                        Toast.makeText(m_context, getIllnessResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                    m_illAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onError(Throwable e) {
                //根据isRefresh取消刷新、加载中。。。
                if (isRefresh) {
                    m_refreshLayout.setRefreshing(false);
                }else {
                    // Undoing the increment from onLoadMore lets the next load-more ask for the
                    // same page again. A failure at indexPage 3 returns it to 2, and the retry
                    // moves it back to 3.
                    m_refreshLayout.setLoading(false);
                    //加载失败，回退页数以便重新加载该页
                    if (indexPage > 0) {
                        indexPage--;
                    }
                }
            }
        });
    }

    //----------------------------------------------------------------
    //封装函数
    //设置监听
    private void SetOnClickListener(int id) {
        // Only an existing, clickable back view gets IllChooseActivity as its click listener.
        View view = m_context.findViewById(id);
        if (view != null && view.isClickable())
            view.setOnClickListener(m_context);
    }

    /**
     * 下拉刷新
     *
     */
    @Override
    public void onRefresh() {
        // Resets paging to the first page and re-enables load-more, which an earlier empty page
        // may have switched off.
        indexPage = 0;
        m_refreshLayout.setMode(RefreshLayout.BOTH);
        UpdateJbIllness(""+m_subBodyPart.getBP_ID(),true);
    }

    /**
     * 加载更多
     *
     */
    @Override
    public void onLoadMore() {
        // Advanced before the request so that UpdateJbIllness computes the row window of the next
        // page.
        indexPage++;
        UpdateJbIllness(""+m_subBodyPart.getBP_ID(),false);
    }
}
