/*
 * Holds the reply for a query that returns a count plus a list of detail records, and lets each
 * record be passed between Android components. GetMcDzResult stores the count and the list; it
 * does not compute one from the other. Each DzListBean is a flat record of 41 values: 28 strings,
 * 12 ints and 1 double. writeToParcel and the Parcel constructor must visit those values in the
 * same order, and CREATOR is how the platform rebuilds a record from a Parcel.
 */
package com.garvevo.Regionalization.mine.orderService.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * The count and the list are set independently, so dzCount can differ from dzList.size(). Callers
 * should not assume one matches the other. The outer class does not implement Parcelable, so only
 * the individual DzListBean entries can be written to a Parcel.
 */
public class GetMcDzResult extends BaseResult<GetMcDzResult> {

    /**
     * Defaults to 0 until setDzCount is called; nothing here ties it to the list length.
     */
    private int dzCount;
    /**
     * Stays null until setDzList is called, so readers must handle a null list as well as an empty
     * one.
     */
    private List<DzListBean> dzList;

    public int getDzCount() {
        return dzCount;
    }

    public void setDzCount(int dzCount) {
        this.dzCount = dzCount;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned list show up in this
     * result.
     */
    public List<DzListBean> getDzList() {
        return dzList;
    }

    /**
     * Stores the caller's list reference as is, with no copy and no null check.
     */
    public void setDzList(List<DzListBean> dzList) {
        this.dzList = dzList;
    }

    /**
     * One record of the list. Every field is a String, int or double, which is what lets the
     * Parcel code below use only writeString, writeInt and writeDouble.
     */
    public static class DzListBean implements Parcelable {

        private String PAY_PHONE;
        /**
         * The only floating-point field; it travels through the Parcel with writeDouble and
         * readDouble, not writeInt.
         */
        private double PRICE;
        private String CALL_PHONE;
        private int PRODUCT_ID;
        private String PRODUCT_NAME;
        private String CREATE_TIME;
        private String ORG_NAME;
        private String UUID;
        private String STATUS;
        private int OP_USER_ID;
        private String ICON_URL;
        private String ID_CARD;
        private String PAY_REC_NUM;
        private int REG_WAY_ID;
        private String PAY_NUM;
        private int SEX;
        private String SRC_ID;
        private String STAFF_NAME;
        private String DZ_TYPE;
        private String NAME_CN;
        private int PAY_WAY_ID;
        private String STAFF_TYPE_NAME;
        private int DEL_STATUS;
        private int USER_ID;
        private String PAY_WAY_CODE;
        private String START_TIME;
        private String BIRTH;
        private String TRANS_STATUS;
        private String OP_TIME;
        private int STAFF_ID;
        private String STAFF_ICON;
        private String REG_WAY_CODE;
        private String DEP_NAME;
        private String USER_NAME;
        private int TIMES_REMAIN;
        private int TIMES;
        private int ROW_ID;
        private int DZ_ID;
        private String OP_USER_NAME;
        private String BORNTIME;
        /**
         * Declared last and also written and read last in the Parcel code. New fields can be
         * appended after it in both Parcel methods without disturbing the existing order.
         */
        private String STANDARD_NAME;

        /**
         * The STANDARD_NAME accessors come first among the getters, but only the order in the
         * Parcel methods matters for serialization.
         */
        public String getSTANDARD_NAME() {
            return STANDARD_NAME;
        }

        public void setSTANDARD_NAME(String STANDARD_NAME) {
            this.STANDARD_NAME = STANDARD_NAME;
        }

        public String getPAY_PHONE() {
            return PAY_PHONE;
        }

        public void setPAY_PHONE(String PAY_PHONE) {
            this.PAY_PHONE = PAY_PHONE;
        }

        public double getPRICE() {
            return PRICE;
        }

        public void setPRICE(double PRICE) {
            this.PRICE = PRICE;
        }

        public String getCALL_PHONE() {
            return CALL_PHONE;
        }

        public void setCALL_PHONE(String CALL_PHONE) {
            this.CALL_PHONE = CALL_PHONE;
        }

        public int getPRODUCT_ID() {
            return PRODUCT_ID;
        }

        public void setPRODUCT_ID(int PRODUCT_ID) {
            this.PRODUCT_ID = PRODUCT_ID;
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

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        public String getUUID() {
            return UUID;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public int getOP_USER_ID() {
            return OP_USER_ID;
        }

        public void setOP_USER_ID(int OP_USER_ID) {
            this.OP_USER_ID = OP_USER_ID;
        }

        public String getICON_URL() {
            return ICON_URL;
        }

        public void setICON_URL(String ICON_URL) {
            this.ICON_URL = ICON_URL;
        }

        public String getID_CARD() {
            return ID_CARD;
        }

        public void setID_CARD(String ID_CARD) {
            this.ID_CARD = ID_CARD;
        }

        public String getPAY_REC_NUM() {
            return PAY_REC_NUM;
        }

        public void setPAY_REC_NUM(String PAY_REC_NUM) {
            this.PAY_REC_NUM = PAY_REC_NUM;
        }

        public int getREG_WAY_ID() {
            return REG_WAY_ID;
        }

        public void setREG_WAY_ID(int REG_WAY_ID) {
            this.REG_WAY_ID = REG_WAY_ID;
        }

        public String getPAY_NUM() {
            return PAY_NUM;
        }

        public void setPAY_NUM(String PAY_NUM) {
            this.PAY_NUM = PAY_NUM;
        }

        public int getSEX() {
            return SEX;
        }

        public void setSEX(int SEX) {
            this.SEX = SEX;
        }

        public String getSRC_ID() {
            return SRC_ID;
        }

        public void setSRC_ID(String SRC_ID) {
            this.SRC_ID = SRC_ID;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }

        public String getDZ_TYPE() {
            return DZ_TYPE;
        }

        public void setDZ_TYPE(String DZ_TYPE) {
            this.DZ_TYPE = DZ_TYPE;
        }

        public String getNAME_CN() {
            return NAME_CN;
        }

        public void setNAME_CN(String NAME_CN) {
            this.NAME_CN = NAME_CN;
        }

        public int getPAY_WAY_ID() {
            return PAY_WAY_ID;
        }

        public void setPAY_WAY_ID(int PAY_WAY_ID) {
            this.PAY_WAY_ID = PAY_WAY_ID;
        }

        public String getSTAFF_TYPE_NAME() {
            return STAFF_TYPE_NAME;
        }

        public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
            this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
        }

        public int getDEL_STATUS() {
            return DEL_STATUS;
        }

        public void setDEL_STATUS(int DEL_STATUS) {
            this.DEL_STATUS = DEL_STATUS;
        }

        public int getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getPAY_WAY_CODE() {
            return PAY_WAY_CODE;
        }

        public void setPAY_WAY_CODE(String PAY_WAY_CODE) {
            this.PAY_WAY_CODE = PAY_WAY_CODE;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getBIRTH() {
            return BIRTH;
        }

        public void setBIRTH(String BIRTH) {
            this.BIRTH = BIRTH;
        }

        public String getTRANS_STATUS() {
            return TRANS_STATUS;
        }

        public void setTRANS_STATUS(String TRANS_STATUS) {
            this.TRANS_STATUS = TRANS_STATUS;
        }

        public String getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(String OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        public int getSTAFF_ID() {
            return STAFF_ID;
        }

        public void setSTAFF_ID(int STAFF_ID) {
            this.STAFF_ID = STAFF_ID;
        }

        public String getSTAFF_ICON() {
            return STAFF_ICON;
        }

        public void setSTAFF_ICON(String STAFF_ICON) {
            this.STAFF_ICON = STAFF_ICON;
        }

        public String getREG_WAY_CODE() {
            return REG_WAY_CODE;
        }

        public void setREG_WAY_CODE(String REG_WAY_CODE) {
            this.REG_WAY_CODE = REG_WAY_CODE;
        }

        public String getDEP_NAME() {
            return DEP_NAME;
        }

        public void setDEP_NAME(String DEP_NAME) {
            this.DEP_NAME = DEP_NAME;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public int getTIMES_REMAIN() {
            return TIMES_REMAIN;
        }

        public void setTIMES_REMAIN(int TIMES_REMAIN) {
            this.TIMES_REMAIN = TIMES_REMAIN;
        }

        public int getTIMES() {
            return TIMES;
        }

        public void setTIMES(int TIMES) {
            this.TIMES = TIMES;
        }

        public int getROW_ID() {
            return ROW_ID;
        }

        public void setROW_ID(int ROW_ID) {
            this.ROW_ID = ROW_ID;
        }

        public int getDZ_ID() {
            return DZ_ID;
        }

        public void setDZ_ID(int DZ_ID) {
            this.DZ_ID = DZ_ID;
        }

        public String getOP_USER_NAME() {
            return OP_USER_NAME;
        }

        public void setOP_USER_NAME(String OP_USER_NAME) {
            this.OP_USER_NAME = OP_USER_NAME;
        }

        public String getBORNTIME() {
            return BORNTIME;
        }

        public void setBORNTIME(String BORNTIME) {
            this.BORNTIME = BORNTIME;
        }

        /**
         * Needed as an explicit constructor. Declaring the Parcel constructor removes Java's
         * implicit no-argument one, and without this, new DzListBean() would not compile. Strings
         * start as null and numbers start as 0.
         */
        public DzListBean() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the fields is a file descriptor; every value is a string
            // or a primitive.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, and readString gives null back, so unset string fields
            // survive the round trip.
            dest.writeString(this.PAY_PHONE);
            // Must stay paired with readDouble at the same position. Writing PRICE as an int, or
            // reading it as one, would misread the bytes of every value that follows.
            dest.writeDouble(this.PRICE);
            dest.writeString(this.CALL_PHONE);
            dest.writeInt(this.PRODUCT_ID);
            dest.writeString(this.PRODUCT_NAME);
            dest.writeString(this.CREATE_TIME);
            dest.writeString(this.ORG_NAME);
            dest.writeString(this.UUID);
            dest.writeString(this.STATUS);
            dest.writeInt(this.OP_USER_ID);
            dest.writeString(this.ICON_URL);
            dest.writeString(this.ID_CARD);
            dest.writeString(this.PAY_REC_NUM);
            dest.writeInt(this.REG_WAY_ID);
            dest.writeString(this.PAY_NUM);
            dest.writeInt(this.SEX);
            dest.writeString(this.SRC_ID);
            dest.writeString(this.STAFF_NAME);
            dest.writeString(this.DZ_TYPE);
            dest.writeString(this.NAME_CN);
            dest.writeInt(this.PAY_WAY_ID);
            dest.writeString(this.STAFF_TYPE_NAME);
            dest.writeInt(this.DEL_STATUS);
            dest.writeInt(this.USER_ID);
            dest.writeString(this.PAY_WAY_CODE);
            dest.writeString(this.START_TIME);
            dest.writeString(this.BIRTH);
            dest.writeString(this.TRANS_STATUS);
            dest.writeString(this.OP_TIME);
            dest.writeInt(this.STAFF_ID);
            dest.writeString(this.STAFF_ICON);
            dest.writeString(this.REG_WAY_CODE);
            dest.writeString(this.DEP_NAME);
            dest.writeString(this.USER_NAME);
            dest.writeInt(this.TIMES_REMAIN);
            dest.writeInt(this.TIMES);
            dest.writeInt(this.ROW_ID);
            dest.writeInt(this.DZ_ID);
            dest.writeString(this.OP_USER_NAME);
            dest.writeString(this.BORNTIME);
            // Last value written, matching the final readString in the constructor.
            dest.writeString(this.STANDARD_NAME);
        }

        /**
         * Rebuilds a record by reading values in exactly the order writeToParcel wrote them. Any
         * field added, removed or retyped must change both methods in the same place. It is
         * protected, so outside code creates records from a Parcel through CREATOR.
         */
        protected DzListBean(Parcel in) {
            this.PAY_PHONE = in.readString();
            // Second slot, matching writeDouble(PRICE). The read type at each position must match
            // the write type, or later values come back as garbage.
            this.PRICE = in.readDouble();
            this.CALL_PHONE = in.readString();
            this.PRODUCT_ID = in.readInt();
            this.PRODUCT_NAME = in.readString();
            this.CREATE_TIME = in.readString();
            this.ORG_NAME = in.readString();
            this.UUID = in.readString();
            this.STATUS = in.readString();
            this.OP_USER_ID = in.readInt();
            this.ICON_URL = in.readString();
            this.ID_CARD = in.readString();
            this.PAY_REC_NUM = in.readString();
            this.REG_WAY_ID = in.readInt();
            this.PAY_NUM = in.readString();
            // SEX travels as a plain int, so whatever value was set is carried through unchanged,
            // with no range check.
            this.SEX = in.readInt();
            this.SRC_ID = in.readString();
            this.STAFF_NAME = in.readString();
            this.DZ_TYPE = in.readString();
            this.NAME_CN = in.readString();
            this.PAY_WAY_ID = in.readInt();
            this.STAFF_TYPE_NAME = in.readString();
            this.DEL_STATUS = in.readInt();
            this.USER_ID = in.readInt();
            this.PAY_WAY_CODE = in.readString();
            this.START_TIME = in.readString();
            this.BIRTH = in.readString();
            this.TRANS_STATUS = in.readString();
            this.OP_TIME = in.readString();
            this.STAFF_ID = in.readInt();
            this.STAFF_ICON = in.readString();
            this.REG_WAY_CODE = in.readString();
            this.DEP_NAME = in.readString();
            this.USER_NAME = in.readString();
            this.TIMES_REMAIN = in.readInt();
            this.TIMES = in.readInt();
            this.ROW_ID = in.readInt();
            this.DZ_ID = in.readInt();
            this.OP_USER_NAME = in.readString();
            this.BORNTIME = in.readString();
            // Last read; once this is done, the Parcel position sits just past this record, which
            // matters when records are read one after another from one Parcel.
            this.STANDARD_NAME = in.readString();
        }

        /**
         * The Android Parcelable contract requires a public static final field with this exact
         * name. The platform finds it by that name to rebuild records, for example when a list of
         * them is read back from a Bundle or an Intent.
         */
        public static final Parcelable.Creator<DzListBean> CREATOR = new Parcelable.Creator<DzListBean>() {
            @Override
            public DzListBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which advances the source Parcel through
                // all 41 values of one record.
                return new DzListBean(source);
            }

            @Override
            public DzListBean[] newArray(int size) {
                // Returns an array of the given size whose slots are all null; the platform fills
                // the slots afterwards.
                return new DzListBean[size];
            }
        };
    }
}
