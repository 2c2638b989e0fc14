package com.brarivo.diandiancaidan.mvp.view.activity;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetEnableTablePosListResultBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayBillActivityTest extends TableBillFixture {

    /** A1's bill, then its 买单 button: the pay screen with the amounts loaded. */
    private PayBillActivity openPayBill() {
        NTableBillDetailActivity bill = openBill();
        click(bill, R.id.btn_confirm);
        PayBillActivity pay = next(bill, PayBillActivity.class);
        // The filled real-pay field is taken as the sign that the amounts have arrived; reading
        // fields earlier could see them empty.
        waitFor(() -> !text(pay.getWindow().getDecorView(), R.id.et_real_pay).isEmpty());
        return pay;
    }

    private String text(PayBillActivity pay, int id) {
        return text(pay.getWindow().getDecorView(), id);
    }

    /** How many times the server was asked to print a sitting's bill. */
    private long billPrints() {
        // Only print records whose kind is "meal" are counted; records of any other kind are
        // ignored.
        return server.store.list("print").stream().filter(p -> "meal".equals(p.get("kind").getAsString())).count();
    }

    /**
     * Reads the store on every call, so a call made after paying sees the new record.
     */
    private List<JsonObject> payments() {
        return server.store.list("payment");
    }

    @Test
    public void payingTheBillTakesTheAmountInCashPrintsAndGoesBack() {
        PayBillActivity pay = openPayBill();
        assertEquals("A1", text(pay, R.id.tv_title));
        // Dishes 76.00 plus service 5.00 give 81.00 unpaid, and the real-pay field defaults to
        // that full amount.
        assertEquals("76.00", text(pay, R.id.tv_amount));
        assertEquals("5.00", text(pay, R.id.tv_fuwu_amount));
        assertEquals("81.00", text(pay, R.id.tv_nopay_amount));
        assertEquals("81.00", text(pay, R.id.et_real_pay));
        click(pay, R.id.layout_pay);
        waitFor(() -> ShadowToast.showedToast("买单成功"));
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, payments().size());
        assertEquals("81.00", payments().get(0).get("realpay").getAsString());
        assertEquals(1000000, payments().get(0).get("paywayId").getAsInt());
        // After a full payment the table record's status is 2, against 1 while money is still due
        // and 0 after clearing.
        assertEquals(2, tableRecord().get("tableStatus").getAsInt());
        // The server is asked to print the bill (type 5) of the sitting.
        waitFor(() -> server.store.list("print").stream().anyMatch(p -> "meal".equals(p.get("kind").getAsString())
                && p.get("type").getAsInt() == 5 && p.get("targetId").getAsInt() == payments().get(0).get("mealId").getAsInt()));
    }

    @Test
    public void theBillPrintedByHandBeforePaymentIsNotPrintedAgain() {
        PayBillActivity pay = openPayBill();
        // The bill is printed by hand before paying, which is the case the payment must not print
        // again.
        click(pay, R.id.tv_print);
        waitForToast("打印成功");
        assertEquals(1, billPrints());
        click(pay, R.id.layout_pay);
        waitForToast("买单成功");
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // settle lets pending work finish, so a second print request would be in the store before
        // the count is read.
        settle();
        assertEquals(1, billPrints());
    }

    @Test
    public void aPartialPaymentLeavesTheRestDue() {
        PayBillActivity pay = openPayBill();
        // Pays 50 of the 81 due.
        setText(pay, R.id.et_real_pay, "50");
        click(pay, R.id.layout_pay);
        waitFor(() -> ShadowToast.showedToast("买单成功"));
        assertEquals(1, tableRecord().get("tableStatus").getAsInt());
        // 81 - 50 = 31 is left to pay.
        assertEquals("31.00", mealPay().get("payMoney").getAsString());
        NTableBillDetailActivity bill = openBill();
        // The bill screen shows the same amounts with one decimal: 50.0 paid and 31.0 still
        // needed.
        assertEquals("50.0", text(bill.getWindow().getDecorView(), R.id.tv_total_money_pay_normal));
        assertEquals("31.0", text(bill.getWindow().getDecorView(), R.id.tv_total_pay_need));
        assertEquals("未买单", text(bill.getWindow().getDecorView(), R.id.tv_subtitle));
    }

    @Test
    public void payAndClearFreesTheTable() {
        PayBillActivity pay = openPayBill();
        click(pay, R.id.layout_pay_clear);
        waitFor(() -> ShadowToast.showedToast("买单并清桌成功"));
        assertEquals("81.00", payments().get(0).get("realpay").getAsString());
        // Paying and clearing in one step sets the status straight to 0.
        assertEquals(0, tableRecord().get("tableStatus").getAsInt());
        GetEnableTablePosListResultBean.ResultBean table = table();
        assertEquals(0, table.getStatus());
        // The table has no meal left after clearing.
        assertEquals(null, table.getMealId());
    }

    @Test
    public void anEmptyAmountIsRefused() {
        PayBillActivity pay = openPayBill();
        setText(pay, R.id.et_real_pay, "");
        click(pay, R.id.layout_pay);
        assertEquals("实结金额不能为空", ShadowToast.getTextOfLatestToast());
        // Nothing reaches the server: no payment is stored and the status stays 1, so the empty
        // amount is refused before any request.
        assertTrue(payments().isEmpty());
        assertEquals(1, tableRecord().get("tableStatus").getAsInt());
    }
}
