/*
 * Tests staff management through the list screen, the edit screen and the post picker. Before each
 * test the owner logs in and two posts are created through the app's Network API, so the picker
 * lists 厨师 at row 0 and 服务员 at row 1. Child screens are not returned from by the framework:
 * helpers take the started intent, drive the child, and deliver its result to the parent with
 * receiveResult. Stored staff records are then checked in the server's store.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.StandInTest;
import com.brarivo.diandiancaidan.bean.UserBean;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.UserUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Staff, through EmployeeManagerActivity, EmployeeEditActivity and the PostListActivity picker. */
public class EmployeeManagerActivityTest extends StandInTest {

    /**
     * Post ids returned by the server, compared with the postId stored on staff records.
     */
    private int cook, waiter;

    @Before
    public void seedPosts() {
        loginAsOwner();
        cook = addPost("厨师");
        waiter = addPost("服务员");
    }

    private static UserBean.ResultBean.ShopsBean shop() {
        return UserUtils.getUserInfo().getResult().getShops().get(0);
    }

    private static int addPost(String name) {
        // Runs as the logged-in owner and blocks for the first reply. The reply's result field is
        // the new post id.
        return Network.getGatewayApi().addPost(name, 1, "A01", UserUtils.getUserInfo().getResult().getToken(),
                shop().getShopId(), shop().getStaffId()).toBlocking().first().get("result").getAsInt();
    }

