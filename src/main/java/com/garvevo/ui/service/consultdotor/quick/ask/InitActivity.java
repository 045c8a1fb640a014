/*
 * Sets up the quick-ask page of a QuickAskActivity. It binds the page's views, makes the activity
 * the click listener for them, and loads two server lists one after the other. A worker thread
 * fetches the hot departments and posts QuickAsk_UpdateHotDep to handler. On the handler's thread,
 * that message lays out up to fifteen department cells, marks the current choice and starts a
 * second worker for the related users, which posts QuickAsk_UpdateMyFriendsList. That second
 * message builds usershowList and closes the activity's loading dialog. Workers and handler share
 * state only through the public result fields, which a worker writes before sending its message.
 * The chosen department is kept in the static depchoosetitle array, so it outlives each instance.
 */
package com.garvevo.ui.service.consultdotor.quick.ask;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Everything starts in the constructor, so it must run after the activity's content view is in
 * place, because InitData looks up every view by id through the activity. It must also run on a
 * thread with a Looper: the handler field is built as part of construction, and the no-argument
 * Handler constructor binds to the current thread's Looper. Field initialisers run before the
 * constructor body, so handler already exists when InitData starts the first worker.
 */
public class InitActivity 
{	
	/** 快速提问页面 */
	public QuickAskActivity m_context = null;
	
	//=====================组件命名======================
	public EditText m_content = null;
	/**
	 * Shows the name of the chosen department. SetChooseDep writes depchoosetitle[0] into it
	 * whenever it confirms or changes the choice, and also in the not-found path, where it only
	 * redisplays the stored name.
	 */
	public TextView m_depchoosetitle = null;
	/**
	 * Static name and id pair of the chosen department: index 0 holds the name, index 1 the id.
	 * One array is shared by every instance. While both slots still hold the initial empty
	 * strings, SetChooseDep treats the id as "nothing chosen" and picks the first hot department.
	 * Because the array is static, the id chosen on one visit is passed back into SetChooseDep by
	 * the handler on the next visit.
	 */
	public static String[] depchoosetitle = {"",""};
	/**
	 * Number of hot-department cells in use. InitHotDepNumber sets it to the list length clamped
	 * to 15, so a list of 22 gives 15. It stays 0 until then. InitHotDepDate and the search loop
	 * in SetChooseDep both bound their work by it, so they only see the list after
	 * InitHotDepNumber has run.
	 */
	public int depnumbertotal = 0;
	/**
	 * Label for the person the question is for. Each QuickAsk_UpdateMyFriendsList message sets it
	 * back to 本人 when it rebuilds the list.
	 */
	public TextView m_userchoose = null;
	
    /** 我的好友列表对象 */
	public ArrayList<String> usershowList = null;
	public int userpostion = 0;
	
	//===================获取用户关系==========================
	public String getrelresult = null;
	/**
	 * Server message for a failed friends request. It stays null when the reply had no usable
	 * info, or when the request returned nothing; in that case the handler shows no toast.
	 */
	public String getrelinfo = null;
	/**
	 * The users array of a successful reply. The handler casts each element to JSONObject and
	 * reads its NAME_CN to make one entry of usershowList.
	 */
	public JSONArray getrelpartyrel = null;
	
	//===================获取热门部门===========================
	public String hotdepresult = null;
	/**
	 * Server message for a failed department request. It is shown as a toast only when it is
	 * non-null.
	 */
	public String hotdepinfo = null;
	/**
	 * Department objects read by index. An element's STANDARD_NAME becomes a cell's text and its
	 * STANDARD_ID identifies it in SetChooseDep. Elements after the fifteenth are never shown or
	 * searched. It may be null even after a success reply when standardDepList was absent, and the
	 * layout methods read its length without a null check.
	 */
	public JSONArray hotdepList = null;
	
	//===================热门部门TextView====================
	public TextView m_hotdepone = null;
	public TextView m_hotdeptwo = null;
	public TextView m_hotdepthree = null;
	public TextView m_hotdepfour = null;
	public TextView m_hotdepfive = null;
	public TextView m_hotdepsix = null;
	public TextView m_hotdepseven = null;
	public TextView m_hotdepeight = null;
	public TextView m_hotdepnine = null;
	public TextView m_hotdepten = null;
	public TextView m_hotdepeleven = null;
	public TextView m_hotdeptwelve = null;
	public TextView m_hotdepthirteen = null;
	public TextView m_hotdepfourteen = null;
	public TextView m_hotdepfifteen = null;
	
	/**
	 * Silences the lint check for an anonymous Handler subclass that holds a reference to this
	 * object. Through that reference the handler keeps m_context reachable for as long as a
	 * message for it is still queued.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() 
	{
		// Runs on the Looper thread the handler was bound to at construction. This is where the
		// code touches views, shows toasts and dismisses the dialog. The two workers in this class
		// each send one message. They read the result fields only after that message arrives, so a
		// field is never read while a worker is still filling it.
		public void handleMessage(Message msg) 
		{
			// A message code that matches neither case falls out of the switch and is ignored. The
			// two codes must be distinct compile-time constants, since they are case labels;
			// otherwise the class does not compile.
			switch (msg.what) 
			{
				// First stage, handled after UpdateHotDep has returned on its worker and before
				// any friends request exists.
				case ConstDefault.HandlerMessage.QuickAsk_UpdateHotDep://获取热门科室
					
					// A null hotdepresult means the request returned nothing, and it takes the
					// else branch like any reply whose result text is not success.
					if(hotdepresult != null && hotdepresult.equals("success"))
					{
						//初始化热门科室信息
						InitHotDepartment();
						// Must follow InitHotDepartment, because the search in SetChooseDep is
						// bounded by depnumbertotal, which InitHotDepNumber sets. Passing the
						// stored id reselects the previous choice. Example: depchoosetitle holds
						// an id of 12 and element 4 has STANDARD_ID 12, so cell five is
						// highlighted. With the initial empty id, element 0 is chosen instead.
						SetChooseDep(depchoosetitle[1]);
					}
					else
					{
						// No toast is shown when the reply had no info text or the call returned
						// nothing. On this path the cells are not laid out and keep whatever the
						// layout gives them.
						if(hotdepinfo != null)
						{
							// The activity serves as the Context for the toast, so it shows over
							// this page.
							Toast.makeText(m_context, hotdepinfo, Toast.LENGTH_SHORT).show();
						}
					}
					
					// The friends request starts only here, after the departments have been
					// handled. The two requests therefore never overlap, and the loading dialog
					// covers both. It starts whether the department request succeeded or not.
					new Thread() 
					{
						public void run() 
						{
							//获取好友列表
							UpdateMyFriendsList();
							
							// Sent from the worker once UpdateMyFriendsList returns normally,
							// after getrelresult, getrelpartyrel and getrelinfo have been written.
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.QuickAsk_UpdateMyFriendsList); 
						}
					}.start();
					

					break;
				// Second stage: rebuilds the chooser's name list from the logged-in user and the
				// related users, then ends the loading phase.
				case ConstDefault.HandlerMessage.QuickAsk_UpdateMyFriendsList://获取好友列表
					if(usershowList != null)
					{
						usershowList = null;
					}
					
					// The list is rebuilt from scratch on every QuickAsk_UpdateMyFriendsList, so a repeated message cannot
					// add duplicate names.
					usershowList = new ArrayList<String>();
					
					// Index 0 of usershowList always holds the logged-in user. That is their
					// NAME_CN when it is present and its text is non-empty, otherwise the
					// placeholder 匿名. The value goes through string concatenation, so a name
					// stored as a non-string object appears as its toString.
					if(ApplicationConfig.loginUser.get("NAME_CN") != null && !TextUtils.isEmpty(""+ ApplicationConfig.loginUser.get("NAME_CN")))
					{
						// The name is added as text even when the login map holds another type
						// under NAME_CN.
						usershowList.add(""+ ApplicationConfig.loginUser.get("NAME_CN"));
					}
					else
					{
						// Keeps index 0 occupied even without a name, so the related users always
						// start at index 1.
						usershowList.add("匿名");
					}
					
					// Set on every rebuild, so any person shown earlier is replaced by the default
					// label whenever this message arrives.
					m_userchoose.setText("本人");

					// Related users follow the logged-in user in server order. Example: a reply
					// with three users, the second without NAME_CN, gives a list of four entries:
					// own name, first user's name, 匿名, third user's name. Each user adds exactly
					// one entry, so list position minus one is that user's index in
					// getrelpartyrel.
					if(getrelresult != null && getrelresult.equals("success"))
					{
						// An empty users array, or a success reply without one, leaves only the
						// logged-in user in the list.
						if(getrelpartyrel != null && getrelpartyrel.length() > 0)
						{
							for(int i=0;i<getrelpartyrel.length();i++)
							{
								JSONObject obj = ((JSONObject)getrelpartyrel.opt(i));
								
								// A missing NAME_CN or an empty name still adds 匿名 rather than
								// skipping the user, so list positions stay aligned with the
								// array.
								if(obj != null && obj.opt("NAME_CN") != null && !TextUtils.isEmpty(""+ obj.opt("NAME_CN")))
								{
									// Concatenation turns a numeric or other non-string name into
									// its text form before it is added.
									usershowList.add(""+ obj.opt("NAME_CN"));
								}
								else
								{
									usershowList.add("匿名");
								}
								
							}
						}
					}
					else
					{
						// On failure the list still holds the logged-in user, so the chooser has
						// one entry to offer.
						if(getrelinfo != null)
						{
							// getrelinfo is only set from a failed reply's info, so this toast
							// shows the server's own message.
							Toast.makeText(m_context, getrelinfo, Toast.LENGTH_SHORT).show();
						}
					}
					
					//取消对话框
					if(m_context.m_dataloading.isShowing())
					{
						// The loading dialog is dismissed only here, at the end of the second
						// request. It stays up until both requests finish, even when the first one
						// failed. It must already exist when QuickAsk_UpdateMyFriendsList arrives.
						m_context.m_dataloading.dismiss();
					}

					break;
			}
		}
	};
	
	/**
	 * 加载页面
	 * @param context
	 */
	public InitActivity(QuickAskActivity context) 
	{
		// Stored before the Init steps, because each of them reads views or resources through the
		// activity.
		this.m_context = context;
		
		//初始化数据
		InitData();
		
		//初始化组件的监听
		InitListener();
		
		//初始化适配
		InitAdapter();
	}
	
