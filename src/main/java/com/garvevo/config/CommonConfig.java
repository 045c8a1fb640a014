/*
 * Gathers the app's shared constants in one class: service-name keys, payment-way codes, web page
 * addresses, Intent extra keys, cache paths and a few mutable static settings. Most addresses are
 * built by concatenating a base host prefix with a path, and many end in a query key such as
 * userUniqueId= or with a bare ? so the caller appends the value. Fields that are static final
 * String with a literal or literal-only concatenation are compile-time constants and are inlined
 * into callers. The path fields call CommonMethod.getSDPath() during class initialization, so
 * reading any non-constant field runs that call first.
 */
package com.garvevo.config;

import org.json.JSONArray;

/**
 * 项目中的全局常量。
 */
public class CommonConfig {

    /**
     * A fragment starting with #, meant to be appended to a page address rather than used alone.
     */
    public static final String FIND_URL_BOOT = "#/community";

    /* 配置常量 */
    public static final String SERVERID = "serverid";                // 云医通服务器ID
    public static final String SERVERNAME = "servername";            // 云医通服务器名称
    public static final String accountService = "accountService"; // 账户服务器
    public static final String evaluateService = "evaluateService";   // 云医评服务器
    public static final String regExpertService = "regExpertService";
    public static final String consultService = "consultService";    // 咨询服务器
    public static final String groupConsultationService = "groupConsultationService";
    /**
     * The field is named doctorCircleService but its value is "yixinService", so lookups must use
     * the value, not the field name.
     */
    public static final String doctorCircleService = "yixinService";         // 医信服务器
    public static final String userService = "userService";          // 用户服务器
    public static final String regService = "regService";            // 门诊服务器
    public static final String dzService = "dzService";            // 诊后服务器
    public static final String friendService = "friendService";
    public static final String clinicService = "clinicService";      // 诊疗服务器

    /**
     * Payment-way codes are plain strings; matching against them is case-sensitive, and
     * PAYWAY_CODE_YSTCOIN is upper-case while the others are lower-case.
     */
    public static final String PAYWAY_CODE_FREE = "free";
    public static final String PAYWAY_CODE_CREDIT = "credit_card";
    public static final String PAYWAY_CODE_YLZF = "ylzf";
    public static final String PAYWAY_CODE_ZFB = "zfbapp";
    public static final String PAYWAY_CODE_WXZF = "wxappzf";
    public static final String PAYWAY_CODE_FYZFB = "fyzfbapp";
    public static final String PAYWAY_CODE_LDYS = "ldys";
    public static final String PAYWAY_CODE_YSTCOIN = "YST_COIN";

    /**
     * Because this is final false, any code guarded by it is fixed off at compile time and cannot
     * be enabled at runtime.
     */
    public static final boolean isopenlog = false;//是否输出日志
    public static final String AlipayReturn_URL = "http://www.health-portal.example/pay/alipayNotify.do";
    public static final String CIRCLE = "http://www.health-portal.example/circle/doctor?userUniqueId=";
    public static final String TITLE = "title";
    public static final String HELP_WEB_URL = "http://www.health-portal.example/ams/guanyu.do?method=fkapp";
    public static final String HEALTH_WEB_URL = "http://www.health-portal.example/yst_health_web/html/h5/authentication.html?userUniqueId=";
    public static final String ADDRESS_WEB_URL = "http://www.health-portal.example/ystshop/shopMemberAddress/address_list.jspx?userUniqueId=";
    public static final String STAFF_URL = "http://www.health-portal.example/ystresource/img/common_staffimg.png";
    public static final String USER_URL = "http://www.health-portal.example/ystresource/img/common_userimg.png";
    public static final String AUTHORIZATION = "Authorization";

