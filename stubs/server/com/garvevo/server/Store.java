package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in's data: named tables of rows (JSON objects with UPPER_CASE columns), seeded from the
 * data file, whose top-level keys are the table names. Services change the rows in place; the
 * server calls them one at a time.
 */
public class Store {

    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    /** Uploaded files by their url. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The picture addresses (/ystresource/upload/...) the data file names. */
    public final Set<String> pictures = new HashSet<>();

    public static Store load(File dataFile) throws IOException {
        Store store = new Store();
        try {
            String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
            Matcher picture = Pattern.compile("/ystresource/upload/[^\"\\\\,;\\s]+").matcher(text);
            while (picture.find()) {
                store.pictures.add(picture.group());
            }
            JSONObject data = new JSONObject(text);
            Iterator<String> names = data.keys();
            while (names.hasNext()) {
                String name = names.next();
                JSONArray rows = data.getJSONArray(name);
                List<JSONObject> table = store.table(name);
                for (int i = 0; i < rows.length(); i++) {
                    table.add(rows.getJSONObject(i));
                }
            }
        } catch (org.json.JSONException e) {
            throw new IOException("bad data file " + dataFile + ": " + e.getMessage(), e);
        }
        return store;
    }

    /** The rows of a table (the live list; an empty table is made when missing). */
    public List<JSONObject> table(String name) {
        List<JSONObject> table = tables.get(name);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(name, table);
        }
        return table;
    }

    /** The rows whose column holds the value (compared as text). */
    public List<JSONObject> find(String table, String column, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (row.has(column) && String.valueOf(row.opt(column)).equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row whose column holds the value, or null. */
    public JSONObject first(String table, String column, Object value) {
        List<JSONObject> found = find(table, column, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a row, giving it the next number in idColumn (one more than the largest) when it has none. */
    public JSONObject insert(String table, String idColumn, JSONObject row) throws org.json.JSONException {
        if (idColumn != null && !row.has(idColumn)) {
            long max = 0;
            for (JSONObject other : table(table)) {
                max = Math.max(max, other.optLong(idColumn, 0));
            }
            row.put(idColumn, max + 1);
        }
        table(table).add(row);
        return row;
    }

    /** Keeps an uploaded file and returns its server-relative url. */
    public String saveFile(String fileName, byte[] content) {
        int dot = fileName.lastIndexOf('.');
        String url = "/ystresource/upload/img" + (files.size() + 1) + (dot < 0 ? ".jpg" : fileName.substring(dot));
        files.put(url, content);
        return url;
    }

    /** The current time as the server writes it (yyyy-MM-dd HH:mm:ss). */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
