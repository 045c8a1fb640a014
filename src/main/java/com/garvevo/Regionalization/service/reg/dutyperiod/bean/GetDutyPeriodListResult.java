/*
 * Time slot reply. The field is plainly named list, so getList is what returns the DutyPeriodBean
 * entries.
 */
package com.garvevo.Regionalization.service.reg.dutyperiod.bean;

import com.garvevo.bean.info.DutyPeriodBean;
import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * regService.getDutyPeriodNew 的回复：分时段列表（list）。
 */
public class GetDutyPeriodListResult extends BaseResult<GetDutyPeriodListResult> {

    private List<DutyPeriodBean> list;

    public List<DutyPeriodBean> getList() {
        return list;
    }
}
