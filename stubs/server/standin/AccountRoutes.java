/*
 * Part of the stand-in server (see ShopServer): the orders tab, the account flow, today's takings and the sales
 * statistics, all read from the order and payment records TableRoutes keeps (its header lists their keys).
 * It writes none.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static standin.TableRoutes.ZERO;
import static standin.TableRoutes.dec;
import static standin.TableRoutes.i;
import static standin.TableRoutes.lines;
import static standin.TableRoutes.mealPay;
import static standin.TableRoutes.money2;
import static standin.TableRoutes.on;
import static standin.TableRoutes.orderRow;
import static standin.TableRoutes.ordersOf;
import static standin.TableRoutes.returned;
import static standin.TableRoutes.s;
import static standin.TableRoutes.sums;

class AccountRoutes {

    /** The statistics' figures, in the order of the app's type 1 to 4 (CuisineAdapter). */
    private static final String[] FIGURES = {"totalPrice", "number", "exnumber", "sellNumber"};

    static void register(ShopServer server) {
        Store store = server.store;

        // GetBillListResultBean: the orders newest first, in [beginDate, endDate) (seconds), matching orderNo
        // in their number, table, remark or dishes; pageNum from 1.
        on(server, "api/diandian/appMealOrder/getPageAllOrderApp", call -> {
            Integer begin = optInt(call, "beginDate");
            Integer end = optInt(call, "endDate");
            String key = call.param("orderNo") == null ? "" : call.param("orderNo").trim();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject order : store.list("order")) {
                if (within(i(order, "createdAt"), begin, end) && (key.isEmpty() || matches(order, key))) {
                    hits.add(order);
                }
            }
            return page(newestFirst(hits), call, order -> {
                JsonObject row = orderRow(order);
                row.add("mealOrderDetails", lines(order, true));
                return row;
            });
        });

        // GetBillDetailResultBean: one order with its dishes and amounts.
        on(server, "api/diandian/appMealOrder/getOrderMsgApp", call -> {
            JsonObject order = store.get("order", call.intParam("mealOrderId", 0));
            BigDecimal[] sums = sums(order);
            JsonObject row = orderRow(order);
            row.addProperty("originalGoodAmount", sums[0]);
            row.addProperty("goodAmount", money2(sums[1].subtract(sums[2])));
            row.add("mealOrderDetails", lines(order, false));
            return row;
        });


        // GetShopAccountByShopResultBean: the account flow newest first, of a type (0 all, 1 order payments,
        // 2 member top-ups, 3 bookings, 4 settling) in [beginDate, endDate) (seconds); pageNum from 1.
        on(server, "api/diandian/appAccount/appGetAllAccount", call -> {
            int type = call.intParam("type", 0);
            Integer begin = optInt(call, "beginDate");
            Integer end = optInt(call, "endDate");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject payment : store.list("payment")) {
                if ((type == 0 || i(payment, "type") == type) && within(i(payment, "createdAt"), begin, end)) {
                    hits.add(payment);
                }
            }
            return page(newestFirst(hits), call, JsonObject::deepCopy);
        });

        // SerialDetailBean: the sitting an entry paid: order money, discount, paid, service charge, its orders.
        on(server, "api/diandian/appAccount/getAccountOrderDetaApp", call -> {
            String billNo = call.need("billNo");
            JsonObject payment = null;
            for (JsonObject p : store.list("payment")) {
                payment = billNo.equals(s(p, "billNo")) ? p : payment;
            }
            if (payment == null) {
                throw new Fail("流水不存在");
            }
            int mealId = i(payment, "mealId");
            JsonObject pay = mealPay(store, mealId);
            JsonArray orders = new JsonArray();
            for (JsonObject order : ordersOf(store, mealId)) {
                JsonObject row = orderRow(order);
                row.add("mealOrderDetails", lines(order, false));
                orders.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("originalPrive", pay.get("orderMoney"));
            result.add("mitigatePrice", pay.get("freeMoney"));
            result.add("promotionPrice", pay.get("payedMoney"));
            result.add("mealTip", pay.get("serviceMoney"));
            result.add("mealOrders", orders);
            return result;
        });

        // TodayAccountBean: the money taken today (refunds deducted) and by member top-ups.
        on(server, "api/diandian/appAccountTotal/getTodayAccountApp", call -> {
            long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            BigDecimal money = ZERO;
            BigDecimal member = ZERO;
            for (JsonObject payment : store.list("payment")) {
                if (i(payment, "createdAt") >= today) {
                    money = i(payment, "type") == 1 ? money.add(dec(payment, "realpay")) : money;
                    member = i(payment, "type") == 2 ? member.add(dec(payment, "realpay")) : member;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("money", money2(money));
            result.addProperty("memberMoney", money2(member));
            return result;
        });

        // CuisineStatisticsBean: per dish, or per category, of the paid orders in [begin, end] (seconds).
        on(server, "api/diandian/appGood/getAppGoodStatistics",
                call -> statistics(store, call, false, "begindate", "enddate", "goodName"));
        on(server, "api/diandian/appGood/getAppCateStatistics",
                call -> statistics(store, call, true, "beginTime", "endTime", "name"));
    }

    /**
     * The dishes sold, less what was returned: totalPrice the money taken for them, number the portions (a
     * weighed dish one), exnumber the money before discount, sellNumber the quantity (a weighed dish's weight).
     * Rows whose name holds the name asked for, ranked by the figure of type 1 to 4, largest first.
     */
    private static JsonArray statistics(Store store, Call call, boolean byCategory, String beginKey, String endKey,
                                        String nameKey) {
        int begin = call.intParam(beginKey, 0);
        int end = call.intParam(endKey, Integer.MAX_VALUE - 1);
        String name = call.param(nameKey) == null ? "" : call.param(nameKey).trim();
        int type = Math.min(4, Math.max(1, call.intParam("type", 1)));
        Map<String, BigDecimal[]> rows = new LinkedHashMap<>();
        for (JsonObject order : store.list("order")) {
            if (i(order, "state") != 2 || !within(i(order, "createdAt"), begin, end + 1)) {
                continue;
            }
            for (JsonElement e : order.getAsJsonArray("details")) {
                JsonObject detail = e.getAsJsonObject();
                String key = s(detail, byCategory ? "catName" : "name");
                if (i(detail, "goodId") == -1 || !key.contains(name)) {
                    continue;
                }
                boolean weighed = i(detail, "isWeight") == 1;
                BigDecimal[] back = returned(order, detail);
                BigDecimal[] row = rows.computeIfAbsent(key, k -> new BigDecimal[]{ZERO, ZERO, ZERO, ZERO});
                BigDecimal portions = weighed ? (back[0].signum() > 0 ? ZERO : BigDecimal.ONE) : dec(detail, "num").subtract(back[0]);
                row[0] = row[0].add(dec(detail, "money")).subtract(back[2]);
                row[1] = row[1].add(portions);
                row[2] = row[2].add(dec(detail, "listMoney")).subtract(back[3]);
                row[3] = row[3].add(weighed ? dec(detail, "weight").subtract(back[1]) : portions);
            }
        }
        List<Map.Entry<String, BigDecimal[]>> ranked = new ArrayList<>(rows.entrySet());
        ranked.removeIf(row -> row.getValue()[1].signum() == 0 && row.getValue()[0].signum() == 0);
        ranked.sort(Comparator.comparing((Map.Entry<String, BigDecimal[]> row) -> row.getValue()[type - 1]).reversed()
                .thenComparing(Map.Entry::getKey));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, BigDecimal[]> row : ranked) {
            JsonObject item = new JsonObject();
            item.addProperty(byCategory ? "menuname" : "name", row.getKey());
            for (int k = 0; k < 4; k++) {
                item.addProperty(FIGURES[k], k % 2 == 0 ? money2(row.getValue()[k]) : new BigDecimal(row.getValue()[k].stripTrailingZeros().toPlainString()));
            }
            list.add(item);
        }
        return list;
    }

    private static boolean matches(JsonObject order, String key) {
        boolean hit = s(order, "orderno").contains(key) || s(order, "tableName").contains(key) || s(order, "mark").contains(key);
        for (JsonElement e : order.getAsJsonArray("details")) {
            hit |= s(e.getAsJsonObject(), "name").contains(key);
        }
        return hit;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        records.sort(Comparator.comparingInt((JsonObject r) -> i(r, "createdAt")).thenComparingInt(r -> i(r, "id")).reversed());
        return records;
    }

    /** {list, pageNum, isLastPage, total} of page pageNum (from 1) of pageSize records. */
    private static JsonObject page(List<JsonObject> records, Call call, Function<JsonObject, JsonObject> row) {
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int k = (pageNum - 1) * pageSize; k < Math.min(records.size(), pageNum * pageSize); k++) {
            list.add(row.apply(records.get(k)));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNum", pageNum);
        page.addProperty("isLastPage", (long) pageNum * pageSize >= records.size());
        page.addProperty("total", records.size());
        return page;
    }

    private static Integer optInt(Call call, String name) {
        String value = call.param(name);
        return value == null || value.isEmpty() ? null : call.intParam(name, 0);
    }

    /** begin <= time < end, an absent bound leaving that side open. */
    private static boolean within(int time, Integer begin, Integer end) {
        return (begin == null || time >= begin) && (end == null || time < end);
    }
}
