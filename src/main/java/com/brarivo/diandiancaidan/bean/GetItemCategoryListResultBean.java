/*
 * Holds the dish categories reply: a code, a message and one entry per category with its id, name,
 * sort value and enable flag.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Dish categories from getCategoryListApp: {"code":"100","msg":"","result":[...]}.
 */
public class GetItemCategoryListResultBean implements Serializable {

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

        private int id;
        private String name;
        /**
         * This is only a value. The bean does not order its list by it, so a caller sorts the list
         * when it needs that order.
         */
        private int sort;
        private int enable;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public int getEnable() {
            return enable;
        }
    }
}
