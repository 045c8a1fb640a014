/*
 * Holds four string values, PART_NAME, PART_CODE, PARENT_ID and BP_ID, and carries them across
 * Android Parcels in that fixed order. It has the fields of JbBodyPartBean plus PARENT_ID, but the
 * two are unrelated types with separate parcel layouts. A Parcel written by one therefore cannot
 * be read correctly by the other's CREATOR.
 */
package com.garvevo.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

public class JbSubBodyPartBean implements Parcelable {
    public static final Parcelable.Creator<JbSubBodyPartBean> CREATOR = new Parcelable.Creator<JbSubBodyPartBean>() {
        @Override
        public JbSubBodyPartBean createFromParcel(Parcel in) {
            return new JbSubBodyPartBean(in);
        }

        @Override
        public JbSubBodyPartBean[] newArray(int size) {
            return new JbSubBodyPartBean[size];
        }
    };

    private String PART_NAME;
    private String PART_CODE;
    private String PARENT_ID;
    private String BP_ID;

    /**
     * PARENT_ID is read third, between PART_CODE and BP_ID, mirroring writeToParcel. Both methods
     * must change together.
     */
    protected JbSubBodyPartBean(Parcel in) {
        PART_NAME = in.readString();
        PART_CODE = in.readString();
        PARENT_ID = in.readString();
        BP_ID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PART_NAME);
        dest.writeString(PART_CODE);
        dest.writeString(PARENT_ID);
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

    public String getPARENT_ID() {
        return PARENT_ID;
    }

    /**
     * Stores the reference as given. Nothing here checks that PARENT_ID matches any BP_ID value.
     */
    public void setPARENT_ID(String PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }

    public String getBP_ID() {
        return BP_ID;
    }

    public void setBP_ID(String BP_ID) {
        this.BP_ID = BP_ID;
    }
}
