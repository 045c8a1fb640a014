package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * dzService: the orders of doctor services and health reminders (table "dzOrders") and the
 * reminder packages (table "tcProducts").
 *
 * <p>An order's DZ_TYPE is its product code: DZ_ZX_TXT text, DZ_ZX_CALL phone, DZ_FZ follow-up
 * (doctor services, priced by the doctor's "consultRates" row of that PRODUCT_ID), DZ_TS_TX,
 * DZ_TS_YQ, DZ_TS_YM reminders (priced by "tcProducts"). STATUS W unpaid, C paid and in use,
 * R refunded; TRANS_STATUS W unpaid, S paid. An order is made unpaid, with a UUID (the payment's
 * transSrc) and a PAY_NUM; the payment service marks it paid.
 */
public class DzService extends Service {

    /**
     * The orders matching dzId, userId, opUserId, staffId, status, statusList, productCode,
     * dzTypeList and transStatus; consultStatus=Y keeps the paid ones still in use (END_TIME to
     * come); by status (orderBy=status) or newest first, paged: "dzList", "dzCount". Rows carry
     * the doctor's and the user's details, TIME_DIFF (seconds left), EV_NUM and REWARDS_ID.
     */
    public JSONObject getMcDz(Request req) throws Exception {
        Set<String> statuses = ConsultData.list(req.param("statusList"));
        Set<String> types = ConsultData.list(req.param("dzTypeList"));
        boolean inUse = "Y".equals(req.param("consultStatus"));
        long now = System.currentTimeMillis();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject dz : req.store.table("dzOrders")) {
            if (!req.matches("dzId", dz, "DZ_ID")
                    || !req.matches("userId", dz, "USER_ID")
                    || !req.matches("opUserId", dz, "OP_USER_ID")
                    || !req.matches("staffId", dz, "STAFF_ID")
                    || !req.matches("status", dz, "STATUS")
                    || !req.matches("productCode", dz, "DZ_TYPE")
                    || !req.matches("transStatus", dz, "TRANS_STATUS")
                    || dz.optInt("DEL_STATUS") != 0) {
                continue;
            }
            if (!statuses.isEmpty() && !statuses.contains(dz.optString("STATUS"))
                    || !types.isEmpty() && !types.contains(dz.optString("DZ_TYPE"))) {
                continue;
            }
            if (inUse && !inUse(dz, now)) {
                continue;
            }
            found.add(dz);
        }
        ConsultData.newestFirst(found, "CREATE_TIME");
        if ("status".equals(req.param("orderBy"))) {
            Collections.sort(found, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return a.optString("STATUS").compareTo(b.optString("STATUS"));
                }
            });
        }
        JSONArray list = new JSONArray();
        for (JSONObject dz : RegData.page(found, req)) {
            list.put(dzRow(req.store, dz, now));
        }
        return success().put("dzList", list).put("dzCount", found.size());
    }

    /** The reminder packages of a product code (productCode, orgCode): "list". */
    public JSONObject getTcProduct(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : req.store.table("tcProducts")) {
            if (req.matches("productCode", product, "PRODUCT_CODE")
                    && req.matches("orgCode", product, "ORG_CODE")
                    && "C".equals(product.optString("STATUS"))) {
                found.add(product);
            }
        }
        return success().put("list", RegData.numbered(found, req.intParam("MIN_ROWS", 0)));
    }

    /**
     * Orders a product (productId) for userId: a doctor's service (staffId; its price times
     * times, less the doctor's discount for the doctor's patients) or a reminder package (dzCode;
     * its PRICE_AMOUNT at PRICE_PERCENT, times times). The order is unpaid. Answers "dzId",
     * "uuid", "orderUniqueId", "payNum" and "price".
     */
    public JSONObject order(Request req) throws Exception {
        String userId = req.param("userId", req.param("opUserId"));
        if (userId == null) {
            return fail("请先登录");
        }
        int times = Math.max(1, req.intParam("times", 1));
        String productId = req.param("productId");
        JSONObject dz = new JSONObject();
        double price;
        JSONObject rate = ConsultData.rateOfProduct(req.store, productId);
        JSONObject product = productId == null ? null : req.store.first("tcProducts", "PRODUCT_ID", productId);
        if (rate != null) {
            if (!"C".equals(rate.optString("STATUS"))) {
                return fail("医生暂未开通该服务");
            }
            JSONObject doctor = ConsultData.doctor(req.store, rate.opt("STAFF_ID"));
            boolean patient = doctor != null && ClinicService.isPatient(req.store, doctor.opt("USER_ID"), userId);
            String conditions = rate.optString("CONDITIONS");
            if (!patient && (conditions.contains("A") || conditions.contains("B"))) {
                return fail("该服务仅向医生的患者开放，请先完成诊后报到");
            }
            String code = ConsultData.DZ_CODE_OF_RATES_TYPE[rate.optInt("RATES_TYPE")];
            double discount = 100;
            JSONObject discountRate = ConsultData.rate(req.store, rate.opt("STAFF_ID"), 0);
            if (discountRate != null && "C".equals(discountRate.optString("STATUS"))
                    && patient) {
                discount = discountRate.optDouble("DISCOUNT", 100);
            }
            price = rate.optDouble("RATES_PRICE", 0) * times * discount / 100;
            dz.put("DZ_TYPE", code).put("PRODUCT_NAME", rate.optString("RATES_NAME"))
                    .put("STAFF_ID", rate.opt("STAFF_ID"));
            dz.put("TIMES", times).put("TIMES_REMAIN", times);
        } else if (product != null) {
            double percent = product.optDouble("PRICE_PERCENT", 0);
            double each = product.optDouble("PRICE_AMOUNT", 0) * (percent == 0 ? 100 : percent) / 100;
            price = each * times * months(req);
            dz.put("DZ_TYPE", product.optString("PRODUCT_CODE")).put("PRODUCT_NAME", product.optString("PRODUCT_NAME"))
                    .put("TIMES", times).put("TIMES_REMAIN", times);
            if (req.sent("staffId")) {
                dz.put("STAFF_ID", req.param("staffId"));
            }
        } else {
            return fail("没有找到该服务");
        }
        price = Math.round(price * 100) / 100.0;
        String now = Store.now();
        String uuid = ConsultData.newUuid();
        dz.put("PRODUCT_ID", productId).put("USER_ID", userId).put("OP_USER_ID", req.param("opUserId", userId))
                .put("USER_NAME", req.param("userName", ConsultData.userName(req.store, userId)))
                .put("PRICE", price).put("UUID", uuid).put("PAY_NUM", "DZ" + uuid.substring(0, 16).toUpperCase())
                .put("STATUS", "W").put("TRANS_STATUS", "W").put("DEL_STATUS", 0)
                .put("PAY_WAY_CODE", req.param("payWayCode", "")).put("REG_WAY_CODE", req.param("regWayCode", ""))
                .put("CALL_PHONE", req.param("mobile", "")).put("PAY_PHONE", req.param("mobile", ""))
                .put("SRC_ID", req.param("srcId", "")).put("START_TIME", req.param("startTime", now))
                .put("END_TIME", req.param("endTime", "")).put("BORNTIME", req.param("bornTime", ""))
                .put("ORG_ID", req.param("orgId", "")).put("ORG_NAME", req.param("orgName", ""))
                .put("DEP_ID", req.param("depId", "")).put("DEP_NAME", req.param("depName", ""))
                .put("CREATE_TIME", now).put("OP_TIME", now);
        req.store.insert("dzOrders", "DZ_ID", dz);
        return success().put("dzId", String.valueOf(dz.get("DZ_ID"))).put("uuid", uuid).put("orderUniqueId", uuid)
                .put("payNum", dz.getString("PAY_NUM")).put("price", price);
    }

    /** The order a payment names (transSrc: the order's UUID), or null. */
    static JSONObject byTransSrc(Store store, String transSrc) {
        return transSrc == null ? null : store.first("dzOrders", "UUID", transSrc);
    }

    /**
     * Marks an order paid (for the payment service): STATUS C, TRANS_STATUS S; a text order's
     * time window (ConsultService.CONSULT_HOURS) starts now; a phone order adds its minutes to the
     * user's phone right with the doctor ("expertUserRels", REL_TYPE 2).
     */
    static void paid(Store store, JSONObject dz, String payWayCode) throws Exception {
        String now = Store.now();
        dz.put("STATUS", "C").put("TRANS_STATUS", "S").put("PAY_WAY_CODE", payWayCode == null ? "" : payWayCode).put("OP_TIME", now);
        if ("DZ_ZX_TXT".equals(dz.optString("DZ_TYPE"))) {
            dz.put("START_TIME", now).put("END_TIME",
                    ConsultData.format(new Date(System.currentTimeMillis() + ConsultService.CONSULT_HOURS * 3600000L)));
        }
        if (!"DZ_ZX_CALL".equals(dz.optString("DZ_TYPE"))) {
            return;
        }
        JSONObject right = null;
        for (JSONObject rel : store.find("expertUserRels", "USER_ID", dz.opt("USER_ID"))) {
            if (String.valueOf(rel.opt("STAFF_ID")).equals(String.valueOf(dz.opt("STAFF_ID"))) && "2".equals(rel.optString("REL_TYPE"))) {
                right = rel;
            }
        }
        if (right == null) {
            right = store.insert("expertUserRels", "REL_ID", new JSONObject().put("USER_ID", dz.opt("USER_ID"))
                    .put("STAFF_ID", dz.opt("STAFF_ID")).put("REL_TYPE", "2").put("STATUS", 4)
                    .put("CALL_SEC_REMAIN", 0).put("CALL_TIME", 0).put("LAST_CALL_TIME", "").put("CREATE_TIME", now));
        }
        right.put("CALL_SEC_REMAIN", right.optLong("CALL_SEC_REMAIN") + dz.optInt("TIMES") * 60L)
                .put("DZ_ID", String.valueOf(dz.opt("DZ_ID"))).put("OP_TIME", now);
    }

    /** Paid and not yet over: END_TIME to come (or none) and uses left. */
    static boolean inUse(JSONObject dz, long now) {
        if (!"C".equals(dz.optString("STATUS"))) {
            return false;
        }
        Date end = ConsultData.parse(dz.optString("END_TIME"));
        return (end == null || end.getTime() > now) && dz.optInt("TIMES_REMAIN", 1) > 0;
    }

    static JSONObject dzRow(Store store, JSONObject dz, long now) throws Exception {
        JSONObject row = copy(dz);
        if (dz.has("STAFF_ID") && !dz.optString("STAFF_ID").isEmpty()) {
            ConsultData.withDoctor(store, row, dz.opt("STAFF_ID"));
            JSONObject doctor = ConsultData.doctor(store, dz.opt("STAFF_ID"));
            if (doctor != null) {
                row.put("STAFF_MOBILE", doctor.optString("HOME_TEL"));
            }
        }
        JSONObject user = ConsultData.user(store, dz.opt("USER_ID"));
        if (user != null) {
            row.put("NAME_CN", user.optString("NAME_CN")).put("SEX", user.optInt("SEX"))
                    .put("ID_CARD", user.optString("ID_CARD")).put("BIRTH", user.optString("BIRTH"))
                    .put("ICON_URL", user.optString("ICON_URL"));
        }
        row.put("OP_USER_NAME", ConsultData.userName(store, dz.opt("OP_USER_ID")));
        Date end = ConsultData.parse(dz.optString("END_TIME"));
        row.put("TIME_DIFF", end == null ? 0 : (int) Math.min(Integer.MAX_VALUE, Math.max(0, (end.getTime() - now) / 1000)));
        row.put("IS_CONSULT", inUse(dz, now) ? "Y" : "N");
        String evalType = "DZ_ZX_CALL".equals(dz.optString("DZ_TYPE")) ? "consult_call"
                : "DZ_FZ".equals(dz.optString("DZ_TYPE")) ? "fz" : "consult_txt";
        int evaluation = EvaluateService.evaluationOf(store, evalType, dz.opt("DZ_ID"));
        if (evaluation > 0) { // absent until evaluated: the ui tree offers evaluating then
            row.put("EV_NUM", evaluation);
        }
        String rewardType = "DZ_ZX_CALL".equals(dz.optString("DZ_TYPE")) ? "DHZX"
                : "DZ_FZ".equals(dz.optString("DZ_TYPE")) ? "FZ" : "TWZX";
        JSONObject reward = RewardsService.rewardOf(store, rewardType, dz.opt("DZ_ID"));
        row.put("REWARDS_ID", reward == null ? "" : String.valueOf(reward.opt("REWARDS_ID")));
        return row;
    }

    /**
     * The months a monthly reminder (孕期提醒) runs, from startTime to endTime (yyyy-MM-dd...): the
     * app sends the end date of the months the user chose; 1 when no end date is sent.
     */
    private static int months(Request req) {
        String start = req.param("startTime", "");
        String end = req.param("endTime", "");
        if (start.length() < 10 || end.length() < 10) {
            return 1;
        }
        int months = (Integer.parseInt(end.substring(0, 4)) - Integer.parseInt(start.substring(0, 4))) * 12
                + Integer.parseInt(end.substring(5, 7)) - Integer.parseInt(start.substring(5, 7));
        return Math.max(1, months);
    }
}
