/*
 * Carries the server's userInfo object as a UserInfoBean, on top of the fields shared through
 * BaseResult.
 */
package com.garvevo.Regionalization.authentication.bean;

import com.garvevo.bean.info.UserInfoBean;
import com.garvevo.bean.result.BaseResult;

/**
 * 认证后重新读取的用户信息（userService.checkUserOn）
 */
public class UpdateUserInfoResult extends BaseResult<UpdateUserInfoResult> {

    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
