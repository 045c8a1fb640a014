/*
 * Read-only holder for a card balance reply: twelve private String fields sit on top of what
 * BaseResult carries, and each is exposed only through a getter with no setter. The class passes
 * itself as BaseResult's type argument.
 */
package com.garvevo.Regionalization.service.idcardcharge.main.bean;

import com.garvevo.bean.result.BaseResult;

/**
 * hisService.balanceQuery 的回复：卡的余额信息。
 */
public class GetBalanceQueryResult extends BaseResult<GetBalanceQueryResult> {

    private String cardNum;
    /**
     * Balance is text, so it must be parsed before any sum or comparison. Compared as text,
     * "10.00" sorts before "9.00".
     */
    private String balance;
    private String name;
    private String cardType;
    private String cardName;
    private String remark;
    /**
     * avBalance is text for the same reason, so comparing it with balance also needs both values
     * parsed first.
     */
    private String avBalance;
    private String cutOffTime;
    private String orgName;
    private String phone;
    private String idCard;
    private String orgCode;

    public String getCardNum() {
        return cardNum;
    }

    public String getBalance() {
        return balance;
    }

    public String getName() {
        return name;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public String getRemark() {
        return remark;
    }

    public String getAvBalance() {
        return avBalance;
    }

    public String getCutOffTime() {
        return cutOffTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getOrgCode() {
        return orgCode;
    }
}
