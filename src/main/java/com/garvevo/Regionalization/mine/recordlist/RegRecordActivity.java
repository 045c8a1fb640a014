package com.garvevo.Regionalization.mine.recordlist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * Hosts two record lists, all and today, in one container and switches between them from a pair of
 * mode labels. Startup and clicks both go through switchContent, which adds each fragment on first
 * use and afterwards only shows or hides it, so a list keeps its state while the other is on
 * screen. mCurrentFragment tracks the visible list and receives forwarded activity results.
 */
public class RegRecordActivity extends BaseActivity {
    @BindView(R.id.regrecord_iv_back)
    ImageView regrecordIvBack;
    @BindView(R.id.regrecord_tv_todayregmode)
    TextView regrecordTvTodayregmode;
    @BindView(R.id.regrecord_tv_regmode)
    TextView regrecordTvRegmode;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    private Fragment mCurrentFragment;
    private String type = "";
    public String orgId;

    @Override
    protected int getLayoutId() {
        return R.layout.regrecord_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The "data" extra picks the first tab: only the exact value "today" opens the today list,
        // while any other value or no extra opens the full list and leaves the mode labels as the
        // layout sets them.
        orgId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("data");
        if ("today".equals(type)) {
            switchContent(FragmentTab.TODAY);
            // The selected label gets the checked background with white text and the other gets
            // the unchecked one with gray text; the click handler repeats this pairing.
            regrecordTvTodayregmode.setBackgroundResource(R.drawable.regrecord_modecheck);
            regrecordTvTodayregmode.setTextColor(Color.rgb(255, 255, 255));
            regrecordTvRegmode.setBackgroundResource(R.drawable.regrecord_modeuncheck);
            regrecordTvRegmode.setTextColor(Color.rgb(102, 102, 102));
        } else {
            switchContent(FragmentTab.ALL);
        }
    }

    @OnClick({R.id.regrecord_iv_back, R.id.regrecord_tv_regmode, R.id.regrecord_tv_todayregmode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regrecord_iv_back:
                finish();
                break;
            case R.id.regrecord_tv_regmode:
                regrecordTvRegmode.setBackgroundResource(R.drawable.regrecord_modecheck);
                regrecordTvRegmode.setTextColor(Color.rgb(255, 255, 255));
                regrecordTvTodayregmode.setBackgroundResource(R.drawable.regrecord_modeuncheck);
                regrecordTvTodayregmode.setTextColor(Color.rgb(102, 102, 102));
                switchContent(FragmentTab.ALL);
                break;
            case R.id.regrecord_tv_todayregmode:
                regrecordTvTodayregmode.setBackgroundResource(R.drawable.regrecord_modecheck);
                regrecordTvTodayregmode.setTextColor(Color.rgb(255, 255, 255));
                regrecordTvRegmode.setBackgroundResource(R.drawable.regrecord_modeuncheck);
                regrecordTvRegmode.setTextColor(Color.rgb(102, 102, 102));
                switchContent(FragmentTab.TODAY);
                break;
        }
    }

    /**
     * Fragments are found by tag, so an existing one is reused; a fragment created here is added
     * under its tag, which is what lets the next lookup find it.
     */
    private void switchContent(FragmentTab tab) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tab.getTag());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment == null) {
            try {
                fragment = (Fragment) tab.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            transaction.add(R.id.fl_container,fragment,tab.getTag());
        } else {
            // Reselecting the visible tab returns before commit, so the transaction already begun
            // is dropped and nothing changes.
            if (mCurrentFragment == fragment) {
                return;
            }
        }
        // The target is shown before the old fragment is hidden; on the first call there is no
        // current fragment to hide.
        transaction.show(fragment);
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        transaction.commit();
        mCurrentFragment=fragment;
    }

    /**
     * Each tab's tag is its fragment class's simple name, and its class is instantiated
     * reflectively with newInstance, which needs a public no-argument constructor.
     */
    public enum FragmentTab {
        ALL(AllRegRecordFragment.class.getSimpleName(), AllRegRecordFragment.class),
        TODAY(TodayRegRecordFragment.class.getSimpleName(), TodayRegRecordFragment.class);

        private String tag;
        private Class cls;

        FragmentTab(String tag, Class cls) {
            this.tag = tag;
            this.cls = cls;
        }

        public String getTag() {
            return tag;
        }

        public Class getCls() {
            return cls;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reaching the activity are passed on to whichever list is currently visible.
        super.onActivityResult(requestCode, resultCode, data);
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }
}
