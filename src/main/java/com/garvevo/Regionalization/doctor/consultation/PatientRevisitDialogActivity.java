/*
 * Shows a dialog-style screen where the signed-in user picks a person (themselves or a relative),
 * a visit date and a description, then books a follow-up consultation with the doctor passed in
 * the intent. onCreate reads the two parcelable extras, starts loading the relative list and
 * builds both pickers. The person picker fills usersInfo and the date picker fills tvUserTime.
 * Tapping tv_pay asks the server whether a matching follow-up order already exists. Only when none
 * is found does addConsult create the consultation and hand off to ConsultationActivity, with one
 * loading indicator spanning both requests.
 */
package com.garvevo.Regionalization.doctor.consultation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.ConsultationActivity;
import com.garvevo.Regionalization.doctor.bean.FriendResult;
import com.garvevo.Regionalization.doctor.bean.PaySend;
import com.garvevo.Regionalization.doctor.consultation.result.AddConsultResult;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetMcDzResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.GZDateUtils;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PatientRevisitDialogActivity extends BaseActivity {
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_user_time)
    TextView tvUserTime;
    @BindView(R.id.ed_conxt)
    EditText edConxt;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Context read from the "data" extra. Its staffId is sent in both requests, and after a
     * consult is created it is updated and forwarded to ConsultationActivity.
     */
    private PaySend send;
    /**
     * People offered by the person picker, with the signed-in user inserted at index 0. It stays
     * index-aligned with listposition, so a picker position picks the same person from both lists.
     */
    private List<FriendResult.UsersBean> usersBeanList;
    /**
     * Display names shown in the person picker, built in the same order as usersBeanList.
     */
    private List<String> listposition;

    //时间选择器
    TimePickerView pvTime;
    /**
     * Doctor from the "datas" extra; it supplies staffName and expertUserId to addConsult.
     */
    private DoctorsBean doctorsBean;
    private OptionsPickerView pvOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.patient_revisit_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are needed: send and doctorsBean are dereferenced without null checks when
        // booking.
        send = getIntent().getParcelableExtra("data");//设置数据
        doctorsBean = getIntent().getParcelableExtra("datas");//设置数据
        // The relative list loads asynchronously. Its callback hands the names to the person
        // picker through setPicker, so the picker only gets items once that request succeeds.
        getFriendList();
        //选择时间控件
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (2000, 0, 1) is 1 January 2000. Because endDate is
        // left at the current time, any day from then up to today can be chosen.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is stored as text. tv_pay treats an empty tvUserTime as "no date
                // chosen", and addConsult sends this exact text as appraisesTime.
                tvUserTime.setText(GZDateUtils.getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(this, R.color.bg_color))
                .setContentSize(18)
                .setDate(selectedDate)
                .setTitleText("请选择")
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.text_green))
                .setCancelColor(getResources().getColor(R.color.text_gray))
                .build();

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both lists at once. For example, choosing the first row yields
                // the signed-in user, because getFriendList put that entry at index 0.
                tvUserName.setText(listposition.get(options1));
                usersInfo = usersBeanList.get(options1);
            }
        }).setSubmitColor(getResources().getColor(R.color.text_green))
                .setCancelColor(getResources().getColor(R.color.text_gray))
                .build();

    }

    @OnClick({R.id.rl_layout, R.id.tv_add, R.id.rl_time, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the outer layout closes the screen.
            case R.id.rl_layout:
                finish();
                break;
            case R.id.tv_add:
                pvOptions.show();
                break;
            case R.id.rl_time:
                pvTime.show();
                break;
            // The checks run in order: person, then date, then description. The first missing one
            // shows its toast and returns, so no request is sent until all three are set.
            case R.id.tv_pay:
                //添加复诊
                if (usersInfo == null) {
                    ToastUtil.showToast(mActivity, "请选择复诊人");
                    return;
                } else if ("".equals(tvUserTime.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请选择就诊时间");
                    return;
                } else if ("".equals(edConxt.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请选择描述或医嘱");
                    return;
                }
                // This loading indicator is cancelled when an order already exists or on any
                // error. On the no-order path it stays visible while addConsult runs, and that
                // call's callbacks cancel it.
                LoadingUtils.show(mActivity);
                HashMap<String, Object> param = new HashMap<>();
                // Looks up the selected person's orders with this doctor using the fixed filters
                // below. Any non-empty dzList counts as an already-bought follow-up.
                param.put("service", "dzService");
                param.put("method", "getMcDz");
                param.put("staffId", send.getStaffId());
                param.put("userId", "" + usersInfo.getUSER_ID());
                param.put("consultStatus", "Y");
                param.put("status", "C");
                param.put("productCode", "DZ_FZ");
                getData(param, GetMcDzResult.class, new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult successResult) {
                        GetMcDzResult getMcDzResult = (GetMcDzResult) successResult;
                        // A null result, a null list or an empty list all fall through to
                        // addConsult.
                        if (getMcDzResult != null && getMcDzResult.getDzList() != null && getMcDzResult.getDzList().size() > 0) {
                            LoadingUtils.cancel();
                            ToastUtil.showToast(mActivity, "您已经购买了复诊，请到订单里面查看");
                        } else {
                            addConsult();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingUtils.cancel();
                    }

                    @Override
                    public void onError() {
                        LoadingUtils.cancel();
                    }
                })
                ;
                break;

        }
    }

    /*
     * 获取亲友列表
     * */
    public void getFriendList() {
        // Requests the signed-in user's related users. When getType returns 0, it prepends an
        // entry for the signed-in user built from UserUtil and feeds the names to the picker. Any
        // other type, or an error, leaves both lists null, and the picker stays empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "userService");
        map.put("method", "getRelUser");
        map.put("userId", UserUtil.get(this).getUSER_ID());
        getData(map, FriendResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                FriendResult result = (FriendResult) successResult;
                if (result.getType(mActivity) == 0) {
                    usersBeanList = result.getUsers();
                    listposition = new ArrayList<>();
                    //添加本人
                    FriendResult.UsersBean usersBean = new FriendResult.UsersBean();
                    // The name falls back to the logon account when NAME_CN is null, so the self
                    // entry always has a label. ID card, mobile, address and user id are copied
                    // only when non-null.
                    if (UserUtil.get(mActivity).getNAME_CN() != null) {
                        usersBean.setNAME_CN(UserUtil.get(mActivity).getNAME_CN().toString());
                    } else {
                        usersBean.setNAME_CN(UserUtil.get(mActivity).getLOGON_ACCT().toString());
                    }
                    usersBean.setSEX(Integer.valueOf(UserUtil.get(mActivity).getSEX()));
                    if (UserUtil.get(mActivity).getID_CARD() != null) {
                        usersBean.setID_CARD(UserUtil.get(mActivity).getID_CARD().toString());
                    }
                    if (UserUtil.get(mActivity).getMOBILE() != null) {
                        usersBean.setMOBILE(UserUtil.get(mActivity).getMOBILE().toString());
                    }
                    if (UserUtil.get(mActivity).getHOME_ADDR() != null) {
                        usersBean.setHOME_ADDR(UserUtil.get(mActivity).getHOME_ADDR().toString());
                    }
                    if (UserUtil.get(mActivity).getUSER_ID() != null) {
                        usersBean.setUSER_ID(UserUtil.get(mActivity).getUSER_ID() + "");
                    }

                    // Inserting at index 0 shifts the server's relatives down by one, so the self
                    // entry is always the first picker row.
                    usersBeanList.add(0, usersBean);

                    for (int i = 0; i < usersBeanList.size(); i++) {
                        listposition.add(usersBeanList.get(i).getNAME_CN());
                    }
                    pvOptions.setPicker(listposition);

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

    /**
     * Person chosen in the picker. It is null until a selection is made, which is what the tv_pay
     * check tests.
     */
    FriendResult.UsersBean usersInfo;

    private void addConsult() {
        // Builds the consultation from the chosen person, the date text, the description, the
        // doctor and the signed-in user as operator. consultType "8" and msgType "1" are fixed.
        // userAge is filled from the person's ID card value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "consultService");
        map.put("method", "addConsult");
        map.put("userId", usersInfo.getUSER_ID() + "");
        map.put("consultType", "8");
        map.put("msgType", "1");
        map.put("appraisesTime", tvUserTime.getText().toString());
        map.put("consultCon", edConxt.getText().toString());
        map.put("userName", usersInfo.getNAME_CN());
        map.put("userSex", usersInfo.getSEX() + "");
        map.put("userAge", usersInfo.getID_CARD());
        map.put("staffId", send.getStaffId());
        map.put("staffName", doctorsBean.getSTAFF_NAME());
        map.put("userAddr", usersInfo.getHOME_ADDR());
        map.put("userPhone", usersInfo.getMOBILE());
        map.put("expertUserId", doctorsBean.getUSER_ID());
        map.put("opUserId", UserUtil.get(mActivity).getUSER_ID().toString());

        getData(map, AddConsultResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                AddConsultResult addConsultResult = (AddConsultResult) successResult;
                //跳转咨询页面
                Intent intent = new Intent(mActivity, ConsultationActivity.class);
                // The new consult id from the response and the chosen person's id are written into
                // send. send is then passed on under the same "data" key this screen read it from,
                // and this screen finishes so back navigation skips it.
                send.setSrcId(addConsultResult.getConsultId() + "");
                send.setUserId(usersInfo.getUSER_ID() + "");
                send.setGoodsName("复诊");
                intent.putExtra("data", send);
                ActivityHelper.toNextActivity(mActivity, intent);
                finish();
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
