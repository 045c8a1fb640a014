package com.garvevo.server;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * userMemberService: the member packages users bought, "userTcs" (USER_TC_ID, USER_ID, TC_ID,
 * TC_NAME, TC_PRICE, START_TIME, END_TIME, STATUS).
 */
public class UserMemberService extends Service {

    /** The user's packages; timeOut=N: only those still running: "list". */
    public JSONObject getUserTc(Request req) throws Exception {
        List<JSONObject> found = "N".equals(req.param("timeOut"))
                ? running(req.store, req.param("userId", "").trim())
                : req.store.find("userTcs", "USER_ID", req.param("userId", "").trim());
        return success().put("list", rows(found));
    }

    /** The user's packages whose END_TIME has not passed. */
    static List<JSONObject> running(Store store, Object userId) {
        List<JSONObject> found = new ArrayList<>();
        String now = Store.now();
        for (JSONObject tc : store.find("userTcs", "USER_ID", userId)) {
            if (tc.optString("END_TIME").compareTo(now) >= 0 && "C".equals(tc.optString("STATUS", "C"))) {
                found.add(tc);
            }
        }
        return found;
    }
}
