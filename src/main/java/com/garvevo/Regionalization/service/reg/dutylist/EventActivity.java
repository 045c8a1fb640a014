/*
 * Responds to taps and hardware keys forwarded from RegDutyListActivity, and reaches every view
 * and field through that activity and its m_initactivity. The back control closes the screen and
 * the staff area starts DoctorDetailsActivity. Six header taps toggle their date-list layouts as
 * an accordion: expanding one hides the other five and switches its sign icon to the down image.
 * The isClick flag is shared by all six header cases and by the posted m_resetClick, so a new
 * toggle cannot start until 500 ms after the previous one.
 */
package com.garvevo.Regionalization.service.reg.dutylist;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.config.CommonMethod;

/**
 * Holds no view references of its own; every lookup goes through m_context, so it must be built
 * with an activity whose m_initactivity is set before any click arrives.
 */
public class EventActivity {

	/**
	 * The owning screen, set once by the constructor; every case below uses it for findViewById,
	 * layout toggling, finishing and starting activities.
	 */
	public RegDutyListActivity		m_context					= null;
	/**
	 * Guards against re-entry into the section toggles. It is cleared when a toggle starts and set
	 * again by m_resetClick, posted 500 ms later.
	 */
	public boolean isClick=true;
	/**
	 * Posted with View.postDelayed, so it runs on the UI thread's message queue, the same thread
	 * the click handlers run on; reads and writes of isClick therefore stay on one thread without
	 * locking.
	 */
	private final Runnable m_resetClick = new Runnable() {
		@Override
		public void run() {
			isClick=true;
		}
	};
	public EventActivity(RegDutyListActivity context) {
		super();
		this.m_context = context;
	}

