/*
 * Wraps one UserInfoBean from the same package. getUserInfo returns it as stored, or null while
 * nothing is set.
 */
package com.garvevo.Regionalization.service.idcardcharge.main.bean;

import com.garvevo.bean.result.BaseResult;

/**
 * userService.checkUserOn 的回复：用户信息（userInfo）。
 */
public class GetUserInfoResult extends BaseResult<GetUserInfoResult> {

    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
