/*
 * Static helpers for starting activities. From a Context they start an activity plainly; from an
 * Activity or support Fragment they start it for a result. When given a target class they build an
 * explicit Intent first, and the int code goes unchanged to startActivityForResult.
 */
package com.garvevo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class ActivityHelper {

    public static void toNextActivity(Context packageContext, Class<?> cls) {
        Intent i = new Intent(packageContext, cls);
        packageContext.startActivity(i);
    }

    public static void toNextActivity(Context packageContext, Intent mIntent) {
        packageContext.startActivity(mIntent);
    }

    /**
     * The fragment's own startActivityForResult is used, so the result comes back to that
     * fragment's onActivityResult.
     */
    public static void toNextActivity(Fragment packageContext, Intent intent, int code) {
        packageContext.startActivityForResult(intent,code);
    }

    public static void toNextActivity(Activity packageContext, Class<?> cls ,int code) {
        Intent i = new Intent(packageContext, cls);
        packageContext.startActivityForResult(i,code);

    }

    public static void toNextActivity(Activity packageContext, Intent mIntent, int code) {
        packageContext.startActivityForResult(mIntent, code);
    }
}
