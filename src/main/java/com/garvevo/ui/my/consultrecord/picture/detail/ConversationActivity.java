/*
 * Hosts the consultation conversation screen for three entry kinds, chosen by the static
 * InitActivity.inway: picture consult, booked consult and clinic report. Each kind needs its own
 * static record holding a key (DZ_ID, CONSULT_ID or STAFF_ID). On resume, the first branch whose
 * inway and key both match shows the loading dialog and loads that record's data on a worker
 * thread; if none matches, nothing loads. Clicks and key presses go to EventActivity, which
 * reaches the screen's state through m_initactivity.
 */
package com.garvevo.ui.my.consultrecord.picture.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.function.ExitApplication;
import com.garvevo.ui.common.value.ConstDefault;

/**
 * 我的-问诊信息-图文咨询详情-会话
 */
public class ConversationActivity extends BaseActivity implements
		 View.OnClickListener {

	protected int getLayoutId() {
		return R.layout.conversation;
	}

	public static ConversationActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built before EventActivity, whose handlers read m_initactivity and post to its handler.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 图文咨询
		if (InitActivity.inway == ConstDefault.Constant.ConversationPictureConsult
				&& InitActivity.m_pictureconsult != null
				&& InitActivity.m_pictureconsult.opt("DZ_ID") != null) {
			m_dataloading.show();
			// Each branch fetches on a worker thread and then sends its own code (Conversation_UpdatePictureConsultList, Conversation_UpdateFreeConsult,
			// Conversation_UpdateClinicStaff). The handler must match each code to the update that ran before it.
			new Thread() {

				public void run() {
					m_initactivity.UpdatePictureConsultList();
					m_initactivity.handler
							.sendEmptyMessage(ConstDefault.HandlerMessage.Conversation_UpdatePictureConsultList);
				}
			}.start();
		}
		// 预约咨询
		else if (InitActivity.inway == ConstDefault.Constant.ConversationFreeConsult
				&& InitActivity.m_freeconsult != null
				&& InitActivity.m_freeconsult.opt("CONSULT_ID") != null) {
			m_dataloading.show();
			new Thread() {

				public void run() {
					m_initactivity.UpdateFreeConsult();
					m_initactivity.handler
							.sendEmptyMessage(ConstDefault.HandlerMessage.Conversation_UpdateFreeConsult);
				}
			}.start();
		}
		// 诊室咨询
		else if (InitActivity.inway == ConstDefault.Constant.ConversationClinicReport
				&& InitActivity.m_clinicconsult != null
				&& InitActivity.m_clinicconsult.opt("STAFF_ID") != null) {
			// EventActivity opens the staff and reward screens only while
			// m_initactivity.m_clinicstaff is non-null.
			m_dataloading.show();
			new Thread() {

				public void run() {
					// 会话-医生详情
					m_initactivity.UpdateClinicStaff();
					m_initactivity.handler
							.sendEmptyMessage(ConstDefault.HandlerMessage.Conversation_UpdateClinicStaff);
				}
			}.start();
		}
	}

	@Override
	public void go(Class des) {
		super.go(des);
	}

	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
