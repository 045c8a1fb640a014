/*
 * Carries one consultation sub-record as plain string fields. The same class also serves as the
 * container holding a count and a list of such records, so one instance can be the outer result
 * and each row. Nothing links the count to the list; each value is stored independently through
 * its own setter.
 */
package com.garvevo.Regionalization.mine.doctorOrder.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class ConsultSubListResult  extends BaseResult {

    /**
     * Set separately from consultSubList and never compared with it, so it can differ from
     * consultSubList.size().
     */
    private int consultSubCount;

    /**
     * Elements are of this same type, so each element also has its own consultSubList (null) and
     * consultSubCount (0) unless something sets them.
     */
    private List<ConsultSubListResult> consultSubList;
    private String CONSULT_CONTENT;
    private String CONSULT_ID;
    private String CONSULT_SUB_ID ;
    private String CONSULT_TYPE;
    private String CONTENT_TYPE;
    private String CREATE_TIME;
    private String OP_TIME;
    private String RN;
    private String STATUS;
    public List<ConsultSubListResult> getConsultSubList() {
        return consultSubList;
    }

    public void setConsultSubList(List<ConsultSubListResult> consultSubList) {
        this.consultSubList = consultSubList;
    }

    public int getConsultSubCount() {
        return consultSubCount;
    }

    public void setConsultSubCount(int consultSubCount) {
        this.consultSubCount = consultSubCount;
    }

    public String getCONSULT_CONTENT() {
        return CONSULT_CONTENT;
    }

    public void setCONSULT_CONTENT(String CONSULT_CONTENT) {
        this.CONSULT_CONTENT = CONSULT_CONTENT;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getCONSULT_ID() {
        return CONSULT_ID;
    }

    public void setCONSULT_ID(String CONSULT_ID) {
        this.CONSULT_ID = CONSULT_ID;
    }

    public String getCONSULT_TYPE() {
        return CONSULT_TYPE;
    }

    public void setCONSULT_TYPE(String CONSULT_TYPE) {
        this.CONSULT_TYPE = CONSULT_TYPE;
    }

    public String getCONTENT_TYPE() {
        return CONTENT_TYPE;
    }

    public void setCONTENT_TYPE(String CONTENT_TYPE) {
        this.CONTENT_TYPE = CONTENT_TYPE;
    }

    public String getOP_TIME() {
        return OP_TIME;
    }

    public void setOP_TIME(String OP_TIME) {
        this.OP_TIME = OP_TIME;
    }

    public String getCONSULT_SUB_ID() {
        return CONSULT_SUB_ID;
    }

    public void setCONSULT_SUB_ID(String CONSULT_SUB_ID) {
        this.CONSULT_SUB_ID = CONSULT_SUB_ID;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }
}
