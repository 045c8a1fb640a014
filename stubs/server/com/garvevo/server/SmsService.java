package com.garvevo.server;

import org.json.JSONObject;

/**
 * smsService: text messages, kept in "sms" (SMS_ID, TELEPHONE, CONTENT, RE_SOURCE, SEND_TIME; the
 * server-made codes of aurzService also carry CODE and MSG_TYPE). Nothing is sent anywhere.
 */
public class SmsService extends Service {

    /** Keeps a text the app wrote (its own codes are checked on the device). Failures carry "message". */
    public JSONObject inputSms(Request req) throws Exception {
        String telephone = req.param("TELEPHONE", "").trim();
        if (!telephone.matches("1\\d{10}")) {
            return failWithMessage("手机号码不正确");
        }
        if (UserTables.blank(req.param("CONTENT"))) {
            return failWithMessage("短信内容不能为空");
        }
        JSONObject sms = keep(req.store, telephone, req.param("CONTENT"), req.param("RE_SOURCE", ""));
        return success().put("smsId", sms.opt("SMS_ID"));
    }

    /** Keeps a sent text. */
    static JSONObject keep(Store store, String telephone, String content, String source) throws Exception {
        return store.insert("sms", "SMS_ID", new JSONObject()
                .put("TELEPHONE", telephone)
                .put("CONTENT", content)
                .put("RE_SOURCE", source)
                .put("SEND_TIME", Store.now()));
    }

    private static JSONObject failWithMessage(String message) throws Exception {
        return fail(message).put("message", message);
    }
}
