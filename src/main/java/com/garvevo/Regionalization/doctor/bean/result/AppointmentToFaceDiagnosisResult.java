/*
 * Holds a lookup result made of address details, status flags kept as strings, and two lists of
 * slot records. timeBean rows carry upper-case fields and implement Serializable. resultMapBean
 * rows implement Parcelable, so a single record can be written into a Parcel and rebuilt from it
 * when it is passed between Android components. Every nested field is a String, including prices
 * and times, so callers must parse them before comparing or calculating. The outer class only
 * stores references, and the getters return the same lists that were set.
 */
package com.garvevo.Regionalization.doctor.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvevo.bean.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class AppointmentToFaceDiagnosisResult extends BaseResult<AppointmentToFaceDiagnosisResult> {

    private String detailAddr;
    private String status;
    private String allowMyPatient;
    private String address;
    private String showMyPatient;
    /**
     * Null until set. The getter hands back this same list, so any change a caller makes to it
     * shows up in this result.
     */
    private List<timeBean> timeList;
    /**
     * The same sharing applies here as for timeList, and this list is also null when never set.
     */
    private List<resultMapBean> resultMapList;

    /**
     * These outer address fields are separate from the per-record address and detailAddr in
     * resultMapBean, so setting one does not change the other.
     */
    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setAllowMyPatient(String allowMyPatient) {
        this.allowMyPatient = allowMyPatient;
    }

    public String getAllowMyPatient() {
        return allowMyPatient;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setShowMyPatient(String showMyPatient) {
        this.showMyPatient = showMyPatient;
    }

    public String getShowMyPatient() {
        return showMyPatient;
    }


    public void setTimeList(List<timeBean> timeList) {
        this.timeList = timeList;
    }

    public List<timeBean> getTimeList() {
        return timeList;
    }

    public void setResultMapList(List<resultMapBean> resultMapList) {
        this.resultMapList = resultMapList;
    }

    public List<resultMapBean> getResultMapList() {
        return resultMapList;
    }

    /**
     * Implementing Serializable lets whole instances be stored through Java serialization, for
     * example as an extra in a Bundle. As a static nested class it holds no reference to the outer
     * result, so the outer class does not need to be serializable.
     */
    public static class timeBean implements Serializable {

        private String PTS_ID;
        private String START_TIME;
        private String END_TIME;
        /**
         * The price is kept as text, so parse it before any arithmetic or numeric sorting.
         */
        private String PRICE;
        private String USER_ID;
        private String REG_NUM;
        private String CREATE_TIME;
        private String UPDATE_TIME;
        private String PERIOD_CODE_STR;
        private String PERIOD_CODE;

        public String getPTS_ID() {
            return PTS_ID;
        }

        public void setPTS_ID(String PTS_ID) {
            this.PTS_ID = PTS_ID;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getPRICE() {
            return PRICE;
        }

        public void setPRICE(String PRICE) {
            this.PRICE = PRICE;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getREG_NUM() {
            return REG_NUM;
        }

        public void setREG_NUM(String REG_NUM) {
            this.REG_NUM = REG_NUM;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public void setUPDATE_TIME(String UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }

        public String getPERIOD_CODE_STR() {
            return PERIOD_CODE_STR;
        }

        public void setPERIOD_CODE_STR(String PERIOD_CODE_STR) {
            this.PERIOD_CODE_STR = PERIOD_CODE_STR;
        }

        public String getPERIOD_CODE() {
            return PERIOD_CODE;
        }

        public void setPERIOD_CODE(String PERIOD_CODE) {
            this.PERIOD_CODE = PERIOD_CODE;
        }
    }

    /**
     * Parcelable record for one entry. The order in which writeToParcel writes the fields is the
     * format that the Parcel constructor reads back, so any added field must be written and read
     * at the same position in both.
     */
    public static class resultMapBean implements Parcelable {

        private String lastNum;
        private String address;
        private String dateStr;
        private String ptsId;
        private String periodCode;
        private String detailAddr;
        private String periodStr;
        private String regNum;
        private String price;
        private String startTime;
        private String endTime;
        private String weekStr;
        private String weekCode;

        public String getLastNum() {
            return lastNum;
        }

        public void setLastNum(String lastNum) {
            this.lastNum = lastNum;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public String getPtsId() {
            return ptsId;
        }

        public void setPtsId(String ptsId) {
            this.ptsId = ptsId;
        }

        public String getPeriodCode() {
            return periodCode;
        }

        public void setPeriodCode(String periodCode) {
            this.periodCode = periodCode;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        public String getPeriodStr() {
            return periodStr;
        }

        public void setPeriodStr(String periodStr) {
            this.periodStr = periodStr;
        }

        public String getRegNum() {
            return regNum;
        }

        public void setRegNum(String regNum) {
            this.regNum = regNum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String geTendTime() {
            return endTime;
        }

        public void seTendTime(String endTime) {
            this.endTime = endTime;
        }

        public String getWeekStr() {
            return weekStr;
        }

        public void setWeekStr(String weekStr) {
            this.weekStr = weekStr;
        }

        public String getWeekCode() {
            return weekCode;
        }

        public void setWeekCode(String weekCode) {
            this.weekCode = weekCode;
        }



        /**
         * This constructor must be declared explicitly, because declaring the Parcel constructor
         * removes Java's implicit no-argument constructor; this is what keeps new resultMapBean()
         * available.
         */
        public resultMapBean() {
        }

        /**
         * Returns 0 because only String values are written and none of them is a file descriptor.
         */
        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Writes all thirteen fields as strings in a fixed order. writeString accepts null, so
         * unset fields come back as null after a round trip. The flags argument is unused because
         * there are no nested Parcelables.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(this.lastNum);
            dest.writeString(this.address);
            dest.writeString(this.dateStr);
            dest.writeString(this.ptsId);
            dest.writeString(this.periodCode);
            dest.writeString(this.detailAddr);
            dest.writeString(this.periodStr);
            dest.writeString(this.regNum);
            dest.writeString(this.price);
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
            dest.writeString(this.weekStr);
            dest.writeString(this.weekCode);
        }


        // Reads fields in the same order writeToParcel writes them
        protected resultMapBean(Parcel in)
        {
            // Each readString takes the next value in the Parcel. If two of these lines were
            // swapped, values would land in the wrong fields, for example address in lastNum, with
            // no error.
            this.lastNum = in.readString();
            this.address = in.readString();
            this.dateStr = in.readString();
            this.ptsId = in.readString();
            this.periodCode = in.readString();
            this.detailAddr = in.readString();
            this.periodStr = in.readString();
            this.regNum = in.readString();
            this.price = in.readString();
            this.startTime = in.readString();
            this.endTime = in.readString();
            this.weekStr = in.readString();
            this.weekCode = in.readString();
        }

        /**
         * Android finds this field by its name to rebuild instances, so it must stay public static
         * final and be named CREATOR.
         */
        public static final Parcelable.Creator<resultMapBean> CREATOR = new Parcelable.Creator<resultMapBean>() {
            @Override
            public resultMapBean createFromParcel(Parcel source)
            {
                // Delegates to the Parcel constructor, which reads the fields back in the order
                // they were written.
                return new resultMapBean(source);
            }

            @Override
            public resultMapBean[] newArray(int size)
            {
                // Returns an array of nulls of the requested size; Parcel uses it when reading
                // arrays of this type.
                return new resultMapBean[size];
            }
        };
    }
}
