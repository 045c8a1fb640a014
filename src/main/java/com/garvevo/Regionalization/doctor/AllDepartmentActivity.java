/*
 * Shows a paged list of doctors that can be filtered by standard department, area and service
 * type, opening either a doctor's detail screen or a free-clinic screen when a row is tapped.
 * Intent extras seed the department and service filters; two network calls fill the department and
 * area popup labels, and the service options are built locally. Each filter change, whether from a
 * dropdown popup or the options picker, updates depId, areaId or serverId and calls onRefresh.
 * onRefresh and onLoadMore share indexPage, which getDoctorMainPager turns into a
 * MIN_ROWS/MAX_ROWS window before merging the result into the doctors list behind the adapter.
 */
package com.garvevo.Regionalization.doctor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.bean.result.AreaResult;
import com.garvevo.Regionalization.doctor.bean.result.DepartmentResult;
import com.garvevo.Regionalization.doctor.bean.result.DepartmentServerResult;
import com.garvevo.Regionalization.doctor.bean.result.DoctorMainPagerResult;
import com.garvevo.Regionalization.service.reg.seek.SeekActivity;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.MyPopupWindow;
import com.garvevo.views.RefreshLayout;
import com.bigkoo.pickerview.OptionsPickerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own pull-to-refresh listener (onRefresh reloads page zero) and load-more listener
 * (onLoadMore fetches the next page) for the RefreshLayout.
 */
