/*
 * Runs the pay-way screen for a registration. It reacts to clicks on the owning PayWayActivity and
 * keeps the three pay choices exclusive. On confirm it first creates a registration record on the
 * server, then asks for payment data for the chosen way. Alipay pays on a worker thread and
 * reports back through the handler. WeChat is launched after the booking data is placed in
 * WXPayEntryActivity's static fields, and coin payment needs a password from SercurityDialog and
 * finishes on the server. Every path shares the isclick flag and the pay button's color: grey
 * (123,123,123) while a request runs, blue (53,138,228) when it can be pressed again.
 */
package com.garvevo.Regionalization.service.reg.payway;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.alipaysdk.PayResult;
import com.garvevo.Regionalization.service.reg.dutylist.RegDutyListActivity;
import com.garvevo.Regionalization.service.reg.dutyperiod.RegDutyPeriodListActivity;
import com.garvevo.Regionalization.service.reg.payway.bean.GetAddRegRecordResult;
import com.garvevo.Regionalization.service.reg.payway.bean.GetWXAppZFPayResult;
import com.garvevo.Regionalization.service.reg.payway.bean.GetYstCoinPayUrlResult;
import com.garvevo.Regionalization.service.reg.payway.bean.GetZFBPayUrlResult;
import com.garvevo.Regionalization.service.reg.regsuccess.RegSuccessActivity;
import com.garvevo.Regionalization.service.reg.userinfo.UserInfoActivity;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonConfig;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.SercurityDialog;
import com.garvevo.wxapi.WXPayEntryActivity;
import com.alipay.sdk.app.PayTask;
import com.common.design.MaterialDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Has no views of its own: every checkbox, the pay button and all booking data are reached through
 * m_context.m_initactivity, so that object must be set before any click or callback runs.
 */
public class EventActivity {
    
    
    
    /**DO
     *支付结果消息标识
     *
     * 
     */
    private static final int RQF_PAY = 3529;
    
    /**DO
     *日志TAG
     *
     * 
     */
    public static final String TAG = "alipay-sdk";
    
    /**DO
     *Context
     *
     * 
     */
    public PayWayActivity m_context = null;
    
    /**DO
     *支付方式代码
     *
     * 
     */
    public String payway = "";
    
    /**DO
     *返回结果
     *
     * 
     */
    public String result = "";

    /**DO
     *挂号截止时间
     *
     * 
     */
    public String endtime = null;
    
    /**DO
     *总金额
     *
     * 
     */
    public String totalp = null;
    
    /**DO
     *是否可以点击 
     *
     * 
     */
    public boolean isclick = true;
    
    /**DO
     *微信结果
     *
     * 
     */
    private GetWXAppZFPayResult.DateBean m_weiXinResult = null;
    
    /**DO
     *
     *微信APIProvider接口
     */
    private IWXAPI api;
    
    /**DO
     *构造
     *
     * @param context
     * 
     */
    public EventActivity(PayWayActivity context){
        // Keeps the owning screen; views, booking data, getData and finish are all reached through
        // it.
        m_context=context;
    }
    
