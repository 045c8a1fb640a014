/*
 * Holds one user's account and profile record as private fields, each with a plain getter and
 * setter and no logic between them. The class extends DBFlow's BaseModel and carries the
 * @SharedPreferenceAble marker, and it defines no methods beyond the accessors. Values go in and
 * out unchanged: nothing is checked, converted or derived from another field.
 */
package com.garvevo.bean.info;

import com.raizlabs.android.dbflow.structure.BaseModel;

import fit.SharedPreferenceAble;

/**
 * 用户信息实体类
 */
@SharedPreferenceAble
public class UserInfoBean extends BaseModel {

    /**
     * STATUS here and USER_STATUS further down are two separate fields. No code in this class
     * links them, so setting one leaves the other as it was.
     */
    private String STATUS;//状态
    private String HOME_TEL;//住宅电话
    private String ID_CARD;//身份证号
    /**
     * IS_CERT, IS_OPEN_ORDER and IS_ACTIVE hold flag values as Strings, and nothing here limits
     * which text is stored. A null, empty or unexpected value passes straight through to whoever
     * calls the getter, so callers must decide how to treat anything other than the values they
     * expect.
     */
    private String IS_CERT;//是否认证
    /**
     * The time and date fields (LAST_LOGIN_TIME, BIRTH, CREATE_TIME, OP_TIME) are kept as text
     * with no format check. Any comparison or date arithmetic requires the caller to parse them
     * first and to handle null when a field was never set.
     */
    private String LAST_LOGIN_TIME;//最后登陆时间
    private String OTHERCARD_NUMBER;//其他证件号码
    private String HOME_ADDR;//家庭地址
    private String BIRTH;//出生日期
    private String NICK_NAME;//昵称
    /**
     * The int fields (ORG_ID, RESIDE_CITY, WEDLOCK, SEX, FOLK, VOCATION, MONEY_BAG, BIRTH_CITY,
     * LICENSE_NO, USER_TYPE_ID) start at Java's default of 0. A getter therefore returns 0 both
     * for a field that was never filled and for a real stored 0, and the two cases cannot be told
     * apart here.
     */
    private int ORG_ID;//机构ID
    private String PERSONAL_PROFILE;//个人简介
    private int RESIDE_CITY;//居住地城市
    private int WEDLOCK;//婚姻状况
    private String E_MAIL;//邮箱
    private String ICON_URL;//头像路径
    private String IS_OPEN_ORDER;//是否公开
    /**
     * LOGON_PWD and MD5_LOGON_PWD are independent fields. Setting the plain value does not compute
     * or refresh the hashed one, so code that changes one must keep the other in step itself.
     */
    private String LOGON_PWD;//登录密码
    private String MD5_LOGON_PWD;//md5后的密码
    private String USER_ID;//用户ID
    private String CREATE_TIME;//开户时间
    private String USER_UNIQUE_ID;//唯一标识
    /**
     * OPERATOR is the only long field and defaults to 0L when unset. It has 64 bits of room,
     * whereas the int fields overflow past 2147483647.
     */
    private long OPERATOR;//开销卡员工编号
    private int USER_TYPE_ID;//用户类型ID
    private String LOGON_ACCT;//登录账号
    private String IS_ACTIVE;//是否开通
    private String OP_TIME;//更新时间
    private String HIS_USER_ID;//HIS用户ID
    private String MOBILE;//手机号码
    private int SEX;//性别
    private String NAME_CN;//中文名
    private String USER_STATUS;//用户状态
    private int FOLK;//民族
    private String USER_CODE;//用户编号
    private String LOGON_WAY;//登录方式
    private String LOGO;//机构logo
    private String PWD_TIPS;//密码提示的问题
    private String LOGON_QU;//登录用户权限
    private String QU_KEY;//权限唯一标识
    private String NAME_EN;//英文名
    private int VOCATION;//职业
    private int MONEY_BAG;//经济来源
    private int BIRTH_CITY;//出生地城市
    private String LEGAL_REP;//法定代表人
    private String FAX_PHONE;//单位传真电话
    private String OWNSHIP;//所属行业
    private String REG_FUND;//注册资金
    /**
     * LICENSE_NO is a 32-bit int, so it can only hold whole numbers up to 2147483647. A number
     * with leading zeros also loses them when stored this way.
     */
    private int LICENSE_NO;//营业执照编号
    private String STAFF_NUM;//公司员工数
    private String QQ;//QQ号码
    private String PAY_PHONE;//缴费电话
    private String HOME_ADDR_NUM;//家庭地址门牌号
    private String UNIT_ADDR;//单位地址
    private String DZBL_ID;//电子病历ID
    private String YB_ID;//医保卡编号
    private String PUBLIC_E_CARD;//公卫电子档案号
    private String IDENTITY;//实名认证
    private String JKDA_ID;//健康档案编号
    /**
     * LOGIN_COUNT is stored as a String even though it holds a count. Arithmetic on it requires
     * parsing, and the caller must handle null or non-numeric text before incrementing or
     * comparing it.
     */
    private String LOGIN_COUNT;//连续登录错误次数
    private String OTHERCARD_TYPE_ID;//证件类型
    /**
     * IMG_ICON has no counterpart logic with ICON_URL. Each has its own setter, and neither setter
     * reads or changes the other field.
     */
    private String IMG_ICON;

