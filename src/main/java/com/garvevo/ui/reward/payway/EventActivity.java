/*
 * Runs the reward payment page. It keeps four payment choices mutually exclusive, then pays
 * through a two-step server exchange that ends in Alipay, WeChat, the coin balance or a UnionPay
 * web page. A tap on the pay button clears isclick and greys the button. UpdateOrder then runs on
 * a worker thread and posts RewardPayWay_UpdateOrder to handler. That case starts a second worker
 * calling the pay-URL method that matches payway, and that worker posts its own result message.
 * Worker threads only write the public result fields, and the main-thread handler reads them after
 * the matching message arrives; failure branches set isclick back and restore the button colour.
 */
package com.garvevo.ui.reward.payway;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alipaysdk.PayResult;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.reward.success.RewardSuccessActivity;
import com.garvevo.ui.unionpaysdk.UnionPayWebActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.wxapi.WXPayEntryActivity;
import com.garvevo.ui.common.value.ConstDefault;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点赞、支付方式事件类
 */
public class EventActivity {

    // 支付宝支付结果的消息标识
    private static final int RQF_PAY = 3529;
    public static final String TAG = "alipay-sdk";
    /**
     * Created only when the WeChat parameters arrive, in case RewardPayWay_WXAPPZFPayUrl, so it is
     * null before that case runs.
     */
    private IWXAPI api;
    /**
     * The owning page. Every view change goes through its m_initactivity and its m_dataloading
     * dialog, and each handler case dereferences it, so it must come from the constructor before
     * any click or message.
     */
    public RewardPayWayActivity m_context = null;
    /**
     * Set on the main thread when pay is tapped and read by the worker threads and the handler. In
     * this class it is only ever assigned the four string literals used in onClick.
     */
    public String payway = "";
    /**
     * Double-submission guard. Only the pay-button case reads it; it is cleared before any request
     * starts and set back to true by failure branches.
     */
    public boolean isclick = true;
    /**
     * Written by UpdateOrder on a worker thread. orderresult is "success" only when the server
     * reported it, orderinfo holds the server's failure text for the toast, and orderuuid,
     * orderpaynum and orderpayprice feed the second request.
     */
    public String orderresult = null;
    public String orderinfo = null;
    public String orderpaynum = null;
    public String orderpayprice = null;
    public String orderuuid = null;
    /**
     * Written by AddZFBPayUrl. payurlorderstr is the order string given to the Alipay PayTask, and
     * payurlinfo is the failure text shown in a toast.
     */
    public String payurlresult = null;
    public String payurlinfo = null;
    public String payurlorderstr = null;
    /**
     * Written by AddWXAppZFPayUrl. wxappzfpayurldate holds the fields copied one by one into the
     * WeChat PayReq.
     */
    public String wxappzfpayurlresult = null;
    public String wxappzfpayurlinfo = null;
    public JSONObject wxappzfpayurldate = null;
    /**
     * Written by AddYstCoinPayUrl. The handler acts on the result and info only; the date object
     * is only logged.
     */
    public String ystcoinpayurlresult = null;
    public String ystcoinpayurlinfo = null;
    public JSONObject ystcoinpayurldate = null;
    /**
     * Written by AddYLZFPayUrl. ylzfpayurldate is the page address handed to UnionPayWebActivity
     * as the PayUrl extra.
     */
    public String ylzfpayurlresult = null;
    public String ylzfpayurlinfo = null;
    public String ylzfpayurldate = null;
    public String result = "";
    public String endtime = null;
    public String totalp = null;

    public EventActivity(RewardPayWayActivity context) {
        super();
        this.m_context = context;
    }

