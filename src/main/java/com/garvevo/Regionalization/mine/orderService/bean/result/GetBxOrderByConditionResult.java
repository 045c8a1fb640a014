/*
 * Holds the parsed result of an order query as a count plus a list of order rows, and lets each
 * row travel between Android components as a Parcelable. The outer class adds its two fields on
 * top of BaseResult, parameterised with its own type. Each row is a flat bean of 35 String fields
 * and 5 double fields with plain accessors. Parcel transport is symmetric: writeToParcel writes
 * the fields in one fixed sequence and the Parcel constructor reads them back in exactly that
 * sequence. CREATOR is the entry point the platform uses to rebuild rows and row arrays.
 */
package com.garvevo.Regionalization.mine.orderService.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * Only the nested row type implements Parcelable; this outer result does not, so the whole result
 * cannot be written to a Parcel as one object, only its rows can.
 */
public class GetBxOrderByConditionResult extends BaseResult<GetBxOrderByConditionResult> {

    /**
     * Stored on its own through the setter; nothing in this class keeps it in step with the size
     * of resultMapList, so the two may disagree if the source sends different values.
     */
    private int resultCount;
    /**
     * Stays null until setResultMapList is called, so callers that iterate it need a null check.
     */
    private List<ResultMapListBean> resultMapList;

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes rows changes
     * this result as well.
     */
    public List<ResultMapListBean> getResultMapList() {
        return resultMapList;
    }

    /**
     * Keeps the caller's list reference as given, including null; later changes the caller makes
     * to that list show up here.
     */
    public void setResultMapList(List<ResultMapListBean> resultMapList) {
        this.resultMapList = resultMapList;
    }

    /**
     * One row of the query result; its field set and field types define the parcel layout that
     * writeToParcel and the Parcel constructor must both follow.
     */
    public static class ResultMapListBean implements Parcelable {

        /**
         * Most fields are Strings, including the ones whose names suggest numbers or flags, so any
         * numeric or boolean meaning is left to the code that reads them.
         */
        private String TB_INSURED_RELATION_STR;
        private String CALL_PHONE;
        private String PRODUCT_NAME;
        private String CREATE_TIME;
        private String PERCENT;
        private String ORDER_TIME;
        private String PRODUCT_CODE;
        private String RN;
        private String STATUS;
        private String TJ_ID;
        private String BX_TERMS_AGREEMENT;
        private String SHOW_SALES_VOLUME;
        private String REAL_SALES_VOLUME;
        private String TJ_UNIQUE_ID;
        private String USER_ID_CARD;
        private String IS_HAS_MORE_PRICE;
        private String PRODUCT_TITLE_IMG;
        private String QUANTITY;
        private String CODE;
        private String IS_USED;
        private String ORDER_TIME_STR;
        private String BX_USER;
        /**
         * ORDER_PRICE and PAY_PRICE are primitive doubles, so a row that never had them set
         * reports 0.0 rather than null, and a zero cannot be told apart from a missing value.
         */
        private double ORDER_PRICE;
        private double PAY_PRICE;
        private String PRODUCT_DES_IMG;
        private String SERVICE_ORG_NAME;
        private String TB_USER;
        private String BX_NOTICE;
        private String BX_CARD;
        private String BX_COVER;
        private String USER_NAME;
        private String RNMARK;
        private String PRICE_REAL;
        /**
         * The third of the five double fields; together with the others it occupies a fixed
         * position in the parcel sequence.
         */
        private double RECEIVABLE_PRICE;
        private String MC_PRODUCT_ID;
        private String TB_CARD;
        private double PRICE_AMOUNT;
        private double PRE_PRICE;
        private String SERVICE_ORG_ID;
        private String PRODUCT_ICON_IMG;

        /**
         * The accessors below only read or replace one field each and apply no validation,
         * trimming or conversion.
         */
        public String getTB_INSURED_RELATION_STR() {
            return TB_INSURED_RELATION_STR;
        }

        public void setTB_INSURED_RELATION_STR(String TB_INSURED_RELATION_STR) {
            this.TB_INSURED_RELATION_STR = TB_INSURED_RELATION_STR;
        }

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

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getPERCENT() {
            return PERCENT;
        }

