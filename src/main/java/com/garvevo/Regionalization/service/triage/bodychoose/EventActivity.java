/*
 * Handles input for the triage body-part screen on behalf of TriageActivity: view clicks, list
 * item clicks and hardware keys. Its state lives in m_context.m_initactivity, where m_bodyPage
 * records which side of the figure shows and m_bodySex which figure is drawn; m_jbBodyPartList and
 * m_org supply what each body-region click sends on. A region click searches the list by part name
 * and starts SubBodyChooseActivity with extras "org" and "body". The two tabs track their selected
 * state in their tag strings, which SetTabChangeShow writes and onClick reads.
 */
package com.garvevo.Regionalization.service.triage.bodychoose;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.service.triage.subbodychoose.SubBodyChooseActivity;
import com.garvevo.bean.info.JbBodyPartBean;
import com.garvevo.config.CommonMethod;

/**
 * 分诊-身体部位事件处理类
 */
public class EventActivity {

	/**
	 * Holds the activity whose views and m_initactivity state every handler reads and writes; the
	 * constructor sets it, and each handler dereferences it without a null check.
	 */
	public TriageActivity m_context = null;

	public EventActivity(TriageActivity context) {
		m_context = context;
	}

	/**
	 * Dispatches on the clicked view's id; ids not listed in the switch do nothing.
	 */
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.triage_iv_back:// 点击返回键
			// Hides the soft keyboard before finishing, the same order the back key uses in
			// onKeyDown.
			m_context.closeSoftInput();
			m_context.finish();
			break;
		case R.id.triage_rl_bodytxttitlelayout:// 标签页-部位列表
			CommonMethod.SystemOutLog("-----部位列表-----", null);
			TextView checktext = (TextView) m_context.findViewById(R.id.triage_tv_bodytxttitle);
			// Tag "0" means this tab is not selected, so clicking the tab that is already selected
			// changes nothing; both titles need a tag before the first click because getTag() is
			// dereferenced directly.
			if (checktext.getTag().equals("0")) {
				SetTabChangeShow(R.id.triage_tv_bodytxttitle);
				// The picture and text layouts are always switched as a pair, so only one of them
				// is visible at a time.
				m_context.LayoutShowOrHide(R.id.triage_rl_bodypiclayout, false);
				m_context.LayoutShowOrHide(R.id.triage_rl_bodytxtlayout, true);
			}
			break;
		case R.id.triage_rl_bodypictitlelayout:// 标签页-身体部位
			CommonMethod.SystemOutLog("-----身体部位-----", null);
			TextView checktext1 = (TextView) m_context.findViewById(R.id.triage_tv_bodypictitle);
			if (checktext1.getTag().equals("0")) {
				SetTabChangeShow(R.id.triage_tv_bodypictitle);
				m_context.LayoutShowOrHide(R.id.triage_rl_bodypiclayout, true);
				m_context.LayoutShowOrHide(R.id.triage_rl_bodytxtlayout, false);
			}
			break;
		case R.id.triage_ll_bodytranlayout:// 身体部位正面与反面翻转
			CommonMethod.SystemOutLog("-----翻转按钮-----", null);
			// m_bodyPage 0 means the front layout is showing. From 0 with m_bodySex 0, a click
			// shows the back layout with triage_bodymanf and sets 1; the next click shows the
			// front with triage_bodymanz and sets 0.
			if (m_context.m_initactivity.m_bodyPage == 0) {
				m_context.LayoutShowOrHide(R.id.triage_rl_bodyimgflayout, true);
				m_context.LayoutShowOrHide(R.id.triage_rl_bodyimgzlayout, false);
				// 按性别显示背面图
				if (m_context.m_initactivity.m_bodySex == 0) {
					((RelativeLayout) m_context.findViewById(R.id.triage_rl_bodyimgflayout)).setBackgroundResource(R.drawable.triage_bodymanf);
				} else {
					((RelativeLayout) m_context.findViewById(R.id.triage_rl_bodyimgflayout)).setBackgroundResource(R.drawable.triage_bodywomanf);
				}
				m_context.m_initactivity.m_bodyPage = 1;
			} else {
				m_context.LayoutShowOrHide(R.id.triage_rl_bodyimgflayout, false);
				m_context.LayoutShowOrHide(R.id.triage_rl_bodyimgzlayout, true);
				// 按性别显示正面图
				if (m_context.m_initactivity.m_bodySex == 0) {
					((RelativeLayout) m_context.findViewById(R.id.triage_rl_bodyimgzlayout)).setBackgroundResource(R.drawable.triage_bodymanz);
				} else {
					((RelativeLayout) m_context.findViewById(R.id.triage_rl_bodyimgzlayout)).setBackgroundResource(R.drawable.triage_bodywomanz);
				}
				m_context.m_initactivity.m_bodyPage = 0;
			}
			break;
		case R.id.triage_iv_bodymanicon:// 选择男性
			CommonMethod.SystemOutLog("-----男性按钮-----", null);
			// Acts only on a change of sex, and always returns to the front page so that
			// m_bodyPage matches the visible layout; the back layout gets its new image on the
			// next flip.
			if (m_context.m_initactivity.m_bodySex != 0) {
				m_context.LayoutShowOrHide(R.id.triage_rl_bodyimgflayout, false);
				m_context.LayoutShowOrHide(R.id.triage_rl_bodyimgzlayout, true);
				((RelativeLayout) m_context.findViewById(R.id.triage_rl_bodyimgzlayout)).setBackgroundResource(R.drawable.triage_bodymanz);
				m_context.m_initactivity.m_bodyPage = 0;
				m_context.m_initactivity.m_bodySex = 0;// 修改为男性选中
			}
			break;
		case R.id.triage_iv_bodywomanicon:// 选择女性
			CommonMethod.SystemOutLog("-----女性按钮-----", null);
			if (m_context.m_initactivity.m_bodySex != 1) {
				m_context.LayoutShowOrHide(R.id.triage_rl_bodyimgflayout, false);
				m_context.LayoutShowOrHide(R.id.triage_rl_bodyimgzlayout, true);
				((RelativeLayout) m_context.findViewById(R.id.triage_rl_bodyimgzlayout)).setBackgroundResource(R.drawable.triage_bodywomanz);
				m_context.m_initactivity.m_bodyPage = 0;
				m_context.m_initactivity.m_bodySex = 1;// 修改为女性选中
			}
			break;
		case R.id.triage_tv_bodyhead:// 身体部位选择-头部
		// The head, face and mouth hot spots all open the same "头部" entry.
		case R.id.triage_tv_bodyface:
		case R.id.triage_tv_bodymouth:
			CommonMethod.SystemOutLog("-----头部-----", null);
			// Each region case runs this linear search. The "" + prefix turns a null name into
			// "null", so equals never runs on null; the inner break stops at the first match, and
			// when nothing matches no activity starts.
			for (int i = 0; i < m_context.m_initactivity.m_jbBodyPartList.size(); i++) {
				JbBodyPartBean object = m_context.m_initactivity.m_jbBodyPartList.get(i);
				if (("" + object.getPART_NAME()).equals("头部")) {
					Intent intent = new Intent(m_context, SubBodyChooseActivity.class);
					intent.putExtra("org", m_context.m_initactivity.m_org);
					intent.putExtra("body", object);
					m_context.startActivity(intent);
					break;
				}
			}
			break;
		case R.id.triage_tv_bodychest:// 身体部位选择-胸部
			CommonMethod.SystemOutLog("-----胸部-----", null);
			for (int i = 0; i < m_context.m_initactivity.m_jbBodyPartList.size(); i++) {
				JbBodyPartBean object = m_context.m_initactivity.m_jbBodyPartList.get(i);
				if (("" + object.getPART_NAME()).equals("胸部")) {
					Intent intent = new Intent(m_context, SubBodyChooseActivity.class);
					intent.putExtra("org", m_context.m_initactivity.m_org);
					intent.putExtra("body", object);
					m_context.startActivity(intent);
					break;
				}
			}
			break;
		case R.id.triage_tv_bodyabdomen:// 身体部位选择-腹部
			CommonMethod.SystemOutLog("-----腹部-----", null);
			for (int i = 0; i < m_context.m_initactivity.m_jbBodyPartList.size(); i++) {
				JbBodyPartBean object = m_context.m_initactivity.m_jbBodyPartList.get(i);
				if (("" + object.getPART_NAME()).equals("腹部")) {
					Intent intent = new Intent(m_context, SubBodyChooseActivity.class);
					intent.putExtra("org", m_context.m_initactivity.m_org);
					intent.putExtra("body", object);
					m_context.startActivity(intent);
					break;
				}
			}
			break;
		case R.id.triage_tv_bodyprocreation:// 身体部位选择-生殖
			CommonMethod.SystemOutLog("-----生殖-----", null);
			for (int i = 0; i < m_context.m_initactivity.m_jbBodyPartList.size(); i++) {
				JbBodyPartBean object = m_context.m_initactivity.m_jbBodyPartList.get(i);
				// This case has no break inside the loop, so it scans every entry and starts an
				// activity for each one whose name fits the current sex. With m_bodySex 1, "男性生殖"
				// is skipped and "女性生殖" starts one.
				if (("" + object.getPART_NAME()).equals("男性生殖") && (m_context.m_initactivity.m_bodySex == 0)) {
					Intent intent = new Intent(m_context, SubBodyChooseActivity.class);
					intent.putExtra("org", m_context.m_initactivity.m_org);
					intent.putExtra("body", object);
					m_context.startActivity(intent);
				} else if (("" + object.getPART_NAME()).equals("女性生殖") && (m_context.m_initactivity.m_bodySex == 1)) {
					Intent intent = new Intent(m_context, SubBodyChooseActivity.class);
					intent.putExtra("org", m_context.m_initactivity.m_org);
					intent.putExtra("body", object);
					m_context.startActivity(intent);
				}
			}
			break;
		case R.id.triage_tv_bodyanus:// 身体部位选择-盆腔
			CommonMethod.SystemOutLog("-----盆腔-----", null);
			for (int i = 0; i < m_context.m_initactivity.m_jbBodyPartList.size(); i++) {
				JbBodyPartBean object = m_context.m_initactivity.m_jbBodyPartList.get(i);
				if (("" + object.getPART_NAME()).equals("盆腔")) {
					Intent intent = new Intent(m_context, SubBodyChooseActivity.class);
					intent.putExtra("org", m_context.m_initactivity.m_org);
					intent.putExtra("body", object);
					m_context.startActivity(intent);
					break;
				}
			}
			break;
		case R.id.triage_tv_bodyleftlimb:// 身体部位选择-上肢
		// The left and right limb hot spots share the one "上肢" entry.
		case R.id.triage_tv_bodyrightlimb:
			CommonMethod.SystemOutLog("-----上肢-----", null);
			for (int i = 0; i < m_context.m_initactivity.m_jbBodyPartList.size(); i++) {
				JbBodyPartBean object = m_context.m_initactivity.m_jbBodyPartList.get(i);
				if (("" + object.getPART_NAME()).equals("上肢")) {
					Intent intent = new Intent(m_context, SubBodyChooseActivity.class);
					intent.putExtra("org", m_context.m_initactivity.m_org);
					intent.putExtra("body", object);
					m_context.startActivity(intent);
					break;
				}
			}
			break;
		case R.id.triage_tv_bodyleg:// 身体部位选择-下肢
			CommonMethod.SystemOutLog("-----下肢-----", null);
			for (int i = 0; i < m_context.m_initactivity.m_jbBodyPartList.size(); i++) {
				JbBodyPartBean object = m_context.m_initactivity.m_jbBodyPartList.get(i);
				if (("" + object.getPART_NAME()).equals("下肢")) {
					Intent intent = new Intent(m_context, SubBodyChooseActivity.class);
					intent.putExtra("org", m_context.m_initactivity.m_org);
					intent.putExtra("body", object);
					m_context.startActivity(intent);
					break;
				}
			}
			break;
		case R.id.triage_tv_bodyneck:// 身体部位选择-颈部
			CommonMethod.SystemOutLog("-----颈部-----", null);
			for (int i = 0; i < m_context.m_initactivity.m_jbBodyPartList.size(); i++) {
				JbBodyPartBean object = m_context.m_initactivity.m_jbBodyPartList.get(i);
				if (("" + object.getPART_NAME()).equals("颈部")) {
					Intent intent = new Intent(m_context, SubBodyChooseActivity.class);
					intent.putExtra("org", m_context.m_initactivity.m_org);
					intent.putExtra("body", object);
					m_context.startActivity(intent);
					break;
				}
			}
			break;
		case R.id.triage_tv_bodywaist:// 身体部位选择-腰部
			CommonMethod.SystemOutLog("-----腰部-----", null);
			for (int i = 0; i < m_context.m_initactivity.m_jbBodyPartList.size(); i++) {
				JbBodyPartBean object = m_context.m_initactivity.m_jbBodyPartList.get(i);
				if (("" + object.getPART_NAME()).equals("腰部")) {
					Intent intent = new Intent(m_context, SubBodyChooseActivity.class);
					intent.putExtra("org", m_context.m_initactivity.m_org);
					intent.putExtra("body", object);
					m_context.startActivity(intent);
					break;
				}
			}
			break;

		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		switch (parent.getId()) {
		case R.id.triage_lv_bodytxtlist:// 部位选择列表
			// position indexes m_jbBodyPartList directly, so the list's adapter must show the same
			// entries in the same order as that list.
			JbBodyPartBean object = m_context.m_initactivity.m_jbBodyPartList.get(position);
			Intent intent = new Intent(m_context, SubBodyChooseActivity.class);
			intent.putExtra("org", m_context.m_initactivity.m_org);
			intent.putExtra("body", object);
			m_context.startActivity(intent);
			break;
		}
	}

	// 按下系统按键
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// res starts true for back and menu; the default case returns false, so other key codes reach
		// the default handling.
		boolean res = true;

		switch (keyCode) {
		// The menu key is consumed with no action, so the system's default menu handling never
		// runs.
		case KeyEvent.KEYCODE_MENU: // 菜单按键
			res = true;
			break;
		// Does the same as the back icon in onClick; returning true marks the key as handled.
		case KeyEvent.KEYCODE_BACK: // 返回按键
			m_context.closeSoftInput();
			m_context.finish();
			res = true;
			break;
		default:
			return false;
		}

		return res;
	}

	// 设置页面栏址显示动态效果
	public void SetTabChangeShow(int checkid) {

		// 初始化分页数组
		int[] arrayid = { R.id.triage_tv_bodypictitle, R.id.triage_tv_bodytxttitle };
		// Index-aligned with arrayid: each underline sits at the same position as its title, so
		// reordering one array without the other pairs a title with the wrong line.
		int[] arrayline = { R.id.triage_v_bodypictitleline, R.id.triage_v_bodytxttitleline };

		// Walks both tabs: the matching one gets blue text, tag "1" and a visible underline, and
		// the other gets grey text, tag "0" and a hidden line. For checkid triage_tv_bodytxttitle,
		// index 0 goes grey and index 1 goes blue; an id not in arrayid leaves both tabs
		// unselected.
		for (int i = 0; i < arrayid.length; i++) {
			if (arrayid[i] == checkid) {
				TextView checktext = (TextView) m_context.findViewById(arrayid[i]);
				// The same blue is used for the selected text and its underline.
				checktext.setTextColor(Color.rgb(53, 138, 228));
				checktext.setTag("1");
				View checkline = (View) m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(53, 138, 228));
				checkline.setVisibility(View.VISIBLE);
			} else {
				TextView othertext = (TextView) m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(153, 153, 153));
				// Resetting this tag to "0" is what lets onClick switch back to this tab later.
				othertext.setTag("0");
				((View) m_context.findViewById(arrayline[i])).setVisibility(View.GONE);
			}
		}
	}
}
