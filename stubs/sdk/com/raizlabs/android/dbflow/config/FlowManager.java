// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.config.FlowManager), which no registry
// serves. The database is a table of rows per model class, kept in memory; init starts it empty.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowManager {

    private static final Map<Class<?>, List<Object>> sTables = new HashMap<Class<?>, List<Object>>();

    public static synchronized void init(Context context) {
        // Rows saved in earlier runs are gone here, and each init empties the table; DBFlow keeps
        // them in its SQLite database file.
        sTables.clear();
    }

    /** Stores the model, replacing the row with the same primary key. */
    public static synchronized boolean save(Object model) {
        List<Object> rows = table(model.getClass());
        List<Field> keys = new ArrayList<Field>();
        for (Field field : fields(model.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                keys.add(field);
            }
        }
        if (!keys.isEmpty()) {
            for (int i = 0; i < rows.size(); i++) {
                if (sameKey(rows.get(i), model, keys)) {
                    // The saved object itself becomes the row, and querySingle hands back that
                    // same object, so changing its fields later shows in queries without another
                    // save; a DBFlow row keeps the values written at save time.
                    rows.set(i, model);
                    return true;
                }
            }
        }
        rows.add(model);
        return true;
    }

    /** The first stored row of the class that every condition holds for, or null. */
    public static synchronized <T> T querySingle(Class<T> table, List<SQLOperator> conditions) {
        for (Object row : table(table)) {
            boolean matches = true;
            for (SQLOperator condition : conditions) {
                matches &= condition.matches(row);
            }
            if (matches) {
                return table.cast(row);
            }
        }
        return null;
    }

    /** The value of the named column (field) of a row. */
    public static Object getValue(Object row, String column) {
        for (Field field : fields(row.getClass())) {
            if (field.getName().equals(column)) {
                try {
                    return field.get(row);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("no column " + column + " in " + row.getClass().getName());
    }

    private static List<Object> table(Class<?> table) {
        List<Object> rows = sTables.get(table);
        if (rows == null) {
            rows = new ArrayList<Object>();
            sTables.put(table, rows);
        }
        return rows;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean sameKey(Object a, Object b, List<Field> keys) {
        try {
            for (Field key : keys) {
                Object x = key.get(a);
                Object y = key.get(b);
                if (x == null ? y != null : !x.equals(y)) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
