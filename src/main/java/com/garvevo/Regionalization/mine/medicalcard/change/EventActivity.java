/*
 * Handles the edit-card screen's clicks and hardware keys. Taps on the hospital, user and
 * card-type rows hide the keyboard and open a picker over InitActivity's display lists; the chosen
 * position and label are written back into InitActivity. Save checks that a number was entered and
 * hands it to InitActivity.UpdateGetIdCard. Delete asks for confirmation before calling
 * UpdateDeleteIdCard. Back closes the keyboard and finishes the screen without setting a result.
 */
package com.garvevo.Regionalization.mine.medicalcard.change;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.config.CommonMethod;
import com.garvevo.views.UserPickerDialog;
import com.common.design.MaterialDialog;

public class EventActivity {
    /**
     * Host activity; every widget, list and position used here is reached through
     * m_context.m_initactivity, so InitActivity must be built before any handler runs.
     */
    public ChangeIdcardActivity m_context = null;

    //---------------------------------初始化函数----------------------------------------
    public EventActivity(ChangeIdcardActivity context) {
        this.m_context = context;
    }

    //--------------------------------点击事件监听-------------------------------------
    public void onClick(View v) {
        // Dispatches on the tapped view's id; ids not matched below are ignored.
        int ResourceId = v.getId();
        switch (ResourceId) {
            case R.id.changeidcard_iv_back://返回（左上角）
                m_context.closeSoftInput();
                m_context.finish();
                break;
            case R.id.changeidcard_tv_deleteidcard://删除
                CommonMethod.SystemOutLog("-----删除-----", null);
                MaterialDialog.Builder m_DeleteDialog = new MaterialDialog.Builder(m_context);
                // With both flags off, the dialog can't be dismissed by an outside tap or by back,
                // so the user must press one of the two buttons.
                m_DeleteDialog.setCanceledOnTouchOutside(false);
                m_DeleteDialog.setCancelable(false);
                m_DeleteDialog.setTitle("温馨提示");
                m_DeleteDialog.setMessage("是否确定删除该就诊卡信息?");
                m_DeleteDialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
                    @Override
                    public boolean onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // The dialog is closed first, then the deleteCard request starts; its
                        // success or failure is handled in InitActivity.
                        m_context.m_initactivity.UpdateDeleteIdCard();
                        return false;
                    }
                });
                m_DeleteDialog.setNegativeButton("取消", new MaterialDialog.OnClickListener() {
                    @Override
                    public boolean onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        return false;
                    }

                });
                m_DeleteDialog.show();
                break;
            case R.id.changeidcard_rl_orglayout://医院
                CommonMethod.SystemOutLog("-----医院选择-----", null);
                //隐藏软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) m_context
                        .getSystemService(m_context.INPUT_METHOD_SERVICE);
                // Uses the card-number field's window token, which belongs to the same window as
                // the tapped row, so the keyboard is hidden before the picker covers the screen.
                inputMethodManager.hideSoftInputFromWindow(m_context.m_initactivity.m_cardNumber.getWindowToken(), 0);
                //选择框控件
                final UserPickerDialog orgpicker = new UserPickerDialog.Builder(m_context).textSize(16)
                        .title("请选择医院").userList(m_context.m_initactivity.m_orgShowList)
                        .userposition(m_context.m_initactivity.m_orgPosition)
                        .titleBackgroundColor("#FFFFFF")
                        .titleTextColor("#696969")
                        .confirTextColor("#696969")
                        .cancelTextColor("#696969")
                        .textColor(Color.parseColor("#000000"))
                        .userCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10).build();
                orgpicker.show();
                // The listener is attached after show(). A selection stores the index, which
                // UpdateGetIdCard and UpdateSaveIdCard later use to pick the hospital from
                // m_orgListResult, and shows the chosen name.
                orgpicker.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {
                    @Override
                    public void onSelected(String userSelected, int position) {
                        m_context.m_initactivity.m_orgPosition = position;
                        m_context.m_initactivity.m_orgName.setText(userSelected);
                    }
                });
                break;
            case R.id.changeidcard_rl_usernamelayout://姓名
                CommonMethod.SystemOutLog("-----姓名选择-----", null);
                //隐藏软键盘
                InputMethodManager inputMethodManager2 = (InputMethodManager) m_context
                        .getSystemService(m_context.INPUT_METHOD_SERVICE);
                inputMethodManager2.hideSoftInputFromWindow(m_context.m_initactivity.m_cardNumber.getWindowToken(), 0);
                //选择框控件
                final UserPickerDialog userpicker = new UserPickerDialog.Builder(m_context).textSize(16)
                        .title("请选择用户姓名").userList(m_context.m_initactivity.m_userChooseShowList)
                        .userposition(m_context.m_initactivity.m_userChoosePosition)
                        .titleBackgroundColor("#FFFFFF")
                        .titleTextColor("#696969")
                        .confirTextColor("#696969")
                        .cancelTextColor("#696969")
                        .textColor(Color.parseColor("#000000"))
                        .userCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10).build();
                userpicker.show();
                userpicker.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {
                    @Override
                    public void onSelected(String userSelected, int position) {
                        m_context.m_initactivity.m_userChoosePosition = position;
                        m_context.m_initactivity.m_userName.setText(userSelected);
                    }
                });
                break;
            case R.id.changeidcard_rl_cardtypelayout://卡类型
                CommonMethod.SystemOutLog("-----卡类型选择-----", null);
                //隐藏软键盘
                InputMethodManager inputMethodManager3 = (InputMethodManager) m_context
                        .getSystemService(m_context.INPUT_METHOD_SERVICE);
                inputMethodManager3.hideSoftInputFromWindow(m_context.m_initactivity.m_cardNumber.getWindowToken(), 0);
                //选择框控件
                final UserPickerDialog cardtype = new UserPickerDialog.Builder(m_context).textSize(16)
                        .title("请选择就诊卡类型").userList(m_context.m_initactivity.m_idCardShowList)
                        .userposition(m_context.m_initactivity.m_idCardPosition)
                        .titleBackgroundColor("#FFFFFF")
                        .titleTextColor("#696969")
                        .confirTextColor("#696969")
                        .cancelTextColor("#696969")
                        .textColor(Color.parseColor("#000000"))
                        .userCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10).build();
                cardtype.show();
                cardtype.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {
                    @Override
                    public void onSelected(String userSelected, int position) {
                        // The hint follows the index in the fixed table. For example, picking the
                        // second entry gives position 1, shows the insurance-card hint, and later
                        // sends cardTypeId "17". A position outside 0 to 2 leaves the hint
                        // unchanged.
                        m_context.m_initactivity.m_idCardPosition = position;
                        m_context.m_initactivity.m_cardType.setText(userSelected);
                        if (m_context.m_initactivity.m_idCardPosition == 0) {
                            m_context.m_initactivity.m_cardNumber.setHint("请输入就诊卡号");
                        } else if (m_context.m_initactivity.m_idCardPosition == 1) {
                            m_context.m_initactivity.m_cardNumber.setHint("请输入医保卡号");
                        } else if (m_context.m_initactivity.m_idCardPosition == 2) {
                            m_context.m_initactivity.m_cardNumber.setHint("请输入医院ID号");
                        }
                    }
                });
                break;
            case R.id.changeidcard_bu_savebutton://保存
                CommonMethod.SystemOutLog("-----保存-----", null);
                // Saving is two requests: ChangeIdCard triggers a getCard lookup in InitActivity,
                // which calls addCard only when the lookup allows it.
                ChangeIdCard();
                break;
        }
    }

    //---------------------------就诊卡修改---------------------------
    public void ChangeIdCard() {
        // Trimmed, so input made only of spaces counts as empty and is rejected below.
        String cardnumber = m_context.m_initactivity.m_cardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(cardnumber)) {
            // The message names the kind of number the selected card type needs. Positions outside
            // 0 to 2 reject the input silently.
            if (m_context.m_initactivity.m_idCardPosition == 0) {
                Toast.makeText(m_context, "请输入就诊卡号", Toast.LENGTH_SHORT).show();
            } else if (m_context.m_initactivity.m_idCardPosition == 1) {
                Toast.makeText(m_context, "请输入医保卡号", Toast.LENGTH_SHORT).show();
            } else if (m_context.m_initactivity.m_idCardPosition == 2) {
                Toast.makeText(m_context, "请输入医院ID号", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The trimmed number goes to the lookup, not straight to the save, so a number already
            // used by another card of this user is caught first.
            m_context.m_initactivity.UpdateGetIdCard(cardnumber);
        }
    }

    //-------------------------点击返回按钮监听--------------------------
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu and back return true, so the menu key is swallowed and back only closes the screen;
        // other keys return false and keep their default handling.
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU://监听菜单键
                result = true;
                break;
            case KeyEvent.KEYCODE_BACK:
                // Back closes the keyboard and finishes without calling setResult, so the caller
                // gets no useridback or idcardback extras on this path, unlike after a save or
                // delete.
                m_context.closeSoftInput();
                m_context.finish();
                result = true;
                break;
        }
        return result;
    }
}
