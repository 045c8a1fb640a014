/*
 * Shows one consultation record passed in under the "data" extra: the header holds patient and
 * doctor details, an expiry time, the description and up to three tappable images. The list below
 * holds the record's follow-up entries. Once those load, a status label is chosen, and for a
 * replied record the doctor is looked up. If that doctor's STATUS_2 is "C", tapping the footer
 * text runs a fixed chain: getStaffPatientRel, then getConsultRates, then getMcDz, which opens
 * either a private chat or the purchase screen. The fields staffPatientInfo, serviceManager and
 * DISCOUNT are written by earlier steps of that chain and read by later ones, so the steps must
 * run in that order.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.bean.SerViceManagerBean;
import com.garvevo.Regionalization.doctor.bean.ServiceManager;
import com.garvevo.Regionalization.doctor.bean.StaffPatientInfo;
import com.garvevo.Regionalization.doctor.bean.result.StaffPatientResult;
import com.garvevo.Regionalization.doctor.consultation.ConsultationImageActivity;
import com.garvevo.Regionalization.mine.doctorOrder.adapters.ClinicDetailAdapter;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.ConsultSubListResult;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetConsultResult;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetMcDzResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.bean.result.GetDoctorListResult;
import com.garvevo.config.RongIMMange;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.DialogUtils;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.utils.preview.ImageInfo;
import com.garvevo.utils.preview.ImageViewPreviewActivity;
import com.garvevo.utils.time.DateUtil;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpVolunteerDetailActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    /**
     * Header and footer views are inflated once in afterCreate and kept, because the network
     * callbacks later change the status label, the empty view and the footer text inside them.
     */
    private View mHeaderView;
    private View mBoot;
    /**
     * Consultation record from the launching intent; the header fields, the consult id for the
     * follow-up request and the status label all read from it.
     */
    GetConsultResult.ConsultListBean mBean;
    private ClinicDetailAdapter mClinicDetailAdapter;
    /**
     * Built from the comma-separated URL field; the preview click listeners read this field when
     * tapped, so they always pass the finished list.
     */
    private ArrayList<ImageInfo> imageInfoList;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Defaults to 100 and is replaced only by the DISCOUNT of a rates-type-0 entry whose STATUS is
     * "C"; it is copied into serviceManager and sent to the purchase screen as text.
     */
    private float DISCOUNT = 100;
    /**
     * The rates-type-2 entry from getConsultRates; while it is null the purchase chain stops at
     * that step.
     */
    private ServiceManager serviceManager;
    private LinearLayout emptyView;
    /**
     * Set to true when the follow-up list has at most one entry; it only decides whether emptyView
     * appears for STATUS "2".
     */
    private boolean isShow = false;
    /**
     * First patient relation returned by getStaffPatientRel. Whether it is non-null is passed to
     * isShow and isBuy and sent as the "staffPatientInfo" extra.
     */
    private StaffPatientInfo staffPatientInfo = null;

    @Override
    protected int getLayoutId() {
        return R.layout.helpvolunteer_detail_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Header and footer are attached before initHeaderData fills them and before
        // requestConsultSub's callback reads mHeaderView and emptyView.
        initTitleBar("义诊详情");
        mBean = getIntent().getParcelableExtra("data");
        mClinicDetailAdapter = new ClinicDetailAdapter();
        mClinicDetailAdapter.setImage(mBean.getSTAFF_ICON());
        mRecyclerView.setAdapter(mClinicDetailAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_clinic_detail_header, null);
        mBoot = LayoutInflater.from(this).inflate(R.layout.layout_clinic_detail_boot, null);
        emptyView = mBoot.findViewById(R.id.emptyView);

        mClinicDetailAdapter.addHeaderView(mHeaderView);

        mClinicDetailAdapter.addFooterView(mBoot);

        initHeaderData();

        requestConsultSub();
    }

    /**
     * Fills the header from mBean. A null text field leaves that view's layout default, and a null
     * or empty URL hides the whole image row.
     */
    private void initHeaderData() {
        if (mBean != null) {
            CircleImageView mIvAvatar = (CircleImageView) mHeaderView.findViewById(R.id.iv_avatar);
            GlideUtils.loadCircleImage(this, mBean.getSTAFF_ICON(), true, mIvAvatar, R.drawable.common_staffimg);
            TextView mTvName = (TextView) mHeaderView.findViewById(R.id.tv_user_name);
            TextView typeName = (TextView) mHeaderView.findViewById(R.id.tv_user_type_name);
            TextView mTOrg = (TextView) mHeaderView.findViewById(R.id.tv_user_org);
            TextView tv_name = (TextView) mHeaderView.findViewById(R.id.tv_name);
            TextView tv_sex = (TextView) mHeaderView.findViewById(R.id.tv_sex);
            TextView tv_age = (TextView) mHeaderView.findViewById(R.id.tv_age);

            if (mBean.getUSER_NAME() != null) {
                tv_name.setText(mBean.getUSER_NAME());
            }
            if (mBean.getUSER_SEX_STR() != null) {
                tv_sex.setText(mBean.getUSER_SEX_STR());
            }
            if (mBean.getUSER_AGE() != null) {
                tv_age.setText(mBean.getUSER_AGE());
            }
            if (mBean.getSTAFF_NAME() != null) {
                mTvName.setText(mBean.getSTAFF_NAME());
            }
            if (mBean.getDEP_NAME() != null) {
                typeName.setText(mBean.getDEP_NAME());
            }
            if (mBean.getORG_NAME() != null) {
                mTOrg.setText(mBean.getORG_NAME());
            }

            TextView mTvVisiting_time = (TextView) mHeaderView.findViewById(R.id.tv_visiting_time);
            // Type 7 derives the expiry from CONSULT_TIME through DateUtil.getDateAfter with 2;
            // every other type shows the server's EXPIRATION_TIME unchanged.
            if (mBean.getCONSULT_TYPE() == 7) {
                mTvVisiting_time.setText("到期时间:" + DateUtil.getDateAfter(mBean.getCONSULT_TIME(), 2));

            } else {
                mTvVisiting_time.setText("到期时间:" + mBean.getEXPIRATION_TIME());

            }


            TextView tv_des = mHeaderView.findViewById(R.id.tv_des);
            tv_des.setText(mBean.getCONSULT_CON());

            // URL holds comma-separated addresses. For example, "a.jpg,b.jpg" fills and shows
            // iv_type1 and iv_type2 and builds a two-item list. Entries after the third are
            // neither added nor shown. Each listener sends the whole list plus its own index, so
            // the preview opens on the tapped image.
            if (mBean.getURL() != null && !"".equals(mBean.getURL())) {
                mHeaderView.findViewById(R.id.ll_image).setVisibility(View.VISIBLE);
                String[] strs = mBean.getURL().split(",");
                imageInfoList = new ArrayList<>();
                for (int i = 0, len = strs.length; i < len; i++) {
                    if (i == 0) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(strs[i]);
                        imageInfoList.add(imageInfo);
                        GlideUtils.loadImage(mActivity, strs[i], true, mHeaderView.findViewById(R.id.iv_type1), R.drawable.commo_defaultimg);
                        mHeaderView.findViewById(R.id.iv_type1).setVisibility(View.VISIBLE);
                        mHeaderView.findViewById(R.id.iv_type1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, ImageViewPreviewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("images", imageInfoList);
                                bundle.putInt("item", 0);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    } else if (i == 1) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(strs[i]);
                        imageInfoList.add(imageInfo);
                        GlideUtils.loadImage(mActivity, strs[i], true, mHeaderView.findViewById(R.id.iv_type2), R.drawable.commo_defaultimg);
                        mHeaderView.findViewById(R.id.iv_type2).setVisibility(View.VISIBLE);
                        mHeaderView.findViewById(R.id.iv_type2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, ImageViewPreviewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("images", imageInfoList);
                                bundle.putInt("item", 1);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    } else if (i == 2) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(strs[i]);
                        imageInfoList.add(imageInfo);
                        GlideUtils.loadImage(mActivity, strs[i], true, mHeaderView.findViewById(R.id.iv_type3), R.drawable.commo_defaultimg);
                        mHeaderView.findViewById(R.id.iv_type3).setVisibility(View.VISIBLE);
                    }
                    mHeaderView.findViewById(R.id.iv_type3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, ImageViewPreviewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("images", imageInfoList);
                            bundle.putInt("item", 2);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                }
            } else {
                mHeaderView.findViewById(R.id.ll_image).setVisibility(View.GONE);
            }

        }

    }


    /**
     * Requests consultService/getConsultSub for this consult id. On success the first entry is
     * dropped before display: with 3 entries the adapter gets the last 2. With 0 or 1 entries, or
     * a null list, the adapter is left alone and isShow becomes true. Both error callbacks do
     * nothing, so the status label keeps its layout default.
     */
    private void requestConsultSub() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("method", "getConsultSub");
        param.put("consultId", mBean.getCONSULT_ID());
        param.put("service", "consultService");
        getData(param, ConsultSubListResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                ConsultSubListResult mConsultSubListResult = (ConsultSubListResult) successResult;
                List<ConsultSubListResult> mList = mConsultSubListResult.getConsultSubList();
                if (mList != null && mList.size() > 1) {
                    mList.remove(0);
                    mClinicDetailAdapter.setNewData(mList);
                } else {
                    isShow = true;
                }
                // STATUS "2" shows orders_pre, plus the empty view when there were no follow-ups.
                // Otherwise a non-empty REPLY_TIME shows orders_finish and starts the doctor
                // lookup; with no reply time the label shows orders_close.
                ImageView mLableView = (ImageView) mHeaderView.findViewById(R.id.lable_status);
                if ("2".equals(mBean.getSTATUS())) {
                    mLableView.setImageResource(R.drawable.orders_pre);
                    if (isShow) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mBean.getREPLY_TIME() != null && !"".equals(mBean.getREPLY_TIME())) {
                        mLableView.setImageResource(R.drawable.orders_finish);
                        getStaff(mBean.getSTAFF_ID());
                    } else {
                        mLableView.setImageResource(R.drawable.orders_close);
                    }
                }

                // Refreshes the adapter after the label and footer views inside it have changed.
                mClinicDetailAdapter.notifyDataSetChanged();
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
     * Asks consultService/getDoctorList for this staff id, with concernNum "Y" and the current
     * user as concernUserId. Only the first returned doctor is examined. If its STATUS_2 is "C",
     * the footer becomes the purchase prompt; otherwise the loading indicator is cancelled. An
     * empty list and both error callbacks leave the footer unchanged.
     */
    private void getStaff(String staffId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "consultService");
        param.put("method", "getDoctorList");
        param.put("staffId", staffId);
        param.put("concernNum", "Y");
        param.put("concernUserId", UserUtil.get(this).getUSER_ID());
        getData(param, GetDoctorListResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetDoctorListResult getDoctorListResult = ((GetDoctorListResult) successResult);
                if (getDoctorListResult.getDoctors() != null && getDoctorListResult.getDoctors().size() > 0) {
                    if ("C".equals(getDoctorListResult.getDoctors().get(0).getSTATUS_2())) {
                        SpannableString spannableString2 = new SpannableString("医生百忙之中为您答疑解惑,需要继续跟医生交流,请购买该医生 图文咨询  服务");
                        // Colours from length-8 to length-2. The text ends in eight characters:
                        // four service-name characters, two spaces and two closing characters. The
                        // span therefore covers the service name and the two spaces, and leaves
                        // the last two characters uncoloured.
                        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)), spannableString2.length() - 8, spannableString2.length() - 2, Spanned.SPAN_POINT_MARK);
                        ((TextView) mBoot.findViewById(R.id.tv_send_image)).setText(spannableString2);//定义你要显示的文本
                        mBoot.findViewById(R.id.tv_send_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Starts the purchase chain with the first doctor's USER_ID, its
                                // bean and its STAFF_ID.
                                getStaffPatientRel(getDoctorListResult.getDoctors().get(0).getUSER_ID(), getDoctorListResult.getDoctors().get(0), getDoctorListResult.getDoctors().get(0).getSTAFF_ID());

                            }
                        });

                    } else {
                        LoadingUtils.cancel();

                    }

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
     * Asks consultService/getConsultRates for the doctor's rate entries. The first pass removes
     * every type-0 entry, taking DISCOUNT from one whose STATUS is "C", and keeps the type-2 entry
     * as serviceManager. For example, [type0 C 80, type1, type2] leaves DISCOUNT at 80, the list
     * as [type1, type2] and serviceManager as the type-2 entry with 80. serviceManager gets
     * whatever DISCOUNT holds when its entry is reached.
     */
    private void getConsultRates(String staffId, DoctorsBean staff) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("method", "getConsultRates");
        param.put("staffId", staffId);
        param.put("service", "consultService");
        getData(param, SerViceManagerBean.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                SerViceManagerBean serViceManagerBean = ((SerViceManagerBean) successResult);
                if (serViceManagerBean.getConsultRatesList() != null && serViceManagerBean.getConsultRatesList().size() > 0) {
                    for (int i = 0; i < serViceManagerBean.getConsultRatesList().size(); i++) {
                        if (serViceManagerBean.getConsultRatesList().get(i).getRATES_TYPE() == 0) {
                            if ("C".equals(serViceManagerBean.getConsultRatesList().get(i).getSTATUS())) {
                                DISCOUNT = serViceManagerBean.getConsultRatesList().get(i).getDISCOUNT();
                            }
                            serViceManagerBean.getConsultRatesList().remove(i);
                            // re-check the element that moved into this position
                            i--;
                            continue;
                        }
                        if (serViceManagerBean.getConsultRatesList().get(i).getRATES_TYPE() == 2) {
                            serviceManager = serViceManagerBean.getConsultRatesList().get(i);
                            serviceManager.setDISCOUNT(DISCOUNT);
                        }
                    }
                }
                // Second pass drops every entry whose isShow returns false, given whether a
                // patient relation was found. The null check sits in the loop condition, so a null
                // list skips the pass.
                for (int i = 0; serViceManagerBean.getConsultRatesList() != null && i < serViceManagerBean.getConsultRatesList().size(); i++) {


                    if (!serViceManagerBean.getConsultRatesList().get(i).isShow(staffPatientInfo != null)) {

                        serViceManagerBean.getConsultRatesList().remove(i);
                        i--;
                    }

                }
                // Without a type-2 entry the chain ends here with the loading indicator dismissed.
                if (serviceManager == null) {
                    LoadingUtils.cancel();
                    return;
                }
                // When isBuy allows purchase, getMcDz continues the chain. Otherwise loading is
                // cancelled and a non-cancelable prompt explains that only patients in the
                // doctor's circle may buy; both of its buttons have empty handlers.
                if (serviceManager.isBuy(staffPatientInfo == null ? false : true) ) {
                    getMcDz(staffId, staff);
                } else {
                    LoadingUtils.cancel();
                    DialogUtils dialog = new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.PROMPT)
                            .setTitle("提示")
                            .setcontextText("提示：该服务仅向医生患者圈中的患者开放购买，请在自定义服务中查找“诊后报道”申请成为医生患者后再购买服务。（如医生未开通诊后报道功能，您需面见医由医生主动加入患者圈）").dialogCanceled(false)
                            .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String msg) {

                                }

                                @Override
                                public void OncancelLinstener(String msg) {

                                }
                            })
                            .build();
                    dialog.show();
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
     * Asks clinicService/getStaffPatientRel for a relation between the current user and the
     * doctor. Nothing happens, not even the loading indicator, when the user id is null. An empty
     * result leaves any earlier staffPatientInfo in place, and every successful response moves on
     * to getConsultRates. Either error callback ends the chain by cancelling loading.
     */
    private void getStaffPatientRel(String staffUseid, DoctorsBean staff, String staffId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "clinicService");
        param.put("method", "getStaffPatientRel");
        if (UserUtil.get(this).getUSER_ID() != null) {
            LoadingUtils.show(this);
            param.put("opUserId", UserUtil.get(this).getUSER_ID().toString());
            param.put("staffUserId", staffUseid);
            getData(param, StaffPatientResult.class, new onNetworkObjListener() {
                @Override
                public void onSuccess(BaseResult successResult) {

                    StaffPatientResult staffPatientResult = (StaffPatientResult) successResult;

                    if (staffPatientResult.getStaffPatientRels() != null && staffPatientResult.getStaffPatientRels().size() > 0) {
                        staffPatientInfo = staffPatientResult.getStaffPatientRels().get(0);
                    }
                    getConsultRates(staffId, staff);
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

    /**
     * Asks dzService/getMcDz whether the user already holds a current DZ_ZX_TXT purchase with this
     * doctor (consultStatus "Y", status "C"). If any entry comes back, a private chat opens with
     * the first entry's staff user id, name, image-host-prefixed icon, SRC_ID, TIME_DIFF as text
     * and "2". With no entry, the purchase screen opens instead. Errors only cancel loading.
     */
    public void getMcDz(String staffId, DoctorsBean staff) {
        LoadingUtils.show(this);
        HashMap<String, Object> param2 = new HashMap<>();
        param2.put("service", "dzService");
        param2.put("method", "getMcDz");
        param2.put("staffId", staffId);
        param2.put("opUserId", UserUtil.get(this).getUSER_ID());
        param2.put("consultStatus", "Y");
        param2.put("status", "C");
        param2.put("productCode", "DZ_ZX_TXT");
        getData(param2, GetMcDzResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                GetMcDzResult getDcDzResult = (GetMcDzResult) successResult;
                if (getDcDzResult != null && getDcDzResult.getDzList() != null && getDcDzResult.getDzList().size() > 0) {
                    RongIMMange.startPrivateChat(HelpVolunteerDetailActivity.this,
                            getDcDzResult.getDzList().get(0).getSTAFF_USER_ID(),
                            getDcDzResult.getDzList().get(0).getSTAFF_NAME(),
                            "http://www.clinic-images.example" + getDcDzResult.getDzList().get(0).getSTAFF_ICON(),
                            getDcDzResult.getDzList().get(0).getSRC_ID(),
                            getDcDzResult.getDzList().get(0).getTIME_DIFF() + "", "2");

                } else {
                    // Purchase screen gets the doctor's PRODUCT_ID_2, the chosen serviceManager,
                    // the discount and a "true"/"false" patient-circle flag.
                    Intent intent = new Intent(mActivity, ConsultationImageActivity.class);
                    intent.putExtra("id", staff.getPRODUCT_ID_2());
                    intent.putExtra("data", serviceManager);
                    // The float is concatenated into text, so the default discount is sent as
                    // "100.0" and a discount of 80 as "80.0".
                    intent.putExtra("discount", "" + DISCOUNT);
                    intent.putExtra("staffPatientInfo", staffPatientInfo == null ? "false" : "true");//是否是患者圈,false不是
                    ActivityHelper.toNextActivity(mActivity, intent);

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

}
