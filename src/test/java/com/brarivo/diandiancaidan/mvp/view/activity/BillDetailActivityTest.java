/*
 * Seats four guests at table 8 and orders two of the base class's dish with a remark. It pays 56
 * in cash, which is 2 × 28, then opens BillDetailActivity with the order id and checks each field
 * of the bill and the first dish row.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarivo.diandiancaidan.OrdersAndPayments;
import com.brarivo.diandiancaidan.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

public class BillDetailActivityTest extends OrdersAndPayments {

    @Test
    public void showsTheOrdersTableTimeGuestsRemarkDishesAndAmountsPaid() {
        int[] seat = seat("8", 4);
        int id = order(seat, 2, "不要辣");
        pay(seat, "56");
        BillDetailActivity detail = start(BillDetailActivity.class, new Intent().putExtra("MealOrderId", id));
        View screen = detail.getWindow().getDecorView();
        // Waits for the paid status in the subtitle before the other fields are read.
        waitFor(() -> "已买单".equals(text(screen, R.id.tv_subtitle)));
        assertEquals("8", text(screen, R.id.tv_title));
        assertEquals("4", text(screen, R.id.tv_people_num));
        assertEquals("不要辣 ", text(screen, R.id.tv_remark));
        long createdAt = server.store.get("order", id).get("createdAt").getAsLong();
        // The store keeps createdAt in seconds, so multiplying by 1000 gives Date's milliseconds,
        // which are then formatted as HH:mm.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(createdAt * 1000)), text(screen, R.id.tv_time));
        assertEquals("共1项", text(screen, R.id.tv_food_num));
        assertEquals("￥56.00", text(screen, R.id.tv_total_money_normal));

        RecyclerView dishes = detail.findViewById(R.id.recycler_view);
        idle();
        // The row is looked up by adapter position after idling, so that it has been bound.
        View row = dishes.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("宫保鸡丁", text(row, R.id.tv_name));
        assertEquals("x2", text(row, R.id.tv_num));
        assertEquals("¥56.0", text(row, R.id.tv_money));
    }
}
