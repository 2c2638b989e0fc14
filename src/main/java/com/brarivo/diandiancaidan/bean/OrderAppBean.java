/*
 * Models a nested, mutable data tree: a root with msg and code strings plus one ResultBean, which
 * holds a payment summary, a table record, a back-pay list, merged groups and orders, each order
 * nesting menu groups and then detail lines. No type declares a constructor, and the only declared
 * way to set a value is its setter, which stores the argument as given; each getter hands back
 * that same value. Nothing is validated, copied or computed, so unset references read null and
 * unset ints read 0. The top level pairs MealPayBean, TableBean and OrderListBeanX, while each
 * merged group pairs MealPayBeanX, TableBeanX and OrderListBean, and some same-named fields differ
 * in type between the pairs.
 */
package com.brarivo.diandiancaidan.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Root of the tree. Its three fields are independent, so a caller can set code and msg while
 * result stays null. A chained read such as getResult().getMealPay() then throws
 * NullPointerException, so each level needs a null check before the next call.
 */
public class OrderAppBean {

    /**
     * Single entry point to everything below the root. Replacing it through setResult swaps the
     * whole nested tree at once, and the old ResultBean stays intact for anyone still holding it.
     */
    private ResultBean result;
    /**
     * Kept as free text next to code, and no pairing between the two is enforced. A code may be
     * stored with a null msg or the reverse, and each getter reports only its own field.
     */
    private String msg;
    /**
     * Typed String rather than int, so comparisons must be textual: "0" and "00" are different
     * values here. Calling equals on a null code throws NullPointerException unless the literal is
     * the receiver, as in "0".equals(getCode()).
     */
    private String code;

    /**
     * Returns the stored reference directly. Before any setMsg call the field holds its default
     * null, not an empty string, so calling length() or isEmpty() on the result needs a guard.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Stores whatever is passed, including null and empty text, and replaces any earlier message
     * with no trimming or length limit.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the live ResultBean rather than a copy, so setters called on the returned object
     * change what every later getResult call sees.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Keeps the caller's instance by reference. If the caller later changes that same ResultBean,
     * the root shows the change, because no defensive copy is taken.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Yields the top-level String code. It is unrelated to the Object-typed code fields in
     * TableBean, TableBeanX and the menu group types, even though they share the name.
     */
    public String getCode() {
        return code;
    }

    /**
     * Accepts any String including null. A later setCode overwrites the previous value outright,
     * and no history is kept.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Holds five separate parts of one result. None is computed from another, so changing
     * orderList leaves the mealPay amounts untouched, and any mix of the five may be null at the
     * same time.
     */
    public static class ResultBean {
        /**
         * Uses the BigDecimal-based MealPayBean, whereas each merged group's mealPay is the
         * int-based MealPayBeanX. Amounts therefore cannot move between the two levels without a
         * conversion.
         */
        private MealPayBean mealPay;
        /**
         * The TableBean at this level and the TableBeanX inside each merged group have the same
         * field names and types. They are still distinct classes with no shared supertype, so one
         * cannot be assigned where the other is expected.
         */
        private TableBean table;
        /**
         * Because of the unbounded wildcard, elements come back only as Object, and at compile
         * time nothing but null can be added through this reference. Callers must test each
         * element with instanceof before using it as a specific type.
         */
        private List<?> backPayList;
        /**
         * Each element carries its own payment summary, table, order list and back-pay value.
         * Per-group data lives inside the element and is not summed into the fields beside it.
         */
        private List<MergerOrderListBean> mergerOrderList;
        /**
         * Orders here are OrderListBeanX, which adds the ismain field and nests the X menu types.
         * Orders inside merged groups use OrderListBean and have no ismain.
         */
        private List<OrderListBeanX> orderList;

        /**
         * Returns null until setMealPay runs; this class never fills in a default summary.
         */
        public MealPayBean getMealPay() {
            return mealPay;
        }

        /**
         * Replaces the summary reference as a whole. Fields of the old MealPayBean are not merged
         * into the new one.
         */
        public void setMealPay(MealPayBean mealPay) {
            this.mealPay = mealPay;
        }

        /**
         * Returns the same TableBean object each time, so edits made through it persist in this
         * ResultBean.
         */
        public TableBean getTable() {
            return table;
        }

        /**
         * Stores the given table as is. Passing null clears it, after which getTable returns null.
         */
        public void setTable(TableBean table) {
            this.table = table;
        }

        /**
         * Returns the stored list itself. A caller that clears it also empties the list seen
         * through this bean, provided the list implementation supports removal.
         */
        public List<?> getBackPayList() {
            return backPayList;
        }

        /**
         * The list type is neither checked nor fixed here. An unmodifiable list passed in stays
         * unmodifiable, and later changes through it throw UnsupportedOperationException from the
         * list, not from this class.
         */
        public void setBackPayList(List<?> backPayList) {
            this.backPayList = backPayList;
        }

        /**
         * The field starts null rather than as an empty list. Iterating the result with for-each
         * before it was ever set throws NullPointerException.
         */
        public List<MergerOrderListBean> getMergerOrderList() {
            return mergerOrderList;
        }

        /**
         * Keeps the caller's list by reference. A MergerOrderListBean added to that list
         * afterwards also appears here.
         */
        public void setMergerOrderList(List<MergerOrderListBean> mergerOrderList) {
            this.mergerOrderList = mergerOrderList;
        }

        /**
         * Gives back the live order list in whatever order the list passed to setOrderList holds.
         * Nothing here sorts by the sort or serialNum fields of the orders.
         */
        public List<OrderListBeanX> getOrderList() {
            return orderList;
        }

        /**
         * A null argument is stored as null and not replaced by an empty list, so later readers
         * must handle both null and empty.
         */
        public void setOrderList(List<OrderListBeanX> orderList) {
            this.orderList = orderList;
        }

        /**
         * Seven amounts kept as BigDecimal with no arithmetic between them: payMoney, for
         * instance, holds exactly what was passed to setPayMoney. BigDecimal keeps its scale, so
         * 12.5 and 12.50 fail equals while compareTo returns 0; comparisons of these amounts
         * should use compareTo.
         */
        public static class MealPayBean {

            /**
             * Every amount here starts null, so an unset amount can be told apart from an explicit
             * BigDecimal.ZERO. The int amounts in MealPayBeanX start at 0 instead.
             */
            private BigDecimal exceptionMoney;
            private BigDecimal freeMoney;
            private BigDecimal orderMoney;
            private BigDecimal payMoney;
            private BigDecimal payedMoney;
            private BigDecimal serviceMoney;
            private BigDecimal unDisMoney;

            /**
             * BigDecimal is immutable, so handing out the stored reference does not let a caller
             * change the amount held here; only setOrderMoney can.
             */
            public BigDecimal getOrderMoney() {
                return orderMoney;
            }

            /**
             * No scale or sign rule is applied. A negative amount such as -3.00, or a value with
             * ten decimal places, is stored unchanged.
             */
            public void setOrderMoney(BigDecimal orderMoney) {
                this.orderMoney = orderMoney;
            }

            /**
             * Returns null if never set, so an expression such as getExceptionMoney().add(x)
             * throws NullPointerException on a fresh instance.
             */
            public BigDecimal getExceptionMoney() {
                return exceptionMoney;
            }

            public void setExceptionMoney(BigDecimal exceptionMoney) {
                this.exceptionMoney = exceptionMoney;
            }

            /**
             * This freeMoney is a BigDecimal and is separate from TableBean's Object-typed
             * freeMoney. Setting one never updates the other.
             */
            public BigDecimal getFreeMoney() {
                return freeMoney;
            }

            public void setFreeMoney(BigDecimal freeMoney) {
                this.freeMoney = freeMoney;
            }

            /**
             * Returns only the stored serviceMoney. It is not computed from
             * TableBean.serviceCharge, which is an int field on a different object.
             */
            public BigDecimal getServiceMoney() {
                return serviceMoney;
            }

            public void setServiceMoney(BigDecimal serviceMoney) {
                this.serviceMoney = serviceMoney;
            }

            /**
             * payedMoney and payMoney differ by one letter, and each getter reads only its own
             * field. Mixing them up silently returns the other amount instead of failing.
             */
            public BigDecimal getPayedMoney() {
                return payedMoney;
            }

            public void setPayedMoney(BigDecimal payedMoney) {
                this.payedMoney = payedMoney;
            }

            /**
             * With orderMoney 100.00 and payedMoney 40.00 set, getPayMoney still returns null
             * until setPayMoney is called, because no field is derived from the others.
             */
            public BigDecimal getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(BigDecimal payMoney) {
                this.payMoney = payMoney;
            }

            /**
             * Holds unDisMoney exactly as set. No link to the isdis flags or disMoney values on
             * orders is kept.
             */
            public BigDecimal getUnDisMoney() {
                return unDisMoney;
            }

            public void setUnDisMoney(BigDecimal unDisMoney) {
                this.unDisMoney = unDisMoney;
            }
        }

        /**
         * Table record with fifty-one fields mixing int, String and Object. The int fields read 0
         * until set, and the String and Object fields read null. Object fields hold whatever value
         * type was supplied, so callers need instanceof checks before casting to avoid
         * ClassCastException.
         */
        public static class TableBean {

