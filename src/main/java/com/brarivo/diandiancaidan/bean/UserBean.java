/*
 * Models the login reply: a status code and message, plus a result holding a token and the list of
 * shops the user can act in, each shop with its ids, contact, banking and role details. Every
 * field is read through a getter, and the token alone has a setter, so it is the only value that
 * can be replaced after the bean is filled. All three levels are Serializable, so the whole tree
 * can travel in an Intent or Bundle.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 登录返回的用户信息
 */
public class UserBean implements Serializable {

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

        private String token;
        /**
         * May be null or empty; nothing here guarantees at least one shop.
         */
        private List<ShopsBean> shops;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public List<ShopsBean> getShops() {
            return shops;
        }

        public static class ShopsBean implements Serializable {

            /**
             * The two int ids stay 0 unless filled, while the String and BigDecimal fields stay
             * null.
             */
            private int shopId;
            private int staffId;
            private String shopName;
            private String shopHead;
            private String address;
            private String linkMan;
            private String linkTelno;
            private String bankNo;
            private String bankName;
            private String accountBankName;
            private BigDecimal tableWare;
            private String roleName;

            public int getShopId() {
                return shopId;
            }

            public int getStaffId() {
                return staffId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopHead() {
                return shopHead;
            }

            public String getAddress() {
                return address;
            }

            public String getLinkMan() {
                return linkMan;
            }

            public String getLinkTelno() {
                return linkTelno;
            }

            public String getBankNo() {
                return bankNo;
            }

            public String getBankName() {
                return bankName;
            }

            public String getAccountBankName() {
                return accountBankName;
            }

            public BigDecimal getTableWare() {
                return tableWare;
            }

            public String getRoleName() {
                return roleName;
            }
        }
    }
}
