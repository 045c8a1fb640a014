/*
 * Handles clicks and key presses on the online card recharge screen and runs a payment in three
 * steps. Recharge checks the typed amount and greys out the button. AddRechargeRecord asks the
 * server to create an order, and AddZFBPayUrl fetches that order's string and hands it to the
 * Alipay PayTask on a worker thread, whose result map returns through handler. The shared isclick
 * flag and the button colour stop a second request while one is in flight, and each failure path
 * restores them. Card data and views are read from the owning activity's m_initactivity.
 */
package com.garvevo.Regionalization.service.idcardcharge.onlinerechargepay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.alipaysdk.PayResult;
import com.garvevo.Regionalization.service.idcardcharge.onlinerechargepay.bean.GetAddRechargeRecordResult;
import com.garvevo.Regionalization.service.idcardcharge.onlinerechargepay.bean.GetZFBPayUrlResult;
import com.garvevo.Regionalization.service.idcardcharge.success.ChargeSuccessActivity;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonConfig;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 在线缴费事件
 *
 */

public class EventActivity {

    /**
     * Owning activity. Every method reaches the card data and views through
     * m_context.m_initactivity, so that field must be set before any click or payment result
     * reaches this class.
     */
    public OnlineRechargePayActivity m_context = null;
    /**
     * Message code that the payment thread puts in msg.what and that handler matches; the two
     * sides only need to share the same value.
     */
    private static final int RQF_PAY = 3529;
    public static final String TAG = "alipay-sdk";
    public String payway = "";
    public String orderresult = null;
    public String orderinfo = null;
    public String orderpaynum = null;
    public String orderpayprice = null;
    public String orderuuid = null;
    /**
     * Order id saved from a successful order-creation response and later sent as the "tid" extra
     * to the success screen; it stays null until an order succeeds.
     */
    public String ordertjid = null;
    public String payurlresult = null;
    public String payurlinfo = null;
    public String payurlorderstr = null;
    public String result = "";
    public String endtime = null;
    public String totalp = null;
    /**
     * True while a recharge may start. Recharge clears it before any network call, and every
     * failure branch sets it back, so taps made while a request is pending start nothing.
     */
    public boolean isclick = true;


    public EventActivity(OnlineRechargePayActivity context) {
        m_context = context;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    CommonMethod.SystemOutLog("----------------RQF_PAY-------------", null);
                    // msg.obj is the Map returned by payV2 in AddZFBPayUrl; PayResult reads the
                    // status out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    CommonMethod.SystemOutLog("resultStatus", resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonMethod.SystemOutLog("-----支付成功-----", null);
                        // Forwards the same card object and the saved order id, then closes this
                        // screen; isclick is left false because the screen is going away.
                        Intent intent = new Intent(m_context, ChargeSuccessActivity.class);
                        intent.putExtra("card", m_context.m_initactivity.cardinfo);
                        intent.putExtra("tid", ordertjid);
                        m_context.startActivity(intent);
                        m_context.closeSoftInput();
                        m_context.finish();
                    } else {
                        CommonMethod.SystemOutLog("-----支付失败-----", null);
                        // Any status other than the success value re-enables the button so the
                        // user can retry. No message is shown.
                        isclick = true;
                        m_context.m_initactivity.m_rechargebutton.setBackgroundColor(Color.rgb(53,138,228));
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    public void onClick(View view) {
        // Dispatches by view id. The back icon hides the keyboard and closes the screen, the
        // recharge button starts Recharge, and other ids are ignored.
        int id = view.getId();
        switch (id) {
            case R.id.onlinerechargepay_iv_back:
                m_context.closeSoftInput();
                m_context.finish();
                break;
            case R.id.onlinerechargepay_bu_rechargebutton:
                CommonMethod.SystemOutLog("-----充值-----", null);
                Recharge();
                break;
            default:
                break;
        }
    }

    /**
     * 充值方法
     */
    public void Recharge() {

        // The input is trimmed and then parsed as a whole number. Text that is not an int, such as
        // "12.5" or a value past int range, becomes -1 and is rejected along with "0" and "3001",
        // while "1" through "3000" pass. Empty input gets its own toast.
        String amountstr = m_context.m_initactivity.m_price.getText().toString().trim();
        if (TextUtils.isEmpty(amountstr)) {
            Toast.makeText(m_context, "请输入充值金额，最低1元，最高3000", Toast.LENGTH_SHORT).show();
        } else {
            int amount;
            try {
                amount = Integer.valueOf(amountstr);
            } catch (NumberFormatException e) {
                amount = -1;
            }
            CommonMethod.SystemOutLog("amount", amount);
            if (amount < 1 || amount > 3000) {
                Toast.makeText(m_context, "请输入正确的充值金额，最低1元，最高3000", Toast.LENGTH_SHORT).show();
            } else {
                // The typed text, not the parsed int, is sent as the amount, so "0050" passes the
                // check as 50 but goes to the server as "0050".
                if (isclick) {
                    isclick = false;
                    m_context.m_initactivity.m_rechargebutton.setBackgroundColor(Color.rgb(123,123,123));
                    // The pay way is fixed here. It is stored in the field and passed down, and it
                    // becomes payWayCode in both requests.
                    payway = "fyzfbapp";
                    AddRechargeRecord(payway, amountstr);
                }
            }
        }
    }

    /**
     * 充值记录新增
     */
    public void AddRechargeRecord(final String payway, final String amount) {
        // Each callback below cancels this loading indicator before doing anything else. The order
        // is built from the card passed into the screen and the logged-in user, whose id is sent
        // as both opUserId and userId.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "productService");
        param.put("method", "order");
        param.put("idCard", m_context.m_initactivity.cardinfo.getIdCard());
        param.put("jzCardId", m_context.m_initactivity.cardinfo.getJzCardId());
        param.put("rechargeAmount", amount);
        param.put("regWayCode", CommonConfig.REGWAYCODELOGGER);
        param.put("callPhone", m_context.m_initactivity.cardinfo.getPhone());
        param.put("tcId", "3176");
        param.put("orgName", m_context.m_initactivity.cardinfo.getOrgName());
        param.put("payWayCode", payway);
        param.put("opUserId", UserUtil.get(m_context).getUSER_ID());
        param.put("orgId", m_context.m_initactivity.cardinfo.getOrgId());
        param.put("userId", UserUtil.get(m_context).getUSER_ID());
        param.put("userName", m_context.m_initactivity.cardinfo.getName());
        param.put("sendWay", "1");
        param.put("quantity", "1");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetAddRechargeRecordResult getAddRechargeRecordResult =
                        GsonUtil.toGson(successResult, GetAddRechargeRecordResult.class);
                // Only the exact result "success" continues. A null result or any other string
                // counts as failure, and the response's info text is shown as a toast.
                if (getAddRechargeRecordResult.getResult() != null &&
                        getAddRechargeRecordResult.getResult().equals("success")) {
                    // Keeps the order id for the success screen, then passes the server's
                    // transSrc, payNum and amount, not the typed amount, into the pay-url request.
                    ordertjid = getAddRechargeRecordResult.getOrderId();
                    AddZFBPayUrl(payway, getAddRechargeRecordResult.getTransSrc(),
                            getAddRechargeRecordResult.getPayNum(), getAddRechargeRecordResult.getAmount());
                } else {
                    isclick = true;
                    m_context.m_initactivity.m_rechargebutton.setBackgroundColor(Color.rgb(53,138,228));
                    Toast.makeText(m_context, getAddRechargeRecordResult.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a network error the button is unlocked without any message.
                LoadingUtils.cancel();
                isclick = true;
                m_context.m_initactivity.m_rechargebutton.setBackgroundColor(Color.rgb(53,138,228));
            }
        });
    }

