/*
 * Carries the arguments of one dish return: the reason, a remark, the order line id, the count as
 * text and a JSON string. Each is set through a setter before the request is built.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;

/**
 * Arguments of a dish return (retreat) request, copied into the query by RetreatFoodModelImpl.
 */
public class RetreatFoodRequestBean implements Serializable {

    private String reason;
    private String remark;
    /**
     * An int, so an id that was never set reads as 0 rather than null.
     */
    private int orderDetailId;
    /**
     * The count is text, so the caller formats it, for example "2", before setting it.
     */
    private String number;
    private String json;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
