/*
 * A response bean, built on BaseResult, that holds one user record as flat string and int fields,
 * plus an optional list of nested records of the same type under users. Every field has a plain
 * getter and setter except SEX_STR, whose getter derives its value from SEX. Because it implements
 * IPickerViewData, an instance can be a row in an options picker, and NAME_CN supplies the row
 * label.
 */
package com.garvevo.Regionalization.doctor.bean.result;

import com.garvevo.bean.result.BaseResult;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class RelUserResult extends BaseResult implements IPickerViewData {

    /**
     * 有历史关系的用户信息
     */

    private List<RelUserResult> users;

    private String age;
    private String ID_CARD;
    private String IS_OPEN_ORDER;
    private String CREATE_TIME;
    private String OP_TIME;
    /**
     * Only 1 and 2 have labels in getSEX_STR; any other value, including the default 0, maps to
     * the unknown label.
     */
    private int SEX;
    /**
     * Starts as a non-null string, so getPickerViewText returns a label even when no name was ever
     * set, unless setNAME_CN is later given null.
     */
    private String NAME_CN = "";
    private String HOME_ADDR;
    private String STATUS;
    private String USER_TYPE_ID;
    private String MD5_LOGON_PWD;
    private String LOGON_ACCT;
    private String LOGON_PWD;
    private String IS_ACTIVE;
    private String MOBILE;
    private String USER_ID;
    private String USER_UNIQUE_ID;
    private String USER_STATUS;
    private String SEX_STR;
    private String HIS_USER_ID;//历史关系用户ID

    /**
     * Returns null when the response carried no nested list and setUsers was never called.
     */
    public List<RelUserResult> getUsers() {
        return users;
    }

    public void setUsers(List<RelUserResult> users) {
        this.users = users;
    }

    /**
     * Recomputes SEX_STR from SEX and overwrites the field on every call, so a value stored
     * through setSEX_STR never comes back from here. For example, with SEX 2 this returns "女" even
     * right after setSEX_STR("x").
     */
    public String getSEX_STR() {
        if (SEX == 1) {
            SEX_STR = "男";
        } else if (SEX == 2) {
            SEX_STR = "女";
        } else {
            SEX_STR = "未知";
        }

        return SEX_STR;
    }

    /**
     * The stored value only lasts until the next getSEX_STR call, which replaces it with the label
     * derived from SEX.
     */
    public void setSEX_STR(String SEX_STR) {
        this.SEX_STR = SEX_STR;
    }

    public String getMD5_LOGON_PWD() {
        return MD5_LOGON_PWD;
    }

    public void setMD5_LOGON_PWD(String MD5_LOGON_PWD) {
        this.MD5_LOGON_PWD = MD5_LOGON_PWD;
    }

    public String getHOME_ADDR() {
        return HOME_ADDR;
    }

    public void setHOME_ADDR(String HOME_ADDR) {
        this.HOME_ADDR = HOME_ADDR;
    }


    public String getUSER_STATUS() {
        return USER_STATUS;
    }

    public void setUSER_STATUS(String USER_STATUS) {
        this.USER_STATUS = USER_STATUS;
    }

    public int getSEX() {
        return SEX;
    }

    public void setSEX(int SEX) {
        this.SEX = SEX;
    }

    public String getHIS_USER_ID() {
        return HIS_USER_ID;
    }

    public void setHIS_USER_ID(String HIS_USER_ID) {
        this.HIS_USER_ID = HIS_USER_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getIS_ACTIVE() {
        return IS_ACTIVE;
    }

    public void setIS_ACTIVE(String IS_ACTIVE) {
        this.IS_ACTIVE = IS_ACTIVE;
    }

    public String getLOGON_PWD() {
        return LOGON_PWD;
    }

    public void setLOGON_PWD(String LOGON_PWD) {
        this.LOGON_PWD = LOGON_PWD;
    }

    public String getUSER_UNIQUE_ID() {
        return USER_UNIQUE_ID;
    }

    public void setUSER_UNIQUE_ID(String USER_UNIQUE_ID) {
        this.USER_UNIQUE_ID = USER_UNIQUE_ID;
    }

    public String getLOGON_ACCT() {
        return LOGON_ACCT;
    }

    public void setLOGON_ACCT(String LOGON_ACCT) {
        this.LOGON_ACCT = LOGON_ACCT;
    }

    public String getNAME_CN() {
        return NAME_CN;
    }

    public void setNAME_CN(String NAME_CN) {
        this.NAME_CN = NAME_CN;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getUSER_TYPE_ID() {
        return USER_TYPE_ID;
    }

    public void setUSER_TYPE_ID(String USER_TYPE_ID) {
        this.USER_TYPE_ID = USER_TYPE_ID;
    }

    public String getOP_TIME() {
        return OP_TIME;
    }

    public void setOP_TIME(String OP_TIME) {
        this.OP_TIME = OP_TIME;
    }


    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getIS_OPEN_ORDER() {
        return IS_OPEN_ORDER;
    }

    public void setIS_OPEN_ORDER(String IS_OPEN_ORDER) {
        this.IS_OPEN_ORDER = IS_OPEN_ORDER;
    }

    public String getID_CARD() {
        return ID_CARD;
    }

    public void setID_CARD(String ID_CARD) {
        this.ID_CARD = ID_CARD;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    /**
     * The picker shows this value as the row text, so a record with no name appears as a blank
     * row.
     */
    @Override
    public String getPickerViewText() {
        return NAME_CN;
    }

    /**
     * Lower-case age is a separate field from the upper-case record fields and is only filled
     * through setAge or deserialization.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }



}
