/*
 * Holds one page of reward base entries: a count plus a list of rows, each row a flat set of
 * upper-case fields with plain getters and setters. Nothing is computed or checked, so every
 * accessor stores or returns its field exactly as given. The outer class passes itself as the type
 * argument of BaseResult, and the rows live in the nested ResultMapListBean.
 */
package com.garvevo.Regionalization.mine.reward.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class GetRewardsBasesResult extends BaseResult<GetRewardsBasesResult> {


    /**
     * Set separately from resultMapList; nothing here keeps it equal to the list's size, and it
     * reads 0 until setResultCount runs.
     */
    private int resultCount;
    /**
     * Null until setResultMapList is called; the setter keeps the given list reference itself, so
     * later changes to that list show through the getter.
     */
    private List<ResultMapListBean> resultMapList;

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public List<ResultMapListBean> getResultMapList() {
        return resultMapList;
    }

    public void setResultMapList(List<ResultMapListBean> resultMapList) {
        this.resultMapList = resultMapList;
    }

    /**
     * Row type for one reward base. GetRewardsListResult in the same package also nests a class
     * called ResultMapListBean, so code using both must qualify the name.
     */
    public static class ResultMapListBean {

        /**
         * Held as a String here, while the reward list rows hold REWARDS_BASE_ID as an int, so
         * matching the two needs a conversion.
         */
        private String REWARDS_BASE_ID;
        /**
         * Each time is held twice, as a raw form and a _STR form, and all four are plain Strings;
         * none is parsed or derived from another, so a caller must set each pair itself.
         */
        private String CREATE_TIME_STR;
        /**
         * An int, so whole values only; the list rows carry the matching REWARDS_BASE_PRICE as a
         * double.
         */
        private int PRICE;
        private String NAME;
        private String OPERATOR_ID;
        private int SORT_RANK;
        private String CREATE_TIME;
        private String UPDATE_TIME_STR;
        private String EVALUATION;
        private int RN;
        private String UPDATE_TIME;
        private String ICON_URL;

        public String getREWARDS_BASE_ID() {
            return REWARDS_BASE_ID;
        }

        public void setREWARDS_BASE_ID(String REWARDS_BASE_ID) {
            this.REWARDS_BASE_ID = REWARDS_BASE_ID;
        }

        public String getCREATE_TIME_STR() {
            return CREATE_TIME_STR;
        }

        public void setCREATE_TIME_STR(String CREATE_TIME_STR) {
            this.CREATE_TIME_STR = CREATE_TIME_STR;
        }

        public int getPRICE() {
            return PRICE;
        }

        public void setPRICE(int PRICE) {
            this.PRICE = PRICE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getOPERATOR_ID() {
            return OPERATOR_ID;
        }

        public void setOPERATOR_ID(String OPERATOR_ID) {
            this.OPERATOR_ID = OPERATOR_ID;
        }

        public int getSORT_RANK() {
            return SORT_RANK;
        }

        public void setSORT_RANK(int SORT_RANK) {
            this.SORT_RANK = SORT_RANK;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getUPDATE_TIME_STR() {
            return UPDATE_TIME_STR;
        }

        public void setUPDATE_TIME_STR(String UPDATE_TIME_STR) {
            this.UPDATE_TIME_STR = UPDATE_TIME_STR;
        }

        public String getEVALUATION() {
            return EVALUATION;
        }

        public void setEVALUATION(String EVALUATION) {
            this.EVALUATION = EVALUATION;
        }

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public void setUPDATE_TIME(String UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }

        public String getICON_URL() {
            return ICON_URL;
        }

        public void setICON_URL(String ICON_URL) {
            this.ICON_URL = ICON_URL;
        }
    }
}
