/*
 * Holds a payment reply whose only extra value is orderStr, returned by getOrderStr as received.
 */
package com.garvevo.Regionalization.service.idcardcharge.onlinerechargepay.bean;

import com.garvevo.bean.result.BaseResult;

/**
 * payService.payUrl（支付宝）的回复：订单串（orderStr）。
 */
public class GetZFBPayUrlResult extends BaseResult<GetZFBPayUrlResult> {

    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }
}
