/*
 * Holds the parsed reply of the getAccountCoin request: a status string, an optional message, and
 * a nested account bean whose values are all strings. InitActivity.UpdateAccount parses the reply
 * into this class through GsonUtil and checks result. On success it shows the nested bean's
 * CURRENT_MONEY; otherwise it toasts info.
 */
package com.garvevo.Regionalization.service.reg.payway.bean;

/**
 * 余额账户
 */
public class GetAccountResult {

    /**
     * UpdateAccount compares this with "success"; null or any other value counts as failure.
     */
    private String result;
    /**
     * Null when the reply has no account object; UpdateAccount stores whatever this holds.
     */
    private AccountCoinBean accountCoin;
    /**
     * The message toasted when the result is not success.
     */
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
     * An account record in which every field is a string, money and dates included. Of these
     * fields, the shown code reads only CURRENT_MONEY.
     */
    public static class AccountCoinBean {

        private String ACCOUNT_DBID;
        private String USER_DBID;
        /**
         * Shown as-is in the balance text, with no parsing or rounding.
         */
        private String CURRENT_MONEY;
        private String DEL_FLAG;
        private String INIT_MONEY;
        private String BEGIN_DATE;
        private String END_DATE;
        private String CREATE_DATE;
        private String CREATE_TIME;

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }
        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }
        public String getACCOUNT_DBID() {
            return ACCOUNT_DBID;
        }

        public void setACCOUNT_DBID(String ACCOUNT_DBID) {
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

        public String getINIT_MONEY() {
            return INIT_MONEY;
        }

        public void setINIT_MONEY(String INIT_MONEY) {
            this.INIT_MONEY = INIT_MONEY;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getUSER_DBID() {
            return USER_DBID;
        }

        public void setUSER_DBID(String USER_DBID) {
            this.USER_DBID = USER_DBID;
        }


        public String getCURRENT_MONEY() {
            return CURRENT_MONEY;
        }

        public void setCURRENT_MONEY(String CURRENT_MONEY) {
            this.CURRENT_MONEY = CURRENT_MONEY;
        }
    }
}
