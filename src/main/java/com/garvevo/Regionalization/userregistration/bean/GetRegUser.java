/*
 * Plain holder of the registration reply: result and info are the server's status and message, set
 * and read through the accessors.
 */
package com.garvevo.Regionalization.userregistration.bean;

/**
 * 注册结果（userService.regUser）
 */
public class GetRegUser {

    private String result;
    private String info;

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
}
