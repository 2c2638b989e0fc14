package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Intent;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.StandInTest;
import com.brarivo.diandiancaidan.app.MyApplication;
import com.brarivo.diandiancaidan.db.DaoUtils;
import com.brarivo.diandiancaidan.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends StandInTest {

    @Test
    public void seededLoginOpensMainActivityWithTheUserStored() {
        LoginActivity login = start(LoginActivity.class);
        setText(login, R.id.et_phone, Store.OWNER_PHONE);
        setText(login, R.id.et_pwd, Store.OWNER_PASSWORD);
        click(login, R.id.btn_login);
        // The login reply comes back asynchronously, so the test waits until the screen finishes
        // itself before looking for the started activity.
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is started with the very intent the login screen sent, so it runs on
        // exactly what the login handed over.
        start(MainActivity.class, next);
        // Kept in the database too, so it survives a restart of the app.
        assertEquals(Store.OWNER_PHONE, new DaoUtils(MyApplication.getContext()).getUser()
                .getResult().getShops().get(0).getLinkTelno());
        // The stored token carries the header scheme prefix, so later calls can send it as it
        // stands.
        assertTrue(UserUtils.getUserInfo().getResult().getToken().startsWith("lmtAuthorization "));
    }

    @Test
    public void emptyAccountIsRefusedBeforeAnyCall() {
        LoginActivity login = start(LoginActivity.class);
        setText(login, R.id.et_pwd, Store.OWNER_PASSWORD);
        click(login, R.id.btn_login);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        setText(login, R.id.et_phone, Store.OWNER_PHONE);
        setText(login, R.id.et_pwd, "000000");
        click(login, R.id.btn_login);
        waitForToast("密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login must not leave a half-stored user behind.
        assertNull(UserUtils.getUserInfo());
    }
}
