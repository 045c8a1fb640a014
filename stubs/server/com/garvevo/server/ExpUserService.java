package com.garvevo.server;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * expUserService: the users' points. Each change of points is a row of "scoreRecords" (USER_ID,
 * TYPE_CODE, TASK_CODE, LOG_NAME, CHANGE_VAL, ORDER_ID, OP_TIME); a user's points are their sum.
 * The tasks that earn points are the rows of "scoreRules" (TASK_CODE, TASK_NAME, SCORE, DAILY Y:
 * once a day, N: once); "scoreGrades" (GRADE_LEVEL, GRADE_CODE, GRADE_NAME, MIN_SCORE) and
 * "scoreTypes" (TYPE_CODE, TYPE_NAME) name them.
 */
public class ExpUserService extends Service {

    static final String POINTS = "SC_JF";

    /** The user's points of a type: "user" {USER_ID, TYPE_CODE, TYPE_NAME, SCORE, GRADE_*}. */
    public JSONObject getUserInfo(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        String typeCode = req.param("typeCode", POINTS);
        int score = score(req.store, user.opt("USER_ID"), typeCode);
        JSONObject type = req.store.first("scoreTypes", "TYPE_CODE", typeCode);
        JSONObject answer = new JSONObject()
                .put("USER_ID", user.opt("USER_ID"))
                .put("TYPE_CODE", typeCode)
                .put("TYPE_NAME", type == null ? typeCode : type.optString("TYPE_NAME"))
                .put("SCORE", String.valueOf(score));
        JSONObject grade = null;
        for (JSONObject row : req.store.table("scoreGrades")) {
            if (score >= row.optInt("MIN_SCORE") && (grade == null || row.optInt("MIN_SCORE") > grade.optInt("MIN_SCORE"))) {
                grade = row;
            }
        }
        if (grade != null) {
            answer.put("GRADE_LEVEL", grade.optInt("GRADE_LEVEL")).put("GRADE_CODE", grade.optString("GRADE_CODE"))
                    .put("GRADE_NAME", grade.optString("GRADE_NAME"));
        }
        return success().put("user", answer);
    }

    /** The user's changes of points of a type, newest first, paged: "records", "count". */
    public JSONObject getScoreRecord(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        String typeCode = req.param("typeCode", POINTS);
        for (JSONObject row : req.store.find("scoreRecords", "USER_ID", req.param("userId", ""))) {
            if (typeCode.equals(row.optString("TYPE_CODE"))) {
                found.add(row);
            }
        }
        UserTables.sort(found, "OP_TIME desc,LOG_ID desc");
        return success().put("records", rows(UserTables.page(found, req))).put("count", found.size());
    }

    /**
     * Which tasks the user has done ("1") or not ("0"; daily ones: today), with their points:
     * "taskInfo" {TASK_CODE: "0"|"1", TASK_CODE_SCORE: n, ...}.
     */
    public JSONObject getTaskStatus(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        JSONObject taskInfo = new JSONObject();
        for (JSONObject rule : req.store.table("scoreRules")) {
            String task = rule.optString("TASK_CODE");
            taskInfo.put(task, done(req.store, user.opt("USER_ID"), rule) ? "1" : "0");
            taskInfo.put(task + "_SCORE", rule.optInt("SCORE"));
        }
        return success().put("taskInfo", taskInfo);
    }

    /** Moves score points from fromUserId to toUserId (a reward to a doctor); refuses without enough. */
    public JSONObject scoreReward(Request req) throws Exception {
        JSONObject from = UserTables.user(req.store, req.param("fromUserId"));
        if (from == null || UserTables.blank(req.param("toUserId"))) {
            return fail("用户不存在");
        }
        int score;
        try {
            score = (int) Double.parseDouble(req.param("score", "0").trim());
        } catch (NumberFormatException e) {
            score = 0;
        }
        if (score <= 0) {
            return fail("打赏积分不正确");
        }
        if (score(req.store, from.opt("USER_ID"), POINTS) < score) {
            return fail("积分不足");
        }
        String orderId = req.param("rewardInfo");
        record(req.store, from.opt("USER_ID"), null, "打赏" + req.param("toUserName", ""), -score, orderId);
        record(req.store, req.param("toUserId").trim(), null, "收到" + req.param("fromUserName", "") + "的打赏", score, orderId);
        return success();
    }

    /** The user's points of a type. */
    static int score(Store store, Object userId, String typeCode) {
        int sum = 0;
        for (JSONObject row : store.find("scoreRecords", "USER_ID", userId)) {
            if (typeCode.equals(row.optString("TYPE_CODE"))) {
                sum += row.optInt("CHANGE_VAL");
            }
        }
        return sum;
    }

    /**
     * Gives the user the points of a task (a row of scoreRules) unless already given (daily tasks:
     * today). Returns the points given (0 when none). Other services may call it for their tasks.
     */
    static int award(Store store, Object userId, String taskCode, String orderId) throws Exception {
        JSONObject rule = store.first("scoreRules", "TASK_CODE", taskCode);
        if (rule == null || done(store, userId, rule)) {
            return 0;
        }
        record(store, userId, taskCode, rule.optString("TASK_NAME"), rule.optInt("SCORE"), orderId);
        return rule.optInt("SCORE");
    }

    private static boolean done(Store store, Object userId, JSONObject rule) {
        boolean daily = "Y".equals(rule.optString("DAILY"));
        String today = UserTables.today();
        for (JSONObject row : store.find("scoreRecords", "USER_ID", userId)) {
            if (rule.optString("TASK_CODE").equals(row.optString("TASK_CODE"))
                    && (!daily || row.optString("OP_TIME").startsWith(today))) {
                return true;
            }
        }
        return false;
    }

    private static void record(Store store, Object userId, String taskCode, String name, int change, String orderId)
            throws Exception {
        JSONObject row = new JSONObject()
                .put("USER_ID", userId instanceof String ? numberOrText((String) userId) : userId)
                .put("TYPE_CODE", POINTS)
                .put("LOG_NAME", name)
                .put("CHANGE_VAL", change)
                .put("OP_TIME", Store.now());
        if (taskCode != null) {
            row.put("TASK_CODE", taskCode);
        }
        if (!UserTables.blank(orderId)) {
            row.put("ORDER_ID", orderId);
        }
        store.insert("scoreRecords", "LOG_ID", row);
    }

    private static Object numberOrText(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
