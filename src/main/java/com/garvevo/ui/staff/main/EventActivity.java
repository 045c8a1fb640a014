/*
 * Drives the staff detail screen. Taps on the four service entries, the follow icon, duty slots,
 * circle posts and floating shortcuts either toggle panels of the StaffActivity through
 * LayoutShowOrHide or start a server query. Queries chain through message codes: the picture entry
 * runs the custom-order query, then possibly the chat-account lookup and a RongIM conversation;
 * the phone entry runs the relation query, then possibly the call-period query; the registration
 * entry may load the organisation before the duty query; the picture purchase button runs the
 * clinic relation check. The StaffActivity loading dialog is shown before each query, left up
 * while a chain continues, and dismissed by the branch that ends it. Duty choices made from slot
 * buttons, duty rows and period rows end on the registration user-info screen or the login screen.
 */
package com.garvevo.ui.staff.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.control.Friend;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.medicalcircle.MedicalCircleMainActivity;
import com.garvevo.ui.reward.main.RewardMainActivity;
import com.garvevo.ui.service.healthyservice.healthreminder.HealthReminderActivity;
import com.garvevo.ui.service.reg.userinfo.UserInfoActivity;
import com.garvevo.ui.staff.afterreport.main.AfterReportMainActivity;
import com.garvevo.ui.staff.evaluatelist.StaffEvaluateListActivity;
import com.garvevo.ui.staff.phonecall.detail.PhoneCallDetailActivity;
import com.garvevo.ui.staff.phonecall.pay.PhoneCallPayActivity;
import com.garvevo.ui.staff.picture.pay.PicturePayActivity;
import com.garvevo.ui.staff.picture.payfree.PicturePayFreeActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click, list-item and key dispatcher for StaffActivity. Network calls run on plain worker threads
 * that store their outcome in the public fields below and then post a message code. The handler
 * reads those fields back, so each field must be written before its code is sent. Codes Staff_AddConcern,
 * Staff_DeleteConcern, Staff_UpdateDuty and Staff_UpdateDutyPeriod go to the InitActivity handler instead and are not handled here. Most
 * navigation hands data over through static fields of the target screen's InitActivity, and those
 * fields are set before go() is called.
 */
public class EventActivity {

	public PopupWindow popupwindowcomment;
	/**
	 * Owning screen. Every view lookup, panel toggle, toast, loading dialog and go() call goes
	 * through it. Its m_initactivity supplies the duty list, the period views, the price labels
	 * and the second handler used for follow and duty messages.
	 */
	public StaffActivity m_context = null;
	
	/**
	 * Written by UpdatePictureMcDZ and read when Staff_UpdatePictureMcDZ arrives. A null reply or unparsable text
	 * clears the result and leaves a failure text in picturemcdzinfo.
	 */
	public String picturemcdzresult = null;
	/**
	 * Toast text for a failed click-triggered query. Each call starts it as the network-error
	 * text. Only a parsed reply whose result is not success replaces it with the server's info
	 * value.
	 */
	public String picturemcdzinfo = null;
	public int picturemcdzcount = 0;
	/**
	 * Custom-order entries from the click-triggered query. The message branch scans them for
	 * IS_CONSULT "Y", and the chat success callback later reads element choosemcdznum from this
	 * same array, so the array has to stay in place until that callback has run.
	 */
	public org.json.JSONArray picturemcdzList = null;
	/**
	 * Index into picturemcdzList of the first entry with IS_CONSULT "Y". It is chosen in Staff_UpdatePictureMcDZ and
	 * read in Staff_UpdateYtxStaffAcct once the chat connection succeeds.
	 */
	public int choosemcdznum = 0;
	
	/**
	 * Kept apart from the fields above, so the initial query read by Staff_UpdatePictureMcDZInit and a click-triggered
	 * query read by Staff_UpdatePictureMcDZ never overwrite each other.
	 */
	public String picturemcdzresultinit = null;
	public String picturemcdzinfoinit = null;
	public int picturemcdzcountinit = 0;
	/**
	 * Entries from the initial query. Staff_UpdatePictureMcDZInit looks here for an IS_CONSULT "Y"
	 * entry, and finding one only relabels the price text.
	 */
	public org.json.JSONArray picturemcdzListinit = null;
	
	/**
	 * Filled by UpdateExpertUserRel and read by Staff_UpdateExpertUserRel.
	 */
	public String phonecallresult = null;
	/**
	 * Shown as a toast when the relation query reports failure; it is not cleared between calls.
	 */
	public String phonecallinfo = null;
	public int phonecallcount = 0;
	public org.json.JSONArray phonecallList = null;
	
	public String etyperesult = null;
	public String etypeinfo = null;
	public org.json.JSONArray etypeList = null;
	
	public String insertresult = null;
	public String insertinfo = null;
	
	/**
	 * Filled by UpdateTokenId and read by Staff_UpdateYtxStaffAcct. ytxstaffuserid is the conversation partner for the
	 * staff member.
	 */
	public String ytxstaffacctresult = null;
	/**
	 * Toast text when the chat-account lookup fails. The lookup writes it only for a parsed reply
	 * that is not success.
	 */
	public String ytxstaffacctinfo = null;
	public String ytxstaffuserid = null;
	public String ytxstafftoken = null;
	
	public String ytxcallresult = null;
	public String ytxcallinfo = null;
	
	public String type_id = null;
	public String ratingnumber = null;
	public String ratingnumber2 = null;
	public String mark = null;
	
	/**
	 * Filled by UpdateOrg and read by Staff_UpdateOrg.
	 */
	public String orglistresult = null;
	public String orglistinfo = null;
	public Integer orglistcount = null;
	/**
	 * The first element becomes InitActivity.m_org. orglistcount is a boxed Integer, so an absent
	 * orgCount leaves it null without an unboxing error, unlike the int counters above.
	 */
	public org.json.JSONArray orglist = null;
	
	/**
	 * result, info and callPeriodList are filled by UpdatePhoneCallPeriodList and read by Staff_UpdateCallPeriod.
	 */
	public String result = null;
	public String info = null;
	
	/**
	 * Each element carries WEEKLY, BEGIN_TIME and END_TIME, and SetCallPeriod turns them into one
	 * text per weekday.
	 */
	public org.json.JSONArray callPeriodList = null;

	/**
	 * Date text built by GetRegDate for the chosen duty. It is copied to the user-info screen as
	 * dutystr and shown as the period popup title. A period row tap reuses whatever the last duty
	 * choice left here, so GetRegDate must have run for a duty before its periods can be picked.
	 */
	public String dateStr = "";
	
	/**
	 * Filled by UpdateClinic and read by Staff_UpdateClinic.
	 */
	public String clinicresult = null;
	public String clinicinfo = null;
	/**
	 * Clinic relation entries from UpdateClinic. Staff_UpdateClinic scans their STATUS, and an
	 * entry with "2" stops the picture purchase with a toast.
	 */
	public org.json.JSONArray cliniclist = null;
	
	/**
	 * Only stores the screen reference; no query starts until a tap, row tap or key reaches this
	 * object.
	 */
	public EventActivity(StaffActivity context) {
		this.m_context = context;
	}
	
