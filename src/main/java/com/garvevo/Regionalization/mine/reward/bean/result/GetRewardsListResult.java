/*
 * Carries the reward list reply: a count, a single summary object and a list of rows, one per
 * reward entry. The summary ResultMapBean holds one int beside the list, while each
 * ResultMapListBean row flattens a reward together with its base, user and staff fields into
 * upper-case fields. Every accessor only stores or returns its field, so values are kept as
 * received with no checks or conversions. Primitive fields read 0 and object fields null until
 * their setters run.
 */
package com.garvevo.Regionalization.mine.reward.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class GetRewardsListResult extends BaseResult<GetRewardsListResult> {

    /**
     * Set independently of resultMapList; a reader cannot assume it matches the number of rows.
     */
    private int resultCount;
    /**
     * One object for the whole reply, not one per row; it is null until setResultMap runs, so
     * callers must check it before calling getSURPLUS_AMOUNT.
     */
    private ResultMapBean resultMap;
    private List<ResultMapListBean> resultMapList;

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public ResultMapBean getResultMap() {
        return resultMap;
    }

    public void setResultMap(ResultMapBean resultMap) {
        this.resultMap = resultMap;
    }

    public List<ResultMapListBean> getResultMapList() {
        return resultMapList;
    }

    public void setResultMapList(List<ResultMapListBean> resultMapList) {
        this.resultMapList = resultMapList;
    }

    /**
     * Summary holder beside the row list; unlike the rows it has a single field.
     */
    public static class ResultMapBean {

        /**
         * An int, so it holds whole numbers only, while each row's AMOUNT is a double that can
         * carry a fraction.
         */
        private int SURPLUS_AMOUNT;

        public int getSURPLUS_AMOUNT() {
            return SURPLUS_AMOUNT;
        }

        public void setSURPLUS_AMOUNT(int SURPLUS_AMOUNT) {
            this.SURPLUS_AMOUNT = SURPLUS_AMOUNT;
        }
    }

    /**
     * One row per reward entry. It shares its simple name with the row class of
     * GetRewardsBasesResult, but the two are unrelated types with different fields and field
     * types.
     */
    public static class ResultMapListBean {

        /**
         * An int here but a String in GetRewardsBasesResult's rows, so joining a row to its reward
         * base needs a conversion on one side.
         */
        private int REWARDS_BASE_ID;
        private String STAFF_USER_NAME;
        /**
         * A double, so a value such as 2.5 is kept as given; the base price next to it is also a
         * double.
         */
        private double AMOUNT;
        private String REWARDS_BASE_EVALUATION;
        /**
         * STAFF_USER_ID, STAFF_ID and USER_ID are three separate ints with no link kept between
         * them here; each reads 0 when never set.
         */
        private int STAFF_USER_ID;
        private String LOGON_ACCT;
        private double REWARDS_BASE_PRICE;
        private String STAFF_ORG_CODE;
        /**
         * REWARDS_TIME, REWARDS_TIME_STR and REWARDS_TIME_MI_STR are three independent Strings;
         * none is computed from another, so each needs its own setter call.
         */
        private String REWARDS_TIME_STR;
        private int STAFF_ID;
        private String MOBILE;
        private String REWARDS_TIME_MI_STR;
        private String REWARDS_TIME;
        private String STAFF_NAME;
        private int REWARDS_ID;
        private int USER_ID;
        private String REWARDS_BASE_ICON_URL;
        private String USER_NAME;
        private String STAFF_ICON_URL;
        private int RN;
        private String STAFF_ORG_NAME;
        private String USER_ICON_URL;

        /**
         * Kept as a String, so whoever reads the status compares it as text.
         */
        private String TX_STATUS;

        public int getREWARDS_BASE_ID() {
            return REWARDS_BASE_ID;
        }

        public void setREWARDS_BASE_ID(int REWARDS_BASE_ID) {
            this.REWARDS_BASE_ID = REWARDS_BASE_ID;
        }

        public String getSTAFF_USER_NAME() {
            return STAFF_USER_NAME;
        }

        public void setSTAFF_USER_NAME(String STAFF_USER_NAME) {
            this.STAFF_USER_NAME = STAFF_USER_NAME;
        }

        public int getSTAFF_USER_ID() {
            return STAFF_USER_ID;
        }

        public void setSTAFF_USER_ID(int STAFF_USER_ID) {
            this.STAFF_USER_ID = STAFF_USER_ID;
        }

        public String getREWARDS_TIME_STR() {
            return REWARDS_TIME_STR;
        }

        public void setREWARDS_TIME_STR(String REWARDS_TIME_STR) {
            this.REWARDS_TIME_STR = REWARDS_TIME_STR;
        }

        public int getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getSTAFF_ICON_URL() {
            return STAFF_ICON_URL;
        }

        public void setSTAFF_ICON_URL(String STAFF_ICON_URL) {
            this.STAFF_ICON_URL = STAFF_ICON_URL;
        }

        public String getSTAFF_ORG_NAME() {
            return STAFF_ORG_NAME;
        }

        public void setSTAFF_ORG_NAME(String STAFF_ORG_NAME) {
            this.STAFF_ORG_NAME = STAFF_ORG_NAME;
        }

        public String getREWARDS_BASE_NAME() {
            return REWARDS_BASE_NAME;
        }

        public void setREWARDS_BASE_NAME(String REWARDS_BASE_NAME) {
            this.REWARDS_BASE_NAME = REWARDS_BASE_NAME;
        }

        /**
         * Declared among the accessors rather than with the other fields; in Java that placement
         * changes nothing, and the field still defaults to null.
         */
        private String REWARDS_BASE_NAME;
        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public double getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(double AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public String getREWARDS_BASE_EVALUATION() {
            return REWARDS_BASE_EVALUATION;
        }

        public void setREWARDS_BASE_EVALUATION(String REWARDS_BASE_EVALUATION) {
            this.REWARDS_BASE_EVALUATION = REWARDS_BASE_EVALUATION;
        }

        public String getTX_STATUS() {
            return TX_STATUS;
        }

        public void setTX_STATUS(String TX_STATUS) {
            this.TX_STATUS = TX_STATUS;
        }

        public String getLOGON_ACCT() {
            return LOGON_ACCT;
        }

        public void setLOGON_ACCT(String LOGON_ACCT) {
            this.LOGON_ACCT = LOGON_ACCT;
        }

        public double getREWARDS_BASE_PRICE() {
            return REWARDS_BASE_PRICE;
        }

        public void setREWARDS_BASE_PRICE(double REWARDS_BASE_PRICE) {
            this.REWARDS_BASE_PRICE = REWARDS_BASE_PRICE;
        }

        public String getSTAFF_ORG_CODE() {
            return STAFF_ORG_CODE;
        }

        public void setSTAFF_ORG_CODE(String STAFF_ORG_CODE) {
            this.STAFF_ORG_CODE = STAFF_ORG_CODE;
        }

        public int getSTAFF_ID() {
            return STAFF_ID;
        }

        public void setSTAFF_ID(int STAFF_ID) {
            this.STAFF_ID = STAFF_ID;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getREWARDS_TIME_MI_STR() {
            return REWARDS_TIME_MI_STR;
        }

        public void setREWARDS_TIME_MI_STR(String REWARDS_TIME_MI_STR) {
            this.REWARDS_TIME_MI_STR = REWARDS_TIME_MI_STR;
        }

        public String getREWARDS_TIME() {
            return REWARDS_TIME;
        }

        public void setREWARDS_TIME(String REWARDS_TIME) {
            this.REWARDS_TIME = REWARDS_TIME;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }

        public int getREWARDS_ID() {
            return REWARDS_ID;
        }

        public void setREWARDS_ID(int REWARDS_ID) {
            this.REWARDS_ID = REWARDS_ID;
        }

        public String getREWARDS_BASE_ICON_URL() {
            return REWARDS_BASE_ICON_URL;
        }

        public void setREWARDS_BASE_ICON_URL(String REWARDS_BASE_ICON_URL) {
            this.REWARDS_BASE_ICON_URL = REWARDS_BASE_ICON_URL;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public String getUSER_ICON_URL() {
            return USER_ICON_URL;
        }

        public void setUSER_ICON_URL(String USER_ICON_URL) {
            this.USER_ICON_URL = USER_ICON_URL;
        }
    }
}
