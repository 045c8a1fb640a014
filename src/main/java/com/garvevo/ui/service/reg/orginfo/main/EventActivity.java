/*
 * Handles input on the organization info screen, dispatching view taps, list-item taps and
 * hardware keys by view id or key code. Most branches copy the current organization JSON
 * (m_context.m_initactivity.org_2), or one field of it, into a static field of the target screen's
 * InitActivity class, then call m_context.go. Those statics must therefore be set before
 * navigating. Follow, unfollow and the department reload run on new threads and report back by
 * sending a message code to the screen's handler. SetTabChangeShow keeps each tab's text color,
 * underline color and "0"/"1" tag in step, and the tap handlers read that tag.
 */
package com.garvevo.ui.service.reg.orginfo.main;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.my.regrecord.recordlist.RegRecordActivity;
import com.garvevo.ui.service.idcardcharge.main.IdCardChargeMain;
import com.garvevo.ui.service.reg.orginfo.baidumap.OrgMapActivity;
import com.garvevo.ui.service.reg.orginfo.style.OrgStyleActivity;
import com.garvevo.ui.service.reg.stafflist.RegStaffListActivity;
import com.garvevo.ui.service.reportcheck.main.ReportCheckMainActivity;
import com.garvevo.ui.service.triage.bodychoose.TriageActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;

import java.math.BigDecimal;

import org.json.JSONObject;

/*
 *医院信息对应的事件处理类。
 */
public class EventActivity {
	/**
	 * Every handler reads state through this screen's m_initactivity and navigates with its go
	 * method, so it must be set before any event arrives.
	 */
	public OrgInfoActivity m_context = null;

	public EventActivity(OrgInfoActivity context) {
		m_context = context;
	}

