/*
 * Holds a login response's user information and ry object, each set and read directly, and extends
 * BaseResult typed on itself.
 */
package com.garvevo.Regionalization.login.bean.result;

import com.garvevo.bean.info.RyBean;
import com.garvevo.bean.info.UserInfoBean;
import com.garvevo.bean.result.BaseResult;

/**
 * 登录结果（userService.loginUser）：用户信息与融云账号
 */
public class LoginResult extends BaseResult<LoginResult> {

    private UserInfoBean userInfo;
    /**
     * Stored as given and null until setRy runs.
     */
    private RyBean ry;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public RyBean getRy() {
        return ry;
    }

    public void setRy(RyBean ry) {
        this.ry = ry;
    }
}
