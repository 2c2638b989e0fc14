/*
 * A plain mutable holder for the fields of a table-position request, each kept as a String that
 * starts as null. Values are filled through setters and read back through getters. toString lists
 * most fields for logging.
 */
package com.brarivo.diandiancaidan.bean;

public class EditTablePosRequestBean{

    /**
     * Numeric-looking values such as num, peopleNum and start are also strings, so callers must
     * format them before setting and parse them after reading.
     */
    private String mode;
    private String addType;
    private String enable;
    private String tableName;
    private String tableNo;
    private String start;
    private String num;
    private String peopleNum;
    private String tfuwu;
    private String floorid;
    private String tableposkey;

    private String qrcodebatchkey;
    private String tableNo1;
    private String no3;
    private String no4;
    private String state;
    private String qrcode;

    /**
     * token travels with the other request fields in the same bean rather than being passed
     * separately.
     */
    private String token;
    /**
     * rule, low, canju, clear, pay and code are kept and exposed like the rest, but toString
     * leaves them out.
     */
    private String rule;
    private String low;
    private String canju;
    private String clear;
    private String pay;
    private String code;



    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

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

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getAddType() {
        return addType;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getTfuwu() {
        return tfuwu;
    }

    public void setTfuwu(String tfuwu) {
        this.tfuwu = tfuwu;
    }

    public String getFloorid() {
        return floorid;
    }

    public void setFloorid(String floorid) {
        this.floorid = floorid;
    }

    public String getTableposkey() {
        return tableposkey;
    }

    public void setTableposkey(String tableposkey) {
        this.tableposkey = tableposkey;
    }

    public String getQrcodebatchkey() {
        return qrcodebatchkey;
    }

    public void setQrcodebatchkey(String qrcodebatchkey) {
        this.qrcodebatchkey = qrcodebatchkey;
    }

    public String getTableNo1() {
        return tableNo1;
    }

    public void setTableNo1(String tableNo1) {
        this.tableNo1 = tableNo1;
    }

    public String getNo3() {
        return no3;
    }

    public void setNo3(String no3) {
        this.no3 = no3;
    }

    public String getNo4() {
        return no4;
    }

    public void setNo4(String no4) {
        this.no4 = no4;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    /**
     * The output includes token's full value, so any log of this string contains it. Null fields
     * print as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "EditTablePosRequestBean{" +
                "mode='" + mode + '\'' +
                ", addType='" + addType + '\'' +
                ", enable='" + enable + '\'' +
                ", tableName='" + tableName + '\'' +
                ", tableNo='" + tableNo + '\'' +
                ", start='" + start + '\'' +
                ", num='" + num + '\'' +
                ", peopleNum='" + peopleNum + '\'' +
                ", tfuwu='" + tfuwu + '\'' +
                ", floorid='" + floorid + '\'' +
                ", tableposkey='" + tableposkey + '\'' +
                ", qrcodebatchkey='" + qrcodebatchkey + '\'' +
                ", tableNo1='" + tableNo1 + '\'' +
                ", no3='" + no3 + '\'' +
                ", no4='" + no4 + '\'' +
                ", state='" + state + '\'' +
                ", qrcode='" + qrcode + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
