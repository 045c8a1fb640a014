/*
 * Holds the result of a list request: an integer count plus a list of DzListBean entries, each a
 * flat record of strings, ints and one double. The outer class adds only two plain fields with
 * accessors on top of BaseResult, which it extends with itself as the type argument. Each entry
 * implements Android's Parcelable so it can be passed between components. writeToParcel writes
 * every field in one fixed sequence, and the Parcel constructor reads them back in that same
 * sequence. CREATOR is the hook the framework calls to rebuild single entries and arrays of them.
 */
package com.garvevo.Regionalization.mine.doctorOrder.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * 就医——我的名采图文问诊答综合列表 返回参数
 */

public class GetMcDzResult extends BaseResult<GetMcDzResult> {

    /**
     * Kept apart from dzList, and nothing in this class ties it to dzList.size(), so the two can
     * differ. It reads 0 until setDzCount is called.
     */
    private int dzCount;

    /**
     * Stays null until setDzList is called. The reference is stored and returned as given, so
     * changes made through it are seen by every holder of this result.
     */
    private List<DzListBean> dzList;

    public int getDzCount() {
        return dzCount;
    }

    public void setDzCount(int dzCount) {
        this.dzCount = dzCount;
    }

    public List<DzListBean> getDzList() {
        return dzList;
    }

    public void setDzList(List<DzListBean> dzList) {
        this.dzList = dzList;
    }

    /**
     * Entry record whose fields are all private and reached through get/set pairs. Beyond the
     * accessors, its only behaviour is the Parcelable round trip near the end of the class, which
     * covers all 46 fields.
     */
    public static class DzListBean implements Parcelable {
        //付款电话
        private String PAY_PHONE;
        //竞价金额
        private double PRICE;
        private String STAFF_USER_ID;
        private String CALL_PHONE;
        private String PRODUCT_ID;
        //产品名称
        private String PRODUCT_NAME;
        //创建时间
        private String CREATE_TIME;
        //org
        private String ORG_NAME;
        private String UUID;
        //状态
        private String STATUS;
        private String OP_USER_ID;
        //专家图像
        private String ICON_URL;
        private String STAFF_MOBILE;
        private String PAY_REC_NUM;
        //身份证号
        private String ID_CARD;
        private String PAY_NUM;
        private String REG_WAY_ID;
        //性别
        private int SEX;
        private int EXPERT_USER_ID;
        //医生姓名
        private String STAFF_NAME;
        private String IS_CONSULT;
        private String DZ_TYPE;
        private String PAY_WAY_ID;
        //咨询用户姓名
        private String NAME_CN;
        //职称
        private String STAFF_TYPE_NAME;
        private int DEL_STATUS;
        private String USER_ID;
        private String PAY_WAY_CODE;
        //服务开始时间
        private String START_TIME;
        private String BIRTH;
        //头像
        private String STAFF_ICON;
        //服务结束时间
        private String END_TIME;
        private String REG_WAY_CODE;
        private String DEP_NAME;
        private String USER_NAME;
        /**
         * Declared here, but in the parcel it travels right after BIRTH. Its parcel position, not
         * its declaration position, is what the write and read sides must agree on.
         */
        private int TIME_DIFF;
        private String TRANS_STATUS;
        private String OP_TIME;
        private String STAFF_ID;
        private String ROW_ID;
        private String DZ_ID;
        private String REWARDS_ID;
        private int TIMES_REMAIN;
        private int TIMES;
        private int EV_NUM;
        /**
         * Last in both declaration order and parcel order. A new field added after it must be
         * appended after SRC_ID in writeToParcel and in the Parcel constructor, in the same place
         * on both sides.
         */
        private String SRC_ID;


        public String getSRC_ID() {
            return SRC_ID;
        }

        public void setSRC_ID(String SRC_ID) {
            this.SRC_ID = SRC_ID;
        }

        public String getREWARDS_ID() {
            return REWARDS_ID;
        }

