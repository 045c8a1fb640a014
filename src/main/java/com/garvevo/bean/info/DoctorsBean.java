/*
 * Holds a flat set of mutable fields, mostly strings plus a number of int values and one long,
 * each read and written through a plain getter and setter pair, and lets Android pass the whole
 * object between components as a Parcelable. writeToParcel flattens every field into a Parcel in
 * one fixed sequence, and the protected Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence. Because a Parcel carries no field names, those two methods share an
 * implicit layout: any field added, removed or retyped must change in both at the same position,
 * or every value after it lands in the wrong field.
 */
package com.garvevo.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorsBean implements Parcelable {

	/**
	 * String fields start as null and int or long fields as 0 until a setter or the Parcel
	 * constructor assigns them, so a caller cannot tell an unset number from a real zero.
	 */
	private String ORG_NATURE;
	private String ORG_NAME;
	private String IS_TOP;
	private String STAFF_UNIQUE_ID;
	private int STAFF_TYPE_ID;
	private int RN;
	/**
	 * OPERATOR is the only long field, so it is the one value moved with writeLong and readLong;
	 * changing its type means changing both of those calls together to keep the Parcel layout
	 * aligned.
	 */
	private long OPERATOR;
	private int AREA_ID;
	private String STAFF_CODE;
	private String STATUS;
	private String GOOT_AT;// 特长
	private String HAS_DUTY;
	private int REG_NUM;
	private String ORG_GRADE_NAME;
	private int SEX;
	private String PRODUCT_ID_2;
	private String PRODUCT_ID_3;
	private String STAFF_NAME;// 名字
	private String IS_CONSULT;
	private String PRODUCT_ID_1;
	private String STAFF_TYPE_NAME;// 等级
	private int AVGTIME;
	private String STAFF_REMARK;
	private String PRODUCT_ID_4;
	private String PRODUCT_ID_5;
	private String ORG_ID;
	private String OP_TIME;
	private int SORT_RANK;
	private String STAFF_ID;
	private String DEP_ID;
	private String STAFF_ICON;// 头像
	private String DEP_NAME;
	private String PARENT_DEP_NAME;
	private String TEMPORARY;
	private String DISCOUNT_4;
	private String DISCOUNT_2;
	private String DISCOUNT_3;
	private String RATES_PRICE_2;
	private String RATES_PRICE_4;
	private String LOGON_ACCT;
	private String HOME_TEL;
	private String STAFF_DESC;// 简介
	private String STATUS_1;
	private String STATUS_2;
	private String STATUS_3;
	private String STATUS_4;
	private String USER_ID;
	private String STATUS_0;
	private String STATUS_5;
	private String STATUS_6;
	private String DISCOUNT_1;
	private int EV_NUM;
	private String RATES_PRICE_1;
	private int DUTY_DATE_NUM;// 出诊次数
	private int BIRTH_CITY;
	private String STAFF_LABLE;// 专长
	private String ADDR_ID;
	private String SPELLING;
	private String OPERATOR_SRC;
	private String HOME_ADDR;
	private int MONEY_BAG;
	private String TEMPORARY_EXPIRE;
	private String NOTICE_VALIDITY;
	private String DEFAULT_NOTICE;
	private int FOLK;
	private int RESIDE_CITY;
	private int WEDLOCK;
	/**
	 * concernNum and CONCERN_NUM, declared a few lines below, are two separate int fields with
	 * separate accessor pairs and separate Parcel slots; a value set through setConcernNum is not
	 * visible through getCONCERN_NUM, and the reverse also holds.
	 */
	private int concernNum;

	/**
	 * Returns CONCERN_NUM, not concernNum; getConcernNum further down reads the other field.
	 */
	public int getCONCERN_NUM() {
		return CONCERN_NUM;
	}

	public void setCONCERN_NUM(int CONCERN_NUM) {
		this.CONCERN_NUM = CONCERN_NUM;
	}

	/**
	 * Declared after its accessors, which Java allows since field resolution does not depend on
	 * position; its Parcel slot is fixed as the one right after concernNum.
	 */
	private int CONCERN_NUM;

	public String getNOTICE_VALIDITY() {
		return NOTICE_VALIDITY;
	}

	public String getDEFAULT_NOTICE() {
		return DEFAULT_NOTICE;
	}

	public void setDEFAULT_NOTICE(String DEFAULT_NOTICE) {
		this.DEFAULT_NOTICE = DEFAULT_NOTICE;
	}

	public void setNOTICE_VALIDITY(String NOTICE_VALIDITY) {
		this.NOTICE_VALIDITY = NOTICE_VALIDITY;
	}

	/**
	 * Accessors from here on are direct field reads and writes with no validation or null checks;
	 * a setter accepts null for strings and any int or long, including negatives.
	 */
	public String getORG_NATURE() {
		return ORG_NATURE;
	}

	public void setORG_NATURE(String ORG_NATURE) {
		this.ORG_NATURE = ORG_NATURE;
	}

	public String getORG_NAME() {
		return ORG_NAME;
	}

	public void setORG_NAME(String ORG_NAME) {
		this.ORG_NAME = ORG_NAME;
	}

	public String getIS_TOP() {
		return IS_TOP;
	}

	public void setIS_TOP(String IS_TOP) {
		this.IS_TOP = IS_TOP;
	}

	public String getSTAFF_UNIQUE_ID() {
		return STAFF_UNIQUE_ID;
	}

	public void setSTAFF_UNIQUE_ID(String STAFF_UNIQUE_ID) {
		this.STAFF_UNIQUE_ID = STAFF_UNIQUE_ID;
	}

	public int getSTAFF_TYPE_ID() {
		return STAFF_TYPE_ID;
	}

	public void setSTAFF_TYPE_ID(int STAFF_TYPE_ID) {
		this.STAFF_TYPE_ID = STAFF_TYPE_ID;
	}

	public int getRN() {
		return RN;
	}

	public void setRN(int RN) {
		this.RN = RN;
	}

	public long getOPERATOR() {
		return OPERATOR;
	}

	public void setOPERATOR(long OPERATOR) {
		this.OPERATOR = OPERATOR;
	}

	public int getAREA_ID() {
		return AREA_ID;
	}

	public void setAREA_ID(int AREA_ID) {
		this.AREA_ID = AREA_ID;
	}

	public String getSTAFF_CODE() {
		return STAFF_CODE;
	}

	public void setSTAFF_CODE(String STAFF_CODE) {
		this.STAFF_CODE = STAFF_CODE;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String STATUS) {
		this.STATUS = STATUS;
	}

	public String getGOOT_AT() {
		return GOOT_AT;
	}

	public void setGOOT_AT(String GOOT_AT) {
		this.GOOT_AT = GOOT_AT;
	}

	public String getHAS_DUTY() {
		return HAS_DUTY;
	}

	public void setHAS_DUTY(String HAS_DUTY) {
		this.HAS_DUTY = HAS_DUTY;
	}

	public int getREG_NUM() {
		return REG_NUM;
	}

	public void setREG_NUM(int REG_NUM) {
		this.REG_NUM = REG_NUM;
	}

	public String getORG_GRADE_NAME() {
		return ORG_GRADE_NAME;
	}

	public void setORG_GRADE_NAME(String ORG_GRADE_NAME) {
		this.ORG_GRADE_NAME = ORG_GRADE_NAME;
	}

	public int getSEX() {
		return SEX;
	}

	public void setSEX(int SEX) {
		this.SEX = SEX;
	}

	public String getPRODUCT_ID_2() {
		return PRODUCT_ID_2;
	}

	public void setPRODUCT_ID_2(String PRODUCT_ID_2) {
		this.PRODUCT_ID_2 = PRODUCT_ID_2;
	}

	public String getPRODUCT_ID_3() {
		return PRODUCT_ID_3;
	}

	public void setPRODUCT_ID_3(String PRODUCT_ID_3) {
		this.PRODUCT_ID_3 = PRODUCT_ID_3;
	}

	public String getSTAFF_NAME() {
		return STAFF_NAME;
	}

	public void setSTAFF_NAME(String STAFF_NAME) {
		this.STAFF_NAME = STAFF_NAME;
	}

	public String getIS_CONSULT() {
		return IS_CONSULT;
	}

	public void setIS_CONSULT(String IS_CONSULT) {
		this.IS_CONSULT = IS_CONSULT;
	}

	public String getPRODUCT_ID_1() {
		return PRODUCT_ID_1;
	}

	public void setPRODUCT_ID_1(String PRODUCT_ID_1) {
		this.PRODUCT_ID_1 = PRODUCT_ID_1;
	}

	public String getSTAFF_TYPE_NAME() {
		return STAFF_TYPE_NAME;
	}

	public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME) {
		this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
	}

	public int getAVGTIME() {
		return AVGTIME;
	}

	public void setAVGTIME(int AVGTIME) {
		this.AVGTIME = AVGTIME;
	}

	public String getSTAFF_REMARK() {
		return STAFF_REMARK;
	}

	public void setSTAFF_REMARK(String STAFF_REMARK) {
		this.STAFF_REMARK = STAFF_REMARK;
	}

	public String getPRODUCT_ID_4() {
		return PRODUCT_ID_4;
	}

	public void setPRODUCT_ID_4(String PRODUCT_ID_4) {
		this.PRODUCT_ID_4 = PRODUCT_ID_4;
	}

	public String getPRODUCT_ID_5() {
		return PRODUCT_ID_5;
	}

	public void setPRODUCT_ID_5(String PRODUCT_ID_5) {
		this.PRODUCT_ID_5 = PRODUCT_ID_5;
	}

	public String getORG_ID() {
		return ORG_ID;
	}

	public void setORG_ID(String ORG_ID) {
		this.ORG_ID = ORG_ID;
	}

	public String getOP_TIME() {
		return OP_TIME;
	}

	public void setOP_TIME(String OP_TIME) {
		this.OP_TIME = OP_TIME;
	}

	public int getSORT_RANK() {
		return SORT_RANK;
	}

	public void setSORT_RANK(int SORT_RANK) {
		this.SORT_RANK = SORT_RANK;
	}

	public String getSTAFF_ID() {
		return STAFF_ID;
	}

	public void setSTAFF_ID(String STAFF_ID) {
		this.STAFF_ID = STAFF_ID;
	}

	public String getDEP_ID() {
		return DEP_ID;
	}

	public void setDEP_ID(String DEP_ID) {
		this.DEP_ID = DEP_ID;
	}

	public String getSTAFF_ICON() {
		return STAFF_ICON;
	}

	public void setSTAFF_ICON(String STAFF_ICON) {
		this.STAFF_ICON = STAFF_ICON;
	}

	public String getDEP_NAME() {
		return DEP_NAME;
	}

	public void setDEP_NAME(String DEP_NAME) {
		this.DEP_NAME = DEP_NAME;
	}

	public String getPARENT_DEP_NAME() {
		return PARENT_DEP_NAME;
	}

	public void setPARENT_DEP_NAME(String PARENT_DEP_NAME) {
		this.PARENT_DEP_NAME = PARENT_DEP_NAME;
	}

	public String getTEMPORARY() {
		return TEMPORARY;
	}

	public void setTEMPORARY(String TEMPORARY) {
		this.TEMPORARY = TEMPORARY;
	}

	public String getDISCOUNT_4() {
		return DISCOUNT_4;
	}

	public void setDISCOUNT_4(String DISCOUNT_4) {
		this.DISCOUNT_4 = DISCOUNT_4;
	}

	public String getDISCOUNT_2() {
		return DISCOUNT_2;
	}

	public void setDISCOUNT_2(String DISCOUNT_2) {
		this.DISCOUNT_2 = DISCOUNT_2;
	}

	public String getDISCOUNT_3() {
		return DISCOUNT_3;
	}

	public void setDISCOUNT_3(String DISCOUNT_3) {
		this.DISCOUNT_3 = DISCOUNT_3;
	}

	public String getRATES_PRICE_2() {
		return RATES_PRICE_2;
	}

	public void setRATES_PRICE_2(String RATES_PRICE_2) {
		this.RATES_PRICE_2 = RATES_PRICE_2;
	}

	public String getRATES_PRICE_4() {
		return RATES_PRICE_4;
	}

	public void setRATES_PRICE_4(String RATES_PRICE_4) {
		this.RATES_PRICE_4 = RATES_PRICE_4;
	}

	public String getLOGON_ACCT() {
		return LOGON_ACCT;
	}

	public void setLOGON_ACCT(String LOGON_ACCT) {
		this.LOGON_ACCT = LOGON_ACCT;
	}

	public String getHOME_TEL() {
		return HOME_TEL;
	}

	public void setHOME_TEL(String HOME_TEL) {
		this.HOME_TEL = HOME_TEL;
	}

	public String getSTAFF_DESC() {
		return STAFF_DESC;
	}

	public void setSTAFF_DESC(String STAFF_DESC) {
		this.STAFF_DESC = STAFF_DESC;
	}

	public String getSTATUS_1() {
		return STATUS_1;
	}

	public void setSTATUS_1(String STATUS_1) {
		this.STATUS_1 = STATUS_1;
	}

	public String getSTATUS_2() {
		return STATUS_2;
	}

	public void setSTATUS_2(String STATUS_2) {
		this.STATUS_2 = STATUS_2;
	}

	public String getSTATUS_3() {
		return STATUS_3;
	}

	public void setSTATUS_3(String STATUS_3) {
		this.STATUS_3 = STATUS_3;
	}

	public String getSTATUS_4() {
		return STATUS_4;
	}

	public void setSTATUS_4(String STATUS_4) {
		this.STATUS_4 = STATUS_4;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String USER_ID) {
		this.USER_ID = USER_ID;
	}

	public String getSTATUS_0() {
		return STATUS_0;
	}

	public void setSTATUS_0(String STATUS_0) {
		this.STATUS_0 = STATUS_0;
	}

	public String getSTATUS_5() {
		return STATUS_5;
	}

	public void setSTATUS_5(String STATUS_5) {
		this.STATUS_5 = STATUS_5;
	}

	public String getSTATUS_6() {
		return STATUS_6;
	}

	public void setSTATUS_6(String STATUS_6) {
		this.STATUS_6 = STATUS_6;
	}

	public String getDISCOUNT_1() {
		return DISCOUNT_1;
	}

	public void setDISCOUNT_1(String DISCOUNT_1) {
		this.DISCOUNT_1 = DISCOUNT_1;
	}

	public int getEV_NUM() {
		return EV_NUM;
	}

	public void setEV_NUM(int EV_NUM) {
		this.EV_NUM = EV_NUM;
	}

	public String getRATES_PRICE_1() {
		return RATES_PRICE_1;
	}

	public void setRATES_PRICE_1(String RATES_PRICE_1) {
		this.RATES_PRICE_1 = RATES_PRICE_1;
	}

	public int getDUTY_DATE_NUM() {
		return DUTY_DATE_NUM;
	}

	public void setDUTY_DATE_NUM(int DUTY_DATE_NUM) {
		this.DUTY_DATE_NUM = DUTY_DATE_NUM;
	}

	public int getBIRTH_CITY() {
		return BIRTH_CITY;
	}

	public void setBIRTH_CITY(int BIRTH_CITY) {
		this.BIRTH_CITY = BIRTH_CITY;
	}

	public String getSTAFF_LABLE() {
		return STAFF_LABLE;
	}

	public void setSTAFF_LABLE(String STAFF_LABLE) {
		this.STAFF_LABLE = STAFF_LABLE;
	}

	public String getADDR_ID() {
		return ADDR_ID;
	}

	public void setADDR_ID(String ADDR_ID) {
		this.ADDR_ID = ADDR_ID;
	}

	public String getSPELLING() {
		return SPELLING;
	}

	public void setSPELLING(String SPELLING) {
		this.SPELLING = SPELLING;
	}

	public String getOPERATOR_SRC() {
		return OPERATOR_SRC;
	}

	public void setOPERATOR_SRC(String OPERATOR_SRC) {
		this.OPERATOR_SRC = OPERATOR_SRC;
	}

	public String getHOME_ADDR() {
		return HOME_ADDR;
	}

	public void setHOME_ADDR(String HOME_ADDR) {
		this.HOME_ADDR = HOME_ADDR;
	}

	public int getMONEY_BAG() {
		return MONEY_BAG;
	}

	public void setMONEY_BAG(int MONEY_BAG) {
		this.MONEY_BAG = MONEY_BAG;
	}

	public String getTEMPORARY_EXPIRE() {
		return TEMPORARY_EXPIRE;
	}

	public void setTEMPORARY_EXPIRE(String TEMPORARY_EXPIRE) {
		this.TEMPORARY_EXPIRE = TEMPORARY_EXPIRE;
	}

	public int getFOLK() {
		return FOLK;
	}

	public void setFOLK(int FOLK) {
		this.FOLK = FOLK;
	}

	public int getRESIDE_CITY() {
		return RESIDE_CITY;
	}

	public void setRESIDE_CITY(int RESIDE_CITY) {
		this.RESIDE_CITY = RESIDE_CITY;
	}

	public int getWEDLOCK() {
		return WEDLOCK;
	}

	public void setWEDLOCK(int WEDLOCK) {
		this.WEDLOCK = WEDLOCK;
	}

	/**
	 * Reads concernNum only; it and getCONCERN_NUM can return different values for the same
	 * object.
	 */
	public int getConcernNum() {
		return concernNum;
	}

	public void setConcernNum(int concernNum) {
		this.concernNum = concernNum;
	}

	public String getIS_CONCERN() {
		return IS_CONCERN;
	}

	public void setIS_CONCERN(String IS_CONCERN) {
		this.IS_CONCERN = IS_CONCERN;
	}

	public String getSTAFF_USER_ID() {
		return STAFF_USER_ID;
	}

	public void setSTAFF_USER_ID(String STAFF_USER_ID) {
		this.STAFF_USER_ID = STAFF_USER_ID;
	}

	/**
	 * Like CONCERN_NUM these are declared after their accessors, and they take the last two Parcel
	 * slots, after the two concern counts.
	 */
	private String IS_CONCERN;
	private String STAFF_USER_ID;

	/**
	 * Leaves every field at its default, null strings and zero numbers; after this, fields change
	 * only through the setters.
	 */
	public DoctorsBean(){
		
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor; every value is a string or a
		// primitive, so no CONTENTS_FILE_DESCRIPTOR flag applies.
		return 0;
	}

	/**
	 * Writes every field in a fixed order with no names or count, and ignores flags; the Parcel
	 * constructor must read the same types in the same order. For example, a new String written
	 * just before STAFF_NAME but not read there would be read into STAFF_NAME, and every later
	 * field would shift one slot, with int and string reads falling out of step.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel.writeString accepts null, so unset string fields round-trip as null instead of
		// failing.
		dest.writeString(this.ORG_NATURE);
		dest.writeString(this.ORG_NAME);
		dest.writeString(this.IS_TOP);
		dest.writeString(this.STAFF_UNIQUE_ID);
		// Primitive writes store the raw value; an int field never set travels as 0.
		dest.writeInt(this.STAFF_TYPE_ID);
		dest.writeInt(this.RN);
		// Written as a long to match the field type; the reader must use readLong at the same
		// position.
		dest.writeLong(this.OPERATOR);
		dest.writeInt(this.AREA_ID);
		dest.writeString(this.STAFF_CODE);
		dest.writeString(this.STATUS);
		dest.writeString(this.GOOT_AT);
		dest.writeString(this.HAS_DUTY);
		dest.writeInt(this.REG_NUM);
		dest.writeString(this.ORG_GRADE_NAME);
		dest.writeInt(this.SEX);
		dest.writeString(this.PRODUCT_ID_2);
		dest.writeString(this.PRODUCT_ID_3);
		dest.writeString(this.STAFF_NAME);
		dest.writeString(this.IS_CONSULT);
		dest.writeString(this.PRODUCT_ID_1);
		dest.writeString(this.STAFF_TYPE_NAME);
		dest.writeInt(this.AVGTIME);
		dest.writeString(this.STAFF_REMARK);
		dest.writeString(this.PRODUCT_ID_4);
		dest.writeString(this.PRODUCT_ID_5);
		dest.writeString(this.ORG_ID);
		dest.writeString(this.OP_TIME);
		dest.writeInt(this.SORT_RANK);
		dest.writeString(this.STAFF_ID);
		dest.writeString(this.DEP_ID);
		dest.writeString(this.STAFF_ICON);
		dest.writeString(this.DEP_NAME);
		dest.writeString(this.PARENT_DEP_NAME);
		dest.writeString(this.TEMPORARY);
		dest.writeString(this.DISCOUNT_4);
		dest.writeString(this.DISCOUNT_2);
		dest.writeString(this.DISCOUNT_3);
		dest.writeString(this.RATES_PRICE_2);
		dest.writeString(this.RATES_PRICE_4);
		dest.writeString(this.LOGON_ACCT);
		dest.writeString(this.HOME_TEL);
		dest.writeString(this.STAFF_DESC);
		dest.writeString(this.STATUS_1);
		dest.writeString(this.STATUS_2);
		dest.writeString(this.STATUS_3);
		dest.writeString(this.STATUS_4);
		dest.writeString(this.USER_ID);
		dest.writeString(this.STATUS_0);
		dest.writeString(this.STATUS_5);
		dest.writeString(this.STATUS_6);
		dest.writeString(this.DISCOUNT_1);
		dest.writeInt(this.EV_NUM);
		dest.writeString(this.RATES_PRICE_1);
		dest.writeInt(this.DUTY_DATE_NUM);
		dest.writeInt(this.BIRTH_CITY);
		dest.writeString(this.STAFF_LABLE);
		dest.writeString(this.ADDR_ID);
		dest.writeString(this.SPELLING);
		dest.writeString(this.OPERATOR_SRC);
		dest.writeString(this.HOME_ADDR);
		dest.writeInt(this.MONEY_BAG);
		dest.writeString(this.TEMPORARY_EXPIRE);
		dest.writeString(this.NOTICE_VALIDITY);
		dest.writeString(this.DEFAULT_NOTICE);
		dest.writeInt(this.FOLK);
		dest.writeInt(this.RESIDE_CITY);
		dest.writeInt(this.WEDLOCK);
		// The two concern counts go out as separate ints, concernNum first and CONCERN_NUM second,
		// matching the read order in the constructor.
		dest.writeInt(this.concernNum);
        dest.writeInt(this.CONCERN_NUM);
		// IS_CONCERN and STAFF_USER_ID are the final two values in the layout.
		dest.writeString(this.IS_CONCERN);
		dest.writeString(this.STAFF_USER_ID);
	}

	/**
	 * Rebuilds an instance from a Parcel produced by writeToParcel, consuming values strictly in
	 * the write order; code outside this package and its subclasses reaches it through CREATOR.
	 */
	protected DoctorsBean(Parcel in) {
		// Parcel.readString returns null for a string written as null, so unset string fields come
		// back unset.
		this.ORG_NATURE = in.readString();
		this.ORG_NAME = in.readString();
		this.IS_TOP = in.readString();
		this.STAFF_UNIQUE_ID = in.readString();
		this.STAFF_TYPE_ID = in.readInt();
		this.RN = in.readInt();
		// Must stay readLong to match the writeLong for OPERATOR; reading an int here would
		// consume only part of the value and shift every following read.
		this.OPERATOR = in.readLong();
		this.AREA_ID = in.readInt();
		this.STAFF_CODE = in.readString();
		this.STATUS = in.readString();
		this.GOOT_AT = in.readString();
		this.HAS_DUTY = in.readString();
		this.REG_NUM = in.readInt();
		this.ORG_GRADE_NAME = in.readString();
		this.SEX = in.readInt();
		this.PRODUCT_ID_2 = in.readString();
		this.PRODUCT_ID_3 = in.readString();
		this.STAFF_NAME = in.readString();
		this.IS_CONSULT = in.readString();
		this.PRODUCT_ID_1 = in.readString();
		this.STAFF_TYPE_NAME = in.readString();
		this.AVGTIME = in.readInt();
		this.STAFF_REMARK = in.readString();
		this.PRODUCT_ID_4 = in.readString();
		this.PRODUCT_ID_5 = in.readString();
		this.ORG_ID = in.readString();
		this.OP_TIME = in.readString();
		this.SORT_RANK = in.readInt();
		this.STAFF_ID = in.readString();
		this.DEP_ID = in.readString();
		this.STAFF_ICON = in.readString();
		this.DEP_NAME = in.readString();
		this.PARENT_DEP_NAME = in.readString();
		this.TEMPORARY = in.readString();
		this.DISCOUNT_4 = in.readString();
		this.DISCOUNT_2 = in.readString();
		this.DISCOUNT_3 = in.readString();
		this.RATES_PRICE_2 = in.readString();
		this.RATES_PRICE_4 = in.readString();
		this.LOGON_ACCT = in.readString();
		this.HOME_TEL = in.readString();
		this.STAFF_DESC = in.readString();
		this.STATUS_1 = in.readString();
		this.STATUS_2 = in.readString();
		this.STATUS_3 = in.readString();
		this.STATUS_4 = in.readString();
		this.USER_ID = in.readString();
		this.STATUS_0 = in.readString();
		this.STATUS_5 = in.readString();
		this.STATUS_6 = in.readString();
		this.DISCOUNT_1 = in.readString();
		this.EV_NUM = in.readInt();
		this.RATES_PRICE_1 = in.readString();
		this.DUTY_DATE_NUM = in.readInt();
		this.BIRTH_CITY = in.readInt();
		this.STAFF_LABLE = in.readString();
		this.ADDR_ID = in.readString();
		this.SPELLING = in.readString();
		this.OPERATOR_SRC = in.readString();
		this.HOME_ADDR = in.readString();
		this.MONEY_BAG = in.readInt();
		this.TEMPORARY_EXPIRE = in.readString();
		this.NOTICE_VALIDITY = in.readString();
		this.DEFAULT_NOTICE = in.readString();
		this.FOLK = in.readInt();
		this.RESIDE_CITY = in.readInt();
		this.WEDLOCK = in.readInt();
		// Both counts are ints, so swapping these two lines would not fail but would silently
		// exchange their values; for example concernNum 5 and CONCERN_NUM 2 would come back as 2
		// and 5.
		this.concernNum = in.readInt();
        this.CONCERN_NUM = in.readInt();
		this.IS_CONCERN = in.readString();
		// Last value read; after this the Parcel position sits just past what writeToParcel
		// produced for this object.
		this.STAFF_USER_ID = in.readString();
	}

	/**
	 * Android locates this public static final field named CREATOR when unparcelling a
	 * DoctorsBean, for example from an Intent extra or a Bundle; renaming it or dropping static
	 * breaks that lookup.
	 */
	public static final Creator<DoctorsBean> CREATOR = new Creator<DoctorsBean>() {
		@Override
		public DoctorsBean createFromParcel(Parcel source) {
			// Delegates to the Parcel constructor, whose read order must match writeToParcel.
			return new DoctorsBean(source);
		}

		@Override
		public DoctorsBean[] newArray(int size) {
			// Returns an array of the requested size with every element null; unparcelling code
			// fills the slots afterwards.
			return new DoctorsBean[size];
		}
	};
}
