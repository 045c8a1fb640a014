package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * consultService: the doctors (table "doctors", rates "consultRates"), consultations ("consults",
 * the doctor's replies in "consultSubs"), phone consultation periods ("callPeriods"), phone
 * rights ("expertUserRels") and call records ("callRecs"), the messages ("messages") and the
 * chat accounts ("ryAccts").
 *
 * <p>Consult STATUS: -1 waiting for the doctor, 2 in consultation (answered, REPLY_TIME set; a free
 * clinic, CONSULT_TYPE 7, waits in 2 to be dispatched and ends when answered), 0 ended (1 is in
 * progress too, as the app reads it). CONSULT_TYPE: 1 quick, 5 quick to a chosen
 * doctor, 7 free clinic, 8 follow-up. Message STATUS: C unread, U read.
 */
public class ConsultService extends Service {

    /** Hours a consultation stays open after it is asked. */
    static final int CONSULT_HOURS = 48;

    /**
     * The doctors matching staffId, staffCode, orgId, depId, status, areaId, standardId,
     * standardCode, commendType (in COMMEND_TYPES), the service filters (callStatus 1,
     * txtStatus 2, yzStatus 3, fzStatus 4, hzStatus 5, mzStatus 6 = C; callOrTxt=Y;
     * serviceStatus=Y: any service open), by orderBy (consultNum, regNum) and paged: "doctors"
     * and "staffList" (both read), "doctorCount".
     */
    public JSONObject getDoctorList(Request req) throws Exception {
        String[][] serviceFilters = {{"callStatus", "1"}, {"txtStatus", "2"}, {"yzStatus", "3"},
                {"fzStatus", "4"}, {"hzStatus", "5"}, {"mzStatus", "6"}};
        Set<String> commend = ConsultData.list(req.param("commendType"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject doctor : req.store.table("doctors")) {
            if (!req.matches("staffId", doctor, "STAFF_ID")
                    || !req.matches("staffCode", doctor, "STAFF_CODE")
                    || !req.matches("orgId", doctor, "ORG_ID")
                    || !req.matches("depId", doctor, "DEP_ID")
                    || !req.matches("status", doctor, "STATUS")
                    || !req.matches("areaId", doctor, "AREA_ID")
                    || !req.matches("standardId", doctor, "STANDARD_ID")
                    || !req.matches("standardCode", doctor, "STANDARD_CODE")) {
                continue;
            }
            if (!commend.isEmpty()) {
                Set<String> types = ConsultData.list(doctor.optString("COMMEND_TYPES"));
                types.retainAll(commend);
                if (types.isEmpty()) {
                    continue;
                }
            }
            JSONObject row = ConsultData.doctorRow(req.store, doctor, req.param("concernUserId"));
            boolean keep = true;
            for (String[] filter : serviceFilters) {
                if ("C".equals(req.param(filter[0])) && !"C".equals(row.optString("STATUS_" + filter[1]))) {
                    keep = false;
                }
            }
            if ("Y".equals(req.param("callOrTxt"))
                    && !"C".equals(row.optString("STATUS_1")) && !"C".equals(row.optString("STATUS_2"))) {
                keep = false;
            }
            if ("Y".equals(req.param("serviceStatus")) && !"Y".equals(row.optString("IS_CONSULT"))) {
                keep = false;
            }
            if (keep) {
                found.add(row);
            }
        }
        if ("consultNum".equals(req.param("orderBy"))) {
            ConsultData.byNumberDesc(found, "CONSULT_NUM");
        } else if ("regNum".equals(req.param("orderBy"))) {
            ConsultData.byNumberDesc(found, "REG_NUM");
        } else {
            ConsultData.byNumberDesc(found, "SORT_RANK");
        }
        JSONArray rows = RegData.pageOf(found, req);
        return success().put("doctors", rows).put("staffList", rows)
                .put("doctorCount", found.size()).put("count", found.size());
    }

    /** The doctor's service rates, by RATES_TYPE: "consultRatesList". */
    public JSONObject getConsultRates(Request req) throws Exception {
        List<JSONObject> rates = new ArrayList<>(req.store.find("consultRates", "STAFF_ID", req.param("staffId")));
        java.util.Collections.sort(rates, new java.util.Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Integer.compare(a.optInt("RATES_TYPE"), b.optInt("RATES_TYPE"));
            }
        });
        return success().put("consultRatesList", rows(rates));
    }

    /**
     * Asks a consultation: consultType, consultCon (required), userId (the patient, and the
     * user* details), opUserId, standardId/standardName, staffId/staffName, expertUserId, url
     * (images, comma list), msgType, appraisesTime. Answers "consultId" and "consult".
     */
    public JSONObject addConsult(Request req) throws Exception {
        String content = req.param("consultCon", "").trim();
        if (content.isEmpty()) {
            return fail("请输入咨询内容");
        }
        String type = req.param("consultType", "1");
        String userId = req.param("userId", req.param("opUserId"));
        if (userId == null) {
            return fail("请先登录");
        }
        if (req.sent("staffId") && ConsultData.doctor(req.store, req.param("staffId")) == null) {
            return fail("没有找到该医生");
        }
        if ("7".equals(type)) {
            JSONObject free = ConsultData.rate(req.store, req.param("staffId"), 3);
            if (free == null || !"C".equals(free.optString("STATUS"))) {
                return fail("医生暂未开通义诊服务");
            }
        }
        String now = Store.now();
        JSONObject consult = new JSONObject()
                .put("CONSULT_TYPE", Integer.parseInt(type))
                .put("USER_ID", userId)
                .put("OP_USER_ID", req.param("opUserId", userId))
                .put("USER_NAME", req.param("userName", ConsultData.userName(req.store, userId)))
                .put("USER_SEX", req.param("userSex", ""))
                .put("USER_AGE", req.param("userAge", ""))
                .put("USER_ADDR", req.param("userAddr", ""))
                .put("USER_PHONE", req.param("userPhone", ""))
                .put("STANDARD_ID", req.param("standardId", ""))
                .put("STANDARD_NAME", req.param("standardName", ""))
                .put("CONSULT_CON", content)
                .put("URL", req.param("url", ""))
                .put("MSG_TYPE", req.param("msgType", "1"))
                .put("APPRAISES_TIME", req.param("appraisesTime", ""))
                .put("STATUS", "7".equals(type) ? "2" : "-1")
                .put("CONSULT_TIME", now)
                .put("EXPIRATION_TIME", ConsultData.format(new Date(System.currentTimeMillis() + CONSULT_HOURS * 3600000L)))
                .put("REPLY_TIME", "")
                .put("END_TIME", "")
                .put("IS_SEND", "N")
                .put("MSG_COUNT", 0)
                .put("DOCTOR_MSG_COUNT", 0)
                .put("DEL_STATUS", 0);
        if (req.sent("staffId")) {
            consult.put("STAFF_ID", req.param("staffId"));
        }
        req.store.insert("consults", "CONSULT_ID", consult);
        JSONObject answer = consultRow(req.store, consult);
        return success().put("consultId", consult.getLong("CONSULT_ID")).put("consult", answer);
    }

    /**
     * The consultations matching consultId, opUserId, userId, staffId, consultType, status,
     * statusList and CONSULT_TIME from startDate to endDate (days), newest first (orderBy=status:
     * by status first), paged: "consultList", "consultCount". rewards=Y adds REWARDS_ID.
     */
    public JSONObject getConsult(Request req) throws Exception {
        Set<String> statuses = ConsultData.list(req.param("statusList"));
        String start = req.param("startDate", "");
        String end = req.param("endDate", "");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject consult : req.store.table("consults")) {
            if (!req.matches("consultId", consult, "CONSULT_ID")
                    || !req.matches("opUserId", consult, "OP_USER_ID")
                    || !req.matches("userId", consult, "USER_ID")
                    || !req.matches("staffId", consult, "STAFF_ID")
                    || !req.matches("consultType", consult, "CONSULT_TYPE")
                    || !req.matches("status", consult, "STATUS")
                    || consult.optInt("DEL_STATUS") != 0) {
                continue;
            }
            if (!statuses.isEmpty() && !statuses.contains(consult.optString("STATUS"))) {
                continue;
            }
            String day = consult.optString("CONSULT_TIME");
            if (!start.isEmpty() && day.compareTo(start) < 0
                    || !end.isEmpty() && day.substring(0, Math.min(10, day.length())).compareTo(end.substring(0, Math.min(10, end.length()))) > 0) {
                continue;
            }
            found.add(consult);
        }
        ConsultData.newestFirst(found, "CONSULT_TIME");
        if ("status".equals(req.param("orderBy"))) {
            java.util.Collections.sort(found, new java.util.Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return b.optString("STATUS").compareTo(a.optString("STATUS"));
                }
            });
        }
        JSONArray list = new JSONArray();
        int rn = req.sent("MIN_ROWS") ? req.intParam("MIN_ROWS", 0) : 0;
        for (JSONObject consult : RegData.page(found, req)) {
            list.put(consultRow(req.store, consult).put("RN", ++rn));
        }
        return success().put("consultList", list).put("consultCount", found.size());
    }

    /**
     * A consultation's entries, oldest first: the patient's question (the first entry, which the
     * free-clinic detail leaves out as it shows the question above), then the doctor's replies:
     * "consultSubList", "consultSubCount".
     */
    public JSONObject getConsultSub(Request req) throws Exception {
        List<JSONObject> subs = new ArrayList<>(req.store.find("consultSubs", "CONSULT_ID", req.param("consultId")));
        ConsultData.newestFirst(subs, "CREATE_TIME");
        java.util.Collections.reverse(subs);
        JSONObject consult = req.store.first("consults", "CONSULT_ID", req.param("consultId"));
        if (consult != null) {
            subs.add(0, new JSONObject().put("CONSULT_ID", String.valueOf(consult.opt("CONSULT_ID")))
                    .put("CONSULT_CONTENT", consult.optString("CONSULT_CON")).put("CREATE_TIME", consult.optString("CONSULT_TIME")));
        }
        JSONArray list = new JSONArray();
        int rn = 0;
        for (JSONObject sub : subs) {
            list.put(copy(sub).put("RN", String.valueOf(++rn)));
        }
        return success().put("consultSubList", list).put("consultSubCount", subs.size());
    }

    /** Ends a consultation (STATUS 0, END_TIME now). */
    public JSONObject endConsult(Request req) throws Exception {
        JSONObject consult = req.store.first("consults", "CONSULT_ID", req.param("consultId"));
        if (consult == null) {
            return fail("没有找到该咨询");
        }
        if ("0".equals(consult.optString("STATUS"))) {
            return fail("该咨询已结束");
        }
        consult.put("STATUS", "0").put("END_TIME", Store.now());
        return success();
    }

    /** Counts a sent chat message in a consultation (sendType 1 patient, 0 doctor). */
    public JSONObject sendConsultSucc(Request req) throws Exception {
        JSONObject consult = req.store.first("consults", "CONSULT_ID", req.param("consultId"));
        if (consult == null) {
            return fail("没有找到该咨询");
        }
        if ("0".equals(req.param("sendType"))) {
            consult.put("DOCTOR_MSG_COUNT", consult.optInt("DOCTOR_MSG_COUNT") + 1);
            if (consult.optString("REPLY_TIME").isEmpty()) {
                consult.put("REPLY_TIME", Store.now()).put("STATUS", "7".equals(consult.optString("CONSULT_TYPE")) ? "0" : "2");
            }
        } else {
            consult.put("MSG_COUNT", consult.optInt("MSG_COUNT") + 1).put("IS_SEND", "Y");
        }
        return success();
    }

    /** The doctor's phone consultation periods (status): "callPeriodList". */
    public JSONObject getCallPeriod(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject period : req.store.find("callPeriods", "STAFF_ID", req.param("staffId"))) {
            if (req.matches("status", period, "STATUS")) {
                found.add(period);
            }
        }
        java.util.Collections.sort(found, new java.util.Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int byDay = a.optString("WEEKLY").compareTo(b.optString("WEEKLY"));
                return byDay != 0 ? byDay : a.optString("BEGIN_TIME").compareTo(b.optString("BEGIN_TIME"));
            }
        });
        return success().put("callPeriodList", RegData.numbered(found, req.intParam("MIN_ROWS", 0)));
    }

    /** The user's call records with a doctor (userId, staffId, status, relType), newest first, paged, CALLTIME in seconds: "callRec", "count". */
    public JSONObject getCallRec(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject rec : req.store.table("callRecs")) {
            if (req.matches("userId", rec, "USER_ID") && req.matches("staffId", rec, "STAFF_ID")
                    && req.matches("status", rec, "STATUS") && req.matches("relType", rec, "REL_TYPE")) {
                found.add(rec);
            }
        }
        ConsultData.newestFirst(found, "START_TIME");
        JSONArray list = new JSONArray();
        for (JSONObject rec : RegData.page(found, req)) {
            JSONObject row = copy(rec);
            row.put("CALLTIME", rec.optInt("CALL_TIME"));
            list.put(row);
        }
        return success().put("callRec", list).put("count", found.size());
    }

    /**
     * The user's phone rights with doctors (userId, staffId, relType, status), with the doctor's
     * and the user's details: "rels", "count".
     */
    public JSONObject getExpertUserRel(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject rel : req.store.table("expertUserRels")) {
            if (req.matches("userId", rel, "USER_ID") && req.matches("staffId", rel, "STAFF_ID")
                    && req.matches("relType", rel, "REL_TYPE") && req.matches("status", rel, "STATUS")) {
                found.add(rel);
            }
        }
        ConsultData.newestFirst(found, "CREATE_TIME");
        JSONArray rels = new JSONArray();
        int rn = 0;
        for (JSONObject rel : RegData.page(found, req)) {
            JSONObject row = ConsultData.withDoctor(req.store, copy(rel), rel.opt("STAFF_ID"));
            JSONObject user = ConsultData.user(req.store, rel.opt("USER_ID"));
            if (user != null) {
                row.put("NAME_CN", user.optString("NAME_CN")).put("MOBILE", user.optString("MOBILE"))
                        .put("SEX", user.optString("SEX")).put("ID_CARD", user.optString("ID_CARD"));
            }
            rels.put(row.put("RN", String.valueOf(++rn)));
        }
        return success().put("rels", rels).put("count", found.size());
    }

    /**
     * Starts a call-back between the user and the doctor: needs a phone right (relType) with
     * seconds left; records the call in "callRecs".
     */
    public JSONObject ytxCallback(Request req) throws Exception {
        JSONObject right = null;
        for (JSONObject rel : req.store.find("expertUserRels", "USER_ID", req.param("userId"))) {
            if (String.valueOf(rel.opt("STAFF_ID")).equals(req.param("staffId"))
                    && req.matches("relType", rel, "REL_TYPE") && rel.optLong("CALL_SEC_REMAIN") > 0) {
                right = rel;
            }
        }
        if (right == null) {
            return fail("您的通话时长已用完，请先购买电话咨询");
        }
        String now = Store.now();
        right.put("LAST_CALL_TIME", now);
        req.store.insert("callRecs", "ROW_ID", new JSONObject()
                .put("USER_ID", req.param("userId")).put("STAFF_ID", req.param("staffId"))
                .put("REL_TYPE", req.param("relType", "2")).put("START_TIME", now)
                .put("CALL_TIME", 0).put("STATUS", "C"));
        return success();
    }

    /** The news of a hospital (orgId, newsType; table "news"), newest first, paged: "news". */
    public JSONObject getMcNews(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject news : req.store.table("news")) {
            if (req.matches("orgId", news, "ORG_ID") && req.matches("newsType", news, "NEWS_TYPE")) {
                found.add(news);
            }
        }
        ConsultData.newestFirst(found, "CREATE_TIME");
        return success().put("news", RegData.pageOf(found, req));
    }

    /**
     * The user's messages of the source types in srcTypeList or srcType (comma lists) and
     * status, newest first, paged: "msgs" (PUBLISH_MAN their sender), "count", and "typeCount" (per
     * source type its newest message with NUM and UNREAD_NUM).
     */
    public JSONObject getMsgs(Request req) throws Exception {
        Set<String> types = ConsultData.list(req.param("srcTypeList"));
        types.addAll(ConsultData.list(req.param("srcType")));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject msg : req.store.find("messages", "USER_ID", req.param("userId"))) {
            if ((types.isEmpty() || types.contains(msg.optString("SRC_TYPE")))
                    && req.matches("status", msg, "STATUS")) {
                found.add(msg);
            }
        }
        ConsultData.newestFirst(found, "CREATE_TIME");
        Map<String, JSONObject> byType = new LinkedHashMap<>();
        for (JSONObject msg : found) {
            JSONObject count = byType.get(msg.optString("SRC_TYPE"));
            if (count == null) {
                count = copy(msg).put("NUM", "0").put("UNREAD_NUM", "0");
                byType.put(msg.optString("SRC_TYPE"), count);
            }
            count.put("NUM", String.valueOf(count.getInt("NUM") + 1));
            if ("C".equals(msg.optString("STATUS"))) {
                count.put("UNREAD_NUM", String.valueOf(count.getInt("UNREAD_NUM") + 1));
            }
        }
        JSONArray msgs = RegData.pageOf(found, req);
        for (int i = 0; i < msgs.length(); i++) {
            msgs.getJSONObject(i).put("PUBLISH_MAN", msgs.getJSONObject(i).optString("SEND_USER_NAME"));
        }
        return success().put("msgs", msgs)
                .put("count", found.size()).put("typeCount", rows(byType.values()));
    }

    /**
     * Sends a message to userId: srcType, srcId, status (C), msgTitle, msgContent, and detailMap
     * (or orgName, depName, staffName, orderTime, regUniqueId, cancelTime) kept as DETAIL text.
     */
    public JSONObject addMsg(Request req) throws Exception {
        if (!req.sent("userId") || !req.sent("srcType")) {
            return fail("缺少消息的用户或类型");
        }
        String detail = req.param("detailMap");
        if (detail == null) {
            JSONObject map = new JSONObject();
            for (String name : ConsultData.asList("orgName", "depName", "staffName", "orderTime", "regUniqueId", "cancelTime")) {
                if (req.param(name) != null) {
                    map.put(name, req.param(name));
                }
            }
            detail = map.toString();
        }
        String now = Store.now();
        JSONObject msg = req.store.insert("messages", "MSG_ID", new JSONObject()
                .put("USER_ID", req.param("userId")).put("SRC_TYPE", req.param("srcType"))
                .put("SRC_ID", req.param("srcId", "")).put("STATUS", req.param("status", "C"))
                .put("MSG_TITLE", req.param("msgTitle", "")).put("MSG_CONTENT", req.param("msgContent", ""))
                .put("DETAIL", detail).put("SEND_USER_NAME", "系统消息")
                .put("CREATE_TIME", now).put("START_TIME", now).put("OP_TIME", now));
        return success().put("msgId", msg.get("MSG_ID"));
    }

    /** Marks a message read (STATUS U). */
    public JSONObject updateMsg(Request req) throws Exception {
        JSONObject msg = req.store.first("messages", "MSG_ID", req.param("msgId"));
        if (msg == null) {
            return fail("没有找到该消息");
        }
        msg.put("STATUS", "U").put("OP_TIME", Store.now());
        return success();
    }

    /** Marks read the user's messages of a source (srcId, srcType). */
    public JSONObject updateMsgBySrcId(Request req) throws Exception {
        int count = 0;
        for (JSONObject msg : req.store.find("messages", "USER_ID", req.param("userId"))) {
            if (req.matches("srcId", msg, "SRC_ID") && req.matches("srcType", msg, "SRC_TYPE")
                    && "C".equals(msg.optString("STATUS"))) {
                msg.put("STATUS", "U").put("OP_TIME", Store.now());
                count++;
            }
        }
        return success().put("count", count);
    }

    /** Marks read the user's messages of the source types in srcTypeList or srcType. */
    public JSONObject updateMsgBySrcType(Request req) throws Exception {
        Set<String> types = ConsultData.list(req.param("srcTypeList"));
        types.addAll(ConsultData.list(req.param("srcType")));
        int count = 0;
        for (JSONObject msg : req.store.find("messages", "USER_ID", req.param("userId"))) {
            if ((types.isEmpty() || types.contains(msg.optString("SRC_TYPE"))) && "C".equals(msg.optString("STATUS"))) {
                msg.put("STATUS", "U").put("OP_TIME", Store.now());
                count++;
            }
        }
        return success().put("count", count);
    }

    /**
     * The chat account of a user or a doctor's user (userId): "userId" and "token", as text; the
     * account is made on first ask (table "ryAccts").
     */
    public JSONObject ryAcct(Request req) throws Exception {
        String userId = req.param("userId", "");
        if (ConsultData.user(req.store, userId) == null && ConsultData.doctorByUser(req.store, userId) == null) {
            return fail("没有找到该用户");
        }
        JSONObject acct = req.store.first("ryAccts", "USER_ID", userId);
        if (acct == null) {
            acct = req.store.insert("ryAccts", null, new JSONObject().put("USER_ID", userId)
                    .put("TOKEN", ConsultData.newUuid()).put("CREATE_TIME", Store.now()));
        }
        return success().put("userId", String.valueOf(acct.opt("USER_ID"))).put("token", acct.optString("TOKEN"));
    }

    /** A consultation as the lists show it: with the doctor, the user's icon, texts and counts. */
    static JSONObject consultRow(Store store, JSONObject consult) throws Exception {
        JSONObject row = copy(consult);
        if (consult.has("STAFF_ID")) {
            ConsultData.withDoctor(store, row, consult.opt("STAFF_ID"));
        }
        JSONObject user = ConsultData.user(store, consult.opt("USER_ID"));
        row.put("ICON_URL", user == null ? "" : user.optString("ICON_URL"));
        row.put("CONSULT_CONTENT", consult.optString("CONSULT_CON"));
        row.put("DOCTOR_REPLY_STARTTIME", consult.optString("REPLY_TIME"));
        String status = consult.optString("STATUS");
        row.put("STATUS_STR", "-1".equals(status) ? "待回复" : "0".equals(status) ? "已结束"
                : "7".equals(consult.optString("CONSULT_TYPE")) ? "待调度" : "咨询中");
        String sex = consult.optString("USER_SEX");
        row.put("USER_SEX_STR", "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "");
        row.put("EV_NUM", EvaluateService.evaluationOf(store, "yz", consult.opt("CONSULT_ID")));
        JSONObject reward = RewardsService.rewardOf(store, "YZ", consult.opt("CONSULT_ID"));
        row.put("REWARDS_ID", reward == null ? "" : String.valueOf(reward.opt("REWARDS_ID")));
        return row;
    }
}
