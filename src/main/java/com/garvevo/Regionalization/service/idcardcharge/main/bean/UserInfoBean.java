/*
 * Holds one user's account and profile record as 26 String fields, any of which may be null, and
 * lets Android pass it between components as a Parcelable. Values go in through the setters or the
 * parcel constructor and come out through the getters. writeToParcel flattens the fields in one
 * fixed order, and CREATOR rebuilds an instance by reading them back in that same order, so the
 * two lists must stay aligned.
 */
package com.garvevo.Regionalization.service.idcardcharge.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable so an instance can travel in an Intent extra or a Bundle; the class has no
 * logic besides storage and serialization.
 */
public class UserInfoBean implements Parcelable{

		/**
		 * Every value, including times, flags and IDs, is kept as a String, so callers compare or
		 * parse them themselves. The declaration order here is the same order used by
		 * writeToParcel and the Parcel constructor.
		 */
		private String LOGON_PWD;
		private String MD5_LOGON_PWD;
		private String CREATE_TIME;
		private String USER_UNIQUE_ID;
		private String OTHERCARD_TYPE_ID;
		private String LOGON_ACCT;
		private String ICON_URL;
		private String HIS_USER_ID;
		private String ID_CARD;
		private String IS_CERT;
		private String SEX;
		private String NAME_CN;
		private String IS_OPEN_ORDER;
		private String USER_ID;
		private String LAST_LOGIN_TIME;
		private String OTHERCARD_NUMBER;
		private String HOME_ADDR;
		private String BIRTH;
		private String NICK_NAME;
		private String USER_TYPE_ID;
		private String IS_ACTIVE;
		private String OP_TIME;
		private String MOBILE;
		private String RESIDE_CITY;
		private String USER_STATUS;
		private String E_MAIL;

		/**
		 * The empty constructor leaves every field null, and any getter returns null until a
		 * setter fills that field.
		 */
		public UserInfoBean() {
		}

		/**
		 * Reads 26 strings strictly in the order writeToParcel wrote them. The Parcel stores no
		 * field names, so one dropped or swapped line shifts every later value. For example,
		 * removing the ICON_URL read would load the icon value into HIS_USER_ID and push each
		 * following field one place along. A null written by writeString is read back as null.
		 */
		protected UserInfoBean(Parcel in) {
			LOGON_PWD = in.readString();
			MD5_LOGON_PWD = in.readString();
			CREATE_TIME = in.readString();
			USER_UNIQUE_ID = in.readString();
			OTHERCARD_TYPE_ID = in.readString();
			LOGON_ACCT = in.readString();
			ICON_URL = in.readString();
			HIS_USER_ID = in.readString();
			ID_CARD = in.readString();
			IS_CERT = in.readString();
			SEX = in.readString();
			NAME_CN = in.readString();
			IS_OPEN_ORDER = in.readString();
			USER_ID = in.readString();
			LAST_LOGIN_TIME = in.readString();
			OTHERCARD_NUMBER = in.readString();
			HOME_ADDR = in.readString();
			BIRTH = in.readString();
			NICK_NAME = in.readString();
			USER_TYPE_ID = in.readString();
			IS_ACTIVE = in.readString();
			OP_TIME = in.readString();
			MOBILE = in.readString();
			RESIDE_CITY = in.readString();
			USER_STATUS = in.readString();
			E_MAIL = in.readString();
		}

		/**
		 * Android finds this public static field by the name CREATOR when it rebuilds instances.
		 * createFromParcel delegates to the protected constructor, and newArray returns an array
		 * of the requested size filled with nulls.
		 */
		public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
			@Override
			public UserInfoBean createFromParcel(Parcel in) {
				return new UserInfoBean(in);
			}

