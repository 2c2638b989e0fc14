/*
 * Models today's takings reply as read-only data: a status code plus a nested result holding two
 * BigDecimal amounts, money and memberMoney, read through getters and Serializable so the bean
 * fits in an Intent or Bundle.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Today's takings: {"code":"100","result":{"money":...,"memberMoney":...}}.
 */
public class TodayAccountBean implements Serializable {

    private String code;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private BigDecimal money;
        private BigDecimal memberMoney;

        public BigDecimal getMoney() {
            return money;
        }

        public BigDecimal getMemberMoney() {
            return memberMoney;
        }
    }
}
