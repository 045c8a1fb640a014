package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * yixinService (the doctors' circle, also called as doctorCircleService): the posts (table
 * "posts": written by a doctor, STAFF_ID, or by a user, USER_ID; IS_STAFF 1 for doctors' posts;
 * ORG_ID, STANDARD_DEP_ID and STANDARD_DEP_CODE of the department it is about) and the topics
 * (table "topics", by STANDARD_DEP_CODE). Answers carry both the app's keys ("result", "rows",
 * "totalCount") and the circle's own ("RESULT":"SUCCESS", "ROWS", "LINK"), which the ui tree reads.
 */
public class YixinService extends Service {

    /** The circle's web address that post and topic urls are relative to. */
    static final String LINK = "http://www.health-portal.example/yx/";

    /**
     * The posts matching post_staff_id, post_user_id, org_id, standard_dep_id,
     * standard_dep_code and is_staff (1: doctors' posts only), newest first, page pageNum of
     * pageSize.
     */
    public JSONObject getPosts(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject post : req.store.table("posts")) {
            if (req.matches("post_staff_id", post, "STAFF_ID")
                    && req.matches("post_user_id", post, "USER_ID")
                    && req.matches("org_id", post, "ORG_ID")
                    && req.matches("standard_dep_id", post, "STANDARD_DEP_ID")
                    && req.matches("standard_dep_code", post, "STANDARD_DEP_CODE")
                    && (!"1".equals(req.param("is_staff")) || "1".equals(post.optString("IS_STAFF")))) {
                found.add(post);
            }
        }
        return posts(req, found);
    }

    /**
     * The posts of a doctor (post_staff_id) and those about a department (standard_dep_code),
     * newest first, page pageNum of pageSize.
     */
    public JSONObject getPostsByDoctorAndDep(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject post : req.store.table("posts")) {
            boolean byDoctor = req.sent("post_staff_id") && req.param("post_staff_id").equals(post.optString("STAFF_ID"));
            boolean byDep = req.sent("standard_dep_code") && req.param("standard_dep_code").equals(post.optString("STANDARD_DEP_CODE"));
            if (byDoctor || byDep) {
                found.add(post);
            }
        }
        return posts(req, found);
    }

    /** The topics of a department (standard_dep_code), newest first, page pageNo of pageSize. */
    public JSONObject getTopics(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject topic : req.store.table("topics")) {
            if (req.matches("standard_dep_code", topic, "STANDARD_DEP_CODE")) {
                found.add(topic);
            }
        }
        ConsultData.newestFirst(found, "CREATE_TIME");
        JSONArray rows = rows(ConsultData.pageByNumber(found, req, "pageNo"));
        return success().put("RESULT", "SUCCESS").put("rows", rows).put("ROWS", rows)
                .put("totalCount", found.size()).put("LINK", LINK);
    }

    private static JSONObject posts(Request req, List<JSONObject> found) throws Exception {
        ConsultData.newestFirst(found, "PUB_DATE");
        JSONArray rows = new JSONArray();
        for (JSONObject post : ConsultData.pageByNumber(found, req, "pageNum")) {
            rows.put(withAuthor(req.store, post).put("CREATE_TIME", post.optString("PUB_DATE"))); // the ui tree reads CREATE_TIME
        }
        return success().put("RESULT", "SUCCESS").put("rows", rows).put("ROWS", rows)
                .put("totalCount", found.size()).put("LINK", LINK);
    }

    /** A copy of the post with its doctor's name, icon, title, hospital and department (a doctor's post). */
    static JSONObject withAuthor(Store store, JSONObject post) throws Exception {
        JSONObject row = copy(post);
        JSONObject doctor = ConsultData.doctor(store, post.opt("STAFF_ID"));
        if (doctor != null) {
            row.put("STAFF_NAME", doctor.optString("STAFF_NAME")).put("STAFF_ICON", doctor.optString("STAFF_ICON"))
                    .put("STAFF_TYPE_NAME", doctor.optString("STAFF_TYPE_NAME"))
                    .put("ORG_NAME", doctor.optString("ORG_NAME")).put("DEP_NAME", doctor.optString("DEP_NAME"));
        }
        return row;
    }
}
