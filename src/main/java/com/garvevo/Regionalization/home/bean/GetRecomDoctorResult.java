/*
 * Holds a recommended-doctor response whose JSON list is read into RowsBean rows. Gson annotations
 * map three JSON keys to Java names that differ from them. The getter for the favour flag turns a
 * stored Y/N string into "1" or "0", so reading and writing it are not symmetric.
 */
package com.garvevo.Regionalization.home.bean;

import com.garvevo.bean.result.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 推荐医生（consultService.getDoctorList，带关注数）
 */
public class GetRecomDoctorResult extends BaseResult<GetRecomDoctorResult> {

    /**
     * Gson reads and writes this list under the JSON key doctors, so renaming the Java field rows
     * does not change the wire format.
     */
    @SerializedName("doctors")
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so Gson can build it without an outer instance; all values, counts
     * included, are kept as Strings.
     */
    public static class RowsBean {
        private String STAFF_ID;
        private String STAFF_NAME;
        private String STAFF_ICON;
        private String STAFF_REMARK;
        /**
         * Filled from the JSON key CONCERN_NUM, not FAVOR_COUNT, and kept as a String that callers
         * must parse.
         */
        @SerializedName("CONCERN_NUM")
        private String FAVOR_COUNT;
        /**
         * Filled from the JSON key IS_CONCERN; holds the raw text, not the converted "1"/"0"
         * value.
         */
        @SerializedName("IS_CONCERN")
        private String IS_FAVOR;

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

        public String getSTAFF_ICON() {
            return STAFF_ICON;
        }

        public void setSTAFF_ICON(String STAFF_ICON) {
            this.STAFF_ICON = STAFF_ICON;
        }

        public String getSTAFF_REMARK() {
            return STAFF_REMARK;
        }

        public void setSTAFF_REMARK(String STAFF_REMARK) {
            this.STAFF_REMARK = STAFF_REMARK;
        }

        public String getFAVOR_COUNT() {
            return FAVOR_COUNT;
        }

        public void setFAVOR_COUNT(String FAVOR_COUNT) {
            this.FAVOR_COUNT = FAVOR_COUNT;
        }

        /**
         * Never returns null: a stored null, "N" or lower-case "y" all give "0", and only exact
         * "Y" gives "1"; so setIS_FAVOR("Y") followed by this getter yields "1", while
         * setIS_FAVOR("1") yields "0".
         */
        public String getIS_FAVOR() {
            return "Y".equals(IS_FAVOR) ? "1" : "0"; // IS_CONCERN Y/N, as 1-关注 / 0-未关注
        }

        public void setIS_FAVOR(String IS_FAVOR) {
            this.IS_FAVOR = IS_FAVOR;
        }
    }
}
