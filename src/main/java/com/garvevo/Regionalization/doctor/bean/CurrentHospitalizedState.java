package com.garvevo.Regionalization.doctor.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One choice of the post-visit check-in pickers (current stay, stay sub-state, therapy): its code,
 * sent to the server, and its text, shown in the picker.
 */
public class CurrentHospitalizedState implements IPickerViewData {

    private int statusCode;
    private String statusStr;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    @Override
    public String getPickerViewText() {
        return statusStr;
    }
}
