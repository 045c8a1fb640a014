/*
 * Lists the signed-in user's registration records in a pull-to-refresh, load-more list, filtered
 * by two drop-down popups, and lets the user cancel a booking, rate a visit, open a detail screen
 * or fill in a survey. afterCreate builds both popups and the row adapter, then starts the first
 * load through onRefresh. Each filter click, refresh and load-more goes through getReg, which
 * reads the shared fields condition, isUsedList, OrgId and indexPage and fills listData, the list
 * the adapter draws from. A confirmed cancellation runs UpdateCancelReg, whose success handler
 * updates the list and then starts addMsg and UpdateSms. onActivityResult feeds results from the
 * launched screens back into the list.
 */
package com.garvevo.Regionalization.mine.recordlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetRegResult;
import com.garvevo.Regionalization.mine.evaluate.EvaluateActivity;
import com.garvevo.Regionalization.mine.evaluate.bean.send.EvaluateSend;
import com.garvevo.Regionalization.mine.recordlist.detaillist.RegDetailActivity;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonConfig;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.utils.time.DateStyle;
import com.garvevo.utils.time.DateUtil;
import com.garvevo.views.RefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own refresh and load listener, so pull-down reaches onRefresh and scrolling
 * past the end reaches onLoadMore, and both of these call getReg.
 */
public class AllRegRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener{

    @BindView(R.id.regrecord_tv_regrecordtype)
    TextView regrecordTvRegrecordtype;
    @BindView(R.id.regrecord_iv_regrecordtypeimg)
    ImageView regrecordIvRegrecordtypeimg;
    @BindView(R.id.regrecord_rl_regrecordtypelayout)
    RelativeLayout regrecordRlRegrecordtypelayout;
    @BindView(R.id.regrecord_tv_regrecordstatus)
    TextView regrecordTvRegrecordstatus;
    @BindView(R.id.regrecord_iv_regrecordstatusimg)
    ImageView regrecordIvRegrecordstatusimg;
    @BindView(R.id.regrecord_rl_regrecordstatuslayout)
    RelativeLayout regrecordRlRegrecordstatuslayout;
    @BindView(R.id.regrecord_v_regrecordfilterbottomline)
    View regrecordVRegrecordfilterbottomline;
    @BindView(R.id.regrecord_ll_regrecordfilterlayout)
    LinearLayout regrecordLlRegrecordfilterlayout;
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    Unbinder unbinder;
    /**
     * Both popups are created in afterCreate. onViewClicked calls showAsDropDown on them without a
     * null check, so they must exist before the filter bar can be tapped.
     */
    public PopupWindow popupwindowregtype;
    public PopupWindow popupwindowregstatus;
    /**
     * Wraps the same listData instance. Every screen update is a change to listData followed by
     * notifyDataSetChanged.
     */
    private CommonAdapter<GetRegResult.RegListBean> mAdater;
    /**
     * Zero-based page number. With page = 10, page 0 asks for rows 0 to 10 and page 2 asks for
     * rows 20 to 30.
     */
    private int indexPage = 0;
    /**
     * Number of rows per page. It is used for both the row bounds and the width of each window.
     */
    private int page = 10;
    private String isUsedList = "0,1,4";//0未取消(可退号) 2已取消 1已就诊

    //预约人类型（1本人预约 2我帮亲友预约  3亲友帮我预约 4全部）
    private String condition = "1";
    /**
     * Holds the rows of every page loaded so far. A refresh clears it only once new data has
     * arrived, and load-more appends to it.
     */
    private List<GetRegResult.RegListBean> listData = new ArrayList<>();

    /**
     * Copied from the host activity. When it is null the orgId parameter is left out of the query.
     */
    private String OrgId;

