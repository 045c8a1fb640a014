/*
 * Fills the organisation profile screen from the OrgBean passed in the launching intent under
 * "org": image, name, grade, address, phone, home page, introduction and evaluation scores. The
 * constructor reads the bean first, then InitData finds every view and fills the header fields.
 * InitData then calls InitEvScore and InitOrgIntroduce, which rely on those views already being
 * found. Each field falls back to the text 暂无 (none yet) or a default image when the bean or that
 * value is null. The evaluation string is parsed the same way twice: in InitData for the count
 * label and in InitEvScore for the scores and stars.
 */
package com.garvevo.Regionalization.service.reg.orginfo.demeanor;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.glide.GlideUtils;
import com.willy.ratingbar.ScaleRatingBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

//  风貌展示 初始化 类
public class InitActivity
{
    public OrgDemeanorActivity m_context = null;
    //-----传递进来的参数-----------------------
    public OrgBean m_org = null;
    //-----初始化 参数-------------------------
    public ImageView m_orgImg = null;
    public TextView m_orgName = null;
    public TextView m_orgLevel = null;
    public TextView m_address = null;
    public TextView m_telephone = null;
    public TextView m_web = null;
    public TextView m_remark = null;
    public TextView m_evTotal =null;
    public TextView m_evPerson = null;
    /**
     * The five star images are switched between full, plain empty and gray empty drawables by
     * CalculationRating and SetZeroCondition.
     */
    public ImageView m_fristStar = null;
    public ImageView m_secondStar = null;
    public ImageView m_thridStar = null;
    public ImageView m_fourStar = null;
    public ImageView m_fiveStar = null;
    /**
     * Each rating bar is paired with the text view after it; both show the same sub-score from the
     * evaluation string.
     */
    public ScaleRatingBar m_medicalServiceRb = null;
    public TextView m_medicalService = null;
    public ScaleRatingBar m_regTimeRb = null;
    public TextView m_regTime = null;
    public ScaleRatingBar m_scienceRb = null;
    public TextView m_science = null;

    public InitActivity( OrgDemeanorActivity context )
    {
        this.m_context = context;

        // InitOutSideInPutData must run first, because InitData and the methods it calls read
        // m_org.
        InitOutSideInPutData();
        InitData();
        InitListener();
        InitAdapter();
    }

    private void InitOutSideInPutData()
    {
        Intent intent = m_context.getIntent();
        if(intent != null)
        {
            // Stays null when the intent has no "org" extra; every later display step checks for
            // null before reading it.
            m_org = (OrgBean) intent.getParcelableExtra("org");
            CommonMethod.SystemOutLog("m_org",m_org);
        }
    }