	/**
	 * Dispatches on the view id, and an id matched by no case does nothing. The six header cases
	 * share one pattern: check isClick, clear it, then either collapse the section that is already
	 * open or expand this one. Both branches post m_resetClick so the flag comes back.
	 */
	public void onClick(View v) {// 界面控件事件响应回调函数

		switch (v.getId()) {
			case R.id.regdutylist_iv_back:{//点击 返回键
				
				// The soft keyboard is hidden before finishing, a step the hardware back path in
				// onKeyDown does not take.
				m_context.closeSoftInput();
				
				m_context.finish();
				break;
			}
			case R.id.regdutylist_rl_staffinfomainlayout://点击 医生主页
			{
				CommonMethod.SystemOutLog("-----医生主页-----", null);
				
				Intent intent = new Intent(m_context,DoctorDetailsActivity.class);
				// Passes the staff id under the key "id". m_staff must already be loaded, because
				// its getter is called here with no null check, unlike the guard in
				// RegDutyListActivity.onResume.
				intent.putExtra("id", m_context.m_initactivity.m_staff.getSTAFF_ID());
				m_context.startActivity(intent);
				
				break;
			}
			case R.id.regdutylist_rl_dutyfristpracticelayout://点击 第一个执业
			{
				CommonMethod.SystemOutLog("-----第一个执业点-----", null);					
				// A tap that arrives within 500 ms of a toggle is dropped, not queued.
				if(isClick){
					// Cleared before any view work, so the check above rejects every header tap
					// until m_resetClick runs.
					isClick=false;
					// Only VISIBLE counts as open, so a layout that is GONE or INVISIBLE takes the
					// expand branch. Example: with section one open, a tap here collapses it and
					// resets its sign; a tap more than 500 ms later reopens it and closes
					// whichever other section is open.
					if(m_context.findViewById(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout).getVisibility()==RelativeLayout.VISIBLE){
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout,false);
						m_context.m_initactivity.m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
						// The flag must still be restored on this early return; without this post,
						// isClick would stay false and every later header tap would be ignored.
						v.postDelayed(m_resetClick, 500);
						// Leaves onClick directly; nothing follows the switch, so this acts like
						// break.
						return;
					}
					
					// All six signs are reset, so only the section being opened shows the down
					// icon, even if a different section was open before.
					m_context.m_initactivity.m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_signdown);
					m_context.m_initactivity.m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyFifthPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					
					// Passes true for this section and false for the other five, matching the sign
					// icons set above.
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout,true);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout,false);
					// Example: a tap at 0 ms expands this section and clears isClick; a tap on any
					// header at 300 ms is dropped; at about 500 ms m_resetClick sets isClick
					// again, and a tap at 600 ms is handled.
					v.postDelayed(m_resetClick, 500);
				}
				
				break;
			}
			case R.id.regdutylist_rl_dutysecondpracticelayout:  //点击 第二个执业
			{
				CommonMethod.SystemOutLog("-----第二个执业点-----", null);					
				if(isClick){
					isClick=false;
					// Same steps as the first section, using the second section's layout and sign;
					// the remaining header cases differ only in which layout gets true and which
					// sign gets common_signdown.
					if(m_context.findViewById(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout).getVisibility()==RelativeLayout.VISIBLE){
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout,false);
						m_context.m_initactivity.m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
						v.postDelayed(m_resetClick, 500);
						return;
					}
					
					m_context.m_initactivity.m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_signdown);
					m_context.m_initactivity.m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyFifthPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout,true);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout,false);
					v.postDelayed(m_resetClick, 500);
				}
				
				break;
			}
			case R.id.regdutylist_rl_dutythirdpracticelayout://点击 第三个执业
			{
				CommonMethod.SystemOutLog("-----第三个执业点-----", null);					
				if(isClick){
					isClick=false;
					if(m_context.findViewById(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout).getVisibility()==RelativeLayout.VISIBLE){
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout,false);
						m_context.m_initactivity.m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_sign);
						v.postDelayed(m_resetClick, 500);
						return;
					}
					
					m_context.m_initactivity.m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_signdown);
					m_context.m_initactivity.m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyFifthPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout,true);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout,false);
					v.postDelayed(m_resetClick, 500);
				}
				
				break;
			}
			case R.id.regdutylist_rl_dutyfourthpracticelayout://点击 第四个执业
			{
				CommonMethod.SystemOutLog("-----第四个执业点-----", null);					
				if(isClick){
					isClick=false;
					if(m_context.findViewById(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout).getVisibility()==RelativeLayout.VISIBLE){
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout,false);
						m_context.m_initactivity.m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_sign);
						v.postDelayed(m_resetClick, 500);
						return;
					}
					
					m_context.m_initactivity.m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_signdown);
					m_context.m_initactivity.m_dutyFifthPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout,true);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout,false);
					v.postDelayed(m_resetClick, 500);
				}
				
				break;
			}
			case R.id.regdutylist_rl_dutyfifthpracticelayout: //点击 第五个执业
			{
				CommonMethod.SystemOutLog("-----第五个执业点-----", null);					
				if(isClick){
					isClick=false;
					if(m_context.findViewById(R.id.regdutylist_rl_dutyfifthpracticedatelistviewlayout).getVisibility()==RelativeLayout.VISIBLE){
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticedatelistviewlayout,false);
						m_context.m_initactivity.m_dutyFifthPracticeTitleSign.setImageResource(R.drawable.common_sign);
						v.postDelayed(m_resetClick, 500);
						return;
					}
					
					m_context.m_initactivity.m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyFifthPracticeTitleSign.setImageResource(R.drawable.common_signdown);
					m_context.m_initactivity.m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
					
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticedatelistviewlayout,true);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout,false);
					v.postDelayed(m_resetClick, 500);
				}
				
				break;
			}
			case R.id.regdutylist_rl_dutyvisitlayout: {//点击 预约面诊
				
				CommonMethod.SystemOutLog("-----预约面诊-----", null);
				
				if(isClick){
					isClick=false;
					// The visit header shares isClick with the five practice headers, so toggling
					// any one of them locks all six for 500 ms.
					if(m_context.findViewById(R.id.regdutylist_rl_dutyvisitdatelistviewlayout).getVisibility()==RelativeLayout.VISIBLE){
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout,false);
						m_context.m_initactivity.m_dutyVisitTitleSign.setImageResource(R.drawable.common_sign);
						v.postDelayed(m_resetClick, 500);
						return;
					}
					
					m_context.m_initactivity.m_dutyFristPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutySecondPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyThirdPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyFourthPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyFifthPracticeTitleSign.setImageResource(R.drawable.common_sign);
					m_context.m_initactivity.m_dutyVisitTitleSign.setImageResource(R.drawable.common_signdown);
					
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutysecondpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutythirdpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfourthpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyfifthpracticedatelistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_dutyvisitdatelistviewlayout,true);
					v.postDelayed(m_resetClick, 500);
				}
				
				break;
			}
		}
		
	}


	/**
	 * Back and menu are reported as handled; other keys return false and get default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// flag is never changed, so every key other than back and menu returns false.
		boolean flag = false;

		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:// 物理返回键
				
				// Finishes without calling closeSoftInput, unlike the on-screen back control.
				m_context.finish();
				
				
				return true;

			case KeyEvent.KEYCODE_MENU: // 物理功能键
				
				// Returning true with no action consumes the menu key here.
				return true;
		}
		return flag;

	}
	
}
