package com.garvevo.utils;

import android.util.Log;

/**
 * Log lines under one tag. A null message is logged as "null" (android.util.Log refuses null).
 */
public class Logger {

    private static final String TAG = "garvevo";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
