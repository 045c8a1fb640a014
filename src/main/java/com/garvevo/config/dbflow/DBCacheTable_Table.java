/*
 * Gives queries a typed handle on the method column, the primary key of DBCacheTable.
 */
package com.garvevo.config.dbflow;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of DBCacheTable for queries.
 */
public final class DBCacheTable_Table {

    public static final Property<String> method = new Property<String>(DBCacheTable.class, "method");
}
