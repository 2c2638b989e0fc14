/*
 * Holds a remark, a custom remark and a list of id strings, serializable as one object. getIds
 * returns the stored list itself, so edits through it change this bean.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.util.List;

public class RemarkBean implements Serializable {
    private String mRemark;
    private String mCustomRemark;
    private List<String> ids;

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String mRemark) {
        this.mRemark = mRemark;
    }

    public String getCustomRemark() {
        return mCustomRemark;
    }

    public void setCustomRemark(String mCustomRemark) {
        this.mCustomRemark = mCustomRemark;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
