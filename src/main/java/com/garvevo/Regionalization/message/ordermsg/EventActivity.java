/*
 * Handles the order-message screen's clicks, list taps and key presses for OrderMsgActivity, and
 * owns the small read-all popup. The popup is shared state: onClick creates and shows it or closes
 * it, its own listener closes it after an optional read-all request, and the back paths dismiss it
 * before finishing the activity. Message actions go through m_context.m_initactivity, whose list
 * and request methods do the network work.
 */
package com.garvevo.Regionalization.message.ordermsg;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.config.CommonMethod;

/** 
 * OrderMsg页面所有事件处理
 */
public class EventActivity {
    public OrderMsgActivity m_context = null;
    /**
     * Null when no popup exists. Paths that close it for good also set it back to null, except the
     * back paths, which only dismiss it before the activity finishes.
     */
    public PopupWindow popupwindow;

    public EventActivity(OrderMsgActivity context) {
        this.m_context = context;
    }

    // 点击事件监听
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ordermsg_iv_back:
                if (popupwindow != null && popupwindow.isShowing()) popupwindow.dismiss();
                m_context.closeSoftInput();
                m_context.finish();
                break;
            case R.id.ordermsg_tv_allread:
                CommonMethod.SystemOutLog("-----全部已读-----", null);
                // The button toggles: a tap while the popup is showing closes and drops it, and
                // otherwise a new popup is built and anchored below the button.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    popupwindow = null;
                } else {
                    InitPopuWindowView();
                    View tv = m_context.findViewById(R.id.ordermsg_tv_allread);
                    // 将窗口显示在按钮下方
                    popupwindow.showAsDropDown(tv);
                }
                break;
            default:
                break;
        }
    }

    // item点击事件监听
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into m_msgsListResult, so the adapter must list
        // rows in that list's order; an empty or null list sends nothing.
        if (m_context.m_initactivity.m_msgsListResult != null && m_context.m_initactivity.m_msgsListResult.size() > 0) {
            m_context.m_initactivity.UpdateMsg(m_context.m_initactivity.m_msgsListResult.get(position));
        }
    }

    public void InitPopuWindowView() {
        View customView = m_context.getLayoutInflater().inflate(R.layout.message_popall, null, false);
        // 创建PopupWindow实例,270,140分别是宽度和高度
        // Width and height are in pixels, not dp, so the popup is 270x140 pixels on every screen
        // density.
        popupwindow = new PopupWindow(customView, 270, 140);

        TextView tv_allread = (TextView) customView.findViewById(R.id.readall);
        tv_allread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m_context.m_initactivity.m_msgsListResult != null) {
                    // The read-all request is sent only if at least one row has STATUS "C"; with
                    // no such row the popup just closes.
                    boolean bl = true;
                    for (int i = 0; i < m_context.m_initactivity.m_msgsListResult.size(); i++) {
                        if (m_context.m_initactivity.m_msgsListResult.get(i).getSTATUS().equals("C")) {
                            bl = false;
                            break;
                        }
                    }
                    if (!bl) {
                        m_context.m_initactivity.UpdateAllMsg();
                    }
                    popupwindow.dismiss();
                    popupwindow = null;
                    return;
                }
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:// 监听返回键
                if (popupwindow != null && popupwindow.isShowing()) popupwindow.dismiss();
                m_context.closeSoftInput();
                m_context.finish();
                return true;
            case KeyEvent.KEYCODE_MENU:
                break;
            default:
                return false;
        }
        // MENU is reported as consumed; keys without a case return false above.
        return true;
    }
}
