/*
 * Sets up the forgot-password screen for its activity. It turns on the immersion bar, keeps
 * references to the mobile-number field, the verification-code field and the code-text view, and
 * registers the activity as click listener on the back, code-text and confirm views. All of this
 * runs once, in the constructor.
 */
package com.garvevo.Regionalization.forgetpassword.main;

import android.view.View;
import android.widget.TextView;

import com.garvevo.R;
import com.xw.repo.XEditText;

/** 忘记密码界面的初始化类 */
public class InitActivity {
    
    // 所在上下文
    public ForgetPasswordActivity m_context = null;
    
    // 取得忘记密码的手机号
    public XEditText m_mobile = null;
    
    // 取得用户验证码
    public XEditText m_verification = null;
    
    // 获取验证码txt
    public TextView m_verificationTxt = null;
    
    
    /** 默认构造器 */
    public InitActivity(ForgetPasswordActivity context) {
        // Must be set first, because every later init step looks up views through m_context.
        m_context = context;
        
        // 本界面数据初始化
        InitData();
        
        // 本界面事件初始化
        InitListener();
        
        // 本界面适配器初始化
        InitAdapter();
    }
    
    /** 数据初始化 */
    private void InitData() {
        // This runs before the view lookups, which needs the layout to be inflated already;
        // afterCreate provides that.
        m_context.SetImmersionBar();

        // These casts assume the layout uses XEditText for these ids; a different widget type
        // would throw ClassCastException here.
        m_mobile = (XEditText) m_context.findViewById(R.id.forgetpassword_et_mobile);
        m_verification = (XEditText) m_context.findViewById(R.id.forgetpassword_et_verification);
        m_verificationTxt = (TextView) m_context.findViewById(R.id.forgetpassword_tv_verificationtxt);
        
        
    }
    
    /** 事件初始化 */
    private void InitListener() {
        // The three ids that onClick can receive; any other view stays without a listener.
        SetOnClickListener(R.id.forgetpassword_iv_back);
        SetOnClickListener(R.id.forgetpassword_tv_verificationtxt);
        SetOnClickListener(R.id.forgetpassword_bu_surebutton);
        
    }
    
    /** 适配器初始化 */
    private void InitAdapter() {

        
    }
    
    /**
     * 事件注册
     * @param id 注册对象id
     */
    private void SetOnClickListener(int id) {
        // A missing view gives null and is skipped, and a view that is not clickable gets no
        // listener.
        View view = m_context.findViewById(id);
        if (view != null) {
            if (view.isClickable()) {
                view.setOnClickListener(m_context);
            }
        }
    }
    
    
}
