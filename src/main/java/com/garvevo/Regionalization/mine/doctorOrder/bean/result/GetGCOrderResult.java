/*
 * Carries a list of order records, each a GcOrdersBean whose fields cover the patient, the staff
 * member, payment, timing and the outcome text. The outer class only stores and returns the list;
 * each record is a flat holder whose getters and setters read or assign one field with no
 * conversion, validation or derived value. GcOrdersBean is a static nested class, so records can
 * be created with new GetGCOrderResult.GcOrdersBean() without any outer instance.
 */
package com.garvevo.Regionalization.mine.doctorOrder.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * Extends BaseResult with itself as the type argument and, unlike GetExpertUserRelResult, keeps no
 * separate count, so the number of orders is only gcOrders.size() once the list is set.
 */
public class GetGCOrderResult extends BaseResult<GetGCOrderResult> {


    /**
     * Null until setGcOrders runs; the getter returns this same reference, so callers must check
     * for null before iterating, and edits to the returned list change this result.
     */
    private List<GcOrdersBean> gcOrders;

    public List<GcOrdersBean> getGcOrders() {
        return gcOrders;
    }

    public void setGcOrders(List<GcOrdersBean> gcOrders) {
        this.gcOrders = gcOrders;
    }

    /**
     * Static, so instances hold no reference to an enclosing GetGCOrderResult, unlike
     * PhoneStaffInfo in the other result class.
     */
    public static class GcOrdersBean {
        private String  TRANS_SRC;//订单来源
        /**
         * AGE is an int, so a missing age reads as 0, not null.
         */
        private int  AGE;
        private String CH_DEPT_NAME;//会诊科室名称
        /**
         * DEAD_LINE, EXPIRE_TIME, F_VISIT_TIME, ORDER_TIME and RESULT_REQ_TIME are plain strings;
         * this class parses none of them, so any comparison by time needs conversion first.
         */
        private String DEAD_LINE;
        private String EXPIRE_TIME;//订单失效时间
        private String F_VISIT_TIME;
        /**
         * The two order identifiers have different widths: GC_ORDER_ID is an int while ORDER_ID is
         * a long, so a value above 2147483647 fits only in ORDER_ID.
         */
        private int GC_ORDER_ID;//主键
        private String GC_REQ;//医生留言
        private String GC_SUMMARY;//病情摘要
        private int OP_USER_ID;//操作人ID
        private String ORDER_TIME;
        private String PATIENT_NAME;//患者姓名
        private String RESULT_REQ_TIME;
        private String STAFF_NAME;//专家姓名
        private int STAFF_USER_ID;//专家用户ID
        private long ORDER_ID;//订单ID
        /**
         * PAY_AMOUNT is a double while AMOUNT is a String; nothing here converts one to the other
         * or keeps them consistent, so arithmetic on AMOUNT needs it parsed first.
         */
        private double PAY_AMOUNT;//待支付金额
        /**
         * REWARD_COUNT reads 0 when unset, the same as a record whose count really is zero.
         */
        private int REWARD_COUNT;//打赏次数
        private String PAY_NUM;//第三方订单号
        private String PAY_WAY_CODE;//支付方式编码
        /**
         * STATUS is a String here, unlike the int STATUS of PhoneStaffInfo, so status checks on
         * this record compare text rather than numbers.
         */
        private String STATUS;//订单状态
        /**
         * STAFF_ID, USER_ID, OP_USER_ID and STAFF_USER_ID are all ints, so each reads 0 when not
         * set.
         */
        private int STAFF_ID; //专家ID
        private int USER_ID;// 用户ID
        /**
         * ALLOW_DELAY and EXIST_OTHER_STAFF are free strings; no set of allowed values is enforced
         * in this class.
         */
        private String ALLOW_DELAY;// 延期
        private String AMOUNT;// 订单金额
        private String  DEP_NAME;//患者科室名称
        private double EVALUATION_NUM; //评星数
        /**
         * RN is an int here, while PhoneStaffInfo keeps its RN as a String.
         */
        private int RN;//行号
        /**
         * DIS_TIME and DIS_DESC stay null until their setters run; nothing in this class fills
         * them.
         */
        private String DIS_TIME;//会诊结束时间
        private String DIS_DESC;//会诊结论
        private String  ORG_NAME ;// 医院名称
        private String STAFF_ICON;//头像
        /**
         * STAFF_TYPE_NAME, SEX, SUMMARY_TIME and EXIST_OTHER_STAFF are assigned and read like the
         * rest, with no defaults beyond null.
         */
        private String STAFF_TYPE_NAME;
        private String SEX;
        private String SUMMARY_TIME;
        private String EXIST_OTHER_STAFF;

