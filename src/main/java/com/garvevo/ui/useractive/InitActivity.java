/*
 * Prepares the activation screen. It fills the mobile field from the static noactiveuser record,
 * which has to be set before the screen is created. It then makes the activity the click listener
 * for the back icon, the verification label and the next button. EventActivity reads noactiveuser
 * again when submitting the activation.
 */
package com.garvevo.ui.useractive;

import android.view.View;
import android.widget.EditText;

import com.garvevo.R;

import org.json.JSONObject;

public class InitActivity {
	
	/**
     * 激活用户信息
     */
	public static JSONObject  noactiveuser = null;
	
    /**
     * UserActiveActivity上下文
     */
    public UserActiveActivity m_context = null;
    
    /**
     *手机号码
     */
    public EditText moblie = null;

    /**
     * 构造函数
     *
     * @param activity
     */
    public InitActivity(UserActiveActivity activity) {
        m_context = activity;
        InitData();
        InitListener();
        InitAdapter();
    }

    /**
     * 初始化数据
     *
     * @return void
     * @Title: InitData
     */
    private void InitData() {
    	moblie = (EditText) m_context.findViewById(R.id.useractive_et_mobilecontent);
    	// With no record, or with no MOBILE entry, the field is cleared instead of prefilled.
    	if(noactiveuser!=null && noactiveuser.opt("MOBILE")!=null)
    	{
    		moblie.setText(noactiveuser.opt("MOBILE")+"");
    	}
    	else
    	{
    		moblie.setText("");
    	}

    }

    /**
     * 初始化监听事件
     *
     * @return void
     * @Title: InitListener
     */
    private void InitListener() {
        SetOnClickListener(R.id.useractive_iv_back);
        SetOnClickListener(R.id.useractive_tv_verification);
        SetOnClickListener(R.id.useractive_bu_nextbutton);
    }

    /**
     * 初始化适配器
     *
     * @return void
     * @Title: InitAdapter
     */
    private void InitAdapter() {

    }

    /**
     * 根据控件ID 添加点击事件
     *
     * @param id void
     * @Title: SetOnClickListener
     */
    private void SetOnClickListener(int id) {
        // 获取控件
        View view = (View) m_context.findViewById(id);
        // Missing or non-clickable views get no listener, so taps on them never reach
        // EventActivity.
        if ((view != null) && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }

}
