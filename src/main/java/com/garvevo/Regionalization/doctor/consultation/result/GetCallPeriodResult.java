/*
 * Holds a server response listing a staff member's call periods. Each period is a time window with
 * a weekday, a status and a loop flag. Only getters and setters carry the data; the class has no
 * logic of its own.
 */
package com.garvevo.Regionalization.doctor.consultation.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * Passes itself as BaseResult's type argument, unlike AddConsultResult, which extends the raw
 * type.
 */
public class GetCallPeriodResult extends BaseResult<GetCallPeriodResult> {

    /**
     * This list is null, not empty, when it was never set, so check for null before iterating it.
     */
    private List<CallPeriodListBean> callPeriodList;

    public List<CallPeriodListBean> getCallPeriodList() {
        return callPeriodList;
    }

    public void setCallPeriodList(List<CallPeriodListBean> callPeriodList) {
        this.callPeriodList = callPeriodList;
    }

    /**
     * One call period. BEGIN_TIME, END_TIME, CREATE_TIME and WEEKLY are kept as raw strings with
     * no parsing here. CALL_PERIOD_ID, STAFF_ID and RN are primitive ints that read 0 when absent.
     */
    public static class CallPeriodListBean {

        private String STATUS;
        private String WEEKLY;
        private String END_TIME;
        private String BEGIN_TIME;
        private int CALL_PERIOD_ID;
        private int STAFF_ID;
        private String CREATE_TIME;
        private int RN;
        private String IS_LOOP;

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getWEEKLY() {
            return WEEKLY;
        }

        public void setWEEKLY(String WEEKLY) {
            this.WEEKLY = WEEKLY;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getBEGIN_TIME() {
            return BEGIN_TIME;
        }

        public void setBEGIN_TIME(String BEGIN_TIME) {
            this.BEGIN_TIME = BEGIN_TIME;
        }

        public int getCALL_PERIOD_ID() {
            return CALL_PERIOD_ID;
        }

        public void setCALL_PERIOD_ID(int CALL_PERIOD_ID) {
            this.CALL_PERIOD_ID = CALL_PERIOD_ID;
        }

        public int getSTAFF_ID() {
            return STAFF_ID;
        }

        public void setSTAFF_ID(int STAFF_ID) {
            this.STAFF_ID = STAFF_ID;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public String getIS_LOOP() {
            return IS_LOOP;
        }

        public void setIS_LOOP(String IS_LOOP) {
            this.IS_LOOP = IS_LOOP;
        }
    }
}
