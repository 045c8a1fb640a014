/*
 * Builds the scan-doctor screen when constructed. It reads a DoctorsBean from the "staff" intent
 * extra, binds five views, fills the avatar, name, level, organisation and department from that
 * bean, and makes ScanDoctorActivity the click listener for the back icon and the report button.
 * The steps run in a fixed order because InitData uses the doctor that InitOutSideInPutData loads.
 * EventActivity later reads the public scandoctor field when a click arrives.
 */
package com.garvevo.Regionalization.scandoctor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.glide.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class InitActivity
{
    public ScanDoctorActivity m_context = null;
    public TextView m_staffname = null;
    public TextView m_stafflevel = null;
    public TextView m_org = null;
    public TextView m_dep = null;
    public RoundedImageView m_staffimg = null;
    public DoctorsBean scandoctor = null;

    /**
     * Views are looked up by id, so the activity's layout must already be set when this runs.
     */
    public InitActivity(ScanDoctorActivity mcontext)
    {
        m_context = mcontext;
        InitOutSideInPutData();
        InitData();
        InitListener();
        InitAdapter();
    }

    /**
     * 获取外部参数
     */
    private void InitOutSideInPutData()
    {
        Intent intent = m_context.getIntent();
        if (intent != null)
        {
            // scandoctor stays null if the intent has no "staff" extra.
            scandoctor = (DoctorsBean) intent.getParcelableExtra("staff");
            CommonMethod.SystemOutLog("scandoctor", scandoctor);
        }
    }

    /**
     * Requires scandoctor to be non-null, because its getters are called without a check.
     */
    private void InitData()
    {
        m_context.SetImmersionBar();
        m_staffimg =  (RoundedImageView)m_context.findViewById(R.id.scandoctor_iv_staffimg);
        m_staffname = (TextView)m_context.findViewById(R.id.scandoctor_tv_staffname);
        m_stafflevel = (TextView)m_context.findViewById(R.id.scandoctor_tv_stafflevel);
        m_org = (TextView)m_context.findViewById(R.id.scandoctor_tv_stafforg);
        m_dep = (TextView)m_context.findViewById(R.id.scandoctor_tv_staffdep);

        // 设置员工头像/名字/级别/医院/科室
        if (scandoctor.getSTAFF_ICON() != null)
        {
            // The same default drawable serves as the Glide placeholder and as the direct image
            // when there is no icon, so both paths show it while nothing else loads.
            GlideUtils.loadUnCropImage(m_context,scandoctor.getSTAFF_ICON(),true, m_staffimg,R.drawable.common_staffimg);
        }
        else
        {
            m_staffimg.setImageResource(R.drawable.common_staffimg);
        }

        m_staffname.setText(scandoctor.getSTAFF_NAME());

        // 人员级别
        if (scandoctor.getSTAFF_TYPE_NAME() != null)
        {
            // When the level is null, this view keeps whatever text the layout gave it. The
            // organisation and department views are cleared to "" instead.
            m_stafflevel.setText(scandoctor.getSTAFF_TYPE_NAME());
        }

        if (scandoctor.getORG_NAME() != null)
        {
            m_org.setText(scandoctor.getORG_NAME());

        }
        else
        {
            m_org.setText("");
        }

        if (scandoctor.getDEP_NAME() != null)
        {
            m_dep.setText(scandoctor.getDEP_NAME());
        }
        else
        {
            m_dep.setText("");
        }
    }

    private void InitListener()
    {
        SetOnClickListener(R.id.scandoctor_iv_back);
        SetOnClickListener(R.id.scandoctor_bu_myconcernbutton);
    }

    /**
     * Empty, because this screen has no list to bind.
     */
    private void InitAdapter()
    {

    }

    /**
     * Skips ids missing from the layout and views that are not clickable, so only usable views
     * reach ScanDoctorActivity.onClick and from there EventActivity.
     */
    private void SetOnClickListener(int viewid)
    {
        View viewobj = m_context.findViewById(viewid);
        if (viewobj == null)
            return;

        if (!viewobj.isClickable())
            return;

        viewobj.setOnClickListener(m_context);
    }
}
