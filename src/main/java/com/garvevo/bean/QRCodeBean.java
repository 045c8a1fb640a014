/*
 * Holds values that are set only through its two constructors; with no setters or getters, an
 * instance's fields stay fixed after construction.
 */
package com.garvevo.bean;

public class QRCodeBean {
    private String userId;
    private String staffId;
    private String type;
    private String nameCn;

    /**
     * The parameter order is userId, type, staffId, nameCn, which differs from the field order.
     * Callers must pass staffId third.
     */
    public QRCodeBean(String userId, String type, String staffId, String nameCn) {
        this.userId = userId;
        this.type = type;
        this.staffId = staffId;
        this.nameCn = nameCn;
    }

    /**
     * Fills only nameCn, consultRateType and regUniqueId, so userId, staffId and type stay null.
     */
    public QRCodeBean(String nameCn, String consultRateType, String regUniqueId) {
        this.nameCn = nameCn;
        this.consultRateType = consultRateType;
        this.regUniqueId = regUniqueId;
    }

    private String consultRateType;

    private String regUniqueId;

}
