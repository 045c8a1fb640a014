/*
 * Parcelable list row for one data item, with a numeric type, sort number, name, description and
 * value string plus footer, visibility and delete flags. It reports item type 1 to the multi-type
 * adapter, which tells it apart from ImageSection headers of type 0. It is parceled as five fields
 * and then three flags in a fixed order, and the Parcel constructor reads them back in the same
 * order.
 */
package com.garvevo.Regionalization.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ImgDatasBean implements MultiItemEntity ,Parcelable {
    /**
     * These defaults hold for objects built by the no-argument constructor: type 1, empty strings
     * instead of null, visible, not deleted and not a footer.
     */
    private int dataTye=1;
    private String sortNo="";
    private String dataName="";
    private String dataDesc="";
    private String dataValue="";
    private boolean  isFooter;
    private boolean isVisible=true;
    private boolean isDelete=false;

    public ImgDatasBean() {
    }

    /**
     * isFooter is set to false explicitly, while isVisible stays true and isDelete stays false
     * from the field defaults.
     */
    public ImgDatasBean(int dataTye, String sortNo, String dataName, String dataDesc, String dataValue) {
        this.dataTye = dataTye;
        this.sortNo = sortNo;
        this.dataName = dataName;
        this.dataDesc = dataDesc;
        this.dataValue = dataValue;
        this.isFooter =false ;
    }

    /**
     * Same as the five-argument form but takes isFooter; isVisible and isDelete keep their
     * defaults.
     */
    public ImgDatasBean(int dataTye, String sortNo, String dataName, String dataDesc, String dataValue, boolean isFooter) {
        this.dataTye = dataTye;
        this.sortNo = sortNo;
        this.dataName = dataName;
        this.dataDesc = dataDesc;
        this.dataValue = dataValue;
        this.isFooter =isFooter ;
    }

    /**
     * In this form only isVisible is left at its default of true.
     */
    public ImgDatasBean(int dataTye, String sortNo, String dataName, String dataDesc, String dataValue, boolean isFooter,boolean isDelete) {
        this.dataTye = dataTye;
        this.sortNo = sortNo;
        this.dataName = dataName;
        this.dataDesc = dataDesc;
        this.dataValue = dataValue;
        this.isFooter =isFooter ;
        this.isDelete=isDelete;
    }

    public int getDataTye() {
        return dataTye;
    }

    public void setDataTye(int dataTye) {
        this.dataTye = dataTye;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getDataDesc() {
        return dataDesc;
    }

    public void setDataDesc(String dataDesc) {
        this.dataDesc = dataDesc;
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }
    public boolean isFooter() {
        return isFooter;
    }
    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    /**
     * The returned 1 is fixed for every instance, whatever dataTye holds.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dataTye);
        dest.writeString(this.sortNo);
        dest.writeString(this.dataName);
        dest.writeString(this.dataDesc);
        dest.writeString(this.dataValue);
        dest.writeByte(this.isFooter ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
    }

    protected ImgDatasBean(Parcel in) {
        this.dataTye = in.readInt();
        this.sortNo = in.readString();
        this.dataName = in.readString();
        this.dataDesc = in.readString();
        this.dataValue = in.readString();
        // Any non-zero byte reads as true, so the 1/0 encoding used in writeToParcel round-trips
        // each flag.
        this.isFooter = in.readByte() != 0;
        this.isVisible = in.readByte() != 0;
        this.isDelete = in.readByte() != 0;
    }

    public static final Creator<ImgDatasBean> CREATOR = new Creator<ImgDatasBean>() {
        @Override
        public ImgDatasBean createFromParcel(Parcel source) {
            return new ImgDatasBean(source);
        }

        @Override
        public ImgDatasBean[] newArray(int size) {
            return new ImgDatasBean[size];
        }
    };
}
