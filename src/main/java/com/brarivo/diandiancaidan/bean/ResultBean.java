/*
 * Holds a generic reply whose result is a single int, next to the code and message.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;

/**
 * 通用返回：code、msg 和 int 类型的 result
 */
public class ResultBean implements Serializable {

    private String code;
    private String msg;
    private int result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }
}
