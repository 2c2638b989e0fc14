/*
 * Checks that AcountInfoActivity shows the seeded shop's name, address, contact name and owner
 * phone after login, and that tapping iv_account_title opens AccountInfoActivity.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;


import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.StandInTest;

import org.junit.Test;

import standin.Store;

import static org.junit.Assert.assertEquals;

public class AcountInfoActivityTest extends StandInTest {

    @Test
    public void showsTheShopAndOpensTheAccount() {
        loginAsOwner();
        AcountInfoActivity screen = start(AcountInfoActivity.class);
        assertEquals("好味小馆", text(screen, R.id.tv_shop_name));
        assertEquals("人民路1号", text(screen, R.id.tv_shop_address));
        assertEquals("王老板", text(screen, R.id.tv_contact_name));
        assertEquals(Store.OWNER_PHONE, text(screen, R.id.tv_contact_phone));
        // next() fails unless the last activity this tap started is AccountInfoActivity.
        click(screen, R.id.iv_account_title);
        next(screen, AccountInfoActivity.class);
    }
}
