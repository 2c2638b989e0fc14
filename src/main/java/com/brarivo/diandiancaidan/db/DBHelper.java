/*
 * Creates and opens the app's local SQLite database through SQLiteOpenHelper. The helper calls
 * onCreate the first time a database file is opened, so the user and cache tables exist before any
 * query runs against them.
 */
package com.brarivo.diandiancaidan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "DianDianMerchant.db";

    /**
     * Version handed to SQLiteOpenHelper; raising it makes the helper call onUpgrade on an
     * existing file instead of onCreate.
     */
    private static final int DB_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Lets a caller choose another file name, cursor factory and version instead of the fixed
     * ones.
     */
    public DBHelper(Context context, String name,
                    SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createUserTable(db);
        createCacheTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private void createUserTable(SQLiteDatabase db) {
        String sql = "create table user(" +
                "ID integer primary key autoincrement," +
                "json text" +
                ");";
        db.execSQL(sql);
    }

    private void createCacheTable(SQLiteDatabase db) {
        String sql = "create table cache("
                + "key text,"
                + "value text"
                + ");";
        db.execSQL(sql);
    }

}