            private Object beginName;
            private Object beginNum;
            private Object code;
            private Object count;
            /**
             * An int holds at most 2,147,483,647, so larger values cannot be stored in this field
             * as declared. TableBeanX declares the same int field, so widening it means changing
             * both classes and their accessors.
             */
            private int createdAt;
            private Object createdBy;
            private int delFlag;
            private int eatTime;
            private int enable;
            private Object endName;
            private int floorId;
            private Object floorName;
            /**
             * Typed Object here, whereas MealPayBean.freeMoney is BigDecimal. Code that reads this
             * one as money must check its runtime type first, since casting a stored String to
             * BigDecimal throws ClassCastException.
             */
            private Object freeMoney;
            private int galleryful;
            private int goodCount;
            private int id;
            private int isCode;
            /**
             * Flag-like ints such as isPayBefore, isPayClear, isRoom and isCode accept any int.
             * setIsRoom(5) stores 5, because no setter restricts values to 0 or 1.
             */
            private int isPayBefore;
            private int isPayClear;
            private int isRoom;
            private Object key;
            private int mealId;
            private Object minItemClass;
            /**
             * minMoney is an int while money beside it is Object, so the two cannot be compared
             * directly. A caller must first convert money after checking its type.
             */
            private int minMoney;
            private Object money;
            private Object oldQrCode;
            /**
             * openTime is an int on tables but an Object on orders. Passing a table's openTime to
             * an order's setOpenTime stores a boxed Integer there.
             */
            private int openTime;
            private Object orderNo;
            private Object payCount;
            private int peoples;
            /**
             * qrCode is a String, while qrCodeApplet, oldQrCode and qrCodeBatchId are Object. Only
             * qrCode can be used as text without a cast.
             */
            private String qrCode;
            private Object qrCodeApplet;
            private Object qrCodeBatchId;
            private Object remark;
            private Object rule;
            private Object saveUrl;
            private Object saveUrlApplet;
            private int serviceCharge;
            private Object serviceMoney;
            private Object serviceName;
            private int shopId;
            private Object shopName;
            private int status;
            /**
             * tableName is a String on the table but an Object on each order. The value read from
             * an order needs a type check or toString before it is used as text.
             */
            private String tableName;
            private Object tableStatus;
            private int tableWare;
            private int updatedAt;
            private Object updatedBy;
            private Object useType;
            /**
             * userName and uuid are both String and read null when unset. This class guarantees
             * neither the presence nor the uniqueness of a uuid.
             */
            private String userName;
            private String uuid;

            /**
             * Returns 0 on a fresh instance. Because the field is a primitive int, that cannot be
             * told apart from an id explicitly set to 0.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Null until set, so comparing tables by uuid needs a null-aware comparison such as
             * java.util.Objects.equals.
             */
            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            /**
             * Returns the raw int as stored. A caller testing it as a flag must choose the
             * comparison, and isRoom != 0 and isRoom == 1 disagree when 2 was stored.
             */
            public int getIsRoom() {
                return isRoom;
            }

            public void setIsRoom(int isRoom) {
                this.isRoom = isRoom;
            }

            /**
             * Returns the table name text or null; no default such as the id is substituted.
             */
            public String getTableName() {
                return tableName;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            /**
             * Yields only the stored String. The Object-typed oldQrCode is not used as a fallback
             * when this is null.
             */
            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            /**
             * Returns Object, and its runtime type is whatever was last passed to setQrCodeApplet.
             */
            public Object getQrCodeApplet() {
                return qrCodeApplet;
            }

            public void setQrCodeApplet(Object qrCodeApplet) {
                this.qrCodeApplet = qrCodeApplet;
            }

            /**
             * galleryful and peoples are both ints with no check between them, so peoples 8 with
             * galleryful 4 is stored as is.
             */
            public int getGalleryful() {
                return galleryful;
            }

            public void setGalleryful(int galleryful) {
                this.galleryful = galleryful;
            }

            /**
             * shopId is an int and shopName next to it is Object; the two are never checked
             * against each other.
             */
            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            /**
             * An unset openTime reads 0, and this getter offers no way to tell that from a stored
             * 0.
             */
            public int getOpenTime() {
                return openTime;
            }

            public void setOpenTime(int openTime) {
                this.openTime = openTime;
            }

            /**
             * Negative counts are accepted: setPeoples(-2) stores -2, since there is no range
             * check here.
             */
            public int getPeoples() {
                return peoples;
            }

            public void setPeoples(int peoples) {
                this.peoples = peoples;
            }

            /**
             * serviceCharge is an int on the table, serviceMoney on the same table is an Object,
             * and serviceMoney in MealPayBean is a BigDecimal. None of them is computed from
             * another.
             */
            public int getServiceCharge() {
                return serviceCharge;
            }

            public void setServiceCharge(int serviceCharge) {
                this.serviceCharge = serviceCharge;
            }

            /**
             * Object-typed. The menu group types also have a minItemClass field of type Object,
             * and values are not shared between them.
             */
            public Object getMinItemClass() {
                return minItemClass;
            }

            public void setMinItemClass(Object minItemClass) {
                this.minItemClass = minItemClass;
            }

            /**
             * tableWare is a plain int, and no lower bound is enforced.
             */
            public int getTableWare() {
                return tableWare;
            }

            public void setTableWare(int tableWare) {
                this.tableWare = tableWare;
            }

            /**
             * minMoney is an int and cannot hold fractions. A value such as 9.5 has to be rounded
             * or truncated by the caller before setMinMoney.
             */
            public int getMinMoney() {
                return minMoney;
            }

            public void setMinMoney(int minMoney) {
                this.minMoney = minMoney;
            }

            /**
             * Returns whichever int was stored, or 0 when it was never set.
             */
            public int getIsPayBefore() {
                return isPayBefore;
            }

            public void setIsPayBefore(int isPayBefore) {
                this.isPayBefore = isPayBefore;
            }

            public int getIsCode() {
                return isCode;
            }

            public void setIsCode(int isCode) {
                this.isCode = isCode;
            }

            /**
             * enable and status are separate ints. Setting one does not change the other, and
             * neither setter restricts the range of values.
             */
            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * createdAt and updatedAt are both int on the table, but DishMenuListBean stores
             * updatedAt as Object. Code that reads both shapes must handle each type.
             */
            public int getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }

            public int getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(int updatedAt) {
                this.updatedAt = updatedAt;
            }

            /**
             * createdBy and updatedBy are Object, so their runtime types are whatever callers
             * stored.
             */
            public Object getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(Object createdBy) {
                this.createdBy = createdBy;
            }

            public Object getUpdatedBy() {
                return updatedBy;
            }

            public void setUpdatedBy(Object updatedBy) {
                this.updatedBy = updatedBy;
            }

            /**
             * delFlag is an int on tables but an Object on orders, so the same name needs a
             * different read path at each level.
             */
            public int getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            /**
             * floorId is an int and floorName is Object, and nothing keeps them consistent.
             */
            public int getFloorId() {
                return floorId;
            }

            public void setFloorId(int floorId) {
                this.floorId = floorId;
            }

            public int getIsPayClear() {
                return isPayClear;
            }

            public void setIsPayClear(int isPayClear) {
                this.isPayClear = isPayClear;
            }

            /**
             * eatTime is read back as stored, so a returned 0 may mean it was never set.
             */
            public int getEatTime() {
                return eatTime;
            }

