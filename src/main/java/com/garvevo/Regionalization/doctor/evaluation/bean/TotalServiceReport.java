/*
 * Holds the report that EvaluationsResult keeps in totalServiceReport: the same nine values and
 * accessor names as StaffServiceReport, with no logic.
 */
package com.garvevo.Regionalization.doctor.evaluation.bean;

/**
 * Shares no supertype or interface with StaffServiceReport, so code that must accept either report
 * needs separate handling for each.
 */
public class TotalServiceReport {

    /**
     * All fields but SERVICE_SATISFIED_PERCENT are Strings and default to null; any numeric use
     * needs parsing by the caller.
     */
    private String SERVICE_3;
    private String SERVICE_4;
    private String CURATIVE_AVG;
    private String SERVICE_2;
    private String SERVICE_1;
    private String SERVICE_TOTAL;
    private String SERVICE_SATISFIED;
    /**
     * Primitive float, so it reads 0.0 when never set rather than null.
     */
    private float SERVICE_SATISFIED_PERCENT;
    private String ATTITUDE_AVG;

    public String getSERVICE_4() {
        return SERVICE_4;
    }

    public void setSERVICE_4(String SERVICE_4) {
        this.SERVICE_4 = SERVICE_4;
    }

    public String getCURATIVE_AVG() {
        return CURATIVE_AVG;
    }

    public void setCURATIVE_AVG(String CURATIVE_AVG) {
        this.CURATIVE_AVG = CURATIVE_AVG;
    }

    public String getSERVICE_2() {
        return SERVICE_2;
    }

    public void setSERVICE_2(String SERVICE_2) {
        this.SERVICE_2 = SERVICE_2;
    }

    public String getSERVICE_3() {
        return SERVICE_3;
    }

    public void setSERVICE_3(String SERVICE_3) {
        this.SERVICE_3 = SERVICE_3;
    }

    public float getSERVICE_SATISFIED_PERCENT() {
        return SERVICE_SATISFIED_PERCENT;
    }

    public void setSERVICE_SATISFIED_PERCENT(float SERVICE_SATISFIED_PERCENT) {
        this.SERVICE_SATISFIED_PERCENT = SERVICE_SATISFIED_PERCENT;
    }

    public String getSERVICE_1() {
        return SERVICE_1;
    }

    public void setSERVICE_1(String SERVICE_1) {
        this.SERVICE_1 = SERVICE_1;
    }

    public String getSERVICE_TOTAL() {
        return SERVICE_TOTAL;
    }

    public void setSERVICE_TOTAL(String SERVICE_TOTAL) {
        this.SERVICE_TOTAL = SERVICE_TOTAL;
    }

    public String getSERVICE_SATISFIED() {
        return SERVICE_SATISFIED;
    }

    public void setSERVICE_SATISFIED(String SERVICE_SATISFIED) {
        this.SERVICE_SATISFIED = SERVICE_SATISFIED;
    }

    public String getATTITUDE_AVG() {
        return ATTITUDE_AVG;
    }

    public void setATTITUDE_AVG(String ATTITUDE_AVG) {
        this.ATTITUDE_AVG = ATTITUDE_AVG;
    }
}
