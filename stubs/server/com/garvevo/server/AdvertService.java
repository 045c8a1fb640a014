package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * advertService: the adverts (table "adverts"), each shown at a place (USE_PLACE) as a type
 * (USE_TYPE, 14 = banner); a hospital's own adverts carry its ORG_ID. The places the code asks
 * for: 21 launch, 22/23 home banners, 28 home announcements, 32/33 ask-a-doctor top/bottom,
 * 34 home and more-services grid, 41 healthy-service top, 50 find-a-doctor, 60 activity center,
 * 106 success pages, 1224 hospital services, 1233 a hospital's home (by ORG_ID), 1235 search hot
 * words, 1245 mine tab, 1248 hospital list.
 */
public class AdvertService extends Service {

    /**
     * The adverts matching IS_ACTIVE, USE_TYPE, USE_PLACE and ORG_ID (where sent), by ORDER_CODE,
     * numbered in RN: "rows", and their number: "total".
     */
    public JSONObject getAdverts(Request req) throws Exception {
        List<JSONObject> found = filter(req.store.table("adverts"), req, "IS_ACTIVE", "USE_TYPE", "USE_PLACE", "ORG_ID");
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
        return success().put("rows", rows).put("total", rows.length());
    }
}