    /**
     * 支付宝支付URL获取
     */
    public void AddZFBPayUrl(final String payway, String transsrc,
                             String paynumber, String amount) {
        // Requests the order string that PayTask needs for the order created above. transSrcType,
        // subject and body are fixed values for a card recharge.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "payService");
        param.put("method", "payUrl");
        param.put("payWayCode", payway);
        param.put("transSrcType", "JZKCZ");
        param.put("transSrc", transsrc);
        param.put("payNum", paynumber);
        param.put("amount", amount);
        param.put("returnUrl", "http://www.healthpay.example/pay/alipayNotify.do");
        param.put("subject", "就诊卡充值费");
        param.put("body", "就诊卡充值费");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetZFBPayUrlResult getZFBPayUrlResult =
                        GsonUtil.toGson(successResult, GetZFBPayUrlResult.class);
                if (getZFBPayUrlResult.getResult() != null &&
                        getZFBPayUrlResult.getResult().equals("success")) {
                    final String orderInfo = getZFBPayUrlResult.getOrderStr();
                    CommonMethod.SystemOutLog("orderInfo", orderInfo);
                    try {
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                        // result map is not handled here; it is sent to handler as an RQF_PAY
                        // message.
                        new Thread(){
                            public void run() {
                                PayTask alipay = new PayTask(m_context);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                CommonMethod.SystemOutLog("result", result);
                                String resultstr = result.toString();
                                CommonMethod.SystemOutLog("resultstr", resultstr);
                                Message msg = new Message();
                                msg.what = RQF_PAY;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            };
                        }.start();
                    } catch (Exception ex) {
                        // If starting the thread throws, no RQF_PAY message will arrive, so the
                        // button is unlocked here instead.
                        isclick = true;
                        m_context.m_initactivity.m_rechargebutton.setBackgroundColor(Color.rgb(53,138,228));
                        ex.printStackTrace();
                        CommonMethod.SystemOutLog("failed", R.string.remote_call_failed);
                    }
                } else {
                    isclick = true;
                    m_context.m_initactivity.m_rechargebutton.setBackgroundColor(Color.rgb(53,138,228));
                    Toast.makeText(m_context, getZFBPayUrlResult.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
                isclick = true;
                m_context.m_initactivity.m_rechargebutton.setBackgroundColor(Color.rgb(53,138,228));
            }
        });
    }

    /**
     * 监听系统按键
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for back and menu; other keys reach default handling. Back closes the screen,
        // and menu does nothing.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                m_context.closeSoftInput();
                m_context.finish();
                return true;
            default:
                return false;
        }
        return true;
    }

}
