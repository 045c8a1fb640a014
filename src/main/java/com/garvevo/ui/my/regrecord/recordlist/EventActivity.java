/*
 * Handles the back icon, the two mode tabs, the four filter headers, the row buttons, row taps and
 * hardware keys of the registration-record screen, which shows two lists: booked appointments and
 * today's appointments. The query state (type, status, paging start, raw and shown lists, busy
 * flags) lives on m_context.m_initactivity. Each filter or mode change clears that list's state,
 * resets its start to 0, shows m_dataloading and runs the matching Update call on a new Thread,
 * which then posts a handler message. The four PopupWindow fields hold the drop-down menus: the
 * Init methods build a fresh window with item listeners on each open, and closing dismisses the
 * window and nulls its field. Row buttons pack the row position and a button number into one
 * Integer tag, and the regcanflash and todayregcanflash flags keep a second tap from starting
 * another action on the same list.
 */
package com.garvevo.ui.my.regrecord.recordlist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.my.regrecord.detaillist.RegDetailActivity;
import com.garvevo.ui.my.regrecord.todaydetaillist.TodayRegDetailActivity;
import com.garvevo.ui.service.reg.orginfo.degree.DegreeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * No view references are cached here; each handler looks its views up again through
 * m_context.findViewById when it runs. Every id used below must therefore exist in the layout the
 * activity has set, or the cast result is null and the next call on it throws.
 */
public class EventActivity {
	
	/** 正在显示的Activity */
	public RegRecordActivity m_context = null;
	
	// 选择预约挂号类型
	public PopupWindow popupwindowregtype;
	// 选择预约挂号状态类型
	public PopupWindow popupwindowregstatus;
	// 选择今日预约挂号类型
	public PopupWindow popupwindowtodayregtype;
	// 选择今日预约挂号状态类型
	public PopupWindow popupwindowtodayregstatus;
	
	/**
	 * 事件处理类的构造函数
	 * 
	 * @param context
	 *            正在显示的Activity
	 */
	public EventActivity(RegRecordActivity context) {
		// Every handler dereferences this activity to reach its views, its loading dialog
		// m_dataloading and the shared query state in m_initactivity, so a non-null activity is
		// required.
		this.m_context = context;
	}
	
	/**
	 * 控件点击事件
	 */
	public void onClick(View view) {
		// Dispatches on the id of the tapped view: the back icon, the status and type headers of
		// each list, and the two mode tabs. Any other id reaches default and is ignored.
		switch (view.getId()) {
		// 返回
		case R.id.regrecord_iv_back:
			// Closes the screen the same way the back key does in onKeyDown.
			m_context.finish();
			break;
		// 预约挂号状态选择
		case R.id.regrecord_rl_regrecordstatuslayout:
			CommonMethod.SystemOutLog("-----预约挂号状态选择-----", null);
			
			// A tap on a status header whose menu is open closes it. The field is cleared so the
			// next open builds a new window, and the header returns to dark grey (0x333333) with
			// the down arrow. The break here returns before the sibling type menu is checked,
			// because that check is needed only when opening.
			if (popupwindowregstatus != null && popupwindowregstatus.isShowing()) {	
				popupwindowregstatus.dismiss();
				popupwindowregstatus = null;
				//设置控件
				TextView status = (TextView) m_context.findViewById(R.id.regrecord_tv_regrecordstatus);
    			ImageView statusimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_regrecordstatusimg);
    			status.setTextColor(Color.rgb(0x33, 0x33, 0x33));
    			statusimg.setImageResource(R.drawable.common_choosesigndownimg);
    			break;
				} else {
				
				// Opening rebuilds the window through InitPopuWindowRegStatusView, which assigns
				// popupwindowregstatus. That call has to come before showAsDropDown or the field
				// could still be null. The menu drops below the status text, which turns blue
				// (0x358AE4) and shows the up arrow to mark the open state.
				InitPopuWindowRegStatusView();
				View regrecordstatus = m_context.findViewById(R.id.regrecord_tv_regrecordstatus);
				popupwindowregstatus.showAsDropDown(regrecordstatus);
				TextView status = (TextView) m_context.findViewById(R.id.regrecord_tv_regrecordstatus);
    			ImageView statusimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_regrecordstatusimg);
    			status.setTextColor(Color.rgb(0x35, 0x8A, 0xE4));
    			statusimg.setImageResource(R.drawable.common_choosesignupimg);
				}

