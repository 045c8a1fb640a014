package com.garvevo.server;

import org.json.JSONObject;

import java.util.Map;

/**
 * One call of service.method: its parameters (as text, whichever client sent them) and the store.
 */
public class Request {

    public final Store store;
    /** The host (host:port) the request reached the stand-in at. */
    public final String host;
    private final Map<String, String> params;

    Request(Store store, Map<String, String> params, String host) {
        this.store = store;
        this.params = params;
        this.host = host;
    }

    /** The parameter, or null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The parameter, or def when it was not sent or is empty. */
    public String param(String name, String def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : value;
    }

    /** True when the parameter was sent with a value (the clients send "null" for a missing one). */
    public boolean sent(String name) {
        String value = params.get(name);
        return value != null && !value.trim().isEmpty() && !"null".equals(value.trim());
    }

    /** True when the parameter was not sent or equals the row's column (compared as text). */
    public boolean matches(String param, JSONObject row, String column) {
        return !sent(param) || params.get(param).trim().equals(row.optString(column));
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public Map<String, String> params() {
        return params;
    }
}
