/*
 * Models a reply made of two text values and a list of OrgListBean records, each record being a
 * flat set of private fields with one getter and one setter apiece. GetOrgListResult holds the
 * outer values and the list, and each OrgListBean holds its own scalar values plus one nested
 * OPTIMEBean that wraps a list of integers. No method validates, converts or copies anything:
 * setters store what they receive, and getters return that same value or reference. Until a setter
 * runs, reference fields stay null and numeric fields stay zero, so readers must treat those
 * defaults as possible values.
 */
package com.garvevo.Regionalization.mine.medicalcard.change.bean;

import java.util.List;

/**
 * The outer holder has no constructor logic, so a freshly created instance has info, result and
 * orgList all null.
 */
public class GetOrgListResult {
    /**
     * Stored exactly as given; nothing here checks it for null or empty text.
     */
    private String info;
    /**
     * A String rather than a flag or number, so any meaning given to its content is decided by
     * callers, and comparisons need equals rather than == to work on content.
     */
    private String result;
    /**
     * Stays null until setOrgList is called, and an empty list is kept as empty, so callers must
     * handle both null and size zero.
     */
    private List<OrgListBean> orgList;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes what later callers of this getter see.
     */
    public List<OrgListBean> getOrgList() {
        return orgList;
    }

    /**
     * Keeps the caller's list reference, so edits the caller makes to that list afterwards also
     * show up through getOrgList.
     */
    public void setOrgList(List<OrgListBean> orgList) {
        this.orgList = orgList;
    }

    /**
     * Overrides neither equals nor hashCode, so two entries with identical field values are still
     * unequal and both survive in a HashSet; duplicates in orgList are never merged here.
     */
    public static class OrgListBean {
        /**
         * Primitive int fields such as this one read as 0 when never set, so a stored 0 and an
         * absent value look the same to callers.
         */
        private int ORG_ID;
        private String HAS_SYX;
        private String LICENSE_NO;
        private int REG_NUM;
        private String ORG_REMARK;
        private int SORT_RANK;
        private String HAS_REG_CONFIRM;
        private String STATUS;
        /**
         * The only nested object in the entry; it is null until setOP_TIME runs.
         */
        private OPTIMEBean OP_TIME;
        private int EV_COUNT;
        private String OPERATOR_SRC;
        private String POINT_Y;
        private String POINT_X;
        private String AREA_NAME;
        private String ORG_GRADE_NAME;
        private String IS_DISPLAY;
        private String HAS_EHCRM;
        private int NODE_LEVEL;
        private String ORG_ADDR;
        private String ORG_CODE;
        private String ORG_MSGMONEY;
        private String HAS_FSD;
        private int RN;
        private String HAS_DUTY;
        private String SPELLING;
        private int AREA_ID;
        private String CONTACT_WAY;
        private String ORG_IMG1;
        private String INPUT_CARD;
        private int ADDR_ID;
        private String ORG_IMG2;
        private String HAS_REMOTE_REG;
        private String ORG_NATURE;
        private int ORG_TYPE_ID;
        private String HAS_CKCARD;
        private String RECOUP_WAY;
        private String ORG_SHORT_NAME;
        private String ORG_TYPE_NAME;
        private String ORG_NAME;
        private int STAFF_NUM;
        private int ORG_GRADE_ID;
        private String HAS_WEB_PRINT;
        private String IS_LEAF;
        /**
         * Declared long while the other numeric fields are int, so it can hold values above
         * 2147483647 that the int fields cannot.
         */
        private long OPERATOR;
        private String HOME_PAGE;
        private String HAS_PZ;
        private String HAS_CKLIST;
        private String CHECK_UUID;
        private int REG_FUND;
        private String CONTACT_PHONE;
        private String EV_DETAIL_NUM;
        private int EV_NUM;
        private int PARENT_ID;
        private String OWNSHIP;

