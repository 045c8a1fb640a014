/*
 * Holds one post search response: solrCount and a list of SolrResultBean entries, each a flat
 * record of a post with its circle, user and staff fields. Every field in an entry is a String,
 * numbers and yes-or-no flags included, so any arithmetic or flag test has to parse or compare
 * strings. Accessors only store and return values with no checks; every field reads null until
 * set, apart from solrCount, which reads 0.
 */
package com.garvevo.Regionalization.service.reg.seekresult.bean;

import java.util.List;

public class GetPostsResult {

    /**
     * Not tied to solrResult; the count can exceed the list size, such as 30 with 10 entries, and
     * nothing here reconciles the two.
     */
    private int solrCount;

    /**
     * Null, not an empty list, until setSolrResult is called, so loops over getSolrResult need a
     * null check.
     */
    private List<SolrResultBean> solrResult;

    public int getSolrCount() {
        return solrCount;
    }

    public void setSolrCount(int solrCount) {
        this.solrCount = solrCount;
    }

    public List<SolrResultBean> getSolrResult() {
        return solrResult;
    }

    public void setSolrResult(List<SolrResultBean> solrResult) {
        this.solrResult = solrResult;
    }

    /**
     * Unlike GetDoctorListResult.SolrResultBean, every field here is a String, so code written for
     * numeric ids in that class does not carry over to this one.
     */
    public static class SolrResultBean {
        private String CIRCLE_NAME;
        /**
         * IS_ESSENCE, IS_HOT, IS_DEL and IS_RECOM are strings rather than booleans, and nothing
         * here limits what text they hold, so a test against one expected value treats every other
         * value as false.
         */
        private String IS_ESSENCE;
        /**
         * USER_ID and the other id fields are text, so they compare with equals, and "7" and "07"
         * count as different ids.
         */
        private String USER_ID;
        private String NICK_NAME;
        private String IS_HOT;
        private String USER_TYPE_ID;
        /**
         * Kept as free text; no set of allowed values is enforced here.
         */
        private String POST_MODE;
        private String IS_DEL;
        /**
         * Kept as text in whatever format it was set with; sorting these strings orders them by
         * characters, not by time.
         */
        private String PUB_DATE;
        private String POST_ID;
        private String IS_RECOM;
        /**
         * UPS_COUNT, REPLY_COUNT and VISIT_COUNT need Integer.parseInt before use as numbers, and
         * that call throws on null or non-numeric text.
         */
        private String UPS_COUNT;
        private String CIRCLE_ID;
        private String POST_URL;
        private String JOIN_TOPIC;

        private String STANDARD_ID;
        private String tb;
        private String sid;
        private String DOCTOR_SAY;
        private String TITLE;
        private String REPLY_COUNT;
        /**
         * A String here but a long in GetDoctorListResult.SolrResultBean; each class's getter
         * returns its own type.
         */
        private String _version_;
        /**
         * ICON_URL, HEAD_IMG, STAFF_ICON and COVER_IMG are stored as given; nothing checks that
         * they are present or well formed.
         */
        private String ICON_URL;
        private String SEX;
        private String INTRODUCE;
        private String HEAD_IMG;
        private String USER_CODE;
        private String NAME_CN;
        private String VISIT_COUNT;
        /**
         * JOIN_PRODUCT, JOIN_DOCTOR and JOIN_TOPIC are single String fields; this class does no
         * splitting or parsing of them.
         */
        private String JOIN_PRODUCT;
        private String STAFF_ICON;
        private String JOIN_DOCTOR;
        private String STAFF_NAME;
        private String STAFF_TYPE_NAME;
        /**
         * STAFF_ID, STAFF_NAME and STAFF_TYPE_NAME are set independently, so an entry can carry a
         * staff name with no id, and nothing here rejects that.
         */
        private String STAFF_ID;
        private String COVER_IMG;

        /**
         * Accessors are not in field order; each pair, such as getSEX and setSEX, keeps the
         * field's upper-case name exactly.
         */
        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getCIRCLE_NAME() {
            return CIRCLE_NAME;
        }

        public void setCIRCLE_NAME(String CIRCLE_NAME) {
            this.CIRCLE_NAME = CIRCLE_NAME;
        }

        public String getIS_ESSENCE() {
            return IS_ESSENCE;
        }

