package com.brarivo.diandiancaidan.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.StandInTest;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shop's settings (功能设置), loaded with getPerm and saved with updatePerm. */
public class PermissionManagementActivityTest extends StandInTest {

    private static PermissionManagementActivity open() {
        PermissionManagementActivity screen = start(PermissionManagementActivity.class);
        // The settings layout becomes visible once loading is done, so reading the switches before
        // that could see defaults.
        waitFor(() -> screen.findViewById(R.id.layout_permission).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static boolean checked(PermissionManagementActivity screen, int id) {
        return ((Switch) screen.findViewById(id)).isChecked();
    }

    private static String text(PermissionManagementActivity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void savedSettingsAreReadBackWhenTheScreenOpensAgain() {
        loginAsOwner();
        PermissionManagementActivity screen = open();
        // A new shop starts with pay-before-meal off and a tableware charge of 0.
        assertFalse(checked(screen, R.id.switch_beforemeal));
        assertEquals("0", text(screen, R.id.edit_ware));

        ((Switch) screen.findViewById(R.id.switch_beforemeal)).setChecked(true);
        ((Switch) screen.findViewById(R.id.switch_clear)).setChecked(true);
        setText(screen, R.id.edit_ware, "2.5");
        // The minimum price field is left empty to check how an empty amount is sent.
        setText(screen, R.id.edit_lowprice, "");
        click(screen, R.id.layout_save);
        waitForToast("修改成功");
        JsonObject shop = server.store.shop();
        // The switch_beforemeal switch is stored as isPayBefore 1.
        assertEquals(1, shop.get("isPayBefore").getAsInt());
        assertEquals("2.5", shop.get("tableWare").getAsString());
        // An empty field goes as "0.00".
        assertEquals("0.00", shop.get("minMoney").getAsString());

        // A new screen reloads from the server, so these checks see what was saved and not what
        // was typed.
        screen = open();
        assertTrue(checked(screen, R.id.switch_beforemeal));
        assertTrue(checked(screen, R.id.switch_clear));
        assertEquals("2.5", text(screen, R.id.edit_ware));
        // The empty minimum price comes back as "0.00", not as an empty field.
        assertEquals("0.00", text(screen, R.id.edit_lowprice));
    }
}
