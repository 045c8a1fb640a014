/*
 * Handles taps and key presses for the doctor-picking screen, working on the views, recommendation
 * list and selection held by the activity's m_initactivity. Six check images behave as one radio
 * group: tag "1" marks unchecked and "0" marks checked. Tapping an unchecked image rewrites all
 * six tags and images, records the pick in choosedoctor (0 for the extra option, 1 to 5 for
 * recommendations) and relabels the consult button. Tapping a recommendation row hands that
 * doctor's JSON record to the staff screen. The consult button starts a background request chosen
 * by choosedoctor, and the activity's handler receives the result message.
 */
package com.garvevo.ui.service.consultdotor.quick.seekdoctor;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.staff.main.StaffActivity;

import org.json.JSONObject;

public class EventActivity {
	/**
	 * Owning activity, set by the constructor; every view, list and handler this class touches is
	 * reached through it.
	 */
	public SeekDoctorActivity m_context = null;
	/**
	 * Guard against repeated consult taps, cleared when a request thread starts; in this class it
	 * is set back to true only when no record exists at the chosen index.
	 */
	public boolean canclick = true;
	
	public EventActivity(SeekDoctorActivity context) {
		this.m_context = context;
	}
	
	/**
	 * Dispatches on the tapped view's id. Check-image cases act only when the tapped image is
	 * currently unchecked, so tapping the already chosen option does nothing, and ids not listed
	 * fall through the switch untouched.
	 */
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.seekdoctor_iv_back:
				m_context.finish();
				break;
				
			case R.id.seekdoctor_iv_recoonestaffcheck:
				{
					CommonMethod.SystemOutLog("-----第一个推荐医生------", null);
					
					// The tag, not the image, holds the selection state; it is read as text and
					// trimmed before comparing.
					String recoonestaffchecktag = m_context.m_initactivity.m_recoonestaffcheck.getTag().toString().trim();
					if (recoonestaffchecktag.equals("1")) {
						// All six options are written, not just the old and new ones, so exactly
						// one ends with tag "0" whatever the previous state was.
						m_context.m_initactivity.m_medicloudstaffcheck.setTag("1");
						m_context.m_initactivity.m_medicloudstaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recoonestaffcheck.setTag("0");
						m_context.m_initactivity.m_recoonestaffcheck.setImageResource(R.drawable.seekdoctor_check);
						
						m_context.m_initactivity.m_recotwostaffcheck.setTag("1");
						m_context.m_initactivity.m_recotwostaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recothreestaffcheck.setTag("1");
						m_context.m_initactivity.m_recothreestaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recofourstaffcheck.setTag("1");
						m_context.m_initactivity.m_recofourstaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recofivestaffcheck.setTag("1");
						m_context.m_initactivity.m_recofivestaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						// choosedoctor is one more than the recolist index read below, so the
						// consult button can later fetch the same record with choosedoctor - 1.
						m_context.m_initactivity.choosedoctor = 1;
						
						// JSONArray.opt returns null for an index past the end, so with fewer than
						// five recommendations a later slot gets the "暂无开通" label instead of
						// throwing.
						JSONObject reco1 = (JSONObject) m_context.m_initactivity.recolist.opt(0);
						if (reco1 != null) {
							// A price is shown only when STATUS_2 is exactly "C" and RATES_PRICE_2
							// is present; a missing status, any other status or a missing price
							// all give "暂无开通".
							if (reco1.opt("STATUS_2")!=null && reco1.opt("STATUS_2").equals("C")) {
								if (reco1.opt("RATES_PRICE_2")!=null) {
									// The price becomes text by concatenation whatever its JSON
									// type; e.g. RATES_PRICE_2 = 30 gives "30元" and the label
									// "去咨询(30元)".
									String rates_price_2 = ""+reco1.opt("RATES_PRICE_2");
									String price = ""+rates_price_2+"元";
									m_context.m_initactivity.m_goconsult.setText("去咨询("+price+")");
								}else {
									m_context.m_initactivity.m_goconsult.setText("暂无开通");
								}
							}else {
								m_context.m_initactivity.m_goconsult.setText("暂无开通");
							}
						}else {
							m_context.m_initactivity.m_goconsult.setText("暂无开通");
						}
					}
				}
				break;
		
