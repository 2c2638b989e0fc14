/*
 * Has the same reply shape as ResultBean, but the result is kept as text for replies whose result
 * is a string.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;

/**
 * 通用返回：code、msg 和 String 类型的 result
 */
public class ResultStringBean implements Serializable {

    private String code;
    private String msg;
    private String result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }
}