    /**DO
     *事件处理
     *
     * @param v
     * 
     */
    public void onClick(View v){
        // Dispatches by view id; ids not listed reach default and do nothing.
        switch (v.getId()) {
            case R.id.payway_iv_back:// 返回
                m_context.closeSoftInput();
                m_context.finish();
                break;
            case R.id.payway_rl_zfblayout:// 支付宝选择
                CommonMethod.SystemOutLog("-----支付宝选择-----", null);
                // Selecting a row checks it and clears the other two, so at most one way is
                // checked; tapping an already checked row changes nothing.
                if(!m_context.m_initactivity.m_zfbCheck.isChecked()){
                    m_context.m_initactivity.m_zfbCheck.setChecked(true);
                    m_context.m_initactivity.m_weixinCheck.setChecked(false);
                    m_context.m_initactivity.m_currencyCheck.setChecked(false);
                }
                break;
            case R.id.payway_rl_weixinlayout:// 微信选择
                CommonMethod.SystemOutLog("-----微信选择-----", null);
                if(!m_context.m_initactivity.m_weixinCheck.isChecked()){
                    m_context.m_initactivity.m_zfbCheck.setChecked(false);
                    m_context.m_initactivity.m_weixinCheck.setChecked(true);
                    m_context.m_initactivity.m_currencyCheck.setChecked(false);
                }
                break;
            case R.id.payway_rl_currencylayout:// 健康币选择
                CommonMethod.SystemOutLog("-----健康币选择-----", null);
                if(!m_context.m_initactivity.m_currencyCheck.isChecked()){
                    m_context.m_initactivity.m_zfbCheck.setChecked(false);
                    m_context.m_initactivity.m_weixinCheck.setChecked(false);
                    m_context.m_initactivity.m_currencyCheck.setChecked(true);
                }
                break;
            case R.id.payway_bu_gopay:// 确认支付
                CommonMethod.SystemOutLog("-----确认支付-----", null);
                // When isclick is false a request is already running, so the press is ignored.
                if(isclick){
                    // The checks are tested in the order Alipay, WeChat, coin; if none is checked,
                    // confirm does nothing and the button stays as it was.
                    if(m_context.m_initactivity.m_zfbCheck.isChecked()){
                        
                        //支付宝app支付                        
                        isclick = false;
                        // The button is greyed and locked before the server call so it cannot be
                        // sent twice; the callbacks of AddRegRecord and the later steps unlock it
                        // on failure.
                        m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(123, 123, 123));
                        payway = "zfbapp";
                        AddRegRecord(payway,"");
                    }else if (m_context.m_initactivity.m_weixinCheck.isChecked()){
                        
                        //微信app支付
                        isclick = false;
                        m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(123, 123, 123));
                        payway = "wxappzf";
                        AddRegRecord(payway,"");
                    }else if (m_context.m_initactivity.m_currencyCheck.isChecked()){
                        
                        //健康币支付
                        payway = "YST_COIN";
                        // The coin path compares the account's CURRENT_MONEY, parsed from its
                        // string form, with the total before asking for a password. For example, a
                        // total of 20.0 with a balance of 15.5 shows the shortage toast, and a
                        // balance of 25.0 opens the dialog. A balance string that is not a number
                        // throws NumberFormatException here.
                        double total = m_context.m_initactivity.m_totalPrice;
                        double currencyleft = Double.parseDouble(""+m_context.m_initactivity.m_myAccount.getCURRENT_MONEY());
                        CommonMethod.SystemOutLog("total",total);
                        CommonMethod.SystemOutLog("currencyleft",currencyleft);
                        // A balance of zero or less is refused first, even when the total is also
                        // zero; a NaN balance is refused here too, because the comparison with 0.0
                        // is false.
                        if(!(currencyleft>0.0)){
                            Toast.makeText(m_context, "余额不足", Toast.LENGTH_SHORT).show();
                            isclick = true;
                            m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
                        }else if (currencyleft<total){
                            Toast.makeText(m_context, "余额不足", Toast.LENGTH_SHORT).show();
                            isclick = true;
                            m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
                        }else{
                            // Here the button is not locked until a password is entered; if the
                            // dialog never reports complete input, isclick stays true and confirm
                            // can be pressed again.
                            final SercurityDialog sercurityDialog = new SercurityDialog(m_context);
                            sercurityDialog.setOnInputCompleteListener(new SercurityDialog.InputCompleteListener() {
                                @Override
                                public void inputComplete(String passWord) {
                                    // The password goes into AddRegRecord so it can be passed on
                                    // to AddYstCoinPayUrl once the record exists.
                                    AddRegRecord(payway, passWord);
                                    isclick = false;
                                    m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(123, 123, 123));
                                    sercurityDialog.dismiss();
                                }
                            });
                            sercurityDialog.show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    
    /**DO
     *按钮触发
     */ 
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Menu and back are consumed, other keys are not. Menu does nothing, and back closes the
        // soft keyboard before finishing, the same as the back icon.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                
                return true;
            case KeyEvent.KEYCODE_BACK:
                m_context.closeSoftInput();
                m_context.finish();
                return true;
            default:
                return false;
        }
    }
    
