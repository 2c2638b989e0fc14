/*
 * Holds the shop switches reply: a code, a message and a result with two int switches and two
 * money values that may be absent.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Shop switches from api/diandian/permisson/getPerm: {"code":"100","msg":"","result":{...}}.
 */
public class GetShopInfoResultBean implements Serializable {

    private String code;
    private String msg;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private int isPayBefore;
        private int isPayClear;
        /** null when not set */
        private BigDecimal tableWare;
        /** null when not set */
        private BigDecimal minMoney;

        /**
         * A primitive field cannot be null, so a value that is never filled reads as 0.
         */
        public int getIsPayBefore() {
            return isPayBefore;
        }

        public int getIsPayClear() {
            return isPayClear;
        }

        /**
         * Test for null before use, for example before adding the tableware amount to a bill
         * total.
         */
        public BigDecimal getTableWare() {
            return tableWare;
        }

        public BigDecimal getMinMoney() {
            return minMoney;
        }
    }
}
