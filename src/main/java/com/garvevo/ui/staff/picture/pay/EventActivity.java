/*
 * Handles clicks and key presses for the paid picture-consultation screen, working on the count,
 * total and confirm button held by the screen's InitActivity. The reduce and add buttons keep the
 * count between 1 and 99 and redraw the count and total from the staff record's RATES_PRICE_2.
 * Confirm requires the agreement checkbox to be ticked. It then greys the button, copies staff,
 * count, source id and total into static fields of the payway InitActivity, and opens
 * PicturePayWayActivity. The isclick flag blocks repeat confirms until PicturePayActivity.onResume
 * sets it back.
 */
package com.garvevo.ui.staff.picture.pay;

import java.math.BigDecimal;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.staff.agreement.YstAgreementActivity;
import com.garvevo.ui.staff.picture.payway.PicturePayWayActivity;

/**
 * 
 * 事件管理类
 * 
 */
public class EventActivity {

    /**
     * Owning screen; every view and value used here is reached through its m_initactivity.
     */
    public PicturePayActivity m_context = null;
    
    /**
     * One-shot guard for confirm: it is cleared when the pay-way screen is opened, so further taps
     * do nothing, and it is set true again only by PicturePayActivity.onResume when a user is
     * logged in.
     */
    public boolean isclick = true;
    
    public EventActivity(PicturePayActivity context)
    {
        this.m_context = context;
    }
    
    /**
     * 监听事件
     */
    public void onClick(View v)
    {
        // Each case matches an id registered by InitActivity.SetOnClickListener; any other id does
        // nothing.
        switch (v.getId())
        {
            // 退出
            case R.id.picturepay_iv_back:
                m_context.finish();
                break;
            
            // 数量--
            case R.id.picturepay_iv_reduce:
                CommonMethod.SystemOutLog("-----数量减-----", null);
                // Lower bound: at times 1 a tap only shows a toast, so the count never drops to 0.
                if(m_context.m_initactivity.times <= 1)
                {
                    Toast.makeText(m_context, "已经是最低次数了！", Toast.LENGTH_SHORT).show();
                }
                else 
                {
                    // The count is changed before the text and total are rebuilt, so both use the
                    // new value; for example 3 becomes 2, and price 30 gives "60.00元".
                    m_context.m_initactivity.times--;
                    m_context.m_initactivity.m_number.setText(""+m_context.m_initactivity.times);
                    // opt returns the raw JSON value and concatenation turns it into text, so
                    // numeric and string prices both parse; a missing key gives the text "null".
                    String price = m_context.m_initactivity.m_staff.opt("RATES_PRICE_2")+"";
                    // The total is the unit price times the count. For example, price "30" with
                    // times 3 gives 90, shown as "90.00元". The price is parsed as a decimal.
                    double totalprice = Double.parseDouble(price) * m_context.m_initactivity.times;
                    m_context.m_initactivity.m_totalprice.setText(String.format("%.2f", totalprice) + "元");
                }
                break;
            
            // 数量++
            case R.id.picturepay_iv_add:
                CommonMethod.SystemOutLog("-----数量加-----", null);
                // Upper bound: at 99 a tap only shows a toast; at 98 it moves to 99.
                if(m_context.m_initactivity.times >= 99)
                {
                    Toast.makeText(m_context, "已经是最高次数了！", Toast.LENGTH_SHORT).show();
                }
                else 
                {
                    m_context.m_initactivity.times++;
                    m_context.m_initactivity.m_number.setText(""+m_context.m_initactivity.times);
                    String price = m_context.m_initactivity.m_staff.opt("RATES_PRICE_2")+"";
                    double totalprice = Double.parseDouble(price) * m_context.m_initactivity.times;
                    m_context.m_initactivity.m_totalprice.setText(String.format("%.2f", totalprice) + "元");
                }
                break;
            
            // 确认支付
            case R.id.picturepay_rl_gopaylayout:
                CommonMethod.SystemOutLog("-----确认支付-----", null);
                CheckBox protocol = (CheckBox) m_context.findViewById(R.id.userregistration_cb_protocol);
                if (protocol.isChecked() == false)
                {
                    Toast.makeText(m_context, "请您先阅读并同意医事通医生咨询服务协议！", Toast.LENGTH_SHORT).show();
                }
                else 
                {
                    if(isclick)
                    {
                        isclick = false;
                        // Grey marks the button as disabled while isclick is false; onResume
                        // restores the blue.
                        m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(0x7b,0x7b,0x7b));
                        
                        //先存储数据
                        com.garvevo.ui.staff.picture.payway.InitActivity.m_staff = m_context.m_initactivity.m_staff;
                        // These static fields are how PicturePayWayActivity receives staff, count
                        // and source id, so they are all set before go is called below.
                        com.garvevo.ui.staff.picture.payway.InitActivity.times = m_context.m_initactivity.times;
                        com.garvevo.ui.staff.picture.payway.InitActivity.m_srcid = m_context.m_initactivity.m_srcid;
                        String price = m_context.m_initactivity.m_staff.opt("RATES_PRICE_2")+"";
                        // BigDecimal keeps the stored total exact: price 19.9 with times 3 gives
                        // 59.7, where the double product used for the on-screen text is
                        // 59.699999999999996.
                        BigDecimal totalprice = BigDecimal.valueOf(Double.parseDouble(price)).multiply(BigDecimal.valueOf(m_context.m_initactivity.times));
                        // Stored as unformatted text without trailing zeros, for example "90", not
                        // the "90.00元" text shown on screen.
                        com.garvevo.ui.staff.picture.payway.InitActivity.totalprice = totalprice.stripTrailingZeros().toPlainString();
                        
                        m_context.go(PicturePayWayActivity.class);
                    }
                }
                break;
            
            // 支付协议
            case R.id.picturepay_tv_protocolcontent:
                CommonMethod.SystemOutLog("-----支付协议-----", null);
                // Opening the agreement leaves isclick and the button colour unchanged.
                m_context.go(YstAgreementActivity.class);
                break;
        }
    }

    /**
     * 监听系统中的事件 
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Menu and Back are reported as consumed; every other key returns false.
        boolean flage = true;
        // Back finishes the screen before returning; Menu has no action.
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_MENU:
                flage = true;
                break;
            case KeyEvent.KEYCODE_BACK:
                m_context.finish();
                flage = true;
                break;
            default:
                return false;
        }
        return flage;
    }
    
    
    
}
