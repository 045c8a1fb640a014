/*
 * Drives the consultation conversation screen for ConversationActivity. It finds the header, timer
 * and doctor-card views, routes their clicks to the activity, and registers a RongIM send listener
 * that reports each delivered message of a free-text consult. The Update methods make synchronous
 * RegAction calls and only store the parsed result, info text and list in fields. The handler then
 * reads those fields on its own thread to redraw views, show toasts, or pass data to the
 * evaluation and reward screens. Each request reads its ID from one of the static consult objects,
 * so that object must be set before the request runs. Each Update method must return before its
 * message is sent.
 */
package com.garvevo.ui.my.consultrecord.picture.detail;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.reward.main.RewardMainActivity;
import com.garvevo.ui.staff.evaluate.StaffEvaluateActivity;
import com.garvevo.webservice.RegAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs no Android lifecycle of its own: ConversationActivity builds it as a helper, and it reaches
 * the screen only through m_context. The static consult objects and inway are shared by every
 * instance, while the view, result and list fields belong to one screen.
 */
public class InitActivity 
{
	// 当前图文咨询
	public static JSONObject m_pictureconsult = null;
	// 当前自由文咨询
	public static JSONObject m_freeconsult = null;
	// 当前机构咨询
	public static JSONObject m_clinicconsult = null;
	// 进入方式
	public static int inway = ConstDefault.Constant.ConversationPictureConsult;

	// 上下文
	public ConversationActivity m_context = null;

	// 标题
	public TextView m_heading = null;
	// 剩余时间
	public TextView m_time = null;
	
	// 查询图文评价医生结果
	public String evpicturestaffresult = null;
	// 查询图文评价医生提示信息
	public String evpicturestaffinfo = null;
	// 查询图文评价医生数据
	public JSONArray evpicturestafflist = null;
	
	// 查询图文打赏医生结果
	public String rewardpicturestaffresult = null;
	// 查询图文打赏医生提示信息
	public String rewardpicturestaffinfo = null;
	// 查询图文打赏医生数据
	public JSONArray rewardpicturestafflist = null;
	
	// 查询图文咨询结果
	public String pictureconsultresult = null;
	// 查询图文咨询提示信息
	public String pictureconsultinfo = null;
	// 查询图文咨询数据
	public JSONArray pictureconsultlist = null;
	
	// 查询自由文咨询结果
	public String freeconsultresult = null;
	// 查询自由文咨询提示信息
	public String freeconsultinfo = null;
	// 查询自由文咨询数据
	public JSONArray freeconsultlist = null;
	
	// 查询自由文评价医生结果
	public String evfreestaffresult = null;
	// 查询自由文评价医生提示信息
	public String evfreestaffinfo = null;
	// 查询自由文评价医生数据
	public JSONArray evfreestafflist = null;
	
	// 查询自由文打赏医生结果
	public String rewardfreestaffresult = null;
	// 查询自由文打赏医生提示信息
	public String rewardfreestaffinfo = null;
	// 查询自由文打赏医生数据
	public JSONArray rewardfreestafflist = null;
	
	// 查询机构医生
	public JSONObject m_clinicstaff = null;
	// 查询机构医生结果
	public String clinicstaffresult = null;
	// 查询机构医生提示信息
	public String clinicstaffinfo = null;
	// 查询机构医生数据
	public JSONArray clinicstafflist = null;
		
	// 查询自由文咨询打赏列表结果
	public String freeconsultrewardresult = null;
	// 查询结果提示信息
	public String freeconsultrewardinfo = null;
	// 查询结果数据
	public JSONArray freeconsultrewardlist = null;
			
	// 医生头像
	public ImageView conversation_staffimg = null; 
	// 名称
	public TextView conversation_staffname = null; 
	// 机构信息
	public TextView conversation_stafforg = null;
	// 科室信息
	public TextView conversation_staffdep = null;
	// ImageLoader
	public ImageLoader imageLoader = null;
	// Options
	public DisplayImageOptions options = null;
	
	
	// 更新发送信息成功结果
	public String sendsuccessresult = null;
	// 更新发送信息成功提示信息
	public String sendsuccessinfo = null;
	
	
	/**
	 * Field initializers, including handler, run before this body. That means the send listener
	 * registered in InitData can already post to handler on its first callback. A Handler built
	 * with no Looper argument binds to the constructing thread, and every view change in the
	 * handler happens there.
	 */
	public InitActivity(ConversationActivity context)
	{
		// Stored first because each Init step below looks views up through it. findViewById
		// returns null until the activity's content view is set, so this constructor has to run
		// after that.
		m_context = context;
		// 初始化数据
		InitData();
		// 初始化监听
		InitListener();
		// 初始化适配器
		InitAdapter();
	}

	/**
	 * 初始化数据
	 */
	private void InitData()
	{
		// The ImageLoader singleton and its memory and disk caches are shared with the rest of the
		// app. In the options, RGB_565 uses two bytes per pixel and ImageScaleType.NONE keeps the
		// image unscaled. The common staff drawable is shown while loading, for an empty URI and
		// on failure, so the doctor card is never blank.
		imageLoader = ImageLoader.getInstance();

		// 显示图片的配置
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_staffimg)
				.showImageForEmptyUri(R.drawable.common_staffimg)
				.showImageOnFail(R.drawable.common_staffimg)
				.considerExifParams(true ).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();
		
		// 标题
		m_heading = (TextView) m_context.findViewById(R.id.conversation_tv_heading);
		// 剩余时间
		m_time = (TextView) m_context.findViewById(R.id.conversation_tv_time);
		// 视图
		conversation_staffimg = (ImageView) m_context.findViewById(R.id.conversation_iv_staffimg);
		// 姓名
		conversation_staffname = (TextView) m_context.findViewById(R.id.conversation_tv_staffname);
		// 机构
		conversation_stafforg = (TextView) m_context.findViewById(R.id.conversation_tv_stafforg);
		// 科室
		conversation_staffdep = (TextView) m_context.findViewById(R.id.conversation_tv_staffdep);
				
