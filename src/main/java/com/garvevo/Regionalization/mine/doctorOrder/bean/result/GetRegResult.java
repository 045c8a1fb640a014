/*
 * Holds a count and a list of row records, each row a flat set of mostly String values with one
 * getter and setter per field and no other logic. Objects are filled and read only through these
 * accessors, and no method validates, converts or links one value to another. So the count and the
 * list size, or a time value and its _STR companion, agree only if whoever fills them makes them
 * agree. Each property name comes letter for letter from a field or accessor name, so renaming one
 * changes what any name-based mapping of this class sees.
 */
package com.garvevo.Regionalization.mine.doctorOrder.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * Passes its own type as the type argument of BaseResult, so any members BaseResult types with
 * that parameter refer to GetRegResult here. It adds two properties and declares no constructor,
 * so the implicit no-argument constructor is how instances are created.
 */
public class GetRegResult extends BaseResult<GetRegResult> {

    /**
     * Stored independently of regList: nothing here sets it from the list size, so a count of 20
     * alongside a list of 10 rows is possible. As an int it reads 0 when never set, which cannot
     * be told apart from an explicit zero.
     */
    private int regCount;
    /**
     * Starts as null, not as an empty list, until setRegList is called, so callers that iterate it
     * need a null check first.
     */
    private List<RegListBean> regList;

    /**
     * Returns the stored count unchanged; it is never recomputed from the list.
     */
    public int getRegCount() {
        return regCount;
    }

    /**
     * Accepts any int, including negative values, because no range is checked.
     */
    public void setRegCount(int regCount) {
        this.regCount = regCount;
    }

    /**
     * Returns the stored reference itself, so adding or removing rows through the returned list
     * changes this object's contents.
     */
    public List<RegListBean> getRegList() {
        return regList;
    }

    /**
     * Keeps the caller's list without copying it, so later changes the caller makes to that list
     * show up here. Passing null returns the property to its unset state.
     */
    public void setRegList(List<RegListBean> regList) {
        this.regList = regList;
    }

    /**
     * Static, so a row can be created without an enclosing GetRegResult, and with no declared
     * constructor it has the implicit public no-argument one. Both matter to any code that builds
     * rows by reflection. Keep the upper-case spelling and underscores of each field and its
     * get/set pair intact when editing.
     */
    public static class RegListBean {

        /**
         * Every field of this type except SEX and EV_NUM is a String and starts as null. No
         * accessor trims, parses or checks format, so numeric-looking and time-looking values stay
         * text exactly as set.
         */
        private String RN;
        private String REG_ID;
        private String REG_WAY_ID;
        private String WARRANT_NUM;
        private String USER_NAME;
        private String REG_WAY_CODE;
        private String REG_UNIQUE_ID;
        /**
         * CREATE_TIME and CREATE_TIME_STR are separate fields, like ORDER_TIME, PERIOD_START_TIME
         * and PERIOD_END_TIME with their _STR partners. Setting one never updates the other, so
         * code that changes a time must set both if both are read.
         */
        private String CREATE_TIME;
        private String REG_NUMBER;
        private String BIRTH;
        private String DEP_NAME;
        private String IS_USED;
        /**
         * Held as text, so any arithmetic needs an explicit parse by the caller. That parse fails
         * on null or non-numeric content, so check the value before converting.
         */
        private String TRANS_AMOUNT;
        private String ORG_CODE;
        private String USER_ID;
        private String STAFF_ID;
        private String PERIOD_START_TIME;
        private String PERIOD_END_TIME;
        private String PERIOD_NAME;
        private String STAFF_NAME;
        private String PAY_WAY_CODE;
        /**
         * A primitive int rather than a String, so it defaults to 0 when never set and an absent
         * value looks the same as 0.
         */
        private int SEX;
        private String CARD_NUM;
        private String STAFF_CODE;
        private String DEP_CODE;
        private String DUTY_UUID;
        private String NAME_CN;
        private String OP_USER_NAME;
        private String ICON_URL;
        private String STAFF_ICON;
        private String ORDER_TIME;
        private String PAY_NUM;
        private String CLINIC_LABLE;
        private String TRANS_PAY_NUM;
        private String STAFF_ADDR;
        private String PAY_WAY_NAME;
        private String ORG_NAME;
        /**
         * Like SEX, a primitive int that reads 0 until set, unlike the neighbouring String fields
         * that read null.
         */
        private int EV_NUM;
        private String CREATE_TIME_STR;
        private String HIS_REG_ID;
        private String PAY_WAY_ID;
        private String CALL_PHONE;
        private String PAY_STATUS;
        private String OP_USER_ID;
        private String HIS_USER_ID;
        private String PAY_WAY_RANK;
        private String ORDER_TIME_STR;
        private String REG_WAY_NAME;
        private String REG_WAY_RANK;
        private String PERIOD_START_TIME_STR;
        private String PERIOD_END_TIME_STR;
        private String ORG_ID;


