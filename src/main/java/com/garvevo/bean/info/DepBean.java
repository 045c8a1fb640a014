/*
 * Holds one department record as eighteen String fields and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the fields in declaration order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Because Parcel reads
 * are positional, both methods must list the fields identically. A dropped or reordered line
 * shifts every later value into the wrong field. The getters and setters are plain field access
 * with no checks.
 */
package com.garvevo.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

public class DepBean implements Parcelable {

    /**
     * The declaration order, from DEP_TYPE_ID through STANDARD_DEP_CODE, is the order used by both
     * parcel methods.
     */
    private String DEP_TYPE_ID;
    private String ORG_ID;
    private String ORG_SHORT_NAME;
    private String SERIAL_NO;
    private String ORG_NAME;
    private String DEP_CODE;
    private String ADDR_ID;
    /**
     * SORT_RANK is a String, so comparing it as text orders "10" before "9"; numeric ordering
     * needs parsing first.
     */
    private String SORT_RANK;
    /**
     * NODE_LEVEL, IS_LEAF, SEX_LIMIT and AGE_LIMIT are all held as text. No conversion or range
     * check happens here, so any string or null is kept as set.
     */
    private String NODE_LEVEL;
    private String DEP_ID;
    private String SEX_LIMIT;
    private String STATUS;
    private String IS_LEAF;
    private String AGE_LIMIT;
    private String DEP_NAME;
    private String RN;
    /**
     * HAS_DUTY is text as well, so it holds any string the caller sets rather than a true or false
     * value.
     */
    private String HAS_DUTY;
    private String STANDARD_DEP_CODE;

    /**
     * Builds an empty department whose eighteen fields all start null, to be filled through
     * setters.
     */
    public DepBean() {
    }

    /**
     * Reads eighteen strings in the order writeToParcel wrote them. For example, DEP_ID is the
     * tenth write and so the tenth read. Inserting a field before it in only one method would put
     * SORT_RANK's neighbour into DEP_ID. A null written for a field is read back as null.
     */
    protected DepBean(Parcel in) {
        DEP_TYPE_ID = in.readString();
        ORG_ID = in.readString();
        ORG_SHORT_NAME = in.readString();
        SERIAL_NO = in.readString();
        ORG_NAME = in.readString();
        DEP_CODE = in.readString();
        ADDR_ID = in.readString();
        SORT_RANK = in.readString();
        NODE_LEVEL = in.readString();
        DEP_ID = in.readString();
        SEX_LIMIT = in.readString();
        STATUS = in.readString();
        IS_LEAF = in.readString();
        AGE_LIMIT = in.readString();
        DEP_NAME = in.readString();
        RN = in.readString();
        HAS_DUTY = in.readString();
        STANDARD_DEP_CODE = in.readString();
    }

    /**
     * flags is ignored. There are eighteen writeString calls, one per field, matched by position
     * with the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DEP_TYPE_ID);
        dest.writeString(ORG_ID);
        dest.writeString(ORG_SHORT_NAME);
        dest.writeString(SERIAL_NO);
        dest.writeString(ORG_NAME);
        dest.writeString(DEP_CODE);
        dest.writeString(ADDR_ID);
        dest.writeString(SORT_RANK);
        dest.writeString(NODE_LEVEL);
        dest.writeString(DEP_ID);
        dest.writeString(SEX_LIMIT);
        dest.writeString(STATUS);
        dest.writeString(IS_LEAF);
        dest.writeString(AGE_LIMIT);
        dest.writeString(DEP_NAME);
        dest.writeString(RN);
        dest.writeString(HAS_DUTY);
        dest.writeString(STANDARD_DEP_CODE);
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this public static CREATOR field by name when unmarshalling.
     * createFromParcel passes the parcel to the protected constructor.
     */
    public static final Creator<DepBean> CREATOR = new Creator<DepBean>() {
        @Override
        public DepBean createFromParcel(Parcel in) {
            return new DepBean(in);
        }

        @Override
        public DepBean[] newArray(int size) {
            return new DepBean[size];
        }
    };

    public String getDEP_TYPE_ID() {
        return DEP_TYPE_ID;
    }

    /**
     * Like every setter here, it assigns without checking, so null or empty values are accepted
     * and kept.
     */
    public void setDEP_TYPE_ID(String DEP_TYPE_ID) {
        this.DEP_TYPE_ID = DEP_TYPE_ID;
    }

    public String getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(String ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getORG_SHORT_NAME() {
        return ORG_SHORT_NAME;
    }

    public void setORG_SHORT_NAME(String ORG_SHORT_NAME) {
        this.ORG_SHORT_NAME = ORG_SHORT_NAME;
    }

    public String getSERIAL_NO() {
        return SERIAL_NO;
    }

    public void setSERIAL_NO(String SERIAL_NO) {
        this.SERIAL_NO = SERIAL_NO;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getDEP_CODE() {
        return DEP_CODE;
    }

    public void setDEP_CODE(String DEP_CODE) {
        this.DEP_CODE = DEP_CODE;
    }

    public String getADDR_ID() {
        return ADDR_ID;
    }

    public void setADDR_ID(String ADDR_ID) {
        this.ADDR_ID = ADDR_ID;
    }

    public String getSORT_RANK() {
        return SORT_RANK;
    }

    public void setSORT_RANK(String SORT_RANK) {
        this.SORT_RANK = SORT_RANK;
    }

    public String getNODE_LEVEL() {
        return NODE_LEVEL;
    }

    public void setNODE_LEVEL(String NODE_LEVEL) {
        this.NODE_LEVEL = NODE_LEVEL;
    }

    public String getDEP_ID() {
        return DEP_ID;
    }

    public void setDEP_ID(String DEP_ID) {
        this.DEP_ID = DEP_ID;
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

    public String getIS_LEAF() {
        return IS_LEAF;
    }

    public void setIS_LEAF(String IS_LEAF) {
        this.IS_LEAF = IS_LEAF;
    }

    public String getAGE_LIMIT() {
        return AGE_LIMIT;
    }

    public void setAGE_LIMIT(String AGE_LIMIT) {
        this.AGE_LIMIT = AGE_LIMIT;
    }

    public String getDEP_NAME() {
        return DEP_NAME;
    }

    public void setDEP_NAME(String DEP_NAME) {
        this.DEP_NAME = DEP_NAME;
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

    public String getSTANDARD_DEP_CODE() {
        return STANDARD_DEP_CODE;
    }

    public void setSTANDARD_DEP_CODE(String STANDARD_DEP_CODE) {
        this.STANDARD_DEP_CODE = STANDARD_DEP_CODE;
    }
}
