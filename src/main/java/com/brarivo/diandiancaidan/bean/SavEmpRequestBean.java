/*
 * Mutable form of the employee screen: name, enable flag, staff code, phone, post key and member
 * key. All are kept as text, so form input can be stored without parsing.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;

/**
 * Form of the employee edit screen. EditEmployeeModelImpl sends empname as "name",
 * memberkey as "id" and postkey as "postId".
 */
public class SavEmpRequestBean implements Serializable {

    private String empname;
    /**
     * The enable flag is text here, while GetEmployeeListResultBean reads it as an int.
     */
    private String enable;
    private String code;
    private String phone;
    /**
     * The post key holds the post's id as text.
     */
    private String postkey;
    private String memberkey;

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostkey() {
        return postkey;
    }

    public void setPostkey(String postkey) {
        this.postkey = postkey;
    }

    public String getMemberkey() {
        return memberkey;
    }

    public void setMemberkey(String memberkey) {
        this.memberkey = memberkey;
    }
}
