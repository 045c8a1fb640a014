package com.garvevo.bean;

import com.garvevo.bean.info.RowsBean;
import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * Reply of advertService.getAdverts: the adverts of one place, in rows.
 */
public class GetAdverts extends BaseResult<GetAdverts> {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }
}
