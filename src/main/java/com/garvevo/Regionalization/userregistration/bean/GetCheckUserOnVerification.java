/*
 * Plain holder of the account lookup reply, filled through its setters: result and info carry the
 * server's status and message, and userInfo the account data. Each getter returns what was last
 * set, or null.
 */
package com.garvevo.Regionalization.userregistration.bean;

import com.garvevo.bean.info.UserInfoBean;

/**
 * 账号查询（userService.checkUserOn）：userInfo 为空表示账号未注册
 */
public class GetCheckUserOnVerification {

    private String result;
    private String info;
    private UserInfoBean userInfo;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
