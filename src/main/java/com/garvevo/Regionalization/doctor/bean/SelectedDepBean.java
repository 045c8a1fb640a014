/*
 * Holds a department id and name and passes them across screens as a Parcelable. The class has
 * setters but no getters, so the values leave only through the parcel or through whatever code
 * serializes the object. writeToParcel and the Parcel constructor must keep the same order.
 */
package com.garvevo.Regionalization.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One department chosen for a group consult; sent in the createGC list gcDepts as {deptId, deptName}.
 */
public class SelectedDepBean implements Parcelable {

    private String deptId;
    private String deptName;

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public SelectedDepBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * deptId is written first and deptName second; the reading constructor must match this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deptId);
        dest.writeString(this.deptName);
    }

    protected SelectedDepBean(Parcel in) {
        this.deptId = in.readString();
        this.deptName = in.readString();
    }

    /**
     * Lets the platform rebuild instances and arrays when unparceling.
     */
    public static final Creator<SelectedDepBean> CREATOR = new Creator<SelectedDepBean>() {
        @Override
        public SelectedDepBean createFromParcel(Parcel source) {
            return new SelectedDepBean(source);
        }

        @Override
        public SelectedDepBean[] newArray(int size) {
            return new SelectedDepBean[size];
        }
    };
}
