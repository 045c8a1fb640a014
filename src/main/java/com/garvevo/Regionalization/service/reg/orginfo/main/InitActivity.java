/*
 * Drives the organization detail screen for OrgInfoMainActivity. It reads the OrgBean passed in
 * the launching intent, fills the header and star ratings from it, routes clicks back to the
 * activity and fills three content sections from server calls. The constructor fixes the order:
 * intent data comes first because every later step reads m_org, then view binding and the request
 * chain, then listeners and the post-list adapter. The requests form a chain in which each method
 * sends its request and then calls the next method right away, so follow status, announcements,
 * adverts, recommended departments and posts are all requested without waiting on each other's
 * replies. Reply handlers write into the lists and views held in the public fields and show or
 * hide whole sections through the activity's LayoutShowOrHide, while follow state is kept in
 * m_isConncern and the follow icon.
 */
package com.garvevo.Regionalization.service.reg.orginfo.main;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.mine.myCollection.bean.result.GetRegConcernResult;
import com.garvevo.Regionalization.service.reg.depinfo.DepInfoActivity;
import com.garvevo.Regionalization.service.reg.orginfo.main.bean.GetAdResult;
import com.garvevo.Regionalization.service.reg.orginfo.main.bean.GetAnnouceResult;
import com.garvevo.Regionalization.service.reg.orginfo.main.bean.GetDepListResult;
import com.garvevo.Regionalization.service.reg.orginfo.main.bean.GetPostsResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.OtherServiceAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DepBean;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.bean.info.RowsBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.AdviewGotoUtils;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.ListViewExtend;
import com.makeramen.roundedimageview.RoundedImageView;
import com.willy.ratingbar.ScaleRatingBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plain helper rather than an Activity: it keeps references into the owning activity's view tree
 * and does its work through m_context. Every lookup uses m_context.findViewById, so an instance is
 * only useful once the activity's layout has been inflated.
 */
public class InitActivity {

    /**
     * Owning activity. It supplies the intent, view lookups, the getData network entry point,
     * startActivity and startActivityForResult, and it is also the click listener attached in
     * InitListener.
     */
    public OrgInfoMainActivity m_context=null;

    /**
     * Organization taken from the intent extra "org". It stays null when the intent has no such
     * extra. The header code falls back to placeholders in that case, but the request methods read
     * its id directly and so assume it is set.
     */
    public OrgBean m_org=null;

    /**
     * Follow state shown by m_concernimg. Here it changes only in the success branches of the
     * getRegConcern, addRegConcern and deleteRegConcern replies, and it starts as false before any
     * reply arrives.
     */
    public Boolean m_isConncern=false;

    /**
     * Follow icon, swapped between the concern and unconcern drawables to match m_isConncern.
     */
    public ImageView m_concernimg=null;
    public ImageView m_orgImg=null;
    public TextView m_regInfo=null;
    public TextView m_staffInfo=null;
    public TextView m_orgName=null;
    public TextView m_orgLevel=null;
    public TextView m_annouce=null;
    public TextView m_evTotal=null;
    public TextView m_evPerson=null;

    /**
     * The five summary stars beside m_evTotal. They get gray empty, plain full or plain empty
     * images depending on the rounded average score.
     */
    public ImageView m_fristStar=null;
    public ImageView m_secondStar=null;
    public ImageView m_thridStar=null;
    public ImageView m_fourStar=null;
    public ImageView m_fiveStar=null;

    /**
     * Detail panel score. It mirrors m_evTotal, and its stars use the white full and empty
     * drawables instead of the plain ones.
     */
    public TextView m_evDetailInfoTotalScore =null;
    public ImageView m_fristDetailStar=null;
    public ImageView m_secondDetailStar=null;
    public ImageView m_thridDetailStar=null;
    public ImageView m_fourDetailStar=null;
    public ImageView m_fiveDetailStar=null;
    public TextView m_evDetailInfoPerson=null;
    /**
     * Three category rating bars, each with a numeric label. They are fed from the first, second
     * and third three-character fields of EV_DETAIL_NUM in that order.
     */
    public ScaleRatingBar m_medicalServiceRb=null;
    public TextView m_medicalService=null;
    public ScaleRatingBar m_regTimeRb=null;
    public TextView m_regTime=null;
    public ScaleRatingBar m_scienceRb=null;
    public TextView m_science=null;

    /**
     * Horizontal advert list. m_otherServiceResult is cleared and refilled in place on each
     * successful reply, and item clicks read it by position, so it must stay the same list object
     * the adapter was built with.
     */
    public RecyclerView m_otherservice=null;
    public List<RowsBean> m_otherServiceResult=new ArrayList<>();
    public OtherServiceAdapter osadapter=null;

    /**
     * Tag row of recommended departments. m_depListResult holds at most ten DepBean entries, in
     * the same order as the tags, so a tag's position indexes straight into it.
     */
    public TagContainerLayout m_recomDepTagContainer=null;
    public List<DepBean> m_depListResult=new ArrayList<>();

    /**
     * Post list and its backing rows. m_voiceAdapter is built over m_voiceResult in InitAdapter,
     * and UpdateVoice refills that same list and then notifies the adapter.
     */
    public ListViewExtend m_voicelistview=null;
    public List<GetPostsResult.RowsBean> m_voiceResult=new ArrayList<GetPostsResult.RowsBean>();
    public CommonAdapter<GetPostsResult.RowsBean> m_voiceAdapter;

    /**
     * Request code for the department screen. It is set to 1 right before startActivityForResult
     * in the tag click handler.
     */
    public int m_requestCode;

    /**
     * The order is required. InitOutSideInPutData must set m_org before InitData reads it.
     * InitData starts the request chain, and the posts reply handler needs m_voiceAdapter, which
     * InitAdapter assigns, to exist by the time that reply is handled.
     */
    public InitActivity(OrgInfoMainActivity context) {
        m_context = context;
        InitOutSideInPutData();
        InitData();
        InitListener();
        InitAdapter();
    }

    /**
     * Copies the parcelable OrgBean from the launching intent into m_org and logs it. m_org stays
     * null if the intent or the extra is missing.
     */
    private void InitOutSideInPutData(){
        // 获取外部传入的参数orgBean
        Intent intent=m_context.getIntent();
        if(intent!=null){
            m_org=(OrgBean)intent.getParcelableExtra("org");

            CommonMethod.SystemOutLog("m_org",m_org);
        }
    }

