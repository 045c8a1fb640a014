/*
 * Holds one staff-listing result: a count, a refresh value and a list of StaffBean records, each a
 * flat set of per-staff values. Nothing here computes or checks anything. Every getter returns its
 * field as last stored, and every setter overwrites it. Until a setter runs, the int fields read 0
 * and the list and all String fields read null.
 */
package com.garvevo.Regionalization.doctor.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * Passes its own type as BaseResult's type argument, so whatever BaseResult declares with that
 * parameter is typed as DoctorLinearResult here.
 */
public class DoctorLinearResult extends BaseResult<DoctorLinearResult> {
    /**
     * count : 3
     * refresh : 0
     */

    private int count;
    private int refresh;

    /**
     * Stays null until setStaff is called. Nothing here keeps count equal to this list's size, so
     * the two can differ; code that needs the number of records actually held should ask the list.
     */
    private List<StaffBean> staff;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRefresh() {
        return refresh;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public List<StaffBean> getStaff() {
        return staff;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list, or to the one
     * handed out by getStaff, show through this object.
     */
    public void setStaff(List<StaffBean> staff) {
        this.staff = staff;
    }

    /**
     * One staff record with only the implicit no-argument constructor, so a new instance starts
     * with every int at 0 and every String at null. Each accessor name repeats its field name
     * exactly, upper case and underscores included.
     */
    public static class StaffBean {
        /**
         * AVGTIME, REG_NUM, RN, SEX, STAFF_TYPE_ID and DUTY_DATE_NUM are primitive ints, so an
         * unset value reads 0 and cannot be told apart from a real 0.
         */
        private int AVGTIME;
        private String DEP_ID;
        private String DEP_NAME;
        /**
         * Kept as a String although it sits beside int counters, so any arithmetic on it needs
         * parsing by the caller, and an unset value is null rather than 0.
         */
        private String EVALUATION_NUM;
        /**
         * HAS_DUTY, IS_CONSULT, STATUS, TEMPORARY and IS_TOP are Strings, not booleans, so callers
         * test them by comparing text. When one is unset it is null, and calling equals on it
         * throws NullPointerException.
         */
        private String HAS_DUTY;
        private String HOME_TEL;
        private String IS_CONSULT;
        private String OPERATOR;
        private String OPERATOR_SRC;
        private String OP_TIME;
        private String ORG_ID;
        private String ORG_NAME;
        private int REG_NUM;
        private int RN;
        private int SEX;
        private String SPELLING;
        private String STAFF_CODE;
        private String STAFF_ICON;
        private String STAFF_ID;
        private String STAFF_NAME;
        private int STAFF_TYPE_ID;
        private String STAFF_UNIQUE_ID;
        private String STATUS;
        private String TEMPORARY;
        private String USER_ID;
        private int DUTY_DATE_NUM;
        public int getDUTY_DATE_NUM() {
            return DUTY_DATE_NUM;
        }
        public void setDUTY_DATE_NUM(int DUTY_DATE_NUM) {
            this.DUTY_DATE_NUM = DUTY_DATE_NUM;
        }
        private String IS_TOP;
        public String getIS_TOP() {
            return IS_TOP;
        }

        public void setIS_TOP(String IS_TOP) {
            this.IS_TOP = IS_TOP;
        }

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        public String getSTAFF_UNIQUE_ID() {
            return STAFF_UNIQUE_ID;
        }

        public void setSTAFF_UNIQUE_ID(String STAFF_UNIQUE_ID) {
            this.STAFF_UNIQUE_ID = STAFF_UNIQUE_ID;
        }

        public String getEVALUATION_NUM() {
            return EVALUATION_NUM;
        }

        public void setEVALUATION_NUM(String EVALUATION_NUM) {
            this.EVALUATION_NUM = EVALUATION_NUM;
        }

        public String getSTAFF_ICON() {
            return STAFF_ICON;
        }

        public void setSTAFF_ICON(String STAFF_ICON) {
            this.STAFF_ICON = STAFF_ICON;
        }

        public int getSTAFF_TYPE_ID() {
            return STAFF_TYPE_ID;
        }

        public void setSTAFF_TYPE_ID(int STAFF_TYPE_ID) {
            this.STAFF_TYPE_ID = STAFF_TYPE_ID;
        }

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public String getOPERATOR() {
            return OPERATOR;
        }

        public void setOPERATOR(String OPERATOR) {
            this.OPERATOR = OPERATOR;
        }

        public String getSTAFF_CODE() {
            return STAFF_CODE;
        }

        public void setSTAFF_CODE(String STAFF_CODE) {
            this.STAFF_CODE = STAFF_CODE;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getHAS_DUTY() {
            return HAS_DUTY;
        }

        public void setHAS_DUTY(String HAS_DUTY) {
            this.HAS_DUTY = HAS_DUTY;
        }

        public String getHOME_TEL() {
            return HOME_TEL;
        }

        public void setHOME_TEL(String HOME_TEL) {
            this.HOME_TEL = HOME_TEL;
        }

        public int getREG_NUM() {
            return REG_NUM;
        }

        public void setREG_NUM(int REG_NUM) {
            this.REG_NUM = REG_NUM;
        }

        public int getSEX() {
            return SEX;
        }

        /**
         * Any int is accepted; no range is enforced here.
         */
        public void setSEX(int SEX) {
            this.SEX = SEX;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }

        public String getIS_CONSULT() {
            return IS_CONSULT;
        }

        public void setIS_CONSULT(String IS_CONSULT) {
            this.IS_CONSULT = IS_CONSULT;
        }

        public int getAVGTIME() {
            return AVGTIME;
        }

        public void setAVGTIME(int AVGTIME) {
            this.AVGTIME = AVGTIME;
        }

        public String getOPERATOR_SRC() {
            return OPERATOR_SRC;
        }

        public void setOPERATOR_SRC(String OPERATOR_SRC) {
            this.OPERATOR_SRC = OPERATOR_SRC;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(String ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public String getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(String OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        public String getDEP_ID() {
            return DEP_ID;
        }

        public void setDEP_ID(String DEP_ID) {
            this.DEP_ID = DEP_ID;
        }

        public String getSTAFF_ID() {
            return STAFF_ID;
        }

        public void setSTAFF_ID(String STAFF_ID) {
            this.STAFF_ID = STAFF_ID;
        }

        public String getDEP_NAME() {
            return DEP_NAME;
        }

        public void setDEP_NAME(String DEP_NAME) {
            this.DEP_NAME = DEP_NAME;
        }

        public String getSPELLING() {
            return SPELLING;
        }

        public void setSPELLING(String SPELLING) {
            this.SPELLING = SPELLING;
        }

        public String getTEMPORARY() {
            return TEMPORARY;
        }

        /**
         * Like every setter in this class, this accepts null and stores the value without trimming
         * or validation.
         */
        public void setTEMPORARY(String TEMPORARY) {
            this.TEMPORARY = TEMPORARY;
        }
    }
}
