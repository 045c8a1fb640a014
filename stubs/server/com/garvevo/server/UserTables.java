package com.garvevo.server;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * What the user-side services share: finding a user (table "users"), paging by MIN_ROWS/MAX_ROWS,
 * ordering by a CUSTOM_ORDERS text, today's date.
 */
final class UserTables {

    private UserTables() {
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The user of that USER_ID, or null. */
    static JSONObject user(Store store, String userId) {
        return blank(userId) ? null : store.first("users", "USER_ID", userId.trim());
    }

    /**
     * The user whose account, mobile or ID card number is acct (ID cards compared ignoring the
     * case of a final X), of user type userTypeId when sent; or null.
     */
    static JSONObject userByAcct(Store store, String acct, String userTypeId) {
        if (blank(acct)) {
            return null;
        }
        String wanted = acct.trim();
        for (JSONObject user : store.table("users")) {
            if (!blank(userTypeId) && !userTypeId.equals(String.valueOf(user.opt("USER_TYPE_ID")))) {
                continue;
            }
            if (wanted.equals(user.optString("LOGON_ACCT")) || wanted.equals(user.optString("MOBILE"))
                    || wanted.equalsIgnoreCase(user.optString("ID_CARD"))) {
                return user;
            }
        }
        return null;
    }

    /** The other user (not userId) holding that ID card number, or null. */
    static JSONObject otherWithIdCard(Store store, String idCard, Object userId) {
        for (JSONObject user : store.table("users")) {
            if (idCard.equalsIgnoreCase(user.optString("ID_CARD"))
                    && !String.valueOf(user.opt("USER_ID")).equals(String.valueOf(userId))) {
                return user;
            }
        }
        return null;
    }

    /** Sets ID_CARD, and SEX (1 man, 2 woman) and BIRTH as an 18-digit number gives them. */
    static void setIdCard(JSONObject user, String idCard, boolean withSex) throws Exception {
        String id = idCard.trim().toUpperCase();
        user.put("ID_CARD", id);
        if (id.matches("\\d{17}[\\dX]")) {
            user.put("BIRTH", id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
            if (withSex) {
                user.put("SEX", (id.charAt(16) - '0') % 2 == 1 ? 1 : 2);
            }
        }
    }

    /** A new unique id (32 hex digits). */
    static String uniqueId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The rows from MIN_ROWS (inclusive) to MAX_ROWS (exclusive) when sent, else all. */
    static List<JSONObject> page(List<JSONObject> rows, Request req) {
        int from = Math.max(0, req.intParam("MIN_ROWS", 0));
        int to = Math.min(rows.size(), req.intParam("MAX_ROWS", rows.size()));
        return from >= to ? new ArrayList<JSONObject>() : new ArrayList<>(rows.subList(from, to));
    }

    /** Orders the rows by "COLUMN [asc|desc], ..." (values compared as text, numbers as numbers). */
    static void sort(List<JSONObject> rows, String orders) {
        if (blank(orders)) {
            return;
        }
        final String[] parts = orders.split(",");
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                for (String part : parts) {
                    String[] words = part.trim().split("\\s+");
                    int order = compareValues(a.opt(words[0]), b.opt(words[0]));
                    if (order != 0) {
                        return words.length > 1 && "desc".equalsIgnoreCase(words[1]) ? -order : order;
                    }
                }
                return 0;
            }
        });
    }

    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    /** Today as yyyy-MM-dd. */
    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The day before a yyyy-MM-dd date. */
    static String dayBefore(String day) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(day));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format.format(calendar.getTime());
    }
}
