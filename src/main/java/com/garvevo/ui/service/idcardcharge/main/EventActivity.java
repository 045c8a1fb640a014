/*
 * Handles clicks and key presses for the ID card charge screen on behalf of IdCardChargeMain,
 * which forwards its onClick and onKeyDown here. Screen state is read from which layouts are
 * visible and from the shared InitActivity held by m_context: idcardlist, idcardshowlist,
 * idcardposition and checkuser. Balance queries run on a background thread and report back through
 * the InitActivity handler. Moves to the binding and patient chooser screens pass data through
 * static fields that are set before go() is called.
 */
package com.garvevo.ui.service.idcardcharge.main;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.views.UserPickerDialog;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.service.idcardcharge.bindidcard.BindIdcardActivity;
import com.garvevo.ui.service.idcardcharge.userchoose.IdCardChargeUserChoose;
import com.common.design.MaterialDialog;

import org.json.JSONObject;

public class EventActivity {
    
    /**
     * Owning activity; every branch reaches views, the loading dialog and the shared InitActivity
     * state through it.
     */
    public IdCardChargeMain m_context = null;

	public EventActivity(IdCardChargeMain context) {
		m_context = context;

	}
	
	public void onClick(View v){
		switch (v.getId()) {
		
		// The query has three outcomes: with no patient chosen, a toast is shown; with a patient
		// whose card number row is GONE (no bound card), a binding prompt opens; otherwise the
		// balance is queried for the selected card.
		case R.id.idcardchargemain_bu_checkbutton:
			CommonMethod.SystemOutLog("-----查询-----",null);
			if(m_context.findViewById(R.id.idcardchargemain_rl_nouserinfolayout).getVisibility()==View.VISIBLE){ //没有选择用户的就诊人
				Toast.makeText(m_context, "请选择就诊卡所对应就诊人",Toast.LENGTH_SHORT).show();
			}else if(m_context.findViewById(R.id.idcardchargemain_rl_hasuserinfolayout).getVisibility()==View.VISIBLE){ //有选择用户的就诊人
				if(m_context.findViewById(R.id.idcardchargemain_rl_idcardnumberlayout).getVisibility()==View.GONE){//该就诊人未绑定医院就诊人
					MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
					messageDialog.setCanceledOnTouchOutside(false);
					messageDialog.setCancelable(false);
					messageDialog.setTitle("温馨提示");
					messageDialog.setMessage("所选就诊人未绑定【妇幼保健院】就诊卡，请先添加绑定就诊卡");
					messageDialog.setPositiveButton("添加绑定", new MaterialDialog.OnClickListener() {
						
						@Override
						public boolean onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							// Set before go() so the binding screen finds the chosen patient in
							// its static field when it starts.
							com.garvevo.ui.service.idcardcharge.bindidcard.InitActivity.user = m_context.m_initactivity.checkuser;
							m_context.go(BindIdcardActivity.class);
							return false;
						}
					});
					messageDialog.setNegativeButton("取消", new MaterialDialog.OnClickListener() {
						
						@Override
						public boolean onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							return false;
						}
					});
					messageDialog.show();
				}else{
					// Reads the card at the current idcardposition, which onResume resets to 0 and
					// the picker below updates; when nothing is there, neither the loading dialog
					// nor the query starts.
					final JSONObject obj=(JSONObject) m_context.m_initactivity.idcardlist.opt(m_context.m_initactivity.idcardposition);
					if(obj!=null){
						m_context.m_dataloading.show();
						// The query runs off the UI thread and signals the handler with
						// IdCardChargeMain_UpdateBalanceQuery once UpdateBalanceQuery returns.
						new Thread() {
							@Override
							public void run() {
								m_context.m_initactivity.UpdateBalanceQuery(obj);
								m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.IdCardChargeMain_UpdateBalanceQuery);
							}
						}.start();
					}
				}
				
			}
			
			
			
			break;
		case R.id.idcardchargemain_iv_back:
			m_context.finish();
			break;
			
		case R.id.idcardchargemain_rl_idcardnumberlayout:
			CommonMethod.SystemOutLog("-----选择就诊卡-----",null);
			// The picker opens unless the list holds exactly one card; with one card, clicking the
			// row does nothing.
			if(m_context.m_initactivity.idcardshowlist.size()!=1){
				UserPickerDialog cardtype = new UserPickerDialog.Builder(m_context)
				.textSize(16)
				.title("选择就诊卡")
				.userList(m_context.m_initactivity.idcardshowlist)
				.userposition(m_context.m_initactivity.idcardposition)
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
						// Storing the picked position makes the next query use this card; the
						// number row text changes only when the entry has a CARD_NO.
						m_context.m_initactivity.idcardposition=position;
						JSONObject obj=(JSONObject) m_context.m_initactivity.idcardlist.opt(m_context.m_initactivity.idcardposition);
						if(obj!=null){
							if(obj.opt("CARD_NO")!=null){
								m_context.m_initactivity.m_idcardnumberchoose.setText(obj.opt("CARD_NO")+"");
							}
						}
					}
				});
			}
			break;
			
		case R.id.idcardchargemain_rl_nouserinfolayout:
			CommonMethod.SystemOutLog("-----没有用户选择就诊人-----",null);
			// Clears the chooser's static userid before opening it, so no earlier patient id is
			// carried over.
			com.garvevo.ui.service.idcardcharge.userchoose.InitActivity.userid="";
			m_context.go(IdCardChargeUserChoose.class);
			break;
		case R.id.idcardchargemain_rl_userinfolayout:
			CommonMethod.SystemOutLog("-----有用户选择就诊人-----",null);
			// Passes this screen's current patient id, from this package's InitActivity, to the
			// chooser.
			com.garvevo.ui.service.idcardcharge.userchoose.InitActivity.userid=InitActivity.userid;
			m_context.go(IdCardChargeUserChoose.class);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Back closes the screen; menu is consumed with no action.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_MENU: {
				break;
			}
			
			case KeyEvent.KEYCODE_BACK: {
				m_context.finish();
				break;
			}
			
		}
		
		// Returns true only for menu and back; other keys go on to the system.
		return keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK;
	}

}
