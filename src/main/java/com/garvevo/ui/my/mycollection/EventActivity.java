/*
 * Handles clicks, list item taps and key presses for the my-collection screen, driving the
 * MyCollectionActivity it holds. Tapping an unselected tab marks it selected through
 * SetTabChangeShow, shows that tab's list layout and hides the other three, and clears that
 * category's cached data on m_initactivity. It then shows the loading indicator and reloads the
 * data on a background thread, which posts a per-category handler message when done. Tapping a
 * list item opens a news detail, runs an org or staff update off the main thread, or routes a live
 * entry by its status. livepos carries the tapped live row from onItemClick to the popup's go
 * button in onClick, and back, by button or key, closes a visible popup before it finishes the
 * activity.
 */
package com.garvevo.ui.my.mycollection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.advert.AdvertActivity;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.news.detail.NewsDetailActivity;
import com.garvevo.ui.service.live.LiveActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的收藏模块的点击事件等
 * @ClassName: EventActivity 
 */
public class EventActivity  {
	
	/**
	 * Activity whose views, layouts, loading dialog and m_initactivity state every handler here
	 * reads and changes; set once by the constructor.
	 */
	public MyCollectionActivity m_context = null;
	
	/**
	 * Index into liveshowlist of the last tapped live row, written in onItemClick and read by the
	 * popup's go button; it starts at 0, so go before any tap uses the first row.
	 */
	public int livepos = 0;
	
	public EventActivity(MyCollectionActivity p_context) {
		this.m_context = p_context;
	}
	
