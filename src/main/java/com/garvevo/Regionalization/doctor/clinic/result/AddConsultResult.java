/*
 * Holds two values: a consult record of the bean type GetConsultResult uses, and an id kept as a
 * String. Both are plain fields, stored and returned unchanged, and null until set.
 */
package com.garvevo.Regionalization.doctor.clinic.result;

import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetConsultResult;
import com.garvevo.bean.result.BaseResult;

/*添加会诊后返回*/
public class AddConsultResult extends BaseResult<com.garvevo.Regionalization.doctor.clinic.result.AddConsultResult>
{
    private GetConsultResult.ConsultListBean consult;
    private String consultId;

    public GetConsultResult.ConsultListBean getConsult()
    {
        return consult;
    }

    public void setConsult(GetConsultResult.ConsultListBean consult)
    {
        this.consult = consult;
    }

    public String getConsultId()
    {
        return consultId;
    }

    public void setConsultId(String consultId)
    {
        this.consultId = consultId;
    }
}
