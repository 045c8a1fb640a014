/*
 * Carries seven nullable string fields that identify a staff member and a source entry, so the
 * record can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must read and write the fields in the same fixed order, and CREATOR connects that
 * constructor to the framework.
 */
package com.garvevo.Regionalization.mine.reward.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardInfo implements Parcelable {
    /**
     * Every field is a String that may be null; writeString and readString carry null through the
     * parcel unchanged.
     */
    private String staffId;
    private String srcType;
    private String srcUniqueId;
    private String StaffName;
    private String STAFF_TYPE_NAME;
    private String Staff_URL;
    private String StaffUserId;

    public String getStaffUserId() {
        return StaffUserId;
    }

    public void setStaffUserId(String staffUserId) {
        StaffUserId = staffUserId;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getSrcType() {
        return srcType;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    public String getSrcUniqueId() {
        return srcUniqueId;
    }

    public void setSrcUniqueId(String srcUniqueId) {
        this.srcUniqueId = srcUniqueId;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getSTAFF_TYPE_NAME() {
        return STAFF_TYPE_NAME;
    }

    public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
        this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
    }

    public String getStaff_URL() {
        return Staff_URL;
    }

    public void setStaff_URL(String staff_URL) {
        Staff_URL = staff_URL;
    }

    /**
     * Leaves all seven fields null until the setters fill them in.
     */
    public RewardInfo() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format. A field added here must be read at the same position in
        // the Parcel constructor, or every later field is shifted into the wrong slot.
        dest.writeString(this.staffId);
        dest.writeString(this.srcType);
        dest.writeString(this.srcUniqueId);
        dest.writeString(this.StaffName);
        dest.writeString(this.STAFF_TYPE_NAME);
        dest.writeString(this.Staff_URL);
        dest.writeString(this.StaffUserId);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; CREATOR is its caller.
     */
    protected RewardInfo(Parcel in) {
        this.staffId = in.readString();
        this.srcType = in.readString();
        this.srcUniqueId = in.readString();
        this.StaffName = in.readString();
        this.STAFF_TYPE_NAME = in.readString();
        this.Staff_URL = in.readString();
        this.StaffUserId = in.readString();
    }

    /**
     * The Parcelable framework needs this static CREATOR to rebuild instances from a Parcel;
     * newArray lets it build typed arrays for parceled collections.
     */
    public static final Parcelable.Creator<RewardInfo> CREATOR = new Parcelable.Creator<RewardInfo>() {
        @Override
        public RewardInfo createFromParcel(Parcel source) {
            return new RewardInfo(source);
        }

        @Override
        public RewardInfo[] newArray(int size) {
            return new RewardInfo[size];
        }
    };
}