    /**
     * Binds every view field, fills the header from m_org with placeholder text for missing
     * values, sets the reviewer-count label and the star display, and then starts the network
     * request chain.
     */
    private void InitData(){

        // Runs the activity's immersion bar setup before any views are bound.
        m_context.SetImmersionBar();

        m_concernimg = (ImageView) m_context.findViewById(R.id.orginfomain_rl_concernimg);
        m_orgImg=(ImageView)m_context.findViewById(R.id.orginfomain_rl_orgimg);
        m_regInfo=(TextView)m_context.findViewById(R.id.orginfomain_tv_reginfo);
        m_staffInfo=(TextView)m_context.findViewById(R.id.orginfomain_tv_staffinfo);
        m_orgName=(TextView)m_context.findViewById(R.id.orginfomain_tv_orgname);
        m_orgLevel=(TextView)m_context.findViewById(R.id.orginfomain_tv_orglevel);
        m_annouce=(TextView)m_context.findViewById(R.id.orginfomain_tv_annouce);
        m_evTotal=(TextView)m_context.findViewById(R.id.orginfomain_tv_evtotal);
        m_evPerson=(TextView)m_context.findViewById(R.id.orginfomain_tv_evperson);
        m_fristStar=(ImageView)m_context.findViewById(R.id.orginfomain_tv_friststar);
        m_secondStar=(ImageView)m_context.findViewById(R.id.orginfomain_tv_secondstar);
        m_thridStar=(ImageView)m_context.findViewById(R.id.orginfomain_tv_thridstar);
        m_fourStar=(ImageView)m_context.findViewById(R.id.orginfomain_tv_fourstar);
        m_fiveStar=(ImageView)m_context.findViewById(R.id.orginfomain_tv_fivestar);

        m_evDetailInfoTotalScore=(TextView)m_context.findViewById(R.id.orginfomain_tv_evdetailinfototalscore);
        m_fristDetailStar=(ImageView)m_context.findViewById(R.id.orginfomain_tv_fristdetailstar);
        m_secondDetailStar=(ImageView)m_context.findViewById(R.id.orginfomain_tv_seconddetailstar);
        m_thridDetailStar=(ImageView)m_context.findViewById(R.id.orginfomain_tv_thriddetailstar);
        m_fourDetailStar=(ImageView)m_context.findViewById(R.id.orginfomain_tv_fourdetailstar);
        m_fiveDetailStar=(ImageView)m_context.findViewById(R.id.orginfomain_tv_fivedetailstar);
        m_evDetailInfoPerson=(TextView)m_context.findViewById(R.id.orginfomain_tv_evdetailinfoperson);

        m_medicalServiceRb=(ScaleRatingBar)m_context.findViewById(R.id.orginfomain_tv_medicalservicerb);
        m_medicalService=(TextView)m_context.findViewById(R.id.orginfomain_tv_medicalservice);
        m_regTimeRb=(ScaleRatingBar)m_context.findViewById(R.id.orginfomain_tv_regtimerb);
        m_regTime=(TextView)m_context.findViewById(R.id.orginfomain_tv_regtime);
        m_scienceRb=(ScaleRatingBar)m_context.findViewById(R.id.orginfomain_tv_sciencerb);
        m_science=(TextView)m_context.findViewById(R.id.orginfomain_tv_science);

        m_otherservice=(RecyclerView) m_context.findViewById(R.id.orginfomain_gv_otherservice);
        m_voicelistview=(ListViewExtend) m_context.findViewById(R.id.orginfomain_cv_voicelistview);
        m_recomDepTagContainer=(TagContainerLayout)m_context.findViewById(R.id.orginfomain_cv_recomdeptagcontainer);

        // Appends a width query to the image address, so an address ending in a.jpg is requested
        // as a.jpg?width=750. The default organization drawable is used both as the Glide
        // placeholder and when there is no image address.
        if(m_org!=null&&m_org.getORG_IMG1()!=null){
            String orgimgurl=m_org.getORG_IMG1()+"?width=750";
            GlideUtils.loadUnCropImage(m_context,orgimgurl,true,m_orgImg,R.drawable.common_orginfimg);
        }else{
            m_orgImg.setImageResource(R.drawable.common_orginfimg);
        }

        // Each header field uses the value when present, converted to text with +"". Otherwise it
        // shows a fixed placeholder: "0" for the registration and staff counts, and fixed text for
        // the name and grade.
        if(m_org!=null&&m_org.getORG_NAME()!=null){
            m_orgName.setText(m_org.getORG_NAME()+"");
        }else{
            m_orgName.setText("暂无");
        }
        if(m_org!=null&&m_org.getREG_NUM()!=null){
            m_regInfo.setText(m_org.getREG_NUM()+"");
        }else{
            m_regInfo.setText("0");
        }
        if(m_org!=null&&m_org.getSTAFF_NUM()!=null){
            m_staffInfo.setText(m_org.getSTAFF_NUM()+"");
        }else{
            m_staffInfo.setText("0");
        }
        if(m_org!=null&&m_org.getORG_GRADE_NAME()!=null){
            m_orgLevel.setText(m_org.getORG_GRADE_NAME()+"");
        }else{
            m_orgLevel.setText("暂无");
        }
        // The reviewer-count label is shown only when EV_COUNT is set and the parsed average of
        // EV_DETAIL_NUM is above zero. Every other path puts the same no-review text in both the
        // summary and the detail label.
        if(m_org!=null&&m_org.getEV_COUNT()!=null) {
            if (m_org.getEV_DETAIL_NUM() != null) {
                // Repeats InitEvScore's parsing so the label and the stars agree. A value of
                // "4.5,3.8,4.2" gives 4.5, 3.8 and 4.2 from character positions 0-3, 4-7 and 8-11,
                // so the separator characters at positions 3 and 7 are skipped.
                String detailnum = m_org.getEV_DETAIL_NUM() + "";
                float medicalservice = 0;
                float regtime = 0;
                float science = 0;
                try {
                    medicalservice = Float.parseFloat(detailnum.substring(0, 3));
                    CommonMethod.SystemOutLog("medicalservice", medicalservice);

                    regtime = Float.parseFloat(detailnum.substring(4, 7));
                    CommonMethod.SystemOutLog("regtime", regtime);

                    science = Float.parseFloat(detailnum.substring(8, 11));
                    CommonMethod.SystemOutLog("science", science);
                } catch (Exception e) {
                    medicalservice = 0;
                    regtime = 0;
                    science = 0;
                }
                // Plain mean of the three parts. With the example above it is (4.5+3.8+4.2)/3 ≈
                // 4.17.
                float total = (medicalservice + regtime + science) / 3;
                if (total <= 0) {
                    m_evPerson.setText("暂无评价");
                    m_evDetailInfoPerson.setText("暂无评价");
                } else {
                    m_evPerson.setText(m_org.getEV_COUNT() + "人评价");
                    m_evDetailInfoPerson.setText(m_org.getEV_COUNT() + "人评价");
                }
            } else {
                m_evPerson.setText("暂无评价");
                m_evDetailInfoPerson.setText("暂无评价");
            }
        }else{
            m_evPerson.setText("暂无评价");
            m_evDetailInfoPerson.setText("暂无评价");
        }

        // Fills the numeric score, the stars and the category bars. It parses EV_DETAIL_NUM on its
        // own, so it does not depend on the block above.
        InitEvScore();

        // A logged-in user starts the chain at the follow-status query, which goes on to the
        // announcements. A guest skips the follow query and starts directly at the announcements.
        if(UserUtil.check(m_context)){
            UpdateOrgConcern();
        }else{
            UpdateAnnouce();
        }
    }

    /**
     * Attaches the activity as the click listener for the back button, the follow icon, the
     * rating, registration, report, call and recharge rows, the two "more" buttons and the
     * detail-panel close button. SetOnClickListener skips any of these views that is missing or
     * not clickable.
     */
    private void InitListener(){

        SetOnClickListener(R.id.orginfomain_iv_back);
        SetOnClickListener(R.id.orginfomain_rl_concernimg);
        SetOnClickListener(R.id.orginfomain_rl_evlayout);
        SetOnClickListener(R.id.orginfomain_rl_reglayout);
        SetOnClickListener(R.id.orginfomain_rl_reportchecklayout);
        SetOnClickListener(R.id.orginfomain_rl_regcalllayout);
        SetOnClickListener(R.id.orginfomain_rl_rechargelayout);
        SetOnClickListener(R.id.orginfomain_iv_voicetitlemore);
        SetOnClickListener(R.id.orginfomain_rl_evdetailinfoclose);
        SetOnClickListener(R.id.orginfomain_iv_recomdeptitlemore);
    }

