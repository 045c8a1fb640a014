/*
 * Holds one schedule entry as 42 string values and lets it travel between Android components
 * inside a Parcel. The Parcel constructor and writeToParcel form a pair: writeToParcel emits every
 * field in a fixed order, the constructor reads them back in that same order, and CREATOR is the
 * hook Android calls to rebuild single instances and arrays. The only constructor takes a Parcel,
 * so code outside this package and its subclasses cannot call new DutyBean() and gets instances
 * through CREATOR, then adjusts them with the setters. Every value, counts and dates included, is
 * kept as text and returned unchanged, with no parsing or checking here.
 */
package com.garvevo.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 查询每天排班的特殊实体类
 */
public class DutyBean implements Parcelable {

    /**
     * Fields are declared in the same order that the Parcel constructor reads them and
     * writeToParcel writes them; a new field must be placed at the same position on both sides, or
     * every later value shifts into the wrong field.
     */
    private String WEEK_NO;
    private String ADD_NUM;
    /**
     * No date format is checked or converted here; whatever text arrives is written to and read
     * from the Parcel as is, and the same holds for WEEK_START_DATE and CREATE_TIME.
     */
    private String DUTY_DATE;
    private String ORG_ID;
    private String WEEK_START_DATE;
    private String QTF;
    private String GHF;
    private String DEP_CODE;
    private String PERIOD_ID;
    private String STAFF_UNIQUE_ID;
    private String REMOTE_STATUS;
    private String STAFF_ID;
    private String REG_NUM;
    private String DEP_ID;
    private String PERIOD_NAME;
    private String SEX_LIMIT;
    private String STATUS;
    private String ZLF;
    private String DUTY_ID;
    private String CREATE_TIME;
    private String DEP_NAME;
    private String STAFF_NAME;
    private String TOTAL;
    private String WEEKDAY_ID;
    private String STAFF_TYPE;
    private String STAFF_TYPE_ID;
    private String STAFF_LABLE;
    private String STAFF_TYPE_NAME;
    /**
     * Flags such as this one and HAS_FSD are strings rather than booleans, so callers compare text
     * values and must allow for null; nothing here converts them.
     */
    private String HAS_STOP;
    private String DUTY_GRADE_REL_ID;
    /**
     * Kept separately from ADD_NUM, as REG_NUM_REMAIN is from REG_NUM; nothing in this class keeps
     * a count and its remainder consistent, so setting one leaves the other as it was.
     */
    private String ADD_NUM_REMAIN;
    private String REG_NUM_REMAIN;
    private String AGE_LIMIT;
    private String ORG_CODE;
    private String YSFWF;
    private String DUTY_UUID;
    private String HAS_FSD;
    private String RN;
    private String STAFF_ICON;
    private String GOOT_AT;
    /**
     * Despite the name, this is a single String, so any splitting into items is left to the
     * caller.
     */
    private String CK_LIST;
    private String PARENT_DEP_NAME;    //父级科室名称

    /**
     * Rebuilds a bean by reading 42 strings in exactly the sequence writeToParcel wrote them;
     * Parcel values carry no names, so the read position alone decides which field receives which
     * value, and a null that was written comes back as null.
     */
    protected DutyBean(Parcel in) {
        WEEK_NO = in.readString();
        ADD_NUM = in.readString();
        DUTY_DATE = in.readString();
        ORG_ID = in.readString();
        WEEK_START_DATE = in.readString();
        QTF = in.readString();
        GHF = in.readString();
        DEP_CODE = in.readString();
        PERIOD_ID = in.readString();
        STAFF_UNIQUE_ID = in.readString();
        REMOTE_STATUS = in.readString();
        STAFF_ID = in.readString();
        REG_NUM = in.readString();
        DEP_ID = in.readString();
        PERIOD_NAME = in.readString();
        SEX_LIMIT = in.readString();
        STATUS = in.readString();
        ZLF = in.readString();
        DUTY_ID = in.readString();
        CREATE_TIME = in.readString();
        DEP_NAME = in.readString();
        STAFF_NAME = in.readString();
        TOTAL = in.readString();
        WEEKDAY_ID = in.readString();
        STAFF_TYPE = in.readString();
        STAFF_TYPE_ID = in.readString();
        STAFF_LABLE = in.readString();
        STAFF_TYPE_NAME = in.readString();
        HAS_STOP = in.readString();
        DUTY_GRADE_REL_ID = in.readString();
        ADD_NUM_REMAIN = in.readString();
        REG_NUM_REMAIN = in.readString();
        AGE_LIMIT = in.readString();
        ORG_CODE = in.readString();
        YSFWF = in.readString();
        DUTY_UUID = in.readString();
        HAS_FSD = in.readString();
        RN = in.readString();
        STAFF_ICON = in.readString();
        GOOT_AT = in.readString();
        CK_LIST = in.readString();
        PARENT_DEP_NAME = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when unmarshalling, so
     * renaming it or making it non-static leaves the framework unable to rebuild a DutyBean from a
     * Parcel.
     */
    public static final Creator<DutyBean> CREATOR = new Creator<DutyBean>() {
        @Override
        public DutyBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes exactly this bean's 42
            // strings, so values written after it in the same Parcel stay aligned for the next
            // reader.
            return new DutyBean(in);
        }

        @Override
        public DutyBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null; it is used when a
            // typed array of DutyBean is read from a Parcel.
            return new DutyBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the bean holds only strings and no file descriptors that would call for the
        // CONTENTS_FILE_DESCRIPTOR flag.
        return 0;
    }

