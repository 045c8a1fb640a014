/*
 * Holds one response made of a result string, an info string and a list of ListBean rows, each row
 * a flat set of text fields named for a single video. The accessors only read and assign their
 * fields, with no checks or conversion, so null, empty and malformed values are passed to callers
 * exactly as they were set. Nothing in either class ties one field to another; any meaning given
 * to result or info values is decided by the code that reads them.
 */
package com.garvevo.Regionalization.home.bean;

import java.util.List;

public class GetVideoResult {

    /**
     * Status text kept verbatim; this class gives no value of it any special meaning.
     */
    private String result;
    /**
     * Message text stored and returned unchanged, independent of result.
     */
    private String info;
    /**
     * Null until setList is called; nothing here creates an empty list in its place, so readers
     * must handle null.
     */
    private List<ListBean> list;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the stored list itself, so a change a caller makes to it is seen by every later
     * getList call.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the caller and this object share
     * one list from here on.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * One row of the list, static so it can be built without a GetVideoResult instance. Every
     * field is a String, so fields named for counts, durations, dates or sort positions must be
     * parsed by whoever reads them.
     */
    public static class ListBean {

        private String RN;
        private String CHANNEL_NAME;
        private String VIDEO_STATUS;
        private String VIDEO_MIN_PIC;
        /**
         * Upload, online and offline dates are plain strings; no order between them is enforced,
         * so an offline date earlier than the online date is stored as given.
         */
        private String UPLOAD_DATE;
        private String ONLINE_DATE;
        private String OFFLINE_DATE;
        private String R;
        /**
         * IS_HOME_RECOM and IS_CHANNEL_RECOM are text rather than booleans, so readers have to
         * compare them as exact strings.
         */
        private String IS_HOME_RECOM;
        private String VIDEO_TYPE_ID;
        private String IS_CHANNEL_RECOM;
        /**
         * CHANNLE_ID and CHANNLE_RECOM_SORT carry this spelling in both the field and the accessor
         * names, so callers must use getCHANNLE_ID and getCHANNLE_RECOM_SORT as written.
         */
        private String CHANNLE_ID;
        private String UPLOAD_USER;
        /**
         * Duration is held as text; neither its unit nor its format is checked here.
         */
        private String VIDEO_DURATION;
        private String VIDEO_DESC;
        private String CHANNEL_CODE;
        private String VIDEO_ORDER;
        private String CHANNLE_RECOM_SORT;
        /**
         * VIDEO_DETAIL_URL, VIDEO_URL, VIDEO_PIC and VIDEO_MIN_PIC are not validated as links; an
         * empty or malformed value passes through unchanged.
         */
        private String VIDEO_DETAIL_URL;
        /**
         * Sort positions held as text order character by character if sorted as strings, for
         * example "10" comes before "9", so convert them to numbers before ordering rows.
         */
        private String HOME_RECOM_SORT;
        private String VIDEO_URL;
        /**
         * VIDEO_CLICK_NUM and VIDEO_PLAY_NUM are separate text fields; nothing here keeps them in
         * step or turns them into numbers.
         */
        private String VIDEO_CLICK_NUM;
        private String VIDEO_TITLE;
        private String ROWNUM;
        private String VIDEO_PIC;
        private String VIDEO_PLAY_NUM;
        private String VIDEO_NO;

        /**
         * VIDEO_ID is a separate field from VIDEO_NO; this class neither relates the two nor
         * checks either for uniqueness.
         */
        private String VIDEO_ID;

        public String getVIDEO_ID() {
            return VIDEO_ID;
        }

        public void setVIDEO_ID(String VIDEO_ID) {
            this.VIDEO_ID = VIDEO_ID;
        }

        public String getRN() {
            return RN;
        }

        public void setRN(String RN) {
            this.RN = RN;
        }

        public String getCHANNEL_NAME() {
            return CHANNEL_NAME;
        }

        public void setCHANNEL_NAME(String CHANNEL_NAME) {
            this.CHANNEL_NAME = CHANNEL_NAME;
        }

        public String getVIDEO_STATUS() {
            return VIDEO_STATUS;
        }

        public void setVIDEO_STATUS(String VIDEO_STATUS) {
            this.VIDEO_STATUS = VIDEO_STATUS;
        }

        public String getVIDEO_MIN_PIC() {
            return VIDEO_MIN_PIC;
        }

        public void setVIDEO_MIN_PIC(String VIDEO_MIN_PIC) {
            this.VIDEO_MIN_PIC = VIDEO_MIN_PIC;
        }

        public String getUPLOAD_DATE() {
            return UPLOAD_DATE;
        }

        public void setUPLOAD_DATE(String UPLOAD_DATE) {
            this.UPLOAD_DATE = UPLOAD_DATE;
        }

        public String getONLINE_DATE() {
            return ONLINE_DATE;
        }

        public void setONLINE_DATE(String ONLINE_DATE) {
            this.ONLINE_DATE = ONLINE_DATE;
        }

