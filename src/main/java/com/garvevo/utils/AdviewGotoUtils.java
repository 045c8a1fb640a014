/*
 * Turns a RowsBean entry into navigation. AdViewGoTo branches on the HREF_TYPE code, and for some
 * codes on HREF_URL as well. It then starts WebViewActivity with a built "ex_url" extra, or starts
 * another screen. Web addresses get regWayCode=YSTADR and the user's unique id appended, or
 * userUniqueId=-1 when UserUtil.check fails. Two codes look up a doctor or an org through
 * BaseActivity.getData, and the callbacks in UpdateStaff and UpdateOrg open the detail screen for
 * the first list entry.
 */
package com.garvevo.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.home.bean.GetDoctorListResult;
import com.garvevo.Regionalization.home.bean.GetOrgListResult;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.mine.medicalcard.main.MedicalCardMainActivity;
import com.garvevo.Regionalization.mine.recordlist.RegRecordActivity;
import com.garvevo.Regionalization.service.reg.orginfo.baidumap.OrgMapActivity;
import com.garvevo.Regionalization.service.reg.orginfo.demeanor.OrgDemeanorActivity;
import com.garvevo.Regionalization.service.reg.orginfo.main.OrgInfoMainActivity;
import com.garvevo.Regionalization.service.triage.bodychoose.TriageActivity;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.bean.info.RowsBean;
import com.garvevo.config.CommonMethod;

import java.util.HashMap;

/**
 * Holds no state; every member is static.
 */
public class AdviewGotoUtils {