    /**
     * Writes every field as a string in declaration order and ignores flags; this order is the
     * contract with the Parcel constructor, so moving one write without the matching read silently
     * swaps values, for example swapping the first two would put WEEK_NO into ADD_NUM.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(WEEK_NO);
        dest.writeString(ADD_NUM);
        dest.writeString(DUTY_DATE);
        dest.writeString(ORG_ID);
        dest.writeString(WEEK_START_DATE);
        dest.writeString(QTF);
        dest.writeString(GHF);
        dest.writeString(DEP_CODE);
        dest.writeString(PERIOD_ID);
        dest.writeString(STAFF_UNIQUE_ID);
        dest.writeString(REMOTE_STATUS);
        dest.writeString(STAFF_ID);
        dest.writeString(REG_NUM);
        dest.writeString(DEP_ID);
        dest.writeString(PERIOD_NAME);
        dest.writeString(SEX_LIMIT);
        dest.writeString(STATUS);
        dest.writeString(ZLF);
        dest.writeString(DUTY_ID);
        dest.writeString(CREATE_TIME);
        dest.writeString(DEP_NAME);
        dest.writeString(STAFF_NAME);
        dest.writeString(TOTAL);
        dest.writeString(WEEKDAY_ID);
        dest.writeString(STAFF_TYPE);
        dest.writeString(STAFF_TYPE_ID);
        dest.writeString(STAFF_LABLE);
        dest.writeString(STAFF_TYPE_NAME);
        dest.writeString(HAS_STOP);
        dest.writeString(DUTY_GRADE_REL_ID);
        dest.writeString(ADD_NUM_REMAIN);
        dest.writeString(REG_NUM_REMAIN);
        dest.writeString(AGE_LIMIT);
        dest.writeString(ORG_CODE);
        dest.writeString(YSFWF);
        dest.writeString(DUTY_UUID);
        dest.writeString(HAS_FSD);
        dest.writeString(RN);
        dest.writeString(STAFF_ICON);
        dest.writeString(GOOT_AT);
        dest.writeString(CK_LIST);
        // Last value written; appending a new field after this line and after the matching final
        // read in the constructor leaves every earlier position unchanged.
        dest.writeString(PARENT_DEP_NAME);
    }

    public String getWEEK_NO() {
        return WEEK_NO;
    }

    /**
     * Setters store the value as given with no validation, so null and empty strings are accepted
     * and both survive a Parcel round trip unchanged.
     */
    public void setWEEK_NO(String WEEK_NO) {
        this.WEEK_NO = WEEK_NO;
    }

    /**
     * Returned as stored text; null when never set or when null was parcelled.
     */
    public String getADD_NUM() {
        return ADD_NUM;
    }

    public void setADD_NUM(String ADD_NUM) {
        this.ADD_NUM = ADD_NUM;
    }

    public String getDUTY_DATE() {
        return DUTY_DATE;
    }

    public void setDUTY_DATE(String DUTY_DATE) {
        this.DUTY_DATE = DUTY_DATE;
    }

