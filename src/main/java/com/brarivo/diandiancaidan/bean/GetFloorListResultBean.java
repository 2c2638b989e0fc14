/*
 * Holds the areas reply: a code, a message and a result array with one entry per area. Each area
 * carries its id, name, order, three money values as BigDecimal and several int switches. The
 * no-argument and (id, name) constructors and the id and name setters let callers also build
 * entries by hand.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Areas (floors) of the shop from getTableFloorsApp: {"code":"100","msg":"","result":[...]}.
 */
public class GetFloorListResultBean implements Serializable {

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

    /**
     * One area. The keys are the ones the save request sends back (SaveFloorModelImpl).
     */
    public static class ResultBean implements Serializable {

        private int id;
        private String floorName;
        private int order;
        /**
         * The three money fields are objects, so they start out null and stay null when nothing
         * fills them. Check them before doing arithmetic.
         */
        private BigDecimal serviceCharge;
        private BigDecimal minMoney;
        private BigDecimal tableWare;
        /** 1 = enabled */
        private int status;
        private int isCode;
        private int isPayClear;
        private int isPayBefore;
        /** 1 = a table of this area is in use */
        private int isUsing;

        /**
         * It is needed next to the two-argument constructor because declaring any constructor
         * removes Java's default one.
         */
        public ResultBean() {
        }

        /**
         * Sets only id and name. Every other int field stays 0 and every BigDecimal stays null, so
         * FloorListAdapter would show such an entry's status 0 as 无效.
         */
        public ResultBean(int id, String floorName) {
            this.id = id;
            this.floorName = floorName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public int getOrder() {
            return order;
        }

        public BigDecimal getServiceCharge() {
            return serviceCharge;
        }

        public BigDecimal getMinMoney() {
            return minMoney;
        }

        public BigDecimal getTableWare() {
            return tableWare;
        }

        public int getStatus() {
            return status;
        }

        public int getIsCode() {
            return isCode;
        }

        public int getIsPayClear() {
            return isPayClear;
        }

        public int getIsPayBefore() {
            return isPayBefore;
        }

        public int getIsUsing() {
            return isUsing;
        }
    }
}