        public void setIS_ESSENCE(String IS_ESSENCE) {
            this.IS_ESSENCE = IS_ESSENCE;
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

        public String getIS_HOT() {
            return IS_HOT;
        }

        public void setIS_HOT(String IS_HOT) {
            this.IS_HOT = IS_HOT;
        }

        public String getUSER_TYPE_ID() {
            return USER_TYPE_ID;
        }

        public void setUSER_TYPE_ID(String USER_TYPE_ID) {
            this.USER_TYPE_ID = USER_TYPE_ID;
        }

        public String getPOST_MODE() {
            return POST_MODE;
        }

        public void setPOST_MODE(String POST_MODE) {
            this.POST_MODE = POST_MODE;
        }

        public String getIS_DEL() {
            return IS_DEL;
        }

        public void setIS_DEL(String IS_DEL) {
            this.IS_DEL = IS_DEL;
        }

        public String getPUB_DATE() {
            return PUB_DATE;
        }

        public void setPUB_DATE(String PUB_DATE) {
            this.PUB_DATE = PUB_DATE;
        }

        public String getPOST_ID() {
            return POST_ID;
        }

        public void setPOST_ID(String POST_ID) {
            this.POST_ID = POST_ID;
        }

        public String getIS_RECOM() {
            return IS_RECOM;
        }

        public void setIS_RECOM(String IS_RECOM) {
            this.IS_RECOM = IS_RECOM;
        }

        public String getUPS_COUNT() {
            return UPS_COUNT;
        }

        public void setUPS_COUNT(String UPS_COUNT) {
            this.UPS_COUNT = UPS_COUNT;
        }

        public String getCIRCLE_ID() {
            return CIRCLE_ID;
        }

        public void setCIRCLE_ID(String CIRCLE_ID) {
            this.CIRCLE_ID = CIRCLE_ID;
        }

        public String getPOST_URL() {
            return POST_URL;
        }

        public void setPOST_URL(String POST_URL) {
            this.POST_URL = POST_URL;
        }

        public String getJOIN_TOPIC() {
            return JOIN_TOPIC;
        }

        public void setJOIN_TOPIC(String JOIN_TOPIC) {
            this.JOIN_TOPIC = JOIN_TOPIC;
        }

        public String getSTANDARD_ID() {
            return STANDARD_ID;
        }

        public void setSTANDARD_ID(String STANDARD_ID) {
            this.STANDARD_ID = STANDARD_ID;
        }

        public String getINTRODUCE() {
            return INTRODUCE;
        }

        public void setINTRODUCE(String INTRODUCE) {
            this.INTRODUCE = INTRODUCE;
        }

        public String getTb() {
            return tb;
        }

        public void setTb(String tb) {
            this.tb = tb;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getUSER_CODE() {
            return USER_CODE;
        }

        public void setUSER_CODE(String USER_CODE) {
            this.USER_CODE = USER_CODE;
        }

        public String getNAME_CN() {
            return NAME_CN;
        }

        public void setNAME_CN(String NAME_CN) {
            this.NAME_CN = NAME_CN;
        }

        public String getDOCTOR_SAY() {
            return DOCTOR_SAY;
        }

        public void setDOCTOR_SAY(String DOCTOR_SAY) {
            this.DOCTOR_SAY = DOCTOR_SAY;
        }

        public String getVISIT_COUNT() {
            return VISIT_COUNT;
        }

        public void setVISIT_COUNT(String VISIT_COUNT) {
            this.VISIT_COUNT = VISIT_COUNT;
        }

        public String getICON_URL() {
            return ICON_URL;
        }

        public void setICON_URL(String ICON_URL) {
            this.ICON_URL = ICON_URL;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getHEAD_IMG() {
            return HEAD_IMG;
        }

        public void setHEAD_IMG(String HEAD_IMG) {
            this.HEAD_IMG = HEAD_IMG;
        }

        public String getREPLY_COUNT() {
            return REPLY_COUNT;
        }

        public void setREPLY_COUNT(String REPLY_COUNT) {
            this.REPLY_COUNT = REPLY_COUNT;
        }

        /**
         * The accessor names keep the underscores, get_version_ and set_version_.
         */
        public String get_version_() {
            return _version_;
        }

        public void set_version_(String _version_) {
            this._version_ = _version_;
        }

        public String getJOIN_DOCTOR() {
            return JOIN_DOCTOR;
        }

        public void setJOIN_DOCTOR(String JOIN_DOCTOR) {
            this.JOIN_DOCTOR = JOIN_DOCTOR;
        }

        public String getSTAFF_ID() {
            return STAFF_ID;
        }

        public void setSTAFF_ID(String STAFF_ID) {
            this.STAFF_ID = STAFF_ID;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }

        public String getSTAFF_TYPE_NAME() {
            return STAFF_TYPE_NAME;
        }

        public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
            this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
        }

        public String getSTAFF_ICON() {
            return STAFF_ICON;
        }

        public void setSTAFF_ICON(String STAFF_ICON) {
            this.STAFF_ICON = STAFF_ICON;
        }

        public String getCOVER_IMG() {
            return COVER_IMG;
        }

        public void setCOVER_IMG(String COVER_IMG) {
            this.COVER_IMG = COVER_IMG;
        }

        public String getJOIN_PRODUCT() {
            return JOIN_PRODUCT;
        }

        public void setJOIN_PRODUCT(String JOIN_PRODUCT) {
            this.JOIN_PRODUCT = JOIN_PRODUCT;
        }
    }
}
