/*
 * Screen that shows the points-rules layout under a title bar titled 积分规则 and does nothing else.
 */
package com.garvevo.Regionalization.mine.taskcenter;

import android.os.Bundle;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class IntegralRuleActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.integral_rule_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        initTitleBar("积分规则");


    }
}
