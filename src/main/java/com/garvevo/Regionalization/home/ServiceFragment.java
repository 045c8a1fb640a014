/*
 * Builds the home page. It has a top advert banner, an announcement ticker, recommended service
 * icons, a special-advert banner, up to four recommended hospitals, videos, two circle posts,
 * recommended doctors, news, and an unread-message badge. afterCreate first builds the three list
 * adapters and then starts one request per section. Each response clears and refills that
 * section's list field in place. It then redraws the section only if servicemainRlMiddlelayout is
 * still non-null. onResume refetches the badge count. onViewClicked reads the same list fields by
 * position, so a click on a slot with no data does nothing.
 */
package com.garvevo.Regionalization.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.garvevo.R;
import com.garvevo.Regionalization.MomentsWebViewActivity;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.doctor.AllDepartmentActivity;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.doctor.DoctorMainActivity;
import com.garvevo.Regionalization.doctor.bean.result.GetPostsResult;
import com.garvevo.Regionalization.healthwelfare.HealthWelfareActivity;
import com.garvevo.Regionalization.home.bean.GetMcNewsResult;
import com.garvevo.Regionalization.home.bean.GetOrgListResult;
import com.garvevo.Regionalization.home.bean.GetRecomDoctorResult;
import com.garvevo.Regionalization.home.bean.GetVideoResult;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.message.accountmsg.AccountMsgActivity;
import com.garvevo.Regionalization.message.circlemsg.CircleMsgActivity;
import com.garvevo.Regionalization.message.main.bean.GetMessageListResult;
import com.garvevo.Regionalization.message.ordermsg.OrderMsgActivity;
import com.garvevo.Regionalization.message.regmsg.RegMsgActivity;
import com.garvevo.Regionalization.message.serivcemsg.ServiceMsgActivity;
import com.garvevo.Regionalization.message.systemmsg.SystemMsgActivity;
import com.garvevo.Regionalization.qrcode.HealthQrCodeActivity;
import com.garvevo.Regionalization.service.more.ServiceMoreActivity;
import com.garvevo.Regionalization.service.reg.orginfo.main.OrgInfoMainActivity;
import com.garvevo.Regionalization.service.reg.orglist.RegOrgListActivity;
import com.garvevo.Regionalization.service.reg.orgservice.OrgServiceActivity;
import com.garvevo.Regionalization.service.reg.seek.SeekActivity;
import com.garvevo.adapters.NewsAdapter;
import com.garvevo.adapters.RecommemdDoctorAdapter;
import com.garvevo.adapters.RecommemdVideoAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.GetAdvertsResult;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.bean.info.RowsBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonConfig;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.AdviewGotoUtils;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.GZSheetDialog;
import com.garvevo.views.ListViewExtend;
import com.garvevo.views.ScrollViewExtend;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunsky.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
public class ServiceFragment extends BaseFragment {
    @BindView(R.id.servicemain_iv_qrcode)
    ImageView servicemainIvQrcode;
    @BindView(R.id.servicemain_iv_search)
    ImageView servicemainIvSearch;
    @BindView(R.id.servicemain_iv_searchlayout)
    RelativeLayout servicemainIvSearchlayout;
    @BindView(R.id.servicemain_messageimg)
    ImageView servicemainMessageimg;
    /**
     * Unread badge, hidden in afterCreate and shown by UpdateMessageNumber only when the count is
     * above zero.
     */
    @BindView(R.id.servicemain_messageimgnumber)
    TextView servicemainMessageimgnumber;
    @BindView(R.id.servicemain_rl_messagelayout)
    RelativeLayout servicemainRlMessagelayout;
    @BindView(R.id.servicemain_rl_toplayout)
    RelativeLayout servicemainRlToplayout;
    /**
     * Top advert banner, filled by UpdateTopAd through showBanner and hidden there when no adverts
     * come back.
     */
    @BindView(R.id.servicemain_cv_servicemaintopad)
    Banner servicemainCvServicemaintopad;
    @BindView(R.id.servicemain_rl_regimg)
    ImageView servicemainRlRegimg;
    @BindView(R.id.servicemain_rl_reglayout)
    RelativeLayout servicemainRlReglayout;
    @BindView(R.id.servicemain_rl_todayregimg)
    ImageView servicemainRlTodayregimg;
    @BindView(R.id.servicemain_rl_todayreglayout)
    RelativeLayout servicemainRlTodayreglayout;
    @BindView(R.id.servicemain_rl_helpimg)
    ImageView servicemainRlHelpimg;
    @BindView(R.id.servicemain_rl_helplayout)
    RelativeLayout servicemainRlHelplayout;
    @BindView(R.id.servicemain_ll_mainservicelayout)
    LinearLayout servicemainLlMainservicelayout;
    @BindView(R.id.servicemain_rl_topadandmainservicelayout)
    RelativeLayout servicemainRlTopadandmainservicelayout;
    @BindView(R.id.servicemain_iv_annouceimg)
    ImageView servicemainIvAnnouceimg;
    @BindView(R.id.servicemain_v_annouceline)
    View servicemainVAnnouceline;
    /**
     * Announcement ticker; UpdateAnnounce gives it one TextView per non-null advert title.
     */
    @BindView(R.id.servicemain_cv_annouce)
    MarqueeView servicemainCvAnnouce;
    @BindView(R.id.servicemain_rl_annoucelayout)
    RelativeLayout servicemainRlAnnoucelayout;
    @BindView(R.id.servicemain_iv_recomservicetitleimg)
    ImageView servicemainIvRecomservicetitleimg;
    @BindView(R.id.servicemain_tv_recomservicetitle)
    TextView servicemainTvRecomservicetitle;
    @BindView(R.id.servicemain_tv_recomservicemore)
    TextView servicemainTvRecomservicemore;
    @BindView(R.id.servicemain_iv_recomservicemoreimg)
    ImageView servicemainIvRecomservicemoreimg;
    @BindView(R.id.servicemain_rl_recomservicetitlelayout)
    RelativeLayout servicemainRlRecomservicetitlelayout;
    @BindView(R.id.servicemain_iv_recomserviceone)
    ImageView servicemainIvRecomserviceone;
    @BindView(R.id.servicemain_ll_recomservicefristleftlayout)
    LinearLayout servicemainLlRecomservicefristleftlayout;
    @BindView(R.id.servicemain_iv_recomservicetwo)
    ImageView servicemainIvRecomservicetwo;
    @BindView(R.id.servicemain_iv_recomservicethree)
    ImageView servicemainIvRecomservicethree;
    @BindView(R.id.servicemain_ll_recomservicefristrightlayout)
    LinearLayout servicemainLlRecomservicefristrightlayout;
    @BindView(R.id.servicemain_ll_recomservicefristlayout)
    LinearLayout servicemainLlRecomservicefristlayout;
    @BindView(R.id.servicemain_iv_recomservicefour)
    ImageView servicemainIvRecomservicefour;
    @BindView(R.id.servicemain_iv_recomservicefive)
    ImageView servicemainIvRecomservicefive;
    @BindView(R.id.servicemain_ll_recomservicesecondlayout)
    LinearLayout servicemainLlRecomservicesecondlayout;
    @BindView(R.id.servicemain_ll_recomservicelayout)
    LinearLayout servicemainLlRecomservicelayout;
    @BindView(R.id.servicemain_iv_regcallimg)
    ImageView servicemainIvRegcallimg;
    @BindView(R.id.servicemain_tv_regcall)
    TextView servicemainTvRegcall;
    @BindView(R.id.servicemain_rl_regcalllayout)
    RelativeLayout servicemainRlRegcalllayout;
    @BindView(R.id.servicemain_iv_reportcheckimg)
    ImageView servicemainIvReportcheckimg;
    @BindView(R.id.servicemain_tv_reportcheck)
    TextView servicemainTvReportcheck;
    @BindView(R.id.servicemain_rl_reportchecklayout)
    RelativeLayout servicemainRlReportchecklayout;
    @BindView(R.id.servicemain_iv_cardmanageimg)
    ImageView servicemainIvCardmanageimg;
    @BindView(R.id.servicemain_tv_cardmanage)
    TextView servicemainTvCardmanage;
    @BindView(R.id.servicemain_rl_cardmanagelayout)
    RelativeLayout servicemainRlCardmanagelayout;
    @BindView(R.id.servicemain_iv_triageimg)
    ImageView servicemainIvTriageimg;
    @BindView(R.id.servicemain_tv_triage)
    TextView servicemainTvTriage;
    @BindView(R.id.servicemain_rl_triagelayout)
    RelativeLayout servicemainRlTriagelayout;
    @BindView(R.id.servicemain_iv_healthmanageimg)
    ImageView servicemainIvHealthmanageimg;
    @BindView(R.id.servicemain_tv_healthmanage)
    TextView servicemainTvHealthmanage;
    @BindView(R.id.servicemain_rl_healthmanagelayout)
    RelativeLayout servicemainRlHealthmanagelayout;
    @BindView(R.id.servicemain_ll_servicefunctionlayout)
    LinearLayout servicemainLlServicefunctionlayout;
    @BindView(R.id.servicemain_iv_findorg)
    ImageView servicemainIvFindorg;
    @BindView(R.id.servicemain_iv_finddoctor)
    ImageView servicemainIvFinddoctor;
    @BindView(R.id.servicemain_ll_findlayout)
    LinearLayout servicemainLlFindlayout;
    @BindView(R.id.servicemain_cv_servicemainspecialad)
    Banner servicemainCvServicemainspecialad;
    @BindView(R.id.servicemain_iv_healthyoneserviceimg)
    ImageView servicemainIvHealthyoneserviceimg;
    @BindView(R.id.servicemain_rl_healthyoneservicelayout)
    RelativeLayout servicemainRlHealthyoneservicelayout;
    @BindView(R.id.servicemain_ll_mainserviceleftlayout)
    LinearLayout servicemainLlMainserviceleftlayout;
    @BindView(R.id.servicemain_iv_healthytwoserviceimg)
    ImageView servicemainIvHealthytwoserviceimg;
    @BindView(R.id.servicemain_rl_healthytwoservicelayout)
    RelativeLayout servicemainRlHealthytwoservicelayout;
    @BindView(R.id.servicemain_iv_healthythreeserviceimg)
    ImageView servicemainIvHealthythreeserviceimg;
    @BindView(R.id.servicemain_rl_healthythreeservicelayout)
    RelativeLayout servicemainRlHealthythreeservicelayout;
    @BindView(R.id.servicemain_ll_mainservicemiddlelayout)
    LinearLayout servicemainLlMainservicemiddlelayout;
    @BindView(R.id.servicemain_iv_healthyfourserviceimg)
    ImageView servicemainIvHealthyfourserviceimg;
    @BindView(R.id.servicemain_rl_healthyfourservicelayout)
    RelativeLayout servicemainRlHealthyfourservicelayout;
    @BindView(R.id.servicemain_iv_healthyfiveserviceimg)
    ImageView servicemainIvHealthyfiveserviceimg;
    @BindView(R.id.servicemain_rl_healthyfiveservicelayout)
    RelativeLayout servicemainRlHealthyfiveservicelayout;
    @BindView(R.id.servicemain_ll_mainservicerightlayout)
    LinearLayout servicemainLlMainservicerightlayout;
    @BindView(R.id.servicemain_ll_healthyservicelayout)
    LinearLayout servicemainLlHealthyservicelayout;
    @BindView(R.id.servicemain_iv_recomserviceonlyduoone)
    ImageView servicemainIvRecomserviceonlyduoone;
    @BindView(R.id.servicemain_iv_recomserviceonlyduotwo)
    ImageView servicemainIvRecomserviceonlyduotwo;
    /**
     * Two-cell row used instead of the five-icon rows when exactly two recommended services
     * arrive.
     */
    @BindView(R.id.servicemain_ll_recomserviceonlyduolayout)
    LinearLayout servicemainLlRecomserviceonlyduolayout;
    @BindView(R.id.servicemain_cv_medicalcirclechanneltab)
    TabLayout servicemainCvMedicalcirclechanneltab;
    @BindView(R.id.servicemain_ll_medicalcirclechannellayout)
    LinearLayout servicemainLlMedicalcirclechannellayout;
    @BindView(R.id.servicemain_rl_commendoneimg)
    ImageView servicemainRlCommendoneimg;
    @BindView(R.id.servicemain_rl_commendonetxt)
    TextView servicemainRlCommendonetxt;
    @BindView(R.id.servicemain_rl_commendonelayout)
    RelativeLayout servicemainRlCommendonelayout;
    @BindView(R.id.servicemain_rl_commendtwoimg)
    ImageView servicemainRlCommendtwoimg;
    @BindView(R.id.servicemain_rl_commendtwotxt)
    TextView servicemainRlCommendtwotxt;
    @BindView(R.id.servicemain_rl_commendtwolayout)
    RelativeLayout servicemainRlCommendtwolayout;
    @BindView(R.id.servicemain_rl_commendleftlayout)
    LinearLayout servicemainRlCommendleftlayout;
    @BindView(R.id.servicemain_rl_commendthreeimg)
    ImageView servicemainRlCommendthreeimg;
    @BindView(R.id.servicemain_rl_commendthreetxt)
    TextView servicemainRlCommendthreetxt;
    @BindView(R.id.servicemain_rl_commendthreelayout)
    RelativeLayout servicemainRlCommendthreelayout;
    @BindView(R.id.servicemain_rl_commendfourimg)
    ImageView servicemainRlCommendfourimg;
    @BindView(R.id.servicemain_rl_commendfourtxt)
    TextView servicemainRlCommendfourtxt;
    @BindView(R.id.servicemain_rl_commendfourlayout)
    RelativeLayout servicemainRlCommendfourlayout;
    @BindView(R.id.servicemain_rl_commendrightlayout)
    LinearLayout servicemainRlCommendrightlayout;
    @BindView(R.id.servicemain_cv_vediorecyclerview)
    RecyclerView servicemainCvVediorecyclerview;
    @BindView(R.id.servicemain_iv_fristposttitleessenceimg)
    ImageView servicemainIvFristposttitleessenceimg;
    @BindView(R.id.servicemain_iv_fristposttitlerecomimg)
    ImageView servicemainIvFristposttitlerecomimg;
    @BindView(R.id.servicemain_iv_fristposttitlehotimg)
    ImageView servicemainIvFristposttitlehotimg;
    @BindView(R.id.servicemain_rl_fristposttitleimglayout)
    RelativeLayout servicemainRlFristposttitleimglayout;
    @BindView(R.id.servicemain_tv_fristposttitle)
    TextView servicemainTvFristposttitle;
    @BindView(R.id.servicemain_rl_fristposttitlelayout)
    RelativeLayout servicemainRlFristposttitlelayout;
    @BindView(R.id.servicemain_iv_fristpostimg)
    RoundedImageView servicemainIvFristpostimg;
    @BindView(R.id.servicemain_iv_fristpostbgimg)
    ImageView servicemainIvFristpostbgimg;
    @BindView(R.id.servicemain_tv_fristusermodepostname)
    TextView servicemainTvFristusermodepostname;
    @BindView(R.id.servicemain_rl_fristusermodenamelayout)
    RelativeLayout servicemainRlFristusermodenamelayout;
    @BindView(R.id.servicemain_tv_fristdoctormodepostname)
    TextView servicemainTvFristdoctormodepostname;
    @BindView(R.id.servicemain_tv_fristdoctormodepostlevel)
    TextView servicemainTvFristdoctormodepostlevel;
    @BindView(R.id.servicemain_rl_fristdoctormodenamelayout)
    RelativeLayout servicemainRlFristdoctormodenamelayout;
    @BindView(R.id.servicemain_rl_fristpostnamelayout)
    RelativeLayout servicemainRlFristpostnamelayout;
    @BindView(R.id.servicemain_tv_fristpostusercode)
    TextView servicemainTvFristpostusercode;
    @BindView(R.id.servicemain_tv_fristposttime)
    TextView servicemainTvFristposttime;
    @BindView(R.id.servicemain_tv_fristpostecontent)
    TextView servicemainTvFristpostecontent;
    @BindView(R.id.servicemain_rl_fristpostimgone)
    ImageView servicemainRlFristpostimgone;
    @BindView(R.id.servicemain_rl_fristpostimgtwo)
    ImageView servicemainRlFristpostimgtwo;
    @BindView(R.id.servicemain_rl_fristpostimgthree)
    ImageView servicemainRlFristpostimgthree;
    @BindView(R.id.servicemain_rl_fristpostimglayout)
    RelativeLayout servicemainRlFristpostimglayout;
    @BindView(R.id.servicemain_rl_fristthreepicposttypelayout)
    RelativeLayout servicemainRlFristthreepicposttypelayout;
    @BindView(R.id.servicemain_tv_fristsinglepostecontent)
    TextView servicemainTvFristsinglepostecontent;
    @BindView(R.id.servicemain_rl_fristsinglepostimgone)
    ImageView servicemainRlFristsinglepostimgone;
    @BindView(R.id.servicemain_rl_fristsinglepicposttypelayout)
    RelativeLayout servicemainRlFristsinglepicposttypelayout;
    @BindView(R.id.servicemain_rl_fristbiglepostimgone)
    ImageView servicemainRlFristbiglepostimgone;
    @BindView(R.id.servicemain_rl_fristbigpicposttypelayout)
    RelativeLayout servicemainRlFristbigpicposttypelayout;
    @BindView(R.id.servicemain_rl_fristposttypelayout)
    RelativeLayout servicemainRlFristposttypelayout;
    @BindView(R.id.servicemain_rl_fristpostlabel)
    TagContainerLayout servicemainRlFristpostlabel;
    @BindView(R.id.servicemain_rl_fristpostlabellayout)
    RelativeLayout servicemainRlFristpostlabellayout;
    @BindView(R.id.servicemain_rl_fristpostproductoneimg)
    ImageView servicemainRlFristpostproductoneimg;
    @BindView(R.id.servicemain_rl_fristpostproductonetxt)
    TextView servicemainRlFristpostproductonetxt;
    @BindView(R.id.servicemain_rl_fristpostproductonemoney)
    TextView servicemainRlFristpostproductonemoney;
    @BindView(R.id.servicemain_rl_fristpostproductonego)
    TextView servicemainRlFristpostproductonego;
    @BindView(R.id.servicemain_rl_fristpostproductonelayout)
    RelativeLayout servicemainRlFristpostproductonelayout;
    @BindView(R.id.servicemain_rl_fristpostproducttwoimg)
    ImageView servicemainRlFristpostproducttwoimg;
    @BindView(R.id.servicemain_rl_fristpostproducttwotxt)
    TextView servicemainRlFristpostproducttwotxt;
    @BindView(R.id.servicemain_rl_fristpostproducttwomoney)
    TextView servicemainRlFristpostproducttwomoney;
    @BindView(R.id.servicemain_rl_fristpostproducttwogo)
    TextView servicemainRlFristpostproducttwogo;
    @BindView(R.id.servicemain_rl_fristpostproducttwolayout)
    RelativeLayout servicemainRlFristpostproducttwolayout;
    @BindView(R.id.servicemain_rl_fristpostproductlayout)
    LinearLayout servicemainRlFristpostproductlayout;
    @BindView(R.id.servicemain_rl_fristpostlabelline)
    View servicemainRlFristpostlabelline;
    @BindView(R.id.servicemain_rl_fristpostbottomimg)
    ImageView servicemainRlFristpostbottomimg;
    @BindView(R.id.servicemain_rl_fristpostbottompostname)
    TextView servicemainRlFristpostbottompostname;
    @BindView(R.id.servicemain_rl_fristpostbottomvisitcountimg)
    ImageView servicemainRlFristpostbottomvisitcountimg;
    @BindView(R.id.servicemain_rl_fristpostbottomvisitcount)
    TextView servicemainRlFristpostbottomvisitcount;
    @BindView(R.id.servicemain_rl_fristpostbottomreplycountimg)
    ImageView servicemainRlFristpostbottomreplycountimg;
    @BindView(R.id.servicemain_rl_fristpostbottomreplycount)
    TextView servicemainRlFristpostbottomreplycount;
    @BindView(R.id.servicemain_rl_fristpostbottomupscountimg)
    ImageView servicemainRlFristpostbottomupscountimg;
    @BindView(R.id.servicemain_rl_fristpostbottomupscount)
    TextView servicemainRlFristpostbottomupscount;
    @BindView(R.id.servicemain_rl_fristpostbottomlayout)
    RelativeLayout servicemainRlFristpostbottomlayout;
    @BindView(R.id.servicemain_rl_fristpostlayout)
    RelativeLayout servicemainRlFristpostlayout;
    @BindView(R.id.servicemain_iv_secondposttitleessenceimg)
    ImageView servicemainIvSecondposttitleessenceimg;
    @BindView(R.id.servicemain_iv_secondposttitlerecomimg)
    ImageView servicemainIvSecondposttitlerecomimg;
    @BindView(R.id.servicemain_iv_secondposttitlehotimg)
    ImageView servicemainIvSecondposttitlehotimg;
    @BindView(R.id.servicemain_rl_secondposttitleimglayout)
    RelativeLayout servicemainRlSecondposttitleimglayout;
    @BindView(R.id.servicemain_tv_secondposttitle)
    TextView servicemainTvSecondposttitle;
    @BindView(R.id.servicemain_rl_secondposttitlelayout)
    RelativeLayout servicemainRlSecondposttitlelayout;
    @BindView(R.id.servicemain_iv_secondpostimg)
    RoundedImageView servicemainIvSecondpostimg;
    @BindView(R.id.servicemain_iv_secondpostbgimg)
    ImageView servicemainIvSecondpostbgimg;
    @BindView(R.id.servicemain_tv_secondusermodepostname)
    TextView servicemainTvSecondusermodepostname;
    @BindView(R.id.servicemain_rl_secondusermodenamelayout)
    RelativeLayout servicemainRlSecondusermodenamelayout;
    @BindView(R.id.servicemain_tv_seconddoctormodepostname)
    TextView servicemainTvSeconddoctormodepostname;
    @BindView(R.id.servicemain_tv_seconddoctormodepostlevel)
    TextView servicemainTvSeconddoctormodepostlevel;
    @BindView(R.id.servicemain_rl_seconddoctormodenamelayout)
    RelativeLayout servicemainRlSeconddoctormodenamelayout;
    @BindView(R.id.servicemain_rl_secondpostnamelayout)
    RelativeLayout servicemainRlSecondpostnamelayout;
    @BindView(R.id.servicemain_tv_secondpostusercode)
    TextView servicemainTvSecondpostusercode;
    @BindView(R.id.servicemain_tv_secondposttime)
    TextView servicemainTvSecondposttime;
    @BindView(R.id.servicemain_tv_secondpostecontent)
    TextView servicemainTvSecondpostecontent;
    @BindView(R.id.servicemain_rl_secondpostimgone)
    ImageView servicemainRlSecondpostimgone;
    @BindView(R.id.servicemain_rl_secondpostimgtwo)
    ImageView servicemainRlSecondpostimgtwo;
    @BindView(R.id.servicemain_rl_secondpostimgthree)
    ImageView servicemainRlSecondpostimgthree;
    @BindView(R.id.servicemain_rl_secondpostimglayout)
    RelativeLayout servicemainRlSecondpostimglayout;
    @BindView(R.id.servicemain_rl_secondthreepicposttypelayout)
    RelativeLayout servicemainRlSecondthreepicposttypelayout;
    @BindView(R.id.servicemain_tv_secondsinglepostecontent)
    TextView servicemainTvSecondsinglepostecontent;
    @BindView(R.id.servicemain_rl_secondsinglepostimgone)
    ImageView servicemainRlSecondsinglepostimgone;
    @BindView(R.id.servicemain_rl_secondsinglepicposttypelayout)
    RelativeLayout servicemainRlSecondsinglepicposttypelayout;
    @BindView(R.id.servicemain_rl_secondbiglepostimgone)
    ImageView servicemainRlSecondbiglepostimgone;
    @BindView(R.id.servicemain_rl_secondbigpicposttypelayout)
    RelativeLayout servicemainRlSecondbigpicposttypelayout;
    @BindView(R.id.servicemain_rl_secondposttypelayout)
    RelativeLayout servicemainRlSecondposttypelayout;
    @BindView(R.id.servicemain_rl_secondpostlabel)
    TagContainerLayout servicemainRlSecondpostlabel;
    @BindView(R.id.servicemain_rl_secondpostlabellayout)
    RelativeLayout servicemainRlSecondpostlabellayout;
    @BindView(R.id.servicemain_rl_secondpostproductoneimg)
    ImageView servicemainRlSecondpostproductoneimg;
    @BindView(R.id.servicemain_rl_secondpostproductonetxt)
    TextView servicemainRlSecondpostproductonetxt;
    @BindView(R.id.servicemain_rl_secondpostproductonemoney)
    TextView servicemainRlSecondpostproductonemoney;
    @BindView(R.id.servicemain_rl_secondpostproductonego)
    TextView servicemainRlSecondpostproductonego;
    @BindView(R.id.servicemain_rl_secondpostproductonelayout)
    RelativeLayout servicemainRlSecondpostproductonelayout;
    @BindView(R.id.servicemain_rl_secondpostproducttwoimg)
    ImageView servicemainRlSecondpostproducttwoimg;
    @BindView(R.id.servicemain_rl_secondpostproducttwotxt)
    TextView servicemainRlSecondpostproducttwotxt;
    @BindView(R.id.servicemain_rl_secondpostproducttwomoney)
    TextView servicemainRlSecondpostproducttwomoney;
    @BindView(R.id.servicemain_rl_secondpostproducttwogo)
    TextView servicemainRlSecondpostproducttwogo;
    @BindView(R.id.servicemain_rl_secondpostproducttwolayout)
    RelativeLayout servicemainRlSecondpostproducttwolayout;
    @BindView(R.id.servicemain_rl_secondpostproductlayout)
    LinearLayout servicemainRlSecondpostproductlayout;
    @BindView(R.id.servicemain_rl_secondpostlabelline)
    View servicemainRlSecondpostlabelline;
    @BindView(R.id.servicemain_rl_secondpostbottomimg)
    ImageView servicemainRlSecondpostbottomimg;
    @BindView(R.id.servicemain_rl_secondpostbottompostname)
    TextView servicemainRlSecondpostbottompostname;
    @BindView(R.id.servicemain_rl_secondpostbottomvisitcountimg)
    ImageView servicemainRlSecondpostbottomvisitcountimg;
    @BindView(R.id.servicemain_rl_secondpostbottomvisitcount)
    TextView servicemainRlSecondpostbottomvisitcount;
    @BindView(R.id.servicemain_rl_secondpostbottomreplycountimg)
    ImageView servicemainRlSecondpostbottomreplycountimg;
    @BindView(R.id.servicemain_rl_secondpostbottomreplycount)
    TextView servicemainRlSecondpostbottomreplycount;
    @BindView(R.id.servicemain_rl_secondpostbottomupscountimg)
    ImageView servicemainRlSecondpostbottomupscountimg;
    @BindView(R.id.servicemain_rl_secondpostbottomupscount)
    TextView servicemainRlSecondpostbottomupscount;
    @BindView(R.id.servicemain_rl_secondpostbottomlayout)
    RelativeLayout servicemainRlSecondpostbottomlayout;
    @BindView(R.id.servicemain_rl_secondpostlayout)
    RelativeLayout servicemainRlSecondpostlayout;
    @BindView(R.id.servicemain_cv_doctorrecyclerview)
    RecyclerView servicemainCvDoctorrecyclerview;
    @BindView(R.id.servicemain_cv_postlistview)
    ListViewExtend servicemainCvPostlistview;
    @BindView(R.id.servicemain_iv_bottompropmt)
    TextView servicemainIvBottompropmt;
    @BindView(R.id.servicemain_iv_bottompropmtlayout)
    RelativeLayout servicemainIvBottompropmtlayout;
    @BindView(R.id.servicemain_ll_medicalcirclerecommendlayout)
    LinearLayout servicemainLlMedicalcirclerecommendlayout;
    @BindView(R.id.servicemain_cv_newslistview)
    RecyclerView servicemainCvNewslistview;
    @BindView(R.id.servicemain_iv_newsbottompropmt)
    TextView servicemainIvNewsbottompropmt;
    @BindView(R.id.servicemain_iv_newsbottompropmtlayout)
    RelativeLayout servicemainIvNewsbottompropmtlayout;
    @BindView(R.id.servicemain_ll_newslistlayout)
    LinearLayout servicemainLlNewslistlayout;
    @BindView(R.id.servicemain_ll_homepagelayout)
    LinearLayout servicemainLlHomepagelayout;
    @BindView(R.id.servicemain_cv_homepagescrolllayout)
    ScrollViewExtend servicemainCvHomepagescrolllayout;
    @BindView(R.id.servicemain_iv_suspendiconcloseimg)
    ImageView servicemainIvSuspendiconcloseimg;
    @BindView(R.id.servicemain_iv_suspendiconimg)
    ImageView servicemainIvSuspendiconimg;
    @BindView(R.id.servicemain_rl_suspendiconlayout)
    RelativeLayout servicemainRlSuspendiconlayout;
    @BindView(R.id.servicemain_rl_homepagemainlayout)
    RelativeLayout servicemainRlHomepagemainlayout;
    /**
     * Callbacks check this field for null before touching any view; a null value makes them keep
     * the data but skip all view work.
     */
    @BindView(R.id.servicemain_rl_middlelayout)
    RelativeLayout servicemainRlMiddlelayout;

