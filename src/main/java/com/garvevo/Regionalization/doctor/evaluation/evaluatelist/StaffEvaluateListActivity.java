/*
 * Shows one staff member's evaluations. It reads the staff id from the launching intent and
 * requests one page of evaluations from a worker thread. A main-thread handler then attaches the
 * adapter and hides the loading indicator. The adapter reads mEvaluationsResultList straight from
 * this activity, so that list must be non-null before the adapter is attached. The handler
 * attaches it only when the list has at least one entry.
 */
package com.garvevo.Regionalization.doctor.evaluation.evaluatelist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.evaluation.bean.EvaluationsResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.config.ConstDefault;
import com.garvevo.utils.LoadingUtils;

import java.util.HashMap;
import java.util.List;

public class StaffEvaluateListActivity extends BaseActivity {
    @BindView(R.id.staffevaluatelist_iv_back)
    ImageView staffevaluatelistIvBack;
    @BindView(R.id.staffevaluatelist_lv_evaluatelistview)
    ListView m_evaluatelistview;

    /**
     * Zero-based page index and page size; together they form the MIN_ROWS/MAX_ROWS row window
     * sent with each request.
     */
    private int indexPage = 0;
    private int page = 10;

    public StaffEvaluateListAdapter eladapter = null;
    private EvaluationsResult mEvaluationsResult = null;
    /**
     * Filled only by a successful response and null until then; the adapter counts its rows from
     * this list.
     */
    public List<EvaluationsResult> mEvaluationsResultList = null;
    private String staffId;

    @Override
    protected int getLayoutId() {
        return R.layout.staffevaluatelist;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts as soon as the activity is created; afterCreate is left empty.
        InitData();
    }

    private void InitData() {
        staffId = getIntent().getStringExtra("id");
        eladapter = new StaffEvaluateListAdapter(StaffEvaluateListActivity.this, m_evaluatelistview);
        LoadingUtils.show(this);

        // The request is issued from a worker thread. The message sent right after it returns ends
        // loading even if no data has arrived yet. onSuccess sends the same message again once the
        // list is set.
        final Thread t1 = new Thread() {
            @Override
            public void run() {
                UpdateEvaluateList(staffId);//加载评价列表
                handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateEvaluateList);
            }
        };
        t1.start();
    }

    @OnClick(R.id.staffevaluatelist_iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.staffevaluatelist_iv_back:
                finish();
                break;
        }
    }

    /**
     * 加载评价列表
     */
    public void UpdateEvaluateList(String staffid) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("method", "getEvaluation");
        param.put("staffId", staffid);// 医生id
        param.put("status", "P");
        param.put("typeCode", "doctor_servie");
        param.put("doctorServicereport", "Y");
        param.put("service", "evaluateService");
        // Row window for the current page: with indexPage 0 and page 10 this sends MIN_ROWS "0"
        // and MAX_ROWS "10".
        param.put("MIN_ROWS", (indexPage * page) + "");
        param.put("MAX_ROWS", ((indexPage + 1) * page) + "");
        getData(param, EvaluationsResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                mEvaluationsResult = ((EvaluationsResult) successResult);
                // A null result or a null evaluations list keeps the previous list and sends no
                // message.
                if (mEvaluationsResult != null && mEvaluationsResult.getEvaluations() != null) {
                    mEvaluationsResultList = mEvaluationsResult.getEvaluations();
                    handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateEvaluateList);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Created in a field initializer, so it belongs to the thread that constructs the activity;
     * updates from the worker thread reach the views through it.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ConstDefault.HandlerMessage.Staff_UpdateEvaluateList:
                    CommonMethod.SystemOutLog("-----Staff_UpdateEvaluateList-----", null);
                    // An empty or missing list leaves the list view as it was; in every case the
                    // loading indicator is cancelled.
                    if (mEvaluationsResultList != null && mEvaluationsResultList.size() > 0) {
                        m_evaluatelistview.setVisibility(View.VISIBLE);
                        InitEvaluateList();
                    }
                    LoadingUtils.cancel();
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and menu is swallowed, and both report the key as handled;
        // other keys get the default behaviour.
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                result = true;
                break;
            case KeyEvent.KEYCODE_MENU:
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * 初始化评价列表
     */
    public void InitEvaluateList() {
        // Attaching the adapter makes the ListView call getCount, so this must run only after
        // mEvaluationsResultList is set.
        m_evaluatelistview.setAdapter(eladapter);
    }
}
