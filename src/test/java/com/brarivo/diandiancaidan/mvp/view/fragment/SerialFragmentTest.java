/*
 * Checks the account-flow tab: each payment is listed with its title, type and amount, a row opens
 * the payment detail by its billNo, the search bar opens the flow search, the list is fetched
 * again when MainActivity returns, and further pages are added as the list is scrolled to its end.
 * Payments are made on the test server against one seat before flowTab() shows the tab, and tab is
 * only set once flowTab() has run.
 */
package com.brarivo.diandiancaidan.mvp.view.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarivo.diandiancaidan.OrdersAndPayments;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.SerialListAdapter;
import com.brarivo.diandiancaidan.mvp.view.activity.SerialDetailActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.SerialSearchActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SerialFragmentTest extends OrdersAndPayments {

    private View tab;

    private RecyclerView flowTab() {
        tab = showTab(R.id.tab_serial, SerialFragment.class);
        return tab.findViewById(R.id.recy_serial);
    }

    @Test
    public void flowTabListsThePaymentsOpensAnOrderPaymentAndReloadsOnReturn() {
        int[] seat = seat("8", 2);
        order(seat, 2, "");
        pay(seat, "20");
        RecyclerView list = flowTab();
        waitForPosted(() -> list.getAdapter().getItemCount() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("8号桌买单", text(row, R.id.tv_title));
        assertEquals("点餐消费", text(row, R.id.tv_type));
        // Amounts here show one decimal place, unlike the two decimals of the orders tab.
        assertEquals("￥20.0", text(row, R.id.tv_money));

        row.performClick();
        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SerialDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra must equal the billNo stored with the only payment, because the detail route
        // looks the entry up by that billNo.
        assertEquals(server.store.list("payment").get(0).get("billNo").getAsString(), detail.getStringExtra("billNo"));
        tab.findViewById(R.id.layout_search).performClick();
        assertEquals(SerialSearchActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // Back on MainActivity, the tab shown (account flow) is loaded again.
        pay(seat, "36");
        main.pause().stop().restart().start().resume();
        waitForPosted(() -> list.getAdapter().getItemCount() == 2);
        // The 36 payment is newer, so it is at position 0.
        assertEquals("￥36.0", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_money));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageAndTheLastPageEndsLoadMore() throws Exception {
        int[] seat = seat("8", 2);
        order(seat, 10, "");
        // Eleven payments of 1 to 11 are made in order, so, newest first, the payment of 1 is the
        // only entry on page 2, at index 10.
        for (int k = 1; k <= 11; k++) {
            pay(seat, "" + k);
        }
        RecyclerView list = flowTab();
        waitForPosted(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        waitForPosted(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(1, ((SerialListAdapter) list.getAdapter()).getData().get(10).getRealpay().intValue());

        // Page 2 was the last: with ten entries more there would be a page 3, but it is not asked for.
        for (int k = 0; k < 10; k++) {
            pay(seat, "1");
        }
        scrollToEnd(list);
        runFor(1500);
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
