/*
 * Builds one paid sale through the app's own GatewayApi as the logged-in user. Every call is
 * unwrapped with StandInTest.result, and the ids it returns feed the later calls: categories, then
 * dishes, then floor and table, then the sitting, the order and the payment. The user must be
 * logged in first, because token, shop and staff come from UserUtils.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import com.brarivo.diandiancaidan.StandInTest;
import com.brarivo.diandiancaidan.bean.UserBean;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.network.api.GatewayApi;
import com.brarivo.diandiancaidan.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sales made through the app's own GatewayApi calls as the logged-in user: in 凉菜, 凉拌黄瓜 (10, on offer at 2)
 * x4; in 热菜, 干煸豆角 (25) x1 and 清蒸鲈鱼 (weighed, 3 a unit) weighing 10; all on table 1 of 大厅, paid 63 in cash.
 * Per dish: money 8 / 25 / 30, portions 4 / 1 / 1, before discount 40 / 25 / 30, quantity 4 / 1 / 10.
 */
public final class Sales {

    /**
     * Only the static helper is meant to be used, so no instance is made.
     */
    private Sales() {
    }

    public static void sellAndPay() {
        GatewayApi api = Network.getGatewayApi();
        UserBean.ResultBean user = UserUtils.getUserInfo().getResult();
        String token = user.getToken();
        // Uses the user's first shop and the staff id held for that shop.
        int shop = user.getShops().get(0).getShopId();
        int staff = user.getShops().get(0).getStaffId();
        // Each add call's result is the new record's id as a string.
        int cold = Integer.parseInt(StandInTest.result(api.addItemCategory("凉菜", 1, 1, token, shop, staff)).getAsString());
        int hot = Integer.parseInt(StandInTest.result(api.addItemCategory("热菜", 2, 1, token, shop, staff)).getAsString());
        int cucumber = Integer.parseInt(StandInTest.result(api.addItem(good("凉拌黄瓜", cold, "10", "2", "0"), token, shop, staff)).getAsString());
        int beans = Integer.parseInt(StandInTest.result(api.addItem(good("干煸豆角", hot, "25", null, "0"), token, shop, staff)).getAsString());
        // Passing "1" as the last argument makes the fish a weighed dish.
        int fish = Integer.parseInt(StandInTest.result(api.addItem(good("清蒸鲈鱼", hot, "3", null, "1"), token, shop, staff)).getAsString());
        Map<String, String> floor = new HashMap<>();
        floor.put("floorName", "大厅");
        Map<String, String> table = new HashMap<>();
        table.put("type", "0");
        table.put("tableName", "1");
        table.put("floorId", StandInTest.result(api.addFloor(floor, token, shop, staff)).getAsString());
        StandInTest.result(api.addTablePos(table, token, shop, staff));
        // Takes the first table listed, which is the only one because just one was added.
        int tableId = api.getTablePosList(token, shop, staff).toBlocking().first()
                .getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsInt();
        int mealId = Integer.parseInt(StandInTest.result(api.beginToUse(tableId, 2, token, shop, staff)).getAsString());
        // The fish is one portion weighing 10, which gives 10 × 3 = 30.
        String meals = "[{\"id\":" + cucumber + ",\"num\":4},{\"id\":" + beans + ",\"num\":1},"
                + "{\"id\":" + fish + ",\"num\":1,\"weight\":\"10\"}]";
        StandInTest.result(api.submitBill(tableId, meals, 0, "", "", token, shop, staff));
        // 63 is 8 + 25 + 30, the full sum due.
        StandInTest.result(api.payBill(tableId, mealId, "[{\"money\":63,\"paywayId\":1000000}]", 0, token, shop, staff));
    }

    /**
     * Every dish is priced per 份, and the promotion keys are added only when an offer price is
     * given.
     */
    private static Map<String, String> good(String name, int categoryId, String price, String offer, String weighed) {
        Map<String, String> good = new HashMap<>();
        good.put("name", name);
        good.put("categoryId", String.valueOf(categoryId));
        good.put("price", price);
        good.put("proUnit", "份");
        good.put("isWeight", weighed);
        if (offer != null) {
            good.put("isPromote", "1");
            good.put("promotionPrice", offer);
        }
        return good;
    }
}
