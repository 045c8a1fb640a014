/*
 * Holds a patient-lookup response: a result string, an info string and a list of user entries.
 * Each entry carries identity fields (user id, unique id, hospital-system user id, organization
 * id), login fields (account, password, hashed password), and personal fields (Chinese name,
 * nickname, sex, birth, mobile, home address). It also holds ID card data, an alternate card type
 * and number, plus status, type, active and open-order flags and creation and operation times.
 * Every value is a String with a plain getter and setter, so nothing is parsed, validated or
 * defaulted, and unset fields stay null.
 */
package com.garvevo.Regionalization.service.reg.userinfo.bean;

import java.util.List;

/**
 * @description:调用返回的就诊人信息封装类
 */

public class GetRelUserResult {
    private String result;
    /**
     * The getter returns the same list object, not a copy, and it is null until set.
     */
    private List<UsersBean> users;
    private String info;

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
     * One patient entry. Flags such as IS_ACTIVE and IS_OPEN_ORDER are strings, so callers must
     * compare them as text rather than as booleans.
     */
    public static class UsersBean {
        /**
         * STATUS and USER_STATUS are separate fields, and each is read and written on its own.
         */
        private String STATUS;
        private String HOME_ADDR;
        private String USER_STATUS;
        private String SEX;
        private String HIS_USER_ID;
        private String USER_ID;
        private String IS_ACTIVE;
        /**
         * LOGON_PWD and MD5_LOGON_PWD are plain strings copied in and out exactly as given.
         */
        private String LOGON_PWD;
        private String USER_UNIQUE_ID;
        private String LOGON_ACCT;
        private String NAME_CN;
        /**
         * The user type id is text, so matching it against a numeric id requires a parse or a
         * string comparison.
         */
        private String USER_TYPE_ID;
        private String OP_TIME;
        /**
         * The creation and operation times are unparsed strings.
         */
        private String CREATE_TIME;
        private String IS_OPEN_ORDER;
        /**
         * The ID card number is one of two ways to identify a person. The other is the
         * OTHERCARD_TYPE_ID and OTHERCARD_NUMBER pair below.
         */
        private String ID_CARD;
        private String MOBILE;
        private String BIRTH;
        /**
         * The card type id and OTHERCARD_NUMBER belong together: the number only makes sense
         * alongside its type, but neither setter checks the other.
         */
        private String OTHERCARD_TYPE_ID;
        private String OTHERCARD_NUMBER;
        private String NICK_NAME;
        private String ORG_ID;
        private String OPERATOR;
        private String MD5_LOGON_PWD;

        /**
         * The accessor for the hashed password stands first, ahead of the order in which the
         * fields are declared.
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

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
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

        public String getBIRTH() {
            return BIRTH;
        }

        public void setBIRTH(String BIRTH) {
            this.BIRTH = BIRTH;
        }

        public String getOTHERCARD_TYPE_ID() {
            return OTHERCARD_TYPE_ID;
        }

        public void setOTHERCARD_TYPE_ID(String OTHERCARD_TYPE_ID) {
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

        public String getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(String ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public String getOPERATOR() {
            return OPERATOR;
        }

        public void setOPERATOR(String OPERATOR) {
            this.OPERATOR = OPERATOR;
        }
    }
}
