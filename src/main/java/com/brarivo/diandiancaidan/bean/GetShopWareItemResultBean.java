/*
 * Models a response made of msg and code strings plus a single ResultBean record. That record's
 * fields are plain ints, a few strings, one BigDecimal and 29 fields typed Object. Every member is
 * a getter/setter pair with no checks or derived values, and nothing depends on the order in which
 * calls are made. Neither class implements Serializable, unlike the beans in
 * GetItemListResultBean, so passing one to ObjectOutputStream throws NotSerializableException.
 * Unset ints read as 0 and unset references as null.
 */
package com.brarivo.diandiancaidan.bean;

import java.math.BigDecimal;

public class GetShopWareItemResultBean {

    private String msg;
    /**
     * result is a single object here, whereas GetItemListResultBean holds a list of results, and
     * it stays null until setResult is called.
     */
    private ResultBean result;
    /**
     * Kept as a raw string and never interpreted in this class; the nested ResultBean has its own
     * separate code field typed Object.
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
     * Static, so it can be created without an outer GetShopWareItemResultBean. It is a flat record
     * mixing int values, strings, one BigDecimal and Object fields, with no nested lists.
     */
    public static class ResultBean {

        private int id;
        private String uuid;
        private int isRoom;
        private String tableName;
        private String qrCode;
        /**
         * Fields typed Object accept any value, so a caller reading one must check its runtime
         * type with instanceof before casting. A cast to the wrong type throws ClassCastException,
         * and instanceof returns false for null.
         */
        private Object qrCodeApplet;
        /**
         * galleryful and peoples are independent ints, and nothing here relates them, so for
         * example peoples can be set to 12 while galleryful is 4.
         */
        private int galleryful;
        private int shopId;
        private int openTime;
        private int peoples;
        private int serviceCharge;
        private Object minItemClass;
        /**
         * tableWare is the only BigDecimal in the record. minMoney and serviceCharge are int, and
         * money, serviceMoney and freeMoney are Object, so arithmetic across them needs explicit
         * conversion.
         */
        private BigDecimal tableWare;
        /**
         * As an int, minMoney holds whole numbers only, so a value such as 12.5 must be rounded or
         * truncated by the caller before setMinMoney accepts it.
         */
        private int minMoney;
        private int isPayBefore;
        private int isCode;
        private int enable;
        private int status;
        /**
         * createdAt and updatedAt are int here, whereas DishList.createdAt is a long. An int holds
         * at most 2,147,483,647, so a larger value can reach these setters only through a
         * narrowing cast that changes it.
         */
        private int createdAt;
        private int updatedAt;
        /**
         * createdBy and updatedBy are Object here, while the same-named DishList fields are
         * String, so values cannot be moved between the two types without a check and cast.
         */
        private Object createdBy;
        private Object updatedBy;
        /**
         * delFlag and the other int flags default to 0 when never set, which reads the same as an
         * explicit 0.
         */
        private int delFlag;
        private int floorId;
        private int isPayClear;
        private int eatTime;
        private Object userName;
        private Object floorName;
        private Object beginNum;
        private Object count;
        private Object beginName;
        private Object endName;
        private Object rule;
        private Object key;
        private Object saveUrl;
        private Object saveUrlApplet;
        private Object oldQrCode;
        private Object useType;
        private Object qrCodeBatchId;
        private Object mealId;
        private Object goodCount;
        /**
         * This code is an Object inside ResultBean and is independent of the outer String code, so
         * setting one leaves the other untouched.
         */
        private Object code;
        private Object money;
        private Object serviceName;
        private Object orderNo;
        private Object remark;
        private Object shopName;
        private Object serviceMoney;
        private Object payCount;
        private Object freeMoney;
        private Object tableStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getTableName() {
            return tableName;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        /**
         * Returns the stored Object as it is, and the caller decides which type to expect.
         */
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

        public int getPeoples() {
            return peoples;
        }

        public void setPeoples(int peoples) {
            this.peoples = peoples;
        }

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

        /**
         * Returns null when tableWare was never set, so callers doing BigDecimal arithmetic on it
         * need a null check first.
         */
        public BigDecimal getTableWare() {
            return tableWare;
        }

        public void setTableWare(BigDecimal tableWare) {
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

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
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

        public Object getMealId() {
            return mealId;
        }

        public void setMealId(Object mealId) {
            this.mealId = mealId;
        }

        public Object getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(Object goodCount) {
            this.goodCount = goodCount;
        }

        /**
         * Returns the inner Object code, not the outer response code from
         * GetShopWareItemResultBean.getCode.
         */
        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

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
         * Like the other Object getters, returns whatever was last passed to setTableStatus, or
         * null if it was never called.
         */
        public Object getTableStatus() {
            return tableStatus;
        }

        public void setTableStatus(Object tableStatus) {
            this.tableStatus = tableStatus;
        }
    }
}
