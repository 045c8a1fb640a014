/*
 * Activity hosting the picture-consult record list. It passes layout setup to InitActivity and
 * forwards its click, key and item-click callbacks to EventActivity. Each resume with a logged-in
 * user reloads the records on a worker thread. It also serves RongIM user info from the userIdList
 * that EventActivity builds.
 */
package com.garvevo.ui.my.consultrecord.picture.main;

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

// ----------------------------------------------------------------------
// 获取图文咨询
// ----------------------------------------------------------------------
public class PictureConsultRecordActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener, RongIM.UserInfoProvider
{
	/**
	 * Refers to this activity after onCreate and is cleared on destroy only while it still refers
	 * to this one.
	 */
	public static PictureConsultRecordActivity		instance = null;
	
    public InitActivity		m_initactivity	 	= null;		// 界面布局初始化类
    public EventActivity		m_eventactivity 	= null; 	// 事件处理类
    
    // 返回布局id
    @Override
    protected int getLayoutId()
    {
        return R.layout.pictureconsultrecord;
    }
    
    // 创建
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);

        // 初始化布局
        m_initactivity = new InitActivity(this);

        // 初始化事件
        m_eventactivity = new EventActivity(this);

        instance = this;
    }
    
	@Override
	protected void onDestroy() 
	{
		if (instance == this)
		{
			instance = null;
		}
		super.onDestroy();
		if (instance == this)
		{
			instance = null;
		}
	}
	
	@Override
	protected void onStop() {
		
		super.onStop();
	}
    
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Without a logged-in USER_ID nothing is reloaded and the screen keeps what it last
		// showed.
		if(ApplicationConfig.loginUser != null && ApplicationConfig.loginUser.get("USER_ID") != null)
	    {
			new Thread()
			{
				@Override
				public void run()
				{
					m_initactivity.UpdatePictureConsultList();
					// Sent whether or not the call succeeded, so the handler always gets to update
					// the layout and dismiss the loading dialog.
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.PictureConsultRecord_UpdatePictureConsultList);
				}
			}.start();
	    }
	}
    
	// 转向新的界面
	@Override
	public void go(Class des)
	{
		super.go(des);
	}
	
    // 按钮事件
    @Override
    public void onClick(View view)
    {
    	m_eventactivity.onClick(view);
    	
    }
    
	// 处理android按钮事件
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return m_eventactivity.onKeyDown(keyCode, event);
	}
    
	// 列表项目事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
	{
	
		m_eventactivity.onItemClick(parent, view, position, id);
	}
	
    /**
     * 根据用户id返回聊天中显示的用户信息，找不到时返回null。
     */
    @Override
    public UserInfo getUserInfo(String userid)
    {
    	
    	// Matches by exact id; for example, an id equal to the doctor's staffId returns the
    	// doctor's name and icon, while any other unknown id is logged and gets null.
    	for (Friend friend : m_initactivity.userIdList) { 
    	
        	if(friend.getUserid().equals(userid))
        	{
            	return new UserInfo(friend.getUserid(), friend.getUsername(), Uri.parse(friend.getUserimg()));
        	}
        } 
    	
    	CommonMethod.SystemOutLog("userid", userid);
    	
        return null;
    } 

}
