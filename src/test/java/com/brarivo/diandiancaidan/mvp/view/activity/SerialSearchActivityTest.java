/*
 * Tests the flow search screen. Each test pays for one order, then opens SerialSearchActivity and
 * filters its list by flow type or by date range. The date fields reuse pick from the order search
 * test. A payment row opens SerialDetailActivity with the payment's bill number.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarivo.diandiancaidan.OrdersAndPayments;
import com.brarivo.diandiancaidan.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import static com.brarivo.diandiancaidan.mvp.view.activity.OrderSearchActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SerialSearchActivityTest extends OrdersAndPayments {

    /**
     * The array hands the started activity back to the caller alongside the returned list.
     */
    private RecyclerView paidAndSearched(SerialSearchActivity[] search) {
        int[] seat = seat("8", 2);
        order(seat, 1, "");
        pay(seat, "28");
        search[0] = start(SerialSearchActivity.class);
        RecyclerView list = search[0].findViewById(R.id.recy_serial);
        waitForPosted(() -> list.getAdapter().getItemCount() == 1);
        return list;
    }

    private static void chooseType(SerialSearchActivity search, int type) {
        click(search, R.id.layout_type);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, type, type);
        idle();
    }

    @Test
    public void searchesTheFlowByTypeAndOpensAnOrderPayment() {
        SerialSearchActivity[] search = new SerialSearchActivity[1];
        RecyclerView list = paidAndSearched(search);
        chooseType(search[0], 2);
        // Row 2 is member top-ups, which hold nothing here, so the list empties.
        assertEquals("会员充值", ((TextView) search[0].findViewById(R.id.tv_type)).getText().toString());
        waitForPosted(() -> list.getAdapter().getItemCount() == 0);
        // Row 1 brings the paid order back.
        chooseType(search[0], 1);
        waitForPosted(() -> list.getAdapter().getItemCount() == 1);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(search[0]).getNextStartedActivity();
        assertEquals(SerialDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is opened with the same bill number the server stored for the payment.
        assertEquals(server.store.list("payment").get(0).get("billNo").getAsString(), detail.getStringExtra("billNo"));
    }

    @Test
    public void theFirstPageHoldsOnlyTodaysFlow() {
        int[] seat = seat("8", 2);
        order(seat, 1, "");
        pay(seat, "28");
        JsonObject payment = server.store.list("payment").get(0);
        // createdAt is in seconds, so subtracting 2 × 86400 moves the payment two days back.
        payment.addProperty("createdAt", payment.get("createdAt").getAsInt() - 2 * 86400);
        SerialSearchActivity search = start(SerialSearchActivity.class);
        settle();
        // A count of 0 would pass before loading ends, so the looper runs for a second first and
        // the list is checked afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recy_serial)).getAdapter().getItemCount());
    }

    @Test
    public void searchesTheFlowBetweenTheTwoDates() {
        SerialSearchActivity[] search = new SerialSearchActivity[1];
        RecyclerView list = paidAndSearched(search);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pick(search[0], R.id.tv_start_date, yesterday);
        // The count stays 1 from yesterday to today, so the hidden progress bar marks the end of
        // that search.
        waitForPosted(() -> search[0].findViewById(R.id.progressbar).getVisibility() == View.GONE);
        pick(search[0], R.id.tv_end_date, yesterday);
        waitForPosted(() -> list.getAdapter().getItemCount() == 0);
        pick(search[0], R.id.tv_end_date, Calendar.getInstance());
        waitForPosted(() -> list.getAdapter().getItemCount() == 1);
    }
}