	/**
	 * 控件点击事件
	 */
	public void onClick(View v) {
		JSONObject org_2;
		switch (v.getId()) {
		case R.id.regorginfo_iv_back:// 返回按钮
			m_context.finish();
			break;
		case R.id.regorginfo_rl_orgaddresslayout:// 医院地址导航
			CommonMethod.SystemOutLog("-----医院地址导航-----", null);
			// The map title is ORG_SHORT_NAME unless the key is missing or its string form is
			// "null" (a JSON null prints as "null"). In either of those cases ORG_NAME is used, so
			// {"ORG_NAME":"A","ORG_SHORT_NAME":null} gives "A". This branch calls opt without a
			// null check on org_2.
			org_2=m_context.m_initactivity.org_2;
			if (org_2.opt("ORG_SHORT_NAME") != null
					&& !(org_2.opt("ORG_SHORT_NAME") + "").equals("null")) {
				org_2=m_context.m_initactivity.org_2;
				com.garvevo.ui.service.reg.orginfo.baidumap.InitActivity.OrgName = org_2
						.opt("ORG_SHORT_NAME") + "";
			} else {
				org_2=m_context.m_initactivity.org_2;
				com.garvevo.ui.service.reg.orginfo.baidumap.InitActivity.OrgName = org_2
						.opt("ORG_NAME") + "";
			}
			m_context.go(OrgMapActivity.class);
			break;
		case R.id.regorginfo_rl_checkreportlayout:// 检查报告查询
			// Reports open only when HAS_CKLIST is present and its text is not "N", so "Y" or any
			// other value proceeds. ORG_CODE is passed by string concatenation, so a missing code
			// becomes "null".
			org_2=m_context.m_initactivity.org_2;
			if (org_2 == null || org_2.opt("HAS_CKLIST") == null
					|| (org_2.opt("HAS_CKLIST") + "").equals("N")) {
				Toast.makeText(m_context, "该医院暂未开通报告查询", Toast.LENGTH_SHORT)
						.show();
			} else {
				CommonMethod.SystemOutLog("-----报告查询-----", null);
				org_2=m_context.m_initactivity.org_2;
				com.garvevo.ui.service.reportcheck.main.InitActivity.m_orgcode=org_2
						.opt("ORG_CODE") + "";
				m_context.go(ReportCheckMainActivity.class);
			}
			break;
		case R.id.regorginfo_rl_degreelayout:// 满意度调查
			CommonMethod.SystemOutLog("-----满意度调查-----", null);
			// A user who is not logged in is sent to login. A logged-in user with an organization
			// that has ORG_ID reaches the record list with inway 0 and that orgid. A logged-in
			// user whose organization is null or lacks ORG_ID gets no response.
			if (ApplicationConfig.loginUser != null) {
				org_2=m_context.m_initactivity.org_2;
				if (org_2 != null && org_2.opt("ORG_ID") != null) {
					com.garvevo.ui.my.regrecord.recordlist.InitActivity.inway = 0;
					org_2=m_context.m_initactivity.org_2;
					com.garvevo.ui.my.regrecord.recordlist.InitActivity.orgid = org_2
							.opt("ORG_ID") + "";
					m_context.go(RegRecordActivity.class);
				}
			} else {
				m_context.go(UserLoginActivity.class);
			}
			break;
		case R.id.regorginfo_rl_idcardlayout:// 就诊卡充值
			// Card recharge opens only when ORG_ID, as a string, equals "108", and it requires
			// login; userid is reset to empty before the screen opens. The return skips the code
			// below. For other organizations, a logged-out user goes to login and a logged-in user
			// gets no response.
			org_2=m_context.m_initactivity.org_2;
			if (org_2 != null
					&& (org_2.opt("ORG_ID") + "").equals("108")) {// 仅此机构支持就诊卡充值
				CommonMethod.SystemOutLog("-----就诊卡充值-----", null);
				if (ApplicationConfig.loginUser != null) {
					com.garvevo.ui.service.idcardcharge.main.InitActivity.userid = "";
					m_context.go(IdCardChargeMain.class);
				} else {
					m_context.go(UserLoginActivity.class);
				}
				return;
			}
			CommonMethod.SystemOutLog("-----满意度调查-----", null);
			if (ApplicationConfig.loginUser != null) {
				org_2=m_context.m_initactivity.org_2;
				if (org_2 != null && org_2.opt("ORG_ID") != null) {

				}
			} else {
				m_context.go(UserLoginActivity.class);
			}
			break;
		case R.id.regorginfo_rl_reglayout:// 预约挂号
			CommonMethod.SystemOutLog("-----预约挂号-----", null);
			// The tag is "1" when the department tab is already selected, so this tap changes the
			// view only from the service tab.
			TextView deptitletext = (TextView) m_context
					.findViewById(R.id.regorginfo_tv_deptitle);
			if (deptitletext.getTag().equals("0")) {
				SetTabChangeShow(R.id.regorginfo_tv_deptitle);
				m_context.LayoutShowOrHide(R.id.regorginfo_ll_deplayout, true);
				m_context.LayoutShowOrHide(R.id.regorginfo_ll_servicelayout,
						false);
			}
			break;
		case R.id.regorginfo_iv_concern:// 关注
			if(ApplicationConfig.loginUser==null)
			{
				Toast.makeText(m_context, "请登录后再关注！", Toast.LENGTH_SHORT).show();
				m_context.go(UserLoginActivity.class);
				break;
			}
			// USER_ID is cast to Integer, so loginUser must hold it as an Integer. The value is
			// final so the anonymous threads below can capture it.
			final BigDecimal loginUserID = new BigDecimal(
					((Integer) ApplicationConfig.loginUser.get("USER_ID"))
							.intValue());
			
			if(m_context.m_initactivity.org_2==null)
			{
				Toast.makeText(m_context, "请选择关注的医生！", Toast.LENGTH_SHORT).show();
				break;
			}
			// m_iscollect picks the direction: if already followed, remove the follow (message
			// OrgInfo_DeleteConcern); otherwise add it (message OrgInfo_AddConcern). The handler is told only after the blocking
			// call returns.
			if (m_context.m_initactivity.m_iscollect) {
				CommonMethod.SystemOutLog("--移除关注--", null);
				// The loading dialog is shown on the UI thread before the blocking call starts on
				// the background thread.
				m_context.m_dataloading.show();
				new Thread() {
					public void run() {
						m_context.m_initactivity.DeleteConcern(loginUserID);
						m_context.m_initactivity.handler
								.sendEmptyMessage(ConstDefault.HandlerMessage.OrgInfo_DeleteConcern);
					}
				}.start();
			} else {
				CommonMethod.SystemOutLog("--加入关注--", null);
				m_context.m_dataloading.show();
				new Thread() {
					public void run() {
						m_context.m_initactivity.AddConcern(loginUserID);
						m_context.m_initactivity.handler
								.sendEmptyMessage(ConstDefault.HandlerMessage.OrgInfo_AddConcern);
					}
				}.start();
			}
			break;
		case R.id.regorginfo_rl_deptitlelayout:// 医院科室
			CommonMethod.SystemOutLog("-----医院科室-----", null);
			TextView deptitletext2 = (TextView) m_context
					.findViewById(R.id.regorginfo_tv_deptitle);
			if (deptitletext2.getTag().equals("0")) {
				SetTabChangeShow(R.id.regorginfo_tv_deptitle);
				m_context.LayoutShowOrHide(R.id.regorginfo_ll_deplayout, true);
				m_context.LayoutShowOrHide(R.id.regorginfo_ll_servicelayout,
						false);
			}
			break;
		case R.id.regorginfo_rl_servicetitlelayout:// 医院服务
			CommonMethod.SystemOutLog("-----医院服务-----", null);
			// This mirrors the department tab: it switches to services only when the service tab's
			// tag is still "0".
			TextView servicetitletext = (TextView) m_context
					.findViewById(R.id.regorginfo_tv_servicetitle);
			if (servicetitletext.getTag().equals("0")) {
				SetTabChangeShow(R.id.regorginfo_tv_servicetitle);
				m_context.LayoutShowOrHide(R.id.regorginfo_ll_deplayout, false);
				m_context.LayoutShowOrHide(R.id.regorginfo_ll_servicelayout,
						true);
			}
			break;
		case R.id.regorginfo_rl_triagelayout:// 智能导诊
			CommonMethod.SystemOutLog("-----智能导诊-----", null);
			// Triage and the style page receive the whole organization object rather than one
			// field, even if it is null.
			org_2=m_context.m_initactivity.org_2;
			com.garvevo.ui.service.triage.bodychoose.InitActivity.m_org = org_2;
			m_context.go(TriageActivity.class);
			break;
		case R.id.regorginfo_tv_style:// 医院风采
			CommonMethod.SystemOutLog("-----医院风采-----", null);
			org_2=m_context.m_initactivity.org_2;
			com.garvevo.ui.service.reg.orginfo.style.InitActivity.org = org_2;
			m_context.go(OrgStyleActivity.class);
			break;
		}
	}

