/*
 * Handles clicks and key presses for the health welfare screen on behalf of HealthWelfareActivity,
 * which forwards its onClick and onKeyDown here. A card tab click restyles the three tab views and
 * swaps the card image and two text blocks, using the views InitActivity found and stored. Three
 * panel clicks open WebViewActivity with a page address that carries a registration code and a
 * user id. Three phone entries each show a confirm dialog before dialling. Every branch reads
 * m_context.m_initactivity or calls into m_context, so both objects must exist before any event
 * arrives.
 */
package com.garvevo.Regionalization.healthwelfare;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.UserUtil;
import com.common.design.MaterialDialog;

/**
 * 【健康福利】事件处理。
 */
public class EventActivity {

    /**
     * 上下文。
     */
    public HealthWelfareActivity m_context = null;

    /**
     * 构造函数。
     */
    public EventActivity(HealthWelfareActivity context) {
        // Kept for the object's lifetime; every handler uses it to reach views, start activities
        // and build dialogs.
        this.m_context = context;
    }

    /**
     * 点击事件。
     */
    public void onClick(View v) {
        // The ten cases match the ten ids InitActivity registers; any other id falls to default
        // and is ignored.
        int id = v.getId();
        switch (id) {
        // Same exit as the back key in onKeyDown: hide the soft input first, then finish.
        case R.id.healthwelfare_iv_back:
            m_context.closeSoftInput();
            m_context.finish();
            break;
        // The three tab cases act as a single-choice group. Each sets the background and text
        // colour of all three tabs, not only the tapped one, so exactly one ends highlighted
        // (check drawable, white text) and the others grey (153, 153, 153), whichever tab was
        // selected before.
        case R.id.healthwelfare_tv_oneperson:// 个人卡
            CommonMethod.SystemOutLog("-----个人卡-----", null);
            m_context.m_initactivity.m_oneperson.setBackgroundResource(R.drawable.healthwelfare_check);
            m_context.m_initactivity.m_family.setBackgroundResource(R.drawable.healthwelfare_nomarl);
            m_context.m_initactivity.m_valuecard.setBackgroundResource(R.drawable.healthwelfare_nomarl);
            m_context.m_initactivity.m_oneperson.setTextColor(Color.WHITE);
            m_context.m_initactivity.m_family.setTextColor(Color.rgb(153, 153, 153));
            m_context.m_initactivity.m_valuecard.setTextColor(Color.rgb(153, 153, 153));
            
            // The card image changes with the selected tab; InitData sets no image, so before the
            // first tab tap the image is whatever the layout defines.
            m_context.m_initactivity.m_cardimg.setImageResource(R.drawable.healthwelfare_onepersonimg);

            // These are the same two strings InitData sets at start-up, so tapping this tab
            // restores the opening content.
            m_context.m_initactivity.m_productcontent.setText("量身打造的针对性、专业化体检\n权威专业的健康干预计划制定");
            m_context.m_initactivity.m_advantagecontent.setText("权威专家精准定制体检方案，检查项目不盲目，不雷同\n重庆8大权威体检机构任选\n医事管家全程跟进，为您处理所有检前检后琐碎事宜\n权威专家1对1评估健康风险、制定健康干预计划\n医事管家长期跟进计划实施，促进您的健康保持");
            
            break;
        // Mirrors the personal card case with the family tab highlighted and its own image and
        // texts.
        case R.id.healthwelfare_tv_family:// 家庭卡
            CommonMethod.SystemOutLog("-----家庭卡-----", null);
            m_context.m_initactivity.m_oneperson.setBackgroundResource(R.drawable.healthwelfare_nomarl);
            m_context.m_initactivity.m_family.setBackgroundResource(R.drawable.healthwelfare_check);
            m_context.m_initactivity.m_valuecard.setBackgroundResource(R.drawable.healthwelfare_nomarl);
            m_context.m_initactivity.m_oneperson.setTextColor(Color.rgb(153, 153, 153));
            m_context.m_initactivity.m_family.setTextColor(Color.WHITE);
            m_context.m_initactivity.m_valuecard.setTextColor(Color.rgb(153, 153, 153));
            
            m_context.m_initactivity.m_cardimg.setImageResource(R.drawable.healthwelfare_familyimg);

            m_context.m_initactivity.m_productcontent.setText("量身打造的针对性、专业化体检\n家庭私人权威健康管理专家\n家庭就医绿色通道");
            m_context.m_initactivity.m_advantagecontent.setText("服务项目多样，满足全家不同年龄阶段需求\n家庭就医无忧，减轻家庭负担\n权威专家全程跟进，促进全家健康保持");
             
            break;
        // Mirrors the other tabs with the stored-value tab highlighted; its product text is a
        // single line, while its advantage text has three lines split by \n.
        case R.id.healthwelfare_tv_valuecard:// 储值卡
            CommonMethod.SystemOutLog("-----储值卡-----", null);
            m_context.m_initactivity.m_oneperson.setBackgroundResource(R.drawable.healthwelfare_nomarl);
            m_context.m_initactivity.m_family.setBackgroundResource(R.drawable.healthwelfare_nomarl);
            m_context.m_initactivity.m_valuecard.setBackgroundResource(R.drawable.healthwelfare_check);
            m_context.m_initactivity.m_oneperson.setTextColor(Color.rgb(153, 153, 153));
            m_context.m_initactivity.m_family.setTextColor(Color.rgb(153, 153, 153));
            m_context.m_initactivity.m_valuecard.setTextColor(Color.WHITE);
            
            m_context.m_initactivity.m_cardimg.setImageResource(R.drawable.healthwelfare_valuecardimg);

            m_context.m_initactivity.m_productcontent.setText("包含本平台所有服务项目，一卡在手，健康无忧");
            m_context.m_initactivity.m_advantagecontent.setText("不限使用项目，按需使用\n不限使用对象，个人、家庭、亲朋好友、重要客户、商务接待等均可享受\n不限使用期限，随时随地，健康无忧");
              
            break;
        // The three panel cases build the same kind of address and differ only in the page and the
        // title.
        case R.id.healthwelfare_corelayout:// 核心优势
            CommonMethod.SystemOutLog("-----核心优势-----", null);
            
            // The address goes to WebViewActivity under the extra key ex_url and the heading under
            // title; both are set in every branch below.
            Intent intent_web = new Intent(m_context, WebViewActivity.class);
            String url = "http://www.health-portal.example/yoo/pages/subjects/healthcontrol/html/core-advantage.html";
            // 已登录时带上用户唯一标识，否则传 -1
            if (UserUtil.check(m_context)) {
                // The separator depends on whether the address already holds a query: '&' if it
                // contains '?', otherwise '?'. This address has none, so a logged-in user whose id
                // is 42 gets address + "?regWayCode=YSTADR&userUniqueId=42".
                if (url.contains("?")) {
                    intent_web.putExtra("ex_url", url + "&regWayCode=YSTADR&userUniqueId="
                            + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                    intent_web.putExtra("title", "核心优势");
                } else {
                    intent_web.putExtra("ex_url",
                            url + "?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                    intent_web.putExtra("title", "核心优势");
                }
            } else {
                // On the logged-out path the query is the same, with userUniqueId set to the
                // literal -1, giving address + "?regWayCode=YSTADR&userUniqueId=-1".
                if (url.contains("?")) {
                    intent_web.putExtra("ex_url", url + "&regWayCode=YSTADR&userUniqueId="
                            + "-1");
                    intent_web.putExtra("title", "核心优势");
                } else {

                    intent_web.putExtra("ex_url", url + "?regWayCode=YSTADR&userUniqueId="
                            +"-1");
                    intent_web.putExtra("title", "核心优势");
                }

            }

            // Nothing finishes this activity, so it stays in the back stack and pressing back on
            // the web page returns here.
            m_context.startActivity(intent_web);
            break;
        // Same flow as the core advantage case, with the expert team page and title.
        case R.id.healthwelfare_expertteamlayout:// 专家团队
            CommonMethod.SystemOutLog("-----专家团队-----", null);
            
            Intent intent_web1 = new Intent(m_context, WebViewActivity.class);
            String url1 = "http://www.health-portal.example/yoo/pages/subjects/healthcontrol/html/expert-team.html";
            if (UserUtil.check(m_context)) {
                if (url1.contains("?")) {
                    intent_web1.putExtra("ex_url", url1 + "&regWayCode=YSTADR&userUniqueId="
                            + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                    intent_web1.putExtra("title", "专家团队");
                } else {
                    intent_web1.putExtra("ex_url",
                            url1+ "?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                    intent_web1.putExtra("title", "专家团队");
                }
            } else {
                if (url1.contains("?")) {
                    intent_web1.putExtra("ex_url", url1 + "&regWayCode=YSTADR&userUniqueId="
                            + "-1");
                    intent_web1.putExtra("title", "专家团队");
                } else {

                    intent_web1.putExtra("ex_url", url1 + "?regWayCode=YSTADR&userUniqueId="
                            +"-1");
                    intent_web1.putExtra("title", "专家团队");
                }

            }

            m_context.startActivity(intent_web1);
            break;
        // Same flow again, with the success case page and title.
        case R.id.healthwelfare_successcaselayout:// 成功案例
            CommonMethod.SystemOutLog("-----成功案例-----", null);
            
            Intent intent_web2 = new Intent(m_context, WebViewActivity.class);
            String url2 = "http://www.health-portal.example/yoo/pages/subjects/healthcontrol/html/success-case.html";
            if (UserUtil.check(m_context)) {
                if (url2.contains("?")) {
                    intent_web2.putExtra("ex_url", url2 + "&regWayCode=YSTADR&userUniqueId="
                            + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                    intent_web2.putExtra("title", "成功案例");
                } else {
                    intent_web2.putExtra("ex_url",
                            url2+ "?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
                    intent_web2.putExtra("title", "成功案例");
                }
            } else {
                if (url2.contains("?")) {
                    intent_web2.putExtra("ex_url", url2 + "&regWayCode=YSTADR&userUniqueId="
                            + "-1");
                    intent_web2.putExtra("title", "成功案例");
                } else {

                    intent_web2.putExtra("ex_url", url2 + "?regWayCode=YSTADR&userUniqueId="
                            +"-1");
                    intent_web2.putExtra("title", "成功案例");
                }

            }

            m_context.startActivity(intent_web2);
            break;
        // The three phone cases each build a confirm dialog; nothing is dialled until the positive
        // button is tapped.
        case R.id.healthwelfare_kefucontent:// 客服电话
            CommonMethod.SystemOutLog("-----客服电话-----", null);

            MaterialDialog.Builder alert = new MaterialDialog.Builder(m_context);
            alert.setTitle("提示");
            alert.setMessage("确定要拨打4000-000-000吗？");
            alert.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
                @Override
                public boolean onClick(DialogInterface dialog, int which) {
                    // The dialog is dismissed before the call starts; ACTION_CALL with a tel: URI
                    // asks the system to place the call directly rather than open the dialler.
                    dialog.dismiss();
                    Intent tt = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                    m_context.startActivity(tt);
                    return false;
                }
            });
            // Cancel only dismisses the dialog; no call intent is created.
            alert.setNegativeButton("取消", new MaterialDialog.OnClickListener() {
                @Override
                public boolean onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    return false;
                }
            });
            alert.show();
            
            break;
        // Same dialog flow as the service line, with this contact's own number. The number appears
        // in both the message and the tel: URI, so change both together.
        case R.id.healthwelfare_zhao:// 联系人电话
            CommonMethod.SystemOutLog("-----王芳电话-----", null);

            MaterialDialog.Builder alert1 = new MaterialDialog.Builder(m_context);
            alert1.setTitle("提示");
            alert1.setMessage("确定要拨打13800000001吗？");
            alert1.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
                @Override
                public boolean onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent tt = new Intent(Intent.ACTION_CALL, Uri.parse("tel:13800000001"));
                    m_context.startActivity(tt);
                    return false;
                }
            });
            alert1.setNegativeButton("取消", new MaterialDialog.OnClickListener() {
                @Override
                public boolean onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    return false;
                }
            });
            alert1.show();
            
            break;    
        // Same flow as the previous contact, again with the number in both the message and the
        // URI.
        case R.id.healthwelfare_he:// 联系人电话
            CommonMethod.SystemOutLog("-----李明电话-----", null);

            MaterialDialog.Builder alert2 = new MaterialDialog.Builder(m_context);
            alert2.setTitle("提示");
            alert2.setMessage("确定要拨打13800000002吗？");
            alert2.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
                @Override
                public boolean onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent tt = new Intent(Intent.ACTION_CALL, Uri.parse("tel:13800000002"));
                    m_context.startActivity(tt);
                    return false;
                }
            });
            alert2.setNegativeButton("取消", new MaterialDialog.OnClickListener() {
                @Override
                public boolean onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    return false;
                }
            });
            alert2.show();
            
            break;   
        default:
            break;
        }
    }

    /**
     * 按键事件。
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back and menu return true and are consumed here; other keys return false for
        // default handling. Menu is swallowed with no action.
        switch (keyCode) {
        // Same steps as the back arrow in onClick, so both ways out behave alike.
        case KeyEvent.KEYCODE_BACK:// 返回键
            m_context.closeSoftInput();
            m_context.finish();
            return true;
        case KeyEvent.KEYCODE_MENU: {
            return true;
        }
        }
        // Returned for every key not listed; HealthWelfareActivity passes this value straight back
        // to the system.
        return false;
    }

}
