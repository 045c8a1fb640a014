/*
 * Holds a single gcOrder record of order, patient, staff and payment values. The outer class only
 * stores and returns it, and it stays null until set. GcOrderBean's fields mix types: most values,
 * including AMOUNT and AGE, are Strings, while ORDER_ID is a long, PAY_AMOUNT is a double and
 * PAY_WAY_CODE is a plain Object.
 */
package com.garvevo.Regionalization.doctor.bean.result;

import com.garvevo.bean.result.BaseResult;

public class CreateGCResult extends BaseResult<CreateGCResult>
{

    /**
     * Null until setGcOrder is called, so callers need a null check before reading any nested
     * value.
     */
    private GcOrderBean gcOrder;

    public GcOrderBean getGcOrder()
    {
        return gcOrder;
    }

    public void setGcOrder(GcOrderBean gcOrder)
    {
        this.gcOrder = gcOrder;
    }

    /**
     * Declared static so it can be created without an outer instance. Its same-named getters and
     * setters store and return values unchanged.
     */
    public static class GcOrderBean
    {

        private String GC_ORDER_ID;
        private String DIS_DESC;
        private String STAFF_USER_ID;
        private String USER_ID;
        /**
         * Age is held as text, so convert it before comparing numbers; as strings, "42" sorts
         * before "5".
         */
        private String AGE;
        /**
         * Declared as Object, so it holds whatever value is assigned, and callers must check its
         * runtime type before casting.
         */
        private Object PAY_WAY_CODE;
        private String ALLOW_DELAY;
        private String STATUS;
        /**
         * AMOUNT is a String while PAY_AMOUNT below is a double. The class keeps no relation
         * between them, so one may be set without the other.
         */
        private String AMOUNT;
        private String F_VISIT_TIME;
        private String OP_USER_ID;
        private String TRANS_SRC;
        /**
         * A primitive long, so an unset ORDER_ID reads 0 rather than null. GC_ORDER_ID is a
         * separate String.
         */
        private long ORDER_ID;
        private String STAFF_ID;
        private String PATIENT_NAME;
        private String PAY_NUM;
        private String SEX;
        private String STAFF_NAME;
        /**
         * A primitive double, so unset means 0.0. As a binary floating-point value it may not hold
         * decimal amounts exactly; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double PAY_AMOUNT;


        public String getGC_ORDER_ID()
        {
            return GC_ORDER_ID;
        }

        public void setGC_ORDER_ID(String GC_ORDER_ID)
        {
            this.GC_ORDER_ID = GC_ORDER_ID;
        }

        public String getDIS_DESC()
        {
            return DIS_DESC;
        }

        public void setDIS_DESC(String DIS_DESC)
        {
            this.DIS_DESC = DIS_DESC;
        }

        public String getSTAFF_USER_ID()
        {
            return STAFF_USER_ID;
        }

        public void setSTAFF_USER_ID(String STAFF_USER_ID)
        {
            this.STAFF_USER_ID = STAFF_USER_ID;
        }

        public String getUSER_ID()
        {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID)
        {
            this.USER_ID = USER_ID;
        }

        public String getAGE()
        {
            return AGE;
        }

        public void setAGE(String AGE)
        {
            this.AGE = AGE;
        }

        /**
         * Returns the same Object reference that was set, without any conversion.
         */
        public Object getPAY_WAY_CODE()
        {
            return PAY_WAY_CODE;
        }

        public void setPAY_WAY_CODE(Object PAY_WAY_CODE)
        {
            this.PAY_WAY_CODE = PAY_WAY_CODE;
        }

        public String getALLOW_DELAY()
        {
            return ALLOW_DELAY;
        }

        public void setALLOW_DELAY(String ALLOW_DELAY)
        {
            this.ALLOW_DELAY = ALLOW_DELAY;
        }

        public String getSTATUS()
        {
            return STATUS;
        }

        public void setSTATUS(String STATUS)
        {
            this.STATUS = STATUS;
        }

        public String getAMOUNT()
        {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT)
        {
            this.AMOUNT = AMOUNT;
        }

        public String getF_VISIT_TIME()
        {
            return F_VISIT_TIME;
        }

        public void setF_VISIT_TIME(String F_VISIT_TIME)
        {
            this.F_VISIT_TIME = F_VISIT_TIME;
        }

        public String getOP_USER_ID()
        {
            return OP_USER_ID;
        }

        public void setOP_USER_ID(String OP_USER_ID)
        {
            this.OP_USER_ID = OP_USER_ID;
        }

        public String getTRANS_SRC()
        {
            return TRANS_SRC;
        }

        public void setTRANS_SRC(String TRANS_SRC)
        {
            this.TRANS_SRC = TRANS_SRC;
        }

        public long getORDER_ID()
        {
            return ORDER_ID;
        }

        public void setORDER_ID(long ORDER_ID)
        {
            this.ORDER_ID = ORDER_ID;
        }

        public String getSTAFF_ID()
        {
            return STAFF_ID;
        }

        public void setSTAFF_ID(String STAFF_ID)
        {
            this.STAFF_ID = STAFF_ID;
        }

        public String getPATIENT_NAME()
        {
            return PATIENT_NAME;
        }

        public void setPATIENT_NAME(String PATIENT_NAME)
        {
            this.PATIENT_NAME = PATIENT_NAME;
        }

        public String getPAY_NUM()
        {
            return PAY_NUM;
        }

        public void setPAY_NUM(String PAY_NUM)
        {
            this.PAY_NUM = PAY_NUM;
        }

        public String getSEX()
        {
            return SEX;
        }

        public void setSEX(String SEX)
        {
            this.SEX = SEX;
        }

        public String getSTAFF_NAME()
        {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME)
        {
            this.STAFF_NAME = STAFF_NAME;
        }

        public double getPAY_AMOUNT()
        {
            return PAY_AMOUNT;
        }

        public void setPAY_AMOUNT(double PAY_AMOUNT)
        {
            this.PAY_AMOUNT = PAY_AMOUNT;
        }
    }
}
