/*
 * Handles the events of a quick-ask screen, working on the QuickAskActivity it is given and on the
 * shared state in that activity's m_initactivity: the content box, the two-slot depchoosetitle
 * array (department name, then department id), the hot department list and the selected patient
 * position. Pressing the ask button checks the question text, then copies the text, the department
 * and the chosen patient's name, sex, age and id into static fields of the seekdoctor InitActivity
 * before opening SeekDoctorActivity. AddConsult sends a consult request through
 * RegAction.callMethod and stores the outcome in consultresult, consultinfo and consultjsonObject.
 * The handler's case 1 reads those fields, so AddConsult has to finish before that message is
 * handled.
 */
package com.garvevo.ui.service.consultdotor.quick.ask;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.views.UserPickerDialog;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.service.consultdotor.quick.depchoose.DepChooseActivity;
import com.garvevo.ui.service.consultdotor.quick.seekdoctor.SeekDoctorActivity;
import com.garvevo.utils.IdcardValidator;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件监听类
 */
public class EventActivity {

	// 上下文
	public QuickAskActivity m_context = null;
	/**
	 * Holds the "result" field of the last response as text. It stays null until a response has
	 * been parsed, and "success" is the only value the handler treats as a successful submission.
	 */
	public String consultresult = null;//咨询结果
	/**
	 * Set only when a response is not a success and carries a non-null "info" field. Nothing
	 * clears it, so a message from an earlier failed call stays until it is overwritten.
	 */
	public String consultinfo = null;//咨询错误信息
	/**
	 * The "consult" object from a successful response. It is null if the response has no such
	 * field or AddConsult has not succeeded yet.
	 */
	public JSONObject consultjsonObject = null;//咨询生成数据

	public String usersex = "";

	/**
	 * Every handler here dereferences m_context and its m_initactivity, so the activity passed in
	 * must be non-null and already set up.
	 */
	public EventActivity(QuickAskActivity context) {
		m_context = context;
	}

