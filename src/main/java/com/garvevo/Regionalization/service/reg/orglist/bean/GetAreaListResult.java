/*
 * Area list reply holding AreaBean entries in areaList. getAreaList returns that list as stored.
 */
package com.garvevo.Regionalization.service.reg.orglist.bean;

import com.garvevo.bean.info.AreaBean;
import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * regService.getArea 的回复：地区列表（areaList）。
 */
public class GetAreaListResult extends BaseResult<GetAreaListResult> {

    private List<AreaBean> areaList;

    public List<AreaBean> getAreaList() {
        return areaList;
    }
}
