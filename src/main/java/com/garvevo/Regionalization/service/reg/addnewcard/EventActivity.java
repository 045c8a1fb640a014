/*
 * Handles clicks and keys for the add-card screen. Back closes it, and confirm validates the typed
 * card number before handing it to InitActivity for the server checks.
 */
package com.garvevo.Regionalization.service.reg.addnewcard;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.config.CommonMethod;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EventActivity {

    public AddNewCardActivity m_context = null;

    public EventActivity(AddNewCardActivity context) {
        m_context = context;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addnewcard_iv_back:
                m_context.closeSoftInput();
                m_context.finish();
                break;
            case R.id.addnewcard_bu_surebutton:
                CommonMethod.SystemOutLog("-----确认-----",null);
                addIdCard();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the number from InitActivity's field and the card type from its m_newcard, so
     * InitActivity must be set up first.
     */
    public void addIdCard() {
        String cardnumber = m_context.m_initactivity.m_cardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(cardnumber)){
            // An empty number gets a type-specific prompt for type IDs 16, 17 and 18. Any other
            // type, including a null ID that concatenates to "null", gets no message.
            if ((m_context.m_initactivity.m_newcard.getCARD_TYPE_ID() + "").equals("16")) {
                Toast.makeText(m_context,"请输入就诊卡号",Toast.LENGTH_SHORT).show();
            }else if ((m_context.m_initactivity.m_newcard.getCARD_TYPE_ID() + "").equals("17")) {
                Toast.makeText(m_context,"请输入医保卡号",Toast.LENGTH_SHORT).show();
            }else if ((m_context.m_initactivity.m_newcard.getCARD_TYPE_ID() + "").equals("18")) {
                Toast.makeText(m_context,"请输入医院ID号",Toast.LENGTH_SHORT).show();
            }
        }else {
            // Since empty input was handled above, this accepts 1 to 20 ASCII letters or digits:
            // "AB1234" passes, while "AB 1234" with an inner space, or any 21-character number,
            // fails.
            Pattern p = Pattern.compile("^[0-9a-zA-Z]{0,20}$");// 验证输入卡号内容不只为数字，可含字母
            Matcher m = p.matcher(cardnumber);
            boolean flag = m.matches();
            if (flag==false){
                Toast.makeText(m_context,"卡号输入有误!",Toast.LENGTH_SHORT).show();
            }else {
                // Starts the duplicate check; binding only follows if the server finds no existing
                // card.
                m_context.m_initactivity.UpdateGetIdCard(cardnumber);
            }
        }
    }

    /**
     * Back and Menu return true; only Back closes the screen. Other keys return false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                m_context.closeSoftInput();
                m_context.finish();
                return true;
            case KeyEvent.KEYCODE_MENU:
                return true;
            default:
                return false;
        }
    }
}
