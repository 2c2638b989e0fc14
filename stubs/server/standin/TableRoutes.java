/*
 * Part of the stand-in server (see ShopServer): areas (floors) and tables, the tables tab, and a table's
 * orders: ordering, serving, urging, returns, payment and the server's print requests.
 *
 * Records (Store collections written here; AccountRoutes reads them):
 *   floor    id, floorName, order, serviceCharge, minMoney, tableWare (numbers), status (1 valid, 0 not),
 *            isCode, isPayClear, isPayBefore (0/1), createdAt (seconds)
 *   table    id, tableName, isRoom, galleryful, floorId (0: no area), serviceCharge, tableWare, minMoney (its
 *            own; the charges billed are the area's when above 0, else the table's, else the shop's), isCode,
 *            isPayClear, isPayBefore, enable (1/0), createdAt; tableStatus (0 empty, 3 opened without an
 *            order, 1 unpaid, 2 paid), and while in use peoples, openedAt (seconds), mealId (the sitting)
 *   order    id, orderno, serialNum (1.. within the sitting), mealId, tableId, tableName, createdAt,
 *            servingTime (minutes), mark, remarkIds, peopleNum, openTime, staffId, state (1 unpaid, 2 paid),
 *            isconfirm, serviceMoney (the sitting's service charge, on its first order),
 *            details [{id, orderId, goodId (-1: the tableware charge), name, itemName (spec), standardId, info
 *              (add-on names), addpros (their ids, JSON text), addon (add-on money per portion, or once for a
 *              weighed dish), isPeicai, isWeight, price (unit selling price, add-ons included when sold by
 *              portion), num, weight, money (selling), listMoney (before discount), remark, remarkIds, cateId,
 *              catName, state (1 served), isprompt (1 urged)}],
 *            backs [{id, detailId, num, weight, money, listMoney, reason, remark, createdAt}] (returned dishes)
 *   payment  id, type (1 order payment), billNo, realpay (negative for a refund), paywayId (1000000 cash),
 *            payway, mealId, tableId, name (the table's name), createdAt, staffId: the account flow
 *   print    id, kind (order, meal, urge), targetId, type, createdAt: the print requests the app asked for
 * A sitting's money (mealPay): orderMoney = listMoney's sum, freeMoney (discount) = orderMoney - the money's sum,
 * exceptionMoney = the returns, serviceMoney, payedMoney = the payments, and payMoney (unpaid) = orderMoney -
 * returns + service charge - discount - paid.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TableRoutes {

    static final int CASH = 1000000;
    static final String[] CHARGES = {"serviceCharge", "tableWare", "minMoney"};
    static final BigDecimal ZERO = BigDecimal.ZERO;

    static void register(ShopServer server) {
        Store store = server.store;

        // GetFloorListResultBean: the areas by their order, each telling whether a table in it is in use.
        on(server, "api/diandian/appTableFloor/getTableFloorsApp", call -> {
            List<JsonObject> floors = new ArrayList<>(store.list("floor"));
            floors.sort(Comparator.comparingInt((JsonObject f) -> i(f, "order")).thenComparingInt(f -> i(f, "id")));
            JsonArray list = new JsonArray();
            for (JsonObject floor : floors) {
                JsonObject row = floor.deepCopy();
                row.addProperty("isUsing", inUse(store, floor) ? 1 : 0);
                list.add(row);
            }
            return list;
        });

        on(server, "api/diandian/appTableFloor/addTableFloorApp", call -> {
            JsonObject floor = new JsonObject();
            floor.addProperty("id", store.nextId());
            floor.addProperty("status", 1);
            floor.addProperty("createdAt", now());
            fillFloor(floor, call);
            store.list("floor").add(floor);
            return i(floor, "id");
        });

        on(server, "api/diandian/appTableFloor/updateTableFloorApp", call -> {
            JsonObject floor = store.get("floor", call.intParam("id", 0));
            int status = call.intParam("status", i(floor, "status")) == 1 ? 1 : 0;
            if (status == 0 && inUse(store, floor)) {
                throw new Fail("该区域有餐桌正在使用");
            }
            fillFloor(floor, call);
            floor.addProperty("status", status);
            return i(floor, "id");
        });

        on(server, "api/diandian/appTableFloor/deleteTableFlorrApp", call -> {
            JsonObject floor = store.get("floor", call.intParam("id", 0));
            for (JsonObject table : store.list("table")) {
                if (i(table, "floorId") == i(floor, "id")) {
                    throw new Fail("该区域下还有餐桌，不能删除");
                }
            }
            store.list("floor").remove(floor);
            return "删除区域成功";
        });

        // GetTablePosListResultBean: every table with its own charges, for the table management screens.
        on(server, "api/diandian/appTable/getTables", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject table : store.list("table")) {
                list.add(tableRow(store, table, false));
            }
            return list;
        });

        // type 0: one table or room named tableName; type 1: count tables numbered from beginNum, skipping the
        // numbers holding a digit of rule ("3", "4" or "3,4"). ResultBean: how many were added.
        on(server, "api/diandian/appTable/addTableApp", call -> {
            List<String> names = new ArrayList<>();
            if (call.intParam("type", 0) == 1) {
                int begin = call.intParam("beginNum", 0);
                int count = call.intParam("count", 0);
                if (begin < 1 || count < 1) {
                    throw new Fail(begin < 1 ? "请输入开始桌号" : "请输入添加数量");
                }
                String rule = call.param("rule") == null ? "" : call.param("rule");
                for (int n = begin; names.size() < count && n < begin + 100000; n++) {
                    boolean skip = false;
                    for (String digit : rule.split(",")) {
                        skip |= !digit.trim().isEmpty() && String.valueOf(n).contains(digit.trim());
                    }
                    if (!skip) {
                        names.add(String.valueOf(n));
                    }
                }
            } else {
                names.add(call.param("tableName") == null ? "" : call.param("tableName"));
            }
            List<JsonObject> added = new ArrayList<>();
            for (String name : names) {
                JsonObject table = new JsonObject();
                table.addProperty("id", store.nextId());
                table.addProperty("tableName", name);
                table.addProperty("isRoom", 0);
                table.addProperty("galleryful", 0);
                for (String key : CHARGES) {
                    table.addProperty(key, ZERO);
                }
                table.addProperty("floorId", 0);
                table.addProperty("enable", 1);
                table.addProperty("tableStatus", 0);
                table.addProperty("peoples", 0);
                table.addProperty("createdAt", now());
                table.addProperty("shopId", Store.SHOP_ID);
                fillTable(store, table, call, name, added);
                added.add(table);
            }
            store.list("table").addAll(added);
            return added.size();
        });

        on(server, "api/diandian/appTable/updateTableApp", call -> {
            JsonObject table = store.get("table", call.intParam("id", 0));
            if ("0".equals(call.param("enable")) && i(table, "tableStatus") != 0) {
                throw new Fail("该餐桌正在使用");
            }
            fillTable(store, table, call, call.param("tableName"), new ArrayList<>());
            return i(table, "id");
        });

        // ids: the tables' ids joined with commas.
        on(server, "api/diandian/appTable/deleteTableBatch", call -> {
            List<JsonObject> tables = new ArrayList<>();
            for (String id : call.need("ids").split(",")) {
                if (!id.trim().isEmpty()) {
                    JsonObject table = store.get("table", Integer.parseInt(id.trim()));
                    if (i(table, "tableStatus") != 0) {
                        throw new Fail("餐桌" + s(table, "tableName") + "正在使用，不能删除");
                    }
                    tables.add(table);
                }
            }
            if (tables.isEmpty()) {
                throw new Fail("您尚未选择任何餐桌");
            }
            store.list("table").removeAll(tables);
            return tables.size();
        });

        // GetEnableTablePosListResultBean: the valid tables of a floor (-1 all) in a state (3 all, 0 empty,
        // 1 unpaid, 2 paid), with minutes open, money spent (money) and money still due (needMoney).
        on(server, "api/diandian/appTable/getTableApp", call -> {
            int status = call.intParam("status", 3);
            int floorId = call.intParam("floorId", -1);
            JsonArray list = new JsonArray();
            for (JsonObject table : store.list("table")) {
                JsonObject floor = floorOf(store, table);
                if (i(table, "enable") == 1 && (floor == null || i(floor, "status") == 1)
                        && (floorId < 0 || i(table, "floorId") == floorId)
                        && (status == 3 || i(table, "tableStatus") == status)) {
                    list.add(tableRow(store, table, true));
                }
            }
            return list;
        });

        // ResultBean: the sitting's id. An opened table without an order may be opened again for a new count.
        on(server, "api/diandian/appTable/openTableApp", call -> {
            JsonObject table = liveTable(store, call.intParam("id", 0));
            int status = i(table, "tableStatus");
            if (status == 1 || status == 2) {
                throw new Fail("该餐桌已有订单");
            }
            if (status == 0) {
                open(store, table);
            }
            table.addProperty("peoples", Math.max(0, call.intParam("peoples", 0)));
            table.addProperty("tableStatus", 3);
            return i(table, "mealId");
        });

        // Frees a paid table, or an opened one without an order (the app's "lock"); not one that still owes.
        on(server, "api/diandian/appTable/clearTableApp", call -> {
            JsonObject table = store.get("table", call.intParam("tableId", 0));
            if (i(table, "tableStatus") == 1 && dec(mealPay(store, i(table, "mealId")), "payMoney").signum() > 0) {
                throw new Fail("该桌还有未付金额，请先买单");
            }
            free(table);
            return "清桌成功";
        });

        // GetShopWareItemResultBean: the table, with the tableware charge per guest as a decimal.
        on(server, "api/diandian/appTable/getTableMsgApp", call -> {
            JsonObject table = store.get("table", call.intParam("tableId", 0));
            JsonObject row = tableRow(store, table, true);
            row.addProperty("tableWare", charge(store, table, "tableWare"));
            return row;
        });

        // json: the app's MealBean list; time: serving time in minutes; remark: the order's remark.
        // SubmitBillResultBean: the order's id, as text. An empty table is opened first; the table becomes unpaid.
        on(server, "api/diandian/appMealOrder/addMealOrderApp", call -> {
            JsonObject staff = call.staff();
            JsonObject table = liveTable(store, call.intParam("tableId", 0));
            JsonArray meals = array(call.param("json"));
            if (meals.size() == 0) {
                throw new Fail("您尚未点菜");
            }
            int id = store.nextId();
            JsonArray details = new JsonArray();
            for (JsonElement meal : meals) {
                details.add(detail(store, table, meal.getAsJsonObject(), id));
            }
            if (i(table, "tableStatus") == 0) {
                open(store, table);
                table.addProperty("peoples", 0);
            }
            int mealId = i(table, "mealId");
            List<JsonObject> sitting = ordersOf(store, mealId);
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("orderno", number(id));
            order.addProperty("serialNum", sitting.size() + 1);
            order.addProperty("mealId", mealId);
            order.addProperty("tableId", i(table, "id"));
            order.addProperty("tableName", s(table, "tableName"));
            order.addProperty("createdAt", now());
            order.addProperty("servingTime", call.intParam("time", 0));
            order.addProperty("mark", call.param("remark") == null ? "" : call.param("remark"));
            order.addProperty("remarkIds", call.param("remarkIds") == null ? "[]" : call.param("remarkIds"));
            order.addProperty("peopleNum", i(table, "peoples"));
            order.addProperty("openTime", i(table, "openedAt"));
            order.addProperty("staffId", i(staff, "id"));
            order.addProperty("state", 1);
            order.addProperty("isconfirm", 1);
            order.addProperty("serviceMoney", sitting.isEmpty() ? charge(store, table, "serviceCharge") : ZERO);
            order.add("details", details);
            order.add("backs", new JsonArray());
            store.list("order").add(order);
            table.addProperty("tableStatus", 1);
            return new ShopServer.Reply(String.valueOf(id), "orderNo", order.get("orderno").getAsString());
        });

        // The kitchen ticket of an order, and the bill of a sitting: the server's printers are asked.
        on(server, "socketHandler/orderMessage", call ->
                print(store, "order", i(store.get("order", call.intParam("orderId", 0)), "id"), call));
        on(server, "socketHandler/mealMessage", call -> {
            int mealId = call.intParam("mealId", 0);
            if (ordersOf(store, mealId).isEmpty()) {
                throw new Fail("订单不存在");
            }
            return print(store, "meal", mealId, call);
        });

        // state 1 marks a dish served, 0 undoes it.
        on(server, "api/diandian/mealOrderDetailApp/confirmGood", call -> {
            JsonObject detail = findDetail(store, call.intParam("id", 0))[1];
            int state = call.intParam("state", 1) == 1 ? 1 : 0;
            detail.addProperty("state", state);
            return state == 1 ? "划菜成功" : "取消划菜成功";
        });

        // Urging a dish: the kitchen gets a ticket; UrgeBean with no result.
        on(server, "api/diandian/appPrint/printOrderDetailApp", call -> {
            JsonObject detail = findDetail(store, call.intParam("orderDetail", 0))[1];
            detail.addProperty("isprompt", 1);
            print(store, "urge", i(detail, "id"), call);
            return null;
        });

        // GetOrderInfoResultBean: the ways the dish's sitting was paid (type "0" cash), cash when none.
        on(server, "api/diandian/appMealOrder/getPaywaysApp", call -> {
            int mealId = i(findDetail(store, call.intParam("orderDetailId", 0))[0], "mealId");
            Map<Integer, JsonObject> ways = new LinkedHashMap<>();
            for (JsonObject payment : store.list("payment")) {
                if (i(payment, "mealId") == mealId && dec(payment, "realpay").signum() > 0) {
                    ways.put(i(payment, "paywayId"), payway(i(payment, "paywayId")));
                }
            }
            if (ways.isEmpty()) {
                ways.put(CASH, payway(CASH));
            }
            JsonArray list = new JsonArray();
            ways.values().forEach(list::add);
            return list;
        });

        // Returns number portions of a dish (a weighed dish whole) for reason; json [{money, paywayId}] asks for
        // a refund, which is kept as a negative payment of the money returned.
        on(server, "api/diandian/appMealOrder/retreatFoodApp", call -> {
            JsonObject staff = call.staff();
            JsonObject[] found = findDetail(store, call.intParam("orderDetailId", 0));
            JsonObject order = found[0];
            JsonObject detail = found[1];
            String reason = call.param("reason");
            if (reason == null || reason.isEmpty()) {
                throw new Fail("请选择退菜原因");
            }
            BigDecimal n = amount(call, "number");
            BigDecimal[] back = returned(order, detail);
            boolean weighed = dec(detail, "weight").signum() > 0;
            BigDecimal left = weighed ? (back[0].signum() > 0 ? ZERO : BigDecimal.ONE) : dec(detail, "num").subtract(back[0]);
            if (n.signum() <= 0) {
                throw new Fail("请输入异常数量");
            }
            if (weighed) {
                n = BigDecimal.ONE;
            }
            if (n.compareTo(left) > 0) {
                throw new Fail("异常数量不能多于点餐数量");
            }
            BigDecimal money = dec(detail, "money").subtract(back[2]);
            BigDecimal listMoney = dec(detail, "listMoney").subtract(back[3]);
            if (n.compareTo(left) < 0) {
                money = money2(dec(detail, "money").multiply(n).divide(dec(detail, "num"), 2, RoundingMode.HALF_UP));
                listMoney = money2(dec(detail, "listMoney").multiply(n).divide(dec(detail, "num"), 2, RoundingMode.HALF_UP));
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", store.nextId());
            row.addProperty("detailId", i(detail, "id"));
            row.addProperty("num", n);
            row.addProperty("weight", weighed ? dec(detail, "weight") : ZERO);
            row.addProperty("money", money);
            row.addProperty("listMoney", listMoney);
            row.addProperty("reason", reason);
            row.addProperty("remark", call.param("remark") == null ? "" : call.param("remark"));
            row.addProperty("createdAt", now());
            order.getAsJsonArray("backs").add(row);
            JsonArray refunds = array(call.param("json"));
            if (refunds.size() > 0) {
                JsonObject way = refunds.get(0).getAsJsonObject();
                pay(store, order, money.negate(), way.has("paywayId") ? i(way, "paywayId") : CASH, staff);
            }
            settle(store, i(order, "mealId"), false);
            return "退菜成功";
        });

        // OrderAppBean: a table's sitting (mealId, else the table's current one): its money, the table, and its
        // orders with their dishes, each returned quantity a line of its own with no id; backPayList: its refunds.
        on(server, "api/diandian/appMealOrder/getOrderApp", call -> {
            JsonObject table = store.get("table", call.intParam("tableId", 0));
            int mealId = call.intParam("mealId", 0) > 0 ? call.intParam("mealId", 0) : i(table, "mealId");
            List<JsonObject> orders = ordersOf(store, mealId);
            JsonObject row = tableRow(store, table, true);
            boolean current = i(table, "mealId") == mealId;
            row.addProperty("mealId", mealId);
            row.addProperty("openTime", current ? i(table, "openedAt") : orders.isEmpty() ? 0 : i(orders.get(0), "openTime"));
            row.addProperty("peoples", current ? i(table, "peoples") : orders.isEmpty() ? 0 : i(orders.get(0), "peopleNum"));
            JsonArray list = new JsonArray();
            for (JsonObject order : orders) {
                JsonObject item = orderRow(order);
                Map<String, JsonArray> menus = new LinkedHashMap<>();
                for (JsonElement line : lines(order, false)) {
                    menus.computeIfAbsent(s(line.getAsJsonObject(), "catName"), k -> new JsonArray()).add(line);
                }
                JsonArray dishMenuList = new JsonArray();
                menus.forEach((name, lines) -> {
                    JsonObject menu = new JsonObject();
                    menu.addProperty("name", name);
                    menu.add("detailList", lines);
                    dishMenuList.add(menu);
                });
                item.add("dishMenuList", dishMenuList);
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("mealPay", mealPay(store, mealId));
            result.add("table", row);
            result.add("orderList", list);
            result.add("mergerOrderList", new JsonArray());
            JsonArray backPayList = new JsonArray();
            for (JsonObject payment : store.list("payment")) {
                if (i(payment, "mealId") == mealId && dec(payment, "realpay").signum() < 0) {
                    JsonObject back = new JsonObject();
                    back.addProperty("payway", s(payment, "payway"));
                    back.addProperty("refund_fee", money2(dec(payment, "realpay").negate()));
                    backPayList.add(back);
                }
            }
            result.add("backPayList", backPayList);
            return result;
        });

        // payways [{money, paywayId}]: each kept as a payment. Paid in full, the table is paid, or empty when
        // payCleanBefore is 1 or the shop clears on payment. ResultBean: the last payment's id.
        on(server, "api/diandian/appAccount/payOrderApp", call -> {
            JsonObject staff = call.staff();
            int mealId = call.intParam("mealId", 0);
            List<JsonObject> orders = ordersOf(store, mealId);
            if (orders.isEmpty()) {
                throw new Fail("订单不存在");
            }
            if (dec(mealPay(store, mealId), "payMoney").signum() <= 0) {
                throw new Fail("该订单已结清");
            }
            JsonArray ways = array(call.param("payways"));
            if (ways.size() == 0) {
                throw new Fail("实结金额不能为空");
            }
            for (JsonElement way : ways) {
                if (dec(way.getAsJsonObject(), "money").signum() <= 0) {
                    throw new Fail("实结金额必须大于0");
                }
            }
            int last = 0;
            for (JsonElement way : ways) {
                JsonObject w = way.getAsJsonObject();
                last = pay(store, orders.get(0), dec(w, "money"), w.has("paywayId") ? i(w, "paywayId") : CASH, staff);
            }
            settle(store, mealId, call.intParam("payCleanBefore", 0) == 1 || i(store.shop(), "isPayClear") == 1);
            return last;
        });
    }

    /** A route that first checks the caller's token. */
    static void on(ShopServer server, String path, ShopServer.Route route) {
        server.route(path, call -> {
            call.staff();
            return route.handle(call);
        });
    }

    private static void fillFloor(JsonObject floor, Call call) {
        String name = call.param("floorName");
        if (name == null || name.trim().isEmpty()) {
            throw new Fail("区域名称不能为空");
        }
        floor.addProperty("floorName", name.trim());
        floor.addProperty("order", call.intParam("order", 0));
        for (String key : CHARGES) {
            floor.addProperty(key, amount(call, key));
        }
        for (String key : new String[]{"isCode", "isPayClear", "isPayBefore"}) {
            floor.addProperty(key, call.intParam(key, 0) == 1 ? 1 : 0);
        }
    }

    /** Sets what the add and edit forms sent; others holds the tables being added along with this one. */
    private static void fillTable(Store store, JsonObject table, Call call, String name, List<JsonObject> others) {
        if (name != null) {
            if (name.trim().isEmpty()) {
                throw new Fail("餐桌名称不能为空");
            }
            List<JsonObject> all = new ArrayList<>(store.list("table"));
            all.addAll(others);
            for (JsonObject other : all) {
                if (other != table && s(other, "tableName").equals(name.trim())) {
                    throw new Fail("餐桌" + name.trim() + "已存在");
                }
            }
            table.addProperty("tableName", name.trim());
        }
        if (call.param("galleryful") != null) {
            if (call.intParam("galleryful", 0) < 1) {
                throw new Fail("容纳人数不能为0");
            }
            table.addProperty("galleryful", call.intParam("galleryful", 0));
        }
        for (String key : CHARGES) {
            if (call.param(key) != null) {
                table.addProperty(key, amount(call, key));
            }
        }
        for (String key : new String[]{"isRoom", "isCode", "isPayClear", "isPayBefore", "enable"}) {
            if (call.param(key) != null) {
                table.addProperty(key, call.intParam(key, 0) == 1 ? 1 : 0);
            }
        }
        String floorId = call.param("floorId");
        if (floorId != null && !floorId.trim().isEmpty()) {
            int id = Integer.parseInt(floorId.split(",")[0].trim());
            table.addProperty("floorId", id == 0 ? 0 : i(store.get("floor", id), "id"));
        }
    }

    /** A table as the app's table beans read it; tab: the tables tab's whole-number charges and its money. */
    static JsonObject tableRow(Store store, JsonObject table, boolean tab) {
        JsonObject row = table.deepCopy();
        int status = i(table, "tableStatus");
        row.addProperty("status", status);
        JsonObject floor = floorOf(store, table);
        row.addProperty("floorName", floor == null ? "" : s(floor, "floorName"));
        row.addProperty("openTime", i(table, "openedAt") == 0 ? 0 : (now() - i(table, "openedAt")) / 60);
        if (tab) {
            for (String key : CHARGES) {
                row.addProperty(key, whole(charge(store, table, key)));
            }
            if (status == 1 || status == 2) {
                JsonObject pay = mealPay(store, i(table, "mealId"));
                row.addProperty("money", money2(dec(pay, "orderMoney").subtract(dec(pay, "exceptionMoney"))
                        .add(dec(pay, "serviceMoney")).subtract(dec(pay, "freeMoney"))));
                row.addProperty("needMoney", dec(pay, "payMoney"));
            }
        }
        return row;
    }

    /** The charge billed at a table: its area's when above 0, else its own, else the shop's. */
    static BigDecimal charge(Store store, JsonObject table, String key) {
        for (JsonObject source : new JsonObject[]{floorOf(store, table), table, store.shop()}) {
            if (dec(source, key).signum() > 0) {
                return dec(source, key);
            }
        }
        return ZERO;
    }

    private static JsonObject floorOf(Store store, JsonObject table) {
        for (JsonObject floor : store.list("floor")) {
            if (i(floor, "id") == i(table, "floorId")) {
                return floor;
            }
        }
        return null;
    }

    private static boolean inUse(Store store, JsonObject floor) {
        for (JsonObject table : store.list("table")) {
            if (i(table, "floorId") == i(floor, "id") && i(table, "tableStatus") != 0) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject liveTable(Store store, int id) {
        JsonObject table = store.get("table", id);
        if (i(table, "enable") != 1) {
            throw new Fail("该餐桌已停用");
        }
        return table;
    }

    private static void open(Store store, JsonObject table) {
        table.addProperty("mealId", store.nextId());
        table.addProperty("openedAt", now());
    }

    private static void free(JsonObject table) {
        table.addProperty("tableStatus", 0);
        table.addProperty("peoples", 0);
        table.remove("openedAt");
        table.remove("mealId");
    }

    /** One ordered line from the app's MealBean, priced from the menu: the dish or its spec, and its add-ons. */
    private static JsonObject detail(Store store, JsonObject table, JsonObject meal, int orderId) {
        int goodId = i(meal, "id");
        BigDecimal num = dec(meal, "num");
        BigDecimal weight = dec(meal, "weight");
        boolean weighed = weight.signum() > 0;
        if (weighed) {
            num = BigDecimal.ONE;
        } else if (num.signum() <= 0) {
            throw new Fail("点菜数量错误");
        }
        JsonObject detail = new JsonObject();
        BigDecimal unit;
        BigDecimal list;
        BigDecimal addon = ZERO;
        List<String> names = new ArrayList<>();
        JsonArray addonIds = new JsonArray();
        if (goodId == -1) {
            detail.addProperty("name", "餐具费");
            detail.addProperty("cateId", 0);
            detail.addProperty("catName", "餐具");
            unit = list = charge(store, table, "tableWare");
        } else {
            JsonObject good = null;
            for (JsonObject g : store.list("good")) {
                good = i(g, "id") == goodId ? g : good;
            }
            if (good == null) {
                throw new Fail("菜品不存在");
            }
            detail.addProperty("name", s(good, "name"));
            detail.addProperty("cateId", i(good, "categoryId"));
            detail.addProperty("catName", s(good, "categoryName"));
            String standardId = s(meal, "standardId");
            if (!standardId.isEmpty() && !"0".equals(standardId)) {
                JsonObject spec = find(good.getAsJsonArray("standards"), Integer.parseInt(standardId));
                if (spec == null) {
                    throw new Fail("规格不存在");
                }
                detail.addProperty("itemName", s(spec, "name"));
                detail.addProperty("standardId", i(spec, "id"));
                unit = list = dec(spec, "price");
            } else {
                list = dec(good, "price");
                unit = i(good, "isPromote") == 1 && dec(good, "promotionPrice").signum() > 0 ? dec(good, "promotionPrice") : list;
            }
            for (JsonElement id : array(s(meal, "addpros"))) {
                JsonObject pro = find(good.getAsJsonArray("addpros"), id.getAsInt());
                if (pro == null) {
                    throw new Fail("配菜不存在");
                }
                addon = addon.add(dec(pro, "price"));
                names.add(s(pro, "name"));
                addonIds.add(id.getAsInt());
            }
        }
        detail.addProperty("id", store.nextId());
        detail.addProperty("orderId", orderId);
        detail.addProperty("goodId", goodId);
        detail.addProperty("info", String.join(",", names));
        detail.addProperty("addpros", addonIds.toString());
        detail.addProperty("addon", addon);
        detail.addProperty("isPeicai", names.isEmpty() ? 0 : 1);
        detail.addProperty("isWeight", weighed ? 1 : 0);
        detail.addProperty("price", weighed ? unit : unit.add(addon));
        detail.addProperty("num", num);
        detail.addProperty("weight", weight);
        detail.addProperty("money", money2(weighed ? unit.multiply(weight).add(addon) : unit.add(addon).multiply(num)));
        detail.addProperty("listMoney", money2(weighed ? list.multiply(weight).add(addon) : list.add(addon).multiply(num)));
        detail.addProperty("remark", s(meal, "remark"));
        detail.addProperty("remarkIds", s(meal, "remarkIds"));
        detail.addProperty("state", 0);
        detail.addProperty("isprompt", 0);
        return detail;
    }

    private static JsonObject find(JsonArray records, int id) {
        for (JsonElement e : records == null ? new JsonArray() : records) {
            if (i(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** {order, detail} of an ordered line's id. */
    static JsonObject[] findDetail(Store store, int id) {
        for (JsonObject order : store.list("order")) {
            JsonObject detail = find(order.getAsJsonArray("details"), id);
            if (detail != null) {
                return new JsonObject[]{order, detail};
            }
        }
        throw new Fail("菜品记录不存在");
    }

    static List<JsonObject> ordersOf(Store store, int mealId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store.list("order")) {
            if (i(order, "mealId") == mealId) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** What was returned of a line: {num, weight, money, listMoney}. */
    static BigDecimal[] returned(JsonObject order, JsonObject detail) {
        BigDecimal[] sums = {ZERO, ZERO, ZERO, ZERO};
        for (JsonElement e : order.getAsJsonArray("backs")) {
            JsonObject back = e.getAsJsonObject();
            if (i(back, "detailId") == i(detail, "id")) {
                String[] keys = {"num", "weight", "money", "listMoney"};
                for (int k = 0; k < 4; k++) {
                    sums[k] = sums[k].add(dec(back, keys[k]));
                }
            }
        }
        return sums;
    }

    /** An order's {money before discount, selling money, returned money}. */
    static BigDecimal[] sums(JsonObject order) {
        BigDecimal[] sums = {ZERO, ZERO, ZERO};
        for (JsonElement e : order.getAsJsonArray("details")) {
            sums[0] = sums[0].add(dec(e.getAsJsonObject(), "listMoney"));
            sums[1] = sums[1].add(dec(e.getAsJsonObject(), "money"));
        }
        for (JsonElement e : order.getAsJsonArray("backs")) {
            sums[2] = sums[2].add(dec(e.getAsJsonObject(), "money"));
        }
        return sums;
    }

    /** OrderAppBean's mealPay: the money of a sitting. */
    static JsonObject mealPay(Store store, int mealId) {
        BigDecimal list = ZERO, selling = ZERO, returns = ZERO, service = ZERO, paid = ZERO;
        for (JsonObject order : ordersOf(store, mealId)) {
            BigDecimal[] sums = sums(order);
            list = list.add(sums[0]);
            selling = selling.add(sums[1]);
            returns = returns.add(sums[2]);
            service = service.add(dec(order, "serviceMoney"));
        }
        for (JsonObject payment : store.list("payment")) {
            if (i(payment, "mealId") == mealId) {
                paid = paid.add(dec(payment, "realpay"));
            }
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("orderMoney", money2(list));
        pay.addProperty("unDisMoney", money2(list));
        pay.addProperty("freeMoney", money2(list.subtract(selling)));
        pay.addProperty("exceptionMoney", money2(returns));
        pay.addProperty("serviceMoney", money2(service));
        pay.addProperty("payedMoney", money2(paid));
        pay.addProperty("payMoney", money2(selling.subtract(returns).add(service).subtract(paid).max(ZERO)));
        return pay;
    }

    /** Once nothing is due, the sitting's orders are paid and its table paid, or freed when clear. */
    private static void settle(Store store, int mealId, boolean clear) {
        if (dec(mealPay(store, mealId), "payMoney").signum() > 0) {
            return;
        }
        for (JsonObject order : ordersOf(store, mealId)) {
            order.addProperty("state", 2);
        }
        for (JsonObject table : store.list("table")) {
            if (i(table, "mealId") == mealId && i(table, "tableStatus") == 1) {
                if (clear) {
                    free(table);
                } else {
                    table.addProperty("tableStatus", 2);
                }
            }
        }
    }

    /** Keeps money taken (or refunded, when negative) for an order's sitting as an account-flow entry. */
    private static int pay(Store store, JsonObject order, BigDecimal amount, int paywayId, JsonObject staff) {
        int id = store.nextId();
        JsonObject payment = new JsonObject();
        payment.addProperty("id", id);
        payment.addProperty("type", 1);
        payment.addProperty("billNo", number(id));
        payment.addProperty("realpay", money2(amount));
        payment.addProperty("paywayId", paywayId);
        payment.addProperty("payway", s(payway(paywayId), "payway"));
        payment.addProperty("mealId", i(order, "mealId"));
        payment.addProperty("tableId", i(order, "tableId"));
        payment.addProperty("name", s(order, "tableName"));
        payment.addProperty("createdAt", now());
        payment.addProperty("staffId", i(staff, "id"));
        store.list("payment").add(payment);
        return id;
    }

    private static JsonObject payway(int paywayId) {
        JsonObject way = new JsonObject();
        way.addProperty("type", paywayId == CASH ? "0" : String.valueOf(paywayId));
        way.addProperty("payway", paywayId == CASH ? "现金" : "其他支付");
        return way;
    }

    private static String print(Store store, String kind, int targetId, Call call) {
        JsonObject print = new JsonObject();
        print.addProperty("id", store.nextId());
        print.addProperty("kind", kind);
        print.addProperty("targetId", targetId);
        print.addProperty("type", call.intParam("type", 0));
        print.addProperty("createdAt", now());
        store.list("print").add(print);
        return "打印成功";
    }

    /** The fields of an order that every order bean of the app can take (its int amounts as whole numbers). */
    static JsonObject orderRow(JsonObject order) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "orderno", "serialNum", "mealId", "tableName", "createdAt", "servingTime",
                "mark", "remarkIds", "peopleNum", "staffId", "state", "isconfirm"}) {
            row.add(key, order.get(key));
        }
        BigDecimal[] sums = sums(order);
        row.addProperty("orderMoney", money2(sums[1]));
        row.addProperty("exceptionAmount", whole(sums[2]));
        row.addProperty("disMoney", whole(sums[0].subtract(sums[1])));
        row.addProperty("isFree", sums[0].compareTo(sums[1]) > 0 ? 1 : 0);
        row.addProperty("isexception", order.getAsJsonArray("backs").size() > 0 ? 1 : 0);
        return row;
    }

    /** An order's dishes as the detail beans read them: what is left of each line, then what was returned of
     *  it (isexception 1, no id); codes gives the return reason as the orders list's code. */
    static JsonArray lines(JsonObject order, boolean codes) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("details")) {
            JsonObject detail = e.getAsJsonObject();
            boolean weighed = i(detail, "isWeight") == 1;
            BigDecimal[] back = returned(order, detail);
            BigDecimal left = weighed ? (back[0].signum() > 0 ? ZERO : BigDecimal.ONE) : dec(detail, "num").subtract(back[0]);
            if (left.signum() > 0) {
                JsonObject line = line(order, detail, left, dec(detail, "weight"), dec(detail, "money").subtract(back[2]));
                line.addProperty("id", i(detail, "id"));
                line.addProperty("state", i(detail, "state"));
                line.addProperty("isprompt", i(detail, "isprompt"));
                line.addProperty("isexception", 0);
                lines.add(line);
            }
            for (JsonElement b : order.getAsJsonArray("backs")) {
                JsonObject ret = b.getAsJsonObject();
                if (i(ret, "detailId") == i(detail, "id")) {
                    JsonObject line = line(order, detail, dec(ret, "num"), dec(ret, "weight"), dec(ret, "money"));
                    line.add("id", JsonNull.INSTANCE);
                    line.addProperty("state", 0);
                    line.addProperty("isexception", 1);
                    line.addProperty("exceptionNum", whole(dec(ret, "num")));
                    String reason = s(ret, "reason");
                    line.addProperty("exceptionCause", !codes ? reason
                            : "订单错误".equals(reason) ? "1" : "订单超时".equals(reason) ? "2" : "质量不合格".equals(reason) ? "3" : reason);
                    line.addProperty("exceptionSolution", s(ret, "remark"));
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    private static JsonObject line(JsonObject order, JsonObject detail, BigDecimal num, BigDecimal weight, BigDecimal money) {
        JsonObject line = new JsonObject();
        for (String key : new String[]{"goodId", "orderId", "name", "itemName", "info", "addpros", "isPeicai", "isWeight",
                "price", "remark", "remarkIds", "cateId", "catName"}) {
            if (detail.has(key)) {
                line.add(key, detail.get(key));
            }
        }
        boolean weighed = i(detail, "isWeight") == 1;
        line.addProperty("mealId", i(order, "mealId"));
        line.addProperty("num", whole(num));
        line.addProperty("weight", weighed ? weight : ZERO);
        line.addProperty("discount", money2(money));
        line.addProperty("addprosMoney", money2(weighed ? dec(detail, "addon") : dec(detail, "addon").multiply(num)));
        return line;
    }

    static JsonArray array(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new JsonArray();
        }
        try {
            JsonElement parsed = JsonParser.parseString(json);
            if (parsed.isJsonArray()) {
                return parsed.getAsJsonArray();
            }
        } catch (RuntimeException e) {
            // falls through to the error reply
        }
        throw new Fail("数据格式错误");
    }

    /** A money field sent as text; empty counts as 0. */
    private static BigDecimal amount(Call call, String name) {
        try {
            BigDecimal value = call.money(name);
            if (value.signum() < 0) {
                throw new Fail(name + "不能为负数");
            }
            return value;
        } catch (NumberFormatException e) {
            throw new Fail(name + "格式错误");
        }
    }

    static BigDecimal dec(JsonObject record, String key) {
        JsonElement value = record == null ? null : record.get(key);
        if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
            return ZERO;
        }
        return new BigDecimal(value.getAsString().trim());
    }

    static int i(JsonObject record, String key) {
        JsonElement value = record.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : new BigDecimal(value.getAsString()).intValue();
    }

    static String s(JsonObject record, String key) {
        JsonElement value = record.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static BigDecimal money2(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    /** For the app's beans that keep an amount in an int. */
    static int whole(BigDecimal value) {
        return value.setScale(0, RoundingMode.HALF_UP).intValue();
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** An order or bill number: the time and the record's id. */
    private static String number(int id) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
    }
}
