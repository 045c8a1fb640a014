/*
 * Drives the organisation-service screen on behalf of the OrgServiceActivity passed in. It binds
 * that screen's views and wires their clicks back to the activity. It builds list adapters for
 * posts and recommended organisations, and fills them from a series of network requests. When no
 * location is cached in MyApplication, it only starts a high-accuracy location request with the
 * activity as listener. Otherwise it calls UpdateAdList, which hands its request to getData and
 * then calls UpdateOrgPost, and so on through UpdateRecommendDep and UpdateOrgTypeList. Each step
 * starts the next regardless of its own result. The lists declared as fields are the shared state:
 * response callbacks refill them and then refresh the views that show them.
 */
package com.garvevo.Regionalization.service.reg.orgservice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.service.reg.depchannel.DepChannelActivity;
import com.garvevo.Regionalization.service.reg.orginfo.main.OrgInfoMainActivity;
import com.garvevo.Regionalization.service.reg.orgservice.bean.GetAdListResult;
import com.garvevo.Regionalization.service.reg.orgservice.bean.GetDepChannelsResult;
import com.garvevo.Regionalization.service.reg.orgservice.bean.GetOrgListResult;
import com.garvevo.Regionalization.service.reg.orgservice.bean.GetOrgTypeResult;
import com.garvevo.Regionalization.service.reg.orgservice.bean.GetPostsResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.DeptChannelsAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.bean.info.RowsBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.AdviewGotoUtils;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.ListViewExtend;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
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

// 机构服务界面
public class InitActivity {
    /**
     * Activity this helper works for. Every view lookup, click registration, getData request,
     * loading dialog, toast and startActivity goes through it. It is assigned first in the
     * constructor because every Init step dereferences it.
     */
    public OrgServiceActivity m_context = null;

    /**
     * Filled in UpdateAdList only after a successful, non-empty ad response. Page i shows
     * showListImgUrl().get(i), and a click on page i opens m_adListResult.get(i), so both lists
     * must keep the same order.
     */
    public Banner m_orgservicespecialad = null;// 专栏广告
    /**
     * Tag row of organisation types. InitOrgTypeTabList builds it from m_orgTypeListResult in list
     * order, so a tag's position is also its index into that list.
     */
    public TagContainerLayout m_recomorgtab = null;// 推荐机构标签列表
    /**
     * Index of the highlighted type tag. It is reset to 0 whenever the tags are first built. A tap
     * on the tag already at this index is ignored, so tapping the selected type again sends no new
     * request.
     */
    public int m_currentTag = 0;// 当前标签
    /**
     * Ads behind the banner. It is cleared and refilled only when the response is "success" with
     * at least one row, so an empty reply leaves the previous ads and banner in place.
     */
    public List<RowsBean> m_adListResult = new ArrayList<RowsBean>();// 广告列表集合


    /**
     * Adapter for the post list. It is created in InitAdapter over m_orgpostResult and notified by
     * UpdateOrgPost after that list is refilled.
     */
    public CommonAdapter<GetPostsResult.RowsBean> m_orgpostAdapter;// 机构首页帖子列表适配器
    public CommonAdapter<OrgBean> m_recomOrgAdapter;// 推荐机构列表适配器
    public LatLng location = null;// 位置信息
    public boolean m_isLocationChange = true;// 定位更新标识
    /**
     * Top-level organisation types from UpdateOrgTypeList. Its first entry decides which
     * recommended organisations load first, and tag clicks index into it by position.
     */
    public List<GetOrgTypeResult.OrgTypeListBean> m_orgTypeListResult = new ArrayList<GetOrgTypeResult.OrgTypeListBean>();// 机构类型表
    public ListViewExtend m_recomorglistview = null;// 推荐机构列表
    /**
     * Recommended organisations shown by m_recomOrgAdapter. UpdateRecomOrgList clears it on every
     * successful reply before adding rows, so a reply with no rows leaves the list empty.
     */
    public List<OrgBean> m_recomOrgListResult = new ArrayList<OrgBean>();// 推荐机构表

    /**
     * Horizontal strip of department channels. Its layout manager, adapter and spacing are set
     * only when UpdateRecommendDep receives a non-empty reply.
     */
    public RecyclerView m_deprecyclerview = null;// 科室列表
    /**
     * Channel adapter, replaced by a new instance on each successful department response. The
     * item-click listener is attached to that new instance.
     */
    public DeptChannelsAdapter hlvadapter = null;

    public ListViewExtend m_orgpostlistview = null;// 机构帖子列表
    /**
     * Holds at most the five posts asked for by UpdateOrgPost. Its contents are replaced in place
     * rather than the field being reassigned.
     */
    public List<GetPostsResult.RowsBean> m_orgpostResult = new ArrayList<GetPostsResult.RowsBean>();// 机构帖子列表


    /**
     * 构造函数
     *
     * @param context
     */
    public InitActivity(OrgServiceActivity context) {
        // Set before InitData runs, since all three Init steps and everything they start call into
        // the activity.
        m_context = context;

        // InitData may start the request chain before InitAdapter has run. Response callbacks call
        // notifyDataSetChanged on the adapters InitAdapter creates, so those adapters must exist
        // by the time any callback runs.
        InitData();
        InitListener();
        InitAdapter();
    }

    /**
     * 初始化数据
     */
    private void InitData() {
        // Called on the activity before any view lookup; the lookups below read views from the
        // activity's current layout.
        m_context.SetImmersionBar();
        // Each findViewById result is cast to the widget type the rest of the class relies on. An
        // id missing from the layout leaves that field null.
        m_orgservicespecialad = (Banner) m_context.findViewById(R.id.orgservice_cv_orgservicespecialad);//机构服务专栏广告
        m_recomorgtab = (TagContainerLayout) m_context.findViewById(R.id.orgservice_ll_recomorgtab);//推荐机构标签
        m_recomorglistview = (ListViewExtend) m_context.findViewById(R.id.orgservice_cv_recomorglistview);//推荐机构
        m_deprecyclerview = (RecyclerView) m_context.findViewById(R.id.orgservice_cv_deprecyclerview);//科室列表
        m_orgpostlistview = (ListViewExtend) m_context.findViewById(R.id.orgservice_cv_orgpostlistview);//机构帖子列表

        // The request chain starts here only when a location is already cached. Without one, this
        // branch shows the loading indicator and starts location updates, but does not call
        // UpdateAdList.
        if (MyApplication.m_location == null) {
            LoadingUtils.show(m_context);
            // The client and its options are kept in public fields so they stay reachable after
            // this method returns.
            mlocationClient = new AMapLocationClient(m_context);
            mLocationOption = new AMapLocationClientOption();
            // The activity itself is registered as the location listener, so location results are
            // delivered to the activity, not to this helper.
            mlocationClient.setLocationListener(m_context);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度模式
            mlocationClient.setLocationOption(mLocationOption);// 设置定位参数
            mlocationClient.startLocation();// 启动定位
        } else {
            // Shows the loading indicator before UpdateAdList. Each request in the chain shows it
            // again and cancels it in both its success and error callbacks.
            LoadingUtils.show(m_context);
            UpdateAdList();
        }
    }

