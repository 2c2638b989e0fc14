/*
 * Tests TableManagerActivity and the add, edit, delete and area-picker screens it opens, checking
 * the tables written to the test server's store and the toasts shown. Before each test, open()
 * logs in as owner and creates two areas through the gateway: 大厅 with order 1 and 露台 with order 2.
 * It then starts the manager and waits for its grid to show. The helpers fill form rows through
 * the field editor and run the area picker to completion. Because results between screens are not
 * delivered by themselves here, pickArea and reloaded hand each RESULT_OK back by hand, and the
 * tests then wait for the manager's grid count.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Switch;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.StandInTest;
import com.brarivo.diandiancaidan.bean.UserBean;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.UserUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tables, through TableManagerActivity and the add, edit, delete and area-picker screens it reaches. */
public class TableManagerActivityTest extends StandInTest {

    /**
     * Holds the manager started in open(); every test reaches the other screens from it.
     */
    private TableManagerActivity manager;
    /**
     * Floor ids returned by addFloor, compared with the floorId of stored tables to tell which
     * area was picked.
     */
    private int hall, terrace;

    @Before
    public void open() {
        loginAsOwner();
        hall = addFloor("大厅", 1);
        terrace = addFloor("露台", 2);
        manager = start(TableManagerActivity.class);
        // Waiting for the grid lets counts taken later start from a finished first load.
        waitFor(() -> manager.findViewById(R.id.id_recycler_view).getVisibility() == View.VISIBLE);
    }

    /**
     * Reads the token, shop and staff from the user that UserUtils keeps, so it only works after
     * loginAsOwner(). It blocks on the call and returns the reply's "result" as the new area's id.
     */
    private static int addFloor(String name, int order) {
        UserBean.ResultBean.ShopsBean shop = UserUtils.getUserInfo().getResult().getShops().get(0);
        Map<String, String> floor = new HashMap<>();
        floor.put("floorName", name);
        floor.put("order", String.valueOf(order));
        return Network.getGatewayApi().addFloor(floor, UserUtils.getUserInfo().getResult().getToken(),
                shop.getShopId(), shop.getStaffId()).toBlocking().first().get("result").getAsInt();
    }

    private int shown() {
        // Counts adapter items rather than child views, so tables not yet laid out are still
        // counted.
        android.support.v7.widget.RecyclerView grid = manager.findViewById(R.id.id_recycler_view);
        return grid.getAdapter().getItemCount();
    }

    /**
     * Names of the stored tables in the order the store lists them; the batch test compares this
     * order as a string.
     */
    private static List<String> tableNames() {
        List<String> names = new ArrayList<>();
        for (JsonObject table : server.store.list("table")) {
            names.add(table.get("tableName").getAsString());
        }
        return names;
    }

    private TableAddActivity addScreen() {
        click(manager, R.id.tv_add);
        return next(manager, TableAddActivity.class);
    }

    /** Clicks a row of a fragment and answers the field editor it opens. */
    private static void edit(Activity host, View row, String text) {
        // Idling after the click lets the editor open before answerEditor fills it in.
        row.performClick();
        idle();
        answerEditor(host, text);
    }

    private static View in(Fragment fragment, int id) {
        // Needs the fragment's view to exist, so call it only after the fragment has been shown.
        return fragment.getView().findViewById(id);
    }

    /** Opens the area picker from this row and returns it loaded. */
    private static AreaListActivity picker(Activity host, View row) {
        row.performClick();
        idle();
        AreaListActivity picker = next(host, AreaListActivity.class);
        ListView list = picker.findViewById(R.id.list_view);
        // Two rows are expected because open() created exactly two areas.
        waitFor(() -> list.getCount() == 2);
        return picker;
    }

    private static CheckBox row(AreaListActivity picker, int position) {
        ListView list = picker.findViewById(R.id.list_view);
        // The row is built fresh from the adapter with no view to reuse, so its checkbox reflects
        // the adapter's current state.
        return (CheckBox) list.getAdapter().getView(position, null, list).findViewById(R.id.checkbox);
    }

