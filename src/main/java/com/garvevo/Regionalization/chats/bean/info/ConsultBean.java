/*
 * Holds one consultation record as a plain data object, mostly string fields with matching getters
 * and setters, plus two int fields for status and label colour and a selection flag. Only
 * getSTATUS_STR does any work: it turns the numeric status into a Chinese label and stores that
 * label back into its field. The label a caller sees therefore depends on the order in which
 * status and label are set and read.
 */
package com.garvevo.Regionalization.chats.bean.info;

/**
 * @des 咨询记录列表bean
 */
public class ConsultBean {
    private String URL;
    private String CONSULT_ID;
    private String USER_ID;
    private String STAFF_ID;
    private String ICON_URL;
    private String CONSULT_TYPE;
    private String MSG_TYPE;
    private String CONSULT_CON;
    private String CONSULT_TIME;
    private String DEL_STATUS;
    /**
     * Int label colour; it stays 0 until setLABLE_COLOR is called, since nothing else here assigns
     * it.
     */
    private int LABLE_COLOR;
    private String STAFF_TYPE_NAME;

    /**
     * Numeric status that drives getSTATUS_STR; an unset int is 0, which that getter reports as
     * completed.
     */
    private int STATUS;
    private String USER_ADDR;
    private String USER_NAME;
    private String STAFF_ICON;
    private String USER_PHONE;
    private String STAFF_NAME;
    /**
     * Message counts are kept as strings here, so callers must parse them before comparing or
     * adding them.
     */
    private String MSG_COUNT;
    private String USER_AGE;
    /**
     * Cached label; getSTATUS_STR overwrites it for status 0, 1 and 2 and returns it unchanged for
     * any other status.
     */
    private String STATUS_STR;
    private String USER_SEX;
    private String APPRAISES_TIME;
    private String OP_USER_ID;
    private String DOCTOR_MSG_COUNT;
    private String STAFF_USER_ID;
    private String IS_SEND;
    private String RN;
    private String EXPIRATION_TIME;
    private boolean isSelected;


    public String getICON_URL() {
        return ICON_URL;
    }

    public void setICON_URL(String ICON_URL) {
        this.ICON_URL = ICON_URL;
    }

    public int getLABLE_COLOR() {
        return LABLE_COLOR;
    }

    public String getAPPRAISES_TIME() {
        return APPRAISES_TIME;
    }

    public void setAPPRAISES_TIME(String APPRAISES_TIME) {
        this.APPRAISES_TIME = APPRAISES_TIME;
    }

    public String getDOCTOR_MSG_COUNT() {
        return DOCTOR_MSG_COUNT;
    }

    public void setDOCTOR_MSG_COUNT(String DOCTOR_MSG_COUNT) {
        this.DOCTOR_MSG_COUNT = DOCTOR_MSG_COUNT;
    }

    public String getUSER_SEX() {
        return USER_SEX;
    }

    public void setUSER_SEX(String USER_SEX) {
        this.USER_SEX = USER_SEX;
    }

    public String getEXPIRATION_TIME() {
        return EXPIRATION_TIME;
    }

