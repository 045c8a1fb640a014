package com.garvevo.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class UIUtils {

    public static int dip2px(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * Hides the views marked (android:tag) for the given tree: a layout that both trees inflate
     * holds each tree's own views in a group marked "Regionalization" or "ui".
     */
    public static void hideTagged(View view, String tree) {
        if (tree.equals(view.getTag())) {
            view.setVisibility(View.GONE);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hideTagged(((ViewGroup) view).getChildAt(i), tree);
            }
        }
    }
}
