/*
 * Holds the outcome of a message-list request: a result string, an int count, an info string and
 * two lists of nested records. Every value is plain state reached through get/set pairs with no
 * checks. Fields stay null (or 0 for count) until set. The lists given to the setters are kept and
 * returned as the same objects, so they are shared with the caller. The two nested classes carry
 * largely the same string fields and differ in only a few members.
 */
package com.garvevo.Regionalization.message.circlemsg.bean;

import java.util.List;

public class GetMessageListResult {

    private String result;
    /**
     * A primitive int, so an unset value reads 0 rather than null. Nothing in this class ties it
     * to the size of msgs: for example, count 5 with an empty msgs list can be represented.
     */
    private int count;
    private String info;
    /**
     * Null until setMsgs is called, so code that iterates over it must check for null first.
     */
    private List<MsgsBean> msgs;
    /**
     * Like msgs, this stays null until setTypeCount is called.
     */
    private List<TypeCountBean> typeCount;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object's list too.
     */
    public List<MsgsBean> getMsgs() {
        return msgs;
    }

    /**
     * Keeps the reference passed in, so later changes the caller makes to that list show up here;
     * null is accepted and clears the list.
     */
    public void setMsgs(List<MsgsBean> msgs) {
        this.msgs = msgs;
    }

    public List<TypeCountBean> getTypeCount() {
        return typeCount;
    }

