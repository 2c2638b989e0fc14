/*
 * Holds the posts reply: a code, a message, then a result wrapping the list of posts. Each post
 * has an id, name, post code, enable flag and the power codes it grants as one joined string.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Posts (staff roles) from getShopPostList: {"code":"100","msg":"","result":{"list":[...]}}.
 */
public class GetPostListResultBean implements Serializable {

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
            private String postName;
            private String postCode;
            private int enable;
            /** power codes joined with "," */
            private String modules;

            public int getId() {
                return id;
            }

            public String getPostName() {
                return postName;
            }

            public String getPostCode() {
                return postCode;
            }

            /**
             * PostListAdapter shows 有效 for 1 and 无效 for any other value.
             */
            public int getEnable() {
                return enable;
            }

            /**
             * Split on "," to get the separate codes: "1,4,7" gives 1, 4 and 7.
             */
            public String getModules() {
                return modules;
            }
        }
    }
}
