/*
 * Response bean for the bound-card lookup: the BaseResult fields plus a list of CardBean entries
 * filled by the response parser. InitActivity.getCardList checks the list for null and size, then
 * reads only each entry's CARD_NO to build the masked bank-card text.
 */
package com.garvevo.Regionalization.authentication.bean;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class CardListResult extends BaseResult {

    /**
     * Null when the response carries no list, which is why callers check for null and size before
     * reading it.
     */
    private List<CardBean> cardList;

    public List<CardBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardBean> cardList) {
        this.cardList = cardList;
    }

    /**
     * One card record, also carrying its holder's name, mobile and ID; every field is a plain
     * string with getter and setter.
     */
    public static class CardBean {

        private String CARD_ID;
        private String CARD_NO;
        private String CARD_NAME;
        private String NAME_CN;
        private String MOBILE;
        private String ID_CARD;

        public String getCARD_ID() {
            return CARD_ID;
        }

        public void setCARD_ID(String CARD_ID) {
            this.CARD_ID = CARD_ID;
        }

        public String getCARD_NO() {
            return CARD_NO;
        }

        public void setCARD_NO(String CARD_NO) {
            this.CARD_NO = CARD_NO;
        }

        public String getCARD_NAME() {
            return CARD_NAME;
        }

        public void setCARD_NAME(String CARD_NAME) {
            this.CARD_NAME = CARD_NAME;
        }

        public String getNAME_CN() {
            return NAME_CN;
        }

        public void setNAME_CN(String NAME_CN) {
            this.NAME_CN = NAME_CN;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getID_CARD() {
            return ID_CARD;
        }

        public void setID_CARD(String ID_CARD) {
            this.ID_CARD = ID_CARD;
        }
    }
}
