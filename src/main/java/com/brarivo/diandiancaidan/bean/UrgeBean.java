/*
 * Holds a nested data tree with no behaviour of its own. The top level keeps a code string, a
 * message string and one ResultBean. ResultBean keeps one OrderBean, one DishBean and a list of
 * PrintListBean records. Every class here has only private fields and no declared constructor, and
 * each getter and setter just reads or assigns its field, so nothing is checked, converted or
 * copied on the way in or out. No call order is needed, but a fresh instance reports null, 0 or
 * 0.0 for every field until its setter runs.
 */
package com.brarivo.diandiancaidan.bean;

import java.util.List;

/**
 * Top-level holder. It has no declared constructor, so it gets Java's default one and starts with
 * result, code and msg all null. Callers reading getResult() before anything has been set will get
 * null and must check it before walking down to the order, dish or print list.
 */
public class UrgeBean {

    /**
     * The only link to the nested data. Replacing it with setResult swaps the whole order, dish
     * and print-list group at once rather than merging field by field.
     */
    private ResultBean result;
    /**
     * Kept as a String, not a number, so a caller comparing it must compare text (for example with
     * equals) rather than use ==. A value such as "0" and a value such as "00" count as different
     * here.
     */
    private String code;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Stores the given reference as is. The holder and the caller then share the same ResultBean
     * object, so later changes made through either reference are seen by both.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Static nested class, so it can be created without an enclosing UrgeBean and attached
     * afterwards with setResult. It groups three independent parts, and any of them may be null if
     * its setter was never called.
     */
    public static class ResultBean {

        private OrderBean order;
        private DishBean dish;
        /**
         * A list rather than a single record, so a result can carry zero, one or many print
         * entries. An unset list is null, which is a different case from an empty list, and
         * callers iterating it must guard against null.
         */
        private List<PrintListBean> printList;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public DishBean getDish() {
            return dish;
        }

        public void setDish(DishBean dish) {
            this.dish = dish;
        }