        public int getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(int ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public String getHAS_SYX() {
            return HAS_SYX;
        }

        public void setHAS_SYX(String HAS_SYX) {
            this.HAS_SYX = HAS_SYX;
        }

        public String getLICENSE_NO() {
            return LICENSE_NO;
        }

        public void setLICENSE_NO(String LICENSE_NO) {
            this.LICENSE_NO = LICENSE_NO;
        }

        public int getREG_NUM() {
            return REG_NUM;
        }

        public void setREG_NUM(int REG_NUM) {
            this.REG_NUM = REG_NUM;
        }

        public String getORG_REMARK() {
            return ORG_REMARK;
        }

        public void setORG_REMARK(String ORG_REMARK) {
            this.ORG_REMARK = ORG_REMARK;
        }

        public int getSORT_RANK() {
            return SORT_RANK;
        }

        public void setSORT_RANK(int SORT_RANK) {
            this.SORT_RANK = SORT_RANK;
        }

        public String getHAS_REG_CONFIRM() {
            return HAS_REG_CONFIRM;
        }

        public void setHAS_REG_CONFIRM(String HAS_REG_CONFIRM) {
            this.HAS_REG_CONFIRM = HAS_REG_CONFIRM;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        /**
         * May return null, so a chained call such as getOP_TIME().getData() throws
         * NullPointerException when the time object was never set.
         */
        public OPTIMEBean getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(OPTIMEBean OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        public int getEV_COUNT() {
            return EV_COUNT;
        }

        public void setEV_COUNT(int EV_COUNT) {
            this.EV_COUNT = EV_COUNT;
        }

        public String getOPERATOR_SRC() {
            return OPERATOR_SRC;
        }

        public void setOPERATOR_SRC(String OPERATOR_SRC) {
            this.OPERATOR_SRC = OPERATOR_SRC;
        }

        public String getPOINT_Y() {
            return POINT_Y;
        }

        public void setPOINT_Y(String POINT_Y) {
            this.POINT_Y = POINT_Y;
        }

        public String getPOINT_X() {
            return POINT_X;
        }

        public void setPOINT_X(String POINT_X) {
            this.POINT_X = POINT_X;
        }

        /**
         * These accessors come before the HAS_LOCKNUM declaration; Java makes an instance field
         * visible throughout the class body, so this order compiles and behaves the same as
         * declaring the field first.
         */
        public String getHAS_LOCKNUM() {
            return HAS_LOCKNUM;
        }

        public void setHAS_LOCKNUM(String HAS_LOCKNUM) {
            this.HAS_LOCKNUM = HAS_LOCKNUM;
        }

        /**
         * Placed after its accessors; moving it up beside the other fields would not change any
         * behaviour.
         */
        private String HAS_LOCKNUM;

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public void setAREA_NAME(String AREA_NAME) {
            this.AREA_NAME = AREA_NAME;
        }

        public String getORG_GRADE_NAME() {
            return ORG_GRADE_NAME;
        }

        public void setORG_GRADE_NAME(String ORG_GRADE_NAME) {
            this.ORG_GRADE_NAME = ORG_GRADE_NAME;
        }

        public String getIS_DISPLAY() {
            return IS_DISPLAY;
        }

        public void setIS_DISPLAY(String IS_DISPLAY) {
            this.IS_DISPLAY = IS_DISPLAY;
        }

        /**
         * Like the other HAS_ and IS_ fields, this is a String and not a boolean, and this class
         * attaches no meaning to its values, so any check on it belongs to the caller and must
         * compare with equals.
         */
        public String getHAS_EHCRM() {
            return HAS_EHCRM;
        }

        public void setHAS_EHCRM(String HAS_EHCRM) {
            this.HAS_EHCRM = HAS_EHCRM;
        }

        public int getNODE_LEVEL() {
            return NODE_LEVEL;
        }

        public void setNODE_LEVEL(int NODE_LEVEL) {
            this.NODE_LEVEL = NODE_LEVEL;
        }

        public String getORG_ADDR() {
            return ORG_ADDR;
        }

        public void setORG_ADDR(String ORG_ADDR) {
            this.ORG_ADDR = ORG_ADDR;
        }

        public String getORG_CODE() {
            return ORG_CODE;
        }

        public void setORG_CODE(String ORG_CODE) {
            this.ORG_CODE = ORG_CODE;
        }

        public String getORG_MSGMONEY() {
            return ORG_MSGMONEY;
        }

        public void setORG_MSGMONEY(String ORG_MSGMONEY) {
            this.ORG_MSGMONEY = ORG_MSGMONEY;
        }

        public String getHAS_FSD() {
            return HAS_FSD;
        }

        public void setHAS_FSD(String HAS_FSD) {
            this.HAS_FSD = HAS_FSD;
        }

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public String getHAS_DUTY() {
            return HAS_DUTY;
        }

        public void setHAS_DUTY(String HAS_DUTY) {
            this.HAS_DUTY = HAS_DUTY;
        }

        public String getSPELLING() {
            return SPELLING;
        }

        public void setSPELLING(String SPELLING) {
            this.SPELLING = SPELLING;
        }

        /**
         * AREA_ID and AREA_NAME are set independently, so nothing keeps the two consistent with
         * each other.
         */
        public int getAREA_ID() {
            return AREA_ID;
        }

        public void setAREA_ID(int AREA_ID) {
            this.AREA_ID = AREA_ID;
        }

        public String getCONTACT_WAY() {
            return CONTACT_WAY;
        }

        public void setCONTACT_WAY(String CONTACT_WAY) {
            this.CONTACT_WAY = CONTACT_WAY;
        }

        public String getORG_IMG1() {
            return ORG_IMG1;
        }

        public void setORG_IMG1(String ORG_IMG1) {
            this.ORG_IMG1 = ORG_IMG1;
        }

        public String getINPUT_CARD() {
            return INPUT_CARD;
        }

        public void setINPUT_CARD(String INPUT_CARD) {
            this.INPUT_CARD = INPUT_CARD;
        }

        public int getADDR_ID() {
            return ADDR_ID;
        }

        public void setADDR_ID(int ADDR_ID) {
            this.ADDR_ID = ADDR_ID;
        }

        public String getORG_IMG2() {
            return ORG_IMG2;
        }

        public void setORG_IMG2(String ORG_IMG2) {
            this.ORG_IMG2 = ORG_IMG2;
        }

        public String getHAS_REMOTE_REG() {
            return HAS_REMOTE_REG;
        }

        public void setHAS_REMOTE_REG(String HAS_REMOTE_REG) {
            this.HAS_REMOTE_REG = HAS_REMOTE_REG;
        }

        public String getORG_NATURE() {
            return ORG_NATURE;
        }

        public void setORG_NATURE(String ORG_NATURE) {
            this.ORG_NATURE = ORG_NATURE;
        }

        public int getORG_TYPE_ID() {
            return ORG_TYPE_ID;
        }

        public void setORG_TYPE_ID(int ORG_TYPE_ID) {
            this.ORG_TYPE_ID = ORG_TYPE_ID;
        }

        public String getHAS_CKCARD() {
            return HAS_CKCARD;
        }

        public void setHAS_CKCARD(String HAS_CKCARD) {
            this.HAS_CKCARD = HAS_CKCARD;
        }

        public String getRECOUP_WAY() {
            return RECOUP_WAY;
        }

        public void setRECOUP_WAY(String RECOUP_WAY) {
            this.RECOUP_WAY = RECOUP_WAY;
        }

        public String getORG_SHORT_NAME() {
            return ORG_SHORT_NAME;
        }

        public void setORG_SHORT_NAME(String ORG_SHORT_NAME) {
            this.ORG_SHORT_NAME = ORG_SHORT_NAME;
        }

        public String getORG_TYPE_NAME() {
            return ORG_TYPE_NAME;
        }

        public void setORG_TYPE_NAME(String ORG_TYPE_NAME) {
            this.ORG_TYPE_NAME = ORG_TYPE_NAME;
        }

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        public int getSTAFF_NUM() {
            return STAFF_NUM;
        }

        public void setSTAFF_NUM(int STAFF_NUM) {
            this.STAFF_NUM = STAFF_NUM;
        }

        public int getORG_GRADE_ID() {
            return ORG_GRADE_ID;
        }

        public void setORG_GRADE_ID(int ORG_GRADE_ID) {
            this.ORG_GRADE_ID = ORG_GRADE_ID;
        }

        public String getHAS_WEB_PRINT() {
            return HAS_WEB_PRINT;
        }

        public void setHAS_WEB_PRINT(String HAS_WEB_PRINT) {
            this.HAS_WEB_PRINT = HAS_WEB_PRINT;
        }

        public String getIS_LEAF() {
            return IS_LEAF;
        }

        public void setIS_LEAF(String IS_LEAF) {
            this.IS_LEAF = IS_LEAF;
        }

        /**
         * Returns the full long; narrowing it with (int) keeps only the low 32 bits, so
         * 4294967297L becomes 1.
         */
        public long getOPERATOR() {
            return OPERATOR;
        }

        /**
         * Accepts any long, including negatives and zero, with no range check.
         */
        public void setOPERATOR(long OPERATOR) {
            this.OPERATOR = OPERATOR;
        }

        public String getHOME_PAGE() {
            return HOME_PAGE;
        }

        public void setHOME_PAGE(String HOME_PAGE) {
            this.HOME_PAGE = HOME_PAGE;
        }

        public String getHAS_PZ() {
            return HAS_PZ;
        }

        public void setHAS_PZ(String HAS_PZ) {
            this.HAS_PZ = HAS_PZ;
        }

        public String getHAS_CKLIST() {
            return HAS_CKLIST;
        }

        public void setHAS_CKLIST(String HAS_CKLIST) {
            this.HAS_CKLIST = HAS_CKLIST;
        }

        public String getCHECK_UUID() {
            return CHECK_UUID;
        }

        public void setCHECK_UUID(String CHECK_UUID) {
            this.CHECK_UUID = CHECK_UUID;
        }

        public int getREG_FUND() {
            return REG_FUND;
        }

        public void setREG_FUND(int REG_FUND) {
            this.REG_FUND = REG_FUND;
        }

        public String getCONTACT_PHONE() {
            return CONTACT_PHONE;
        }

        public void setCONTACT_PHONE(String CONTACT_PHONE) {
            this.CONTACT_PHONE = CONTACT_PHONE;
        }

        public String getEV_DETAIL_NUM() {
            return EV_DETAIL_NUM;
        }

        public void setEV_DETAIL_NUM(String EV_DETAIL_NUM) {
            this.EV_DETAIL_NUM = EV_DETAIL_NUM;
        }

        public int getEV_NUM() {
            return EV_NUM;
        }

        public void setEV_NUM(int EV_NUM) {
            this.EV_NUM = EV_NUM;
        }

        /**
         * Returns 0 both when the parent was never set and when 0 was stored, so callers cannot
         * tell those cases apart from this value alone.
         */
        public int getPARENT_ID() {
            return PARENT_ID;
        }

        public void setPARENT_ID(int PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
        }

        public String getOWNSHIP() {
            return OWNSHIP;
        }

        public void setOWNSHIP(String OWNSHIP) {
            this.OWNSHIP = OWNSHIP;
        }

        /**
         * Wraps a list of boxed Integer values, so individual elements may be null, and unboxing
         * such an element into an int throws NullPointerException.
         */
        public static class OPTIMEBean {
            private List<Integer> data;

            /**
             * Returns the stored list itself, or null if setData was never called; changes made
             * through it affect this bean.
             */
            public List<Integer> getData() {
                return data;
            }

            /**
             * Stores the given reference without copying, so later changes to the caller's list
             * are seen through getData.
             */
            public void setData(List<Integer> data) {
                this.data = data;
            }
        }
    }
}
