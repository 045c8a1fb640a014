/*
 * Hosts four order-list fragments in a ViewPager with a scrollable tab strip; each tab takes its
 * text from the fragment's "title" argument. init builds the fragment list, swaps in any instances
 * the FragmentManager already restored, then attaches the pager adapter and the tabs. The same
 * list backs the adapter and onActivityResult forwarding, so it must be filled before either of
 * them runs.
 */
package com.garvevo.Regionalization.mine.orderService;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.orderService.present.PresentServiceFragment;
import com.garvevo.base.BaseActivity;
import com.garvevo.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:服务订单
 */
public class OrderServiceActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_address)
    ViewPager vpAddress;
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.image_consultation_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("服务订单");
        init();
    }

    private void init() {
        fragments = new ArrayList<>();
        // The order of adding sets each fragment's tab position.
        fragments.add(setTitle(new EscortCareFragment(), "陪诊陪护"));
        fragments.add(setTitle(new HealthInsuranceFragment(), "健康保险"));
        fragments.add(setTitle(new PresentServiceFragment(), "提醒服务"));
        fragments.add(setTitle(new MedicalCareServiceFragment(), "医护服务"));
        // After recreation the FragmentManager holds restored pages under the tag
        // FragmentPagerAdapter gives them, "android:switcher:" + pager id + ":" + position.
        // Putting those instances into the list keeps getPageTitle and result forwarding on the
        // fragments actually shown.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + vpAddress.getId() + ":" + i);
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        // setupWithViewPager reads getCount and getPageTitle, so the adapter must be set first.
        vpAddress.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tablayout.setupWithViewPager(vpAddress);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Stores the tab title in a new arguments Bundle, which getPageTitle reads back. Arguments
     * survive recreation, so restored fragments keep their titles.
     */
    private Fragment setTitle(Fragment fragment, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getArguments().getString("title");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to every page, whatever the request code, and each fragment decides
        // whether it applies.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).onActivityResult(requestCode, resultCode, data);
        }
    }
}
