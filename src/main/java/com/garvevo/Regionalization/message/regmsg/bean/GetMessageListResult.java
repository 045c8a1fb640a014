/*
 * Holds one message-list result in plain mutable fields: a result string, an int count, an info
 * string, a list of TypeCountBean entries and a list of MsgsBean entries. The two nested static
 * classes are String holders with one getter and setter per field and no logic beyond assignment.
 * Nothing ties count to the size of either list, because each value is set on its own. Every
 * object field stays null, and count stays 0, until its setter runs. Lists are stored and returned
 * by reference, so a change made through a returned list is seen by every holder of it.
 */
package com.garvevo.Regionalization.message.regmsg.bean;

import java.util.List;

/**
 * 消息服务
 */
public class GetMessageListResult {

    /**
     * Stored as given with no check on its value, so callers decide which strings mean success.
     */
    private String result;
    /**
     * A primitive int, so unlike the other fields it reads 0 rather than null when never set, and
     * it cannot show that the value was absent.
     */
    private int count;
    private String info;

    /**
     * Null until setTypeCount runs; getTypeCount then returns that same list object, not a copy.
     */
    private List<TypeCountBean> typeCount;

    /**
     * Null until setMsgs runs, so callers reading it must allow for null as well as for an empty
     * list.
     */
    private List<MsgsBean> msgs;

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

    /**
     * Keeps the caller's list itself, so a later add or remove on that list changes what getMsgs
     * returns.
     */
    public void setMsgs(List<MsgsBean> msgs) {
        this.msgs = msgs;
    }

    public List<TypeCountBean> getTypeCount() {
        return typeCount;
    }

    /**
     * Keeps the passed list by reference, the same way setMsgs does.
     */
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
     * Static, so it can be created without an outer GetMessageListResult. It carries the message
     * fields of MsgsBean except ROW_ID, and adds NUM and UNREAD_NUM.
     */
    public static class TypeCountBean {
        private String  MSG_ID;
        private String USER_ID;
        private String  CREATE_TIME;
        private String SRC_TYPE;
        private String MSG_TITLE;
        private String MSG_CONTENT;
        private String SRC_ID;
        private String DETAIL;
        private String STATUS;
        private String START_TIME;
        private String SEND_USER_TYPE_ID;
        private String SEND_USER_NAME;
        private String SEND_USER_ID;
        /**
         * Declared here, with its accessors placed before the remaining fields. There are no field
         * initializers, so declaration order has no effect on behaviour.
         */
        private String OP_TIME;

        public String getOP_TIME() {
            return OP_TIME;
        }

        public void setOP_TIME(String OP_TIME) {
            this.OP_TIME = OP_TIME;
        }

        /**
         * NUM and UNREAD_NUM hold text such as "3" rather than the number 3. A caller that needs
         * arithmetic must parse them and handle null or non-numeric text itself.
         */
        private String NUM;
        private String SEND_ICON_URL;
        private String STAFF_ICON_URL;
        private String UNREAD_NUM;
        private String STAFF_TYPE_NAME;
        private String STAFF_NAME;

        /**
         * Returns the raw string. Summing two entries of "2" and "5" needs parsing first, because
         * string concatenation would give "25" instead of 7.
         */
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
     * Static like TypeCountBean. It holds one message entry, adds ROW_ID, and has no NUM or
     * UNREAD_NUM.
     */
    public static class MsgsBean {
        private String MSG_ID;
        private String USER_ID;
        /**
         * Time values are kept as plain strings with no parsing or format check. Ordering them as
         * strings is lexical, so "10:00" sorts before "9:00".
         */
        private String CREATE_TIME;
        private String SRC_TYPE;
        private String MSG_TITLE;
        private String MSG_CONTENT;
        private String SRC_ID;
        private String DETAIL;
        /**
         * Found only in MsgsBean; TypeCountBean has no ROW_ID and no accessor for it.
         */
        private String ROW_ID;
        /**
         * Stored exactly as set. On a bean whose STATUS was never set, getSTATUS returns null.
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
        /**
         * Declared last but given the first accessor pair, which mirrors the OP_TIME placement in
         * TypeCountBean.
         */
        private String OP_TIME;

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
