/*
 * Carries a flat record of staff, patient, group, department, registration and visit fields, and
 * moves it through an Android Parcel between components. The accessors only store and return
 * values; no method derives, checks or converts anything. writeToParcel and the Parcel constructor
 * handle all 35 fields in one matching order, which follows the accessor order rather than the
 * declaration order. CREATOR hands the platform that constructor.
 */
package com.garvevo.Regionalization.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffPatientInfo implements Parcelable {

    /**
     * Stored as an int, so an unset value reads back as 0 and cannot be told apart from a real 0.
     * The same holds for every int field in this class.
     */
    private int RN;
    private String STATUS;
    /**
     * Identifiers come in mixed types. This and STAFF_UNIQUE_ID are text, while STAFF_USER_ID,
     * USER_ID, OP_USER_ID, GROUP_ID, REL_ID and REGISTER_ID are ints, so compare each through its
     * own type.
     */
    private String PATIENT_UNIQUE_ID;
    private int STAFF_USER_ID;
    private String GOOT_AT;
    /**
     * Kept side by side with STAFF_USER_ID and OP_USER_ID, and this class never links the three
     * ids to each other.
     */
    private int USER_ID;
    /**
     * This class has no mapping from this number to a label; it is passed through unchanged.
     */
    private int SEX;
    /**
     * Kept apart from PATIENT_BIRTH; nothing here computes one from the other, so whoever sets
     * them must keep them consistent.
     */
    private int AGE;
    private String DEP_NAME;
    private String USER_NAME;
    private String STAFF_ICON_URL;
    /**
     * One of three image addresses, with STAFF_ICON_URL and ICON_URL, each stored as given with no
     * check.
     */
    private String OP_ICON_URL;
    private String STAFF_UNIQUE_ID;
    private String REMARK;
    /**
     * Held as text although it names a count. Any arithmetic needs the caller to parse it and
     * handle null or non-numeric values.
     */
    private String CONSULT_COUNT;
    private int OP_USER_ID;
    private String ICON_URL;
    /**
     * Text rather than a boolean, and this class never interprets it.
     */
    private String FREE_CONSULT;
    private String PT_CODE;
    /**
     * This and the other date and time fields (AUDIT_TIME, PATIENT_BIRTH, REGISTER_TIME) are plain
     * strings that get no parsing or format check here.
     */
    private String VISIT_DATE;
    /**
     * Plain int; this class never sorts by it.
     */
    private int SORT;
    private String PATIENT_ACC;
    private String AUDIT_TIME;
    private String GROUP_NAME;
    private String STAFF_NAME;
    private String SUGGEST_CODE;
    private String DISEASE;
    private String STAFF_TYPE_NAME;
    private int GROUP_ID;
    private String CERT;
    private String PATIENT_BIRTH;
    private int REL_ID;
    private int REGISTER_ID;
    private String REGISTER_TIME;
    private String OP_USER_NAME;

    public String getPATIENT_UNIQUE_ID() {
        return PATIENT_UNIQUE_ID;
    }

    public void setPATIENT_UNIQUE_ID(String PATIENT_UNIQUE_ID) {
        this.PATIENT_UNIQUE_ID = PATIENT_UNIQUE_ID;
    }

    public int getSTAFF_USER_ID() {
        return STAFF_USER_ID;
    }

    public void setSTAFF_USER_ID(int STAFF_USER_ID) {
        this.STAFF_USER_ID = STAFF_USER_ID;
    }

    public String getSTAFF_ICON_URL() {
        return STAFF_ICON_URL;
    }

    public void setSTAFF_ICON_URL(String STAFF_ICON_URL) {
        this.STAFF_ICON_URL = STAFF_ICON_URL;
    }

    public String getOP_ICON_URL() {
        return OP_ICON_URL;
    }

    public void setOP_ICON_URL(String OP_ICON_URL) {
        this.OP_ICON_URL = OP_ICON_URL;
    }

    public String getSTAFF_UNIQUE_ID() {
        return STAFF_UNIQUE_ID;
    }

    public void setSTAFF_UNIQUE_ID(String STAFF_UNIQUE_ID) {
        this.STAFF_UNIQUE_ID = STAFF_UNIQUE_ID;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getCONSULT_COUNT() {
        return CONSULT_COUNT;
    }

    public void setCONSULT_COUNT(String CONSULT_COUNT) {
        this.CONSULT_COUNT = CONSULT_COUNT;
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

    public String getGOOT_AT() {
        return GOOT_AT;
    }

    public void setGOOT_AT(String GOOT_AT) {
        this.GOOT_AT = GOOT_AT;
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

    public String getFREE_CONSULT() {
        return FREE_CONSULT;
    }

    public void setFREE_CONSULT(String FREE_CONSULT) {
        this.FREE_CONSULT = FREE_CONSULT;
    }

    public String getPT_CODE() {
        return PT_CODE;
    }

    public void setPT_CODE(String PT_CODE) {
        this.PT_CODE = PT_CODE;
    }

    public String getVISIT_DATE() {
        return VISIT_DATE;
    }

    public void setVISIT_DATE(String VISIT_DATE) {
        this.VISIT_DATE = VISIT_DATE;
    }

    public int getSORT() {
        return SORT;
    }

    public void setSORT(int SORT) {
        this.SORT = SORT;
    }

    public String getPATIENT_ACC() {
        return PATIENT_ACC;
    }

    public void setPATIENT_ACC(String PATIENT_ACC) {
        this.PATIENT_ACC = PATIENT_ACC;
    }

    public String getAUDIT_TIME() {
        return AUDIT_TIME;
    }

    public void setAUDIT_TIME(String AUDIT_TIME) {
        this.AUDIT_TIME = AUDIT_TIME;
    }

    public int getSEX() {
        return SEX;
    }

    public void setSEX(int SEX) {
        this.SEX = SEX;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String GROUP_NAME) {
        this.GROUP_NAME = GROUP_NAME;
    }

    public String getSTAFF_NAME() {
        return STAFF_NAME;
    }

    public void setSTAFF_NAME(String STAFF_NAME) {
        this.STAFF_NAME = STAFF_NAME;
    }

    public String getSUGGEST_CODE() {
        return SUGGEST_CODE;
    }

    public void setSUGGEST_CODE(String SUGGEST_CODE) {
        this.SUGGEST_CODE = SUGGEST_CODE;
    }

    public String getDISEASE() {
        return DISEASE;
    }

    public void setDISEASE(String DISEASE) {
        this.DISEASE = DISEASE;
    }

    public String getSTAFF_TYPE_NAME() {
        return STAFF_TYPE_NAME;
    }

    public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
        this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
    }

    public int getGROUP_ID() {
        return GROUP_ID;
    }

    public void setGROUP_ID(int GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    public int getAGE() {
        return AGE;
    }

    public void setAGE(int AGE) {
        this.AGE = AGE;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getCERT() {
        return CERT;
    }

    public void setCERT(String CERT) {
        this.CERT = CERT;
    }

    public String getPATIENT_BIRTH() {
        return PATIENT_BIRTH;
    }

    public void setPATIENT_BIRTH(String PATIENT_BIRTH) {
        this.PATIENT_BIRTH = PATIENT_BIRTH;
    }

    public int getREL_ID() {
        return REL_ID;
    }

    public void setREL_ID(int REL_ID) {
        this.REL_ID = REL_ID;
    }

    public int getREGISTER_ID() {
        return REGISTER_ID;
    }

    public void setREGISTER_ID(int REGISTER_ID) {
        this.REGISTER_ID = REGISTER_ID;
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

    public String getREGISTER_TIME() {
        return REGISTER_TIME;
    }

    public void setREGISTER_TIME(String REGISTER_TIME) {
        this.REGISTER_TIME = REGISTER_TIME;
    }

    public String getOP_USER_NAME() {
        return OP_USER_NAME;
    }

    public void setOP_USER_NAME(String OP_USER_NAME) {
        this.OP_USER_NAME = OP_USER_NAME;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel keeps no names or types, so this list and the reads in the Parcel constructor must
     * match entry for entry. Swapping two lines, say STAFF_USER_ID and STAFF_ICON_URL, would make
     * the reader take an int where a string was written and shift every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed: Parcel records the null, and readString returns null for it.
        dest.writeString(this.PATIENT_UNIQUE_ID);
        dest.writeInt(this.STAFF_USER_ID);
        dest.writeString(this.STAFF_ICON_URL);
        dest.writeString(this.OP_ICON_URL);
        dest.writeString(this.STAFF_UNIQUE_ID);
        dest.writeString(this.REMARK);
        dest.writeString(this.CONSULT_COUNT);
        dest.writeInt(this.RN);
        dest.writeString(this.STATUS);
        dest.writeString(this.GOOT_AT);
        dest.writeInt(this.OP_USER_ID);
        dest.writeString(this.ICON_URL);
        dest.writeString(this.FREE_CONSULT);
        dest.writeString(this.PT_CODE);
        dest.writeString(this.VISIT_DATE);
        dest.writeInt(this.SORT);
        dest.writeString(this.PATIENT_ACC);
        dest.writeString(this.AUDIT_TIME);
        dest.writeInt(this.SEX);
        dest.writeString(this.GROUP_NAME);
        dest.writeString(this.STAFF_NAME);
        dest.writeString(this.SUGGEST_CODE);
        dest.writeString(this.DISEASE);
        dest.writeString(this.STAFF_TYPE_NAME);
        dest.writeInt(this.GROUP_ID);
        dest.writeInt(this.AGE);
        dest.writeInt(this.USER_ID);
        dest.writeString(this.CERT);
        dest.writeString(this.PATIENT_BIRTH);
        dest.writeInt(this.REL_ID);
        dest.writeInt(this.REGISTER_ID);
        dest.writeString(this.DEP_NAME);
        dest.writeString(this.USER_NAME);
        dest.writeString(this.REGISTER_TIME);
        // Last field written, so the reader must also read it last, after REGISTER_TIME.
        dest.writeString(this.OP_USER_NAME);
    }

    /**
     * Leaves strings null and ints 0 until the setters fill them.
     */
    public StaffPatientInfo() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Each readInt or readString mirrors the
     * write call at the same position.
     */
    protected StaffPatientInfo(Parcel in) {
        this.PATIENT_UNIQUE_ID = in.readString();
        this.STAFF_USER_ID = in.readInt();
        this.STAFF_ICON_URL = in.readString();
        this.OP_ICON_URL = in.readString();
        this.STAFF_UNIQUE_ID = in.readString();
        this.REMARK = in.readString();
        this.CONSULT_COUNT = in.readString();
        this.RN = in.readInt();
        this.STATUS = in.readString();
        this.GOOT_AT = in.readString();
        this.OP_USER_ID = in.readInt();
        this.ICON_URL = in.readString();
        this.FREE_CONSULT = in.readString();
        this.PT_CODE = in.readString();
        this.VISIT_DATE = in.readString();
        this.SORT = in.readInt();
        this.PATIENT_ACC = in.readString();
        this.AUDIT_TIME = in.readString();
        this.SEX = in.readInt();
        this.GROUP_NAME = in.readString();
        this.STAFF_NAME = in.readString();
        this.SUGGEST_CODE = in.readString();
        this.DISEASE = in.readString();
        this.STAFF_TYPE_NAME = in.readString();
        this.GROUP_ID = in.readInt();
        this.AGE = in.readInt();
        this.USER_ID = in.readInt();
        this.CERT = in.readString();
        this.PATIENT_BIRTH = in.readString();
        this.REL_ID = in.readInt();
        this.REGISTER_ID = in.readInt();
        this.DEP_NAME = in.readString();
        this.USER_NAME = in.readString();
        this.REGISTER_TIME = in.readString();
        this.OP_USER_NAME = in.readString();
    }

    /**
     * The platform finds this exact static field name when it unparcels an object.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<StaffPatientInfo> CREATOR = new Parcelable.Creator<StaffPatientInfo>() {
        @Override
        public StaffPatientInfo createFromParcel(Parcel source) {
            return new StaffPatientInfo(source);
        }

        @Override
        public StaffPatientInfo[] newArray(int size) {
            return new StaffPatientInfo[size];
        }
    };
}
