package com.garvevo.Regionalization.mine.taskcenter.bean.result;

import com.garvevo.bean.result.BaseResult;

/**
 * Holds a task-status response: one TaskInfoBean on top of whatever BaseResult carries. For a set
 * of base names, the bean stores an int ending in _SCORE and a String with the same base name,
 * each behind an unchecked getter and setter. Eleven names have both forms, while YD_QU_WATCH has
 * only the String. Nothing in the class links the two fields of a pair; they match only by name,
 * so renaming one side alone breaks the correspondence.
 */
public class GetTaskStatusResult extends BaseResult<GetTaskStatusResult> {

    /**
     * Null until set, so a caller must check it before reading any task value.
     */
    private TaskInfoBean taskInfo;

    public TaskInfoBean getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfoBean taskInfo) {
        this.taskInfo = taskInfo;
    }

    /**
     * No field is derived from another: each getter returns exactly what its setter stored, with
     * ints defaulting to 0 and Strings to null.
     */
    public static class TaskInfoBean {
        /**
         * Int fields, one per base name; for example USER_SIGN_SCORE goes with the USER_SIGN
         * String declared below.
         */
        private int USER_ADD_CLINIC_SCORE;
        private int ADD_FREE_CONSULT_SCORE;
        private int BUY_SERVICE_SCORE;
        private int SHOP_BUY_SCORE;
        private int USER_REGISTER_SCORE;
        private int USER_REPLY_POST_SCORE;
        private int USER_AURZ_SCORE;
        /**
         * USER_REG_SCORE and USER_REGISTER_SCORE are separate fields, as are USER_REG and
         * USER_REGISTER below; setting one leaves the other unchanged.
         */
        private int USER_REG_SCORE;
        private int USER_SIGN_SCORE;
        private int USER_ADD_CONCERN_SCORE;
        private int USER_PUB_POST_SCORE;
        /**
         * String fields; nothing here converts them or compares them with the scores.
         */
        private String USER_ADD_CLINIC;
        private String USER_SIGN;
        private String USER_PUB_POST;
        /**
         * YD_QU_WATCH is the only String without a matching _SCORE int, so code that walks the
         * pairs must handle it separately.
         */
        private String YD_QU_WATCH;
        private String SHOP_BUY;
        private String BUY_SERVICE;
        private String USER_ADD_CONCERN;
        private String USER_REG;
        private String USER_REGISTER;
        private String USER_AURZ;
        private String USER_REPLY_POST;
        private String ADD_FREE_CONSULT;

        /**
         * Accessors follow declaration order: the eleven int getter and setter pairs come first,
         * then the twelve String ones.
         */
        public int getUSER_ADD_CLINIC_SCORE() {
            return USER_ADD_CLINIC_SCORE;
        }

        public void setUSER_ADD_CLINIC_SCORE(int USER_ADD_CLINIC_SCORE) {
            this.USER_ADD_CLINIC_SCORE = USER_ADD_CLINIC_SCORE;
        }

        public int getADD_FREE_CONSULT_SCORE() {
            return ADD_FREE_CONSULT_SCORE;
        }

        public void setADD_FREE_CONSULT_SCORE(int ADD_FREE_CONSULT_SCORE) {
            this.ADD_FREE_CONSULT_SCORE = ADD_FREE_CONSULT_SCORE;
        }

        public int getBUY_SERVICE_SCORE() {
            return BUY_SERVICE_SCORE;
        }

        public void setBUY_SERVICE_SCORE(int BUY_SERVICE_SCORE) {
            this.BUY_SERVICE_SCORE = BUY_SERVICE_SCORE;
        }

        public int getSHOP_BUY_SCORE() {
            return SHOP_BUY_SCORE;
        }

        public void setSHOP_BUY_SCORE(int SHOP_BUY_SCORE) {
            this.SHOP_BUY_SCORE = SHOP_BUY_SCORE;
        }

        public int getUSER_REGISTER_SCORE() {
            return USER_REGISTER_SCORE;
        }

        public void setUSER_REGISTER_SCORE(int USER_REGISTER_SCORE) {
            this.USER_REGISTER_SCORE = USER_REGISTER_SCORE;
        }

        public int getUSER_REPLY_POST_SCORE() {
            return USER_REPLY_POST_SCORE;
        }

        public void setUSER_REPLY_POST_SCORE(int USER_REPLY_POST_SCORE) {
            this.USER_REPLY_POST_SCORE = USER_REPLY_POST_SCORE;
        }

        public int getUSER_AURZ_SCORE() {
            return USER_AURZ_SCORE;
        }

        public void setUSER_AURZ_SCORE(int USER_AURZ_SCORE) {
            this.USER_AURZ_SCORE = USER_AURZ_SCORE;
        }

        public int getUSER_REG_SCORE() {
            return USER_REG_SCORE;
        }

        public void setUSER_REG_SCORE(int USER_REG_SCORE) {
            this.USER_REG_SCORE = USER_REG_SCORE;
        }

        /**
         * Pairs by name with getUSER_SIGN further down; the two are set independently, so one may
         * be filled while the other keeps its default.
         */
        public int getUSER_SIGN_SCORE() {
            return USER_SIGN_SCORE;
        }

        public void setUSER_SIGN_SCORE(int USER_SIGN_SCORE) {
            this.USER_SIGN_SCORE = USER_SIGN_SCORE;
        }

        public int getUSER_ADD_CONCERN_SCORE() {
            return USER_ADD_CONCERN_SCORE;
        }

        public void setUSER_ADD_CONCERN_SCORE(int USER_ADD_CONCERN_SCORE) {
            this.USER_ADD_CONCERN_SCORE = USER_ADD_CONCERN_SCORE;
        }

        public int getUSER_PUB_POST_SCORE() {
            return USER_PUB_POST_SCORE;
        }

        public void setUSER_PUB_POST_SCORE(int USER_PUB_POST_SCORE) {
            this.USER_PUB_POST_SCORE = USER_PUB_POST_SCORE;
        }

        /**
         * String accessors start here; each returns null if its setter was never called.
         */
        public String getUSER_ADD_CLINIC() {
            return USER_ADD_CLINIC;
        }

        public void setUSER_ADD_CLINIC(String USER_ADD_CLINIC) {
            this.USER_ADD_CLINIC = USER_ADD_CLINIC;
        }

        public String getUSER_SIGN() {
            return USER_SIGN;
        }

        public void setUSER_SIGN(String USER_SIGN) {
            this.USER_SIGN = USER_SIGN;
        }

        public String getUSER_PUB_POST() {
            return USER_PUB_POST;
        }

        public void setUSER_PUB_POST(String USER_PUB_POST) {
            this.USER_PUB_POST = USER_PUB_POST;
        }

        /**
         * No accessor for a YD_QU_WATCH score exists, matching the missing field.
         */
        public String getYD_QU_WATCH() {
            return YD_QU_WATCH;
        }

        public void setYD_QU_WATCH(String YD_QU_WATCH) {
            this.YD_QU_WATCH = YD_QU_WATCH;
        }

        public String getSHOP_BUY() {
            return SHOP_BUY;
        }

        public void setSHOP_BUY(String SHOP_BUY) {
            this.SHOP_BUY = SHOP_BUY;
        }

        public String getBUY_SERVICE() {
            return BUY_SERVICE;
        }

        public void setBUY_SERVICE(String BUY_SERVICE) {
            this.BUY_SERVICE = BUY_SERVICE;
        }

        public String getUSER_ADD_CONCERN() {
            return USER_ADD_CONCERN;
        }

        public void setUSER_ADD_CONCERN(String USER_ADD_CONCERN) {
            this.USER_ADD_CONCERN = USER_ADD_CONCERN;
        }

        public String getUSER_REG() {
            return USER_REG;
        }

        public void setUSER_REG(String USER_REG) {
            this.USER_REG = USER_REG;
        }

        public String getUSER_REGISTER() {
            return USER_REGISTER;
        }

        public void setUSER_REGISTER(String USER_REGISTER) {
            this.USER_REGISTER = USER_REGISTER;
        }

        public String getUSER_AURZ() {
            return USER_AURZ;
        }

        public void setUSER_AURZ(String USER_AURZ) {
            this.USER_AURZ = USER_AURZ;
        }

        public String getUSER_REPLY_POST() {
            return USER_REPLY_POST;
        }

        public void setUSER_REPLY_POST(String USER_REPLY_POST) {
            this.USER_REPLY_POST = USER_REPLY_POST;
        }

        /**
         * Last accessor pair; ADD_FREE_CONSULT pairs with ADD_FREE_CONSULT_SCORE near the top of
         * the class.
         */
        public String getADD_FREE_CONSULT() {
            return ADD_FREE_CONSULT;
        }

        public void setADD_FREE_CONSULT(String ADD_FREE_CONSULT) {
            this.ADD_FREE_CONSULT = ADD_FREE_CONSULT;
        }
    }
}
