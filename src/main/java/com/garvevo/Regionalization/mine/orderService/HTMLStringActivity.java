/*
 * Shows a title and an HTML text passed in by the caller under "title" and "data".
 * HealthInsuranceDetailActivity uses it for the insurance notice and terms pages.
 */
package com.garvevo.Regionalization.mine.orderService;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.views.TitleBarView;

public class HTMLStringActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.html_string)
    TextView htmlString;
    private String title;
    private String conxtxt;

    @Override
    protected int getLayoutId() {
        return R.layout.html_string_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        conxtxt = getIntent().getStringExtra("data");
        // Each extra is optional. A missing title leaves the title bar uninitialised, and missing
        // content leaves the TextView with its layout text.
        if (title != null)
            initTitleBar(title);
        if (conxtxt != null)
            htmlString.setText(Html.fromHtml(conxtxt));
    }
}
