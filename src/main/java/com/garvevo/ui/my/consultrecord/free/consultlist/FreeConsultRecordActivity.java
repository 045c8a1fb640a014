/*
 * Shows the list of free consultation records, with loading and handler work delegated to
 * InitActivity and all input delegated to EventActivity. Each onResume with a logged-in user shows
 * the loading indicator and resets the helper's reply fields and lists. It then loads the list on
 * a background thread and signals the helper's handler when done. The activity also acts as the
 * RongIM user-info provider, resolving ids against the helper's userIdList.
 */
package com.garvevo.ui.my.consultrecord.free.consultlist;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.control.Friend;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.json.JSONArray;

/**
 * 名  称：FreeConsultRecordActivity
 * 描  述：免费咨询列表
 * 类  型：Activity
 */
public class FreeConsultRecordActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, RongIM.UserInfoProvider {

    /**
     * Points at the live screen and is cleared in onDestroy only if it still refers to this one. A
     * newer instance's reference therefore survives an older instance being destroyed.
     */
    public static FreeConsultRecordActivity instance = null;
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;

    protected int getLayoutId() {
        return R.layout.freeconsultrecord;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers are built here, and onResume and every forwarded callback dereference them
        // afterwards.
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        instance = this;
    }

    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    protected void onStop() {
        super.onStop();
    }

    protected void onResume() {
        super.onResume();
        //当前登陆用户的USERID包含在用户登陆信息里
        if (ApplicationConfig.loginUser != null && ApplicationConfig.loginUser.get("USER_ID") != null) {
            m_dataloading.show();
            // The reply fields and lists are reset before every reload. Without this, rows from an
            // earlier visit would mix with the freshly loaded ones.
            m_initactivity.replyresult = null;
            m_initactivity.replyinfo = null;
            m_initactivity.replyconsultList = new JSONArray();
            m_initactivity.replyconsultShowList = new JSONArray();
            new Thread() {
                public void run() {
                    m_initactivity.UpdateReplyConsultList();
                    // The load runs off the UI thread, then message FreeConsultRecord_UpdateReplyConsultList goes to the handler.
                    m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.FreeConsultRecord_UpdateReplyConsultList);
                }
            }.start();
        }
    }

    /**
     * Re-exposes the base navigation so EventActivity can open the detail screen through
     * m_context.
     */
    public void go(Class des) {
        super.go(des);
    }

    public void onClick(View v) {
        m_eventactivity.onClick(v);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return m_eventactivity.onKeyDown(keyCode, event);
    }

    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        m_eventactivity.onItemClick(parent, v, position, id);
    }

    @Override
    public UserInfo getUserInfo(String userid) {
        CommonMethod.SystemOutLog("s",userid);
        CommonMethod.SystemOutLog("userIdList",m_initactivity.userIdList);
        // Linear search by user id. On the first match, the RongIM cache is refreshed and a
        // UserInfo is returned, built from the friend's id, name and parsed image URI.
        for (Friend user : m_initactivity.userIdList) {
            if (user.getUserid().equals(userid)) {
                RongIM.getInstance().
                        refreshUserInfoCache(new UserInfo
                                (user.getUserid(),
                                        user.getUsername(), Uri.parse(user.getUserimg())));
                CommonMethod.SystemOutLog("userid",user.getUserid());
                CommonMethod.SystemOutLog("Username",user.getUsername());
                CommonMethod.SystemOutLog("Uri",Uri.parse(user.getUserimg()));
                return new UserInfo(user.getUserid(),
                        user.getUsername(), Uri.parse(user.getUserimg()));
            }
        }
        // No friend matched, so null is returned after logging the requested id.
        CommonMethod.SystemOutLog("userid",userid);
        return null;
    }

}