	/**
	 * 点击事件
	 * @Title: onClick 
	 * @param v
	 * @return: void
	 */
	public void onClick(View v) {
		// Ids not listed fall through to default and do nothing.
		switch(v.getId()) {
			case R.id.mycollection_iv_back:							// 返回按钮
				// A visible popup is closed instead of leaving the screen, the same rule onKeyDown
				// applies to the back key.
				if (m_context.findViewById(R.id.mycollection_rl_popwindowlayout).getVisibility() == View.VISIBLE) {
					m_context.findViewById(R.id.mycollection_rl_popwindowlayout).setVisibility(View.GONE);
			    } else {
			    	m_context.finish();
			    }
				break;
			case R.id.mycollection_rl_newstitlelayout:				// 文章资讯
				CommonMethod.SystemOutLog("-----文章资讯-----", null);
				TextView checktext = (TextView) m_context.findViewById(R.id.mycollection_tv_news);
				// Tag "0" marks an unselected tab, as set by SetTabChangeShow; tapping the tab
				// already selected (tag "1") does nothing, so its list is not reloaded.
				if (checktext.getTag().equals("0")) {
					SetTabChangeShow(R.id.mycollection_tv_news);
					m_context.m_initactivity.collectiontype = ConstDefault.Constant.news;
					m_context.LayoutShowOrHide(R.id.mycollection_rl_newslistviewlayout,true);
					m_context.LayoutShowOrHide(R.id.mycollection_rl_orgcliniclistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.mycollection_rl_doctorlistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.mycollection_rl_livelistviewlayout,false);
					// All cached news data is dropped and newsshowlist gets a fresh empty array
					// before the thread starts, so the reload begins from nothing and the show
					// list is never left null.
					m_context.m_initactivity.newsresult = null;
					m_context.m_initactivity.newsinfo = null;
					m_context.m_initactivity.newslist = null;
					m_context.m_initactivity.newsshowlist = null;
					m_context.m_initactivity.newsshowlist = new JSONArray();
					m_context.m_dataloading.show();
					// UpdateNewsList runs off the main thread, and the message is sent only after
					// it returns, so whatever handles the message sees the finished list.
					new Thread() {
						@Override
						public void run() {
							m_context.m_initactivity.UpdateNewsList();
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyCollection_UpdateNewsList);
						};
					}.start();
				}
				break;
			case R.id.mycollection_rl_orgclinictitlelayout:			// 医院诊所
				CommonMethod.SystemOutLog("-----医院诊所-----", null);
				TextView checktext1 = (TextView) m_context.findViewById(R.id.mycollection_tv_orgclinic);
				if (checktext1.getTag().equals("0")) {
					SetTabChangeShow(R.id.mycollection_tv_orgclinic);
					// Same steps as the news tab, applied to the org/clinic fields, layout and
					// message.
					m_context.m_initactivity.collectiontype = ConstDefault.Constant.orgclinic;
					m_context.LayoutShowOrHide(R.id.mycollection_rl_newslistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.mycollection_rl_orgcliniclistviewlayout,true);
					m_context.LayoutShowOrHide(R.id.mycollection_rl_doctorlistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.mycollection_rl_livelistviewlayout,false);
					m_context.m_initactivity.orgclinicresult = null;
					m_context.m_initactivity.orgclinicinfo = null;
					m_context.m_initactivity.orgcliniclist = null;
					m_context.m_initactivity.orgclinicshowlist = null;
					m_context.m_initactivity.orgclinicshowlist = new JSONArray();
					m_context.m_dataloading.show();
					new Thread() {
						@Override
						public void run() {
							m_context.m_initactivity.UpdateOrgClinicList();
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyCollection_UpdateOrgClinicList);
						};
					}.start();
				}
				break;
			case R.id.mycollection_rl_doctortitlelayout:			// 医生
				CommonMethod.SystemOutLog("-----医生-----", null);
				TextView checktext2 = (TextView) m_context.findViewById(R.id.mycollection_tv_doctor);
				if (checktext2.getTag().equals("0")) {
					SetTabChangeShow(R.id.mycollection_tv_doctor);
					// Same steps as the news tab, applied to the doctor fields, layout and
					// message.
					m_context.m_initactivity.collectiontype = ConstDefault.Constant.doctor;
					m_context.LayoutShowOrHide(R.id.mycollection_rl_newslistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.mycollection_rl_orgcliniclistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.mycollection_rl_doctorlistviewlayout,true);
					m_context.LayoutShowOrHide(R.id.mycollection_rl_livelistviewlayout,false);
					m_context.m_initactivity.doctorresult = null;
					m_context.m_initactivity.doctorinfo = null;
					m_context.m_initactivity.doctorlist = null;
					m_context.m_initactivity.doctorshowlist = null;
					m_context.m_initactivity.doctorshowlist = new JSONArray();
					m_context.m_dataloading.show();
					new Thread() {
						@Override
						public void run() {
							m_context.m_initactivity.UpdateDoctorList();
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyCollection_UpdateDoctorList);
						};
					}.start();
				}
				break;
			case R.id.mycollection_rl_livetitlelayout:				// 直播
				CommonMethod.SystemOutLog("-----直播-----", null);
				TextView checktext3 = (TextView) m_context.findViewById(R.id.mycollection_tv_live);
				if (checktext3.getTag().equals("0")) {
					SetTabChangeShow(R.id.mycollection_tv_live);
					// Same steps as the news tab, applied to the live fields, layout and message.
					m_context.m_initactivity.collectiontype = ConstDefault.Constant.live;
					m_context.LayoutShowOrHide(R.id.mycollection_rl_newslistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.mycollection_rl_orgcliniclistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.mycollection_rl_doctorlistviewlayout,false);
					m_context.LayoutShowOrHide(R.id.mycollection_rl_livelistviewlayout,true);
					m_context.m_initactivity.liveresult = null;
					m_context.m_initactivity.liveinfo = null;
					m_context.m_initactivity.livelist = null;
					m_context.m_initactivity.liveshowlist = null;
					m_context.m_initactivity.liveshowlist = new JSONArray();
					m_context.m_dataloading.show();
					new Thread() {
						@Override
						public void run() {
							m_context.m_initactivity.UpdateLiveList();
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyCollection_UpdateLiveList);
						};
					}.start();
				}
				break;
			case R.id.mycollection_rl_popwindowbglayout:
				m_context.LayoutShowOrHide(R.id.mycollection_rl_popwindowlayout,false);
				break;
			case R.id.mycollection_tv_popwindowgo:
				// JSONArray.opt returns null for an index out of range, so a stale livepos skips
				// the launch instead of throwing.
				JSONObject live = (JSONObject) m_context.m_initactivity.liveshowlist.opt(livepos);
				if (live != null && live.opt("TRAILER_ID") != null) {
					Bundle bundle = new Bundle();
					// String concatenation turns a missing field, which opt returns as null, into
					// the text "null" rather than a null extra.
					bundle.putString("AdvertUri", "" + live.opt("TRAILER_URL"));
					CommonMethod.SystemOutLog("TRAILER_URL", "" + live.opt("TRAILER_URL"));
					bundle.putString("AdvertTitle", "" + live.opt("TRAILER_TITLE"));
					Intent intent = new Intent(m_context, AdvertActivity.class);
					intent.putExtras(bundle);
					m_context.startActivity(intent);
					// The popup is hidden only after a launch; when the row is missing or lacks
					// TRAILER_ID it stays open.
					m_context.LayoutShowOrHide(R.id.mycollection_rl_popwindowlayout,false);
				}
				break;
			case R.id.mycollection_tv_popwindowcancel:
				m_context.LayoutShowOrHide(R.id.mycollection_rl_popwindowlayout,false);
				break;
			default:
				break;
		}
	}
	
	/**
	 * ListView 点击事件
	 * @Title: onItemClick 
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 * @return: void
	 */
	public void onItemClick(AdapterView<?> parent,View view, final int position,long id) {
		// Dispatch is by the id of the list that was tapped, not the row view.
		switch (parent.getId()) {
			case R.id.mycollection_lv_newslistview:					// 文章资讯
				JSONObject news = (JSONObject) m_context.m_initactivity.newsshowlist.opt(position);
				CommonMethod.SystemOutLog("news", news);
				if (news != null && news.opt("CONTENT_ID") != null) {
					// The news id is handed over in a static field on the detail screen's
					// InitActivity before navigating; the "" + prefix turns a numeric id into a
					// string.
					com.garvevo.ui.news.detail.InitActivity.newsid = "" + news.opt("CONTENT_ID");
					m_context.go(NewsDetailActivity.class);
				}
				break;
			case R.id.mycollection_lv_orgcliniclistview:			// 医院诊所
				// position is final so the thread below can capture it; the length and null checks
				// keep an empty or short list from starting an update.
				if (m_context.m_initactivity.orgclinicshowlist.length() > 0) {
					JSONObject jsonobject = (JSONObject) m_context.m_initactivity.orgclinicshowlist.opt(position);
					if (jsonobject != null) {
						// UpdateOrg receives the position rather than the object, so it looks up
						// the row itself; the message follows only once it returns.
						new Thread() {
							@Override
							public void run() {
								m_context.m_initactivity.UpdateOrg(position);
								m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyCollection_UpdateOrg);
							};
						}.start();
					}
				}
				break;
			case R.id.mycollection_lv_doctorlistview:				// 医生
				if (m_context.m_initactivity.doctorshowlist.length() > 0) {
					JSONObject jsonobject = (JSONObject) m_context.m_initactivity.doctorshowlist.opt(position);
					if (jsonobject != null) {
						// Same pattern as the org case, with UpdateStaff and its own message.
						new Thread() {
							@Override
							public void run() {
								m_context.m_initactivity.UpdateStaff(position);
								m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyCollection_UpdateStaff);
							};
						}.start();
					}
				}
				break;
			case R.id.mycollection_lv_livelistview:					// 直播
				// livepos is stored before the checks, so the popup's go button later acts on this
				// same row.
				livepos = position;
				JSONObject live = (JSONObject) m_context.m_initactivity.liveshowlist.opt(position);
				CommonMethod.SystemOutLog("live", live);
				if (live != null && live.opt("TRAILER_ID") != null) {
					// Status is compared as text, so both a number 0 and a string "0" match. "0"
					// opens LiveActivity, "2" shows the popup whose go button plays the trailer,
					// and any other value, a missing one ("null") included, opens the trailer URL
					// at once.
					if (("" + live.opt("TRAILER_STATUS")).equals("0")) {
						m_context.go(LiveActivity.class);
					} else if (("" + live.opt("TRAILER_STATUS")).equals("2")) {
						m_context.LayoutShowOrHide(R.id.mycollection_rl_popwindowlayout,true);
					} else {
						Bundle bundle = new Bundle();
						bundle.putString("AdvertUri", "" + live.opt("TRAILER_URL"));
						CommonMethod.SystemOutLog("TRAILER_URL", "" + live.opt("TRAILER_URL"));
						bundle.putString("AdvertTitle", "" + live.opt("TRAILER_TITLE"));
						Intent intent = new Intent(m_context, AdvertActivity.class);
						intent.putExtras(bundle);
						m_context.startActivity(intent);
					}
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * 按键事件
	 * @Title: onKeyDown 
	 * @param keyCode
	 * @param event
	 * @return: boolean
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// MENU and BACK return true and unhandled keys return false, so the activity treats
		// only those two as consumed.
		boolean returnflag = true;
		switch (keyCode) {
			// MENU is consumed with no action.
			case KeyEvent.KEYCODE_MENU:
				break;
			case KeyEvent.KEYCODE_BACK:
				if (m_context.findViewById(R.id.mycollection_rl_popwindowlayout).getVisibility() == View.VISIBLE) {
					m_context.findViewById(R.id.mycollection_rl_popwindowlayout).setVisibility(View.GONE);
			    } else {
			    	m_context.finish();
			    }
				returnflag = true;
				break;
			default:
				return false;
		}
		return returnflag;
	}
	
	/**
	 * 控制Tab选中状态显示
	 * @Title: SetTabChangeShow 
	 * @param checkid
	 * @return: void
	 */
	public void SetTabChangeShow(int checkid) {
		// The two arrays are parallel: index i pairs a tab's text with its underline view, so both
		// must keep the same length and order.
		int arrayid[] = new int[]{R.id.mycollection_tv_news,R.id.mycollection_tv_orgclinic,R.id.mycollection_tv_doctor,R.id.mycollection_tv_live};
		int arrayline[] = new int[]{R.id.mycollection_v_newsline,R.id.mycollection_v_orgclinicline,R.id.mycollection_v_doctorline,R.id.mycollection_v_liveline};
		for (int i = 0; i < arrayid.length; i++) {
			// Example: SetTabChangeShow(R.id.mycollection_tv_doctor) matches at i = 2, turning
			// that text and underline blue with tag "1", while indexes 0, 1 and 3 get grey text, a
			// light grey underline and tag "0", the tag the onClick tab cases test.
			if (arrayid[i] == checkid) {
				TextView checktext = (TextView) m_context.findViewById(arrayid[i]);
				checktext.setTextColor(Color.rgb(53, 138, 229));
				checktext.setTag("1");
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(53, 138, 229));
			} else {
				TextView othertext = (TextView) m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(102, 102, 102));
				othertext.setTag("0");
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}

}
