/*
 * Small stand-in for TimePickerView of the Android-PickerView library (com.bigkoo.pickerview,
 * 4.x API), which no reachable registry serves in a support-library version. Written from the
 * app's calls only: show() opens an android.app.DatePickerDialog instead of wheels.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A day picker. show() opens a date dialog on today; its submit button hands the picked day to
 * the listener and its cancel button just closes it.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final String cancelText;
    private final String submitText;

    public TimePickerView(Context context, OnTimeSelectListener listener, String cancelText, String submitText) {
        this.context = context;
        this.listener = listener;
        this.cancelText = cancelText;
        this.submitText = submitText;
    }

    public void show() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth, 0, 0, 0);
                if (listener != null) {
                    listener.onTimeSelect(picked.getTime(), null);
                }
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (submitText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, dialog);
        }
        if (cancelText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, dialog);
        }
        dialog.show();
    }
}
