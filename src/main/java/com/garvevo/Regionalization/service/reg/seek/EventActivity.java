/*
 * Handles user actions on the search screen for SeekActivity: back, clear-input and clear-history
 * clicks, taps on history entries, search submission and key presses. It reads and changes the
 * views, history list and adapter that live on the InitActivity reached through
 * m_context.m_initactivity, so it only works once that object exists. A search trims the input,
 * moves the keyword to the front of the history and saves the list to seekrecord.obj. It then
 * opens SeekResultActivity with the keyword in the "seek" extra.
 */
package com.garvevo.Regionalization.service.reg.seek;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.seekresult.SeekResultActivity;
import com.garvevo.adapters.SeekRecordListAdapter;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.SerializeUtil;

public class EventActivity {

    public SeekActivity m_context = null;
    public String strResult = null;
    public int chooseposition = 0;
    /**
     * Holds the trimmed keyword of the latest SeekInfo call and is overwritten on each call.
     */
    public String seekstr = "";

    public EventActivity(SeekActivity context) {
        this.m_context = context;
    }

    /**
     * Reached through SeekActivity.onClick for the views that InitActivity registers with
     * SetOnClickListener.
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            //搜索页面返回
            case R.id.seek_iv_back:
                m_context.closeSoftInput();
                m_context.finish();
                break;
            //搜索页面一键清空按钮清空输入框内容
            case R.id.seek_iv_cancel:
                // Emptying the text fires InitActivity's TextWatcher, which then hides this cancel
                // icon.
                m_context.m_initactivity.m_seek.setText("");
                break;
            //搜索页面清空搜索历史记录
            case R.id.seek_tv_recordclear:
                CommonMethod.SystemOutLog("-----清空历史记录-----", null);
                // The saved file is deleted first, then the in-memory list is cleared. The adapter
                // is dropped so that the next SeekInfo call builds a new one and attaches it to
                // the list view again.
                SerializeUtil.delObject(SeekActivity.m_fileDir + "seekrecord.obj");
                m_context.m_initactivity.m_seekRecord.clear();
                m_context.m_initactivity.m_srlAdapter = null;
                m_context.LayoutShowOrHide(R.id.seek_rl_recordlayout, false);
                break;
        }
    }

    //计算搜索过的关键字
    public void CalculateSeekRecordList(String seekstr) {
        // With a null list, nothing is recorded, shown or saved.
        if (m_context.m_initactivity.m_seekRecord != null) {
            // At five or more entries the size stays the same. With [a,b,c,d,e], searching "c"
            // moves it to the front, giving [c,a,b,d,e]. Searching "x" drops the last entry "e"
            // and gives [x,a,b,c,d].
            if (m_context.m_initactivity.m_seekRecord.size() >= 5) {
                int postion = -1;
                // If a keyword appears more than once, the loop keeps the last matching index.
                // Each insert removes the earlier copy, so the list normally holds each keyword
                // once.
                for (int i = 0; i < m_context.m_initactivity.m_seekRecord.size(); i++) {
                    if (m_context.m_initactivity.m_seekRecord.get(i).equals(seekstr)) {
                        postion = i;
                    }
                }
                if (postion == -1) {
                    m_context.m_initactivity.m_seekRecord.remove(m_context.m_initactivity.m_seekRecord.size() - 1);
                    m_context.m_initactivity.m_seekRecord.add(0, seekstr);
                } else {
                    m_context.m_initactivity.m_seekRecord.remove(postion);
                    m_context.m_initactivity.m_seekRecord.add(0, seekstr);
                }
                CommonMethod.SystemOutLog("-----已经有五个了-----", null);
                CommonMethod.SystemOutLog("m_seekRecord", m_context.m_initactivity.m_seekRecord);
            } else {
                // Below five entries, a new keyword makes the list one longer; a repeated keyword
                // is only moved to the front.
                int postion = -1;
                for (int i = 0; i < m_context.m_initactivity.m_seekRecord.size(); i++) {
                    if (m_context.m_initactivity.m_seekRecord.get(i).equals(seekstr)) {
                        postion = i;
                    }
                }
                if (postion == -1) {
                    m_context.m_initactivity.m_seekRecord.add(0, seekstr);
                } else {
                    m_context.m_initactivity.m_seekRecord.remove(postion);
                    m_context.m_initactivity.m_seekRecord.add(0, seekstr);
                }
                CommonMethod.SystemOutLog("-----没有五个-----", null);
                CommonMethod.SystemOutLog("m_seekRecord", m_context.m_initactivity.m_seekRecord);
            }
            // Each search shows the history section and writes the whole list back to
            // seekrecord.obj.
            m_context.LayoutShowOrHide(R.id.seek_rl_recordlayout, true);
            SerializeUtil.saveObject(m_context.m_initactivity.m_seekRecord, SeekActivity.m_fileDir + "seekrecord.obj");
        }
    }

    //搜索历史列表点击事件
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes m_seekRecord directly, which is the same list the adapter displays, so
        // the tapped row and the entry read match.
        m_context.m_initactivity.m_seek.setText(m_context.m_initactivity.m_seekRecord.get(position));
        // Puts the cursor after the last character before the search runs.
        m_context.m_initactivity.m_seek.setSelection(m_context.m_initactivity.m_seekRecord.get(position).length());
        SeekInfo();
    }

    //搜索页面点击搜索之后的业务逻辑
    public void SeekInfo() {
        seekstr = m_context.m_initactivity.m_seek.getText().toString().trim();
        // Input that is empty or only whitespace becomes empty after trim and shows the toast, so
        // no history entry is made and no search starts.
        if (seekstr != null && seekstr.length() >= 1) {
            CalculateSeekRecordList(seekstr);
            // The adapter is null when no history file was loaded or after the history was
            // cleared; otherwise the existing adapter only refreshes.
            if (m_context.m_initactivity.m_srlAdapter == null) {
                m_context.m_initactivity.m_srlAdapter = new SeekRecordListAdapter(m_context, m_context.m_initactivity.m_seekRecord);
                m_context.m_initactivity.m_recordList.setAdapter(m_context.m_initactivity.m_srlAdapter);
            } else {
                m_context.m_initactivity.m_srlAdapter.notifyDataSetChanged();
            }
            Intent intent = new Intent(m_context, SeekResultActivity.class);
            intent.putExtra("seek", seekstr);
            // The keyboard is closed before the result screen is started.
            m_context.closeSoftInput();
            m_context.startActivity(intent);
        } else {
            Toast.makeText(m_context, "请输入搜索关键字！", Toast.LENGTH_SHORT).show();
        }
    }

    //按键处理，返回键关闭页面，返回键和菜单键被消费
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu is consumed with no action and Back closes the screen; any other key returns false
        // so it gets the default handling.
        boolean checkLeftBtn = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                checkLeftBtn = true;
                break;
            case KeyEvent.KEYCODE_BACK:
                m_context.closeSoftInput();
                m_context.finish();
                checkLeftBtn = true;
                break;
            default:
                return false;
        }
        return checkLeftBtn;
    }
}
