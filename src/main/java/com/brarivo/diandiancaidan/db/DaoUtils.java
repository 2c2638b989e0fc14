/*
 * Keeps the signed-in user and a string key/value cache in the tables made by DBHelper. Each
 * method opens its own database connection and closes it before returning. The user is stored as
 * one Gson JSON row: setUser replaces it and getUser reads it back. Cache entries are written
 * Base64-encoded by setCache and decoded again by getCache.
 */
package com.brarivo.diandiancaidan.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.brarivo.diandiancaidan.bean.UserBean;

import java.io.UnsupportedEncodingException;

public class DaoUtils extends DBHelper {

    public DaoUtils(Context context) {
        super(context);
    }

    public void addKey(String expo, String mod, String key) {
        String sql = "insert into rsa_key values(null,?,?,?);";
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(sql, new Object[]{expo, mod, key});
        db.close();
    }

    public void setUser(UserBean user) {
        SQLiteDatabase db = getWritableDatabase();
        // Clearing the table first keeps at most one user row, so getUser reads back the row just
        // written.
        String sql = "delete from user";
        db.execSQL(sql);
        sql = "insert into user values(null,?);";
        db.execSQL(sql, new Object[]{new Gson().toJson(user)});
        db.close();
    }

    public UserBean getUser() {
        String json = "";
        UserBean user;
        SQLiteDatabase db = getReadableDatabase();
        String sql = "select * from user";
        Cursor cursor = db.rawQuery(sql, null);
        // Column 1 is json and column 0 is ID; if several rows exist, the last row read wins.
        if (cursor.moveToFirst()) {
            do {
                json = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // An empty table leaves json as the empty string, so null is returned without calling
        // Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        user = new Gson().fromJson(json, UserBean.class);
        return user;
    }

    public void deleteUser() {
        String sql = "delete from user";
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(sql);
        db.close();
    }

    public void setCache(String key, String value) {
        try {
            // NO_WRAP Base64 gives a single line from an alphabet without double quotes, which the
            // quoted SQL literals below depend on; for example "a" becomes "YQ==".
            key = Base64.encodeToString(key.getBytes("UTF-8"), Base64.NO_WRAP);
            value = Base64.encodeToString(value.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The table has no unique constraint, so deleting any earlier row for the key first keeps
        // one row per key.
        String sql = "delete from cache where key = \"" + key + "\"";
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(sql);
        sql = "insert into cache values(\"" + key + "\",\"" + value + "\")";
        db.execSQL(sql);
        db.close();
    }

    public String getCache(String key) {
        String value = "";
        String sql = "select * from cache where key = \"" + Base64.encodeToString(key.getBytes(), Base64.NO_WRAP) + "\"";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            value = cursor.getString(1);
        }
        cursor.close();
        db.close();
        // A missing key returns the empty string; a stored value is Base64-decoded into a String
        // using the platform default charset.
        if (!TextUtils.isEmpty(value)) {
            value = new String(Base64.decode(value, Base64.NO_WRAP));
        }
        return value;
    }

    public void clearCache() {
        String sql = "delete from cache";
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(sql);
        db.close();
    }

}
