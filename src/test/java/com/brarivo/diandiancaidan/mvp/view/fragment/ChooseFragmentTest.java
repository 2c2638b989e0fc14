/*
 * Tests the tables tab of MainActivity: the status tabs and the area popup filter the listed
 * tables, and a tap opens the screen that fits the table's state. The first test seats B1 and A1
 * and then submits one dish for A1 through the gateway. It checks the names under the unpaid,
 * paid, empty and all tabs, together with an area filter, and the screen each tap opens. The
 * second test shows that selecting the tab again picks up a table created through the gateway
 * while another tab was showing.
 */
package com.brarivo.diandiancaidan.mvp.view.fragment;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.TablesTest;
import com.brarivo.diandiancaidan.mvp.view.activity.EmptyTableMainActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.MainActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.NTableBillDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChooseFragmentTest extends TablesTest {

    @Test
    public void tablesByStatusAndFloorOpenTheirScreens() {
        // Both tables are seated, but only A1 gets an order, so B1 appears under neither the
        // unpaid nor the empty tab.
        seat("B1", 2);
        seat("A1", 2);
        JsonArray meals = new JsonArray();
        JsonObject meal = new JsonObject();
        meal.addProperty("id", pork);
        meal.addProperty("num", 1);
        meals.add(meal);
        result(api.submitBill(tableRecord("A1").get("id").getAsInt(), meals.toString(), 0, "", "[]", token, shopId, staffId));

        MainActivity main = mainWithTables();
        assertEquals("A1,A2,B1", tableNames(main));
        // One 红烧肉 at 38 is A1's whole order, shown as its money.
        assertEquals("￥38.0", text(withText(grid(main), "A1"), R.id.tv_money));
        click(main, R.id.tv_un_pay);
        waitFor(() -> "A1".equals(tableNames(main)));
        click(main, R.id.tv_pay);
        waitFor(() -> "".equals(tableNames(main)));
        click(main, R.id.tv_empty);
        waitFor(() -> "A2".equals(tableNames(main)));

        // The floor popup lists 全部 and the areas; choosing one keeps the status tab.
        click(main, R.id.layout_choose_type);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView floors = pop.getContentView().findViewById(R.id.list_view);
        // Three rows: 全部 plus the two areas.
        assertEquals(3, floors.getCount());
        clickItem(floors, "包间");
        assertFalse(pop.isShowing());
        assertEquals("包间", text(main, R.id.tv_restaurant_name));
        // The empty tab stays active, and 包间's only table, B1, is seated, so nothing is listed.
        waitFor(() -> "".equals(tableNames(main)));
        click(main, R.id.tv_all);
        waitFor(() -> "B1".equals(tableNames(main)));

        Intent opened = tapTable(main, "B1", EmptyTableMainActivity.class).getIntent();
        // B1 is seated without dishes, so it opens EmptyTableMainActivity with isOpen set.
        assertTrue(opened.getBooleanExtra("isOpen", false));
        assertEquals("3", opened.getStringExtra("haveware"));
        click(main, R.id.layout_choose_type);
        clickItem(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .<ListView>findViewById(R.id.list_view), "全部");
        waitFor(() -> "A1,A2,B1".equals(tableNames(main)));
        // A2 was never seated, so isOpen is false; A1 has an order and opens the bill screen
        // instead.
        assertFalse(tapTable(main, "A2", EmptyTableMainActivity.class).getIntent().getBooleanExtra("isOpen", true));
        assertEquals(NTableBillDetailActivity.class.getName(), tapTable(main, "A1").getComponent().getClassName());
    }

    @Test
    public void tappingTheTablesTabShowsTablesAddedElsewhere() {
        MainActivity main = mainWithTables();
        // Leaving the tab before adding C1 on a new floor checks that returning to it reloads the
        // list.
        click(main, R.id.tab_merchant);
        table("C1", floor("二楼", "0"));
        click(main, R.id.tab_table);
        waitFor(() -> "A1,A2,B1,C1".equals(tableNames(main)));
    }
}
