/*
 * Handles user input on the add-card screen: the back arrow and the back key close it, three rows
 * open wheel pickers for card type, hospital and card holder, and the confirm button validates the
 * form. Picker choices are written back into InitActivity's positions and text views. addIdCard
 * then reads those before asking InitActivity to check the card and add it. It keeps no state of
 * its own beyond the activity reference.
 */
package com.garvevo.Regionalization.mine.medicalcard.add;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.config.CommonMethod;
import com.garvevo.views.UserPickerDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p/>
 * 功能： 添加就诊卡事件活动类
 * <p/>
 */

public class EventActivity {


    /**
     * Owning activity; all views and picker data are reached through its m_initactivity, so that
     * helper must exist before any click arrives.
     */
    public AddIdcardActivity m_context;

    public EventActivity(AddIdcardActivity m_context) {
        this.m_context = m_context;

    }


    public void onClick(View v) {


        // Ids not listed here are ignored; only the five views registered by InitActivity reach
        // this switch.
        switch (v.getId()) {
            case R.id.addidcard_iv_back: //返回
                m_context.closeSoftInput();
                m_context.finish();
                break;
            case R.id.addidcard_rl_cardtypelayout://卡类型

                CommonMethod.SystemOutLog("-----卡类型选择-----", null);
                // The card number field is the only text input, so its window token is used to
                // hide the keyboard before the picker covers the screen.
                InputMethodManager im1 = (InputMethodManager) m_context.getSystemService(Context.INPUT_METHOD_SERVICE);
                im1.hideSoftInputFromWindow(m_context.m_initactivity.m_cardNumber.getWindowToken(), 0);
                //弹出类型数据
                final UserPickerDialog cardtype = new UserPickerDialog.Builder(m_context)
                        .textSize(16)
                        .title("请选择就诊卡类型")
                        .userList(m_context.m_initactivity.m_idCardShowList)
                        .userposition(m_context.m_initactivity.m_idCardPosition)
                        .titleBackgroundColor("#FFFFFF")
                        .titleTextColor("#696969")
                        .confirTextColor("#696969")
                        .cancelTextColor("#696969")
                        .textColor(Color.parseColor("#000000"))
                        .userCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .build();
                // A new picker is built on every click, so it always shows the current show list.
                // InitChooseDate replaces that list once the hospital list loads; before that the
                // list is empty.
                cardtype.show();
                cardtype.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {
                    @Override
                    public void onSelected(String userSelected, int position) {
                        // Storing the position is what later selects the cardTypeId sent to the
                        // server and the hint and toast texts for the number field.
                        m_context.m_initactivity.m_idCardPosition = position;
                        m_context.m_initactivity.m_cardType.setText(userSelected);
                        // Positions 0, 1 and 2 follow the order of the three entries in
                        // InitActivity's card type list, e.g. choosing the second entry gives
                        // position 1 and the medical insurance number hint.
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
            case R.id.addidcard_rl_orglayout://医院选择

                CommonMethod.SystemOutLog("-----医院选择-----", null);
                InputMethodManager im2 = (InputMethodManager) m_context.getSystemService(Context.INPUT_METHOD_SERVICE);
                im2.hideSoftInputFromWindow(m_context.m_initactivity.m_cardNumber.getWindowToken(), 0);
                //弹出类型数据
                final UserPickerDialog org = new UserPickerDialog.Builder(m_context)
                        .textSize(16)
                        .title("请选择医院")
                        .userList(m_context.m_initactivity.m_orgShowList)
                        .userposition(m_context.m_initactivity.m_orgPosition)
                        .titleBackgroundColor("#FFFFFF")
                        .titleTextColor("#696969")
                        .confirTextColor("#696969")
                        .cancelTextColor("#696969")
                        .textColor(Color.parseColor("#000000"))
                        .userCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .build();
                org.show();
                org.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {
                    @Override
                    public void onSelected(String userSelected, int position) {

                        // The position indexes m_orgListResult, which InitChooseDate keeps in step
                        // with the shown names, so the chosen name and the orgId sent later match.
                        m_context.m_initactivity.m_orgPosition = position;
                        m_context.m_initactivity.m_orgName.setText(userSelected);

                    }
                });

                break;
            case R.id.addidcard_rl_usernamelayout://姓名选择
                CommonMethod.SystemOutLog("-----姓名选择-----", null);
                InputMethodManager im3 = (InputMethodManager) m_context.getSystemService(Context.INPUT_METHOD_SERVICE);
                im3.hideSoftInputFromWindow(m_context.m_initactivity.m_cardNumber.getWindowToken(), 0);

                //弹出类型数据
                final UserPickerDialog username = new UserPickerDialog.Builder(m_context)
                        .textSize(16)
                        .title("请选择持卡人姓名")
                        .userList(m_context.m_initactivity.m_userChooseShowList)
                        .userposition(m_context.m_initactivity.m_userChoosePosition)
                        .titleBackgroundColor("#FFFFFF")
                        .titleTextColor("#696969")
                        .confirTextColor("#696969")
                        .cancelTextColor("#696969")
                        .textColor(Color.parseColor("#000000"))
                        .userCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .build();
                username.show();
                username.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {
                    @Override
                    public void onSelected(String userSelected, int position) {
                        // The position selects the entry of the holder list whose userId is sent
                        // with both card requests.
                        m_context.m_initactivity.m_userChoosePosition = position;
                        m_context.m_initactivity.m_userName.setText(userSelected);

                    }
                });
                break;
            // Confirm only validates here; all network work is left to InitActivity.
            case R.id.addidcard_bu_surebutton://确定
                CommonMethod.SystemOutLog("-----确认-----", null);
                addIdCard();
                break;


        }

    }

