/*
 * Sets up a two-tab screen with one content area: a service tab and a mine tab. Both fragments are
 * added to that area once, and each tab tap hides the visible fragment and shows the other, so
 * each fragment keeps its state across switches. mCurrentFragment records which fragment is shown,
 * and setTabSelected keeps the tab styling in step with it. A result with request code 1 and
 * RESULT_OK rebuilds the whole screen by starting a fresh MainActivity and finishing this one. The
 * back key is always consumed and handed to exitBy2Click.
 */
package com.garvevo.Regionalization;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.home.ServiceFragment;
import com.garvevo.Regionalization.mine.MineFragment;
import com.garvevo.base.BaseActivity;

/**
 * 主界面：首页与我的两个标签
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 聊天界面从会话地址中读出的参数，ChatActivity 写入后再读回
     */
    public static String chatType = null;
    public static String targetId = null;
    public static String CONSULT_ID = null;

    /**
     * These are created once in afterCreate and live as long as the activity; they are only hidden
     * and shown afterwards, never replaced.
     */
    public ServiceFragment m_serviceFragment = null;
    public MineFragment m_mineFragment = null;
    /**
     * This must always be the fragment that is currently visible, because switchFragment hides it
     * before showing the new one.
     */
    public Fragment mCurrentFragment = null;
    private TextView m_serviceTab = null;
    private TextView m_mineTab = null;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        m_serviceTab = (TextView) findViewById(R.id.main_tv_servicetab);
        m_mineTab = (TextView) findViewById(R.id.main_tv_minetab);
        m_serviceTab.setOnClickListener(this);
        m_mineTab.setOnClickListener(this);

        m_serviceFragment = new ServiceFragment();
        m_mineFragment = new MineFragment();
        // Adding both fragments in one transaction, with the mine fragment hidden, means only the
        // service fragment appears at first. Adding both up front is what lets switchFragment use
        // hide and show instead of replace.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_fl_content, m_serviceFragment)
                .add(R.id.main_fl_content, m_mineFragment)
                .hide(m_mineFragment)
                .commit();
        mCurrentFragment = m_serviceFragment;
        setTabSelected(m_serviceTab, m_mineTab);
    }

    /**
     * 切换标签
     */
    public void switchFragment(Fragment fragment) {
        // Tapping the tab that is already selected returns here, so no transaction runs that would
        // hide and then show the same fragment.
        if (fragment == mCurrentFragment)
            return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mCurrentFragment).show(fragment).commit();
        // This is updated after the commit so that the next switch hides the fragment that is now
        // visible.
        mCurrentFragment = fragment;
    }

    /**
     * The selected state and the text colour are always set as a pair, blue for the chosen tab and
     * gray for the other.
     */
    private void setTabSelected(TextView selected, TextView other) {
        selected.setSelected(true);
        selected.setTextColor(getResources().getColor(R.color.text_blue));
        other.setSelected(false);
        other.setTextColor(getResources().getColor(R.color.text_gray));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_tv_servicetab:
                switchFragment(m_serviceFragment);
                setTabSelected(m_serviceTab, m_mineTab);
                break;
            case R.id.main_tv_minetab:
                switchFragment(m_mineFragment);
                setTabSelected(m_mineTab, m_serviceTab);
                break;
            default:
                break;
        }
    }

    /**
     * 我的标签打开的设置页（请求码1）退出登录后，主界面重新打开，两个标签都回到未登录的样子
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and any result that is not OK, are ignored. On a match, starting a
        // new MainActivity builds both fragments again from scratch.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true keeps the back key from reaching the default handler, so the activity
        // never closes on a single press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
