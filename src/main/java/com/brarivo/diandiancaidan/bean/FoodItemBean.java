/*
 * Holds plain data for a list of item records. An outer bean carries a message, a code and a list
 * of nested ResultBean records, and each record carries prices, counts, flags and loosely typed
 * values. Every member is a field with a public getter and setter that store and return values as
 * given, with no checks, copying or derived values, so callers own all validation. Only the nested
 * ResultBean is Serializable. Until set, its int fields read 0 and its object fields read null.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Outer holder with only the implicit no-argument constructor. It does not implement Serializable,
 * so Java object serialization can take ResultBean instances directly but not this wrapper.
 */
public class FoodItemBean {

    /**
     * Stays null until setMsg is called; nothing here supplies a default text.
     */
    private String msg;
    /**
     * A String here, unlike the Object-typed code field inside ResultBean. The two fields are
     * independent, so a value set on one never appears on the other.
     */
    private String code;
    /**
     * May be null or empty. Callers iterating getResult must handle both cases, since the bean
     * neither creates an empty list nor rejects null.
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

    /**
     * Returns the stored list reference itself, so adding or removing elements through it changes
     * what this bean holds.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes the caller
     * makes to that list show up here.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Record type held in the outer list; as a static nested class it needs no outer instance and
     * can be created on its own. It is Serializable with no declared serialVersionUID, so the
     * runtime derives one from the class shape. Adding, removing or retyping a field changes that
     * value and stops older serialized data from being read back.
     */
    public static class ResultBean implements Serializable{

        private String name;
        /**
         * Serializing a ResultBean writes every non-transient field. Any Object-typed field in
         * this class must therefore hold a serializable value at runtime, or writeObject throws
         * NotSerializableException.
         */
        private Object categoryName;
        private String proUnit;
        private Object floatPrice;
        /**
         * BigDecimal keeps decimal amounts exact, so 12.50 stays 12.50 rather than a binary
         * approximation. Null means no price was set, and calling a method on it throws a
         * NullPointerException, so readers should check first.
         */
        private BigDecimal price;
        private Object floatPomotionPrice;
        /**
         * Kept separately from price. Nothing in this class compares the two or picks one, so
         * callers decide which amount applies.
         */
        private BigDecimal promotionPrice;
        private Object standardStr;
        private Object recommendStr;
        private Object priceAndCommission;
        private Object promotionPriceAndCommission;

        /**
         * Each int field from here on reads 0 when never set, so the getter alone cannot tell 0
         * apart from a missing value.
         */
        private int id;
        private int categoryId;
        private int clickCount;
        private int commentsNumber;
        /**
         * Stored as a plain int, so the value must fit in 32 signed bits; no conversion to a date
         * type happens here.
         */
        private int createdAt;
        private Object createdBy;
        private int delFlag;
        /**
         * This and the is-prefixed int fields below accept any int. No setter limits them to 0 or
         * 1, so code testing them must decide how to treat other numbers.
         */
        private int enable;
        private int integral;
        private int isCheck;
        private int isHavePart;
        private int isMem;
        private int isMust;
        /**
         * The Str-suffixed Object fields are stored independently of the int fields beside them.
         * For example, setting isPayAgio leaves isPayAgioStr unchanged, and the reverse also
         * holds.
         */
        private Object isMustStr;
        private int isOnSale;
        private int isPart;
        private int isPayAgio;
        private Object isPayAgioStr;
        private int isPrint;
        private Object isPrintStr;
        private int isPrintset;
        private int isPromote;
        private int isSet;

        private int isOut;
        private int isStandard;
        private int isRecommend;
        private int isWare;
        private int isWeight;
        private Object isWightStr;
        /**
         * No setter checks limitingNum against minNum, so any pair can be stored, including a
         * minimum above the limit.
         */
        private int limitingNum;
        private int minNum;
        private int salesNumber;
        private int shopId;
        private int sort;


