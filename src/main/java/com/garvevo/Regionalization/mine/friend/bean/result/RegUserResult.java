/*
 * Describes a reply carrying a single user record. UserBean is a plain holder of nullable String
 * fields with matching getters and setters. Unlike UsersBean in GetRelUserResult it does not
 * implement Parcelable, so it cannot be read back with getParcelableExtra as is.
 */
package com.garvevo.Regionalization.mine.friend.bean.result;

import com.garvevo.bean.result.BaseResult;

/**
 * Passes its own type to BaseResult, the same pattern GetRelUserResult uses.
 */
public class RegUserResult extends BaseResult<RegUserResult> {

    /**
     * Stays null until setUser is called; getUser returns the stored reference.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Holds 20 fields. 19 of them share names with UsersBean; RN appears only here, and 12
     * UsersBean fields, such as MD5_LOGON_PWD and ORG_ID, are absent. Copying between the two
     * types has to account for both differences.
     */
    public static class UserBean {

        private String HOME_ADDR;
        private String USER_STATUS;
        /**
         * Kept as a raw String, like SEX in UsersBean; any mapping to display text has to be done
         * by the caller.
         */
        private String SEX;
        private String HIS_USER_ID;
        private String USER_ID;
        private String NICK_NAME;
        private String IS_ACTIVE;
        private String LOGON_PWD;
        private String USER_UNIQUE_ID;
        private String LOGON_ACCT;
        private String NAME_CN;
        private String STATUS;
        private String USER_TYPE_ID;
        private String OP_TIME;
        private String CREATE_TIME;
        /**
         * Present only in this record type, so no UsersBean value can supply or receive it.
         */
        private String RN;
        private String IS_OPEN_ORDER;
        private String ID_CARD;
        private String MOBILE;
        private String BIRTH;

        /**
         * Getters and setters store and return values as given, with no checks, so null and empty
         * strings pass straight through.
         */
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

        public String getNICK_NAME() {
            return NICK_NAME;
        }

        public void setNICK_NAME(String NICK_NAME) {
            this.NICK_NAME = NICK_NAME;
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

        /**
         * BIRTH's accessors come before RN's even though the field is declared last; accessor
         * order has no effect on behaviour.
         */
        public String getBIRTH() {
            return BIRTH;
        }

        public void setBIRTH(String BIRTH) {
            this.BIRTH = BIRTH;
        }

        public String getRN() {
            return RN;
        }

        public void setRN(String RN) {
            this.RN = RN;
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
    }
}
