package com.brarivo.diandiancaidan.network.api;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 网关请求地址
 * 请返回更规范的JsonObject对象
 */

public interface GatewayApi {
    /**
     * 商户登录
     *
     * @param userName
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("api/diandian/shop/loginApp")
    Observable<JsonObject> login(@Field("username") String userName, @Field("password") String password);


    /**
     * 退菜
     *
     * @param token
     * @param shopId
     * @param staffId
     * @param requestMap json：[{orderDetailId:退菜订单id,backNumber:退菜数量,isTemporary:是不是临时菜 0不是 1是}],
     *                   orderId：订单id  back：退菜信息，map转json
     * @return
     */
    @POST("api/diandian/appMealOrder/retreatFoodApp")
    Observable<JsonObject> retreatFood(@Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId
            , @QueryMap Map<String, String> requestMap);

    /**
     * 通过套餐计算菜品对应的价格
     *
     * @param token
     * @param shopId
     * @param staffId
     * @param goods
     *         套餐 goodId 套餐id
     *         standardIds 标准的数组 0 选中的id 大于0 没有选中的id
     *         goods
     *         goodId 菜品的id
     *         standardIds 标准的数组 0 选中的id 大于0 没有选中的id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/diandian/appGood/goodSetOperateApp")
    Observable<JsonObject> savePackage(@FieldMap Map<String, String> goods, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 添加套餐
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("api/diandian/appGood/addSetApp")
    Observable<JsonObject> addPackage(@FieldMap Map<String, String> goods, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 上传图片获取url
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @Multipart
    @POST("api/diandian/appGood/uploadApp")
    Observable<JsonObject> uploadp(@PartMap Map<String, RequestBody> map, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 上下架菜品
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appGood/deleteGoodApp")
    Observable<JsonObject> updateItemState(@Query("enable") int enable, @Query("id") int id, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 删除菜品
     *
     * @param id
     * @param enable
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appGood/deleteGoodApp")
    Observable<JsonObject> delItem(@Query("id") int id, @Query("enable") int enable, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 打印订单
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @GET("socketHandler/orderMessage")
    Observable<JsonObject> onOrderPrint(@Query("orderId") int orderId, @Query("type") int printType, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 打印下单
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @GET("socketHandler/mealMessage")
    Observable<JsonObject> onSubmitOrderPrint(@Query("mealId") int mealId, @Query("type") int printType, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 获取店铺详情
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @GET("api/diandian/permisson/getPerm")
    Observable<JsonObject> getShopInfo(@Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 编辑店铺详情
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @PUT("api/diandian/permisson/updatePerm")
    Observable<JsonObject> editShopSwitch(@Query("tableWare") String tableWare, @Query("minMoney") String minMoney
            , @Query("isPayBefore") int isPayBefore, @Query("isPayClear") int isPayClear
            , @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 修改密码
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("api/diandian/appShopStaff/passwordUpdate")
    Observable<JsonObject> changePwd(@Field("oldpassword") String oldPwd, @Field("validatepassword") String validatePwd, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 立即取餐，提交订单
     *
     * @param token
     * @param shopId
     * @param staffId
     * @param tableId  台位id
     * @param allGoods 点的所欲的东西
     * @param peoples  人数
     * @param remark   备注
     * @return
     */
    @POST("api/diandian/appMealOrder/addMealOrderApp")
    Observable<JsonObject> submitBill(@Query("tableId") int tableId
            , @Query("json") String allGoods, @Query("time") int peoples, @Query("remark") String remark, @Query("remarkIds") String remarkIds
            , @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 获取订单收银信息
     *
     * @param token
     * @param shopId
     * @param staffId
     * @param tableId 台位id
     * @param mealId  订单id
     * @return
     */
    @POST("api/diandian/appMealOrder/getOrderApp")
    Observable<JsonObject> getOrderApp(@Query("tableId") int tableId, @Query("mealId") int mealId, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 结算订单
     *
     * @param token
     * @param shopId
     * @param staffId
     * @param tableId
     * @param mealId
     * @param payways
     * @param payCleanBefore
     * @return
     */
    @POST("api/diandian/appAccount/payOrderApp")
    Observable<JsonObject> payBill(@Query("tableId") int tableId, @Query("mealId") int mealId, @Query("payways") String payways, @Query("payCleanBefore") int payCleanBefore, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 获取平台订单列表
     *
     * @param token
     * @param shopId
     * @param staffId
     * @param status
     * @param beginDate
     * @param endDate
     * @param pageSize
     * @param pageNum
     * @return
     */
    @POST("api/diandian/appAccount/appGetAllAccount")
    Observable<JsonObject> getShopAccountByAgent(@Query("type") int status, @Query("status") int wxStatus, @Query("beginDate") Integer beginDate, @Query("endDate") Integer endDate, @Query("pay") int pay, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 获取支付方式
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appMealOrder/getPaywaysApp")
    Observable<JsonObject> getPaywaysApp(@Query("orderDetailId") int orderDetailId, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 获取台位详情
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appTable/getTableMsgApp")
    Observable<JsonObject> getShopWareItem(@Query("tableId") int tableId, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 获取台位列表
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appTable/getTableApp")
    Observable<JsonObject> getTableList(@Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId, @Query("status") int status, @Query("floorId") int floorId);

    /**
     * 清台
     *
     * @param token
     * @param shopId
     * @param staffId
     * @param tableId
     * @return
     */
    @POST("api/diandian/appTable/clearTableApp")
    Observable<JsonObject> clearTable(@Query("tableId") int tableId, @Query("needPayMoney") double needPayMoney, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 打开台位
     *
     * @param token
     * @param shopId
     * @param staffId
     * @param tableId
     * @return
     */
    @POST("api/diandian/appTable/openTableApp")
    Observable<JsonObject> beginToUse(@Query("id") int tableId, @Query("peoples") int peoples, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 获取楼层列表
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appTableFloor/getTableFloorsApp")
    Observable<JsonObject> getAreaList(@Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 获取订单详情
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appMealOrder/getOrderMsgApp")
    Observable<JsonObject> getBillDetail(@Query("mealOrderId") int mealOrderId, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 催菜
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appPrint/printOrderDetailApp")
    Observable<JsonObject> urgeFood(@Query("orderDetail") int orderDetail, @Query("type") int type, @Query("number") int number, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 确认退菜
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/mealOrderDetailApp/confirmGood")
    Observable<JsonObject> confirmGood(@Query("id") int id, @Query("state") int state, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 获取员工列表
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appShopStaff/getStaffList")
    Observable<JsonObject> getEmployeeList(@Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    /**
     * 获取流水详情
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appAccount/getAccountOrderDetaApp")
    Observable<JsonObject> getSerialDeatil(@Query("type") int type, @Query("billNo") String billNo, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 获取台位管理列表
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appTable/getTables")
    Observable<JsonObject> getTablePosList(@Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 获取订单列表
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appMealOrder/getPageAllOrderApp")
    Observable<JsonObject> getBillList(@Query("type") int type,
                                       @Query("beginDate") Integer beginDate, @Query("endDate") Integer endDate,
                                       @Query("orderNo") String orderNo,
                                       @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                       @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 编辑台位
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appTable/updateTableApp")
    Observable<JsonObject> editTablePos(@QueryMap Map<String, String> requestMap
            , @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 添加台位
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appTable/addTableApp")
    Observable<JsonObject> addTablePos(@QueryMap Map<String, String> requestMap
            , @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 批量删除台位
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appTable/deleteTableBatch")
    Observable<JsonObject> delTablePos(@Query("ids") String ids
            , @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 获取岗位列表
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appShopPost/getShopPostList")
    Observable<JsonObject> getPostList(@Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    /**
     * 删除岗位
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appShopPost/delShopPost")
    Observable<JsonObject> delPost(@Query("id") int id, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 编辑岗位
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appShopPost/editApp")
    Observable<JsonObject> editPost(@Query("postkey") int postkey, @Query("postName") String postkey_v
            , @Query("enable") int enable, @Query("powerCodeStr") String powerCodeStr
            , @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 添加岗位
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appShopPost/addShopPost")
    Observable<JsonObject> addPost(@Query("postName") String postName
            , @Query("isChagne") int isChagne, @Query("modules") String powerCodeStr
            , @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 添加楼层
     *
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appTableFloor/addTableFloorApp")
    Observable<JsonObject> addFloor(@QueryMap Map<String, String> requestMap
            , @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 删除楼层
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appTableFloor/deleteTableFlorrApp")
    Observable<JsonObject> delFloor(@Query("id") String id
            , @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 编辑楼层
     *
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appTableFloor/updateTableFloorApp")
    Observable<JsonObject> saveFloor(@QueryMap Map<String, String> requestMap, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 删除员工
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appShopStaff/deleteShopStaff")
    Observable<JsonObject> delEmployee(@Query("id") int id, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 添加员工
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("api/diandian/appShopStaff/addStaff")
    Observable<JsonObject> addEmployee(@FieldMap Map<String, String> goods, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 编辑员工
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("api/diandian/appShopStaff/editShopStaff")
    Observable<JsonObject> editEmployee(@FieldMap Map<String, String> goods, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 重置密码
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appShopStaff/resetPassword")
    Observable<JsonObject> resetPwd(@Query("id") int id, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 获取获取可选择的菜品
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appGood/getListForOrderApp")
    Observable<JsonObject> getAllMeal(@Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 获取查询每日推送
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appAccountTotal/getTodayAccountApp")
    Observable<JsonObject> onGetTodayAccount(@Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * @param token
     * @param shopId
     * @param staffId
     * @param type    1菜品统计 2菜品分类统计
     * @param goodName
     * @param begindate
     * @param enddate
     * @return
     */
    @POST("api/diandian/appGood/getAppGoodStatistics")
    Observable<JsonObject> getAppGppdStatistics(@Query("begindate") int begindate, @Query("enddate") int enddate, @Query("goodName") String goodName, @Query("type") int type, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 获取菜品分类统计
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appGood/getAppCateStatistics")
    Observable<JsonObject> getAppCateStatistics(@Query("beginTime") int beginTime, @Query("endTime") int endTime, @Query("name") String name, @Query("type") int type, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 菜品标准操作
     *
     * @param token
     * @param shopId
     * @param staffId
     * @param goodId
     * @return
     */
    @POST("api/diandian/appGood/standardOperateApp")
    Observable<JsonObject> onStardandSave(@Query("json") String json, @Query("deletes") String deletes
            , @Query("goodId") int goodId, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 加价商品
     *
     * @param token
     * @param shopId
     * @param staffId
     * @param id
     * @return
     */
    @POST("api/diandian/appGood/addproOperateApp")
    Observable<JsonObject> onAddProsSave(@Query("json") String json, @Query("deletes") String deletes
            , @Query("id") int id, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 获取标准加价列表
     *
     * @param token
     * @param shopId
     * @param staffId
     * @param id      菜品id
     * @return
     */
    @POST("api/diandian/appGood/getGoodConfigApp")
    Observable<JsonObject> getStardandList(@Query("id") int id, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 获取所有的菜品列表
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("/api/diandian/appGood/getGoodListApp")
    Observable<JsonObject> getItemList(@Query("enable") int enable, @Query("categoryId") int categoryId, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 添加菜品
     *
     * @param goods
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("api/diandian/appGood/addGoodApp")
    Observable<JsonObject> addItem(@FieldMap Map<String, String> goods, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 删除菜品分类
     *
     * @param id
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appGood/deleteCategoryApp")
    Observable<JsonObject> delItemCategory(@Query("id") int id, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 添加菜品分类
     *
     * @param name
     * @param sort
     * @param enable
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appGood/addCategoryOneApp")
    Observable<JsonObject> addItemCategory(@Query("name") String name, @Query("sort") int sort, @Query("enable") int enable, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 编辑菜品
     *
     * @param goods
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("api/diandian/appGood/updateGoodApp")
    Observable<JsonObject> saveItem(@FieldMap Map<String, String> goods, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

    /**
     * 编辑菜品分类
     *
     * @param id
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appGood/updateCategoryApp")
    Observable<JsonObject> editItemCategory(@Query("id") int id, @Query("name") String categoryName, @Query("sort") int categorySort, @Query("enable") int enable, @Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 获取菜品多分类
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appGood/getCategoryListApp")
    Observable<JsonObject> getItemCategoryList(@Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);


    /**
     * 获取备注标签
     *
     * @param token
     * @param shopId
     * @param staffId
     * @return
     */
    @POST("api/diandian/appShopTaste/getTasteApp")
    Observable<JsonObject> getRemarkTag(@Header("Authorization") String token, @Header("shopId") int shopId, @Header("staffId") int staffId);

}
