/*
 * Prepares the account-balance screen when constructed. It reads a CardChargeInfoBean from the
 * "card" intent extra, binds six text views and fills them from the card, then makes
 * AccountBalanceActivity the click listener for the back icon, the recharge-record link and the
 * online-recharge button. Every field is checked against a null card and a null value, so a
 * missing extra leaves blank text rather than an error. The public cardinfo field is what
 * EventActivity forwards to the record and payment screens.
 */
package com.garvevo.Regionalization.service.idcardcharge.accountbalance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.service.idcardcharge.main.bean.CardChargeInfoBean;
import com.garvevo.config.CommonMethod;

public class InitActivity{
    public AccountBalanceActivity m_context = null;

    public TextView m_orgname = null;
    public TextView m_username = null;
    public TextView m_idcard = null;
    public TextView m_cardtype = null;
    public TextView m_cardnumber = null;
    public TextView m_balance = null;

    public CardChargeInfoBean cardinfo = null;

    public InitActivity(AccountBalanceActivity mcontext)
    {
        m_context = mcontext;
        InitOutSideInPutData();
        InitData();
        InitListener();
        InitAdapter();
    }

    /**
     * 获取外部参数
     */
    private void InitOutSideInPutData()
    {
        Intent intent = m_context.getIntent();
        if (intent != null)
        {
            // cardinfo stays null if the intent has no "card" extra, and every later use allows
            // for that.
            cardinfo = (CardChargeInfoBean) intent.getParcelableExtra("card");
            CommonMethod.SystemOutLog("cardinfo", cardinfo);
        }
    }


    private void InitData()
    {
        m_context.SetImmersionBar();
        CommonMethod.SystemOutLog("cardinfo", cardinfo);

        m_orgname = (TextView)m_context.findViewById(R.id.accountbalance_tv_orgname);
        m_username = (TextView)m_context.findViewById(R.id.accountbalance_tv_username);
        m_idcard = (TextView)m_context.findViewById(R.id.accountbalance_tv_idcard);
        m_cardtype = (TextView)m_context.findViewById(R.id.accountbalance_tv_cardtype);
        m_cardnumber = (TextView)m_context.findViewById(R.id.accountbalance_tv_cardnumber);
        m_balance = (TextView)m_context.findViewById(R.id.accountbalance_tv_balance);

        // Each field follows the same rule: show the card's value, or "" when the card or the
        // value is null. Setting "" explicitly clears any text the layout supplied.
        if(cardinfo!=null && cardinfo.getOrgName() !=null)
        {
            m_orgname.setText(cardinfo.getOrgName());
        }
        else
        {
            m_orgname.setText("");
        }

        if(cardinfo!=null && cardinfo.getName() !=null)
        {
            m_username.setText(cardinfo.getName());
        }
        else
        {
            m_username.setText("");
        }

        if(cardinfo!=null && cardinfo.getIdCard() !=null)
        {
            m_idcard.setText(cardinfo.getIdCard());
        }
        else
        {
            m_idcard.setText("");
        }

        // The card type label is fixed and does not come from cardinfo.
        m_cardtype.setText("就诊卡");

        if(cardinfo!=null && cardinfo.getCardNum()!=null)
        {
            m_cardnumber.setText(cardinfo.getCardNum());
        }
        else
        {
            m_cardnumber.setText("");
        }

        // avBalance is shown with two decimals and a 元 suffix, e.g. "12.5" becomes "12.50元" and
        // "3.456" becomes "3.46元"; an empty or non-numeric value shows empty text.
        if(cardinfo!=null && cardinfo.getAvBalance()!=null) {
            try {
                // The null case is excluded above, so Double.valueOf only throws
                // NumberFormatException here, for example on "" or "abc", and the catch turns that
                // into empty text.
                double balance = Double.valueOf(cardinfo.getAvBalance());
                // String.format uses the default locale, so the decimal separator follows it; in a
                // comma locale "12.5" shows as "12,50元".
                m_balance.setText(String.format("%.2f", balance)+"元");
            } catch (NumberFormatException e) {
                m_balance.setText("");
            }
        }
        else {

            m_balance.setText("");
        }
    }

    /**
     * These three ids are the same ones EventActivity's click switch handles.
     */
    private void InitListener()
    {
        SetOnClickListener(R.id.accountbalance_iv_back);
        SetOnClickListener(R.id.accountbalance_tv_rechargerecord);
        SetOnClickListener(R.id.accountbalance_bu_onlinerechargebutton);
    }

    /**
     * Empty, because this screen has no list to bind.
     */
    private void InitAdapter()
    {
    }

    /**
     * Skips ids missing from the layout and views that are not clickable, so only usable views are
     * routed through AccountBalanceActivity to EventActivity.
     */
    private void SetOnClickListener(int viewid)
    {
        View viewobj = m_context.findViewById(viewid);
        if (viewobj == null)
            return;

        if (!viewobj.isClickable())
            return;

        viewobj.setOnClickListener(m_context);
    }
}
