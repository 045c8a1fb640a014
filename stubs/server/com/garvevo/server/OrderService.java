package com.garvevo.server;

import org.json.JSONObject;

/**
 * orderService: the pay orders made for a business record (table "orders": ORDER_ID,
 * ORDER_UNIQUE_ID, PAY_NUM, BIZ_TYPE and BIZ_DBID of the record, e.g. YST_DS a doctor's reward,
 * CONSUME_USER_DBID the payer, ACTIVATE_USER_DBID the payee, PRICE to pay, STATUS W unpaid / C
 * paid, TRANS_STATUS W / S; paid through payService), and the users' coin balance (table
 * "accounts": USER_ID, BALANCE, PAY_PWD; no row means no coins).
 */
public class OrderService extends Service {

    /**
     * Makes an unpaid order of totalPrice (else price) for the record bizType/bizDbid, paid by
     * consumeUserDbid: "payNum", "orderUniqueId", "orderId", "price".
     */
    public JSONObject addOrder(Request req) throws Exception {
        String payer = req.param("consumeUserDbid", req.param("opUserId"));
        if (ShopData.user(req.store, payer) == null) {
            return fail("请先登录");
        }
        if (!req.sent("bizType") || !req.sent("bizDbid")) {
            return fail("缺少订单业务");
        }
        Double price = ShopData.amount(req.param("totalPrice", req.param("price")));
        if (price == null || price < 0) {
            return fail("订单金额有误");
        }
        Double unitPrice = ShopData.amount(req.param("price"));
        String now = Store.now();
        String uniqueId = ShopData.uniqueId();
        JSONObject order = new JSONObject()
                .put("ORDER_UNIQUE_ID", uniqueId)
                .put("PAY_NUM", ShopData.payNum("OD"))
                .put("ORDER_TYPE", req.param("orderType", "PAY"))
                .put("TRADE_TYPE", req.param("tradeType", ""))
                .put("ORDER_WAY", req.param("orderWay", ""))
                .put("PAY_WAY_CODE", req.param("payWay", ""))
                .put("TRANS_CODE", req.param("transCode", ""))
                .put("BIZ_TYPE", req.param("bizType").trim())
                .put("BIZ_DBID", req.param("bizDbid").trim())
                .put("ACTIVATE_USER_DBID", req.param("activateUserDbid", ""))
                .put("CONSUME_USER_DBID", payer.trim())
                .put("USER_ID", payer.trim())
                .put("OP_USER_ID", req.param("opUserId", payer).trim())
                .put("UNIT_PRICE", ShopData.money(unitPrice == null ? price : unitPrice))
                .put("PRICE", ShopData.money(price))
                .put("MEMO", req.param("memo", ""))
                .put("STATUS", "W")
                .put("TRANS_STATUS", "W")
                .put("CREATE_TIME", now)
                .put("OP_TIME", now);
        req.store.insert("orders", "ORDER_ID", order);
        return success().put("payNum", order.getString("PAY_NUM")).put("orderUniqueId", uniqueId)
                .put("orderId", String.valueOf(order.get("ORDER_ID"))).put("price", order.get("PRICE"));
    }

    /**
     * The coin account of userId: "accountCoin" with CURRENT_MONEY (0 when the user holds none).
     */
    public JSONObject getAccountCoin(Request req) throws Exception {
        JSONObject user = ShopData.user(req.store, req.param("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        JSONObject account = req.store.first("accounts", "USER_ID", user.opt("USER_ID"));
        String created = account == null ? user.optString("CREATE_TIME") : account.optString("CREATE_TIME", user.optString("CREATE_TIME"));
        JSONObject coin = new JSONObject()
                .put("ACCOUNT_DBID", user.opt("USER_ID"))
                .put("USER_DBID", user.opt("USER_ID"))
                .put("CURRENT_MONEY", account == null ? 0 : ShopData.money(account.optDouble("BALANCE", 0)))
                .put("INIT_MONEY", 0)
                .put("DEL_FLAG", "N")
                .put("BEGIN_DATE", created.length() >= 10 ? created.substring(0, 10) : created)
                .put("END_DATE", "")
                .put("CREATE_DATE", created.length() >= 10 ? created.substring(0, 10) : created)
                .put("CREATE_TIME", created);
        return success().put("accountCoin", coin);
    }
}
