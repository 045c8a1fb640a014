/*
 * Carries nine text fields from one screen to another inside an Intent through Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel stores values by position only. CREATOR is what the platform calls to rebuild the
 * object and arrays of it.
 */
package com.garvevo.Regionalization.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the purchase screens hand to the confirm screen (ConsultationActivity): the product, the
 * doctor, the patient, the goods name, the type ("1" text, "2" phone, "3" follow-up, "4" group
 * consult, "5" face diagnosis), the unit price, the count and, for a follow-up, the consult id.
 * Every field is text.
 */
public class PaySend implements Parcelable {

    /**
     * The fields are plain text with no checks; a null field stays null through the parcel.
     */
    private String number;
    private String productId;
    private String staffId;
    private String userId;
    private String goodsName;
    private String type;
    private String price;
    private String priceRank;
    private String srcId;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceRank() {
        return priceRank;
    }

    public void setPriceRank(String priceRank) {
        this.priceRank = priceRank;
    }

    public String getSrcId() {
        return srcId;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    /**
     * Creates an empty object to be filled through the setters before it is sent.
     */
    public PaySend() {
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * The order here is the wire format: number first and srcId last. Any added field must go into
     * the same place in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.number);
        dest.writeString(this.productId);
        dest.writeString(this.staffId);
        dest.writeString(this.userId);
        dest.writeString(this.goodsName);
        dest.writeString(this.type);
        dest.writeString(this.price);
        dest.writeString(this.priceRank);
        dest.writeString(this.srcId);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; swapping two lines would silently swap their
     * values.
     */
    protected PaySend(Parcel in) {
        this.number = in.readString();
        this.productId = in.readString();
        this.staffId = in.readString();
        this.userId = in.readString();
        this.goodsName = in.readString();
        this.type = in.readString();
        this.price = in.readString();
        this.priceRank = in.readString();
        this.srcId = in.readString();
    }

    /**
     * Needed for an Intent or Bundle to unparcel a PaySend; newArray only allocates an empty
     * array.
     */
    public static final Creator<PaySend> CREATOR = new Creator<PaySend>() {
        @Override
        public PaySend createFromParcel(Parcel source) {
            return new PaySend(source);
        }

        @Override
        public PaySend[] newArray(int size) {
            return new PaySend[size];
        }
    };
}
