/*
 * Holds one person record as fifteen string fields (an error code and message, then idCard, sex,
 * nameCn, mobile, vtcEducation, folk, birth, homeAddr, vtcVoication, wedlock, jkdaId, cardType and
 * certState), each with a plain getter and setter, and lets it pass between Android components as
 * a Parcelable. writeToParcel writes the fields one after another, and the Parcel constructor
 * reads them back in the same order. CREATOR is the hook Android calls to rebuild an instance from
 * a parcel. Parcel strings carry no field names and are matched only by position, so the two field
 * lists must stay aligned.
 */
package com.garvevo.Regionalization.qrcode.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvevo.bean.result.BaseResult;

public class personInfoResult extends BaseResult implements Parcelable {

    private String errorCode;
    public String getErrorCode() {
        return errorCode;
    }
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    private String error;
    public String getError() {
        return error;
    }
    public void setError(String error) {
        this.error = error;
    }

    private String idCard;
    public String getIdCard() {
        return idCard;
    }
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    private String sex;
    public String getSex() {
        return sex;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }

    private String nameCn;
    public String getNameCn() {
        return nameCn;
    }
    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    private String mobile;
    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String vtcEducation;
    public String getVtcEducation() {
        return vtcEducation;
    }
    public void setVtcEducation(String vtcEducation) {
        this.vtcEducation = vtcEducation;
    }

    private String folk;
    public String getFolk() {
        return folk;
    }
    public void setFolk(String folk) {
        this.folk = folk;
    }

    private String birth;
    public String getBirth() {
        return birth;
    }
    public void setBirth(String birth) {
        this.birth = birth;
    }

    private String homeAddr;
    public String getHomeAddr() {
        return homeAddr;
    }
    public void setHomeAddr(String homeAddr) {
        this.homeAddr = homeAddr;
    }

    private String vtcVoication;
    public String getVtcVoication() {
        return vtcVoication;
    }
    public void setVtcVoication(String vtcVoication) {
        this.vtcVoication = vtcVoication;
    }


    private String wedlock;
    public String getWedlock() {
        return wedlock;
    }
    public void setWedlock(String wedlock) {
        this.wedlock = wedlock;
    }

    private String jkdaId;
    public String getJkdaId() {
        return jkdaId;
    }
    public void setJkdaId(String jkdaId) {
        this.jkdaId = jkdaId;
    }

    private String cardType;
    public String getCardType() {
        return cardType;
    }
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    private String certState;
    public String getCertState() {
        return certState;
    }
    public void setCertState(String certState) {
        this.certState = certState;
    }

    /**
     * Leaves every field null until a setter fills it.
     */
    public personInfoResult() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so the parcel needs no special
        // content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the only key for reading back. Null strings are written as null
        // and come back as null from readString.
        dest.writeString(this.errorCode);
        dest.writeString(this.error);
        dest.writeString(this.idCard);
        dest.writeString(this.sex);
        dest.writeString(this.nameCn);
        dest.writeString(this.mobile);
        dest.writeString(this.vtcEducation);
        dest.writeString(this.folk);
        dest.writeString(this.birth);
        dest.writeString(this.homeAddr);
        dest.writeString(this.vtcVoication);
        dest.writeString(this.wedlock);
        dest.writeString(this.jkdaId);
        dest.writeString(this.cardType);
        dest.writeString(this.certState);
    }

    /**
     * Must read in exactly the order writeToParcel writes. If errorCode and error were swapped
     * here, a parcel written with errorCode "1" and error "bad" would come back with errorCode
     * "bad" and error "1". A new field must be added at the same position in both methods.
     */
    protected personInfoResult(Parcel in) {
        this.errorCode = in.readString();
        this.error = in.readString();
        this.idCard = in.readString();
        this.sex = in.readString();
        this.nameCn = in.readString();
        this.mobile = in.readString();
        this.vtcEducation = in.readString();
        this.folk = in.readString();
        this.birth = in.readString();
        this.homeAddr = in.readString();
        this.vtcVoication = in.readString();
        this.wedlock = in.readString();
        this.jkdaId = in.readString();
        this.cardType = in.readString();
        this.certState = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR when unparceling, so it must stay public,
     * static and final with this name.
     */
    public static final Creator<personInfoResult> CREATOR = new Creator<personInfoResult>() {
        @Override
        public personInfoResult createFromParcel(Parcel source) {
            return new personInfoResult(source);
        }

        @Override
        public personInfoResult[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Parcelable arrays
            // expect.
            return new personInfoResult[size];
        }
    };
}
