/*
 * Builds a canonical query-style string from a map, with keys in natural String order joined as
 * key=value pairs.
 */
package com.garvevo.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MapUtil {

    /**
     * The map as "key=value" pairs joined by "&", keys in sorted order.
     */
    public static String createLinkString(Map<String, ?> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if (i > 0) {
                sb.append('&');
            }
            // A null value is appended as the text "null". For example, {b=2, a=1} gives a=1&b=2.
            sb.append(key).append('=').append(params.get(key));
        }
        return sb.toString();
    }
}
