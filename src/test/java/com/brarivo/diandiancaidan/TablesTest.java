package com.brarivo.diandiancaidan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarivo.diandiancaidan.bean.UserBean;
import com.brarivo.diandiancaidan.mvp.view.activity.ChooseMealActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.EmptyTableMainActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.MainActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.SubmitBillActivity;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.network.api.GatewayApi;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tables-tab tests: the owner logged in, and through the management calls the app's own screens
 * make: the area 大厅 (no tableware charge) with tables A1 and A2, the area 包间 (tableware 3 per guest) with
 * table B1, and the menu 热菜 (红烧肉 38; 水煮鱼 with the specs 小份 48 and 大份 68; 酸菜鱼 58 with the add-ons
 * 加豆腐 5 and 加粉丝 3) and 主食 (米饭 2).
 */
public abstract class TablesTest extends StandInTest {

    protected GatewayApi api;
    protected String token;
    protected int shopId;
    protected int staffId;
    protected ActivityController<MainActivity> mainController;
    protected int pork;

    @Before
    public void tablesAndMenu() {
        UserBean.ResultBean user = loginAsOwner().getResult();
        api = Network.getGatewayApi();
        token = user.getToken();
        shopId = user.getShops().get(0).getShopId();
        staffId = user.getShops().get(0).getStaffId();
        int hall = floor("大厅", "0");
        int rooms = floor("包间", "3");
        table("A1", hall);
        table("A2", hall);
        table("B1", rooms);
        int hot = result(api.addItemCategory("热菜", 1, 1, token, shopId, staffId)).getAsInt();
        int staple = result(api.addItemCategory("主食", 2, 1, token, shopId, staffId)).getAsInt();
        pork = dish("红烧肉", hot, "38");
        int fish = dish("水煮鱼", hot, "48");
        result(api.onStardandSave("[{\"name\":\"小份\",\"price\":\"48\"},{\"name\":\"大份\",\"price\":\"68\"}]", "", fish,
                token, shopId, staffId));
        result(api.onAddProsSave("[{\"name\":\"加豆腐\",\"price\":\"5\"},{\"name\":\"加粉丝\",\"price\":\"3\"}]", "",
                dish("酸菜鱼", hot, "58"), token, shopId, staffId));
        dish("米饭", staple, "2");
    }

    protected int floor(String name, String tableWare) {
        Map<String, String> floor = new HashMap<>();
        floor.put("floorName", name);
        floor.put("tableWare", tableWare);
        return result(api.addFloor(floor, token, shopId, staffId)).getAsInt();
    }

    protected void table(String name, int floorId) {
        Map<String, String> table = new HashMap<>();
        table.put("type", "0");
        table.put("tableName", name);
        table.put("galleryful", "6");
        table.put("floorId", "" + floorId);
        result(api.addTablePos(table, token, shopId, staffId));
    }

    private int dish(String name, int categoryId, String price) {
        Map<String, String> dish = new HashMap<>();
        dish.put("name", name);
        dish.put("categoryId", "" + categoryId);
        dish.put("price", price);
        dish.put("proUnit", "份");
        return result(api.addItem(dish, token, shopId, staffId)).getAsInt();
    }

    /** The stand-in's record of a table, by name. */
    protected JsonObject tableRecord(String name) {
        for (JsonObject table : server.store.list("table")) {
            if (name.equals(table.get("tableName").getAsString())) {
                return table;
            }
        }
        throw new AssertionError("no table " + name);
    }

    /** Seats guests at a table through the open-table call. */
    protected void seat(String name, int guests) {
        result(api.beginToUse(tableRecord(name).get("id").getAsInt(), guests, token, shopId, staffId));
    }

    /** The only order the stand-in holds. */
    protected JsonObject theOrder() {
        List<JsonObject> orders = server.store.list("order");
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    /** MainActivity on the tables tab, once its grid has loaded; mainController drives its life cycle. */
    protected MainActivity mainWithTables() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        waitFor(() -> grid(main).getChildCount() > 0);
        settle();
        return main;
    }

    protected static RecyclerView grid(Activity main) {
        return main.findViewById(R.id.id_recycler_view);
    }

    /** Taps the table's cell in the grid and returns the screen it opened. */
    protected static <T extends Activity> T tapTable(Activity main, String name, Class<T> next) {
        click(withText(grid(main), name), R.id.layout_bg);
        return next(main, next);
    }

    /** Taps the table's cell in the grid: what it asked to open. */
    protected static Intent tapTable(Activity main, String name) {
        click(withText(grid(main), name), R.id.layout_bg);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The ordering screen of a table, reached from the tables tab through 点菜, with its menu loaded. */
    protected ChooseMealActivity orderAt(String table) {
        EmptyTableMainActivity screen = tapTable(mainWithTables(), table, EmptyTableMainActivity.class);
        click(screen, R.id.btn_choose);
        ChooseMealActivity meal = next(screen, ChooseMealActivity.class);
        waitFor(() -> foods(meal).getChildCount() > 0);
        return meal;
    }

    protected static ListView foods(ChooseMealActivity meal) {
        return meal.findViewById(R.id.list_view_food);
    }

    /** Taps + on a dish of the menu shown. */
    protected static void add(ChooseMealActivity meal, String dish) {
        click(withText(foods(meal), dish), R.id.iv_add);
    }

    /** Picks the add-on in 酸菜鱼's dialog and taps 加入购物车: the dialog's view, for its + and −. */
    protected static View fishWith(ChooseMealActivity meal, String addOn) {
        click(withText(foods(meal), "酸菜鱼"), R.id.layout_choose_spec);
        View dialog = latestDialog().getWindow().getDecorView();
        click(withText(dialog.findViewById(R.id.peicay_recy), addOn), R.id.peicai_ck);
        click(dialog, R.id.negativeButton);
        return dialog;
    }

    /** Taps 选好了: the order screen it opens. */
    protected static SubmitBillActivity confirm(ChooseMealActivity meal) {
        click(meal, R.id.btn_confirm);
        return next(meal, SubmitBillActivity.class);
    }

    /** The table names in the grid, comma-joined. */
    protected static String tableNames(Activity main) {
        idle();
        StringBuilder names = new StringBuilder();
        RecyclerView grid = grid(main);
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.append(names.length() == 0 ? "" : ",").append(text(grid.getChildAt(i), R.id.tv_table_name_first));
        }
        return names.toString();
    }

    /** The row (list item or grid cell) of a list holding a text view with this text. */
    protected static View withText(ViewGroup list, String text) {
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps a list's row as a user would: the item click of its list. */
    protected static void clickItem(AbsListView list, String text) {
        View row = withText(list, text);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    protected static void click(View parent, int id) {
        View view = parent.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** The dialog shown last, with its views laid out. */
    protected static Dialog latestDialog() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }
}
