/*
 * Carries one meal line's name, quantity, prices, ids and text fields and lets it pass between
 * Android components as a Parcelable. writeToParcel writes every field in a fixed order, and the
 * Parcel constructor reads them back in that same order. The two sequences must stay aligned,
 * because a Parcel has no field names and a mismatch shifts every later value. CREATOR is what the
 * platform calls to rebuild instances, and it delegates to the Parcel constructor.
 */
package com.brarivo.diandiancaidan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class MealBean implements Parcelable {
    private String name;
    private double num;
    private String weight;
    private BigDecimal price;
    private BigDecimal proPrice;
    private int id;
    private String standardId;
    private String remark;
    private String strviews;
    private String addpros;
    private String remarkIds;
    private String info;
    private int isFree;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // price and proPrice must be non-null before parceling, because doubleValue() on null
        // throws NullPointerException.
        dest.writeString(name);
        dest.writeDouble(num);
        // Prices cross the Parcel as doubles, so BigDecimal scale and any precision beyond a
        // double are lost. For example, 2.50 is written as 2.5 and comes back with scale 1,
        // printing as 2.5.
        dest.writeDouble(price.doubleValue());
        dest.writeDouble(proPrice.doubleValue());
        dest.writeInt(id);
        dest.writeString(standardId);
        dest.writeString(remark);
        dest.writeString(addpros);
        dest.writeString(remarkIds);
        dest.writeString(info);
        // isFree, weight and strviews are written last. A new field must be added at the same
        // position here and in the Parcel constructor.
        dest.writeInt(isFree);
        dest.writeString(weight);
        dest.writeString(strviews);
    }

    public MealBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and strings come back null where
     * null was written.
     */
    protected MealBean(Parcel in) {
        name = in.readString();
        num = in.readDouble();
        // BigDecimal.valueOf(double) uses the double's shortest decimal string. 0.25 returns as 0.25,
        // and 0.1 returns as 0.1.
        price = BigDecimal.valueOf(in.readDouble());
        proPrice = BigDecimal.valueOf(in.readDouble());
        id = in.readInt();
        standardId = in.readString();
        remark = in.readString();
        addpros = in.readString();
        remarkIds = in.readString();
        info = in.readString();
        isFree = in.readInt();
        weight = in.readString();
        strviews = in.readString();
    }

    public String getStrviews() {
        return strviews;
    }

    public void setStrviews(String strviews) {
        this.strviews = strviews;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getProPrice() {
        return proPrice;
    }

    public void setProPrice(BigDecimal proPrice) {
        this.proPrice = proPrice;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getInfo() {
        return info;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String getStandardId() {
        return standardId;
    }

    public static Creator<MealBean> getCREATOR() {
        return CREATOR;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddpros() {
        return addpros;
    }

    public void setAddpros(String addpros) {
        this.addpros = addpros;
    }

    public String getRemarkIds() {
        return remarkIds;
    }

    public void setRemarkIds(String remarkIds) {
        this.remarkIds = remarkIds;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so it must
     * keep that name.
     */
    public static final Creator<MealBean> CREATOR = new Creator<MealBean>() {
        @Override
        public MealBean createFromParcel(Parcel in) {
            return new MealBean(in);
        }

        @Override
        public MealBean[] newArray(int size) {
            return new MealBean[size];
        }
    };
}
