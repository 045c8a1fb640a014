package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * productService: the products (table "products": PRODUCT_ID, NAME/PRODUCT_NAME, CODE its kind,
 * e.g. SHOP_JSYP goods, PZ escort, BX_* insurance, YSFW_SER medical care, JZKCZ card recharge;
 * PRICE_AMOUNT list price, PRICE_REAL price), the orders of products (table "productOrders": TJ_ID,
 * TJ_UNIQUE_ID, PAY_NUM, MC_PRODUCT_ID, CODE, PRODUCT_CODE, USER_ID, PRICE to pay, PAY_PRICE the
 * unit price (the app multiplies it by QUANTITY), TJ_STATUS 1
 * unpaid / 4 paid with STATUS its text, TRANS_STATUS W / S; paid through payService), the
 * health cards users hold (table "virtualProducts": USER_TJ_ID, USER_ID, EFFECTIVE_TIME,
 * FAILURE_TIME, ...) and the receiving addresses (table "recevingAddresses": ADDRESS_ID, USER_ID,
 * RECEVING_NAME, MOBILE, AREA_ID of "addressAreas", ADDRESS, IS_DEFAULT Y/N).
 */
public class ProductService extends Service {

    static final String UNPAID = "1";
    static final String PAID = "4";

    /** The product productId: "resultMap". */
    public JSONObject getProductInfo(Request req) throws Exception {
        JSONObject product = req.sent("productId")
                ? req.store.first("products", "PRODUCT_ID", req.param("productId").trim()) : null;
        if (product == null) {
            return fail("商品不存在");
        }
        return success().put("resultMap", copy(product));
    }

