/*
 * Advert reply for this package. rows holds info-package RowsBean items, not the posts reply's own
 * nested RowsBean.
 */
package com.garvevo.Regionalization.service.reg.orginfo.main.bean;

import com.garvevo.bean.info.RowsBean;
import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * advertService.getAdverts 的回复：广告列表（rows）。
 */
public class GetAdResult extends BaseResult<GetAdResult> {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }
}
