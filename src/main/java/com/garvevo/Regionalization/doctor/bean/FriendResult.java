/*
 * Response wrapper extending BaseResult that holds a list of UsersBean records, each a flat set of
 * user attributes with upper-case field names and plain accessors. Every accessor returns or
 * stores its field unchanged except getID_CARD. That getter returns a value computed by
 * ValUtil.getAgeByIdCard from the stored string, not the string itself.
 */
package com.garvevo.Regionalization.doctor.bean;

import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.ValUtil;

import java.util.List;

public class FriendResult extends BaseResult<FriendResult> {


    /**
     * Null until setUsers is called; the getter returns this same list reference, so changes made
     * through it are seen by this object.
     */
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * Static nested, so it can be created without an enclosing FriendResult. Field names keep
     * their upper-case, underscore form, and accessor names are built from them as getX and setX.
     */
    public static class UsersBean {

        /**
         * USER_ID, USER_UNIQUE_ID and HIS_USER_ID are separate string fields with no link between
         * them in this class; each is set and read on its own.
         */
        private String USER_ID;
        private String CREATE_TIME;
        private String USER_UNIQUE_ID;
        private String HOME_ADDR;
        private String STATUS;
        /**
         * USER_TYPE_ID, SEX, OTHERCARD_TYPE_ID, OPERATOR, RESIDE_CITY, WEDLOCK and ORG_ID are
         * primitives. An unset value therefore reads as 0 rather than null and cannot be told
         * apart from a real 0.
         */
        private int USER_TYPE_ID;
        private String LOGON_ACCT;
        /**
         * LOGON_PWD and MD5_LOGON_PWD are stored and returned as given; nothing in this class
         * derives one from the other.
         */
        private String LOGON_PWD;
        private String MD5_LOGON_PWD;
        private String IS_ACTIVE;
        private String OP_TIME;
        private String HIS_USER_ID;
        private String ID_CARD;
        private String MOBILE;
        private int SEX;
        private String NAME_CN;
        private String USER_STATUS;
        private int OTHERCARD_TYPE_ID;
        /**
         * OPERATOR is a long, unlike the other numeric fields, so values beyond the int range fit
         * here.
         */
        private long OPERATOR;
        private String ICON_URL;
        private String HOME_TEL;
        private String IS_CERT;
        private String OTHERCARD_NUMBER;
        private String BIRTH;
        private String NICK_NAME;
        private String PERSONAL_PROFILE;
        /**
         * ICON_URL and IMG_ICON are independent string fields; neither accessor falls back to the
         * other.
         */
        private String IMG_ICON;
        private int RESIDE_CITY;
        private int WEDLOCK;
        private String E_MAIL;
        private int ORG_ID;

        /**
         * IS_OPEN_ORDER is declared below these accessors; Java lets methods use a field declared
         * later in the class, so this order has no effect.
         */
        public String getIS_OPEN_ORDER() {
            return IS_OPEN_ORDER;
        }

        public void setIS_OPEN_ORDER(String IS_OPEN_ORDER) {
            this.IS_OPEN_ORDER = IS_OPEN_ORDER;
        }

        private String IS_OPEN_ORDER;

        public String getLOGON_PWD() {
            return LOGON_PWD;
        }

        public void setLOGON_PWD(String LOGON_PWD) {
            this.LOGON_PWD = LOGON_PWD;
        }

        public String getMD5_LOGON_PWD() {
            return MD5_LOGON_PWD;
        }

