package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;

/**
 * Reply to placing an order: {"code":"100","msg":"","result":"<order id>","orderNo":"..."}.
 */
public class SubmitBillResultBean implements Serializable {

    private String code;
    private String msg;
    /** the new order's numeric id, as text */
    private String result;
    private String orderNo;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
