/*
 * Looks up the health welfare screen's views once and stores them in public fields for
 * EventActivity. It also sets the default product and advantage text and registers the activity as
 * the click listener for ten views. All of this runs from the constructor, which
 * HealthWelfareActivity calls in afterCreate.
 */
package com.garvevo.Regionalization.healthwelfare;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;

/**
 * 【健康福利】初始化。
 */
public class InitActivity {

    /**
     * 上下文。
     */
    public HealthWelfareActivity m_context = null;
    /**
     * TextView个人卡。
     */
    public TextView m_oneperson = null;
    /**
     * TextView家庭卡。
     */
    public TextView m_family = null;
    /**
     * TextView储值卡。
     */
    public TextView m_valuecard = null;
    /**
     * TextView产品内容。
     */
    public TextView m_productcontent = null;
    /**
     * TextView尊享优势。
     */
    public TextView m_advantagecontent = null;
    /**
     * ImageView卡的图片。
     */
    public ImageView m_cardimg = null;

    /**
     * 构造函数。
     */
    public InitActivity(HealthWelfareActivity context) {
        // InitData fills the view fields before anything can use them, and the listeners are
        // registered after that; InitAdapter does nothing.
        this.m_context = context;
        InitData();
        InitListener();
        InitAdapter();
    }

    /**
     * 初始化数据。
     */
    @SuppressLint("NewApi")
    private void InitData() {
        m_context.SetImmersionBar();

        // findViewById returns null for an id missing from the current layout. EventActivity uses
        // these fields without null checks, so every one of these ids must exist in the layout.
        m_oneperson = (TextView) m_context.findViewById(R.id.healthwelfare_tv_oneperson);
        m_family = (TextView) m_context.findViewById(R.id.healthwelfare_tv_family);
        m_valuecard = (TextView) m_context.findViewById(R.id.healthwelfare_tv_valuecard);
        m_cardimg = (ImageView) m_context.findViewById(R.id.healthwelfare_iv_cardimg);
        m_productcontent = (TextView) m_context.findViewById(R.id.healthwelfare_iv_productcontent);
        m_advantagecontent = (TextView) m_context.findViewById(R.id.healthwelfare_iv_advantagecontent);

        // These defaults match the personal card tab's texts in EventActivity; change both
        // together.
        m_productcontent.setText("量身打造的针对性、专业化体检\n权威专业的健康干预计划制定");
        m_advantagecontent.setText("权威专家精准定制体检方案，检查项目不盲目，不雷同\n重庆8大权威体检机构任选\n医事管家全程跟进，为您处理所有检前检后琐碎事宜\n权威专家1对1评估健康风险、制定健康干预计划\n医事管家长期跟进计划实施，促进您的健康保持");


    }

    /**
     * 初始化事件。
     */
    private void InitListener() {
        SetOnClickListener(R.id.healthwelfare_iv_back);
        SetOnClickListener(R.id.healthwelfare_expertteamlayout);
        SetOnClickListener(R.id.healthwelfare_corelayout);
        SetOnClickListener(R.id.healthwelfare_successcaselayout);
        SetOnClickListener(R.id.healthwelfare_kefucontent);
        SetOnClickListener(R.id.healthwelfare_he);
        SetOnClickListener(R.id.healthwelfare_zhao);
        SetOnClickListener(R.id.healthwelfare_tv_oneperson);
        SetOnClickListener(R.id.healthwelfare_tv_family);
        SetOnClickListener(R.id.healthwelfare_tv_valuecard);
    }

    /**
     * 适配器。
     */
    private void InitAdapter() {

    }

    /**
     * ImageView/TextView/...控件设置监听事件。
     */
    private void SetOnClickListener(int id) {
        View view = this.m_context.findViewById(id);
        // Views missing from the layout are skipped, and so are views that are not clickable at
        // this moment. setOnClickListener would make a view clickable, but this check runs first,
        // so a view must already be clickable in the layout to get a listener.
        if (view != null && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }
}
