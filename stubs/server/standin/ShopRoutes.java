/*
 * Part of the stand-in server (see ShopServer): login, and the shop's staff, posts, settings and taste tags.
 *
 * Records (Store collections written here):
 *   staff  id, name, phone, password, postId, roleName (the post's name, shown after login), code, enable (1/0),
 *          owner (true only for the seeded owner, who is not listed and can't be changed here)
 *   post   id, postName, postCode, enable (1/0), modules (the permission codes, comma-joined)
 *   shop   tableWare, minMoney (plain decimal text), isPayBefore, isPayClear (0/1), set by updatePerm
 * New staff and reset passwords are DEFAULT_PASSWORD.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.Predicate;

class ShopRoutes {

    static final String DEFAULT_PASSWORD = "123456";

    static void register(ShopServer server) {
        Store store = server.store;

        // UserBean: the shop and the staff member, with a new token.
        server.route("api/diandian/shop/loginApp", call -> {
            String username = call.param("username");
            String password = call.param("password");
            for (JsonObject staff : store.list("staff")) {
                if (staff.get("phone").getAsString().equals(username)) {
                    if (!staff.get("password").getAsString().equals(password)) {
                        throw new Fail("密码错误");
                    }
                    if (staff.has("enable") && staff.get("enable").getAsInt() != 1) {
                        throw new Fail("账号已停用");
                    }
                    JsonObject shop = store.shop().deepCopy();
                    shop.addProperty("staffId", staff.get("id").getAsInt());
                    shop.addProperty("roleName", staff.get("roleName").getAsString());
                    JsonArray shops = new JsonArray();
                    shops.add(shop);
                    JsonObject result = new JsonObject();
                    result.addProperty("token", store.newToken(staff));
                    result.add("shops", shops);
                    return result;
                }
            }
            throw new Fail("账号不存在");
        });

        // passwordUpdate: the logged-in staff member's own password.
        server.route("api/diandian/appShopStaff/passwordUpdate", call -> {
            JsonObject staff = call.staff();
            if (!staff.get("password").getAsString().equals(call.param("oldpassword"))) {
                throw new Fail("原密码错误");
            }
            String password = call.param("validatepassword");
            if (password == null || password.trim().isEmpty()) {
                throw new Fail("新密码不能为空");
            }
            staff.addProperty("password", password);
            return "修改密码成功";
        });

        // GetEmployeeListResultBean: {list: [...]}, the owner left out, without passwords.
        server.route("api/diandian/appShopStaff/getStaffList", call -> {
            call.staff();
            JsonArray list = new JsonArray();
            for (JsonObject staff : store.list("staff")) {
                if (!isOwner(staff)) {
                    JsonObject row = staff.deepCopy();
                    row.remove("password");
                    row.addProperty("postName", staff.get("roleName").getAsString());
                    list.add(row);
                }
            }
            return page(call, list);
        });

        server.route("api/diandian/appShopStaff/addStaff", call -> {
            call.staff();
            String phone = text(call, "phone", "员工手机号不能为空");
            if (any(store.list("staff"), s -> s.get("phone").getAsString().equals(phone))) {
                throw new Fail("该手机号已存在");
            }
            JsonObject staff = new JsonObject();
            staff.addProperty("id", store.nextId());
            staff.addProperty("phone", phone);
            staff.addProperty("password", DEFAULT_PASSWORD);
            fillStaff(store, staff, call);
            store.list("staff").add(staff);
            return "添加员工成功";
        });

        server.route("api/diandian/appShopStaff/editShopStaff", call -> {
            call.staff();
            fillStaff(store, staffToChange(store, call), call);
            return "编辑员工成功";
        });

        server.route("api/diandian/appShopStaff/deleteShopStaff", call -> {
            JsonObject me = call.staff();
            JsonObject staff = staffToChange(store, call);
            if (staff == me) {
                throw new Fail("不能删除当前登录的账号");
            }
            store.list("staff").remove(staff);
            return "删除员工成功";
        });

        server.route("api/diandian/appShopStaff/resetPassword", call -> {
            call.staff();
            staffToChange(store, call).addProperty("password", DEFAULT_PASSWORD);
            return "重置密码成功";
        });

        // GetPostListResultBean: {list: [...]}.
        server.route("api/diandian/appShopPost/getShopPostList", call -> {
            call.staff();
            JsonArray list = new JsonArray();
            store.list("post").forEach(list::add);
            return page(call, list);
        });

        server.route("api/diandian/appShopPost/addShopPost", call -> {
            call.staff();
            JsonObject post = new JsonObject();
            int id = store.nextId();
            post.addProperty("id", id);
            post.addProperty("postCode", String.valueOf(id));
            try {
                fillPost(store, post, call.param("postName"), call.intParam("isChagne", 1), call.param("modules"));
            } catch (Fail fail) {
                // AddPostModelImpl shows the result of a failed add, not its msg.
                throw new Fail(fail.code, fail.getMessage(), fail.getMessage());
            }
            store.list("post").add(post);
            return String.valueOf(id);
        });

        server.route("api/diandian/appShopPost/editApp", call -> {
            call.staff();
            JsonObject post = store.get("post", call.intParam("postkey", 0));
            fillPost(store, post, call.param("postName"), call.intParam("enable", 1), call.param("powerCodeStr"));
            for (JsonObject staff : store.list("staff")) {
                if (staff.get("postId").getAsInt() == post.get("id").getAsInt()) {
                    staff.addProperty("roleName", post.get("postName").getAsString());
                }
            }
            return "编辑职位成功";
        });

        server.route("api/diandian/appShopPost/delShopPost", call -> {
            call.staff();
            JsonObject post = store.get("post", call.intParam("id", 0));
            int id = post.get("id").getAsInt();
            if (any(store.list("staff"), s -> s.get("postId").getAsInt() == id)) {
                throw new Fail("该职位下还有员工，不能删除");
            }
            store.list("post").remove(post);
            return "删除成功";
        });

        // GetShopInfoResultBean: the shop's settings.
        server.route("api/diandian/permisson/getPerm", call -> {
            call.staff();
            JsonObject shop = store.shop();
            JsonObject result = new JsonObject();
            for (String key : new String[]{"isPayBefore", "isPayClear", "tableWare", "minMoney"}) {
                result.add(key, shop.get(key));
            }
            return result;
        });

        server.route("api/diandian/permisson/updatePerm", call -> {
            call.staff();
            String tableWare = money(call, "tableWare", "餐具费");
            String minMoney = money(call, "minMoney", "最低消费");
            JsonObject shop = store.shop();
            shop.addProperty("tableWare", tableWare);
            shop.addProperty("minMoney", minMoney);
            shop.addProperty("isPayBefore", call.intParam("isPayBefore", 0) == 1 ? 1 : 0);
            shop.addProperty("isPayClear", call.intParam("isPayClear", 0) == 1 ? 1 : 0);
            return "修改成功";
        });

        // GetRemarkTagResultBean: the taste tags.
        server.route("api/diandian/appShopTaste/getTasteApp", call -> {
            call.staff();
            JsonArray list = new JsonArray();
            store.list("taste").forEach(list::add);
            return list;
        });
    }

    /** name, code, enable and postId (with the post's name as roleName) from an add or edit. */
    private static void fillStaff(Store store, JsonObject staff, Call call) {
        staff.addProperty("name", text(call, "name", "员工姓名不能为空"));
        staff.addProperty("code", text(call, "code", "员工编号不能为空"));
        staff.addProperty("enable", call.intParam("enable", 1) == 1 ? 1 : 0);
        JsonObject post = findPost(store, call.intParam("postId", 0));
        staff.addProperty("postId", post.get("id").getAsInt());
        staff.addProperty("roleName", post.get("postName").getAsString());
    }

    private static JsonObject findPost(Store store, int id) {
        for (JsonObject post : store.list("post")) {
            if (post.get("id").getAsInt() == id) {
                return post;
            }
        }
        throw new Fail("职位不存在，请重新选择职位");
    }

    /** The staff record named by "id"; the owner's account can't be changed through staff management. */
    private static JsonObject staffToChange(Store store, Call call) {
        JsonObject staff = store.get("staff", call.intParam("id", 0));
        if (isOwner(staff)) {
            throw new Fail("店长账号不能在员工管理中修改");
        }
        return staff;
    }

    private static void fillPost(Store store, JsonObject post, String name, int enable, String modules) {
        if (name == null || name.trim().isEmpty()) {
            throw new Fail("职位名称不能为空");
        }
        if (modules == null || modules.trim().isEmpty()) {
            throw new Fail("功能权限不能为空");
        }
        if (any(store.list("post"), p -> p != post && p.get("postName").getAsString().equals(name.trim()))) {
            throw new Fail("职位名称已存在");
        }
        post.addProperty("postName", name.trim());
        post.addProperty("enable", enable == 1 ? 1 : 0);
        post.addProperty("modules", modules);
    }

    private static boolean isOwner(JsonObject staff) {
        return staff.has("owner") && staff.get("owner").getAsBoolean();
    }

    private static boolean any(List<JsonObject> records, Predicate<JsonObject> test) {
        return records.stream().anyMatch(test);
    }

    static String text(Call call, String name, String message) {
        String value = call.param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(message);
        }
        return value.trim();
    }

    /** An amount of money as plain text, empty meaning 0; a failure reply when it is no number or below 0. */
    private static String money(Call call, String name, String label) {
        String value = call.param(name);
        try {
            BigDecimal amount = value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
            if (amount.signum() < 0) {
                throw new Fail(label + "不能小于0");
            }
            return amount.toPlainString();
        } catch (NumberFormatException e) {
            throw new Fail(label + "格式错误");
        }
    }

    /** One page (pageNum from 1, pageSize) of a list: {list, pageNum, pageSize, total, lastPage}. */
    static JsonObject page(Call call, JsonArray all) {
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", all.size() == 0 ? 1 : all.size()));
        JsonArray list = new JsonArray();
        int from = (pageNum - 1) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("pageNum", pageNum);
        result.addProperty("pageSize", pageSize);
        result.addProperty("total", all.size());
        result.addProperty("lastPage", from + pageSize >= all.size());
        return result;
    }
}
