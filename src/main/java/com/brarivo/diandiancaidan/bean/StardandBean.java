/*
 * Holds a dish configuration reply: a code, a message and a result with three lists, the set-meal
 * contents, the side dishes (addpros) and the specs (standards). Set-meal rows are read-only.
 * Side-dish and spec rows have setters and a nullable Integer id, so callers can edit existing
 * rows and add new ones in place.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Configuration of a dish from getGoodConfigApp: its set-meal contents, side dishes and specs.
 * The addpros and standards lists are sent back as JSON, so their field names are request keys too.
 */
public class StardandBean implements Serializable {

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

        private List<GoodsSetsBean> goodsSets;
        private List<addprosBean> addpros;
        private List<StandardsBean> standards;

        /**
         * Each list getter returns the held list itself, so changes made through it alter this
         * bean.
         */
        public List<GoodsSetsBean> getGoodsSets() {
            return goodsSets;
        }

        public List<addprosBean> getAddpros() {
            return addpros;
        }

        public List<StandardsBean> getStandards() {
            return standards;
        }

        public static class GoodsSetsBean implements Serializable {

            private int id;
            private int goodId;
            private String goodName;
            private BigDecimal price;
            /** -1 = no spec */
            private int setStandardId;
            private String goodStandardName;
            /** how many of the dish the set meal holds (PackageEditActivity) */
            private int num;

            public int getId() {
                return id;
            }

            public int getGoodId() {
                return goodId;
            }

            public String getGoodName() {
                return goodName;
            }

            /**
             * BigDecimal keeps the price exact. Compare prices with compareTo, since equals also
             * checks scale and treats 8.5 and 8.50 as different.
             */
            public BigDecimal getPrice() {
                return price;
            }

            /**
             * Check for -1 before looking up a spec by this id.
             */
            public int getSetStandardId() {
                return setStandardId;
            }

            public String getGoodStandardName() {
                return goodStandardName;
            }

            public int getNum() {
                return num;
            }
        }

        public static class addprosBean implements Serializable {

            /** null for a row not saved yet */
            private Integer id;
            private String name;
            private BigDecimal price;

            /**
             * Returns null for a new row, so unboxing it into an int throws a
             * NullPointerException; test for null first.
             */
            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public BigDecimal getPrice() {
                return price;
            }

            /**
             * The setters change the row in place, and the list holds a reference to the row, so
             * edits show in the list.
             */
            public void setPrice(BigDecimal price) {
                this.price = price;
            }
        }

        /**
         * It has the same shape as addprosBean but is its own type, so spec rows and side-dish
         * rows cannot be mixed in one list.
         */
        public static class StandardsBean implements Serializable {

            /** null for a row not saved yet */
            private Integer id;
            private String name;
            private BigDecimal price;

            /**
             * As with side dishes, unboxing a null id throws, so check it before converting it to
             * an int.
             */
            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public void setPrice(BigDecimal price) {
                this.price = price;
            }
        }
    }
}
