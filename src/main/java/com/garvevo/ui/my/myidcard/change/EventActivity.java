/*
 * Handles the card screen's clicks and key presses. onClick switches on the view id. Back closes
 * the activity. Save checks the card number and looks it up on a worker thread. Delete asks for
 * confirmation and then deletes on a worker thread. The three picker rows each open a
 * UserPickerDialog over a list held by InitActivity, then write the chosen position back into
 * InitActivity and show the label in a view. Each worker thread ends by sending a message to
 * InitActivity's handler, which then deals with the outcome.
 */
package com.garvevo.ui.my.myidcard.change;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.views.UserPickerDialog;
import com.garvevo.views.UserPickerDialog.OnUserItemClickListener;
import com.garvevo.ui.common.method.CommonMethod;
import com.common.design.MaterialDialog;

/** ---------------------
 * 点击事件类
 * 
 *-------------------*/
public class EventActivity {
	/**
	 * This is the owning activity, and every handler reaches InitActivity, its views and the
	 * loading indicator through it.
	 */
	public ChangeIdcardActivity	m_context	= null;

	public EventActivity(ChangeIdcardActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.changeidcard_iv_back:
			m_context.finish();
			break;
		case R.id.changeidcard_bu_savebutton:// 保存
			CommonMethod.SystemOutLog("-----保存-----",null);
			ChangeIdCard();
			break;
		case R.id.changeidcard_tv_deleteidcard:// 删除卡
			CommonMethod.SystemOutLog("-----删除-----",null);
			// With outside-touch and cancelable both off, only the two buttons close this dialog.
			MaterialDialog.Builder deletedialog = new MaterialDialog.Builder(m_context);
			deletedialog.setCanceledOnTouchOutside(false);
			deletedialog.setCancelable(false);
			deletedialog.setTitle("温馨提示");
			deletedialog.setMessage("确认要删除该卡吗?");
			deletedialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() { 
				public boolean onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					// The loading indicator is shown on the UI thread before the worker starts,
					// and the work runs only after the user confirms.
					m_context.m_dataloading.show();
					// The network call runs off the UI thread; message ChangeIdCard_UpdateDeleteIdCard is sent only after
					// UpdateDeleteIdCard returns, so the handler sees its outcome.
					new Thread() {
						public void run() {
							m_context.m_initactivity.UpdateDeleteIdCard();
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.ChangeIdCard_UpdateDeleteIdCard);
						};
					}.start();
					return false;
				}
			});
			deletedialog.setNegativeButton("取消", new MaterialDialog.OnClickListener() {
				public boolean onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					return false;
				}
			});
			deletedialog.show();
			break;
		case R.id.changeidcard_rl_usernamelayout:// 姓名选择
			CommonMethod.SystemOutLog("-----姓名选择-----",null);
			// The keyboard opened for the card number field is hidden first, so the picker is not
			// covered by it.
			InputMethodManager m_not = (InputMethodManager) m_context.getSystemService(Context.INPUT_METHOD_SERVICE);
			m_not.hideSoftInputFromWindow(m_context.m_initactivity.m_cardnumber.getWindowToken(), 0);
			UserPickerDialog.Builder username_builder = new UserPickerDialog.Builder(m_context);
			// The preselected row comes from the static userchooseposition, so the last chosen
			// user is kept across instances of InitActivity.
			username_builder.textSize(16).title("请选择用户姓名").userList(m_context.m_initactivity.userchooseshowlist).userposition(InitActivity.userchooseposition)
					.titleBackgroundColor("#FFFFFF").titleTextColor("#696969").confirTextColor("#696969").cancelTextColor("#696969").textColor(Color.parseColor("#000000"))
					.userCyclic(false).visibleItemsCount(7).itemPadding(10);
			UserPickerDialog username = username_builder.build();
			username.show();
			username.setOnUserItemClickListener(new OnUserItemClickListener() {
				public void onSelected(String userSelected, int position) {
					// This writes the static field, so the choice is shared by every InitActivity
					// rather than held by this screen alone.
					InitActivity.userchooseposition = position;
					m_context.m_initactivity.m_username.setText(userSelected);
				}
			});
			break;
		case R.id.changeidcard_rl_cardtypelayout:// 卡类型选择
			CommonMethod.SystemOutLog("-----卡类型选择-----",null);
			InputMethodManager m_notcardtype = (InputMethodManager) m_context.getSystemService(Context.INPUT_METHOD_SERVICE);
			m_notcardtype.hideSoftInputFromWindow(m_context.m_initactivity.m_cardnumber.getWindowToken(), 0);
			UserPickerDialog.Builder cardtype_builder = new UserPickerDialog.Builder(m_context);
			cardtype_builder.textSize(16).title("请选择就诊卡类型").userList(m_context.m_initactivity.idcardshowlist).userposition(m_context.m_initactivity.idcardposition).titleBackgroundColor("#FFFFFF")
					.titleTextColor("#696969").confirTextColor("#696969").cancelTextColor("#696969").textColor(Color.parseColor("#000000")).userCyclic(false).visibleItemsCount(7).itemPadding(10);
			UserPickerDialog cardtype = cardtype_builder.build();
			cardtype.show();
			cardtype.setOnUserItemClickListener(new OnUserItemClickListener() {
				public void onSelected(String userSelected, int position) {
					// The position is stored before the hint is picked, since ChangeIdCard later
					// reads idcardposition to choose its prompt.
					m_context.m_initactivity.idcardposition = position;
					m_context.m_initactivity.m_cardtype.setText(userSelected);
					// The hint follows the card type index: 0 is a visit card, 1 an insurance card
					// and 2 a hospital ID. Any other index leaves the old hint in place.
					if (m_context.m_initactivity.idcardposition == 0) {// 就诊卡
						m_context.m_initactivity.m_cardnumber.setHint("请输入就诊卡号");
					} else if (m_context.m_initactivity.idcardposition == 1) {// 医保卡
						m_context.m_initactivity.m_cardnumber.setHint("请输入医保卡号");
					} else if (m_context.m_initactivity.idcardposition == 2) {// 医院ID
						m_context.m_initactivity.m_cardnumber.setHint("请输入医院ID号");
					}
				}
			});
			break;
		case R.id.changeidcard_rl_orglayout:
			// 点击切换医院 对话框
			CommonMethod.SystemOutLog("-----医院选择-----",null);
			InputMethodManager m_notorg = (InputMethodManager) m_context.getSystemService(Context.INPUT_METHOD_SERVICE);
			m_notorg.hideSoftInputFromWindow(m_context.m_initactivity.m_cardnumber.getWindowToken(), 0);
			UserPickerDialog.Builder org_builder = new UserPickerDialog.Builder(m_context);
			org_builder.textSize(16).title("请选择医院").userList(m_context.m_initactivity.orgshowlist).userposition(m_context.m_initactivity.orgposition)
					.titleBackgroundColor("#FFFFFF").titleTextColor("#696969").confirTextColor("#696969").cancelTextColor("#696969").textColor(Color.parseColor("#000000")).userCyclic(false)
					.visibleItemsCount(7).itemPadding(10);
			UserPickerDialog org = org_builder.build();
			org.show();
			org.setOnUserItemClickListener(new OnUserItemClickListener() {
				public void onSelected(String userSelected, int position) {
					// orgposition is updated so the next opening of this picker starts on the
					// chosen hospital.
					m_context.m_initactivity.orgposition = position;
					m_context.m_initactivity.m_orgname.setText(userSelected);
				}
			});
			break;
		default:
			break;
		}
	}

	// 换卡
	public void ChangeIdCard() {
		// The input is trimmed, so a value like "  " becomes "" and counts as empty, and no
		// request is made.
		final String cardnumber = m_context.m_initactivity.m_cardnumber.getText().toString().trim();
			// On empty input the toast wording depends on idcardposition, the same mapping as the
			// hints. An index outside 0 to 2 shows nothing and sends nothing.
			if (TextUtils.isEmpty(cardnumber)) {
				if (m_context.m_initactivity.idcardposition == 0) {// 就诊卡
					Toast.makeText(m_context, "请输入就诊卡号", Toast.LENGTH_SHORT).show();
				} else if (m_context.m_initactivity.idcardposition == 1) {// 医保卡
					Toast.makeText(m_context, "请输入医保卡号", Toast.LENGTH_SHORT).show();
				} else if (m_context.m_initactivity.idcardposition == 2) {// 医院ID
					Toast.makeText(m_context, "请输入医院ID号", Toast.LENGTH_SHORT).show();
				}
			} else {// 验证卡信息
				m_context.m_dataloading.show();
				// cardnumber is final so the worker thread can capture it; the lookup runs off the
				// UI thread.
				new Thread() {
					public void run() {
						// Message ChangeIdCard_UpdateGetIdCard is sent only after UpdateGetIdCard returns.
						m_context.m_initactivity.UpdateGetIdCard(cardnumber);
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.ChangeIdCard_UpdateGetIdCard);
					};
				}.start();
		}
	}

	/**-----------------------------
	 * 捕获返回键
	 *----------------------------*/
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen and menu is consumed with no action, both returning true.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;
		case KeyEvent.KEYCODE_MENU:
			return true;
		}
		// Other keys are not handled here and keep their default handling; only back does
		// anything, and menu is swallowed.
		return false;
	}
}
