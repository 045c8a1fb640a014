package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * What the services of adverts, news, products, orders and payment share: paging by
 * MIN_ROWS/MAX_ROWS, list parameters, numbering rows (RN), ordering by a column, new unique ids.
 */
final class ShopData {

    private ShopData() {
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty() || "null".equals(text.trim());
    }

    /**
     * The values of a list parameter: JSON array text (a list the ui tree's client sends) or
     * comma-separated text; empty when not sent.
     */
    static Set<String> list(String value) {
        Set<String> values = new LinkedHashSet<>();
        if (blank(value)) {
            return values;
        }
        String text = value.trim();
        if (text.startsWith("[")) {
            try {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    values.add(String.valueOf(array.get(i)).trim());
                }
                return values;
            } catch (org.json.JSONException e) {
                text = text.substring(1, text.endsWith("]") ? text.length() - 1 : text.length());
            }
        }
        for (String part : text.split(",")) {
            if (!part.trim().isEmpty()) {
                values.add(part.trim());
            }
        }
        return values;
    }

    /** Whether the row's column holds the value (compared as text). */
    static boolean is(JSONObject row, String column, Object value) {
        return row.has(column) && String.valueOf(row.opt(column)).equals(String.valueOf(value));
    }

    /**
     * Orders the rows by the column: numbers as numbers, the rest as text (dates as yyyy-MM-dd
     * HH:mm:ss); the largest (newest) first when desc.
     */
    static void sort(List<JSONObject> rows, final String column, final boolean desc) {
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                Object x = a.opt(column);
                Object y = b.opt(column);
                int order = x instanceof Number && y instanceof Number
                        ? Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue())
                        : a.optString(column).compareTo(b.optString(column));
                return desc ? -order : order;
            }
        });
    }

    /** A new unique id (32 hex digits). */
    static String uniqueId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A new pay number: the prefix and 16 upper-case hex digits. */
    static String payNum(String prefix) {
        return prefix + uniqueId().substring(0, 16).toUpperCase();
    }

    /** The amount written in the text, or null when it is not a number. */
    static Double amount(String text) {
        if (blank(text)) {
            return null;
        }
        try {
            double value = Double.parseDouble(text.trim());
            return Double.isNaN(value) || Double.isInfinite(value) ? null : value;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A money amount as the store keeps it: a whole number when it is one, else two decimals. */
    static Number money(double amount) {
        double rounded = Math.round(amount * 100) / 100.0;
        if (rounded == Math.rint(rounded) && Math.abs(rounded) < Integer.MAX_VALUE) {
            return (int) rounded;
        }
        return rounded;
    }

    /** The user (table "users") of that USER_ID, or null. */
    static JSONObject user(Store store, String userId) {
        return blank(userId) ? null : store.first("users", "USER_ID", userId.trim());
    }
}
