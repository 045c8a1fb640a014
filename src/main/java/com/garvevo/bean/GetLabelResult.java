/*
 * Models a list response made of a total count, a result string, an info string and a list of row
 * records. Each row holds one advert-style record, with its columns kept as upper-case fields.
 * Every member is a plain field with a getter and a setter, and nothing here checks or derives
 * values. An unset int reads 0, and an unset String or list reads null.
 */
package com.garvevo.bean;

import java.util.List;

/**
 * Rows are reached only through getRows, and they come back in the order the list was set.
 */
public class GetLabelResult {

    /**
     * Nothing here keeps this equal to rows.size(), so the count and the list length can differ.
     * If rows was never set, the count reads 0 while getRows returns null.
     */
    private int total;
    private String result;
    private String info;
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

    /**
     * Stores the caller's list reference as given. Later changes made to that same list show
     * through getRows.
     */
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
     * Each instance is one row. Its accessor names repeat the field spelling exactly, for example
     * getADVERT_NAME for ADVERT_NAME, so a rename must change the field and both accessors
     * together to keep the names matched.
     */
    public static class RowsBean {

        private int RN;
        private String ADVERT_NAME;
        /**
         * CREATE_USER is the only long among the row's numeric fields; RN, USE_TYPE, ORDER_CODE,
         * ADVERT_ID and USE_PLACE are int. A value above 2147483647 therefore fits only here.
         */
        private long CREATE_USER;
        private String USER_NAME;
        private int USE_TYPE;
        /**
         * Held as text rather than boolean, so it keeps whatever string was set; no parsing or
         * checking happens here.
         */
        private String IS_ACTIVE;
        private String CREATE_TIME;
        private int ORDER_CODE;
        private int ADVERT_ID;
        private String ADVERT_DESC;
        private String TITLE;
        private int USE_PLACE;
        private String PLACENAME;

        public String getTYPENAME() {
            return TYPENAME;
        }

        public void setTYPENAME(String TYPENAME) {
            this.TYPENAME = TYPENAME;
        }

        /**
         * TYPENAME is declared after its accessors. Java lets methods use a field declared later
         * in the class, so this order changes nothing.
         */
        private String TYPENAME;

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
