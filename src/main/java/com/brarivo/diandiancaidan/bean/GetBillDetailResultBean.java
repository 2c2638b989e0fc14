/*
 * Holds a bill's detail in three layers of plain mutable fields. The outer object keeps a code, a
 * message and one ResultBean. The ResultBean keeps order-level values and a list of
 * MealOrderDetailsBean, one entry per line item. No method computes, checks or converts anything:
 * each getter returns the field as last set and each setter overwrites it, so calls can come in
 * any order. A value never set reads as 0 for int fields and null for all others. Money is split
 * between BigDecimal and int fields, and many fields are typed Object, so callers must convert or
 * check types themselves.
 */
package com.brarivo.diandiancaidan.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * No constructor is declared, so the default no-argument one builds this holder with result, msg
 * and code all null until their setters run.
 */
public class GetBillDetailResultBean {

    /**
     * Stays null until setResult is called, so a chain such as getResult().getMealOrderDetails()
     * needs a null check at each step.
     */
    private ResultBean result;
    private String msg;
    /**
     * Kept as a String, so compare it with equals rather than ==, because equal texts from
     * different sources can be distinct objects.
     */
    private String code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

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
     * Static nested, so it can be created alone with new GetBillDetailResultBean.ResultBean() and
     * keeps no link back to an outer instance. Setting it on an outer holder is the only thing
     * that ties the two together.
     */
    public static class ResultBean {

        /**
         * The int fields below default to 0, so reading 0 cannot tell an explicit 0 apart from a
         * value that was never set.
         */
        private int id;
        private int number;
        private int serialNum;
        private String orderno;
        private String eatNo;
        private String type;
        private String uuid;
        private int staffId;
        /**
         * BigDecimal keeps decimal fractions exact. Compare these amounts with compareTo rather
         * than equals, because equals also checks scale: 12.5 and 12.50 are unequal by equals but
         * compare as 0.
         */
        private BigDecimal amount;
        private BigDecimal goodAmount;
        /**
         * This is an int while amount and goodAmount are BigDecimal, so only whole numbers fit
         * here. Adding it to amount needs amount.add(BigDecimal.valueOf(disMoney)); for example,
         * 12.50 plus 3 gives 15.50.
         */
        private int disMoney;
        private int createdAt;
        private int mealId;
        private int state;
        private int isconfirm;
        private int fromwhere;
        private String payOrderno;
        /**
         * Object fields take a value of any type. Check with instanceof before casting, since a
         * wrong cast throws ClassCastException at the caller, not in this class.
         */
        private Object payTime;
        /**
         * exceptionAmount is also an int, so mixing it with the BigDecimal amounts needs the same
         * BigDecimal.valueOf conversion.
         */
        private int exceptionAmount;
        private int isexception;
        private int serviceUserid;
        private int sort;
        /**
         * An Integer rather than an int, so it can be null and can mark "not set" apart from 0.
         * Unboxing it into an int while it is null throws NullPointerException.
         */
        private Integer servingTime;
        /**
         * Typed Object here but int in MealOrderDetailsBean, so copying delFlag between the two
         * levels needs an explicit conversion.
         */
        private Object delFlag;
        private int isFree;
        private Object transType;
        private Object userid;
        /**
         * Nothing limits the range, so zero or negative counts are stored as given.
         */
        private int peopleNum;
        private String mark;
        private Object remarkIds;
        private BigDecimal orderMoney;
        private String tableName;
        private int tableNo;
        private Object openTime;
        private BigDecimal originalGoodAmount;
        /**
         * originalAmount is an int while originalGoodAmount is a BigDecimal. A fractional original
         * value cannot be held here, and comparing the two needs
         * BigDecimal.valueOf(originalAmount).
         */
        private int originalAmount;
        private Object today;
        private Object yesterday;
        private Object dishMenuList;
        private Object dishList;
        private Object shopName;
        private Object mealNameStr;
        /**
         * A separate field from MealOrderDetailsBean.isdis, so setting one never changes the
         * other.
         */
        private int isdis;
        private int sid;
        /**
         * Null until set, while an empty list means an order with no line items. The list is
         * stored and returned by reference, not copied.
         */
        private List<MealOrderDetailsBean> mealOrderDetails;

