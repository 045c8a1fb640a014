/*
 * Handles input on the department chooser. The back icon and the BACK key close the screen. A
 * second-level row copies its name and id into the ask screen's static depchoosetitle and then
 * closes. A first-level row marks itself selected and loads that division's departments on a new
 * thread. The lock and the counter let a load whose click was overtaken before it got the lock
 * return without calling the server.
 */
package com.garvevo.ui.service.consultdotor.quick.depchoose;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.common.value.ConstDefault;

import org.json.JSONObject;

/**
 * 给控件添加监听事件类
 * 
 */
public class EventActivity
{
	public DepChooseActivity m_context = null;

	// 科室加载串行锁及最新一次一级科室点击的序号
	private final Object m_updatelock = new Object();
	/**
	 * Incremented on the main thread for each first-level click; each worker keeps its own copy to
	 * compare against.
	 */
	private volatile int m_updateseq = 0;

	// 类的构造方法
	public EventActivity(DepChooseActivity context)
	{
		m_context = context;
	}

	/**
	 * 控件点击事件
	 */
	public void onClick(View view)
	{
		int i = view.getId();
		switch (i)
		{
		case R.id.depchoose_iv_back:
			// 返回上级界面
			m_context.finish();
			break;

		default:
			break;
		}
	}

	/**
	 * listview的监听事件
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		int i = parent.getId();
		switch (i)
		{
		// 二级科室条目单击事件
		case R.id.depchoose_lv_departmentlistview:
			JSONObject departmentobj = (JSONObject) m_context.m_initactivity.departmentList.opt(position);
			// 向医生提问科室赋值
			com.garvevo.ui.service.consultdotor.quick.ask.InitActivity.depchoosetitle[0] = departmentobj.opt("STANDARD_NAME") + "";
			// 向医生提问科室ID赋值
			com.garvevo.ui.service.consultdotor.quick.ask.InitActivity.depchoosetitle[1] = departmentobj.opt("STANDARD_ID") + "";
			// 关闭当前界面
			m_context.finish();
			break;

		// 一级科室条目点击事件
		case R.id.depchoose_lv_divisionlistview:
			// Set before the thread starts; the division id is taken here from position.
			m_context.m_initactivity.currentpos = position;
			m_context.m_initactivity.dladater.notifyDataSetChanged();
			// Example: two clicks give seq 1 and then 2. If thread 1 gets the lock only after the
			// second click, 1 != 2 and it returns, so thread 2 alone fetches.
			final int seq = ++m_updateseq;
			// The id is read here, on the clicking thread, so the worker never touches
			// divisionShowList.
			final String divisionid = "" + ((JSONObject) m_context.m_initactivity.divisionShowList.opt(position)).opt("STANDARD_ID");
			new Thread()
			{
				@Override
				public void run()
				{
					// Holding the lock across both the fetch and the message keeps two workers
					// from writing the shared department fields at once.
					synchronized (m_updatelock)
					{
						if (seq != m_updateseq)
						{
							return;
						}
						// 获取科室
						m_context.m_initactivity.UpdateDepartment(divisionid, "N");
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.DepChoose_UpdateDepartment);
					}
				}
			}.start();
			break;

		default:
			break;
		}
	}

	/**
	 * 物理键的监听事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// BACK and MENU are consumed, MENU with no action; other keys are passed on.
		boolean ret = false;
		switch (keyCode)
		{
		// 返回键
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			ret = true;
			break;

		case KeyEvent.KEYCODE_MENU:

			ret = true;
			break;

		default:
			break;
		}
		return ret;
	}
}
