/*
 * Registration order reply with four text fields alongside what BaseResult carries. All are
 * exposed through getters only.
 */
package com.garvevo.Regionalization.service.reg.payway.bean;

import com.garvevo.bean.result.BaseResult;

/**
 * regService.regNew 的回复：挂号记录的唯一号、支付号与金额；失败时 code 为 DUTY_OUT、PERIOD_OUT 等。
 */
public class GetAddRegRecordResult extends BaseResult<GetAddRegRecordResult> {

    private String code;
    private String regUniqueId;
    private String payNum;
    /**
     * The amount is text, so it must be parsed before any arithmetic or before display formatting
     * that needs a number.
     */
    private String amount;

    public String getCode() {
        return code;
    }

    public String getRegUniqueId() {
        return regUniqueId;
    }

    public String getPayNum() {
        return payNum;
    }

    public String getAmount() {
        return amount;
    }
}
