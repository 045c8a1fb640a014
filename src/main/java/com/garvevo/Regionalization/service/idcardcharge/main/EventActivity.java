/*
 * Routes clicks and hardware keys for the card balance screen IdCardChargeMain. It reads and
 * changes state held on that screen's InitActivity helper: the card list, the list shown in the
 * picker, the selected position and the user info. The card row opens a picker that changes the
 * selected card. The query button looks at which layouts are visible and then either asks for a
 * patient, offers to bind a card through BindIdcardActivity, or requests the balance of the
 * selected card.
 */
package com.garvevo.Regionalization.service.idcardcharge.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.idcardcharge.bindidcard.BindIdcardActivity;
import com.garvevo.Regionalization.service.idcardcharge.userchoose.IdCardChargeUserChoose;
import com.garvevo.bean.info.CardsBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.views.UserPickerDialog;
import com.common.design.MaterialDialog;

public class EventActivity {
    public IdCardChargeMain m_context = null;

    public EventActivity(IdCardChargeMain context) {
        m_context = context;
    }

    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.idcardchargemain_iv_back: {//返回按钮
                m_context.closeSoftInput();
                m_context.finish();
            }
            break;
            case R.id.idcardchargemain_rl_idcardnumberlayout: {//选择就诊卡
                CommonMethod.SystemOutLog("-----选择就诊卡-----", null);
                // The picker opens unless exactly one card is listed; with a single card there is
                // nothing to choose.
                if (m_context.m_initactivity.idcardshowlist.size() != 1) {
                    UserPickerDialog cardtype = new UserPickerDialog.Builder(m_context).textSize(16)
                            .title("选择就诊卡").userList(m_context.m_initactivity.idcardshowlist)
                            // 设置显示列表
                            .userposition(m_context.m_initactivity.idcardposition)// 设置第几项处于选中状态
                            .titleBackgroundColor("#FFFFFF")// 设置标题的背景颜色
                            .titleTextColor("#696969")// 设置标题字体颜色
                            .confirTextColor("#696969")// 设置确认字体颜色
                            .cancelTextColor("#696969")// 设置取消字体颜色
                            .textColor(Color.parseColor("#000000"))
                            // 设置滚轮的字体颜色
                            .userCyclic(false)// 使其不循环
                            .visibleItemsCount(7)// 设置显示的个数
                            .itemPadding(10).build();
                    cardtype.show();

                    cardtype.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {

                        @Override
                        public void onSelected(String userSelected, int position) {
                            // The picker position is used as an index into m_cardListResult, so
                            // idcardshowlist and m_cardListResult must hold the same cards in the
                            // same order. Choosing the third entry sets idcardposition to 2 and
                            // shows that card's number.
                            m_context.m_initactivity.idcardposition = position;
                            CardsBean obj = m_context.m_initactivity.m_cardListResult
                                    .get(m_context.m_initactivity.idcardposition);
                            if (obj != null) {
                                if (obj.getCARD_NO() != null) {
                                    m_context.m_initactivity.m_idcardnumberchoose
                                            .setText(obj.getCARD_NO());
                                }
                            }
                        }
                    });
                }
            }
            break;
            case R.id.idcardchargemain_bu_checkbutton: {//查询按钮
                CommonMethod.SystemOutLog("-----查询-----", null);
                // The layouts that IdCardChargeMain.onResume shows or hides stand for state. A
                // visible no-user layout means no patient is chosen yet. The has-user layout with
                // the card row GONE is treated as a patient with no bound card.
                if (m_context.findViewById(R.id.idcardchargemain_rl_nouserinfolayout).getVisibility() ==
                        View.VISIBLE) {
                    Toast.makeText(m_context, "请选择就诊卡所对应就诊人", Toast.LENGTH_SHORT).show();
                } else if (m_context.findViewById(R.id.idcardchargemain_rl_hasuserinfolayout).getVisibility() ==
                        View.VISIBLE) {
                    // 判断是否有就诊卡
                    if (m_context.findViewById(R.id.idcardchargemain_rl_idcardnumberlayout).getVisibility()
                            == View.GONE) {
                        MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
                        // The dialog cannot be closed by the back key or an outside touch, so the
                        // user must press one of its two buttons.
                        messageDialog.setCanceledOnTouchOutside(false);
                        messageDialog.setCancelable(false);
                        messageDialog.setTitle("温馨提示");
                        messageDialog.setMessage("所选就诊人未绑定【妇幼保健院】就诊卡，请先添加绑定就诊卡");
                        messageDialog.setPositiveButton("添加绑定", new MaterialDialog.OnClickListener() {

                            @Override
                            public boolean onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                Intent intent = new Intent(
                                        m_context,
                                        BindIdcardActivity.class);
                                // Passes the current user info under "user", the key from which
                                // the binding screen's InitActivity reads it back.
                                intent.putExtra("user",
                                        m_context.m_initactivity.m_userInfo);
                                m_context.startActivity(intent);
                                return false;
                            }
                        });
                        messageDialog
                                .setNegativeButton(
                                        "取消",
                                        new MaterialDialog.OnClickListener() {

                                            @Override
                                            public boolean onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                dialog.cancel();
                                                return false;
                                            }
                                        }

                                );
                        messageDialog.show();
                    } else {
                        // Uses idcardposition, reset to 0 on each refreshing resume and changed by
                        // the picker, to choose the card whose balance is queried.
                        CardsBean obj = m_context.m_initactivity.m_cardListResult.get(m_context.m_initactivity.idcardposition);
                        if (obj != null) {
                            // 查询余额
                            m_context.m_initactivity.UpdateBalanceQuery(obj);
                        }
                    }
                }
            }
            break;
            case R.id.idcardchargemain_rl_nouserinfolayout: {//添加就诊人
                CommonMethod.SystemOutLog("-----没有用户选择就诊人-----", null);
                // The no-user and has-user rows start the same chooser and pass the static userid,
                // which is null or empty when no patient has been chosen.
                Intent intent = new Intent(m_context, IdCardChargeUserChoose.class);
                intent.putExtra("uid", InitActivity.userid);
                m_context.startActivity(intent);
            }
            break;
            case R.id.idcardchargemain_rl_userinfolayout: {//用户选择
                CommonMethod.SystemOutLog("-----有用户选择就诊人-----", null);
                Intent intent = new Intent(m_context, IdCardChargeUserChoose.class);
                intent.putExtra("uid", InitActivity.userid);
                m_context.startActivity(intent);
            }
            break;

        }
    }

    /**
     * Back and Menu are consumed; other keys reach the default handling. Back closes the keyboard and finishes, and Menu does nothing.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {//手机返回按钮
                m_context.closeSoftInput();
                m_context.finish();
                return true;
            }
            case KeyEvent.KEYCODE_MENU: {//手机菜单按钮
                return true;
            }
        }
        return false;
    }
}
