package com.garvevo.server;

import org.json.JSONObject;

/**
 * versionService: the data versions (tables "dataVersions") and the app version (table
 * "versionConfigs", one row per VER_TYPE).
 */
public class VersionService extends Service {

    /** Where the stand-in serves the app's update file (VER_URL of the seed). */
    static final String APK_PATH = "/ystresource/app/app.apk";
    /** The update file the stand-in serves: 2048 bytes, no real package. */
    static final byte[] APK = new byte[2048];

    /** The update time of each kind of cached data (VER_TYPE DATA_AD, DATA_NEWS): "list". */
    public JSONObject getDataVersion(Request req) throws Exception {
        return success().put("list", rows(req.store.table("dataVersions")));
    }

    /**
     * The current app version of verType (android): "versionConfig", whose VER_URL (kept as a path)
     * is answered as an address on the stand-in, as the request reached it.
     */
    public JSONObject getVersionConfig(Request req) throws Exception {
        JSONObject config = req.store.first("versionConfigs", "VER_TYPE", req.param("verType", "android"));
        if (config == null) {
            return fail("没有版本信息");
        }
        return success().put("versionConfig", copy(config).put("VER_URL", "http://" + req.host + config.optString("VER_URL")));
    }
}