        /**
         * Returns Object, so a caller needing text must cast it or use String.valueOf.
         * String.valueOf yields the four letters "null" when the field is unset.
         */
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
         * dishMenuList and dishList are Object, not typed lists, so iterating them requires a
         * checked cast first.
         */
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

        /**
         * today and yesterday accept any object and are never read by other code here; they are
         * kept only for callers.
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

        public int getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(int peopleNum) {
            this.peopleNum = peopleNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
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

        /**
         * getSort and setSort are separated by the payTime accessors; member order in the class
         * has no effect on behaviour.
         */
        public int getSort() {
            return sort;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        /**
         * Accepts any int, including negatives; nothing here keeps sort values unique or in order.
         */
        public void setSort(int sort) {
            this.sort = sort;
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
         * tableNo is an int while tableName is a String. Each is set on its own, and nothing keeps
         * the two consistent.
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

        public BigDecimal getGoodAmount() {
            return goodAmount;
        }

        public void setGoodAmount(BigDecimal goodAmount) {
            this.goodAmount = goodAmount;
        }

        public int getOriginalAmount() {
            return originalAmount;
        }

        public void setOriginalAmount(int originalAmount) {
            this.originalAmount = originalAmount;
        }

        public BigDecimal getOriginalGoodAmount() {
            return originalGoodAmount;
        }

        public void setOriginalGoodAmount(BigDecimal originalGoodAmount) {
            this.originalGoodAmount = originalGoodAmount;
        }

        /**
         * May return null if setAmount was never called, so arithmetic on the result needs a null
         * check first.
         */
        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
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

        public String getPayOrderno() {
            return payOrderno;
        }

        public void setPayOrderno(String payOrderno) {
            this.payOrderno = payOrderno;
        }

        public Object getRemarkIds() {
            return remarkIds;
        }

        public void setRemarkIds(Object remarkIds) {
            this.remarkIds = remarkIds;
        }

        /**
         * Returns the boxed value and may return null. Assigning it straight to an int variable
         * unboxes it and throws when it is null.
         */
        public Integer getServingTime() {
            return servingTime;
        }

        public void setServingTime(Integer servingTime) {
            this.servingTime = servingTime;
        }

        /**
         * serialNum, number and id are independent ints; no code here derives one from another.
         */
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

        public int getDisMoney() {
            return disMoney;
        }

        public void setDisMoney(int disMoney) {
            this.disMoney = disMoney;
        }

        public BigDecimal getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(BigDecimal orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getTableName() {
            return tableName;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public Object getOpenTime() {
            return openTime;
        }

        public void setOpenTime(Object openTime) {
            this.openTime = openTime;
        }

        /**
         * Returns the same list instance that was set. Adding or removing entries through it
         * changes this bean and every other holder of that list.
         */
        public List<MealOrderDetailsBean> getMealOrderDetails() {
            return mealOrderDetails;
        }

        /**
         * Keeps the caller's list itself, so the caller's later edits to that list show up here.
         * Passing null clears the line items back to the unset state.
         */
        public void setMealOrderDetails(List<MealOrderDetailsBean> mealOrderDetails) {
            this.mealOrderDetails = mealOrderDetails;
        }

        /**
         * One line item of the order, static nested inside ResultBean. It is created with new
         * GetBillDetailResultBean.ResultBean.MealOrderDetailsBean(), and no outer ResultBean or
         * GetBillDetailResultBean instance is needed.
         */
        public static class MealOrderDetailsBean {

            private int id;
            /**
             * orderId is a plain int and is not checked against the id of the ResultBean whose
             * list holds this item.
             */
            private int orderId;
            private int createdAt;
            private String name;
            private String uuid;
            private String info;
            /**
             * price is a BigDecimal and num is an int. A caller wanting price times count must
             * write price.multiply(BigDecimal.valueOf(num)); for example, 8.50 times 3 gives
             * 25.50. No method here computes that.
             */
            private BigDecimal price;
            private int num;
            /**
             * Null until set, so calling add or multiply on it without a check throws
             * NullPointerException.
             */
            private BigDecimal discount;
            private int state;
            private int isPeicai;
            private String catName;
            private String remark;
            /**
             * remarkIds is Object while remark is a String. Both are set separately, and nothing
             * keeps them matching.
             */
            private Object remarkIds;
            private int isexception;
            private int exceptionNum;
            private String exceptionCause;
            /**
             * exceptionSolution and freeCause are Object, while exceptionCause is a String, so
             * their types differ even though they sit side by side.
             */
            private Object exceptionSolution;
            private int isfree;
            private Object freeCause;
            private Object method;
            private int mealId;
            private int goodId;
            private int shopId;
            private String itemName;
            private int isOrgPromotion;
            private int cateId;
            private String addpros;
            /**
             * addprosMoney is a BigDecimal and addpros is a String. Neither is parsed from the
             * other; each is set on its own.
             */
            private BigDecimal addprosMoney;
            private int isprompt;
            private int ismem;
            private int delFlag;
            private int serviceUserid;
            /**
             * Typed Object here but int on ResultBean, so code that sorts items by this field must
             * convert it first.
             */
            private Object sort;
            private Object unit;          //规格单位
            private Object count;         //规格数量
            /**
             * An int, so only whole numbers fit, while weight below is a BigDecimal that can hold
             * fractions. The two are not linked.
             */
            private int expWeight;        //菜品重量
            private Object expCount;      //菜品数量
            private Object limitNum;      //时价菜，每份涨价数
            private Object proUnit;       //菜品单位
            private Object multPrice;     //多份价格，套餐结构
            /**
             * Object here but int on ResultBean, so summing line-item discounts into an order
             * total needs a type check and a conversion for each item.
             */
            private Object disMoney;      //优惠
            /**
             * Being a BigDecimal, this field should be compared with compareTo, because equals
             * also checks scale, for example 1.5 against 1.50.
             */
            private BigDecimal weight;    //称重重量
            private Object itemdId;       //附加项目项目菜品id
            private int isDiscount;       //是否使用优惠
            private Object isWeight;      //是否称重
            private Object url;           //菜品图片
            /**
             * Unset reads as 0, the same as an explicitly stored 0, and setRetInventory accepts
             * any int, not just 0 or 1.
             */
            private int retInventory;     //0,不扣库存，1，扣库存
            private Object isWare;        //是否扣除库存
            /**
             * isWeight, isWare and isprint are Object rather than int flags, so unset reads as
             * null, not 0, and callers must check the type before testing the value.
             */
            private Object isprint;       //是否打印过
            /**
             * Independent of ResultBean.isdis; an order-level value does not carry down to its
             * items.
             */
            private int isdis;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public int getNum() {
                return num;
            }

            /**
             * Stores the count as given; zero or negative values are not rejected.
             */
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
             * Returns the stored BigDecimal without copying it. BigDecimal is immutable, so
             * callers cannot change the field through it.
             */
            public BigDecimal getDiscount() {
                return discount;
            }

            public void setDiscount(BigDecimal discount) {
                this.discount = discount;
            }

            public String getExceptionCause() {
                return exceptionCause;
            }

            public void setExceptionCause(String exceptionCause) {
                this.exceptionCause = exceptionCause;
            }

            public void setExceptionSolution(Object exceptionSolution) {
                this.exceptionSolution = exceptionSolution;
            }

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

            public BigDecimal getPrice() {
                return price;
            }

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
             * Returns null when no weight was set. A weight of zero is an explicit BigDecimal
             * value and is not the same as null.
             */
            public BigDecimal getWeight() {
                return weight;
            }

            public void setWeight(BigDecimal weight) {
                this.weight = weight;
            }

            public Object getDisMoney() {
                return disMoney;
            }

            /**
             * Accepts any object, so the same field can hold values of different types from one
             * item to the next. Readers cannot assume one type across the list.
             */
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

            public BigDecimal getAddprosMoney() {
                return addprosMoney;
            }

            public void setAddprosMoney(BigDecimal addprosMoney) {
                this.addprosMoney = addprosMoney;
            }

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

            public int getRetInventory() {
                return retInventory;
            }

            /**
             * Accepts any int; no range check is made here.
             */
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

            /**
             * Only this item's flag is written; the enclosing ResultBean's isdis is left
             * unchanged.
             */
            public void setIsdis(int isdis) {
                this.isdis = isdis;
            }
        }
    }
}
