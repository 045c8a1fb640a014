/*
 * Handles clicks, list taps and key presses for FreeConsultRecordActivity, which forwards each of
 * those callbacks here. A tap on the reply list looks up that row's JSON record in the helper's
 * replyconsultShowList and takes one of three paths. If IS_READ is "1", ChangeMsg runs on a
 * background thread. Otherwise, if STAFF_USER_ID is set, UpdateReplyTokenId runs on a background
 * thread. Either background path then posts a message to the helper's handler. In the remaining
 * case the record goes into the detail screen's static fields and that screen opens. Each path
 * stores the tapped index in pos.
 */
package com.garvevo.ui.my.consultrecord.free.consultlist;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.my.consultrecord.free.defuate.FreeDefuateActivity;

import org.json.JSONObject;

public class EventActivity {

    public FreeConsultRecordActivity m_context = null;
    public int pos = 0;
    public int noreplypos = 0;

    public EventActivity(FreeConsultRecordActivity context) {
        this.m_context = context;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.freeconsultrecord_iv_back:
                m_context.finish();
                break;
        }
    }

    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        switch (parent.getId()) {
            case R.id.freeconsultrecord_lv_replylistview:
                // JSONArray.opt returns null for an index outside the array, so the null check
                // below ends handling instead of failing.
                final JSONObject obj = (JSONObject) m_context.m_initactivity.replyconsultShowList.opt(position);
                CommonMethod.SystemOutLog("obj", obj);
                if (obj == null) {
                    break;
                }
                // Prefixing "" turns any value into text, so a string "1" and a number 1 both
                // match, while a missing key becomes "null" and fails.
                if (("" + obj.opt("IS_READ")).equals("1")) {
                    pos = position;
                    // The call runs off the UI thread, then message FreeConsultRecord_ChangeMsg goes to the handler.
                    new Thread() {
                        public void run() {
                            m_context.m_initactivity.ChangeMsg("" + obj.opt("CONSULT_ID"));
                            m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.FreeConsultRecord_ChangeMsg);
                        }
                    }.start();
                } else if (obj != null && obj.opt("STAFF_USER_ID") != null && obj.opt("STAFF_USER_ID") != JSONObject.NULL) {
                    pos = position;
                    new Thread() {
                        public void run() {
                            m_context.m_initactivity.UpdateReplyTokenId("" + obj.opt("STAFF_USER_ID"));
                            m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.FreeConsult_UpdateReplyYtxStaffAcct);
                        }
                    }.start();
                } else {
                    pos = position;
                    // The detail screen reads its record and mode from these static fields, so
                    // they must be set before go() starts it. STATUS "1" gives inway 0 and "0"
                    // gives inway 1; any other status leaves inway at its previous value.
                    com.garvevo.ui.my.consultrecord.free.defuate.InitActivity.consult = obj;
                    if (("" + obj.opt("STATUS")).equals("1")) {
                        com.garvevo.ui.my.consultrecord.free.defuate.InitActivity.inway = 0;
                    } else if (("" + obj.opt("STATUS")).equals("0")) {
                        com.garvevo.ui.my.consultrecord.free.defuate.InitActivity.inway = 1;
                    }
                    m_context.go(FreeDefuateActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * flag starts false, so only back and menu are reported as handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                m_context.finish();
                flag = true;
                break;
            // The menu key is consumed with no action.
            case KeyEvent.KEYCODE_MENU:
                flag = true;
                break;
        }
        return flag;
    }

}
