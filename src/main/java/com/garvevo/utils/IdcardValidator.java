package com.garvevo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Checks mainland resident ID numbers: 18 characters (17 digits and a check character, 0-9 or X)
 * or the old 15 digits. Both start with a province code and carry the birth date (yyyyMMdd at
 * index 6, or yyMMdd of the 1900s in the 15-digit form); the sequence digit before the check
 * character (the last digit of a 15-digit number) is odd for men and even for women.
 */
public class IdcardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    private static final String[] PROVINCES = {"11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50",
            "51", "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91"};

    /**
     * @return true when the number has a valid form, province, past birth date and (18 digits)
     * check character
     * @throws ParseException declared for the callers, which all catch it; an invalid date
     * answers false
     */
    public static boolean IDCardValidate(String idcard) throws ParseException {
        return birthDate(idcard) != null;
    }

    /**
     * @return full years of age today, or 0 for an invalid number
     */
    public static int getAgeByIdCard(String idcard) {
        Date birth = birthDate(idcard);
        if (birth == null) {
            return 0;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * @return "1" for a man, "2" for a woman, "" for an invalid number
     */
    public static String getSexByIdCard(String idcard) {
        if (birthDate(idcard) == null) {
            return "";
        }
        String id = idcard.trim();
        char sequence = id.length() == 18 ? id.charAt(16) : id.charAt(14);
        return (sequence - '0') % 2 == 1 ? "1" : "2";
    }

    /**
     * @return days from the birth date to today, or -1 for an invalid number
     */
    public static int getBirthNumberByIdCard(String idcard) {
        Date birth = birthDate(idcard);
        if (birth == null) {
            return -1;
        }
        Calendar today = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        // Count whole calendar days at noon, rounding to absorb daylight-saving hours.
        today.set(Calendar.HOUR_OF_DAY, 12);
        born.set(Calendar.HOUR_OF_DAY, 12);
        long days = Math.round((today.getTimeInMillis() - born.getTimeInMillis()) / (24.0 * 60 * 60 * 1000));
        return (int) days;
    }

    /**
     * The birth date of a valid number, or null when the number is invalid.
     */
    private static Date birthDate(String idcard) {
        if (idcard == null) {
            return null;
        }
        String id = idcard.trim().toUpperCase(Locale.ROOT);
        String birth;
        if (id.length() == 18) {
            if (!id.substring(0, 17).matches("\\d{17}") || !id.substring(17).matches("[0-9X]")) {
                return null;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
                return null;
            }
            birth = id.substring(6, 14);
        } else if (id.length() == 15) {
            if (!id.matches("\\d{15}")) {
                return null;
            }
            birth = "19" + id.substring(6, 12);
        } else {
            return null;
        }
        boolean province = false;
        for (String code : PROVINCES) {
            if (id.startsWith(code)) {
                province = true;
                break;
            }
        }
        if (!province) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            if (date.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
                return null;
            }
            return date;
        } catch (ParseException e) {
            return null;
        }
    }
}
