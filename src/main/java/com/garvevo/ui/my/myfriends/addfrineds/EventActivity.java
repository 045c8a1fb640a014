/*
 * Runs the add-friend screen of AddFriendsActivity: it handles clicks and the back key, checks the
 * name, sex and ID card typed into the form, then drives a chain of server calls, each run on a
 * new thread. Each Update method stores its outcome in public fields and then posts a message to
 * the handler, which reads those fields and decides the next step. The chain first looks up the ID
 * card; if no user is found it looks up the mobile number, and if that also finds nobody it
 * registers a new user from the form and adds them as a friend. When a lookup finds an existing
 * user, the handler fills a popup with their details and sets judge, and the popup's confirm
 * button then calls addRelUser for that user. A successful add finishes the activity.
 */
package com.garvevo.ui.my.myfriends.addfrineds;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.utils.ValUtil;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件处理
 *
 */
public class EventActivity {
	
	/**
	 * Owning activity, used for view lookups, toasts, showing or hiding the popup, the loading
	 * dialog and finish().
	 */
	public AddFriendsActivity m_context = null;
	
	//接口返回的供使用的参数声明
	public String idcardresult = null,idcardinfo = null;
	public JSONObject idcarduserinfo = null;
	public String mobileresult = null,mobileinfo = null;
	public JSONObject mobileuserinfo = null;
	public String addfriendresult = null,addfriendinfo = null;
	public String reguserresult = null,reguserinfo = null;
	public JSONObject reguser = null;
	
	//提交给服务器的
	public String username = null,usersex = null,useridcard = null,usermobile = null,useraddress = null;
	
	/**
	 * idcard and mobile are the two values judge takes; they tell the popup confirm button which
	 * lookup holds the friend's USER_ID.
	 */
	public final int idcard = 0;
	public final int mobile = 1;
	//用来判定正在添加是身份证跳转过来的，还是手机号跳转过来的
	public int judge = 0;
	
	public EventActivity(AddFriendsActivity context) {
		super();
		this.m_context = context;
	}