    /** Ticks the area at this row and completes the picker, handing its answer back to the host. */
    private static void pickArea(Activity host, View row, int position) {
        row.performClick();
        idle();
        // Peeking leaves the intent in place and keeps the exact request, so receiveResult can
        // match it to the host's start call.
        Intent request = shadowOf(host).peekNextStartedActivity();
        AreaListActivity picker = next(host, AreaListActivity.class);
        ListView list = picker.findViewById(R.id.list_view);
        waitFor(() -> list.getCount() == 2);
        row(picker, position).performClick();
        click(picker, R.id.tv_complete);
        assertTrue(picker.isFinishing());
        // The picker's result intent is passed to the host's onActivityResult, the same way a
        // finished picker would return it.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
    }

    /** A screen the manager opened returned RESULT_OK: the manager reloads its list. */
    private void reloaded(Class<? extends Activity> screen, int tables) {
        // The intent only names the screen class; the manager is expected to reload on RESULT_OK,
        // and the wait checks that the new count appears.
        shadowOf(manager).receiveResult(new Intent(manager, screen), Activity.RESULT_OK, new Intent());
        waitFor(() -> shown() == tables);
    }

    @Test
    public void singleTableIsAddedInThePickedAreaAndListed() {
        TableAddActivity add = addScreen();
        Fragment single = add.getSupportFragmentManager().findFragmentByTag("single");
        edit(add, in(single, R.id.layout_name), "8");
        edit(add, in(single, R.id.layout_people_num), "4");
        edit(add, in(single, R.id.layout_fee), "5");
        edit(add, in(single, R.id.layout_canju), "2");
        edit(add, in(single, R.id.layout_low), "100");
        // Picks row 1, which the stored floorId check further down confirms is 露台 (terrace).
        pickArea(add, in(single, R.id.layout_area), 1);
        // The area chosen shows checked when the picker opens again.
        AreaListActivity again = picker(add, in(single, R.id.layout_area));
        assertFalse(row(again, 0).isChecked());
        assertTrue(row(again, 1).isChecked());
        // Finishing the picker without a result leaves the area already picked unchanged before
        // saving.
        again.finish();
        click(add, R.id.layout_save);
        waitFor(add::isFinishing);
        JsonObject table = server.store.list("table").get(0);
        assertEquals("8", table.get("tableName").getAsString());
        assertEquals(terrace, table.get("floorId").getAsInt());
        assertEquals(4, table.get("galleryful").getAsInt());
        // compareTo ignores scale, so 100 and 100.00 both count as equal.
        assertEquals(0, new java.math.BigDecimal("100").compareTo(table.get("minMoney").getAsBigDecimal()));
        reloaded(TableAddActivity.class, 1);
        // The tables tab's call (all states, in the area picked) shows it too.
        UserBean.ResultBean user = UserUtils.getUserInfo().getResult();
        // Queries with type 3 and the terrace id, the same arguments the tables tab uses to list
        // every state in one area.
        JsonObject tab = Network.getGatewayApi().getTableList(user.getToken(), user.getShops().get(0).getShopId(),
                user.getShops().get(0).getStaffId(), 3, terrace).toBlocking().first();
        assertEquals("8", tab.getAsJsonArray("result").get(0).getAsJsonObject().get("tableName").getAsString());
    }

    @Test
    public void batchIsNumberedFromTheStartSkippingTheDigitsRefused() {
        TableAddActivity add = addScreen();
        // Switches the add screen to its "multiple" fragment, which is only looked up after this
        // click.
        click(add, R.id.layout_multiple);
        Fragment multiple = add.getSupportFragmentManager().findFragmentByTag("multiple");
        edit(add, in(multiple, R.id.layout_table_start), "1");
        edit(add, in(multiple, R.id.layout_num), "5");
        edit(add, in(multiple, R.id.layout_people_num), "4");
        edit(add, in(multiple, R.id.layout_fee), "0");
        edit(add, in(multiple, R.id.layout_canju), "0");
        edit(add, in(multiple, R.id.layout_low), "0");
        ((Switch) in(multiple, R.id.switch_no_four)).setChecked(true);
        // Row 0 is 大厅, so every table in the batch should carry the hall id.
        pickArea(add, in(multiple, R.id.layout_area), 0);
        in(multiple, R.id.layout_save).performClick();
        waitFor(add::isFinishing);
        assertEquals("[1, 2, 3, 5, 6]", tableNames().toString());
        for (JsonObject table : server.store.list("table")) {
            assertEquals(hall, table.get("floorId").getAsInt());
        }
        reloaded(TableAddActivity.class, 5);
    }

