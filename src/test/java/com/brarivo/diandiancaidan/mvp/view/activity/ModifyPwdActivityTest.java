package com.brarivo.diandiancaidan.mvp.view.activity;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.StandInTest;
import com.brarivo.diandiancaidan.network.LoginNetwork;

import org.junit.Test;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ModifyPwdActivityTest extends StandInTest {

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() {
        loginAsOwner();
        ModifyPwdActivity screen = start(ModifyPwdActivity.class);
        submit(screen, Store.OWNER_PASSWORD, "123456");
        waitForToast("修改密码成功");
        assertTrue(screen.isFinishing());
        // The new password has to work from now on; the old one is then tried directly against the
        // gateway.
        login(Store.OWNER_PHONE, "123456");
        assertEquals("密码错误", loginReply(Store.OWNER_PASSWORD));
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        loginAsOwner();
        ModifyPwdActivity screen = start(ModifyPwdActivity.class);
        submit(screen, "000000", "123456");
        waitForToast("原密码错误");
        assertFalse(screen.isFinishing());
        // After the refused change the original password must still log in.
        login(Store.OWNER_PHONE, Store.OWNER_PASSWORD);
    }

    private static void submit(ModifyPwdActivity screen, String old, String pwd) {
        setText(screen, R.id.et_old_pwd, old);
        setText(screen, R.id.et_new_pwd, pwd);
        click(screen, R.id.btn_submit);
    }

    /**
     * Calls the gateway's login directly and blocks for its first reply, returning the server's
     * "msg" field instead of going through the screen.
     */
    private static String loginReply(String password) {
        return LoginNetwork.getGatewayApi().login(Store.OWNER_PHONE, password).toBlocking().first()
                .get("msg").getAsString();
    }
}
