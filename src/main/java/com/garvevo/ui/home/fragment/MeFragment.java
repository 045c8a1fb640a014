package com.garvevo.ui.home.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.alfs.BaseFragment;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.message.main.MessageMainActivity;
import com.garvevo.ui.my.activecenter.main.ActiveCenterMainActivity;
import com.garvevo.ui.my.address.main.AddressMainActivity;
import com.garvevo.ui.my.cardcenter.main.CardCenterMainActivity;
import com.garvevo.ui.my.consultrecord.main.ConsultRecordActivity;
import com.garvevo.ui.my.consumerecord.main.ConsumeRecordMainActivity;
import com.garvevo.ui.my.helpandopinion.main.HelpAndOpinionMainActivity;
import com.garvevo.ui.my.memberrights.MemberRightsActivity;
import com.garvevo.ui.my.mycollection.MyCollectionActivity;
import com.garvevo.ui.my.mycurrency.MyCurrencyActivity;
import com.garvevo.ui.my.mydoctor.MyDoctorActivity;
import com.garvevo.ui.my.myevaluate.MyEvaluateActivity;
import com.garvevo.ui.my.myfriends.main.MyFriendsActivity;
import com.garvevo.ui.my.myidcard.main.MyIdcardMainActivity;
import com.garvevo.ui.my.myorders.main.MyOrdersMainActivity;
import com.garvevo.ui.my.outpatientpayment.OutPatientPaymentActivity;
import com.garvevo.ui.my.personalinfo.PersonalInfoActivity;
import com.garvevo.ui.my.regrecord.recordlist.RegRecordActivity;
import com.garvevo.ui.my.systemset.main.SystemSetActivity;
import com.garvevo.ui.service.regcall.main.RegCallMainActivity;
import com.garvevo.ui.service.reportcheck.main.InitActivity;
import com.garvevo.ui.service.reportcheck.main.ReportCheckMainActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeFragment extends BaseFragment {


    @BindView(R.id.mymain_userimg)
    ImageView mymainUserimg;
    @BindView(R.id.mymain_mydoctorlayout)
    RelativeLayout mymainMydoctorlayout;
    @BindView(R.id.mymain_myfriendslayout)
    RelativeLayout mymainMyfriendslayout;
    @BindView(R.id.mymain_healthmanagementlayout)
    RelativeLayout mymainHealthmanagementlayout;
    @BindView(R.id.mymain_checkreportlayout)
    RelativeLayout mymainCheckreportlayout;
    @BindView(R.id.mymain_myidcardlayout)
    RelativeLayout mymainMyidcardlayout;
    @BindView(R.id.mymain_activecenterlayout)
    RelativeLayout mymainActivecenterlayout;
    @BindView(R.id.mymain_regcalllayout)
    RelativeLayout mymainRegcalllayout;
    @BindView(R.id.mymain_myorderslayout)
    RelativeLayout mymainMyorderslayout;
    @BindView(R.id.mymain_consultrecordlayout)
    RelativeLayout mymainConsultrecordlayout;
    @BindView(R.id.mymain_regrecordlayout)
    RelativeLayout mymainRegrecordlayout;
    @BindView(R.id.mymain_cardcenterlayout)
    RelativeLayout mymainCardcenterlayout;
    @BindView(R.id.mymain_currencylayout)
    RelativeLayout mymainCurrencylayout;
    @BindView(R.id.mymain_messagelayout)
    RelativeLayout mymainMessagelayout;
    @BindView(R.id.mymain_mycollectionlayout)
    RelativeLayout mymainMycollectionlayout;
    @BindView(R.id.mymain_addresslayout)
    RelativeLayout mymainAddresslayout;
    @BindView(R.id.mymain_helpandopinionlayout)
    RelativeLayout mymainHelpandopinionlayout;
    @BindView(R.id.mymain_systemsetlayout)
    RelativeLayout mymainSystemsetlayout;
    @BindView(R.id.mymain_username)
    TextView mymainUsername;
    @BindView(R.id.mymain_messageimgnumber)
    TextView mymainMessageimgnumber;
    @BindView(R.id.mymain_userimglayout)
    RelativeLayout mymainUserimglayout;
    @BindView(R.id.mymain_memberimg)
    ImageView mymainMemberimg;

    Unbinder unbinder;

    //图片下载器
    public ImageLoader imageLoader = null;

    public DisplayImageOptions options = null;

    public String msgresult = null;
    public String msginfo = null;
    public JSONArray msgList = null;
    public String memberresult = null;
    public String memberinfo = null;
    public JSONArray memberList = null;

    @Override
    protected int getLayoutId() {
        return R.layout.mefragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        //获取ImageLoader的实例
        imageLoader = ImageLoader.getInstance();
        //配置图片下载属性
        options = new DisplayImageOptions.Builder()
                //设置图片下载期间的显示图片
                .showImageOnLoading(R.drawable.common_userimg)
                //设置图片Uri为空或是错误时的显示图片
                .showImageForEmptyUri(R.drawable.common_userimg)
                //设置图片加载、解码过程中发生错误显示图片
                .showImageOnFail(R.drawable.common_userimg)
                //设置下载的图片是否应该在EXIF中考虑方向，默认为false
                .considerExifParams(true)
                //设置是否将下载的图片缓存在内存中
                .cacheInMemory(true)
                //设置是否将下载的图片缓存在SD卡中
                .cacheOnDisk(true)
                //设置图片以如何的编码方式显示，这里设置为 不进行缩放
                .imageScaleType(ImageScaleType.NONE)
                //设置图片的解码类型
                .bitmapConfig(Bitmap.Config.RGB_565)
                .delayBeforeLoading(100)
                .build();
    }

    public void onPause() {
        super.onPause();
        CommonMethod.SystemOutLog("-----MeFragment onPause-----", null);
    }

    public void onResume() {
        super.onResume();
        CommonMethod.SystemOutLog("-----MeFragment onResume-----", null);
        //显示用户名称
        if (ApplicationConfig.loginUser != null
                && ApplicationConfig.loginUser.get("NAME_CN") != null) {
            mymainUsername.setText(""+ApplicationConfig.loginUser.get("NAME_CN"));
        } else {
            mymainUsername.setText("");
        }
        //显示用户头像
        if (ApplicationConfig.loginUser!=null
                &&ApplicationConfig.loginUser.get("ICON_URL") != null) {
            String url = "http://www.clinic-portal.example"+ApplicationConfig.loginUser.get("ICON_URL");
            imageLoader.displayImage(url, mymainUserimg, options);
        } else {
            mymainUserimg.setImageResource(R.drawable.common_userimg);
        }

        //消息提示
        if (ApplicationConfig.loginUser != null
                && ApplicationConfig.loginUser.get("USER_ID") != null) {
            ((BaseActivity) getActivity()).m_dataloading.show();
            new Thread() {
                public void run() {
                    UpdateMessageNumber();
                    handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyMain_UpdateMessageNumber);
                }
            }.start();
        }
    }

    public void onStop() {
        super.onStop();
        CommonMethod.SystemOutLog("-----MeFragment onStop-----", null);
    }

    public void onDestroyView() {
        super.onDestroyView();
        CommonMethod.SystemOutLog("-----MeFragment onDestroyView-----", null);
        //Fragment解绑ButterKnife
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        //Fragment绑定ButterKnife
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ConstDefault.HandlerMessage.MyMain_UpdateMessageNumber:
                    if (mymainMessageimgnumber != null && msgresult != null && msgresult.equals("success")) {
                        if (msgList != null && msgList.length() > 0) {
                            mymainMessageimgnumber.setText(""+msgList.length());
                            mymainMessageimgnumber.setVisibility(View.VISIBLE);
                        } else {
                            mymainMessageimgnumber.setVisibility(View.GONE);
                        }
                    }
                    new Thread(){
                        public void run(){
                            UpdateMemberInfo();
                            handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyMain_UpdateMemberInfo);
                        }
                    }.start();
                    break;
                case ConstDefault.HandlerMessage.MyMain_UpdateMemberInfo:
                    if (mymainMemberimg != null && memberresult != null && memberresult.equals("success")) {
                        if (memberList != null && memberList.length() > 0) {
                            mymainMemberimg.setVisibility(View.VISIBLE);
                        } else {
                            mymainMemberimg.setVisibility(View.GONE);
                        }

                    }
                    if (((BaseActivity) getActivity()).m_dataloading.isShowing()) {
                        ((BaseActivity) getActivity()).m_dataloading.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void UpdateMessageNumber() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "consultService");
        param.put("method", "getMsgs");
        param.put("userId", ApplicationConfig.loginUser.get("USER_ID")+"");
        param.put("srcTypeList", "SYSTEM,1,2");
        param.put("status", "C");
        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        //判断服务是否访问成功
        if (resultMap != null) {
            try {
                JSONObject jsonObject = new JSONObject(resultMap);
                //获取操作结果
                msgresult = jsonObject.opt("result") + "";
                if (msgresult.equals("success")) {
                    CommonMethod.SystemOutLog("msgresult", msgresult);
                    msgList = (JSONArray) jsonObject.opt("msgs");
                    CommonMethod.SystemOutLog("msgList", msgList);
                } else if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
                    msginfo = jsonObject.opt("info") + "";
                    CommonMethod.SystemOutLog("msginfo", msginfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
    public void UpdateMemberInfo() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userMemberService");
        param.put("method", "getUserTc");
        param.put("userId", ApplicationConfig.loginUser.get("USER_ID")+"");
        param.put("timeOut", "N");
        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        //判断服务是否访问成功
        if (resultMap != null) {
            try {
                JSONObject jsonObject = new JSONObject(resultMap);
                //获取操作结果
                memberresult = jsonObject.opt("result") + "";
                if (memberresult.equals("success")) {
                    CommonMethod.SystemOutLog("memberresult", memberresult);
                    memberList = (JSONArray) jsonObject.opt("list");
                    CommonMethod.SystemOutLog("memberList", memberList);
                } else if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
                    memberinfo = jsonObject.opt("info") + "";
                    CommonMethod.SystemOutLog("memberinfo", memberinfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @OnClick({R.id.mymain_userimglayout,R.id.mymain_mydoctorlayout, R.id.mymain_myfriendslayout, R.id.mymain_healthmanagementlayout,
            R.id.mymain_checkreportlayout, R.id.mymain_myidcardlayout, R.id.mymain_activecenterlayout, R.id.mymain_regcalllayout,
            R.id.mymain_myorderslayout, R.id.mymain_consultrecordlayout, R.id.mymain_regrecordlayout, R.id.mymain_cardcenterlayout,
            R.id.mymain_currencylayout, R.id.mymain_messagelayout, R.id.mymain_mycollectionlayout, R.id.mymain_addresslayout,
            R.id.mymain_helpandopinionlayout, R.id.mymain_systemsetlayout,R.id.mymain_outpatientpaymentlayout,R.id.mymain_myevaluatelayout,
            R.id.mymain_consumerecordlayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mymain_userimglayout://个人信息
                CommonMethod.SystemOutLog("-----个人信息-----", null);
                ((BaseActivity) getActivity()).go(PersonalInfoActivity.class);
                break;
            case R.id.mymain_mydoctorlayout://我的医生
                CommonMethod.SystemOutLog("-----我的医生-----", null);
                ((BaseActivity) getActivity()).go(MyDoctorActivity.class);
                break;
            case R.id.mymain_myfriendslayout://亲友管理
                CommonMethod.SystemOutLog("-----亲友管理-----", null);
                ((BaseActivity) getActivity()).go(MyFriendsActivity.class);
                break;
            case R.id.mymain_healthmanagementlayout://会员权益
                CommonMethod.SystemOutLog("-----会员权益-----", null);
                ((BaseActivity) getActivity()).go(MemberRightsActivity.class);
                break;
            case R.id.mymain_checkreportlayout://报告查询
                CommonMethod.SystemOutLog("-----报告查询-----", null);
                InitActivity.m_orgcode = "";
                ((BaseActivity) getActivity()).go(ReportCheckMainActivity.class);
                break;
            case R.id.mymain_myidcardlayout://就诊卡管理
                CommonMethod.SystemOutLog("-----就诊卡管理-----", null);
                ((BaseActivity) getActivity()).go(MyIdcardMainActivity.class);
                break;
            case R.id.mymain_activecenterlayout://活动中心
                CommonMethod.SystemOutLog("-----活动中心-----", null);
                ((BaseActivity) getActivity()).go(ActiveCenterMainActivity.class);
                break;
            case R.id.mymain_outpatientpaymentlayout://门诊缴费
                CommonMethod.SystemOutLog("-----门诊缴费-----", null);
                ((BaseActivity) getActivity()).go(OutPatientPaymentActivity.class);
                break;
            case R.id.mymain_regcalllayout://叫号查询
                CommonMethod.SystemOutLog("-----叫号查询-----", null);
                ((BaseActivity) getActivity()).go(RegCallMainActivity.class);
                break;
            case R.id.mymain_myorderslayout://我的订单
                CommonMethod.SystemOutLog("-----我的订单-----", null);
                ((BaseActivity) getActivity()).go(MyOrdersMainActivity.class);
                break;
            case R.id.mymain_consultrecordlayout://咨询记录
                CommonMethod.SystemOutLog("-----咨询记录-----", null);
                ((BaseActivity) getActivity()).go(ConsultRecordActivity.class);
                break;
            case R.id.mymain_regrecordlayout://预约记录
                CommonMethod.SystemOutLog("-----预约记录-----", null);
                com.garvevo.ui.my.regrecord.recordlist.InitActivity.inway = 0;
                com.garvevo.ui.my.regrecord.recordlist.InitActivity.orgid = "";
                ((BaseActivity) getActivity()).go(RegRecordActivity.class);
                break;
            case R.id.mymain_myevaluatelayout://评价记录
                CommonMethod.SystemOutLog("-----评价记录-----", null);
                ((BaseActivity) getActivity()).go(MyEvaluateActivity.class);
                break;
            case R.id.mymain_consumerecordlayout://消费记录
                CommonMethod.SystemOutLog("-----消费记录-----", null);
                ((BaseActivity) getActivity()).go(ConsumeRecordMainActivity.class);
                break;
            case R.id.mymain_cardcenterlayout://卡券中心
                CommonMethod.SystemOutLog("-----卡券中心-----", null);
                ((BaseActivity) getActivity()).go(CardCenterMainActivity.class);
                break;
            case R.id.mymain_currencylayout://健康钱包
                CommonMethod.SystemOutLog("-----健康钱包-----", null);
                ((BaseActivity) getActivity()).go(MyCurrencyActivity.class);
                break;
            case R.id.mymain_messagelayout://消息
                CommonMethod.SystemOutLog("-----消息-----", null);
                if (ApplicationConfig.loginUser != null){
                    if (mymainMessageimgnumber.getVisibility()== View.VISIBLE){
                        mymainMessageimgnumber.setVisibility(View.GONE);
                    }
                    ((BaseActivity) getActivity()).go(MessageMainActivity.class);
                }else{
                    ((BaseActivity) getActivity()).go(UserLoginActivity.class);
                }
                break;
            case R.id.mymain_mycollectionlayout://我的收藏
                CommonMethod.SystemOutLog("-----我的收藏-----", null);
                ((BaseActivity) getActivity()).go(MyCollectionActivity.class);
                break;
            case R.id.mymain_addresslayout://地址管理
                CommonMethod.SystemOutLog("-----地址管理-----", null);
                ((BaseActivity) getActivity()).go(AddressMainActivity.class);
                break;
            case R.id.mymain_helpandopinionlayout://帮助与反馈
                CommonMethod.SystemOutLog("-----帮助与反馈-----", null);
                ((BaseActivity) getActivity()).go(HelpAndOpinionMainActivity.class);
                break;
            case R.id.mymain_systemsetlayout://设置
                CommonMethod.SystemOutLog("-----设置-----", null);
                ((BaseActivity) getActivity()).go(SystemSetActivity.class);
                break;
        }
    }
}
