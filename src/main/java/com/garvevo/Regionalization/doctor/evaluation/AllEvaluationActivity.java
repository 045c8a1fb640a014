/*
 * Shows a paged, pull-to-refresh list of evaluations for the staff id taken from the launching
 * intent. onCreate wires the swipe layout and the adapter's load-more callback, then fetches the
 * first page. onRefresh and onLoadMoreRequested both lead into getAllEvaluation, which requests
 * one row window and hands the returned list to fillData. The shared indexPage and isRefresh
 * fields decide which window is asked for and whether the result replaces or extends the adapter's
 * data, so each trigger sets them before calling getAllEvaluation.
 */
package com.garvevo.Regionalization.doctor.evaluation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.evaluation.bean.EvaluationsResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 查看全部评论
 */
public class AllEvaluationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipeLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_evaluation)
    RecyclerView mRecyclerView;
    private AllEvaluationAdapter mBaseQuickAdapter;
    /**
     * Zero-based page counter; fillData advances it after every successful response and onRefresh
     * resets it to 0.
     */
    private int indexPage = 0;
    /**
     * Rows per page, used to build the row window; the end-of-list test in fillData compares
     * against the literal 10, which equals this value.
     */
    private int page = 10;
    /**
     * True means the next response replaces the list, false means it is appended; it starts true
     * so the first fetch from onCreate fills the empty adapter.
     */
    protected boolean isRefresh = true;
    private String staffId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_evaluation;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        staffId = getIntent().getStringExtra("id");
        initTitleBar("全部评价");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mBaseQuickAdapter = new AllEvaluationAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mBaseQuickAdapter);
        // Registers this activity so the adapter calls onLoadMoreRequested when the list is
        // scrolled to its end.
        mBaseQuickAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mBaseQuickAdapter.openLoadAnimation(3);
        getAllEvaluation();
    }

    private void getAllEvaluation() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("method", "getEvaluation");
        param.put("staffId", staffId);
        param.put("status", "P");
        param.put("typeCode", "doctor_servie");
        param.put("doctorServicereport", "Y");
        param.put("service", "evaluateService");
        // Row window for the current page: with indexPage 2 and page 10, MIN_ROWS is "20" and
        // MAX_ROWS is "30", both sent as strings.
        param.put("MIN_ROWS", indexPage * page + "");
        param.put("MAX_ROWS", (indexPage + 1) * page + "");
        getData(param, EvaluationsResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                EvaluationsResult mEvaluationsResult = (EvaluationsResult) successResult;
                List<EvaluationsResult> mList = mEvaluationsResult.getEvaluations();
                fillData(mList);
                mEvaluationsResult.getStaffServiceReport();
                mEvaluationsResult.getTotalServiceReport();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request leaves indexPage unchanged, so the next pull or scroll asks for
                // the same window again.
                onLoadFinish();
            }

            @Override
            public void onError() {
                onLoadFinish();
            }
        });
    }

    private void fillData(List<EvaluationsResult> _mlist) {
        if (isRefresh) {
            mBaseQuickAdapter.setNewData(_mlist);
            mSwipeRefreshLayout.setRefreshing(false);
            mBaseQuickAdapter.setEnableLoadMore(true);
        } else {
            mBaseQuickAdapter.addData(_mlist);
            mSwipeRefreshLayout.setEnabled(true);
            mBaseQuickAdapter.loadMoreComplete();
        }
        // A page shorter than 10 rows means there is nothing further, so load-more is ended and
        // shows its end state instead of firing again.
        if (_mlist.size() < 10) {
            mBaseQuickAdapter.loadMoreEnd(false);
        }
        indexPage++;
    }

    @Override
    public void onRefresh() {
        indexPage = 0;
        if (mBaseQuickAdapter != null) {
            isRefresh = true;
            // Load-more is turned off while the first page reloads so a scroll cannot request a
            // page using the old index; fillData turns it back on.
            mBaseQuickAdapter.setEnableLoadMore(false);
        }
        getAllEvaluation();
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // Pull to refresh is blocked until the load-more request finishes, so the two requests
        // cannot overlap.
        mSwipeRefreshLayout.setEnabled(false);
        getAllEvaluation();
    }

    /**
     * Error path for both kinds of request: stops the refresh spinner, re-enables the
     * pull-to-refresh that onLoadMoreRequested disabled, and clears the adapter's loading state.
     */
    protected void onLoadFinish() {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
        mBaseQuickAdapter.loadMoreComplete();
    }

    private SpannableStringBuilder toSpanString(String str1, String str1Value, String str2) {
        return new SpanUtils()
                .append(str1).appendSpace(10)
                .append(str1Value).setForegroundColor(ContextCompat.getColor(this, R.color.theme_green)).appendSpace(30)
                .append(str2).setForegroundColor(ContextCompat.getColor(this, R.color.text_gray))
                .create();
    }
}
