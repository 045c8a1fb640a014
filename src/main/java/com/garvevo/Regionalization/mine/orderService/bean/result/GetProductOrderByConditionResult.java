/*
 * Holds the decoded result of an order query: a count plus a list of order rows, each row a flat
 * set of text values. The outer class only carries the two values through plain getters and
 * setters and is not Parcelable itself. Each row, ResultMapListBean, is Android Parcelable so it
 * can be passed between components. Writing a row to a Parcel and reading it back both walk the
 * same 48 string fields in the same fixed order, and that shared order is the only thing tying the
 * two sides together.
 */
package com.garvevo.Regionalization.mine.orderService.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * Passes itself as BaseResult's type argument, so any typed handling in BaseResult works on this
 * class; nothing here reads or changes what BaseResult holds.
 */
public class GetProductOrderByConditionResult extends BaseResult<GetProductOrderByConditionResult> {

    /**
     * Set separately from resultMapList, and no code here keeps the two consistent, so this count
     * may differ from resultMapList.size(); it is 0 until set.
     */
    private int resultCount;
    /**
     * Null until setResultMapList is called, so callers must handle a null list as well as an
     * empty one.
     */
    private List<ResultMapListBean> resultMapList;

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list are seen by
     * every other holder of this result.
     */
    public List<ResultMapListBean> getResultMapList() {
        return resultMapList;
    }

    /**
     * Stores the given reference as is, with no copy or null check; passing null clears the list
     * back to its initial state.
     */
    public void setResultMapList(List<ResultMapListBean> resultMapList) {
        this.resultMapList = resultMapList;
    }

    /**
     * One order row. Every field is a String, including values that read like amounts, counts or
     * times, so any arithmetic or date handling must parse them elsewhere. The getters and setters
     * only store and return values and never convert, trim or validate them.
     */
    public static class ResultMapListBean implements Parcelable {

        /**
         * The first 15 fields lead the Parcel layout in this exact order; the layout follows the
         * order of the write and read calls, not the order of these declarations.
         */
        private String PZ_SEX;
        private String PZ_START_TIME_STR;
        private String CALL_PHONE;
        private String ORG_NAME;
        private String PRODUCT_NAME;
        private String CREATE_TIME;
        private String PZ_DAYS;
        private String PERCENT;
        private String ORDER_TIME;
        private String PRODUCT_CODE;
        private String RN;
        private String STATUS;
        private String PZ_ORG_NAME;
        private String TJ_ID;
        private String ORG_ADDR;

        /**
         * Fields 16 to 25 of the Parcel layout, written and read right after ORG_ADDR in this same
         * order.
         */
        private String TJ_STATUS;
        private String PZ_START_TIME;
        private String SHOW_SALES_VOLUME;
        private String REAL_SALES_VOLUME;
        private String TJ_UNIQUE_ID;
        private String USER_ID_CARD;
        private String IS_HAS_MORE_PRICE;
        private String PRODUCT_TITLE_IMG;
        private String QUANTITY;
        private String CODE;

        /**
         * Fields 26 to 46 of the Parcel layout, in the order they are declared here, ending with
         * DESCRIPTION.
         */
        private String IS_USED;
        private String ORDER_TIME_STR;
        private String PAY_PRICE;
        private String ORDER_PRICE;
        private String ORG_MSGMONEY;
        private String PRODUCT_DES_IMG;
        private String SERVICE_ORG_NAME;
        private String CONTACT_WAY;
        private String ORG_ID;
        private String USER_NAME;
        private String RNMARK;
        private String PRICE_REAL;
        private String RECEIVABLE_PRICE;
        private String MC_PRODUCT_ID;
        private String PRICE_AMOUNT;
        private String PZ_ORG_ID;
        private String PRE_PRICE;
        private String SERVICE_ORG_ID;
        private String PRODUCT_ICON_IMG;
        private String PZ_USER_INFO;
        private String DESCRIPTION;

        /**
         * These two are declared apart from the rest, and in the Parcel they come last, after
         * DESCRIPTION, in both writeToParcel and the Parcel constructor.
         */
        private String SHIPPING_ADDRESS;
        private String BAR_CODE;

