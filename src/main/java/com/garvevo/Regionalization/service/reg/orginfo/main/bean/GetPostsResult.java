package com.garvevo.Regionalization.service.reg.orginfo.main.bean;

/**
 * yixinService.getPosts 的回复：帖子列表（rows），与机构首页的同一回复。
 */
public class GetPostsResult extends com.garvevo.Regionalization.service.reg.orgservice.bean.GetPostsResult {
}
