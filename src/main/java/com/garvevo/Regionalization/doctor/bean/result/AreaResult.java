/*
 * Holds a list of area records, each with numeric ids, a node level, a code, a name and an OP_TIME
 * object. Gson maps field names to JSON keys, and the annotation maps the key "data" onto dataX.
 * The outer class just stores and returns the list.
 */
package com.garvevo.Regionalization.doctor.bean.result;

import com.garvevo.bean.result.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaResult extends BaseResult<AreaResult>{

    private List<AreaListBean> areaList;

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaListBean> areaList) {
        this.areaList = areaList;
    }

    /**
     * The field names are the keys Gson matches, so renaming AREA_ID or any other field breaks the
     * mapping unless a SerializedName is added. Int fields read 0 when their key is absent.
     */
    public static class AreaListBean {

        /**
         * This is a nested object rather than a plain value, and it is null when the data lacks
         * it.
         */
        private OPTIMEBean OP_TIME;
        private int NODE_LEVEL;
        private int ARE_AREA_ID;
        private int AREA_ID;
        private int AREA_TYPE_ID;
        private String AREA_CODE;
        private int RN;
        private String STATUS;
        private int OPERATOR;
        private String AREA_NAME;
        private String IS_LEAF;

        public int getAREA_ID() {
            return AREA_ID;
        }

        public void setAREA_ID(int AREA_ID) {
            this.AREA_ID = AREA_ID;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public int getARE_AREA_ID() {
            return ARE_AREA_ID;
        }

        public void setARE_AREA_ID(int ARE_AREA_ID) {
            this.ARE_AREA_ID = ARE_AREA_ID;
        }

        public int getAREA_TYPE_ID() {
            return AREA_TYPE_ID;
        }

        public void setAREA_TYPE_ID(int AREA_TYPE_ID) {
            this.AREA_TYPE_ID = AREA_TYPE_ID;
        }

        public String getIS_LEAF() {
            return IS_LEAF;
        }

        public void setIS_LEAF(String IS_LEAF) {
            this.IS_LEAF = IS_LEAF;
        }

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public void setAREA_NAME(String AREA_NAME) {
            this.AREA_NAME = AREA_NAME;
        }

        public OPTIMEBean getOP_TIME() {
            return OP_TIME;
        }



        public void setOP_TIME(OPTIMEBean OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public String getAREA_CODE() {
            return AREA_CODE;
        }

        public void setAREA_CODE(String AREA_CODE) {
            this.AREA_CODE = AREA_CODE;
        }

        public int getNODE_LEVEL() {
            return NODE_LEVEL;
        }

        public void setNODE_LEVEL(int NODE_LEVEL) {
            this.NODE_LEVEL = NODE_LEVEL;
        }

        public int getOPERATOR() {
            return OPERATOR;
        }

        public void setOPERATOR(int OPERATOR) {
            this.OPERATOR = OPERATOR;
        }

        public static class OPTIMEBean {

            /**
             * The JSON key is "data" while the Java field is dataX. Gson uses the annotation
             * value, so renaming the field keeps the mapping, but changing the string breaks it.
             */
            @SerializedName("data")
            private List<Integer> dataX;

            /**
             * Returns the stored list itself. It may be null or empty, and this class gives no
             * meaning to its numbers.
             */
            public List<Integer> getDataX() {
                return dataX;
            }

            public void setDataX(List<Integer> dataX) {
                this.dataX = dataX;
            }
        }
    }
}
