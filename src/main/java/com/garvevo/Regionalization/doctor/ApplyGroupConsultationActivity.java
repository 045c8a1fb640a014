/*
 * Collects a multidisciplinary consultation request and hands it to ConsultationActivity; it does
 * not send it to the server itself. The user picks a patient from a list (the current user first,
 * then related users fetched from the server), a last-visit date, one or more departments in a
 * bottom sheet, optional images from UpLoadImagesActivity, and types a description. Each
 * department's selection lives in its own mSelected flag. Dismissing the sheet rebuilds
 * mSelectedDepList from those flags and reprices the order as unit price × department count. On
 * submit, viewOnClick checks the inputs in order, then requestCreateGC packs a PaySend and a
 * CreateGCSend into the launch intent.
 */
package com.garvevo.Regionalization.doctor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.bean.CreateGCSend;
import com.garvevo.Regionalization.doctor.bean.ImageSection;
import com.garvevo.Regionalization.doctor.bean.ImgDatasBean;
import com.garvevo.Regionalization.doctor.bean.PaySend;
import com.garvevo.Regionalization.doctor.bean.SelectedDepBean;
import com.garvevo.Regionalization.doctor.bean.ServiceManager;
import com.garvevo.Regionalization.doctor.bean.StandarDepListResult;
import com.garvevo.Regionalization.doctor.bean.result.RelUserResult;
import com.garvevo.Regionalization.mine.doctorOrder.OrderConsultationActivity;
import com.garvevo.adapters.CommonRecyclerAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.ConfigUtils;
import com.garvevo.utils.GZDateUtils;
import com.garvevo.utils.IdcardValidator;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.ArrowRowView;
import com.garvevo.views.BottomSheetDialog;
import com.garvevo.views.TitleBarView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raizlabs.android.dbflow.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Description: 申请多学科会诊
 */
public class ApplyGroupConsultationActivity extends BaseActivity {

