/*
 * Plain holder for an order result: an order unique id, a price, a pay number, a dzId and a uuid.
 * Each value is stored by its setter and returned unchanged by its getter, with no checks.
 */
package com.garvevo.Regionalization.doctor.bean.result;

import com.garvevo.bean.result.BaseResult;

public class AddOrderResult extends BaseResult<AddOrderResult> {

    private String orderUniqueId;
    /**
     * The price is a primitive double, so an unset price reads 0.0 and cannot be told apart from a
     * real zero.
     */
    private double price;
    private String payNum;
    private String dzId;
    private String uuid;

    public String getOrderUniqueId() {
        return orderUniqueId;
    }

    public void setOrderUniqueId(String orderUniqueId) {
        this.orderUniqueId = orderUniqueId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getDzId() {
        return dzId;
    }

    public void setDzId(String dzId) {
        this.dzId = dzId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
