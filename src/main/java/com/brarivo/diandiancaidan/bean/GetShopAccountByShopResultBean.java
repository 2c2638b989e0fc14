/*
 * Holds one page of the shop's account flow: a code and message, then that page's entries with the
 * page number and a last-page flag. Each entry has a type, a bill number, the amount actually paid
 * as BigDecimal, a creation time in seconds and a name.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One page of the shop's account flow from appGetAllAccount:
 * {"code":"100","msg":"","result":{"list":[...],"pageNum":1,"isLastPage":true}}.
 */
public class GetShopAccountByShopResultBean implements Serializable {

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

        private List<ListBean> list;
        /**
         * This is the same paging pair as the orders page: page 2 with isLastPage true means there
         * is no page 3.
         */
        private int pageNum;
        /** JSON key "isLastPage" */
        private boolean isLastPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public boolean isLastPage() {
            return isLastPage;
        }

        public static class ListBean implements Serializable {

            /** 1 = a table's bill */
            private int type;
            private String billNo;
            /**
             * Compare amounts with compareTo, not equals, because equals also compares scale, so
             * 5.0 and 5.00 are unequal under equals.
             */
            private BigDecimal realpay;
            /** seconds since the epoch */
            private int createdAt;
            private String name;

            public int getType() {
                return type;
            }

            public String getBillNo() {
                return billNo;
            }

            public BigDecimal getRealpay() {
                return realpay;
            }

            /**
             * Multiply by 1000L to get milliseconds; an int product overflows for present-day
             * values.
             */
            public int getCreatedAt() {
                return createdAt;
            }

            public String getName() {
                return name;
            }
        }
    }
}
