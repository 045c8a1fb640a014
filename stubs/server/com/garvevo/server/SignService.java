package com.garvevo.server;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * signService: daily sign-ins, kept in "signRecords" (SIGN_ID, USER_ID, SIGN_DATE_STR yyyy-MM-dd,
 * SIGN_TIME, CON_SIGN_COUNT: days in a row, STATUS). A sign-in earns the USER_SIGN points.
 */
public class SignService extends Service {

    /** Signs the user in for today (once a day); info tells the points earned. */
    public JSONObject sign(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        Object userId = user.opt("USER_ID");
        String today = UserTables.today();
        String yesterday = UserTables.dayBefore(today);
        int inRow = 1;
        for (JSONObject sign : req.store.find("signRecords", "USER_ID", userId)) {
            if (today.equals(sign.optString("SIGN_DATE_STR"))) {
                return fail("今天已经签到过了");
            }
            if (yesterday.equals(sign.optString("SIGN_DATE_STR"))) {
                inRow = sign.optInt("CON_SIGN_COUNT") + 1;
            }
        }
        JSONObject sign = req.store.insert("signRecords", "SIGN_ID", new JSONObject()
                .put("USER_ID", userId)
                .put("SIGN_DATE_STR", today)
                .put("SIGN_TIME", Store.now())
                .put("CON_SIGN_COUNT", inRow)
                .put("STATUS", "C"));
        int points = ExpUserService.award(req.store, userId, "USER_SIGN", null);
        return success().put("info", "签到成功，获得" + points + "积分").put("signId", sign.opt("SIGN_ID"));
    }

    /** The user's sign-ins (of signDateStr when sent), newest first, numbered in RN: "signRecords". */
    public JSONObject getSignRecord(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject sign : req.store.find("signRecords", "USER_ID", req.param("userId", "").trim())) {
            if (UserTables.blank(req.param("signDateStr")) || req.param("signDateStr").equals(sign.optString("SIGN_DATE_STR"))) {
                found.add(sign);
            }
        }
        UserTables.sort(found, "SIGN_DATE_STR desc");
        List<JSONObject> page = UserTables.page(found, req);
        org.json.JSONArray rows = rows(page);
        for (int i = 0; i < rows.length(); i++) {
            rows.getJSONObject(i).put("RN", req.intParam("MIN_ROWS", 0) + i + 1);
        }
        return success().put("signRecords", rows).put("count", found.size());
    }
}
