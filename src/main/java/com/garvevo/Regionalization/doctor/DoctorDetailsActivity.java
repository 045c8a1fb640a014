/*
 * Shows one doctor's profile page, opened with the doctor's id in the "id" extra, and sends the
 * user from it to consultation, registration, article and evaluation screens. Network callbacks
 * only store results in fields and post a message code to handler, whose handleMessage writes
 * those fields into the views: 11 for scores and evaluations, 12 for articles, 13 for profile
 * text, 14 for the registration count, 15 for follow state, 16 for service icons and 3070 for
 * opening a chat. Loading is chained: getStaff feeds initData, which starts getStaffPatientRel and
 * getPosts, and the relation lookup then starts getConsultRates, whose filtered list serverInit
 * turns into per-service flags and indices. The service buttons read those flags and indices, so
 * until that chain finishes a logged-in tap only shows the not-opened toast; the registration
 * button runs its own getOrg, getDep, toRegDutyListActivity chain.
 */
package com.garvevo.Regionalization.doctor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.doctor.Article.ArticleListActivity;
import com.garvevo.Regionalization.doctor.bean.AddRegConcernResult;
import com.garvevo.Regionalization.doctor.bean.SerViceManagerBean;
import com.garvevo.Regionalization.doctor.bean.ServiceManager;
import com.garvevo.Regionalization.doctor.bean.StaffPatientInfo;
import com.garvevo.Regionalization.doctor.bean.result.GetPostsResult;
import com.garvevo.Regionalization.doctor.bean.result.StaffPatientResult;
import com.garvevo.Regionalization.doctor.consultation.ConsultationImageActivity;
import com.garvevo.Regionalization.doctor.consultation.ConsultationPhoneActivity;
import com.garvevo.Regionalization.doctor.consultation.PatientRevisitActivity;
import com.garvevo.Regionalization.doctor.evaluation.AllEvaluationActivity;
import com.garvevo.Regionalization.doctor.evaluation.bean.EvaluationsResult;
import com.garvevo.Regionalization.doctor.evaluation.bean.StaffServiceReport;
import com.garvevo.Regionalization.home.bean.GetOrgListResult;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetConsultResult;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetMcDzResult;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetRegResult;
import com.garvevo.Regionalization.mine.myCollection.bean.result.GetRegConcernResult;
import com.garvevo.Regionalization.service.reg.dutylist.RegDutyListActivity;
import com.garvevo.adapters.EvaluateListAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DepBean;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.bean.result.GetDoctorListResult;
import com.garvevo.bean.result.GetRecommendDepResult;
import com.garvevo.config.CommonConfig;
import com.garvevo.config.CommonMethod;
import com.garvevo.config.RongIMMange;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.DialogUtils;
import com.garvevo.utils.HtmlUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.utils.time.DateStyle;
import com.garvevo.utils.time.DateUtil;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.VerticalTextview;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 名称：DoctorDetailsActivity
 * 描述：医生主页
 */
public class DoctorDetailsActivity extends BaseActivity {
    @BindView(R.id.doctor_details_iv_back)
    ImageView doctorDetailsIvBack;//返回
    /**
     * Each service button is a LinearLayout click target paired with the ImageView bound just
     * below it; onViewClicked reacts to the layout, while case 16 of handler picks the ImageView's
     * background from the matching b* flag.
     */
    @BindView(R.id.doctor_details_ll_docphoneicon)
    LinearLayout doctoDetailsLlDdocphoneicon;//语音咨询按钮
    @BindView(R.id.doctor_details_iv_docphoneicon)
    ImageView doctoDetailsivDdocphoneicon;
    @BindView(R.id.doctor_details_ll_docgraphic)
    LinearLayout doctorDetailsLlDocgraphic;//图文咨询按钮
    @BindView(R.id.doctor_details_iv_docgraphic)
    ImageView doctorDetailsivDocgraphic;
    @BindView(R.id.doctor_details_ll_docfrreeicon)
    LinearLayout doctorDetailsLlDocfrreeicon;//义诊按钮
    @BindView(R.id.doctor_details_iv_docfrreeicon)
    ImageView doctorDetailsivDocfrreeicon;
    @BindView(R.id.doctor_details_ll_docreferral)
    LinearLayout doctorDetailsLlDocreferral;//复诊建议按钮
    @BindView(R.id.doctor_details_iv_docreferral)
    ImageView doctorDetailsivDocreferral;
    @BindView(R.id.doctor_details_ll_docconsulicon)
    LinearLayout doctorDetailsLlDocconsulicon;//多学科会诊按钮
    @BindView(R.id.doctor_details_iv_docconsulicon)
    ImageView doctorDetailsivDocconsulicon;
    @BindView(R.id.doctor_details_ll_yymz)
    LinearLayout doctorDetailsLlYyymz;//预约面诊按钮
    @BindView(R.id.doctor_details_iv_yymz)
    ImageView doctorDetailsivYyymz;
    @BindView(R.id.doctor_details_ll_doccheckicon) //诊后报道按钮
    LinearLayout doctorDetailsLlDoccheckicon;
    @BindView(R.id.doctor_details_iv_doccheckicon)
    ImageView doctorDetailsivDoccheckicon;


    @BindView(R.id.doctor_details_iv_attention)
    ImageView doctorDetailsIvAttention;//关注小图标
    @BindView(R.id.doctor_details_tv_attentiontext)
    TextView doctorDetailsTvAttentiontext;//关注文本显示取消还是加入
    @BindView(R.id.doctor_details_rl_attentionlayout)
    RelativeLayout doctorDetailsRlAttentionlayout;//关注整体按钮，点击可关注与取关

    @BindView(R.id.doctor_details_iv_userimg)
    CircleImageView doctorDetailsIvUserimg;//头像显示
    @BindView(R.id.doctor_details_tv_username)
    TextView doctorDetailsTvUsername;//名字显示
    @BindView(R.id.doctor_details_tv_username_zw)
    TextView doctorDetailsTvUsernameZw;//职务显示
    @BindView(R.id.doctor_details_tv_dochosicontext)
    TextView doctorDetailsTvDochosicontext;//医院
    /**
     * Configured in afterCreate with text size, hold time and animation time, filled by case 13,
     * and started or stopped in onResume and onPause so it only scrolls while the page is in the
     * foreground.
     */
    @BindView(R.id.doctor_details_tv_docnotice_text)
    VerticalTextview doctorDetailsTvDocnoticeText;//俩行的字幕

    @BindView(R.id.doctor_details_iv_summary_up)
    ImageView doctorDetailsIvSummaryUp;//下拉按钮
    @BindView(R.id.doctor_details_tv_summary_text)
    TextView doctorDetailsTvSummaryText;//简介文本内容
    private boolean isOpen = false;//简介文本下拉按钮是否下拉（false否 true是）

    /**
     * Header above the three article slots; case 12 hides it when docrticlelist is null or empty
     * and shows it once the first row exists.
     */
    @BindView(R.id.doctor_details_ll_docrticle_ttite)
    LinearLayout doctorDetailsLlDdocrticleTtite;

    /**
     * First of three article slots; case 12 fills slot T1, T2 and T3 from rows 0, 1 and 2 of
     * docrticlelist, and a click on a slot opens the matching row's POST_URL in WebViewActivity.
     */
    @BindView(R.id.doctor_details_ll_docrticle_t1)
    LinearLayout doctorDetailsLlDocrticleT1;
    @BindView(R.id.doctor_details_ll_docrticle_t1_title)
    TextView doctorDetailsLlDocrticleT1Title;
    @BindView(R.id.doctor_details_ll_docrticle_t1_abstract)
    TextView doctorDetailsLlDocrticleT1Abstract;
    @BindView(R.id.doctor_details_tv_docrticle_t1_time)
    TextView doctorDetailsTTvDocrticleT1Time;

    @BindView(R.id.doctor_details_tv_docrticle_t1_articleeye)
    TextView doctorDetailsTTvDocrticleT1Articleeye;
    @BindView(R.id.doctor_details_tv_docrticle_t1_articledialogue)
    TextView doctorDetailsTTvDocrticleT1Articledialogue;
    @BindView(R.id.doctor_details_tv_docrticle_t1_articlethump)
    TextView doctorDetailsTTvDocrticleT1Articlethump;

    @BindView(R.id.doctor_details_ll_docrticle_t2)
    LinearLayout doctorDetailsLlDocrticleT2;
    @BindView(R.id.doctor_details_ll_docrticle_t2_title)
    TextView doctorDetailsLlDocrticleT2Title;
    @BindView(R.id.doctor_details_ll_docrticle_t2_abstract)
    TextView doctorDetailsLlDocrticleT2Abstract;
    @BindView(R.id.doctor_details_tv_docrticle_t2_time)
    TextView doctorDetailsTTvDocrticleT2Time;

