/*
 * Holds one card record as sixteen String fields and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in declaration order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Adding, removing or moving a field
 * means changing both methods at the same position. Parcel reads are positional, so a mismatch
 * silently puts values into the wrong fields. The nested OPTIMEBean is not part of that parcel.
 */
package com.garvevo.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CardsBean  implements Parcelable {

    /**
     * The field order here matches the write and read order in the parcel methods. Keeping them
     * matching makes it easier to add a field consistently.
     */
    private String CARD_NO;
    private String ORG_ID;
    private String HOME_ADDR;
    private String ORG_NAME;
    private String CARD_TYPE_NAME;
    private String SEX;
    private String USER_ID;
    private String NAME_CN;
    private String LOGON_ACCT;
    private String STATUS;
    private String CARD_TYPE_ID;
    private String ORG_CODE;
    /**
     * CARD_ID and ID_CARD are separate fields at positions 13 and 14 of the parcel order. Swapping
     * their lines in only one of the two parcel methods would exchange their values after a round
     * trip.
     */
    private String CARD_ID;
    private String ID_CARD;
    private String MOBILE;
    /**
     * IS_CHECK and STATUS are plain text with no parsing here, so any string, or null, passes
     * through unchanged.
     */
    private String IS_CHECK;

    public String getCARD_NO() {
        return CARD_NO;
    }

    public void setCARD_NO(String CARD_NO) {
        this.CARD_NO = CARD_NO;
    }

    public String getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(String ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getHOME_ADDR() {
        return HOME_ADDR;
    }

    public void setHOME_ADDR(String HOME_ADDR) {
        this.HOME_ADDR = HOME_ADDR;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getCARD_TYPE_NAME() {
        return CARD_TYPE_NAME;
    }

    public void setCARD_TYPE_NAME(String CARD_TYPE_NAME) {
        this.CARD_TYPE_NAME = CARD_TYPE_NAME;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getNAME_CN() {
        return NAME_CN;
    }

    public void setNAME_CN(String NAME_CN) {
        this.NAME_CN = NAME_CN;
    }

    public String getLOGON_ACCT() {
        return LOGON_ACCT;
    }

    public void setLOGON_ACCT(String LOGON_ACCT) {
        this.LOGON_ACCT = LOGON_ACCT;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getCARD_TYPE_ID() {
        return CARD_TYPE_ID;
    }

    public void setCARD_TYPE_ID(String CARD_TYPE_ID) {
        this.CARD_TYPE_ID = CARD_TYPE_ID;
    }

    public String getORG_CODE() {
        return ORG_CODE;
    }

    public void setORG_CODE(String ORG_CODE) {
        this.ORG_CODE = ORG_CODE;
    }

    public String getCARD_ID() {
        return CARD_ID;
    }

    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }

    public String getID_CARD() {
        return ID_CARD;
    }

    public void setID_CARD(String ID_CARD) {
        this.ID_CARD = ID_CARD;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getIS_CHECK() {
        return IS_CHECK;
    }

    public void setIS_CHECK(String IS_CHECK) {
        this.IS_CHECK = IS_CHECK;
    }

    /**
     * Returns 0 because only strings are written, so the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. There are sixteen writeString calls, one per field, matched one for one by
     * the readString calls in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CARD_NO);
        dest.writeString(this.ORG_ID);
        dest.writeString(this.HOME_ADDR);
        dest.writeString(this.ORG_NAME);
        dest.writeString(this.CARD_TYPE_NAME);
        dest.writeString(this.SEX);
        dest.writeString(this.USER_ID);
        dest.writeString(this.NAME_CN);
        dest.writeString(this.LOGON_ACCT);
        dest.writeString(this.STATUS);
        dest.writeString(this.CARD_TYPE_ID);
        dest.writeString(this.ORG_CODE);
        dest.writeString(this.CARD_ID);
        dest.writeString(this.ID_CARD);
        dest.writeString(this.MOBILE);
        dest.writeString(this.IS_CHECK);
    }

    /**
     * Builds an empty card whose sixteen fields all start null, to be filled through setters.
     */
    public CardsBean() {
    }

    /**
     * Reads sixteen strings in exactly the order writeToParcel wrote them. For example, the eighth
     * read fills NAME_CN because NAME_CN was the eighth write. A null written for a field comes
     * back as null.
     */
    protected CardsBean(Parcel in) {
        this.CARD_NO = in.readString();
        this.ORG_ID = in.readString();
        this.HOME_ADDR = in.readString();
        this.ORG_NAME = in.readString();
        this.CARD_TYPE_NAME = in.readString();
        this.SEX = in.readString();
        this.USER_ID = in.readString();
        this.NAME_CN = in.readString();
        this.LOGON_ACCT = in.readString();
        this.STATUS = in.readString();
        this.CARD_TYPE_ID = in.readString();
        this.ORG_CODE = in.readString();
        this.CARD_ID = in.readString();
        this.ID_CARD = in.readString();
        this.MOBILE = in.readString();
        this.IS_CHECK = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild a CardsBean from a parcel.
     * createFromParcel hands off to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CardsBean> CREATOR = new Parcelable.Creator<CardsBean>() {
        @Override
        public CardsBean createFromParcel(Parcel source) {
            return new CardsBean(source);
        }

        @Override
        public CardsBean[] newArray(int size) {
            return new CardsBean[size];
        }
    };

    /**
     * CardsBean has no field of this type, and nothing writes it to the parcel, so it travels
     * separately from a CardsBean.
     */
    public static class OPTIMEBean {
        private List<Integer>data;

        public List<Integer> getData() {
            return data;
        }

        /**
         * Stores the given list by reference, so later changes to it show through getData; data
         * stays null until set.
         */
        public void setData(List<Integer> data) {
            this.data = data;
        }
    }

}
