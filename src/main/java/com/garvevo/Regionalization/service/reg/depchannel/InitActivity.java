/*
 * Drives a department channel screen on behalf of a DepChannelActivity. It reads the channel's
 * intent extras, binds the screen's views and fills the header. It then fires a chain of network
 * requests for the daily tip, expert recommendations, service recommendations, a banner of special
 * ads and a short list of recent posts. Each Update method shows the loading indicator, sends its
 * request through the activity's getData, and calls the next Update method right after sending
 * rather than from its callback, so the five requests go out back to back. Results are copied into
 * public lists that adapters and click handlers later index by position. A separate relatives
 * picker, opened by UpdateMyFriends, rewrites the selected-person header line.
 */
package com.garvevo.Regionalization.service.reg.depchannel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.service.reg.depchannel.bean.GetAdListResult;
import com.garvevo.Regionalization.service.reg.depchannel.bean.GetExpertRecomResult;
import com.garvevo.Regionalization.service.reg.depchannel.bean.GetPostsResult;
import com.garvevo.Regionalization.service.reg.depchannel.bean.GetRelUserResult;
import com.garvevo.Regionalization.service.reg.depchannel.bean.GetServiceRecomResult;
import com.garvevo.Regionalization.service.reg.depchannel.bean.GetTodayKnowLedgeResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.DepChannelServiceRecomAdapter;
import com.garvevo.adapters.ExpertRecomAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.RowsBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.AdviewGotoUtils;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.IdcardValidator;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.ListViewExtend;
import com.garvevo.views.UserPickerDialog;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no lifecycle of its own. The hosting activity constructs it, and every view lookup, dialog,
 * toast and activity launch goes through m_context. It must therefore be created after the
 * activity has set its content view; otherwise every findViewById in InitData returns null and the
 * later setText calls fail.
 */
public class InitActivity {

    /**
     * 上下文对象
     */
    public DepChannelActivity m_context = null;

    /**
     * 传入参数
     */
    public String m_channelName = "";
    /**
     * Channel description read from the "desc" extra. A "+" inside it splits it into the main and
     * sub titles of the no-relatives header, see InitData; null clears both titles.
     */
    public String m_channelDesc = "";
    /**
     * Header avatar image URL from the "limageurl" extra. When it is null, the bundled default
     * drawable is set directly instead of being loaded.
     */
    public String m_channelLimageUrl = "";
    /**
     * Sent as channelId with each of the four getChannelContentById requests; those requests
     * differ only in their type value, "1" to "4".
     */
    public String m_channelId = "";
    /**
     * Sent as standard_dep_id with the posts request in UpdatePopular, so the recent list shows
     * posts for this department rather than for the channel.
     */
    public String m_depId = "";

    /**
     * 顶部导航栏控件
     */
    public TextView m_heading = null;

    /**
     * 未添加亲友模块控件
     */
    public RoundedImageView m_noRelUserImg = null;
    public TextView m_noRelMainTitle = null;
    public TextView m_noRelSubTitle = null;

    /**
     * 添加亲友模块控件
     */
    public RoundedImageView m_reledUserImg = null;
    /**
     * Header line that the picker callback in UpdateMyFriends rewrites as name, sex and age joined
     * by commas.
     */
    public TextView m_reledTitle = null;

    /**
     * 今日一知
     */
    public TextView m_todayKnowledge = null;

    /**
     * 专家推荐
     */
    public RecyclerView m_expertRecomRecyclerView = null;

    /**
     * 服务推荐
     */
    public RecyclerView m_serviceRecomRecyclerView = null;

    /**
     * 特别广告
     */
    public Banner m_specialAdView = null;
    /**
     * Filled by UpdateAdList. The banner's click listener uses a clicked page index directly as an
     * index into this list, so its order must stay the same as the image list that showListImgUrl
     * builds from it.
     */
    public List<GetAdListResult.DataBean> m_specialAdList = new ArrayList<GetAdListResult.DataBean>();

    /**
     * 最近推荐
     */
    public ListViewExtend m_popularRecyclerView = null;

    /**
     * 构造函数
     */
    public InitActivity(DepChannelActivity p_context) {
        // The context is stored first because every later step reads it. Extras must be read
        // before InitData uses them. InitData also starts the request chain whose last step,
        // UpdatePopular, calls notifyDataSetChanged on m_popularAdapter, and InitAdapter assigns
        // that field only after InitData returns.
        m_context = p_context;

        //初始化接收到的参数数据
        InitOutSideInPutData();
        //初始化数据
        InitData();
        //初始化监听
        InitListener();
        //初始化适配器
        InitAdapter();
    }

    //初始化接收到的参数数据
    private void InitOutSideInPutData() {
        // If the activity has no intent, the five fields keep their initial empty strings. With an
        // intent, any missing extra comes back as null from getStringExtra, and InitData checks
        // for that before use.
        Intent intent = m_context.getIntent();
        if (intent != null) {
            m_channelName = intent.getStringExtra("name");
            m_channelDesc = intent.getStringExtra("desc");
            m_channelLimageUrl = intent.getStringExtra("limageurl");
            m_channelId = intent.getStringExtra("channelid");
            m_depId = intent.getStringExtra("depid");

            // Logs each received value through the app's logging helper, which helps when tracing
            // which channel the screen was opened for.
            CommonMethod.SystemOutLog("m_channelName", m_channelName);
            CommonMethod.SystemOutLog("m_channelDesc", m_channelDesc);
            CommonMethod.SystemOutLog("m_channelLimageUrl", m_channelLimageUrl);
            CommonMethod.SystemOutLog("m_channelId", m_channelId);
            CommonMethod.SystemOutLog("m_depId", m_depId);
        }
    }