    @BindView(R.id.doctor_details_tv_docrticle_t2_articleeye)
    TextView doctorDetailsTTvDocrticleT2Articleeye;
    @BindView(R.id.doctor_details_tv_docrticle_t2_articledialogue)
    TextView doctorDetailsTTvDocrticleT2Articledialogue;
    @BindView(R.id.doctor_details_tv_docrticle_t2_articlethump)
    TextView doctorDetailsTTvDocrticleT2Articlethump;

    @BindView(R.id.doctor_details_ll_docrticle_t3)
    LinearLayout doctorDetailsLlDocrticleT3;
    @BindView(R.id.doctor_details_ll_docrticle_t3_title)
    TextView doctorDetailsLlDocrticleT3Title;
    @BindView(R.id.doctor_details_ll_docrticle_t3_abstract)
    TextView doctorDetailsLlDocrticleT3Abstract;
    @BindView(R.id.doctor_details_tv_docrticle_t3_time)
    TextView doctorDetailsTTvDocrticleT3Time;

    @BindView(R.id.doctor_details_tv_docrticle_t3_articleeye)
    TextView doctorDetailsTTvDocrticleT3Articleeye;
    @BindView(R.id.doctor_details_tv_docrticle_t3_articledialogue)
    TextView doctorDetailsTTvDocrticleT3Articledialogue;
    @BindView(R.id.doctor_details_tv_docrticle_t3_articlethump)
    TextView doctorDetailsTTvDocrticleT3Articlethump;

    @BindView(R.id.doctor_details_ll_indexregicon)
    LinearLayout doctorDetailsLlIndexregicon;//首页预约挂号
    @BindView(R.id.doctor_details_iv_indexregicon)
    ImageView doctorDetailsivIndexregicon;
    /**
     * Shows indexregiconnumber as text; case 14 writes it after getReg returns, whether or not the
     * request succeeded.
     */
    @BindView(R.id.doctor_details_ll_indexregicon_number)
    TextView doctorDetailsLlIndexregiconNumber;

    /**
     * Case 11 copies medicaleffecttext, serviceattitudetext and satisfactiontext into these three
     * labels, so they show the field defaults when the evaluation report is missing.
     */
    @BindView(R.id.doctor_details_tv_medicaleffect)
    TextView doctorDetailsTvMedicaleffect;//治疗功效
    @BindView(R.id.doctor_details_tv_serviceattitude)
    TextView doctorDetailsTvServiceattitude;//服务态度
    @BindView(R.id.doctor_details_tv_satisfaction)
    TextView doctorDetailsTvSatisfaction;//满意度

    /**
     * Filled by case 11 with a new EvaluateListAdapter each time, after which
     * CommonMethod.setListViewHeightBasedOnChildren is run on it; case 11 hides it together with
     * its container when there are no evaluations.
     */
    @BindView(R.id.doctor_details_cv_evaluatelistview)
    ListView doctorDetailscvEvaluatePostlistview;//评论lisview
    @BindView(R.id.doctor_details_ll_evaluatelistview)
    LinearLayout doctorDetailsLlEvaluatelistview;

    /**
     * Rebuilt on every case 11 from the activity and the list view only; mEvaluationsResultList is
     * refilled just before the adapter is created.
     */
    private EvaluateListAdapter eladapter = null;
    /**
     * Last response of getAllEvaluation; case 11 dereferences it without a null check, which holds
     * because that message is only sent after the response was checked to be non-null.
     */
    private EvaluationsResult mEvaluationsResult = null;
    /**
     * Holds at most the first five evaluations of mEvaluationsResult; case 11 swaps in a new list
     * each time instead of clearing this one.
     */
    public List<EvaluationsResult> mEvaluationsResultList = new ArrayList<>();

    @BindView(R.id.doctor_details_ll_evalute_more)
    LinearLayout doctorDetailsLlEvaluteMore;//评论更多
    /**
     * Null until getPosts succeeds; getPosts asks for page 1 with a page size of 3, matching the
     * three article slots, and stores the response rows as they come.
     */
    private List<GetPostsResult.RowsBean> docrticlelist = null;
    /**
     * Stays 0 when getReg fails or returns a null result, and case 14 then shows "0".
     */
    private int indexregiconnumber = 0;
    /**
     * These strings are written by initData and getAllEvaluation and only reach the views through
     * cases 11 and 13, so a field change without the matching message shows nothing.
     */
    private String SummaryText = "";
    /**
     * Initial notice text; case 13 also uses the same sentence when docnoticetext ends up null or
     * empty, for example when initData assigns a null DEFAULT_NOTICE.
     */
    private String docnoticetext = "大家好，很高兴入驻医事通网上平台，为广大患者提供更好的服务。";
    /**
     * Defaults for the three score labels, shown when getAllEvaluation returns no
     * StaffServiceReport: "0分", "0分" and "100%".
     */
    private String medicaleffecttext = "0分";
    private String serviceattitudetext = "0分";
    private String satisfactiontext = "100%";
    private String dochosicontext = "";
    private String usernamezw = "";
    private String username = "";
    @BindView(R.id.doctor_details_ll_docrticle_more)
    LinearLayout doctorDetailsLlDocrticleMore;
    private String staffId;//医生id
    /**
     * First doctor returned by getStaff; null until that request succeeds, and the click paths for
     * chat, purchase and registration read from it.
     */
    private DoctorsBean staffInfo;
    /**
     * Id of the current follow record, needed by deleteRegConcern; set from the first row of
     * getRegConcern or from the addRegConcern response, and left unchanged when getRegConcern
     * fails.
     */
    private String REG_CONCERN_ID;
    /**
     * When non-null, true is passed to isShow and isBuy of each rate, and "true" is sent as the
     * "staffPatientInfo" extra to purchase screens.
     */
    private StaffPatientInfo staffPatientInfo = null;//患者信息
    private boolean isOpenat = false;//关注（false未关注，ture关注）
    /**
     * Filled from the first row of getDep and getOrg; an empty response leaves the previous value,
     * which is null on the first registration tap, and toRegDutyListActivity passes whatever is
     * held.
     */
    private DepBean depBean;
    private OrgBean orgBean;
    /**
     * Rates that survived getConsultRates filtering, with the discount entry and every "R" entry
     * removed; the i* indices below are positions in this list and only stay valid until it is
     * refilled.
     */
    private List<ServiceManager> consultRatesList = new ArrayList<>();

    /**
     * Each b* flag turns true when serverInit finds a rate of its type with STATUS "C" and is
     * never set back to false there; each i* index records the position of the last rate of that
     * type and stays 0 when none exists, so click handlers read an index only after its flag is
     * true.
     */
    private boolean bphoneicon = false;
    private int iphoneicon = 0;
    private boolean bgraphic = false;
    private int igraphic = 0;
    private boolean bfrreeicon = false;
    private int ifrreeicon = 0;
    private boolean breferral = false;
    private int ireferral = 0;
    private boolean bconsulicon = false;
    private int iconsulicon = 0;
    private boolean byymz = false;
    private int iyymz = 0;
    private boolean bcheckicon = false;
    private int icheckicon = 0;
    /**
     * Set to "DZ_ZX_TXT" by the graphic consult button or "DZ_FZ" by the referral button just
     * before getMcDz, which sends it as a filter and then tests it to pick the purchase screen.
     */
    private String productCode = "";//产品code

