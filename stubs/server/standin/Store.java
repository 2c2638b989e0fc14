/*
 * Part of the stand-in server (see ShopServer): all it holds, in memory. Records are JsonObjects in named
 * collections, keyed by the field names of the app's beans, so that a list is answered by handing the records
 * (or copies shaped for the bean) back. Ids come from one counter.
 *
 * Collections and their owners (the Routes file that writes them; the others only read):
 *   shop      ShopRoutes   the one shop: shopId, shopName, shopHead, address, ..., and its settings
 *                          tableWare, minMoney, isPayBefore, isPayClear
 *   staff     ShopRoutes   id, name, phone, password, postId, roleName, ... (login looks up phone and password)
 *   post      ShopRoutes   the staff posts and their permission codes
 *   taste     ShopRoutes   the shop's taste tags (seeded)
 *   category, good         MenuRoutes   the menu; a good holds its standards (specs) and addpros (add-ons)
 *   floor, table           TableRoutes  areas and tables
 *   order, payment         TableRoutes  orders with their dishes and returns, and the money taken (account flow)
 *   print                  TableRoutes  the print requests the app made (socketHandler calls, urges)
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static final int SHOP_ID = 1;
    public static final String OWNER_PHONE = "13800000000";
    public static final String OWNER_PASSWORD = "888888";

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private int lastId;

    Store() {
        reset();
    }

    synchronized void reset() {
        collections.clear();
        tokens.clear();
        lastId = 1000;
        JsonObject shop = new JsonObject();
        shop.addProperty("shopId", SHOP_ID);
        shop.addProperty("shopName", "好味小馆");
        shop.addProperty("shopHead", "");
        shop.addProperty("address", "人民路1号");
        shop.addProperty("linkMan", "王老板");
        shop.addProperty("linkTelno", OWNER_PHONE);
        shop.addProperty("bankNo", "");
        shop.addProperty("bankName", "");
        shop.addProperty("accountBankName", "");
        shop.addProperty("tableWare", "0");
        shop.addProperty("minMoney", "0");
        shop.addProperty("isPayBefore", 0);
        shop.addProperty("isPayClear", 0);
        list("shop").add(shop);
        JsonObject owner = new JsonObject();
        owner.addProperty("id", nextId());
        owner.addProperty("name", "王老板");
        owner.addProperty("phone", OWNER_PHONE);
        owner.addProperty("password", OWNER_PASSWORD);
        owner.addProperty("roleName", "店长");
        owner.addProperty("postId", 0);
        owner.addProperty("owner", true);
        list("staff").add(owner);
        for (String taste : new String[]{"不要辣", "微辣", "少盐", "不要葱", "打包"}) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", nextId());
            tag.addProperty("name", taste);
            list("taste").add(tag);
        }
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    /** The records of a collection, in the order they were added; the list itself, to add to or remove from. */
    public synchronized List<JsonObject> list(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The record of a collection whose "id" is id, or a failure reply when there is none. */
    public synchronized JsonObject get(String name, int id) {
        for (JsonObject record : list(name)) {
            if (record.has("id") && record.get("id").getAsInt() == id) {
                return record;
            }
        }
        throw new Fail("记录不存在");
    }

    public JsonObject shop() {
        return list("shop").get(0);
    }

    /** Logs a staff member in: a new token for them. */
    synchronized String newToken(JsonObject staff) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, staff.get("id").getAsInt());
        return token;
    }

    /** The staff member a header "lmtAuthorization TOKEN" (or the bare token) belongs to, or null. */
    synchronized JsonObject staffOfToken(String header) {
        if (header == null) {
            return null;
        }
        Integer id = tokens.get(header.substring(header.lastIndexOf(' ') + 1));
        if (id == null) {
            return null;
        }
        for (JsonObject staff : list("staff")) {
            if (staff.get("id").getAsInt() == id) {
                return staff;
            }
        }
        return null;
    }
}