    /**
     * Base prefix ending in a slash; the addresses below append paths without a leading slash, so
     * this trailing slash must stay.
     */
    public static final String BASECIRCLE = "http://www.health-portal.example/";
    public static final String CIRCLEDETAILES = BASECIRCLE + "circle/posts/";
    public static final String MALL_URL = BASECIRCLE + "ystshop?v=6&userUniqueId=";
    /**
     * Ends in ? with no key, so the caller supplies the whole query string.
     */
    public static final String DZBL_URL = BASECIRCLE + "jkgzm/healthArchives/electronic?";
    public static final String SFJL_URL = BASECIRCLE + "jkgzm/healthArchives/followUp?";
    /**
     * FIND_URL, POST_URL and TAB_URL hold the same value; changing one does not change the others.
     */
    public static final String FIND_URL = BASECIRCLE + "yx/?userUniqueId=";
    public static final String POST_URL = BASECIRCLE + "yx/?userUniqueId=";
    public static final String TAB_URL = BASECIRCLE + "yx/?userUniqueId=";
    public static final String NEWS_WEB_URL = BASECIRCLE + "yst_cms_service/news.do?method=newsDetail&id=";
    public static final String ID = "id";

    public static final String NAME = "name";

    public static final String TYPE = "type";

    public static final String PRICE = "price";

    public static final String POSITION = "position";

    public static final String NUMBER = "number";

    public static final String STAFFID = "staffId";

    public static final String USERINFO = "USERINFO";

    public static final String STR_DZ_ZX_TXT = "DZ_ZX_TXT";

    public static final String STR_DZ_FZ = "DZ_FZ";

    public static final String SRC_TYPE_ANSWER = "answer";//云医答

    public static final String SRC_TYPE_CONSULT_CALL = "consult_call";//电话咨询

    public static final String SRC_TYPE_CONSULT_IMAGE = "consult_txt";//图文咨询

    public static final String SRC_TYPE_CONSULT_FZ = "fz";

    public static final String SRC_TYPE_CONSULT_REG = "reg";

    public static final String SRC_TYPE_CONSULT_HZ = "hz";

    public static final String SRC_TYPE_CONSULT_MZ = "mz";

    public static final String SRC_TYPE_CONSULT_YZ = "yz";

    public static final String DETAIL_CODE_AMSWER = "doctor_servie";//医生服务

    public static final String TOKEN = "token";

    public static final String OUT = "out";

    public static final String ORG = "org";

    public static final String RY = "RY";

    public static final String DATAS = "datas";

    public static final String DATA = "data";

    //日志过滤
    public static boolean LOGGER = true;//true过滤日志
    /**
     * Not final, so it can be reassigned at runtime, but REGWAYCODELOGGER_STRING and TAB_BOOT_URL
     * copy its value once at class initialization and do not follow later changes.
     */
    public static String REGWAYCODELOGGER = "YSTADR";//渠道
    //渠道参数
    public static String REGWAYCODELOGGER_STRING = "&regWayCode=" + REGWAYCODELOGGER;
    /**
     * With the current channel this is "&regWayCode=YSTADR#/posts/"; the channel parameter must
     * come before the fragment or it would not be sent as a query parameter.
     */
    public static final String TAB_BOOT_URL = "&regWayCode=" + REGWAYCODELOGGER + "#/posts/";

    /**
     * Static but not final, like MYD and ysfwSer below, so any code can reassign it and every
     * later reader sees the new value.
     */
    public static String yst_coin = BASECIRCLE + "ystm/account.do?method=cashCharge&index=cashCharge&userUniqueId=";

    public static String MYD = BASECIRCLE + "yst_evl_service/evl?regUniqueId=";

    /**
     * Holds the same channel text as REGWAYCODELOGGER's initial value, but as a compile-time
     * constant it is unaffected if REGWAYCODELOGGER is reassigned.
     */
    public static final String regWayCode = "YSTADR"; //渠道单独使用

    public static String ysfwSer = BASECIRCLE + "ystm/shop.do?method=gotoYsfwHome&userUniqueId=";

    /**
     * The path has ?& before userUniqueId, so the query starts with an empty parameter; the
     * appended id still lands as the value of userUniqueId.
     */
    public static final String lINTEGRAL_URL = BASECIRCLE + "ystshop/score/index.htm?&userUniqueId=";

