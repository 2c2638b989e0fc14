/*
 * Pairs a payway id string with a BigDecimal amount through plain accessors; unlike the other
 * beans, it is not Serializable.
 */
package com.brarivo.diandiancaidan.bean;

import java.math.BigDecimal;

public class PaywaysBean {
    private String paywayId;
    private BigDecimal money;

    public String getPaywayId() {
        return paywayId;
    }

    public void setPaywayId(String paywayId) {
        this.paywayId = paywayId;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }
}
