/*
 * Organization list reply. getOrgList returns the stored OrgBean list, which is null until
 * something sets it.
 */
package com.garvevo.Regionalization.service.reg.orgservice.bean;

import com.garvevo.bean.info.OrgBean;
import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * regService.getOrg 的回复：机构列表（orgList）。
 */
public class GetOrgListResult extends BaseResult<GetOrgListResult> {

    private List<OrgBean> orgList;

    public List<OrgBean> getOrgList() {
        return orgList;
    }
}
