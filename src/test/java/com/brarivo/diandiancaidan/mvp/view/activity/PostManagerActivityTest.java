/*
 * Tests the post list and the post edit screen together. A fresh PostManagerActivity is opened as
 * owner before each test. Posts are added or edited by filling PostEditActivity, ticking rows in
 * its permission dialog and saving. The edit screen's result is passed back to the manager by hand
 * so the list reloads. The stored post's "modules" string is then compared with the codes in the
 * powercode array at the ticked row positions.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.StandInTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posts and their function permissions, through PostManagerActivity and PostEditActivity. */
public class PostManagerActivityTest extends StandInTest {

    /**
     * The screen opened before each test; returned() passes results back to it.
     */
    private PostManagerActivity manager;
    private ListView list;

    @Before
    public void open() {
        loginAsOwner();
        manager = start(PostManagerActivity.class);
        list = manager.findViewById(R.id.list_view);
        // The add button being shown is the sign that the screen has finished loading.
        waitFor(() -> manager.findViewById(R.id.btn_add).isShown());
    }

    private PostEditActivity addForm() {
        click(manager, R.id.btn_add);
        return next(manager, PostEditActivity.class);
    }

    /** Opens "选择功能权限" and taps these rows. */
    private static AlertDialog tapPowers(PostEditActivity edit, int... rows) {
        click(edit, R.id.layout_power);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int row : rows) {
            // Each click toggles a multi-choice row, so tapping a row that starts checked unchecks
            // it.
            dialog.getListView().performItemClick(null, row, row);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the positive button's handler write the choice back to the edit screen.
        idle();
        // The dialog is returned so callers can read its checked rows after it closes.
        return dialog;
    }

    private void saved(PostEditActivity edit, String toast) {
        click(edit, R.id.layout_save);
        returned(edit, toast);
    }

    private void returned(PostEditActivity edit, String toast) {
        // Saving and deleting both finish the edit screen, so finishing marks the end of the
        // request.
        waitFor(edit::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Robolectric does not deliver the finished screen's result by itself; it is fed to the
        // manager here, and the list checks that follow rely on it.
        shadowOf(manager).receiveResult(new Intent(manager, PostEditActivity.class), Activity.RESULT_OK, new Intent());
    }

    private void addPost(String name, int... powers) {
        PostEditActivity edit = addForm();
        click(edit, R.id.layout_name);
        // Typing the name into the editor opened by layout_name.
        answerEditor(edit, name);
        tapPowers(edit, powers);
        saved(edit, "添加成功");
    }

    private static JsonObject post() {
        // Tests keep at most one post, so the first stored post is the one under test.
        return server.store.list("post").get(0);
    }

    @Test
    public void addedPostCarriesTheCodesOfThePermissionsPicked() {
        addPost("收银员", 0, 1, 2);
        waitFor(() -> list.getCount() == 1);
        String[] codes = manager.getResources().getStringArray(R.array.powercode);
        // Rows 0, 1 and 2 give their codes joined with commas in row order.
        assertEquals(codes[0] + "," + codes[1] + "," + codes[2], post().get("modules").getAsString());
        // A new post is stored enabled.
        assertEquals(1, post().get("enable").getAsInt());
    }

    @Test
    public void editShowsThePostsPermissionsCheckedAndSavesTheChange() {
        addPost("收银员", 0, 1);
        waitFor(() -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        PostEditActivity edit = next(manager, PostEditActivity.class);
        // Row 1 starts checked and is unticked; row 4 is ticked.
        AlertDialog dialog = tapPowers(edit, 1, 4);
        assertTrue(dialog.getListView().isItemChecked(0));
        assertFalse(dialog.getListView().isItemChecked(1));
        click(edit, R.id.layout_name);
        answerEditor(edit, "收银主管");
        saved(edit, "操作成功"); // the server's msg
        String[] codes = manager.getResources().getStringArray(R.array.powercode);
        // Rows 0 and 1 were ticked when adding; tapping 1 and 4 leaves 0 and 4, which gives
        // codes[0] + "," + codes[4].
        assertEquals(codes[0] + "," + codes[4], post().get("modules").getAsString());
        assertEquals("收银主管", post().get("postName").getAsString());
    }

    @Test
    public void deleteRemovesThePost() {
        addPost("收银员", 0);
        waitFor(() -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        PostEditActivity edit = next(manager, PostEditActivity.class);
        click(edit, R.id.iv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        returned(edit, "删除成功");
        waitFor(() -> list.getCount() == 0);
        assertTrue(server.store.list("post").isEmpty());
    }

    @Test
    public void nameAndPermissionsAreRequired() {
        PostEditActivity edit = addForm();
        click(edit, R.id.layout_save);
        // The name is checked before the permissions.
        assertEquals("职位名称不能为空", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.layout_name);
        answerEditor(edit, "收银员");
        click(edit, R.id.layout_save);
        assertEquals("功能权限不能为空", ShadowToast.getTextOfLatestToast());
        // The screen stays open while either field is missing.
        assertFalse(edit.isFinishing());
    }
}