    /**
     * Each accessor name repeats its field's exact upper-case spelling. When renaming a field,
     * rename its getter and setter together so the pairs stay matched.
     */
    public String getSTATUS() {
        return STATUS;
    }

    /**
     * Setters assign the given value as is, with no null check or validation. Passing null clears
     * a String field, and any int or long value is accepted without a range check.
     */
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getHOME_TEL() {
        return HOME_TEL;
    }

    public void setHOME_TEL(String HOME_TEL) {
        this.HOME_TEL = HOME_TEL;
    }

    public String getID_CARD() {
        return ID_CARD;
    }

    public void setID_CARD(String ID_CARD) {
        this.ID_CARD = ID_CARD;
    }

    public String getIS_CERT() {
        return IS_CERT;
    }

    public void setIS_CERT(String IS_CERT) {
        this.IS_CERT = IS_CERT;
    }

    public String getLAST_LOGIN_TIME() {
        return LAST_LOGIN_TIME;
    }

    public void setLAST_LOGIN_TIME(String LAST_LOGIN_TIME) {
        this.LAST_LOGIN_TIME = LAST_LOGIN_TIME;
    }

    public String getOTHERCARD_NUMBER() {
        return OTHERCARD_NUMBER;
    }

    public void setOTHERCARD_NUMBER(String OTHERCARD_NUMBER) {
        this.OTHERCARD_NUMBER = OTHERCARD_NUMBER;
    }

    public String getHOME_ADDR() {
        return HOME_ADDR;
    }

    public void setHOME_ADDR(String HOME_ADDR) {
        this.HOME_ADDR = HOME_ADDR;
    }

    public String getBIRTH() {
        return BIRTH;
    }

    public void setBIRTH(String BIRTH) {
        this.BIRTH = BIRTH;
    }

    public String getNICK_NAME() {
        return NICK_NAME;
    }

    public void setNICK_NAME(String NICK_NAME) {
        this.NICK_NAME = NICK_NAME;
    }