    /**
     * 顶部广告、推荐服务、专题广告
     */
    public List<RowsBean> m_topAdList = new ArrayList<>();
    /**
     * Shared by the rendering code and RecomServiceGoTo, so index i on screen and index i here
     * always refer to the same service.
     */
    public List<RowsBean> m_recomServiceList = new ArrayList<>();
    public List<RowsBean> m_specialAdList = new ArrayList<>();
    /**
     * 推荐医院、推荐医生、视频、帖子、资讯
     */
    public List<OrgBean> m_orgList = new ArrayList<>();
    /**
     * The adapters built in InitAdapter are given these list objects, so every fetch clears and
     * refills them rather than assigning new lists; a new list would leave an adapter showing
     * stale data.
     */
    public List<GetRecomDoctorResult.RowsBean> m_doctorList = new ArrayList<>();
    public List<GetVideoResult.ListBean> m_videoList = new ArrayList<>();
    public List<GetPostsResult.RowsBean> m_postList = new ArrayList<>();
    public List<GetMcNewsResult.NewsBean> m_newsList = new ArrayList<>();
    private RecommemdDoctorAdapter m_doctorAdapter;
    private RecommemdVideoAdapter m_videoAdapter;
    private NewsAdapter m_newsAdapter;
    /**
     * Null until the news response arrives; both the more-news link visibility and its click check
     * it with TextUtils.isEmpty.
     */
    private String m_newsMoreUrl = null;

