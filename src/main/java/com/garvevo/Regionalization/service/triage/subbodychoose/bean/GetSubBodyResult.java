/*
 * Holds the server reply to the sub-part request, parsed from JSON by GsonUtil.toGson in
 * InitActivity. Its result field carries the status string that is checked against "success".
 * jbBodyPartList carries the child parts, and info carries a message that is shown when the status
 * is not success.
 */
package com.garvevo.Regionalization.service.triage.subbodychoose.bean;

import com.garvevo.bean.info.JbSubBodyPartBean;

import java.util.List;

public class GetSubBodyResult {
    private String result;
    private List<JbSubBodyPartBean> jbBodyPartList;
    private String info;


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }


    public List<JbSubBodyPartBean> getJbBodyPartList() {
        return jbBodyPartList;
    }

    public void setJbBodyPartList(List<JbSubBodyPartBean> jbBodyPartList) {
        this.jbBodyPartList = jbBodyPartList;
    }


    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
