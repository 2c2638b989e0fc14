/*
 * Collects eleven String fields in one object, each with a matching getter and setter; nothing is
 * validated, converted or combined. It is not Serializable, so it cannot go through Java
 * serialization as it stands.
 */
package com.brarivo.diandiancaidan.bean;

public class SaveFloorRequestBean {
    /**
     * Every field is a String and is null until its setter runs, so callers must convert numeric
     * text themselves and handle null.
     */
    private String floorid;
    private String floorname;
    private String orderno;
    private String state;
    private String token;

    /**
     * Accessor order in the class does not follow field order, but each getter reads, and each
     * setter overwrites, only its own field.
     */
    private String low;
    private String canju;
    private String clear;
    private String code;
    private String pay;
    private String ffuwu;

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getCanju() {
        return canju;
    }

    public void setCanju(String canju) {
        this.canju = canju;
    }

    public String getClear() {
        return clear;
    }

    public void setClear(String clear) {
        this.clear = clear;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getFloorname() {
        return floorname;
    }

    public void setFloorname(String floorname) {
        this.floorname = floorname;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getFfuwu() {
        return ffuwu;
    }

    public void setFfuwu(String ffuwu) {
        this.ffuwu = ffuwu;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFloorid() {
        return floorid;
    }

    public void setFloorid(String floorid) {
        this.floorid = floorid;
    }

    public String getToken() {
        return token;
    }

    /**
     * The token is stored and returned as given, with no trimming or checks.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