    private void InitData()
    {
        m_context.SetImmersionBar();
        m_orgImg = (ImageView) m_context.findViewById(R.id.orgdemeanor_iv_orgimg);
        m_orgName = (TextView) m_context.findViewById(R.id.orgdemeanor_tv_orgname);
        m_orgLevel = (TextView) m_context.findViewById(R.id.orgdemeanor_tv_orglevel);
        m_address = (TextView) m_context.findViewById(R.id.orgdemeanor_tv_address);
        m_telephone = (TextView) m_context.findViewById(R.id.orgdemeanor_tv_telephone);
        m_web = (TextView) m_context.findViewById(R.id.orgdemeanor_tv_web);
        m_remark = (TextView) m_context.findViewById(R.id.orgdemeanor_tv_remark);
        m_evTotal = (TextView) m_context.findViewById(R.id.orgdemeanor_tv_evaluatetotalscore);
        m_evPerson = (TextView) m_context.findViewById(R.id.orgdemeanor_tv_evaluatetotalnum);
        m_fristStar = (ImageView) m_context.findViewById(R.id.orgdemeanor_tv_friststar);
        m_secondStar = (ImageView) m_context.findViewById(R.id.orgdemeanor_tv_secondstar);
        m_thridStar = (ImageView) m_context.findViewById(R.id.orgdemeanor_tv_thridstar);
        m_fourStar = (ImageView) m_context.findViewById(R.id.orgdemeanor_tv_fourstar);
        m_fiveStar = (ImageView) m_context.findViewById(R.id.orgdemeanor_tv_fivestar);
        m_medicalServiceRb = (ScaleRatingBar) m_context.findViewById(R.id.orgdemeanor_rb_evaluatemedicalserviceratingbar);
        m_medicalService = (TextView) m_context.findViewById(R.id.orgdemeanor_tv_evaluatemedicalservicenumber);
        m_regTimeRb = (ScaleRatingBar) m_context.findViewById(R.id.orgdemeanor_rb_evaluateregtimeratingbar);
        m_regTime = (TextView) m_context.findViewById(R.id.orgdemeanor_tv_evaluateregtimenumber);
        m_scienceRb = (ScaleRatingBar) m_context.findViewById(R.id.orgdemeanor_rb_evaluatescienceratingbar);
        m_science = (TextView) m_context.findViewById(R.id.orgdemeanor_tv_evaluatesciencenumber);
        // A width=750 query parameter is appended to the image URL; without an image URL the
        // default organisation picture is shown.
        if(m_org != null && m_org.getORG_IMG1() != null)
        {
            String url  = m_org.getORG_IMG1() +"?width=750";
            GlideUtils.loadUnCropImage(m_context,url,true,m_orgImg,R.drawable.common_orginfimg);
        }
        else
        {
            m_orgImg.setImageResource(R.drawable.common_orginfimg);
        }
        if(m_org != null && m_org.getORG_NAME() != null)
        {
            m_orgName.setText(""+ m_org.getORG_NAME());
        }
        else
        {
            m_orgName.setText("暂无");
        }
        if(m_org != null && m_org.getORG_GRADE_NAME() != null)
        {
            m_orgLevel.setText(""+  m_org.getORG_GRADE_NAME());
        }
        else
        {
            m_orgLevel.setText("暂无");
        }
        // The count label reads N人评价 (N people rated) only when EV_COUNT and EV_DETAIL_NUM are
        // both present and the average of the three parsed scores is above zero. Otherwise it
        // reads 暂无评价 (no ratings yet). Example: EV_COUNT 12 and an average of 4.2 gives 12人评价.
        if( m_org != null && m_org.getEV_COUNT() != null)
        {
            if (m_org.getEV_DETAIL_NUM() != null)
            {
                String detailnum = ""+ m_org.getEV_DETAIL_NUM();
                float medicalservice;
                float regtime;
                float science;
                try
                {
                    medicalservice = Float.parseFloat(detailnum.substring(0, 3));
                    CommonMethod.SystemOutLog("medicalservice",medicalservice);
                    regtime = Float.parseFloat(detailnum.substring(4, 7));
                    CommonMethod.SystemOutLog("regtime",regtime);
                    science = Float.parseFloat(detailnum.substring(8, 11));
                    CommonMethod.SystemOutLog("science",science);
                }
                catch (Exception e)
                {
                    medicalservice = 0;
                    regtime = 0;
                    science = 0;
                }
                // Three zeros from the catch average to 0, which lands in the no-ratings branch
                // below.
                float total = (medicalservice + regtime + science) / 3;
                if( total <= 0 )
                {
                    m_evPerson.setText("暂无评价");
                }
                else
                {
                    m_evPerson.setText(m_org.getEV_COUNT() + "人评价");
                }
            }
            else
            {
                m_evPerson.setText("暂无评价");
            }
        }
        else
        {
            m_evPerson.setText("暂无评价");
        }
        // Both calls use the views found above, so they must stay after the findViewById calls.
        InitEvScore();
        InitOrgIntroduce();
    }

    private void InitListener()
    {
        SetOnClickListener(R.id.orgdemeanor_iv_back);
    }
    private void InitAdapter()
    {

    }

