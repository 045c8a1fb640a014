/*
 * Holds the getRelUser response: an inherited result plus a list of user records. GsonUtil.toGson
 * in InitActivity fills it from the response text. Each UsersBean carries the user fields as
 * strings and can be flattened into an Android Parcel by writeToParcel. It is rebuilt from the
 * parcel through CREATOR and the Parcel constructor, which must read fields in the order they were
 * written. InitActivity reads USER_ID, NAME_CN, SEX and ID_CARD, and uses IS_CHECK as a "1"/"0"
 * flag to mark the chosen row.
 */
package com.garvevo.Regionalization.service.idcardcharge.userchoose.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * getResult and getInfo, which InitActivity calls on this type, are not declared here and come
 * from BaseResult.
 */
public class GetRelUserResult extends BaseResult<GetRelUserResult>
{

    /**
     * Null when the response has no users entry; InitActivity treats both null and size 0 as
     * having no related users.
     */
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * One user record. Every field is a String, so a value the response leaves out stays null;
     * InitActivity also builds instances by hand with only a few fields set.
     */
    public static class UsersBean implements Parcelable
    {
        private String MD5_LOGON_PWD;
        private String HOME_ADDR;
        private String USER_STATUS;
        private String SEX;
        private String HIS_USER_ID;
        /**
         * Compared with the preselected id in InitActivity to decide which row gets IS_CHECK "1".
         */
        private String USER_ID;
        private String IS_ACTIVE;
        private String LOGON_PWD;
        private String USER_UNIQUE_ID;
        private String LOGON_ACCT;
        /**
         * For the user's own row, InitActivity puts a fixed placeholder text here when the stored
         * name is null or empty; related users' names are copied unchanged, nulls included.
         */
        private String NAME_CN;
        private String STATUS;
        private String USER_TYPE_ID;
        private String OP_TIME;
        private String CREATE_TIME;
        private String IS_OPEN_ORDER;//是否开启约诊
        /**
         * Treated like NAME_CN: the own row gets a placeholder when the stored value is null or
         * empty, and related rows copy the server value as is.
         */
        private String ID_CARD;
        private String MOBILE;
        private String OTHERCARD_TYPE_ID;
        private String NICK_NAME;
        private String PERSONAL_PROFILE;
        private String OTHERCARD_NUMBER;
        private String BIRTH;
        private String HOME_TEL;
        private String E_MAIL;
        private String RESIDE_CITY;
        private String OPERATOR;
        private String ICON_URL;
        private String IS_CERT;
        private String WEDLOCK;
        private String ORG_ID;
        /**
         * Local selection state only: writeToParcel does not write it and the Parcel constructor
         * does not read it, so a bean rebuilt from a parcel has it null.
         */
        private String IS_CHECK;//是否选中

        /**
         * Returns the static CREATOR, which is the field Android looks up when it unparcels this
         * type.
         */
        public static Creator<UsersBean> getCREATOR() {
            return CREATOR;
        }

        public String getMD5_LOGON_PWD() {
            return MD5_LOGON_PWD;
        }

        public void setMD5_LOGON_PWD(String MD5_LOGON_PWD) {
            this.MD5_LOGON_PWD = MD5_LOGON_PWD;
        }

        public String getHOME_ADDR() {
            return HOME_ADDR;
        }

        public void setHOME_ADDR(String HOME_ADDR) {
            this.HOME_ADDR = HOME_ADDR;
        }

        public String getUSER_STATUS() {
            return USER_STATUS;
        }

