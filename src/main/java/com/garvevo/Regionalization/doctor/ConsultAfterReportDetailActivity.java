/*
 * Lets the signed-in user file an after-visit report ("诊后报到") for the doctor passed in the intent.
 * It loads the user and their related patients from the server. The user then picks a patient and
 * fills one of two sections: outpatient (visit date, diagnosis text, suggestion radio) or
 * inpatient (current state, then a sub-state or a therapy, a date and a review choice), and can
 * attach uploaded images. Picker options are built locally, with codes numbered from 1, and each
 * picked code is stored as a view tag. On submit, viewOnClick checks the visible section, then
 * addClinic sends the values and closes the screen after a dialog.
 */
package com.garvevo.Regionalization.doctor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.bean.CurrentHospitalizedState;
import com.garvevo.Regionalization.doctor.bean.ImgDatasBean;
import com.garvevo.Regionalization.doctor.bean.result.NeedReViewBean;
import com.garvevo.Regionalization.doctor.bean.result.RelUserResult;
import com.garvevo.adapters.ConsultReportUploadAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.DialogUtils;
import com.garvevo.utils.GZDateUtils;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UpLoadPicToServerUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.crop.CropHandler;
import com.garvevo.utils.crop.CropHelper;
import com.garvevo.utils.crop.CropParams;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.ArrowRowView;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.GZSheetDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raizlabs.android.dbflow.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 诊后报到
 */
public class ConsultAfterReportDetailActivity extends BaseActivity implements CropHandler {

