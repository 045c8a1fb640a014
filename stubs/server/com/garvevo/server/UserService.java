package com.garvevo.server;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * userService: accounts and what hangs on them. Tables: "users" (USER_ID, LOGON_ACCT, LOGON_PWD,
 * IS_ACTIVE 0 not activated / 1 active / 2 frozen, NAME_CN, ID_CARD, MOBILE, ..., RY_TOKEN),
 * "yzSessions" (the sessions yz hands out), "relatives" (USER_ID, REL_USER_ID, REL_STATUS),
 * "cards" (CARD_ID, USER_ID, ORG_ID, CARD_TYPE_ID, CARD_NO; "cardTypes" names the types),
 * "regConcerns" (REG_CONCERN_ID, USER_ID, REG_CONCERN_TYPE 1 hospital / 3 doctor, ORG_ID, DEP_ID,
 * STAFF_ID, START_TIME), "payRecs" (PAY_NUM, USER_ID, AMOUNT, TRANS_DATE, TRANS_SRC_TYPE,
 * TRANS_STATUS). Users are answered as "userInfo" (found ones) or "user" (made or changed ones).
 */
public class UserService extends Service {

    /**
     * Logs in with an account (or mobile, or ID card) and its password: "userInfo" (whatever its
     * IS_ACTIVE: the ui tree sends 0 to activation, both trees turn 2 away), and unless frozen
     * "ry" {userId, token} when ry=Y and "yz" {access_token, cookie_key, cookie_value} when yz=Y.
     */
    public JSONObject loginUser(Request req) throws Exception {
        String pwd = req.param("logonPwd");
        if (UserTables.blank(req.param("logonAcct")) || UserTables.blank(pwd)) {
            return fail("用户名或密码不能为空");
        }
        JSONObject user = UserTables.userByAcct(req.store, req.param("logonAcct"), req.param("userTypeId"));
        if (user == null || !pwd.equals(user.optString("LOGON_PWD"))) {
            return fail("用户名或密码错误");
        }
        user.put("LAST_LOGIN_TIME", Store.now());
        if (!UserTables.blank(req.param("deviceToken"))) {
            user.put("DEVICE_TOKEN", req.param("deviceToken")).put("APP_TYPE", req.param("appType", ""));
        }
        JSONObject answer = success().put("userInfo", userInfo(user));
        if (!"2".equals(user.optString("IS_ACTIVE"))) {
            if ("Y".equals(req.param("ry"))) {
                answer.put("ry", new JSONObject().put("userId", String.valueOf(user.opt("USER_ID")))
                        .put("token", ryToken(user)));
            }
            if ("Y".equals(req.param("yz"))) {
                answer.put("yz", yzSession(req.store, user));
            }
        }
        return answer;
    }

    /** Ends the user's sessions (the yz ones when yz=Y) and forgets the device. */
    public JSONObject logout(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        if ("Y".equals(req.param("yz"))) {
            Iterator<JSONObject> sessions = req.store.table("yzSessions").iterator();
            while (sessions.hasNext()) {
                if (String.valueOf(user.opt("USER_ID")).equals(String.valueOf(sessions.next().opt("USER_ID")))) {
                    sessions.remove();
                }
            }
        }
        user.remove("DEVICE_TOKEN");
        return success();
    }

    /** A new yz session of an active user: access_token, cookie_key, cookie_value. */
    public JSONObject yzAcct(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        if (user == null || !"1".equals(user.optString("IS_ACTIVE"))) {
            return fail("用户不存在或未激活");
        }
        JSONObject session = yzSession(req.store, user);
        JSONObject answer = success();
        for (String key : new String[]{"access_token", "cookie_key", "cookie_value"}) {
            answer.put(key, session.get(key));
        }
        return answer;
    }

