package com.garvevo.Regionalization.service.reg.payway.bean;

import com.garvevo.bean.result.BaseResult;

/**
 * payService.payUrl（健康币）的回复：只有 result 与 info。
 */
public class GetYstCoinPayUrlResult extends BaseResult<GetYstCoinPayUrlResult> {


}
