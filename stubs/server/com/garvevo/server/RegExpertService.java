package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * regExpertService: face-to-face visits with a doctor. Tables: "expertSettings" (per doctor user
 * STAFF_USER_ID: STATUS C open / R closed, SHOW_MY_PATIENT, ALLOW_MY_PATIENT, ADDRESS, DETAIL_ADDR),
 * "expertPeriods" (the weekly sessions: PTS_ID, USER_ID the doctor's user, WEEK_CODE 1 Monday to
 * 7 Sunday, PERIOD_CODE 1 morning / 2 afternoon / 3 evening, START_TIME, END_TIME, PRICE, REG_NUM)
 * and "expertRegs" (the bookings, REG_UNIQUE_ID; IS_USED W awaiting payment, 0 booked, A done,
 * 2 closed, C refund asked).
 */
public class RegExpertService extends Service {

    /** How many days ahead (from tomorrow) the sessions can be booked. */
    static final int DAYS_AHEAD = 14;
    private static final String[] PERIOD_NAMES = {"", "上午", "下午", "晚上"};

    /**
     * The doctor's (staffUserId) sessions over the next two weeks with their free numbers:
     * "resultMapList" (dateStr, weekStr, weekCode, periodCode, periodStr, startTime, endTime, price,
     * ptsId, address, detailAddr, regNum, lastNum), the weekly "timeList", and the doctor's "status",
     * "showMyPatient", "allowMyPatient", "address", "detailAddr".
     */
    public JSONObject selectPeriod(Request req) throws Exception {
        String staffUser = req.param("staffUserId", "").trim();
        JSONObject setting = req.store.first("expertSettings", "STAFF_USER_ID", staffUser);
        String status = setting == null ? "R" : setting.optString("STATUS", "R");
        List<JSONObject> sessions = new ArrayList<>(req.store.find("expertPeriods", "USER_ID", staffUser));
        RegData.sort(sessions, "WEEK_CODE", "PERIOD_CODE");
        JSONArray times = new JSONArray();
        for (JSONObject session : sessions) {
            times.put(copy(session).put("PERIOD_CODE_STR", periodName(session.optString("PERIOD_CODE"))));
        }
        JSONArray list = new JSONArray();
        if ("C".equals(status)) {
            for (int offset = 1; offset <= DAYS_AHEAD; offset++) {
                String date = RegData.day(offset);
                for (JSONObject session : sessions) {
                    if (session.optString("WEEK_CODE").equals(weekCode(date))) {
                        list.put(new JSONObject().put("dateStr", date).put("weekStr", RegData.WEEK_NAMES[RegData.weekday(date)])
                                .put("weekCode", session.optString("WEEK_CODE")).put("periodCode", session.optString("PERIOD_CODE"))
                                .put("periodStr", periodName(session.optString("PERIOD_CODE")))
                                .put("startTime", session.optString("START_TIME")).put("endTime", session.optString("END_TIME"))
                                .put("price", session.optString("PRICE")).put("ptsId", session.optString("PTS_ID"))
                                .put("address", setting.optString("ADDRESS")).put("detailAddr", setting.optString("DETAIL_ADDR"))
                                .put("regNum", session.optString("REG_NUM"))
                                .put("lastNum", String.valueOf(session.optInt("REG_NUM") - taken(req.store, staffUser, date, session.optString("PERIOD_CODE")))));
                    }
                }
            }
        }
        return success().put("status", status).put("showMyPatient", setting == null ? "N" : setting.optString("SHOW_MY_PATIENT", "N"))
                .put("allowMyPatient", setting == null ? "N" : setting.optString("ALLOW_MY_PATIENT", "N"))
                .put("address", setting == null ? "" : setting.optString("ADDRESS")).put("detailAddr", setting == null ? "" : setting.optString("DETAIL_ADDR"))
                .put("resultMapList", list).put("timeList", times);
    }

    /** 1 Monday to 7 Sunday. */
    private static String weekCode(String date) throws Exception {
        int weekday = RegData.weekday(date);
        return String.valueOf(weekday == 0 ? 7 : weekday);
    }

    private static String periodName(String code) {
        int index = "1".equals(code) ? 1 : "2".equals(code) ? 2 : "3".equals(code) ? 3 : 0;
        return PERIOD_NAMES[index];
    }

