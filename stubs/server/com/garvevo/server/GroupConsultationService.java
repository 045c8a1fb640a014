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
 * groupConsultationService: multi-department consultations (table "gcOrders"; each row keeps
 * its materials "gcDatas", departments "depts" and the answering doctors "staffs"). STATUS, as
 * the app reads it: 1 unpaid, 4 paid and under way (waiting for the doctors and the summary),
 * 5 answered (GC_RESULT/GC_SUMMARY), 6 closed. TRANS_SRC and PAY_NUM are the payment's keys;
 * the payment service marks the order paid.
 */
public class GroupConsultationService extends Service {

    private static final String[] STATUS_NAMES = {"", "待支付", "", "", "会诊中", "已完成", "已关闭"};

    /**
     * Asks a group consultation of a doctor (staffId, staffUserId) for userId: tcId (the rate's
     * product), amount, fVisitTime, disDesc, sex, age, patientName, allowDelay, gcDatas (the
     * materials, a JSON list of {dataTye, sortNo, dataName, dataDesc, dataValue}), gcDepts (a JSON
     * list of {deptId, deptName}). The order costs the rate's price once per department. Answers
     * the unpaid "gcOrder".
     */
    public JSONObject createGC(Request req) throws Exception {
        String userId = req.param("userId", req.param("opUserId"));
        if (userId == null) {
            return fail("请先登录");
        }
        JSONObject doctor = ConsultData.doctor(req.store, req.param("staffId"));
        if (doctor == null) {
            return fail("没有找到该医生");
        }
        JSONObject rate = ConsultData.rate(req.store, doctor.opt("STAFF_ID"), 5);
        if (rate == null || !"C".equals(rate.optString("STATUS"))) {
            return fail("医生暂未开通会诊服务");
        }
        if (req.param("patientName", "").trim().isEmpty()) {
            return fail("请选择就诊人");
        }
        if (req.param("disDesc", "").trim().isEmpty()) {
            return fail("请填写病情描述");
        }
        JSONArray depts = new JSONArray();
        JSONArray sentDepts = req.param("gcDepts") == null ? new JSONArray() : new JSONArray(req.param("gcDepts"));
        if (sentDepts.length() == 0) {
            return fail("请选择会诊科室");
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < sentDepts.length(); i++) {
            JSONObject dept = sentDepts.getJSONObject(i);
            names.add(dept.optString("deptName"));
            depts.put(new JSONObject().put("DEPT_ID", dept.optString("deptId")).put("DEPT_NAME", dept.optString("deptName"))
                    .put("GC_DEPT_ID", String.valueOf(i + 1)).put("RN", String.valueOf(i + 1)));
        }
        JSONArray datas = new JSONArray();
        JSONArray sentDatas = req.param("gcDatas") == null ? new JSONArray() : new JSONArray(req.param("gcDatas"));
        for (int i = 0; i < sentDatas.length(); i++) {
            JSONObject data = sentDatas.getJSONObject(i);
            if (data.optString("dataValue").isEmpty()) {
                continue;
            }
            datas.put(new JSONObject().put("DATA_ID", String.valueOf(datas.length() + 1))
                    .put("DATA_TYE", data.optString("dataTye", "1")).put("DATA_SRC", "U").put("DATA_SRC_TYPE", "1")
                    .put("SORT_NO", data.optString("sortNo")).put("DATA_NAME", data.optString("dataName"))
                    .put("DATA_DESC", data.optString("dataDesc")).put("DATA_VALUE", data.optString("dataValue"))
                    .put("RN", String.valueOf(datas.length() + 1)));
        }
        double amount = rate.optDouble("RATES_PRICE", 0) * sentDepts.length();
        String now = Store.now();
        String uuid = ConsultData.newUuid();
        JSONObject order = new JSONObject()
                .put("USER_ID", userId).put("OP_USER_ID", req.param("opUserId", userId))
                .put("STAFF_ID", doctor.opt("STAFF_ID")).put("STAFF_USER_ID", doctor.opt("USER_ID"))
                .put("TC_ID", req.param("tcId", rate.optString("PRODUCT_ID")))
                .put("PATIENT_NAME", req.param("patientName").trim()).put("SEX", req.intParam("sex", 0))
                .put("AGE", req.intParam("age", 0)).put("F_VISIT_TIME", req.param("fVisitTime", ""))
                .put("DIS_DESC", req.param("disDesc").trim()).put("ALLOW_DELAY", req.param("allowDelay", "N"))
                .put("AMOUNT", ConsultData.wholeText(amount)).put("PAY_AMOUNT", amount)
                .put("PAY_WAY_CODE", req.param("payWayCode", "")).put("REG_WAY_CODE", req.param("regWayCode", ""))
                .put("TRANS_SRC", uuid).put("PAY_NUM", "GC" + uuid.substring(0, 16).toUpperCase())
                .put("ORDER_ID", System.currentTimeMillis())
                .put("CH_DEPT_NAME", join(names)).put("GC_REQ", req.param("disDesc").trim())
                .put("STATUS", "1").put("ORDER_TIME", now).put("DEAD_LINE", "").put("EXPIRE_TIME", "")
                .put("RESULT_REQ_TIME", "").put("SUMMARY_TIME", "").put("GC_RESULT", "").put("GC_SUMMARY", "")
                .put("gcDatas", datas).put("depts", depts).put("staffs", new JSONArray());
        req.store.insert("gcOrders", "GC_ORDER_ID", order);
        JSONObject answer = copy(order);
        answer.remove("gcDatas");
        answer.remove("depts");
        answer.remove("staffs");
        answer.put("GC_ORDER_ID", String.valueOf(order.get("GC_ORDER_ID"))).put("STAFF_NAME", doctor.optString("STAFF_NAME"));
        return success().put("gcOrder", answer);
    }

