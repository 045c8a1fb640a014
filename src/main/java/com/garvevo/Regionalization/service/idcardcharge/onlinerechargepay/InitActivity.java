/*
 * Prepares the online recharge screen once, from its constructor. It reads the card passed in the
 * launching Intent, looks up the views, fills the organisation and card number labels, and
 * attaches click listeners. InitData needs cardinfo already read, and it uses each view right
 * after findViewById, so the activity's layout must already be set. EventActivity later reads the
 * public fields filled here.
 */
package com.garvevo.Regionalization.service.idcardcharge.onlinerechargepay;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.service.idcardcharge.main.bean.CardChargeInfoBean;
import com.garvevo.config.CommonMethod;

/**
 * 初始化
 *
 */

public class InitActivity {

    public OnlineRechargePayActivity m_context = null;
    public CardChargeInfoBean cardinfo = null;
    public TextView m_orgname = null;
    public TextView m_cardtype = null;
    public TextView m_cardnumber = null;
    public EditText m_price = null;
    public Button m_rechargebutton = null;

    public InitActivity(OnlineRechargePayActivity context) {
        m_context = context;
        InitOutSideInPutData();
        InitData();
        InitListener();
        InitAdapter();
    }

    /**
     * 获取外部传输数据
     */
    private void InitOutSideInPutData() {
        Intent intent = m_context.getIntent();
        if (intent != null) {
            // The card is expected under the key "card", the same key used when forwarding to the
            // success screen. Without it, cardinfo stays null and both labels are left blank.
            cardinfo = intent.getParcelableExtra("card");
            CommonMethod.SystemOutLog("cardinfo", cardinfo);
        }
    }

    /**
     * 数据初始化
     */
    private void InitData() {

        CommonMethod.SystemOutLog("cardinfo", cardinfo);
        m_orgname = (TextView) m_context.findViewById(R.id.onlinerechargepay_tv_orgname);
        m_cardtype = (TextView) m_context.findViewById(R.id.onlinerechargepay_tv_cardtype);
        m_cardnumber = (TextView) m_context.findViewById(R.id.onlinerechargepay_tv_cardnumber);
        m_price = (EditText) m_context.findViewById(R.id.onlinerechargepay_tv_price);
        m_rechargebutton = (Button) m_context.findViewById(R.id.onlinerechargepay_bu_rechargebutton);

        // A null card or a null field shows empty text rather than the layout's default. The card
        // type label is always the same fixed text.
        if (cardinfo != null && cardinfo.getOrgName() != null) {
            m_orgname.setText(cardinfo.getOrgName());
        } else {
            m_orgname.setText("");
        }
        m_cardtype.setText("就诊卡");
        if (cardinfo != null && cardinfo.getCardNum() != null) {
            m_cardnumber.setText(cardinfo.getCardNum());
        } else {
            m_cardnumber.setText("");
        }
    }

    /**
     * 监听初始化
     */
    private void InitListener() {
        SetOnClickListener(R.id.onlinerechargepay_iv_back);
        SetOnClickListener(R.id.onlinerechargepay_bu_rechargebutton);
    }

    /**
     * 设置监听事件
     */
    private void SetOnClickListener(int id) {
        View view = m_context.findViewById(id);
        // The activity itself is the listener. Views missing from the layout or not clickable are
        // skipped without any error, so they get no click handler.
        if (view != null && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }

    /**
     * 适配器初始化
     */
    private void InitAdapter() {

    }
}
