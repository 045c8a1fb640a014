// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.Select/From/Where), which no
// registry serves: new Select().from(Table.class).where(conditions).querySingle().
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Arrays;
import java.util.List;

public class Select {

    public <T> From<T> from(Class<T> table) {
        return new From<T>(table);
    }

    public static class From<T> {
        private final Class<T> mTable;

        From(Class<T> table) {
            mTable = table;
        }

        public Where<T> where(SQLOperator... conditions) {
            return new Where<T>(mTable, Arrays.asList(conditions));
        }
    }

    public static class Where<T> {
        private final Class<T> mTable;
        private final List<SQLOperator> mConditions;

        Where(Class<T> table, List<SQLOperator> conditions) {
            mTable = table;
            mConditions = conditions;
        }

        /**
         * No SQL is built here, unlike DBFlow; the table and conditions go straight to
         * FlowManager.querySingle.
         */
        public T querySingle() {
            return FlowManager.querySingle(mTable, mConditions);
        }
    }
}
