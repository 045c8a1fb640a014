package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * accountService: the users' accounts, "accounts" (USER_ID, BALANCE: the coin balance, PAY_PWD:
 * the pay password; no row means neither yet), with the bank cards of "bankCards".
 */
public class AccountService extends Service {

    /** The account of userId: payPwd ("" when none), balance, bindCards. */
    public JSONObject getAccountInfo(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        JSONObject account = req.store.first("accounts", "USER_ID", user.opt("USER_ID"));
        JSONArray cards = rows(req.store.find("bankCards", "USER_ID", user.opt("USER_ID")));
        return success()
                .put("payPwd", account == null ? "" : account.optString("PAY_PWD"))
                .put("balance", account == null ? "0" : String.valueOf(account.opt("BALANCE")))
                .put("isWithdraw", "N")
                .put("withdrawMoney", "0")
                .put("bindCards", cards);
    }

    /** Sets the pay password (6 digits); changing one needs the old one as oldPwd when sent. */
    public JSONObject setPayPwd(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        String payPwd = req.param("payPwd", "");
        if (!payPwd.matches("\\d{6}")) {
            return fail("支付密码应为6位数字");
        }
        JSONObject account = req.store.first("accounts", "USER_ID", user.opt("USER_ID"));
        if (account != null && req.param("oldPwd") != null && !req.param("oldPwd").equals(account.optString("PAY_PWD"))) {
            return fail("原支付密码错误");
        }
        if (account == null) {
            account = req.store.insert("accounts", null, new JSONObject().put("USER_ID", user.opt("USER_ID")).put("BALANCE", 0));
        }
        account.put("PAY_PWD", payPwd).put("OP_TIME", Store.now());
        return success();
    }
}