    /**DO
     *支付宝支付结果解析Handler 
     */ 
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        // Bound to the Looper of the thread that builds this object, which lets the Alipay worker
        // thread's result update views and start activities from that thread.
        public void handleMessage(Message msg) {      
            switch (msg.what) {
                case RQF_PAY:{
                    CommonMethod.SystemOutLog("----------------RQF_PAY-------------", null);  
                    // msg.obj is the map payV2 returned; PayResult reads the status string from
                    // it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    CommonMethod.SystemOutLog("resultStatus", resultStatus);  
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonMethod.SystemOutLog("-----支付成功-----", null);
                        // The booking objects go into the intent so RegSuccessActivity can show
                        // them; finishing afterwards means back cannot return to the payment
                        // screen.
                        Intent intent = new Intent(m_context,RegSuccessActivity.class);
                        intent.putExtra("duty", m_context.m_initactivity.m_duty);
                        intent.putExtra("period", m_context.m_initactivity.m_dutyPeriod);
                        intent.putExtra("org", m_context.m_initactivity.m_org);
                        intent.putExtra("dep", m_context.m_initactivity.m_dep);
                        intent.putExtra("staff", m_context.m_initactivity.m_staff);
                        intent.putExtra("user", (Serializable)m_context.m_initactivity.m_user);
                        m_context.startActivity(intent);
                        m_context.finish();
                        
                    } else {
                        // Any status other than the success code leaves the user here with the
                        // button unlocked for another try.
                        CommonMethod.SystemOutLog("-----支付失败-----", null);
                        isclick = true;
                        m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    
    /**DO
     *添加挂号信息
     *
     * @param payway
     * @param paypwd
     * 
     */
    public void AddRegRecord(final String payway,final String paypwd){
        // The first step of every payment. It asks regService.regNew to create the registration,
        // and on success passes the returned regUniqueId, payNum and amount on to the method for
        // the chosen way. The loading indicator shown here is cancelled first in each callback,
        // and each next step shows its own.
        LoadingUtils.show(m_context);
        HashMap<String, Object>param=new HashMap<String, Object>();
        param.put("service", "regService");
        param.put("method", "regNew");
        param.put("regWayCode", CommonConfig.REGWAYCODELOGGER);
        param.put("payWayCode", payway);
        param.put("dutyId", ""+m_context.m_initactivity.m_duty.getDUTY_ID());
        // The time-slot fields are sent only when a period was chosen; with no period the server
        // gets only the duty id for the slot.
        if (m_context.m_initactivity.m_dutyPeriod!=null) {
            param.put("startTime", ""+m_context.m_initactivity.m_dutyPeriod.getStartTime());// 就诊开始时间
            param.put("endTime", ""+m_context.m_initactivity.m_dutyPeriod.getEndTime());// 就诊结束时间
            param.put("regNum", ""+m_context.m_initactivity.m_dutyPeriod.getRegNum());// 就诊限号
            param.put("periodUniqueId", ""+m_context.m_initactivity.m_dutyPeriod.getPeriodUniqueID());// 时间段唯一号
            param.put("regTime", ""+m_context.m_initactivity.m_dutyPeriod.getRegTime());// 就诊时段(上下午)
        }
        CommonMethod.SystemOutLog("isbuymiss",m_context.m_initactivity.m_isBuyMiss);
        // bxCode SYX is added only when m_isBuyMiss is set, and recoupWay only when m_isRecoupWay
        // is set.
        if(m_context.m_initactivity.m_isBuyMiss){
            param.put("bxCode", "SYX");
        }
        if(m_context.m_initactivity.m_isRecoupWay){
            param.put("recoupWay", m_context.m_initactivity.m_recoupWay);
            CommonMethod.SystemOutLog("recoupWay",m_context.m_initactivity.m_recoupWay);
        }
        // userId comes from the m_user map, while opUserId below comes from the logged-in user in
        // UserUtil; they are read from two different sources.
        param.put("userId", ""+m_context.m_initactivity.m_user.get("userid"));
        // cardNum is sent only when it is non-null and non-empty; otherwise the key is left out of
        // the request.
        if(m_context.m_initactivity.m_cardNum!=null&&m_context.m_initactivity.m_cardNum.length()>0&&!m_context.m_initactivity.m_cardNum.equals("")){
            param.put("cardNum", m_context.m_initactivity.m_cardNum);
        }
        param.put("opUserId", UserUtil.get(m_context).getUSER_ID());
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                // The body is parsed into GetAddRegRecordResult; only a result of exactly
                // "success" counts, and a null result falls to the failure branch.
                GetAddRegRecordResult addRegRecordResult = GsonUtil.toGson(successResult, GetAddRegRecordResult.class);
                if(addRegRecordResult.getResult()!=null&&addRegRecordResult.getResult().equals("success")){
                    // The next step is picked by the payway argument, not the field; the amount is
                    // passed as the string form of whatever getAmount returns. Only the coin step
                    // gets the password.
                    if("zfbapp".equals(payway)){
                        //支付宝支付URL
                        AddZFBPayUrl(payway, addRegRecordResult.getRegUniqueId(), addRegRecordResult.getPayNum(), ""+addRegRecordResult.getAmount());
                    }else if ("wxappzf".equals(payway)){
                        //微信支付URL
                        AddWXAppZFPayUrl(payway, addRegRecordResult.getRegUniqueId(), addRegRecordResult.getPayNum(), ""+addRegRecordResult.getAmount());
                    }else if ("YST_COIN".equals(payway)){
                        //健康币支付
                        AddYstCoinPayUrl(payway, addRegRecordResult.getRegUniqueId(), addRegRecordResult.getPayNum(), ""+addRegRecordResult.getAmount(), paypwd);
                    }
                }else{
                    isclick = false;
                    m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
                    // DUTY_OUT and PERIOD_OUT show a dialog that only its OK button can close. OK
                    // finishes the earlier registration screens that are still held in their
                    // static instance fields, then this one, taking the user out of the booking
                    // flow.
                    if(addRegRecordResult.getCode()!=null&&addRegRecordResult.getCode().equals("DUTY_OUT")){
                        MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
                        messageDialog.setCanceledOnTouchOutside(false);
                        messageDialog.setCancelable(false);
                        messageDialog.setTitle("挂号失败");
                        messageDialog.setMessage(addRegRecordResult.getInfo());
                        messageDialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
                            @Override
                            public boolean onClick(DialogInterface dialog, int which) {
                                if (UserInfoActivity.instance != null){
                                    UserInfoActivity.instance.finish();
                                }
                                if (RegDutyPeriodListActivity.instance != null){
                                    RegDutyPeriodListActivity.instance.finish();
                                }
                                if (RegDutyListActivity.instance != null){
                                    RegDutyListActivity.instance.finish();
                                }
                                m_context.finish();
                                return false;
                            }
                        });                       
                        messageDialog.show();
                    }else if(addRegRecordResult.getCode()!=null&&addRegRecordResult.getCode().equals("PERIOD_OUT")){
                        MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
                        messageDialog.setCanceledOnTouchOutside(false);
                        messageDialog.setCancelable(false);
                        messageDialog.setTitle("挂号失败");
                        messageDialog.setMessage(addRegRecordResult.getInfo());
                        messageDialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
                            @Override
                            public boolean onClick(DialogInterface dialog, int which) {
                                if (UserInfoActivity.instance != null){
                                    UserInfoActivity.instance.finish();
                                }
                                if (RegDutyPeriodListActivity.instance != null){
                                    RegDutyPeriodListActivity.instance.finish();
                                }
                                if (RegDutyListActivity.instance != null){
                                    RegDutyListActivity.instance.finish();
                                }
                                m_context.finish();
                                return false;
                            }
                        });                       
                        messageDialog.show();
                    }else{
                        // Any other failure keeps the user on this screen with the button
                        // unlocked, and shows the server's info text if there is one.
                        isclick = true;
                        m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
                        if(addRegRecordResult.getInfo()!=null){
                            Toast.makeText(m_context, addRegRecordResult.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            
            @Override
            public void onError(Throwable e) {
                // On a network error the button is unlocked so the user can retry; no message is
                // shown.
                LoadingUtils.cancel();
                isclick = true;
                m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
            }
        });        
    }
    
    /**DO
     *添加支付宝支付URL
     *
     * @param payway
     * @param transsrc
     * @param paynumber
     * @param amount
     * 
     */
    public void AddZFBPayUrl(String payway,String transsrc,String paynumber,String amount){
        // Asks payService.payUrl for an Alipay order string for the record AddRegRecord created;
        // transSrcType REG together with transsrc ties the payment to that registration, and
        // payNum and amount are passed back as the server sent them.
        LoadingUtils.show(m_context);
        HashMap<String, Object>param=new HashMap<String, Object>();
        param.put("service", "payService");
        param.put("method", "payUrl");
        param.put("payWayCode", payway);
        param.put("transSrcType", "REG");
        param.put("transSrc", transsrc);
        param.put("payNum", paynumber);
        param.put("amount", amount);
        param.put("returnUrl", "http://pay.example/pay/alipayNotify.do");
        param.put("subject", "医院挂号费");
        param.put("body", "医院挂号费");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetZFBPayUrlResult zfbPayUrlResult = GsonUtil.toGson(successResult, GetZFBPayUrlResult.class);
                if(zfbPayUrlResult.getResult()!=null&&zfbPayUrlResult.getResult().equals("success")){
                    //支付宝钱包支付
                    CommonMethod.SystemOutLog("---------支付宝钱包支付------------", null);
                    // The order string from the server is handed to the SDK unchanged.
                    final String orderInfo = zfbPayUrlResult.getOrderStr();
                    CommonMethod.SystemOutLog("orderInfo", orderInfo);
                    try {
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                        // result map goes back to the handler under RQF_PAY, and the handler
                        // decides between the success screen and unlocking the button.
                        new Thread() {
                            @Override
                            public void run() {
                                // 构造PayTask 对象
                                PayTask alipay = new PayTask(m_context);
                                // 调用支付接口，获取支付结果
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                CommonMethod.SystemOutLog("result", result);
                                String resultstr = result.toString();
                                CommonMethod.SystemOutLog("resultstr", resultstr);
                                Message msg = new Message();
                                msg.what = RQF_PAY;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        }.start();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        CommonMethod.SystemOutLog("failed", R.string.remote_call_failed);
                        isclick = true;
                        m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
                    }
                }else{
                    // A non-success reply unlocks the button and toasts the server's info if
                    // present.
                    isclick = true;
                    m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
                    if(zfbPayUrlResult.getInfo()!=null){
                        Toast.makeText(m_context, zfbPayUrlResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            
            @Override
            public void onError(Throwable e) {
                // Network error: the button is unlocked and nothing is shown.
                LoadingUtils.cancel();
                isclick = true;
                m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
            }
        });        
    }
    
    /**DO
     *添加微信显示URL 
     *
     * @param payway
     * @param transsrc
     * @param paynumber
     * @param amount
     * 
     */
    public void AddWXAppZFPayUrl(String payway,String transsrc,String paynumber,String amount){
        // Requests WeChat prepay fields from payService.payUrl, checks the WeChat client on the
        // device, stores the booking data in WXPayEntryActivity and sends a PayReq. The final
        // payment result is handled in WXPayEntryActivity, not in this class.
        LoadingUtils.show(m_context);
        HashMap<String, Object>param=new HashMap<String, Object>();
        param.put("service", "payService");
        param.put("method", "payUrl");
        param.put("payWayCode", payway);
        param.put("transSrcType", "REG");
        param.put("transSrc", transsrc);
        param.put("payNum", paynumber);
        param.put("amount", amount);
        param.put("appId","YOUR_WECHAT_APP_ID");
        param.put("subject", "医院挂号费");
        param.put("body", "医院挂号费");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetWXAppZFPayResult wxappZfPayResult = GsonUtil.toGson(successResult, GetWXAppZFPayResult.class);
                if(wxappZfPayResult.getResult()!=null&&wxappZfPayResult.getResult().equals("success")){
                    if(m_weiXinResult!=null){
                        m_weiXinResult = null;
                    }
                    m_weiXinResult = new GetWXAppZFPayResult.DateBean();
                    m_weiXinResult = wxappZfPayResult.getDate();
                    // The third argument false turns off the SDK's signature check.
                    api = WXAPIFactory.createWXAPI(m_context, "YOUR_WECHAT_APP_ID", false);//微信实例化
                    if (!api.isWXAppInstalled()){// 判断手机是否安装微信客户端
                        isclick = true;
                        m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
                        Toast.makeText(m_context, "没有安装微信", Toast.LENGTH_SHORT).show();
                        
                    }else {
                        CommonMethod.SystemOutLog("api", api.getWXAppSupportAPI());
                        // A client reporting a supported API level below this threshold is refused
                        // with a toast, and the button is unlocked.
                        if (api.getWXAppSupportAPI() < 0x22000001) {// 570425345
                            isclick = true;
                            m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
                            Toast.makeText(m_context, "当前版本不支持支付功能", Toast.LENGTH_SHORT).show();
                            
                        } else {
                            // The booking data is handed to WXPayEntryActivity through its static
                            // fields, which receives the payment result, so these are set before
                            // the request is sent.
                            WXPayEntryActivity.inway = 1;
                            WXPayEntryActivity.regorg = m_context.m_initactivity.m_org;
                            WXPayEntryActivity.regdep = m_context.m_initactivity.m_dep;
                            WXPayEntryActivity.regduty = m_context.m_initactivity.m_duty;
                            WXPayEntryActivity.regdutyperiod = m_context.m_initactivity.m_dutyPeriod;
                            WXPayEntryActivity.regstaff = m_context.m_initactivity.m_staff;
                            WXPayEntryActivity.user = m_context.m_initactivity.m_user;
                            // The request is built and sent on a worker thread. An exception there
                            // is only logged under PAY_GET, and isclick and the button color are
                            // not changed by this thread.
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        // Each PayReq field is copied as-is from the server's
                                        // reply; the app computes no signature of its own.
                                        PayReq req = new PayReq();
                                        req.appId = m_weiXinResult.getAppid();
                                        CommonMethod.SystemOutLog("req.appId", req.appId);
                                        req.partnerId = m_weiXinResult.getPartnerid();
                                        CommonMethod.SystemOutLog("req.partnerId", req.partnerId);
                                        req.prepayId = m_weiXinResult.getPrepayid();
                                        CommonMethod.SystemOutLog("req.prepayId", req.prepayId);
                                        req.nonceStr = m_weiXinResult.getNoncestr();
                                        CommonMethod.SystemOutLog("req.nonceStr", req.nonceStr);
                                        req.timeStamp = m_weiXinResult.getTimestamp();
                                        CommonMethod.SystemOutLog("req.timeStamp", req.timeStamp);
                                        req.packageValue = m_weiXinResult.getPackageX();
                                        CommonMethod.SystemOutLog("req.packageValue", req.packageValue);
                                        req.sign = m_weiXinResult.getSign();
                                        CommonMethod.SystemOutLog("req.sign", req.sign);
                                        req.extData = "app data"; // optional
                                        api.sendReq(req);//真正的发起微信调起，得到结果进入WXPayEntryActivity
                                    } catch (Exception e) {
                                        Log.e("PAY_GET", "异常：" + e.getMessage());
                                    }
                                }
                            }.start();
                        }
                    }
                }else{
                    // A non-success reply unlocks the button and shows the server's info if
                    // present.
                    isclick = true;
                    m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
                    if(wxappZfPayResult.getInfo()!=null){
                        Toast.makeText(m_context, wxappZfPayResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            
            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
                // Network error: the button is unlocked with no message shown.
                isclick = true;
                m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
            }
        });        
    }

