package com.garvevo.Regionalization.doctor.clinic.result;

import com.garvevo.bean.result.BaseResult;

/**
 * A doctor's chat account (consultService.ryAcct): the chat user id and its token.
 */
public class YtxstaffacctResult extends BaseResult<YtxstaffacctResult> {

    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
