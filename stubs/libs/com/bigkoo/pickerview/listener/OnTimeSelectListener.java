/*
 * Small stand-in for OnTimeSelectListener of the Android-PickerView library (com.bigkoo.pickerview,
 * 4.x API), which no reachable registry serves in a support-library version. Written from the
 * app's calls only.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the date confirmed in a {@link com.bigkoo.pickerview.view.TimePickerView}. */
public interface OnTimeSelectListener {
    /** date is the picked day at 00:00:00 local time; v is the clicked view and may be null. */
    void onTimeSelect(Date date, View v);
}
