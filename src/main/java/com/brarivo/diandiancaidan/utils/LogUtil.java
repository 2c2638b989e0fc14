/*
 * Error and debug logging through android.util.Log, done only while the public flag DEBUG is true;
 * a null message prints as "null".
 */
package com.brarivo.diandiancaidan.utils;

import android.util.Log;

public class LogUtil {

    public static boolean DEBUG = true;

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
