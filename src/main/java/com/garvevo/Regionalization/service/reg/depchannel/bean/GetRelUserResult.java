/*
 * Data holder for a response made of result and info strings plus a list named users rather than
 * data. Each UsersBean is one account record with identity, contact, card, status, organisation
 * and login fields. There is no logic beyond getters and setters, so every field keeps what was
 * last set, with null for unset objects and 0 for unset numbers.
 */
package com.garvevo.Regionalization.service.reg.depchannel.bean;

import java.util.List;

public class GetRelUserResult {

    /**
     * result and info are returned exactly as set, with no interpretation here.
     */
    private String result;
    private String info;
    /**
     * Null until setUsers runs; no empty list is created here.
     */
    private List<UsersBean> users;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Static nested class, so a record can be created without a GetRelUserResult around it.
     */
    public static class UsersBean {

        /**
         * Card type is an int code kept separately from the OTHERCARD_NUMBER string.
         */
        private int OTHERCARD_TYPE_ID;
        private String HIS_USER_ID;
        /**
         * String id, separate from the numeric USER_ID further down; neither is derived from the
         * other.
         */
        private String USER_UNIQUE_ID;
        private String LOGON_ACCT;
        private String NAME_CN;
        /**
         * STATUS, USER_STATUS and IS_ACTIVE are three separate strings, and nothing here derives
         * one from another.
         */
        private String STATUS;
        private int USER_TYPE_ID;
        private String CREATE_TIME;
        private String BIRTH;
        private String NICK_NAME;
        /**
         * Plain int with no range enforced here; it is 0 when never set.
         */
        private int SEX;
        private String HOME_ADDR;
        /**
         * Raw ID card text, not validated here, and possibly null.
         */
        private String ID_CARD;
        /**
         * Held as a String, with no boolean conversion done.
         */
        private String IS_OPEN_ORDER;
        private String MOBILE;
        /**
         * USER_ID and OPERATOR are longs, while ORG_ID and the type ids are ints.
         */
        private long USER_ID;
        private long OPERATOR;
        private String IS_ACTIVE;
        private String USER_STATUS;
        private String OTHERCARD_NUMBER;
        private int ORG_ID;
        private String LOGON_PWD;
        /**
         * OP_TIME, CREATE_TIME and BIRTH are Strings, and no date parsing happens in this class.
         */
        private String OP_TIME;
        private String MD5_LOGON_PWD;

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

        /**
         * Returns 0 for a record where SEX was never set, which cannot be told apart from an
         * explicit 0.
         */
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

        public long getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(long USER_ID) {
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

        public String getBIRTH() {
            return BIRTH;
        }

        public void setBIRTH(String BIRTH) {
            this.BIRTH = BIRTH;
        }

        public int getOTHERCARD_TYPE_ID() {
            return OTHERCARD_TYPE_ID;
        }

        public void setOTHERCARD_TYPE_ID(int OTHERCARD_TYPE_ID) {
            this.OTHERCARD_TYPE_ID = OTHERCARD_TYPE_ID;
        }

        public String getOTHERCARD_NUMBER() {
            return OTHERCARD_NUMBER;
        }

        public void setOTHERCARD_NUMBER(String OTHERCARD_NUMBER) {
            this.OTHERCARD_NUMBER = OTHERCARD_NUMBER;
        }

        public String getNICK_NAME() {
            return NICK_NAME;
        }

        public void setNICK_NAME(String NICK_NAME) {
            this.NICK_NAME = NICK_NAME;
        }

        public int getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(int ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public long getOPERATOR() {
            return OPERATOR;
        }

        public void setOPERATOR(long OPERATOR) {
            this.OPERATOR = OPERATOR;
        }
    }
}