    /**
     * Orders quantity of the product tcId for userId (a card recharge, JZKCZ: rechargeAmount onto
     * the card jzCardId). The order is unpaid: "orderId", "transSrc", "payNum", "amount",
     * "quantity", "useCode".
     */
    public JSONObject order(Request req) throws Exception {
        JSONObject user = ShopData.user(req.store, req.param("userId", req.param("opUserId")));
        if (user == null) {
            return fail("请先登录");
        }
        JSONObject product = req.sent("tcId") ? req.store.first("products", "PRODUCT_ID", req.param("tcId").trim()) : null;
        if (product == null || !"C".equals(product.optString("STATUS"))) {
            return fail("商品不存在或已下架");
        }
        int quantity = Math.max(1, req.intParam("quantity", 1));
        double each;
        JSONObject card = null;
        if ("JZKCZ".equals(product.optString("CODE"))) {
            Double amount = ShopData.amount(req.param("rechargeAmount"));
            if (amount == null || amount <= 0) {
                return fail("请输入正确的充值金额");
            }
            card = req.sent("jzCardId") ? req.store.first("cards", "CARD_ID", req.param("jzCardId").trim()) : null;
            if (card == null) {
                return fail("就诊卡不存在");
            }
            each = amount;
        } else {
            each = product.optDouble("PRICE_REAL", 0);
        }
        String now = Store.now();
        String uniqueId = ShopData.uniqueId();
        JSONObject cardType = card == null ? null : req.store.first("cardTypes", "CARD_TYPE_ID", card.opt("CARD_TYPE_ID"));
        Object orgId = card != null ? card.opt("ORG_ID") : req.param("orgId", "");
        JSONObject hospital = req.store.first("hospitals", "ORG_ID", orgId);
        String orgName = hospital != null ? hospital.optString("ORG_NAME")
                : card != null ? card.optString("ORG_NAME") : req.param("orgName", "");
        JSONObject order = new JSONObject()
                .put("TJ_UNIQUE_ID", uniqueId)
                .put("PAY_NUM", ShopData.payNum("PO"))
                .put("MC_PRODUCT_ID", product.opt("PRODUCT_ID"))
                .put("PRODUCT_NAME", product.optString("PRODUCT_NAME", product.optString("NAME")))
                .put("PRODUCT_CODE", product.optString("PRODUCT_CODE", product.optString("CODE")))
                .put("CODE", product.optString("CODE"))
                .put("PRODUCT_ICON_IMG", product.optString("PRODUCT_ICON_IMG"))
                .put("USER_ID", user.opt("USER_ID"))
                .put("OP_USER_ID", req.param("opUserId", String.valueOf(user.opt("USER_ID"))))
                .put("USER_NAME", req.param("userName", user.optString("NAME_CN")))
                .put("USER_ID_CARD", req.param("idCard", user.optString("ID_CARD")))
                .put("CALL_PHONE", req.param("callPhone", user.optString("MOBILE")))
                .put("ORG_ID", orgId)
                .put("ORG_NAME", orgName)
                .put("SERVICE_ORG_ID", orgId)
                .put("SERVICE_ORG_NAME", orgName)
                .put("CARD_NO", card == null ? "" : card.optString("CARD_NO"))
                .put("CARD_TYPE_NAME", cardType == null ? "" : cardType.optString("CARD_TYPE_NAME"))
                .put("QUANTITY", quantity)
                .put("PRICE_AMOUNT", ShopData.money(each))
                .put("PRICE_REAL", ShopData.money(each))
                .put("ORDER_PRICE", ShopData.money(each * quantity))
                .put("RECEIVABLE_PRICE", ShopData.money(each * quantity))
                .put("PAY_PRICE", ShopData.money(each))
                .put("PRICE", ShopData.money(each * quantity))
                .put("USE_CODE", String.format("%08d", new Random().nextInt(100000000)))
                .put("PAY_WAY_CODE", req.param("payWayCode", ""))
                .put("REG_WAY_CODE", req.param("regWayCode", ""))
                .put("SEND_WAY", req.param("sendWay", ""))
                .put("TJ_STATUS", UNPAID)
                .put("STATUS", "待支付")
                .put("TRANS_STATUS", "W")
                .put("IS_USED", "N")
                .put("CREATE_TIME", now)
                .put("ORDER_TIME", now)
                .put("ORDER_TIME_STR", now.substring(0, 16));
        req.store.insert("productOrders", "TJ_ID", order);
        return success().put("orderId", String.valueOf(order.get("TJ_ID"))).put("transSrc", uniqueId)
                .put("payNum", order.getString("PAY_NUM")).put("amount", String.valueOf(order.get("PRICE")))
                .put("quantity", String.valueOf(quantity)).put("useCode", order.getString("USE_CODE"));
    }

    /**
     * The product orders matching userId, tjId, code, codes / codeStr (lists of CODE) and status
     * (TJ_STATUS), newest first, paged by MIN_ROWS/MAX_ROWS: "resultMapList" and "resultCount".
     */
    public JSONObject getProductOrderByCondition(Request req) throws Exception {
        return orders(req, null);
    }

    /** The insurance orders (CODE BX_*) matching as getProductOrderByCondition does. */
    public JSONObject getBxOrderByCondition(Request req) throws Exception {
        return orders(req, "BX_");
    }

    /** The product order tjUniqueId: "resultMapList" (that one) and "resultCount". */
    public JSONObject getProductOrderByTjUniqueID(Request req) throws Exception {
        JSONObject order = req.sent("tjUniqueId")
                ? req.store.first("productOrders", "TJ_UNIQUE_ID", req.param("tjUniqueId").trim()) : null;
        if (order == null) {
            return fail("订单不存在");
        }
        List<JSONObject> found = new ArrayList<>();
        found.add(order);
        return success().put("resultMapList", RegData.numbered(found, 0)).put("resultCount", 1);
    }

