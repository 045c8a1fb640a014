/*
 * Parcelable holder for one request's fields: eleven strings plus a list of ImgDatasBean and a
 * list of SelectedDepBean. Callers fill it through setters, and it is passed between Android
 * components by parceling. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, since a Parcel is read back by position with no field names. CREATOR is the entry
 * point the platform uses to rebuild an instance through that constructor.
 */
package com.garvevo.Regionalization.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CreateGCSend implements Parcelable{
    private String userId;
    private String tcId;
    private String amount;
    private String fVisitTime;
    private String staffId;
    private String staffUserId;
    private String disDesc;
    private String sex;
    private String age;
    private String patientName;
    private String allowDelay ;
    /**
     * Written and read with writeList/readList, so on the reading side each element's class must
     * be resolvable through ImgDatasBean's class loader.
     */
    private List<ImgDatasBean> gcDatas;
    private List<SelectedDepBean> gcDepts;

    public List<SelectedDepBean> getGcDepts() {
        return gcDepts;
    }

    public String getTcId() {
        return tcId;
    }

    public void setTcId(String tcId) {
        this.tcId = tcId;
    }

    public void setGcDepts(List<SelectedDepBean> gcDepts) {
        this.gcDepts = gcDepts;
    }

    public List<ImgDatasBean> getGcDatas() {
        return gcDatas;
    }

    public void setGcDatas(List<ImgDatasBean> gcDatas) {
        this.gcDatas = gcDatas;
    }

    public String getAllowDelay() {
        return allowDelay;
    }

    public void setAllowDelay(String allowDelay) {
        this.allowDelay = allowDelay;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDisDesc() {
        return disDesc;
    }

    public void setDisDesc(String disDesc) {
        this.disDesc = disDesc;
    }

    public String getStaffUserId() {
        return staffUserId;
    }

    public void setStaffUserId(String staffUserId) {
        this.staffUserId = staffUserId;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getfVisitTime() {
        return fVisitTime;
    }

    public void setfVisitTime(String fVisitTime) {
        this.fVisitTime = fVisitTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * No-argument constructor for callers that build the object through setters; every field
     * starts as null.
     */
    public CreateGCSend() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.tcId);
        dest.writeString(this.amount);
        dest.writeString(this.fVisitTime);
        dest.writeString(this.staffId);
        dest.writeString(this.staffUserId);
        dest.writeString(this.disDesc);
        dest.writeString(this.sex);
        dest.writeString(this.age);
        dest.writeString(this.patientName);
        dest.writeString(this.allowDelay);
        // A null list is written as length -1, so after reading it becomes the empty ArrayList
        // created in the constructor rather than null.
        dest.writeList(this.gcDatas);
        dest.writeList(this.gcDepts);
    }

    protected CreateGCSend(Parcel in) {
        this.userId = in.readString();
        this.tcId=in.readString();
        this.amount = in.readString();
        this.fVisitTime = in.readString();
        this.staffId = in.readString();
        this.staffUserId = in.readString();
        this.disDesc = in.readString();
        this.sex = in.readString();
        this.age = in.readString();
        this.patientName = in.readString();
        this.allowDelay = in.readString();
        // Each list is created before readList is called because readList appends into an existing
        // list instead of returning a new one.
        this.gcDatas = new ArrayList<ImgDatasBean>();
        in.readList(this.gcDatas, ImgDatasBean.class.getClassLoader());
        this.gcDepts = new ArrayList<SelectedDepBean>();
        in.readList(this.gcDepts, SelectedDepBean.class.getClassLoader());

    }

    /**
     * Used by the platform to rebuild instances from a Parcel and to allocate arrays of them; both
     * methods delegate directly.
     */
    public static final Creator<CreateGCSend> CREATOR = new Creator<CreateGCSend>() {
        @Override
        public CreateGCSend createFromParcel(Parcel source) {
            return new CreateGCSend(source);
        }

        @Override
        public CreateGCSend[] newArray(int size) {
            return new CreateGCSend[size];
        }
    };
}
