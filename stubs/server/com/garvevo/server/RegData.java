package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the hospital-side services (reg, regToday, his, regExpert, depChannel, solr) share.
 *
 * <p>Tables: "areas" (AREA_ID, ARE_AREA_ID the parent), "orgTypes", "hospitals" (ORG_ID), "orgConfigs",
 * "standardDeps" (STANDARD_ID, PARENT_ID for the second level), "departments" (DEP_ID; a division has no
 * PARENT_ID, a department's PARENT_ID is its division; STANDARD_DEP_CODE links to standardDeps), "doctors"
 * (STAFF_ID; USER_ID is the doctor's own user; one row per practice site, the sites of one doctor share
 * STAFF_CODE), "dutyDays" (DUTY_ID: a doctor's half-day on a date, with REG_NUM numbers of which
 * REG_NUM_REMAIN are free, and the fees GHF, ZLF, YSFWF), "dutyPeriods" (the time slots of a duty at a
 * hospital whose HAS_FSD is not "0": PERIOD_UNIQUE_ID, DUTY_ID, START_TIME, END_TIME, REG_NUM,
 * REG_NUM_REMAIN), "regs" and "todayRegs" (registrations, REG_UNIQUE_ID; IS_USED U unpaid, 0 booked, 1 visited,
 * 2 cancelled), "jbBodyParts", "jbIllnesses" (STANDARD_DEP_CODES: the departments that treat it),
 * "hisCards"/"hisRecharges" (the hospitals' own visit-card accounts), "expertSettings"/"expertPeriods"/
 * "expertRegs" (face-to-face visits), "depChannels"/"depChannelContents".
 *
 * <p>Dates in the seed rows are written {D+n} (today plus n days): {@link #settle} turns them into dates
 * the first time a store is used, so the stand-in always shows days to come (and a consult still open,
 * and messages of those registrations, in "dzOrders" and "messages"; a consult in consultation and its
 * replies, in "consults" and "consultSubs"; a live running now, {NOW}, in "videos"). A patient's age written {AGE} (in
 * "consults", "gcOrders", "staffPatientRels") becomes the age today of the row's USER_ID, as the app
 * reads it from the ID card.
 */
final class RegData {

    private static final String[] DATED_TABLES = {"dutyDays", "dutyPeriods", "regs", "todayRegs", "hisRecharges", "expertRegs",
            "dzOrders", "messages", "consults", "consultSubs", "gcOrders", "staffPatientRels", "videos"};
    private static final Pattern DAY_MARK = Pattern.compile("\\{D([+-]\\d+)\\}");
    private static final Map<Store, Boolean> SETTLED = new WeakHashMap<>();
    static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private RegData() {
    }

    /** Writes the {D+n} marks of the dated tables as yyyy-MM-dd dates, once per store. */
    static void settle(Store store) throws Exception {
        synchronized (SETTLED) {
            if (SETTLED.containsKey(store)) {
                return;
            }
            SETTLED.put(store, Boolean.TRUE);
        }
        for (String table : DATED_TABLES) {
            for (JSONObject row : store.table(table)) {
                Iterator<String> keys = row.keys();
                List<String> names = new ArrayList<>();
                while (keys.hasNext()) {
                    names.add(keys.next());
                }
                for (String name : names) {
                    Object value = row.opt(name);
                    if ("{NOW}".equals(value)) {
                        row.put(name, Store.now());
                    } else if ("{AGE}".equals(value)) {
                        row.put(name, age(store.first("users", "USER_ID", row.opt("USER_ID")).optString("BIRTH")));
                    } else if (value instanceof String && ((String) value).contains("{D")) {
                        Matcher m = DAY_MARK.matcher((String) value);
                        StringBuffer text = new StringBuffer();
                        while (m.find()) {
                            m.appendReplacement(text, day(Integer.parseInt(m.group(1).replace("+", ""))));
                        }
                        m.appendTail(text);
                        row.put(name, text.toString());
                    }
                }
            }
        }
    }

    /** Today plus offset days, as yyyy-MM-dd. */
    static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    static String today() {
        return day(0);
    }

    /** The age today of someone born on a yyyy-MM-dd date. */
    static String age(String birth) {
        String today = today();
        int years = Integer.parseInt(today.substring(0, 4)) - Integer.parseInt(birth.substring(0, 4));
        return String.valueOf(today.substring(5).compareTo(birth.substring(5)) < 0 ? years - 1 : years);
    }

    /** The date part (yyyy-MM-dd) of a date or date-time text. */
    static String dateOf(Object text) {
        String value = String.valueOf(text);
        return value.length() >= 10 ? value.substring(0, 10) : value;
    }

    /** The weekday of a yyyy-MM-dd date: 0 Sunday to 6 Saturday. */
    static int weekday(String date) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(dateOf(date)));
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    /** The values of a comma list (empty when null). */
    static Set<String> list(String value) {
        Set<String> set = new LinkedHashSet<>();
        if (value != null) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) {
                    set.add(part.trim());
                }
            }
        }
        return set;
    }

    /** The rows from MIN_ROWS (inclusive) to MAX_ROWS (exclusive), or all when not sent. */
    static List<JSONObject> page(List<JSONObject> rows, Request req) {
        int from = Math.max(0, req.intParam("MIN_ROWS", 0));
        int to = Math.min(rows.size(), req.intParam("MAX_ROWS", rows.size()));
        return from >= to ? new ArrayList<JSONObject>() : new ArrayList<>(rows.subList(from, to));
    }

    /** Copies of the rows, numbered in RN from first + 1. */
    static JSONArray numbered(List<JSONObject> rows, int first) throws Exception {
        JSONArray array = new JSONArray();
        int rn = first;
        for (JSONObject row : rows) {
            array.put(new JSONObject(row.toString()).put("RN", ++rn));
        }
        return array;
    }

    /** Writes each row's visit day (ORDER_TIME_STR) as yyyy/MM/dd, the form the app reads. */
    static void slashVisitDays(JSONArray rows) throws Exception {
        for (int i = 0; i < rows.length(); i++) {
            rows.getJSONObject(i).put("ORDER_TIME_STR", rows.getJSONObject(i).optString("ORDER_TIME_STR").replace('-', '/'));
        }
    }

    /**
     * Gives each registration row EV_NUM, the number of stored evaluations of it (SRC_TYPE srcType,
     * SRC_ID its REG_ID); absent until evaluated, as the ui tree offers evaluating only then.
     */
    static void withEvaluations(Store store, JSONArray rows, String srcType) throws Exception {
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            int count = 0;
            for (JSONObject evaluation : store.find("evaluations", "SRC_ID", row.opt("REG_ID"))) {
                if (srcType.equals(evaluation.optString("SRC_TYPE"))) {
                    count++;
                }
            }
            row.remove("EV_NUM");
            if (count > 0) {
                row.put("EV_NUM", count);
            }
        }
    }

    /** A page of the rows (MIN_ROWS/MAX_ROWS), copied and numbered from MIN_ROWS + 1. */
    static JSONArray pageOf(List<JSONObject> rows, Request req) throws Exception {
        return numbered(page(rows, req), Math.max(0, req.intParam("MIN_ROWS", 0)));
    }

    /** Sorts the rows by the columns in turn (numbers as numbers, the rest as text); "-COLUMN" descends. */
    static void sort(List<JSONObject> rows, final String... columns) {
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                for (String column : columns) {
                    boolean down = column.startsWith("-");
                    String name = down ? column.substring(1) : column;
                    Object x = a.opt(name);
                    Object y = b.opt(name);
                    int order;
                    if (x == null || y == null) {
                        order = x == null ? (y == null ? 0 : -1) : 1;
                    } else if (x instanceof Number && y instanceof Number) {
                        order = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
                    } else {
                        order = String.valueOf(x).compareTo(String.valueOf(y));
                    }
                    if (order != 0) {
                        return down ? -order : order;
                    }
                }
                return 0;
            }
        });
    }

    static JSONObject org(Store store, Object orgId) {
        return orgId == null ? null : store.first("hospitals", "ORG_ID", String.valueOf(orgId).trim());
    }

    static JSONObject dep(Store store, Object depId) {
        return depId == null ? null : store.first("departments", "DEP_ID", String.valueOf(depId).trim());
    }

    static JSONObject doctor(Store store, Object staffId) {
        return staffId == null ? null : store.first("doctors", "STAFF_ID", String.valueOf(staffId).trim());
    }

    static JSONObject duty(Store store, Object dutyId) {
        return dutyId == null ? null : store.first("dutyDays", "DUTY_ID", String.valueOf(dutyId).trim());
    }

    static JSONObject user(Store store, Object userId) {
        return userId == null ? null : store.first("users", "USER_ID", String.valueOf(userId).trim());
    }

    /** The ids of the area and of every area under it. */
    static Set<String> areaAndBelow(Store store, String areaId) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(areaId);
        boolean grown = true;
        while (grown) {
            grown = false;
            for (JSONObject area : store.table("areas")) {
                if (ids.contains(area.optString("ARE_AREA_ID")) && ids.add(area.optString("AREA_ID"))) {
                    grown = true;
                }
            }
        }
        return ids;
    }

    /** The distance in metres between two points given in degrees (longitude, latitude). */
    static long metres(double lng1, double lat1, double lng2, double lat2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** An amount of money rounded to cents. */
    static double money(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** The numbers of a duty left to book: none for a stopped duty (HAS_STOP Y), which regNew refuses. */
    static int remain(JSONObject duty) {
        return "Y".equals(duty.optString("HAS_STOP")) ? 0 : duty.optInt("REG_NUM_REMAIN");
    }

    /** The fee of a duty: registration (GHF), treatment (ZLF) and the platform's service fee (YSFWF). */
    static double total(JSONObject duty) {
        return money(duty.optDouble("GHF", 0) + duty.optDouble("ZLF", 0) + duty.optDouble("YSFWF", 0));
    }

    /** An SMS text about a registration (the callers send it on with smsService.inputSms). */
    static String smsText(JSONObject reg, String what) {
        return "【预约挂号】" + reg.optString("USER_NAME") + "您好，您" + what + reg.optString("ORG_NAME") + reg.optString("DEP_NAME")
                + reg.optString("STAFF_NAME") + "医生" + dateOf(reg.opt("ORDER_TIME")) + reg.optString("PERIOD_NAME") + "的预约。";
    }
}
