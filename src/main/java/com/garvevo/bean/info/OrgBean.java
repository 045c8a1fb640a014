/*
 * Holds one record of 53 String fields with a getter and setter for each, and lets it travel
 * between Android components through a Parcel. writeToParcel flattens the fields into the parcel
 * one string at a time, and the protected Parcel constructor, reached through CREATOR, reads them
 * back in exactly the same order. A parcel stores no field names, so position alone decides which
 * value lands in which field. No value is parsed, checked or defaulted: whatever the setters
 * store, including null, is what gets written and restored.
 */
package com.garvevo.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable is what allows an instance to be put into an Intent or Bundle and
 * rebuilt on the other side through CREATOR.
 */
public class OrgBean implements Parcelable {

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors, so no special
     * content flags apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 53 fields as strings; the flags argument is not consulted, because plain strings
     * need no different handling for return values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format: the Parcel constructor must read the
        // same fields in the same order, ORG_ID first and DISTANCE last.
        dest.writeString(this.ORG_ID);
        dest.writeString(this.REG_FUND);
        dest.writeString(this.HAS_SYX);
        dest.writeString(this.LICENSE_NO);
        dest.writeString(this.REG_NUM);
        dest.writeString(this.ORG_REMARK);
        dest.writeString(this.SORT_RANK);
        dest.writeString(this.HAS_REG_CONFIRM);
        dest.writeString(this.STATUS);
        dest.writeString(this.EV_COUNT);
        dest.writeString(this.OPERATOR_SRC);
        // POINT_Y is written before POINT_X, and the constructor mirrors that; since both are
        // Strings, swapping the order on only one side would raise no error and would silently put
        // the POINT_Y value into POINT_X.
        dest.writeString(this.POINT_Y);
        dest.writeString(this.POINT_X);
        dest.writeString(this.HAS_LOCKNUM);
        dest.writeString(this.AREA_NAME);
        dest.writeString(this.ORG_GRADE_NAME);
        dest.writeString(this.IS_DISPLAY);
        dest.writeString(this.HAS_EHCRM);
        dest.writeString(this.NODE_LEVEL);
        dest.writeString(this.ORG_ADDR);
        dest.writeString(this.ORG_CODE);
        dest.writeString(this.ORG_MSGMONEY);
        dest.writeString(this.HAS_FSD);
        dest.writeString(this.RN);
        dest.writeString(this.HAS_DUTY);
        dest.writeString(this.SPELLING);
        dest.writeString(this.AREA_ID);
        dest.writeString(this.CONTACT_WAY);
        dest.writeString(this.ORG_IMG1);
        dest.writeString(this.ADDR_ID);
        dest.writeString(this.ORG_IMG2);
        dest.writeString(this.HAS_REMOTE_REG);
        dest.writeString(this.ORG_NATURE);
        dest.writeString(this.OWNSHIP);
        dest.writeString(this.ORG_TYPE_ID);
        dest.writeString(this.HAS_CKCARD);
        dest.writeString(this.EV_DETAIL_NUM);
        dest.writeString(this.RECOUP_WAY);
        dest.writeString(this.CONTACT_NAME);
        dest.writeString(this.ORG_SHORT_NAME);
        dest.writeString(this.ORG_TYPE_NAME);
        dest.writeString(this.ORG_NAME);
        dest.writeString(this.STAFF_NUM);
        dest.writeString(this.ORG_GRADE_ID);
        dest.writeString(this.HAS_WEB_PRINT);
        dest.writeString(this.IS_LEAF);
        dest.writeString(this.OPERATOR);
        dest.writeString(this.HOME_PAGE);
        dest.writeString(this.HAS_PZ);
        dest.writeString(this.HAS_CKLIST);
        dest.writeString(this.CHECK_UUID);
        dest.writeString(this.EV_NUM);
        // A field added anywhere in this list must be read at the same position in the Parcel
        // constructor, or each read after that point takes its neighbour's value.
        dest.writeString(this.DISTANCE);
    }

    /**
     * Leaves every field null; callers fill the object through the setters.
     */
    public OrgBean() {
    }

    /**
     * Called from CREATOR.createFromParcel and expects a parcel produced by writeToParcel,
     * positioned at this object's first string.
     */
    protected OrgBean(Parcel in) {
        // The 53 readString calls match the 53 writeString calls one for one, so the parcel is
        // left positioned just after this object for whatever was written next.
        this.ORG_ID = in.readString();
        this.REG_FUND = in.readString();
        this.HAS_SYX = in.readString();
        this.LICENSE_NO = in.readString();
        this.REG_NUM = in.readString();
        this.ORG_REMARK = in.readString();
        this.SORT_RANK = in.readString();
        this.HAS_REG_CONFIRM = in.readString();
        this.STATUS = in.readString();
        this.EV_COUNT = in.readString();
        this.OPERATOR_SRC = in.readString();
        this.POINT_Y = in.readString();
        this.POINT_X = in.readString();
        this.HAS_LOCKNUM = in.readString();
        this.AREA_NAME = in.readString();
        this.ORG_GRADE_NAME = in.readString();
        this.IS_DISPLAY = in.readString();
        this.HAS_EHCRM = in.readString();
        this.NODE_LEVEL = in.readString();
        this.ORG_ADDR = in.readString();
        this.ORG_CODE = in.readString();
        this.ORG_MSGMONEY = in.readString();
        this.HAS_FSD = in.readString();
        this.RN = in.readString();
        this.HAS_DUTY = in.readString();
        this.SPELLING = in.readString();
        this.AREA_ID = in.readString();
        this.CONTACT_WAY = in.readString();
        this.ORG_IMG1 = in.readString();
        this.ADDR_ID = in.readString();
        this.ORG_IMG2 = in.readString();
        this.HAS_REMOTE_REG = in.readString();
        this.ORG_NATURE = in.readString();
        this.OWNSHIP = in.readString();
        this.ORG_TYPE_ID = in.readString();
        this.HAS_CKCARD = in.readString();
        this.EV_DETAIL_NUM = in.readString();
        this.RECOUP_WAY = in.readString();
        this.CONTACT_NAME = in.readString();
        this.ORG_SHORT_NAME = in.readString();
        this.ORG_TYPE_NAME = in.readString();
        this.ORG_NAME = in.readString();
        this.STAFF_NUM = in.readString();
        this.ORG_GRADE_ID = in.readString();
        this.HAS_WEB_PRINT = in.readString();
        this.IS_LEAF = in.readString();
        this.OPERATOR = in.readString();
        this.HOME_PAGE = in.readString();
        this.HAS_PZ = in.readString();
        this.HAS_CKLIST = in.readString();
        this.CHECK_UUID = in.readString();
        this.EV_NUM = in.readString();
        this.DISTANCE = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling, so it must stay public,
     * static and named exactly this.
     */
    public static final Parcelable.Creator<OrgBean> CREATOR = new Parcelable.Creator<OrgBean>() {
        @Override
        public OrgBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so all field decoding stays in one place.
            return new OrgBean(source);
        }

        @Override
        public OrgBean[] newArray(int size) {
            // Returns an array of the requested length whose slots start as null; the framework
            // fills it when an array of OrgBean is unparcelled.
            return new OrgBean[size];
        }
    };

    /**
     * Declaration order is not the parcel order; that order is fixed only by writeToParcel and the
     * Parcel constructor, so reordering these declarations changes nothing.
     */
    private String ORG_ID;
    private String REG_FUND;
    private String HAS_SYX;
    private String LICENSE_NO;
    private String REG_NUM;
    private String ORG_REMARK;
    private String SORT_RANK;
    private String HAS_REG_CONFIRM;
    private String STATUS;
    private String EV_COUNT;
    private String OPERATOR_SRC;
    /**
     * POINT_Y, POINT_X, DISTANCE and the count fields are all Strings; this class never converts
     * them, so a non-numeric or empty value is stored and parcelled as it is.
     */
    private String POINT_Y;
    private String POINT_X;
    private String HAS_LOCKNUM;
    private String AREA_NAME;
    private String ORG_GRADE_NAME;
    private String IS_DISPLAY;
    private String HAS_EHCRM;
    private String NODE_LEVEL;
    private String ORG_ADDR;
    private String ORG_CODE;
    private String ORG_MSGMONEY;
    private String HAS_FSD;
    private String RN;
    private String HAS_DUTY;
    private String SPELLING;
    private String AREA_ID;
    private String CONTACT_WAY;
    private String ORG_IMG1;
    private String ADDR_ID;
    private String ORG_IMG2;
    private String HAS_REMOTE_REG;
    private String ORG_NATURE;
    private String OWNSHIP;
    private String ORG_TYPE_ID;
    private String HAS_CKCARD;
    private String EV_DETAIL_NUM;
    private String RECOUP_WAY;
    private String CONTACT_NAME;
    private String ORG_SHORT_NAME;
    private String ORG_TYPE_NAME;
    private String ORG_NAME;
    private String STAFF_NUM;
    private String ORG_GRADE_ID;
    private String HAS_WEB_PRINT;
    private String IS_LEAF;
    private String OPERATOR;
    private String HOME_PAGE;
    private String HAS_PZ;
    private String HAS_CKLIST;
    private String CHECK_UUID;
    private String EV_NUM;
    private String DISTANCE;

    /**
     * The accessors below are plain reads and writes with no validation; a setter given null
     * stores null, and that null survives a round trip through writeToParcel and the Parcel
     * constructor.
     */
    public String getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(String ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getREG_FUND() {
        return REG_FUND;
    }

    public void setREG_FUND(String REG_FUND) {
        this.REG_FUND = REG_FUND;
    }

    public String getHAS_SYX() {
        return HAS_SYX;
    }

    public void setHAS_SYX(String HAS_SYX) {
        this.HAS_SYX = HAS_SYX;
    }

    public String getLICENSE_NO() {
        return LICENSE_NO;
    }

    public void setLICENSE_NO(String LICENSE_NO) {
        this.LICENSE_NO = LICENSE_NO;
    }

    public String getREG_NUM() {
        return REG_NUM;
    }

    public void setREG_NUM(String REG_NUM) {
        this.REG_NUM = REG_NUM;
    }

    public String getORG_REMARK() {
        return ORG_REMARK;
    }

    public void setORG_REMARK(String ORG_REMARK) {
        this.ORG_REMARK = ORG_REMARK;
    }

    public String getSORT_RANK() {
        return SORT_RANK;
    }

    public void setSORT_RANK(String SORT_RANK) {
        this.SORT_RANK = SORT_RANK;
    }

    public String getHAS_REG_CONFIRM() {
        return HAS_REG_CONFIRM;
    }

    public void setHAS_REG_CONFIRM(String HAS_REG_CONFIRM) {
        this.HAS_REG_CONFIRM = HAS_REG_CONFIRM;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getEV_COUNT() {
        return EV_COUNT;
    }

    public void setEV_COUNT(String EV_COUNT) {
        this.EV_COUNT = EV_COUNT;
    }

    public String getOPERATOR_SRC() {
        return OPERATOR_SRC;
    }

    public void setOPERATOR_SRC(String OPERATOR_SRC) {
        this.OPERATOR_SRC = OPERATOR_SRC;
    }

    public String getPOINT_Y() {
        return POINT_Y;
    }

    public void setPOINT_Y(String POINT_Y) {
        this.POINT_Y = POINT_Y;
    }

    public String getPOINT_X() {
        return POINT_X;
    }

    public void setPOINT_X(String POINT_X) {
        this.POINT_X = POINT_X;
    }

    public String getHAS_LOCKNUM() {
        return HAS_LOCKNUM;
    }

    public void setHAS_LOCKNUM(String HAS_LOCKNUM) {
        this.HAS_LOCKNUM = HAS_LOCKNUM;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public String getORG_GRADE_NAME() {
        return ORG_GRADE_NAME;
    }

    public void setORG_GRADE_NAME(String ORG_GRADE_NAME) {
        this.ORG_GRADE_NAME = ORG_GRADE_NAME;
    }

    public String getIS_DISPLAY() {
        return IS_DISPLAY;
    }

    public void setIS_DISPLAY(String IS_DISPLAY) {
        this.IS_DISPLAY = IS_DISPLAY;
    }

    public String getHAS_EHCRM() {
        return HAS_EHCRM;
    }

    public void setHAS_EHCRM(String HAS_EHCRM) {
        this.HAS_EHCRM = HAS_EHCRM;
    }

    public String getNODE_LEVEL() {
        return NODE_LEVEL;
    }

    public void setNODE_LEVEL(String NODE_LEVEL) {
        this.NODE_LEVEL = NODE_LEVEL;
    }

    public String getORG_ADDR() {
        return ORG_ADDR;
    }

    public void setORG_ADDR(String ORG_ADDR) {
        this.ORG_ADDR = ORG_ADDR;
    }

    public String getORG_CODE() {
        return ORG_CODE;
    }

    public void setORG_CODE(String ORG_CODE) {
        this.ORG_CODE = ORG_CODE;
    }

    public String getORG_MSGMONEY() {
        return ORG_MSGMONEY;
    }

    public void setORG_MSGMONEY(String ORG_MSGMONEY) {
        this.ORG_MSGMONEY = ORG_MSGMONEY;
    }

    public String getHAS_FSD() {
        return HAS_FSD;
    }

    public void setHAS_FSD(String HAS_FSD) {
        this.HAS_FSD = HAS_FSD;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }

    public String getHAS_DUTY() {
        return HAS_DUTY;
    }

    public void setHAS_DUTY(String HAS_DUTY) {
        this.HAS_DUTY = HAS_DUTY;
    }

    public String getSPELLING() {
        return SPELLING;
    }

    public void setSPELLING(String SPELLING) {
        this.SPELLING = SPELLING;
    }

    public String getAREA_ID() {
        return AREA_ID;
    }

    public void setAREA_ID(String AREA_ID) {
        this.AREA_ID = AREA_ID;
    }

    public String getCONTACT_WAY() {
        return CONTACT_WAY;
    }

    public void setCONTACT_WAY(String CONTACT_WAY) {
        this.CONTACT_WAY = CONTACT_WAY;
    }

    public String getORG_IMG1() {
        return ORG_IMG1;
    }

    public void setORG_IMG1(String ORG_IMG1) {
        this.ORG_IMG1 = ORG_IMG1;
    }

    public String getADDR_ID() {
        return ADDR_ID;
    }

    public void setADDR_ID(String ADDR_ID) {
        this.ADDR_ID = ADDR_ID;
    }

    public String getORG_IMG2() {
        return ORG_IMG2;
    }

    public void setORG_IMG2(String ORG_IMG2) {
        this.ORG_IMG2 = ORG_IMG2;
    }

    public String getHAS_REMOTE_REG() {
        return HAS_REMOTE_REG;
    }

    public void setHAS_REMOTE_REG(String HAS_REMOTE_REG) {
        this.HAS_REMOTE_REG = HAS_REMOTE_REG;
    }

    public String getORG_NATURE() {
        return ORG_NATURE;
    }

    public void setORG_NATURE(String ORG_NATURE) {
        this.ORG_NATURE = ORG_NATURE;
    }

    public String getOWNSHIP() {
        return OWNSHIP;
    }

    public void setOWNSHIP(String OWNSHIP) {
        this.OWNSHIP = OWNSHIP;
    }

    public String getORG_TYPE_ID() {
        return ORG_TYPE_ID;
    }

    public void setORG_TYPE_ID(String ORG_TYPE_ID) {
        this.ORG_TYPE_ID = ORG_TYPE_ID;
    }

    public String getHAS_CKCARD() {
        return HAS_CKCARD;
    }

    public void setHAS_CKCARD(String HAS_CKCARD) {
        this.HAS_CKCARD = HAS_CKCARD;
    }

    public String getEV_DETAIL_NUM() {
        return EV_DETAIL_NUM;
    }

    public void setEV_DETAIL_NUM(String EV_DETAIL_NUM) {
        this.EV_DETAIL_NUM = EV_DETAIL_NUM;
    }

    public String getRECOUP_WAY() {
        return RECOUP_WAY;
    }

    public void setRECOUP_WAY(String RECOUP_WAY) {
        this.RECOUP_WAY = RECOUP_WAY;
    }

    public String getCONTACT_NAME() {
        return CONTACT_NAME;
    }

    public void setCONTACT_NAME(String CONTACT_NAME) {
        this.CONTACT_NAME = CONTACT_NAME;
    }

    public String getORG_SHORT_NAME() {
        return ORG_SHORT_NAME;
    }

    public void setORG_SHORT_NAME(String ORG_SHORT_NAME) {
        this.ORG_SHORT_NAME = ORG_SHORT_NAME;
    }

    public String getORG_TYPE_NAME() {
        return ORG_TYPE_NAME;
    }

    public void setORG_TYPE_NAME(String ORG_TYPE_NAME) {
        this.ORG_TYPE_NAME = ORG_TYPE_NAME;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getSTAFF_NUM() {
        return STAFF_NUM;
    }

    public void setSTAFF_NUM(String STAFF_NUM) {
        this.STAFF_NUM = STAFF_NUM;
    }

    public String getORG_GRADE_ID() {
        return ORG_GRADE_ID;
    }

    public void setORG_GRADE_ID(String ORG_GRADE_ID) {
        this.ORG_GRADE_ID = ORG_GRADE_ID;
    }

    public String getHAS_WEB_PRINT() {
        return HAS_WEB_PRINT;
    }

    public void setHAS_WEB_PRINT(String HAS_WEB_PRINT) {
        this.HAS_WEB_PRINT = HAS_WEB_PRINT;
    }

    public String getIS_LEAF() {
        return IS_LEAF;
    }

    public void setIS_LEAF(String IS_LEAF) {
        this.IS_LEAF = IS_LEAF;
    }

    public String getOPERATOR() {
        return OPERATOR;
    }

    public void setOPERATOR(String OPERATOR) {
        this.OPERATOR = OPERATOR;
    }

    public String getHOME_PAGE() {
        return HOME_PAGE;
    }

    public void setHOME_PAGE(String HOME_PAGE) {
        this.HOME_PAGE = HOME_PAGE;
    }

    public String getHAS_PZ() {
        return HAS_PZ;
    }

    public void setHAS_PZ(String HAS_PZ) {
        this.HAS_PZ = HAS_PZ;
    }

    public String getHAS_CKLIST() {
        return HAS_CKLIST;
    }

    public void setHAS_CKLIST(String HAS_CKLIST) {
        this.HAS_CKLIST = HAS_CKLIST;
    }

    public String getCHECK_UUID() {
        return CHECK_UUID;
    }

    public void setCHECK_UUID(String CHECK_UUID) {
        this.CHECK_UUID = CHECK_UUID;
    }

    public String getEV_NUM() {
        return EV_NUM;
    }

    public void setEV_NUM(String EV_NUM) {
        this.EV_NUM = EV_NUM;
    }

    /**
     * Like every getter here, returns the value exactly as it was set or restored from a parcel,
     * which may be null; a caller that needs a number must parse it and handle null itself.
     */
    public String getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(String DISTANCE) {
        this.DISTANCE = DISTANCE;
    }
}
