/*
 * Recommended department reply holding DepBean entries in depList. getDepList returns that list as
 * stored.
 */
package com.garvevo.Regionalization.service.triage.recommenddep.bean;

import com.garvevo.bean.info.DepBean;
import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * regService.getDep（按疾病）的回复：推荐科室列表（depList）。
 */
public class GetRecommendDepResult extends BaseResult<GetRecommendDepResult> {

    private List<DepBean> depList;

    public List<DepBean> getDepList() {
        return depList;
    }
}
