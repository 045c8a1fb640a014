/*
 * Carries a result made of an integer count and a list of flat records, each record holding sixty
 * scalar fields, and lets each record pass through an Android Parcel so it can be handed between
 * components. The outer class only stores the count and the list reference; it extends BaseResult
 * parameterized with itself and adds no Parcel support of its own. Each ExpertRegListBean is
 * filled through its setters, written field by field in writeToParcel, and rebuilt by the
 * protected Parcel constructor that CREATOR calls. The write and read sequences must keep the same
 * field order with matching types, since a Parcel stores values without names.
 */
package com.garvevo.Regionalization.mine.doctorOrder.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * The type argument is the class itself, so anything BaseResult declares in terms of its type
 * parameter resolves to GetExpertRegResult here.
 */
public class GetExpertRegResult extends BaseResult<GetExpertRegResult>{

    /**
     * Kept apart from the list, and nothing in this class ties it to expertRegList.size(), so a
     * count of 12 can sit beside a list of 10 entries. It defaults to 0 when never set.
     */
    private int expertRegCount;
    /**
     * Stays null until setExpertRegList is called, so code that iterates it must handle null as
     * well as an empty list.
     */
    private List<ExpertRegListBean> expertRegList;

    public int getExpertRegCount() {
        return expertRegCount;
    }

