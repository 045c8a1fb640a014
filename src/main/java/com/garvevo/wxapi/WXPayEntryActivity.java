package com.garvevo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.doctor.PaySuccessActivity;
import com.garvevo.ui.reward.success.RewardSuccessActivity;
import com.garvevo.ui.service.inoculation.success.InoculationSuccessActivity;
import com.garvevo.ui.service.pregnancyr.success.PregnancyrSuccessActivity;
import com.garvevo.ui.service.reg.regsuccess.RegSuccessActivity;
import com.garvevo.ui.service.regreminder.success.RegReminderSuccessActivity;
import com.garvevo.ui.staff.phonecall.success.PhoneCallSuccessActivity;
import com.garvevo.ui.staff.picture.success.PictureSuccessActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Map;

/**
 * WeChat pay result screen. WeChat starts it after a payment; handleIntent only accepts an intent
 * that WeChat sent, so a payment counts as made only when WeChat's own answer says so. A paid
 * result opens the success screen of the page that started the payment, which it left in the
 * static fields below (none when no page left one); any other result is shown as a toast. Either
 * way this screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * The page that paid. ui tree: 1 inoculation, 2 pregnancy care, 3 registration reminder,
     * 4 registration, 5 picture consult, 6 phone consult, 9 reward. The Regionalization
     * registration also sets regdep, and its consult purchase sets type.
     */
    public static int inway = 0;
    /** Reward: the reward success screen's own inway. */
    public static int m_inway = 0;
    /** Regionalization consult purchase: the kind of service bought. */
    public static String type = null;
    /**
     * Registration data for the success screen: JSONObject from the ui tree, Parcelable beans from
     * the Regionalization tree (regdep only from the latter).
     */
    public static Object regorg = null;
    public static Object regdep = null;
    public static Object regduty = null;
    public static Object regdutyperiod = null;
    public static Object regstaff = null;
    public static String regdutystr = null;
    public static Map<String, Object> user = null;
    /** Phone consult doctor. */
    public static JSONObject staff = null;
    /** Picture consult doctor. */
    public static JSONObject picstaff = null;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // A web page that started the payment loads its return address on a paid result.
            sendBroadcast(new Intent(WebViewActivity.WXPAY_RESULT_ACTION).putExtra("code", resp.errCode));
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Intent success = successIntent();
                if (success != null) {
                    startActivity(success);
                }
                // The hand-over is used once, so a later payment from another page does not
                // find it.
                inway = 0;
                type = null;
                regdep = null;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "支付已取消", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    private Intent successIntent() {
        if (type != null) {
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("type", type);
            return intent;
        }
        if (regdep != null) {
            Intent intent = new Intent(this,
                    com.garvevo.Regionalization.service.reg.regsuccess.RegSuccessActivity.class);
            intent.putExtra("duty", (Parcelable) regduty);
            intent.putExtra("period", (Parcelable) regdutyperiod);
            intent.putExtra("org", (Parcelable) regorg);
            intent.putExtra("dep", (Parcelable) regdep);
            intent.putExtra("staff", (Parcelable) regstaff);
            intent.putExtra("user", (Serializable) user);
            return intent;
        }
        switch (inway) {
            case 1:
                return new Intent(this, InoculationSuccessActivity.class);
            case 2:
                return new Intent(this, PregnancyrSuccessActivity.class);
            case 3:
                return new Intent(this, RegReminderSuccessActivity.class);
            case 4:
                com.garvevo.ui.service.reg.regsuccess.InitActivity.regorg = (JSONObject) regorg;
                com.garvevo.ui.service.reg.regsuccess.InitActivity.regduty = (JSONObject) regduty;
                com.garvevo.ui.service.reg.regsuccess.InitActivity.regdutyperiod = (JSONObject) regdutyperiod;
                com.garvevo.ui.service.reg.regsuccess.InitActivity.regstaff = (JSONObject) regstaff;
                com.garvevo.ui.service.reg.regsuccess.InitActivity.regdutystr = regdutystr;
                com.garvevo.ui.service.reg.regsuccess.InitActivity.user = user;
                return new Intent(this, RegSuccessActivity.class);
            case 5:
                com.garvevo.ui.staff.picture.success.InitActivity.m_staff = picstaff;
                return new Intent(this, PictureSuccessActivity.class);
            case 6:
                com.garvevo.ui.staff.phonecall.success.InitActivity.m_staff = staff;
                return new Intent(this, PhoneCallSuccessActivity.class);
            case 9:
                com.garvevo.ui.reward.success.InitActivity.inway = m_inway;
                return new Intent(this, RewardSuccessActivity.class);
            default:
                return null;
        }
    }
}
