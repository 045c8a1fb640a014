/*
 * Response wrapper that extends BaseResult and carries one ConsultResult.ConsultBean in its clinic
 * field, read and written through a plain getter and setter.
 */
package com.garvevo.Regionalization.doctor.afterreport.result;

import com.garvevo.Regionalization.doctor.clinic.result.ConsultResult;
import com.garvevo.bean.result.BaseResult;

public class AddAfterReportInResult extends BaseResult<AddAfterReportInResult>{
    private ConsultResult.ConsultBean clinic;

    public ConsultResult.ConsultBean getClinic() {
        return clinic;
    }

    public void setClinic(ConsultResult.ConsultBean clinic) {
        this.clinic = clinic;
    }
}
