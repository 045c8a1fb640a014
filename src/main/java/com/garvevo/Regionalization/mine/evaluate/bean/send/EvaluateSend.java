/*
 * Carries a doctor's display details and the identifiers of the service being evaluated as seven
 * strings, and flattens them into a Parcel so they can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order. CREATOR is the hook
 * the platform calls to rebuild an instance from that stream.
 */
package com.garvevo.Regionalization.mine.evaluate.bean.send;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the evaluation screen is opened with (extra "data"): the doctor shown at its top and the
 * service being evaluated (srcType, srcId, staffId).
 */
public class EvaluateSend implements Parcelable {

    private String userName;
    private String dep;
    private String org;
    private String headUrl;
    private String srcId;
    private String staffId;
    private String srcType;

    /**
     * Leaves every field null until a setter is called; a null string survives the Parcel round
     * trip as null.
     */
    public EvaluateSend() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Moving one line here without the
     * matching line there shifts values: swapping srcId and staffId on one side puts each into the
     * other's field.
     */
    protected EvaluateSend(Parcel in) {
        userName = in.readString();
        dep = in.readString();
        org = in.readString();
        headUrl = in.readString();
        srcId = in.readString();
        staffId = in.readString();
        srcType = in.readString();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDep() {
        return dep;
    }

    public void setDep(String dep) {
        this.dep = dep;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getSrcId() {
        return srcId;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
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

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(dep);
        dest.writeString(org);
        dest.writeString(headUrl);
        dest.writeString(srcId);
        dest.writeString(staffId);
        dest.writeString(srcType);
    }

    /**
     * The platform needs this to unparcel the type; newArray only allocates an empty array of the
     * given size.
     */
    public static final Creator<EvaluateSend> CREATOR = new Creator<EvaluateSend>() {
        @Override
        public EvaluateSend createFromParcel(Parcel in) {
            return new EvaluateSend(in);
        }

        @Override
        public EvaluateSend[] newArray(int size) {
            return new EvaluateSend[size];
        }
    };
}
