/*
 * Models a reply holding a list of collected-article entries on top of BaseResult. Each entry is
 * an inner class whose fields are named in upper case.
 */
package com.garvevo.Regionalization.mine.myCollection.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * Reply of newsService.getCollectArticle: the user's collected articles.
 */
public class GetCollectArticleResult extends BaseResult<GetCollectArticleResult> {

    /**
     * Null until set; getList() returns the stored list unchanged, with no empty-list default.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Exposes getters only, so its fields can be filled only by reflection, not through setters.
     * VIEWS is an int and reads as 0 when never filled, while the string fields read as null.
     */
    public static class ListBean {
        private String CONTENT_ID;
        private String TITLE;
        private String TITLE_IMG;
        private String DESCRIPTION;
        private int VIEWS;
        private String PUBLISH_DATE;
        private String CHANNEL_NAME;

        public String getCONTENT_ID() {
            return CONTENT_ID;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getTITLE_IMG() {
            return TITLE_IMG;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public int getVIEWS() {
            return VIEWS;
        }

        public String getPUBLISH_DATE() {
            return PUBLISH_DATE;
        }

        public String getCHANNEL_NAME() {
            return CHANNEL_NAME;
        }
    }
}