    /**DO
     *中心币支付
     *
     * @param payway
     * @param transsrc
     * @param paynumber
     * @param amount
     * @param paypwd
     * 
     */
    public void AddYstCoinPayUrl(String payway,String transsrc,String paynumber,String amount,String paypwd){
        // Pays with coins in one call to payService.payUrl: the account number is the logged-in
        // user id and payPwd is the password from SercurityDialog. No client SDK is used, so a
        // success reply from the server ends the payment.
        LoadingUtils.show(m_context);
        HashMap<String, Object>param=new HashMap<String, Object>();
        param.put("service", "payService");
        param.put("method", "payUrl");
        param.put("payWayCode", payway);
        param.put("transSrcType", "REG");
        param.put("transSrc", transsrc);
        param.put("payNum", paynumber);
        param.put("amount", amount);
        param.put("acctNum", UserUtil.get(m_context).getUSER_ID());
        param.put("payPwd", paypwd);
        param.put("subject", "医院挂号费");
        param.put("body", "医院挂号费");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetYstCoinPayUrlResult ystCoinPayUrlResult = GsonUtil.toGson(successResult, GetYstCoinPayUrlResult.class);
                if(ystCoinPayUrlResult.getResult()!=null&&ystCoinPayUrlResult.getResult().equals("success")){
                    // Success opens RegSuccessActivity with the same extras as the Alipay success
                    // path and closes this screen.
                    Intent intent = new Intent(m_context,RegSuccessActivity.class);
                    intent.putExtra("duty", m_context.m_initactivity.m_duty);
                    intent.putExtra("period", m_context.m_initactivity.m_dutyPeriod);
                    intent.putExtra("org", m_context.m_initactivity.m_org);
                    intent.putExtra("dep", m_context.m_initactivity.m_dep);
                    intent.putExtra("staff", m_context.m_initactivity.m_staff);
                    intent.putExtra("user", (Serializable)m_context.m_initactivity.m_user);
                    m_context.startActivity(intent);
                    m_context.finish();
                }else{
                    // Any non-success result unlocks the button and toasts the server's info if
                    // there is any.
                    isclick = true;
                    m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
                    if(ystCoinPayUrlResult.getInfo()!=null){
                        Toast.makeText(m_context, ystCoinPayUrlResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            
            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
                // Network error: the button is unlocked so the coin payment can be retried.
                isclick = true;
                m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
            }
        });        
    }

}