    /**
     * Chooses the chat call in case 3070: "3" uses startPrivateChats with SRCID, "2" uses
     * startPrivateChat with SRCID and TIME_DIFF; the initial "4" matches neither branch, so case
     * 3070 does nothing until a button sets this field.
     */
    private String RongIMMangetype = "4";
    /**
     * Set to "5" or "8" by the same buttons as productCode and sent as the consultType filter by
     * getConsult.
     */
    private String consultType = "1";
    /**
     * SRCID and TIME_DIFF are copied from the first row of a getMcDz response just before case
     * 3070 is posted, so the chat opens with the values of that latest lookup.
     */
    private String SRCID = "";
    private String TIME_DIFF = "";
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Scores first, then the evaluation list: a null or empty evaluation list hides
                // both the container and the ListView, otherwise both are shown and refilled.
                case 11:
                    doctorDetailsTvMedicaleffect.setText(medicaleffecttext);
                    doctorDetailsTvServiceattitude.setText(serviceattitudetext);
                    doctorDetailsTvSatisfaction.setText(satisfactiontext);
                    if (mEvaluationsResult.getEvaluations() != null && mEvaluationsResult.getEvaluations().size() > 0) {
                        doctorDetailsLlEvaluatelistview.setVisibility(View.VISIBLE);
                        doctorDetailscvEvaluatePostlistview.setVisibility(View.VISIBLE);
                        // Both branches end with a new empty ArrayList; any earlier reference to
                        // the old list keeps its old rows.
                        if (mEvaluationsResultList != null) {
                            mEvaluationsResultList = null;
                            mEvaluationsResultList = new ArrayList<>();
                        } else {
                            mEvaluationsResultList = new ArrayList<>();
                        }
                        // Copies at most five rows: with 8 evaluations indices 0 to 4 are copied,
                        // with 3 evaluations all three are copied; the request already asks for
                        // MAX_ROWS 5.
                        if (mEvaluationsResult.getEvaluations().size() >= 5) {
                            for (int i = 0; i < 5; i++) {
                                EvaluationsResult obj = mEvaluationsResult.getEvaluations().get(i);
                                mEvaluationsResultList.add(obj);
                            }
                        } else {
                            for (int i = 0; i < mEvaluationsResult.getEvaluations().size(); i++) {
                                EvaluationsResult obj = mEvaluationsResult.getEvaluations().get(i);
                                mEvaluationsResultList.add(obj);
                            }
                        }

                        // A new adapter is made on every message instead of reusing eladapter, and
                        // the list height helper must run after setAdapter so the new rows are
                        // counted.
                        eladapter = new EvaluateListAdapter(DoctorDetailsActivity.this, doctorDetailscvEvaluatePostlistview);
                        doctorDetailscvEvaluatePostlistview.setAdapter(eladapter);

                        CommonMethod.setListViewHeightBasedOnChildren(doctorDetailscvEvaluatePostlistview);
                    } else {
                        doctorDetailsLlEvaluatelistview.setVisibility(View.GONE);
                        doctorDetailscvEvaluatePostlistview.setVisibility(View.GONE);
                    }
                    break;
                // The three blocks run in order and each later one overrides the visibility set by
                // earlier ones; with 2 rows, block one shows the header and T1 and hides T2 and
                // T3, block two shows T2, block three is skipped and T3 stays hidden.
                case 12:
                    if (docrticlelist == null || docrticlelist.size() == 0) {
                        doctorDetailsLlDdocrticleTtite.setVisibility(View.GONE);
                        doctorDetailsLlDocrticleT1.setVisibility(View.GONE);
                        doctorDetailsLlDocrticleT2.setVisibility(View.GONE);
                        doctorDetailsLlDocrticleT3.setVisibility(View.GONE);
                    }
                    if (docrticlelist != null && docrticlelist.size() >= 1 && docrticlelist.get(0) != null) {
                        doctorDetailsLlDdocrticleTtite.setVisibility(View.VISIBLE);
                        doctorDetailsLlDocrticleT1.setVisibility(View.VISIBLE);
                        doctorDetailsLlDocrticleT2.setVisibility(View.GONE);
                        doctorDetailsLlDocrticleT3.setVisibility(View.GONE);
                        GetPostsResult.RowsBean item1 = docrticlelist.get(0);
                        doctorDetailsLlDocrticleT1Title.setText(item1.getTITLE());
                        doctorDetailsLlDocrticleT1Abstract.setText(item1.getINTRODUCE());
                        doctorDetailsTTvDocrticleT1Time.setText(item1.getUPDATE_TIME());
                        // Concatenating with "" turns the count into a String, so setText takes it
                        // as text; an int passed alone would select the TextView overload that
                        // reads a resource id.
                        doctorDetailsTTvDocrticleT1Articleeye.setText("" + item1.getVISIT_COUNT());
                        doctorDetailsTTvDocrticleT1Articledialogue.setText("" + item1.getREPLY_COUNT());
                        doctorDetailsTTvDocrticleT1Articlethump.setText("" + item1.getUPS_COUNT());
                    }
                    if (docrticlelist != null && docrticlelist.size() >= 2 && docrticlelist.get(1) != null) {
                        doctorDetailsLlDocrticleT1.setVisibility(View.VISIBLE);
                        doctorDetailsLlDocrticleT2.setVisibility(View.VISIBLE);
                        doctorDetailsLlDocrticleT3.setVisibility(View.GONE);
                        GetPostsResult.RowsBean item2 = docrticlelist.get(1);
                        doctorDetailsLlDocrticleT2Title.setText(item2.getTITLE());
                        doctorDetailsLlDocrticleT2Abstract.setText(item2.getINTRODUCE());
                        doctorDetailsTTvDocrticleT2Time.setText(item2.getUPDATE_TIME());
                        doctorDetailsTTvDocrticleT2Articleeye.setText("" + item2.getVISIT_COUNT());
                        doctorDetailsTTvDocrticleT2Articledialogue.setText("" + item2.getREPLY_COUNT());
                        doctorDetailsTTvDocrticleT2Articlethump.setText("" + item2.getUPS_COUNT());
                    }
                    if (docrticlelist != null && docrticlelist.size() >= 3 && docrticlelist.get(2) != null) {
                        doctorDetailsLlDocrticleT1.setVisibility(View.VISIBLE);
                        doctorDetailsLlDocrticleT2.setVisibility(View.VISIBLE);
                        doctorDetailsLlDocrticleT3.setVisibility(View.VISIBLE);
                        GetPostsResult.RowsBean item3 = docrticlelist.get(2);
                        doctorDetailsLlDocrticleT3Title.setText(item3.getTITLE());
                        doctorDetailsLlDocrticleT3Abstract.setText(item3.getINTRODUCE());
                        doctorDetailsTTvDocrticleT3Time.setText(item3.getUPDATE_TIME());
                        doctorDetailsTTvDocrticleT3Articleeye.setText("" + item3.getVISIT_COUNT());
                        doctorDetailsTTvDocrticleT3Articledialogue.setText("" + item3.getREPLY_COUNT());
                        doctorDetailsTTvDocrticleT3Articlethump.setText("" + item3.getUPS_COUNT());
                    }


