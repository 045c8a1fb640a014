/*
 * Runs a search results screen for a SeekResultActivity: it takes the starting query from the
 * launching intent, binds a search box and a four-tab strip, and pages matching organizations,
 * staff, posts and products into four list views. Each list keeps its own rows, zero-based page
 * index and page size of 10; refresh or tab selection resets the index and replaces the rows,
 * while load-more advances it and appends. Requests go through the host's getData, and each list
 * answer toggles that list's results and empty-state views. Row clicks fetch an organization
 * record, or open staff details or a web view.
 */
package com.garvevo.Regionalization.service.reg.seekresult;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.service.reg.orginfo.main.OrgInfoMainActivity;
import com.garvevo.Regionalization.service.reg.seekresult.bean.GetCommodityListResult;
import com.garvevo.Regionalization.service.reg.seekresult.bean.GetDoctorListResult;
import com.garvevo.Regionalization.service.reg.seekresult.bean.GetOrgListResult;
import com.garvevo.Regionalization.service.reg.seekresult.bean.GetPostsResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.RefreshLayout;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.LatLng;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Not an Activity itself: it holds the host and does all of its work through it. Its fields are
 * public, so the host can read or change the query, the location client and the per-list paging
 * counters.
 */
public class InitActivity {
    /**
     * Host activity used for every view lookup, request, layout toggle, toast and activity start;
     * it is also passed as the location listener and as the back button's click listener, so it
     * must implement both of those interfaces.
     */
    public SeekResultActivity m_context = null;
    /**
     * Current query, sent as the search term for the three indexed lists and as productName for
     * products. The intent's "seek" extra replaces the empty default, and SeekInfo replaces it
     * again on each accepted submission, so tabs loaded later use the newest query.
     */
    public String m_seekstr = "";
    public EditText m_seek = null;
    /**
     * Tab strip whose positions 0 to 3 map to organizations, staff, posts and products, matching
     * the order in which InitTabList adds them.
     */
    public TabLayout m_searchType = null;

    public LatLng location = null;
    public boolean m_isLocationChange = true;
    public LocationSource.OnLocationChangedListener mListener;
    /**
     * Created only when MyApplication.m_location holds no cached location; otherwise this and
     * mLocationOption stay null.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption;

    public ListView m_orgListView = null;
    public RefreshLayout m_orgrefreshlayout = null;
    /**
     * Rows behind m_orgadapter. Once the adapter is built around this list, the code only clears
     * it and adds to it in place and then calls notifyDataSetChanged, never assigning a new list.
     */
    public List<GetOrgListResult.SolrResultBean> m_orgListResult = new ArrayList<>();
    /**
     * Zero-based page index; the request offset is OrgIndexPage * OrgPage, so index 2 with a page
     * size of 10 asks for start 20 and rows 10.
     */
    public int OrgIndexPage = 0;
    /**
     * Page size, sent as rows and also used as the offset multiplier.
     */
    public int OrgPage = 10;

    public ListView m_doctorListView = null;
    public RefreshLayout m_doctorrefreshlayout = null;
    public List<GetDoctorListResult.SolrResultBean> m_doctorListResult = new ArrayList<>();
    /**
     * Same paging scheme as the organization list: index 1 asks for start 10 and rows 10.
     */
    public int DoctorIndexPage = 0;
    public int DoctorPage = 10;

    public ListView m_postsListView = null;
    public RefreshLayout m_postsrefreshlayout = null;
    public List<GetPostsResult.SolrResultBean> m_postsListResult = new ArrayList<>();
    /**
     * Same paging scheme again, reset to 0 by refresh, tab selection and nothing else.
     */
    public int PostsIndexPage = 0;
    public int PostsPage = 10;

    public ListView m_commodityListView = null;
    public RefreshLayout m_commodityrefreshlayout = null;
    public List<GetCommodityListResult.RowsBean> m_commodityListResult = new ArrayList<>();
    /**
     * Zero-based like the others, but the product service takes a one-based page number, so
     * UpdateCommodityList sends CommodityIndexPage + 1; index 0 becomes pageNo 1.
     */
    public int CommodityIndexPage = 0;
    public int CommodityPage = 10;

    /**
     * Assigned in InitAdapter; the Update*List success callbacks call notifyDataSetChanged on
     * these, so they are expected to exist by the time an answer comes back.
     */
    private CommonAdapter<GetOrgListResult.SolrResultBean> m_orgadapter;
    private CommonAdapter<GetDoctorListResult.SolrResultBean> m_doctoradapter;
    private CommonAdapter<GetPostsResult.SolrResultBean> m_postsadapter;
    private CommonAdapter<GetCommodityListResult.RowsBean> m_commodityadapter;

    /**
     * The calls run in a fixed order: the query must be read before InitData writes it into the
     * search box and may send the first organization request, and the view fields bound by
     * InitData must be set before InitAdapter attaches adapters and refresh listeners to them.
     */
    public InitActivity(SeekResultActivity context) {
        m_context = context;
        InitOutSideInPutData();
        InitData();
        InitListener();
        InitAdapter();
    }

    //1.初始化外部传入
    private void InitOutSideInPutData() {
        // getIntent is checked for null before reading; the "seek" extra becomes the query, and
        // the value is logged.
        Intent intent = m_context.getIntent();
        if (intent != null) {
            m_seekstr = intent.getStringExtra("seek");
            CommonMethod.SystemOutLog("m_seekstr", m_seekstr);
        }
    }

