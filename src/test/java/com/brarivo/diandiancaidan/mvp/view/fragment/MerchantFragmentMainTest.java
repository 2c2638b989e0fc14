/*
 * Checks the merchant tab of MainActivity: after a paid sale it shows today's takings, member
 * top-ups and the shop name, each row opens its own screen, the takings are fetched again when the
 * activity comes back to the foreground, and the member row opens a web page whose URL carries the
 * login. Every test logs in as owner first, and the third test takes the token, shop and staff ids
 * for its expected URL from that login.
 */
package com.brarivo.diandiancaidan.mvp.view.fragment;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.StandInTest;
import com.brarivo.diandiancaidan.bean.UserBean;
import com.brarivo.diandiancaidan.mvp.view.activity.AcountInfoActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.CuisineStatisticsActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.EmployeeManagerActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.FoodManagerActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.MainActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.PermissionManagementActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.Sales;
import com.brarivo.diandiancaidan.mvp.view.activity.TableManagerActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MerchantFragmentMainTest extends StandInTest {

    @Test
    public void todaysTakingsAndEveryRowOpensItsScreen() {
        loginAsOwner();
        Sales.sellAndPay();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_merchant);
        // The figures load asynchronously, so this polls rather than asserting at once. The
        // takings route adds the realpay of type 1 payments made since local midnight;
        // tv_vip_money adds type 2 (member top-ups), and none are made here, so it stays 0.00.
        waitFor(() -> "63.00".equals(text(main, R.id.tv_today_money)));
        assertEquals("0.00", text(main, R.id.tv_vip_money));
        assertEquals("好味小馆", text(main, R.id.tv_account_name));
        // rows and screens are parallel arrays: rows[i] must open screens[i], so a new row needs
        // its screen at the same index. Two rows, account and mer_info, both lead to
        // AcountInfoActivity.
        int[] rows = {R.id.layout_account, R.id.mer_info, R.id.layout_rank, R.id.layout_food_management,
                R.id.layout_table_management, R.id.layout_people_management, R.id.layout_permission_management};
        Class<?>[] screens = {AcountInfoActivity.class, AcountInfoActivity.class, CuisineStatisticsActivity.class,
                FoodManagerActivity.class, TableManagerActivity.class, EmployeeManagerActivity.class,
                PermissionManagementActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            // The message is the screen's simple name, so a failure says which row broke; a
            // finishing activity would mean the screen closed itself straight away.
            assertTrue(screens[i].getSimpleName(), !next(main, screens[i].asSubclass(Activity.class)).isFinishing());
        }
    }

    @Test
    public void takingsAreReloadedWhenComingBackToTheTab() {
        loginAsOwner();
        // The controller is built here instead of using start() so the test can drive the
        // activity's lifecycle later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.tab_merchant);
        // Letting the first load finish before the sale ensures that the later 63.00 can only come
        // from a second load.
        settle();
        assertEquals("0.00", text(main, R.id.tv_today_money));
        Sales.sellAndPay();
        // Going through pause, stop, restart, start and resume is what returning to MainActivity
        // from another screen looks like; without a reload on this path the figure would stay
        // 0.00.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> "63.00".equals(text(main, R.id.tv_today_money)));
    }

    @Test
    public void memberPageLoadsTheMarketingUrlWithTheLogin() {
        UserBean.ResultBean user = loginAsOwner().getResult();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_merchant);
        click(main, R.id.layout_member_management);
        WebViewActivity page = next(main, WebViewActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        // The expected token is the login token with its "lmtAuthorization " prefix cut off;
        // shopId and staffId come from the first shop of the login.
        assertEquals("http://new.ordering.example/ddyxgl/yingxiao.htm?isapp=1&token="
                + user.getToken().substring("lmtAuthorization ".length()) + "&shopId=" + user.getShops().get(0).getShopId()
                + "&staffId=" + user.getShops().get(0).getStaffId(), shadowOf(web).getLastLoadedUrl());
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child with no id of its own, so every
        // ImageButton child is clicked; the page must then be finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(page.isFinishing());
    }
}
