/*
 * Holds one area record as nine String fields and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The two lists must stay aligned, because
 * Parcel reads are positional: a mismatch quietly shifts values into the wrong fields. The getters
 * and setters are plain field access.
 */
package com.garvevo.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaBean implements Parcelable {

    private String AREA_ID;
    private String STATUS;
    private String ARE_AREA_ID;
    private String AREA_TYPE_ID;
    private String IS_LEAF;
    private String AREA_NAME;
    private String RN;
    private String AREA_CODE;
    private String NODE_LEVEL;

    /**
     * This is the only constructor, so instances are built from a Parcel and then changed through
     * setters. For example, a new field placed after STATUS must be written third in writeToParcel
     * and read third here. Otherwise ARE_AREA_ID and every later field receive their neighbour's
     * value.
     */
    protected AreaBean(Parcel in) {
        AREA_ID = in.readString();
        STATUS = in.readString();
        ARE_AREA_ID = in.readString();
        AREA_TYPE_ID = in.readString();
        IS_LEAF = in.readString();
        AREA_NAME = in.readString();
        RN = in.readString();
        AREA_CODE = in.readString();
        NODE_LEVEL = in.readString();
    }

    /**
     * The flags argument is ignored. Each field goes out as one string entry, and a null field is
     * written as a null string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AREA_ID);
        dest.writeString(STATUS);
        dest.writeString(ARE_AREA_ID);
        dest.writeString(AREA_TYPE_ID);
        dest.writeString(IS_LEAF);
        dest.writeString(AREA_NAME);
        dest.writeString(RN);
        dest.writeString(AREA_CODE);
        dest.writeString(NODE_LEVEL);
    }

    /**
     * Returns 0 because no file descriptors are written; only strings go into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static field named exactly CREATOR to rebuild instances. Renaming
     * it or making it non-static stops unmarshalling.
     */
    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel in) {
            return new AreaBean(in);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };

    public String getAREA_ID() {
        return AREA_ID;
    }

    public void setAREA_ID(String AREA_ID) {
        this.AREA_ID = AREA_ID;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getARE_AREA_ID() {
        return ARE_AREA_ID;
    }

    public void setARE_AREA_ID(String ARE_AREA_ID) {
        this.ARE_AREA_ID = ARE_AREA_ID;
    }

    public String getAREA_TYPE_ID() {
        return AREA_TYPE_ID;
    }

    public void setAREA_TYPE_ID(String AREA_TYPE_ID) {
        this.AREA_TYPE_ID = AREA_TYPE_ID;
    }

    public String getIS_LEAF() {
        return IS_LEAF;
    }

    public void setIS_LEAF(String IS_LEAF) {
        this.IS_LEAF = IS_LEAF;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }

    public String getAREA_CODE() {
        return AREA_CODE;
    }

    public void setAREA_CODE(String AREA_CODE) {
        this.AREA_CODE = AREA_CODE;
    }

    public String getNODE_LEVEL() {
        return NODE_LEVEL;
    }

    public void setNODE_LEVEL(String NODE_LEVEL) {
        this.NODE_LEVEL = NODE_LEVEL;
    }
}