    /**
     * Looks a user up by userId, or by logonAcct (account, mobile or ID card) of userTypeId, and
     * with logonPwd only when it is theirs: "userInfo" when found, nothing when not.
     */
    public JSONObject checkUserOn(Request req) throws Exception {
        JSONObject user;
        if (!UserTables.blank(req.param("userId"))) {
            user = UserTables.user(req.store, req.param("userId"));
            String type = req.param("userTypeId");
            if (user != null && !UserTables.blank(type) && !type.equals(String.valueOf(user.opt("USER_TYPE_ID")))) {
                user = null;
            }
        } else if (!UserTables.blank(req.param("logonAcct"))) {
            user = UserTables.userByAcct(req.store, req.param("logonAcct"), req.param("userTypeId"));
        } else {
            return fail("请输入账号");
        }
        if (user != null && req.param("logonPwd") != null && !req.param("logonPwd").equals(user.optString("LOGON_PWD"))) {
            user = null;
        }
        JSONObject answer = success();
        if (user != null) {
            answer.put("userInfo", userInfo(user));
        }
        return answer;
    }

    /** Registers a user (refused when the account, mobile or ID card is taken): "user". */
    public JSONObject regUser(Request req) throws Exception {
        String acct = req.param("logonAcct");
        if (UserTables.blank(acct) || UserTables.blank(req.param("logonPwd"))) {
            return fail("账号和密码不能为空");
        }
        String type = req.param("userTypeId", "1");
        if (UserTables.userByAcct(req.store, acct, type) != null
                || (!UserTables.blank(req.param("mobile")) && UserTables.userByAcct(req.store, req.param("mobile"), type) != null)) {
            return fail("该账号已注册");
        }
        String idCard = req.param("idCard");
        if (!UserTables.blank(idCard) && UserTables.otherWithIdCard(req.store, idCard.trim(), "") != null) {
            return fail("该身份证号已注册");
        }
        String now = Store.now();
        JSONObject user = new JSONObject()
                .put("USER_UNIQUE_ID", UserTables.uniqueId())
                .put("LOGON_ACCT", acct.trim())
                .put("LOGON_PWD", req.param("logonPwd"))
                .put("USER_TYPE_ID", Integer.parseInt(type))
                .put("LOGON_WAY", req.param("logonWay", ""))
                .put("IS_ACTIVE", req.param("isActive", "1"))
                .put("STATUS", req.param("status", "C"))
                .put("USER_STATUS", "C")
                .put("IS_CERT", "0")
                .put("NAME_CN", req.param("nameCn"))
                .put("MOBILE", req.param("mobile", ""))
                .put("HOME_ADDR", req.param("homeAddr", ""))
                .put("ICON_URL", "")
                .put("CREATE_TIME", now)
                .put("OP_TIME", now);
        if (!UserTables.blank(idCard)) {
            UserTables.setIdCard(user, idCard, true);
        }
        req.store.insert("users", "USER_ID", user);
        user.put("RY_TOKEN", "ry" + user.getString("USER_UNIQUE_ID"));
        ExpUserService.award(req.store, user.get("USER_ID"), "USER_REG", null);
        return success().put("user", userInfo(user));
    }

    /**
     * Changes the sent fields of user userId (logonAcct, when sent, must be theirs; oldLogonPwd,
     * when sent, must be their password): password, profile, icon, sex, activation. "user".
     */
    public JSONObject updateUser(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        if (user == null || (!UserTables.blank(req.param("logonAcct"))
                && !req.param("logonAcct").trim().equals(user.optString("LOGON_ACCT")))) {
            return fail("用户不存在");
        }
        if (req.param("oldLogonPwd") != null && !req.param("oldLogonPwd").equals(user.optString("LOGON_PWD"))) {
            return fail("原密码错误");
        }
        String idCard = req.param("idCard");
        if (!UserTables.blank(idCard) && UserTables.otherWithIdCard(req.store, idCard.trim(), user.opt("USER_ID")) != null) {
            return fail("该身份证号已被其他账号使用");
        }
        if (!UserTables.blank(req.param("logonPwd"))) {
            user.put("LOGON_PWD", req.param("logonPwd"));
        }
        String[][] fields = {{"nameCn", "NAME_CN"}, {"nickName", "NICK_NAME"}, {"mobile", "MOBILE"},
                {"eMail", "E_MAIL"}, {"homeAddr", "HOME_ADDR"}, {"iconUrl", "ICON_URL"}, {"isActive", "IS_ACTIVE"}};
        for (String[] field : fields) {
            if (req.param(field[0]) != null) {
                user.put(field[1], req.param(field[0]).trim());
            }
        }
        if (idCard != null) {
            UserTables.setIdCard(user, idCard, req.param("sex") == null);
        }
        if (req.param("sex") != null) {
            user.put("SEX", req.intParam("sex", user.optInt("SEX")));
        }
        user.put("OP_TIME", Store.now());
        return success().put("user", userInfo(user));
    }