    //初始化数据
    private void InitData() {

        //设置状态栏
        ImmersionBar.with(m_context).statusBarDarkFont(false).statusBarColor(R.color.theme_blue).init();

        // Every view below is looked up once and kept in a public field. The ids must exist in the
        // layout the activity has already set, because later code calls methods on these fields
        // without checking for null.
        m_heading = m_context.findViewById(R.id.depchannel_tv_heading);

        m_noRelUserImg = m_context.findViewById(R.id.depchannel_v_noreluserimg);
        m_noRelMainTitle = m_context.findViewById(R.id.depchannel_tv_norelmaintitle);
        m_noRelSubTitle = m_context.findViewById(R.id.depchannel_tv_norelsubtitle);

        m_reledUserImg = m_context.findViewById(R.id.depchannel_v_releduserimg);
        m_reledTitle = m_context.findViewById(R.id.depchannel_tv_reledtitle);

        m_todayKnowledge = m_context.findViewById(R.id.depchannel_tv_todayknowledge);

        m_expertRecomRecyclerView = m_context.findViewById(R.id.depchannel_cv_expertrecomrecyclerview);

        m_serviceRecomRecyclerView = m_context.findViewById(R.id.depchannel_cv_servicerecomrecyclerview);

        m_specialAdView = m_context.findViewById(R.id.depchannel_cv_specialadview);

        m_popularRecyclerView = m_context.findViewById(R.id.depchannel_cv_popularrecyclerview);

        //初始化标题
        if (m_channelName != null) {
            m_heading.setText(m_channelName);
        } else {
            m_heading.setText("");
        }

        //如果有频道图片的话那显示频道背景图,如果没有显示默认的图片
        if (m_channelLimageUrl != null) {
            // Both the no-relatives and the relatives avatars load the same channel image, with
            // the same default drawable as in the else branch passed as the fallback argument.
            // Only a null URL skips the loader.
            GlideUtils.loadUnCropImage(m_context, m_channelLimageUrl, true, m_noRelUserImg, R.drawable.depchannel_reluserimg);
            GlideUtils.loadUnCropImage(m_context, m_channelLimageUrl, true, m_reledUserImg, R.drawable.depchannel_reluserimg);
        } else {
            m_noRelUserImg.setImageResource(R.drawable.depchannel_reluserimg);
            m_reledUserImg.setImageResource(R.drawable.depchannel_reluserimg);
        }

        //如果有频道描述的话那就先判断有没有分成两部分,然后再对其设置文字,如果没有设置为空
        if (m_channelDesc != null) {
            // Splits at the first "+" only. For example, "Heart care+Daily tips" gives main "Heart
            // care" and sub "Daily tips", and "A+B+C" gives "A" and "B+C". With no "+", the whole
            // text becomes the main title and the subtitle keeps whatever text the layout gave it.
            if (m_channelDesc.contains("+")) {
                m_noRelMainTitle.setText(m_channelDesc.substring(0, m_channelDesc.indexOf("+")));
                m_noRelSubTitle.setText(m_channelDesc.substring(m_channelDesc.indexOf("+") + 1, m_channelDesc.length()));
            } else {
                m_noRelMainTitle.setText(m_channelDesc);
            }
        } else {
            m_noRelMainTitle.setText("");
            m_noRelSubTitle.setText("");
        }

        //更新今日一知
        UpdateTodayKnowLedge();
    }

    //初始化监听
    private void InitListener() {
        // Routes five controls to the activity's single click handler: back, open-health,
        // choose-other, the daily tip row and the more-posts link. The activity has to tell them
        // apart by view id.
        SetOnClickListener(R.id.depchannel_iv_back);
        SetOnClickListener(R.id.depchannel_tv_norelopenhealth);
        SetOnClickListener(R.id.depchannel_tv_reledchooseother);
        SetOnClickListener(R.id.depchannel_rl_todayknowledgecontentlayout);
        SetOnClickListener(R.id.depchannel_tv_popularmore);
    }

