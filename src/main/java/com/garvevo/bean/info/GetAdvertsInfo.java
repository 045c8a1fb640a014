/*
 * Describes one advert entry: image and link URLs, link type, title, placement, ordering and
 * creator fields. It extends DBFlow's BaseModel and carries the SharedPreferenceAble annotation,
 * and GetAdvertsInfo_Preference copies each of its sixteen fields into and out of
 * SharedPreferences through the getters and setters here. Numeric fields are primitives, so unlike
 * the string fields they are never null and read as 0 until set.
 */
package com.garvevo.bean.info;

import com.raizlabs.android.dbflow.structure.BaseModel;

import fit.SharedPreferenceAble;

@SharedPreferenceAble
public class GetAdvertsInfo extends BaseModel {
    /**
     * RN, ADVERT_ID, USE_PLACE, ORDER_CODE and USE_TYPE are ints and CREATE_USER is a long; the
     * preference adapter stores each with the matching putInt or putLong, so changing a type here
     * means changing both its save and get calls there.
     */
    private int RN;
    private String IS_ACTIVE;
    private int ADVERT_ID;
    private String HREF_TYPE;
    private String USER_NAME;
    private long CREATE_USER;
    private String CREATE_TIME;
    private String TYPENAME;
    private int USE_PLACE;
    private String HREF_URL;
    private int ORDER_CODE;
    private int USE_TYPE;
    private String ADVERT_NAME;
    private String TITLE;
    private String PLACENAME;
    private String IMAGE_URL;

    public String getTYPENAME() {
        return TYPENAME;
    }

    public void setTYPENAME(String TYPENAME) {
        this.TYPENAME = TYPENAME;
    }

    public int getUSE_PLACE() {
        return USE_PLACE;
    }

    public void setUSE_PLACE(int USE_PLACE) {
        this.USE_PLACE = USE_PLACE;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public int getORDER_CODE() {
        return ORDER_CODE;
    }

    public void setORDER_CODE(int ORDER_CODE) {
        this.ORDER_CODE = ORDER_CODE;
    }

    public int getADVERT_ID() {
        return ADVERT_ID;
    }

    public void setADVERT_ID(int ADVERT_ID) {
        this.ADVERT_ID = ADVERT_ID;
    }

    public String getIMAGE_URL() {
        return IMAGE_URL;
    }

    public void setIMAGE_URL(String IMAGE_URL) {
        this.IMAGE_URL = IMAGE_URL;
    }

    public String getHREF_URL() {
        return HREF_URL;
    }

    public void setHREF_URL(String HREF_URL) {
        this.HREF_URL = HREF_URL;
    }

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    public String getIS_ACTIVE() {
        return IS_ACTIVE;
    }

    public void setIS_ACTIVE(String IS_ACTIVE) {
        this.IS_ACTIVE = IS_ACTIVE;
    }

    public String getADVERT_NAME() {
        return ADVERT_NAME;
    }

    public void setADVERT_NAME(String ADVERT_NAME) {
        this.ADVERT_NAME = ADVERT_NAME;
    }

    public String getHREF_TYPE() {
        return HREF_TYPE;
    }

    public void setHREF_TYPE(String HREF_TYPE) {
        this.HREF_TYPE = HREF_TYPE;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    /**
     * A long rather than an int, so it is stored with putLong; reading that key back with getInt
     * would fail with a ClassCastException.
     */
    public long getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(long CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public int getUSE_TYPE() {
        return USE_TYPE;
    }

    public void setUSE_TYPE(int USE_TYPE) {
        this.USE_TYPE = USE_TYPE;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getPLACENAME() {
        return PLACENAME;
    }

    public void setPLACENAME(String PLACENAME) {
        this.PLACENAME = PLACENAME;
    }
}
