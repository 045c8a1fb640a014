/*
 * Response wrapper extending BaseResult that adds one string field, regConcernId, read and written
 * through plain accessors.
 */
package com.garvevo.Regionalization.doctor.bean;

import com.garvevo.bean.result.BaseResult;

public class AddRegConcernResult extends BaseResult<AddRegConcernResult> {

    private String regConcernId;

    public String getRegConcernId() {
        return regConcernId;
    }

    public void setRegConcernId(String regConcernId) {
        this.regConcernId = regConcernId;
    }
}
