package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * regService: hospitals, their departments and doctors, duty days with their time slots and free
 * numbers, and registrations (booking takes a free number, cancelling gives it back). Tables: see
 * {@link RegData}.
 */
public class RegService extends Service {

    private static final String[] DOCTOR_COLUMNS = {"STAFF_NAME", "STAFF_CODE", "STAFF_TYPE_ID", "STAFF_TYPE_NAME", "STAFF_ICON",
            "GOOT_AT", "STAFF_LABLE", "DEP_ID", "DEP_NAME", "PARENT_DEP_NAME", "ORG_ID", "ORG_NAME"};

    /**
     * The hospitals matching orgId, areaId (and the areas under it), status, isRegOrg, orgNature,
     * orgTypeId, orgGradeName, hasInputCard and depId (the hospital holds that department); with
     * pointX/pointY (longitude/latitude) each gets its DISTANCE in metres. Ordered by orderBy (regNum,
     * evNum: most first), else by distance when a point is sent, else by SORT_RANK; paged by
     * MIN_ROWS/MAX_ROWS: "orgList", "orgCount".
     */
    public JSONObject getOrg(Request req) throws Exception {
        Set<String> areas = req.sent("areaId") ? RegData.areaAndBelow(req.store, req.param("areaId").trim()) : null;
        boolean point = req.sent("pointX") && req.sent("pointY");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject org : req.store.table("hospitals")) {
            if (!req.matches("orgId", org, "ORG_ID") || !req.matches("status", org, "STATUS")
                    || !req.matches("isRegOrg", org, "IS_REG_ORG") || !req.matches("orgNature", org, "ORG_NATURE")
                    || !req.matches("orgTypeId", org, "ORG_TYPE_ID") || !req.matches("orgGradeName", org, "ORG_GRADE_NAME")
                    || !req.matches("hasInputCard", org, "HAS_INPUT_CARD")) {
                continue;
            }
            if (areas != null && !areas.contains(org.optString("AREA_ID"))) {
                continue;
            }
            if (req.sent("depId")) {
                JSONObject dep = RegData.dep(req.store, req.param("depId"));
                if (dep == null || !RegData.same(dep.opt("ORG_ID"), org.opt("ORG_ID"))) {
                    continue;
                }
            }
            JSONObject row = copy(org);
            if (point) {
                row.put("DISTANCE", RegData.metres(Double.parseDouble(req.param("pointX")), Double.parseDouble(req.param("pointY")),
                        org.optDouble("POINT_X"), org.optDouble("POINT_Y")));
            }
            found.add(row);
        }
        String orderBy = req.param("orderBy", "");
        if ("regNum".equals(orderBy)) {
            RegData.sort(found, "-REG_NUM", "SORT_RANK");
        } else if ("evNum".equals(orderBy)) {
            RegData.sort(found, "-EV_NUM", "SORT_RANK");
        } else if (point) {
            RegData.sort(found, "DISTANCE", "SORT_RANK");
        } else {
            RegData.sort(found, "SORT_RANK");
        }
        return success().put("orgList", RegData.pageOf(found, req)).put("orgCount", found.size());
    }

    /** The hospital types of sortRank (all when not sent): "orgTypeList". */
    public JSONObject getOrgType(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject type : req.store.table("orgTypes")) {
            if (req.matches("sortRank", type, "SORT_RANK") && "C".equals(type.optString("STATUS"))) {
                found.add(type);
            }
        }
        return success().put("orgTypeList", RegData.numbered(found, 0)).put("orgTypeCount", found.size());
    }

    /** The settings of a hospital (CONFIG_TYPE inputCard, inputCardType, addAddress, childHospital): "orgConfigList". */
    public JSONObject getOrgConfig(Request req) throws Exception {
        if (!req.sent("orgId")) {
            return fail("请选择医院");
        }
        return success().put("orgConfigList", rows(req.store.find("orgConfigs", "ORG_ID", req.param("orgId").trim())));
    }

    /**
     * Areas: with areAreaId the areas right under it, else the areas themselves; with hasOrg=Y only
     * those holding (under them, when areAreaId is sent) a registering hospital, with
     * hasConsultStaff=Y only those holding doctors who consult: "areaList", "areaCount".
     */
    public JSONObject getArea(Request req) throws Exception {
        boolean hasOrg = "Y".equals(req.param("hasOrg"));
        boolean hasStaff = "Y".equals(req.param("hasConsultStaff"));
        boolean under = req.sent("areAreaId");
        Set<String> orgAreas = new TreeSet<>();
        for (JSONObject org : req.store.table("hospitals")) {
            if ("C".equals(org.optString("STATUS")) && "Y".equals(org.optString("IS_REG_ORG"))) {
                orgAreas.add(org.optString("AREA_ID"));
            }
        }
        Set<String> staffAreas = new TreeSet<>();
        for (JSONObject doctor : req.store.table("doctors")) {
            if ("C".equals(doctor.optString("STATUS")) && "Y".equals(doctor.optString("IS_CONSULT"))) {
                staffAreas.add(doctor.optString("AREA_ID"));
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject area : req.store.table("areas")) {
            if (!"C".equals(area.optString("STATUS")) || !req.matches("areAreaId", area, "ARE_AREA_ID")
                    || !req.matches("areaId", area, "AREA_ID")) {
                continue;
            }
            Set<String> held = under ? RegData.areaAndBelow(req.store, area.optString("AREA_ID")) : new TreeSet<String>();
            held.add(area.optString("AREA_ID"));
            if ((hasOrg && !holds(held, orgAreas)) || (hasStaff && !holds(held, staffAreas))) {
                continue;
            }
            found.add(area);
        }
        return success().put("areaList", RegData.pageOf(found, req)).put("areaCount", found.size());
    }

    private static boolean holds(Set<String> areas, Set<String> wanted) {
        for (String area : areas) {
            if (wanted.contains(area)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Departments matching orgId, depId, parentId, depTypeId, status and isCommend; parentIdIsNull=Y
     * gives the divisions, hasDep=Y those with departments under them, hasStaff=Y those with doctors,
     * illId the departments that treat that illness (hasOrg=Y: at a working hospital). Each row carries
     * its hospital's ORG_NAME and ORG_SHORT_NAME: "depList", "depCount".
     */
    public JSONObject getDep(Request req) throws Exception {
        Set<String> treats = null;
        if (req.sent("illId")) {
            JSONObject illness = req.store.first("jbIllnesses", "ILL_ID", req.param("illId").trim());
            treats = RegData.list(illness == null ? null : illness.optString("STANDARD_DEP_CODES"));
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject dep : req.store.table("departments")) {
            if (!req.matches("orgId", dep, "ORG_ID") || !req.matches("depId", dep, "DEP_ID")
                    || !req.matches("parentId", dep, "PARENT_ID") || !req.matches("depTypeId", dep, "DEP_TYPE_ID")
                    || !req.matches("status", dep, "STATUS") || !req.matches("isCommend", dep, "IS_COMMEND")) {
                continue;
            }
            if ("Y".equals(req.param("parentIdIsNull")) && dep.has("PARENT_ID")) {
                continue;
            }
            if ("Y".equals(req.param("hasDep")) && !hasActive(req.store.find("departments", "PARENT_ID", dep.opt("DEP_ID")))) {
                continue;
            }
            if ("Y".equals(req.param("hasStaff")) && !hasActive(req.store.find("doctors", "DEP_ID", dep.opt("DEP_ID")))) {
                continue;
            }
            if (treats != null && (!dep.has("PARENT_ID") || !treats.contains(dep.optString("STANDARD_DEP_CODE")))) {
                continue;
            }
            JSONObject org = RegData.org(req.store, dep.opt("ORG_ID"));
            if ("Y".equals(req.param("hasOrg")) && (org == null || !"C".equals(org.optString("STATUS")))) {
                continue;
            }
            JSONObject row = copy(dep);
            if (org != null) {
                row.put("ORG_NAME", org.opt("ORG_NAME")).put("ORG_SHORT_NAME", org.opt("ORG_SHORT_NAME")).put("ORG_CODE", org.opt("ORG_CODE"));
            }
            found.add(row);
        }
        RegData.sort(found, "SORT_RANK", "DEP_ID");
        return success().put("depList", RegData.pageOf(found, req)).put("depCount", found.size());
    }

    private static boolean hasActive(List<JSONObject> rows) {
        for (JSONObject row : rows) {
            if ("C".equals(row.optString("STATUS"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Standard (platform-wide) departments: parentIdIsNull Y the first level, N the second;
     * parentId, isHot, isExpert; hasConsultStaff=Y only those (or whose sub-departments) have doctors
     * who consult: "standardDepList", "standardDepCount".
     */
    public JSONObject getStandardDep(Request req) throws Exception {
        Set<String> consulting = new TreeSet<>();
        for (JSONObject doctor : req.store.table("doctors")) {
            if ("C".equals(doctor.optString("STATUS")) && "Y".equals(doctor.optString("IS_CONSULT"))) {
                consulting.add(doctor.optString("STANDARD_ID"));
                JSONObject std = req.store.first("standardDeps", "STANDARD_ID", doctor.opt("STANDARD_ID"));
                if (std != null && std.has("PARENT_ID")) {
                    consulting.add(std.optString("PARENT_ID"));
                }
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject std : req.store.table("standardDeps")) {
            if (!"C".equals(std.optString("STATUS")) || !req.matches("parentId", std, "PARENT_ID")
                    || !req.matches("standardId", std, "STANDARD_ID")
                    || !req.matches("isHot", std, "IS_HOT") || !req.matches("isExpert", std, "IS_EXPERT")) {
                continue;
            }
            String top = req.param("parentIdIsNull");
            if (("Y".equals(top) && std.has("PARENT_ID")) || ("N".equals(top) && !std.has("PARENT_ID"))) {
                continue;
            }
            if ("Y".equals(req.param("hasConsultStaff")) && !consulting.contains(std.optString("STANDARD_ID"))) {
                continue;
            }
            found.add(std);
        }
        RegData.sort(found, "SORT_RANK");
        return success().put("standardDepList", RegData.pageOf(found, req)).put("standardDepCount", found.size());
    }

    /** Doctors by staffId, depId, orgId and status: "staffList" and "doctors", "doctorCount". */
    public JSONObject getStaff(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject doctor : req.store.table("doctors")) {
            if (req.matches("staffId", doctor, "STAFF_ID") && req.matches("depId", doctor, "DEP_ID")
                    && req.matches("orgId", doctor, "ORG_ID") && req.matches("status", doctor, "STATUS")) {
                found.add(doctor);
            }
        }
        RegData.sort(found, "SORT_RANK", "STAFF_ID");
        JSONArray page = RegData.pageOf(found, req);
        return success().put("staffList", page).put("doctors", new JSONArray(page.toString())).put("doctorCount", found.size());
    }

    /**
     * Duty days (a doctor's half-day) by staffId, depId or orgId, on dutyDate or else from today on
     * (hasDuty=Y: those in force), by date and half-day; each carries its doctor, department and
     * hospital, WEEKDAY_ID (0 Sunday) and TOTAL fee; a stopped duty (HAS_STOP Y), which regNew
     * refuses, lists no numbers left (REG_NUM_REMAIN 0): "dutyList", "dutyCount".
     */
    public JSONObject getDuty(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        String today = RegData.today();
        for (JSONObject duty : req.store.table("dutyDays")) {
            JSONObject doctor = RegData.doctor(req.store, duty.opt("STAFF_ID"));
            if (doctor == null || !req.matches("staffId", duty, "STAFF_ID") || !req.matches("dutyId", duty, "DUTY_ID")
                    || !req.matches("depId", doctor, "DEP_ID") || !req.matches("orgId", doctor, "ORG_ID")) {
                continue;
            }
            String date = RegData.dateOf(duty.opt("DUTY_DATE"));
            if (req.sent("dutyDate") ? !date.equals(RegData.dateOf(req.param("dutyDate"))) : date.compareTo(today) < 0) {
                continue;
            }
            if ("Y".equals(req.param("hasDuty")) && !"C".equals(duty.optString("STATUS"))) {
                continue;
            }
            found.add(dutyRow(req.store, duty));
        }
        RegData.sort(found, "DUTY_DATE", "PERIOD_ID", "STAFF_ID");
        return success().put("dutyList", RegData.pageOf(found, req)).put("dutyCount", found.size());
    }

    static JSONObject dutyRow(Store store, JSONObject duty) throws Exception {
        JSONObject row = copy(duty);
        JSONObject doctor = RegData.doctor(store, duty.opt("STAFF_ID"));
        if (doctor != null) {
            for (String column : DOCTOR_COLUMNS) {
                row.put(column, doctor.opt(column));
            }
            row.put("STAFF_USER_ID", doctor.opt("USER_ID"));
            JSONObject dep = RegData.dep(store, doctor.opt("DEP_ID"));
            if (dep != null) {
                row.put("DEP_CODE", dep.opt("DEP_CODE")).put("SEX_LIMIT", dep.opt("SEX_LIMIT")).put("AGE_LIMIT", dep.opt("AGE_LIMIT"));
            }
            JSONObject org = RegData.org(store, doctor.opt("ORG_ID"));
            if (org != null) {
                row.put("ORG_CODE", org.opt("ORG_CODE")).put("HAS_FSD", org.opt("HAS_FSD"));
            }
        }
        row.put("WEEKDAY_ID", String.valueOf(RegData.weekday(duty.optString("DUTY_DATE"))));
        row.put("TOTAL", RegData.total(duty));
        row.put("REG_NUM_REMAIN", RegData.remain(duty));
        return row;
    }

    /**
     * The days from startDutyDate (today when not sent) to endDutyDate on which the department
     * (depId) or doctor (staffId) has duties in force, not stopped, with numbers left, with how many and their free numbers:
     * "dutyDateList" (DUTY_DATE, WEEKDAY_ID, DUTY_NUM, REG_NUM_REMAIN), "dutyDateCount".
     */
    public JSONObject getDutyDate(Request req) throws Exception {
        String from = req.sent("startDutyDate") ? RegData.dateOf(req.param("startDutyDate")) : RegData.today();
        String to = req.sent("endDutyDate") ? RegData.dateOf(req.param("endDutyDate")) : null;
        Map<String, JSONObject> days = new LinkedHashMap<>();
        for (JSONObject duty : req.store.table("dutyDays")) {
            JSONObject doctor = RegData.doctor(req.store, duty.opt("STAFF_ID"));
            String date = RegData.dateOf(duty.opt("DUTY_DATE"));
            if (doctor == null || !"C".equals(duty.optString("STATUS")) || !req.matches("depId", doctor, "DEP_ID")
                    || !req.matches("staffId", duty, "STAFF_ID") || date.compareTo(from) < 0 || (to != null && date.compareTo(to) > 0)
                    || RegData.remain(duty) <= 0) {
                continue;
            }
            JSONObject day = days.get(date);
            if (day == null) {
                day = new JSONObject().put("DUTY_DATE", date).put("WEEKDAY_ID", String.valueOf(RegData.weekday(date)))
                        .put("DUTY_NUM", 0).put("REG_NUM_REMAIN", 0);
                days.put(date, day);
            }
            day.put("DUTY_NUM", day.getInt("DUTY_NUM") + 1).put("REG_NUM_REMAIN", day.getInt("REG_NUM_REMAIN") + RegData.remain(duty));
        }
        List<JSONObject> found = new ArrayList<>(days.values());
        RegData.sort(found, "DUTY_DATE");
        return success().put("dutyDateList", RegData.numbered(found, 0)).put("dutyDateCount", found.size());
    }

    /**
     * The time slots of a duty with their free numbers: "list" of periodUniqueID, startTime, endTime
     * (yyyy-MM-dd HH:mm:ss), regTime (HH:mm-HH:mm), regNum, regNumRemain, status; "dutyperiodCount".
     * A duty of a hospital that does not split its half-days has none.
     */
    public JSONObject getDutyPeriodNew(Request req) throws Exception {
        JSONObject duty = RegData.duty(req.store, req.param("dutyId"));
        if (duty == null) {
            return fail("排班信息不存在");
        }
        List<JSONObject> periods = new ArrayList<>(req.store.find("dutyPeriods", "DUTY_ID", duty.opt("DUTY_ID")));
        RegData.sort(periods, "START_TIME");
        JSONArray list = new JSONArray();
        for (JSONObject period : periods) {
            String start = period.optString("START_TIME");
            String end = period.optString("END_TIME");
            list.put(new JSONObject().put("periodUniqueID", period.opt("PERIOD_UNIQUE_ID")).put("startTime", start).put("endTime", end)
                    .put("regTime", start.substring(11, 16) + "-" + end.substring(11, 16)).put("regNum", period.opt("REG_NUM"))
                    .put("regNumRemain", period.opt("REG_NUM_REMAIN")).put("status", period.opt("STATUS")));
        }
        return success().put("list", list).put("dutyperiodCount", list.length());
    }

    /**
     * The fees of a duty: 挂号费 (GHF), 诊疗费 (ZLF) and the platform's 信息服务费 (YSFWF, IS_SYSTEM Y):
     * "dutyPriceList" of PRICE_ID, ORG_ID, TYPE_NAME, PRICE_AMOUNT, IS_SYSTEM.
     */
    public JSONObject getDutyPrice(Request req) throws Exception {
        JSONObject duty = RegData.duty(req.store, req.param("dutyId"));
        JSONObject doctor = duty == null ? null : RegData.doctor(req.store, duty.opt("STAFF_ID"));
        if (doctor == null) {
            return fail("排班信息不存在");
        }
        JSONArray prices = new JSONArray();
        String[][] fees = {{"GHF", "挂号费", "N"}, {"ZLF", "诊疗费", "N"}, {"YSFWF", "信息服务费", "Y"}};
        for (String[] fee : fees) {
            double amount = duty.optDouble(fee[0], 0);
            if (amount > 0 || "GHF".equals(fee[0])) {
                prices.put(new JSONObject().put("PRICE_ID", duty.optString("DUTY_ID") + "-" + fee[0]).put("ORG_ID", doctor.opt("ORG_ID"))
                        .put("TYPE_NAME", fee[1]).put("PRICE_AMOUNT", RegData.money(amount)).put("IS_SYSTEM", fee[2]));
            }
        }
        return success().put("dutyPriceList", prices);
    }

    /** How many registrations (not cancelled) a doctor (staffId) has from startOrderTime to endOrderTime: "regCount". */
    public JSONObject getRegCount(Request req) throws Exception {
        String from = req.sent("startOrderTime") ? RegData.dateOf(req.param("startOrderTime")) : "";
        String to = req.sent("endOrderTime") ? RegData.dateOf(req.param("endOrderTime")) : "9999-12-31";
        int count = 0;
        for (JSONObject reg : req.store.table("regs")) {
            String day = RegData.dateOf(reg.opt("ORDER_TIME"));
            if (req.matches("staffId", reg, "STAFF_ID") && !"2".equals(reg.optString("IS_USED"))
                    && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                count++;
            }
        }
        return success().put("regCount", count);
    }

    /**
     * Books a duty for a patient (userId; opUserId books): takes one free number of the duty and of its
     * time slot (periodUniqueId; without one, the first slot with a free number). A full slot fails with
     * code PERIOD_OUT, a full, stopped or past duty with DUTY_OUT, a second booking of the same duty for
     * the same patient with REPEAT (an unpaid one, IS_USED U until paid, does not count). The
     * amount to pay follows the hospital's RECOUP_WAY (1 online: all fees; 2 at the hospital: only the
     * service fee; 0: the patient's recoupWay) plus the misdiagnosis insurance (bxCode SYX) where the
     * hospital sells it; payWayCode free needs an amount of 0. Answers "regUniqueId", "payNum",
     * "amount", "regId", "regNumber".
     */
    public JSONObject regNew(Request req) throws Exception {
        Store store = req.store;
        JSONObject duty = RegData.duty(store, req.param("dutyId"));
        JSONObject doctor = duty == null ? null : RegData.doctor(store, duty.opt("STAFF_ID"));
        JSONObject dep = doctor == null ? null : RegData.dep(store, doctor.opt("DEP_ID"));
        JSONObject org = doctor == null ? null : RegData.org(store, doctor.opt("ORG_ID"));
        if (org == null || dep == null || !"C".equals(duty.optString("STATUS"))) {
            return fail("该排班不存在或已取消").put("code", "DUTY_OUT");
        }
        if ("Y".equals(duty.optString("HAS_STOP"))) {
            return fail("该医生本时段已停诊，请选择其他时段").put("code", "DUTY_OUT");
        }
        if (RegData.dateOf(duty.opt("DUTY_DATE")).compareTo(RegData.today()) < 0) {
            return fail("该排班已过期，请选择其他时段").put("code", "DUTY_OUT");
        }
        JSONObject patient = RegData.user(store, req.param("userId"));
        if (patient == null) {
            return fail("就诊人信息不存在");
        }
        JSONObject operator = req.sent("opUserId") ? RegData.user(store, req.param("opUserId")) : patient;
        if (operator == null) {
            return fail("预约人信息不存在");
        }
        for (JSONObject reg : store.find("regs", "DUTY_ID", duty.opt("DUTY_ID"))) {
            if (RegData.same(reg.opt("USER_ID"), patient.opt("USER_ID")) && "0".equals(reg.optString("IS_USED"))) {
                return fail("该就诊人已预约此医生本时段，请勿重复预约").put("code", "REPEAT");
            }
        }
        List<JSONObject> periods = new ArrayList<>(store.find("dutyPeriods", "DUTY_ID", duty.opt("DUTY_ID")));
        RegData.sort(periods, "START_TIME");
        JSONObject period = null;
        if (req.sent("periodUniqueId")) {
            for (JSONObject p : periods) {
                if (p.optString("PERIOD_UNIQUE_ID").equals(req.param("periodUniqueId").trim())) {
                    period = p;
                }
            }
            if (period == null || period.optInt("REG_NUM_REMAIN") <= 0) {
                return fail("该时段号源已满，请选择其他时段").put("code", "PERIOD_OUT");
            }
        } else {
            for (JSONObject p : periods) {
                if (period == null && p.optInt("REG_NUM_REMAIN") > 0) {
                    period = p;
                }
            }
        }
        if (duty.optInt("REG_NUM_REMAIN") <= 0 || (period == null && !periods.isEmpty())) {
            return fail("该医生本时段号源已满，请选择其他时段").put("code", "DUTY_OUT");
        }

        String recoup = org.optString("RECOUP_WAY");
        if ("0".equals(recoup)) {
            recoup = "2".equals(req.param("recoupWay")) ? "2" : "1";
        }
        double fees = RegData.total(duty);
        double insurance = 0;
        if ("SYX".equals(req.param("bxCode")) && "Y".equals(org.optString("HAS_SYX"))) {
            insurance = fees > 100 ? 5 : (fees > 0 ? 2 : 0);
        }
        double amount = RegData.money(("1".equals(recoup) ? fees : duty.optDouble("YSFWF", 0)) + insurance);
        String payWay = req.param("payWayCode", "free");
        if ("free".equals(payWay) && amount > 0) {
            return fail("该号源需支付" + String.format("%.2f", amount) + "元，请选择支付方式");
        }

        // Take the number: the smallest one no booked or visited registration of this duty holds.
        Set<Integer> held = new TreeSet<>();
        for (JSONObject reg : store.find("regs", "DUTY_ID", duty.opt("DUTY_ID"))) {
            if (!"2".equals(reg.optString("IS_USED"))) {
                held.add(reg.optInt("REG_NUMBER"));
            }
        }
        int number = 1;
        while (held.contains(number)) {
            number++;
        }
        duty.put("REG_NUM_REMAIN", duty.optInt("REG_NUM_REMAIN") - 1);
        if (period != null) {
            period.put("REG_NUM_REMAIN", period.optInt("REG_NUM_REMAIN") - 1);
        }

        JSONObject reg = store.insert("regs", "REG_ID", new JSONObject());
        int id = reg.getInt("REG_ID");
        String date = RegData.dateOf(duty.opt("DUTY_DATE"));
        String now = Store.now();
        reg.put("REG_UNIQUE_ID", String.format("REG%08d", id)).put("PAY_NUM", String.format("PAY%08d", id))
                .put("USER_ID", patient.opt("USER_ID")).put("OP_USER_ID", operator.opt("USER_ID"))
                .put("USER_NAME", patient.optString("NAME_CN")).put("NAME_CN", patient.optString("NAME_CN")).put("SEX", patient.optInt("SEX"))
                .put("ID_CARD", patient.optString("ID_CARD")).put("CALL_PHONE", patient.optString("MOBILE")).put("MOBILE", patient.optString("MOBILE"))
                .put("OP_USER_NAME", operator.optString("NAME_CN")).put("CARD_NUM", req.param("cardNum", ""))
                .put("HIS_USER_ID", patient.opt("HIS_USER_ID")).put("ICON_URL", patient.optString("ICON_URL"))
                .put("ORG_ID", org.opt("ORG_ID")).put("ORG_CODE", org.opt("ORG_CODE")).put("ORG_NAME", org.opt("ORG_NAME"))
                .put("DEP_ID", dep.opt("DEP_ID")).put("DEP_CODE", dep.opt("DEP_CODE")).put("DEP_NAME", dep.opt("DEP_NAME"))
                .put("STAFF_ID", doctor.opt("STAFF_ID")).put("STAFF_CODE", doctor.opt("STAFF_CODE")).put("STAFF_NAME", doctor.opt("STAFF_NAME"))
                .put("STAFF_TYPE_NAME", doctor.opt("STAFF_TYPE_NAME")).put("STAFF_ICON", doctor.opt("STAFF_ICON"))
                .put("STAFF_ADDR", org.optString("ORG_ADDR") + dep.optString("DEP_ADDR"))
                .put("DUTY_ID", duty.opt("DUTY_ID")).put("DUTY_UUID", duty.opt("DUTY_UUID")).put("PERIOD_NAME", duty.opt("PERIOD_NAME"));
        String orderTime = date + ("1".equals(duty.optString("PERIOD_ID")) ? " 08:00:00" : " 14:00:00");
        if (period != null) {
            String start = period.optString("START_TIME");
            String end = period.optString("END_TIME");
            orderTime = start;
            reg.put("PERIOD_UNIQUE_ID", period.opt("PERIOD_UNIQUE_ID")).put("PERIOD_START_TIME", start).put("PERIOD_END_TIME", end)
                    .put("PERIOD_REG_TIME", start.substring(11, 16) + "-" + end.substring(11, 16))
                    .put("PERIOD_START_TIME_STR", start.substring(11, 16)).put("PERIOD_END_TIME_STR", end.substring(11, 16));
        }
        reg.put("ORDER_TIME", orderTime).put("ORDER_TIME_STR", date).put("CREATE_TIME", now).put("CREATE_TIME_STR", RegData.dateOf(now))
                .put("REG_NUMBER", number).put("IS_USED", "free".equals(payWay) ? "0" : "U").put("IS_PAY", recoup).put("PAY_STATUS", "0")
                .put("TRANS_STATUS", "W")
                .put("PAY_WAY_CODE", payWay).put("PAY_WAY_NAME", "2".equals(recoup) && "free".equals(payWay) ? "到院支付" : payWayName(payWay))
                .put("REG_WAY_CODE", req.param("regWayCode", "YSTADR")).put("REG_WAY_NAME", "APP预约").put("REG_WAY_RANK", "2")
                .put("TRANS_AMOUNT", amount).put("GHF", duty.optDouble("GHF", 0)).put("ZLF", duty.optDouble("ZLF", 0))
                .put("GHZLF", RegData.money(duty.optDouble("GHF", 0) + duty.optDouble("ZLF", 0))).put("YSTFWF", duty.optDouble("YSFWF", 0))
                .put("BX_CODE", insurance > 0 ? "SYX" : "").put("BX_FEE", insurance).put("BACKNUMBER", "1")
                .put("WARRANT_NUM", String.format("%06d", id * 7919L % 1000000));
        return success().put("regUniqueId", reg.getString("REG_UNIQUE_ID")).put("payNum", reg.getString("PAY_NUM"))
                .put("amount", amount).put("regId", id).put("regNumber", number);
    }

    /** A paid booking (by payService.payUrl): awaiting payment (IS_USED U) becomes booked (0). */
    static void paid(JSONObject reg) throws Exception {
        if ("U".equals(reg.optString("IS_USED"))) {
            reg.put("IS_USED", "0");
        }
    }

    static String payWayName(String code) {
        switch (code) {
            case "free":
                return "免费";
            case "zfbapp":
            case "fyzfbapp":
                return "支付宝";
            case "wxappzf":
                return "微信支付";
            case "YST_COIN":
                return "健康币";
            case "ylzf":
                return "银联支付";
            default:
                return code;
        }
    }

    /**
     * Registrations: by regId or regUniqueId, or by conditionUser with condition (1 booked by the
     * patient for themself, 2 booked by them for someone else, 3 booked for them by someone else, else
     * all of theirs); none without a user or a record id; orgId, staffId, isUsedList (IS_USED values).
     * Newest visit first (recentCreateTime=Y: newest booking first); paged: "regList", "regCount". Rows
     * carry EV_NUM once evaluated.
     */
    public JSONObject getReg(Request req) throws Exception {
        List<JSONObject> found = registrations(req, req.store.table("regs"), "isUsedList");
        RegData.sort(found, "Y".equals(req.param("recentCreateTime")) ? "-CREATE_TIME" : "-ORDER_TIME", "-REG_ID");
        JSONArray page = RegData.pageOf(found, req);
        RegData.withEvaluations(req.store, page, "reg");
        return success().put("regList", page).put("regCount", found.size());
    }

    static List<JSONObject> registrations(Request req, List<JSONObject> table, String usedParam) {
        Set<String> used = RegData.list(req.param(usedParam));
        String user = req.sent("conditionUser") ? req.param("conditionUser").trim() : null;
        String condition = req.param("condition", "4");
        List<JSONObject> found = new ArrayList<>();
        if (user == null && !req.sent("regId") && !req.sent("regUniqueId")) {
            return found;
        }
        for (JSONObject reg : table) {
            if (!req.matches("regId", reg, "REG_ID") || !req.matches("regUniqueId", reg, "REG_UNIQUE_ID")
                    || !req.matches("orgId", reg, "ORG_ID") || !req.matches("staffId", reg, "STAFF_ID")
                    || (!used.isEmpty() && !used.contains(reg.optString("IS_USED")))) {
                continue;
            }
            if (user != null) {
                boolean patient = user.equals(reg.optString("USER_ID"));
                boolean booker = user.equals(reg.optString("OP_USER_ID"));
                boolean keep;
                switch (condition) {
                    case "1":
                        keep = patient && booker;
                        break;
                    case "2":
                        keep = booker && !patient;
                        break;
                    case "3":
                        keep = patient && !booker;
                        break;
                    default:
                        keep = patient || booker;
                        break;
                }
                if (!keep) {
                    continue;
                }
            }
            found.add(reg);
        }
        return found;
    }

    /**
     * Cancels a booked registration (regUniqueId) before its day and gives its number back to the duty
     * and time slot. Answers the patient's "mobile" and the SMS "content" to send.
     */
    public JSONObject cancelReg(Request req) throws Exception {
        JSONObject reg = req.sent("regUniqueId") ? req.store.first("regs", "REG_UNIQUE_ID", req.param("regUniqueId").trim()) : null;
        if (reg == null) {
            return fail("预约记录不存在");
        }
        if (!"0".equals(reg.optString("IS_USED"))) {
            return fail("该预约已就诊或已取消，不能退号");
        }
        if ("0".equals(reg.optString("BACKNUMBER"))) {
            return fail("该预约不支持退号");
        }
        if (RegData.dateOf(reg.opt("ORDER_TIME")).compareTo(RegData.today()) <= 0) {
            return fail("就诊当天及之后不能退号");
        }
        reg.put("IS_USED", "2").put("CANCEL_TIME", Store.now());
        JSONObject duty = RegData.duty(req.store, reg.opt("DUTY_ID"));
        if (duty != null) {
            duty.put("REG_NUM_REMAIN", duty.optInt("REG_NUM_REMAIN") + 1);
        }
        if (reg.has("PERIOD_UNIQUE_ID")) {
            JSONObject period = req.store.first("dutyPeriods", "PERIOD_UNIQUE_ID", reg.opt("PERIOD_UNIQUE_ID"));
            if (period != null) {
                period.put("REG_NUM_REMAIN", period.optInt("REG_NUM_REMAIN") + 1);
            }
        }
        return success().put("mobile", reg.optString("CALL_PHONE")).put("content", RegData.smsText(reg, "已取消"));
    }

    /** Body parts: the first level, or those under parentId: "jbBodyPartList", "jbBodyPartCount". */
    public JSONObject getJbBodyPart(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject part : req.store.table("jbBodyParts")) {
            if (req.sent("parentId") ? req.matches("parentId", part, "PARENT_ID") : !part.has("PARENT_ID")) {
                found.add(part);
            }
        }
        return success().put("jbBodyPartList", RegData.pageOf(found, req)).put("jbBodyPartCount", found.size());
    }

    /** The illnesses of a body part (bpId) or of the parts under it, paged: "jbIllnessList", "jbIllnessCount". */
    public JSONObject getJbIllness(Request req) throws Exception {
        Set<String> parts = new TreeSet<>();
        if (req.sent("bpId")) {
            parts.add(req.param("bpId").trim());
            for (JSONObject part : req.store.find("jbBodyParts", "PARENT_ID", req.param("bpId").trim())) {
                parts.add(part.optString("BP_ID"));
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject illness : req.store.table("jbIllnesses")) {
            if ("C".equals(illness.optString("STATUS")) && (parts.isEmpty() || parts.contains(illness.optString("BP_ID")))) {
                found.add(illness);
            }
        }
        return success().put("jbIllnessList", RegData.pageOf(found, req)).put("jbIllnessCount", found.size());
    }
}
