/*
 * Wraps one UserInfoBean in a BaseResult subtype, so a single user record travels with the
 * result's base fields. The nested bean is a flat holder whose getters and setters store and
 * return each value unchanged, with no validation, conversion or defaults beyond Java's own. Field
 * names are upper-case with underscores and are kept as they stand. Ids, flags and times come in a
 * mix of types, so each field's declared type decides how callers must read it.
 */
package com.garvevo.bean.result;

public class UserBeanResult extends BaseResult<UserBeanResult>{

	private UserInfoBean userInfo;

	public UserInfoBean getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfoBean userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * Static nested, so it can be created on its own; the int and long fields default to 0 when
	 * never set, so an unset value cannot be told apart from a real 0.
	 */
	public static class UserInfoBean {

		/**
		 * Both password fields are stored exactly as set; this class neither hashes nor compares
		 * them.
		 */
		private String MD5_LOGON_PWD;
		private String HOME_ADDR;
		private String USER_STATUS;
		private int SEX;
		/**
		 * HIS_USER_ID is a String while USER_ID just below is an int, so the two ids cannot be
		 * compared without converting one of them.
		 */
		private String HIS_USER_ID;
		private int USER_ID;
		private String NICK_NAME;
		/**
		 * IS_ACTIVE, USER_STATUS and STATUS are Strings, so any check on them compares text; they
		 * are separate fields and nothing here keeps them consistent.
		 */
		private String IS_ACTIVE;
		private String LOGON_PWD;
		private String USER_UNIQUE_ID;
		private String LOGON_ACCT;
		private String STATUS;
		private String PERSONAL_PROFILE;
		private int USER_TYPE_ID;
		/**
		 * OP_TIME, CREATE_TIME and BIRTH are raw Strings; no date parsing or format check happens
		 * in this class.
		 */
		private String OP_TIME;
		private String CREATE_TIME;
		private String BIRTH;
		private String HOME_TEL;
		private String E_MAIL;
		private String NAME_CN;
		private int RESIDE_CITY;
		/**
		 * OPERATOR is the only long field; the other numeric fields are int.
		 */
		private long OPERATOR;
        //用户头像字段
		private String ICON_URL;
        //用户实名认证状态标识
		private String IS_CERT;
		private int RN;
        /**
         * IS_OPEN_ORDER is a String flag like IS_CERT, so callers compare its text.
         */
        private String IS_OPEN_ORDER;
        //用户的身份证号
		private String ID_CARD;
		private int WEDLOCK;
		private String MOBILE;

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

		public int getSEX() {
			return SEX;
		}

		public void setSEX(int SEX) {
			this.SEX = SEX;
		}

		public String getHIS_USER_ID() {
			return HIS_USER_ID;
		}

		public void setHIS_USER_ID(String HIS_USER_ID) {
			this.HIS_USER_ID = HIS_USER_ID;
		}

		public int getUSER_ID() {
			return USER_ID;
		}

		public void setUSER_ID(int USER_ID) {
			this.USER_ID = USER_ID;
		}

		public String getNICK_NAME() {
			return NICK_NAME;
		}

		public void setNICK_NAME(String NICK_NAME) {
			this.NICK_NAME = NICK_NAME;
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

		public String getSTATUS() {
			return STATUS;
		}

		public void setSTATUS(String STATUS) {
			this.STATUS = STATUS;
		}

		public String getPERSONAL_PROFILE() {
			return PERSONAL_PROFILE;
		}

		public void setPERSONAL_PROFILE(String PERSONAL_PROFILE) {
			this.PERSONAL_PROFILE = PERSONAL_PROFILE;
		}

		public int getUSER_TYPE_ID() {
			return USER_TYPE_ID;
		}

		public void setUSER_TYPE_ID(int USER_TYPE_ID) {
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

		public String getNAME_CN() {
			return NAME_CN;
		}

		public void setNAME_CN(String NAME_CN) {
			this.NAME_CN = NAME_CN;
		}

		public int getRESIDE_CITY() {
			return RESIDE_CITY;
		}

		public void setRESIDE_CITY(int RESIDE_CITY) {
			this.RESIDE_CITY = RESIDE_CITY;
		}

		public long getOPERATOR() {
			return OPERATOR;
		}

		public void setOPERATOR(long OPERATOR) {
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

		public int getRN() {
			return RN;
		}

		public void setRN(int RN) {
			this.RN = RN;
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

		public int getWEDLOCK() {
			return WEDLOCK;
		}

		public void setWEDLOCK(int WEDLOCK) {
			this.WEDLOCK = WEDLOCK;
		}

		public String getMOBILE() {
			return MOBILE;
		}

		public void setMOBILE(String MOBILE) {
			this.MOBILE = MOBILE;
		}
	}
}
