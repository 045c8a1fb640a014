/*
 * Shows the user's collections as three swipeable tabs, for articles, hospitals and doctors, under
 * a title bar. init builds the three fragments, each carrying its tab label in its arguments under
 * the key title. MyPagerAdapter serves them from the fragments list and reads those labels as page
 * titles for the TabLayout. Activity results are forwarded to every fragment in the list.
 */
package com.garvevo.Regionalization.mine.myCollection;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.utils.TabLayoutUtils;
import com.garvevo.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {


    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.vp_collection)
    ViewPager vpCollection;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    private List<Fragment> fragments;
    @Override
    protected int getLayoutId() {
        return R.layout.my_collectoin_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("我的收藏");
        // Indicator setup is posted so it runs after the current setup code returns, once the tab
        // layout is in the view hierarchy.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicator(tablayout, 30, 30);
            }
        });
        init();
    }
    private void init() {
        fragments = new ArrayList<>();
        // List order is tab order: index 0 articles, 1 hospitals, 2 doctors.
        fragments.add(setTitle(new NewsMycollectionFragment(),"文章资讯"));
        fragments.add(setTitle(new HospitalMycollectionFragment(),"医院诊所"));
        fragments.add(setTitle(new DoctorMycollectionFragment(),"医生"));


        vpCollection.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Builds one tab per adapter page and names it from getPageTitle, so the adapter must be
        // set first.
        tablayout.setupWithViewPager(vpCollection);
        // Fixed mode spreads the three tabs over the full width without scrolling.
        tablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Stores the label in a fresh arguments bundle, replacing any arguments the fragment already
     * had.
     */
    private Fragment setTitle(Fragment fragment,String title) {
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        fragment.setArguments(bundle);
        return fragment;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance rather than creating one, so the pager shows exactly
            // the fragments in the list.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every fragment must have gone through setTitle, since the label is read back from
            // its arguments bundle.
            return fragments.get(position).getArguments().getString("title");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fragments that did not start the request also receive the result.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).onActivityResult(requestCode,resultCode,data);
        }
    }

}
