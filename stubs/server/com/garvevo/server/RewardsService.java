package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * rewardsService: the reward tiers (table "rewardsBases": NAME, PRICE in points, EVALUATION the
 * words sent with it, ICON_URL, SORT_RANK) and the rewards users gave doctors (table "rewards":
 * USER_ID, STAFF_ID, STAFF_USER_ID, REWARDS_BASE_ID, AMOUNT, SRC_TYPE and SRC_UNIQUE_ID of the
 * rewarded order: TWZX text, DHZX phone, FZ follow-up (a dz order), YZ free clinic (a
 * consultation), HZ group consultation, MZ clinic visit). The points themselves move through
 * expUserService.scoreReward.
 */
public class RewardsService extends Service {

    /** The tiers, by ORDER_BY_MENU (SORT_RANK) ORDER_BY_DESC: "resultMapList", "resultCount". */
    public JSONObject getRewardsBases(Request req) throws Exception {
        List<JSONObject> bases = new ArrayList<>(req.store.table("rewardsBases"));
        String menu = req.param("ORDER_BY_MENU", "SORT_RANK");
        final String column = menu.substring(menu.lastIndexOf('.') + 1);
        final boolean desc = "DESC".equalsIgnoreCase(req.param("ORDER_BY_DESC"));
        Collections.sort(bases, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int c = Double.compare(a.optDouble(column, 0), b.optDouble(column, 0));
                return desc ? -c : c;
            }
        });
        JSONArray list = new JSONArray();
        int rn = 0;
        for (JSONObject base : bases) {
            list.put(copy(base).put("RN", ++rn).put("CREATE_TIME_STR", base.optString("CREATE_TIME"))
                    .put("UPDATE_TIME_STR", base.optString("UPDATE_TIME")));
        }
        return success().put("resultMapList", list).put("resultCount", bases.size());
    }

    /**
     * The paid rewards given to a doctor (staffId, staffUserId) or by a user (userId), newest
     * first, paged: "resultMapList", "resultCount", and "resultMap" with SURPLUS_AMOUNT (the
     * doctor's total).
     */
    public JSONObject getRewards(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        double total = 0;
        for (JSONObject reward : req.store.table("rewards")) {
            if (req.matches("staffId", reward, "STAFF_ID") && req.matches("staffUserId", reward, "STAFF_USER_ID")
                    && req.matches("userId", reward, "USER_ID") && req.matches("dsType", reward, "DS_TYPE")
                    && paid(req.store, reward)) {
                found.add(reward);
                total += reward.optDouble("AMOUNT", 0);
            }
        }
        ConsultData.newestFirst(found, "REWARDS_TIME");
        JSONArray list = new JSONArray();
        int rn = req.sent("MIN_ROWS") ? req.intParam("MIN_ROWS", 0) : 0;
        for (JSONObject reward : RegData.page(found, req)) {
            JSONObject row = copy(reward).put("RN", ++rn);
            JSONObject base = req.store.first("rewardsBases", "REWARDS_BASE_ID", reward.opt("REWARDS_BASE_ID"));
            if (base != null) {
                row.put("REWARDS_BASE_NAME", base.optString("NAME")).put("REWARDS_BASE_PRICE", base.optDouble("PRICE", 0))
                        .put("REWARDS_BASE_EVALUATION", base.optString("EVALUATION")).put("REWARDS_BASE_ICON_URL", base.optString("ICON_URL"));
            }
            JSONObject doctor = ConsultData.doctor(req.store, reward.opt("STAFF_ID"));
            if (doctor != null) {
                row.put("STAFF_NAME", doctor.optString("STAFF_NAME")).put("STAFF_USER_NAME", doctor.optString("STAFF_NAME"))
                        .put("STAFF_ICON_URL", doctor.optString("STAFF_ICON")).put("STAFF_ORG_NAME", doctor.optString("ORG_NAME"))
                        .put("STAFF_ORG_CODE", String.valueOf(doctor.opt("ORG_ID")));
            }
            JSONObject user = ConsultData.user(req.store, reward.opt("USER_ID"));
            if (user != null) {
                row.put("USER_NAME", ConsultData.userName(req.store, reward.opt("USER_ID"))).put("USER_ICON_URL", user.optString("ICON_URL"))
                        .put("LOGON_ACCT", user.optString("LOGON_ACCT")).put("MOBILE", user.optString("MOBILE"));
            }
            String time = reward.optString("REWARDS_TIME");
            row.put("REWARDS_TIME_STR", time.length() >= 10 ? time.substring(0, 10) : time)
                    .put("REWARDS_TIME_MI_STR", time.length() >= 16 ? time.substring(0, 16) : time);
            list.put(row);
        }
        return success().put("resultMapList", list).put("resultCount", found.size())
                .put("resultMap", new JSONObject().put("SURPLUS_AMOUNT", (long) total));
    }

    /**
     * A user rewards a doctor: userId, staffId, staffUserId, rewardsBaseId, amount, and the
     * rewarded order (srcType, srcUniqueId; rewarded once), dsType. A reward with dsType is paid
     * in points, taken before by expUserService.scoreReward; one without (PAID N) is paid through
     * its order (orderService.addOrder, bizType YST_DS, bizDbid its REWARDS_ID). Answers
     * "rewardsId", "amount", "staffId", "staffUserId".
     */
    public JSONObject addRewards(Request req) throws Exception {
        if (!req.sent("userId")) {
            return fail("请先登录");
        }
        JSONObject doctor = ConsultData.doctor(req.store, req.param("staffId"));
        if (doctor == null) {
            return fail("没有找到该医生");
        }
        JSONObject base = req.store.first("rewardsBases", "REWARDS_BASE_ID", req.param("rewardsBaseId"));
        if (base == null) {
            return fail("请选择打赏金额");
        }
        double amount;
        try {
            amount = Double.parseDouble(req.param("amount", String.valueOf(base.opt("PRICE"))));
        } catch (NumberFormatException e) {
            return fail("打赏金额有误");
        }
        if (amount <= 0) {
            return fail("打赏金额有误");
        }
        String srcType = req.param("srcType", "");
        String srcUniqueId = req.param("srcUniqueId", "");
        if (!srcUniqueId.isEmpty() && rewardOf(req.store, srcType, srcUniqueId) != null) {
            return fail("您已经打赏过了");
        }
        JSONObject reward = new JSONObject()
                .put("USER_ID", req.param("userId")).put("STAFF_ID", doctor.opt("STAFF_ID"))
                .put("STAFF_USER_ID", doctor.opt("USER_ID")).put("REWARDS_BASE_ID", base.opt("REWARDS_BASE_ID"))
                .put("AMOUNT", amount).put("SRC_TYPE", srcType).put("SRC_UNIQUE_ID", srcUniqueId)
                .put("DS_TYPE", req.param("dsType", "1")).put("TX_STATUS", "N").put("REWARDS_TIME", Store.now())
                .put("PAID", req.sent("dsType") ? "Y" : "N");
        req.store.insert("rewards", "REWARDS_ID", reward);
        return success().put("rewardsId", reward.get("REWARDS_ID")).put("amount", amount)
                .put("staffId", doctor.opt("STAFF_ID")).put("staffUserId", doctor.opt("USER_ID"));
    }

    /** Whether a reward is paid: in points, or through its paid YST_DS order. */
    private static boolean paid(Store store, JSONObject reward) {
        if (!"N".equals(reward.optString("PAID"))) {
            return true;
        }
        for (JSONObject order : store.find("orders", "BIZ_DBID", reward.opt("REWARDS_ID"))) {
            if ("YST_DS".equals(order.optString("BIZ_TYPE")) && "C".equals(order.optString("STATUS"))) {
                return true;
            }
        }
        return false;
    }

    /** The reward given for an order (srcType, its id), or null. */
    static JSONObject rewardOf(Store store, String srcType, Object srcUniqueId) {
        for (JSONObject reward : store.find("rewards", "SRC_UNIQUE_ID", srcUniqueId)) {
            if (srcType.equalsIgnoreCase(reward.optString("SRC_TYPE"))) {
                return reward;
            }
        }
        return null;
    }
}
