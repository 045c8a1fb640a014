/*
 * Backs the free consult record screen: it fetches the logged-in user's consults and related
 * messages, shows them in a list, and for a chosen row opens either a consult detail screen or a
 * RongIM private chat. Each request method blocks on RegAction.callMethod and only stores its
 * outcome in public result/info fields. Wherever this file calls a request, it does so on a worker
 * thread that then posts a message code to handler. The handler reads those fields on its own
 * thread to fill the list, toast errors, navigate and dismiss the activity's loading dialog.
 * Fields must therefore be written before their code is posted.
 */
package com.garvevo.ui.my.consultrecord.free.consultlist;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.FreeConsultReplyListAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.control.Friend;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.my.consultrecord.free.defuate.FreeDefuateActivity;
import com.garvevo.webservice.RegAction;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Constructed with the record activity, which it uses for views, the loading dialog, navigation
 * and the tapped position in m_eventactivity.pos.
 */
public class InitActivity 
{
	/**
	 * Rebuilt on each successful chat connection with exactly two entries: the staff member first,
	 * then the logged-in user.
	 */
	public List<Friend> userIdList;
	
	/**
	 * Owning activity; also registered as the back button and list item click listener and as the
	 * RongIM user info provider.
	 */
	public FreeConsultRecordActivity m_context = null;
	
	//回复列表
	public ListView m_replylistview = null;
	
	//当前模式
	public int currentmode = 0;
	
	//---从网络获取数据---
	//回复列表
	public FreeConsultReplyListAdapter fcrladapter = null;
	/**
	 * Text of the consult list response's "result"; "" + opt turns a missing key into "null",
	 * which fails the "success" test like any other failure. replyinfo is written only on failure
	 * and otherwise keeps an older value.
	 */
	public String replyresult = null;
	public String replyinfo = null;
	/**
	 * Raw consults from the "consultList" key.
	 */
	public JSONArray replyconsultList = null;
	/**
	 * Consults copied from replyconsultList with an IS_READ flag added; the handler indexes it
	 * with m_eventactivity.pos, so its order must match the list rows.
	 */
	public JSONArray replyconsultShowList = null;
	
	/**
	 * Outcome of UpdateMsgs; msgList holds the "msgs" array whose SRC_ID values mark consults in
	 * the handler.
	 */
	public String msgresult = null;
	public String msginfo = null;
	public JSONArray msgList = null;
	
	/**
	 * Outcome of ChangeMsg, read only by the handler's FreeConsultRecord_ChangeMsg code.
	 */
	public String changemsgresult = null;
	public String changemsginfo = null;
	
	/**
	 * Staff chat account from UpdateReplyTokenId; ytxreplystaffuserid becomes the target id of the
	 * private conversation.
	 */
	public String ytxreplystaffacctresult = null;
	public String ytxreplystaffacctinfo = null;
	public String ytxreplystaffuserid = null;
	public String ytxreplystafftoken = null;
	
	/**
	 * InitData must run before InitListener, because InitListener registers the item click
	 * listener on the list view that InitData looks up; the reverse order would throw a
	 * NullPointerException.
	 */
	public InitActivity(FreeConsultRecordActivity context)
	{
		this.m_context = context;
		
		InitData();
		
		InitListener();
		
		InitAdapter();
	}
	
	private void InitData()
	{
		//回复列表
		fcrladapter = new FreeConsultReplyListAdapter(m_context);
		m_replylistview = (ListView) m_context.findViewById(R.id.freeconsultrecord_lv_replylistview);
	}
	
	private void InitListener()
	{
		//返回
		SetOnClickListener(R.id.freeconsultrecord_iv_back);
		
		//回复列表
		m_replylistview.setOnItemClickListener(m_context);
	}
	