        /**
         * Like every accessor in this class it only reads or assigns the field, so a null or empty
         * value passes through unchanged.
         */
        public String getBAR_CODE() {
            return BAR_CODE;
        }

        public void setBAR_CODE(String BAR_CODE) {
            this.BAR_CODE = BAR_CODE;
        }

        /**
         * Returns whatever was last set or read from a Parcel; null when neither has happened,
         * since the no-argument constructor assigns nothing.
         */
        public String getSHIPPING_ADDRESS() {
            return SHIPPING_ADDRESS;
        }

        public void setSHIPPING_ADDRESS(String SHIPPING_ADDRESS) {
            this.SHIPPING_ADDRESS = SHIPPING_ADDRESS;
        }



        public String getPZ_SEX() {
            return PZ_SEX;
        }

        public void setPZ_SEX(String PZ_SEX) {
            this.PZ_SEX = PZ_SEX;
        }

        /**
         * Kept as its own field next to PZ_START_TIME; the two are stored, set and parcelled
         * independently, and nothing here derives one from the other.
         */
        public String getPZ_START_TIME_STR() {
            return PZ_START_TIME_STR;
        }

        public void setPZ_START_TIME_STR(String PZ_START_TIME_STR) {
            this.PZ_START_TIME_STR = PZ_START_TIME_STR;
        }


        public String getCALL_PHONE() {
            return CALL_PHONE;
        }

        public void setCALL_PHONE(String CALL_PHONE) {
            this.CALL_PHONE = CALL_PHONE;
        }

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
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

        public String getPZ_DAYS() {
            return PZ_DAYS;
        }

