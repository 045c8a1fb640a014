/*
 * Reply listing the dates that have schedules, each wrapped in a one-field DutyDateListBean.
 */
package com.garvevo.Regionalization.service.reg.stafflist.bean;

import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * regService.getDutyDate 的回复：有排班的日期（dutyDateList）。
 */
public class GetDutyDateResult extends BaseResult<GetDutyDateResult> {

    private List<DutyDateListBean> dutyDateList;

    public List<DutyDateListBean> getDutyDateList() {
        return dutyDateList;
    }

    /**
     * 一个有排班的日期，DUTY_DATE 为 yyyy-MM-dd。
     */
    public static class DutyDateListBean {

        /**
         * Because the value is fixed-width year-month-day text, plain string comparison sorts it
         * in date order.
         */
        private String DUTY_DATE;

        public String getDUTY_DATE() {
            return DUTY_DATE;
        }
    }
}
