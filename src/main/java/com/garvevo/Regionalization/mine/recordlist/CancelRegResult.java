package com.garvevo.Regionalization.mine.recordlist;

import com.garvevo.bean.result.BaseResult;

/**
 * Reply of regService.cancelReg and regTodayService.cancelTodayReg: the phone number and the text
 * of the cancel notice SMS.
 */
public class CancelRegResult extends BaseResult<CancelRegResult> {

    private String mobile;
    private String content;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
