/*
 * Holds the parsed reply of the getJbBodyPart request. The body-part screen fills it through
 * GsonUtil, reads jbBodyPartList only when result equals "success", and otherwise shows a
 * non-empty info as a toast.
 */
package com.garvevo.Regionalization.service.triage.bodychoose.bean;

import com.garvevo.bean.info.JbBodyPartBean;

import java.util.List;

public class GetJbBodyPartResult {

    private String result;//返回结果状态
    private List<JbBodyPartBean> jbBodyPartList;//返回数据
    private String info;//提示信息

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<JbBodyPartBean> getJbBodyPartList() {
        return jbBodyPartList;
    }

    public void setJbBodyPartList(List<JbBodyPartBean> jbBodyPartList) {
        this.jbBodyPartList = jbBodyPartList;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
