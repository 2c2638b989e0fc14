/*
 * Holds one item's id, name, category, prices, promotion and weighing flags, the string
 * goodSetJson, and the int settings MinNum, Enable and isMust, all through plain accessors with no
 * logic. The nested goodBean is a separate Serializable record of a good id, a standard id string
 * and an int count. The outer class stores no goodBean fields and leaves goodSetJson as an
 * unparsed String.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class PackageAddBean implements Serializable {

    private int isMust;
    private int id;

    public int getIsMust() {
        return isMust;
    }

    public void setIsMust(int isMust) {
        this.isMust = isMust;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * getMinNum/setMinNum and getEnable/setEnable work on the capitalized fields MinNum and Enable
     * declared below. The setters can assign without this because the parameter names differ in
     * case.
     */
    public int getMinNum() {
        return MinNum;
    }

    public void setMinNum(int minNum) {
        MinNum = minNum;
    }

    public int getEnable() {
        return Enable;
    }

    public void setEnable(int enable) {
        Enable = enable;
    }

    private int MinNum;
    private int Enable;

    /**
     * Kept as a raw String; nothing here parses it, so callers convert it themselves.
     */
    private String goodSetJson;
    private int categoryId;
    private String name;
    /**
     * price and promotionPrice default to null, while int flags such as isPromote and isWeight
     * default to 0.
     */
    private BigDecimal price;
    private String proUnit;
    private int isPromote;
    private int isWeight;
    private BigDecimal promotionPrice;
    private String brief;

    public String getGoodSetJson() {
        return goodSetJson;
    }

    public void setGoodSetJson(String goodSetJson) {
        this.goodSetJson = goodSetJson;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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

    public String getProUnit() {
        return proUnit;
    }

    public void setProUnit(String proUnit) {
        this.proUnit = proUnit;
    }

    public int getIsPromote() {
        return isPromote;
    }

    public void setIsPromote(int isPromote) {
        this.isPromote = isPromote;
    }

    public int getIsWeight() {
        return isWeight;
    }

    public void setIsWeight(int isWeight) {
        this.isWeight = isWeight;
    }

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    /**
     * A lower-case static nested class, usable without a PackageAddBean instance and serializable
     * on its own.
     */
    public static class goodBean implements Serializable {
        /**
         * setGoodId and setStandardId are field names, which is why their accessors read
         * getSetGoodId and setSetStandardId.
         */
        private int setGoodId;

        public String getSetStandardId() {
            return setStandardId;
        }

        public void setSetStandardId(String setStandardId) {
            this.setStandardId = setStandardId;
        }

        private String setStandardId;
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getSetGoodId() {
            return setGoodId;
        }

        public void setSetGoodId(int setGoodId) {
            this.setGoodId = setGoodId;
        }

    }
}
