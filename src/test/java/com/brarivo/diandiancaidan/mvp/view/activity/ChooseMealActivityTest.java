/*
 * Drives the table-ordering screen under Robolectric and checks what reaches the server. Each test
 * opens table A2 or B1 with orderAt and adds dishes, specs, add-ons or a taste remark. It then
 * checks the total in the bottom bar, the rows of the cart pop-up, the SubmitBillActivity that
 * confirm opens, and the order record that theOrder reads back after submitting. The prices these
 * tests rely on are 红烧肉 38, 米饭 2, 水煮鱼 48 or 68 by spec, and 酸菜鱼 58 with 5 more for 加豆腐. Amounts
 * are compared as the two-decimal strings the screens show.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.TablesTest;
import com.brarivo.diandiancaidan.bean.MealBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ChooseMealActivityTest extends TablesTest {

    /** Taps the cart bar: the dish rows of the pop-up it opens. */
    private static ListView cartLines(ChooseMealActivity meal) {
        // The pop-up exists only after the bottom bar is tapped, so the click must come before the
        // latest pop-up window is read.
        click(meal, R.id.layout_bottom);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_list_view_food);
    }

    private static List<MealBean> meals(SubmitBillActivity submit) {
        // The order screen gets the cart as a Parcelable list under the "meal" extra. It has one
        // entry per dish line, not per portion.
        return submit.getIntent().getExtras().getParcelableArrayList("meal");
    }

    @Test
    public void ordersDishesFromTheCategoriesIntoTheCart() {
        ChooseMealActivity meal = orderAt("A2");
        assertEquals("A2", text(meal, R.id.tv_title));
        add(meal, "红烧肉");
        add(meal, "红烧肉");
        clickItem(meal.findViewById(R.id.list_view_category), "主食");
        add(meal, "米饭");
        // Worked: two 红烧肉 at 38 plus one 米饭 at 2 is 78.00. tv_total_num counts dish lines, so it
        // shows 2, not 3.
        assertEquals("78.00", text(meal, R.id.tv_total_money));
        assertEquals("2", text(meal, R.id.tv_total_num));

        // The cart popup lists the dishes; its minus takes one 红烧肉 off.
        click(meal, R.id.layout_bottom);
        PopupWindow cart = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lines = cart.getContentView().findViewById(R.id.pop_list_view_food);
        // There is one row per dish, so two rows even though three portions are in the cart.
        assertEquals(2, lines.getCount());
        click(withText(lines, "红烧肉"), R.id.iv_minus);
        // Taking one 红烧肉 off leaves 38 + 2 = 40.00.
        assertEquals("40.00", text(meal, R.id.tv_total_money));
        click(cart.getContentView(), R.id.tv_back);

        SubmitBillActivity submit = confirm(meal);
        assertEquals(2, meals(submit).size());
        // The order screen adds 元 to the money and shows the line count as 共N项.
        assertEquals("40.00元", text(submit, R.id.tv_total_money));
        assertEquals("共2项", text(submit, R.id.tv_food_num));
    }

    @Test
    public void aCountTypedOverTheShownOneIsTaken() {
        ChooseMealActivity meal = orderAt("A2");
        add(meal, "红烧肉");
        // idle lets the food list redraw before the count field is read from the dish's row.
        idle();
        EditText count = withText(foods(meal), "红烧肉").findViewById(R.id.tv_number);
        // The count field shows the quantity as a decimal, here 1.0.
        assertEquals("1.0", count.getText().toString());
        count.setText("3.0");
        // The typed value takes effect through the editor's done action, as the soft keyboard
        // would send it; 3 × 38 = 114.00.
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("114.00", text(meal, R.id.tv_total_money));
    }

    @Test
    public void anEmptyCartIsNotSubmitted() {
        ChooseMealActivity meal = orderAt("A2");
        click(meal, R.id.btn_confirm);
        assertEquals("您尚未点菜", ShadowToast.getTextOfLatestToast());
        // With an empty cart, confirm only shows the toast and starts no activity.
        assertNull(shadowOf(meal).getNextStartedActivity());
    }

    @Test
    public void aSpecsPriceReachesTheCartAndTheOrder() {
        ChooseMealActivity meal = orderAt("A2");
        // The spec row opens a dialog instead of adding the dish directly.
        click(withText(foods(meal), "水煮鱼"), R.id.layout_choose_spec);
        Dialog specs = latestDialog();
        RadioGroup choices = specs.findViewById(R.id.gadiogroup);
        withText(choices, "大份").performClick();
        // The dialog's positive button shows the price of the picked spec with a ￥ sign.
        assertEquals("￥68.00", text(specs.findViewById(R.id.positiveButton), R.id.positiveButton));
        // In this dialog the negative button adds the dish to the cart. The dialog stays open
        // afterwards and is closed with closebtn.
        specs.findViewById(R.id.negativeButton).performClick();
        idle();
        assertEquals("68.00", text(meal, R.id.tv_total_money));
        specs.findViewById(R.id.closebtn).performClick();

        SubmitBillActivity submit = confirm(meal);
        MealBean fish = meals(submit).get(0);
        // The order screen folds the spec into the dish name in parentheses. The stored order line
        // keeps only the spec name, in itemName.
        assertEquals("水煮鱼(大份)", fish.getName());
        assertEquals(68, fish.getPrice().intValue());
        click(submit, R.id.btn_submit);
        // Waiting for the success toast makes sure the submit reply has arrived before theOrder()
        // reads the stored order.
        waitForToast("下单成功！");
        JsonObject line = theOrder().getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals("大份", line.get("itemName").getAsString());
        assertEquals(68, line.get("money").getAsInt());
    }

    /** 酸菜鱼 加豆腐 (63), a 小份 水煮鱼 (48) and 米饭 cost the same in the cart, the order screen and the bill. */
    @Test
    public void anAddOnIsChargedAlikeInTheCartTheOrderAndTheBill() {
        ChooseMealActivity meal = orderAt("A2");
        View fish = fishWith(meal, "加豆腐");
        // One plus and one minus in the add-on dialog leave one portion: 58 + 5 = 63.00.
        click(fish, R.id.jiabtn);
        click(fish, R.id.jianbtn);
        assertEquals("63.00", text(meal, R.id.tv_total_money));
        click(fish, R.id.closebtn);
        click(withText(foods(meal), "水煮鱼"), R.id.layout_choose_spec);
        // Confirming the spec dialog without picking a spec adds the default 小份 at 48.
        click(latestDialog().getWindow().getDecorView(), R.id.negativeButton);
        clickItem(meal.findViewById(R.id.list_view_category), "主食");
        add(meal, "米饭");

        ListView lines = cartLines(meal);
        // Each cart row shows that line's money, add-on included, with a ￥ sign.
        assertEquals("￥63.00", text(withText(lines, "酸菜鱼"), R.id.tv_money));
        click(withText(lines, "米饭"), R.id.iv_add);
        // One more 米饭 from the cart row makes 63 + 48 + 2 × 2 = 115.00.
        assertEquals("115.00", text(meal, R.id.tv_total_money));

        SubmitBillActivity submit = confirm(meal);
        assertEquals("115.00元", text(submit, R.id.tv_total_money));
        click(submit, R.id.btn_submit);
        waitForToast("下单成功！");
        // Summing money over every detail line checks that the server billed the same 115. The
        // delta of 0 holds because these values are whole numbers.
        double billed = 0;
        for (JsonElement line : theOrder().getAsJsonArray("details")) {
            billed += line.getAsJsonObject().get("money").getAsDouble();
        }
        assertEquals(115, billed, 0);
    }

    /** 酸菜鱼 on offer at 48: + then − in its dialog leaves one portion 加豆腐 at 53, in the total and the cart row. */
    @Test
    public void minusKeepsTheOfferPriceOfADishWithAnAddOn() {
        // The offer is written straight into the server's store before the screen loads the menu.
        for (JsonObject good : server.store.list("good")) {
            if ("酸菜鱼".equals(good.get("name").getAsString())) {
                good.addProperty("isPromote", 1);
                good.addProperty("promotionPrice", 48);
            }
        }
        ChooseMealActivity meal = orderAt("A2");
        View fish = fishWith(meal, "加豆腐");
        click(fish, R.id.jiabtn);
        // Two portions at the offer price with the add-on cost 2 × (48 + 5) = 106.00.
        assertEquals("106.00", text(meal, R.id.tv_total_money));
        click(fish, R.id.jianbtn);
        // The minus takes off one portion at the same 53, leaving 53.00.
        assertEquals("53.00", text(meal, R.id.tv_total_money));
        click(fish, R.id.closebtn);
        ListView lines = cartLines(meal);
        assertEquals("￥53.00", text(withText(lines, "酸菜鱼"), R.id.tv_money));
    }

    /** B1's area charges 3 per guest; seated with 4, the cart starts with 12.00 of tableware. */
    @Test
    public void tablewareIsChargedPerGuest() {
        seat("B1", 4);
        ChooseMealActivity meal = orderAt("B1");
        // The tableware charge appears after the screen loads, so the test waits for it: 3 × 4 =
        // 12.00. The dish count stays 0 because tableware is not a dish line.
        waitFor(() -> "12.00".equals(text(meal, R.id.tv_total_money)));
        assertEquals("0", text(meal, R.id.tv_total_num));
        add(meal, "红烧肉");
        // Adding 红烧肉 makes 12 + 38 = 50.00.
        assertEquals("50.00", text(meal, R.id.tv_total_money));
        click(confirm(meal), R.id.btn_submit);
        waitForToast("下单成功！");
        for (JsonElement line : theOrder().getAsJsonArray("details")) {
            // The tableware detail is the line with goodId -1; its num is the guest count and its
            // money is 4 × 3. The loop returns at the first such line, and falling out of it fails
            // the test.
            if (line.getAsJsonObject().get("goodId").getAsInt() == -1) {
                assertEquals(4, line.getAsJsonObject().get("num").getAsInt());
                assertEquals(12, line.getAsJsonObject().get("money").getAsInt());
                return;
            }
        }
        throw new AssertionError("no tableware line");
    }

    @Test
    public void pinyinInitialsFindTheDish() {
        ChooseMealActivity meal = orderAt("A2");
        // hsr are the pinyin initials of 红烧肉.
        setText(meal, R.id.edit_query, "hsr");
        // Moving the main looper 600 ms ahead runs any delayed work the search field posted before
        // the lists are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idle();
        // While a query is active the category list is hidden and the food list holds only
        // matches.
        assertEquals(View.GONE, meal.findViewById(R.id.list_view_category).getVisibility());
        assertEquals(1, foods(meal).getCount());
        withText(foods(meal), "红烧肉");
        click(meal, R.id.btn_delete_input);
        // Clearing the query brings back the full list of three dishes.
        assertEquals(3, foods(meal).getCount());
    }

    /** Tapping an ordered dish's picture opens its taste remark; the remark goes with the dish. */
    @Test
    public void aTasteRemarkGoesWithTheDish() {
        ChooseMealActivity meal = orderAt("A2");
        add(meal, "红烧肉");
        click(withText(foods(meal), "红烧肉"), R.id.iv_icon);
        // The remark dialog opens after a delay, so the test waits for it before reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog remark = latestDialog();
        assertEquals("红烧肉口味备注", text(remark.findViewById(R.id.tv_name), R.id.tv_name));
        // The tapped tag and the typed text are joined with one space, tag first, into the dish's
        // remark.
        click(withText(remark.<GridView>findViewById(R.id.grid_view), "微辣"), R.id.layout_remark);
        remark.<EditText>findViewById(R.id.et_remark).setText("多放葱");
        // No button of the remark dialog is pressed; its tag and text already count when confirm
        // opens the order screen.
        SubmitBillActivity submit = confirm(meal);
        assertEquals("微辣 多放葱", meals(submit).get(0).getRemark());
        click(submit, R.id.btn_submit);
        waitForToast("下单成功！");
        JsonObject line = theOrder().getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals("微辣 多放葱", line.get("remark").getAsString());
    }
}