public class AllDepartmentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.all_department_tv)
    TextView allDepartmentTv;
    @BindView(R.id.all_department_tv_area)
    TextView allDepartmentTvArea;
    @BindView(R.id.all_department_tv_server)
    TextView allDepartmentTvServer;
    @BindView(R.id.all_department)
    LinearLayout allDepartment;
    @BindView(R.id.all_department_iv)
    ImageView alDIv;
    @BindView(R.id.all_department_area)
    LinearLayout allDepartmentArea;
    @BindView(R.id.all_department_iv_area)
    ImageView alDIvArea;
    @BindView(R.id.all_department_server)
    LinearLayout allDepartmentServer;
    @BindView(R.id.all_department_iv_server)
    ImageView alDIvServer;

    /**
     * Option index last chosen in the service picker; it indexes listdepartmentserver and
     * serverResult's list alike, since both use the same order.
     */
    private int index;

    /**
     * Area filter sent as "areaId"; null means all areas, and the key is then left out of the
     * request.
     */
    private String areaId;
    /**
     * Standard department filter sent as "standardId"; starts from the "id" extra, and null means
     * all departments.
     */
    private String depId;
    /**
     * serverId is one of qb, consult_txt, consult_call, yz, fz, hz or mz, and it picks both the
     * status flag in the doctor request and how each row is drawn.
     */
    private String depName, serverId, serverName;
    /**
     * Popup labels with an "all" entry at index 0: area and department position i maps to list
     * entry i-1, while service position i maps straight to serverResult entry i.
     */
    private String[] departmentPopitems, areaPopitems, departmentserverPopitems;
    /**
     * Rebuilt by each showPopup call; row clicks dismiss it.
     */
    private MyPopupWindow pop;
    private CommonAdapter<String> mmAdpter;
    /**
     * Backing list of the popup grid, refilled from the chosen label array on each showPopup call.
     */
    List<String> slistpopupItem = new ArrayList<>();
    /**
     * Kept after loading so a popup position can be turned back into a department ID.
     */
    private DepartmentResult result;
    /**
     * Kept after loading so a popup position can be turned back into an area ID.
     */
    private AreaResult areaResult;
    /**
     * Built locally by getDepartmentServer; maps picker and popup positions to service IDs and
     * names.
     */
    private DepartmentServerResult serverResult;
    @BindView(R.id.all_department_recycler)
    ListView allDepartmentRecycler;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    private Context context;
    @BindView(R.id.all_department_rl_listviewimglayout)
    RelativeLayout alldelistviewimglayout;
    @BindView(R.id.all_department_tv_listviewnulltxt)
    TextView alldelistviewnulltxt;

    private CommonAdapter<DoctorMainPagerResult.DoctorsBean> adapter;
    /**
     * Zero-based page number; raised by onLoadMore, reset by onRefresh, and lowered again when a
     * load-more request fails.
     */
    private int indexPage = 0;
    /**
     * Page size: each request asks for this many rows.
     */
    private int page = 10;
    /**
     * Set only from the "type" extra in afterCreate; true means the screen was opened in
     * free-clinic mode.
     */
    private boolean isYzStatus = false;
    /**
     * Tracks whether the currently chosen service is yz; row taps open the free-clinic screen only
     * while this and isYzStatus are both true.
     */
    private boolean isYzStatussere = false;/*假如是义诊作为是不是义诊状态*/
    private OptionsPickerView pvOptions;
    private List<String> listdepartmentserver;
    /**
     * Shared by the adapter and the request callbacks; cleared only when a refresh succeeds, so a
     * failed refresh keeps the old rows.
     */
    private List<DoctorMainPagerResult.DoctorsBean> doctors = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_department;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        context = this;
        initTitleBar("选医生", R.drawable.indexseachicon);
        depId = getIntent().getStringExtra("id");
        depName = getIntent().getStringExtra("name");
        // Defaults to false when the extra is absent.
        isYzStatus = getIntent().getBooleanExtra("type", false);/*如果有bool  值表示是义诊*/
        serverId = getIntent().getStringExtra("serverid");//这里接受得是ID
        serverName = getIntent().getStringExtra("servername");/*要显示得是名字 固显示名字*/
        // The department label keeps its layout text unless a non-empty name was passed in.
        if (depName != null && !"".equals(depName)) {
            allDepartmentTv.setText(depName);
        }
        if (serverName != null && !"".equals(serverName)) {
            allDepartmentTvServer.setText(serverName);
        }
        // With no service passed in, the screen starts on "all services", which sends
        // serviceStatus=Y and shows the service-count block in each row.
        if (serverId == null || "".equals(serverId)) {
            serverId = "qb";
        }
        // A screen opened in free-clinic mode starts with the yz flag set too, so taps go to the
        // free-clinic screen until another service is chosen.
        if (isYzStatus) {
            isYzStatussere = true;
        }
        // Row renderer: the layout of the service area depends on the current serverId, so a
        // filter change followed by notifyDataSetChanged redraws every row in the new style.
        adapter = new CommonAdapter<DoctorMainPagerResult.DoctorsBean>(this, doctors, R.layout.doctor_all_department) {
            @Override
            public void convert(ViewHolder helper, final DoctorMainPagerResult.DoctorsBean item, int position) {
                helper.setText(R.id.doctor_all_department_name, item.getSTAFF_NAME());
                // Title is "type |   department" when a staff type exists, otherwise just the
                // department name.
                String str = "";
                if (item.getSTAFF_TYPE_NAME() != null && !item.getSTAFF_TYPE_NAME().equals("")) {
                    str = item.getSTAFF_TYPE_NAME() + " |   " + item.getDEP_NAME();
                } else {
                    str = item.getDEP_NAME();
                }
                helper.setText(R.id.doctor_all_department_title, str);
                helper.setText(R.id.doctor_all_department_hospital, item.getORG_NAME());
                if (item.getGOOT_AT() != null && !"".equals(item.getGOOT_AT())) {
                    // Both the good-at text and its fallback string get the same run of leading
                    // spaces.
                    helper.setText(R.id.doctor_all_department_be_good_at, "          " + item.getGOOT_AT());
                } else {
                    helper.setText(R.id.doctor_all_department_be_good_at, "          " + getString(R.string.all_department_good_at_null));
                }

                if (serverId != null && serverId.equals("qb")) {
                    // The "all services" style shows the service-count block and hides the
                    // single-service price block.
                    helper.setViewVisible(R.id.doctor_all_department_be_rl_ser, View.VISIBLE);
                    helper.setViewVisible(R.id.doctor_all_ser_rl, View.GONE);
                    // A non-empty SERVICE_COUNT shows the "has opened" text plus the count views;
                    // otherwise those views are hidden and a "no services opened" message is
                    // shown.
                    if (item.getSERVICE_COUNT() != null && !item.getSERVICE_COUNT().equals("")) {
                        helper.setText(R.id.doctor_all_department_be_tv_ser, "该医生已开通");
                        helper.setViewVisible(R.id.doctor_all_department_be_tv_sern, View.VISIBLE);
                        helper.setViewVisible(R.id.doctor_all_department_be_tv_sert, View.VISIBLE);
                        helper.setText(R.id.doctor_all_department_be_tv_sern, item.getSERVICE_COUNT());
                    } else {
                        helper.setText(R.id.doctor_all_department_be_tv_ser, "该医生未开通任何服务");
                        helper.setViewVisible(R.id.doctor_all_department_be_tv_sern, View.GONE);
                        helper.setViewVisible(R.id.doctor_all_department_be_tv_sert, View.GONE);
                    }

                } else if (serverId != null && serverId.equals("yz")) {/*义诊*/
                    // Free clinic shows a fixed "limited-time free consultation" label and no
                    // price.
                    helper.setViewVisible(R.id.doctor_all_department_be_rl_ser, View.GONE);
                    helper.setViewVisible(R.id.doctor_all_ser_rl, View.VISIBLE);
                    helper.setText(R.id.doctor_all_ser_text, "义诊帮扶");
                    helper.setTextViewBackgroundResource(R.id.doctor_all_ser_text, R.drawable.doctor_choice_yzbf);
                    helper.setText(R.id.doctor_all_ser_tent, "限时免费咨询");
                    helper.setTextColor(R.id.doctor_all_ser_tent, getResources().getColor(R.color.coloryx00d4aayzbf));
                    helper.setViewVisible(R.id.doctor_all_ser_tent, View.VISIBLE);
                } else if (serverId != null && serverId.equals("consult_call")) {
                    helper.setViewVisible(R.id.doctor_all_department_be_rl_ser, View.GONE);
                    helper.setViewVisible(R.id.doctor_all_ser_rl, View.VISIBLE);
                    helper.setText(R.id.doctor_all_ser_text, "电话咨询");
                    helper.setTextViewBackgroundResource(R.id.doctor_all_ser_text, R.drawable.doctor_choice_dhzx);
                    String moneystr = "";
                    if (item.getRATES_PRICE_1() != null && !item.getRATES_PRICE_1().equals("")) {
                        // Phone consultation uses RATES_PRICE_1 per minute, e.g. "12.5" is
                        // formatted as "¥12.50/分钟"; non-numeric text would make Float.parseFloat
                        // throw.
                        moneystr = "¥" + new DecimalFormat("0.00").format(Float.parseFloat(item.getRATES_PRICE_1())) + "/分钟";
                    } else {
                        moneystr = "¥0.00/分钟";
                    }
                    helper.setText(R.id.doctor_all_ser_tent, moneystr);
                    helper.setTextColor(R.id.doctor_all_ser_tent, getResources().getColor(R.color.coloryxff9617dhzx));
                    helper.setViewVisible(R.id.doctor_all_ser_tent, View.VISIBLE);
                } else if (serverId != null && serverId.equals("consult_txt")) {
                    helper.setViewVisible(R.id.doctor_all_department_be_rl_ser, View.GONE);
                    helper.setViewVisible(R.id.doctor_all_ser_rl, View.VISIBLE);
                    helper.setText(R.id.doctor_all_ser_text, "图文咨询");
                    helper.setTextViewBackgroundResource(R.id.doctor_all_ser_text, R.drawable.doctor_choice_twzx);
                    String moneystr = "";
                    // Text consultation uses RATES_PRICE_2 per session, and an empty price shows
                    // ¥0.00.
                    if (item.getRATES_PRICE_2() != null && !item.getRATES_PRICE_2().equals("")) {
                        moneystr = "¥" + new DecimalFormat("0.00").format(Float.parseFloat(item.getRATES_PRICE_2())) + "/次";
                    } else {
                        moneystr = "¥0.00/次";
                    }
                    helper.setText(R.id.doctor_all_ser_tent, moneystr);
                    helper.setTextColor(R.id.doctor_all_ser_tent, getResources().getColor(R.color.coloryxff613atwzx));
                    helper.setViewVisible(R.id.doctor_all_ser_tent, View.VISIBLE);
                } else if (serverId != null && serverId.equals("fz")) {
                    helper.setViewVisible(R.id.doctor_all_department_be_rl_ser, View.GONE);
                    helper.setViewVisible(R.id.doctor_all_ser_rl, View.VISIBLE);
                    helper.setText(R.id.doctor_all_ser_text, "患者复诊");
                    helper.setTextViewBackgroundResource(R.id.doctor_all_ser_text, R.drawable.doctor_choice_hzfz);
                    String moneystr = "";
                    // Follow-up visit uses RATES_PRICE_4 per session.
                    if (item.getRATES_PRICE_4() != null && !item.getRATES_PRICE_4().equals("")) {
                        moneystr = "¥" + new DecimalFormat("0.00").format(Float.parseFloat(item.getRATES_PRICE_4())) + "/次";
                    } else {
                        moneystr = "¥0.00/次";
                    }
                    helper.setText(R.id.doctor_all_ser_tent, moneystr);
                    helper.setTextColor(R.id.doctor_all_ser_tent, getResources().getColor(R.color.coloryx00d7e9hzfz));
                    helper.setViewVisible(R.id.doctor_all_ser_tent, View.VISIBLE);
                } else if (serverId != null && serverId.equals("hz")) {
                    helper.setViewVisible(R.id.doctor_all_department_be_rl_ser, View.GONE);
                    helper.setViewVisible(R.id.doctor_all_ser_rl, View.VISIBLE);
                    helper.setText(R.id.doctor_all_ser_text, "多学科会诊");
                    helper.setTextViewBackgroundResource(R.id.doctor_all_ser_text, R.drawable.doctor_choice_dxkhz);
                    String moneystr = "";
                    // Multi-disciplinary consultation uses RATES_PRICE_5 per department.
                    if (item.getRATES_PRICE_5() != null && !item.getRATES_PRICE_5().equals("")) {
                        moneystr = "¥" + new DecimalFormat("0.00").format(Float.parseFloat(item.getRATES_PRICE_5())) + "/科室";
                    } else {
                        moneystr = "¥0.00/科室";
                    }
                    helper.setText(R.id.doctor_all_ser_tent, moneystr);
                    helper.setTextColor(R.id.doctor_all_ser_tent, getResources().getColor(R.color.coloryx43a3ffdxkhz));
                    helper.setViewVisible(R.id.doctor_all_ser_tent, View.VISIBLE);
                } else if (serverId != null && serverId.equals("mz")) {
                    helper.setViewVisible(R.id.doctor_all_department_be_rl_ser, View.GONE);
                    helper.setViewVisible(R.id.doctor_all_ser_rl, View.VISIBLE);
                    helper.setText(R.id.doctor_all_ser_text, "预约面诊");
                    helper.setTextViewBackgroundResource(R.id.doctor_all_ser_text, R.drawable.doctor_choice_yymz);
                    String moneystr = "";
                    // Face-to-face booking uses RATES_PRICE_6 as a starting price; unlike the
                    // other branches, an empty price shows a "no schedule yet" message instead of
                    // ¥0.00.
                    if (item.getRATES_PRICE_6() != null && !item.getRATES_PRICE_6().equals("")) {
                        moneystr = "¥" + new DecimalFormat("0.00").format(Float.parseFloat(item.getRATES_PRICE_6())) + "/次起";
                    } else {
                        moneystr = "该医生暂无排班";
                    }
                    helper.setText(R.id.doctor_all_ser_tent, moneystr);
                    helper.setTextColor(R.id.doctor_all_ser_tent, getResources().getColor(R.color.coloryx7088feyymz));
                    helper.setViewVisible(R.id.doctor_all_ser_tent, View.VISIBLE);
                }
                // Loads the staff icon into the circular view, with common_staffimg as the
                // fallback image.
                GlideUtils.loadCircleImage(context, item.getSTAFF_ICON(), true, (CircleImageView) helper.getView(R.id.doctor_all_department_img), R.drawable.common_staffimg);
                // Reset on every bind, so a reused row view always opens the doctor it currently
                // shows.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The free-clinic screen receives a DoctorsBean copy; every other case
                        // opens the detail screen by STAFF_ID only.
                        if (isYzStatus == true && isYzStatussere == true) {
                            DoctorsBean docor;
                            docor = setstainfo(item);/*设置医生的基本censhu */
                            Intent intent = new Intent(mActivity, HelpTheClinicActivity.class);
                            intent.putExtra("doctor", docor);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, DoctorDetailsActivity.class);
                            intent.putExtra("id", item.getSTAFF_ID());
                            startActivity(intent);
                        }
                    }
                });
                if ("C".equals(item.getSTATUS_3())) {
                    helper.getView(R.id.lable_status).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.lable_status).setVisibility(View.GONE);
                }
            }
        };
        // The adapter is attached before any data arrives; the list starts empty and fills once
        // the first refresh succeeds.
        allDepartmentRecycler.setAdapter(adapter);
        // Department and area labels load asynchronously, and their popup buttons do nothing until
        // the arrays are filled.
        getDepartment();
        getAllTitle();
        // Must run before any picker or service popup selection, since both index serverResult.
        getDepartmentServer();
        // Picker callback: options1 indexes the labels and the service beans, which share one
        // order, e.g. option 2 gives "电话咨询" and consult_call.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index 0 resets the label to "all services"; any other index shows that entry's
                // label.
                index = options1;
                if (index == 0) {
                    allDepartmentTvServer.setText("所有服务");
                    allDepartmentTvServer.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                } else {
                    allDepartmentTvServer.setText(listdepartmentserver.get(index));
                    allDepartmentTvServer.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                }
                serverId = serverResult.getStandardDepSerList().get(index).getSER_ID();
                serverName = serverResult.getStandardDepSerList().get(index).getSER_name();
                // The yz flag follows the chosen service, so switching away from free clinic sends
                // row taps to the detail screen.
                if (serverId.equals("yz")) {
                    isYzStatussere = true;
                } else {
                    isYzStatussere = false;
                }
                alDIvServer.setBackgroundResource(R.drawable.common_choosesigndownimg);
                // Any new service reloads from page zero.
                onRefresh();
            }
        }).setSubmitColor(getResources().getColor(R.color.text_blue)).setTitleText("请选择")
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.text_gray)).build();
        // Called after pvOptions is built, because it hands the labels to the picker.
        setdepartmentserver();
        // BOTH enables pull-down refresh and load-more; the first refresh spinner is shown by hand
        // before the first request.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        cvSwipeLy.setRefreshing(true);
        onRefresh();
    }

    /**
     * Labels must keep the same order as the beans in getDepartmentServer, because the picker's
     * option index is used on both lists.
     */
    protected void setdepartmentserver() {
        listdepartmentserver = new ArrayList<>();
        listdepartmentserver.add("所有服务");
        listdepartmentserver.add("图文咨询");
        listdepartmentserver.add("电话咨询");
        listdepartmentserver.add("义诊帮扶");
        listdepartmentserver.add("患者复诊");
        listdepartmentserver.add("多学科会诊");
        listdepartmentserver.add("预约面诊");
        pvOptions.setPicker(listdepartmentserver);
    }

    /**
     * 将接口返回的医生信息转换为 DoctorsBean
     *
     * @param item(接口获取的)
     * @return(转换后的医生信息)
     */
    protected DoctorsBean setstainfo(DoctorMainPagerResult.DoctorsBean item) {
        // A null item yields an empty bean rather than null.
        DoctorsBean doc = new DoctorsBean();
        if (item != null) {
            doc.setSTAFF_ICON(item.getSTAFF_ICON());
            doc.setSTAFF_NAME(item.getSTAFF_NAME());
            doc.setSTAFF_TYPE_NAME(item.getSTAFF_TYPE_NAME());
            doc.setDEP_NAME(item.getDEP_NAME());
            doc.setORG_NAME(item.getORG_NAME());
            doc.setSTAFF_ID(item.getSTAFF_ID());
            doc.setUSER_ID(item.getUSER_ID());
        }
        return doc;
    }


    @Override
    protected void rightClick() {
        super.rightClick();
        // The title bar's right icon opens the search screen.
        ActivityHelper.toNextActivity(this, SeekActivity.class);
    }

    /**
     * Builds the doctor-list request from the current filters and paging window; isRefresh chooses
     * whether success replaces or appends to the rows and which spinner stops.
     */
    public void getDoctorMainPager(final boolean isRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "consultService");
        map.put("method", "getDoctorList");
        // Each service code adds exactly one status flag; a code outside these seven adds none.
        if (serverId != null && serverId.equals("yz")) {
            map.put("yzStatus", "C");
        } else if (serverId != null && serverId.equals("consult_call")) {
            map.put("callStatus", "C");
        } else if (serverId != null && serverId.equals("consult_txt")) {
            map.put("txtStatus", "C");
        } else if (serverId != null && serverId.equals("fz")) {
            map.put("fzStatus", "C");
        } else if (serverId != null && serverId.equals("hz")) {
            map.put("hzStatus", "C");
        } else if (serverId != null && serverId.equals("mz")) {
            map.put("mzStatus", "C");
        } else if (serverId != null && serverId.equals("qb")) {
            map.put("serviceStatus", "Y");
        }
        // Null filters are left out so the request is not narrowed by them.
        if (areaId != null) {
            map.put("areaId", areaId);
        }
        if (depId != null) {
            map.put("standardId", depId);
        }
        // Row window from indexPage, e.g. indexPage 2 with page 10 gives MIN_ROWS "20" and
        // MAX_ROWS "30".
        map.put("MIN_ROWS", "" + indexPage * page);
        map.put("MAX_ROWS", "" + (indexPage + 1) * page);
        getData(map, DoctorMainPagerResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                    doctors.clear();
                } else {
                    cvSwipeLy.setLoading(false);
                }
                DoctorMainPagerResult result = (DoctorMainPagerResult) successResult;
                // An empty or null page switches the layout from BOTH to PULL_FROM_START;
                // onRefresh sets BOTH again.
                if (result.getDoctors() != null && result.getDoctors().size() > 0) {
                    doctors.addAll(result.getDoctors());
                } else {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                // When nothing is listed, the empty-state view replaces the list, with a message
                // that depends on whether a single service was chosen.
                if (doctors != null && doctors.size() > 0) {
                    alldelistviewimglayout.setVisibility(View.GONE);
                    cvSwipeLy.setVisibility(View.VISIBLE);
                } else {
                    alldelistviewimglayout.setVisibility(View.VISIBLE);
                    cvSwipeLy.setVisibility(View.GONE);
                    if (serverId.equals("qb")) {
                        alldelistviewnulltxt.setText("没有找到符合条件的医生");
                    } else {
                        alldelistviewnulltxt.setText("暂无医生开通该服务");
                    }
                }
                // Called on every success so rows redraw in the current serverId's style.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    // Undoes onLoadMore's increment so the next load-more asks for the same page
                    // again.
                    indexPage--;
                }
            }

            @Override
            public void onError() {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    indexPage--;
                }
            }
        });
    }

    /**
     * Loads standard departments that have consult staff and sets departmentPopitems to "all
     * departments" followed by their names; failures are ignored, which leaves the array null.
     */
    private void getDepartment() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "regService");
        map.put("method", "getStandardDep");
        map.put("hasConsultStaff", "Y");
        map.put("parentIdIsNull", "N");
        getData(map, DepartmentResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                result = (DepartmentResult) successResult;
                // The array is built only when getType returns 0.
                if (result.getType(AllDepartmentActivity.this) == 0) {
                    int size = result.getStandardDepList().size();
                    departmentPopitems = new String[size + 1];
                    departmentPopitems[0] = "全部科室";
                    // Entry i takes list item i-1, e.g. three departments give four labels.
                    for (int i = 1; i < size + 1; i++) {
                        departmentPopitems[i] = result.getStandardDepList().get(i - 1).getSTANDARD_NAME();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * 获取所有地区
     */
    public void getAllTitle() {
        // Loads areas with consult staff into areaPopitems the same way, with "all areas" at index
        // 0.
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "regService");
        map.put("method", "getArea");
        map.put("hasConsultStaff", "Y");
        getData(map, AreaResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                areaResult = (AreaResult) successResult;
                if (areaResult.getType(AllDepartmentActivity.this) == 0) {
                    int size = areaResult.getAreaList().size();
                    areaPopitems = new String[size + 1];
                    areaPopitems[0] = "全部区域";
                    for (int i = 1; i < size + 1; i++) {
                        areaPopitems[i] = areaResult.getAreaList().get(i - 1).getAREA_NAME();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * 构建所有服务选项
     */
    public void getDepartmentServer() {
        // Builds the fixed service list locally with no network call: qb, consult_txt,
        // consult_call, yz, fz, hz, mz, in that order.
        serverResult = new DepartmentServerResult();
        List<DepartmentServerResult.StandardDepSerListBean> serbeans = new ArrayList<>();
        /**第一个 全部服务  qb*/
        DepartmentServerResult.StandardDepSerListBean serbean = new DepartmentServerResult.StandardDepSerListBean();
        serbean.setSER_ID("qb");
        serbean.setSER_name("全部服务");
        serbeans.add(serbean);

        /**图文咨询  txt*/
        DepartmentServerResult.StandardDepSerListBean serbean1 = new DepartmentServerResult.StandardDepSerListBean();
        serbean1.setSER_ID("consult_txt");
        serbean1.setSER_name("图文咨询");
        serbeans.add(serbean1);

        /**电话咨询  call*/
        DepartmentServerResult.StandardDepSerListBean serbean2 = new DepartmentServerResult.StandardDepSerListBean();
        serbean2.setSER_ID("consult_call");
        serbean2.setSER_name("电话咨询");
        serbeans.add(serbean2);
        /**义诊帮扶  yz*/
        DepartmentServerResult.StandardDepSerListBean serbean3 = new DepartmentServerResult.StandardDepSerListBean();
        serbean3.setSER_ID("yz");
        serbean3.setSER_name("义诊帮扶");
        serbeans.add(serbean3);
        /**患者复诊  fz*/
        DepartmentServerResult.StandardDepSerListBean serbean4 = new DepartmentServerResult.StandardDepSerListBean();
        serbean4.setSER_ID("fz");
        serbean4.setSER_name("患者复诊");
        serbeans.add(serbean4);
        /**多学科会诊  hz*/
        DepartmentServerResult.StandardDepSerListBean serbean5 = new DepartmentServerResult.StandardDepSerListBean();
        serbean5.setSER_ID("hz");
        serbean5.setSER_name("多学科会诊");
        serbeans.add(serbean5);
        /**预约面诊  mz*/
        DepartmentServerResult.StandardDepSerListBean serbean6 = new DepartmentServerResult.StandardDepSerListBean();
        serbean6.setSER_ID("mz");
        serbean6.setSER_name("预约面诊");
        serbeans.add(serbean6);
        serverResult.setStandardDepSerList(serbeans);
    }


    /**
     * Shows a dropdown grid of popupItem under v; popupItem is compared by reference with the
     * three label fields to decide which filter the popup edits.
     */
    private void showPopup(View v, final String[] popupItem, int layout) {
        View view = LayoutInflater.from(this).inflate(layout, null);
        GridView popList = view.findViewById(R.id.pop_list);
        slistpopupItem = new ArrayList<>();
        for (int i = 0; i < popupItem.length; i++) {
            slistpopupItem.add(popupItem[i]);
        }
        // Area and service popups use one column; the department popup keeps the layout's column
        // setting.
        if (popupItem == areaPopitems || popupItem == departmentserverPopitems) {
            popList.setNumColumns(1);
        }
        mmAdpter = new CommonAdapter<String>(this, slistpopupItem, R.layout.pop_input_item) {
            @Override
            public void convert(ViewHolder helper, String item, final int position) {
                helper.setText(R.id.pop_item_tv, item);
                // Position 0 is the "all" entry and is never highlighted; only the entry matching
                // the current filter is drawn in blue.
                if (position != 0) {
                    if (popupItem == areaPopitems) {
                        if (areaId != null) {
                            if (areaId.equals("" + areaResult.getAreaList().get(position - 1).getAREA_ID())) {
                                helper.setTextColor(R.id.pop_item_tv, mActivity.getResources().getColor(R.color.text_blue));
                            }
                        }
                    } else if (popupItem == departmentPopitems) {
                        if (depId != null) {
                            if (depId.equals("" + result.getStandardDepList().get(position - 1).getSTANDARD_ID())) {
                                helper.setTextColor(R.id.pop_item_tv, mActivity.getResources().getColor(R.color.text_blue));
                            }
                        }
                    } else if (popupItem == departmentserverPopitems) {
                        if (serverId != null) {
                            // The service list already holds qb at index 0, so position is used
                            // without the -1 shift applied to areas and departments.
                            if (serverId.equals("" + serverResult.getStandardDepSerList().get(position).getSER_ID())) {
                                helper.setTextColor(R.id.pop_item_tv, mActivity.getResources().getColor(R.color.text_blue));
                            }
                        }
                    }
                }
                // A tap closes the popup, updates the matching filter and label, and reloads from
                // page zero.
                helper.getView(R.id.pop_item_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop.dismiss();
                        if (popupItem == areaPopitems) {
                            if (position != 0) {
                                allDepartmentTvArea.setText(popupItem[position]);
                                areaId = "" + areaResult.getAreaList().get(position - 1).getAREA_ID();
                                allDepartmentTvArea.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                            } else {
                                // Choosing "all areas" clears the filter, so the area key is left
                                // out of the request.
                                areaId = null;
                                allDepartmentTvArea.setText("按地区");
                                allDepartmentTvArea.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                            }
                            alDIvArea.setBackgroundResource(R.drawable.common_choosesigndownimg);
                        } else if (popupItem == departmentPopitems) {
                            if (position != 0) {
                                allDepartmentTv.setText(popupItem[position]);
                                allDepartmentTv.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                                depId = "" + result.getStandardDepList().get(position - 1).getSTANDARD_ID();
                            } else {
                                // Choosing "all departments" clears depId, which also drops any
                                // department passed in by intent.
                                depId = null;
                                allDepartmentTv.setText("按科室");
                                allDepartmentTv.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                            }
                            alDIv.setBackgroundResource(R.drawable.common_choosesigndownimg);
                        } else if (popupItem == departmentserverPopitems) {
                            if (position == 0) {
                                allDepartmentTvServer.setText("所有服务");
                                allDepartmentTvServer.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                            } else {
                                allDepartmentTvServer.setText(popupItem[position]);
                                allDepartmentTvServer.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                            }
                            // Same mapping as the picker callback, including setting the yz flag.
                            serverId = serverResult.getStandardDepSerList().get(position).getSER_ID();
                            serverName = serverResult.getStandardDepSerList().get(position).getSER_name();
                            if (serverId.equals("yz")) {
                                isYzStatussere = true;
                            } else {
                                isYzStatussere = false;
                            }
                            alDIvServer.setBackgroundResource(R.drawable.common_choosesigndownimg);
                        }
                        onRefresh();
                    }
                });
            }
        };
        popList.setAdapter(mmAdpter);
        mmAdpter.notifyDataSetChanged();
        popList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Wraps its content; focusable and outside-touchable so a tap outside can close it.
        pop = new MyPopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new PaintDrawable(Color.WHITE));
        pop.setOutsideTouchable(true);
        pop.update();
        // Any touch resets all three filter headers to grey with down arrows; returning false lets
        // the popup handle the touch as usual.
        pop.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                allDepartmentTvArea.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                allDepartmentTv.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                allDepartmentTvServer.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                alDIvArea.setBackgroundResource(R.drawable.common_choosesigndownimg);
                alDIv.setBackgroundResource(R.drawable.common_choosesigndownimg);
                alDIvServer.setBackgroundResource(R.drawable.common_choosesigndownimg);
                return false;
            }
        });
        if (!pop.isShowing()) {
            pop.showAsDropDown(v, 0, 0, Gravity.CENTER);
        } else {
            pop.dismiss();
        }
    }

    /**
     * Department and area buttons act only after their labels have loaded; the service button
     * always works because its labels are fixed.
     */
    @OnClick({R.id.all_department, R.id.all_department_area, R.id.all_department_server})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_department:
                if (departmentPopitems != null) {
                    showPopup(allDepartment, departmentPopitems, R.layout.pop_input_no_arrow_left);
                    alDIv.setBackgroundResource(R.drawable.common_choosesignupimg);
                    allDepartmentTv.setTextColor(mActivity.getResources().getColor(R.color.text_blue));
                }
                break;
            case R.id.all_department_area:
                if (areaPopitems != null) {
                    showPopup(allDepartmentArea, areaPopitems, R.layout.pop_input_no_arrow_left);
                    alDIvArea.setBackgroundResource(R.drawable.common_choosesignupimg);
                    allDepartmentTvArea.setTextColor(mActivity.getResources().getColor(R.color.text_blue));
                }
                break;
            case R.id.all_department_server:
                String[] ss = new String[]{"所有服务", "图文咨询", "电话咨询", "义诊帮扶", "患者复诊", "多学科会诊", "预约面诊"};
                // The field is reassigned so showPopup's reference checks match the array it was
                // just given.
                departmentserverPopitems = ss;
                if (departmentserverPopitems != null) {
                    showPopup(allDepartmentServer, departmentserverPopitems, R.layout.pop_input_no_arrow_left);
                    alDIvServer.setBackgroundResource(R.drawable.common_choosesignupimg);
                    allDepartmentTvServer.setTextColor(mActivity.getResources().getColor(R.color.text_blue));
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Restores BOTH because an empty page earlier may have switched load-more off.
        indexPage = 0;
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getDoctorMainPager(true);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; getDoctorMainPager lowers it again on failure.
        indexPage++;
        getDoctorMainPager(false);
    }
}
