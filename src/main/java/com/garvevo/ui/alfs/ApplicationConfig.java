package com.garvevo.ui.alfs;

import com.garvevo.config.CommonConfig;

import org.json.JSONArray;

import java.util.Map;

/**
 * @功能说明：ui 界面的全局数据和路径。与 com.garvevo.config.CommonConfig 相对应，缓存目录相同。
 */
public class ApplicationConfig {

	/**
	 * 登录用户（CommonMethod.toHashMap 转换的用户信息，USER_ID 为 Integer），未登录为 null。
	 * 保存在 BaseActivity.filedir + "loginUser.obj"。
	 */
	public static Map<String, Object> loginUser = null;
	/**
	 * 融云账号（userId、token），保存在 BaseActivity.filedir + "ryinfo.obj"。
	 */
	public static Map<String, Object> ryinfo = null;
	// 数据版本缓存（dataversionList）
	public static JSONArray cacheData = null;
	// 友盟推送设备号
	public static String device_token = null;

	/* 本地文件存放路径 */
	public static String advertsavePath = CommonConfig.advertsavePath;// 广告缓存
	public static String newssavePath = CommonConfig.newssavePath;// 新闻缓存
	public static String qrcodepicsavePath = CommonConfig.savePath + "qrcodepic";// 二维码图片（不以分隔符结尾）
	public static String uploadpicsavePath = CommonConfig.uploadpicsavePath;// 上传图片压缩后存放位置（不以分隔符结尾）

	// 云医通币充值页，后接 USER_ID
	public static String yst_coin = CommonConfig.BASECIRCLE + "ystm/account.do?method=cashCharge&index=cashCharge&userId=";
}
