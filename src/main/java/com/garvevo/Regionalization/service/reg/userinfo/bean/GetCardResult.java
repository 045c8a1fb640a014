/*
 * Card list reply for this package. getCards returns the stored CardsBean list without copying it.
 */
package com.garvevo.Regionalization.service.reg.userinfo.bean;

import com.garvevo.bean.info.CardsBean;
import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * userService.getCard 的回复：就诊卡列表（cards）。
 */
public class GetCardResult extends BaseResult<GetCardResult> {

    private List<CardsBean> cards;

    public List<CardsBean> getCards() {
        return cards;
    }
}
