/*
 * Carries a result of two strings, info and result, plus a list of CardsBean records that each
 * hold fifteen string fields, and a further nested holder, OPTIMEBean, for a list of Integer
 * values. Every method either stores its argument in one field or returns that field, so values
 * come back exactly as set and are null until set. Both nested classes are static, so they are
 * created without any enclosing GetCardResult instance.
 */
package com.garvevo.Regionalization.service.reg.addnewcard.bean;

import java.util.List;

public class GetCardResult {

    private String info;
    private String result;
    /**
     * Held by reference: setCards keeps the caller's list object and getCards returns that same
     * object, so adding to or clearing the returned list changes this result. It stays null until
     * setCards runs, so test for null before looping; null and an empty list are different states
     * here.
     */
    private List<CardsBean> cards;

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

    public List<CardsBean> getCards() {
        return cards;
    }

    public void setCards(List<CardsBean> cards) {
        this.cards = cards;
    }

    /**
     * Each instance is one entry of the cards list. Under JavaBeans naming the property read by
     * getCARD_NO is CARD_NO and by getSEX is SEX, since a name whose first two letters are upper
     * case is not lower-cased. Property names therefore match field names exactly, so a field and
     * its accessors must be renamed together.
     */
    public static class CardsBean {

        /**
         * Every field is a String kept as received: nothing is trimmed, parsed or checked, and
         * null and the empty string stay distinct.
         */
        private String CARD_NO;
        private String ORG_ID;
        private String HOME_ADDR;
        private String ORG_NAME;
        private String CARD_TYPE_NAME;
        private String SEX;
        private String USER_ID;
        private String NAME_CN;
        private String LOGON_ACCT;
        private String STATUS;
        private String CARD_TYPE_ID;
        private String ORG_CODE;
        private String CARD_ID;
        private String ID_CARD;
        private String MOBILE;

        public String getCARD_NO() {
            return CARD_NO;
        }

        public void setCARD_NO(String CARD_NO) {
            this.CARD_NO = CARD_NO;
        }

        public String getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(String ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public String getHOME_ADDR() {
            return HOME_ADDR;
        }

        public void setHOME_ADDR(String HOME_ADDR) {
            this.HOME_ADDR = HOME_ADDR;
        }

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        public String getCARD_TYPE_NAME() {
            return CARD_TYPE_NAME;
        }

        public void setCARD_TYPE_NAME(String CARD_TYPE_NAME) {
            this.CARD_TYPE_NAME = CARD_TYPE_NAME;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getNAME_CN() {
            return NAME_CN;
        }

        public void setNAME_CN(String NAME_CN) {
            this.NAME_CN = NAME_CN;
        }

        public String getLOGON_ACCT() {
            return LOGON_ACCT;
        }

        public void setLOGON_ACCT(String LOGON_ACCT) {
            this.LOGON_ACCT = LOGON_ACCT;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getCARD_TYPE_ID() {
            return CARD_TYPE_ID;
        }

        public void setCARD_TYPE_ID(String CARD_TYPE_ID) {
            this.CARD_TYPE_ID = CARD_TYPE_ID;
        }

        public String getORG_CODE() {
            return ORG_CODE;
        }

        public void setORG_CODE(String ORG_CODE) {
            this.ORG_CODE = ORG_CODE;
        }

        public String getCARD_ID() {
            return CARD_ID;
        }

        public void setCARD_ID(String CARD_ID) {
            this.CARD_ID = CARD_ID;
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
         * Its list is stored and returned by reference without copying, so changes made through
         * getData show in the holder; it is created as new GetCardResult.CardsBean.OPTIMEBean().
         */
        public static class OPTIMEBean {
            private List<Integer> data;

            public List<Integer> getData() {
                return data;
            }

            public void setData(List<Integer> data) {
                this.data = data;
            }
        }
    }
}
