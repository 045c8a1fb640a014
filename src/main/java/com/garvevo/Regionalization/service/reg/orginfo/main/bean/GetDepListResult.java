/*
 * Department list reply. getDepList returns the depList reference as stored, or null until it is
 * set.
 */
package com.garvevo.Regionalization.service.reg.orginfo.main.bean;

import com.garvevo.bean.info.DepBean;
import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * regService.getDep 的回复：科室列表（depList）。
 */
public class GetDepListResult extends BaseResult<GetDepListResult> {

    private List<DepBean> depList;

    public List<DepBean> getDepList() {
        return depList;
    }
}
