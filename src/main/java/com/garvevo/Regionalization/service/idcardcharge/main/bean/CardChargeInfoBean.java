/*
 * Holds fifteen string fields of a card and moves them between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order; CREATOR uses that constructor to rebuild the object. The no-argument
 * constructor is for building one field by field with the setters.
 */
package com.garvevo.Regionalization.service.idcardcharge.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 就诊卡余额查询得到的卡信息（余额、持卡人、机构），以 "card" 在余额、充值、充值记录、充值成功各页之间传递。
 */
public class CardChargeInfoBean implements Parcelable {

    /**
     * Every value, including amounts such as balance and avBalance, is stored as text, so any
     * arithmetic needs parsing by the caller.
     */
    private String cardNum;
    private String balance;
    private String name;
    private String cardType;
    private String cardName;
    private String remark;
    private String avBalance;
    private String cutOffTime;
    private String orgName;
    private String phone;
    private String idCard;
    private String orgCode;
    private String orgId;
    private String userId;
    private String jzCardId;

    public CardChargeInfoBean() {
    }

    /**
     * Reads must match writeToParcel one for one. A Parcel carries no field names, so reading in
     * another order puts values into the wrong fields, and a field added on one side only shifts
     * every later one.
     */
    protected CardChargeInfoBean(Parcel in) {
        cardNum = in.readString();
        balance = in.readString();
        name = in.readString();
        cardType = in.readString();
        cardName = in.readString();
        remark = in.readString();
        avBalance = in.readString();
        cutOffTime = in.readString();
        orgName = in.readString();
        phone = in.readString();
        idCard = in.readString();
        orgCode = in.readString();
        orgId = in.readString();
        userId = in.readString();
        jzCardId = in.readString();
    }

    /**
     * Android looks up this public static field by name to recreate the object on the receiving
     * side, so it must keep this name and type.
     */
    public static final Creator<CardChargeInfoBean> CREATOR = new Creator<CardChargeInfoBean>() {
        @Override
        public CardChargeInfoBean createFromParcel(Parcel in) {
            return new CardChargeInfoBean(in);
        }

        @Override
        public CardChargeInfoBean[] newArray(int size) {
            // This is used when an array of these objects is unparcelled; it only allocates the
            // slots, which stay null.
            return new CardChargeInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero, as none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields survive the
        // round trip as null.
        dest.writeString(cardNum);
        dest.writeString(balance);
        dest.writeString(name);
        dest.writeString(cardType);
        dest.writeString(cardName);
        dest.writeString(remark);
        dest.writeString(avBalance);
        dest.writeString(cutOffTime);
        dest.writeString(orgName);
        dest.writeString(phone);
        dest.writeString(idCard);
        dest.writeString(orgCode);
        dest.writeString(orgId);
        dest.writeString(userId);
        // jzCardId is last in both lists; a new field appended here has to be appended at the same
        // place in the Parcel constructor.
        dest.writeString(jzCardId);
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvBalance() {
        return avBalance;
    }

    public void setAvBalance(String avBalance) {
        this.avBalance = avBalance;
    }

    public String getCutOffTime() {
        return cutOffTime;
    }

    public void setCutOffTime(String cutOffTime) {
        this.cutOffTime = cutOffTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getJzCardId() {
        return jzCardId;
    }

    public void setJzCardId(String jzCardId) {
        this.jzCardId = jzCardId;
    }
}
