/*
 * Holds a list of service entries, each a SER_ID and SER_name string pair, stored and returned
 * unchanged by plain accessors.
 */
package com.garvevo.Regionalization.doctor.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class DepartmentServerResult extends BaseResult<DepartmentServerResult> {

    /**
     * Null until set, and the getter returns this same list reference.
     */
    private List<StandardDepSerListBean> standardDepSerList;

    public List<StandardDepSerListBean> getStandardDepSerList() {
        return standardDepSerList;
    }

    public void setStandardDepSerList(List<StandardDepSerListBean> standardDepSerList) {
        this.standardDepSerList = standardDepSerList;
    }

    public static class StandardDepSerListBean {

        private String SER_ID;
        /**
         * The accessor names repeat this field's mixed case as getSER_name and setSER_name.
         */
        private String SER_name;
        public String getSER_ID() {
            return SER_ID;
        }

        public void setSER_ID(String SER_ID) {
            this.SER_ID = SER_ID;
        }

        public String getSER_name() {
            return SER_name;
        }

        public void setSER_name(String SER_name) {
            this.SER_name = SER_name;
        }

        }
}
