package com.garvevo.server;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * videoService: the health videos (table "healthVideos": VIDEO_ID, VIDEO_TITLE, VIDEO_MIN_PIC,
 * VIDEO_URL, VIDEO_DETAIL_URL, IS_HOME_RECOM, HOME_RECOM_SORT, CHANNEL_NAME), the live broadcasts (table "videos": TRAILER_ID, TRAILER_TITLE, TRAILER_STATUS 0
 * coming / 1 live / 2 replay, TRAILER_URL, TRAILER_LIVE_TIME, ICON_URL) and those users collected
 * (table "videoCollects": USER_UNIQUE_ID, TRAILER_ID, COLLECT_TIME).
 */
public class VideoService extends Service {

    /** The broadcasts userUniqueId collected, the last collected first: "list" and "count". */
    public JSONObject videoCollectList(Request req) throws Exception {
        if (!req.sent("userUniqueId")) {
            return fail("请先登录");
        }
        List<JSONObject> collects = req.store.find("videoCollects", "USER_UNIQUE_ID", req.param("userUniqueId").trim());
        ShopData.sort(collects, "COLLECT_TIME", true);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject collect : collects) {
            JSONObject video = req.store.first("videos", "TRAILER_ID", collect.opt("TRAILER_ID"));
            if (video != null) {
                found.add(copy(video).put("COLLECT_TIME", collect.optString("COLLECT_TIME")));
            }
        }
        return success().put("list", RegData.pageOf(found, req))
                .put("count", found.size());
    }

    /** The videos recommended on the home page (IS_HOME_RECOM 1) by HOME_RECOM_SORT, paged: "list". */
    public JSONObject getVideoList(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject video : req.store.table("healthVideos")) {
            if (req.matches("IS_HOME_RECOM", video, "IS_HOME_RECOM")) {
                found.add(video);
            }
        }
        ShopData.sort(found, "HOME_RECOM_SORT", false);
        return success().put("list", RegData.pageOf(found, req))
                .put("count", found.size());
    }
}
