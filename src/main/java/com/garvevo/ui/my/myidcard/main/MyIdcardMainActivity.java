/*
 * Screen that forwards every click, list-item click, adapter callback and key press to
 * EventActivity, while InitActivity holds its state. On each resume with a logged-in user, it
 * resets that state, shows the loading indicator and reloads the friends list on a worker thread,
 * which then messages InitActivity's handler.
 */
package com.garvevo.ui.my.myidcard.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.adapters.IdCardAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.ArrayList;

public class MyIdcardMainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, IdCardAdapter.Callback {

    public InitActivity m_initactivity = null;

    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.myidcardmain;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        m_initactivity = new InitActivity(MyIdcardMainActivity.this);
        m_eventactivity = new EventActivity(MyIdcardMainActivity.this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        // Without a logged-in user, or when USER_ID is null, nothing is reset and no load starts,
        // so the screen keeps its previous content.
        if (ApplicationConfig.loginUser!=null&&ApplicationConfig.loginUser.get("USER_ID")!=null) {
            m_initactivity.getrelresult = null;
            m_initactivity.getrelinfo = null;
            m_initactivity.getrelpartyrel = null;

            // A null list stays null here. Only an existing list is emptied and replaced by a new
            // empty one, and the selection index goes back to 0.
            if (m_initactivity.userchooselist!=null) {
                m_initactivity.userchooselist.clear();
                m_initactivity.userchooselist = null;
                m_initactivity.userchooselist = new ArrayList<> ();
            }
            m_initactivity.userchoose = 0;
            m_initactivity.m_tablayout.removeAllTabs();
            // Shown on the main thread before the worker thread is started.
            m_dataloading.show();//加载

            // The friends list loads off the main thread, and message MyIdCardMain_UpdateFriends goes to the handler
            // once it is done.
            new Thread() {
                public void run() {
                    m_initactivity.UpdateMyFriendsList();
                    m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyIdCardMain_UpdateFriends);
                };
            }.start();
        }
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	public void go(Class des){
		super.go(des);
	}

	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}

    @Override
    public void click(View v) {
        // Adapter callback from IdCardAdapter, routed to EventActivity like the other input
        // events.
        m_eventactivity.click(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        m_eventactivity.onItemClick(parent, view, position, id);
    }
}