			// Same steps as the first recommendation, but it checks image two, sets choosedoctor
			// to 2 and prices the consult from recolist index 1.
			case R.id.seekdoctor_iv_recotwostaffcheck:
				{
					CommonMethod.SystemOutLog("-----第二个推荐医生------", null);
					String recotwostaffchecktag = m_context.m_initactivity.m_recotwostaffcheck.getTag().toString().trim();
					if (recotwostaffchecktag.equals("1")) {
						m_context.m_initactivity.m_medicloudstaffcheck.setTag("1");
						m_context.m_initactivity.m_medicloudstaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recoonestaffcheck.setTag("1");
						m_context.m_initactivity.m_recoonestaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recotwostaffcheck.setTag("0");
						m_context.m_initactivity.m_recotwostaffcheck.setImageResource(R.drawable.seekdoctor_check);
						
						m_context.m_initactivity.m_recothreestaffcheck.setTag("1");
						m_context.m_initactivity.m_recothreestaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recofourstaffcheck.setTag("1");
						m_context.m_initactivity.m_recofourstaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recofivestaffcheck.setTag("1");
						m_context.m_initactivity.m_recofivestaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.choosedoctor = 2;

						
						JSONObject reco2 = (JSONObject) m_context.m_initactivity.recolist.opt(1);
						if (reco2 != null) {
							if (reco2.opt("STATUS_2")!=null && reco2.opt("STATUS_2").equals("C")) {
								if (reco2.opt("RATES_PRICE_2")!=null) {
									String rates_price_2 = ""+reco2.opt("RATES_PRICE_2");
									String price = ""+rates_price_2+"元";
									m_context.m_initactivity.m_goconsult.setText("去咨询("+price+")");
								}else {
									m_context.m_initactivity.m_goconsult.setText("暂无开通");
								}
							}else {
								m_context.m_initactivity.m_goconsult.setText("暂无开通");
							}
						}else {
							m_context.m_initactivity.m_goconsult.setText("暂无开通");
						}
					}
				}
				break;
			// Third slot: choosedoctor 3, record at index 2.
			case R.id.seekdoctor_iv_recothreestaffcheck:
				{
					CommonMethod.SystemOutLog("-----第三个推荐医生------", null);
					String recothreestaffchecktag = m_context.m_initactivity.m_recothreestaffcheck.getTag().toString().trim();
					if (recothreestaffchecktag.equals("1")) {
						m_context.m_initactivity.m_medicloudstaffcheck.setTag("1");
						m_context.m_initactivity.m_medicloudstaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recoonestaffcheck.setTag("1");
						m_context.m_initactivity.m_recoonestaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recotwostaffcheck.setTag("1");
						m_context.m_initactivity.m_recotwostaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recothreestaffcheck.setTag("0");
						m_context.m_initactivity.m_recothreestaffcheck.setImageResource(R.drawable.seekdoctor_check);
						
						m_context.m_initactivity.m_recofourstaffcheck.setTag("1");
						m_context.m_initactivity.m_recofourstaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recofivestaffcheck.setTag("1");
						m_context.m_initactivity.m_recofivestaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						
						m_context.m_initactivity.choosedoctor = 3;
						
						JSONObject reco3 = (JSONObject) m_context.m_initactivity.recolist.opt(2);
						if (reco3 != null) {
							if (reco3.opt("STATUS_2")!=null && reco3.opt("STATUS_2").equals("C")) {
								if (reco3.opt("RATES_PRICE_2")!=null) {
									String rates_price_2 = ""+reco3.opt("RATES_PRICE_2");
									String price = ""+rates_price_2+"元";
									m_context.m_initactivity.m_goconsult.setText("去咨询("+price+")");
								}else {
									m_context.m_initactivity.m_goconsult.setText("暂无开通");
								}
							}else {
								m_context.m_initactivity.m_goconsult.setText("暂无开通");
							}
						}else {
							m_context.m_initactivity.m_goconsult.setText("暂无开通");
						}
					}
				}
				break;
				
			// Fourth slot: choosedoctor 4, record at index 3.
			case R.id.seekdoctor_iv_recofourstaffcheck:
				{
					CommonMethod.SystemOutLog("-----第四个推荐医生------", null);
					String recofourstaffchecktag = m_context.m_initactivity.m_recofourstaffcheck.getTag().toString().trim();
					if (recofourstaffchecktag.equals("1")) {
						m_context.m_initactivity.m_medicloudstaffcheck.setTag("1");
						m_context.m_initactivity.m_medicloudstaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recoonestaffcheck.setTag("1");
						m_context.m_initactivity.m_recoonestaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recotwostaffcheck.setTag("1");
						m_context.m_initactivity.m_recotwostaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recothreestaffcheck.setTag("1");
						m_context.m_initactivity.m_recothreestaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recofourstaffcheck.setTag("0");
						m_context.m_initactivity.m_recofourstaffcheck.setImageResource(R.drawable.seekdoctor_check);
						
						m_context.m_initactivity.m_recofivestaffcheck.setTag("1");
						m_context.m_initactivity.m_recofivestaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						
						m_context.m_initactivity.choosedoctor = 4;

						JSONObject reco4 = (JSONObject) m_context.m_initactivity.recolist.opt(3);
						if (reco4 != null) {
							if (reco4.opt("STATUS_2")!=null && reco4.opt("STATUS_2").equals("C")) {
								if (reco4.opt("RATES_PRICE_2")!=null) {
									String rates_price_2 = ""+reco4.opt("RATES_PRICE_2");
									String price = ""+rates_price_2+"元";
									m_context.m_initactivity.m_goconsult.setText("去咨询("+price+")");
								}else {
									m_context.m_initactivity.m_goconsult.setText("暂无开通");
								}
							}else {
								m_context.m_initactivity.m_goconsult.setText("暂无开通");
							}
						}else {
							m_context.m_initactivity.m_goconsult.setText("暂无开通");
						}
					}
				}
				break;
				
