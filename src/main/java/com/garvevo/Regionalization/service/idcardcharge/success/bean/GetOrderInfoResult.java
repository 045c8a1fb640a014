/*
 * Carries one order-info response: a result string, a count, an info text and a list of order
 * rows, each row held in the nested ResultMapListBean. Both classes are plain holders with paired
 * getters and setters and no validation, so whatever a caller sets is returned unchanged. There is
 * no constructor logic and no shared state beyond each instance's own fields. Object fields stay
 * null and primitive fields stay 0 until a setter is called, so an unset count or amount reads the
 * same as a real zero.
 */
package com.garvevo.Regionalization.service.idcardcharge.success.bean;

import java.util.List;

public class GetOrderInfoResult {

    /**
     * Stored exactly as set; nothing in this class compares it to any value, so deciding what
     * counts as success is left to the caller.
     */
    private String result;
    /**
     * Primitive int, so it reads 0 when never set; it is filled separately from resultMapList, and
     * nothing here keeps the two equal (a count of 3 with a list of 2 is accepted as is).
     */
    private int resultCount;
    /**
     * Free text kept alongside result; no code here reads or formats it.
     */
    private String info;
    /**
     * Null until setResultMapList is called, so callers must check for null before iterating.
     */
    private List<GetOrderInfoResult.ResultMapListBean> resultMapList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    /**
     * Returns the stored list object itself, not a copy, so changes made through it are seen by
     * every holder of this result.
     */
    public List<GetOrderInfoResult.ResultMapListBean> getResultMapList() {
        return resultMapList;
    }

