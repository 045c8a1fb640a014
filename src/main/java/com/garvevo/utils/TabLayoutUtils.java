package com.garvevo.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TabLayoutUtils {

    /**
     * Narrows each tab's indicator: every tab gets the given left and right margins (in dp) and
     * an equal share of the width.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // The tab strip is the TabLayout's only child.
        if (tabs.getChildCount() == 0 || !(tabs.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        int left = UIUtils.dip2px(tabs.getContext(), leftDip);
        int right = UIUtils.dip2px(tabs.getContext(), rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
