/*
 * Fills a department recommendation screen for RegRecommendActivity with tips, recommended
 * doctors, products, topics and posts. The constructor reads the department and doctor passed in
 * the intent, then binds views and starts the requests, then wires click handlers, then builds the
 * post list adapter. The requests form a chain: each Update method hands its request to the
 * activity's getData and then calls the next one, so all five go out from one call and their
 * responses are handled in separate callbacks. Each callback parses JSON with GsonUtil, copies
 * rows into the shared list fields, fills the bound views, and shows or hides whole sections
 * through LayoutShowOrHide. The post adapter draws each row from its flags, author type, post
 * mode, comma-separated cover images and embedded topic and product JSON.
 */
package com.garvevo.Regionalization.service.reg.regrecommend;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.service.reg.regrecommend.bean.GetCommodityResult;
import com.garvevo.Regionalization.service.reg.regrecommend.bean.GetDoctorListResult;
import com.garvevo.Regionalization.service.reg.regrecommend.bean.GetPostsResult;
import com.garvevo.Regionalization.service.reg.regrecommend.bean.GetTipsResult;
import com.garvevo.Regionalization.service.reg.regrecommend.bean.GetTopicsResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.RegRecomDoctorAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DepBean;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.HtmlUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.ListViewExtend;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain helper tied to one RegRecommendActivity. It keeps that screen's view references and result
 * lists as public fields, and all of its work runs from the constructor and from network callbacks
 * passed to the activity's getData.
 */
public class InitActivity
{
    /**
     * Owning activity, set once in the constructor. It supplies the intent, findViewById, getData
     * for requests and LayoutShowOrHide for section visibility. It is also the listener passed to
     * setOnClickListener, so it has to implement View.OnClickListener.
     */
    public RegRecommendActivity m_context = null;
    /**
     * Department read from the "dep" intent extra. Each request reads its STANDARD_DEP_CODE, and
     * the tips request also sends its ORG_ID and DEP_ID; none of these reads check for null.
     */
    public DepBean m_dep = null;
    /**
     * Doctor read from the "staff" intent extra. UpdateRecomDoctor may place it first in the
     * recommended list and drops server entries with its STAFF_ID, and UpdateVoice sends its
     * STAFF_ID as post_staff_id.
     */
    public DoctorsBean m_staff = null;
    //温馨提示
    public ImageView m_regTipsImg = null;                                                                   //温馨提示图片
    public TextView m_regTipsTitle = null;                                                                   //温馨提示标题
    public TextView m_regTips = null;                                                                   //温馨提示
    /**
     * Starts as an empty bean and is replaced by the tips from a successful response before
     * SetRegTips reads it.
     */
    public GetTipsResult.TipsBean m_regTipsResult = new GetTipsResult.TipsBean();                         //温馨提示数据
    //推荐医生(5个)
    public RecyclerView m_recomDoctor = null;                                                               //推荐医生
    /**
     * This one list object is handed to every RegRecomDoctorAdapter created in UpdateRecomDoctor
     * and is read by position in the item click listener. For that reason it is cleared and
     * refilled in place, never reassigned.
     */
    public List<DoctorsBean> m_recomDoctorListResult = new ArrayList<>();                              //推荐医生数据
    /**
     * Recreated on every successful doctor response, each time wrapping m_recomDoctorListResult.
     */
    public RegRecomDoctorAdapter rdadapter = null;                                                          //推荐医生适配器
    //推荐商品(2个)
    public List<GetCommodityResult.RowsBean> m_commodityListResult = new ArrayList<>();                                 //推荐商品数据
    /**
     * Filled by SetRecomCommodity from the first two product rows. Taps reach the activity through
     * the listener attached in InitListener.
     */
    public ImageView m_commodityoneimg = null;                                        //推荐1图片
    public ImageView m_commoditytwoimg = null;                                        //推荐2图片
    //推荐话题(4个)
    public ImageView m_commendoneimg = null;                                        //推荐1图片
    public ImageView m_commendtwoimg = null;                                        //推荐2图片
    public ImageView m_commendthreeimg = null;                                        //推荐3图片
    public ImageView m_commendfourimg = null;                                        //推荐4图片
    /**
     * Each text slot shows its topic title wrapped in # marks, cut to seven characters plus an
     * ellipsis when longer. A slot without a matching row gets empty text and the default image.
     */
    public TextView m_commendonetxt = null;                                             //推荐1
    public TextView m_commendtwotxt = null;                                             //推荐2
    public TextView m_commendthreetxt = null;                                             //推荐3
    public TextView m_commendfourtxt = null;                                             //推荐4
    /**
     * Cleared and refilled from the topics response; SetRecommendFour reads at most its first four
     * entries.
     */
    public List<GetTopicsResult.RowsBean> m_topicsListResult = new ArrayList<>();                                 //话题结果集
    //帖子列表(N个)
    public CommonAdapter<GetPostsResult.RowsBean> m_voiceAdapter = null;                                 //帖子适配器
    /**
     * Bound in InitData and given m_voiceAdapter at the end of InitAdapter.
     */
    public ListViewExtend m_voicelistview = null;                                  //帖子列表
    /**
     * Passed to the CommonAdapter constructor in InitAdapter. UpdateVoice clears and refills this
     * same object before calling notifyDataSetChanged.
     */
    public List<GetPostsResult.RowsBean> m_voiceResult = new ArrayList<>();                                 //帖子适配器数据


    /**
     * Runs the whole setup in a fixed order. Intent extras come first, because the requests
     * started from InitData read m_dep and m_staff. Views are bound and requests started next,
     * then click handlers are attached, and the post list adapter is built last.
     */
    public InitActivity(RegRecommendActivity context)
    {
        m_context = context;
        InitOutSideInPutData();
        // InitData both binds views and starts the network chain, so it has to follow
        // InitOutSideInPutData.
        InitData();
        InitListener();
        // The posts response callback calls m_voiceAdapter.notifyDataSetChanged. This adapter must
        // therefore exist by the time that callback runs, even though the posts request is issued
        // earlier, from InitData.
        InitAdapter();
    }


    /**
     * 加载外界传递进来的数据
     */
    private void InitOutSideInPutData()
    {
        // Extras are read only when an intent exists. Without one, both m_dep and m_staff stay
        // null, and the requests started from InitData dereference them directly.
        Intent intent = m_context.getIntent();
        if (null != intent)
        {
            // getParcelableExtra yields null for a missing key, so a launch without "dep" or
            // "staff" leaves the matching field null.
            m_dep = intent.getParcelableExtra("dep");
            m_staff = intent.getParcelableExtra("staff");

            CommonMethod.SystemOutLog("m_org", m_dep);
            CommonMethod.SystemOutLog("m_org", m_dep);
        }
    }


    /**
     * 初始化数据
     */
    private void InitData()
    {
        m_context.SetImmersionBar();
        // All views are looked up before UpdateRegTips runs. The request callbacks write straight
        // into these fields, including m_recomDoctor and m_voicelistview.
        m_regTipsImg = (ImageView) m_context.findViewById(R.id.regrecommend_iv_regtipsimg);
        m_regTipsTitle = (TextView) m_context.findViewById(R.id.regrecommend_tv_regtipstitle);
        m_regTips = (TextView) m_context.findViewById(R.id.regrecommend_tv_regtips);
        m_recomDoctor = (RecyclerView) m_context.findViewById(R.id.regrecommend_cv_recomdoctor);
        m_commodityoneimg = (ImageView) m_context.findViewById(R.id.regrecommend_iv_recomcommodityone);
        m_commoditytwoimg = (ImageView) m_context.findViewById(R.id.regrecommend_iv_recomcommoditytwo);
        m_commendoneimg = (ImageView) m_context.findViewById(R.id.regrecommend_rl_commendoneimg);
        m_commendtwoimg = (ImageView) m_context.findViewById(R.id.regrecommend_rl_commendtwoimg);
        m_commendthreeimg = (ImageView) m_context.findViewById(R.id.regrecommend_rl_commendthreeimg);
        m_commendfourimg = (ImageView) m_context.findViewById(R.id.regrecommend_rl_commendfourimg);
        m_commendonetxt = (TextView) m_context.findViewById(R.id.regrecommend_rl_commendonetxt);
        m_commendtwotxt = (TextView) m_context.findViewById(R.id.regrecommend_rl_commendtwotxt);
        m_commendthreetxt = (TextView) m_context.findViewById(R.id.regrecommend_rl_commendthreetxt);
        m_commendfourtxt = (TextView) m_context.findViewById(R.id.regrecommend_rl_commendfourtxt);
        m_voicelistview = (ListViewExtend) m_context.findViewById(R.id.regrecommend_cv_voicelistview);
        // Starts the request chain. UpdateRegTips issues its request and calls UpdateRecomDoctor,
        // which calls UpdateRecomCommodity, then UpdateRecommendFour, then UpdateVoice, so this
        // single call sends all five requests.
        UpdateRegTips();
    }


