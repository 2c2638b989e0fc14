/*
 * Models a response made of msg and code strings plus a list of Result groups. Each Result holds
 * an id, a name and a list of DishList records, and each DishList can in turn hold lists of
 * StandardList, Addpros and NameList entries. Every type is a getter/setter holder with no
 * validation or derived values, and the only behaviour is DishList.toString. All types implement
 * Serializable, so the whole tree can go through Java object serialization as long as each List
 * assigned is itself a serializable implementation. Calls can be made in any order, and unset
 * numbers read as 0, unset booleans as false and unset references as null.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested types, so Java computes one from each
 * class's shape. Adding, removing or retyping a field changes that value, and bytes written before
 * the change then fail to deserialize.
 */
public class GetItemListResultBean implements Serializable {

    /**
     * msg and code are kept as raw strings, and nothing here interprets code, so any success test
     * belongs to the caller.
     */
    private String msg;
    private String code;
    /**
     * Stays null until setResult is called, so callers iterating it must handle both null and an
     * empty list.
     */
    private List<Result> result;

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
     * Returns the stored list itself rather than a copy, so adding or removing elements through it
     * changes this bean's contents.
     */
    public List<Result> getResult() {
        return result;
    }

    /**
     * Stores the given reference directly, so later changes to that list show through getResult,
     * and passing null clears the groups.
     */
    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Static, so a Result can be created and serialized without an enclosing GetItemListResultBean
     * instance.
     */
    public static class Result implements Serializable {

        private int id;
        private String name;
        /**
         * Holds the DishList records for this group; like the outer list, the reference passed to
         * setDishList is kept as is, not copied.
         */
        private List<DishList> dishList;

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

        public List<DishList> getDishList() {
            return dishList;
        }

        public void setDishList(List<DishList> dishList) {
            this.dishList = dishList;
        }
    }

    /**
     * Static nested holder for one dish record. Its fields mix several representations of similar
     * data, for example int flags next to String versions (isMust with isMustStr, isPayAgio with
     * isPayAgioStr, isWeight with isWightStr). Nothing keeps the paired fields consistent, so
     * setting one leaves the other unchanged.
     */
    public static class DishList implements Serializable {

        private String info;
        private String addproIds;
        /**
         * proPrice is a binary double, while price and promotionPrice are BigDecimal and
         * floatPrice, floatPomotionPrice and selSpecPrice are strings. No method converts between
         * them, so each holds only what was last set. Sums of doubles can also pick up rounding
         * error, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double proPrice;
        private String zuofa;
        private String unit;
        private int selebyunit;
        /**
         * weight and selNum are float, so fractional quantities such as 0.5 can be stored, unlike
         * the int counts such as minNum and limitingNum.
         */
        private float weight;
        private int isset;
        private String randomnum;
        private float selNum;
        /**
         * The boolean accessors are named isSpec and setSpec, so JavaBeans introspection reports
         * this property as spec rather than isSpec; the same pattern makes isWareItem appear as
         * wareItem.
         */
        private boolean isSpec;
        private String selSpecName;
        private String selSpecPrice;
        private String selSpecKey;
        private boolean isWareItem;
        private int state;
        private List<NameList> nameList;
        private int id;
        private int categoryId;
        private int clickCount;
        private int commentsNumber;
        /**
         * createdAt is a long while updatedAt is a String, so the two cannot be compared without
         * first converting one of them.
         */
        private long createdAt;
        private String createdBy;
        private int delFlag;
        private int enable;
        private int integral;
        private int isCheck;
        private int isHavePart;
        private int isMem;
        private int isMust;
        private String isMustStr;
        private int isOnSale;
        private int isPart;
        private int isPayAgio;
        private String isPayAgioStr;
        /**
         * isPrint is a String, unlike the int flags around it such as isPrintset, so comparisons
         * on it must use equals rather than ==.
         */
        private String isPrint;
        private String isPrintStr;
        private int isPrintset;
        private int isPromote;
        private int isSet;
        private int isOut;
        private int isStandard;
        private int isRecommend;
        private int isWare;
        private int isWeight;
        private String isWightStr;
        /**
         * limitingNum and minNum are plain ints that default to 0, and nothing here checks one
         * against the other or against storageNum.
         */
        private int limitingNum;
        private int minNum;
        private int salesNumber;
        private int shopId;
        private String sort;
        private String updatedAt;
        private String updatedBy;
        private String code;
        private String extension;
        private String proTag;
        private int isAddpros;
        private String uuid;
        private String spell;
        private String category;
        private String recommend;
        /**
         * parts, goodsSets and crudes are held as single String values, unlike standards and
         * addpros, which are typed lists of nested holders.
         */
        private String parts;
        private String goodsSets;
        private String crudes;
        private String standardName;
        private String standardId;
        private String thumb;
        private String brief;
        private int storageNum;
        private String name;
        private String categoryName;
        private String proUnit;
        private String floatPrice;
        /**
         * BigDecimal keeps the scale it was given, so 12.5 and 12.50 print differently and equals
         * treats them as unequal, while compareTo returns 0 for them.
         */
        private BigDecimal price;
        private BigDecimal promotionPrice;
        private String floatPomotionPrice;
        private String standardStr;
        private String recommendStr;
        /**
         * standards and addpros are the nested lists for this dish, and either one is null when it
         * was never set.
         */
        private List<StandardList> standards;
        private List<Addpros> addpros;

