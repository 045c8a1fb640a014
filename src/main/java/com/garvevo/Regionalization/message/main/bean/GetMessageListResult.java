/*
 * Holds one parsed message-list response: a status string, an integer count, an info text, a list
 * of message rows (MsgsBean) and a list of per-type rows (TypeCountBean). The outer class and both
 * nested classes are plain mutable holders with no logic. Every getter returns the stored field as
 * it is, and every setter overwrites it, so a caller fills an instance field by field and readers
 * see whatever was last set. Apart from count, every value is a String or a List and starts as
 * null, so readers must check for null before using one.
 */
package com.garvevo.Regionalization.message.main.bean;

import java.util.List;

public class GetMessageListResult {
    /**
     * Status text of the response; it is null until set, and the class itself gives no value any
     * special meaning.
     */
    private String result;
    /**
     * This is a primitive int, so it reads 0 both when set to zero and when never set; the class
     * cannot tell the two apart.
     */
    private int count;
    /**
     * Message rows; the getter hands back this same List object, so changes made through it alter
     * this instance's content.
     */
    private List<MsgsBean> msgs;
    /**
     * Per-type rows, held by reference in the same way as msgs; null until setTypeCount is called.
     */
    private List<TypeCountBean> typeCount;
    /**
     * Free text carried next to result; it may be null or empty.
     */
    private String info;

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

    public List<MsgsBean> getMsgs() {
        return msgs;
    }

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
     * One per-type row. It shares most of its fields with MsgsBean but has NUM and UNREAD_NUM
     * instead of ROW_ID. All values, including counts and times, are kept as text, so callers
     * parse them into numbers or dates themselves.
     */
    public static class TypeCountBean {
        /**
         * Upper-case field names are kept as they stand, and each getter and setter repeats the
         * same spelling after get and set, so renaming a field means renaming its pair of
         * accessors too.
         */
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
         * NUM and UNREAD_NUM hold counts as strings; whoever converts them must handle a null or
         * non-numeric value.
         */
        private String NUM;
        private String STAFF_ICON_URL;
        private String SEND_ICON_URL;
        private String START_TIME;
        private String SEND_USER_TYPE_ID;
        private String SEND_USER_NAME;
        private String STAFF_NAME;
        private String STAFF_TYPE_NAME;
        private String SEND_USER_ID;
        private String OP_TIME;

        /**
         * OP_TIME and UNREAD_NUM have their accessors placed before the fields' declarations; Java
         * resolves field names across the whole class body, so this order has no effect.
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

        /**
         * Declared after the methods that read and write it; it still starts as null like the
         * other fields.
         */
        private String UNREAD_NUM;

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
     * One message row. Its fields overlap TypeCountBean's, but it adds ROW_ID and has no NUM or
     * UNREAD_NUM, so the two classes cannot stand in for one another even where their field names
     * agree.
     */
    public static class MsgsBean {
        private String MSG_ID;
        private String USER_ID;
        private String CREATE_TIME;
        /**
         * Times (CREATE_TIME, OP_TIME, START_TIME) are stored as unparsed strings and no format is
         * checked here, so any ordering or display logic must parse them.
         */
        private String OP_TIME;
        private String SRC_TYPE;
        private String MSG_TITLE;
        private String MSG_CONTENT;
        /**
         * SRC_ID and DETAIL are opaque strings here; this class does not parse or check DETAIL.
         */
        private String SRC_ID;
        private String DETAIL;
        /**
         * ROW_ID exists only on message rows, not on per-type rows.
         */
        private String ROW_ID;
        /**
         * STATUS is an arbitrary string; this class keeps no set of allowed values.
         */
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

        public void setSEND_USER_ID(String SEND_USER_ID) {
            this.SEND_USER_ID = SEND_USER_ID;
        }
    }
}
