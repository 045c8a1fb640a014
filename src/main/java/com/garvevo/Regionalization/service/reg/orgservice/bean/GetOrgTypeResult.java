/*
 * Holds a parsed response for organization types: result and info strings plus a list of type
 * records. Each record has String fields and a nested OP_TIME holder that wraps a list of
 * integers. All access goes through plain getters and setters that store and return the given
 * references without checks.
 */
package com.garvevo.Regionalization.service.reg.orgservice.bean;

import java.util.List;

/**
 * Fields stay null until set. getOrgTypeList returns the stored list reference itself, so changes
 * made through it affect this object.
 */
public class GetOrgTypeResult {

    private String result;
    private String info;
    private List<OrgTypeListBean> orgTypeList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<OrgTypeListBean> getOrgTypeList() {
        return orgTypeList;
    }

    public void setOrgTypeList(List<OrgTypeListBean> orgTypeList) {
        this.orgTypeList = orgTypeList;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * One organization type record. Every field except OP_TIME is a String, including NODE_LEVEL,
     * SORT_RANK and IS_LEAF, so comparisons on them are textual unless the caller converts them.
     * Unset fields are null.
     */
    public static class OrgTypeListBean {

        private String ORG_TYPE_NAME;
        private String NODE_LEVEL;
        /**
         * OP_TIME is a nested object rather than a String. It is null until set, and its data list
         * is also null until set.
         */
        private OPTIMEBean OP_TIME;
        private String ORG_TYPE_ID;
        private String SORT_RANK;
        private String IS_LEAF;
        private String ORG_TYPE_CODE;
        private String OPERATOR;
        private String STATUS;

        public String getORG_TYPE_NAME() {
            return ORG_TYPE_NAME;
        }

        public void setORG_TYPE_NAME(String ORG_TYPE_NAME) {
            this.ORG_TYPE_NAME = ORG_TYPE_NAME;
        }

        public String getNODE_LEVEL() {
            return NODE_LEVEL;
        }

        public void setNODE_LEVEL(String NODE_LEVEL) {
            this.NODE_LEVEL = NODE_LEVEL;
        }

        public OPTIMEBean getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(OPTIMEBean OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        public String getORG_TYPE_ID() {
            return ORG_TYPE_ID;
        }

        public void setORG_TYPE_ID(String ORG_TYPE_ID) {
            this.ORG_TYPE_ID = ORG_TYPE_ID;
        }

        public String getSORT_RANK() {
            return SORT_RANK;
        }

        public void setSORT_RANK(String SORT_RANK) {
            this.SORT_RANK = SORT_RANK;
        }

        public String getIS_LEAF() {
            return IS_LEAF;
        }

        public void setIS_LEAF(String IS_LEAF) {
            this.IS_LEAF = IS_LEAF;
        }

        public String getORG_TYPE_CODE() {
            return ORG_TYPE_CODE;
        }

        public void setORG_TYPE_CODE(String ORG_TYPE_CODE) {
            this.ORG_TYPE_CODE = ORG_TYPE_CODE;
        }

        public String getOPERATOR() {
            return OPERATOR;
        }

        public void setOPERATOR(String OPERATOR) {
            this.OPERATOR = OPERATOR;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        /**
         * Wraps only a list of Integer values; this class does no conversion on them.
         */
        public static class OPTIMEBean {
            /**
             * Elements are boxed Integer values, so an entry may be null, and unboxing a null
             * entry throws NullPointerException.
             */
            private List<Integer> data;

            public List<Integer> getData() {
                return data;
            }

            public void setData(List<Integer> data) {
                this.data = data;
            }
        }
    }
}
