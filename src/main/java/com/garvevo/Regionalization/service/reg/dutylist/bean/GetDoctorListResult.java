/*
 * Doctor reply for this package. getStaffList returns the stored list, which is null until one is
 * set.
 */
package com.garvevo.Regionalization.service.reg.dutylist.bean;

import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * consultService.getDoctorList 的回复：医生列表（staffList）。
 */
public class GetDoctorListResult extends BaseResult<GetDoctorListResult> {

    private List<DoctorsBean> staffList;

    public List<DoctorsBean> getStaffList() {
        return staffList;
    }
}
