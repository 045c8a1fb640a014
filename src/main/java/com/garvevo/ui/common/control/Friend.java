package com.garvevo.ui.common.control;

/**
 * @功能说明：融云会话中的用户（用户编号、名称、头像地址）
 */
public class Friend {

	private String userid;
	private String username;
	private String userimg;

	public Friend(String userid, String username, String userimg) {
		this.userid = userid;
		this.username = username;
		this.userimg = userimg;
	}

	public String getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public String getUserimg() {
		return userimg;
	}
}
