/*
 * Shows one doctor's telephone-consultation details: header info from the parcelable in the
 * intent, the doctor's weekly call periods, the user's paged call records and the remaining call
 * minutes. afterCreate starts three independent requests. getExpertUserRel sets the remaining
 * seconds. initData loads the periods and, through dealTimeType, decides whether now falls in one
 * of today's periods. onRefresh and onLoadMore page the call records through getCallRec. The call
 * button proceeds only when both the time check and the remaining seconds allow it, then asks the
 * server for a callback through startCallBack.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetCallPeriodResult;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetCallRecResult;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetExpertUserRelResult;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetMcDzResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.ConfigUtils;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.utils.time.DateUtil;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.RefreshLayout;
import com.garvevo.views.TitleBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Des：电话详情
 */

public class PhoneDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.cv_user_head)
    CircleImageView cvUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_dep_name)
    TextView tvDepName;
    @BindView(R.id.tv_user_time)
    TextView tvUserTime;
    @BindView(R.id.lv_time)
    ListView lvTime;
    @BindView(R.id.lv_record)
    ListView lvRecord;
    @BindView(R.id.ll_boot)
    LinearLayout llBoot;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.rl_call_doctor)
    RelativeLayout rlCallDoctor;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    /**
     * Backs mAdapter. The adapter holds this list, so it is changed in place and never reassigned.
     */
    private List<GetCallPeriodResult.CallPeriodListBean> callPeriodList = new ArrayList<>();
    private GetMcDzResult.DzListBean dzListBean;
    private CommonAdapter<GetCallPeriodResult.CallPeriodListBean> mAdapter;
    private CommonAdapter<GetCallRecResult.CallRecBean> mAdapterRecord;
    /**
     * Backs mAdapterRecord and is also changed in place: a refresh clears it and a load-more
     * appends to it.
     */
    private List<GetCallRecResult.CallRecBean> listData = new ArrayList<>();
    /**
     * Zero-based page index; page is the page size of 10 rows.
     */
    private int indexPage = 0;
    private int page = 10;
    /**
     * Remaining call seconds from getExpertUserRel. It stays 0 until that request succeeds with at
     * least one relation.
     */
    private long callTiem = 0L;
    /**
     * Set to true by dealTimeType when the current time lies inside one of today's call periods,
     * and never reset within this activity.
     */
    private boolean isCall = false;

    @Override
    protected int getLayoutId() {
        return R.layout.phone_details_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Read first because initTop, every request and both click cases use dzListBean.
        dzListBean = getIntent().getParcelableExtra("data");
        initTitleBar("电话咨询");
        getExpertUserRel();
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // Shows the refresh indicator for the first load, which onRefresh starts without a pull
        // gesture.
        cvSwipeLy.setRefreshing(true);
        initTop();
        initData();
        onRefresh();
    }

    private void initTop() {
        GlideUtils.loadCircleImage(mActivity, dzListBean.getSTAFF_ICON(), true, cvUserHead, R.drawable.common_staffimg);
        if (dzListBean.getSTAFF_NAME() != null)
            tvUserName.setText(dzListBean.getSTAFF_NAME());
        if (dzListBean.getORG_NAME() != null)
            tvOrgName.setText(dzListBean.getORG_NAME());
        if (dzListBean.getDEP_NAME() != null)
            tvDepName.setText(dzListBean.getDEP_NAME());
        mAdapter = new CommonAdapter<GetCallPeriodResult.CallPeriodListBean>(mActivity, callPeriodList, R.layout.phone_details_time_item) {
            @Override
            public void convert(ViewHolder helper, GetCallPeriodResult.CallPeriodListBean item, int position) {
                // WEEKLY codes 0 to 6 map to Sunday through Saturday; any other code sets no
                // weekday text.
                if ("0".equals(item.getWEEKLY())) {
                    helper.setText(R.id.tv_week, "星期天");
                } else if ("1".equals(item.getWEEKLY())) {
                    helper.setText(R.id.tv_week, "星期一");
                } else if ("2".equals(item.getWEEKLY())) {
                    helper.setText(R.id.tv_week, "星期二");
                } else if ("3".equals(item.getWEEKLY())) {
                    helper.setText(R.id.tv_week, "星期三");
                } else if ("4".equals(item.getWEEKLY())) {
                    helper.setText(R.id.tv_week, "星期四");
                } else if ("5".equals(item.getWEEKLY())) {
                    helper.setText(R.id.tv_week, "星期五");
                } else if ("6".equals(item.getWEEKLY())) {
                    helper.setText(R.id.tv_week, "星期六");
                }
                // timeString is built in initData and may hold several merged ranges for one day.
                helper.setText(R.id.tv_time, item.getTimeString());
            }
        };
        lvTime.setAdapter(mAdapter);
        mAdapterRecord = new CommonAdapter<GetCallRecResult.CallRecBean>(mActivity, listData, R.layout.phone_details_record_item) {
            @Override
            public void convert(ViewHolder helper, GetCallRecResult.CallRecBean item, int position) {
                // The first ten characters of START_TIME go to the date field and the rest to the
                // time field, so a non-null value must be at least ten characters long.
                if(item.getSTART_TIME() != null ){
                    helper.setText(R.id.tv_date, item.getSTART_TIME().substring(0,10));
                    helper.setText(R.id.tv_dates, item.getSTART_TIME().substring(10));
                }
                // Rounds seconds up to whole minutes: 61 seconds gives ceil(1.02) = 2 minutes, 60
                // gives 1 and 0 gives 0.
                helper.setText(R.id.tv_time, "通话"+ (int) Math.ceil(item.getCALLTIME() /60.0)+"分钟");

            }
        };
        lvRecord.setAdapter(mAdapterRecord);
    }

    private void initData() {
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "consultService");
        param.put("method", "getCallPeriod");
        param.put("staffId", dzListBean.getSTAFF_ID());
        param.put("status", "C");
        getData(param, GetCallPeriodResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetCallPeriodResult getCallPeriodResult = (GetCallPeriodResult) successResult;
                // Results are appended, not replaced, so the list holds one copy of the periods
                // only as long as initData runs once.
                callPeriodList.addAll(getCallPeriodResult.getCallPeriodList());
                // Today's weekday turned into a string so it can be compared with each period's
                // WEEKLY code.
                String  weekToday = DateUtil.toDayWeek()+"";
                // Runs before the merge loop, so each of today's periods is checked against the
                // clock separately while BEGIN_TIME and END_TIME are still per period.
                for (int i =0 ; i < callPeriodList.size(); i++){
                    if(weekToday.equals(callPeriodList.get(i).getWEEKLY())){
                        dealTimeType(callPeriodList.get(i));
                    }
                }
                if (callPeriodList != null && callPeriodList.size() > 0) {
                    // Merges adjacent periods with the same WEEKLY into one row. For entries 1
                    // 08:00~10:00 and 1 14:00~16:00, the first gets "08:00~10:00  14:00~16:00" and
                    // the second is removed. i then steps back so the next entry is compared with
                    // the merged one. Only neighbouring entries merge, so periods for the same day
                    // must arrive consecutively.
                    for (int i = 0; i < callPeriodList.size(); i++) {
                        callPeriodList.get(i).setTimeString(callPeriodList.get(i).getBEGIN_TIME() + "~" + callPeriodList.get(i).getEND_TIME());
                        if (i > 0 && callPeriodList.get(i).getWEEKLY().equals(callPeriodList.get(i - 1).getWEEKLY())) {
                            callPeriodList.get(i - 1).setTimeString(callPeriodList.get(i - 1).getTimeString() + "  " + callPeriodList.get(i).getTimeString());
                            callPeriodList.remove(i);
                            i--;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                ConfigUtils.setListViewHeight(lvTime);
                LoadingUtils.cancel();
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    private void getCallRec(final boolean isRefresh) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "consultService");
        param.put("method", "getCallRec");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("staffId", dzListBean.getSTAFF_ID());
        param.put("status", "C");
        param.put("relType", "2");
        // Row window for the current page: indexPage 0 asks for rows 0 to 10, and indexPage 2 asks
        // for rows 20 to 30.
        param.put("MIN_ROWS", indexPage * page + "");
        param.put("MAX_ROWS", (indexPage + 1) * page + "");
        getData(param, GetCallRecResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // A refresh replaces the list and a load-more appends to it; each clears only its
                // own indicator.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                    listData.clear();
                } else {
                    cvSwipeLy.setLoading(false);
                }
                GetCallRecResult getCallRecResult = (GetCallRecResult) successResult;
                // A missing record list is treated as the end of the data. The mode drops to
                // pull-from-start only, which stops further load-more until onRefresh restores
                // BOTH.
                if (getCallRecResult == null || getCallRecResult.getCallRec() == null) {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }else{
                    listData.addAll(getCallRecResult.getCallRec());
                }
                mAdapterRecord.notifyDataSetChanged();
                ConfigUtils.setListViewHeight(lvRecord);
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again.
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
        // Restarts at the first page and re-enables load-more in case an earlier load reached the
        // end.
        indexPage = 0;
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getCallRec(true);
    }

    @Override
    public void onLoadMore() {
        indexPage++;
        getCallRec(false);
    }

    @OnClick({R.id.rl_buy, R.id.rl_call_doctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_buy://购买咨询时间
                // Opens DoctorDetailsActivity for this doctor's staff id.
                Intent intent = new Intent(mActivity, DoctorDetailsActivity.class);
                intent.putExtra("id", dzListBean.getSTAFF_ID());
                ActivityHelper.toNextActivity(mActivity, intent);

                break;
            case R.id.rl_call_doctor://拨打咨询时间
                // Two conditions must both hold: now must fall inside one of today's periods, and
                // the remaining seconds must be above zero. Either failure shows the same message.
                // While initData or getExpertUserRel has not yet succeeded, the values are still
                // false and 0.
                if(isCall) {
                    if (callTiem > 0) {
                        AlertDialog.Builder build = new AlertDialog.Builder(mActivity);
                        build.setTitle("与"+dzListBean.getSTAFF_NAME()+"医生通话");
                        build.setMessage("是否立即进行通话");
                        build.setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                startCallBack();
                            }
                        });
                        build.setNegativeButton("否", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        build.show();
                    } else {
                        ToastUtil.showToast(mActivity, "您的剩余分钟数不足或者不在拨打时段！");
                    }
                }else{
                    ToastUtil.showToast(mActivity, "您的剩余分钟数不足或者不在拨打时段！");
                }
                break;
        }
    }

    /**
     * Asks the server to start a callback call between the user and this doctor for relation type
     * 2. On success the toast only confirms that the request was accepted.
     */
    public void startCallBack() {
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "consultService");
        param.put("method", "ytxCallback");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("staffId",dzListBean.getSTAFF_ID());
        param.put("relType", "2");
        getData(param, BaseResult.class, new BaseActivity.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                ToastUtil.showToast(mActivity, "电话回拨中，请稍后...");
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }


    /**
     * Sets isCall if the current minute of the day lies within the period, both ends included.
     * Characters 0–2 are read as hours and 3–5 as minutes, so "08:30" gives 510 and "12:00" gives
     * 720, and 10:15 (615) falls inside. A period whose end is earlier than its start never
     * matches, and shorter or non-numeric strings throw from substring or parseInt.
     */
    private void dealTimeType(GetCallPeriodResult.CallPeriodListBean bean){
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(cal.HOUR_OF_DAY);
        int minute = cal.get(cal.MINUTE);
        int minuteOfDay = hour * 60 + minute;
        String begintimestr = bean.getBEGIN_TIME();
        String endtimestr = bean.getEND_TIME();
        String beginmin = begintimestr.substring(0, 2);
        String beginsec = begintimestr.substring(3, 5);
        String endmin = endtimestr.substring(0, 2);
        String endsec = endtimestr.substring(3, 5);
        int start = Integer.parseInt(beginmin) * 60 + Integer.parseInt(beginsec);
        int end = Integer.parseInt(endmin) * 60 + Integer.parseInt(endsec);
        if (minuteOfDay >= start && minuteOfDay <= end) {
            isCall = true;
        }
    }

    private void getExpertUserRel(){
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "consultService");
        param.put("method", "getExpertUserRel");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("staffId", dzListBean.getSTAFF_ID());
        param.put("relType", "2");
        getData(param, GetExpertUserRelResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetExpertUserRelResult getExpertUserRelResult = (GetExpertUserRelResult) successResult;
                if (getExpertUserRelResult != null && getExpertUserRelResult.getRels() != null && getExpertUserRelResult.getRels().size() > 0) {
                    // The minutes shown use integer division, so 119 seconds shows 1 minute, while
                    // callTiem keeps the exact seconds. Only the first relation is used.
                    tvUserTime.setText("剩余时间: " + getExpertUserRelResult.getRels().get(0).getCALL_SEC_REMAIN()/60 + "分钟");
                    callTiem = getExpertUserRelResult.getRels().get(0).getCALL_SEC_REMAIN();
                }else{
                    // Without relations, callTiem keeps its earlier value, which is 0 on the first
                    // load.
                    tvUserTime.setText("剩余时间: " + 0 + "分钟");
                }
            }
            // Errors leave both the label and callTiem unchanged.
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onError() {
            }
        });
    }

}
