/*
 * Holds a three-level tree of plain data with no behaviour beyond field access. The outer object
 * carries a message string, a code string and one ResultBean. The ResultBean carries summary money
 * values as BigDecimal, many loosely typed Object fields and a list of MealOrdersBean, and each
 * MealOrdersBean carries order-level ints and strings plus its own list of MealOrderDetailsBean.
 * Every member is a private field reached through a public getter and setter that read or write
 * the field directly, with no validation, conversion or copying. Nothing is initialized, so a
 * fresh instance has null in every reference field and 0 in every int until a setter runs, and the
 * static nested classes can be built and attached in any order.
 */
package com.brarivo.diandiancaidan.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Top-level holder whose msg and code are both plain Strings, so any check of code against a value
 * is a string comparison: a code of "0" and a code of "00" are different values here, and equals
 * on a null code throws NullPointerException.
 */
public class SerialDetailBean {

    private String msg;
    /**
     * Null until setResult is called; getResult hands back that same reference, so nested reads
     * need a null check first, and changes made through the returned object are seen by every
     * other holder of this bean.
     */
    private ResultBean result;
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
     * Static nested class, so it holds no link to an enclosing SerialDetailBean; new
     * SerialDetailBean.ResultBean() works on its own, and one instance can be set on more than one
     * outer object.
     */
    public static class ResultBean {

        /**
         * Fields typed Object accept any value, so the compiler checks nothing about them; a
         * reader must test with instanceof or cast, and a wrong cast fails only at run time with
         * ClassCastException. This holds for meal, mealOrderDetails, mealTips, goods,
         * bookOrderItemses, telno, discountMoney, realityDiscountMoney and remark.
         */
        private Object meal;
        /**
         * This is not the same field as MealOrdersBean.mealOrderDetails: this one is an untyped
         * Object on the result level, while the order-level one is a typed List, so filling one
         * leaves the other unchanged.
         */
        private Object mealOrderDetails;
        /**
         * BigDecimal keeps decimal amounts exactly, unlike double. To compare amounts, use
         * compareTo, because equals also compares scale: new BigDecimal("2.0").equals(new
         * BigDecimal("2.00")) is false, while compareTo returns 0.
         */
        private BigDecimal mealTip;
        private Object mealTips;
        private Object goods;
        private Object bookOrderItemses;
        private Object telno;
        private Object discountMoney;
        private Object realityDiscountMoney;
        /**
         * originalPrive, promotionPrice and mitigatePrice are independent fields, and no code here
         * derives one from another, so a caller that changes one keeps any related value in step
         * itself. Each stays null until set, so getOriginalPrive().subtract(getPromotionPrice())
         * on a fresh instance throws NullPointerException.
         */
        private BigDecimal originalPrive;
        private BigDecimal promotionPrice;
        private BigDecimal mitigatePrice;
        private Object remark;
        /**
         * Typed list of orders, null until setMealOrders runs. An empty list and null are
         * different states here, so a loop over it needs a null check.
         */
        private List<MealOrdersBean> mealOrders;

        public Object getMeal() {
            return meal;
        }

        public void setMeal(Object meal) {
            this.meal = meal;
        }

        public Object getMealOrderDetails() {
            return mealOrderDetails;
        }

        public void setMealOrderDetails(Object mealOrderDetails) {
            this.mealOrderDetails = mealOrderDetails;
        }

        public BigDecimal getMealTip() {
            return mealTip;
        }

        public void setMealTip(BigDecimal mealTip) {
            this.mealTip = mealTip;
        }

        public Object getMealTips() {
            return mealTips;
        }

        public void setMealTips(Object mealTips) {
            this.mealTips = mealTips;
        }

        public Object getGoods() {
            return goods;
        }

        public void setGoods(Object goods) {
            this.goods = goods;
        }

        public Object getBookOrderItemses() {
            return bookOrderItemses;
        }

        public void setBookOrderItemses(Object bookOrderItemses) {
            this.bookOrderItemses = bookOrderItemses;
        }

        public Object getTelno() {
            return telno;
        }

        public void setTelno(Object telno) {
            this.telno = telno;
        }

