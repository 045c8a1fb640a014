package com.garvevo.bean;

/**
 * The same advertService.getAdverts reply as GetAdverts, under the name MineFragment uses.
 */
public class GetAdvertsResult extends GetAdverts {
}