	/**
	 * 渲染函数
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		// Only what == 1 is acted on. Any other message code is ignored.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// On success the user is told to look for the reply under their consultations, and
				// the screen closes.
				if (consultresult != null && consultresult.equals("success")) {
					CommonMethod.SystemOutLog("您已经提交提问，请在我的咨询中进行查询回复！", null);
					Toast.makeText(m_context, "您已经提交提问，请在我的咨询中进行查询回复！",
							Toast.LENGTH_SHORT).show();
					m_context.finish();
				} else {
					// The server's error text is shown only if AddConsult stored one. A failure
					// with no "info" field shows no message.
					if (consultinfo != null) {
						Toast.makeText(m_context, consultinfo,
								Toast.LENGTH_SHORT).show();
					}

					// The loading dialog is dismissed only on the failure path, so the user can
					// try again. On success the activity is finished instead.
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 按钮监听
	 */
	public void onClick(View view) {
	    // Dispatches on the clicked view's id. Ids not listed fall through to default and do
	    // nothing.
	    int id=view.getId();
		switch (id) {
		case R.id.quickask_rl_depchooselayout:
			CommonMethod.SystemOutLog("-----选择科室-----", null);
			m_context.go(DepChooseActivity.class);
			break;
		case R.id.quickask_bu_goask:				
			CommonMethod.SystemOutLog("-----提问-----", null);
			// The text is trimmed first, so leading and trailing spaces do not count toward the
			// length limits below.
			String content = m_context.m_initactivity.m_content.getText().toString().trim();

			// An entry that is empty after trimming gets a prompt to enter content, and nothing is
			// submitted.
			if (content == null || content.length() < 1) {
				Toast.makeText(m_context, "请输入您的咨询内容！", Toast.LENGTH_SHORT)
						.show();
			} else if (content.length() < 10 || content.length() > 100) {
				// Only 10 to 100 characters, inclusive, are accepted. For example, 9 characters is
				// rejected here, while 10 or 100 go on.
				Toast.makeText(m_context, "请输入10-100字以内！", Toast.LENGTH_SHORT)
						.show();
			} else {
				CommonMethod.SystemOutLog("content", content);
				// Position 0 is the logged-in user, whose label the picker below sets to "本人". Any
				// other position picks a relative from getrelpartyrel.
				if(m_context.m_initactivity.userpostion == 0){	
					com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.content = content;
					com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.standardname = m_context.m_initactivity.depchoosetitle[0];
					com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.standardid = m_context.m_initactivity.depchoosetitle[1];
					// String concatenation turns a missing USER_ID into the text "null", not a
					// Java null.
					com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.userid = "" + ApplicationConfig.loginUser.get("USER_ID");
					// The name is sent only when the map holds a value whose string form is
					// non-empty. Otherwise an empty string is stored.
					if(ApplicationConfig.loginUser.get("NAME_CN")!=null && !TextUtils.isEmpty("" + ApplicationConfig.loginUser.get("NAME_CN"))){
						com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.username = "" + ApplicationConfig.loginUser.get("NAME_CN");
					}else{
						com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.username = "";
					}
					// Sex is taken from the ID card number. If there is no card, or the card gives
					// an empty result, the code "3" is used.
					if(ApplicationConfig.loginUser.get("ID_CARD")!=null && !TextUtils.isEmpty(IdcardValidator.getSexByIdCard("" + ApplicationConfig.loginUser.get("ID_CARD")))){
						com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.usersex = IdcardValidator.getSexByIdCard("" + ApplicationConfig.loginUser.get("ID_CARD"));
					}else{
						com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.usersex = "3";
					}
					if(ApplicationConfig.loginUser.get("ID_CARD")!=null){
						// Age is computed from the card whenever a card value exists. Without one,
						// age is an empty string.
						com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.userage = ""+IdcardValidator.getAgeByIdCard(""+ ApplicationConfig.loginUser.get("ID_CARD"));
					}else{
						com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.userage = "";
					}	
					// All of the seekdoctor statics are written before this navigation call, so
					// they hold this question's values when the next screen opens.
					m_context.go(SeekDoctorActivity.class);
				}else{
					// The relative list has no entry for position 0 (self), so the index is
					// shifted down by one. For example, picker position 2 reads
					// getrelpartyrel.opt(1).
					JSONObject obj = (JSONObject) m_context.m_initactivity.getrelpartyrel.opt(m_context.m_initactivity.userpostion - 1);
					CommonMethod.SystemOutLog("obj", obj);		
					com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.content = content;
					com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.standardname = m_context.m_initactivity.depchoosetitle[0];
					com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.standardid = m_context.m_initactivity.depchoosetitle[1];
					// The fields are filled the same way as for the logged-in user, but from the
					// relative's JSON object. Missing name, card or age fall back to "", "3" and
					// "" in the same way.
					com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.userid = ""+obj.opt("USER_ID");
					if(obj.opt("NAME_CN")!=null && !TextUtils.isEmpty(""+obj.opt("NAME_CN"))){
						com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.username = ""+obj.opt("NAME_CN");
					}else{
						com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.username = "";
					}
					if(obj.opt("ID_CARD")!=null && !TextUtils.isEmpty(IdcardValidator.getSexByIdCard("" + obj.opt("ID_CARD")))){
						com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.usersex = IdcardValidator.getSexByIdCard("" + obj.opt("ID_CARD"));
					}else{
						com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.usersex = "3";
					}
					if(obj.opt("ID_CARD")!=null){
						com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.userage = ""+IdcardValidator.getAgeByIdCard(""+ obj.opt("ID_CARD"));
					}else{
						com.garvevo.ui.service.consultdotor.quick.seekdoctor.InitActivity.userage = "";
					}
					m_context.go(SeekDoctorActivity.class);
				}
			}
			break;
		case R.id.quickask_iv_back:			
			// Leaving through the back icon clears the shared department selection, so no stale
			// department is kept for the next visit to this screen.
			m_context.m_initactivity.depchoosetitle[0] = "";
			m_context.m_initactivity.depchoosetitle[1] = "";
			m_context.finish();
			break;
		// Each hot-department button reads one entry of hotdepList. Buttons one to fifteen map to
		// indexes 0 to 14. The selection changes only when the entry exists and has both
		// STANDARD_NAME and STANDARD_ID; otherwise it is left as it was.
		case R.id.quickask_tv_hotdepone:			
			if (m_context.m_initactivity.hotdepList != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.hotdepList
						.opt(0);
				if (obj != null) {
					if (obj.opt("STANDARD_NAME") != null
							&& obj.opt("STANDARD_ID") != null) {
						m_context.m_initactivity.depchoosetitle[0] = ""
								+ obj.opt("STANDARD_NAME");
						m_context.m_initactivity.depchoosetitle[1] = ""
								+ obj.opt("STANDARD_ID");
						// The name and id are stored as strings in depchoosetitle, and then
						// SetChooseDep is passed the id.
						m_context.m_initactivity.SetChooseDep(m_context.m_initactivity.depchoosetitle[1]);
					}
				}
			}
			break;
		case R.id.quickask_tv_hotdeptwo:
			if (m_context.m_initactivity.hotdepList != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.hotdepList
						.opt(1);
				if (obj != null) {
					if (obj.opt("STANDARD_NAME") != null
							&& obj.opt("STANDARD_ID") != null) {
						m_context.m_initactivity.depchoosetitle[0] = ""
								+ obj.opt("STANDARD_NAME");
						m_context.m_initactivity.depchoosetitle[1] = ""
								+ obj.opt("STANDARD_ID");
						m_context.m_initactivity.SetChooseDep(m_context.m_initactivity.depchoosetitle[1]);
					}
				}
			}
			break;
		case R.id.quickask_tv_hotdepthree:
			if (m_context.m_initactivity.hotdepList != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.hotdepList
						.opt(2);
				if (obj != null) {
					if (obj.opt("STANDARD_NAME") != null
							&& obj.opt("STANDARD_ID") != null) {
						m_context.m_initactivity.depchoosetitle[0] = ""
								+ obj.opt("STANDARD_NAME");
						m_context.m_initactivity.depchoosetitle[1] = ""
								+ obj.opt("STANDARD_ID");
						m_context.m_initactivity.SetChooseDep(m_context.m_initactivity.depchoosetitle[1]);
					}
				}
			}
			break;
		case R.id.quickask_tv_hotdepfour:
			if (m_context.m_initactivity.hotdepList != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.hotdepList
						.opt(3);
				if (obj != null) {
					if (obj.opt("STANDARD_NAME") != null
							&& obj.opt("STANDARD_ID") != null) {
						m_context.m_initactivity.depchoosetitle[0] = ""
								+ obj.opt("STANDARD_NAME");
						m_context.m_initactivity.depchoosetitle[1] = ""
								+ obj.opt("STANDARD_ID");
						m_context.m_initactivity.SetChooseDep(m_context.m_initactivity.depchoosetitle[1]);
					}
				}
			}
			break;
		case R.id.quickask_tv_hotdepfive:
			if (m_context.m_initactivity.hotdepList != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.hotdepList
						.opt(4);
				if (obj != null) {
					if (obj.opt("STANDARD_NAME") != null
							&& obj.opt("STANDARD_ID") != null) {
						m_context.m_initactivity.depchoosetitle[0] = ""
								+ obj.opt("STANDARD_NAME");
						m_context.m_initactivity.depchoosetitle[1] = ""
								+ obj.opt("STANDARD_ID");
						m_context.m_initactivity.SetChooseDep(m_context.m_initactivity.depchoosetitle[1]);
					}
				}
			}
			break;
		case R.id.quickask_tv_hotdepsix:
			if (m_context.m_initactivity.hotdepList != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.hotdepList
						.opt(5);
				if (obj != null) {
					if (obj.opt("STANDARD_NAME") != null
							&& obj.opt("STANDARD_ID") != null) {
						m_context.m_initactivity.depchoosetitle[0] = ""
								+ obj.opt("STANDARD_NAME");
						m_context.m_initactivity.depchoosetitle[1] = ""
								+ obj.opt("STANDARD_ID");
						m_context.m_initactivity.SetChooseDep(m_context.m_initactivity.depchoosetitle[1]);
					}
				}
			}
			break;
		case R.id.quickask_tv_hotdepseven:
			if (m_context.m_initactivity.hotdepList != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.hotdepList
						.opt(6);
				if (obj != null) {
					if (obj.opt("STANDARD_NAME") != null
							&& obj.opt("STANDARD_ID") != null) {
						m_context.m_initactivity.depchoosetitle[0] = ""
								+ obj.opt("STANDARD_NAME");
						m_context.m_initactivity.depchoosetitle[1] = ""
								+ obj.opt("STANDARD_ID");
						m_context.m_initactivity.SetChooseDep(m_context.m_initactivity.depchoosetitle[1]);
					}
				}
			}
			break;
		// Button nine reads index 8. The case for button eight comes later in this switch but
		// still reads index 7.
		case R.id.quickask_tv_hotdepnine:
			if (m_context.m_initactivity.hotdepList != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.hotdepList
						.opt(8);
				if (obj != null) {
					if (obj.opt("STANDARD_NAME") != null
							&& obj.opt("STANDARD_ID") != null) {
						m_context.m_initactivity.depchoosetitle[0] = ""
								+ obj.opt("STANDARD_NAME");
						m_context.m_initactivity.depchoosetitle[1] = ""
								+ obj.opt("STANDARD_ID");
						m_context.m_initactivity.SetChooseDep(m_context.m_initactivity.depchoosetitle[1]);
					}
				}
			}
			break;
		case R.id.quickask_tv_hotdepten:
			if (m_context.m_initactivity.hotdepList != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.hotdepList
						.opt(9);
				if (obj != null) {
					if (obj.opt("STANDARD_NAME") != null
							&& obj.opt("STANDARD_ID") != null) {
						m_context.m_initactivity.depchoosetitle[0] = ""
								+ obj.opt("STANDARD_NAME");
						m_context.m_initactivity.depchoosetitle[1] = ""
								+ obj.opt("STANDARD_ID");
						m_context.m_initactivity.SetChooseDep(m_context.m_initactivity.depchoosetitle[1]);
					}
				}
			}
			break;
		case R.id.quickask_tv_hotdepeleven:
			if (m_context.m_initactivity.hotdepList != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.hotdepList
						.opt(10);
				if (obj != null) {
					if (obj.opt("STANDARD_NAME") != null
							&& obj.opt("STANDARD_ID") != null) {
						m_context.m_initactivity.depchoosetitle[0] = ""
								+ obj.opt("STANDARD_NAME");
						m_context.m_initactivity.depchoosetitle[1] = ""
								+ obj.opt("STANDARD_ID");
						m_context.m_initactivity.SetChooseDep(m_context.m_initactivity.depchoosetitle[1]);
					}
				}
			}
			break;
		case R.id.quickask_tv_hotdeptwelve:
			if (m_context.m_initactivity.hotdepList != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.hotdepList
						.opt(11);
				if (obj != null) {
					if (obj.opt("STANDARD_NAME") != null
							&& obj.opt("STANDARD_ID") != null) {
						m_context.m_initactivity.depchoosetitle[0] = ""
								+ obj.opt("STANDARD_NAME");
						m_context.m_initactivity.depchoosetitle[1] = ""
								+ obj.opt("STANDARD_ID");
						m_context.m_initactivity.SetChooseDep(m_context.m_initactivity.depchoosetitle[1]);
					}
				}
			}
			break;
		case R.id.quickask_tv_hotdepthirteen:
			if (m_context.m_initactivity.hotdepList != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.hotdepList
						.opt(12);
				if (obj != null) {
					if (obj.opt("STANDARD_NAME") != null
							&& obj.opt("STANDARD_ID") != null) {
						m_context.m_initactivity.depchoosetitle[0] = ""
								+ obj.opt("STANDARD_NAME");
						m_context.m_initactivity.depchoosetitle[1] = ""
								+ obj.opt("STANDARD_ID");
						m_context.m_initactivity.SetChooseDep(m_context.m_initactivity.depchoosetitle[1]);
					}
				}
			}
			break;
		case R.id.quickask_tv_hotdepfourteen:
			if (m_context.m_initactivity.hotdepList != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.hotdepList
						.opt(13);
				if (obj != null) {
					if (obj.opt("STANDARD_NAME") != null
							&& obj.opt("STANDARD_ID") != null) {
						m_context.m_initactivity.depchoosetitle[0] = ""
								+ obj.opt("STANDARD_NAME");
						m_context.m_initactivity.depchoosetitle[1] = ""
								+ obj.opt("STANDARD_ID");
						m_context.m_initactivity.SetChooseDep(m_context.m_initactivity.depchoosetitle[1]);
					}
				}
			}
			break;
		case R.id.quickask_tv_hotdepfifteen:
			if (m_context.m_initactivity.hotdepList != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.hotdepList
						.opt(14);
				if (obj != null) {
					if (obj.opt("STANDARD_NAME") != null
							&& obj.opt("STANDARD_ID") != null) {
						m_context.m_initactivity.depchoosetitle[0] = ""
								+ obj.opt("STANDARD_NAME");
						m_context.m_initactivity.depchoosetitle[1] = ""
								+ obj.opt("STANDARD_ID");
						m_context.m_initactivity.SetChooseDep(m_context.m_initactivity.depchoosetitle[1]);
					}
				}
			}
			break;
		// Listed after fifteen, but it maps to index 7, which fills the gap between seven (index
		// 6) and nine (index 8).
		case R.id.quickask_tv_hotdepeight:
			if (m_context.m_initactivity.hotdepList != null) {
				JSONObject obj = (JSONObject) m_context.m_initactivity.hotdepList
						.opt(7);
				if (obj != null) {
					if (obj.opt("STANDARD_NAME") != null
							&& obj.opt("STANDARD_ID") != null) {
						m_context.m_initactivity.depchoosetitle[0] = ""
								+ obj.opt("STANDARD_NAME");
						m_context.m_initactivity.depchoosetitle[1] = ""
								+ obj.opt("STANDARD_ID");
						m_context.m_initactivity.SetChooseDep(m_context.m_initactivity.depchoosetitle[1]);
					}
				}
			}
			break;
		case R.id.quickask_tv_userchoose:
			// The picker is filled from usershowList, and the current userpostion is preselected,
			// so reopening it shows the last choice.
			UserPickerDialog user = new UserPickerDialog.Builder(m_context)
					.textSize(16).title("选择患者")
					.userList(m_context.m_initactivity.usershowList)
					.userposition(m_context.m_initactivity.userpostion)
					.titleBackgroundColor("#FFFFFF").titleTextColor("#696969")
					.confirTextColor("#696969").cancelTextColor("#696969")
					.textColor(Color.parseColor("#000000")).userCyclic(false)
					.visibleItemsCount(7).itemPadding(10).build();
			user.show();
			// The listener is attached after show(). It only updates state when the user confirms
			// a choice.
			user.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {
				@Override
				public void onSelected(String userselected, int position) {
					// The chosen position is what the ask branch reads later: 0 uses the logged-in
					// profile, and any other value indexes the relative list minus one. The label
					// shows "本人" for position 0 and the selected name otherwise.
					m_context.m_initactivity.userpostion = position;
					if(m_context.m_initactivity.userpostion == 0){
						m_context.m_initactivity.m_userchoose.setText("本人");
					}else{
						m_context.m_initactivity.m_userchoose.setText(userselected);
					}
				}
			});

			break;
		default:
			break;
		}
	}
	
	/**
	 * 提交咨询
	 *
	 * @param userid the user id
	 * @param content the consult content
	 */
	public void AddConsult(final String userid, final String content) {

		// opUserId is always the logged-in user, while userId is the patient the consult is for,
		// so the two differ when a relative is chosen.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "addConsult");
		param.put("opUserId", "" + ApplicationConfig.loginUser.get("USER_ID"));
		param.put("userId", userid);
		// The department comes from the shared depchoosetitle array. If the selection was cleared,
		// both fields are sent as empty strings.
		param.put("standardName",m_context.m_initactivity.depchoosetitle[0]);
		param.put("standardId",m_context.m_initactivity.depchoosetitle[1]);
		param.put("consultType", "1");
		// The content is trimmed again, so the request never carries surrounding spaces, even if
		// the caller passes untrimmed text.
		param.put("consultCon", content.trim());
		param.put("msgType", "1");

		// callMethod returns the response text directly, so this method waits for it. A null
		// response leaves all three result fields unchanged.
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// Concatenation turns a missing "result" into "null". consultresult is therefore
				// non-null after any parsed response, and only "success" counts.
				consultresult = "" + jsonObject.opt("result");
				if (consultresult.equals("success")) {
					CommonMethod.SystemOutLog("consultresult", consultresult);
					// The cast assumes "consult" is a JSON object. If the field is missing, opt
					// returns null and consultjsonObject becomes null.
					consultjsonObject = (JSONObject) jsonObject.opt("consult");
					CommonMethod.SystemOutLog("consultjsonObject",
							consultjsonObject);
				} else {
					// Both checks are needed because a JSON null is returned as the
					// JSONObject.NULL sentinel, which concatenation would turn into the text
					// "null" shown to the user.
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						consultinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("consultinfo", consultinfo);
					}
				}
			} catch (JSONException e) {
				// A response that is not valid JSON is only logged. The result fields keep their
				// earlier values, including any old consultinfo.
				e.printStackTrace();
			}
		}
	}
	/**
	 * 回退监听
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks the key as consumed. The menu key is swallowed, and back clears the
		// department selection and closes the screen, the same as the back icon.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			return true;
		case KeyEvent.KEYCODE_BACK:
			m_context.m_initactivity.depchoosetitle[0] = "";
			m_context.m_initactivity.depchoosetitle[1] = "";
			m_context.finish();
			return true;

		default:

			// Other keys leave the switch and reach the false return, so the caller's default key
			// handling still runs.
			break;
		}
		// Other key codes return false and reach the default handling.
		return false;
	}
}