        public void setUSER_STATUS(String USER_STATUS) {
            this.USER_STATUS = USER_STATUS;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getHIS_USER_ID() {
            return HIS_USER_ID;
        }

        public void setHIS_USER_ID(String HIS_USER_ID) {
            this.HIS_USER_ID = HIS_USER_ID;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getIS_ACTIVE() {
            return IS_ACTIVE;
        }

        public void setIS_ACTIVE(String IS_ACTIVE) {
            this.IS_ACTIVE = IS_ACTIVE;
        }

        public String getLOGON_PWD() {
            return LOGON_PWD;
        }

        public void setLOGON_PWD(String LOGON_PWD) {
            this.LOGON_PWD = LOGON_PWD;
        }

        public String getUSER_UNIQUE_ID() {
            return USER_UNIQUE_ID;
        }

        public void setUSER_UNIQUE_ID(String USER_UNIQUE_ID) {
            this.USER_UNIQUE_ID = USER_UNIQUE_ID;
        }

        public String getLOGON_ACCT() {
            return LOGON_ACCT;
        }

        public void setLOGON_ACCT(String LOGON_ACCT) {
            this.LOGON_ACCT = LOGON_ACCT;
        }

        public String getNAME_CN() {
            return NAME_CN;
        }

        public void setNAME_CN(String NAME_CN) {
            this.NAME_CN = NAME_CN;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getUSER_TYPE_ID() {
            return USER_TYPE_ID;
        }

        public void setUSER_TYPE_ID(String USER_TYPE_ID) {
            this.USER_TYPE_ID = USER_TYPE_ID;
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

        public String getIS_OPEN_ORDER() {
            return IS_OPEN_ORDER;
        }

        public void setIS_OPEN_ORDER(String IS_OPEN_ORDER) {
            this.IS_OPEN_ORDER = IS_OPEN_ORDER;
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

        public String getOTHERCARD_TYPE_ID() {
            return OTHERCARD_TYPE_ID;
        }

        public void setOTHERCARD_TYPE_ID(String OTHERCARD_TYPE_ID) {
            this.OTHERCARD_TYPE_ID = OTHERCARD_TYPE_ID;
        }

        public String getNICK_NAME() {
            return NICK_NAME;
        }

        public void setNICK_NAME(String NICK_NAME) {
            this.NICK_NAME = NICK_NAME;
        }

        public String getPERSONAL_PROFILE() {
            return PERSONAL_PROFILE;
        }

        public void setPERSONAL_PROFILE(String PERSONAL_PROFILE) {
            this.PERSONAL_PROFILE = PERSONAL_PROFILE;
        }

        public String getOTHERCARD_NUMBER() {
            return OTHERCARD_NUMBER;
        }

        public void setOTHERCARD_NUMBER(String OTHERCARD_NUMBER) {
            this.OTHERCARD_NUMBER = OTHERCARD_NUMBER;
        }

        public String getBIRTH() {
            return BIRTH;
        }

        public void setBIRTH(String BIRTH) {
            this.BIRTH = BIRTH;
        }

        public String getHOME_TEL() {
            return HOME_TEL;
        }

        public void setHOME_TEL(String HOME_TEL) {
            this.HOME_TEL = HOME_TEL;
        }

        public String getE_MAIL() {
            return E_MAIL;
        }

        public void setE_MAIL(String E_MAIL) {
            this.E_MAIL = E_MAIL;
        }

        public String getRESIDE_CITY() {
            return RESIDE_CITY;
        }

        public void setRESIDE_CITY(String RESIDE_CITY) {
            this.RESIDE_CITY = RESIDE_CITY;
        }

        public String getOPERATOR() {
            return OPERATOR;
        }

        public void setOPERATOR(String OPERATOR) {
            this.OPERATOR = OPERATOR;
        }

        public String getICON_URL() {
            return ICON_URL;
        }

        public void setICON_URL(String ICON_URL) {
            this.ICON_URL = ICON_URL;
        }

        public String getIS_CERT() {
            return IS_CERT;
        }

        public void setIS_CERT(String IS_CERT) {
            this.IS_CERT = IS_CERT;
        }

        public String getWEDLOCK() {
            return WEDLOCK;
        }

        public void setWEDLOCK(String WEDLOCK) {
            this.WEDLOCK = WEDLOCK;
        }

        public String getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(String ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        /**
         * Factory Android uses to recreate UsersBean objects from a parcel; newArray only
         * allocates the array, leaving every slot null.
         */
        public static final Creator<UsersBean> CREATOR = new Creator<UsersBean>() {
            @Override
            public UsersBean createFromParcel(Parcel source) {
                return new UsersBean(source);
            }

            @Override
            public UsersBean[] newArray(int size) {
                return new UsersBean[size];
            }
        };

        /**
         * Used by InitActivity to build display rows; every field starts as null until a setter
         * runs.
         */
        public UsersBean() {
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the flattened form holds no special objects such as file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.MD5_LOGON_PWD);
            dest.writeString(this.HOME_ADDR);
            dest.writeString(this.USER_STATUS);
            dest.writeString(this.SEX);
            dest.writeString(this.HIS_USER_ID);
            dest.writeString(this.USER_ID);
            dest.writeString(this.IS_ACTIVE);
            dest.writeString(this.LOGON_PWD);
            dest.writeString(this.USER_UNIQUE_ID);
            dest.writeString(this.LOGON_ACCT);
            dest.writeString(this.NAME_CN);
            dest.writeString(this.STATUS);
            dest.writeString(this.USER_TYPE_ID);
            dest.writeString(this.OP_TIME);
            dest.writeString(this.CREATE_TIME);
            dest.writeString(this.IS_OPEN_ORDER);
            dest.writeString(this.ID_CARD);
            dest.writeString(this.MOBILE);
            dest.writeString(this.OTHERCARD_TYPE_ID);
            dest.writeString(this.NICK_NAME);
            dest.writeString(this.PERSONAL_PROFILE);
            dest.writeString(this.OTHERCARD_NUMBER);
            dest.writeString(this.BIRTH);
            dest.writeString(this.HOME_TEL);
            dest.writeString(this.E_MAIL);
            dest.writeString(this.RESIDE_CITY);
            dest.writeString(this.OPERATOR);
            dest.writeString(this.ICON_URL);
            dest.writeString(this.IS_CERT);
            dest.writeString(this.WEDLOCK);
            dest.writeString(this.ORG_ID);
            // This trailing MOBILE is matched by the last read in the Parcel constructor. Adding,
            // removing or moving a write here needs the same change there to keep the positions
            // aligned.
            dest.writeString(this.MOBILE);
        }

        /**
         * Reads back the 32 strings in exactly the order writeToParcel wrote them; a null written
         * by writeString comes back as null from readString.
         */
        protected UsersBean(Parcel in) {
            this.MD5_LOGON_PWD = in.readString();
            this.HOME_ADDR = in.readString();
            this.USER_STATUS = in.readString();
            this.SEX = in.readString();
            this.HIS_USER_ID = in.readString();
            this.USER_ID = in.readString();
            this.IS_ACTIVE = in.readString();
            this.LOGON_PWD = in.readString();
            this.USER_UNIQUE_ID = in.readString();
            this.LOGON_ACCT = in.readString();
            this.NAME_CN = in.readString();
            this.STATUS = in.readString();
            this.USER_TYPE_ID = in.readString();
            this.OP_TIME = in.readString();
            this.CREATE_TIME = in.readString();
            this.IS_OPEN_ORDER = in.readString();
            this.ID_CARD = in.readString();
            this.MOBILE = in.readString();
            this.OTHERCARD_TYPE_ID = in.readString();
            this.NICK_NAME = in.readString();
            this.PERSONAL_PROFILE = in.readString();
            this.OTHERCARD_NUMBER = in.readString();
            this.BIRTH = in.readString();
            this.HOME_TEL = in.readString();
            this.E_MAIL = in.readString();
            this.RESIDE_CITY = in.readString();
            this.OPERATOR = in.readString();
            this.ICON_URL = in.readString();
            this.IS_CERT = in.readString();
            this.WEDLOCK = in.readString();
            this.ORG_ID = in.readString();
            // Reads the second MOBILE copy, replacing the value read earlier with the one written
            // last.
            this.MOBILE = in.readString();
        }

        /**
         * InitActivity counts a row as chosen only when this equals "1"; null or any other value
         * counts as unchosen.
         */
        public String getIS_CHECK() {
            return IS_CHECK;
        }

        /**
         * InitActivity sets only "1" or "0" here, and its fallback rewrites every row so that at
         * most one row holds "1".
         */
        public void setIS_CHECK(String IS_CHECK) {
            this.IS_CHECK = IS_CHECK;
        }
    }
}
