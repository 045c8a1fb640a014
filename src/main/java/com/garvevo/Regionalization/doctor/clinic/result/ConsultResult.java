/*
 * Models a result holding a list of clinic records, each a flat bean of ids, codes, names, dates,
 * states and image URLs. Every member is a plain field with a getter and setter that store and
 * return values unchanged, with no validation or conversion. Numeric ids are int and everything
 * else, timestamps included, is String, so callers must parse or compare values themselves.
 * ConsultResult passes itself as BaseResult's type argument.
 */
package com.garvevo.Regionalization.doctor.clinic.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class ConsultResult extends BaseResult<ConsultResult>
{

    /**
     * Package-private, so classes in this package can read or replace the list without the
     * accessors. It is null until set, so callers must check before iterating.
     */
    List<ConsultBean> clinics;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show through this
     * result too.
     */
    public List<ConsultBean> getClinics() {
        return clinics;
    }

    /**
     * Stores the given reference as is; a null or empty list is accepted and later returned
     * unchanged.
     */
    public void setClinics(List<ConsultBean> clinics) {
        this.clinics = clinics;
    }

    /**
     * Static nested, so it can be created without a ConsultResult instance. The accessors keep the
     * upper-case field spelling, e.g. getREGISTER_ID.
     */
    public static class ConsultBean
    {
        /**
         * The four ids are primitive int: an unset id reads as 0, not null, so 0 cannot be told
         * apart from a missing value.
         */
        private int REGISTER_ID;
        private int OP_USER_ID;
        private int USER_ID;
        private int STAFF_USER_ID;
        /**
         * From here on all fields are String references, which stay null when never set.
         */
        private String PT_CODE;
        /**
         * This field, REGISTER_TIME, AUDIT_TIME, SURGERY_DATE and OUT_DATE are kept as text with
         * no format enforced here. Sorting or date arithmetic therefore needs parsing by the
         * caller.
         */
        private String VISIT_DATE;
        private String DISEASE;
        private String SUGGEST_CODE;
        private String CERT;
        private String REGISTER_TIME;
        private String AUDIT_TIME;
        /**
         * STATUS, CURRENT_STATE, ZY_STATE and NEED_REVIEW are free strings; this class checks no
         * allowed set of values.
         */
        private String STATUS;
        /**
         * Names come in three groups, OP_USER, USER and STAFF, each paired with an id field above
         * and an icon URL field below.
         */
        private String OP_USER_NAME;
        private String USER_NAME;
        private String STAFF_NAME;
        /**
         * Codes and names are separate fields, e.g. ORG_CODE with ORG_NAME, and nothing here keeps
         * a pair consistent.
         */
        private String ORG_CODE;
        private String ORG_NAME;
        private String STAFF_TYPE_CODE;
        private String STAFF_TYPE_NAME;
        private String DEP_CODE;
        private String DEP_NAME;
        private String STANDARD_CODE;
        private String STANDARD_NAME;
        private String CURRENT_STATE;
        private String ZY_STATE;
        private String THERAPY;
        private String SURGERY_DATE;
        private String NEED_REVIEW;
        private String OUT_DATE;
        /**
         * The three URL fields are plain strings with no check that they are well formed.
         */
        private String OP_ICON_URL;
        private String ICON_URL;
        private String STAFF_ICON_URL;
        /**
         * STAFF_ID is a String while STAFF_USER_ID is an int, so the two cannot be compared
         * without converting one.
         */
        private String STAFF_ID;

        public int getREGISTER_ID()
        {
            return REGISTER_ID;
        }

        /**
         * The int setters take a primitive, so passing a null Integer unboxes and throws
         * NullPointerException before the assignment.
         */
        public void setREGISTER_ID(int REGISTER_ID)
        {
            this.REGISTER_ID = REGISTER_ID;
        }

        public int getOP_USER_ID()
        {
            return OP_USER_ID;
        }

        public void setOP_USER_ID(int OP_USER_ID)
        {
            this.OP_USER_ID = OP_USER_ID;
        }

        public int getUSER_ID()
        {
            return USER_ID;
        }

        public void setUSER_ID(int USER_ID)
        {
            this.USER_ID = USER_ID;
        }

        public int getSTAFF_USER_ID()
        {
            return STAFF_USER_ID;
        }

        public void setSTAFF_USER_ID(int STAFF_USER_ID)
        {
            this.STAFF_USER_ID = STAFF_USER_ID;
        }

        public String getPT_CODE()
        {
            return PT_CODE;
        }

        public void setPT_CODE(String PT_CODE)
        {
            this.PT_CODE = PT_CODE;
        }

        public String getVISIT_DATE()
        {
            return VISIT_DATE;
        }

        public void setVISIT_DATE(String VISIT_DATE)
        {
            this.VISIT_DATE = VISIT_DATE;
        }

        public String getDISEASE()
        {
            return DISEASE;
        }

        public void setDISEASE(String DISEASE)
        {
            this.DISEASE = DISEASE;
        }

        public String getSUGGEST_CODE()
        {
            return SUGGEST_CODE;
        }

        public void setSUGGEST_CODE(String SUGGEST_CODE)
        {
            this.SUGGEST_CODE = SUGGEST_CODE;
        }

        public String getCERT()
        {
            return CERT;
        }

        public void setCERT(String CERT)
        {
            this.CERT = CERT;
        }

        public String getREGISTER_TIME()
        {
            return REGISTER_TIME;
        }

        public void setREGISTER_TIME(String REGISTER_TIME)
        {
            this.REGISTER_TIME = REGISTER_TIME;
        }

        public String getAUDIT_TIME()
        {
            return AUDIT_TIME;
        }

        public void setAUDIT_TIME(String AUDIT_TIME)
        {
            this.AUDIT_TIME = AUDIT_TIME;
        }

        public String getSTATUS()
        {
            return STATUS;
        }

        public void setSTATUS(String STATUS)
        {
            this.STATUS = STATUS;
        }

        public String getOP_USER_NAME()
        {
            return OP_USER_NAME;
        }

        public void setOP_USER_NAME(String OP_USER_NAME)
        {
            this.OP_USER_NAME = OP_USER_NAME;
        }

        public String getUSER_NAME()
        {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME)
        {
            this.USER_NAME = USER_NAME;
        }

        public String getSTAFF_NAME()
        {
            return STAFF_NAME;
        }

        public void setSTAFF_NAME(String STAFF_NAME)
        {
            this.STAFF_NAME = STAFF_NAME;
        }

        public String getORG_CODE()
        {
            return ORG_CODE;
        }

        public void setORG_CODE(String ORG_CODE)
        {
            this.ORG_CODE = ORG_CODE;
        }

        public String getORG_NAME()
        {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME)
        {
            this.ORG_NAME = ORG_NAME;
        }

        public String getSTAFF_TYPE_CODE()
        {
            return STAFF_TYPE_CODE;
        }

        public void setSTAFF_TYPE_CODE(String STAFF_TYPE_CODE)
        {
            this.STAFF_TYPE_CODE = STAFF_TYPE_CODE;
        }

        public String getSTAFF_TYPE_NAME()
        {
            return STAFF_TYPE_NAME;
        }

        public void setSTAFF_TYPE_NAME(String STAFF_TYPE_NAME)
        {
            this.STAFF_TYPE_NAME = STAFF_TYPE_NAME;
        }

        public String getDEP_CODE()
        {
            return DEP_CODE;
        }

        public void setDEP_CODE(String DEP_CODE)
        {
            this.DEP_CODE = DEP_CODE;
        }

        public String getDEP_NAME()
        {
            return DEP_NAME;
        }

        public void setDEP_NAME(String DEP_NAME)
        {
            this.DEP_NAME = DEP_NAME;
        }

        public String getSTANDARD_CODE()
        {
            return STANDARD_CODE;
        }

        public void setSTANDARD_CODE(String STANDARD_CODE)
        {
            this.STANDARD_CODE = STANDARD_CODE;
        }

        public String getSTANDARD_NAME()
        {
            return STANDARD_NAME;
        }

        public void setSTANDARD_NAME(String STANDARD_NAME)
        {
            this.STANDARD_NAME = STANDARD_NAME;
        }

        public String getCURRENT_STATE()
        {
            return CURRENT_STATE;
        }

        public void setCURRENT_STATE(String CURRENT_STATE)
        {
            this.CURRENT_STATE = CURRENT_STATE;
        }

        public String getZY_STATE()
        {
            return ZY_STATE;
        }

        public void setZY_STATE(String ZY_STATE)
        {
            this.ZY_STATE = ZY_STATE;
        }

        public String getTHERAPY()
        {
            return THERAPY;
        }

        public void setTHERAPY(String THERAPY)
        {
            this.THERAPY = THERAPY;
        }

        public String getSURGERY_DATE()
        {
            return SURGERY_DATE;
        }

        public void setSURGERY_DATE(String SURGERY_DATE)
        {
            this.SURGERY_DATE = SURGERY_DATE;
        }

        public String getNEED_REVIEW()
        {
            return NEED_REVIEW;
        }

        public void setNEED_REVIEW(String NEED_REVIEW)
        {
            this.NEED_REVIEW = NEED_REVIEW;
        }

        public String getOUT_DATE()
        {
            return OUT_DATE;
        }

        public void setOUT_DATE(String OUT_DATE)
        {
            this.OUT_DATE = OUT_DATE;
        }

        public String getOP_ICON_URL()
        {
            return OP_ICON_URL;
        }

        public void setOP_ICON_URL(String OP_ICON_URL)
        {
            this.OP_ICON_URL = OP_ICON_URL;
        }

        public String getICON_URL()
        {
            return ICON_URL;
        }

        public void setICON_URL(String ICON_URL)
        {
            this.ICON_URL = ICON_URL;
        }

        public String getSTAFF_ICON_URL()
        {
            return STAFF_ICON_URL;
        }

        public void setSTAFF_ICON_URL(String STAFF_ICON_URL)
        {
            this.STAFF_ICON_URL = STAFF_ICON_URL;
        }

        /**
         * Last accessor pair; every pair only reads or writes its field, so a new field needs its
         * own pair written by hand in the same upper-case style.
         */
        public String getSTAFF_ID()
        {
            return STAFF_ID;
        }

        public void setSTAFF_ID(String STAFF_ID)
        {
            this.STAFF_ID = STAFF_ID;
        }
    }
}
