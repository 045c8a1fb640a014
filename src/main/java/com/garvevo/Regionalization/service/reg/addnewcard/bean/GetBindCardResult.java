package com.garvevo.Regionalization.service.reg.addnewcard.bean;

import com.garvevo.bean.result.BaseResult;

/**
 * userService.addCard 的回复：只有 result 与 info。
 */
public class GetBindCardResult extends BaseResult<GetBindCardResult> {


}
