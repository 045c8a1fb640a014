/*
 * Topic list reply whose rows use a nested three-field RowsBean for an icon, a title and a link.
 */
package com.garvevo.Regionalization.service.reg.regrecommend.bean;

import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * yixinService.getTopics 的回复：话题列表（rows）。
 */
public class GetTopicsResult extends BaseResult<GetTopicsResult> {

    /**
     * This refers to the nested RowsBean, so it cannot hold the info package's advert rows or the
     * posts reply's rows.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一个话题。
     */
    public static class RowsBean {

        private String ICON;
        private String TITLE;
        private String TOPIC_URL;

        public String getICON() {
            return ICON;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getTOPIC_URL() {
            return TOPIC_URL;
        }
    }
}
