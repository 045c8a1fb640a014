/*
 * Holds a list of staff relation records together with a separate count, each record a
 * PhoneStaffInfo of plain fields read and written through matching getters and setters. Nothing
 * here fills, checks or derives any value: the outer object only carries the count and the list
 * reference, and each record carries identity, organization, department, call and rating fields
 * exactly as assigned. Because PhoneStaffInfo is a non-static inner class, code that creates a
 * record with new needs an enclosing GetExpertUserRelResult instance, for example outer.new
 * PhoneStaffInfo().
 */
package com.garvevo.Regionalization.mine.doctorOrder.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * Extends BaseResult with its own type as the type argument; whatever BaseResult provides is
 * inherited unchanged, and this class adds only the count and the list.
 */
public class GetExpertUserRelResult extends BaseResult<GetExpertUserRelResult> {
    /**
     * Stored independently of rels: no code keeps it equal to rels.size(), so a count of 5
     * alongside a list of 2 elements is possible; it reads 0 when never set.
     */
    private int count;
    /**
     * Null until setRels is called; getRels hands back this same reference, so changes a caller
     * makes to the returned list are seen by every other holder of this result.
     */
    private List<PhoneStaffInfo> rels;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<PhoneStaffInfo> getRels() {
        return rels;
    }

    public void setRels(List<PhoneStaffInfo> rels) {
        this.rels = rels;
    }

    /**
     * Not static, so each instance keeps a hidden reference to the GetExpertUserRelResult it was
     * created through; every field below is assigned and returned directly by its accessor with no
     * conversion or check.
     */
    public class PhoneStaffInfo{
        /**
         * CALL_SEC_REMAIN and CALL_TIME are longs, so they start at 0 rather than null; a stored 0
         * cannot be told apart from a value that was never set.
         */
        private long CALL_SEC_REMAIN;
        private long CALL_TIME;
        /**
         * CREATE_TIME, LAST_CALL_TIME and OP_TIME are kept as strings, so this class does no date
         * parsing or format check, and ordering them by time needs parsing first.
         */
        private String CREATE_TIME;
        private String DEP_ID;
        private String DEP_NAME;
        private String DZ_ID;
        /**
         * EVALUATION_NUM and REG_NUM are doubles while EV_NUM is an int; all three read 0 when
         * unset.
         */
        private double EVALUATION_NUM;
        private int EV_NUM;
        private String GOOT_AT;
        private String ID_CARD;
        private String LAST_CALL_TIME;
        private String MOBILE;
        private String NAME_CN;
        private String OP_TIME;
        private String ORG_ID;
        private String ORG_NAME;
        private double REG_NUM;
        private String REL_ID;
        private String REL_TYPE;
        /**
         * RN is a String in this record, unlike the int RN of GetGCOrderResult.GcOrdersBean, so
         * code that reads both must handle the two types separately.
         */
        private String RN;
        private String SEX;
        private String STAFF_ICON;
        private String STAFF_ID;
        private String STAFF_NAME;
        private String STAFF_TYPE_NAME;
        /**
         * STATUS is an int, so an unset status reads as 0 and is indistinguishable from an
         * explicit 0.
         */
        private int STATUS;
        private String USER_ID;

        public String getREL_TYPE() {
            return REL_TYPE;
        }

        public void setREL_TYPE(String REL_TYPE) {
            this.REL_TYPE = REL_TYPE;
        }

        public String getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(String ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public long getCALL_SEC_REMAIN() {
            return CALL_SEC_REMAIN;
        }

        public void setCALL_SEC_REMAIN(long CALL_SEC_REMAIN) {
            this.CALL_SEC_REMAIN = CALL_SEC_REMAIN;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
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

        public double getREG_NUM() {
            return REG_NUM;
        }

        public void setREG_NUM(double REG_NUM) {
            this.REG_NUM = REG_NUM;
        }

        public String getDZ_ID() {
            return DZ_ID;
        }

        public void setDZ_ID(String DZ_ID) {
            this.DZ_ID = DZ_ID;
        }

        public String getGOOT_AT() {
            return GOOT_AT;
        }

        public void setGOOT_AT(String GOOT_AT) {
            this.GOOT_AT = GOOT_AT;
        }

        public long getCALL_TIME() {
            return CALL_TIME;
        }

        public void setCALL_TIME(long CALL_TIME) {
            this.CALL_TIME = CALL_TIME;
        }

        public String getDEP_ID() {
            return DEP_ID;
        }

        public void setDEP_ID(String DEP_ID) {
            this.DEP_ID = DEP_ID;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public String getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(String OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getDEP_NAME() {
            return DEP_NAME;
        }

        public void setDEP_NAME(String DEP_NAME) {
            this.DEP_NAME = DEP_NAME;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        public String getLAST_CALL_TIME() {
            return LAST_CALL_TIME;
        }

        public void setLAST_CALL_TIME(String LAST_CALL_TIME) {
            this.LAST_CALL_TIME = LAST_CALL_TIME;
        }

        public String getSTAFF_TYPE_NAME() {
            return STAFF_TYPE_NAME;
        }

        public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
            this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
        }

        public double getEVALUATION_NUM() {
            return EVALUATION_NUM;
        }

        public void setEVALUATION_NUM(double EVALUATION_NUM) {
            this.EVALUATION_NUM = EVALUATION_NUM;
        }

        public String getSTAFF_ICON() {
            return STAFF_ICON;
        }

        public void setSTAFF_ICON(String STAFF_ICON) {
            this.STAFF_ICON = STAFF_ICON;
        }

        public String getNAME_CN() {
            return NAME_CN;
        }

        public void setNAME_CN(String NAME_CN) {
            this.NAME_CN = NAME_CN;
        }

        public String getRN() {
            return RN;
        }

        public void setRN(String RN) {
            this.RN = RN;
        }

        public String getREL_ID() {
            return REL_ID;
        }

        public void setREL_ID(String REL_ID) {
            this.REL_ID = REL_ID;
        }

        public String getID_CARD() {
            return ID_CARD;
        }

        public void setID_CARD(String ID_CARD) {
            this.ID_CARD = ID_CARD;
        }

        public int getEV_NUM() {
            return EV_NUM;
        }

        public void setEV_NUM(int EV_NUM) {
            this.EV_NUM = EV_NUM;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }
    }
}
