/*
 * Doctor list reply whose list field is doctors rather than staffList, so callers must use
 * getDoctors here.
 */
package com.garvevo.Regionalization.service.triage.recommendstaff.bean;

import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * consultService.getDoctorList 的回复：医生列表（doctors）。
 */
public class GetDoctorListResult extends BaseResult<GetDoctorListResult> {

    private List<DoctorsBean> doctors;

    public List<DoctorsBean> getDoctors() {
        return doctors;
    }
}
