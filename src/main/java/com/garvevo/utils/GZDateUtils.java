/*
 * Formats a Date as yyyy-MM-dd in the default time zone, using a new formatter for each call.
 */
package com.garvevo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GZDateUtils {

    /**
     * The date as yyyy-MM-dd.
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
