/*
 * Holds a numeric code and display text for one choice shown in a pickerview picker.
 */
package com.garvevo.Regionalization.doctor.bean.result;

import com.bigkoo.pickerview.model.IPickerViewData;

public class NeedReViewBean implements IPickerViewData {

    private int needReviewCode;
    private String needReviewStr;

    public int getNeedReviewCode() {
        return needReviewCode;
    }

    public void setNeedReviewCode(int needReviewCode) {
        this.needReviewCode = needReviewCode;
    }

    public String getNeedReviewStr() {
        return needReviewStr;
    }

    public void setNeedReviewStr(String needReviewStr) {
        this.needReviewStr = needReviewStr;
    }

    /**
     * Uses needReviewStr as the item's picker text, so it returns null until that field is set.
     */
    @Override
    public String getPickerViewText() {
        return needReviewStr;
    }
}
