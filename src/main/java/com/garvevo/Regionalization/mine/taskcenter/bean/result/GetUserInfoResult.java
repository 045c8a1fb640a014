package com.garvevo.Regionalization.mine.taskcenter.bean.result;

import com.garvevo.bean.result.BaseResult;

/**
 * Holds a user-info response: one UserBean on top of whatever BaseResult carries, with unchecked
 * getters and setters.
 */
public class GetUserInfoResult extends BaseResult<GetUserInfoResult> {
    /**
     * Null until set, so callers must check it before reading user values.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Seven values with no validation; USER_ID and GRADE_LEVEL read 0 and the Strings null until
     * set.
     */
    public static class UserBean {
        private String TYPE_NAME;
        private String GRADE_NAME;
        private int USER_ID;
        /**
         * GRADE_CODE and GRADE_NAME, like TYPE_CODE and TYPE_NAME, are separate fields; nothing
         * here keeps a code and its name consistent.
         */
        private String GRADE_CODE;
        /**
         * SCORE is a String while GRADE_LEVEL is an int, so arithmetic on the score needs a parse
         * that copes with null or non-numeric text.
         */
        private String SCORE;
        private String TYPE_CODE;
        private int GRADE_LEVEL;

        public String getTYPE_NAME() {
            return TYPE_NAME;
        }

        public void setTYPE_NAME(String TYPE_NAME) {
            this.TYPE_NAME = TYPE_NAME;
        }

        public String getGRADE_NAME() {
            return GRADE_NAME;
        }

        public void setGRADE_NAME(String GRADE_NAME) {
            this.GRADE_NAME = GRADE_NAME;
        }

        public int getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getGRADE_CODE() {
            return GRADE_CODE;
        }

        public void setGRADE_CODE(String GRADE_CODE) {
            this.GRADE_CODE = GRADE_CODE;
        }

        public String getSCORE() {
            return SCORE;
        }

        public void setSCORE(String SCORE) {
            this.SCORE = SCORE;
        }

        public String getTYPE_CODE() {
            return TYPE_CODE;
        }

        public void setTYPE_CODE(String TYPE_CODE) {
            this.TYPE_CODE = TYPE_CODE;
        }

        public int getGRADE_LEVEL() {
            return GRADE_LEVEL;
        }

        public void setGRADE_LEVEL(int GRADE_LEVEL) {
            this.GRADE_LEVEL = GRADE_LEVEL;
        }
    }
}
