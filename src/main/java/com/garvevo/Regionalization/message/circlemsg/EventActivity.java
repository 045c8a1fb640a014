/*
 * Handles clicks, list-item taps and key presses for the circle message screen held in m_context,
 * reaching the message list and server calls through m_context.m_initactivity. Tapping the
 * all-read button toggles a small popup window. Its single option sends the mark-all request only
 * when at least one listed message has status "C". Back, whether tapped on screen or pressed as a
 * key, dismisses the popup if it is showing, closes the soft keyboard and finishes the activity.
 */
package com.garvevo.Regionalization.message.circlemsg;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.config.CommonMethod;

public class EventActivity {
    // 上下文
    public CircleMsgActivity m_context = null;

    public EventActivity(CircleMsgActivity context) {
        m_context = context;
    }

    // 点击事件响应
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circlemsg_iv_back: // 返回
                // The popup is dismissed before finishing so it is not left showing over a closing
                // activity.
                if (popupwindow != null && popupwindow.isShowing()) popupwindow.dismiss();
                m_context.closeSoftInput();
                m_context.finish();
                break;
            case R.id.circlemsg_tv_allread: // 全部已读
                CommonMethod.SystemOutLog("-----全部已读-----", null);
                // A second tap while the popup is showing only closes it and drops the reference,
                // so the button works as a toggle.
                if (popupwindow != null && popupwindow.isShowing() == true) {
                    popupwindow.dismiss();
                    popupwindow = null;
                    return;
                }
                // The popup is rebuilt on every opening, because closing paths set the field to
                // null.
                InitPopuWindowView();
                View parent = m_context.findViewById(R.id.circlemsg_tv_allread);
                popupwindow.showAsDropDown(parent);
                break;
            default:
                break;
        }
    }

    // 点击列表响应
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only an empty or null list is guarded against. The tapped position is used directly as
        // an index into the same list that backs the adapter.
        if ((m_context.m_initactivity.m_msgsListResult != null) && (m_context.m_initactivity.m_msgsListResult.size() > 0)) {
            m_context.m_initactivity.UpdateMsg(m_context.m_initactivity.m_msgsListResult.get(position));
        }
    }

    // 弹框
    public PopupWindow popupwindow;

    public void InitPopuWindowView() {
        View customView = m_context.getLayoutInflater().inflate(R.layout.message_popall, null, false);
        // Width and height are fixed at 270 by 140 pixels, whatever the screen density.
        popupwindow = new PopupWindow(customView, 270, 140);
        TextView readall = (TextView) customView.findViewById(R.id.readall);
        readall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m_context.m_initactivity.m_msgsListResult != null) {
                    boolean allread = true;
                    for (int i=0; i<m_context.m_initactivity.m_msgsListResult.size(); i++)
                    {
                        // Stops at the first status "C". For example, statuses [X, C, X] set
                        // allread to false and trigger one server call, while [X, X] sends
                        // nothing.
                        if (m_context.m_initactivity.m_msgsListResult.get(i).getSTATUS().equals("C"))
                        {
                            allread = false;
                            break;
                        }
                    }
                    if (!allread)
                        m_context.m_initactivity.UpdateAllMsg();
                    // The popup is closed only when the list exists; with a null list the tap
                    // leaves it open.
                    popupwindow.dismiss();
                    popupwindow = null;
                }
            }
        });
    }

    // 手机键盘事件响应
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and menu are reported as handled; other keys return false and reach the default handling.
        boolean value = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 返回
                if (popupwindow != null && popupwindow.isShowing()) popupwindow.dismiss();
                m_context.closeSoftInput();
                m_context.finish();
                value = true;
                break;
            // Menu is consumed with no action.
            case KeyEvent.KEYCODE_MENU: // 主菜单
                value = true;
                break;
            default:
                return false;
        }
        return value;
    }
}