        public void setMD5_LOGON_PWD(String MD5_LOGON_PWD) {
            this.MD5_LOGON_PWD = MD5_LOGON_PWD;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getUSER_UNIQUE_ID() {
            return USER_UNIQUE_ID;
        }

        public void setUSER_UNIQUE_ID(String USER_UNIQUE_ID) {
            this.USER_UNIQUE_ID = USER_UNIQUE_ID;
        }

        public String getHOME_ADDR() {
            return HOME_ADDR;
        }

        public void setHOME_ADDR(String HOME_ADDR) {
            this.HOME_ADDR = HOME_ADDR;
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

        public String getLOGON_ACCT() {
            return LOGON_ACCT;
        }

        public void setLOGON_ACCT(String LOGON_ACCT) {
            this.LOGON_ACCT = LOGON_ACCT;
        }

        public String getIS_ACTIVE() {
            return IS_ACTIVE;
        }

        public void setIS_ACTIVE(String IS_ACTIVE) {
            this.IS_ACTIVE = IS_ACTIVE;
        }

        public String getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(String OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        public String getHIS_USER_ID() {
            return HIS_USER_ID;
        }

        public void setHIS_USER_ID(String HIS_USER_ID) {
            this.HIS_USER_ID = HIS_USER_ID;
        }

        /**
         * Passes the stored ID card string to ValUtil.getAgeByIdCard and turns the result into
         * text by appending an empty string. Callers therefore receive a derived value, never the
         * raw ID_CARD. Whatever that helper returns for null or malformed input is what appears
         * here.
         */
        public String getID_CARD() {
            return ValUtil.getAgeByIdCard(ID_CARD) + "";
        }

        /**
         * Stores the raw string unchanged; only the getter transforms it, so a get after a set
         * need not return the value that was set.
         */
        public void setID_CARD(String ID_CARD) {
            this.ID_CARD = ID_CARD;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public int getSEX() {
            return SEX;
        }

        public void setSEX(int SEX) {
            this.SEX = SEX;
        }

        public String getNAME_CN() {
            return NAME_CN;
        }

        public void setNAME_CN(String NAME_CN) {
            this.NAME_CN = NAME_CN;
        }

        public String getUSER_STATUS() {
            return USER_STATUS;
        }

        public void setUSER_STATUS(String USER_STATUS) {
            this.USER_STATUS = USER_STATUS;
        }

        public int getOTHERCARD_TYPE_ID() {
            return OTHERCARD_TYPE_ID;
        }

        public void setOTHERCARD_TYPE_ID(int OTHERCARD_TYPE_ID) {
            this.OTHERCARD_TYPE_ID = OTHERCARD_TYPE_ID;
        }

        public long getOPERATOR() {
            return OPERATOR;
        }

        public void setOPERATOR(long OPERATOR) {
            this.OPERATOR = OPERATOR;
        }

        public String getICON_URL() {
            return ICON_URL;
        }

        public void setICON_URL(String ICON_URL) {
            this.ICON_URL = ICON_URL;
        }

        public String getHOME_TEL() {
            return HOME_TEL;
        }

        public void setHOME_TEL(String HOME_TEL) {
            this.HOME_TEL = HOME_TEL;
        }

        public String getIS_CERT() {
            return IS_CERT;
        }

        public void setIS_CERT(String IS_CERT) {
            this.IS_CERT = IS_CERT;
        }

        public String getOTHERCARD_NUMBER() {
            return OTHERCARD_NUMBER;
        }

        public void setOTHERCARD_NUMBER(String OTHERCARD_NUMBER) {
            this.OTHERCARD_NUMBER = OTHERCARD_NUMBER;
        }

        public String getBIRTH() {
            return BIRTH;
        }

        public void setBIRTH(String BIRTH) {
            this.BIRTH = BIRTH;
        }

        public String getNICK_NAME() {
            return NICK_NAME;
        }

        public void setNICK_NAME(String NICK_NAME) {
            this.NICK_NAME = NICK_NAME;
        }

        public String getPERSONAL_PROFILE() {
            return PERSONAL_PROFILE;
        }

        public void setPERSONAL_PROFILE(String PERSONAL_PROFILE) {
            this.PERSONAL_PROFILE = PERSONAL_PROFILE;
        }

        public String getIMG_ICON() {
            return IMG_ICON;
        }

        public void setIMG_ICON(String IMG_ICON) {
            this.IMG_ICON = IMG_ICON;
        }

        public int getRESIDE_CITY() {
            return RESIDE_CITY;
        }

        public void setRESIDE_CITY(int RESIDE_CITY) {
            this.RESIDE_CITY = RESIDE_CITY;
        }

        public int getWEDLOCK() {
            return WEDLOCK;
        }

        public void setWEDLOCK(int WEDLOCK) {
            this.WEDLOCK = WEDLOCK;
        }

        public String getE_MAIL() {
            return E_MAIL;
        }

        public void setE_MAIL(String E_MAIL) {
            this.E_MAIL = E_MAIL;
        }

        public int getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(int ORG_ID) {
            this.ORG_ID = ORG_ID;
        }
    }
}
