/*
 * Shows the detail of one group consultation order, fetched from the server by the id passed in
 * the launching intent. afterCreate sends a single request, and on success the returned order is
 * stored in mOrderDetail, which setUserInfo, setImageInfo, the per-staff opinion list and
 * setGroupData all read, so it must be assigned before any of them runs. The order's STATUS string
 * chooses the status icon and which result sections and the bottom bar are visible. Attachments
 * are grouped by name into rows of thumbnails, and tapping one opens a preview of every attachment
 * starting at that image.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.doctorOrder.bean.info.ConsultationOrderBean;
import com.garvevo.Regionalization.mine.doctorOrder.bean.info.GcDatasBean;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.ConsultationOrderDetailResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.ConfigUtils;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UIUtils;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.utils.preview.ImageInfo;
import com.garvevo.utils.preview.ImageViewPreviewActivity;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.TitleBarView;
import com.raizlabs.android.dbflow.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description :会诊详情
 */

public class GroupConsultationDetailActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.cv_user_head)
    CircleImageView cvUserHead;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.tv_dep_name)
    TextView tvDepName;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_user_time)
    TextView tvUserTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.tv_clinic_time)
    TextView tvClinicTime;
    @BindView(R.id.tv_illness_description)
    TextView tvIllnessDescription;
    @BindView(R.id.lv_image_layout)
    ListView lvImageLayout;
    @BindView(R.id.recycler_opinion)
    ListView llDoctorOpinion;
    @BindView(R.id.iv_doctor_avatar)
    CircleImageView ivDoctorAvatar;
    @BindView(R.id.tv_order_result_staff_name)
    TextView tvOrderResultStaffName;
    @BindView(R.id.tv_dep_type)
    TextView tvDepType;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_result_time)
    TextView tvResultTime;
    @BindView(R.id.tv_result_content)
    TextView tvResultContent;
    @BindView(R.id.layout_doctor_result)
    LinearLayout layoutDoctorResult;
    @BindView(R.id.ll_recycler_opinion)
    LinearLayout llRecyclerOpinion;
    @BindView(R.id.rl_boot)
    RelativeLayout rlBoot;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gv_service)
    GridView gvService;

    /**
     * Filled from the "id" intent extra in afterCreate; if the extra is absent it becomes null and
     * is sent to the server as is.
     */
    private String gcOrderId = "";
    /**
     * Null until the detail request succeeds; every fill method dereferences it without a check,
     * so they may only run from onSuccess.
     */
    private ConsultationOrderBean mOrderDetail;
    /**
     * One ImageInfo per attachment in server order, so an attachment's tag equals its index here;
     * rebuilt on each setImageInfo call and handed whole to the preview screen.
     */
    private ArrayList<ImageInfo> imageInfoList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_consult_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        initTitleBar("会诊详情");
        gcOrderId = getIntent().getStringExtra("id");
        requstGCOrderDetail();
    }

    private void requstGCOrderDetail() {
        // The loading indicator shown here is cancelled at the end of onSuccess and in both
        // onError callbacks.
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<>();
        param.put("method", "getGCorderDetial");
        param.put("gcOrderId", gcOrderId);
        param.put("service", "groupConsultationService");
        getData(param, ConsultationOrderDetailResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {

                // Stored first because every fill step below reads this field rather than the
                // result object.
                mOrderDetail = ((ConsultationOrderDetailResult) successResult).getGcOrder();
                setUserInfo();
                setImageInfo();

                List<ConsultationOrderBean.Staffs> mStaffs = mOrderDetail.getStaffs();
                // One row per consulting staff member, built from the order's staff list.
                CommonAdapter<ConsultationOrderBean.Staffs> mAdapter = new CommonAdapter<ConsultationOrderBean.Staffs>(mActivity, mStaffs, R.layout.item_consultatio_opintion) {
                    @Override
                    public void convert(ViewHolder helper, ConsultationOrderBean.Staffs item, int position) {
                        GlideUtils.loadCircleImage(mContext, item.getSTAFF_ICON(), true, (ImageView) helper.getView(R.id.iv_doctor_avatar));
                        // A null or empty GC_RESULT means this staff member has not answered yet,
                        // so the content line is hidden and a waiting label replaces the result
                        // heading.
                        if (StringUtils.isNullOrEmpty(item.getGC_RESULT())) {
                            helper.getView(R.id.tv_result_content).setVisibility(View.GONE);
                            helper.setText(R.id.tv_result, "待回复...");
                        } else {
                            helper.getView(R.id.tv_result_content).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_result, "会诊结果");
                        }
                        helper.setText(R.id.tv_hospital, item.getHOSPOTIAL_NAME());
                        helper.setText(R.id.tv_doctor_name, item.getSTAFF_NAME());
                        helper.setText(R.id.tv_dep_type, item.getTITLE_NAME());
                        helper.setText(R.id.tv_result_time, item.getRESULT_TIME());
                        helper.setText(R.id.tv_result_content, item.getGC_RESULT());
                    }
                };

                llDoctorOpinion.setAdapter(mAdapter);
                // Runs after setAdapter so it works on the adapter just attached.
                ConfigUtils.setListViewHeight(llDoctorOpinion);

                setGroupData();

                // STATUS "5" shows both result sections; "1" and "4" hide them and make rlBoot
                // visible; other values hide both sections. rlBoot is only ever made visible here,
                // so otherwise its layout default stands. Example: STATUS "4" falls to the last
                // branch and shows rlBoot.
                if ("5".equals(mOrderDetail.getSTATUS())) {
                    layoutDoctorResult.setVisibility(View.VISIBLE);
                    llRecyclerOpinion.setVisibility(View.VISIBLE);
                } else if (" 6".equals(mOrderDetail.getSTATUS())) { // 订单关闭
                    layoutDoctorResult.setVisibility(View.GONE);
                    llRecyclerOpinion.setVisibility(View.GONE);
                } else {
                    layoutDoctorResult.setVisibility(View.GONE);
                    llRecyclerOpinion.setVisibility(View.GONE);
                    if ("1".equals(mOrderDetail.getSTATUS()) || "4".equals(mOrderDetail.getSTATUS())) {
                        rlBoot.setVisibility(View.VISIBLE);
                    }
                }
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
     * Fills the single summary block from order-level fields (summary time and summary text),
     * separate from the per-staff rows built in onSuccess.
     */
    private void setGroupData() {
        GlideUtils.loadCircleImage(this, mOrderDetail.getSTAFF_ICON(), true, ivDoctorAvatar);
        // 医生信息及结果
        tvOrderResultStaffName.setText(mOrderDetail.getSTAFF_NAME());
        tvDepType.setText(mOrderDetail.getSTAFF_TYPE_NAME());
        tvResultTime.setText(mOrderDetail.getSUMMARY_TIME());
        tvHospital.setText(mOrderDetail.getORG_NAME());
        tvResultContent.setText(mOrderDetail.getGC_SUMMARY());

    }

    private void setUserInfo() {

        //基础信息
        GlideUtils.loadCircleImage(mActivity, mOrderDetail.getSTAFF_ICON(), true, cvUserHead, R.drawable.common_staffimg);
        // Each view is set only when its field is non-null, so a missing value leaves the layout's
        // text.
        if (mOrderDetail.getSTAFF_NAME() != null)
            tvStaffName.setText(mOrderDetail.getSTAFF_NAME());
        if (mOrderDetail.getDEP_NAME() != null)
            tvDepName.setText(mOrderDetail.getDEP_NAME());
        if (mOrderDetail.getORG_NAME() != null)
            tvOrgName.setText(mOrderDetail.getORG_NAME());

        // The prefix label is always written; the deadline is appended only when present.
        if (mOrderDetail.getDEAD_LINE() != null)
            tvUserTime.setText("到期时间：" + mOrderDetail.getDEAD_LINE());
        else tvUserTime.setText("到期时间：");


        // Icon choice: "1" or "4" use the pending image, "6" the closed image, and every other
        // status the finished image.
        if (mOrderDetail.getSTATUS().equals("1") || "4".equals(mOrderDetail.getSTATUS())) {
            ivType.setImageResource(R.drawable.orders_pre);
        } else if (mOrderDetail.getSTATUS().equals("6")) {
            ivType.setImageResource(R.drawable.orders_close);
        } else {
            ivType.setImageResource(R.drawable.orders_finish);
        }
        //申请人信息

        tvUserName.setText("姓名:  "+mOrderDetail.getPATIENT_NAME());
        tvUserSex.setText("性别:  "+mOrderDetail.getSEX_STR());
        tvUserAge.setText("年龄:  "+mOrderDetail.getAGE());
        tvClinicTime.setText("初次就诊时间:  "+mOrderDetail.getF_VISIT_TIME());
        tvIllnessDescription.setText(mOrderDetail.getDIS_DESC());
        tvContent.setText("病情描述：");
        // CH_DEPT_NAME is a comma-separated list with one grid cell per entry, e.g. "A,B" gives
        // two cells; when it is null the grid gets no adapter.
        if (mOrderDetail.getCH_DEPT_NAME() != null) {
            final String[] deps = mOrderDetail.getCH_DEPT_NAME().split(",");
            List<String> depsList = new ArrayList<>();
            for (int m = 0; m < deps.length; m++) {
                depsList.add(deps[m]);
            }
            CommonAdapter<String> commonAdapter = new CommonAdapter<String>(mActivity, depsList, R.layout.deps_item) {
                @Override
                public void convert(ViewHolder helper, String item, int position) {
                    helper.setText(R.id.tv_deps, item);
                }
            };
            gvService.setAdapter(commonAdapter);
        }
        // Runs whether or not an adapter was set above.
        ConfigUtils.setGridViewHight(mActivity, gvService, 4, 4);
    }

    /**
     * Splits the attachments into runs of consecutive items with the same DATA_NAME and shows each
     * run as a titled row of thumbnails. Only adjacent items group: names [X, X, Y] give [X, X]
     * and [Y], while [X, Y, X] give three groups. An empty list produces no rows.
     */
    private void setImageInfo() {
        List<GcDatasBean> mGcDatas = mOrderDetail.getGcDatas();
        final List<List<GcDatasBean>> GcDatasBeanListInfo = new ArrayList<>();
        List<GcDatasBean> gcDatasBeanss = new ArrayList<>();
        imageInfoList = new ArrayList<>();
        for (int i = 0; i < mGcDatas.size(); i++) {

            // The tag records the item's overall index so a tap in any group can open the preview
            // at the matching ImageInfo.
            mGcDatas.get(i).setTag(i);
            ImageInfo image = new ImageInfo();
            image.setThumbnailUrl(mGcDatas.get(i).getDATA_VALUE());
            imageInfoList.add(image);
            gcDatasBeanss.add(mGcDatas.get(i));

            // 按资料名称分组，名称变化时开始新的一组
            if (i + 1 < mGcDatas.size()) {
                // When the next item's name is null no group is closed, so that item joins the
                // current run.
                if (mGcDatas.get(i + 1).getDATA_NAME() == null) {

                } else if (!mGcDatas.get(i + 1).getDATA_NAME().equals(mGcDatas.get(i).getDATA_NAME())) {
                    GcDatasBeanListInfo.add(gcDatasBeanss);
                    gcDatasBeanss = new ArrayList<>();
                }
            } else {
                // The last item always closes the open run, so every group added holds at least
                // one item.
                GcDatasBeanListInfo.add(gcDatasBeanss);
            }
        }
        CommonAdapter<List<GcDatasBean>> commonAdapter = new CommonAdapter<List<GcDatasBean>>(this, GcDatasBeanListInfo, R.layout.layout_images_layout) {
            @Override
            public void convert(ViewHolder helper, final List<GcDatasBean> item, int position) {
                // Safe to read item 0 because groups are only added after an item was put in them.
                // The container is emptied next so a row that is converted again does not keep
                // earlier thumbnails.
                helper.setText(R.id.tv_image_name, item.get(0).getDATA_NAME());
                ((LinearLayout) helper.getView(R.id.ll_images_layout)).removeAllViews();
                for (int i = 0; i < item.size(); i++) {
                    ImageView imageView = new ImageView(mActivity);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Thumbnails are a fixed 400 by 400 pixels, with a left margin given in dp and
                    // converted to pixels.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(400, 400);
                    layoutParams.leftMargin = UIUtils.dip2px(mActivity, 5);
                    imageView.setLayoutParams(layoutParams);
                    GlideUtils.loadImage(mActivity, item.get(i).getDATA_VALUE(), true, imageView, R.drawable.commo_defaultimg);
                    ((LinearLayout) helper.getView(R.id.ll_images_layout)).addView(imageView);

                    final int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, ImageViewPreviewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("images", imageInfoList);
                            // Uses the stored tag, not finalI, because finalI is the position
                            // within this group; e.g. the first image of a group that starts at
                            // overall index 2 must open the preview at 2.
                            bundle.putInt("item", item.get(finalI).getTag());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        };
        lvImageLayout.setAdapter(commonAdapter);
        ConfigUtils.setListViewHeight(lvImageLayout);
    }
}
