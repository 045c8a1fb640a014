/*
 * Handles the clicks and key presses that MedicalCardMainActivity forwards to it. It works on
 * shared state held in the activity's InitActivity instance. Choosing a cardholder updates
 * m_userChoose and the name label, then reloads that user's cards. Adding a card launches
 * AddIdcardActivity with request code 0, so onActivityResult can match the result. Its handlers
 * read m_context.m_initactivity, which afterCreate sets before this object is built.
 */
package com.garvevo.Regionalization.mine.medicalcard.main;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.medicalcard.add.AddIdcardActivity;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.UserPickerDialog;

/**
 * 就诊卡管理主界面Activity的事件类
 */
public class EventActivity {

	public MedicalCardMainActivity m_context = null;

	public EventActivity(MedicalCardMainActivity context) {
		this.m_context = context;
	}

	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
			case R.id.medicalcardmain_iv_back:// 返回按钮的点击事件
				m_context.closeSoftInput();
				m_context.finish();
				break;
			case R.id.medicalcardmain_rl_carduserlayout://选择持卡人
				CommonMethod.SystemOutLog("-----选择持卡人-----", null);
				// The picker shows m_userChoosePickerList and opens on the current m_userChoose.
				// The index it returns is also used as an index into m_userChooseList to find the
				// userId.
				final UserPickerDialog userItemDialog = new UserPickerDialog.Builder(m_context)
						.textSize(16)
						.title("请选择持卡人")
						.userList(m_context.m_initactivity.m_userChoosePickerList)
						.userposition(m_context.m_initactivity.m_userChoose)
						.titleBackgroundColor("#FFFFFF")
						.titleTextColor("#696969")
						.confirTextColor("#696969")
						.cancelTextColor("#696969")
						.textColor(Color.parseColor("#000000"))
						.userCyclic(false)
						.visibleItemsCount(7)
						.itemPadding(10)
						.build();
				userItemDialog.show();
				// The listener is attached after show(), so nothing is selected until the user
				// confirms in the dialog.
				userItemDialog.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {
					@Override
					public void onSelected(String userSelected, int userindex) {
						//设置选择持卡人
						m_context.m_initactivity.m_userChoose = userindex;
						// Index 0 is the logged-in user. If that user's NAME_CN is empty, the
						// label shows 本人 instead of the picker entry.
						if (m_context.m_initactivity.m_userChoose == 0){
							if (!TextUtils.isEmpty(UserUtil.get(m_context).getNAME_CN())) {
								//持卡人员名称
								m_context.m_initactivity.m_cardUserName.setText(m_context.m_initactivity.m_userChoosePickerList.get(m_context.m_initactivity.m_userChoose));
							}else {
								//持卡人员名称
								m_context.m_initactivity.m_cardUserName.setText("本人");
							}
						}else {
							//持卡人员名称
							m_context.m_initactivity.m_cardUserName.setText(m_context.m_initactivity.m_userChoosePickerList.get(m_context.m_initactivity.m_userChoose));
						}
						//选择持卡人后，获取就诊卡信息
						m_context.m_initactivity.UpdateIdCardList(""+m_context.m_initactivity.m_userChooseList.get(m_context.m_initactivity.m_userChoose).get("userId"));
					}

				});
				break;
			case R.id.medicalcardmain_tv_addcard://添加就诊卡(跳转到添加就诊卡界面)
				CommonMethod.SystemOutLog("-----添加-----",null);
				// The code is set to 0 before launching so onActivityResult can tell an add result
				// from an edit result, which uses 1.
				m_context.m_initactivity.m_requestCode = 0;
				Intent intent = new Intent(m_context, AddIdcardActivity.class);
				intent.putExtra("userchooselist", m_context.m_initactivity.m_userChooseList);
				intent.putExtra("userchooseposition", m_context.m_initactivity.m_userChoose);
				m_context.startActivityForResult(intent, m_context.m_initactivity.m_requestCode);
				break;
			default:
				break;
		}
	}

	/**
	 * Back closes the soft keyboard and finishes, the same as the back icon. Menu is consumed and
	 * does nothing.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back and menu return false and reach the default handling.
		boolean result = true;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:// 返回：返回键
				m_context.closeSoftInput();
				m_context.finish();
				result = true;
				break;
			case KeyEvent.KEYCODE_MENU:// 返回：菜单键
				result = true;
				break;
			default:
				return false;
		}
		return result;
	}

}
