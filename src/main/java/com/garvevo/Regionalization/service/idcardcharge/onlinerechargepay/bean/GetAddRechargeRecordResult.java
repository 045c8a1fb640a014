/*
 * Carries the text fields of an add-recharge-record reply as plain strings behind accessors; no
 * method here validates or converts a value, and each field is null until it is assigned.
 */
package com.garvevo.Regionalization.service.idcardcharge.onlinerechargepay.bean;

public class GetAddRechargeRecordResult {

    /**
     * Amount is kept as text, so a caller that needs a number must parse it; a null or non-numeric
     * value passes through unchanged.
     */
    private String amount;

    private String result;

    /**
     * info has a getter but no setter in this class, so nothing declared here assigns it.
     */
    private String info;

    private String payNum;

    private String orderId;

    private String quantity;

    private String useCode;

    private String transSrc;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getInfo() {
        return info;
    }

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUseCode() {
        return useCode;
    }

    public void setUseCode(String useCode) {
        this.useCode = useCode;
    }

    public String getTransSrc() {
        return transSrc;
    }

    public void setTransSrc(String transSrc) {
        this.transSrc = transSrc;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
