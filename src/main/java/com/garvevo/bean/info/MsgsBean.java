/*
 * Holds sixteen string values and carries them across Android Parcels. Unlike JbBodyPartBean,
 * JbIllnessBean and JbSubBodyPartBean, it also has a public no-argument constructor, so an
 * instance can be built empty and filled through setters. writeToParcel writes the fields in
 * declaration order, with STAFF_TYPE_NAME last. The Parcel constructor, reached through CREATOR,
 * reads them back in that order. Every getter and setter just returns or stores the String
 * reference.
 */
package com.garvevo.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgsBean implements Parcelable {

    private String MSG_ID;
    private String STATUS;
    private String SRC_TYPE;
    private String SRC_ID;
    private String MSG_TITLE;
    /**
     * NUM and UNREAD_NUM are Strings, not numbers. Any arithmetic on them needs parsing first, and
     * no parsing happens in this class.
     */
    private String NUM;
    private String USER_ID;
    private String UNREAD_NUM;
    private String OP_TIME;
    private String CREATE_TIME;
    private String MSG_CONTENT;
    private String SEND_USER_NAME;
    private String SEND_ICON_URL;
    private String STAFF_NAME;
    private String STAFF_ICON_URL;
    private String STAFF_TYPE_NAME;

    /**
     * These accessors are declared apart from the others, but STAFF_TYPE_NAME is still the last
     * field both written and read in the parcel layout.
     */
    public String getSTAFF_TYPE_NAME() {
        return STAFF_TYPE_NAME;
    }

    public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
        this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
    }


    /**
     * Every field stays null until a setter runs. Parceling such an instance writes sixteen nulls,
     * and they read back as nulls.
     */
    public MsgsBean() {
    }

    public String getMSG_ID() {
        return MSG_ID;
    }

    public void setMSG_ID(String MSG_ID) {
        this.MSG_ID = MSG_ID;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSRC_TYPE() {
        return SRC_TYPE;
    }

    public void setSRC_TYPE(String SRC_TYPE) {
        this.SRC_TYPE = SRC_TYPE;
    }

    public String getSRC_ID() {
        return SRC_ID;
    }

    public void setSRC_ID(String SRC_ID) {
        this.SRC_ID = SRC_ID;
    }

    public String getMSG_TITLE() {
        return MSG_TITLE;
    }

    public void setMSG_TITLE(String MSG_TITLE) {
        this.MSG_TITLE = MSG_TITLE;
    }

    public String getNUM() {
        return NUM;
    }

    public void setNUM(String NUM) {
        this.NUM = NUM;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUNREAD_NUM() {
        return UNREAD_NUM;
    }

    public void setUNREAD_NUM(String UNREAD_NUM) {
        this.UNREAD_NUM = UNREAD_NUM;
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

    public String getMSG_CONTENT() {
        return MSG_CONTENT;
    }

    public void setMSG_CONTENT(String MSG_CONTENT) {
        this.MSG_CONTENT = MSG_CONTENT;
    }

    public String getSEND_USER_NAME() {
        return SEND_USER_NAME;
    }

    public void setSEND_USER_NAME(String SEND_USER_NAME) {
        this.SEND_USER_NAME = SEND_USER_NAME;
    }

    public String getSEND_ICON_URL() {
        return SEND_ICON_URL;
    }

    public void setSEND_ICON_URL(String SEND_ICON_URL) {
        this.SEND_ICON_URL = SEND_ICON_URL;
    }

    public String getSTAFF_NAME() {
        return STAFF_NAME;
    }

    public void setSTAFF_NAME(String STAFF_NAME) {
        this.STAFF_NAME = STAFF_NAME;
    }

    public String getSTAFF_ICON_URL() {
        return STAFF_ICON_URL;
    }

    public void setSTAFF_ICON_URL(String STAFF_ICON_URL) {
        this.STAFF_ICON_URL = STAFF_ICON_URL;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. Each one must match a read in
        // MsgsBean(Parcel), one to one.
        dest.writeString(this.MSG_ID);
        dest.writeString(this.STATUS);
        dest.writeString(this.SRC_TYPE);
        dest.writeString(this.SRC_ID);
        dest.writeString(this.MSG_TITLE);
        dest.writeString(this.NUM);
        dest.writeString(this.USER_ID);
        dest.writeString(this.UNREAD_NUM);
        dest.writeString(this.OP_TIME);
        dest.writeString(this.CREATE_TIME);
        dest.writeString(this.MSG_CONTENT);
        dest.writeString(this.SEND_USER_NAME);
        dest.writeString(this.SEND_ICON_URL);
        dest.writeString(this.STAFF_NAME);
        dest.writeString(this.STAFF_ICON_URL);
        dest.writeString(this.STAFF_TYPE_NAME);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. For example, the sixth string read is NUM
     * because NUM was the sixth one written.
     */
    protected MsgsBean(Parcel in) {
        this.MSG_ID = in.readString();
        this.STATUS = in.readString();
        this.SRC_TYPE = in.readString();
        this.SRC_ID = in.readString();
        this.MSG_TITLE = in.readString();
        this.NUM = in.readString();
        this.USER_ID = in.readString();
        this.UNREAD_NUM = in.readString();
        this.OP_TIME = in.readString();
        this.CREATE_TIME = in.readString();
        this.MSG_CONTENT = in.readString();
        this.SEND_USER_NAME = in.readString();
        this.SEND_ICON_URL = in.readString();
        this.STAFF_NAME = in.readString();
        this.STAFF_ICON_URL = in.readString();
        this.STAFF_TYPE_NAME = in.readString();
    }

    /**
     * Declared after the constructor, which works because static fields are initialised when the
     * class loads. Android needs this field to be public, static and named CREATOR to rebuild a
     * MsgsBean from a Parcel.
     */
    public static final Parcelable.Creator<MsgsBean> CREATOR = new Parcelable.Creator<MsgsBean>() {
        @Override
        public MsgsBean createFromParcel(Parcel source) {
            return new MsgsBean(source);
        }

        @Override
        public MsgsBean[] newArray(int size) {
            return new MsgsBean[size];
        }
    };
}
