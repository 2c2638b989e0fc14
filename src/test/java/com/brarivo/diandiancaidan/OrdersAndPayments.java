package com.brarivo.diandiancaidan;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarivo.diandiancaidan.bean.UserBean;
import com.brarivo.diandiancaidan.mvp.view.activity.MainActivity;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.network.api.GatewayApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the orders and account-flow tests: the owner logged in, and orders and payments made through the
 * app's own GatewayApi calls with the owner's headers (an area, a table, a category and a dish first).
 */
public abstract class OrdersAndPayments extends StandInTest {

    protected GatewayApi api;
    private String token;
    private int shopId;
    private int staffId;
    private int floorId;
    protected int dishId;
    protected ActivityController<MainActivity> main;

    @Before
    public void menuAndArea() {
        UserBean.ResultBean user = loginAsOwner().getResult();
        api = Network.getGatewayApi();
        token = user.getToken();
        shopId = user.getShops().get(0).getShopId();
        staffId = user.getShops().get(0).getStaffId();
        Map<String, String> floor = new HashMap<>();
        floor.put("floorName", "大厅");
        floorId = result(api.addFloor(floor, token, shopId, staffId)).getAsInt();
        int categoryId = result(api.addItemCategory("热菜", 1, 1, token, shopId, staffId)).getAsInt();
        Map<String, String> dish = new HashMap<>();
        dish.put("name", "宫保鸡丁");
        dish.put("categoryId", "" + categoryId);
        dish.put("price", "28");
        dish.put("proUnit", "份");
        dishId = result(api.addItem(dish, token, shopId, staffId)).getAsInt();
    }

    /** Adds a table and seats people at it: {tableId, mealId}. */
    protected int[] seat(String tableName, int people) {
        Map<String, String> table = new HashMap<>();
        table.put("type", "0");
        table.put("tableName", tableName);
        table.put("floorId", "" + floorId);
        result(api.addTablePos(table, token, shopId, staffId));
        for (JsonElement row : result(api.getTableList(token, shopId, staffId, 3, floorId)).getAsJsonArray()) {
            if (tableName.equals(row.getAsJsonObject().get("tableName").getAsString())) {
                int tableId = row.getAsJsonObject().get("id").getAsInt();
                return new int[]{tableId, result(api.beginToUse(tableId, people, token, shopId, staffId)).getAsInt()};
            }
        }
        throw new AssertionError("no table " + tableName);
    }

    /** Orders num portions of the dish at a seated table; the order's id. */
    protected int order(int[] seat, int num, String remark) {
        JsonObject meal = new JsonObject();
        meal.addProperty("id", dishId);
        meal.addProperty("num", num);
        JsonArray meals = new JsonArray();
        meals.add(meal);
        return result(api.submitBill(seat[0], meals.toString(), 0, remark, "", token, shopId, staffId)).getAsInt();
    }

    /** Pays money in cash for the table's sitting: one entry of the account flow. */
    protected void pay(int[] seat, String money) {
        result(api.payBill(seat[0], seat[1], "[{\"paywayId\":\"1000000\",\"money\":" + money + "}]", 0,
                token, shopId, staffId));
    }

    /** Ten orders more at a new table, all newer than what the list shows. */
    protected void tenMoreOrders(String tableName) {
        int[] seat = seat(tableName, 2);
        for (int k = 0; k < 10; k++) {
            order(seat, 1, "");
        }
    }

    /** Starts MainActivity and shows a tab: the view of the tab's fragment. */
    protected View showTab(int tabId, Class<? extends Fragment> tab) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), tabId);
        settle();
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                assertEquals(true, fragment.isVisible());
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** As waitFor, also running what the screens post for later (their lists are filled 500 ms after a reply). */
    protected static void waitForPosted(Callable<Boolean> condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Lets the screens run for a while, for checking that nothing more happens. */
    protected static void runFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Scrolls the list to its last row, which asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
