/*
 * Holds an organisation-notes result: a result string, an info string and a list of NotesBean
 * records, each with the note's id, type, text, status, dates and the editor, publisher and
 * operator values, all read and written through plain getters and setters with no checks or
 * conversion.
 */
package com.garvevo.Regionalization.service.reg.regsuccess.bean;

import java.util.List;

public class GetOrgNotesResult {
    private String info;
    private String result;
    /**
     * Stays null until setNotes is called; getNotes hands back the stored list reference itself,
     * so changes a caller makes to that list show up here.
     */
    private List<NotesBean> notes;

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
     * Static nested type, so a NotesBean can be created without an enclosing GetOrgNotesResult
     * instance.
     */
    public static class NotesBean {

        /**
         * Upper-case underscored field names are kept as they are, and each getter and setter pair
         * repeats them exactly, for example getOP_TIME and setOP_TIME.
         */
        private String OP_TIME;
        /**
         * The int fields (EDITOR, NOTES_ID, NOTES_TYPE_ID, PUBLISHER) read as 0 when never set;
         * the String fields read as null.
         */
        private int EDITOR;
        private int NOTES_ID;
        /**
         * Dates are kept as plain strings; nothing here parses or checks their format.
         */
        private String EDIT_DATE;
        private int NOTES_TYPE_ID;
        private int PUBLISHER;
        private String NOTES_TEXT;
        private String OPERATOR;
        private String STATUS;
        private String PUBLISH_DATE;
        private String SYSTEM_PREFERENCES;

        public String getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(String OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        public int getEDITOR() {
            return EDITOR;
        }

        public void setEDITOR(int EDITOR) {
            this.EDITOR = EDITOR;
        }

        public int getNOTES_ID() {
            return NOTES_ID;
        }

        public void setNOTES_ID(int NOTES_ID) {
            this.NOTES_ID = NOTES_ID;
        }

        public String getEDIT_DATE() {
            return EDIT_DATE;
        }

        public void setEDIT_DATE(String EDIT_DATE) {
            this.EDIT_DATE = EDIT_DATE;
        }

        public int getNOTES_TYPE_ID() {
            return NOTES_TYPE_ID;
        }

        public void setNOTES_TYPE_ID(int NOTES_TYPE_ID) {
            this.NOTES_TYPE_ID = NOTES_TYPE_ID;
        }

        public int getPUBLISHER() {
            return PUBLISHER;
        }

        public void setPUBLISHER(int PUBLISHER) {
            this.PUBLISHER = PUBLISHER;
        }

        public String getNOTES_TEXT() {
            return NOTES_TEXT;
        }

        public void setNOTES_TEXT(String NOTES_TEXT) {
            this.NOTES_TEXT = NOTES_TEXT;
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

        public String getPUBLISH_DATE() {
            return PUBLISH_DATE;
        }

        public void setPUBLISH_DATE(String PUBLISH_DATE) {
            this.PUBLISH_DATE = PUBLISH_DATE;
        }

        public String getSYSTEM_PREFERENCES() {
            return SYSTEM_PREFERENCES;
        }

        public void setSYSTEM_PREFERENCES(String SYSTEM_PREFERENCES) {
            this.SYSTEM_PREFERENCES = SYSTEM_PREFERENCES;
        }
    }
}
