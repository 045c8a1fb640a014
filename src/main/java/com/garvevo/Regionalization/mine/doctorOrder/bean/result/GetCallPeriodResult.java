/*
 * Holds a list of call-period rows, each with STAFF_ID, BEGIN_TIME, END_TIME, WEEKLY, IS_LOOP,
 * STATUS and id fields. Each row can pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must list the nine parceled fields in the same order
 * and with the same int or string kind, because a Parcel is read back by position. The CREATOR
 * field is what the platform uses to rebuild rows through that constructor.
 */
package com.garvevo.Regionalization.mine.doctorOrder.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class GetCallPeriodResult extends BaseResult<GetCallPeriodResult> {

    private List<CallPeriodListBean> callPeriodList;

    public List<CallPeriodListBean> getCallPeriodList() {
        return callPeriodList;
    }

    public void setCallPeriodList(List<CallPeriodListBean> callPeriodList) {
        this.callPeriodList = callPeriodList;
    }

    /**
     * Only the nine upper-case fields take part in parceling. The class adds no equality or
     * ordering of its own, so rows compare by identity.
     */
    public static class CallPeriodListBean implements Parcelable {
        private int STAFF_ID;
        private String BEGIN_TIME;
        private String WEEKLY;
        private String CREATE_TIME;
        private int ROW_ID;
        private String END_TIME;
        private String STATUS;
        private String IS_LOOP;
        private int CALL_PERIOD_ID;

        /**
         * timeString is extra text held alongside the row. Because writeToParcel skips it, a row
         * rebuilt from a Parcel has it null until setTimeString is called again.
         */
        public String getTimeString() {
            return timeString;
        }

        public void setTimeString(String timeString) {
            this.timeString = timeString;
        }

        // not written to the parcel
        private String timeString;

        public int getSTAFF_ID() {
            return STAFF_ID;
        }

        public void setSTAFF_ID(int STAFF_ID) {
            this.STAFF_ID = STAFF_ID;
        }

        public String getBEGIN_TIME() {
            return BEGIN_TIME;
        }

        public void setBEGIN_TIME(String BEGIN_TIME) {
            this.BEGIN_TIME = BEGIN_TIME;
        }

        public String getWEEKLY() {
            return WEEKLY;
        }

        public void setWEEKLY(String WEEKLY) {
            this.WEEKLY = WEEKLY;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public int getROW_ID() {
            return ROW_ID;
        }

        public void setROW_ID(int ROW_ID) {
            this.ROW_ID = ROW_ID;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getIS_LOOP() {
            return IS_LOOP;
        }

        public void setIS_LOOP(String IS_LOOP) {
            this.IS_LOOP = IS_LOOP;
        }

        public int getCALL_PERIOD_ID() {
            return CALL_PERIOD_ID;
        }

        public void setCALL_PERIOD_ID(int CALL_PERIOD_ID) {
            this.CALL_PERIOD_ID = CALL_PERIOD_ID;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes three ints and six strings in this fixed order. A new field must be added both
         * here and at the matching position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.STAFF_ID);
            dest.writeString(this.BEGIN_TIME);
            dest.writeString(this.WEEKLY);
            dest.writeString(this.CREATE_TIME);
            dest.writeInt(this.ROW_ID);
            dest.writeString(this.END_TIME);
            dest.writeString(this.STATUS);
            dest.writeString(this.IS_LOOP);
            dest.writeInt(this.CALL_PERIOD_ID);
        }

        /**
         * Leaves the int fields at 0 and the strings null until setters fill them.
         */
        public CallPeriodListBean() {
        }

        /**
         * Reads values back in exactly the order writeToParcel wrote them. A mismatch would shift
         * every later value into the wrong field, or make an int read consume string data.
         */
        protected CallPeriodListBean(Parcel in) {
            this.STAFF_ID = in.readInt();
            this.BEGIN_TIME = in.readString();
            this.WEEKLY = in.readString();
            this.CREATE_TIME = in.readString();
            this.ROW_ID= in.readInt();
            this.END_TIME = in.readString();
            this.STATUS = in.readString();
            this.IS_LOOP = in.readString();
            this.CALL_PERIOD_ID = in.readInt();
        }

        public static final Parcelable.Creator<CallPeriodListBean> CREATOR = new Parcelable.Creator<CallPeriodListBean>() {
            @Override
            public CallPeriodListBean createFromParcel(Parcel source) {
                return new CallPeriodListBean(source);
            }

            @Override
            public CallPeriodListBean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null.
                return new CallPeriodListBean[size];
            }
        };
    }
}
