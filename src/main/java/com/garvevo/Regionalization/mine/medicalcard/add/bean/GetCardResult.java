/*
 * Holds the outcome of a card query: two strings and a list of card records, where each record is
 * a flat set of string and int values plus a small holder for a list of integers. No method
 * computes or checks anything, since every getter returns its field as stored and every setter
 * overwrites it. Whatever fills the object decides what it holds, and readers see exactly that.
 * Until a setter runs, reference fields stay null and int fields stay 0.
 */
package com.garvevo.Regionalization.mine.medicalcard.add.bean;

import java.util.List;

public class GetCardResult {
    private String info;
    private String result;
    /**
     * Null until setCards runs. The list passed in is kept by reference, not copied, so later
     * changes to that list show through getCards.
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

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object's contents.
     */
    public List<CardsBean> getCards() {
        return cards;
    }

    public void setCards(List<CardsBean> cards) {
        this.cards = cards;
    }

    /**
     * Static nested, so a record can be created without an enclosing GetCardResult.
     */
    public static class CardsBean {
        private String CARD_NO;
        /**
         * The int fields in this record hold 0 when never set, and that cannot be told apart from
         * a real value of 0.
         */
        private int ORG_ID;
        private String HOME_ADDR;
        private String ORG_NAME;
        private String CARD_TYPE_NAME;
        private int SEX;
        private int USER_ID;
        private String NAME_CN;
        private String LOGON_ACCT;
        private String STATUS;
        private int CARD_TYPE_ID;
        private String ORG_CODE;
        private int CARD_ID;
        /**
         * Null unless set, so reading getOP_TIME().getData() needs a null check at both levels.
         */
        private OPTIMEBean OP_TIME;
        private String ID_CARD;
        private String MOBILE;

        public String getCARD_NO() {
            return CARD_NO;
        }

        public void setCARD_NO(String CARD_NO) {
            this.CARD_NO = CARD_NO;
        }

        public int getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(int ORG_ID) {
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

        public int getSEX() {
            return SEX;
        }

        public void setSEX(int SEX) {
            this.SEX = SEX;
        }

        public int getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(int USER_ID) {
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

        public int getCARD_TYPE_ID() {
            return CARD_TYPE_ID;
        }

        public void setCARD_TYPE_ID(int CARD_TYPE_ID) {
            this.CARD_TYPE_ID = CARD_TYPE_ID;
        }

        public String getORG_CODE() {
            return ORG_CODE;
        }

        public void setORG_CODE(String ORG_CODE) {
            this.ORG_CODE = ORG_CODE;
        }

        public int getCARD_ID() {
            return CARD_ID;
        }

        public void setCARD_ID(int CARD_ID) {
            this.CARD_ID = CARD_ID;
        }

        public OPTIMEBean getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(OPTIMEBean OP_TIME) {
            this.OP_TIME = OP_TIME;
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
         * Elements are boxed Integer, so unboxing a null element into an int throws
         * NullPointerException.
         */
        public static class OPTIMEBean {
            private List<Integer> data;

            /**
             * Returns the stored reference, and an unset list gives null rather than an empty
             * list.
             */
            public List<Integer> getData() {
                return data;
            }

            public void setData(List<Integer> data) {
                this.data = data;
            }

        }
    }
}
