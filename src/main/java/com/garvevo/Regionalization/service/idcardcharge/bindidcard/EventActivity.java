/*
 * Handles clicks and hardware keys for BindIdcardActivity. Back closes the keyboard and the
 * screen. The confirm button checks the typed card number and passes it to
 * InitActivity.UpdateGetIdCard, which checks for duplicates before binding.
 */
package com.garvevo.Regionalization.service.idcardcharge.bindidcard;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.config.CommonMethod;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EventActivity {
    public BindIdcardActivity m_context = null;

    public EventActivity(BindIdcardActivity context) {
        m_context = context;
    }

    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.bindidcard_iv_back: {//返回按钮
                m_context.closeSoftInput();
                m_context.finish();
            }
            break;
            case R.id.bindidcard_bu_surebutton: {//确定按钮
                CommonMethod.SystemOutLog("-----确认-----", null);
                addIdCard();
            }
            break;
            case R.id.bindidcard_tv_agencycard: {//代办就诊卡
                CommonMethod.SystemOutLog("-----代办就诊卡-----", null);
            }
            break;
        }
    }

    /**
     * Reads the trimmed card number and stops with a toast if it is empty or malformed. Otherwise
     * it starts the server check, so nothing is bound from this method directly.
     */
    public void addIdCard() {
        String strCode = m_context.m_initactivity.m_cardnumber
                .getText().toString().trim();
        if (TextUtils.isEmpty(strCode)) {
            Toast.makeText(m_context, "请输入就诊卡号", Toast.LENGTH_SHORT).show();
        } else {
            // Empty input was already rejected above, so the {0,20} range allows 1 to 20 ASCII
            // letters or digits. For example, "AB12345" passes, while "AB-12" (hyphen) or a
            // 21-character value gets the error toast.
            Pattern p = Pattern.compile("^[0-9a-zA-Z]{0,20}$");
            Matcher m = p.matcher(strCode);
            boolean flag = m.matches();
            if (!flag) {
                Toast.makeText(m_context, "卡号输入有误!", Toast.LENGTH_SHORT).show();
            } else {
                // 检查卡号是否已经被该用户使用
                m_context.m_initactivity.UpdateGetIdCard(strCode);
            }
        }
    }

    /**
     * Returns true for Back and Menu; other keys reach the default handling. Back closes the keyboard
     * and the screen.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                m_context.closeSoftInput();
                m_context.finish();
                return true;
            }
            case KeyEvent.KEYCODE_MENU: {
                return true;
            }
        }
        return false;
    }
}