			// Fifth slot: choosedoctor 5, record at index 4, the highest index any case reads.
			case R.id.seekdoctor_iv_recofivestaffcheck:
				{
					CommonMethod.SystemOutLog("-----第五个推荐医生------", null);
					String recofivestaffchecktag = m_context.m_initactivity.m_recofivestaffcheck.getTag().toString().trim();
					if (recofivestaffchecktag.equals("1")) {
						m_context.m_initactivity.m_medicloudstaffcheck.setTag("1");
						m_context.m_initactivity.m_medicloudstaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recoonestaffcheck.setTag("1");
						m_context.m_initactivity.m_recoonestaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recotwostaffcheck.setTag("1");
						m_context.m_initactivity.m_recotwostaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recothreestaffcheck.setTag("1");
						m_context.m_initactivity.m_recothreestaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recofourstaffcheck.setTag("1");
						m_context.m_initactivity.m_recofourstaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recofivestaffcheck.setTag("0");
						m_context.m_initactivity.m_recofivestaffcheck.setImageResource(R.drawable.seekdoctor_check);
						
						
						m_context.m_initactivity.choosedoctor = 5;


						JSONObject reco5 = (JSONObject) m_context.m_initactivity.recolist.opt(4);
						if (reco5 != null) {
							if (reco5.opt("STATUS_2")!=null && reco5.opt("STATUS_2").equals("C")) {
								if (reco5.opt("RATES_PRICE_2")!=null) {
									String rates_price_2 = ""+reco5.opt("RATES_PRICE_2");
									String price = ""+rates_price_2+"元";
									m_context.m_initactivity.m_goconsult.setText("去咨询("+price+")");
								}else {
									m_context.m_initactivity.m_goconsult.setText("暂无开通");
								}
							}else {
								m_context.m_initactivity.m_goconsult.setText("暂无开通");
							}
						}else {
							m_context.m_initactivity.m_goconsult.setText("暂无开通");
						}
					}
				}
				break;
				
			// The extra option does not read recolist. It sets choosedoctor to 0 and shows the
			// fixed label "去咨询(0元)", and the consult button then calls AddConsult instead of
			// AddPictureConsult.
			case R.id.seekdoctor_iv_medicloudstaffcheck:
				{
					CommonMethod.SystemOutLog("-----云信医生------", null);
					String medicloudstaffchecktag = m_context.m_initactivity.m_medicloudstaffcheck.getTag().toString().trim();
					if (medicloudstaffchecktag.equals("1")) {
						m_context.m_initactivity.m_medicloudstaffcheck.setTag("0");
						m_context.m_initactivity.m_medicloudstaffcheck.setImageResource(R.drawable.seekdoctor_check);
						
						m_context.m_initactivity.m_recoonestaffcheck.setTag("1");
						m_context.m_initactivity.m_recoonestaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recotwostaffcheck.setTag("1");
						m_context.m_initactivity.m_recotwostaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recothreestaffcheck.setTag("1");
						m_context.m_initactivity.m_recothreestaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recofourstaffcheck.setTag("1");
						m_context.m_initactivity.m_recofourstaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						m_context.m_initactivity.m_recofivestaffcheck.setTag("1");
						m_context.m_initactivity.m_recofivestaffcheck.setImageResource(R.drawable.seekdoctor_uncheck);
						
						
						m_context.m_initactivity.choosedoctor = 0;

						m_context.m_initactivity.m_goconsult.setText("去咨询(0元)");
					}
				}
				break;
				
