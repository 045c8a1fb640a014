package com.garvevo.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Parses the JSON text into the class. Returns null when the text is null or not JSON of that
     * shape, so callers test the result for null.
     */
    public static <T> T toGson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toString(Object object) {
        return GSON.toJson(object);
    }
}