        public String getOFFLINE_DATE() {
            return OFFLINE_DATE;
        }

        public void setOFFLINE_DATE(String OFFLINE_DATE) {
            this.OFFLINE_DATE = OFFLINE_DATE;
        }

        public String getR() {
            return R;
        }

        public void setR(String R) {
            this.R = R;
        }

        public String getIS_HOME_RECOM() {
            return IS_HOME_RECOM;
        }

        public void setIS_HOME_RECOM(String IS_HOME_RECOM) {
            this.IS_HOME_RECOM = IS_HOME_RECOM;
        }

        public String getVIDEO_TYPE_ID() {
            return VIDEO_TYPE_ID;
        }

        public void setVIDEO_TYPE_ID(String VIDEO_TYPE_ID) {
            this.VIDEO_TYPE_ID = VIDEO_TYPE_ID;
        }

        public String getIS_CHANNEL_RECOM() {
            return IS_CHANNEL_RECOM;
        }

        public void setIS_CHANNEL_RECOM(String IS_CHANNEL_RECOM) {
            this.IS_CHANNEL_RECOM = IS_CHANNEL_RECOM;
        }

        public String getCHANNLE_ID() {
            return CHANNLE_ID;
        }

        public void setCHANNLE_ID(String CHANNLE_ID) {
            this.CHANNLE_ID = CHANNLE_ID;
        }

        public String getUPLOAD_USER() {
            return UPLOAD_USER;
        }

        public void setUPLOAD_USER(String UPLOAD_USER) {
            this.UPLOAD_USER = UPLOAD_USER;
        }

        public String getVIDEO_DURATION() {
            return VIDEO_DURATION;
        }

        public void setVIDEO_DURATION(String VIDEO_DURATION) {
            this.VIDEO_DURATION = VIDEO_DURATION;
        }

        public String getVIDEO_DESC() {
            return VIDEO_DESC;
        }

        public void setVIDEO_DESC(String VIDEO_DESC) {
            this.VIDEO_DESC = VIDEO_DESC;
        }

        public String getCHANNEL_CODE() {
            return CHANNEL_CODE;
        }

        public void setCHANNEL_CODE(String CHANNEL_CODE) {
            this.CHANNEL_CODE = CHANNEL_CODE;
        }

        public String getVIDEO_ORDER() {
            return VIDEO_ORDER;
        }

        public void setVIDEO_ORDER(String VIDEO_ORDER) {
            this.VIDEO_ORDER = VIDEO_ORDER;
        }

        public String getCHANNLE_RECOM_SORT() {
            return CHANNLE_RECOM_SORT;
        }

        public void setCHANNLE_RECOM_SORT(String CHANNLE_RECOM_SORT) {
            this.CHANNLE_RECOM_SORT = CHANNLE_RECOM_SORT;
        }

        public String getVIDEO_DETAIL_URL() {
            return VIDEO_DETAIL_URL;
        }

        public void setVIDEO_DETAIL_URL(String VIDEO_DETAIL_URL) {
            this.VIDEO_DETAIL_URL = VIDEO_DETAIL_URL;
        }

        public String getHOME_RECOM_SORT() {
            return HOME_RECOM_SORT;
        }

        public void setHOME_RECOM_SORT(String HOME_RECOM_SORT) {
            this.HOME_RECOM_SORT = HOME_RECOM_SORT;
        }

        public String getVIDEO_URL() {
            return VIDEO_URL;
        }

        public void setVIDEO_URL(String VIDEO_URL) {
            this.VIDEO_URL = VIDEO_URL;
        }

        public String getVIDEO_CLICK_NUM() {
            return VIDEO_CLICK_NUM;
        }

        public void setVIDEO_CLICK_NUM(String VIDEO_CLICK_NUM) {
            this.VIDEO_CLICK_NUM = VIDEO_CLICK_NUM;
        }

        public String getVIDEO_TITLE() {
            return VIDEO_TITLE;
        }

        public void setVIDEO_TITLE(String VIDEO_TITLE) {
            this.VIDEO_TITLE = VIDEO_TITLE;
        }

        public String getROWNUM() {
            return ROWNUM;
        }

        public void setROWNUM(String ROWNUM) {
            this.ROWNUM = ROWNUM;
        }

        public String getVIDEO_PIC() {
            return VIDEO_PIC;
        }

        public void setVIDEO_PIC(String VIDEO_PIC) {
            this.VIDEO_PIC = VIDEO_PIC;
        }

        public String getVIDEO_PLAY_NUM() {
            return VIDEO_PLAY_NUM;
        }

        public void setVIDEO_PLAY_NUM(String VIDEO_PLAY_NUM) {
            this.VIDEO_PLAY_NUM = VIDEO_PLAY_NUM;
        }

        public String getVIDEO_NO() {
            return VIDEO_NO;
        }

        public void setVIDEO_NO(String VIDEO_NO) {
            this.VIDEO_NO = VIDEO_NO;
        }
    }
}
