/*
 * SMS reply that adds a single text code field, exposed by getCode.
 */
package com.garvevo.Regionalization.service.reg.userinfo.bean;

import com.garvevo.bean.result.BaseResult;

/**
 * smsService.inputSms 的回复：result、info 与 code。
 */
public class GetSmsResult extends BaseResult<GetSmsResult> {

    private String code;

    public String getCode() {
        return code;
    }
}
