package com.garvevo.server;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * payService: paying an order by its pay number, in one of the pay ways of table "payWays"
 * (PAY_WAY_CODE, PAY_WAY_NAME, PAY_KIND: FREE, COIN, ALIPAY, WECHAT or UNIONPAY; APP_ID,
 * PARTNER_ID, GATEWAY_URL of a gateway).
 *
 * <p>The orders to pay are the rows of the {@link #PAYABLE} tables: each carries PAY_NUM, its
 * price (PRICE, else PAY_AMOUNT, else TRANS_AMOUNT, else AMOUNT), its payer (USER_ID, else
 * CONSUME_USER_DBID, else OP_USER_ID) and TRANS_STATUS (S once paid). Paying one sets TRANS_STATUS S,
 * PAY_WAY_CODE and PAY_TIME, then calls the owning service's {@code static void paid(..)} when it
 * has one (its parameters any of Store, the row as JSONObject and the pay way code as String), else
 * sets STATUS C where it was W. Each payment is kept in table "payRecs" (PAY_NUM, USER_ID, AMOUNT,
 * TRANS_DATE, TRANS_SRC_TYPE, TRANS_STATUS W waiting / S settled, PAY_WAY_CODE).
 *
 * <p>Only two ways settle here: free (an order whose price is 0) and coins (the payer's pay
 * password and a balance that covers the price, taken from "accounts"). The gateways have no
 * counterpart here: they get their order text (Alipay), prepay parameters (WeChat) or page
 * (UnionPay), and their orders stay unpaid.
 */
public class PayService extends Service {

    /**
     * The tables whose rows are paid by PAY_NUM, each with the service owning it (a service making
     * such rows adds its table here).
     */
    static final String[][] PAYABLE = {
            {"orders", "OrderService"},
            {"productOrders", "ProductService"},
            {"dzOrders", "DzService"},
            {"gcOrders", "GroupConsultationService"},
            {"regs", "RegService"},
            {"expertRegs", "RegExpertService"},
    };

    /**
     * Pays the order payNum in the way payWayCode. free and YST_COIN (acctNum, payPwd when the
     * client asks for one) settle it
     * and answer the payment as "date"; zfbapp/fyzfbapp answer "orderStr", wxappzf "date" (appid,
     * partnerid, prepayid, noncestr, timestamp, package, sign), ylzf "url", all leaving it unpaid.
     */
    public JSONObject payUrl(Request req) throws Exception {
        JSONObject way = req.sent("payWayCode")
                ? req.store.first("payWays", "PAY_WAY_CODE", req.param("payWayCode").trim()) : null;
        if (way == null) {
            return fail("不支持的支付方式");
        }
        if (!req.sent("payNum")) {
            return fail("缺少支付流水号");
        }
        String payNum = req.param("payNum").trim();
        String owner = null;
        JSONObject order = null;
        for (String[] payable : PAYABLE) {
            order = req.store.first(payable[0], "PAY_NUM", payNum);
            if (order != null) {
                owner = payable[1];
                break;
            }
        }
        if (order == null) {
            return fail("订单不存在");
        }
        if ("S".equals(order.optString("TRANS_STATUS"))) {
            return fail("订单已支付，请勿重复支付");
        }
        double price = price(order);
        String payer = payer(order);
        String kind = way.optString("PAY_KIND");
        if ("FREE".equals(kind)) {
            if (price != 0) {
                return fail("该订单需支付" + ShopData.money(price) + "元，请选择其他支付方式");
            }
            settle(req.store, owner, order, way);
            return success().put("date", copy(record(req, order, way, price, payer, "S")));
        }
        if ("COIN".equals(kind)) {
            String holder = req.param("acctNum", payer).trim();
            JSONObject account = req.store.first("accounts", "USER_ID", holder);
            // The Regionalization tree's pay screens send the pay password; the ui tree's send none
            // (its coin payment asks for no password), so the password is checked when sent.
            if (req.sent("payPwd")) {
                if (account == null || ShopData.blank(account.optString("PAY_PWD"))) {
                    return fail("请先设置支付密码");
                }
                if (!account.optString("PAY_PWD").equals(req.param("payPwd").trim())) {
                    return fail("支付密码错误");
                }
            } else if (account == null) {
                return fail("余额不足");
            }
            double balance = account.optDouble("BALANCE", 0);
            if (balance < price) {
                return fail("余额不足");
            }
            account.put("BALANCE", ShopData.money(balance - price)).put("OP_TIME", Store.now());
            settle(req.store, owner, order, way);
            return success().put("date", copy(record(req, order, way, price, holder, "S")));
        }
        JSONObject rec = record(req, order, way, price, payer, "W");
        if ("ALIPAY".equals(kind)) {
            return success().put("orderStr", alipayOrder(req, way, payNum, price, rec));
        }
        if ("WECHAT".equals(kind)) {
            return success().put("date", wechatPrepay(req, way, payNum, price));
        }
        if ("UNIONPAY".equals(kind)) {
            return success().put("url", unionPayPage(way, payNum, price));
        }
        return fail("不支持的支付方式");
    }

    /** The order's price: PRICE, else PAY_AMOUNT, else TRANS_AMOUNT, else AMOUNT (0 when none). */
    static double price(JSONObject order) {
        for (String column : new String[]{"PRICE", "PAY_AMOUNT", "TRANS_AMOUNT", "AMOUNT"}) {
            if (order.has(column) && ShopData.amount(order.optString(column)) != null) {
                return ShopData.amount(order.optString(column));
            }
        }
        return 0;
    }

    /** The order's payer: USER_ID, else CONSUME_USER_DBID, else OP_USER_ID. */
    static String payer(JSONObject order) {
        for (String column : new String[]{"USER_ID", "CONSUME_USER_DBID", "OP_USER_ID"}) {
            if (!ShopData.blank(order.optString(column))) {
                return order.optString(column);
            }
        }
        return "";
    }

    /** Marks the order paid in the way, by the owning service's paid(..) when it has one. */
    private static void settle(Store store, String owner, JSONObject order, JSONObject way) throws Exception {
        String code = way.optString("PAY_WAY_CODE");
        order.put("TRANS_STATUS", "S").put("PAY_WAY_CODE", code).put("PAY_TIME", Store.now());
        Method paid = null;
        try {
            for (Method method : Class.forName(PayService.class.getPackage().getName() + "." + owner).getDeclaredMethods()) {
                if ("paid".equals(method.getName()) && Modifier.isStatic(method.getModifiers())) {
                    paid = method;
                }
            }
        } catch (ClassNotFoundException e) {
            paid = null;
        }
        if (paid == null) {
            if ("W".equals(order.optString("STATUS"))) {
                order.put("STATUS", "C");
            }
            return;
        }
        Class<?>[] types = paid.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = types[i] == Store.class ? store : types[i] == JSONObject.class ? order : code;
        }
        paid.setAccessible(true);
        try {
            paid.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    /** Keeps the payment of the order in "payRecs" (one row per pay number) with the status. */
    private static JSONObject record(Request req, JSONObject order, JSONObject way, double price, String userId,
                                     String status) throws Exception {
        JSONObject rec = req.store.first("payRecs", "PAY_NUM", order.optString("PAY_NUM"));
        if (rec == null) {
            rec = req.store.insert("payRecs", null, new JSONObject().put("PAY_NUM", order.optString("PAY_NUM")));
        }
        return rec.put("USER_ID", userId.matches("\\d{1,18}") ? (Object) Long.valueOf(userId) : userId)
                .put("AMOUNT", ShopData.money(price))
                .put("TRANS_DATE", Store.now())
                .put("TRANS_SRC_TYPE", req.param("transSrcType", rec.optString("TRANS_SRC_TYPE",
                        order.optString("BIZ_TYPE", order.optString("CODE")))))
                .put("TRANS_SRC", req.param("transSrc", rec.optString("TRANS_SRC")))
                .put("SUBJECT", req.param("subject", rec.optString("SUBJECT")))
                .put("PAY_WAY_CODE", way.optString("PAY_WAY_CODE"))
                .put("PAY_WAY_NAME", way.optString("PAY_WAY_NAME"))
                .put("TRANS_STATUS", status);
    }

    /** The Alipay app order text (alipay.trade.app.pay) for the payment. */
    private static String alipayOrder(Request req, JSONObject way, String payNum, double price, JSONObject rec) throws Exception {
        JSONObject biz = new JSONObject()
                .put("out_trade_no", payNum)
                .put("total_amount", String.format("%.2f", price))
                .put("subject", req.param("subject", rec.optString("TRANS_SRC_TYPE")))
                .put("body", req.param("body", req.param("subject", "")))
                .put("product_code", "QUICK_MSECURITY_PAY");
        return "app_id=" + encode(way.optString("APP_ID"))
                + "&biz_content=" + encode(biz.toString())
                + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&notify_url=" + encode(req.param("returnUrl", way.optString("GATEWAY_URL")))
                + "&timestamp=" + encode(Store.now())
                + "&version=1.0";
    }

    /** The WeChat app prepay parameters for the payment. */
    private static JSONObject wechatPrepay(Request req, JSONObject way, String payNum, double price) throws Exception {
        String appId = req.param("appId", way.optString("APP_ID")).trim();
        String partnerId = way.optString("PARTNER_ID");
        String prepayId = "wx" + payNum + Math.round(price * 100);
        String nonce = ShopData.uniqueId();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String signed = "appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partnerId
                + "&prepayid=" + prepayId + "&timestamp=" + timestamp;
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8"))) {
            sign.append(String.format("%02X", b));
        }
        return new JSONObject().put("appid", appId).put("partnerid", partnerId).put("prepayid", prepayId)
                .put("noncestr", nonce).put("timestamp", timestamp).put("package", "Sign=WXPay")
                .put("sign", sign.toString());
    }

    /**
     * The UnionPay checkout page for the payment, as a self-contained page: there is no gateway
     * here to pay at, so the page says so and leads nowhere (the order stays unpaid).
     */
    private static String unionPayPage(JSONObject way, String payNum, double price) throws Exception {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + way.optString("PAY_WAY_NAME") + "</title></head>"
                + "<body><h3>" + way.optString("PAY_WAY_NAME") + "</h3><p>订单号：" + payNum + "</p><p>金额：" + String.format("%.2f", price)
                + "元</p><p>未连接银联支付网关，订单未支付。</p></body></html>";
        return "data:text/html;charset=utf-8," + encode(html);
    }

    private static String encode(String text) throws Exception {
        return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
    }
}
