package com.garvevo.server;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * depChannelService: the department channels of the hospital-service page (table "depChannels":
 * C_ID, C_NAME, C_DESC, images, C_DEP_ID the standard department, C_ORDER, C_STATUS 1 shown) and
 * their contents ("depChannelContents": DEP_CHANNEL_ID, DC_TYPE 1 knowledge (LINK_URL its route on the
 * health site, e.g. #/knowledge/101, which the app appends to the site's address), 2 recommended doctor
 * (BUS_ID his STAFF_ID), 3 recommended service, 4 banner; DC_ORDER, DC_STATUS 1 shown).
 */
public class DepChannelService extends Service {

    /** The channels shown, in order: "data". */
    public JSONObject getDeptChannels(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject channel : req.store.table("depChannels")) {
            if ("1".equals(channel.optString("C_STATUS"))) {
                found.add(channel);
            }
        }
        RegData.sort(found, "C_ORDER", "C_ID");
        return success().put("data", RegData.numbered(found, 0));
    }

    /** The shown contents of a channel (channelId) of one type (type 1 to 4), in order: "data". */
    public JSONObject getChannelContentById(Request req) throws Exception {
        if (!req.sent("channelId")) {
            return fail("请选择科室频道");
        }
        JSONObject channel = req.store.first("depChannels", "C_ID", req.param("channelId").trim());
        if (channel == null || !"1".equals(channel.optString("C_STATUS"))) {
            return fail("该科室频道不存在");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject content : req.store.find("depChannelContents", "DEP_CHANNEL_ID", channel.opt("C_ID"))) {
            if (req.matches("type", content, "DC_TYPE") && "1".equals(content.optString("DC_STATUS"))) {
                found.add(content);
            }
        }
        RegData.sort(found, "DC_ORDER", "DC_ID");
        return success().put("data", rows(found));
    }
}