    /**
     * 初始化监听器
     */
    private void InitListener()
    {
        // Every id here is routed to the activity's onClick, which has to tell them apart by view
        // id. An id that is absent from the layout, or whose view is not clickable, gets no
        // listener.
        SetOnClickListener(R.id.regrecommend_rl_backlayout);
        SetOnClickListener(R.id.regrecommend_rl_regtipslayout);
        SetOnClickListener(R.id.regrecommend_iv_questionnaire);
        SetOnClickListener(R.id.regrecommend_rl_commendonelayout);
        SetOnClickListener(R.id.regrecommend_rl_commendtwolayout);
        SetOnClickListener(R.id.regrecommend_rl_commendthreelayout);
        SetOnClickListener(R.id.regrecommend_rl_commendfourlayout);
        SetOnClickListener(R.id.regrecommend_iv_recompoststitlemore);
        SetOnClickListener(R.id.regrecommend_iv_accompany);
        SetOnClickListener(R.id.regrecommend_iv_idcard);
        SetOnClickListener(R.id.regrecommend_iv_reportcheck);
        // The two product image views get the activity as listener here; what a tap opens is
        // decided in the activity's onClick.
        SetOnClickListener(R.id.regrecommend_iv_recomcommodityone);
        SetOnClickListener(R.id.regrecommend_iv_recomcommoditytwo);
    }


