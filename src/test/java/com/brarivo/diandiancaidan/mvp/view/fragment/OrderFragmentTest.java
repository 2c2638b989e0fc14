/*
 * Checks the orders tab: orders listed newest first with table, dish and amount, a row opening
 * that order's bill detail, the search bar opening order search, a reload when MainActivity
 * returns, and paging by ten as the list is scrolled to its end. Orders are created on the test
 * server before ordersTab() shows the tab, and the tab field is only set once ordersTab() has run.
 */
package com.brarivo.diandiancaidan.mvp.view.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarivo.diandiancaidan.OrdersAndPayments;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.OrderListAdapter;
import com.brarivo.diandiancaidan.mvp.view.activity.BillDetailActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.OrderSearchActivity;
import com.brarivo.diandiancaidan.network.Network;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrderFragmentTest extends OrdersAndPayments {

    private View tab;

    private RecyclerView ordersTab() {
        tab = showTab(R.id.tab_order, OrderFragment.class);
        return tab.findViewById(R.id.list_view);
    }

    @Test
    public void ordersTabListsNewestFirstOpensAnOrderAndReloadsOnReturn() {
        int[] seat = seat("8", 4);
        int first = order(seat, 2, "");
        // The second order is created later, so it is at index 0; the server sorts by createdAt
        // and then by id, both descending, so orders made in the same second still rank by id.
        int second = order(seat, 1, "不要辣");
        RecyclerView list = ordersTab();
        waitForPosted(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(second, ((OrderListAdapter) list.getAdapter()).getData().get(0).getId());
        // Position 1 is the older order, which is why the intent's MealOrderId extra is expected
        // to equal first.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("8", text(row, R.id.tv_table_name));
        assertEquals("宫保鸡丁", text(row, R.id.tv_meal));
        assertEquals("￥56.00", text(row, R.id.tv_money));
        assertEquals("查看订单", text(row, R.id.btn_confirm));

        row.performClick();
        // Robolectric records the intent instead of launching the activity, so only its component
        // and extras are checked.
        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BillDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first, detail.getIntExtra("MealOrderId", 0));
        tab.findViewById(R.id.layout_search).performClick();
        assertEquals(OrderSearchActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // Back on MainActivity, the tab shown (orders) is loaded again.
        order(seat("9", 2), 1, "");
        main.pause().stop().restart().start().resume();
        waitForPosted(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageAndTheLastPageEndsLoadMore() throws Exception {
        // Eleven orders with ten to a page: page 1 holds the table 2 order and nine of the table 1
        // orders, and page 2 holds only the oldest table 1 order, found at index 10.
        tenMoreOrders("1");
        order(seat("2", 2), 1, "");
        RecyclerView list = ordersTab();
        waitForPosted(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        waitForPosted(() -> list.getAdapter().getItemCount() == 11);
        // Page 2 answers isLastPage because 2 × 10 >= 11, so load-more is ended and no later
        // scroll asks for page 3.
        assertEquals("1", ((OrderListAdapter) list.getAdapter()).getData().get(10).getTableName());

        // Page 2 was the last: with ten orders more there would be a page 3, but it is not asked for.
        tenMoreOrders("3");
        scrollToEnd(list);
        // Waiting here gives a wrongly sent request time to arrive; the count has to stay 11.
        runFor(1500);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() throws Exception {
        tenMoreOrders("1");
        order(seat("2", 2), 1, "");
        RecyclerView list = ordersTab();
        waitForPosted(() -> list.getAdapter().getItemCount() == 10);
        // Points the next-page request at an address that fails; the error toast is the sign that
        // the failure was reported, after which the real server URL is restored.
        System.setProperty(Network.SERVER_PROPERTY, "http://localhost:1/");
        scrollToEnd(list);
        waitForToast("获取订单列表失败，请重试。");
        System.setProperty(Network.SERVER_PROPERTY, server.url());
        // The adapter only checks for load-more in onScrolled, so the list must move away from the
        // end and back; loadMoreFail cleared the pending request, so this second reach of the end
        // asks for page 2 again.
        list.scrollToPosition(0);
        runFor(100);
        scrollToEnd(list);
        waitForPosted(() -> list.getAdapter().getItemCount() == 11);
    }
}
