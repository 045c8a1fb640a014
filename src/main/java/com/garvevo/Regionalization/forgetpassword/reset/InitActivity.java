/*
 * Prepares the reset-password screen. First it reads the account and user id passed in the
 * launching Intent, then it finds the two password fields, restricts what can be typed into them,
 * and registers clicks on back and finish. EventActivity later reads userid and logon_acct from
 * here when it builds the update request.
 */
package com.garvevo.Regionalization.forgetpassword.reset;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;

import com.garvevo.R;
import com.xw.repo.XEditText;

/** 重置密码界面的初始类 */
public class InitActivity {
    
    // 所在上下文
    public ResetPasswordActivity m_context = null;
    
    //用户id
    public String userid = "";
    //用户账号
    public String logon_acct = "";

    // 输入新密码
    public XEditText m_newPassword = null;
    
    // 再次输入密码
    public XEditText m_confirmPassword = null;
    
    /** 默认构造器 */
    public InitActivity(ResetPasswordActivity context) {

        // The Intent data is read before the views are set up, so the account fields are filled in
        // by the time any click can send a request.
        m_context = context;
        
        //外部传递过来的数据初始化
        InitOutSideInPutData();
        
        // 本界面数据初始化
        InitData();
        
        // 本界面事件初始化
        InitListener();
        
        // 本界面适配器初始化
        InitAdapter();
    }
    
    /** 外部传递过来的数据初始化 */
    private void InitOutSideInPutData() {
        // getStringExtra returns null when an extra is missing, which replaces the empty defaults
        // above with null.
        Intent intent = m_context.getIntent();
        if (intent != null) {
            logon_acct = intent.getStringExtra("acct");
            userid = intent.getStringExtra("id");
        }
    }
    
    /** 数据初始化 */
    private void InitData() {
        // As on the forgot-password screen, view lookups depend on the layout already having been
        // inflated in the activity.
        m_context.SetImmersionBar();
        
        
        m_newPassword = (XEditText) m_context.findViewById(R.id.resetpassword_et_newpassword);
        m_confirmPassword = (XEditText) m_context.findViewById(R.id.resetpassword_et_confirmpassword);

        // Both fields get the same filter, so they reject the same input and the equality check
        // compares like with like.
        setEditTextInputSpeChat(m_newPassword);
        setEditTextInputSpeChat(m_confirmPassword);
    }
    
    /** 事件初始化 */
    private void InitListener() {
        SetOnClickListener(R.id.resetpassword_iv_back);
        SetOnClickListener(R.id.resetpassword_bu_finishbutton);

    }
    
    /** 适配器初始化 */
    private void InitAdapter() {
        
    }
    
    /**
     * 禁止输入空格和换行
     * @param editText
     */
    public void setEditTextInputSpeChat(EditText editText) {
        // It blocks only an insertion that is exactly one space or one newline, so typing a space
        // is refused but pasting "a b" still gets through because the source is the whole pasted
        // text.
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" replaces the insertion with nothing, so the keystroke is dropped.
                if (source.toString().equals(" ") || source.toString().contentEquals("\n"))
                    return "";
                // Returning null accepts the insertion unchanged.
                return null;
            }
        };
        // setFilters replaces the whole filter array, so any filters already set on the field,
        // such as a length limit from the layout, no longer apply.
        editText.setFilters(new InputFilter[] { emojiFilter });
    }
    
    /**
     * 事件注册
     * @param id 注册对象id
     */
    private void SetOnClickListener(int id) {
        View view = m_context.findViewById(id);
        if (view != null) {
            // A view that is missing or not clickable is skipped without an error.
            if (view.isClickable()) {
                view.setOnClickListener(m_context);
            }
        }
    }
    
    
}
