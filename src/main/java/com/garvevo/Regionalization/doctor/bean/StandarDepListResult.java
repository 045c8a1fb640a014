/*
 * Describes one standard department entry as text fields. It can hold child entries of its own
 * type in standardDepList, so a list of these forms a tree of any depth. It adds a selection flag
 * that setmSelected changes in place and builds on BaseResult. It does not implement Parcelable,
 * so it cannot go into a Parcel as it stands.
 */
package com.garvevo.Regionalization.doctor.bean;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class StandarDepListResult extends BaseResult {

    private String STATUS;
    private String IMG;
    private String OPERATOR;
    private String STANDARD_NAME;
    private String IS_HOT;
    private String OP_TIME;
    /**
     * Every field here, including RN, SORT_RANK, IS_HOT and IS_EXPERT, is text. Ordering or flag
     * tests need the caller to parse the value or compare strings.
     */
    private String RN;
    private String STANDARD_ID;
    private String STANDARD_CODE;
    private String SORT_RANK;
    private String IS_EXPERT;
    /**
     * Never checked against standardDepList. Whoever builds the tree must keep a child's PARENT_ID
     * consistent with the list that holds it.
     */
    private String PARENT_ID;
    /**
     * Null until set. The getter returns this same list object, so a caller who changes it changes
     * this entry's children.
     */
    private List<StandarDepListResult> standardDepList;
    /**
     * Changed only through setmSelected. Each entry, parent or child, keeps its own flag, so
     * selecting one does not select the others.
     */
    private boolean mSelected;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getIMG() {
        return IMG;
    }

    public void setIMG(String IMG) {
        this.IMG = IMG;
    }

    public String getOPERATOR() {
        return OPERATOR;
    }

    public void setOPERATOR(String OPERATOR) {
        this.OPERATOR = OPERATOR;
    }

    public String getSTANDARD_NAME() {
        return STANDARD_NAME;
    }

    public void setSTANDARD_NAME(String STANDARD_NAME) {
        this.STANDARD_NAME = STANDARD_NAME;
    }

    public String getIS_HOT() {
        return IS_HOT;
    }

    public void setIS_HOT(String IS_HOT) {
        this.IS_HOT = IS_HOT;
    }

    public String getOP_TIME() {
        return OP_TIME;
    }

    public void setOP_TIME(String OP_TIME) {
        this.OP_TIME = OP_TIME;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }

    public String getSTANDARD_ID() {
        return STANDARD_ID;
    }

    public void setSTANDARD_ID(String STANDARD_ID) {
        this.STANDARD_ID = STANDARD_ID;
    }

    public String getSTANDARD_CODE() {
        return STANDARD_CODE;
    }

    public void setSTANDARD_CODE(String STANDARD_CODE) {
        this.STANDARD_CODE = STANDARD_CODE;
    }

    public String getSORT_RANK() {
        return SORT_RANK;
    }

    public void setSORT_RANK(String SORT_RANK) {
        this.SORT_RANK = SORT_RANK;
    }

    public String getIS_EXPERT() {
        return IS_EXPERT;
    }

    public void setIS_EXPERT(String IS_EXPERT) {
        this.IS_EXPERT = IS_EXPERT;
    }

    public String getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(String PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }

    public List<StandarDepListResult> getStandardDepList() {
        return standardDepList;
    }

    public void setStandardDepList(List<StandarDepListResult> standardDepList) {
        this.standardDepList = standardDepList;
    }

    public boolean ismSelected() {
        return mSelected;
    }

    public void setmSelected(boolean mSelected) {
        this.mSelected = mSelected;
    }
}