        /**
         * Returns the stored list itself, not a copy. Adding to or removing from the returned list
         * changes the list held by this object.
         */
        public List<PrintListBean> getPrintList() {
            return printList;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list show up here too. Passing
         * null clears the stored list back to its default state.
         */
        public void setPrintList(List<PrintListBean> printList) {
            this.printList = printList;
        }

        /**
         * Static nested holder for a single order record. Its fields mix primitives, which default
         * to 0 or 0.0, with Object and String fields, which default to null. For the primitive
         * fields a value that was never set cannot be told apart from a real zero.
         */
        public static class OrderBean {

            private int id;
            private String uuid;
            private int sid;
            /**
             * The money-like values in this block are doubles, so they are binary floating point.
             * Sums are not always exact: adding 0.1 and 0.2 yields 0.30000000000000004. Callers
             * that total or compare these should round or use a tolerance.
             */
            private double amount;
            private double originalAmount;
            private double disMoney;
            private double goodAmount;
            private double originalGoodAmount;
            private double exceptionAmount;
            private String orderno;
            /**
             * Declared as Object, so the getter returns whatever was stored with no type attached.
             * A caller must test with instanceof or cast before using the value as a number,
             * string or collection.
             */
            private Object payOrderno;
            private String remarkIds;
            private int staffId;
            private int servingTime;
            private int serialNum;
            private String type;
            private String eatNo;
            private int state;
            private int tableNo;
            /**
             * Fields like this one are plain ints rather than booleans. The setters accept any
             * int, so nothing limits them to 0 or 1, and callers must compare against the exact
             * values they expect.
             */
            private int isconfirm;
            private int fromwhere;
            /**
             * Time-like values in this group are stored as int. An int reaches at most 2147483647,
             * so any value above that cannot be held here.
             */
            private int payTime;
            private int openTime;
            private int createdAt;
            private Object userid;
            private Object transType;
            /**
             * Spelled isFree with a capital F. DishBean uses isfree in lower case for its own
             * field, so code moving values between the two classes has to match each accessor name
             * exactly.
             */
            private int isFree;
            /**
             * An int here, while DishBean declares its sort as Object. The same name therefore
             * needs different handling depending on which record it is read from.
             */
            private int sort;
            private int delFlag;
            private int isexception;
            private int serviceUserid;
            private int isdis;
            private int mealId;
            private String mark;
            /**
             * This field and the others declared as Object below it (orderMoney, dishMenuList,
             * dishList, today, yesterday, peopleNum, mealNameStr) carry no element type. Anything
             * stored in them, including a collection, comes back as a bare Object that must be
             * cast before use.
             */
            private Object mealOrderDetails;
            private String tableName;
            private Object orderMoney;
            private Object dishMenuList;
            private Object dishList;
            private Object today;
            private Object yesterday;
            private String shopName;
            private Object peopleNum;
            private Object mealNameStr;

            /**
             * Each accessor in this class only returns or assigns its field. No derived values
             * such as totals are computed here, so any relation between amount, originalAmount,
             * disMoney and the other figures has to be kept by whoever fills them.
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

            public int getPayTime() {
                return payTime;
            }

            public void setPayTime(int payTime) {
                this.payTime = payTime;
            }

            public int getServiceUserid() {
                return serviceUserid;
            }

            public void setServiceUserid(int serviceUserid) {
                this.serviceUserid = serviceUserid;
            }

            public double getExceptionAmount() {
                return exceptionAmount;
            }

            public void setExceptionAmount(double exceptionAmount) {
                this.exceptionAmount = exceptionAmount;
            }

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

            public double getGoodAmount() {
                return goodAmount;
            }

            public void setGoodAmount(double goodAmount) {
                this.goodAmount = goodAmount;
            }

            public double getOriginalAmount() {
                return originalAmount;
            }

            public void setOriginalAmount(double originalAmount) {
                this.originalAmount = originalAmount;
            }

            public double getOriginalGoodAmount() {
                return originalGoodAmount;
            }

            public void setOriginalGoodAmount(double originalGoodAmount) {
                this.originalGoodAmount = originalGoodAmount;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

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

            public String getRemarkIds() {
                return remarkIds;
            }

            public void setRemarkIds(String remarkIds) {
                this.remarkIds = remarkIds;
            }

            public int getServingTime() {
                return servingTime;
            }

            public void setServingTime(int servingTime) {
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

            public double getDisMoney() {
                return disMoney;
            }

            public void setDisMoney(double disMoney) {
                this.disMoney = disMoney;
            }

            public Object getMealOrderDetails() {
                return mealOrderDetails;
            }

            public void setMealOrderDetails(Object mealOrderDetails) {
                this.mealOrderDetails = mealOrderDetails;
            }

            public Object getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(Object orderMoney) {
                this.orderMoney = orderMoney;
            }

            public String getTableName() {
                return tableName;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public int getOpenTime() {
                return openTime;
            }

            public void setOpenTime(int openTime) {
                this.openTime = openTime;
            }

            /**
             * Reads the number field, which is declared at the very end of the class. Java allows
             * an instance field to be declared after the methods that use it, so the placement
             * changes nothing at runtime.
             */
            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public Object getDishMenuList() {
                return dishMenuList;
            }

            public void setDishMenuList(Object dishMenuList) {
                this.dishMenuList = dishMenuList;
            }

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

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public Object getPeopleNum() {
                return peopleNum;
            }

            public void setPeopleNum(Object peopleNum) {
                this.peopleNum = peopleNum;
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
             * The last field of OrderBean, placed after all its accessors. It behaves exactly like
             * the fields at the top of the class and defaults to 0.
             */
            private int number;
        }

        /**
         * Static nested holder for a single dish line. More than half of its fields are declared
         * in a block after the accessors. Some names are shared with OrderBean but with different
         * types: sort and disMoney are Object here, while in OrderBean they are int and double.
         */
        public static class DishBean {

            private int id;
            private String uuid;
            /**
             * Spelled itemdId, and the accessors use the same spelling (getItemdId and
             * setItemdId). Any code that maps to or from this field must use that exact name.
             */
            private int itemdId;
            private int shopId;
            private int goodId;
            private int isPeicai;
            private int isexception;
            private int num;
            private int orderId;
            private int mealId;
            /**
             * A double with no range enforced by setDiscount. Negative values or values above any
             * expected ceiling are stored unchanged.
             */
            private double discount;
            private String remarkIds;
            private double price;
            private int serviceUserid;
            private String name;
            private int state;
            private String unit;
            /**
             * Declared as Object even though a count might be read as a number. Callers must check
             * the runtime type before doing arithmetic, and a null here means it was never set.
             */
            private Object count;
            /**
             * A double, unlike expCount just below, which is an Object. The two related values
             * therefore need different null and type handling.
             */
            private double expWeight;
            private Object expCount;
            private Object proUnit;
            private Object multPrice;
            private int isfree;
            private int ismem;
            private int isprompt;
            private Object freeCause;
            private Object method;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getItemdId() {
                return itemdId;
            }

            public void setItemdId(int itemdId) {
                this.itemdId = itemdId;
            }

            /**
             * Reads createdAt, which is declared in the block at the end of the class. The
             * declaration comes after its use, which is allowed for instance fields, and it still
             * defaults to 0.
             */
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

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public Object getCount() {
                return count;
            }

            public void setCount(Object count) {
                this.count = count;
            }

            public double getExpWeight() {
                return expWeight;
            }

            public void setExpWeight(double expWeight) {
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
             * An int with no lower bound: setNum stores zero or negative values as given. Any
             * quantity rule has to be applied by the caller.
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

            /**
             * Backed by exceptionNum from the trailing field block. As a primitive it reads 0 both
             * when nothing was set and when zero was set on purpose.
             */
            public int getExceptionNum() {
                return exceptionNum;
            }

            public void setExceptionNum(int exceptionNum) {
                this.exceptionNum = exceptionNum;
            }

            /**
             * Returns Object, whereas OrderBean.getSort returns int. Code that sorts dishes must
             * unbox or cast the value first and handle null, which the int version can never
             * return.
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

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            /**
             * Both exception fields, exceptionCause here and exceptionSolution below, are untyped
             * Objects. Only the caller knows whether a stored value is text or something else, so
             * it must check the type before use.
             */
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

            public String getRemarkIds() {
                return remarkIds;
            }

            public void setRemarkIds(String remarkIds) {
                this.remarkIds = remarkIds;
            }

            /**
             * A single String that may hold more than one entry. This class does no splitting or
             * parsing, so callers must handle the format themselves. addprosMoney, kept separately
             * as an Object, is not derived from it.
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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            /**
             * Backed by weight, a double declared in the trailing block. It is separate from
             * expWeight and from isWeight, and none of these fields updates another.
             */
            public double getWeight() {
                return weight;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }

            /**
             * Returns Object, while OrderBean.getDisMoney returns double. A caller summing
             * discounts across orders and dishes must convert this value and handle null, which
             * the double version never returns.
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

            public Object getLimitNum() {
                return limitNum;
            }

            public void setLimitNum(Object limitNum) {
                this.limitNum = limitNum;
            }

            public Object getAddprosMoney() {
                return addprosMoney;
            }

            public void setAddprosMoney(Object addprosMoney) {
                this.addprosMoney = addprosMoney;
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
             * An Object rather than an int flag, unlike isDiscount and isdis next to it. Checking
             * it needs a type test and a null check, not a direct numeric comparison.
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
             * A double held independently of num and weight. Nothing here keeps these values
             * consistent with each other.
             */
            public double getRetInventory() {
                return retInventory;
            }

            public void setRetInventory(double retInventory) {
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

            /**
             * Start of a field block placed after all the accessors of DishBean. Instance fields
             * may be declared anywhere in the class body, so these behave just like the fields at
             * the top. New fields can go in either place.
             */
            private double weight;
            private Object sort;
            private int cateId;
            private int exceptionNum;
            private String itemName;
            private String catName;
            private Object exceptionCause;
            private Object exceptionSolution;
            private Object remark;
            private String addpros;
            private Object limitNum;
            private Object addprosMoney;
            private Object info;
            private int delFlag;
            private int isDiscount;
            private Object isWeight;
            private Object url;
            private double retInventory;
            private Object isWare;
            private Object isprint;
            private int isdis;
            private int isOrgPromotion;
            /**
             * createdAt for a dish is an int, like OrderBean's and PrintListBean's, and has the
             * same int upper limit of 2147483647.
             */
            private int createdAt;
            /**
             * Declared Object here but double in OrderBean. Keeping the two declarations different
             * means a value copied from one class to the other needs an explicit conversion.
             */
            private Object disMoney;
        }

        /**
         * Static nested holder for one entry of ResultBean's print list. It is built and filled on
         * its own and reaches the result only by being placed in the list given to setPrintList.
         * All its fields are declared up front, before the accessors.
         */
        public static class PrintListBean {

            private int createdAt;
            private String createdBy;
            private String desc;
            private Object details;
            /**
             * feieKey and feieSn are stored as plain Strings and returned unchanged. Nothing in
             * this class masks, validates or checks them for empty text.
             */
            private String feieKey;
            private String feieSn;
            /**
             * fontSize and printNum below are ints that their setters store without bounds. Zero
             * or negative values pass through, so any limit must be enforced where they are used.
             */
            private int fontSize;
            private String goodIds;
            private int id;
            /**
             * Like the other is* fields in this class (isPrintException, isPrintOne, isPrintOver,
             * isPrintSet, isPrintSub, isPrintUrge and isYun), this is an int flag rather than a
             * boolean. Any int is accepted, and an unset flag reads 0.
             */
            private int isDefault;
            private int isPrintException;
            private int isPrintOne;
            private int isPrintOver;
            private int isPrintSet;
            private int isPrintSub;
            private int isPrintUrge;
            private int isYun;
            /**
             * name and printName are two separate Strings. Neither setter fills in the other, so
             * both must be set if both are read.
             */
            private String name;
            private String printName;
            private int printNum;
            /**
             * Untyped, unlike printName, which is a String. A caller wanting text must check for
             * null and for a non-String value before using it.
             */
            private Object printnametwo;
            private int shopId;
            /**
             * An int status that setStatus stores unchecked. The allowed values are whatever the
             * caller uses.
             */
            private int status;
            /**
             * createdAt and updatedAt are ints, while createdBy and updatedBy are Strings. Nothing
             * here fills in or refreshes updatedAt, so a setter must be called explicitly to
             * change it.
             */
            private int updatedAt;
            private String updatedBy;
            private String uuid;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getPrintName() {
                return printName;
            }

            public void setPrintName(String printName) {
                this.printName = printName;
            }

            public int getPrintNum() {
                return printNum;
            }

            public void setPrintNum(int printNum) {
                this.printNum = printNum;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public int getIsPrintOne() {
                return isPrintOne;
            }

            public void setIsPrintOne(int isPrintOne) {
                this.isPrintOne = isPrintOne;
            }

            public int getIsPrintException() {
                return isPrintException;
            }

            public void setIsPrintException(int isPrintException) {
                this.isPrintException = isPrintException;
            }

            public int getFontSize() {
                return fontSize;
            }

            public void setFontSize(int fontSize) {
                this.fontSize = fontSize;
            }

            public int getIsPrintOver() {
                return isPrintOver;
            }

            public void setIsPrintOver(int isPrintOver) {
                this.isPrintOver = isPrintOver;
            }

            public int getIsPrintSub() {
                return isPrintSub;
            }

            public void setIsPrintSub(int isPrintSub) {
                this.isPrintSub = isPrintSub;
            }

            public int getIsPrintSet() {
                return isPrintSet;
            }

            public void setIsPrintSet(int isPrintSet) {
                this.isPrintSet = isPrintSet;
            }

            public int getIsPrintUrge() {
                return isPrintUrge;
            }

            public void setIsPrintUrge(int isPrintUrge) {
                this.isPrintUrge = isPrintUrge;
            }

            public int getIsYun() {
                return isYun;
            }

            public void setIsYun(int isYun) {
                this.isYun = isYun;
            }

            public String getFeieSn() {
                return feieSn;
            }

            public void setFeieSn(String feieSn) {
                this.feieSn = feieSn;
            }

            public String getFeieKey() {
                return feieKey;
            }

            public void setFeieKey(String feieKey) {
                this.feieKey = feieKey;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public int getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }

            public String getUpdatedBy() {
                return updatedBy;
            }

            public void setUpdatedBy(String updatedBy) {
                this.updatedBy = updatedBy;
            }

            public int getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(int updatedAt) {
                this.updatedAt = updatedAt;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public Object getPrintnametwo() {
                return printnametwo;
            }

            public void setPrintnametwo(Object printnametwo) {
                this.printnametwo = printnametwo;
            }

            /**
             * Returns the stored details Object as is. It could be a collection or any other
             * value, and callers must cast it before reading from it.
             */
            public Object getDetails() {
                return details;
            }

            public void setDetails(Object details) {
                this.details = details;
            }

            /**
             * A single String that may list more than one id. No splitting, trimming or duplicate
             * check happens here, so an empty string and null remain two distinct cases.
             */
            public String getGoodIds() {
                return goodIds;
            }

            public void setGoodIds(String goodIds) {
                this.goodIds = goodIds;
            }
        }
    }
}