    @BindView(R.id.view_select_visiting_dep)
    ArrowRowView viewSelectVisitingDep;
    @BindView(R.id.view_unit_price)
    ArrowRowView viewUnitPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.view_visiting_date)
    ArrowRowView mSelectVisitingDateView;
    @BindView(R.id.view_patient_name)
    ArrowRowView mSelectPatientNameView;
    @BindView(R.id.view_patient_sex)
    ArrowRowView mSelectPatientSexView;
    @BindView(R.id.view_patient_age)
    ArrowRowView mSelectPatientAgeView;
    @BindView(R.id.view_selected_count)
    ArrowRowView mSelecetedCountView;
    @BindView(R.id.view_order_sum)
    ArrowRowView mSelecedOrderSumPrice;
    @BindView(R.id.edit_des)
    EditText mEditDes;
    @BindView(R.id.tv_string_num)
    TextView mTvNum;
    @BindView(R.id.tv_upload_count)
    TextView mTvUploadCount;
    @BindView(R.id.tv_upload_imgs)
    TextView mTvUploadImagesView;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.cb_timeout)
    CheckBox mTimeOutCheckBox;
    /**
     * Doctor passed in the "datas" extra; requestCreateGC reads its staff id and user id into both
     * payloads.
     */
    private DoctorsBean doctorsBean;
    /**
     * Unit price per department, formatted to two decimals, for example a rate of 120 becomes
     * "120.00"; it is parsed back with Float.parseFloat for totals.
     */
    private String pice;
    /**
     * Service from the "data" extra, read in onCreate without a null check; it supplies the rate
     * and the product id.
     */
    private ServiceManager serviceManager;
    private List<RelUserResult> mRelUsersList;
    /**
     * Set only by the patient picker; submit refuses to proceed while it is null.
     */
    private RelUserResult mSelectedUser;
    private OptionsPickerView mOptionsPickerView;
    TimePickerView pvTime;
    /**
     * Discount percentage from the intent; where it is null, requestCreateGC uses "100", which
     * yields a factor of 1.0.
     */
    private String DISCOUNT;
    private String staffPatientInfo;
    /**
     * Starts true and is cleared in requestRelUser when the current user's profile lacks a name, a
     * sex (0) or an ID card; submit then rejects choosing oneself as patient.
     */
    private boolean isokxx = true;
    /**
     * Image sections returned by the upload screen, null until its first result; they are sent
     * back when that screen is reopened so earlier picks reappear.
     */
    ArrayList<ImageSection> mSelectSection;
    BottomSheetDialog.Builder bottomSheetDialog;
    /**
     * All departments from the server, and the subset whose flags are set; both lists are created
     * in getStandardDepList.
     */
    private List<StandarDepListResult> mStandarDepList, mSelectedDepList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_group_consultation;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * Setup happens here rather than in the empty afterCreate, after super.onCreate has bound the
     * views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar("多学科会诊");
        serviceManager = getIntent().getParcelableExtra("data");
        doctorsBean = getIntent().getParcelableExtra("datas");
        staffPatientInfo = getIntent().getStringExtra("staffPatientInfo");
        DISCOUNT = getIntent().getStringExtra("discount");
        // Locale.US keeps '.' as the decimal separator, so Float.parseFloat(pice) later parses it
        // on any device; a locale using ',' would otherwise produce "120,00".
        DecimalFormat format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        pice = format.format(serviceManager.getRATES_PRICE());
        viewUnitPrice.setSubTitle("￥" + pice + "/科室");
        // The total shows ¥0 until the department sheet is first dismissed.
        mSelecedOrderSumPrice.setSubTitleColor(this, R.color.color_orange).setSubTitle("￥0");
        requestRelUser();
        initTimePicker();
        mEditDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Remaining-character counter based on a 128 limit, for example 20 typed
                // characters shows 108.
                mTvNum.setText("剩余" + (128 - charSequence.length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mTvUploadImagesView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvUploadImagesView.getPaint().setAntiAlias(true);
        initDepView();
        getStandardDepList();
    }

    /**
     * Builds the department sheet as a three-column grid. Because selection is stored on each
     * StandarDepListResult, reopening the sheet with the same list shows earlier picks.
     */
    private void initDepView() {
        bottomSheetDialog = new BottomSheetDialog.Builder(this);
        bottomSheetDialog
                .setLayoutManager(new GridLayoutManager(this, 3))
                .setAdapter(new CommonRecyclerAdapter<StandarDepListResult>(R.layout.item_clinic_dep_layout) {

                    @Override
                    protected void easyConvert(BaseViewHolder holder, StandarDepListResult item) {
                        holder.setText(R.id.tv_dep_name, item.getSTANDARD_NAME());
                        // Selected departments are drawn in the theme blue with the label icon
                        // visible; unselected ones use black text with the icon hidden.
                        holder.setTextColor(R.id.tv_dep_name, item.ismSelected() ? ContextCompat.getColor(mActivity, R.color.theme_blue)
                                : ContextCompat.getColor(mContext, R.color.text_black));
                        holder.setVisible(R.id.iv_label, item.ismSelected());
                    }
                });
        bottomSheetDialog.setOnItemSelected(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StandarDepListResult mStandarDep = (StandarDepListResult) adapter.getItem(position);
                // Toggles the flag and refreshes only that cell, so clicking twice deselects.
                mStandarDep.setmSelected(!mStandarDep.ismSelected());
                bottomSheetDialog.notifyDataItem(position);
            }
        });
        // Cancel and OK both just dismiss, so the dismiss listener commits the current flags in
        // either case.
        bottomSheetDialog
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.dismiss();
                    }
                })
                .setOnOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Clearing first keeps the rebuilt list free of duplicates, so it always
                        // mirrors the flags on mStandarDepList.
                        mSelectedDepList.clear();
                        for (StandarDepListResult dep : mStandarDepList) {
                            if (dep.ismSelected()) {
                                mSelectedDepList.add(dep);
                            }
                        }
                        mSelecetedCountView.setSubTitle("" + mSelectedDepList.size());
                        // Rounds half-up to two places, then prints the float value; for example
                        // "120.50" with 3 departments gives 361.5 and shows "¥361.5", while
                        // "120.00" × 3 shows "¥360.0".
                        mSelecedOrderSumPrice.setSubTitleColor(ApplyGroupConsultationActivity.this
                                , R.color.color_orange)
                                .setSubTitle("￥" + new BigDecimal(Float.parseFloat(pice) * mSelectedDepList.size())
                                        .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
                    }
                })
                .create();
    }


    /**
     * 获取常用就诊人
     */
    private void requestRelUser() {
        // Recreated empty before the async call, so the patient picker does nothing until the
        // response arrives.
        mRelUsersList = new ArrayList<RelUserResult>();
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "getRelUser");
        param.put("userId", UserUtil.get(this).getUSER_ID());
        getData(param, RelUserResult.class, new onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult successResult) {
                // Builds a synthetic entry for the logged-in user from UserUtil and puts it at
                // index 0, ahead of the server's related users.
                RelUserResult mRelResult = (RelUserResult) successResult;
                RelUserResult usersBean = new RelUserResult();
                // The name falls back to the mobile number, then to a fixed label; either fallback
                // marks the profile incomplete.
                if (UserUtil.get(mActivity).getNAME_CN() != null) {
                    usersBean.setNAME_CN(UserUtil.get(mActivity).getNAME_CN() + "");
                } else {
                    if (UserUtil.get(mActivity).getMOBILE() != null) {
                        isokxx = false;
                        usersBean.setNAME_CN(UserUtil.get(mActivity).getMOBILE() + "");
                    } else {
                        usersBean.setNAME_CN("本人");
                        isokxx = false;
                    }
                }

                // A sex value of 0 counts as unset.
                if (UserUtil.get(mActivity).getSEX() == 0) {
                    isokxx = false;
                }
                usersBean.setSEX(UserUtil.get(mActivity).getSEX());

                if (UserUtil.get(mActivity).getID_CARD() != null) {
                    usersBean.setID_CARD(UserUtil.get(mActivity).getID_CARD() + "");
                } else {
                    isokxx = false;
                }

                if (UserUtil.get(mActivity).getMOBILE() != null) {
                    usersBean.setMOBILE(UserUtil.get(mActivity).getMOBILE() + "");
                }

                if (UserUtil.get(mActivity).getHOME_ADDR() != null) {
                    usersBean.setHOME_ADDR(UserUtil.get(mActivity).getHOME_ADDR() + "");
                }

                if (UserUtil.get(mActivity).getUSER_ID() != null) {
                    usersBean.setUSER_ID(UserUtil.get(mActivity).getUSER_ID());
                }
                mRelUsersList.add(usersBean);
                // Picker indices map directly into this list, so the order here is the order
                // shown.
                mRelUsersList.addAll(mRelResult.getUsers());
            }

            // Failures are ignored and the list stays empty, leaving the patient row inert.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Date-only picker (year, month, day) limited to 1 January 2000 through today, with today
     * preselected; Calendar months are zero-based, so 0 here is January.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        //开始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The tag holds the same formatted date as the subtitle; submit validates the tag,
                // so the date counts as chosen only after an actual pick.
                mSelectVisitingDateView.setSubTitle(GZDateUtils.getTime(date));
                mSelectVisitingDateView.setTag(GZDateUtils.getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false).setDividerColor(ContextCompat.getColor(this, R.color.bg_color))
                .setContentSize(18).setDate(selectedDate).setTitleText("请选择").setRangDate(startDate, endDate)
                .setDecorView(null).setTitleBgColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.text_blue)).setCancelColor(getResources().getColor(R.color.text_gray))
                .build();
    }

    /**
     * 标准科室
     */
    public void getStandardDepList() {
        // Resets both department lists, then requests departments with the "N" filter flags; the
        // results are appended asynchronously and handed to the sheet each time it opens.
        mStandarDepList = new ArrayList<StandarDepListResult>();
        mSelectedDepList = new ArrayList<StandarDepListResult>();
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "regService");
        param.put("method", "getStandardDep");
        param.put("parentIdIsNull", "N");
        param.put("hasConsultStaff", "N");
        getData(param, StandarDepListResult.class, new onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult successResult) {
                StandarDepListResult mStandarDepResult = (StandarDepListResult) successResult;
                mStandarDepList.addAll(mStandarDepResult.getStandardDepList());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onError() {

            }
        });
    }

    @OnClick({R.id.tv_submit, R.id.tv_upload_imgs, R.id.view_patient_name, R.id.view_select_visiting_dep, R.id.view_visiting_date})
    public void viewOnClick(View view) {
        // Submit validation runs in order (patient, visit date, description, departments, then the
        // self check); the first failure shows a toast and stops.
        switch (view.getId()) {
            // 提交
            case R.id.tv_submit:
                if (mSelectedUser == null) {
                    toast("请选择需要会诊的患者");
                } else if (StringUtils.isNullOrEmpty((String) mSelectVisitingDateView.getTag())) {
                    toast("请选择上次就诊时间");
                } else if (StringUtils.isNullOrEmpty(mEditDes.getText().toString())) {
                    toast("请输入病情描述");
                } else if (getSelectedDeps().size() == 0) {
                    toast("请选择科室");
                } else if (!isokxx && mSelectedUser.getUSER_ID().equals(UserUtil.get(this).getUSER_ID())) {
                    toast("不能选择本人，您的资料信息不完整，请先完善个人资料");
                } else {
                    requestCreateGC();
                }
                break;
            // Request code 200 is the one onActivityResult matches to read the images back.
            case R.id.tv_upload_imgs:
                Intent mIntent = new Intent();
                mIntent.setClass(this, UpLoadImagesActivity.class);
                mIntent.putParcelableArrayListExtra("datas", mSelectSection);
                ActivityHelper.toNextActivity(this, mIntent, 200);
                break;
            case R.id.view_patient_name://选择常用就诊人
                if (mRelUsersList.size() > 0) {
                    mOptionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            mSelectedUser = mRelUsersList.get(options1);
                            mSelectPatientNameView.setSubTitle(mSelectedUser.getNAME_CN());
                            mSelectPatientSexView.setSubTitle(mSelectedUser.getSEX_STR());
                            // Age is derived from the ID card and stored on the bean, because
                            // requestCreateGC later reads it through getAge.
                            int age = IdcardValidator.getAgeByIdCard(mSelectedUser.getID_CARD());
                            mSelectPatientAgeView.setSubTitle(age + "");
                            mSelectedUser.setAge(age + "");
                        }
                    }).setTitleBgColor(getResources().getColor(R.color.white)).setSubmitColor(getResources().getColor(R.color.text_blue)).setCancelColor(getResources().getColor(R.color.text_gray)).setTitleText("请选择").build();
                    mOptionsPickerView.setPicker(mRelUsersList);
                    mOptionsPickerView.show();
                }
                break;
            case R.id.view_select_visiting_dep:
                // The full list is passed each time, so the flags from earlier selections carry
                // over.
                bottomSheetDialog.setData(mStandarDepList).show();
                break;
            case R.id.view_visiting_date:
                pvTime.show();
                break;
        }
    }


    @Override
    protected void rightClick() {
        super.rightClick();
        Intent intentt = new Intent(mActivity, OrderConsultationActivity.class);
        intentt.putExtra("serverid", "hz");
        ActivityHelper.toNextActivity(mActivity, intentt);
    }

    /**
     * PaySend carries the payment view of the order (department count, unit price); CreateGCSend
     * carries the consultation itself. Both ride in the intent to ConsultationActivity.
     */
    private void requestCreateGC() {
        Intent intent = new Intent(mActivity, ConsultationActivity.class);
        PaySend send = new PaySend();
        send.setNumber(mSelectedDepList.size() + "");
        send.setProductId(getIntent().getStringExtra("id"));
        send.setStaffId(doctorsBean.getSTAFF_ID());
        send.setGoodsName("多学科会诊");
        send.setType("4");
        send.setPrice(pice);
        send.setPriceRank(pice + "/次");
        intent.putExtra("data", send);
        intent.putExtra("discount", DISCOUNT != null ? DISCOUNT : "100");
        intent.putExtra("staffPatientInfo", staffPatientInfo);
        CreateGCSend createGCSend = new CreateGCSend();
        createGCSend.setTcId(serviceManager.getPRODUCT_ID());
        createGCSend.setUserId(mSelectedUser.getUSER_ID() + "");
        // The discount is turned into a factor and passed with the raw total; for example,
        // discount "80", price "120.00" and 2 departments give "0.8" and "240.0".
        createGCSend.setAmount(ConfigUtils.format1(String.valueOf(Float.parseFloat(DISCOUNT != null ? DISCOUNT : "100") / 100f), Float.parseFloat(pice) * mSelectedDepList.size() + ""));
        createGCSend.setfVisitTime(mSelectVisitingDateView.getSubTitleValue());
        createGCSend.setStaffId(doctorsBean.getSTAFF_ID() + "");
        createGCSend.setStaffUserId(doctorsBean.getUSER_ID() + "");
        createGCSend.setDisDesc(mEditDes.getText().toString());
        createGCSend.setSex(mSelectedUser.getSEX() + "");
        createGCSend.setAge(mSelectedUser.getAge() + "");
        createGCSend.setPatientName(mSelectedUser.getNAME_CN());
        // "1" when the timeout box is checked, otherwise "2".
        createGCSend.setAllowDelay(mTimeOutCheckBox.isChecked() ? "1" : "2");
        // Images are attached only after the upload screen has returned at least once.
        if (mSelectSection != null) {
            createGCSend.setGcDatas(getImgDatas());
        }
        createGCSend.setGcDepts(getSelectedDeps());
        intent.putExtra("datas", createGCSend);
        ActivityHelper.toNextActivity(mActivity, intent);
    }

    /**
     * Flattens all sections into one list, skipping footer placeholders and deleted items, and
     * tags each image with its section's title.
     */
    private List<ImgDatasBean> getImgDatas() {
        List<ImgDatasBean> imgDatasBeans = new ArrayList<ImgDatasBean>();
        for (ImageSection mSection : mSelectSection) {
            List<ImgDatasBean> mDataBean = mSection.getmItemArr();
            for (ImgDatasBean mDatas : mDataBean) {
                if (mDatas.isFooter() || mDatas.isDelete()) {
                    continue;
                }
                ImgDatasBean mImgData = new ImgDatasBean();
                mImgData.setDataName(mSection.getTitle());
                mImgData.setDataValue(mDatas.getDataValue());
                imgDatasBeans.add(mImgData);
            }
        }
        return imgDatasBeans;
    }

    /**
     * Maps each selected department to its id and name; submit uses it both for the emptiness
     * check and for the payload.
     */
    private List<SelectedDepBean> getSelectedDeps() {
        List<SelectedDepBean> mDepts = new ArrayList<SelectedDepBean>();
        for (StandarDepListResult mDeps : mSelectedDepList) {
            SelectedDepBean mDepBean = new SelectedDepBean();
            mDepBean.setDeptId(mDeps.getSTANDARD_ID());
            mDepBean.setDeptName(mDeps.getSTANDARD_NAME());
            mDepts.add(mDepBean);
        }
        return mDepts;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the upload request is handled; the returned sections replace the
        // previous ones entirely.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            ArrayList<ImageSection> multiItemEntities = data.getParcelableArrayListExtra("IMAGELIST");
            mSelectSection = multiItemEntities;
            // Counts with the same skip rule as getImgDatas, so the displayed number matches what
            // will be sent.
            int count = 0;
            for (ImageSection mSection : multiItemEntities) {
                List<ImgDatasBean> mDataBean = mSection.getmItemArr();
                for (ImgDatasBean mDatas : mDataBean) {
                    if (mDatas.isFooter() || mDatas.isDelete()) {
                        continue;
                    }
                    count++;
                }
            }
            mTvUploadCount.setText("已上传" + count + "张");
        }
    }
}
