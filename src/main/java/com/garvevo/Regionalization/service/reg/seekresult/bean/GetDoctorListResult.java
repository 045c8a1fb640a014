/*
 * Holds one doctor search response: solrCount and a list of SolrResultBean entries, each a flat
 * record of names, ids and text fields for one staff member. Accessors only store and return
 * values, with no checks or copies; ints start at 0, and strings and the list at null.
 */
package com.garvevo.Regionalization.service.reg.seekresult.bean;

import java.util.List;

public class GetDoctorListResult {

    /**
     * Not tied to solrResult; nothing makes it equal the list size, so a count of 100 can come
     * with 10 entries.
     */
    private int solrCount;

    /**
     * Null, not empty, until setSolrResult runs.
     */
    private List<SolrResultBean> solrResult;

    public int getSolrCount() {
        return solrCount;
    }

    public void setSolrCount(int solrCount) {
        this.solrCount = solrCount;
    }

    public List<SolrResultBean> getSolrResult() {
        return solrResult;
    }

    public void setSolrResult(List<SolrResultBean> solrResult) {
        this.solrResult = solrResult;
    }

    public static class SolrResultBean {
        private String orgName;
        /**
         * Ids are int while _version_ is long, so an id above 2147483647 does not fit in these
         * fields.
         */
        private int orgId;
        private String staffName;
        private int staffId;
        private String staffTypeName;
        /**
         * Stored exactly as set; nothing checks that it is a valid link.
         */
        private String img;
        /**
         * depId and depName are set independently, and nothing here keeps them matching.
         */
        private int depId;
        private int areaId;
        private String tb;
        private String depName;
        /**
         * Free text, stored without trimming or length limits.
         */
        private String goodAt;
        private String orgGradeName;
        private String sid;
        /**
         * The accessors keep the underscores, get_version_ and set_version_, so any code that
         * finds this value by accessor name must use that spelling.
         */
        private long _version_;

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public int getStaffId() {
            return staffId;
        }

        public void setStaffId(int staffId) {
            this.staffId = staffId;
        }

        public int getDepId() {
            return depId;
        }

        public void setDepId(int depId) {
            this.depId = depId;
        }

        public String getDepName() {
            return depName;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getStaffTypeName() {
            return staffTypeName;
        }

        public void setStaffTypeName(String staffTypeName) {
            this.staffTypeName = staffTypeName;
        }

        public String getTb() {
            return tb;
        }

        public void setTb(String tb) {
            this.tb = tb;
        }

        public long get_version_() {
            return _version_;
        }

        public void set_version_(long _version_) {
            this._version_ = _version_;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGoodAt() {
            return goodAt;
        }

        public void setGoodAt(String goodAt) {
            this.goodAt = goodAt;
        }

        public String getOrgGradeName() {
            return orgGradeName;
        }

        public void setOrgGradeName(String orgGradeName) {
            this.orgGradeName = orgGradeName;
        }
    }
}