    /**
     * Shows the overall score, stars and three sub-scores, using the same parse as InitData. When
     * the data is missing, unparsable or averages to zero or less, SetZeroCondition resets
     * everything. Otherwise the average goes to CalculationRating, and each sub-score is put on
     * its bar and label as parsed; for example, 4.5 shows as a 4.5 rating and the text 4.5.
     */
    private  void InitEvScore()
    {
        if( m_org != null && m_org .getEV_DETAIL_NUM() != null)
        {
            String detailnum = m_org.getEV_DETAIL_NUM() + "";
            float medicalservice;
            float regtime;
            float science;
            try
            {
                medicalservice = Float.parseFloat(detailnum.substring(0, 3));
                CommonMethod.SystemOutLog("medicalservice", medicalservice);
                regtime = Float.parseFloat(detailnum.substring(4, 7));
                CommonMethod.SystemOutLog("regtime", regtime);
                science = Float.parseFloat(detailnum.substring(8, 11));
                CommonMethod.SystemOutLog("science", science);
            }
            catch (Exception e)
            {
                medicalservice = 0;
                regtime = 0;
                science = 0;
            }
            float total = (medicalservice + regtime + science) / 3;
            if (total <= 0)
            {
               SetZeroCondition();
            }
            else
            {
                CalculationRating(total);
                m_medicalServiceRb.setRating(medicalservice);
                m_medicalService.setText(medicalservice + "");
                m_regTimeRb.setRating(regtime);
                m_regTime.setText(regtime + "");
                m_scienceRb.setRating(science);
                m_science.setText(science + "");
            }
        }
        else
        {
            SetZeroCondition();
        }
    }
    /**
     * Zero state: hides the overall score text, gives all five stars the gray empty image, and
     * sets every sub-score bar to 0 and every label to 0.0.
     */
    private  void SetZeroCondition()
    {
        m_evTotal.setText("0.0");
        m_evTotal.setVisibility(View.GONE);
        m_fristStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        m_secondStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        m_thridStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        m_fourStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        m_fiveStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        m_medicalServiceRb.setRating(0);
        m_medicalService.setText("0.0");
        m_regTimeRb.setRating(0);
        m_regTime.setText("0.0");
        m_scienceRb.setRating(0);
        m_science.setText("0.0");
    }
    /**
     * Rounds the average to one decimal, shows it, and sets as many full stars as the whole part
     * of the rounded value, with the rest using the plain empty image. A value under 1 gives all
     * five the gray empty image. Example: (4.5 + 3.0 + 5.0) / 3 = 4.1666… rounds to 4.2, so the
     * label reads 4.2 and four stars are full; exactly 5 gives five full stars.
     */
    private void CalculationRating( float number)
    {
        CommonMethod.SystemOutLog("number",number);
        // Locale.ROOT keeps the decimal point as '.', so Float.valueOf can parse the result. The
        // pattern has no required integer digit, so 0.5 formats as ".5", which Float.valueOf still
        // reads as 0.5.
        DecimalFormat decimalFormat = new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.ROOT));//构造方法的字符格式这里如果小数不足1位,会以0补足.
        Float change = Float.valueOf(decimalFormat.format(number));//format 返回的是字符串
        CommonMethod.SystemOutLog("change",change);
        m_evTotal.setText(change + "");
        if( change < 1 )
        {
            m_fristStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
            m_secondStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
            m_thridStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
            m_fourStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
            m_fiveStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        }
        else if(change < 2)
        {
            m_fristStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_secondStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_thridStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_fourStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_fiveStar.setImageResource(R.drawable.orginfomain_evemptyimg);
        }
        else if(change < 3)
        {
            m_fristStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_secondStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_thridStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_fourStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_fiveStar.setImageResource(R.drawable.orginfomain_evemptyimg);
        }
        else if(change < 4)
        {
            m_fristStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_secondStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_thridStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_fourStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_fiveStar.setImageResource(R.drawable.orginfomain_evemptyimg);
        }
        else if(change < 5)
        {
            m_fristStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_secondStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_thridStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_fourStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_fiveStar.setImageResource(R.drawable.orginfomain_evemptyimg);
        }
        else if( change == 5 )
        {
            m_fristStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_secondStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_thridStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_fourStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_fiveStar.setImageResource(R.drawable.orginfomain_evfullimg);
        }
    }
    /**
     * Address, phone and home page each show their value, or 暂无 when the bean or the value is
     * null.
     */
    private void InitOrgIntroduce()
    {
        if(m_org != null && m_org.getORG_ADDR() != null)
        {
            m_address.setText(""+ m_org.getORG_ADDR());
        }
        else
        {
            m_address.setText("暂无");
        }
        if(m_org != null && m_org.getCONTACT_WAY() != null)
        {
            m_telephone.setText(""+ m_org.getCONTACT_WAY());
        }
        else
        {
            m_telephone.setText("暂无");
        }
        if(m_org != null && m_org.getHOME_PAGE() != null)
        {
            m_web.setText(""+ m_org.getHOME_PAGE());
        }
        else
        {
            m_web.setText("暂无");
        }
        if(m_org != null && m_org.getORG_REMARK() != null)
        {
            // Html.fromHtml turns the remark's markup into styled text, but joining it to a string
            // keeps only its plain characters.
            String remmarkstr = "简介：" + Html.fromHtml(""+  m_org.getORG_REMARK());
            SpannableStringBuilder mStyledText = new SpannableStringBuilder(remmarkstr);
            ForegroundColorSpan SpecialSpan = new ForegroundColorSpan(Color.rgb(51, 51, 51));
            // Start index 3 skips the three-character label 简介：, so the dark gray colour
            // rgb(51,51,51) covers only the remark text and the label keeps the view's own colour.
            mStyledText.setSpan(SpecialSpan, 3,remmarkstr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            m_remark.setText(mStyledText);
        }
        else
        {
            String remmarkstr = "简介：暂无";
            SpannableStringBuilder mStyledText = new SpannableStringBuilder(remmarkstr);
            ForegroundColorSpan SpecialSpan = new ForegroundColorSpan(Color.rgb(51, 51, 51));
            mStyledText.setSpan(SpecialSpan, 3,remmarkstr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            m_remark.setText(mStyledText);
        }

    }

    /**
     * Registers the activity as click listener only for a view that exists and is clickable; the
     * activity forwards clicks to EventActivity.
     */
    private void SetOnClickListener(int id)
    {
        View view = m_context.findViewById(id);
        if (view != null && view.isClickable())
        {
            view.setOnClickListener( m_context );
        }
    }
}
