/*
 * Handles the input events of the sub-body-part screen for its activity: clicks, list row taps and
 * key presses. Back, whether from the back icon or the back key, hides the soft keyboard and then
 * closes the screen. Tapping a row opens the illness choice screen for that part. Row taps read
 * the org and the sub-part list held by the activity's InitActivity, so that object must be set up
 * before a tap arrives.
 */
package com.garvevo.Regionalization.service.triage.subbodychoose;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.Regionalization.service.triage.illchoose.IllChooseActivity;

public class EventActivity {
    public SubBodyChooseActivity m_context = null;


    //构造方法
    public EventActivity(SubBodyChooseActivity _context) {
        this.m_context = _context;
    }

    /**
     * 功能：组件绑定监听
     * @param v
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id)
        {
            case R.id.subbodychoose_iv_back:
                // The soft keyboard is hidden before finish so the screen closes without it.
                m_context.closeSoftInput();
                m_context.finish();
                break;
            default:
                break;
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        switch (parent.getId()){
            case R.id.subbodychoose_lv_subbodylistview:
                Intent intent = new Intent(m_context, IllChooseActivity.class);
                intent.putExtra("org",m_context.m_initactivity.m_org);
                // The row position indexes straight into m_subBodyList, because
                // InitSubBodyListViewAdapter builds one row per entry in the same order; for
                // example, tapping the third row sends entry 2 under the key "body".
                intent.putExtra("body",m_context.m_initactivity.m_subBodyList.get(position));
                m_context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event){
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                m_context.closeSoftInput();
                m_context.finish();
                return true;
            case KeyEvent.KEYCODE_MENU:
                return true;
            default:
                break;
        }
        // Back and menu are reported as consumed; keys other than back and menu return false and reach default
        // handling.
        return false;
    }

}