    public void setEXPIRATION_TIME(String EXPIRATION_TIME) {
        this.EXPIRATION_TIME = EXPIRATION_TIME;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getSTAFF_ID() {
        return STAFF_ID;
    }

    public void setSTAFF_ID(String STAFF_ID) {
        this.STAFF_ID = STAFF_ID;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public int getSTATUS() {
        return STATUS;
    }

    /**
     * Only stores the number; the label follows on the next getSTATUS_STR call, not here.
     */
    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getOP_USER_ID() {
        return OP_USER_ID;
    }

    public void setOP_USER_ID(String OP_USER_ID) {
        this.OP_USER_ID = OP_USER_ID;
    }

    public String getCONSULT_ID() {
        return CONSULT_ID;
    }

    public void setCONSULT_ID(String CONSULT_ID) {
        this.CONSULT_ID = CONSULT_ID;
    }

    public String getIS_SEND() {
        return IS_SEND;
    }

    public void setIS_SEND(String IS_SEND) {
        this.IS_SEND = IS_SEND;
    }

    public String getDEL_STATUS() {
        return DEL_STATUS;
    }

    public void setDEL_STATUS(String DEL_STATUS) {
        this.DEL_STATUS = DEL_STATUS;
    }

    public String getCONSULT_TIME() {
        return CONSULT_TIME;
    }

    public void setCONSULT_TIME(String CONSULT_TIME) {
        this.CONSULT_TIME = CONSULT_TIME;
    }

    public String getSTAFF_NAME() {
        return STAFF_NAME;
    }

    public void setSTAFF_NAME(String STAFF_NAME) {
        this.STAFF_NAME = STAFF_NAME;
    }

    public String getCONSULT_CON() {
        return CONSULT_CON;
    }

    public void setCONSULT_CON(String CONSULT_CON) {
        this.CONSULT_CON = CONSULT_CON;
    }

    public String getSTAFF_USER_ID() {
        return STAFF_USER_ID;
    }

    public void setSTAFF_USER_ID(String STAFF_USER_ID) {
        this.STAFF_USER_ID = STAFF_USER_ID;
    }

    public String getSTAFF_TYPE_NAME() {
        return STAFF_TYPE_NAME;
    }

    public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
        this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
    }

    public String getUSER_ADDR() {
        return USER_ADDR;
    }

    public void setUSER_ADDR(String USER_ADDR) {
        this.USER_ADDR = USER_ADDR;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getSTAFF_ICON() {
        return STAFF_ICON;
    }

    public void setSTAFF_ICON(String STAFF_ICON) {
        this.STAFF_ICON = STAFF_ICON;
    }

    public String getUSER_PHONE() {
        return USER_PHONE;
    }

    public void setUSER_PHONE(String USER_PHONE) {
        this.USER_PHONE = USER_PHONE;
    }

    public String getMSG_TYPE() {
        return MSG_TYPE;
    }

    public void setMSG_TYPE(String MSG_TYPE) {
        this.MSG_TYPE = MSG_TYPE;
    }

    public String getMSG_COUNT() {
        return MSG_COUNT;
    }

    public void setMSG_COUNT(String MSG_COUNT) {
        this.MSG_COUNT = MSG_COUNT;
    }

    public String getCONSULT_TYPE() {
        return CONSULT_TYPE;
    }

    public void setCONSULT_TYPE(String CONSULT_TYPE) {
        this.CONSULT_TYPE = CONSULT_TYPE;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }

    public String getUSER_AGE() {
        return USER_AGE;
    }

    public void setUSER_AGE(String USER_AGE) {
        this.USER_AGE = USER_AGE;
    }

    /**
     * Rebuilds the label from STATUS on each call: 0 gives 已完成 (completed), and 1 or 2 give 进行中
     * (in progress). Any other status falls through the switch and returns whatever was left
     * before, which is null if nothing ever set it. For example, a call with status 0 stores 已完成;
     * after setSTATUS(5), the next call still returns 已完成.
     */
    public String getSTATUS_STR() {
        switch (STATUS) {
            case 0:
                STATUS_STR = "已完成";
                break;
            case 1:
            case 2:
                STATUS_STR = "进行中";
                break;
        }
        return STATUS_STR;
    }

    /**
     * A value set here survives only while STATUS is outside 0 to 2; otherwise the next
     * getSTATUS_STR call replaces it.
     */
    public void setSTATUS_STR(String STATUS_STR) {
        this.STATUS_STR = STATUS_STR;
    }

    public void setLABLE_COLOR(int LABLE_COLOR) {
        this.LABLE_COLOR = LABLE_COLOR;
    }

    /**
     * Selection flag held only in this object; no other field or getter here reads it.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
