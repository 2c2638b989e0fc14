package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarivo.diandiancaidan.OrdersAndPayments;
import com.brarivo.diandiancaidan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SerialDetailActivityTest extends OrdersAndPayments {

    @Test
    public void showsTheBillsAmountsAndItsOrdersWithTheirDishes() {
        int[] seat = seat("8", 2);
        order(seat, 2, "");
        order(seat, 1, "");
        // Pays 84 for both orders of the seat in one bill.
        pay(seat, "84");
        String billNo = server.store.list("payment").get(0).get("billNo").getAsString();
        SerialDetailActivity detail = start(SerialDetailActivity.class, new Intent().putExtra("billNo", billNo));
        View screen = detail.getWindow().getDecorView();
        // The order total being shown is the sign that the detail has loaded.
        waitFor(() -> "订单金额:¥84.00".equals(text(screen, R.id.order_money)));
        assertEquals("优惠金额:-¥0.00", text(screen, R.id.free_money));
        assertEquals("已支付:¥84.00", text(screen, R.id.pay_money));
        assertEquals("服务费:¥0.00", text(screen, R.id.service_money));

        RecyclerView orders = detail.findViewById(R.id.recy_serial);
        // idle lets the order list and its nested dish lists lay out, so their view holders can be
        // looked up.
        idle();
        assertEquals(2, orders.getAdapter().getItemCount());
        // The order in row 1 is the one numbered 2.
        View second = orders.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("用餐编号:2", text(second, R.id.tabl_no));
        View dish = ((RecyclerView) second.findViewById(R.id.recy_dish)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("宫保鸡丁", text(dish, R.id.name));
        assertEquals("x1", text(dish, R.id.num));
        assertEquals("¥28.0", text(dish, R.id.price));
    }

    @Test
    public void anUnknownBillShowsTheFixedFailure() {
        start(SerialDetailActivity.class, new Intent().putExtra("billNo", "nope"));
        // The message is the same fixed text whatever the server answers.
        waitForToast("查询失败！");
    }
}