        /**
         * The Object-typed fields in this block take whatever the caller passes. Readers must
         * check the runtime type before casting, or a ClassCastException results.
         */
        private Object addpros;
        private Object category;
        private Object code;
        private String extension;
        private Object proTag;
        private int isAddpros;
        private String uuid;
        private String spell;
        private Object recommend;
        private Object parts;
        private String standards;
        private Object goodsSets;
        private Object crudes;
        private Object standardName;
        private Object standardId;
        private String thumb;
        private String brief;
        /**
         * updatedAt is an Object while createdAt is an int, so the two cannot be compared without
         * first converting this value.
         */
        private Object updatedAt;
        private Object updatedBy;
        private int storageNum;
        private int isTakeOut;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(Object categoryName) {
            this.categoryName = categoryName;
        }

        public String getProUnit() {
            return proUnit;
        }

        public void setProUnit(String proUnit) {
            this.proUnit = proUnit;
        }

        public Object getFloatPrice() {
            return floatPrice;
        }

        public void setFloatPrice(Object floatPrice) {
            this.floatPrice = floatPrice;
        }

        /**
         * Returns the stored BigDecimal instance. Because BigDecimal is immutable, sharing the
         * reference cannot alter this record's price.
         */
        public BigDecimal getPrice() {
            return price;
        }

        /**
         * Accepts null, which clears the price. No scale or rounding is applied, so 12.5 and 12.50
         * are stored as given; BigDecimal.equals treats them as different, while compareTo returns
         * 0.
         */
        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public Object getFloatPomotionPrice() {
            return floatPomotionPrice;
        }

        public void setFloatPomotionPrice(Object floatPomotionPrice) {
            this.floatPomotionPrice = floatPomotionPrice;
        }