    /**
     * Binds the search box, the tab strip and the four refresh layout and list pairs, then fills
     * the box with the query, builds the tabs and wires their listeners, and finally starts either
     * a location request or the first organization search.
     */
    private void InitData() {
        m_context.SetImmersionBar();
        m_seek = m_context.findViewById(R.id.seekresult_et_searchcentent);
        m_searchType = m_context.findViewById(R.id.seekresult_cv_searchtypetab);

        m_orgrefreshlayout = m_context.findViewById(R.id.seekresult_rfl_orgsearchflashlayout);
        m_orgListView = m_context.findViewById(R.id.seekresult_lv_orgsearchlistview);
        m_doctorrefreshlayout = m_context.findViewById(R.id.seekresult_rfl_doctorsearchflashlayout);
        m_doctorListView = m_context.findViewById(R.id.seekresult_lv_doctorsearchlistview);
        m_postsrefreshlayout = m_context.findViewById(R.id.seekresult_rfl_postssearchflashlayout);
        m_postsListView = m_context.findViewById(R.id.seekresult_lv_postssearchlistview);
        m_commodityrefreshlayout = m_context.findViewById(R.id.seekresult_rfl_commoditysearchflashlayout);
        m_commodityListView = m_context.findViewById(R.id.seekresult_lv_commoditysearchlistview);

        m_seek.setText(m_seekstr);
        // The box shows the incoming query with the caret placed at its end but hidden; the touch
        // listener below makes the caret visible once the user taps the field.
        m_seek.setCursorVisible(false);
        m_seek.setSelection(m_seekstr.length());

        // Tabs are added before the selection listener is attached, so the first tab being
        // selected on creation does not run onTabSelected; the initial organization load instead
        // depends on the location branch at the end of this method.
        InitTabList();

        m_seek.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a key-down event, or the null event that soft-keyboard editor actions
                // deliver, leads to a search; the matching key-up is consumed without searching,
                // so one press of Enter runs SeekInfo once. Returning true on both paths keeps the
                // default editor action from running.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                CommonMethod.SystemOutLog("-----搜索-----", null);
                // SeekInfo reads the box itself and the action id is not checked, so any editor
                // action or Enter key press starts a search.
                SeekInfo();
                return true;
            }
        });
        m_seek.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch itself, so caret
                // placement and the keyboard work as usual; this listener only adds focus and
                // makes the caret visible.
                m_seek.requestFocus();
                m_seek.setCursorVisible(true);
                return false;
            }
        });

        // Every branch follows the same steps for its list: reset the page index to 0, restore
        // BOTH in case an empty page had cut the layout to PULL_FROM_START, reload with isRefresh
        // true so the rows are replaced when the answer arrives, and show only that list's
        // container.
        m_searchType.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    //医院
                    CommonMethod.SystemOutLog("-----医院-----", null);
                    OrgIndexPage = 0;
                    m_orgrefreshlayout.setMode(RefreshLayout.BOTH);
                    UpdateOrgList(true);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_orgsearchlayout, true);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_doctorsearchlayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_postssearchlayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_commoditysearchlayout, false);
                } else if (tab.getPosition() == 1) {
                    //医生
                    CommonMethod.SystemOutLog("-----医生-----", null);
                    DoctorIndexPage = 0;
                    m_doctorrefreshlayout.setMode(RefreshLayout.BOTH);
                    UpdateDoctorList(true);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_orgsearchlayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_doctorsearchlayout, true);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_postssearchlayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_commoditysearchlayout, false);
                } else if (tab.getPosition() == 2) {
                    //文章
                    CommonMethod.SystemOutLog("-----文章-----", null);
                    PostsIndexPage = 0;
                    m_postsrefreshlayout.setMode(RefreshLayout.BOTH);
                    UpdatePostsList(true);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_orgsearchlayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_doctorsearchlayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_postssearchlayout, true);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_commoditysearchlayout, false);
                } else if (tab.getPosition() == 3) {
                    //商品
                    CommonMethod.SystemOutLog("-----商品-----", null);
                    CommodityIndexPage = 0;
                    m_commodityrefreshlayout.setMode(RefreshLayout.BOTH);
                    UpdateCommodityList(true);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_orgsearchlayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_doctorsearchlayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_postssearchlayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_commoditysearchlayout, true);
                }
            }

            // Leaving a tab keeps its rows and paging state; no request is cancelled.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does not reload it, so SeekInfo's own reload is what
            // refreshes tab 0 when that tab is already selected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // With no cached location, a high-accuracy location request is started and its result goes
        // to the host, which is registered as the listener; no search is sent here in that case.
        // With a cached location, the organization search is sent right away and can include
        // distances.
        if (MyApplication.m_location == null) {
            mlocationClient = new AMapLocationClient(m_context);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(m_context);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        } else {
            OrgIndexPage = 0;
            m_orgrefreshlayout.setMode(RefreshLayout.BOTH);
            UpdateOrgList(true);
        }
    }

    /**
     * Adds the four tabs in the order the selection listener's positions expect; only the first is
     * added with the selected flag, then the tab widths are evened out.
     */
    private void InitTabList() {
        TabLayout.Tab tab1 = m_searchType.newTab().setText("医院");
        m_searchType.addTab(tab1, true);
        TabLayout.Tab tab2 = m_searchType.newTab().setText("医生");
        m_searchType.addTab(tab2);
        TabLayout.Tab tab3 = m_searchType.newTab().setText("文章");
        m_searchType.addTab(tab3);
        TabLayout.Tab tab4 = m_searchType.newTab().setText("商品");
        m_searchType.addTab(tab4);
        SetTabLine(m_searchType, 10, 10);//利用这个方法调整两侧间距
    }

    /**
     * Gives the tabs equal widths with the given side margins in dip. It reads TabLayout's private
     * mTabStrip field by reflection, so it depends on that field name existing; a missing field or
     * denied access only prints a stack trace and leaves the default tab layout. The work runs
     * later through the view's message queue.
     */
    public void SetTabLine(final TabLayout tabLayout, final int leftdip, final int rightdip) {
        //tabLayout的填充宽度会等于android的wrap_content, 而不是填充父容器.利用这个方法可以均分宽度
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStrip.setAccessible(true);
                    LinearLayout ll_tab = (LinearLayout) mTabStrip.get(tabLayout);
                    // applyDimension returns a float and the cast truncates: 10 dip at a density
                    // of 2.625 gives 26.25, so a 26 px margin. System display metrics are used
                    // rather than the activity's resources.
                    int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftdip, Resources.getSystem().getDisplayMetrics());
                    int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightdip, Resources.getSystem().getDisplayMetrics());

                    // Each child of the strip is one tab view; its padding is cleared so the
                    // margins alone set the spacing between tabs.
                    for (int i = 0; i < ll_tab.getChildCount(); i++) {
                        View child = ll_tab.getChildAt(i);
                        child.setPadding(0, 0, 0, 0);
                        // Width 0 with weight 1 shares the leftover width equally: with 26 px on
                        // each side of four tabs in a 1080 px strip, 1080 - 8 * 26 = 872 px
                        // remain, so each tab gets 218 px.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                        params.leftMargin = left;
                        params.rightMargin = right;
                        // setLayoutParams already requests a new layout; invalidate additionally
                        // asks for a redraw.
                        child.setLayoutParams(params);
                        child.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //医院列表
    public void UpdateOrgList(final boolean isRefresh) {
        // Sends one page of organization results: the map asks the solr service's index core for
        // documents filtered to tb:org, with orgName as the default search field, starting at
        // OrgIndexPage * OrgPage. isRefresh decides whether the answer replaces the rows or is
        // appended, and which indicator is stopped.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "solr");
        param.put("q", m_seekstr);
        param.put("core", "index");
        param.put("fq", "tb:org");
        param.put("df", "orgName");
        if (MyApplication.m_location != null) {
            // Only with a cached location does the field list add a computed dist field built from
            // the stored latitude and longitude; the row binder shows that distance, or "0m" when
            // it is not above zero.
            param.put("fl", "*,dist:geodist(loc," + MyApplication.m_location.latitude + "," + MyApplication.m_location.longitude + ")");
        }
        // Offsets are sent as strings: page index 3 with page size 10 sends start "30" and rows
        // "10".
        param.put("start", "" + OrgIndexPage * OrgPage);
        param.put("rows", "" + OrgPage);

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                // The loading dialog is dismissed first on both the success and the error path.
                LoadingUtils.cancel();
                GetOrgListResult getOrgListResult = GsonUtil.toGson(successResult, GetOrgListResult.class);
                // getSolrCount is the match total reported for the query; when it is above zero
                // the results view is shown even if this particular page came back empty.
                if (getOrgListResult.getSolrCount() > 0) {
                    // A refresh clears the old rows only once a matching answer has arrived, so
                    // the previous rows stay on screen until then; a load-more answer just stops
                    // the loading indicator before appending.
                    if (isRefresh) {
                        m_orgrefreshlayout.setRefreshing(false);
                        m_orgListResult.clear();
                    } else {
                        m_orgrefreshlayout.setLoading(false);
                    }
                    // An empty or missing page while the count is still above zero is taken as the
                    // end of the results, so the layout is cut to PULL_FROM_START; OrgIndexPage
                    // keeps its advanced value until a refresh, tab selection or new search resets
                    // it to 0.
                    if (getOrgListResult.getSolrResult() != null && getOrgListResult.getSolrResult().size() > 0) {
                        m_orgListResult.addAll(getOrgListResult.getSolrResult());
                    } else {
                        m_orgrefreshlayout.setMode(RefreshLayout.PULL_FROM_START);
                    }
                    m_orgadapter.notifyDataSetChanged();
                    // The results container is shown and all three empty-state views are hidden.
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_orgsearchhaslayout, true);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_orgsearchnonelayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_iv_orgsearchnone, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_tv_orgsearchnonetxt, false);
                } else {
                    // No matches: both the refresh and the loading indicator are stopped, since
                    // either kind of request can land here, and the empty state replaces the list;
                    // existing rows are hidden, not cleared.
                    m_orgrefreshlayout.setRefreshing(false);
                    m_orgrefreshlayout.setLoading(false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_orgsearchhaslayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_orgsearchnonelayout, true);
                    m_context.LayoutShowOrHide(R.id.seekresult_iv_orgsearchnone, true);
                    m_context.LayoutShowOrHide(R.id.seekresult_tv_orgsearchnonetxt, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request gets the same empty-state display as a query with no matches;
                // only the indicator for this request kind is stopped, and the rows and page index
                // are left as they were.
                LoadingUtils.cancel();
                if (isRefresh) {
                    m_orgrefreshlayout.setRefreshing(false);
                } else {
                    m_orgrefreshlayout.setLoading(false);
                }
                m_context.LayoutShowOrHide(R.id.seekresult_rl_orgsearchhaslayout, false);
                m_context.LayoutShowOrHide(R.id.seekresult_rl_orgsearchnonelayout, true);
                m_context.LayoutShowOrHide(R.id.seekresult_iv_orgsearchnone, true);
                m_context.LayoutShowOrHide(R.id.seekresult_tv_orgsearchnonetxt, true);
            }
        });
    }

    //医生列表
    public void UpdateDoctorList(final boolean isRefresh) {
        // Same flow as UpdateOrgList for staff: the filter is tb:staff, the default field is
        // staffName, and no location field is requested.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "solr");
        param.put("q", m_seekstr);
        param.put("core", "index");
        param.put("fq", "tb:staff");
        param.put("df", "staffName");
        // With DoctorIndexPage 1 this sends start "10" and rows "10".
        param.put("start", "" + DoctorIndexPage * DoctorPage);
        param.put("rows", "" + DoctorPage);

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetDoctorListResult getDoctorListResult = GsonUtil.toGson(successResult, GetDoctorListResult.class);
                if (getDoctorListResult.getSolrCount() > 0) {
                    if (isRefresh) {
                        m_doctorrefreshlayout.setRefreshing(false);
                        m_doctorListResult.clear();
                    } else {
                        m_doctorrefreshlayout.setLoading(false);
                    }
                    if (getDoctorListResult.getSolrResult() != null && getDoctorListResult.getSolrResult().size() > 0) {
                        m_doctorListResult.addAll(getDoctorListResult.getSolrResult());
                    } else {
                        // Same end-of-results rule as the organization list: an empty page with a
                        // positive count cuts this layout to PULL_FROM_START.
                        m_doctorrefreshlayout.setMode(RefreshLayout.PULL_FROM_START);
                    }
                    m_doctoradapter.notifyDataSetChanged();

                    m_context.LayoutShowOrHide(R.id.seekresult_rl_doctorsearchhaslayout, true);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_doctorsearchnonelayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_iv_doctorsearchnone, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_tv_doctorsearchnonetxt, false);
                } else {
                    m_doctorrefreshlayout.setRefreshing(false);
                    m_doctorrefreshlayout.setLoading(false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_doctorsearchhaslayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_doctorsearchnonelayout, true);
                    m_context.LayoutShowOrHide(R.id.seekresult_iv_doctorsearchnone, true);
                    m_context.LayoutShowOrHide(R.id.seekresult_tv_doctorsearchnonetxt, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
                if (isRefresh) {
                    m_doctorrefreshlayout.setRefreshing(false);
                } else {
                    m_doctorrefreshlayout.setLoading(false);
                }
                m_context.LayoutShowOrHide(R.id.seekresult_rl_doctorsearchhaslayout, false);
                m_context.LayoutShowOrHide(R.id.seekresult_rl_doctorsearchnonelayout, true);
                m_context.LayoutShowOrHide(R.id.seekresult_iv_doctorsearchnone, true);
                m_context.LayoutShowOrHide(R.id.seekresult_tv_doctorsearchnonetxt, true);
            }
        });
    }

    //文章列表
    public void UpdatePostsList(final boolean isRefresh) {
        // Same flow for posts, but against the separate "post" core with no filter query or
        // default field, so only q and the paging values shape the request.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "solr");
        param.put("q", m_seekstr);
        param.put("core", "post");
        // PostsIndexPage 2 sends start "20" and rows "10".
        param.put("start", "" + PostsIndexPage * PostsPage);
        param.put("rows", "" + PostsPage);

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetPostsResult getPostsResult = GsonUtil.toGson(successResult, GetPostsResult.class);
                if (getPostsResult.getSolrCount() > 0) {
                    if (isRefresh) {
                        m_postsrefreshlayout.setRefreshing(false);
                        m_postsListResult.clear();
                    } else {
                        m_postsrefreshlayout.setLoading(false);
                    }
                    if (getPostsResult.getSolrResult() != null && getPostsResult.getSolrResult().size() > 0) {
                        m_postsListResult.addAll(getPostsResult.getSolrResult());
                    } else {
                        m_postsrefreshlayout.setMode(RefreshLayout.PULL_FROM_START);
                    }
                    m_postsadapter.notifyDataSetChanged();
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_postssearchhaslayout, true);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_postssearchnonelayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_iv_postssearchnone, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_tv_postssearchnonetxt, false);
                } else {
                    m_postsrefreshlayout.setRefreshing(false);
                    m_postsrefreshlayout.setLoading(false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_postssearchhaslayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_postssearchnonelayout, true);
                    m_context.LayoutShowOrHide(R.id.seekresult_iv_postssearchnone, true);
                    m_context.LayoutShowOrHide(R.id.seekresult_tv_postssearchnonetxt, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
                if (isRefresh) {
                    m_postsrefreshlayout.setRefreshing(false);
                } else {
                    m_postsrefreshlayout.setLoading(false);
                }
                m_context.LayoutShowOrHide(R.id.seekresult_rl_postssearchhaslayout, false);
                m_context.LayoutShowOrHide(R.id.seekresult_rl_postssearchnonelayout, true);
                m_context.LayoutShowOrHide(R.id.seekresult_iv_postssearchnone, true);
                m_context.LayoutShowOrHide(R.id.seekresult_tv_postssearchnonetxt, true);
            }
        });
    }

    //商品列表
    public void UpdateCommodityList(final boolean isRefresh) {
        // Products use the shop service's getProductList method instead of the search service: the
        // query goes out as productName, and paging is by page number and page size instead of
        // start and rows.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "shopService");
        param.put("method", "getProductList");
        param.put("api", "productService");
        param.put("productName", m_seekstr);
        // One-based page number: CommodityIndexPage 2 sends pageNo "3" with pageSize "10",
        // covering items 21 to 30.
        param.put("pageNo", "" + (CommodityIndexPage + 1));
        param.put("pageSize", "" + CommodityPage);

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetCommodityListResult getCommodityListResult = GsonUtil.toGson(successResult, GetCommodityListResult.class);
                // The product answer reports its total through getCount and its page through
                // getRows; otherwise the branches mirror the other lists.
                if (getCommodityListResult.getCount() > 0) {
                    if (isRefresh) {
                        m_commodityrefreshlayout.setRefreshing(false);
                        m_commodityListResult.clear();
                    } else {
                        m_commodityrefreshlayout.setLoading(false);
                    }
                    if (getCommodityListResult.getRows() != null && getCommodityListResult.getRows().size() > 0) {
                        m_commodityListResult.addAll(getCommodityListResult.getRows());
                    } else {
                        m_commodityrefreshlayout.setMode(RefreshLayout.PULL_FROM_START);
                    }
                    m_commodityadapter.notifyDataSetChanged();
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_commoditysearchhaslayout, true);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_commoditysearchnonelayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_iv_commoditysearchnone, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_tv_commoditysearchnonetxt, false);
                } else {
                    m_commodityrefreshlayout.setRefreshing(false);
                    m_commodityrefreshlayout.setLoading(false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_commoditysearchhaslayout, false);
                    m_context.LayoutShowOrHide(R.id.seekresult_rl_commoditysearchnonelayout, true);
                    m_context.LayoutShowOrHide(R.id.seekresult_iv_commoditysearchnone, true);
                    m_context.LayoutShowOrHide(R.id.seekresult_tv_commoditysearchnonetxt, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
                if (isRefresh) {
                    m_commodityrefreshlayout.setRefreshing(false);
                } else {
                    m_commodityrefreshlayout.setLoading(false);
                }
                m_context.LayoutShowOrHide(R.id.seekresult_rl_commoditysearchhaslayout, false);
                m_context.LayoutShowOrHide(R.id.seekresult_rl_commoditysearchnonelayout, true);
                m_context.LayoutShowOrHide(R.id.seekresult_iv_commoditysearchnone, true);
                m_context.LayoutShowOrHide(R.id.seekresult_tv_commoditysearchnonetxt, true);
            }
        });
    }

    /**
     * Looks up one organization by id with fixed filters (isRegOrg "Y", orgNature "1", status "C")
     * and, on success, opens OrgInfoMainActivity with the first returned OrgBean as the "org"
     * extra. Service-reported failures show the service's info text; transport errors only dismiss
     * the loading dialog.
     */
    public void UpdateOrg(final String orgid) {
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regService");
        param.put("method", "getOrg");
        param.put("orgId", orgid);
        param.put("isRegOrg", "Y");
        param.put("orgNature", "1");
        param.put("status", "C");

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                // This GetOrgListResult is the one from the orglist bean package, not the
                // seekresult one imported above, so it is written with its full name to avoid the
                // clash.
                com.garvevo.Regionalization.service.reg.orglist.bean.GetOrgListResult getOrgListResult = GsonUtil.toGson(successResult, com.garvevo.Regionalization.service.reg.orglist.bean.GetOrgListResult.class);
                // Success requires the result text to equal "success" exactly; a null result goes
                // to the else branch.
                if (getOrgListResult.getResult() != null && getOrgListResult.getResult().equals("success")) {
                    if (getOrgListResult.getOrgList() != null && getOrgListResult.getOrgList().size() > 0) {
                        // Only the first organization is used even when several come back, and a
                        // null first entry opens nothing.
                        OrgBean org = getOrgListResult.getOrgList().get(0);
                        if (org != null) {
                            Intent intent = new Intent(m_context, OrgInfoMainActivity.class);
                            // Passing an object to putExtra compiles only when OrgBean is
                            // Serializable or Parcelable.
                            intent.putExtra("org", org);
                            m_context.startActivity(intent);
                        }
                    } else {
                        // A successful answer with an empty or missing organization list shows a
                        // fixed not-found toast.
                        Toast.makeText(m_context, "没有找到相应医院", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // No toast appears when the service supplies no info text.
                    if (!TextUtils.isEmpty(getOrgListResult.getInfo())) {
                        Toast.makeText(m_context, getOrgListResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors dismiss the dialog and give the user no message.
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * Only the back button is wired here; its clicks go to the host's onClick.
     */
    private void InitListener() {
        SetOnClickListener(R.id.seekresult_iv_back);
    }

    /**
     * Creates the four adapters in tab order; each also attaches its list's refresh and load-more
     * listeners and switches its refresh indicator on.
     */
    private void InitAdapter() {
        OrgAdapter();
        DoctorAdapter();
        PostsAdapter();
        CommodityAdapter();
    }

    /**
     * Binds organization rows into list_regorglist and wires refresh and load-more for the
     * organization list.
     */
    private void OrgAdapter() {
        m_orgadapter = new CommonAdapter<GetOrgListResult.SolrResultBean>(m_context, m_orgListResult, R.layout.list_regorglist) {
            @Override
            public void convert(ViewHolder helper, final GetOrgListResult.SolrResultBean item, int position) {
                if (!TextUtils.isEmpty(item.getImg())) {
                    // Images are requested with "?width=180" appended to the stored URL; an empty
                    // or null URL shows the default organization image without a request.
                    GlideUtils.loadUnCropImage(m_context, item.getImg() + "?width=180", true, (ImageView) helper.getView(R.id.regorglist_orgimg), R.drawable.common_orgimg);
                } else {
                    helper.setImageResource(R.id.regorglist_orgimg, R.drawable.common_orgimg);
                }
                // A missing name or address shows the placeholder 暂无, and a missing grade shows
                // 未评级.
                if (!TextUtils.isEmpty(item.getOrgName())) {
                    helper.setText(R.id.regorglist_orgname, item.getOrgName());
                } else {
                    helper.setText(R.id.regorglist_orgname, "暂无");
                }
                if (!TextUtils.isEmpty(item.getOrgGradeName())) {
                    // Grade names containing 未评级 or shorter than three characters are shown
                    // unchanged; others are condensed to their first and third characters plus 医院,
                    // so a grade name "ABCD" becomes "AC医院". A name of exactly three characters
                    // takes the condensing path.
                    if (item.getOrgGradeName().contains("未评级") || item.getOrgGradeName().length() < 3) {
                        helper.setText(R.id.regorglist_orglevel, item.getOrgGradeName());
                    } else {
                        String frist = item.getOrgGradeName().substring(0, 1);
                        String three = item.getOrgGradeName().substring(2, 3);
                        helper.setText(R.id.regorglist_orglevel, frist + three + "医院");
                    }
                } else {
                    helper.setText(R.id.regorglist_orglevel, "未评级");
                }
                //患者数
                helper.getView(R.id.regorglist_orgpatientnum).setVisibility(View.GONE);
                // Both the count and its icon are hidden on every row.
                helper.getView(R.id.regorglist_orgpatientnumimg).setVisibility(View.GONE);

                if (!TextUtils.isEmpty(item.getAddr())) {
                    helper.setText(R.id.regorglist_orgaddress, item.getAddr());
                } else {
                    helper.setText(R.id.regorglist_orgaddress, "暂无");
                }
                // Distances above zero are shown in km with one decimal from 1000 upward and in m
                // below that: 2345.6 becomes "2.3km" and 850 becomes "850.0m". Zero or a negative
                // value prints "0m".
                if (item.getDist() > 0) {
                    //距离
                    float distance = Float.parseFloat("" + item.getDist());
                    CommonMethod.SystemOutLog("distance", distance);
                    if (distance >= 1000) {
                        CommonMethod.SystemOutLog("distance>= 1000", String.format("%.1f", Double.parseDouble("" + distance / 1000)));
                        helper.setText(R.id.regorglist_orgdistance, String.format("%.1f", Double.parseDouble("" + distance / 1000)) + "km");
                    } else {
                        CommonMethod.SystemOutLog("distance< 1000", String.format("%.1f", Double.parseDouble("" + distance)));
                        helper.setText(R.id.regorglist_orgdistance, String.format("%.1f", Double.parseDouble("" + distance)) + "m");
                    }
                } else {
                    helper.setText(R.id.regorglist_orgdistance, "0m");
                }
                // The click passes the row's orgId as text to UpdateOrg, which fetches the full
                // record before opening the detail screen; the row object itself is not handed on.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonMethod.SystemOutLog("-----点击医院-----", null);
                        UpdateOrg("" + item.getOrgId());
                    }
                });
            }
        };

        m_orgListView.setAdapter(m_orgadapter);

        // Pull-to-refresh returns to the first page and restores BOTH before reloading, undoing an
        // earlier cut to PULL_FROM_START.
        m_orgrefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                OrgIndexPage = 0;
                m_orgrefreshlayout.setMode(RefreshLayout.BOTH);
                UpdateOrgList(true);
            }
        });

        // Load-more advances the page index before requesting, so the offset moves one page
        // further; the index is not stepped back if the request fails.
        m_orgrefreshlayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoadMore() {
                OrgIndexPage++;
                UpdateOrgList(false);
            }
        });
        // The refresh indicator is switched on during setup and is stopped only when a request for
        // this list answers.
        m_orgrefreshlayout.setRefreshing(true);
    }

    /**
     * Binds staff rows into list_seekstafflist; unlike the organization rows, every field here is
     * tested only for null, so empty strings are shown or loaded as they are.
     */
    private void DoctorAdapter() {
        m_doctoradapter = new CommonAdapter<GetDoctorListResult.SolrResultBean>(m_context, m_doctorListResult, R.layout.list_seekstafflist) {
            @Override
            public void convert(ViewHolder helper, final GetDoctorListResult.SolrResultBean item, int position) {
                if (item.getImg() != null) {
                    GlideUtils.loadUnCropImage(m_context, item.getImg(), true, (ImageView) helper.getView(R.id.seekstafflist_iv_staffimg), R.drawable.common_staffimg);
                } else {
                    ((RoundedImageView) helper.getView(R.id.seekstafflist_iv_staffimg)).setImageResource(R.drawable.common_staffimg);
                }
                if (item.getStaffName() != null) {
                    helper.setText(R.id.seekstafflist_tv_staffname, item.getStaffName());
                } else {
                    helper.setText(R.id.seekstafflist_tv_staffname, "");
                }
                if (item.getStaffTypeName() != null) {
                    helper.setText(R.id.seekstafflist_tv_stafflevel, item.getStaffTypeName());
                } else {
                    helper.setText(R.id.seekstafflist_tv_stafflevel, "");
                }
                if (item.getDepName() != null) {
                    helper.setText(R.id.seekstafflist_tv_staffdep, item.getDepName());
                } else {
                    helper.setText(R.id.seekstafflist_tv_staffdep, "");
                }
                if (item.getOrgName() != null) {
                    helper.setText(R.id.seekstafflist_tv_stafforg, item.getOrgName());
                } else {
                    helper.setText(R.id.seekstafflist_tv_stafforg, "");
                }
                // The goodAt text gets the three-character label 擅长: in front, and those three
                // characters are drawn in gray (153, 153, 153); a null goodAt uses a fixed
                // placeholder sentence with the same label, so the span range 0 to 3 always fits.
                if (item.getGoodAt() != null) {
                    String goodat = "擅长:" + item.getGoodAt();
                    SpannableStringBuilder builder = new SpannableStringBuilder(goodat);
                    ForegroundColorSpan SpecialSpan = new ForegroundColorSpan(Color.rgb(153, 153, 153));
                    builder.setSpan(SpecialSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.seekstafflist_tv_staffgoodat, builder);
                } else {
                    String goodat = "擅长:该医生暂时还未完善擅长信息";
                    SpannableStringBuilder builder = new SpannableStringBuilder(goodat);
                    ForegroundColorSpan SpecialSpan = new ForegroundColorSpan(Color.rgb(153, 153, 153));
                    builder.setSpan(SpecialSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.seekstafflist_tv_staffgoodat, builder);
                }

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentdoc = new Intent(m_context, DoctorDetailsActivity.class);
                        // The staff id is sent as a string extra named "id" to
                        // DoctorDetailsActivity.
                        intentdoc.putExtra("id", "" + item.getStaffId());
                        m_context.startActivity(intentdoc);
                    }
                });
            }
        };

        m_doctorListView.setAdapter(m_doctoradapter);

        m_doctorrefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                DoctorIndexPage = 0;
                m_doctorrefreshlayout.setMode(RefreshLayout.BOTH);
                UpdateDoctorList(true);
            }
        });

        m_doctorrefreshlayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoadMore() {
                DoctorIndexPage++;
                UpdateDoctorList(false);
            }
        });
        m_doctorrefreshlayout.setRefreshing(true);
    }

    /**
     * Binds post rows into list_voiceservice: title badges, author block, time, one of three
     * picture layouts chosen by POST_MODE, topic tags, counters and up to two linked products.
     * Clicks on a product or on the row open a web view.
     */
    private void PostsAdapter() {
        m_postsadapter = new CommonAdapter<GetPostsResult.SolrResultBean>(m_context, m_postsListResult, R.layout.list_voiceservice) {
            @Override
            public void convert(ViewHolder helper, final GetPostsResult.SolrResultBean item, int position) {
                // Java's && binds tighter than ||, so this reads as three null-checked tests, any
                // of which shows the badge strip; a flag equal to "0" counts as set.
                if (item.getIS_ESSENCE() != null && item.getIS_ESSENCE().equals("0") || item.getIS_RECOM() != null && item.getIS_RECOM().equals("0") || item.getIS_HOT() != null && item.getIS_HOT().equals("0")) {
                    helper.getView(R.id.voiceservice_rl_posttitleimglayout).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.voiceservice_rl_posttitleimglayout).setVisibility(View.GONE);
                }
                // iconnumber counts the badges shown so the title can be indented past them.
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
                // Each shown badge is matched by six leading spaces: one badge pads the title with
                // 6 spaces, two with 12, three with 18, and no badges leave it unpadded.
                if (item.getTITLE() != null) {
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

                // The author block depends on USER_TYPE_ID: "1" shows the nickname style with the
                // user avatar, while "3", "-1" and a null type show the staff style with name and
                // " • " plus type name. Any other value matches no branch, so these views are not
                // set for that row.
                if (item.getUSER_TYPE_ID() != null) {
                    if (item.getUSER_TYPE_ID().equals("1")) {
                        if (item.getICON_URL() != null) {
                            GlideUtils.loadUnCropImage(m_context, item.getICON_URL(), true, (RoundedImageView) helper.getView(R.id.voiceservice_iv_postimg), R.drawable.common_userimg);
                        } else {
                            helper.setImageResource(R.id.voiceservice_iv_postimg, R.drawable.common_userimg);
                        }
                        // The background image is hidden for ordinary users and shown for every
                        // staff-style author.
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
                        // Staff name and type name are written only when both are present; if
                        // either is null, both fields are blanked.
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
                    // A null type is drawn the same way as types "3" and "-1".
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
                // The code label is shown only for one specific user code; every other author
                // hides it.
                if (item.getUSER_CODE() != null && item.getUSER_CODE().equals("YQYY666")) {
                    helper.getView(R.id.voiceservice_tv_postusercode).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.voiceservice_tv_postusercode).setVisibility(View.GONE);
                }
                if (item.getPUB_DATE() != null) {
                    helper.setText(R.id.voiceservice_tv_posttime, item.getPUB_DATE());
                } else {
                    helper.setText(R.id.voiceservice_tv_posttime, "");
                }
                // POST_MODE picks the layout: "1" shows up to three cover images with the
                // introduction, "2" one large head image, and "3" one cover image with the
                // introduction. A value outside these three matches no branch, leaving the three
                // layouts' visibility unchanged.
                if (item.getPOST_MODE().equals("1")) {
                    //三图
                    helper.getView(R.id.voiceservice_rl_threepicposttypelayout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.voiceservice_rl_singlepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_bigpicposttypelayout).setVisibility(View.GONE);
                    if (item.getINTRODUCE() != null) {
                        helper.setText(R.id.voiceservice_tv_postecontent, item.getINTRODUCE());
                    } else {
                        helper.setText(R.id.voiceservice_tv_postecontent, "");
                    }
                    if (item.getCOVER_IMG() != null) {
                        // COVER_IMG holds comma-separated image URLs, so counting commas gives the
                        // number of extra images: "a.jpg,b.jpg" has duandian 1 and shows two
                        // images.
                        int duandian = 0;
                        String coverungstr = item.getCOVER_IMG();
                        for (int j = 0; j < coverungstr.length(); j++) {
                            if (coverungstr.charAt(j) == ',') {
                                duandian++;
                            }
                        }
                        // No comma: the whole string is one image, and the second and third views
                        // are hidden.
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
                            String str = item.getCOVER_IMG();
                            // Split at the single comma: "a.jpg,b.jpg" gives imgone "a.jpg" and
                            // imgtwo "b.jpg"; the third view is hidden.
                            String imgone = str.substring(0, str.indexOf(","));
                            String imgtwo = str.substring((str.indexOf(",") + 1), str.length());
                            GlideUtils.loadUnCropImage(m_context, imgone, false, (ImageView) helper.getView(R.id.voiceservice_rl_postimgone), R.drawable.commo_defaultimg);
                            GlideUtils.loadUnCropImage(m_context, imgtwo, false, (ImageView) helper.getView(R.id.voiceservice_rl_postimgtwo), R.drawable.commo_defaultimg);
                            helper.getView(R.id.voiceservice_rl_postimgone).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgtwo).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgthree).setVisibility(View.GONE);
                        } else if (duandian == 2) {
                            String str = item.getCOVER_IMG();
                            String imgone = str.substring(0, str.indexOf(","));
                            // With exactly two commas, indexOf and lastIndexOf bound the middle
                            // URL, so "a,b,c" yields "a", "b" and "c". Three or more commas match
                            // none of these branches, so the image views are not updated, though
                            // the image layout is still shown.
                            String imgtwo = str.substring((str.indexOf(",") + 1), str.lastIndexOf(","));
                            String imgthree = str.substring((str.lastIndexOf(",") + 1), str.length());
                            GlideUtils.loadUnCropImage(m_context, imgone, false, (ImageView) helper.getView(R.id.voiceservice_rl_postimgone), R.drawable.commo_defaultimg);
                            GlideUtils.loadUnCropImage(m_context, imgtwo, false, (ImageView) helper.getView(R.id.voiceservice_rl_postimgtwo), R.drawable.commo_defaultimg);
                            GlideUtils.loadUnCropImage(m_context, imgthree, false, (ImageView) helper.getView(R.id.voiceservice_rl_postimgthree), R.drawable.commo_defaultimg);
                            helper.getView(R.id.voiceservice_rl_postimgone).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgtwo).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postimgthree).setVisibility(View.VISIBLE);
                        }
                        // The image layout appears whenever COVER_IMG is present, whatever the
                        // comma count; without it the whole image layout is hidden.
                        helper.getView(R.id.voiceservice_rl_postimglayout).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.voiceservice_rl_postimglayout).setVisibility(View.GONE);
                    }
                } else if (item.getPOST_MODE().equals("2")) {
                    //大图
                    helper.getView(R.id.voiceservice_rl_threepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_singlepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_bigpicposttypelayout).setVisibility(View.VISIBLE);
                    // The large layout uses HEAD_IMG rather than COVER_IMG, and no introduction
                    // text is set in this mode.
                    if (item.getHEAD_IMG() != null) {
                        GlideUtils.loadUnCropImage(m_context, item.getHEAD_IMG(), false, (ImageView) helper.getView(R.id.voiceservice_rl_biglepostimgone), R.drawable.commo_defaultimg);
                    } else {
                        helper.setImageResource(R.id.voiceservice_rl_biglepostimgone, R.drawable.commo_defaultimg);
                    }
                } else if (item.getPOST_MODE().equals("3")) {
                    //单图
                    helper.getView(R.id.voiceservice_rl_threepicposttypelayout).setVisibility(View.GONE);
                    helper.getView(R.id.voiceservice_rl_singlepicposttypelayout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.voiceservice_rl_bigpicposttypelayout).setVisibility(View.GONE);
                    if (item.getINTRODUCE() != null) {
                        helper.setText(R.id.voiceservice_tv_singlepostecontent, item.getINTRODUCE());
                    } else {
                        helper.setText(R.id.voiceservice_tv_singlepostecontent, "");
                    }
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
                                GlideUtils.loadUnCropImage(m_context, imgone, false, (ImageView) helper.getView(R.id.voiceservice_rl_singlepostimgone), R.drawable.commo_defaultimg);
                            } else {
                                helper.setImageResource(R.id.voiceservice_rl_singlepostimgone, R.drawable.commo_defaultimg);
                            }
                        } else {
                            // Single-image mode loads only the part before the first comma, so
                            // "a.jpg,b.jpg" loads "a.jpg".
                            String str = item.getCOVER_IMG();
                            String imgone = str.substring(0, str.indexOf(","));
                            GlideUtils.loadUnCropImage(m_context, imgone, false, (ImageView) helper.getView(R.id.voiceservice_rl_singlepostimgone), R.drawable.commo_defaultimg);
                        }
                        helper.getView(R.id.voiceservice_rl_singlepostimgone).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.voiceservice_rl_singlepostimgone).setVisibility(View.GONE);
                    }

                }
                if (item.getJOIN_TOPIC() != null) {
                    // Topics are parsed only when the raw text contains the key topic_title; any
                    // other text, or null, hides the tag area.
                    if (item.getJOIN_TOPIC().contains("topic_title")) {
                        JSONArray join = null;
                        try {
                            // A parse failure hides the tag area and leaves join null, so the loop
                            // below adds nothing and the container receives an empty tag list.
                            join = new JSONArray(item.getJOIN_TOPIC());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.GONE);
                        }
                        List<String> tags = new ArrayList<String>();
                        for (int i = 0; join != null && i < join.length(); i++) {
                            JSONObject topic = (JSONObject) join.opt(i);
                            if (topic != null) {
                                // Each topic is shown as its topic_title wrapped in # on both
                                // sides, for example "#diet#".
                                tags.add("#" + topic.opt("topic_title") + "#");
                            }
                        }
                        TagContainerLayout mTagContainerLayout = (TagContainerLayout) helper.getView(R.id.voiceservice_rl_postlabel);
                        mTagContainerLayout.setTags(tags);
                        // Visibility depends on whether parsing succeeded, not on whether any tags
                        // were found, so an empty array still shows the tag area.
                        helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(join != null ? View.VISIBLE : View.GONE);
                    } else {
                        helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.voiceservice_rl_postlabellayout).setVisibility(View.GONE);
                }
                if (item.getCIRCLE_NAME() != null) {
                    helper.setText(R.id.voiceservice_rl_postbottompostname, item.getCIRCLE_NAME());
                } else {
                    helper.setText(R.id.voiceservice_rl_postbottompostname, "");
                }
                // The counters are strings and fall back to "0" when missing.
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


                // JOIN_PRODUCT is parsed as a JSON array of objects with img, name, price and url
                // keys: empty, unparsable or absent data hides the product area, one product fills
                // the first slot, and two or more fill both slots while later entries are ignored.
                if (item.getJOIN_PRODUCT() != null) {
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
                        final JSONObject product;
                        product = (JSONObject) join.opt(0);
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
                            // The price is shown as a yen sign followed by the JSON value as it
                            // stands, without reformatting.
                            if (product.opt("price") != null) {
                                helper.setText(R.id.voiceservice_rl_postproductonemoney, "¥" + product.opt("price"));
                            } else {
                                helper.setText(R.id.voiceservice_rl_postproductonemoney, "");
                            }

                            // With a single product the second slot is hidden and only the first
                            // slot gets a click handler.
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.VISIBLE);
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.GONE);
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent_web = new Intent(m_context, WebViewActivity.class);
                                    if (UserUtil.check(m_context)) {
                                        // The product URL gets regWayCode and userUniqueId
                                        // appended, joined with "&" when it already holds a "?"
                                        // and with "?" otherwise, so "p?id=5" becomes
                                        // "p?id=5&regWayCode=YSTADR&userUniqueId=…". A user for
                                        // whom UserUtil.check passes contributes their unique id;
                                        // otherwise the id is -1.
                                        if (("" + product.opt("url")).contains("?")) {
                                            intent_web.putExtra("ex_url", product.opt("url") + "&regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        } else {
                                            intent_web.putExtra("ex_url", product.opt("url") + "?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                                        }
                                    } else {

                                        if (("" + product.opt("url")).contains("?")) {
                                            intent_web.putExtra("ex_url", product.opt("url") + "&regWayCode=YSTADR&userUniqueId=-1");
                                        } else {
                                            intent_web.putExtra("ex_url", product.opt("url") + "?regWayCode=YSTADR&userUniqueId=-1");
                                        }
                                    }
                                    m_context.startActivity(intent_web);
                                }
                            });
                        } else {
                            // A null first element hides both product slots but still shows the
                            // product area.
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.GONE);
                            helper.getView(R.id.voiceservice_rl_postproducttwolayout).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.voiceservice_rl_postproductlayout).setVisibility(View.VISIBLE);
                    } else if (join.length() >= 2) {

                        // With two or more products, each of the first two slots is filled or
                        // hidden on its own, depending on whether its element is null.
                        JSONObject product = (JSONObject) join.opt(0);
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
                                    } else {

                                        if (("" + product.opt("url")).contains("?")) {
                                            intent_web.putExtra("ex_url", product.opt("url") + "&regWayCode=YSTADR&userUniqueId=-1");
                                        } else {
                                            intent_web.putExtra("ex_url", product.opt("url") + "?regWayCode=YSTADR&userUniqueId=-1");
                                        }
                                    }
                                    m_context.startActivity(intent_web);
                                }
                            });
                        } else {
                            helper.getView(R.id.voiceservice_rl_postproductonelayout).setVisibility(View.GONE);
                        }
                        JSONObject product1 = (JSONObject) join.opt(1);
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
                                    } else {

                                        if (("" + product1.opt("url")).contains("?")) {
                                            intent_web.putExtra("ex_url", product1.opt("url") + "&regWayCode=YSTADR&userUniqueId=-1");
                                        } else {
                                            intent_web.putExtra("ex_url", product1.opt("url") + "?regWayCode=YSTADR&userUniqueId=-1");
                                        }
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

                // The row click opens a web view on a fixed base address whose query carries
                // regWayCode and userUniqueId; POST_URL is appended right after the user id, so
                // its own leading characters determine how it joins that query.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            Intent intent = new Intent(m_context, WebViewActivity.class);
                            // The same UserUtil.check rule as the product links picks the user's
                            // unique id or -1.
                            if (UserUtil.check(m_context)) {
                                intent.putExtra("ex_url", "http://www.health-portal.example/yx" + "?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + item.getPOST_URL());
                            } else {
                                intent.putExtra("ex_url", "http://www.health-portal.example/yx" + "?regWayCode=YSTADR&userUniqueId=-1" + item.getPOST_URL());
                            }
                            m_context.startActivity(intent);
                        }
                    }
                });
            }
        };

        m_postsListView.setAdapter(m_postsadapter);

        // Same refresh and load-more wiring as the other lists, driving UpdatePostsList.
        m_postsrefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PostsIndexPage = 0;
                m_postsrefreshlayout.setMode(RefreshLayout.BOTH);
                UpdatePostsList(true);
            }
        });

        m_postsrefreshlayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoadMore() {
                PostsIndexPage++;
                UpdatePostsList(false);
            }
        });
        m_postsrefreshlayout.setRefreshing(true);
    }

    /**
     * Binds product rows into list_commoditylist; text fields fall back to empty strings and the
     * image to a default picture.
     */
    private void CommodityAdapter() {
        m_commodityadapter = new CommonAdapter<GetCommodityListResult.RowsBean>(m_context, m_commodityListResult, R.layout.list_commoditylist) {
            @Override
            public void convert(ViewHolder helper, final GetCommodityListResult.RowsBean item, int position) {
                // The cover URL is logged before loading; an empty or null cover shows the default
                // picture.
                if (!TextUtils.isEmpty(item.getCOVER_IMG())) {
                    String url = item.getCOVER_IMG();
                    CommonMethod.SystemOutLog("url", url);
                    GlideUtils.loadUnCropImage(m_context, item.getCOVER_IMG(), true, (ImageView) helper.getView(R.id.commodity_img), R.drawable.commo_defaultimg);
                } else {
                    helper.setImageResource(R.id.commodity_img, R.drawable.commo_defaultimg);
                }
                if (!TextUtils.isEmpty(item.getNAME())) {
                    helper.setText(R.id.commodity_title, item.getNAME());
                } else {
                    helper.setText(R.id.commodity_title, "");
                }
                if (!TextUtils.isEmpty(item.getSUBTITLE())) {
                    helper.setText(R.id.commodity_subtitle, item.getSUBTITLE());
                } else {
                    helper.setText(R.id.commodity_subtitle, "");
                }
                // A SALE_PRICE above zero is shown with two decimals, so 12.5 becomes "¥12.50";
                // zero or less shows "¥0.00".
                if (item.getSALE_PRICE() > 0) {
                    helper.setText(R.id.commodity_money, "¥" + String.format("%.2f", Double.parseDouble("" + item.getSALE_PRICE())));
                } else {
                    helper.setText(R.id.commodity_money, "¥" + "0.00");
                }
                // The review count is followed by 评价, and zero or less shows "0评价".
                if (item.getEVL_COUNT() > 0) {
                    helper.setText(R.id.commodity_ev, item.getEVL_COUNT() + "评价");
                } else {
                    helper.setText(R.id.commodity_ev, "0" + "评价");
                }
                helper.getView(R.id.commodity_good).setVisibility(View.GONE);
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonMethod.SystemOutLog("-----点击商品-----", null);
                        Intent intent_web = new Intent(m_context, WebViewActivity.class);
                        // The product's own URL is opened as it is, with no user parameters added,
                        // unlike the product links inside posts.
                        intent_web.putExtra("ex_url", "" + item.getURL());
                        m_context.startActivity(intent_web);
                    }
                });
            }
        };

        m_commodityListView.setAdapter(m_commodityadapter);

        m_commodityrefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CommodityIndexPage = 0;
                m_commodityrefreshlayout.setMode(RefreshLayout.BOTH);
                UpdateCommodityList(true);
            }
        });

        m_commodityrefreshlayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoadMore() {
                CommodityIndexPage++;
                UpdateCommodityList(false);
            }
        });
        // As with the other lists, this indicator stays on until a product request answers, and
        // products are first requested when their tab is selected.
        m_commodityrefreshlayout.setRefreshing(true);
    }

    /**
     * Attaches the host as click listener only when the view exists and is clickable; otherwise
     * the id is ignored without error.
     */
    private void SetOnClickListener(int id) {
        View view = m_context.findViewById(id);
        if (view != null && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }

    /**
     * Runs a new search from the box. The trimmed text decides whether anything was typed, so
     * spaces alone bring a prompt toast instead; an accepted query is stored as typed, surrounding
     * spaces included, and the organization tab is shown and reloaded.
     */
    private void SeekInfo() {
        String seekstr = m_seek.getText().toString().trim();
        if (seekstr != null && seekstr.length() >= 1) {
            m_seekstr = m_seek.getText().toString();
            // select fires onTabSelected only when another tab was current, and that handler
            // already reloads the organization list; when tab 0 is current nothing fires, so the
            // reset and reload below are what refresh it. The staff, post and product lists keep
            // their old rows until their tabs are selected again.
            m_searchType.getTabAt(0).select();
            OrgIndexPage = 0;
            m_orgrefreshlayout.setMode(RefreshLayout.BOTH);
            UpdateOrgList(true);
            m_context.LayoutShowOrHide(R.id.seekresult_rl_orgsearchlayout, true);
            m_context.LayoutShowOrHide(R.id.seekresult_rl_doctorsearchlayout, false);
            m_context.LayoutShowOrHide(R.id.seekresult_rl_postssearchlayout, false);
            m_context.LayoutShowOrHide(R.id.seekresult_rl_commoditysearchlayout, false);
        } else {
            Toast.makeText(m_context, "请输入搜索关键字！", Toast.LENGTH_SHORT).show();
        }
    }
}
