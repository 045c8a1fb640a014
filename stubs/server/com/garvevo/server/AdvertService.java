package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * advertService: the adverts (table "adverts"), each shown at a place (USE_PLACE) as a type
 * (USE_TYPE, 14 = banner).
 */
public class AdvertService extends Service {

    /** The adverts matching IS_ACTIVE, USE_TYPE and USE_PLACE, by ORDER_CODE, numbered in RN: "rows". */
    public JSONObject getAdverts(Request req) throws Exception {
        List<JSONObject> found = filter(req.store.table("adverts"), req, "IS_ACTIVE", "USE_TYPE", "USE_PLACE");
        Collections.sort(found, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Integer.compare(a.optInt("ORDER_CODE"), b.optInt("ORDER_CODE"));
            }
        });
        JSONArray rows = rows(found);
        for (int i = 0; i < rows.length(); i++) {
            rows.getJSONObject(i).put("RN", i + 1);
        }
        return success().put("rows", rows);
    }
}