	/**
	 * ListView 点击事件
	 * */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		JSONObject org_2;
		switch (parent.getId()) {
		case R.id.regorginfo_lv_departmentlistview:
			// The tapped row's position indexes departmentList directly. The department and the
			// current organization both go to the staff list.
			com.garvevo.ui.service.reg.stafflist.InitActivity.m_dep = (JSONObject) m_context.m_initactivity.departmentList
					.opt(position);
			org_2=m_context.m_initactivity.org_2;
			com.garvevo.ui.service.reg.stafflist.InitActivity.m_org = org_2;
			m_context.go(RegStaffListActivity.class);
			break;

		case R.id.regorginfo_lv_divisionlistview:// 科室分类列表
			// currentpos is stored and the adapter notified on the UI thread first, so the
			// highlighted division changes at once. The thread later reads currentpos again rather
			// than the tapped position, so a second tap before it runs changes which division is
			// loaded.
			m_context.m_initactivity.currentpos = position;
			m_context.m_initactivity.oidladater.notifyDataSetChanged();
			new Thread() {
				public void run() {
					// DEP_ID is turned into a string by concatenation; a missing key gives "null".
					// Message OrgInfo_UpdateDepartment is sent after the department list has been updated.
					m_context.m_initactivity.UpdateDepartment(""
							+ ((JSONObject) m_context.m_initactivity.divisionList
									.opt(m_context.m_initactivity.currentpos))
									.opt("DEP_ID"));
					m_context.m_initactivity.handler
							.sendEmptyMessage(ConstDefault.HandlerMessage.OrgInfo_UpdateDepartment);
				}
			}.start();
			break;
		}
	}

	/**
	 * The return value tells the caller whether the key was consumed; MENU is consumed without any
	 * action.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:

			break;
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			break;
		default:
			return false;
		}
		// Returning true consumes BACK and MENU; other keys return false above.
		return true;
	}

	/**
	 * 设置Tab布局的切换效果
	 * */
	public void SetTabChangeShow(int checkid) {
		// arrayid and arrayline are parallel, so index i of each belongs to the same tab. The
		// matching tab gets blue text and underline (53,138,229) and tag "1". The other gets dark
		// grey text, a light grey line and tag "0". If checkid is in neither array, both tabs are
		// reset to "0".
		int[] arrayid = { R.id.regorginfo_tv_deptitle,
				R.id.regorginfo_tv_servicetitle };
		int[] arrayline = { R.id.regorginfo_v_deptitleline,
				R.id.regorginfo_v_servicetitleline };
		for (int i = 0; i < arrayid.length; i++) {
			if (arrayid[i] == checkid) {
				TextView checktext = (TextView) m_context.findViewById(arrayid[i]);
				checktext.setTextColor(Color.rgb(53, 138, 229));
				checktext.setTag("1");
				View checkline = (View) m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(53, 138, 229));
			} else {
				TextView othertext = (TextView) m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(51, 51, 51));
				othertext.setTag("0");
				View checkline = (View) m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
}
