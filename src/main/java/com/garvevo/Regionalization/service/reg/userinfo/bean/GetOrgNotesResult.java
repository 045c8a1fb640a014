/*
 * Holds a response carrying a result string, an info string and a list of note entries for an
 * organization. Each note holds its text, identifiers for the note, organization and note type, a
 * status, and who published, edited and operated on it. Its publish, edit and operation times are
 * kept as raw strings. All accessors simply read or write one field, with no checks, so absent
 * values stay null.
 */
package com.garvevo.Regionalization.service.reg.userinfo.bean;

import java.util.List;

/**
 * @Return: 返回数据为医院备注信息
 **/

public class GetOrgNotesResult {
    /**
     * The result and info strings are passed through as received; nothing here interprets them.
     */
    private String result;
    /**
     * The getter returns this same list, and it is null if never set.
     */
    private List<NotesBean> notes;
    private String info;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<NotesBean> getNotes() {
        return notes;
    }

    public void setNotes(List<NotesBean> notes) {
        this.notes = notes;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * One note entry. Every field is a String, including status, type id and the three time
     * fields, so comparisons or date handling must be done by the caller.
     */
    public static class NotesBean {
        private String PUBLISHER;
        private String EDITOR;
        private String NOTES_ID;
        private String STATUS;
        private String ORG_ID;
        private String NOTES_TYPE_ID;
        private String OPERATOR;
        private String SYSTEM_PREFERENCES;
        /**
         * The note's body text, stored exactly as given.
         */
        private String NOTES_TEXT;
        /**
         * The edit, operation and publish times are unparsed strings, so sorting them as text only
         * works if they share one format.
         */
        private String EDIT_DATE;
        private String OP_TIME;
        private String PUBLISH_DATE;

        public String getPUBLISHER() {
            return PUBLISHER;
        }

        public void setPUBLISHER(String PUBLISHER) {
            this.PUBLISHER = PUBLISHER;
        }

        public String getEDITOR() {
            return EDITOR;
        }

        public void setEDITOR(String EDITOR) {
            this.EDITOR = EDITOR;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(String ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public String getNOTES_TYPE_ID() {
            return NOTES_TYPE_ID;
        }

        public void setNOTES_TYPE_ID(String NOTES_TYPE_ID) {
            this.NOTES_TYPE_ID = NOTES_TYPE_ID;
        }

        public String getOPERATOR() {
            return OPERATOR;
        }

        public void setOPERATOR(String OPERATOR) {
            this.OPERATOR = OPERATOR;
        }

        public String getSYSTEM_PREFERENCES() {
            return SYSTEM_PREFERENCES;
        }

        public void setSYSTEM_PREFERENCES(String SYSTEM_PREFERENCES) {
            this.SYSTEM_PREFERENCES = SYSTEM_PREFERENCES;
        }

        public String getNOTES_TEXT() {
            return NOTES_TEXT;
        }

        public void setNOTES_TEXT(String NOTES_TEXT) {
            this.NOTES_TEXT = NOTES_TEXT;
        }

        public String getEDIT_DATE() {
            return EDIT_DATE;
        }

        public void setEDIT_DATE(String EDIT_DATE) {
            this.EDIT_DATE = EDIT_DATE;
        }

        public String getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(String OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        public String getNOTES_ID() {
            return NOTES_ID;
        }

        public void setNOTES_ID(String NOTES_ID) {
            this.NOTES_ID = NOTES_ID;
        }

        public String getPUBLISH_DATE() {
            return PUBLISH_DATE;
        }

        public void setPUBLISH_DATE(String PUBLISH_DATE) {
            this.PUBLISH_DATE = PUBLISH_DATE;
        }
    }
}
