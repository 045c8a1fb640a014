/*
 * Builds the doctor home screen from four sections: a horizontal list of four ranked doctors, a
 * swipeable pager of doctor cards with indicator dots, a four-column department grid, and three
 * advert image slots. afterCreate first creates the pager and the list layout in initView, then
 * issues four getData requests whose success callbacks fill each section, while every error
 * callback is empty. The pager section splits gdList into GridViews of up to four doctors in
 * getGridView, tracking progress in the field next and collecting pages in gridViewlist. The
 * advert response is kept in a field so that a tap on an image slot can open the matching link,
 * and the fixed buttons open AllDepartmentActivity with a service id and display name.
 */
package com.garvevo.Regionalization.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.doctor.bean.result.DoctorMainDepartmentResult;
import com.garvevo.Regionalization.doctor.bean.result.DoctorMainPagerResult;
import com.garvevo.adapters.AdPageAdapter;
import com.garvevo.adapters.DoctorMainDepartmentAdapter;
import com.garvevo.adapters.DoctorMainLinearAdapter;
import com.garvevo.adapters.GridViewAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.GetAdverts;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.DividerLinearItemDecoration;
import com.garvevo.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoctorMainActivity extends BaseActivity{

    @BindView(R.id.doctor_main_iv_back)
    ImageView doctorMainIvBack;
    @BindView(R.id.doctor_main_cardarrow)
    ImageView doctorMainCardarrow;
    @BindView(R.id.doctor_main_dovtorgraphic)
    ImageView doctorMainDovtorgraphic;
    @BindView(R.id.doctor_main_doctorphone)
    ImageView doctorMainDoctorphone;
    @BindView(R.id.doctor_main_eye)
    ImageView doctorMainEye;
    @BindView(R.id.doctor_main_surgery)
    ImageView doctorMainSurgery;
    @BindView(R.id.doctor_main_gynaecology)
    ImageView doctorMainGynaecology;
    @BindView(R.id.doctor_main_view_group)
    LinearLayout doctorMainViewGroup;
    @BindView(R.id.doctor_main_viewpager)
    LinearLayout doctorMainViewpager;
    @BindView(R.id.doctor_main_linear_recyc)
    RecyclerView doctorMainLinearRecyc;
    @BindView(R.id.doctor_main_grid_recycler)
    RecyclerView doctorMainGridRecycler;
    /**
     * Set to this activity in initView; the network callbacks and page builders use it to
     * construct adapters and views.
     */
    private Context                          context;
    /**
     * Index in gdList of the first doctor not yet placed on a pager page; getGridView advances it
     * by four per full page and leaves it on the last index after the final page.
     */
    private int next = 0;
    /**
     * Pages handed to the pager adapter, one GridView per group of up to four doctors; its size
     * also decides how many indicator dots are drawn.
     */
    private List<View> gridViewlist = new ArrayList<>();
    private ImageView[]                      imageViews;//存放点点数组
    private         AdPageAdapter            adapter;
    private         ImageView                imageView;
    private         ViewPager                adViewPager;

    private int refresh;
    /**
     * Assigned in the pager request's success callback just before getGridView reads it.
     */
    private List<DoctorMainPagerResult.DoctorsBean> gdList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_main;
    }

    /**
     * initView runs before any request because it creates the pager that getGridView fills and
     * sets the ranking list's layout manager.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initView();
        getMainLinearRecycler();
        getDoctorMainPager();       //manage：viewpager
        getDoctorMainGridRecycler();     //manage：按经验
        getAdverts();//获取广告
    }

    private void initView() {
        context = this;
        adViewPager = new ViewPager(this);
        // The pager copies the container's declared width and height, so it takes whatever size
        // the layout XML gives the container, including the match_parent or wrap_content
        // constants.
        adViewPager.setLayoutParams(new ViewGroup.LayoutParams( doctorMainViewpager.getLayoutParams().width, doctorMainViewpager.getLayoutParams().height));
        doctorMainViewpager.addView(adViewPager);


        //linearlayout样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置滑动方向（HORIZONTAL：水平，VERTICAL：垂直）
        doctorMainLinearRecyc.setLayoutManager(linearLayoutManager);
        //给RecyclerView添加分割线
        doctorMainLinearRecyc.addItemDecoration(DividerLinearItemDecoration.getDividerItemDecorationHeight10(context));
    }


    //manage：排名信息
    public void getMainLinearRecycler() {
        // Requests the ranked doctor list (rows 0 to 4, ordered by consultNum, commendType 5) and
        // shows it in the horizontal recycler; the adapter is attached only when getType returns
        // 0.
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "consultService");
        map.put("method", "getDoctorList");
        map.put("orderBy", "consultNum");
        map.put("commendType", "5");
        map.put("MIN_ROWS", "0");
        map.put("MAX_ROWS", "4");
        getData(map, DoctorMainPagerResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                DoctorMainPagerResult result = (DoctorMainPagerResult) successResult;
                if (successResult.getType(context) == 0) {
                    DoctorMainLinearAdapter adapter = new DoctorMainLinearAdapter(R.layout.doctor_main_linear_recycler, result.getDoctors());
                    doctorMainLinearRecyc.setAdapter(adapter);
                }

            }

            // Both error callbacks are empty, so a failed request leaves the list without an
            // adapter and the user sees nothing.
            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onError() {

            }
        });

    }

    //manage：viewpager信息
    public void getDoctorMainPager() {
        // Fetches up to 50 doctors with commendType 8 for the card pager; when getType returns 0
        // it stores them in gdList and builds the pages at once.
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "consultService");
        map.put("method", "getDoctorList");
        map.put("commendType", "8");
        map.put("orderBy", "consultNum");
        map.put("MIN_ROWS", "0");
        map.put("MAX_ROWS", "50");
        getData(map, DoctorMainPagerResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                DoctorMainPagerResult result = (DoctorMainPagerResult) successResult;
                if (result.getType(context) == 0) {
                    gdList = result.getDoctors();
                    getGridView();
                }
            }

            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 按经验
     */
    public void getDoctorMainGridRecycler() {
        // Loads expert departments (rows 1 to 9) from regService into a four-column grid; the
        // layout manager is created here, so the grid has none until this request succeeds.
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "regService");
        map.put("method", "getStandardDep");
        map.put("parentIdIsNull", "N");
        map.put("isExpert", "Y");
        map.put("MIN_ROWS", "1");
        map.put("MAX_ROWS", "9");
        getData(map, DoctorMainDepartmentResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                DoctorMainDepartmentResult result = (DoctorMainDepartmentResult) successResult;
                if (successResult.getType(context) == 0) {
                    List<DoctorMainDepartmentResult.StandardDepListBean> list = result.getStandardDepList();
                    // Seven departments leave the second row of four one short, so an empty entry
                    // is appended to make 8 items, exactly two full rows; any other count is shown
                    // as returned.
                    if (list != null && list.size() == 7) {
                        list.add(new DoctorMainDepartmentResult.StandardDepListBean("", ""));
                    }
                    DoctorMainDepartmentAdapter adapter = new DoctorMainDepartmentAdapter(R.layout.doctor_main_department_recycler, list);
                    GridLayoutManager layoutManage = new GridLayoutManager(context, 4);
                    doctorMainGridRecycler.setLayoutManager(layoutManage);
                    doctorMainGridRecycler.setAdapter(adapter);
                }

            }

            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Splits gdList into pages of four doctors, each a two-column GridView, attaches them to the
     * pager, and adds dots when there is more than one page. Trace with 10 doctors: ends 4 and 8
     * are below 10, giving pages [0-3] and [4-7]; end 12 is not, and 12 − 10 = 2 ≤ 4, so the last
     * page holds [8-9] and the loop stops with 3 pages. An empty list yields one empty page.
     */
    private void getGridView() {
        System.out.println("getGridView = " + gridViewlist.size());

        boolean Inifinite = true;
        while (Inifinite) {
            // Exclusive end index of the page being built.
            int result = next + 4;
            System.out.println("result = " + result);
            // A full page is built only while its end stays strictly below the list size, so the
            // final group always goes through the remainder branch, even when it holds four
            // doctors (for example, with exactly 8 doctors).
            if (gdList.size() != 0 && result < gdList.size()) {
                GridView gridView = new GridView(context);
                gridView.setNumColumns(2);
                gridView.setHorizontalSpacing(10);
                gridView.setVerticalSpacing(10);
                List<DoctorMainPagerResult.DoctorsBean> gridlist = new ArrayList<>();
                for (int i = next; i < result; i++) {
                    gridlist.add(gdList.get(i));
                }
                GridViewAdapter myAdapter = new GridViewAdapter(context, gridlist);
                gridView.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();

                next = result;
                gridViewlist.add(gridView);
            } else if (result - gdList.size() <= 4) {
                System.out.println("剩余" + (result - gdList.size()));
                List<DoctorMainPagerResult.DoctorsBean> gridlist = new ArrayList<>();
                for (int i = next; i < gdList.size(); i++) {
                    gridlist.add(gdList.get(i));
                }
                GridView gridView = new GridView(this);
                gridView.setNumColumns(2);
                gridView.setHorizontalSpacing(10);
                gridView.setVerticalSpacing(10);
                GridViewAdapter myAdapter = new GridViewAdapter(context, gridlist);
                gridView.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();


                // Leaves next on the last doctor's index (size − 1) rather than past the end.
                next = (gdList.size()) - 1;
                gridViewlist.add(gridView);
                Inifinite = false;
            } else {
                Inifinite = false;
                System.out.println("执行了这这句话");
            }
        }
        // A new adapter over all collected pages is set on the pager, and the page listener keeps
        // the dots in step with the visible page.
        adapter = new AdPageAdapter(gridViewlist);
        adViewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adViewPager.addOnPageChangeListener(new AdPageChangeListener());//设置页面监听

        adapter.setRemoveAll(false);

        /**
         * 初始化轮播条件
         */
        System.out.println("gridViewlist.size()=" + gridViewlist.size());

        // A single page gets no indicator dots.
        if (gridViewlist.size()>1) {
            initCirclePoint();
        }
    }

    /**
     * Creates one 15 by 15 pixel dot per page with 5 pixels of margin on each side, adds them to
     * doctorMainViewGroup in page order, and marks the first dot to match the pager's starting
     * page 0.
     */
    private void initCirclePoint() {
        imageViews = new ImageView[gridViewlist.size()];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
        layoutParams.setMargins(5, 0, 5, 0);

        for (int i = 0; i < gridViewlist.size(); i++) {
            imageView = new ImageView(this);
            //为ImageView设置宽高
            imageView.setLayoutParams(layoutParams);

            //把该imageView加入到点点集合中，出于后期我们需要引用它们
            imageViews[i] = imageView;
            // Page 0 gets the same drawable that onPageSelected gives the current page; every
            // other dot gets the unselected one.
            if (i == 0) {
                //默认背景
                imageViews[i].setBackgroundResource(R.drawable.gouwuzy_16);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.gouwuzy_17);
            }
            //加到LinearLayout里面
            doctorMainViewGroup.addView(imageViews[i]);
        }
    }

    /**
     * Last advert response; it stays null until the request succeeds, and the click handlers check
     * for that before reading rows.
     */
    private GetAdverts getAdverts;
    /**
     * Fetches active adverts for one use place and type and loads up to three images: row 0 into
     * the eye slot, row 1 into surgery and row 2 into gynaecology. Fewer rows leave the later
     * slots untouched.
     */
    private void getAdverts() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "advertService");
        map.put("method", "getAdverts");

        map.put("IS_ACTIVE", "1");
        map.put("USE_PLACE", "50");
        map.put("USE_TYPE", "14");
        getData(map, GetAdverts.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                getAdverts = (GetAdverts) successResult;
                if (getAdverts.getRows() != null && getAdverts.getRows().size() > 0) {
                    GlideUtils.loadRemoteImage(DoctorMainActivity.this.mActivity, getAdverts.getRows().get(0).getIMAGE_URL(), true, doctorMainEye);
                    if (getAdverts.getRows().size() > 1) {
                        GlideUtils.loadRemoteImage(DoctorMainActivity.this.mActivity, getAdverts.getRows().get(1).getIMAGE_URL(), true, doctorMainSurgery);
                    }
                    if (getAdverts.getRows().size() > 2) {
                        GlideUtils.loadRemoteImage(DoctorMainActivity.this.mActivity, getAdverts.getRows().get(2).getIMAGE_URL(), true, doctorMainGynaecology);
                    }
                }
            }
            @Override
            public void onError(Throwable ex) {

            }
            @Override
            public void onError() {

            }
        });
    }

    /**
     * The first three buttons open AllDepartmentActivity with a service id and display name; the
     * three advert slots open their advert row's HREF_URL and title in WebViewActivity.
     */
    @OnClick({R.id.doctor_main_iv_back, R.id.doctor_main_cardarrow, R.id.doctor_main_dovtorgraphic, R.id.doctor_main_doctorphone, R.id.doctor_main_eye, R.id.doctor_main_surgery, R.id.doctor_main_gynaecology})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doctor_main_iv_back:
                finish();
                break;
            case R.id.doctor_main_cardarrow: {
                Intent intentyz = new Intent(mActivity, AllDepartmentActivity.class);
                // Only the yz entry sends type true; the two consultation entries send false.
                intentyz.putExtra("type", true);
                intentyz.putExtra("serverid", "yz");
                intentyz.putExtra("servername", "义诊帮扶");
                ActivityHelper.toNextActivity(mActivity, intentyz);
                break;
            }
            case R.id.doctor_main_dovtorgraphic: {
                Intent intentt = new Intent(mActivity, AllDepartmentActivity.class);
                intentt.putExtra("type", false);
                intentt.putExtra("serverid", "consult_txt");
                intentt.putExtra("servername", "图文咨询");
                ActivityHelper.toNextActivity(mActivity, intentt);
                break;
            }
            case R.id.doctor_main_doctorphone: {
                Intent intentc = new Intent(mActivity, AllDepartmentActivity.class);
                intentc.putExtra("type", false);
                intentc.putExtra("serverid", "consult_call");
                intentc.putExtra("servername", "电话咨询");
                ActivityHelper.toNextActivity(mActivity, intentc);
                break;
            }
            case R.id.doctor_main_eye:
                // Each slot checks for its own row index (size above 0, 1 or 2), so a tap before
                // the adverts load, or on a slot with no row, is ignored.
                if (getAdverts != null && getAdverts.getRows() != null && getAdverts.getRows().size() > 0) {
                    Intent intent_web = new Intent(mActivity, WebViewActivity.class);
                    intent_web.putExtra("ex_url", getAdverts.getRows().get(0).getHREF_URL());
                    intent_web.putExtra("title", getAdverts.getRows().get(0).getTITLE());
                    ActivityHelper.toNextActivity(mActivity, intent_web);
                }
                break;
            case R.id.doctor_main_surgery:
                if (getAdverts != null && getAdverts.getRows() != null && getAdverts.getRows().size() > 1) {
                    Intent intent_web = new Intent(mActivity, WebViewActivity.class);
                    intent_web.putExtra("ex_url", getAdverts.getRows().get(1).getHREF_URL());
                    intent_web.putExtra("title", getAdverts.getRows().get(1).getTITLE());
                    ActivityHelper.toNextActivity(mActivity, intent_web);
                }
                break;
            case R.id.doctor_main_gynaecology:
                if (getAdverts != null && getAdverts.getRows() != null && getAdverts.getRows().size() > 2) {
                    Intent intent_web = new Intent(mActivity, WebViewActivity.class);
                    intent_web.putExtra("ex_url", getAdverts.getRows().get(2).getHREF_URL());
                    intent_web.putExtra("title", getAdverts.getRows().get(2).getTITLE());
                    ActivityHelper.toNextActivity(mActivity, intent_web);
                }
                break;
        }
    }

    /**
     * Keeps the indicator dots in step with the pager; only onPageSelected does any work.
     */
    private class AdPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            System.out.println("onPageSelected = " + position);
            // Each pass reapplies the selected drawable to the current position and gives every
            // other index the unselected one, so after the loop only that dot is highlighted; this
            // relies on imageViews holding one dot per page.
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[position].setBackgroundResource(R.drawable.gouwuzy_16);
                if (position != i) {
                    imageViews[i].setBackgroundResource(R.drawable.gouwuzy_17);
                }
            }
        }
    }
}
