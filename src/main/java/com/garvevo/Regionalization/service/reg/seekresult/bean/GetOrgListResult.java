/*
 * Holds a search reply without extending BaseResult, so it carries only a hit count and a list of
 * organizations.
 */
package com.garvevo.Regionalization.service.reg.seekresult.bean;

import java.util.List;

/**
 * 机构搜索（solr）的结果：命中数 solrCount 与结果 solrResult。
 */
public class GetOrgListResult {

    /**
     * solrCount is a primitive int and reads 0 when unset, while solrResult stays null.
     */
    private int solrCount;
    private List<SolrResultBean> solrResult;

    public int getSolrCount() {
        return solrCount;
    }

    public List<SolrResultBean> getSolrResult() {
        return solrResult;
    }

    /**
     * 一家机构。dist 为距离（公里）。
     */
    public static class SolrResultBean {

        /**
         * orgId and dist are numeric, so they can be compared directly, unlike the string fields
         * in the other reply classes.
         */
        private int orgId;
        private String orgName;
        private String orgGradeName;
        private String addr;
        private String img;
        private double dist;

        public int getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getOrgGradeName() {
            return orgGradeName;
        }

        public String getAddr() {
            return addr;
        }

        public String getImg() {
            return img;
        }

        public double getDist() {
            return dist;
        }
    }
}