    //添加就诊卡
    public void addIdCard() {
        // Fields are checked in the order hospital, card type, card number; the first empty one
        // shows a toast and nothing is sent.
        String org = m_context.m_initactivity.m_orgName.getText().toString().trim();
        if (TextUtils.isEmpty(org)) {
            Toast.makeText(m_context, "请选择医院", Toast.LENGTH_SHORT).show();
        } else {
            String cardtype = m_context.m_initactivity.m_cardType.getText().toString().trim();
            if (TextUtils.isEmpty(cardtype)) {
                Toast.makeText(m_context, "请选择卡类型", Toast.LENGTH_SHORT).show();
            } else {
                String cardnumber = m_context.m_initactivity.m_cardNumber.getText().toString().trim();
                if (TextUtils.isEmpty(cardnumber)) {
                    // The missing-number message follows the selected card type, matching the hint
                    // set in the card type picker.
                    if (m_context.m_initactivity.m_idCardPosition == 0) {
                        Toast.makeText(m_context, "请输入就诊卡号", Toast.LENGTH_SHORT).show();
                    } else if (m_context.m_initactivity.m_idCardPosition == 1) {
                        Toast.makeText(m_context, "请输入医保卡号", Toast.LENGTH_SHORT).show();
                    } else if (m_context.m_initactivity.m_idCardPosition == 2) {
                        Toast.makeText(m_context, "请输入医院ID号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Since empty input was rejected above, the pattern accepts 1 to 20 ASCII
                    // letters or digits: "AB1234" passes, while "12-34" or a 21-character number
                    // fails.
                    Pattern p = Pattern.compile("^[0-9a-zA-Z]{0,20}$");
                    Matcher m = p.matcher(cardnumber);
                    boolean flag = m.matches();
                    if (!flag) {

                        Toast.makeText(m_context, "卡号输入有误!", Toast.LENGTH_SHORT).show();
                    } else {

                        // The existence check runs first; InitActivity only sends the add request
                        // when the server reports no matching card.
                        m_context.m_initactivity.UpdateGetIdCard(cardnumber);
                    }

                }
            }
        }

    }


    /**
     * Back finishes the screen like the back arrow does; the returned flag tells the activity
     * whether the key was consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only BACK sets this to true. Every other key, including MENU and the default branch,
        // is left to the normal key handling.
        boolean m_bl = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                m_context.closeSoftInput();
                m_context.finish();
                m_bl = true;
                break;

            default:
                break;
        }

        return m_bl;
    }


}