    @BindView(R.id.tv_hospital_name)
    TextView mTvHispitalName;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.tv_doctor_title)
    TextView mTvDoctorTitle;
    @BindView(R.id.tv_dep_name)
    TextView mTvDepName;

    @BindView(R.id.view_select_patient)
    ArrowRowView mSelectedPatientView;

    @BindView(R.id.rb_outpatient)
    RadioButton mRadioOutPatientButton;

    @BindView(R.id.rb_inpatient)
    RadioButton mRadioInpatientButton;

    @BindView(R.id.ll_outpatient_layout)
    LinearLayout mLLOutPatientLayout;

    @BindView(R.id.ll_inpatient_layout)
    LinearLayout mLLInpatientLayout;

    /**
     * The subtitle holds the outpatient visit date written by the time picker, and submit rejects
     * an empty value.
     */
    @BindView(R.id.view_see_doctor_date)
    ArrowRowView mArrowSeeDoctorDateView;

    @BindView(R.id.edit_illness)
    EditText mEditillNessView;

    @BindView(R.id.rg_suggest_layout)
    RadioGroup mGroupSuggestLayout;

    /**
     * The subtitle shows the picked current state and the tag holds its code (1 in hospital, 2
     * discharged). Both are set together by the picker in viewOnClick.
     */
    @BindView(R.id.view_current_status)
    ArrowRowView mArrowCurrentStatusView;

    /**
     * One row serves two lists: the in-hospital sub-states when the current state code is 1, the
     * therapy methods when it is 2. Its tag holds the code of whichever was picked last.
     */
    @BindView(R.id.view_in_hospital_status)
    ArrowRowView mArrowInHospitalStatus;

    /**
     * Holds the surgery or discharge date from the shared time picker. addClinic sends it as
     * surgeryDate or outDate depending on the therapy code.
     */
    @BindView(R.id.tv_operation_date)
    TextView mTvOperationDate;

    /**
     * Shows the chosen review text. Its tag holds the matching NeedReViewBean code, which is sent
     * as needReview.
     */
    @BindView(R.id.tv_review)
    TextView mTvReview;

    @BindView(R.id.tv_operation_title)
    TextView mTvOperationTitle;

    @BindView(R.id.rv_upload_view)
    RecyclerView mRvUploadView;

    @BindView(R.id.tv_string_num)
    TextView mTvNum;

    @BindView(R.id.rg_layout)
    RadioGroup mRadioGroupLayout;

    /**
     * Holds the date and review rows. It is visible only after the discharged state (code 2) is
     * picked.
     */
    @BindView(R.id.ll_inpatient_value_layout)
    LinearLayout mInpatientValueLayout;

    /**
     * Backing list for the image grid. The footer bean added in initUploadEvidence opens the
     * chooser, and uploads are inserted at index 0 so the footer stays after them.
     */
    List<ImgDatasBean> uploadVoucherList;
    /**
     * Patient options: the current user first, then the related users from the server. The list is
     * empty until requestRelUser succeeds.
     */
    private List<RelUserResult> mRelUsersList;
    /**
     * Current-state entry picked last. While it is null, the sub-state or therapy picker refuses
     * to open.
     */
    private CurrentHospitalizedState mCurrentSelectHospitalizedState;
    private List<CurrentHospitalizedState> mCurrentHospitalizedState;//当前住院状态
    private List<CurrentHospitalizedState> mInHospitalizedStateList;//住院子状态

    /**
     * Checked suggestion radio button. Its tag is sent as suggestCode for outpatient reports.
     */
    RadioButton mSelectedRadionButton;
    private OptionsPickerView mOptionsPickerView;
    /**
     * Patient picked from mRelUsersList. While it is null, both submit and the sub-state picker
     * show a toast instead.
     */
    private RelUserResult mSelectedUser;
    private DoctorsBean mStaff;
    /**
     * One date picker shared by the outpatient visit date and the inpatient surgery or discharge
     * date.
     */
    TimePickerView pvTime;
    private ConsultReportUploadAdapter mConsultReportUploadAdapter;

    /**
     * Crop settings for the pending gallery or camera request. They are saved in
     * onSaveInstanceState and restored in onCreate, so the capture target survives if the activity
     * is recreated while the other app is in front.
     */
    private CropParams mCropParams;

    /**
     * Therapy options for discharged patients. Code 1 is handled as surgery in viewOnClick and
     * addClinic.
     */
    private List<CurrentHospitalizedState> mTherapyMethodList;
    private String[] needReviewArr;
    List<NeedReViewBean> mNeedReViewList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult_report;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar("诊后报道");
        // The doctor must be read before initDoctorInfo, which renders its fields, and before
        // addClinic, which sends its USER_ID.
        mStaff = getIntent().getParcelableExtra("staff");
        initDoctorInfo();
        initTimePicker();
        requestRelUser();
        initCurrentHospitalizedData();
        initHospitalizedData();
        initTherapyData();
        initReview();
        initDiagnoseSuggest();
        // mCropParams is restored here so that a crop result arriving after recreation still finds
        // the params that started the request.
        if (savedInstanceState != null) {
            mCropParams = savedInstanceState.getParcelable("mCropParams");
        }
        initUploadEvidence();
        // Counts down from 128 as the diagnosis is typed. For example, 20 characters show
        // "剩余108字".
        mEditillNessView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mTvNum.setText("剩余" + (128 - charSequence.length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Switching between outpatient and inpatient only swaps which section is visible. Values
        // already entered in the hidden section stay and are ignored by submit.
        mRadioGroupLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_inpatient:
                        patientToggle(false);
                        break;
                    case R.id.rb_outpatient:
                        patientToggle(true);
                        break;
                }
            }
        });
    }

    /**
     * 初始化医生信息
     */
    private void initDoctorInfo() {
        GlideUtils.loadCircleImage(this, mStaff.getSTAFF_ICON(), true, mIvAvatar, R.drawable.common_staffimg);
        mTvDoctorName.setText(mStaff.getSTAFF_NAME());
        mTvDoctorTitle.setText(" · " + mStaff.getSTAFF_TYPE_NAME());
        mTvDepName.setText(mStaff.getDEP_NAME());
        mTvHispitalName.setText(mStaff.getORG_NAME());

    }

    /**
     * 上传凭证
     */
    private void initUploadEvidence() {
        uploadVoucherList = new ArrayList<>();
        // The list starts with only the footer bean, so the grid first shows just the add tile.
        uploadVoucherList.add(new ImgDatasBean(1, "", "", "", "", true));

        mConsultReportUploadAdapter = new ConsultReportUploadAdapter();
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRvUploadView.setLayoutManager(manager);
        mRvUploadView.setAdapter(mConsultReportUploadAdapter);
        mConsultReportUploadAdapter.setNewData(uploadVoucherList);
        mConsultReportUploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ImgDatasBean imgDatasBean = (ImgDatasBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_contents:
                        // Only the footer tile opens the chooser; tapping an uploaded image's
                        // content does nothing.
                        if (imgDatasBean.isFooter()) {
                            showSelectImageDiloag();
                        }
                        break;
                    case R.id.iv_delete:
                        // After a deletion the count drops below the cap that hid the footer in
                        // onPhotoCropped. So the last item, the footer, is made visible again.
                        mConsultReportUploadAdapter.remove(position);
                        ImgDatasBean _lastBean = mConsultReportUploadAdapter.getItem(mConsultReportUploadAdapter.getItemCount() - 1);
                        _lastBean.setVisible(true);
                        break;
                }
            }
        });
    }

    /**
     * 选择图片类型
     */
    private void showSelectImageDiloag() {
        String[] strs = new String[]{"相册", "拍照"};
        new GZSheetDialog(this).setCanceledOnTouchOutside(true)
                .addSheetItems(strs, GZSheetDialog.SheetItemColor.Blue, new GZSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Index 1 starts the gallery picker and index 2 the camera. Each path
                        // builds fresh CropParams with crop enabled.
                        if (which == 1) {
                            mCropParams = CropParams.initCropParams();
                            mCropParams.crop = "true";
                            startActivityForResult(CropHelper.buildGalleryIntent(), CropHelper.REQUEST_GALLERY);
                        } else if (which == 2) {
                            mCropParams = new CropParams();
                            mCropParams.crop = "true";
                            // The capture intent is given mCropParams.uri as its target, so the
                            // same params must still be present when the result comes back.
                            Intent intent = CropHelper.buildCaptureIntent(mCropParams.uri);
                            startActivityForResult(intent, CropHelper.REQUEST_CAMERA);
                        }
                    }
                }).show();
    }


    /**
     * 诊后建议
     */
    private void initDiagnoseSuggest() {
        // The checked button is cached at start so addClinic can read its tag even if the user
        // never changes the suggestion.
        mSelectedRadionButton = ((RadioButton) findViewById(mGroupSuggestLayout
                .getCheckedRadioButtonId()));
        mGroupSuggestLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                mSelectedRadionButton = ((RadioButton) findViewById(checkId));
            }
        });
    }

    /**
     * 复查
     */
    private void initReview() {
        mNeedReViewList = new ArrayList<>();
        // Codes follow array order starting at 1. For example, the second string gets code 2,
        // which is what needReview sends.
        needReviewArr = this.getResources().getStringArray(R.array.NeedReview);
        for (int i = 0; i < needReviewArr.length; i++) {
            NeedReViewBean mBean = new NeedReViewBean();
            mBean.setNeedReviewCode(i + 1);
            mBean.setNeedReviewStr(needReviewArr[i]);
            mNeedReViewList.add(mBean);
        }
    }

    /**
     * 当前住院状态
     */
    private void initCurrentHospitalizedData() {
        mCurrentHospitalizedState = new ArrayList<>();
        // Builds exactly two states: code 1 "住院中" (in hospital) and code 2 "已出院" (discharged).
        // These codes drive the picker switching and the submit branches.
        for (int i = 0; i < 2; i++) {
            CurrentHospitalizedState mCurrentState = new CurrentHospitalizedState();
            mCurrentState.setStatusCode(i + 1);
            mCurrentState.setStatusStr(i == 0 ? "住院中" : "已出院");
            mCurrentHospitalizedState.add(mCurrentState);
        }
    }

    /**
     * 住院子状态
     */
    private void initHospitalizedData() {

        mInHospitalizedStateList = new ArrayList<>();
        // Sub-states shown when the current state is in hospital. The code is the array index plus
        // 1 and is sent as zyState.
        String[] mInHosList = this.getResources().getStringArray(R.array.OperationArr);
        for (int i = 0; i < mInHosList.length; i++) {
            CurrentHospitalizedState mCurrentHospitalizedState = new CurrentHospitalizedState();
            mCurrentHospitalizedState.setStatusStr(mInHosList[i]);
            mCurrentHospitalizedState.setStatusCode(i + 1);
            mInHospitalizedStateList.add(mCurrentHospitalizedState);
        }

    }

    /**
     * 出院 治疗方式
     */
    private void initTherapyData() {
        mTherapyMethodList = new ArrayList<>();
        // Therapy options shown when discharged. The code is the array index plus 1 and is sent as
        // therapy.
        String[] mInHosList = this.getResources().getStringArray(R.array.cureArr);
        for (int i = 0; i < mInHosList.length; i++) {
            CurrentHospitalizedState mCurrentHospitalizedState = new CurrentHospitalizedState();
            mCurrentHospitalizedState.setStatusStr(mInHosList[i]);
            mCurrentHospitalizedState.setStatusCode(i + 1);
            mTherapyMethodList.add(mCurrentHospitalizedState);
        }
    }


    /**
     * 初始化选择时间
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Dates can be picked from 1 January 2000 up to the moment the picker is built. The type
        // array enables only the year, month and day columns.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The same picker fills a different field depending on the active section: the
                // visit-date row for outpatients, the operation/discharge date for inpatients.
                if (mRadioOutPatientButton.isChecked()) {
                    mArrowSeeDoctorDateView.setSubTitle(GZDateUtils.getTime(date));
                } else if (mRadioInpatientButton.isChecked()) {
                    mTvOperationDate.setText(GZDateUtils.getTime(date));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false,
                false}).setLabel("", "", "", "", "", "").isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(this, R.color.bg_color)).setContentSize(18)
                .setDate(selectedDate).setTitleText("请选择").setRangDate(startDate, endDate)
                .setDecorView(null).setTitleBgColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.text_blue))
                .setCancelColor(getResources().getColor(R.color.text_gray)).build();

    }

    /**
     * 展示底部选择
     */
    private void showOptionPickerView(List<?> optCodeList, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        // A new picker is built on every call. The listener receives the chosen index in options1,
        // which each caller uses to index the same list it passed in.
        mOptionsPickerView = new OptionsPickerView.Builder(this, onOptionsSelectListener)
                .setSubmitColor(getResources().getColor(R.color.text_blue)).setTitleText("请选择")
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.text_gray)).build();
        mOptionsPickerView.setPicker(optCodeList);
        mOptionsPickerView.show();
    }

    /**
     * true shows the outpatient section and hides the inpatient one; false does the reverse.
     */
    private void patientToggle(boolean toggle) {
        if (toggle) {
            mLLOutPatientLayout.setVisibility(View.VISIBLE);
            mLLInpatientLayout.setVisibility(View.GONE);
        } else {
            mLLOutPatientLayout.setVisibility(View.GONE);
            mLLInpatientLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.view_see_doctor_date, R.id.view_select_patient, R.id.view_current_status,
            R.id.view_in_hospital_status, R.id.tv_commit, R.id.tv_operation_date, R.id.tv_review})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit://提交
                // Submit checks the fields in order and stops at the first missing one with a
                // toast. The request is sent only when every field of the active section is
                // filled.
                if (mSelectedUser == null) {
                    toast("请选择患者");
                } else {
                    if (mRadioOutPatientButton.isChecked()) {//门诊患者选择
                        if (StringUtils.isNullOrEmpty(mArrowSeeDoctorDateView.getSubTitleValue())) {
                            toast("请选择看病日期");
                            return;
                        }
                        if (StringUtils.isNullOrEmpty(mEditillNessView.getText().toString())) {
                            toast("请输入您的疾病诊断");
                            return;
                        }
                        addClinic();
                    } else {//住院 状态选择
                        // The subtitle and tag of the current-state row are set together, so a
                        // non-empty subtitle guarantees the Integer tag read next exists.
                        if (StringUtils.isNullOrEmpty(mArrowCurrentStatusView.getSubTitleValue())) {
                            toast("请先选择当前的状态");
                            return;
                        } else {
                            int mCurrentStatusTag = (int) mArrowCurrentStatusView.getTag();
                            switch (mCurrentStatusTag) {
                                case 1://住院中
                                    if (StringUtils.isNullOrEmpty(mArrowInHospitalStatus.getSubTitleValue())) {
                                        toast("请选择住院状态");
                                        return;
                                    } else {

                                        addClinic();

                                    }
                                    break;
                                case 2://已出院
                                    // Discharged reports also need a date and a review choice. The
                                    // missing-date message depends on the therapy code: 1 asks for
                                    // the surgery date, any other code for the discharge date.
                                    if (StringUtils.isNullOrEmpty(mArrowInHospitalStatus.getSubTitleValue())) {
                                        toast("请选择治疗方式");
                                        return;
                                    } else {
                                        if (StringUtils.isNullOrEmpty(mTvOperationDate.getText().toString())) {
                                            int mArrowInHospitalStatusTag = (int) mArrowInHospitalStatus.getTag();
                                            if (mArrowInHospitalStatusTag == 1) {
                                                toast("请选择手术日期");
                                            } else {
                                                toast("请选择出院日期");
                                            }
                                            return;
                                        }
                                        if (StringUtils.isNullOrEmpty(mTvReview.getText().toString())) {
                                            toast("请选择是否需要复查");
                                            return;
                                        }
                                        addClinic();

                                    }
                                    break;
                            }
                        }
                    }
                }

                break;
            case R.id.tv_review:
                // Stores the review text for display and its code as the tag that addClinic sends.
                showOptionPickerView(mNeedReViewList, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        mTvReview.setText(mNeedReViewList.get(options1).getNeedReviewStr());
                        mTvReview.setTag(mNeedReViewList.get(options1).getNeedReviewCode());
                    }
                });
                break;
            case R.id.view_see_doctor_date:
                // The date rows only open the shared picker. onTimeSelect decides which field
                // receives the date.
                pvTime.show();
                break;
            case R.id.tv_operation_date:
                pvTime.show();
                break;
            case R.id.view_current_status:
                showOptionPickerView(mCurrentHospitalizedState, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        mCurrentSelectHospitalizedState = mCurrentHospitalizedState.get(options1);
                        mArrowCurrentStatusView.setSubTitle(mCurrentHospitalizedState.get(options1).getStatusStr());
                        mArrowCurrentStatusView.setTag(mCurrentHospitalizedState.get(options1).getStatusCode());
                        // The current state decides both the label of the shared row and whether
                        // the date/review section is shown.
                        if (mCurrentHospitalizedState.get(options1).getStatusCode() == 1) {//选择了住院中之后要变换底部布局绑定
                            mArrowInHospitalStatus.setTitle("住院状态");
                            mInpatientValueLayout.setVisibility(View.GONE);
                        } else {//已出院
                            mArrowInHospitalStatus.setTitle("治疗方式");
                            mInpatientValueLayout.setVisibility(View.VISIBLE);
                        }
                        // The old sub-state or therapy belongs to the other list. Clearing the
                        // subtitle makes submit demand a fresh pick before the stale tag can be
                        // sent.
                        mArrowInHospitalStatus.setSubTitle("");
                    }
                });


                break;
            case R.id.view_in_hospital_status://住院状态
                if (mSelectedUser == null) {
                    toast("请先选择患者！");
                } else if (mCurrentSelectHospitalizedState == null) {
                    toast("请先选择当前住院状态");
                } else {
                    // Code 1 opens the in-hospital sub-state list and code 2 the therapy list.
                    // Both write into the same row and tag.
                    if (mCurrentSelectHospitalizedState.getStatusCode() == 1) {//已住院状态 展示住院子状态
                        showOptionPickerView(mInHospitalizedStateList, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                mArrowInHospitalStatus.setSubTitle(mInHospitalizedStateList.get(options1).getStatusStr());
                                mArrowInHospitalStatus.setTag(mInHospitalizedStateList.get(options1).getStatusCode());
                            }
                        });
                    } else if (mCurrentSelectHospitalizedState.getStatusCode() == 2) {//出院  展示治疗方式
                        showOptionPickerView(mTherapyMethodList, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                mArrowInHospitalStatus.setSubTitle(mTherapyMethodList.get(options1).getStatusStr());
                                mArrowInHospitalStatus.setTag(mTherapyMethodList.get(options1).getStatusCode());
                                // Therapy code 1 relabels the date row as surgery date; any other
                                // code relabels it as discharge date.
                                if (mTherapyMethodList.get(options1).getStatusCode() == 1) {//如果选择的是手术治疗
                                    mTvOperationTitle.setText("手术日期");
                                } else {
                                    mTvOperationTitle.setText("出院日期");
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.view_select_patient:
                // If the patient request has not succeeded, the list is empty and tapping does
                // nothing.
                if (mRelUsersList.size() > 0) {
                    showOptionPickerView(mRelUsersList, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            mSelectedUser = mRelUsersList.get(options1);
                            mSelectedPatientView.setSubTitle(mSelectedUser.getNAME_CN());

                        }
                    });
                }
                break;
        }
    }

    /**
     * 请求关联患者
     */
    private void requestRelUser() {
        // A fresh empty list is set first so the patient picker can check its size before the
        // response arrives.
        mRelUsersList = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "userService");
        param.put("method", "getRelUser");
        param.put("userId", UserUtil.get(this).getUSER_ID());
        getData(param, RelUserResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                RelUserResult mRelResult = (RelUserResult) successResult;

                // Builds an entry for the signed-in user from locally stored profile data. The
                // name falls back to the mobile number when the name is null.
                RelUserResult usersBean = new RelUserResult();
                if (UserUtil.get(ConsultAfterReportDetailActivity.this).getNAME_CN() != null) {
                    usersBean.setNAME_CN(UserUtil.get(ConsultAfterReportDetailActivity.this).getNAME_CN().toString());
                } else {
                    // Without a name or a mobile the method returns before adding anything. The
                    // list then stays empty, so no patient can be picked.
                    if (UserUtil.get(ConsultAfterReportDetailActivity.this).getMOBILE() == null) {
                        ToastUtil.showToast(ConsultAfterReportDetailActivity.this, "您的资料信息不完整，请先完善个人资料");
                        return;
                    }
                    usersBean.setNAME_CN(UserUtil.get(ConsultAfterReportDetailActivity.this).getMOBILE().toString());
                }
                usersBean.setSEX(UserUtil.get(ConsultAfterReportDetailActivity.this).getSEX());
                if (UserUtil.get(ConsultAfterReportDetailActivity.this).getID_CARD() != null)
                    usersBean.setID_CARD(UserUtil.get(ConsultAfterReportDetailActivity.this).getID_CARD());

                if (UserUtil.get(ConsultAfterReportDetailActivity.this).getMOBILE() != null)
                    usersBean.setMOBILE(UserUtil.get(ConsultAfterReportDetailActivity.this).getMOBILE());

                if (UserUtil.get(ConsultAfterReportDetailActivity.this).getHOME_ADDR() != null)
                    usersBean.setHOME_ADDR(UserUtil.get(ConsultAfterReportDetailActivity.this).getHOME_ADDR());
                if (UserUtil.get(ConsultAfterReportDetailActivity.this).getUSER_ID() != null)
                    usersBean.setUSER_ID(UserUtil.get(ConsultAfterReportDetailActivity.this).getUSER_ID());
                mRelUsersList.add(usersBean);
                // The user's own entry is added first, so it is option 0 in the picker, ahead of
                // the related users.
                mRelUsersList.addAll(mRelResult.getUsers());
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
     * 添加诊后报到
     */
    private void addClinic() {
        // Assumes viewOnClick has validated the active section. The tags read below are Integers
        // set by the pickers, and each is sent as a string code.
        LoadingUtils.show(this);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "clinicService");
        param.put("method", "addClinic");
        param.put("userId", mSelectedUser.getUSER_ID());//userid
        param.put("staffUserId", mStaff.getUSER_ID());//医生的userid
        param.put("opUserId", "" + UserUtil.get(this).getUSER_ID());//当前的用户的userid
        // The section is re-read from the radio button. Only the fields of the checked section are
        // sent.
        param.put("ptCode", mRadioOutPatientButton.isChecked() ? "1" : "2");//门诊住院1是门诊 2是住院
        if (mRadioOutPatientButton.isChecked()) {
            param.put("visitDate", mArrowSeeDoctorDateView.getSubTitleValue());//看病时间
            param.put("disease", mEditillNessView.getText().toString());//疾病诊断
            param.put("suggestCode", "" + mSelectedRadionButton.getTag());//诊后建议 保存选择的CODE
        } else {
            // In-hospital reports send only zyState. Discharged reports send therapy, one date
            // keyed by the therapy code, and needReview.
            param.put("currentState", "" + mCurrentSelectHospitalizedState.getStatusCode());//当前状态 1住院中2出院
            if (mCurrentSelectHospitalizedState.getStatusCode() == 1) {//已选择住院中
                param.put("zyState", "" + mArrowInHospitalStatus.getTag());//选择的住院子状态
            } else {
                param.put("therapy", "" + mArrowInHospitalStatus.getTag()); //1 手术 2非手术 保持的出院下的子状态
                if ((int) mArrowInHospitalStatus.getTag() == 1) {
                    param.put("surgeryDate", mTvOperationDate.getText().toString());//手术日期
                } else {
                    param.put("outDate", mTvOperationDate.getText().toString());//出院日期
                }
                param.put("needReview", "" + mTvReview.getTag());//选中的code值
            }
        }
        // cert is the comma-joined URL list built by getImageUrl.
        param.put("cert", getImageUrl());//上传的相册凭证
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // On success a prompt is shown. Both of its buttons close the activity, so the
                // report cannot be submitted twice from this screen.
                LoadingUtils.cancel();
                new DialogUtils.Builder(ConsultAfterReportDetailActivity.this)
                        .setdialogEnum(DialogUtils.DialogEnum.PROMPT)
                        .setcontextText(getString(R.string.consult_after_report_commit))
                        .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                            @Override
                            public void OnsureLinstener(String content) {
                                finish();
                            }

                            @Override
                            public void OncancelLinstener(String content) {
                                finish();
                            }
                        }).build().show();
            }

            @Override
            public void onError(Throwable e) {
                // Failures only hide the loading indicator. The form stays filled so the user can
                // submit again.
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_GALLERY and REQUEST_CAMERA are started in showSelectImageDiloag. All three codes are
        // passed to CropHelper, which reports back through the CropHandler callbacks.
        switch (requestCode) {
            case CropHelper.REQUEST_GALLERY:
            case CropHelper.REQUEST_CROP:
            case CropHelper.REQUEST_CAMERA:
                // Gallery, camera and crop results all go to CropHelper, which calls back
                // onPhotoCropped, onCropCancel or onCropFailed on this handler.
                CropHelper.handleResult(this, requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 上传图片
     */
    @Override
    public void onPhotoCropped(Uri uri) {
        // Uploads the cropped file by its path. The returned URL becomes a new grid item placed
        // before the footer.
        LoadingUtils.show(this);
        UpLoadPicToServerUtils.upIamge(uri.getPath(), new UpLoadPicToServerUtils.OnUpImageListener() {
            @Override
            public void onSuccess(String imageUrl) {
                LoadingUtils.cancel();
                ImgDatasBean mImgData = new ImgDatasBean();
                mImgData.setDataName("");
                mImgData.setDataValue(imageUrl);
                // Inserting at index 0 keeps the footer bean as the last item, which the next
                // check and the delete handler rely on.
                uploadVoucherList.add(0, mImgData);
                mConsultReportUploadAdapter.notifyDataSetChanged();
                // From four items on, the last one (the footer) is hidden. Starting from the
                // footer alone, that happens after three uploads.
                if (mConsultReportUploadAdapter.getData().size() >= 4) {
                    ImgDatasBean _lastBean = mConsultReportUploadAdapter.getItem(mConsultReportUploadAdapter.getData().size() - 1);
                    _lastBean.setVisible(false);
                }
            }

            @Override
            public void onError() {
                // A failed upload adds nothing to the grid and only shows a toast.
                LoadingUtils.cancel();
                toast("上传失败");
            }
        });
    }

    /**
     * Cancelling or failing a crop leaves the grid unchanged.
     */
    @Override
    public void onCropCancel() {

    }

    @Override
    public void onCropFailed(String message) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the pending crop params that onCreate reads back under the same key.
        outState.putParcelable("mCropParams", mCropParams);
    }

    @Override
    public CropParams getCropParams() {
        return mCropParams;
    }

    @Override
    public Context getContext() {
        return this;
    }

    //获取图片url
    private String getImageUrl() {
        // Joins the URLs of the visible non-footer items, each followed by a comma. For example,
        // two images a and b give "a,b,", and no images give an empty string.
        String mImgUrlStr = "";
        for (ImgDatasBean mBean : uploadVoucherList) {
            if (!mBean.isFooter() && mBean.isVisible()) {
                mImgUrlStr += mBean.getDataValue() + ",";
            }
        }
        return mImgUrlStr;
    }
}