		// Set on the process-wide RongIM instance rather than on one view, so it sees every
		// message sent through RongIM while it stays registered.
		RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {

					@Override
					public io.rong.imlib.model.Message onSend(io.rong.imlib.model.Message message) {
						// Only logs; the message is returned untouched, so RongIM sends it exactly
						// as composed.
						CommonMethod.SystemOutLog(
								"onSend------------", null);
						return message;// 开发者根据需求自己决定返回不同的消息内容。
					}
	
					// Called once a send attempt has a final status. Only the SENT branch below
					// has any effect; the rest of the method logs the content.
					@Override
					public boolean onSent(io.rong.imlib.model.Message message,RongIM.SentMessageErrorCode sentMessageErrorCode) {
						CommonMethod.SystemOutLog(
								"onSent------------", null);
						// Failed sends are matched against the membership and blacklist codes, but
						// no branch takes any action or retries.
						if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED) {
							if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_CHATROOM)||
								(sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION)||
								(sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_GROUP)) {
								// 不在聊天室、讨论组或群组中
							} else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST) {
								// 在黑名单里面
							}
						}
						else if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENT) {
							//消息已发送
							if(inway == ConstDefault.Constant.ConversationFreeConsult)
							{
								// inway is static and read at send time, so the mode in force when
								// the message goes out decides whether the report is made, not the
								// mode when the listener was set.
								CommonMethod.SystemOutLog("hassent------------", null);
								// The report is a blocking network call, so it runs on its own
								// thread. Message Conversation_UpdateSendSuccess is posted to the handler only after
								// UpdateSendSuccess returns.
								new Thread(){public void run(){

								// 更新发送成功
								UpdateSendSuccess();
								// 刷新界面
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.Conversation_UpdateSendSuccess);


								}}.start();
							}
						}
						
						// Runs for every outcome, failed or sent. Each known content type is cast
						// only so that its text, remote image URI or voice URI can be logged.
						MessageContent messageContent = message.getContent();
						if (messageContent instanceof TextMessage) {
							TextMessage textMessage = (TextMessage) messageContent;
							CommonMethod.SystemOutLog(
									"onSent-TextMessage:", textMessage.getContent());
						} else if (messageContent instanceof ImageMessage) {
							ImageMessage imageMessage = (ImageMessage) messageContent;
							CommonMethod.SystemOutLog(
									"onSent-ImageMessage:", imageMessage.getRemoteUri());
						} else if (messageContent instanceof VoiceMessage) {
							VoiceMessage voiceMessage = (VoiceMessage) messageContent;
							CommonMethod.SystemOutLog(
									"onSent-voiceMessage:", voiceMessage.getUri().toString());
						} else if (messageContent instanceof RichContentMessage) {
							RichContentMessage richContentMessage = (RichContentMessage) messageContent;
							CommonMethod.SystemOutLog(
									"onSent-RichContentMessage:", richContentMessage.getContent());
						} else {
							CommonMethod.SystemOutLog(
									"onSent-其他消息，自己来判断处理:", null)	;
						}
						
						return false;// 返回 false 表示走 SDK 逻辑。返回 true 则不走 SDK 逻辑。
					}
				});

	}

	/**
	 * 初始化监听
	 */
	private void InitListener() 
	{
		// Each id is wired to the activity's own onClick, so the handling for back, evaluate, both
		// reward entries, end, both popups and the four staff report items lives in
		// ConversationActivity.
		SetOnClickListener(R.id.conversation_iv_back);
		SetOnClickListener(R.id.conversation_tv_evaulate);
		SetOnClickListener(R.id.conversation_tv_rewardtop);
		SetOnClickListener(R.id.conversation_tv_rewardtitle);
		SetOnClickListener(R.id.conversation_tv_conversationend);
		SetOnClickListener(R.id.conversation_rl_popwindowbglayout);
		SetOnClickListener(R.id.conversation_tv_popwindowsure);
		SetOnClickListener(R.id.conversation_tv_popwindowcancel);
		SetOnClickListener(R.id.conversation_rl_staffinfolayout);
		SetOnClickListener(R.id.conversation_rl_staffreportregitemlayout);
		SetOnClickListener(R.id.conversation_rl_staffreportpictureitemlayout);
		SetOnClickListener(R.id.conversation_rl_staffreportphonecallitemlayout);
		SetOnClickListener(R.id.conversation_rl_staffreporthomedoctoritemlayout);
		SetOnClickListener(R.id.conversation_rl_rewardpopwindowbglayout);
		SetOnClickListener(R.id.conversation_tv_rewardpopwindowsure);
		SetOnClickListener(R.id.conversation_tv_rewardpopwindowcancel);
	}
	
	/**
	 * 初始化适配器
	 */
	private void InitAdapter() 
	{
		
	}
	
	/**
	 * 设置监听器
	 */
	private void SetOnClickListener(int id)
	{
		// A missing id returns null and is skipped, so a layout without one of these views does
		// not crash here.
		View view = (View)m_context.findViewById(id);
		// setOnClickListener turns clickability on for a view that lacks it. Checking isClickable
		// first leaves views the layout made non-clickable without a listener and still inert.
		if(view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
	
	/**
	 * 入参  CONSULT_ID
	 * 
	 * 更新咨询消息发送成功状态
	 */
	public void UpdateSendSuccess()
	{
		// Runs on the worker thread started in onSent, so it touches no views and only sets
		// sendsuccessresult and sendsuccessinfo.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "sendConsultSucc");
		// sendType(消息类型：0 表示医生端发送 1:表示患者端发送)
		param.put("sendType", "1");
		// m_freeconsult must be non-null here. A missing CONSULT_ID makes opt return null, which
		// concatenation sends as the text null.
		param.put("consultId", m_freeconsult.opt("CONSULT_ID") + "");
		param.put("consultType", "1");
		// Blocks until the call returns. A null reply skips parsing, and both fields keep their
		// earlier values.
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				// Concatenation turns a missing result into the text null, which fails the success
				// test and falls through to the info branch.
				sendsuccessresult = jsonObject.opt("result") + "";
				if (sendsuccessresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("sendsuccessresult", sendsuccessresult);
				} 
				else 
				{
					// Info is copied only when present and not JSON null, so a failure without
					// info leaves sendsuccessinfo as it was.
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) 
					{
						sendsuccessinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("sendsuccessinfo", sendsuccessinfo);
					}
				}
			} 
			catch (JSONException e) 
			{
				// An unparsable reply is only printed, and no field is reset.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 入参  DZ_ID
	 * 
	 * 根据会话ID查询图文咨询消息列表
	 */
	public void UpdatePictureConsultList()
	{
		// Fetches the record for the current DZ_ID. The status C, product DZ_ZX_TXT and
		// transStatus S values are fixed filters sent with every call.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "dzService");
		param.put("method", "getMcDz");
		// m_pictureconsult must be non-null before this runs; the handler later replaces it with
		// the first row of the returned list.
		param.put("dzId", m_pictureconsult.opt("DZ_ID") + "");
		param.put("status", "C");
		param.put("productCode", "DZ_ZX_TXT");
		param.put("transStatus", "S");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				// Stored even on failure, so the handler can tell success from a server refusal.
				pictureconsultresult = jsonObject.opt("result") + "";
				if (pictureconsultresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("pictureconsultresult", pictureconsultresult);
					// The list is null when dzList is absent, null or not an array, and the
					// handler checks for that before use.
					pictureconsultlist = jsonObject.optJSONArray("dzList");
					CommonMethod.SystemOutLog("pictureconsultresult", pictureconsultresult);
				} 
				else 
				{
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) 
					{
						pictureconsultinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("pictureconsultinfo", pictureconsultinfo);
					}
				}
			} 
			catch (JSONException e) 
			{
				// Unlike the other requests, a parse failure clears both the result and the list.
				// The handler then takes its failure branch instead of reusing data from an
				// earlier call.
				pictureconsultresult = null;
				pictureconsultlist = null;
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * 入参  CONSULT_ID
	 * 
	 * 根据咨询Id查询自由文咨询详情
	 */
	public void UpdateFreeConsult()
	{
		// Fetches one free-text consult by ID. The handler takes the first row of consultList as
		// the new m_freeconsult and redraws through InitFreeConsult.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getConsult");
		// m_freeconsult must already hold at least CONSULT_ID; the full record replaces it in
		// message Conversation_UpdateFreeConsult.
		param.put("consultId", m_freeconsult.opt("CONSULT_ID") + "");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				freeconsultresult = jsonObject.opt("result") + "";
				if (freeconsultresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("freeconsultresult", freeconsultresult);
					// Null when consultList is absent or not an array; the handler treats that the
					// same as an empty list and shows a not-found toast.
					freeconsultlist = jsonObject.optJSONArray("consultList");
					CommonMethod.SystemOutLog("freeconsultlist", freeconsultlist);
				} 
				else 
				{
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) 
					{
						freeconsultinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("freeconsultinfo", freeconsultinfo);
					}
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 入参  STAFF_ID
	 * 
	 * 根据STAFF_ID查询医生
	 */
	public void UpdatePictureEvaulateStaff()
	{
		// This is the same getDoctorList request as the other three staff lookups that follow,
		// keyed by the picture consult's STAFF_ID. It writes only the ev-picture fields, so its
		// handler case opens the evaluation screen without clashing with the reward lookup.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("staffId", m_pictureconsult.opt("STAFF_ID") + "");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				evpicturestaffresult = jsonObject.opt("result") + "";
				if (evpicturestaffresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("evpicturestaffresult", evpicturestaffresult);
					// Only the first doctor in this array is used later.
					evpicturestafflist = jsonObject.optJSONArray("doctors");
					CommonMethod.SystemOutLog("evpicturestafflist", evpicturestafflist);
				} 
				else 
				{
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) 
					{
						evpicturestaffinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("evpicturestaffinfo", evpicturestaffinfo);
					}
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
	}
		
	/**
	 * 入参  STAFF_ID
	 * 
	 * 根据STAFF_ID查询医生
	 */
	public void UpdatePictureRewardStaff()
	{
		// Identical request to UpdatePictureEvaulateStaff, but the reply goes to the
		// reward-picture fields, whose handler case opens the reward screen in mode 1.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("staffId", m_pictureconsult.opt("STAFF_ID") + "");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				rewardpicturestaffresult = jsonObject.opt("result") + "";
				if (rewardpicturestaffresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("rewardpicturestaffresult", rewardpicturestaffresult);
					rewardpicturestafflist = jsonObject.optJSONArray("doctors");
					CommonMethod.SystemOutLog("rewardpicturestafflist", rewardpicturestafflist);
				} 
				else 
				{
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) 
					{
						rewardpicturestaffinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("rewardpicturestaffinfo", rewardpicturestaffinfo);
					}
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 入参  STAFF_ID
	 * 
	 * 根据STAFF_ID查询医生
	 */
	public void UpdateFreeEvaulateStaff()
	{
		// Same doctor lookup keyed by the free consult's STAFF_ID. Its reply fills the ev-free
		// fields used to open the evaluation screen for a free consult.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("staffId", m_freeconsult.opt("STAFF_ID") + "");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				evfreestaffresult = jsonObject.opt("result") + "";
				if (evfreestaffresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("evfreestaffresult", evfreestaffresult);
					evfreestafflist = jsonObject.optJSONArray("doctors");
					CommonMethod.SystemOutLog("evfreestafflist", evfreestafflist);
				} 
				else 
				{
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) 
					{
						evfreestaffinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("evfreestaffinfo", evfreestaffinfo);
					}
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 入参  STAFF_ID
	 * 
	 * 根据STAFF_ID查询医生
	 */
	public void UpdateFreeRewardStaff()
	{
		// Same doctor lookup for the free consult, writing the reward-free fields whose handler
		// case opens the reward screen in mode 2.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("staffId", m_freeconsult.opt("STAFF_ID") + "");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				rewardfreestaffresult = jsonObject.opt("result") + "";
				if (rewardfreestaffresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("rewardfreestaffresult", rewardfreestaffresult);
					rewardfreestafflist = jsonObject.optJSONArray("doctors");
					CommonMethod.SystemOutLog("rewardfreestafflist", rewardfreestafflist);
				} 
				else 
				{
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) 
					{
						rewardfreestaffinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("rewardfreestaffinfo", rewardfreestaffinfo);
					}
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 入参  STAFF_ID
	 * 
	 * 根据STAFF_ID查询医生
	 */
	public void UpdateClinicStaff()
	{
		// Keyed by m_clinicconsult's STAFF_ID. A successful reply with a doctor is what later lets
		// InitClinicConsult draw the clinic card.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("staffId", m_clinicconsult.opt("STAFF_ID") + "");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				clinicstaffresult = jsonObject.opt("result") + "";
				if (clinicstaffresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("clinicstaffresult", clinicstaffresult);
					// The first row becomes m_clinicstaff. Its STATUS_1, STATUS_2 and IS_FAMILY
					// values decide which report items appear.
					clinicstafflist = jsonObject.optJSONArray("doctors");
					CommonMethod.SystemOutLog("clinicstafflist", clinicstafflist);
				} 
				else 
				{
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) 
					{
						clinicstaffinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("clinicstaffinfo", clinicstaffinfo);
					}
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 入参  USER_ID,STAFF_USER_ID,STAFF_ID
	 * 
	 * 查询用户对医生的打赏列表
	 */
	public void UpdateRewardList()
	{
		// Checks whether the logged-in user has already rewarded this consult's doctor. The
		// handler closes the activity when the returned list is non-empty and otherwise shows the
		// reward popup.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "rewardsService");
		param.put("method", "getRewards");
		// USER_ID(登录用户ID)
		param.put("userId",  "" + ApplicationConfig.loginUser.get("USER_ID"));
		// 接收打赏用户ID
		if(m_freeconsult.opt("STAFF_USER_ID") != null)
		{
			param.put("staffUserId", "" + m_freeconsult.opt("STAFF_USER_ID"));
		}
		// 接收打赏员工ID
		if(m_freeconsult.opt("STAFF_ID") != null)
		{
			param.put("staffId", "" + m_freeconsult.opt("STAFF_ID"));
		}
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				freeconsultrewardresult = jsonObject.opt("result") + "";
				if (freeconsultrewardresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("freeconsultrewardresult", freeconsultrewardresult);
					// The list comes from resultMapList. It is null when that key is absent, null
					// or not an array.
					freeconsultrewardlist = jsonObject.optJSONArray("resultMapList");
					CommonMethod.SystemOutLog("freeconsultrewardlist", freeconsultrewardlist);
				} 
				else 
				{
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) 
					{
						freeconsultrewardinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("freeconsultrewardinfo", freeconsultrewardinfo);
					}
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Picks one of three displays from m_freeconsult: ended, running with a countdown, or running
	 * before the doctor's first reply. It is called by the free-consult handler case right after
	 * m_freeconsult is replaced, so it runs on the handler's thread.
	 */
	public void InitFreeConsult()
	{
		if(m_freeconsult != null)
		{
			m_heading.setText("咨询详情");
			// STATUS(0:已结束 2:咨询中)
			if((m_freeconsult.opt("STATUS") + "").equals("0"))
			{
				CommonMethod.SystemOutLog("-----已结束-----", null);
				// 对话窗口
				m_context.LayoutShowOrHide(R.id.conversation_tv_evaulate, false);
				m_context.LayoutShowOrHide(R.id.conversation_rl_rewardlayout, true);
				m_time.setText("咨询已结束");
				m_context.LayoutShowOrHide(R.id.conversation_tv_timetitle, false);
				m_context.LayoutShowOrHide(R.id.conversation_tv_conversationend, true);
				m_context.LayoutShowOrHide(R.id.conversation_ll_staffreportitemlayout, false);
				m_context.LayoutShowOrHide(R.id.conversation_rl_staffinfolayout, false);
			}
			else if((m_freeconsult.opt("STATUS") + "").equals("2"))
			{
				CommonMethod.SystemOutLog("-----咨询中-----", null);
				// 对话窗口
				m_context.LayoutShowOrHide(R.id.conversation_rl_rewardlayout, true);
				// 如果开始回复时间不为空
				if(m_freeconsult.opt("DOCTOR_REPLY_STARTTIME") != null)
				{
					// Parsed in the device's default time zone, so the server's time string is
					// read as local time.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
					String dstr = m_freeconsult.opt("DOCTOR_REPLY_STARTTIME") + "";
					Date startdate=null;
					int seconds = 0;
					try 
					{
						// 开始时间
						startdate = sdf.parse(dstr);
						long starttime = startdate.getTime()/1000;
						CommonMethod.SystemOutLog("starttime", starttime);
						// 当前时间
						Date currentdate=new Date();
						long currenttime = currentdate.getTime()/1000;
						CommonMethod.SystemOutLog("currenttime", currenttime);
						// 剩余时间（开始回复后24小时内）
						seconds =  (int) (starttime + (24*60*60)  - currenttime);
						CommonMethod.SystemOutLog("seconds", seconds);
					} 
					catch (ParseException e) 
					{
						e.printStackTrace();
					}
					
					// Zero or less means the window has passed or the start time could not be
					// parsed; both show the ended layout.
					if(seconds > 0)
					{
						CommonMethod.SystemOutLog("days", seconds / (24*60*60));
						// hour is the remainder after whole days and only feeds the minute
						// calculation, while the text uses hourshow, the total hours. For 73800:
						// days 0, hour 20, hourshow 20, minute (73800 minus 72000) divided by 60,
						// which is 30, shown as 20 hours 30 minutes.
						int hour = (seconds - (seconds / (24*60*60))
								* (24*60*60)) / 3600;
						int hourshow = seconds / 3600;
						CommonMethod.SystemOutLog("hour", hour);
						int minute = (seconds - (seconds / (24*60*60))
								* (24*60*60) - hour * 3600) / 60;
						CommonMethod.SystemOutLog("minute", minute);
						m_time.setText(hourshow + "小时" + minute + "分钟");
						m_context.LayoutShowOrHide(R.id.conversation_tv_evaulate, true);
						m_context.LayoutShowOrHide(R.id.conversation_tv_timetitle, true);
						m_context.LayoutShowOrHide(R.id.conversation_tv_conversationend, false);
						m_context.LayoutShowOrHide(R.id.conversation_ll_staffreportitemlayout, false);
						m_context.LayoutShowOrHide(R.id.conversation_rl_staffinfolayout, false);
					}
					else
					{
						m_context.LayoutShowOrHide(R.id.conversation_tv_evaulate, false);
						m_context.LayoutShowOrHide(R.id.conversation_rl_rewardlayout, true);
						m_time.setText("咨询已结束");
						m_context.LayoutShowOrHide(R.id.conversation_tv_timetitle, false);
						m_context.LayoutShowOrHide(R.id.conversation_tv_conversationend, true);
						m_context.LayoutShowOrHide(R.id.conversation_ll_staffreportitemlayout, false);
						m_context.LayoutShowOrHide(R.id.conversation_rl_staffinfolayout, false);
					}
				}
				else
				{
					// Before the doctor starts replying, the whole window is shown. For 86400:
					// days 1, hour 0, hourshow 24 and minute 0, so the text reads 24 hours 0
					// minutes.
					int seconds = 24 * 60 * 60;
					CommonMethod.SystemOutLog("days", seconds / (24*60*60));
					int hour = (seconds - (seconds / (24*60*60))
							* (24*60*60)) / 3600;
					int hourshow = seconds / 3600;
					CommonMethod.SystemOutLog("hour", hour);
					int minute = (seconds - (seconds / (24*60*60))
							* (24*60*60) - hour * 3600) / 60;
					m_time.setText(hourshow + "小时" + minute + "分钟");
					m_context.LayoutShowOrHide(R.id.conversation_tv_evaulate, true);
					m_context.LayoutShowOrHide(R.id.conversation_tv_timetitle, true);
					m_context.LayoutShowOrHide(R.id.conversation_tv_conversationend, false);
					m_context.LayoutShowOrHide(R.id.conversation_ll_staffreportitemlayout, false);
					m_context.LayoutShowOrHide(R.id.conversation_rl_staffinfolayout, false);
				}
			}
		}
		else
		{
			// 对话窗口
			m_context.LayoutShowOrHide(R.id.conversation_tv_evaulate, false);
			// A null consult gets the same ended layout as STATUS 0, with the evaluate button
			// hidden.
			m_heading.setText("咨询详情");
			// 对话窗口
			m_context.LayoutShowOrHide(R.id.conversation_rl_rewardlayout, true);
			m_time.setText("咨询已结束");
			m_context.LayoutShowOrHide(R.id.conversation_tv_timetitle, false);
			m_context.LayoutShowOrHide(R.id.conversation_tv_conversationend, true);
			m_context.LayoutShowOrHide(R.id.conversation_ll_staffreportitemlayout, false);
			m_context.LayoutShowOrHide(R.id.conversation_rl_staffinfolayout, false);
		}
	}
	
	/**
	 * Draws the clinic doctor card from m_clinicconsult and the report items from m_clinicstaff.
	 * It does nothing until clinicstaffresult has been set, and m_clinicconsult must then be
	 * non-null because it is read without a check.
	 */
	public void InitClinicConsult()
	{
		if(clinicstaffresult != null)
		{
			// 修改标题
			m_context.LayoutShowOrHide(R.id.conversation_tv_evaulate, false);
			// Unlike the other two modes, the clinic view swaps the evaluate button for the top
			// reward entry and the timed reward layout for the doctor card.
			m_context.LayoutShowOrHide(R.id.conversation_tv_rewardtop, true);
			m_heading.setText(m_clinicconsult.opt("STAFF_NAME") + "");
			// 对话窗口
			m_context.LayoutShowOrHide(R.id.conversation_rl_rewardlayout, false);
			m_context.LayoutShowOrHide(R.id.conversation_rl_staffinfolayout, true);
			m_context.LayoutShowOrHide(R.id.conversation_tv_timetitle, false);
			m_context.LayoutShowOrHide(R.id.conversation_tv_conversationend, false);
			// Only a missing key falls back to the default drawable directly. Any other value is
			// appended to a fixed host prefix and loaded asynchronously, with the options'
			// placeholder shown while loading or on failure.
			if(m_clinicconsult.opt("STAFF_ICON_URL") != null)
			{
				String url = "http://www.health-portal.example" + m_clinicconsult.opt("STAFF_ICON_URL").toString();
				imageLoader.displayImage(url,conversation_staffimg, options);
			}
			else
			{
				conversation_staffimg.setImageResource(R.drawable.common_staffimg);
			}
			// A JSON null comes back from opt as JSONObject.NULL, whose text is null. This test
			// therefore shows the placeholder for both a missing key and a null value; the
			// organisation and department fields below use the same rule.
			if(m_clinicconsult.opt("STAFF_NAME") != null && !(m_clinicconsult.opt("STAFF_NAME") + "").equals("null"))
			{
				conversation_staffname.setText(m_clinicconsult.opt("STAFF_NAME") + "");
			}
			else
			{
				conversation_staffname.setText("暂无");
			}
			if(m_clinicconsult.opt("ORG_NAME") != null && !(m_clinicconsult.opt("ORG_NAME") + "").equals("null"))
			{
				conversation_stafforg.setText(m_clinicconsult.opt("ORG_NAME") + "");
			}
			else
			{
				conversation_stafforg.setText("暂无");
			}
			if(m_clinicconsult.opt("DEP_NAME") != null && !(m_clinicconsult.opt("DEP_NAME") + "").equals("null"))
			{
				conversation_staffdep.setText(m_clinicconsult.opt("DEP_NAME") + "");
			}
			else
			{
				conversation_staffdep.setText("暂无");
			}
			// 判断是否有直接下单
			if(m_clinicstaff != null)
			{
				// The registration item is shown whenever staff data exists; the other three items
				// depend on fields of the staff record.
				m_context.LayoutShowOrHide(R.id.conversation_rl_staffreportregitemlayout, true);
				boolean hasfunction = true;
				// STATUS_2 equal to C shows the picture item, STATUS_1 equal to C shows the
				// phone-call item, and IS_FAMILY equal to 1 shows the family-doctor item. Values
				// are compared as text, so numbers and strings both match.
				if(m_clinicstaff.opt("STATUS_2") != null && (m_clinicstaff.opt("STATUS_2") + "").equals("C"))
				{
					hasfunction = true;
					m_context.LayoutShowOrHide(R.id.conversation_rl_staffreportpictureitemlayout, true);
				}
				else
				{
					m_context.LayoutShowOrHide(R.id.conversation_rl_staffreportpictureitemlayout, false);
				}
				if(m_clinicstaff.opt("STATUS_1") != null && (m_clinicstaff.opt("STATUS_1") + "").equals("C"))
				{
					hasfunction = true;
					m_context.LayoutShowOrHide(R.id.conversation_rl_staffreportphonecallitemlayout, true);
				}
				else
				{
					m_context.LayoutShowOrHide(R.id.conversation_rl_staffreportphonecallitemlayout, false);
				}
				//【后台】IS_FAMILY(是否家庭医生 0:否 1:是)
				if(m_clinicstaff.opt("IS_FAMILY") != null && (m_clinicstaff.opt("IS_FAMILY") + "").equals("1"))
				{
					hasfunction = true;
					m_context.LayoutShowOrHide(R.id.conversation_rl_staffreporthomedoctoritemlayout, true);
				}
				else
				{
					m_context.LayoutShowOrHide(R.id.conversation_rl_staffreporthomedoctoritemlayout, false);
				}
				if(hasfunction)
				{
					m_context.LayoutShowOrHide(R.id.conversation_ll_staffreportitemlayout, true);
				}
				else
				{
					m_context.LayoutShowOrHide(R.id.conversation_ll_staffreportitemlayout, false);
				}
			}
			else
			{
				// Without staff data the whole report strip is hidden, whatever the individual
				// items showed before.
				m_context.LayoutShowOrHide(R.id.conversation_ll_staffreportitemlayout, false);
			}
		}
	}
	
	// 处理接口返回消息
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() 
	{

		// Runs on the thread the handler was created on, so every view change and toast happens
		// there. Each case reads the fields its Update method wrote, so that method must have
		// returned before the message is sent. A code with no case below falls through without
		// effect.
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
				case ConstDefault.HandlerMessage.Conversation_UpdatePictureEvaulateStaff:
				{
					// 查询图文咨询评价医生
					CommonMethod.SystemOutLog("-----Conversation_UpdatePictureEvaulateStaff-----", null);
					// A null result means the request never parsed a reply, and it is treated like
					// a server failure. A toast is shown only if info text was recorded.
					if (evpicturestaffresult != null && evpicturestaffresult.equals("success")) 
					{
						// 判断是否有医生列表
						if (evpicturestafflist != null
								&&  evpicturestafflist.length() > 0) 
						{
							// 评价图文咨询
							// 方式
							com.garvevo.ui.staff.evaluate.InitActivity.m_inway = ConstDefault.Constant.PictureConsult;
							// 来源ID
							com.garvevo.ui.staff.evaluate.InitActivity.m_srcid = m_pictureconsult.opt("DZ_ID") + "";
							// 当前医生
							com.garvevo.ui.staff.evaluate.InitActivity.m_staff = (JSONObject)evpicturestafflist
									.opt(0);
							// The mode, the source DZ_ID and the first doctor are placed in static
							// fields of the evaluation screen's InitActivity just before go()
							// opens it.
							m_context.go(StaffEvaluateActivity.class);
						} 
						else 
						{
							Toast.makeText(m_context,"没找到相应医生",
									Toast.LENGTH_SHORT).show();
						}
					} 
					else 
					{
						if (evpicturestaffinfo != null) 
						{
							Toast.makeText(m_context, evpicturestaffinfo,
									Toast.LENGTH_SHORT).show();
						}
					}
					// Reached from every branch, including failures, so the loading dialog closes
					// whatever the outcome; each case below ends the same way.
					if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
					break;
				}
				
				case ConstDefault.HandlerMessage.Conversation_UpdatePictureRewardStaff:
				{
					// 查询图文咨询打赏医生
					CommonMethod.SystemOutLog("-----Conversation_UpdatePictureRewardStaff-----", null);
					// On success with doctors, mode 1 and the first doctor go into the reward
					// screen's static fields before it opens. A success with an empty list shows a
					// not-found toast.
					if (rewardpicturestaffresult != null && rewardpicturestaffresult.equals("success")) 
					{
						// 判断是否有医生列表
						if (rewardpicturestafflist != null
								&& rewardpicturestafflist.length() > 0) 
						{
							// 打赏方式
							com.garvevo.ui.reward.main.InitActivity.inway = 1;
							// 当前医生
							com.garvevo.ui.reward.main.InitActivity.m_staff = (JSONObject)rewardpicturestafflist
									.opt(0);
							// 打赏图文咨询
							m_context.go(RewardMainActivity.class);
						} 
						else 
						{
							Toast.makeText(m_context,"没找到相应医生",
									Toast.LENGTH_SHORT).show();
						}
					} 
					else 
					{
						if (rewardpicturestaffinfo != null) 
						{
							Toast.makeText(m_context, rewardpicturestaffinfo,
									Toast.LENGTH_SHORT).show();
						}
					}
					if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
					break;
				}
				
				case ConstDefault.HandlerMessage.Conversation_UpdatePictureConsultList:
				{
					// 更新图文咨询
					CommonMethod.SystemOutLog("-----Conversation_UpdatePictureConsultList-----", null);
					// The first row replaces the static m_pictureconsult, so later picture
					// requests use the refreshed DZ_ID and STAFF_ID.
					if (pictureconsultresult != null && pictureconsultresult.equals("success")) 
					{
						// 判断是否有消息列表
						if (pictureconsultlist != null
								&&  pictureconsultlist.length() > 0) 
						{
							// 当前咨询
							m_pictureconsult =  (JSONObject)pictureconsultlist
									.opt(0);
							// 修改标题
							if(m_pictureconsult.opt("STAFF_NAME") != null)
							{
								m_heading.setText(m_pictureconsult.opt("STAFF_NAME") + "");
							}
							
							// 评价按钮
							if (m_pictureconsult.opt("EV_NUM") == null) 
							{
								// An absent EV_NUM shows the evaluate button; any value, including
								// JSON null, hides it.
								m_context.LayoutShowOrHide(R.id.conversation_tv_evaulate, true);
							} 
							else 
							{
								m_context.LayoutShowOrHide(R.id.conversation_tv_evaulate, false);
							}
							// The top reward entry is for the clinic view only, so the picture
							// view always hides it.
							m_context.LayoutShowOrHide(R.id.conversation_tv_rewardtop, false);
							// 对话窗口
							if ((m_pictureconsult.opt("IS_CONSULT") + "")
									.equals("Y")) 
							{
								// A countdown is drawn only when IS_CONSULT is Y and TIME_DIFF is
								// present and not JSON null. Every other combination shows the
								// ended layout.
								if (m_pictureconsult.opt("TIME_DIFF") != null
										&& m_pictureconsult.opt("TIME_DIFF") != JSONObject.NULL) 
								{
									// TIME_DIFF is read as whole seconds left. For 90061 the code
									// gets days 1, hour 1, hourshow 25 and minute 1, so the text
									// is 25 hours 1 minute: whole days are folded into the hours
									// shown.
									if (Integer
											.parseInt(m_pictureconsult.opt("TIME_DIFF")
													+ "") > 0) 
									{
										int seconds = Integer
												.parseInt(m_pictureconsult.opt("TIME_DIFF")
														+ "");
										CommonMethod.SystemOutLog("seconds", seconds);
										int days = seconds / (24*60*60);
										CommonMethod.SystemOutLog("days", days);
										int hour = (seconds - (seconds / (24*60*60))
												* (24*60*60)) / 3600;
										int hourshow = seconds / 3600;
										CommonMethod.SystemOutLog("hour", hour);
										int minute = (seconds - (seconds / (24*60*60))
												* (24*60*60) - hour * 3600) / 60;
										CommonMethod.SystemOutLog("minute", minute);
										m_context.LayoutShowOrHide(R.id.conversation_rl_rewardlayout, true);
										m_time.setText(hourshow + "小时" + minute
												+ "分钟");
										m_context.LayoutShowOrHide(R.id.conversation_tv_timetitle, true);
										m_context.LayoutShowOrHide(R.id.conversation_tv_conversationend, false);
										m_context.LayoutShowOrHide(R.id.conversation_rl_staffinfolayout, false);
										m_context.LayoutShowOrHide(R.id.conversation_ll_staffreportitemlayout, false);
									} 
									else 
									{
										// Zero or negative time left gives the same ended layout
										// as a missing TIME_DIFF or an IS_CONSULT other than Y.
										m_context.LayoutShowOrHide(R.id.conversation_rl_rewardlayout, true);
										m_time.setText("咨询已结束");
										m_context.LayoutShowOrHide(R.id.conversation_tv_timetitle, false);
										m_context.LayoutShowOrHide(R.id.conversation_tv_conversationend, true);
										m_context.LayoutShowOrHide(R.id.conversation_rl_staffinfolayout, false);
										m_context.LayoutShowOrHide(R.id.conversation_ll_staffreportitemlayout, false);
									}
								} 
								else 
								{
									m_context.LayoutShowOrHide(R.id.conversation_rl_rewardlayout, true);
									m_time.setText("咨询已结束");
									m_context.LayoutShowOrHide(R.id.conversation_tv_timetitle, false);
									m_context.LayoutShowOrHide(R.id.conversation_tv_conversationend, true);
									m_context.LayoutShowOrHide(R.id.conversation_rl_staffinfolayout, false);
									m_context.LayoutShowOrHide(R.id.conversation_ll_staffreportitemlayout, false);
								}
							} 
							else 
							{
								m_context.LayoutShowOrHide(R.id.conversation_rl_rewardlayout, true);
								m_time.setText("咨询已结束");
								m_context.LayoutShowOrHide(R.id.conversation_tv_timetitle, false);
								m_context.LayoutShowOrHide(R.id.conversation_tv_conversationend, true);
								m_context.LayoutShowOrHide(R.id.conversation_rl_staffinfolayout, false);
								m_context.LayoutShowOrHide(R.id.conversation_ll_staffreportitemlayout, false);
							}
						} 
						else 
						{
							// 对话窗口
							// 评价按钮
							m_context.LayoutShowOrHide(R.id.conversation_tv_evaulate, false);
							// Success with an empty list also counts as ended, and the evaluate
							// button is hidden as well.
							m_context.LayoutShowOrHide(R.id.conversation_rl_rewardlayout, true);
							m_time.setText("咨询已结束");
							m_context.LayoutShowOrHide(R.id.conversation_tv_timetitle, false);
							m_context.LayoutShowOrHide(R.id.conversation_tv_conversationend, true);
							m_context.LayoutShowOrHide(R.id.conversation_rl_staffinfolayout, false);
							m_context.LayoutShowOrHide(R.id.conversation_ll_staffreportitemlayout, false);
						}
					} 
					else 
					{
						if (pictureconsultinfo != null) 
						{
							Toast.makeText(m_context, pictureconsultinfo,
									Toast.LENGTH_SHORT).show();
						}
					}
					if(m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();
					break;
				}
				
				case ConstDefault.HandlerMessage.Conversation_UpdateClinicStaff:
				{
					// 查询机构医生结果
					CommonMethod.SystemOutLog("-----Conversation_UpdateClinicStaff-----", null);
					// Only success with a non-empty list and an object as the first row draws the
					// clinic card. A success with no doctors changes nothing and shows no toast.
					if (clinicstaffresult != null && clinicstaffresult.equals("success")) 
					{
						// 判断是否有医生列表
						if (clinicstafflist != null
								&&  clinicstafflist.length() > 0) 
						{
							// 当前医生
							JSONObject obj = (JSONObject)clinicstafflist
									.opt(0);
							if(obj != null)
							{
								// Must be set before InitClinicConsult, which decides the report
								// items from it.
								m_clinicstaff = obj;
								InitClinicConsult();
							}
						} 
					} 
					else 
					{
						if (clinicstaffinfo != null) 
						{
							Toast.makeText(m_context, clinicstaffinfo,
									Toast.LENGTH_SHORT).show();
						}
					}
					if(m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();
					break;
				}
				
				case ConstDefault.HandlerMessage.Conversation_UpdateFreeConsult:
				{
					// 更新自由文咨询
					CommonMethod.SystemOutLog("-----Conversation_UpdateFreeConsult-----", null);
					if (freeconsultresult != null && freeconsultresult.equals("success")) 
					{
						// 判断是否有咨询列表
						if (freeconsultlist != null
								&&  freeconsultlist.length() > 0) 
						{
							// 当前咨询
							JSONObject obj = (JSONObject)freeconsultlist
									.opt(0);
							if(obj != null)
							{
								// Replaces the static m_freeconsult, so later free-consult
								// requests and the send-success report use the refreshed record.
								m_freeconsult = obj;
								InitFreeConsult();
							}
						} 
						else 
						{
							Toast.makeText(m_context,"没找到相应咨询",
									Toast.LENGTH_SHORT).show();
						}
					} 
					else 
					{
						if (freeconsultinfo != null) 
						{
							Toast.makeText(m_context, freeconsultinfo,
									Toast.LENGTH_SHORT).show();
						}
					}
					if(m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();
					break;
				}
				case ConstDefault.HandlerMessage.Conversation_UpdateRewardList:
				{
					// 多次打赏提示框
					CommonMethod.SystemOutLog("-----Conversation_UpdateRewardList-----", null);
					if (freeconsultrewardresult != null && freeconsultrewardresult.equals("success")) 
					{
						// 判断是否有打赏列表
						if (freeconsultrewardlist != null
								&&  freeconsultrewardlist.length() > 0) 
						{
							// A non-empty reward history closes the conversation screen directly;
							// an empty one shows the reward popup instead.
							m_context.finish();
						} 
						else 
						{
							m_context.LayoutShowOrHide(R.id.conversation_rl_rewardpopwindowlayout, true);
						}
					} 
					else 
					{
						// On failure the popup appears only when the server sent info text; a
						// failure without info leaves the screen as it is.
						if(freeconsultrewardinfo != null)
						{
							m_context.LayoutShowOrHide(R.id.conversation_rl_rewardpopwindowlayout, true);
						}
					}
					if(m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();
					break;
				}
				
				case ConstDefault.HandlerMessage.Conversation_UpdateFreeEvaulateStaff:
				{
					// 查询自由文咨询评价医生
					CommonMethod.SystemOutLog("-----Conversation_UpdateFreeEvaulateStaff-----", null);
					// Mirrors the picture evaluation case, but the mode is FreeConsult and the
					// source ID is the free consult's CONSULT_ID.
					if (evfreestaffresult != null && evfreestaffresult.equals("success")) 
					{
						// 判断是否有医生列表
						if (evfreestafflist != null
								&&  evfreestafflist.length() > 0) 
						{
							// 评价自由文咨询
							// 方式
							com.garvevo.ui.staff.evaluate.InitActivity.m_inway = ConstDefault.Constant.FreeConsult;
							// 来源ID
							com.garvevo.ui.staff.evaluate.InitActivity.m_srcid = m_freeconsult.opt("CONSULT_ID") + "";
							// 当前医生
							com.garvevo.ui.staff.evaluate.InitActivity.m_staff = (JSONObject)evfreestafflist
									.opt(0);
							// Opens the evaluation screen after its static mode, source ID and
							// first doctor have been set above.
							m_context.go(StaffEvaluateActivity.class);
						} 
						else 
						{
							Toast.makeText(m_context,"没找到相应医生",
									Toast.LENGTH_SHORT).show();
						}
					} 
					else 
					{
						if (evfreestaffinfo != null) 
						{
							Toast.makeText(m_context, evfreestaffinfo,
									Toast.LENGTH_SHORT).show();
						}
					}
					if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
					break;
				}
				
				case ConstDefault.HandlerMessage.Conversation_UpdateFreeRewardStaff:
				{
					// 更新自由文咨询打赏医生
					CommonMethod.SystemOutLog("-----Conversation_UpdateFreeRewardStaff-----", null);
					// Mirrors the picture reward case, but passes mode 2 so the reward screen
					// knows it came from a free consult.
					if (rewardfreestaffresult != null && rewardfreestaffresult.equals("success")) 
					{
						// 判断是否有医生列表
						if (rewardfreestafflist != null
								&& rewardfreestafflist.length() > 0) 
						{
							// 打赏方式
							com.garvevo.ui.reward.main.InitActivity.inway = 2;
							// 当前医生
							com.garvevo.ui.reward.main.InitActivity.m_staff = (JSONObject)rewardfreestafflist
									.opt(0);
							// 打赏自由文咨询
							m_context.go(RewardMainActivity.class);
						} 
						else 
						{
							Toast.makeText(m_context,"没找到相应医生",
									Toast.LENGTH_SHORT).show();
						}
					} 
					else 
					{
						if (rewardfreestaffinfo != null) 
						{
							Toast.makeText(m_context, rewardfreestaffinfo,
									Toast.LENGTH_SHORT).show();
						}
					}
					if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
					break;
				}
			}
		}
	};
	
	
}
