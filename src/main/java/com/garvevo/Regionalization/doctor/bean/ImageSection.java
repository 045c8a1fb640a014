/*
 * Expandable group header for a multi-type list adapter, carrying a title and holding ImgDatasBean
 * children. Its item type 0 and level 0 set it apart from ImgDatasBean rows, which report type 1.
 * Parceling covers only title and mItemArr.
 */
package com.garvevo.Regionalization.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ImageSection extends AbstractExpandableItem<ImgDatasBean> implements MultiItemEntity, Parcelable{
    private String title;
    private  ArrayList<ImgDatasBean> mItemArr ;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImageSection(String title) {
       this.title = title;
    }

    public ImageSection() {

    }

    /**
     * Only delegates; the children shown when expanded are kept by the superclass, separately from
     * mItemArr.
     */
    @Override
    public void setSubItems(List<ImgDatasBean> list) {
        super.setSubItems(list);
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public ArrayList<ImgDatasBean> getmItemArr() {
        return mItemArr;
    }

    public void setmItemArr(ArrayList<ImgDatasBean> mItemArr) {
        this.mItemArr = mItemArr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.mItemArr);
    }

    protected ImageSection(Parcel in) {
        this.title = in.readString();
        // Reads elements with ImgDatasBean.CREATOR to match writeTypedList; a null list written
        // above comes back as null.
        this.mItemArr = in.createTypedArrayList(ImgDatasBean.CREATOR);
    }

    public static final Parcelable.Creator<ImageSection> CREATOR = new Parcelable.Creator<ImageSection>() {
        @Override
        public ImageSection createFromParcel(Parcel source) {
            return new ImageSection(source);
        }

        @Override
        public ImageSection[] newArray(int size) {
            return new ImageSection[size];
        }
    };
}
