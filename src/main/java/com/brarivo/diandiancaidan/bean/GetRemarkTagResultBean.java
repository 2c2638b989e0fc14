/*
 * Holds the remark tags reply: a code, a message and one id-and-name entry per tag.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Remark tags from getTasteApp: {"code":"100","msg":"","result":[{"id":1,"name":"..."}]}.
 */
public class GetRemarkTagResultBean implements Serializable {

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
     * Entries can only come from parsing, since they have no setters and no constructor that takes
     * values.
     */
    public static class ResultBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
