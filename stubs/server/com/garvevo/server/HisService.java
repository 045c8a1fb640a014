package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * hisService: the hospitals' own visit-card accounts (table "hisCards": ORG_CODE, CARD_NUM, the
 * holder's NAME, ID_CARD, PHONE, BALANCE, AV_BALANCE) and their recharges ("hisRecharges": CARD_NUM,
 * AMOUNT, CHARGE_TIME, TRADE_STATE 1 in progress / 2 paid, ACCESS_PAY_NO).
 */
public class HisService extends Service {

    /**
     * The account of a visit card (cardNum, at orgCode when sent); name and idCard, when sent, must be
     * the holder's. Answers cardNum, balance, avBalance, name, cardType, cardName, remark, cutOffTime,
     * orgName, orgCode, idCard, phone.
     */
    public JSONObject balanceQuery(Request req) throws Exception {
        JSONObject card = card(req);
        if (card == null) {
            return fail(req.sent("cardNum") ? "未查询到该就诊卡信息，请核对卡号" : "请输入就诊卡号");
        }
        if (!holder(req, card)) {
            return fail("就诊卡信息与持卡人不符");
        }
        return success().put("cardNum", card.optString("CARD_NUM")).put("balance", String.format("%.2f", card.optDouble("BALANCE", 0)))
                .put("avBalance", String.format("%.2f", card.optDouble("AV_BALANCE", 0))).put("name", card.optString("NAME"))
                .put("cardType", card.optString("CARD_TYPE")).put("cardName", card.optString("CARD_NAME")).put("remark", card.optString("REMARK"))
                .put("cutOffTime", Store.now()).put("orgName", card.optString("ORG_NAME")).put("orgCode", card.optString("ORG_CODE"))
                .put("idCard", card.optString("ID_CARD")).put("phone", card.optString("PHONE"));
    }

    /** The recharges of a visit card (identified as in balanceQuery), newest first: "list" of cardNum, amount, chargeTime, tradeState, accessPayNo. */
    public JSONObject rechargeList(Request req) throws Exception {
        JSONObject card = card(req);
        if (card == null) {
            return fail(req.sent("cardNum") ? "未查询到该就诊卡信息，请核对卡号" : "请输入就诊卡号");
        }
        if (!holder(req, card)) {
            return fail("就诊卡信息与持卡人不符");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject recharge : req.store.find("hisRecharges", "CARD_NUM", card.optString("CARD_NUM"))) {
            if (RegData.same(recharge.opt("ORG_CODE"), card.opt("ORG_CODE"))) {
                found.add(recharge);
            }
        }
        RegData.sort(found, "-CHARGE_TIME");
        JSONArray list = new JSONArray();
        for (JSONObject recharge : found) {
            list.put(new JSONObject().put("cardNum", recharge.optString("CARD_NUM")).put("amount", String.format("%.2f", recharge.optDouble("AMOUNT", 0)))
                    .put("chargeTime", recharge.optString("CHARGE_TIME")).put("tradeState", recharge.optString("TRADE_STATE"))
                    .put("accessPayNo", recharge.optString("ACCESS_PAY_NO")));
        }
        return success().put("list", list);
    }

    private static JSONObject card(Request req) {
        if (!req.sent("cardNum")) {
            return null;
        }
        for (JSONObject card : req.store.find("hisCards", "CARD_NUM", req.param("cardNum").trim())) {
            if (req.matches("orgCode", card, "ORG_CODE")) {
                return card;
            }
        }
        return null;
    }

    private static boolean holder(Request req, JSONObject card) {
        return (!req.sent("name") || req.param("name").trim().equals(card.optString("NAME")))
                && (!req.sent("idCard") || req.param("idCard").trim().equalsIgnoreCase(card.optString("ID_CARD")));
    }
}
