/*
 * Each test logs in, reaches the area list from the table manager, and fills AreaEditActivity one
 * field at a time through the editor helper. addArea checks the save refusals in turn (empty name,
 * empty code, empty service charge), each one before that field is filled. returned() then hands
 * the editor's OK result back to the manager by hand and waits for the list to reach the expected
 * count. After that the tests read the server's store to confirm what was saved, edited or
 * deleted.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.Switch;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.StandInTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Areas, through AreaManagerActivity (opened from TableManagerActivity) and AreaEditActivity. */
public class AreaManagerActivityTest extends StandInTest {

    private AreaManagerActivity manager;
    private ListView list;

    @Before
    public void open() {
        loginAsOwner();
        TableManagerActivity tables = start(TableManagerActivity.class);
        click(tables, R.id.tv_area);
        manager = next(tables, AreaManagerActivity.class);
        list = manager.findViewById(R.id.list_view);
        // Waits until btn_add is shown before any test taps it.
        waitFor(() -> manager.findViewById(R.id.btn_add).isShown());
    }

    private static void save(AreaEditActivity edit, String refusal) {
        click(edit, R.id.layout_save);
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    private static void edit(AreaEditActivity edit, int row, String text) {
        click(edit, row);
        answerEditor(edit, text);
    }

    private void returned(AreaEditActivity edit, String toast, int areas) {
        // Polls until the editor is finishing, then checks its last toast and that it set
        // RESULT_OK.
        waitFor(edit::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The editor's result is delivered to the manager here with an intent naming
        // AreaEditActivity, and list.getCount() must then reach the given number of areas.
        shadowOf(manager).receiveResult(new Intent(manager, AreaEditActivity.class), Activity.RESULT_OK, new Intent());
        waitFor(() -> list.getCount() == areas);
    }

    private AreaEditActivity addArea(String name) {
        click(manager, R.id.btn_add);
        AreaEditActivity edit = next(manager, AreaEditActivity.class);
        // Each refusal is checked before its field is filled, so name, code and service charge are
        // expected to be validated in that order.
        save(edit, "区域名称不能为空");
        edit(edit, R.id.layout_name, name);
        save(edit, "区域序号不能为空");
        edit(edit, R.id.layout_code, "1");
        save(edit, "服务费不能为空");
        edit(edit, R.id.layout_service_charge, "10");
        edit(edit, R.id.layout_canju, "2");
        edit(edit, R.id.layout_low, "200");
        ((Switch) edit.findViewById(R.id.switch_pay)).setChecked(true);
        click(edit, R.id.layout_save);
        return edit;
    }

    @Test
    public void areaIsAddedAfterTheChecksAndListed() {
        returned(addArea("大厅"), "添加区域成功", 1);
        JsonObject floor = server.store.list("floor").get(0);
        assertEquals("大厅", floor.get("floorName").getAsString());
        assertEquals(1, floor.get("order").getAsInt());
        // BigDecimal.compareTo ignores scale, so 10 matches however many decimals the store keeps.
        assertEquals(0, new BigDecimal("10").compareTo(floor.get("serviceCharge").getAsBigDecimal()));
        assertEquals(0, new BigDecimal("200").compareTo(floor.get("minMoney").getAsBigDecimal()));
        assertEquals(1, floor.get("isPayBefore").getAsInt());
        assertEquals(1, floor.get("status").getAsInt());
    }

    @Test
    public void areaIsEditedThenDeleted() {
        returned(addArea("大厅"), "添加区域成功", 1);
        // An item click on row 0 with a null view opens the editor for the first area.
        list.performItemClick(null, 0, 0);
        AreaEditActivity edit = next(manager, AreaEditActivity.class);
        edit(edit, R.id.layout_name, "二楼大厅");
        ((Switch) edit.findViewById(R.id.switch_valid)).setChecked(false);
        click(edit, R.id.layout_save);
        returned(edit, "修改区域成功", 1);
        JsonObject floor = server.store.list("floor").get(0);
        assertEquals("二楼大厅", floor.get("floorName").getAsString());
        assertEquals(0, floor.get("status").getAsInt());

        list.performItemClick(null, 0, 0);
        edit = next(manager, AreaEditActivity.class);
        click(edit, R.id.iv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        returned(edit, "操作成功", 0);
        assertTrue(server.store.list("floor").isEmpty());
    }
}
