/*
 * Loads a doctor's face-to-face sessions and lets the user pick one to buy. onCreate reads the
 * doctor id and, depending on the type extra, either a session picked earlier or a ServiceManager.
 * It then attaches an adapter over sessionList and calls getSessions. getSessions fills
 * sessionList and the site address, and selects the row that matches a session picked earlier. The
 * adapter highlights the row at selectedPosition, and tapping a row moves the highlight. The
 * purchase button checks that a row is chosen and has places left, then builds a PaySend and opens
 * ConsultationActivity with that session. sessionList and selectedPosition are shared by the
 * adapter, the loader and the purchase handler.
 */
package com.garvevo.Regionalization.doctor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.bean.PaySend;
import com.garvevo.Regionalization.doctor.bean.ServiceManager;
import com.garvevo.Regionalization.doctor.bean.result.AppointmentToFaceDiagnosisResult;
import com.garvevo.Regionalization.service.reg.dutylist.bean.GetVisitListResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.TitleBarView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 预约面诊: the doctor's (extra "id", the doctor's USER_ID) face-to-face sessions of the next days
 * (regExpertService.selectPeriod) with the visit site; a chosen session is bought through
 * ConsultationActivity (PaySend type "5", datas = the session). From DoctorDetailsActivity (type
 * "radlist", data = the face-diagnosis ServiceManager) or from the duty list (type "regdutylist",
 * data = the session already picked there).
 */
public class AppointmentToFaceDiagnosisActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.a_t_f_d_visit_site_tv_text1)
    TextView a_t_f_d_visit_site_tv_text1;
    @BindView(R.id.a_t_f_d_visit_site_tv_text2)
    TextView a_t_f_d_visit_site_tv_text2;
    @BindView(R.id.a_t_f_d_date_of_reservation_listview)
    ListView a_t_f_d_date_of_reservation_listview;
    @BindView(R.id.a_t_f_d_purchase_tv)
    TextView a_t_f_d_purchase_tv;
    @BindView(R.id.ns_layout)
    NestedScrollView ns_layout;

    /**
     * This comes from the "id" extra. It is used both as staffUserId in the selectPeriod query and
     * as the PaySend staffId.
     */
    private String staffUserId;
    /**
     * The "data" extra fills only one of serviceManager or pickedSession, depending on the type.
     * On the duty-list path serviceManager stays null, and the PaySend then gets a null product
     * id.
     */
    private ServiceManager serviceManager;
    /**
     * This is only used to preselect the matching row after the sessions load.
     */
    private GetVisitListResult.ResultMapListBean pickedSession;
    private List<AppointmentToFaceDiagnosisResult.resultMapBean> sessionList = new ArrayList<>();
    private CommonAdapter<AppointmentToFaceDiagnosisResult.resultMapBean> sessionAdapter;
    /**
     * An index into sessionList, where -1 means no row is chosen. It is reset on every load.
     */
    private int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_to_face_diagnosis;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar("预约面诊");
        staffUserId = getIntent().getStringExtra("id");
        // Any type other than "regdutylist", including a missing one, reads "data" as a
        // ServiceManager.
        if ("regdutylist".equals(getIntent().getStringExtra("type"))) {
            pickedSession = getIntent().getParcelableExtra("data");
        } else {
            serviceManager = getIntent().getParcelableExtra("data");
        }
        sessionAdapter = new CommonAdapter<AppointmentToFaceDiagnosisResult.resultMapBean>(mActivity, sessionList, R.layout.list_regvisitlist) {
            @Override
            public void convert(ViewHolder helper, AppointmentToFaceDiagnosisResult.resultMapBean item, final int position) {
                // A null field is shown as empty text rather than "null"; the remaining count
                // shows "0" when it is missing.
                helper.setText(R.id.regvisitlist_tv_date, item.getDateStr() == null ? "" : item.getDateStr());
                helper.setText(R.id.regvisitlist_tv_weekday, item.getWeekStr() == null ? "" : item.getWeekStr());
                // The period name and times are joined into one label, for example "上午
                // 08:00-12:00".
                helper.setText(R.id.regvisitlist_tv_periodname, (item.getPeriodStr() == null ? "" : item.getPeriodStr())
                        + " " + (item.getStartTime() == null ? "" : item.getStartTime()) + "-" + (item.geTendTime() == null ? "" : item.geTendTime()));
                helper.setText(R.id.regvisitlist_tv_lastnum, "号源:" + (item.getLastNum() == null ? "0" : item.getLastNum()));
                helper.setText(R.id.regvisitlist_tv_price, "¥" + price(item));
                // The background is set both ways on every bind, because row views are reused and
                // could otherwise keep an old highlight.
                helper.getConvertView().setBackgroundColor(position == selectedPosition ? Color.parseColor("#D6EAF8") : Color.WHITE);
                // The listener is set again on each bind so that it captures the current position.
                // The whole list then redraws to move the highlight.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = position;
                        sessionAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        a_t_f_d_date_of_reservation_listview.setAdapter(sessionAdapter);
        getSessions();
    }

    /**
     * 获取医生面诊排班
     */
    private void getSessions() {
        // The loading view is cancelled in all three callbacks, so it closes on success and on
        // both error paths.
        LoadingUtils.show(this);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regExpertService");
        param.put("method", "selectPeriod");
        param.put("staffUserId", staffUserId);
        getData(param, AppointmentToFaceDiagnosisResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                AppointmentToFaceDiagnosisResult result = (AppointmentToFaceDiagnosisResult) successResult;
                a_t_f_d_visit_site_tv_text1.setText(result.getAddress() == null ? "" : result.getAddress());
                a_t_f_d_visit_site_tv_text2.setText(result.getDetailAddr() == null ? "" : result.getDetailAddr());
                // The list is replaced rather than appended to, so loading again does not
                // duplicate rows.
                sessionList.clear();
                if (result.getResultMapList() != null) {
                    sessionList.addAll(result.getResultMapList());
                }
                // The selection is reset before matching, so an index from an earlier list never
                // points into the new one.
                selectedPosition = -1;
                // A session picked on the duty list stays chosen here.
                for (int i = 0; pickedSession != null && i < sessionList.size(); i++) {
                    if (sessionList.get(i).getDateStr().equals(pickedSession.getDateStr())
                            && sessionList.get(i).getPeriodCode().equals(pickedSession.getPeriodCode())) {
                        selectedPosition = i;
                    }
                }
                sessionAdapter.notifyDataSetChanged();
                // This is called after notifyDataSetChanged so that it sees the new rows.
                CommonMethod.setListViewHeightBasedOnChildren(a_t_f_d_date_of_reservation_listview);
                if (sessionList.isEmpty()) {
                    ToastUtil.showToast(mActivity, "该医生暂无可预约的面诊时间");
                }
            }

            @Override
            public void onError(Throwable error) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * A null or empty price counts as 0. Otherwise the text is parsed as a float and formatted
     * with two decimals, using US symbols so the separator is always '.'. For example, "12.5"
     * becomes "12.50" and "" becomes "0.00". Text that is not a number throws
     * NumberFormatException.
     */
    private static String price(AppointmentToFaceDiagnosisResult.resultMapBean item) {
        float value = item.getPrice() == null || item.getPrice().equals("") ? 0 : Float.parseFloat(item.getPrice());
        return new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(value);
    }

    @OnClick(R.id.a_t_f_d_purchase_tv)
    public void onViewClicked(View view) {
        // With no row chosen, the method stops here with a prompt.
        if (selectedPosition < 0) {
            ToastUtil.showToast(mActivity, "请选择预约时间");
            return;
        }
        AppointmentToFaceDiagnosisResult.resultMapBean session = sessionList.get(selectedPosition);
        // A null remaining count, or one of 0 or less, blocks the purchase; for example "0" shows
        // the full message while "3" passes. Text that is not a number throws.
        if (session.getLastNum() == null || Integer.parseInt(session.getLastNum()) <= 0) {
            ToastUtil.showToast(mActivity, "该时段号源已满，请选择其他时段");
            return;
        }
        // The same formatted string is used for both price fields, for example "12.50" and
        // "12.50/次".
        String pice = price(session);
        PaySend paySend = new PaySend();
        // Each order is for exactly one session.
        paySend.setNumber("1");
        paySend.setProductId(serviceManager == null ? null : serviceManager.getPRODUCT_ID());
        paySend.setStaffId(staffUserId);
        paySend.setUserId(UserUtil.get(mActivity).getUSER_ID());
        paySend.setGoodsName("预约面诊");
        paySend.setType("5");
        paySend.setPrice(pice);
        paySend.setPriceRank(pice + "/次");
        Intent intent = new Intent(mActivity, ConsultationActivity.class);
        intent.putExtra("data", paySend);
        intent.putExtra("datas", session);
        // When the caller passed no discount, "100" is sent instead. staffPatientInfo is passed
        // through as it is and may be null.
        String discount = getIntent().getStringExtra("discount");
        intent.putExtra("discount", discount != null ? discount : "100");
        intent.putExtra("staffPatientInfo", getIntent().getStringExtra("staffPatientInfo"));
        ActivityHelper.toNextActivity(mActivity, intent);
    }
}
