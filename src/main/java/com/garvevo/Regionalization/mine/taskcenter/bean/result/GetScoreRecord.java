/*
 * Keeps the records list exactly as it is given, without a copy, and getRecords returns null if it
 * was never set. Each RecordsBean exposes its four upper-case-named fields through getters only.
 */
package com.garvevo.Regionalization.mine.taskcenter.bean.result;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

/**
 * Reply of expUserService.getScoreRecord: one page of the user's points changes.
 */
public class GetScoreRecord extends BaseResult<GetScoreRecord> {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String LOG_NAME;
        /**
         * The change is an int, so a record without this value reads as 0; the time stays an
         * unparsed string.
         */
        private int CHANGE_VAL;
        private String ORDER_ID;
        private String OP_TIME;

        public String getLOG_NAME() {
            return LOG_NAME;
        }

        public int getCHANGE_VAL() {
            return CHANGE_VAL;
        }

        public String getORDER_ID() {
            return ORDER_ID;
        }

        public String getOP_TIME() {
            return OP_TIME;
        }
    }
}
