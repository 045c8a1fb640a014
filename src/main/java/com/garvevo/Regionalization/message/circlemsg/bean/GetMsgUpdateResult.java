/*
 * Pairs a result string with an info string, both null until set; it extends no class, so nothing
 * from BaseResult applies here.
 */
package com.garvevo.Regionalization.message.circlemsg.bean;

/**
 * 消息置为已读的结果（consultService.updateMsg / updateMsgBySrcType）
 */
public class GetMsgUpdateResult {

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
