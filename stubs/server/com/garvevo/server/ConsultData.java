package com.garvevo.server;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * What the doctor-side services (consult, dz, clinic, evaluate, group consultation, yixin,
 * rewards) share: paging, comma lists, the doctor rows and their service rates.
 *
 * <p>Tables: "doctors" (one row per doctor, STAFF_ID; USER_ID is the doctor's own user), and
 * "consultRates" (per doctor and RATES_TYPE: 0 discount, 1 phone, 2 text, 3 free clinic,
 * 4 follow-up, 5 group consultation, 6 face-to-face, 7 post-visit check-in; RATES_PRICE,
 * DISCOUNT, STATUS C open / R closed, PRODUCT_ID, CONDITIONS).
 */
final class ConsultData {

    /** RATES_TYPE of the product codes that dzService.order sells. */
    static final String[] DZ_CODE_OF_RATES_TYPE = {null, "DZ_ZX_CALL", "DZ_ZX_TXT", null, "DZ_FZ", null, null, null};

    private ConsultData() {
    }

    /** The values of a comma list parameter (empty when not sent). */
    static Set<String> list(String value) {
        Set<String> set = new HashSet<>();
        if (value != null) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) {
                    set.add(part.trim());
                }
            }
        }
        return set;
    }

    /** The rows of page pageNum (from 1) of pageSize rows (yixin's paging). */
    static List<JSONObject> pageByNumber(List<JSONObject> rows, Request req, String numParam) {
        int size = req.intParam("pageSize", 10);
        int from = Math.max(0, (req.intParam(numParam, 1) - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return from >= to ? new ArrayList<JSONObject>() : rows.subList(from, to);
    }

    /** Sorts newest first by a time column (yyyy-MM-dd HH:mm:ss sorts as text). */
    static void newestFirst(List<JSONObject> rows, final String column) {
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.optString(column).compareTo(a.optString(column));
            }
        });
    }

    static void byNumberDesc(List<JSONObject> rows, final String column) {
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(b.optDouble(column, 0), a.optDouble(column, 0));
            }
        });
    }

    static JSONObject doctor(Store store, Object staffId) {
        return staffId == null ? null : store.first("doctors", "STAFF_ID", staffId);
    }

    static JSONObject doctorByUser(Store store, Object staffUserId) {
        return staffUserId == null ? null : store.first("doctors", "USER_ID", staffUserId);
    }

    static JSONObject user(Store store, Object userId) {
        return userId == null ? null : store.first("users", "USER_ID", userId);
    }

    /** The user's name as the lists show it (NAME_CN, else the nick name, else the account). */
    static String userName(Store store, Object userId) {
        JSONObject user = user(store, userId);
        if (user == null) {
            return "";
        }
        for (String column : new String[]{"NAME_CN", "NICK_NAME", "LOGON_ACCT"}) {
            if (!user.optString(column).isEmpty()) {
                return user.optString(column);
            }
        }
        return "";
    }

    /** The rate of a doctor's service of a RATES_TYPE, or null. */
    static JSONObject rate(Store store, Object staffId, int ratesType) {
        for (JSONObject rate : store.find("consultRates", "STAFF_ID", staffId)) {
            if (rate.optInt("RATES_TYPE", -1) == ratesType) {
                return rate;
            }
        }
        return null;
    }

    /** The rate that sells a product, or null. */
    static JSONObject rateOfProduct(Store store, Object productId) {
        return productId == null ? null : store.first("consultRates", "PRODUCT_ID", productId);
    }

    /** Puts the doctor's fields (name, title, icon, hospital, department) into a row. */
    static JSONObject withDoctor(Store store, JSONObject row, Object staffId) throws Exception {
        JSONObject doctor = doctor(store, staffId);
        if (doctor != null) {
            row.put("STAFF_ID", doctor.opt("STAFF_ID"));
            row.put("STAFF_USER_ID", doctor.opt("USER_ID"));
            row.put("EXPERT_USER_ID", doctor.opt("USER_ID"));
            row.put("STAFF_NAME", doctor.optString("STAFF_NAME"));
            row.put("STAFF_TYPE_NAME", doctor.optString("STAFF_TYPE_NAME"));
            row.put("STAFF_ICON", doctor.optString("STAFF_ICON"));
            row.put("STAFF_ICON_URL", doctor.optString("STAFF_ICON"));
            row.put("ORG_ID", doctor.opt("ORG_ID"));
            row.put("ORG_NAME", doctor.optString("ORG_NAME"));
            row.put("DEP_ID", doctor.opt("DEP_ID"));
            row.put("DEP_NAME", doctor.optString("DEP_NAME"));
            row.put("GOOT_AT", doctor.optString("GOOT_AT"));
        }
        return row;
    }

    /**
     * A doctor row as getDoctorList answers it: the stored fields plus, per RATES_TYPE n (1-6),
     * STATUS_n, RATES_PRICE_n (whole yuan as text), DISCOUNT_n and PRODUCT_ID_n from the rates,
     * STATUS_0 and DISCOUNT from the discount rate, EV_NUM (average stars) and EVALUATION_NUM (how
     * many) from the evaluations, and CONCERN_NUM / IS_CONCERN from the follows (table
     * "regConcerns", REG_CONCERN_TYPE 3).
     */
    static JSONObject doctorRow(Store store, JSONObject doctor, String concernUserId) throws Exception {
        JSONObject row = Service.copy(doctor);
        Object staffId = doctor.opt("STAFF_ID");
        row.put("STAFF_USER_ID", doctor.opt("USER_ID"));
        row.put("STATUS_0", "R");
        for (JSONObject rate : store.find("consultRates", "STAFF_ID", staffId)) {
            int type = rate.optInt("RATES_TYPE", -1);
            if (type == 0) {
                row.put("STATUS_0", rate.optString("STATUS"));
                row.put("DISCOUNT", rate.opt("DISCOUNT"));
            } else if (type > 0) {
                row.put("STATUS_" + type, rate.optString("STATUS"));
                row.put("RATES_PRICE_" + type, wholeText(rate.optDouble("RATES_PRICE", 0)));
                row.put("DISCOUNT_" + type, rate.optString("DISCOUNT", "100"));
                row.put("PRODUCT_ID_" + type, rate.optString("PRODUCT_ID"));
            }
        }
        for (int type = 1; type <= 7; type++) {
            if (!row.has("STATUS_" + type)) {
                row.put("STATUS_" + type, "R");
            }
        }
        boolean open = false;
        for (int type = 1; type <= 6; type++) {
            open |= "C".equals(row.optString("STATUS_" + type));
        }
        row.put("IS_CONSULT", open ? "Y" : "N");
        List<JSONObject> evaluations = evaluations(store, staffId);
        row.put("EV_NUM", averageScore(evaluations));
        row.put("EVALUATION_NUM", String.valueOf(evaluations.size()));
        int concerns = 0;
        boolean concerned = false;
        for (JSONObject concern : store.find("regConcerns", "STAFF_ID", staffId)) {
            if ("3".equals(concern.optString("REG_CONCERN_TYPE"))) {
                concerns++;
                concerned |= concernUserId != null && concernUserId.equals(concern.optString("USER_ID"));
            }
        }
        row.put("CONCERN_NUM", concerns);
        row.put("concernNum", concerns);
        row.put("IS_CONCERN", concerned ? "Y" : "N");
        return row;
    }

    /** The doctor's shown evaluations (STATUS P). */
    static List<JSONObject> evaluations(Store store, Object staffId) {
        List<JSONObject> evaluations = new ArrayList<>();
        for (JSONObject evaluation : store.find("evaluations", "STAFF_ID", staffId)) {
            if ("P".equals(evaluation.optString("STATUS"))) {
                evaluations.add(evaluation);
            }
        }
        return evaluations;
    }

    /** A doctor's EV_NUM: the evaluations' average EVALUATION_NUM (stars), in whole stars; 0 when none. */
    static int averageScore(List<JSONObject> evaluations) {
        int stars = 0;
        for (JSONObject evaluation : evaluations) {
            stars += evaluation.optInt("EVALUATION_NUM");
        }
        return evaluations.isEmpty() ? 0 : Math.round((float) stars / evaluations.size());
    }

    /**
     * SERVICE_COUNT of the my-doctor rows: the doctor's open services (rates of types 1 to 7 in
     * STATUS C) less one, as the rows show it plus one; "" when none is open.
     */
    static String serviceCount(Store store, Object staffId) {
        int open = 0;
        for (JSONObject rate : store.find("consultRates", "STAFF_ID", staffId)) {
            if (rate.optInt("RATES_TYPE") > 0 && "C".equals(rate.optString("STATUS"))) {
                open++;
            }
        }
        return open == 0 ? "" : String.valueOf(open - 1);
    }

    /** 20.0 as "20", 12.5 as "12.5". */
    static String wholeText(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    static Date parse(String time) {
        if (time == null || time.isEmpty()) {
            return null;
        }
        String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern).parse(time.length() > 19 ? time.substring(0, 19) : time);
        } catch (ParseException e) {
            return null;
        }
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    static String newUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static List<String> asList(String... values) {
        return Arrays.asList(values);
    }
}