    public String getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(String ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getWEEK_START_DATE() {
        return WEEK_START_DATE;
    }

    public void setWEEK_START_DATE(String WEEK_START_DATE) {
        this.WEEK_START_DATE = WEEK_START_DATE;
    }

    public String getQTF() {
        return QTF;
    }

    public void setQTF(String QTF) {
        this.QTF = QTF;
    }

    public String getGHF() {
        return GHF;
    }

    public void setGHF(String GHF) {
        this.GHF = GHF;
    }

    public String getDEP_CODE() {
        return DEP_CODE;
    }

    public void setDEP_CODE(String DEP_CODE) {
        this.DEP_CODE = DEP_CODE;
    }

    public String getPERIOD_ID() {
        return PERIOD_ID;
    }

    public void setPERIOD_ID(String PERIOD_ID) {
        this.PERIOD_ID = PERIOD_ID;
    }

    public String getSTAFF_UNIQUE_ID() {
        return STAFF_UNIQUE_ID;
    }

    public void setSTAFF_UNIQUE_ID(String STAFF_UNIQUE_ID) {
        this.STAFF_UNIQUE_ID = STAFF_UNIQUE_ID;
    }

    public String getREMOTE_STATUS() {
        return REMOTE_STATUS;
    }

    public void setREMOTE_STATUS(String REMOTE_STATUS) {
        this.REMOTE_STATUS = REMOTE_STATUS;
    }

    public String getSTAFF_ID() {
        return STAFF_ID;
    }

    public void setSTAFF_ID(String STAFF_ID) {
        this.STAFF_ID = STAFF_ID;
    }

    public String getREG_NUM() {
        return REG_NUM;
    }

    public void setREG_NUM(String REG_NUM) {
        this.REG_NUM = REG_NUM;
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

    public String getSEX_LIMIT() {
        return SEX_LIMIT;
    }

    public void setSEX_LIMIT(String SEX_LIMIT) {
        this.SEX_LIMIT = SEX_LIMIT;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getZLF() {
        return ZLF;
    }

    public void setZLF(String ZLF) {
        this.ZLF = ZLF;
    }

    public String getDUTY_ID() {
        return DUTY_ID;
    }

    public void setDUTY_ID(String DUTY_ID) {
        this.DUTY_ID = DUTY_ID;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getDEP_NAME() {
        return DEP_NAME;
    }

    public void setDEP_NAME(String DEP_NAME) {
        this.DEP_NAME = DEP_NAME;
    }

    public String getSTAFF_NAME() {
        return STAFF_NAME;
    }

    public void setSTAFF_NAME(String STAFF_NAME) {
        this.STAFF_NAME = STAFF_NAME;
    }

    public String getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(String TOTAL) {
        this.TOTAL = TOTAL;
    }

    public String getWEEKDAY_ID() {
        return WEEKDAY_ID;
    }

    public void setWEEKDAY_ID(String WEEKDAY_ID) {
        this.WEEKDAY_ID = WEEKDAY_ID;
    }

    public String getSTAFF_TYPE() {
        return STAFF_TYPE;
    }

    public void setSTAFF_TYPE(String STAFF_TYPE) {
        this.STAFF_TYPE = STAFF_TYPE;
    }

    public String getSTAFF_TYPE_ID() {
        return STAFF_TYPE_ID;
    }

    public void setSTAFF_TYPE_ID(String STAFF_TYPE_ID) {
        this.STAFF_TYPE_ID = STAFF_TYPE_ID;
    }

    public String getSTAFF_LABLE() {
        return STAFF_LABLE;
    }

    public void setSTAFF_LABLE(String STAFF_LABLE) {
        this.STAFF_LABLE = STAFF_LABLE;
    }

    public String getSTAFF_TYPE_NAME() {
        return STAFF_TYPE_NAME;
    }

    public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
        this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
    }

    public String getHAS_STOP() {
        return HAS_STOP;
    }

    public void setHAS_STOP(String HAS_STOP) {
        this.HAS_STOP = HAS_STOP;
    }

    public String getDUTY_GRADE_REL_ID() {
        return DUTY_GRADE_REL_ID;
    }

    public void setDUTY_GRADE_REL_ID(String DUTY_GRADE_REL_ID) {
        this.DUTY_GRADE_REL_ID = DUTY_GRADE_REL_ID;
    }

    public String getADD_NUM_REMAIN() {
        return ADD_NUM_REMAIN;
    }

    public void setADD_NUM_REMAIN(String ADD_NUM_REMAIN) {
        this.ADD_NUM_REMAIN = ADD_NUM_REMAIN;
    }

    public String getREG_NUM_REMAIN() {
        return REG_NUM_REMAIN;
    }

    public void setREG_NUM_REMAIN(String REG_NUM_REMAIN) {
        this.REG_NUM_REMAIN = REG_NUM_REMAIN;
    }

    public String getAGE_LIMIT() {
        return AGE_LIMIT;
    }

    public void setAGE_LIMIT(String AGE_LIMIT) {
        this.AGE_LIMIT = AGE_LIMIT;
    }

    public String getORG_CODE() {
        return ORG_CODE;
    }

    public void setORG_CODE(String ORG_CODE) {
        this.ORG_CODE = ORG_CODE;
    }

    public String getYSFWF() {
        return YSFWF;
    }

    public void setYSFWF(String YSFWF) {
        this.YSFWF = YSFWF;
    }

    public String getDUTY_UUID() {
        return DUTY_UUID;
    }

    public void setDUTY_UUID(String DUTY_UUID) {
        this.DUTY_UUID = DUTY_UUID;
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

    public String getSTAFF_ICON() {
        return STAFF_ICON;
    }

    public void setSTAFF_ICON(String STAFF_ICON) {
        this.STAFF_ICON = STAFF_ICON;
    }

    public String getGOOT_AT() {
        return GOOT_AT;
    }

    public void setGOOT_AT(String GOOT_AT) {
        this.GOOT_AT = GOOT_AT;
    }

    public String getCK_LIST() {
        return CK_LIST;
    }

    public void setCK_LIST(String CK_LIST) {
        this.CK_LIST = CK_LIST;
    }

    public String getPARENT_DEP_NAME() {
        return PARENT_DEP_NAME;
    }

    /**
     * Besides the Parcel constructor, this is the only way to change the value that
     * getPARENT_DEP_NAME returns.
     */
    public void sePARENT_DEP_NAME(String PARENT_DEP_NAME) {
        this.PARENT_DEP_NAME = PARENT_DEP_NAME;
    }
}