        /**
         * Prints only name, price, isStandard and salesNumber, so two records that differ in any
         * other field can print the same. A null name or price appears as the text null through
         * string concatenation. For name "Tea", price 12.50, isStandard 0 and salesNumber 3, the
         * result is DishList{name='Tea', price=12.50, isStandard=0, salesNumber=3}.
         */
        @Override
        public String toString() {
            return "DishList{" +
                    "name='" + name + '\'' +
                    ", price=" + price +
                    ", isStandard=" + isStandard +
                    ", salesNumber=" + salesNumber +
                    '}';
        }

        /**
         * Returns the live NameList list, so edits through it change this record, and the result
         * is null if the list was never set.
         */
        public List<NameList> getNameList() {
            return nameList;
        }

        public void setNameList(List<NameList> nameList) {
            this.nameList = nameList;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getAddproIds() {
            return addproIds;
        }

        public void setAddproIds(String addproIds) {
            this.addproIds = addproIds;
        }

        public double getProPrice() {
            return proPrice;
        }

        public void setProPrice(double proPrice) {
            this.proPrice = proPrice;
        }

        public String getZuofa() {
            return zuofa;
        }

        public void setZuofa(String zuofa) {
            this.zuofa = zuofa;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getSelebyunit() {
            return selebyunit;
        }

        public void setSelebyunit(int selebyunit) {
            this.selebyunit = selebyunit;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public int getIsset() {
            return isset;
        }

        public void setIsset(int isset) {
            this.isset = isset;
        }

        public String getRandomnum() {
            return randomnum;
        }

        public void setRandomnum(String randomnum) {
            this.randomnum = randomnum;
        }

        public float getSelNum() {
            return selNum;
        }

        public void setSelNum(float selNum) {
            this.selNum = selNum;
        }

        public boolean isSpec() {
            return isSpec;
        }

        /**
         * setSpec writes the field named isSpec, so code that looks up a method named setIsSpec
         * will not find it.
         */
        public void setSpec(boolean spec) {
            isSpec = spec;
        }

        public String getSelSpecName() {
            return selSpecName;
        }

        public void setSelSpecName(String selSpecName) {
            this.selSpecName = selSpecName;
        }

        public String getSelSpecPrice() {
            return selSpecPrice;
        }

        public void setSelSpecPrice(String selSpecPrice) {
            this.selSpecPrice = selSpecPrice;
        }

        public String getSelSpecKey() {
            return selSpecKey;
        }

        public void setSelSpecKey(String selSpecKey) {
            this.selSpecKey = selSpecKey;
        }

        public boolean isWareItem() {
            return isWareItem;
        }

        /**
         * setWareItem likewise writes isWareItem, so a lookup for setIsWareItem by name finds
         * nothing.
         */
        public void setWareItem(boolean wareItem) {
            isWareItem = wareItem;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setProUnit(String proUnit) {
            this.proUnit = proUnit;
        }

        public String getProUnit() {
            return proUnit;
        }

        public void setFloatPrice(String floatPrice) {
            this.floatPrice = floatPrice;
        }

        public String getFloatPrice() {
            return floatPrice;
        }

        /**
         * Returns the stored BigDecimal, or null if it was never set; BigDecimal is immutable, so
         * handing it out does not let callers alter this record's value.
         */
        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(BigDecimal promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public void setFloatPomotionPrice(String floatPomotionPrice) {
            this.floatPomotionPrice = floatPomotionPrice;
        }

        public String getFloatPomotionPrice() {
            return floatPomotionPrice;
        }

        public void setStandardStr(String standardStr) {
            this.standardStr = standardStr;
        }

        public String getStandardStr() {
            return standardStr;
        }

        public void setRecommendStr(String recommendStr) {
            this.recommendStr = recommendStr;
        }

        public String getRecommendStr() {
            return recommendStr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public int getClickCount() {
            return clickCount;
        }

        public void setCommentsNumber(int commentsNumber) {
            this.commentsNumber = commentsNumber;
        }

        public int getCommentsNumber() {
            return commentsNumber;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getEnable() {
            return enable;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsHavePart(int isHavePart) {
            this.isHavePart = isHavePart;
        }

        public int getIsHavePart() {
            return isHavePart;
        }

        public void setIsMem(int isMem) {
            this.isMem = isMem;
        }

        public int getIsMem() {
            return isMem;
        }

        public void setIsMust(int isMust) {
            this.isMust = isMust;
        }

        public int getIsMust() {
            return isMust;
        }

        public void setIsMustStr(String isMustStr) {
            this.isMustStr = isMustStr;
        }

        public String getIsMustStr() {
            return isMustStr;
        }

        public void setIsOnSale(int isOnSale) {
            this.isOnSale = isOnSale;
        }

        public int getIsOnSale() {
            return isOnSale;
        }

        public void setIsPart(int isPart) {
            this.isPart = isPart;
        }

        public int getIsPart() {
            return isPart;
        }

        public void setIsPayAgio(int isPayAgio) {
            this.isPayAgio = isPayAgio;
        }

        public int getIsPayAgio() {
            return isPayAgio;
        }

        public void setIsPayAgioStr(String isPayAgioStr) {
            this.isPayAgioStr = isPayAgioStr;
        }

        public String getIsPayAgioStr() {
            return isPayAgioStr;
        }

        public void setIsPrint(String isPrint) {
            this.isPrint = isPrint;
        }

        public String getIsPrint() {
            return isPrint;
        }

        public void setIsPrintStr(String isPrintStr) {
            this.isPrintStr = isPrintStr;
        }

        public String getIsPrintStr() {
            return isPrintStr;
        }

        public void setIsPrintset(int isPrintset) {
            this.isPrintset = isPrintset;
        }

        public int getIsPrintset() {
            return isPrintset;
        }

        public void setIsPromote(int isPromote) {
            this.isPromote = isPromote;
        }

        public int getIsPromote() {
            return isPromote;
        }

        public void setIsSet(int isSet) {
            this.isSet = isSet;
        }

        public int getIsSet() {
            return isSet;
        }

        public void setIsOut(int isOut) {
            this.isOut = isOut;
        }

        public int getIsOut() {
            return isOut;
        }

        public void setIsStandard(int isStandard) {
            this.isStandard = isStandard;
        }

        public int getIsStandard() {
            return isStandard;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsWare(int isWare) {
            this.isWare = isWare;
        }

        public int getIsWare() {
            return isWare;
        }

        public void setIsWeight(int isWeight) {
            this.isWeight = isWeight;
        }

        public int getIsWeight() {
            return isWeight;
        }

        public void setIsWightStr(String isWightStr) {
            this.isWightStr = isWightStr;
        }

        public String getIsWightStr() {
            return isWightStr;
        }

        public void setLimitingNum(int limitingNum) {
            this.limitingNum = limitingNum;
        }

        public int getLimitingNum() {
            return limitingNum;
        }

        public void setMinNum(int minNum) {
            this.minNum = minNum;
        }

        public int getMinNum() {
            return minNum;
        }

        public void setSalesNumber(int salesNumber) {
            this.salesNumber = salesNumber;
        }

        public int getSalesNumber() {
            return salesNumber;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getShopId() {
            return shopId;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getSort() {
            return sort;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }

        public void setProTag(String proTag) {
            this.proTag = proTag;
        }

        public String getProTag() {
            return proTag;
        }

        public void setIsAddpros(int isAddpros) {
            this.isAddpros = isAddpros;
        }

        public int getIsAddpros() {
            return isAddpros;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUuid() {
            return uuid;
        }

        public void setSpell(String spell) {
            this.spell = spell;
        }

        public String getSpell() {
            return spell;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCategory() {
            return category;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setParts(String parts) {
            this.parts = parts;
        }

        public String getParts() {
            return parts;
        }

        public List<StandardList> getStandards() {
            return standards;
        }

        public void setStandards(List<StandardList> standards) {
            this.standards = standards;
        }

        /**
         * Elements are instances of the inner class Addpros, so each one was created against some
         * GetItemListResultBean instance.
         */
        public List<Addpros> getAddpros() {
            return addpros;
        }

        public void setAddpros(List<Addpros> addpros) {
            this.addpros = addpros;
        }

        public void setGoodsSets(String goodsSets) {
            this.goodsSets = goodsSets;
        }

        public String getGoodsSets() {
            return goodsSets;
        }

        public void setCrudes(String crudes) {
            this.crudes = crudes;
        }

        public String getCrudes() {
            return crudes;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public String getStandardName() {
            return standardName;
        }

        public void setStandardId(String standardId) {
            this.standardId = standardId;
        }

        public String getStandardId() {
            return standardId;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getThumb() {
            return thumb;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getBrief() {
            return brief;
        }

        public void setStorageNum(int storageNum) {
            this.storageNum = storageNum;
        }

        public int getStorageNum() {
            return storageNum;
        }

    }

    /**
     * Unlike the other nested types, this one is not static. Each Addpros carries a hidden
     * reference to an enclosing GetItemListResultBean and can only be built as outer.new
     * Addpros(). Serializing an Addpros also writes that enclosing object and everything it
     * references.
     */
    public class Addpros implements Serializable {
        private int id;
        private String name;
        /**
         * price here, as in StandardList, is a BigDecimal and stays null when unset.
         */
        private BigDecimal price;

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

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }
    }

    /**
     * Has the same id, name and price shape as Addpros but is static, so it can be created on its
     * own without an enclosing instance.
     */
    public static class StandardList implements Serializable {
        private int id;
        private String name;
        private BigDecimal price;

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

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }
    }

    /**
     * Smallest nested holder, with just an id and a name; an unset id reads as 0, which cannot be
     * told apart from a real id of 0.
     */
    public static class NameList implements Serializable{
        private int id;
        private String name;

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
    }
}