    @Override
    protected int getLayoutId() {
        return R.layout.all_reg_record_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // The cast requires the hosting activity to be a RegRecordActivity.
        OrgId = ((RegRecordActivity) mActivity).orgId;

        //初始化左边筛选框
        initPopLeftWindew();
        //初始化右边筛选框
        initPopRightWindew();

        // convert runs for each visible row. It sets the text, picks which action buttons show
        // from the row's state, and attaches click handlers bound to this row's item and position.
        mAdater = new CommonAdapter<GetRegResult.RegListBean>(getActivity(), listData, R.layout.list_regrecordlist) {
            @Override
            public void convert(ViewHolder helper, final GetRegResult.RegListBean item, final int position) {

                GlideUtils.loadCircleImage(getActivity(), item.getICON_URL(), true, (ImageView) helper.getView(R.id.userimg));

                helper.setText(R.id.name, item.getUSER_NAME());

                // SEX 1 and 2 map to the two labels, and any other value gives an empty string.
                if (item.getSEX() == 1){
                    helper.setText(R.id.sex, "男");
                }else if (item.getSEX() == 2){
                    helper.setText(R.id.sex, "女");
                }else {
                    helper.setText(R.id.sex, "");
                }
                helper.setText(R.id.idcard, item.getWARRANT_NUM());
                // A null ORDER_TIME skips setText, so the time view is not written for that row.
                if (item.getORDER_TIME() != null){
                    helper.setText(R.id.time, DateUtil.stringToStr(item.getORDER_TIME(), DateStyle.YYYY_MM_DD.getValue()).toString() );
                }
                String startdate = "";
                // Characters 11 to 16 of a "yyyy-MM-dd HH:mm:ss" string are the HH:mm part. A
                // start of "…08:30:00" and an end of "…11:30:00" give the period name, two spaces,
                // then "08:30-11:30". The end needs at least 16 characters, and the start only
                // needs to be non-empty.
                if (item.getPERIOD_START_TIME() != null && !"".equals(item.getPERIOD_START_TIME())){
                    startdate = item.getPERIOD_START_TIME().substring(11,16);
                }
                String enddate = "";
                if (item.getPERIOD_END_TIME() != null && item.getPERIOD_END_TIME().length() >= 16){
                    enddate = "-" + item.getPERIOD_END_TIME().substring(11,16);
                }
                helper.setText(R.id.period, item.getPERIOD_NAME() + "  " + startdate + enddate);
                helper.setText(R.id.org, item.getORG_NAME());
                helper.setText(R.id.doc, item.getSTAFF_NAME());
                helper.setText(R.id.dep, item.getDEP_NAME());

                // IS_USED picks the buttons. "0" hides evaluate and may show cancel. "1" hides
                // cancel and shows evaluate only while EV_NUM is 0 or less. Any other value, such
                // as a cancelled "2", hides both.
                if ("0".equals(item.getIS_USED())){//未使用
                        helper.getView(R.id.regevaluate).setVisibility(View.GONE);
                        Date date = new Date();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String stringdate = sdf.format(date);
                        // Same-day bookings are matched by comparing today's yyyy-MM-dd string
                        // with the first 10 characters of ORDER_TIME. Other dates still show
                        // cancel unless BACKNUMBER is "0".
                        if (item.getORDER_TIME() != null && sdf.format(date).equals(item.getORDER_TIME().substring(0, 10))){
                            //是当天的不可退
                            helper.getView(R.id.regback).setVisibility(View.GONE);
                        }else {
                            if(!"0".equals(item.getBACKNUMBER())){//后台配置0不可退
                                helper.getView(R.id.regback).setVisibility(View.VISIBLE);
                            }else {
                                helper.getView(R.id.regback).setVisibility(View.GONE);
                            }
                        }

                }else if ("1".equals(item.getIS_USED())){//已使用
                    helper.getView(R.id.regback).setVisibility(View.GONE);
                    if (item.getEV_NUM() > 0){
                        helper.getView(R.id.regevaluate).setVisibility(View.GONE);
                    }else {
                        helper.getView(R.id.regevaluate).setVisibility(View.VISIBLE);
                    }
                }else {
                    helper.getView(R.id.regback).setVisibility(View.GONE);
                    helper.getView(R.id.regevaluate).setVisibility(View.GONE);
                }

                // Handlers are reattached on every bind, so item and position always refer to the
                // row now drawn in this view.
                helper.getView(R.id.regback).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退号
                        AlertDialog.Builder confirmRefund = new AlertDialog.Builder(mActivity);
                        confirmRefund.setTitle("确认退号?");
                        confirmRefund.setMessage("您确定要退号吗?");
                        confirmRefund.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position is passed along so UpdateCancelReg can remove this
                                // exact row from listData after success.
                                UpdateCancelReg(item, position);
                            }
                        });
                        confirmRefund.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        confirmRefund.show();
                    }
                });

                helper.getView(R.id.regevaluate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //评价
                        Intent intent = new Intent(mActivity, EvaluateActivity.class);
                        EvaluateSend send = new EvaluateSend();
                        send.setUserName(item.getSTAFF_NAME());
                        send.setDep(item.getDEP_NAME());
                        send.setOrg(item.getORG_NAME());
                        send.setHeadUrl(item.getSTAFF_ICON());
                        send.setSrcId(item.getREG_ID());
                        // The numeric staff id is turned into a string by appending "".
                        send.setStaffId(item.getSTAFF_ID()+"");
                        send.setSrcType("reg");
                        intent.putExtra("data", send);
                        // The row position is used as the request code, and onActivityResult uses
                        // it as the index into listData.
                        ActivityHelper.toNextActivity(getActivity(), intent, position);
                    }
                });

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //详情
                        Intent intent = new Intent(getActivity(), RegDetailActivity.class);
                        // The whole row is sent to the detail screen as a JSON string made by
                        // GsonUtil, with request code 1.
                        intent.putExtra("data", GsonUtil.toString(item));
                        ActivityHelper.toNextActivity(getActivity(), intent, 1);
                    }
                });

                //调查问卷
                if (null!=item.getORG_ID() && "108".equals(item.getORG_ID())) {
                    // The survey button needs four things: ORG_ID "108", IS_USED "1", a null
                    // MYD_NUM, and an order day before today. Any other combination hides it.
                    if (null!=item.getIS_USED() && item.getIS_USED().equals("1")) {
                        //已就诊
                        if (null==item.getMYD_NUM()) {
                            //未评价
                            Date today = new Date();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String todaystr = sdf.format(today);
                            Date orderday = null;
                            try {
                                // Formatting today and parsing it back drops the time of day.
                                // after() is then true only when the order day is yesterday or
                                // earlier, so a visit dated today hides the button. The parse
                                // reads the leading yyyy-MM-dd of ORDER_TIME. A ParseException
                                // leaves orderday null, which also hides the button.
                                today = sdf.parse(todaystr);
                                orderday = sdf.parse(item.getORDER_TIME());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (orderday != null && today.after(orderday)) {
                                helper.getView(R.id.regsurvey).setVisibility(View.VISIBLE);
                            }else {
                                helper.getView(R.id.regsurvey).setVisibility(View.GONE);
                            }
                        }else {
                            //已评价
                            helper.getView(R.id.regsurvey).setVisibility(View.GONE);
                        }
                    }else {
                        //未就诊
                        helper.getView(R.id.regsurvey).setVisibility(View.GONE);
                    }
                }else {
                    helper.getView(R.id.regsurvey).setVisibility(View.GONE);
                }

                //填写问卷调查
                helper.getView(R.id.regsurvey).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, WebViewActivity.class);
                        // The survey URL is CommonConfig.MYD, then REG_UNIQUE_ID, then
                        // REGWAYCODELOGGER_STRING, then the user's unique id and typeCode reg_myd.
                        // It is started without a request code, so no result comes back here.
                        intent.putExtra("ex_url", CommonConfig.MYD + item.getREG_UNIQUE_ID()+CommonConfig.REGWAYCODELOGGER_STRING+"&userUniqueId="+UserUtil.get(mActivity).getUSER_UNIQUE_ID()+"&typeCode="+"reg_myd");
                        startActivity(intent);
                    }
                });

            }
        };

        // When listData is empty the ListView shows llNoneNotice instead of rows.
        baseListview.setEmptyView(llNoneNotice);
        baseListview.setAdapter(mAdater);

        // BOTH allows pull-to-refresh and load-more. getReg narrows this to PULL_FROM_START after
        // an empty page, and onRefresh restores BOTH.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // The spinner is turned on by hand and onRefresh is called directly to fetch the first
        // page.
        cvSwipeLy.setRefreshing(true);
        onRefresh();
    }


    /**
     * Each header toggles its own popup and flips its arrow icon, and opening one closes the
     * other. Both popups drop down below the type layout.
     */
    @OnClick({R.id.regrecord_rl_regrecordstatuslayout, R.id.regrecord_rl_regrecordtypelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regrecord_rl_regrecordstatuslayout:
                if (popupwindowregstatus != null && popupwindowregstatus.isShowing()) {
                    popupwindowregstatus.dismiss();
                    regrecordIvRegrecordstatusimg.setImageResource(R.drawable.common_choosesigndownimg);
                } else {
                    popupwindowregstatus.showAsDropDown(regrecordRlRegrecordtypelayout);
                    regrecordIvRegrecordstatusimg.setImageResource(R.drawable.common_choosesignupimg);
                }
                if (popupwindowregtype != null && popupwindowregtype.isShowing()) {
                    popupwindowregtype.dismiss();
                }
                break;

            case R.id.regrecord_rl_regrecordtypelayout:
                if (popupwindowregtype != null && popupwindowregtype.isShowing()) {
                    popupwindowregtype.dismiss();
                    regrecordIvRegrecordtypeimg.setImageResource(R.drawable.common_choosesigndownimg);
                } else {
                    popupwindowregtype.showAsDropDown(regrecordRlRegrecordtypelayout);
                    regrecordIvRegrecordtypeimg.setImageResource(R.drawable.common_choosesignupimg);
                }
                if (popupwindowregstatus != null && popupwindowregstatus.isShowing()) {
                    popupwindowregstatus.dismiss();
                }
                break;
        }
    }

    /**
     * The three status choices set isUsedList to "0,1,4", to "2,R", or to null. Null removes the
     * parameter from the query. Each choice shows the loading dialog and reloads from page 0.
     */
    private void initPopRightWindew() {
        final View customView = getActivity().getLayoutInflater().inflate(R.layout.regrecordlist_popstatuslayout, null, false);
        popupwindowregstatus = new PopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView regstatussuccess = customView.findViewById(R.id.regstatussuccess);
        regstatussuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regrecordTvRegrecordstatus.setText("预约成功");
                regrecordIvRegrecordstatusimg.setImageResource(R.drawable.common_choosesigndownimg);
                popupwindowregstatus.dismiss();
                isUsedList = "0,1,4";
                LoadingUtils.show(mActivity);
                getReg(true);
            }
        });
        TextView regstatusback = customView.findViewById(R.id.regstatusback);
        regstatusback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regrecordTvRegrecordstatus.setText("取消预约");
                regrecordIvRegrecordstatusimg.setImageResource(R.drawable.common_choosesigndownimg);
                popupwindowregstatus.dismiss();
                isUsedList = "2,R";
                LoadingUtils.show(mActivity);
                getReg(true);
            }
        });
        TextView regstatusall = customView.findViewById(R.id.regstatusall);
        regstatusall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regrecordTvRegrecordstatus.setText("全部");
                regrecordIvRegrecordstatusimg.setImageResource(R.drawable.common_choosesigndownimg);
                popupwindowregstatus.dismiss();
                isUsedList = null;
                LoadingUtils.show(mActivity);
                getReg(true);
            }
        });
    }

    /**
     * Each of the four choices stores its condition code, updates the header label, closes the
     * popup and reloads from page 0 with the loading dialog shown.
     */
    private void initPopLeftWindew() {
        final View customView = getActivity().getLayoutInflater().inflate(R.layout.regrecordlist_poptypelayout, null, false);
        popupwindowregtype = new PopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView regme = customView.findViewById(R.id.regme);
        regme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regrecordTvRegrecordtype.setText("本人预约");
                regrecordIvRegrecordtypeimg.setImageResource(R.drawable.common_choosesigndownimg);
                popupwindowregtype.dismiss();
                condition = "1";
                LoadingUtils.show(mActivity);
                getReg(true);
            }
        });
        TextView regfriendsforme = customView.findViewById(R.id.regfriendsforme);
        regfriendsforme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regrecordTvRegrecordtype.setText("亲友帮我预约");
                regrecordIvRegrecordtypeimg.setImageResource(R.drawable.common_choosesigndownimg);
                popupwindowregtype.dismiss();
                condition = "3";
                LoadingUtils.show(mActivity);
                getReg(true);
            }
        });
        TextView regmeforfriends = customView.findViewById(R.id.regmeforfriends);
        regmeforfriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regrecordTvRegrecordtype.setText("我帮亲友预约");
                regrecordIvRegrecordtypeimg.setImageResource(R.drawable.common_choosesigndownimg);
                popupwindowregtype.dismiss();
                condition = "2";
                LoadingUtils.show(mActivity);
                getReg(true);
            }
        });
        TextView regall = customView.findViewById(R.id.regall);
        regall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regrecordTvRegrecordtype.setText("全部");
                regrecordIvRegrecordtypeimg.setImageResource(R.drawable.common_choosesigndownimg);
                popupwindowregtype.dismiss();
                condition = "4";
                LoadingUtils.show(mActivity);
                getReg(true);
            }
        });

    }


    /**
     * With isRefresh set, paging restarts at 0. Load-more relies on onLoadMore having already
     * advanced indexPage.
     */
    private void getReg(final boolean isRefresh) {
        if (isRefresh) {
            indexPage = 0;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regService");
        param.put("method", "getReg");
        param.put("conditionUser", UserUtil.get(mActivity).getUSER_ID());
        param.put("condition", condition);
        if (OrgId != null) {
            param.put("orgId", OrgId);
        }
        //默认10条
        param.put("recentCreateTime", "Y");
        // The bounds are sent as strings. For indexPage 1 they are MIN_ROWS "10" and MAX_ROWS
        // "20".
        param.put("MIN_ROWS", indexPage * page + "");
        param.put("MAX_ROWS", (indexPage + 1) * page + "");
        if (isUsedList != null) {
            param.put("isUsedList", isUsedList);
        }

        getData(param, GetRegResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // The old rows are cleared only inside the success handler, so they stay visible
                // while a refresh is in flight.
                if (isRefresh) {
                    listData.clear();
                    if (cvSwipeLy != null) {
                        cvSwipeLy.setRefreshing(false);
                    }
                } else {
                    if (cvSwipeLy != null) {
                        cvSwipeLy.setLoading(false);
                    }
                }
                LoadingUtils.cancel();
                GetRegResult getRegResult = (GetRegResult) successResult;
                // An empty or null page turns off load-more by switching to PULL_FROM_START, and
                // it stays off until the next onRefresh. After a refresh this leaves listData
                // empty, so the empty view appears.
                if (getRegResult.getRegList() != null && getRegResult.getRegList().size() > 0) {
                    listData.addAll(getRegResult.getRegList());
                }else {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdater.notifyDataSetChanged();
            }

            // On failure the indicators stop and a failed load-more steps its page back; listData
            // and the adapter stay as they were.
            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
                if (isRefresh) {
                    if (cvSwipeLy != null) {
                        cvSwipeLy.setRefreshing(false);
                    }
                } else {
                    indexPage--;
                    if (cvSwipeLy != null) {
                        cvSwipeLy.setLoading(false);
                    }
                }
            }

            // Handles failures reported without an exception the same way as the overload above.
            @Override
            public void onError() {
                LoadingUtils.cancel();
                if (isRefresh) {
                    if (cvSwipeLy != null) {
                        cvSwipeLy.setRefreshing(false);
                    }
                } else {
                    indexPage--;
                    if (cvSwipeLy != null) {
                        cvSwipeLy.setLoading(false);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Setting the mode back to BOTH turns load-more on again after an earlier empty page
        // turned it off.
        indexPage = 0;
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getReg(true);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. The error handlers step it back, so the next
        // attempt asks for the same rows.
        indexPage++;
        getReg(false);
    }

    /**
     * Sends cancelReg with the row's REG_UNIQUE_ID and parses the reply as CancelRegResult. On
     * failure only the loading dialog is closed, and the list stays as it was.
     */
    public void UpdateCancelReg(final GetRegResult.RegListBean item, final int position) {
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regService");
        param.put("method", "cancelReg");
        param.put("regUniqueId", item.getREG_UNIQUE_ID());
        getData(param, CancelRegResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // Under the "0,1,4" filter a cancelled booking no longer matches, so its row is
                // removed by position. Under the other filters it stays and is marked "2", and
                // convert then hides both of its buttons.
                if ("0,1,4".equals(isUsedList)){
                    listData.remove(position);
                    mAdater.notifyDataSetChanged();
                }else {
                    item.setIS_USED("2");
                    mAdater.notifyDataSetChanged();
                }
                // The in-app message and the SMS are both started only after the cancellation
                // succeeds. The SMS uses the mobile number and text returned by cancelReg.
                addMsg(item);
                UpdateSms((CancelRegResult)successResult);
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

    /**
     * Activity.RESULT_OK comes from the evaluation screen, and requestCode is then the row
     * position. Any EV_NUM above 0 hides the evaluate button, so 5 only needs to be positive.
     * Result code 4 reloads the list with the loading dialog shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            listData.get(requestCode).setEV_NUM(5);
            mAdater.notifyDataSetChanged();
        }else if (4 == resultCode){
            LoadingUtils.show(mActivity);
            onRefresh();
        }
    }

    /**
     * Records a consultService message for the cancelled booking with srcType "25" and status "C".
     * The success reply is ignored, and errors only close the loading dialog.
     */
    private void addMsg(GetRegResult.RegListBean item) {
        HashMap<String, Object> msgMap = new HashMap<>();
        msgMap.put("service", "consultService");
        msgMap.put("method", "addMsg");
        msgMap.put("srcType", "25");
        msgMap.put("srcId", item.getREG_ID());
        msgMap.put("status", "C");
        msgMap.put("msgTitle", "预约挂号");
        msgMap.put("userId", UserUtil.get(mActivity).getUSER_ID());
        msgMap.put("msgContent", "退号成功");
        Map<String, Object> detailMap = new HashMap<>();
        detailMap.put("orgName", item.getORG_NAME());
        detailMap.put("depName", item.getDEP_NAME());
        detailMap.put("staffName", item.getSTAFF_NAME());
        String startdate = "";
        if (item.getPERIOD_START_TIME() != null && !"".equals(item.getPERIOD_START_TIME())){
            startdate = item.getPERIOD_START_TIME().substring(11,16);
        }
        // The order date, period name and start HH:mm are joined with no separator. The start time
        // uses the same index 11 to 16 cut as the row binding.
        detailMap.put("orderTime", DateUtil.stringToStr(item.getORDER_TIME(), DateStyle.YYYY_MM_DD.getValue()).toString() + item.getPERIOD_NAME() + startdate);
        detailMap.put("regUniqueId", item.getREG_UNIQUE_ID());
        // The cancellation time is taken from the device clock at the moment this request is
        // built.
        detailMap.put("cancelTime", DateUtil.TimeStamp2date(System.currentTimeMillis(), DateStyle.YYYY_MM_DD_HH_MM_SS.getValue()));
        msgMap.put("detailMap", detailMap);
        getData(msgMap, BaseResult.class, new BaseFragment.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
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
     * Forwards the phone number and message text from the cancel reply to smsService inputSms,
     * tagged with CommonConfig.REGWAYCODELOGGER as the source. A failure only closes the loading
     * dialog and is not retried.
     */
    public void UpdateSms(CancelRegResult info) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "smsService");
        param.put("method", "inputSms");
        param.put("USERNAME", "SMS_USERNAME_PLACEHOLDER");
        param.put("PASSWORD", "SMS_PASSWORD_PLACEHOLDER");
        param.put("TELEPHONE", info.getMobile());
        param.put("CONTENT", info.getContent());
        param.put("RE_SOURCE", CommonConfig.REGWAYCODELOGGER);
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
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

}