	/**
	 * The back button, a tap on the popup background and the cancel button all close the popup if
	 * it is visible, but only the back button finishes the activity when the popup is already
	 * hidden.
	 */
	public void onClick(View view) {
		int _id = view.getId();
		switch (_id) {
		case R.id.addmyfriends_iv_back:		//返回按钮
			if(m_context.findViewById(R.id.addmyfriends_rl_addinfopoplayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.addmyfriends_rl_addinfopoplayout, false);
			} else {
				m_context.finish();
			}
			break;
		case R.id.addmyfriends_rl_addinfopoplayout:	//添加友人弹窗
			CommonMethod.SystemOutLog("-----添加信息弹窗-----", null);
			if(m_context.findViewById(R.id.addmyfriends_rl_addinfopoplayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.addmyfriends_rl_addinfopoplayout, false);
			}
			break;
		case R.id.addmyfriends_rl_goaddlayout:		//确认添加按钮
			CommonMethod.SystemOutLog("-----确认添加-----", null);
			AddFriends();
			break;
		case R.id.addmyfriends_tv_add:		//弹窗确认按钮
			CommonMethod.SystemOutLog("-----弹窗添加按钮-----", null);
			if(judge == idcard) {
				// Both ids are compared as strings, so an Integer 12 and the text "12" both become
				// "12" and match; adding yourself is rejected locally with no network call.
				if((""+ApplicationConfig.loginUser.get("USER_ID")).equals(""+idcarduserinfo.opt("USER_ID"))) {
					Toast.makeText(m_context, "不能添加自己为好友！", Toast.LENGTH_SHORT).show();
				} else {
					// The request runs off the UI thread, and the message is sent only after
					// UpdateAddFriend returns, so the handler reads an addfriendresult this call
					// has already set.
					new Thread(){
						public void run() {
							UpdateAddFriend(""+idcarduserinfo.opt("USER_ID"));
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddFriends_UpdateAddFriend);
						};
					}.start();
				}
			} else {
				// Same check as the ID card branch, but using the user found by the mobile lookup.
				if((""+ApplicationConfig.loginUser.get("USER_ID")).equals(""+mobileuserinfo.opt("USER_ID"))) {
					Toast.makeText(m_context, "不能添加自己为好友！", Toast.LENGTH_SHORT).show();
				} else {
					new Thread(){
						public void run() {
							UpdateAddFriend(""+mobileuserinfo.opt("USER_ID"));
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddFriends_UpdateAddFriend);
						};
					}.start();
				}
			}
			break;
		case R.id.addmyfriends_tv_cencal:	//弹窗取消按钮
			CommonMethod.SystemOutLog("-----弹窗取消按钮-----", null);
			if(m_context.findViewById(R.id.addmyfriends_rl_addinfopoplayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.addmyfriends_rl_addinfopoplayout, false);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 输入友人信息 添加
	 */
	public void AddFriends() {
		//友人名字
		EditText nameet = (EditText)m_context.findViewById(R.id.addmyfriends_et_name);
		// The name is trimmed before both checks, so a value of only spaces counts as empty, and
		// more than 4 characters is rejected.
		String namestr = nameet.getText().toString().trim();
		if(TextUtils.isEmpty(namestr)) {
			Toast.makeText(m_context, "亲友姓名不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		if(namestr.length() > 4) {
			Toast.makeText(m_context, "中文姓名不能超过4个字符长度！", Toast.LENGTH_SHORT).show();
			return;
		}
		//提交给服务器的
		username = namestr;
		//性别
		RadioGroup sexgroup = (RadioGroup)m_context.findViewById(R.id.addmyfriends_rg_sexgroup);
		// The label text of the checked radio button decides the code sent: "男" maps to "1", and
		// any other label maps to "2".
		String sex = ((RadioButton)m_context.findViewById(sexgroup.getCheckedRadioButtonId())).getText().toString();
		//提交给服务器的
		usersex = sex.equals("男") ? "1" : "2";
		//身份证号
		EditText idcardet = (EditText)m_context.findViewById(R.id.addmyfriends_et_idcard);
		String idcardstr = idcardet.getText().toString().trim();
		if(TextUtils.isEmpty(idcardstr)) {
			Toast.makeText(m_context, "身份证号不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Format checking is left to ValUtil.isIdCard; only input that passes it is stored and
		// sent to the server.
		if(!ValUtil.isIdCard(idcardstr)) {
			Toast.makeText(m_context, "身份证号输入有误！", Toast.LENGTH_SHORT).show();
			return;
		}
		//提交给服务器的
		useridcard = idcardstr;
		// idcardstr is effectively final, so the anonymous thread can capture it; the handler then
		// continues the chain with the ID card lookup message.
		new Thread(){
			public void run() {
				UpdateCheckUserOnByIdCard(idcardstr);
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddFriends_UpdateCheckUserOnByIdCard);
			};
		}.start();
	}
	
	//发送http请求（使用身份证查询信主档信息）
	public void UpdateCheckUserOnByIdCard(String idcard) {
		// The fields are cleared first so values from an earlier lookup cannot carry over. If
		// callMethod returns null or the JSON fails to parse, all three stay null, and the handler
		// shows no toast but still dismisses the loading dialog.
		this.idcardresult = null;
		this.idcarduserinfo = null;
		this.idcardinfo = null;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "checkUserOn");
		param.put("logonAcct", idcard);
		param.put("userTypeId", "1");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				this.idcardresult = "" + jsonObject.opt("result");
				if (this.idcardresult.equals("success")) {
					CommonMethod.SystemOutLog("idcardresult", this.idcardresult);
					CommonMethod.SystemOutLog("opt", jsonObject.opt("userInfo"));
					// userInfo counts as absent when the key is missing or when its string form is
					// "null", which covers JSONObject.NULL; otherwise it is cast to JSONObject.
					if(jsonObject.opt("userInfo") != null && !("" + jsonObject.opt("userInfo")).equals("null")) {
						this.idcarduserinfo = (JSONObject) jsonObject.opt("userInfo");
						CommonMethod.SystemOutLog("idcarduserinfo", this.idcarduserinfo);
					}
				} else {
					// The server message is kept only when "info" is present and is not JSON null,
					// so the handler toasts only real messages.
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
						this.idcardinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("idcardinfo", this.idcardinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	//发送http请求（使用手机号查询信主档信息）
	public void UpdateCheckUserOnByMobile(String mobile) {
		// Works the same way as the ID card lookup and calls the same checkUserOn service, with
		// the mobile number sent as logonAcct.
		this.mobileresult = null;
		this.mobileuserinfo = null;
		this.mobileinfo = null;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "checkUserOn");
		param.put("logonAcct", mobile);
		param.put("userTypeId", "1");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				this.mobileresult = "" + jsonObject.opt("result");
				if (this.mobileresult.equals("success")) {
					CommonMethod.SystemOutLog("mobileresult", this.mobileresult);
					if(jsonObject.opt("userInfo") != null && !("" + jsonObject.opt("userInfo")).equals("null")) {
						this.mobileuserinfo = (JSONObject) jsonObject.opt("userInfo");
						CommonMethod.SystemOutLog("mobileuserinfo", this.mobileuserinfo);
					}
				} else {
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
						this.mobileinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("mobileinfo", this.mobileinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	//发送http请求（添加好友）
	public void UpdateAddFriend(String adduserid) {
		this.addfriendresult = null;
		this.addfriendinfo = null;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "addRelUser");
		param.put("relUserId", adduserid);
		// The logged-in user's USER_ID is cast to Integer before it is turned into text, so that
		// map entry must hold an Integer.
		param.put("userId", String.valueOf((Integer)ApplicationConfig.loginUser.get("USER_ID")));
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				this.addfriendresult = "" + jsonObject.opt("result");
				if (this.addfriendresult.equals("success")) {
					CommonMethod.SystemOutLog("addfriendresult", this.addfriendresult);
				} else {
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
						this.addfriendinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("addfriendinfo", this.addfriendinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	//发送http请求（注册用户）
	public void UpdateRegUser() {
		// Reads username, usersex's siblings useridcard, usermobile and useraddress, which earlier
		// steps of the chain set; only username, ID card, mobile and address are sent. If the
		// reply is null or cannot be parsed, the result fields stay null.
		this.reguserresult = null;
		this.reguserinfo = null;
		this.reguser = null;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "regUser");
		param.put("nameCn", username);
		param.put("idCard", useridcard);
		param.put("mobile", usermobile);
		param.put("homeAddr", useraddress);
		param.put("logonWay", "YSTADR");
		// The login account is the ID card in upper case, so a trailing "x" becomes "X".
		param.put("logonAcct", useridcard.toUpperCase());
		// The password is characters 12 to 17 of the ID card in upper case; for example, a card
		// ending in "12345x" gives "12345X". A string shorter than 18 characters makes subSequence
		// throw.
		param.put("logonPwd", useridcard.subSequence(12,18).toString().toUpperCase());
		param.put("userTypeId", "1");
		param.put("isActive", "0");
		param.put("status", "C");
		String resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				this.reguserresult = "" + jsonObject.opt("result");
				if (this.reguserresult.equals("success")) {
					CommonMethod.SystemOutLog("reguserresult", this.reguserresult);
					// The returned "user" object supplies the USER_ID that the AddFriend step uses
					// next.
					reguser = (JSONObject) jsonObject.opt("user");
					CommonMethod.SystemOutLog("reguser", this.reguser);
				} else {
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
						this.reguserinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("reguserinfo", this.reguserinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The handler is bound to the thread that creates this object. Each case runs after a worker
	 * thread has finished its Update method, so the fields it reads belong to that call.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// On success it toasts and finishes; otherwise it toasts the server message if there
			// is one. The loading dialog is dismissed in both cases.
			case ConstDefault.HandlerMessage.AddFriends_UpdateAddFriend:
				if(addfriendresult != null && addfriendresult.equals("success")) {
					Toast.makeText(m_context, "添加成功", Toast.LENGTH_SHORT).show();
					m_context.finish();
				} else {
					if(addfriendinfo != null) {
						Toast.makeText(m_context, addfriendinfo, Toast.LENGTH_SHORT).show();
					}
				}
				if(m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.AddFriends_UpdateCheckUserOnByIdCard:
				CommonMethod.SystemOutLog("-----AddFriends_UpdateCheckUserOnByIdCard-----", null);
				if(idcardresult != null && idcardresult.equals("success")) {
					// A null or key-less userInfo means the ID card is not registered. The mobile
					// field is read and checked only at this point, and the chain moves on to the
					// mobile lookup.
					if(idcarduserinfo == null || idcarduserinfo.length() <= 0) {
						//表示该用户的身份证未注册
						//输入联系电话信息，调用根据手机号查询信息接口
						EditText mobileet = (EditText)m_context.findViewById(R.id.addmyfriends_et_mobile);
						final String mobilestr = mobileet.getText().toString().trim(); 
						if(TextUtils.isEmpty(mobilestr)) {
							Toast.makeText(m_context, "联系电话不能为空！", Toast.LENGTH_SHORT).show();
							break;
						}
						if(!ValUtil.isMobile(mobilestr)) {
							Toast.makeText(m_context, "联系电话输入有误！", Toast.LENGTH_SHORT).show();
							break;
						}
						//提交给服务器的
						usermobile = mobilestr;
						new Thread(){
							public void run() {
								UpdateCheckUserOnByMobile(mobilestr);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddFriends_UpdateCheckUserOnByMobile);
							};
						}.start();
						// This break leaves the case before the dialog dismissal below, so the
						// loading dialog stays up while the mobile lookup runs.
						break;
					}
					TextView friendname = (TextView)m_context.findViewById(R.id.addmyfriends_tv_friendname);
					// Each detail shows the value when it is present and its string form is not
					// empty; otherwise it shows "暂无".
					if(idcarduserinfo.opt("NAME_CN") != null && !(""+idcarduserinfo.opt("NAME_CN")).equals("") && (""+idcarduserinfo.opt("NAME_CN")).length() > 0) {
						friendname.setText(""+idcarduserinfo.opt("NAME_CN"));
					} else {
						friendname.setText("暂无");
					}
					TextView friendidcard = (TextView)m_context.findViewById(R.id.addmyfriends_tv_friendidcard);
					if(idcarduserinfo.opt("ID_CARD") != null && !(""+idcarduserinfo.opt("ID_CARD")).equals("") && (""+idcarduserinfo.opt("ID_CARD")).length() > 0) {
						friendidcard.setText(""+idcarduserinfo.opt("ID_CARD"));
					} else {
						friendidcard.setText("暂无");
					}
					TextView friendsex = (TextView)m_context.findViewById(R.id.addmyfriends_tv_friendsex);
					// SEX "1" shows 男 and "2" shows 女; any other value, or a missing one, shows
					// 未知.
					if(idcarduserinfo.opt("SEX") != null && !(""+idcarduserinfo.opt("SEX")).equals("") && (""+idcarduserinfo.opt("SEX")).length() > 0) {
						if((""+idcarduserinfo.opt("SEX")).equals("1")) {
							friendsex.setText("男");
						} else {
							if((""+idcarduserinfo.opt("SEX")).equals("2")) {
								friendsex.setText("女");
							} else {
								friendsex.setText("未知");
							}
						}
					} else {
						friendsex.setText("未知");
					}
					TextView friendmobile = (TextView)m_context.findViewById(R.id.addmyfriends_tv_friendmobile);
					if(idcarduserinfo.opt("MOBILE") != null && !(""+idcarduserinfo.opt("MOBILE")).equals("") && (""+idcarduserinfo.opt("MOBILE")).length() > 0) {
						friendmobile.setText(""+idcarduserinfo.opt("MOBILE"));
					} else {
						friendmobile.setText("暂无");
					}
					TextView friendaddress = (TextView)m_context.findViewById(R.id.addmyfriends_tv_friendaddress);
					if(idcarduserinfo.opt("HOME_ADDR") != null && !(""+idcarduserinfo.opt("HOME_ADDR")).equals("") && (""+idcarduserinfo.opt("HOME_ADDR")).length() > 0) {
						friendaddress.setText(""+idcarduserinfo.opt("HOME_ADDR"));
					} else {
						friendaddress.setText("暂无");
					}
					// Records that the popup holds the ID card result, so confirming adds
					// idcarduserinfo's USER_ID.
					judge = idcard;
					m_context.LayoutShowOrHide(R.id.addmyfriends_rl_addinfopoplayout, true);
					break;
				} else {
					if(idcardinfo != null) {
						Toast.makeText(m_context, idcardinfo, Toast.LENGTH_SHORT).show();
					}
				}
				if(m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.AddFriends_UpdateCheckUserOnByMobile:
				CommonMethod.SystemOutLog("-----AddFriends_UpdateCheckUserOnByMobile-----", null);
				if(mobileresult != null && mobileresult.equals("success")) {
					// An empty result here means neither the ID card nor the mobile number is
					// registered, so a filled-in address is required before calling UpdateRegUser.
					if(mobileuserinfo == null || mobileuserinfo.length() <= 0) {
						//表示该用户的手机号未注册
						//方法执行注册–> 调用注册接口，userTypeId:1 isActive::0
						//获取亲友地址，调用注册接口
						EditText addresset = (EditText)m_context.findViewById(R.id.addmyfriends_et_address);
						final String addressstr = addresset.getText().toString().trim();
						if(TextUtils.isEmpty(addressstr)) {
							Toast.makeText(m_context, "请填写联系地址！", Toast.LENGTH_SHORT).show();
							break;
						}
						// Stored for UpdateRegUser, which reads this field rather than taking it
						// as a parameter.
						useraddress = addressstr;
						new Thread(){
							public void run() {
								UpdateRegUser();
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddFriends_UpdateRegUser);
							};
						}.start();
						break;
					}
					TextView friendname = (TextView)m_context.findViewById(R.id.addmyfriends_tv_friendname);
					if(mobileuserinfo.opt("NAME_CN") != null && !(""+mobileuserinfo.opt("NAME_CN")).equals("") && (""+mobileuserinfo.opt("NAME_CN")).length() > 0) {
						friendname.setText(""+mobileuserinfo.opt("NAME_CN"));
					} else {
						friendname.setText("暂无");
					}
					TextView friendidcard = (TextView)m_context.findViewById(R.id.addmyfriends_tv_friendidcard);
					if(mobileuserinfo.opt("ID_CARD") != null && !(""+mobileuserinfo.opt("ID_CARD")).equals("") && (""+mobileuserinfo.opt("ID_CARD")).length() > 0) {
						friendidcard.setText(""+mobileuserinfo.opt("ID_CARD"));
					} else {
						friendidcard.setText("暂无");
					}
					TextView friendsex = (TextView)m_context.findViewById(R.id.addmyfriends_tv_friendsex);
					if(mobileuserinfo.opt("SEX") != null && !(""+mobileuserinfo.opt("SEX")).equals("") && (""+mobileuserinfo.opt("SEX")).length() > 0) {
						if((""+mobileuserinfo.opt("SEX")).equals("1")) {
							friendsex.setText("男");
						} else {
							if((""+mobileuserinfo.opt("SEX")).equals("2")) {
								friendsex.setText("女");
							} else {
								friendsex.setText("未知");
							}
						}
					} else {
						friendsex.setText("未知");
					}
					TextView friendmobile = (TextView)m_context.findViewById(R.id.addmyfriends_tv_friendmobile);
					if(mobileuserinfo.opt("MOBILE") != null && !(""+mobileuserinfo.opt("MOBILE")).equals("") && (""+mobileuserinfo.opt("MOBILE")).length() > 0) {
						friendmobile.setText(""+mobileuserinfo.opt("MOBILE"));
					} else {
						friendmobile.setText("暂无");
					}
					TextView friendaddress = (TextView)m_context.findViewById(R.id.addmyfriends_tv_friendaddress);
					if(mobileuserinfo.opt("HOME_ADDR") != null && !(""+mobileuserinfo.opt("HOME_ADDR")).equals("") && (""+mobileuserinfo.opt("HOME_ADDR")).length() > 0) {
						friendaddress.setText(""+mobileuserinfo.opt("HOME_ADDR"));
					} else {
						friendaddress.setText("暂无");
					}
					// Records that the popup holds the mobile result, so confirming adds
					// mobileuserinfo's USER_ID.
					judge = mobile;
					m_context.LayoutShowOrHide(R.id.addmyfriends_rl_addinfopoplayout, true);
					break;
				} else {
					if(mobileinfo != null) {
						Toast.makeText(m_context, mobileinfo, Toast.LENGTH_SHORT).show();
					}
				}
				if(m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			// A successful registration goes straight on to addRelUser with the new user's
			// USER_ID, with no popup, and the chain ends in the AddFriend case above.
			case ConstDefault.HandlerMessage.AddFriends_UpdateRegUser:
				if(reguserresult != null && reguserresult.equals("success")) {
					//获取reguser里面的用户ID
					new Thread(){
						public void run() {
							UpdateAddFriend(""+reguser.opt("USER_ID"));
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddFriends_UpdateAddFriend);
						};
					}.start();
					break;
				} else {
					if(reguserinfo != null) {
						Toast.makeText(m_context, reguserinfo, Toast.LENGTH_SHORT).show();
					}
				}
				// This point is reached only on failure; the success branch breaks above, leaving
				// the dialog for the AddFriend case to dismiss.
				if(m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 在其他事件触发前
	 * @param keyCode 按键值
	 * @param event 事件
	 * @return boolean 是否执行onKeyDown
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key behaves like the back button: it closes the popup if it is visible, and
		// otherwise finishes the activity. The menu key is consumed with no action, and other keys
		// return false so the activity handles them.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if(m_context.findViewById(R.id.addmyfriends_rl_addinfopoplayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.addmyfriends_rl_addinfopoplayout, false);
			} else {
				m_context.finish();
			}
			return true;
		case KeyEvent.KEYCODE_MENU:
			return true;
		default:
			return false;
		}
	}
	
}