	/**
	 * Dispatches on the tapped view's id. Ids in one group fall through to a shared body, so a
	 * view added to a case list takes on that group's behaviour with no further code.
	 */
	public void onClick(View v) {
		int vid = v.getId();
		switch (vid) {
		//返回按钮
		case R.id.staff_iv_back: 
			// Each press closes only the topmost visible overlay, checked in the order stopped
			// notice, no-slots notice, period popup, duty popup. The screen finishes only when
			// none of the four is visible. Example: with both the duty popup and the no-slots
			// notice up, the first press closes the notice and the second closes the duty popup.
			if (this.m_context.findViewById(R.id.staff_rl_hasstoppopwindowlayout).getVisibility() == View.VISIBLE) {
				this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, false);
			} else if (this.m_context.findViewById(R.id.staff_rl_noregnumpopwindowlayout).getVisibility() == View.VISIBLE) {
				this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, false);
			} else if (this.m_context.findViewById(R.id.staff_rl_dutyperiodpopwindowlayout).getVisibility() == View.VISIBLE) {
				this.m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
			} else if (this.m_context.findViewById(R.id.staff_rl_dutypopwindowlayout).getVisibility() == View.VISIBLE) {
				this.m_context.LayoutShowOrHide(R.id.staff_rl_dutypopwindowlayout, false);
			} else {
				this.m_context.finish();
			}
			break;
		//关注
		case R.id.staff_iv_concern:
			// The follow toggle needs both a logged-in user and a selected staff member. Login is
			// checked first, so an anonymous user is sent to login even when no staff member is
			// selected.
			CommonMethod.SystemOutLog("-----关注-----", null);
			if (ApplicationConfig.loginUser != null) {
				// The user id is read once into a final BigDecimal before the thread starts,
				// because the anonymous thread may only capture effectively final locals.
				final BigDecimal loginUserID = new java.math.BigDecimal((Integer)ApplicationConfig.loginUser.get("USER_ID"));
				if (InitActivity.m_staff != null) {
					ImageView staff_iv_concern = (ImageView)this.m_context.findViewById(R.id.staff_iv_concern);
					// m_iscollect decides the direction: currently followed means remove,
					// otherwise add. The result code, Staff_DeleteConcern for removal and Staff_AddConcern for adding, is
					// handled by the InitActivity handler.
					if (this.m_context.m_initactivity.m_iscollect) { // 移除关注
						CommonMethod.SystemOutLog("--移除关注--", null);
						this.m_context.m_dataloading.show();
						// DeleteConcern blocks on the network, so it runs on the worker thread.
						// The message is sent only after it returns, which lets the receiving
						// handler read the outcome it left behind.
						new Thread() {
							public void run() {
								m_context.m_initactivity.DeleteConcern(loginUserID);
								m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_DeleteConcern);
							}
						}.start();
					} else { // 加入关注
						CommonMethod.SystemOutLog("--加入关注--", null);
						this.m_context.m_dataloading.show();
						// Same shape as removal: AddConcern runs first, then Staff_AddConcern is
						// posted, both on the worker thread.
						new Thread () {
							public void run() {
								m_context.m_initactivity.AddConcern(loginUserID);
								m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_AddConcern);
							}
						}.start();
					}
				} else {
					Toast.makeText(m_context, "请选择关注的医生！", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(m_context, "请登录后再关注！", Toast.LENGTH_SHORT).show();
				// Login comes before any concern request; nothing is sent for an anonymous user.
				m_context.go(UserLoginActivity.class);
			}
			break;
		//家庭医生详情返回
		case  R.id.staff_iv_homedoctordetailtitleback: 
		//电话问诊详情返回
		case R.id.staff_iv_phonecalldetailtitleback: 
		//图文问诊详情返回
		case R.id.staff_iv_picturedetailtitleback: 
		//预约挂号详情返回
		case R.id.staff_iv_regdetailtitleback: 
			// Shared return path from any detail panel. The main function list comes back and all
			// four details and all three bottom bars are hidden, so no purchase bar stays on top
			// of the list.
			CommonMethod.SystemOutLog("-----返回主功能页面-----", null);
			this.m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, true);
			
			this.m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
			
			this.m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
			break;
		//家庭医生功能
		case R.id.staff_rl_homedoctormainlayout: 
		//图文问诊详情家庭医生功能
		case R.id.staff_iv_picturedetailhomedoctorimg: 
		//电话问诊详情家庭医生功能
		case R.id.staff_iv_phonecalldetailhomedoctorimg:
		//预约挂号详情家庭医生功能
		case R.id.staff_iv_regdetailhomedoctorimg:
			// The homedoctor detail opens without a query, login check or status label check,
			// unlike the other three entries, which all depend on server data.
			CommonMethod.SystemOutLog("-----家庭医生-----", null);
			this.m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, false);
			
			this.m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, true);
			
			this.m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
			break;
		//图文医生功能
		case R.id.staff_rl_picturemainlayout:
		//家庭医生详情图文功能
		case R.id.staff_iv_homedoctordetailpictureimg:
		//电话问诊详情图文医生功能
		case R.id.staff_iv_phonecalldetailpictureimg:
		//预约挂号详情图文医生功能
		case R.id.staff_iv_regdetailpictureimg:
			CommonMethod.SystemOutLog("-----图文咨询-----", null);
			
			// The main-page status label is the only signal read on this path. It is trimmed
			// before the compare, so padding around the not-open text still takes the no-data
			// path.
			TextView staff_tv_picturemaincontent = (TextView)this.m_context.findViewById(R.id.staff_tv_picturemaincontent);
			
			//暂未开通
			if (staff_tv_picturemaincontent.getText().toString().trim().equals("暂未开通")) {
				// Not-open path: the picture detail appears with its no-data panel and every
				// bottom bar hidden, so no purchase button is reachable and no query is sent.
				this.m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, false);
				
				this.m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
				this.m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, true);
				this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
				this.m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
				
				this.m_context.LayoutShowOrHide(R.id.staff_ll_picturedetailhasdatalayout, false);
				this.m_context.LayoutShowOrHide(R.id.staff_ll_picturedetailnodatalayout, true);
				
				this.m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
				this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
				this.m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
			} else {
				//登录
				if (ApplicationConfig.loginUser != null) {
					// The loading dialog is shown only if it is not already up, since one request
					// can chain into another. The Staff_UpdatePictureMcDZ path dismisses it.
					if (!this.m_context.m_dataloading.isShowing()) {
						this.m_context.m_dataloading.show();
					}
					// The reply lands in this class's handler under Staff_UpdatePictureMcDZ, which
					// either starts the chat-account lookup or builds the detail with the purchase
					// bar.
					new Thread() {
						public void run() {
							UpdatePictureMcDZ();
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdatePictureMcDZ);
						}
					}.start();
				//没有登录
				} else {
					// An anonymous user gets a toast and the login screen; no query is sent and
					// the panels stay as they were.
					Toast.makeText(this.m_context, "请登录后再进行咨询！", Toast.LENGTH_SHORT).show();
					this.m_context.go(UserLoginActivity.class);
				}
			}
			
			break;
		//电话功能
		case R.id.staff_rl_phonecallmainlayout: 
		//家庭医生详情电话功能
		case R.id.staff_iv_homedoctordetailphonecallimg: 
		//图文问诊详情电话功能
		case R.id.staff_iv_picturedetailphonecallimg: 
		//预约挂号详情电话功能
		case R.id.staff_iv_regdetailphonecallimg: 
			// Same rules as the picture entry. The not-open label leads straight to the no-data
			// panel; otherwise a logged-in user triggers the relationship query answered by Staff_UpdateExpertUserRel.
			CommonMethod.SystemOutLog("-----电话咨询-----", null);
			
			TextView staff_tv_phonecallmaincontent = (TextView)this.m_context.findViewById(R.id.staff_tv_phonecallmaincontent);
			
			//暂未开通
			if (staff_tv_phonecallmaincontent.getText().toString().trim().equals("暂未开通")) {
				// Not-open path for the phone entry: the phone detail shows its no-data panel, all
				// bottom bars are hidden, and no query is sent.
				this.m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, false);
				
				this.m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
				this.m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
				this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, true);
				this.m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
				
				this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecalldetailhasdatalayout, false);
				this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecalldetailnodatalayout, true);
				
				this.m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
				this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
				this.m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
			} else {
				if (ApplicationConfig.loginUser != null) {
					if (!this.m_context.m_dataloading.isShowing()) {
						this.m_context.m_dataloading.show();
					}
					// UpdateExpertUserRel blocks, so it runs here, and Staff_UpdateExpertUserRel
					// is posted only after it returns.
					new Thread() {
						public void run() {
							UpdateExpertUserRel();
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateExpertUserRel);
						}
					}.start();
				} else {
					Toast.makeText(this.m_context, "请登录后再进行咨询！", Toast.LENGTH_SHORT).show();
					this.m_context.go(UserLoginActivity.class);
				}
			}
			
			break;
		//预约挂号功能
		case R.id.staff_rl_regmainlayout:
		//家庭医生详情挂号功能
		case R.id.staff_iv_homedoctordetailregimg:
		//电话问诊详情挂号功能
		case R.id.staff_iv_phonecalldetailregimg:
		//图文问诊详情挂号功能
		case R.id.staff_iv_picturedetailregimg:
			// Both branches end in UpdateDuty and Staff_UpdateDuty on the InitActivity handler. Without a
			// known organisation, the organisation is fetched first; Staff_UpdateOrg stores the first result
			// in m_org and then starts the same duty query. Relies on m_staff being set.
			CommonMethod.SystemOutLog("-----预约挂号-----", null);
			if (InitActivity.m_org != null) {
				//切换布局之前检测一下是否有号源数据
				if (!this.m_context.m_dataloading.isShowing()) {
					this.m_context.m_dataloading.show();
				}
				new Thread() {
					public void run() {
						// STAFF_NAME is joined with an empty string, so the duty query always
						// receives text; an absent name is sent as the four letters null.
						m_context.m_initactivity.UpdateDuty(InitActivity.m_staff.opt("STAFF_NAME") + "");
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateDuty);
					}
				}.start();
			} else {
				if (!this.m_context.m_dataloading.isShowing()) {
					this.m_context.m_dataloading.show();
				}
				new Thread() {
					public void run() {
						// UpdateOrg fills the orglist fields read by this class's handler. That
						// handler caches the first organisation and then starts the same duty
						// query as the branch above.
						UpdateOrg();
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateOrg);
					}
				}.start();
			}
			break;
		//图文问诊立即购买按钮
		case R.id.staff_bu_picturebottom:
			// Asks the clinic service whether this user already has a relation with the staff
			// member before any purchase screen opens. Staff_UpdateClinic then decides between paid, free and
			// refusal. loginUser is read here without a null check, so a logged-in user is
			// assumed.
			CommonMethod.SystemOutLog("-----图文咨询订购按钮-----", null);
			if (!this.m_context.m_dataloading.isShowing()) {
				this.m_context.m_dataloading.show();
			}
			new Thread(){
				public void run(){
					// Both ids are turned into text by concatenation before the call; UpdateClinic
					// sends them as userId and staffUserId.
					UpdateClinic(""+ApplicationConfig.loginUser.get("USER_ID"),InitActivity.m_staff.opt("USER_ID")+"");
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateClinic);
				}
			}.start();
			break;
		//电话问诊立即购买按钮
		case R.id.staff_bu_phonecallbottom: 
			CommonMethod.SystemOutLog("-----电话订购按钮-----", null);
			// The phone purchase screen receives the staff object directly through its static
			// field; this button runs no relation or period query of its own.
			com.garvevo.ui.staff.phonecall.pay.InitActivity.m_staff = InitActivity.m_staff;
			this.m_context.go(PhoneCallPayActivity.class);
			break;
		
		//预约挂号时间表背景按钮
		case R.id.staff_rl_dutypopwindowbglayout: 
		//预约挂号时间表关闭按钮
		case R.id.staff_iv_dutypopwindowclose:
			// The dimmed background and the close icon both dismiss the duty popup; neither
			// changes dutypos or dutylist.
			this.m_context.LayoutShowOrHide(R.id.staff_rl_dutypopwindowlayout, false);
			break;
		
		//放号时间表背景按钮
		case R.id.staff_rl_dutyperiodpopwindowbglayout: 
		//放号时间表关闭按钮
		case R.id.staff_iv_dutyperiodpopwindowclose: 
			// Same pair of dismiss targets for the period popup. dateStr and dutypos stay as the
			// last duty choice left them.
			this.m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
			break;
		//暂停放号确定
		case R.id.staff_rl_hasstoppopwindowbglayout: 
		// The stopped notice is a plain overlay; confirming it or tapping outside only hides it.
		case R.id.staff_tv_hasstoppopwindowsure:
			this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, false);
			break;
		//暂无号源确定
		case R.id.staff_rl_noregnumpopwindowbglayout: 
		// The no-slots notice behaves the same way: either target only hides it.
		case R.id.staff_tv_noregnumpopwindowsure:
			this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, false);
			break;
		
		//小余4放号第一个按钮
		case R.id.staff_rl_lowequalfouronelayout: 
			// The eight slot buttons below and the duty list rows follow one rule set; only the
			// dutylist index differs (0 to 3). opt returns null past the end, so a button with no
			// duty behind it does nothing. HAS_STOP "Y" shows the suspended notice. REG_NUM_REMAIN
			// at or below 0 shows the no-slots notice, while a missing count, or one that is not a
			// number, is treated as available.
			CommonMethod.SystemOutLog("-----小余等于4布局第一个-----", null);
			JSONObject lowequalfourduty1 = (JSONObject)this.m_context.m_initactivity.dutylist.opt(0);
			if (lowequalfourduty1 != null) {
				// Example: a duty {HAS_STOP:"N", REG_NUM_REMAIN:3} passes both checks and is
				// selected; {HAS_STOP:"Y"} opens the stopped notice whatever its count;
				// {REG_NUM_REMAIN:0} opens the no-slots notice. HAS_STOP is compared as text, so
				// only exactly Y stops the duty.
				if (lowequalfourduty1.opt("HAS_STOP") != null && (lowequalfourduty1.opt("HAS_STOP")+"").equals("Y")) {
					this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, true);
				} else {
					if ((lowequalfourduty1.optInt("REG_NUM_REMAIN", 1) <= 0)) {
						this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, true);
					} else {
						// dutypos is set before anything else on the selection path, because the
						// period row handler reads dutylist at this index when it hands the duty
						// to the user-info screen.
						this.m_context.m_initactivity.dutypos = 0;
						//选择按钮
						CommonMethod.SystemOutLog("------排班列表-----", null);
						
						// HAS_FSD is compared as text after concatenation, so a numeric 0 and the
						// string "0" both match. Value 0 goes straight to the user-info screen, 1
						// or 2 load periods first, and 99 does nothing. An absent value becomes
						// the text null and matches none, so the tap has no visible effect.
						// InitActivity.m_org must already be set here.
						if ("0".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							// GetRegDate rebuilds dateStr for index 0 before dutystr is copied.
							// Reversing the two would hand over the previous duty's date text.
							GetRegDate(0);
							if (ApplicationConfig.loginUser != null) {
								// duty is read again from dutylist at the same index, so it is the
								// same object as lowequalfourduty1.
								com.garvevo.ui.service.reg.userinfo.InitActivity.duty = (JSONObject)this.m_context.m_initactivity.dutylist.opt(0);
								com.garvevo.ui.service.reg.userinfo.InitActivity.dutystr = dateStr;
								com.garvevo.ui.service.reg.userinfo.InitActivity.staff = InitActivity.m_staff;
								com.garvevo.ui.service.reg.userinfo.InitActivity.org_2 = InitActivity.m_org;
								// Before leaving, the screen is reset to the main function list
								// with every detail panel, bottom bar, duty layout and popup
								// hidden, so coming back from the user-info screen shows the plain
								// list.
								this.m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, true);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutypopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, false);
								
								com.garvevo.ui.service.reg.userinfo.InitActivity.notes = true;
								this.m_context.go(UserInfoActivity.class);
							} else {
								// Without login, none of the user-info statics are assigned. The
								// user goes to login, and the chosen duty is kept only in dutypos.
								this.m_context.go(UserLoginActivity.class);
							}
						} else if ("1".equals(InitActivity.m_org.opt("HAS_FSD") + "") || "2".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							GetRegDate(0);
							// The period popup title shows the same date text. UpdateDutyPeriod
							// runs with this duty's DUTY_ID, and Staff_UpdateDutyPeriod on the InitActivity handler
							// continues from there.
							this.m_context.m_initactivity.m_periodtitle.setText(dateStr);
							if (!this.m_context.m_dataloading.isShowing()) {
								this.m_context.m_dataloading.show();
							}
							new Thread() {
								public void run() {
									// The thread captures the local duty object and reads DUTY_ID
									// when it runs; the id is sent as text.
									m_context.m_initactivity.UpdateDutyPeriod(lowequalfourduty1.opt("DUTY_ID")+"");
									m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateDutyPeriod);
								}
							}.start();
						} else if ("99".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
						}
					}
				}
			}
			break;
		//小余等于4放号第二个按钮
		case R.id.staff_rl_lowequalfourtwolayout: 
			CommonMethod.SystemOutLog("-----小余等于4布局第二个-----", null);
			// Second slot. Index 1 appears in the opt call, in dutypos, in both GetRegDate calls
			// and in the duty copy, and all of them must change together when this case is edited.
			JSONObject lowequalfourduty2 = (JSONObject)this.m_context.m_initactivity.dutylist.opt(1);
			if (lowequalfourduty2 != null) {
				if (lowequalfourduty2.opt("HAS_STOP") != null && (lowequalfourduty2.opt("HAS_STOP")+"").equals("Y")) {
					this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, true);
				} else {
					if ((lowequalfourduty2.optInt("REG_NUM_REMAIN", 1) <= 0)) {
						this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, true);
					} else {
						// dutypos 1 is what the period row handler reads back if a period of this
						// duty is tapped later.
						this.m_context.m_initactivity.dutypos = 1;
						//选择按钮
						CommonMethod.SystemOutLog("------排班列表-----", null);
						if ("0".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							// GetRegDate runs in both the 0 branch and the 1-or-2 branch, so
							// dateStr always matches the duty whose screen or popup opens next.
							GetRegDate(1);
							if (ApplicationConfig.loginUser != null) {
								com.garvevo.ui.service.reg.userinfo.InitActivity.duty = (JSONObject)this.m_context.m_initactivity.dutylist.opt(1);
								com.garvevo.ui.service.reg.userinfo.InitActivity.dutystr = dateStr;
								com.garvevo.ui.service.reg.userinfo.InitActivity.staff = InitActivity.m_staff;
								com.garvevo.ui.service.reg.userinfo.InitActivity.org_2 = InitActivity.m_org;
								this.m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, true);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutypopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, false);
								
								com.garvevo.ui.service.reg.userinfo.InitActivity.notes = true;
								this.m_context.go(UserInfoActivity.class);
							} else {
								this.m_context.go(UserLoginActivity.class);
							}
						} else if ("1".equals(InitActivity.m_org.opt("HAS_FSD") + "") || "2".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							GetRegDate(1);
							// The period popup title is set on the main thread before the query
							// starts, so it shows this duty's date even while periods are loading.
							this.m_context.m_initactivity.m_periodtitle.setText(dateStr);
							if (!this.m_context.m_dataloading.isShowing()) {
								this.m_context.m_dataloading.show();
							}
							new Thread() {
								public void run() {
									// lowequalfourduty2 is captured by the thread, and its DUTY_ID
									// selects the periods.
									m_context.m_initactivity.UpdateDutyPeriod(lowequalfourduty2.opt("DUTY_ID")+"");
									m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateDutyPeriod);
								}
							}.start();
						} else if ("99".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
						}
					}
				}
			}
			break;
		//小余等于4放号第三个按钮
		case R.id.staff_rl_lowequalfourthreelayout: 
			CommonMethod.SystemOutLog("-----小余等于4布局第三个-----", null);
			// Third slot, index 2. When dutylist holds two or fewer duties, opt(2) is null and the
			// tap is ignored.
			JSONObject lowequalfourduty3 = (JSONObject)this.m_context.m_initactivity.dutylist.opt(2);
			if (lowequalfourduty3 != null) {
				if (lowequalfourduty3.opt("HAS_STOP") != null && (lowequalfourduty3.opt("HAS_STOP")+"").equals("Y")) {
					this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, true);
				} else {
					if ((lowequalfourduty3.optInt("REG_NUM_REMAIN", 1) <= 0)) {
						this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, true);
					} else {
						// Recorded so that a period tap in the popup opened below resolves back to
						// the third duty.
						this.m_context.m_initactivity.dutypos = 2;
						//选择按钮
						CommonMethod.SystemOutLog("------排班列表-----", null);
						
						if ("0".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							GetRegDate(2);
							if (ApplicationConfig.loginUser != null) {
								com.garvevo.ui.service.reg.userinfo.InitActivity.duty = (JSONObject)this.m_context.m_initactivity.dutylist.opt(2);
								com.garvevo.ui.service.reg.userinfo.InitActivity.dutystr = dateStr;
								com.garvevo.ui.service.reg.userinfo.InitActivity.staff = InitActivity.m_staff;
								com.garvevo.ui.service.reg.userinfo.InitActivity.org_2 = InitActivity.m_org;
								this.m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, true);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutypopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, false);
								
								com.garvevo.ui.service.reg.userinfo.InitActivity.notes = true;
								this.m_context.go(UserInfoActivity.class);
							} else {
								this.m_context.go(UserLoginActivity.class);
							}
						} else if ("1".equals(InitActivity.m_org.opt("HAS_FSD") + "") || "2".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							GetRegDate(2);
							this.m_context.m_initactivity.m_periodtitle.setText(dateStr);
							if (!this.m_context.m_dataloading.isShowing()) {
								this.m_context.m_dataloading.show();
							}
							new Thread() {
								public void run() {
									// The thread reads DUTY_ID from the captured third duty, not
									// from dutylist, so a list replaced in the meantime does not
									// change the id sent.
									m_context.m_initactivity.UpdateDutyPeriod(lowequalfourduty3.opt("DUTY_ID")+"");
									m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateDutyPeriod);
								}
							}.start();
						} else if ("99".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
						}
					}
				}
			}
			break;
		//小余等于4放号第四个按钮
		case R.id.staff_rl_lowequalfourfourlayout: 
			CommonMethod.SystemOutLog("-----小余等于4布局第四个-----", null);
			// Fourth slot, index 3. With three or fewer duties opt(3) is null and nothing happens.
			JSONObject lowequalfourduty4 = (JSONObject)this.m_context.m_initactivity.dutylist.opt(3);
			if (lowequalfourduty4 != null) {
				if (lowequalfourduty4.opt("HAS_STOP") != null && (lowequalfourduty4.opt("HAS_STOP")+"").equals("Y")) {
					this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, true);
				} else {
					if ((lowequalfourduty4.optInt("REG_NUM_REMAIN", 1) <= 0)) {
						this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, true);
					} else {
						// dutypos 3 stays set even if the user is sent to login instead of the
						// user-info screen.
						this.m_context.m_initactivity.dutypos = 3;
						//选择按钮
						CommonMethod.SystemOutLog("------排班列表-----", null);
						
						if ("0".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							GetRegDate(3);
							if (ApplicationConfig.loginUser != null) {
								com.garvevo.ui.service.reg.userinfo.InitActivity.duty = (JSONObject)this.m_context.m_initactivity.dutylist.opt(3);
								com.garvevo.ui.service.reg.userinfo.InitActivity.dutystr = dateStr;
								com.garvevo.ui.service.reg.userinfo.InitActivity.staff = InitActivity.m_staff;
								com.garvevo.ui.service.reg.userinfo.InitActivity.org_2 = InitActivity.m_org;
								this.m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, true);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutypopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, false);
								
								com.garvevo.ui.service.reg.userinfo.InitActivity.notes = true;
								this.m_context.go(UserInfoActivity.class);
							} else {
								this.m_context.go(UserLoginActivity.class);
							}
						} else if ("1".equals(InitActivity.m_org.opt("HAS_FSD") + "") || "2".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							GetRegDate(3);
							this.m_context.m_initactivity.m_periodtitle.setText(dateStr);
							if (!this.m_context.m_dataloading.isShowing()) {
								this.m_context.m_dataloading.show();
							}
							new Thread() {
								public void run() {
									// The period query for the fourth duty posts to the
									// InitActivity handler, which continues the period flow.
									m_context.m_initactivity.UpdateDutyPeriod(lowequalfourduty4.opt("DUTY_ID")+"");
									m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateDutyPeriod);
								}
							}.start();
						} else if ("99".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
						}
					}
				}
			}
			break;
		//大余4放号第一个按钮
		case R.id.staff_rl_morefouronelayout: 
			CommonMethod.SystemOutLog("-----大于4布局第一个-----", null);
			// The morefour buttons map to the same dutylist indexes 0 to 3 as the lowequalfour
			// buttons, so either layout selects the same duty for the same position.
			JSONObject morefourduty1 = (JSONObject)this.m_context.m_initactivity.dutylist.opt(0);
			if (morefourduty1 != null) {
				if (morefourduty1.opt("HAS_STOP") != null && (morefourduty1.opt("HAS_STOP")+"").equals("Y")) {
					this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, true);
				} else {
					if ((morefourduty1.optInt("REG_NUM_REMAIN", 1) <= 0)) {
						this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, true);
					} else {
						// Same index 0 as the first lowequalfour button, so both paths leave
						// identical dutypos and dateStr values.
						this.m_context.m_initactivity.dutypos = 0;
						//选择按钮
						CommonMethod.SystemOutLog("------排班列表-----", null);
						
						if ("0".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							GetRegDate(0);
							if (ApplicationConfig.loginUser != null) {
								com.garvevo.ui.service.reg.userinfo.InitActivity.duty = (JSONObject)this.m_context.m_initactivity.dutylist.opt(0);
								com.garvevo.ui.service.reg.userinfo.InitActivity.dutystr = dateStr;
								com.garvevo.ui.service.reg.userinfo.InitActivity.staff = InitActivity.m_staff;
								com.garvevo.ui.service.reg.userinfo.InitActivity.org_2 = InitActivity.m_org;
								this.m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, true);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutypopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, false);
								
								com.garvevo.ui.service.reg.userinfo.InitActivity.notes = true;
								this.m_context.go(UserInfoActivity.class);
							} else {
								this.m_context.go(UserLoginActivity.class);
							}
						} else if ("1".equals(InitActivity.m_org.opt("HAS_FSD") + "") || "2".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							GetRegDate(0);
							this.m_context.m_initactivity.m_periodtitle.setText(dateStr);
							if (!this.m_context.m_dataloading.isShowing()) {
								this.m_context.m_dataloading.show();
							}
							new Thread() {
								public void run() {
									// morefourduty1 is captured by the thread; its DUTY_ID is sent
									// as text.
									m_context.m_initactivity.UpdateDutyPeriod(morefourduty1.opt("DUTY_ID")+"");
									m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateDutyPeriod);
								}
							}.start();
						} else if ("99".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
						}
					}
				}
			}
			break;
		//大余4放号第二个按钮
		case R.id.staff_rl_morefourtwolayout: 
			CommonMethod.SystemOutLog("-----大于4布局第二个-----", null);
			// Second morefour button, reading dutylist index 1 in every place the index appears.
			JSONObject morefourduty2 = (JSONObject)this.m_context.m_initactivity.dutylist.opt(1);
			if (morefourduty2 != null) {
				if (morefourduty2.opt("HAS_STOP") != null && (morefourduty2.opt("HAS_STOP")+"").equals("Y")) {
					this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, true);
				} else {
					if ((morefourduty2.optInt("REG_NUM_REMAIN", 1) <= 0)) {
						this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, true);
					} else {
						this.m_context.m_initactivity.dutypos = 1;
						//选择按钮
						CommonMethod.SystemOutLog("------排班列表-----", null);
						
						if ("0".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							GetRegDate(1);
							if (ApplicationConfig.loginUser != null) {
								com.garvevo.ui.service.reg.userinfo.InitActivity.duty = (JSONObject)this.m_context.m_initactivity.dutylist.opt(1);
								com.garvevo.ui.service.reg.userinfo.InitActivity.dutystr = dateStr;
								com.garvevo.ui.service.reg.userinfo.InitActivity.staff = InitActivity.m_staff;
								com.garvevo.ui.service.reg.userinfo.InitActivity.org_2 = InitActivity.m_org;
								this.m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, true);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutypopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, false);
								
								com.garvevo.ui.service.reg.userinfo.InitActivity.notes = true;
								this.m_context.go(UserInfoActivity.class);
							} else {
								this.m_context.go(UserLoginActivity.class);
							}
						} else if ("1".equals(InitActivity.m_org.opt("HAS_FSD") + "") || "2".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							GetRegDate(1);
							this.m_context.m_initactivity.m_periodtitle.setText(dateStr);
							if (!this.m_context.m_dataloading.isShowing()) {
								this.m_context.m_dataloading.show();
							}
							new Thread() {
								public void run() {
									// The captured morefourduty2 supplies DUTY_ID for the period
									// query.
									m_context.m_initactivity.UpdateDutyPeriod(morefourduty2.opt("DUTY_ID")+"");
									m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateDutyPeriod);
								}
							}.start();
						} else if ("99".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
						}
					}
				}
			}
			
			break;
		//大余4放号第三个按钮
		case R.id.staff_rl_morefourthreelayout: 
			CommonMethod.SystemOutLog("-----大于4布局第三个-----", null);
			// Third morefour button, index 2; a shorter list makes opt return null and the tap
			// does nothing.
			JSONObject morefourduty3 = (JSONObject)this.m_context.m_initactivity.dutylist.opt(2);
			if (morefourduty3 != null) {
				if (morefourduty3.opt("HAS_STOP") != null && (morefourduty3.opt("HAS_STOP")+"").equals("Y")) {
					this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, true);
				} else {
					if ((morefourduty3.optInt("REG_NUM_REMAIN", 1) <= 0)) {
						this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, true);
					} else {
						this.m_context.m_initactivity.dutypos = 2;
						//选择按钮
						CommonMethod.SystemOutLog("------排班列表-----", null);
						
						if ("0".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							GetRegDate(2);
							if (ApplicationConfig.loginUser != null) {
								com.garvevo.ui.service.reg.userinfo.InitActivity.duty = (JSONObject)this.m_context.m_initactivity.dutylist.opt(2);
								com.garvevo.ui.service.reg.userinfo.InitActivity.dutystr = dateStr;
								com.garvevo.ui.service.reg.userinfo.InitActivity.staff = InitActivity.m_staff;
								com.garvevo.ui.service.reg.userinfo.InitActivity.org_2 = InitActivity.m_org;
								this.m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, true);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutypopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, false);
								
								com.garvevo.ui.service.reg.userinfo.InitActivity.notes = true;
								this.m_context.go(UserInfoActivity.class);
							} else {
								this.m_context.go(UserLoginActivity.class);
							}
						} else if ("1".equals(InitActivity.m_org.opt("HAS_FSD") + "") || "2".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							GetRegDate(2);
							this.m_context.m_initactivity.m_periodtitle.setText(dateStr);
							if (!this.m_context.m_dataloading.isShowing()) {
								this.m_context.m_dataloading.show();
							}
							new Thread() {
								public void run() {
									m_context.m_initactivity.UpdateDutyPeriod(morefourduty3.opt("DUTY_ID")+"");
									m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateDutyPeriod);
								}
							}.start();
						} else if ("99".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
						}
					}
				}
			}
			break;
		//大余4放号第四个按钮
		case R.id.staff_rl_morefourfourlayout: 
			CommonMethod.SystemOutLog("-----大于4布局第四个-----", null);
			// Fourth morefour button, index 3. Duties past index 3 are reached only through the
			// more-slots list and onItemClick.
			JSONObject morefourduty4 = (JSONObject)this.m_context.m_initactivity.dutylist.opt(3);
			if (morefourduty4 != null) {
				if (morefourduty4.opt("HAS_STOP") != null && (morefourduty4.opt("HAS_STOP")+"").equals("Y")) {
					this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, true);
				} else {
					if ((morefourduty4.optInt("REG_NUM_REMAIN", 1) <= 0)) {
						this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, true);
					} else {
						this.m_context.m_initactivity.dutypos = 3;
						//选择按钮
						CommonMethod.SystemOutLog("------排班列表-----", null);
						
						if ("0".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							GetRegDate(3);
							if (ApplicationConfig.loginUser != null) {
								com.garvevo.ui.service.reg.userinfo.InitActivity.duty = (JSONObject)this.m_context.m_initactivity.dutylist.opt(3);
								com.garvevo.ui.service.reg.userinfo.InitActivity.dutystr = dateStr;
								com.garvevo.ui.service.reg.userinfo.InitActivity.staff = InitActivity.m_staff;
								com.garvevo.ui.service.reg.userinfo.InitActivity.org_2 = InitActivity.m_org;
								this.m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, true);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutypopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, false);
								
								com.garvevo.ui.service.reg.userinfo.InitActivity.notes = true;
								this.m_context.go(UserInfoActivity.class);
							} else {
								this.m_context.go(UserLoginActivity.class);
							}
						} else if ("1".equals(InitActivity.m_org.opt("HAS_FSD") + "") || "2".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							GetRegDate(3);
							this.m_context.m_initactivity.m_periodtitle.setText(dateStr);
							if (!this.m_context.m_dataloading.isShowing()) {
								this.m_context.m_dataloading.show();
							}
							new Thread() {
								public void run() {
									m_context.m_initactivity.UpdateDutyPeriod(morefourduty4.opt("DUTY_ID")+"");
									m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateDutyPeriod);
								}
							}.start();
						} else if ("99".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
						}
					}
				}
			}
			break;
		//大余4放号更多号源
		case R.id.staff_rl_morefouraddlayout: 
			CommonMethod.SystemOutLog("-----更多号源-----", null);
			// The adapter is bound again on each press before the popup is shown. Row taps in this
			// list arrive in onItemClick under staff_lv_dutylistview, with position as the
			// dutylist index.
			this.m_context.m_initactivity.m_dutylistview.setAdapter(this.m_context.m_initactivity.dladapter);
			this.m_context.LayoutShowOrHide(R.id.staff_rl_dutypopwindowlayout, true);
			break;
		//医务者简介大屏幕变小屏幕按钮
		case R.id.staff_rl_msggoodatfulluplayout:
			// Collapses the intro to its two-line form. The two layouts are toggled as a pair in
			// both cases, so one is shown while the other is hidden.
			this.m_context.LayoutShowOrHide(R.id.staff_rl_msggoodattwolinelayout, true);
			this.m_context.LayoutShowOrHide(R.id.staff_rl_msggoodatfulllayout, false);
			break;
		//医务者简介小屏幕变大屏幕按钮
		case R.id.staff_rl_msggoodattwolinedownlayout: 
			this.m_context.LayoutShowOrHide(R.id.staff_rl_msggoodattwolinelayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_rl_msggoodatfulllayout, true);
			break;
		//更多评价
		case R.id.staff_tv_evaluatemore: 
			CommonMethod.SystemOutLog("-----评价更多-----", null);			
			// The evaluation list screen receives the staff object through its static field before
			// go().
			com.garvevo.ui.staff.evaluatelist.InitActivity.m_staff = InitActivity.m_staff;
			this.m_context.go(StaffEvaluateListActivity.class);
			break;
		//圈子列表	
		case R.id.staff_tv_circlesmore:
			// Opens the circle screen only when a staff USER_ID exists. isstaffin and staffurl
			// tell that screen what to load, and the address ends with the staff's USER_ID.
			if (InitActivity.m_staff != null && InitActivity.m_staff.opt("USER_ID") != null) {
				com.garvevo.ui.medicalcircle.InitActivity.isstaffin = true;
				com.garvevo.ui.medicalcircle.InitActivity.staffurl = "http://www.clinic-portal.example/circle/center/" + InitActivity.m_staff.opt("USER_ID");
				CommonMethod.SystemOutLog("staffurl", com.garvevo.ui.medicalcircle.InitActivity.staffurl);
				this.m_context.go(MedicalCircleMainActivity.class);
			}
			break;
		//圈子精华帖子第一个
		case R.id.staff_rl_fristcirclesessencelayout:
			CommonMethod.SystemOutLog("-----第一个帖子-----", null);
			// Both guards are needed: a list of at least one entry and a non-empty getcircleslink.
			// The article address joins the fixed host prefix, getcircleslink and POST_ID with no
			// separator added, so getcircleslink has to carry its own slashes. For POST_ID 15, the
			// address ends in the link text followed by 15.
			if (this.m_context.m_initactivity.getcircleslist != null && this.m_context.m_initactivity.getcircleslist.length() > 0) {
				if (this.m_context.m_initactivity.getcircleslist.opt(0) != null) {
					JSONObject circles = (JSONObject)this.m_context.m_initactivity.getcircleslist.opt(0);
					if (circles != null && circles.opt("POST_ID") != null && !TextUtils.isEmpty(this.m_context.m_initactivity.getcircleslink)) {
						com.garvevo.ui.medicalcircle.InitActivity.isartin = true;
						com.garvevo.ui.medicalcircle.InitActivity.arturl = "http://www.clinic-portal.example" + this.m_context.m_initactivity.getcircleslink + circles.opt("POST_ID");
						CommonMethod.SystemOutLog("arturl", com.garvevo.ui.medicalcircle.InitActivity.arturl);
						this.m_context.go(MedicalCircleMainActivity.class);
					}
				}
			}
			break;
		//圈子精华帖子第二个
		case R.id.staff_rl_secondcirclesessencelayout:
			CommonMethod.SystemOutLog("-----第二个帖子-----", null);
			// Same as the first post, with a length above 1 required before index 1 is read.
			if (this.m_context.m_initactivity.getcircleslist != null && this.m_context.m_initactivity.getcircleslist.length() > 1) {
				if (this.m_context.m_initactivity.getcircleslist.opt(1) != null) {
					JSONObject circles = (JSONObject)this.m_context.m_initactivity.getcircleslist.opt(1);
					if (circles != null && circles.opt("POST_ID") != null && !TextUtils.isEmpty(this.m_context.m_initactivity.getcircleslink)) {
						com.garvevo.ui.medicalcircle.InitActivity.isartin = true;
						com.garvevo.ui.medicalcircle.InitActivity.arturl = "http://www.clinic-portal.example" + this.m_context.m_initactivity.getcircleslink + circles.opt("POST_ID");
						CommonMethod.SystemOutLog("arturl", com.garvevo.ui.medicalcircle.InitActivity.arturl);
						this.m_context.go(MedicalCircleMainActivity.class);
					}
				}
			}
			break;
		//悬浮窗口号源提醒
		case R.id.staff_rl_regminderimglayout: 
			CommonMethod.SystemOutLog("-----号源提醒页面-----", null);
			// The reminder screen is opened with inway 0 and no staff data; this entry needs
			// neither login nor a selected staff member.
			com.garvevo.ui.service.healthyservice.healthreminder.InitActivity.inway = 0;
			this.m_context.go(HealthReminderActivity.class);
			break;
		//悬浮窗口诊后报到
		case R.id.staff_rl_reportimglayout: 
			CommonMethod.SystemOutLog("-----诊后报到-----", null);
			// Requires m_staff to be set. A USER_ID that is absent or equals 0 leaves the tap
			// without effect. The report entry also needs login, while the reward entry below does
			// not.
			if (InitActivity.m_staff.opt("USER_ID") != null && !(InitActivity.m_staff.opt("USER_ID")+"").equals("0")) {
				if (ApplicationConfig.loginUser != null) {
					com.garvevo.ui.staff.afterreport.main.InitActivity.m_staff = InitActivity.m_staff;
					this.m_context.go(AfterReportMainActivity.class);
				} else {
					this.m_context.go(UserLoginActivity.class);
				}
			}
			break;
		//悬浮窗口心意
		case R.id.staff_rl_rewardimglayout: 
			CommonMethod.SystemOutLog("-----心意-----", null);
			if (InitActivity.m_staff.opt("USER_ID") != null && !(InitActivity.m_staff.opt("USER_ID")+"").equals("0")) {
				// Reward hands over the staff and inway 0 without a login check.
				com.garvevo.ui.reward.main.InitActivity.m_staff = InitActivity.m_staff;
				com.garvevo.ui.reward.main.InitActivity.inway = 0;
				this.m_context.go(RewardMainActivity.class);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Handles rows of two lists: the duty list in the more-slots popup and the period list shown
	 * after a period query. position indexes the backing JSONArray directly, so each adapter must
	 * present its rows in array order.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int vid = parent.getId();
		switch (vid) {
		case R.id.staff_lv_dutylistview: {
			
			JSONObject org = (JSONObject)this.m_context.m_initactivity.dutylist.opt(position);
			if (org != null) {
				// HAS_STOP is checked before the count, so a stopped duty shows the stopped notice
				// even when slots remain.
				if (org.opt("HAS_STOP") != null && (org.opt("HAS_STOP")+"").equals("Y")) {
					this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, true);
				} else {
					if ((org.optInt("REG_NUM_REMAIN", 1) <= 0)) {
						this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, true);
					} else {
						// dutypos records the row so the period list handler can find this duty
						// again.
						this.m_context.m_initactivity.dutypos = position;
						//选择按钮
						CommonMethod.SystemOutLog("------排班列表-----", null);
						if ("0".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							// GetRegDate(position) runs before dutystr is copied, as with the slot
							// buttons.
							GetRegDate(position);
							if (ApplicationConfig.loginUser != null) {
								com.garvevo.ui.service.reg.userinfo.InitActivity.duty = (JSONObject)this.m_context.m_initactivity.dutylist.opt(position);
								com.garvevo.ui.service.reg.userinfo.InitActivity.dutystr = dateStr;
								com.garvevo.ui.service.reg.userinfo.InitActivity.staff = InitActivity.m_staff;
								com.garvevo.ui.service.reg.userinfo.InitActivity.org_2 = InitActivity.m_org;
								this.m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, true);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
								
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutypopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, false);
								this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, false);
								
								com.garvevo.ui.service.reg.userinfo.InitActivity.notes = true;
								this.m_context.go(UserInfoActivity.class);
							} else {
								this.m_context.go(UserLoginActivity.class);
							}
						} else if ("1".equals(InitActivity.m_org.opt("HAS_FSD") + "") || "2".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
							GetRegDate(position);
							this.m_context.m_initactivity.m_periodtitle.setText(dateStr);
							if (!this.m_context.m_dataloading.isShowing()) {
								this.m_context.m_dataloading.show();
							}
							new Thread() {
								public void run() {
									// The thread captures the row's duty object and sends its
									// DUTY_ID as text to UpdateDutyPeriod.
									m_context.m_initactivity.UpdateDutyPeriod(org.opt("DUTY_ID")+"");
									m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateDutyPeriod);
								}
							}.start();
						} else if ("99".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
						}
					}
				}
			}
			break;
		}
			
		case R.id.staff_lv_dutyperiodlistview: {
			//分时段排班列表
			CommonMethod.SystemOutLog("-----分时段排班列表-----", null);
			// Rows come from dutyperiodshowlist. regNumRemain must be integer text, because
			// parseInt has no default here, unlike the optInt checks used for duty rows. Example:
			// "0" opens the no-slots notice, while "4" continues to the hand-off.
			JSONObject clickitem = (JSONObject)this.m_context.m_initactivity.dutyperiodshowlist.opt(position);
			CommonMethod.SystemOutLog("clickitem", clickitem);
			// Login is checked before the remaining count, so an anonymous user never sees the
			// no-slots notice here.
			if (ApplicationConfig.loginUser != null) {
				if ((Integer.parseInt(clickitem.opt("regNumRemain")+"") <= 0)) {
					this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, true);
				} else {
					// The duty is read from dutylist at dutypos, which the duty choice that opened
					// this popup set, and dateStr still holds that duty's text.
					com.garvevo.ui.service.reg.userinfo.InitActivity.duty = (JSONObject)((JSONObject)this.m_context.m_initactivity.dutylist.opt(this.m_context.m_initactivity.dutypos));
					CommonMethod.SystemOutLog("duty", com.garvevo.ui.service.reg.userinfo.InitActivity.duty);
					// dutyperiod is assigned only on this path. The plain-duty path in onClick
					// leaves this static as it was.
					com.garvevo.ui.service.reg.userinfo.InitActivity.dutyperiod = clickitem;
					CommonMethod.SystemOutLog("paydutyperiod", clickitem);
					com.garvevo.ui.service.reg.userinfo.InitActivity.dutystr = dateStr;
					com.garvevo.ui.service.reg.userinfo.InitActivity.staff = InitActivity.m_staff;
					com.garvevo.ui.service.reg.userinfo.InitActivity.org_2 = InitActivity.m_org;
					this.m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, true);
					
					this.m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
					this.m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
					this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
					this.m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
					
					this.m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
					this.m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
					this.m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
					
					this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
					this.m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
					
					this.m_context.LayoutShowOrHide(R.id.staff_rl_dutypopwindowlayout, false);
					this.m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
					this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, false);
					this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, false);
					
					com.garvevo.ui.service.reg.userinfo.InitActivity.notes = true;
					this.m_context.go(UserInfoActivity.class);
				}
			} else {
				// Without login, the period popup closes before the login screen opens, so coming
				// back shows the screen without the popup.
				this.m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
				this.m_context.go(UserLoginActivity.class);
			}
			break;
		}
		default:
			break;
			
		}
	}
	
	//获取图文咨询定制信息
	public void UpdatePictureMcDZ() {
		// Blocking network call, run only off the main thread on the click and handler paths.
		// Requires a logged-in user and m_staff. On success dzList and dzCount are stored, and
		// dzCount must arrive as an Integer. A null reply or unparsable text clears the result
		// and sets a failure text, so Staff_UpdatePictureMcDZ shows that text.
		Map<String, Object> dataMap = new HashMap<String, Object>();
    	// Request map for RegAction.callMethod: service and method select the remote call, userId
    	// and staffId are sent as text, and status, productCode and transStatus are fixed values.
    	dataMap.put("service","dzService");
        dataMap.put("method","getMcDz");
        dataMap.put("userId",(Integer)ApplicationConfig.loginUser.get("USER_ID")+"");
        CommonMethod.SystemOutLog("userId", (Integer)ApplicationConfig.loginUser.get("USER_ID")+"");
        dataMap.put("staffId",InitActivity.m_staff.opt("STAFF_ID")+"");
        dataMap.put("status","C");
        dataMap.put("productCode", "DZ_ZX_TXT");
        dataMap.put("transStatus", "S");

        // callMethod blocks until the reply text arrives; a null return is treated as a network
        // failure.
        String resultMap = RegAction.callMethod(dataMap);
        CommonMethod.SystemOutLog("resultMap",  resultMap);
        this.picturemcdzresult = null;
        this.picturemcdzinfo = "网络异常，请稍后重试";
        if (resultMap != null) {
        	try {
        		JSONObject jsonObject = new JSONObject(resultMap);
        		this.picturemcdzresult = (String)jsonObject.opt("result");
        		// On success, picturemcdzinfo keeps the network-error text, which the handler
        		// reads only on failure.
        		if (this.picturemcdzresult.equals("success")) {
        			CommonMethod.SystemOutLog("picturemcdzresult", this.picturemcdzresult);
        			
        			// dzList replaces the previous array only on success; a failed reply leaves
        			// the earlier list in place.
        			this.picturemcdzList = (org.json.JSONArray)jsonObject.opt("dzList");
        			CommonMethod.SystemOutLog("picturemcdzList", this.picturemcdzList);
        			
        			this.picturemcdzcount = (Integer)jsonObject.opt("dzCount");
        			CommonMethod.SystemOutLog("picturemcdzcount", this.picturemcdzcount);
        		} else {
        			// A parsed failure reply replaces the default text with the server's info, and
        			// the list and count keep their previous values.
        			this.picturemcdzinfo = (String)jsonObject.opt("info");
        			CommonMethod.SystemOutLog("picturemcdzinfo", this.picturemcdzinfo);
        		}
        	} catch (JSONException je) {
        		je.printStackTrace();
        	}
        }
	}
	
	//初始化时获取图文咨询定制信息
	public void UpdatePictureMcDZInit() {
		// Same query as UpdatePictureMcDZ, but the outcome goes into the init fields read by Staff_UpdatePictureMcDZInit.
		Map<String, Object> dataMap = new HashMap<String, Object>();
    	// Unlike UpdatePictureMcDZ, no defaults are written first. After a null reply or a parse
    	// error, the init fields keep their earlier values, which are null on first use.
    	dataMap.put("service","dzService");
        dataMap.put("method","getMcDz");
        dataMap.put("userId",(Integer)ApplicationConfig.loginUser.get("USER_ID")+"");
        CommonMethod.SystemOutLog("userId", (Integer)ApplicationConfig.loginUser.get("USER_ID")+"");
        dataMap.put("staffId",InitActivity.m_staff.opt("STAFF_ID")+"");
        dataMap.put("status","C");
        dataMap.put("productCode", "DZ_ZX_TXT");
        dataMap.put("transStatus", "S");

        String resultMap = RegAction.callMethod(dataMap);
        CommonMethod.SystemOutLog("resultMap",  resultMap);
        if (resultMap != null) {
        	try {
        		JSONObject jsonObject = new JSONObject(resultMap);
        		this.picturemcdzresultinit = (String)jsonObject.opt("result");
        		if (this.picturemcdzresultinit.equals("success")) {
        			CommonMethod.SystemOutLog("picturemcdzresultinit", this.picturemcdzresultinit);
        			
        			this.picturemcdzListinit = (org.json.JSONArray)jsonObject.opt("dzList");
        			CommonMethod.SystemOutLog("picturemcdzListinit", this.picturemcdzListinit);
        			
        			// dzCount is unboxed into an int field, so it has to be present as an Integer
        			// on success.
        			this.picturemcdzcountinit = (Integer)jsonObject.opt("dzCount");
        			CommonMethod.SystemOutLog("picturemcdzcountinit", this.picturemcdzcountinit);
        		} else {
        			this.picturemcdzinfoinit = (String)jsonObject.opt("info");
        			CommonMethod.SystemOutLog("picturemcdzinfoinit", this.picturemcdzinfoinit);
        		}
        	} catch (JSONException je) {
        		je.printStackTrace();
        	}
        }
	}
	
	public void UpdateOrg() {
		// Requests the organisation for the staff's ORG_ID. Staff_UpdateOrg uses only the first entry of
		// orgList.
		Map<String, Object> dataMap = new HashMap<String, Object>();
    	// Fixed query values are isRegOrg Y, orgNature 1 and status C. Only orgId varies, taken as
    	// text from the staff's ORG_ID.
    	dataMap.put("service","regService");
        dataMap.put("method","getOrg");
        dataMap.put("isRegOrg", "Y");
        dataMap.put("orgNature", "1");
        dataMap.put("status", "C");
        dataMap.put("orgId", InitActivity.m_staff.opt("ORG_ID")+"");

        String resultMap = RegAction.callMethod(dataMap);
        CommonMethod.SystemOutLog("resultMap",  resultMap);
        // No defaults are written before parsing, so after a null reply the orglist fields still
        // hold the previous call's outcome.
        if (resultMap != null) {
        	try {
        		JSONObject jsonObject = new JSONObject(resultMap);
        		this.orglistresult = (String)jsonObject.opt("result");
        		if (this.orglistresult.equals("success")) {
        			CommonMethod.SystemOutLog("orglistresult", this.orglistresult);
        			
        			this.orglist = (org.json.JSONArray)jsonObject.opt("orgList");
        			CommonMethod.SystemOutLog("orglist", this.orglist);
        			
        			// orgCount is stored into the boxed orglistcount, so an absent value stays
        			// null instead of failing.
        			this.orglistcount = (Integer)jsonObject.opt("orgCount");
        			CommonMethod.SystemOutLog("orglistcount", this.orglistcount);
        		} else {
        			this.orglistinfo = (String)jsonObject.opt("info");
        			CommonMethod.SystemOutLog("orglistinfo", this.orglistinfo);
        		}
        	} catch (JSONException je) {
        		je.printStackTrace();
        	}
        }
	}
	
	//获取医务者的专家咨询关系
	public void UpdateExpertUserRel() {
		// Staff_UpdateExpertUserRel treats any returned rel as an existing relation and opens only the first one.
		Map<String, Object> dataMap = new HashMap<String, Object>();
    	// relType is fixed at 2. userId comes from the login user and staffId from m_staff, both
    	// as text.
    	dataMap.put("service","consultService");
        dataMap.put("method","getExpertUserRel");
        dataMap.put("userId",(Integer)ApplicationConfig.loginUser.get("USER_ID")+"");
        CommonMethod.SystemOutLog("userId", (Integer)ApplicationConfig.loginUser.get("USER_ID")+"");
        dataMap.put("staffId",InitActivity.m_staff.opt("STAFF_ID")+"");
        dataMap.put("relType","2");

        String resultMap = RegAction.callMethod(dataMap);
        CommonMethod.SystemOutLog("resultMap",  resultMap);
        // As with UpdateOrg, the phonecall fields are not cleared first, so a null reply leaves
        // the previous outcome for Staff_UpdateExpertUserRel.
        if (resultMap != null) {
        	try {
        		JSONObject jsonObject = new JSONObject(resultMap);
        		this.phonecallresult = (String)jsonObject.opt("result");
        		if (this.phonecallresult.equals("success")) {
        			CommonMethod.SystemOutLog("phonecallresult", this.phonecallresult);
        			
        			this.phonecallList = (org.json.JSONArray)jsonObject.opt("rels");
        			CommonMethod.SystemOutLog("phonecallList", this.phonecallList);
        			
        			// count is unboxed into an int, so it must be present on success.
        			this.phonecallcount = (Integer)jsonObject.opt("count");
        			CommonMethod.SystemOutLog("phonecallcount", this.phonecallcount);
        		} else {
        			this.phonecallinfo = (String)jsonObject.opt("info");
        			CommonMethod.SystemOutLog("phonecallinfo", this.phonecallinfo);
        		}
        	} catch (JSONException je) {
        		je.printStackTrace();
        	}
        }
	}
	
	//获取云通讯帐号
	public void UpdateTokenId() {
		// Looks up the chat account for the staff's USER_ID. Staff_UpdateYtxStaffAcct uses only userId, as the
		// conversation partner; the connection itself uses the logged-in user's token from
		// ApplicationConfig.ryinfo.
		Map<String, Object> dataMap = new HashMap<String, Object>();
	   	// Blocking call, started only from the Staff_UpdatePictureMcDZ branch once a consult entry
	   	// was found. The staff's USER_ID is sent as text.
	   	dataMap.put("service","consultService");
	    dataMap.put("method","ryAcct");
	    dataMap.put("userId",""+InitActivity.m_staff.opt("USER_ID"));

	    String resultMap = RegAction.callMethod(dataMap);
	    if (resultMap != null) {
        	try {
        		JSONObject jsonObject = new JSONObject(resultMap);
        		this.ytxstaffacctresult = (String)jsonObject.opt("result");
        		if (this.ytxstaffacctresult.equals("success")) {
        			CommonMethod.SystemOutLog("ytxstaffacctresult", this.ytxstaffacctresult);
        			
        			this.ytxstaffuserid = (String)jsonObject.opt("userId");
        			CommonMethod.SystemOutLog("ytxstaffuserid", this.ytxstaffuserid);
        			
        			this.ytxstafftoken = (String)jsonObject.opt("token");
        		} else {
        			// On a parsed failure only the info text changes; ytxstaffuserid keeps any
        			// value from an earlier lookup.
        			this.ytxstaffacctinfo = (String)jsonObject.opt("info");
        			CommonMethod.SystemOutLog("ytxstaffacctinfo", this.ytxstaffacctinfo);
        		}
        	} catch (JSONException je) {
        		je.printStackTrace();
        	}
        }
	}
		
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this object, so every
	 * case below runs there and may touch views; worker threads only send empty message codes.
	 * SuppressLint silences the lint warning for a non-static Handler subclass.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		// Each case reads fields written by the thread that sent its code. That thread writes them
		// before sending, so the values are complete when the case runs.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			//图文咨询定制信息结果
			case ConstDefault.HandlerMessage.Staff_UpdatePictureMcDZ: {
				// Success with entries: the first IS_CONSULT "Y" item opens chat directly through
				// UpdateTokenId and Staff_UpdateYtxStaffAcct. Otherwise, and also for an empty list, the picture
				// detail with its purchase bar is shown. Failure shows the server info text.
				if (EventActivity.this.picturemcdzresult != null && 
						EventActivity.this.picturemcdzresult.equals("success")) {
					// isdingzhi becomes true only when an IS_CONSULT "Y" entry is found. Chat is
					// attempted in that case, and the purchase view is built otherwise.
					boolean isdingzhi = false;
					if (EventActivity.this.picturemcdzList != null && EventActivity.this.picturemcdzList.length() > 0) {
						// Example: [{IS_CONSULT:"N"}, {IS_CONSULT:"Y"}, {IS_CONSULT:"Y"}] stores
						// choosemcdznum 1 and starts one lookup thread.
						for (int i = 0; i < EventActivity.this.picturemcdzList.length(); i ++) {
							JSONObject mcdzitem = (JSONObject)EventActivity.this.picturemcdzList.opt(i);
							if (("" + mcdzitem.opt("IS_CONSULT")).equals("Y")) {
								isdingzhi = true;
								CommonMethod.SystemOutLog("------------有定制信息直接去咨询------------", null);
								
								// Stored for Staff_UpdateYtxStaffAcct, which reads this entry from picturemcdzList.
								EventActivity.this.choosemcdznum = i;
								
								if (!m_context.m_dataloading.isShowing()) {
									m_context.m_dataloading.show();
								}
								// UpdateTokenId blocks, so it runs on a new thread, and
								// Staff_UpdateYtxStaffAcct is posted to this same handler after it
								// returns.
								new Thread() {
									public void run() {
										UpdateTokenId();
										handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateYtxStaffAcct);
									}
								}.start();
								
								// This break leaves the for loop, not the switch, so a second
								// match starts nothing and the code after the loop still runs.
								break;
							}
						}
						
						if (!isdingzhi) {
							// Label example: RATES_PRICE_2 of 30 gives 图文咨询(30元/次). The value is
							// shown as given, with no number formatting.
							String pictureprice = InitActivity.m_staff.opt("RATES_PRICE_2") + "";
							m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, false);
							
							m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
							m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, true);
							m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
							m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
							
							m_context.LayoutShowOrHide(R.id.staff_ll_picturedetailhasdatalayout, true);
							m_context.LayoutShowOrHide(R.id.staff_ll_picturedetailnodatalayout, false);
							
							m_context.m_initactivity.m_picturebottom.setText("图文咨询(" + pictureprice + "元/次)");
							m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, true);
							m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, true);
							m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
						}
						
						// This dismissal runs after the loop in both outcomes, so when a lookup
						// thread was just started, the dialog closes while that lookup is still in
						// progress.
						if (m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.dismiss();
						}
					} else {
						// An empty or absent list is treated like a list with no consult entry:
						// the picture detail opens with the purchase bar.
						CommonMethod.SystemOutLog("------------没有定制信息进入购买------------", null);
						String pictureprice = InitActivity.m_staff.opt("RATES_PRICE_2") + "";
						m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, false);
						
						m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, true);
						m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
						
						m_context.LayoutShowOrHide(R.id.staff_ll_picturedetailhasdatalayout, true);
						m_context.LayoutShowOrHide(R.id.staff_ll_picturedetailnodatalayout, false);
						
						m_context.m_initactivity.m_picturebottom.setText("图文咨询(" + pictureprice + "元/次)");
						m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, true);
						m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, true);
						m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
						
						if (m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.dismiss();
						}
					}
				} else {
					// On failure, the toast shows picturemcdzinfo: either the server's info text
					// or the network-error text set before the call.
					Toast.makeText(m_context, EventActivity.this.picturemcdzinfo, Toast.LENGTH_SHORT).show();
					
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
				}
				
				break;
			}
			//融云帐号结果
			case ConstDefault.HandlerMessage.Staff_UpdateYtxStaffAcct: {
				// On success the chat connection starts; otherwise ytxstaffacctinfo is shown.
				if (EventActivity.this.ytxstaffacctresult != null && 
						EventActivity.this.ytxstaffacctresult.equals("success")) {
					
					// connect returns at once and its callbacks run later, so the dismissal below
					// happens before the connection outcome is known.
					RongIM.connect("" + ApplicationConfig.ryinfo.get("token"), 
							new RongIMClient.ConnectCallback(){
						 @Override
						 public void onSuccess(String userId) {
							 /* 连接融云成功 */
							 m_context.m_initactivity.userIdList = new ArrayList<Friend>();
							 // userIdList is rebuilt on each successful connection with two Friend
							 // entries, the staff member first and the logged-in user second. Icon
							 // paths are joined to the fixed host prefix, and a default image path
							 // is used when the icon is absent.
							 if (InitActivity.m_staff.opt("STAFF_ICON") != null) {
								 m_context.m_initactivity.userIdList.add(new Friend(ytxstaffuserid, "" + InitActivity.m_staff.opt("STAFF_NAME"), "http://www.clinic-portal.example" + InitActivity.m_staff.opt("STAFF_ICON")));
							 } else {
								 m_context.m_initactivity.userIdList.add(new Friend(ytxstaffuserid, "" + InitActivity.m_staff.opt("STAFF_NAME"), "http://www.clinic-portal.example/ystresource/img/common_staffimg.png"));
							 }
							 
							 if (ApplicationConfig.loginUser.get("ICON_URL") != null) {
								 m_context.m_initactivity.userIdList.add(new Friend("" + ApplicationConfig.ryinfo.get("userId"), "" + ApplicationConfig.loginUser.get("NAME_CN"), "http://www.clinic-portal.example" + ApplicationConfig.loginUser.get("ICON_URL")));
							 } else {
								 m_context.m_initactivity.userIdList.add(new Friend("" + ApplicationConfig.ryinfo.get("userId"), "" + ApplicationConfig.loginUser.get("NAME_CN"), "http://www.clinic-portal.example/ystresource/img/common_userimg.png"));
							 }
							 
							 RongIM.setUserInfoProvider(m_context, true);
							 
							 // The chosen custom entry and inway 0 are handed to the consult
							 // detail screen's statics before the conversation opens.
							 com.garvevo.ui.my.consultrecord.picture.detail.InitActivity.m_pictureconsult = (JSONObject)picturemcdzList.opt(choosemcdznum);
							 com.garvevo.ui.my.consultrecord.picture.detail.InitActivity.inway = 0;
							 // Opens a private conversation with ytxstaffuserid, using the fixed
							 // title text given here.
							 RongIM.getInstance()
									.startConversation(m_context, Conversation.ConversationType.PRIVATE, ytxstaffuserid, "聊天标题");
						 }

						 // A connection error only shows a toast; the loading dialog was already
						 // dismissed after connect returned.
						 @Override
						 public void onError(RongIMClient.ErrorCode errorCode) {
							 /* 连接融云失败 */
							 Toast.makeText(m_context, "连接失败", Toast.LENGTH_SHORT).show();
						 }

						@Override
						public void onTokenIncorrect() {
						}

					});										
					 
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
				} else {
					Toast.makeText(m_context, EventActivity.this.ytxstaffacctinfo, Toast.LENGTH_SHORT).show();
					
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
				}
				
				break;
			}
			//电话咨询关系结果
			case ConstDefault.HandlerMessage.Staff_UpdateExpertUserRel: {
				// An existing relation opens its detail, using the first entry only. With none,
				// the staff's call periods are loaded and the flow continues in Staff_UpdateCallPeriod. Failure
				// shows phonecallinfo.
				if (EventActivity.this.phonecallresult != null && 
						EventActivity.this.phonecallresult.equals("success")) {
					if (EventActivity.this.phonecallList != null && EventActivity.this.phonecallList.length() > 0) {
						CommonMethod.SystemOutLog("-----------------------有电话咨询关系-----------------------", null);

						com.garvevo.ui.staff.phonecall.detail.InitActivity.consultdetail = (JSONObject)EventActivity.this.phonecallList.opt(0);
						CommonMethod.SystemOutLog("consultdetail", (JSONObject)EventActivity.this.phonecallList.opt(0) + "");
						
						// Navigation starts before the dialog is dismissed. The relation detail
						// screen receives consultdetail through the static field set just above.
						m_context.go(PhoneCallDetailActivity.class); 
						
						if (m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.dismiss();
						}
					} else {
						CommonMethod.SystemOutLog("-----------------------无电话咨询关系-----------------------", null);
						// The dialog stays up across the chain; Staff_UpdateCallPeriod dismisses
						// it in all its outcomes.
						if (!m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.show();
						}
						// UpdatePhoneCallPeriodList blocks, so it runs on a new thread and posts
						// Staff_UpdateCallPeriod to this handler afterwards.
						new Thread() {
							public void run() {
								UpdatePhoneCallPeriodList();
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateCallPeriod);
							}
						}.start();
					}
				} else {
					// phonecallinfo holds the server's info text from the last failed reply; it is
					// not reset before each query.
					Toast.makeText(m_context, EventActivity.this.phonecallinfo, Toast.LENGTH_SHORT).show();
					
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
				}
				
				break;
			}
			//医患关系结果
			case ConstDefault.HandlerMessage.Staff_UpdateClinic: {
				// Branch for the picture purchase button. On success the clinic list decides: any
				// entry with STATUS "2" refuses, and otherwise the price picks the paid or free
				// screen. An empty or absent list goes straight to the price decision.
				if (EventActivity.this.clinicresult != null && 
						EventActivity.this.clinicresult.equals("success")) {
					if (EventActivity.this.cliniclist != null && EventActivity.this.cliniclist.length() > 0) {
						// refuse starts true, meaning the purchase may proceed, and flips to false
						// at the first STATUS "2" entry. Example: [{STATUS:"1"},{STATUS:"2"}]
						// gives false and a toast, while [{STATUS:"1"}] keeps true and opens a
						// purchase screen.
						boolean refuse = true;  //可以订购默认
						for (int i = 0; i < EventActivity.this.cliniclist.length(); i ++) {
							JSONObject doctorfaults = (JSONObject)EventActivity.this.cliniclist.opt(i);
							if (("" + doctorfaults.opt("STATUS")).equals("2")) {
								refuse = false;
								break;
							}
						}
						
						if (refuse) {
							String pictureprice = InitActivity.m_staff.opt("RATES_PRICE_2") + "";
							// The RATES_PRICE_2 text is parsed as a double: above 0 opens
							// PicturePayActivity, and 0 or below opens PicturePayFreeActivity.
							// Example: "25.5" opens the paid screen and "0" the free one. m_srcid
							// is set to null for both screens.
							if (Double.parseDouble(pictureprice) > 0) {
								CommonMethod.SystemOutLog("------------购买金额大于0------------", null);
								com.garvevo.ui.staff.picture.pay.InitActivity.m_staff = InitActivity.m_staff;
								com.garvevo.ui.staff.picture.pay.InitActivity.m_srcid = null;
								m_context.go(PicturePayActivity.class);
								
								if (m_context.m_dataloading.isShowing()) {
									m_context.m_dataloading.dismiss();
								}
							} else {
								CommonMethod.SystemOutLog("------------购买金额小于等于0------------", null);
								com.garvevo.ui.staff.picture.payfree.InitActivity.m_staff = InitActivity.m_staff;
								com.garvevo.ui.staff.picture.payfree.InitActivity.m_srcid = null;
								m_context.go(PicturePayFreeActivity.class);
								
								if (m_context.m_dataloading.isShowing()) {
									m_context.m_dataloading.dismiss();
								}
							}
						} else {
							Toast.makeText(m_context, "你已经和该医生建立了医患关系，请到我的医生处进行咨询！", Toast.LENGTH_LONG).show();
						}
					} else {//没有问题
						// Same price decision as above, reached without a status scan because
						// there are no clinic entries to check.
						String pictureprice = InitActivity.m_staff.opt("RATES_PRICE_2") + "";
						if (Double.parseDouble(pictureprice) > 0) {
							CommonMethod.SystemOutLog("------------购买金额大于0------------", null);
							com.garvevo.ui.staff.picture.pay.InitActivity.m_staff = InitActivity.m_staff;
							com.garvevo.ui.staff.picture.pay.InitActivity.m_srcid = null;
							m_context.go(PicturePayActivity.class);
							
							if (m_context.m_dataloading.isShowing()) {
								m_context.m_dataloading.dismiss();
							}
						} else {
							CommonMethod.SystemOutLog("------------购买金额小于等于0------------", null);
							com.garvevo.ui.staff.picture.payfree.InitActivity.m_staff = InitActivity.m_staff;
							com.garvevo.ui.staff.picture.payfree.InitActivity.m_srcid = null;
							m_context.go(PicturePayFreeActivity.class);
							
							if (m_context.m_dataloading.isShowing()) {
								m_context.m_dataloading.dismiss();
							}
						}
					}
				} else {
					// clinicinfo is never null here: UpdateClinic sets the network-error text
					// first and stores a failure info by concatenation.
					Toast.makeText(m_context, EventActivity.this.clinicinfo, Toast.LENGTH_SHORT).show();
				}
				
				// This final dismissal covers every outcome, including the refusal toast, which
				// has no dismissal of its own.
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				
				break;
			}
			//电话咨询时段结果
			case ConstDefault.HandlerMessage.Staff_UpdateCallPeriod: {
				CommonMethod.SystemOutLog("-----Staff_UpdateCallPeriod-----", null);
				if (EventActivity.this.result != null && 
						EventActivity.this.result.equals("success")) {
					// Non-empty and empty lists both show the phone detail with its has-data panel
					// and price bar. Only the non-empty case calls SetCallPeriod, so with an empty
					// list the day rows stay as an earlier call set them. Label example:
					// RATES_PRICE_1 of 2 gives 电话咨询(2元/分).
					if (EventActivity.this.callPeriodList != null && EventActivity.this.callPeriodList.length() > 0) {
						//电话
						m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, false);
						
						m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, true);
						m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
						
						m_context.LayoutShowOrHide(R.id.staff_ll_phonecalldetailhasdatalayout, true);
						m_context.LayoutShowOrHide(R.id.staff_ll_phonecalldetailnodatalayout, false);
						
						String phoneprice = InitActivity.m_staff.opt("RATES_PRICE_1") + "";
						m_context.m_initactivity.m_phonecallbottom.setText("电话咨询(" + phoneprice + "元/分)");
						m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, true);
						m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, true);
						m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
						
						SetCallPeriod();
					} else {
						m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, false);
						
						m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, true);
						m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
						
						m_context.LayoutShowOrHide(R.id.staff_ll_phonecalldetailhasdatalayout, true);
						m_context.LayoutShowOrHide(R.id.staff_ll_phonecalldetailnodatalayout, false);
						
						String phoneprice = InitActivity.m_staff.opt("RATES_PRICE_1") + "";
						m_context.m_initactivity.m_phonecallbottom.setText("电话咨询(" + phoneprice + "元/分)");
						m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, true);
						m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, true);
						m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
					}
				} else {
					// Failure shows info, the server text from the last failed period reply.
					Toast.makeText(m_context, EventActivity.this.info, Toast.LENGTH_SHORT).show();
				}
				
				// Ends the phone chain started by the phone entry, whichever branch ran above.
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				
				break;
			}
			//医院信息结果
			case ConstDefault.HandlerMessage.Staff_UpdateOrg: {
				if (EventActivity.this.orglistresult != null && 
						EventActivity.this.orglistresult.equals("success")) {
					if (EventActivity.this.orglist != null && EventActivity.this.orglist.length() > 0) {
						// The organisation is kept in the static m_org, so later registration taps
						// take the direct duty branch in onClick and skip UpdateOrg.
						InitActivity.m_org = (JSONObject)EventActivity.this.orglist.opt(0);
						if (!m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.show();
						}
						// The duty query's message goes to the InitActivity handler, not this one,
						// so the registration flow leaves this class here.
						new Thread() {
							public void run() {
								m_context.m_initactivity.UpdateDuty(InitActivity.m_staff.opt("STAFF_NAME") + "");
								m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateDuty);
							}
						}.start();
					} else {
						// With no organisation, the registration detail opens with both duty
						// layouts hidden and no duty query runs.
						m_context.LayoutShowOrHide(R.id.staff_ll_functionmainlayout, false);
						
						m_context.LayoutShowOrHide(R.id.staff_rl_regdetaillayout, true);
						m_context.LayoutShowOrHide(R.id.staff_rl_picturedetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetaillayout, false);
						m_context.LayoutShowOrHide(R.id.staff_rl_homedoctordetaillayout, false);
						
						m_context.LayoutShowOrHide(R.id.staff_rl_bottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_phonecallbottomlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_picturebottomlayout, false);
						
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutymorefourlayout, false);
						m_context.LayoutShowOrHide(R.id.staff_ll_regdetaildutylowequalfourlayout, false);
					}
				} else {
					// Failure shows orglistinfo as the last failed reply left it.
					Toast.makeText(m_context, EventActivity.this.orglistinfo, Toast.LENGTH_SHORT).show();
				}
				
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				
				break;
			}
			//初始化时图文咨询定制信息结果
			case ConstDefault.HandlerMessage.Staff_UpdatePictureMcDZInit: {
				
				// Initial-load result, with no navigation. A consult entry only relabels the
				// main-page price text to 去咨询, and every outcome scrolls the page to the top and
				// closes the dialog.
				if (EventActivity.this.picturemcdzresultinit != null && 
						EventActivity.this.picturemcdzresultinit.equals("success")) {
					if (EventActivity.this.picturemcdzListinit != null && EventActivity.this.picturemcdzListinit.length() > 0) {
						for (int i = 0; i < EventActivity.this.picturemcdzListinit.length(); i ++) {
							JSONObject mcdzitem = (JSONObject)EventActivity.this.picturemcdzListinit.opt(i);
							if (("" + mcdzitem.opt("IS_CONSULT")).equals("Y")) {
								CommonMethod.SystemOutLog("------------有定制信息直接去咨询------------", null);
								m_context.m_initactivity.m_staffpicprice.setText("去咨询");
								// The loop stops at the first consult entry, since one match is
								// enough to change the label.
								break;
							}
						}
						
						m_context.m_initactivity.m_scrollviewlayout.scrollTo(0, 0);
						
						if (m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.dismiss();
						}
					} else {
						m_context.m_initactivity.m_scrollviewlayout.scrollTo(0, 0);
						CommonMethod.SystemOutLog("------------没有定制信息进入购买------------", null);
						
						if (m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.dismiss();
						}
					}
				} else {
					m_context.m_initactivity.m_scrollviewlayout.scrollTo(0, 0);
					Toast.makeText(m_context, EventActivity.this.picturemcdzinfoinit, Toast.LENGTH_SHORT).show();
					
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
				}
				
				break;
			}
			default:
				break;
			}
		}
	};
	
	//获取电话咨询时段
	private void UpdatePhoneCallPeriodList() {
		// Blocking call that fills the shared result, info and callPeriodList fields for Staff_UpdateCallPeriod.
		// Requires m_staff.
		Map<String, Object> dataMap = new HashMap<String, Object>();
	   	// Sends a fixed status C with the staff's STAFF_ID as text. No defaults are written first,
	   	// so a null reply leaves result, info and callPeriodList as the previous call left them.
	   	dataMap.put("service","consultService");
	    dataMap.put("method","getCallPeriod");
	    dataMap.put("staffId", "" + InitActivity.m_staff.opt("STAFF_ID"));
	    dataMap.put("status", "C");

	    String resultMap = RegAction.callMethod(dataMap);
	    CommonMethod.SystemOutLog("resultMap",  resultMap);
	    if (resultMap != null) {
        	try {
        		JSONObject jsonObject = new JSONObject(resultMap);
        		this.result = (String)jsonObject.opt("result");
        		if (this.result.equals("success")) {
        			CommonMethod.SystemOutLog("result", this.result);
        			
        			// callPeriodList is replaced only on success; an absent key stores null, which
        			// the handler treats like an empty list.
        			this.callPeriodList = (org.json.JSONArray)jsonObject.opt("callPeriodList");
        			CommonMethod.SystemOutLog("callPeriodList", this.callPeriodList);
        		} else {
        			this.info = (String)jsonObject.opt("info");
        			CommonMethod.SystemOutLog("info", this.info);
        		}
        	} catch (JSONException je) {
        		je.printStackTrace();
        	}
        }
	}
	
	public void UpdateClinic(String userid,String staffuserid){
		// Unlike the other queries, clinicresult and clinicinfo are reset before the call. A null
		// reply or a parse error therefore leaves the result null and the network-error text for
		// Staff_UpdateClinic.
		Map<String, Object> dataMap = new HashMap<String, Object>();
    	dataMap.put("service","clinicService");
        dataMap.put("method","getClinic");
        dataMap.put("userId", userid);
        dataMap.put("staffUserId", staffuserid);

        String resultMap = RegAction.callMethod(dataMap);
        CommonMethod.SystemOutLog("resultMap",  resultMap);
        this.clinicresult = null;
        this.clinicinfo = "网络异常，请稍后重试";
        if (resultMap != null) {
        	try {
        		JSONObject jsonObject = new JSONObject(resultMap);
        		this.clinicresult = (String)jsonObject.opt("result");
        		if (this.clinicresult.equals("success")) {
        			CommonMethod.SystemOutLog("clinicresult", this.clinicresult);
        			
        			// cliniclist is replaced only on success; an absent clinics key stores null,
        			// which the handler treats like an empty list.
        			this.cliniclist = (org.json.JSONArray)jsonObject.opt("clinics");
        			CommonMethod.SystemOutLog("cliniclist", this.cliniclist);
        		} else {
        			// info is joined with an empty string, so an absent info is stored as the text
        			// null rather than as null.
        			this.clinicinfo = jsonObject.opt("info")+"";
        			CommonMethod.SystemOutLog("clinicinfo", this.clinicinfo);
        		}
        	} catch (JSONException je) {
        		je.printStackTrace();
        	}
        }
	}
	
	/**
	 * Precondition: callPeriodList is non-null; it is only called from Staff_UpdateCallPeriod after a non-empty
	 * check. The seven day strings are cleared first, so repeated calls do not accumulate periods.
	 * WEEKLY 0 is Sunday and 1 to 6 are Monday to Saturday; other values are dropped.
	 */
	private void SetCallPeriod() {
		this.m_context.m_initactivity.sundaystr = "";
		this.m_context.m_initactivity.mondaystr = "";
		this.m_context.m_initactivity.tuesdaystr = "";
		this.m_context.m_initactivity.wednesdaystr = "";
		this.m_context.m_initactivity.thursdaystr = "";
		this.m_context.m_initactivity.fridaystr = "";
		this.m_context.m_initactivity.saturdaystr = "";
		
		CommonMethod.SystemOutLog("callPeriodList.length===========", this.callPeriodList.length());
		
		for (int i = 0; i < this.callPeriodList.length(); i ++) {
			// WEEKLY is compared as text, so numeric and string day numbers both match.
			JSONObject callperiod = (JSONObject)this.callPeriodList.opt(i);
			if (("" + callperiod.opt("WEEKLY")).equals("0")) {
				// Example: Monday periods 08:00 to 10:00 and 14:00 to 16:00 build "08:00~10:00
				// 14:00~16:00    ". Each period adds four trailing spaces, which is why emptiness
				// is checked after trim below.
				this.m_context.m_initactivity.sundaystr = this.m_context.m_initactivity.sundaystr + callperiod.opt("BEGIN_TIME") + "~" + callperiod.opt("END_TIME") + "    ";
			} else if (("" + callperiod.opt("WEEKLY")).equals("1")) {
				this.m_context.m_initactivity.mondaystr = this.m_context.m_initactivity.mondaystr + callperiod.opt("BEGIN_TIME") + "~" + callperiod.opt("END_TIME") + "    ";
			} else if (("" + callperiod.opt("WEEKLY")).equals("2")) {
				this.m_context.m_initactivity.tuesdaystr = this.m_context.m_initactivity.tuesdaystr + callperiod.opt("BEGIN_TIME") + "~" + callperiod.opt("END_TIME") + "    ";
			} else if (("" + callperiod.opt("WEEKLY")).equals("3")) {
				this.m_context.m_initactivity.wednesdaystr = this.m_context.m_initactivity.wednesdaystr + callperiod.opt("BEGIN_TIME") + "~" + callperiod.opt("END_TIME") + "    ";
			} else if (("" + callperiod.opt("WEEKLY")).equals("4")) {
				this.m_context.m_initactivity.thursdaystr = this.m_context.m_initactivity.thursdaystr + callperiod.opt("BEGIN_TIME") + "~" + callperiod.opt("END_TIME") + "    ";
			} else if (("" + callperiod.opt("WEEKLY")).equals("5")) {
				this.m_context.m_initactivity.fridaystr = this.m_context.m_initactivity.fridaystr + callperiod.opt("BEGIN_TIME") + "~" + callperiod.opt("END_TIME") + "    ";
			} else if (("" + callperiod.opt("WEEKLY")).equals("6")) {
				this.m_context.m_initactivity.saturdaystr = this.m_context.m_initactivity.saturdaystr + callperiod.opt("BEGIN_TIME") + "~" + callperiod.opt("END_TIME") + "    ";
			}
		}
		
		// All seven texts are set, empty ones included, so a day without periods shows no leftover
		// text.
		this.m_context.m_initactivity.monday.setText(this.m_context.m_initactivity.mondaystr);
		this.m_context.m_initactivity.tuesday.setText(this.m_context.m_initactivity.tuesdaystr);
		this.m_context.m_initactivity.wednesday.setText(this.m_context.m_initactivity.wednesdaystr);
		this.m_context.m_initactivity.thursday.setText(this.m_context.m_initactivity.thursdaystr);
		this.m_context.m_initactivity.friday.setText(this.m_context.m_initactivity.fridaystr);
		this.m_context.m_initactivity.saturday.setText(this.m_context.m_initactivity.saturdaystr);
		this.m_context.m_initactivity.sunday.setText(this.m_context.m_initactivity.sundaystr);
		
		// A day's row and its bottom line are hidden or shown together; an empty trimmed string
		// means the day had no periods.
		if (this.m_context.m_initactivity.mondaystr.trim().equals("")) {
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetailmondaylayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_v_phonecalldetailmondaybottomline, false);
		} else {
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetailmondaylayout, true);
			this.m_context.LayoutShowOrHide(R.id.staff_v_phonecalldetailmondaybottomline, true);
		}
		
		if (this.m_context.m_initactivity.tuesdaystr.trim().equals("")) {
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetailtuesdaylayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_v_phonecalldetailtuesdaybottomline, false);
		} else {
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetailtuesdaylayout, true);
			this.m_context.LayoutShowOrHide(R.id.staff_v_phonecalldetailtuesdaybottomline, true);
		}
		
		if (this.m_context.m_initactivity.wednesdaystr.trim().equals("")) {
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetailwednesdaylayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_v_phonecalldetailwednesdaybottomline, false);
		} else {
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetailwednesdaylayout, true);
			this.m_context.LayoutShowOrHide(R.id.staff_v_phonecalldetailwednesdaybottomline, true);
		}
		
		if (this.m_context.m_initactivity.thursdaystr.trim().equals("")) {
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetailthursdaylayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_v_phonecalldetailthursdaybottomline, false);
		} else {
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetailthursdaylayout, true);
			this.m_context.LayoutShowOrHide(R.id.staff_v_phonecalldetailthursdaybottomline, true);
		}
		
		if (this.m_context.m_initactivity.fridaystr.trim().equals("")) {
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetailfridaylayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_v_phonecalldetailfridaybottomline, false);
		} else {
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetailfridaylayout, true);
			this.m_context.LayoutShowOrHide(R.id.staff_v_phonecalldetailfridaybottomline, true);
		}
		
		if (this.m_context.m_initactivity.saturdaystr.trim().equals("")) {
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetailsaturdaylayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_v_phonecalldetailsaturdaybottomline, false);
		} else {
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetailsaturdaylayout, true);
			this.m_context.LayoutShowOrHide(R.id.staff_v_phonecalldetailsaturdaybottomline, true);
		}
		
		if (this.m_context.m_initactivity.sundaystr.trim().equals("")) {
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetailsundaylayout, false);
			this.m_context.LayoutShowOrHide(R.id.staff_v_phonecalldetailsundaybottomline, false);
		} else {
			this.m_context.LayoutShowOrHide(R.id.staff_rl_phonecalldetailsundaylayout, true);
			this.m_context.LayoutShowOrHide(R.id.staff_v_phonecalldetailsundaybottomline, true);
		}
	}
	
	//获取日期全称
	private void GetRegDate(int position) {
		// Builds the date, weekday label and period name into dateStr, in that order. Example:
		// DUTY_DATE in yyyy-MM-dd form, WEEKDAY_ID 1 and PERIOD_NAME AM give the date, then "  周一
		// ", then AM. Each part is skipped when its key is absent.
		this.dateStr = ""; 
		
		// dutytitle is used without a null check; every caller has already confirmed a non-null
		// duty at this index.
		JSONObject dutytitle = (JSONObject)this.m_context.m_initactivity.dutylist.opt(position);
		if (dutytitle.opt("DUTY_DATE") != null) {
			// If DUTY_DATE fails to parse, no date is shown.
			// parse reads only the leading yyyy-MM-dd and ignores trailing text such as a time.
			Date dutydate = null;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd" );
			try {  
				dutydate = sdf.parse(dutytitle.opt("DUTY_DATE")+"");
            } catch (ParseException e) {  
      	        e.printStackTrace();  
            } 
			if (dutydate != null) {
				// Reformatting with the same pattern keeps only the yyyy-MM-dd part of the value.
				this.dateStr = this.dateStr + sdf.format(dutydate);
			}
		}
		
		if (dutytitle.opt("WEEKDAY_ID") != null) {
			// WEEKDAY_ID must be integer text. 0 maps to 周日 and 1 to 6 map to 周一 through 周六, while
			// any other number adds nothing.
			switch (Integer.parseInt(dutytitle.opt("WEEKDAY_ID") + "")) {
				case 0:
					this.dateStr = this.dateStr+"  周日  ";
					break;
				case 1:
					this.dateStr = this.dateStr+"  周一  ";
					break;
				case 2:
					this.dateStr = this.dateStr+"  周二  ";
					break;
				case 3:
					this.dateStr = this.dateStr+"  周三  ";
					break;
				case 4:
					this.dateStr = this.dateStr+"  周四  ";
					break;
				case 5:
					this.dateStr = this.dateStr+"  周五  ";
					break;
				case 6:
					this.dateStr = this.dateStr+"  周六  ";
					break;
				default:
					break;
			}
		}
		if (dutytitle.opt("PERIOD_NAME") != null) {
			// PERIOD_NAME is appended directly after the weekday label, whose trailing spaces
			// separate the two.
			this.dateStr = this.dateStr + dutytitle.opt("PERIOD_NAME");
		}
	}
    
	/**
	 * flag starts true, and keys other than BACK
	 * and MENU return false. BACK follows the same overlay order as the back icon in onClick.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		switch(keyCode){
		// BACK reports handled in every case, whether it closed an overlay or finished the screen.
		case KeyEvent.KEYCODE_BACK:
		{
			if (this.m_context.findViewById(R.id.staff_rl_hasstoppopwindowlayout).getVisibility() == View.VISIBLE) {
				this.m_context.LayoutShowOrHide(R.id.staff_rl_hasstoppopwindowlayout, false);
			} else if (this.m_context.findViewById(R.id.staff_rl_noregnumpopwindowlayout).getVisibility() == View.VISIBLE) {
				this.m_context.LayoutShowOrHide(R.id.staff_rl_noregnumpopwindowlayout, false);
			} else if (this.m_context.findViewById(R.id.staff_rl_dutyperiodpopwindowlayout).getVisibility() == View.VISIBLE) {
				this.m_context.LayoutShowOrHide(R.id.staff_rl_dutyperiodpopwindowlayout, false);
			} else if (this.m_context.findViewById(R.id.staff_rl_dutypopwindowlayout).getVisibility() == View.VISIBLE) {
				this.m_context.LayoutShowOrHide(R.id.staff_rl_dutypopwindowlayout, false);
			} else {
				this.m_context.finish();
			}
			
			flag = true;
			break;
		}
		// MENU is reported handled with no action.
		case KeyEvent.KEYCODE_MENU:
		{	
			flag = true;
			break;
		}
		default:
			// Other keys return false at once, leaving them to the caller.
			return false;
		}
		return flag;
	}

}
