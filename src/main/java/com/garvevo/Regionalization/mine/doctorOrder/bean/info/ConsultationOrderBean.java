/*
 * Holds one order record as flat string and int fields, with the order's departments (DeptsBean),
 * staff (Staffs) and request conditions (GcDatasBean) attached as lists. The outer class and both
 * nested classes implement Serializable, so a whole order with its lists can be serialized
 * together when the list elements are serializable too. Only two methods do more than store or
 * return one field: getSEX_STR and getSTATUS_STR. Each derives display text from SEX or STATUS
 * when it is called and writes that text back into SEX_STR or STATUS_STR. Because the text is
 * worked out on read, a caller sets SEX or STATUS first and reads the text afterwards.
 */
package com.garvevo.Regionalization.mine.doctorOrder.bean.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConsultationOrderBean implements Serializable {

    private String GC_ORDER_ID;
    private String USER_ID;
    private String OP_USER_ID;
    private String DEAD_LINE;
    private String STATUS;
    /**
     * Money values such as AMOUNT and PAY_AMOUNT are kept as text; nothing here parses or checks
     * them, so callers must convert them before doing arithmetic.
     */
    private String AMOUNT;
    private String PATIENT_NAME;
    private String ALLOW_DELAY;
    private String PAY_AMOUNT;
    private String PAY_NUM;
    private String TRANS_SRC;
    private String STAFF_USER_ID;
    private String DIS_DESC;
    private String EXPIRE_TIME;
    private String F_VISIT_TIME;
    private String STAFF_ID;
    private String RESULT_REQ_TIME;
    private String STAFF_ICON;
    private String GC_REQ;
    private String STAFF_NAME;
    private String STAFF_TYPE_NAME;
    private String DEP_NAME;
    private String ORG_NAME;
    /**
     * An int, so it is 0 until set, and 0 matches neither branch in getSEX_STR.
     */
    private int SEX;
    private String RN;
    private String ORDER_ID;
    /**
     * Declared as ArrayList rather than List, so setGcDatas accepts only an ArrayList or a
     * subclass of it.
     */
    private ArrayList<GcDatasBean> gcDatas;//请求条件
    /**
     * The element type is left open, so readers must cast each element themselves.
     */
    private List<?> summaryDatas;
    private List<DeptsBean> depts;//请求科室
    private List<Staffs> staffs;//请求专家
    private String AGE;
    private String ORDER_TIME;
    /**
     * Written both by setSEX_STR and by getSEX_STR; it keeps whatever was last written.
     */
    private String SEX_STR;
    /**
     * Written both by setSTATUS_STR and by getSTATUS_STR; it keeps whatever was last written.
     */
    private String STATUS_STR;
    /**
     * Plain stored int, 0 until set; nothing in this class derives it from STATUS.
     */
    private int LABLE_COLOR;
    private String CH_DEPT_NAME;
    private String SUMMARY_TIME;
    private String GC_RESULT;
    /**
     * Starts as an empty string, so getGC_SUMMARY returns "" rather than null until setGC_SUMMARY
     * stores something else, which may itself be null.
     */
    private String GC_SUMMARY = "";

    // 根据 SEX 生成显示文字
    public String getSEX_STR() {
        // Overwrites SEX_STR only for the two known codes. For example, SEX 2 gives "女". If
        // setSEX(0) follows, the next call still returns "女", because nothing clears the field.
        if (SEX == 1) {
            SEX_STR = "男";
        } else if (SEX == 2) {
            SEX_STR = "女";
        }
        // For any SEX other than 1 or 2, returns whatever SEX_STR already holds: null if nothing
        // was ever written, otherwise the last value from the setter or from an earlier call.
        return SEX_STR;
    }

    /**
     * A value stored here lasts only while SEX is neither 1 nor 2; otherwise the next getSEX_STR
     * call replaces it.
     */
    public void setSEX_STR(String SEX_STR) {
        this.SEX_STR = SEX_STR;
    }

    public String getGC_RESULT() {
        return GC_RESULT;
    }

    public void setGC_RESULT(String GC_RESULT) {
        this.GC_RESULT = GC_RESULT;
    }

    public int getLABLE_COLOR() {
        return LABLE_COLOR;
    }

    public void setLABLE_COLOR(int LABLE_COLOR) {
        this.LABLE_COLOR = LABLE_COLOR;
    }

    /**
     * A value stored here lasts only while STATUS is outside "1" to "6"; otherwise the next
     * getSTATUS_STR call replaces it.
     */
    public void setSTATUS_STR(String STATUS_STR) {
        this.STATUS_STR = STATUS_STR;
    }

    public int getSEX() {
        return SEX;
    }

    /**
     * Does not touch SEX_STR; the matching text is worked out on the next getSEX_STR call.
     */
    public void setSEX(int SEX) {
        this.SEX = SEX;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getSTAFF_ID() {
        return STAFF_ID;
    }

    public void setSTAFF_ID(String STAFF_ID) {
        this.STAFF_ID = STAFF_ID;
    }

    public String getGC_ORDER_ID() {
        return GC_ORDER_ID;
    }

    public void setGC_ORDER_ID(String GC_ORDER_ID) {
        this.GC_ORDER_ID = GC_ORDER_ID;
    }

    public String getSTATUS() {
        return STATUS;
    }

    /**
     * Does not touch STATUS_STR; getSTATUS_STR reads this value each time it is called.
     */
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getOP_USER_ID() {
        return OP_USER_ID;
    }

    public void setOP_USER_ID(String OP_USER_ID) {
        this.OP_USER_ID = OP_USER_ID;
    }

    public String getDEAD_LINE() {
        return DEAD_LINE;
    }

    public void setDEAD_LINE(String DEAD_LINE) {
        this.DEAD_LINE = DEAD_LINE;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getPATIENT_NAME() {
        return PATIENT_NAME;
    }

    public void setPATIENT_NAME(String PATIENT_NAME) {
        this.PATIENT_NAME = PATIENT_NAME;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    public String getPAY_NUM() {
        return PAY_NUM;
    }

    public void setPAY_NUM(String PAY_NUM) {
        this.PAY_NUM = PAY_NUM;
    }

    public String getRESULT_REQ_TIME() {
        return RESULT_REQ_TIME;
    }

    public void setRESULT_REQ_TIME(String RESULT_REQ_TIME) {
        this.RESULT_REQ_TIME = RESULT_REQ_TIME;
    }

    public String getSTAFF_USER_ID() {
        return STAFF_USER_ID;
    }

    public void setSTAFF_USER_ID(String STAFF_USER_ID) {
        this.STAFF_USER_ID = STAFF_USER_ID;
    }

    public String getALLOW_DELAY() {
        return ALLOW_DELAY;
    }

    public void setALLOW_DELAY(String ALLOW_DELAY) {
        this.ALLOW_DELAY = ALLOW_DELAY;
    }

    public String getTRANS_SRC() {
        return TRANS_SRC;
    }

    public void setTRANS_SRC(String TRANS_SRC) {
        this.TRANS_SRC = TRANS_SRC;
    }

    public String getSTAFF_ICON() {
        return STAFF_ICON;
    }

    public void setSTAFF_ICON(String STAFF_ICON) {
        this.STAFF_ICON = STAFF_ICON;
    }

    public String getDIS_DESC() {
        return DIS_DESC;
    }

    public void setDIS_DESC(String DIS_DESC) {
        this.DIS_DESC = DIS_DESC;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getPAY_AMOUNT() {
        return PAY_AMOUNT;
    }

    public void setPAY_AMOUNT(String PAY_AMOUNT) {
        this.PAY_AMOUNT = PAY_AMOUNT;
    }

    public String getEXPIRE_TIME() {
        return EXPIRE_TIME;
    }

    public void setEXPIRE_TIME(String EXPIRE_TIME) {
        this.EXPIRE_TIME = EXPIRE_TIME;
    }

    public String getF_VISIT_TIME() {
        return F_VISIT_TIME;
    }

    public void setF_VISIT_TIME(String F_VISIT_TIME) {
        this.F_VISIT_TIME = F_VISIT_TIME;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }

    public String getORDER_TIME() {
        return ORDER_TIME;
    }

    public void setORDER_TIME(String ORDER_TIME) {
        this.ORDER_TIME = ORDER_TIME;
    }

    public List<Staffs> getStaffs() {
        return staffs;
    }

    public void setStaffs(List<Staffs> staffs) {
        this.staffs = staffs;
    }

    public ArrayList<GcDatasBean> getGcDatas() {
        return gcDatas;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this bean.
     */
    public void setGcDatas(ArrayList<GcDatasBean> gcDatas) {
        this.gcDatas = gcDatas;
    }

    public List<?> getSummaryDatas() {
        return summaryDatas;
    }

    public void setSummaryDatas(List<?> summaryDatas) {
        this.summaryDatas = summaryDatas;
    }

    public List<DeptsBean> getDepts() {
        return depts;
    }

    public void setDepts(List<DeptsBean> depts) {
        this.depts = depts;
    }

    public String getGC_REQ() {
        return GC_REQ;
    }

    public void setGC_REQ(String GC_REQ) {
        this.GC_REQ = GC_REQ;
    }

    public String getSTAFF_NAME() {
        return STAFF_NAME;
    }

    public void setSTAFF_NAME(String STAFF_NAME) {
        this.STAFF_NAME = STAFF_NAME;
    }

    public String getCH_DEPT_NAME() {
        return CH_DEPT_NAME;
    }

    public void setCH_DEPT_NAME(String CH_DEPT_NAME) {
        this.CH_DEPT_NAME = CH_DEPT_NAME;
    }

    public String getSTAFF_TYPE_NAME() {
        return STAFF_TYPE_NAME;
    }

    public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
        this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
    }

    public String getDEP_NAME() {
        return DEP_NAME;
    }

    public void setDEP_NAME(String DEP_NAME) {
        this.DEP_NAME = DEP_NAME;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getSUMMARY_TIME() {
        return SUMMARY_TIME;
    }

    public void setSUMMARY_TIME(String SUMMARY_TIME) {
        this.SUMMARY_TIME = SUMMARY_TIME;
    }

    // 根据 STATUS 生成显示文字
    public String getSTATUS_STR() {
        // A string switch compares with equals, so " 4" or "04" match no case. If STATUS is null,
        // the switch throws NullPointerException, so STATUS must be set before this is called.
        switch (STATUS) {
            case "1":
                STATUS_STR = "未发起";
                break;
            // "2", "3" and "6" fall through to one shared label: "已关闭" (closed).
            case "2":
            case "3":
            case "6":
                STATUS_STR = "已关闭";
                break;
            case "5":
                STATUS_STR = "已完成";
                break;
            // Case order does not affect the result, because every case ends in break.
            case "4":
                STATUS_STR = "已发起";
                break;

        }
        // An unmatched code such as "7" or "" leaves STATUS_STR unchanged. The call then returns
        // the last value, from setSTATUS_STR or an earlier call, or null.
        return STATUS_STR;
    }

    public String getGC_SUMMARY() {
        return GC_SUMMARY;
    }

    /**
     * Replaces the empty-string default; passing null makes getGC_SUMMARY return null afterwards.
     */
    public void setGC_SUMMARY(String GC_SUMMARY) {
        this.GC_SUMMARY = GC_SUMMARY;
    }

    /**
     * One department entry of an order. GC_ORDER_ID carries the parent order's ID, and nothing
     * here checks that it matches the outer bean's GC_ORDER_ID.
     */
    public static class DeptsBean implements Serializable {

        private String DEPT_ID;
        private String DEPT_NAME;
        private String RN;
        private String GC_ORDER_ID;
        private String GC_DEPT_ID;

        public String getDEPT_ID() {
            return DEPT_ID;
        }

        public void setDEPT_ID(String DEPT_ID) {
            this.DEPT_ID = DEPT_ID;
        }

        public String getDEPT_NAME() {
            return DEPT_NAME;
        }

        public void setDEPT_NAME(String DEPT_NAME) {
            this.DEPT_NAME = DEPT_NAME;
        }

        public String getRN() {
            return RN;
        }

        public void setRN(String RN) {
            this.RN = RN;
        }

        public String getGC_ORDER_ID() {
            return GC_ORDER_ID;
        }

        public void setGC_ORDER_ID(String GC_ORDER_ID) {
            this.GC_ORDER_ID = GC_ORDER_ID;
        }

        public String getGC_DEPT_ID() {
            return GC_DEPT_ID;
        }

        public void setGC_DEPT_ID(String GC_DEPT_ID) {
            this.GC_DEPT_ID = GC_DEPT_ID;
        }
    }

    /**
     * One staff entry of an order, with its own AMOUNT, GC_RESULT and RESULT_TIME kept apart from
     * the outer bean's fields of the same names.
     */
    public static class Staffs implements Serializable{

        private String RN;
        private String STAFF_ID;
        private String STAFF_USER_ID;
        private String STAFF_NAME;
        private String GC_ORDER_ID;
        private String TITLE_CODE;//专家类型编码
        private String HOSPOTIAL_NAME;//医院名称
        private String GC_STAFF_ID;
        private String TITLE_NAME;
        private String STAFF_ICON;
        private String DEPT_NAME;
        private String RESULT_TIME;
        private String GC_RESULT;
        private String AMOUNT;//费用
        private String STAFF_SRC;
        /**
         * Unlike the outer class's ArrayList<GcDatasBean>, this list's element type is left open,
         * so its elements need a cast when read.
         */
        private List<?> gcDatas;

        public String getGC_STAFF_ID() {
            return GC_STAFF_ID;
        }

        public void setGC_STAFF_ID(String GC_STAFF_ID) {
            this.GC_STAFF_ID = GC_STAFF_ID;
        }

        public String getTITLE_NAME() {
            return TITLE_NAME;
        }

        public void setTITLE_NAME(String TITLE_NAME) {
            this.TITLE_NAME = TITLE_NAME;
        }

        public String getSTAFF_SRC() {
            return STAFF_SRC;
        }

        public void setSTAFF_SRC(String STAFF_SRC) {
            this.STAFF_SRC = STAFF_SRC;
        }

        public String getTITLE_CODE() {
            return TITLE_CODE;
        }

        public void setTITLE_CODE(String TITLE_CODE) {
            this.TITLE_CODE = TITLE_CODE;
        }

        public String getHOSPOTIAL_NAME() {
            return HOSPOTIAL_NAME;
        }

        public void setHOSPOTIAL_NAME(String HOSPOTIAL_NAME) {
            this.HOSPOTIAL_NAME = HOSPOTIAL_NAME;
        }

        public String getSTAFF_USER_ID() {
            return STAFF_USER_ID;
        }

        public void setSTAFF_USER_ID(String STAFF_USER_ID) {
            this.STAFF_USER_ID = STAFF_USER_ID;
        }

        public String getSTAFF_ID() {
            return STAFF_ID;
        }

        public void setSTAFF_ID(String STAFF_ID) {
            this.STAFF_ID = STAFF_ID;
        }

        public String getGC_ORDER_ID() {
            return GC_ORDER_ID;
        }

        public void setGC_ORDER_ID(String GC_ORDER_ID) {
            this.GC_ORDER_ID = GC_ORDER_ID;
        }

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public String getGC_RESULT() {
            return GC_RESULT;
        }

        public void setGC_RESULT(String GC_RESULT) {
            this.GC_RESULT = GC_RESULT;
        }

        public String getRN() {
            return RN;
        }

        public void setRN(String RN) {
            this.RN = RN;
        }

        public String getRESULT_TIME() {
            return RESULT_TIME;
        }

        public void setRESULT_TIME(String RESULT_TIME) {
            this.RESULT_TIME = RESULT_TIME;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }

        public List<?> getGcDatas() {
            return gcDatas;
        }

        /**
         * Stores the caller's list as given, with no copy and no check of element types.
         */
        public void setGcDatas(List<?> gcDatas) {
            this.gcDatas = gcDatas;
        }

        public String getDEPT_NAME() {
            return DEPT_NAME;
        }

        public void setDEPT_NAME(String DEPT_NAME) {
            this.DEPT_NAME = DEPT_NAME;
        }

        public String getSTAFF_ICON() {
            return STAFF_ICON;
        }

        public void setSTAFF_ICON(String STAFF_ICON) {
            this.STAFF_ICON = STAFF_ICON;
        }
    }
}
