package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * solr: the search index, called as service "solr" with no method (its queries go to select). The
 * documents are built from the store: core "index" holds the hospitals (tb org) and doctors (tb staff),
 * core "post" the posts (table "posts").
 */
public class SolrService extends Service {

    private static final Pattern GEODIST = Pattern.compile("geodist\\(\\s*loc\\s*,\\s*([-\\d.]+)\\s*,\\s*([-\\d.]+)\\s*\\)");

    @Override
    public String name() {
        return "solr";
    }

    /**
     * The documents of core (index when not sent) passing the fq filter (field:value) whose df field (any
     * text field when not sent) holds every word of q; with fl geodist(loc,lat,lng) each hospital gets
     * "dist" in metres. Answers "solrCount" (all matches) and "solrResult" (rows documents from start).
     */
    public JSONObject select(Request req) throws Exception {
        List<JSONObject> docs = "post".equals(req.param("core")) ? posts(req.store) : index(req.store);
        String q = req.param("q", "").trim();
        String df = req.param("df", "");
        String fq = req.param("fq", "");
        int colon = fq.indexOf(':');
        Matcher geo = GEODIST.matcher(req.param("fl", ""));
        boolean dist = geo.find();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject doc : docs) {
            if (colon > 0 && !fq.substring(colon + 1).trim().equals(doc.optString(fq.substring(0, colon).trim()))) {
                continue;
            }
            if (!q.isEmpty() && !"*:*".equals(q) && !"*".equals(q) && !holdsAll(doc, df, q)) {
                continue;
            }
            if (dist && doc.has("loc")) {
                String[] loc = doc.getString("loc").split(",");
                doc.put("dist", RegData.metres(Double.parseDouble(geo.group(2)), Double.parseDouble(geo.group(1)),
                        Double.parseDouble(loc[1]), Double.parseDouble(loc[0])));
            }
            found.add(doc);
        }
        int start = Math.max(0, req.intParam("start", 0));
        int end = Math.min(found.size(), start + Math.max(0, req.intParam("rows", 10)));
        JSONArray result = new JSONArray();
        for (int i = start; i < end; i++) {
            result.put(found.get(i));
        }
        return success().put("solrCount", found.size()).put("solrResult", result);
    }

    private static boolean holdsAll(JSONObject doc, String df, String q) {
        for (String word : q.split("\\s+")) {
            boolean held = false;
            if (!df.isEmpty()) {
                held = doc.optString(df).contains(word);
            } else {
                Iterator<String> keys = doc.keys();
                while (keys.hasNext() && !held) {
                    Object value = doc.opt(keys.next());
                    held = value instanceof String && ((String) value).contains(word);
                }
            }
            if (!held) {
                return false;
            }
        }
        return true;
    }

    /** Documents of the registering hospitals and their doctors. */
    private static List<JSONObject> index(Store store) throws Exception {
        List<JSONObject> docs = new ArrayList<>();
        for (JSONObject org : store.table("hospitals")) {
            if ("C".equals(org.optString("STATUS")) && "Y".equals(org.optString("IS_REG_ORG"))) {
                docs.add(new JSONObject().put("tb", "org").put("sid", "org_" + org.opt("ORG_ID")).put("orgId", org.opt("ORG_ID"))
                        .put("orgName", org.optString("ORG_NAME")).put("orgGradeName", org.optString("ORG_GRADE_NAME"))
                        .put("orgTypeId", org.opt("ORG_TYPE_ID")).put("areaId", org.opt("AREA_ID")).put("addr", org.optString("ORG_ADDR"))
                        .put("img", org.optString("ORG_IMG1")).put("loc", org.opt("POINT_Y") + "," + org.opt("POINT_X")));
            }
        }
        for (JSONObject doctor : store.table("doctors")) {
            if ("C".equals(doctor.optString("STATUS"))) {
                docs.add(new JSONObject().put("tb", "staff").put("sid", "staff_" + doctor.opt("STAFF_ID")).put("staffId", doctor.opt("STAFF_ID"))
                        .put("staffName", doctor.optString("STAFF_NAME")).put("staffTypeName", doctor.optString("STAFF_TYPE_NAME"))
                        .put("orgId", doctor.opt("ORG_ID")).put("orgName", doctor.optString("ORG_NAME"))
                        .put("orgGradeName", doctor.optString("ORG_GRADE_NAME")).put("depId", doctor.opt("DEP_ID"))
                        .put("depName", doctor.optString("DEP_NAME")).put("areaId", doctor.opt("AREA_ID")).put("img", doctor.optString("STAFF_ICON"))
                        .put("goodAt", doctor.optString("GOOT_AT")).put("staffRemark", doctor.optString("STAFF_REMARK")));
            }
        }
        return docs;
    }

    /** Documents of the posts not deleted, a doctor's with its author. */
    private static List<JSONObject> posts(Store store) throws Exception {
        List<JSONObject> docs = new ArrayList<>();
        for (JSONObject post : store.table("posts")) {
            if (!"1".equals(post.optString("IS_DEL")) && !"Y".equals(post.optString("IS_DEL"))) {
                docs.add(YixinService.withAuthor(store, post).put("tb", "post").put("sid", "post_" + post.opt("POST_ID")));
            }
        }
        return docs;
    }
}
