package com.garvevo.utils;

public class CardUtil {

    public static boolean validate(String idcard) {
        return ValUtil.isIdCard(idcard);
    }

    /**
     * @return 男 or 女 read from the ID number, "" for an invalid number
     */
    public static String sexCard(String idcard) {
        String sex = IdcardValidator.getSexByIdCard(idcard);
        if ("1".equals(sex)) {
            return "男";
        }
        if ("2".equals(sex)) {
            return "女";
        }
        return "";
    }
}
