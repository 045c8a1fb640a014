/*
 * Shows a paged, filterable list of today's registrations, lets the user cancel a booked one, and
 * opens evaluation, survey and detail screens. Loading starts in afterCreate and runs through
 * getReg, which builds a paged request from the shared filter fields condition, isUsedList and
 * OrgId and fills listData for the adapter. The two popup menus change those filters and reload
 * from page zero. A confirmed cancellation calls UpdateCancelReg, which updates the list and then
 * sends an in-app message through addMsg and an SMS through UpdateSms. onActivityResult refreshes
 * the list or marks a row as evaluated when a launched screen returns.
 */
package com.garvevo.Regionalization.mine.recordlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetRegResult;
import com.garvevo.Regionalization.mine.evaluate.EvaluateActivity;
import com.garvevo.Regionalization.mine.evaluate.bean.send.EvaluateSend;
import com.garvevo.Regionalization.mine.recordlist.todaydetaillist.TodayRegDetailActivity;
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
 * Acts as both the pull-to-refresh listener and the load-more listener of cvSwipeLy, so onRefresh
 * and onLoadMore drive the paging.
 */
public class TodayRegRecordFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.regrecord_iv_regrecordtypeimg)
    ImageView regrecordIvRegrecordtypeimg;
    @BindView(R.id.regrecord_tv_regrecordtype)
    TextView regrecordTvRegrecordtype;
    @BindView(R.id.regrecord_rl_regrecordtypelayout)
    RelativeLayout regrecordRlRegrecordtypelayout;
    @BindView(R.id.regrecord_iv_regrecordstatusimg)
    ImageView regrecordIvRegrecordstatusimg;
    @BindView(R.id.regrecord_tv_regrecordstatus)
    TextView regrecordTvRegrecordstatus;
    @BindView(R.id.regrecord_rl_regrecordstatuslayout)
    RelativeLayout regrecordRlRegrecordstatuslayout;
    @BindView(R.id.regrecord_ll_regrecordfilterlayout)
    LinearLayout regrecordLlRegrecordfilterlayout;
    @BindView(R.id.regrecord_v_regrecordfilterbottomline)
    View regrecordVRegrecordfilterbottomline;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;
    /**
     * Zero-based page number; onLoadMore raises it and a refresh resets it to zero.
     */
    private int indexPage = 0;
    /**
     * Page size, which getReg uses to turn indexPage into the row bounds it requests.
     */
    private int page = 10;
    /**
     * Status filter sent as isUsedStr. It holds "0,1,4" by default, "2,R" for the cancelled
     * filter, or null for "all", in which case the parameter is left out. UpdateCancelReg compares
     * it with "0,1,4" to decide whether to remove a cancelled row.
     */
    private String isUsedList = "0,1,4";
    /**
     * Whose bookings to list. The type popup sets it to "1", "3", "2" or "4".
     */
    private String condition = "1";
    public PopupWindow popupwindowregtype;
    public PopupWindow popupwindowregstatus;
    /**
     * Backing list shared by the adapter, getReg, UpdateCancelReg and onActivityResult. Its
     * positions are the indices those methods use.
     */
    private List<GetRegResult.RegListBean> listData = new ArrayList<>();
    private CommonAdapter<GetRegResult.RegListBean> mAdater;
    /**
     * Organisation filter read from the host activity. When it is null, getReg leaves orgId out of
     * the request.
     */
    private String OrgId;

    @Override
    protected int getLayoutId() {
        return R.layout.all_reg_record_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The cast requires the host activity to be a RegRecordActivity.
        OrgId = ((RegRecordActivity) mActivity).orgId;
        // Both popups are built before the adapter and before the first load, because
        // onViewClicked and the filter handlers call methods on them.
        initPopLeftWindew();
        initPopRightWindew();
        // Binds one registration row. Beyond the plain text fields, it decides which of the
        // cancel, evaluate and survey controls are visible from IS_USED, ORG_ID, EV_NUM, MYD_NUM
        // and the dates.
        mAdater = new CommonAdapter<GetRegResult.RegListBean>(getActivity(), listData, R.layout.list_regrecordlist) {
            @Override
            public void convert(ViewHolder helper, final GetRegResult.RegListBean item, final int position) {
                //头像
                GlideUtils.loadCircleImage(getActivity(), item.getICON_URL(), true, (ImageView) helper.getView(R.id.userimg));
                helper.setText(R.id.name, item.getUSER_NAME());
                // SEX 1 and 2 map to the two gender labels; any other value clears the field, so a
                // recycled row never keeps the previous text.
                if (item.getSEX() == 1) {
                    helper.setText(R.id.sex, "男");
                } else if (item.getSEX() == 2) {
                    helper.setText(R.id.sex, "女");
                } else {
                    helper.setText(R.id.sex, "");
                }
                helper.setText(R.id.idcard, item.getWARRANT_NUM());
                // The time field is only written when ORDER_TIME is present.
                if (item.getORDER_TIME() != null) {
                    helper.setText(R.id.time, (DateUtil.stringToStr(item.getORDER_TIME(), DateStyle.YYYY_MM_DD.getValue())).toString());
                }
                helper.setText(R.id.period, item.getPERIOD_NAME());
                helper.setText(R.id.org, item.getORG_NAME());
                helper.setText(R.id.doc, item.getSTAFF_NAME());
                helper.setText(R.id.dep, item.getDEP_NAME());

                if ("0".equals(item.getIS_USED())) //已预约
                {
                    helper.getView(R.id.regevaluate).setVisibility(View.GONE);
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    sdf.format(date);
                    // Cancellation is offered only for org "108", and only while the period start
                    // is more than five minutes away. For example, with a 14:00 start, 13:54 plus
                    // 5 minutes is 13:59 and the button shows; at 13:56 the sum is 14:01 and it
                    // hides.
                    if (item.getORDER_TIME() != null && (System.currentTimeMillis() + 5 * 60 * 1000) < DateUtil.date2TimeStamp(item.getPERIOD_START_TIME(), DateStyle.YYYY_MM_DD_HH_MM.getValue()) && "108".equals(item.getORG_ID())) {
                        helper.getView(R.id.regback).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.regback).setVisibility(View.GONE);
                    }
                } else if ("1".equals(item.getIS_USED())) //已就诊
                {
                    helper.getView(R.id.regback).setVisibility(View.GONE);
                    // The evaluate button shows for a visited booking only when DateUtil.isNow
                    // reports that ORDER_TIME_STR is not today.
                    if (!DateUtil.isNow(item.getORDER_TIME_STR(), DateStyle.YYYY_MM_DD_EN.getValue())) {
                        helper.getView(R.id.regevaluate).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.regevaluate).setVisibility(View.GONE);
                    }

                    // A positive EV_NUM means an evaluation already exists, and it hides the
                    // button whatever the date check decided.
                    if (item.getEV_NUM() > 0) {
                        helper.getView(R.id.regevaluate).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.regevaluate).setBackgroundResource(R.drawable.regrecord_regevaluatecircular);
                        ((TextView) helper.getView(R.id.regevaluate)).setTextColor(Color.rgb(255, 255, 255));
                    }
                } else {
                    helper.getView(R.id.regback).setVisibility(View.GONE);
                    helper.getView(R.id.regevaluate).setVisibility(View.GONE);
                }

                // The listener is set on every bind, even when the button is hidden. It captures
                // this row's item and position, which are used after confirmation.
                helper.getView(R.id.regback).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder confirmRefund = new AlertDialog.Builder(mActivity);
                        confirmRefund.setTitle("确认退号?");
                        confirmRefund.setMessage("您确定要退号吗?");
                        confirmRefund.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cancellation request is only sent from the dialog's positive
                                // button.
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
                        // Opens the evaluation screen with the staff and registration identifiers,
                        // tagged as source type "today_reg".
                        Intent intent = new Intent(mActivity, EvaluateActivity.class);
                        EvaluateSend sendEvaluate = new EvaluateSend();
                        sendEvaluate.setUserName(item.getSTAFF_NAME());
                        sendEvaluate.setDep(item.getDEP_NAME());
                        sendEvaluate.setOrg(item.getORG_NAME());
                        sendEvaluate.setHeadUrl(item.getSTAFF_ICON());
                        sendEvaluate.setSrcId(item.getREG_ID());
                        sendEvaluate.setStaffId(item.getSTAFF_ID());
                        sendEvaluate.setSrcType("today_reg");
                        intent.putExtra("data", sendEvaluate);
                        // The row position is passed to ActivityHelper.toNextActivity;
                        // onActivityResult later treats the returned request code as an index into
                        // listData.
                        ActivityHelper.toNextActivity(getActivity(), intent, position);
                    }
                });

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), TodayRegDetailActivity.class);
                        // The whole row is serialised to JSON for the detail screen.
                        intent.putExtra("data", GsonUtil.toString(item));
                        ActivityHelper.toNextActivity(getActivity(), intent, 1);
                    }
                });
                // The satisfaction-survey button is considered only for visited bookings at org
                // "108" that have no MYD_NUM.
                if (item.getORG_ID() != null && "108".equals(item.getORG_ID()) && item.getIS_USED() != null && item.getIS_USED().equals("1")) {
                    if (item.getMYD_NUM() == null) {
                        String todaystr;
                        Date today = new Date();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date orderday = null;
                        todaystr = sdf.format(today);
                        try {
                            // Today is formatted and parsed back so that both dates are at
                            // midnight, which makes after() compare calendar days only. The button
                            // shows when the order day is before today, for example when the
                            // booking was yesterday, and stays hidden on the same day.
                            today = sdf.parse(todaystr);
                            orderday = sdf.parse(item.getORDER_TIME());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (orderday != null && today.after(orderday)) {
                            helper.getView(R.id.regsurvey).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.regsurvey).setVisibility(View.GONE);
                        }
                    } else {
                        helper.getView(R.id.regsurvey).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.regsurvey).setVisibility(View.GONE);
                }
                helper.getView(R.id.regsurvey).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, WebViewActivity.class);
                        // The survey URL is built from CommonConfig.MYD, the registration unique
                        // ID, CommonConfig.REGWAYCODELOGGER_STRING, the current user's unique ID
                        // and the type code "today_reg_myd".
                        intent.putExtra("ex_url", CommonConfig.MYD + item.getREG_UNIQUE_ID() + CommonConfig.REGWAYCODELOGGER_STRING + "&userUniqueId=" + UserUtil.get(mActivity).getUSER_UNIQUE_ID() + "&typeCode=today_reg_myd");
                        // Request code 4 makes onActivityResult refresh the list when the survey
                        // returns.
                        startActivityForResult(intent, 4);
                    }
                });
            }
        };
        // llNoneNotice replaces the list whenever listData is empty.
        baseListview.setEmptyView(llNoneNotice);
        baseListview.setAdapter(mAdater);
        // BOTH enables pull-to-refresh and load-more. getReg narrows this to PULL_FROM_START when
        // a page comes back empty.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // Shows the spinner, then starts the first load directly, because setting the refreshing
        // state does not itself call onRefresh.
        cvSwipeLy.setRefreshing(true);
        onRefresh();
    }

    /**
     * Each header toggles its own popup, swaps its arrow icon between up and down, and closes the
     * other popup so that only one menu is open at a time.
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
     * Builds the status popup. Each option sets isUsedList, updates the header text and arrow,
     * shows the loading indicator, and reloads from the first page.
     */
    private void initPopRightWindew() {
        View customView = getActivity().getLayoutInflater().inflate(R.layout.regrecordlist_popstatuslayout,
                null, false);
        popupwindowregstatus = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView regstatussuccess = (TextView) customView.findViewById(R.id.regstatussuccess);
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

        TextView regstatusback = (TextView) customView.findViewById(R.id.regstatusback);
        regstatusback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regrecordTvRegrecordstatus.setText("取消预约");
                regrecordIvRegrecordstatusimg.setImageResource(R.drawable.common_choosesigndownimg);
                popupwindowregstatus.dismiss();
                // The cancelled filter asks for the status values "2" and "R".
                isUsedList = "2,R";
                LoadingUtils.show(mActivity);
                getReg(true);
            }
        });

        TextView regstatusall = (TextView) customView.findViewById(R.id.regstatusall);
        regstatusall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regrecordTvRegrecordstatus.setText("全部");
                regrecordIvRegrecordstatusimg.setImageResource(R.drawable.common_choosesigndownimg);
                popupwindowregstatus.dismiss();
                // Null makes getReg omit isUsedStr, so no status filter is sent.
                isUsedList = null;
                LoadingUtils.show(mActivity);
                getReg(true);
            }
        });
    }

    /**
     * Builds the type popup. Each option sets condition and reloads from the first page in the
     * same way as the status options.
     */
    private void initPopLeftWindew() {

        View customView = getActivity().getLayoutInflater().inflate(R.layout.regrecordlist_poptypelayout, null, false);
        popupwindowregtype = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView regme = (TextView) customView.findViewById(R.id.regme);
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

        TextView regfriendsforme = (TextView) customView.findViewById(R.id.regfriendsforme);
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

        TextView regmeforfriends = (TextView) customView.findViewById(R.id.regmeforfriends);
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

        TextView regall = (TextView) customView.findViewById(R.id.regall);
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
     * Requests one page of today's registrations. A refresh resets indexPage and replaces the
     * list; otherwise the page is appended. Every callback clears the loading indicator and stops
     * the matching refresh or load animation.
     */
    private void getReg(final boolean isRefresh) {
        if (isRefresh) {
            indexPage = 0;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regTodayService");
        param.put("method", "getTodayReg");
        param.put("conditionUser", UserUtil.get(mActivity).getUSER_ID());
        param.put("condition", condition);
        if (OrgId != null) {
            param.put("orgId", OrgId);
        }
        // The row window is [indexPage*page, (indexPage+1)*page). For example, indexPage 2 with
        // page 10 sends MIN_ROWS "20" and MAX_ROWS "30".
        param.put("MIN_ROWS", 0 + indexPage * page + "");
        param.put("MAX_ROWS", (indexPage + 1) * page + "");
        if (isUsedList != null) {
            param.put("isUsedStr", isUsedList);
        }
        getData(param, GetRegResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (isRefresh) {
                    // The old rows are cleared only when the response arrives, so the list keeps
                    // its content while a refresh is in flight.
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
                GetRegResult getRegRecoseResult = (GetRegResult) result;
                if (getRegRecoseResult.getRegList() != null && getRegRecoseResult.getRegList().size() > 0) {
                    listData.addAll(getRegRecoseResult.getRegList());
                } else {
                    // An empty page turns off load-more so that the user cannot keep requesting
                    // pages past the end. onRefresh switches it back to BOTH.
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdater.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex) {
                LoadingUtils.cancel();
                if (isRefresh) {
                    if (cvSwipeLy != null) {
                        cvSwipeLy.setRefreshing(false);
                    }
                } else {
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again.
                    indexPage--;
                    if (cvSwipeLy != null) {
                        cvSwipeLy.setLoading(false);
                    }
                }
                LoadingUtils.cancel();
            }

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
                LoadingUtils.cancel();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets paging and re-enables load-more, which may have been turned off by an earlier
        // empty page.
        indexPage = 0;
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getReg(true);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request; getReg's error handlers step it back if the
        // request fails.
        indexPage++;
        getReg(false);
    }

    /**
     * Cancels one registration on the server with the reason "用户退号". On success it updates the
     * row, then triggers the in-app message and the SMS; failures only clear the loading
     * indicator.
     */
    public void UpdateCancelReg(final GetRegResult.RegListBean item, final int position) {
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regTodayService");
        param.put("method", "cancelTodayReg");
        param.put("isCallHis", "Y");
        param.put("backReason", "用户退号");
        param.put("regUniqueId", item.getREG_UNIQUE_ID());
        getData(param, CancelRegResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Under the default booked filter, a cancelled registration no longer matches, so
                // its row is removed by position. Under the other filters the row stays, with
                // IS_USED set to "2", which hides both action buttons on the next bind.
                if ("0,1,4".equals(isUsedList)){
                    listData.remove(position);
                    mAdater.notifyDataSetChanged();
                }else {
                    item.setIS_USED("2");
                    mAdater.notifyDataSetChanged();
                }
                addMsg(item);
                // The SMS uses the phone number and text returned by the cancellation response.
                UpdateSms((CancelRegResult) result);
                LoadingUtils.cancel();
            }

            @Override
            public void onError(Throwable ex) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 with RESULT_OK, or a result code of 4 from any screen, reloads the list
        // from the first page.
        if ((4 == requestCode && resultCode == Activity.RESULT_OK) || 4 == resultCode) {
            LoadingUtils.show(mActivity);
            onRefresh();
        } else {
            if (resultCode == Activity.RESULT_OK) {
                // Any other OK result is treated as a finished evaluation: the request code
                // indexes the row and EV_NUM is set to 5, so the adapter hides that row's evaluate
                // button.
                listData.get(requestCode).setEV_NUM(5);
                mAdater.notifyDataSetChanged();
            }
        }
    }

    /**
     * Records a cancellation message for the current user under source type "26", with a detail
     * map describing the cancelled booking. The response is ignored, and errors only clear the
     * loading indicator.
     */
    private void addMsg(GetRegResult.RegListBean item) {
        HashMap<String, Object> msgMap = new HashMap<>();
        msgMap.put("service", "consultService");
        msgMap.put("method", "addMsg");
        msgMap.put("srcType", "26");
        msgMap.put("srcId", item.getREG_ID());
        msgMap.put("status", "C");
        msgMap.put("msgTitle", "今日挂号");
        msgMap.put("userId", UserUtil.get(mActivity).getUSER_ID());
        msgMap.put("msgContent", "退号成功");
        Map<String, Object> detailMap = new HashMap<>();
        detailMap.put("orgName", item.getORG_NAME());
        detailMap.put("depName", item.getDEP_NAME());
        detailMap.put("staffName", item.getSTAFF_NAME());
        String startdate = "";
        // Characters 11 to 15 of a "yyyy-MM-dd HH:mm…" string are the HH:mm part, so startdate
        // becomes "start-end" in that form. When the end time is shorter than 16 characters, the
        // range is omitted.
        if (item.getPERIOD_START_TIME() != null && !"".equals(item.getPERIOD_START_TIME()) && item.getPERIOD_END_TIME() != null && item.getPERIOD_END_TIME().length() >= 16) {
            startdate = item.getPERIOD_START_TIME().substring(11, 16) + "-" + item.getPERIOD_END_TIME().substring(11, 16);
        }
        // orderTime joins the order date, the period name and the optional time range with no
        // separators.
        detailMap.put("orderTime", (DateUtil.stringToStr(item.getORDER_TIME(), DateStyle.YYYY_MM_DD.getValue())).toString() + item.getPERIOD_NAME() + startdate);
        detailMap.put("regUniqueId", item.getREG_UNIQUE_ID());
        // The cancellation time is taken from the device clock at the moment the message is sent.
        detailMap.put("cancelTime", DateUtil.TimeStamp2date(System.currentTimeMillis(), DateStyle.YYYY_MM_DD_HH_MM_SS.getValue()));
        msgMap.put("detailMap", detailMap);
        getData(msgMap, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
            }

            @Override
            public void onError(Throwable ex) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * Sends the cancellation SMS with the number and content from the cancel response, tagged with
     * CommonConfig.REGWAYCODELOGGER as the source. The result is ignored.
     */
    public void UpdateSms(CancelRegResult info) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "smsService");
        param.put("method", "inputSms");
        param.put("USERNAME", "YOUR_SMS_USERNAME");
        param.put("PASSWORD", "YOUR_SMS_PASSWORD");
        param.put("TELEPHONE", info.getMobile());
        param.put("CONTENT", info.getContent());
        param.put("RE_SOURCE", CommonConfig.REGWAYCODELOGGER);
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
            }

            @Override
            public void onError(Throwable ex) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }
}