    /**
     * 初始化事件监听
     */
    private void InitListener() {
        // Each id is routed to the activity's own onClick, so what a click does is decided there
        // by view id. SetOnClickListener skips views that are absent or not clickable.
        SetOnClickListener(R.id.orgservice_iv_back);//返回
        SetOnClickListener(R.id.orgservice_rl_reglayout);//快速挂号
        SetOnClickListener(R.id.orgservice_rl_reportchecklayout);//报告查询
        SetOnClickListener(R.id.orgservice_rl_regcalllayout);//预约回电
        SetOnClickListener(R.id.orgservice_iv_recomservicesign);
    }

    /**
     * 初始化适配器
     */
    private void InitAdapter() {
        //机构首页帖子列表适配器
        m_orgpostAdapter = new CommonAdapter<GetPostsResult.RowsBean>(m_context, m_orgpostResult, R.layout.list_voiceservice) {
            // Binds one post row. The flag icons, avatar style, layout mode, topics and products
            // are all chosen from the item. Most branches set a view's visibility both ways,
            // because a recycled row would otherwise keep the previous post's state.
            @Override
            public void convert(final ViewHolder helper, final GetPostsResult.RowsBean item, final int position) {
                //精选、热帖、推荐标识
                if ((item.getIS_ESSENCE() != null && item.getIS_ESSENCE().equals("0")) ||
                        (item.getIS_RECOM() != null && item.getIS_RECOM().equals("0")) ||
                        ((item.getIS_HOT() != null && item.getIS_HOT().equals("0")))) {
                    // In this data a flag counts as set when it equals the string "0"; null or any
                    // other value counts as unset. The header icon layout is shown if at least one
                    // of the three flags is set.
                    helper.getView(R.id.voiceservice_rl_posttitleimglayout).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.voiceservice_rl_posttitleimglayout).setVisibility(View.GONE);
                }

                // Counts the visible flag icons, from 0 to 3. The title below is padded by this
                // count. For example, essence "0", recom "1" and hot "0" give iconnumber 2.
                int iconnumber = 0;
                if (item.getIS_ESSENCE() != null && item.getIS_ESSENCE().equals("0")) {
                    iconnumber += 1;
                    helper.getView(R.id.voiceservice_iv_posttitleessenceimg).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.voiceservice_iv_posttitleessenceimg).setVisibility(View.GONE);
                }

                if (item.getIS_RECOM() != null && item.getIS_RECOM().equals("0")) {
                    iconnumber += 1;
                    helper.getView(R.id.voiceservice_iv_posttitlerecomimg).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.voiceservice_iv_posttitlerecomimg).setVisibility(View.GONE);
                }

