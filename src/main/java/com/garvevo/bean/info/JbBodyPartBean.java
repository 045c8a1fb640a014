/*
 * Holds three string values, PART_NAME, PART_CODE and BP_ID, and carries them across Android
 * Parcels. writeToParcel writes them in that order, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.garvevo.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

public class JbBodyPartBean implements Parcelable {
    /**
     * Android looks this field up by name when rebuilding the object from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<JbBodyPartBean> CREATOR = new Parcelable.Creator<JbBodyPartBean>() {
        @Override
        public JbBodyPartBean createFromParcel(Parcel in) {
            return new JbBodyPartBean(in);
        }

        @Override
        public JbBodyPartBean[] newArray(int size) {
            return new JbBodyPartBean[size];
        }
    };

    private String PART_NAME;
    private String PART_CODE;
    private String BP_ID;

    /**
     * Reads must follow the order used in writeToParcel. If one read is moved, every later value
     * lands in the wrong field.
     */
    protected JbBodyPartBean(Parcel in) {
        PART_NAME = in.readString();
        PART_CODE = in.readString();
        BP_ID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PART_NAME);
        dest.writeString(PART_CODE);
        dest.writeString(BP_ID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPART_NAME() {
        return PART_NAME;
    }

    public void setPART_NAME(String PART_NAME) {
        this.PART_NAME = PART_NAME;
    }

    public String getPART_CODE() {
        return PART_CODE;
    }

    public void setPART_CODE(String PART_CODE) {
        this.PART_CODE = PART_CODE;
    }

    public String getBP_ID() {
        return BP_ID;
    }

    public void setBP_ID(String BP_ID) {
        this.BP_ID = BP_ID;
    }
}
