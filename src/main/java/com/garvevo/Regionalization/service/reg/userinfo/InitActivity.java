/*
 * Drives the registration-details form of UserInfoActivity. It reads the booked org, department,
 * doctor, duty and period from the launching Intent, binds the form's views and sends their clicks
 * to the activity. The form is filled by a chain of network requests, each started from the
 * previous one's success callback: org and settlement way, org config, relatives, notice, duty
 * prices, then the selected person's details and visit cards. All results and derived state live
 * in public fields: card mode, selected person and card, fee parts and settlement way. The pay
 * button's label is recomputed from the fee fields whenever prices load or the settlement radio
 * changes.
 */
package com.garvevo.Regionalization.service.reg.userinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.userinfo.bean.GetCardResult;
import com.garvevo.Regionalization.service.reg.userinfo.bean.GetDutyPriceResult;
import com.garvevo.Regionalization.service.reg.userinfo.bean.GetOrgConfigResult;
import com.garvevo.Regionalization.service.reg.userinfo.bean.GetOrgNotesResult;
import com.garvevo.Regionalization.service.reg.userinfo.bean.GetOrgRecoupWayResult;
import com.garvevo.Regionalization.service.reg.userinfo.bean.GetRelUserResult;
import com.garvevo.Regionalization.service.reg.userinfo.bean.GetUserInfoResult;
import com.garvevo.adapters.IdCardUserInfoChooseAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.CardsBean;
import com.garvevo.bean.info.DepBean;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.info.DutyBean;
import com.garvevo.bean.info.DutyPeriodBean;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.config.ConstDefault;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.IdcardValidator;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.ListViewExtend;
import com.common.design.MaterialDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
    public UserInfoActivity m_context = null;
    public OrgBean m_org = null;//医院信息
    public DepBean m_dep = null;//科室信息
    public DoctorsBean m_staff = null;//医生信息
    public DutyBean m_duty = null;//排班信息
    public DutyPeriodBean m_dutyperiod = null;//可预约时间段信息
    public boolean m_notes = false;//公告信息

    /**
     * Starts true. SetMyFriendsList sets it to false just before requesting prices. The first
     * price response handled while it is false flips it back and goes on to fetch the selected
     * person's details, so later price refreshes only update the fees.
     */
    public boolean m_isInit = true;//本界面是否已经初始化(获取订单费用)
    public IdCardUserInfoChooseAdapter icuicadapter = null;
    /**
     * Set by SetOrgConfig from the inputCardType config. It is forced back to NoCardMode when the
     * inputCard config does not enable card entry. UpdateUserInfo and SetUserCards branch on it to
     * decide which card field and card type to use.
     */
    public int m_cardMode = ConstDefault.Constant.NoCardMode;//0:不填写;1.单模式;2.多模式
    /**
     * Index into m_choosePersionList. UpdateUserInfo and UpdateGetCard use it to choose the
     * person's name and userid. SetMyFriendsList resets it to 0, which is the logged-in user's
     * entry.
     */
    public int m_chooseItemPos = 0;//选中项
    /**
     * Index into m_cardList of the card shown in the card field. UpdateGetCard resets it to 0
     * before each request, and SetUserCards sets it back to 0 after marking the first card
     * checked.
     */
    public int m_userInfoChoosePos = 0;//选中个人信息
    /**
     * True only when the org's RECOUP_WAY is "0", meaning both payment options are offered. It is
     * false for "1" and "2", where only one radio button is shown.
     */
    public boolean m_isRecoupWay = false;//0表示推荐结算方式
    public String m_recoupWay = "2";//推荐结算方式选项(1线上；2线下)
    /**
     * Each entry is a map with the keys username, userid, useruniqueid and idcard. Index 0 is
     * always the logged-in user and relatives follow. m_choosePersionStringList holds the same
     * usernames at the same indices.
     */
    public ArrayList<HashMap<String, Object>> m_choosePersionList = new ArrayList<HashMap<String, Object>>();//选择挂号人
    public ArrayList<String> m_choosePersionStringList = new ArrayList<String>();//选择挂号人
    public TextView m_orgTxt = null;
    public TextView m_depTxt = null;
    public TextView m_doc = null;
    public TextView m_level = null;
    public TextView m_time = null;
    public TextView m_choosePerson = null;
    public EditText m_name = null;
    public EditText m_idCard = null;
    public EditText m_mobile = null;
    public EditText m_address = null;
    public TextView m_feeHs = null;
    public TextView m_feeGh = null;
    public TextView m_feeZl = null;
    public TextView m_feeAd = null;
    public TextView m_feeMiss = null;
    public TextView m_notesPopwindowContent = null;//协议提示内容
    public ScrollView m_notesPopwindowScrollView = null;//协议提示内容布局
    public EditText m_singleModeOtherCard = null;//单模式选中的是什么就显示
    public TextView m_singleModeOtherCardTitle = null;
    public EditText m_duoModeOtherCard = null;//多模式选中的是什么就显示
    public TextView m_duoModeOtherCardTitle = null;

    public TextView m_idCardPopwindowInfoTitle = null;//选中个人信息，就诊卡弹出框标题
    public TextView m_idCardListViewNull = null;
    public Button m_addIdCardButton = null;
    public Button m_goPay = null;
    public TextView m_ckFee = null;//检查费总价格
    public ImageView m_ckSign = null;//检查费展开收缩标识
    public ListViewExtend m_ckFeeListView = null;
    public ListViewExtend m_hsFeeListView = null;
    public ListViewExtend m_idCardListView = null;
    public TextView m_feeHsDetail = null;
    public ImageView m_feeMissCheck = null;
    public TextView m_verificationPhone = null;
    public RadioButton m_onlineButton = null;//推荐结算在线按钮
    public RadioButton m_inOrgButton = null;//推荐结算院内缴费按钮
    public RadioGroup m_payWayChoose = null;//支付方式选择
    /**
     * feeck is a part of feehs, not an addition to it. SetDutyPriceList counts an exam item in
     * both, so feeck only drives the expandable exam-fee row.
     */
    public double feeck = 0.00;//检查费
    public double feehs = 0.00;//挂号诊疗费
    public double feead = 0.00;//信息服务
    public double feemiss = 0.00;//误诊保险
    /**
     * Online payment totals feehs + feead + feemiss. In-hospital payment totals only feead +
     * feemiss, because the registration fee is then paid at the hospital. Example: hs 50, ad 3,
     * miss 2 gives 55.00 online and 5.00 in-hospital.
     */
    public double feetotal = 0.00;//费用总计

    //===========院内号源配置===============
    public boolean m_inputCard = false;//就诊卡输入框显示
    public boolean m_inputCardMustPut = false;//是否为必填字段
    public boolean m_addAddress = false;//是否 添加地址
    public boolean m_childHospital = false;//是否儿童医院

    /**
     * Each map has the keys cardType, cardName and cardId, in the order the types appear in the
     * inputCardType config. UpdateUserInfo sends the cardId of the entry at m_duoModePosition as
     * the card type to query.
     */
    public ArrayList<HashMap<String, Object>> m_duoCardModeSave = new ArrayList<>();//多模式下的就诊卡类型
    /**
     * Parallel to m_duoCardModeSave: entry k is the cardName of entry k there, so one index
     * selects both.
     */
    public ArrayList<String> m_duoCardModeShow = new ArrayList<>();//多模式下的就诊卡名称
    public int m_duoModePosition = 0;//多卡模式下，选中的就诊卡

    /**
     * Holds the same cardType, cardName and cardId keys as a multi-mode entry. It stays empty when
     * the configured value is not one of the recognised card types.
     */
    public HashMap<String, Object> m_singleCardModeSave = new HashMap<>();//单模式只有一个值

    public List<GetOrgConfigResult.OrgConfigListBean> m_orgConfigList = new ArrayList<>();//医院配置信息
    public List<GetRelUserResult.UsersBean> m_relUserList = new ArrayList<>();//获取相关人
    public List<GetDutyPriceResult.DutyPriceListBean> m_dutyPriceList = new ArrayList<>();
    public GetUserInfoResult.UserInfoBean m_checkUser = null;
    public List<CardsBean> m_cardList = new ArrayList<>();

    /**
     * The order is required. InitListener reads m_idCardListView and m_payWayChoose, which are
     * only assigned in InitData, so swapping the two would throw on a null view.
     */
    public InitActivity(UserInfoActivity context) {
        m_context = context;
        InitOutSideInPutData();
        InitData();
        InitListener();
        InitAdapter();
    }

    /**
     * Any extra that is absent stays null (notes becomes false). Later code calls m_duty and m_org
     * without null checks, so the launching Intent must carry them. UpdateOrgRecoupWay can still
     * replace m_org afterwards.
     */
    private void InitOutSideInPutData() {
        Intent intent = m_context.getIntent();
        if (intent != null) {
            m_org = intent.getParcelableExtra("org");
            m_dep = intent.getParcelableExtra("dep");
            m_staff = intent.getParcelableExtra("staff");
            m_duty = intent.getParcelableExtra("duty");
            m_dutyperiod = intent.getParcelableExtra("period");
            m_notes = intent.getBooleanExtra("notes", false);
            CommonMethod.SystemOutLog("m_org", m_org);
            CommonMethod.SystemOutLog("m_dep", m_dep);
            CommonMethod.SystemOutLog("m_staff", m_staff);
            CommonMethod.SystemOutLog("m_duty", m_duty);
            CommonMethod.SystemOutLog("m_dutyperiod", m_dutyperiod);
            CommonMethod.SystemOutLog("m_notes", m_notes);
        }
    }

    /**
     * Binds every view this helper touches once, so the other methods can use the fields without
     * looking views up again. A view whose id is missing from the inflated layout leaves its field
     * null.
     */
    private void InitData() {
        m_context.SetImmersionBar();
        m_orgTxt = m_context.findViewById(R.id.userinfo_tv_regorg);//医院
        m_depTxt = m_context.findViewById(R.id.userinfo_tv_regdep);//科室
        m_doc = m_context.findViewById(R.id.userinfo_tv_regdoc);//医生
        m_level = m_context.findViewById(R.id.userinfo_tv_reglevel);//级别
        m_time = m_context.findViewById(R.id.userinfo_tv_reggettime);//时间
        m_choosePerson = m_context.findViewById(R.id.userinfo_sp_chooseperson);//选择挂号人
        m_name = m_context.findViewById(R.id.userinfo_et_name);
        m_idCard = m_context.findViewById(R.id.userinfo_et_idcard);
        m_mobile = m_context.findViewById(R.id.userinfo_et_mobile);
        m_singleModeOtherCard = m_context.findViewById(R.id.userinfo_et_singlemodeothercard);
        m_singleModeOtherCardTitle = m_context.findViewById(R.id.userinfo_tv_singlemodeothercardtitle);
        m_duoModeOtherCard = m_context.findViewById(R.id.userinfo_et_duomodeothercard);
        m_duoModeOtherCardTitle = m_context.findViewById(R.id.userinfo_tv_duomodeothercardtitle);
        m_address = m_context.findViewById(R.id.userinfo_et_address);
        m_feeHs = m_context.findViewById(R.id.userinfo_tv_feehs);//挂号诊疗费
        m_feeAd = m_context.findViewById(R.id.userinfo_tv_feead);//信息服务费
        m_feeMiss = m_context.findViewById(R.id.userinfo_tv_feemiss);//误诊保险
        m_notesPopwindowContent = m_context.findViewById(R.id.userinfo_rl_notespopwindowcontent);
        m_notesPopwindowScrollView = m_context.findViewById(R.id.userinfo_sv_notespopwindowscrollview);
        m_goPay = m_context.findViewById(R.id.userinfo_bu_gopay);
        m_feeHsDetail = m_context.findViewById(R.id.userinfo_tv_feehsdetail);
        m_feeHsDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        m_feeMissCheck = m_context.findViewById(R.id.userinfo_iv_feemisscheck);
        m_ckFee = m_context.findViewById(R.id.userinfo_tv_ckfeecontent);
        m_ckSign = m_context.findViewById(R.id.userinfo_iv_ckfeesign);
        m_ckFeeListView = m_context.findViewById(R.id.userinfo_cv_ckfeelistview);
        m_hsFeeListView = m_context.findViewById(R.id.userinfo_cv_hsfeelistview);
        m_idCardListView = m_context.findViewById(R.id.userinfo_cv_idcardlistview);
        m_verificationPhone = m_context.findViewById(R.id.userinfo_tv_verificationphone);//验证码手机号
        m_onlineButton = m_context.findViewById(R.id.userinfo_rb_online);
        m_inOrgButton = m_context.findViewById(R.id.userinfo_rb_inorg);
        m_payWayChoose = m_context.findViewById(R.id.userinfo_rg_paywaychoose);
        m_idCardPopwindowInfoTitle = m_context.findViewById(R.id.userinfo_tv_idcardpopwindowinfotitle);
        m_idCardListViewNull = m_context.findViewById(R.id.userinfo_tv_idcardlistviewnull);
        m_addIdCardButton = m_context.findViewById(R.id.userinfo_bu_addidcardbutton);

        // This first adapter is not attached here. SetUserCards builds and sets a new one each
        // time cards are loaded.
        icuicadapter = new IdCardUserInfoChooseAdapter(m_context);
    }

    private void InitListener() {
        // Each id goes through SetOnClickListener, so a view that is absent or not clickable in
        // the layout silently gets no handler. The activity's own onClick does the work for every
        // id listed.
        SetOnClickListener(R.id.userinfo_iv_back);
        SetOnClickListener(R.id.userinfo_tv_protocolbutton);
        SetOnClickListener(R.id.userinfo_bu_gopay);
        SetOnClickListener(R.id.userinfo_tv_changeinfo);
        SetOnClickListener(R.id.userinfo_rl_notespopwindowbglayout);
        SetOnClickListener(R.id.userinfo_rl_close);
        SetOnClickListener(R.id.userinfo_rl_ckfeelayout);//点击检查费，展开布局
        SetOnClickListener(R.id.userinfo_tv_feehsdetail);
        SetOnClickListener(R.id.userinfo_iv_feemissinfo);
        SetOnClickListener(R.id.userinfo_iv_feemisscheck);
        SetOnClickListener(R.id.userinfo_rl_feehspopwindowbglayout);
        SetOnClickListener(R.id.userinfo_rl_feehspopwindowinfoclose);
        SetOnClickListener(R.id.userinfo_rl_phoneverifypopwindowbglayout);
        SetOnClickListener(R.id.userinfo_tv_verification);//获取验证码
        SetOnClickListener(R.id.userinfo_tv_verificationpcancel);//关闭窗口
        SetOnClickListener(R.id.userinfo_tv_verificationpsure);//去核实信息
        SetOnClickListener(R.id.userinfo_rl_singlemodeothercardchooselayout);
        SetOnClickListener(R.id.userinfo_tv_duomodeothercardtitle);
        SetOnClickListener(R.id.userinfo_rl_duomodeothercardchooselayout);
        SetOnClickListener(R.id.userinfo_rl_idcardpopwindowbglayout);
        SetOnClickListener(R.id.userinfo_rl_idcardpopwindowinfoclose);
        SetOnClickListener(R.id.userinfo_bu_addidcardbutton);
        SetOnClickListener(R.id.userinfo_sp_chooseperson);

        // Taps on a visit card row are handled by the activity, which must implement
        // AdapterView.OnItemClickListener.
        m_idCardListView.setOnItemClickListener(m_context);

        // Recomputes m_recoupWay, feetotal and the pay button label when the settlement radio
        // changes. Checking a button in SetOrgConfig can also fire this listener.
        m_payWayChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, int checkedId) {
                int selectedId = group.getCheckedRadioButtonId();
                if (selectedId == m_onlineButton.getId()) {
                    // The confirmation dialog appears only for this one org, and only while the
                    // event helper's m_orgPrompt counter is 0. The dialog cannot be dismissed by
                    // back or an outside tap, so the user must press the button before the online
                    // choice takes effect.
                    if (("" + m_org.getORG_ID()).equals("116") && m_context.m_eventactivity.m_orgPrompt == 0) {
                        MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
                        messageDialog.setCanceledOnTouchOutside(false);
                        messageDialog.setCancelable(false);
                        messageDialog.setTitle("温馨提示");
                        messageDialog.setMessage("在线支付付费后不支持退费、退号及医保结算。建议持重庆市医保卡就诊的患者使用到院支付方式预约挂号。");
                        messageDialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
                            @Override
                            public boolean onClick(DialogInterface dialog, int which) {
                                // Raising the counter makes later switches to online payment for
                                // this org skip the dialog. The settlement way and total are
                                // applied only here, after confirmation.
                                m_context.m_eventactivity.m_orgPrompt++;
                                m_recoupWay = "1";
                                feetotal = feehs + feead + feemiss;
                                if (feetotal <= 0.00) {
                                    m_goPay.setText("确认挂号");
                                } else {
                                    m_goPay.setText("去支付(¥" + String.format("%.2f", feetotal) + ")");
                                }
                                return false;
                            }
                        });
                        messageDialog.show();
                    } else {
                        // Online payment charges registration, service and insurance fees
                        // together. A total of 0 or less shows the confirm-registration text
                        // instead of an amount.
                        m_recoupWay = "1";
                        feetotal = feehs + feead + feemiss;
                        if (feetotal <= 0.00) {
                            m_goPay.setText("确认挂号");
                        } else {
                            m_goPay.setText("去支付(¥" + String.format("%.2f", feetotal) + ")");
                        }
                    }
                } else if (selectedId == m_inOrgButton.getId()) {
                    // In-hospital payment leaves out feehs. Example: ad 0 and miss 0 give a total
                    // of 0, so the button reads confirm-registration rather than pay.
                    m_recoupWay = "2";
                    feetotal = feead + feemiss;
                    if (feetotal <= 0.00) {
                        m_goPay.setText("确认挂号");
                    } else {
                        m_goPay.setText("去支付(¥" + String.format("%.2f", feetotal) + ")");
                    }
                }
            }
        });
    }

    private void InitAdapter() {

    }

    /*获取医院推荐结算方式*/
    public void UpdateOrgRecoupWay(String orgid, String depid) {
        // This spinner opens the whole loading chain. Every later request's callbacks call
        // LoadingUtils.cancel without showing it again, so the first callback to run closes it.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap();
        param.put("service", "regService");
        param.put("method", "getOrg");
        param.put("orgId", orgid);
        param.put("depId", depid);
        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetOrgRecoupWayResult getOrgRecoupWayResult = GsonUtil.toGson(successResult, GetOrgRecoupWayResult.class);
                // Only the literal result "success" counts. Any other result shows the server's
                // info text if there is one; otherwise the chain stops without a message.
                if (getOrgRecoupWayResult.getResult() != null && getOrgRecoupWayResult.getResult().equals("success")) {
                    if (getOrgRecoupWayResult.getOrgList() != null && getOrgRecoupWayResult.getOrgList().size() > 0) {
                        if (m_org != null) {
                            m_org = null;
                        }
                        // The server copy replaces the org passed in the Intent. From here on,
                        // ORG_ID, RECOUP_WAY and HAS_SYX are read from it. An empty org list stops
                        // the chain without any message.
                        m_org = getOrgRecoupWayResult.getOrgList().get(0);
                        UpdateOrgConfig("" + m_org.getORG_ID());
                    }
                } else if (getOrgRecoupWayResult.getInfo() != null) {
                    Toast.makeText(m_context, getOrgRecoupWayResult.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });

    }

    /*获取医院配置*/
    public void UpdateOrgConfig(String orgid) {
        // The org config request has no spinner of its own; its callbacks only cancel the one
        // UpdateOrgRecoupWay opened.
        HashMap<String, Object> param = new HashMap();
        param.put("service", "regService");
        param.put("method", "getOrgConfig");
        param.put("orgId", orgid);
        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetOrgConfigResult getOrgConfigResult = GsonUtil.toGson(successResult, GetOrgConfigResult.class);
                if (getOrgConfigResult.getResult() != null && getOrgConfigResult.getResult().equals("success")) {
                    // The old entries are cleared and the new list is appended, so SetOrgConfig
                    // only sees this response. The response's list must be non-null for addAll.
                    if (m_orgConfigList.size() > 0) {
                        m_orgConfigList.clear();
                    }
                    m_orgConfigList.addAll(getOrgConfigResult.getOrgConfigList());
                    // SetOrgConfig runs before relatives are fetched. It sets m_cardMode and the
                    // card-type maps that UpdateUserInfo later reads when it chooses which card to
                    // query.
                    SetOrgConfig();
                    UpdateMyFriends();
                } else if (getOrgConfigResult.getInfo() != null) {
                    Toast.makeText(m_context, getOrgConfigResult.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    /*获取个人亲友信息*/
    public void UpdateMyFriends() {
        // Relatives are fetched for the logged-in user. Whatever the result, the logged-in user is
        // added as the first selectable person by SetMyFriendsList.
        HashMap<String, Object> param = new HashMap();
        param.put("service", "userService");
        param.put("method", "getRelUser");
        param.put("userId", UserUtil.get(m_context).getUSER_ID());
        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetRelUserResult getRelUserResult = GsonUtil.toGson(successResult, GetRelUserResult.class);
                if (getRelUserResult.getResult() != null && getRelUserResult.getResult().equals("success")) {
                    // All three lists are cleared before SetMyFriendsList appends to them. Without
                    // this, repeated loads would add duplicate people and the name list would
                    // drift from the map list.
                    if (m_relUserList.size() > 0) {
                        m_relUserList.clear();
                    }
                    if (m_choosePersionList.size() > 0) {
                        m_choosePersionList.clear();
                    }
                    if (m_choosePersionStringList.size() > 0) {
                        m_choosePersionStringList.clear();
                    }
                    m_relUserList.addAll(getRelUserResult.getUsers());
                    // SetMyFriendsList already requests prices for the logged-in user.
                    // UpdateOrgNotes may request them again, so two price requests can be in
                    // flight at once.
                    SetMyFriendsList();
                    UpdateOrgNotes();
                } else {
                    Toast.makeText(m_context, "亲友信息读取异常，请返回重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    /*获取公告信息*/
    public void UpdateOrgNotes() {
        // Asks for the org's notices with notes type "1"; only the first notice returned is shown.
        HashMap<String, Object> param = new HashMap();
        param.put("service", "newsService");
        param.put("method", "getMcNotes");
        param.put("orgId", "" + m_org.getORG_ID());
        param.put("notesTypeId", 1 + "");
        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetOrgNotesResult getOrgNotesResult = GsonUtil.toGson(successResult, GetOrgNotesResult.class);
                if (getOrgNotesResult.getResult() != null && getOrgNotesResult.getResult().equals("success")) {
                    if (getOrgNotesResult.getNotes() != null && getOrgNotesResult.getNotes().size() > 0) {
                        GetOrgNotesResult.NotesBean obj = getOrgNotesResult.getNotes().get(0);
                        if (obj != null) {
                            // The notice text is rendered as HTML in the agreement popup. A null
                            // text becomes the string "null" through concatenation.
                            m_notesPopwindowContent.setText(Html.fromHtml(obj.getNOTES_TEXT() + ""));
                        }
                        // The popup opens at most once per launch: m_notes is cleared after the
                        // first display, so a later reload keeps it hidden.
                        if (m_notes) {
                            m_context.LayoutShowOrHide(R.id.userinfo_rl_notespopwindowlayout, true);
                            m_notes = false;
                        } else {
                            m_context.LayoutShowOrHide(R.id.userinfo_rl_notespopwindowlayout, false);
                        }

                        // Prices are requested here only when the notice list is non-empty. The
                        // logged-in user's ID card is sent when it validates. An invalid card
                        // shows a toast and sends no request, and a null card sends an empty
                        // idCard.
                        if (UserUtil.get(m_context).getID_CARD() != null) {
                            try {
                                if (IdcardValidator.IDCardValidate(UserUtil.get(m_context).getID_CARD())) {
                                    UpdateDutyPrice("" + m_duty.getDUTY_ID(), UserUtil.get(m_context).getID_CARD());
                                } else {
                                    Toast.makeText(m_context, "身份证无效，请检查！！", Toast.LENGTH_SHORT).show();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                                Toast.makeText(m_context, "身份证无效，请检查！！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            UpdateDutyPrice("" + m_duty.getDUTY_ID(), "");
                        }
                    }
                } else if (getOrgNotesResult.getInfo() != null) {
                    Toast.makeText(m_context, getOrgNotesResult.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    /*获取排班费用信息*/
    public void UpdateDutyPrice(String dutyid, String idCard) {
        // The idCard parameter lets the server price the duty for a particular person; an empty
        // string is sent when there is none.
        HashMap<String, Object> param = new HashMap();
        param.put("service", "regService");
        param.put("method", "getDutyPrice");
        param.put("dutyId", dutyid);
        param.put("idCard", idCard);
        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetDutyPriceResult getDutyPriceResult = GsonUtil.toGson(successResult, GetDutyPriceResult.class);
                if (getDutyPriceResult.getResult() != null && getDutyPriceResult.getResult().equals("success")) {
                    if (m_dutyPriceList.size() > 0) {
                        m_dutyPriceList.clear();
                    }
                    // The previous items are replaced, never merged, so the fees always reflect
                    // the latest response.
                    m_dutyPriceList.addAll(getDutyPriceResult.getDutyPriceList());

                    SetDutyPriceList();

                    // Only the first response after SetMyFriendsList cleared m_isInit goes on to
                    // load person details. Example: if both price requests return, the first one
                    // triggers UpdateUserInfo and the second only redraws the fees.
                    if (!m_isInit) {
                        m_isInit = true;
                        UpdateUserInfo("" + m_choosePersionList.get(m_chooseItemPos).get("userid"));
                    }
                } else {
                    Toast.makeText(m_context, "挂号信息读取异常，请返回重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    /*获取个人基本信息*/
    public void UpdateUserInfo(String userid) {
        // The request asks the server for the person's details with user type "1". A failed result
        // leaves the form fields as they were and shows a toast.
        HashMap<String, Object> param = new HashMap();
        param.put("service", "userService");
        param.put("method", "checkUserOn");
        param.put("userId", userid);
        param.put("userTypeId", "1");
        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetUserInfoResult getUserInfoResult = GsonUtil.toGson(successResult, GetUserInfoResult.class);
                if (getUserInfoResult.getResult() != null && getUserInfoResult.getResult().equals("success")) {
                    if (m_checkUser != null) {
                        m_checkUser = null;
                    }
                    // The new bean is overwritten at once by the response's bean, so m_checkUser
                    // is exactly what the server returned.
                    m_checkUser = new GetUserInfoResult.UserInfoBean();
                    m_checkUser = getUserInfoResult.getUserInfo();
                    // Shows the selected person's name from m_choosePersionList, not from the
                    // server's reply.
                    m_choosePerson.setText("" + m_choosePersionList.get(m_chooseItemPos).get("username"));//点击弹框界面选择
                    SetUserInfo();
                    // The card type queried depends on the mode. Single mode uses the single map's
                    // cardId, and multi mode uses the entry at m_duoModePosition. With no card
                    // mode, the chain ends here.
                    if (m_cardMode == ConstDefault.Constant.SingleMode) {
                        UpdateGetCard("" + m_singleCardModeSave.get("cardId"));
                    } else if (m_cardMode == ConstDefault.Constant.DuoMode) {
                        UpdateGetCard("" + m_duoCardModeSave.get(m_duoModePosition).get("cardId"));
                    } else if (m_cardMode == ConstDefault.Constant.NoCardMode) {

                    }
                } else {
                    Toast.makeText(m_context, "用户就诊卡信息读取异常，请返回重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    /*查看就诊卡*/
    public void UpdateGetCard(String cardtypeid) {
        // The selection is reset before the request so SetUserCards shows the first returned card.
        // It is reset even if the request fails.
        m_userInfoChoosePos = 0;
        HashMap<String, Object> param = new HashMap();
        param.put("service", "userService");
        param.put("method", "getCard");
        param.put("orgId", "" + m_org.getORG_ID());
        // Cards are fetched for the currently selected person in this org, filtered by the
        // requested card type.
        param.put("userId", "" + m_choosePersionList.get(m_chooseItemPos).get("userid"));
        param.put("cardTypeId", cardtypeid);
        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetCardResult getCardResult = GsonUtil.toGson(successResult, GetCardResult.class);
                if (getCardResult.getResult() != null && getCardResult.getResult().equals("success")) {
                    // A non-empty result replaces m_cardList. An empty one clears both the visible
                    // card field and the list. SetUserCards does nothing for an empty list, so the
                    // list view keeps its previous adapter.
                    if (getCardResult.getCards() != null && getCardResult.getCards().size() > 0) {
                        if (m_cardList.size() > 0) {
                            m_cardList.clear();
                        }
                        m_cardList.addAll(getCardResult.getCards());
                        SetUserCards();
                    } else {
                        // Only the field of the active mode is blanked; with no card mode, neither
                        // field is touched.
                        if (m_cardMode == ConstDefault.Constant.SingleMode) {
                            m_singleModeOtherCard.setText("");
                        } else if (m_cardMode == ConstDefault.Constant.DuoMode) {
                            m_duoModeOtherCard.setText("");
                        }
                        if (m_cardList.size() > 0) {
                            m_cardList.clear();
                        }
                        SetUserCards();
                    }
                } else if (getCardResult.getInfo() != null) {
                    Toast.makeText(m_context, getCardResult.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    /*显示预约详情*/
    public String GetRegDate() {
        // Builds the visit text as the date, then the weekday with spaces around it, then the
        // period name. Each part is skipped when its value is null. Example: WEEKDAY_ID "1" with
        // period "上午" gives the date, then "  星期一  上午".
        String dateStr = "";
        if (m_duty.getDUTY_DATE() != null) {
            Date dutydate = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // If parsing fails, dutydate keeps the current time from new Date(), so today's
                // date is shown. SimpleDateFormat.parse reads from the start of the string, so
                // trailing text after the date is ignored.
                dutydate = sdf.parse("" + m_duty.getDUTY_DATE());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dateStr += sdf.format(dutydate);
        }

        // Weekday ids "0" to "6" map to Sunday through Saturday. Any other id adds nothing.
        if (m_duty.getWEEKDAY_ID() != null) {
            switch (m_duty.getWEEKDAY_ID()) {
                case "0":
                    dateStr += "  星期日  ";
                    break;
                case "1":
                    dateStr += "  星期一  ";
                    break;
                case "2":
                    dateStr += "  星期二  ";
                    break;
                case "3":
                    dateStr += "  星期三  ";
                    break;
                case "4":
                    dateStr += "  星期四  ";
                    break;
                case "5":
                    dateStr += "  星期五  ";
                    break;
                case "6":
                    dateStr += "  星期六  ";
                    break;
            }
        }

        if (m_duty.getPERIOD_NAME() != null) {
            dateStr += m_duty.getPERIOD_NAME();
        }
        return dateStr;
    }

    /*配置赋值*/
    public void SetOrgConfig() {
        // Scans every config entry, so the inputCard, inputCardType, addAddress and childHospital
        // settings can arrive in any order. These flags are only ever set to true here; nothing in
        // this method clears them.
        for (int i = 0; i < m_orgConfigList.size(); i++) {
            GetOrgConfigResult.OrgConfigListBean orgconfig = m_orgConfigList.get(i);
            // "Y" shows the card field and "F" shows it and makes it mandatory. Any other value
            // leaves both flags as they were.
            if (orgconfig != null && orgconfig.getCONFIG_TYPE() != null && ("" + orgconfig.getCONFIG_TYPE()).equals("inputCard")) {//是否填写就诊卡
                if (("" + orgconfig.getCONFIG_VALUE()).equals("Y") || ("" + orgconfig.getCONFIG_VALUE()).equals("F")) {
                    m_inputCard = true;
                    if (("" + orgconfig.getCONFIG_VALUE()).equals("F")) {
                        m_inputCardMustPut = true;//必须填写
                    }
                }
            }
            if (orgconfig != null && orgconfig.getCONFIG_TYPE() != null && ("" + orgconfig.getCONFIG_TYPE()).equals("inputCardType")) {//填写就诊卡类型
                // A comma anywhere in the value selects multi mode. A value with no comma is taken
                // as a single card type.
                if (("" + orgconfig.getCONFIG_VALUE()).contains(",")) {//多模式
                    m_cardMode = ConstDefault.Constant.DuoMode;
                    if (m_duoCardModeSave != null) {
                        m_duoCardModeSave = null;
                        m_duoCardModeSave = new ArrayList<>();
                    } else {
                        m_duoCardModeSave = new ArrayList<>();
                    }
                    int duandian = 0;
                    String typestr = "" + orgconfig.getCONFIG_VALUE();
                    // Collects each segment that ends in a comma. Example: "cardNum,medCardNum"
                    // matches the comma at index 7, so "cardNum" is added and the cut point moves
                    // to 8. The text after the last comma is handled below. Unknown names are
                    // skipped.
                    for (int j = 0; j < typestr.length(); j++) {
                        if (typestr.charAt(j) == ',') {
                            String sub = typestr.substring(duandian, j);
                            CommonMethod.SystemOutLog("sub", sub);
                            duandian = j + 1;
                            if (sub.equals("hisUserId")) {
                                HashMap<String, Object> modestr = new HashMap<>();
                                modestr.put("cardType", "hisUserId");
                                modestr.put("cardName", "医院ID");
                                modestr.put("cardId", "18");
                                m_duoCardModeSave.add(modestr);
                            } else if (sub.equals("medCardNum")) {
                                HashMap<String, Object> modestr = new HashMap<>();
                                modestr.put("cardType", "medCardNum");
                                modestr.put("cardName", "医保卡");
                                modestr.put("cardId", "17");
                                m_duoCardModeSave.add(modestr);
                            } else if (sub.equals("cardNum")) {
                                HashMap<String, Object> modestr = new HashMap<>();
                                modestr.put("cardType", "cardNum");
                                modestr.put("cardName", "就诊卡");
                                modestr.put("cardId", "16");
                                m_duoCardModeSave.add(modestr);
                            }
                        }
                    }
                    // Adds the segment after the last comma. With a trailing comma, as in
                    // "cardNum,", this segment is empty and nothing is added, which avoids a blank
                    // entry.
                    int last = typestr.lastIndexOf(',');
                    String laststr = typestr.substring(last + 1, typestr.length());
                    CommonMethod.SystemOutLog("laststr", laststr);
                    if (laststr.equals("hisUserId")) {
                        HashMap<String, Object> modestr = new HashMap<>();
                        modestr.put("cardType", "hisUserId");
                        modestr.put("cardName", "医院ID");
                        modestr.put("cardId", "18");
                        m_duoCardModeSave.add(modestr);
                    } else if (laststr.equals("medCardNum")) {
                        HashMap<String, Object> modestr = new HashMap<>();
                        modestr.put("cardType", "medCardNum");
                        modestr.put("cardName", "医保卡");
                        modestr.put("cardId", "17");
                        m_duoCardModeSave.add(modestr);
                    } else if (laststr.equals("cardNum")) {
                        HashMap<String, Object> modestr = new HashMap<>();
                        modestr.put("cardType", "cardNum");
                        modestr.put("cardName", "就诊卡");
                        modestr.put("cardId", "16");
                        m_duoCardModeSave.add(modestr);
                    }
                    CommonMethod.SystemOutLog("m_duoCardModeSave", m_duoCardModeSave);

                    // Rebuilds the display names so index k matches m_duoCardModeSave entry k.
                    if (m_duoCardModeShow != null) {
                        m_duoCardModeShow = null;
                        m_duoCardModeShow = new ArrayList<>();
                    } else {
                        m_duoCardModeShow = new ArrayList<>();
                    }
                    for (int k = 0; k < m_duoCardModeSave.size(); k++) {
                        m_duoCardModeShow.add("" + m_duoCardModeSave.get(k).get("cardName"));
                    }
                    m_duoModePosition = 0;
                    // The first type is preselected. At least one segment must be a recognised
                    // card type, or get(0) on the empty list throws.
                    m_duoModeOtherCardTitle.setText(m_duoCardModeShow.get(0));
                    m_duoModeOtherCard.setHint("请选择" + m_duoCardModeShow.get(0));
                    CommonMethod.SystemOutLog("duocardmodeshow", m_duoCardModeShow);
                } else {//单模式
                    // Single mode keeps one map, replaced on each config load. An unrecognised
                    // value leaves it empty, and UpdateUserInfo then sends "null" as the card
                    // type.
                    m_cardMode = ConstDefault.Constant.SingleMode;
                    if (m_singleCardModeSave != null) {
                        m_singleCardModeSave = null;
                        m_singleCardModeSave = new HashMap<>();
                    } else {
                        m_singleCardModeSave = new HashMap<>();
                    }
                    String typestr = "" + orgconfig.getCONFIG_VALUE();
                    if (typestr.equals("hisUserId")) {
                        m_singleCardModeSave.put("cardType", "hisUserId");
                        m_singleCardModeSave.put("cardName", "医院ID");
                        m_singleCardModeSave.put("cardId", "18");
                    } else if (typestr.equals("medCardNum")) {
                        m_singleCardModeSave.put("cardType", "medCardum");
                        m_singleCardModeSave.put("cardName", "医保卡");
                        m_singleCardModeSave.put("cardId", "17");
                    } else if (typestr.equals("cardNum")) {
                        m_singleCardModeSave.put("cardType", "cardNum");
                        m_singleCardModeSave.put("cardName", "就诊卡");
                        m_singleCardModeSave.put("cardId", "16");
                    }
                    m_singleModeOtherCardTitle.setText((m_singleCardModeSave.get("cardName") + "："));
                    m_singleModeOtherCard.setHint("请选择" + m_singleCardModeSave.get("cardName"));
                }
            }
            // addAddress and childHospital are only set when their value is "Y".
            if (orgconfig != null && orgconfig.getCONFIG_TYPE() != null && ("" + orgconfig.getCONFIG_TYPE()).equals("addAddress") && ("" + orgconfig.getCONFIG_VALUE()).equals("Y")) {//添加地址
                m_addAddress = true;
            }
            if (orgconfig != null && orgconfig.getCONFIG_TYPE() != null && ("" + orgconfig.getCONFIG_TYPE()).equals("childHospital") && ("" + orgconfig.getCONFIG_VALUE()).equals("Y")) {//儿童医院
                m_childHospital = true;
            }
        }
        // This runs after the loop because both the inputCard flag and the card mode must be known
        // before choosing which card layout to show.
        if (m_inputCard) {//显示
            m_context.LayoutShowOrHide(R.id.userinfo_rl_othercardlayout, true);
            m_context.LayoutShowOrHide(R.id.userinfo_v_othercardtopline, true);
            m_context.LayoutShowOrHide(R.id.userinfo_v_othercardbottomline, true);
            if (m_cardMode == ConstDefault.Constant.SingleMode) {
                m_context.LayoutShowOrHide(R.id.userinfo_rl_singlemodeothercardlayout, true);
                m_context.LayoutShowOrHide(R.id.userinfo_rl_duomodeothercardlayout, false);
            } else if (m_cardMode == ConstDefault.Constant.DuoMode) {
                m_context.LayoutShowOrHide(R.id.userinfo_rl_singlemodeothercardlayout, false);
                m_context.LayoutShowOrHide(R.id.userinfo_rl_duomodeothercardlayout, true);
            }
        } else {//隐藏
            // If card entry is not enabled, the mode is forced to NoCardMode even when
            // inputCardType was configured. UpdateUserInfo then skips the card query.
            m_cardMode = ConstDefault.Constant.NoCardMode;
            m_context.LayoutShowOrHide(R.id.userinfo_rl_othercardlayout, false);
            m_context.LayoutShowOrHide(R.id.userinfo_v_othercardtopline, false);
            m_context.LayoutShowOrHide(R.id.userinfo_v_othercardbottomline, false);
            m_context.LayoutShowOrHide(R.id.userinfo_rl_singlemodeothercardlayout, false);
            m_context.LayoutShowOrHide(R.id.userinfo_rl_duomodeothercardlayout, false);
        }

        // The radio buttons are set to match the org's settlement way, and the unavailable option
        // is hidden. A RECOUP_WAY outside "0", "1" and "2" leaves the radios and m_recoupWay
        // unchanged.
        if ("1".equals("" + m_org.getRECOUP_WAY())) {//医院选择结算方式(0 推荐，1在线支付，2院内支付)根据结算方式，判断是否隐藏支付方式选择,1，线上，2线下,0线上线下都有，
            m_isRecoupWay = false;
            m_onlineButton = m_context.findViewById(R.id.userinfo_rb_online);
            m_inOrgButton = m_context.findViewById(R.id.userinfo_rb_inorg);
            m_onlineButton.setChecked(true);
            m_inOrgButton.setChecked(false);
            m_context.LayoutShowOrHide(R.id.userinfo_rb_inorg, false);
            m_context.LayoutShowOrHide(R.id.userinfo_rb_online, true);
        } else if ("2".equals("" + m_org.getRECOUP_WAY())) {
            m_isRecoupWay = false;
            m_onlineButton = m_context.findViewById(R.id.userinfo_rb_online);
            m_inOrgButton = m_context.findViewById(R.id.userinfo_rb_inorg);
            m_onlineButton.setChecked(false);
            m_inOrgButton.setChecked(true);
            m_context.LayoutShowOrHide(R.id.userinfo_rb_online, false);
            m_context.LayoutShowOrHide(R.id.userinfo_rb_inorg, true);
        } else if ("0".equals("" + m_org.getRECOUP_WAY())) {
            // When both options are offered, in-hospital is preselected. m_recoupWay is set
            // directly so SetDutyPriceList can compute the total even if the listener does not
            // fire.
            m_isRecoupWay = true;
            m_recoupWay = "2";
            m_onlineButton = m_context.findViewById(R.id.userinfo_rb_online);
            m_inOrgButton = m_context.findViewById(R.id.userinfo_rb_inorg);
            m_onlineButton.setChecked(false);
            m_inOrgButton.setChecked(true);
            m_context.LayoutShowOrHide(R.id.userinfo_rb_online, true);
            m_context.LayoutShowOrHide(R.id.userinfo_rb_inorg, true);
        }
    }

    /*挂号人数组*/
    public void SetMyFriendsList() {
        // Builds the selectable people. The logged-in user comes first and is labelled "本人" when
        // the name is empty. Relatives without a name show "未填写". Null ID cards become "", so
        // every entry has all four keys.
        HashMap<String, Object> defaultuser = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(UserUtil.get(m_context).getNAME_CN())) {
            defaultuser.put("username", UserUtil.get(m_context).getNAME_CN());
        } else {
            defaultuser.put("username", "本人");
        }
        defaultuser.put("userid", UserUtil.get(m_context).getUSER_ID());
        defaultuser.put("useruniqueid", UserUtil.get(m_context).getUSER_UNIQUE_ID());
        if (UserUtil.get(m_context).getID_CARD() != null) {
            defaultuser.put("idcard", UserUtil.get(m_context).getID_CARD());
            CommonMethod.SystemOutLog("defaultuser", defaultuser);
        } else {
            defaultuser.put("idcard", "");
        }
        CommonMethod.SystemOutLog("defaultuser", defaultuser);
        // Appends without clearing; UpdateMyFriends clears both lists before calling this method.
        m_choosePersionList.add(defaultuser);
        m_choosePersionStringList.add("" + defaultuser.get("username"));
        for (int i = 0; i < m_relUserList.size(); i++) {
            GetRelUserResult.UsersBean jsonobject = m_relUserList.get(i);
            HashMap<String, Object> user = new HashMap<String, Object>();
            if (!TextUtils.isEmpty(jsonobject.getNAME_CN())) {
                user.put("username", jsonobject.getNAME_CN() + "");
            } else {
                user.put("username", "未填写");
            }

            user.put("userid", jsonobject.getUSER_ID() + "");
            user.put("useruniqueid", jsonobject.getUSER_UNIQUE_ID() + "");
            if (jsonobject.getID_CARD() != null) {
                user.put("idcard", jsonobject.getID_CARD() + "");
            } else {
                user.put("idcard", "");
            }

            CommonMethod.SystemOutLog("user", user);
            m_choosePersionList.add(user);
            m_choosePersionStringList.add("" + user.get("username"));
        }
        CommonMethod.SystemOutLog("m_choosePersionList", m_choosePersionList);

        // Prices are first requested for entry 0, the logged-in user. A non-empty ID card is sent
        // only if IdcardValidator accepts it. An invalid one shows a toast, sends no request and
        // leaves m_isInit true, so UpdateUserInfo is not triggered from this path.
        if (m_context.m_initactivity.m_choosePersionList.get(0) != null && m_context.m_initactivity.m_choosePersionList.get(0).get("idcard") != null && ("" + m_context.m_initactivity.m_choosePersionList.get(0).get("idcard")).length() > 0) {
            CommonMethod.SystemOutLog("chooseidcard", "" + m_context.m_initactivity.m_choosePersionList.get(0).get("idcard"));
            try {
                if (IdcardValidator.IDCardValidate("" + m_context.m_initactivity.m_choosePersionList.get(0).get("idcard"))) {
                    m_chooseItemPos = 0;
                    m_context.m_initactivity.m_isInit = false;
                    m_context.m_initactivity.UpdateDutyPrice("" + m_context.m_initactivity.m_duty.getDUTY_ID(), "" + m_context.m_initactivity.m_choosePersionList.get(0).get("idcard"));
                } else {
                    Toast.makeText(m_context, "身份证无效，请检查！！", Toast.LENGTH_SHORT).show();
                }
            } catch (ParseException e) {
                e.printStackTrace();
                Toast.makeText(m_context, "身份证无效，请检查！！", Toast.LENGTH_SHORT).show();
            }
        } else {
            // With no ID card, prices are requested with an empty idCard. m_isInit is still
            // cleared, so the response loads this person's details.
            m_chooseItemPos = 0;
            m_context.m_initactivity.m_isInit = false;
            m_context.m_initactivity.UpdateDutyPrice("" + m_context.m_initactivity.m_duty.getDUTY_ID(), "");
        }
    }

    /*赋字段值*/
    public void SetDutyPriceList() {
        // Splits price items into fee groups and updates the fee rows, then chooses the insurance
        // fee and the pay button text. Every PRICE_AMOUNT must be numeric text, or Double.valueOf
        // throws.
        double ck_price = 0.0;
        double ad_price = 0.0;
        double hs_price = 0.0;
        ArrayList<GetDutyPriceResult.DutyPriceListBean> hsfeearray = new ArrayList<GetDutyPriceResult.DutyPriceListBean>();
        for (int i = 0; i < m_dutyPriceList.size(); i++) {
            GetDutyPriceResult.DutyPriceListBean jsonobject = m_dutyPriceList.get(i);
            // System items are the information service fee; every other item counts toward feehs.
            // Example: system 3, registration 10 and exam 40 give ad 3, hs 50 and ck 40. Only the
            // registration item appears in the detail list.
            if (("" + jsonobject.getIS_SYSTEM()).equals("Y")) {//信息服务费
                ad_price += Double.valueOf("" + jsonobject.getPRICE_AMOUNT());
            } else {//挂号诊疗费
                hs_price += Double.valueOf("" + jsonobject.getPRICE_AMOUNT());
                if (("" + jsonobject.getTYPE_NAME()).equals("检查费")) {
                    ck_price += Double.valueOf("" + jsonobject.getPRICE_AMOUNT());
                } else {
                    hsfeearray.add(jsonobject);
                }
            }
        }
        this.feeck = ck_price;
        this.feehs = hs_price;
        this.feead = ad_price;
        CommonMethod.SystemOutLog("检查费", this.feeck);
        CommonMethod.SystemOutLog("挂号诊疗费", this.feehs);
        CommonMethod.SystemOutLog("信息服务费", this.feead);
        CommonMethod.SystemOutLog("费用明细", hsfeearray);
        // The detail list shows each non-system, non-exam item with its price formatted to two
        // decimals. Its height is fixed to fit all rows because it sits inside a scroll view.
        ArrayList<HashMap<String, Object>> hslistItem = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < hsfeearray.size(); i++) {
            GetDutyPriceResult.DutyPriceListBean hs = hsfeearray.get(i);
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("name", hs.getTYPE_NAME() + "");
            map.put("price", "¥" + String.format("%.2f", Double.parseDouble(hs.getPRICE_AMOUNT() + "")));
            hslistItem.add(map);
        }
        SimpleAdapter hslistItemAdapter = new SimpleAdapter(m_context, hslistItem, R.layout.list_regpricelistitem, new String[]{"name", "price"}, new int[]{R.id.name, R.id.price});
        m_hsFeeListView.setAdapter(hslistItemAdapter);
        CommonMethod.setListViewHeightBasedOnChildren(m_hsFeeListView);
        // The exam-fee row is shown only for a positive exam total, and it starts collapsed. The
        // item rows come from the duty's CK_LIST JSON, not from the price response.
        if (this.feeck > 0.0) {//检查费
            m_ckFee.setText("¥" + String.format("%.2f", this.feeck));
            m_context.LayoutShowOrHide(R.id.userinfo_rl_ckfeelayout, true);
            m_context.LayoutShowOrHide(R.id.userinfo_v_ckfeeline, true);
            m_context.LayoutShowOrHide(R.id.userinfo_cv_ckfeelistview, false);
            m_context.LayoutShowOrHide(R.id.userinfo_v_ckfeelistviewline, false);
            JSONArray jsarray = null;
            try {
                jsarray = new JSONArray("" + m_duty.getCK_LIST());
                CommonMethod.SystemOutLog("jsarray", jsarray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
            // If CK_LIST does not parse, jsarray stays null and the list is empty. Each element
            // must be a JSON object whose price is numeric text.
            for (int i = 0; jsarray != null && i < jsarray.length(); i++) {
                JSONObject td = (JSONObject) jsarray.opt(i);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("name", td.opt("name") + "");
                map.put("price", "¥" + String.format("%.2f", Double.parseDouble("" + td.opt("price"))));
                listItem.add(map);
            }
            SimpleAdapter listItemAdapter = new SimpleAdapter(m_context, listItem, R.layout.list_todayregrecorddetaillistitem, new String[]{"name", "price"}, new int[]{R.id.name, R.id.price});
            m_ckFeeListView.setAdapter(listItemAdapter);
            CommonMethod.setListViewHeightBasedOnChildren(m_ckFeeListView);
        } else {
            m_ckFee.setText("¥0.00");
            m_context.LayoutShowOrHide(R.id.userinfo_rl_ckfeelayout, false);
            m_context.LayoutShowOrHide(R.id.userinfo_v_ckfeeline, false);
            m_context.LayoutShowOrHide(R.id.userinfo_cv_ckfeelistview, false);
            m_context.LayoutShowOrHide(R.id.userinfo_v_ckfeelistviewline, false);
        }
        m_feeHs.setText("¥" + String.format("%.2f", this.feehs));//显示挂号诊疗费
        m_feeAd.setText("¥" + String.format("%.2f", this.feead));//显示信息服务费
        // HAS_SYX "S" shows the insurance row as text only, with a fee of 0 and the check image
        // off. "Y" computes a fee. Anything else hides the row and sets the fee to 0.
        if (m_org.getHAS_SYX() != null && ("" + m_org.getHAS_SYX()).equals("S")) {//服务费误诊保险文本信息，不进行金额计算
            m_context.LayoutShowOrHide(R.id.userinfo_rl_feemisslayout, true);
            m_context.LayoutShowOrHide(R.id.userinfo_v_feemissline, true);
            feemiss = 0.00;
            m_feeMiss.setText(String.format("%.2f", this.feemiss) + "元");
            m_feeMissCheck.setImageResource(R.drawable.userinfo_missclose);
            m_feeMissCheck.setTag("0");
        } else if (m_org.getHAS_SYX() != null && ("" + m_org.getHAS_SYX()).equals("Y")) {//服务费误诊保险文本信息，系统进行金额计算
            m_context.LayoutShowOrHide(R.id.userinfo_rl_feemisslayout, true);
            m_context.LayoutShowOrHide(R.id.userinfo_v_feemissline, true);
            // The fee depends on feehs + feead. Above 100 it is 5.00, and above 0 up to 100 it is
            // 2.00. Example: 50 + 3 = 53 gives 2.00. At 0 or below, feemiss keeps its earlier
            // value.
            if ((feehs + feead) > 100) {//显示误诊保险
                feemiss = 5.00;
                m_feeMiss.setText(String.format("%.2f", this.feemiss) + "元");
                m_feeMissCheck.setImageResource(R.drawable.userinfo_missopen);
                m_feeMissCheck.setTag("1");
            } else if ((feehs + feead) > 0.0 && (feehs + feead) <= 100) {//显示误诊保险
                feemiss = 2.00;
                m_feeMiss.setText(String.format("%.2f", this.feemiss) + "元");
                m_feeMissCheck.setImageResource(R.drawable.userinfo_missopen);
                m_feeMissCheck.setTag("1");
            }
        } else {
            m_context.LayoutShowOrHide(R.id.userinfo_rl_feemisslayout, false);
            m_context.LayoutShowOrHide(R.id.userinfo_v_feemissline, false);
            feemiss = 0.00;
        }

        // The total follows the org's settlement way. Only RECOUP_WAY "0" uses the user's
        // m_recoupWay, and any other value leaves feetotal unchanged from its previous
        // computation.
        if ("1".equals("" + m_org.getRECOUP_WAY())) {//结算方式(0 推荐，1在线支付，2院内支付)根据结算方式，判断是否隐藏支付方式选择,1，线上，2线下,0线上线下都有，
            m_isRecoupWay = false;
            feetotal = feehs + feead + feemiss;
        } else if ("2".equals("" + m_org.getRECOUP_WAY())) {
            m_isRecoupWay = false;
            feetotal = feead + feemiss;
        } else if ("0".equals("" + m_org.getRECOUP_WAY())) {
            m_isRecoupWay = true;
            if (m_recoupWay.equals("1")) {
                feetotal = feehs + feead + feemiss;
            } else if (m_recoupWay.equals("2")) {
                feetotal = feead + feemiss;
            }
        }

        // A total of 0 or less means nothing to pay, so the button confirms the registration
        // directly.
        if (feetotal <= 0.00) {//确认挂号
            m_goPay.setText("确认挂号");
        } else {
            m_goPay.setText("去支付(¥" + String.format("%.2f", feetotal) + ")");
        }

    }

    /*赋值用户信息*/
    public void SetUserInfo() {
        // Copies the checked person's name, ID card, mobile and address into the editable fields.
        // Null values become empty text, so fields left over from a previous person are cleared.
        CommonMethod.SystemOutLog("name", "" + m_checkUser.getNAME_CN());
        if (m_checkUser.getNAME_CN() != null) {
            m_name.setText("" + m_checkUser.getNAME_CN());
        } else {
            m_name.setText("");
        }
        CommonMethod.SystemOutLog("idcard", "" + m_checkUser.getID_CARD());
        if (m_checkUser.getID_CARD() != null && !("" + m_checkUser.getID_CARD()).equals("") && ("" + m_checkUser.getID_CARD()).length() > 0) {
            m_idCard.setText("" + m_checkUser.getID_CARD());
        } else {
            m_idCard.setText("");
        }
        CommonMethod.SystemOutLog("mobile", "" + m_checkUser.getMOBILE());
        if (m_checkUser.getMOBILE() != null) {
            m_mobile.setText("" + m_checkUser.getMOBILE());
        } else {
            m_mobile.setText("");
        }
        CommonMethod.SystemOutLog("addr", "" + m_checkUser.getHOME_ADDR());
        if (m_checkUser.getHOME_ADDR() != null) {
            m_address.setText("" + m_checkUser.getHOME_ADDR());
        } else {
            m_address.setText("");
        }
    }

    /*赋值就诊卡信息*/
    public void SetUserCards() {
        // Shows the selected card number in the active mode's field and marks only the first card
        // as checked. A new adapter is then attached for the card popup list. With no card mode or
        // an empty list, nothing changes.
        if (m_cardMode == ConstDefault.Constant.SingleMode) {//单模式
            if (m_cardList != null && m_cardList.size() > 0) {
                CardsBean obj = null;
                // m_userInfoChoosePos is 0 here after UpdateGetCard. A stale index from a longer
                // earlier list would be out of range.
                obj = m_cardList.get(m_userInfoChoosePos);
                if (obj != null && obj.getCARD_NO() != null) {
                    m_singleModeOtherCard.setText("" + obj.getCARD_NO());
                } else {
                    m_singleModeOtherCard.setText("");
                }
                // The checked flag is written onto the shared card beans, so the adapter can tell
                // which row is selected.
                for (int i = 0; i < m_cardList.size(); i++) {
                    CardsBean obj2 = m_cardList.get(i);
                    if (i == 0) {
                        m_userInfoChoosePos = i;
                        obj2.setIS_CHECK("1");
                    } else {
                        obj2.setIS_CHECK("0");
                    }
                }
                // A new adapter is created on each load rather than refreshing the old one, so the
                // list view always redraws from the current cards.
                if (icuicadapter != null) {
                    icuicadapter = null;
                    icuicadapter = new IdCardUserInfoChooseAdapter(m_context);
                } else {
                    icuicadapter = new IdCardUserInfoChooseAdapter(m_context);
                }
                m_idCardListView.setAdapter(icuicadapter);
            }
        } else if (m_cardMode == ConstDefault.Constant.DuoMode) {//多模式
            if (m_cardList != null && m_cardList.size() > 0) {
                CardsBean obj = null;
                obj = m_cardList.get(m_userInfoChoosePos);//取就诊卡值
                if (obj != null && obj.getCARD_NO() != null) {
                    m_duoModeOtherCard.setText("" + obj.getCARD_NO());
                } else {
                    m_duoModeOtherCard.setText("");
                }
                for (int i = 0; i < m_cardList.size(); i++) {
                    CardsBean obj2 = m_cardList.get(i);
                    if (i == 0) {
                        m_userInfoChoosePos = i;
                        obj2.setIS_CHECK("1");
                    } else {
                        obj2.setIS_CHECK("0");
                    }
                }
                if (icuicadapter != null) {
                    icuicadapter = null;
                    icuicadapter = new IdCardUserInfoChooseAdapter(m_context);
                } else {
                    icuicadapter = new IdCardUserInfoChooseAdapter(m_context);
                }
                m_idCardListView.setAdapter(icuicadapter);
            }
        }
    }

    /*设置点击监听*/
    private void SetOnClickListener(int id) {
        // Skips views that are absent from the layout or not marked clickable, so calling this for
        // an id the layout lacks is harmless. The activity receives every registered click.
        View view = m_context.findViewById(id);
        if (view != null && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }
}
