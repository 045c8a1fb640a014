/*
 * Shows the user's booking records in two modes, the user's own bookings and today's bookings, and
 * reloads the list each time the screen resumes. In onResume, the static flag InitActivity.inway
 * decides between two cases. If it is set, the requested mode is reset to its defaults: tab
 * styling, visible layout, filter labels, type MeForMe and a success status. Otherwise the mode
 * already chosen is reloaded from its first page with its current filters. Each query runs on a
 * worker thread that calls an InitActivity update method and then posts a message to
 * InitActivity's handler. Clicks, key presses, list item clicks and adapter callbacks are all
 * forwarded to EventActivity.
 */
package com.garvevo.ui.my.regrecord.recordlist;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.adapters.AddressAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

import org.json.JSONArray;

/**
 * @className RegRecordActivity
 * @category 预约挂号记录界面
 */
public class RegRecordActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AddressAdapter.Callback {

	/**
	 * Static handle to the live screen, set in onCreate. onDestroy clears it only while it still
	 * points at this object, so a newer screen created before an older one is destroyed keeps its
	 * reference.
	 */
	public static RegRecordActivity instance = null;

	/**
	 * Both helpers are built in onCreate and are null before then. InitActivity holds the tab
	 * views, query state, lists and handler used by onResume, and EventActivity receives every
	 * forwarded input event.
	 */
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	// 获取当前布局文件
	@Override
	protected int getLayoutId() {
		return R.layout.regrecord;
	}

