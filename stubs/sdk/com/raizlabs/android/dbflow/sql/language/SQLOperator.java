// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.SQLOperator), which no
// registry serves. A condition on a row.
package com.raizlabs.android.dbflow.sql.language;

public interface SQLOperator {
    boolean matches(Object row);
}