    /**
     * Builds the adapter for the post list over m_voiceResult and attaches it to m_voicelistview.
     * Its rows are bound in convert below.
     */
    private void InitAdapter(){

        // 好声音适配器
        m_voiceAdapter=new CommonAdapter<GetPostsResult.RowsBean>(m_context,m_voiceResult,R.layout.list_voiceservice) {
            // Binds one post row: badges and title padding, poster avatar and name, one of three
            // content layouts chosen by POST_MODE, topic tags, counters, up to two linked products
            // and the row click. Every branch sets views both visible and gone, so a reused row
            // view keeps nothing from the item it showed before.
            @Override
            public void convert(ViewHolder helper, final GetPostsResult.RowsBean item, int position) {

                // 判断标题是否是精华、推荐或热门，设置帖子标题
                if((item.getIS_ESSENCE()!=null&&item.getIS_ESSENCE().equals("0"))||
                        (item.getIS_RECOM()!=null&&item.getIS_RECOM().equals("0"))||
                        (item.getIS_HOT()!=null&&item.getIS_HOT().equals("0"))){

                    helper.getView(R.id.voiceservice_rl_posttitleimglayout).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.voiceservice_rl_posttitleimglayout).setVisibility(View.GONE);
                }

                // Counts the badges shown so the title can be shifted right past them.
                int iconnumber=0;
                if((item.getIS_ESSENCE()!=null&&item.getIS_ESSENCE().equals("0"))){
                    iconnumber=iconnumber+1;

                    helper.getView(R.id.voiceservice_iv_posttitleessenceimg).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.voiceservice_iv_posttitleessenceimg).setVisibility(View.GONE);
                }
                if((item.getIS_RECOM()!=null&&item.getIS_RECOM().equals("0"))){
                    iconnumber=iconnumber+1;

                    helper.getView(R.id.voiceservice_iv_posttitlerecomimg).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.voiceservice_iv_posttitlerecomimg).setVisibility(View.GONE);
                }
                if((item.getIS_HOT()!=null&&item.getIS_HOT().equals("0"))){
                    iconnumber=iconnumber+1;

                    helper.getView(R.id.voiceservice_iv_posttitlehotimg).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.voiceservice_iv_posttitlehotimg).setVisibility(View.GONE);
                }

                // Pads the title with six spaces per badge so the text starts after the badge
                // images. For example, an essence post that is also hot has iconnumber 2 and gets
                // twelve leading spaces. A null title clears the text.
                if(item.getTITLE()!=null){
                    if(iconnumber==0){
                        helper.setText(R.id.voiceservice_tv_posttitle,item.getTITLE());
                    }else if(iconnumber==1){
                        helper.setText(R.id.voiceservice_tv_posttitle,"      "+item.getTITLE());
                    }else if(iconnumber==2){
                        helper.setText(R.id.voiceservice_tv_posttitle,"            "+item.getTITLE());
                    }else if(iconnumber==3){
                        helper.setText(R.id.voiceservice_tv_posttitle,"                  "+item.getTITLE());
                    }
                }else{
                    helper.setText(R.id.voiceservice_tv_posttitle,"");
                }

                // 设置帖子头像，名称，口令，发布时间
                // 判断发帖人是用户还是医院医生
                if(item.getUSER_TYPE_ID()!=null){
                    if(item.getUSER_TYPE_ID().equals("1")){ // 用户发帖
                        if(item.getICON_URL()!=null){
                            GlideUtils.loadUnCropImage(m_context,item.getICON_URL(),true,(RoundedImageView)helper.getView(R.id.voiceservice_iv_postimg),R.drawable.common_userimg);
                        }else{
                            helper.setImageResource(R.id.voiceservice_iv_postimg,R.drawable.common_userimg);
                        }
                        helper.getView(R.id.voiceservice_iv_postbgimg).setVisibility(View.GONE);
                        helper.getView(R.id.voiceservice_rl_usermodenamelayout).setVisibility(View.VISIBLE);
                        helper.getView(R.id.voiceservice_rl_doctormodenamelayout).setVisibility(View.GONE);
                        if(item.getNICK_NAME()!=null){
                            helper.setText(R.id.voiceservice_tv_usermodepostname,item.getNICK_NAME());
                        }else{
                            helper.setText(R.id.voiceservice_tv_usermodepostname,"");
                        }
                    }else if(item.getUSER_TYPE_ID().equals("3")){ // 医院发帖
                        // Staff avatar falls back to the staff drawable. The name and type line is
                        // filled only when both STAFF_NAME and STAFF_TYPE_NAME are present,
                        // otherwise both texts are cleared.
                        if(item.getSTAFF_ICON()!=null){
                            GlideUtils.loadUnCropImage(m_context,item.getSTAFF_ICON(),true,(RoundedImageView)helper.getView(R.id.voiceservice_iv_postimg),R.drawable.common_staffimg);
                        }else{
                            helper.setImageResource(R.id.voiceservice_iv_postimg,R.drawable.common_staffimg);
                        }
                        helper.getView(R.id.voiceservice_iv_postbgimg).setVisibility(View.VISIBLE);
                        helper.getView(R.id.voiceservice_rl_usermodenamelayout).setVisibility(View.GONE);
                        helper.getView(R.id.voiceservice_rl_doctormodenamelayout).setVisibility(View.VISIBLE);
                        if(item.getSTAFF_NAME()!=null&&item.getSTAFF_TYPE_NAME()!=null){
                            helper.setText(R.id.voiceservice_tv_doctormodepostname,item.getSTAFF_NAME());
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel," • "+item.getSTAFF_TYPE_NAME());
                        }else{
                            helper.setText(R.id.voiceservice_tv_doctormodepostname,"");
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel,"");
                        }
                    }else if(item.getUSER_TYPE_ID().equals("-1")){  // 游客发帖
                        if(item.getSTAFF_ICON()!=null){
                            GlideUtils.loadUnCropImage(m_context,item.getSTAFF_ICON(),true,(RoundedImageView)helper.getView(R.id.voiceservice_iv_postimg),R.drawable.common_staffimg);
                        }else{
                            helper.setImageResource(R.id.voiceservice_iv_postimg,R.drawable.common_staffimg);
                        }
                        helper.getView(R.id.voiceservice_iv_postbgimg).setVisibility(View.VISIBLE);
                        helper.getView(R.id.voiceservice_rl_usermodenamelayout).setVisibility(View.GONE);
                        helper.getView(R.id.voiceservice_rl_doctormodenamelayout).setVisibility(View.VISIBLE);
                        if(item.getSTAFF_NAME()!=null&&item.getSTAFF_TYPE_NAME()!=null){
                            helper.setText(R.id.voiceservice_tv_doctormodepostname,item.getSTAFF_NAME());
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel," • "+item.getSTAFF_TYPE_NAME());
                        }else{
                            helper.setText(R.id.voiceservice_tv_doctormodepostname,"");
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel,"");
                        }
                    }
                }else{  // 默认是医院发帖
                    if(item.getSTAFF_ICON()!=null){
                        GlideUtils.loadUnCropImage(m_context,item.getSTAFF_ICON(),true,(RoundedImageView)helper.getView(R.id.voiceservice_iv_postimg),R.drawable.common_staffimg);
                    }else{
                        helper.setImageResource(R.id.voiceservice_iv_postimg,R.drawable.common_staffimg);
                    }
                    helper.getView(R.id.voiceservice_iv_postbgimg).setVisibility(View.VISIBLE);
                    helper.getView(R.id.voiceservice_rl_usermodenamelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_doctormodenamelayout).setVisibility(View.VISIBLE);
                    if(item.getSTAFF_NAME()!=null&&item.getSTAFF_TYPE_NAME()!=null){
                        helper.setText(R.id.voiceservice_tv_doctormodepostname,item.getSTAFF_NAME());
                        helper.setText(R.id.voiceservice_tv_doctormodepostlevel," • "+item.getSTAFF_TYPE_NAME());
                    }else{
                        helper.setText(R.id.voiceservice_tv_doctormodepostname,"");
                        helper.setText(R.id.voiceservice_tv_doctormodepostlevel,"");
                    }
                }
                // Shows the user-code label only for posts whose USER_CODE equals this exact fixed
                // value. Every other post hides it.
                if(item.getUSER_CODE()!=null&&item.getUSER_CODE().equals("YQYY666")){
                    helper.getView(R.id.voiceservice_tv_postusercode).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.voiceservice_tv_postusercode).setVisibility(View.GONE);
                }
                // PUB_DATE is shown as it arrives, with no date parsing or reformatting.
                if(item.getPUB_DATE()!=null){
                    helper.setText(R.id.voiceservice_tv_posttime,item.getPUB_DATE());
                }else{
                    helper.setText(R.id.voiceservice_tv_posttime,"");
                }

                // Mode "1" shows the introduction text with up to three cover images from the
                // comma-separated COVER_IMG. Mode "2" shows only HEAD_IMG as one large image. Mode
                // "3" shows the text with the first cover image. Each branch shows its own layout
                // and hides the other two.
                if(item.getPOST_MODE().equals("1")){  // 混合，显示内容和图片

                    helper.getView(R.id.voiceservice_rl_threepicposttypelayout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.voiceservice_rl_singlepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_bigpicposttypelayout).setVisibility(View.GONE);

                    if(item.getINTRODUCE()!=null){
                        helper.setText(R.id.voiceservice_tv_postecontent,item.getINTRODUCE());
                    }else{
                        helper.setText(R.id.voiceservice_tv_postecontent,"");
                    }
                    if(item.getCOVER_IMG()!=null){
                        // Counts the commas to decide how many image slots to fill. An address
                        // list with two commas, such as a.jpg,b.jpg,c.jpg, fills all three slots.
                        int duandian=0;
                        String coverungstr=item.getCOVER_IMG();
                        for(int j=0;j<coverungstr.length();j++){
                            if(coverungstr.charAt(j)==','){
                                duandian=duandian+1;
                            }
                        }
                        if(duandian==0){  // 一张图片
                            if(item.getCOVER_IMG()!=null){
                                String imgone=item.getCOVER_IMG();
                                GlideUtils.loadUnCropImage(m_context,imgone,false,(ImageView)helper.getView(R.id.voiceservice_rl_postimgone),R.drawable.commo_defaultimg);
                            }else{
                                helper.setImageResource(R.id.voiceservice_rl_postimgone,R.drawable.commo_defaultimg);
                            }
                            helper.getView(R.id.voiceservice_rl_postimgone).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgtwo).setVisibility(View.GONE);
                            helper.getView(R.id.voiceservice_rl_postimgthree).setVisibility(View.GONE);
                        }else if(duandian==1){ // 两张图片
                            String str=item.getCOVER_IMG();
                            String imgone=str.substring(0,str.indexOf(","));
                            String imgtwo=str.substring(str.indexOf(",")+1,str.length());

                            GlideUtils.loadUnCropImage(m_context,imgone,false,(ImageView)helper.getView(R.id.voiceservice_rl_postimgone),R.drawable.commo_defaultimg);
                            GlideUtils.loadUnCropImage(m_context,imgtwo,false,(ImageView)helper.getView(R.id.voiceservice_rl_postimgtwo),R.drawable.commo_defaultimg);

                            helper.getView(R.id.voiceservice_rl_postimgone).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgtwo).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgthree).setVisibility(View.GONE);
                        }else if(duandian==2){ // 三张图片
                            // The first comma and the last comma divide the string into three
                            // addresses, one for each slot.
                            String str=item.getCOVER_IMG();
                            String imgone=str.substring(0,str.indexOf(","));
                            String imgtwo=str.substring(str.indexOf(",")+1,str.lastIndexOf(","));
                            String imgthree=str.substring(str.lastIndexOf(",")+1,str.length());

                            GlideUtils.loadUnCropImage(m_context,imgone,false,(ImageView)helper.getView(R.id.voiceservice_rl_postimgone),R.drawable.commo_defaultimg);
                            GlideUtils.loadUnCropImage(m_context,imgtwo,false,(ImageView)helper.getView(R.id.voiceservice_rl_postimgtwo),R.drawable.commo_defaultimg);
                            GlideUtils.loadUnCropImage(m_context,imgthree,false,(ImageView)helper.getView(R.id.voiceservice_rl_postimgthree),R.drawable.commo_defaultimg);

                            helper.getView(R.id.voiceservice_rl_postimgone).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgtwo).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgthree).setVisibility(View.VISIBLE);
                        }

                        helper.getView(R.id.voiceservice_rl_postimglayout).setVisibility(View.VISIBLE);
                    }else{
                        helper.getView(R.id.voiceservice_rl_postimglayout).setVisibility(View.GONE);
                    }
                }else if(item.getPOST_MODE().equals("2")){ // 仅图片，显示一张大图

                    helper.getView(R.id.voiceservice_rl_threepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_singlepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_bigpicposttypelayout).setVisibility(View.VISIBLE);

                    // Mode "2" uses HEAD_IMG, not COVER_IMG, and falls back to the default
                    // drawable when it is missing.
                    if(item.getHEAD_IMG()!=null){
                        GlideUtils.loadUnCropImage(m_context,item.getHEAD_IMG(),false,(ImageView)helper.getView(R.id.voiceservice_rl_biglepostimgone),R.drawable.commo_defaultimg);

                    }else{
                        helper.setImageResource(R.id.voiceservice_rl_biglepostimgone,R.drawable.commo_defaultimg);
                    }
                }else if(item.getPOST_MODE().equals("3")){ // 单图，显示内容和一张图片

                    helper.getView(R.id.voiceservice_rl_threepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_singlepicposttypelayout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.voiceservice_rl_bigpicposttypelayout).setVisibility(View.GONE);

                    if(item.getINTRODUCE()!=null){
                        helper.setText(R.id.voiceservice_tv_singlepostecontent,item.getINTRODUCE());
                    }else{
                        helper.setText(R.id.voiceservice_tv_singlepostecontent,"");
                    }
                    // Mode "3" always has a single slot. With no comma the whole string is used,
                    // and with any number of commas only the text before the first comma is
                    // loaded.
                    if(item.getCOVER_IMG()!=null){
                        int duandian=0;
                        String coverungstr=item.getCOVER_IMG();
                        for(int j=0;j<coverungstr.length();j++){
                            if(coverungstr.charAt(j)==','){
                                duandian=duandian+1;
                            }
                        }
                        if(duandian==0){  // 一张图片
                            if(item.getCOVER_IMG()!=null){
                                String imgone=item.getCOVER_IMG();
                                GlideUtils.loadUnCropImage(m_context,imgone,false,(ImageView)helper.getView(R.id.voiceservice_rl_singlepostimgone),R.drawable.commo_defaultimg);
                            }else{
                                helper.setImageResource(R.id.voiceservice_rl_singlepostimgone,R.drawable.commo_defaultimg);
                            }
                        }else{ // 多张图片，只显示第一张
                            String str=item.getCOVER_IMG();
                            String imgone=str.substring(0,str.indexOf(","));

                            GlideUtils.loadUnCropImage(m_context,imgone,false,(ImageView)helper.getView(R.id.voiceservice_rl_singlepostimgone),R.drawable.commo_defaultimg);
                        }

                        helper.getView(R.id.voiceservice_rl_singlepostimgone).setVisibility(View.VISIBLE);
                    }else{
                        helper.getView(R.id.voiceservice_rl_singlepostimgone).setVisibility(View.GONE);
                    }
                }

                // 加载贴子，圈子，浏览数、回复数、点赞数
                if(item.getJOIN_TOPIC()!=null){  // 判断是否可以显示标签

                    if(item.getJOIN_TOPIC().contains("topic_title")){ // 包含标签够才显示
                        // 获取帖子标签信息
                        JSONArray join = null;
                        // JOIN_TOPIC must be a JSON array. A parse error hides the tag row and
                        // leaves join null, so the tag-building step below is skipped.
                        try {
                            join= new JSONArray(item.getJOIN_TOPIC());

                        } catch (JSONException e) {
                            e.printStackTrace();
                            helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.GONE);
                        }
                        if(join!=null){
                            ArrayList<String> tags = new ArrayList<String>();
                            for(int i=0;i<join.length();i++){
                                // Each array entry becomes one tag with its topic_title wrapped in
                                // hashes, so an entry whose topic_title is Diet shows as #Diet#.
                                // Entries that opt returns as null are skipped.
                                JSONObject topic=(JSONObject)join.opt(i);

                                if(topic!=null){
                                    tags.add("#"+topic.opt("topic_title")+"#");
                                }

                            }
                            ((TagContainerLayout)helper.getView(R.id.voiceservice_rl_postlabel)).setTags(tags);

                            helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.VISIBLE);
                        }

                    }else{
                        helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.GONE);
                    }

                }else{
                    helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.GONE);
                }

                // The circle name and the visit, reply and like counts are copied as text. Missing
                // counts show "0" and a missing circle name shows empty text.
                if(item.getCIRCLE_NAME()!=null){
                    helper.setText(R.id.voiceservice_rl_postbottompostname,item.getCIRCLE_NAME());
                }else{
                    helper.setText(R.id.voiceservice_rl_postbottompostname,"");
                }
                if(item.getVISIT_COUNT()!=null){
                    helper.setText(R.id.voiceservice_rl_postbottomvisitcount,item.getVISIT_COUNT());
                }else{
                    helper.setText(R.id.voiceservice_rl_postbottomvisitcount,"0");
                }
                if(item.getREPLY_COUNT()!=null){
                    helper.setText(R.id.voiceservice_rl_postbottomreplycount,item.getREPLY_COUNT());
                }else{
                    helper.setText(R.id.voiceservice_rl_postbottomreplycount,"0");
                }
                if(item.getUPS_COUNT()!=null){
                    helper.setText(R.id.voiceservice_rl_postbottomupscount,item.getUPS_COUNT());
                }else{
                    helper.setText(R.id.voiceservice_rl_postbottomupscount,"0");
                }

                // 加载贴子商品信息
                if(item.getJOIN_PRODUCT()!=null){  // 判断是否有关联商品

                    // 获取帖子商品信息
                    JSONArray join = null;
                    try {
                        join= new JSONArray(item.getJOIN_PRODUCT());

                    } catch (JSONException e) {
                        e.printStackTrace();
                        helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.GONE);
                    }
                    // A missing, unparseable or empty product array hides the whole product area.
                    if(join==null||join.length()==0){
                        helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.GONE);
                    }else if(join.length()==1){
                        final JSONObject product=(JSONObject)join.opt(0);
                        if(product!=null){
                            if(product.opt("img")!=null){
                                String productimgone=product.opt("img")+"";

                                CommonMethod.SystemOutLog("productimgone",productimgone);

                                GlideUtils.loadUnCropImage(m_context,productimgone,false,(ImageView)helper.getView(R.id.voiceservice_rl_postproductoneimg),R.drawable.commo_defaultimg);
                            }else{
                                helper.setImageResource(R.id.voiceservice_rl_postproductoneimg,R.drawable.commo_defaultimg);
                            }
                            if(product.opt("name")!=null){
                                helper.setText(R.id.voiceservice_rl_postproductonetxt,product.opt("name")+"");
                            }else{
                                helper.setText(R.id.voiceservice_rl_postproductonetxt,"");
                            }
                            if(product.opt("price")!=null){
                                // The price is shown with a yen sign prefix. A missing price
                                // clears the text.
                                helper.setText(R.id.voiceservice_rl_postproductonemoney,"¥"+product.opt("price"));
                            }else{
                                helper.setText(R.id.voiceservice_rl_postproductonemoney,"");
                            }
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.GONE);

                            // The listener captures the final product object, so each row's click
                            // uses the product bound to that row at binding time.
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent_web=new Intent(m_context, WebViewActivity.class);

                                    if(UserUtil.check(m_context)){
                                        // Adds the fixed regWayCode and userUniqueId parameters,
                                        // joined with "&" if the product url already has a query
                                        // and with "?" if it does not. For a guest, item?id=3
                                        // becomes item?id=3&regWayCode=YSTADR&userUniqueId=-1, and
                                        // a logged-in user's unique id replaces -1.
                                        if((product.opt("url")+"").contains("?")){
                                            intent_web.putExtra("ex_url",product.opt("url")+"&regWayCode=YSTADR&userUniqueId="+ UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }else{
                                            intent_web.putExtra("ex_url",product.opt("url")+"?regWayCode=YSTADR&userUniqueId="+ UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                    }else{
                                        if((product.opt("url")+"").contains("?")){
                                            intent_web.putExtra("ex_url",product.opt("url")+"&regWayCode=YSTADR&userUniqueId=-1");
                                        }else{
                                            intent_web.putExtra("ex_url",product.opt("url")+"?regWayCode=YSTADR&userUniqueId=-1");
                                        }
                                    }

                                    // The built address is passed to WebViewActivity in the
                                    // "ex_url" extra.
                                    m_context.startActivity(intent_web);
                                }
                            });
                        }else{
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.GONE);
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.GONE);
                        }

                        helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.VISIBLE);
                    }else if(join.length()>=2){
                        final JSONObject product=(JSONObject)join.opt(0);
                        if(product!=null){
                            if(product.opt("img")!=null){
                                String productimgone=product.opt("img")+"";

                                CommonMethod.SystemOutLog("productimgone",productimgone);

                                GlideUtils.loadUnCropImage(m_context,productimgone,false,(ImageView)helper.getView(R.id.voiceservice_rl_postproductoneimg),R.drawable.commo_defaultimg);
                            }else{
                                helper.setImageResource(R.id.voiceservice_rl_postproductoneimg,R.drawable.commo_defaultimg);
                            }
                            if(product.opt("name")!=null){
                                helper.setText(R.id.voiceservice_rl_postproductonetxt,product.opt("name")+"");
                            }else{
                                helper.setText(R.id.voiceservice_rl_postproductonetxt,"");
                            }
                            if(product.opt("price")!=null){
                                helper.setText(R.id.voiceservice_rl_postproductonemoney,"¥"+product.opt("price"));
                            }else{
                                helper.setText(R.id.voiceservice_rl_postproductonemoney,"");
                            }
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.VISIBLE);

                            // Same address building as the single-product case, with the same "&"
                            // or "?" choice and the same guest id of -1.
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent_web=new Intent(m_context, WebViewActivity.class);

                                    if(UserUtil.check(m_context)){
                                        if((product.opt("url")+"").contains("?")){
                                            intent_web.putExtra("ex_url",product.opt("url")+"&regWayCode=YSTADR&userUniqueId="+UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }else{
                                            intent_web.putExtra("ex_url",product.opt("url")+"?regWayCode=YSTADR&userUniqueId="+UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                    }else{
                                        if((product.opt("url")+"").contains("?")){
                                            intent_web.putExtra("ex_url",product.opt("url")+"&regWayCode=YSTADR&userUniqueId=-1");
                                        }else{
                                            intent_web.putExtra("ex_url",product.opt("url")+"?regWayCode=YSTADR&userUniqueId=-1");
                                        }
                                    }

                                    m_context.startActivity(intent_web);
                                }
                            });
                        }else{
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.GONE);
                        }

                        // The second product fills slot two with the same image, name, price and
                        // click rules as the first.
                        final JSONObject product1=(JSONObject)join.opt(1);
                        if(product1!=null){
                            if(product1.opt("img")!=null){
                                String productimgtwo=product1.opt("img")+"";

                                CommonMethod.SystemOutLog("productimgtwo",productimgtwo);

                                GlideUtils.loadUnCropImage(m_context,productimgtwo,false,(ImageView)helper.getView(R.id.voiceservice_rl_postproducttwoimg),R.drawable.commo_defaultimg);
                            }else{
                                helper.setImageResource(R.id.voiceservice_rl_postproducttwoimg,R.drawable.commo_defaultimg);
                            }
                            if(product1.opt("name")!=null){
                                helper.setText(R.id.voiceservice_rl_postproducttwotxt,product1.opt("name")+"");
                            }else{
                                helper.setText(R.id.voiceservice_rl_postproducttwotxt,"");
                            }
                            if(product1.opt("price")!=null){
                                helper.setText(R.id.voiceservice_rl_postproducttwomoney,"¥"+product1.opt("price"));
                            }else{
                                helper.setText(R.id.voiceservice_rl_postproducttwomoney,"");
                            }
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.VISIBLE);

                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent_web=new Intent(m_context, WebViewActivity.class);

                                    if(UserUtil.check(m_context)){
                                        if((product1.opt("url")+"").contains("?")){
                                            intent_web.putExtra("ex_url",product1.opt("url")+"&regWayCode=YSTADR&userUniqueId="+UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }else{
                                            intent_web.putExtra("ex_url",product1.opt("url")+"?regWayCode=YSTADR&userUniqueId="+UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                    }else{
                                        if((product1.opt("url")+"").contains("?")){
                                            intent_web.putExtra("ex_url",product1.opt("url")+"&regWayCode=YSTADR&userUniqueId=-1");
                                        }else{
                                            intent_web.putExtra("ex_url",product1.opt("url")+"?regWayCode=YSTADR&userUniqueId=-1");
                                        }
                                    }
                                    m_context.startActivity(intent_web);
                                }
                            });
                        }else{
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.VISIBLE);
                    }

                }else{
                    helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.GONE);
                }
                // Tapping anywhere on the row opens the post in WebViewActivity. The address is a
                // fixed site prefix followed by the item's POST_URL, so POST_URL is expected to be
                // a path relative to that prefix.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(item!=null){
                            Intent intent=new Intent(m_context, WebViewActivity.class);
                            intent.putExtra("ex_url","http://www.healthportal.example/yx"+item.getPOST_URL());
                            m_context.startActivity(intent);
                        }
                    }
                });
            }
        };
        m_voicelistview.setAdapter(m_voiceAdapter);
    }

    /**
     * Parses the three category scores from EV_DETAIL_NUM with the same fixed positions as
     * InitData. A positive average fills the stars and bars, while a missing value, a parse
     * failure or an average of zero or less takes the all-zero display.
     */
    private void InitEvScore(){

        float medicalservice=0;
        float regtime=0;
        float science=0;

        if(m_org!=null&&m_org.getEV_DETAIL_NUM()!=null){
            String detailnum=m_org.getEV_DETAIL_NUM()+"";
            try {
                medicalservice=Float.parseFloat(detailnum.substring(0,3));
                CommonMethod.SystemOutLog("medicalservice",medicalservice);

                regtime=Float.parseFloat(detailnum.substring(4,7));
                CommonMethod.SystemOutLog("regtime",regtime);

                science=Float.parseFloat(detailnum.substring(8,11));
                CommonMethod.SystemOutLog("science",science);
            }catch(Exception e){
                medicalservice=0;
                regtime=0;
                science=0;
            }

            // For example, the parts 4.5, 3.8 and 4.2 average about 4.17, so CalculationRating
            // shows 4.2 with four full stars. Each bar gets its own part as both its rating and
            // its label.
            float total=(medicalservice+regtime+science)/3;

            if(total<=0){
                SetZeroCondition();
            }else{
                CalculationRating(total);

                m_medicalServiceRb.setRating(medicalservice);
                m_medicalService.setText(medicalservice+"");
                m_regTimeRb.setRating(regtime);
                m_regTime.setText(regtime+"");
                m_scienceRb.setRating(science);
                m_science.setText(science+"");
            }
        }else{
            SetZeroCondition();
        }
    }

    /**
     * Shows the no-score state. Both score texts are set to 0.0 and hidden, all ten stars use the
     * gray empty image, and the three bars and their labels are set to zero.
     */
    private void SetZeroCondition(){

        m_evTotal.setText(0.0+"");
        m_evTotal.setVisibility(View.GONE);
        m_evDetailInfoTotalScore.setText(0.0+"");
        m_evDetailInfoTotalScore.setVisibility(View.GONE);

        m_fristStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        m_secondStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        m_thridStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        m_fourStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        m_fiveStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        m_fristDetailStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        m_secondDetailStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        m_thridDetailStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        m_fourDetailStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        m_fiveDetailStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);

        m_medicalServiceRb.setRating(0);
        m_medicalService.setText(0.0+"");
        m_regTimeRb.setRating(0);
        m_regTime.setText(0.0+"");
        m_scienceRb.setRating(0);
        m_science.setText(0.0+"");
    }

    /**
     * Rounds the average to one decimal place, shows it in both score texts and picks the star
     * images. The number of full stars equals the whole-number part of the rounded score, up to
     * five.
     */
    private void CalculationRating(float number){

        CommonMethod.SystemOutLog("number",number);

        // US symbols force a '.' decimal separator, so Float.valueOf can parse the text in any
        // device locale. The ".0" pattern keeps one decimal using DecimalFormat's default
        // half-even rounding, so 4.17 becomes 4.2 and 4.96 becomes 5.0.
        DecimalFormat decimalFormat=new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.US));
        Float change=Float.valueOf(decimalFormat.format(number)).floatValue();

        CommonMethod.SystemOutLog("change",change);

        m_evTotal.setText(change+"");
        m_evDetailInfoTotalScore.setText(change+"");

        // The checks run in rising order, so each branch covers one whole-number band. For
        // example, 2.6 fails the first two checks and matches change<3, which gives two full stars
        // and three empty ones.
        if(change<1){

            m_fristStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
            m_secondStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
            m_thridStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
            m_fourStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
            m_fiveStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
            m_fristDetailStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
            m_secondDetailStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
            m_thridDetailStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
            m_fourDetailStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
            m_fiveDetailStar.setImageResource(R.drawable.orginfomain_evemptygrayimg);
        }else if(change<2){

            m_fristStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_secondStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_thridStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_fourStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_fiveStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_fristDetailStar.setImageResource(R.drawable.orginfomain_evfullwhiteimg);
            m_secondDetailStar.setImageResource(R.drawable.orginfomain_evemptywhiteimg);
            m_thridDetailStar.setImageResource(R.drawable.orginfomain_evemptywhiteimg);
            m_fourDetailStar.setImageResource(R.drawable.orginfomain_evemptywhiteimg);
            m_fiveDetailStar.setImageResource(R.drawable.orginfomain_evemptywhiteimg);
        }else if(change<3){

            m_fristStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_secondStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_thridStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_fourStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_fiveStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_fristDetailStar.setImageResource(R.drawable.orginfomain_evfullwhiteimg);
            m_secondDetailStar.setImageResource(R.drawable.orginfomain_evfullwhiteimg);
            m_thridDetailStar.setImageResource(R.drawable.orginfomain_evemptywhiteimg);
            m_fourDetailStar.setImageResource(R.drawable.orginfomain_evemptywhiteimg);
            m_fiveDetailStar.setImageResource(R.drawable.orginfomain_evemptywhiteimg);
        }else if(change<4){

            m_fristStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_secondStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_thridStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_fourStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_fiveStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_fristDetailStar.setImageResource(R.drawable.orginfomain_evfullwhiteimg);
            m_secondDetailStar.setImageResource(R.drawable.orginfomain_evfullwhiteimg);
            m_thridDetailStar.setImageResource(R.drawable.orginfomain_evfullwhiteimg);
            m_fourDetailStar.setImageResource(R.drawable.orginfomain_evemptywhiteimg);
            m_fiveDetailStar.setImageResource(R.drawable.orginfomain_evemptywhiteimg);
        }else if(change<5){

            m_fristStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_secondStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_thridStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_fourStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_fiveStar.setImageResource(R.drawable.orginfomain_evemptyimg);
            m_fristDetailStar.setImageResource(R.drawable.orginfomain_evfullwhiteimg);
            m_secondDetailStar.setImageResource(R.drawable.orginfomain_evfullwhiteimg);
            m_thridDetailStar.setImageResource(R.drawable.orginfomain_evfullwhiteimg);
            m_fourDetailStar.setImageResource(R.drawable.orginfomain_evfullwhiteimg);
            m_fiveDetailStar.setImageResource(R.drawable.orginfomain_evemptywhiteimg);
        }else if(change==5){

            m_fristStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_secondStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_thridStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_fourStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_fiveStar.setImageResource(R.drawable.orginfomain_evfullimg);
            m_fristDetailStar.setImageResource(R.drawable.orginfomain_evfullwhiteimg);
            m_secondDetailStar.setImageResource(R.drawable.orginfomain_evfullwhiteimg);
            m_thridDetailStar.setImageResource(R.drawable.orginfomain_evfullwhiteimg);
            m_fourDetailStar.setImageResource(R.drawable.orginfomain_evfullwhiteimg);
            m_fiveDetailStar.setImageResource(R.drawable.orginfomain_evfullwhiteimg);
        }
    }

    // 查询关注状态(获取公告)
    private void UpdateOrgConcern(){

        // Asks the server whether the logged-in user follows this organization (concern type "1")
        // and then continues the chain with UpdateAnnouce without waiting for the reply. It needs
        // a logged-in user and a non-null m_org.
        HashMap<String,Object> param=new HashMap<>();
        param.put("service","userService");
        param.put("method","getRegConcern");
        param.put("userId", UserUtil.get(m_context).getUSER_ID());
        param.put("orgId",m_org.getORG_ID());
        param.put("regConcernType","1");

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {

                GetRegConcernResult getRegConcernResult= GsonUtil.toGson(successResult, GetRegConcernResult.class);
                // A success reply with a non-empty concern list counts as followed, and an empty
                // or missing list counts as not followed. A failed reply shows its info text when
                // there is one and leaves the current follow state unchanged.
                if(getRegConcernResult.getResult()!=null&&getRegConcernResult.getResult().equals("success")){

                    if(getRegConcernResult.getRegConcernList()!=null&&getRegConcernResult.getRegConcernList().size()>0){
                        m_isConncern=true;
                        m_concernimg.setImageResource(R.drawable.orginfomain_concern);
                    }else{
                        m_isConncern=false;
                        m_concernimg.setImageResource(R.drawable.orginfomain_unconcern);
                    }
                }else{
                    if(!TextUtils.isEmpty(getRegConcernResult.getInfo())){
                        Toast.makeText(m_context,getRegConcernResult.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Network errors are ignored, so the icon keeps its initial image and m_isConncern
            // stays false.
            @Override
            public void onError(Throwable e) {

            }
        });

        UpdateAnnouce();
    }

    /**
     * Sends a follow request for this organization and, on success, sets m_isConncern and the icon
     * to followed and shows a confirmation toast. It needs a logged-in user because the user id is
     * read without a check.
     */
    public void addOrgConcern(){

        HashMap<String,Object> param=new HashMap<>();
        param.put("service","userService");
        param.put("method","addRegConcern");
        param.put("userId",UserUtil.get(m_context).getUSER_ID());
        param.put("orgId",m_org.getORG_ID());
        param.put("regConcernType","1");
        // The follow start time is the current device time formatted with the default time zone,
        // for example 2-digit month and day and a 24-hour clock.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        param.put("startTime",sdf.format(new Date()));

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {

                GetRegConcernResult getRegConcernResult= GsonUtil.toGson(successResult, GetRegConcernResult.class);
                // Only a reply with result "success" changes state. Any other reply shows the
                // server's info text if present, and network errors change nothing.
                if(getRegConcernResult.getResult()!=null&&getRegConcernResult.getResult().equals("success")){

                    m_isConncern=true;
                    m_concernimg.setImageResource(R.drawable.orginfomain_concern);
                    Toast.makeText(m_context,"关注成功！",Toast.LENGTH_SHORT).show();
                }else{
                    if(!TextUtils.isEmpty(getRegConcernResult.getInfo())){
                        Toast.makeText(m_context,getRegConcernResult.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Sends an unfollow request for the same user, organization and concern type, and on success
     * sets m_isConncern and the icon to not followed and shows a toast. Failures leave the follow
     * state as it was.
     */
    public void deleteOrgConcern(){

        HashMap<String,Object> param=new HashMap<>();
        param.put("service","userService");
        param.put("method","deleteRegConcern");
        param.put("userId",UserUtil.get(m_context).getUSER_ID());
        param.put("orgId",m_org.getORG_ID());
        param.put("regConcernType","1");

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {

                GetRegConcernResult getRegConcernResult= GsonUtil.toGson(successResult, GetRegConcernResult.class);
                if(getRegConcernResult.getResult()!=null&&getRegConcernResult.getResult().equals("success")){

                    m_isConncern=false;
                    m_concernimg.setImageResource(R.drawable.orginfomain_unconcern);
                    Toast.makeText(m_context,"取消关注成功！",Toast.LENGTH_SHORT).show();
                }else{
                    if(!TextUtils.isEmpty(getRegConcernResult.getInfo())){
                        Toast.makeText(m_context,getRegConcernResult.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Loads up to five organization notices into the announcement text and then calls
     * UpdateOtherService right away to continue the chain. It is public, so calling it again
     * repeats the rest of the chain too.
     */
    public void UpdateAnnouce(){

        // Shows the loading indicator, which is cancelled when the reply or the error arrives.
        // UpdateOtherService and UpdateRecommendDep each show it again while this request may
        // still be pending.
        LoadingUtils.show(m_context);

        HashMap<String,Object> param=new HashMap<>();
        param.put("service","newsService");
        param.put("method","getMcNews");
        // Fixed filter values for this news query, with rows 0 to 5 requested through MIN_ROWS and
        // MAX_ROWS.
        param.put("state","orggg");
        param.put("orgId",m_org.getORG_ID()+"");
        param.put("newsType","2");
        param.put("MIN_ROWS","0");
        param.put("MAX_ROWS","5");

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();

                GetAnnouceResult getAnnouceResult=GsonUtil.toGson(successResult,GetAnnouceResult.class);
                if(getAnnouceResult.getResult()!=null&&getAnnouceResult.getResult().equals("success")){

                    if(getAnnouceResult.getNews()!=null&&getAnnouceResult.getNews().size()>0){

                        // Joins every non-null NEWS_TOPIC with twelve spaces after each one, so
                        // the topics read as one long line. The final trim removes the spaces
                        // after the last topic, so notices A and B become A followed by twelve
                        // spaces and then B.
                        String announcestr="";
                        for(int i=0;i<getAnnouceResult.getNews().size();i++){

                            GetAnnouceResult.NewsBean objstr=getAnnouceResult.getNews().get(i);
                            if(objstr!=null&&objstr.getNEWS_TOPIC()!=null){
                                String str=objstr.getNEWS_TOPIC()+"            ";
                                announcestr=announcestr+str;
                            }
                        }
                        m_annouce.setText(announcestr.trim());
                    }else{

                        // An empty notice list, and a failed reply as well, both show the same
                        // fixed default announcement.
                        m_annouce.setText("我院即日起入驻医事通平台！患者可在本平台进行预约挂号服务。");
                    }
                }else{

                    if(!TextUtils.isEmpty(getAnnouceResult.getInfo())){
                        Toast.makeText(m_context,getAnnouceResult.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                    m_annouce.setText("我院即日起入驻医事通平台！患者可在本平台进行预约挂号服务。");
                }
            }

            // On a network error only the loading indicator is cancelled, and the announcement
            // keeps whatever text it had.
            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });

        UpdateOtherService();
    }

    /**
     * Fetches this organization's service adverts with fixed type and place filters and shows them
     * in the horizontal list. It then calls UpdateRecommendDep without waiting for the reply.
     */
    private void UpdateOtherService(){

        LoadingUtils.show(m_context);

        HashMap<String,Object> param1=new HashMap<>();
        param1.put("service","advertService");
        param1.put("method","getAdverts");
        param1.put("USE_TYPE","14");
        param1.put("USE_PLACE","1233");
        param1.put("ORG_ID",m_org.getORG_ID()+"");

        m_context.getData(param1,new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();

                GetAdResult getAdResult=GsonUtil.toGson(successResult,GetAdResult.class);

                if(getAdResult.getResult()!=null&&getAdResult.getResult().equals("success")){
                    if(getAdResult.getRows()!=null&&getAdResult.getRows().size()>0){

                        // The rows are replaced in place on the same list object, so item clicks
                        // always read the current rows by position.
                        if(m_otherServiceResult.size()>0){
                            m_otherServiceResult.clear();
                        }
                        m_otherServiceResult.addAll(getAdResult.getRows());

                        // Each successful reply installs a new horizontal layout manager and a new
                        // adapter, and adds a spacing decoration of 7 dp converted to pixels.
                        m_otherservice.setLayoutManager(new LinearLayoutManager(m_context,LinearLayoutManager.HORIZONTAL,false));
                        osadapter =new OtherServiceAdapter(m_context,m_otherServiceResult);
                        m_otherservice.addItemDecoration(new SpacesItemDecoration(CommonMethod.dip2px(7)));
                        m_otherservice.setAdapter(osadapter);
                        osadapter.setOnItemClickListener(new OtherServiceAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The clicked advert row and the current organization are handed
                                // to AdviewGotoUtils, which decides where the click leads.
                                AdviewGotoUtils.AdViewGoTo(m_context,m_otherServiceResult.get(position),m_org);
                            }
                        });

                        // The four views that make up the advert section, its title, spacer, line
                        // and top line, are shown when there are rows and hidden when the list is
                        // empty. A failed reply leaves them as they were.
                        m_context.LayoutShowOrHide(R.id.orginfomain_rl_otherservicetitlelayout,true);
                        m_context.LayoutShowOrHide(R.id.orginfomain_ll_otherservicespace,true);
                        m_context.LayoutShowOrHide(R.id.orginfomain_ll_otherserviceline,true);
                        m_context.LayoutShowOrHide(R.id.orginfomain_ll_otherservicetopline,true);
                    }else{

                        m_context.LayoutShowOrHide(R.id.orginfomain_rl_otherservicetitlelayout,false);
                        m_context.LayoutShowOrHide(R.id.orginfomain_ll_otherservicespace,false);
                        m_context.LayoutShowOrHide(R.id.orginfomain_ll_otherserviceline,false);
                        m_context.LayoutShowOrHide(R.id.orginfomain_ll_otherservicetopline,false);
                    }
                }else{
                    if(!TextUtils.isEmpty(getAdResult.getInfo())){
                        Toast.makeText(m_context,getAdResult.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });

        UpdateRecommendDep();
    }

    /**
     * Fetches the departments marked as recommended (isCommend "Y") for this organization, keeps
     * the first ten as tags and then calls UpdateVoice without waiting for the reply.
     */
    public void UpdateRecommendDep(){

        LoadingUtils.show(m_context);

        HashMap<String,Object> param=new HashMap<>();
        param.put("service","regService");
        param.put("method","getDep");
        param.put("orgId",m_org.getORG_ID());
        param.put("isCommend","Y");

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();

                GetDepListResult getDepListResult=GsonUtil.toGson(successResult,GetDepListResult.class);
                if(getDepListResult.getResult()!=null&&getDepListResult.getResult().equals("success")){

                    if(getDepListResult.getDepList()!=null&&getDepListResult.getDepList().size()>0){

                        // The list is cleared before refilling so that calling this again does not
                        // add duplicate tags.
                        if(m_depListResult!=null){
                            m_depListResult.clear();
                        }
                        // Takes at most the first ten departments in reply order. A reply with 14
                        // departments keeps indexes 0 to 9 and drops the rest.
                        if(getDepListResult.getDepList().size()>10){

                            for(int i=0;i<10;i++){
                                m_depListResult.add(getDepListResult.getDepList().get(i));
                            }
                        }else{
                            m_depListResult.addAll(getDepListResult.getDepList());
                        }

                        // The tags must be rebuilt after m_depListResult is filled, because the
                        // click handler maps a tag's position back into this list.
                        SetRecomDep();

                        m_context.LayoutShowOrHide(R.id.orginfomain_ll_recomdeplayout,true);
                    }else{

                        // An empty department list hides the section. A failed reply only shows
                        // its info text and changes no views.
                        m_context.LayoutShowOrHide(R.id.orginfomain_ll_recomdeplayout,false);
                    }
                }else{
                    if(!TextUtils.isEmpty(getDepListResult.getInfo())){
                        Toast.makeText(m_context,getDepListResult.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });

        UpdateVoice();
    }

    /**
     * Fetches the first page of five posts for this organization and fills the post list. It is
     * the last link in the chain, and network errors are ignored.
     */
    private void UpdateVoice(){

        HashMap<String,Object> param=new HashMap<>();
        param.put("service","yixinService");
        param.put("api","postService");
        param.put("method","getPosts");
        // The ids and paging values are sent as strings, for example pageNum "1" and pageSize "5".
        param.put("org_id",""+m_org.getORG_ID());
        param.put("pageNum",""+1);
        param.put("pageSize",""+5);

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {

                GetPostsResult getPostsResult=GsonUtil.toGson(successResult,GetPostsResult.class);
                if(getPostsResult.getResult()!=null&&getPostsResult.getResult().equals("success")){

                    if(getPostsResult.getRows()!=null&&getPostsResult.getRows().size()>0){

                        // The rows are refilled in place on the list handed to the adapter in
                        // InitAdapter and then the adapter is notified. Assigning a new list to
                        // m_voiceResult would leave the adapter showing the old rows.
                        if(m_voiceResult.size()>0){
                            m_voiceResult.clear();
                        }

                        m_voiceResult.addAll(getPostsResult.getRows());
                        m_voiceAdapter.notifyDataSetChanged();

                        // The title, line, list and top spacer of the post section are shown
                        // together when there are posts and hidden together when the list is
                        // empty. A failed reply only shows a toast.
                        m_context.LayoutShowOrHide(R.id.orginfomain_rl_voicetitlelayout,true);
                        m_context.LayoutShowOrHide(R.id.orginfomain_cv_voiceline,true);
                        m_context.LayoutShowOrHide(R.id.orginfomain_cv_voicelistview,true);
                        m_context.LayoutShowOrHide(R.id.orginfomain_v_voicetopspace,true);
                    }else{

                        m_context.LayoutShowOrHide(R.id.orginfomain_rl_voicetitlelayout,false);
                        m_context.LayoutShowOrHide(R.id.orginfomain_cv_voiceline,false);
                        m_context.LayoutShowOrHide(R.id.orginfomain_cv_voicelistview,false);
                        m_context.LayoutShowOrHide(R.id.orginfomain_v_voicetopspace,false);
                    }
                }else{
                    if(!TextUtils.isEmpty(getPostsResult.getInfo())){
                        Toast.makeText(m_context,getPostsResult.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Shows one tag per kept department, using DEP_NAME and keeping the list order, and registers
     * the tag click handler.
     */
    private void SetRecomDep(){

        ArrayList<String> tags=new ArrayList<String>();
        for(int i=0;i<m_depListResult.size();i++){
            tags.add(m_depListResult.get(i).getDEP_NAME());
        }

        m_recomDepTagContainer.setTags(tags);
        m_recomDepTagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

                // On a tap, the request code is set, the tapped tag is tinted with the theme blue,
                // and the matching DepBean is sent to DepInfoActivity in the "dep" extra for a
                // result.
                m_requestCode=1;

                // The tint stays on the tag after the tap, since nothing here resets it when the
                // user comes back.
                m_recomDepTagContainer.getTagView(position).setTagBackgroundColor(m_context.getResources().getColor(R.color.theme_blue));

                DepBean obj=m_depListResult.get(position);

                Intent intent=new Intent(m_context,DepInfoActivity.class);
                intent.putExtra("dep",obj);
                m_context.startActivityForResult(intent,m_requestCode);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
    }

    /**
     * Attaches the owning activity as click listener for the view with this id, so all these
     * clicks are handled by the activity's onClick. A view that is not found or not clickable gets
     * no listener.
     */
    private void SetOnClickListener(int id){
        View view=m_context.findViewById(id);
        if(view!=null&&view.isClickable()){
            view.setOnClickListener(m_context);
        }
    }

    /**
     * 设置item的间距
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Gap in pixels applied to each side of every item. UpdateOtherService passes 7 dp
         * converted to pixels.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        /**
         * Adds the same space on all four sides of every item, so two neighbouring adverts end up
         * twice the space apart, for example 14 dp when the space is 7 dp.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;

        }
    }
}