    /** The numbers of a session taken by bookings that are not closed. */
    private static int taken(Store store, String staffUser, String date, String periodCode) {
        int count = 0;
        for (JSONObject reg : store.find("expertRegs", "STAFF_USER_ID", staffUser)) {
            if (date.equals(reg.optString("ORDER_TIME_STR")) && periodCode.equals(reg.optString("PERIOD_CODE"))
                    && !"2".equals(reg.optString("IS_USED"))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Books a session (staffUserId, dateStr, weekCode, periodCode) for userId, taking one of its free
     * numbers. The price is the session's, or the lower totalPrice the client worked out with the
     * doctor's discount; payWayCode free needs a price of 0, and a booking with a price waits for its
     * payment (IS_USED W). Answers "mzUniqueId", "payNum", "amount".
     */
    public JSONObject addRegExpert(Request req) throws Exception {
        Store store = req.store;
        String staffUser = req.param("staffUserId", "").trim();
        JSONObject setting = store.first("expertSettings", "STAFF_USER_ID", staffUser);
        if (setting == null || !"C".equals(setting.optString("STATUS"))) {
            return fail("该医生暂未开放面诊预约");
        }
        String date = RegData.dateOf(req.param("dateStr", ""));
        String periodCode = req.param("periodCode", "");
        JSONObject session = null;
        boolean inRange = false;
        for (int offset = 1; offset <= DAYS_AHEAD; offset++) {
            inRange |= RegData.day(offset).equals(date);
        }
        if (!inRange) {
            return fail("预约日期不在可预约范围内");
        }
        for (JSONObject s : store.find("expertPeriods", "USER_ID", staffUser)) {
            if (s.optString("WEEK_CODE").equals(weekCode(date)) && s.optString("PERIOD_CODE").equals(periodCode)) {
                session = s;
            }
        }
        if (session == null) {
            return fail("该医生此时段不出诊");
        }
        if (session.optInt("REG_NUM") - taken(store, staffUser, date, periodCode) <= 0) {
            return fail("该时段号源已满，请选择其他时段").put("code", "PERIOD_OUT");
        }
        JSONObject patient = RegData.user(store, req.param("userId"));
        if (patient == null) {
            return fail("就诊人信息不存在");
        }
        for (JSONObject reg : store.find("expertRegs", "STAFF_USER_ID", staffUser)) {
            if (RegData.same(reg.opt("USER_ID"), patient.opt("USER_ID")) && date.equals(reg.optString("ORDER_TIME_STR"))
                    && periodCode.equals(reg.optString("PERIOD_CODE")) && !"2".equals(reg.optString("IS_USED"))) {
                return fail("您已预约该时段，请勿重复预约");
            }
        }
        JSONObject doctor = store.first("doctors", "USER_ID", staffUser);
        JSONObject org = doctor == null ? null : RegData.org(store, doctor.opt("ORG_ID"));
        if (org == null) {
            return fail("医生信息不存在");
        }
        double amount = RegData.money(session.optDouble("PRICE", 0));
        if (req.sent("totalPrice")) {
            double asked = Double.parseDouble(req.param("totalPrice").trim());
            if (asked >= 0 && asked < amount) {
                amount = RegData.money(asked);
            }
        }
        String payWay = req.param("payWayCode", "free");
        if ("free".equals(payWay) && amount > 0) {
            return fail("该面诊需支付" + String.format("%.2f", amount) + "元，请选择支付方式");
        }
        JSONObject reg = store.insert("expertRegs", "REG_ID", new JSONObject());
        int id = reg.getInt("REG_ID");
        String now = Store.now();
        reg.put("REG_UNIQUE_ID", String.format("MZ%08d", id)).put("PAY_NUM", String.format("PAYMZ%08d", id))
                .put("USER_ID", patient.opt("USER_ID")).put("OP_USER_ID", patient.opt("USER_ID"))
                .put("USER_NAME", req.param("userName", patient.optString("NAME_CN"))).put("NAME_CN", patient.optString("NAME_CN"))
                .put("CALL_PHONE", req.param("mobile", patient.optString("MOBILE")))
                .put("STAFF_ID", doctor.opt("STAFF_ID")).put("STAFF_USER_ID", doctor.opt("USER_ID")).put("STAFF_NAME", doctor.opt("STAFF_NAME"))
                .put("STAFF_TYPE_NAME", doctor.opt("STAFF_TYPE_NAME")).put("STAFF_ICON", doctor.opt("STAFF_ICON"))
                .put("ORG_ID", org.opt("ORG_ID")).put("ORG_CODE", org.opt("ORG_CODE")).put("ORG_NAME", org.opt("ORG_NAME"))
                .put("DEP_ID", doctor.opt("DEP_ID")).put("DEP_NAME", doctor.opt("DEP_NAME"))
                .put("ADDR", setting.optString("ADDRESS")).put("DETAIL_ADDR", setting.optString("DETAIL_ADDR"))
                .put("ORDER_TIME", date + " " + session.optString("START_TIME") + ":00").put("ORDER_TIME_STR", date)
                .put("WEEK_CODE", session.optString("WEEK_CODE")).put("WEEK_NAME", RegData.WEEK_NAMES[RegData.weekday(date)])
                .put("PERIOD_CODE", periodCode).put("PERIOD_NAME", periodName(periodCode))
                .put("CREATE_TIME", now).put("CREATE_TIME_STR", RegData.dateOf(now)).put("IS_USED", amount > 0 ? "W" : "0")
                .put("PAY_STATUS", "0").put("PAY_WAY_CODE", payWay).put("PAY_WAY_NAME", RegService.payWayName(payWay))
                .put("REG_WAY_CODE", req.param("regWayCode", "YSTADR")).put("REG_WAY_NAME", "APP预约").put("REG_WAY_RANK", 1).put("PAY_WAY_RANK", 1)
                .put("FEE", amount).put("TRANS_AMOUNT", amount).put("REG_NUMBER", taken(store, staffUser, date, periodCode))
                .put("IS_REWARDS", 0).put("STATUS", 0);
        return success().put("mzUniqueId", reg.getString("REG_UNIQUE_ID")).put("payNum", reg.getString("PAY_NUM")).put("amount", amount);
    }

    /** A paid booking (by payService.payUrl): awaiting payment (IS_USED W) becomes booked (0). */
    static void paid(JSONObject reg, String payWayCode) throws Exception {
        if ("W".equals(reg.optString("IS_USED"))) {
            reg.put("IS_USED", "0");
        }
        reg.put("PAY_STATUS", "1").put("PAY_WAY_CODE", payWayCode).put("PAY_WAY_NAME", RegService.payWayName(payWayCode));
    }

    /**
     * Face-to-face bookings: by regUniqueId, or a patient's (role u, userId) or a doctor's (role d,
     * userId the doctor's user), with isUsedStr (IS_USED values); newest first, paged: "expertRegList",
     * "expertRegCount".
     */
    public JSONObject getExpertReg(Request req) throws Exception {
        Set<String> used = RegData.list(req.param("isUsedStr"));
        String column = "d".equals(req.param("role")) ? "STAFF_USER_ID" : "USER_ID";
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject reg : req.store.table("expertRegs")) {
            if (req.matches("regUniqueId", reg, "REG_UNIQUE_ID") && req.matches("userId", reg, column)
                    && (used.isEmpty() || used.contains(reg.optString("IS_USED")))) {
                found.add(reg);
            }
        }
        RegData.sort(found, "-CREATE_TIME", "-REG_ID");
        JSONArray page = RegData.pageOf(found, req);
        RegData.slashVisitDays(page);
        return success().put("expertRegList", page).put("expertRegCount", found.size());
    }

    /**
     * Asks for the refund of a booked visit (regUniqueId): before its day at once, up to two days
     * after it with backType and backReason; IS_USED becomes C.
     */
    public JSONObject applyToRefund(Request req) throws Exception {
        JSONObject reg = req.sent("regUniqueId") ? req.store.first("expertRegs", "REG_UNIQUE_ID", req.param("regUniqueId").trim()) : null;
        if (reg == null) {
            return fail("面诊订单不存在");
        }
        if (!"0".equals(reg.optString("IS_USED")) && !"R".equals(reg.optString("IS_USED"))) {
            return fail("该订单不能申请退款");
        }
        String day = reg.optString("ORDER_TIME_STR");
        if (day.compareTo(RegData.day(-3)) <= 0 || day.compareTo(RegData.today()) <= 0 && !req.sent("backReason")) {
            return fail("面诊当天及之后请在三天内说明原因申请退款");
        }
        reg.put("IS_USED", "C").put("BACK_TYPE", req.param("backType", "")).put("BACK_REASON", req.param("backReason", ""))
                .put("CANCEL_TIME", Store.now()).put("CANCEL_TAG", "2");
        return success();
    }
}
