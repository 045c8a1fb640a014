/*
 * Holds an organization-configuration response: a result string, an info string and a list of
 * configuration entries. Each entry pairs a CONFIG_TYPE with a CONFIG_VALUE for one ORG_ID, plus
 * an id, an operation time and an operating user. Everything is a String with plain accessors and
 * no validation, so unset fields stay null.
 */
package com.garvevo.Regionalization.service.reg.userinfo.bean;

import java.util.List;

public class GetOrgConfigResult {
    private String result;
    /**
     * Returned by the getter as the same object that was set. It may be null.
     */
    private List<OrgConfigListBean> orgConfigList;
    private String info;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<OrgConfigListBean> getOrgConfigList() {
        return orgConfigList;
    }

    public void setOrgConfigList(List<OrgConfigListBean> orgConfigList) {
        this.orgConfigList = orgConfigList;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * One configuration entry. Finding a setting means matching CONFIG_TYPE and then reading
     * CONFIG_VALUE, which is text even when it holds a number.
     */
    public static class OrgConfigListBean {
        private String ORG_ID;
        private String CONFIG_TYPE;
        private String CONFIG_VALUE;
        private String CONFIG_ID;
        /**
         * The operation time is kept as an unparsed string.
         */
        private String OP_TIME;
        private String OP_USER;

        public String getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(String ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public String getCONFIG_TYPE() {
            return CONFIG_TYPE;
        }

        public void setCONFIG_TYPE(String CONFIG_TYPE) {
            this.CONFIG_TYPE = CONFIG_TYPE;
        }

        public String getCONFIG_VALUE() {
            return CONFIG_VALUE;
        }

        public void setCONFIG_VALUE(String CONFIG_VALUE) {
            this.CONFIG_VALUE = CONFIG_VALUE;
        }

        public String getCONFIG_ID() {
            return CONFIG_ID;
        }

        public void setCONFIG_ID(String CONFIG_ID) {
            this.CONFIG_ID = CONFIG_ID;
        }

        public String getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(String OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        public String getOP_USER() {
            return OP_USER;
        }

        public void setOP_USER(String OP_USER) {
            this.OP_USER = OP_USER;
        }
    }
}
