/*
 * Holds an announcement result: an info string, a result string and a list of NewsBean items, each
 * item keeping every field as a plain string. No member checks or converts a value; setters store
 * what they are given and getters hand it back unchanged.
 */
package com.garvevo.Regionalization.service.reg.orginfo.main.bean;

import java.util.List;

public class GetAnnouceResult {

    private String info;
    private String result;
    /**
     * Stays null until setNews is called, so readers have to handle a missing list as well as an
     * empty one.
     */
    private List<NewsBean> news;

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

    public List<NewsBean> getNews() {
        return news;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getNews.
     */
    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    /**
     * Static nested, so items can be created without an enclosing result object.
     */
    public static class NewsBean {

        private String EDITOR;
        /**
         * Dates, like ids and every other value here, are kept as strings with no format check, so
         * any parsing is left to the callers.
         */
        private String EDIT_DATE;
        private String NEWS_ID;
        private String NEWS_IMAGE;
        private String NEWS_TEXT;
        private String NEWS_TOPIC;
        private String NEWS_TYPE;
        private String OPERATOR;
        private String ORG_ID;
        private String PUBLISH_DATE;
        private String PUBLISH_MAN;
        private String RN;
        private String START_DATE;
        private String STATE;

        /**
         * Accessors follow a different order from the fields; each pair still reads and writes
         * only its own field.
         */
        public String getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(String ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getSTART_DATE() {
            return START_DATE;
        }

        public void setSTART_DATE(String START_DATE) {
            this.START_DATE = START_DATE;
        }

        public String getNEWS_TYPE() {
            return NEWS_TYPE;
        }

        public void setNEWS_TYPE(String NEWS_TYPE) {
            this.NEWS_TYPE = NEWS_TYPE;
        }

        public String getNEWS_IMAGE() {
            return NEWS_IMAGE;
        }

        public void setNEWS_IMAGE(String NEWS_IMAGE) {
            this.NEWS_IMAGE = NEWS_IMAGE;
        }

        public String getPUBLISH_MAN() {
            return PUBLISH_MAN;
        }

        public void setPUBLISH_MAN(String PUBLISH_MAN) {
            this.PUBLISH_MAN = PUBLISH_MAN;
        }

        public String getNEWS_ID() {
            return NEWS_ID;
        }

        public void setNEWS_ID(String NEWS_ID) {
            this.NEWS_ID = NEWS_ID;
        }

        public String getEDITOR() {
            return EDITOR;
        }

        public void setEDITOR(String EDITOR) {
            this.EDITOR = EDITOR;
        }

        public String getOPERATOR() {
            return OPERATOR;
        }

        public void setOPERATOR(String OPERATOR) {
            this.OPERATOR = OPERATOR;
        }

        public String getNEWS_TEXT() {
            return NEWS_TEXT;
        }

        public void setNEWS_TEXT(String NEWS_TEXT) {
            this.NEWS_TEXT = NEWS_TEXT;
        }

        public String getEDIT_DATE() {
            return EDIT_DATE;
        }

        public void setEDIT_DATE(String EDIT_DATE) {
            this.EDIT_DATE = EDIT_DATE;
        }

        public String getPUBLISH_DATE() {
            return PUBLISH_DATE;
        }

        public void setPUBLISH_DATE(String PUBLISH_DATE) {
            this.PUBLISH_DATE = PUBLISH_DATE;
        }

        public String getRN() {
            return RN;
        }

        public void setRN(String RN) {
            this.RN = RN;
        }

        public String getNEWS_TOPIC() {
            return NEWS_TOPIC;
        }

        public void setNEWS_TOPIC(String NEWS_TOPIC) {
            this.NEWS_TOPIC = NEWS_TOPIC;
        }
    }
}