    @Test
    public void addFormsRefuseMissingAndBadNumbers() {
        TableAddActivity add = addScreen();
        Fragment single = add.getSupportFragmentManager().findFragmentByTag("single");
        // Each save stops at the first rule it breaks: empty name, empty capacity, then a capacity
        // of 0.
        in(single, R.id.layout_save).performClick();
        assertEquals("餐桌名称不能为空", ShadowToast.getTextOfLatestToast());
        edit(add, in(single, R.id.layout_name), "8");
        in(single, R.id.layout_save).performClick();
        assertEquals("容纳人数不能为空", ShadowToast.getTextOfLatestToast());
        edit(add, in(single, R.id.layout_people_num), "0");
        in(single, R.id.layout_save).performClick();
        assertEquals("容纳人数不能为0", ShadowToast.getTextOfLatestToast());

        click(add, R.id.layout_multiple);
        Fragment multiple = add.getSupportFragmentManager().findFragmentByTag("multiple");
        in(multiple, R.id.layout_save).performClick();
        assertEquals("请输入开始桌号", ShadowToast.getTextOfLatestToast());
        edit(add, in(multiple, R.id.layout_table_start), "1");
        in(multiple, R.id.layout_save).performClick();
        assertEquals("请输入添加数量", ShadowToast.getTextOfLatestToast());
        // A non-numeric count is refused with a format toast rather than saved.
        edit(add, in(multiple, R.id.layout_num), "五");
        in(multiple, R.id.layout_save).performClick();
        assertEquals("数字格式错误", ShadowToast.getTextOfLatestToast());
        // None of the refused saves may reach the server.
        assertTrue(server.store.list("table").isEmpty());
    }

    @Test
    public void tableIsEditedThenTablesPickedAreDeleted() {
        TableAddActivity add = addScreen();
        click(add, R.id.layout_multiple);
        Fragment multiple = add.getSupportFragmentManager().findFragmentByTag("multiple");
        edit(add, in(multiple, R.id.layout_table_start), "1");
        edit(add, in(multiple, R.id.layout_num), "3");
        edit(add, in(multiple, R.id.layout_people_num), "4");
        edit(add, in(multiple, R.id.layout_fee), "0");
        edit(add, in(multiple, R.id.layout_canju), "0");
        edit(add, in(multiple, R.id.layout_low), "0");
        in(multiple, R.id.layout_save).performClick();
        waitFor(add::isFinishing);
        reloaded(TableAddActivity.class, 3);

        android.support.v7.widget.RecyclerView grid = manager.findViewById(R.id.id_recycler_view);
        // Idling lets the reloaded grid lay out, so position 1 (the second table) has a view
        // holder to click.
        idle();
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_bg).performClick();
        TableEditActivity edit = next(manager, TableEditActivity.class);
        click(edit, R.id.layout_people_num);
        answerEditor(edit, "10");
        click(edit, R.id.layout_save);
        waitForToast("桌位更新成功");
        // The second stored record matches the grid's position 1 here, so its capacity should now
        // be 10.
        assertEquals(10, server.store.list("table").get(1).get("galleryful").getAsInt());
        reloaded(TableEditActivity.class, 3);

        click(manager, R.id.tv_delete);
        TableDeleteActivity delete = next(manager, TableDeleteActivity.class);
        click(delete, R.id.layout_delete);
        // Deleting with nothing selected only shows a toast and keeps the screen open.
        assertEquals("您尚未选择任何餐桌", ShadowToast.getTextOfLatestToast());
        // Select all ticks all three tables, so the delete empties the store.
        click(delete, R.id.tv_select_all);
        click(delete, R.id.layout_delete);
        waitFor(delete::isFinishing);
        assertTrue(server.store.list("table").isEmpty());
        reloaded(TableDeleteActivity.class, 0);
    }
}
