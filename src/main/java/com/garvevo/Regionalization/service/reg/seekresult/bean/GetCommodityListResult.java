/*
 * Holds one commodity list response: a result string, a count and a list of RowsBean product rows.
 * Accessors only store and return fields without checks; ints start at 0, and strings and the list
 * at null, until set.
 */
package com.garvevo.Regionalization.service.reg.seekresult.bean;

import java.util.List;

public class GetCommodityListResult {
    private String result;
    /**
     * Separate from rows; nothing keeps it equal to rows.size(), so count 40 with 20 rows is
     * possible.
     */
    private int count;

    private List<RowsBean> rows;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One product row; getter and setter names keep the upper-case field names, such as
     * getSALE_PRICE.
     */
    public static class RowsBean {
        private int EVL_COUNT;
        private String NAME;
        private int PRODUCT_ID;
        private String COVER_IMG;
        private int ROW_ID;
        /**
         * Stored apart from EVL_COUNT; nothing checks that it stays at or below that count.
         */
        private int EVL_GOOD_COUNT;
        /**
         * Stored exactly as set, with no format check.
         */
        private String URL;
        /**
         * An int, so it holds whole numbers only; a value such as 19.9 cannot be kept here.
         */
        private int SALE_PRICE;
        private String SUBTITLE;

        public int getEVL_COUNT() {
            return EVL_COUNT;
        }

        public void setEVL_COUNT(int EVL_COUNT) {
            this.EVL_COUNT = EVL_COUNT;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public int getPRODUCT_ID() {
            return PRODUCT_ID;
        }

        public void setPRODUCT_ID(int PRODUCT_ID) {
            this.PRODUCT_ID = PRODUCT_ID;
        }

        public String getCOVER_IMG() {
            return COVER_IMG;
        }

        public void setCOVER_IMG(String COVER_IMG) {
            this.COVER_IMG = COVER_IMG;
        }

        public int getROW_ID() {
            return ROW_ID;
        }

        public void setROW_ID(int ROW_ID) {
            this.ROW_ID = ROW_ID;
        }

        public int getEVL_GOOD_COUNT() {
            return EVL_GOOD_COUNT;
        }

        public void setEVL_GOOD_COUNT(int EVL_GOOD_COUNT) {
            this.EVL_GOOD_COUNT = EVL_GOOD_COUNT;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public int getSALE_PRICE() {
            return SALE_PRICE;
        }

        public void setSALE_PRICE(int SALE_PRICE) {
            this.SALE_PRICE = SALE_PRICE;
        }

        public String getSUBTITLE() {
            return SUBTITLE;
        }

        public void setSUBTITLE(String SUBTITLE) {
            this.SUBTITLE = SUBTITLE;
        }
    }
}
