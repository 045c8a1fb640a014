/*
 * Carries one time slot of a schedule (start and end times, registration count and remaining
 * count, a slot id and a status) as seven strings that can be passed through a Parcel. The
 * no-argument constructor plus setters build a bean by hand, while CREATOR and the protected
 * Parcel constructor rebuild one that writeToParcel flattened, so those two must keep the same
 * field order.
 */
package com.garvevo.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

public class DutyPeriodBean implements Parcelable {

    private String regNumRemain;    //剩余挂号量
    private String regTime;
    private String regNum;          //挂号量
    private String startTime;       //开始时间
    private String endTime;         //结束时间
    private String periodUniqueID;  //排班唯一ID
    private String status;          //状态

    public String getRegNumRemain() {
        return regNumRemain;
    }

    public void setRegNumRemain(String regNumRemain) {
        this.regNumRemain = regNumRemain;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getRegNum() {
        return regNum;
    }

    public void setRegNum(String regNum) {
        this.regNum = regNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPeriodUniqueID() {
        return periodUniqueID;
    }

    public void setPeriodUniqueID(String periodUniqueID) {
        this.periodUniqueID = periodUniqueID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Zero since only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven fields in declaration order and the Parcel constructor reads them in the
     * same order, so adding or moving a field on one side only shifts every later value; regTime,
     * for example, would receive regNum.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.regNumRemain);
        dest.writeString(this.regTime);
        dest.writeString(this.regNum);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.periodUniqueID);
        dest.writeString(this.status);
    }

    /**
     * Leaves every field null until it is set; used when a bean is filled through setters rather
     * than read from a Parcel.
     */
    public DutyPeriodBean() {
    }

    protected DutyPeriodBean(Parcel in) {
        this.regNumRemain = in.readString();
        this.regTime = in.readString();
        this.regNum = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.periodUniqueID = in.readString();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<DutyPeriodBean> CREATOR = new Parcelable.Creator<DutyPeriodBean>() {
        @Override
        public DutyPeriodBean createFromParcel(Parcel source) {
            return new DutyPeriodBean(source);
        }

        @Override
        public DutyPeriodBean[] newArray(int size) {
            return new DutyPeriodBean[size];
        }
    };
}