	/**
	 * 系统默认加载函数
	 * 
	 * @param savedInstanceState
	 *            默认参数
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created after super.onCreate and before the first onResume, which reads m_initactivity
		// on every branch.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
	}

	/**
	 * 系统默认销毁函数
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) instance = null;
	}

	/**
	 * 系统默认暂停函数
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 系统默认运行函数，按进入方式刷新预约记录
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// inway is reset to NoInit only when a logged-in user with a USER_ID exists. Without a
		// login the request stays pending, and the defaults are applied on a later resume.
		if (InitActivity.inway == ConstDefault.Constant.RegModeWayInit) {
			if (ApplicationConfig.loginUser != null && ApplicationConfig.loginUser.get("USER_ID") != null) {
				InitActivity.inway = ConstDefault.Constant.NoInit;
				// 设置本人预约为本界面的信息并查询
				m_initactivity.m_regmode.setTag("1");
				m_initactivity.m_todayregmode.setTag("0");
				m_initactivity.m_regmode
						.setBackgroundResource(R.drawable.regrecord_modecheck);
				m_initactivity.m_regmode.setTextColor(Color.rgb(0xFF, 0xFF,
						0xFF));
				m_initactivity.m_todayregmode
						.setBackgroundResource(R.drawable.regrecord_modeuncheck);
				m_initactivity.m_todayregmode.setTextColor(Color.rgb(0x66,
						0x66, 0x66));
				LayoutShowOrHide(R.id.regrecord_rl_regrecordlayout, true);
				LayoutShowOrHide(R.id.regrecord_rl_todayregrecordlayout, false);
				// 设置本人预约参数，默认查询预约成功状态
				m_initactivity.modechoose = ConstDefault.Constant.RegMode;
				m_initactivity.regtype = ConstDefault.Constant.MeForMe;
				m_initactivity.regstatus = ConstDefault.Constant.RegSuccess;
				m_initactivity.regstartp = 0;
				m_initactivity.regList = null;
				m_initactivity.regshowlist = null;
				m_initactivity.regshowlist = new JSONArray();
				// 设置筛选项显示为本人预约
				TextView type = (TextView) findViewById(R.id.regrecord_tv_regrecordtype);
				type.setText("本人预约");
				ImageView typeimg = (ImageView) findViewById(R.id.regrecord_iv_regrecordtypeimg);
				type.setTextColor(Color.rgb(0x33, 0x33, 0x33));
				typeimg.setImageResource(R.drawable.common_choosesigndownimg);
				TextView status = (TextView) findViewById(R.id.regrecord_tv_regrecordstatus);
				status.setText("预约成功");
				ImageView statusimg = (ImageView) findViewById(R.id.regrecord_iv_regrecordstatusimg);
				status.setTextColor(Color.rgb(0x33, 0x33, 0x33));
				statusimg.setImageResource(R.drawable.common_choosesigndownimg);
				m_dataloading.show();
				// The query runs off the UI thread, and message RegRecord_UpdateRecord is sent once it returns.
				new Thread() {
					@Override
					public void run() {
						// The worker reads USER_ID, type, status and start offset when it runs,
						// not when the thread is created. Each value becomes a string through
						// concatenation with "", so a value of 1 is sent as "1".
						m_initactivity.UpdateRegRecord(""
								+ ApplicationConfig.loginUser.get("USER_ID"), m_initactivity.regtype
								+ "", m_initactivity.regstatus + "",m_initactivity.regstartp);
						m_initactivity.handler
								.sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_UpdateRecord);
					}
				}.start();
			}
		} else if (InitActivity.inway == ConstDefault.Constant.TodayRegModeWayInit) {
			if (ApplicationConfig.loginUser != null && ApplicationConfig.loginUser.get("USER_ID") != null) {
				InitActivity.inway = ConstDefault.Constant.NoInit;
				// 设置当日预约为本界面的信息并查询
				m_initactivity.m_regmode.setTag("0");
				m_initactivity.m_todayregmode.setTag("1");
				m_initactivity.m_regmode
						.setBackgroundResource(R.drawable.regrecord_modeuncheck);
				m_initactivity.m_regmode.setTextColor(Color.rgb(0x66, 0x66,
						0x66));
				m_initactivity.m_todayregmode
						.setBackgroundResource(R.drawable.regrecord_modecheck);
				m_initactivity.m_todayregmode.setTextColor(Color.rgb(0xFF,
						0xFF, 0xFF));
				LayoutShowOrHide(R.id.regrecord_rl_regrecordlayout, false);
				LayoutShowOrHide(R.id.regrecord_rl_todayregrecordlayout, true);
				// 设置当日预约参数，默认查询预约成功状态
				m_initactivity.modechoose = ConstDefault.Constant.TodayRegMode;
				m_initactivity.todayregtype = ConstDefault.Constant.MeForMe;
				m_initactivity.todayregstatus = ConstDefault.Constant.TodayRegSuccess;
				// The today* fields are kept apart from the reg* fields, so resetting today's
				// paging and lists leaves the own-booking state untouched.
				m_initactivity.todayregstartp=0;
				m_initactivity.todayregList = null;
				m_initactivity.todayregshowlist = null;
				m_initactivity.todayregshowlist = new JSONArray();
				TextView type = (TextView) findViewById(R.id.regrecord_tv_todayregrecordtype);
				type.setText("本人预约");
				ImageView typeimg = (ImageView) findViewById(R.id.regrecord_iv_todayregrecordtypeimg);
				type.setTextColor(Color.rgb(0x33, 0x33, 0x33));
				typeimg.setImageResource(R.drawable.common_choosesigndownimg);
				TextView status = (TextView) findViewById(R.id.regrecord_tv_todayregrecordstatus);
				status.setText("预约成功");
				ImageView statusimg = (ImageView) findViewById(R.id.regrecord_iv_todayregrecordstatusimg);
				status.setTextColor(Color.rgb(0x33, 0x33, 0x33));
				statusimg.setImageResource(R.drawable.common_choosesigndownimg);
				m_dataloading.show();
				// Same as the own-booking path, but uses the today* fields and message TodayRegRecord_UpdateRecord.
				new Thread() {
					@Override
					public void run() {
						m_initactivity.UpdateTodayRegRecord(""
								+ ApplicationConfig.loginUser.get("USER_ID"),
								m_initactivity.todayregtype + "",
								m_initactivity.todayregstatus + "",m_initactivity.todayregstartp);
						m_initactivity.handler
								.sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegRecord_UpdateRecord);
					}
				}.start();
			}
		}else if (ApplicationConfig.loginUser != null && ApplicationConfig.loginUser.get("USER_ID") != null) {
			if (m_initactivity.modechoose == ConstDefault.Constant.RegMode) {
				// regcanflash is set back to true before the reload, together with the paging
				// reset.
				m_initactivity.regcanflash=true;
				m_initactivity.regstartp = 0;
				m_initactivity.regList = null;
				m_initactivity.regshowlist = null;
				m_initactivity.regshowlist = new JSONArray();
				m_dataloading.show();
				new Thread() {
					@Override
					public void run() {
						m_initactivity.UpdateRegRecord(""
								+ ApplicationConfig.loginUser.get("USER_ID"), m_initactivity.regtype
								+ "", m_initactivity.regstatus + "",m_initactivity.regstartp);
						m_initactivity.handler
								.sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_UpdateRecord);
					}
				}.start();
			} else if (m_initactivity.modechoose == ConstDefault.Constant.TodayRegMode) {
				// Same reload for today's bookings, using todayregcanflash, the today* lists and
				// the TodayRegRecord_UpdateRecord message.
				m_initactivity.todayregcanflash=true;
				m_initactivity.todayregstartp = 0;
				m_initactivity.todayregList = null;
				m_initactivity.todayregshowlist = null;
				m_initactivity.todayregshowlist = new JSONArray();
				m_dataloading.show();
				new Thread() {
					@Override
					public void run() {
						m_initactivity.UpdateTodayRegRecord(""
								+ ApplicationConfig.loginUser.get("USER_ID"),
								m_initactivity.todayregtype + "",
								m_initactivity.todayregstatus + "",m_initactivity.todayregstartp);
						m_initactivity.handler
								.sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegRecord_UpdateRecord);
					}
				}.start();
			}
		}
	}

	/**
	 * 跳转到新界面
	 * 
	 * @param des
	 *            新界面
	 */
	@Override
	public void go(Class des) {
		super.go(des);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}

	/**
	 * 按键监听事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}

	/**
	 * 列表项点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> category, View row, int position,
			long id) {
		m_eventactivity.onItemClick(category, row, position, id);
	}

	/**
	 * 事件处理
	 */
	@Override
	public void click(View v) {
		// click(View) comes from AddressAdapter.Callback and goes to the same EventActivity as
		// ordinary clicks.
		m_eventactivity.click(v);
	}

}
