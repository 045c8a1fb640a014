/*
 * Response wrapper extending BaseResult that carries a list of ServiceManager entries in
 * consultRatesList, which stays null until set.
 */
package com.garvevo.Regionalization.doctor.bean;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class SerViceManagerBean extends BaseResult<SerViceManagerBean> {

    private List<ServiceManager> consultRatesList;

    public List<ServiceManager> getConsultRatesList() {
        return consultRatesList;
    }

    public void setConsultRatesList(List<ServiceManager> consultRatesList) {
        this.consultRatesList = consultRatesList;
    }
}
