package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A service of the stand-in: class XxxService answers the calls of "xxxService"; each public method
 * {@code JSONObject name(Request)} answers the API method of that name. Register it in
 * {@link StandInServer#SERVICES}.
 */
public abstract class Service {

    /** The service's name in the calls: the class name with a lower-case first letter. */
    public String name() {
        String simple = getClass().getSimpleName();
        return Character.toLowerCase(simple.charAt(0)) + simple.substring(1);
    }

    /** {"result":"success"}, to put the answer's fields in. */
    protected static JSONObject success() throws JSONException {
        return new JSONObject().put("result", "success").put("info", "");
    }

    /** {"result":"fail","info":info}: the app shows info. */
    protected static JSONObject fail(String info) throws JSONException {
        return new JSONObject().put("result", "fail").put("info", info);
    }

    static String failText(String info) {
        try {
            return fail(info).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows whose given columns equal the request's parameters of the same names, where sent. */
    protected static List<JSONObject> filter(Collection<JSONObject> rows, Request req, String... columns) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            boolean match = true;
            for (String column : columns) {
                String wanted = req.param(column);
                if (wanted != null && !wanted.isEmpty() && !wanted.equals(String.valueOf(row.opt(column)))) {
                    match = false;
                }
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    /** Copies of the rows as a JSON array (answers never share rows with the store). */
    protected static JSONArray rows(Collection<JSONObject> rows) throws JSONException {
        JSONArray array = new JSONArray();
        for (JSONObject row : rows) {
            array.put(copy(row));
        }
        return array;
    }

    protected static JSONObject copy(JSONObject row) throws JSONException {
        return new JSONObject(row.toString());
    }
}
