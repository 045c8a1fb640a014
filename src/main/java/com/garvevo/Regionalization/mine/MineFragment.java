/*
 * Builds the user's personal-centre screen. It is a Fragment whose views are bound by ButterKnife,
 * and one click handler sends each tapped row to a native Activity, a WebViewActivity showing a
 * portal page (often with the user's unique id), the dialer or a share panel. afterCreate loads
 * the advert banner once. onResume redraws the name, gender badge, certification text and avatar
 * from UserUtil, and for a logged-in user it also asks the server for coins, coupons, points and
 * sign-in state. Each network call passes a service/method map to getData and casts the reply in
 * onSuccess. The isSign flag is shared by the refresh, the sign-in request and the click handler.
 */
package com.garvevo.Regionalization.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.authentication.AuthenticationMainActivity;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.mine.doctorOrder.OrderConsultationActivity;
import com.garvevo.Regionalization.mine.friend.RelativesFriendActivity;
import com.garvevo.Regionalization.mine.medicalcard.main.MedicalCardMainActivity;
import com.garvevo.Regionalization.mine.myCollection.MyCollectionActivity;
import com.garvevo.Regionalization.mine.mydoctor.MyDoctorActivity;
import com.garvevo.Regionalization.mine.orderService.OrderServiceActivity;
import com.garvevo.Regionalization.mine.personal.PersonalInformationActivity;
import com.garvevo.Regionalization.mine.recordlist.RegRecordActivity;
import com.garvevo.Regionalization.mine.taskcenter.TaskDetailsListActivity;
import com.garvevo.Regionalization.mine.ticket.TicketActivity;
import com.garvevo.Regionalization.qrcode.HealthQrCodeActivity;
import com.garvevo.Regionalization.qrcode.HealthQrCodeIntroduceActivity;
import com.garvevo.Regionalization.qrcode.bean.personInfoResult;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.GetAdvertsResult;
import com.garvevo.bean.GetUserRelevantInfoResult;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonConfig;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.AdviewGotoUtils;
import com.garvevo.utils.DialogUtils;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.ScrollViewExtend;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * mActivity, mContext, getData and onNetworkObjListener are not declared here and are used as
 * members of BaseFragment. This subclass supplies only the layout id, the after-create hook and
 * its own handlers.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.mine_rlsystemsetlayout)
    RelativeLayout mineRlsystemsetlayout;
    Unbinder unbinder;

    @BindView(R.id.mine_iv_systemsetimg)
    ImageView mineIvSystemsetimg;
    @BindView(R.id.mine_tv_systemset)
    TextView mineTvSystemset;
    @BindView(R.id.mine_rl_doctorservice)
    RelativeLayout mineRlDoctorservice;
    @BindView(R.id.mine_v_scolllayout)
    ScrollViewExtend mineVScolllayout;
    @BindView(R.id.mine_ll_scolllayout)
    LinearLayout mineLlScolllayout;
    @BindView(R.id.mine_v_userinfotopbg)
    View mineVUserinfotopbg;
    @BindView(R.id.mine_v_userimg)
    CircleImageView mineVUserimg;
    @BindView(R.id.mine_tv_username)
    TextView mineTvUsername;
    @BindView(R.id.mine_rl_userinfobottombglayout)
    LinearLayout mineRlUserinfobottombglayout;
    @BindView(R.id.mine_rl_myidcardlayout)
    RelativeLayout mineRlMyidcardlayout;
    @BindView(R.id.mine_rl_regrecord)
    RelativeLayout mineRlRegrecord;
    @BindView(R.id.mine_rl_healthrecordslayout)
    RelativeLayout mineRlHealthrecordslayout;
    @BindView(R.id.mine_rl_checkreportlayout)
    RelativeLayout mineRlCheckreportlayout;
    @BindView(R.id.mine_rl_mydoctorlayout)
    RelativeLayout mineRlMydoctorlayout;
    @BindView(R.id.mine_rl_myfriendslayout)
    RelativeLayout mineRlMyfriendslayout;
    @BindView(R.id.mine_rl_serviceorderlayout)
    RelativeLayout mineRlServiceorderlayout;
    @BindView(R.id.mine_rl_recommendtofriendslayout)
    RelativeLayout mineRlRecommendtofriendslayout;
    @BindView(R.id.mine_rl_helpandopinionlayout)
    RelativeLayout mineRlHelpandopinionlayout;
    @BindView(R.id.mine_rl_addresslayout)
    RelativeLayout mineRlAddresslayout;
    @BindView(R.id.mine_rl_mycollectionlayout)
    RelativeLayout mineRlMycollectionlayout;
    @BindView(R.id.mine_rl_commodityorder)
    RelativeLayout mineRlCommodityorder;
    @BindView(R.id.mine_rl_customerservicelayout)
    RelativeLayout mineRlCustomerservicelayout;

    @BindView(R.id.mine_iv_myidcardimg)
    ImageView mineIvMyidcardimg;
    @BindView(R.id.mine_iv_regrecordimg)
    ImageView mineIvRegrecordimg;
    @BindView(R.id.mine_iv_doctorserviceimg)
    ImageView mineIvDoctorserviceimg;
    @BindView(R.id.mine_iv_healthrecordsimg)
    ImageView mineIvHealthrecordsimg;
    @BindView(R.id.mine_iv_checkreportimg)
    ImageView mineIvCheckreportimg;
    @BindView(R.id.mine_iv_mydoctorimg)
    ImageView mineIvMydoctorimg;
    @BindView(R.id.mine_iv_myfriendsimg)
    ImageView mineIvMyfriendsimg;
    @BindView(R.id.mine_iv_serviceorderimg)
    ImageView mineIvServiceorderimg;
    @BindView(R.id.mine_iv_recommendtofriendsimg)
    ImageView mineIvRecommendtofriendsimg;
    @BindView(R.id.mine_iv_helpandopinionimg)
    ImageView mineIvHelpandopinionimg;
    @BindView(R.id.mine_iv_addressimg)
    ImageView mineIvAddressimg;
    @BindView(R.id.mine_iv_mycollectionimg)
    ImageView mineIvMycollectionimg;
    @BindView(R.id.mine_iv_commodityorderimg)
    ImageView mineIvCommodityorderimg;
    @BindView(R.id.mine_iv_customerserviceimg)
    ImageView mineIvCustomerserviceimg;
    @BindView(R.id.mine_tv_myidcard)
    TextView mineTvMyidcard;
    @BindView(R.id.mine_tv_regrecord)
    TextView mineTvRegrecord;
    @BindView(R.id.mine_tv_doctorservice)
    TextView mineTvDoctorservice;
    @BindView(R.id.mine_tv_healthrecords)
    TextView mineTvHealthrecords;
    @BindView(R.id.mine_tv_checkreport)
    TextView mineTvCheckreport;
    @BindView(R.id.mine_tv_mydoctor)
    TextView mineTvMydoctor;
    @BindView(R.id.mine_tv_myfriends)
    TextView mineTvMyfriends;
    @BindView(R.id.mine_tv_recommendtofriends)
    TextView mineTvRecommendtofriends;
    @BindView(R.id.mine_tv_helpandopinion)
    TextView mineTvHelpandopinion;
    @BindView(R.id.mine_tv_address)
    TextView mineTvAddress;
    @BindView(R.id.mine_tv_mycollection)
    TextView mineTvMycollection;
    @BindView(R.id.mine_tv_commodityorder)
    TextView mineTvCommodityorder;
    @BindView(R.id.mine_tv_customerservice)
    TextView mineTvCustomerservice;
    @BindView(R.id.mymain_ll_ticketlayout)
    LinearLayout mymainLlTicketlayout;
    @BindView(R.id.mymain_rl_healthintegrallayout)
    LinearLayout mymainRlHealthintegrallayout;
    @BindView(R.id.ll_mymain_currencylayout)
    LinearLayout llMymainCurrencylayout;
    @BindView(R.id.mine_rl_regcalllayout)
    RelativeLayout mineRlRegcalllayout;
    @BindView(R.id.mine_iv_regcallimg)
    ImageView mineIvRegcallimg;
    @BindView(R.id.mine_tv_regcall)
    TextView mineTvRegcall;


    @BindView(R.id.minetopll)
    RelativeLayout minetopll;
    @BindView(R.id.mine_rl_hy)
    RelativeLayout mineRlHy;

    @BindView(R.id.mine_iv_hy)
    ImageView mineIvHy;
    @BindView(R.id.mine_iv_hytext)
    TextView mineIvHytext;

    @BindView(R.id.mine_iv_hyz)
    ImageView mineIvHyz;
    @BindView(R.id.mine_v_vipimg)
    ImageView mineVVipimg;
    @BindView(R.id.mine_v_vipimg1)
    CircleImageView mineVVipimg1;
    @BindView(R.id.renz_ts)
    TextView renzts;
    @BindView(R.id.mine_ll_ts)
    LinearLayout lts;
    @BindView(R.id.mine_ll_rzts)
    LinearLayout lrzts;
    @BindView(R.id.no_rz)
    TextView norz;
    @BindView(R.id.go_rz)
    TextView gorz;
    @BindView(R.id.ll_mymain_ehealthcardlayout)
    LinearLayout llMymainEhealthcardlayout;
    @BindView(R.id.tv_health_money)
    TextView tvHealthMoney;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    //健康码权限开通
    @BindView(R.id.mine_ll_lqjkkts)
    LinearLayout llqjkkts;
    /**
     * Shown only between the go_lqjkk tap and the end of getpersonInfoAddPartOur, which hides it
     * on success and on both error paths.
     */
    @BindView(R.id.mine_ll_lqjkkingts)
    LinearLayout llqjkkingts;
    @BindView(R.id.go_lqjkk)
    TextView golqjkk;
    @BindView(R.id.no_lqjkk)
    TextView nolqjkk;

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.bn_av)
    Banner bnAv;
    @BindView(R.id.tv_scJf)
    TextView tvScjf;
    @BindView(R.id.mine_iv_sign)
    TextView mineIvSign;
    /**
     * Becomes true when getUserRelevantInfo reads any isSign other than "0" or when signView
     * succeeds. While it is false, a tap on the sign view sends a sign-in request; once it is true
     * the tap does nothing.
     */
    private boolean isSign = false;
    /**
     * Set only by getUserRelevantInfo from getIsMer(): 0 gives false and any other value gives
     * true.
     */
    private boolean isMer = false;
    /**
     * Set only by getUserRelevantInfo from getVirtualCard() with the same zero / non-zero rule.
     */
    private boolean isVirtualCard = false;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.no_tmzlqjkk)
    TextView notmzlqjkk;
    @BindView(R.id.go_tmzlqjkk)
    TextView gotmzlqjkk;
    @BindView(R.id.mine_ll_tmzlqjkkts)
    LinearLayout ltmzlqjkkts;
    /**
     * Set only by getUserRelevantInfo from getIsNation(): 0 gives false and any other value gives
     * true.
     */
    private boolean isVirtualCardMZ = false;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_layout;
    }

    /**
     * Only the banner is loaded here, once per creation. Profile data is loaded in onResume
     * instead, so it refreshes each time the screen comes back.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        getAdverts();
    }


    /**
     * Dispatches every bound click by view id. Some rows first call UserUtil.check and send a
     * logged-out user to LoginMianActivity instead. The other rows open their target without any
     * login check.
     */
    @OnClick({R.id.no_tmzlqjkk, R.id.go_tmzlqjkk, R.id.iv_qrcode, R.id.no_rz, R.id.go_rz, R.id.ll_myhealthre_cord, R.id.go_lqjkk, R.id.no_lqjkk, R.id.rl_head, R.id.ll_mymain_ehealthcardlayout, R.id.mine_iv_sign, R.id.mine_rl_doctorservice, R.id.mine_rl_myidcardlayout, R.id.mine_rl_regrecord, R.id.mine_rl_healthrecordslayout, R.id.mine_rl_checkreportlayout, R.id.mine_rl_mydoctorlayout, R.id.mine_rl_myfriendslayout, R.id.mine_rl_serviceorderlayout, R.id.mine_rl_recommendtofriendslayout, R.id.mine_rl_hy, R.id.mine_rl_helpandopinionlayout, R.id.mine_rl_addresslayout, R.id.mine_rl_mycollectionlayout, R.id.mine_rl_commodityorder, R.id.mine_rl_customerservicelayout, R.id.mymain_ll_ticketlayout, R.id.mymain_rl_healthintegrallayout, R.id.ll_mymain_currencylayout, R.id.mine_rl_regcalllayout, R.id.mine_rlsystemsetlayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Declining hides the outer prompt container lts together with this prompt, and
            // nothing is sent to the server.
            case R.id.no_tmzlqjkk:
                //不同意开通
                lts.setVisibility(View.GONE);
                ltmzlqjkkts.setVisibility(View.GONE);
                break;
            // Accepting hides the same prompt and opens AuthenticationMainActivity with extra
            // "type" set to "1". The go_rz path opens the same screen with no extra.
            case R.id.go_tmzlqjkk:
                //同意认证
                lts.setVisibility(View.GONE);
                ltmzlqjkkts.setVisibility(View.GONE);
                Intent auintent = new Intent(mActivity, AuthenticationMainActivity.class);
                auintent.putExtra("type", "1");
                mActivity.startActivity(auintent);
                break;
            case R.id.iv_qrcode:
                ActivityHelper.toNextActivity(mActivity, MineQRCodeActivity.class);
                break;
            // Dismisses the certification prompt and its container without opening anything.
            case R.id.no_rz:
                lts.setVisibility(View.GONE);
                lrzts.setVisibility(View.GONE);
                break;
            // Hides the prompt the same way as no_rz, then opens authentication with no extras.
            case R.id.go_rz:
                //前往认证
                lts.setVisibility(View.GONE);
                lrzts.setVisibility(View.GONE);
                ActivityHelper.toNextActivity(mActivity, AuthenticationMainActivity.class);
                break;
            // The user's unique id is appended directly to the query string, followed by
            // CommonConfig.REGWAYCODELOGGER_STRING with no separator added here. There is no login
            // check on this path.
            case R.id.ll_myhealthre_cord: // 我的-健康档案
                Intent health_intent = new Intent(mActivity, WebViewActivity.class);
                health_intent.putExtra("ex_url", "http://www.health-portal.example/yst_health_web/html/h5/authentication.html?userUniqueId="
                        + UserUtil.get(mActivity).getUSER_UNIQUE_ID() + CommonConfig.REGWAYCODELOGGER_STRING);
                ActivityHelper.toNextActivity(mActivity, health_intent);
                break;
            case R.id.no_lqjkk:
                //不同意开通
                lts.setVisibility(View.GONE);
                llqjkkts.setVisibility(View.GONE);
                break;
            // The ask prompt is swapped for the in-progress view before the request starts. The
            // request's callbacks hide the in-progress view and lts once it finishes.
            case R.id.go_lqjkk:
                //同意开通
                llqjkkts.setVisibility(View.GONE);
                llqjkkingts.setVisibility(View.VISIBLE);
                getpersonInfoAddPartOur();
                break;
            // A logged-in user sees the health card introduction. Anyone else is sent to the login
            // screen first.
            case R.id.ll_mymain_ehealthcardlayout:
                //我的健康卡
                if (UserUtil.check(mContext)) {
                    ActivityHelper.toNextActivity(mActivity, HealthQrCodeIntroduceActivity.class);
                } else {
                    ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class);
                }
                break;
            case R.id.mine_rl_doctorservice:
                ActivityHelper.toNextActivity(mActivity, OrderConsultationActivity.class);
                break;
            // Acts only when IS_CERT is not "1", so a tap by a certified user does nothing.
            // onResume matches this by hiding mineIvHyz and switching the text for certified
            // users.
            case R.id.mine_rl_hy:
                //成为会员
                if (!("1".equals(UserUtil.get(mContext).getIS_CERT()))) {
                    //前往认证
                    lts.setVisibility(View.GONE);
                    lrzts.setVisibility(View.GONE);
                    ActivityHelper.toNextActivity(mActivity, AuthenticationMainActivity.class);
                }
                break;
            // isSign turns true only after a successful reply, so taps made while a request is
            // still pending are not blocked by this check.
            case R.id.mine_iv_sign:
                if (!isSign) {
                    //立即签到
                    signView();
                }

                break;
            case R.id.mine_rl_myidcardlayout:
                // 就诊卡
                Intent idcardintent = new Intent(mActivity, MedicalCardMainActivity.class);
                // Started through the fragment's own startActivity, not through ActivityHelper as
                // most other rows are.
                startActivity(idcardintent);
                break;
            case R.id.mine_rl_regrecord:
                // 挂号记录
                ActivityHelper.toNextActivity(mActivity, RegRecordActivity.class);
                break;
            // The current user's unique id is sent as both otherUniqueId and userUniqueId, so this
            // opens the user's own records. Logged-out users go to login.
            case R.id.mine_rl_healthrecordslayout:
                // 健康档案
                if (UserUtil.check(mContext)) {
                    Intent Hintent = new Intent(mActivity, WebViewActivity.class);
                    Hintent.putExtra("ex_url", "http://www.health-portal.example/jkgzm/ystHealthManager?otherUniqueId="
                            + UserUtil.get(mActivity).getUSER_UNIQUE_ID() + "&userUniqueId="
                            + UserUtil.get(mActivity).getUSER_UNIQUE_ID() + CommonConfig.REGWAYCODELOGGER_STRING);
                    mActivity.startActivity(Hintent);
                } else {
                    ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class);
                }
                break;
            // Opens a fixed page that carries no user id and has no login check.
            case R.id.mine_rl_checkreportlayout:
                //  检查报告
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("ex_url", "http://www.health-portal.example/ystm/report.do?method=report&index=report&regWayCode=YSTADR");
                startActivity(intent);
                break;
            case R.id.mine_rl_mydoctorlayout:
                // 我的医生
                CommonMethod.SystemOutLog("-----我的医生-----", null);
                // Uses getActivity() where the other rows use mActivity. Logged-out users are sent
                // to login.
                if (UserUtil.check(mContext)) {
                    ActivityHelper.toNextActivity(getActivity(), MyDoctorActivity.class);
                } else {
                    ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class);
                }
                break;
            case R.id.mine_rl_myfriendslayout:
                // 亲友
                ActivityHelper.toNextActivity(mActivity, RelativesFriendActivity.class);
                break;
            case R.id.mine_rl_serviceorderlayout:
                // 服务订单
                ActivityHelper.toNextActivity(mActivity, OrderServiceActivity.class);
                break;
            // Builds a web share card with a link, title, thumbnail and description. It then opens
            // the share panel limited to the four listed targets. The outcome reaches only
            // umShareListener.
            case R.id.mine_rl_recommendtofriendslayout:
                //推荐给好友
                UMWeb web = new UMWeb("http://www.health-portal.example/ams/pages/portal4/download.html");
                web.setTitle("医事通-预约挂号问诊平台");//标题
                UMImage defthumbimg = new UMImage(mActivity, "http://www.health-portal.example/ystresource/img/app_icon.png");
                web.setThumb(defthumbimg);  //缩略图
                web.setDescription("为患者提供全方位的就医服务，预约挂号、在线咨询、导诊等");//描述
                ShareAction sharemsgAction = new ShareAction(mActivity);
                sharemsgAction.withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .open();
                break;
            case R.id.mine_rl_helpandopinionlayout:
                // 帮助与意见
                Intent help_intent = new Intent(mActivity, WebViewActivity.class);
                help_intent.putExtra("ex_url", "http://www.health-portal.example/ams/guanyu.do?method=fkapp");
                ActivityHelper.toNextActivity(mActivity, help_intent);
                break;
            case R.id.mine_rl_addresslayout:
                // 地址管理
                Intent address_intent = new Intent(mActivity, WebViewActivity.class);
                // The address list page receives the user's unique id followed by the shared
                // regway suffix. There is no login check on this path.
                address_intent.putExtra("ex_url", "http://www.health-portal.example/ystshop/shopMemberAddress/address_list.jspx?" +
                        "userUniqueId=" + UserUtil.get(mActivity).getUSER_UNIQUE_ID() + CommonConfig.REGWAYCODELOGGER_STRING);
                ActivityHelper.toNextActivity(mActivity, address_intent);
                break;
            case R.id.mine_rl_mycollectionlayout:
                // 我的收藏
                ActivityHelper.toNextActivity(mActivity, MyCollectionActivity.class);
                break;
            case R.id.mine_rl_commodityorder:
                // 商品订单
                Intent Ointent = new Intent(mActivity, WebViewActivity.class);
                // Opens the goods order page for the current user's unique id, directly through
                // mActivity.startActivity.
                Ointent.putExtra("ex_url", "http://www.health-portal.example/ystshop/order/myorder.jspx?userUniqueId="
                        + UserUtil.get(mActivity).getUSER_UNIQUE_ID() + CommonConfig.REGWAYCODELOGGER_STRING);
                mActivity.startActivity(Ointent);
                break;
            case R.id.mine_rl_customerservicelayout:
                // 客服服务
                Intent intentP = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "4000000000");
                intentP.setData(data);
                startActivity(intentP);
                break;

            case R.id.mymain_ll_ticketlayout:
                // 优惠券
                Intent ticketintent = new Intent(mActivity, TicketActivity.class);
                startActivity(ticketintent);
                break;
            case R.id.mymain_rl_healthintegrallayout:
                // 健康积分
                ActivityHelper.toNextActivity(mActivity,TaskDetailsListActivity.class);
                break;
            case R.id.mine_rl_regcalllayout:
                // 我的预约（候诊详情）
                Intent jintent = new Intent(mActivity, WebViewActivity.class);
                // Opens a fixed waiting-room page that carries no user id.
                jintent.putExtra("ex_url", "http://www.health-portal.example/ystm/regCall.do?method=regCall&index=regCall&regWayCode=YSTADR");
                mActivity.startActivity(jintent);
                break;
            case R.id.ll_mymain_currencylayout:
                // 医币
                String adverturi = CommonConfig.yst_coin + UserUtil.get(mActivity).getUSER_UNIQUE_ID() + CommonConfig.REGWAYCODELOGGER_STRING;
                Intent aintent = new Intent(mActivity, WebViewActivity.class);
                aintent.putExtra("ex_url", adverturi);
                mActivity.startActivity(aintent);

                break;
            // Tapping the header row opens the personal information editor.
            case R.id.rl_head:
                ActivityHelper.toNextActivity(mActivity, PersonalInformationActivity.class);
                break;
            case R.id.mine_rlsystemsetlayout:
                ActivityHelper.toNextActivity(mActivity, SettingActivity.class,1);
                break;
        }
    }

    /**
     * Banner image loader that passes each path to Glide with the application context, so loads
     * follow the application's lifecycle rather than the fragment's. As a non-static inner class,
     * each instance keeps a reference to this fragment.
     */
    public class specialAdvertGlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .into(imageView);
        }
    }

    /**
     * Runs on every resume but only for a logged-in user. When UserUtil.check fails, the header
     * keeps whatever it last showed and no counters are requested.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (UserUtil.check(mActivity)) {
            // Shows NAME_CN whenever it is non-null, even if empty, and falls back to the mobile
            // number only when it is null.
            if (UserUtil.get(mActivity).getNAME_CN() != null) {
                mineTvUsername.setText(UserUtil.get(mActivity).getNAME_CN());
            } else {
                mineTvUsername.setText(UserUtil.get(mActivity).getMOBILE());
            }
            // SEX 1 shows the boy badge and SEX 2 the girl badge. Any other value, such as 0,
            // hides both badge views with INVISIBLE, which keeps their space in the layout.
            if (UserUtil.get(mActivity).getSEX() == 1) {
                mineVVipimg.setVisibility(View.VISIBLE);
                mineVVipimg1.setVisibility(View.VISIBLE);
                mineVVipimg.setImageResource(R.drawable.boy);
            } else if (UserUtil.get(mActivity).getSEX() == 2) {
                mineVVipimg.setVisibility(View.VISIBLE);
                mineVVipimg1.setVisibility(View.VISIBLE);
                mineVVipimg.setImageResource(R.drawable.girl);
            } else {
                mineVVipimg.setVisibility(View.INVISIBLE);
                mineVVipimg1.setVisibility(View.INVISIBLE);
            }

            //前往认证/已认证
            if ("1".equals(UserUtil.get(mContext).getIS_CERT())) {
                //已认证
                mineIvHytext.setText(getResources().getText(R.string.mine_becomemembernew2));
                mineIvHyz.setVisibility(View.GONE);
            } else {
                //前往认证
                mineIvHytext.setText(getResources().getText(R.string.mine_becomemembernew1));
                mineIvHyz.setVisibility(View.VISIBLE);
            }

            // Reloads the avatar from ICON_URL into the circular view on each resume, so a change
            // made in PersonalInformationActivity appears when the user returns.
            GlideUtils.loadCircleImage(mActivity, UserUtil.get(mActivity).getICON_URL(), true, mineVUserimg);

            // Counters are requested after the local fields are drawn, so cached profile data
            // shows at once and server values fill in when the reply arrives.
            getUserRelevantInfo();
        }
    }

    /**
     * Sends personInfoService.personInfoAddPartOur with the current USER_ID. Every outcome first
     * hides lts and the in-progress view. Only a result equal to "success" opens
     * HealthQrCodeActivity; otherwise the server's info text is shown as a toast when it is
     * present.
     */
    private void getpersonInfoAddPartOur() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "personInfoService");
        param.put("method", "personInfoAddPartOur");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        getData(param, personInfoResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                lts.setVisibility(View.GONE);
                llqjkkingts.setVisibility(View.GONE);
                personInfoResult personinfo = (personInfoResult) successResult;
                if (personinfo != null && personinfo.getResult().equals("success")) {
                    ActivityHelper.toNextActivity(mActivity, HealthQrCodeActivity.class);
                } else if (personinfo.getInfo() != null) {
                    Toast.makeText(mActivity, personinfo.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                lts.setVisibility(View.GONE);
                llqjkkingts.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                lts.setVisibility(View.GONE);
                llqjkkingts.setVisibility(View.GONE);
            }
        });
    }


    private void getUserRelevantInfo() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "userService");
        param.put("method", "getUserRelevantInfo");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        // Errors are ignored in both onError forms, leaving the counters and sign-in state as they
        // were.
        getData(param, GetUserRelevantInfoResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetUserRelevantInfoResult getUserRelevantInfoResult = (GetUserRelevantInfoResult) successResult;
                // Each counter is overwritten only when its value is non-null, so a missing field
                // keeps the previous text, such as a value drawn on an earlier resume.
                if (getUserRelevantInfoResult.getCoin() != null) {
                    tvHealthMoney.setText(getUserRelevantInfoResult.getCoin());
                }
                if (getUserRelevantInfoResult.getCoupon() != null) {
                    // The coupon count gets a unit suffix; for example, a coupon value of "3" is
                    // shown as "3张".
                    tvCardNumber.setText(getUserRelevantInfoResult.getCoupon() + "张");
                }
                if (getUserRelevantInfoResult.getScJf() != null) {
                    tvScjf.setText(getUserRelevantInfoResult.getScJf());
                }
                // Only the exact string "0" means not signed in. Any other value, including null,
                // shows the signed text and sets isSign, which stops the sign tap from sending a
                // request.
                if ("0".equals(getUserRelevantInfoResult.getIsSign())) {
                    mineIvSign.setText("签到");
                    isSign = false;
                } else {
                    mineIvSign.setText("已签到");
                    isSign = true;
                }

                // The three int flags use the same rule: 0 means false and any other value means
                // true. For example, getVirtualCard() returning 2 sets isVirtualCard to true.
                if (getUserRelevantInfoResult.getIsMer() == 0) {
                    isMer = false;
                } else {
                    isMer = true;
                }

                if (getUserRelevantInfoResult.getVirtualCard() == 0) {
                    isVirtualCard = false;
                } else {
                    isVirtualCard = true;
                }

                if (getUserRelevantInfoResult.getIsNation() == 0) {
                    isVirtualCardMZ = false;
                } else {
                    isVirtualCardMZ = true;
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
     * 获取广告图片
     */
    private void getAdverts() {
        // Asks the advert service for active adverts using the fixed filter values below. These
        // values are passed through unchanged, and their meaning is defined by the server.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "advertService");
        param.put("method", "getAdverts");
        param.put("IS_ACTIVE", "1");
        param.put("USE_TYPE", "14");
        param.put("USE_PLACE", "1245");
        getData(param, GetAdvertsResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                final GetAdvertsResult getAdvertsResult = (GetAdvertsResult) successResult;
                if (getAdvertsResult == null) {
                } else {
                    // A null result, null rows or an empty list leave the banner unconfigured and
                    // unstarted, so nothing is shown in it.
                    if (getAdvertsResult != null && getAdvertsResult.getRows() != null) {
                        if (getAdvertsResult.getRows().size() > 0) {
                            List<String> img = new ArrayList<>();
                            // Each row's IMAGE_URL is treated as a path and prefixed with the
                            // portal host. For example, a row path "/img/a.png" becomes the host
                            // followed by "/img/a.png", in the same order as the rows.
                            for (int i = 0; i < getAdvertsResult.getRows().size(); i++) {
                                img.add("http://www.health-portal.example" + getAdvertsResult.getRows().get(i).getIMAGE_URL());
                            }
                            // Pages advance every 5000 ms.
                            bnAv.setDelayTime(5000);
                            // A new loader instance is set each time the request succeeds, then
                            // start() begins paging with the list built above.
                            bnAv.setImages(img).setBannerStyle(1).setImageLoader(new MineFragment.specialAdvertGlideImageLoader()).setIndicatorGravity(6)
                                    .setOnBannerListener(new OnBannerListener() {
                                        // The click position indexes the same getRows() list that
                                        // built the images. With three rows, for example,
                                        // positions 0 to 2 map to rows 0 to 2.
                                        @Override
                                        public void OnBannerClick(int position) {
                                            CommonMethod.SystemOutLog("-----ServicemainTopAd-----" + position, null);
                                            AdviewGotoUtils.AdViewGoTo(mActivity, getAdvertsResult.getRows().get(position), null);
                                        }
                                    }).start();
                        }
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
     * 签到
     */
    private void signView() {
        // The loading indicator is shown before the request, and each of the three callbacks
        // cancels it, so a new callback path must cancel it too.
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "signService");
        param.put("method", "sign");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // On success the sign dialog is shown and the text and isSign are updated locally.
                // The counters are not fetched again until the next resume.
                LoadingUtils.cancel();
                new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.SIGN).build().show();
                mineIvSign.setText("已签到");
                isSign = true;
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
     * Only logs each share event: start, success, failure and cancel all leave the views and
     * fields unchanged.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            CommonMethod.SystemOutLog("-----UMShareListener onStart-----", null);
        }

        /**
         * 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            CommonMethod.SystemOutLog("-----UMShareListener onResult-----", null);
        }

        /**
         * 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CommonMethod.SystemOutLog("-----UMShareListener onError-----", null);
            // Logs the failure cause passed in by the share library under the tag "t".
            CommonMethod.SystemOutLog("t", t);
        }

        /**
         * 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CommonMethod.SystemOutLog("-----UMShareListener onCancel-----", null);
        }
    };

}