    /**
     * 初始化适配器
     */
    private void InitAdapter()
    {
        // Rows use the list_voiceservice layout, and convert runs once for each row being bound.
        // Because row views can be reused, a branch that hides a view or writes empty text
        // replaces whatever the previously bound row left there.
        m_voiceAdapter = new CommonAdapter<GetPostsResult.RowsBean>(m_context,m_voiceResult,R.layout.list_voiceservice)
        {
            @Override
            public void convert(ViewHolder helper,final GetPostsResult.RowsBean item, int position)
            {
                // The icon strip is shown when at least one of the three flags equals "0". A null
                // flag counts as not set, so a post whose three flags are all null or non-"0"
                // hides the strip. For example, IS_ESSENCE "0" with the other two "1" shows it.
                if ((item.getIS_ESSENCE() == null || !item.getIS_ESSENCE().equals("0")) && (item.getIS_RECOM() == null || !item.getIS_RECOM().equals("0")) && (item.getIS_HOT() == null || !item.getIS_HOT().equals("0")))
                {
                    helper.getView(R.id.voiceservice_rl_posttitleimglayout).setVisibility(View.GONE);
                }
                else
                {
                    helper.getView(R.id.voiceservice_rl_posttitleimglayout).setVisibility(View.VISIBLE);
                }
                // Counts the visible title icons, from 0 to 3. Each flag equal to "0" shows its
                // own icon and adds one.
                int iconnumber = 0;
                if (item.getIS_ESSENCE() != null && item.getIS_ESSENCE().equals("0"))
                {
                    iconnumber ++;
                    helper.getView(R.id.voiceservice_iv_posttitleessenceimg).setVisibility(View.VISIBLE);
                }
                else
                {
                    helper.getView(R.id.voiceservice_iv_posttitleessenceimg).setVisibility(View.GONE);
                }
                if (item.getIS_RECOM() != null && item.getIS_RECOM().equals("0"))
                {
                    iconnumber ++;
                    helper.getView(R.id.voiceservice_iv_posttitlerecomimg).setVisibility(View.VISIBLE);
                }
                else
                {
                    helper.getView(R.id.voiceservice_iv_posttitlerecomimg).setVisibility(View.GONE);
                }
                if (item.getIS_HOT() != null && item.getIS_HOT().equals("0"))
                {
                    iconnumber ++;
                    helper.getView(R.id.voiceservice_iv_posttitlehotimg).setVisibility(View.VISIBLE);
                }
                else
                {
                    helper.getView(R.id.voiceservice_iv_posttitlehotimg).setVisibility(View.GONE);
                }

                // The title is indented with six spaces per visible icon so the text starts after
                // the icons: one icon gives six leading spaces, two give twelve and three give
                // eighteen. iconnumber can only be 0 to 3, so one branch always matches. A null
                // title gives empty text.
                if (item.getTITLE() != null)
                {
                    if (iconnumber == 0)
                    {
                        helper.setText(R.id.voiceservice_tv_posttitle,item.getTITLE());
                    }
                    else if (iconnumber == 1)
                    {
                        helper.setText(R.id.voiceservice_tv_posttitle,"      " + item.getTITLE());
                    }
                    else if (iconnumber == 2)
                    {
                        helper.setText(R.id.voiceservice_tv_posttitle,"            " + item.getTITLE());
                    }
                    else if (iconnumber == 3)
                    {
                        helper.setText(R.id.voiceservice_tv_posttitle,"                  " + item.getTITLE());
                    }
                }
                else
                {
                    helper.setText(R.id.voiceservice_tv_posttitle,"");
                }

                // USER_TYPE_ID chooses how the author is drawn. "1" shows the user avatar and
                // nickname, while "3", "-1" and null all show the staff avatar, background image,
                // and name with level. Any other non-null value changes none of these author
                // views.
                if (item.getUSER_TYPE_ID() != null)
                {
                    if(item.getUSER_TYPE_ID().equals("1"))
                    {
                        //用户模式
                        if (item.getICON_URL() != null)
                        {
                            // User avatar comes from ICON_URL through GlideUtils, with
                            // common_userimg as the fallback drawable; a null URL sets
                            // common_userimg directly.
                            GlideUtils.loadUnCropImage(m_context,item.getICON_URL(),true,(RoundedImageView) helper.getView(R.id.voiceservice_iv_postimg),R.drawable.common_userimg);
                        }
                        else
                        {
                            helper.setImageResource(R.id.voiceservice_iv_postimg,R.drawable.common_userimg);
                        }
                        // User posts hide the background image and the doctor name layout and show
                        // the user name layout, the reverse of the staff branches. A null nickname
                        // gives empty text.
                        helper.getView(R.id.voiceservice_iv_postbgimg).setVisibility(View.GONE);
                        helper.getView(R.id.voiceservice_rl_usermodenamelayout).setVisibility(View.VISIBLE);
                        helper.getView(R.id.voiceservice_rl_doctormodenamelayout).setVisibility(View.GONE);
                        if (item.getNICK_NAME() != null)
                        {
                            helper.setText(R.id.voiceservice_tv_usermodepostname,item.getNICK_NAME());
                        }
                        else
                        {
                            helper.setText(R.id.voiceservice_tv_usermodepostname,"");
                        }
                    }
                    else if(item.getUSER_TYPE_ID().equals("3"))
                    {
                        //个人医生模式
                        if (item.getSTAFF_ICON() != null)
                        {
                            // Staff branch: the avatar comes from STAFF_ICON, with common_staffimg
                            // as the fallback, and the background image and doctor name layout are
                            // shown instead of the user name layout.
                            GlideUtils.loadUnCropImage(m_context,item.getSTAFF_ICON(),true,(RoundedImageView) helper.getView(R.id.voiceservice_iv_postimg),R.drawable.common_staffimg);
                        }
                        else
                        {
                            helper.setImageResource(R.id.voiceservice_iv_postimg,R.drawable.common_staffimg);
                        }
                        helper.getView(R.id.voiceservice_iv_postbgimg).setVisibility(View.VISIBLE);
                        helper.getView(R.id.voiceservice_rl_usermodenamelayout).setVisibility(View.GONE);
                        helper.getView(R.id.voiceservice_rl_doctormodenamelayout).setVisibility(View.VISIBLE);

                        // Name and level are written only as a pair, and if either STAFF_NAME or
                        // STAFF_TYPE_NAME is null both texts are cleared. The level gets a bullet
                        // prefix, so a level "Chief" shows as " • Chief" after the name.
                        if (item.getSTAFF_NAME() != null && item.getSTAFF_TYPE_NAME() != null)
                        {
                            helper.setText(R.id.voiceservice_tv_doctormodepostname,item.getSTAFF_NAME());
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel," \u2022 " + item.getSTAFF_TYPE_NAME());
                        }
                        else
                        {
                            helper.setText(R.id.voiceservice_tv_doctormodepostname,"");
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel,"");
                        }
                    }
                    else if(item.getUSER_TYPE_ID().equals("-1"))
                    {
                        //个人医生模式
                        if (item.getSTAFF_ICON() != null)
                        {
                            // Same staff rendering as the "3" branch, repeated for USER_TYPE_ID
                            // "-1".
                            GlideUtils.loadUnCropImage(m_context,item.getSTAFF_ICON(),true,(RoundedImageView) helper.getView(R.id.voiceservice_iv_postimg),R.drawable.common_staffimg);
                        }
                        else
                        {
                            helper.setImageResource(R.id.voiceservice_iv_postimg,R.drawable.common_staffimg);
                        }
                        helper.getView(R.id.voiceservice_iv_postbgimg).setVisibility(View.VISIBLE);
                        helper.getView(R.id.voiceservice_rl_usermodenamelayout).setVisibility(View.GONE);
                        helper.getView(R.id.voiceservice_rl_doctormodenamelayout).setVisibility(View.VISIBLE);
                        if (item.getSTAFF_NAME() != null && item.getSTAFF_TYPE_NAME() != null)
                        {
                            helper.setText(R.id.voiceservice_tv_doctormodepostname,item.getSTAFF_NAME());
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel," \u2022 " + item.getSTAFF_TYPE_NAME());
                        }
                        else
                        {
                            helper.setText(R.id.voiceservice_tv_doctormodepostname,"");
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel,"");
                        }
                    }
                }
                else
                {
                    //个人医生模式
                    if (item.getSTAFF_ICON() != null)
                    {
                        // A post with no USER_TYPE_ID is also drawn as a staff post, the same way
                        // as the "3" and "-1" branches.
                        GlideUtils.loadUnCropImage(m_context,item.getSTAFF_ICON(),true,(RoundedImageView) helper.getView(R.id.voiceservice_iv_postimg),R.drawable.common_staffimg);
                    }
                    else
                    {
                        helper.setImageResource(R.id.voiceservice_iv_postimg,R.drawable.common_staffimg);
                    }
                    helper.getView(R.id.voiceservice_iv_postbgimg).setVisibility(View.VISIBLE);
                    helper.getView(R.id.voiceservice_rl_usermodenamelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_doctormodenamelayout).setVisibility(View.VISIBLE);
                    if (item.getSTAFF_NAME() != null && item.getSTAFF_TYPE_NAME() != null)
                    {
                        helper.setText(R.id.voiceservice_tv_doctormodepostname,item.getSTAFF_NAME());
                        helper.setText(R.id.voiceservice_tv_doctormodepostlevel," \u2022 " + item.getSTAFF_TYPE_NAME());
                    }
                    else
                    {
                        helper.setText(R.id.voiceservice_tv_doctormodepostname,"");
                        helper.setText(R.id.voiceservice_tv_doctormodepostlevel,"");
                    }
                }
                // The postusercode view appears only when USER_CODE equals this one fixed code,
                // compared case-sensitively. Any other value, or null, hides it.
                if (item.getUSER_CODE() != null && item.getUSER_CODE().equals("YQYY666"))
                {
                    helper.getView(R.id.voiceservice_tv_postusercode).setVisibility(View.VISIBLE);
                }
                else
                {
                    helper.getView(R.id.voiceservice_tv_postusercode).setVisibility(View.GONE);
                }
                // PUB_DATE is shown as received, with no reformatting, and null gives empty text.
                if (item.getPUB_DATE() != null)
                {
                    helper.setText(R.id.voiceservice_tv_posttime,item.getPUB_DATE());
                }
                else
                {
                    helper.setText(R.id.voiceservice_tv_posttime,"");
                }
                // POST_MODE picks one of three row layouts: "1" shows the multi-image layout, "2"
                // the big image layout and "3" the single image layout. In each of these cases the
                // other two layouts are hidden.
                if(item.getPOST_MODE().equals("1"))
                {
                    helper.getView(R.id.voiceservice_rl_threepicposttypelayout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.voiceservice_rl_singlepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_bigpicposttypelayout).setVisibility(View.GONE);
                    // Mode "1" shows INTRODUCE as the text under the title, or empty text when it
                    // is null.
                    if (item.getINTRODUCE() != null)
                    {
                        helper.setText(R.id.voiceservice_tv_postecontent,item.getINTRODUCE());
                    }
                    else
                    {
                        helper.setText(R.id.voiceservice_tv_postecontent,"");
                    }
                    if(item.getCOVER_IMG() != null)
                    {
                        // COVER_IMG holds image addresses separated by commas. The comma count is
                        // the number of images minus one and decides how many of the three image
                        // views are used.
                        int duandian = 0;
                        String coverungstr = item.getCOVER_IMG();
                        for (int j = 0; j < coverungstr.length();j ++)
                        {
                            if (coverungstr.charAt(j) == ',')
                            {
                                duandian ++;
                            }
                        }
                        // No comma: the whole string is a single address. It is loaded into the
                        // first view, and the second and third views are hidden.
                        if (duandian == 0)
                        {
                            if (item.getCOVER_IMG() != null)
                            {
                                String imgone = item.getCOVER_IMG();
                                GlideUtils.loadUnCropImage(m_context,imgone,false,(ImageView) helper.getView(R.id.voiceservice_rl_postimgone),R.drawable.commo_defaultimg);
                            }
                            else
                            {
                                helper.setImageResource(R.id.voiceservice_rl_postimgone,R.drawable.commo_defaultimg);
                            }
                            helper.getView(R.id.voiceservice_rl_postimgone).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgtwo).setVisibility(View.GONE);
                            helper.getView(R.id.voiceservice_rl_postimgthree).setVisibility(View.GONE);
                        }
                        else if (duandian == 1)
                        {
                            // One comma: the string is split around it, so "a.jpg,b.jpg" gives
                            // "a.jpg" and "b.jpg" for the first two views, and the third view is
                            // hidden.
                            String str = item.getCOVER_IMG();
                            String imgone = str.substring(0, str.indexOf(","));
                            String imgtwo = str.substring(str.indexOf(",") + 1, str.length());

                            GlideUtils.loadUnCropImage(m_context,imgone,false,(ImageView) helper.getView(R.id.voiceservice_rl_postimgone),R.drawable.commo_defaultimg);
                            GlideUtils.loadUnCropImage(m_context,imgtwo,false,(ImageView) helper.getView(R.id.voiceservice_rl_postimgtwo),R.drawable.commo_defaultimg);
                            helper.getView(R.id.voiceservice_rl_postimgone).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgtwo).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgthree).setVisibility(View.GONE);
                        }
                        else if (duandian == 2)
                        {
                            // Two commas: the text before the first comma, between the first and
                            // last comma, and after the last comma fills the three views, so
                            // "a,b,c" gives "a", "b" and "c".
                            String str = item.getCOVER_IMG();
                            String imgone = str.substring(0, str.indexOf(","));
                            String imgtwo = str.substring(str.indexOf(",") + 1,str.lastIndexOf(","));
                            String imgthree = str.substring(str.lastIndexOf(",") + 1,str.length());

                            GlideUtils.loadUnCropImage(m_context,imgone,false,(ImageView) helper.getView(R.id.voiceservice_rl_postimgone),R.drawable.commo_defaultimg);
                            GlideUtils.loadUnCropImage(m_context,imgtwo,false,(ImageView) helper.getView(R.id.voiceservice_rl_postimgtwo),R.drawable.commo_defaultimg);
                            GlideUtils.loadUnCropImage(m_context,imgthree,false,(ImageView) helper.getView(R.id.voiceservice_rl_postimgthree),R.drawable.commo_defaultimg);
                            helper.getView(R.id.voiceservice_rl_postimgone).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgtwo).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgthree).setVisibility(View.VISIBLE);

                        }
                        // The image area is shown whenever COVER_IMG is non-null, whatever the
                        // comma count. With three or more commas none of the branches above runs,
                        // so the three image views are not updated.
                        helper.getView(R.id.voiceservice_rl_postimglayout).setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        helper.getView(R.id.voiceservice_rl_postimglayout).setVisibility(View.GONE);
                    }
                }
                else if(item.getPOST_MODE().equals("2"))
                {
                    // Mode "2" shows only HEAD_IMG in the big image view, with the default
                    // drawable when it is null. INTRODUCE and COVER_IMG are not read in this mode.
                    helper.getView(R.id.voiceservice_rl_threepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_singlepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_bigpicposttypelayout).setVisibility(View.VISIBLE);

                    if (item.getHEAD_IMG() != null)
                    {
                        GlideUtils.loadUnCropImage(m_context,item.getHEAD_IMG(),false,(ImageView) helper.getView(R.id.voiceservice_rl_biglepostimgone),R.drawable.commo_defaultimg);
                    }
                    else
                    {
                        helper.setImageResource(R.id.voiceservice_rl_biglepostimgone,R.drawable.commo_defaultimg);
                    }
                }
                else if(item.getPOST_MODE().equals("3"))
                {
                    // Mode "3" shows INTRODUCE beside a single image.
                    helper.getView(R.id.voiceservice_rl_threepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_singlepicposttypelayout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.voiceservice_rl_bigpicposttypelayout).setVisibility(View.GONE);

                    if (item.getINTRODUCE() != null)
                    {
                        helper.setText(R.id.voiceservice_tv_singlepostecontent,item.getINTRODUCE());
                    }
                    else
                    {
                        helper.setText(R.id.voiceservice_tv_singlepostecontent,"");
                    }

                    if(item.getCOVER_IMG() != null)
                    {
                        // Commas are counted here only to tell one address from several. With any
                        // comma, only the text before the first comma is used, so "a,b,c" shows
                        // "a".
                        int duandian = 0;
                        String coverungstr = item.getCOVER_IMG();
                        for (int j = 0; j < coverungstr.length();j ++)
                        {
                            if (coverungstr.charAt(j) == ',')
                            {
                                duandian ++;
                            }
                        }
                        if (duandian == 0)
                        {
                            if (item.getCOVER_IMG() != null)
                            {
                                String imgone = item.getCOVER_IMG();
                                GlideUtils.loadUnCropImage(m_context,imgone,false,(ImageView) helper.getView(R.id.voiceservice_rl_singlepostimgone),R.drawable.commo_defaultimg);
                            }
                            else
                            {
                                helper.setImageResource(R.id.voiceservice_rl_singlepostimgone,R.drawable.commo_defaultimg);
                            }
                        }
                        else
                        {
                            String str = item.getCOVER_IMG();
                            String imgone = str.substring(0, str.indexOf(","));
                            GlideUtils.loadUnCropImage(m_context,imgone,false,(ImageView) helper.getView(R.id.voiceservice_rl_singlepostimgone),R.drawable.commo_defaultimg);
                        }
                        // The single image view is visible when COVER_IMG is non-null and hidden
                        // when it is null.
                        helper.getView(R.id.voiceservice_rl_singlepostimgone).setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        helper.getView(R.id.voiceservice_rl_singlepostimgone).setVisibility(View.GONE);
                    }
                }
                // JOIN_TOPIC holds a JSON array of topic objects. Parsing is attempted only when
                // the text contains "topic_title"; otherwise the label row is hidden without
                // parsing.
                if (item.getJOIN_TOPIC() != null)
                {
                    if (item.getJOIN_TOPIC().contains("topic_title"))
                    {
                        JSONArray join = null;
                        try
                        {
                            // A parse failure leaves join null, which hides the label row and
                            // leaves the tag list empty.
                            join = new JSONArray(item.getJOIN_TOPIC());
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                            // The label row is hidden here at once; the visibility call after the
                            // loop hides it again, because join stays null.
                            helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.GONE);
                        }
                        ArrayList<String> tags = new  ArrayList<String>();
                        for (int i = 0; join != null && i < join.length(); i ++)
                        {
                            // opt returns null for an index out of range, and such an entry is
                            // skipped. Each topic object becomes one tag, so
                            // {"topic_title":"Sleep"} gives "#Sleep#".
                            JSONObject topic = (JSONObject) join.opt(i);
                            if (topic != null)
                            {
                                tags.add("#" + topic.opt("topic_title") + "#");
                            }
                        }
                        ((TagContainerLayout) helper.getView(R.id.voiceservice_rl_postlabel)).setTags(tags);
                        // The label row stays visible whenever parsing succeeded, even if every
                        // element was skipped and the tag list is empty.
                        helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(join != null ? View.VISIBLE : View.GONE);
                    }
                    else
                    {
                        helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.GONE);
                    }
                }
                else
                {
                    helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.GONE);
                }
                // Circle name defaults to empty text when null.
                if (item.getCIRCLE_NAME() != null)
                {
                    helper.setText(R.id.voiceservice_rl_postbottompostname,item.getCIRCLE_NAME());
                }
                else
                {
                    helper.setText(R.id.voiceservice_rl_postbottompostname,"");
                }
                // The visit, reply and up counts are shown as the strings received, with "0" when
                // a count is null.
                if (item.getVISIT_COUNT() != null)
                {
                    helper.setText(R.id.voiceservice_rl_postbottomvisitcount,item.getVISIT_COUNT());
                }
                else
                {
                    helper.setText(R.id.voiceservice_rl_postbottomvisitcount,"0");
                }
                if (item.getREPLY_COUNT() != null)
                {
                    helper.setText(R.id.voiceservice_rl_postbottomreplycount,item.getREPLY_COUNT());
                }
                else
                {
                    helper.setText(R.id.voiceservice_rl_postbottomreplycount,"0");
                }
                if (item.getUPS_COUNT() != null)
                {
                    helper.setText(R.id.voiceservice_rl_postbottomupscount,item.getUPS_COUNT());
                }
                else
                {
                    helper.setText(R.id.voiceservice_rl_postbottomupscount,"0");
                }
                // JOIN_PRODUCT is a JSON array of products, each read for img, name, price and
                // url. At most the first two are shown, and an empty or unparseable array hides
                // the product area.
                if (item.getJOIN_PRODUCT() != null)
                {
                    JSONArray join = null;
                    try
                    {
                        join = new JSONArray(item.getJOIN_PRODUCT());
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        // After a parse failure join is null, so the check below also hides the
                        // product area.
                        helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.GONE);
                    }
                    if (join == null || join.length() == 0)
                    {
                        helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.GONE);
                    }
                    else if (join.length() == 1)
                    {
                        // Exactly one product: the first slot is filled and the second slot is
                        // hidden.
                        final JSONObject product = (JSONObject) join.opt(0);
                        if (product != null)
                        {
                            if (product.opt("img") != null)
                            {
                                // Values are turned into text with "" + so that a non-string JSON
                                // value, such as a number, still renders.
                                String productimgone = "" + product.opt("img");
                                CommonMethod.SystemOutLog("productimgone",productimgone);
                                GlideUtils.loadUnCropImage(m_context,productimgone,false,(ImageView) helper.getView(R.id.voiceservice_rl_postproductoneimg),R.drawable.commo_defaultimg);
                            }
                            else
                            {
                                helper.setImageResource(R.id.voiceservice_rl_postproductoneimg,R.drawable.commo_defaultimg);
                            }
                            if (product.opt("name") != null)
                            {
                                helper.setText(R.id.voiceservice_rl_postproductonetxt,"" + product.opt("name"));
                            }
                            else
                            {
                                helper.setText(R.id.voiceservice_rl_postproductonetxt,"");
                            }
                            if (product.opt("price") != null)
                            {
                                // Price gets a yuan sign prefix, so a price of 39.9 becomes
                                // "¥39.9".
                                helper.setText(R.id.voiceservice_rl_postproductonemoney,"¥" + product.opt("price"));
                            }
                            else
                            {
                                helper.setText(R.id.voiceservice_rl_postproductonemoney,"");
                            }
                            // The second slot is hidden so that a reused row that earlier showed
                            // two products now shows one.
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.GONE);
                            // Each bind replaces the slot's click listener, so a reused view opens
                            // the product of the row currently bound to it, captured through the
                            // final product variable.
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    Intent intent_web = new Intent(m_context,WebViewActivity.class);
                                    if (UserUtil.check(m_context))
                                    {
                                        // This keeps the query string well formed. When the
                                        // product url already holds a "?", the extra parameters
                                        // are joined with "&"; otherwise they open the query with
                                        // "?". For example, "p?id=3" becomes
                                        // "p?id=3&regWayCode=YSTADR&userUniqueId=-1" for a user
                                        // who is not logged in.
                                        if (("" + product.opt("url")).contains("?"))
                                        {
                                            intent_web.putExtra("ex_url",product.opt("url") + "&regWayCode=YSTADR&userUniqueId=" +  UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                        else
                                        {
                                            intent_web.putExtra("ex_url",product.opt("url") + "?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                    }
                                    else
                                    {
                                        if (("" + product.opt("url")).contains("?"))
                                        {
                                            intent_web.putExtra("ex_url",product.opt("url") + "&regWayCode=YSTADR&userUniqueId=-1");
                                        }
                                        else
                                        {
                                            intent_web.putExtra("ex_url",product.opt("url") + "?regWayCode=YSTADR&userUniqueId=-1");
                                        }
                                    }
                                    m_context.startActivity(intent_web);
                                }
                            });
                        } else
                        {
                            // A null first element hides both slots, and the product area itself
                            // is still shown by the line after this block.
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.GONE);
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.VISIBLE);
                    }
                    else if (join.length() >= 2)
                    {
                        // Two or more products: only elements 0 and 1 are used and later ones are
                        // ignored. Each slot is filled and given its own click listener, or
                        // hidden, independently of the other.
                        final JSONObject product = (JSONObject) join.opt(0);
                        if (product != null)
                        {
                            if (product.opt("img") != null)
                            {
                                String productimgone = "" + product.opt("img");
                                CommonMethod.SystemOutLog("productimgone",productimgone);
                                GlideUtils.loadUnCropImage(m_context,productimgone,false,(ImageView) helper.getView(R.id.voiceservice_rl_postproductoneimg),R.drawable.commo_defaultimg);
                            }
                            else
                            {
                                helper.setImageResource(R.id.voiceservice_rl_postproductoneimg,R.drawable.commo_defaultimg);
                            }
                            if (product.opt("name") != null)
                            {
                                helper.setText(R.id.voiceservice_rl_postproductonetxt,"" + product.opt("name"));
                            }
                            else
                            {
                                helper.setText(R.id.voiceservice_rl_postproductonetxt,"");
                            }
                            if (product.opt("price") != null)
                            {
                                helper.setText(R.id.voiceservice_rl_postproductonemoney,"¥" + product.opt("price"));
                            }
                            else
                            {
                                helper.setText(R.id.voiceservice_rl_postproductonemoney,"");
                            }
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    // userUniqueId is the logged-in user's id when UserUtil.check
                                    // passes and -1 otherwise. The "&" or "?" separator follows
                                    // the same rule as the single-product listener above.
                                    Intent intent_web = new Intent(m_context,WebViewActivity.class);
                                    if (UserUtil.check(m_context))
                                    {

                                        if (("" + product.opt("url")).contains("?"))
                                        {
                                            intent_web.putExtra("ex_url",product.opt("url") + "&regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                        else
                                        {
                                            intent_web.putExtra("ex_url",product.opt("url") + "?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                    }
                                    else
                                    {
                                        if (("" + product.opt("url")).contains("?"))
                                        {
                                            intent_web.putExtra("ex_url",product.opt("url") + "&regWayCode=YSTADR&userUniqueId=-1");
                                        }
                                        else
                                        {
                                            intent_web.putExtra("ex_url",product.opt("url") + "?regWayCode=YSTADR&userUniqueId=-1");
                                        }
                                    }
                                    m_context.startActivity(intent_web);
                                }
                            });
                        } else
                        {
                            // Only the first slot is hidden here; the second slot is handled
                            // separately below.
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.GONE);
                        }

                        // Second product, read from element 1, drives the second slot on its own
                        // terms.
                        final JSONObject product1 = (JSONObject) join.opt(1);
                        if (product1 != null)
                        {
                            if (product1.opt("img") != null)
                            {
                                String productimgtwo = "" + product1.opt("img");
                                CommonMethod.SystemOutLog("productimgtwo",productimgtwo);
                                GlideUtils.loadUnCropImage(m_context,productimgtwo,false,(ImageView) helper.getView(R.id.voiceservice_rl_postproducttwoimg),R.drawable.commo_defaultimg);
                            }
                            else
                            {
                                helper.setImageResource(R.id.voiceservice_rl_postproducttwoimg,R.drawable.commo_defaultimg);
                            }
                            if (product1.opt("name") != null)
                            {
                                helper.setText(R.id.voiceservice_rl_postproducttwotxt,"" + product1.opt("name"));
                            }
                            else
                            {
                                helper.setText(R.id.voiceservice_rl_postproducttwotxt,"");
                            }
                            if (product1.opt("price") != null)
                            {
                                helper.setText(R.id.voiceservice_rl_postproducttwomoney,"¥" + product1.opt("price"));
                            }
                            else
                            {
                                helper.setText(R.id.voiceservice_rl_postproducttwomoney,"");
                            }
                            // The second slot is made visible and given a listener that captures
                            // product1, so it opens that product's url with the same query
                            // parameters.
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    Intent intent_web = new Intent(m_context,WebViewActivity.class);
                                    if (UserUtil.check(m_context))
                                    {
                                        if (("" + product1.opt("url")).contains("?"))
                                        {
                                            intent_web.putExtra("ex_url",product1.opt("url") + "&regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                        else
                                        {
                                            intent_web.putExtra("ex_url",product1.opt("url") + "?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                    }
                                    else
                                    {
                                        if (("" + product1.opt("url")).contains("?"))
                                        {
                                            intent_web.putExtra("ex_url",product1.opt("url") + "&regWayCode=YSTADR&userUniqueId=-1");
                                        }
                                        else
                                        {
                                            intent_web.putExtra("ex_url",product1.opt("url") + "?regWayCode=YSTADR&userUniqueId=-1");
                                        }
                                    }
                                    m_context.startActivity(intent_web);
                                }
                            });
                        } else
                        {
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.GONE);
                        }
                        // The product area is shown for two or more elements even when both slots
                        // were hidden because their elements were null.
                        helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.GONE);
                }
                // Tapping a row opens WebViewActivity on a fixed base page. The query carries
                // regWayCode and userUniqueId, which is -1 when UserUtil.check fails, and POST_URL
                // is appended directly after the user id value with no separator added.
                helper.getConvertView().setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (item != null)
                        {
                            // The page address is passed under the "ex_url" extra, the same key
                            // the product taps use.
                            Intent intent = new Intent(m_context,WebViewActivity.class);
                            if (UserUtil.check(m_context))
                            {
                                intent.putExtra("ex_url","http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + item.getPOST_URL());
                            }
                            else
                            {
                                intent.putExtra("ex_url","http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=-1" + item.getPOST_URL());
                            }
                            m_context.startActivity(intent);
                        }
                    }
                });
            }
        };
        // The list view starts with this adapter over m_voiceResult, which stays empty until the
        // posts response arrives.
        m_voicelistview.setAdapter(m_voiceAdapter);
    }



    /**
     *
     * 更新温馨提示
     *
     * */
    public void UpdateRegTips()
    {
        // Requests the tips for the department: service newsService, method getTips, keyed by
        // m_dep's org, department and standard department codes. The loading indicator shown here
        // is cancelled in both callbacks.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "newsService");
        param.put("method", "getTips");
        param.put("orgId", m_dep.getORG_ID());
        param.put("depId", m_dep.getDEP_ID());
        param.put("standDepId", m_dep.getSTANDARD_DEP_CODE());

        // getData takes the parameter map and a listener; onSuccess receives the raw response text
        // and onError the failure.
        m_context.getData(param, new BaseActivity.onNetworkListener()
        {
            @Override
            public void onSuccess(String successResult)
            {
                LoadingUtils.cancel();
                // The response text is mapped to GetTipsResult, and only a result field equal to
                // "success" counts as success.
                GetTipsResult getTipsResult = GsonUtil.toGson(successResult, GetTipsResult.class);
                if (getTipsResult.getResult() != null && getTipsResult.getResult().equals("success"))
                {
                    //网络请求结果处理
                    if (getTipsResult.getTips() != null)
                    {
                        //加载列表数据
                        m_regTipsResult = getTipsResult.getTips();
                        //设置温馨提示数据
                        SetRegTips();
                        // The tips layout is shown only when a tips object came back. A missing
                        // tips object or a non-success result hides it, while onError leaves it as
                        // it was.
                        m_context.LayoutShowOrHide(R.id.regrecommend_rl_regtipslayout,true);
                    }
                    else
                    {
                        m_context.LayoutShowOrHide(R.id.regrecommend_rl_regtipslayout,false);
                    }
                }
                else
                {
                    m_context.LayoutShowOrHide(R.id.regrecommend_rl_regtipslayout,false);
                    // A non-empty info message from the server is shown as a short toast; an empty
                    // or null message shows nothing.
                    if(!TextUtils.isEmpty(getTipsResult.getInfo()))
                    {
                        Toast.makeText(m_context,getTipsResult.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e)
            {
                LoadingUtils.cancel();
            }
        });
        // The next request is issued here, right after this one is handed to getData, not from the
        // callback, so the doctor request does not wait for the tips response. It asks for at most
        // 5 doctors.
        UpdateRecomDoctor("5");
    }


    /**
     *
     * 更新推荐医生
     *
     * */
    public void UpdateRecomDoctor(String number)
    {
        // Requests up to number recommended doctors for m_dep's standard department code.
        // commendType, status and serviceStatus are fixed values sent as given, and MIN_ROWS 0
        // with MAX_ROWS number select the first rows.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "consultService");
        param.put("method", "getDoctorList");
        param.put("commendType", "7");
        param.put("standardCode", m_dep.getSTANDARD_DEP_CODE());
        param.put("status", "C");
        param.put("serviceStatus", "Y");
        param.put("MIN_ROWS", "0");
        param.put("MAX_ROWS", number);

        m_context.getData(param, new BaseActivity.onNetworkListener()
        {
            @Override
            public void onSuccess(String successResult)
            {
                LoadingUtils.cancel();
                GetDoctorListResult getDoctorListResult = GsonUtil.toGson(successResult, GetDoctorListResult.class);
                // Success means a result field equal to "success". Inside it, an empty or missing
                // staff list takes the second branch below.
                if (getDoctorListResult.getResult() != null && getDoctorListResult.getResult().equals("success"))
                {
                    //网络请求结果处理
                    if (getDoctorListResult.getStaffList() != null && getDoctorListResult.getStaffList().size() > 0)
                    {
                        //加载列表数据
                        if (m_recomDoctorListResult != null)
                        {
                            // The shared list is emptied before refilling so that repeated
                            // responses do not stack entries.
                            m_recomDoctorListResult.clear();
                        }
                        // Server rows go into a temporary list first, so that entries matching
                        // m_staff can be taken out before they are appended after it.
                        List<DoctorsBean> m_recomDoctorListTempResult = new ArrayList<>();
                        m_recomDoctorListTempResult.addAll(getDoctorListResult.getStaffList());
                        // m_staff leads the list only when STATUS_2 or STATUS_3 equals "C";
                        // otherwise it is left out. Either way, the loop below removes entries
                        // with its STAFF_ID from the server rows.
                        if ((m_staff.getSTATUS_2() != null && m_staff.getSTATUS_2().equals("C")) || (m_staff.getSTATUS_3() != null && m_staff.getSTATUS_3().equals("C")))
                        {
                            m_recomDoctorListResult.add(m_staff);
                        }
                        for (int i = 0;i < m_recomDoctorListTempResult.size(); i ++)
                        {
                            if (m_recomDoctorListTempResult.get(i).getSTAFF_ID().equals(m_staff.getSTAFF_ID()))
                            {
                                m_recomDoctorListTempResult.remove(i);
                            }
                        }
                        m_recomDoctorListResult.addAll(m_recomDoctorListTempResult);
                        // One entry is dropped from the end, which covers the usual overflow:
                        // m_staff plus five server doctors gives six, and the last server doctor
                        // is removed, leaving five.
                        if (m_recomDoctorListResult.size() > 5)
                        {
                            m_recomDoctorListResult.remove(m_recomDoctorListResult.size() - 1);
                        }
                        CommonMethod.SystemOutLog("m_recomDoctorListResult",m_recomDoctorListResult);
                        // The five parts of the doctor section (space, two lines, title and list)
                        // are shown together when there is at least one doctor and hidden together
                        // otherwise.
                        if (m_recomDoctorListResult.size() > 0)
                        {
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitlespace,true);
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitleline,true);
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitlelayout,true);
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitlebottomline,true);
                            m_context.LayoutShowOrHide(R.id.regrecommend_cv_recomdoctor,true);
                        }
                        else
                        {
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitlespace,false);
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitleline,false);
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitlelayout,false);
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitlebottomline,false);
                            m_context.LayoutShowOrHide(R.id.regrecommend_cv_recomdoctor,false);
                        }
                        // The list scrolls horizontally. A new layout manager and a new adapter
                        // over m_recomDoctorListResult are set on each successful response.
                        m_recomDoctor.setLayoutManager(new LinearLayoutManager(m_context,LinearLayoutManager.HORIZONTAL,false));
                        rdadapter = new  RegRecomDoctorAdapter(m_context,m_recomDoctorListResult);
                        // Item spacing is 5dp converted to pixels with dip2px and applied on all
                        // four sides by SpacesItemDecoration.
                        m_recomDoctor.addItemDecoration(new InitActivity.SpacesItemDecoration(CommonMethod.dip2px(5f)));
                        m_recomDoctor.setAdapter(rdadapter);
                        rdadapter.setOnItemClickListener(new RegRecomDoctorAdapter.OnItemClickListener()
                        {
                            @Override
                            public void onItemClick(View view, int position)
                            {
                                CommonMethod.SystemOutLog("-----newslist-----",null);
                                CommonMethod.SystemOutLog("position",position);
                                // position indexes the shared list, and the tapped doctor's
                                // STAFF_ID is passed to DoctorDetailsActivity under the "id"
                                // extra.
                                DoctorsBean obj = m_recomDoctorListResult.get(position);
                                if (obj!= null)
                                {
                                    Intent intent = new Intent(m_context,DoctorDetailsActivity.class);
                                    intent.putExtra("id",obj.getSTAFF_ID());
                                    m_context.startActivity(intent);
                                }
                            }
                        });

                    }
                    else
                    {
                        // No doctors from the server: m_staff alone can fill the section when its
                        // status qualifies. The section visibility, adapter and click handling
                        // then follow the same steps as the branch above.
                        if ((m_staff.getSTATUS_2() != null && m_staff.getSTATUS_2().equals("C")) || (m_staff.getSTATUS_3() != null && m_staff.getSTATUS_3().equals("C")))
                        {
                            m_recomDoctorListResult.add(m_staff);
                        }
                        CommonMethod.SystemOutLog("m_recomDoctorListResult",m_recomDoctorListResult);
                        if (m_recomDoctorListResult.size() > 0)
                        {
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitlespace,true);
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitleline,true);
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitlelayout,true);
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitlebottomline,true);
                            m_context.LayoutShowOrHide(R.id.regrecommend_cv_recomdoctor,true);
                        }
                        else
                        {
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitlespace,false);
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitleline,false);
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitlelayout,false);
                            m_context.LayoutShowOrHide(R.id.regrecommend_rl_recomdoctortitlebottomline,false);
                            m_context.LayoutShowOrHide(R.id.regrecommend_cv_recomdoctor,false);
                        }
                        m_recomDoctor.setLayoutManager(new LinearLayoutManager(m_context,LinearLayoutManager.HORIZONTAL,false));
                        rdadapter = new  RegRecomDoctorAdapter(m_context,m_recomDoctorListResult);
                        m_recomDoctor.addItemDecoration(new InitActivity.SpacesItemDecoration(CommonMethod.dip2px(5f)));
                        m_recomDoctor.setAdapter(rdadapter);
                        rdadapter.setOnItemClickListener(new RegRecomDoctorAdapter.OnItemClickListener()
                        {
                            @Override
                            public void onItemClick(View view, int position)
                            {
                                CommonMethod.SystemOutLog("-----newslist-----",null);
                                CommonMethod.SystemOutLog("position",position);
                                DoctorsBean obj = m_recomDoctorListResult.get(position);
                                if (obj!= null)
                                {
                                    Intent intent = new Intent(m_context,DoctorDetailsActivity.class);
                                    intent.putExtra("id",obj.getSTAFF_ID());
                                    m_context.startActivity(intent);
                                }
                            }
                        });

                    }
                }
                else
                {
                    // On a non-success result only the server message is toasted, and the doctor
                    // section keeps whatever visibility it had.
                    if(!TextUtils.isEmpty(getDoctorListResult.getInfo()))
                    {
                        Toast.makeText(m_context,getDoctorListResult.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e)
            {
                LoadingUtils.cancel();
            }
        });
        // Chains the product request, again without waiting for the doctor response.
        UpdateRecomCommodity();
    }



    /**
     *
     * 更新推荐商品
     *
     * */
    public void UpdateRecomCommodity()
    {
        // Requests the first page of products for m_dep's standard department code, with at most
        // two rows, one for each image slot.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "shopService");
        param.put("method", "getProductList");
        param.put("api", "productService");
        param.put("standardDepCode", m_dep.getSTANDARD_DEP_CODE());
        param.put("pageNo", "1");
        param.put("pageSize", "2");

        m_context.getData(param, new BaseActivity.onNetworkListener()
        {
            @Override
            public void onSuccess(String successResult)
            {
                LoadingUtils.cancel();
                GetCommodityResult getCommodityResult = GsonUtil.toGson(successResult, GetCommodityResult.class);
                if (getCommodityResult.getResult() != null && getCommodityResult.getResult().equals("success"))
                {
                    //网络请求结果处理
                    if (getCommodityResult.getRows() != null  && getCommodityResult.getRows().size() > 0)
                    {
                        //加载列表数据
                        if (m_commodityListResult != null)
                        {
                            m_commodityListResult.clear();
                        }
                        // Rows are copied into m_commodityListResult before SetRecomCommodity
                        // reads them.
                        m_commodityListResult.addAll(getCommodityResult.getRows());
                        //设置推荐商品数据
                        SetRecomCommodity();
                        // The product section is shown only with at least one row; an empty list
                        // or a non-success result hides it.
                        m_context.LayoutShowOrHide(R.id.regrecommend_ll_recomcommoditylayout,true);
                    }
                    else
                    {
                        m_context.LayoutShowOrHide(R.id.regrecommend_ll_recomcommoditylayout,false);
                    }
                }
                else
                {
                    m_context.LayoutShowOrHide(R.id.regrecommend_ll_recomcommoditylayout,false);
                    if(!TextUtils.isEmpty(getCommodityResult.getInfo()))
                    {
                        Toast.makeText(m_context,getCommodityResult.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e)
            {
                LoadingUtils.cancel();
            }
        });
        // Chains the topics request.
        UpdateRecommendFour();
    }


    /**
     *
     * 更新推荐话题
     *
     * */
    public void UpdateRecommendFour()
    {
        // Requests the first page of topics for the department, at most four, one for each topic
        // slot.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "yixinService");
        param.put("api", "topicService");
        param.put("method", "getTopics");
        param.put("pageNo", "1");
        param.put("pageSize", "4");
        param.put("standard_dep_code", m_dep.getSTANDARD_DEP_CODE());

        m_context.getData(param, new BaseActivity.onNetworkListener()
        {
            @Override
            public void onSuccess(String successResult)
            {
                LoadingUtils.cancel();
                GetTopicsResult getTopicsResult = GsonUtil.toGson(successResult, GetTopicsResult.class);
                // Topic visibility is not toggled in this callback. An empty row list changes
                // nothing, and a non-success result only toasts the server message.
                if (getTopicsResult.getResult() != null && getTopicsResult.getResult().equals("success"))
                {
                    //网络请求结果处理
                    if (getTopicsResult.getRows() != null && getTopicsResult.getRows().size() > 0)
                    {
                        //加载列表数据
                        if (m_topicsListResult != null)
                        {
                            m_topicsListResult.clear();
                        }
                        // SetRecommendFour reads row 0 without a size check, which holds here
                        // because it runs only when rows is non-empty.
                        m_topicsListResult.addAll(getTopicsResult.getRows());
                        //设置推荐话题数据
                        SetRecommendFour();
                    }
                }
                else
                {
                    if(!TextUtils.isEmpty(getTopicsResult.getInfo()))
                    {
                        Toast.makeText(m_context,getTopicsResult.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onError(Throwable e)
            {
                LoadingUtils.cancel();
            }
        });
        // Chains the posts request, the last one in the chain.
        UpdateVoice();
    }

    /**
     * Requests the first ten posts for the passed-in doctor and department, with is_staff sent as
     * the fixed value "0".
     */
    private void UpdateVoice()
    {
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "yixinService");
        param.put("api", "postService");
        param.put("method", "getPostsByDoctorAndDep");
        param.put("post_staff_id", m_staff.getSTAFF_ID());
        param.put("is_staff", "0");
        param.put("standard_dep_code", m_dep.getSTANDARD_DEP_CODE());
        param.put("pageNum", "1");
        param.put("pageSize", "10");

        m_context.getData(param, new BaseActivity.onNetworkListener()
        {
            @Override
            public void onSuccess(String successResult)
            {
                LoadingUtils.cancel();
                // Parsed with GsonUtil into GetPostsResult. All five requests in this class use
                // the same success test on the result field.
                GetPostsResult getPostsResult = GsonUtil.toGson(successResult, GetPostsResult.class);
                if (getPostsResult.getResult() != null && getPostsResult.getResult().equals("success"))
                {
                    //网络请求结果处理
                    if (getPostsResult.getRows() != null && getPostsResult.getRows().size() > 0)
                    {
                        // m_voiceResult, the list object handed to the adapter in InitAdapter, is
                        // refilled in place and the adapter is then notified, instead of a new
                        // list being created.
                        if (m_voiceResult.size() > 0)
                        {
                            m_voiceResult.clear();
                        }
                        m_voiceResult.addAll(getPostsResult.getRows());
                        m_voiceAdapter.notifyDataSetChanged();
                        // The posts title and list are shown together when rows exist and hidden
                        // together when the row list is empty or missing.
                        m_context.LayoutShowOrHide(R.id.regrecommend_rl_recompoststitlelayout,true);
                        m_context.LayoutShowOrHide(R.id.regrecommend_cv_voicelistview,true);
                    }
                    else
                    {
                        m_context.LayoutShowOrHide(R.id.regrecommend_rl_recompoststitlelayout,false);
                        m_context.LayoutShowOrHide(R.id.regrecommend_cv_voicelistview,false);
                    }
                }
                else
                {
                    // A non-success result shows both post views instead of hiding them.
                    // m_voiceResult is not cleared here, so rows from an earlier response stay
                    // listed.
                    m_context.LayoutShowOrHide(R.id.regrecommend_rl_recompoststitlelayout,true);
                    m_context.LayoutShowOrHide(R.id.regrecommend_cv_voicelistview,true);
                    if(!TextUtils.isEmpty(getPostsResult.getInfo()))
                    {
                        Toast.makeText(m_context,getPostsResult.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e)
            {
                LoadingUtils.cancel();
            }
        });
    }




    /**
     * 设置设置温馨提示参数
     */
    private void SetRegTips()
    {
        // Fills the tips card from m_regTipsResult; a null bean leaves the card as it was.
        if (m_regTipsResult != null)
        {
            // Image priority is TITLE_IMG, then CONTENT_IMG, then the default drawable when both
            // are null.
            if (m_regTipsResult.getTITLE_IMG() != null)
            {
                GlideUtils.loadUnCropImage(m_context,m_regTipsResult.getTITLE_IMG(),true,m_regTipsImg,R.drawable.commo_defaultimg);
            }
            else
            {
                if (m_regTipsResult.getCONTENT_IMG() != null)
                {
                    GlideUtils.loadUnCropImage(m_context,m_regTipsResult.getCONTENT_IMG(),true,m_regTipsImg,R.drawable.commo_defaultimg);
                }
                else
                {
                    m_regTipsImg.setImageResource(R.drawable.commo_defaultimg);
                }
            }
            if (m_regTipsResult.getTITLE() != null)
            {
                // The title goes through Html.fromHtml, so markup in it becomes styled text.
                m_regTipsTitle.setText(Html.fromHtml(m_regTipsResult.getTITLE()));
            }
            else
            {
                m_regTipsTitle.setText("");
            }
            if (m_regTipsResult.getDESCRIPTION() != null)
            {
                // Tags are removed by HtmlUtil.delHTMLTag first, and Html.fromHtml then turns the
                // rest into text, decoding entities such as &amp;.
                Spanned str = Html.fromHtml(HtmlUtil.delHTMLTag(m_regTipsResult.getDESCRIPTION()));
                // Descriptions longer than 39 characters are cut to the first 39 plus "...", so a
                // 50-character text shows as 42 characters. The concatenation produces a plain
                // String without spans, while a shorter description keeps its Spanned form.
                if (str.length() > 39)
                {
                    m_regTips.setText(str.subSequence(0,39) + "...");
                }
                else
                {
                    m_regTips.setText(str);
                }
            }
            else
            {
                m_regTips.setText("");
            }
        }
    }



    /**
     * 设置设置推荐商品参数
     */
    private void SetRecomCommodity()
    {
        // Handles exactly one or two rows, matching pageSize 2 in the request, and any other size
        // changes neither image. With one row the second image is left as it was. The caller runs
        // this only with a non-empty list.
        if (m_commodityListResult.size() == 1)
        {
            if (m_commodityListResult.get(0) != null)
            {
                GetCommodityResult.RowsBean obj = m_commodityListResult.get(0);
                if (obj!= null)
                {
                    // COVER_IMG is passed to GlideUtils as it is, with commo_defaultimg as the
                    // fallback drawable.
                    GlideUtils.loadUnCropImage(m_context,obj.getCOVER_IMG(),false,m_commodityoneimg,R.drawable.commo_defaultimg);
                }
            }
        }
        else if (m_commodityListResult.size() == 2)
        {
            if (m_commodityListResult.get(0) != null)
            {
                GetCommodityResult.RowsBean obj = m_commodityListResult.get(0);
                if (obj!= null)
                {
                    GlideUtils.loadUnCropImage(m_context,obj.getCOVER_IMG(),false,m_commodityoneimg,R.drawable.commo_defaultimg);
                }
            }
            if (m_commodityListResult.get(1) != null)
            {
                GetCommodityResult.RowsBean obj = m_commodityListResult.get(1);
                if (obj!= null)
                {
                    GlideUtils.loadUnCropImage(m_context,obj.getCOVER_IMG(),false,m_commoditytwoimg,R.drawable.commo_defaultimg);
                }
            }
        }
    }


    /**
     * 设置设置推荐话题参数
     */
    private void SetRecommendFour()
    {
        // Fills four fixed slots from m_topicsListResult in index order. Slot one reads index 0
        // without a size check, which the caller guarantees by running this only for a non-empty
        // list. Slots two to four check the size first and fall back to the default image and
        // empty text.
        if (m_topicsListResult.get(0) != null)
        {
            GetTopicsResult.RowsBean obj0 = m_topicsListResult.get(0);
            if (obj0!= null)
            {
                if (obj0.getICON() != null)
                {
                    GlideUtils.loadUnCropImage(m_context,obj0.getICON(),true,m_commendoneimg,R.drawable.commo_defaultimg);
                }
                else
                {
                    m_commendoneimg.setImageResource(R.drawable.commo_defaultimg);
                }
                if (obj0.getTITLE() != null)
                {
                    String txt;
                    // Titles over seven characters are cut to seven plus "..." inside the # marks:
                    // "Healthy sleep habits" becomes "#Healthy...#", while "Sleep" stays
                    // "#Sleep#".
                    if (obj0.getTITLE().length() > 7)
                    {
                        txt = "#" + obj0.getTITLE().substring(0,7) + "...#";
                    }
                    else
                    {
                        txt = "#" + obj0.getTITLE() + "#";
                    }
                    // The spans colour the opening and closing # grey (#999999) and everything
                    // between them dark (#333333). The middle span runs from index 1 to length
                    // minus 1, so for "#Sleep#" it covers "Sleep".
                    SpannableString spannableString = new SpannableString(txt);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 1, txt.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), txt.length() - 1, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    m_commendonetxt.setText(spannableString);
                }
                else
                {
                    m_commendonetxt.setText("");
                }
            }
            else
            {
                m_commendoneimg.setImageResource(R.drawable.commo_defaultimg);
                m_commendonetxt.setText("");
            }
        }
        else
        {
            m_commendoneimg.setImageResource(R.drawable.commo_defaultimg);
            m_commendonetxt.setText("");
        }

        // Slot two is filled only when the list has at least two rows. Otherwise it is reset to
        // the default image and empty text, so no earlier topic stays on screen.
        if (m_topicsListResult.size() > 1 && m_topicsListResult.get(1) != null)
        {
            GetTopicsResult.RowsBean obj1 = m_topicsListResult.get(1);
            if (obj1!= null)
            {
                if (obj1.getICON() != null)
                {
                    GlideUtils.loadUnCropImage(m_context,obj1.getICON(),true,m_commendtwoimg,R.drawable.commo_defaultimg);
                }
                else
                {
                    m_commendtwoimg.setImageResource(R.drawable.commo_defaultimg);
                }
                if (obj1.getTITLE() != null)
                {
                    String txt;
                    if (obj1.getTITLE().length() > 7)
                    {
                        txt = "#" + obj1.getTITLE().substring(0,7) + "...#";
                    }
                    else
                    {
                        txt = "#" + obj1.getTITLE() + "#";
                    }
                    SpannableString spannableString = new SpannableString(txt);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 1, txt.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), txt.length() - 1, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    m_commendtwotxt.setText(spannableString);
                }
                else
                {
                    m_commendtwotxt.setText("");
                }
            }
            else
            {
                m_commendtwoimg.setImageResource(R.drawable.commo_defaultimg);
                m_commendtwotxt.setText("");
            }
        }
        else
        {
            m_commendtwoimg.setImageResource(R.drawable.commo_defaultimg);
            m_commendtwotxt.setText("");
        }

        // Slot three follows the same rules, using index 2.
        if (m_topicsListResult.size() > 2 && m_topicsListResult.get(2) != null)
        {
            GetTopicsResult.RowsBean obj2 = m_topicsListResult.get(2);
            if (obj2!= null)
            {
                if (obj2.getICON() != null)
                {
                    GlideUtils.loadUnCropImage(m_context,obj2.getICON(),true,m_commendthreeimg,R.drawable.commo_defaultimg);
                }
                else
                {
                    m_commendthreeimg.setImageResource(R.drawable.commo_defaultimg);
                }
                if (obj2.getTITLE() != null)
                {
                    String txt;
                    if (obj2.getTITLE().length() > 7)
                    {
                        txt = "#" + obj2.getTITLE().substring(0,7) + "...#";
                    }
                    else
                    {
                        txt = "#" + obj2.getTITLE() + "#";
                    }
                    SpannableString spannableString = new SpannableString(txt);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 1, txt.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), txt.length() - 1, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    m_commendthreetxt.setText(spannableString);
                }
                else
                {
                    m_commendthreetxt.setText("");
                }
            }
            else
            {
                m_commendthreeimg.setImageResource(R.drawable.commo_defaultimg);
                m_commendthreetxt.setText("");
            }
        }
        else
        {
            m_commendthreeimg.setImageResource(R.drawable.commo_defaultimg);
            m_commendthreetxt.setText("");
        }
        // Slot four follows the same rules, using index 3. A response with fewer than four rows
        // leaves the trailing slots in their default state.
        if (m_topicsListResult.size() > 3 && m_topicsListResult.get(3) != null)
        {
            GetTopicsResult.RowsBean obj3 = m_topicsListResult.get(3);
            if (obj3 != null)
            {
                if (obj3.getICON() != null)
                {
                    GlideUtils.loadUnCropImage(m_context,obj3.getICON(),true,m_commendfourimg,R.drawable.commo_defaultimg);
                }
                else
                {
                    m_commendfourimg.setImageResource(R.drawable.commo_defaultimg);
                }
                if (obj3.getTITLE() != null)
                {
                    String txt;
                    if (obj3.getTITLE().length() > 7)
                    {
                        txt = "#" + obj3.getTITLE().substring(0,7) + "...#";
                    }
                    else
                    {
                        txt = "#" + obj3.getTITLE() + "#";
                    }
                    SpannableString spannableString = new SpannableString(txt);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 1, txt.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), txt.length() - 1, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    m_commendfourtxt.setText(spannableString);
                }
                else
                {
                    m_commendfourtxt.setText("");
                }
            }
            else
            {
                m_commendfourimg.setImageResource(R.drawable.commo_defaultimg);
                m_commendfourtxt.setText("");
            }
        }
        else
        {
            m_commendfourimg.setImageResource(R.drawable.commo_defaultimg);
            m_commendfourtxt.setText("");
        }
    }




    /**
     * 设置监听器
     *
     * @param id
     */
    private void SetOnClickListener(int id)
    {
        // Looks the id up in the activity's layout and attaches the activity as listener only when
        // the view exists and is already clickable. A view that is not clickable in the layout
        // therefore gets no handler and does not become clickable through setOnClickListener.
        View view = m_context.findViewById(id);
        if (null != view && view.isClickable())
        {
            view.setOnClickListener(m_context);
        }

    }


    /**
     * Adds the same pixel gap on every side of each item, so two neighbours in the horizontal
     * doctor list end up twice that gap apart: 5dp on each side gives 10dp between cards.
     */
    public class  SpacesItemDecoration extends RecyclerView.ItemDecoration
    {
        private int space;
        /**
         * space is in pixels, so callers convert from dp first, as UpdateRecomDoctor does with
         * dip2px.
         */
        public SpacesItemDecoration(int space) {
            this.space=space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // All four sides of outRect get the same offset, which also puts the gap above and
            // below each card.
            outRect.left=space;
            outRect.right=space;
            outRect.bottom=space;
            outRect.top=space;
        }
    }
}
