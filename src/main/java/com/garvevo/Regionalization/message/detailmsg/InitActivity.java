/*
 * Fills the message detail screen when MessageDetailActivity creates it. The constructor runs its
 * steps in a fixed order. It reads the strings passed in the launching Intent, then finds the four
 * text views and shows those strings, using empty text for any missing value. Finally it registers
 * the activity as the click listener for the back view.
 */
package com.garvevo.Regionalization.message.detailmsg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvevo.R;

/**
 * Description: 消息详情的数据、界面初始化
 */


public class InitActivity {
    public MessageDetailActivity m_context = null;

    public TextView m_heading = null;
    public TextView m_title = null;
    public TextView m_name = null;
    public TextView m_content = null;


    public String head = "";
    public String title = "";
    public String name = "";
    public String time = "";
    public String content = "";


    /*
     初始化实现入口
      */
    public InitActivity(MessageDetailActivity activity) {
        m_context = activity;
        // Must run before InitData, which reads the fields filled here.
        InitOutSideInPutData();
        InitData();
        InitListener();
        InitAdapter();
    }

    /*
   获取上个页面传的值
    */
    private void InitOutSideInPutData() {
        Intent intent = m_context.getIntent();
        if (intent != null) {
            //获取上个页面传的值
            head = intent.getStringExtra("head");
            title = intent.getStringExtra("title");
            name = intent.getStringExtra("name");
            time = intent.getStringExtra("time");
            content = intent.getStringExtra("con");
        }
    }


    /*
   界面数据初始化
    */
    @SuppressLint("NewApi")
    private void InitData() {
        m_context.SetImmersionBar();
        m_heading = m_context.findViewById(R.id.messagedetail_tv_heading);
        m_title = m_context.findViewById(R.id.messagedetail_tv_title);
        m_name = m_context.findViewById(R.id.messagedetail_tv_name);
        m_content = m_context.findViewById(R.id.messagedetail_tv_content);

        //设置显示的值
        if (!TextUtils.isEmpty(head)) {
            m_heading.setText(head);
        } else {
            m_heading.setText("");
        }

        if (!TextUtils.isEmpty(title)) {
            m_title.setText(title);
        } else {
            m_title.setText("");
        }

        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(time)) {
            // time must hold at least 16 characters, or substring throws. For example, a
            // 19-character time is cut to its first 16 and shown after the name and two spaces.
            m_name.setText(name + "  " + time.substring(0, 16));
        } else {
            m_name.setText("");
        }

        if (!TextUtils.isEmpty(content)) {
            m_content.setText(content);
        } else {
            m_content.setText("");
        }
    }

    /*
    组件点击事件监听
     */
    private void InitListener() {
        SetOnClickListener(R.id.messagedetail_iv_back);
    }

    private void SetOnClickListener(int id) {
        View view = m_context.findViewById(id);
        if (view != null) {
            // Missing or non-clickable views are skipped, so an absent id causes no null
            // dereference.
            if (view.isClickable()) {
                // The activity itself is the listener, so clicks come back through
                // MessageDetailActivity.onClick and on to EventActivity.
                view.setOnClickListener(m_context);
            }
        }
    }

    private void InitAdapter() {

    }

}