                    break;
                case 13:
                    // Case 13 pushes the profile strings prepared by initData; an empty summary is
                    // replaced with a fixed placeholder, and the notice falls back to the default
                    // sentence when null or empty.
                    doctorDetailsTvSummaryText.setText(SummaryText.equals("") ? "该医生暂未完善简介信息" : SummaryText);
                    doctorDetailsTvDocnoticeText.setText(TextUtils.isEmpty(docnoticetext) ? "大家好，很高兴入驻医事通网上平台，为广大患者提供更好的服务。" : docnoticetext, 19);
                    doctorDetailsTvDochosicontext.setText(dochosicontext);
                    doctorDetailsTvUsernameZw.setText(usernamezw);
                    doctorDetailsTvUsername.setText(username);
                    break;
                case 14:
                    // The "" prefix keeps setText on its text overload, the same reason as for the
                    // article counts.
                    doctorDetailsLlIndexregiconNumber.setText("" + indexregiconnumber);
                    break;
                // Syncs the follow icon and label with isOpenat; getRegConcern posts this in its
                // success and both error callbacks, while addRegConcern and deleteRegConcern set
                // the views directly instead.
                case 15:
                    if (isOpenat) {
                        doctorDetailsIvAttention.setImageResource(R.drawable.attention);
                        doctorDetailsTvAttentiontext.setText("已关注");
                    } else {
                        doctorDetailsIvAttention.setImageResource(R.drawable.attentionnok);
                        doctorDetailsTvAttentiontext.setText("关注");
                    }
                    break;
                // Each icon gets its first drawable when its flag is true and the alternate
                // drawable otherwise; nothing posts this message until serverInit runs, so before
                // that the icons keep what the layout gives them.
                case 16:
                    if (bphoneicon) {
                        doctoDetailsivDdocphoneicon.setBackgroundResource(R.drawable.docphoneicon);
                    } else {
                        doctoDetailsivDdocphoneicon.setBackgroundResource(R.drawable.docphonehicon);
                    }
                    if (bgraphic) {
                        doctorDetailsivDocgraphic.setBackgroundResource(R.drawable.docgraphic);
                    } else {
                        doctorDetailsivDocgraphic.setBackgroundResource(R.drawable.docgraphichicon);
                    }
                    if (bfrreeicon) {
                        doctorDetailsivDocfrreeicon.setBackgroundResource(R.drawable.docfreeicon);
                    } else {
                        doctorDetailsivDocfrreeicon.setBackgroundResource(R.drawable.docfreehicon);
                    }
                    if (breferral) {
                        doctorDetailsivDocreferral.setBackgroundResource(R.drawable.docreferral);
                    } else {
                        doctorDetailsivDocreferral.setBackgroundResource(R.drawable.docreferralhicon);
                    }
                    if (bconsulicon) {
                        doctorDetailsivDocconsulicon.setBackgroundResource(R.drawable.docconsulicon);
                    } else {
                        doctorDetailsivDocconsulicon.setBackgroundResource(R.drawable.docconsulhicon);
                    }
                    if (byymz) {
                        doctorDetailsivYyymz.setBackgroundResource(R.drawable.yymz);
                    } else {
                        doctorDetailsivYyymz.setBackgroundResource(R.drawable.yymzhicon);
                    }
                    if (bcheckicon) {
                        doctorDetailsivDoccheckicon.setBackgroundResource(R.drawable.doccheckicon);
                    } else {
                        doctorDetailsivDoccheckicon.setBackgroundResource(R.drawable.doccheckhicon);
                    }
                    break;
                // Opens a chat with the doctor: the avatar address is the fixed host prefix
                // followed by STAFF_ICON, and SRCID and TIME_DIFF come from the last getMcDz or
                // are unchanged when getConsult posts this code.
                case 3070:
                    if (RongIMMangetype == "3") {
                        RongIMMange.startPrivateChats(DoctorDetailsActivity.this, "" + staffInfo.getUSER_ID(), staffInfo.getSTAFF_NAME(), "http://www.health-portal.example" + staffInfo.getSTAFF_ICON(), SRCID, "3");
                    } else if (RongIMMangetype == "2") {
                        //进入到聊天页面
                        RongIMMange.startPrivateChat(DoctorDetailsActivity.this, staffInfo.getUSER_ID(), staffInfo.getSTAFF_NAME(), "http://www.health-portal.example" + staffInfo.getSTAFF_ICON(), SRCID, TIME_DIFF, "2");
                    }
                    break;

            }
        }
    };

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The doctor id from the "id" extra is used by every request below, so a missing extra
        // sends a null staffId in each of them.
        staffId = getIntent().getStringExtra("id");
        doctorDetailsTvDocnoticeText.setText(14.0f, 5, Color.GRAY);
        doctorDetailsTvDocnoticeText.setTextStillTime(3000);
        doctorDetailsTvDocnoticeText.setAnimTime(500);
        getStaff();
        // getStaff, getReg and getAllEvaluation start together and do not depend on each other;
        // getReg's end date comes from DateUtil.getMaxMonthDate and its start date from
        // DateUtil.getDatenewMonth, both as yyyy-MM-dd.
        getReg(DateUtil.getMaxMonthDate("yyyy-MM-dd"));
        getAllEvaluation();

        // Logged-out users load rates here with isShow(false); logged-in users get them only after
        // getStaffPatientRel, so the relation is known when the rates are filtered.
        if(!UserUtil.check(mActivity)){
            getConsultRates();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_details;
    }

    /**
     * Service buttons share one pattern: a logged-out user goes to the login screen, a false flag
     * shows a toast, and otherwise the rate at the stored index decides through isBuy whether the
     * purchase screen opens or a fixed prompt dialog appears.
     */
    @OnClick({R.id.doctor_details_iv_back, R.id.doctor_details_iv_summary_up, R.id.doctor_details_ll_doccheckicon, R.id.doctor_details_ll_docconsulicon, R.id.doctor_details_ll_docfrreeicon, R.id.doctor_details_ll_docgraphic, R.id.doctor_details_ll_docphoneicon,
            R.id.doctor_details_ll_docreferral, R.id.doctor_details_ll_docrticle_more, R.id.doctor_details_ll_docrticle_t1, R.id.doctor_details_ll_docrticle_t2, R.id.doctor_details_ll_docrticle_t3, R.id.doctor_details_ll_evalute_more,
            R.id.doctor_details_ll_indexregicon, R.id.doctor_details_ll_yymz, R.id.doctor_details_rl_attentionlayout
    })
    public void onViewClicked(View view) {
        //点击事件
        switch (view.getId()) {
            case R.id.doctor_details_iv_back:
                this.finish();
                break;
            case R.id.doctor_details_ll_docphoneicon:
                //语音咨询
                if (UserUtil.check(this)) {
                    if (bphoneicon) {
                        // isBuy receives true only when a staff-patient relation was found; on
                        // false the prompt dialog's listeners are empty, so confirming does
                        // nothing beyond what the dialog itself does.
                        if (consultRatesList.get(iphoneicon).isBuy(staffPatientInfo != null ? true : false)) {
                            Intent intent = new Intent(mActivity, ConsultationPhoneActivity.class);
                            intent.putExtra("id", staffInfo.getPRODUCT_ID_1());
                            intent.putExtra("data", consultRatesList.get(iphoneicon));
                            // The discount is sent as text built from a float, so the default 100
                            // arrives as "100.0" and a discount of 80 as "80.0".
                            intent.putExtra("discount", "" + DISCOUNT);
                            // The relation is passed as the strings "true" or "false", not as a
                            // boolean extra, so the receiving screen must read it as a String.
                            intent.putExtra("staffPatientInfo", staffPatientInfo == null ? "false" : "true");
                            ActivityHelper.toNextActivity(mActivity, intent);
                        } else {
                            new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.PROMPT).setTitle("提示").setcontextText("提示：该服务仅向医生患者圈中的患者开放购买，请在自定义服务中查找“诊后报道”申请成为医生患者后再购买服务。（如医生未开通诊后报道功能，您需面见医由医生主动加入患者圈）").dialogCanceled(false).setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String message) {

                                }

                                @Override
                                public void OncancelLinstener(String message) {

                                }
                            }).build().show();
                        }
                    } else {
                        ToastUtil.showToast(this, "该医生没有开通该服务");
                    }
                } else {
                    ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class);
                }
                break;
            case R.id.doctor_details_ll_docgraphic:
                //图文咨询
                if (UserUtil.check(this)) {
                    // Graphic consult skips the direct purchase screen: it sets the product code,
                    // consult type and chat type, and getMcDz then opens an existing chat or the
                    // purchase screen.
                    if (bgraphic) {
                        productCode = "DZ_ZX_TXT";
                        consultType = "5";
                        RongIMMangetype = "2";
                        getMcDz();
                    } else {
                        ToastUtil.showToast(this, "该医生没有开通该服务");
                    }
                } else {
                    ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class);
                }
                break;
            case R.id.doctor_details_ll_docfrreeicon:
                //免费义诊
                if (UserUtil.check(this)) {
                    // Free clinic and the check-in report below check only their flag, not isBuy,
                    // and hand the whole staffInfo to the next screen.
                    if (bfrreeicon) {
                        Intent intent = new Intent(mActivity, HelpTheClinicActivity.class);
                        intent.putExtra("doctor", staffInfo);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(this, "该医生没有开通该服务");
                    }
                } else {
                    ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class);
                }
                break;
            case R.id.doctor_details_ll_docreferral:
                //.复诊建议
                if (UserUtil.check(this)) {
                    // Same flow as graphic consult but with "DZ_FZ", consult type "8" and chat
                    // type "3", so an existing service opens through startPrivateChats.
                    if (breferral) {
                        productCode = "DZ_FZ";
                        consultType = "8";
                        RongIMMangetype = "3";
                        getMcDz();
                    } else {
                        ToastUtil.showToast(this, "该医生没有开通该服务");
                    }
                } else {
                    ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class);
                }
                break;
            case R.id.doctor_details_ll_doccheckicon:
                //诊后报道
                if (UserUtil.check(this)) {
                    if (bcheckicon) {
                        Intent intent = new Intent();
                        intent.setClass(this, ConsultAfterReportDetailActivity.class);
                        intent.putExtra("staff", staffInfo);
                        ActivityHelper.toNextActivity(this, intent);

                    } else {
                        ToastUtil.showToast(this, "该医生没有开通该服务");
                    }
                } else {
                    ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class);
                }
                break;
            case R.id.doctor_details_ll_yymz:
                //预约面诊
                if (UserUtil.check(this)) {
                    if (byymz) {
                        if(consultRatesList.get(iyymz).isBuy(staffPatientInfo != null ? true : false)){
                            // Unlike the other purchase screens this one gets the doctor's USER_ID
                            // as "id" plus a "type" of "radlist", and is started with
                            // startActivity directly.
                            Intent dintent = new Intent(mActivity, AppointmentToFaceDiagnosisActivity.class);
                            dintent.putExtra("id", staffInfo.getUSER_ID());
                            dintent.putExtra("data", consultRatesList.get(iyymz));
                            dintent.putExtra("type","radlist");
                            dintent.putExtra("discount", "" + DISCOUNT);
                            dintent.putExtra("staffPatientInfo", staffPatientInfo == null ? "false" : "true");
                            mActivity.startActivity(dintent);
                        }else{
                            new DialogUtils.Builder(this).setdialogEnum(DialogUtils.DialogEnum.PROMPT).setTitle("提示").setcontextText("提示：该服务仅向医生患者圈中的患者开放购买，请在自定义服务中查找“诊后报道”申请成为医生患者后再购买服务。（如医生未开通诊后报道功能，您需面见医由医生主动加入患者圈）\n").dialogCanceled(false).setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String message) {

                                }

                                @Override
                                public void OncancelLinstener(String message) {

                                }
                            }).build().show();
                        }
                    } else {
                        ToastUtil.showToast(this, "该医生没有开通该服务");
                    }
                } else {
                    ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class);
                }
                break;
            case R.id.doctor_details_ll_docconsulicon:
                //多学科会诊
                if (UserUtil.check(this)) {
                    if (bconsulicon) {
                        if (consultRatesList.get(iconsulicon).isBuy(staffPatientInfo != null ? true : false)) {
                            // Group consultation sends PRODUCT_ID_5 as "id" and also the full
                            // staffInfo as "datas".
                            Intent intent = new Intent(mActivity, ApplyGroupConsultationActivity.class);
                            intent.putExtra("id", staffInfo.getPRODUCT_ID_5());
                            intent.putExtra("data", consultRatesList.get(iconsulicon));
                            intent.putExtra("discount", "" + DISCOUNT);
                            intent.putExtra("datas", staffInfo);
                            intent.putExtra("staffPatientInfo", staffPatientInfo == null ? "false" : "true");
                            ActivityHelper.toNextActivity(mActivity, intent);
                        } else {
                            new DialogUtils.Builder(this).setdialogEnum(DialogUtils.DialogEnum.PROMPT).setTitle("提示").setcontextText("提示：该服务仅向医生患者圈中的患者开放购买，请在自定义服务中查找“诊后报道”申请成为医生患者后再购买服务。（如医生未开通诊后报道功能，您需面见医由医生主动加入患者圈）").dialogCanceled(false).setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String message) {

                                }

                                @Override
                                public void OncancelLinstener(String message) {

                                }
                            }).build().show();
                        }
                    } else {
                        ToastUtil.showToast(this, "该医生没有开通该服务");
                    }
                } else {
                    ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class);
                }
                break;
            //关注和取关操作
            case R.id.doctor_details_rl_attentionlayout:
                // The follow state decides the call: followed deletes the record, otherwise adds
                // one; isOpenat only changes in the success callbacks, so a failed request leaves
                // the icon and state as they were.
                if (UserUtil.check(this)) {
                    if (isOpenat) {
                        deleteRegConcern();
                    } else {
                        addRegConcern();
                    }
                } else {
                    ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class);
                }
                break;
            // Collapsing limits the summary to two lines with an end ellipsis; expanding clears
            // the ellipsis and calls setSingleLine(false), which also lifts that two-line limit.
            case R.id.doctor_details_iv_summary_up://项目简介下拉按钮
                if (isOpen) {
                    //是打开状态需要关闭
                    isOpen = false;
                    doctorDetailsIvSummaryUp.setImageResource(R.drawable.docunfold);
                    doctorDetailsTvSummaryText.setEllipsize(TextUtils.TruncateAt.END);
                    doctorDetailsTvSummaryText.setMaxLines(2);
                } else {
                    //是关闭状态需要打开
                    isOpen = true;
                    doctorDetailsIvSummaryUp.setImageResource(R.drawable.docunfold2);
                    doctorDetailsTvSummaryText.setEllipsize(null);
                    doctorDetailsTvSummaryText.setSingleLine(false);
                }
                break;
            case R.id.doctor_details_ll_indexregicon://预约挂号
                // Registration is offered only for a doctor whose ORG_ID is set and whose
                // ORG_NATURE is "1"; the loading indicator shown here is cancelled by getOrg's
                // error callbacks or by getDep.
                if (staffInfo != null && staffInfo.getORG_ID() != null && "1".equals(staffInfo.getORG_NATURE())) {
                    LoadingUtils.show(this);
                    getOrg(staffInfo.getORG_ID());
                } else {
                    new DialogUtils.Builder(this).setdialogEnum(DialogUtils.DialogEnum.PROMPT).setcontextText("非常抱歉,该医生暂未开通预约挂号服务").build().show();
                }
                break;
            case R.id.doctor_details_ll_docrticle_t1://文章1
                // The article address is a fixed query prefix, the user's unique id (or -1 when
                // logged out), CommonConfig.REGWAYCODELOGGER_STRING and the post's POST_URL,
                // joined in that order; slots 2 and 3 build theirs the same way from rows 1 and 2.
                if (docrticlelist != null && docrticlelist.get(0) != null) {
                    Intent intent_web1 = new Intent(mActivity, WebViewActivity.class);
                    if (UserUtil.check(mActivity)) {
                        intent_web1.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(mActivity).getUSER_UNIQUE_ID() + CommonConfig.REGWAYCODELOGGER_STRING + docrticlelist.get(0).getPOST_URL());
                    } else {
                        intent_web1.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=-1" + CommonConfig.REGWAYCODELOGGER_STRING + docrticlelist.get(0).getPOST_URL());
                    }

                    ActivityHelper.toNextActivity(mActivity, intent_web1);
                }
                break;
            case R.id.doctor_details_ll_docrticle_t2://文章2
                if (docrticlelist != null && docrticlelist.get(1) != null) {
                    Intent intent_web2 = new Intent(mActivity, WebViewActivity.class);
                    if (UserUtil.check(mActivity)) {
                        intent_web2.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(mActivity).getUSER_UNIQUE_ID() + CommonConfig.REGWAYCODELOGGER_STRING + docrticlelist.get(1).getPOST_URL());
                    } else {
                        intent_web2.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=-1" + CommonConfig.REGWAYCODELOGGER_STRING + docrticlelist.get(1).getPOST_URL());
                    }
                    ActivityHelper.toNextActivity(mActivity, intent_web2);
                }
                break;
            case R.id.doctor_details_ll_docrticle_t3://文章3
                if (docrticlelist != null && docrticlelist.get(2) != null) {
                    Intent intent_web3 = new Intent(mActivity, WebViewActivity.class);
                    if (UserUtil.check(mActivity)) {
                        intent_web3.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(mActivity).getUSER_UNIQUE_ID() + CommonConfig.REGWAYCODELOGGER_STRING + docrticlelist.get(2).getPOST_URL());
                    } else {
                        intent_web3.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=-1" + CommonConfig.REGWAYCODELOGGER_STRING + docrticlelist.get(2).getPOST_URL());
                    }
                    ActivityHelper.toNextActivity(mActivity, intent_web3);
                }
                break;
            case R.id.doctor_details_ll_docrticle_more:
                CommonMethod.SystemOutLog("-----文章更多-----", null);
                Intent alintent = new Intent(mActivity, ArticleListActivity.class);
                // The article list and the evaluation list below both receive staffId under "id"
                // and load their own data from it.
                alintent.putExtra("id", staffId);
                startActivity(alintent);
                break;
            case R.id.doctor_details_ll_evalute_more:
                CommonMethod.SystemOutLog("-----评价更多-----", null);
                Intent stsintent = new Intent(mActivity, AllEvaluationActivity.class);
                stsintent.putExtra("id", staffId);
                startActivity(stsintent);
                break;
        }
    }


    private void addRegConcern() {
        // Stores the returned regConcernId, which deleteRegConcern needs later; errors are
        // ignored, so the icon keeps its unfollowed look.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "userService");
        param.put("method", "addRegConcern");
        param.put("userId", UserUtil.get(this).getUSER_ID());
        param.put("regConcernType", "3");
        param.put("staffId", staffId);
        getData(param, AddRegConcernResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                AddRegConcernResult addRegConcernResult = (AddRegConcernResult) successResult;
                REG_CONCERN_ID = addRegConcernResult.getRegConcernId();
                doctorDetailsIvAttention.setImageResource(R.drawable.attention);
                doctorDetailsTvAttentiontext.setText("已关注");
                isOpenat = true;
            }

            @Override
            public void onError(Throwable errorMsg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    private void deleteRegConcern() {
        // Sends REG_CONCERN_ID together with userId and staffId; if that id was never obtained it
        // is sent as null.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "userService");
        param.put("method", "deleteRegConcern");
        param.put("regConcernId", REG_CONCERN_ID);
        param.put("userId", UserUtil.get(this).getUSER_ID());
        param.put("staffId", staffId);
        param.put("regConcernType", "3");
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                doctorDetailsIvAttention.setImageResource(R.drawable.attentionnok);
                doctorDetailsTvAttentiontext.setText("关注");
                isOpenat = false;
            }

            @Override
            public void onError(Throwable errorMsg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    private void getRegConcern() {
        // Only runs for a logged-in user and only from initData when IS_CONCERN is "Y"; it fetches
        // the follow record id and may flip isOpenat back to false when no record comes back.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "userService");
        param.put("method", "getRegConcern");
        if (UserUtil.check(this)) {
            param.put("userId", UserUtil.get(this).getUSER_ID().toString());
            param.put("regConcernType", "3");
            param.put("staffId", staffId);
            getData(param, GetRegConcernResult.class, new onNetworkObjListener() {
                @Override
                public void onSuccess(BaseResult successResult) {
                    GetRegConcernResult getMcDzResult = (GetRegConcernResult) successResult;
                    if (getMcDzResult.getRegConcernList() != null && getMcDzResult.getRegConcernList().size() > 0) {
                        // The id is concatenated with "" so any id type becomes a String; a null
                        // id would become the text "null".
                        REG_CONCERN_ID = getMcDzResult.getRegConcernList().get(0).getREG_CONCERN_ID() + "";
                        isOpenat = true;
                    } else {
                        isOpenat = false;
                    }
                    handler.sendEmptyMessage(15);
                }

                @Override
                public void onError(Throwable errorMsg) {
                    handler.sendEmptyMessage(15);
                }

                @Override
                public void onError() {
                    handler.sendEmptyMessage(15);
                }
            });
        }
    }

    private void getOrg(String orgId) {
        // Looks up the doctor's organisation with fixed filters; success always continues to
        // getDep even when no organisation came back, leaving orgBean unchanged.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regService");
        param.put("method", "getOrg");
        param.put("isRegOrg", "Y");
        param.put("orgNature", "1");
        param.put("status", "C");
        param.put("orgId", orgId);
        getData(param, GetOrgListResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetOrgListResult getOrgListResult = (GetOrgListResult) successResult;
                if (getOrgListResult.getOrgList() != null && getOrgListResult.getOrgList().size() > 0) {
                    orgBean = getOrgListResult.getOrgList().get(0);
                }
                getDep();
            }

            @Override
            public void onError(Throwable errorMsg) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    private void getDep() {
        // Uses staffInfo's DEP_ID; the loading indicator is cancelled first on success so it is
        // gone before the duty list screen opens.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regService");
        param.put("method", "getDep");
        param.put("status", "C");
        param.put("depId", staffInfo.getDEP_ID());


        getData(param, GetRecommendDepResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                GetRecommendDepResult getRecommendDepResult = (GetRecommendDepResult) successResult;
                if (getRecommendDepResult.getDepList() != null && getRecommendDepResult.getDepList().size() > 0) {
                    depBean = getRecommendDepResult.getDepList().get(0);
                }
                toRegDutyListActivity();
            }

            @Override
            public void onError(Throwable errorMsg) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    private void toRegDutyListActivity() {
        // Passes staff, org and dep to the duty list screen; org and dep may be null when their
        // lookups returned empty lists on the first tap.
        Intent intent = new Intent(mActivity, RegDutyListActivity.class);
        intent.putExtra("staff", staffInfo);
        intent.putExtra("org", orgBean);
        intent.putExtra("dep", depBean);
        ActivityHelper.toNextActivity(mActivity, intent);
    }

    //获取预约挂号数
    private void getReg(String datanew) {
        HashMap<String, Object> param = new HashMap<>();
        // Message 14 is posted in success and both error callbacks, so the count label is always
        // written, showing 0 after a failure.
        param.put("service", "regService");
        param.put("method", "getRegCount");
        param.put("staffId", staffId);
        param.put("startOrderTime", DateUtil.getDatenewMonth("yyyy-MM-dd"));
        param.put("endOrderTime", datanew);

        getData(param, GetRegResult.class, new BaseActivity.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetRegResult getRegResult = (GetRegResult) successResult;
                if (getRegResult != null) {
                    indexregiconnumber = getRegResult.getRegCount();
                }
                handler.sendEmptyMessage(14);
            }

            @Override
            public void onError(Throwable errorMsg) {
                LoadingUtils.cancel();
                handler.sendEmptyMessage(14);
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
                handler.sendEmptyMessage(14);
            }
        });
    }
    /**
     * Starts at 100 and is replaced only by the discount of the first RATES_TYPE 0 entry whose
     * STATUS is "C"; it is sent as text to each purchase screen.
     */
    private float DISCOUNT = 100;//折扣
    private void getConsultRates() {
        // Filters the response in three passes before storing it: take and remove the discount
        // entry, drop "R" entries, then drop entries isShow rejects. Example: [type 0 C discount
        // 80, type 1 C, type 2 R, type 6 C] gives DISCOUNT 80, then [1 C, 2 R, 6 C], then [1 C, 6
        // C] before the isShow pass; a null or empty list changes nothing and serverInit is not
        // called.
        HashMap<String, Object> param = new HashMap<>();
        param.put("method", "getConsultRates");
        param.put("staffId", staffId);
        param.put("service", "consultService");

        getData(param, SerViceManagerBean.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                SerViceManagerBean serViceManagerBean = (SerViceManagerBean) successResult;
                if (serViceManagerBean.getConsultRatesList() != null && serViceManagerBean.getConsultRatesList().size() > 0) {
                    //取出折扣项（RATES_TYPE为0）的折扣后将其移除
                    for (int i = 0; i < serViceManagerBean.getConsultRatesList().size(); i++) {
                        // Only the first type-0 entry is looked at, because the loop breaks after
                        // removing it; one whose STATUS is not "C" is still removed but leaves
                        // DISCOUNT unchanged.
                        if (serViceManagerBean.getConsultRatesList().get(i).getRATES_TYPE() == 0) {
                            if("C".equals(serViceManagerBean.getConsultRatesList().get(i).getSTATUS())){
                                DISCOUNT = serViceManagerBean.getConsultRatesList().get(i).getDISCOUNT();
                            }
                            serViceManagerBean.getConsultRatesList().remove(i);
                            break;
                        }
                    }
                    //移除状态为R的服务
                    for (int i = 0; i < serViceManagerBean.getConsultRatesList().size(); i++) {
                        // Stepping i back after a removal rechecks the element that shifted into
                        // slot i; with two "R" entries next to each other the second would
                        // otherwise be skipped.
                        if ("R".equals(serViceManagerBean.getConsultRatesList().get(i).getSTATUS())) {
                            serViceManagerBean.getConsultRatesList().remove(i);
                            i--;
                        }
                    }
                    //按登录状态及患者关系过滤可显示的服务
                    for (int i = 0; i < serViceManagerBean.getConsultRatesList().size(); i++) {
                        // The login check runs per element: logged-out users filter with
                        // isShow(false), logged-in users with whether a staff-patient relation was
                        // found.
                        if(!UserUtil.check(mActivity)){
                            if (!serViceManagerBean.getConsultRatesList().get(i).isShow(false)) {
                                serViceManagerBean.getConsultRatesList().remove(i);
                                i--;
                            }
                        }else{
                            if(!serViceManagerBean.getConsultRatesList().get(i).isShow(staffPatientInfo != null ? true : false)){
                                serViceManagerBean.getConsultRatesList().remove(i);
                                i--;
                            }
                        }
                    }
                    // The shared list is cleared and refilled in place, and the indices must be
                    // rebuilt right after, which serverInit does.
                    consultRatesList.clear();
                    consultRatesList.addAll(serViceManagerBean.getConsultRatesList());
                    serverInit();
                }
            }

            @Override
            public void onError(Throwable errorMsg) {

            }

            @Override
            public void onError() {

            }
        });
    }
    /**
     * Maps RATES_TYPE 1 to 7 onto the phone, graphic, free clinic, referral, group consult,
     * face-to-face and check-in flags and indices. Example: [type 1 C, type 6 C] sets bphoneicon
     * with iphoneicon 0 and byymz with iyymz 1; a type present with another status records its
     * index but leaves its flag false.
     */
    private void serverInit(){
        for (int i =0;i<consultRatesList.size();i++){
            if(consultRatesList.get(i).getRATES_TYPE() == 1){
                if (consultRatesList.get(i).getSTATUS().equals("C")){
                    bphoneicon=true;
                }
                iphoneicon = i;
            }
            if(consultRatesList.get(i).getRATES_TYPE() == 2){
                if (consultRatesList.get(i).getSTATUS().equals("C")){
                    bgraphic=true;
                }
                igraphic = i;
            }
            if(consultRatesList.get(i).getRATES_TYPE() == 3){
                if (consultRatesList.get(i).getSTATUS().equals("C")){
                    bfrreeicon=true;
                }
                ifrreeicon = i;
            }
            if(consultRatesList.get(i).getRATES_TYPE() == 4){
                if (consultRatesList.get(i).getSTATUS().equals("C")){
                    breferral=true;
                }
                ireferral = i;
            }
            if(consultRatesList.get(i).getRATES_TYPE() == 5){
                if (consultRatesList.get(i).getSTATUS().equals("C")){
                    bconsulicon=true;
                }
                iconsulicon = i;
            }
            if(consultRatesList.get(i).getRATES_TYPE() == 6){
                if (consultRatesList.get(i).getSTATUS().equals("C")){
                    byymz=true;
                }
                iyymz = i;
            }
            if(consultRatesList.get(i).getRATES_TYPE() == 7){
                if (consultRatesList.get(i).getSTATUS().equals("C")){
                    bcheckicon=true;
                }
                icheckicon = i;
            }
        }
        // Posting 16 after the loop lets the icons reflect all flags at once.
        handler.sendEmptyMessage(16);
    }
    private void getStaffPatientRel() {
        // Runs only when the user id is non-null and needs staffInfo's USER_ID, which is why
        // initData calls it after staffInfo is set.
        HashMap<String, Object> param = new HashMap<String, Object>();

        param.put("service", "clinicService");
        param.put("method", "getStaffPatientRel");
        if (UserUtil.get(this).getUSER_ID() != null) {
            param.put("opUserId", UserUtil.get(this).getUSER_ID().toString());
            param.put("staffUserId", staffInfo.getUSER_ID());

            getData(param, StaffPatientResult.class, new onNetworkObjListener() {
                @Override
                public void onSuccess(BaseResult successResult) {
                    StaffPatientResult staffPatientResult = (StaffPatientResult) successResult;

                    if (staffPatientResult.getStaffPatientRels() != null && staffPatientResult.getStaffPatientRels().size() > 0) {
                        staffPatientInfo = staffPatientResult.getStaffPatientRels().get(0);
                    }
                    // getConsultRates runs in success and both error callbacks, so rates still
                    // load when the relation lookup fails, then filtered as a non-member.
                    getConsultRates();
                }

                @Override
                public void onError(Throwable errorMsg) {
                    getConsultRates();
                }

                @Override
                public void onError() {
                    getConsultRates();
                }
            });

        }
    }

    private void getStaff() {
        // concernUserId asks the server to report whether this user follows the doctor; only the
        // first returned doctor is used, and on errors only the loading indicator is cancelled, so
        // nothing of initData's chain runs.
        LoadingUtils.show(this);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "consultService");
        param.put("method", "getDoctorList");
        param.put("staffId", staffId);
        param.put("concernNum", "Y");
        param.put("concernUserId", UserUtil.get(this).getUSER_ID());

        getData(param, GetDoctorListResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();

                GetDoctorListResult getDoctorListResult = (GetDoctorListResult) successResult;

                if (getDoctorListResult.getDoctors() != null && getDoctorListResult.getDoctors().size() > 0) {
                    staffInfo = getDoctorListResult.getDoctors().get(0);
                    initData();
                } else {
                    ToastUtil.showToast(DoctorDetailsActivity.this, "没有该医生");
                }
            }

            @Override
            public void onError(Throwable errorMsg) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    private void initData() {
        // Builds the profile strings from staffInfo and posts 13, then starts the relation and
        // article requests that need the loaded doctor.
        GlideUtils.loadCircleImage(this, staffInfo.getSTAFF_ICON(), true, doctorDetailsIvUserimg, R.drawable.common_staffimg);
        if (staffInfo.getSTAFF_NAME() != null) {
            username = staffInfo.getSTAFF_NAME();
        }
        if (staffInfo.getSTAFF_TYPE_NAME() != null || staffInfo.getDEP_NAME() != null) {
            // With both a type name A and a department B the title is "A  |  B"; with only one of
            // them non-null that one is used, and with both null usernamezw keeps its empty
            // default.
            usernamezw = staffInfo.getSTAFF_TYPE_NAME() == null ? staffInfo.getDEP_NAME() : staffInfo.getDEP_NAME() == null ? staffInfo.getSTAFF_TYPE_NAME() : staffInfo.getSTAFF_TYPE_NAME() + "  |  " + staffInfo.getDEP_NAME();
        }
        if (staffInfo.getORG_NAME() != null) {
            dochosicontext = staffInfo.getORG_NAME();
        }
        if (staffInfo.getSTAFF_REMARK() != null) {
            // HTML tags are stripped from the remark before display; a null remark gives an empty
            // summary, which case 13 replaces with the placeholder.
            SummaryText = HtmlUtil.delHTMLTag(staffInfo.getSTAFF_REMARK().toString());
        } else {
            SummaryText = "";
        }
        // When the doctor is followed, getRegConcern is needed to learn REG_CONCERN_ID for a later
        // unfollow; when not followed, message 15 is not posted here, so the icon keeps its layout
        // look.
        if (staffInfo.getIS_CONCERN() != null && "Y".equals(staffInfo.getIS_CONCERN())) {
            isOpenat = true;
            getRegConcern();
        } else {
            isOpenat = false;
        }
        // While NOTICE_VALIDITY lies in the future the doctor's own STAFF_DESC is shown, or
        // DEFAULT_NOTICE when that is null; after expiry DEFAULT_NOTICE is used only if non-null,
        // otherwise the initial sentence stays.
        if (staffInfo.getNOTICE_VALIDITY() != null && System.currentTimeMillis() < DateUtil.date2TimeStamp(staffInfo.getNOTICE_VALIDITY(), DateStyle.YYYY_MM_DD_HH_MM_SS.getValue())) {
            if (staffInfo.getSTAFF_DESC() != null) {
                docnoticetext = staffInfo.getSTAFF_DESC();
            }else {
                docnoticetext = staffInfo.getDEFAULT_NOTICE();
            }
        } else {
            if (staffInfo.getDEFAULT_NOTICE() != null) {
                docnoticetext = staffInfo.getDEFAULT_NOTICE();
            }
        }
        handler.sendEmptyMessage(13);
        getStaffPatientRel();
        getPosts();
    }

    //获取所有评论
    private void getAllEvaluation() {
        // Requests evaluations 0 to 5 with the service report; scores are truncated to one
        // decimal, so an average of 4.87 shows "4.8分", and the satisfaction percent is cast to
        // int, so 97.6 shows "97%". Errors post nothing, leaving the defaults and the list as they
        // were.
        HashMap<String, Object> param = new HashMap<>();
        param.put("method", "getEvaluation");
        param.put("staffId", staffId);
        param.put("status", "P");
        param.put("typeCode", "doctor_servie");
        param.put("doctorServicereport", "Y");
        param.put("service", "evaluateService");
        param.put("MIN_ROWS", "0");
        param.put("MAX_ROWS", "5");

        getData(param, EvaluationsResult.class, new BaseActivity.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                mEvaluationsResult = (EvaluationsResult) successResult;
                if (mEvaluationsResult != null) {
                    StaffServiceReport mStaffServiceReport = mEvaluationsResult.getStaffServiceReport();
                    if (mStaffServiceReport != null) {
                        medicaleffecttext = new BigDecimal(mStaffServiceReport.getCURATIVE_AVG()).setScale(1, BigDecimal.ROUND_DOWN) + "分";
                        serviceattitudetext = new BigDecimal(mStaffServiceReport.getATTITUDE_AVG()).setScale(1, BigDecimal.ROUND_DOWN) + "分";
                        satisfactiontext = ((int) mStaffServiceReport.getSERVICE_SATISFIED_PERCENT()) + "%";
                    }
                    handler.sendEmptyMessage(11);
                }
            }

            @Override
            public void onError(Throwable errorMsg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 获取医生文章列表
     */
    public void getPosts() {
        // Message 12 is posted in every outcome, so a failed request still runs case 12, which
        // hides the header and all slots while docrticlelist is null.
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("method", "getPosts");
        param.put("service", "yixinService");
        param.put("api", "postService");
        param.put("post_staff_id", staffId);
        param.put("pageNum", "1");
        param.put("pageSize", "3");

        getData(param, GetPostsResult.class, new BaseActivity.onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult successResult) {
                GetPostsResult getPostsResult = (GetPostsResult) successResult;
                docrticlelist = getPostsResult.getRows();
                handler.sendEmptyMessage(12);
            }


            @Override
            public void onError(Throwable errorMsg) {
                handler.sendEmptyMessage(12);
            }

            @Override
            public void onError() {
                handler.sendEmptyMessage(12);
            }
        });
    }

    //查询当前用户与该医生是否已有进行中的服务，有则进入聊天，否则进入购买
    public void getMcDz() {
        // An existing open service for this product code opens the chat through case 3070 using
        // the first row's SRCID and TIME_DIFF; otherwise the product code and isBuy on the graphic
        // or referral rate pick the purchase screen, and anything else shows the prompt dialog.
        LoadingUtils.show(this);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "dzService");
        param.put("method", "getMcDz");
        param.put("staffId", staffId);
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("consultStatus", "Y");
        param.put("status", "C");
        param.put("productCode", productCode);

        getData(param, GetMcDzResult.class, new onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult successResult) {

                LoadingUtils.cancel();

                GetMcDzResult getMcDzResult = (GetMcDzResult) successResult;

                if (getMcDzResult != null && getMcDzResult.getDzList() != null && getMcDzResult.getDzList().size() > 0) {
                    SRCID = getMcDzResult.getDzList().get(0).getSRC_ID();
                    TIME_DIFF = getMcDzResult.getDzList().get(0).getTIME_DIFF() + "";
                    handler.sendEmptyMessage(3070);
                } else {
                    //判断医生是否开通图文咨询服务 且产品code是否相等
                    if (consultRatesList.get(igraphic).isBuy(staffPatientInfo!=null?true:false) && "DZ_ZX_TXT".equals(productCode)) {
                        Intent intent = new Intent(mActivity, ConsultationImageActivity.class);
                        intent.putExtra("id", staffInfo.getPRODUCT_ID_2());
                        intent.putExtra("data", consultRatesList.get(igraphic));
                        intent.putExtra("discount", "" + DISCOUNT);
                        intent.putExtra("staffPatientInfo", staffPatientInfo == null ? "false" : "true");
                        ActivityHelper.toNextActivity(mActivity, intent);
                    } else if (consultRatesList.get(ireferral).isBuy(staffPatientInfo==null?false:true) && "DZ_FZ".equals(productCode)) {
                        Intent alintent = new Intent(mActivity, PatientRevisitActivity.class);
                        alintent.putExtra("id", staffInfo.getPRODUCT_ID_4());
                        alintent.putExtra("data", consultRatesList.get(ireferral));
                        alintent.putExtra("datas", staffInfo);
                        alintent.putExtra("discount", "" + DISCOUNT);
                        alintent.putExtra("staffPatientInfo", staffPatientInfo == null ? "false" : "true");
                        ActivityHelper.toNextActivity(mActivity, alintent);
                    } else {
                        new DialogUtils.Builder(DoctorDetailsActivity.this).setdialogEnum(DialogUtils.DialogEnum.PROMPT).setTitle("提示").setcontextText("提示：该服务仅向医生患者圈中的患者开放购买，请在自定义服务中查找“诊后报道”申请成为医生患者后再购买服务。（如医生未开通诊后报道功能，您需面见医由医生主动加入患者圈）").dialogCanceled(false).setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                            @Override
                            public void OnsureLinstener(String message) {

                            }

                            @Override
                            public void OncancelLinstener(String message) {

                            }
                        }).build().show();
                    }
                }
            }

            @Override
            public void onError(Throwable errorMsg) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    private void getConsult() {
        // Counts this user's consultations of consultType between DateUtil.getThisWeekSunday and
        // DateUtil.getNextWeekSunday of today, formatted with the same date-time pattern used
        // elsewhere in this class.
        SimpleDateFormat sdf = new SimpleDateFormat(DateStyle.YYYY_MM_DD_HH_MM_SS.getValue());
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "consultService");
        param.put("method", "getConsult");
        param.put("userId", UserUtil.get(this).getUSER_ID());
        param.put("staffId", staffId);
        param.put("consultType", consultType);
        param.put("MIN_ROWS", "0");
        param.put("MAX_ROWS", "0");
        Date d = new Date();
        param.put("startDate", sdf.format(DateUtil.getThisWeekSunday(d)));
        param.put("endDate", sdf.format(DateUtil.getNextWeekSunday(d)));


        getData(param, GetConsultResult.class, new BaseActivity.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                GetConsultResult getConsultResult =(GetConsultResult) successResult;
                // With FREE_CONSULT "1" the CONSULT_COUNT code sets the weekly limit: "0" opens
                // the chat directly, "1" allows 1, "2" allows 3, "3" allows 5; other codes do
                // nothing. Example: code "2" with 1 consultation this week prompts that 2 remain,
                // and confirming posts 3070.
                if (staffPatientInfo != null && "1".equals(staffPatientInfo.getFREE_CONSULT())) {
                    if ("0".equals(staffPatientInfo.getCONSULT_COUNT())) {
                        handler.sendEmptyMessage(3070);
                    } else if ("1".equals(staffPatientInfo.getCONSULT_COUNT())) {
                        if (getConsultResult.getConsultCount() < 1) {
                            new DialogUtils.Builder(DoctorDetailsActivity.this).setdialogEnum(DialogUtils.DialogEnum.Butun2).setTitle("提示").setcontextText("您本周还能向医生发起1次主动咨询,是否确认咨询?").StringNegative("取消").StringPositive("发起咨询").dialogCanceled(false).setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String message) {
                                    handler.sendEmptyMessage(3070);
                                }

                                @Override
                                public void OncancelLinstener(String message) {

                                }
                            }).build().show();
                        } else {
                            ToastUtil.showToast(mActivity, "非常抱歉，您本周的咨询次数已达到上限！");
                        }
                    } else if ("2".equals(staffPatientInfo.getCONSULT_COUNT())) {
                        if (getConsultResult.getConsultCount() < 3) {
                            new DialogUtils.Builder(DoctorDetailsActivity.this).setdialogEnum(DialogUtils.DialogEnum.Butun2).setTitle("提示").setcontextText("您本周还能向医生发起" + (3 - getConsultResult.getConsultCount()) + "次主动咨询,是否确认咨询?").StringNegative("取消").StringPositive("发起咨询").dialogCanceled(false).setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String message) {
                                    handler.sendEmptyMessage(3070);
                                }

                                @Override
                                public void OncancelLinstener(String message) {

                                }
                            }).build().show();
                        } else {
                            ToastUtil.showToast(mActivity, "非常抱歉，您本周的咨询次数已达到上限！");
                        }
                    } else if ("3".equals(staffPatientInfo.getCONSULT_COUNT())) {
                        if (getConsultResult.getConsultCount() < 5) {
                            new DialogUtils.Builder(DoctorDetailsActivity.this).setdialogEnum(DialogUtils.DialogEnum.Butun2).setTitle("提示").setcontextText("您本周还能向医生发起" + (5 - getConsultResult.getConsultCount()) + "次主动咨询,是否确认咨询?").StringNegative("取消").StringPositive("发起咨询").dialogCanceled(false).setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String message) {
                                    handler.sendEmptyMessage(3070);
                                }

                                @Override
                                public void OncancelLinstener(String message) {

                                }
                            }).build().show();
                        } else {
                            ToastUtil.showToast(mActivity, "非常抱歉，您本周的咨询次数已达到上限！");
                        }
                    }
                } else if(staffPatientInfo != null && !"1".equals(staffPatientInfo.getFREE_CONSULT())){
                    new DialogUtils.Builder(DoctorDetailsActivity.this).setdialogEnum(DialogUtils.DialogEnum.PROMPT).setTitle("提示").setcontextText("非常抱歉,医生未开通咨询服务").dialogCanceled(false).setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                        @Override
                        public void OnsureLinstener(String message) {

                        }

                        @Override
                        public void OncancelLinstener(String message) {

                        }
                    }).build().show();
                }else{
                    new DialogUtils.Builder(DoctorDetailsActivity.this).setdialogEnum(DialogUtils.DialogEnum.PROMPT).setTitle("提示").setcontextText("非常抱歉,您已不是该医生患者圈患者不能发起咨询").dialogCanceled(false).setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                        @Override
                        public void OnsureLinstener(String message) {

                        }

                        @Override
                        public void OncancelLinstener(String message) {

                        }
                    }).build().show();
                }
            }

            @Override
            public void onError(Throwable errorMsg) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    @Override
    protected void onResume() {
        // Starts the notice scroller whenever the page returns to the foreground, matching the
        // stop in onPause.
        super.onResume();
        //开启循环滚动
        doctorDetailsTvDocnoticeText.startAutoScroll();
    }
    @Override
    protected void onPause() {
        // Stops the notice scroller while the page is not visible; onResume restarts it.
        super.onPause();
        //停止滚动
        doctorDetailsTvDocnoticeText.stopAutoScroll();
    }
}