        public void setPERCENT(String PERCENT) {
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

        public String getRN() {
            return RN;
        }

        public void setRN(String RN) {
            this.RN = RN;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getTJ_ID() {
            return TJ_ID;
        }

        public void setTJ_ID(String TJ_ID) {
            this.TJ_ID = TJ_ID;
        }

        public String getBX_TERMS_AGREEMENT() {
            return BX_TERMS_AGREEMENT;
        }

        public void setBX_TERMS_AGREEMENT(String BX_TERMS_AGREEMENT) {
            this.BX_TERMS_AGREEMENT = BX_TERMS_AGREEMENT;
        }

        public String getSHOW_SALES_VOLUME() {
            return SHOW_SALES_VOLUME;
        }

        public void setSHOW_SALES_VOLUME(String SHOW_SALES_VOLUME) {
            this.SHOW_SALES_VOLUME = SHOW_SALES_VOLUME;
        }

        public String getREAL_SALES_VOLUME() {
            return REAL_SALES_VOLUME;
        }

        public void setREAL_SALES_VOLUME(String REAL_SALES_VOLUME) {
            this.REAL_SALES_VOLUME = REAL_SALES_VOLUME;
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

        public String getIS_HAS_MORE_PRICE() {
            return IS_HAS_MORE_PRICE;
        }

        public void setIS_HAS_MORE_PRICE(String IS_HAS_MORE_PRICE) {
            this.IS_HAS_MORE_PRICE = IS_HAS_MORE_PRICE;
        }

        public String getPRODUCT_TITLE_IMG() {
            return PRODUCT_TITLE_IMG;
        }

        public void setPRODUCT_TITLE_IMG(String PRODUCT_TITLE_IMG) {
            this.PRODUCT_TITLE_IMG = PRODUCT_TITLE_IMG;
        }

        public String getQUANTITY() {
            return QUANTITY;
        }

        public void setQUANTITY(String QUANTITY) {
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

        public String getBX_USER() {
            return BX_USER;
        }

        public void setBX_USER(String BX_USER) {
            this.BX_USER = BX_USER;
        }

        /**
         * Returns 0.0 for a row whose price was never assigned, because a double field cannot hold
         * null.
         */
        public double getORDER_PRICE() {
            return ORDER_PRICE;
        }

        public void setORDER_PRICE(double ORDER_PRICE) {
            this.ORDER_PRICE = ORDER_PRICE;
        }

        public double getPAY_PRICE() {
            return PAY_PRICE;
        }

        public void setPAY_PRICE(double PAY_PRICE) {
            this.PAY_PRICE = PAY_PRICE;
        }

        public String getPRODUCT_DES_IMG() {
            return PRODUCT_DES_IMG;
        }

        public void setPRODUCT_DES_IMG(String PRODUCT_DES_IMG) {
            this.PRODUCT_DES_IMG = PRODUCT_DES_IMG;
        }

        public String getSERVICE_ORG_NAME() {
            return SERVICE_ORG_NAME;
        }

        public void setSERVICE_ORG_NAME(String SERVICE_ORG_NAME) {
            this.SERVICE_ORG_NAME = SERVICE_ORG_NAME;
        }

        public String getTB_USER() {
            return TB_USER;
        }

        public void setTB_USER(String TB_USER) {
            this.TB_USER = TB_USER;
        }

        public String getBX_NOTICE() {
            return BX_NOTICE;
        }

        public void setBX_NOTICE(String BX_NOTICE) {
            this.BX_NOTICE = BX_NOTICE;
        }

        public String getBX_CARD() {
            return BX_CARD;
        }

        public void setBX_CARD(String BX_CARD) {
            this.BX_CARD = BX_CARD;
        }

        public String getBX_COVER() {
            return BX_COVER;
        }

        public void setBX_COVER(String BX_COVER) {
            this.BX_COVER = BX_COVER;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public String getRNMARK() {
            return RNMARK;
        }

        public void setRNMARK(String RNMARK) {
            this.RNMARK = RNMARK;
        }

        /**
         * Unlike the five price fields typed double, this one is a String, so callers wanting
         * arithmetic must parse it and handle null or non-numeric text themselves.
         */
        public String getPRICE_REAL() {
            return PRICE_REAL;
        }

        public void setPRICE_REAL(String PRICE_REAL) {
            this.PRICE_REAL = PRICE_REAL;
        }

        public double getRECEIVABLE_PRICE() {
            return RECEIVABLE_PRICE;
        }

        public void setRECEIVABLE_PRICE(double RECEIVABLE_PRICE) {
            this.RECEIVABLE_PRICE = RECEIVABLE_PRICE;
        }

        public String getMC_PRODUCT_ID() {
            return MC_PRODUCT_ID;
        }

        public void setMC_PRODUCT_ID(String MC_PRODUCT_ID) {
            this.MC_PRODUCT_ID = MC_PRODUCT_ID;
        }

        public String getTB_CARD() {
            return TB_CARD;
        }

        public void setTB_CARD(String TB_CARD) {
            this.TB_CARD = TB_CARD;
        }

        public double getPRICE_AMOUNT() {
            return PRICE_AMOUNT;
        }

        public void setPRICE_AMOUNT(double PRICE_AMOUNT) {
            this.PRICE_AMOUNT = PRICE_AMOUNT;
        }

        public double getPRE_PRICE() {
            return PRE_PRICE;
        }

        public void setPRE_PRICE(double PRE_PRICE) {
            this.PRE_PRICE = PRE_PRICE;
        }

        public String getSERVICE_ORG_ID() {
            return SERVICE_ORG_ID;
        }

        public void setSERVICE_ORG_ID(String SERVICE_ORG_ID) {
            this.SERVICE_ORG_ID = SERVICE_ORG_ID;
        }

        public String getPRODUCT_ICON_IMG() {
            return PRODUCT_ICON_IMG;
        }

        public void setPRODUCT_ICON_IMG(String PRODUCT_ICON_IMG) {
            this.PRODUCT_ICON_IMG = PRODUCT_ICON_IMG;
        }

        @Override
        public int describeContents() {
            // Returning 0 reports that the parcel content includes no file descriptors; all forty
            // values are plain strings and doubles.
            return 0;
        }

        /**
         * Writes all 40 fields in declaration order: 22 strings, two doubles, nine strings, one
         * double, two strings, two doubles, then two strings. The flags argument is not consulted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel.writeString accepts null, and readString then returns null, so unset String
            // fields survive the round trip as null.
            dest.writeString(this.TB_INSURED_RELATION_STR);
            dest.writeString(this.CALL_PHONE);
            dest.writeString(this.PRODUCT_NAME);
            dest.writeString(this.CREATE_TIME);
            dest.writeString(this.PERCENT);
            dest.writeString(this.ORDER_TIME);
            dest.writeString(this.PRODUCT_CODE);
            dest.writeString(this.RN);
            dest.writeString(this.STATUS);
            dest.writeString(this.TJ_ID);
            dest.writeString(this.BX_TERMS_AGREEMENT);
            dest.writeString(this.SHOW_SALES_VOLUME);
            dest.writeString(this.REAL_SALES_VOLUME);
            dest.writeString(this.TJ_UNIQUE_ID);
            dest.writeString(this.USER_ID_CARD);
            dest.writeString(this.IS_HAS_MORE_PRICE);
            dest.writeString(this.PRODUCT_TITLE_IMG);
            dest.writeString(this.QUANTITY);
            dest.writeString(this.CODE);
            dest.writeString(this.IS_USED);
            dest.writeString(this.ORDER_TIME_STR);
            dest.writeString(this.BX_USER);
            // Positions 23 and 24 of the sequence are doubles; the constructor must call
            // readDouble at these same positions or every later field is read from the wrong
            // bytes.
            dest.writeDouble(this.ORDER_PRICE);
            dest.writeDouble(this.PAY_PRICE);
            dest.writeString(this.PRODUCT_DES_IMG);
            dest.writeString(this.SERVICE_ORG_NAME);
            dest.writeString(this.TB_USER);
            dest.writeString(this.BX_NOTICE);
            dest.writeString(this.BX_CARD);
            dest.writeString(this.BX_COVER);
            dest.writeString(this.USER_NAME);
            dest.writeString(this.RNMARK);
            dest.writeString(this.PRICE_REAL);
            // RECEIVABLE_PRICE sits at position 34, after PRICE_REAL; moving it here without
            // moving the matching readDouble would shift every later field.
            dest.writeDouble(this.RECEIVABLE_PRICE);
            dest.writeString(this.MC_PRODUCT_ID);
            dest.writeString(this.TB_CARD);
            dest.writeDouble(this.PRICE_AMOUNT);
            dest.writeDouble(this.PRE_PRICE);
            dest.writeString(this.SERVICE_ORG_ID);
            // The final write; a field added to the class must be appended here and, at the same
            // position, in the Parcel constructor, otherwise it is silently dropped when the row
            // is sent.
            dest.writeString(this.PRODUCT_ICON_IMG);
        }

        /**
         * Creates a row with every String null and every double 0.0, to be filled through the
         * setters.
         */
        public ResultMapListBean() {
        }

        /**
         * Rebuilds a row by reading the 40 values in the order writeToParcel wrote them. For
         * example, if a new String were written right after CALL_PHONE but not read here,
         * PRODUCT_NAME would receive the new value, CREATE_TIME would receive the product name,
         * and so on down the list, with doubles read from misplaced bytes.
         */
        protected ResultMapListBean(Parcel in) {
            this.TB_INSURED_RELATION_STR = in.readString();
            this.CALL_PHONE = in.readString();
            this.PRODUCT_NAME = in.readString();
            this.CREATE_TIME = in.readString();
            this.PERCENT = in.readString();
            this.ORDER_TIME = in.readString();
            this.PRODUCT_CODE = in.readString();
            this.RN = in.readString();
            this.STATUS = in.readString();
            this.TJ_ID = in.readString();
            this.BX_TERMS_AGREEMENT = in.readString();
            this.SHOW_SALES_VOLUME = in.readString();
            this.REAL_SALES_VOLUME = in.readString();
            this.TJ_UNIQUE_ID = in.readString();
            this.USER_ID_CARD = in.readString();
            this.IS_HAS_MORE_PRICE = in.readString();
            this.PRODUCT_TITLE_IMG = in.readString();
            this.QUANTITY = in.readString();
            this.CODE = in.readString();
            this.IS_USED = in.readString();
            this.ORDER_TIME_STR = in.readString();
            this.BX_USER = in.readString();
            // These two readDouble calls mirror the two writeDouble calls for ORDER_PRICE and
            // PAY_PRICE at positions 23 and 24.
            this.ORDER_PRICE = in.readDouble();
            this.PAY_PRICE = in.readDouble();
            this.PRODUCT_DES_IMG = in.readString();
            this.SERVICE_ORG_NAME = in.readString();
            this.TB_USER = in.readString();
            this.BX_NOTICE = in.readString();
            this.BX_CARD = in.readString();
            this.BX_COVER = in.readString();
            this.USER_NAME = in.readString();
            this.RNMARK = in.readString();
            this.PRICE_REAL = in.readString();
            this.RECEIVABLE_PRICE = in.readDouble();
            this.MC_PRODUCT_ID = in.readString();
            this.TB_CARD = in.readString();
            // Positions 37 and 38: PRICE_AMOUNT is read before PRE_PRICE, matching the write
            // order.
            this.PRICE_AMOUNT = in.readDouble();
            this.PRE_PRICE = in.readDouble();
            this.SERVICE_ORG_ID = in.readString();
            // Last value in the parcel; after this the Parcel's read position sits just past this
            // row, which matters when rows are stored back to back, as in a parcelled list.
            this.PRODUCT_ICON_IMG = in.readString();
        }

        /**
         * Android locates this field by name through reflection when unparcelling, so it must stay
         * public, static, final and named CREATOR.
         */
        public static final Parcelable.Creator<ResultMapListBean> CREATOR = new Parcelable.Creator<ResultMapListBean>() {
            @Override
            public ResultMapListBean createFromParcel(Parcel source) {
                // Delegates to the protected Parcel constructor, so field order is defined in one
                // place for reading.
                return new ResultMapListBean(source);
            }

            @Override
            public ResultMapListBean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null; the platform
                // fills them afterwards.
                return new ResultMapListBean[size];
            }
        };
    }
}