    /**
     * The health cards of userId, the newest first, paged: "resultMapList" (with IS_EXPIRED Y
     * once FAILURE_TIME has passed) and "resultCount".
     */
    public JSONObject getVirtualProductsByUserID(Request req) throws Exception {
        if (ShopData.user(req.store, req.param("userId")) == null) {
            return fail("请先登录");
        }
        List<JSONObject> found = req.store.find("virtualProducts", "USER_ID", req.param("userId").trim());
        ShopData.sort(found, "EFFECTIVE_TIME", true);
        JSONArray rows = RegData.pageOf(found, req);
        for (int i = 0; i < rows.length(); i++) {
            expiry(rows.getJSONObject(i));
        }
        return success().put("resultMapList", rows).put("resultCount", found.size());
    }

    /** The health card utrId (USER_TJ_ID): "resultMap". */
    public JSONObject getVirtualProductByID(Request req) throws Exception {
        JSONObject card = req.sent("utrId")
                ? req.store.first("virtualProducts", "USER_TJ_ID", req.param("utrId").trim()) : null;
        if (card == null) {
            return fail("卡券不存在");
        }
        return success().put("resultMap", expiry(copy(card)));
    }

    /** Adds a receiving address of userId (the user's first one is the default): "addressId". */
    public JSONObject addRecevingAddress(Request req) throws Exception {
        JSONObject user = ShopData.user(req.store, req.param("userId"));
        if (user == null) {
            return fail("请先登录");
        }
        JSONObject address = new JSONObject().put("USER_ID", user.opt("USER_ID"));
        String wrong = fill(req, address);
        if (wrong != null) {
            return fail(wrong);
        }
        boolean first = req.store.find("recevingAddresses", "USER_ID", user.opt("USER_ID")).isEmpty();
        address.put("IS_DEFAULT", first ? "Y" : "N").put("CREATE_TIME", Store.now());
        req.store.insert("recevingAddresses", "ADDRESS_ID", address);
        return success().put("addressId", String.valueOf(address.get("ADDRESS_ID")));
    }

    /**
     * The receiving addresses of userId, the default first, then the newest, paged:
     * "resultMapList" and "resultCount".
     */
    public JSONObject getRecevingAddressByUserID(Request req) throws Exception {
        if (ShopData.user(req.store, req.param("userId")) == null) {
            return fail("请先登录");
        }
        List<JSONObject> found = req.store.find("recevingAddresses", "USER_ID", req.param("userId").trim());
        ShopData.sort(found, "CREATE_TIME", true);
        List<JSONObject> ordered = new ArrayList<>();
        for (JSONObject address : found) {
            if ("Y".equals(address.optString("IS_DEFAULT"))) {
                ordered.add(0, address);
            } else {
                ordered.add(address);
            }
        }
        return success().put("resultMapList", RegData.pageOf(ordered, req))
                .put("resultCount", ordered.size());
    }

    /** The receiving address addressId: "resultMap". */
    public JSONObject getRecevingAddressByAddressID(Request req) throws Exception {
        JSONObject address = req.sent("addressId")
                ? req.store.first("recevingAddresses", "ADDRESS_ID", req.param("addressId").trim()) : null;
        if (address == null) {
            return fail("地址不存在");
        }
        return success().put("resultMap", copy(address));
    }

    /** Changes the receiving address addressId of userId. */
    public JSONObject updateRecevingAddressByID(Request req) throws Exception {
        JSONObject address = ownAddress(req);
        if (address == null) {
            return fail("地址不存在");
        }
        JSONObject changed = copy(address);
        String wrong = fill(req, changed);
        if (wrong != null) {
            return fail(wrong);
        }
        for (String column : new String[]{"RECEVING_NAME", "MOBILE", "AREA_ID", "CONTACT_ADDRESS", "ADDRESS", "DETAIL_ADDRESS"}) {
            address.put(column, changed.get(column));
        }
        address.put("OP_TIME", Store.now());
        return success();
    }

    /** Makes addressId the default receiving address of userId (the others are no longer). */
    public JSONObject setDefaultRecevingAddress(Request req) throws Exception {
        JSONObject address = ownAddress(req);
        if (address == null) {
            return fail("地址不存在");
        }
        for (JSONObject other : req.store.find("recevingAddresses", "USER_ID", address.opt("USER_ID"))) {
            other.put("IS_DEFAULT", other == address ? "Y" : "N");
        }
        return success();
    }

