/*
 * Tests the menu management screens from start to finish. Categories, dishes, specs, add-ons,
 * pictures and set meals are created or changed through the UI. Each change is then checked in the
 * manager's lists, in the server's stored records, and in what the ordering API getAllMeal offers
 * through orderMenu and orderDish. Setup that is not under test, such as creating categories and
 * dishes, calls the app's GatewayApi directly with the owner's token. Child screens are driven by
 * taking the intent each one starts and passing its result back with back(). Saves go through
 * save(), which moves a virtual clock past FoodEditActivity's one-second throttle.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.StandInTest;
import com.brarivo.diandiancaidan.bean.FoodItemBean;
import com.brarivo.diandiancaidan.bean.GetItemCategoryListResultBean;
import com.brarivo.diandiancaidan.bean.GetItemListResultBean;
import com.brarivo.diandiancaidan.bean.ResultBean;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.bean.UserBean;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.network.api.GatewayApi;
import com.brarivo.diandiancaidan.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Menu management, from FoodManagerActivity against the stand-in. */
public class FoodManagerActivityTest extends StandInTest {

    /** FoodEditActivity's save takes one tap a second (throttleFirst); this clock lets the next one through. */
    private final TestScheduler clock = new TestScheduler();

    /**
     * Computation-scheduler work, such as the save throttle, runs on the test clock. External
     * storage is marked mounted and the camera and storage permissions are granted, so the picture
     * flow gets past its checks.
     */
    @Before
    public void owner() {
        loginAsOwner();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void clockBack() {
        // Restores the default computation scheduler so later tests run in real time again.
        RxJavaHooks.setOnComputationScheduler(null);
    }

    @Test
    public void categoriesAreAddedEditedAndDeleted() {
        FoodManagerActivity manager = start(FoodManagerActivity.class);
        click(manager, R.id.tv_add_category);
        CategoryEditActivity add = next(manager, CategoryEditActivity.class);
        // Each save reports the first failing check: an empty name, then an empty sort, then a
        // sort that is not a number, such as a1.
        click(add, R.id.layout_save);
        assertEquals("分类名称不能为空", ShadowToast.getTextOfLatestToast());
        edit(add, R.id.layout_name, "热菜");
        click(add, R.id.layout_save);
        assertEquals("分类排序不能为空", ShadowToast.getTextOfLatestToast());
        edit(add, R.id.layout_order, "a1");
        click(add, R.id.layout_save);
        assertEquals("分类排序数据格式错误", ShadowToast.getTextOfLatestToast());
        edit(add, R.id.layout_order, "2");
        click(add, R.id.layout_save);
        waitForToast("保存分类成功");
        // Passing the editor's result back makes the manager reload its categories.
        back(manager, add);
        ListView categories = manager.findViewById(R.id.list_view_category);
        waitFor(() -> categories.getCount() == 1);
        // A new category is offered for ordering straight away.
        assertTrue(orderMenu().containsKey("热菜"));

        row(categories, 0).findViewById(R.id.layout_edit).performClick();
        CategoryEditActivity edit = next(manager, CategoryEditActivity.class);
        assertEquals("2", text(edit, R.id.tv_order));
        edit(edit, R.id.layout_name, "凉菜");
        ((CompoundButton) edit.findViewById(R.id.switch_valid)).setChecked(false);
        click(edit, R.id.layout_save);
        waitForToast("修改分类成功");
        back(manager, edit);
        waitFor(() -> "凉菜".equals(((GetItemCategoryListResultBean.ResultBean) categories.getItemAtPosition(0)).getName()));
        assertFalse("a hidden category is not offered", orderMenu().containsKey("凉菜"));

        row(categories, 0).findViewById(R.id.layout_edit).performClick();
        CategoryEditActivity delete = next(manager, CategoryEditActivity.class);
        click(delete, R.id.tv_delete);
        confirm();
        waitForToast("删除分类成功");
        back(manager, delete);
        // Deleting removes the category record from the store.
        waitFor(() -> server.store.list("category").isEmpty());
    }

    @Test
    public void dishesAreListedByCategoryAndStateAndPutOnSaleFromTheirRow() {
        int hot = category("热菜", 1);
        int cold = category("凉菜", 2);
        dish(hot, "水煮鱼", "48", 1);
        // enable 0 puts 烤鸭 off the shelf. The list shows the first category, so 凉菜's 拍黄瓜 does not
        // appear.
        int duck = dish(hot, "烤鸭", "88", 0);
        dish(cold, "拍黄瓜", "12", 1);
        FoodManagerActivity manager = start(FoodManagerActivity.class);
        ListView foods = manager.findViewById(R.id.list_view_food);
        waitFor(() -> names(foods).equals("水煮鱼,烤鸭"));
        filter(manager, R.id.tv_sale);
        waitFor(() -> names(foods).equals("水煮鱼"));
        // The title names the active filter.
        assertEquals("菜品管理(在售)", text(manager, R.id.tv_title));
        filter(manager, R.id.tv_off_shelf);
        waitFor(() -> names(foods).equals("烤鸭"));

        View row = row(foods, 0);
        // An off-shelf row's action is 上架; once the dish is on sale, the same row's action reads
        // 沽清.
        assertEquals("上架", ((TextView) row.findViewById(R.id.tv_op)).getText().toString());
        row.findViewById(R.id.layout_op).performClick();
        waitFor(() -> server.store.get("good", duck).get("enable").getAsInt() == 1);
        // row() builds a new view from the adapter, so it reflects the reloaded data.
        waitFor(() -> "沽清".equals(((TextView) row(foods, 0).findViewById(R.id.tv_op)).getText().toString()));
        assertTrue(orderMenu().get("热菜").contains("烤鸭"));

        ListView categories = manager.findViewById(R.id.list_view_category);
        filter(manager, R.id.tv_all);
        waitFor(() -> names(foods).equals("水煮鱼,烤鸭"));
        // Clicking the second category switches the food list to its dishes.
        categories.performItemClick(row(categories, 1), 1, 1);
        waitFor(() -> names(foods).equals("拍黄瓜"));
    }

    @Test
    public void categoryDeletedWhileAnotherIsChosenLeavesTheFiltersOnTheShownOne() {
        category("热菜", 1);
        int cold = category("凉菜", 2);
        dish(cold, "拍黄瓜", "12", 1);
        dish(cold, "皮蛋", "10", 0);
        FoodManagerActivity manager = start(FoodManagerActivity.class);
        ListView categories = manager.findViewById(R.id.list_view_category);
        ListView foods = manager.findViewById(R.id.list_view_food);
        waitFor(() -> categories.getCount() == 2 && foods.getVisibility() == View.VISIBLE);
        // 凉菜 is chosen before the other category, 热菜, is deleted.
        categories.performItemClick(row(categories, 1), 1, 1);
        waitFor(() -> names(foods).equals("拍黄瓜,皮蛋"));
        row(categories, 0).findViewById(R.id.layout_edit).performClick();
        CategoryEditActivity delete = next(manager, CategoryEditActivity.class);
        click(delete, R.id.tv_delete);
        confirm();
        waitForToast("删除分类成功");
        back(manager, delete);
        waitFor(() -> categories.getCount() == 1 && foods.getVisibility() == View.VISIBLE);
        // The on-sale filter applies to 凉菜, the category still shown. Only 拍黄瓜 is on sale, since
        // 皮蛋 has enable 0.
        filter(manager, R.id.tv_sale);
        waitFor(() -> names(foods).equals("拍黄瓜"));
    }

    @Test
    public void dishIsAddedEditedAndDeleted() {
        int hot = category("热菜", 1);
        FoodManagerActivity manager = start(FoodManagerActivity.class);
        waitFor(() -> ((ListView) manager.findViewById(R.id.list_view_category)).getCount() == 1);
        click(manager, R.id.tv_add_food);
        FoodEditActivity add = next(manager, FoodEditActivity.class);
        fillDish(add, "宫保鸡丁", "32", "份");
        edit(add, R.id.layout_dis_price, "28");
        edit(add, R.id.layout_introduce, "招牌");
        check(add, R.id.switch_cut);
        check(add, R.id.switch_sale);
        check(add, R.id.switch_bixuan);
        save(add);
        waitFor(add::isFinishing);
        back(manager, add);
        ListView foods = manager.findViewById(R.id.list_view_food);
        waitFor(() -> names(foods).equals("宫保鸡丁"));
        // good is the store's record object. The later asserts read it again after each save, so
        // they see changes only if the store updates that record in place.
        JsonObject good = server.store.list("good").get(0);
        assertEquals(hot, good.get("categoryId").getAsInt());
        // Worked: price 32 and promotion price 28; isPromote 1 from switch_cut; enable 1 from
        // switch_sale; isMust 1 from switch_bixuan; isWeight 0 with switch_chengzhong untouched;
        // unit 份, minNum 1, brief 招牌.
        assertEquals("32 28 1 1 1 0 份 1 招牌", good.get("price").getAsBigDecimal().toPlainString() + " "
                + good.get("promotionPrice").getAsBigDecimal().toPlainString() + " " + good.get("isPromote") + " "
                + good.get("enable") + " " + good.get("isMust") + " " + good.get("isWeight") + " "
                + good.get("proUnit").getAsString() + " " + good.get("minNum") + " " + good.get("brief").getAsString());
        assertTrue(orderMenu().get("热菜").contains("宫保鸡丁"));

        row(foods, 0).findViewById(R.id.layout_total).performClick();
        FoodEditActivity edit = next(manager, FoodEditActivity.class);
        // The edit form shows the stored price with two decimals.
        assertEquals("32.00", text(edit, R.id.tv_price));
        edit(edit, R.id.layout_price, "30.5");
        check(edit, R.id.switch_chengzhong);
        save(edit);
        waitFor(edit::isFinishing);
        back(manager, edit);
        // After the edit the price is 30.5, isWeight is 1 from switch_chengzhong, and isMust reads
        // 0.
        assertEquals("30.5 1 0", good.get("price").getAsBigDecimal().toPlainString() + " " + good.get("isWeight") + " " + good.get("isMust"));

        // Waiting for the reloaded price makes sure the row opened next holds the edited dish.
        waitFor(() -> ((FoodItemBean.ResultBean) foods.getItemAtPosition(0)).getPrice().doubleValue() == 30.5);
        row(foods, 0).findViewById(R.id.layout_total).performClick();
        FoodEditActivity delete = next(manager, FoodEditActivity.class);
        click(delete, R.id.tv_delete);
        confirm();
        waitForToast("删除菜品成功");
        back(manager, delete);
        waitFor(() -> foods.getCount() == 0);
        // Deleting keeps the record but sets enable -1, which drops the dish from both the
        // manager's list and ordering.
        assertEquals(-1, good.get("enable").getAsInt());
        assertFalse(orderMenu().get("热菜").contains("宫保鸡丁"));
    }

    @Test
    public void specsAndAddOnsAreSavedAfterTheDish() {
        int noodle = dish(category("面食", 1), "牛肉面", "20", 1);
        // openDish works here because 面食 holds only 牛肉面.
        FoodEditActivity edit = openDish();

        addEntry(edit, R.id.layout_aaa, StardandEditActivity.class, SpecEditActivity.class,
                "规格名称不能为空", "规格单价不能为空", "大碗", "25");
        addEntry(edit, R.id.layout_bbb, PeiCaiEditActivity.class, AddprosEditActivity.class,
                "配菜名称不能为空", "配菜单价不能为空", "加蛋", "2");

        // The spec and the add-on reach the store only with the dish's save, so the test waits for
        // both arrays to fill.
        save(edit);
        JsonObject good = server.store.get("good", noodle);
        waitFor(() -> good.getAsJsonArray("standards").size() == 1 && good.getAsJsonArray("addpros").size() == 1);
        GetItemListResultBean.DishList offered = orderDish("牛肉面");
        // Ordering offers the spec with its name and price.
        assertEquals("大碗 25", offered.getStandards().get(0).getName() + " " + offered.getStandards().get(0).getPrice());
        assertEquals("加蛋", offered.getAddpros().get(0).getName());
    }

    @Test
    public void pictureFromTheCameraThenTheGalleryIsUploadedAndShown() throws Exception {
        category("热菜", 1);
        FoodManagerActivity manager = start(FoodManagerActivity.class);
        waitFor(() -> ((ListView) manager.findViewById(R.id.list_view_category)).getCount() == 1);
        click(manager, R.id.tv_add_food);
        FoodEditActivity add = next(manager, FoodEditActivity.class);
        fillDish(add, "酸菜鱼", "58", "份");
        click(add, R.id.layout_icon);
        android.support.v7.app.AlertDialog source = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        View rows = source.getWindow().getDecorView();
        // The picture dialog offers camera, gallery and cancel.
        assertEquals("拍照 从相册中选择 取消", text(rows, R.id.tv_take_phote) + " " + text(rows, R.id.tv_selpic) + " "
                + source.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        rows.findViewById(R.id.tv_take_phote).performClick();
        // The camera app writes the photo to the file behind the FileProvider Uri it was given.
        Intent camera = shadowOf(add).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // EXTRA_OUTPUT holds the FileProvider Uri. fileOf maps it to a file, and a small JPEG is
        // written there in place of a camera shot.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(fileOf(add, photo))) {
            writeImage(out);
        }
        // The camera answers RESULT_OK with an empty intent because the photo is already in the
        // output file. The form then asks for a crop, which crop() answers.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent());
        crop(add);
        save(add);
        waitFor(add::isFinishing);
        JsonObject good = server.store.list("good").get(0);
        // A non-empty thumb shows the picture was uploaded and saved with the dish.
        assertFalse(good.get("thumb").getAsString().isEmpty());
        back(manager, add);

        ListView foods = manager.findViewById(R.id.list_view_food);
        waitFor(() -> foods.getCount() == 1);
        row(foods, 0).findViewById(R.id.layout_total).performClick();
        FoodEditActivity edit = next(manager, FoodEditActivity.class);
        // Shown from Tools.getPicPath, which the stand-in serves.
        ImageView icon = edit.findViewById(R.id.iv_icon);
        // The picture loads asynchronously, so the test waits for the drawable.
        waitFor(() -> icon.getDrawable() != null);

        // A second JPEG is written to the file the gallery answer will point to.
        File picked = new File(edit.getExternalFilesDir(null), "DCIM/gallery.jpg");
        picked.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picked)) {
            writeImage(out);
        }
        String firstThumb = good.get("thumb").getAsString();
        click(edit, R.id.layout_icon);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_selpic).performClick();
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        // The gallery is opened through a chooser whose EXTRA_INTENT is an ACTION_GET_CONTENT
        // request.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) gallery.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The gallery answers with a file Uri, which fileOf reads directly.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop(edit);
        save(edit);
        waitFor(edit::isFinishing);
        // The second upload replaces the stored thumb.
        assertFalse(firstThumb.equals(good.get("thumb").getAsString()));
    }

    @Test
    public void setMealIsMadeFromDishesPickedInThePicker() {
        int hot = category("热菜", 1);
        int fish = dish(hot, "水煮鱼", "48", 1);
        int rice = dish(hot, "米饭", "2", 1);
        FoodManagerActivity manager = start(FoodManagerActivity.class);
        waitFor(() -> ((ListView) manager.findViewById(R.id.list_view_category)).getCount() == 1);
        click(manager, R.id.tv_add_food);
        FoodEditActivity food = next(manager, FoodEditActivity.class);
        click(food, R.id.tv_package);
        PackageEditActivity set = next(food, PackageEditActivity.class);
        edit(set, R.id.layout_name, "鱼饭套餐");
        edit(set, R.id.layout_price, "49");
        setText(set, R.id.unitdanwei, "份");
        pickCategory(set, 0);
        click(set, R.id.layout_save);
        // A set meal with no dishes is refused even though every other field is filled.
        assertEquals("请添加套餐菜品", ShadowToast.getTextOfLatestToast());

        click(set, R.id.layout_dishes);
        PackageAddActivity picker = next(set, PackageAddActivity.class);
        ListView dishes = picker.findViewById(R.id.list_view_food);
        waitFor(() -> dishes.getCount() == 2);
        // 水煮鱼 is added once and 米饭 twice. tv_total_num counts distinct dishes, so it reads 2.
        row(dishes, 0).findViewById(R.id.iv_add).performClick();
        row(dishes, 1).findViewById(R.id.iv_add).performClick();
        row(dishes, 1).findViewById(R.id.iv_add).performClick();
        idle();
        assertEquals("2", text(picker, R.id.tv_total_num));
        click(picker, R.id.btn_confirm);
        back(set, picker);
        click(set, R.id.layout_save);
        waitForToast("保存套餐成功");

        // The set meal is the third good stored, after 水煮鱼 and 米饭, and isSet 1 marks it.
        JsonObject meal = server.store.list("good").get(2);
        assertEquals(1, meal.get("isSet").getAsInt());
        // goodsSets holds one entry per picked dish with its count: the fish ×1 and the rice ×2.
        assertEquals(fish + "x1 " + rice + "x2", sets(meal));
        GetItemListResultBean.DishList offered = orderDish("鱼饭套餐");
        assertEquals(1, offered.getIsSet());
        // The set is offered for ordering at its own price of 49.
        assertEquals(49, offered.getPrice().intValue());
        back(food, set);
        back(manager, food);
        // Leaving both editors reloads the list, with the set meal after the two dishes.
        waitFor(() -> names(manager.findViewById(R.id.list_view_food)).equals("水煮鱼,米饭,鱼饭套餐"));
    }

    @Test
    public void anAddOnIsChargedOnceInTheSetMealPicker() {
        int noodle = dish(category("面食", 1), "牛肉面", "20", 1);
        // The add-on is saved directly through the API as a JSON array of name and price strings.
        call(api().onAddProsSave("[{\"name\":\"加蛋\",\"price\":\"2\"}]", "", noodle, token(), shopId(), staffId()));
        FoodManagerActivity manager = start(FoodManagerActivity.class);
        waitFor(() -> ((ListView) manager.findViewById(R.id.list_view_category)).getCount() == 1);
        click(manager, R.id.tv_add_food);
        FoodEditActivity food = next(manager, FoodEditActivity.class);
        click(food, R.id.tv_package);
        PackageEditActivity set = next(food, PackageEditActivity.class);
        click(set, R.id.layout_dishes);
        PackageAddActivity picker = next(set, PackageAddActivity.class);
        ListView dishes = picker.findViewById(R.id.list_view_food);
        waitFor(() -> dishes.getCount() == 1);
        row(dishes, 0).findViewById(R.id.layout_choose_spec).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        idle();
        ((ViewGroup) dialog.findViewById(R.id.peicay_recy)).getChildAt(0).findViewById(R.id.peicai_ck).performClick();
        dialog.findViewById(R.id.negativeButton).performClick();
        idle();
        // 20 for the noodles plus 2 for the egg, charged once: 22.00.
        assertEquals("22.00", text(picker, R.id.tv_total_money));
    }

    @Test
    public void setMealsDishesAreReadBackAndKeptOnSave() {
        int hot = category("热菜", 1);
        int fish = dish(hot, "水煮鱼", "48", 1);
        int rice = dish(hot, "米饭", "2", 1);
        // Gives 水煮鱼 a 大份 spec at 60, then reads back its stored id for use in the set.
        call(api().onStardandSave("[{\"name\":\"大份\",\"price\":\"60\"}]", "", fish, token(), shopId(), staffId()));
        int big = server.store.get("good", fish).getAsJsonArray("standards").get(0).getAsJsonObject().get("id").getAsInt();
        Map<String, String> fields = dishFields(hot, "鱼饭套餐", "59", 1);
        // setStandardId "-1" marks a dish taken without a spec.
        fields.put("goodSetJson", "[{\"setGoodId\":" + fish + ",\"setStandardId\":\"" + big + "\",\"num\":1},"
                + "{\"setGoodId\":" + rice + ",\"setStandardId\":\"-1\",\"num\":2}]");
        int meal = new Gson().fromJson(call(api().addPackage(fields, token(), shopId(), staffId())), ResultBean.class).getResult();

        FoodManagerActivity manager = start(FoodManagerActivity.class);
        ListView foods = manager.findViewById(R.id.list_view_food);
        waitFor(() -> foods.getCount() == 3);
        row(foods, 2).findViewById(R.id.layout_total).performClick();
        PackageEditActivity set = next(manager, PackageEditActivity.class);
        // The dishes line is built from the stored set: the spec in parentheses, the count after
        // ×, and entries joined by 、.
        waitFor(() -> text(set, R.id.tv_dishes).equals("水煮鱼(大份)×1、米饭×2"));
        assertEquals("鱼饭套餐", text(set, R.id.tv_name));
        edit(set, R.id.layout_name, "双人鱼饭");
        click(set, R.id.layout_save);
        waitForToast("保存套餐成功");
        back(manager, set);
        JsonObject stored = server.store.get("good", meal);
        assertEquals("双人鱼饭", stored.get("name").getAsString());
        assertEquals(fish + "x1 " + rice + "x2", sets(stored));
        // After the rename, the fish entry keeps its spec id.
        assertEquals(big, stored.getAsJsonArray("goodsSets").get(0).getAsJsonObject().get("setStandardId").getAsInt());

        // The picker shows the saved dishes chosen, the spec and the count with them.
        waitFor(() -> foods.getCount() == 3);
        row(foods, 2).findViewById(R.id.layout_total).performClick();
        PackageEditActivity again = next(manager, PackageEditActivity.class);
        waitFor(() -> text(again, R.id.tv_dishes).equals("水煮鱼(大份)×1、米饭×2"));
        click(again, R.id.layout_dishes);
        PackageAddActivity picker = next(again, PackageAddActivity.class);
        waitFor(() -> "2".equals(text(picker, R.id.tv_total_num)));
        // The picker reloads the saved choices: 60 for the 大份 fish plus 2 × 2 for rice is 64.00,
        // over 2 distinct dishes.
        assertEquals("64.00", text(picker, R.id.tv_total_money));
        click(picker, R.id.btn_confirm);
        back(again, picker);
        assertEquals("水煮鱼(大份)×1、米饭×2", text(again, R.id.tv_dishes));
        click(again, R.id.layout_save);
        waitFor(again::isFinishing);
        // Confirming the picker unchanged and saving again keeps both entries and the spec.
        assertEquals(fish + "x1 " + rice + "x2", sets(stored));
        assertEquals(big, stored.getAsJsonArray("goodsSets").get(0).getAsJsonObject().get("setStandardId").getAsInt());
    }

    @Test
    public void dishFormChecksInItsOrder() {
        category("热菜", 1);
        FoodManagerActivity manager = start(FoodManagerActivity.class);
        waitFor(() -> ((ListView) manager.findViewById(R.id.list_view_category)).getCount() == 1);
        click(manager, R.id.tv_add_food);
        FoodEditActivity add = next(manager, FoodEditActivity.class);
        // The start-count field is emptied first so that its own check can fire.
        setText(add, R.id.minnum, "");
        // The refusals come in this order: name, empty start count, start count 0, price, unit,
        // category.
        saveFails(add, "菜品名称不能为空");
        edit(add, R.id.layout_name, "鱼香肉丝");
        saveFails(add, "起点数不能为空");
        setText(add, R.id.minnum, "0");
        saveFails(add, "起点数不能为0");
        setText(add, R.id.minnum, "1");
        saveFails(add, "菜品价格不能为空");
        edit(add, R.id.layout_price, "26");
        saveFails(add, "商品单位不能为空");
        setText(add, R.id.unitdanwei, "份");
        saveFails(add, "归属分类不能为空");
        pickCategory(add, 0);
        save(add);
        waitFor(add::isFinishing);
        assertEquals("鱼香肉丝", server.store.list("good").get(0).get("name").getAsString());
    }

    @Test
    public void specDeletedInItsEditorLeavesTheDishsList() {
        int noodle = dish(category("面食", 1), "牛肉面", "20", 1);
        // Two specs are saved through the API; the first one, 大碗, is the one opened below.
        call(api().onStardandSave("[{\"name\":\"大碗\",\"price\":\"25\"},{\"name\":\"小碗\",\"price\":\"18\"}]", "",
                noodle, token(), shopId(), staffId()));
        FoodEditActivity edit = openDish();
        click(edit, R.id.layout_aaa);
        StardandEditActivity specs = next(edit, StardandEditActivity.class);
        RecyclerView list = tapFirstEntry(specs, 2);
        SpecEditActivity spec = next(specs, SpecEditActivity.class);
        assertEquals("大碗", text(spec, R.id.tv_name));
        click(spec, R.id.iv_delete);
        confirm();
        back(specs, spec);
        // Deleting in the spec editor removes the entry from the list screen's adapter straight
        // away, before any save.
        assertEquals(1, list.getAdapter().getItemCount());
        click(specs, R.id.layout_save);
        back(edit, specs);
        save(edit);
        JsonArray standards = server.store.get("good", noodle).getAsJsonArray("standards");
        // The store holds the single remaining spec only after the dish itself is saved.
        waitFor(() -> standards.size() == 1);
        assertEquals("小碗", standards.get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void addOnTappedInItsListOpensTheAddOnEditor() {
        int noodle = dish(category("面食", 1), "牛肉面", "20", 1);
        call(api().onAddProsSave("[{\"name\":\"加蛋\",\"price\":\"2\"}]", "", noodle, token(), shopId(), staffId()));
        FoodEditActivity edit = openDish();
        click(edit, R.id.layout_bbb);
        PeiCaiEditActivity addOns = next(edit, PeiCaiEditActivity.class);
        tapFirstEntry(addOns, 1);
        AddprosEditActivity addOn = next(addOns, AddprosEditActivity.class);
        // The add-on editor opens in edit mode, titled 编辑配菜, showing the tapped entry's name.
        assertEquals("编辑配菜 加蛋", text(addOn, R.id.tv_title) + " " + text(addOn, R.id.tv_name));
    }

    @Test
    public void dishTakenOffSaleLeavesTheOnSaleList() {
        int hot = category("热菜", 1);
        int fish = dish(hot, "水煮鱼", "48", 1);
        dish(hot, "烤鸭", "88", 1);
        FoodManagerActivity manager = start(FoodManagerActivity.class);
        ListView foods = manager.findViewById(R.id.list_view_food);
        waitFor(() -> names(foods).equals("水煮鱼,烤鸭"));
        filter(manager, R.id.tv_sale);
        // On the on-sale list, the row's action takes the dish off sale and sets enable 0.
        row(foods, 0).findViewById(R.id.layout_op).performClick();
        waitFor(() -> server.store.get("good", fish).get("enable").getAsInt() == 0);
        // Picking the filter again reloads the list with the new state.
        filter(manager, R.id.tv_sale);
        waitFor(() -> names(foods).equals("烤鸭"));
        assertFalse(orderMenu().get("热菜").contains("水煮鱼"));
    }

    // ----- helpers -----

    /** Opens the only dish of the first category from the manager's list. */
    private FoodEditActivity openDish() {
        // Starts a new manager and waits for exactly one dish before opening it.
        FoodManagerActivity manager = start(FoodManagerActivity.class);
        ListView foods = manager.findViewById(R.id.list_view_food);
        waitFor(() -> foods.getCount() == 1);
        row(foods, 0).findViewById(R.id.layout_total).performClick();
        return next(manager, FoodEditActivity.class);
    }

    private void fillDish(FoodEditActivity form, String name, String price, String unit) {
        edit(form, R.id.layout_name, name);
        edit(form, R.id.layout_price, price);
        setText(form, R.id.unitdanwei, unit);
        // The start count is set explicitly so the form's start-count checks pass.
        setText(form, R.id.minnum, "1");
        pickCategory(form, 0);
    }

    private static void pickCategory(Activity form, int position) {
        // Categories are shown as a grid of rows; the tap goes to each row's layout_remark.
        row(form.findViewById(R.id.grid_view), position).findViewById(R.id.layout_remark).performClick();
    }

    private static void check(Activity activity, int id) {
        ((CompoundButton) activity.findViewById(id)).setChecked(true);
    }

    private void save(Activity form) {
        // Moving the virtual clock one second ahead before every tap lets the throttled save
        // through, even right after a previous save.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        click(form, R.id.layout_save);
    }

    private void saveFails(Activity form, String toast) {
        save(form);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A refused save leaves the form open.
        assertFalse(form.isFinishing());
    }

    /**
     * Adds a spec or an add-on through the dish's list screen and its editor, checking the editor's two checks
     * on the way, and saves the list.
     */
    private static void addEntry(FoodEditActivity edit, int rowId, Class<? extends Activity> listScreen,
                                 Class<? extends Activity> editorScreen, String noName, String noPrice,
                                 String name, String price) {
        click(edit, rowId);
        Activity list = next(edit, listScreen);
        click(list, R.id.tv_add);
        Activity editor = next(list, editorScreen);
        // The editor checks the name first, then the price.
        click(editor, R.id.layout_save);
        assertEquals(noName, ShadowToast.getTextOfLatestToast());
        edit(editor, R.id.layout_name, name);
        click(editor, R.id.layout_save);
        assertEquals(noPrice, ShadowToast.getTextOfLatestToast());
        edit(editor, R.id.layout_price, price);
        click(editor, R.id.layout_save);
        // The editor's result carries the new entry back to the list screen. The list's save then
        // hands the entries back to the dish form.
        back(list, editor);
        click(list, R.id.layout_save);
        back(edit, list);
    }

    /** Edits a field through the one-field editor its row opens, as the user would. */
    private static void edit(Activity form, int rowId, String value) {
        click(form, rowId);
        EditInfoActivity editor = next(form, EditInfoActivity.class);
        // The value is typed into the one-field editor and saved there; back() then delivers it to
        // the form.
        setText(editor, R.id.et_info, value);
        click(editor, R.id.tv_save);
        back(form, editor);
    }

    /** Hands what the child screen set as its result back to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // The child's own start intent identifies the request, so the parent receives the result
        // code and data the child set.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // idle runs whatever work the parent's result handling posts.
        idle();
    }

    /** Answers the crop request as the system crop app would: the cropped picture lands in EXTRA_OUTPUT. */
    private static void crop(Activity form) throws Exception {
        // The crop request carries the source picture as its data and the destination as
        // EXTRA_OUTPUT.
        Intent crop = shadowOf(form).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (InputStream in = new FileInputStream(fileOf(form, crop.getData()));
             OutputStream os = new FileOutputStream(out.getPath())) {
            byte[] buf = new byte[8192];
            // Copies 8 KB at a time until read returns no more bytes.
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
        }
        // Answers RESULT_OK with an empty intent, since the cropped picture is already at the
        // output path.
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** The file behind a file Uri or a Uri of the app's FileProvider (root "external_files", file_paths.xml). */
    private static File fileOf(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        assertEquals("com.brarivo.diandiancaidan.fileprovider", uri.getAuthority());
        // Worked: the path /external_files/DCIM/x.jpg maps to DCIM/x.jpg under the app's external
        // files directory. An authority other than the app's FileProvider fails the assert.
        return new File(activity.getExternalFilesDir(null), uri.getPath().replaceFirst("^/external_files/", ""));
    }

    private static void writeImage(OutputStream out) {
        // A small one-colour 8×6 bitmap is enough for a valid JPEG; the test fails if compress
        // does not succeed.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFE8541E);
        assertTrue(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out));
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Some screens use the platform AlertDialog and others the support one, so both kinds are
        // handled.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    /** Picks an entry of the manager's filter popup. */
    private static void filter(FoodManagerActivity manager, int id) {
        click(manager, R.id.iv_menu);
        View entry = null;
        // The filter pop-up is its own window, so every window root is searched; if several roots
        // hold the id, the last one wins.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View found = windows.getRootView(name).findViewById(id);
            entry = found != null ? found : entry;
        }
        assertNotNull(entry);
        entry.performClick();
        idle();
    }

    /** A row of a list as its adapter draws it, with its click listeners. */
    /** Waits for count entries in a spec or add-on list screen and taps the first: the list. */
    private static RecyclerView tapFirstEntry(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.stardad_recy);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        // findViewHolderForAdapterPosition finds no holder until the list is laid out, so it is
        // measured and laid out first.
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return list;
    }

    private static View row(AdapterView<?> list, int position) {
        // getView with no recycled view builds a new row with the adapter's listeners attached; it
        // is not the row on screen.
        return list.getAdapter().getView(position, null, (ViewGroup) list);
    }

    private static void layout(View view) {
        // Exact 480×1600 specs give the list a fixed size so it binds its first rows.
        view.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(1600, EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    private static String names(ListView foods) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < foods.getCount(); i++) {
            names.add(((FoodItemBean.ResultBean) foods.getItemAtPosition(i)).getName());
        }
        // Names in list order, joined by commas; an empty list gives an empty string.
        return String.join(",", names);
    }

    private static String sets(JsonObject meal) {
        List<String> sets = new ArrayList<>();
        for (JsonElement set : meal.getAsJsonArray("goodsSets")) {
            // Each set entry is written as goodId x num, joined by spaces in stored order.
            sets.add(set.getAsJsonObject().get("goodId").getAsInt() + "x" + set.getAsJsonObject().get("num").getAsInt());
        }
        return String.join(" ", sets);
    }

    // ----- the menu as the server holds it, through the app's Network -----

    private static GatewayApi api() {
        return Network.getGatewayApi();
    }

    private static String token() {
        return UserUtils.getUserInfo().getResult().getToken();
    }

    private static UserBean.ResultBean.ShopsBean shop() {
        return UserUtils.getUserInfo().getResult().getShops().get(0);
    }

    private static int shopId() {
        return shop().getShopId();
    }

    private static int staffId() {
        return shop().getStaffId();
    }

    private static JsonObject call(Observable<JsonObject> call) {
        // Blocks for the first reply.
        JsonObject reply = call.toBlocking().first();
        // When the code is not 100, the whole reply becomes the failure message.
        assertEquals(reply.toString(), "100", reply.get("code").getAsString());
        return reply;
    }

    private static int category(String name, int sort) {
        // The new category's id comes back as a string result and is parsed to an int.
        return Integer.parseInt(new Gson().fromJson(call(api().addItemCategory(name, sort, 1, token(), shopId(), staffId())),
                ResultStringBean.class).getResult());
    }

    private static Map<String, String> dishFields(int categoryId, String name, String price, int enable) {
        Map<String, String> fields = new HashMap<>();
        // Every value is a string; the unit 份 and minNum 1 are fixed for all dishes made this way.
        fields.put("categoryId", "" + categoryId);
        fields.put("name", name);
        fields.put("price", price);
        fields.put("proUnit", "份");
        fields.put("enable", "" + enable);
        fields.put("minNum", "1");
        return fields;
    }

    private static int dish(int categoryId, String name, String price, int enable) {
        // Returns the new dish's id from the reply's result.
        return new Gson().fromJson(call(api().addItem(dishFields(categoryId, name, price, enable), token(), shopId(), staffId())),
                ResultBean.class).getResult();
    }

    /** What the ordering screen offers (getListForOrderApp): category name to its dishes' names. */
    private static Map<String, List<String>> orderMenu() {
        // One key per category name; if a name repeats, only the last category's dishes are kept.
        Map<String, List<String>> menu = new HashMap<>();
        for (GetItemListResultBean.Result category : orderResult()) {
            List<String> names = new ArrayList<>();
            for (GetItemListResultBean.DishList dish : category.getDishList()) {
                names.add(dish.getName());
            }
            menu.put(category.getName(), names);
        }
        return menu;
    }

    private static GetItemListResultBean.DishList orderDish(String name) {
        for (GetItemListResultBean.Result category : orderResult()) {
            for (GetItemListResultBean.DishList dish : category.getDishList()) {
                // Returns the first dish with that name in any category; if there is none, the
                // test fails.
                if (dish.getName().equals(name)) {
                    return dish;
                }
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    private static List<GetItemListResultBean.Result> orderResult() {
        // The ordering menu from getAllMeal, parsed into the same beans the app uses.
        return new Gson().fromJson(call(api().getAllMeal(token(), shopId(), staffId())), GetItemListResultBean.class).getResult();
    }
}
