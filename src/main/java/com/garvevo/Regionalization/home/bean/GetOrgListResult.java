/*
 * Carries one response's organisation list as a list of OrgBean and extends BaseResult with this
 * class as its type argument.
 */
package com.garvevo.Regionalization.home.bean;

import com.garvevo.bean.info.OrgBean;
import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * 医院列表（regService.getOrg）
 */
public class GetOrgListResult extends BaseResult<GetOrgListResult> {

    /**
     * Null until setOrgList runs.
     */
    private List<OrgBean> orgList;

    public List<OrgBean> getOrgList() {
        return orgList;
    }

    public void setOrgList(List<OrgBean> orgList) {
        this.orgList = orgList;
    }
}