    /** The user's relatives (relStatus when sent): "users", each a user row with REL_ID, REL_STATUS. */
    public JSONObject getRelUser(Request req) throws Exception {
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject rel : req.store.find("relatives", "USER_ID", req.param("userId", "").trim())) {
            JSONObject relUser = UserTables.user(req.store, String.valueOf(rel.opt("REL_USER_ID")));
            if (relUser != null && (UserTables.blank(req.param("relStatus")) || req.param("relStatus").equals(rel.optString("REL_STATUS")))) {
                users.add(userInfo(relUser).put("REL_ID", rel.opt("REL_ID")).put("REL_STATUS", rel.opt("REL_STATUS")));
            }
        }
        return success().put("users", rows(users)).put("count", users.size());
    }

    /** Makes relUserId a relative of userId (not oneself, not twice). */
    public JSONObject addRelUser(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        JSONObject relUser = UserTables.user(req.store, req.param("relUserId"));
        if (user == null || relUser == null) {
            return fail("用户不存在");
        }
        if (String.valueOf(user.opt("USER_ID")).equals(String.valueOf(relUser.opt("USER_ID")))) {
            return fail("不能添加自己为亲友");
        }
        if (relation(req.store, user.opt("USER_ID"), relUser.opt("USER_ID")) != null) {
            return fail("该亲友已添加");
        }
        JSONObject rel = req.store.insert("relatives", "REL_ID", new JSONObject()
                .put("USER_ID", user.opt("USER_ID"))
                .put("REL_USER_ID", relUser.opt("USER_ID"))
                .put("REL_STATUS", req.param("relStatus", "1"))
                .put("CREATE_TIME", Store.now()));
        return success().put("relId", rel.opt("REL_ID"));
    }

    /** Ends the relation of userId to relUserId (the relative's account stays). */
    public JSONObject deleteRelUser(Request req) throws Exception {
        JSONObject rel = relation(req.store, req.param("userId", ""), req.param("relUserId", ""));
        if (rel == null) {
            return fail("该亲友不存在");
        }
        req.store.table("relatives").remove(rel);
        return success();
    }

    /**
     * The cards matching userId, orgId, cardTypeId (or any of cardTypeList), cardNo and cardId
     * where sent: "cards" (with the holder's, the hospital's and the type's names), "count".
     */
    public JSONObject getCard(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        String typeList = "," + req.param("cardTypeList", "").replace(" ", "") + ",";
        for (JSONObject card : req.store.table("cards")) {
            if (matches(req, card) && (",,".equals(typeList) || typeList.contains("," + card.opt("CARD_TYPE_ID") + ","))) {
                found.add(cardRow(req.store, card));
            }
        }
        return success().put("cards", rows(UserTables.page(found, req))).put("count", found.size());
    }

    /** Adds a card to user userId, or changes card cardId; one user holds a card number once. */
    public JSONObject addCard(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        String cardNo = req.param("cardNo", "").trim();
        if (cardNo.isEmpty() || UserTables.blank(req.param("cardTypeId"))) {
            return fail("请输入卡号");
        }
        JSONObject card = null;
        if (!UserTables.blank(req.param("cardId"))) {
            card = req.store.first("cards", "CARD_ID", req.param("cardId").trim());
            if (card == null) {
                return fail("该卡不存在");
            }
        }
        for (JSONObject other : req.store.find("cards", "USER_ID", user.opt("USER_ID"))) {
            if (other != card && cardNo.equals(other.optString("CARD_NO"))
                    && req.param("cardTypeId").equals(String.valueOf(other.opt("CARD_TYPE_ID")))
                    && req.param("orgId", "").equals(other.has("ORG_ID") ? String.valueOf(other.opt("ORG_ID")) : "")) {
                return fail("该用户已拥有该卡，请勿重复添加");
            }
        }
        boolean adding = card == null;
        if (adding) {
            card = new JSONObject().put("STATUS", "C").put("CREATE_TIME", Store.now());
        }
        card.put("USER_ID", user.opt("USER_ID")).put("CARD_TYPE_ID", req.intParam("cardTypeId", 0)).put("CARD_NO", cardNo);
        if (!UserTables.blank(req.param("orgId"))) {
            card.put("ORG_ID", req.intParam("orgId", 0));
            JSONObject org = req.store.first("hospitals", "ORG_ID", card.opt("ORG_ID"));
            if (org != null) {
                card.put("ORG_NAME", org.optString("ORG_NAME"));
            }
        } else {
            card.remove("ORG_ID");
            card.remove("ORG_NAME");
        }
        if (adding) {
            req.store.insert("cards", "CARD_ID", card);
        }
        return success().put("cardId", card.opt("CARD_ID")).put("card", cardRow(req.store, card));
    }

    /** Removes card cardId. */
    public JSONObject deleteCard(Request req) throws Exception {
        JSONObject card = req.store.first("cards", "CARD_ID", req.param("cardId", ""));
        if (card == null) {
            return fail("该卡不存在");
        }
        req.store.table("cards").remove(card);
        return success();
    }

    /**
     * The user's followed hospitals (regConcernType 1) or doctors (3), matching orgId, depId,
     * staffId where sent (none without a user), newest first, paged: "regConcernList" (with the
     * hospital's, the department's and the doctor's columns), "count".
     */
    public JSONObject getRegConcern(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject concern : req.store.table("regConcerns")) {
            if (req.sent("userId") && matches(req, concern)) {
                found.add(concern);
            }
        }
        UserTables.sort(found, "START_TIME desc,REG_CONCERN_ID desc");
        List<JSONObject> page = new ArrayList<>();
        int rowId = req.intParam("MIN_ROWS", 0);
        for (JSONObject concern : UserTables.page(found, req)) {
            page.add(concernRow(req.store, concern).put("ROW_ID", ++rowId));
        }
        return success().put("regConcernList", rows(page)).put("count", found.size());
    }

    /** Follows a hospital (orgId) or a doctor (staffId); following again keeps the one: "regConcernId". */
    public JSONObject addRegConcern(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        String type = req.param("regConcernType", "");
        String key = "3".equals(type) ? "staffId" : "orgId";
        if ((!"1".equals(type) && !"3".equals(type)) || UserTables.blank(req.param(key))) {
            return fail("关注对象不正确");
        }
        List<JSONObject> existing = existingConcerns(req);
        if (!existing.isEmpty()) {
            return success().put("regConcernId", existing.get(0).opt("REG_CONCERN_ID"));
        }
        JSONObject concern = new JSONObject()
                .put("USER_ID", user.opt("USER_ID"))
                .put("REG_CONCERN_TYPE", type)
                .put("START_TIME", req.param("startTime", Store.now()))
                .put("DEL_STATUS", 0);
        String[][] ids = {{"orgId", "ORG_ID"}, {"depId", "DEP_ID"}, {"staffId", "STAFF_ID"}};
        for (String[] id : ids) {
            if (!UserTables.blank(req.param(id[0]))) {
                concern.put(id[1], req.intParam(id[0], 0));
            }
        }
        JSONObject doctor = concern.has("STAFF_ID") ? req.store.first("doctors", "STAFF_ID", concern.opt("STAFF_ID")) : null;
        if (doctor != null) {
            for (String column : new String[]{"ORG_ID", "DEP_ID"}) {
                if (!concern.has(column) && doctor.has(column)) {
                    concern.put(column, doctor.opt(column));
                }
            }
        }
        req.store.insert("regConcerns", "REG_CONCERN_ID", concern);
        ExpUserService.award(req.store, user.opt("USER_ID"), "USER_ADD_CONCERN", null);
        return success().put("regConcernId", concern.opt("REG_CONCERN_ID"));
    }

    /** Unfollows: regConcernId, or the user's follow of that hospital (orgId) or doctor (staffId). */
    public JSONObject deleteRegConcern(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject concern : UserTables.blank(req.param("regConcernId")) ? existingConcerns(req)
                : req.store.find("regConcerns", "REG_CONCERN_ID", req.param("regConcernId").trim())) {
            if (String.valueOf(concern.opt("USER_ID")).equals(req.param("userId", "").trim())) {
                found.add(concern);
            }
        }
        if (found.isEmpty()) {
            return fail("尚未关注");
        }
        req.store.table("regConcerns").removeAll(found);
        return success();
    }

    /** The user's payments of a status (transStatus, S = settled), newest first: "recs". */
    public JSONObject getPayRec(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject rec : req.store.find("payRecs", "USER_ID", req.param("userId", ""))) {
            if (UserTables.blank(req.param("transStatus")) || req.param("transStatus").equals(rec.optString("TRANS_STATUS"))) {
                found.add(rec);
            }
        }
        UserTables.sort(found, "TRANS_DATE desc");
        return success().put("recs", rows(UserTables.page(found, req))).put("count", found.size());
    }

    /**
     * The counts on the mine tab: coin (the account balance), coupon (usable coupons), scJf
     * (points), isSign ("1" signed today), isMer (a running member package), virtualCard (a
     * health card opened), isNation (ethnicity given).
     */
    public JSONObject getUserRelevantInfo(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        Object userId = user.opt("USER_ID");
        JSONObject account = req.store.first("accounts", "USER_ID", userId);
        int coupons = 0;
        for (JSONObject coupon : req.store.find("coupons", "USER_ID", userId)) {
            if ("2".equals(ExpCouponService.status(coupon))) {
                coupons++;
            }
        }
        boolean signed = false;
        for (JSONObject sign : req.store.find("signRecords", "USER_ID", userId)) {
            signed |= UserTables.today().equals(sign.optString("SIGN_DATE_STR"));
        }
        return success()
                .put("coin", account == null ? "0" : String.valueOf(account.opt("BALANCE")))
                .put("coupon", String.valueOf(coupons))
                .put("scJf", String.valueOf(ExpUserService.score(req.store, userId, ExpUserService.POINTS)))
                .put("isSign", signed ? "1" : "0")
                .put("isMer", UserMemberService.running(req.store, userId).isEmpty() ? 0 : 1)
                .put("virtualCard", req.store.first("personInfos", "USER_ID", userId) == null ? 0 : 1)
                .put("isNation", UserTables.blank(user.optString("NATION_CODE")) ? 0 : 1);
    }

    /** A copy of a user row as answered (without the server-side columns). */
    static JSONObject userInfo(JSONObject user) throws Exception {
        JSONObject info = copy(user);
        info.remove("RY_TOKEN");
        info.remove("DEVICE_TOKEN");
        info.remove("APP_TYPE");
        return info;
    }

    private static String ryToken(JSONObject user) throws Exception {
        if (UserTables.blank(user.optString("RY_TOKEN"))) {
            user.put("RY_TOKEN", "ry" + user.optString("USER_UNIQUE_ID"));
        }
        return user.getString("RY_TOKEN");
    }

    private static JSONObject yzSession(Store store, JSONObject user) throws Exception {
        JSONObject session = store.insert("yzSessions", "SESSION_ID", new JSONObject()
                .put("USER_ID", user.opt("USER_ID"))
                .put("access_token", UserTables.uniqueId())
                .put("cookie_key", "YST_SESSION")
                .put("cookie_value", UserTables.uniqueId())
                .put("CREATE_TIME", Store.now()));
        JSONObject answer = copy(session);
        answer.remove("SESSION_ID");
        answer.remove("USER_ID");
        answer.remove("CREATE_TIME");
        return answer;
    }

    private static JSONObject relation(Store store, Object userId, Object relUserId) {
        for (JSONObject rel : store.find("relatives", "USER_ID", userId)) {
            if (String.valueOf(rel.opt("REL_USER_ID")).equals(String.valueOf(relUserId).trim())) {
                return rel;
            }
        }
        return null;
    }

    /** The filter's lower-case parameters (userId, orgId, ...) against the row's columns. */
    private static boolean matches(Request req, JSONObject row) {
        String[][] params = {{"userId", "USER_ID"}, {"orgId", "ORG_ID"}, {"depId", "DEP_ID"}, {"staffId", "STAFF_ID"},
                {"cardTypeId", "CARD_TYPE_ID"}, {"cardNo", "CARD_NO"}, {"cardId", "CARD_ID"}, {"regConcernType", "REG_CONCERN_TYPE"}};
        for (String[] param : params) {
            String wanted = req.param(param[0]);
            if (!UserTables.blank(wanted) && !wanted.trim().equals(String.valueOf(row.opt(param[1])))) {
                return false;
            }
        }
        return true;
    }

    /** The user's follows of the same hospital (type 1) or doctor (type 3) as the request. */
    private static List<JSONObject> existingConcerns(Request req) {
        List<JSONObject> found = new ArrayList<>();
        String type = req.param("regConcernType", "");
        String key = "3".equals(type) ? "staffId" : "orgId";
        String column = "3".equals(type) ? "STAFF_ID" : "ORG_ID";
        for (JSONObject concern : req.store.find("regConcerns", "USER_ID", req.param("userId", "").trim())) {
            if (type.equals(concern.optString("REG_CONCERN_TYPE")) && !UserTables.blank(req.param(key))
                    && req.param(key).trim().equals(String.valueOf(concern.opt(column)))) {
                found.add(concern);
            }
        }
        return found;
    }

    private static JSONObject cardRow(Store store, JSONObject card) throws Exception {
        JSONObject row = copy(card);
        JSONObject user = store.first("users", "USER_ID", card.opt("USER_ID"));
        if (user != null) {
            for (String column : new String[]{"NAME_CN", "SEX", "ID_CARD", "MOBILE", "LOGON_ACCT", "HOME_ADDR"}) {
                if (user.has(column)) {
                    row.put(column, user.get(column));
                }
            }
        }
        JSONObject org = card.has("ORG_ID") ? store.first("hospitals", "ORG_ID", card.opt("ORG_ID")) : null;
        if (org != null) {
            row.put("ORG_NAME", org.optString("ORG_NAME")).put("ORG_CODE", org.optString("ORG_CODE"));
        }
        JSONObject type = store.first("cardTypes", "CARD_TYPE_ID", card.opt("CARD_TYPE_ID"));
        if (type != null) {
            row.put("CARD_TYPE_NAME", type.optString("CARD_TYPE_NAME"));
        }
        return row;
    }

    /** The follow with the doctor's, the department's and the hospital's columns added; a doctor's EV_NUM is the average stars. */
    private static JSONObject concernRow(Store store, JSONObject concern) throws Exception {
        JSONObject row = copy(concern);
        String[][] joins = {{"doctors", "STAFF_ID"}, {"departments", "DEP_ID"}, {"hospitals", "ORG_ID"}};
        for (String[] join : joins) {
            JSONObject other = row.has(join[1]) ? store.first(join[0], join[1], row.opt(join[1])) : null;
            if (other == null) {
                continue;
            }
            Iterator<String> keys = other.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!row.has(key)) {
                    row.put(key, other.get(key));
                }
            }
        }
        if (row.has("STAFF_ID")) {
            row.put("EV_NUM", ConsultData.averageScore(ConsultData.evaluations(store, row.opt("STAFF_ID"))));
        }
        JSONObject org = row.has("ORG_ID") ? store.first("hospitals", "ORG_ID", row.opt("ORG_ID")) : null;
        if (org != null) {
            row.put("ORG_REG_NUM", org.opt("REG_NUM"));
        }
        return row;
    }
}
