/*
 * Holds one page of article rows plus the total number of matches. It has no setters, so it is
 * filled by deserializing the server reply. Each RowsBean is a flat record whose values are all
 * text.
 */
package com.garvevo.Regionalization.doctor.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * A page of a doctor's articles (yixinService.getPosts): the rows and the count of all matches.
 * Counts are text as the server sends them; COVER_IMG is a comma-separated list of image paths; USER_TYPE_ID
 * "1" is a user's post (ICON_URL, NICK_NAME), any other a doctor's (STAFF_ICON, STAFF_NAME, STAFF_TYPE_NAME).
 */
public class GetPostsResult extends BaseResult<GetPostsResult> {

    /**
     * Counts all matching rows on the server, not just this page. Compare it with rows.size() to
     * tell whether more pages remain.
     */
    private int totalCount;
    /**
     * Stays null if the reply does not fill it, so check for null before iterating.
     */
    private List<RowsBean> rows;

    public int getTotalCount() {
        return totalCount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Static nested class, so rows can be created without an outer result.
     */
    public static class RowsBean {
        private String TITLE;
        private String INTRODUCE;
        private String UPDATE_TIME;
        /**
         * Visit, reply, like and favourite counts are strings and must be parsed before any
         * arithmetic; a blank value would fail to parse.
         */
        private String VISIT_COUNT;
        private String REPLY_COUNT;
        private String UPS_COUNT;
        private String POST_FAVOR_CONT;
        private String POST_URL;
        /**
         * Split on commas to get the separate image paths.
         */
        private String COVER_IMG;
        /**
         * Compare it with "1" to choose between the user fields and the staff fields.
         */
        private String USER_TYPE_ID;
        /**
         * These two apply when USER_TYPE_ID is "1"; the three STAFF_ fields below apply otherwise.
         */
        private String ICON_URL;
        private String NICK_NAME;
        private String STAFF_ICON;
        private String STAFF_NAME;
        private String STAFF_TYPE_NAME;

        public String getTITLE() {
            return TITLE;
        }

        public String getINTRODUCE() {
            return INTRODUCE;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public String getVISIT_COUNT() {
            return VISIT_COUNT;
        }

        public String getREPLY_COUNT() {
            return REPLY_COUNT;
        }

        public String getUPS_COUNT() {
            return UPS_COUNT;
        }

        public String getPOST_FAVOR_CONT() {
            return POST_FAVOR_CONT;
        }

        public String getPOST_URL() {
            return POST_URL;
        }

        public String getCOVER_IMG() {
            return COVER_IMG;
        }

        public String getUSER_TYPE_ID() {
            return USER_TYPE_ID;
        }

        public String getICON_URL() {
            return ICON_URL;
        }

        public String getNICK_NAME() {
            return NICK_NAME;
        }

        public String getSTAFF_ICON() {
            return STAFF_ICON;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public String getSTAFF_TYPE_NAME() {
            return STAFF_TYPE_NAME;
        }
    }
}
