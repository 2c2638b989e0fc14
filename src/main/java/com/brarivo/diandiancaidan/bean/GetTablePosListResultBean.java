/*
 * Holds a response made of a message string, a code string and a list of table records. Each
 * record is a flat ResultBean of ints, Strings, BigDecimals and untyped Object values. Data goes
 * in only through the setters and comes out through the getters, and no method validates, converts
 * or computes anything. Getters hand back the stored references, so lists and BigDecimal values
 * are shared with whoever set them. The outer class and ResultBean both implement Serializable, so
 * the whole structure can pass through Java serialization as one object graph.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Java serialization writes msg, code and result, and it succeeds only if the list object and
 * every element in it are serializable at runtime. No serialVersionUID is declared, so the runtime
 * derives one from the class shape. Adding, removing or retyping a field therefore makes earlier
 * serialized copies fail to load with InvalidClassException.
 */
public class GetTablePosListResultBean implements Serializable {

    private String msg;
    private String code;
    /**
     * Stays null until setResult is called, so callers iterating getResult must handle null as
     * well as an empty list.
     */
    private List<ResultBean> result;

    /**
     * msg and code come back exactly as set; nothing in this class interprets or checks them.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the returned list changes this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible here.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so instances need no enclosing GetTablePosListResultBean and serialize
     * without pulling one along. It also declares no serialVersionUID, so the rule about changing
     * fields applies here too.
     */
    public static class ResultBean implements Serializable {

        /**
         * Every int field here defaults to 0 when never set, so a getter cannot tell an absent
         * value from a real 0.
         */
        private int id;
        private String uuid;
        private String tableName;
        private int isRoom;
        private String qrCode;
        private String qrCodeApplet;
        private int galleryful;
        private int shopId;
        private int openTime;
        private int peoples;
        /**
         * BigDecimal fields default to null. Arithmetic on a getter's result, such as
         * getServiceCharge().add(x), throws NullPointerException until the setter has stored a
         * value.
         */
        private BigDecimal serviceCharge;
        /**
         * Object-typed fields accept any value. Serializing this record throws
         * NotSerializableException if one of them holds an object whose class is not Serializable.
         */
        private Object minItemClass;
        private BigDecimal tableWare;
        private BigDecimal minMoney;
        /**
         * isPayBefore, isCode, enable, status and the other int flags accept any int; no setter
         * limits them to particular values.
         */
        private int isPayBefore;
        private int isCode;
        private int enable;
        private int status;
        /**
         * Stored as signed 32-bit ints, so these can only hold values from -2147483648 to
         * 2147483647.
         */
        private int createdAt;
        private int updatedAt;
        private Object createdBy;
        private Object updatedBy;
        private int delFlag;
        private int floorId;
        private int isPayClear;
        private int eatTime;
        private Object userName;
        private String floorName;
        private Object beginNum;
        private Object count;
        private Object beginName;
        private Object endName;
        private Object rule;
        private Object key;
        private String saveUrl;
        private String saveUrlApplet;
        private Object oldQrCode;
        private Object useType;
        private Object qrCodeBatchId;
        private Object mealId;
        private Object goodCount;
        /**
         * Distinct from the outer class's String code: it has the same name but is typed Object
         * and stored per record.
         */
        private Object code;
        private Object money;
        private Object serviceName;
        private Object orderNo;
        private Object remark;
        private Object shopName;
        /**
         * serviceMoney is a BigDecimal while money and freeMoney are Object, so arithmetic with
         * the latter needs a type check and conversion first.
         */
        private BigDecimal serviceMoney;
        private Object freeMoney;
        private Object payCount;
        private Object orderNum;
        private Object tableStatus;

        /**
         * id and shopId are plain ints with no uniqueness check, so two records in the list may
         * carry the same id.
         */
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

        public String getQrCodeApplet() {
            return qrCodeApplet;
        }

        public void setQrCodeApplet(String qrCodeApplet) {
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

        /**
         * BigDecimal is immutable, so callers cannot alter the shared value through this
         * reference; they can only replace it with setServiceCharge.
         */
        public BigDecimal getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(BigDecimal serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public Object getMinItemClass() {
            return minItemClass;
        }

        public void setMinItemClass(Object minItemClass) {
            this.minItemClass = minItemClass;
        }

        public BigDecimal getTableWare() {
            return tableWare;
        }

        public void setTableWare(BigDecimal tableWare) {
            this.tableWare = tableWare;
        }

        /**
         * Compare BigDecimal results with compareTo rather than equals. equals also compares
         * scale, so 2.0 and 2.00 are unequal under equals, while compareTo returns 0.
         */
        public BigDecimal getMinMoney() {
            return minMoney;
        }

        public void setMinMoney(BigDecimal minMoney) {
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

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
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

        public String getSaveUrl() {
            return saveUrl;
        }

        public void setSaveUrl(String saveUrl) {
            this.saveUrl = saveUrl;
        }

        public String getSaveUrlApplet() {
            return saveUrlApplet;
        }

        public void setSaveUrlApplet(String saveUrlApplet) {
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
         * Returns the value as Object; casting it to a specific type throws ClassCastException if
         * the stored value is of another type.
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

        public BigDecimal getServiceMoney() {
            return serviceMoney;
        }

        public void setServiceMoney(BigDecimal serviceMoney) {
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

        public Object getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(Object orderNum) {
            this.orderNum = orderNum;
        }

        public Object getTableStatus() {
            return tableStatus;
        }

        /**
         * Like every setter here, this overwrites without validation and accepts null.
         */
        public void setTableStatus(Object tableStatus) {
            this.tableStatus = tableStatus;
        }
    }
}