        public void setREWARDS_ID(String REWARDS_ID) {
            this.REWARDS_ID = REWARDS_ID;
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

        public String getICON_URL() {
            return ICON_URL;
        }

        public void setICON_URL(String ICON_URL) {
            this.ICON_URL = ICON_URL;
        }

        public String getSTAFF_MOBILE() {
            return STAFF_MOBILE;
        }

        public void setSTAFF_MOBILE(String STAFF_MOBILE) {
            this.STAFF_MOBILE = STAFF_MOBILE;
        }

        public String getPAY_REC_NUM() {
            return PAY_REC_NUM;
        }

        public void setPAY_REC_NUM(String PAY_REC_NUM) {
            this.PAY_REC_NUM = PAY_REC_NUM;
        }

        public String getID_CARD() {
            return ID_CARD;
        }

        public void setID_CARD(String ID_CARD) {
            this.ID_CARD = ID_CARD;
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

        public int getEXPERT_USER_ID() {
            return EXPERT_USER_ID;
        }

        public void setEXPERT_USER_ID(int EXPERT_USER_ID) {
            this.EXPERT_USER_ID = EXPERT_USER_ID;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }

        public String getIS_CONSULT() {
            return IS_CONSULT;
        }

        public void setIS_CONSULT(String IS_CONSULT) {
            this.IS_CONSULT = IS_CONSULT;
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

        public int getTIME_DIFF() {
            return TIME_DIFF;
        }

        public void setTIME_DIFF(int TIME_DIFF) {
            this.TIME_DIFF = TIME_DIFF;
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

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public int getEV_NUM() {
            return EV_NUM;
        }

        public void setEV_NUM(int EV_NUM) {
            this.EV_NUM = EV_NUM;
        }

        /**
         * Returns 0 because no field is a file descriptor. The framework uses this bit mask to
         * learn whether the parcel carries such special objects.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Parcel stores values without names, so the reader recovers them purely by position. This
         * method and the Parcel constructor must list the same fields, with the same types, in the
         * same order. For example, BIRTH is the 30th value (a string) and TIME_DIFF the 31st (an
         * int). If only the reader swapped them, readString would consume TIME_DIFF's bytes, and
         * every later field would be read from the wrong offset.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings go through writeString, which accepts null. A field never set is read back
            // as null rather than as an empty string.
            dest.writeString(this.PAY_PHONE);
            // PRICE is second in the sequence, so the reader's readDouble call must also be
            // second.
            dest.writeDouble(this.PRICE);
            dest.writeString(this.STAFF_USER_ID);
            dest.writeString(this.CALL_PHONE);
            dest.writeString(this.PRODUCT_ID);
            dest.writeString(this.PRODUCT_NAME);
            dest.writeString(this.CREATE_TIME);
            dest.writeString(this.ORG_NAME);
            dest.writeString(this.UUID);
            dest.writeString(this.STATUS);
            dest.writeString(this.OP_USER_ID);
            dest.writeString(this.ICON_URL);
            dest.writeString(this.STAFF_MOBILE);
            dest.writeString(this.PAY_REC_NUM);
            dest.writeString(this.ID_CARD);
            dest.writeString(this.PAY_NUM);
            dest.writeString(this.REG_WAY_ID);
            // SEX and EXPERT_USER_ID are ints and use writeInt. Their matching reads at the same
            // positions must be readInt, or the stream goes out of step.
            dest.writeInt(this.SEX);
            dest.writeInt(this.EXPERT_USER_ID);
            dest.writeString(this.STAFF_NAME);
            dest.writeString(this.IS_CONSULT);
            dest.writeString(this.DZ_TYPE);
            dest.writeString(this.PAY_WAY_ID);
            dest.writeString(this.NAME_CN);
            dest.writeString(this.STAFF_TYPE_NAME);
            // DEL_STATUS is an int sitting between string fields, which is another spot where
            // mixing up types would shift every later value.
            dest.writeInt(this.DEL_STATUS);
            dest.writeString(this.USER_ID);
            dest.writeString(this.PAY_WAY_CODE);
            dest.writeString(this.START_TIME);
            dest.writeString(this.BIRTH);
            dest.writeInt(this.TIME_DIFF);
            dest.writeString(this.TRANS_STATUS);
            dest.writeString(this.OP_TIME);
            // STAFF_ID is declared far below STAFF_ICON but is written just before it. Only the
            // shared write and read order matters, not the declaration order.
            dest.writeString(this.STAFF_ID);
            dest.writeString(this.STAFF_ICON);
            dest.writeString(this.REG_WAY_CODE);
            dest.writeString(this.DEP_NAME);
            dest.writeString(this.USER_NAME);
            dest.writeInt(this.TIMES_REMAIN);
            dest.writeInt(this.TIMES);
            // ROW_ID and DZ_ID are written here, before END_TIME, even though END_TIME is declared
            // much earlier. The constructor mirrors this placement.
            dest.writeString(this.ROW_ID);
            dest.writeString(this.DZ_ID);
            dest.writeString(this.END_TIME);
            // REWARDS_ID and SRC_ID have accessors at the top of the class but are written near
            // the end. Moving their accessors does not affect the parcel; moving these write calls
            // does.
            dest.writeString(this.REWARDS_ID);
            dest.writeInt(this.EV_NUM);
            dest.writeString(this.SRC_ID);

        }

        /**
         * Leaves every String null, every int 0 and PRICE 0.0. Entries filled through the setters
         * start from this state.
         */
        public DzListBean() {
        }

        /**
         * Rebuilds an entry by reading values in exactly the order writeToParcel wrote them.
         * CREATOR.createFromParcel is the caller here.
         */
        protected DzListBean(Parcel in) {
            // Each read takes the next value from the parcel's current position. This first read
            // must match the first write, and so on down to SRC_ID.
            this.PAY_PHONE = in.readString();
            this.PRICE = in.readDouble();
            this.STAFF_USER_ID = in.readString();
            this.CALL_PHONE = in.readString();
            this.PRODUCT_ID = in.readString();
            this.PRODUCT_NAME = in.readString();
            this.CREATE_TIME = in.readString();
            this.ORG_NAME = in.readString();
            this.UUID = in.readString();
            this.STATUS = in.readString();
            this.OP_USER_ID = in.readString();
            this.ICON_URL = in.readString();
            this.STAFF_MOBILE = in.readString();
            this.PAY_REC_NUM = in.readString();
            this.ID_CARD = in.readString();
            this.PAY_NUM = in.readString();
            this.REG_WAY_ID = in.readString();
            // These two readInt calls mirror the writeInt calls for SEX and EXPERT_USER_ID at the
            // same positions.
            this.SEX = in.readInt();
            this.EXPERT_USER_ID = in.readInt();
            this.STAFF_NAME = in.readString();
            this.IS_CONSULT = in.readString();
            this.DZ_TYPE = in.readString();
            this.PAY_WAY_ID = in.readString();
            this.NAME_CN = in.readString();
            this.STAFF_TYPE_NAME = in.readString();
            this.DEL_STATUS = in.readInt();
            this.USER_ID = in.readString();
            this.PAY_WAY_CODE = in.readString();
            this.START_TIME = in.readString();
            this.BIRTH = in.readString();
            // TIME_DIFF is read right after BIRTH, matching where writeToParcel put it.
            this.TIME_DIFF = in.readInt();
            this.TRANS_STATUS = in.readString();
            this.OP_TIME = in.readString();
            this.STAFF_ID = in.readString();
            this.STAFF_ICON = in.readString();
            this.REG_WAY_CODE = in.readString();
            this.DEP_NAME = in.readString();
            this.USER_NAME = in.readString();
            // TIMES_REMAIN and TIMES are read back to back, as they were written.
            this.TIMES_REMAIN = in.readInt();
            this.TIMES = in.readInt();
            this.ROW_ID = in.readString();
            this.DZ_ID = in.readString();
            // END_TIME is read here, after DZ_ID, because that is where writeToParcel placed it.
            this.END_TIME = in.readString();
            this.REWARDS_ID = in.readString();
            this.EV_NUM = in.readInt();
            // After this last read, the parcel position sits just past this entry's data. Any
            // following entry in the same parcel then starts from there.
            this.SRC_ID = in.readString();

        }

        /**
         * These id accessors come after the constructors but belong to the same field set. Each
         * field here is still part of the parcel sequence above.
         */
        public String getSTAFF_USER_ID() {
            return STAFF_USER_ID;
        }

        public void setSTAFF_USER_ID(String STAFF_USER_ID) {
            this.STAFF_USER_ID = STAFF_USER_ID;
        }

        public String getPRODUCT_ID() {
            return PRODUCT_ID;
        }

        public void setPRODUCT_ID(String PRODUCT_ID) {
            this.PRODUCT_ID = PRODUCT_ID;
        }

        public String getOP_USER_ID() {
            return OP_USER_ID;
        }

        public void setOP_USER_ID(String OP_USER_ID) {
            this.OP_USER_ID = OP_USER_ID;
        }

        public String getREG_WAY_ID() {
            return REG_WAY_ID;
        }

        public void setREG_WAY_ID(String REG_WAY_ID) {
            this.REG_WAY_ID = REG_WAY_ID;
        }

        public String getPAY_WAY_ID() {
            return PAY_WAY_ID;
        }

        public void setPAY_WAY_ID(String PAY_WAY_ID) {
            this.PAY_WAY_ID = PAY_WAY_ID;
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

        /**
         * ROW_ID and DZ_ID are adjacent in both the write and read sequences. Their setters store
         * the value without any check.
         */
        public String getROW_ID() {
            return ROW_ID;
        }

        public void setROW_ID(String ROW_ID) {
            this.ROW_ID = ROW_ID;
        }

        public String getDZ_ID() {
            return DZ_ID;
        }

        public void setDZ_ID(String DZ_ID) {
            this.DZ_ID = DZ_ID;
        }

        /**
         * Android finds this field by name when rebuilding DzListBean instances from a Parcel. It
         * has to stay public, static, final and named CREATOR.
         */
        public static final Creator<DzListBean> CREATOR = new Creator<DzListBean>() {
            @Override
            public DzListBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, so the field order lives only in that
                // constructor and in writeToParcel.
                return new DzListBean(source);
            }

            @Override
            public DzListBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the framework then fills.
                // A size of 0 gives an empty array.
                return new DzListBean[size];
            }
        };
    }
}