			//确定预约挂号类型菜单是否在继续 
			if (popupwindowregtype != null && popupwindowregtype.isShowing()) {	
				// After the status menu opens, this list's type menu is closed if it is showing
				// and its header is reset, so opening one of this list's two menus closes the
				// other. The today list's menus are not touched here.
				popupwindowregtype.dismiss();
				popupwindowregtype = null;
				//设置控件
				TextView type = (TextView) m_context.findViewById(R.id.regrecord_tv_regrecordtype);
    			ImageView typeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_regrecordtypeimg);
    			type.setTextColor(Color.rgb(0x33, 0x33, 0x33));
    			typeimg.setImageResource(R.drawable.common_choosesigndownimg);
			}
			
			break;
		// 预约挂号类型选择
		case R.id.regrecord_rl_regrecordtypelayout:
			CommonMethod.SystemOutLog("-----预约挂号类型选择-----", null);			
			// Same open and close toggle as the status header, applied to the type menu. On close,
			// the break again returns before the status menu is checked.
			if (popupwindowregtype != null && popupwindowregtype.isShowing()) {	
				popupwindowregtype.dismiss();
				popupwindowregtype = null;
				//设置控件
				TextView type = (TextView) m_context.findViewById(R.id.regrecord_tv_regrecordtype);
    			ImageView typeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_regrecordtypeimg);
    			type.setTextColor(Color.rgb(0x33, 0x33, 0x33));
    			typeimg.setImageResource(R.drawable.common_choosesigndownimg);
    			break;
			} else {
				
				// A fresh type menu with new item listeners is built on each open, then anchored
				// under the type text, which turns blue with the up arrow.
				InitPopuWindowRegTypeView();
				View regrecordtype = m_context.findViewById(R.id.regrecord_tv_regrecordtype);
    			popupwindowregtype.showAsDropDown(regrecordtype);
    			TextView type = (TextView) m_context.findViewById(R.id.regrecord_tv_regrecordtype);
    			ImageView typeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_regrecordtypeimg);
    			type.setTextColor(Color.rgb(0x35, 0x8A, 0xE4));
    			typeimg.setImageResource(R.drawable.common_choosesignupimg);
			}
			//确定预约挂号状态菜单是否在继续 
			if (popupwindowregstatus != null && popupwindowregstatus.isShowing()) {	
				// Opening the type menu closes this list's status menu in the same way, restoring
				// its grey text and down arrow.
				popupwindowregstatus.dismiss();
				popupwindowregstatus = null;
				//设置控件
				TextView status = (TextView) m_context.findViewById(R.id.regrecord_tv_regrecordstatus);
    			ImageView statusimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_regrecordstatusimg);
    			status.setTextColor(Color.rgb(0x33, 0x33, 0x33));
    			statusimg.setImageResource(R.drawable.common_choosesigndownimg);
			}
			
			break;
		/**************以下是今日挂号***********************/
		// 今日预约挂号状态选择
		case R.id.regrecord_rl_todayregrecordstatuslayout:
			CommonMethod.SystemOutLog("-----今日挂号状态选择-----", null);
			
			// Today-list counterpart of the status toggle. It uses popupwindowtodayregstatus and
			// the today header ids, with the same colours, arrows and early break on close.
			if (popupwindowtodayregstatus != null && popupwindowtodayregstatus.isShowing()) {	
				popupwindowtodayregstatus.dismiss();
				popupwindowtodayregstatus = null;
				//设置控件
				TextView todaystatus = (TextView) m_context.findViewById(R.id.regrecord_tv_todayregrecordstatus);
    			ImageView todaystatusimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_todayregrecordstatusimg);
    			todaystatus.setTextColor(Color.rgb(0x33, 0x33, 0x33));
    			todaystatusimg.setImageResource(R.drawable.common_choosesigndownimg);
    			break;
				} else {
				
				// Builds the today status menu through InitPopuWindowTodayRegStatusView before
				// showing it under the today status text.
				InitPopuWindowTodayRegStatusView();
				View todayregrecordstatus = m_context.findViewById(R.id.regrecord_tv_todayregrecordstatus);
				popupwindowtodayregstatus.showAsDropDown(todayregrecordstatus);
				TextView todaystatus = (TextView) m_context.findViewById(R.id.regrecord_tv_todayregrecordstatus);
    			ImageView todaystatusimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_todayregrecordstatusimg);
    			todaystatus.setTextColor(Color.rgb(0x35, 0x8A, 0xE4));
    			todaystatusimg.setImageResource(R.drawable.common_choosesignupimg);
				}

			//确定今日挂号类型菜单是否在继续 
			if (popupwindowtodayregtype != null && popupwindowtodayregtype.isShowing()) {	
				// Opening today's status menu closes today's type menu, mirroring the appointment
				// list.
				popupwindowtodayregtype.dismiss();
				popupwindowtodayregtype = null;
				//设置控件
				TextView todaytype = (TextView) m_context.findViewById(R.id.regrecord_tv_todayregrecordtype);
    			ImageView todaytypeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_todayregrecordtypeimg);
    			todaytype.setTextColor(Color.rgb(0x33, 0x33, 0x33));
    			todaytypeimg.setImageResource(R.drawable.common_choosesigndownimg);
			}
			
			break;
		// 今日预约挂号类型选择
		case R.id.regrecord_rl_todayregrecordtypelayout:
			CommonMethod.SystemOutLog("-----今日挂号类型选择-----", null);
			
			// Today-list counterpart of the type toggle. It closes when open and otherwise
			// rebuilds and shows popupwindowtodayregtype.
			if (popupwindowtodayregtype != null && popupwindowtodayregtype.isShowing()) {	
				popupwindowtodayregtype.dismiss();
				popupwindowtodayregtype = null;
				//设置控件
				TextView todaytype = (TextView) m_context.findViewById(R.id.regrecord_tv_todayregrecordtype);
    			ImageView todaytypeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_todayregrecordtypeimg);
    			todaytype.setTextColor(Color.rgb(0x33, 0x33, 0x33));
    			todaytypeimg.setImageResource(R.drawable.common_choosesigndownimg);
    			break;
			} else {
				
				InitPopuWindowTodayRegTypeView();
				View todayregrecordtype = m_context.findViewById(R.id.regrecord_tv_todayregrecordtype);
    			popupwindowtodayregtype.showAsDropDown(todayregrecordtype);
    			TextView todaytype = (TextView) m_context.findViewById(R.id.regrecord_tv_todayregrecordtype);
    			ImageView todaytypeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_todayregrecordtypeimg);
    			todaytype.setTextColor(Color.rgb(0x35, 0x8A, 0xE4));
    			todaytypeimg.setImageResource(R.drawable.common_choosesignupimg);
			}
			//设置今日挂号状态菜单是否在继续
			if (popupwindowtodayregstatus != null && popupwindowtodayregstatus.isShowing()) {	
				// Opening today's type menu closes today's status menu if it is showing.
				popupwindowtodayregstatus.dismiss();
				popupwindowtodayregstatus = null;
				//设置控件
				TextView todaystatus = (TextView) m_context.findViewById(R.id.regrecord_tv_todayregrecordstatus);
    			ImageView todaystatusimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_todayregrecordstatusimg);
    			todaystatus.setTextColor(Color.rgb(0x33, 0x33, 0x33));
    			todaystatusimg.setImageResource(R.drawable.common_choosesigndownimg);
			}

			break;
		/**************以上是今日挂号***********************/
		// 挂号模式
		case R.id.regrecord_tv_regmode:
			CommonMethod.SystemOutLog("-----预约挂号模式-----", null);
			// The tab tags act as a selected flag, with "1" marking the active tab. This branch
			// runs only when the appointment tab is not already active, so tapping the active tab
			// reloads nothing. getTag() must already hold a String on both tabs, or equals is
			// called on null.
			if (m_context.m_initactivity.m_regmode.getTag().equals("0")) {// 挂号
				m_context.m_initactivity.m_regmode.setTag("1");
				m_context.m_initactivity.m_todayregmode.setTag("0");

				// The selected tab gets the modecheck background with white text, and the other
				// gets modeuncheck with grey text (102,102,102).
				m_context.m_initactivity.m_regmode.setBackgroundResource(R.drawable.regrecord_modecheck);
				m_context.m_initactivity.m_regmode.setTextColor(Color.rgb(255, 255, 255));
				m_context.m_initactivity.m_todayregmode.setBackgroundResource(R.drawable.regrecord_modeuncheck);
				m_context.m_initactivity.m_todayregmode.setTextColor(Color.rgb(102, 102, 102));

				// The appointment container is passed true and the today container false, so only
				// the appointment list's area is asked to show.
				m_context.LayoutShowOrHide(R.id.regrecord_rl_regrecordlayout, true);
				m_context.LayoutShowOrHide(R.id.regrecord_rl_todayregrecordlayout, false);

				// modechoose records which list is active for code that reads m_initactivity. The
				// filters return to their defaults, MeForMe and RegSuccess, and paging restarts at
				// 0. regList is dropped and regshowlist is replaced with an empty array, so no
				// rows from the earlier query remain.
				m_context.m_initactivity.modechoose = ConstDefault.Constant.RegMode;
				// 默认挂号查询初始化
				m_context.m_initactivity.regtype = ConstDefault.Constant.MeForMe;
				m_context.m_initactivity.regstatus = ConstDefault.Constant.RegSuccess;
				m_context.m_initactivity.regstartp = 0;
				m_context.m_initactivity.regList = null;
				m_context.m_initactivity.regshowlist = null;
				m_context.m_initactivity.regshowlist = new JSONArray();
				//设置控件
				TextView type = (TextView) m_context.findViewById(R.id.regrecord_tv_regrecordtype);
				// The header labels are reset to match the defaults: 本人预约 goes with MeForMe and
				// 预约成功 with RegSuccess. The same text and constant pairs are used by the popup
				// item handlers below.
				type.setText("本人预约");
    			ImageView typeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_regrecordtypeimg);
    			type.setTextColor(Color.rgb(0x33, 0x33, 0x33));
    			typeimg.setImageResource(R.drawable.common_choosesigndownimg);
    			// All four menus are closed and their fields cleared here, including the today
    			// list's, so no menu from either list stays open over the switched layout.
    			if(popupwindowregtype!=null && popupwindowregtype.isShowing()){
    				popupwindowregtype.dismiss();
    				popupwindowregtype = null;
    			}
    			
    			TextView status = (TextView) m_context.findViewById(R.id.regrecord_tv_regrecordstatus);
    			status.setText("预约成功");
    			ImageView statusimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_regrecordstatusimg);
    			status.setTextColor(Color.rgb(0x33, 0x33, 0x33));
    			statusimg.setImageResource(R.drawable.common_choosesigndownimg);
    			if(popupwindowregstatus!=null && popupwindowregstatus.isShowing()){
    				popupwindowregstatus.dismiss();
    				popupwindowregstatus = null;
    			}
    			
    			if(popupwindowtodayregtype!=null && popupwindowtodayregtype.isShowing()){
    				popupwindowtodayregtype.dismiss();
    				popupwindowtodayregtype = null;
    			}
    			
    			if(popupwindowtodayregstatus!=null && popupwindowtodayregstatus.isShowing()){
    				popupwindowtodayregstatus.dismiss();
    				popupwindowtodayregstatus = null;
    			}
    			
				//显示加载数据对话框
				m_context.m_dataloading.show();
				// The loading dialog is shown on the UI thread before the worker starts. The
				// request runs on a new Thread so it does not block the UI thread. The worker
				// reads regtype, regstatus and regstartp when it runs, which is after the resets
				// above.
				new Thread() {
			    public void run() {
				
			    	// The user id and both filters are turned into Strings by concatenating them
			    	// with an empty string. If loginUser.get returned null, the request would
			    	// receive the text "null".
			    	m_context.m_initactivity.UpdateRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
			    			""+m_context.m_initactivity.regtype, 
			    			""+m_context.m_initactivity.regstatus, 
			    			m_context.m_initactivity.regstartp);

			    	// RegRecord_UpdateRecord follows a reload of the appointment list. The handler is expected to
			    	// take over from the loading dialog shown above.
			    	m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_UpdateRecord);
			}
			}.start();
			} 
			break;
		// 今日挂号模式
		case R.id.regrecord_tv_todayregmode:
			CommonMethod.SystemOutLog("-----今日挂号模式-----", null);
			// Mirror of the appointment-tab branch, with the tag roles reversed. It runs only when
			// the today tab is not already selected.
			if (m_context.m_initactivity.m_todayregmode.getTag().equals("0")) {// 挂号
				m_context.m_initactivity.m_regmode.setTag("0");
				m_context.m_initactivity.m_todayregmode.setTag("1");

				m_context.m_initactivity.m_regmode.setBackgroundResource(R.drawable.regrecord_modeuncheck);
				m_context.m_initactivity.m_regmode.setTextColor(Color.rgb(102, 102, 102));
				m_context.m_initactivity.m_todayregmode.setBackgroundResource(R.drawable.regrecord_modecheck);
				m_context.m_initactivity.m_todayregmode.setTextColor(Color.rgb(255, 255, 255));

				m_context.LayoutShowOrHide(R.id.regrecord_rl_regrecordlayout, false);
				m_context.LayoutShowOrHide(R.id.regrecord_rl_todayregrecordlayout, true);

				// Switching to today resets today's own filters to MeForMe and TodayRegSuccess,
				// restarts todayregstartp at 0 and empties todayregList and todayregshowlist. The
				// appointment list's state is left as it was.
				m_context.m_initactivity.modechoose = ConstDefault.Constant.TodayRegMode;
				// 默认今日挂号查询初始化
				m_context.m_initactivity.todayregtype = ConstDefault.Constant.MeForMe;
				m_context.m_initactivity.todayregstatus = ConstDefault.Constant.TodayRegSuccess;
				m_context.m_initactivity.todayregstartp = 0;
				m_context.m_initactivity.todayregList = null;
				m_context.m_initactivity.todayregshowlist = null;
				m_context.m_initactivity.todayregshowlist = new JSONArray();
				//设置控件
				TextView todaytype = (TextView) m_context.findViewById(R.id.regrecord_tv_todayregrecordtype);
				todaytype.setText("本人预约");
    			ImageView todaytypeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_todayregrecordtypeimg);
    			todaytype.setTextColor(Color.rgb(0x33, 0x33, 0x33));
    			todaytypeimg.setImageResource(R.drawable.common_choosesigndownimg);
    			// As with the appointment tab, all four menus are closed, so nothing from the
    			// hidden list stays on screen.
    			if(popupwindowtodayregtype!=null && popupwindowtodayregtype.isShowing()){
    				popupwindowtodayregtype.dismiss();
    				popupwindowtodayregtype = null;
    			}
    			
    			TextView todaystatus = (TextView) m_context.findViewById(R.id.regrecord_tv_todayregrecordstatus);
    			todaystatus.setText("预约成功");
    			ImageView todaystatusimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_todayregrecordstatusimg);
    			todaystatus.setTextColor(Color.rgb(0x33, 0x33, 0x33));
    			todaystatusimg.setImageResource(R.drawable.common_choosesigndownimg);
    			if(popupwindowtodayregstatus!=null && popupwindowtodayregstatus.isShowing()){
    				popupwindowtodayregstatus.dismiss();
    				popupwindowtodayregstatus = null;
    			}
    			
    			if(popupwindowregtype!=null && popupwindowregtype.isShowing()){
    				popupwindowregtype.dismiss();
    				popupwindowregtype = null;
    			}
    			
    			if(popupwindowregstatus!=null && popupwindowregstatus.isShowing()){
    				popupwindowregstatus.dismiss();
    				popupwindowregstatus = null;
    			}
    			
				//显示加载数据对话框
				m_context.m_dataloading.show();
				// Loads the first page of today's list off the UI thread using the reset filters,
				// then posts TodayRegRecord_UpdateRecord.
				new Thread() {
					public void run() {

						m_context.m_initactivity.UpdateTodayRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
								""+m_context.m_initactivity.todayregtype, 
								""+m_context.m_initactivity.todayregstatus, 
								m_context.m_initactivity.todayregstartp);
						// TodayRegRecord_UpdateRecord follows a reload of the today list.
						m_context.m_initactivity.handler
								.sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegRecord_UpdateRecord);

					}
				}.start();
			} 
			break;
		default:
			break;
		}
	}
	
	/**
	 * listview中按钮被点击后触发的事件
	 * 
	 * @param v
	 */
	public void click(View v) {
		// Row buttons carry position * 10 + button number as an Integer tag. For example, tag 53
		// gives button 53 % 10 = 3 (today evaluate) and position 53 / 10 = 5. The split works only
		// for button numbers 0 to 9, and the cast throws if the tag is not an Integer.
		CommonMethod.SystemOutLog("listview的内部的按钮被点击了！，位置是-->", (Integer) v.getTag());
		int buttom = (Integer) v.getTag() % 10; // 对应按钮的位置编号
		int position = (Integer) v.getTag() / 10; // 对应的是数据的具体位置

		CommonMethod.SystemOutLog("buttom", buttom);
		CommonMethod.SystemOutLog("position", position);
		CommonMethod.SystemOutLog("regcanflash", m_context.m_initactivity.regcanflash);
		// Buttons 1, 2 and 5 act on regshowlist under the regcanflash flag. Buttons 3, 4 and 6 act
		// on todayregshowlist under todayregcanflash.
		switch (buttom) {
		
		//预约挂号列表的评价或返回按钮
		case 1:
			// The flag is cleared before any work starts, so while it is false further taps on
			// this button do nothing. It is set back to true on the branch below where no request
			// starts.
			if(m_context.m_initactivity.regcanflash){
				m_context.m_initactivity.regcanflash = false;
				// JSONArray.opt returns null for an index with no value. JSONObject.opt returns
				// null only when EV_NUM is absent, so a row whose EV_NUM holds JSON null gets
				// JSONObject.NULL and is treated as already having a value.
				final JSONObject obj = (JSONObject) m_context.m_initactivity.regshowlist.opt(position);
				CommonMethod.SystemOutLog("obj", obj);
				CommonMethod.SystemOutLog("buttom.ev", obj.opt("EV_NUM"));
				if (obj.opt("EV_NUM") == null) {
					//显示加载数据对话框
					m_context.m_initactivity.regevaluatepos = position;
					m_context.m_dataloading.show();
					new Thread() {
						public void run() {
				    	
							// The staff id is stringified by concatenation, so a missing STAFF_ID
							// is sent as the text "null".
							m_context.m_initactivity.UpdateStaff(""+obj.opt("STAFF_ID"));
							// Sent after UpdateStaff returns, on the worker thread. RegRecord_UpdateStaff marks the
							// appointment list and TodayRegRecord_UpdateStaff marks the today list, so the handler can
							// tell which list the staff lookup belongs to.
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_UpdateStaff);
				
						}
					}.start();
				} else {
					// The row already has an EV_NUM, so no staff lookup is made and the flag is
					// restored for the next tap.
					m_context.m_initactivity.regcanflash = true;
				}
			}	
			break;
			
		//预约挂号列表的确认退号按钮
		case 2:
			if(m_context.m_initactivity.regcanflash){
				m_context.m_initactivity.regcanflash = false;
				// The row is held in a final local so the dialog's button listener, which runs
				// later, uses this row even if regshowlist has been replaced by then.
				final JSONObject obj = (JSONObject) m_context.m_initactivity.regshowlist.opt(position);
				
				// The dialog is built on the activity. Nothing is cancelled until the positive
				// button is pressed.
				AlertDialog.Builder confirmRefund = new AlertDialog.Builder(m_context);  
				confirmRefund.setTitle("确认退号?");
				confirmRefund.setMessage("您确定要退号吗?");
				confirmRefund.setPositiveButton("确定",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// 显示加载数据对话框
						m_context.m_dataloading.show();
						// Confirming runs the cancel on a worker thread with the row's
						// REG_UNIQUE_ID. regcanflash is not set back on this path in this method;
						// only the negative button below restores it.
						new Thread() {
							public void run() {

								m_context.m_initactivity.UpdateCancelReg(""+obj.opt("REG_UNIQUE_ID"));
								// RegRecord_UpdateCancelReg follows a cancel on the appointment list. RegRecord_UpdateCancelTodayReg is the
								// matching code for the today list.
								m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_UpdateCancelReg);

							}
						}.start();
					}
				});
				confirmRefund.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// Declining closes the dialog and restores regcanflash, so the row buttons
						// respond again.
						dialog.cancel();
						m_context.m_initactivity.regcanflash = true;
					}
				});
				confirmRefund.show();
			}else{
				// Reached when the flag is already false. This tap only sets it back to true, so
				// the next tap can act.
				m_context.m_initactivity.regcanflash = true;
			}
			break;
			
		//今日挂号列表的评价或返回按钮
		case 3:
			// Today-list evaluate button. It follows case 1 but uses todayregcanflash and
			// todayregshowlist, stores todayregevaluatepos and posts TodayRegRecord_UpdateStaff.
			if(m_context.m_initactivity.todayregcanflash){
				m_context.m_initactivity.todayregcanflash = false;
				final JSONObject obj = (JSONObject) m_context.m_initactivity.todayregshowlist.opt(position);
				if (obj.opt("EV_NUM") == null) {
					//显示加载数据对话框
					m_context.m_initactivity.todayregevaluatepos = position;
					m_context.m_dataloading.show();
					new Thread() {
						public void run() {

							m_context.m_initactivity.UpdateStaff(""+obj.opt("STAFF_ID"));
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegRecord_UpdateStaff);

						}
					}.start();
				} else {
					// Today's row already has an EV_NUM, so the today flag is restored without a
					// request.
					m_context.m_initactivity.todayregcanflash = true;

				}
			}
			break;

		//今日挂号列表的确认退号按钮
		case 4:
			// Today-list cancel button. It follows case 2 with the today flag and list and calls
			// UpdateCancelTodayReg after confirmation.
			if(m_context.m_initactivity.todayregcanflash){
				m_context.m_initactivity.todayregcanflash = false;
				final JSONObject obj = (JSONObject) m_context.m_initactivity.todayregshowlist.opt(position);
				
				AlertDialog.Builder confirmRefund = new AlertDialog.Builder(m_context);  
				confirmRefund.setTitle("确认退号?");
				confirmRefund.setMessage("您确定要退号吗?");
				confirmRefund.setPositiveButton("确定",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// 显示加载数据对话框
						m_context.m_dataloading.show();
						new Thread() {
							public void run() {

								m_context.m_initactivity.UpdateCancelTodayReg(""+obj.opt("REG_UNIQUE_ID"));
								m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_UpdateCancelTodayReg);

							}
						}.start();
					}
				});
				confirmRefund.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();
						// Declining restores todayregcanflash, the today counterpart of the
						// negative button in case 2.
						m_context.m_initactivity.todayregcanflash = true;
					}
				});
				confirmRefund.show();
			}else{
				m_context.m_initactivity.todayregcanflash = true;
			}
			
			break;
		
		//查看本次就诊有关的信息
		case 5:
			//预约挂号列表的详细介绍按钮
			if(m_context.m_initactivity.regcanflash){
				// Before navigating, the row's REG_UNIQUE_ID and the marker "reg_myd" are written
				// into static fields of the degree InitActivity. Case 6 writes "today_reg_myd"
				// instead, so the two lists can be told apart there. When the row is missing, no
				// navigation happens.
				m_context.m_initactivity.regcanflash = false;
				JSONObject obj = (JSONObject) m_context.m_initactivity.regshowlist.opt(position);
				if(obj!=null){
					// The static fields are assigned before go is called, so they hold this row's
					// values when DegreeActivity is launched.
					com.garvevo.ui.service.reg.orginfo.degree.InitActivity.regUniqueId = ""+obj.opt("REG_UNIQUE_ID");
					com.garvevo.ui.service.reg.orginfo.degree.InitActivity.regType = "reg_myd";
			
					m_context.go(DegreeActivity.class);
				}
			}else{
				m_context.m_initactivity.regcanflash = true;
			}
			break;
			
		//今日挂号列表的详细介绍按钮
		case 6:
			// Today-list counterpart of case 5. It reads todayregshowlist, gates on
			// todayregcanflash and sets regType to "today_reg_myd".
			if(m_context.m_initactivity.todayregcanflash){
				m_context.m_initactivity.todayregcanflash = false;
				JSONObject obj = (JSONObject) m_context.m_initactivity.todayregshowlist.opt(position);
				if(obj!=null){
					com.garvevo.ui.service.reg.orginfo.degree.InitActivity.regUniqueId = ""+obj.opt("REG_UNIQUE_ID");
					com.garvevo.ui.service.reg.orginfo.degree.InitActivity.regType = "today_reg_myd";
			
					m_context.go(DegreeActivity.class);
				}
			}else{
				m_context.m_initactivity.todayregcanflash = true;
			}
			
			break;

		default:
			break;
		}
	}
	
	/**
	 * Listview被点击事件的控制
	 * 
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Dispatches on the id of the list that was tapped. The position is used as-is as the
		// index into the matching show list, and opt yields null past its end.
		switch (parent.getId()) {
		
		//预约挂号查询
		case R.id.regrecord_lv_regrecordlistview:
			// The tapped row is placed in a static field of the detail InitActivity before go is
			// called, so the value is already set when RegDetailActivity is launched.
			com.garvevo.ui.my.regrecord.detaillist.InitActivity.m_regrecord = (JSONObject) m_context.m_initactivity.regshowlist
					.opt(position);
			m_context.go(RegDetailActivity.class);
			break;

		//今日挂号查询
		case R.id.regrecord_lv_todayregrecordlistview:
			// Same hand-off for the today list, through m_todayregrecord and
			// TodayRegDetailActivity.
			com.garvevo.ui.my.regrecord.todaydetaillist.InitActivity.m_todayregrecord = (JSONObject) m_context.m_initactivity.todayregshowlist
					.opt(position);
			m_context.go(TodayRegDetailActivity.class);
			break;

		default:
			break;
		}
	}
	
	/**
	 * 预约挂号菜单(挂号类型)初始化
	 */
	public void InitPopuWindowRegTypeView(){
		
		// Inflates the type menu with no parent view, because the PopupWindow hosts it. The window
		// spans the full width and wraps its height. Each call replaces the window held in
		// popupwindowregtype and attaches fresh listeners to the four items.
		View customView = m_context.getLayoutInflater().inflate(R.layout.regrecordlist_poptypelayout, null, false);
		popupwindowregtype = new PopupWindow(customView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		TextView regme = (TextView) customView.findViewById(R.id.regme);  	    
		regme.setOnClickListener(new OnClickListener() {  
		   public void onClick(View v) {  
	
			   // Each item handler follows the same order: set the filter, update the header
			   // label, close and null the menu, reset the paging state and reload.
			   m_context.m_initactivity.regtype = ConstDefault.Constant.MeForMe;
			   TextView type = (TextView) m_context.findViewById(R.id.regrecord_tv_regrecordtype);
			   type.setText("本人预约");
			   ImageView typeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_regrecordtypeimg);
			   type.setTextColor(Color.rgb(0x33, 0x33, 0x33));
			   typeimg.setImageResource(R.drawable.common_choosesigndownimg);
			   // The dismiss goes through the field that this method assigned just before the menu
			   // was shown. Nulling it afterwards lets the header toggle in onClick open a new
			   // window next time.
			   popupwindowregtype.dismiss();
			   popupwindowregtype = null;
			   
		       // Resetting regstartp to 0 and emptying regList and regshowlist before loading
		       // makes the query start from the first page and drops the earlier rows.
		       m_context.m_initactivity.regstartp = 0;
				m_context.m_initactivity.regList = null;
				m_context.m_initactivity.regshowlist = null;
				m_context.m_initactivity.regshowlist = new JSONArray();

				//显示加载数据对话框
				m_context.m_dataloading.show();
				new Thread() {
					public void run() {

						// Only the type changes here. The worker passes the status filter already
						// held in regstatus, so a type change keeps the chosen status.
						m_context.m_initactivity.UpdateRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
								""+m_context.m_initactivity.regtype, 
								""+m_context.m_initactivity.regstatus, 
								m_context.m_initactivity.regstartp);
						m_context.m_initactivity.handler
								.sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_UpdateRecord);

					}
				}.start();
			}
		}); 

		TextView regfriendsforme = (TextView) customView.findViewById(R.id.regfriendsforme);  	    
		regfriendsforme.setOnClickListener(new OnClickListener() {  
		           public void onClick(View v) {  
			
		        	   // The friend-for-me entry stores FriendForMe and shows 亲友帮我预约, then reloads
		        	   // like the other entries.
		        	   m_context.m_initactivity.regtype = ConstDefault.Constant.FriendForMe;
		        	   TextView type = (TextView) m_context.findViewById(R.id.regrecord_tv_regrecordtype);
		        	   type.setText("亲友帮我预约");
		        	   ImageView typeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_regrecordtypeimg);
		        	   type.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		        	   typeimg.setImageResource(R.drawable.common_choosesigndownimg);
		        	   popupwindowregtype.dismiss();
		        	   popupwindowregtype = null;

		        	   m_context.m_initactivity.regstartp = 0;
		        	   m_context.m_initactivity.regList = null;
		        	   m_context.m_initactivity.regshowlist = null;
		        	   m_context.m_initactivity.regshowlist = new JSONArray();

		        	   //显示加载数据对话框
		        	   m_context.m_dataloading.show();
		        	   new Thread() {
		        		   public void run() {

		        			   m_context.m_initactivity.UpdateRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
		        					   ""+m_context.m_initactivity.regtype, 
		        					   ""+m_context.m_initactivity.regstatus, 
		        					   m_context.m_initactivity.regstartp);
		        			   m_context.m_initactivity.handler
		        			   .sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_UpdateRecord);

		        		   }
		        	   }.start();
		           }  
		}); 
		  
		TextView regmeforfriends = (TextView) customView.findViewById(R.id.regmeforfriends);  	    
		regmeforfriends.setOnClickListener(new OnClickListener() {  
		           public void onClick(View v) {  
			
		        	   // The me-for-friend entry stores MeForFriend and shows 我帮亲友预约.
		        	   m_context.m_initactivity.regtype = ConstDefault.Constant.MeForFriend;
		        	   TextView type = (TextView) m_context.findViewById(R.id.regrecord_tv_regrecordtype);
		        	   type.setText("我帮亲友预约");
		        	   ImageView typeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_regrecordtypeimg);
		        	   type.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		        	   typeimg.setImageResource(R.drawable.common_choosesigndownimg);
		        	   popupwindowregtype.dismiss();
		        	   popupwindowregtype = null;

		        	   m_context.m_initactivity.regstartp = 0;
		        	   m_context.m_initactivity.regList = null;
		        	   m_context.m_initactivity.regshowlist = null;
		        	   m_context.m_initactivity.regshowlist = new JSONArray();

		        	   //显示加载数据对话框
		        	   m_context.m_dataloading.show();
		        	   new Thread() {
		        		   public void run() {

		        			   m_context.m_initactivity.UpdateRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
		        					   ""+m_context.m_initactivity.regtype, 
		        					   ""+m_context.m_initactivity.regstatus, 
		        					   m_context.m_initactivity.regstartp);
		        			   m_context.m_initactivity.handler
		        			   .sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_UpdateRecord);

		        		   }
		        	   }.start();
		           }  
		}); 
		  
		TextView regall = (TextView) customView.findViewById(R.id.regall);  	    
		regall.setOnClickListener(new OnClickListener() {  
		           public void onClick(View v) {  
			
		        	   // The 全部 entry stores the literal 4 as the type, while the other three
		        	   // entries use ConstDefault constants. The worker passes it to
		        	   // UpdateRegRecord as "4".
		        	   m_context.m_initactivity.regtype = 4;
		        	   TextView type = (TextView) m_context.findViewById(R.id.regrecord_tv_regrecordtype);
		        	   type.setText("全部");
		        	   ImageView typeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_regrecordtypeimg);
		        	   type.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		        	   typeimg.setImageResource(R.drawable.common_choosesigndownimg);
		        	   popupwindowregtype.dismiss();
		        	   popupwindowregtype = null;

		        	   m_context.m_initactivity.regstartp = 0;
		        	   m_context.m_initactivity.regList = null;
		        	   m_context.m_initactivity.regshowlist = null;
		        	   m_context.m_initactivity.regshowlist = new JSONArray();

		        	   //显示加载数据对话框
		        	   m_context.m_dataloading.show();
		        	   new Thread() {
		        		   public void run() {

		        			   m_context.m_initactivity.UpdateRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
		        					   ""+m_context.m_initactivity.regtype, 
		        					   ""+m_context.m_initactivity.regstatus, 
		        					   m_context.m_initactivity.regstartp);
		        			   m_context.m_initactivity.handler
		        			   .sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_UpdateRecord);

		        		   }
		        	   }.start();
		    }
		}); 
	}
	
	/**
	 * 预约挂号菜单(挂号状态)初始化
	 */
	public void InitPopuWindowRegStatusView(){
		
		// Builds the status menu the same way as the type menu, with a full-width window and fresh
		// listeners on three items, each of which resets the paging state and reloads.
		View customView = m_context.getLayoutInflater().inflate(R.layout.regrecordlist_popstatuslayout, null, false);
		popupwindowregstatus = new PopupWindow(customView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		TextView regstatussuccess = (TextView) customView.findViewById(R.id.regstatussuccess);  	    
		regstatussuccess.setOnClickListener(new OnClickListener() {  
		   public void onClick(View v) {  
			   // The pairs are RegSuccess with 预约成功, RegBack with 取消预约 and RegAll with 全部. These
			   // match the labels the mode tab resets to.
			   m_context.m_initactivity.regstatus = ConstDefault.Constant.RegSuccess;
			   TextView status = (TextView) m_context.findViewById(R.id.regrecord_tv_regrecordstatus);
			   status.setText("预约成功");
			   ImageView statusimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_regrecordstatusimg);
			   status.setTextColor(Color.rgb(0x33, 0x33, 0x33));
			   statusimg.setImageResource(R.drawable.common_choosesigndownimg);
			   popupwindowregstatus.dismiss();
			   popupwindowregstatus = null;

			   m_context.m_initactivity.regstartp = 0;
			   m_context.m_initactivity.regList = null;
			   m_context.m_initactivity.regshowlist = null;
			   m_context.m_initactivity.regshowlist = new JSONArray();

			   //显示加载数据对话框
			   m_context.m_dataloading.show();
			   new Thread() {
				   public void run() {

					   // Only the status changes here. The worker passes the current regtype, so a
					   // status change keeps the chosen type.
					   m_context.m_initactivity.UpdateRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
							   ""+m_context.m_initactivity.regtype, 
							   ""+m_context.m_initactivity.regstatus, 
							   m_context.m_initactivity.regstartp);
					   m_context.m_initactivity.handler
					   .sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_UpdateRecord);

				   }
			   }.start();
		   }  
		}); 

		TextView regstatusback = (TextView) customView.findViewById(R.id.regstatusback);  	    
		regstatusback.setOnClickListener(new OnClickListener() {  
		           public void onClick(View v) {  
			
				// The cancelled-appointment entry stores RegBack and shows 取消预约 before reloading
				// from the first page.
				m_context.m_initactivity.regstatus = ConstDefault.Constant.RegBack;
				TextView status = (TextView) m_context.findViewById(R.id.regrecord_tv_regrecordstatus);
				status.setText("取消预约");
				ImageView statusimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_regrecordstatusimg);
				status.setTextColor(Color.rgb(0x33, 0x33, 0x33));
				statusimg.setImageResource(R.drawable.common_choosesigndownimg);
				popupwindowregstatus.dismiss();
				popupwindowregstatus = null;
				
				m_context.m_initactivity.regstartp = 0;
	        	   m_context.m_initactivity.regList = null;
	        	   m_context.m_initactivity.regshowlist = null;
	        	   m_context.m_initactivity.regshowlist = new JSONArray();

	        	   //显示加载数据对话框
	        	   m_context.m_dataloading.show();
	        	   new Thread() {
	        		   public void run() {

	        			   m_context.m_initactivity.UpdateRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
	        					   ""+m_context.m_initactivity.regtype, 
	        					   ""+m_context.m_initactivity.regstatus, 
	        					   m_context.m_initactivity.regstartp);
	        			   m_context.m_initactivity.handler
	        			   .sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_UpdateRecord);

	        		   }
	        	   }.start();
		           }  
		}); 
		  
		TextView regstatusall = (TextView) customView.findViewById(R.id.regstatusall);  	    
		regstatusall.setOnClickListener(new OnClickListener() {  
		           public void onClick(View v) {  
	
			   // The all-statuses entry stores RegAll and shows 全部.
			   m_context.m_initactivity.regstatus = ConstDefault.Constant.RegAll;
			   TextView status = (TextView) m_context.findViewById(R.id.regrecord_tv_regrecordstatus);
			   status.setText("全部");
			   ImageView statusimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_regrecordstatusimg);
			   status.setTextColor(Color.rgb(0x33, 0x33, 0x33));
			   statusimg.setImageResource(R.drawable.common_choosesigndownimg);
			   popupwindowregstatus.dismiss();
			   popupwindowregstatus = null;
			   
			   m_context.m_initactivity.regstartp = 0;
	        	   m_context.m_initactivity.regList = null;
	        	   m_context.m_initactivity.regshowlist = null;
	        	   m_context.m_initactivity.regshowlist = new JSONArray();

	        	   //显示加载数据对话框
	        	   m_context.m_dataloading.show();
	        	   new Thread() {
	        		   public void run() {

	        			   m_context.m_initactivity.UpdateRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
	        					   ""+m_context.m_initactivity.regtype, 
	        					   ""+m_context.m_initactivity.regstatus, 
	        					   m_context.m_initactivity.regstartp);
	        			   m_context.m_initactivity.handler
	        			   .sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_UpdateRecord);

	        		   }
	        	   }.start();
		    }  
		}); 
	}
	
	/**
	 * 今日挂号菜单(挂号类型)初始化
	 */
	public void InitPopuWindowTodayRegTypeView(){
		
		// Today-list type menu. It matches InitPopuWindowRegTypeView but writes todayregtype,
		// resets the today paging state, calls UpdateTodayRegRecord and posts
		// TodayRegRecord_UpdateRecord.
		View customView = m_context.getLayoutInflater().inflate(R.layout.todayregrecordlist_poptypelayout, null, false);
		popupwindowtodayregtype = new PopupWindow(customView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		TextView todayregme = (TextView) customView.findViewById(R.id.todayregme);  	    
		todayregme.setOnClickListener(new OnClickListener() {  
		   public void onClick(View v) {  
	
			   m_context.m_initactivity.todayregtype = ConstDefault.Constant.MeForMe;
			   TextView todaytype = (TextView) m_context.findViewById(R.id.regrecord_tv_todayregrecordtype);
			   todaytype.setText("本人预约");
			   ImageView todaytypeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_todayregrecordtypeimg);
			   todaytype.setTextColor(Color.rgb(0x33, 0x33, 0x33));
			   todaytypeimg.setImageResource(R.drawable.common_choosesigndownimg);
			   popupwindowtodayregtype.dismiss();
			   popupwindowtodayregtype = null;

			   m_context.m_initactivity.todayregstartp = 0;
			   m_context.m_initactivity.todayregList = null;
			   m_context.m_initactivity.todayregshowlist = null;
			   m_context.m_initactivity.todayregshowlist = new JSONArray();

			   //显示加载数据对话框
			   m_context.m_dataloading.show();
			   new Thread() {
				   public void run() {

					   // Only the today type changes, and the current todayregstatus is passed
					   // along with it.
					   m_context.m_initactivity.UpdateTodayRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
							   ""+m_context.m_initactivity.todayregtype, 
							   ""+m_context.m_initactivity.todayregstatus, 
							   m_context.m_initactivity.todayregstartp);
					   m_context.m_initactivity.handler
					   .sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegRecord_UpdateRecord);

				   }
			   }.start();
		   }  
		}); 

		TextView todayregfriendsforme = (TextView) customView.findViewById(R.id.todayregfriendsforme);  	    
		todayregfriendsforme.setOnClickListener(new OnClickListener() {  
		           public void onClick(View v) {  
			
		        	   // Stores FriendForMe for today's list and shows 亲友帮我预约.
		        	   m_context.m_initactivity.todayregtype = ConstDefault.Constant.FriendForMe;
		        	   TextView todaytype = (TextView) m_context.findViewById(R.id.regrecord_tv_todayregrecordtype);
		        	   todaytype.setText("亲友帮我预约");
		        	   ImageView todaytypeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_todayregrecordtypeimg);
		        	   todaytype.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		        	   todaytypeimg.setImageResource(R.drawable.common_choosesigndownimg);
		        	   popupwindowtodayregtype.dismiss();
		        	   popupwindowtodayregtype = null;

		        	   m_context.m_initactivity.todayregstartp = 0;
				   m_context.m_initactivity.todayregList = null;
				   m_context.m_initactivity.todayregshowlist = null;
				   m_context.m_initactivity.todayregshowlist = new JSONArray();

				   //显示加载数据对话框
				   m_context.m_dataloading.show();
				   new Thread() {
					   public void run() {

						   m_context.m_initactivity.UpdateTodayRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
								   ""+m_context.m_initactivity.todayregtype, 
								   ""+m_context.m_initactivity.todayregstatus, 
								   m_context.m_initactivity.todayregstartp);
						   m_context.m_initactivity.handler
						   .sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegRecord_UpdateRecord);

					   }
				   }.start();
		           }  
		}); 
		  
		TextView todayregmeforfriends = (TextView) customView.findViewById(R.id.todayregmeforfriends);  	    
		todayregmeforfriends.setOnClickListener(new OnClickListener() {  
		           public void onClick(View v) {  
			
		        	   // Stores MeForFriend for today's list and shows 我帮亲友预约.
		        	   m_context.m_initactivity.todayregtype = ConstDefault.Constant.MeForFriend;
		        	   TextView todaytype = (TextView) m_context.findViewById(R.id.regrecord_tv_todayregrecordtype);
		        	   todaytype.setText("我帮亲友预约");
		        	   ImageView todaytypeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_todayregrecordtypeimg);
		        	   todaytype.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		        	   todaytypeimg.setImageResource(R.drawable.common_choosesigndownimg);
		        	   popupwindowtodayregtype.dismiss();
		        	   popupwindowtodayregtype = null;

		        	   m_context.m_initactivity.todayregstartp = 0;
				   m_context.m_initactivity.todayregList = null;
				   m_context.m_initactivity.todayregshowlist = null;
				   m_context.m_initactivity.todayregshowlist = new JSONArray();

				   //显示加载数据对话框
				   m_context.m_dataloading.show();
				   new Thread() {
					   public void run() {

						   m_context.m_initactivity.UpdateTodayRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
								   ""+m_context.m_initactivity.todayregtype, 
								   ""+m_context.m_initactivity.todayregstatus, 
								   m_context.m_initactivity.todayregstartp);
						   m_context.m_initactivity.handler
						   .sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegRecord_UpdateRecord);

					   }
				   }.start();
		           }  
		}); 
		  
		TextView todayregall = (TextView) customView.findViewById(R.id.todayregall);  	    
		todayregall.setOnClickListener(new OnClickListener() {  
		           public void onClick(View v) {  
			
		        	   // As on the appointment list, the 全部 entry stores the literal 4 as today's
		        	   // type.
		        	   m_context.m_initactivity.todayregtype = 4;
		        	   TextView todaytype = (TextView) m_context.findViewById(R.id.regrecord_tv_todayregrecordtype);
		        	   todaytype.setText("全部");
		        	   ImageView todaytypeimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_todayregrecordtypeimg);
		        	   todaytype.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		        	   todaytypeimg.setImageResource(R.drawable.common_choosesigndownimg);
		        	   popupwindowtodayregtype.dismiss();
		        	   popupwindowtodayregtype = null;

		        	   m_context.m_initactivity.todayregstartp = 0;
				   m_context.m_initactivity.todayregList = null;
				   m_context.m_initactivity.todayregshowlist = null;
				   m_context.m_initactivity.todayregshowlist = new JSONArray();

				   //显示加载数据对话框
				   m_context.m_dataloading.show();
				   new Thread() {
					   public void run() {

						   m_context.m_initactivity.UpdateTodayRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
								   ""+m_context.m_initactivity.todayregtype, 
								   ""+m_context.m_initactivity.todayregstatus, 
								   m_context.m_initactivity.todayregstartp);
						   m_context.m_initactivity.handler
						   .sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegRecord_UpdateRecord);

					   }
				   }.start();
		    }
		}); 
	}
	
	/**
	 * 今日挂号菜单(挂号状态)初始化
	 */
	public void InitPopuWindowTodayRegStatusView(){
		
		// Today-list status menu, using the today constants TodayRegSuccess, TodayRegBack and
		// TodayRegAll in place of the appointment ones.
		View customView = m_context.getLayoutInflater().inflate(R.layout.todayregrecordlist_popstatuslayout, null, false);
		popupwindowtodayregstatus = new PopupWindow(customView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		TextView todayregstatussuccess = (TextView) customView.findViewById(R.id.todayregstatussuccess);  	    
		todayregstatussuccess.setOnClickListener(new OnClickListener() {  
		   public void onClick(View v) {  
	
			   // Sets today's status to TodayRegSuccess, resets the header, closes the menu and
			   // reloads today's first page.
			   m_context.m_initactivity.todayregstatus = ConstDefault.Constant.TodayRegSuccess;
			   TextView todaystatus = (TextView) m_context.findViewById(R.id.regrecord_tv_todayregrecordstatus);
			   todaystatus.setText("预约成功");
			   ImageView todaystatusimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_todayregrecordstatusimg);
			   todaystatus.setTextColor(Color.rgb(0x33, 0x33, 0x33));
			   todaystatusimg.setImageResource(R.drawable.common_choosesigndownimg);
			   popupwindowtodayregstatus.dismiss();
			   popupwindowtodayregstatus = null;

			   m_context.m_initactivity.todayregstartp = 0;
			   m_context.m_initactivity.todayregList = null;
			   m_context.m_initactivity.todayregshowlist = null;
			   m_context.m_initactivity.todayregshowlist = new JSONArray();

			   //显示加载数据对话框
			   m_context.m_dataloading.show();
			   new Thread() {
				   public void run() {

					   m_context.m_initactivity.UpdateTodayRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
							   ""+m_context.m_initactivity.todayregtype, 
							   ""+m_context.m_initactivity.todayregstatus, 
							   m_context.m_initactivity.todayregstartp);
					   m_context.m_initactivity.handler
					   .sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegRecord_UpdateRecord);

				   }
			   }.start();
		   }  
		}); 

		TextView todayregstatusback = (TextView) customView.findViewById(R.id.todayregstatusback);  	    
		todayregstatusback.setOnClickListener(new OnClickListener() {  
		           public void onClick(View v) {  
			
				// The cancelled entry for today's list stores TodayRegBack and shows 取消预约.
				m_context.m_initactivity.todayregstatus = ConstDefault.Constant.TodayRegBack;
				TextView todaystatus = (TextView) m_context.findViewById(R.id.regrecord_tv_todayregrecordstatus);
				todaystatus.setText("取消预约");
				ImageView todaystatusimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_todayregrecordstatusimg);
				todaystatus.setTextColor(Color.rgb(0x33, 0x33, 0x33));
				todaystatusimg.setImageResource(R.drawable.common_choosesigndownimg);
				popupwindowtodayregstatus.dismiss();
				popupwindowtodayregstatus = null;

				m_context.m_initactivity.todayregstartp = 0;
				m_context.m_initactivity.todayregList = null;
				m_context.m_initactivity.todayregshowlist = null;
				m_context.m_initactivity.todayregshowlist = new JSONArray();

				//显示加载数据对话框
				m_context.m_dataloading.show();
				new Thread() {
				   public void run() {

					   m_context.m_initactivity.UpdateTodayRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
							   ""+m_context.m_initactivity.todayregtype, 
							   ""+m_context.m_initactivity.todayregstatus, 
							   m_context.m_initactivity.todayregstartp);
					   m_context.m_initactivity.handler
					   .sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegRecord_UpdateRecord);

				   }
			   }.start();
		           }  
		}); 
		  
		TextView todayregstatusall = (TextView) customView.findViewById(R.id.todayregstatusall);  	    
		todayregstatusall.setOnClickListener(new OnClickListener() {  
		           public void onClick(View v) {  
	
			   // The all-statuses entry for today's list stores TodayRegAll and shows 全部.
			   m_context.m_initactivity.todayregstatus = ConstDefault.Constant.TodayRegAll;
			   TextView todaystatus = (TextView) m_context.findViewById(R.id.regrecord_tv_todayregrecordstatus);
			   todaystatus.setText("全部");
			   ImageView todaystatusimg = (ImageView) m_context.findViewById(R.id.regrecord_iv_todayregrecordstatusimg);
			   todaystatus.setTextColor(Color.rgb(0x33, 0x33, 0x33));
			   todaystatusimg.setImageResource(R.drawable.common_choosesigndownimg);
			   popupwindowtodayregstatus.dismiss();
			   popupwindowtodayregstatus = null;

			   m_context.m_initactivity.todayregstartp = 0;
			   m_context.m_initactivity.todayregList = null;
			   m_context.m_initactivity.todayregshowlist = null;
			   m_context.m_initactivity.todayregshowlist = new JSONArray();

			   //显示加载数据对话框
			   m_context.m_dataloading.show();
			   new Thread() {
				   public void run() {

					   // Only the today status changes here, and the current todayregtype is
					   // passed along with it.
					   m_context.m_initactivity.UpdateTodayRegRecord(""+ApplicationConfig.loginUser.get("USER_ID"), 
							   ""+m_context.m_initactivity.todayregtype, 
							   ""+m_context.m_initactivity.todayregstatus, 
							   m_context.m_initactivity.todayregstartp);
					   m_context.m_initactivity.handler
					   .sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegRecord_UpdateRecord);

				   }
			   }.start();
		    }  
		}); 
	}

	/**
	 * 在Activity内容键按下时的事件，可在此修改Activity的响应事件
	 * 
	 * @param keyCode
	 *            所按键的键值
	 * @param event
	 *            键事件
	 * @return 是否再处理该事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// ret starts as true; keys other than back and menu return false in the default case. Back
		// closes the screen, and the menu key does nothing.
		boolean ret = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			ret = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			ret = true;
			break;
		default:
			// Returns directly instead of assigning ret, so only the two handled keys reach the
			// final return.
			return false;
		}
		return ret;
	}
}
