package com.garvevo.config.dbflow;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Local cache of server answers: one row per request name (method), holding the decoded answer
 * text (value). Saving a row with a method already stored replaces it.
 */
@Table(database = AppDatabase.class)
public class DBCacheTable extends BaseModel {

    @PrimaryKey
    private String method;

    private String value;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
