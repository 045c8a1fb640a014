/*
 * Holds an account query result: a result string, an info string and one nested AccountCoinBean
 * record. It is plain data with no logic, so every value comes back exactly as last set.
 */
package com.garvevo.Regionalization.doctor.bean.result;

/**
 * Standalone class: unlike DoctorMainPagerResult it extends nothing, and its result and info
 * fields are declared directly here.
 */
public class GetAccountResult {

    private String result;
    /**
     * Null until setAccountCoin is called. Callers should check before reading its fields.
     */
    private AccountCoinBean accountCoin;
    private String info;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public AccountCoinBean getAccountCoin() {
        return accountCoin;
    }

    public void setAccountCoin(AccountCoinBean accountCoin) {
        this.accountCoin = accountCoin;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Unlike DoctorsBean, this nested record mixes int, double and String fields.
     */
    public static class AccountCoinBean {

        /**
         * The int and double fields default to 0 when never set, so an unset id or amount cannot
         * be told apart from a real zero.
         */
        private int ACCOUNT_DBID;
        private String BEGIN_DATE;
        private String END_DATE;
        private String DEL_FLAG;
        /**
         * INIT_MONEY is an int while CURRENT_MONEY is a double. For example, an initial 100 can
         * sit beside a current 99.5, and comparing the two promotes the int to double.
         */
        private int INIT_MONEY;
        private String CREATE_TIME;
        private int USER_DBID;
        private double CURRENT_MONEY;
        /**
         * All date and time fields, including this one, are kept as unparsed Strings.
         */
        private String CREATE_DATE;

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public int getACCOUNT_DBID() {
            return ACCOUNT_DBID;
        }

        public void setACCOUNT_DBID(int ACCOUNT_DBID) {
            this.ACCOUNT_DBID = ACCOUNT_DBID;
        }

        public String getBEGIN_DATE() {
            return BEGIN_DATE;
        }

        public void setBEGIN_DATE(String BEGIN_DATE) {
            this.BEGIN_DATE = BEGIN_DATE;
        }

        public String getEND_DATE() {
            return END_DATE;
        }

        public void setEND_DATE(String END_DATE) {
            this.END_DATE = END_DATE;
        }

        public String getDEL_FLAG() {
            return DEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.DEL_FLAG = DEL_FLAG;
        }

        public int getINIT_MONEY() {
            return INIT_MONEY;
        }

        public void setINIT_MONEY(int INIT_MONEY) {
            this.INIT_MONEY = INIT_MONEY;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public int getUSER_DBID() {
            return USER_DBID;
        }

        public void setUSER_DBID(int USER_DBID) {
            this.USER_DBID = USER_DBID;
        }

        public double getCURRENT_MONEY() {
            return CURRENT_MONEY;
        }

        public void setCURRENT_MONEY(double CURRENT_MONEY) {
            this.CURRENT_MONEY = CURRENT_MONEY;
        }
    }
}
