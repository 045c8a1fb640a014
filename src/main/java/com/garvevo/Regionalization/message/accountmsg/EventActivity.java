/*
 * Handles the user events of the account message screen for an AccountMsgActivity. The back button
 * and the back key dismiss any open popup, close the soft keyboard and finish the activity. The
 * all-read control toggles a small popup, and a tap on a list item updates that one message. The
 * updates go through the activity's m_initactivity, whose list and request methods must exist
 * before any event arrives. The popup is the only state kept here. It is rebuilt each time it is
 * opened and set to null when it is closed through the toggle or through its own button.
 */
package com.garvevo.Regionalization.message.accountmsg;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.config.CommonMethod;

public class EventActivity {
    public PopupWindow popupwindow;
    public AccountMsgActivity m_context = null;

    public EventActivity(AccountMsgActivity m_context) {
        this.m_context = m_context;
    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.accountmsg_iv_back://返回
                // Dismissed before finishing so the popup is not left attached to a window that is
                // going away.
                if (popupwindow != null && popupwindow.isShowing()) popupwindow.dismiss();
                m_context.closeSoftInput();
                m_context.finish();
                break;
            case R.id.accountmsg_tv_allread://全部已读
                CommonMethod.SystemOutLog("-----全部已读-----",null);
                // Acts as a toggle. A showing popup is closed and discarded; otherwise a fresh one
                // is built and shown below the all-read control.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    popupwindow = null;
                } else {
                    InitPopuWindowView();
                    View accountmsg = m_context.findViewById(R.id.accountmsg_tv_allread);
                    popupwindow.showAsDropDown(accountmsg);
                }
                break;
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list the adapter displays. An empty or null list sends
        // nothing.
        if (m_context.m_initactivity.m_msgsListResult != null && m_context.m_initactivity.m_msgsListResult.size() > 0) {
            m_context.m_initactivity.UpdateMsg(m_context.m_initactivity.m_msgsListResult.get(position));
        }
    }

    /**
     * 初始化popuwindow列表视图
     */
    public void InitPopuWindowView() {
        View customView = m_context.getLayoutInflater().inflate(R.layout.message_popall, null, false);
        // Width and height are fixed pixel sizes, 270 by 140, not wrap_content.
        popupwindow = new PopupWindow(customView, 270, 140);
        TextView readall = (TextView) customView.findViewById(R.id.readall);
        readall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (m_context.m_initactivity.m_msgsListResult != null) {
                    boolean isreadall = true;
                    for (int i = 0; i < m_context.m_initactivity.m_msgsListResult.size(); i++) {
                        // A single entry with status "C" is enough to send UpdateAllMsg. When no
                        // entry has it, the popup just closes without a request.
                        if (m_context.m_initactivity.m_msgsListResult.get(i).getSTATUS().equals("C")) {
                            isreadall = false;
                            break;
                        }
                    }
                    if (!isreadall) {
                        m_context.m_initactivity.UpdateAllMsg();
                    }
                    popupwindow.dismiss();
                    popupwindow = null;
                }
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                // Same steps as the back button, and the key is reported as handled so the default
                // back handling does not also run.
                if (popupwindow != null && popupwindow.isShowing()) popupwindow.dismiss();
                m_context.closeSoftInput();
                m_context.finish();
                return true;
            default:
                return false;
        }
        // Menu is reported as handled too; other keys reach the default handling.
        return true;
    }

}