                if ((item.getIS_HOT() != null && item.getIS_HOT().equals("0"))) {
                    iconnumber += 1;
                    helper.getView(R.id.voiceservice_iv_posttitlehotimg).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.voiceservice_iv_posttitlehotimg).setVisibility(View.GONE);
                }

                //标题描述
                if (item.getTITLE() != null) {
                    // Adds six leading spaces per visible icon: 0 icons adds nothing, 1 adds 6, 2
                    // adds 12, 3 adds 18. With iconnumber 2, title "Q&A" becomes twelve spaces
                    // followed by "Q&A".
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

                //帖子头像
                if (item.getUSER_TYPE_ID() != null) {
                    // User style: the user icon with the user placeholder, no background ring
                    // image, and the nickname layout shown while the doctor-name layout is hidden.
                    // A null nickname shows empty text.
                    if (item.getUSER_TYPE_ID().equals("1")) {
                        if (item.getICON_URL() != null) {
                            GlideUtils.loadUnCropImage(m_context, item.getICON_URL(), true, (RoundedImageView) helper.getView(R.id.voiceservice_iv_postimg), R.drawable.common_userimg);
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
                            GlideUtils.loadUnCropImage(m_context, item.getSTAFF_ICON(), true, (RoundedImageView) helper.getView(R.id.voiceservice_iv_postimg), R.drawable.common_staffimg);
                        } else {
                            helper.setImageResource(R.id.voiceservice_iv_postimg, R.drawable.common_staffimg);
                        }
                        helper.getView(R.id.voiceservice_iv_postbgimg).setVisibility(View.VISIBLE);
                        helper.getView(R.id.voiceservice_rl_usermodenamelayout).setVisibility(View.GONE);
                        helper.getView(R.id.voiceservice_rl_doctormodenamelayout).setVisibility(View.VISIBLE);

                        if (item.getSTAFF_NAME() != null && item.getSTAFF_TYPE_NAME() != null) {
                            helper.setText(R.id.voiceservice_tv_doctormodepostname, item.getSTAFF_NAME());
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel, " • " + item.getSTAFF_TYPE_NAME());
                        } else {
                            helper.setText(R.id.voiceservice_tv_doctormodepostname, "");
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel, "");
                        }

                    } else if (item.getUSER_TYPE_ID().equals("-1")) {
                        if (item.getSTAFF_ICON() != null) {
                            GlideUtils.loadUnCropImage(m_context, item.getSTAFF_ICON(), true, (RoundedImageView) helper.getView(R.id.voiceservice_iv_postimg), R.drawable.common_staffimg);
                        } else {
                            helper.setImageResource(R.id.voiceservice_iv_postimg, R.drawable.common_staffimg);
                        }
                        helper.getView(R.id.voiceservice_iv_postbgimg).setVisibility(View.VISIBLE);
                        helper.getView(R.id.voiceservice_rl_usermodenamelayout).setVisibility(View.GONE);
                        helper.getView(R.id.voiceservice_rl_doctormodenamelayout).setVisibility(View.VISIBLE);

                        if (item.getSTAFF_NAME() != null && item.getSTAFF_TYPE_NAME() != null) {
                            helper.setText(R.id.voiceservice_tv_doctormodepostname, item.getSTAFF_NAME());
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel, " • " + item.getSTAFF_TYPE_NAME());
                        } else {
                            helper.setText(R.id.voiceservice_tv_doctormodepostname, "");
                            helper.setText(R.id.voiceservice_tv_doctormodepostlevel, "");
                        }
                    }
                } else {
                    // A null type renders in the same staff style as types "3" and "-1".
                    if (item.getSTAFF_ICON() != null) {
                        GlideUtils.loadUnCropImage(m_context, item.getSTAFF_ICON(), true, (RoundedImageView) helper.getView(R.id.voiceservice_iv_postimg), R.drawable.common_staffimg);
                    } else {
                        helper.setImageResource(R.id.voiceservice_iv_postimg, R.drawable.common_staffimg);
                    }
                    helper.getView(R.id.voiceservice_iv_postbgimg).setVisibility(View.VISIBLE);
                    helper.getView(R.id.voiceservice_rl_usermodenamelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_doctormodenamelayout).setVisibility(View.VISIBLE);

                    if (item.getSTAFF_NAME() != null && item.getSTAFF_TYPE_NAME() != null) {
                        helper.setText(R.id.voiceservice_tv_doctormodepostname, item.getSTAFF_NAME());
                        helper.setText(R.id.voiceservice_tv_doctormodepostlevel, " • " + item.getSTAFF_TYPE_NAME());
                    } else {
                        helper.setText(R.id.voiceservice_tv_doctormodepostname, "");
                        helper.setText(R.id.voiceservice_tv_doctormodepostlevel, "");
                    }
                }

                //用户代码
                if (item.getUSER_CODE() != null && item.getUSER_CODE().equals("YQYY666")) {
                    helper.getView(R.id.voiceservice_tv_postusercode).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.voiceservice_tv_postusercode).setVisibility(View.GONE);
                }

                //时间描述
                if (item.getPUB_DATE() != null) {
                    helper.setText(R.id.voiceservice_tv_posttime, item.getPUB_DATE());
                } else {
                    helper.setText(R.id.voiceservice_tv_posttime, "");
                }

                //帖子类型
                if (item.getPOST_MODE().equals("1")) {//三图模式
                    helper.getView(R.id.voiceservice_rl_threepicposttypelayout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.voiceservice_rl_singlepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_bigpicposttypelayout).setVisibility(View.GONE);

                    //帖子内容
                    if (item.getINTRODUCE() != null) {
                        helper.setText(R.id.voiceservice_tv_postecontent, item.getINTRODUCE());
                    } else {
                        helper.setText(R.id.voiceservice_tv_postecontent, "");
                    }

                    //帖子图片
                    if (item.getCOVER_IMG() != null) {
                        // Counts commas in COVER_IMG to learn how many image URLs it packs. For
                        // example, "a.jpg,b.jpg" has one comma, so two images are shown.
                        int duandian = 0;
                        String coverungstr = item.getCOVER_IMG();
                        for (int j = 0; j < coverungstr.length(); j++) {
                            char temp = coverungstr.charAt(j);
                            if (temp == ',') {
                                duandian++;
                            }
                        }

                        if (duandian == 0) {
                            if (item.getCOVER_IMG() != null) {
                                String imgone = item.getCOVER_IMG();
                                GlideUtils.loadUnCropImage(m_context, imgone, false, (ImageView) helper.getView(R.id.voiceservice_rl_postimgone), R.drawable.commo_defaultimg);
                            } else {
                                helper.setImageResource(R.id.voiceservice_rl_postimgone, R.drawable.commo_defaultimg);
                            }
                            helper.getView(R.id.voiceservice_rl_postimgone).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgtwo).setVisibility(View.GONE);
                            helper.getView(R.id.voiceservice_rl_postimgthree).setVisibility(View.GONE);
                        } else if (duandian == 1) {
                            // Splits at the only comma. "a.jpg,b.jpg" gives imgone "a.jpg" and
                            // imgtwo "b.jpg"; the third slot is hidden.
                            String str = item.getCOVER_IMG();
                            String imgone = str.substring(0, str.indexOf(","));
                            String imgtwo = str.substring(str.indexOf(",") + 1, str.length());
                            GlideUtils.loadUnCropImage(m_context, imgone, false, (ImageView) helper.getView(R.id.voiceservice_rl_postimgone), R.drawable.commo_defaultimg);
                            GlideUtils.loadUnCropImage(m_context, imgtwo, false, (ImageView) helper.getView(R.id.voiceservice_rl_postimgtwo), R.drawable.commo_defaultimg);
                            helper.getView(R.id.voiceservice_rl_postimgone).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgtwo).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgthree).setVisibility(View.GONE);
                        } else if (duandian == 2) {
                            // Uses the first and last comma as cut points. "a,b,c" gives "a", "b"
                            // and "c"; this is valid only because exactly two commas were counted.
                            String str = item.getCOVER_IMG();
                            String imgone = str.substring(0, str.indexOf(","));
                            String imgtwo = str.substring(str.indexOf(",") + 1, str.lastIndexOf(","));
                            String imgthree = str.substring(str.lastIndexOf(",") + 1, str.length());
                            GlideUtils.loadUnCropImage(m_context, imgone, false, (ImageView) helper.getView(R.id.voiceservice_rl_postimgone), R.drawable.commo_defaultimg);
                            GlideUtils.loadUnCropImage(m_context, imgtwo, false, (ImageView) helper.getView(R.id.voiceservice_rl_postimgtwo), R.drawable.commo_defaultimg);
                            GlideUtils.loadUnCropImage(m_context, imgthree, false, (ImageView) helper.getView(R.id.voiceservice_rl_postimgthree), R.drawable.commo_defaultimg);
                            helper.getView(R.id.voiceservice_rl_postimgone).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgtwo).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgthree).setVisibility(View.VISIBLE);
                        }
                        // The image strip is shown whenever COVER_IMG is non-null, and hidden only
                        // when the whole field is null.
                        helper.getView(R.id.voiceservice_rl_postimglayout).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.voiceservice_rl_postimglayout).setVisibility(View.GONE);
                    }
                } else if (item.getPOST_MODE().equals("2")) {//大图模式
                    // Large-image mode reads HEAD_IMG, not COVER_IMG, and binds no introduction
                    // text.
                    helper.getView(R.id.voiceservice_rl_threepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_singlepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_bigpicposttypelayout).setVisibility(View.VISIBLE);

                    //帖子图片
                    if (item.getHEAD_IMG() != null) {
                        GlideUtils.loadUnCropImage(m_context, item.getHEAD_IMG(), false, (ImageView) helper.getView(R.id.voiceservice_rl_biglepostimgone), R.drawable.commo_defaultimg);
                    } else {
                        helper.setImageResource(R.id.voiceservice_rl_biglepostimgone, R.drawable.commo_defaultimg);
                    }
                } else if (item.getPOST_MODE().equals("3")) {//单图模式
                    // Single-image mode binds INTRODUCE to its own text view, separate from the
                    // three-image mode's view.
                    helper.getView(R.id.voiceservice_rl_threepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_singlepicposttypelayout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.voiceservice_rl_bigpicposttypelayout).setVisibility(View.GONE);

                    //帖子内容
                    if (item.getINTRODUCE() != null) {
                        helper.setText(R.id.voiceservice_tv_singlepostecontent, item.getINTRODUCE());
                    } else {
                        helper.setText(R.id.voiceservice_tv_singlepostecontent, "");
                    }

                    //帖子图片
                    if (item.getCOVER_IMG() != null) {
                        // Only the first URL is used here. "a.jpg,b.jpg,c.jpg" loads just "a.jpg",
                        // and a value with no comma loads whole.
                        int duandian = 0;
                        String coverungstr = item.getCOVER_IMG();
                        for (int j = 0; j < coverungstr.length(); j++) {
                            char temp = coverungstr.charAt(j);
                            if (temp == ',') {
                                duandian++;
                            }
                        }

                        if (duandian == 0) {
                            if (item.getCOVER_IMG() != null) {
                                String imgone = item.getCOVER_IMG();
                                GlideUtils.loadUnCropImage(m_context, imgone, false, (ImageView) helper.getView(R.id.voiceservice_rl_singlepostimgone), R.drawable.commo_defaultimg);
                            } else {
                                helper.setImageResource(R.id.voiceservice_rl_singlepostimgone, R.drawable.commo_defaultimg);
                            }
                        } else {
                            String str = item.getCOVER_IMG();
                            String imgone = str.substring(0, str.indexOf(","));
                            GlideUtils.loadUnCropImage(m_context, imgone, false, (ImageView) helper.getView(R.id.voiceservice_rl_singlepostimgone), R.drawable.commo_defaultimg);
                        }
                        helper.getView(R.id.voiceservice_rl_singlepostimgone).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.voiceservice_rl_singlepostimgone).setVisibility(View.GONE);
                    }
                }

                //标签
                if (item.getJOIN_TOPIC() != null) {
                    // The raw topic string is parsed only if it mentions the topic_title key. Each
                    // array element becomes a tag wrapped in '#': [{"topic_title":"Sleep"}] gives
                    // "#Sleep#". If parsing fails, join stays null, the loop adds nothing, and the
                    // label layout ends hidden.
                    if (item.getJOIN_TOPIC().contains("topic_title")) {
                        JSONArray join = null;
                        try {
                            join = new JSONArray(item.getJOIN_TOPIC());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.GONE);
                        }

                        ArrayList<String> tags = new ArrayList<String>();
                        for (int i = 0; join != null && i < join.length(); i++) {
                            final JSONObject topic = (JSONObject) join.opt(i);
                            if (topic != null) {
                                tags.add("#" + topic.opt("topic_title") + "#");
                            }
                        }
                        TagContainerLayout tagContainer = (TagContainerLayout) helper.getView(R.id.voiceservice_rl_postlabel);
                        tagContainer.setTags(tags);
                        // Visibility is set after the tags, so a successful parse shows the label
                        // row. After a failed parse, the GONE set in the catch block is applied
                        // again.
                        helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(join != null ? View.VISIBLE : View.GONE);
                    } else {
                        helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.GONE);
                }

                //社区名称
                if (item.getCIRCLE_NAME() != null) {
                    // Circle name and the three counters are shown as raw strings; a null counter
                    // is shown as "0".
                    helper.setText(R.id.voiceservice_rl_postbottompostname, item.getCIRCLE_NAME());
                } else {
                    helper.setText(R.id.voiceservice_rl_postbottompostname, "");
                }

                //浏览数
                if (item.getVISIT_COUNT() != null) {
                    helper.setText(R.id.voiceservice_rl_postbottomvisitcount, item.getVISIT_COUNT());
                } else {
                    helper.setText(R.id.voiceservice_rl_postbottomvisitcount, "0");
                }

                //回复数
                if (item.getREPLY_COUNT() != null) {
                    helper.setText(R.id.voiceservice_rl_postbottomreplycount, item.getREPLY_COUNT());
                } else {
                    helper.setText(R.id.voiceservice_rl_postbottomreplycount, "0");
                }

                //点赞数
                if (item.getUPS_COUNT() != null) {
                    helper.setText(R.id.voiceservice_rl_postbottomupscount, item.getUPS_COUNT());
                } else {
                    helper.setText(R.id.voiceservice_rl_postbottomupscount, "0");
                }

                //关联产品
                if (item.getJOIN_PRODUCT() != null) {
                    // JOIN_PRODUCT is a JSON array of products. A parse failure or an empty array
                    // hides the product area. One entry fills slot one and hides slot two. Two or
                    // more entries fill the first two slots and ignore the rest.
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
                                // Concatenating with "" turns whatever JSON value sits under the
                                // key into text, so a numeric image value would still become a
                                // string.
                                String productimgone = "" + product.opt("img");
                                CommonMethod.SystemOutLog("productimgone", productimgone);
                                GlideUtils.loadUnCropImage(m_context, productimgone, false, (ImageView) helper.getView(R.id.voiceservice_rl_postproductoneimg), R.drawable.commo_defaultimg);
                            } else {
                                helper.setImageResource(R.id.voiceservice_rl_postproductoneimg, R.drawable.commo_defaultimg);
                            }

                            if (product.opt("name") != null) {
                                helper.setText(R.id.voiceservice_rl_postproductonetxt, "" + product.opt("name"));
                            } else {
                                helper.setText(R.id.voiceservice_rl_postproductonetxt, "");
                            }

                            if (product.opt("price") != null) {
                                // Price is shown as stored, prefixed with the yuan sign, with no
                                // formatting. A price of 12.5 displays as "¥12.5".
                                helper.setText(R.id.voiceservice_rl_postproductonemoney, "¥" + product.opt("price"));
                            } else {
                                helper.setText(R.id.voiceservice_rl_postproductonemoney, "");
                            }

                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.GONE);

                            // Opens the product page in WebViewActivity with regWayCode and
                            // userUniqueId appended. '&' is used if the URL already has a '?',
                            // otherwise '?'. Logged-out users get id -1. For example, "/item?id=3"
                            // becomes "/item?id=3&regWayCode=YSTADR&userUniqueId=-1".
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent_web = new Intent(m_context, WebViewActivity.class);
                                    // UserUtil.check decides logged-in state; only then is the
                                    // stored user's unique id read and put into the URL.
                                    if (UserUtil.check(m_context)) {
                                        //判断登录状态
                                        if (("" + product.opt("url")).contains("?")) {
                                            //含有问号
                                            intent_web.putExtra("ex_url", "" + product.opt("url") + "&regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        } else {
                                            //不含有问号
                                            intent_web.putExtra("ex_url", "" + product.opt("url") + "?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                    } else {
                                        if (("" + product.opt("url")).contains("?")) {
                                            //含有问号
                                            intent_web.putExtra("ex_url", "" + product.opt("url") + "&regWayCode=YSTADR&userUniqueId=-1");
                                        } else {
                                            //不含有问号
                                            intent_web.putExtra("ex_url", "" + product.opt("url") + "?regWayCode=YSTADR&userUniqueId=-1");
                                        }
                                    }
                                    m_context.startActivity(intent_web);
                                }
                            });
                        } else {
                            // If the first array element is missing or not a JSON object, both
                            // slots are hidden, but the product area below is still shown.
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.GONE);
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.VISIBLE);
                    } else if (join.length() >= 2) {
                        final JSONObject product = (JSONObject) join.opt(0);
                        if (product != null) {
                            if (product.opt("img") != null) {
                                String productimgone = "" + product.opt("img");
                                CommonMethod.SystemOutLog("productimgone", productimgone);
                                GlideUtils.loadUnCropImage(m_context, productimgone, false, (ImageView) helper.getView(R.id.voiceservice_rl_postproductoneimg), R.drawable.commo_defaultimg);
                            } else {
                                helper.setImageResource(R.id.voiceservice_rl_postproductoneimg, R.drawable.commo_defaultimg);
                            }

                            if (product.opt("name") != null) {
                                helper.setText(R.id.voiceservice_rl_postproductonetxt, "" + product.opt("name"));
                            } else {
                                helper.setText(R.id.voiceservice_rl_postproductonetxt, "");
                            }

                            if (product.opt("price") != null) {
                                helper.setText(R.id.voiceservice_rl_postproductonemoney, "¥" + product.opt("price"));
                            } else {
                                helper.setText(R.id.voiceservice_rl_postproductonemoney, "");
                            }

                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.VISIBLE);

                            // The listener captures this row's product, and it is set again on
                            // every bind, so a recycled row opens the product it currently shows.
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent_web = new Intent(m_context, WebViewActivity.class);
                                    if (UserUtil.check(m_context)) {
                                        //判断登录状态
                                        if (("" + product.opt("url")).contains("?")) {
                                            //含有问号
                                            intent_web.putExtra("ex_url", "" + product.opt("url") + "&regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        } else {
                                            //不含有问号
                                            intent_web.putExtra("ex_url", "" + product.opt("url") + "?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                    } else {
                                        if (("" + product.opt("url")).contains("?")) {
                                            //含有问号
                                            intent_web.putExtra("ex_url", "" + product.opt("url") + "&regWayCode=YSTADR&userUniqueId=-1");
                                        } else {
                                            //不含有问号
                                            intent_web.putExtra("ex_url", "" + product.opt("url") + "?regWayCode=YSTADR&userUniqueId=-1");
                                        }
                                    }
                                    m_context.startActivity(intent_web);
                                }
                            });
                        } else {
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.GONE);
                        }

                        // Second product slot, bound the same way as the first but against the
                        // two-slot views. A missing element hides only this slot.
                        final JSONObject product1 = (JSONObject) join.opt(1);
                        if (product1 != null) {
                            if (product1.opt("img") != null) {
                                String productimgtwo = "" + product1.opt("img");
                                CommonMethod.SystemOutLog("productimgtwo", productimgtwo);
                                GlideUtils.loadUnCropImage(m_context, productimgtwo, false, (ImageView) helper.getView(R.id.voiceservice_rl_postproducttwoimg), R.drawable.commo_defaultimg);
                            } else {
                                helper.setImageResource(R.id.voiceservice_rl_postproducttwoimg, R.drawable.commo_defaultimg);
                            }

                            if (product1.opt("name") != null) {
                                helper.setText(R.id.voiceservice_rl_postproducttwotxt, "" + product1.opt("name"));
                            } else {
                                helper.setText(R.id.voiceservice_rl_postproducttwotxt, "");
                            }

                            if (product1.opt("price") != null) {
                                helper.setText(R.id.voiceservice_rl_postproducttwomoney, "¥" + product1.opt("price"));
                            } else {
                                helper.setText(R.id.voiceservice_rl_postproducttwomoney, "");
                            }

                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.VISIBLE);

                            // Same URL-building rule as slot one: the separator depends on an
                            // existing '?', and the id is -1 when logged out.
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent_web = new Intent(m_context, WebViewActivity.class);
                                    if (UserUtil.check(m_context)) {
                                        //判断登录状态
                                        if (("" + product1.opt("url")).contains("?")) {
                                            //含有问号
                                            intent_web.putExtra("ex_url", "" + product1.opt("url") + "&regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        } else {
                                            //不含有问号
                                            intent_web.putExtra("ex_url", "" + product1.opt("url") + "?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                    } else {
                                        if (("" + product1.opt("url")).contains("?")) {
                                            //含有问号
                                            intent_web.putExtra("ex_url", "" + product1.opt("url") + "&regWayCode=YSTADR&userUniqueId=-1");
                                        } else {
                                            //不含有问号
                                            intent_web.putExtra("ex_url", "" + product1.opt("url") + "?regWayCode=YSTADR&userUniqueId=-1");
                                        }
                                    }
                                    m_context.startActivity(intent_web);
                                }
                            });
                        } else {
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.GONE);
                        }
                        // Shown once at least two entries exist, even if one or both slots were
                        // hidden above.
                        helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.VISIBLE);
                    }
                } else {
                    helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.GONE);
                }

                // A row tap opens the post in WebViewActivity. It builds a fixed base URL with
                // regWayCode and the user id (or -1 when logged out). POST_URL is appended
                // directly after the id value with no separator, so its text continues the query
                // string.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            Intent intent = new Intent(m_context, WebViewActivity.class);
                            if (UserUtil.check(m_context)) {
                                intent.putExtra("ex_url", "http://www.portal.example/yx?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + item.getPOST_URL());
                            } else {
                                intent.putExtra("ex_url", "http://www.portal.example/yx?regWayCode=YSTADR&userUniqueId=-1" + item.getPOST_URL());
                            }
                            m_context.startActivity(intent);
                        }
                    }
                });
            }
        };
        // The list gets its adapter only here, after both convert callbacks are defined.
        m_orgpostlistview.setAdapter(m_orgpostAdapter);


        //推荐机构列表适配器
        m_recomOrgAdapter = new CommonAdapter<OrgBean>(m_context, m_recomOrgListResult, R.layout.list_regorglist) {
            // Binds one recommended organisation row: logo, name, shortened grade, visit count,
            // address and distance. A tap opens that organisation's detail screen.
            @Override
            public void convert(final ViewHolder helper, final OrgBean item, final int position) {
                // 机构图标
                if (!TextUtils.isEmpty(item.getORG_IMG1())) {
                    // Adds a width=180 query parameter to the logo URL. Empty or null URLs use the
                    // default organisation image.
                    String url = item.getORG_IMG1() + "?width=180";
                    CommonMethod.SystemOutLog("url", url);
                    GlideUtils.loadImage(m_context, url, true, (ImageView) helper.getView(R.id.regorglist_orgimg), R.drawable.common_orgimg);
                } else {
                    helper.setImageResource(R.id.regorglist_orgimg, R.drawable.common_orgimg);
                }
                // 机构名称
                if (!TextUtils.isEmpty(item.getORG_NAME())) {
                    helper.setText(R.id.regorglist_orgname, item.getORG_NAME());
                } else {
                    helper.setText(R.id.regorglist_orgname, "暂无");
                }
                // 机构等级
                if (!TextUtils.isEmpty(item.getORG_GRADE_NAME())) {
                    // Grade names of three or more characters that are not "未评级" are shortened to
                    // their first and third characters plus "医院". For example, "三级甲等" becomes "三"
                    // + "甲" + "医院" = "三甲医院". Shorter names are shown unchanged.
                    if (item.getORG_GRADE_NAME().contains("未评级") || item.getORG_GRADE_NAME().length() < 3) {
                        helper.setText(R.id.regorglist_orglevel, item.getORG_GRADE_NAME());
                    } else {
                        String frist = item.getORG_GRADE_NAME().substring(0, 1);
                        String three = item.getORG_GRADE_NAME().substring(2, 3);
                        helper.setText(R.id.regorglist_orglevel, frist + three + "医院");
                    }
                } else {
                    helper.setText(R.id.regorglist_orglevel, "未评级");
                }
                // 机构患者量
                if (item.getREG_NUM() != null) {
                    // The visit count is followed by the unit "人次"; a null count shows "0人次".
                    helper.setText(R.id.regorglist_orgpatientnum, item.getREG_NUM() + "人次");
                } else {
                    helper.setText(R.id.regorglist_orgpatientnum, "0人次");
                }
                // 机构地址
                if (!TextUtils.isEmpty(item.getORG_ADDR())) {
                    helper.setText(R.id.regorglist_orgaddress, item.getORG_ADDR());
                } else {
                    helper.setText(R.id.regorglist_orgaddress, "暂无");
                }
                // 机构距离
                if (item.getDISTANCE() != null) {
                    // DISTANCE is read through its string form and parsed as a float, so it must
                    // hold numeric text. Values of 1000 or more are divided by 1000 and shown in
                    // km to one decimal; smaller values stay in m. For example, 1530 gives "1.5km"
                    // and 850 gives "850.0m". String.format uses the default locale for the
                    // decimal mark.
                    float distance = Float.parseFloat("" + item.getDISTANCE());
                    CommonMethod.SystemOutLog("distance", distance);
                    if (distance >= 1000) {
                        CommonMethod.SystemOutLog("distance>= 1000", "" + String.format("%.1f", Double.parseDouble("" + distance / 1000.0F)));
                        helper.setText(R.id.regorglist_orgdistance, "" + String.format("%.1f", Double.parseDouble("" + distance / 1000.0F)) + "km");
                    } else {
                        CommonMethod.SystemOutLog("distance< 1000", "" + String.format("%.1f", Double.parseDouble("" + distance)));
                        helper.setText(R.id.regorglist_orgdistance, "" + String.format("%.1f", Double.parseDouble("" + distance)) + "m");
                    }
                } else {
                    helper.setText(R.id.regorglist_orgdistance, "0m");
                }

                // The whole OrgBean is passed under the key "org". Intent.putExtra has no plain
                // Object overload, so OrgBean must be Serializable or Parcelable for this to
                // compile.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            Intent intent = new Intent(m_context, OrgInfoMainActivity.class);
                            intent.putExtra("org", item);
                            m_context.startActivity(intent);
                        }
                    }
                });
            }
        };
        // The recommended organisation list gets its adapter; UpdateRecomOrgList later refreshes
        // it through notifyDataSetChanged.
        m_recomorglistview.setAdapter(m_recomOrgAdapter);
    }


    /**
     * 初始化机构类型标签
     */
    private void InitOrgTypeTabList() {
        //标签数据
        ArrayList<String> tags = new ArrayList<String>();
        // Tag names follow m_orgTypeListResult order. This method is called only after that list
        // was filled with at least one entry, so tag 0 exists for the highlight below.
        for (int i = 0; i < m_orgTypeListResult.size(); i++) {
            tags.add(m_orgTypeListResult.get(i).getORG_TYPE_NAME());
        }
        m_recomorgtab.setTags(tags);
        // The highlight is applied by recolouring the tag view directly. setTags builds fresh tag
        // views, so the highlight has to be applied again after every rebuild.
        m_recomorgtab.getTagView(0).setTagBackgroundColor(m_context.getResources().getColor(R.color.theme_blue));
        m_recomorgtab.getTagView(0).setTagTextColor(m_context.getResources().getColor(R.color.white));
        m_currentTag = 0;

        // 添加Tag监听
        m_recomorgtab.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // On a tap on a different tag, all tags are removed and rebuilt, which drops the
                // old highlight. The tapped position is then recoloured, its organisations are
                // requested, and it is recorded as current. For example, tapping tag 2 while tag 0
                // is current highlights tag 2 and requests the type id at index 2.
                if (m_currentTag != position) {
                    m_recomorgtab.removeAllTags();

                    //标签数据
                    ArrayList<String> tags = new ArrayList<String>();
                    for (int i = 0; i < m_orgTypeListResult.size(); i++) {
                        tags.add(m_orgTypeListResult.get(i).getORG_TYPE_NAME());
                    }
                    m_recomorgtab.setTags(tags);
                    m_recomorgtab.getTagView(position).setTagBackgroundColor(m_context.getResources().getColor(R.color.theme_blue));
                    m_recomorgtab.getTagView(position).setTagTextColor(m_context.getResources().getColor(R.color.white));

                    // The position maps straight to m_orgTypeListResult because the tags were just
                    // rebuilt from that list in the same order.
                    GetOrgTypeResult.OrgTypeListBean obj = m_orgTypeListResult.get(position);
                    CommonMethod.SystemOutLog("position", position);
                    CommonMethod.SystemOutLog("obj", obj);
                    if (obj != null) {
                        UpdateRecomOrgList(obj.getORG_TYPE_ID());
                    }
                    m_currentTag = position;
                }
            }

            // Long presses and cross-icon taps on type tags do nothing.
            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
    }


    /**
     * 更新广告列表集合
     */
    public void UpdateAdList() {
        // The service and method entries name the backend operation. The remaining entries are
        // fixed ad filters sent as strings.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "advertService");//接口类名
        param.put("method", "getAdverts");//接口方法
        param.put("IS_ACTIVE", "1");//启用状态
        param.put("USE_TYPE", "14");
        param.put("USE_PLACE", "1224");
        m_context.getData(param, new BaseActivity
                .onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                CommonMethod.SystemOutLog("successResult", successResult);
                LoadingUtils.cancel();
                // The raw reply is mapped onto GetAdListResult. Only result "success" counts as
                // success; any other value falls to the info toast below.
                GetAdListResult getAdListResult = GsonUtil.toGson(successResult, GetAdListResult.class);
                if (getAdListResult.getResult() != null && getAdListResult.getResult().equals("success")) {
                    if (getAdListResult.getRows() != null && getAdListResult.getRows().size() > 0) {
                        if (m_adListResult != null) {
                            m_adListResult.clear();
                        }
                        m_adListResult.addAll(getAdListResult.getRows());

                        // Pages change every 5000 ms. Banner images come from showListImgUrl,
                        // which reads m_adListResult after it was refilled just above, so images
                        // and click targets line up.
                        m_orgservicespecialad.setDelayTime(5000);
                        m_orgservicespecialad.setImages(showListImgUrl())
                                .setBannerStyle(1)
                                .setImageLoader(new GlideImageLoader())
                                .setIndicatorGravity(6)
                                .setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        // The clicked page index selects the matching ad, which
                                        // AdviewGotoUtils then opens.
                                        if (m_adListResult != null) {
                                            RowsBean obj = m_adListResult.get(position);
                                            if (obj != null) {
                                                AdviewGotoUtils.AdViewGoTo(m_context, obj, null);
                                            }
                                        }
                                    }
                                }).start();
                    }
                } else {
                    // On a non-success reply, the server's info text is toasted only if it is
                    // non-empty; otherwise the failure is silent.
                    if (!TextUtils.isEmpty(getAdListResult.getInfo())) {
                        Toast.makeText(m_context, getAdListResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error only dismisses the loading indicator, so the banner keeps
                // whatever it showed before.
                LoadingUtils.cancel();
            }
        });

        // The next request starts right after this one is handed to getData, not from its
        // callback, so posts are requested whatever happens to the ads.
        UpdateOrgPost();
    }

    /**
     * 获取机构帖子列表
     */
    private void UpdateOrgPost() {
        // Requests the first page of five posts with is_staff "0". The values are sent as strings
        // like the other parameters.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "yixinService");
        param.put("api", "postService");
        param.put("method", "getPosts");
        param.put("is_staff", "0");
        param.put("pageNum", "1");
        param.put("pageSize", "5");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetPostsResult getPostsResult = GsonUtil.toGson(successResult, GetPostsResult.class);
                if (getPostsResult.getResult() != null && getPostsResult.getResult().equals("success")) {
                    if (getPostsResult.getRows() != null && getPostsResult.getRows().size() > 0) {

                        // The list backing m_orgpostAdapter is emptied and refilled in place, then
                        // the adapter is notified.
                        if (m_orgpostResult.size() > 0) {
                            m_orgpostResult.clear();
                        }

                        m_orgpostResult.addAll(getPostsResult.getRows());
                        m_orgpostAdapter.notifyDataSetChanged();

                        // The five post-section views are shown together on a non-empty success
                        // and hidden together on a success with no rows. A failed or errored
                        // request leaves their visibility unchanged.
                        m_context.LayoutShowOrHide(R.id.orgservice_rl_orgposttitlelayout, true);
                        m_context.LayoutShowOrHide(R.id.orgservice_cv_orgpostline, true);
                        m_context.LayoutShowOrHide(R.id.orgservice_cv_orgpostlistview, true);
                        m_context.LayoutShowOrHide(R.id.orgservice_rl_orgposttopline, true);
                        m_context.LayoutShowOrHide(R.id.orgservice_rl_orgpostspace, true);
                    } else {
                        m_context.LayoutShowOrHide(R.id.orgservice_rl_orgposttitlelayout, false);
                        m_context.LayoutShowOrHide(R.id.orgservice_cv_orgpostline, false);
                        m_context.LayoutShowOrHide(R.id.orgservice_cv_orgpostlistview, false);
                        m_context.LayoutShowOrHide(R.id.orgservice_rl_orgposttopline, false);
                        m_context.LayoutShowOrHide(R.id.orgservice_rl_orgpostspace, false);
                    }
                } else {
                    if (!TextUtils.isEmpty(getPostsResult.getInfo())) {
                        Toast.makeText(m_context, getPostsResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });

        // Continues the chain to the department request without waiting for the post result.
        UpdateRecommendDep();
    }

    /**
     * 获取推荐科室列表
     */
    public void UpdateRecommendDep() {
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "depChannelService");
        param.put("method", "getDeptChannels");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                final GetDepChannelsResult getdeptChannelsResult = GsonUtil.toGson(successResult, GetDepChannelsResult.class);
                if (getdeptChannelsResult.getResult() != null && getdeptChannelsResult.getResult().equals("success")) {
                    if (getdeptChannelsResult.getData() != null && getdeptChannelsResult.getData().size() > 0) {
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so channels scroll
                        // sideways. The layout manager, adapter and spacing are attached only once
                        // a non-empty reply arrives.
                        m_deprecyclerview.setLayoutManager(new LinearLayoutManager(m_context, 0, false));
                        hlvadapter = new DeptChannelsAdapter(m_context, getdeptChannelsResult.getData());
                        // 5.0F is passed through CommonMethod.dip2px. The result is applied on all
                        // four sides of every channel item by SpacesItemDecoration.
                        m_deprecyclerview.addItemDecoration(new SpacesItemDecoration(CommonMethod.dip2px(5.0F)));
                        m_deprecyclerview.setAdapter(hlvadapter);
                        hlvadapter.setOnItemClickListener(new DeptChannelsAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                CommonMethod.SystemOutLog("position", position);
                                // The tapped position indexes the same data list the adapter was
                                // built from. Each field is turned into a string with "", so a
                                // null field arrives in DepChannelActivity as the text "null".
                                GetDepChannelsResult.DataBean obj = getdeptChannelsResult.getData().get(position);
                                Intent intent = new Intent(m_context, DepChannelActivity.class);
                                intent.putExtra("name", "" + obj.getC_NAME());
                                intent.putExtra("desc", "" + obj.getC_DESC());
                                intent.putExtra("limageurl", "" + obj.getC_LIMAGE_URL());
                                intent.putExtra("channelid", "" + obj.getC_ID());
                                intent.putExtra("depid", "" + obj.getC_DEP_ID());
                                m_context.startActivity(intent);
                            }
                        });
                    }
                } else {
                    if (!TextUtils.isEmpty(getdeptChannelsResult.getInfo())) {
                        Toast.makeText(m_context, getdeptChannelsResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });

        // Last link of the chain. Organisation types, and through them the recommended
        // organisations, load after the department request is sent.
        UpdateOrgTypeList();
    }

    /**
     * 获取一级机构类型列表
     */
    public void UpdateOrgTypeList() {
        // sortRank "1" asks for the top level of organisation types only.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regService");//接口类名
        param.put("method", "getOrgType");//接口方法
        param.put("sortRank", "1");//类型等级
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                CommonMethod.SystemOutLog("successResult", successResult);
                LoadingUtils.cancel();
                GetOrgTypeResult getOrgTypeResult = GsonUtil.toGson(successResult, GetOrgTypeResult.class);
                if (getOrgTypeResult.getResult() != null && getOrgTypeResult.getResult().equals("success")) {
                    if (getOrgTypeResult.getOrgTypeList() != null && getOrgTypeResult.getOrgTypeList().size() > 0) {
                        if (m_orgTypeListResult != null) {
                            m_orgTypeListResult.clear();
                        }
                        // Type tags are built, then organisations for the first type are loaded.
                        // get(0) is reached only after the size check above has passed.
                        m_orgTypeListResult.addAll(getOrgTypeResult.getOrgTypeList());
                        InitOrgTypeTabList();
                        UpdateRecomOrgList(m_orgTypeListResult.get(0).getORG_TYPE_ID());
                    }
                } else {
                    if (!TextUtils.isEmpty(getOrgTypeResult.getInfo())) {
                        Toast.makeText(m_context, getOrgTypeResult.getInfo(), Toast.LENGTH_SHORT).show();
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
     * 获取推荐机构列表
     *
     * @param orgtypeid
     */
    public void UpdateRecomOrgList(String orgtypeid) {
        // Asks for the three organisations from row 0 (MIN_ROWS 0, MAX_ROWS 3) of one type,
        // ordered by regNum, using fixed filters for registration, nature and status. Each tag
        // switch and the initial load call this with a type id.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regService");//接口类名
        param.put("method", "getOrg");//接口方法
        param.put("orgTypeId", orgtypeid);//机构类型
        param.put("isRegOrg", "Y");//是否挂号机构
        param.put("orgNature", "1");//机构性质
        param.put("MIN_ROWS", "0");//页码
        param.put("MAX_ROWS", "3");//条数
        param.put("status", "C");//机构状态
        param.put("orderBy", "regNum");//排序
        // Coordinates are added only when a location is cached: longitude as pointX and latitude
        // as pointY. Without them the request carries no position.
        if (MyApplication.m_location != null) {
            param.put("pointX", MyApplication.m_location.longitude);
            param.put("pointY", MyApplication.m_location.latitude);
        }
        m_context.getData(param, new BaseActivity
                .onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetOrgListResult getOrgListResult = GsonUtil.toGson(successResult, GetOrgListResult.class);
                // Unlike the other callbacks, this one does not check the result field. Every
                // parsed reply clears the list, and an empty or missing org list leaves it empty
                // before the adapter is notified.
                m_recomOrgListResult.clear();
                if (getOrgListResult.getOrgList() != null && getOrgListResult.getOrgList().size() > 0) {
                    m_recomOrgListResult.addAll(getOrgListResult.getOrgList());
                }
                m_recomOrgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On error the loading indicator is dismissed and the previous organisations
                // remain shown.
                LoadingUtils.cancel();
            }
        });
    }


    /**
     * 设置点击
     */
    private void SetOnClickListener(int id) {
        // Missing views and views not marked clickable are skipped silently. Any other view sends
        // its clicks to the activity's onClick.
        View view = m_context.findViewById(id);
        if (view != null && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }

    /**
     * 轮播列表图片
     */
    public List<String> showListImgUrl() {
        // Builds one absolute image URL per ad by prefixing each IMAGE_URL with a fixed host, in
        // the same order as m_adListResult. An empty ad list gives an empty list.
        List<String> img = new ArrayList<String>();
        for (int i = 0; i < m_context.m_initactivity.m_adListResult.size(); i++) {
            img.add("http://www.portal.example" + m_context.m_initactivity.m_adListResult.get(i).getIMAGE_URL());
        }
        return img;
    }

    /**
     * Banner广告图片加载方式
     */
    public class GlideImageLoader extends ImageLoader {
        /**
         * Glide is started with the application context, so these banner loads are tied to the
         * application rather than to the activity's lifecycle.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }


    //声明mlocationClient对象
    public AMapLocationClient mlocationClient;
    //声明定位回调监听器
    public LocationSource.OnLocationChangedListener mListener;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption;

    //定义一个RecyclerView的间隔类
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Spacing in pixels, fixed at construction and used for every item.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The same space goes on every side of each item, so two neighbouring items are 2 ×
            // space apart. With space 10 px, the gap between channels is 20 px, with 10 px at each
            // end.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }
}
