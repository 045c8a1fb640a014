package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * evaluateService: the evaluations of doctors (table "evaluations"). A service evaluation has
 * TYPE_CODE doctor_servie, EVALUATION_NUM the satisfaction (1 dissatisfied, 2 fair, 3 satisfied,
 * 4 very satisfied), ATTITUDE and CURATIVE the two star ratings, and the evaluated order as
 * SRC_TYPE/SRC_ID (consult_txt, consult_call, fz: a dz order; yz: a consultation; hz: a group
 * consultation; reg, today_reg, mz: a registration). STATUS P shown.
 */
public class EvaluateService extends Service {

    private static final String[][] SRC_TYPE_NAMES = {{"consult_txt", "图文咨询"}, {"consult_call", "电话咨询"},
            {"fz", "复诊"}, {"yz", "义诊"}, {"hz", "会诊"}, {"mz", "专家门诊"}, {"reg", "预约挂号"},
            {"today_reg", "当日挂号"}, {"answer", "问答"}, {"consult_free", "免费咨询"}};

    /**
     * The evaluations matching userId, staffId, status and typeCode, newest first, paged:
     * "evaluations", "count"; doctorServicereport=Y adds "staffServiceReport" (the doctor's, if any) and
     * "totalServiceReport" (all doctors').
     */
    public JSONObject getEvaluation(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject evaluation : req.store.table("evaluations")) {
            if (req.matches("userId", evaluation, "USER_ID")
                    && req.matches("staffId", evaluation, "STAFF_ID")
                    && req.matches("status", evaluation, "STATUS")
                    && req.matches("typeCode", evaluation, "TYPE_CODE")) {
                found.add(evaluation);
            }
        }
        ConsultData.newestFirst(found, "EVALUATION_TIME");
        JSONArray list = new JSONArray();
        int rn = req.sent("MIN_ROWS") ? req.intParam("MIN_ROWS", 0) : 0;
        for (JSONObject evaluation : RegData.page(found, req)) {
            JSONObject row = ConsultData.withDoctor(req.store, copy(evaluation), evaluation.opt("STAFF_ID"));
            JSONObject user = ConsultData.user(req.store, evaluation.opt("USER_ID"));
            String name = ConsultData.userName(req.store, evaluation.opt("USER_ID"));
            row.put("USER_NAME", name.isEmpty() ? evaluation.optString("USER_NAME") : name)
                    .put("ICON_URL", user == null ? "" : user.optString("ICON_URL"))
                    .put("SRCTYPE_STR", srcTypeName(evaluation.optString("SRC_TYPE")))
                    .put("IS_AGREESTR", evaluation.optInt("IS_AGREE") == 1 ? "已赞同" : "")
                    .put("RN", String.valueOf(++rn));
            list.put(row);
        }
        JSONObject answer = success().put("evaluations", list).put("count", found.size());
        if ("Y".equals(req.param("doctorServicereport"))) {
            List<JSONObject> all = new ArrayList<>();
            List<JSONObject> staff = new ArrayList<>();
            for (JSONObject evaluation : req.store.table("evaluations")) {
                if ("P".equals(evaluation.optString("STATUS")) && "doctor_servie".equals(evaluation.optString("TYPE_CODE"))) {
                    all.add(evaluation);
                    if (req.matches("staffId", evaluation, "STAFF_ID")) {
                        staff.add(evaluation);
                    }
                }
            }
            answer.putOpt("staffServiceReport", staff.isEmpty() ? null : report(staff)).put("totalServiceReport", report(all));
        }
        return answer;
    }

    /** Evaluates a doctor (ui tree): typeCode, userId, mark (text), evaluationNum (1-5), staffId. */
    public JSONObject addEvaluation(Request req) throws Exception {
        if (!req.sent("userId")) {
            return fail("请先登录");
        }
        if (ConsultData.doctor(req.store, req.param("staffId")) == null) {
            return fail("没有找到该医生");
        }
        if (req.param("mark", "").trim().isEmpty()) {
            return fail("请填写评价内容");
        }
        JSONObject evaluation = new JSONObject()
                .put("USER_ID", req.param("userId")).put("STAFF_ID", req.param("staffId"))
                .put("TYPE_CODE", req.param("typeCode", "")).put("SRC_TYPE", req.param("typeCode", ""))
                .put("SRC_ID", req.param("srcId", "")).put("MARK", req.param("mark").trim())
                .put("EVALUATION_NUM", req.intParam("evaluationNum", 5))
                .put("STATUS", "P").put("EVALUATION_TIME", Store.now());
        req.store.insert("evaluations", "EVALUATION_ID", evaluation);
        return success().put("evaluationId", evaluation.get("EVALUATION_ID"));
    }

    /**
     * Evaluates an order (srcType, srcId) once: userId, content, evNum
     * "doctor_servie:N,servie_attitude:F,servie_curative:F", staffId (else the order's doctor).
     */
    public JSONObject addServiceEvl(Request req) throws Exception {
        String userId = req.param("userId");
        String srcType = req.param("srcType", "");
        String srcId = req.param("srcId", "");
        if (!req.sent("userId")) {
            return fail("请先登录");
        }
        if (req.param("content", "").trim().isEmpty()) {
            return fail("请填写评价内容");
        }
        for (JSONObject evaluation : req.store.find("evaluations", "SRC_ID", srcId)) {
            if (srcType.equals(evaluation.optString("SRC_TYPE")) && userId.equals(evaluation.optString("USER_ID"))) {
                return fail("您已经评价过了");
            }
        }
        int level = 0;
        double attitude = 0;
        double curative = 0;
        for (String part : req.param("evNum", "").split(",")) {
            String[] pair = part.split(":");
            if (pair.length != 2) {
                continue;
            }
            try {
                if ("doctor_servie".equals(pair[0].trim())) {
                    level = Integer.parseInt(pair[1].trim());
                } else if ("servie_attitude".equals(pair[0].trim())) {
                    attitude = Double.parseDouble(pair[1].trim());
                } else if ("servie_curative".equals(pair[0].trim())) {
                    curative = Double.parseDouble(pair[1].trim());
                }
            } catch (NumberFormatException e) {
                return fail("评价分数有误");
            }
        }
        if (level < 1 || level > 4) {
            return fail("请选择满意程度");
        }
        String staffId = req.param("staffId", staffOf(req.store, srcType, srcId));
        JSONObject evaluation = new JSONObject()
                .put("USER_ID", userId).put("STAFF_ID", staffId == null ? "" : staffId)
                .put("TYPE_CODE", "doctor_servie").put("SRC_TYPE", srcType).put("SRC_ID", srcId)
                .put("MARK", req.param("content").trim()).put("EVALUATION_NUM", level)
                .put("ATTITUDE", attitude).put("CURATIVE", curative)
                .put("STATUS", "P").put("EVALUATION_TIME", Store.now());
        req.store.insert("evaluations", "EVALUATION_ID", evaluation);
        return success().put("evaluationId", evaluation.get("EVALUATION_ID"));
    }

    /** The satisfaction given to an order (srcType, srcId), 0 when not evaluated. */
    static int evaluationOf(Store store, String srcType, Object srcId) {
        for (JSONObject evaluation : store.find("evaluations", "SRC_ID", srcId)) {
            if (srcType.equalsIgnoreCase(evaluation.optString("SRC_TYPE"))) {
                return Math.max(1, evaluation.optInt("EVALUATION_NUM", 1));
            }
        }
        return 0;
    }

    /** The doctor of an evaluated order, or null. */
    private static String staffOf(Store store, String srcType, String srcId) {
        JSONObject source = null;
        if ("consult_txt".equals(srcType) || "consult_call".equals(srcType) || "fz".equals(srcType)) {
            source = store.first("dzOrders", "DZ_ID", srcId);
        } else if ("yz".equals(srcType)) {
            source = store.first("consults", "CONSULT_ID", srcId);
        } else if ("hz".equals(srcType)) {
            source = store.first("gcOrders", "GC_ORDER_ID", srcId);
        }
        return source == null || !source.has("STAFF_ID") ? null : String.valueOf(source.opt("STAFF_ID"));
    }

    /**
     * SERVICE_1..4 (count per satisfaction), SERVICE_TOTAL, SERVICE_SATISFIED (3 and 4) and its
     * percent, ATTITUDE_AVG and CURATIVE_AVG.
     */
    private static JSONObject report(List<JSONObject> evaluations) throws Exception {
        int[] counts = new int[5];
        double attitude = 0;
        double curative = 0;
        for (JSONObject evaluation : evaluations) {
            int level = Math.min(4, Math.max(1, evaluation.optInt("EVALUATION_NUM", 1)));
            counts[level]++;
            attitude += evaluation.optDouble("ATTITUDE", 0);
            curative += evaluation.optDouble("CURATIVE", 0);
        }
        int total = evaluations.size();
        int satisfied = counts[3] + counts[4];
        JSONObject report = new JSONObject();
        for (int level = 1; level <= 4; level++) {
            report.put("SERVICE_" + level, String.valueOf(counts[level]));
        }
        return report.put("SERVICE_TOTAL", String.valueOf(total)).put("SERVICE_SATISFIED", String.valueOf(satisfied))
                .put("SERVICE_SATISFIED_PERCENT", total == 0 ? 0 : Math.round(satisfied * 1000.0 / total) / 10.0)
                .put("ATTITUDE_AVG", String.valueOf(total == 0 ? 0 : Math.round(attitude * 10 / total) / 10.0))
                .put("CURATIVE_AVG", String.valueOf(total == 0 ? 0 : Math.round(curative * 10 / total) / 10.0));
    }

    private static String srcTypeName(String srcType) {
        for (String[] pair : SRC_TYPE_NAMES) {
            if (pair[0].equals(srcType)) {
                return pair[1];
            }
        }
        return "";
    }
}
