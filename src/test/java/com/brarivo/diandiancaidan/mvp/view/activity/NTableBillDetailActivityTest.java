package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetEnableTablePosListResultBean;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.view.SwipeMenuLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NTableBillDetailActivityTest extends TableBillFixture {

    private JsonObject detail() {
        // The first detail of the first order in the store is the dish row the tests act on.
        return server.store.list("order").get(0).getAsJsonArray("details").get(0).getAsJsonObject();
    }

    private List<JsonObject> payments() {
        return server.store.list("payment");
    }

    @Test
    public void theTablesTabOpensTheBillWhichAddsDishesForTheSameTable() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> tableCell(main) != null);
        tableCell(main).performClick();
        NTableBillDetailActivity bill = next(main, NTableBillDetailActivity.class);
        waitFor(() -> dishRow(bill, 0) != null);
        assertEquals("A1", text(bill.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("未买单", text(bill.getWindow().getDecorView(), R.id.tv_subtitle));
        // The displayed figures add up as 76.00 for the dishes, minus 0.0 of returns, plus 5.0
        // service, giving 81.0 due.
        assertEquals("76.00", text(bill.getWindow().getDecorView(), R.id.tv_total_money_pay));
        assertEquals("0.0", text(bill.getWindow().getDecorView(), R.id.tv_total_pay_exception));
        assertEquals("5.0", text(bill.getWindow().getDecorView(), R.id.tv_total_pay_service));
        assertEquals("81.0", text(bill.getWindow().getDecorView(), R.id.tv_total_pay_need));
        assertEquals("3", text(bill.getWindow().getDecorView(), R.id.tv_people_num));
        assertEquals("少辣 ", text(bill.getWindow().getDecorView(), R.id.tv_remark));
        assertEquals("买单", text(bill.getWindow().getDecorView(), R.id.btn_confirm));
        SwipeMenuLayout row = dishRow(bill, 0);
        assertEquals("红烧肉", text(row, R.id.tv_name));
        assertEquals("x2", text(row, R.id.tv_num));
        assertEquals("￥76.00", text(row, R.id.tv_money));

        click(bill, R.id.tv_choose);
        Intent next = shadowOf(bill).getNextStartedActivity();
        assertEquals(ChooseMealActivity.class.getName(), next.getComponent().getClassName());
        // Adding dishes must pass the same table on to the menu screen, carried as the
        // serializable "data" extra.
        assertEquals(tableId, ((GetEnableTablePosListResultBean.ResultBean) next.getSerializableExtra("data")).getId());
    }

    /**
     * Two rounds of 加菜 after the first order: on the default screen the third order starts below the list's
     * first screenful, yet the bill lays out every order and dish, one under the other.
     */
    @Test
    public void theBillListsEveryOrderOfTheTable() {
        NTableBillDetailActivity bill = openBill();
        // The fixture already holds order 1, so k is the number of orders the store should hold
        // after each round, first 2 and then 3.
        for (int k = 2; k <= 3; k++) {
            click(bill, R.id.tv_choose);
            ChooseMealActivity meal = next(bill, ChooseMealActivity.class);
            ListView foods = meal.findViewById(R.id.list_view_food);
            waitFor(() -> foods.getChildCount() > 0);
            foods.getChildAt(0).findViewById(R.id.iv_add).performClick();
            click(meal, R.id.btn_confirm);
            click(next(meal, SubmitBillActivity.class), R.id.btn_submit);
            // The loop variable changes, so it is copied into an effectively final local before
            // the lambda can use it.
            int orders = k;
            waitFor(() -> server.store.list("order").size() == orders);
        }

        // The bill is reopened from the tables tab so that it loads all three orders afresh.
        MainActivity main = start(MainActivity.class);
        waitFor(() -> tableCell(main) != null);
        tableCell(main).performClick();
        NTableBillDetailActivity again = next(main, NTableBillDetailActivity.class);
        waitFor(() -> dishRow(again, 0) != null);
        RecyclerView orders = again.findViewById(R.id.recycler_view_pay);
        // All three order blocks must be laid out as children, including the one that starts below
        // the first screenful.
        assertEquals(3, orders.getChildCount());
        assertEquals("订单编号3", text(orders.getChildAt(2), R.id.tv_text));
        assertEquals("x1", text(orders.getChildAt(2), R.id.tv_num));
    }

    @Test
    public void aLeftSwipeMarksTheDishServedAndASecondOneUndoesIt() {
        NTableBillDetailActivity bill = openBill();
        // A positive offset of 150 is the swipe that marks the dish, moving the detail's state
        // from 0 to 1.
        swipe(dishRow(bill, 0), 150);
        waitForToast("划菜成功");
        assertEquals(1, detail().get("state").getAsInt());

        // Before swiping again, the test waits until the row shows its marked view, so the second
        // swipe acts on a marked dish and undoes it.
        waitFor(() -> dishRow(bill, 0).findViewById(R.id.view).isShown());
        swipe(dishRow(bill, 0), 150);
        waitForToast("取消划菜成功");
        assertEquals(0, detail().get("state").getAsInt());
    }

    @Test
    public void urgeFromTheRightMenuAsksTheKitchen() {
        NTableBillDetailActivity bill = openBill();
        SwipeMenuLayout row = dishRow(bill, 0);
        // A negative offset swipes the other way and only opens the row's menu; nothing is sent to
        // the server until the urge item is tapped.
        swipe(row, -150);
        assertTrue(row.isMenuOpen());
        tap(row.findViewById(R.id.tv_cuicai));
        waitForToast("催菜成功");
        assertEquals(1, detail().get("isprompt").getAsInt());
        // The most recent print job in the store must be an urge aimed at this detail's id.
        JsonObject print = server.store.list("print").get(server.store.list("print").size() - 1);
        assertEquals("urge", print.get("kind").getAsString());
        assertEquals(detail().get("id").getAsInt(), print.get("targetId").getAsInt());
    }

    @Test
    public void returningOneOfTwoLowersTheBillAndListsTheReturn() {
        NTableBillDetailActivity bill = openBill();
        Dialog dialog = openRetreatDialog(dishRow(bill, 0));
        assertEquals("已点2.0个", text(dialog.getWindow().getDecorView(), R.id.tv_meal_num));
        // The reason button picks the reason text stored with the return; the quality button gives
        // the reason checked below.
        dialog.findViewById(R.id.btn_quality).performClick();
        ((EditText) dialog.findViewById(R.id.et_num)).setText("1");
        dialog.findViewById(R.id.btn_cash).performClick();
        waitForToast("退菜成功！");

        JsonObject back = server.store.list("order").get(0).getAsJsonArray("backs").get(0).getAsJsonObject();
        assertEquals("质量不合格", back.get("reason").getAsString());
        assertEquals(1, back.get("num").getAsInt());
        // Unpaid: the return only lowers what is due, no money goes back.
        assertTrue(payments().isEmpty());
        // Returning 1 of 2 at 38 each moves 38.00 into returns, and 81 − 38 leaves 43.00 due.
        assertEquals("38.00", mealPay().get("exceptionMoney").getAsString());
        assertEquals("43.00", mealPay().get("payMoney").getAsString());
        waitFor(() -> "38.0".equals(text(bill.getWindow().getDecorView(), R.id.tv_total_pay_exception)));
        assertEquals("43.0", text(bill.getWindow().getDecorView(), R.id.tv_total_pay_need));
        // The returned unit appears as a second row with its reason, and the first row drops from
        // x2 to x1.
        waitFor(() -> dishRow(bill, 1) != null);
        assertEquals("x1", text(dishRow(bill, 0), R.id.tv_num));
        assertEquals("(质量不合格)", text(dishRow(bill, 1), R.id.tv_exception));
    }

    @Test
    public void aReturnNeedsAQuantityNoLargerThanWasOrdered() {
        NTableBillDetailActivity bill = openBill();
        Dialog dialog = openRetreatDialog(dishRow(bill, 0));
        // Each bad quantity is refused on the device: an empty field, 3 when only 2 were ordered,
        // and "." which is not a number.
        dialog.findViewById(R.id.btn_order).performClick();
        dialog.findViewById(R.id.btn_cash).performClick();
        assertEquals("请输入异常数量", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_num)).setText("3");
        dialog.findViewById(R.id.btn_cash).performClick();
        assertEquals("异常数量不能多于点餐数量", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_num)).setText(".");
        dialog.findViewById(R.id.btn_cash).performClick();
        assertEquals("异常数量格式错误", ShadowToast.getTextOfLatestToast());
        // None of the refusals closes the dialog or records a return in the store.
        assertTrue(dialog.isShowing());
        assertEquals(0, server.store.list("order").get(0).getAsJsonArray("backs").size());
    }

    @Test
    public void aReturnFromAPaidBillGivesTheMoneyBackInCash() {
        // Paying the full 81 marks the bill paid, so the return that follows has to hand money
        // back rather than just lower what is due.
        pay("81");
        NTableBillDetailActivity bill = openBill();
        Dialog dialog = openRetreatDialog(dishRow(bill, 0));
        dialog.findViewById(R.id.btn_material).performClick();
        ((EditText) dialog.findViewById(R.id.et_num)).setText("1");
        dialog.findViewById(R.id.btn_cash).performClick();
        waitForToast("退菜成功！");
        JsonObject refund = payments().get(payments().size() - 1);
        // The refund is stored as a negative payment of one dish's price, −38.00, with the payway
        // id the test expects.
        assertEquals("-38.00", refund.get("realpay").getAsString());
        assertEquals(1000000, refund.get("paywayId").getAsInt());
        ListView refunds = bill.findViewById(R.id.layout_tui_list);
        // The refund is listed once on the bill, showing 38.0 as a positive amount.
        waitFor(() -> refunds.getChildCount() == 1);
        assertEquals("现金退款", text(refunds.getChildAt(0), R.id.t_name));
        assertEquals("38.0", text(refunds.getChildAt(0), R.id.t_money));
    }

    /** A dish is marked while the server is out of reach for the reload that follows; a later return reloads the totals. */
    @Test
    public void aFailedReloadAfterMarkingLeavesTheNextLoadAFullOne() {
        NTableBillDetailActivity bill = openBill();
        // The swipe and the switch to an address where nothing listens happen under the store's
        // monitor, so the reload that follows the marking goes to the unreachable address and
        // fails.
        synchronized (server.store) {
            swipe(dishRow(bill, 0), 150);
            System.setProperty(Network.SERVER_PROPERTY, "http://localhost:1/");
        }
        waitForToast("失败，请重试。");
        // The real server address is restored before the return, so the reload after the return
        // reaches the server again.
        System.setProperty(Network.SERVER_PROPERTY, server.url());
        Dialog dialog = openRetreatDialog(dishRow(bill, 0));
        dialog.findViewById(R.id.btn_quality).performClick();
        ((EditText) dialog.findViewById(R.id.et_num)).setText("1");
        dialog.findViewById(R.id.btn_cash).performClick();
        waitForToast("退菜成功！");
        // After the failed reload the return's reload still has to bring the totals up to date,
        // showing 38.0 in returns.
        waitFor(() -> "38.0".equals(text(bill.getWindow().getDecorView(), R.id.tv_total_pay_exception)));
    }

    @Test
    public void clearingAPaidTableFreesIt() {
        pay("81");
        NTableBillDetailActivity bill = openBill();
        // Once the bill is paid, the subtitle and the confirm button switch from paying to
        // clearing the table.
        assertEquals("已买单", text(bill.getWindow().getDecorView(), R.id.tv_subtitle));
        assertEquals("清桌", text(bill.getWindow().getDecorView(), R.id.btn_confirm));
        click(bill, R.id.btn_confirm);
        waitForToast("清桌成功！");
        assertEquals(MainActivity.class.getName(), shadowOf(bill).getNextStartedActivity().getComponent().getClassName());
        // Clearing must return to MainActivity and set the stored table's status to 0.
        assertEquals(0, tableRecord().get("tableStatus").getAsInt());
    }
}