        public String getSTAFF_TYPE_NAME() {
            return STAFF_TYPE_NAME;
        }

        public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
            this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
        }

        public int getREWARD_COUNT() {
            return REWARD_COUNT;
        }

        public void setREWARD_COUNT(int REWARD_COUNT) {
            this.REWARD_COUNT = REWARD_COUNT;
        }

        public double getEVALUATION_NUM() {
            return EVALUATION_NUM;
        }

        public void setEVALUATION_NUM(double EVALUATION_NUM) {
            this.EVALUATION_NUM = EVALUATION_NUM;
        }

        public String getDEP_NAME() {
            return DEP_NAME;
        }

        public void setDEP_NAME(String DEP_NAME) {
            this.DEP_NAME = DEP_NAME;
        }

        public String getPAY_WAY_CODE() {
            return PAY_WAY_CODE;
        }

        public void setPAY_WAY_CODE(String PAY_WAY_CODE) {
            this.PAY_WAY_CODE = PAY_WAY_CODE;
        }

        public String getDIS_TIME() {
            return DIS_TIME;
        }

        public void setDIS_TIME(String DIS_TIME) {
            this.DIS_TIME = DIS_TIME;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getSUMMARY_TIME() {
            return SUMMARY_TIME;
        }

        public void setSUMMARY_TIME(String SUMMARY_TIME) {
            this.SUMMARY_TIME = SUMMARY_TIME;
        }

        public int getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }

        public int getSTAFF_ID() {
            return STAFF_ID;
        }

        public void setSTAFF_ID(int STAFF_ID) {
            this.STAFF_ID = STAFF_ID;
        }

        public String getGC_SUMMARY() {
            return GC_SUMMARY;
        }

        public void setGC_SUMMARY(String GC_SUMMARY) {
            this.GC_SUMMARY = GC_SUMMARY;
        }

        public String getEXIST_OTHER_STAFF() {
            return EXIST_OTHER_STAFF;
        }

        public void setEXIST_OTHER_STAFF(String EXIST_OTHER_STAFF) {
            this.EXIST_OTHER_STAFF = EXIST_OTHER_STAFF;
        }

        public int getGC_ORDER_ID() {
            return GC_ORDER_ID;
        }

        public void setGC_ORDER_ID(int GC_ORDER_ID) {
            this.GC_ORDER_ID = GC_ORDER_ID;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public int getOP_USER_ID() {
            return OP_USER_ID;
        }

        public void setOP_USER_ID(int OP_USER_ID) {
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

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }

        public int getAGE() {
            return AGE;
        }

        public void setAGE(int AGE) {
            this.AGE = AGE;
        }

        public String getGC_REQ() {
            return GC_REQ;
        }

        public void setGC_REQ(String GC_REQ) {
            this.GC_REQ = GC_REQ;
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

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        public int getSTAFF_USER_ID() {
            return STAFF_USER_ID;
        }

        public void setSTAFF_USER_ID(int STAFF_USER_ID) {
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

        public String getCH_DEPT_NAME() {
            return CH_DEPT_NAME;
        }

        public void setCH_DEPT_NAME(String CH_DEPT_NAME) {
            this.CH_DEPT_NAME = CH_DEPT_NAME;
        }

        /**
         * Returns the full long; narrowing it into an int field such as GC_ORDER_ID would drop
         * high bits for large identifiers.
         */
        public long getORDER_ID() {
            return ORDER_ID;
        }

        public void setORDER_ID(long ORDER_ID) {
            this.ORDER_ID = ORDER_ID;
        }

        /**
         * Returns the double exactly as stored; no rounding to currency precision is applied here.
         */
        public double getPAY_AMOUNT() {
            return PAY_AMOUNT;
        }

        public void setPAY_AMOUNT(double PAY_AMOUNT) {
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

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public String getORDER_TIME() {
            return ORDER_TIME;
        }

        public void setORDER_TIME(String ORDER_TIME) {
            this.ORDER_TIME = ORDER_TIME;
        }
    }
}
