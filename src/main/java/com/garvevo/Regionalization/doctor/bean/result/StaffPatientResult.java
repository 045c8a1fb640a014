/*
 * A response bean whose payload is a list of StaffPatientInfo entries held in staffPatientRels,
 * with BaseResult parameterised by this class itself.
 */
package com.garvevo.Regionalization.doctor.bean.result;

import com.garvevo.Regionalization.doctor.bean.StaffPatientInfo;
import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class StaffPatientResult extends BaseResult<StaffPatientResult> {

    private List<StaffPatientInfo> staffPatientRels;

    public List<StaffPatientInfo> getStaffPatientRels() {
        return staffPatientRels;
    }

    public void setStaffPatientRels(List<StaffPatientInfo> staffPatientRels) {
        this.staffPatientRels = staffPatientRels;
    }
}