    /**
     * The group consultations of userId with statuses in status (a comma list), ordered by
     * ORDER_BY_MENU (ORDER_TIME) ORDER_BY_DESC, paged: "gcOrders", "count".
     */
    public JSONObject getGCOrder(Request req) throws Exception {
        Set<String> statuses = ConsultData.list(req.param("status"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : req.store.table("gcOrders")) {
            if (req.matches("userId", order, "USER_ID") && req.matches("staffId", order, "STAFF_ID")
                    && (statuses.isEmpty() || statuses.contains(order.optString("STATUS")))) {
                found.add(order);
            }
        }
        final String column = req.param("ORDER_BY_MENU", "ORDER_TIME");
        final boolean asc = "ASC".equalsIgnoreCase(req.param("ORDER_BY_DESC"));
        Collections.sort(found, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int c = a.optString(column).compareTo(b.optString(column));
                return asc ? c : -c;
            }
        });
        JSONArray list = new JSONArray();
        int rn = req.sent("MIN_ROWS") ? req.intParam("MIN_ROWS", 0) : 0;
        for (JSONObject order : RegData.page(found, req)) {
            JSONObject row = orderRow(req.store, order);
            row.remove("gcDatas");
            row.remove("depts");
            row.remove("staffs");
            row.put("RN", ++rn).put("EVALUATION_NUM", EvaluateService.evaluationOf(req.store, "hz", order.opt("GC_ORDER_ID")))
                    .put("REWARD_COUNT", RewardsService.rewardOf(req.store, "HZ", order.opt("GC_ORDER_ID")) == null ? 0 : 1)
                    .put("EXIST_OTHER_STAFF", order.optJSONArray("staffs") != null && order.optJSONArray("staffs").length() > 0 ? "Y" : "N")
                    .put("DIS_TIME", order.optString("F_VISIT_TIME"));
            list.put(row);
        }
        return success().put("gcOrders", list).put("count", found.size());
    }

    /** One group consultation (gcOrderId) with its materials, departments and doctors: "gcOrder". */
    public JSONObject getGCorderDetial(Request req) throws Exception {
        JSONObject order = req.store.first("gcOrders", "GC_ORDER_ID", req.param("gcOrderId"));
        if (order == null) {
            return fail("没有找到该会诊订单");
        }
        return success().put("gcOrder", orderRow(req.store, order));
    }

    /** The order a payment names (transSrc: the order's TRANS_SRC), or null. */
    static JSONObject byTransSrc(Store store, String transSrc) {
        return transSrc == null ? null : store.first("gcOrders", "TRANS_SRC", transSrc);
    }

    /** Marks an order paid (for the payment service): STATUS 4, under way, due (DEAD_LINE) 13 days from now. */
    static void paid(JSONObject order, String payWayCode) throws Exception {
        order.put("STATUS", "4").put("PAY_WAY_CODE", payWayCode == null ? "" : payWayCode)
                .put("DEAD_LINE", ConsultData.format(new Date(System.currentTimeMillis() + 13 * 24 * 3600000L)));
    }

    private static JSONObject orderRow(Store store, JSONObject order) throws Exception {
        JSONObject row = ConsultData.withDoctor(store, copy(order), order.opt("STAFF_ID"));
        String gcOrderId = String.valueOf(order.opt("GC_ORDER_ID"));
        row.put("GC_ORDER_ID", gcOrderId);
        for (String name : new String[]{"gcDatas", "depts", "staffs"}) {
            JSONArray items = row.optJSONArray(name);
            if (items == null) {
                row.put(name, new JSONArray());
                continue;
            }
            for (int i = 0; i < items.length(); i++) {
                items.getJSONObject(i).put("GC_ORDER_ID", gcOrderId);
            }
        }
        int status = order.optInt("STATUS");
        String sex = order.optString("SEX");
        return row.put("STATUS_STR", status >= 1 && status < STATUS_NAMES.length ? STATUS_NAMES[status] : "")
                .put("SEX_STR", "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "");
    }

    private static String join(List<String> names) {
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            text.append(text.length() == 0 ? "" : ",").append(name);
        }
        return text.toString();
    }
}
