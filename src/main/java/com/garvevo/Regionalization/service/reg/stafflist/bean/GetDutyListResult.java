/*
 * Schedule list reply. getDutyList returns the stored DutyBean list, which is null until it is
 * set.
 */
package com.garvevo.Regionalization.service.reg.stafflist.bean;

import com.garvevo.bean.info.DutyBean;
import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * regService.getDuty 的回复：排班列表（dutyList）。
 */
public class GetDutyListResult extends BaseResult<GetDutyListResult> {

    private List<DutyBean> dutyList;

    public List<DutyBean> getDutyList() {
        return dutyList;
    }
}
