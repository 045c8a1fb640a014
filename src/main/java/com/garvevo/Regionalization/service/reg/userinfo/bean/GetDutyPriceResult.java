/*
 * Holds a duty-price response: a result string, an info string and a list of price entries. Each
 * entry carries organization id, price id, type name, amount and a system flag, all as strings.
 * The class has only plain getters and setters with no checks, so any field that was never set
 * stays null.
 */
package com.garvevo.Regionalization.service.reg.userinfo.bean;

import java.util.List;

public class GetDutyPriceResult {
    private String result;
    /**
     * The getter returns this same list object, not a copy, and it is null until set.
     */
    private List<DutyPriceListBean> dutyPriceList;
    private String info;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DutyPriceListBean> getDutyPriceList() {
        return dutyPriceList;
    }

    public void setDutyPriceList(List<DutyPriceListBean> dutyPriceList) {
        this.dutyPriceList = dutyPriceList;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * A single price entry. Every value is a String, so numeric or flag values must be parsed by
     * the caller.
     */
    public static class DutyPriceListBean {
        private String IS_SYSTEM;
        private String ORG_ID;
        /**
         * The amount is stored as text, so arithmetic needs an explicit parse first.
         */
        private String PRICE_AMOUNT;
        private String TYPE_NAME;
        private String PRICE_ID;

        public String getIS_SYSTEM() {
            return IS_SYSTEM;
        }

        public void setIS_SYSTEM(String IS_SYSTEM) {
            this.IS_SYSTEM = IS_SYSTEM;
        }

        public String getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(String ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public String getPRICE_AMOUNT() {
            return PRICE_AMOUNT;
        }

        public void setPRICE_AMOUNT(String PRICE_AMOUNT) {
            this.PRICE_AMOUNT = PRICE_AMOUNT;
        }

        public String getTYPE_NAME() {
            return TYPE_NAME;
        }

        public void setTYPE_NAME(String TYPE_NAME) {
            this.TYPE_NAME = TYPE_NAME;
        }

        public String getPRICE_ID() {
            return PRICE_ID;
        }

        public void setPRICE_ID(String PRICE_ID) {
            this.PRICE_ID = PRICE_ID;
        }
    }
}
