/*
 * Declares the DBFlow database by name and schema version, which tables reference through their
 * database attribute.
 */
package com.garvevo.config.dbflow;

import com.raizlabs.android.dbflow.annotation.Database;

/**
 * The app's local database; holds DBCacheTable.
 */
@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {

    public static final String NAME = "AppDatabase";

    public static final int VERSION = 1;
}
