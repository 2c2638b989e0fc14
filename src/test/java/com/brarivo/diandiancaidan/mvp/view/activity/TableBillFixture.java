package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.StandInTest;
import com.brarivo.diandiancaidan.bean.GetEnableTablePosListResultBean;
import com.brarivo.diandiancaidan.bean.MealBean;
import com.brarivo.diandiancaidan.bean.UserBean;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.network.api.GatewayApi;
import com.brarivo.diandiancaidan.view.SwipeMenuLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the bill tests: through the management calls the app's screens make, the area 大厅 (service charge 5)
 * with the table A1 and the dish 红烧肉 (38); A1 seated for 3, and 红烧肉 ordered twice with the remark 少辣
 * through the app's submit call. The bill is then 76 + 5 = 81.
 */
public abstract class TableBillFixture extends StandInTest {

    protected GatewayApi api;
    private String token;
    private int shopId;
    private int staffId;
    protected int tableId;

    @Before
    public void tableWithAnOrder() {
        UserBean.ResultBean user = loginAsOwner().getResult();
        api = Network.getGatewayApi();
        token = user.getToken();
        shopId = user.getShops().get(0).getShopId();
        staffId = user.getShops().get(0).getStaffId();
        Map<String, String> fields = new HashMap<>();
        fields.put("floorName", "大厅");
        fields.put("serviceCharge", "5");
        int floorId = result(api.addFloor(fields, token, shopId, staffId)).getAsInt();
        fields.clear();
        fields.put("type", "0");
        fields.put("tableName", "A1");
        fields.put("galleryful", "6");
        fields.put("floorId", "" + floorId);
        result(api.addTablePos(fields, token, shopId, staffId));
        int categoryId = result(api.addItemCategory("热菜", 1, 1, token, shopId, staffId)).getAsInt();
        fields.clear();
        fields.put("name", "红烧肉");
        fields.put("categoryId", "" + categoryId);
        fields.put("price", "38");
        fields.put("proUnit", "份");
        int dishId = result(api.addItem(fields, token, shopId, staffId)).getAsInt();
        tableId = result(api.getTableList(token, shopId, staffId, 3, floorId)).getAsJsonArray().get(0)
                .getAsJsonObject().get("id").getAsInt();
        result(api.beginToUse(tableId, 3, token, shopId, staffId));
        MealBean meal = new MealBean();
        meal.setId(dishId);
        meal.setName("红烧肉");
        meal.setNum(2);
        meal.setPrice(new BigDecimal("38"));
        result(api.submitBill(tableId, new Gson().toJson(Collections.singletonList(meal)), 0, "少辣", "",
                token, shopId, staffId));
    }

    /** Pays money in cash for A1's sitting, as PayBillActivity does. */
    protected void pay(String money) {
        result(api.payBill(tableId, table().getMealId(), "[{\"money\":" + money + ",\"paywayId\":\"1000000\"}]", 0,
                token, shopId, staffId));
    }

    /** A1 as the tables tab reads it and hands it to the bill screen. */
    protected GetEnableTablePosListResultBean.ResultBean table() {
        GetEnableTablePosListResultBean list = new Gson().fromJson(
                api.getTableList(token, shopId, staffId, 3, -1).toBlocking().first(), GetEnableTablePosListResultBean.class);
        for (GetEnableTablePosListResultBean.ResultBean table : list.getResult()) {
            if (table.getId() == tableId) {
                return table;
            }
        }
        throw new AssertionError("no table " + tableId);
    }

    /** The stand-in's record of A1. */
    protected JsonObject tableRecord() {
        return server.store.get("table", tableId);
    }

    /** The stand-in's sitting money of A1's only order, as getOrderApp answers it. */
    protected JsonObject mealPay() {
        JsonObject reply = api.getOrderApp(tableId, server.store.list("order").get(0).get("mealId").getAsInt(),
                token, shopId, staffId).toBlocking().first();
        return reply.getAsJsonObject("result").getAsJsonObject("mealPay");
    }

    /** Opens A1's bill as the tables tab does, and waits for its dishes. */
    protected NTableBillDetailActivity openBill() {
        NTableBillDetailActivity bill = start(NTableBillDetailActivity.class, new Intent().putExtra("data", table()));
        waitFor(() -> dishRow(bill, 0) != null);
        return bill;
    }

    /** A1's cell in MainActivity's tables tab, once listed. */
    protected static View tableCell(MainActivity main) {
        RecyclerView tables = main.findViewById(R.id.id_recycler_view);
        for (int i = 0; i < tables.getChildCount(); i++) {
            if ("A1".equals(text(tables.getChildAt(i), R.id.tv_table_name_first))) {
                return tables.getChildAt(i).findViewById(R.id.layout_bg);
            }
        }
        return null;
    }

    /** Row i of the first order's dishes, once laid out. */
    protected static SwipeMenuLayout dishRow(NTableBillDetailActivity bill, int i) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView orders = bill.findViewById(R.id.recycler_view_pay);
        View order = orders.getChildAt(0);
        if (order == null) {
            return null;
        }
        RecyclerView dishes = order.findViewById(R.id.caipin_recy);
        return (SwipeMenuLayout) dishes.getChildAt(i);
    }

    /** Drags a row sideways by dx pixels (positive: to the right) and lets the adapter's delayed steps run. */
    protected static void swipe(View row, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = row.getWidth() / 2f;
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 4; k++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, x + dx * k / 4, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
        settle();
    }

    /** Taps a view and lets the adapter's delayed steps run. */
    protected static void tap(View view) {
        view.performClick();
        settle();
    }

    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /** The return dialog, once shown. */
    protected static Dialog retreatDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.et_num) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Opens the return dialog of a dish row: swipe left, 退菜, then 确认退菜. */
    protected static Dialog openRetreatDialog(SwipeMenuLayout row) {
        swipe(row, -150);
        TextView retreat = row.findViewById(R.id.tv_tuicai);
        tap(retreat);
        assertEquals("确    认    退    菜", retreat.getText().toString());
        tap(retreat);
        waitFor(() -> retreatDialog() != null);
        return retreatDialog();
    }
}