    public int getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(int ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getPERSONAL_PROFILE() {
        return PERSONAL_PROFILE;
    }

    public void setPERSONAL_PROFILE(String PERSONAL_PROFILE) {
        this.PERSONAL_PROFILE = PERSONAL_PROFILE;
    }

    public int getRESIDE_CITY() {
        return RESIDE_CITY;
    }

    public void setRESIDE_CITY(int RESIDE_CITY) {
        this.RESIDE_CITY = RESIDE_CITY;
    }

    public int getWEDLOCK() {
        return WEDLOCK;
    }

    public void setWEDLOCK(int WEDLOCK) {
        this.WEDLOCK = WEDLOCK;
    }

    public String getE_MAIL() {
        return E_MAIL;
    }

    /**
     * The parameter e_MAIL differs from the field E_MAIL only in letter case. Because Java names
     * are case-sensitive, the plain assignment reaches the field without needing this.
     */
    public void setE_MAIL(String e_MAIL) {
        E_MAIL = e_MAIL;
    }

    public String getICON_URL() {
        return ICON_URL;
    }

    public void setICON_URL(String ICON_URL) {
        this.ICON_URL = ICON_URL;
    }

    public String getIS_OPEN_ORDER() {
        return IS_OPEN_ORDER;
    }

    public void setIS_OPEN_ORDER(String IS_OPEN_ORDER) {
        this.IS_OPEN_ORDER = IS_OPEN_ORDER;
    }

    public String getLOGON_PWD() {
        return LOGON_PWD;
    }

    public void setLOGON_PWD(String LOGON_PWD) {
        this.LOGON_PWD = LOGON_PWD;
    }

    public String getMD5_LOGON_PWD() {
        return MD5_LOGON_PWD;
    }

    /**
     * Stores whatever text is given. No hashing happens here, so the caller must supply an already
     * computed digest.
     */
    public void setMD5_LOGON_PWD(String MD5_LOGON_PWD) {
        this.MD5_LOGON_PWD = MD5_LOGON_PWD;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getUSER_UNIQUE_ID() {
        return USER_UNIQUE_ID;
    }

    public void setUSER_UNIQUE_ID(String USER_UNIQUE_ID) {
        this.USER_UNIQUE_ID = USER_UNIQUE_ID;
    }

    public long getOPERATOR() {
        return OPERATOR;
    }

    public void setOPERATOR(long OPERATOR) {
        this.OPERATOR = OPERATOR;
    }

    public int getUSER_TYPE_ID() {
        return USER_TYPE_ID;
    }

    public void setUSER_TYPE_ID(int USER_TYPE_ID) {
        this.USER_TYPE_ID = USER_TYPE_ID;
    }

    public String getLOGON_ACCT() {
        return LOGON_ACCT;
    }

    public void setLOGON_ACCT(String LOGON_ACCT) {
        this.LOGON_ACCT = LOGON_ACCT;
    }

    public String getIS_ACTIVE() {
        return IS_ACTIVE;
    }

    public void setIS_ACTIVE(String IS_ACTIVE) {
        this.IS_ACTIVE = IS_ACTIVE;
    }

    public String getOP_TIME() {
        return OP_TIME;
    }

    public void setOP_TIME(String OP_TIME) {
        this.OP_TIME = OP_TIME;
    }

    public String getHIS_USER_ID() {
        return HIS_USER_ID;
    }

    public void setHIS_USER_ID(String HIS_USER_ID) {
        this.HIS_USER_ID = HIS_USER_ID;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    /**
     * SEX returns 0 when never set, the same as any stored 0, since nothing here marks whether the
     * value was assigned.
     */
    public int getSEX() {
        return SEX;
    }

    public void setSEX(int SEX) {
        this.SEX = SEX;
    }

    public String getNAME_CN() {
        return NAME_CN;
    }

    public void setNAME_CN(String NAME_CN) {
        this.NAME_CN = NAME_CN;
    }

    public String getUSER_STATUS() {
        return USER_STATUS;
    }

    public void setUSER_STATUS(String USER_STATUS) {
        this.USER_STATUS = USER_STATUS;
    }

    public int getFOLK() {
        return FOLK;
    }

    public void setFOLK(int FOLK) {
        this.FOLK = FOLK;
    }

    public String getUSER_CODE() {
        return USER_CODE;
    }

    public void setUSER_CODE(String USER_CODE) {
        this.USER_CODE = USER_CODE;
    }

    public String getLOGON_WAY() {
        return LOGON_WAY;
    }

    public void setLOGON_WAY(String LOGON_WAY) {
        this.LOGON_WAY = LOGON_WAY;
    }

    public String getLOGO() {
        return LOGO;
    }

    public void setLOGO(String LOGO) {
        this.LOGO = LOGO;
    }

    public String getPWD_TIPS() {
        return PWD_TIPS;
    }

    public void setPWD_TIPS(String PWD_TIPS) {
        this.PWD_TIPS = PWD_TIPS;
    }

    public String getLOGON_QU() {
        return LOGON_QU;
    }

    public void setLOGON_QU(String LOGON_QU) {
        this.LOGON_QU = LOGON_QU;
    }

    public String getQU_KEY() {
        return QU_KEY;
    }

    public void setQU_KEY(String QU_KEY) {
        this.QU_KEY = QU_KEY;
    }

    public String getNAME_EN() {
        return NAME_EN;
    }

    public void setNAME_EN(String NAME_EN) {
        this.NAME_EN = NAME_EN;
    }

    public int getVOCATION() {
        return VOCATION;
    }

    public void setVOCATION(int VOCATION) {
        this.VOCATION = VOCATION;
    }

    public int getMONEY_BAG() {
        return MONEY_BAG;
    }

    public void setMONEY_BAG(int MONEY_BAG) {
        this.MONEY_BAG = MONEY_BAG;
    }

    public int getBIRTH_CITY() {
        return BIRTH_CITY;
    }

    public void setBIRTH_CITY(int BIRTH_CITY) {
        this.BIRTH_CITY = BIRTH_CITY;
    }

    public String getLEGAL_REP() {
        return LEGAL_REP;
    }

    public void setLEGAL_REP(String LEGAL_REP) {
        this.LEGAL_REP = LEGAL_REP;
    }

    public String getFAX_PHONE() {
        return FAX_PHONE;
    }

    public void setFAX_PHONE(String FAX_PHONE) {
        this.FAX_PHONE = FAX_PHONE;
    }

    public String getOWNSHIP() {
        return OWNSHIP;
    }

    public void setOWNSHIP(String OWNSHIP) {
        this.OWNSHIP = OWNSHIP;
    }

    public String getREG_FUND() {
        return REG_FUND;
    }

    public void setREG_FUND(String REG_FUND) {
        this.REG_FUND = REG_FUND;
    }

    public int getLICENSE_NO() {
        return LICENSE_NO;
    }

    public void setLICENSE_NO(int LICENSE_NO) {
        this.LICENSE_NO = LICENSE_NO;
    }

    public String getSTAFF_NUM() {
        return STAFF_NUM;
    }

    public void setSTAFF_NUM(String STAFF_NUM) {
        this.STAFF_NUM = STAFF_NUM;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getPAY_PHONE() {
        return PAY_PHONE;
    }

    public void setPAY_PHONE(String PAY_PHONE) {
        this.PAY_PHONE = PAY_PHONE;
    }

    public String getHOME_ADDR_NUM() {
        return HOME_ADDR_NUM;
    }

    public void setHOME_ADDR_NUM(String HOME_ADDR_NUM) {
        this.HOME_ADDR_NUM = HOME_ADDR_NUM;
    }

    public String getUNIT_ADDR() {
        return UNIT_ADDR;
    }

    public void setUNIT_ADDR(String UNIT_ADDR) {
        this.UNIT_ADDR = UNIT_ADDR;
    }

    public String getDZBL_ID() {
        return DZBL_ID;
    }

    public void setDZBL_ID(String DZBL_ID) {
        this.DZBL_ID = DZBL_ID;
    }

    public String getYB_ID() {
        return YB_ID;
    }

    public void setYB_ID(String YB_ID) {
        this.YB_ID = YB_ID;
    }

    public String getPUBLIC_E_CARD() {
        return PUBLIC_E_CARD;
    }

    public void setPUBLIC_E_CARD(String PUBLIC_E_CARD) {
        this.PUBLIC_E_CARD = PUBLIC_E_CARD;
    }

    public String getIDENTITY() {
        return IDENTITY;
    }

    public void setIDENTITY(String IDENTITY) {
        this.IDENTITY = IDENTITY;
    }

    public String getJKDA_ID() {
        return JKDA_ID;
    }

    public void setJKDA_ID(String JKDA_ID) {
        this.JKDA_ID = JKDA_ID;
    }

    public String getLOGIN_COUNT() {
        return LOGIN_COUNT;
    }

    /**
     * Replaces the stored text and does not increment or reset anything. A caller tracking failed
     * logins must read the value, compute the new count and write it back.
     */
    public void setLOGIN_COUNT(String LOGIN_COUNT) {
        this.LOGIN_COUNT = LOGIN_COUNT;
    }

    public String getOTHERCARD_TYPE_ID() {
        return OTHERCARD_TYPE_ID;
    }

    public void setOTHERCARD_TYPE_ID(String OTHERCARD_TYPE_ID) {
        this.OTHERCARD_TYPE_ID = OTHERCARD_TYPE_ID;
    }

    public String getIMG_ICON() {
        return IMG_ICON;
    }

    /**
     * Last accessor pair. Like the others it stores the reference it is given without copying it,
     * and it has no effect on ICON_URL or LOGO.
     */
    public void setIMG_ICON(String IMG_ICON) {
        this.IMG_ICON = IMG_ICON;
    }
}
