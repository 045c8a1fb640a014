/*
 * Holds one ticket-list response: a result string, an int count, an info string and a list of
 * RowsBean rows. Each row is a flat set of String fields reached through plain getters and
 * setters. No method here checks or derives anything, so count is not tied to the size of rows and
 * may disagree with it. Every RowsBean field is a String, including those whose names suggest
 * times or amounts, so any parsing or comparison is left to the caller. Unset fields stay null,
 * and count stays 0.
 */
package com.garvevo.Regionalization.mine.ticket.bean;

import java.util.List;

public class GetTicketResult
{

    /**
     * No value is checked here; any meaning given to it is decided by callers.
     */
    private String result;
    /**
     * Independent of rows: setting one never updates the other, so a reader wanting the number of
     * rows held should use getRows().size() after a null check.
     */
    private int count;
    /**
     * Null until setRows is called; there is no empty-list default.
     */
    private List<RowsBean> rows;
    private String info;
    public String getResult()
    {
        return result;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible to every other holder
     * of this object.
     */
    public List<RowsBean> getRows()
    {
        return rows;
    }

    /**
     * Stores the caller's list by reference without copying, so later changes the caller makes to
     * that list show up here.
     */
    public void setRows(List<RowsBean> rows)
    {
        this.rows = rows;
    }

    public String getInfo()
    {
        return info;
    }

    public void setInfo(String info)
    {
        this.info = info;
    }

    /**
     * One entry of rows; the class is static so it can be created without an enclosing
     * GetTicketResult.
     */
    public static class RowsBean
    {
        /**
         * Every field is a String with no default, so any of them reads as null until its setter
         * runs.
         */
        private String RECEIVE_TIME ;
        private String USER_ID;
        private String IMG_URL;
        private String ORG_NAME;
        private String COUPON_NAME;
        private String COUPON_ID;
        private String GOODS_NAME;
        private String START_TIME;
        private String STATUS;
        private String COUPON_CODE;
        private String ORG_ID;
        private String MIN_USE_AMOUNT;
        private String COUPON_EXPLAIN;
        private String REDUCTION_AMOUNT;
        private String GOODS_TYPE_ID;
        private String END_TIME;
        private String GOODS_ID;
        private String REL_TYPE_CODE;
        private String TYPE_CODE;
        private String GOODS_TYPE_NAME;

        public String getGOODS_TYPE_NAME()
        {
            return GOODS_TYPE_NAME;
        }

        public void setGOODS_TYPE_NAME(String GOODS_TYPE_NAME)
        {
            this.GOODS_TYPE_NAME = GOODS_TYPE_NAME;
        }

        public String getRECEIVE_TIME()
        {
            return RECEIVE_TIME;
        }

        public void setRECEIVE_TIME(String RECEIVE_TIME)
        {
            this.RECEIVE_TIME = RECEIVE_TIME;
        }

        public String getUSER_ID()
        {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID)
        {
            this.USER_ID = USER_ID;
        }

        public String getIMG_URL()
        {
            return IMG_URL;
        }

        public void setIMG_URL(String IMG_URL)
        {
            this.IMG_URL = IMG_URL;
        }

        public String getORG_NAME()
        {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME)
        {
            this.ORG_NAME = ORG_NAME;
        }

        public String getCOUPON_NAME()
        {
            return COUPON_NAME;
        }

        public void setCOUPON_NAME(String COUPON_NAME)
        {
            this.COUPON_NAME = COUPON_NAME;
        }

        public String getCOUPON_ID()
        {
            return COUPON_ID;
        }

        public void setCOUPON_ID(String COUPON_ID)
        {
            this.COUPON_ID = COUPON_ID;
        }

        public String getGOODS_NAME()
        {
            return GOODS_NAME;
        }

        public void setGOODS_NAME(String GOODS_NAME)
        {
            this.GOODS_NAME = GOODS_NAME;
        }

        public String getSTART_TIME()
        {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME)
        {
            this.START_TIME = START_TIME;
        }

        public String getSTATUS()
        {
            return STATUS;
        }

        public void setSTATUS(String STATUS)
        {
            this.STATUS = STATUS;
        }

        public String getCOUPON_CODE()
        {
            return COUPON_CODE;
        }

        public void setCOUPON_CODE(String COUPON_CODE)
        {
            this.COUPON_CODE = COUPON_CODE;
        }

        public String getORG_ID()
        {
            return ORG_ID;
        }

        public void setORG_ID(String ORG_ID)
        {
            this.ORG_ID = ORG_ID;
        }

        public String getCOUPON_EXPLAIN()
        {
            return COUPON_EXPLAIN;
        }

        public void setCOUPON_EXPLAIN(String COUPON_EXPLAIN)
        {
            this.COUPON_EXPLAIN = COUPON_EXPLAIN;
        }

        /**
         * Returned as text, not as a number, so it must be parsed before any arithmetic.
         */
        public String getMIN_USE_AMOUNT()
        {
            return MIN_USE_AMOUNT;
        }

        public void setMIN_USE_AMOUNT(String MIN_USE_AMOUNT)
        {
            this.MIN_USE_AMOUNT = MIN_USE_AMOUNT;
        }

        public String getREDUCTION_AMOUNT()
        {
            return REDUCTION_AMOUNT;
        }

        public void setREDUCTION_AMOUNT(String REDUCTION_AMOUNT)
        {
            this.REDUCTION_AMOUNT = REDUCTION_AMOUNT;
        }

        public String getGOODS_TYPE_ID()
        {
            return GOODS_TYPE_ID;
        }

        public void setGOODS_TYPE_ID(String GOODS_TYPE_ID)
        {
            this.GOODS_TYPE_ID = GOODS_TYPE_ID;
        }

        /**
         * START_TIME and END_TIME are both plain strings, so ordering them is only meaningful
         * after parsing them in whatever format they carry.
         */
        public String getEND_TIME()
        {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME)
        {
            this.END_TIME = END_TIME;
        }

        public String getGOODS_ID()
        {
            return GOODS_ID;
        }

        public void setGOODS_ID(String GOODS_ID)
        {
            this.GOODS_ID = GOODS_ID;
        }

        public String getREL_TYPE_CODE()
        {
            return REL_TYPE_CODE;
        }

        public void setREL_TYPE_CODE(String REL_TYPE_CODE)
        {
            this.REL_TYPE_CODE = REL_TYPE_CODE;
        }

        public String getTYPE_CODE()
        {
            return TYPE_CODE;
        }

        public void setTYPE_CODE(String TYPE_CODE)
        {
            this.TYPE_CODE = TYPE_CODE;
        }
    }
}