    /**
     * Accepts any int, including negatives; no check against the list happens here.
     */
    public void setExpertRegCount(int expertRegCount) {
        this.expertRegCount = expertRegCount;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned list are seen
     * by every later caller of this getter.
     */
    public List<ExpertRegListBean> getExpertRegList() {
        return expertRegList;
    }

    /**
     * Keeps the given list by reference rather than copying it, so later changes to the caller's
     * list show through this object.
     */
    public void setExpertRegList(List<ExpertRegListBean> expertRegList) {
        this.expertRegList = expertRegList;
    }

    /**
     * One record with sixty private fields: fifty-one strings, seven ints and two doubles. It
     * implements Parcelable so a list of these records can be placed in Parcel-based containers
     * such as a Bundle.
     */
    public static class ExpertRegListBean implements Parcelable{

        /**
         * Fields are declared in the same order that writeToParcel writes them and the Parcel
         * constructor reads them, which makes a missing entry easier to spot when a field is
         * added. String fields start as null, the seven int fields start at 0 and the two double
         * fields start at 0.0.
         */
        private String ORDER_TIME_STR;
        private int IS_PATIENT;
        private String ORG_ID;
        private String PAY_WAY_CODE;
        private String CREATE_TIME_STR;
        private String USER_ID;
        private String STAFF_ID;
        private int REG_WAY_RANK;
        private String WEEK_CODE;
        private String DEP_ID;
        private String PERIOD_NAME;
        private int OP_USER_ID;
        private String IS_USED;
        private String OP_TIME;
        private String DEP_NAME;
        private String CREATE_TIME;
        private String CANCEL_TIME;
        private String REG_ID;
        private String STAFF_NAME;
        private String USER_DEL;
        private String CANCEL_TIME_STR;
        /**
         * Serialized with writeDouble, which keeps the exact bit pattern, so 12.3 written is 12.3
         * read back, with no rounding added by the Parcel step.
         */
        private double TRANS_AMOUNT;
        private String STAFF_USER_ID;
        private String WEEK_NAME;
        private int REG_NUMBER;
        private String REG_UNIQUE_ID;
        private String ORG_CODE;
        private String CANCEL_TAG;
        private String RN;
        private String OP_USER_NAME;
        private String REG_WAY_CODE;
        private int PAY_WAY_RANK;
        private String BACK_REASON;
        private String CALL_PHONE;
        private String PAY_NUM;
        private String WARRANT_NUM;
        private String ORG_NAME;
        private String PAY_STATUS;
        /**
         * The second of the two doubles, handled the same way as TRANS_AMOUNT at position 39 of
         * the Parcel sequence.
         */
        private double FEE;
        private String USER_NAME;
        private String STAFF_DEL;
        private String OP_TIME_STR;
        private String REG_WAY_NAME;
        private String PAY_WAY_NAME;
        private String ADDR;
        private String NAME_CN;
        private int IS_REWARDS;
        private String IS_USED_STR;
        private String ORDER_TIME;
        private String TRANS_PAY_NUM;
        private String PERIOD_CODE;
        private String STAFF_ICON_URL;
        private String STAFF_ICON;
        private String MYD_NUM;
        private String REMARK;
        private String DETAIL_ADDR;
        private String BACK_TYPE_STR;
        private String STAFF_TYPE_NAME;
        private String EV_NUM;
        /**
         * Last field in the Parcel sequence. Because it is an int, a value never set and an
         * explicit 0 look the same after a round trip.
         */
        private int STATUS;

        /**
         * The accessors below are plain field reads and writes with no validation or conversion.
         * Their order differs from the declaration order, which has no effect, because only
         * writeToParcel and the Parcel constructor depend on order.
         */
        public String getEV_NUM() {
            return EV_NUM;
        }

        public void setEV_NUM(String EV_NUM) {
            this.EV_NUM = EV_NUM;
        }

        public String getSTAFF_ICON() {
            return STAFF_ICON;
        }

        public void setSTAFF_ICON(String STAFF_ICON) {
            this.STAFF_ICON = STAFF_ICON;
        }

        public String getSTAFF_TYPE_NAME() {
            return STAFF_TYPE_NAME;
        }

        public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
            this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public String getBACK_TYPE_STR() {
            return BACK_TYPE_STR;
        }

        public void setBACK_TYPE_STR(String BACK_TYPE_STR) {
            this.BACK_TYPE_STR = BACK_TYPE_STR;
        }

        public String getDETAIL_ADDR() {
            return DETAIL_ADDR;
        }

        public void setDETAIL_ADDR(String DETAIL_ADDR) {
            this.DETAIL_ADDR = DETAIL_ADDR;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getMYD_NUM() {
            return MYD_NUM;
        }

        public void setMYD_NUM(String MYD_NUM) {
            this.MYD_NUM = MYD_NUM;
        }

        public String getSTAFF_ICON_URL() {
            return STAFF_ICON_URL;
        }

        public void setSTAFF_ICON_URL(String STAFF_ICON_URL) {
            this.STAFF_ICON_URL = STAFF_ICON_URL;
        }

        public String getORDER_TIME_STR() {
            return ORDER_TIME_STR;
        }

        public void setORDER_TIME_STR(String ORDER_TIME_STR) {
            this.ORDER_TIME_STR = ORDER_TIME_STR;
        }

        /**
         * Stored as an int, unlike IS_USED, which is a String. The setter stores any int
         * unchanged, so no range is enforced here.
         */
        public int getIS_PATIENT() {
            return IS_PATIENT;
        }

        public void setIS_PATIENT(int IS_PATIENT) {
            this.IS_PATIENT = IS_PATIENT;
        }

        public String getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(String ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public String getPAY_WAY_CODE() {
            return PAY_WAY_CODE;
        }

        public void setPAY_WAY_CODE(String PAY_WAY_CODE) {
            this.PAY_WAY_CODE = PAY_WAY_CODE;
        }

        public String getCREATE_TIME_STR() {
            return CREATE_TIME_STR;
        }

        public void setCREATE_TIME_STR(String CREATE_TIME_STR) {
            this.CREATE_TIME_STR = CREATE_TIME_STR;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getSTAFF_ID() {
            return STAFF_ID;
        }

        public void setSTAFF_ID(String STAFF_ID) {
            this.STAFF_ID = STAFF_ID;
        }

        public int getREG_WAY_RANK() {
            return REG_WAY_RANK;
        }

        public void setREG_WAY_RANK(int REG_WAY_RANK) {
            this.REG_WAY_RANK = REG_WAY_RANK;
        }

        public String getWEEK_CODE() {
            return WEEK_CODE;
        }

        public void setWEEK_CODE(String WEEK_CODE) {
            this.WEEK_CODE = WEEK_CODE;
        }

        public String getDEP_ID() {
            return DEP_ID;
        }

        public void setDEP_ID(String DEP_ID) {
            this.DEP_ID = DEP_ID;
        }

        public String getPERIOD_NAME() {
            return PERIOD_NAME;
        }

        public void setPERIOD_NAME(String PERIOD_NAME) {
            this.PERIOD_NAME = PERIOD_NAME;
        }

        public int getOP_USER_ID() {
            return OP_USER_ID;
        }

        public void setOP_USER_ID(int OP_USER_ID) {
            this.OP_USER_ID = OP_USER_ID;
        }

        /**
         * Independent of IS_USED_STR: setting one does not update the other, so a caller that
         * reads both must set both.
         */
        public String getIS_USED() {
            return IS_USED;
        }

        public void setIS_USED(String IS_USED) {
            this.IS_USED = IS_USED;
        }

        public String getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(String OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        public String getDEP_NAME() {
            return DEP_NAME;
        }

        public void setDEP_NAME(String DEP_NAME) {
            this.DEP_NAME = DEP_NAME;
        }

        /**
         * CREATE_TIME and CREATE_TIME_STR are separate fields with separate setters. Nothing
         * derives one from the other, and the same holds for ORDER_TIME and CANCEL_TIME and their
         * _STR partners.
         */
        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getCANCEL_TIME() {
            return CANCEL_TIME;
        }

        public void setCANCEL_TIME(String CANCEL_TIME) {
            this.CANCEL_TIME = CANCEL_TIME;
        }

        public String getREG_ID() {
            return REG_ID;
        }

        public void setREG_ID(String REG_ID) {
            this.REG_ID = REG_ID;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }

        public String getUSER_DEL() {
            return USER_DEL;
        }

        public void setUSER_DEL(String USER_DEL) {
            this.USER_DEL = USER_DEL;
        }

        public String getCANCEL_TIME_STR() {
            return CANCEL_TIME_STR;
        }

        public void setCANCEL_TIME_STR(String CANCEL_TIME_STR) {
            this.CANCEL_TIME_STR = CANCEL_TIME_STR;
        }

        public double getTRANS_AMOUNT() {
            return TRANS_AMOUNT;
        }

        public void setTRANS_AMOUNT(double TRANS_AMOUNT) {
            this.TRANS_AMOUNT = TRANS_AMOUNT;
        }

        public String getSTAFF_USER_ID() {
            return STAFF_USER_ID;
        }

        public void setSTAFF_USER_ID(String STAFF_USER_ID) {
            this.STAFF_USER_ID = STAFF_USER_ID;
        }

        public String getWEEK_NAME() {
            return WEEK_NAME;
        }

        public void setWEEK_NAME(String WEEK_NAME) {
            this.WEEK_NAME = WEEK_NAME;
        }

        public int getREG_NUMBER() {
            return REG_NUMBER;
        }

        public void setREG_NUMBER(int REG_NUMBER) {
            this.REG_NUMBER = REG_NUMBER;
        }

        public String getREG_UNIQUE_ID() {
            return REG_UNIQUE_ID;
        }

        public void setREG_UNIQUE_ID(String REG_UNIQUE_ID) {
            this.REG_UNIQUE_ID = REG_UNIQUE_ID;
        }

        public String getORG_CODE() {
            return ORG_CODE;
        }

        public void setORG_CODE(String ORG_CODE) {
            this.ORG_CODE = ORG_CODE;
        }

        public String getCANCEL_TAG() {
            return CANCEL_TAG;
        }

        public void setCANCEL_TAG(String CANCEL_TAG) {
            this.CANCEL_TAG = CANCEL_TAG;
        }

        public String getRN() {
            return RN;
        }

        public void setRN(String RN) {
            this.RN = RN;
        }

        public String getOP_USER_NAME() {
            return OP_USER_NAME;
        }

        public void setOP_USER_NAME(String OP_USER_NAME) {
            this.OP_USER_NAME = OP_USER_NAME;
        }

        public String getREG_WAY_CODE() {
            return REG_WAY_CODE;
        }

        public void setREG_WAY_CODE(String REG_WAY_CODE) {
            this.REG_WAY_CODE = REG_WAY_CODE;
        }

        public int getPAY_WAY_RANK() {
            return PAY_WAY_RANK;
        }

        public void setPAY_WAY_RANK(int PAY_WAY_RANK) {
            this.PAY_WAY_RANK = PAY_WAY_RANK;
        }

        public String getBACK_REASON() {
            return BACK_REASON;
        }

        public void setBACK_REASON(String BACK_REASON) {
            this.BACK_REASON = BACK_REASON;
        }

        public String getCALL_PHONE() {
            return CALL_PHONE;
        }

        public void setCALL_PHONE(String CALL_PHONE) {
            this.CALL_PHONE = CALL_PHONE;
        }

        public String getPAY_NUM() {
            return PAY_NUM;
        }

        public void setPAY_NUM(String PAY_NUM) {
            this.PAY_NUM = PAY_NUM;
        }

        public String getWARRANT_NUM() {
            return WARRANT_NUM;
        }

        public void setWARRANT_NUM(String WARRANT_NUM) {
            this.WARRANT_NUM = WARRANT_NUM;
        }

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        public String getPAY_STATUS() {
            return PAY_STATUS;
        }

        public void setPAY_STATUS(String PAY_STATUS) {
            this.PAY_STATUS = PAY_STATUS;
        }

        public double getFEE() {
            return FEE;
        }

        public void setFEE(double FEE) {
            this.FEE = FEE;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public String getSTAFF_DEL() {
            return STAFF_DEL;
        }

        public void setSTAFF_DEL(String STAFF_DEL) {
            this.STAFF_DEL = STAFF_DEL;
        }

        public String getOP_TIME_STR() {
            return OP_TIME_STR;
        }

        public void setOP_TIME_STR(String OP_TIME_STR) {
            this.OP_TIME_STR = OP_TIME_STR;
        }

        public String getREG_WAY_NAME() {
            return REG_WAY_NAME;
        }

        public void setREG_WAY_NAME(String REG_WAY_NAME) {
            this.REG_WAY_NAME = REG_WAY_NAME;
        }

        public String getPAY_WAY_NAME() {
            return PAY_WAY_NAME;
        }

        public void setPAY_WAY_NAME(String PAY_WAY_NAME) {
            this.PAY_WAY_NAME = PAY_WAY_NAME;
        }

        public String getADDR() {
            return ADDR;
        }

        public void setADDR(String ADDR) {
            this.ADDR = ADDR;
        }

        public String getNAME_CN() {
            return NAME_CN;
        }

        public void setNAME_CN(String NAME_CN) {
            this.NAME_CN = NAME_CN;
        }

        public int getIS_REWARDS() {
            return IS_REWARDS;
        }

        public void setIS_REWARDS(int IS_REWARDS) {
            this.IS_REWARDS = IS_REWARDS;
        }

        /**
         * Kept as its own field; setIS_USED does not touch it, and this setter does not touch
         * IS_USED.
         */
        public String getIS_USED_STR() {
            return IS_USED_STR;
        }

        public void setIS_USED_STR(String IS_USED_STR) {
            this.IS_USED_STR = IS_USED_STR;
        }

        public String getORDER_TIME() {
            return ORDER_TIME;
        }

        public void setORDER_TIME(String ORDER_TIME) {
            this.ORDER_TIME = ORDER_TIME;
        }

        public String getTRANS_PAY_NUM() {
            return TRANS_PAY_NUM;
        }

        public void setTRANS_PAY_NUM(String TRANS_PAY_NUM) {
            this.TRANS_PAY_NUM = TRANS_PAY_NUM;
        }

        public String getPERIOD_CODE() {
            return PERIOD_CODE;
        }

        public void setPERIOD_CODE(String PERIOD_CODE) {
            this.PERIOD_CODE = PERIOD_CODE;
        }

        /**
         * Leaves every field at its default. A record built this way and parceled before any
         * setter runs writes 51 nulls, seven zero ints and two 0.0 doubles.
         */
        public ExpertRegListBean() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because every field is a string or a number and none is a file descriptor.
            return 0;
        }

        /**
         * Writes all sixty fields in declaration order. flags goes unused because no nested
         * Parcelable objects are written. Strings go through writeString, which also records null,
         * so readString returns null for those fields on the reading side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Position 1 of 60. The constructor's first read must stay readString to match.
            dest.writeString(this.ORDER_TIME_STR);
            // Position 2 is an int. If this became writeString while the reader still used
            // readInt, the read would consume string data and every later field would be shifted.
            dest.writeInt(this.IS_PATIENT);
            dest.writeString(this.ORG_ID);
            dest.writeString(this.PAY_WAY_CODE);
            dest.writeString(this.CREATE_TIME_STR);
            dest.writeString(this.USER_ID);
            dest.writeString(this.STAFF_ID);
            dest.writeInt(this.REG_WAY_RANK);
            dest.writeString(this.WEEK_CODE);
            dest.writeString(this.DEP_ID);
            dest.writeString(this.PERIOD_NAME);
            dest.writeInt(this.OP_USER_ID);
            dest.writeString(this.IS_USED);
            dest.writeString(this.OP_TIME);
            dest.writeString(this.DEP_NAME);
            dest.writeString(this.CREATE_TIME);
            dest.writeString(this.CANCEL_TIME);
            dest.writeString(this.REG_ID);
            dest.writeString(this.STAFF_NAME);
            dest.writeString(this.USER_DEL);
            dest.writeString(this.CANCEL_TIME_STR);
            // Position 22, the first double. A double takes eight bytes in the Parcel where an int
            // takes four, so pairing writeDouble with readInt would misalign the rest of the
            // stream.
            dest.writeDouble(this.TRANS_AMOUNT);
            dest.writeString(this.STAFF_USER_ID);
            dest.writeString(this.WEEK_NAME);
            dest.writeInt(this.REG_NUMBER);
            dest.writeString(this.REG_UNIQUE_ID);
            dest.writeString(this.ORG_CODE);
            dest.writeString(this.CANCEL_TAG);
            dest.writeString(this.RN);
            dest.writeString(this.OP_USER_NAME);
            dest.writeString(this.REG_WAY_CODE);
            dest.writeInt(this.PAY_WAY_RANK);
            dest.writeString(this.BACK_REASON);
            dest.writeString(this.CALL_PHONE);
            dest.writeString(this.PAY_NUM);
            dest.writeString(this.WARRANT_NUM);
            dest.writeString(this.ORG_NAME);
            dest.writeString(this.PAY_STATUS);
            // Position 39, the second double. The reader's matching readDouble sits at the same
            // position in the constructor.
            dest.writeDouble(this.FEE);
            dest.writeString(this.USER_NAME);
            dest.writeString(this.STAFF_DEL);
            dest.writeString(this.OP_TIME_STR);
            dest.writeString(this.REG_WAY_NAME);
            dest.writeString(this.PAY_WAY_NAME);
            dest.writeString(this.ADDR);
            dest.writeString(this.NAME_CN);
            dest.writeInt(this.IS_REWARDS);
            dest.writeString(this.IS_USED_STR);
            dest.writeString(this.ORDER_TIME);
            dest.writeString(this.TRANS_PAY_NUM);
            dest.writeString(this.PERIOD_CODE);
            dest.writeString(this.STAFF_ICON_URL);
            dest.writeString(this.STAFF_ICON);
            dest.writeString(this.MYD_NUM);
            dest.writeString(this.REMARK);
            dest.writeString(this.DETAIL_ADDR);
            dest.writeString(this.BACK_TYPE_STR);
            dest.writeString(this.STAFF_TYPE_NAME);
            dest.writeString(this.EV_NUM);
            // Position 60, the final value. A new field is appended after this line and paired
            // with a read placed after the last line of the constructor.
            dest.writeInt(this.STATUS);
        }

        /**
         * Rebuilds a record by reading the sixty values back in exactly the write order. It reads
         * from the Parcel's current position onward, so it must begin exactly where writeToParcel
         * began. It is protected so outside code goes through CREATOR.
         */
        protected ExpertRegListBean(Parcel in) {
            this.ORDER_TIME_STR = in.readString();
            this.IS_PATIENT = in.readInt();
            this.ORG_ID = in.readString();
            this.PAY_WAY_CODE = in.readString();
            this.CREATE_TIME_STR = in.readString();
            this.USER_ID = in.readString();
            this.STAFF_ID = in.readString();
            this.REG_WAY_RANK = in.readInt();
            this.WEEK_CODE = in.readString();
            this.DEP_ID = in.readString();
            this.PERIOD_NAME = in.readString();
            this.OP_USER_ID = in.readInt();
            this.IS_USED = in.readString();
            this.OP_TIME = in.readString();
            this.DEP_NAME = in.readString();
            this.CREATE_TIME = in.readString();
            this.CANCEL_TIME = in.readString();
            this.REG_ID = in.readString();
            this.STAFF_NAME = in.readString();
            this.USER_DEL = in.readString();
            this.CANCEL_TIME_STR = in.readString();
            // Matches the writeDouble for TRANS_AMOUNT at position 22; reading it with readInt
            // would leave four bytes unread and shift every later field.
            this.TRANS_AMOUNT = in.readDouble();
            this.STAFF_USER_ID = in.readString();
            this.WEEK_NAME = in.readString();
            this.REG_NUMBER = in.readInt();
            this.REG_UNIQUE_ID = in.readString();
            this.ORG_CODE = in.readString();
            this.CANCEL_TAG = in.readString();
            this.RN = in.readString();
            this.OP_USER_NAME = in.readString();
            this.REG_WAY_CODE = in.readString();
            this.PAY_WAY_RANK = in.readInt();
            this.BACK_REASON = in.readString();
            this.CALL_PHONE = in.readString();
            this.PAY_NUM = in.readString();
            this.WARRANT_NUM = in.readString();
            this.ORG_NAME = in.readString();
            this.PAY_STATUS = in.readString();
            // Position 39, paired with writeDouble(FEE). Every read between this one and the
            // TRANS_AMOUNT read is a string except REG_NUMBER and PAY_WAY_RANK, which are ints.
            this.FEE = in.readDouble();
            this.USER_NAME = in.readString();
            this.STAFF_DEL = in.readString();
            this.OP_TIME_STR = in.readString();
            this.REG_WAY_NAME = in.readString();
            this.PAY_WAY_NAME = in.readString();
            this.ADDR = in.readString();
            this.NAME_CN = in.readString();
            this.IS_REWARDS = in.readInt();
            this.IS_USED_STR = in.readString();
            this.ORDER_TIME = in.readString();
            this.TRANS_PAY_NUM = in.readString();
            this.PERIOD_CODE = in.readString();
            this.STAFF_ICON_URL = in.readString();
            this.STAFF_ICON = in.readString();
            this.MYD_NUM = in.readString();
            this.REMARK = in.readString();
            this.DETAIL_ADDR = in.readString();
            this.BACK_TYPE_STR = in.readString();
            this.STAFF_TYPE_NAME = in.readString();
            this.EV_NUM = in.readString();
            // The sixtieth read, taking the int written last. After it, the Parcel position sits
            // just past this record, ready for whatever was written next.
            this.STATUS = in.readInt();
        }

        /**
         * The Parcelable mechanism looks up this factory by the exact name CREATOR as a public
         * static field. Renaming it or making it non-static would stop records being rebuilt from
         * a Parcel.
         */
        public static final Creator<ExpertRegListBean> CREATOR = new Creator<ExpertRegListBean>() {
            @Override
            public ExpertRegListBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which consumes the sixty values that one
                // record wrote.
                return new ExpertRegListBean(source);
            }

            @Override
            public ExpertRegListBean[] newArray(int size) {
                // Returns an array of the requested length with every slot null; a size of 0 gives
                // an empty array.
                return new ExpertRegListBean[size];
            }
        };
    }
}
