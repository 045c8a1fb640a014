/*
 * Holds one row of 18 String fields with a getter and setter for each, doing no parsing,
 * validation or defaulting, so each field starts as null and returns whatever was last set. Unlike
 * OrgBean it is not Parcelable and has only the implicit no-argument constructor.
 */
package com.garvevo.bean.info;

public class RowsBean {

    /**
     * Declaration order differs from accessor order and has no effect, because nothing here
     * depends on the position of a field.
     */
    private String ADVERT_ID;
    private String IMAGE_URL;
    private String L_IMAGE_URL;
    private String TITLE;
    private String HREF_URL;
    private String ADVERT_DESC;
    private String RN;
    private String IS_ACTIVE;
    /**
     * CREATE_TIME and ORDER_CODE are kept as Strings like every other field, so any date or number
     * handling happens outside this class.
     */
    private String CREATE_TIME;
    private String ADVERT_NAME;
    private String HREF_TYPE;
    private String USER_NAME;
    private String CREATE_USER;
    private String USE_TYPE;
    private String ORDER_CODE;
    private String USE_PLACE;
    private String PLACENAME;
    private String TYPENAME;

    /**
     * Accessor names keep the upper-case field spellings, for example getTYPENAME and
     * getL_IMAGE_URL; renaming a field or its accessor changes the public method name that other
     * code calls.
     */
    public String getTYPENAME() {
        return TYPENAME;
    }

    public void setTYPENAME(String TYPENAME) {
        this.TYPENAME = TYPENAME;
    }

    public String getUSE_PLACE() {
        return USE_PLACE;
    }

    public void setUSE_PLACE(String USE_PLACE) {
        this.USE_PLACE = USE_PLACE;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getORDER_CODE() {
        return ORDER_CODE;
    }

    public void setORDER_CODE(String ORDER_CODE) {
        this.ORDER_CODE = ORDER_CODE;
    }

    public String getADVERT_ID() {
        return ADVERT_ID;
    }

    public void setADVERT_ID(String ADVERT_ID) {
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

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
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

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getUSE_TYPE() {
        return USE_TYPE;
    }

    public void setUSE_TYPE(String USE_TYPE) {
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

    public String getADVERT_DESC() {
        return ADVERT_DESC;
    }

    public void setADVERT_DESC(String ADVERT_DESC) {
        this.ADVERT_DESC = ADVERT_DESC;
    }

    public String getL_IMAGE_URL() {
        return L_IMAGE_URL;
    }

    /**
     * The parameter l_IMAGE_URL differs from the field L_IMAGE_URL only in case, so this
     * assignment reaches the field without this; renaming the parameter to L_IMAGE_URL would
     * shadow the field and leave it unchanged.
     */
    public void setL_IMAGE_URL(String l_IMAGE_URL) {
        L_IMAGE_URL = l_IMAGE_URL;
    }
}
