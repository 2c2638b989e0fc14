/*
 * Holds the payment ways an order may use: the reply code and message, then one entry per way with
 * its type code and display name.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Payment ways of an order from getPaywaysApp: {"code":"100","msg":"","result":[...]}.
 */
public class GetOrderInfoResultBean implements Serializable {

    private String code;
    private String msg;
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        /** "0" = cash */
        private String type;
        /** display name of the payment way */
        private String payway;

        /**
         * The type is text, so compare it with "0".equals(type), not as a number.
         */
        public String getType() {
            return type;
        }

        public String getPayway() {
            return payway;
        }
    }
}
