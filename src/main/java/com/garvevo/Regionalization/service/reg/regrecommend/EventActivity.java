/*
 * Handles taps and key presses for RegRecommendActivity's recommendation screen. Most taps open
 * WebViewActivity with an "ex_url" extra. That address is built from a fixed web address, the
 * regWayCode value YSTADR and the logged-in user's unique id. It may also carry per-item data from
 * the screen's InitActivity helper: topic rows, commodity rows, the visit-tips item or the
 * department. The back row and the hardware back key both return to MainActivity and close this
 * screen. Each list-backed tap checks the list for null and size first, and does nothing until
 * enough rows exist.
 */
package com.garvevo.Regionalization.service.reg.regrecommend;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.service.reg.regrecommend.bean.GetCommodityResult;
import com.garvevo.Regionalization.service.reg.regrecommend.bean.GetTopicsResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.UserUtil;

public class EventActivity {
    //上下文
    public RegRecommendActivity m_context = null;

    /**
     * Only keeps the activity; views and data are reached through it when a click arrives.
     */
    public EventActivity(RegRecommendActivity context) {
        m_context = context;
    }

    //点击
    public void onClick(View v) {
        // Shared by every case; each case that opens a page builds its own Intent.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.regrecommend_rl_backlayout: {
                // Starts MainActivity, then hides the keyboard and finishes, the same sequence the
                // back key uses in onKeyDown.
                intent = new Intent(m_context, MainActivity.class);
                m_context.startActivity(intent);
                m_context.closeSoftInput();
                m_context.finish();
            }
            break;
            case R.id.regrecommend_iv_recompoststitlemore: {
                // Each case logs a label with a null value before acting.
                CommonMethod.SystemOutLog("-----" + "名家有话说" + "-----", null);
                intent = new Intent(m_context, WebViewActivity.class);
                // The user's unique id is the last query value here. UserUtil.get is called at
                // click time, so the current user is used.
                intent.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                m_context.startActivity(intent);
            }
            break;
            case R.id.regrecommend_rl_commendonelayout: {
                CommonMethod.SystemOutLog("-----" + "话题1" + "-----", null);
                // Topic slots map to list indexes 0 to 3. A null list, too few rows or a null row
                // leaves the tap with no effect.
                if (m_context.m_initactivity.m_topicsListResult != null) {
                    if (m_context.m_initactivity.m_topicsListResult.size() > 0) {
                        GetTopicsResult.RowsBean rowsBean = m_context.m_initactivity.m_topicsListResult.get(0);
                        if (rowsBean != null) {
                            intent = new Intent(m_context, WebViewActivity.class);
                            // TOPIC_URL is appended right after the unique id with no separator
                            // added, so its own text decides how the query continues.
                            intent.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + rowsBean.getTOPIC_URL());
                            m_context.startActivity(intent);
                        }
                    }
                }
            }
            break;
            case R.id.regrecommend_rl_commendtwolayout: {
                CommonMethod.SystemOutLog("-----" + "话题2" + "-----", null);
                if (m_context.m_initactivity.m_topicsListResult != null) {
                    // Needs at least two rows: with a one-row list, tapping the second topic does
                    // nothing.
                    if (m_context.m_initactivity.m_topicsListResult.size() > 1) {
                        GetTopicsResult.RowsBean rowsBean = m_context.m_initactivity.m_topicsListResult.get(1);
                        if (rowsBean != null) {
                            intent = new Intent(m_context, WebViewActivity.class);
                            intent.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + rowsBean.getTOPIC_URL());
                            m_context.startActivity(intent);
                        }
                    }
                }
            }
            break;
            case R.id.regrecommend_rl_commendthreelayout: {
                CommonMethod.SystemOutLog("-----" + "话题3" + "-----", null);
                if (m_context.m_initactivity.m_topicsListResult != null) {
                    // The third topic needs size above 2, that is, three rows.
                    if (m_context.m_initactivity.m_topicsListResult.size() > 2) {
                        GetTopicsResult.RowsBean rowsBean = m_context.m_initactivity.m_topicsListResult.get(2);
                        if (rowsBean != null) {
                            intent = new Intent(m_context, WebViewActivity.class);
                            intent.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + rowsBean.getTOPIC_URL());
                            m_context.startActivity(intent);
                        }
                    }
                }
            }
            break;
            case R.id.regrecommend_rl_commendfourlayout: {
                CommonMethod.SystemOutLog("-----" + "话题4" + "-----", null);
                if (m_context.m_initactivity.m_topicsListResult != null) {
                    // The fourth topic needs four rows.
                    if (m_context.m_initactivity.m_topicsListResult.size() > 3) {
                        GetTopicsResult.RowsBean rowsBean = m_context.m_initactivity.m_topicsListResult.get(3);
                        if (rowsBean != null) {
                            intent = new Intent(m_context, WebViewActivity.class);
                            intent.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + rowsBean.getTOPIC_URL());
                            m_context.startActivity(intent);
                        }
                    }
                }
            }
            break;
            case R.id.regrecommend_iv_recomcommodityone: {
                CommonMethod.SystemOutLog("-----" + "第一个商品" + "-----", null);
                // Commodity taps follow the topic pattern, using indexes 0 and 1.
                if (m_context.m_initactivity.m_commodityListResult != null) {
                    if (m_context.m_initactivity.m_commodityListResult.size() > 0) {
                        GetCommodityResult.RowsBean rowsBean = m_context.m_initactivity.m_commodityListResult.get(0);
                        if (rowsBean != null) {
                            intent = new Intent(m_context, WebViewActivity.class);
                            // PRODUCT_ID becomes the page name in the path: id "88" gives the
                            // segment "88.jspx", followed by a query with the user id and v=6.
                            intent.putExtra("ex_url", "http://www.health-portal.example/ystshop/product/" + rowsBean.getPRODUCT_ID() + ".jspx?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + "&v=6");
                            m_context.startActivity(intent);
                        }
                    }
                }
            }
            break;
            case R.id.regrecommend_iv_recomcommoditytwo: {
                CommonMethod.SystemOutLog("-----" + "第二个商品" + "-----", null);
                if (m_context.m_initactivity.m_commodityListResult != null) {
                    // The second commodity needs two rows in the list.
                    if (m_context.m_initactivity.m_commodityListResult.size() > 1) {
                        GetCommodityResult.RowsBean rowsBean = m_context.m_initactivity.m_commodityListResult.get(1);
                        if (rowsBean != null) {
                            intent = new Intent(m_context, WebViewActivity.class);
                            intent.putExtra("ex_url", "http://www.health-portal.example/ystshop/product/" + rowsBean.getPRODUCT_ID() + ".jspx?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + "&v=6");
                            m_context.startActivity(intent);
                        }
                    }
                }
            }
            break;
            case R.id.regrecommend_rl_regtipslayout: {
                CommonMethod.SystemOutLog("-----" + "就诊贴士" + "-----", null);
                // Opens the tips page only once the tips item is set, passing its CONTENT_ID as
                // the id parameter.
                if (m_context.m_initactivity.m_regTipsResult != null) {
                    intent = new Intent(m_context, WebViewActivity.class);
                    intent.putExtra("ex_url", "http://www.health-portal.example/yst_cms_service/news.do?method=newsDetail&regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + "&id=" + m_context.m_initactivity.m_regTipsResult.getCONTENT_ID());
                    m_context.startActivity(intent);
                }
            }
            break;

            case R.id.regrecommend_iv_accompany: {
                CommonMethod.SystemOutLog("-----" + "普通陪诊" + "-----", null);
                // This case and the next three use a fixed productId or method in the query; only
                // the user id varies, plus the department code in the questionnaire case.
                intent = new Intent(m_context, WebViewActivity.class);
                intent.putExtra("ex_url", "http://www.health-portal.example/ystm/shop.do?method=gotoDetailPZ&productId=2997&regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                m_context.startActivity(intent);
            }
            break;
            case R.id.regrecommend_iv_idcard: {
                CommonMethod.SystemOutLog("-----" + "代办就诊卡" + "-----", null);
                intent = new Intent(m_context, WebViewActivity.class);
                intent.putExtra("ex_url", "http://www.health-portal.example/ystm/userSer.do?method=ysfwSerDetail&productId=3196&regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                m_context.startActivity(intent);
            }
            break;
            case R.id.regrecommend_iv_questionnaire: {
                CommonMethod.SystemOutLog("-----" + "问卷调查" + "-----", null);
                intent = new Intent(m_context, WebViewActivity.class);
                // The standard code of the helper's m_dep is appended as standardCode.
                intent.putExtra("ex_url", "http://www.health-portal.example/ams/portal4Reg.do?method=app&regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + "&standardCode=" + m_context.m_initactivity.m_dep.getSTANDARD_DEP_CODE());
                m_context.startActivity(intent);
            }
            break;
            case R.id.regrecommend_iv_reportcheck: {
                CommonMethod.SystemOutLog("-----" + "代取检查报告" + "-----", null);
                intent = new Intent(m_context, WebViewActivity.class);
                intent.putExtra("ex_url", "http://www.health-portal.example/ystm/userSer.do?method=ysfwSerDetail&productId=3200&regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                m_context.startActivity(intent);
            }
            break;
        }
    }

    //按下
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stays false for keys other than back and menu, so those are reported as unhandled.
        boolean result = false;

        switch (keyCode) {
            //按下返回键
            case KeyEvent.KEYCODE_BACK: {
                // Same navigation as the back row: open MainActivity, hide the keyboard, finish.
                // Returning true consumes the key.
                Intent intent = new Intent(m_context, MainActivity.class);
                m_context.startActivity(intent);
                m_context.closeSoftInput();
                m_context.finish();
                result = true;
            }
            break;
            //按下菜单键
            case KeyEvent.KEYCODE_MENU: {
                // The menu key is consumed with no action, so it has no effect on this screen.
                result = true;
            }
            break;
        }

        return result;
    }
}
