/*
 * Handles clicks and key presses that DepChannelActivity forwards to it, and reads all lists,
 * positions and views from that activity's InitActivity. Clicks are dispatched by view id. Back
 * closes the screen. The knowledge card and the "more" link open WebViewActivity with a URL that
 * carries the user's unique id, or "-1" when no one is logged in. The health button either
 * refreshes related users or opens login. "Choose other" shows a picker whose selection rewrites
 * the related-user title. The only state it changes is m_relUserShowPosition, stored back in
 * InitActivity.
 */
package com.garvevo.Regionalization.service.reg.depchannel;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.IdcardValidator;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.UserPickerDialog;

public class EventActivity {

	/**
	 * Owning screen; every handler goes through its m_initactivity, so this object is usable only
	 * after afterCreate has built that.
	 */
	public DepChannelActivity m_context;

	public EventActivity(DepChannelActivity context) {
		m_context = context;
	}

	//事件监听
	public void onClick(View view) {
		switch (view.getId()) {
			/*--------------------------------------------------标题相关-------------------------------------------------*/
			//标题返回键
			case R.id.depchannel_iv_back:
				m_context.closeSoftInput();//关闭软键盘
				m_context.finish();
				break;

			/*--------------------------------------------------今日知识-------------------------------------------------*/
			//今日知识布局
			case R.id.depchannel_rl_todayknowledgecontentlayout:
				CommonMethod.SystemOutLog("-----今日知识-----",null);
				if (m_context.m_initactivity.m_todayKnowLedgeList != null)
				{
					// Only the first knowledge item is used; nothing opens when the list or that
					// item is null.
					if (m_context.m_initactivity.m_todayKnowLedgeList.get(0) != null)
					{
						//今日知识
						Intent m_intent = new Intent(m_context, WebViewActivity.class);
						// The item's LINK_URL is appended directly after the id. For example, id
						// 42 and LINK_URL "&a=1" give a query ending "userUniqueId=42&a=1".
						if (UserUtil.check(m_context)) {
							m_intent.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID() + m_context.m_initactivity.m_todayKnowLedgeList.get(0).getLINK_URL());
						}
						else
						{
							m_intent.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=" + "-1" + m_context.m_initactivity.m_todayKnowLedgeList.get(0).getLINK_URL());
						}
						m_context.startActivity(m_intent);
					}
				}
				break;
			/*--------------------------------------------------关联用户-------------------------------------------------*/
			//开启健康管理
			case R.id.depchannel_tv_norelopenhealth:
				CommonMethod.SystemOutLog("-----开启健康管理-----",null);
				// Logged-in users refresh related-user data through InitActivity; anyone else is
				// sent to the login screen instead.
				if (UserUtil.check(m_context)) {
					m_context.m_initactivity.UpdateMyFriends();
				}
				else
				{
					Intent intent = new Intent(m_context, LoginMianActivity.class);
					m_context.startActivity(intent);
				}
				break;
			//重新选择
			case R.id.depchannel_tv_reledchooseother:
				CommonMethod.SystemOutLog("-----重新选择-----",null);
				//重新选择关联人
				final UserPickerDialog dialog = new UserPickerDialog.Builder(m_context).textSize(16)
						.title("请选择").userList(m_context.m_initactivity.m_relUserShowList).userposition(m_context.m_initactivity.m_relUserShowPosition).titleBackgroundColor("#FFFFFF").titleTextColor("#696969").confirTextColor("#696969")
						.cancelTextColor("#696969").textColor(Color.parseColor("#000000")).userCyclic(false).visibleItemsCount(7).itemPadding(10).build();
				// The picker lists m_relUserShowList, opens on the stored position, and only its
				// selection callback changes any state.
				dialog.show();
				dialog.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {
					@Override
					public void onSelected(String selectedUser, int position) {
						// Position 0 stands for the logged-in user; position n from 1 upward reads
						// m_relUserList entry n-1, so position 3 reads get(2).
						m_context.m_initactivity.m_relUserShowPosition = position;
						m_context.LayoutShowOrHide(R.id.depchannel_rl_norelchooselayout, false);
						m_context.LayoutShowOrHide(R.id.depchannel_rl_reledchooselayout, true);
						//显示关联人姓名
						if (m_context.m_initactivity.m_relUserShowPosition == 0)
						{
							// Builds "name,sex,age"; a null name or the text "null" becomes "本人".
							// For example, a null name with SEX 1 gives "本人,男" and then the age
							// when there is an ID card.
							String m_resultstr = "";
							if (UserUtil.check(m_context))
							{
								if (UserUtil.get(m_context).getNAME_CN() != null)
								{
									if (!(UserUtil.get(m_context).getNAME_CN() + "").equals("null"))
									{
										m_resultstr = m_resultstr + UserUtil.get(m_context).getNAME_CN();
									}
									else
									{
										m_resultstr = m_resultstr + "本人";
									}
								}
								else
								{
									m_resultstr = m_resultstr + "本人";
								}
								//性别
								if (UserUtil.get(m_context).getSEX() > 0) {
									// Turning SEX into a string and comparing it with "1" or "2"
									// matches the same values as the int comparison used for
									// related users; any other positive value gives "未知".
									if ((UserUtil.get(m_context).getSEX() + "").equals("1")) {
										m_resultstr = m_resultstr + ",男";
									} else if ((UserUtil.get(m_context).getSEX() + "").equals("2")) {
										m_resultstr = m_resultstr + ",女";
									} else {
										m_resultstr = m_resultstr + ",未知";
									}
								} else {
									m_resultstr = m_resultstr + ",未知";
								}
								if (UserUtil.get(m_context).getID_CARD() != null) {
									// The age part is added only when an ID card number is
									// present, so the text may end after the sex.
									m_resultstr = m_resultstr + "," + IdcardValidator.getAgeByIdCard(UserUtil.get(m_context).getID_CARD());
								}
								m_context.m_initactivity.m_reledTitle.setText(m_resultstr);
							}
							else
							{
								m_context.m_initactivity.m_reledTitle.setText("");
							}
						}
						else
						{
							String m_resultstr = "";
							if (m_context.m_initactivity.m_relUserList != null)
							{
								if (m_context.m_initactivity.m_relUserList.get(m_context.m_initactivity.m_relUserShowPosition-1).getNAME_CN() != null)
								{
									if (!m_context.m_initactivity.m_relUserList.get(m_context.m_initactivity.m_relUserShowPosition-1).getNAME_CN().equals("null"))
									{
										m_resultstr = m_resultstr + m_context.m_initactivity.m_relUserList.get(m_context.m_initactivity.m_relUserShowPosition-1).getNAME_CN();
									}
									else
									{
										// Unlike the self case, a missing related-user name adds
										// nothing, so the text starts with the comma, for example
										// ",女".
										m_resultstr = m_resultstr + "";
									}
								}
								else
								{
									m_resultstr = m_resultstr + "";
								}
								if (m_context.m_initactivity.m_relUserList.get(m_context.m_initactivity.m_relUserShowPosition-1).getSEX() > 0) {
									if (m_context.m_initactivity.m_relUserList.get(m_context.m_initactivity.m_relUserShowPosition-1).getSEX() == 1) {
										m_resultstr = m_resultstr + ",男";
									} else if (m_context.m_initactivity.m_relUserList.get(m_context.m_initactivity.m_relUserShowPosition-1).getSEX() == 2) {
										m_resultstr = m_resultstr + ",女";
									} else {
										m_resultstr = m_resultstr + ",未知";
									}
								} else {
									m_resultstr = m_resultstr + ",未知";
								}
								if (m_context.m_initactivity.m_relUserList.get(m_context.m_initactivity.m_relUserShowPosition-1).getID_CARD() != null) {
									m_resultstr = m_resultstr + ","+IdcardValidator.getAgeByIdCard(m_context.m_initactivity.m_relUserList.get(m_context.m_initactivity.m_relUserShowPosition-1).getID_CARD());
								}
								m_context.m_initactivity.m_reledTitle.setText(m_resultstr);
							}
							else
							{
								m_context.m_initactivity.m_reledTitle.setText("");
							}
						}
					}

				});
				break;
			//热点专题点击更多
			case R.id.depchannel_tv_popularmore:
			{
				CommonMethod.SystemOutLog("-----学科普及更多-----", null);
				// Uses the same base URL as the knowledge item but with only the user id or "-1",
				// and no item link appended.
				Intent intent = new Intent(m_context, WebViewActivity.class);
				if (UserUtil.check(m_context)) {
					intent.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(m_context).getUSER_UNIQUE_ID());
				}
				else
				{
					intent.putExtra("ex_url", "http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=" + "-1");
				}
				m_context.startActivity(intent);
			}
			break;
		}
	}

	//Android手机键盘事件
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the keyboard and finishes, and the menu key is consumed with no action. Any
		// other key returns false, and DepChannelActivity returns that value as is, without
		// calling the default handler.
		switch (keyCode) {
			//返回键
			case KeyEvent.KEYCODE_BACK:
				//直接销毁
				m_context.closeSoftInput();//关闭软键盘
				m_context.finish();
				return true;
			//菜单键
			case KeyEvent.KEYCODE_MENU:
				return true;
		}
		return false;
	}
}
