/*
 * Prepares the payment-method screen for PayWayActivity. It copies the launching Intent's extras
 * (price, flags, card number, schedule, organisation, department, staff and user data) into public
 * fields, binds the price text, the balance text, three payment radio buttons and the pay button,
 * and makes the activity the click listener for five views. The constructor runs these steps in a
 * fixed order: the price text needs m_totalPrice already read, and the listeners need the layout
 * already set. The activity calls UpdateAccount later to fetch the user's coin balance into the
 * balance text bound here.
 */
package com.garvevo.Regionalization.service.reg.payway;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.payway.bean.GetAccountResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DepBean;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.info.DutyBean;
import com.garvevo.bean.info.DutyPeriodBean;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class InitActivity {
    //上下文
    public PayWayActivity m_context = null;

    /**
     * Read from the "price" extra, or 0 when it is absent; InitData shows it with two decimals.
     */
    public double m_totalPrice = 0;
    /**
     * Both flags default to true when the extra is missing. If the Intent itself is null, every
     * field keeps its initial value.
     */
    public boolean m_isBuyMiss = true;
    public boolean m_isRecoupWay = true;
    public String m_recoupWay = "";
    public String m_cardNum = null;
    public DutyBean m_duty = null;
    public DutyPeriodBean m_dutyPeriod = null;
    public OrgBean m_org = null;
    public DepBean m_dep = null;
    public DoctorsBean m_staff = null;
    public Map<String, Object> m_user = null;

    public Button m_gopay = null;

    //界面控件UI
    public TextView m_totalPriceTxt = null;
    public TextView m_currencyLeftMoney = null;
    public RadioButton m_zfbCheck = null;
    public RadioButton m_weixinCheck = null;
    public RadioButton m_currencyCheck = null;

    /**
     * Starts as an empty bean so it is not null before the first balance request succeeds;
     * UpdateAccount then replaces it with the response's accountCoin.
     */
    public GetAccountResult.AccountCoinBean m_myAccount = new GetAccountResult.AccountCoinBean();

    /**
     * The order matters: extras first, then views (the price text uses m_totalPrice), then
     * listeners.
     */
    public InitActivity(PayWayActivity context) {
        m_context = context;

        //初始化外部传入数据
        InitOutSideInPutData();
        //初始化数据
        InitData();
        //初始化界面事件
        InitListener();
        //初始化设配器
        InitAdapter();
    }

    //初始化外部传入数据
    private void InitOutSideInPutData() {
        //获取外部传递而来的Intent
        Intent intent = m_context.getIntent();
        if (intent != null) {
            m_totalPrice = intent.getDoubleExtra("price", 0);
            m_isBuyMiss = intent.getBooleanExtra("miss", true);
            m_isRecoupWay = intent.getBooleanExtra("way", true);
            // getStringExtra returns null for a missing key, so these two fields become null
            // rather than keeping their initial values.
            m_recoupWay = intent.getStringExtra("recoup");
            m_cardNum = intent.getStringExtra("num");
            m_duty = intent.getParcelableExtra("duty");
            m_dutyPeriod = intent.getParcelableExtra("period");
            m_org = intent.getParcelableExtra("org");
            m_dep = intent.getParcelableExtra("dep");
            m_staff = intent.getParcelableExtra("staff");
            // This is an unchecked cast. A missing extra gives null, but a Serializable that is
            // not a Map fails here with ClassCastException.
            m_user = (Map<String, Object>) intent.getSerializableExtra("user");

            // Logs each received value under its field name.
            CommonMethod.SystemOutLog("m_totalPrice", m_totalPrice);
            CommonMethod.SystemOutLog("m_isBuyMiss", m_isBuyMiss);
            CommonMethod.SystemOutLog("m_isRecoupWay", m_isRecoupWay);
            CommonMethod.SystemOutLog("m_recoupWay", m_recoupWay);
            CommonMethod.SystemOutLog("m_cardNum", m_cardNum);
            CommonMethod.SystemOutLog("m_duty", m_duty);
            CommonMethod.SystemOutLog("m_dutyPeriod", m_dutyPeriod);
            CommonMethod.SystemOutLog("m_org", m_org);
            CommonMethod.SystemOutLog("m_dep", m_dep);
            CommonMethod.SystemOutLog("m_staff", m_staff);
            CommonMethod.SystemOutLog("m_user", m_user);
        }
    }

    //初始化变量
    private void InitData() {
        //设置沉浸式状态栏
        m_context.SetImmersionBar();

        //初始化控件
        m_totalPriceTxt = (TextView) m_context.findViewById(R.id.payway_tv_pricetotal);
        m_currencyLeftMoney = (TextView) m_context.findViewById(R.id.payway_tv_currencyleftmoney);
        m_zfbCheck = (RadioButton) m_context.findViewById(R.id.payway_rb_zfb);
        m_weixinCheck = (RadioButton) m_context.findViewById(R.id.payway_rb_weixin);
        m_currencyCheck = (RadioButton) m_context.findViewById(R.id.payway_rb_currency);
        m_gopay = (Button) m_context.findViewById(R.id.payway_bu_gopay);

        // A price of 12.5 shows "¥12.50". String.format uses the default locale, so the decimal
        // mark can differ by device locale.
        m_totalPriceTxt.setText("¥" + String.format("%.2f", m_totalPrice));
    }

    //初始化监听事件
    private void InitListener() {
        // The back icon, the pay button and the three payment rows all report to
        // PayWayActivity.onClick.
        SetOnClickListener(R.id.payway_iv_back);
        SetOnClickListener(R.id.payway_bu_gopay);
        SetOnClickListener(R.id.payway_rl_zfblayout);
        SetOnClickListener(R.id.payway_rl_weixinlayout);
        SetOnClickListener(R.id.payway_rl_currencylayout);
    }

    //初始化设配器
    private void InitAdapter() {

    }

    //根据Id设置监听事件
    private void SetOnClickListener(int id) {
        View view = m_context.findViewById(id);
        // Ids missing from the layout are skipped, and so are views that are not clickable;
        // neither gets a listener.
        if (view != null) {
            if (view.isClickable()) {
                view.setOnClickListener(m_context);
            }
        }
    }

    //获取余额账户
    public void UpdateAccount() {
        //显示加载框
        LoadingUtils.show(m_context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("service", "orderService");
        params.put("method", "getAccountCoin");
        // Dereferences the logged-in user. PayWayActivity calls this method only after checking
        // that the user and its id are non-null.
        params.put("userId", UserUtil.get(m_context).getUSER_ID());//用户id
        m_context.getData(params, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String result) {
                LoadingUtils.cancel();
                GetAccountResult Result = GsonUtil.toGson(result, GetAccountResult.class);
                // Only the exact string "success" counts as success. Otherwise the server's info
                // is toasted if present; with neither, the only visible effect is the dialog
                // closing.
                if (Result.getResult() != null && Result.getResult().equals("success")) {
                    m_myAccount = Result.getAccountCoin();
                    // The balance string is appended unformatted: a CURRENT_MONEY of "30" shows
                    // "(剩余¥30)".
                    m_currencyLeftMoney.setText("(剩余¥" + m_myAccount.getCURRENT_MONEY() + ")");
                } else if (Result.getInfo() != null) {
                    Toast.makeText(m_context, Result.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex) {
                // On a network error only the dialog closes; the balance text and m_myAccount keep
                // their previous values.
                LoadingUtils.cancel();
            }
        });
    }
}
