package com.garvevo.server;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * expCouponService: the users' coupons, "coupons" (COUPON_ID, USER_ID, COUPON_NAME,
 * REDUCTION_AMOUNT, MIN_USE_AMOUNT, REL_TYPE_CODE 0 all goods / 1 GOODS_NAME / 2 GOODS_TYPE_NAME /
 * 3 ORG_NAME, START_TIME, END_TIME, RECEIVE_TIME, STATUS 2 usable / 3 used / 4 expired).
 */
public class ExpCouponService extends Service {

    /** The user's coupons ordered by CUSTOM_ORDERS, paged: "rows", "count". */
    public JSONObject getOwnCoupon(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject coupon : req.store.find("coupons", "USER_ID", req.param("userId", "").trim())) {
            found.add(copy(coupon).put("STATUS", status(coupon)));
        }
        UserTables.sort(found, req.param("CUSTOM_ORDERS", "STATUS asc,RECEIVE_TIME desc"));
        return success().put("rows", rows(UserTables.page(found, req))).put("count", found.size());
    }

    /** The coupon's status now: a usable one past its END_TIME has expired (4). */
    static String status(JSONObject coupon) {
        String status = coupon.optString("STATUS");
        if ("2".equals(status) && !UserTables.blank(coupon.optString("END_TIME"))
                && coupon.optString("END_TIME").compareTo(Store.now()) < 0) {
            return "4";
        }
        return status;
    }
}