            public void setEatTime(int eatTime) {
                this.eatTime = eatTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public Object getFloorName() {
                return floorName;
            }

            public void setFloorName(Object floorName) {
                this.floorName = floorName;
            }

            public Object getBeginNum() {
                return beginNum;
            }

            public void setBeginNum(Object beginNum) {
                this.beginNum = beginNum;
            }

            /**
             * count is Object here, while goodCount on the same table is int. Reading count as a
             * number needs an instanceof Number check first.
             */
            public Object getCount() {
                return count;
            }

            public void setCount(Object count) {
                this.count = count;
            }

            public Object getBeginName() {
                return beginName;
            }

            public void setBeginName(Object beginName) {
                this.beginName = beginName;
            }

            public Object getEndName() {
                return endName;
            }

            public void setEndName(Object endName) {
                this.endName = endName;
            }

            /**
             * rule is an opaque Object, and no code in this file reads it apart from this getter.
             */
            public Object getRule() {
                return rule;
            }

            public void setRule(Object rule) {
                this.rule = rule;
            }

            /**
             * key is returned exactly as stored. Nothing in this file uses it as a map key or
             * identifier.
             */
            public Object getKey() {
                return key;
            }

            public void setKey(Object key) {
                this.key = key;
            }

            /**
             * Object-typed, so using it as text needs a cast or toString. Nothing here checks that
             * it is well-formed.
             */
            public Object getSaveUrl() {
                return saveUrl;
            }

            public void setSaveUrl(Object saveUrl) {
                this.saveUrl = saveUrl;
            }

            public Object getSaveUrlApplet() {
                return saveUrlApplet;
            }

            public void setSaveUrlApplet(Object saveUrlApplet) {
                this.saveUrlApplet = saveUrlApplet;
            }

            public Object getOldQrCode() {
                return oldQrCode;
            }

            public void setOldQrCode(Object oldQrCode) {
                this.oldQrCode = oldQrCode;
            }

            public Object getUseType() {
                return useType;
            }

            public void setUseType(Object useType) {
                this.useType = useType;
            }

            public Object getQrCodeBatchId() {
                return qrCodeBatchId;
            }

            public void setQrCodeBatchId(Object qrCodeBatchId) {
                this.qrCodeBatchId = qrCodeBatchId;
            }

            /**
             * mealId is an int on tables, orders and detail lines alike. No class here checks that
             * a detail line's mealId matches its order's.
             */
            public int getMealId() {
                return mealId;
            }

            public void setMealId(int mealId) {
                this.mealId = mealId;
            }

            /**
             * goodCount is an int while count is Object, so combining the two needs count
             * converted first.
             */
            public int getGoodCount() {
                return goodCount;
            }

            public void setGoodCount(int goodCount) {
                this.goodCount = goodCount;
            }

            /**
             * Returns Object, unlike the root's String getCode. The two are separate fields on
             * separate classes.
             */
            public Object getCode() {
                return code;
            }

            public void setCode(Object code) {
                this.code = code;
            }

            /**
             * Casting the result to BigDecimal fails with ClassCastException if a Double or String
             * was stored, so test with instanceof first.
             */
            public Object getMoney() {
                return money;
            }

            public void setMoney(Object money) {
                this.money = money;
            }

            public Object getServiceName() {
                return serviceName;
            }

            public void setServiceName(Object serviceName) {
                this.serviceName = serviceName;
            }

            /**
             * orderNo on the table is Object, while each order holds its own String orderno, a
             * different field with different casing. They are not linked.
             */
            public Object getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(Object orderNo) {
                this.orderNo = orderNo;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getShopName() {
                return shopName;
            }

            public void setShopName(Object shopName) {
                this.shopName = shopName;
            }

            /**
             * serviceMoney is Object here. Reading it as a number depends on whatever type
             * setServiceMoney last received.
             */
            public Object getServiceMoney() {
                return serviceMoney;
            }

            public void setServiceMoney(Object serviceMoney) {
                this.serviceMoney = serviceMoney;
            }

            /**
             * payCount is Object, and nothing here relates it to the number of orders in any list.
             */
            public Object getPayCount() {
                return payCount;
            }

            public void setPayCount(Object payCount) {
                this.payCount = payCount;
            }

            public Object getFreeMoney() {
                return freeMoney;
            }

            public void setFreeMoney(Object freeMoney) {
                this.freeMoney = freeMoney;
            }

            /**
             * tableStatus is Object and status is int. Both sit side by side with no link between
             * them.
             */
            public Object getTableStatus() {
                return tableStatus;
            }

            public void setTableStatus(Object tableStatus) {
                this.tableStatus = tableStatus;
            }
        }

        /**
         * One merged group bundles its own back-pay value, payment summary, order list and table.
         * Its parts use MealPayBeanX, TableBeanX and OrderListBean, so code that handles both a
         * group and the top-level ResultBean needs a separate path for each type.
         */
        public static class MergerOrderListBean {
            /**
             * Declared as Object here but as List<?> in ResultBean, so at this level the same name
             * may hold any type. A cast to List fails with ClassCastException if something else
             * was stored.
             */
            private Object backPayList;
            /**
             * An int-based payment summary, unlike the BigDecimal summary at the top level.
             */
            private MealPayBeanX mealPay;
            private List<OrderListBean> orderList;
            private TableBeanX table;

            /**
             * Returns Object, so an instanceof List check is needed before iterating it.
             */
            public Object getBackPayList() {
                return backPayList;
            }

            public void setBackPayList(Object backPayList) {
                this.backPayList = backPayList;
            }

            /**
             * Null until setMealPay runs on this group; the summaries of other groups are
             * unaffected.
             */
            public MealPayBeanX getMealPay() {
                return mealPay;
            }

            public void setMealPay(MealPayBeanX mealPay) {
                this.mealPay = mealPay;
            }

            /**
             * Returns this group's own TableBeanX, which is a different object of a different
             * class from the top-level table.
             */
            public TableBeanX getTable() {
                return table;
            }

            public void setTable(TableBeanX table) {
                this.table = table;
            }

            /**
             * Returns the group's live list of OrderListBean. These orders have no ismain field,
             * unlike top-level orders.
             */
            public List<OrderListBean> getOrderList() {
                return orderList;
            }

            /**
             * Stores the list reference, so the same list instance may be shared with whatever
             * code passed it in.
             */
            public void setOrderList(List<OrderListBean> orderList) {
                this.orderList = orderList;
            }

            /**
             * Has the same seven amount names as MealPayBean but typed int, so fractions cannot be
             * held. Converting from the BigDecimal version with intValue() drops the fraction,
             * turning 12.50 into 12, while BigDecimal.valueOf(int) converts the other way exactly.
             */
            public static class MealPayBeanX {
                /**
                 * All seven amounts start at 0, so a summary that was never filled reads as all
                 * zeros rather than null.
                 */
                private int exceptionMoney;
                private int freeMoney;
                private int orderMoney;
                private int payMoney;
                private int payedMoney;
                private int serviceMoney;
                private int unDisMoney;

                /**
                 * int arithmetic over these amounts wraps silently. Adding two values of
                 * 2,000,000,000 gives -294,967,296, so sums of large amounts should use long or
                 * BigDecimal.
                 */
                public int getOrderMoney() {
                    return orderMoney;
                }

                /**
                 * Any int, negative included, is stored without checks.
                 */
                public void setOrderMoney(int orderMoney) {
                    this.orderMoney = orderMoney;
                }

                public int getExceptionMoney() {
                    return exceptionMoney;
                }

                public void setExceptionMoney(int exceptionMoney) {
                    this.exceptionMoney = exceptionMoney;
                }

                public int getFreeMoney() {
                    return freeMoney;
                }

                public void setFreeMoney(int freeMoney) {
                    this.freeMoney = freeMoney;
                }

                public int getServiceMoney() {
                    return serviceMoney;
                }

                public void setServiceMoney(int serviceMoney) {
                    this.serviceMoney = serviceMoney;
                }

                /**
                 * Returns payedMoney only. payMoney differs by one letter and has its own getter.
                 */
                public int getPayedMoney() {
                    return payedMoney;
                }

                public void setPayedMoney(int payedMoney) {
                    this.payedMoney = payedMoney;
                }

                public int getPayMoney() {
                    return payMoney;
                }

                public void setPayMoney(int payMoney) {
                    this.payMoney = payMoney;
                }

                /**
                 * The return type is primitive, so there is no null case; an unset unDisMoney
                 * reads 0.
                 */
                public int getUnDisMoney() {
                    return unDisMoney;
                }

                public void setUnDisMoney(int unDisMoney) {
                    this.unDisMoney = unDisMoney;
                }
            }

            /**
             * Has the same field names and types as TableBean, in the same order, but is a
             * separate class with its own accessors. Neither class extends the other, so a
             * TableBean value must be copied across field by field.
             */
            public static class TableBeanX {
                private Object beginName;
                private Object beginNum;
                private Object code;
                private Object count;
                /**
                 * createdAt is an int here as in TableBean, so an unset value reads 0 and the
                 * ceiling is 2,147,483,647.
                 */
                private int createdAt;
                private Object createdBy;
                private int delFlag;
                private int eatTime;
                private int enable;
                private Object endName;
                private int floorId;
                private Object floorName;
                /**
                 * freeMoney is Object, as on TableBean. The int freeMoney in this group's
                 * MealPayBeanX is a different field.
                 */
                private Object freeMoney;
                private int galleryful;
                private int goodCount;
                private int id;
                private int isCode;
                private int isPayBefore;
                private int isPayClear;
                private int isRoom;
                private Object key;
                private int mealId;
                private Object minItemClass;
                private int minMoney;
                private Object money;
                private Object oldQrCode;
                private int openTime;
                private Object orderNo;
                private Object payCount;
                private int peoples;
                private String qrCode;
                private Object qrCodeApplet;
                private Object qrCodeBatchId;
                private Object remark;
                private Object rule;
                private Object saveUrl;
                private Object saveUrlApplet;
                private int serviceCharge;
                private Object serviceMoney;
                private Object serviceName;
                private int shopId;
                private Object shopName;
                private int status;
                private String tableName;
                private Object tableStatus;
                private int tableWare;
                private int updatedAt;
                private Object updatedBy;
                private Object useType;
                private String userName;
                private String uuid;

                /**
                 * A primitive id that reads 0 before setId and holds any int, negatives included,
                 * afterwards.
                 */
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * uuid may be null, and two TableBeanX objects with null uuids compare equal under
                 * Objects.equals. Matching tables by uuid needs a separate null check.
                 */
                public String getUuid() {
                    return uuid;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }

                public int getIsRoom() {
                    return isRoom;
                }

                public void setIsRoom(int isRoom) {
                    this.isRoom = isRoom;
                }

                /**
                 * May return null. String concatenation with a null name yields the text "null"
                 * rather than throwing.
                 */
                public String getTableName() {
                    return tableName;
                }

                public void setTableName(String tableName) {
                    this.tableName = tableName;
                }

                /**
                 * Returns the String qrCode. The Object-typed qrCodeApplet on the same table is a
                 * separate value.
                 */
                public String getQrCode() {
                    return qrCode;
                }

                public void setQrCode(String qrCode) {
                    this.qrCode = qrCode;
                }

                public Object getQrCodeApplet() {
                    return qrCodeApplet;
                }

                public void setQrCodeApplet(Object qrCodeApplet) {
                    this.qrCodeApplet = qrCodeApplet;
                }

                public int getGalleryful() {
                    return galleryful;
                }

                public void setGalleryful(int galleryful) {
                    this.galleryful = galleryful;
                }

                public int getShopId() {
                    return shopId;
                }

                public void setShopId(int shopId) {
                    this.shopId = shopId;
                }

                public int getOpenTime() {
                    return openTime;
                }

                public void setOpenTime(int openTime) {
                    this.openTime = openTime;
                }

                /**
                 * peoples is stored as given, with no comparison against galleryful on this table.
                 */
                public int getPeoples() {
                    return peoples;
                }

                public void setPeoples(int peoples) {
                    this.peoples = peoples;
                }

                /**
                 * serviceCharge on this table and serviceMoney in this group's MealPayBeanX are
                 * both int. They are stored independently and never reconciled.
                 */
                public int getServiceCharge() {
                    return serviceCharge;
                }

                public void setServiceCharge(int serviceCharge) {
                    this.serviceCharge = serviceCharge;
                }

                public Object getMinItemClass() {
                    return minItemClass;
                }

                public void setMinItemClass(Object minItemClass) {
                    this.minItemClass = minItemClass;
                }

                public int getTableWare() {
                    return tableWare;
                }

                public void setTableWare(int tableWare) {
                    this.tableWare = tableWare;
                }

                public int getMinMoney() {
                    return minMoney;
                }

                public void setMinMoney(int minMoney) {
                    this.minMoney = minMoney;
                }

                public int getIsPayBefore() {
                    return isPayBefore;
                }

                public void setIsPayBefore(int isPayBefore) {
                    this.isPayBefore = isPayBefore;
                }

                public int getIsCode() {
                    return isCode;
                }

                public void setIsCode(int isCode) {
                    this.isCode = isCode;
                }

                public int getEnable() {
                    return enable;
                }

                public void setEnable(int enable) {
                    this.enable = enable;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getCreatedAt() {
                    return createdAt;
                }

                public void setCreatedAt(int createdAt) {
                    this.createdAt = createdAt;
                }

                public int getUpdatedAt() {
                    return updatedAt;
                }

                public void setUpdatedAt(int updatedAt) {
                    this.updatedAt = updatedAt;
                }

                public Object getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(Object createdBy) {
                    this.createdBy = createdBy;
                }

                public Object getUpdatedBy() {
                    return updatedBy;
                }

                public void setUpdatedBy(Object updatedBy) {
                    this.updatedBy = updatedBy;
                }

                public int getDelFlag() {
                    return delFlag;
                }

                public void setDelFlag(int delFlag) {
                    this.delFlag = delFlag;
                }

                public int getFloorId() {
                    return floorId;
                }

                public void setFloorId(int floorId) {
                    this.floorId = floorId;
                }

                public int getIsPayClear() {
                    return isPayClear;
                }

                public void setIsPayClear(int isPayClear) {
                    this.isPayClear = isPayClear;
                }

                public int getEatTime() {
                    return eatTime;
                }

                public void setEatTime(int eatTime) {
                    this.eatTime = eatTime;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public Object getFloorName() {
                    return floorName;
                }

                public void setFloorName(Object floorName) {
                    this.floorName = floorName;
                }

                public Object getBeginNum() {
                    return beginNum;
                }

                public void setBeginNum(Object beginNum) {
                    this.beginNum = beginNum;
                }

                /**
                 * count is Object-typed. Reading it as a number needs an instanceof Number check
                 * and then intValue or similar.
                 */
                public Object getCount() {
                    return count;
                }

                public void setCount(Object count) {
                    this.count = count;
                }

                public Object getBeginName() {
                    return beginName;
                }

                public void setBeginName(Object beginName) {
                    this.beginName = beginName;
                }

                public Object getEndName() {
                    return endName;
                }

                public void setEndName(Object endName) {
                    this.endName = endName;
                }

                public Object getRule() {
                    return rule;
                }

                public void setRule(Object rule) {
                    this.rule = rule;
                }

                public Object getKey() {
                    return key;
                }

                public void setKey(Object key) {
                    this.key = key;
                }

                public Object getSaveUrl() {
                    return saveUrl;
                }

                public void setSaveUrl(Object saveUrl) {
                    this.saveUrl = saveUrl;
                }

                public Object getSaveUrlApplet() {
                    return saveUrlApplet;
                }

                public void setSaveUrlApplet(Object saveUrlApplet) {
                    this.saveUrlApplet = saveUrlApplet;
                }

                public Object getOldQrCode() {
                    return oldQrCode;
                }

                public void setOldQrCode(Object oldQrCode) {
                    this.oldQrCode = oldQrCode;
                }

                public Object getUseType() {
                    return useType;
                }

                public void setUseType(Object useType) {
                    this.useType = useType;
                }

                public Object getQrCodeBatchId() {
                    return qrCodeBatchId;
                }

                public void setQrCodeBatchId(Object qrCodeBatchId) {
                    this.qrCodeBatchId = qrCodeBatchId;
                }

                public int getMealId() {
                    return mealId;
                }

                public void setMealId(int mealId) {
                    this.mealId = mealId;
                }

                public int getGoodCount() {
                    return goodCount;
                }

                public void setGoodCount(int goodCount) {
                    this.goodCount = goodCount;
                }

                /**
                 * Returns Object, which is a different field and type from the root's String code.
                 */
                public Object getCode() {
                    return code;
                }

                public void setCode(Object code) {
                    this.code = code;
                }

                /**
                 * money here is Object while this group's MealPayBeanX amounts are int; no
                 * conversion happens between them.
                 */
                public Object getMoney() {
                    return money;
                }

                public void setMoney(Object money) {
                    this.money = money;
                }

                public Object getServiceName() {
                    return serviceName;
                }

                public void setServiceName(Object serviceName) {
                    this.serviceName = serviceName;
                }

                /**
                 * orderNo is Object and is not tied to the String orderno on the orders in this
                 * group.
                 */
                public Object getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(Object orderNo) {
                    this.orderNo = orderNo;
                }

                public Object getRemark() {
                    return remark;
                }

                public void setRemark(Object remark) {
                    this.remark = remark;
                }

                public Object getShopName() {
                    return shopName;
                }

                public void setShopName(Object shopName) {
                    this.shopName = shopName;
                }

                public Object getServiceMoney() {
                    return serviceMoney;
                }

                public void setServiceMoney(Object serviceMoney) {
                    this.serviceMoney = serviceMoney;
                }

                public Object getPayCount() {
                    return payCount;
                }

                public void setPayCount(Object payCount) {
                    this.payCount = payCount;
                }

                public Object getFreeMoney() {
                    return freeMoney;
                }

                public void setFreeMoney(Object freeMoney) {
                    this.freeMoney = freeMoney;
                }

                /**
                 * Returns Object; its runtime type is whatever setTableStatus last received.
                 */
                public Object getTableStatus() {
                    return tableStatus;
                }

                public void setTableStatus(Object tableStatus) {
                    this.tableStatus = tableStatus;
                }
            }

            /**
             * Order shape used inside merged groups. It has the same fields as OrderListBeanX,
             * except that it lacks ismain and nests DishMenuListBean instead of DishMenuListBeanX.
             * Amount-like fields such as amount, goodAmount and originalAmount are int and
             * orderMoney is Object, and none is computed from the others or from the nested detail
             * lines.
             */
            public static class OrderListBean {
                /**
                 * amount and originalAmount are stored independently. With amount 80 and
                 * originalAmount 100, the getters simply return 80 and 100, and setting either
                 * changes no other field.
                 */
                private int amount;
                private int createdAt;
                /**
                 * delFlag is Object on orders but int on tables and menu groups, so the same name
                 * needs different handling at each level.
                 */
                private Object delFlag;
                private int disMoney;
                /**
                 * dishList (Object) and dishMenuList (typed list) are separate fields, and setting
                 * one leaves the other untouched. Code must know which one a given order fills.
                 */
                private Object dishList;
                private List<DishMenuListBean> dishMenuList;
                /**
                 * eatNo and orderno are both String, while payOrderno is Object.
                 */
                private String eatNo;
                private int exceptionAmount;
                private int fromwhere;
                private int goodAmount;
                private int id;
                private int isFree;
                private int isconfirm;
                private int isdis;
                private int isexception;
                private String mark;
                private int mealId;
                private Object mealNameStr;
                private Object mealOrderDetails;
                private int number;
                /**
                 * openTime is Object on orders but int on tables.
                 */
                private Object openTime;
                /**
                 * An order's orderMoney is Object, unlike the BigDecimal and int orderMoney fields
                 * in the two payment summary types.
                 */
                private Object orderMoney;
                private String orderno;
                private int originalAmount;
                private int originalGoodAmount;
                private Object payOrderno;
                private Object payTime;
                private Object remarkIds;
                /**
                 * serialNum and sort are both int, and no list in this file is re-sorted by
                 * either.
                 */
                private int serialNum;
                private int serviceUserid;
                private Object servingTime;
                private Object shopName;
                private int sid;
                private int sort;
                private int staffId;
                private int state;
                private Object tableName;
                private int tableNo;
                private Object today;
                private Object transType;
                private String type;
                private Object userid;
                private String uuid;
                private Object yesterday;

                /**
                 * Returns 0 on a fresh order; ids are not generated here.
                 */
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getCreatedAt() {
                    return createdAt;
                }

                public void setCreatedAt(int createdAt) {
                    this.createdAt = createdAt;
                }

                public Object getDelFlag() {
                    return delFlag;
                }

                public void setDelFlag(Object delFlag) {
                    this.delFlag = delFlag;
                }

                /**
                 * Returns the raw int; this class defines no named values for it.
                 */
                public int getFromwhere() {
                    return fromwhere;
                }

                public void setFromwhere(int fromwhere) {
                    this.fromwhere = fromwhere;
                }

                public int getIsconfirm() {
                    return isconfirm;
                }

                public void setIsconfirm(int isconfirm) {
                    this.isconfirm = isconfirm;
                }

                public int getMealId() {
                    return mealId;
                }

                public void setMealId(int mealId) {
                    this.mealId = mealId;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public Object getPayTime() {
                    return payTime;
                }

                public void setPayTime(Object payTime) {
                    this.payTime = payTime;
                }

                public int getServiceUserid() {
                    return serviceUserid;
                }

                public void setServiceUserid(int serviceUserid) {
                    this.serviceUserid = serviceUserid;
                }

                public int getExceptionAmount() {
                    return exceptionAmount;
                }

                public void setExceptionAmount(int exceptionAmount) {
                    this.exceptionAmount = exceptionAmount;
                }

                /**
                 * state is a bare int with no enum behind it, so any value set, such as 7, reads
                 * back as 7.
                 */
                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public int getTableNo() {
                    return tableNo;
                }

                public void setTableNo(int tableNo) {
                    this.tableNo = tableNo;
                }

                /**
                 * isFree on the order and isfree on each detail line are separate, differently
                 * spelled fields. Setting one does not cascade to the other.
                 */
                public int getIsFree() {
                    return isFree;
                }

                public void setIsFree(int isFree) {
                    this.isFree = isFree;
                }

                public Object getTransType() {
                    return transType;
                }

                public void setTransType(Object transType) {
                    this.transType = transType;
                }

                public Object getUserid() {
                    return userid;
                }

                public void setUserid(Object userid) {
                    this.userid = userid;
                }

                /**
                 * goodAmount and originalGoodAmount are separate ints, and neither is recalculated
                 * when the other is set.
                 */
                public int getGoodAmount() {
                    return goodAmount;
                }

                public void setGoodAmount(int goodAmount) {
                    this.goodAmount = goodAmount;
                }

                public int getOriginalAmount() {
                    return originalAmount;
                }

                public void setOriginalAmount(int originalAmount) {
                    this.originalAmount = originalAmount;
                }

                public int getOriginalGoodAmount() {
                    return originalGoodAmount;
                }

                public void setOriginalGoodAmount(int originalGoodAmount) {
                    this.originalGoodAmount = originalGoodAmount;
                }

                /**
                 * amount is an int, so totals above 2,147,483,647 cannot be held.
                 */
                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public String getMark() {
                    return mark;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                /**
                 * Returns the String orderno. payOrderno is a distinct Object field that may carry
                 * a different value or none.
                 */
                public String getOrderno() {
                    return orderno;
                }

                public void setOrderno(String orderno) {
                    this.orderno = orderno;
                }

                public Object getPayOrderno() {
                    return payOrderno;
                }

                public void setPayOrderno(Object payOrderno) {
                    this.payOrderno = payOrderno;
                }

                public Object getRemarkIds() {
                    return remarkIds;
                }

                public void setRemarkIds(Object remarkIds) {
                    this.remarkIds = remarkIds;
                }

                public Object getServingTime() {
                    return servingTime;
                }

                public void setServingTime(Object servingTime) {
                    this.servingTime = servingTime;
                }

                public int getSerialNum() {
                    return serialNum;
                }

                public void setSerialNum(int serialNum) {
                    this.serialNum = serialNum;
                }

                public String getUuid() {
                    return uuid;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }

                public int getSid() {
                    return sid;
                }

                public void setSid(int sid) {
                    this.sid = sid;
                }

                /**
                 * type is free text, and nothing here parses it or validates it against a fixed
                 * set.
                 */
                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getEatNo() {
                    return eatNo;
                }

                public void setEatNo(String eatNo) {
                    this.eatNo = eatNo;
                }

                public int getStaffId() {
                    return staffId;
                }

                public void setStaffId(int staffId) {
                    this.staffId = staffId;
                }

                public int getIsexception() {
                    return isexception;
                }

                public void setIsexception(int isexception) {
                    this.isexception = isexception;
                }

                /**
                 * disMoney is an int on the order but an Object on each DetailListBean. Summing
                 * line values into an order figure needs a type check on every line.
                 */
                public int getDisMoney() {
                    return disMoney;
                }

                public void setDisMoney(int disMoney) {
                    this.disMoney = disMoney;
                }

                public Object getMealOrderDetails() {
                    return mealOrderDetails;
                }

                public void setMealOrderDetails(Object mealOrderDetails) {
                    this.mealOrderDetails = mealOrderDetails;
                }

                /**
                 * Returns Object, so a caller expecting a BigDecimal must check the runtime type.
                 */
                public Object getOrderMoney() {
                    return orderMoney;
                }

                public void setOrderMoney(Object orderMoney) {
                    this.orderMoney = orderMoney;
                }

                public Object getTableName() {
                    return tableName;
                }

                public void setTableName(Object tableName) {
                    this.tableName = tableName;
                }

                public Object getOpenTime() {
                    return openTime;
                }

                public void setOpenTime(Object openTime) {
                    this.openTime = openTime;
                }

                /**
                 * number is a primitive int, so it reads 0 when unset and is never null.
                 */
                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                /**
                 * Returns the Object dishList, which is separate from the typed dishMenuList.
                 */
                public Object getDishList() {
                    return dishList;
                }

                public void setDishList(Object dishList) {
                    this.dishList = dishList;
                }

                /**
                 * today and yesterday are independent Object fields, and nothing relates them to
                 * createdAt.
                 */
                public Object getToday() {
                    return today;
                }

                public void setToday(Object today) {
                    this.today = today;
                }

                public Object getYesterday() {
                    return yesterday;
                }

                public void setYesterday(Object yesterday) {
                    this.yesterday = yesterday;
                }

                public Object getShopName() {
                    return shopName;
                }

                public void setShopName(Object shopName) {
                    this.shopName = shopName;
                }

                public Object getMealNameStr() {
                    return mealNameStr;
                }

                public void setMealNameStr(Object mealNameStr) {
                    this.mealNameStr = mealNameStr;
                }

                public int getIsdis() {
                    return isdis;
                }

                public void setIsdis(int isdis) {
                    this.isdis = isdis;
                }

                /**
                 * Returns the live list of menu groups, or null; the field is never initialised to
                 * an empty list.
                 */
                public List<DishMenuListBean> getDishMenuList() {
                    return dishMenuList;
                }

                public void setDishMenuList(List<DishMenuListBean> dishMenuList) {
                    this.dishMenuList = dishMenuList;
                }

                /**
                 * Menu group within an order, holding its own detail lines. createdAt is int but
                 * updatedAt is Object. goods is an Object unrelated to detailList, so changing one
                 * never affects the other.
                 */
                public static class DishMenuListBean {
                    private Object code;
                    private int createdAt;
                    private Object createdBy;
                    private int delFlag;
                    /**
                     * Detail lines for this group. Each element is a DetailListBean whose price
                     * and weight are int.
                     */
                    private List<DetailListBean> detailList;
                    private int enable;
                    private Object goods;
                    private int id;
                    private int isTag;
                    private Object mark;
                    private Object minConsume;
                    private Object minItemClass;
                    private String name;
                    private int shopId;
                    private int sort;
                    /**
                     * updatedAt is Object while createdAt is int, so the pair cannot be compared
                     * without converting updatedAt.
                     */
                    private Object updatedAt;
                    private Object updatedBy;
                    private String uuid;

                    /**
                     * Returns the primitive group id, which is 0 when never set.
                     */
                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getCreatedAt() {
                        return createdAt;
                    }

                    public void setCreatedAt(int createdAt) {
                        this.createdAt = createdAt;
                    }

                    public int getDelFlag() {
                        return delFlag;
                    }

                    public void setDelFlag(int delFlag) {
                        this.delFlag = delFlag;
                    }

                    public int getEnable() {
                        return enable;
                    }

                    public void setEnable(int enable) {
                        this.enable = enable;
                    }

                    public Object getMinItemClass() {
                        return minItemClass;
                    }

                    public void setMinItemClass(Object minItemClass) {
                        this.minItemClass = minItemClass;
                    }

                    public int getShopId() {
                        return shopId;
                    }

                    public void setShopId(int shopId) {
                        this.shopId = shopId;
                    }

                    /**
                     * sort is int here but Object on detail lines, and no list in this class is
                     * ordered by it.
                     */
                    public int getSort() {
                        return sort;
                    }

                    public void setSort(int sort) {
                        this.sort = sort;
                    }

                    public Object getUpdatedAt() {
                        return updatedAt;
                    }

                    public void setUpdatedAt(Object updatedAt) {
                        this.updatedAt = updatedAt;
                    }

                    public Object getUpdatedBy() {
                        return updatedBy;
                    }

                    public void setUpdatedBy(Object updatedBy) {
                        this.updatedBy = updatedBy;
                    }

                    public Object getCode() {
                        return code;
                    }

                    public void setCode(Object code) {
                        this.code = code;
                    }

                    public Object getCreatedBy() {
                        return createdBy;
                    }

                    public void setCreatedBy(Object createdBy) {
                        this.createdBy = createdBy;
                    }

                    public Object getMark() {
                        return mark;
                    }

                    public void setMark(Object mark) {
                        this.mark = mark;
                    }

                    public Object getMinConsume() {
                        return minConsume;
                    }

                    public void setMinConsume(Object minConsume) {
                        this.minConsume = minConsume;
                    }

                    /**
                     * The group name may be null; code and uuid are not substituted for it.
                     */
                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getUuid() {
                        return uuid;
                    }

                    public void setUuid(String uuid) {
                        this.uuid = uuid;
                    }

                    /**
                     * isTag is a raw int and may hold any value that was set.
                     */
                    public int getIsTag() {
                        return isTag;
                    }

                    public void setIsTag(int isTag) {
                        this.isTag = isTag;
                    }

                    /**
                     * goods is Object and independent of detailList, so a group can have detail
                     * lines while goods is null, or the reverse.
                     */
                    public Object getGoods() {
                        return goods;
                    }

                    public void setGoods(Object goods) {
                        this.goods = goods;
                    }

                    /**
                     * Returns the live list, so removing an element through it removes that line
                     * from this group.
                     */
                    public List<DetailListBean> getDetailList() {
                        return detailList;
                    }

                    public void setDetailList(List<DetailListBean> detailList) {
                        this.detailList = detailList;
                    }

                    /**
                     * Detail line inside merged-group orders. Compared with DetailListBeanX,
                     * price, weight and discount are int rather than BigDecimal, id is int rather
                     * than Integer, and disMoney, info, isWeight, itemName, itemdId and remark are
                     * Object; there is also no addprosMoney. Copying one to the other needs a
                     * conversion at each of those fields.
                     */
                    public static class DetailListBean {
                        private String addpros;
                        private String catName;
                        private int cateId;
                        private Object count;
                        private int createdAt;
                        private int delFlag;
                        private Object disMoney;
                        private int discount;
                        private Object exceptionCause;
                        private int exceptionNum;
                        private Object exceptionSolution;
                        private Object expCount;
                        private int expWeight;
                        private Object freeCause;
                        private int goodId;
                        private int id;
                        private Object info;
                        private int isDiscount;
                        private int isOrgPromotion;
                        private int isPeicai;
                        private Object isWare;
                        private Object isWeight;
                        private int isdis;
                        private int isexception;
                        private int isfree;
                        private int ismem;
                        private Object isprint;
                        private int isprompt;
                        private Object itemName;
                        private Object itemdId;
                        private int limitNum;
                        private int mealId;
                        private Object method;
                        private Object multPrice;
                        private String name;
                        /**
                         * num and price are both int, and the class multiplies nothing. A caller
                         * computing price times num in int arithmetic overflows past
                         * 2,147,483,647: 50,000 times 50,000 yields -1,794,967,296 unless the
                         * product is taken as long.
                         */
                        private int num;
                        private int orderId;
                        /**
                         * price is an int here, so fractional prices cannot be held on this line
                         * type.
                         */
                        private int price;
                        private Object proUnit;
                        private Object remark;
                        private Object remarkIds;
                        private int retInventory;
                        private int serviceUserid;
                        private int shopId;
                        private Object sort;
                        private int state;
                        private Object unit;
                        private Object url;
                        private String uuid;
                        /**
                         * weight and expWeight are both int and are stored independently of each
                         * other.
                         */
                        private int weight;

                        /**
                         * A primitive id that reads 0 when unset, unlike the boxed id on
                         * DetailListBeanX.
                         */
                        public int getId() {
                            return id;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        /**
                         * itemdId is Object here but int on DetailListBeanX.
                         */
                        public Object getItemdId() {
                            return itemdId;
                        }

                        public void setItemdId(Object itemdId) {
                            this.itemdId = itemdId;
                        }

                        public int getCreatedAt() {
                            return createdAt;
                        }

                        public void setCreatedAt(int createdAt) {
                            this.createdAt = createdAt;
                        }

                        /**
                         * goodId is an int, and nothing here checks it against itemdId or cateId.
                         */
                        public int getGoodId() {
                            return goodId;
                        }

                        public void setGoodId(int goodId) {
                            this.goodId = goodId;
                        }

                        public int getIsPeicai() {
                            return isPeicai;
                        }

                        public void setIsPeicai(int isPeicai) {
                            this.isPeicai = isPeicai;
                        }

                        public int getIsexception() {
                            return isexception;
                        }

                        public void setIsexception(int isexception) {
                            this.isexception = isexception;
                        }

                        public Object getUnit() {
                            return unit;
                        }

                        public void setUnit(Object unit) {
                            this.unit = unit;
                        }

                        /**
                         * count and expCount are both Object, and neither is related to the int
                         * num.
                         */
                        public Object getCount() {
                            return count;
                        }

                        public void setCount(Object count) {
                            this.count = count;
                        }

                        /**
                         * expWeight is an int read back exactly as stored.
                         */
                        public int getExpWeight() {
                            return expWeight;
                        }

                        public void setExpWeight(int expWeight) {
                            this.expWeight = expWeight;
                        }

                        public Object getExpCount() {
                            return expCount;
                        }

                        public void setExpCount(Object expCount) {
                            this.expCount = expCount;
                        }

                        public Object getProUnit() {
                            return proUnit;
                        }

                        public void setProUnit(Object proUnit) {
                            this.proUnit = proUnit;
                        }

                        /**
                         * multPrice is Object beside the int price, and the two are never combined
                         * here.
                         */
                        public Object getMultPrice() {
                            return multPrice;
                        }

                        public void setMultPrice(Object multPrice) {
                            this.multPrice = multPrice;
                        }

                        public int getIsfree() {
                            return isfree;
                        }

                        public void setIsfree(int isfree) {
                            this.isfree = isfree;
                        }

                        public int getIsmem() {
                            return ismem;
                        }

                        public void setIsmem(int ismem) {
                            this.ismem = ismem;
                        }

                        public int getIsprompt() {
                            return isprompt;
                        }

                        public void setIsprompt(int isprompt) {
                            this.isprompt = isprompt;
                        }

                        /**
                         * The line's mealId is stored on its own and is not checked against the
                         * enclosing order.
                         */
                        public int getMealId() {
                            return mealId;
                        }

                        public void setMealId(int mealId) {
                            this.mealId = mealId;
                        }

                        public int getNum() {
                            return num;
                        }

                        public void setNum(int num) {
                            this.num = num;
                        }

                        /**
                         * orderId on a line is not checked against the id of the order that holds
                         * it. Membership comes only from the line's place in a DishMenuListBean's
                         * detailList.
                         */
                        public int getOrderId() {
                            return orderId;
                        }

                        public void setOrderId(int orderId) {
                            this.orderId = orderId;
                        }

                        public int getServiceUserid() {
                            return serviceUserid;
                        }

                        public void setServiceUserid(int serviceUserid) {
                            this.serviceUserid = serviceUserid;
                        }

                        /**
                         * exceptionNum is an int count kept apart from the isexception flag;
                         * setting one leaves the other as it was.
                         */
                        public int getExceptionNum() {
                            return exceptionNum;
                        }

                        public void setExceptionNum(int exceptionNum) {
                            this.exceptionNum = exceptionNum;
                        }

                        /**
                         * sort is Object on detail lines, so ordering by it needs a type check
                         * first.
                         */
                        public Object getSort() {
                            return sort;
                        }

                        public void setSort(Object sort) {
                            this.sort = sort;
                        }

                        public int getState() {
                            return state;
                        }

                        public void setState(int state) {
                            this.state = state;
                        }

                        public int getIsOrgPromotion() {
                            return isOrgPromotion;
                        }

                        public void setIsOrgPromotion(int isOrgPromotion) {
                            this.isOrgPromotion = isOrgPromotion;
                        }

                        public int getCateId() {
                            return cateId;
                        }

                        public void setCateId(int cateId) {
                            this.cateId = cateId;
                        }

                        public Object getItemName() {
                            return itemName;
                        }

                        public void setItemName(Object itemName) {
                            this.itemName = itemName;
                        }

                        public String getCatName() {
                            return catName;
                        }

                        public void setCatName(String catName) {
                            this.catName = catName;
                        }

                        /**
                         * discount is int here but BigDecimal on DetailListBeanX.
                         */
                        public int getDiscount() {
                            return discount;
                        }

                        public void setDiscount(int discount) {
                            this.discount = discount;
                        }

                        public Object getExceptionCause() {
                            return exceptionCause;
                        }

                        public void setExceptionCause(Object exceptionCause) {
                            this.exceptionCause = exceptionCause;
                        }

                        public Object getExceptionSolution() {
                            return exceptionSolution;
                        }

                        public void setExceptionSolution(Object exceptionSolution) {
                            this.exceptionSolution = exceptionSolution;
                        }

                        public Object getRemark() {
                            return remark;
                        }

                        public void setRemark(Object remark) {
                            this.remark = remark;
                        }

                        public Object getRemarkIds() {
                            return remarkIds;
                        }

                        public void setRemarkIds(Object remarkIds) {
                            this.remarkIds = remarkIds;
                        }

                        /**
                         * addpros is text, and this line type has no addprosMoney to go with it.
                         */
                        public String getAddpros() {
                            return addpros;
                        }

                        public void setAddpros(String addpros) {
                            this.addpros = addpros;
                        }

                        public Object getFreeCause() {
                            return freeCause;
                        }

                        public void setFreeCause(Object freeCause) {
                            this.freeCause = freeCause;
                        }

                        public Object getMethod() {
                            return method;
                        }

                        public void setMethod(Object method) {
                            this.method = method;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        /**
                         * Returns the int price; a caller that needs BigDecimal must wrap it with
                         * BigDecimal.valueOf.
                         */
                        public int getPrice() {
                            return price;
                        }

                        public void setPrice(int price) {
                            this.price = price;
                        }

                        public String getUuid() {
                            return uuid;
                        }

                        public void setUuid(String uuid) {
                            this.uuid = uuid;
                        }

                        /**
                         * weight is an int here, so it cannot hold fractional weights.
                         */
                        public int getWeight() {
                            return weight;
                        }

                        public void setWeight(int weight) {
                            this.weight = weight;
                        }

                        /**
                         * disMoney is Object on this line type, unlike the int disMoney on the
                         * enclosing order.
                         */
                        public Object getDisMoney() {
                            return disMoney;
                        }

                        public void setDisMoney(Object disMoney) {
                            this.disMoney = disMoney;
                        }

                        public int getShopId() {
                            return shopId;
                        }

                        public void setShopId(int shopId) {
                            this.shopId = shopId;
                        }

                        /**
                         * limitNum is stored, but num is not checked against it: setNum(5) with
                         * limitNum 2 keeps both values.
                         */
                        public int getLimitNum() {
                            return limitNum;
                        }

                        public void setLimitNum(int limitNum) {
                            this.limitNum = limitNum;
                        }

                        public Object getInfo() {
                            return info;
                        }

                        public void setInfo(Object info) {
                            this.info = info;
                        }

                        public int getDelFlag() {
                            return delFlag;
                        }

                        public void setDelFlag(int delFlag) {
                            this.delFlag = delFlag;
                        }

                        public int getIsDiscount() {
                            return isDiscount;
                        }

                        public void setIsDiscount(int isDiscount) {
                            this.isDiscount = isDiscount;
                        }

                        /**
                         * isWeight is Object here but int on DetailListBeanX.
                         */
                        public Object getIsWeight() {
                            return isWeight;
                        }

                        public void setIsWeight(Object isWeight) {
                            this.isWeight = isWeight;
                        }

                        public Object getUrl() {
                            return url;
                        }

                        public void setUrl(Object url) {
                            this.url = url;
                        }

                        /**
                         * retInventory is a plain int with no range check.
                         */
                        public int getRetInventory() {
                            return retInventory;
                        }

                        public void setRetInventory(int retInventory) {
                            this.retInventory = retInventory;
                        }

                        public Object getIsWare() {
                            return isWare;
                        }

                        public void setIsWare(Object isWare) {
                            this.isWare = isWare;
                        }

                        public Object getIsprint() {
                            return isprint;
                        }

                        public void setIsprint(Object isprint) {
                            this.isprint = isprint;
                        }

                        public int getIsdis() {
                            return isdis;
                        }

                        public void setIsdis(int isdis) {
                            this.isdis = isdis;
                        }
                    }
                }
            }
        }

        /**
         * Order shape used directly under ResultBean. It has every field of OrderListBean, adds
         * the String ismain, and nests DishMenuListBeanX, whose detail lines use BigDecimal for
         * price, weight and discount.
         */
        public static class OrderListBeanX {

            private int amount;
            private int createdAt;
            private Object delFlag;
            private int disMoney;
            private Object dishList;
            private List<DishMenuListBeanX> dishMenuList;
            private String eatNo;
            private int exceptionAmount;
            private int fromwhere;
            private int goodAmount;
            private int id;
            private int isFree;
            private int isconfirm;
            private int isdis;
            private int isexception;
            private String mark;
            private int mealId;
            private Object mealNameStr;
            private Object mealOrderDetails;
            private int number;
            private Object openTime;
            private Object orderMoney;
            private String orderno;
            private int originalAmount;
            private int originalGoodAmount;
            private Object payOrderno;
            private Object payTime;
            private Object remarkIds;
            private int serialNum;
            private int serviceUserid;
            private Object servingTime;
            private Object shopName;
            private int sid;
            private int sort;
            private int staffId;
            private int state;
            private Object tableName;
            private int tableNo;
            private Object today;
            private Object transType;
            private String type;
            private Object userid;
            private String uuid;
            private Object yesterday;
            /**
             * Text, not a boolean: "1", "true" and null are all distinct stored values, and
             * nothing parses it when it is read.
             */
            private String ismain;

            /**
             * Null until setIsmain runs, so calling getIsmain().equals(...) on a fresh order
             * throws. Put the literal first or use Objects.equals.
             */
            public String getIsmain() {
                return ismain;
            }

            public void setIsmain(String ismain) {
                this.ismain = ismain;
            }



            /**
             * Returns 0 on a fresh order. The detail lines below use a boxed Integer id instead.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }

            /**
             * delFlag is Object on this order but int on its menu groups and lines.
             */
            public Object getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(Object delFlag) {
                this.delFlag = delFlag;
            }

            public int getFromwhere() {
                return fromwhere;
            }

            public void setFromwhere(int fromwhere) {
                this.fromwhere = fromwhere;
            }

            public int getIsconfirm() {
                return isconfirm;
            }

            public void setIsconfirm(int isconfirm) {
                this.isconfirm = isconfirm;
            }

            public int getMealId() {
                return mealId;
            }

            public void setMealId(int mealId) {
                this.mealId = mealId;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            /**
             * payTime is Object, and its runtime type depends on what setPayTime received.
             */
            public Object getPayTime() {
                return payTime;
            }

            public void setPayTime(Object payTime) {
                this.payTime = payTime;
            }

            public int getServiceUserid() {
                return serviceUserid;
            }

            public void setServiceUserid(int serviceUserid) {
                this.serviceUserid = serviceUserid;
            }

            public int getExceptionAmount() {
                return exceptionAmount;
            }

            public void setExceptionAmount(int exceptionAmount) {
                this.exceptionAmount = exceptionAmount;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            /**
             * tableNo is an int while tableName beside it is Object. Neither is checked against
             * the top-level TableBean.
             */
            public int getTableNo() {
                return tableNo;
            }

            public void setTableNo(int tableNo) {
                this.tableNo = tableNo;
            }

            public int getIsFree() {
                return isFree;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public Object getTransType() {
                return transType;
            }

            public void setTransType(Object transType) {
                this.transType = transType;
            }

            public Object getUserid() {
                return userid;
            }

            public void setUserid(Object userid) {
                this.userid = userid;
            }

            /**
             * goodAmount is stored independently of originalGoodAmount and of the nested lines.
             */
            public int getGoodAmount() {
                return goodAmount;
            }

            public void setGoodAmount(int goodAmount) {
                this.goodAmount = goodAmount;
            }

            public int getOriginalAmount() {
                return originalAmount;
            }

            public void setOriginalAmount(int originalAmount) {
                this.originalAmount = originalAmount;
            }

            public int getOriginalGoodAmount() {
                return originalGoodAmount;
            }

            public void setOriginalGoodAmount(int originalGoodAmount) {
                this.originalGoodAmount = originalGoodAmount;
            }

            /**
             * Returns the int amount as stored, with no recalculation from the nested lines.
             */
            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            /**
             * Returns the String orderno; payOrderno is a separate Object field.
             */
            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public Object getPayOrderno() {
                return payOrderno;
            }

            public void setPayOrderno(Object payOrderno) {
                this.payOrderno = payOrderno;
            }

            public Object getRemarkIds() {
                return remarkIds;
            }

            public void setRemarkIds(Object remarkIds) {
                this.remarkIds = remarkIds;
            }

            public Object getServingTime() {
                return servingTime;
            }

            public void setServingTime(Object servingTime) {
                this.servingTime = servingTime;
            }

            public int getSerialNum() {
                return serialNum;
            }

            public void setSerialNum(int serialNum) {
                this.serialNum = serialNum;
            }

            /**
             * uuid may be null, so matching orders by it needs a null-aware comparison.
             */
            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getEatNo() {
                return eatNo;
            }

            public void setEatNo(String eatNo) {
                this.eatNo = eatNo;
            }

            public int getStaffId() {
                return staffId;
            }

            public void setStaffId(int staffId) {
                this.staffId = staffId;
            }

            public int getIsexception() {
                return isexception;
            }

            public void setIsexception(int isexception) {
                this.isexception = isexception;
            }

            /**
             * disMoney is int on both order types and on each DetailListBeanX line, so line values
             * can be summed here without casts, though the arithmetic is int.
             */
            public int getDisMoney() {
                return disMoney;
            }

            public void setDisMoney(int disMoney) {
                this.disMoney = disMoney;
            }

            public Object getMealOrderDetails() {
                return mealOrderDetails;
            }

            public void setMealOrderDetails(Object mealOrderDetails) {
                this.mealOrderDetails = mealOrderDetails;
            }

            /**
             * Returns Object, not the BigDecimal used by MealPayBean.orderMoney.
             */
            public Object getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(Object orderMoney) {
                this.orderMoney = orderMoney;
            }

            public Object getTableName() {
                return tableName;
            }

            public void setTableName(Object tableName) {
                this.tableName = tableName;
            }

            public Object getOpenTime() {
                return openTime;
            }

            public void setOpenTime(Object openTime) {
                this.openTime = openTime;
            }

            /**
             * Primitive number that reads 0 when unset.
             */
            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            /**
             * dishList is an Object kept apart from the typed dishMenuList.
             */
            public Object getDishList() {
                return dishList;
            }

            public void setDishList(Object dishList) {
                this.dishList = dishList;
            }

            public Object getToday() {
                return today;
            }

            public void setToday(Object today) {
                this.today = today;
            }

            public Object getYesterday() {
                return yesterday;
            }

            public void setYesterday(Object yesterday) {
                this.yesterday = yesterday;
            }

            public Object getShopName() {
                return shopName;
            }

            public void setShopName(Object shopName) {
                this.shopName = shopName;
            }

            public Object getMealNameStr() {
                return mealNameStr;
            }

            public void setMealNameStr(Object mealNameStr) {
                this.mealNameStr = mealNameStr;
            }

            public int getIsdis() {
                return isdis;
            }

            public void setIsdis(int isdis) {
                this.isdis = isdis;
            }

            /**
             * Returns the live list of X menu groups, or null if it was never set.
             */
            public List<DishMenuListBeanX> getDishMenuList() {
                return dishMenuList;
            }

            /**
             * Stores the list reference; later changes to that list are visible through
             * getDishMenuList.
             */
            public void setDishMenuList(List<DishMenuListBeanX> dishMenuList) {
                this.dishMenuList = dishMenuList;
            }

            /**
             * Menu group for top-level orders. It has the same fields and types as
             * DishMenuListBean, except that detailList holds DetailListBeanX.
             */
            public static class DishMenuListBeanX {

                private Object code;
                private int createdAt;
                private Object createdBy;
                private int delFlag;
                /**
                 * Lines of type DetailListBeanX, whose price, weight and discount are BigDecimal.
                 */
                private List<DetailListBeanX> detailList;
                private int enable;
                private Object goods;
                private int id;
                private int isTag;
                private Object mark;
                private Object minConsume;
                private Object minItemClass;
                private String name;
                private int shopId;
                private int sort;
                /**
                 * updatedAt is Object while createdAt is int, as on DishMenuListBean.
                 */
                private Object updatedAt;
                private Object updatedBy;
                private String uuid;

                /**
                 * Returns the primitive group id; an unset group reads 0.
                 */
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getCreatedAt() {
                    return createdAt;
                }

                public void setCreatedAt(int createdAt) {
                    this.createdAt = createdAt;
                }

                public int getDelFlag() {
                    return delFlag;
                }

                public void setDelFlag(int delFlag) {
                    this.delFlag = delFlag;
                }

                public int getEnable() {
                    return enable;
                }

                public void setEnable(int enable) {
                    this.enable = enable;
                }

                public Object getMinItemClass() {
                    return minItemClass;
                }

                public void setMinItemClass(Object minItemClass) {
                    this.minItemClass = minItemClass;
                }

                public int getShopId() {
                    return shopId;
                }

                public void setShopId(int shopId) {
                    this.shopId = shopId;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public Object getUpdatedAt() {
                    return updatedAt;
                }

                public void setUpdatedAt(Object updatedAt) {
                    this.updatedAt = updatedAt;
                }

                public Object getUpdatedBy() {
                    return updatedBy;
                }

                public void setUpdatedBy(Object updatedBy) {
                    this.updatedBy = updatedBy;
                }

                public Object getCode() {
                    return code;
                }

                public void setCode(Object code) {
                    this.code = code;
                }

                public Object getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(Object createdBy) {
                    this.createdBy = createdBy;
                }

                public Object getMark() {
                    return mark;
                }

                public void setMark(Object mark) {
                    this.mark = mark;
                }

                public Object getMinConsume() {
                    return minConsume;
                }

                public void setMinConsume(Object minConsume) {
                    this.minConsume = minConsume;
                }

                /**
                 * The name may be null, and no other field is used in its place.
                 */
                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUuid() {
                    return uuid;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }

                public int getIsTag() {
                    return isTag;
                }

                public void setIsTag(int isTag) {
                    this.isTag = isTag;
                }

                public Object getGoods() {
                    return goods;
                }

                public void setGoods(Object goods) {
                    this.goods = goods;
                }

                /**
                 * Returns the live line list, so edits through it change this group's lines.
                 */
                public List<DetailListBeanX> getDetailList() {
                    return detailList;
                }

                /**
                 * Keeps the given list by reference, including null.
                 */
                public void setDetailList(List<DetailListBeanX> detailList) {
                    this.detailList = detailList;
                }

                /**
                 * Detail line for top-level orders. price, weight, discount and addprosMoney are
                 * BigDecimal and start null, while int fields such as num start at 0. No line
                 * total is stored; multiplying price by weight with BigDecimal adds their scales,
                 * so 12.50 times 0.5 gives 6.250 with scale 3.
                 */
                public static class DetailListBeanX {

                    private String addpros;
                    private String catName;
                    private int cateId;
                    private Object count;
                    private int createdAt;
                    private int delFlag;
                    private int disMoney;
                    private BigDecimal discount;
                    private Object exceptionCause;
                    private int exceptionNum;
                    private Object exceptionSolution;
                    private Object expCount;
                    private int expWeight;
                    private Object freeCause;
                    private int goodId;
                    /**
                     * A boxed Integer, unlike the line, order and table ids elsewhere here, so it
                     * can be null. Unboxing a null id into an int throws NullPointerException.
                     */
                    private Integer id;
                    /**
                     * info is a String here but Object on DetailListBean.
                     */
                    private String info;
                    private int isDiscount;
                    private int isOrgPromotion;
                    private int isPeicai;
                    private Object isWare;
                    /**
                     * isWeight is a primitive int here, so an unset line reads 0.
                     */
                    private int isWeight;
                    private int isdis;
                    private int isexception;
                    private int isfree;
                    private int ismem;
                    private Object isprint;
                    private int isprompt;
                    /**
                     * itemName is a String and itemdId an int on this line type; both are Object
                     * on DetailListBean.
                     */
                    private String itemName;
                    private int itemdId;
                    private int limitNum;
                    private int mealId;
                    private Object method;
                    private Object multPrice;
                    private String name;
                    /**
                     * num must be converted before it can combine with the BigDecimal price, for
                     * example with BigDecimal.valueOf(num). Price 3.20 with num 3 then gives 9.60.
                     */
                    private int num;
                    private int orderId;
                    /**
                     * price keeps whatever scale it was set with, and it is null until setPrice
                     * runs.
                     */
                    private BigDecimal price;
                    private Object proUnit;
                    private String remark;
                    private Object remarkIds;
                    private int retInventory;
                    private int serviceUserid;
                    private int shopId;
                    private Object sort;
                    private int state;
                    private Object unit;
                    private Object url;
                    private String uuid;
                    /**
                     * weight is a BigDecimal here but an int on DetailListBean.
                     */
                    private BigDecimal weight;
                    /**
                     * addprosMoney is a BigDecimal kept beside the String addpros, and neither is
                     * derived from the other. It is the only field this line has that
                     * DetailListBean lacks.
                     */
                    private BigDecimal addprosMoney;

                    /**
                     * Null until set, so adding it to price needs a null check first.
                     */
                    public BigDecimal getAddprosMoney() {
                        return addprosMoney;
                    }

                    public void setAddprosMoney(BigDecimal addprosMoney) {
                        this.addprosMoney = addprosMoney;
                    }

                    /**
                     * Returns the boxed value, which may be null. Assign it to an Integer rather
                     * than an int to avoid an unboxing failure on unset lines.
                     */
                    public Integer getId() {
                        return id;
                    }

                    /**
                     * Accepts null as well as any int; a primitive argument is autoboxed.
                     */
                    public void setId(Integer id) {
                        this.id = id;
                    }

                    /**
                     * itemdId is a primitive int here, so it reads 0 when unset.
                     */
                    public int getItemdId() {
                        return itemdId;
                    }

                    public void setItemdId(int itemdId) {
                        this.itemdId = itemdId;
                    }

                    public int getCreatedAt() {
                        return createdAt;
                    }

                    public void setCreatedAt(int createdAt) {
                        this.createdAt = createdAt;
                    }

                    public int getGoodId() {
                        return goodId;
                    }

                    public void setGoodId(int goodId) {
                        this.goodId = goodId;
                    }

                    public int getIsPeicai() {
                        return isPeicai;
                    }

                    public void setIsPeicai(int isPeicai) {
                        this.isPeicai = isPeicai;
                    }

                    public int getIsexception() {
                        return isexception;
                    }

                    public void setIsexception(int isexception) {
                        this.isexception = isexception;
                    }

                    public Object getUnit() {
                        return unit;
                    }

                    public void setUnit(Object unit) {
                        this.unit = unit;
                    }

                    public Object getCount() {
                        return count;
                    }

                    public void setCount(Object count) {
                        this.count = count;
                    }

                    public int getExpWeight() {
                        return expWeight;
                    }

                    public void setExpWeight(int expWeight) {
                        this.expWeight = expWeight;
                    }

                    public Object getExpCount() {
                        return expCount;
                    }

                    public void setExpCount(Object expCount) {
                        this.expCount = expCount;
                    }

                    public Object getProUnit() {
                        return proUnit;
                    }

                    public void setProUnit(Object proUnit) {
                        this.proUnit = proUnit;
                    }

                    public Object getMultPrice() {
                        return multPrice;
                    }

                    public void setMultPrice(Object multPrice) {
                        this.multPrice = multPrice;
                    }

                    public int getIsfree() {
                        return isfree;
                    }

                    public void setIsfree(int isfree) {
                        this.isfree = isfree;
                    }

                    public int getIsmem() {
                        return ismem;
                    }

                    public void setIsmem(int ismem) {
                        this.ismem = ismem;
                    }

                    public int getIsprompt() {
                        return isprompt;
                    }

                    public void setIsprompt(int isprompt) {
                        this.isprompt = isprompt;
                    }

                    public int getMealId() {
                        return mealId;
                    }

                    public void setMealId(int mealId) {
                        this.mealId = mealId;
                    }

                    /**
                     * Returns the int num, which reads 0 when unset.
                     */
                    public int getNum() {
                        return num;
                    }

                    public void setNum(int num) {
                        this.num = num;
                    }

                    public int getOrderId() {
                        return orderId;
                    }

                    public void setOrderId(int orderId) {
                        this.orderId = orderId;
                    }

                    public int getServiceUserid() {
                        return serviceUserid;
                    }

                    public void setServiceUserid(int serviceUserid) {
                        this.serviceUserid = serviceUserid;
                    }

                    public int getExceptionNum() {
                        return exceptionNum;
                    }

                    public void setExceptionNum(int exceptionNum) {
                        this.exceptionNum = exceptionNum;
                    }

                    public Object getSort() {
                        return sort;
                    }

                    public void setSort(Object sort) {
                        this.sort = sort;
                    }

                    public int getState() {
                        return state;
                    }

                    public void setState(int state) {
                        this.state = state;
                    }

                    public int getIsOrgPromotion() {
                        return isOrgPromotion;
                    }

                    public void setIsOrgPromotion(int isOrgPromotion) {
                        this.isOrgPromotion = isOrgPromotion;
                    }

                    public int getCateId() {
                        return cateId;
                    }

                    public void setCateId(int cateId) {
                        this.cateId = cateId;
                    }

                    public String getItemName() {
                        return itemName;
                    }

                    public void setItemName(String itemName) {
                        this.itemName = itemName;
                    }

                    public String getCatName() {
                        return catName;
                    }

                    public void setCatName(String catName) {
                        this.catName = catName;
                    }

                    /**
                     * discount is a BigDecimal that is null when unset. Nothing here multiplies it
                     * against price, and it keeps whatever scale it was set with.
                     */
                    public BigDecimal getDiscount() {
                        return discount;
                    }

                    public void setDiscount(BigDecimal discount) {
                        this.discount = discount;
                    }

                    public Object getExceptionCause() {
                        return exceptionCause;
                    }

                    public void setExceptionCause(Object exceptionCause) {
                        this.exceptionCause = exceptionCause;
                    }

                    public Object getExceptionSolution() {
                        return exceptionSolution;
                    }

                    public void setExceptionSolution(Object exceptionSolution) {
                        this.exceptionSolution = exceptionSolution;
                    }

                    /**
                     * remark is a String here but Object on DetailListBean.
                     */
                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public Object getRemarkIds() {
                        return remarkIds;
                    }

                    public void setRemarkIds(Object remarkIds) {
                        this.remarkIds = remarkIds;
                    }

                    public String getAddpros() {
                        return addpros;
                    }

                    public void setAddpros(String addpros) {
                        this.addpros = addpros;
                    }

                    public Object getFreeCause() {
                        return freeCause;
                    }

                    public void setFreeCause(Object freeCause) {
                        this.freeCause = freeCause;
                    }

                    public Object getMethod() {
                        return method;
                    }

                    public void setMethod(Object method) {
                        this.method = method;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    /**
                     * Returns the stored BigDecimal, or null if setPrice was never called.
                     */
                    public BigDecimal getPrice() {
                        return price;
                    }

                    /**
                     * Stores the BigDecimal as given, scale included. new BigDecimal("5") and new
                     * BigDecimal("5.00") stored here are treated as different by equals.
                     */
                    public void setPrice(BigDecimal price) {
                        this.price = price;
                    }

                    public String getUuid() {
                        return uuid;
                    }

                    public void setUuid(String uuid) {
                        this.uuid = uuid;
                    }

                    /**
                     * Returns the BigDecimal weight, or null when unset.
                     */
                    public BigDecimal getWeight() {
                        return weight;
                    }

                    public void setWeight(BigDecimal weight) {
                        this.weight = weight;
                    }

                    /**
                     * disMoney is an int on this line type but Object on DetailListBean.
                     */
                    public int getDisMoney() {
                        return disMoney;
                    }

                    public void setDisMoney(int disMoney) {
                        this.disMoney = disMoney;
                    }

                    public int getShopId() {
                        return shopId;
                    }

                    public void setShopId(int shopId) {
                        this.shopId = shopId;
                    }

                    public int getLimitNum() {
                        return limitNum;
                    }

                    public void setLimitNum(int limitNum) {
                        this.limitNum = limitNum;
                    }

                    /**
                     * info is String-typed here, so it can be used as text without a cast.
                     */
                    public String getInfo() {
                        return info;
                    }

                    public void setInfo(String info) {
                        this.info = info;
                    }

                    public int getDelFlag() {
                        return delFlag;
                    }

                    public void setDelFlag(int delFlag) {
                        this.delFlag = delFlag;
                    }

                    public int getIsDiscount() {
                        return isDiscount;
                    }

                    public void setIsDiscount(int isDiscount) {
                        this.isDiscount = isDiscount;
                    }

                    /**
                     * isWeight is an int here, so an unset line reads 0; on DetailListBean it is
                     * Object and reads null.
                     */
                    public int getIsWeight() {
                        return isWeight;
                    }

                    public void setIsWeight(int isWeight) {
                        this.isWeight = isWeight;
                    }

                    public Object getUrl() {
                        return url;
                    }

                    public void setUrl(Object url) {
                        this.url = url;
                    }

                    public int getRetInventory() {
                        return retInventory;
                    }

                    public void setRetInventory(int retInventory) {
                        this.retInventory = retInventory;
                    }

                    public Object getIsWare() {
                        return isWare;
                    }

                    public void setIsWare(Object isWare) {
                        this.isWare = isWare;
                    }

                    public Object getIsprint() {
                        return isprint;
                    }

                    public void setIsprint(Object isprint) {
                        this.isprint = isprint;
                    }

                    /**
                     * isdis exists on the orders, on DetailListBeanX and on DetailListBean, always
                     * as int. Each level keeps its own value, and none is copied to the others.
                     */
                    public int getIsdis() {
                        return isdis;
                    }

                    public void setIsdis(int isdis) {
                        this.isdis = isdis;
                    }
                }
            }
        }
    }
}