    /** Picks the post at this row in the PostListActivity the edit screen opens. */
    private static void pickPost(EmployeeEditActivity edit, int row) {
        click(edit, R.id.layout_post);
        // The request intent is only peeked, so it is still available for receiveResult once the
        // picker has finished.
        Intent request = shadowOf(edit).peekNextStartedActivity();
        PostListActivity picker = next(edit, PostListActivity.class);
        ListView list = picker.findViewById(R.id.list_view);
        // Exactly two rows are expected because seedPosts created two posts.
        waitFor(() -> list.getCount() == 2);
        list.performItemClick(null, row, row);
        // Tapping a row finishes the picker at once with its result set.
        assertTrue(picker.isFinishing());
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private static JsonObject staff(String phone) {
        // Linear search by phone. It returns null when no record matches, which
        // deleteRemovesTheEmployee relies on.
        for (JsonObject staff : server.store.list("staff")) {
            if (staff.get("phone").getAsString().equals(phone)) {
                return staff;
            }
        }
        return null;
    }

    private static EmployeeEditActivity addForm(EmployeeManagerActivity manager) {
        // The add button is tapped only once it is shown.
        waitFor(() -> manager.findViewById(R.id.btn_add).isShown());
        click(manager, R.id.btn_add);
        return next(manager, EmployeeEditActivity.class);
    }

    private static void save(EmployeeEditActivity edit, String refusal) {
        click(edit, R.id.layout_save);
        // Each refused save leaves the toast of the first check that failed.
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the work posted by the dialog's confirm button.
        idle();
    }

    /** Adds an employee through the form, then returns to the list, which reloads. */
    private static void add(EmployeeManagerActivity manager, String name, int postRow, String code, String phone) {
        EmployeeEditActivity edit = addForm(manager);
        click(edit, R.id.layout_name);
        answerEditor(edit, name);
        pickPost(edit, postRow);
        click(edit, R.id.layout_code);
        answerEditor(edit, code);
        click(edit, R.id.layout_phone);
        answerEditor(edit, phone);
        click(edit, R.id.layout_save);
        // The save reply comes back asynchronously; the form finishes with RESULT_OK once the
        // employee is added.
        waitFor(edit::isFinishing);
        assertEquals("添加员工成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The list gets the result through an intent for EmployeeEditActivity carrying isAdd true,
        // built here rather than taken from the started request.
        shadowOf(manager).receiveResult(new Intent(manager, EmployeeEditActivity.class).putExtra("isAdd", true),
                Activity.RESULT_OK, new Intent());
    }

    @Test
    public void addedEmployeeIsListedWithThePostPicked() {
        EmployeeManagerActivity manager = start(EmployeeManagerActivity.class);
        add(manager, "小李", 1, "007", "13912345678");
        ListView list = manager.findViewById(R.id.list_view);
        waitFor(() -> list.getCount() == 1);
        JsonObject staff = staff("13912345678");
        // Row 1 is 服务员, so both the stored post id and the role name must be the waiter's.
        assertEquals(waiter, staff.get("postId").getAsInt());
        assertEquals("服务员", staff.get("roleName").getAsString());
        // A new employee is stored with enable 1.
        assertEquals(1, staff.get("enable").getAsInt());
    }

    @Test
    public void editKeepsThePostAndResetGivesTheDefaultPassword() {
        EmployeeManagerActivity manager = start(EmployeeManagerActivity.class);
        add(manager, "小李", 0, "007", "13912345678");
        ListView list = manager.findViewById(R.id.list_view);
        waitFor(() -> list.getCount() == 1);
        // The employee changes the password; the owner resets it from the edit screen.
        login("13912345678", "123456");
        Network.getGatewayApi().changePwd("123456", "999999", UserUtils.getUserInfo().getResult().getToken(),
                shop().getShopId(), shop().getStaffId()).toBlocking().first();
        // Logging back in as the owner restores the owner's token before the edit screen is used.
        loginAsOwner();

        list.performItemClick(null, 0, 0);
        EmployeeEditActivity edit = next(manager, EmployeeEditActivity.class);
        assertEquals("厨师", ((android.widget.TextView) edit.findViewById(R.id.tv_post)).getText().toString());
        click(edit, R.id.layout_reset_pwd);
        confirm();
        waitForToast("重置密码成功！");
        // Logging in with 123456 after the reset checks that the default password is back; the
        // owner then logs in again.
        login("13912345678", "123456");
        loginAsOwner();

        click(edit, R.id.layout_name);
        answerEditor(edit, "李师傅");
        click(edit, R.id.layout_save);
        waitFor(edit::isFinishing);
        assertEquals("编辑员工成功", ShadowToast.getTextOfLatestToast());
        JsonObject staff = staff("13912345678");
        assertEquals("李师傅", staff.get("name").getAsString());
        // Renaming keeps the post picked when adding, 厨师 from row 0.
        assertEquals(cook, staff.get("postId").getAsInt());
    }

    @Test
    public void deleteRemovesTheEmployee() {
        EmployeeManagerActivity manager = start(EmployeeManagerActivity.class);
        add(manager, "小李", 0, "007", "13912345678");
        ListView list = manager.findViewById(R.id.list_view);
        waitFor(() -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        EmployeeEditActivity edit = next(manager, EmployeeEditActivity.class);
        click(edit, R.id.iv_delete);
        confirm();
        waitFor(edit::isFinishing);
        assertEquals("删除员工成功", ShadowToast.getTextOfLatestToast());
        // The record is removed from the store, not just flagged.
        assertNull(staff("13912345678"));
    }

    @Test
    public void addFormChecksInOrderAndRefusesABadPhone() {
        EmployeeEditActivity edit = addForm(start(EmployeeManagerActivity.class));
        // Each fill moves the refusal on to the next check: name, post, code, phone, then phone
        // format.
        save(edit, "员工姓名不能为空");
        click(edit, R.id.layout_name);
        answerEditor(edit, "小李");
        save(edit, "员工职位不能为空");
        pickPost(edit, 0);
        save(edit, "员工编号不能为空");
        click(edit, R.id.layout_code);
        answerEditor(edit, "007");
        save(edit, "员工手机号不能为空");
        click(edit, R.id.layout_phone);
        answerEditor(edit, "18412345678");
        // This 11-digit number is still refused by the format check.
        save(edit, "员工手机号格式错误，请重新填写");
        // The store holds only the one staff record it had before, so no refused save added
        // anyone.
        assertEquals(1, server.store.list("staff").size());
    }
}
