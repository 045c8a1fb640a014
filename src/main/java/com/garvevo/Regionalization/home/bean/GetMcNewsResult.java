/*
 * Holds a news response: a list of NewsBean items plus a moreUrl string, each read and written
 * through a plain getter and setter, and extends BaseResult typed on itself. NewsBean is a static
 * nested class, so it can be built without an outer GetMcNewsResult, and it keeps every news field
 * as a String under upper-case names.
 */
package com.garvevo.Regionalization.home.bean;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * 健康资讯（newsService.getMcNews）
 */
public class GetMcNewsResult extends BaseResult<GetMcNewsResult> {

    /**
     * Null until setNews runs; getNews hands back this same list reference, so a caller's changes
     * to it show here too.
     */
    private List<NewsBean> news;
    /**
     * Stored as given, without any check that it holds a well-formed address.
     */
    private String moreUrl;

    public List<NewsBean> getNews() {
        return news;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    /**
     * No field here carries a renaming annotation, so any reflection-based mapping goes by these
     * exact upper-case names, unlike the renamed fields in GetRecomDoctorResult.
     */
    public static class NewsBean {
        private String NEWS_ID;
        private String NEWS_TOPIC;
        private String TITLE_IMG;
        private String CONTENT_IMG;
        private String DESCRIPTION;
        /**
         * VIEWS and PUBLISH_DATE stay Strings rather than a number or a date, so callers must
         * parse them and handle null or non-numeric text themselves.
         */
        private String VIEWS;
        private String PUBLISH_DATE;
        private String CHANNEL_NAME;

        public String getNEWS_ID() {
            return NEWS_ID;
        }

        public void setNEWS_ID(String NEWS_ID) {
            this.NEWS_ID = NEWS_ID;
        }

        public String getNEWS_TOPIC() {
            return NEWS_TOPIC;
        }

        public void setNEWS_TOPIC(String NEWS_TOPIC) {
            this.NEWS_TOPIC = NEWS_TOPIC;
        }

        public String getTITLE_IMG() {
            return TITLE_IMG;
        }

        public void setTITLE_IMG(String TITLE_IMG) {
            this.TITLE_IMG = TITLE_IMG;
        }

        public String getCONTENT_IMG() {
            return CONTENT_IMG;
        }

        public void setCONTENT_IMG(String CONTENT_IMG) {
            this.CONTENT_IMG = CONTENT_IMG;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public String getVIEWS() {
            return VIEWS;
        }

        public void setVIEWS(String VIEWS) {
            this.VIEWS = VIEWS;
        }

        public String getPUBLISH_DATE() {
            return PUBLISH_DATE;
        }

        public void setPUBLISH_DATE(String PUBLISH_DATE) {
            this.PUBLISH_DATE = PUBLISH_DATE;
        }

        public String getCHANNEL_NAME() {
            return CHANNEL_NAME;
        }

        public void setCHANNEL_NAME(String CHANNEL_NAME) {
            this.CHANNEL_NAME = CHANNEL_NAME;
        }
    }
}
