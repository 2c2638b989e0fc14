/*
 * Shows a short toast using the application context, so callers pass no Context.
 */
package com.brarivo.diandiancaidan.utils;

import android.widget.Toast;

import com.brarivo.diandiancaidan.app.MyApplication;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
