/*
 * Holds a response shaped like GetRegConcernDocResult, with a count and a list of records. Each
 * record here carries only user and organisation values, with no department or staff fields. Every
 * accessor reads or replaces one field and nothing is computed, so values stay at Java defaults
 * until set.
 */
package com.garvevo.Regionalization.mine.myCollection.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * Extends BaseResult with itself as the type argument, the same way GetRegConcernDocResult does.
 */
public class GetRegConcernResult extends BaseResult<GetRegConcernResult>{

    /**
     * Independent of regConcernList's size, and nothing here checks that the two agree.
     */
    private int count;
    private List<RegConcernListBean> regConcernList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RegConcernListBean> getRegConcernList() {
        return regConcernList;
    }

    /**
     * Keeps the passed list reference as is, so later changes the caller makes to that list show
     * up here.
     */
    public void setRegConcernList(List<RegConcernListBean> regConcernList) {
        this.regConcernList = regConcernList;
    }

    /**
     * Each field name here also appears in GetRegConcernDocResult.RegConcernListBean. The classes
     * are still separate and share no supertype besides Object, so a list of one cannot be used as
     * a list of the other.
     */
    public static class RegConcernListBean {

        private int REG_CONCERN_ID;
        private int ROW_ID;
        private int USER_ID;
        private String ICON_URL;
        private String REG_CONCERN_TYPE;
        private String START_TIME;
        private String NAME_CN;
        private String ORG_GRADE_NAME;
        private String ID_CARD;
        /**
         * An int that defaults to 0 when never set, indistinguishable from a stored 0.
         */
        private int SEX;
        private String MOBILE;
        private String BIRTH;
        /**
         * ORG_ID is a String here but an int in the other record class. Moving a value such as
         * "12" across means calling Integer.parseInt, which throws NumberFormatException for null
         * or non-numeric text.
         */
        private String ORG_ID;
        private String ORG_NAME;
        private String ORG_SHORT_NAME;
        private String ORG_CODE;
        private String ORG_ADDR;
        private String ORG_IMG;
        private int ORG_REG_NUM;
        private int DEL_STATUS;
        private int ORG_TYPE_ID;

        /**
         * Accessors follow the field order above, with one getter and one setter per field.
         */
        public int getREG_CONCERN_ID() {
            return REG_CONCERN_ID;
        }

        public void setREG_CONCERN_ID(int REG_CONCERN_ID) {
            this.REG_CONCERN_ID = REG_CONCERN_ID;
        }

        public int getROW_ID() {
            return ROW_ID;
        }

        public void setROW_ID(int ROW_ID) {
            this.ROW_ID = ROW_ID;
        }

        public int getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getICON_URL() {
            return ICON_URL;
        }

        public void setICON_URL(String ICON_URL) {
            this.ICON_URL = ICON_URL;
        }

        public String getREG_CONCERN_TYPE() {
            return REG_CONCERN_TYPE;
        }

        public void setREG_CONCERN_TYPE(String REG_CONCERN_TYPE) {
            this.REG_CONCERN_TYPE = REG_CONCERN_TYPE;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getNAME_CN() {
            return NAME_CN;
        }

        public void setNAME_CN(String NAME_CN) {
            this.NAME_CN = NAME_CN;
        }

        public String getORG_GRADE_NAME() {
            return ORG_GRADE_NAME;
        }

        public void setORG_GRADE_NAME(String ORG_GRADE_NAME) {
            this.ORG_GRADE_NAME = ORG_GRADE_NAME;
        }

        public String getID_CARD() {
            return ID_CARD;
        }

        public void setID_CARD(String ID_CARD) {
            this.ID_CARD = ID_CARD;
        }

        public int getSEX() {
            return SEX;
        }

        public void setSEX(int SEX) {
            this.SEX = SEX;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getBIRTH() {
            return BIRTH;
        }

        public void setBIRTH(String BIRTH) {
            this.BIRTH = BIRTH;
        }

        /**
         * Returns the String as stored, possibly null, rather than a number.
         */
        public String getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(String ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        public String getORG_SHORT_NAME() {
            return ORG_SHORT_NAME;
        }

        public void setORG_SHORT_NAME(String ORG_SHORT_NAME) {
            this.ORG_SHORT_NAME = ORG_SHORT_NAME;
        }

        public String getORG_CODE() {
            return ORG_CODE;
        }

        public void setORG_CODE(String ORG_CODE) {
            this.ORG_CODE = ORG_CODE;
        }

        public String getORG_ADDR() {
            return ORG_ADDR;
        }

        public void setORG_ADDR(String ORG_ADDR) {
            this.ORG_ADDR = ORG_ADDR;
        }

        public String getORG_IMG() {
            return ORG_IMG;
        }

        public void setORG_IMG(String ORG_IMG) {
            this.ORG_IMG = ORG_IMG;
        }

        public int getORG_REG_NUM() {
            return ORG_REG_NUM;
        }

        public void setORG_REG_NUM(int ORG_REG_NUM) {
            this.ORG_REG_NUM = ORG_REG_NUM;
        }

        public int getDEL_STATUS() {
            return DEL_STATUS;
        }

        /**
         * Stores the value without validation, so any int is accepted.
         */
        public void setDEL_STATUS(int DEL_STATUS) {
            this.DEL_STATUS = DEL_STATUS;
        }

        public int getORG_TYPE_ID() {
            return ORG_TYPE_ID;
        }

        public void setORG_TYPE_ID(int ORG_TYPE_ID) {
            this.ORG_TYPE_ID = ORG_TYPE_ID;
        }
    }
}