        /**
         * Like getPrice, returns the immutable instance, or null when no promotion amount was set.
         */
        public BigDecimal getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(BigDecimal promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public Object getStandardStr() {
            return standardStr;
        }

        public void setStandardStr(Object standardStr) {
            this.standardStr = standardStr;
        }

        public Object getRecommendStr() {
            return recommendStr;
        }

        public void setRecommendStr(Object recommendStr) {
            this.recommendStr = recommendStr;
        }

        public Object getPriceAndCommission() {
            return priceAndCommission;
        }

        public void setPriceAndCommission(Object priceAndCommission) {
            this.priceAndCommission = priceAndCommission;
        }

        public Object getPromotionPriceAndCommission() {
            return promotionPriceAndCommission;
        }

        public void setPromotionPriceAndCommission(Object promotionPriceAndCommission) {
            this.promotionPriceAndCommission = promotionPriceAndCommission;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getClickCount() {
            return clickCount;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public int getCommentsNumber() {
            return commentsNumber;
        }

        public void setCommentsNumber(int commentsNumber) {
            this.commentsNumber = commentsNumber;
        }

        public int getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
        }

        public Object getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(Object createdBy) {
            this.createdBy = createdBy;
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

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public int getIsHavePart() {
            return isHavePart;
        }

        public void setIsHavePart(int isHavePart) {
            this.isHavePart = isHavePart;
        }

        public int getIsMem() {
            return isMem;
        }

        public void setIsMem(int isMem) {
            this.isMem = isMem;
        }

        public int getIsMust() {
            return isMust;
        }

        public void setIsMust(int isMust) {
            this.isMust = isMust;
        }

        public Object getIsMustStr() {
            return isMustStr;
        }

        public void setIsMustStr(Object isMustStr) {
            this.isMustStr = isMustStr;
        }

        public int getIsOnSale() {
            return isOnSale;
        }

        public void setIsOnSale(int isOnSale) {
            this.isOnSale = isOnSale;
        }

        public int getIsPart() {
            return isPart;
        }

        public void setIsPart(int isPart) {
            this.isPart = isPart;
        }

        public int getIsPayAgio() {
            return isPayAgio;
        }

        public void setIsPayAgio(int isPayAgio) {
            this.isPayAgio = isPayAgio;
        }

        public Object getIsPayAgioStr() {
            return isPayAgioStr;
        }

        public void setIsPayAgioStr(Object isPayAgioStr) {
            this.isPayAgioStr = isPayAgioStr;
        }

        public int getIsPrint() {
            return isPrint;
        }

        public void setIsPrint(int isPrint) {
            this.isPrint = isPrint;
        }

        public Object getIsPrintStr() {
            return isPrintStr;
        }

        public void setIsPrintStr(Object isPrintStr) {
            this.isPrintStr = isPrintStr;
        }

        public int getIsPrintset() {
            return isPrintset;
        }

        public void setIsPrintset(int isPrintset) {
            this.isPrintset = isPrintset;
        }

        public int getIsPromote() {
            return isPromote;
        }

        public void setIsPromote(int isPromote) {
            this.isPromote = isPromote;
        }

        public int getIsSet() {
            return isSet;
        }

        public void setIsSet(int isSet) {
            this.isSet = isSet;
        }

        public int getIsOut() {
            return isOut;
        }

        public void setIsOut(int isOut) {
            this.isOut = isOut;
        }

        public int getIsStandard() {
            return isStandard;
        }

        public void setIsStandard(int isStandard) {
            this.isStandard = isStandard;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public int getIsWare() {
            return isWare;
        }

        public void setIsWare(int isWare) {
            this.isWare = isWare;
        }

        public int getIsWeight() {
            return isWeight;
        }

        public void setIsWeight(int isWeight) {
            this.isWeight = isWeight;
        }

        public Object getIsWightStr() {
            return isWightStr;
        }

        public void setIsWightStr(Object isWightStr) {
            this.isWightStr = isWightStr;
        }

        /**
         * Plain read; this class never compares the value with minNum.
         */
        public int getLimitingNum() {
            return limitingNum;
        }

        public void setLimitingNum(int limitingNum) {
            this.limitingNum = limitingNum;
        }

        public int getMinNum() {
            return minNum;
        }

        public void setMinNum(int minNum) {
            this.minNum = minNum;
        }

        public int getSalesNumber() {
            return salesNumber;
        }

        public void setSalesNumber(int salesNumber) {
            this.salesNumber = salesNumber;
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

        /**
         * Returns whatever object was stored, possibly null; its type is not fixed here.
         */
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

        /**
         * Returns this record's own Object-typed code, not the outer bean's String code. A cast or
         * conversion is needed to move a value between the two.
         */
        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public Object getProTag() {
            return proTag;
        }

        public void setProTag(Object proTag) {
            this.proTag = proTag;
        }

        public int getIsAddpros() {
            return isAddpros;
        }

        public void setIsAddpros(int isAddpros) {
            this.isAddpros = isAddpros;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getSpell() {
            return spell;
        }

        public void setSpell(String spell) {
            this.spell = spell;
        }

        public Object getCategory() {
            return category;
        }

        public void setCategory(Object category) {
            this.category = category;
        }

        public Object getRecommend() {
            return recommend;
        }

        public void setRecommend(Object recommend) {
            this.recommend = recommend;
        }

        /**
         * Returns the stored reference unchanged. If it is a mutable collection, changes made
         * through it reach this record.
         */
        public Object getParts() {
            return parts;
        }

        public void setParts(Object parts) {
            this.parts = parts;
        }

        /**
         * standards is a String while standardName and standardId are Objects, and setting one
         * never touches the others.
         */
        public String getStandards() {
            return standards;
        }

        public void setStandards(String standards) {
            this.standards = standards;
        }

        public Object getAddpros() {
            return addpros;
        }

        public void setAddpros(Object addpros) {
            this.addpros = addpros;
        }

        public Object getGoodsSets() {
            return goodsSets;
        }

        public void setGoodsSets(Object goodsSets) {
            this.goodsSets = goodsSets;
        }

        public Object getCrudes() {
            return crudes;
        }

        public void setCrudes(Object crudes) {
            this.crudes = crudes;
        }

        public Object getStandardName() {
            return standardName;
        }

        public void setStandardName(Object standardName) {
            this.standardName = standardName;
        }

        public Object getStandardId() {
            return standardId;
        }

        public void setStandardId(Object standardId) {
            this.standardId = standardId;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        /**
         * Can return zero or a negative number, since setStorageNum applies no lower bound.
         */
        public int getStorageNum() {
            return storageNum;
        }

        public void setStorageNum(int storageNum) {
            this.storageNum = storageNum;
        }

        public int getIsTakeOut() {
            return isTakeOut;
        }

        /**
         * Like every setter here it simply overwrites one field. Calls never depend on one
         * another, so any call order gives the same final state.
         */
        public void setIsTakeOut(int isTakeOut) {
            this.isTakeOut = isTakeOut;
        }
    }
}
