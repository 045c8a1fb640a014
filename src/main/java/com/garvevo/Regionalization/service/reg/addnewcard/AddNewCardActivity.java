/*
 * Screen for binding a new card to a user: it supplies the layout, then hands setup to
 * InitActivity and all clicks and key presses to EventActivity.
 */
package com.garvevo.Regionalization.service.reg.addnewcard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class AddNewCardActivity extends BaseActivity implements View.OnClickListener {

    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;
    public static AddNewCardActivity instance = null;

    @Override
    protected int getLayoutId() {
        return R.layout.addnewcard;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // InitActivity is built first and registers this activity as the click listener; onClick
        // then forwards to m_eventactivity.
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        instance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this instance, so a newer screen
        // is not unset when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        m_eventactivity.onClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return m_eventactivity.onKeyDown(keyCode, event);
    }

}
