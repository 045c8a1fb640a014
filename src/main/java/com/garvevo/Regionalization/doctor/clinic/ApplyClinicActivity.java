/*
 * Screen for sending a consult of type 7 to the doctor passed in the launching intent under
 * "doctor". onCreate fills the doctor header and builds the patient picker, then fetches related
 * users and puts the logged-in user first. The picker position saved in index later selects that
 * patient's fields in submission. Photos come from the camera or the gallery, go through
 * CropHelper, and are uploaded; the returned strings are kept in imageList next to a BG entry that
 * shows as the add tile. On submit the code checks the input, posts the consult with a
 * comma-joined url, and finishes with RESULT_OK from either button of the success dialog.
 */
package com.garvevo.Regionalization.doctor.clinic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.bean.FriendResult;
import com.garvevo.Regionalization.doctor.clinic.result.AddConsultResult;
import com.garvevo.Regionalization.mine.doctorOrder.HelpVolunteerDetailActivity;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.DialogUtils;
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
import com.garvevo.views.TitleBarView;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述: 义诊申请
 */

public class ApplyClinicActivity extends BaseActivity implements CropHandler {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.doctor_clinic_head_img)
    CircleImageView doctorClinicHeadImg;
    @BindView(R.id.doctor_clinic_doctor_name)
    TextView doctorClinicDoctorName;
    @BindView(R.id.doctor_clinic_type_name)
    TextView doctorClinicTypeName;
    @BindView(R.id.doctor_clinic_depa_name)
    TextView doctorClinicDepaName;
    @BindView(R.id.doctor_clinic_hospital)
    TextView doctorClinicHospital;
    @BindView(R.id.doctor_clinic_name)
    ArrowRowView doctorClinicName;
    @BindView(R.id.doctor_clinic_sex)
    TextView doctorClinicSex;
    @BindView(R.id.doctor_clinic_age)
    TextView doctorClinicAge;
    @BindView(R.id.doctor_clinic_consultation)
    EditText doctorClinicConsultation;
    @BindView(R.id.tv_clinic_consultation_number)
    TextView tvClinicConsultationNumber;
    @BindView(R.id.help_the_clinic_button)
    Button helpTheClinicButton;
    @BindView(R.id.gv_image)
    GridView gvImage;
    /**
     * Server list with the logged-in user inserted at position 0. Its order matches listposition,
     * so one picker index addresses both lists.
     */
    private List<FriendResult.UsersBean> usersBeanList;
    private CommonAdapter<String> commonAdapter;
    /**
     * Picker position of the chosen patient, set in onOptionsSelect and read by submission. It
     * stays 0 until a selection is made, but the submit check blocks sending before then.
     */
    private int index;
    /**
     * Target and crop settings for the current capture or gallery pick. It is saved in
     * onSaveInstanceState and restored in onCreate, so a result that arrives after the activity is
     * recreated still finds them through getCropParams.
     */
    private CropParams mCropParams;
    private List<String> listposition;
    private OptionsPickerView pvOptions;
    private DoctorsBean bean;
    /**
     * Uploaded image strings, newest first, with BG at the end whenever fewer than three images
     * are held.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Sentinel entry in imageList that stands for the add-photo tile, not an image. Entries are
     * matched against it with equals.
     */
    private String BG = "";
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clinic;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar("义诊申请");
        if (savedInstanceState != null) {
            mCropParams = savedInstanceState.getParcelable("mCropParams");
        }
        // context must be set before initView, which passes it to GlideUtils, and before any
        // network callback reads it.
        context = this;
        // initView builds pvOptions, so it must run before getFriendList, whose success callback
        // calls pvOptions.setPicker.
        initView();
        getFriendList();
        // Seeds the grid with a single add tile.
        imageList.add(BG);
        commonAdapter = new CommonAdapter<String>(mActivity, imageList, R.layout.activity_clinic_item) {

            @Override
            public void convert(ViewHolder helper, String item, int position) {
                // The add tile shows the add drawable and hides its delete icon. Every other cell
                // loads its image string and shows the delete icon.
                if (item.equals(BG)) {
                    GlideUtils.loadImage(mContext, R.drawable.add_photo_bg, (ImageView) helper.getView(R.id.tv_bg));
                    ((ImageView) helper.getView(R.id.tv_bg)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_photo_bg));
                    ((ImageView) helper.getView(R.id.iv_delete)).setVisibility(View.GONE);
                } else {
                    GlideUtils.loadRemoteImage(mContext, item, true, (ImageView) helper.getView(R.id.tv_bg));
                    helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                }

                // The listener is reattached on each bind, so it captures the current position. It
                // removes that entry and appends BG if none is left. Example: [c, b, a] with
                // position 1 deleted becomes [c, a, BG].
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageList.remove(position);
                        boolean isBg = false;
                        for (int i = 0; i < imageList.size(); i++) {
                            if (imageList.get(i).equals(BG)) {
                                isBg = true;
                            }
                        }
                        if (!isBg) {
                            imageList.add(BG);
                        }
                        commonAdapter.notifyDataSetChanged();
                    }
                });

            }
        };
        gvImage.setAdapter(commonAdapter);
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the last cell opens the photo chooser, and only while it is the add
                // tile.
                if (i == imageList.size() - 1) {
                    if (imageList.get(i).equals(BG)) {
                        List<String> data = new ArrayList<>();
                        data.add(getResources().getString(R.string.photograph));
                        data.add(getResources().getString(R.string.from_album));
                        new DialogUtils.Builder(ApplyClinicActivity.this)
                                .setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX)
                                .StringList(data)
                                .setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                                    @Override
                                    public void OnItemString(String str, int positions) {
                                        if (getResources().getString(R.string.photograph).equals(str)) {
                                            // Capture writes to the uri of fresh CropParams.
                                            // REQUEST_CAMERA comes back through onActivityResult
                                            // to CropHelper.
                                            mCropParams = new CropParams();
                                            mCropParams.crop = "true";
                                            Intent i2 = CropHelper
                                                    .buildCaptureIntent(mCropParams.uri);
                                            startActivityForResult(i2, CropHelper.REQUEST_CAMERA);

                                        } else if (getResources().getString(R.string.from_album).equals(str)) {
                                            // Gallery picks use REQUEST_GALLERY and go through the same
                                            // crop path.
                                            mCropParams = CropParams.initCropParams();
                                            mCropParams.crop = "true";
                                            startActivityForResult(
                                                    CropHelper.buildGalleryIntent(),
                                                    CropHelper.REQUEST_GALLERY);
                                        }
                                    }
                                }).build().show();

                    }
                }
            }
        });
        //选择的咨询对象
        doctorClinicName.setSubTitle("请选择需要义诊的患者");
        doctorClinicConsultation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows 128 minus the current length. For example, 20 characters display "剩余108字".
                tvClinicConsultationNumber.setText("剩余" + (128 - charSequence.length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Reads the doctor from the intent and calls its getters at once, so the launcher must supply
     * "doctor". Also builds the picker, whose callback stores the choice and fills the name, age
     * and sex views.
     */
    private void initView() {
        bean = getIntent().getParcelableExtra("doctor");
        doctorClinicDoctorName.setText(bean.getSTAFF_NAME());
        doctorClinicTypeName.setText(bean.getSTAFF_TYPE_NAME());
        doctorClinicDepaName.setText(" |  " + bean.getDEP_NAME());
        doctorClinicHospital.setText(bean.getORG_NAME());
        GlideUtils.loadCircleImage(context, bean.getSTAFF_ICON(), true, doctorClinicHeadImg, R.drawable.common_staffimg);
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                index = options1;
                doctorClinicName.setSubTitle(listposition.get(index));
                // The age view is filled from the entry's ID_CARD, the same value submission sends
                // as userAge.
                doctorClinicAge.setText(usersBeanList.get(index).getID_CARD());
                int sex = usersBeanList.get(index).getSEX();
                // Uses the same mapping as RelUserResult.getSEX_STR: 1, 2, and everything else.
                if (sex == 1) {
                    doctorClinicSex.setText("男");
                } else if (sex == 2) {
                    doctorClinicSex.setText("女");
                } else {
                    doctorClinicSex.setText("未知");
                }
            }
        }).setSubmitColor(getResources().getColor(R.color.text_blue)).setCancelColor(getResources().getColor(R.color.text_gray)).build();
    }

    /**
     * Requests userService.getRelUser for the logged-in user. Only a result of type 0 fills the
     * picker; both error callbacks do nothing, so the picker is left without data.
     */
    public void getFriendList() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "userService");
        map.put("method", "getRelUser");
        map.put("userId", UserUtil.get(this).getUSER_ID());

        getData(map, FriendResult.class, new BaseActivity.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                FriendResult result = (FriendResult) successResult;
                if (result.getType(context) == 0) {
                    usersBeanList = result.getUsers();
                    listposition = new ArrayList<>();
                    FriendResult.UsersBean usersBean = new FriendResult.UsersBean();
                    // Without NAME_CN, the login account becomes the logged-in user's picker
                    // label.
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
                        usersBean.setUSER_ID(UserUtil.get(mActivity).getUSER_ID());
                    }
                    // Inserting before the labels are built keeps listposition in step with
                    // usersBeanList, so the logged-in user is option 0.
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
     * Builds the addConsult request from the patient at index in usersBeanList and from the doctor
     * bean. The loading indicator shown here is cancelled in every callback path.
     */
    private void submission(String consultCon) {
        LoadingUtils.show(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "consultService");
        map.put("method", "addConsult");
        map.put("consultCon", consultCon);
        map.put("opUserId", UserUtil.get(this).getUSER_ID());
        map.put("userId", usersBeanList.get(index).getUSER_ID() + "");
        map.put("userSex", usersBeanList.get(index).getSEX() + "");
        map.put("userName", usersBeanList.get(index).getNAME_CN());
        map.put("userAge", usersBeanList.get(index).getID_CARD());
        map.put("userAddr", usersBeanList.get(index).getHOME_ADDR());
        map.put("userPhone", usersBeanList.get(index).getMOBILE());
        map.put("consultType", "7");//7-义诊
        map.put("staffId", bean.getSTAFF_ID());
        map.put("staffName", bean.getSTAFF_NAME());
        map.put("expertUserId", bean.getUSER_ID());
        // Joins the uploaded imageList entries with commas, skipping BG; [a, b] gives "a,b". When
        // the list holds only the empty BG entry, the result is empty and no url is sent.
        String url = "";
        for (int i = 0; i < imageList.size(); i++) {
            if (imageList.get(i).equals(BG)) {
                continue;
            }
            // This works as a first-element test because BG, when present, is always the last
            // entry. So index 0 is always a real image whenever the loop reaches this line.
            if (i == 0) {
                url = imageList.get(i);
            } else {
                url = url + "," + imageList.get(i);
            }
        }
        if (!url.equals("")) {
            map.put("url", url);
        }

        getData(map, AddConsultResult.class, new BaseActivity.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                AddConsultResult result = (AddConsultResult) successResult;
                // The dialog cannot be cancelled, so the user has to pick one of the two buttons,
                // and both of them finish this screen.
                if (result.getType(context) == 0) {
                    new DialogUtils.Builder(mActivity)
                            .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                            .setTitle("提示")
                            .setcontextText("您的义诊帮扶申请已提交，48小时内医生会为你免费做出回复，请耐心等待.")
                            .StringNegative("返回医生主页")
                            .StringPositive("查看详情")
                            .dialogCanceled(false)
                            .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String str) {
                                    // Opens the detail screen with the returned consult.
                                    // REORDER_TO_FRONT brings an existing instance of that screen
                                    // forward instead of stacking a new one.
                                    Intent intent = new Intent(mActivity, HelpVolunteerDetailActivity.class);
                                    intent.putExtra("data", result.getConsult());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    startActivity(intent);
                                    // RESULT_OK tells the caller the consult was created,
                                    // whichever button is used.
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void OncancelLinstener(String str) {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            }).build().show();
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

    /**
     * The name row opens the picker, and the button checks the input before sending.
     */
    @OnClick({R.id.doctor_clinic_name, R.id.help_the_clinic_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doctor_clinic_name:
                pvOptions.show();
                break;
            case R.id.help_the_clinic_button:
                String consultCon = doctorClinicConsultation.getText().toString().trim();
                // The sex text is written only by the picker callback, so while it is empty the
                // code treats the patient as not yet chosen.
                if (TextUtils.isEmpty(doctorClinicSex.getText().toString())) {
                    ToastUtil.showToast(context, "请选择需要义诊的患者");
                } else if (TextUtils.isEmpty(consultCon)) {
                    ToastUtil.showToast(context, "请输入咨询内容");
                } else {
                    submission(consultCon);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results, together with REQUEST_CROP, are handed to CropHelper.
        // Other request codes are ignored here.
        switch (requestCode) {
            case CropHelper.REQUEST_GALLERY:
            case CropHelper.REQUEST_CROP:
            case CropHelper.REQUEST_CAMERA:
                CropHelper.handleResult(this, requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        LoadingUtils.show(this);
        UpLoadPicToServerUtils.upIamge(uri.getPath(), new UpLoadPicToServerUtils.OnUpImageListener() {
            @Override
            public void onSuccess(String str) {
                LoadingUtils.cancel();
                imageList.add(0, str);
                if (imageList.size() > 3) {
                    imageList.remove(3);
                }
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                // On failure the list is left as it was and only a toast is shown.
                LoadingUtils.cancel();
                ToastUtil.showToast(ApplyClinicActivity.this, "上传失败");
            }
        });
    }

    @Override
    public void onCropCancel() {

    }

    @Override
    public void onCropFailed(String message) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending crop settings across recreation. onCreate reads them back under the
        // same key.
        outState.putParcelable("mCropParams", mCropParams);
    }

    @Override
    public CropParams getCropParams() {
        // Hands CropHelper the settings chosen when the camera or gallery was started; it is null
        // if neither was started and nothing was restored.
        return mCropParams;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
