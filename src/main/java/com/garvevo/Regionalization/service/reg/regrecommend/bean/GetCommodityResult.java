/*
 * Product list reply whose rows use a nested two-field RowsBean holding a cover image and a
 * product id.
 */
package com.garvevo.Regionalization.service.reg.regrecommend.bean;

import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * shopService.getProductList 的回复：商品列表（rows）。
 */
public class GetCommodityResult extends BaseResult<GetCommodityResult> {

    /**
     * This resolves to the nested RowsBean below, not to the info package's type of the same name.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一件商品。
     */
    public static class RowsBean {

        private String COVER_IMG;
        private String PRODUCT_ID;

        public String getCOVER_IMG() {
            return COVER_IMG;
        }

        public String getPRODUCT_ID() {
            return PRODUCT_ID;
        }
    }
}
