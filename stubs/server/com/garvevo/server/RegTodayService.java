package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * regTodayService: same-day registrations made at the hospitals (table "todayRegs", rows shaped as
 * regService's "regs").
 */
public class RegTodayService extends Service {

    /**
     * Same-day registrations: by regId or regUniqueId, or by conditionUser with condition (as
     * regService.getReg), orgId, isUsedStr (IS_USED values); newest first, paged: "regList", "regCount".
     * Rows carry PERIOD_START_TIME_STR, the start of the visit (PERIOD_START_TIME, else ORDER_TIME) as
     * yyyy/MM/dd HH:mm:ss, which the app parses with new Date(String), and EV_NUM once evaluated.
     */
    public JSONObject getTodayReg(Request req) throws Exception {
        List<JSONObject> found = RegService.registrations(req, req.store.table("todayRegs"), "isUsedStr");
        RegData.sort(found, "-CREATE_TIME", "-REG_ID");
        JSONArray page = RegData.pageOf(found, req);
        RegData.slashVisitDays(page);
        RegData.withEvaluations(req.store, page, "today_reg");
        for (int i = 0; i < page.length(); i++) {
            JSONObject row = page.getJSONObject(i);
            String start = row.optString("PERIOD_START_TIME", "");
            row.put("PERIOD_START_TIME_STR", (start.isEmpty() ? row.optString("ORDER_TIME") : start).replace('-', '/'));
        }
        return success().put("regList", page).put("regCount", found.size());
    }

    /**
     * Withdraws a same-day registration that is not yet used (regUniqueId), keeping backReason.
     * Answers the patient's "mobile" and the SMS "content" to send.
     */
    public JSONObject cancelTodayReg(Request req) throws Exception {
        JSONObject reg = req.sent("regUniqueId") ? req.store.first("todayRegs", "REG_UNIQUE_ID", req.param("regUniqueId").trim()) : null;
        if (reg == null) {
            return fail("挂号记录不存在");
        }
        if (!"0".equals(reg.optString("IS_USED"))) {
            return fail("该挂号已就诊或已退号，不能退号");
        }
        if ("0".equals(reg.optString("BACKNUMBER"))) {
            return fail("该挂号不支持退号");
        }
        reg.put("IS_USED", "2").put("CANCEL_TIME", Store.now()).put("BACK_REASON", req.param("backReason", ""));
        return success().put("mobile", reg.optString("CALL_PHONE")).put("content", RegData.smsText(reg, "已退"));
    }
}
