/*
 * Holds a recharge history reply as a list of nested ListBean entries. Each entry is a read-only
 * set of five text fields.
 */
package com.garvevo.Regionalization.service.idcardcharge.rechargerecord.bean;

import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * hisService.rechargeList 的回复：充值记录（list）。
 */
public class GetRechargeRecordResult extends BaseResult<GetRechargeRecordResult> {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条充值记录。
     */
    public static class ListBean {

        private String cardNum;
        /**
         * Amount and charge time are strings, so totals and sorting need parsing first. As text,
         * "100" sorts before "20".
         */
        private String amount;
        private String chargeTime;
        private String tradeState;
        private String accessPayNo;

        public String getCardNum() {
            return cardNum;
        }

        public String getAmount() {
            return amount;
        }

        public String getChargeTime() {
            return chargeTime;
        }

        public String getTradeState() {
            return tradeState;
        }

        public String getAccessPayNo() {
            return accessPayNo;
        }
    }
}
