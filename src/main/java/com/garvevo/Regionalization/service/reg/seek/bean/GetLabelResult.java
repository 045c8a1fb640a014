/*
 * Holds one label query response as plain data: a total, result and info strings, and a list of
 * RowsBean rows, each a flat record of text and numbers. Every accessor only stores or returns its
 * field, with no checks, copies or conversions, so callers get back exactly what was set. Until a
 * setter runs, numbers read as 0 and the strings and the list read as null.
 */
package com.garvevo.Regionalization.service.reg.seek.bean;

import java.util.List;

public class GetLabelResult {

    /**
     * Kept apart from rows, and nothing here makes it equal rows.size(), so the two can differ,
     * for example total 25 with 10 rows.
     */
    private int total;
    private String result;
    private String info;

    /**
     * Null, not an empty list, until setRows is called, so a caller looping over getRows must
     * check for null first.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * One row of the list; accessor names keep the upper-case field names, such as getTYPENAME for
     * TYPENAME, so renaming a field changes its getter and setter names too.
     */
    public static class RowsBean {
        /**
         * Held as text; nothing in this class parses it or checks its format.
         */
        private String CREATE_TIME;
        /**
         * The int fields start at 0, so a row whose ORDER_CODE was never set reads the same as one
         * set to 0.
         */
        private int ORDER_CODE;
        /**
         * A String, not a boolean, so any test on it is a string comparison.
         */
        private String IS_ACTIVE;
        private int USE_TYPE;
        private int USE_PLACE;
        private String TYPENAME;
        private String PLACENAME;
        private int RN;
        private int ADVERT_ID;
        private String USER_NAME;
        /**
         * The only long field in the row; the other numeric fields are int.
         */
        private long CREATE_USER;
        private String ADVERT_DESC;
        private String ADVERT_NAME;
        private String TITLE;

        public String getTYPENAME() {
            return TYPENAME;
        }

        public void setTYPENAME(String TYPENAME) {
            this.TYPENAME = TYPENAME;
        }

        public int getUSE_PLACE() {
            return USE_PLACE;
        }

        public void setUSE_PLACE(int USE_PLACE) {
            this.USE_PLACE = USE_PLACE;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public int getORDER_CODE() {
            return ORDER_CODE;
        }

        public void setORDER_CODE(int ORDER_CODE) {
            this.ORDER_CODE = ORDER_CODE;
        }

        public int getADVERT_ID() {
            return ADVERT_ID;
        }

        public void setADVERT_ID(int ADVERT_ID) {
            this.ADVERT_ID = ADVERT_ID;
        }

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public String getIS_ACTIVE() {
            return IS_ACTIVE;
        }

        public void setIS_ACTIVE(String IS_ACTIVE) {
            this.IS_ACTIVE = IS_ACTIVE;
        }

        public String getADVERT_NAME() {
            return ADVERT_NAME;
        }

        public void setADVERT_NAME(String ADVERT_NAME) {
            this.ADVERT_NAME = ADVERT_NAME;
        }

        public long getCREATE_USER() {
            return CREATE_USER;
        }

        public void setCREATE_USER(long CREATE_USER) {
            this.CREATE_USER = CREATE_USER;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public int getUSE_TYPE() {
            return USE_TYPE;
        }

        public void setUSE_TYPE(int USE_TYPE) {
            this.USE_TYPE = USE_TYPE;
        }

        public String getADVERT_DESC() {
            return ADVERT_DESC;
        }

        public void setADVERT_DESC(String ADVERT_DESC) {
            this.ADVERT_DESC = ADVERT_DESC;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getPLACENAME() {
            return PLACENAME;
        }

        public void setPLACENAME(String PLACENAME) {
            this.PLACENAME = PLACENAME;
        }
    }
}
