/*
 * Binds each available call period to a row, turning the numeric weekday code into a Chinese
 * weekday label and joining the start and end times. BaseQuickAdapter calls convert with a
 * recycled view holder for each item it binds.
 */
package com.garvevo.Regionalization.doctor.consultation;

import android.support.annotation.Nullable;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.consultation.result.GetCallPeriodResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 电话咨询可选时间段
 */

public class ConsultationPhoneTimeAdapter extends BaseQuickAdapter<GetCallPeriodResult.CallPeriodListBean, BaseViewHolder> {
    public ConsultationPhoneTimeAdapter(int layoutResId, @Nullable List<GetCallPeriodResult.CallPeriodListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCallPeriodResult.CallPeriodListBean item) {
        // Codes "1" to "6" map to Monday through Saturday and "0" to Sunday; any other code skips
        // setting tv_week, leaving whatever text the view already held.
        switch (item.getWEEKLY()){
            case "1":
                helper.setText(R.id.tv_week,"周一");
                break;
            case "2":
                helper.setText(R.id.tv_week,"周二");
                break;
            case "3":
                helper.setText(R.id.tv_week,"周三");
                break;
            case "4":
                helper.setText(R.id.tv_week,"周四");
                break;
            case "5":
                helper.setText(R.id.tv_week,"周五");
                break;
            case "6":
                helper.setText(R.id.tv_week,"周六");
                break;
            case "0":
                helper.setText(R.id.tv_week,"周日");
                break;
        }
        // For BEGIN_TIME "09:00" and END_TIME "12:00" the label reads "09:00~12:00".
        helper.setText(R.id.tv_time,item.getBEGIN_TIME()+"~"+ item.getEND_TIME());
    }
}
