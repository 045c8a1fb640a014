/*
 * Holds a parsed response for department channels: a result string, an info string and a list of
 * channel records. Every field is reached only through a getter and setter that store and return
 * the value as given, with no checks or conversion.
 */
package com.garvevo.Regionalization.service.reg.orgservice.bean;

import java.util.List;

/**
 * Fields stay null until set. getData returns the stored list reference itself, so callers must
 * handle null and will see any change made through it.
 */
public class GetDepChannelsResult {

    private String info;
    private String result;
    private List<DataBean> data;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One channel record. int fields default to 0 when never set, so a 0 cannot be told apart from
     * a missing value. String fields default to null. Field names are kept as written and exposed
     * through matching getter and setter names.
     */
    public static class DataBean {

        private String C_DESC;
        private String C_NAME;
        private String C_LIMAGE_URL;
        private int C_ID;
        private int RN;
        private int C_DEP_ID;
        private String C_MIMAGE_URL;
        /**
         * Stored as given; this class never sorts or compares records by C_ORDER or RN.
         */
        private int C_ORDER;

        public String getC_DESC() {
            return C_DESC;
        }

        public void setC_DESC(String C_DESC) {
            this.C_DESC = C_DESC;
        }

        public String getC_NAME() {
            return C_NAME;
        }

        public void setC_NAME(String C_NAME) {
            this.C_NAME = C_NAME;
        }

        public String getC_LIMAGE_URL() {
            return C_LIMAGE_URL;
        }

        public void setC_LIMAGE_URL(String C_LIMAGE_URL) {
            this.C_LIMAGE_URL = C_LIMAGE_URL;
        }

        public int getC_ID() {
            return C_ID;
        }

        public void setC_ID(int C_ID) {
            this.C_ID = C_ID;
        }

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public int getC_DEP_ID() {
            return C_DEP_ID;
        }

        public void setC_DEP_ID(int C_DEP_ID) {
            this.C_DEP_ID = C_DEP_ID;
        }

        public String getC_MIMAGE_URL() {
            return C_MIMAGE_URL;
        }

        public void setC_MIMAGE_URL(String C_MIMAGE_URL) {
            this.C_MIMAGE_URL = C_MIMAGE_URL;
        }

        public int getC_ORDER() {
            return C_ORDER;
        }

        public void setC_ORDER(int C_ORDER) {
            this.C_ORDER = C_ORDER;
        }
    }
}
