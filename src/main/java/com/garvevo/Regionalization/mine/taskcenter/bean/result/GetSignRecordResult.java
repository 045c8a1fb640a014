/*
 * Holds a sign-record response: a list of SignRecordsBean entries on top of whatever BaseResult
 * carries, exposed through a plain getter and setter.
 */
package com.garvevo.Regionalization.mine.taskcenter.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class GetSignRecordResult extends BaseResult<GetSignRecordResult> {

    /**
     * Null until set; the getter returns this same list object, so changes a caller makes to it
     * show up here.
     */
    private List<SignRecordsBean> signRecords;

    public List<SignRecordsBean> getSignRecords() {
        return signRecords;
    }

    public void setSignRecords(List<SignRecordsBean> signRecords) {
        this.signRecords = signRecords;
    }

    /**
     * One record with seven values and no validation or conversion; int fields read 0 and String
     * fields null until their setters run.
     */
    public static class SignRecordsBean {
        private int USER_ID;
        private int SIGN_ID;
        /**
         * Both date values are kept as raw strings; nothing here parses them, so any format checks
         * belong to the caller.
         */
        private String SIGN_DATE_STR;
        private int RN;
        private int CON_SIGN_COUNT;
        private String STATUS;
        private String SIGN_TIME;

        public int getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }

        public int getSIGN_ID() {
            return SIGN_ID;
        }

        public void setSIGN_ID(int SIGN_ID) {
            this.SIGN_ID = SIGN_ID;
        }

        public String getSIGN_DATE_STR() {
            return SIGN_DATE_STR;
        }

        public void setSIGN_DATE_STR(String SIGN_DATE_STR) {
            this.SIGN_DATE_STR = SIGN_DATE_STR;
        }

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public int getCON_SIGN_COUNT() {
            return CON_SIGN_COUNT;
        }

        public void setCON_SIGN_COUNT(int CON_SIGN_COUNT) {
            this.CON_SIGN_COUNT = CON_SIGN_COUNT;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getSIGN_TIME() {
            return SIGN_TIME;
        }

        public void setSIGN_TIME(String SIGN_TIME) {
            this.SIGN_TIME = SIGN_TIME;
        }
    }
}