    /**
     * Entry point for every click on the page, dispatched by view id. The back icon closes the
     * page, the four layout rows pick a payment way, and the pay button starts the order chain for
     * whichever way is checked.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rewardpayway_iv_back:// 关闭当前点赞页面
                m_context.finish();
                break;
            case R.id.rewardpayway_rl_zfblayout:// 选择支付宝支付
                CommonMethod.SystemOutLog("-----选择支付宝支付-----", null);
                // Each of the four rows checks its own box and clears the other three, which keeps
                // exactly one choice set. The block is skipped when its box is already checked, so
                // a repeat tap changes nothing.
                if (!m_context.m_initactivity.m_zfbcheck.isChecked()) {
                    m_context.m_initactivity.m_zfbcheck.setChecked(true);
                    m_context.m_initactivity.m_weixincheck.setChecked(false);
                    m_context.m_initactivity.m_currencycheck.setChecked(false);
                    m_context.m_initactivity.m_unionpaycheck.setChecked(false);
                }
                break;
            case R.id.rewardpayway_rl_weixinlayout:// 选择微信支付
                CommonMethod.SystemOutLog("-----选择微信支付-----", null);
                if (!m_context.m_initactivity.m_weixincheck.isChecked()) {
                    m_context.m_initactivity.m_zfbcheck.setChecked(false);
                    m_context.m_initactivity.m_weixincheck.setChecked(true);
                    m_context.m_initactivity.m_currencycheck.setChecked(false);
                    m_context.m_initactivity.m_unionpaycheck.setChecked(false);
                }
                break;
            case R.id.rewardpayway_rl_unionpaylayout:// 选择银联支付
                CommonMethod.SystemOutLog("-----银联支付-----", null);
                if (!m_context.m_initactivity.m_unionpaycheck.isChecked()) {
                    m_context.m_initactivity.m_zfbcheck.setChecked(false);
                    m_context.m_initactivity.m_weixincheck.setChecked(false);
                    m_context.m_initactivity.m_currencycheck.setChecked(false);
                    m_context.m_initactivity.m_unionpaycheck.setChecked(true);
                }
                break;
            case R.id.rewardpayway_rl_currencylayout:// 选择健康币支付
                CommonMethod.SystemOutLog("-----选择健康币支付-----", null);
                if (!m_context.m_initactivity.m_currencycheck.isChecked()) {
                    m_context.m_initactivity.m_zfbcheck.setChecked(false);
                    m_context.m_initactivity.m_weixincheck.setChecked(false);
                    m_context.m_initactivity.m_currencycheck.setChecked(true);
                    m_context.m_initactivity.m_unionpaycheck.setChecked(false);
                }
                break;
            case R.id.rewardpayway_bu_gopay:// 确认支付
                CommonMethod.SystemOutLog("-----确认支付-----", null);
                // Only the first tap passes until a failure branch sets isclick again. This stops
                // a second order from being created while the first one is still in flight.
                if (isclick) {
                    isclick = false;
                    m_context.m_initactivity.m_gopay
                            .setBackgroundColor(Color.rgb(123, 123, 123));
                    // The boxes are tested in this order: Alipay, WeChat, coin, UnionPay. The
                    // first checked one decides payway.
                    if (m_context.m_initactivity.m_zfbcheck.isChecked()) {
                        payway = "zfbapp";
                        // The order request runs on its own thread so the main thread is not held
                        // while UpdateOrder waits for RegAction.callMethod to return.
                        new Thread() {
                            @Override
                            public void run() {
                                UpdateOrder(payway);
                                // The order fields are written on this worker thread and read by
                                // the handler on the main thread. The message must be sent only
                                // after UpdateOrder returns, so the results are in place when case
                                // RewardPayWay_UpdateOrder runs.
                                handler.sendEmptyMessage(ConstDefault.HandlerMessage.RewardPayWay_UpdateOrder);
                            }
                        }.start();
                    } else if (m_context.m_initactivity.m_weixincheck
                            .isChecked()) {
                        payway = "wxappzf";
                        new Thread() {
                            @Override
                            public void run() {
                                UpdateOrder(payway);
                                handler.sendEmptyMessage(ConstDefault.HandlerMessage.RewardPayWay_UpdateOrder);
                            }
                        }.start();
                    } else if (m_context.m_initactivity.m_currencycheck
                            .isChecked()) {
                        payway = "YST_COIN";
                        // The coin way is checked against the balance before any order is created.
                        // Both values are read as text and parsed: totalprice directly, and
                        // CURRENT_MONEY through "" + opt on updateaccount.
                        double total = Double.parseDouble(m_context.m_initactivity.totalprice);
                        double currencyleft = Double
                                .parseDouble(""
                                        + m_context.m_initactivity.updateaccount
                                        .opt("CURRENT_MONEY"));
                        CommonMethod.SystemOutLog("total", total);
                        CommonMethod.SystemOutLog("currencyleft", currencyleft);
                        // A zero or negative balance is refused even when the total is zero. For
                        // example, a total of 20 with a balance of 15.5 fails the inner test (15.5
                        // < 20) and shows the toast. A balance of 20 or more starts the order.
                        if (currencyleft > 0) {
                            if (currencyleft >= total) {
                                new Thread() {
                                    @Override
                                    public void run() {
                                        UpdateOrder(payway);
                                        handler.sendEmptyMessage(ConstDefault.HandlerMessage.RewardPayWay_UpdateOrder);
                                    }
                                }.start();
                            } else {
                                Toast.makeText(m_context, "余额不足", Toast.LENGTH_SHORT).show();
                                // No thread was started, so the button is unlocked here and given
                                // back its normal colour.
                                isclick = true;
                                m_context.m_initactivity.m_gopay
                                        .setBackgroundColor(Color.rgb(53, 138, 228));
                            }
                        } else {
                            Toast.makeText(m_context, "余额不足", Toast.LENGTH_SHORT).show();
                            isclick = true;
                            m_context.m_initactivity.m_gopay
                                    .setBackgroundColor(Color.rgb(53, 138, 228));
                        }
                    } else if (m_context.m_initactivity.m_unionpaycheck
                            .isChecked()) {
                        payway = "ylzf";
                        new Thread() {
                            @Override
                            public void run() {
                                UpdateOrder(payway);
                                handler.sendEmptyMessage(ConstDefault.HandlerMessage.RewardPayWay_UpdateOrder);
                            }
                        }.start();
                    }
                }
                break;
        }
    }

    /**
     * Back and menu are consumed; other keys reach the default handling. Back closes the page, and
     * menu does nothing.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // 返回键
            case KeyEvent.KEYCODE_BACK:
                m_context.finish();
                return true;
            // 显示菜单按钮
            case KeyEvent.KEYCODE_MENU:
                return true;
        }
        return false;
    }

    /**
     * Handler 消息机制，根据不同判断去进行不同的操作
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {

                // Runs on the main thread after UpdateOrder has finished. On success it starts the
                // second request for the chosen way, passing orderuuid as the transaction source
                // along with the pay number and price. Each worker posts its own result message
                // when done.
                case ConstDefault.HandlerMessage.RewardPayWay_UpdateOrder:// 生成订单结果
                    if (orderresult != null && orderresult.equals("success")) {
                        // payway is compared by reference. This matches because onClick assigns
                        // these same literals, and Java interns string literals.
                        if (payway == "zfbapp") {
                            new Thread() {
                                @Override
                                public void run() {
                                    AddZFBPayUrl(payway, orderuuid,
                                            orderpaynum, orderpayprice);
                                    handler.sendEmptyMessage(ConstDefault.HandlerMessage.RewardPayWay_ZFBPayUrl);
                                }
                            }.start();
                        } else if (payway == "wxappzf") {
                            new Thread() {
                                @Override
                                public void run() {
                                    AddWXAppZFPayUrl(payway,
                                            orderuuid, orderpaynum,
                                            orderpayprice);
                                    handler.sendEmptyMessage(ConstDefault.HandlerMessage.RewardPayWay_WXAPPZFPayUrl);
                                }
                            }.start();
                        } else if (payway == "YST_COIN") {
                            new Thread() {
                                @Override
                                public void run() {
                                    AddYstCoinPayUrl(payway,
                                            orderuuid, orderpaynum,
                                            orderpayprice);
                                    handler.sendEmptyMessage(ConstDefault.HandlerMessage.RewardPayWay_YstCoinPayUrl);
                                }
                            }.start();
                        } else if (payway == "ylzf") {
                            new Thread() {
                                @Override
                                public void run() {
                                    AddYLZFPayUrl(payway,
                                            orderuuid, orderpaynum,
                                            orderpayprice);
                                    handler.sendEmptyMessage(ConstDefault.HandlerMessage.RewardPayWay_YLZFPayUrl);
                                }
                            }.start();
                        }
                    } else {
                        // Reached when the server reported failure or when the response was null
                        // or unparsable, since orderresult is then null. The button is unlocked,
                        // and the server's text is shown if there was any.
                        isclick = true;
                        m_context.m_initactivity.m_gopay
                                .setBackgroundColor(Color.rgb(53, 138, 228));
                        if (orderinfo!=null){
                            Toast.makeText(m_context, orderinfo, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    // The loading dialog is closed on both branches of this case.
                    if (m_context.m_dataloading.isShowing()) {
                        m_context.m_dataloading.dismiss();
                    }
                    break;

                // On success, starts the Alipay payment with the order string from the server. Its
                // outcome returns to this handler as RQF_PAY; on failure the button is unlocked
                // and the server's text is shown.
                case ConstDefault.HandlerMessage.RewardPayWay_ZFBPayUrl:// 支付宝支付地址结果
                    if (payurlresult != null && payurlresult.equals("success")) {
                        CommonMethod.SystemOutLog("---------支付宝钱包支付------------",null);
                        /**
                         * 完整的符合支付宝参数规范的订单信息
                         */
                        final String orderInfo = payurlorderstr;
                        CommonMethod.SystemOutLog("orderInfo", orderInfo);
                        // The catch covers only building and starting the thread. Exceptions
                        // thrown inside run are not caught here.
                        try {
                            Thread payThread = new Thread() {
                                public void run() {
                                    PayTask alipay = new PayTask(m_context);
                                    Map<String, String> result = alipay.payV2(orderInfo,
                                            true);
                                    CommonMethod.SystemOutLog("result", result);

                                    String resultstr = result.toString();
                                    CommonMethod.SystemOutLog("resultstr", resultstr);

                                    // 把支付结果交给主线程处理
                                    Message msg = new Message();
                                    // RQF_PAY is a case in the same switch as the ConstDefault
                                    // codes, so its value must differ from all of them, or the
                                    // duplicate case label will not compile.
                                    msg.what = RQF_PAY;
                                    // The raw result map travels as msg.obj, and case RQF_PAY
                                    // casts it back to Map<String, String> for PayResult.
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };

                            // 必须异步调用
                            payThread.start();
                        } catch (Exception e) {
                            isclick = true;
                            m_context.m_initactivity.m_gopay
                                    .setBackgroundColor(Color.rgb(53, 138, 228));
                            e.printStackTrace();
                            CommonMethod.SystemOutLog("failed", R.string.remote_call_failed);
                        }
                    } else {
                        isclick = true;
                        m_context.m_initactivity.m_gopay
                                .setBackgroundColor(Color.rgb(53, 138, 228));
                        if (payurlinfo!=null){
                            Toast.makeText(m_context, payurlinfo, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    if (m_context.m_dataloading.isShowing()) {
                        m_context.m_dataloading.dismiss();
                    }
                    break;

                // Reached only from the Alipay worker. On success it opens the success page and
                // closes this one; on any other status it unlocks the button so the user can try
                // again.
                case RQF_PAY: // 处理支付宝钱包支付结果
                    CommonMethod.SystemOutLog("----------------RQF_PAY-------------",null);
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    CommonMethod.SystemOutLog("resultStatus", resultStatus);

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonMethod.SystemOutLog("-----支付成功-----",null);
                        // The static inway is copied before go() launches the success page, so the
                        // value is in place when that page starts.
                        com.garvevo.ui.reward.success.InitActivity.inway = m_context.m_initactivity.inway;
                        m_context.go(RewardSuccessActivity.class);
                        m_context.finish();
                    } else {
                        CommonMethod.SystemOutLog("-----支付失败-----",null);
                        isclick = true;
                        m_context.m_initactivity.m_gopay
                                .setBackgroundColor(Color.rgb(53, 138, 228));
                    }
                    break;

                // Builds the WeChat API object. It goes on only if WeChat is installed and reports
                // a support level of at least 0x21020001. Each other path unlocks the button and
                // shows a toast.
                case ConstDefault.HandlerMessage.RewardPayWay_WXAPPZFPayUrl:// 微信支付参数结果
                    if (wxappzfpayurlresult != null
                            && wxappzfpayurlresult.equals("success")) {
                        CommonMethod.SystemOutLog("wxappzfpayurldate", wxappzfpayurldate);
                        api = WXAPIFactory.createWXAPI(m_context,
                                "YOUR_WX_APP_ID", false);

                        if (api.isWXAppInstalled()) {
                            CommonMethod.SystemOutLog("api", api.getWXAppSupportAPI());
                            if (api.getWXAppSupportAPI() >= 0x21020001) {
                                // Entry values go into WXPayEntryActivity's static fields before
                                // the request is sent, so they are set before that activity is
                                // started. The request itself is built on another thread.
                                WXPayEntryActivity.inway = 9;
                                WXPayEntryActivity.m_inway = m_context.m_initactivity.inway;
                                new Thread() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Each PayReq field is copied from the server's date
                                            // object with "" + opt. A missing key therefore
                                            // becomes the text "null" rather than an exception.
                                            PayReq req = new PayReq();
                                            req.appId = ""
                                                    + wxappzfpayurldate
                                                    .opt("appid");
                                            CommonMethod.SystemOutLog("req.appId", req.appId);
                                            req.partnerId = ""
                                                    + wxappzfpayurldate
                                                    .opt("partnerid");
                                            CommonMethod.SystemOutLog("req.partnerId", req.partnerId);
                                            req.prepayId = ""
                                                    + wxappzfpayurldate
                                                    .opt("prepayid");
                                            CommonMethod.SystemOutLog("req.prepayId", req.prepayId);
                                            req.nonceStr = ""
                                                    + wxappzfpayurldate
                                                    .opt("noncestr");
                                            CommonMethod.SystemOutLog("req.nonceStr", req.nonceStr);
                                            req.timeStamp = ""
                                                    + wxappzfpayurldate
                                                    .opt("timestamp");
                                            CommonMethod.SystemOutLog("req.timeStamp", req.timeStamp);
                                            req.packageValue = ""
                                                    + wxappzfpayurldate
                                                    .opt("package");
                                            CommonMethod.SystemOutLog("req.packageValue", req.packageValue);
                                            req.sign = ""
                                                    + wxappzfpayurldate
                                                    .opt("sign");
                                            CommonMethod.SystemOutLog("req.sign", req.sign);
                                            req.extData = "app data"; // optional
                                            api.sendReq(req);
                                        } catch (Exception e) {
                                            Log.e("PAY_GET",
                                                    "异常：" + e.getMessage());
                                        }
                                    }
                                }.start();
                            } else {
                                isclick = true;
                                m_context.m_initactivity.m_gopay
                                        .setBackgroundColor(Color.rgb(53, 138,
                                                228));
                                Toast.makeText(m_context,
                                        "当前版本不支持支付功能", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else {
                            isclick = true;
                            m_context.m_initactivity.m_gopay
                                    .setBackgroundColor(Color.rgb(53, 138, 228));
                            Toast.makeText(m_context, "没有安装微信", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        isclick = true;
                        m_context.m_initactivity.m_gopay
                                .setBackgroundColor(Color.rgb(53, 138, 228));
                        if (wxappzfpayurlinfo!=null){
                            Toast.makeText(m_context, wxappzfpayurlinfo,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (m_context.m_dataloading.isShowing()) {
                        m_context.m_dataloading.dismiss();
                    }
                    break;

                // Coin payment has no client-side step. A success result from the server leads
                // straight to the success page, with inway copied first, as in the Alipay success
                // branch.
                case ConstDefault.HandlerMessage.RewardPayWay_YstCoinPayUrl:// 健康币支付结果
                    if (ystcoinpayurlresult != null
                            && ystcoinpayurlresult.equals("success")) {
                        CommonMethod.SystemOutLog("ystcoinpayurldate", ystcoinpayurldate);
                        com.garvevo.ui.reward.success.InitActivity.inway = m_context.m_initactivity.inway;
                        m_context.go(RewardSuccessActivity.class);
                        m_context.finish();
                    } else {
                        isclick = true;
                        m_context.m_initactivity.m_gopay
                                .setBackgroundColor(Color.rgb(53, 138, 228));
                        if (ystcoinpayurlinfo!=null){
                            Toast.makeText(m_context, ystcoinpayurlinfo,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (m_context.m_dataloading.isShowing()) {
                        m_context.m_dataloading.dismiss();
                    }
                    break;

                // Opens UnionPayWebActivity with the server's URL under the PayUrl extra, after
                // setting that package's static entry fields. This page is not finished here, so
                // it stays underneath.
                case ConstDefault.HandlerMessage.RewardPayWay_YLZFPayUrl:// 银联支付地址结果
                    if (ylzfpayurlresult != null
                            && ylzfpayurlresult.equals("success")) {
                        if (ylzfpayurldate!=null){
                            CommonMethod.SystemOutLog("ylzfpayurldate", ylzfpayurldate);
                            // unionpayinway gets 9 here, the same value the WeChat case gives
                            // WXPayEntryActivity.inway.
                            com.garvevo.ui.unionpaysdk.InitActivity.unionpayinway = 9;
                            com.garvevo.ui.unionpaysdk.InitActivity.m_inway = m_context.m_initactivity.inway;
                            Bundle bundle = new Bundle();
                            bundle.putString("PayUrl",ylzfpayurldate);
                            Intent intent = new Intent(m_context,UnionPayWebActivity.class);
                            intent.putExtras(bundle);
                            m_context.startActivity(intent);
                        }else {
                            isclick = true;
                            m_context.m_initactivity.m_gopay
                                    .setBackgroundColor(Color.rgb(53, 138, 228));
                            Toast.makeText(m_context, "支付地址不存在",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        isclick = true;
                        m_context.m_initactivity.m_gopay
                                .setBackgroundColor(Color.rgb(53, 138, 228));
                        if (ylzfpayurlinfo!=null){
                            Toast.makeText(m_context, ylzfpayurlinfo,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (m_context.m_dataloading.isShowing()) {
                        m_context.m_dataloading.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Creates the order on the server. This runs on a worker thread and only writes fields, with
     * no UI work. The caller reads orderresult, orderinfo, orderpaynum, orderpayprice and
     * orderuuid afterwards. orderresult is cleared first, so if the call returns null or cannot be
     * parsed, no other field is updated and the order counts as failed.
     */
    public void UpdateOrder(String payway) {
        CommonMethod.SystemOutLog("-----UpdateOrder-----",null);
        // The request map for RegAction.callMethod. The service and method keys select the server
        // call, and the remaining keys describe the order.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "orderService");
        param.put("method", "addOrder");
        param.put("orderType","PAY");
        CommonMethod.SystemOutLog("orderType", "PAY");
        param.put("tradeType", "ONL");
        CommonMethod.SystemOutLog("tradeType", "ONL");
        param.put("orderWay", "YSTADR");
        CommonMethod.SystemOutLog("orderWay", "YSTADR");
        param.put("payWay", payway);
        CommonMethod.SystemOutLog("payWayCode", payway);
        param.put("transCode", "U");
        CommonMethod.SystemOutLog("transCode", "U");
        // bizDbid, activateUserDbid, price and totalPrice are read from the page's m_initactivity,
        // so that data must be loaded before pay is tapped.
        param.put("bizDbid", m_context.m_initactivity.rewardsid);
        CommonMethod.SystemOutLog("bizDbid", m_context.m_initactivity.rewardsid);
        param.put("bizType", "YST_DS");
        CommonMethod.SystemOutLog("bizType", "YST_DS");
        param.put("activateUserDbid", m_context.m_initactivity.staffuserid);
        CommonMethod.SystemOutLog("activateUserDbid", m_context.m_initactivity.staffuserid);
        // The consuming user and the operating user are both the logged-in user's USER_ID, sent as
        // text.
        param.put("consumeUserDbid", ApplicationConfig.loginUser.get("USER_ID") + "");
        CommonMethod.SystemOutLog("consumeUserDbid", ApplicationConfig.loginUser.get("USER_ID") + "");
        param.put("opUserId", ApplicationConfig.loginUser.get("USER_ID") + "");
        CommonMethod.SystemOutLog("opUserId", ApplicationConfig.loginUser.get("USER_ID") + "");
        param.put("price", m_context.m_initactivity.totalprice);
        CommonMethod.SystemOutLog("price", m_context.m_initactivity.totalprice);
        param.put("totalPrice", m_context.m_initactivity.totalprice);
        // memo carries the display name only when NAME_CN is present and its text form is not
        // empty; otherwise the key is left out.
        if (ApplicationConfig.loginUser.get("NAME_CN") != null && !TextUtils.isEmpty(ApplicationConfig.loginUser.get("NAME_CN") + "")) {
            param.put("memo", ApplicationConfig.loginUser.get("NAME_CN") + "");
        }
        CommonMethod.SystemOutLog("totalPrice", m_context.m_initactivity.totalprice);

        String resultMap = RegAction.callMethod(param);

        CommonMethod.SystemOutLog("resultMap", resultMap);

        orderresult = null;
        if (resultMap != null) {
            try {
                JSONObject jsonObject = new JSONObject(resultMap);
                // result is read with "" + opt, so a missing key yields the text "null", which
                // takes the failure branch.
                orderresult = "" + jsonObject.opt("result");
                if (orderresult.equals("success")) {
                    CommonMethod.SystemOutLog("orderresult", orderresult);
                    orderpaynum = "" + jsonObject.opt("payNum");
                    CommonMethod.SystemOutLog("orderpaynum", orderpaynum);
                    // The pay price is this page's own totalprice, not a value taken from the
                    // response.
                    orderpayprice = m_context.m_initactivity.totalprice;
                    CommonMethod.SystemOutLog("orderpayprice", orderpayprice);
                    orderuuid = "" + jsonObject.opt("orderUniqueId");
                    CommonMethod.SystemOutLog("orderuuid", orderuuid);
                } else {
                    // opt returns JSONObject.NULL for an explicit JSON null, so both checks are
                    // needed to keep the literal text "null" out of the toast.
                    if (jsonObject.opt("info") != null
                            && jsonObject.opt("info") != JSONObject.NULL) {
                        orderinfo = "" + jsonObject.opt("info");
                        CommonMethod.SystemOutLog("orderinfo", orderinfo);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server for the Alipay order string for the order that UpdateOrder created. transsrc
     * is that order's unique id, and paynum and price are its pay number and amount. The method
     * writes fields and touches no views, so the handler can run it on a worker thread and then
     * read payurlresult, payurlorderstr and payurlinfo.
     */
    public void AddZFBPayUrl(String payway, String transsrc, String paynum, String price) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "payService");
        param.put("method", "payUrl");
        param.put("payWayCode", payway);
        param.put("transSrcType", "YST_DS");
        param.put("transSrc", transsrc);
        param.put("payNum", paynum);
        param.put("amount", price);
        param.put("returnUrl", "http://www.payhost.example/pay/alipayNotify.do");
        param.put("subject", "心意费");
        param.put("body", "心意费");

        String resultMap = RegAction.callMethod(param);

        CommonMethod.SystemOutLog("resultMap", resultMap);

        if (resultMap != null) {
            try {
                JSONObject jsonObject = new JSONObject(resultMap);
                // Same parsing as UpdateOrder: a missing result becomes "null" and counts as
                // failure, and info is stored only when it is present and not JSON null.
                payurlresult = "" + jsonObject.opt("result");
                if (payurlresult.equals("success")) {
                    CommonMethod.SystemOutLog("payurlresult", payurlresult);
                    // orderStr is passed unchanged to PayTask.payV2 in case RewardPayWay_ZFBPayUrl.
                    payurlorderstr = "" + jsonObject.opt("orderStr");
                    CommonMethod.SystemOutLog("payurlorderstr", payurlorderstr);
                } else {
                    if (jsonObject.opt("info") != null
                            && jsonObject.opt("info") != JSONObject.NULL) {
                        payurlinfo = "" + jsonObject.opt("info");
                        CommonMethod.SystemOutLog("payurlinfo", payurlinfo);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server for the WeChat pay parameters. The app id sent here must match the one
     * passed to WXAPIFactory.createWXAPI in case RewardPayWay_WXAPPZFPayUrl.
     */
    public void AddWXAppZFPayUrl(String payway, String transsrc, String paynum, String price) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "payService");
        param.put("method", "payUrl");
        param.put("payWayCode", payway);
        param.put("transSrcType", "YST_DS");
        param.put("transSrc", transsrc);
        param.put("payNum", paynum);
        param.put("amount", price);
        param.put("appId", "YOUR_WX_APP_ID");
        param.put("subject", "心意费");
        param.put("body", "心意费");
        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        if (resultMap != null) {
            try {
                JSONObject jsonObject = new JSONObject(resultMap);
                wxappzfpayurlresult = "" + jsonObject.opt("result");
                if (wxappzfpayurlresult.equals("success")) {
                    CommonMethod.SystemOutLog("wxappzfpayurlresult", wxappzfpayurlresult);
                    // The cast needs date to be a JSON object or absent. An absent date leaves the
                    // field null, and the PayReq thread then reaches its catch.
                    wxappzfpayurldate = (JSONObject) jsonObject.opt("date");
                    CommonMethod.SystemOutLog("wxappzfpayurldate", wxappzfpayurldate);
                } else {
                    if (jsonObject.opt("info") != null
                            && jsonObject.opt("info") != JSONObject.NULL) {
                        wxappzfpayurlinfo = "" + jsonObject.opt("info");
                        CommonMethod.SystemOutLog("wxappzfpayurlinfo", wxappzfpayurlinfo);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the coin payment for the order, sending the logged-in user's id as acctNum. The
     * handler treats a success result from this call as a completed payment and opens the success
     * page.
     */
    public void AddYstCoinPayUrl(String payway, String transsrc, String paynum, String price) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "payService");
        param.put("method", "payUrl");
        param.put("payWayCode", payway);
        param.put("transSrcType", "YST_DS");
        param.put("transSrc", transsrc);
        param.put("payNum", paynum);
        param.put("amount", price);
        param.put("acctNum", ApplicationConfig.loginUser.get("USER_ID") + "");
        param.put("subject", "心意费");
        param.put("body", "心意费");
        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        if (resultMap != null) {
            try {
                JSONObject jsonObject = new JSONObject(resultMap);
                ystcoinpayurlresult = "" + jsonObject.opt("result");
                if (ystcoinpayurlresult.equals("success")) {
                    CommonMethod.SystemOutLog("ystcoinpayurlresult", ystcoinpayurlresult);
                    // As in the WeChat request, date is cast to a JSON object. Here it is only
                    // logged afterwards, so its content does not affect the flow.
                    ystcoinpayurldate = (JSONObject) jsonObject
                            .opt("date");
                    CommonMethod.SystemOutLog("ystcoinpayurldate", ystcoinpayurldate);
                } else {
                    if (jsonObject.opt("info") != null
                            && jsonObject.opt("info") != JSONObject.NULL) {
                        ystcoinpayurlinfo = "" + jsonObject.opt("info");
                        CommonMethod.SystemOutLog("ystcoinpayurlinfo", ystcoinpayurlinfo);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server for the UnionPay page address for the order. On success the url value, read
     * with "" + opt, is stored as text in ylzfpayurldate for the handler to open in
     * UnionPayWebActivity.
     */
    public void AddYLZFPayUrl(String payway, String transsrc, String paynum, String price) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "payService");
        param.put("method", "payUrl");
        param.put("payWayCode", payway);
        param.put("transSrcType", "YST_DS");
        param.put("transSrc", transsrc);
        param.put("payNum", paynum);
        param.put("amount", price);
        param.put("returnUrl", "http://www.payhost.example");
        param.put("subject", "心意费");
        param.put("body", "心意费");
        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        if (resultMap != null) {
            try {
                JSONObject jsonObject = new JSONObject(resultMap);
                ylzfpayurlresult = "" + jsonObject.opt("result");
                if (ylzfpayurlresult.equals("success")) {
                    CommonMethod.SystemOutLog("ylzfpayurlresult", ylzfpayurlresult);
                    // Because of the "" + opt conversion, this field is never null after a success
                    // result; a missing url key gives the text "null".
                    ylzfpayurldate = "" + jsonObject.opt("url");
                    CommonMethod.SystemOutLog("ylzfpayurldate", ylzfpayurldate);
                } else {
                    if (jsonObject.opt("info") != null
                            && jsonObject.opt("info") != JSONObject.NULL) {
                        ylzfpayurlinfo = "" + jsonObject.opt("info");
                        CommonMethod.SystemOutLog("ylzfpayurlinfo", ylzfpayurlinfo);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
