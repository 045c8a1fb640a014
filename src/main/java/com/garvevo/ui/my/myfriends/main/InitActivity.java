/*
 * Loads and shows the logged-in user's friends. LoadFriendList shows the loading dialog and runs
 * UpdateFriendList on a new thread. That call fetches getRelUser, parses the reply into locals,
 * and publishes result, info and users together under this object's lock, and then the thread
 * posts message 3001. The handler takes the same lock, fills the list or shows the empty-state
 * layout, shows a toast on failure, and dismisses the dialog.
 */
package com.garvevo.ui.my.myfriends.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.webservice.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 亲友列表：userService.getRelUser 的 users，每次回到本页重新加载。
 */
public class InitActivity
{
	public MyFriendsActivity m_context = null;

	public ListView m_friendlist = null;

	public String result = null;
	public String info = null;
	public JSONArray users = null;

	public InitActivity(MyFriendsActivity context)
	{
		m_context = context;

		InitData();

		InitListener();
	}
	private void InitData()
	{
		m_friendlist = (ListView) m_context.findViewById(R.id.myfriendsmain_lv_friendlist);
	}
	private void InitListener()
	{
		SetOnClickListener(R.id.myfriendsmain_iv_back);
		SetOnClickListener(R.id.myfriendsmain_tv_add);

		m_friendlist.setOnItemClickListener(m_context);
	}
	/**
	 * 加载亲友列表
	 */
	public void LoadFriendList()
	{
		m_context.m_dataloading.show();
		new Thread()
		{
			public void run()
			{
				UpdateFriendList();

				handler.sendEmptyMessage(3001);
			}
		}.start();
	}
	/**
	 * Created in a field initializer, so it binds to the thread that constructs InitActivity,
	 * which is the activity's onCreate thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Locking on the outer InitActivity means the three fields read here come from a
			// single UpdateFriendList call.
			synchronized(InitActivity.this)
			{
			switch(msg.what)
			{
				case 3001:

					// result stays null when the call returned null or the reply was not valid
					// JSON, which leads to the toast branch.
					if(result != null && result.equals("success"))
					{
						if(users != null && users.length() > 0)
						{
							InitFriendListAdapter();

							m_context.LayoutShowOrHide(R.id.myfriendsmain_lv_friendlist, true);
							m_context.LayoutShowOrHide(R.id.myfriendsmain_rl_listviewimglayout, false);
						}
						else
						{
							m_context.LayoutShowOrHide(R.id.myfriendsmain_lv_friendlist, false);
							m_context.LayoutShowOrHide(R.id.myfriendsmain_rl_listviewimglayout, true);
						}
					}
					else
					{
						Toast.makeText(m_context, info != null ? info : "获取亲友列表失败", Toast.LENGTH_SHORT).show();
					}

					if(m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}

					break;
			}
			}
		}
	};
	/**
	 * 发送http请求（获取亲友列表）
	 */
	public void UpdateFriendList()
	{
		// Each call replaces all three fields, even with null, so values from an earlier load
		// never mix with a failed one.
		String newResult = null;
		String newInfo = null;
		JSONArray newUsers = null;

		Map<String,Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method","getRelUser");
		// Requires a logged-in user. If loginUser is null, this throws on the worker thread.
		param.put("userId", "" + ApplicationConfig.loginUser.get("USER_ID"));

		String resultMap = RegAction.callMethod(param);

		CommonMethod.SystemOutLog("resultMap", resultMap);

		if(resultMap != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(resultMap);

				newResult = "" + jsonObject.opt("result");

				if(newResult.equals("success"))
				{
					newUsers = jsonObject.optJSONArray("users");
				}
				else
				if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
				{
					// info is kept only when present and not JSON null. Otherwise the handler
					// shows its own fallback message.
					newInfo = "" + jsonObject.opt("info");
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

		synchronized(this)
		{
			result = newResult;
			info = newInfo;
			users = newUsers;
		}
	}
	public void InitFriendListAdapter()
	{
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String,Object>>();
		for(int i = 0; i < users.length(); i++)
		{
			JSONObject user = users.optJSONObject(i);
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("name", TextOf(user, "NAME_CN"));
			map.put("idcard", TextOf(user, "ID_CARD"));
			map.put("mobile", TextOf(user, "MOBILE"));
			listItem.add(map);
		}
		SimpleAdapter listItemAdapter = new SimpleAdapter(m_context, listItem,
			R.layout.list_myfriendsitem,
			new String[]{"name", "idcard", "mobile"},
			new int[]{R.id.myfriendsitem_tv_name, R.id.myfriendsitem_tv_idcard, R.id.myfriendsitem_tv_mobile});
		m_friendlist.setAdapter(listItemAdapter);
	}
	private String TextOf(JSONObject obj, String key)
	{
		// Example: a missing key, a JSON null or "  " all give an empty value and become the
		// placeholder text, while " 138 " becomes "138".
		String value = obj.isNull(key) ? "" : ("" + obj.opt(key)).trim();
		return value.length() > 0 ? value : "暂无";
	}
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		if(view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
