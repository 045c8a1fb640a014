/*
 * Holds a list of standard entries, each with ids, a code, a name, flags kept as Strings, a sort
 * rank and a parent id. The outer class only stores and returns the list it was given.
 */
package com.garvevo.Regionalization.doctor.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class DepartmentResult extends BaseResult<DepartmentResult>
{

    /**
     * Null until set. The getter returns this same list, so edits by a caller change the result's
     * contents.
     */
    private List<StandardDepListBean> standardDepList;

    public List<StandardDepListBean> getStandardDepList()
    {
        return standardDepList;
    }

    public void setStandardDepList(List<StandardDepListBean> standardDepList)
    {
        this.standardDepList = standardDepList;
    }

    /**
     * Values are stored and returned unchanged. Nothing here orders entries by SORT_RANK or builds
     * a tree from PARENT_ID, so any such ordering or nesting is left to callers.
     */
    public static class StandardDepListBean
    {

        private String IMG;
        /**
         * OPERATOR is a long here, which is wide enough for values beyond the int limit of
         * 2147483647.
         */
        private long OPERATOR;
        private String STANDARD_NAME;
        /**
         * Flags such as IS_HOT and IS_EXPERT are Strings, so a check must compare against the
         * exact text the data uses.
         */
        private String IS_HOT;
        /**
         * In this record OP_TIME is a plain String, not a nested object, and its format is not
         * checked.
         */
        private String OP_TIME;
        private int RN;
        private int STANDARD_ID;
        private String STANDARD_CODE;
        /**
         * Unset int fields such as SORT_RANK and PARENT_ID read 0, which cannot be told apart from
         * a real 0.
         */
        private int SORT_RANK;
        private String IS_EXPERT;
        private String REMARK;
        private String STATUS;
        private int PARENT_ID;

        public String getSTATUS()
        {
            return STATUS;
        }

        public void setSTATUS(String STATUS)
        {
            this.STATUS = STATUS;
        }

        public String getIMG()
        {
            return IMG;
        }

        public void setIMG(String IMG)
        {
            this.IMG = IMG;
        }

        public long getOPERATOR()
        {
            return OPERATOR;
        }

        public void setOPERATOR(long OPERATOR)
        {
            this.OPERATOR = OPERATOR;
        }

        public String getSTANDARD_NAME()
        {
            return STANDARD_NAME;
        }

        public void setSTANDARD_NAME(String STANDARD_NAME)
        {
            this.STANDARD_NAME = STANDARD_NAME;
        }

        public String getIS_HOT()
        {
            return IS_HOT;
        }

        public void setIS_HOT(String IS_HOT)
        {
            this.IS_HOT = IS_HOT;
        }

        public String getOP_TIME()
        {
            return OP_TIME;
        }

        public void setOP_TIME(String OP_TIME)
        {
            this.OP_TIME = OP_TIME;
        }

        public int getRN()
        {
            return RN;
        }

        public void setRN(int RN)
        {
            this.RN = RN;
        }

        public int getSTANDARD_ID()
        {
            return STANDARD_ID;
        }

        public void setSTANDARD_ID(int STANDARD_ID)
        {
            this.STANDARD_ID = STANDARD_ID;
        }

        public String getSTANDARD_CODE()
        {
            return STANDARD_CODE;
        }

        public void setSTANDARD_CODE(String STANDARD_CODE)
        {
            this.STANDARD_CODE = STANDARD_CODE;
        }

        public int getSORT_RANK()
        {
            return SORT_RANK;
        }

        public void setSORT_RANK(int SORT_RANK)
        {
            this.SORT_RANK = SORT_RANK;
        }

        public String getIS_EXPERT()
        {
            return IS_EXPERT;
        }

        public void setIS_EXPERT(String IS_EXPERT)
        {
            this.IS_EXPERT = IS_EXPERT;
        }

        public int getPARENT_ID()
        {
            return PARENT_ID;
        }

        public void setPARENT_ID(int PARENT_ID)
        {
            this.PARENT_ID = PARENT_ID;
        }
        public String getREMARK()
        {
            return REMARK;
        }

        public void setREMARK(String REMARK)
        {
            this.REMARK = REMARK;
        }
    }
}