        /**
         * Each getter returns its field as stored, and each setter overwrites only that field,
         * with no effect on any other.
         */
        public String getSTAFF_ID() {
            return STAFF_ID;
        }

        public void setSTAFF_ID(String STAFF_ID) {
            this.STAFF_ID = STAFF_ID;
        }


        public String getPAY_WAY_CODE() {
            return PAY_WAY_CODE;
        }

        public void setPAY_WAY_CODE(String PAY_WAY_CODE) {
            this.PAY_WAY_CODE = PAY_WAY_CODE;
        }

        public String getRN() {
            return RN;
        }

        public void setRN(String RN) {
            this.RN = RN;
        }

        public String getREG_ID() {
            return REG_ID;
        }

        public void setREG_ID(String REG_ID) {
            this.REG_ID = REG_ID;
        }

        public String getREG_WAY_ID() {
            return REG_WAY_ID;
        }

        public void setREG_WAY_ID(String REG_WAY_ID) {
            this.REG_WAY_ID = REG_WAY_ID;
        }

        public String getWARRANT_NUM() {
            return WARRANT_NUM;
        }

        public void setWARRANT_NUM(String WARRANT_NUM) {
            this.WARRANT_NUM = WARRANT_NUM;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public String getREG_WAY_CODE() {
            return REG_WAY_CODE;
        }

        public void setREG_WAY_CODE(String REG_WAY_CODE) {
            this.REG_WAY_CODE = REG_WAY_CODE;
        }

        public String getREG_UNIQUE_ID() {
            return REG_UNIQUE_ID;
        }

        public void setREG_UNIQUE_ID(String REG_UNIQUE_ID) {
            this.REG_UNIQUE_ID = REG_UNIQUE_ID;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getREG_NUMBER() {
            return REG_NUMBER;
        }

        public void setREG_NUMBER(String REG_NUMBER) {
            this.REG_NUMBER = REG_NUMBER;
        }

        public String getBIRTH() {
            return BIRTH;
        }

        public void setBIRTH(String BIRTH) {
            this.BIRTH = BIRTH;
        }

        public String getDEP_NAME() {
            return DEP_NAME;
        }

        public void setDEP_NAME(String DEP_NAME) {
            this.DEP_NAME = DEP_NAME;
        }

        public String getIS_USED() {
            return IS_USED;
        }

        public void setIS_USED(String IS_USED) {
            this.IS_USED = IS_USED;
        }

        public String getTRANS_AMOUNT() {
            return TRANS_AMOUNT;
        }

        public void setTRANS_AMOUNT(String TRANS_AMOUNT) {
            this.TRANS_AMOUNT = TRANS_AMOUNT;
        }

        public String getORG_CODE() {
            return ORG_CODE;
        }

        public void setORG_CODE(String ORG_CODE) {
            this.ORG_CODE = ORG_CODE;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getPERIOD_START_TIME() {
            return PERIOD_START_TIME;
        }

        public void setPERIOD_START_TIME(String PERIOD_START_TIME) {
            this.PERIOD_START_TIME = PERIOD_START_TIME;
        }

        public String getPERIOD_END_TIME() {
            return PERIOD_END_TIME;
        }

        public void setPERIOD_END_TIME(String PERIOD_END_TIME) {
            this.PERIOD_END_TIME = PERIOD_END_TIME;
        }

        public String getPERIOD_NAME() {
            return PERIOD_NAME;
        }

        public void setPERIOD_NAME(String PERIOD_NAME) {
            this.PERIOD_NAME = PERIOD_NAME;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME) {
            this.STAFF_NAME = STAFF_NAME;
        }

        /**
         * Takes and returns the primitive, so passing a boxed Integer that is null to setSEX
         * throws a NullPointerException during unboxing.
         */
        public int getSEX() {
            return SEX;
        }

        public void setSEX(int SEX) {
            this.SEX = SEX;
        }

        public String getCARD_NUM() {
            return CARD_NUM;
        }

        public void setCARD_NUM(String CARD_NUM) {
            this.CARD_NUM = CARD_NUM;
        }

        public String getSTAFF_CODE() {
            return STAFF_CODE;
        }

        public void setSTAFF_CODE(String STAFF_CODE) {
            this.STAFF_CODE = STAFF_CODE;
        }

        public String getDEP_CODE() {
            return DEP_CODE;
        }

        public void setDEP_CODE(String DEP_CODE) {
            this.DEP_CODE = DEP_CODE;
        }

        public String getDUTY_UUID() {
            return DUTY_UUID;
        }

        public void setDUTY_UUID(String DUTY_UUID) {
            this.DUTY_UUID = DUTY_UUID;
        }

        public String getNAME_CN() {
            return NAME_CN;
        }

        public void setNAME_CN(String NAME_CN) {
            this.NAME_CN = NAME_CN;
        }

        public String getOP_USER_NAME() {
            return OP_USER_NAME;
        }

        public void setOP_USER_NAME(String OP_USER_NAME) {
            this.OP_USER_NAME = OP_USER_NAME;
        }

        public String getICON_URL() {
            return ICON_URL;
        }

        public void setICON_URL(String ICON_URL) {
            this.ICON_URL = ICON_URL;
        }

        public String getSTAFF_ICON() {
            return STAFF_ICON;
        }

        public void setSTAFF_ICON(String STAFF_ICON) {
            this.STAFF_ICON = STAFF_ICON;
        }

        public String getORDER_TIME() {
            return ORDER_TIME;
        }

        public void setORDER_TIME(String ORDER_TIME) {
            this.ORDER_TIME = ORDER_TIME;
        }

        public String getPAY_NUM() {
            return PAY_NUM;
        }

        public void setPAY_NUM(String PAY_NUM) {
            this.PAY_NUM = PAY_NUM;
        }

        public String getCLINIC_LABLE() {
            return CLINIC_LABLE;
        }

        public void setCLINIC_LABLE(String CLINIC_LABLE) {
            this.CLINIC_LABLE = CLINIC_LABLE;
        }

        public String getTRANS_PAY_NUM() {
            return TRANS_PAY_NUM;
        }

        public void setTRANS_PAY_NUM(String TRANS_PAY_NUM) {
            this.TRANS_PAY_NUM = TRANS_PAY_NUM;
        }

        public String getSTAFF_ADDR() {
            return STAFF_ADDR;
        }

        public void setSTAFF_ADDR(String STAFF_ADDR) {
            this.STAFF_ADDR = STAFF_ADDR;
        }

        public String getPAY_WAY_NAME() {
            return PAY_WAY_NAME;
        }

        public void setPAY_WAY_NAME(String PAY_WAY_NAME) {
            this.PAY_WAY_NAME = PAY_WAY_NAME;
        }

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        /**
         * Never returns null; a row whose value was never set reports 0.
         */
        public int getEV_NUM() {
            return EV_NUM;
        }

        public void setEV_NUM(int EV_NUM) {
            this.EV_NUM = EV_NUM;
        }

        /**
         * Returns only what was passed to setCREATE_TIME_STR; it is not computed from CREATE_TIME.
         */
        public String getCREATE_TIME_STR() {
            return CREATE_TIME_STR;
        }

        public void setCREATE_TIME_STR(String CREATE_TIME_STR) {
            this.CREATE_TIME_STR = CREATE_TIME_STR;
        }

        public String getHIS_REG_ID() {
            return HIS_REG_ID;
        }

        public void setHIS_REG_ID(String HIS_REG_ID) {
            this.HIS_REG_ID = HIS_REG_ID;
        }

        public String getPAY_WAY_ID() {
            return PAY_WAY_ID;
        }

        public void setPAY_WAY_ID(String PAY_WAY_ID) {
            this.PAY_WAY_ID = PAY_WAY_ID;
        }

        public String getCALL_PHONE() {
            return CALL_PHONE;
        }

        public void setCALL_PHONE(String CALL_PHONE) {
            this.CALL_PHONE = CALL_PHONE;
        }

        public String getPAY_STATUS() {
            return PAY_STATUS;
        }

        public void setPAY_STATUS(String PAY_STATUS) {
            this.PAY_STATUS = PAY_STATUS;
        }

        public String getOP_USER_ID() {
            return OP_USER_ID;
        }

        public void setOP_USER_ID(String OP_USER_ID) {
            this.OP_USER_ID = OP_USER_ID;
        }

        public String getHIS_USER_ID() {
            return HIS_USER_ID;
        }

        public void setHIS_USER_ID(String HIS_USER_ID) {
            this.HIS_USER_ID = HIS_USER_ID;
        }

        public String getPAY_WAY_RANK() {
            return PAY_WAY_RANK;
        }

        public void setPAY_WAY_RANK(String PAY_WAY_RANK) {
            this.PAY_WAY_RANK = PAY_WAY_RANK;
        }

        public String getORDER_TIME_STR() {
            return ORDER_TIME_STR;
        }

        public void setORDER_TIME_STR(String ORDER_TIME_STR) {
            this.ORDER_TIME_STR = ORDER_TIME_STR;
        }

        public String getREG_WAY_NAME() {
            return REG_WAY_NAME;
        }

        public void setREG_WAY_NAME(String REG_WAY_NAME) {
            this.REG_WAY_NAME = REG_WAY_NAME;
        }

        public String getREG_WAY_RANK() {
            return REG_WAY_RANK;
        }

        public void setREG_WAY_RANK(String REG_WAY_RANK) {
            this.REG_WAY_RANK = REG_WAY_RANK;
        }

        public String getPERIOD_START_TIME_STR() {
            return PERIOD_START_TIME_STR;
        }

        public void setPERIOD_START_TIME_STR(String PERIOD_START_TIME_STR) {
            this.PERIOD_START_TIME_STR = PERIOD_START_TIME_STR;
        }

        public String getPERIOD_END_TIME_STR() {
            return PERIOD_END_TIME_STR;
        }

        public void setPERIOD_END_TIME_STR(String PERIOD_END_TIME_STR) {
            this.PERIOD_END_TIME_STR = PERIOD_END_TIME_STR;
        }

        public String getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(String ORG_ID) {
            this.ORG_ID = ORG_ID;
        }


        /**
         * A second group of String fields, declared after the first group's accessors. Their
         * placement within the class has no effect on access, each has its own get/set pair below,
         * and all start as null.
         */
        private String YSTFWF;
        private String BX_FEE;
        private String IS_PAY;
        private String GHZLF;
        private String MYD_NUM;
        private String CK_LIST;
        private String BACKNUMBER;
        private String DSB;
        private String GHF;
        private String QTF;
        private String JMF;
        private String ZLF;
        private String CK_FEE;

        /**
         * Like the accessors above, these store and return the value as given, so an empty string
         * and null stay distinct.
         */
        public String getDSB() {
            return DSB;
        }

        public void setDSB(String DSB) {
            this.DSB = DSB;
        }

        public String getGHF() {
            return GHF;
        }

        public void setGHF(String GHF) {
            this.GHF = GHF;
        }

        public String getJMF() {
            return JMF;
        }

        public void setJMF(String JMF) {
            this.JMF = JMF;
        }

        public String getQTF() {
            return QTF;
        }

        public void setQTF(String QTF) {
            this.QTF = QTF;
        }

        public String getZLF() {
            return ZLF;
        }

        public void setZLF(String ZLF) {
            this.ZLF = ZLF;
        }

        public String getBACKNUMBER() {
            return BACKNUMBER;
        }

        public void setBACKNUMBER(String BACKNUMBER) {
            this.BACKNUMBER = BACKNUMBER;
        }

        public String getCK_LIST() {
            return CK_LIST;
        }

        public void setCK_LIST(String CK_LIST) {
            this.CK_LIST = CK_LIST;
        }

        public String getCK_FEE() {
            return CK_FEE;
        }

        public void setCK_FEE(String CK_FEE) {
            this.CK_FEE = CK_FEE;
        }

        public String getMYD_NUM() {
            return MYD_NUM;
        }

        public void setMYD_NUM(String MYD_NUM) {
            this.MYD_NUM = MYD_NUM;
        }

        public String getGHZLF() {
            return GHZLF;
        }

        public void setGHZLF(String GHZLF) {
            this.GHZLF = GHZLF;
        }

        public String getIS_PAY() {
            return IS_PAY;
        }

        public void setIS_PAY(String IS_PAY) {
            this.IS_PAY = IS_PAY;
        }

        public String getBX_FEE() {
            return BX_FEE;
        }

        public void setBX_FEE(String BX_FEE) {
            this.BX_FEE = BX_FEE;
        }

        /**
         * Last accessor pair of the row type. A new field needs a matching getter and setter with
         * the same upper-case spelling so it is reached the same way as the others.
         */
        public String getYSTFWF() {
            return YSTFWF;
        }

        public void setYSTFWF(String YSTFWF) {
            this.YSTFWF = YSTFWF;
        }
    }
}
