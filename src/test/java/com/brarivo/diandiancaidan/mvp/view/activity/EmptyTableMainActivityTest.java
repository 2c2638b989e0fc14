/*
 * Tests the screen for a table without an order, reached by tapping the table on the main screen.
 * Opening such a table asks for a guest count when its area charges tableware; an opened table
 * with no order can be freed again. Each test reads the table's stored record to see the status
 * the server now holds.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.TablesTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EmptyTableMainActivityTest extends TablesTest {

    /** B1's area charges tableware, so opening it asks how many guests sit down. */
    @Test
    public void opensATableForTheChosenGuests() {
        EmptyTableMainActivity table = tapTable(mainWithTables(), "B1", EmptyTableMainActivity.class);
        // A free table offers 开桌.
        assertEquals("开桌", text(table, R.id.btn_open_or_clear));
        click(table, R.id.btn_open_or_clear);
        Dialog guests = latestDialog();
        // The guest count is picked by tapping the 4 tile in the dialog's grid.
        click(withText(guests.<GridView>findViewById(R.id.grid_view), "4"), R.id.layout_name);
        guests.findViewById(R.id.btn_confirm).performClick();
        waitForToast("开桌成功");

        // An opened table is stored with tableStatus 3 and the chosen count in peoples.
        assertEquals(3, tableRecord("B1").get("tableStatus").getAsInt());
        assertEquals(4, tableRecord("B1").get("peoples").getAsInt());
        assertFalse(guests.isShowing());
        // On success the screen starts MainActivity and finishes itself.
        Intent back = shadowOf(table).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(table.isFinishing());
    }

    @Test
    public void confirmingWithoutAGuestCountIsRefused() {
        EmptyTableMainActivity table = tapTable(mainWithTables(), "B1", EmptyTableMainActivity.class);
        click(table, R.id.btn_open_or_clear);
        Dialog guests = latestDialog();
        guests.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals("请选择就餐人数", ShadowToast.getTextOfLatestToast());
        // With no count picked, the dialog stays open and the table stays at status 0.
        assertTrue(guests.isShowing());
        assertEquals(0, tableRecord("B1").get("tableStatus").getAsInt());
    }

    /** An opened table without an order is locked (freed) again. */
    @Test
    public void locksAnOpenedTableWithoutAnOrder() {
        seat("A1", 2);
        EmptyTableMainActivity table = tapTable(mainWithTables(), "A1", EmptyTableMainActivity.class);
        // An opened table offers 锁桌 instead of 开桌.
        assertEquals("锁桌", text(table, R.id.btn_open_or_clear));
        click(table, R.id.btn_open_or_clear);
        waitForToast("清桌成功");
        // Freeing sets tableStatus back to 0.
        assertEquals(0, tableRecord("A1").get("tableStatus").getAsInt());
        assertEquals(MainActivity.class.getName(), shadowOf(table).getNextStartedActivity().getComponent().getClassName());
    }
}