    public void setTypeCount(List<TypeCountBean> typeCount) {
        this.typeCount = typeCount;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Twenty string fields. Seventeen are shared with MsgsBean, plus UNREAD_NUM and NUM, and there
     * is no ROW_ID. There is no common base class, so a field added to one nested class does not
     * appear in the other.
     */
    public static class TypeCountBean {

        private String OP_TIME;
        /**
         * Held as a String even though it reads as a count, so a caller needing a number must
         * parse it and handle null or non-numeric text.
         */
        private String UNREAD_NUM;

        private String MSG_ID;
        private String USER_ID;
        private String CREATE_TIME;
        private String SRC_TYPE;
        private String MSG_TITLE;
        private String MSG_CONTENT;
        private String SRC_ID;
        private String DETAIL;
        private String STATUS;
        /**
         * Also a String; parse it before doing any arithmetic, with the same care for null as
         * UNREAD_NUM.
         */
        private String NUM;
        /**
         * URLs are stored as raw text with no format check.
         */
        private String STAFF_ICON_URL;
        private String SEND_ICON_URL;
        private String START_TIME;
        private String SEND_USER_TYPE_ID;
        private String SEND_USER_NAME;
        private String STAFF_NAME;
        private String STAFF_TYPE_NAME;
        private String SEND_USER_ID;

        /**
         * Accessor names keep the field's upper-case spelling (OP_TIME pairs with getOP_TIME and
         * setOP_TIME), so renaming a field means renaming both accessors to keep the pair in step.
         */
        public String getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(String OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        public String getUNREAD_NUM() {
            return UNREAD_NUM;
        }

        public void setUNREAD_NUM(String UNREAD_NUM) {
            this.UNREAD_NUM = UNREAD_NUM;
        }

        public String getMSG_ID() {
            return MSG_ID;
        }

        public void setMSG_ID(String MSG_ID) {
            this.MSG_ID = MSG_ID;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getSRC_TYPE() {
            return SRC_TYPE;
        }

        public void setSRC_TYPE(String SRC_TYPE) {
            this.SRC_TYPE = SRC_TYPE;
        }

        public String getMSG_TITLE() {
            return MSG_TITLE;
        }

        public void setMSG_TITLE(String MSG_TITLE) {
            this.MSG_TITLE = MSG_TITLE;
        }

        public String getMSG_CONTENT() {
            return MSG_CONTENT;
        }

        public void setMSG_CONTENT(String MSG_CONTENT) {
            this.MSG_CONTENT = MSG_CONTENT;
        }

        public String getSRC_ID() {
            return SRC_ID;
        }

        public void setSRC_ID(String SRC_ID) {
            this.SRC_ID = SRC_ID;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getNUM() {
            return NUM;
        }

        public void setNUM(String NUM) {
            this.NUM = NUM;
        }

        public String getSTAFF_ICON_URL() {
            return STAFF_ICON_URL;
        }

        public void setSTAFF_ICON_URL(String STAFF_ICON_URL) {
            this.STAFF_ICON_URL = STAFF_ICON_URL;
        }

        public String getSEND_ICON_URL() {
            return SEND_ICON_URL;
        }

        public void setSEND_ICON_URL(String SEND_ICON_URL) {
            this.SEND_ICON_URL = SEND_ICON_URL;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getSEND_USER_TYPE_ID() {
            return SEND_USER_TYPE_ID;
        }

        public void setSEND_USER_TYPE_ID(String SEND_USER_TYPE_ID) {
            this.SEND_USER_TYPE_ID = SEND_USER_TYPE_ID;
        }

        public String getSEND_USER_NAME() {
            return SEND_USER_NAME;
        }

        public void setSEND_USER_NAME(String SEND_USER_NAME) {
            this.SEND_USER_NAME = SEND_USER_NAME;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }

        public String getSTAFF_TYPE_NAME() {
            return STAFF_TYPE_NAME;
        }

        public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
            this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
        }

        public String getSEND_USER_ID() {
            return SEND_USER_ID;
        }

        public void setSEND_USER_ID(String SEND_USER_ID) {
            this.SEND_USER_ID = SEND_USER_ID;
        }
    }

    /**
     * Nineteen string fields: the same as TypeCountBean minus UNREAD_NUM and NUM, plus ROW_ID.
     */
    public static class MsgsBean {

        private String OP_TIME;

        private String MSG_ID;
        private String USER_ID;
        private String CREATE_TIME;
        private String SRC_TYPE;
        private String MSG_TITLE;
        private String MSG_CONTENT;
        private String SRC_ID;
        private String DETAIL;
        /**
         * ROW_ID exists only in this class and not in TypeCountBean.
         */
        private String ROW_ID;
        private String STATUS;
        private String STAFF_ICON_URL;
        private String SEND_ICON_URL;
        private String START_TIME;
        private String SEND_USER_TYPE_ID;
        private String SEND_USER_NAME;
        private String STAFF_NAME;
        private String STAFF_TYPE_NAME;
        private String SEND_USER_ID;

        public String getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(String OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        public String getMSG_ID() {
            return MSG_ID;
        }

        public void setMSG_ID(String MSG_ID) {
            this.MSG_ID = MSG_ID;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getSRC_TYPE() {
            return SRC_TYPE;
        }

        public void setSRC_TYPE(String SRC_TYPE) {
            this.SRC_TYPE = SRC_TYPE;
        }

        public String getMSG_TITLE() {
            return MSG_TITLE;
        }

        public void setMSG_TITLE(String MSG_TITLE) {
            this.MSG_TITLE = MSG_TITLE;
        }

        public String getMSG_CONTENT() {
            return MSG_CONTENT;
        }

        public void setMSG_CONTENT(String MSG_CONTENT) {
            this.MSG_CONTENT = MSG_CONTENT;
        }

        public String getSRC_ID() {
            return SRC_ID;
        }

        public void setSRC_ID(String SRC_ID) {
            this.SRC_ID = SRC_ID;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        /**
         * Returns null when setROW_ID has never been called.
         */
        public String getROW_ID() {
            return ROW_ID;
        }

        public void setROW_ID(String ROW_ID) {
            this.ROW_ID = ROW_ID;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }


        public String getSTAFF_ICON_URL() {
            return STAFF_ICON_URL;
        }

        public void setSTAFF_ICON_URL(String STAFF_ICON_URL) {
            this.STAFF_ICON_URL = STAFF_ICON_URL;
        }

        public String getSEND_ICON_URL() {
            return SEND_ICON_URL;
        }

        public void setSEND_ICON_URL(String SEND_ICON_URL) {
            this.SEND_ICON_URL = SEND_ICON_URL;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getSEND_USER_TYPE_ID() {
            return SEND_USER_TYPE_ID;
        }

        public void setSEND_USER_TYPE_ID(String SEND_USER_TYPE_ID) {
            this.SEND_USER_TYPE_ID = SEND_USER_TYPE_ID;
        }

        public String getSEND_USER_NAME() {
            return SEND_USER_NAME;
        }

        public void setSEND_USER_NAME(String SEND_USER_NAME) {
            this.SEND_USER_NAME = SEND_USER_NAME;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }

        public String getSTAFF_TYPE_NAME() {
            return STAFF_TYPE_NAME;
        }

        public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
            this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
        }

        public String getSEND_USER_ID() {
            return SEND_USER_ID;
        }

        /**
         * Like every setter here, this overwrites the value without checks, so passing null clears
         * it.
         */
        public void setSEND_USER_ID(String SEND_USER_ID) {
            this.SEND_USER_ID = SEND_USER_ID;
        }
    }
}