	/**
	 * 初始化数据
	 */
	private void InitData() 
	{
		// All views are bound before the worker starts, because the handler for QuickAsk_UpdateHotDep uses them as
		// soon as the message arrives.
		m_depchoosetitle = (TextView) m_context.findViewById(R.id.quickask_tv_depchoose);
		// Cells are bound in the same one-to-fifteen order used everywhere else. findViewById
		// returns null for an id missing from the current layout, and such a cell would only fail
		// later, at its first use in the handler or SetChooseDep.
		m_hotdepone = (TextView) m_context.findViewById(R.id.quickask_tv_hotdepone);
		m_hotdeptwo = (TextView) m_context.findViewById(R.id.quickask_tv_hotdeptwo);
		m_hotdepthree = (TextView) m_context.findViewById(R.id.quickask_tv_hotdepthree);
		m_hotdepfour = (TextView) m_context.findViewById(R.id.quickask_tv_hotdepfour);
		m_hotdepfive = (TextView) m_context.findViewById(R.id.quickask_tv_hotdepfive);
		m_hotdepsix = (TextView) m_context.findViewById(R.id.quickask_tv_hotdepsix);
		m_hotdepseven = (TextView) m_context.findViewById(R.id.quickask_tv_hotdepseven);
		m_hotdepeight = (TextView) m_context.findViewById(R.id.quickask_tv_hotdepeight);
		m_hotdepnine = (TextView) m_context.findViewById(R.id.quickask_tv_hotdepnine);
		m_hotdepten = (TextView) m_context.findViewById(R.id.quickask_tv_hotdepten);
		m_hotdepeleven = (TextView) m_context.findViewById(R.id.quickask_tv_hotdepeleven);
		m_hotdeptwelve = (TextView) m_context.findViewById(R.id.quickask_tv_hotdeptwelve);
		m_hotdepthirteen = (TextView) m_context.findViewById(R.id.quickask_tv_hotdepthirteen);
		m_hotdepfourteen = (TextView) m_context.findViewById(R.id.quickask_tv_hotdepfourteen);
		m_hotdepfifteen = (TextView) m_context.findViewById(R.id.quickask_tv_hotdepfifteen);
		// The friends-list message writes to this label, so it has to be bound before the first
		// worker is started below.
		m_userchoose = (TextView) m_context.findViewById(R.id.quickask_tv_userchoose);
		m_content = (EditText) m_context.findViewById(R.id.quickask_et_content);
		
		// Runs the hot-department request off the UI thread. Its result reaches the views only
		// through message QuickAsk_UpdateHotDep.
		new Thread() 
		{
          // The worker runs UpdateHotDep and then hands over to the handler. It touches no view
          // itself.
          public void run() 
          {
        	  	//获取热门科室
				UpdateHotDep();
				
				// Sent once UpdateHotDep returns normally, whether the reply said success or not.
				// The handler tells the two apart by hotdepresult.
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.QuickAsk_UpdateHotDep); 
          }
		}.start();
	}

	/**
	 * 初始化组件的监听
	 */
	private void InitListener() 
	{
		// Each id goes through SetOnClickListener, which skips views that are missing or not
		// clickable. A view left unclickable in the layout therefore gets no listener, and clicks
		// on it do nothing. The activity receives every click and must tell them apart by view id.
		SetOnClickListener(R.id.quickask_iv_back);
		SetOnClickListener(R.id.quickask_bu_goask);
		SetOnClickListener(R.id.quickask_rl_depchooselayout);
		// The fifteen hot cells are registered even when InitHotDepNumber will leave some of them
		// hidden. Clicks on them go to the activity; this class only provides SetChooseDep, which
		// restyles the cells and title for a given id.
		SetOnClickListener(R.id.quickask_tv_hotdepone);
		SetOnClickListener(R.id.quickask_tv_hotdeptwo);
		SetOnClickListener(R.id.quickask_tv_hotdepthree);
		SetOnClickListener(R.id.quickask_tv_hotdepfour);
		SetOnClickListener(R.id.quickask_tv_hotdepfive);
		SetOnClickListener(R.id.quickask_tv_hotdepsix);
		SetOnClickListener(R.id.quickask_tv_hotdepseven);
		SetOnClickListener(R.id.quickask_tv_hotdepeight);
		SetOnClickListener(R.id.quickask_tv_hotdepnine);
		SetOnClickListener(R.id.quickask_tv_hotdepten);
		SetOnClickListener(R.id.quickask_tv_hotdepeleven);
		SetOnClickListener(R.id.quickask_tv_hotdeptwelve);
		SetOnClickListener(R.id.quickask_tv_hotdepthirteen);
		SetOnClickListener(R.id.quickask_tv_hotdepfourteen);
		SetOnClickListener(R.id.quickask_tv_hotdepfifteen);	
		// The user chooser is registered like the other views, and the friends-list message later
		// sets its text.
		SetOnClickListener(R.id.quickask_tv_userchoose);
	}
	
	/**
	 * 初始化布局适配器
	 */
	private void InitAdapter() 
	{
		
	}
	
	//========================方法区===========================
	
	/**
	 * 获取热门部门
	 */
	public void UpdateHotDep()
	{
		// Runs on the worker thread from InitData. It only fills hotdepresult, hotdepList and
		// hotdepinfo; the handler reads them after QuickAsk_UpdateHotDep arrives.
		Map<String, Object> param = new HashMap<String, Object>();
    	// Every key and value goes to RegAction.callMethod as given. The returned string is then
    	// read as a JSON object with result, standardDepList and info keys.
    	param.put("service", "regService");
		param.put("method", "getStandardDep");
		//父级ID非空
		param.put("parentIdIsNull", "N");
		//热门
		param.put("isHot", "Y");
		
		// Called on the worker thread started in InitData. A null return skips the parsing below
		// and leaves hotdepresult, hotdepList and hotdepinfo as they were, which is null on a
		// first load.
		String resultMap = RegAction.callMethod(param);

		CommonMethod.SystemOutLog("resultMap", resultMap);
		
		if (resultMap != null) 
		{
			JSONObject jsonObject;
			try 
			{
				// A reply that is not a JSON object throws JSONException, which is caught below.
				jsonObject = new JSONObject(resultMap);
				
				// Concatenation turns a missing result key into the text null. For example, a
				// reply holding only an info key sets hotdepresult to that text and takes the else
				// branch.
				hotdepresult = ""+jsonObject.opt("result");
				
				// hotdepresult is never null at this point, because concatenation always yields a
				// string.
				if(hotdepresult.equals("success"))
				{
					CommonMethod.SystemOutLog("hotdepresult",hotdepresult );
					
					// opt returns null when standardDepList is absent. hotdepList is then null
					// even though hotdepresult says success, and InitHotDepartment, which the
					// handler calls on success, reads its length. A success reply is therefore
					// expected to carry the array.
					hotdepList = (JSONArray)jsonObject.opt("standardDepList");
					
					CommonMethod.SystemOutLog("hotdepList",hotdepList );
				}
				else
				{
					// Both tests are needed. opt gives null for an absent key and JSONObject.NULL
					// for an explicit JSON null, and the second would otherwise become the text
					// null and appear in a toast.
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						// Written only for a failed reply, so hotdepinfo is non-null only when
						// there is a message worth showing.
						hotdepinfo = ""+jsonObject.opt("info");
						
						CommonMethod.SystemOutLog("hotdepinfo",hotdepinfo );
					}
				}
			} 
			catch (JSONException e) 
			{
				// A parse error leaves the fields as they were, and the handler still receives
				// QuickAsk_UpdateHotDep.
				e.printStackTrace();
			}
		}
	}
	
	/****
	 * 获取好友列表
	 */
	public void UpdateMyFriendsList() 
	{
		//查询关联用户
		Map<String, Object> param = new HashMap<String, Object>();
		// Runs on the worker thread started from message QuickAsk_UpdateHotDep. It only fills getrelresult,
		// getrelpartyrel and getrelinfo.
		param.put("service", "userService");
		param.put("method", "getRelUser");
		//用户id
		param.put("userId",String.valueOf(((Integer) ApplicationConfig.loginUser.get("USER_ID"))));

		// The userId value is the login user's USER_ID as text, so 42 is sent as 42. The map value
		// must be an Integer for the cast; a missing one becomes the text null through
		// String.valueOf.
		String resultMap = RegAction.callMethod(param);

		CommonMethod.SystemOutLog("resultMap", resultMap);
		
		if (resultMap != null) 
		{
			JSONObject jsonObject;

			try 
			{
				jsonObject = new JSONObject(resultMap);

				// Read the same way as the department reply: only the exact text success counts,
				// and a missing result key becomes the text null.
				getrelresult = ""+jsonObject.opt("result");

				if(getrelresult.equals("success"))
				{
					CommonMethod.SystemOutLog("getrelresult",getrelresult);

					// getrelpartyrel is assigned only on success; the QuickAsk_UpdateMyFriendsList handler reads it only
					// in that case.
					getrelpartyrel = (JSONArray)jsonObject.opt("users");
					
					CommonMethod.SystemOutLog("getrelpartyrel",getrelpartyrel );
				}
				else
				{
					// An info value of JSON null is skipped, which leaves getrelinfo unchanged, so
					// the handler shows no toast for it.
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						getrelinfo = ""+jsonObject.opt("info");

						CommonMethod.SystemOutLog("getrelinfo",getrelinfo );
					}
				}
			} 
			catch (JSONException e) 
			{
				// A parse error leaves the fields unchanged, and the worker still sends QuickAsk_UpdateMyFriendsList, so
				// the dialog is still dismissed.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 初始化热门科室信息
	 */
	public void InitHotDepartment() 
	{
		// Order matters. InitHotDepLine and InitHotDepNumber read the list length directly, but
		// InitHotDepDate reads depnumbertotal, which InitHotDepNumber sets. Run earlier,
		// InitHotDepDate would use the previous count, 0 on the first run.
		InitHotDepLine();
		// Sets depnumbertotal and makes the first depnumbertotal cells visible.
		InitHotDepNumber();
		// Copies names into exactly the cells that InitHotDepNumber just made visible.
		InitHotDepDate();
	}
	
	/**
	 * 科室的显示行
	 */
	public void InitHotDepLine() 
	{
		//0=没有科室 
		if(hotdepList.length() <= 0)
		{
			// Each branch sets all three rows and both dividers. A call with a shorter list than
			// before therefore hides rows that an earlier call had shown. A divider is shown only
			// together with the row after it. The branches cover every length, since a length is
			// never negative.
			m_context.LayoutShowOrHide(R.id.quickask_ll_hotdepfristlinelayout,false);
			m_context.LayoutShowOrHide(R.id.quickask_v_hotdepfristsecondline,false);
			m_context.LayoutShowOrHide(R.id.quickask_ll_hotdepsecondlinelayout,false);
			m_context.LayoutShowOrHide(R.id.quickask_v_hotdepsecondthirdline,false);
			m_context.LayoutShowOrHide(R.id.quickask_ll_hotdepthirdlinelayout,false);
		}
		//0<科室<=5
		else if(hotdepList.length() > 0 && hotdepList.length() <= 5)
		{
			// One to five departments, e.g. 3: only the first row is shown.
			m_context.LayoutShowOrHide(R.id.quickask_ll_hotdepfristlinelayout,true);
			m_context.LayoutShowOrHide(R.id.quickask_v_hotdepfristsecondline,false);
			m_context.LayoutShowOrHide(R.id.quickask_ll_hotdepsecondlinelayout,false);
			m_context.LayoutShowOrHide(R.id.quickask_v_hotdepsecondthirdline,false);
			m_context.LayoutShowOrHide(R.id.quickask_ll_hotdepthirdlinelayout,false);
		}
		//5<科室<=10
		else if(hotdepList.length() > 5 && hotdepList.length() <= 10)
		{
			// Six to ten, e.g. 7: the first and second rows are shown with the divider between
			// them, and the third row and its divider stay hidden.
			m_context.LayoutShowOrHide(R.id.quickask_ll_hotdepfristlinelayout,true);
			m_context.LayoutShowOrHide(R.id.quickask_v_hotdepfristsecondline,true);
			m_context.LayoutShowOrHide(R.id.quickask_ll_hotdepsecondlinelayout,true);
			m_context.LayoutShowOrHide(R.id.quickask_v_hotdepsecondthirdline,false);
			m_context.LayoutShowOrHide(R.id.quickask_ll_hotdepthirdlinelayout,false);
		}
		//科室>10
		else if(hotdepList.length() > 10)
		{
			// Eleven or more, including lengths above 15 that InitHotDepNumber later clamps: all
			// three rows and both dividers are shown.
			m_context.LayoutShowOrHide(R.id.quickask_ll_hotdepfristlinelayout,true);
			m_context.LayoutShowOrHide(R.id.quickask_v_hotdepfristsecondline,true);
			m_context.LayoutShowOrHide(R.id.quickask_ll_hotdepsecondlinelayout,true);
			m_context.LayoutShowOrHide(R.id.quickask_v_hotdepsecondthirdline,true);
			m_context.LayoutShowOrHide(R.id.quickask_ll_hotdepthirdlinelayout,true);
		}
	}
	
	/**
	 * 科室的显示个数
	 */
	public void InitHotDepNumber() 
	{
		// Uses the full list length, so hotdepList must be non-null here as well.
		depnumbertotal = hotdepList.length();
		
		// Clamps to the fifteen cells. For example, 18 departments give 15, and the last three are
		// never displayed or searched by SetChooseDep.
		if(depnumbertotal > 15)
		{
			depnumbertotal = 15;
		}
		
		// Case n shows cells one to n and hides none. Cells past n keep whatever visibility they
		// had, so hiding them depends on the layout's initial state. A count of 0 matches no case
		// and changes nothing.
		switch (depnumbertotal) 
		{
			// A single department shows only cell one.
			case 1:
			{
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepone,true);
				
				break;
			}
			case 2:
			{
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepone,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwo,true);
				
				break;
			}
			case 3:
			{
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepone,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwo,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthree,true);
				
				break;
			}
			case 4:
			{
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepone,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwo,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthree,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfour,true);
				
				break;
			}
			case 5:
			{
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepone,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwo,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthree,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfour,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfive,true);
				
				break;
			}
			// Six is the first count that reaches past cell five, the same count at which
			// InitHotDepLine starts showing the second row.
			case 6:
			{
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepone,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwo,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthree,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfour,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfive,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepsix,true);
				
				break;
			}
			case 7:
			{
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepone,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwo,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthree,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfour,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfive,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepsix,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepseven,true);
				
				break;
			}
			case 8:
			{
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepone,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwo,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthree,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfour,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfive,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepsix,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepseven,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepeight,true);
				
				break;
			}
			case 9:
			{
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepone,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwo,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthree,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfour,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfive,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepsix,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepseven,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepeight,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepnine,true);
				
				break;
			}
			case 10:
			{
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepone,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwo,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthree,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfour,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfive,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepsix,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepseven,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepeight,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepnine,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepten,true);
				
				break;
			}
			// Eleven is the first count that reaches past cell ten, the same count at which
			// InitHotDepLine shows the third row.
			case 11:
			{
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepone,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwo,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthree,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfour,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfive,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepsix,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepseven,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepeight,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepnine,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepten,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepeleven,true);
				
				break;
			}
			case 12:
			{
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepone,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwo,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthree,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfour,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfive,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepsix,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepseven,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepeight,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepnine,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepten,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepeleven,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwelve,true);
				
				break;
			}
			case 13:
			{
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepone,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwo,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthree,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfour,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfive,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepsix,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepseven,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepeight,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepnine,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepten,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepeleven,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwelve,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthirteen,true);
				
				break;
			}
			case 14:
			{
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepone,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwo,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthree,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfour,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfive,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepsix,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepseven,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepeight,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepnine,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepten,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepeleven,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwelve,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthirteen,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfourteen,true);
				
				break;
			}
			// Reached by any list of fifteen or more after the clamp. Every cell is shown.
			case 15:
			{
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepone,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwo,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthree,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfour,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfive,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepsix,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepseven,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepeight,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepnine,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepten,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepeleven,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdeptwelve,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepthirteen,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfourteen,true);
				m_context.LayoutShowOrHide(R.id.quickask_tv_hotdepfifteen,true);
				
				break;
			}
			
		}
	}
	
	/**
	 * 科室的显示数据
	 */
	public void InitHotDepDate() 
	{
		// Fills cell k with the STANDARD_NAME of element k-1, for k up to depnumbertotal. There is
		// no case for 0, so an empty list writes nothing and the cells keep their layout text.
		switch (depnumbertotal) 
		{
			case 1:
			{
				// opt returns null for an index past the end. The cast and the null test together
				// skip such an element without writing to the cell.
				JSONObject obj = ((JSONObject)hotdepList.opt(0));
				
				// An element without STANDARD_NAME leaves its cell's text as it was. That may be
				// the layout's text or a name from an earlier fill.
				if(obj != null && obj.opt("STANDARD_NAME") != null)
				{
					m_hotdepone.setText(""+obj.opt("STANDARD_NAME"));
				}
				
				break;
			}
			case 2:
			{
				// Each case repeats the reads of the smaller cases and adds one, so case n touches
				// exactly cells one to n and no case falls through.
				JSONObject obj = ((JSONObject)hotdepList.opt(0));
				JSONObject obj2 = ((JSONObject)hotdepList.opt(1));
				
				if(obj != null && obj.opt("STANDARD_NAME") != null)
				{
					m_hotdepone.setText(""+obj.opt("STANDARD_NAME"));
				}
				
				if(obj2 != null && obj2.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwo.setText(""+obj2.opt("STANDARD_NAME"));
				}
				
				break;
			}
			case 3:
			{
				JSONObject obj = ((JSONObject)hotdepList.opt(0));
				JSONObject obj2 = ((JSONObject)hotdepList.opt(1));
				JSONObject obj3 = ((JSONObject)hotdepList.opt(2));
				
				if(obj != null && obj.opt("STANDARD_NAME") != null)
				{
					m_hotdepone.setText(""+obj.opt("STANDARD_NAME"));
				}
				
				if(obj2 != null && obj2.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwo.setText(""+obj2.opt("STANDARD_NAME"));
				}
				
				if(obj3 != null && obj3.opt("STANDARD_NAME") != null)
				{
					m_hotdepthree.setText(""+obj3.opt("STANDARD_NAME"));
				}
				
				break;
			}
			case 4:
			{
				JSONObject obj = ((JSONObject)hotdepList.opt(0));
				JSONObject obj2 = ((JSONObject)hotdepList.opt(1));
				JSONObject obj3 = ((JSONObject)hotdepList.opt(2));
				JSONObject obj4 = ((JSONObject)hotdepList.opt(3));
				
				if(obj != null && obj.opt("STANDARD_NAME") != null)
				{
					m_hotdepone.setText(""+obj.opt("STANDARD_NAME"));
				}
				
				if(obj2 != null && obj2.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwo.setText(""+obj2.opt("STANDARD_NAME"));
				}
				
				if(obj3 != null && obj3.opt("STANDARD_NAME") != null)
				{
					m_hotdepthree.setText(""+obj3.opt("STANDARD_NAME"));
				}
				
				if(obj4 != null && obj4.opt("STANDARD_NAME") != null)
				{
					m_hotdepfour.setText(""+obj4.opt("STANDARD_NAME"));
				}
				
				break;
			}
			case 5:
			{
				JSONObject obj = ((JSONObject)hotdepList.opt(0));
				JSONObject obj2 = ((JSONObject)hotdepList.opt(1));
				JSONObject obj3 = ((JSONObject)hotdepList.opt(2));
				JSONObject obj4 = ((JSONObject)hotdepList.opt(3));
				JSONObject obj5 = ((JSONObject)hotdepList.opt(4));
				
				if(obj != null && obj.opt("STANDARD_NAME") != null)
				{
					m_hotdepone.setText(""+obj.opt("STANDARD_NAME"));
				}
				
				if(obj2 != null && obj2.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwo.setText(""+obj2.opt("STANDARD_NAME"));
				}
				
				if(obj3 != null && obj3.opt("STANDARD_NAME") != null)
				{
					m_hotdepthree.setText(""+obj3.opt("STANDARD_NAME"));
				}
				
				if(obj4 != null && obj4.opt("STANDARD_NAME") != null)
				{
					m_hotdepfour.setText(""+obj4.opt("STANDARD_NAME"));
				}
				
				if(obj5 != null && obj5.opt("STANDARD_NAME") != null)
				{
					m_hotdepfive.setText(""+obj5.opt("STANDARD_NAME"));
				}
				
				break;
			}
			// Six names: cells one to six. This matches the cells InitHotDepNumber made visible
			// for a count of 6.
			case 6:
			{
				JSONObject obj = ((JSONObject)hotdepList.opt(0));
				JSONObject obj2 = ((JSONObject)hotdepList.opt(1));
				JSONObject obj3 = ((JSONObject)hotdepList.opt(2));
				JSONObject obj4 = ((JSONObject)hotdepList.opt(3));
				JSONObject obj5 = ((JSONObject)hotdepList.opt(4));
				JSONObject obj6 = ((JSONObject)hotdepList.opt(5));
				
				if(obj != null && obj.opt("STANDARD_NAME") != null)
				{
					m_hotdepone.setText(""+obj.opt("STANDARD_NAME"));
				}
				
				if(obj2 != null && obj2.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwo.setText(""+obj2.opt("STANDARD_NAME"));
				}
				
				if(obj3 != null && obj3.opt("STANDARD_NAME") != null)
				{
					m_hotdepthree.setText(""+obj3.opt("STANDARD_NAME"));
				}
				
				if(obj4 != null && obj4.opt("STANDARD_NAME") != null)
				{
					m_hotdepfour.setText(""+obj4.opt("STANDARD_NAME"));
				}
				
				if(obj5 != null && obj5.opt("STANDARD_NAME") != null)
				{
					m_hotdepfive.setText(""+obj5.opt("STANDARD_NAME"));
				}
				
				if(obj6 != null && obj6.opt("STANDARD_NAME") != null)
				{
					m_hotdepsix.setText(""+obj6.opt("STANDARD_NAME"));
				}
				
				break;
			}
			case 7:
			{
				JSONObject obj = ((JSONObject)hotdepList.opt(0));
				JSONObject obj2 = ((JSONObject)hotdepList.opt(1));
				JSONObject obj3 = ((JSONObject)hotdepList.opt(2));
				JSONObject obj4 = ((JSONObject)hotdepList.opt(3));
				JSONObject obj5 = ((JSONObject)hotdepList.opt(4));
				JSONObject obj6 = ((JSONObject)hotdepList.opt(5));
				JSONObject obj7 = ((JSONObject)hotdepList.opt(6));
				
				if(obj != null && obj.opt("STANDARD_NAME") != null)
				{
					m_hotdepone.setText(""+obj.opt("STANDARD_NAME"));
				}
				
				if(obj2 != null && obj2.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwo.setText(""+obj2.opt("STANDARD_NAME"));
				}
				
				if(obj3 != null && obj3.opt("STANDARD_NAME") != null)
				{
					m_hotdepthree.setText(""+obj3.opt("STANDARD_NAME"));
				}
				
				if(obj4 != null && obj4.opt("STANDARD_NAME") != null)
				{
					m_hotdepfour.setText(""+obj4.opt("STANDARD_NAME"));
				}
				
				if(obj5 != null && obj5.opt("STANDARD_NAME") != null)
				{
					m_hotdepfive.setText(""+obj5.opt("STANDARD_NAME"));
				}
				
				if(obj6 != null && obj6.opt("STANDARD_NAME") != null)
				{
					m_hotdepsix.setText(""+obj6.opt("STANDARD_NAME"));
				}
				
				if(obj7 != null && obj7.opt("STANDARD_NAME") != null)
				{
					m_hotdepseven.setText(""+obj7.opt("STANDARD_NAME"));
				}
				
				break;
			}
			case 8:
			{
				JSONObject obj = ((JSONObject)hotdepList.opt(0));
				JSONObject obj2 = ((JSONObject)hotdepList.opt(1));
				JSONObject obj3 = ((JSONObject)hotdepList.opt(2));
				JSONObject obj4 = ((JSONObject)hotdepList.opt(3));
				JSONObject obj5 = ((JSONObject)hotdepList.opt(4));
				JSONObject obj6 = ((JSONObject)hotdepList.opt(5));
				JSONObject obj7 = ((JSONObject)hotdepList.opt(6));
				JSONObject obj8 = ((JSONObject)hotdepList.opt(7));
				
				if(obj != null && obj.opt("STANDARD_NAME") != null)
				{
					m_hotdepone.setText(""+obj.opt("STANDARD_NAME"));
				}
				
				if(obj2 != null && obj2.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwo.setText(""+obj2.opt("STANDARD_NAME"));
				}
				
				if(obj3 != null && obj3.opt("STANDARD_NAME") != null)
				{
					m_hotdepthree.setText(""+obj3.opt("STANDARD_NAME"));
				}
				
				if(obj4 != null && obj4.opt("STANDARD_NAME") != null)
				{
					m_hotdepfour.setText(""+obj4.opt("STANDARD_NAME"));
				}
				
				if(obj5 != null && obj5.opt("STANDARD_NAME") != null)
				{
					m_hotdepfive.setText(""+obj5.opt("STANDARD_NAME"));
				}
				
				if(obj6 != null && obj6.opt("STANDARD_NAME") != null)
				{
					m_hotdepsix.setText(""+obj6.opt("STANDARD_NAME"));
				}
				
				if(obj7 != null && obj7.opt("STANDARD_NAME") != null)
				{
					m_hotdepseven.setText(""+obj7.opt("STANDARD_NAME"));
				}
				
				if(obj8 != null && obj8.opt("STANDARD_NAME") != null)
				{
					m_hotdepeight.setText(""+obj8.opt("STANDARD_NAME"));
				}
				
				break;
			}
			case 9:
			{
				JSONObject obj = ((JSONObject)hotdepList.opt(0));
				JSONObject obj2 = ((JSONObject)hotdepList.opt(1));
				JSONObject obj3 = ((JSONObject)hotdepList.opt(2));
				JSONObject obj4 = ((JSONObject)hotdepList.opt(3));
				JSONObject obj5 = ((JSONObject)hotdepList.opt(4));
				JSONObject obj6 = ((JSONObject)hotdepList.opt(5));
				JSONObject obj7 = ((JSONObject)hotdepList.opt(6));
				JSONObject obj8 = ((JSONObject)hotdepList.opt(7));
				JSONObject obj9 = ((JSONObject)hotdepList.opt(8));
				
				if(obj != null && obj.opt("STANDARD_NAME") != null)
				{
					m_hotdepone.setText(""+obj.opt("STANDARD_NAME"));
				}
				
				if(obj2 != null && obj2.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwo.setText(""+obj2.opt("STANDARD_NAME"));
				}
				
				if(obj3 != null && obj3.opt("STANDARD_NAME") != null)
				{
					m_hotdepthree.setText(""+obj3.opt("STANDARD_NAME"));
				}
				
				if(obj4 != null && obj4.opt("STANDARD_NAME") != null)
				{
					m_hotdepfour.setText(""+obj4.opt("STANDARD_NAME"));
				}
				
				if(obj5 != null && obj5.opt("STANDARD_NAME") != null)
				{
					m_hotdepfive.setText(""+obj5.opt("STANDARD_NAME"));
				}
				
				if(obj6 != null && obj6.opt("STANDARD_NAME") != null)
				{
					m_hotdepsix.setText(""+obj6.opt("STANDARD_NAME"));
				}
				
				if(obj7 != null && obj7.opt("STANDARD_NAME") != null)
				{
					m_hotdepseven.setText(""+obj7.opt("STANDARD_NAME"));
				}
				
				if(obj8 != null && obj8.opt("STANDARD_NAME") != null)
				{
					m_hotdepeight.setText(""+obj8.opt("STANDARD_NAME"));
				}
				
				if(obj9 != null && obj9.opt("STANDARD_NAME") != null)
				{
					m_hotdepnine.setText(""+obj9.opt("STANDARD_NAME"));
				}
				
				break;
			}
			case 10:
			{
				JSONObject obj = ((JSONObject)hotdepList.opt(0));
				JSONObject obj2 = ((JSONObject)hotdepList.opt(1));
				JSONObject obj3 = ((JSONObject)hotdepList.opt(2));
				JSONObject obj4 = ((JSONObject)hotdepList.opt(3));
				JSONObject obj5 = ((JSONObject)hotdepList.opt(4));
				JSONObject obj6 = ((JSONObject)hotdepList.opt(5));
				JSONObject obj7 = ((JSONObject)hotdepList.opt(6));
				JSONObject obj8 = ((JSONObject)hotdepList.opt(7));
				JSONObject obj9 = ((JSONObject)hotdepList.opt(8));
				JSONObject obj10 = ((JSONObject)hotdepList.opt(9));
				
				if(obj != null && obj.opt("STANDARD_NAME") != null)
				{
					m_hotdepone.setText(""+obj.opt("STANDARD_NAME"));
				}
				
				if(obj2 != null && obj2.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwo.setText(""+obj2.opt("STANDARD_NAME"));
				}
				
				if(obj3 != null && obj3.opt("STANDARD_NAME") != null)
				{
					m_hotdepthree.setText(""+obj3.opt("STANDARD_NAME"));
				}
				
				if(obj4 != null && obj4.opt("STANDARD_NAME") != null)
				{
					m_hotdepfour.setText(""+obj4.opt("STANDARD_NAME"));
				}
				
				if(obj5 != null && obj5.opt("STANDARD_NAME") != null)
				{
					m_hotdepfive.setText(""+obj5.opt("STANDARD_NAME"));
				}
				
				if(obj6 != null && obj6.opt("STANDARD_NAME") != null)
				{
					m_hotdepsix.setText(""+obj6.opt("STANDARD_NAME"));
				}
				
				if(obj7 != null && obj7.opt("STANDARD_NAME") != null)
				{
					m_hotdepseven.setText(""+obj7.opt("STANDARD_NAME"));
				}
				
				if(obj8 != null && obj8.opt("STANDARD_NAME") != null)
				{
					m_hotdepeight.setText(""+obj8.opt("STANDARD_NAME"));
				}
				
				if(obj9 != null && obj9.opt("STANDARD_NAME") != null)
				{
					m_hotdepnine.setText(""+obj9.opt("STANDARD_NAME"));
				}
				
				if(obj10 != null && obj10.opt("STANDARD_NAME") != null)
				{
					m_hotdepten.setText(""+obj10.opt("STANDARD_NAME"));
				}
				
				break;
			}
			case 11:
			{
				JSONObject obj = ((JSONObject)hotdepList.opt(0));
				JSONObject obj2 = ((JSONObject)hotdepList.opt(1));
				JSONObject obj3 = ((JSONObject)hotdepList.opt(2));
				JSONObject obj4 = ((JSONObject)hotdepList.opt(3));
				JSONObject obj5 = ((JSONObject)hotdepList.opt(4));
				JSONObject obj6 = ((JSONObject)hotdepList.opt(5));
				JSONObject obj7 = ((JSONObject)hotdepList.opt(6));
				JSONObject obj8 = ((JSONObject)hotdepList.opt(7));
				JSONObject obj9 = ((JSONObject)hotdepList.opt(8));
				JSONObject obj10 = ((JSONObject)hotdepList.opt(9));
				JSONObject obj11 = ((JSONObject)hotdepList.opt(10));
				
				if(obj != null && obj.opt("STANDARD_NAME") != null)
				{
					m_hotdepone.setText(""+obj.opt("STANDARD_NAME"));
				}
				
				if(obj2 != null && obj2.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwo.setText(""+obj2.opt("STANDARD_NAME"));
				}
				
				if(obj3 != null && obj3.opt("STANDARD_NAME") != null)
				{
					m_hotdepthree.setText(""+obj3.opt("STANDARD_NAME"));
				}
				
				if(obj4 != null && obj4.opt("STANDARD_NAME") != null)
				{
					m_hotdepfour.setText(""+obj4.opt("STANDARD_NAME"));
				}
				
				if(obj5 != null && obj5.opt("STANDARD_NAME") != null)
				{
					m_hotdepfive.setText(""+obj5.opt("STANDARD_NAME"));
				}
				
				if(obj6 != null && obj6.opt("STANDARD_NAME") != null)
				{
					m_hotdepsix.setText(""+obj6.opt("STANDARD_NAME"));
				}
				
				if(obj7 != null && obj7.opt("STANDARD_NAME") != null)
				{
					m_hotdepseven.setText(""+obj7.opt("STANDARD_NAME"));
				}
				
				if(obj8 != null && obj8.opt("STANDARD_NAME") != null)
				{
					m_hotdepeight.setText(""+obj8.opt("STANDARD_NAME"));
				}
				
				if(obj9 != null && obj9.opt("STANDARD_NAME") != null)
				{
					m_hotdepnine.setText(""+obj9.opt("STANDARD_NAME"));
				}
				
				if(obj10 != null && obj10.opt("STANDARD_NAME") != null)
				{
					m_hotdepten.setText(""+obj10.opt("STANDARD_NAME"));
				}
				
				if(obj11 != null && obj11.opt("STANDARD_NAME") != null)
				{
					m_hotdepeleven.setText(""+obj11.opt("STANDARD_NAME"));
				}
				
				break;
			}
			case 12:
			{
				JSONObject obj = ((JSONObject)hotdepList.opt(0));
				JSONObject obj2 = ((JSONObject)hotdepList.opt(1));
				JSONObject obj3 = ((JSONObject)hotdepList.opt(2));
				JSONObject obj4 = ((JSONObject)hotdepList.opt(3));
				JSONObject obj5 = ((JSONObject)hotdepList.opt(4));
				JSONObject obj6 = ((JSONObject)hotdepList.opt(5));
				JSONObject obj7 = ((JSONObject)hotdepList.opt(6));
				JSONObject obj8 = ((JSONObject)hotdepList.opt(7));
				JSONObject obj9 = ((JSONObject)hotdepList.opt(8));
				JSONObject obj10 = ((JSONObject)hotdepList.opt(9));
				JSONObject obj11 = ((JSONObject)hotdepList.opt(10));
				JSONObject obj12 = ((JSONObject)hotdepList.opt(11));
				
				if(obj != null && obj.opt("STANDARD_NAME") != null)
				{
					m_hotdepone.setText(""+obj.opt("STANDARD_NAME"));
				}
				
				if(obj2 != null && obj2.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwo.setText(""+obj2.opt("STANDARD_NAME"));
				}
				
				if(obj3 != null && obj3.opt("STANDARD_NAME") != null)
				{
					m_hotdepthree.setText(""+obj3.opt("STANDARD_NAME"));
				}
				
				if(obj4 != null && obj4.opt("STANDARD_NAME") != null)
				{
					m_hotdepfour.setText(""+obj4.opt("STANDARD_NAME"));
				}
				
				if(obj5 != null && obj5.opt("STANDARD_NAME") != null)
				{
					m_hotdepfive.setText(""+obj5.opt("STANDARD_NAME"));
				}
				
				if(obj6 != null && obj6.opt("STANDARD_NAME") != null)
				{
					m_hotdepsix.setText(""+obj6.opt("STANDARD_NAME"));
				}
				
				if(obj7 != null && obj7.opt("STANDARD_NAME") != null)
				{
					m_hotdepseven.setText(""+obj7.opt("STANDARD_NAME"));
				}
				
				if(obj8 != null && obj8.opt("STANDARD_NAME") != null)
				{
					m_hotdepeight.setText(""+obj8.opt("STANDARD_NAME"));
				}
				
				if(obj9 != null && obj9.opt("STANDARD_NAME") != null)
				{
					m_hotdepnine.setText(""+obj9.opt("STANDARD_NAME"));
				}
				
				if(obj10 != null && obj10.opt("STANDARD_NAME") != null)
				{
					m_hotdepten.setText(""+obj10.opt("STANDARD_NAME"));
				}
				
				if(obj11 != null && obj11.opt("STANDARD_NAME") != null)
				{
					m_hotdepeleven.setText(""+obj11.opt("STANDARD_NAME"));
				}
				
				if(obj12 != null && obj12.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwelve.setText(""+obj12.opt("STANDARD_NAME"));
				}
				
				break;
			}
			case 13:
			{
				JSONObject obj = ((JSONObject)hotdepList.opt(0));
				JSONObject obj2 = ((JSONObject)hotdepList.opt(1));
				JSONObject obj3 = ((JSONObject)hotdepList.opt(2));
				JSONObject obj4 = ((JSONObject)hotdepList.opt(3));
				JSONObject obj5 = ((JSONObject)hotdepList.opt(4));
				JSONObject obj6 = ((JSONObject)hotdepList.opt(5));
				JSONObject obj7 = ((JSONObject)hotdepList.opt(6));
				JSONObject obj8 = ((JSONObject)hotdepList.opt(7));
				JSONObject obj9 = ((JSONObject)hotdepList.opt(8));
				JSONObject obj10 = ((JSONObject)hotdepList.opt(9));
				JSONObject obj11 = ((JSONObject)hotdepList.opt(10));
				JSONObject obj12 = ((JSONObject)hotdepList.opt(11));
				JSONObject obj13 = ((JSONObject)hotdepList.opt(12));
				
				if(obj != null && obj.opt("STANDARD_NAME") != null)
				{
					m_hotdepone.setText(""+obj.opt("STANDARD_NAME"));
				}
				
				if(obj2 != null && obj2.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwo.setText(""+obj2.opt("STANDARD_NAME"));
				}
				
				if(obj3 != null && obj3.opt("STANDARD_NAME") != null)
				{
					m_hotdepthree.setText(""+obj3.opt("STANDARD_NAME"));
				}
				
				if(obj4 != null && obj4.opt("STANDARD_NAME") != null)
				{
					m_hotdepfour.setText(""+obj4.opt("STANDARD_NAME"));
				}
				
				if(obj5 != null && obj5.opt("STANDARD_NAME") != null)
				{
					m_hotdepfive.setText(""+obj5.opt("STANDARD_NAME"));
				}
				
				if(obj6 != null && obj6.opt("STANDARD_NAME") != null)
				{
					m_hotdepsix.setText(""+obj6.opt("STANDARD_NAME"));
				}
				
				if(obj7 != null && obj7.opt("STANDARD_NAME") != null)
				{
					m_hotdepseven.setText(""+obj7.opt("STANDARD_NAME"));
				}
				
				if(obj8 != null && obj8.opt("STANDARD_NAME") != null)
				{
					m_hotdepeight.setText(""+obj8.opt("STANDARD_NAME"));
				}
				
				if(obj9 != null && obj9.opt("STANDARD_NAME") != null)
				{
					m_hotdepnine.setText(""+obj9.opt("STANDARD_NAME"));
				}
				
				if(obj10 != null && obj10.opt("STANDARD_NAME") != null)
				{
					m_hotdepten.setText(""+obj10.opt("STANDARD_NAME"));
				}
				
				if(obj11 != null && obj11.opt("STANDARD_NAME") != null)
				{
					m_hotdepeleven.setText(""+obj11.opt("STANDARD_NAME"));
				}
				
				if(obj12 != null && obj12.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwelve.setText(""+obj12.opt("STANDARD_NAME"));
				}
				
				if(obj13 != null && obj13.opt("STANDARD_NAME") != null)
				{
					m_hotdepthirteen.setText(""+obj13.opt("STANDARD_NAME"));
				}
				
				break;
			}
			case 14:
			{
				JSONObject obj = ((JSONObject)hotdepList.opt(0));
				JSONObject obj2 = ((JSONObject)hotdepList.opt(1));
				JSONObject obj3 = ((JSONObject)hotdepList.opt(2));
				JSONObject obj4 = ((JSONObject)hotdepList.opt(3));
				JSONObject obj5 = ((JSONObject)hotdepList.opt(4));
				JSONObject obj6 = ((JSONObject)hotdepList.opt(5));
				JSONObject obj7 = ((JSONObject)hotdepList.opt(6));
				JSONObject obj8 = ((JSONObject)hotdepList.opt(7));
				JSONObject obj9 = ((JSONObject)hotdepList.opt(8));
				JSONObject obj10 = ((JSONObject)hotdepList.opt(9));
				JSONObject obj11 = ((JSONObject)hotdepList.opt(10));
				JSONObject obj12 = ((JSONObject)hotdepList.opt(11));
				JSONObject obj13 = ((JSONObject)hotdepList.opt(12));
				JSONObject obj14 = ((JSONObject)hotdepList.opt(13));
				
				if(obj != null && obj.opt("STANDARD_NAME") != null)
				{
					m_hotdepone.setText(""+obj.opt("STANDARD_NAME"));
				}
				
				if(obj2 != null && obj2.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwo.setText(""+obj2.opt("STANDARD_NAME"));
				}
				
				if(obj3 != null && obj3.opt("STANDARD_NAME") != null)
				{
					m_hotdepthree.setText(""+obj3.opt("STANDARD_NAME"));
				}
				
				if(obj4 != null && obj4.opt("STANDARD_NAME") != null)
				{
					m_hotdepfour.setText(""+obj4.opt("STANDARD_NAME"));
				}
				
				if(obj5 != null && obj5.opt("STANDARD_NAME") != null)
				{
					m_hotdepfive.setText(""+obj5.opt("STANDARD_NAME"));
				}
				
				if(obj6 != null && obj6.opt("STANDARD_NAME") != null)
				{
					m_hotdepsix.setText(""+obj6.opt("STANDARD_NAME"));
				}
				
				if(obj7 != null && obj7.opt("STANDARD_NAME") != null)
				{
					m_hotdepseven.setText(""+obj7.opt("STANDARD_NAME"));
				}
				
				if(obj8 != null && obj8.opt("STANDARD_NAME") != null)
				{
					m_hotdepeight.setText(""+obj8.opt("STANDARD_NAME"));
				}
				
				if(obj9 != null && obj9.opt("STANDARD_NAME") != null)
				{
					m_hotdepnine.setText(""+obj9.opt("STANDARD_NAME"));
				}
				
				if(obj10 != null && obj10.opt("STANDARD_NAME") != null)
				{
					m_hotdepten.setText(""+obj10.opt("STANDARD_NAME"));
				}
				
				if(obj11 != null && obj11.opt("STANDARD_NAME") != null)
				{
					m_hotdepeleven.setText(""+obj11.opt("STANDARD_NAME"));
				}
				
				if(obj12 != null && obj12.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwelve.setText(""+obj12.opt("STANDARD_NAME"));
				}
				
				if(obj13 != null && obj13.opt("STANDARD_NAME") != null)
				{
					m_hotdepthirteen.setText(""+obj13.opt("STANDARD_NAME"));
				}
				
				if(obj14 != null && obj14.opt("STANDARD_NAME") != null)
				{
					m_hotdepfourteen.setText(""+obj14.opt("STANDARD_NAME"));
				}
				
				break;
			}
			// Fifteen names, the largest case. Elements from index 15 on are never read, because
			// depnumbertotal does not exceed 15.
			case 15:
			{
				JSONObject obj = ((JSONObject)hotdepList.opt(0));
				JSONObject obj2 = ((JSONObject)hotdepList.opt(1));
				JSONObject obj3 = ((JSONObject)hotdepList.opt(2));
				JSONObject obj4 = ((JSONObject)hotdepList.opt(3));
				JSONObject obj5 = ((JSONObject)hotdepList.opt(4));
				JSONObject obj6 = ((JSONObject)hotdepList.opt(5));
				JSONObject obj7 = ((JSONObject)hotdepList.opt(6));
				JSONObject obj8 = ((JSONObject)hotdepList.opt(7));
				JSONObject obj9 = ((JSONObject)hotdepList.opt(8));
				JSONObject obj10 = ((JSONObject)hotdepList.opt(9));
				JSONObject obj11 = ((JSONObject)hotdepList.opt(10));
				JSONObject obj12 = ((JSONObject)hotdepList.opt(11));
				JSONObject obj13 = ((JSONObject)hotdepList.opt(12));
				JSONObject obj14 = ((JSONObject)hotdepList.opt(13));
				JSONObject obj15 = ((JSONObject)hotdepList.opt(14));
				
				if(obj != null && obj.opt("STANDARD_NAME") != null)
				{
					m_hotdepone.setText(""+obj.opt("STANDARD_NAME"));
				}
				
				if(obj2 != null && obj2.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwo.setText(""+obj2.opt("STANDARD_NAME"));
				}
				
				if(obj3 != null && obj3.opt("STANDARD_NAME") != null)
				{
					m_hotdepthree.setText(""+obj3.opt("STANDARD_NAME"));
				}
				
				if(obj4 != null && obj4.opt("STANDARD_NAME") != null)
				{
					m_hotdepfour.setText(""+obj4.opt("STANDARD_NAME"));
				}
				
				if(obj5 != null && obj5.opt("STANDARD_NAME") != null)
				{
					m_hotdepfive.setText(""+obj5.opt("STANDARD_NAME"));
				}
				
				if(obj6 != null && obj6.opt("STANDARD_NAME") != null)
				{
					m_hotdepsix.setText(""+obj6.opt("STANDARD_NAME"));
				}
				
				if(obj7 != null && obj7.opt("STANDARD_NAME") != null)
				{
					m_hotdepseven.setText(""+obj7.opt("STANDARD_NAME"));
				}
				
				if(obj8 != null && obj8.opt("STANDARD_NAME") != null)
				{
					m_hotdepeight.setText(""+obj8.opt("STANDARD_NAME"));
				}
				
				if(obj9 != null && obj9.opt("STANDARD_NAME") != null)
				{
					m_hotdepnine.setText(""+obj9.opt("STANDARD_NAME"));
				}
				
				if(obj10 != null && obj10.opt("STANDARD_NAME") != null)
				{
					m_hotdepten.setText(""+obj10.opt("STANDARD_NAME"));
				}
				
				if(obj11 != null && obj11.opt("STANDARD_NAME") != null)
				{
					m_hotdepeleven.setText(""+obj11.opt("STANDARD_NAME"));
				}
				
				if(obj12 != null && obj12.opt("STANDARD_NAME") != null)
				{
					m_hotdeptwelve.setText(""+obj12.opt("STANDARD_NAME"));
				}
				
				if(obj13 != null && obj13.opt("STANDARD_NAME") != null)
				{
					m_hotdepthirteen.setText(""+obj13.opt("STANDARD_NAME"));
				}
				
				if(obj14 != null && obj14.opt("STANDARD_NAME") != null)
				{
					m_hotdepfourteen.setText(""+obj14.opt("STANDARD_NAME"));
				}
				
				// Element 14 is the last one read. Its name goes into cell fifteen.
				if(obj15 != null && obj15.opt("STANDARD_NAME") != null)
				{
					m_hotdepfifteen.setText(""+obj15.opt("STANDARD_NAME"));
				}
				
				break;
			}
			
		}
		
		
	}
	
	/**
	 * 设置选中科室
	 * @param depid
	 */
	public void SetChooseDep(String depid) 
	{
		// 65535 marks "not found". It lies outside the index range 0 to 14 that the search can
		// produce, and the branch below compares against it.
		int depsame = 65535;
		
		// depid must not be null, since equals is called on it. Both tests are true exactly for
		// the empty string, which the handler passes while depchoosetitle still holds its initial
		// values.
		if(depid.equals("") || depid.length() < 1)
		{
			// Empty id: element 0 is chosen. Only cell one is restyled and the other cells keep
			// their current look, so this path assumes no cell was highlighted yet. An empty list
			// gives null here and changes nothing, leaving the title and both slots empty.
			JSONObject obj = ((JSONObject)hotdepList.opt(0));
			
			if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
			{
				m_hotdepone.setBackgroundResource(R.drawable.quickask_hotchoose);
				m_hotdepone.setTextColor(m_context.getResources().getColor(R.color.white));
				
				// The name and id are written as a pair, here and in every found case below, so
				// they describe the same element.
				depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
				depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
				
				m_depchoosetitle.setText(depchoosetitle[0]);
				
				CommonMethod.SystemOutLog("-----首次进入赋值第一项-----", null);
				CommonMethod.SystemOutLog("depchoose_name", depchoosetitle[0]);
				CommonMethod.SystemOutLog("depchoose_id", depchoosetitle[1]);
			}
			
			// Returns early. An empty id never goes through the search below.
			return;
		}
		else
		{
			// Linear search over the shown cells only, comparing as text. An id of 12 in the JSON,
			// as a number or as a string, matches a depid of 12. If ids repeat, the first match
			// wins.
			for(int i=0;i<depnumbertotal;i++)
			{
				JSONObject obj = ((JSONObject)hotdepList.opt(i));
				
				if(depid.equals(""+obj.opt("STANDARD_ID")))
				{
					depsame = i;
					
					break;
				}
			}
			
			// No shown cell holds the id, for example an id stored from a list that no longer
			// contains it. Every cell is drawn unselected, and depchoosetitle keeps the stored
			// pair unchanged.
			if(depsame == 65535)
			{
				// All fifteen cells are reset, including hidden ones, so no old highlight remains
				// if a later list shows more cells.
				m_hotdepone.setBackgroundResource(R.drawable.quickask_hotunchoose);
				m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotunchoose);
				m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotunchoose);
				m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotunchoose);
				m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotunchoose);
				m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotunchoose);
				m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotunchoose);
				m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotunchoose);
				m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotunchoose);
				m_hotdepten.setBackgroundResource(R.drawable.quickask_hotunchoose);
				m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotunchoose);
				m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotunchoose);
				m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
				m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
				m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
				
				// Unselected text is grey 102,102,102. Selected text uses the white colour
				// resource, looked up through the activity's resources.
				m_hotdepone.setTextColor(Color.rgb(102,102,102));
				m_hotdeptwo.setTextColor(Color.rgb(102,102,102));
				m_hotdepthree.setTextColor(Color.rgb(102,102,102));
				m_hotdepfour.setTextColor(Color.rgb(102,102,102));
				m_hotdepfive.setTextColor(Color.rgb(102,102,102));
				m_hotdepsix.setTextColor(Color.rgb(102,102,102));
				m_hotdepseven.setTextColor(Color.rgb(102,102,102));
				m_hotdepeight.setTextColor(Color.rgb(102,102,102));
				m_hotdepnine.setTextColor(Color.rgb(102,102,102));
				m_hotdepten.setTextColor(Color.rgb(102,102,102));
				m_hotdepeleven.setTextColor(Color.rgb(102,102,102));
				m_hotdeptwelve.setTextColor(Color.rgb(102,102,102));
				m_hotdepthirteen.setTextColor(Color.rgb(102,102,102));
				m_hotdepfourteen.setTextColor(Color.rgb(102,102,102));
				m_hotdepfifteen.setTextColor(Color.rgb(102,102,102));
				
				// Redisplays the stored name, so the title still shows the last department chosen
				// even though no hot cell is marked.
				m_depchoosetitle.setText(depchoosetitle[0]);
				
				CommonMethod.SystemOutLog("-----不是热门推荐-----", null);
				CommonMethod.SystemOutLog("depchoose_name", depchoosetitle[0]);
				CommonMethod.SystemOutLog("depchoose_id", depchoosetitle[1]);
				
				return;
			}
			else
			{
				// Found at index depsame: the matching case highlights cell depsame+1 and resets
				// the other fourteen. For example, index 3 highlights cell four. Only indexes
				// below depnumbertotal can occur, because the search stops there.
				switch (depsame) 
				{
					// The choice is applied only when the element has both STANDARD_NAME and
					// STANDARD_ID. Otherwise the styles, title and pair all stay as they were,
					// even though the search matched the element.
					case 0:
					{
						JSONObject obj = ((JSONObject)hotdepList.opt(0));
						
						if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
						{
							// Backgrounds and text colours are set for all fifteen cells every
							// time, so the result does not depend on which cell was highlighted
							// before.
							m_hotdepone.setBackgroundResource(R.drawable.quickask_hotchoose);
							m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepten.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							
							m_hotdepone.setTextColor(m_context.getResources().getColor(R.color.white));
							m_hotdeptwo.setTextColor(Color.rgb(102,102,102));
							m_hotdepthree.setTextColor(Color.rgb(102,102,102));
							m_hotdepfour.setTextColor(Color.rgb(102,102,102));
							m_hotdepfive.setTextColor(Color.rgb(102,102,102));
							m_hotdepsix.setTextColor(Color.rgb(102,102,102));
							m_hotdepseven.setTextColor(Color.rgb(102,102,102));
							m_hotdepeight.setTextColor(Color.rgb(102,102,102));
							m_hotdepnine.setTextColor(Color.rgb(102,102,102));
							m_hotdepten.setTextColor(Color.rgb(102,102,102));
							m_hotdepeleven.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwelve.setTextColor(Color.rgb(102,102,102));
							m_hotdepthirteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfourteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfifteen.setTextColor(Color.rgb(102,102,102));
							
							// The pair is refreshed from the element, so a name that changed on
							// the server replaces the stored one even when the id is the same.
							depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
							depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
							
							m_depchoosetitle.setText(depchoosetitle[0]);
						}
						
						break;
					}
					// Same steps as index 0, shifted by one: cell two is selected and cell one is
					// reset with the rest.
					case 1:
					{
						JSONObject obj = ((JSONObject)hotdepList.opt(1));
						
						if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
						{
							m_hotdepone.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotchoose);
							m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepten.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							
							// Each case colours its selected cell before the others. Every cell is
							// set exactly once, so this order does not change the result.
							m_hotdeptwo.setTextColor(m_context.getResources().getColor(R.color.white));
							m_hotdepone.setTextColor(Color.rgb(102,102,102));
							m_hotdepthree.setTextColor(Color.rgb(102,102,102));
							m_hotdepfour.setTextColor(Color.rgb(102,102,102));
							m_hotdepfive.setTextColor(Color.rgb(102,102,102));
							m_hotdepsix.setTextColor(Color.rgb(102,102,102));
							m_hotdepseven.setTextColor(Color.rgb(102,102,102));
							m_hotdepeight.setTextColor(Color.rgb(102,102,102));
							m_hotdepnine.setTextColor(Color.rgb(102,102,102));
							m_hotdepten.setTextColor(Color.rgb(102,102,102));
							m_hotdepeleven.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwelve.setTextColor(Color.rgb(102,102,102));
							m_hotdepthirteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfourteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfifteen.setTextColor(Color.rgb(102,102,102));
							
							depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
							depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
							
							m_depchoosetitle.setText(depchoosetitle[0]);
						}
						
						break;
					}
					case 2:
					{
						JSONObject obj = ((JSONObject)hotdepList.opt(2));
						
						if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
						{
							m_hotdepone.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotchoose);
							m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepten.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							
							m_hotdepthree.setTextColor(m_context.getResources().getColor(R.color.white));
							m_hotdepone.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwo.setTextColor(Color.rgb(102,102,102));
							m_hotdepfour.setTextColor(Color.rgb(102,102,102));
							m_hotdepfive.setTextColor(Color.rgb(102,102,102));
							m_hotdepsix.setTextColor(Color.rgb(102,102,102));
							m_hotdepseven.setTextColor(Color.rgb(102,102,102));
							m_hotdepeight.setTextColor(Color.rgb(102,102,102));
							m_hotdepnine.setTextColor(Color.rgb(102,102,102));
							m_hotdepten.setTextColor(Color.rgb(102,102,102));
							m_hotdepeleven.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwelve.setTextColor(Color.rgb(102,102,102));
							m_hotdepthirteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfourteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfifteen.setTextColor(Color.rgb(102,102,102));
							
							depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
							depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
							
							m_depchoosetitle.setText(depchoosetitle[0]);
						}
						
						break;
					}
					case 3:
					{
						JSONObject obj = ((JSONObject)hotdepList.opt(3));
						
						if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
						{
							m_hotdepone.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotchoose);
							m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepten.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							
							m_hotdepfour.setTextColor(m_context.getResources().getColor(R.color.white));
							m_hotdepone.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwo.setTextColor(Color.rgb(102,102,102));
							m_hotdepthree.setTextColor(Color.rgb(102,102,102));
							m_hotdepfive.setTextColor(Color.rgb(102,102,102));
							m_hotdepsix.setTextColor(Color.rgb(102,102,102));
							m_hotdepseven.setTextColor(Color.rgb(102,102,102));
							m_hotdepeight.setTextColor(Color.rgb(102,102,102));
							m_hotdepnine.setTextColor(Color.rgb(102,102,102));
							m_hotdepten.setTextColor(Color.rgb(102,102,102));
							m_hotdepeleven.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwelve.setTextColor(Color.rgb(102,102,102));
							m_hotdepthirteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfourteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfifteen.setTextColor(Color.rgb(102,102,102));
							
							depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
							depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
							
							m_depchoosetitle.setText(depchoosetitle[0]);
						}
						
						break;
					}
					case 4:
					{
						JSONObject obj = ((JSONObject)hotdepList.opt(4));
						
						if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
						{
							m_hotdepone.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotchoose);
							m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepten.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							
							m_hotdepfive.setTextColor(m_context.getResources().getColor(R.color.white));
							m_hotdepone.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwo.setTextColor(Color.rgb(102,102,102));
							m_hotdepthree.setTextColor(Color.rgb(102,102,102));
							m_hotdepfour.setTextColor(Color.rgb(102,102,102));
							m_hotdepsix.setTextColor(Color.rgb(102,102,102));
							m_hotdepseven.setTextColor(Color.rgb(102,102,102));
							m_hotdepeight.setTextColor(Color.rgb(102,102,102));
							m_hotdepnine.setTextColor(Color.rgb(102,102,102));
							m_hotdepten.setTextColor(Color.rgb(102,102,102));
							m_hotdepeleven.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwelve.setTextColor(Color.rgb(102,102,102));
							m_hotdepthirteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfourteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfifteen.setTextColor(Color.rgb(102,102,102));
							
							depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
							depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
							
							m_depchoosetitle.setText(depchoosetitle[0]);
						}
						
						break;
					}
					case 5:
					{
						JSONObject obj = ((JSONObject)hotdepList.opt(5));
						
						if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
						{
							m_hotdepone.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotchoose);
							m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepten.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							
							m_hotdepsix.setTextColor(m_context.getResources().getColor(R.color.white));
							m_hotdepone.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwo.setTextColor(Color.rgb(102,102,102));
							m_hotdepthree.setTextColor(Color.rgb(102,102,102));
							m_hotdepfour.setTextColor(Color.rgb(102,102,102));
							m_hotdepfive.setTextColor(Color.rgb(102,102,102));
							m_hotdepseven.setTextColor(Color.rgb(102,102,102));
							m_hotdepeight.setTextColor(Color.rgb(102,102,102));
							m_hotdepnine.setTextColor(Color.rgb(102,102,102));
							m_hotdepten.setTextColor(Color.rgb(102,102,102));
							m_hotdepeleven.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwelve.setTextColor(Color.rgb(102,102,102));
							m_hotdepthirteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfourteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfifteen.setTextColor(Color.rgb(102,102,102));
							
							depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
							depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
							
							m_depchoosetitle.setText(depchoosetitle[0]);
						}
						
						break;
					}
					case 6:
					{
						JSONObject obj = ((JSONObject)hotdepList.opt(6));
						
						if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
						{
							m_hotdepone.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotchoose);
							m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepten.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							
							m_hotdepseven.setTextColor(m_context.getResources().getColor(R.color.white));
							m_hotdepone.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwo.setTextColor(Color.rgb(102,102,102));
							m_hotdepthree.setTextColor(Color.rgb(102,102,102));
							m_hotdepfour.setTextColor(Color.rgb(102,102,102));
							m_hotdepfive.setTextColor(Color.rgb(102,102,102));
							m_hotdepsix.setTextColor(Color.rgb(102,102,102));
							m_hotdepeight.setTextColor(Color.rgb(102,102,102));
							m_hotdepnine.setTextColor(Color.rgb(102,102,102));
							m_hotdepten.setTextColor(Color.rgb(102,102,102));
							m_hotdepeleven.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwelve.setTextColor(Color.rgb(102,102,102));
							m_hotdepthirteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfourteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfifteen.setTextColor(Color.rgb(102,102,102));
							
							depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
							depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
							
							m_depchoosetitle.setText(depchoosetitle[0]);
						}
						
						break;
					}
					// Index 7 is the eighth element and highlights cell eight. The pattern of one
					// choose background among fourteen unchoose backgrounds holds in every case.
					case 7:
					{
						JSONObject obj = ((JSONObject)hotdepList.opt(7));
						
						if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
						{
							m_hotdepone.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotchoose);
							m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepten.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							
							m_hotdepeight.setTextColor(m_context.getResources().getColor(R.color.white));
							m_hotdepone.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwo.setTextColor(Color.rgb(102,102,102));
							m_hotdepthree.setTextColor(Color.rgb(102,102,102));
							m_hotdepfour.setTextColor(Color.rgb(102,102,102));
							m_hotdepfive.setTextColor(Color.rgb(102,102,102));
							m_hotdepsix.setTextColor(Color.rgb(102,102,102));
							m_hotdepseven.setTextColor(Color.rgb(102,102,102));
							m_hotdepnine.setTextColor(Color.rgb(102,102,102));
							m_hotdepten.setTextColor(Color.rgb(102,102,102));
							m_hotdepeleven.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwelve.setTextColor(Color.rgb(102,102,102));
							m_hotdepthirteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfourteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfifteen.setTextColor(Color.rgb(102,102,102));
							
							depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
							depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
							
							m_depchoosetitle.setText(depchoosetitle[0]);
						}
						
						break;
					}
					case 8:
					{
						JSONObject obj = ((JSONObject)hotdepList.opt(8));
						
						if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
						{
							m_hotdepone.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotchoose);
							m_hotdepten.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							
							m_hotdepnine.setTextColor(m_context.getResources().getColor(R.color.white));
							m_hotdepone.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwo.setTextColor(Color.rgb(102,102,102));
							m_hotdepthree.setTextColor(Color.rgb(102,102,102));
							m_hotdepfour.setTextColor(Color.rgb(102,102,102));
							m_hotdepfive.setTextColor(Color.rgb(102,102,102));
							m_hotdepsix.setTextColor(Color.rgb(102,102,102));
							m_hotdepseven.setTextColor(Color.rgb(102,102,102));
							m_hotdepeight.setTextColor(Color.rgb(102,102,102));
							m_hotdepten.setTextColor(Color.rgb(102,102,102));
							m_hotdepeleven.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwelve.setTextColor(Color.rgb(102,102,102));
							m_hotdepthirteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfourteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfifteen.setTextColor(Color.rgb(102,102,102));
							
							depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
							depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
							
							m_depchoosetitle.setText(depchoosetitle[0]);
						}
						
						break;
					}
					case 9:
					{
						JSONObject obj = ((JSONObject)hotdepList.opt(9));
						
						if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
						{
							m_hotdepone.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepten.setBackgroundResource(R.drawable.quickask_hotchoose);
							m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							
							m_hotdepten.setTextColor(m_context.getResources().getColor(R.color.white));
							m_hotdepone.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwo.setTextColor(Color.rgb(102,102,102));
							m_hotdepthree.setTextColor(Color.rgb(102,102,102));
							m_hotdepfour.setTextColor(Color.rgb(102,102,102));
							m_hotdepfive.setTextColor(Color.rgb(102,102,102));
							m_hotdepsix.setTextColor(Color.rgb(102,102,102));
							m_hotdepseven.setTextColor(Color.rgb(102,102,102));
							m_hotdepeight.setTextColor(Color.rgb(102,102,102));
							m_hotdepnine.setTextColor(Color.rgb(102,102,102));
							m_hotdepeleven.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwelve.setTextColor(Color.rgb(102,102,102));
							m_hotdepthirteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfourteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfifteen.setTextColor(Color.rgb(102,102,102));
							
							depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
							depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
							
							m_depchoosetitle.setText(depchoosetitle[0]);
						}
						
						break;
					}
					case 10:
					{
						JSONObject obj = ((JSONObject)hotdepList.opt(10));
						
						if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
						{
							m_hotdepone.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepten.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotchoose);
							m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							
							m_hotdepeleven.setTextColor(m_context.getResources().getColor(R.color.white));
							m_hotdepone.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwo.setTextColor(Color.rgb(102,102,102));
							m_hotdepthree.setTextColor(Color.rgb(102,102,102));
							m_hotdepfour.setTextColor(Color.rgb(102,102,102));
							m_hotdepfive.setTextColor(Color.rgb(102,102,102));
							m_hotdepsix.setTextColor(Color.rgb(102,102,102));
							m_hotdepseven.setTextColor(Color.rgb(102,102,102));
							m_hotdepeight.setTextColor(Color.rgb(102,102,102));
							m_hotdepnine.setTextColor(Color.rgb(102,102,102));
							m_hotdepten.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwelve.setTextColor(Color.rgb(102,102,102));
							m_hotdepthirteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfourteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfifteen.setTextColor(Color.rgb(102,102,102));
							
							depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
							depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
							
							m_depchoosetitle.setText(depchoosetitle[0]);
						}
						
						break;
					}
					case 11:
					{
						JSONObject obj = ((JSONObject)hotdepList.opt(11));
						
						if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
						{
							m_hotdepone.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepten.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotchoose);
							m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							
							m_hotdeptwelve.setTextColor(m_context.getResources().getColor(R.color.white));
							m_hotdepone.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwo.setTextColor(Color.rgb(102,102,102));
							m_hotdepthree.setTextColor(Color.rgb(102,102,102));
							m_hotdepfour.setTextColor(Color.rgb(102,102,102));
							m_hotdepfive.setTextColor(Color.rgb(102,102,102));
							m_hotdepsix.setTextColor(Color.rgb(102,102,102));
							m_hotdepseven.setTextColor(Color.rgb(102,102,102));
							m_hotdepeight.setTextColor(Color.rgb(102,102,102));
							m_hotdepnine.setTextColor(Color.rgb(102,102,102));
							m_hotdepten.setTextColor(Color.rgb(102,102,102));
							m_hotdepeleven.setTextColor(Color.rgb(102,102,102));
							m_hotdepthirteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfourteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfifteen.setTextColor(Color.rgb(102,102,102));
							
							depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
							depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
							
							m_depchoosetitle.setText(depchoosetitle[0]);
						}
						
						break;
					}
					case 12:
					{
						JSONObject obj = ((JSONObject)hotdepList.opt(12));
						
						if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
						{
							m_hotdepone.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepten.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotchoose);
							m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							
							m_hotdepthirteen.setTextColor(m_context.getResources().getColor(R.color.white));
							m_hotdepone.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwo.setTextColor(Color.rgb(102,102,102));
							m_hotdepthree.setTextColor(Color.rgb(102,102,102));
							m_hotdepfour.setTextColor(Color.rgb(102,102,102));
							m_hotdepfive.setTextColor(Color.rgb(102,102,102));
							m_hotdepsix.setTextColor(Color.rgb(102,102,102));
							m_hotdepseven.setTextColor(Color.rgb(102,102,102));
							m_hotdepeight.setTextColor(Color.rgb(102,102,102));
							m_hotdepnine.setTextColor(Color.rgb(102,102,102));
							m_hotdepten.setTextColor(Color.rgb(102,102,102));
							m_hotdepeleven.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwelve.setTextColor(Color.rgb(102,102,102));
							m_hotdepfourteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfifteen.setTextColor(Color.rgb(102,102,102));
							
							depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
							depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
							
							m_depchoosetitle.setText(depchoosetitle[0]);
						}
						
						break;
					}
					case 13:
					{
						JSONObject obj = ((JSONObject)hotdepList.opt(13));
						
						if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
						{
							m_hotdepone.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepten.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotchoose);
							m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							
							m_hotdepfourteen.setTextColor(m_context.getResources().getColor(R.color.white));
							m_hotdepone.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwo.setTextColor(Color.rgb(102,102,102));
							m_hotdepthree.setTextColor(Color.rgb(102,102,102));
							m_hotdepfour.setTextColor(Color.rgb(102,102,102));
							m_hotdepfive.setTextColor(Color.rgb(102,102,102));
							m_hotdepsix.setTextColor(Color.rgb(102,102,102));
							m_hotdepseven.setTextColor(Color.rgb(102,102,102));
							m_hotdepeight.setTextColor(Color.rgb(102,102,102));
							m_hotdepnine.setTextColor(Color.rgb(102,102,102));
							m_hotdepten.setTextColor(Color.rgb(102,102,102));
							m_hotdepeleven.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwelve.setTextColor(Color.rgb(102,102,102));
							m_hotdepthirteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfifteen.setTextColor(Color.rgb(102,102,102));
							
							depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
							depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
							
							m_depchoosetitle.setText(depchoosetitle[0]);
						}
						
						break;
					}
					// Index 14 is the last reachable index and highlights cell fifteen. With more
					// than fifteen departments, later elements can never be matched or chosen.
					case 14:
					{
						JSONObject obj = ((JSONObject)hotdepList.opt(14));
						
						if(obj != null && obj.opt("STANDARD_NAME") != null && obj.opt("STANDARD_ID") != null)
						{
							m_hotdepone.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwo.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthree.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfour.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfive.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepsix.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepseven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeight.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepnine.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepten.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepeleven.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdeptwelve.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepthirteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfourteen.setBackgroundResource(R.drawable.quickask_hotunchoose);
							m_hotdepfifteen.setBackgroundResource(R.drawable.quickask_hotchoose);
							
							m_hotdepfifteen.setTextColor(m_context.getResources().getColor(R.color.white));
							m_hotdepone.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwo.setTextColor(Color.rgb(102,102,102));
							m_hotdepthree.setTextColor(Color.rgb(102,102,102));
							m_hotdepfour.setTextColor(Color.rgb(102,102,102));
							m_hotdepfive.setTextColor(Color.rgb(102,102,102));
							m_hotdepsix.setTextColor(Color.rgb(102,102,102));
							m_hotdepseven.setTextColor(Color.rgb(102,102,102));
							m_hotdepeight.setTextColor(Color.rgb(102,102,102));
							m_hotdepnine.setTextColor(Color.rgb(102,102,102));
							m_hotdepten.setTextColor(Color.rgb(102,102,102));
							m_hotdepeleven.setTextColor(Color.rgb(102,102,102));
							m_hotdeptwelve.setTextColor(Color.rgb(102,102,102));
							m_hotdepthirteen.setTextColor(Color.rgb(102,102,102));
							m_hotdepfourteen.setTextColor(Color.rgb(102,102,102));
							
							depchoosetitle[0] = ""+obj.opt("STANDARD_NAME");
							depchoosetitle[1] = ""+obj.opt("STANDARD_ID");
							
							m_depchoosetitle.setText(depchoosetitle[0]);
						}
						
						break;
					}
				}
				
				// Logged for every found index, including the case where the element lacked a name
				// or id and nothing changed, so the log then shows the previous pair.
				CommonMethod.SystemOutLog("-----热门推荐-----", null);
				CommonMethod.SystemOutLog("depchoose_name", depchoosetitle[0]);
				CommonMethod.SystemOutLog("depchoose_id", depchoosetitle[1]);
			}
		}
	}
	
	/**
	 * 设置Button监听
	 * @param id
	 */
	private void SetOnClickListener(int id) 
	{
		// Searches the activity's current content view and returns null for an id it does not
		// contain.
		View v = m_context.findViewById(id);

		// Setting a click listener on a view also makes it clickable. Testing isClickable first
		// therefore limits registration to views that are already clickable, for example from the
		// layout, and leaves other views without a listener.
		if ((v != null) && v.isClickable()) 
		{
			// Passing m_context requires QuickAskActivity to implement View.OnClickListener. Every
			// registered view shares that one listener instance.
			v.setOnClickListener(m_context);
		}
	}
}
