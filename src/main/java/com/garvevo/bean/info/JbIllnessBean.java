/*
 * Holds seventeen string values and carries them across Android Parcels. writeToParcel writes the
 * fields in declared order, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Apart from parceling, the class is plain getters and setters that
 * store and return the String references unchanged. No field is checked or parsed, so any of them
 * may be null.
 */
package com.garvevo.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

public class JbIllnessBean implements Parcelable {
    /**
     * Android looks this field up by name to rebuild a JbIllnessBean from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<JbIllnessBean> CREATOR = new Parcelable.Creator<JbIllnessBean>() {
        @Override
        public JbIllnessBean createFromParcel(Parcel in) {
            return new JbIllnessBean(in);
        }

        @Override
        public JbIllnessBean[] newArray(int size) {
            return new JbIllnessBean[size];
        }
    };

    /**
     * Every value is kept as a String, OP_TIME and STATUS included. No conversion or parsing
     * happens anywhere in this class.
     */
    private String ILL_INFECTIVITY;
    private String ILL_TXT;
    private String ILL_FOOD_THERAPY_TXT;
    private String ILL_PREMUNITION_TXT;
    private String ILL_NAME;
    private String RN;
    private String ILL_CODE;
    private String STATUS;
    private String ILL_PATHOGENY_TXT;
    private String ILL_IMG;
    private String OP_TIME;
    private String ILL_SYMPTOMS_TXT;
    private String ILL_CHECK_TXT;
    private String ILL_ID;
    private String ILL_CONCURRENT_TXT;
    private String ILL_NURSING_TXT;
    private String ILL_MEDICAL_INSURANCE;

    /**
     * Each readString takes the next value that writeToParcel wrote. With seventeen fields in a
     * fixed order, adding or removing a field in only one of the two methods shifts everything
     * after it. For example, dropping the ILL_NAME read would leave RN holding the ILL_NAME text,
     * and every later field would also be one value off.
     */
    protected JbIllnessBean(Parcel in) {
        ILL_INFECTIVITY = in.readString();
        ILL_TXT = in.readString();
        ILL_FOOD_THERAPY_TXT = in.readString();
        ILL_PREMUNITION_TXT = in.readString();
        ILL_NAME = in.readString();
        RN = in.readString();
        ILL_CODE = in.readString();
        STATUS = in.readString();
        ILL_PATHOGENY_TXT = in.readString();
        ILL_IMG = in.readString();
        OP_TIME = in.readString();
        ILL_SYMPTOMS_TXT = in.readString();
        ILL_CHECK_TXT = in.readString();
        ILL_ID = in.readString();
        ILL_CONCURRENT_TXT = in.readString();
        ILL_NURSING_TXT = in.readString();
        ILL_MEDICAL_INSURANCE = in.readString();
    }

    /**
     * writeString accepts null and readString returns it as null, so unset fields come back as
     * null. flags is not used, because every field is a plain String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ILL_INFECTIVITY);
        dest.writeString(ILL_TXT);
        dest.writeString(ILL_FOOD_THERAPY_TXT);
        dest.writeString(ILL_PREMUNITION_TXT);
        dest.writeString(ILL_NAME);
        dest.writeString(RN);
        dest.writeString(ILL_CODE);
        dest.writeString(STATUS);
        dest.writeString(ILL_PATHOGENY_TXT);
        dest.writeString(ILL_IMG);
        dest.writeString(OP_TIME);
        dest.writeString(ILL_SYMPTOMS_TXT);
        dest.writeString(ILL_CHECK_TXT);
        dest.writeString(ILL_ID);
        dest.writeString(ILL_CONCURRENT_TXT);
        dest.writeString(ILL_NURSING_TXT);
        dest.writeString(ILL_MEDICAL_INSURANCE);
    }

    /**
     * Returning 0 reports that the parcel carries no file descriptors, which matches the fact that
     * only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getILL_INFECTIVITY() {
        return ILL_INFECTIVITY;
    }

    public void setILL_INFECTIVITY(String ILL_INFECTIVITY) {
        this.ILL_INFECTIVITY = ILL_INFECTIVITY;
    }

    public String getILL_TXT() {
        return ILL_TXT;
    }

    public void setILL_TXT(String ILL_TXT) {
        this.ILL_TXT = ILL_TXT;
    }

    public String getILL_FOOD_THERAPY_TXT() {
        return ILL_FOOD_THERAPY_TXT;
    }

    public void setILL_FOOD_THERAPY_TXT(String ILL_FOOD_THERAPY_TXT) {
        this.ILL_FOOD_THERAPY_TXT = ILL_FOOD_THERAPY_TXT;
    }

    public String getILL_PREMUNITION_TXT() {
        return ILL_PREMUNITION_TXT;
    }

    public void setILL_PREMUNITION_TXT(String ILL_PREMUNITION_TXT) {
        this.ILL_PREMUNITION_TXT = ILL_PREMUNITION_TXT;
    }

    public String getILL_NAME() {
        return ILL_NAME;
    }

    public void setILL_NAME(String ILL_NAME) {
        this.ILL_NAME = ILL_NAME;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }

    public String getILL_CODE() {
        return ILL_CODE;
    }

    public void setILL_CODE(String ILL_CODE) {
        this.ILL_CODE = ILL_CODE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getILL_PATHOGENY_TXT() {
        return ILL_PATHOGENY_TXT;
    }

    public void setILL_PATHOGENY_TXT(String ILL_PATHOGENY_TXT) {
        this.ILL_PATHOGENY_TXT = ILL_PATHOGENY_TXT;
    }

    public String getILL_IMG() {
        return ILL_IMG;
    }

    public void setILL_IMG(String ILL_IMG) {
        this.ILL_IMG = ILL_IMG;
    }

    public String getOP_TIME() {
        return OP_TIME;
    }

    public void setOP_TIME(String OP_TIME) {
        this.OP_TIME = OP_TIME;
    }

    public String getILL_SYMPTOMS_TXT() {
        return ILL_SYMPTOMS_TXT;
    }

    public void setILL_SYMPTOMS_TXT(String ILL_SYMPTOMS_TXT) {
        this.ILL_SYMPTOMS_TXT = ILL_SYMPTOMS_TXT;
    }

    public String getILL_CHECK_TXT() {
        return ILL_CHECK_TXT;
    }

    public void setILL_CHECK_TXT(String ILL_CHECK_TXT) {
        this.ILL_CHECK_TXT = ILL_CHECK_TXT;
    }

    public String getILL_ID() {
        return ILL_ID;
    }

    public void setILL_ID(String ILL_ID) {
        this.ILL_ID = ILL_ID;
    }

    public String getILL_CONCURRENT_TXT() {
        return ILL_CONCURRENT_TXT;
    }

    public void setILL_CONCURRENT_TXT(String ILL_CONCURRENT_TXT) {
        this.ILL_CONCURRENT_TXT = ILL_CONCURRENT_TXT;
    }

    public String getILL_NURSING_TXT() {
        return ILL_NURSING_TXT;
    }

    public void setILL_NURSING_TXT(String ILL_NURSING_TXT) {
        this.ILL_NURSING_TXT = ILL_NURSING_TXT;
    }

    public String getILL_MEDICAL_INSURANCE() {
        return ILL_MEDICAL_INSURANCE;
    }

    /**
     * Like every setter here, it stores the reference as given with no validation. The new value
     * only travels to another component when writeToParcel runs afterwards.
     */
    public void setILL_MEDICAL_INSURANCE(String ILL_MEDICAL_INSURANCE) {
        this.ILL_MEDICAL_INSURANCE = ILL_MEDICAL_INSURANCE;
    }
}