    /**
     * m_org may be null. The "1234" entries that need it (zndz, yyfc, dhjz, myd) then open
     * nothing, except that myd still opens LoginMianActivity when UserUtil.check fails. Each
     * branch starts at most one activity, and none of them asks for a result.
     */
    public static void AdViewGoTo(Activity mActivity, final RowsBean obj, OrgBean m_org) {
        // Logs HREF_TYPE, or null when obj is null, before the null check, so entries that do
        // nothing still appear in the log.
        CommonMethod.SystemOutLog("HREF_TYPE", obj != null ? obj.getHREF_TYPE() : null);
        // A null obj or a null HREF_TYPE does nothing. Codes are compared as strings with equals,
        // so an unlisted code matches no branch and nothing opens.
        if (obj != null && obj.getHREF_TYPE() != null) {
            // 101 opens HREF_URL itself in the web view with TITLE as the "title" extra. contains
            // is called on HREF_URL without a check, so it must be non-null for this code.
            if (obj.getHREF_TYPE().equals("101")) {
                Intent intent_web = new Intent(mActivity,
                        WebViewActivity.class);
                if (UserUtil.check(mActivity)) {
                    // The separator depends on whether the address already has a query. For
                    // example, "page?x=1" becomes "page?x=1&regWayCode=YSTADR&userUniqueId=<id>",
                    // while "page" becomes "page?regWayCode=YSTADR&userUniqueId=<id>".
                    if (obj.getHREF_URL().contains("?")) {
                        intent_web
                                .putExtra(
                                        "ex_url",
                                        obj.getHREF_URL()
                                                + "&regWayCode="
                                                + "YSTADR"
                                                + "&userUniqueId="
                                                + UserUtil
                                                .get(mActivity)
                                                .getUSER_UNIQUE_ID());
                        intent_web.putExtra("title", obj.getTITLE());
                    } else {
                        intent_web
                                .putExtra(
                                        "ex_url",
                                        obj.getHREF_URL()
                                                + "?regWayCode="
                                                + "YSTADR"
                                                + "&userUniqueId="
                                                + UserUtil
                                                .get(mActivity)
                                                .getUSER_UNIQUE_ID());
                        intent_web.putExtra("title", obj.getTITLE());
                    }
                } else {
                    // When UserUtil.check fails, the id slot is the literal -1, so the page still
                    // receives a userUniqueId parameter.
                    if (obj.getHREF_URL().contains("?")) {
                        intent_web.putExtra("ex_url", obj.getHREF_URL()
                                + "&regWayCode=" + "YSTADR"
                                + "&userUniqueId=-1");
                        intent_web.putExtra("title", obj.getTITLE());
                    } else {
                        intent_web.putExtra("ex_url", obj.getHREF_URL()
                                + "?regWayCode=" + "YSTADR"
                                + "&userUniqueId=-1");
                        intent_web.putExtra("title", obj.getTITLE());
                    }
                }
                mActivity.startActivity(intent_web);
            } else if (obj.getHREF_TYPE().equals("110")) {
                Intent intent_web = new Intent(mActivity,
                        WebViewActivity.class);
                if (UserUtil.check(mActivity)) {
                    if (obj.getHREF_URL().contains("?")) {
                        intent_web.putExtra("ex_url", obj.getHREF_URL()
                                + "&regWayCode=" + "YSTADR"
                                + "&userUniqueId="
                                + UserUtil.get(mActivity).getUSER_UNIQUE_ID());

                    } else {
                        intent_web.putExtra("ex_url", obj.getHREF_URL()
                                + "?regWayCode=" + "YSTADR"
                                + "&userUniqueId="
                                + UserUtil.get(mActivity).getUSER_UNIQUE_ID());
                    }
                } else {
                    if (obj.getHREF_URL().contains("?")) {
                        intent_web.putExtra("ex_url", obj.getHREF_URL()
                                + "&regWayCode=" + "YSTADR"
                                + "&userUniqueId=-1");
                    } else {
                        intent_web.putExtra("ex_url", obj.getHREF_URL()
                                + "?regWayCode=" + "YSTADR"
                                + "&userUniqueId=-1");
                    }
                }
                mActivity.startActivity(intent_web);
            } else if (obj.getHREF_TYPE().equals("111")) {
                if (obj.getHREF_URL() != null
                        && obj.getHREF_URL().length() > 0) {
                    // jktx, yytx and ymtx share one endpoint and differ only in the txType value.
                    // The fixed address already has a query, so every later parameter is joined
                    // with "&".
                    if (obj.getHREF_URL().equals("jktx")) { // 健康提醒
                        Intent intent = new Intent(mActivity,
                                WebViewActivity.class);
                        if (UserUtil.check(mActivity)) {
                            intent.putExtra(
                                    "ex_url",
                                    "http://www.healthportal.example/ystm/jkfw.do?method=gotoJktx&txType=DZ_TS_TX&userUniqueId="
                                            + UserUtil.get(mActivity)
                                            .getUSER_UNIQUE_ID()
                                            + "&regWayCode="
                                            + "YSTADR");
                        } else {
                            intent.putExtra(
                                    "ex_url",
                                    "http://www.healthportal.example/ystm/jkfw.do?method=gotoJktx&txType=DZ_TS_TX&regWayCode="
                                            + "YSTADR"
                                            + "&userUniqueId=-1");
                        }
                        mActivity.startActivity(intent);
                    } else if (obj.getHREF_URL().equals("yytx")) { // 用药提醒
                        Intent intent = new Intent(mActivity,
                                WebViewActivity.class);
                        if (UserUtil.check(mActivity)) {
                            intent.putExtra(
                                    "ex_url",
                                    "http://www.healthportal.example/ystm/jkfw.do?method=gotoJktx&txType=DZ_TS_YQ&userUniqueId="
                                            + UserUtil.get(mActivity)
                                            .getUSER_UNIQUE_ID()
                                            + "&regWayCode="
                                            + "YSTADR");
                        } else {
                            intent.putExtra(
                                    "ex_url",
                                    "http://www.healthportal.example/ystm/jkfw.do?method=gotoJktx&txType=DZ_TS_YQ&regWayCode="
                                            + "YSTADR"
                                            + "&userUniqueId=-1");
                        }
                        mActivity.startActivity(intent);
                    } else if (obj.getHREF_URL().equals("ymtx")) {
                        Intent intent = new Intent(mActivity,
                                WebViewActivity.class);
                        if (UserUtil.check(mActivity)) {
                            intent.putExtra(
                                    "ex_url",
                                    "http://www.healthportal.example/ystm/jkfw.do?method=gotoJktx&txType=DZ_TS_YM&userUniqueId="
                                            + UserUtil.get(mActivity)
                                            .getUSER_UNIQUE_ID()
                                            + "&regWayCode="
                                            + "YSTADR");
                        } else {
                            intent.putExtra(
                                    "ex_url",
                                    "http://www.healthportal.example/ystm/jkfw.do?method=gotoJktx&txType=DZ_TS_YM&regWayCode="
                                            + "YSTADR"
                                            + "&userUniqueId=-1");
                        }
                        mActivity.startActivity(intent);
                    } else if (obj.getHREF_URL().equals("jksp")) { // 健康视频
                        Intent intent = new Intent(mActivity,
                                WebViewActivity.class);
                        if (UserUtil.check(mActivity)) {
                            intent.putExtra(
                                    "ex_url",
                                    "http://www.healthportal.example/yst_cms_service/video.do?method=index"
                                            + "&regWayCode="
                                            + "YSTADR"
                                            + "&userUniqueId="
                                            + UserUtil.get(mActivity)
                                            .getUSER_UNIQUE_ID());
                        } else {
                            intent.putExtra(
                                    "ex_url",
                                    "http://www.healthportal.example/yst_cms_service/video.do?method=index"
                                            + "&regWayCode="
                                            + "YSTADR"
                                            + "&userUniqueId=-1");
                        }
                        mActivity.startActivity(intent);
                    } else if (obj.getHREF_URL().equals("gjyl")) { // 国际医疗
                        Intent intent = new Intent(mActivity,
                                WebViewActivity.class);
                        if (UserUtil.check(mActivity)) {
                            intent.putExtra(
                                    "ex_url",
                                    "http://www.healthportal.example/portal/subject/overseas-medical/mobile-index2.html?regWayCode="
                                            + "YSTADR"
                                            + "&userUniqueId="
                                            + UserUtil.get(mActivity)
                                            .getUSER_UNIQUE_ID());
                        } else {
                            intent.putExtra(
                                    "ex_url",
                                    "http://www.healthportal.example/portal/subject/overseas-medical/mobile-index2.html?regWayCode="
                                            + "YSTADR"
                                            + "&userUniqueId=-1");
                        }
                        mActivity.startActivity(intent);
                    } else if (obj.getHREF_URL().equals("jbdz")) { // 疾病导诊
                        Intent intent = new Intent(mActivity,
                                TriageActivity.class);
                        intent.putExtra("org", "");
                        mActivity.startActivity(intent);
                    } else if (obj.getHREF_URL().equals("ypz")) {
                        if (UserUtil.check(mActivity)) {
                            Intent intent = new Intent(mActivity,
                                    WebViewActivity.class);
                            if (UserUtil.check(mActivity)) {
                                intent.putExtra(
                                        "ex_url",
                                        "http://www.healthportal.example/ystm/shop.do?method=gotoPZPH&regWayCode="
                                                + "YSTADR"
                                                + "&userUniqueId="
                                                + UserUtil.get(mActivity)
                                                .getUSER_UNIQUE_ID());
                            } else {
                                intent.putExtra(
                                        "ex_url",
                                        "http://www.healthportal.example/ystm/shop.do?method=gotoPZPH&regWayCode="
                                                + "YSTADR"
                                                + "&userUniqueId=-1");
                            }
                            mActivity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity,
                                    LoginMianActivity.class);
                            mActivity.startActivity(intent);
                        }
                    } else if (obj.getHREF_URL().equals("bxfw")) { // 保险服务
                        Intent intent = new Intent(mActivity,
                                WebViewActivity.class);
                        if (UserUtil.check(mActivity)) {
                            intent.putExtra(
                                    "ex_url",
                                    "http://www.healthportal.example/ystm/shop.do?method=gotoBxHome&regWayCode="
                                            + "YSTADR"
                                            + "&level=1&userUniqueId="
                                            + UserUtil.get(mActivity)
                                            .getUSER_UNIQUE_ID());
                        } else {
                            intent.putExtra(
                                    "ex_url",
                                    "http://www.healthportal.example/ystm/shop.do?method=gotoBxHome&regWayCode="
                                            + "YSTADR"
                                            + "&level=1&userUniqueId=-1");
                        }
                        mActivity.startActivity(intent);
                    }
                }
            } else if (obj.getHREF_TYPE().equals("112")) { // 跳转医生主页
                if (obj.getHREF_URL() != null
                        && obj.getHREF_URL().length() > 0) {
                    UpdateStaff((BaseActivity) mActivity,
                            obj.getHREF_URL());
                }
            } else if (obj.getHREF_TYPE().equals("113")) { // 跳转医院主页
                if (obj.getHREF_URL() != null
                        && obj.getHREF_URL().length() > 0) {
                    UpdateOrg((BaseActivity) mActivity,
                            obj.getHREF_URL());
                }
            } else if (obj.getHREF_TYPE().equals("114")) { // 跳转网站
                if (obj.getHREF_URL() != null
                        && obj.getHREF_URL().length() > 0) {
                    Intent intent_web = new Intent(mActivity,
                            WebViewActivity.class);
                    if (UserUtil.check(mActivity)) {
                        if (obj.getHREF_URL().contains("?")) {
                            intent_web
                                    .putExtra(
                                            "ex_url",
                                            obj.getHREF_URL()
                                                    + "&regWayCode="
                                                    + "YSTADR"
                                                    + "&userUniqueId="
                                                    + UserUtil
                                                    .get(mActivity)
                                                    .getUSER_UNIQUE_ID());
                            intent_web.putExtra("title", obj.getTITLE());
                        } else {
                            intent_web
                                    .putExtra(
                                            "ex_url",
                                            obj.getHREF_URL()
                                                    + "?regWayCode="
                                                    + "YSTADR"
                                                    + "&userUniqueId="
                                                    + UserUtil
                                                    .get(mActivity)
                                                    .getUSER_UNIQUE_ID());
                            intent_web.putExtra("title", obj.getTITLE());
                        }
                    } else {
                        if (obj.getHREF_URL().contains("?")) {
                            intent_web.putExtra("ex_url",
                                    obj.getHREF_URL() + "&regWayCode="
                                            + "YSTADR"
                                            + "&userUniqueId=-1");
                            intent_web.putExtra("title", obj.getTITLE());
                        } else {
                            intent_web.putExtra("ex_url",
                                    obj.getHREF_URL() + "?regWayCode="
                                            + "YSTADR"
                                            + "&userUniqueId=-1");
                            intent_web.putExtra("title", obj.getTITLE());
                        }
                    }
                    mActivity.startActivity(intent_web);
                }
            } else if (obj.getHREF_TYPE().equals("115")) { // 不做处理

            } else if (obj.getHREF_TYPE().equals("117")) {// 跳转新闻详情
                if (obj.getHREF_URL() != null) {
                    Intent intent = new Intent(mActivity,
                            WebViewActivity.class);
                    if (UserUtil.check(mActivity)) {
                        intent.putExtra(
                                "ex_url",
                                "http://www.healthportal.example/yst_cms_service/news.do?method=newsDetail&regWayCode="
                                        + "YSTADR"
                                        + "&userUniqueId="
                                        + UserUtil.get(mActivity)
                                        .getUSER_UNIQUE_ID() + "&id="
                                        + obj.getHREF_URL());
                    } else {
                        intent.putExtra(
                                "ex_url",
                                "http://www.healthportal.example/yst_cms_service/news.do?method=newsDetail&regWayCode="
                                        + "YSTADR"
                                        + "&userUniqueId=-1" + "&id="
                                        + obj.getHREF_URL());
                    }
                    mActivity.startActivity(intent);
                }
            } else if (obj.getHREF_TYPE().equals("1234")) {
                if (obj.getHREF_URL().equals("zndz")) { // 智能导诊
                    if (m_org != null) {
                        Intent intent = new Intent(mActivity,
                                TriageActivity.class);
                        // String concatenation turns the org id into text, so a null ORG_ID
                        // arrives as the string "null".
                        intent.putExtra("org", "" + m_org.getORG_ID());
                        mActivity.startActivity(intent);
                    }
                } else if (obj.getHREF_URL().equals("jkz")) { // 我的就医卡
                    if (UserUtil.check(mActivity)) {
                        Intent intent = new Intent(mActivity,
                                MedicalCardMainActivity.class);
                        mActivity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity,
                                LoginMianActivity.class);
                        mActivity.startActivity(intent);
                    }

                } else if (obj.getHREF_URL().equals("yyfc")) { // 就医风采
                    if (m_org != null) {
                        Intent intent = new Intent(mActivity,
                                OrgDemeanorActivity.class);
                        // The whole OrgBean goes in the extra, not just its id.
                        intent.putExtra("org", m_org);
                        mActivity.startActivity(intent);
                    }
                } else if (obj.getHREF_URL().equals("dhjz")) { // 地图就诊
                    if (m_org != null) {
                        // The short name is used unless it is null or the literal text "null". In
                        // that case the full ORG_NAME is passed as "name".
                        if (m_org.getORG_SHORT_NAME() != null
                                && !m_org.getORG_SHORT_NAME().equals("null")) {
                            Intent intent = new Intent(mActivity,
                                    OrgMapActivity.class);
                            intent.putExtra("name", m_org.getORG_SHORT_NAME());
                            mActivity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity,
                                    OrgMapActivity.class);
                            intent.putExtra("name", m_org.getORG_NAME());
                            mActivity.startActivity(intent);
                        }
                    }
                } else if (obj.getHREF_URL().equals("myd")) { // 满意度

                    if (UserUtil.check(mActivity)) {
                        // When UserUtil.check passes but m_org or its ORG_ID is null, nothing
                        // opens at all.
                        if (m_org != null && m_org.getORG_ID() != null) {
                            Intent intent = new Intent(mActivity,
                                    RegRecordActivity.class);
                            intent.putExtra("id", m_org.getORG_ID());
                            mActivity.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mActivity,
                                LoginMianActivity.class);
                        mActivity.startActivity(intent);
                    }

                } else if (obj.getHREF_URL().equals("jrgh")) { // 今日挂号
                    // jrgh is the one web entry whose unchecked form leaves userUniqueId out
                    // entirely instead of sending -1.
                    if (UserUtil.check(mActivity)) {
                        Intent intent = new Intent(mActivity,
                                WebViewActivity.class);
                        intent.putExtra(
                                "ex_url",
                                "http://www.healthportal.example/RegToday/hospital.aspx?regWayCode="
                                        + "YSTADR"
                                        + "&userUniqueId="
                                        + UserUtil.get(mActivity)
                                        .getUSER_UNIQUE_ID());
                        mActivity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity,
                                WebViewActivity.class);
                        intent.putExtra(
                                "ex_url",
                                "http://www.healthportal.example/RegToday/hospital.aspx?regWayCode="
                                        + "YSTADR");
                        mActivity.startActivity(intent);
                    }
                }
            }
        }
    }


    /**
     * Builds a getDoctorList request for one staff id and hands it to BaseActivity.getData with a
     * listener. Only the first doctor in the returned list is used, and its STAFF_ID, not the
     * input id, becomes the "id" extra for DoctorDetailsActivity.
     */
    private static void UpdateStaff(final BaseActivity mActivity, String staffid) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "consultService");
        param.put("method", "getDoctorList");
        param.put("status", "C");
        param.put("staffId", staffid);
        mActivity.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                // LoadingUtils.cancel runs first in both callbacks, before any parsing, so it runs
                // whatever the response holds.
                LoadingUtils.cancel();
                GetDoctorListResult getDoctorListResult = GsonUtil.toGson(successResult, GetDoctorListResult.class);
                // A result other than "success" shows the server's info text as a toast when it is
                // non-empty. A success with a null or empty doctor list shows nothing.
                if (getDoctorListResult.getResult() != null && getDoctorListResult.getResult().equals("success")) {
                    if (getDoctorListResult.getDoctors() != null && getDoctorListResult.getDoctors().size() > 0) {
                        // The toast below appears only when the first list entry itself is null,
                        // not when the list is empty.
                        DoctorsBean doctor = getDoctorListResult.getDoctors().get(0);
                        if (doctor != null) {
                            Intent intent = new Intent(mActivity, DoctorDetailsActivity.class);
                            intent.putExtra("id", doctor.getSTAFF_ID());
                            mActivity.startActivity(intent);
                        } else {
                            Toast.makeText(mActivity, "没有找到相应医生", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (!TextUtils.isEmpty(getDoctorListResult.getInfo())) {
                    Toast.makeText(mActivity, getDoctorListResult.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * Requests getOrg for one org id with fixed isRegOrg, orgNature and status filters, then opens
     * OrgInfoMainActivity for the first org returned. It follows the same success, info-toast and
     * empty-list rules as UpdateStaff.
     */
    private static void UpdateOrg(final BaseActivity mActivity, String orgid) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regService");
        param.put("method", "getOrg");
        param.put("isRegOrg", "Y");
        param.put("orgNature",
                "1");
        param.put("status", "C");
        param.put("orgId", orgid);
        mActivity.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetOrgListResult getOrgListResult = GsonUtil.toGson(successResult, GetOrgListResult.class);
                if (getOrgListResult.getResult() != null && getOrgListResult.getResult().equals("success")) {
                    if (getOrgListResult.getOrgList() != null && getOrgListResult.getOrgList().size() > 0) {
                        // The parsed OrgBean is passed whole as the "org" extra, just as yyfc does
                        // with m_org.
                        OrgBean org = getOrgListResult.getOrgList().get(0);
                        if (org != null) {
                            Intent intent = new Intent(mActivity, OrgInfoMainActivity.class);
                            intent.putExtra("org", org);
                            mActivity.startActivity(intent);
                        } else {
                            Toast.makeText(mActivity, "没有找到相应医院", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (!TextUtils.isEmpty(getOrgListResult.getInfo())) {
                    Toast.makeText(mActivity, getOrgListResult.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in UpdateStaff, a failed request only clears loading and opens nothing.
                LoadingUtils.cancel();
            }
        });
    }
}
