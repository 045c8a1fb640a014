/*
 * Adds a set of per-user values on top of BaseResult, passing its own class as BaseResult's type
 * argument. The fields mix String and int types and have plain getters and setters. An unset int
 * reads 0 and an unset String reads null.
 */
package com.garvevo.bean;

import com.garvevo.bean.result.BaseResult;

public class GetUserRelevantInfoResult extends BaseResult<GetUserRelevantInfoResult> {
    /**
     * isSign, coin, scJf and coupon are Strings, while isMer, virtualCard, mineIvSign and isNation
     * are ints. A check on a String field needs a string comparison, and a check on an int field
     * needs a numeric one.
     */
    private String isSign;
    private String coin;
    private int isMer;
    private String scJf;
    private int virtualCard;
    private String coupon;
    private int mineIvSign;
    private int isNation;

    public int getIsNation() {
        return isNation;
    }

    public void setIsNation(int isNation) {
        this.isNation = isNation;
    }

    public int getMineIvSign() {
        return mineIvSign;
    }

    public void setMineIvSign(int mineIvSign) {
        this.mineIvSign = mineIvSign;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public int getVirtualCard() {
        return virtualCard;
    }

    public void setVirtualCard(int virtualCard) {
        this.virtualCard = virtualCard;
    }

    public String getScJf() {
        return scJf;
    }

    public void setScJf(String scJf) {
        this.scJf = scJf;
    }

    public int getIsMer() {
        return isMer;
    }

    public void setIsMer(int isMer) {
        this.isMer = isMer;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }
}
