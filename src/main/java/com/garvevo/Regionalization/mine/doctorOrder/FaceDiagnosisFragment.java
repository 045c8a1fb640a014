/*
 * Shows the user's face-to-face consultation orders in a paged, pull-to-refresh list and lets them
 * reward, evaluate or refund an order from its row. afterCreate builds the row adapter over
 * listData, attaches it to the list and starts the first refresh; onRefresh and onLoadMore set
 * indexPage and call getExpertReg, whose callback replaces or extends listData. Row buttons record
 * the row in index before opening another screen with a request code, and onActivityResult uses
 * index to patch that row so its buttons update without reloading. A refund before the order day
 * instead calls applyToRefund, which marks the row itself once the server succeeds.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetExpertRegResult;
import com.garvevo.Regionalization.mine.evaluate.EvaluateActivity;
import com.garvevo.Regionalization.mine.evaluate.bean.send.EvaluateSend;
import com.garvevo.Regionalization.mine.reward.RewardMainActivity;
import com.garvevo.Regionalization.mine.reward.bean.info.RewardInfo;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.DialogUtils;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.utils.time.DateStyle;
import com.garvevo.utils.time.DateUtil;
import com.garvevo.views.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FaceDiagnosisFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    /**
     * Request code shared by the reward and evaluate screens; onActivityResult tells their results
     * apart by the returned intent.
     */
    private int FACEFRAGMENT = 105;
    /**
     * Request code for the refund application screen; an OK result marks the row as refund
     * requested.
     */
    private int BACK=106;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;
    /**
     * Position of the row whose reward, evaluate or refund-application button was last tapped;
     * onActivityResult updates listData at this position, so it must still point at the same row
     * when the result arrives.
     */
    private int index = 0;
    /**
     * Zero-based page counter; onRefresh resets it to 0 and onLoadMore increments it.
     */
    private int indexPage = 0;
    /**
     * Rows per page, used to compute the MIN_ROWS and MAX_ROWS window sent by getExpertReg.
     */
    private int page = 10;

    private CommonAdapter<GetExpertRegResult.ExpertRegListBean> mAdpter;
    /**
     * Backing list shared with the adapter; each change to it is followed by notifyDataSetChanged
     * so the list redraws.
     */
    private List<GetExpertRegResult.ExpertRegListBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // BOTH enables pull-to-refresh and load-more; getExpertReg narrows this when a page comes
        // back without a list.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // Shows the spinner before the first request, which onRefresh below sends; getExpertReg
        // hides it when the reply or an error arrives.
        cvSwipeLy.setRefreshing(true);
        mAdpter = new CommonAdapter<GetExpertRegResult.ExpertRegListBean>(getActivity(), listData, R.layout.face_diagnosis_item) {
            @Override
            public void convert(ViewHolder helper, final GetExpertRegResult.ExpertRegListBean item, final int position) {
                GlideUtils.loadCircleImage(mActivity, item.getSTAFF_ICON(), true, (ImageView) helper.getView(R.id.cv_user_head), R.drawable.common_staffimg);
                helper.setText(R.id.tv_user_name, item.getSTAFF_NAME());
                helper.setText(R.id.tv_org_name, item.getORG_NAME());
                helper.setText(R.id.tv_dep_name, item.getDEP_NAME());
                // A null or empty hospital still shows the hospital label with nothing after it;
                // the detailed address below follows the same rule.
                if (item.getADDR() != null && !"".equals(item.getADDR())) {
                    helper.setText(R.id.tv_face_org_name, "面诊医院: " + item.getADDR());
                } else {
                    helper.setText(R.id.tv_face_org_name, "面诊医院: ");

                }
                if (item.getDETAIL_ADDR() != null && !"".equals(item.getDETAIL_ADDR())) {
                    helper.setText(R.id.tv_address, "详细地址: " + item.getDETAIL_ADDR());
                } else {
                    helper.setText(R.id.tv_address, "详细地址: ");

                }
                // Joins order date, weekday and period with two spaces, skipping any that is null:
                // with all three as T, W and P the line reads "T  W  P", and with only W present
                // it starts with two spaces.
                String market = "";
                if (item.getORDER_TIME_STR()!= null) {
                    market = item.getORDER_TIME_STR();
                }

                if (item.getWEEK_NAME()!= null) {
                    market = market + "  " + item.getWEEK_NAME();
                }

                if (item.getPERIOD_NAME() != null) {
                    market = market + "  " + item.getPERIOD_NAME();
                }
                helper.setText(R.id.tv_user_time, "面诊时间: " + market);

                // These two are reset for each row because ListView reuses row views; the branches
                // below then show the remark or hide the icon only where needed.
                helper.getView(R.id.iv_type).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_remark).setVisibility(View.GONE);

                // IS_USED selects the row state: "0" and "R" are upcoming orders that may be
                // refunded, "A" finished ones that may be rewarded and evaluated, "2" closed ones,
                // "C" refund requested, and any other value hides the status icon.
                if ("0".equals(item.getIS_USED())||"R".equals(item.getIS_USED())) {
                    helper.getView(R.id.iv_send_love).setVisibility(View.GONE);
                    helper.getView(R.id.iv_send_eve).setVisibility(View.GONE);
                    helper.getView(R.id.iv_send_refund).setVisibility(View.VISIBLE);
                    // The refund button is hidden when DateUtil.isNow accepts the order date; the
                    // click handler below further limits which taps lead anywhere.
                    if(DateUtil.isNow(item.getORDER_TIME_STR(), DateStyle.YYYY_MM_DD_EN.getValue()))
                        helper.getView(R.id.iv_send_refund).setVisibility(View.GONE);
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_pre);
                } else if ("A".equals(item.getIS_USED())) {
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_finish);
                    helper.getView(R.id.iv_send_love).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_send_eve).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_send_refund).setVisibility(View.GONE);
                    // A positive IS_REWARDS hides the reward button; onActivityResult sets it to 5
                    // after a reward so this check hides the button at once.
                    if (item.getIS_REWARDS()>0) {
                        helper.getView(R.id.iv_send_love).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.iv_send_love).setVisibility(View.VISIBLE);
                    }
                    // A non-empty EV_NUM hides the evaluate button; onActivityResult sets it to
                    // "5" after an evaluation for the same effect.
                    if(item.getEV_NUM()!=null&&!"".equals(item.getEV_NUM()))
                        helper.getView(R.id.iv_send_eve).setVisibility(View.GONE);
                    else
                        helper.getView(R.id.iv_send_eve).setVisibility(View.VISIBLE);
                } else if ("2".equals(item.getIS_USED())) {
                    helper.getView(R.id.iv_send_love).setVisibility(View.GONE);
                    helper.getView(R.id.iv_send_eve).setVisibility(View.GONE);
                    helper.getView(R.id.iv_send_refund).setVisibility(View.GONE);
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_close);
                    // CANCEL_TAG "1" shows a doctor-cancelled note; "2" shows that the doctor
                    // approved the refund when STATUS is 1 and otherwise that the user cancelled
                    // early; any other tag hides the remark.
                    if(item.getCANCEL_TAG()!=null&&"1".equals(item.getCANCEL_TAG())){
                        helper.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_remark,"医生取消面诊");
                    }else if(item.getCANCEL_TAG()!=null&&"2".equals(item.getCANCEL_TAG())){
                        helper.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                        if(item.getSTATUS()==1){
                            helper.setText(R.id.tv_remark,"医生审核同意退款");
                        }else
                            helper.setText(R.id.tv_remark,"用户提前取消面诊");
                    }else{
                        helper.getView(R.id.tv_remark).setVisibility(View.GONE);
                    }

                } else if ("C".equals(item.getIS_USED())) {
                    helper.getView(R.id.iv_send_love).setVisibility(View.GONE);
                    helper.getView(R.id.iv_send_eve).setVisibility(View.GONE);
                    helper.getView(R.id.iv_send_refund).setVisibility(View.GONE);
                    helper.setImageResource(R.id.iv_type, R.drawable.orders_requestrefund);
                } else {
                    helper.getView(R.id.iv_send_refund).setVisibility(View.GONE);
                    helper.getView(R.id.iv_send_refund).setVisibility(View.GONE);
                    helper.getView(R.id.iv_type).setVisibility(View.GONE);
                }

                helper.getView(R.id.iv_send_love).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers the row so onActivityResult can mark it rewarded.
                        index = position;
                        Intent intent = new Intent(mActivity, RewardMainActivity.class);
                        RewardInfo info = new RewardInfo();
                        info.setStaffId(item.getSTAFF_ID());
                        info.setStaff_URL(item.getSTAFF_ICON());
                        info.setStaffName(item.getSTAFF_NAME());
                        info.setSTAFF_TYPE_NAME(item.getSTAFF_TYPE_NAME());
                        info.setSrcUniqueId(item.getREG_UNIQUE_ID());
                        info.setStaffUserId(item.getSTAFF_USER_ID());
                        // The reward record points back at this order by its unique id, with
                        // source type "MZ".
                        info.setSrcType("MZ");
                        intent.putExtra("data", info);
                        ActivityHelper.toNextActivity(mActivity, intent, FACEFRAGMENT);
                    }
                });
                helper.getView(R.id.iv_send_eve).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers the row so onActivityResult can mark it evaluated.
                        index = position;
                        Intent intent = new Intent(mActivity, EvaluateActivity.class);
                        EvaluateSend send=new EvaluateSend();
                        send.setUserName(item.getSTAFF_NAME());
                        send.setDep(item.getDEP_NAME());
                        send.setOrg(item.getORG_NAME());
                        send.setHeadUrl(item.getSTAFF_ICON());
                        // Ids are sent as strings built by concatenation; the source type here is
                        // the lowercase "mz".
                        send.setSrcId(item.getREG_ID()+"");
                        send.setStaffId(item.getSTAFF_ID()+"");
                        send.setSrcType("mz");
                        intent.putExtra("data",send);
                        ActivityHelper.toNextActivity(getActivity(), intent, FACEFRAGMENT);
                    }
                });
                helper.getView(R.id.iv_send_refund).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //面诊当天之前，弹框确认后直接退款
                        if(DateUtil.date2TimeStamp(item.getORDER_TIME_STR(),DateStyle.YYYY_MM_DD_EN.getValue())>System.currentTimeMillis()){
                            // Confirming calls applyToRefund with this row's unique id; cancelling
                            // does nothing.
                            DialogUtils.Builder dialog = new DialogUtils.Builder(mActivity)
                                    .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                    .setTitle("提示")
                                    .setcontextText("在面诊当天之前取消面诊，无需医生审核，确定要退号退款吗？")
                                    .dialogCanceled(false)
                                    .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                        @Override
                                        public void OnsureLinstener(String dialogId) {
                                            //退款接口
                                            applyToRefund(item,item.getREG_UNIQUE_ID());

                                        }

                                        @Override
                                        public void OncancelLinstener(String dialogGId) {

                                        }
                                    });
                            dialog.build().show();
                        }else if(DateUtil.date2TimeStamp(item.getORDER_TIME_STR(),DateStyle.YYYY_MM_DD_EN.getValue())+3*24*60*60*1000>System.currentTimeMillis()){
                            //后3天申请退款
                            index = position;
                            // Reached when now is at or after the order date's timestamp but
                            // before it plus 3*24*60*60*1000 = 259,200,000 ms, three days and
                            // small enough for int arithmetic; past that window the tap does
                            // nothing. Here the refund goes through the application screen, which
                            // returns with BACK.
                            Intent intent = new Intent(mActivity, ApplyToRefundActivity.class);
                            intent.putExtra("data", item);
                            ActivityHelper.toNextActivity(mActivity, intent, BACK);
                        }


                    }
                });


            }
        };
        // The empty-state panel replaces the list while listData is empty, including before the
        // first page arrives.
        baseListview.setEmptyView(llNoneNotice);
        baseListview.setAdapter(mAdpter);
        onRefresh();
        baseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, FaceDiagnosDetailActivity.class);
                // The row is passed under "data" as a Parcelable, so the cast requires
                // ExpertRegListBean to implement Parcelable.
                intent.putExtra("data", (Parcelable) listData.get(position));
                ActivityHelper.toNextActivity(mActivity, intent);
            }
        });
    }

    //面诊订单
    private void getExpertReg(final boolean isRefresh) {
        // Rows are requested as a window: page indexPage covers MIN_ROWS = indexPage*10 to
        // MAX_ROWS = (indexPage+1)*10, so page 2 sends "20" and "30". isUsedStr asks for orders in
        // states 0, C, 2 and A.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regExpertService");
        param.put("method", "getExpertReg");
        param.put("role", "u");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("isUsedStr", "0,C,2,A");
        param.put("MIN_ROWS", indexPage * page + "");
        param.put("MAX_ROWS", (indexPage + 1) * page + "");
        getData(param, GetExpertRegResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // A refresh discards the old rows only on success, so a failed refresh keeps the
                // current list on screen.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                    listData.clear();
                }
                else cvSwipeLy.setLoading(false);
                GetExpertRegResult getExpertRegResult = (GetExpertRegResult) successResult;
                if (getExpertRegResult != null&&getExpertRegResult.getExpertRegList()!=null) {
                    listData.addAll(getExpertRegResult.getExpertRegList());
                } else {
                    // A reply without a list switches to pull-from-start mode, ending load-more
                    // until onRefresh restores BOTH; an empty but present list leaves the mode as
                    // it is.
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdpter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps indexPage back so the next attempt asks for the same
                // page; a refresh needs no rollback because onRefresh resets the counter.
                if (isRefresh) cvSwipeLy.setRefreshing(false);
                else { cvSwipeLy.setLoading(false); indexPage--; }
            }

            @Override
            public void onError() {
                if (isRefresh) cvSwipeLy.setRefreshing(false);
                else { cvSwipeLy.setLoading(false); indexPage--; }
            }
        });
    }

    @Override
    public void onRefresh() {
        indexPage = 0;
        // Restores load-more, which a reply without a list may have turned off in getExpertReg.
        cvSwipeLy.setMode(RefreshLayout.BOTH);

        getExpertReg(true);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, and a failed request steps it back.
        indexPage++;
        getExpertReg(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched by request code and RESULT_OK; anything else, such as a cancelled
        // screen, leaves the list unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FACEFRAGMENT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // With data, a "type" extra of "1" marks the row at index as rewarded; without
                // data the result is taken as an evaluation and the row gets EV_NUM "5". Either
                // value hides the matching button in convert.
                if (data.getStringExtra("type").equals("1")) {
                    listData.get(index).setIS_REWARDS(5);
                    mAdpter.notifyDataSetChanged();
                }
            } else {
                listData.get(index).setEV_NUM("5");
                mAdpter.notifyDataSetChanged();
            }
        } else if (requestCode == BACK && resultCode == Activity.RESULT_OK) {
            // An accepted refund application marks the row "C", refund requested, which hides the
            // refund button and shows that status icon.
            listData.get(index).setIS_USED("C");
            mAdpter.notifyDataSetChanged();
        }
    }

    private void applyToRefund(final GetExpertRegResult.ExpertRegListBean item, String id) {
        // The loading indicator is cancelled in each of the three callbacks, success or error.
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regExpertService");
        param.put("method", "applyToRefund");
        param.put("regUniqueId", id);
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
               LoadingUtils.cancel();

               // The row object itself is updated rather than listData at index, since the dialog
               // path records no position; on error the row keeps its state.
               item.setIS_USED("C");
               mAdpter.notifyDataSetChanged();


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
