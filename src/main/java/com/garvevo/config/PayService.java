/*
 * Starts the two third-party payment flows. alipay runs the Alipay SDK call on a new thread and
 * posts the result back through the caller's Handler; weichatPay checks that WeChat is installed
 * and recent enough, copies the prepay fields from a JSON object into a PayReq and sends it.
 */
package com.garvevo.config;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.garvevo.utils.ToastUtil;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class PayService {

    public static void alipay(final Activity activity, final Handler handler, final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                // The receiving Handler must check what == 30 and cast obj to AliPayResult; the
                // message is delivered on the Handler's own thread.
                msg.what = 30;
                msg.obj = new AliPayResult(result);
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    public static void weichatPay(Activity activity, JSONObject wxappzfpayurldate) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        if (!msgApi.isWXAppInstalled()) {
            ToastUtil.showToast(activity, "没有安装微信");
            return;
        }
        // Stops with a toast when the installed WeChat reports a support level below the fixed
        // minimum 0x22000001.
        if (!(msgApi.getWXAppSupportAPI() >= 0x22000001)) {
            ToastUtil.showToast(activity, "当前版本不支持支付功能");
            return;
        }
        PayReq prepayInfo = new PayReq();
        // Each of the seven keys must be present: opt returns null for a missing key, and calling
        // toString on that would throw.
        prepayInfo.appId = wxappzfpayurldate.opt("appid").toString();
        prepayInfo.partnerId = wxappzfpayurldate.opt("partnerid").toString();
        prepayInfo.prepayId = wxappzfpayurldate.opt("prepayid").toString();
        prepayInfo.packageValue = wxappzfpayurldate.opt("package").toString();
        prepayInfo.nonceStr = wxappzfpayurldate.opt("noncestr").toString();
        prepayInfo.timeStamp = wxappzfpayurldate.opt("timestamp").toString();
        prepayInfo.sign = wxappzfpayurldate.opt("sign").toString();
        // Registration uses the same app id passed to createWXAPI and happens before sendReq,
        // which needs the app registered.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(prepayInfo);
    }
}
