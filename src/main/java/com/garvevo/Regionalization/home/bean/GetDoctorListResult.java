/*
 * Carries one response's doctor list as a list of DoctorsBean and extends BaseResult with this
 * class as its type argument.
 */
package com.garvevo.Regionalization.home.bean;

import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * 医生列表（consultService.getDoctorList）
 */
public class GetDoctorListResult extends BaseResult<GetDoctorListResult> {

    /**
     * Null until setDoctors runs, since there is no empty-list default.
     */
    private List<DoctorsBean> doctors;

    public List<DoctorsBean> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<DoctorsBean> doctors) {
        this.doctors = doctors;
    }
}
