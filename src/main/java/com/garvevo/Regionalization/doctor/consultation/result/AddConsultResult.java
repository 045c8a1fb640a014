/*
 * Holds the server response to the addConsult request: the id of the newly created consultation
 * plus a record describing it. PatientRevisitDialogActivity passes this class to getData and casts
 * the object it receives in onSuccess back to AddConsultResult. From it, the activity reads only
 * getConsultId, to build the hand-off to ConsultationActivity. ConsultBean is a plain holder whose
 * upper-case fields are read and written through getters and setters, with no logic of its own.
 */
package com.garvevo.Regionalization.doctor.consultation.result;

import com.garvevo.bean.result.BaseResult;

/**
 * Extends the raw BaseResult, unlike GetCallPeriodResult, which supplies its own type as
 * BaseResult's type argument.
 */
public class AddConsultResult extends BaseResult {

    /**
     * Identifier of the created consultation. As a primitive int it reads 0 when never set, and
     * the activity would then still forward the string "0" as send's srcId.
     */
    private int consultId;
    /**
     * Full record of the created consultation. It is null when never set, so callers must check it
     * before reading fields from it.
     */
    private ConsultBean consult;

    public int getConsultId() {
        return consultId;
    }

    public void setConsultId(int consultId) {
        this.consultId = consultId;
    }

    public ConsultBean getConsult() {
        return consult;
    }

    public void setConsult(ConsultBean consult) {
        this.consult = consult;
    }

    /**
     * Record of one consultation. Its fields match the addConsult request keys in upper-case form,
     * for example userPhone to USER_PHONE and appraisesTime to APPRAISES_TIME, plus status,
     * message counters and staff display data. Numeric ids and counters are primitive ints that
     * default to 0, while text fields default to null.
     */
    public static class ConsultBean {

        private int DEL_STATUS;
        private String CONSULT_TIME;
        private String STAFF_TYPE_NAME;
        private String MSG_TYPE;
        private int MSG_COUNT;
        private String USER_PHONE;
        private int EXPERT_USER_ID;
        private String IS_SEND;
        /**
         * A String, although the activity builds the sex value it sends from an int by string
         * concatenation.
         */
        private String USER_SEX;
        private String APPRAISES_TIME;
        private String USER_ADDR;
        private int OP_USER_ID;
        private int STAFF_ID;
        private String STAFF_ICON;
        private int USER_ID;
        private int STATUS;
        /**
         * Kept separately from MSG_COUNT; both counters read 0 when absent rather than null.
         */
        private int DOCTOR_MSG_COUNT;
        private String CONSULT_CON;
        private int STAFF_USER_ID;
        private int CONSULT_TYPE;
        private String USER_NAME;
        /**
         * Separate from the outer consultId; the activity reads only the outer field.
         */
        private int CONSULT_ID;
        private String USER_AGE;
        private String STAFF_NAME;
        private String ICON_URL;


        public String getUSER_ADDR() {
            return USER_ADDR;
        }

        public void setUSER_ADDR(String USER_ADDR) {
            this.USER_ADDR = USER_ADDR;
        }
        public String getICON_URL() {
            return ICON_URL;
        }

        public void setICON_URL(String ICON_URL) {
            this.ICON_URL = ICON_URL;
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

        public String getSTAFF_TYPE_NAME() {
            return STAFF_TYPE_NAME;
        }

        public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
            this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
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

        public String getUSER_PHONE() {
            return USER_PHONE;
        }

        public void setUSER_PHONE(String USER_PHONE) {
            this.USER_PHONE = USER_PHONE;
        }

        public int getEXPERT_USER_ID() {
            return EXPERT_USER_ID;
        }

        public void setEXPERT_USER_ID(int EXPERT_USER_ID) {
            this.EXPERT_USER_ID = EXPERT_USER_ID;
        }

        public String getIS_SEND() {
            return IS_SEND;
        }

        public void setIS_SEND(String IS_SEND) {
            this.IS_SEND = IS_SEND;
        }

        public String getUSER_SEX() {
            return USER_SEX;
        }

        public void setUSER_SEX(String USER_SEX) {
            this.USER_SEX = USER_SEX;
        }

        public String getAPPRAISES_TIME() {
            return APPRAISES_TIME;
        }

        public void setAPPRAISES_TIME(String APPRAISES_TIME) {
            this.APPRAISES_TIME = APPRAISES_TIME;
        }

        public int getOP_USER_ID() {
            return OP_USER_ID;
        }

        public void setOP_USER_ID(int OP_USER_ID) {
            this.OP_USER_ID = OP_USER_ID;
        }

        public int getSTAFF_ID() {
            return STAFF_ID;
        }

        public void setSTAFF_ID(int STAFF_ID) {
            this.STAFF_ID = STAFF_ID;
        }

        public String getSTAFF_ICON() {
            return STAFF_ICON;
        }

        public void setSTAFF_ICON(String STAFF_ICON) {
            this.STAFF_ICON = STAFF_ICON;
        }

        public int getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public int getDOCTOR_MSG_COUNT() {
            return DOCTOR_MSG_COUNT;
        }

        public void setDOCTOR_MSG_COUNT(int DOCTOR_MSG_COUNT) {
            this.DOCTOR_MSG_COUNT = DOCTOR_MSG_COUNT;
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

        public int getCONSULT_TYPE() {
            return CONSULT_TYPE;
        }

        public void setCONSULT_TYPE(int CONSULT_TYPE) {
            this.CONSULT_TYPE = CONSULT_TYPE;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public int getCONSULT_ID() {
            return CONSULT_ID;
        }

        public void setCONSULT_ID(int CONSULT_ID) {
            this.CONSULT_ID = CONSULT_ID;
        }

        public String getUSER_AGE() {
            return USER_AGE;
        }

        public void setUSER_AGE(String USER_AGE) {
            this.USER_AGE = USER_AGE;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }
    }
}
