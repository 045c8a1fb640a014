package com.garvevo.server;

import org.json.JSONObject;

import java.util.List;
import java.util.Random;

/**
 * aurzService: real-name authentication by a bank card. The server makes the SMS code itself
 * (kept in "sms" with CODE and MSG_TYPE); a passed check names the user, sets IS_CERT 1 and binds
 * the card in "bankCards" (CARD_ID, USER_ID, CARD_NO, CARD_NAME, NAME_CN, MOBILE, ID_CARD, STATUS).
 */
public class AurzService extends Service {

    private final Random random = new Random();

    /** The user's bound bank cards: "cardList". */
    public JSONObject isBindCard(Request req) throws Exception {
        return success().put("cardList", rows(req.store.find("bankCards", "USER_ID", req.param("userId", "").trim())));
    }

    /** Sends a 6-digit code to mobile for msgType (1: binding a card). */
    public JSONObject sendSmsBindBankCard(Request req) throws Exception {
        String mobile = req.param("mobile", "").trim();
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号码不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        SmsService.keep(req.store, mobile, "您正在进行实名认证，验证码为:" + code, "AURZ")
                .put("CODE", code).put("MSG_TYPE", req.param("msgType", "1"));
        return success();
    }

    /**
     * Checks the code last sent to mobile, the ID card and the bank card number, then names the
     * user (userName, idCard, IS_CERT 1, the nation) and binds the card.
     */
    public JSONObject valiBankCard(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        String mobile = req.param("mobile", "").trim();
        JSONObject sms = lastCode(req.store.find("sms", "TELEPHONE", mobile));
        if (sms == null || !sms.optString("CODE").equals(req.param("code", "").trim())) {
            return fail("验证码错误");
        }
        String idCard = req.param("idCard", "").trim().toUpperCase();
        if (!idCard.matches("\\d{17}[\\dX]")) {
            return fail("身份证号码不正确");
        }
        if (UserTables.otherWithIdCard(req.store, idCard, user.opt("USER_ID")) != null) {
            return fail("该身份证号已被其他账号认证");
        }
        String bankcard = req.param("bankcard", "").replace(" ", "");
        if (!bankcard.matches("\\d{16,19}")) {
            return fail("银行卡号不正确");
        }
        if (UserTables.blank(req.param("userName"))) {
            return fail("请输入真实姓名");
        }
        List<JSONObject> cards = req.store.find("bankCards", "USER_ID", user.opt("USER_ID"));
        for (JSONObject card : cards) {
            if (bankcard.equals(card.optString("CARD_NO"))) {
                return fail("该银行卡已绑定");
            }
        }
        if (!cards.isEmpty() && !"Y".equals(req.param("multiply"))) {
            return fail("已绑定银行卡");
        }
        sms.put("USED", "Y");
        user.put("NAME_CN", req.param("userName").trim()).put("IS_CERT", "1").put("OP_TIME", Store.now());
        UserTables.setIdCard(user, idCard, true);
        if (UserTables.blank(user.optString("MOBILE"))) {
            user.put("MOBILE", mobile);
        }
        setNation(req, user);
        req.store.insert("bankCards", "CARD_ID", new JSONObject()
                .put("USER_ID", user.opt("USER_ID"))
                .put("CARD_NO", bankcard)
                .put("CARD_NAME", "银行卡")
                .put("NAME_CN", user.optString("NAME_CN"))
                .put("MOBILE", mobile)
                .put("ID_CARD", idCard)
                .put("STATUS", "C")
                .put("CREATE_TIME", Store.now()));
        ExpUserService.award(req.store, user.opt("USER_ID"), "USER_AURZ", null);
        return success();
    }

    /** Records the user's nation (nationCode, nationName), also on their health-card record. */
    public JSONObject fillNationInfo(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (UserTables.blank(req.param("nationCode")) && UserTables.blank(req.param("nationName"))) {
            return fail("请选择你的民族！");
        }
        setNation(req, user);
        return success();
    }

    private static void setNation(Request req, JSONObject user) throws Exception {
        if (UserTables.blank(req.param("nationCode")) && UserTables.blank(req.param("nationName"))) {
            return;
        }
        user.put("NATION_CODE", req.param("nationCode", "")).put("NATION_NAME", req.param("nationName", ""));
        JSONObject info = req.store.first("personInfos", "USER_ID", user.opt("USER_ID"));
        if (info != null) {
            info.put("FOLK", PersonInfoService.nationOf(req.store, user));
        }
    }

    /** The newest unused code among the texts. */
    private static JSONObject lastCode(List<JSONObject> texts) {
        JSONObject last = null;
        for (JSONObject sms : texts) {
            if (sms.has("CODE") && !"Y".equals(sms.optString("USED"))) {
                last = sms;
            }
        }
        return last;
    }
}
