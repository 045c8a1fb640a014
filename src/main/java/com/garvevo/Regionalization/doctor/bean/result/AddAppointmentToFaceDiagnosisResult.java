/*
 * Plain result holder, typed as a BaseResult with AddOrderResult as its type argument, that
 * carries a pay number, an mzUniqueId and an amount, each stored and returned unchanged.
 */
package com.garvevo.Regionalization.doctor.bean.result;

import com.garvevo.bean.result.BaseResult;

public class AddAppointmentToFaceDiagnosisResult  extends BaseResult<AddOrderResult> {

    private String payNum;
    private String mzUniqueId;
    /**
     * The amount is a primitive, so it reads 0.0 until it is set, never null.
     */
    private double amount;

    public String getPayNum()
    {
        return payNum;
    }

    public void setPayNum(String payNum)
    {
        this.payNum = payNum;
    }

    public String getMzUniqueId()
    {
        return mzUniqueId;
    }

    public void setMzUniqueId(String mzUniqueId)
    {
        this.mzUniqueId = mzUniqueId;
    }

    public double getAmount()
    {
        return amount;
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
    }
}
