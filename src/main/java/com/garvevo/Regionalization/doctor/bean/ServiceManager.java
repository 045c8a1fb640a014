/*
 * Holds one rate or service record as plain fields and decides, from its CONDITIONS text, whether
 * a patient or non-patient viewer may see it or buy it. It also flattens itself into an Android
 * Parcel so it can pass between components. isBuy and isShow read only CONDITIONS and the caller's
 * flag; every other field is only stored and returned. writeToParcel and the Parcel constructor
 * must handle the same sixteen fields in the same order, and CREATOR is how the platform reaches
 * that constructor.
 */
package com.garvevo.Regionalization.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceManager implements Parcelable {

    private float RATES_PRICE;
    private String STAFF_ID;
    private String PRODUCT_ID;
    private String RATES_NAME;
    private float DISCOUNT;
    private String EXPERT_USER_ID;
    private String OP_USER_ID;
    private String STATUS;
    private String OPERATOR;
    private String RATES_ID;
    private String OP_TIME;
    private String CREATE_TIME;
    private int RATES_TYPE;
    private String REMARK;
    private int SERVICE_ICON;
    /**
     * Checked by isBuy and isShow, which look only at whether it contains the letters A or B. The
     * match is case-sensitive, and null or an empty string places no limit.
     */
    private String CONDITIONS;

    /**
     * Returns false only for a non-patient viewer when CONDITIONS contains A or B; a patient can
     * always buy. Example: CONDITIONS "A" with isPatient false gives false here, yet isShow gives
     * true, so the item is visible but cannot be bought.
     */
    public boolean isBuy(boolean isPatient) {
        boolean result=true;
        if (CONDITIONS !=null){
            if (!isPatient&&CONDITIONS.contains("A")){
                result=false;
            }else if (!isPatient&&CONDITIONS.contains("B")){
                result=false;
            }
        }
        return result;
    }

    /**
     * Hides the item only from a non-patient viewer when CONDITIONS contains B; an A alone does
     * not hide it. Example: "AB" for a non-patient gives false here and false in isBuy.
     */
    public boolean isShow(boolean isPatient) {
        return CONDITIONS ==null||isPatient||!CONDITIONS.contains("B");
    }

    public String getCONDITIONS() {
        return CONDITIONS;
    }

    public void setCONDITIONS(String CONDITIONS) {
        this.CONDITIONS = CONDITIONS;
    }

    public float getRATES_PRICE() {
        return RATES_PRICE;
    }

    public void setRATES_PRICE(float RATES_PRICE) {
        this.RATES_PRICE = RATES_PRICE;
    }

    public String getSTAFF_ID() {
        return STAFF_ID;
    }

    public void setSTAFF_ID(String STAFF_ID) {
        this.STAFF_ID = STAFF_ID;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getRATES_NAME() {
        return RATES_NAME;
    }

    public void setRATES_NAME(String RATES_NAME) {
        this.RATES_NAME = RATES_NAME;
    }

    public float getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(float DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    public String getEXPERT_USER_ID() {
        return EXPERT_USER_ID;
    }

    public void setEXPERT_USER_ID(String EXPERT_USER_ID) {
        this.EXPERT_USER_ID = EXPERT_USER_ID;
    }

    public String getOP_USER_ID() {
        return OP_USER_ID;
    }

    public void setOP_USER_ID(String OP_USER_ID) {
        this.OP_USER_ID = OP_USER_ID;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getOPERATOR() {
        return OPERATOR;
    }

    public void setOPERATOR(String OPERATOR) {
        this.OPERATOR = OPERATOR;
    }

    public String getRATES_ID() {
        return RATES_ID;
    }

    public void setRATES_ID(String RATES_ID) {
        this.RATES_ID = RATES_ID;
    }

    public String getOP_TIME() {
        return OP_TIME;
    }

    public void setOP_TIME(String OP_TIME) {
        this.OP_TIME = OP_TIME;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public int getRATES_TYPE() {
        return RATES_TYPE;
    }

    public void setRATES_TYPE(int RATES_TYPE) {
        this.RATES_TYPE = RATES_TYPE;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public int getSERVICE_ICON() {
        return SERVICE_ICON;
    }

    public void setSERVICE_ICON(int SERVICE_ICON) {
        this.SERVICE_ICON = SERVICE_ICON;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores values by position and keeps no field names, so this sequence must stay in
     * step with the reads in the Parcel constructor. If they differ, every later field is read
     * with the wrong value or type. A new field must be added to both at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.RATES_PRICE);
        dest.writeString(this.STAFF_ID);
        dest.writeString(this.PRODUCT_ID);
        dest.writeString(this.RATES_NAME);
        dest.writeFloat(this.DISCOUNT);
        dest.writeString(this.EXPERT_USER_ID);
        dest.writeString(this.OP_USER_ID);
        dest.writeString(this.STATUS);
        dest.writeString(this.OPERATOR);
        dest.writeString(this.RATES_ID);
        dest.writeString(this.OP_TIME);
        dest.writeString(this.CREATE_TIME);
        dest.writeInt(this.RATES_TYPE);
        dest.writeString(this.REMARK);
        dest.writeInt(this.SERVICE_ICON);
        dest.writeString(this.CONDITIONS);
    }

    public ServiceManager() {
    }

    protected ServiceManager(Parcel in) {
        this.RATES_PRICE = in.readFloat();
        this.STAFF_ID = in.readString();
        this.PRODUCT_ID = in.readString();
        this.RATES_NAME = in.readString();
        this.DISCOUNT = in.readFloat();
        this.EXPERT_USER_ID = in.readString();
        this.OP_USER_ID = in.readString();
        this.STATUS = in.readString();
        this.OPERATOR = in.readString();
        this.RATES_ID = in.readString();
        this.OP_TIME = in.readString();
        this.CREATE_TIME = in.readString();
        this.RATES_TYPE = in.readInt();
        this.REMARK = in.readString();
        this.SERVICE_ICON = in.readInt();
        this.CONDITIONS = in.readString();
    }

    /**
     * The platform looks up this exact static field name to rebuild objects. newArray returns an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ServiceManager> CREATOR = new Parcelable.Creator<ServiceManager>() {
        @Override
        public ServiceManager createFromParcel(Parcel source) {
            return new ServiceManager(source);
        }

        @Override
        public ServiceManager[] newArray(int size) {
            return new ServiceManager[size];
        }
    };
}
