/*
 * Handles clicks and key presses for the add-card screen. The card type, user and hospital rows
 * each hide the keyboard and open a picker fed from lists held by m_context.m_initactivity. Each
 * picker's selection is written back to a stored position and a text view. The confirm button
 * checks the card number and, when it passes, shows the loading view and runs UpdateGetIdCard on a
 * new thread before sending a handler message. The user position is a static field of
 * InitActivity, while the card type and hospital positions live on the instance.
 */
package com.garvevo.ui.my.myidcard.add;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.views.UserPickerDialog;
import com.garvevo.ui.common.method.CommonMethod;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EventActivity {

	public AddIdcardActivity m_context = null;

	public EventActivity(AddIdcardActivity idcardActivity) {
		this.m_context = idcardActivity;
	}

	public void onClick(View v) {
		// Ids not listed here fall to default and do nothing.
		switch (v.getId()) {
		// 返回
		case R.id.addidcard_iv_back:
			m_context.finish();
			break;
		// 选择卡类型
		case R.id.addidcard_rl_cardtypelayout:
			CommonMethod.SystemOutLog("-----卡类型选择-----", null);
			// Hides the soft keyboard through the card-number field's window token before the
			// picker opens; the user and hospital rows do the same.
			InputMethodManager imm = (InputMethodManager) m_context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(
					m_context.m_initactivity.m_cardnumber.getWindowToken(), 0);
			// The picker is handed idcardposition, the value onSelected last stored.
			final UserPickerDialog cardtype = new UserPickerDialog.Builder(
					m_context)
					.textSize(16)
					.title("请选择就诊卡类型")
					.userList(m_context.m_initactivity.idcardshowlist)
					.userposition(m_context.m_initactivity.idcardposition)
					.titleBackgroundColor("#FFFFFF")
					.titleTextColor("#696969").confirTextColor("#696969")
					.cancelTextColor("#696969")
					.textColor(Color.parseColor("#000000")).userCyclic(false)
					.visibleItemsCount(7).itemPadding(10).build();
			cardtype.show();
			cardtype.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {

				@Override
				public void onSelected(String userSelected, int position) {
					m_context.m_initactivity.idcardposition = position;
					m_context.m_initactivity.m_cardtype.setText(userSelected);
					// Position 0 asks for a visit card number, 1 for a medical insurance card
					// number and 2 for a hospital ID. Any other position keeps the old hint.
					if (m_context.m_initactivity.idcardposition == 0) {
						m_context.m_initactivity.m_cardnumber
								.setHint("请输入就诊卡号");
					} else if (m_context.m_initactivity.idcardposition == 1) {
						m_context.m_initactivity.m_cardnumber
								.setHint("请输入医保卡号");
					} else if (m_context.m_initactivity.idcardposition == 2) {
						m_context.m_initactivity.m_cardnumber
								.setHint("请输入医院ID号");
					}
				}
			});
			break;
		// 选择用户
		case R.id.addidcard_rl_usernamelayout:
			CommonMethod.SystemOutLog("-----姓名选择-----", null);
			// 隐藏点击选择时，键盘
			InputMethodManager imm1 = (InputMethodManager) m_context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm1.hideSoftInputFromWindow(
					m_context.m_initactivity.m_cardnumber.getWindowToken(), 0);
			final UserPickerDialog username = new UserPickerDialog.Builder(
					m_context)
					.textSize(16)
					.title("请选择用户姓名")
					.userList(m_context.m_initactivity.userchooseshowlist)
					.userposition(
							InitActivity.userchooseposition)
					.titleBackgroundColor("#FFFFFF")
					.titleTextColor("#696969").confirTextColor("#696969")
					.cancelTextColor("#696969")
					.textColor(Color.parseColor("#000000")).userCyclic(false)
					.visibleItemsCount(7).itemPadding(10).build();
			username.show();
			username.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {

				@Override
				public void onSelected(String userSelected, int position) {
					// The user position is static, so it belongs to the class and is shared by
					// every InitActivity rather than by this screen alone.
					InitActivity.userchooseposition = position;
					m_context.m_initactivity.m_username.setText(userSelected);
				}
			});
			break;
		// 选择医院
		case R.id.addidcard_rl_orglayout:
			CommonMethod.SystemOutLog("-----医院选择-----", null);
			// 隐藏点击选择时，键盘
			InputMethodManager imm2 = (InputMethodManager) m_context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(
					m_context.m_initactivity.m_cardnumber.getWindowToken(), 0);

			final UserPickerDialog org = new UserPickerDialog.Builder(m_context)
					.textSize(16)
					.title("请选择医院")
					.userList(m_context.m_initactivity.orgshowlist)
					.userposition(m_context.m_initactivity.orgposition)
					.titleBackgroundColor("#FFFFFF")
					.titleTextColor("#696969").confirTextColor("#696969")
					.cancelTextColor("#696969")
					.textColor(Color.parseColor("#000000")).userCyclic(false)
					.visibleItemsCount(7).itemPadding(10).build();
			org.show();
			org.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {

				@Override
				public void onSelected(String userSelected, int position) {

					m_context.m_initactivity.orgposition = position;
					m_context.m_initactivity.m_orgname.setText(userSelected);
				}
			});
			break;
		// 确认按钮
		case R.id.addidcard_bu_surebutton:
			CommonMethod.SystemOutLog("-----确认-----", null);
			addIdCard();
			break;
		// 代办就诊卡
		case R.id.addidcard_tv_agencycard:
			CommonMethod.SystemOutLog("-----代办就诊卡-----", null);
			// Only logs; nothing else happens for this button.
			break;

		default:
			break;
		}
	}

	// 触发确认添加就诊卡按钮的时候
	public void addIdCard() {
		// The text is trimmed, so a number made only of spaces counts as empty.
		final String cardnumber = m_context.m_initactivity.m_cardnumber
				.getText().toString().trim();
		if (TextUtils.isEmpty(cardnumber)) {// 卡号为空时按卡类型提示输入
			// With an empty number nothing is submitted. A position outside 0 to 2 also shows no
			// message.
			if(m_context.m_initactivity.idcardposition==0){
				Toast.makeText(m_context, "请输入就诊卡号", Toast.LENGTH_SHORT).show();
			}else if(m_context.m_initactivity.idcardposition==1){
				Toast.makeText(m_context, "请输入医保卡号", Toast.LENGTH_SHORT).show();
			}else if(m_context.m_initactivity.idcardposition==2){
				Toast.makeText(m_context, "请输入医院ID号", Toast.LENGTH_SHORT).show();
			}
		}else {
			// 卡号的格式是字母数字，最高到20位长度
			Pattern p = Pattern.compile("^[0-9a-zA-Z]{0,20}$");
			Matcher m = p.matcher(cardnumber);
			boolean flag = m.matches();
			if (!flag) {
				Toast.makeText(m_context, "卡号输入有误!", Toast.LENGTH_SHORT).show();
			} else {
				// 卡号格式正确时显示加载框，并在子线程中提交
				m_context.m_dataloading.show();
				// The submit runs off the UI thread. Message AddIdCard_UpdateGetIdCard reaches the handler only after
				// UpdateGetIdCard returns.
				new Thread() {
					public void run() {
						// cardnumber is final so the thread can capture it, and UpdateGetIdCard
						// receives the trimmed value.
						m_context.m_initactivity.UpdateGetIdCard(cardnumber);
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddIdCard_UpdateGetIdCard);
					};
				}.start();
			}

		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu return true; other keys return false and keep their default handling.
		// Only back does anything: it closes the page.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Closes the screen directly, so nothing typed is submitted.
			m_context.finish();
			return true;
		case KeyEvent.KEYCODE_MENU:
			return true;
		default:
			return false;
		}

	}

}
