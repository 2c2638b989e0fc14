/*
 * A ProgressDialog whose static show builds one, sets its message, whether it can be cancelled and
 * the listener run on cancel, then shows it and returns it so the caller can dismiss it later.
 */
package com.brarivo.diandiancaidan.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 请求网络时显示的进度框
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context) {
        super(context);
    }

    public static MyProgressDialog show(Context context, CharSequence msg, boolean cancelable,
                                        DialogInterface.OnCancelListener cancelListener) {
        MyProgressDialog dialog = new MyProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