    /**
     * The channel code is written into these addresses literally rather than taken from
     * regWayCode, so changing the channel means editing each string.
     */
    public static final String mallurl = BASECIRCLE + "ystshop?regWayCode=YSTADR&userUniqueId=";

    public static final String medical = BASECIRCLE + "circle/patient/home?&regWayCode=YSTADR&userUniqueId=";

    public static final String medicalCri = BASECIRCLE + "yx/?&regWayCode=YSTADR&userUniqueId=";

    public static final String regcallurl = BASECIRCLE + "ystm/regCall.do?method=regCall&index=regCall&regWayCode=YSTADR";

    public static final String healthmanagerurl = BASECIRCLE + "jkgzm/ystHealthManager?regWayCode=YSTADR";

    public static final String todayregurl = BASECIRCLE + "RegToday/hospital.aspx?regWayCode=YSTADR";

    public static final String assuranceurl = BASECIRCLE + "ystm/shop.do?method=gotoBxHome&regWayCode=YSTADR&level=1";

    public static final String healthyvideourl = BASECIRCLE + "yst_cms_service/video.do?method=index&regWayCode=YSTADR";

    public static final String insuranceurl = BASECIRCLE + "ystm/pages/bxIntro.jsp?regWayCode=YSTADR";

    public static final String medicalHealth = BASECIRCLE + "jkgzm/ystHealthManager?otherUniqueId=";

    public static final String medicalOrder = BASECIRCLE + "ystshop/order/myorder.jspx?userUniqueId=";

    public static final String medicalserviceurl = BASECIRCLE + "ystm/shop.do?method=gotoYsfw&regWayCode=YSTADR&userUniqueId=";

    public static final String healthWelfare = BASECIRCLE + "ystm/userSer.do?method=index&regWayCode=YSTADR&userUniqueId=";

    public static final String overseasurl = BASECIRCLE + "portal/subject/overseas-medical/mobile-index2.html?regWayCode=YSTADR";

    public static final String reportcheckurl = BASECIRCLE + "ystm/report.do?method=report&index=report&regWayCode=YSTADR";

    public static final String pzphurl = BASECIRCLE + "ystm/shop.do?method=gotoPZPH&regWayCode=YSTADR";

    /**
     * Same digits as HOTLINE with the dashes removed, in the form passed to a dialer rather than
     * shown.
     */
    public static final String HOTLINECALL400 = "4000000000";

    public static final String imageUrl = "http://www.health-portal.example";

    public static final String STRING_A = "A";
    public static final String STRING_B = "B";
    public static final String STRING_C = "C";

    public static final String STRING_E = "E";
    public static final String STRING_F = "F";

    public static final String HOTLINE = "4000-000-000";

    public static final String APP_DOWNLOAD_UR = "http://www.health-portal.example/ams/pages/portal4/download.html";

    /**
     * Shared mutable static, null until code elsewhere assigns it; readers must handle null.
     */
    public static JSONArray cacheData = null;
    /**
     * 本地文件存放路径
     */
    public static final String savePath = CommonMethod.getSDPath() + "/updateMedicloud/";
    public static final String newssavePath = savePath + "newsCache/";
    public static final String advertsavePath = savePath + "advertCache/";

    /**
     * Unlike the two cache paths above, this one has no trailing slash, so callers must add a
     * separator before a file name.
     */
    public static final String uploadpicsavePath = savePath + "uploadpic";//上传图片保存地址

    /* Activity之间的跳转Key */
    public static final String EXTRA_ID = "ex_id";
    public static final String EXTRA_NAME = "ex_name";
    /**
     * Same key text as TITLE, so an extra written with either constant is read by the other.
     */
    public static final String EXTRA_TITLE_SHOW = "title";
    public static final String EXTRA_IMAGE = "ex_image";
    public static final String EXTRA_URL = "ex_url";

}
