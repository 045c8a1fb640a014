package com.garvevo.Regionalization.service.reg.userinfo.bean;

/**
 * 短信发送结果（smsService.inputSms）
 */
public class GetSmsResult {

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
