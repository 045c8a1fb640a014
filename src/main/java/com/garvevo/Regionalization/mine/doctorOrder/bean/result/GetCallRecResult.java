/*
 * Holds a count and a list of call-record rows. Each row carries staff and user ids, a start time,
 * a status, a relation type, a row id and two call-time values. The class is a plain container:
 * each getter returns exactly what its setter last stored, with no conversion or validation.
 */
package com.garvevo.Regionalization.mine.doctorOrder.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class GetCallRecResult extends BaseResult<GetCallRecResult> {

    /**
     * Stored separately from callRec, so it need not equal callRec.size(). callRec stays null
     * until set.
     */
    private int count;
    private List<CallRecBean> callRec;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CallRecBean> getCallRec() {
        return callRec;
    }

    public void setCallRec(List<CallRecBean> callRec) {
        this.callRec = callRec;
    }

    public static class CallRecBean {

        /**
         * CALL_TIME (int) and CALLTIME (double) are two independent fields with separate
         * accessors; setting one does not change the other.
         */
        private int CALL_TIME;
        private double CALLTIME;
        private String STAFF_ID;
        private String USER_ID;
        private String REL_TYPE;
        private int ROW_ID;
        private String START_TIME;
        private String STATUS;

        public int getCALL_TIME() {
            return CALL_TIME;
        }

        public void setCALL_TIME(int CALL_TIME) {
            this.CALL_TIME = CALL_TIME;
        }
        public double getCALLTIME() {
            return CALLTIME;
        }

        public void setCALLTIME(double CALLTIME) {
            this.CALLTIME = CALLTIME;
        }

        public String getSTAFF_ID() {
            return STAFF_ID;
        }

        public void setSTAFF_ID(String STAFF_ID) {
            this.STAFF_ID = STAFF_ID;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getREL_TYPE() {
            return REL_TYPE;
        }

        public void setREL_TYPE(String REL_TYPE) {
            this.REL_TYPE = REL_TYPE;
        }

        public int getROW_ID() {
            return ROW_ID;
        }

        public void setROW_ID(int ROW_ID) {
            this.ROW_ID = ROW_ID;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }
    }
}
