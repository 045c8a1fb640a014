/*
 * Holds an advert reply. rows uses the shared RowsBean from the info package and stays null until
 * something fills it.
 */
package com.garvevo.Regionalization.service.more.bean;

import com.garvevo.bean.info.RowsBean;
import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * advertService.getAdverts 的回复：广告列表（rows）。
 */
public class GetAdListResult extends BaseResult<GetAdListResult> {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }
}
