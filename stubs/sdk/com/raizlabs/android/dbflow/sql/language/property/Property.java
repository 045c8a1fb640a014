// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.property.Property), which no
// registry serves. A column of a table.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> {

    private final String mColumn;

    public Property(Class<?> table, String columnName) {
        mColumn = columnName;
    }

    public Operator<T> eq(T value) {
        return Operator.eq(mColumn, value);
    }
}
