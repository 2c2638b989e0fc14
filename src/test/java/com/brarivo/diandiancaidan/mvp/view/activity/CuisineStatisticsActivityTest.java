/*
 * Checks the dish sales report screen after Sales.sellAndPay() has recorded sales. Rows of its
 * RecyclerView are read as "name figure" and compared in order, through each ranking tab, a name
 * filter and the date-range check. The package-visible helpers pickDay and waitForRows answer the
 * date picker and poll the list until it shows the expected rows.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.StandInTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CuisineStatisticsActivityTest extends StandInTest {

    @Test
    public void todaysDishesRankedByAmountAndFilteredByName() {
        loginAsOwner();
        Sales.sellAndPay();
        CuisineStatisticsActivity screen = start(CuisineStatisticsActivity.class);
        // The opening ranking uses amounts with two decimals, in falling order: 30.00, 25.00,
        // 8.00.
        waitForRows(screen, "清蒸鲈鱼 30.00", "干煸豆角 25.00", "凉拌黄瓜 8.00");
        // The filter keeps only names containing 豆, so just 干煸豆角 is left.
        setText(screen, R.id.search_cp, "豆");
        waitForRows(screen, "干煸豆角 25.00");
    }

    @Test
    public void eachRankingModeOrdersByItsFigure() {
        loginAsOwner();
        Sales.sellAndPay();
        CuisineStatisticsActivity screen = start(CuisineStatisticsActivity.class);
        waitForRows(screen, "清蒸鲈鱼 30.00", "干煸豆角 25.00", "凉拌黄瓜 8.00");
        click(screen, R.id.xl);
        // Each tab changes both the figure and the order. Ties, such as the two 1s here, are
        // checked in the order shown too.
        waitForRows(screen, "凉拌黄瓜 4", "干煸豆角 1", "清蒸鲈鱼 1");
        click(screen, R.id.yc);
        waitForRows(screen, "凉拌黄瓜 40.00", "清蒸鲈鱼 30.00", "干煸豆角 25.00");
        click(screen, R.id.sx);
        waitForRows(screen, "清蒸鲈鱼 10", "凉拌黄瓜 4", "干煸豆角 1");
        click(screen, R.id.zj);
        // Going back to zj restores the first ranking.
        waitForRows(screen, "清蒸鲈鱼 30.00", "干煸豆角 25.00", "凉拌黄瓜 8.00");
    }

    @Test
    public void startAfterEndIsRefused() {
        loginAsOwner();
        CuisineStatisticsActivity screen = start(CuisineStatisticsActivity.class);
        String today = ((TextView) screen.findViewById(R.id.startdate)).getText().toString();
        // A start date three days ahead falls after the end date.
        pickDay(screen, R.id.startdate, 3);
        assertEquals("开始时间晚于结束时间，请重新选择", ShadowToast.getTextOfLatestToast());
        // The refused pick leaves the start field showing its earlier text.
        assertEquals(today, ((TextView) screen.findViewById(R.id.startdate)).getText().toString());
    }

    /** Taps a date field and confirms the day that is days away from today in the picker. */
    static void pickDay(Activity screen, int field, int days) {
        click(screen, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar rolls the month and year over as needed; for example, 3 days after the 30th
        // lands in the next month.
        day.add(Calendar.DAY_OF_MONTH, days);
        // Calendar months are zero-based, which is the form updateDate takes, so the month needs
        // no change.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button fires the date callback; idle then runs the work it posts.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Waits until the list shows these rows, each "name figure". */
    static void waitForRows(Activity screen, String... expected) {
        RecyclerView list = screen.findViewById(R.id.cap_recy);
        List<String> want = Arrays.asList(expected);
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            // A RecyclerView creates child rows only when laid out, so each poll measures it and
            // lays it out tall enough, 4000, to hold every row.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            // shown is cleared on each poll, so it ends with the rows last read. The final assert
            // prints them if they differ.
            shown.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                shown.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText() + " "
                        + ((TextView) list.getChildAt(i).findViewById(R.id.num)).getText());
            }
            return shown.equals(want);
        });
        assertTrue(shown.toString(), shown.equals(want));
    }
}
