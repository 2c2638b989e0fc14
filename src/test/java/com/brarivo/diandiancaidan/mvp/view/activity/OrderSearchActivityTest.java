package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarivo.diandiancaidan.OrdersAndPayments;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.OrderListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class OrderSearchActivityTest extends OrdersAndPayments {

    /**
     * Looks the list up through the fragment manager on each call, so after recreation it finds
     * the list inside the rebuilt fragment.
     */
    private static RecyclerView list(OrderSearchActivity search) {
        return search.getSupportFragmentManager().findFragmentByTag("total").getView().findViewById(R.id.list_view);
    }

    /**
     * The adapter data must hold at least one row, or get(0) throws.
     */
    private static String firstTable(RecyclerView list) {
        return ((OrderListAdapter) list.getAdapter()).getData().get(0).getTableName();
    }

    /** Picks the day in the date field's picker, which searches at once. */
    static void pick(android.app.Activity search, int field, Calendar day) {
        click(search, field);
        // The click on the field must have opened a DatePickerDialog, since the latest dialog is
        // cast to that type.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, the same as updateDate expects, so the month passes
        // through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void searchesByOrderNumberOrKeyword() {
        // Only the second order carries the remark "生日宴", so the keyword "生日" matches it alone;
        // plain keeps the first order's id for the number search.
        int plain = order(seat("8", 2), 1, "");
        order(seat("包间A", 6), 2, "生日宴");
        OrderSearchActivity search = start(OrderSearchActivity.class);
        RecyclerView list = list(search);
        waitForPosted(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 of the unfiltered list is the order at table 8, because its number later finds
        // table "8" with id plain, so the newer order is listed first.
        String orderNo = ((OrderListAdapter) list.getAdapter()).getData().get(1).getOrderno();

        setText(search, R.id.et_content, "生日");
        click(search, R.id.tv_search);
        waitForPosted(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("包间A", firstTable(list));

        setText(search, R.id.et_content, orderNo);
        click(search, R.id.tv_search);
        // Waits on the table name and not the count, because the count is already 1 from the
        // keyword search and would pass before the new result lands.
        waitForPosted(() -> firstTable(list).equals("8"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(plain, ((OrderListAdapter) list.getAdapter()).getData().get(0).getId());
    }

    @Test
    public void anEmptyKeywordIsRefusedButPickingADateSearchesTheRange() throws Exception {
        order(seat("8", 2), 1, "");
        OrderSearchActivity search = start(OrderSearchActivity.class);
        RecyclerView list = list(search);
        waitForPosted(() -> list.getAdapter().getItemCount() == 1);
        // Both date fields open on the same day, the current one.
        String today = ((TextView) search.findViewById(R.id.tv_start_date)).getText().toString();
        assertEquals(today, ((TextView) search.findViewById(R.id.tv_end_date)).getText().toString());

        // This order is placed after the list loaded, so it appears only once a new search runs.
        order(seat("9", 2), 1, "");
        click(search, R.id.tv_search);
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        // The count is checked again only after 700 ms have run, so a late search would have had
        // time to change it.
        runFor(700);
        assertEquals(1, list.getAdapter().getItemCount());

        // Yesterday to today holds both of today's orders; yesterday to yesterday holds none.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pick(search, R.id.tv_start_date, yesterday);
        waitForPosted(() -> list.getAdapter().getItemCount() == 2);
        pick(search, R.id.tv_end_date, yesterday);
        waitForPosted(() -> list.getAdapter().getItemCount() == 0);
        pick(search, R.id.tv_end_date, Calendar.getInstance());
        waitForPosted(() -> list.getAdapter().getItemCount() == 2);
        // Picking the current day gives the end field its opening text again.
        assertEquals(today, ((TextView) search.findViewById(R.id.tv_end_date)).getText().toString());
    }

    @Test
    public void findsItsListAgainAfterRecreation() {
        order(seat("8", 2), 1, "");
        // setup takes the activity through create, start and resume before it is recreated.
        ActivityController<OrderSearchActivity> search = Robolectric.buildActivity(OrderSearchActivity.class).setup();
        search.recreate();
        RecyclerView list = list(search.get());
        waitForPosted(() -> list.getAdapter().getItemCount() == 1);
    }
}
