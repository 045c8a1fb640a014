/*
 * Holds a doctor list result: a count kept as text and a list of DoctorsBean records, each a flat
 * set of String properties with one getter and one setter apiece. Nothing here parses, validates
 * or computes anything. Every setter stores its argument as given, including null, and every
 * getter returns the stored value or reference. The outer class extends BaseResult parameterised
 * with its own type, so whatever BaseResult declares sits alongside the two properties defined
 * here. No call order is required, but any property read before its setter has run comes back
 * null.
 */
package com.garvevo.Regionalization.doctor.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Adds exactly two properties of its own, doctorCount and doctors, to what BaseResult provides.
 * Neither is set in a constructor, so both start as null.
 */
public class DoctorMainPagerResult extends BaseResult<DoctorMainPagerResult>{

    /**
     * Kept as a String, not a number. Code that needs a numeric count must parse it and handle
     * null or non-digit text itself. Nothing ties this value to doctors.size(), so the two can
     * disagree.
     */
    private String doctorCount;
    private List<DoctorsBean> doctors;

    public String getDoctorCount() {
        return doctorCount;
    }

    public void setDoctorCount(String doctorCount) {
        this.doctorCount = doctorCount;
    }

    /**
     * Returns the stored list reference itself. Adding or removing entries through the returned
     * list changes this result's contents, and the call returns null if setDoctors was never
     * called.
     */
    public List<DoctorsBean> getDoctors() {
        return doctors;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here too.
     */
    public void setDoctors(List<DoctorsBean> doctors) {
        this.doctors = doctors;
    }

    /**
     * Serializable, and every field is a String, so an instance can go through standard Java
     * serialization as long as the list holding it is handled separately. No serialVersionUID is
     * declared, so the JVM computes one from the class shape; adding or removing a field changes
     * it and breaks reading of previously serialized instances.
     */
    public static class DoctorsBean implements Serializable{

        /**
         * Each field is a plain String whose upper-case name is reused verbatim in its accessor
         * names. Numeric, flag, price and date values all arrive and leave as text, and any
         * conversion is left to the code that reads them.
         */
        private String ORG_NATURE;
        private String IS_TOP;
        private String STAFF_TYPE_ID;
        private String RN;
        private String OPERATOR;
        private String AREA_ID;
        private String STAFF_CODE;
        private String STATUS;
        private String GOOT_AT;
        private String HAS_DUTY;
        private String REG_NUM;
        private String SEX;
        /**
         * PRODUCT_ID has five separately named fields, _1 to _5, rather than an array or list.
         * Supporting another slot means adding a field plus its getter and setter by hand.
         */
        private String PRODUCT_ID_2;
        private String PRODUCT_ID_3;
        private String STAFF_NAME;
        private String IS_CONSULT;
        private String PRODUCT_ID_1;
        private String STAFF_TYPE_NAME;
        private String AVGTIME;
        private String STAFF_REMARK;
        private String PRODUCT_ID_4;
        private String PRODUCT_ID_5;
        private String ORG_ID;
        private String OP_TIME;
        private String SORT_RANK;
        private String STAFF_ID;
        private String DEP_ID;
        private String STAFF_ICON;
        private String DEP_NAME;
        private String PARENT_DEP_NAME;
        private String TEMPORARY;
        /**
         * DISCOUNT_1 to DISCOUNT_5 and RATES_PRICE_1 to RATES_PRICE_6 are declared in mixed order
         * across this block. Declaration order has no effect on behaviour here, since each value
         * is reached only through its own named accessor.
         */
        private String DISCOUNT_4;
        private String DISCOUNT_2;
        private String DISCOUNT_3;
        private String RATES_PRICE_2;
        private String RATES_PRICE_4;
        private String LOGON_ACCT;
        private String HOME_TEL;
        /**
         * Together with STATUS_0 and STATUS_5/_6 below and the plain STATUS field, this gives
         * eight independent status strings. The numbered ones are unrelated to STATUS as far as
         * this class is concerned; setting one never touches another.
         */
        private String STATUS_1;
        private String STATUS_2;
        private String STATUS_3;
        private String STATUS_4;
        private String USER_ID;
        private String STATUS_0;
        private String STATUS_5;
        private String STATUS_6;
        private String DISCOUNT_1;
        /**
         * STAFF_UNIQUE_ID and STAFF_ID are separate fields that this class never links, so setting
         * one leaves the other unchanged.
         */
        private String STAFF_UNIQUE_ID;
        private String EV_NUM;
        private String RATES_PRICE_1;
        private String DUTY_DATE_NUM;
        private String STAFF_LABLE;
        private String ADDR_ID;
        private String SPELLING;
        private String OPERATOR_SRC;
        private String HOME_ADDR;
        private String MONEY_BAG;
        private String FOLK;
        private String RESIDE_CITY;
        private String WEDLOCK;
        private String SERVICE_COUNT;
        private String DISCOUNT_5;
        private String RATES_PRICE_3;
        private String RATES_PRICE_5;
        /**
         * CONDITIONS_1 to CONDITIONS_5 follow the same numbered-field pattern as the product,
         * discount and price groups, each with its own accessor pair.
         */
        private String CONDITIONS_1;
        private String CONDITIONS_2;
        private String CONDITIONS_3;
        private String CONDITIONS_4;
        private String CONDITIONS_5;
        private String RATES_PRICE_6;
        private String STAFF_DESC;
        private String BIRTH_CITY;
        /**
         * Both TEMPORARY and TEMPORARY_EXPIRE are plain text. No date parsing or expiry check
         * happens in this class, so comparing against the current time is up to the caller.
         */
        private String TEMPORARY_EXPIRE;

        /**
         * Accessor names are get/set plus the exact field name. Under the JavaBeans
         * decapitalisation rule, a name whose first two letters are upper case keeps its case, so
         * introspection sees properties named like ORG_NATURE.
         */
        public String getORG_NATURE() {
            return ORG_NATURE;
        }

        public void setORG_NATURE(String ORG_NATURE) {
            this.ORG_NATURE = ORG_NATURE;
        }

        /**
         * ORG_NAME's accessors come before its declaration further down. Java resolves fields
         * regardless of textual order, and the getter returns null until setORG_NAME is called.
         */
        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        /**
         * Declared after its accessors. Moving it next to the other fields changes nothing at
         * runtime.
         */
        private String ORG_NAME;

        public String getIS_TOP() {
            return IS_TOP;
        }

        public void setIS_TOP(String IS_TOP) {
            this.IS_TOP = IS_TOP;
        }

        /**
         * These accessors are not in field-declaration order, so search by name rather than
         * position when adding or removing a property, or a getter or setter can be left behind.
         */
        public String getSTAFF_UNIQUE_ID() {
            return STAFF_UNIQUE_ID;
        }

        public void setSTAFF_UNIQUE_ID(String STAFF_UNIQUE_ID) {
            this.STAFF_UNIQUE_ID = STAFF_UNIQUE_ID;
        }

        public String getSTAFF_TYPE_ID() {
            return STAFF_TYPE_ID;
        }

        public void setSTAFF_TYPE_ID(String STAFF_TYPE_ID) {
            this.STAFF_TYPE_ID = STAFF_TYPE_ID;
        }

        public String getRN() {
            return RN;
        }

        public void setRN(String RN) {
            this.RN = RN;
        }

        public String getOPERATOR() {
            return OPERATOR;
        }

        public void setOPERATOR(String OPERATOR) {
            this.OPERATOR = OPERATOR;
        }

        public String getAREA_ID() {
            return AREA_ID;
        }

        public void setAREA_ID(String AREA_ID) {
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

        public String getREG_NUM() {
            return REG_NUM;
        }

        public void setREG_NUM(String REG_NUM) {
            this.REG_NUM = REG_NUM;
        }

        /**
         * Another property, ORG_GRADE_NAME, whose field is declared just below its accessors, like
         * ORG_NAME.
         */
        public String getORG_GRADE_NAME() {
            return ORG_GRADE_NAME;
        }

        public void setORG_GRADE_NAME(String ORG_GRADE_NAME) {
            this.ORG_GRADE_NAME = ORG_GRADE_NAME;
        }

        private String ORG_GRADE_NAME;
        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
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

        /**
         * AVGTIME is returned as raw text. Any unit or number format is whatever the setter
         * received.
         */
        public String getAVGTIME() {
            return AVGTIME;
        }

        public void setAVGTIME(String AVGTIME) {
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

        /**
         * SORT_RANK is a String, so ordering by it as text differs from ordering by number: "10"
         * sorts before "9" lexicographically. Parse it first if numeric order is needed.
         */
        public String getSORT_RANK() {
            return SORT_RANK;
        }

        public void setSORT_RANK(String SORT_RANK) {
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

        /**
         * STAFF_DESC's accessors sit among the status accessors but touch only STAFF_DESC.
         */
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

        /**
         * STATUS_0 is declared and accessed apart from STATUS_1 to STATUS_4, yet it is an ordinary
         * independent String like the rest.
         */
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

        public String getEV_NUM() {
            return EV_NUM;
        }

        public void setEV_NUM(String EV_NUM) {
            this.EV_NUM = EV_NUM;
        }

        public String getRATES_PRICE_1() {
            return RATES_PRICE_1;
        }

        public void setRATES_PRICE_1(String RATES_PRICE_1) {
            this.RATES_PRICE_1 = RATES_PRICE_1;
        }

        public String getDUTY_DATE_NUM() {
            return DUTY_DATE_NUM;
        }

        public void setDUTY_DATE_NUM(String DUTY_DATE_NUM) {
            this.DUTY_DATE_NUM = DUTY_DATE_NUM;
        }

        /**
         * BIRTH_CITY and RESIDE_CITY are separate free-text fields. No lookup or normalisation is
         * applied.
         */
        public String getBIRTH_CITY() {
            return BIRTH_CITY;
        }

        public void setBIRTH_CITY(String BIRTH_CITY) {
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

        public String getMONEY_BAG() {
            return MONEY_BAG;
        }

        public void setMONEY_BAG(String MONEY_BAG) {
            this.MONEY_BAG = MONEY_BAG;
        }

        /**
         * Returns the raw expiry text exactly as stored, or null when never set.
         */
        public String getTEMPORARY_EXPIRE() {
            return TEMPORARY_EXPIRE;
        }

        public void setTEMPORARY_EXPIRE(String TEMPORARY_EXPIRE) {
            this.TEMPORARY_EXPIRE = TEMPORARY_EXPIRE;
        }

        public String getFOLK() {
            return FOLK;
        }

        public void setFOLK(String FOLK) {
            this.FOLK = FOLK;
        }

        public String getRESIDE_CITY() {
            return RESIDE_CITY;
        }

        public void setRESIDE_CITY(String RESIDE_CITY) {
            this.RESIDE_CITY = RESIDE_CITY;
        }

        public String getWEDLOCK() {
            return WEDLOCK;
        }

        public void setWEDLOCK(String WEDLOCK) {
            this.WEDLOCK = WEDLOCK;
        }

        /**
         * SERVICE_COUNT, like EV_NUM and DUTY_DATE_NUM, is a count held as text. Arithmetic on it
         * needs parsing with a null and format check.
         */
        public String getSERVICE_COUNT() {
            return SERVICE_COUNT;
        }

        public void setSERVICE_COUNT(String SERVICE_COUNT) {
            this.SERVICE_COUNT = SERVICE_COUNT;
        }

        public String getDISCOUNT_5() {
            return DISCOUNT_5;
        }

        public void setDISCOUNT_5(String DISCOUNT_5) {
            this.DISCOUNT_5 = DISCOUNT_5;
        }

        public String getRATES_PRICE_3() {
            return RATES_PRICE_3;
        }

        public void setRATES_PRICE_3(String RATES_PRICE_3) {
            this.RATES_PRICE_3 = RATES_PRICE_3;
        }

        public String getRATES_PRICE_5() {
            return RATES_PRICE_5;
        }

        public void setRATES_PRICE_5(String RATES_PRICE_5) {
            this.RATES_PRICE_5 = RATES_PRICE_5;
        }

        public String getCONDITIONS_1() {
            return CONDITIONS_1;
        }

        public void setCONDITIONS_1(String CONDITIONS_1) {
            this.CONDITIONS_1 = CONDITIONS_1;
        }

        public String getCONDITIONS_2() {
            return CONDITIONS_2;
        }

        public void setCONDITIONS_2(String CONDITIONS_2) {
            this.CONDITIONS_2 = CONDITIONS_2;
        }

        public String getCONDITIONS_3() {
            return CONDITIONS_3;
        }

        public void setCONDITIONS_3(String CONDITIONS_3) {
            this.CONDITIONS_3 = CONDITIONS_3;
        }

        public String getCONDITIONS_4() {
            return CONDITIONS_4;
        }

        public void setCONDITIONS_4(String CONDITIONS_4) {
            this.CONDITIONS_4 = CONDITIONS_4;
        }

        public String getCONDITIONS_5() {
            return CONDITIONS_5;
        }

        public void setCONDITIONS_5(String CONDITIONS_5) {
            this.CONDITIONS_5 = CONDITIONS_5;
        }

        /**
         * Last accessor of the class. RATES_PRICE has a sixth slot while DISCOUNT stops at five,
         * so code walking both groups by index must not assume equal lengths.
         */
        public String getRATES_PRICE_6() {
            return RATES_PRICE_6;
        }

        public void setRATES_PRICE_6(String RATES_PRICE_6) {
            this.RATES_PRICE_6 = RATES_PRICE_6;
        }
    }
}