    /**
     * Keeps the given reference; a later change to the caller's list shows up here too.
     */
    public void setResultMapList(List<GetOrderInfoResult.ResultMapListBean> resultMapList) {
        this.resultMapList = resultMapList;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Static nested class, so rows can be created without an outer GetOrderInfoResult instance;
     * each instance describes one order row.
     */
    public static class ResultMapListBean {

        /**
         * Field names are upper case with underscores, and the accessors keep that form exactly,
         * giving pairs such as getCALL_PHONE and setCALL_PHONE rather than camel case.
         */
        private String CALL_PHONE;
        private String PRODUCT_NAME;
        private String ORG_NAME;
        private String CREATE_TIME;
        /**
         * Held as a whole number; there is no scaling or range check, so any int, including
         * negative values, is accepted.
         */
        private int PERCENT;
        private String ORDER_TIME;
        private String PRODUCT_CODE;
        /**
         * RN and RNMARK are plain ints with no link between them in this class; both read 0 when
         * unset.
         */
        private int RN;
        private String STATUS;
        /**
         * The only long field in the row, so it can hold values beyond the int range used by
         * ORG_ID, SERVICE_ORG_ID and MC_PRODUCT_ID.
         */
        private long TJ_ID;
        private String ORG_ADDR;
        private int SHOW_SALES_VOLUME;
        private String TJ_STATUS;
        private int REAL_SALES_VOLUME;
        private String CARD_NO;
        private String TJ_UNIQUE_ID;
        /**
         * Kept as a String, so leading zeros and any non-digit characters survive unchanged.
         */
        private String USER_ID_CARD;
        /**
         * This flag is an int, while IS_USED below is a String, so code that reads both must
         * compare them in different ways.
         */
        private int IS_HAS_MORE_PRICE;
        private String PAY_WAY_NAME;
        private int QUANTITY;
        private String CODE;
        private String IS_USED;
        private String ORDER_TIME_STR;
        /**
         * The price and amount fields are ints with no unit conversion or rounding here; the value
         * set is the value returned.
         */
        private int ORDER_PRICE;
        private int PAY_PRICE;
        /**
         * Unlike the int price fields, this one is a String, so any arithmetic on it first needs
         * parsing by the caller.
         */
        private String ORG_MSGMONEY;
        private String SERVICE_ORG_NAME;
        private int ORG_ID;
        private String TRANS_STATUS;
        private String CARD_TYPE_NAME;
        private String USER_NAME;
        private int RNMARK;
        private int PRICE_REAL;
        private int RECEIVABLE_PRICE;
        private int MC_PRODUCT_ID;
        private int PRICE_AMOUNT;
        private int SERVICE_ORG_ID;
        private String PZ_USER_INFO;

        public String getCALL_PHONE() {
            return CALL_PHONE;
        }

        public void setCALL_PHONE(String CALL_PHONE) {
            this.CALL_PHONE = CALL_PHONE;
        }

        public String getPRODUCT_NAME() {
            return PRODUCT_NAME;
        }

        public void setPRODUCT_NAME(String PRODUCT_NAME) {
            this.PRODUCT_NAME = PRODUCT_NAME;
        }

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public int getPERCENT() {
            return PERCENT;
        }

        public void setPERCENT(int PERCENT) {
            this.PERCENT = PERCENT;
        }

        public String getORDER_TIME() {
            return ORDER_TIME;
        }

        public void setORDER_TIME(String ORDER_TIME) {
            this.ORDER_TIME = ORDER_TIME;
        }

        public String getPRODUCT_CODE() {
            return PRODUCT_CODE;
        }

        public void setPRODUCT_CODE(String PRODUCT_CODE) {
            this.PRODUCT_CODE = PRODUCT_CODE;
        }

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        /**
         * Returns the long value; narrowing it to int in calling code could lose high-order bits.
         */
        public long getTJ_ID() {
            return TJ_ID;
        }

        public void setTJ_ID(long TJ_ID) {
            this.TJ_ID = TJ_ID;
        }

        public String getORG_ADDR() {
            return ORG_ADDR;
        }

        public void setORG_ADDR(String ORG_ADDR) {
            this.ORG_ADDR = ORG_ADDR;
        }

        public int getSHOW_SALES_VOLUME() {
            return SHOW_SALES_VOLUME;
        }

        public void setSHOW_SALES_VOLUME(int SHOW_SALES_VOLUME) {
            this.SHOW_SALES_VOLUME = SHOW_SALES_VOLUME;
        }

        public String getTJ_STATUS() {
            return TJ_STATUS;
        }

        public void setTJ_STATUS(String TJ_STATUS) {
            this.TJ_STATUS = TJ_STATUS;
        }

        public int getREAL_SALES_VOLUME() {
            return REAL_SALES_VOLUME;
        }

        public void setREAL_SALES_VOLUME(int REAL_SALES_VOLUME) {
            this.REAL_SALES_VOLUME = REAL_SALES_VOLUME;
        }

        public String getCARD_NO() {
            return CARD_NO;
        }

        public void setCARD_NO(String CARD_NO) {
            this.CARD_NO = CARD_NO;
        }

        public String getTJ_UNIQUE_ID() {
            return TJ_UNIQUE_ID;
        }

        public void setTJ_UNIQUE_ID(String TJ_UNIQUE_ID) {
            this.TJ_UNIQUE_ID = TJ_UNIQUE_ID;
        }

        public String getUSER_ID_CARD() {
            return USER_ID_CARD;
        }

        public void setUSER_ID_CARD(String USER_ID_CARD) {
            this.USER_ID_CARD = USER_ID_CARD;
        }

        public int getIS_HAS_MORE_PRICE() {
            return IS_HAS_MORE_PRICE;
        }

        /**
         * Stores the int flag without limiting it to 0 or 1.
         */
        public void setIS_HAS_MORE_PRICE(int IS_HAS_MORE_PRICE) {
            this.IS_HAS_MORE_PRICE = IS_HAS_MORE_PRICE;
        }

        public String getPAY_WAY_NAME() {
            return PAY_WAY_NAME;
        }

        public void setPAY_WAY_NAME(String PAY_WAY_NAME) {
            this.PAY_WAY_NAME = PAY_WAY_NAME;
        }

        public int getQUANTITY() {
            return QUANTITY;
        }

        public void setQUANTITY(int QUANTITY) {
            this.QUANTITY = QUANTITY;
        }

        public String getCODE() {
            return CODE;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }

        public String getIS_USED() {
            return IS_USED;
        }

        public void setIS_USED(String IS_USED) {
            this.IS_USED = IS_USED;
        }

        public String getORDER_TIME_STR() {
            return ORDER_TIME_STR;
        }

        public void setORDER_TIME_STR(String ORDER_TIME_STR) {
            this.ORDER_TIME_STR = ORDER_TIME_STR;
        }

        public int getORDER_PRICE() {
            return ORDER_PRICE;
        }

        public void setORDER_PRICE(int ORDER_PRICE) {
            this.ORDER_PRICE = ORDER_PRICE;
        }

        public int getPAY_PRICE() {
            return PAY_PRICE;
        }

        public void setPAY_PRICE(int PAY_PRICE) {
            this.PAY_PRICE = PAY_PRICE;
        }

        public String getORG_MSGMONEY() {
            return ORG_MSGMONEY;
        }

        public void setORG_MSGMONEY(String ORG_MSGMONEY) {
            this.ORG_MSGMONEY = ORG_MSGMONEY;
        }

        public String getSERVICE_ORG_NAME() {
            return SERVICE_ORG_NAME;
        }

        public void setSERVICE_ORG_NAME(String SERVICE_ORG_NAME) {
            this.SERVICE_ORG_NAME = SERVICE_ORG_NAME;
        }

        public int getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(int ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public String getTRANS_STATUS() {
            return TRANS_STATUS;
        }

        public void setTRANS_STATUS(String TRANS_STATUS) {
            this.TRANS_STATUS = TRANS_STATUS;
        }

        public String getCARD_TYPE_NAME() {
            return CARD_TYPE_NAME;
        }

        public void setCARD_TYPE_NAME(String CARD_TYPE_NAME) {
            this.CARD_TYPE_NAME = CARD_TYPE_NAME;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public int getRNMARK() {
            return RNMARK;
        }

        public void setRNMARK(int RNMARK) {
            this.RNMARK = RNMARK;
        }

        public int getPRICE_REAL() {
            return PRICE_REAL;
        }

        public void setPRICE_REAL(int PRICE_REAL) {
            this.PRICE_REAL = PRICE_REAL;
        }

        public int getRECEIVABLE_PRICE() {
            return RECEIVABLE_PRICE;
        }

        public void setRECEIVABLE_PRICE(int RECEIVABLE_PRICE) {
            this.RECEIVABLE_PRICE = RECEIVABLE_PRICE;
        }

        public int getMC_PRODUCT_ID() {
            return MC_PRODUCT_ID;
        }

        public void setMC_PRODUCT_ID(int MC_PRODUCT_ID) {
            this.MC_PRODUCT_ID = MC_PRODUCT_ID;
        }

        public int getPRICE_AMOUNT() {
            return PRICE_AMOUNT;
        }

        public void setPRICE_AMOUNT(int PRICE_AMOUNT) {
            this.PRICE_AMOUNT = PRICE_AMOUNT;
        }

        public int getSERVICE_ORG_ID() {
            return SERVICE_ORG_ID;
        }

        public void setSERVICE_ORG_ID(int SERVICE_ORG_ID) {
            this.SERVICE_ORG_ID = SERVICE_ORG_ID;
        }

        public String getPZ_USER_INFO() {
            return PZ_USER_INFO;
        }

        /**
         * Last accessor of the row; like the others it stores the reference without copying or
         * trimming.
         */
        public void setPZ_USER_INFO(String PZ_USER_INFO) {
            this.PZ_USER_INFO = PZ_USER_INFO;
        }
    }
}
