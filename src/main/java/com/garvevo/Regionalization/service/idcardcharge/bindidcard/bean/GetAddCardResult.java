package com.garvevo.Regionalization.service.idcardcharge.bindidcard.bean;

import com.garvevo.bean.result.BaseResult;

/**
 * userService.addCard 的回复：只有 result 与 info。
 */
public class GetAddCardResult extends BaseResult<GetAddCardResult> {


}
