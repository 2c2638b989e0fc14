package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;

/**
 * Reply to adding or editing an employee: {"code":"100","msg":"..."}.
 */
public class EmployeeNewBean implements Serializable {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
