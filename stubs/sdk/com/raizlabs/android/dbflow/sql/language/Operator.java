// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.Operator), which no registry
// serves. column = value.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

public class Operator<T> implements SQLOperator {

    private final String mColumn;
    private final T mValue;

    Operator(String column, T value) {
        mColumn = column;
        mValue = value;
    }

    public static <T> Operator<T> eq(String column, T value) {
        return new Operator<T>(column, value);
    }

    @Override
    public boolean matches(Object row) {
        Object value = FlowManager.getValue(row, mColumn);
        // Java equals: an Integer 1 never matches a long column, unlike SQL.
        return mValue == null ? value == null : mValue.equals(value);
    }
}
