/*
 * Free registration reply that adds only a text code beside the fields BaseResult carries.
 */
package com.garvevo.Regionalization.service.reg.userinfo.bean;

import com.garvevo.bean.result.BaseResult;

/**
 * regService.regNew（免费挂号）的回复：result、info 与 code（如 DUTY_OUT、PERIOD_OUT）。
 */
public class GetFreeRegResult extends BaseResult<GetFreeRegResult> {

    private String code;

    public String getCode() {
        return code;
    }
}
