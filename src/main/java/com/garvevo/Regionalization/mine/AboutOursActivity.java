/*
 * Shows a static about page: getLayoutId supplies the layout, and afterCreate sets the title and
 * fills the info text view from a string resource rendered as HTML.
 */
package com.garvevo.Regionalization.mine;

import android.os.Bundle;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * 关于我们
 */

public class AboutOursActivity extends BaseActivity {

    @BindView(R.id.aboutours_tv_ourinfo)
    TextView aboutoursTvOurinfo;
    @BindView(R.id.aboutours_rl_middlelayout)
    RelativeLayout aboutoursRlMiddlelayout;

    @Override
    protected int getLayoutId() {
        return R.layout.aboutours;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("关于医事通");
        // Html.fromHtml makes tags inside the resource render as formatting rather than as literal
        // text.
        aboutoursTvOurinfo.setText(Html.fromHtml(getResources().getString(R.string.aboutours_content)));
    }

}
