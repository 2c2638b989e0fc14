/*
 * Tests AccountInfoActivity with the seeded owner logged in through the app's login call. One test
 * checks the shop name and post shown and confirms logout in its dialog, then expects the screen
 * to finish, both stored copies of the user to be cleared and LoginActivity to start. The other
 * test taps the two rows in turn and checks the screen each one opens.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.StandInTest;
import com.brarivo.diandiancaidan.app.MyApplication;
import com.brarivo.diandiancaidan.db.DaoUtils;
import com.brarivo.diandiancaidan.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AccountInfoActivityTest extends StandInTest {

    @Test
    public void logoutClearsTheStoredUserAndReturnsToLogin() {
        loginAsOwner();
        AccountInfoActivity screen = start(AccountInfoActivity.class);
        assertEquals("好味小馆", ((TextView) screen.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("店长", ((TextView) screen.findViewById(R.id.tv_post_name)).getText().toString());
        click(screen, R.id.btn_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Tapping the dialog's positive button and then idling the main looper runs the logout
        // handler before the checks below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
        assertNull(UserUtils.getUserInfo());
        // The user read back through DaoUtils is checked as well as the one UserUtils holds.
        assertNull(new DaoUtils(MyApplication.getContext()).getUser());
        next(screen, LoginActivity.class);
    }

    @Test
    public void rowsOpenThePasswordChangeAndThePrivacyPolicy() {
        loginAsOwner();
        AccountInfoActivity screen = start(AccountInfoActivity.class);
        click(screen, R.id.tv_modify_pwd);
        next(screen, ModifyPwdActivity.class);
        click(screen, R.id.tv_yszc);
        YszcActivity policy = next(screen, YszcActivity.class);
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(((TextView) policy.findViewById(R.id.tv_content)).getText().toString().contains("蓝牙"));
    }
}
