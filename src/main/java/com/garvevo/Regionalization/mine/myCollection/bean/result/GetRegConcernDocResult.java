/*
 * Holds one response as a mutable object: an item count plus a list of flat records, each record
 * carrying user, organisation, department and staff values side by side. The outer class extends
 * BaseResult typed with itself, so whatever BaseResult provides sits alongside the two values
 * below. Nothing here reads or computes anything. Every accessor returns or replaces a single
 * field, so fields stay at Java defaults (0 for int, null for String and List) until a setter
 * runs. The record type is the nested RegConcernListBean, which is a different type from the
 * same-named nested class in GetRegConcernResult.
 */
package com.garvevo.Regionalization.mine.myCollection.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * Passing the class itself as BaseResult's type argument ties the parent's generic type to this
 * result class.
 */
public class GetRegConcernDocResult extends BaseResult<GetRegConcernDocResult> {

    /**
     * count is stored on its own and is not derived from regConcernList. No code here keeps the
     * two in step, so a count of 5 can sit beside a list of 2 entries or a null list.
     */
    private int count;
    /**
     * Stays null until setRegConcernList is called, so callers that iterate it must handle null.
     */
    private List<RegConcernListBean> regConcernList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the very list held in the field, so changes made through the returned list are seen
     * by every later caller.
     */
    public List<RegConcernListBean> getRegConcernList() {
        return regConcernList;
    }

    /**
     * Stores the given reference without copying, so the caller and this object share one list
     * afterwards. Passing null clears it.
     */
    public void setRegConcernList(List<RegConcernListBean> regConcernList) {
        this.regConcernList = regConcernList;
    }

    /**
     * Static nested class, so records can be created without an outer instance. It shares its
     * simple name with GetRegConcernResult.RegConcernListBean, but the two are unrelated types and
     * cannot be assigned to each other.
     */
    public static class RegConcernListBean {

        /**
         * Fields use upper-case underscore names, and each has a getter and setter that repeat the
         * field name exactly; for example, ROW_ID is read with getROW_ID and written with
         * setROW_ID.
         */
        private int ROW_ID;
        private int USER_ID;
        private String ICON_URL;
        private String MOBILE;
        /**
         * ORG_ID is an int here, while the record in GetRegConcernResult holds ORG_ID as a String,
         * so copying a value between the two needs a conversion.
         */
        private int ORG_ID;
        private int ORG_TYPE_ID;
        private String REG_CONCERN_TYPE;
        /**
         * START_TIME and BIRTH are kept as plain Strings, and no parsing or format check happens
         * in this class.
         */
        private String START_TIME;
        private int STAFF_ID;
        private int ORG_REG_NUM;
        private int REG_CONCERN_ID;
        private String DEP_NAME;
        private int DEP_ID;
        private String ORG_NAME;
        private String ORG_SHORT_NAME;
        private String ORG_CODE;
        private int STANDARD_DEP_ID;
        private String STANDARD_DEP_NAME;
        private String GOOT_AT;
        private String ORG_ADDR;
        private String STAFF_NAME;
        private String STAFF_REMARK;
        private String REMARK;
        private String STAFF_TYPE_NAME;
        private int EV_NUM;
        private int SEX;
        private String BIRTH;
        private String ID_CARD;
        private int AVGTIME;
        private String ORG_GRADE_NAME;
        private String STAFF_ICON;
        /**
         * DEL_STATUS, like the other int fields, defaults to 0, so an unset value reads the same
         * as a stored 0.
         */
        private int DEL_STATUS;
        private String NAME_CN;
        private String ORG_IMG;
        private int REG_NUM;

        /**
         * Accessors appear in a different order from the field declarations, so find one by name
         * rather than by position.
         */
        public int getREG_CONCERN_ID() {
            return REG_CONCERN_ID;
        }

        public void setREG_CONCERN_ID(int REG_CONCERN_ID) {
            this.REG_CONCERN_ID = REG_CONCERN_ID;
        }

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        public int getORG_REG_NUM() {
            return ORG_REG_NUM;
        }

        public void setORG_REG_NUM(int ORG_REG_NUM) {
            this.ORG_REG_NUM = ORG_REG_NUM;
        }

        public String getSTANDARD_DEP_NAME() {
            return STANDARD_DEP_NAME;
        }

        public void setSTANDARD_DEP_NAME(String STANDARD_DEP_NAME) {
            this.STANDARD_DEP_NAME = STANDARD_DEP_NAME;
        }

