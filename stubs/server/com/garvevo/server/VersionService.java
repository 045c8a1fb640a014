package com.garvevo.server;

import org.json.JSONObject;

/**
 * versionService: the data versions (tables "dataVersions") and the app version (table
 * "versionConfigs", one row per VER_TYPE).
 */
public class VersionService extends Service {

    /** The update time of each kind of cached data (VER_TYPE DATA_AD, DATA_NEWS): "list". */
    public JSONObject getDataVersion(Request req) throws Exception {
        return success().put("list", rows(req.store.table("dataVersions")));
    }

    /** The current app version of verType (android): "versionConfig". */
    public JSONObject getVersionConfig(Request req) throws Exception {
        JSONObject config = req.store.first("versionConfigs", "VER_TYPE", req.param("verType", "android"));
        if (config == null) {
            return fail("没有版本信息");
        }
        return success().put("versionConfig", copy(config));
    }
}