	private void InitAdapter()
	{
		
	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread constructing this object, so
	 * worker threads post codes here and all list, toast and dialog work runs on that thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			switch (msg.what)
			{
				//回复列表
				case ConstDefault.HandlerMessage.FreeConsultRecord_UpdateReplyConsultList:
					CommonMethod.SystemOutLog("-----FreeConsultRecord_UpdateReplyConsultList-----", null);
					
					if (replyresult != null && replyresult.equals("success"))
					{
						// A null array (key missing or not an array) and an empty one both take
						// the else branch, which shows the placeholder image layout instead of the
						// list.
						if (replyconsultList != null && replyconsultList.length() > 0)
						{
							 // Fetching messages is a blocking network call, so it runs off this
							 // thread. The loading dialog stays up until code FreeConsultRecord_UpdateReplyConsultMsgList has filled the
							 // list.
							 new Thread()
							 {
								 public void run()
								 {
									 //回复消息列表
									 UpdateMsgs();
									 
									 handler.sendEmptyMessage(ConstDefault.HandlerMessage.FreeConsultRecord_UpdateReplyConsultMsgList);
								 }
							 }.start();
						}
						else
						{
							m_context.LayoutShowOrHide(R.id.freeconsultrecord_rl_replylistviewimglayout, true);
							m_context.LayoutShowOrHide(R.id.freeconsultrecord_lv_replylistview, false);
							
							if (m_context.m_dataloading.isShowing())
							{
								m_context.m_dataloading.dismiss();
							}
						}
					}
					else
					{
						// Request failed: placeholder shown, server message toasted if one was
						// given.
						m_context.LayoutShowOrHide(R.id.freeconsultrecord_rl_replylistviewimglayout, true);
						m_context.LayoutShowOrHide(R.id.freeconsultrecord_lv_replylistview, false);
						
						if (replyinfo != null)
						{
							Toast.makeText(m_context, replyinfo, Toast.LENGTH_SHORT).show();
						}
						
						if (m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.dismiss();
						}
					}
					break;
					
				//回复消息列表
				case ConstDefault.HandlerMessage.FreeConsultRecord_UpdateReplyConsultMsgList:
					CommonMethod.SystemOutLog("-----FreeConsultRecord_UpdateReplyConsultMsgList-----", null);
					
					if (msgresult != null && msgresult.equals("success"))
					{
						if (msgList != null && msgList.length() > 0)
						{
							// For each consult, scans every message for a match. Example: a
							// consult with CONSULT_ID 42 gets flag 1 if any message has SRC_ID
							// "42"; the left side is made text, so equals matches only when SRC_ID
							// is a JSON string.
							for (int i = 0; i < replyconsultList.length(); i++)
							{
								int isread = 0;
				    			JSONObject obj = (JSONObject) replyconsultList.opt(i);
				    			
				    			for (int j = 0; j < msgList.length(); j++)
								{
									JSONObject obj1 = (JSONObject) msgList.opt(j);
									
									if (("" + obj.opt("CONSULT_ID")).equals(obj1.opt("SRC_ID")))
									{
										isread = 1;
										CommonMethod.SystemOutLog("isread", isread);
										// One match is enough to set the flag.
										break;
									}
								}

				    			try 
				    			{
				    				// IS_READ is an int here, while the two branches below store
				    				// the string "0", so the flag may appear in either type.
				    				obj.put("IS_READ", isread);
				    				CommonMethod.SystemOutLog("obj", obj);
									replyconsultShowList.put(obj);
								} 
				    			catch (JSONException e) 
					            {
					                e.printStackTrace();
					            }
				    		}
							CommonMethod.SystemOutLog("replyconsultShowList", replyconsultShowList);
							
				            // 填充回复列表
				            m_replylistview.setAdapter(fcrladapter);
				            
				            m_context.LayoutShowOrHide(R.id.freeconsultrecord_rl_replylistviewimglayout, false);
							m_context.LayoutShowOrHide(R.id.freeconsultrecord_lv_replylistview, true);
						}
						else
						{
							// Messages fetched but none returned: every consult is flagged "0".
							for (int i = 0; i < replyconsultList.length(); i++)
			    			{
			    				JSONObject obj = (JSONObject) replyconsultList.opt(i);
			    				
			    				try 
			    				{
			    					obj.put("IS_READ", "0");
			    					CommonMethod.SystemOutLog("obj", obj);
									replyconsultShowList.put(obj);
								} 
			    				catch (JSONException e) 
				                {
				                    e.printStackTrace();
				                }
			    			}
			    			
			    			// 填充回复列表
				            m_replylistview.setAdapter(fcrladapter);
				            
				            m_context.LayoutShowOrHide(R.id.freeconsultrecord_rl_replylistviewimglayout, false);
							m_context.LayoutShowOrHide(R.id.freeconsultrecord_lv_replylistview, true);
						}
					}
					else
					{
						// Message request failed: its message is toasted, yet the consults are
						// still shown, each flagged "0".
						if (msginfo != null)
						{
							Toast.makeText(m_context, msginfo, Toast.LENGTH_SHORT).show();
						}
						
						for (int i = 0; i < replyconsultList.length(); i++)
		    			{
		    				JSONObject obj = (JSONObject) replyconsultList.opt(i);
		    				
		    				try 
		    				{
		    					obj.put("IS_READ", "0");
		    					CommonMethod.SystemOutLog("obj", obj);
								replyconsultShowList.put(obj);
							} 
		    				catch (JSONException e) 
			                {
			                    e.printStackTrace();
			                }
		    			}
		    			
		    			// 填充回复列表
			            m_replylistview.setAdapter(fcrladapter);
			            
			            m_context.LayoutShowOrHide(R.id.freeconsultrecord_rl_replylistviewimglayout, false);
						m_context.LayoutShowOrHide(R.id.freeconsultrecord_lv_replylistview, true);
					}
					
					// Dismissed once after any of the three branches above.
					if (m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
					break;
					
				//修改消息
				case ConstDefault.HandlerMessage.FreeConsultRecord_ChangeMsg:
					CommonMethod.SystemOutLog("-----FreeConsultRecord_ChangeMsg-----", null);
					
					if (changemsgresult != null && changemsgresult.equals("success"))
					{
						// m_eventactivity.pos is the tapped row and must still index a row of
						// replyconsultShowList.
						JSONObject obj = (JSONObject) replyconsultShowList.opt(m_context.m_eventactivity.pos);
						
						try 
						{
							obj.put("IS_READ", "0");
							
							// JSONArray.put(int, value) replaces the entry at that index, and the
							// adapter is then told to redraw.
							m_context.m_initactivity.replyconsultShowList.put(m_context.m_eventactivity.pos, obj);
							
							m_context.m_initactivity.fcrladapter.notifyDataSetChanged();
							
							// A consult with a staff user id opens a chat, which first needs that
							// staff member's chat account (code FreeConsult_UpdateReplyYtxStaffAcct). Any other consult opens the
							// detail screen directly.
							if (obj != null && obj.opt("STAFF_USER_ID") != null && obj.opt("STAFF_USER_ID") != JSONObject.NULL)
							{
								new Thread()
								{
									public void run()
									{
										m_context.m_initactivity.UpdateReplyTokenId("" + obj.opt("STAFF_USER_ID"));
										
										m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.FreeConsult_UpdateReplyYtxStaffAcct);
									}
								}.start();
							}
							else
							{
								// Hands the consult to the detail screen through its static fields
								// before starting it: STATUS "1" gives inway 0, "0" gives 1, and
								// any other value leaves inway as it was.
								com.garvevo.ui.my.consultrecord.free.defuate.InitActivity.consult = obj;
								
								if (("" + obj.opt("STATUS")).equals("1"))
				    			{
				    				com.garvevo.ui.my.consultrecord.free.defuate.InitActivity.inway = 0;
				    			}
				    			else if (("" + obj.opt("STATUS")).equals("0"))
				    			{
				    				com.garvevo.ui.my.consultrecord.free.defuate.InitActivity.inway = 1;
				    			}
				    			
				    			m_context.go(FreeDefuateActivity.class);
							}
						}
						catch (JSONException e) 
			            {
			                e.printStackTrace();
			            }
					}
					else
					{
						// On failure the chosen consult is opened the same way, only without
						// resetting its flag or showing a message.
						JSONObject obj = (JSONObject) m_context.m_initactivity.replyconsultShowList.opt(m_context.m_eventactivity.pos);
						
						if (obj != null && obj.opt("STAFF_USER_ID") != null && obj.opt("STAFF_USER_ID") != JSONObject.NULL)
						{
							new Thread()
							{
								public void run()
								{
									m_context.m_initactivity.UpdateReplyTokenId("" + obj.opt("STAFF_USER_ID"));
									
									m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.FreeConsult_UpdateReplyYtxStaffAcct);
								}
							}.start();
						}
						else
						{
							com.garvevo.ui.my.consultrecord.free.defuate.InitActivity.consult = obj;
							
							if (("" + obj.opt("STATUS")).equals("1"))
			    			{
			    				com.garvevo.ui.my.consultrecord.free.defuate.InitActivity.inway = 0;
			    			}
			    			else if (("" + obj.opt("STATUS")).equals("0"))
			    			{
			    				com.garvevo.ui.my.consultrecord.free.defuate.InitActivity.inway = 1;
			    			}
			    			
			    			m_context.go(FreeDefuateActivity.class);
						}
					}
					
					// Closed at once, even while a staff account request is still running on its
					// thread.
					if (m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
					break;
					
				//专家账号
				case ConstDefault.HandlerMessage.FreeConsult_UpdateReplyYtxStaffAcct:
					// Connects with the logged-in user's token from ryinfo, not with
					// ytxreplystafftoken; the staff user id serves only as the chat target.
					if (ytxreplystaffacctresult != null && ytxreplystaffacctresult.equals("success"))
					{
						RongIM.connect(ApplicationConfig.ryinfo.get("token") + "", new RongIMClient.ConnectCallback() 
						{
							/**
				             * Token 错误。
				             */
				            @Override
				            public void onTokenIncorrect() 
				            {

				            }

				            /**
				             * 连接融云成功
				             * @param userid 当前 token 对应的用户 id
				             */
				            @Override
				            public void onSuccess(String userid) 
				            {
				            	JSONObject obj = (JSONObject) replyconsultShowList.opt(m_context.m_eventactivity.pos);
								
								CommonMethod.SystemOutLog("==================obj", obj);
								
								userIdList = new ArrayList<Friend>();
								
								// Icon paths are appended to the server host; without an icon a
								// default image path is used. A missing STAFF_NAME becomes the
								// text "null" through "" + concatenation.
								if (obj.opt("STAFF_ICON") != null)
								{
									userIdList.add(new Friend(ytxreplystaffuserid, "" + obj.opt("STAFF_NAME"), "http://www.health-portal.example" + obj.opt("STAFF_ICON")));
								}
								else
								{
									userIdList.add(new Friend(ytxreplystaffuserid, "" + obj.opt("STAFF_NAME"), "http://www.health-portal.example/ystresource/img/common_staffimg.png"));
								}
								if (ApplicationConfig.loginUser.get("ICON_URL") != null)
								{
									userIdList.add(new Friend(ApplicationConfig.ryinfo.get("userId") + "", "" + ApplicationConfig.loginUser.get("NAME_CN"), "http://www.health-portal.example" + ApplicationConfig.loginUser.get("ICON_URL")));
								}
								else
								{
									userIdList.add(new Friend(ApplicationConfig.ryinfo.get("userId") + "", "" + ApplicationConfig.loginUser.get("NAME_CN"), "http://www.health-portal.example/ystresource/img/common_userimg.png"));
								}
								
								// Provider and the static consult/mode fields are set before
								// startConversation opens the chat.
								RongIM.setUserInfoProvider(m_context, true);
								
								com.garvevo.ui.my.consultrecord.picture.detail.InitActivity.m_freeconsult = (JSONObject) replyconsultShowList.opt(m_context.m_eventactivity.pos);
								
								com.garvevo.ui.my.consultrecord.picture.detail.InitActivity.inway = ConstDefault.Constant.ConversationFreeConsult;
				            	
				            	RongIM.getInstance().startConversation(m_context, Conversation.ConversationType.PRIVATE, ytxreplystaffuserid, "聊天标题");
				            }

				            /**
				             * 连接融云失败
				             * @param errorCode 错误码
				             */
				            @Override
				            public void onError(RongIMClient.ErrorCode errorCode) 
				            {
				            	Toast.makeText(m_context, "连接失败", Toast.LENGTH_SHORT).show();
				            }
						});
						// connect returns before its callback runs, so the dialog closes here
						// rather than after the chat opens or the error toast appears.
						if (m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.dismiss();
						}
					}
					else
					{
						// Account request failed: server message toasted if present.
						if (ytxreplystaffacctinfo != null)
						{
							Toast.makeText(m_context, ytxreplystaffacctinfo, Toast.LENGTH_SHORT).show();
						}
						
						if (m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.dismiss();
						}
					}
					break;
			}
		}
	};
	
	//回复列表
	//进入消息回复列表
	public void UpdateReplyConsultList()
	{
		// Requests consults of consultType "1" for the logged-in user. Fields are not cleared
		// first, so a null response or unparseable text leaves the previous call's values in
		// place.
		Map<String, Object> param = new HashMap<String, Object>();  
    	param.put("service", "consultService");  
    	param.put("method", "getConsult");
    	param.put("opUserId", "" + ApplicationConfig.loginUser.get("USER_ID"));
    	param.put("consultType", "1");
    	
    	String resultMap = RegAction.callMethod(param);  
    	CommonMethod.SystemOutLog("resultMap", resultMap);  
    	
    	if (resultMap != null)
    	{   
        	try 
            {  
        		JSONObject jsonObject = new JSONObject(resultMap);
                
        		replyresult = "" + jsonObject.opt("result");
                
                if (replyresult.equals("success"))
                {
                	CommonMethod.SystemOutLog("replyresult", replyresult);
                	
                	// The value is null if the key is absent, null or not an array. The FreeConsultRecord_UpdateReplyConsultList handler
                	// treats null like an empty list.
                	replyconsultList = jsonObject.optJSONArray("consultList");
                	
                	CommonMethod.SystemOutLog("replyconsultList", replyconsultList);
                }
                else
                {
                	if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
                	{
                		replyinfo = "" + jsonObject.opt("info");
                    	
                    	CommonMethod.SystemOutLog("replyinfo", replyinfo);
                	}
                }
            }
        	catch (JSONException e)
            {
                e.printStackTrace();
            }  
        }
	}
	
	//消息回复列表
	public void UpdateMsgs()
	{
		// Fetches the user's messages with srcType CONSULT and status C. As with the consult list,
		// fields are not reset, so a failed call keeps earlier values.
		Map<String, Object> param = new HashMap<String, Object>();  
    	param.put("service", "consultService");  
    	param.put("method", "getMsgs");
    	param.put("userId", "" + ApplicationConfig.loginUser.get("USER_ID"));
    	param.put("srcType", "CONSULT");
    	param.put("status", "C");
    	
    	String resultMap = RegAction.callMethod(param);  
    	CommonMethod.SystemOutLog("resultMap", resultMap);  
    	
    	if (resultMap != null)
    	{   
        	try 
            {  
        		JSONObject jsonObject = new JSONObject(resultMap);
                
        		// "" + opt gives "null" for a missing key, so msgresult is never null after a
        		// parsed response.
        		msgresult = "" + jsonObject.opt("result");
                
                if (msgresult.equals("success"))
                {
                	CommonMethod.SystemOutLog("msgresult", msgresult);
                	
                	msgList = jsonObject.optJSONArray("msgs");
                	
                	CommonMethod.SystemOutLog("msgList", msgList);
                }
                else
                {
                	if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
                	{
                		msginfo = "" + jsonObject.opt("info");
                    	
                    	CommonMethod.SystemOutLog("msginfo", msginfo);
                	}
                }
            }
        	catch (JSONException e)
            {
                e.printStackTrace();
            }  
        }
	}
	
	//修改消息
	public void ChangeMsg(String srcid)
	{
		// Updates the logged-in user's CONSULT messages whose source id is srcid. Only result and
		// info are stored; the handler's FreeConsultRecord_ChangeMsg code acts on them using the
		// tapped row.
		Map<String, Object> param = new HashMap<String, Object>();  
    	param.put("service", "consultService");  
    	param.put("method", "updateMsgBySrcId");
    	param.put("userId", "" + ApplicationConfig.loginUser.get("USER_ID"));
    	param.put("srcId", srcid);
    	param.put("srcType", "CONSULT");
    	
    	String resultMap = RegAction.callMethod(param);  
    	CommonMethod.SystemOutLog("resultMap", resultMap);  
    	
    	if (resultMap != null)
    	{   
        	try 
            {  
        		JSONObject jsonObject = new JSONObject(resultMap);
                
        		changemsgresult = "" + jsonObject.opt("result");
                
                if (changemsgresult.equals("success"))
                {
                	CommonMethod.SystemOutLog("changemsgresult", changemsgresult);
                }
                else
                {
                	if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
                	{
                		changemsginfo = "" + jsonObject.opt("info");
                    	
                    	CommonMethod.SystemOutLog("changemsginfo", changemsginfo);
                	}
                }
            }
        	catch (JSONException e)
            {
                e.printStackTrace();
            }  
        }
	}
	
	//回复融云信息
	public void UpdateReplyTokenId(String userid)
	{
		// Asks the server for the chat account of staff user userid.
		Map<String, Object> param = new HashMap<String, Object>();  
    	param.put("service", "consultService");  
    	param.put("method", "ryAcct");
    	param.put("userId", userid);
    	
    	// Cleared before each request so a null response or parse failure reads as failure in the
    	// handler instead of reusing an earlier success.
    	ytxreplystaffacctresult = null;
    	ytxreplystaffuserid = null;
    	ytxreplystaffacctinfo = null;
    	
    	String resultMap = RegAction.callMethod(param);  
    	
    	if (resultMap != null)
    	{   
        	try 
            {  
        		JSONObject jsonObject = new JSONObject(resultMap);
                
        		ytxreplystaffacctresult = "" + jsonObject.opt("result");
                
                if (ytxreplystaffacctresult.equals("success"))
                {
                	CommonMethod.SystemOutLog("ytxreplystaffacctresult", ytxreplystaffacctresult);
                	
                	// Cast to String, so the response must carry userId and token as JSON strings;
                	// an absent key gives null.
                	ytxreplystaffuserid = (String) jsonObject.opt("userId");
                	
                	CommonMethod.SystemOutLog("ytxreplystaffuserid", ytxreplystaffuserid);
                	
                	ytxreplystafftoken = (String) jsonObject.opt("token");
                }
                else
                {
                	if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
                	{
                		ytxreplystaffacctinfo = "" + jsonObject.opt("info");
                    	
                    	CommonMethod.SystemOutLog("ytxreplystaffacctinfo", ytxreplystaffacctinfo);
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
	 * Returns whether the current local time of day falls inside the window given by the
	 * "begintime" and "endtime" values of time.
	 */
	private boolean JudgeBetween(Map<String, Object> time)
	{
		Calendar cal = Calendar.getInstance();
		
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		
		int minute = cal.get(Calendar.MINUTE);
		
		// Minutes since midnight, e.g. 12:15 gives 12 * 60 + 15 = 735.
		int now = hour * 60 + minute;
		
		String begintimestr = time.get("begintime") + "";
		
		CommonMethod.SystemOutLog("begintimestr", begintimestr);
		
		String endtimestr = time.get("endtime") + "";
		
		CommonMethod.SystemOutLog("endtimestr", endtimestr);
		
		// Reads characters 0-1 and 3-4, so each value must be text of at least five characters
		// shaped like "08:30"; a missing key gives "null", which is too short and makes substring
		// throw.
		String beginmin = begintimestr.substring(0, 2);
		
		CommonMethod.SystemOutLog("beginmin", beginmin);
		
		String beginsec = begintimestr.substring(3, 5);
		
		CommonMethod.SystemOutLog("beginsec", beginsec);
		
		String endmin = endtimestr.substring(0, 2);
		
		CommonMethod.SystemOutLog("endmin", endmin);
		
		String endsec = endtimestr.substring(3, 5);
		
		CommonMethod.SystemOutLog("endsec", endsec);
		
		// Example: begintime "08:30" gives 8 * 60 + 30 = 510, endtime "17:00" gives 1020.
		int begintime = Integer.parseInt(beginmin) * 60 + Integer.parseInt(beginsec);
		
		int endtime = Integer.parseInt(endmin) * 60 + Integer.parseInt(endsec);
		
		// Both ends are inclusive; with the example above, 735 is inside. A window whose end is
		// earlier than its start matches no time.
		if (now >= begintime && now <= endtime)
		{
			CommonMethod.SystemOutLog("在范围内", null);
			return true;
		}
		else
		{
			CommonMethod.SystemOutLog("在范围外", null);
			return false;
		}
	}
	
	/**
	 * Registers the activity as click listener only when the view exists and is already clickable;
	 * a view not marked clickable gets no listener.
	 */
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		
		if (view != null && view.isClickable() == true)
		{
			view.setOnClickListener(m_context);
		}
	}
}
