/*
 * Holds one page of orders parsed from JSON: the reply code and message, then a result with that
 * page's orders, its page number and a last-page flag. Each order carries its table name, order
 * number, amount, creation time and its dish lines. Orders and dish lines each have an isexception
 * flag, and each line also has cause and solution text. There are only getters, so the values come
 * from parsing and callers only read them.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One page of orders from getPageAllOrderApp:
 * {"code":"100","msg":"","result":{"list":[...],"pageNum":1,"isLastPage":true}}.
 */
public class GetBillListResultBean implements Serializable {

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
         * Used together with isLastPage, this tells paging where it is: page 3 with isLastPage
         * false means a page 4 can be requested.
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

            private int id;
            private int isconfirm;
            private int isexception;
            private String tableName;
            /** seconds since the epoch */
            private int createdAt;
            private String orderno;
            /**
             * BigDecimal keeps the amount exact, so 12.30 stays 12.30 rather than a binary
             * approximation.
             */
            private BigDecimal orderMoney;
            private List<MealOrderDetailsBean> mealOrderDetails;

            public int getId() {
                return id;
            }

            public int getIsconfirm() {
                return isconfirm;
            }

            public int getIsexception() {
                return isexception;
            }

            public String getTableName() {
                return tableName;
            }

            /**
             * Multiply by 1000L, not 1000, before building a Date: as an int product,
             * 1,700,000,000 × 1000 overflows.
             */
            public int getCreatedAt() {
                return createdAt;
            }

            public String getOrderno() {
                return orderno;
            }

            public BigDecimal getOrderMoney() {
                return orderMoney;
            }

            public List<MealOrderDetailsBean> getMealOrderDetails() {
                return mealOrderDetails;
            }

            public static class MealOrderDetailsBean implements Serializable {

                private String name;
                /**
                 * This flag belongs to each dish line and is separate from the order's own
                 * isexception, so the two can differ.
                 */
                private int isexception;
                /** cause code "1".."3" */
                private String exceptionCause;
                private String exceptionSolution;

                public String getName() {
                    return name;
                }

                public int getIsexception() {
                    return isexception;
                }

                public String getExceptionCause() {
                    return exceptionCause;
                }

                public String getExceptionSolution() {
                    return exceptionSolution;
                }
            }
        }
    }
}
