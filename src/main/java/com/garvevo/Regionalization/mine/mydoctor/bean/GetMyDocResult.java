/*
 * Holds the result of a "my doctors" request: a list of MyDoc entries, each a flat record of
 * string fields for one doctor. The generic parameter passes this class itself to BaseResult.
 * Entries are plain holders with no logic. Every value is a String, including counts and flags.
 * Field names mirror the upper-case keys in the sample payload so that entries can be filled by
 * key.
 */
package com.garvevo.Regionalization.mine.mydoctor.bean;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * @阐述 我的医生
 */
public class GetMyDocResult extends BaseResult<GetMyDocResult> {


    /**
     * resultCount : 2
     * docs : [{"STAFF_ID":"员工id","ORG_NAME":"所属机构名称","DEP_NAME":"科室名称","STAFF_NAME":"员工名称","STAFF_TYPE_NAME":"员工职位","STAFF_ICON":"头像","GOOT_AT":"擅长","FREE_CONSULT":"1","CONSULT_COUNT":"100","WEEK_CONSULT_COUNT":"9","SERVICE_COUNT":"剩余签约服务次数","STAFF_USER_ID":"员工websocketid,是给医生发消息用的唯一标示","STATUS":"医生状态","USER_ID":"关注患者用户id"},{"STAFF_ID":"员工id","ORG_NAME":"所属机构名称","DEP_NAME":"科室名称","STAFF_NAME":"员工名称","STAFF_TYPE_NAME":"员工职位","STAFF_ICON":"头像","GOOT_AT":"擅长","FREE_CONSULT":"1","CONSULT_COUNT":"100","WEEK_CONSULT_COUNT":"9","SERVICE_COUNT":"剩余签约服务次数","STAFF_USER_ID":"员工websocketid,是给医生发消息用的唯一标示","STATUS":"医生状态","USER_ID":"关注患者用户id"}]
     */

    List<MyDoc> docs;

    /**
     * Returns the stored list as is, or null if nothing has been set. Callers should check for
     * null before iterating.
     */
    public List<MyDoc> getDocs() {
        return docs;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getDocs().
     */
    public void setDocs(List<MyDoc> docs) {
        this.docs = docs;
    }

    /**
     * One doctor entry with fifteen String fields, each with a matching getter and setter. None of
     * them is checked or converted, so a key missing from the payload leaves its field null.
     */
    public static class MyDoc{

        /**
         * STAFF_ID : 员工id
         * ORG_NAME : 所属机构名称
         * DEP_NAME : 科室名称
         * STAFF_NAME : 员工名称
         * STAFF_TYPE_NAME : 员工职位
         * STAFF_ICON : 头像
         * GOOT_AT : 擅长
         * FREE_CONSULT : 1
         * CONSULT_COUNT : 100
         * WEEK_CONSULT_COUNT : 9
         * SERVICE_COUNT : 剩余签约服务次数
         * STAFF_USER_ID : 员工websocketid,是给医生发消息用的唯一标示
         * STATUS : 医生状态
         * USER_ID : 关注患者用户id
         */

        private String STAFF_ID;
        private String ORG_NAME;
        private String DEP_NAME;
        private String STAFF_NAME;
        private String STAFF_TYPE_NAME;
        private String STAFF_ICON;
        private String GOOT_AT;
        /**
         * Kept as text even though the sample holds "1". Code that treats it as a flag must
         * compare strings or parse it itself.
         */
        private String FREE_CONSULT;
        /**
         * The count fields such as this one hold numbers as text, for example "100" and "9" in the
         * sample. Arithmetic on them needs parsing, and parsing fails on null or non-numeric
         * values.
         */
        private String CONSULT_COUNT;
        private String WEEK_CONSULT_COUNT;
        private String SERVICE_COUNT;
        /**
         * The sample describes this as the id used to address the doctor in messaging. It is a
         * separate field from STAFF_ID.
         */
        private String STAFF_USER_ID;
        private String STATUS;
        private String USER_ID;
        /**
         * This is the only field with no key in the sample above. It stays null unless the payload
         * supplies it.
         */
        private String STAFF_UNIQUE_ID;

        /**
         * The getters and setters below simply read and write one field each, in no particular
         * order. None of them validates its value or makes a copy.
         */
        public String getSTAFF_USER_ID() {
            return STAFF_USER_ID;
        }

        public void setSTAFF_USER_ID(String STAFF_USER_ID) {
            this.STAFF_USER_ID = STAFF_USER_ID;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getFREE_CONSULT() {
            return FREE_CONSULT;
        }

        public void setFREE_CONSULT(String FREE_CONSULT) {
            this.FREE_CONSULT = FREE_CONSULT;
        }

        public String getCONSULT_COUNT() {
            return CONSULT_COUNT;
        }

        public void setCONSULT_COUNT(String CONSULT_COUNT) {
            this.CONSULT_COUNT = CONSULT_COUNT;
        }

        public String getWEEK_CONSULT_COUNT() {
            return WEEK_CONSULT_COUNT;
        }

        public void setWEEK_CONSULT_COUNT(String WEEK_CONSULT_COUNT) {
            this.WEEK_CONSULT_COUNT = WEEK_CONSULT_COUNT;
        }

        public String getSTAFF_UNIQUE_ID() {
            return STAFF_UNIQUE_ID;
        }

        public void setSTAFF_UNIQUE_ID(String STAFF_UNIQUE_ID) {
            this.STAFF_UNIQUE_ID = STAFF_UNIQUE_ID;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }

        public String getSTAFF_ICON() {
            return STAFF_ICON;
        }

        public void setSTAFF_ICON(String STAFF_ICON) {
            this.STAFF_ICON = STAFF_ICON;
        }

        public String getGOOT_AT() {
            return GOOT_AT;
        }

        public void setGOOT_AT(String GOOT_AT) {
            this.GOOT_AT = GOOT_AT;
        }

        public String getSTAFF_ID() {
            return STAFF_ID;
        }

        public void setSTAFF_ID(String STAFF_ID) {
            this.STAFF_ID = STAFF_ID;
        }

        public String getDEP_NAME() {
            return DEP_NAME;
        }

        public void setDEP_NAME(String DEP_NAME) {
            this.DEP_NAME = DEP_NAME;
        }

        public String getSTAFF_TYPE_NAME() {
            return STAFF_TYPE_NAME;
        }

        public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
            this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
        }

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        public String getSERVICE_COUNT() {
            return SERVICE_COUNT;
        }

        public void setSERVICE_COUNT(String SERVICE_COUNT) {
            this.SERVICE_COUNT = SERVICE_COUNT;
        }
    }

}
