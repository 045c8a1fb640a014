/*
 * Builds one form-encoded POST body from the parameter map and sends it to MyApplication.serverUrl
 * joined with RestApi.URL. The whole reply is read as UTF-8 text. Any exception, or a status other
 * than 200, gives a null result. Once a connection is opened, the finally block disconnects it on
 * every path.
 */
package com.garvevo.webservice;

import com.garvevo.MyApplication;
import com.garvevo.api.RestApi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;

/**
 * The ui tree's server call: posts the service/method parameters as a form to the server's
 * ystapp/app.do and returns the reply's JSON text. Blocking; call it from a worker thread.
 */
public class RegAction {

    /**
     * @return the reply text, or null when the call fails
     */
    public static String callMethod(Map<String, Object> param) {
        HttpURLConnection conn = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                // An entry with a null value is left out of the form entirely rather than sent
                // empty.
                if (entry.getValue() == null) {
                    continue;
                }
                // An ampersand goes between pairs, never before the first, so two entries give
                // a=1&b=2.
                if (form.length() > 0) {
                    form.append('&');
                }
                // Keys and values are URL-encoded as UTF-8. Pair order follows the map's own
                // iteration order.
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(toText(entry.getValue()), "UTF-8"));
            }
            byte[] body = form.toString().getBytes("UTF-8");

            conn = (HttpURLConnection) new URL(MyApplication.serverUrl + RestApi.URL).openConnection();
            conn.setRequestMethod("POST");
            // A connect over 10 s or a read over 30 s throws, and the catch turns that into null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();

            // Any status besides 200 fails without its body being read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, so copying in 4 KB chunks gathers a reply
            // of any length.
            while ((n = in.read(buffer)) >= 0) {
                reply.write(buffer, 0, n);
            }
            in.close();
            return reply.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Maps and lists go as JSON text, everything else as its string form. */
    @SuppressWarnings("unchecked")
    private static String toText(Object value) {
        // A map becomes JSON object text, so a nested parameter travels as a single form field.
        if (value instanceof Map) {
            return new JSONObject((Map) value).toString();
        }
        if (value instanceof Collection) {
            return new JSONArray((Collection) value).toString();
        }
        return String.valueOf(value);
    }
}
