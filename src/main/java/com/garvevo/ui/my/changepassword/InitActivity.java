/*
 * Wires the change-password screen at construction: the activity becomes click listener for the
 * back and save views, while the data and adapter steps do nothing.
 */
package com.garvevo.ui.my.changepassword;

import android.view.View;

import com.garvevo.R;

public class InitActivity {
    public ChangePasswordActivity m_context = null;

    public InitActivity(ChangePasswordActivity context) {
        m_context = context;
        InitData();
        InitListener();
        InitAdapter();
    }

    // 初始数据
    private void InitData() {

    }

    // 初始监听
    private void InitListener() {
        SetOnClickListener(R.id.changepassword_iv_back);
        SetOnClickListener(R.id.changepassword_bu_savechange);
    }

    // 初始adapter
    private void InitAdapter() {

    }

    private void SetOnClickListener(int id) {
        View view = m_context.findViewById(id);
        // A view missing from the layout or not clickable gets no listener, so its clicks never
        // reach EventActivity.
        if (view != null && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }
}