    //初始化适配器
    private void InitAdapter() {
        // Binds each recent-post row of the list_voiceservice layout. m_popularList is declared
        // further down, but as a field initialiser it is already an empty list when the
        // constructor gets here. UpdatePopular refills that same list object in place and then
        // calls notifyDataSetChanged, so the field should not be reassigned.
        m_popularAdapter = new CommonAdapter<GetPostsResult.RowsBean>(m_context, m_popularList, R.layout.list_voiceservice) {
            @Override
            public void convert(ViewHolder helper, final GetPostsResult.RowsBean item, int position) {

                //精华、推荐、热门标识区域
                if (item.getIS_ESSENCE() != null && item.getIS_ESSENCE().equals("0")
                        || item.getIS_RECOM() != null && item.getIS_RECOM().equals("0")
                        || item.getIS_HOT() != null && item.getIS_HOT().equals("0")) {
                    // The badge strip is visible when at least one of the essence, recommend and
                    // hot flags equals the string "0". The same tests are repeated below to choose
                    // which of the three icons appear inside it.
                    helper.getView(R.id.voiceservice_rl_posttitleimglayout).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.voiceservice_rl_posttitleimglayout).setVisibility(View.GONE);
                }

                //显示的标识个数,用于标题前留空
                int iconnumber = 0;
                if (item.getIS_ESSENCE() != null && item.getIS_ESSENCE().equals("0")) {
                    iconnumber++;
                    helper.getView(R.id.voiceservice_iv_posttitleessenceimg).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.voiceservice_iv_posttitleessenceimg).setVisibility(View.GONE);
                }
                if (item.getIS_RECOM() != null && item.getIS_RECOM().equals("0")) {
                    iconnumber++;
                    helper.getView(R.id.voiceservice_iv_posttitlerecomimg).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.voiceservice_iv_posttitlerecomimg).setVisibility(View.GONE);
                }
                if (item.getIS_HOT() != null && item.getIS_HOT().equals("0")) {
                    iconnumber++;
                    helper.getView(R.id.voiceservice_iv_posttitlehotimg).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.voiceservice_iv_posttitlehotimg).setVisibility(View.GONE);
                }

                //标题
                if (item.getTITLE() != null) {
                    // Each visible badge adds six spaces before the title: one badge gives 6
                    // spaces, two give 12 and three give 18. Because iconnumber never exceeds 3,
                    // one of these branches always runs when the title is non-null.
                    if (iconnumber == 0) {
                        helper.setText(R.id.voiceservice_tv_posttitle, item.getTITLE());
                    } else if (iconnumber == 1) {
                        helper.setText(R.id.voiceservice_tv_posttitle, "      " + item.getTITLE());
                    } else if (iconnumber == 2) {
                        helper.setText(R.id.voiceservice_tv_posttitle, "            " + item.getTITLE());
                    } else if (iconnumber == 3) {
                        helper.setText(R.id.voiceservice_tv_posttitle, "                  " + item.getTITLE());
                    }
                } else {
                    helper.setText(R.id.voiceservice_tv_posttitle, "");
                }

                //发帖人信息
                if (item.getUSER_TYPE_ID() != null) {
                    // USER_TYPE_ID "1" selects the member layout, with the icon, nickname and no
                    // background image. "3", "-1" and a null type all select the staff layout,
                    // with the staff icon, background image and "name • title" line. Any other
                    // non-null value matches no branch, so these views are not touched for that
                    // row.
                    if (item.getUSER_TYPE_ID().equals("1")) {
                        if (item.getICON_URL() != null) {
                            GlideUtils.loadUnCropImage(m_context, item.getICON_URL(), true,
                                    (RoundedImageView) helper.getView(R.id.voiceservice_iv_postimg), R.drawable.common_userimg);
                        } else {
                            helper.setImageResource(R.id.voiceservice_iv_postimg, R.drawable.common_userimg);
                        }
                        helper.getView(R.id.voiceservice_iv_postbgimg).setVisibility(View.GONE);
                        helper.getView(R.id.voiceservice_rl_usermodenamelayout).setVisibility(View.VISIBLE);
                        helper.getView(R.id.voiceservice_rl_doctormodenamelayout).setVisibility(View.GONE);
                        if (item.getNICK_NAME() != null) {
                            helper.setText(R.id.voiceservice_tv_usermodepostname, item.getNICK_NAME());
                        } else {
                            helper.setText(R.id.voiceservice_tv_usermodepostname, "");
                        }
                    } else if (item.getUSER_TYPE_ID().equals("3")) {
                        if (item.getSTAFF_ICON() != null) {
                            GlideUtils.loadUnCropImage(m_context, item.getSTAFF_ICON(), true,
                                    (RoundedImageView) helper.getView(R.id.voiceservice_iv_postimg), R.drawable.common_staffimg);
                        } else {
                            helper.setImageResource(R.id.voiceservice_iv_postimg, R.drawable.common_staffimg);
                        }
                        helper.getView(R.id.voiceservice_iv_postbgimg).setVisibility(View.VISIBLE);
                        helper.getView(R.id.voiceservice_rl_usermodenamelayout).setVisibility(View.GONE);
                        helper.getView(R.id.voiceservice_rl_doctormodenamelayout).setVisibility(View.VISIBLE);
                        if (item.getSTAFF_NAME() != null && item.getSTAFF_TYPE_NAME() != null) {
                            helper.setText(R.id.voiceservice_tv_doctormodepostname, item.getSTAFF_NAME());
                            // The staff name and title line are filled only when both values are
                            // non-null; if either is missing, both texts are cleared together. For
                            // example, a name with a title gives the name plus " • " followed by
                            // the title.
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel, " \u2022 " + item.getSTAFF_TYPE_NAME());
                        } else {
                            helper.setText(R.id.voiceservice_tv_doctormodepostname, "");
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel, "");
                        }
                    } else if (item.getUSER_TYPE_ID().equals("-1")) {
                        if (item.getSTAFF_ICON() != null) {
                            GlideUtils.loadUnCropImage(m_context, item.getSTAFF_ICON(), true,
                                    (RoundedImageView) helper.getView(R.id.voiceservice_iv_postimg), R.drawable.common_staffimg);
                        } else {
                            helper.setImageResource(R.id.voiceservice_iv_postimg, R.drawable.common_staffimg);
                        }
                        helper.getView(R.id.voiceservice_iv_postbgimg).setVisibility(View.VISIBLE);
                        helper.getView(R.id.voiceservice_rl_usermodenamelayout).setVisibility(View.GONE);
                        helper.getView(R.id.voiceservice_rl_doctormodenamelayout).setVisibility(View.VISIBLE);
                        if (item.getSTAFF_NAME() != null && item.getSTAFF_TYPE_NAME() != null) {
                            helper.setText(R.id.voiceservice_tv_doctormodepostname, item.getSTAFF_NAME());
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel, " \u2022 " + item.getSTAFF_TYPE_NAME());
                        } else {
                            helper.setText(R.id.voiceservice_tv_doctormodepostname, "");
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel, "");
                        }
                    }
                } else {
                    if (item.getSTAFF_ICON() != null) {
                        GlideUtils.loadUnCropImage(m_context, item.getSTAFF_ICON(), true,
                                (RoundedImageView) helper.getView(R.id.voiceservice_iv_postimg), R.drawable.common_staffimg);
                    } else {
                        helper.setImageResource(R.id.voiceservice_iv_postimg, R.drawable.common_staffimg);
                    }
                    helper.getView(R.id.voiceservice_iv_postbgimg).setVisibility(View.VISIBLE);
                    helper.getView(R.id.voiceservice_rl_usermodenamelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_doctormodenamelayout).setVisibility(View.VISIBLE);
                    if (item.getSTAFF_NAME() != null && item.getSTAFF_TYPE_NAME() != null) {
                        helper.setText(R.id.voiceservice_tv_doctormodepostname, item.getSTAFF_NAME());
                        helper.setText(R.id.voiceservice_tv_doctormodepostlevel, " \u2022 " + item.getSTAFF_TYPE_NAME());
                    } else {
                        helper.setText(R.id.voiceservice_tv_doctormodepostname, "");
                        helper.setText(R.id.voiceservice_tv_doctormodepostlevel, "");
                    }
                }

                // The extra code label is shown only for posts whose USER_CODE equals that exact
                // string; any other code, or null, hides it.
                if (item.getUSER_CODE() != null && item.getUSER_CODE().equals("YQYY666")) {
                    helper.getView(R.id.voiceservice_tv_postusercode).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.voiceservice_tv_postusercode).setVisibility(View.GONE);
                }

                //发布时间
                if (item.getPUB_DATE() != null) {
                    helper.setText(R.id.voiceservice_tv_posttime, item.getPUB_DATE());
                } else {
                    helper.setText(R.id.voiceservice_tv_posttime, "");
                }

                //帖子样式:1 三图, 2 大图, 3 单图
                if (item.getPOST_MODE().equals("1")) {
                    helper.getView(R.id.voiceservice_rl_threepicposttypelayout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.voiceservice_rl_singlepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_bigpicposttypelayout).setVisibility(View.GONE);
                    if (item.getINTRODUCE() != null) {
                        helper.setText(R.id.voiceservice_tv_postecontent, item.getINTRODUCE());
                    } else {
                        helper.setText(R.id.voiceservice_tv_postecontent, "");
                    }
                    if (item.getCOVER_IMG() != null) {
                        //封面图以逗号分隔,统计逗号个数
                        int duandian = 0;
                        String coverungstr = item.getCOVER_IMG();
                        for (int j = 0; j < coverungstr.length(); j++) {
                            if (coverungstr.charAt(j) == ',') {
                                duandian++;
                            }
                        }
                        // Worked cases: "a.jpg" has 0 commas and fills slot one only.
                        // "a.jpg,b.jpg" has 1 comma and is split there into two slots.
                        // "a.jpg,b.jpg,c.jpg" has 2 commas, and the middle URL is the text between
                        // the first and the last comma. With three or more commas no branch runs,
                        // but the image layout below is still made visible.
                        if (duandian == 0) {
                            if (item.getCOVER_IMG() != null) {
                                String imgone = item.getCOVER_IMG();
                                GlideUtils.loadUnCropImage(m_context, imgone, false,
                                        (ImageView) helper.getView(R.id.voiceservice_rl_postimgone), R.drawable.commo_defaultimg);
                            } else {
                                helper.setImageResource(R.id.voiceservice_rl_postimgone, R.drawable.commo_defaultimg);
                            }
                            helper.getView(R.id.voiceservice_rl_postimgone).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgtwo).setVisibility(View.GONE);
                            helper.getView(R.id.voiceservice_rl_postimgthree).setVisibility(View.GONE);
                        } else if (duandian == 1) {
                            String str = item.getCOVER_IMG();
                            String imgone = str.substring(0, str.indexOf(","));
                            String imgtwo = str.substring(str.indexOf(",") + 1, str.length());
                            GlideUtils.loadUnCropImage(m_context, imgone, false,
                                    (ImageView) helper.getView(R.id.voiceservice_rl_postimgone), R.drawable.commo_defaultimg);
                            GlideUtils.loadUnCropImage(m_context, imgtwo, false,
                                    (ImageView) helper.getView(R.id.voiceservice_rl_postimgtwo), R.drawable.commo_defaultimg);
                            helper.getView(R.id.voiceservice_rl_postimgone).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgtwo).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgthree).setVisibility(View.GONE);
                        } else if (duandian == 2) {
                            String str = item.getCOVER_IMG();
                            String imgone = str.substring(0, str.indexOf(","));
                            String imgtwo = str.substring(str.indexOf(",") + 1, str.lastIndexOf(","));
                            String imgthree = str.substring(str.lastIndexOf(",") + 1, str.length());
                            GlideUtils.loadUnCropImage(m_context, imgone, false,
                                    (ImageView) helper.getView(R.id.voiceservice_rl_postimgone), R.drawable.commo_defaultimg);
                            GlideUtils.loadUnCropImage(m_context, imgtwo, false,
                                    (ImageView) helper.getView(R.id.voiceservice_rl_postimgtwo), R.drawable.commo_defaultimg);
                            GlideUtils.loadUnCropImage(m_context, imgthree, false,
                                    (ImageView) helper.getView(R.id.voiceservice_rl_postimgthree), R.drawable.commo_defaultimg);
                            helper.getView(R.id.voiceservice_rl_postimgone).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgtwo).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgthree).setVisibility(View.VISIBLE);
                        }
                        // The image row is shown whenever a cover string exists, whatever its
                        // comma count, and hidden only when COVER_IMG is null.
                        helper.getView(R.id.voiceservice_rl_postimglayout).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.voiceservice_rl_postimglayout).setVisibility(View.GONE);
                    }
                } else if (item.getPOST_MODE().equals("2")) {
                    helper.getView(R.id.voiceservice_rl_threepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_singlepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_bigpicposttypelayout).setVisibility(View.VISIBLE);
                    // Big-picture mode takes its image from HEAD_IMG rather than COVER_IMG and
                    // sets no introduction text.
                    if (item.getHEAD_IMG() != null) {
                        GlideUtils.loadUnCropImage(m_context, item.getHEAD_IMG(), false,
                                (ImageView) helper.getView(R.id.voiceservice_rl_biglepostimgone), R.drawable.commo_defaultimg);
                    } else {
                        helper.setImageResource(R.id.voiceservice_rl_biglepostimgone, R.drawable.commo_defaultimg);
                    }
                } else if (item.getPOST_MODE().equals("3")) {
                    helper.getView(R.id.voiceservice_rl_threepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_singlepicposttypelayout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.voiceservice_rl_bigpicposttypelayout).setVisibility(View.GONE);
                    if (item.getINTRODUCE() != null) {
                        helper.setText(R.id.voiceservice_tv_singlepostecontent, item.getINTRODUCE());
                    } else {
                        helper.setText(R.id.voiceservice_tv_singlepostecontent, "");
                    }
                    // Single-picture mode shows only the first cover URL. For "a.jpg,b.jpg", the
                    // part before the first comma, "a.jpg", is loaded and the rest is ignored.
                    if (item.getCOVER_IMG() != null) {
                        int duandian = 0;
                        String coverungstr = item.getCOVER_IMG();
                        for (int j = 0; j < coverungstr.length(); j++) {
                            if (coverungstr.charAt(j) == ',') {
                                duandian++;
                            }
                        }
                        if (duandian == 0) {
                            if (item.getCOVER_IMG() != null) {
                                String imgone = item.getCOVER_IMG();
                                GlideUtils.loadUnCropImage(m_context, imgone, false,
                                        (ImageView) helper.getView(R.id.voiceservice_rl_singlepostimgone), R.drawable.commo_defaultimg);
                            } else {
                                helper.setImageResource(R.id.voiceservice_rl_singlepostimgone, R.drawable.commo_defaultimg);
                            }
                        } else {
                            String str = item.getCOVER_IMG();
                            String imgone = str.substring(0, str.indexOf(","));
                            GlideUtils.loadUnCropImage(m_context, imgone, false,
                                    (ImageView) helper.getView(R.id.voiceservice_rl_singlepostimgone), R.drawable.commo_defaultimg);
                        }
                        helper.getView(R.id.voiceservice_rl_singlepostimgone).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.voiceservice_rl_singlepostimgone).setVisibility(View.GONE);
                    }
                }

                //话题标签
                if (item.getJOIN_TOPIC() != null) {
                    // Topics are parsed only when the raw string contains "topic_title". The
                    // string is read as a JSON array of objects, and each object becomes one
                    // "#title#" tag; for example, [{"topic_title":"Sleep"}] yields the single tag
                    // "#Sleep#".
                    if (item.getJOIN_TOPIC().contains("topic_title")) {
                        JSONArray join = null;
                        try {
                            join = new JSONArray(item.getJOIN_TOPIC());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.GONE);
                        }
                        if (join != null) {
                            ArrayList<String> tags = new ArrayList<String>();
                            for (int i = 0; i < join.length(); i++) {
                                JSONObject topic = (JSONObject) join.opt(i);
                                if (topic != null) {
                                    tags.add("#" + topic.opt("topic_title") + "#");
                                }
                            }
                            ((TagContainerLayout) helper.getView(R.id.voiceservice_rl_postlabel)).setTags(tags);
                            helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.VISIBLE);
                        }
                    } else {
                        helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.GONE);
                }

                //底部圈子名称和统计数据
                if (item.getCIRCLE_NAME() != null) {
                    // The circle name and the three counters are always written. Missing counters
                    // show "0" rather than blank text, so the bottom bar always has a number in
                    // each slot.
                    helper.setText(R.id.voiceservice_rl_postbottompostname, item.getCIRCLE_NAME());
                } else {
                    helper.setText(R.id.voiceservice_rl_postbottompostname, "");
                }
                if (item.getVISIT_COUNT() != null) {
                    helper.setText(R.id.voiceservice_rl_postbottomvisitcount, item.getVISIT_COUNT());
                } else {
                    helper.setText(R.id.voiceservice_rl_postbottomvisitcount, "0");
                }
                if (item.getREPLY_COUNT() != null) {
                    helper.setText(R.id.voiceservice_rl_postbottomreplycount, item.getREPLY_COUNT());
                } else {
                    helper.setText(R.id.voiceservice_rl_postbottomreplycount, "0");
                }
                if (item.getUPS_COUNT() != null) {
                    helper.setText(R.id.voiceservice_rl_postbottomupscount, item.getUPS_COUNT());
                } else {
                    helper.setText(R.id.voiceservice_rl_postbottomupscount, "0");
                }

                //关联商品
                if (item.getJOIN_PRODUCT() != null) {
                    // JSON_PRODUCT is parsed as a JSON array. An unparsable or empty array hides
                    // the whole product area, one element fills only the first slot, and two or
                    // more fill the first two slots and ignore the rest.
                    JSONArray join = null;
                    try {
                        join = new JSONArray(item.getJOIN_PRODUCT());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.GONE);
                    }
                    if (join == null || join.length() == 0) {
                        helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.GONE);
                    } else if (join.length() == 1) {
                        final JSONObject product = (JSONObject) join.opt(0);
                        if (product != null) {
                            if (product.opt("img") != null) {
                                // Concatenating with "" turns whatever JSON value is stored under
                                // "img" into the text passed to the image loader.
                                String productimgone = "" + product.opt("img");
                                CommonMethod.SystemOutLog("productimgone", productimgone);
                                GlideUtils.loadUnCropImage(m_context, productimgone, false,
                                        (ImageView) helper.getView(R.id.voiceservice_rl_postproductoneimg), R.drawable.commo_defaultimg);
                            } else {
                                helper.setImageResource(R.id.voiceservice_rl_postproductoneimg, R.drawable.commo_defaultimg);
                            }
                            if (product.opt("name") != null) {
                                helper.setText(R.id.voiceservice_rl_postproductonetxt, "" + product.opt("name"));
                            } else {
                                helper.setText(R.id.voiceservice_rl_postproductonetxt, "");
                            }
                            if (product.opt("price") != null) {
                                // The price is shown after the yuan sign; for example, a stored
                                // 12.5 displays as "¥12.5".
                                helper.setText(R.id.voiceservice_rl_postproductonemoney, "\u00a5" + product.opt("price"));
                            } else {
                                helper.setText(R.id.voiceservice_rl_postproductonemoney, "");
                            }
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.GONE);
                            // product is final so the click listener can capture it. The listener
                            // is set again on every bind, so a recycled row opens the product of
                            // the item it currently shows.
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent_web = new Intent(m_context, WebViewActivity.class);
                                    if (UserUtil.check(m_context)) {
                                        // The tracking parameters go after "&" when the product
                                        // URL already contains "?", and after "?" otherwise. For
                                        // example, "/item?id=5" becomes
                                        // "/item?id=5&regWayCode=...", while "/item" becomes
                                        // "/item?regWayCode=...". A logged-out user is sent as
                                        // userUniqueId=-1.
                                        if (("" + product.opt("url")).contains("?")) {
                                            intent_web.putExtra("ex_url", product.opt("url") + "&regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        } else {
                                            intent_web.putExtra("ex_url", product.opt("url") + "?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                    } else if (("" + product.opt("url")).contains("?")) {
                                        intent_web.putExtra("ex_url", product.opt("url") + "&regWayCode=YSTADR&userUniqueId=-1");
                                    } else {
                                        intent_web.putExtra("ex_url", product.opt("url") + "?regWayCode=YSTADR&userUniqueId=-1");
                                    }
                                    m_context.startActivity(intent_web);
                                }
                            });
                        } else {
                            // When the first element is null, both product slots are hidden, but
                            // the product area itself is still made visible below.
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.GONE);
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.VISIBLE);
                    } else if (join.length() >= 2) {
                        // With two or more products, each of the first two slots is filled or
                        // hidden on its own, so a null first element can still leave the second
                        // slot showing.
                        final JSONObject product = (JSONObject) join.opt(0);
                        if (product != null) {
                            if (product.opt("img") != null) {
                                String productimgone = "" + product.opt("img");
                                CommonMethod.SystemOutLog("productimgone", productimgone);
                                GlideUtils.loadUnCropImage(m_context, productimgone, false,
                                        (ImageView) helper.getView(R.id.voiceservice_rl_postproductoneimg), R.drawable.commo_defaultimg);
                            } else {
                                helper.setImageResource(R.id.voiceservice_rl_postproductoneimg, R.drawable.commo_defaultimg);
                            }
                            if (product.opt("name") != null) {
                                helper.setText(R.id.voiceservice_rl_postproductonetxt, "" + product.opt("name"));
                            } else {
                                helper.setText(R.id.voiceservice_rl_postproductonetxt, "");
                            }
                            if (product.opt("price") != null) {
                                helper.setText(R.id.voiceservice_rl_postproductonemoney, "\u00a5" + product.opt("price"));
                            } else {
                                helper.setText(R.id.voiceservice_rl_postproductonemoney, "");
                            }
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent_web = new Intent(m_context, WebViewActivity.class);
                                    if (UserUtil.check(m_context)) {
                                        if (("" + product.opt("url")).contains("?")) {
                                            intent_web.putExtra("ex_url", product.opt("url") + "&regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        } else {
                                            intent_web.putExtra("ex_url", product.opt("url") + "?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                    } else if (("" + product.opt("url")).contains("?")) {
                                        intent_web.putExtra("ex_url", product.opt("url") + "&regWayCode=YSTADR&userUniqueId=-1");
                                    } else {
                                        intent_web.putExtra("ex_url", product.opt("url") + "?regWayCode=YSTADR&userUniqueId=-1");
                                    }
                                    m_context.startActivity(intent_web);
                                }
                            });
                        } else {
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.GONE);
                        }
                        // The second product gets its own final reference, so its listener opens
                        // its own URL and not the first product's.
                        final JSONObject product1 = (JSONObject) join.opt(1);
                        if (product1 != null) {
                            if (product1.opt("img") != null) {
                                String productimgtwo = "" + product1.opt("img");
                                CommonMethod.SystemOutLog("productimgtwo", productimgtwo);
                                GlideUtils.loadUnCropImage(m_context, productimgtwo, false,
                                        (ImageView) helper.getView(R.id.voiceservice_rl_postproducttwoimg), R.drawable.commo_defaultimg);
                            } else {
                                helper.setImageResource(R.id.voiceservice_rl_postproducttwoimg, R.drawable.commo_defaultimg);
                            }
                            if (product1.opt("name") != null) {
                                helper.setText(R.id.voiceservice_rl_postproducttwotxt, "" + product1.opt("name"));
                            } else {
                                helper.setText(R.id.voiceservice_rl_postproducttwotxt, "");
                            }
                            if (product1.opt("price") != null) {
                                helper.setText(R.id.voiceservice_rl_postproducttwomoney, "\u00a5" + product1.opt("price"));
                            } else {
                                helper.setText(R.id.voiceservice_rl_postproducttwomoney, "");
                            }
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent_web = new Intent(m_context, WebViewActivity.class);
                                    if (UserUtil.check(m_context)) {
                                        if (("" + product1.opt("url")).contains("?")) {
                                            intent_web.putExtra("ex_url", product1.opt("url") + "&regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        } else {
                                            intent_web.putExtra("ex_url", product1.opt("url") + "?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                    } else if (("" + product1.opt("url")).contains("?")) {
                                        intent_web.putExtra("ex_url", product1.opt("url") + "&regWayCode=YSTADR&userUniqueId=-1");
                                    } else {
                                        intent_web.putExtra("ex_url", product1.opt("url") + "?regWayCode=YSTADR&userUniqueId=-1");
                                    }
                                    m_context.startActivity(intent_web);
                                }
                            });
                        } else {
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.VISIBLE);
                    }
                } else {
                    helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.GONE);
                }

                //点击整条帖子打开详情页
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            Intent intent = new Intent(m_context, WebViewActivity.class);
                            if (UserUtil.check(m_context)) {
                                intent.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId="
                                        + UserUtil.get(m_context).getUSER_UNIQUE_ID() + item.getPOST_URL());
                            } else {
                                intent.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=-1"
                                        + item.getPOST_URL());
                            }
                            m_context.startActivity(intent);
                        }
                    }
                });
            }
        };
        // The list view is given the adapter while the list is still empty; rows appear once
        // UpdatePopular's callback refills m_popularList.
        m_popularRecyclerView.setAdapter(m_popularAdapter);
    }

    //一些数据
    public List<GetRelUserResult.UsersBean> m_relUserList = new ArrayList<GetRelUserResult.UsersBean>();
    /**
     * Labels shown in the picker. Index 0 is the account holder, and index i (i ≥ 1) is entry i -
     * 1 of m_relUserList, because SetMyFriendsList puts the account holder first.
     */
    public ArrayList<String> m_relUserShowList = new ArrayList<String>();
    /**
     * Last picked picker index. It is handed back to the picker builder, so the dialog reopens on
     * the previous choice; 0 means the account holder.
     */
    public int m_relUserShowPosition = 0;

    //获取亲友信息
    public void UpdateMyFriends() {
        // Asks the user service for the relatives of the logged-in user's USER_ID. On success, it
        // opens the picker built from the refreshed labels.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "userService");
        param.put("method", "getRelUser");
        param.put("userId", UserUtil.get(m_context).getUSER_ID());
        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetRelUserResult getRelUserResult = GsonUtil.toGson(successResult, GetRelUserResult.class);
                if (getRelUserResult.getResult() != null && getRelUserResult.getResult().equals("success")) {
                    // Both lists are emptied before refilling, because SetMyFriendsList only
                    // appends. Without this, each reopening would add every name again.
                    if (m_relUserList.size() > 0) {
                        m_relUserList.clear();
                    }
                    if (m_relUserShowList.size() > 0) {
                        m_relUserShowList.clear();
                    }

                    m_relUserList.addAll(getRelUserResult.getUsers());
                    SetMyFriendsList();
                    // The picker shows the label list at 16-point text, seven rows visible, no
                    // wrap-around scrolling, starting on the last selected index.
                    UserPickerDialog username = new UserPickerDialog.Builder(m_context)
                            .textSize(16)
                            .title("请选择")
                            .userList(m_relUserShowList)
                            .userposition(m_relUserShowPosition)
                            .titleBackgroundColor("#FFFFFF")
                            .titleTextColor("#696969")
                            .confirTextColor("#696969")
                            .cancelTextColor("#696969")
                            .textColor(Color.parseColor("#000000"))
                            .userCyclic(false)
                            .visibleItemsCount(7)
                            .itemPadding(10)
                            .build();
                    username.show();
                    username.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {
                        @Override
                        public void onSelected(String p_sub, int p_position) {
                            m_relUserShowPosition = p_position;

                            // Any selection switches the header from the no-relatives layout to
                            // the relatives layout.
                            m_context.LayoutShowOrHide(R.id.depchannel_rl_norelchooselayout, false);
                            m_context.LayoutShowOrHide(R.id.depchannel_rl_reledchooselayout, true);

                            // Position 0 describes the logged-in account from UserUtil; any other
                            // position reads relative position - 1. For example, with relatives
                            // [A, B] the picker shows [self, A, B], and picking 2 reads
                            // m_relUserList.get(1), which is B.
                            if (m_relUserShowPosition == 0) {
                                String title = "";
                                if (UserUtil.check(m_context)) {
                                    // A NAME_CN equal to the literal text "null" is treated like a
                                    // missing name and replaced by "本人". The title then gets ",男"
                                    // for SEX 1, ",女" for SEX 2, or ",未知" otherwise, followed by a
                                    // comma and whatever getAgeByIdCard returns for the ID card.
                                    if (UserUtil.get(m_context).getNAME_CN() != null && !UserUtil.get(m_context).getNAME_CN().equals("null")) {
                                        title += UserUtil.get(m_context).getNAME_CN();
                                    } else {
                                        title += "本人";
                                    }
                                    if (UserUtil.get(m_context).getSEX() > 0) {
                                        // For the account holder, SEX is compared as text, so only
                                        // the strings "1" and "2" match. For relatives it is
                                        // compared as a number; the result is the same.
                                        if (("" + UserUtil.get(m_context).getSEX()).equals("1")) {
                                            title += ",男";
                                        } else if (("" + UserUtil.get(m_context).getSEX()).equals("2")) {
                                            title += ",女";
                                        } else {
                                            title += ",未知";
                                        }
                                    } else {
                                        title += ",未知";
                                    }
                                    if (UserUtil.get(m_context).getID_CARD() != null) {
                                        title += "," + IdcardValidator.getAgeByIdCard(UserUtil.get(m_context).getID_CARD());
                                    }
                                    m_reledTitle.setText(title);
                                } else {
                                    m_reledTitle.setText("");
                                }
                            } else {
                                String title = "";
                                if (m_relUserList != null) {
                                    // A relative without a name adds nothing, so the title starts
                                    // with the sex part, for example ",女" followed by the age.
                                    if (m_relUserList.get(m_relUserShowPosition - 1).getNAME_CN() != null && !m_relUserList.get(m_relUserShowPosition - 1).getNAME_CN().equals("null")) {
                                        title += m_relUserList.get(m_relUserShowPosition - 1).getNAME_CN();
                                    } else {
                                        title += "";
                                    }

                                    if (m_relUserList.get(m_relUserShowPosition - 1).getSEX() > 0) {
                                        if (m_relUserList.get(m_relUserShowPosition - 1).getSEX() == 1) {
                                            title += ",男";
                                        } else if (m_relUserList.get(m_relUserShowPosition - 1).getSEX() == 2) {
                                            title += ",女";
                                        } else {
                                            title += ",未知";
                                        }
                                    } else {
                                        title += ",未知";
                                    }

                                    if (m_relUserList.get(m_relUserShowPosition - 1).getID_CARD() != null) {
                                        title += "," + IdcardValidator.getAgeByIdCard(m_relUserList.get(m_relUserShowPosition - 1).getID_CARD());
                                    }

                                    m_reledTitle.setText(title);
                                } else {
                                    m_reledTitle.setText("");
                                }
                            }
                        }
                    });
                } else {
                    // A non-success result only shows a toast; the lists, the picker and the
                    // header are left as they were.
                    Toast.makeText(m_context, "亲友信息读取异常，请返回重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error only hides the loading indicator. No message is shown and no
                // picker opens.
                LoadingUtils.cancel();
            }
        });
    }

    //今日一知列表
    public List<GetTodayKnowLedgeResult.DataBean> m_todayKnowLedgeList = new ArrayList<GetTodayKnowLedgeResult.DataBean>();

    //获取今日一知
    public void UpdateTodayKnowLedge() {
        // Type "1" of getChannelContentById. Only the first returned item's DC_NAME is displayed;
        // empty data keeps the previous text.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "depChannelService");
        param.put("method", "getChannelContentById");
        param.put("channelId", m_channelId);
        param.put("type", "1");
        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetTodayKnowLedgeResult getTodayKnowLedgeResult = GsonUtil.toGson(successResult, GetTodayKnowLedgeResult.class);
                if (getTodayKnowLedgeResult.getResult() != null && getTodayKnowLedgeResult.getResult().equals("success")) {
                    if (getTodayKnowLedgeResult.getData() != null && getTodayKnowLedgeResult.getData().size() > 0) {
                        if (m_todayKnowLedgeList.size() > 0) {
                            m_todayKnowLedgeList.clear();
                        }

                        m_todayKnowLedgeList.addAll(getTodayKnowLedgeResult.getData());

                        //添加今日一知数据
                        m_todayKnowledge.setText(m_todayKnowLedgeList.get(0).getDC_NAME());
                    }
                } else {
                    if (getTodayKnowLedgeResult.getInfo() != null) {
                        Toast.makeText(m_context, getTodayKnowLedgeResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });

        //进入专家推荐
        UpdateExpertRecom();
    }

    //获取专家推荐的列表
    public List<GetExpertRecomResult.DataBean> m_expertRecomList = new ArrayList<GetExpertRecomResult.DataBean>();
    public ExpertRecomAdapter m_erAdapter = null;

    //获取专家推荐
    public void UpdateExpertRecom() {
        // Type "2". Each success rebuilds a horizontal layout manager and a new adapter over
        // m_expertRecomList.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "depChannelService");
        param.put("method", "getChannelContentById");
        param.put("channelId", m_channelId);
        param.put("type", "2");
        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetExpertRecomResult getExpertRecomResult = GsonUtil.toGson(successResult, GetExpertRecomResult.class);
                if (getExpertRecomResult.getResult() != null && getExpertRecomResult.getResult().equals("success")) {
                    if (getExpertRecomResult.getData() != null && getExpertRecomResult.getData().size() > 0) {
                        if (m_expertRecomList.size() > 0) {
                            m_expertRecomList.clear();
                        }

                        m_expertRecomList.addAll(getExpertRecomResult.getData());

                        m_expertRecomRecyclerView.setLayoutManager(new LinearLayoutManager(m_context, LinearLayoutManager.HORIZONTAL, false));
                        m_erAdapter = new ExpertRecomAdapter(m_context, m_expertRecomList);
                        // Each card gets 5 dp, converted to pixels, on every side through
                        // SpacesItemDecoration.
                        m_expertRecomRecyclerView.addItemDecoration(new SpacesItemDecoration(CommonMethod.dip2px(5.0f)));
                        m_expertRecomRecyclerView.setAdapter(m_erAdapter);
                        m_erAdapter.setOnItemClickListener(new ExpertRecomAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position ){
                                //输出点击的位置
                                CommonMethod.SystemOutLog("position", position);

                                Intent intent = new Intent(m_context, DoctorDetailsActivity.class);
                                // position indexes m_expertRecomList directly. The item's BUS_ID
                                // is passed as the string extra "id" to DoctorDetailsActivity.
                                intent.putExtra("id", "" + m_expertRecomList.get(position).getBUS_ID());
                                m_context.startActivity(intent);
                            }
                        });
                    }
                } else {
                    if (getExpertRecomResult.getInfo() != null) {
                        Toast.makeText(m_context, getExpertRecomResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });

        //进入服务推荐
        UpdateServiceRecom();
    }

    //获取服务推荐列表
    public List<GetServiceRecomResult.DataBean> m_serviceRecomList = new ArrayList<GetServiceRecomResult.DataBean>();
    public DepChannelServiceRecomAdapter m_dcsrAdapter = null;

    //获取服务推荐
    public void UpdateServiceRecom() {
        // Type "3". It uses the same rebuild pattern as the expert list, with its own list,
        // adapter and spacing.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "depChannelService");
        param.put("method", "getChannelContentById");
        param.put("channelId", m_channelId);
        param.put("type", "3");
        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetServiceRecomResult getServiceRecomResult = GsonUtil.toGson(successResult, GetServiceRecomResult.class);
                if (getServiceRecomResult.getResult() != null && getServiceRecomResult.getResult().equals("success")) {
                    if (getServiceRecomResult.getData() != null && getServiceRecomResult.getData().size() > 0) {
                        if (m_serviceRecomList.size() > 0) {
                            m_serviceRecomList.clear();
                        }

                        m_serviceRecomList.addAll(getServiceRecomResult.getData());

                        m_serviceRecomRecyclerView.setLayoutManager(new LinearLayoutManager(m_context, LinearLayoutManager.HORIZONTAL, false));
                        m_dcsrAdapter = new DepChannelServiceRecomAdapter(m_context, m_serviceRecomList);
                        m_serviceRecomRecyclerView.addItemDecoration(new SpacesItemDecoration(CommonMethod.dip2px(5.0f)));
                        m_serviceRecomRecyclerView.setAdapter(m_dcsrAdapter);
                        m_dcsrAdapter.setOnItemClickListener(new DepChannelServiceRecomAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position ){
                                // Copies the recommendation's link type, link URL and name into a
                                // RowsBean. This lets AdviewGotoUtils route it the same way as a
                                // banner ad, and the banner click in UpdateAdList uses the same
                                // mapping.
                                GetServiceRecomResult.DataBean m_data = m_serviceRecomList.get(position);
                                if (m_data != null) {
                                    RowsBean obj = new RowsBean();
                                    obj.setHREF_TYPE(m_data.getHREF_TYPE());
                                    obj.setHREF_URL(m_data.getLINK_URL());
                                    obj.setTITLE(m_data.getDC_NAME());
                                    if (obj != null) {
                                        AdviewGotoUtils.AdViewGoTo(m_context, obj, null);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    if (getServiceRecomResult.getInfo() != null) {
                        Toast.makeText(m_context, getServiceRecomResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });

        //进入特别广告
        UpdateAdList();
    }

    //获取特殊广告
    public void UpdateAdList() {
        // Type "4". It supplies the images and links for the special-ad banner.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "depChannelService");
        param.put("method", "getChannelContentById");
        param.put("channelId", m_channelId);
        param.put("type", "4");
        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                CommonMethod.SystemOutLog("successResult", successResult);
                LoadingUtils.cancel();
                GetAdListResult getAdListResult = GsonUtil.toGson(successResult, GetAdListResult.class);
                if (getAdListResult.getResult() != null && getAdListResult.getResult().equals("success")) {
                    if (getAdListResult.getData() != null && getAdListResult.getData().size() > 0) {
                        if (m_specialAdList != null) {
                            m_specialAdList.clear();
                        }

                        // The list must be filled before showListImgUrl is called a few lines
                        // down, because the banner's image list is built from it.
                        m_specialAdList.addAll(getAdListResult.getData());

                        // Pages advance every 5000 ms, which is five seconds. The clicked page
                        // index p_pos is used as the index into m_specialAdList, which matches
                        // because both lists are built in the same order.
                        m_specialAdView.setDelayTime(5000);
                        m_specialAdView.setImages(showListImgUrl())
                                .setBannerStyle(1)
                                .setImageLoader(new GlideImageLoader())
                                .setIndicatorGravity(6)
                                .setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int p_pos) {
                                        if (m_specialAdList != null) {
                                            GetAdListResult.DataBean obj = m_specialAdList.get(p_pos);
                                            if (obj != null) {
                                                RowsBean obj1 = new RowsBean();
                                                obj1.setHREF_TYPE(obj.getHREF_TYPE());
                                                obj1.setHREF_URL(obj.getLINK_URL());
                                                obj1.setTITLE(obj.getDC_NAME());
                                                if (obj1 != null) {
                                                    AdviewGotoUtils.AdViewGoTo(m_context, obj1, null);
                                                }
                                            }
                                        }
                                    }
                                })
                                .start();
                    }
                } else {
                    // Unlike the other requests, this one also suppresses the toast when info is
                    // an empty string, not only when it is null.
                    if (!TextUtils.isEmpty(getAdListResult.getInfo())) {
                        Toast.makeText(m_context, getAdListResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });

        //进入热门文章
        UpdatePopular();
    }

    //最新的帖子集合
    public List<GetPostsResult.RowsBean> m_popularList = new ArrayList<GetPostsResult.RowsBean>();
    public CommonAdapter<GetPostsResult.RowsBean> m_popularAdapter = null;


    //更新最近推荐
    public void UpdatePopular() {
        // The last step of the chain. It asks the posts service for page 1 with page size 6 for
        // this department, so at most six posts are listed.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "yixinService");
        param.put("api", "postService");
        param.put("method", "getPosts");
        param.put("standard_dep_id", m_depId);
        param.put("pageNum", "1");
        param.put("pageSize", "6");
        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetPostsResult getPopularResult = GsonUtil.toGson(successResult, GetPostsResult.class);
                if (getPopularResult.getResult() != null && getPopularResult.getResult().equals("success")) {
                    if (getPopularResult.getRows() != null && getPopularResult.getRows().size() > 0) {
                        // The list is refilled in place, so the adapter created in InitAdapter
                        // sees the new rows after notifyDataSetChanged. Empty results keep the
                        // previous rows.
                        if (m_popularList.size() > 0) {
                            m_popularList.clear();
                        }

                        m_popularList.addAll(getPopularResult.getRows());
                        m_popularAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (getPopularResult.getInfo() != null) {
                        Toast.makeText(m_context, getPopularResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }


    /**
     * 亲友信息转转到list中
     */
    public void SetMyFriendsList() {

        // The account holder is always added first, so picker index 0 means "self"; a null name
        // falls back to "本人". This method only appends, so the caller must clear m_relUserShowList
        // beforehand.
        if (UserUtil.get(m_context).getNAME_CN() != null) {
            m_relUserShowList.add(UserUtil.get(m_context).getNAME_CN());
        } else {
            m_relUserShowList.add("本人");
        }

        for (int i = 0; i < m_relUserList.size(); i++) {
            GetRelUserResult.UsersBean jsonobject = m_relUserList.get(i);
            // Relative names are appended in list order, which keeps label i + 1 paired with
            // m_relUserList entry i. Null names are added as they are.
            m_relUserShowList.add(jsonobject.getNAME_CN());
        }
    }

    /**
     * 注册控件的监听函数
     */
    private void SetOnClickListener(int id) {
        // Ids missing from the layout and views that are not clickable are skipped. The activity
        // itself is passed as the listener, so DepChannelActivity implements View.OnClickListener.
        View view = m_context.findViewById(id);
        if (view != null) {
            boolean clickable = view.isClickable();
            if (clickable) {
                view.setOnClickListener(m_context);
            }
        }
    }

    /**
     * 获取特别广告的url的集合
     */
    public List<String> showListImgUrl() {
        // Builds the banner image list from the ad list reached through the activity's
        // m_initactivity field. Each IMAGE_URL is prefixed with the site address, so IMAGE_URL is
        // treated as a path; for example, an ad list of three entries yields three full URLs in
        // the same order.
        List<String> img = new ArrayList<String>();
        for (int i = 0; i < m_context.m_initactivity.m_specialAdList.size(); i++) {
            img.add("http://www.health-portal.example" + m_context.m_initactivity.m_specialAdList.get(i).getIMAGE_URL());
        }
        return img;
    }

    /**
     * Lets the banner library draw pages with Glide. Loading through the application context means
     * the request is not bound to the activity's lifecycle.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .into(imageView);
        }
    }

    //RecyclerView之间的间距设置
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The same space is applied on all four sides, so neighbouring items end up two spaces
            // apart while the outer items get one. For example, dip2px(5.0f) gives 5 dp at the
            // ends and 10 dp between cards.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }
}
