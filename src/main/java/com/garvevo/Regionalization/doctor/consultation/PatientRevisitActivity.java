/*
 * Lets the user book paid revisits with a doctor, priced from the service passed in the intent.
 * onCreate reads the intent extras and shows the formatted price. Tapping tv_payl builds the
 * PaySend, creates the date and patient pickers, and loads the patient list. Tapping tv_pay checks
 * the form, then asks the server whether a revisit is already held; if none is, it adds a consult
 * and opens ConsultationActivity with the completed PaySend. The rl_time and tv_add clicks use
 * pickers that only getMcDz creates.
 */
package com.garvevo.Regionalization.doctor.consultation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.ConsultationActivity;
import com.garvevo.Regionalization.doctor.bean.FriendResult;
import com.garvevo.Regionalization.doctor.bean.PaySend;
import com.garvevo.Regionalization.doctor.bean.ServiceManager;
import com.garvevo.Regionalization.doctor.consultation.result.AddConsultResult;
import com.garvevo.Regionalization.mine.doctorOrder.OrderConsultationActivity;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetMcDzResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.GZDateUtils;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.AmountView;
import com.garvevo.views.TitleBarView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/*
 *
 * 患者复诊
 */
public class PatientRevisitActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.iv_number_delete)
    ImageView ivNumberDelete;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_number_add)
    ImageView ivNumberAdd;
    @BindView(R.id.apr_rl_layout)
    RelativeLayout rlLayout;
    AmountView patientRevisitAmountView;
    /**
     * Created in getMcDz and read by the tv_pay check and by addConsult, which adds the consult id
     * and patient before forwarding it.
     */
    private PaySend send;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_payl)
    TextView tvPayl;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_user_time)
    TextView tvUserTime;
    @BindView(R.id.ed_conxt)
    EditText edConxt;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Number of visits being bought; it starts from the "number" extra (default 1) and never drops
     * below 1.
     */
    private int number = 1;
    TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    /**
     * Display names kept index-aligned with usersBeanList, so a picker index selects the matching
     * user object.
     */
    private List<String> listposition;
    private DoctorsBean doctorsBean;
    /**
     * Stays null until a patient is picked, and tv_pay refuses to proceed while it is null.
     */
    FriendResult.UsersBean usersInfo;
    private List<FriendResult.UsersBean> usersBeanList;
    private String staffId;
    /**
     * Price as a string with exactly two decimals, parsed back with Float.parseFloat when the
     * count is raised.
     */
    private String pice;
    private String staffPatientInfo;
    /**
     * May be null when the extra is absent; addConsult then forwards "100" instead.
     */
    private String DISCOUNT;
    private ServiceManager serviceManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_revisit;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * All setup happens here, not in the empty afterCreate, and it assumes the "data" extra is
     * present because its staff id and price are read at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar("患者复诊");
        number = getIntent().getIntExtra("number", 1);
        tvNumber.setText(number + "");
        serviceManager = getIntent().getParcelableExtra("data");
        staffId = serviceManager.getSTAFF_ID();
        doctorsBean = getIntent().getParcelableExtra("datas");
        staffPatientInfo = getIntent().getStringExtra("staffPatientInfo");
        DISCOUNT = getIntent().getStringExtra("discount");
        // Locale.US forces '.' as the decimal separator so Float.parseFloat can read pice back;
        // for example 25.5 becomes "25.50".
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        pice = df.format(serviceManager.getRATES_PRICE());
        SpannableString ss = new SpannableString("￥" + pice + "/次");
        // Colours only the last two characters, the "/次" suffix; for "￥25.50/次" (length 9) the
        // span covers indices 7 to 9.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#373737")), ss.length() - 2, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPrice.setText(ss);

    }


    @Override
    protected void rightClick() {
        super.rightClick();
        Intent intentt = new Intent(mActivity, OrderConsultationActivity.class);
        intentt.putExtra("serverid", "fz");
        ActivityHelper.toNextActivity(mActivity, intentt);
    }

    @OnClick({R.id.iv_number_delete, R.id.tv_payl, R.id.tv_pay, R.id.apr_rl_layout, R.id.iv_number_add, R.id.rl_time, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_number_delete:
                // Keeps the count at one or more; pressing minus at 1 does nothing.
                if (number > 1) {
                    number--;
                    tvNumber.setText(number + "");
                }
                break;
            case R.id.iv_number_add:
                // When the price is "0.00" it parses to 0, so the count cannot rise above its
                // current value.
                if (Float.parseFloat(pice) > 0) {//价格为0时不增加次数
                    number++;
                    tvNumber.setText(number + "");
                }
                break;
            case R.id.tv_payl://显示复诊信息填写界面
                getMcDz();
                break;
            case R.id.tv_pay://支付时候增加复诊过滤
                // Checks run in order (patient, then date, then description), and only the first
                // missing one is reported.
                if (usersInfo == null) {
                    ToastUtil.showToast(mActivity, "请选择复诊人");

                } else if ("".equals(tvUserTime.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请选择就诊时间");
                } else if ("".equals(edConxt.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请选择描述或医嘱");
                } else {
                    // The loading indicator is cancelled on every outcome: on an existing order,
                    // on error, or later inside addConsult's callbacks.
                    LoadingUtils.show(mActivity);
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("service", "dzService");
                    param.put("method", "getMcDz");
                    // send is set here because a non-null usersInfo can only come from the picker
                    // that getMcDz creates along with send.
                    param.put("staffId", send.getStaffId());
                    param.put("opUserId", UserUtil.get(this).getUSER_ID() + "");
                    param.put("consultStatus", "Y");
                    param.put("status", "C");
                    param.put("productCode","DZ_FZ");
                    getData(param, GetMcDzResult.class, new onNetworkObjListener() {
                        @Override
                        public void onSuccess(BaseResult successResult) {
                            GetMcDzResult bean = (GetMcDzResult) successResult;
                            // A null result or an empty list means no matching revisit order
                            // exists, so the consult is created; otherwise the user is sent to the
                            // order list.
                            if (bean == null || bean.getDzList() == null || bean.getDzList().size() <= 0) {
                                addConsult();
                            } else {
                                LoadingUtils.cancel();
                                ToastUtil.showToast(mActivity, "您已经购买了复诊，请到订单里面查看");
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
                    });
                }
                break;
            case R.id.apr_rl_layout://隐藏选择数量View
                rlLayout.setVisibility(View.GONE);
                break;
            case R.id.rl_time://选择时间
                pvTime.show();
                break;
            case R.id.tv_add://选择联系人
                pvOptions.show();
                break;
        }

    }


    /**
     * Each call builds a new PaySend and new pickers, discarding the old ones and any earlier
     * picker selection.
     */
    private void getMcDz() {//准备支付数据并初始化选择器
        rlLayout.setVisibility(View.VISIBLE);
        send = new PaySend();
        // The count captured here is set again in addConsult, so the value sent is the one current
        // at payment time.
        send.setNumber(number + "");
        send.setProductId(getIntent().getStringExtra("id"));
        send.setStaffId(staffId);
        send.setGoodsName("复诊");
        send.setType("3");
        send.setPrice(pice);
        // This replaces the "复诊" name set just above with the service's rate name; addConsult sets
        // it back to "复诊" before forwarding.
        send.setGoodsName(serviceManager.getRATES_NAME());
        send.setPriceRank(pice + "/次");
        getFriendList();
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The allowed range runs from this start to the current moment, so future days cannot be
        // chosen; Calendar month 0 is January.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvUserTime.setText(GZDateUtils.getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(this, R.color.bg_color))
                .setContentSize(18)
                .setDate(selectedDate)
                .setTitleText("请选择")
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.text_blue))
                .setCancelColor(getResources().getColor(R.color.text_gray))
                .build();
        //复诊人选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The same index works in both lists because getFriendList fills them in the same
                // order.
                tvUserName.setText(listposition.get(options1));
                usersInfo = usersBeanList.get(options1);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.text_green))
                .setCancelColor(getResources().getColor(R.color.text_gray))
                .build();
    }

    /**
     * Loads the user's related people, puts a record for the logged-in user at index 0, and feeds
     * the names to pvOptions.
     */
    public void getFriendList() {//获取常用联系人
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "userService");
        map.put("method", "getRelUser");
        map.put("userId", UserUtil.get(this).getUSER_ID());

        getData(map, FriendResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                FriendResult result = (FriendResult) successResult;
                // Only a type of 0 fills the picker; any other result leaves both lists as they
                // were.
                if (result.getType(mActivity) == 0) {
                    usersBeanList = result.getUsers();
                    listposition = new ArrayList<>();
                    FriendResult.UsersBean ub = new FriendResult.UsersBean();
                    // Without a stored name the user's own entry is labelled "本人".
                    if (UserUtil.get(mActivity).getNAME_CN() != null) {
                        ub.setNAME_CN(UserUtil.get(mActivity).getNAME_CN().toString());
                    } else {
                        ub.setNAME_CN("本人");
                    }
                    ub.setSEX(Integer.valueOf(UserUtil.get(mActivity).getSEX()));
                    if (UserUtil.get(mActivity).getID_CARD() != null) {
                        ub.setID_CARD(UserUtil.get(mActivity).getID_CARD().toString());
                    }
                    if (UserUtil.get(mActivity).getMOBILE() != null) {
                        ub.setMOBILE(UserUtil.get(mActivity).getMOBILE().toString());
                    }
                    if (UserUtil.get(mActivity).getHOME_ADDR() != null) {
                        ub.setHOME_ADDR(UserUtil.get(mActivity).getHOME_ADDR().toString());
                    }
                    if (UserUtil.get(mActivity).getUSER_ID() != null) {
                        ub.setUSER_ID(UserUtil.get(mActivity).getUSER_ID() + "");
                    }
                    // Inserting at index 0 puts the user first in the picker, ahead of the
                    // server's list.
                    usersBeanList.add(0, ub);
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
     * Sends the chosen patient, date, description and doctor to create a consult, then hands off
     * to payment with the returned consult id.
     */
    private void addConsult() {//添加咨询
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
                AddConsultResult result = (AddConsultResult) successResult;
                Intent intent = new Intent(mActivity, ConsultationActivity.class);
                // The consult id returned by the server becomes the payment's source id, and the
                // payer is the chosen patient rather than always the logged-in user.
                send.setSrcId(result.getConsultId() + "");
                send.setUserId(usersInfo.getUSER_ID() + "");
                send.setNumber(number + "");
                send.setGoodsName("复诊");
                intent.putExtra("data", send);
                intent.putExtra("discount", DISCOUNT != null ? DISCOUNT : "100");
                intent.putExtra("staffPatientInfo", staffPatientInfo);
                ActivityHelper.toNextActivity(mActivity, intent);
                // Finishing removes this form, so going back from the payment screen does not
                // return to it.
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