        public void setPZ_DAYS(String PZ_DAYS) {
            this.PZ_DAYS = PZ_DAYS;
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

        public String getPZ_ORG_NAME() {
            return PZ_ORG_NAME;
        }

        public void setPZ_ORG_NAME(String PZ_ORG_NAME) {
            this.PZ_ORG_NAME = PZ_ORG_NAME;
        }

        public String getTJ_ID() {
            return TJ_ID;
        }

        public void setTJ_ID(String TJ_ID) {
            this.TJ_ID = TJ_ID;
        }

        public String getORG_ADDR() {
            return ORG_ADDR;
        }

        public void setORG_ADDR(String ORG_ADDR) {
            this.ORG_ADDR = ORG_ADDR;
        }

        public String getTJ_STATUS() {
            return TJ_STATUS;
        }

        public void setTJ_STATUS(String TJ_STATUS) {
            this.TJ_STATUS = TJ_STATUS;
        }

        public String getPZ_START_TIME() {
            return PZ_START_TIME;
        }

        public void setPZ_START_TIME(String PZ_START_TIME) {
            this.PZ_START_TIME = PZ_START_TIME;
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

        /**
         * Stored apart from ORDER_TIME, and setting one does not update the other.
         */
        public String getORDER_TIME_STR() {
            return ORDER_TIME_STR;
        }

        public void setORDER_TIME_STR(String ORDER_TIME_STR) {
            this.ORDER_TIME_STR = ORDER_TIME_STR;
        }

        /**
         * The price-related fields such as this one, ORDER_PRICE, PRICE_REAL, RECEIVABLE_PRICE and
         * PRE_PRICE are independent strings; no code here computes one from another.
         */
        public String getPAY_PRICE() {
            return PAY_PRICE;
        }

        public void setPAY_PRICE(String PAY_PRICE) {
            this.PAY_PRICE = PAY_PRICE;
        }

        public String getORDER_PRICE() {
            return ORDER_PRICE;
        }

        public void setORDER_PRICE(String ORDER_PRICE) {
            this.ORDER_PRICE = ORDER_PRICE;
        }

        public String getORG_MSGMONEY() {
            return ORG_MSGMONEY;
        }

        public void setORG_MSGMONEY(String ORG_MSGMONEY) {
            this.ORG_MSGMONEY = ORG_MSGMONEY;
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

        public String getCONTACT_WAY() {
            return CONTACT_WAY;
        }

        public void setCONTACT_WAY(String CONTACT_WAY) {
            this.CONTACT_WAY = CONTACT_WAY;
        }

        public String getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(String ORG_ID) {
            this.ORG_ID = ORG_ID;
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

        public String getPRICE_REAL() {
            return PRICE_REAL;
        }

        public void setPRICE_REAL(String PRICE_REAL) {
            this.PRICE_REAL = PRICE_REAL;
        }

        public String getRECEIVABLE_PRICE() {
            return RECEIVABLE_PRICE;
        }

        public void setRECEIVABLE_PRICE(String RECEIVABLE_PRICE) {
            this.RECEIVABLE_PRICE = RECEIVABLE_PRICE;
        }

        public String getMC_PRODUCT_ID() {
            return MC_PRODUCT_ID;
        }

        public void setMC_PRODUCT_ID(String MC_PRODUCT_ID) {
            this.MC_PRODUCT_ID = MC_PRODUCT_ID;
        }

        public String getPRICE_AMOUNT() {
            return PRICE_AMOUNT;
        }

        public void setPRICE_AMOUNT(String PRICE_AMOUNT) {
            this.PRICE_AMOUNT = PRICE_AMOUNT;
        }

        public String getPZ_ORG_ID() {
            return PZ_ORG_ID;
        }

        public void setPZ_ORG_ID(String PZ_ORG_ID) {
            this.PZ_ORG_ID = PZ_ORG_ID;
        }

        public String getPRE_PRICE() {
            return PRE_PRICE;
        }

        public void setPRE_PRICE(String PRE_PRICE) {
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

        public String getPZ_USER_INFO() {
            return PZ_USER_INFO;
        }

        public void setPZ_USER_INFO(String PZ_USER_INFO) {
            this.PZ_USER_INFO = PZ_USER_INFO;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        /**
         * Needed because declaring the Parcel constructor stops Java from supplying a default one;
         * without it, new ResultMapListBean() would not compile. All 48 fields start as null.
         */
        public ResultMapListBean() {
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the flattened row carries no file descriptors, which holds
            // because only strings are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of these 48 calls must match the reads in the Parcel constructor one for
            // one, because a Parcel stores values by position only. For example, swapping only the
            // SHIPPING_ADDRESS and BAR_CODE writes would make the rebuilt row hold the bar code in
            // SHIPPING_ADDRESS and the address in BAR_CODE, with no error, since both are strings.
            dest.writeString(this.PZ_SEX);
            dest.writeString(this.PZ_START_TIME_STR);
            dest.writeString(this.CALL_PHONE);
            dest.writeString(this.ORG_NAME);
            dest.writeString(this.PRODUCT_NAME);
            dest.writeString(this.CREATE_TIME);
            dest.writeString(this.PZ_DAYS);
            dest.writeString(this.PERCENT);
            dest.writeString(this.ORDER_TIME);
            dest.writeString(this.PRODUCT_CODE);
            dest.writeString(this.RN);
            dest.writeString(this.STATUS);
            dest.writeString(this.PZ_ORG_NAME);
            dest.writeString(this.TJ_ID);
            dest.writeString(this.ORG_ADDR);
            // Here the write order moves on from the first declared group to the second, starting
            // with TJ_STATUS, just as the reads do.
            dest.writeString(this.TJ_STATUS);
            dest.writeString(this.PZ_START_TIME);
            dest.writeString(this.SHOW_SALES_VOLUME);
            dest.writeString(this.REAL_SALES_VOLUME);
            dest.writeString(this.TJ_UNIQUE_ID);
            dest.writeString(this.USER_ID_CARD);
            dest.writeString(this.IS_HAS_MORE_PRICE);
            dest.writeString(this.PRODUCT_TITLE_IMG);
            dest.writeString(this.QUANTITY);
            dest.writeString(this.CODE);
            // Begins the third declared group in the write order; any field added to the class
            // needs a write in this method and a read at the same position in the constructor.
            dest.writeString(this.IS_USED);
            dest.writeString(this.ORDER_TIME_STR);
            dest.writeString(this.PAY_PRICE);
            dest.writeString(this.ORDER_PRICE);
            dest.writeString(this.ORG_MSGMONEY);
            dest.writeString(this.PRODUCT_DES_IMG);
            dest.writeString(this.SERVICE_ORG_NAME);
            dest.writeString(this.CONTACT_WAY);
            dest.writeString(this.ORG_ID);
            dest.writeString(this.USER_NAME);
            dest.writeString(this.RNMARK);
            dest.writeString(this.PRICE_REAL);
            dest.writeString(this.RECEIVABLE_PRICE);
            dest.writeString(this.MC_PRODUCT_ID);
            dest.writeString(this.PRICE_AMOUNT);
            dest.writeString(this.PZ_ORG_ID);
            dest.writeString(this.PRE_PRICE);
            dest.writeString(this.SERVICE_ORG_ID);
            dest.writeString(this.PRODUCT_ICON_IMG);
            dest.writeString(this.PZ_USER_INFO);
            dest.writeString(this.DESCRIPTION);
            // Written last, so adding a new field after BAR_CODE in both methods keeps the
            // position of every existing field the same.
            dest.writeString(this.SHIPPING_ADDRESS);
            dest.writeString(this.BAR_CODE);
        }

        /**
         * Rebuilds a row by reading the 48 strings back in the order writeToParcel wrote them.
         * Protected, so outside code normally gets rows from a Parcel through
         * CREATOR.createFromParcel, which calls this constructor.
         */
        protected ResultMapListBean(Parcel in) {
            // Each read consumes the next value in the Parcel. If a read were added or removed
            // here without the same change in writeToParcel, every later field would take its
            // neighbour's value; with one extra write in the middle, for instance, DESCRIPTION
            // would receive PZ_USER_INFO's value and BAR_CODE's value would never be read.
            this.PZ_SEX = in.readString();
            this.PZ_START_TIME_STR = in.readString();
            this.CALL_PHONE = in.readString();
            this.ORG_NAME = in.readString();
            this.PRODUCT_NAME = in.readString();
            this.CREATE_TIME = in.readString();
            this.PZ_DAYS = in.readString();
            this.PERCENT = in.readString();
            this.ORDER_TIME = in.readString();
            this.PRODUCT_CODE = in.readString();
            this.RN = in.readString();
            this.STATUS = in.readString();
            this.PZ_ORG_NAME = in.readString();
            this.TJ_ID = in.readString();
            this.ORG_ADDR = in.readString();
            // The reads move from the first group to the second here, matching the write of
            // TJ_STATUS right after ORG_ADDR.
            this.TJ_STATUS = in.readString();
            this.PZ_START_TIME = in.readString();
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
            this.PAY_PRICE = in.readString();
            this.ORDER_PRICE = in.readString();
            this.ORG_MSGMONEY = in.readString();
            this.PRODUCT_DES_IMG = in.readString();
            this.SERVICE_ORG_NAME = in.readString();
            this.CONTACT_WAY = in.readString();
            this.ORG_ID = in.readString();
            this.USER_NAME = in.readString();
            this.RNMARK = in.readString();
            this.PRICE_REAL = in.readString();
            this.RECEIVABLE_PRICE = in.readString();
            this.MC_PRODUCT_ID = in.readString();
            this.PRICE_AMOUNT = in.readString();
            this.PZ_ORG_ID = in.readString();
            this.PRE_PRICE = in.readString();
            this.SERVICE_ORG_ID = in.readString();
            this.PRODUCT_ICON_IMG = in.readString();
            this.PZ_USER_INFO = in.readString();
            this.DESCRIPTION = in.readString();
            // Read last, mirroring the write order, so the final two values land in the fields
            // declared apart at the end of the class.
            this.SHIPPING_ADDRESS = in.readString();
            this.BAR_CODE = in.readString();
        }

        /**
         * Android's Parcelable mechanism looks up a public static field named CREATOR to rebuild
         * instances and arrays, so renaming this field or making it non-public would stop rows
         * from being read back from a Parcel.
         */
        public static final Creator<ResultMapListBean> CREATOR = new Creator<ResultMapListBean>() {
            @Override
            public ResultMapListBean createFromParcel(Parcel source) {
                // Hands the Parcel, already at the row's start, to the protected constructor,
                // which reads exactly 48 strings and leaves the Parcel at the position just after
                // this row.
                return new ResultMapListBean(source);
            }

            @Override
            public ResultMapListBean[] newArray(int size) {
                // Allocates an array of the requested size with every slot null; the framework
                // fills the slots, and a size of 0 gives an empty array.
                return new ResultMapListBean[size];
            }
        };
    }
}
