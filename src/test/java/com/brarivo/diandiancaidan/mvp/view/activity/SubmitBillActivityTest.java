/*
 * Tests a table opened, ordered at and submitted from the tables tab, ending at
 * SubmitBillActivity. The test sets serving time, guest count and a remark from AddRemarkActivity.
 * It then checks the stored order, the print request made for it and the table's state back on the
 * tab. A second test makes the server refuse the order and checks that it can be sent again.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.TablesTest;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubmitBillActivityTest extends TablesTest {

    /**
     * Picks the row with this text in the latest dialog and confirms it.
     */
    private static void choose(String item) {
        AlertDialog dialog = (AlertDialog) latestDialog();
        clickItem(dialog.getListView(), item);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * From the tables tab: B1 is opened for 2 guests through 点菜, 红烧肉 ordered, and the order submitted with
     * a serving time and an order remark; the kitchen ticket is asked for and the tab shows the table unpaid.
     */
    @Test
    public void aTableIsOpenedOrderedAndSubmittedFromTheTab() {
        MainActivity main = mainWithTables();
        EmptyTableMainActivity table = tapTable(main, "B1", EmptyTableMainActivity.class);
        click(table, R.id.btn_choose);
        Dialog guests = latestDialog();
        // Taps the "2" cell of the guest grid before confirming.
        click(withText(guests.<GridView>findViewById(R.id.grid_view), "2"), R.id.layout_name);
        guests.findViewById(R.id.btn_confirm).performClick();
        waitForToast("开桌成功");
        ChooseMealActivity meal = next(table, ChooseMealActivity.class);
        waitFor(() -> foods(meal).getChildCount() > 0);
        add(meal, "红烧肉");
        // The total shows 44.00 once the dish is in the cart.
        waitFor(() -> "44.00".equals(text(meal, R.id.tv_total_money)));
        SubmitBillActivity submit = confirm(meal);

        // The serving time starts as "即时".
        assertEquals("即时", text(submit, R.id.tv_time));
        click(submit, R.id.layout_time);
        choose("30分钟后");
        assertEquals("30分钟后", text(submit, R.id.tv_time));
        click(submit, R.id.layout_people_num);
        // The guest count can still be changed here, from the 2 the table was opened with.
        choose("4");
        assertEquals("4", text(submit, R.id.tv_people_num));

        // The order remark: the shop's taste tags and free text, from AddRemarkActivity.
        click(submit, R.id.layout_remark);
        AddRemarkActivity remark = next(submit, AddRemarkActivity.class);
        GridView tags = remark.findViewById(R.id.grid_view);
        // The shop offers five taste tags.
        waitFor(() -> tags.getChildCount() == 5);
        click(withText(tags, "不要辣"), R.id.layout_remark);
        setText(remark, R.id.et_remark, "快点上");
        click(remark, R.id.layout_submit);
        assertEquals(Activity.RESULT_OK, shadowOf(remark).getResultCode());
        // The remark screen's result is passed to the submit screen by hand.
        shadowOf(submit).receiveResult(remark.getIntent(), Activity.RESULT_OK, shadowOf(remark).getResultIntent());
        idle();
        // The chosen tag and the free text are joined with a comma.
        assertEquals("不要辣,快点上", text(submit, R.id.tv_remark));

        click(submit, R.id.btn_submit);
        waitForToast("下单成功！");
        JsonObject order = theOrder();
        assertEquals(tableRecord("B1").get("id").getAsInt(), order.get("tableId").getAsInt());
        // "30分钟后" is sent as a serving time of 30.
        assertEquals(30, order.get("servingTime").getAsInt());
        assertEquals("不要辣,快点上", order.get("mark").getAsString());
        assertEquals(2, order.getAsJsonArray("details").size());
        // The kitchen ticket is asked of the server for the new order.
        waitFor(() -> server.store.list("print").size() == 1);
        // The one print request targets the new order's id.
        assertEquals(order.get("id").getAsInt(), server.store.list("print").get(0).get("targetId").getAsInt());
        Intent back = shadowOf(submit).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP set and finishes the submit screen.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(submit.isFinishing());

        // Back on the tab, B1 shows unpaid with its money.
        mainController.pause().stop().restart().resume();
        waitFor(() -> "￥44.0".equals(text(withText(grid(main), "B1"), R.id.tv_money)));
        assertEquals(1, tableRecord("B1").get("tableStatus").getAsInt());
    }

    @Test
    public void aRefusedOrderCanBeSubmittedAgain() {
        ChooseMealActivity meal = orderAt("A2");
        add(meal, "红烧肉");
        SubmitBillActivity submit = confirm(meal);
        // Disabling A2's table record in the store makes the server refuse the order.
        tableRecord("A2").addProperty("enable", 0);
        click(submit, R.id.btn_submit);
        waitForToast("下单失败！");
        // The submit button stays clickable after the refusal, so the order can be sent again.
        assertTrue(submit.findViewById(R.id.btn_submit).isClickable());
    }
}
