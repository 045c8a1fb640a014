package com.garvevo.server;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * shopService: the mall, whose calls name a sub-service in "api" (productService: the goods of
 * table "products" whose CODE starts with SHOP_, on sale when STATUS is C).
 */
public class ShopService extends Service {

    /**
     * The goods on sale matching productName (part of NAME) and standardDepCode (one of the
     * departments in STANDARD_DEP_CODES), by ROW_ID, page pageNo (from 1) of pageSize: "rows" and
     * their number "count".
     */
    public JSONObject getProductList(Request req) throws Exception {
        if (!"productService".equals(req.param("api", "productService"))) {
            return fail("未知的接口: " + req.param("api"));
        }
        String name = req.sent("productName") ? req.param("productName").trim() : null;
        String dep = req.sent("standardDepCode") ? req.param("standardDepCode").trim() : null;
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : req.store.table("products")) {
            if (!product.optString("CODE").startsWith("SHOP_") || !"C".equals(product.optString("STATUS"))) {
                continue;
            }
            if (name != null && !product.optString("NAME").contains(name)) {
                continue;
            }
            if (dep != null && !ShopData.list(product.optString("STANDARD_DEP_CODES")).contains(dep)) {
                continue;
            }
            found.add(product);
        }
        ShopData.sort(found, "ROW_ID", false);
        int size = Math.max(1, req.intParam("pageSize", 10));
        int pageNo = Math.max(1, req.intParam("pageNo", 1));
        int from = Math.min(found.size(), (pageNo - 1) * size);
        int to = Math.min(found.size(), from + size);
        return success().put("rows", rows(found.subList(from, to))).put("count", found.size());
    }
}
