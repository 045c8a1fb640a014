/*
 * Builds and feeds the organisation list screen of RegOrgListActivity: it looks up the screen's
 * views, routes their clicks to the activity and runs a chain of server requests. When
 * MyApplication holds no cached position, it first starts an AMap location fix whose callback
 * arrives in the activity. After that, UpdateOrgListAd requests adverts and areas, a successful
 * area reply calls onRefresh, and UpdateOrg fetches pages of organisations into m_orgListResult,
 * which the adapter displays. The filter arrays, m_currentOrderBy and the paging counters are held
 * in fields that each request reads when it is built.
 */
package com.garvevo.Regionalization.service.reg.orglist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.orglist.bean.GetAdListResult;
import com.garvevo.Regionalization.service.reg.orglist.bean.GetAreaListResult;
import com.garvevo.Regionalization.service.reg.orglist.bean.GetOrgListResult;
import com.garvevo.adapters.RegOrgListOrgAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.AreaBean;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.bean.info.RowsBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.views.RefreshLayout;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Not an Android Activity itself but a helper owned by one RegOrgListActivity; it also receives
 * that screen's pull-to-refresh and load-more callbacks.
 */
public class InitActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    public RegOrgListActivity m_context = null;

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption;
    public LocationSource.OnLocationChangedListener mListener;

    /**
     * Area ids indexed by m_currentCity; the selected entry is sent as the parent area of the area
     * request.
     */
    public String[] m_cityId = {"42", "2299"};
    public int m_currentCity = 0;
    /**
     * Labels for the three sort choices; UpdateOrg maps m_currentOrderBy[0] 0 to no orderBy, 1 to
     * regNum and 2 to evNum.
     */
    public String[] m_orderBySortType = {"按综合排序", "按预约量排序", "按评价排序"};
    /**
     * m_currentOrderBy[1] indexes this array to pick the orgGradeName value; index 0 sends no
     * grade filter.
     */
    public String[] m_orderOrgLevel = {"不限", "三级甲等"};
    /**
     * m_currentOrderBy[2] indexes this array to pick orgTypeId, so index 2 sends "2"; index 0
     * sends no type filter.
     */
    public String[] m_orderOrgType = {"不限", "1", "2", "3", "6"};
    /**
     * Selected indices for sort, grade and type, in that order; all zeros add no ordering or
     * filter parameters.
     */
    public int[] m_currentOrderBy = {0, 0, 0};
    public int m_currentArea = 0;

    public TextView m_area = null;
    public TextView m_city = null;
    /**
     * Field initialisers run in textual order, so m_cityId and m_currentCity are already set and
     * this starts as "42"; it holds that string, so changing m_currentCity later does not change
     * it, and onRefresh always queries this value.
     */
    public String m_getOrgAreaId = m_cityId[m_currentCity];
    public LatLng location = null;
    /**
     * Read by the activity's location callback: while true a successful fix is processed, and that
     * success sets it false so later fixes are ignored.
     */
    public boolean m_isLocationChange = true;
    public ListView m_orgListView = null;
    public GridView m_areaListView = null;
    public RelativeLayout m_areaPopWindowLayout = null;
    public RelativeLayout m_filterPopWindowLayout = null;
    private RegOrgListOrgAdapter m_adapter;
    /**
     * Reassigned to the area reply's list object rather than filled in place.
     */
    public List<AreaBean> m_areaListResult = new ArrayList<AreaBean>();
    /**
     * The same list object is given to the adapter, so the request callbacks change it in place
     * and then notify the adapter instead of reassigning it.
     */
    public List<OrgBean> m_orgListResult = new ArrayList<OrgBean>();
    /**
     * Only its emptiness is read here, to decide whether an advert placeholder row is inserted
     * into the organisation list.
     */
    public List<RowsBean> m_adListResult = new ArrayList<>();

    public RefreshLayout m_refreshlayout = null;
    public TextView m_totalsorttype = null;
    public TextView m_regnumsorttype = null;
    public TextView m_evnumsorttype = null;
    public TextView m_totalorgleveltype = null;
    public TextView m_sjorgleveltype = null;
    public TextView m_totalorgtype = null;
    public TextView m_generalorgtype = null;
    public TextView m_specialistorgtype = null;
    public TextView m_communityorgtype = null;
    public TextView m_privateorgtype = null;

    /**
     * Order matters: views must be found in InitData before InitListener and InitAdapter use them,
     * and InitAdapter ends by showing the refresh spinner.
     */
    public InitActivity(RegOrgListActivity context) {
        m_context = context;

        InitData();
        InitListener();
        InitAdapter();
    }

    private void InitData() {
        m_context.SetImmersionBar();
        m_city = (TextView) m_context.findViewById(R.id.regorglist_tv_city);
        m_area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
        m_orgListView = (ListView) m_context.findViewById(R.id.regorglist_lv_orglistview);
        m_areaListView = (GridView) m_context.findViewById(R.id.regorglist_gv_areagridview);
        m_areaPopWindowLayout = (RelativeLayout) m_context.findViewById(R.id.regorglist_rl_areapopwindowlayout);
        m_filterPopWindowLayout = (RelativeLayout) m_context.findViewById(R.id.regorglist_rl_filterpopwindowlayout);

        m_refreshlayout = (RefreshLayout) m_context.findViewById(R.id.regorglist_rfl_refreshlayout);
        m_totalsorttype = (TextView) m_context.findViewById(R.id.regorglist_tv_totalsorttype);
        m_regnumsorttype = (TextView) m_context.findViewById(R.id.regorglist_tv_regnumsorttype);
        m_evnumsorttype = (TextView) m_context.findViewById(R.id.regorglist_tv_evnumsorttype);
        m_totalorgleveltype = (TextView) m_context.findViewById(R.id.regorglist_tv_totalorgleveltype);
        m_sjorgleveltype = (TextView) m_context.findViewById(R.id.regorglist_tv_sjorgleveltype);
        m_totalorgtype = (TextView) m_context.findViewById(R.id.regorglist_tv_totalorgtype);
        m_generalorgtype = (TextView) m_context.findViewById(R.id.regorglist_tv_generalorgtype);
        m_specialistorgtype = (TextView) m_context.findViewById(R.id.regorglist_tv_specialistorgtype);
        m_communityorgtype = (TextView) m_context.findViewById(R.id.regorglist_tv_communityorgtype);
        m_privateorgtype = (TextView) m_context.findViewById(R.id.regorglist_tv_privateorgtype);

        // A cached position skips locating and goes straight to the advert request; otherwise the
        // activity's location callback calls UpdateOrgListAd. The loading indicator is shown in
        // both branches and cancelled by the request callbacks.
        if (MyApplication.m_location == null) {
            LoadingUtils.show(m_context);
            mlocationClient = new AMapLocationClient(m_context);
            mLocationOption = new AMapLocationClientOption();
            // The activity, not this helper, is the AMapLocationListener that receives the fix.
            mlocationClient.setLocationListener(m_context);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        } else {
            LoadingUtils.show(m_context);
            UpdateOrgListAd();
        }
    }

    private void InitListener() {
        SetOnClickListener(R.id.regorglist_iv_back);
        SetOnClickListener(R.id.regorglist_tv_city);
        SetOnClickListener(R.id.regorglist_rl_arealayout);
        SetOnClickListener(R.id.regorglist_rl_sortlayout);

        SetOnClickListener(R.id.regorglist_tv_totalsorttype);
        SetOnClickListener(R.id.regorglist_tv_regnumsorttype);
        SetOnClickListener(R.id.regorglist_tv_evnumsorttype);
        SetOnClickListener(R.id.regorglist_tv_totalorgleveltype);
        SetOnClickListener(R.id.regorglist_tv_sjorgleveltype);
        SetOnClickListener(R.id.regorglist_tv_totalorgtype);
        SetOnClickListener(R.id.regorglist_tv_generalorgtype);
        SetOnClickListener(R.id.regorglist_tv_specialistorgtype);
        SetOnClickListener(R.id.regorglist_tv_communityorgtype);
        SetOnClickListener(R.id.regorglist_tv_privateorgtype);
        SetOnClickListener(R.id.regorglist_tv_filterpopwindowbottomcancel);
        SetOnClickListener(R.id.regorglist_tv_filterpopwindowbottomsure);
        SetOnClickListener(R.id.regorglist_tv_areapopwindowbottomcancel);
        SetOnClickListener(R.id.regorglist_tv_areapopwindowbottomsure);
        // Row taps are forwarded to the activity's onItemClick.
        m_orgListView.setOnItemClickListener(m_context);
    }

    private void SetOnClickListener(int id) {
        View view = m_context.findViewById(id);
        // Missing views and views not marked clickable are left without a listener, so the
        // layout's clickable attribute decides which of these ids respond.
        if (view == null || !view.isClickable()) {
            return;
        }
        view.setOnClickListener(m_context);
    }

    private void InitAdapter() {
        m_adapter = new RegOrgListOrgAdapter(m_context, m_orgListResult);
        m_orgListView.setAdapter(m_adapter);
        m_refreshlayout.setOnRefreshListener(this);
        m_refreshlayout.setOnLoadListener(this);
        // Shows the spinner straight away; UpdateOrg's callbacks switch it off.
        m_refreshlayout.setRefreshing(true);
    }

    /**
     * Issues the advert request and then the area request without waiting for the advert reply, so
     * the two replies are handled independently.
     */
    public void UpdateOrgListAd() {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "advertService");
        param.put("method", "getAdverts");
        //  是否激活可用的广告
        param.put("IS_ACTIVE", "1");
        //  广告类型
        param.put("USE_TYPE", "14");
        //  放置位置
        param.put("USE_PLACE", "1248");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                CommonMethod.SystemOutLog("successResult", successResult);
                LoadingUtils.cancel();
                GetAdListResult getAdListResult = GsonUtil.toGson(successResult, GetAdListResult.class);
                // Stored adverts are replaced only by a successful reply with at least one row; an
                // empty success keeps the previous rows, and a failure shows a toast only when the
                // reply carries info text.
                if (getAdListResult.getResult() != null && getAdListResult.getResult().equals("success")) {
                    if (getAdListResult.getRows() != null && getAdListResult.getRows().size() > 0) {
                        if (m_adListResult != null) {
                            m_adListResult.clear();
                        }
                        m_adListResult.addAll(getAdListResult.getRows());
                    }
                } else if (!TextUtils.isEmpty(getAdListResult.getInfo())) {
                    Toast.makeText(m_context, getAdListResult.getInfo(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
        //  广告数据  保存于 m_adListResult
        UpdateArea(m_cityId[m_currentCity]);
    }

    /**
     * Only a successful, non-empty reply stores the areas and starts the first organisation load
     * through onRefresh; an empty or failed reply makes no organisation request.
     */
    public void UpdateArea(String areaid) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "regService");
        param.put("method", "getArea");
        // 是否过滤返回没有机构的区域
        param.put("hasOrg", "Y");
        //  上级地区id，查询该地区下所有区域
        param.put("areAreaId", areaid);
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                CommonMethod.SystemOutLog("successResult", successResult);
                LoadingUtils.cancel();
                GetAreaListResult getAreaListResult = GsonUtil.toGson(successResult, GetAreaListResult.class);
                if (getAreaListResult.getResult() != null && getAreaListResult.getResult().equals("success")) {
                    if (getAreaListResult.getAreaList() != null && getAreaListResult.getAreaList().size() > 0) {
                        m_areaListResult = getAreaListResult.getAreaList();
                        // onRefresh queries m_getOrgAreaId, not the areaid passed to this method.
                        onRefresh();
                    }
                } else if (!TextUtils.isEmpty(getAreaListResult.getInfo())) {
                    Toast.makeText(m_context, getAreaListResult.getInfo(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * Requests one page of organisations. With isRefresh true the reply replaces the list and
     * stops the refresh spinner; with false it is appended and the load-more indicator is stopped.
     */
    public void UpdateOrg(String areaid, int[] orderby, final boolean isRefresh) {
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "regService");
        param.put("method", "getOrg");
        // 区域ID，查询该区域下所有机构
        param.put("areaId", areaid);
        // 是否拥有预约挂号功能  设置为Y则查询该地区拥有挂号功能的机构
        param.put("isRegOrg", "Y");
        // 机构属性
        param.put("orgNature", "1");
        // 状态  传入C则查询该地区通过审核的机构
        param.put("status", "C");

        // Example: m_currentOrderBy {1, 1, 2} sends orderBy regNum, orgGradeName
        // m_orderOrgLevel[1] and orgTypeId "2".
        if (!(orderby[0] + "").equals("0")) {
            if ((orderby[0] + "").equals("1")) {
                param.put("orderBy", "regNum");
            } else if ((orderby[0] + "").equals("2")) {
                param.put("orderBy", "evNum");
            }
        }
        if (!(orderby[1] + "").equals("0")) {
            param.put("orgGradeName", m_orderOrgLevel[orderby[1]]);
        }
        if (!(orderby[2] + "").equals("0")) {
            param.put("orgTypeId", m_orderOrgType[orderby[2]]);
        }
        // Position parameters are sent only when a location is cached, with longitude as pointX
        // and latitude as pointY.
        if (MyApplication.m_location != null) {
            param.put("pointX", MyApplication.m_location.longitude);
            param.put("pointY", MyApplication.m_location.latitude);
        }
        // Row window from indexPage and page: with page 20, indexPage 0 sends "0" and "20"; after
        // two load-mores it sends "40" and "60".
        param.put("MIN_ROWS", "" + indexPage * page);
        param.put("MAX_ROWS", "" +(indexPage+1) * page);
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                // The list is cleared only once the reply arrives, so the old rows stay visible
                // while the request is pending.
                if (isRefresh) {
                    m_refreshlayout.setRefreshing(false);
                    m_orgListResult.clear();
                } else {
                    m_refreshlayout.setLoading(false);
                }
                //  获取到机构数据   保存于 m_orgListResult
                GetOrgListResult getOrgListResult = GsonUtil.toGson(successResult, GetOrgListResult.class);
                CommonMethod.SystemOutLog("getOrgListResult", getOrgListResult);
                // A reply with no organisations switches the layout to PULL_FROM_START; onRefresh
                // sets BOTH again.
                if (getOrgListResult.getOrgList() != null && getOrgListResult.getOrgList().size() > 0) {
                    if (isRefresh) {
                        // On refresh, when adverts exist, a placeholder OrgBean with only its name
                        // set is inserted as the third row, or after the last row when fewer than
                        // three arrive. Example: five organisations give org0, org1, placeholder,
                        // org2, org3, org4; two give org0, org1, placeholder.
                        if (getOrgListResult.getOrgList().size() == 1 || getOrgListResult.getOrgList().size() == 2) {
                            m_orgListResult.addAll(getOrgListResult.getOrgList());
                            if (m_adListResult.size() > 0) {
                                OrgBean aa = new OrgBean();
                                aa.setORG_NAME("广告");
                                m_orgListResult.add(aa);
                            }
                        } else {
                            m_orgListResult.add(getOrgListResult.getOrgList().get(0));
                            m_orgListResult.add(getOrgListResult.getOrgList().get(1));

                            if (m_adListResult.size() > 0) {
                                OrgBean aa = new OrgBean();
                                aa.setORG_NAME("广告");
                                m_orgListResult.add(aa);
                            }
                            for (int i = 2; i < getOrgListResult.getOrgList().size(); i++) {
                                m_orgListResult.add(getOrgListResult.getOrgList().get(i));
                            }
                        }
                    } else {
                        // Appended pages never get a placeholder row.
                        m_orgListResult.addAll(getOrgListResult.getOrgList());
                    }
                } else {
                    m_refreshlayout.setMode(RefreshLayout.PULL_FROM_START);
                }
                m_adapter.notifyDataSetChanged();

                // The empty-state views are shown only when the list holds no rows after this
                // reply.
                if (m_orgListResult.size() > 0) {
                    m_context.LayoutShowOrHide(R.id.regorglist_ll_hasorglayout, true);
                    m_context.LayoutShowOrHide(R.id.regorglist_ll_orgnulllayout, false);
                    m_context.LayoutShowOrHide(R.id.regorglist_iv_listviewnullimg, false);
                    m_context.LayoutShowOrHide(R.id.regorglist_tv_listviewnulltxt, false);
                } else {
                    m_context.LayoutShowOrHide(R.id.regorglist_ll_hasorglayout, false);
                    m_context.LayoutShowOrHide(R.id.regorglist_ll_orgnulllayout, true);
                    m_context.LayoutShowOrHide(R.id.regorglist_iv_listviewnullimg, true);
                    m_context.LayoutShowOrHide(R.id.regorglist_tv_listviewnulltxt, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
                // On failure the list is left untouched; only the active indicator is stopped.
                if (isRefresh) {
                    m_refreshlayout.setRefreshing(false);
                } else {
                    m_refreshlayout.setLoading(false);
                }
            }
        });
    }

    // page
    private int indexPage = 0;
    /**
     * Rows per page; indexPage is the zero-based page index that onRefresh resets and onLoadMore
     * advances.
     */
    private int page = 20;

    @Override
    public void onRefresh() {
        indexPage = 0;
        // Restores the mode in case an empty page switched it to PULL_FROM_START.
        m_refreshlayout.setMode(RefreshLayout.BOTH);
        UpdateOrg(m_getOrgAreaId, m_currentOrderBy, true);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request so MIN_ROWS starts where the previous page ended.
        indexPage++;
        UpdateOrg(m_getOrgAreaId, m_currentOrderBy, false);
    }
}
