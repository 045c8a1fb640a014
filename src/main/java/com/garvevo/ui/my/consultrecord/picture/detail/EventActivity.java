/*
 * Handles input on the conversation screen. Back, from the icon or the key, first closes whichever
 * popup is visible. With no popup open, a booked consult loads the reward list in the background,
 * while every other entry kind finishes the screen. Rating and reward taps pick a picture-consult
 * or booked-consult request by inway, run it on a worker thread, and then send the matching code
 * to m_initactivity.handler. The doctor rows and the reward shortcut pass m_clinicstaff to another
 * screen through static fields, and do nothing while it is null.
 */
package com.garvevo.ui.my.consultrecord.picture.detail;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.reward.main.RewardMainActivity;
import com.garvevo.ui.staff.main.StaffActivity;

public class EventActivity {

	/**
	 * The conversation screen whose views, m_initactivity and finish every handler below uses.
	 */
	public ConversationActivity m_context = null;

	public EventActivity(ConversationActivity c) {
		m_context = c;
	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.conversation_iv_back:
			// 返回
			// 收起评价
			if (m_context.findViewById(R.id.conversation_rl_popwindowlayout)
					.getVisibility() == View.VISIBLE) {
				// Only one popup closes per press. With both visible, the first press hides the
				// rating popup and the second hides the reward popup.
				m_context.LayoutShowOrHide(
						R.id.conversation_rl_popwindowlayout, false);
			} else if (m_context.findViewById(
					R.id.conversation_rl_rewardpopwindowlayout)
					.getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(
						R.id.conversation_rl_rewardpopwindowlayout, false);
			} else {
				// 预约咨询，返回
				if (InitActivity.inway == ConstDefault.Constant.ConversationFreeConsult) {
					// For a booked consult this branch does not finish the screen; it fetches the
					// reward list and posts Conversation_UpdateRewardList, and the handler decides
					// what follows.
					new Thread() {

						public void run() {
							m_context.m_initactivity.UpdateRewardList();
							m_context.m_initactivity.handler
									.sendEmptyMessage(ConstDefault.HandlerMessage.Conversation_UpdateRewardList);
						}
					}.start();
				} else {
					// Picture consults, clinic reports and any other inway value close the screen
					// directly.
					m_context.finish();
				}
			}
			break;
		// Tapping the dimmed background behind either popup only hides that popup; no request is
		// sent.
		case R.id.conversation_rl_popwindowbglayout:
			// 点击背景，评价布局消失
			CommonMethod.SystemOutLog("-----评价布局-----", null);
			m_context
					.LayoutShowOrHide(R.id.conversation_rl_popwindowlayout,
							false);
			break;
		case R.id.conversation_rl_rewardpopwindowbglayout:
			// 点击背景，心意提示布局消失
			CommonMethod.SystemOutLog("-----心意提示布局-----", null);
			m_context
					.LayoutShowOrHide(
							R.id.conversation_rl_rewardpopwindowlayout, false);
			break;
		// This row and the four report rows below all behave the same way: they copy m_clinicstaff
		// into the staff screen's static m_staff and open StaffActivity.
		case R.id.conversation_rl_staffinfolayout:
			// 个人详情
			CommonMethod.SystemOutLog("-----医生信息-----", null);
			// While m_clinicstaff is null the tap does nothing at all, not even a message.
			if (m_context.m_initactivity.m_clinicstaff != null) {
				com.garvevo.ui.staff.main.InitActivity.m_staff = m_context.m_initactivity.m_clinicstaff;
				m_context.go(StaffActivity.class);
			}
			break;
		case R.id.conversation_rl_staffreporthomedoctoritemlayout:
			// 第四个按钮诊后报到
			CommonMethod.SystemOutLog("-----第四个按钮诊后报到-----", null);
			if (m_context.m_initactivity.m_clinicstaff != null) {
				com.garvevo.ui.staff.main.InitActivity.m_staff = m_context.m_initactivity.m_clinicstaff;
				m_context.go(StaffActivity.class);
			}
			break;
		case R.id.conversation_rl_staffreportphonecallitemlayout:
			// 第三个按钮诊后报到
			CommonMethod.SystemOutLog("-----第三个按钮诊后报到-----", null);
			if (m_context.m_initactivity.m_clinicstaff != null) {
				com.garvevo.ui.staff.main.InitActivity.m_staff = m_context.m_initactivity.m_clinicstaff;
				m_context.go(StaffActivity.class);
			}
			break;
		case R.id.conversation_rl_staffreportpictureitemlayout:
			// 第二个按钮诊后报到
			CommonMethod.SystemOutLog("-----第二个按钮诊后报到-----", null);
			if (m_context.m_initactivity.m_clinicstaff != null) {
				com.garvevo.ui.staff.main.InitActivity.m_staff = m_context.m_initactivity.m_clinicstaff;
				m_context.go(StaffActivity.class);
			}
			break;
		case R.id.conversation_rl_staffreportregitemlayout:
			// 第一个按钮诊后报到
			CommonMethod.SystemOutLog("-----第一个按钮诊后报到-----", null);
			if (m_context.m_initactivity.m_clinicstaff != null) {
				com.garvevo.ui.staff.main.InitActivity.m_staff = m_context.m_initactivity.m_clinicstaff;
				m_context.go(StaffActivity.class);
			}
			break;
		// For a picture consult the rating request goes out at once. For a booked consult the
		// rating popup opens first, and the request is sent only from its confirm button. Any
		// other inway value does nothing.
		case R.id.conversation_tv_evaulate:
			// 评价
			CommonMethod.SystemOutLog("-----评价-----", null);
			// 图文咨询
			if (InitActivity.inway == ConstDefault.Constant.ConversationPictureConsult) {
				// The code is sent only after the update returns, so the handler reads finished
				// results.
				new Thread() {

					public void run() {
						// 图文咨询评价
						m_context.m_initactivity.UpdatePictureEvaulateStaff();
						m_context.m_initactivity.handler
								.sendEmptyMessage(ConstDefault.HandlerMessage.Conversation_UpdatePictureEvaulateStaff);
					}
				}.start();
			}
			// 预约咨询
			else if (InitActivity.inway == ConstDefault.Constant.ConversationFreeConsult) {
				// 弹出评价框
				m_context.LayoutShowOrHide(
						R.id.conversation_rl_popwindowlayout, true);
			}
			break;
		case R.id.conversation_tv_popwindowcancel:
			// 取消
			CommonMethod.SystemOutLog("-----取消-----", null);
			m_context
					.LayoutShowOrHide(R.id.conversation_rl_popwindowlayout,
							false);
			break;
		case R.id.conversation_tv_popwindowsure:
			// 继续评价
			CommonMethod.SystemOutLog("-----继续评价-----", null);
			m_context
					.LayoutShowOrHide(R.id.conversation_rl_popwindowlayout,
							false);
			// The popup is closed before the request starts. Conversation_UpdateFreeEvaulateStaff is sent only after
			// UpdateFreeEvaulateStaff returns.
			new Thread() {

				public void run() {
					// 预约咨询，评价
					m_context.m_initactivity.UpdateFreeEvaulateStaff();
					m_context.m_initactivity.handler
							.sendEmptyMessage(ConstDefault.HandlerMessage.Conversation_UpdateFreeEvaulateStaff);
				}
			}.start();
			break;
		// Declining closes the reward popup and then ends the screen, with no request sent.
		case R.id.conversation_tv_rewardpopwindowcancel:
			// 残忍拒绝
			CommonMethod.SystemOutLog("-----残忍拒绝-----", null);
			m_context
					.LayoutShowOrHide(
							R.id.conversation_rl_rewardpopwindowlayout, false);
			m_context.finish();
			break;
		case R.id.conversation_tv_rewardpopwindowsure:
			// 表心意
			CommonMethod.SystemOutLog("-----表心意-----", null);
			m_context
					.LayoutShowOrHide(
							R.id.conversation_rl_rewardpopwindowlayout, false);
			// This is the same request and code Conversation_UpdateFreeRewardStaff as tapping the reward title with inway 1.
			new Thread() {

				public void run() {
					// 预约咨询心意
					m_context.m_initactivity.UpdateFreeRewardStaff();
					m_context.m_initactivity.handler
							.sendEmptyMessage(ConstDefault.HandlerMessage.Conversation_UpdateFreeRewardStaff);
				}
			}.start();
			break;
		// Splits by inway like the rating button, but both kinds send their reward request at
		// once, with no popup first; other inway values do nothing.
		case R.id.conversation_tv_rewardtitle:
			// 心意
			CommonMethod.SystemOutLog("-----心意-----", null);
			// 图文咨询
			if (InitActivity.inway == ConstDefault.Constant.ConversationPictureConsult) {
				new Thread() {

					public void run() {
						// 图文咨询心意
						m_context.m_initactivity.UpdatePictureRewardStaff();
						m_context.m_initactivity.handler
								.sendEmptyMessage(ConstDefault.HandlerMessage.Conversation_UpdatePictureRewardStaff);
					}
				}.start();
			}
			// 预约咨询
			else if (InitActivity.inway == ConstDefault.Constant.ConversationFreeConsult) {
				new Thread() {

					public void run() {
						// 预约咨询，心意
						m_context.m_initactivity.UpdateFreeRewardStaff();
						m_context.m_initactivity.handler
								.sendEmptyMessage(ConstDefault.HandlerMessage.Conversation_UpdateFreeRewardStaff);
					}
				}.start();
			}
			break;
		// Both statics are written before go, so they are in place when RewardMainActivity starts;
		// a null m_clinicstaff skips the whole step.
		case R.id.conversation_tv_rewardtop:
			// 诊后报到-心意
			CommonMethod.SystemOutLog("-----诊后报到心意-----", null);
			if (m_context.m_initactivity.m_clinicstaff != null) {
				com.garvevo.ui.reward.main.InitActivity.inway = 1;
				com.garvevo.ui.reward.main.InitActivity.m_staff = m_context.m_initactivity.m_clinicstaff;
				m_context.go(RewardMainActivity.class);
			}
			break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu are reported as handled; keys with no branch here are passed on.
		boolean res = true;
		switch (keyCode) {
		// Repeats the back-icon branch of onClick step for step, so the key and the icon behave
		// alike; a change to one must be mirrored in the other.
		case KeyEvent.KEYCODE_BACK:
			// 返回
			// 收起评价
			if (m_context.findViewById(R.id.conversation_rl_popwindowlayout)
					.getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(
						R.id.conversation_rl_popwindowlayout, false);
			} else if (m_context.findViewById(
					R.id.conversation_rl_rewardpopwindowlayout)
					.getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(
						R.id.conversation_rl_rewardpopwindowlayout, false);
			} else {
				// 预约咨询，返回
				if (InitActivity.inway == ConstDefault.Constant.ConversationFreeConsult) {
					new Thread() {

						public void run() {
							m_context.m_initactivity.UpdateRewardList();
							m_context.m_initactivity.handler
									.sendEmptyMessage(ConstDefault.HandlerMessage.Conversation_UpdateRewardList);
						}
					}.start();
				} else {
					m_context.finish();
				}
			}
			break;

		// Menu is consumed with no action, so returning true keeps the system from handling it
		// further.
		case KeyEvent.KEYCODE_MENU:
			break;

		default:
			res = false;
			break;
		}
		return res;
	}

}