			// Tapping a recommendation row, unlike tapping its check image, leaves the selection
			// alone and opens StaffActivity for that record.
			case R.id.seekdoctor_rl_recoonestafflayout:
				{
					JSONObject reco = (JSONObject) m_context.m_initactivity.recolist.opt(0);
    				if (reco != null) {
    					//保存医生对象
    					com.garvevo.ui.staff.main.InitActivity.m_staff = reco;
    				}else {
						// With no record at this index the tap is ignored and no screen opens.
						return;
					}
    				// The record is placed in the static InitActivity.m_staff of the staff package
    				// before navigating, and a later row tap overwrites it.
    				m_context.go(StaffActivity.class);
				}
				break;
			// Rows two to five repeat this with indices 1 to 4.
			case R.id.seekdoctor_rl_recotwostafflayout:
				{
					JSONObject reco = (JSONObject) m_context.m_initactivity.recolist.opt(1);
    				if (reco != null) {
    					//保存医生对象
    					com.garvevo.ui.staff.main.InitActivity.m_staff = reco;
    				}else {
						return;
					}
    				m_context.go(StaffActivity.class);
				}
				break;
			case R.id.seekdoctor_rl_recothreestafflayout:
				{
					JSONObject reco = (JSONObject) m_context.m_initactivity.recolist.opt(2);
    				if (reco != null) {
    					//保存医生对象
    					com.garvevo.ui.staff.main.InitActivity.m_staff = reco;
    				}else {
						return;
					}
    				m_context.go(StaffActivity.class);
				}
				break;
			case R.id.seekdoctor_rl_recofourstafflayout:
				{
					JSONObject reco = (JSONObject) m_context.m_initactivity.recolist.opt(3);
    				if (reco != null) {
    					//保存医生对象
    					com.garvevo.ui.staff.main.InitActivity.m_staff = reco;
    				}else {
						return;
					}
    				m_context.go(StaffActivity.class);
				}
				break;
			case R.id.seekdoctor_rl_recofivestafflayout:
				{
					JSONObject reco = (JSONObject) m_context.m_initactivity.recolist.opt(4);
    				if (reco != null) {
    					//保存医生对象
    					com.garvevo.ui.staff.main.InitActivity.m_staff = reco;
    				}else {
						return;
					}
    				m_context.go(StaffActivity.class);
				}
				break;
			case R.id.seekdoctor_bu_goconsult:
				{
					//防止连续点击
					if (canclick) {
						CommonMethod.SystemOutLog("-----去咨询------", null);
						// The flag drops before the thread is created, so a second tap during the
						// request is ignored.
						canclick = false;
						// 0 means the extra option. Otherwise choosedoctor is 1 to 5 and maps to
						// recolist index choosedoctor - 1; e.g. 3 reads index 2.
						if (m_context.m_initactivity.choosedoctor == 0) {
							//选中的是云信医生
							m_context.m_dataloading.show();
							// AddConsult runs off the UI thread. The result goes back through
							// handler, which tells this path (SeekDoctor_AddConsult) apart from the doctor path
							// below (SeekDoctor_AddPictureConsult).
							new Thread(){

								@Override
								public void run() {
									//发起咨询
									m_context.m_initactivity.AddConsult();
									// sendEmptyMessage carries only the message id, with no data
									// attached, and it is posted after AddConsult returns on this
									// worker thread.
									m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.SeekDoctor_AddConsult);
								}
								
							}.start();
						}else {
							//选中的是一到五
							JSONObject reco= (JSONObject) m_context.m_initactivity.recolist.opt((m_context.m_initactivity.choosedoctor-1));
							// When there is no record at that index, nothing is sent and the
							// loading dialog is never shown, so only this branch re-enables the
							// button.
							if (reco != null) {
								m_context.m_dataloading.show();
								// STAFF_ID and STAFF_NAME are passed as text by concatenation, so
								// an absent key becomes the string "null".
								new Thread(){

									@Override
									public void run() {
										//发起咨询
										m_context.m_initactivity.AddPictureConsult(reco.opt("STAFF_ID")+"", reco.opt("STAFF_NAME")+"");
										// The message is posted only after AddPictureConsult has
										// returned on this worker thread.
										m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.SeekDoctor_AddPictureConsult);
									}
									
								}.start();
							}else {
								canclick = true;
							}
						}
					}
					
				}
				break;
		}
			
		
	}
	
	
	
	
	//封装相关的Key事件
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen, and menu is swallowed; other keys are passed on.
		boolean back = false;
		switch (keyCode) {	
			//返回
			case KeyEvent.KEYCODE_BACK:
				// finish() is called directly instead of relying on the default back handling.
				m_context.finish();
				back = true;
				break;
			case KeyEvent.KEYCODE_MENU:
				back = true;
				break;
			 
			default:
				break;
		}
		
		return back;
	}
	
}
