/*
 * Holds one response made of a result text, an illness count, a list of JbIllnessBean entries and
 * an info message, each read and written through a plain getter and setter that do no checks.
 */
package com.garvevo.Regionalization.service.triage.illchoose.bean;

import com.garvevo.bean.info.JbIllnessBean;

import java.util.List;

public class GetIllnessResult {

    private String result;
    /**
     * This count is stored apart from the list, and nothing here keeps it equal to the list size.
     */
    private int jbIllnessCount;
    private List<JbIllnessBean> jbIllnessList;
    private String info;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getJbIllnessCount() {
        return jbIllnessCount;
    }

    public void setJbIllnessCount(int jbIllnessCount) {
        this.jbIllnessCount = jbIllnessCount;
    }

    public List<JbIllnessBean> getJbIllnessList() {
        return jbIllnessList;
    }

    public void setJbIllnessList(List<JbIllnessBean> jbIllnessList) {
        this.jbIllnessList = jbIllnessList;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
