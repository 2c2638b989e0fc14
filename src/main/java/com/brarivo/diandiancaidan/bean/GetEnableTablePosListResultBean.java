/*
 * Holds a response as plain mutable values: a top-level message string, a code string and a list
 * of ResultBean entries, each entry carrying fifty-two fields of its own. No method here computes,
 * converts or validates anything. Every getter returns the stored field and every setter
 * overwrites it, so whatever code fills the object decides what each value means. Both classes
 * implement Serializable, so a whole response, list entries included, can be written and read with
 * Java serialization. Only the nested class overrides toString.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's fields and members;
 * adding, removing or retyping any of them changes that value, and an instance serialized before
 * the change then fails to read back with an InvalidClassException.
 */
public class GetEnableTablePosListResultBean implements Serializable {

    /**
     * Stored as given, with no null or empty check, and getMsg returns null until setMsg has been
     * called.
     */
    private String msg;
    /**
     * Kept as a String, unlike the Object-typed code field inside ResultBean; the two are separate
     * fields, and callers comparing this one against a constant must use equals rather than ==.
     */
    private String code;
    /**
     * Null until setResult runs, so callers iterating getResult() must check for null as well as
     * for an empty list.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference itself rather than a copy, so later adds or removes on
     * that list show up through getResult, and changes made to the list getResult hands out change
     * this bean as well.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Being a static nested class, an entry holds no hidden reference to an enclosing
     * GetEnableTablePosListResultBean and can be built, stored or serialized on its own; it must
     * stay Serializable, or serializing the outer object with a non-empty list throws
     * NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        /**
         * Each int field defaults to 0 when never set, so a 0 read back cannot be told apart from
         * a value that was never supplied; this holds for every int field down to tableStatus.
         */
        private int id;
        private String uuid;
        private int isRoom;
        private String tableName;
        private String qrCode;
        /**
         * Object-typed fields accept any value and default to null; for Java serialization to
         * succeed, whatever is stored in them must itself be Serializable, or writing the entry
         * throws NotSerializableException.
         */
        private Object qrCodeApplet;
        private int galleryful;
        private int shopId;
        private int openTime;
        private int peoples;
        private int serviceCharge;
        private Object minItemClass;
        private int tableWare;
        private int minMoney;
        private int isPayBefore;
        private int isCode;
        private int enable;
        private int status;
        private int createdAt;
        private Object updatedAt;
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
        private Object saveUrl;
        private Object saveUrlApplet;
        private Object oldQrCode;
        private Object useType;
        private Object qrCodeBatchId;
        /**
         * Integer rather than int, so it may be null; assigning getMealId() to an int unboxes it
         * and throws NullPointerException when no value was set.
         */
        private Integer mealId;
        private Object goodCount;
        private Object code;
        /**
         * BigDecimal keeps decimal amounts exact and is null until setMoney is called. Compare
         * values with compareTo, since equals also compares scale: 1.0 and 1.00 are not equal
         * under equals but compareTo returns 0.
         */
        private BigDecimal money;
        private Object serviceName;
        private Object orderNo;
        private Object remark;
        private Object shopName;
        private Object serviceMoney;
        private Object payCount;
        private Object freeMoney;
        /**
         * Same type and null default as money; nothing in this class derives one from the other,
         * so the two stay independent unless the code setting them keeps them consistent.
         */
        private BigDecimal needMoney;
        /**
         * Last field here and in toString; a new field needs its own getter and setter plus a
         * matching entry in toString, which lists every field by hand.
         */
        private int tableStatus;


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

        /**
         * Returns the stored reference; BigDecimal is immutable, so callers cannot alter the entry
         * through it, but a null return must be handled before any arithmetic.
         */
        public BigDecimal getNeedMoney() {
            return needMoney;
        }

        public void setNeedMoney(BigDecimal needMoney) {
            this.needMoney = needMoney;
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

        public Object getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(Object updatedAt) {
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
         * Returns the boxed value unchanged, null included.
         */
        public Integer getMealId() {
            return mealId;
        }

        public void setMealId(Integer mealId) {
            this.mealId = mealId;
        }

        public Object getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(Object goodCount) {
            this.goodCount = goodCount;
        }

        /**
         * Returns Object, so callers must cast it or call toString themselves; a cast to the wrong
         * type throws ClassCastException.
         */
        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public BigDecimal getMoney() {
            return money;
        }

        public void setMoney(BigDecimal money) {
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

        public int getTableStatus() {
            return tableStatus;
        }

        public void setTableStatus(int tableStatus) {
            this.tableStatus = tableStatus;
        }


        @Override
        public String toString() {
            // Builds the text by string concatenation, which turns null into the word null instead
            // of throwing. String fields are wrapped in single quotes and all others are not, so a
            // tableName of "A1" gives tableName='A1', a null tableName gives tableName='null', and
            // a null money gives money=null. Object fields print through their own toString.
            return "ResultBean{" +
                    "id=" + id +
                    ", uuid='" + uuid + '\'' +
                    ", isRoom=" + isRoom +
                    ", tableName='" + tableName + '\'' +
                    ", qrCode='" + qrCode + '\'' +
                    ", qrCodeApplet=" + qrCodeApplet +
                    ", galleryful=" + galleryful +
                    ", shopId=" + shopId +
                    ", openTime=" + openTime +
                    ", peoples=" + peoples +
                    ", serviceCharge=" + serviceCharge +
                    ", minItemClass=" + minItemClass +
                    ", tableWare=" + tableWare +
                    ", minMoney=" + minMoney +
                    ", isPayBefore=" + isPayBefore +
                    ", isCode=" + isCode +
                    ", enable=" + enable +
                    ", status=" + status +
                    ", createdAt=" + createdAt +
                    ", updatedAt=" + updatedAt +
                    ", createdBy=" + createdBy +
                    ", updatedBy=" + updatedBy +
                    ", delFlag=" + delFlag +
                    ", floorId=" + floorId +
                    ", isPayClear=" + isPayClear +
                    ", eatTime=" + eatTime +
                    ", userName=" + userName +
                    ", floorName='" + floorName + '\'' +
                    ", beginNum=" + beginNum +
                    ", count=" + count +
                    ", beginName=" + beginName +
                    ", endName=" + endName +
                    ", rule=" + rule +
                    ", key=" + key +
                    ", saveUrl=" + saveUrl +
                    ", saveUrlApplet=" + saveUrlApplet +
                    ", oldQrCode=" + oldQrCode +
                    ", useType=" + useType +
                    ", qrCodeBatchId=" + qrCodeBatchId +
                    ", mealId=" + mealId +
                    ", goodCount=" + goodCount +
                    ", code=" + code +
                    ", money=" + money +
                    ", serviceName=" + serviceName +
                    ", orderNo=" + orderNo +
                    ", remark=" + remark +
                    ", shopName=" + shopName +
                    ", serviceMoney=" + serviceMoney +
                    ", payCount=" + payCount +
                    ", freeMoney=" + freeMoney +
                    ", needMoney=" + needMoney +
                    ", tableStatus=" + tableStatus +
                    '}';
        }
    }

}
