package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * personInfoService: the residents' records behind the health card, "personInfos" (USER_ID,
 * JKDA_ID, CARD_TYPE, VTC_EDUCATION, VTC_VOICATION, FOLK, WEDLOCK, HOME_ADDR, MOBILE; name, ID card,
 * sex and birth come from the user), and the dictionaries of "dictionaries" (DICT_TYPE nation /
 * education / profession / marriage, DICT_KEY, DICT_VALUE, ORDER_CODE). A record is answered in
 * flat fields: idCard, sex, nameCn, mobile, birth, homeAddr, folk, wedlock, vtcEducation,
 * vtcVoication, jkdaId, cardType, certState.
 */
public class PersonInfoService extends Service {

    private static final String[] DICTIONARIES = {"nation", "education", "profession", "marriage"};

    /** Each dictionary as a list of {key, value}, in ORDER_CODE: nation, education, profession, marriage. */
    public JSONObject getAllDataDictionary(Request req) throws Exception {
        JSONObject answer = success();
        for (String type : DICTIONARIES) {
            java.util.List<JSONObject> found = req.store.find("dictionaries", "DICT_TYPE", type);
            UserTables.sort(found, "ORDER_CODE asc");
            JSONArray list = new JSONArray();
            for (JSONObject row : found) {
                list.put(new JSONObject().put("key", row.optString("DICT_KEY")).put("value", row.optString("DICT_VALUE")));
            }
            answer.put(type, list);
        }
        return answer;
    }

    /** The user's record; refused when the health card is not opened yet. */
    public JSONObject personInfoQuery(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        JSONObject info = user == null ? null : req.store.first("personInfos", "USER_ID", user.opt("USER_ID"));
        if (info == null) {
            return fail("您还未开通电子健康卡");
        }
        return answer(user, info);
    }

    /** Opens the health card: makes the user's record from the account (needs name and ID card). */
    public JSONObject personInfoAddPartOur(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (UserTables.blank(user.optString("NAME_CN")) || UserTables.blank(user.optString("ID_CARD"))) {
            return fail("请先完成实名认证");
        }
        JSONObject info = req.store.first("personInfos", "USER_ID", user.opt("USER_ID"));
        if (info == null) {
            info = req.store.insert("personInfos", null, new JSONObject()
                    .put("USER_ID", user.opt("USER_ID"))
                    .put("JKDA_ID", String.format("JKDA%08d", user.optLong("USER_ID")))
                    .put("CARD_TYPE", "居民身份证")
                    .put("VTC_EDUCATION", "")
                    .put("VTC_VOICATION", "")
                    .put("FOLK", nationOf(req.store, user))
                    .put("WEDLOCK", "")
                    .put("HOME_ADDR", user.optString("HOME_ADDR"))
                    .put("MOBILE", user.optString("MOBILE"))
                    .put("CREATE_TIME", Store.now()));
        }
        return answer(user, info);
    }

    /** Changes the sent fields of the user's record: vtcEducation, homeAddr, vtcVoication, folk, mobile, wedlock. */
    public JSONObject personInfoUpdatePartOur(Request req) throws Exception {
        JSONObject user = UserTables.user(req.store, req.param("userId"));
        JSONObject info = user == null ? null : req.store.first("personInfos", "USER_ID", user.opt("USER_ID"));
        if (info == null) {
            return fail("您还未开通电子健康卡");
        }
        String[][] fields = {{"vtcEducation", "VTC_EDUCATION"}, {"homeAddr", "HOME_ADDR"}, {"vtcVoication", "VTC_VOICATION"},
                {"folk", "FOLK"}, {"mobile", "MOBILE"}, {"wedlock", "WEDLOCK"}};
        for (String[] field : fields) {
            if (req.param(field[0]) != null) {
                info.put(field[1], req.param(field[0]).trim());
            }
        }
        info.put("OP_TIME", Store.now());
        return answer(user, info);
    }

    /** The dictionary value (the text) of a nation given as either its key or its value, or null. */
    static String nationText(Store store, String... given) {
        for (JSONObject row : store.find("dictionaries", "DICT_TYPE", "nation")) {
            for (String text : given) {
                if (text != null && (text.equals(row.optString("DICT_VALUE")) || text.equals(row.optString("DICT_KEY")))) {
                    return row.optString("DICT_VALUE");
                }
            }
        }
        return null;
    }

    /** The text of the nation the user gave (aurzService.fillNationInfo), or "". */
    static String nationOf(Store store, JSONObject user) {
        String text = nationText(store, user.optString("NATION_CODE"), user.optString("NATION_NAME"));
        return text == null ? "" : text;
    }

    private static JSONObject answer(JSONObject user, JSONObject info) throws Exception {
        return success()
                .put("idCard", user.optString("ID_CARD"))
                .put("sex", String.valueOf(user.optInt("SEX")))
                .put("nameCn", user.optString("NAME_CN"))
                .put("birth", user.optString("BIRTH"))
                .put("mobile", info.optString("MOBILE"))
                .put("homeAddr", info.optString("HOME_ADDR"))
                .put("folk", info.optString("FOLK"))
                .put("wedlock", info.optString("WEDLOCK"))
                .put("vtcEducation", info.optString("VTC_EDUCATION"))
                .put("vtcVoication", info.optString("VTC_VOICATION"))
                .put("jkdaId", info.optString("JKDA_ID"))
                .put("cardType", info.optString("CARD_TYPE"))
                .put("certState", "1".equals(user.optString("IS_CERT")) ? "已认证" : "未认证");
    }
}