        public Object getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(Object discountMoney) {
            this.discountMoney = discountMoney;
        }

        public Object getRealityDiscountMoney() {
            return realityDiscountMoney;
        }

        public void setRealityDiscountMoney(Object realityDiscountMoney) {
            this.realityDiscountMoney = realityDiscountMoney;
        }

        public BigDecimal getOriginalPrive() {
            return originalPrive;
        }

        public void setOriginalPrive(BigDecimal originalPrive) {
            this.originalPrive = originalPrive;
        }

        public BigDecimal getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(BigDecimal promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public BigDecimal getMitigatePrice() {
            return mitigatePrice;
        }

        public void setMitigatePrice(BigDecimal mitigatePrice) {
            this.mitigatePrice = mitigatePrice;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing elements
         * through the result changes this bean's contents.
         */
        public List<MealOrdersBean> getMealOrders() {
            return mealOrders;
        }

        /**
         * Stores the caller's list reference as given, so later changes the caller makes to that
         * list show up here. Passing null clears it.
         */
        public void setMealOrders(List<MealOrdersBean> mealOrders) {
            this.mealOrders = mealOrders;
        }

        /**
         * One order entry within ResultBean.mealOrders; because it is static, it can be built
         * without a ResultBean instance. Its primitive ints default to 0, and its Object and
         * String fields default to null.
         */
        public static class MealOrdersBean {

            /**
             * remarkIds shares its untyped Object form with transType, userid, openTime,
             * tableName, orderMoney, peopleNum, shopName, today, yesterday, dishMenuList, dishList
             * and mealNameStr. No type is declared for their content, so readers cast at run time.
             */
            private Object remarkIds;
            private String mark;
            /**
             * orderno and payOrderno are separate strings, and no link between them is enforced
             * here; either can be null while the other is set.
             */
            private String orderno;
            /**
             * createdAt, servingTime and payTime are ints, so each holds a whole number from
             * -2147483648 to 2147483647. Each reads 0 when never set, which cannot be told apart
             * from an explicit zero.
             */
            private int createdAt;
            /**
             * delFlag and the other flag-like ints of this class (isFree, isexception, isdis,
             * isconfirm) are plain ints. Nothing here limits them to 0 and 1 or gives any value a
             * meaning, so any int is stored as given.
             */
            private int delFlag;
            private int servingTime;
            private String payOrderno;
            private int payTime;
            private int serviceUserid;
            private int isFree;
            private int serialNum;
            private int exceptionAmount;
            private int isexception;
            /**
             * No set of allowed states is defined in this class, and setState stores any number,
             * including negative ones.
             */
            private int state;
            private int sid;
            private int mealId;
            private Object transType;
            /**
             * The uuid is a plain String with no format check. The same field name appears on
             * MealOrderDetailsBean, and the two are separate values that nothing keeps equal.
             */
            private String uuid;
            /**
             * tableNo is an int defaulting to 0, while tableName is an untyped Object defaulting
             * to null; the two are not kept in step.
             */
            private int tableNo;
            private String type;
            /**
             * disMoney is an int on the order but a BigDecimal on MealOrderDetailsBean, so moving
             * a value between the levels needs a conversion.
             * BigDecimal.valueOf(order.getDisMoney()) works one way, and intValue() works the
             * other but drops any fraction, so 2.75 becomes 2.
             */
            private int disMoney;
            private int fromwhere;
            private int isdis;
            /**
             * amount, goodAmount, originalAmount and originalGoodAmount are stored independently;
             * no code here computes one from the others or checks that they agree.
             */
            private int amount;
            private int isconfirm;
            private int number;
            private int id;
            /**
             * sort is an int on this class but an Object on MealOrderDetailsBean, so a comparator
             * written for one level cannot be reused on the other without handling the Object
             * case.
             */
            private int sort;
            private int goodAmount;
            private int originalAmount;
            private int originalGoodAmount;
            private Object userid;
            private String eatNo;
            private int staffId;
            private Object openTime;
            private Object tableName;
            private Object orderMoney;
            private Object peopleNum;
            private Object shopName;
            private Object today;
            private Object yesterday;
            private Object dishMenuList;
            private Object dishList;
            private Object mealNameStr;

            public Object getRemarkIds() {
                return remarkIds;
            }

            public void setRemarkIds(Object remarkIds) {
                this.remarkIds = remarkIds;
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

            public int getServingTime() {
                return servingTime;
            }

            public void setServingTime(int servingTime) {
                this.servingTime = servingTime;
            }

            public String getPayOrderno() {
                return payOrderno;
            }

            public void setPayOrderno(String payOrderno) {
                this.payOrderno = payOrderno;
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

            public int getIsFree() {
                return isFree;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public int getSerialNum() {
                return serialNum;
            }

            public void setSerialNum(int serialNum) {
                this.serialNum = serialNum;
            }

            public int getExceptionAmount() {
                return exceptionAmount;
            }

            public void setExceptionAmount(int exceptionAmount) {
                this.exceptionAmount = exceptionAmount;
            }

            public int getIsexception() {
                return isexception;
            }

            public void setIsexception(int isexception) {
                this.isexception = isexception;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public int getMealId() {
                return mealId;
            }

            public void setMealId(int mealId) {
                this.mealId = mealId;
            }

            public Object getTransType() {
                return transType;
            }

            public void setTransType(Object transType) {
                this.transType = transType;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public int getTableNo() {
                return tableNo;
            }

            public void setTableNo(int tableNo) {
                this.tableNo = tableNo;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getDisMoney() {
                return disMoney;
            }

            public void setDisMoney(int disMoney) {
                this.disMoney = disMoney;
            }

            public int getFromwhere() {
                return fromwhere;
            }

            public void setFromwhere(int fromwhere) {
                this.fromwhere = fromwhere;
            }

            public int getIsdis() {
                return isdis;
            }

            public void setIsdis(int isdis) {
                this.isdis = isdis;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getIsconfirm() {
                return isconfirm;
            }

            public void setIsconfirm(int isconfirm) {
                this.isconfirm = isconfirm;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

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

            public Object getUserid() {
                return userid;
            }

            public void setUserid(Object userid) {
                this.userid = userid;
            }

            public String getEatNo() {
                return eatNo;
            }

            public void setEatNo(String eatNo) {
                this.eatNo = eatNo;
            }

            public Object getOpenTime() {
                return openTime;
            }

            public void setOpenTime(Object openTime) {
                this.openTime = openTime;
            }

            public int getStaffId() {
                return staffId;
            }

            public void setStaffId(int staffId) {
                this.staffId = staffId;
            }

            public Object getTableName() {
                return tableName;
            }

            public void setTableName(Object tableName) {
                this.tableName = tableName;
            }

            public Object getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(Object orderMoney) {
                this.orderMoney = orderMoney;
            }

            public Object getPeopleNum() {
                return peopleNum;
            }

            public void setPeopleNum(Object peopleNum) {
                this.peopleNum = peopleNum;
            }

            public Object getShopName() {
                return shopName;
            }

            public void setShopName(Object shopName) {
                this.shopName = shopName;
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

            public Object getMealNameStr() {
                return mealNameStr;
            }

            public void setMealNameStr(Object mealNameStr) {
                this.mealNameStr = mealNameStr;
            }

            /**
             * Although it is declared after the accessors, this field is set to null with the
             * others when the object is created; its position in the class has no effect on
             * behaviour.
             */
            private List<MealOrderDetailsBean> mealOrderDetails;

            /**
             * Returns the stored list directly, not a copy, so changes through it alter this
             * order's detail lines.
             */
            public List<MealOrderDetailsBean> getMealOrderDetails() {
                return mealOrderDetails;
            }

            /**
             * Stores the given reference as is; null means this order has no detail list set,
             * which code iterating the details must handle.
             */
            public void setMealOrderDetails(List<MealOrderDetailsBean> mealOrderDetails) {
                this.mealOrderDetails = mealOrderDetails;
            }

            /**
             * One line item under an order, static and independent of any enclosing instance. It
             * refers to its context only through plain int ids such as mealId, orderId, shopId,
             * goodId and cateId, and nothing here checks that orderId matches the id of the
             * MealOrdersBean whose list contains it.
             */
            public static class MealOrderDetailsBean {

                private int id;
                private Object itemdId;
                private int createdAt;
                private int goodId;
                /**
                 * Flag-like fields here come in two types: isPeicai, isexception, isfree, ismem,
                 * isprompt, isOrgPromotion, isDiscount and isdis are ints reading 0 when unset,
                 * while isWeight, isWare and isprint are Objects reading null. A test must match
                 * the type, for example getIsfree() == 0 against getIsprint() == null.
                 */
                private int isPeicai;
                private int isexception;
                private int exceptionNum;
                private String name;
                private String uuid;
                private String addpros;
                private String catName;
                private String itemName;
                private String remark;
                private Object remarkIds;
                private int isfree;
                private int ismem;
                private int isprompt;
                private int mealId;
                private Object unit;
                /**
                 * count, expCount, unit, proUnit and multPrice are untyped Objects, while num,
                 * price and weight are BigDecimals; only the BigDecimal fields can be used in
                 * arithmetic without a cast.
                 */
                private Object count;
                /**
                 * expWeight is an int, so it holds only whole numbers, while the weight field on
                 * the same line item is a BigDecimal that can hold a fraction such as 0.35.
                 */
                private int expWeight;
                private Object expCount;
                private Object proUnit;
                private Object multPrice;
                private int state;
                /**
                 * num, price, weight, discount, disMoney and addprosMoney stay null until set, so
                 * a line total must guard against null first. With price 12.50 and num 2,
                 * price.multiply(num) gives 25.00, whose scale is the sum of both scales, 2 plus
                 * 0.
                 */
                private BigDecimal num;
                private BigDecimal price;
                private BigDecimal weight;
                private int serviceUserid;
                /**
                 * discount is kept on its own; no code here applies it to price or gives it a
                 * unit.
                 */
                private BigDecimal discount;
                private int orderId;
                private int isOrgPromotion;
                private int cateId;
                private Object sort;
                private Object freeCause;
                private Object method;
                private BigDecimal disMoney;
                private int shopId;
                private Object limitNum;
                /**
                 * addprosMoney is kept apart from the addpros string; nothing here parses addpros
                 * or keeps the two in step.
                 */
                private BigDecimal addprosMoney;
                private String info;
                private int delFlag;
                private int isDiscount;
                private Object isWeight;
                private Object url;
                /**
                 * retInventory is a plain int like the other int fields here; it reads 0 until
                 * set, and any value is stored unchecked.
                 */
                private int retInventory;
                private Object isWare;
                private Object isprint;
                private int isdis;
                private Object exceptionCause;
                private Object exceptionSolution;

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

                /**
                 * Because num is a BigDecimal, a fractional quantity such as 0.5 can be held here,
                 * unlike the int number field of the enclosing order.
                 */
                public BigDecimal getNum() {
                    return num;
                }

                public void setNum(BigDecimal num) {
                    this.num = num;
                }

                /**
                 * The setter for price sits here while its getter comes further down; method order
                 * inside a class has no effect, and both touch the same field.
                 */
                public void setPrice(BigDecimal price) {
                    this.price = price;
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

                public String getUuid() {
                    return uuid;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }

                /**
                 * Returns the stored BigDecimal, which is immutable, so callers cannot change this
                 * line's price through the returned value; only setPrice replaces it.
                 */
                public BigDecimal getPrice() {
                    return price;
                }

                /**
                 * May return null when setWeight was never called, unlike the int expWeight, which
                 * reads 0 in that case.
                 */
                public BigDecimal getWeight() {
                    return weight;
                }

                public void setWeight(BigDecimal weight) {
                    this.weight = weight;
                }

                public BigDecimal getDisMoney() {
                    return disMoney;
                }

                public void setDisMoney(BigDecimal disMoney) {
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
                 * Like every setter in this file, it overwrites the field with no check, so
                 * calling it twice keeps only the second value.
                 */
                public void setIsdis(int isdis) {
                    this.isdis = isdis;
                }
            }
        }
    }
}
