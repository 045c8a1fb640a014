/*
 * Keeps four lists of code and name pairs, one per dictionary kind, and hands them out and
 * replaces them by plain reference, with no copying or lookup. A getter returns null for any list
 * that was never set, so iterating it needs a null check first.
 */
package com.garvevo.Regionalization.qrcode.bean;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * 数据字典（personInfoService.getAllDataDictionary）：民族、文化程度、职业、婚姻状况
 */
public class AllDataDictionaryResult extends BaseResult<AllDataDictionaryResult> {

    /**
     * All four lists share DictionaryBean, so a lookup by code works the same for each kind: scan
     * the list for a matching key and read its value.
     */
    private List<DictionaryBean> nation;
    private List<DictionaryBean> education;
    private List<DictionaryBean> profession;
    private List<DictionaryBean> marriage;

    public List<DictionaryBean> getNation() {
        return nation;
    }

    public void setNation(List<DictionaryBean> nation) {
        this.nation = nation;
    }

    public List<DictionaryBean> getEducation() {
        return education;
    }

    public void setEducation(List<DictionaryBean> education) {
        this.education = education;
    }

    public List<DictionaryBean> getProfession() {
        return profession;
    }

    public void setProfession(List<DictionaryBean> profession) {
        this.profession = profession;
    }

    public List<DictionaryBean> getMarriage() {
        return marriage;
    }

    public void setMarriage(List<DictionaryBean> marriage) {
        this.marriage = marriage;
    }

    /**
     * key：编码，value：名称
     */
    public static class DictionaryBean {
        /**
         * Both key and value are strings, so codes compare with equals rather than as numbers.
         */
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
