/*
 * Handles input for the after-visit check-in screen. The back button or key closes it, the chooser
 * opens a picker of the logged-in user plus related users, and the next button starts a clinic
 * query for the chosen user and staff member on a worker thread. All shared state is read and
 * written through m_context.m_initactivity: usershowList, userpostion, getrelpartyrel and its
 * handler. Picker position 0 means the logged-in user, and position n means getrelpartyrel entry
 * n-1.
 */
package com.garvevo.ui.staff.afterreport.main;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.views.UserPickerDialog;
import com.garvevo.ui.common.value.ConstDefault;

import org.json.JSONObject;

/**
 * @className {@link EventActivity}
 * @description 事件处理
 */

public class EventActivity {

    public AfterReportMainActivity m_context = null;

    public EventActivity(AfterReportMainActivity context) {
        m_context = context;
    }

    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.afterreportmain_iv_back:
            m_context.finish();
            break;
        case R.id.afterreportmain_tv_userchoose:
            // The list comes from the AfterReportMain_UpdateMyFriendsList message. It stays null until the background friends
            // request finishes. Entry 0 is always the logged-in user.
            UserPickerDialog user = new UserPickerDialog.Builder(m_context).textSize(16).title("选择患者")
            .userList(m_context.m_initactivity.usershowList).userposition(m_context.m_initactivity.userpostion).cancelTextColor("#696969").titleBackgroundColor("#FFFFFF")
            .confirTextColor("#696969").titleTextColor("#696969").textColor(Color.parseColor("#000000")).userCyclic(false)
            .visibleItemsCount(7).itemPadding(10).build();
            user.show();
            user.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {
                @Override
                public void onSelected(String userSelected, int position) {
                	// Stored on InitActivity because the next button and the clinic result handler
                	// both read it to decide whose user id to use.
                	m_context.m_initactivity.userpostion = position;
                	// Position 0 gets a fixed label instead of the user's own name. Any other
                	// position shows the picked name.
                	if (position == 0) {
                		m_context.m_initactivity.m_userchoose.setText("本人");
					}else {
						m_context.m_initactivity.m_userchoose.setText(userSelected);
					}
                }
            });
            break;
        case R.id.afterreportmain_bu_next:
        	// Without a USER_ID on the staff record the click does nothing.
        	if (m_context.m_initactivity.m_staff.opt("USER_ID") != null) {
        		if (m_context.m_initactivity.userpostion == 0) {
        			m_context.m_dataloading.show();
        			// The clinic query runs off the main thread. Its result is handled by message
        			// AfterReportMain_UpdateClinic on the handler, which also dismisses the loading dialog.
        			new Thread() {
        				public void run() {
        					// The patient id comes from the login user and the staff id from the
        					// staff record.
        					m_context.m_initactivity.UpdateClinic("" + ApplicationConfig.loginUser.get("USER_ID"), "" + m_context.m_initactivity.m_staff.opt("USER_ID"));
        					m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportMain_UpdateClinic);
        				}
        			}.start();
				}else {
					// Picker entries sit one place after related users, so position 3 reads
					// getrelpartyrel index 2. The object is fetched here on the main thread and
					// kept final so the worker thread can capture it.
					final JSONObject obj = (JSONObject) m_context.m_initactivity.getrelpartyrel.opt(m_context.m_initactivity.userpostion - 1);
					m_context.m_dataloading.show();
					new Thread() {
						public void run() {
							m_context.m_initactivity.UpdateClinic(""+ obj.opt("USER_ID"), "" + m_context.m_initactivity.m_staff.opt("USER_ID"));
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportMain_UpdateClinic);
						}
					}.start();
				}
			}
        	break;
        }
    }
    
    /**
     * MENU is consumed with no action and BACK closes the screen. Every other key returns
     * false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stays false, so keys that are not listed fall through to the default handling.
        boolean result = false;
        
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU: {
                return true;
            }
            case KeyEvent.KEYCODE_BACK: {
                m_context.finish();
                return true;
            }
            default: {
                break;
            }
        }
        
        return result;
    }

}
