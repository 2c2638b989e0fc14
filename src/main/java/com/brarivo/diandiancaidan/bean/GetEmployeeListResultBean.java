/*
 * Holds a staff-list reply: a code and message, then a result whose list has one entry per
 * employee with its id, name, staff code, post name, post id and enable flag. There are only
 * getters, so entries come from parsing and callers only read them.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of staff from getStaffList: {"code":"100","msg":"","result":{"list":[...]}}.
 */
public class GetEmployeeListResultBean implements Serializable {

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

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private int id;
            private String name;
            /**
             * This is the employee's own code and is unrelated to the reply code of the outer
             * class.
             */
            private String code;
            private String postName;
            private int postId;
            /**
             * An int flag; PostListAdapter reads the field of the same name on posts with 1 as 有效.
             */
            private int enable;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getPostName() {
                return postName;
            }

            public int getPostId() {
                return postId;
            }

            public int getEnable() {
                return enable;
            }
        }
    }
}
