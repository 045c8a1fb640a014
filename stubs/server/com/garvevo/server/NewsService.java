package com.garvevo.server;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * newsService: the articles (table "news": NEWS_ID, NEWS_TOPIC, NEWS_TEXT, DESCRIPTION, TITLE_IMG,
 * CONTENT_IMG, VIEWS, PUBLISH_DATE, CHANNEL of "newsChannels", AREA_ID; a hospital's
 * announcements carry ORG_ID, NEWS_TYPE and STATE; health tips carry STANDARD_DEP_CODE), the
 * hospitals' notes (table "orgNotes": NOTES_ID, ORG_ID, NOTES_TYPE_ID, NOTES_TYPE_CODE,
 * NOTES_TEXT, STATUS C shown) and the articles users collected (table "articleCollects":
 * USER_ID, CONTENT_ID = NEWS_ID, COLLECT_TIME).
 */
public class NewsService extends Service {

    /**
     * The articles of a channel (channel) and area (areaId), newest first, paged by
     * MIN_ROWS/MAX_ROWS: "news", their number "count", and the channel's list page "moreUrl".
     */
    public JSONObject getNews(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject news : req.store.table("news")) {
            if (req.matches("channel", news, "CHANNEL") && req.matches("areaId", news, "AREA_ID")) {
                found.add(withChannel(req.store, news));
            }
        }
        ShopData.sort(found, "PUBLISH_DATE", true);
        JSONObject channel = req.sent("channel")
                ? req.store.first("newsChannels", "CHANNEL", req.param("channel")) : null;
        return success().put("news", RegData.pageOf(found, req))
                .put("count", found.size())
                .put("moreUrl", channel == null ? "" : channel.optString("MORE_URL"));
    }

    /**
     * A hospital's news of a kind: the articles matching orgId, newsType and state (orggg: the
     * hospital's announcements), newest first, paged: "news" and "count".
     */
    public JSONObject getMcNews(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject news : req.store.table("news")) {
            if (req.matches("orgId", news, "ORG_ID") && req.matches("newsType", news, "NEWS_TYPE")
                    && req.matches("state", news, "STATE")) {
                found.add(withChannel(req.store, news));
            }
        }
        ShopData.sort(found, "PUBLISH_DATE", true);
        return success().put("news", RegData.pageOf(found, req))
                .put("count", found.size());
    }

    /**
     * A hospital's notes (orgId) of a type, given by id (notesTypeId) or code (notesTypeCode, e.g.
     * regNotice), those shown (STATUS C), newest first: "notes".
     */
    public JSONObject getMcNotes(Request req) throws Exception {
        if (!req.sent("orgId")) {
            return fail("缺少医院");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject notes : req.store.table("orgNotes")) {
            if (req.matches("orgId", notes, "ORG_ID") && req.matches("notesTypeId", notes, "NOTES_TYPE_ID")
                    && req.matches("notesTypeCode", notes, "NOTES_TYPE_CODE") && "C".equals(notes.optString("STATUS"))) {
                found.add(notes);
            }
        }
        ShopData.sort(found, "PUBLISH_DATE", true);
        return success().put("notes", rows(found));
    }

    /**
     * The health tip for a department after a registration: the newest article of its standard
     * department (standDepId), as "tips" (TITLE, DESCRIPTION, CONTENT_ID, ...); no "tips" when the
     * department has none.
     */
    public JSONObject getTips(Request req) throws Exception {
        if (!req.sent("standDepId")) {
            return fail("缺少科室");
        }
        List<JSONObject> found = req.store.find("news", "STANDARD_DEP_CODE", req.param("standDepId").trim());
        JSONObject answer = success();
        if (!found.isEmpty()) {
            ShopData.sort(found, "PUBLISH_DATE", true);
            answer.put("tips", article(req.store, found.get(0)));
        }
        return answer;
    }

    /**
     * The articles userId collected, the last collected first, paged: "list" (TITLE, DESCRIPTION,
     * TITLE_IMG, CONTENT_IMG, VIEWS, PUBLISH_DATE, CHANNEL_NAME, CONTENT_ID) and "count".
     */
    public JSONObject getCollectArticle(Request req) throws Exception {
        if (ShopData.user(req.store, req.param("userId")) == null) {
            return fail("请先登录");
        }
        List<JSONObject> collects = req.store.find("articleCollects", "USER_ID", req.param("userId").trim());
        ShopData.sort(collects, "COLLECT_TIME", true);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject collect : collects) {
            JSONObject news = req.store.first("news", "NEWS_ID", collect.opt("CONTENT_ID"));
            if (news != null) {
                found.add(article(req.store, news).put("COLLECT_TIME", collect.optString("COLLECT_TIME")));
            }
        }
        return success().put("list", RegData.pageOf(found, req))
                .put("count", found.size());
    }

    /** A copy of the article with its channel's CHANNEL_NAME. */
    private static JSONObject withChannel(Store store, JSONObject news) throws Exception {
        JSONObject row = copy(news);
        JSONObject channel = store.first("newsChannels", "CHANNEL", news.opt("CHANNEL"));
        if (channel != null) {
            row.put("CHANNEL_NAME", channel.optString("CHANNEL_NAME"));
        }
        return row;
    }

    /** The article as a content item: its columns and TITLE, CONTENT_ID and RELEASE_DATE. */
    private static JSONObject article(Store store, JSONObject news) throws Exception {
        return withChannel(store, news).put("TITLE", news.optString("NEWS_TOPIC"))
                .put("CONTENT_ID", String.valueOf(news.opt("NEWS_ID")))
                .put("RELEASE_DATE", news.optString("PUBLISH_DATE"));
    }
}
