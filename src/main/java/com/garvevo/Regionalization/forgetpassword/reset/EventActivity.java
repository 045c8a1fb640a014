/*
 * Handles user actions on the reset-password screen. Back (the button or the hardware key) hides
 * the keyboard and closes the screen. Confirm checks the two password fields and, if they pass,
 * sends an updateUser request with the account and user id taken from the InitActivity. When the
 * server answers "success" it closes both the forgot-password screen and this one.
 */
package com.garvevo.Regionalization.forgetpassword.reset;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.forgetpassword.main.ForgetPasswordActivity;
import com.garvevo.Regionalization.userregistration.bean.GetCheckUserOnVerification;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.xw.repo.XEditText;

import java.util.HashMap;

/**
 * 重置密码界面事件处理类
 */

public class EventActivity {
    
    // 所在上下文
    public ResetPasswordActivity m_context = null;
    
    /** 默认构造器 */
    public EventActivity(ResetPasswordActivity context) {
        m_context = context;
    }
    
    /** 触发事件 */
    public void onClick(View view) {
        // Ids other than the two listed fall through the switch and do nothing.
        int id = view.getId();
        switch (id) {
            // 返回键
            case R.id.resetpassword_iv_back: {
                
                // Hides the soft keyboard before finishing, so it does not stay open over the
                // previous screen.
                m_context.closeSoftInput();
                m_context.finish();
                break;
            }
            // 确认修改
            case R.id.resetpassword_bu_finishbutton: {
                CommonMethod.SystemOutLog("-----确认修改-----", null);
                submitRegUserInfo();
                break;
            }
        }
    }
    
    /*
     * 返回键点击事件，返回键和菜单键被消费
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        // Consumes the menu key without doing anything, which suppresses any menu.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return true;
            // Does the same as the back button, and returns true so the default back handling does
            // not also run.
            case KeyEvent.KEYCODE_BACK:
                
                m_context.closeSoftInput();
                m_context.finish();
                return true;
        }
        // Every other key returns false, so it is not marked as handled.
        return false;
    }
    
    /**
     * 提交重置的用户密码
     */
    private void submitRegUserInfo() {
        
        // One toast is reused, and only the first failing check sets its text and shows it.
        Toast alert = Toast.makeText(m_context, "", Toast.LENGTH_SHORT);
        
        /*******************************************************************************************************************/
        // 取得输入的密码
        XEditText et_pwd1 = (XEditText) m_context.findViewById(R.id.resetpassword_et_newpassword);
        // The input is trimmed first, so "  abcde  " becomes "abcde" (length 5) and is rejected by
        // the 6-16 rule.
        String pwd1 = et_pwd1.getText().toString().trim();
        if (pwd1.length() < 1) {
            alert.setText("用户密码不能为空！");
            alert.show();
            return;
        } else {
            // Both bounds are inclusive: 6 and 16 characters pass, 5 and 17 fail.
            if (pwd1.length() >= 6 && pwd1.length() <= 16) {
                // right
            } else {
                alert.setText("密码长度应为6-16个字符！");
                alert.show();
                return;
            }
        }
        
        // 取得再次输入的密码
        XEditText et_pwd2 = (XEditText) m_context.findViewById(R.id.resetpassword_et_confirmpassword);
        // The confirmation is trimmed the same way, so surrounding spaces do not make the two
        // fields differ.
        String pwd2 = et_pwd2.getText().toString().trim();
        if (pwd2.length() < 1) {
            alert.setText("确认密码不能为空！");
            alert.show();
            return;
        } else {
            // Only exact equality with the checked first password is required; the confirmation
            // gets no separate length check.
            if (!pwd1.equals(pwd2)) {
                alert.setText("两次密码输入不一致！");
                alert.show();
                return;
            }
            // 向服务器更新密码
            UpdateUser(pwd2);
        }
        /*******************************************************************************************************************/
    }
    /**
     * 向服务器更新密码
     * @param pwd 输入确认的用户新密码
     */
    public void UpdateUser(String pwd) {
        // The loading indicator is cancelled in both callbacks below, so every request ends by
        // hiding it.
        LoadingUtils.show(m_context);
        
        // The request names the service and method as parameters, then adds the account, the id
        // and the new password.
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "updateUser");
        // These come from Intent extras and can be null if the caller left them out.
        param.put("logonAcct", m_context.m_initactivity.logon_acct);//用户账号
        param.put("userId", m_context.m_initactivity.userid);//用户id
        param.put("logonPwd", pwd);//用户密码

        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                // The response is parsed into the same bean type as the verification check, and
                // only its result field is read.
                GetCheckUserOnVerification getCheckUserOnVerification = GsonUtil.toGson(successResult, GetCheckUserOnVerification.class);
                // A null or any value other than "success" counts as failure; the screen stays
                // open so the user can retry.
                if(getCheckUserOnVerification.getResult() != null && getCheckUserOnVerification.getResult().equals("success")){
                    //修改密码成功
                    Toast.makeText(m_context, "密码重置成功!", Toast.LENGTH_SHORT).show();
                    // The static field is null once that screen has been destroyed, so this guard
                    // avoids finishing a screen that no longer exists.
                    if (ForgetPasswordActivity.instance != null) {
                        ForgetPasswordActivity.instance.finish();
                    }
                    m_context.closeSoftInput();
                    m_context.finish();
                }else{
                    Toast.makeText(m_context, "密码重置失败了，请重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a network error only the loader is hidden; no message is shown and the screen
                // stays open.
                LoadingUtils.cancel();

            }
        });

    }
}
