// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.StringUtils), which no registry serves.
package com.raizlabs.android.dbflow;

public class StringUtils {

    public static boolean isNullOrEmpty(String inString) {
        return inString == null || inString.length() == 0;
    }
}
