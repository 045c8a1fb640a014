/*
 * Carries a page of consultation records as a list plus a separate count, on top of whatever
 * BaseResult provides.
 */
package com.garvevo.Regionalization.chats.bean.result;

import com.garvevo.Regionalization.chats.bean.info.ConsultBean;
import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class ConsultListResult extends BaseResult<ConsultListResult> {

    private List<ConsultBean> consultList;
    /**
     * Set independently of consultList; nothing here keeps it equal to the list's size.
     */
    private int consultCount;

    public List<ConsultBean> getConsultList() {
        return consultList;
    }

    public void setConsultList(List<ConsultBean> consultList) {
        this.consultList = consultList;
    }

    public int getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(int consultCount) {
        this.consultCount = consultCount;
    }
}
