/*
 * Part of the stand-in server (see ShopServer): the menu. Categories, dishes with their specs and add-ons,
 * pictures, set meals, and the menu the ordering screen shows.
 *
 * Records (Store collections written here; other routes may read them, e.g. store.get("good", id)):
 *   category  id, name, sort, enable (1 shown on the ordering screen, 0 hidden)
 *   good      id, name, categoryId, categoryName (kept in step with the category), price, promotionPrice
 *             (numbers), isPromote (1: promotionPrice is the selling price), enable (1 on sale, 0 off sale,
 *             -1 deleted: the record stays so that orders can still look the dish up), proUnit (= unit),
 *             isMust, isWeight, minNum, brief, sort, createdAt (seconds), isSet (1 for a set meal),
 *             thumb, extension (its picture is served at upload/<thumb>-small.<extension>),
 *             standards [{id, name, price}] (specs), addpros [{id, name, price}] (add-ons),
 *             isStandard, isAddpros (1 while those lists are not empty),
 *             goodsSets [{id, goodId, goodName, price, setStandardId (-1: no spec), goodStandardName, num}]
 *             (a set meal's dishes; id is the dish's id, which is how the dish picker keys its choices)
 * Spec and add-on ids come from the store's one counter, so they never clash with other ids.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MenuRoutes {

    static void register(ShopServer server) {
        Store store = server.store;

        // GetItemCategoryListResultBean: every category, by sort.
        server.route("api/diandian/appGood/getCategoryListApp", call -> {
            call.staff();
            JsonArray list = new JsonArray();
            categories(store).forEach(list::add);
            return list;
        });

        server.route("api/diandian/appGood/addCategoryOneApp", call -> {
            call.staff();
            JsonObject category = new JsonObject();
            fillCategory(store, category, call);
            category.addProperty("id", store.nextId());
            store.list("category").add(category);
            return category.get("id").getAsString();
        });

        server.route("api/diandian/appGood/updateCategoryApp", call -> {
            call.staff();
            JsonObject category = store.get("category", call.intParam("id", 0));
            fillCategory(store, category, call);
            for (JsonObject good : goodsOf(store, category.get("id").getAsInt())) {
                good.addProperty("categoryName", category.get("name").getAsString());
            }
            return "修改分类成功";
        });

        server.route("api/diandian/appGood/deleteCategoryApp", call -> {
            call.staff();
            JsonObject category = store.get("category", call.intParam("id", 0));
            for (JsonObject good : goodsOf(store, category.get("id").getAsInt())) {
                if (good.get("enable").getAsInt() != -1) {
                    throw new Fail("该分类下还有菜品，不能删除");
                }
            }
            store.list("category").remove(category);
            return "删除分类成功";
        });

        // FoodItemBean: the dishes of a category (all when categoryId <= 0) in a state: 1 on sale, 0 off sale,
        // 2 both.
        server.route("api/diandian/appGood/getGoodListApp", call -> {
            call.staff();
            int enable = call.intParam("enable", 2);
            int categoryId = call.intParam("categoryId", 0);
            JsonArray list = new JsonArray();
            for (JsonObject good : store.list("good")) {
                int state = good.get("enable").getAsInt();
                if (state != -1 && (enable == 2 || state == enable)
                        && (categoryId <= 0 || good.get("categoryId").getAsInt() == categoryId)) {
                    JsonObject row = good.deepCopy();
                    row.remove("standards");
                    row.remove("addpros");
                    row.remove("goodsSets");
                    list.add(row);
                }
            }
            return list;
        });

        // ResultBean: the new dish's id.
        server.route("api/diandian/appGood/addGoodApp", call -> {
            call.staff();
            JsonObject good = newGood(store, call, 0);
            store.list("good").add(good);
            return good.get("id").getAsInt();
        });

        // ResultBean: the dish's id.
        server.route("api/diandian/appGood/updateGoodApp", call -> {
            call.staff();
            JsonObject good = liveGood(store, call.intParam("id", 0));
            fillGood(store, good, call);
            return good.get("id").getAsInt();
        });

        // Puts a dish on sale (1), takes it off (0) or deletes it (-1).
        server.route("api/diandian/appGood/deleteGoodApp", call -> {
            call.staff();
            JsonObject good = liveGood(store, call.intParam("id", 0));
            int enable = call.intParam("enable", 0);
            if (enable < -1 || enable > 1) {
                throw new Fail("菜品状态错误");
            }
            good.addProperty("enable", enable);
            return enable == -1 ? "删除菜品成功" : enable == 1 ? "上架成功" : "下架成功";
        });

        // StardandBean: a dish's set-meal dishes, add-ons and specs.
        server.route("api/diandian/appGood/getGoodConfigApp", call -> {
            call.staff();
            JsonObject good = liveGood(store, call.intParam("id", 0));
            JsonObject result = new JsonObject();
            for (String key : new String[]{"goodsSets", "addpros", "standards"}) {
                result.add(key, good.has(key) ? good.get(key).deepCopy() : new JsonArray());
            }
            return result;
        });

        // json: the dish's whole spec list, new ones without id; deletes: the removed ids, comma-joined.
        server.route("api/diandian/appGood/standardOperateApp", call -> {
            call.staff();
            JsonObject good = liveGood(store, call.intParam("goodId", 0));
            applyOptions(store, good, "standards", "isStandard", call, "规格");
            return "规格保存成功";
        });

        server.route("api/diandian/appGood/addproOperateApp", call -> {
            call.staff();
            JsonObject good = liveGood(store, call.intParam("id", 0));
            applyOptions(store, good, "addpros", "isAddpros", call, "配菜");
            return "配菜保存成功";
        });

        // ResultStringBean: the stored picture's path, for Tools.getPicPath. The file part is "file".
        server.route("api/diandian/appGood/uploadApp", call -> {
            call.staff();
            JsonObject good = liveGood(store, call.intParam("goodId", 0));
            byte[] data = call.file("file");
            if (data == null || data.length == 0) {
                throw new Fail("请选择图片");
            }
            String fileName = call.fileName("file");
            int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
            String extension = dot < 0 || dot == fileName.length() - 1 ? "jpg" : fileName.substring(dot + 1).toLowerCase();
            String thumb = "good" + good.get("id").getAsInt() + "-" + store.nextId();
            call.server().keepFile(thumb + "." + extension, data);
            call.server().keepFile(thumb + "-small." + extension, data);
            good.addProperty("thumb", thumb);
            good.addProperty("extension", extension);
            return thumb + "-small." + extension;
        });

        // ResultBean: the new set meal's id. goodSetJson: [{setGoodId, setStandardId, num}].
        server.route("api/diandian/appGood/addSetApp", call -> {
            call.staff();
            JsonObject good = newGood(store, call, 1);
            good.add("goodsSets", goodsSets(store, call.param("goodSetJson")));
            store.list("good").add(good);
            return good.get("id").getAsInt();
        });

        server.route("api/diandian/appGood/goodSetOperateApp", call -> {
            call.staff();
            JsonObject good = liveGood(store, call.intParam("id", 0));
            JsonArray sets = goodsSets(store, call.param("goodSetJson"));
            fillGood(store, good, call);
            good.addProperty("isSet", 1);
            good.add("goodsSets", sets);
            return good.get("id").getAsInt();
        });

        // GetItemListResultBean: the shown categories, each with its dishes on sale, specs and add-ons.
        server.route("api/diandian/appGood/getListForOrderApp", call -> {
            call.staff();
            JsonArray result = new JsonArray();
            for (JsonObject category : categories(store)) {
                if (category.get("enable").getAsInt() != 1) {
                    continue;
                }
                JsonArray dishes = new JsonArray();
                for (JsonObject good : goodsOf(store, category.get("id").getAsInt())) {
                    if (good.get("enable").getAsInt() == 1) {
                        JsonObject dish = good.deepCopy();
                        dish.remove("goodsSets");
                        dishes.add(dish);
                    }
                }
                JsonObject row = new JsonObject();
                row.add("id", category.get("id"));
                row.add("name", category.get("name"));
                row.add("dishList", dishes);
                result.add(row);
            }
            return result;
        });
    }

    private static List<JsonObject> categories(Store store) {
        List<JsonObject> list = new ArrayList<>(store.list("category"));
        list.sort(Comparator.comparingInt(c -> c.get("sort").getAsInt()));
        return list;
    }

    private static List<JsonObject> goodsOf(Store store, int categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject good : store.list("good")) {
            if (good.get("categoryId").getAsInt() == categoryId) {
                list.add(good);
            }
        }
        return list;
    }

    private static void fillCategory(Store store, JsonObject category, Call call) {
        String name = ShopRoutes.text(call, "name", "分类名称不能为空");
        for (JsonObject other : store.list("category")) {
            if (other != category && other.get("name").getAsString().equals(name)) {
                throw new Fail("分类名称已存在");
            }
        }
        int sort = call.intParam("sort", 0);
        if (sort < 0) {
            throw new Fail("分类排序不能小于0");
        }
        category.addProperty("name", name);
        category.addProperty("sort", sort);
        category.addProperty("enable", call.intParam("enable", 1) == 1 ? 1 : 0);
    }

    /** A dish that is not deleted. */
    private static JsonObject liveGood(Store store, int id) {
        JsonObject good = store.get("good", id);
        if (good.get("enable").getAsInt() == -1) {
            throw new Fail("菜品已删除");
        }
        return good;
    }

    private static JsonObject newGood(Store store, Call call, int isSet) {
        JsonObject good = new JsonObject();
        fillGood(store, good, call);
        good.addProperty("id", store.nextId());
        good.addProperty("sort", 0);
        good.addProperty("createdAt", System.currentTimeMillis() / 1000);
        good.addProperty("isSet", isSet);
        good.addProperty("thumb", "");
        good.addProperty("extension", "");
        good.add("standards", new JsonArray());
        good.add("addpros", new JsonArray());
        good.addProperty("isStandard", 0);
        good.addProperty("isAddpros", 0);
        return good;
    }

    /** The fields the dish (or set meal) form sends. */
    private static void fillGood(Store store, JsonObject good, Call call) {
        String name = ShopRoutes.text(call, "name", "菜品名称不能为空");
        int categoryId = call.intParam("categoryId", 0);
        JsonObject category = null;
        for (JsonObject c : store.list("category")) {
            if (c.get("id").getAsInt() == categoryId) {
                category = c;
            }
        }
        if (category == null) {
            throw new Fail("归属分类不存在");
        }
        BigDecimal price = amount(call.param("price"), "菜品价格");
        if (price == null) {
            throw new Fail("菜品价格不能为空");
        }
        BigDecimal promotionPrice = amount(call.param("promotionPrice"), "折扣价格");
        int minNum = call.intParam("minNum", 1);
        if (minNum < 1) {
            throw new Fail("起点数不能为0");
        }
        String brief = call.param("brief");
        good.addProperty("name", name);
        good.addProperty("categoryId", categoryId);
        good.addProperty("categoryName", category.get("name").getAsString());
        good.addProperty("price", price);
        good.addProperty("promotionPrice", promotionPrice == null ? BigDecimal.ZERO : promotionPrice);
        good.addProperty("isPromote", flag(call, "isPromote", 0));
        good.addProperty("enable", flag(call, "enable", 1));
        good.addProperty("proUnit", ShopRoutes.text(call, "proUnit", "商品单位不能为空"));
        good.addProperty("unit", good.get("proUnit").getAsString());
        good.addProperty("isMust", flag(call, "isMust", 0));
        good.addProperty("isWeight", flag(call, "isWeight", 0));
        good.addProperty("minNum", minNum);
        good.addProperty("brief", brief == null || "null".equals(brief) ? "" : brief);
    }

    private static int flag(Call call, String name, int defaultValue) {
        return call.intParam(name, defaultValue) == 1 ? 1 : 0;
    }

    /** A sum of money sent as text; null when empty or "null", a failure reply when it is no number or below 0. */
    private static BigDecimal amount(String value, String label) {
        if (value == null || value.trim().isEmpty() || "null".equals(value.trim())) {
            return null;
        }
        try {
            BigDecimal amount = new BigDecimal(value.trim());
            if (amount.signum() < 0) {
                throw new Fail(label + "不能小于0");
            }
            return amount;
        } catch (NumberFormatException e) {
            throw new Fail(label + "格式错误");
        }
    }

    /** Specs or add-ons: json updates those with an id and adds those without, deletes removes ids. */
    private static void applyOptions(Store store, JsonObject good, String key, String flagKey, Call call, String label) {
        JsonArray options = good.getAsJsonArray(key);
        String json = call.param("json");
        if (json != null && !json.trim().isEmpty()) {
            for (JsonElement element : array(json)) {
                JsonObject sent = element.getAsJsonObject();
                String name = str(sent, "name");
                if (name.isEmpty()) {
                    throw new Fail(label + "名称不能为空");
                }
                BigDecimal price = amount(str(sent, "price"), label + "单价");
                if (price == null) {
                    throw new Fail(label + "单价不能为空");
                }
                JsonObject option = str(sent, "id").matches("\\d+") ? find(options, sent.get("id").getAsInt()) : null;
                if (option == null) {
                    option = new JsonObject();
                    option.addProperty("id", store.nextId());
                    options.add(option);
                }
                option.addProperty("name", name);
                option.addProperty("price", price);
            }
        }
        String deletes = call.param("deletes");
        for (String id : deletes == null ? new String[0] : deletes.split(",")) {
            if (id.trim().matches("\\d+")) {
                JsonObject option = find(options, Integer.parseInt(id.trim()));
                if (option != null) {
                    options.remove(option);
                }
            }
        }
        good.addProperty(flagKey, options.size() > 0 ? 1 : 0);
    }

    private static JsonArray array(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail("数据格式错误");
        }
    }

    /** A field of a sent JSON object as trimmed text, "" when absent or null. */
    private static String str(JsonObject sent, String key) {
        return sent.has(key) && !sent.get(key).isJsonNull() ? sent.get(key).getAsString().trim() : "";
    }

    private static JsonObject find(JsonArray options, int id) {
        for (JsonElement option : options) {
            if (option.getAsJsonObject().get("id").getAsInt() == id) {
                return option.getAsJsonObject();
            }
        }
        return null;
    }

    /** A set meal's dishes from goodSetJson, each with its name and the price of the dish or of its spec. */
    private static JsonArray goodsSets(Store store, String json) {
        JsonArray sets = new JsonArray();
        if (json != null && !json.trim().isEmpty() && !"null".equals(json.trim())) {
            for (JsonElement element : array(json)) {
                JsonObject sent = element.getAsJsonObject();
                JsonObject dish = liveGood(store, str(sent, "setGoodId").matches("\\d+") ? sent.get("setGoodId").getAsInt() : 0);
                String standard = str(sent, "setStandardId");
                JsonObject spec = standard.matches("\\d+") ? find(dish.getAsJsonArray("standards"), Integer.parseInt(standard)) : null;
                if (standard.matches("\\d+") && Integer.parseInt(standard) > 0 && spec == null) {
                    throw new Fail(dish.get("name").getAsString() + "的规格不存在");
                }
                JsonObject set = new JsonObject();
                set.add("id", dish.get("id"));
                set.add("goodId", dish.get("id"));
                set.add("goodName", dish.get("name"));
                set.add("price", spec == null ? dish.get("price") : spec.get("price"));
                set.addProperty("setStandardId", spec == null ? -1 : spec.get("id").getAsInt());
                set.addProperty("goodStandardName", spec == null ? "" : spec.get("name").getAsString());
                set.addProperty("num", str(sent, "num").matches("[1-9]\\d*") ? sent.get("num").getAsInt() : 1);
                sets.add(set);
            }
        }
        if (sets.size() == 0) {
            throw new Fail("请添加套餐菜品");
        }
        return sets;
    }
}
