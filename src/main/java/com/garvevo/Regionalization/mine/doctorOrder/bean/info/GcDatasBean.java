/*
 * A serializable record of one data item attached to an order. It holds ten text fields and an int
 * tag, each with a getter and setter that only store or return the value. GC_ORDER_ID holds the ID
 * of the order that owns the item, and nothing here checks it.
 */
package com.garvevo.Regionalization.mine.doctorOrder.bean.info;

import java.io.Serializable;

public class GcDatasBean implements Serializable {

    private String DATA_ID;
    /**
     * The name is spelled DATA_TYE, and its getter and setter use the same spelling, so any code
     * that refers to it by name must spell it the same way.
     */
    private String DATA_TYE;
    private String DATA_SRC;
    private String RN;
    private String DATA_VALUE;
    private String GC_ORDER_ID;
    /**
     * Kept as text, so any numeric ordering needs parsing first; a plain string comparison puts
     * "10" before "2".
     */
    private String SORT_NO;
    private String DATA_DESC;
    private String DATA_SRC_TYPE;
    private String DATA_NAME;
    /**
     * An int that starts at 0, is set only by setTag, and is not derived from the other fields.
     */
    private int tag;
    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getDATA_ID() {
        return DATA_ID;
    }

    public void setDATA_ID(String DATA_ID) {
        this.DATA_ID = DATA_ID;
    }

    public String getDATA_SRC() {
        return DATA_SRC;
    }

    public void setDATA_SRC(String DATA_SRC) {
        this.DATA_SRC = DATA_SRC;
    }

    public String getDATA_TYE() {
        return DATA_TYE;
    }

    public void setDATA_TYE(String DATA_TYE) {
        this.DATA_TYE = DATA_TYE;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }

    public String getDATA_VALUE() {
        return DATA_VALUE;
    }

    public void setDATA_VALUE(String DATA_VALUE) {
        this.DATA_VALUE = DATA_VALUE;
    }

    public String getGC_ORDER_ID() {
        return GC_ORDER_ID;
    }

    public void setGC_ORDER_ID(String GC_ORDER_ID) {
        this.GC_ORDER_ID = GC_ORDER_ID;
    }

    public String getSORT_NO() {
        return SORT_NO;
    }

    public void setSORT_NO(String SORT_NO) {
        this.SORT_NO = SORT_NO;
    }

    public String getDATA_DESC() {
        return DATA_DESC;
    }

    public void setDATA_DESC(String DATA_DESC) {
        this.DATA_DESC = DATA_DESC;
    }

    public String getDATA_SRC_TYPE() {
        return DATA_SRC_TYPE;
    }

    public void setDATA_SRC_TYPE(String DATA_SRC_TYPE) {
        this.DATA_SRC_TYPE = DATA_SRC_TYPE;
    }

    public String getDATA_NAME() {
        return DATA_NAME;
    }

    public void setDATA_NAME(String DATA_NAME) {
        this.DATA_NAME = DATA_NAME;
    }
}
