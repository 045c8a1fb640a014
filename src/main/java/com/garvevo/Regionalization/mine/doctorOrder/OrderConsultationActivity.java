/*
 * Shows six consultation tabs in a ViewPager linked to a TabLayout, and opens on the tab chosen by
 * the "serverid" extra. init builds the fragment list and swaps in any fragments the
 * FragmentManager has already restored. It then attaches MyPagerAdapter, which serves pages and
 * their titles from that same list. Activity results are forwarded to every fragment in the list.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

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
import com.garvevo.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class OrderConsultationActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_address)
    ViewPager vpAddress;
    /**
     * A fragment's position in this list is its tab index. The serverID checks in init select tabs
     * by these indexes, so reordering the adds shifts them too.
     */
    private List<Fragment> fragments;
    private String serverID;
    @Override
    protected int getLayoutId() {
        return R.layout.image_consultation_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("医生服务");
        serverID =  getIntent().getStringExtra("serverid");
        init();
    }

    //初始化
    private void init(){
        fragments = new ArrayList<>();
        fragments.add(setTitle(new ImageFragment(),"图文咨询"));
        fragments.add(setTitle(new PhoneFragment(),"电话咨询"));
        fragments.add(setTitle(new HelpVolunteerFragment(),"义诊帮扶"));
        fragments.add(setTitle(new RevisitFragment(),"患者复诊"));
        fragments.add(setTitle(new GroupFragment(),"多学科会诊"));
        fragments.add(setTitle(new FaceDiagnosisFragment(),"预约面诊"));
        // After the activity is recreated, FragmentPagerAdapter finds existing pages by the tag
        // "android:switcher:<pager id>:<position>" and does not call getItem for them. The list is
        // therefore pointed at those restored instances. Otherwise onActivityResult would reach
        // fresh fragments that are not attached.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + vpAddress.getId() + ":" + i);
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        vpAddress.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tablayout.setupWithViewPager(vpAddress);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Maps serverID to a starting tab. For example, "fz" selects index 3, the revisit tab;
        // null or any unlisted value stays on tab 0.
        if(serverID != null && serverID.equals("consult_call")){
            vpAddress.setCurrentItem(1);
        }else if(serverID != null && serverID.equals("yz")){
            vpAddress.setCurrentItem(2);
        }else if(serverID != null && serverID.equals("fz")) {
            vpAddress.setCurrentItem(3);
        }else if(serverID != null && serverID.equals("hz")) {
            vpAddress.setCurrentItem(4);
        }else if(serverID != null && serverID.equals("mz")) {
            vpAddress.setCurrentItem(5);
        }else {
            vpAddress.setCurrentItem(0);
        }

    }
    /**
     * Stores the tab title in the fragment arguments, where getPageTitle reads it back. Arguments
     * survive fragment restoration, so restored pages keep their titles.
     */
    private Fragment setTitle(Fragment fragment,String title){
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment receives every result, so each fragment must filter by requestCode
        // itself.
        for (int i=0;i<fragments.size();i++){
            fragments.get(i).onActivityResult(requestCode,resultCode,data);
        }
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
}