    @Override
    protected int getLayoutId() {
        return R.layout.servicemain_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must run before the fetches below, since their callbacks call notifyDataSetChanged on
        // the adapters created here.
        InitAdapter();
        // These start hidden. The two-cell row and the badge are shown later by their fetches; the
        // channel tab layout and post list view are not shown again by this class.
        servicemainLlRecomserviceonlyduolayout.setVisibility(View.GONE);
        servicemainLlMedicalcirclechannellayout.setVisibility(View.GONE);
        servicemainCvPostlistview.setVisibility(View.GONE);
        servicemainMessageimgnumber.setVisibility(View.GONE);
        // Each call sends its own request, and responses can arrive in any order; each callback
        // touches only its own section and list.
        UpdateTopAd();
        UpdateAnnounce();
        UpdateRecomService();
        UpdateSpecialAd();
        UpdateRecomOrg();
        UpdateVideo();
        UpdatePosts();
        UpdateRecomDoctor();
        UpdateNews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just on creation, so the badge count is re-read each time the
        // page comes back.
        UpdateMessageNumber();
    }

    private void InitAdapter() {
        // Horizontal scrolling row of recommended doctors.
        servicemainCvDoctorrecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        m_doctorAdapter = new RecommemdDoctorAdapter(mActivity, m_doctorList);
        m_doctorAdapter.setOnItemClickListener(new RecommemdDoctorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mActivity, DoctorDetailsActivity.class);
                // position indexes m_doctorList, the same list the adapter draws from, so the
                // tapped card and the STAFF_ID sent agree.
                intent.putExtra("id", m_doctorList.get(position).getSTAFF_ID());
                ActivityHelper.toNextActivity(mActivity, intent);
            }
        });
        servicemainCvDoctorrecyclerview.setAdapter(m_doctorAdapter);

        servicemainCvVediorecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        m_videoAdapter = new RecommemdVideoAdapter(mActivity, m_videoList);
        m_videoAdapter.setOnItemClickListener(new RecommemdVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The video's detail URL and title go to the web view as its ex_url and title
                // extras.
                GetVideoResult.ListBean video = m_videoList.get(position);
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("ex_url", video.getVIDEO_DETAIL_URL());
                intent.putExtra("title", video.getVIDEO_TITLE());
                ActivityHelper.toNextActivity(mActivity, intent);
            }
        });
        servicemainCvVediorecyclerview.setAdapter(m_videoAdapter);

        // News uses a vertical linear layout, unlike the two horizontal rows above.
        servicemainCvNewslistview.setLayoutManager(new LinearLayoutManager(mContext));
        m_newsAdapter = new NewsAdapter(mActivity, m_newsList);
        m_newsAdapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 资讯详情与广告的“跳转新闻详情”同一去处
                RowsBean news = new RowsBean();
                // AdViewGoTo chooses its destination from HREF_TYPE. For this type, HREF_URL
                // carries the news id rather than a link.
                news.setHREF_TYPE("117");
                news.setHREF_URL(m_newsList.get(position).getNEWS_ID());
                AdviewGotoUtils.AdViewGoTo(mActivity, news, null);
            }
        });
        servicemainCvNewslistview.setAdapter(m_newsAdapter);
    }

    /**
     * 按位置取广告
     */
    private void UpdateAdverts(String usePlace, final List<RowsBean> list, final Runnable show) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "advertService");
        param.put("method", "getAdverts");
        param.put("IS_ACTIVE", "1");
        param.put("USE_TYPE", "14");
        param.put("USE_PLACE", usePlace);
        // The reply is parsed into GetAdvertsResult, so the cast below holds for this listener.
        getData(param, GetAdvertsResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetAdvertsResult getAdvertsResult = (GetAdvertsResult) successResult;
                // Clearing before the null check means a reply with no rows empties the list, and
                // show then hides that section.
                list.clear();
                if (getAdvertsResult.getRows() != null) {
                    for (int i = 0; i < getAdvertsResult.getRows().size(); i++) {
                        // Each row is cast to RowsBean one by one, since getRows is not typed as a
                        // RowsBean list here.
                        list.add((RowsBean) getAdvertsResult.getRows().get(i));
                    }
                }
                // show runs only while the views are present; the list is refilled either way, so
                // a later click still sees current data.
                if (servicemainRlMiddlelayout != null)
                    show.run();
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
     * Builds image URLs in the same order as list, so banner slide p and list.get(p) are the same
     * advert.
     */
    private List<String> imageUrls(List<RowsBean> list) {
        List<String> img = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            img.add(list.get(i).getIMAGE_URL());
        }
        return img;
    }

    /**
     * 顶部轮播广告
     */
    public void UpdateTopAd() {
        // The show step reads m_topAdList after UpdateAdverts has refilled it, so the banner
        // always reflects the latest reply.
        UpdateAdverts("22", m_topAdList, new Runnable() {
            @Override
            public void run() {
                showBanner(servicemainCvServicemaintopad, m_topAdList);
            }
        });
    }

    /**
     * 专题广告
     */
    public void UpdateSpecialAd() {
        // Same flow as the top banner, but for a different USE_PLACE and the special-advert
        // banner.
        UpdateAdverts("23", m_specialAdList, new Runnable() {
            @Override
            public void run() {
                showBanner(servicemainCvServicemainspecialad, m_specialAdList);
            }
        });
    }

    private void showBanner(Banner banner, final List<RowsBean> list) {
        // With zero adverts the banner is hidden and never started; for example, an empty reply
        // sets it GONE.
        if (list.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        // Each slide stays five seconds before moving on.
        banner.setDelayTime(5000);
        // Images and click handling both come from list, so a tap on slide 2 opens list.get(2);
        // start is called on every refresh with the new images.
        banner.setImages(imageUrls(list))
                .setBannerStyle(1)
                .setImageLoader(new GlideImageLoader())
                .setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        CommonMethod.SystemOutLog("-----ServicemainAd-----" + position, null);
                        // The advert row itself decides where the tap goes, through its HREF
                        // fields.
                        AdviewGotoUtils.AdViewGoTo(mActivity, list.get(position), null);
                    }
                }).start();
    }

    /**
     * 公告
     */
    public void UpdateAnnounce() {
        // A fresh local list per call; only the runnable below reads it, so the announcements are
        // not kept in a field.
        final List<RowsBean> announceList = new ArrayList<>();
        UpdateAdverts("28", announceList, new Runnable() {
            @Override
            public void run() {
                List<View> titles = new ArrayList<>();
                for (int i = 0; i < announceList.size(); i++) {
                    // Rows with a null title are skipped. For example, three rows with one null
                    // title give two ticker views; if every title is null, the layout is hidden.
                    if (announceList.get(i).getTITLE() != null) {
                        TextView title = new TextView(mContext);
                        title.setText(announceList.get(i).getTITLE());
                        titles.add(title);
                    }
                }
                if (titles.size() > 0) {
                    servicemainRlAnnoucelayout.setVisibility(View.VISIBLE);
                    // The marquee receives the views built above in row order.
                    servicemainCvAnnouce.setViews(titles);
                } else {
                    servicemainRlAnnoucelayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 推荐服务：五个图标，只有两个时用两格布局
     */
    public void UpdateRecomService() {
        UpdateAdverts("34", m_recomServiceList, new Runnable() {
            @Override
            public void run() {
                // Exactly two services switch to the two-cell row and hide both five-icon rows.
                // Any other count uses the five slots, so three services fill slots 0 to 2 and
                // leave 3 and 4 invisible.
                if (m_recomServiceList.size() == 2) {
                    servicemainLlRecomserviceonlyduolayout.setVisibility(View.VISIBLE);
                    servicemainLlRecomservicefristlayout.setVisibility(View.GONE);
                    servicemainLlRecomservicesecondlayout.setVisibility(View.GONE);
                    loadImage(0, servicemainIvRecomserviceonlyduoone);
                    loadImage(1, servicemainIvRecomserviceonlyduotwo);
                } else {
                    servicemainLlRecomserviceonlyduolayout.setVisibility(View.GONE);
                    // Slot i in this array matches RecomServiceGoTo(i) in onViewClicked, so order
                    // here must match the click ids there.
                    ImageView[] images = {servicemainIvRecomserviceone, servicemainIvRecomservicetwo, servicemainIvRecomservicethree,
                            servicemainIvRecomservicefour, servicemainIvRecomservicefive};
                    for (int i = 0; i < images.length; i++) {
                        loadImage(i, images[i]);
                    }
                }
            }
        });
    }

    private void loadImage(int position, ImageView imageView) {
        // Slots past the list size become INVISIBLE rather than GONE, so the remaining icons keep
        // their positions in the row.
        if (position < m_recomServiceList.size()) {
            imageView.setVisibility(View.VISIBLE);
            // The service title is set as the content description, so each icon carries its
            // service's name.
            imageView.setContentDescription(m_recomServiceList.get(position).getTITLE());
            GlideUtils.loadImage(mActivity, m_recomServiceList.get(position).getIMAGE_URL(), true, imageView, R.drawable.commo_defaultimg);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    private void RecomServiceGoTo(int position) {
        // Ignores taps on slots with no service, such as slot 4 when only three services loaded.
        if (position < m_recomServiceList.size()) {
            AdviewGotoUtils.AdViewGoTo(mActivity, m_recomServiceList.get(position), null);
        }
    }

    /**
     * 推荐医院
     */
    public void UpdateRecomOrg() {
        // MAX_ROWS 4 matches the four hospital slots filled below.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regService");
        param.put("method", "getOrg");
        param.put("isRegOrg", "Y");
        param.put("orgNature", "1");
        param.put("status", "C");
        param.put("orderBy", "regNum");
        param.put("MIN_ROWS", "0");
        param.put("MAX_ROWS", "4");
        getData(param, GetOrgListResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetOrgListResult getOrgListResult = (GetOrgListResult) successResult;
                m_orgList.clear();
                if (getOrgListResult.getOrgList() != null)
                    m_orgList.addAll(getOrgListResult.getOrgList());
                if (servicemainRlMiddlelayout == null)
                    return;
                // The three arrays are parallel: index i picks one hospital's layout, image and
                // name.
                RelativeLayout[] layouts = {servicemainRlCommendonelayout, servicemainRlCommendtwolayout, servicemainRlCommendthreelayout, servicemainRlCommendfourlayout};
                ImageView[] images = {servicemainRlCommendoneimg, servicemainRlCommendtwoimg, servicemainRlCommendthreeimg, servicemainRlCommendfourimg};
                TextView[] texts = {servicemainRlCommendonetxt, servicemainRlCommendtwotxt, servicemainRlCommendthreetxt, servicemainRlCommendfourtxt};
                for (int i = 0; i < layouts.length; i++) {
                    // With two hospitals, slots 0 and 1 show names and images while slots 2 and 3
                    // turn INVISIBLE and keep their space.
                    if (i < m_orgList.size()) {
                        layouts[i].setVisibility(View.VISIBLE);
                        texts[i].setText(m_orgList.get(i).getORG_NAME());
                        GlideUtils.loadImage(mActivity, m_orgList.get(i).getORG_IMG1(), true, images[i], R.drawable.commo_defaultimg);
                    } else {
                        layouts[i].setVisibility(View.INVISIBLE);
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

    private void RecomOrgGoTo(int position) {
        // Taps on a slot beyond the loaded hospitals do nothing.
        if (position < m_orgList.size()) {
            Intent intent = new Intent(mActivity, OrgInfoMainActivity.class);
            // The whole OrgBean goes in the intent, so it must be Serializable or Parcelable for
            // putExtra to accept it.
            intent.putExtra("org", m_orgList.get(position));
            ActivityHelper.toNextActivity(mActivity, intent);
        }
    }

    /**
     * 首页推荐视频
     */
    public void UpdateVideo() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "videoService");
        param.put("method", "getVideoList");
        param.put("IS_HOME_RECOM", "1");
        param.put("MIN_ROWS", "0");
        param.put("MAX_ROWS", "4");
        // Unlike the other fetches, this one takes the raw reply string and parses it here. It
        // accepts the data only when result equals "success".
        getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                GetVideoResult getVideoResult = GsonUtil.toGson(successResult, GetVideoResult.class);
                m_videoList.clear();
                // A parse failure, a non-success result or a null list all leave m_videoList
                // empty, and the row is then hidden.
                if (getVideoResult != null && "success".equals(getVideoResult.getResult()) && getVideoResult.getList() != null)
                    m_videoList.addAll(getVideoResult.getList());
                if (servicemainRlMiddlelayout == null)
                    return;
                m_videoAdapter.notifyDataSetChanged();
                // For example, four videos show the row and zero hide it.
                servicemainCvVediorecyclerview.setVisibility(m_videoList.size() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 医圈帖子：前两条
     */
    public void UpdatePosts() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "yixinService");
        param.put("api", "postService");
        param.put("method", "getPosts");
        param.put("pageNum", "1");
        // pageSize 2 matches the two fixed post cards; any further posts are never shown on this
        // page.
        param.put("pageSize", "2");
        getData(param, GetPostsResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetPostsResult getPostsResult = (GetPostsResult) successResult;
                m_postList.clear();
                if (getPostsResult.getRows() != null)
                    m_postList.addAll(getPostsResult.getRows());
                if (servicemainRlMiddlelayout == null)
                    return;
                // Card 0 and card 1 each get their own set of widgets; showPost fills the body and
                // showAuthor fills the author area for the same index.
                showPost(0, servicemainRlFristpostlayout, servicemainTvFristposttitle, servicemainTvFristpostecontent, servicemainTvFristposttime,
                        servicemainRlFristpostbottomvisitcount, servicemainRlFristpostbottomreplycount, servicemainRlFristpostbottomupscount,
                        new ImageView[]{servicemainRlFristpostimgone, servicemainRlFristpostimgtwo, servicemainRlFristpostimgthree});
                showAuthor(0, servicemainIvFristpostimg, servicemainRlFristusermodenamelayout, servicemainTvFristusermodepostname,
                        servicemainRlFristdoctormodenamelayout, servicemainTvFristdoctormodepostname, servicemainTvFristdoctormodepostlevel);
                showPost(1, servicemainRlSecondpostlayout, servicemainTvSecondposttitle, servicemainTvSecondpostecontent, servicemainTvSecondposttime,
                        servicemainRlSecondpostbottomvisitcount, servicemainRlSecondpostbottomreplycount, servicemainRlSecondpostbottomupscount,
                        new ImageView[]{servicemainRlSecondpostimgone, servicemainRlSecondpostimgtwo, servicemainRlSecondpostimgthree});
                showAuthor(1, servicemainIvSecondpostimg, servicemainRlSecondusermodenamelayout, servicemainTvSecondusermodepostname,
                        servicemainRlSeconddoctormodenamelayout, servicemainTvSeconddoctormodepostname, servicemainTvSeconddoctormodepostlevel);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onError() {
            }
        });
    }

    private void showPost(int position, RelativeLayout layout, TextView title, TextView content, TextView time,
                          TextView visit, TextView reply, TextView ups, ImageView[] images) {
        // A missing post hides its card; with one post, the second card is GONE.
        if (position >= m_postList.size()) {
            layout.setVisibility(View.GONE);
            return;
        }
        GetPostsResult.RowsBean post = m_postList.get(position);
        layout.setVisibility(View.VISIBLE);
        title.setText(post.getTITLE());
        content.setText(post.getINTRODUCE());
        time.setText(post.getUPDATE_TIME());
        visit.setText(post.getVISIT_COUNT());
        reply.setText(post.getREPLY_COUNT());
        ups.setText(post.getUPS_COUNT());
        // COVER_IMG is a comma-separated list of image URLs. For example, "a,b" shows two images
        // and hides the third, and URLs after the third are ignored; an empty or null value hides
        // all three.
        String[] covers = TextUtils.isEmpty(post.getCOVER_IMG()) ? new String[0] : post.getCOVER_IMG().split(",");
        for (int i = 0; i < images.length; i++) {
            if (i < covers.length) {
                images[i].setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mActivity, covers[i], true, images[i], R.drawable.commo_defaultimg);
            } else {
                images[i].setVisibility(View.GONE);
            }
        }
    }

    /** The post's author: a user's avatar and nickname (USER_TYPE_ID "1"), else the doctor's icon, name and title. */
    private void showAuthor(int position, ImageView icon, View userLayout, TextView userName,
                            View doctorLayout, TextView doctorName, TextView doctorLevel) {
        // No post means no author; the card itself was already hidden by showPost.
        if (position >= m_postList.size()) {
            return;
        }
        GetPostsResult.RowsBean post = m_postList.get(position);
        // USER_TYPE_ID "1" selects the user look, with icon URL, user placeholder and user layout.
        // Any other value, including null, selects the doctor look.
        boolean user = "1".equals(post.getUSER_TYPE_ID());
        GlideUtils.loadImage(mActivity, user ? post.getICON_URL() : post.getSTAFF_ICON(), true, icon,
                user ? R.drawable.common_userimg : R.drawable.common_staffimg);
        userLayout.setVisibility(user ? View.VISIBLE : View.GONE);
        doctorLayout.setVisibility(user ? View.GONE : View.VISIBLE);
        // Both name texts are set whichever layout is visible; only the layout visibility decides
        // which one the reader sees.
        userName.setText(post.getNICK_NAME());
        // Name and title are shown only when both are present. For example, "A" and "B" give "A"
        // and " • B", while a missing title blanks both.
        boolean named = post.getSTAFF_NAME() != null && post.getSTAFF_TYPE_NAME() != null;
        doctorName.setText(named ? post.getSTAFF_NAME() : "");
        doctorLevel.setText(named ? " \u2022 " + post.getSTAFF_TYPE_NAME() : "");
    }

    private void PostGoTo(int position) {
        // Taps on a card with no post do nothing.
        if (position < m_postList.size()) {
            Intent intent = new Intent(mActivity, MomentsWebViewActivity.class);
            // The link joins POST_URL, the user's unique id (or "-1" when logged out),
            // REGWAYCODELOGGER_STRING and the post's own POST_URL, in that order.
            intent.putExtra("ex_url", CommonConfig.POST_URL + userUniqueId() + CommonConfig.REGWAYCODELOGGER_STRING + m_postList.get(position).getPOST_URL());
            intent.putExtra("ex_name", m_postList.get(position).getTITLE());
            ActivityHelper.toNextActivity(mActivity, intent);
        }
    }

    /**
     * 推荐医生
     */
    public void UpdateRecomDoctor() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "consultService");
        param.put("method", "getDoctorList");
        param.put("commendType", "5");
        param.put("orderBy", "consultNum");
        param.put("concernNum", "Y");
        // concernUserId is sent only for a logged-in user; logged-out requests omit it.
        if (UserUtil.check(mContext))
            param.put("concernUserId", UserUtil.get(mContext).getUSER_ID());
        param.put("MIN_ROWS", "0");
        // Up to six doctors for the horizontal row.
        param.put("MAX_ROWS", "6");
        getData(param, GetRecomDoctorResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetRecomDoctorResult getRecomDoctorResult = (GetRecomDoctorResult) successResult;
                m_doctorList.clear();
                if (getRecomDoctorResult.getRows() != null)
                    m_doctorList.addAll(getRecomDoctorResult.getRows());
                if (servicemainRlMiddlelayout == null)
                    return;
                // The adapter already holds m_doctorList, so a refresh is enough to redraw it.
                m_doctorAdapter.notifyDataSetChanged();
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
     * 健康资讯
     */
    public void UpdateNews() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "newsService");
        param.put("method", "getNews");
        param.put("channel", "cqzx");
        param.put("areaId", "42");
        param.put("MIN_ROWS", "0");
        param.put("MAX_ROWS", "5");
        getData(param, GetMcNewsResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetMcNewsResult getMcNewsResult = (GetMcNewsResult) successResult;
                m_newsList.clear();
                if (getMcNewsResult.getNews() != null)
                    m_newsList.addAll(getMcNewsResult.getNews());
                // The more URL is stored before the view check, so the more-news click can use it
                // even if the redraw was skipped.
                m_newsMoreUrl = getMcNewsResult.getMoreUrl();
                if (servicemainRlMiddlelayout == null)
                    return;
                m_newsAdapter.notifyDataSetChanged();
                // The more-news footer shows only when the reply gave a non-empty URL.
                servicemainIvNewsbottompropmtlayout.setVisibility(TextUtils.isEmpty(m_newsMoreUrl) ? View.GONE : View.VISIBLE);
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
     * 未读消息数
     */
    public void UpdateMessageNumber() {
        // When logged out, the badge is hidden and no request is sent.
        if (!UserUtil.check(mContext)) {
            servicemainMessageimgnumber.setVisibility(View.GONE);
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "consultService");
        param.put("method", "getMsgs");
        param.put("userId", UserUtil.get(mContext).getUSER_ID());
        // 六个消息列表所列的类型（系统、服务、挂号、订单、账户、医圈）
        param.put("srcTypeList", "SYSTEM,14,20,18,17,2,21,ZX_CALL,ZX_TXT,12,10,19,22,25,26,23,8,24,15");
        param.put("status", "C");
        getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                GetMessageListResult getMessageListResult = GsonUtil.toGson(successResult, GetMessageListResult.class);
                // Both a detached view and an unparseable reply end here without changing the
                // badge.
                if (servicemainRlMiddlelayout == null || getMessageListResult == null)
                    return;
                int count = 0;
                // The badge shows how many messages came back. For example, three messages show
                // "3" and zero messages hide it.
                if ("success".equals(getMessageListResult.getResult()) && getMessageListResult.getMsgs() != null)
                    count = getMessageListResult.getMsgs().size();
                servicemainMessageimgnumber.setText("" + count);
                servicemainMessageimgnumber.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 消息：按类型进入六个消息列表
     */
    private void ShowMessageTypes() {
        // screens and names are parallel arrays: the i-th name opens the i-th activity.
        final Class<?>[] screens = {SystemMsgActivity.class, ServiceMsgActivity.class, RegMsgActivity.class,
                OrderMsgActivity.class, AccountMsgActivity.class, CircleMsgActivity.class};
        String[] names = {"系统通知", "服务消息", "挂号消息", "订单消息", "账户消息", "医圈消息"};
        GZSheetDialog dialog = new GZSheetDialog(mActivity);
        dialog.setCanceledOnTouchOutside(true).addSheetItems(names, GZSheetDialog.SheetItemColor.Blue, new GZSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // which is shifted down by one to index screens, so which = 1 opens
                // SystemMsgActivity and 6 opens CircleMsgActivity.
                ActivityHelper.toNextActivity(mActivity, screens[which - 1]);
            }
        });
        dialog.show();
    }

    /**
     * 需要登录的页面
     */
    private void toLoginActivity(Intent intent) {
        // When logged out, the given intent is dropped and the login screen opens instead.
        if (UserUtil.check(mContext)) {
            ActivityHelper.toNextActivity(mActivity, intent);
        } else {
            ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class);
        }
    }

    private void toWebView(String url) {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("ex_url", url);
        ActivityHelper.toNextActivity(mActivity, intent);
    }

    /**
     * 与广告相同的去处（健康服务、导诊、就诊卡、今日挂号）
     */
    private void AdGoTo(String hrefType, String hrefUrl) {
        // A throwaway RowsBean carries only the two HREF fields, so these buttons reach the same
        // places as an advert of that type would.
        RowsBean obj = new RowsBean();
        obj.setHREF_TYPE(hrefType);
        obj.setHREF_URL(hrefUrl);
        AdviewGotoUtils.AdViewGoTo(mActivity, obj, null);
    }

    private String userUniqueId() {
        // "-1" stands in for the id when no user is logged in; every URL built with this helper
        // carries that value.
        return UserUtil.check(mContext) ? UserUtil.get(mContext).getUSER_UNIQUE_ID() : "-1";
    }

    @OnClick({R.id.servicemain_iv_qrcode, R.id.servicemain_iv_searchlayout, R.id.servicemain_rl_messagelayout, R.id.servicemain_rl_reglayout,
            R.id.servicemain_rl_todayreglayout, R.id.servicemain_rl_helplayout, R.id.servicemain_tv_recomservicemore,
            R.id.servicemain_iv_recomserviceone, R.id.servicemain_iv_recomservicetwo, R.id.servicemain_iv_recomservicethree,
            R.id.servicemain_iv_recomservicefour, R.id.servicemain_iv_recomservicefive, R.id.servicemain_rl_regcalllayout,
            R.id.servicemain_rl_reportchecklayout, R.id.servicemain_rl_cardmanagelayout, R.id.servicemain_rl_triagelayout,
            R.id.servicemain_rl_healthmanagelayout, R.id.servicemain_iv_findorg, R.id.servicemain_iv_finddoctor,
            R.id.servicemain_iv_healthyoneserviceimg, R.id.servicemain_iv_healthytwoserviceimg, R.id.servicemain_iv_healthythreeserviceimg,
            R.id.servicemain_iv_healthyfourserviceimg, R.id.servicemain_iv_healthyfiveserviceimg, R.id.servicemain_iv_recomserviceonlyduoone,
            R.id.servicemain_iv_recomserviceonlyduotwo, R.id.servicemain_rl_commendonelayout, R.id.servicemain_rl_commendtwolayout,
            R.id.servicemain_rl_commendthreelayout, R.id.servicemain_rl_commendfourlayout, R.id.servicemain_rl_fristpostlayout,
            R.id.servicemain_rl_secondpostlayout, R.id.servicemain_iv_bottompropmtlayout, R.id.servicemain_ll_newslistlayout,
            R.id.servicemain_iv_suspendiconcloseimg, R.id.servicemain_iv_suspendiconimg})
    public void onViewClicked(View view) {
        // Every id listed in the annotation has a case below or falls to default; a newly added id
        // needs both an annotation entry and a case.
        switch (view.getId()) {
            case R.id.servicemain_iv_qrcode:// 健康码
                // The QR-code screen requires login, so toLoginActivity may open the login screen
                // instead.
                toLoginActivity(new Intent(mActivity, HealthQrCodeActivity.class));
                break;
            case R.id.servicemain_iv_searchlayout:// 搜索
                ActivityHelper.toNextActivity(mActivity, SeekActivity.class);
                break;
            case R.id.servicemain_rl_messagelayout:// 消息
                // Logged-in users get the message-type sheet; others go straight to login.
                if (UserUtil.check(mContext)) {
                    ShowMessageTypes();
                } else {
                    ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class);
                }
                break;
            case R.id.servicemain_rl_reglayout:// 预约挂号
                ActivityHelper.toNextActivity(mActivity, RegOrgListActivity.class);
                break;
            case R.id.servicemain_rl_todayreglayout:// 当日挂号
                AdGoTo("1234", "jrgh");
                break;
            case R.id.servicemain_rl_helplayout: {// 义诊帮扶
                Intent intent = new Intent(mActivity, AllDepartmentActivity.class);
                // These three extras tell AllDepartmentActivity which service to list.
                intent.putExtra("type", true);
                intent.putExtra("serverid", "yz");
                intent.putExtra("servername", "义诊帮扶");
                ActivityHelper.toNextActivity(mActivity, intent);
                break;
            }
            case R.id.servicemain_tv_recomservicemore:// 更多服务
                ActivityHelper.toNextActivity(mActivity, ServiceMoreActivity.class);
                break;
            // Both the five-slot icon and the two-cell icon for the first service lead to index 0;
            // the second pair below leads to index 1.
            case R.id.servicemain_iv_recomserviceone:
            case R.id.servicemain_iv_recomserviceonlyduoone:
                RecomServiceGoTo(0);
                break;
            case R.id.servicemain_iv_recomservicetwo:
            case R.id.servicemain_iv_recomserviceonlyduotwo:
                RecomServiceGoTo(1);
                break;
            case R.id.servicemain_iv_recomservicethree:
                RecomServiceGoTo(2);
                break;
            case R.id.servicemain_iv_recomservicefour:
                RecomServiceGoTo(3);
                break;
            case R.id.servicemain_iv_recomservicefive:
                RecomServiceGoTo(4);
                break;
            case R.id.servicemain_rl_regcalllayout: {// 排队叫号
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                // The URL is built before the login check, so for a logged-out user it holds "-1",
                // but that intent is then dropped in favour of login.
                intent.putExtra("ex_url", "http://www.health-portal.example/ystm/regCall.do?method=regCall&index=regCall&regWayCode=YSTADR&userUniqueId=" + userUniqueId());
                toLoginActivity(intent);
                break;
            }
            case R.id.servicemain_rl_reportchecklayout: {// 报告查询
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("ex_url", "http://www.health-portal.example/ystm/report.do?method=report&index=report&regWayCode=YSTADR&userUniqueId=" + userUniqueId());
                toLoginActivity(intent);
                break;
            }
            case R.id.servicemain_rl_cardmanagelayout:// 就诊卡
                AdGoTo("1234", "jkz");
                break;
            case R.id.servicemain_rl_triagelayout:// 智能导诊
                AdGoTo("111", "jbdz");
                break;
            case R.id.servicemain_rl_healthmanagelayout: {// 健康档案
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                // REGWAYCODELOGGER_STRING is appended after the user id here; in PostGoTo it sits
                // between the id and the post URL.
                intent.putExtra("ex_url", "http://www.health-portal.example/yst_health_web/html/h5/authentication.html?userUniqueId="
                        + userUniqueId() + CommonConfig.REGWAYCODELOGGER_STRING);
                toLoginActivity(intent);
                break;
            }
            case R.id.servicemain_iv_findorg:// 找医院
                ActivityHelper.toNextActivity(mActivity, OrgServiceActivity.class);
                break;
            case R.id.servicemain_iv_finddoctor:// 找医生
                ActivityHelper.toNextActivity(mActivity, DoctorMainActivity.class);
                break;
            case R.id.servicemain_iv_healthyoneserviceimg:// 健康提醒
                AdGoTo("111", "jktx");
                break;
            case R.id.servicemain_iv_healthytwoserviceimg:// 用药提醒
                AdGoTo("111", "yytx");
                break;
            case R.id.servicemain_iv_healthythreeserviceimg:// 疫苗提醒
                AdGoTo("111", "ymtx");
                break;
            case R.id.servicemain_iv_healthyfourserviceimg:// 健康视频
                AdGoTo("111", "jksp");
                break;
            case R.id.servicemain_iv_healthyfiveserviceimg:// 国际医疗
                AdGoTo("111", "gjyl");
                break;
            // The four hospital layouts map to indices 0 to 3 of m_orgList, matching the slots
            // filled in UpdateRecomOrg.
            case R.id.servicemain_rl_commendonelayout:
                RecomOrgGoTo(0);
                break;
            case R.id.servicemain_rl_commendtwolayout:
                RecomOrgGoTo(1);
                break;
            case R.id.servicemain_rl_commendthreelayout:
                RecomOrgGoTo(2);
                break;
            case R.id.servicemain_rl_commendfourlayout:
                RecomOrgGoTo(3);
                break;
            // Post cards map to indices 0 and 1 of m_postList.
            case R.id.servicemain_rl_fristpostlayout:
                PostGoTo(0);
                break;
            case R.id.servicemain_rl_secondpostlayout:
                PostGoTo(1);
                break;
            case R.id.servicemain_iv_bottompropmtlayout: {// 更多帖子
                Intent intent = new Intent(mActivity, MomentsWebViewActivity.class);
                // The more-posts link is CommonConfig.medical followed directly by the user id,
                // with no login check.
                intent.putExtra("ex_url", CommonConfig.medical + userUniqueId());
                ActivityHelper.toNextActivity(mActivity, intent);
                break;
            }
            case R.id.servicemain_ll_newslistlayout:// 更多资讯
                // The click does nothing until news has supplied a non-empty more URL.
                if (!TextUtils.isEmpty(m_newsMoreUrl))
                    toWebView(m_newsMoreUrl);
                break;
            case R.id.servicemain_iv_suspendiconcloseimg:
                // Closing only hides the floating icon's layout; nothing here stores that choice.
                servicemainRlSuspendiconlayout.setVisibility(View.GONE);
                break;
            case R.id.servicemain_iv_suspendiconimg:// 健康公益
                ActivityHelper.toNextActivity(mActivity, HealthWelfareActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the banner slides. path is one of the strings built by imageUrls, and String.valueOf
     * turns a null IMAGE_URL into the text "null".
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // the adverts' IMAGE_URL is a path on the server, as for the recommended services
            GlideUtils.loadRemoteImage(context.getApplicationContext(), String.valueOf(path), true, imageView);
        }
    }
}
