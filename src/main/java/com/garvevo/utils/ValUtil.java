package com.garvevo.utils;

import java.text.ParseException;
import java.util.regex.Pattern;

public class ValUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * @return true for an 11-digit mainland mobile number (1, then 3-9, then 9 digits)
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isIdCard(String idcard) {
        try {
            return IdcardValidator.IDCardValidate(idcard);
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * @return true for a valid ID number of someone under 18
     */
    public static boolean isChild(String idcard) {
        return isIdCard(idcard) && IdcardValidator.getAgeByIdCard(idcard) < 18;
    }

    public static int getAgeByIdCard(String idcard) {
        return IdcardValidator.getAgeByIdCard(idcard);
    }
}