    /** Deletes the receiving address addressId of userId. */
    public JSONObject deleteRecevingAddressByID(Request req) throws Exception {
        JSONObject address = ownAddress(req);
        if (address == null) {
            return fail("地址不存在");
        }
        req.store.table("recevingAddresses").remove(address);
        return success();
    }

    /** Marks a product order paid (for payService) in the pay way payWayCode of "payWays". */
    static void paid(Store store, JSONObject order, String payWayCode) throws Exception {
        JSONObject way = store.first("payWays", "PAY_WAY_CODE", payWayCode);
        order.put("TJ_STATUS", PAID).put("STATUS", "已支付").put("PAY_WAY_NAME", way == null ? payWayCode : way.optString("PAY_WAY_NAME"));
    }

    /** The product orders of the request's conditions, of codes starting with codePrefix when given. */
    private static JSONObject orders(Request req, String codePrefix) throws Exception {
        Set<String> codes = ShopData.list(req.param("codes"));
        codes.addAll(ShopData.list(req.param("codeStr")));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : req.store.table("productOrders")) {
            String code = order.optString("CODE");
            if ((codePrefix != null && !code.startsWith(codePrefix))
                    || (!codes.isEmpty() && !codes.contains(code))
                    || !req.matches("userId", order, "USER_ID")
                    || !req.matches("tjId", order, "TJ_ID")
                    || !req.matches("code", order, "CODE")
                    || !req.matches("status", order, "TJ_STATUS")) {
                continue;
            }
            found.add(order);
        }
        ShopData.sort(found, "CREATE_TIME", true);
        return success().put("resultMapList", RegData.pageOf(found, req))
                .put("resultCount", found.size());
    }

    /** Sets IS_EXPIRED: Y once the card's FAILURE_TIME has passed, else N. */
    private static JSONObject expiry(JSONObject card) throws Exception {
        String end = card.optString("FAILURE_TIME");
        return card.put("IS_EXPIRED", !ShopData.blank(end) && end.compareTo(Store.now()) < 0 ? "Y" : "N");
    }

    /** The address addressId when it is userId's, else null. */
    private static JSONObject ownAddress(Request req) {
        JSONObject address = req.sent("addressId")
                ? req.store.first("recevingAddresses", "ADDRESS_ID", req.param("addressId").trim()) : null;
        if (address == null || !req.sent("userId") || !ShopData.is(address, "USER_ID", req.param("userId").trim())) {
            return null;
        }
        return address;
    }

    /**
     * Puts the request's recevingName, mobile, areaId (its province-city-district as
     * CONTACT_ADDRESS) and address into the row; the message of what is missing or wrong, or null.
     */
    private static String fill(Request req, JSONObject address) throws Exception {
        if (!req.sent("recevingName")) {
            return "请输入收货人姓名";
        }
        if (!req.sent("mobile") || !req.param("mobile").trim().matches("1\\d{10}")) {
            return "请输入正确的手机号码";
        }
        JSONObject area = req.sent("areaId")
                ? req.store.first("addressAreas", "AREA_ID", req.param("areaId").trim()) : null;
        if (area == null) {
            return "请选择所在地区";
        }
        if (!req.sent("address")) {
            return "请输入详细地址";
        }
        String contact = area.optString("PROVINCE") + "-" + area.optString("CITY") + "-" + area.optString("DISTRICT");
        address.put("RECEVING_NAME", req.param("recevingName").trim())
                .put("MOBILE", req.param("mobile").trim())
                .put("AREA_ID", area.opt("AREA_ID"))
                .put("CONTACT_ADDRESS", contact)
                .put("ADDRESS", req.param("address").trim())
                .put("DETAIL_ADDRESS", contact.replace("-", "") + req.param("address").trim());
        return null;
    }
}