			@Override
			public UserInfoBean[] newArray(int size) {
				return new UserInfoBean[size];
			}
		};

		/**
		 * The accessors below store and return references exactly as given, with no checks,
		 * trimming or defaults, so a null or empty value set here is what gets parcelled.
		 */
		public String getLOGON_PWD() {
			return LOGON_PWD;
		}

		public void setLOGON_PWD(String LOGON_PWD) {
			this.LOGON_PWD = LOGON_PWD;
		}

		public String getMD5_LOGON_PWD() {
			return MD5_LOGON_PWD;
		}

		public void setMD5_LOGON_PWD(String MD5_LOGON_PWD) {
			this.MD5_LOGON_PWD = MD5_LOGON_PWD;
		}

		public String getCREATE_TIME() {
			return CREATE_TIME;
		}

		public void setCREATE_TIME(String CREATE_TIME) {
			this.CREATE_TIME = CREATE_TIME;
		}

		public String getUSER_UNIQUE_ID() {
			return USER_UNIQUE_ID;
		}

		public void setUSER_UNIQUE_ID(String USER_UNIQUE_ID) {
			this.USER_UNIQUE_ID = USER_UNIQUE_ID;
		}

		public String getOTHERCARD_TYPE_ID() {
			return OTHERCARD_TYPE_ID;
		}

		public void setOTHERCARD_TYPE_ID(String OTHERCARD_TYPE_ID) {
			this.OTHERCARD_TYPE_ID = OTHERCARD_TYPE_ID;
		}

		public String getLOGON_ACCT() {
			return LOGON_ACCT;
		}

		public void setLOGON_ACCT(String LOGON_ACCT) {
			this.LOGON_ACCT = LOGON_ACCT;
		}

		public String getICON_URL() {
			return ICON_URL;
		}

		public void setICON_URL(String ICON_URL) {
			this.ICON_URL = ICON_URL;
		}

		public String getHIS_USER_ID() {
			return HIS_USER_ID;
		}

		public void setHIS_USER_ID(String HIS_USER_ID) {
			this.HIS_USER_ID = HIS_USER_ID;
		}

		public String getID_CARD() {
			return ID_CARD;
		}

		public void setID_CARD(String ID_CARD) {
			this.ID_CARD = ID_CARD;
		}

		public String getIS_CERT() {
			return IS_CERT;
		}

		public void setIS_CERT(String IS_CERT) {
			this.IS_CERT = IS_CERT;
		}

		public String getSEX() {
			return SEX;
		}

		public void setSEX(String SEX) {
			this.SEX = SEX;
		}

		public String getNAME_CN() {
			return NAME_CN;
		}

		public void setNAME_CN(String NAME_CN) {
			this.NAME_CN = NAME_CN;
		}

		public String getIS_OPEN_ORDER() {
			return IS_OPEN_ORDER;
		}

		public void setIS_OPEN_ORDER(String IS_OPEN_ORDER) {
			this.IS_OPEN_ORDER = IS_OPEN_ORDER;
		}

		public String getUSER_ID() {
			return USER_ID;
		}

		public void setUSER_ID(String USER_ID) {
			this.USER_ID = USER_ID;
		}

		public String getLAST_LOGIN_TIME() {
			return LAST_LOGIN_TIME;
		}

		public void setLAST_LOGIN_TIME(String LAST_LOGIN_TIME) {
			this.LAST_LOGIN_TIME = LAST_LOGIN_TIME;
		}

		public String getOTHERCARD_NUMBER() {
			return OTHERCARD_NUMBER;
		}

		public void setOTHERCARD_NUMBER(String OTHERCARD_NUMBER) {
			this.OTHERCARD_NUMBER = OTHERCARD_NUMBER;
		}

		public String getHOME_ADDR() {
			return HOME_ADDR;
		}

		public void setHOME_ADDR(String HOME_ADDR) {
			this.HOME_ADDR = HOME_ADDR;
		}

		public String getBIRTH() {
			return BIRTH;
		}

		public void setBIRTH(String BIRTH) {
			this.BIRTH = BIRTH;
		}

		public String getNICK_NAME() {
			return NICK_NAME;
		}

		public void setNICK_NAME(String NICK_NAME) {
			this.NICK_NAME = NICK_NAME;
		}

		public String getUSER_TYPE_ID() {
			return USER_TYPE_ID;
		}

		public void setUSER_TYPE_ID(String USER_TYPE_ID) {
			this.USER_TYPE_ID = USER_TYPE_ID;
		}

		public String getIS_ACTIVE() {
			return IS_ACTIVE;
		}

		public void setIS_ACTIVE(String IS_ACTIVE) {
			this.IS_ACTIVE = IS_ACTIVE;
		}

		public String getOP_TIME() {
			return OP_TIME;
		}

		public void setOP_TIME(String OP_TIME) {
			this.OP_TIME = OP_TIME;
		}

		public String getMOBILE() {
			return MOBILE;
		}

		public void setMOBILE(String MOBILE) {
			this.MOBILE = MOBILE;
		}

		public String getRESIDE_CITY() {
			return RESIDE_CITY;
		}

		public void setRESIDE_CITY(String RESIDE_CITY) {
			this.RESIDE_CITY = RESIDE_CITY;
		}

		public String getUSER_STATUS() {
			return USER_STATUS;
		}

		public void setUSER_STATUS(String USER_STATUS) {
			this.USER_STATUS = USER_STATUS;
		}

		public String getE_MAIL() {
			return E_MAIL;
		}

		public void setE_MAIL(String E_MAIL) {
			this.E_MAIL = E_MAIL;
		}

		/**
		 * Returns 0 because the parcel holds only strings and no file descriptors.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(LOGON_PWD);
			dest.writeString(MD5_LOGON_PWD);
			dest.writeString(CREATE_TIME);
			dest.writeString(USER_UNIQUE_ID);
			dest.writeString(OTHERCARD_TYPE_ID);
			dest.writeString(LOGON_ACCT);
			dest.writeString(ICON_URL);
			dest.writeString(HIS_USER_ID);
			dest.writeString(ID_CARD);
			dest.writeString(IS_CERT);
			dest.writeString(SEX);
			dest.writeString(NAME_CN);
			dest.writeString(IS_OPEN_ORDER);
			dest.writeString(USER_ID);
			dest.writeString(LAST_LOGIN_TIME);
			dest.writeString(OTHERCARD_NUMBER);
			dest.writeString(HOME_ADDR);
			dest.writeString(BIRTH);
			dest.writeString(NICK_NAME);
			dest.writeString(USER_TYPE_ID);
			dest.writeString(IS_ACTIVE);
			dest.writeString(OP_TIME);
			dest.writeString(MOBILE);
			dest.writeString(RESIDE_CITY);
			dest.writeString(USER_STATUS);
			dest.writeString(E_MAIL);
		}
	}