        public String getICON_URL() {
            return ICON_URL;
        }

        public void setICON_URL(String ICON_URL) {
            this.ICON_URL = ICON_URL;
        }

        public int getREG_NUM() {
            return REG_NUM;
        }

        public void setREG_NUM(int REG_NUM) {
            this.REG_NUM = REG_NUM;
        }

        public String getREG_CONCERN_TYPE() {
            return REG_CONCERN_TYPE;
        }

        public void setREG_CONCERN_TYPE(String REG_CONCERN_TYPE) {
            this.REG_CONCERN_TYPE = REG_CONCERN_TYPE;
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

        public String getORG_GRADE_NAME() {
            return ORG_GRADE_NAME;
        }

        public void setORG_GRADE_NAME(String ORG_GRADE_NAME) {
            this.ORG_GRADE_NAME = ORG_GRADE_NAME;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }

        public String getNAME_CN() {
            return NAME_CN;
        }

        public void setNAME_CN(String NAME_CN) {
            this.NAME_CN = NAME_CN;
        }

        public String getSTAFF_TYPE_NAME() {
            return STAFF_TYPE_NAME;
        }

        public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
            this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
        }

        public int getAVGTIME() {
            return AVGTIME;
        }

        public void setAVGTIME(int AVGTIME) {
            this.AVGTIME = AVGTIME;
        }

        public int getDEL_STATUS() {
            return DEL_STATUS;
        }

        public void setDEL_STATUS(int DEL_STATUS) {
            this.DEL_STATUS = DEL_STATUS;
        }

        public int getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getBIRTH() {
            return BIRTH;
        }

        public void setBIRTH(String BIRTH) {
            this.BIRTH = BIRTH;
        }

        public int getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(int ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public String getORG_SHORT_NAME() {
            return ORG_SHORT_NAME;
        }

        public void setORG_SHORT_NAME(String ORG_SHORT_NAME) {
            this.ORG_SHORT_NAME = ORG_SHORT_NAME;
        }

        public int getDEP_ID() {
            return DEP_ID;
        }

        public void setDEP_ID(int DEP_ID) {
            this.DEP_ID = DEP_ID;
        }

        public int getORG_TYPE_ID() {
            return ORG_TYPE_ID;
        }

        public void setORG_TYPE_ID(int ORG_TYPE_ID) {
            this.ORG_TYPE_ID = ORG_TYPE_ID;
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

        public String getDEP_NAME() {
            return DEP_NAME;
        }

        public void setDEP_NAME(String DEP_NAME) {
            this.DEP_NAME = DEP_NAME;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public int getROW_ID() {
            return ROW_ID;
        }

        public void setROW_ID(int ROW_ID) {
            this.ROW_ID = ROW_ID;
        }

        public String getORG_CODE() {
            return ORG_CODE;
        }

        public void setORG_CODE(String ORG_CODE) {
            this.ORG_CODE = ORG_CODE;
        }

        public int getSTANDARD_DEP_ID() {
            return STANDARD_DEP_ID;
        }

        public void setSTANDARD_DEP_ID(int STANDARD_DEP_ID) {
            this.STANDARD_DEP_ID = STANDARD_DEP_ID;
        }

        /**
         * getGOOT_AT and setGOOT_AT keep the field's spelling exactly, so callers must use that
         * spelling.
         */
        public String getGOOT_AT() {
            return GOOT_AT;
        }

        public void setGOOT_AT(String GOOT_AT) {
            this.GOOT_AT = GOOT_AT;
        }

        public String getORG_ADDR() {
            return ORG_ADDR;
        }

        public void setORG_ADDR(String ORG_ADDR) {
            this.ORG_ADDR = ORG_ADDR;
        }

        public String getSTAFF_REMARK() {
            return STAFF_REMARK;
        }

        public void setSTAFF_REMARK(String STAFF_REMARK) {
            this.STAFF_REMARK = STAFF_REMARK;
        }

        public String getORG_IMG() {
            return ORG_IMG;
        }

        public void setORG_IMG(String ORG_IMG) {
            this.ORG_IMG = ORG_IMG;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public int getEV_NUM() {
            return EV_NUM;
        }

        /**
         * Like every setter in this record, it overwrites the field with no range check, so a
         * negative EV_NUM is stored as given.
         */
        public void setEV_NUM(int EV_NUM) {
            this.EV_NUM = EV_NUM;
        }
    }
}
