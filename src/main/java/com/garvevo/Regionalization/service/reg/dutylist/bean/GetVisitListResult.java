/*
 * Holds a decoded server reply for a visit list: a result flag, an info message, several status
 * strings and a list of schedule entries. The outer object is a plain bean with getters and
 * setters only. Each nested entry can also move between Android components as a Parcelable:
 * writeToParcel writes it, and CREATOR rebuilds it through the Parcel constructor. Every value,
 * including price and counts, is kept as a String, so any numeric use needs parsing by the caller.
 */
package com.garvevo.Regionalization.service.reg.dutylist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetVisitListResult {

    private String result;
    private String info;
    private String showMyPatient;
    private String allowMyPatient;
    private String status;
    /**
     * Stays null until set, and nothing here supplies an empty list, so code that iterates it
     * needs a null check.
     */
    private List<ResultMapListBean> resultMapList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<ResultMapListBean> getResultMapList() {
        return resultMapList;
    }

    public void setResultMapList(List<ResultMapListBean> resultMapList) {
        this.resultMapList = resultMapList;
    }

    public String getShowMyPatient() {
        return showMyPatient;
    }

    public void setShowMyPatient(String showMyPatient) {
        this.showMyPatient = showMyPatient;
    }

    public String getAllowMyPatient() {
        return allowMyPatient;
    }

    public void setAllowMyPatient(String allowMyPatient) {
        this.allowMyPatient = allowMyPatient;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One schedule entry made of thirteen String fields. Its only declared constructor reads from
     * a Parcel.
     */
    public static class ResultMapListBean implements Parcelable {

        private String endTime;
        private String startTime;
        private String weekStr;
        private String weekCode;
        private String dateStr;
        private String periodCode;
        private String periodStr;
        private String price;
        private String ptsId;
        private String address;
        private String regNum;
        private String detailAddr;
        private String lastNum;


        /**
         * Reads the fields in exactly the order writeToParcel writes them: endTime, dateStr,
         * periodCode, periodStr, startTime, weekCode, weekStr, price, ptsId, address, regNum,
         * detailAddr, lastNum. This differs from the declaration order above. Adding or moving a
         * field means changing both methods together, or values land in the wrong fields after a
         * round trip.
         */
        protected ResultMapListBean(Parcel in) {
            endTime = in.readString();
            dateStr = in.readString();
            periodCode = in.readString();
            periodStr = in.readString();
            startTime = in.readString();
            weekCode = in.readString();
            weekStr = in.readString();
            price = in.readString();
            ptsId = in.readString();
            address = in.readString();
            regNum = in.readString();
            detailAddr = in.readString();
            lastNum = in.readString();
        }

        /**
         * Android reads this static field to rebuild entries from a Parcel. createFromParcel
         * delegates to the protected constructor, and newArray sizes typed arrays when a parcelled
         * list is rebuilt.
         */
        public static final Creator<ResultMapListBean> CREATOR = new Creator<ResultMapListBean>() {
            @Override
            public ResultMapListBean createFromParcel(Parcel in) {
                return new ResultMapListBean(in);
            }

            @Override
            public ResultMapListBean[] newArray(int size) {
                return new ResultMapListBean[size];
            }
        };

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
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

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public String getPeriodCode() {
            return periodCode;
        }

        public void setPeriodCode(String periodCode) {
            this.periodCode = periodCode;
        }

        public String getPeriodStr() {
            return periodStr;
        }

        public void setPeriodStr(String periodStr) {
            this.periodStr = periodStr;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPtsId() {
            return ptsId;
        }

        public void setPtsId(String ptsId) {
            this.ptsId = ptsId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRegNum() {
            return regNum;
        }

        public void setRegNum(String regNum) {
            this.regNum = regNum;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        public String getLastNum() {
            return lastNum;
        }

        public void setLastNum(String lastNum) {
            this.lastNum = lastNum;
        }

        /**
         * Zero means the entry carries no file descriptors, which holds because every field is a
         * String.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(endTime);
            dest.writeString(dateStr);
            dest.writeString(periodCode);
            dest.writeString(periodStr);
            dest.writeString(startTime);
            dest.writeString(weekCode);
            dest.writeString(weekStr);
            dest.writeString(price);
            dest.writeString(ptsId);
            dest.writeString(address);
            dest.writeString(regNum);
            dest.writeString(detailAddr);
            dest.writeString(lastNum);
        }
    }
}
