package com.garvevo.utils;

import android.content.Context;

public class UIUtils {

    public static int dip2px(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
