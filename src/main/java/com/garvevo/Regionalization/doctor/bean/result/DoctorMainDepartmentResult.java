/*
 * Holds a list of StandardDepListBean records, each carrying a name, an image name, a sort rank, a
 * code, a parent id and status values. As in DoctorLinearResult, getters return fields and setters
 * overwrite them with no checks, and the list is null until setStandardDepList runs. A record can
 * only be built through its two-argument constructor, which fills the name and image and leaves
 * every other field at its default.
 */
package com.garvevo.Regionalization.doctor.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * Extends BaseResult without a type argument, unlike DoctorLinearResult, so any generic members of
 * BaseResult are seen here with raw types.
 */
public class DoctorMainDepartmentResult extends BaseResult {

    private List<StandardDepListBean> standardDepList;

    public List<StandardDepListBean> getStandardDepList() {
        return standardDepList;
    }

    /**
     * Keeps the given list reference itself, so changes made through it later are visible here.
     */
    public void setStandardDepList(List<StandardDepListBean> standardDepList) {
        this.standardDepList = standardDepList;
    }

    public static class StandardDepListBean {
        /**
         * OP_TIME : 2016/5/12 9:42:29
         * SORT_RANK : 1
         * STANDARD_ID : 55
         * IS_EXPERT : 1
         * RN : 0
         * OPERATOR : 0
         * STANDARD_CODE : 5
         * STATUS : 1
         * PARENT_ID : 369
         * IMG : ksfl5.png
         * IS_HOT : false
         */

        private String OP_TIME;
        /**
         * Nothing in this class sorts by SORT_RANK; the records stay in whatever order the list
         * had when it was set.
         */
        private int SORT_RANK;
        private int STANDARD_ID;
        private String IS_EXPERT;
        private int RN;
        /**
         * A long here but a String in DoctorLinearResult.StaffBean, so values under this same name
         * need conversion to move between the two beans.
         */
        private long OPERATOR;
        private String STANDARD_CODE;
        private String STATUS;
        private int PARENT_ID;
        private String IMG;

        /**
         * Stored as text even though the sample above shows false, so callers must compare
         * strings; it is null until set.
         */
        private String IS_HOT;

        /**
         * Refers to STAFF_TYPE_NAME before its declaration further down, which Java allows for a
         * field used inside a method body.
         */
        public String getSTAFF_TYPE_NAME() {
            return STAFF_TYPE_NAME;
        }

        public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
            this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
        }

        /**
         * STANDARD_NAME : 眼科
         */
        private String STANDARD_NAME;
        private String STAFF_TYPE_NAME;

        /**
         * This is the only constructor, so the class has no no-argument constructor. It sets
         * STANDARD_NAME and IMG only. For example, after new StandardDepListBean(name, img),
         * getSORT_RANK() returns 0, getOPERATOR() returns 0L and getSTATUS() returns null until
         * their setters run.
         */
        public StandardDepListBean(String STANDARD_NAME, String IMG) {
            this.STANDARD_NAME = STANDARD_NAME;
            this.IMG = IMG;
        }

        public String getSTANDARD_NAME() {
            return STANDARD_NAME;
        }

        public void setSTANDARD_NAME(String STANDARD_NAME) {
            this.STANDARD_NAME = STANDARD_NAME;
        }

        public String getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(String OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        public int getSORT_RANK() {
            return SORT_RANK;
        }

        public void setSORT_RANK(int SORT_RANK) {
            this.SORT_RANK = SORT_RANK;
        }

        public int getSTANDARD_ID() {
            return STANDARD_ID;
        }

        public void setSTANDARD_ID(int STANDARD_ID) {
            this.STANDARD_ID = STANDARD_ID;
        }

        public String getIS_EXPERT() {
            return IS_EXPERT;
        }

        public void setIS_EXPERT(String IS_EXPERT) {
            this.IS_EXPERT = IS_EXPERT;
        }

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public long getOPERATOR() {
            return OPERATOR;
        }

        public void setOPERATOR(long OPERATOR) {
            this.OPERATOR = OPERATOR;
        }

        public String getSTANDARD_CODE() {
            return STANDARD_CODE;
        }

        public void setSTANDARD_CODE(String STANDARD_CODE) {
            this.STANDARD_CODE = STANDARD_CODE;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public int getPARENT_ID() {
            return PARENT_ID;
        }

        public void setPARENT_ID(int PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
        }

        public String getIMG() {
            return IMG;
        }

        public void setIMG(String IMG) {
            this.IMG = IMG;
        }

        public String getIS_HOT() {
            return IS_HOT;
        }

        /**
         * Accepts any String, null included, and leaves interpreting it to the caller.
         */
        public void setIS_HOT(String IS_HOT) {
            this.IS_HOT = IS_HOT;
        }
    }
}
