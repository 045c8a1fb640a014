/*
 * Holds a count and a list of consultation rows; each row carries user and staff details, the
 * consultation's content, times, status and counters. Rows can be passed between Android
 * components as a Parcelable. Two getters on the row compute display labels: getSTATUS_STR derives
 * one from STATUS and getUSER_SEX_STR one from USER_SEX, and each stores its label back into its
 * field before returning it. writeToParcel and the protected Parcel constructor share one fixed
 * field order. The CREATOR field rebuilds rows from a Parcel through that constructor.
 */
package com.garvevo.Regionalization.mine.doctorOrder.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class GetConsultResult extends BaseResult<GetConsultResult> {

    /**
     * Set separately from consultList and never compared with it, so it can differ from
     * consultList.size().
     */
    private int consultCount;
    private List<ConsultListBean> consultList;

    public int getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(int consultCount) {
        this.consultCount = consultCount;
    }

    public List<ConsultListBean> getConsultList() {
        return consultList;
    }

    public void setConsultList(List<ConsultListBean> consultList) {
        this.consultList = consultList;
    }

    /**
     * Each of the 38 declared fields, the two label fields included, goes through the Parcel, so a
     * round trip copies all stored state. The labels are recomputed only when their getters run.
     */
    public static class ConsultListBean implements Parcelable {
        /**
         * DOCTOR_MSG_COUNT and MSG_COUNT are separate ints with their own accessors; nothing here
         * derives one from the other.
         */
        private int DOCTOR_MSG_COUNT;

        public String getCONSULT_CONTENT() {
            return CONSULT_CONTENT;
        }

        public void setCONSULT_CONTENT(String CONSULT_CONTENT) {
            this.CONSULT_CONTENT = CONSULT_CONTENT;
        }

        /**
         * CONSULT_CONTENT and CONSULT_CON are two distinct fields, each parceled in its own slot,
         * and no method here copies one into the other.
         */
        private String CONSULT_CONTENT;
        private String USER_SEX;
        private String EXPIRATION_TIME;
        private int USER_ID;

        public String getREWARDS_ID() {
            return REWARDS_ID;
        }

        public void setREWARDS_ID(String REWARDS_ID) {
            this.REWARDS_ID = REWARDS_ID;
        }

        public double getEV_NUM() {
            return EV_NUM;
        }

        public void setEV_NUM(double EV_NUM) {
            this.EV_NUM = EV_NUM;
        }

        private String STAFF_ID;
        private String URL;
        private String STATUS;
        private String STATUS_STR;
        private int OP_USER_ID;
        private String CONSULT_ID;
        private String IS_SEND;
        private int DEL_STATUS;

        public String getREPLY_TIME() {
            return REPLY_TIME;
        }

        public void setREPLY_TIME(String REPLY_TIME) {
            this.REPLY_TIME = REPLY_TIME;
        }

        private String CONSULT_TIME;
        private String STAFF_NAME;
        private String CONSULT_CON;
        private int STAFF_USER_ID;
        private String STAFF_TYPE_NAME;
        private String USER_ADDR;
        private String USER_NAME;
        private String STAFF_ICON;
        private String USER_PHONE;
        private String MSG_TYPE;
        private int MSG_COUNT;
        private int CONSULT_TYPE;
        private int RN;
        private String USER_AGE;
        private int ORG_ID;
        private int DEP_ID;
        private String DEP_NAME;
        private String ORG_NAME;

        public String getICON_URL() {
            return ICON_URL;
        }

        public void setICON_URL(String ICON_URL) {
            this.ICON_URL = ICON_URL;
        }

        private String ICON_URL;

        private String REWARDS_ID;

        private double EV_NUM;
        private String REPLY_TIME;

        /**
         * A value set here lasts only while STATUS is something other than "0", "1" or "2". For
         * those three values, the next getSTATUS_STR call overwrites it.
         */
        public void setSTATUS_STR(String STATUS_STR) {
            this.STATUS_STR = STATUS_STR;
        }

        /**
         * Starts as an empty string only for rows made with the no-arg constructor. The Parcel
         * constructor replaces it with whatever was written, which is null if null was parceled.
         */
        private String APPRAISES_TIME="";
        /**
         * Holds the last label computed by getUSER_SEX_STR or stored by setUSER_SEX_STR;
         * getUSER_SEX_STR replaces it on each call.
         */
        private String USER_SEX_STR;

        public ConsultListBean() {
        }
        /**
         * Reads 38 values (10 ints, one double and 27 strings) in exactly the order writeToParcel
         * writes them. Inserting, removing or reordering a line on one side only would shift every
         * later value into the wrong field.
         */
        protected ConsultListBean(Parcel in) {
            this.DOCTOR_MSG_COUNT = in.readInt();
            this.USER_SEX = in.readString();
            this.USER_SEX_STR = in.readString();
            this.EXPIRATION_TIME = in.readString();
            this.USER_ID = in.readInt();
            this.STAFF_ID = in.readString();
            this.URL = in.readString();
            this.STATUS = in.readString();
            this.STATUS_STR = in.readString();
            this.OP_USER_ID = in.readInt();
            this.CONSULT_ID = in.readString();
            this.IS_SEND = in.readString();
            this.DEL_STATUS = in.readInt();
            this.CONSULT_TIME = in.readString();
            this.STAFF_NAME = in.readString();
            this.CONSULT_CON = in.readString();
            this.STAFF_USER_ID = in.readInt();
            this.STAFF_TYPE_NAME = in.readString();
            this.USER_ADDR = in.readString();
            this.USER_NAME = in.readString();
            this.STAFF_ICON = in.readString();
            this.USER_PHONE = in.readString();
            this.MSG_TYPE = in.readString();
            this.MSG_COUNT = in.readInt();
            this.CONSULT_TYPE = in.readInt();
            this.RN = in.readInt();
            this.USER_AGE = in.readString();
            this.ORG_ID = in.readInt();
            this.DEP_ID = in.readInt();
            this.DEP_NAME = in.readString();
            this.ORG_NAME = in.readString();
            this.ICON_URL = in.readString();
            this.CONSULT_CONTENT = in.readString();
            this.REWARDS_ID = in.readString();
            this.REPLY_TIME = in.readString();
            // EV_NUM is the only double in the stream, so this readDouble must stay paired with
            // the writeDouble at the same position in writeToParcel.
            this.EV_NUM = in.readDouble();
            this.END_TIME = in.readString();
            this.APPRAISES_TIME = in.readString();
        }

        /**
         * Maps STATUS to a label and caches it in STATUS_STR: "1" and "2" both give the
         * in-progress label "进行中", and "0" gives the completed label "已完成". Any other value, such
         * as "3", matches no case. The method then returns whatever STATUS_STR already held from
         * setSTATUS_STR or a Parcel, or null for a fresh row.
         */
        public String getSTATUS_STR() {
            // Switching on a String requires STATUS to be non-null; a null STATUS throws
            // NullPointerException here, so STATUS must be set before this getter runs.
            switch (STATUS) {
                case "1":
                case "2":
                    STATUS_STR="进行中";
                    break;
                case "0":
                    STATUS_STR ="已完成";
                    break;
            }
            return STATUS_STR;
        }

        public int getDOCTOR_MSG_COUNT() {
            return DOCTOR_MSG_COUNT;
        }

        public void setDOCTOR_MSG_COUNT(int DOCTOR_MSG_COUNT) {
            this.DOCTOR_MSG_COUNT = DOCTOR_MSG_COUNT;
        }

        public String getUSER_SEX() {
            return USER_SEX;
        }

        public void setUSER_SEX(String USER_SEX) {
            this.USER_SEX = USER_SEX;
        }

        public String getEXPIRATION_TIME() {
            return EXPIRATION_TIME;
        }

        public void setEXPIRATION_TIME(String EXPIRATION_TIME) {
            this.EXPIRATION_TIME = EXPIRATION_TIME;
        }

        public int getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getSTAFF_ID() {
            return STAFF_ID;
        }

        public void setSTAFF_ID(String STAFF_ID) {
            this.STAFF_ID = STAFF_ID;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public int getOP_USER_ID() {
            return OP_USER_ID;
        }

        public void setOP_USER_ID(int OP_USER_ID) {
            this.OP_USER_ID = OP_USER_ID;
        }

        public String getCONSULT_ID() {
            return CONSULT_ID;
        }

        public void setCONSULT_ID(String CONSULT_ID) {
            this.CONSULT_ID = CONSULT_ID;
        }

        public String getIS_SEND() {
            return IS_SEND;
        }

        public void setIS_SEND(String IS_SEND) {
            this.IS_SEND = IS_SEND;
        }

        public int getDEL_STATUS() {
            return DEL_STATUS;
        }

        public void setDEL_STATUS(int DEL_STATUS) {
            this.DEL_STATUS = DEL_STATUS;
        }

        public String getCONSULT_TIME() {
            return CONSULT_TIME;
        }

        public void setCONSULT_TIME(String CONSULT_TIME) {
            this.CONSULT_TIME = CONSULT_TIME;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }

        public String getCONSULT_CON() {
            return CONSULT_CON;
        }

        public void setCONSULT_CON(String CONSULT_CON) {
            this.CONSULT_CON = CONSULT_CON;
        }

        public int getSTAFF_USER_ID() {
            return STAFF_USER_ID;
        }

        public void setSTAFF_USER_ID(int STAFF_USER_ID) {
            this.STAFF_USER_ID = STAFF_USER_ID;
        }

        public String getSTAFF_TYPE_NAME() {
            return STAFF_TYPE_NAME;
        }

        public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
            this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
        }

        public String getUSER_ADDR() {
            return USER_ADDR;
        }

        public void setUSER_ADDR(String USER_ADDR) {
            this.USER_ADDR = USER_ADDR;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public String getSTAFF_ICON() {
            return STAFF_ICON;
        }

        public void setSTAFF_ICON(String STAFF_ICON) {
            this.STAFF_ICON = STAFF_ICON;
        }

        public String getUSER_PHONE() {
            return USER_PHONE;
        }

        public void setUSER_PHONE(String USER_PHONE) {
            this.USER_PHONE = USER_PHONE;
        }

        public String getMSG_TYPE() {
            return MSG_TYPE;
        }

        public void setMSG_TYPE(String MSG_TYPE) {
            this.MSG_TYPE = MSG_TYPE;
        }

        public int getMSG_COUNT() {
            return MSG_COUNT;
        }

        public void setMSG_COUNT(int MSG_COUNT) {
            this.MSG_COUNT = MSG_COUNT;
        }

        public int getCONSULT_TYPE() {
            return CONSULT_TYPE;
        }

        public void setCONSULT_TYPE(int CONSULT_TYPE) {
            this.CONSULT_TYPE = CONSULT_TYPE;
        }

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public String getUSER_AGE() {
            return USER_AGE;
        }

        public void setUSER_AGE(String USER_AGE) {
            this.USER_AGE = USER_AGE;
        }

        public int getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(int ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public int getDEP_ID() {
            return DEP_ID;
        }

        public void setDEP_ID(int DEP_ID) {
            this.DEP_ID = DEP_ID;
        }

        public String getDEP_NAME() {
            return DEP_NAME;
        }

        public void setDEP_NAME(String DEP_NAME) {
            this.DEP_NAME = DEP_NAME;
        }

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        /**
         * Always rewrites USER_SEX_STR from USER_SEX, ignoring any earlier value: "1" gives "男",
         * "2" gives "女", and anything else gives "未知". For example, a USER_SEX of "0" yields "未知".
         * The constant is on the left of equalsIgnoreCase, so a null USER_SEX is simply unequal
         * instead of throwing.
         */
        public String getUSER_SEX_STR() {
            if ("1".equalsIgnoreCase(USER_SEX)) {
                USER_SEX_STR = "男";
            } else if ("2".equalsIgnoreCase(USER_SEX)) {
                USER_SEX_STR = "女";
            } else {
                USER_SEX_STR = "未知";
            }
            return USER_SEX_STR;
        }

        /**
         * A value stored here is seen by writeToParcel, but getUSER_SEX_STR discards it on its
         * next call because it recomputes from USER_SEX every time.
         */
        public void setUSER_SEX_STR(String USER_SEX_STR) {
            this.USER_SEX_STR = USER_SEX_STR;
        }

        public String getAPPRAISES_TIME() {
            return APPRAISES_TIME;
        }

        public void setAPPRAISES_TIME(String APPRAISES_TIME) {
            this.APPRAISES_TIME = APPRAISES_TIME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        private String END_TIME;


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the label fields as currently stored, not through their getters. STATUS_STR and
         * USER_SEX_STR therefore carry whatever the last getter call or setter left, possibly
         * null. The receiving side gets the same stored values and recomputes only if its getters
         * are called.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.DOCTOR_MSG_COUNT);
            dest.writeString(this.USER_SEX);
            dest.writeString(this.USER_SEX_STR);
            dest.writeString(this.EXPIRATION_TIME);
            dest.writeInt(this.USER_ID);
            dest.writeString(this.STAFF_ID);
            dest.writeString(this.URL);
            dest.writeString(this.STATUS);
            dest.writeString(this.STATUS_STR);
            dest.writeInt(this.OP_USER_ID);
            dest.writeString(this.CONSULT_ID);
            dest.writeString(this.IS_SEND);
            dest.writeInt(this.DEL_STATUS);
            dest.writeString(this.CONSULT_TIME);
            dest.writeString(this.STAFF_NAME);
            dest.writeString(this.CONSULT_CON);
            dest.writeInt(this.STAFF_USER_ID);
            dest.writeString(this.STAFF_TYPE_NAME);
            dest.writeString(this.USER_ADDR);
            dest.writeString(this.USER_NAME);
            dest.writeString(this.STAFF_ICON);
            dest.writeString(this.USER_PHONE);
            dest.writeString(this.MSG_TYPE);
            dest.writeInt(this.MSG_COUNT);
            dest.writeInt(this.CONSULT_TYPE);
            dest.writeInt(this.RN);
            dest.writeString(this.USER_AGE);
            dest.writeInt(this.ORG_ID);
            dest.writeInt(this.DEP_ID);
            dest.writeString(this.DEP_NAME);
            dest.writeString(this.ORG_NAME);
            dest.writeString(this.ICON_URL);
            dest.writeString(this.CONSULT_CONTENT);
            dest.writeString(this.REWARDS_ID);
            dest.writeString(this.REPLY_TIME);
            dest.writeDouble(this.EV_NUM);
            // END_TIME and APPRAISES_TIME are the last two values. A new field appended after them
            // on both sides leaves every earlier position unchanged.
            dest.writeString(this.END_TIME);
            dest.writeString(this.APPRAISES_TIME);
        }



        /**
         * The platform uses this static field to rebuild rows. createFromParcel delegates to the
         * protected Parcel constructor, so that constructor's field-order rule applies.
         */
        public static final Parcelable.Creator<ConsultListBean> CREATOR = new Parcelable.Creator<ConsultListBean>() {
            @Override
            public ConsultListBean createFromParcel(Parcel source) {
                return new ConsultListBean(source);
            }

            @Override
            public ConsultListBean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null.
                return new ConsultListBean[size];
            }
        };
    }
}
