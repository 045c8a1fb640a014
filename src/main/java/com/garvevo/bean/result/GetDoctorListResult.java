/*
 * Adds the doctors list to BaseResult's result and info; getDoctors returns it as deserialized, or
 * null when unset.
 */
package com.garvevo.bean.result;

import com.garvevo.bean.info.DoctorsBean;

import java.util.List;

/**
 * Reply of consultService.getDoctorList: the doctors found.
 */
public class GetDoctorListResult extends BaseResult<GetDoctorListResult> {

    private List<DoctorsBean> doctors;

    public List<DoctorsBean> getDoctors() {
        return doctors;
    }
}
