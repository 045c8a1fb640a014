/*
 * Holds a reply made of two strings and a list of user records, each record a flat set of profile
 * and account values kept in private fields behind plain getters and setters. Nothing is checked
 * or converted: every setter stores exactly what it is given and every getter hands it back. A
 * String or List field is therefore null until something sets it, and an int or long field is 0.
 * The nested record type is static, so records can be built without an outer instance.
 */
package com.garvevo.Regionalization.mine.medicalcard.main.bean;

import java.util.List;

public class GetRelUserResult {

    /**
     * Free-form text; nothing in this class reads or interprets it.
     */
    private String info;
    /**
     * Kept as a String rather than a boolean or number, so callers have to compare it as text.
     */
    private String result;
    /**
     * Null until setUsers is called; an empty list and null are different states that callers have
     * to tell apart.
     */
    private List<UsersBean> users;




    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object
     * too.
     */
    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * Keeps the given reference rather than a copy, so later changes the caller makes to that list
     * are visible here.
     */
    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * Each field has a getter and setter spelled with the field's exact uppercase name, so
     * renaming one side alone leaves the pair mismatched.
     */
    public static class UsersBean {

        private String STATUS;
        /**
         * The only long field; every other numeric field is an int, so code reading this one needs
         * a long on the receiving side.
         */
        private long OPERATOR;
        private String ID_CARD;
        private String HOME_TEL;
        private String NAME_CN;
        private String MOBILE;
        /**
         * Times and the birth value are kept as raw strings; no parsing or format check happens
         * here.
         */
        private String CREATE_TIME;
        /**
         * Numeric codes such as this one are primitives, so an unset value reads as 0 and cannot
         * be told apart from a real 0.
         */
        private int RESIDE_CITY;
        private String HOME_ADDR;
        /**
         * Flag-like values such as this one, IS_ACTIVE and IS_OPEN_ORDER are Strings, not
         * booleans, so their meaning depends entirely on the text stored.
         */
        private String IS_CERT;
        private int WEDLOCK;
        private String MD5_LOGON_PWD;
        private int SEX;
        private String USER_UNIQUE_ID;
        private String PERSONAL_PROFILE;
        private String IS_ACTIVE;
        private String BIRTH;
        private String LOGON_ACCT;
        private String ICON_URL;
        private String OP_TIME;
        private String LOGON_PWD;
        private String LOGON_WAY;
        private int USER_TYPE_ID;
        /**
         * USER_ID is a primitive int while USER_UNIQUE_ID and HIS_USER_ID are Strings, so the
         * three identifiers cannot be swapped for one another without conversion.
         */
        private int USER_ID;
        private String USER_STATUS;

        private String NICK_NAME; //昵称
        private String E_MAIL; //邮件
        private int OTHERCARD_TYPE_ID; //其他卡号类型编号
        private String OTHERCARD_NUMBER; //其他卡号
        private String HIS_USER_ID; //his编号
        private String IS_OPEN_ORDER; //是否需要在线支付


        /**
         * Accessors are not in field order and each one simply returns or overwrites a single
         * field; none of them validate, trim or copy.
         */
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

        public int getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getNICK_NAME() {
            return NICK_NAME;
        }

        public void setNICK_NAME(String NICK_NAME) {
            this.NICK_NAME = NICK_NAME;
        }

        public String getE_MAIL() {
            return E_MAIL;
        }

        public void setE_MAIL(String E_MAIL) {
            this.E_MAIL = E_MAIL;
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

        public int getRESIDE_CITY() {
            return RESIDE_CITY;
        }

        public void setRESIDE_CITY(int RESIDE_CITY) {
            this.RESIDE_CITY = RESIDE_CITY;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public int getUSER_TYPE_ID() {
            return USER_TYPE_ID;
        }

        public void setUSER_TYPE_ID(int USER_TYPE_ID) {
            this.USER_TYPE_ID = USER_TYPE_ID;
        }

        public String getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(String OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        public String getOTHERCARD_NUMBER() {
            return OTHERCARD_NUMBER;
        }

        public void setOTHERCARD_NUMBER(String OTHERCARD_NUMBER) {
            this.OTHERCARD_NUMBER = OTHERCARD_NUMBER;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getBIRTH() {
            return BIRTH;
        }

        public void setBIRTH(String BIRTH) {
            this.BIRTH = BIRTH;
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

        public int getOTHERCARD_TYPE_ID() {
            return OTHERCARD_TYPE_ID;
        }

        public void setOTHERCARD_TYPE_ID(int OTHERCARD_TYPE_ID) {
            this.OTHERCARD_TYPE_ID = OTHERCARD_TYPE_ID;
        }

        public String getICON_URL() {
            return ICON_URL;
        }

        public void setICON_URL(String ICON_URL) {
            this.ICON_URL = ICON_URL;
        }

        public String getIS_CERT() {
            return IS_CERT;
        }

        public void setIS_CERT(String IS_CERT) {
            this.IS_CERT = IS_CERT;
        }

        /**
         * Returns the long as stored; narrowing it to int at a call site could lose its high bits.
         */
        public long getOPERATOR() {
            return OPERATOR;
        }

        public void setOPERATOR(long OPERATOR) {
            this.OPERATOR = OPERATOR;
        }

        public String getHOME_TEL() {
            return HOME_TEL;
        }

        public void setHOME_TEL(String HOME_TEL) {
            this.HOME_TEL = HOME_TEL;
        }

        public int getWEDLOCK() {
            return WEDLOCK;
        }

        public void setWEDLOCK(int WEDLOCK) {
            this.WEDLOCK = WEDLOCK;
        }

        public String getPERSONAL_PROFILE() {
            return PERSONAL_PROFILE;
        }

        public void setPERSONAL_PROFILE(String PERSONAL_PROFILE) {
            this.PERSONAL_PROFILE = PERSONAL_PROFILE;
        }

        public String getLOGON_WAY() {
            return LOGON_WAY;
        }

        public void setLOGON_WAY(String LOGON_WAY) {
            this.LOGON_WAY = LOGON_WAY;
        }
    }
}
