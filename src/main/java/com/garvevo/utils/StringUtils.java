package com.garvevo.utils;

public class StringUtils {

    /**
     * @return true for null, "" and text of blanks only
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
