/*
 * Holds the reply of a user-info lookup: two status strings, result and info, plus a nested
 * UserInfoBean of account fields. Every member is a plain getter and setter pair with no checks,
 * conversions or defaults, so each field stays null until something sets it. The nested bean is
 * static, so a caller can create and fill it without an outer instance and attach it through
 * setUserInfo.
 */
package com.garvevo.Regionalization.service.reg.userinfo.bean;

public class GetUserInfoResult {

	/**
	 * Kept as a raw String, so callers compare it as text; nothing here checks or limits its
	 * value.
	 */
	private String result;
	/**
	 * Null until setUserInfo runs; getUserInfo hands back the same object, so changes to it show
	 * through this result.
	 */
	private UserInfoBean userInfo;
	/**
	 * A second free-text string next to result; the two are stored separately and neither is
	 * derived from the other.
	 */
	private String info;
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public UserInfoBean getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(UserInfoBean userInfo) {
		this.userInfo = userInfo;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	/**
	 * Every field is a String, including the time, birth and flag fields, so any parsing or format
	 * checks fall to the code that reads these values.
	 */
	public static class UserInfoBean {

		/**
		 * Field names keep upper case with underscores, and each getter and setter appends the
		 * name exactly, so renaming a field means renaming both accessors to match.
		 */
		private String MD5_LOGON_PWD;
		private String HOME_ADDR;
		private String OTHERCARD_TYPE_ID;
		private String USER_STATUS;
		private String SEX;
		private String HIS_USER_ID;
		private String USER_ID;
		private String NICK_NAME;
		private String IS_ACTIVE;
		/**
		 * LOGON_PWD and MD5_LOGON_PWD are independent fields; setting one never updates or clears
		 * the other.
		 */
		private String LOGON_PWD;
		private String USER_UNIQUE_ID;
		private String LOGON_ACCT;
		private String STATUS;
		private String USER_TYPE_ID;
		private String OP_TIME;
		private String OTHERCARD_NUMBER;
		private String CREATE_TIME;
		private String BIRTH;
		private String HOME_TEL;
		private String E_MAIL;
		private String NAME_CN;
		private String RESIDE_CITY;
		private String ICON_URL;
		private String RN;
		/**
		 * IS_OPEN_ORDER and IS_ACTIVE are text, not booleans, so a check on them compares strings.
		 */
		private String IS_OPEN_ORDER;
		private String ID_CARD;
		private String MOBILE;
		public String getMD5_LOGON_PWD() {
			return MD5_LOGON_PWD;
		}
		public void setMD5_LOGON_PWD(String mD5_LOGON_PWD) {
			// The parameter differs from the field only in the case of its first letter, so the
			// unqualified name on the left is the field; giving the parameter the field's exact
			// name would turn this into a self-assignment.
			MD5_LOGON_PWD = mD5_LOGON_PWD;
		}
		public String getHOME_ADDR() {
			return HOME_ADDR;
		}
		public void setHOME_ADDR(String hOME_ADDR) {
			HOME_ADDR = hOME_ADDR;
		}
		public String getOTHERCARD_TYPE_ID() {
			return OTHERCARD_TYPE_ID;
		}
		public void setOTHERCARD_TYPE_ID(String oTHERCARD_TYPE_ID) {
			OTHERCARD_TYPE_ID = oTHERCARD_TYPE_ID;
		}
		public String getUSER_STATUS() {
			return USER_STATUS;
		}
		public void setUSER_STATUS(String uSER_STATUS) {
			USER_STATUS = uSER_STATUS;
		}
		public String getSEX() {
			return SEX;
		}
		public void setSEX(String sEX) {
			SEX = sEX;
		}
		public String getHIS_USER_ID() {
			return HIS_USER_ID;
		}
		public void setHIS_USER_ID(String hIS_USER_ID) {
			HIS_USER_ID = hIS_USER_ID;
		}
		public String getUSER_ID() {
			return USER_ID;
		}
		public void setUSER_ID(String uSER_ID) {
			USER_ID = uSER_ID;
		}
		public String getNICK_NAME() {
			return NICK_NAME;
		}
		public void setNICK_NAME(String nICK_NAME) {
			NICK_NAME = nICK_NAME;
		}
		public String getIS_ACTIVE() {
			return IS_ACTIVE;
		}
		public void setIS_ACTIVE(String iS_ACTIVE) {
			IS_ACTIVE = iS_ACTIVE;
		}
		public String getLOGON_PWD() {
			return LOGON_PWD;
		}
		public void setLOGON_PWD(String lOGON_PWD) {
			LOGON_PWD = lOGON_PWD;
		}
		public String getUSER_UNIQUE_ID() {
			return USER_UNIQUE_ID;
		}
		public void setUSER_UNIQUE_ID(String uSER_UNIQUE_ID) {
			USER_UNIQUE_ID = uSER_UNIQUE_ID;
		}
		public String getLOGON_ACCT() {
			return LOGON_ACCT;
		}
		public void setLOGON_ACCT(String lOGON_ACCT) {
			LOGON_ACCT = lOGON_ACCT;
		}
		public String getSTATUS() {
			return STATUS;
		}
		public void setSTATUS(String sTATUS) {
			STATUS = sTATUS;
		}
		public String getUSER_TYPE_ID() {
			return USER_TYPE_ID;
		}
		public void setUSER_TYPE_ID(String uSER_TYPE_ID) {
			USER_TYPE_ID = uSER_TYPE_ID;
		}
		public String getOP_TIME() {
			return OP_TIME;
		}
		public void setOP_TIME(String oP_TIME) {
			OP_TIME = oP_TIME;
		}
		public String getOTHERCARD_NUMBER() {
			return OTHERCARD_NUMBER;
		}
		public void setOTHERCARD_NUMBER(String oTHERCARD_NUMBER) {
			OTHERCARD_NUMBER = oTHERCARD_NUMBER;
		}
		public String getCREATE_TIME() {
			return CREATE_TIME;
		}
		public void setCREATE_TIME(String cREATE_TIME) {
			CREATE_TIME = cREATE_TIME;
		}
		public String getBIRTH() {
			return BIRTH;
		}
		public void setBIRTH(String bIRTH) {
			BIRTH = bIRTH;
		}
		public String getHOME_TEL() {
			return HOME_TEL;
		}
		public void setHOME_TEL(String hOME_TEL) {
			HOME_TEL = hOME_TEL;
		}
		public String getE_MAIL() {
			return E_MAIL;
		}
		public void setE_MAIL(String e_MAIL) {
			E_MAIL = e_MAIL;
		}
		public String getNAME_CN() {
			return NAME_CN;
		}
		public void setNAME_CN(String nAME_CN) {
			NAME_CN = nAME_CN;
		}
		public String getRESIDE_CITY() {
			return RESIDE_CITY;
		}
		public void setRESIDE_CITY(String rESIDE_CITY) {
			RESIDE_CITY = rESIDE_CITY;
		}
		public String getICON_URL() {
			return ICON_URL;
		}
		public void setICON_URL(String iCON_URL) {
			ICON_URL = iCON_URL;
		}
		public String getRN() {
			return RN;
		}
		public void setRN(String rN) {
			RN = rN;
		}
		public String getIS_OPEN_ORDER() {
			return IS_OPEN_ORDER;
		}
		public void setIS_OPEN_ORDER(String iS_OPEN_ORDER) {
			IS_OPEN_ORDER = iS_OPEN_ORDER;
		}
		public String getID_CARD() {
			return ID_CARD;
		}
		public void setID_CARD(String iD_CARD) {
			ID_CARD = iD_CARD;
		}
		public String getMOBILE() {
			return MOBILE;
		}
		public void setMOBILE(String mOBILE) {
			MOBILE = mOBILE;
		}

	}
}
