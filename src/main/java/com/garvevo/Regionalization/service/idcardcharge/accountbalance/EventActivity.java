/*
 * Handles clicks and keys on the account-balance screen for AccountBalanceActivity. The back icon
 * closes the keyboard and finishes the screen. The recharge-record link opens
 * RechargeRecordActivity. The online-recharge button first shows a refund notice that must be
 * acknowledged, and only then opens OnlineRechargePayActivity. Both destinations receive
 * InitActivity's cardinfo under the "card" key at click time, so InitActivity must already exist
 * when a click arrives.
 */
package com.garvevo.Regionalization.service.idcardcharge.accountbalance;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.Regionalization.service.idcardcharge.onlinerechargepay.OnlineRechargePayActivity;
import com.garvevo.Regionalization.service.idcardcharge.rechargerecord.RechargeRecordActivity;
import com.garvevo.config.CommonMethod;
import com.common.design.MaterialDialog;

public class EventActivity
{
    public AccountBalanceActivity m_context = null;

    public EventActivity(AccountBalanceActivity mcontext)
    {
        m_context = mcontext;
    }

    public void onClick(View v)
    {
        int viewid = v.getId();

        switch (viewid)
        {
            case R.id.accountbalance_iv_back:
            {
                m_context.closeSoftInput();
                m_context.finish();
                break;
            }
            case R.id.accountbalance_tv_rechargerecord:
            {
                CommonMethod.SystemOutLog("-----充值记录-----", null);
                Intent starttoactivity = new Intent(m_context, RechargeRecordActivity.class);
                // cardinfo is passed as it is, null included; unlike the scan-doctor button, this
                // case has no null check.
                starttoactivity.putExtra("card", m_context.m_initactivity.cardinfo);
                m_context.startActivity(starttoactivity);
                break;
            }
            case R.id.accountbalance_bu_onlinerechargebutton:
            {
                CommonMethod.SystemOutLog("-----在线充值-----", null);

                MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
                // Outside touches and the back key cannot close the dialog, so the user can only
                // leave it through its button, which proceeds to payment.
                messageDialog.setCanceledOnTouchOutside(false);
                messageDialog.setCancelable(false);
                messageDialog.setTitle("温馨提示");
                messageDialog.setMessage("就诊卡充值费用,将直接接入到医院账户，遂医事通平台不提供退费，如有退费需要，请到【重庆市妇幼保健】院内窗口进行退费。");
                messageDialog.setPositiveButton("我知道了",new MaterialDialog.OnClickListener() {
                    @Override
                    public boolean onClick(DialogInterface dialog, int which) {
                        // The dialog is closed before the pay screen starts. This screen is not
                        // finished, so leaving the pay screen returns here.
                        dialog.cancel();
                        Intent starttoactivity = new Intent(m_context, OnlineRechargePayActivity.class);
                        starttoactivity.putExtra("card", m_context.m_initactivity.cardinfo);
                        m_context.startActivity(starttoactivity);
                        return false;
                    }
                });
                messageDialog.show();

                break;
            }
            default:
            {
                break;
            }
        }
    }

    /**
     * Back closes the screen and Menu is swallowed; other keys reach the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
            {
                m_context.closeSoftInput();
                m_context.finish();
                return true;
            }
            case KeyEvent.KEYCODE_MENU :
            {
                return true;
            }
        }

        return false;
    }
}
