/*
 * Sets up the user agreement screen. It binds the content text view, fills it with the agreement
 * text from the string resources rendered as HTML, and registers the activity as the click
 * listener for the back icon. The constructor runs InitData before InitListener, and the adapter
 * step does nothing.
 */
package com.garvevo.Regionalization.userprotocol;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garvevo.R;

public class InitActivity {
    public UserProtocolActivity m_context = null;

    public TextView m_content = null;


    //构造方法
    public InitActivity(UserProtocolActivity _context) {
        this.m_context = _context;
        //初始化数据
        this.InitData();
        //初始化监听
        this.InitListener();
        //初始化适配器
        this.InitAdapter();
    }

    /**
     * 功能：初始化数据
     */
    private void InitData() {
        //设置沉浸式状态栏
        m_context.SetImmersionBar();
        /**
         * 根据组件ID绑定组件
         */
        m_content = (TextView)m_context.findViewById(R.id.userprotocol_tv_content);

        // Html.fromHtml turns the markup in the string resource into styled text, so tags in the
        // resource show as formatting rather than raw text.
        m_content.setText(Html.fromHtml(m_context.getResources().getString(R.string.userprotocol_content)));
    }

    /**
     * 功能：初始化监听
     */
    private void InitListener() {
        /**
         * 根据组件ID给组件设置监听
         */
        this.SetOnClickListener(R.id.userprotocol_iv_back);
    }

    /**
     * 功能：初始化适配器
     */
    private void InitAdapter() {
        /**
         * 设置组件的适配器
         */

    }

    /**
     * 功能：统一设置监听
     * @param id
     */
    private void SetOnClickListener(int id){
        View view = m_context.findViewById(id);
        if(view!=null){
            if(view.isClickable()){
                view.setOnClickListener(m_context);
            }
        }
    }

}
