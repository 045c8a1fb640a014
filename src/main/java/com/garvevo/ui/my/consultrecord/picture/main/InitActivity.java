/*
 * Sets up the picture-consult record screen's list and listeners, loads the logged-in user's
 * consult records, and shows either the list or the empty-state layout. The constructor runs
 * InitData before InitListener because the listener step needs the m_listview that InitData finds.
 * UpdatePictureConsultList makes a blocking dzService getMcDz call and leaves result, info and
 * consultList for handler. The activity sends handler its message from a worker thread once the
 * call ends. consultList and userIdList are shared with EventActivity and with the activity's
 * getUserInfo.
 */
package com.garvevo.ui.my.consultrecord.picture.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.PictureConsultListAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.control.Friend;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// ----------------------------------------------------------------------
// 界面布局初始化类
// ----------------------------------------------------------------------
public class InitActivity 
{
    public PictureConsultRecordActivity 	m_context = null;
    
    public ListView						m_listview = null;
    public PictureConsultListAdapter 		pcladapter = null;
		
	public String	 				result = null;
	public String					info = null;
	
	/**
	 * Each entry is a JSONObject whose keys STAFF_USER_ID, STAFF_NAME, STAFF_ICON and IS_CONSULT
	 * are read by EventActivity; it is replaced only by a successful load.
	 */
	public JSONArray				consultList = null;
	
	/**
	 * Null until a chat connection first succeeds in EventActivity, which rebuilds it each time.
	 */
	public List<Friend> 	userIdList;
		
    // 构造函数
    public InitActivity(PictureConsultRecordActivity context)
    {
        this.m_context = context;

		// 初始化数据
		InitData();

		// 初始化事件响应函数
		InitListener();

		// 初始化所有的adpater
		InitAdapter();
    }
    
    // 初始化数据
    private void InitData()
	{
    	pcladapter = new PictureConsultListAdapter(m_context);
    	
    	m_listview = (ListView)m_context.findViewById(R.id.pictureconsultrecord_lv_listview);
	}

	// 初始化事件响应函数
    private void InitListener()
    {
        SetOnClickListener(R.id.pictureconsultrecord_iv_back);
        
        // The activity is the listener and forwards taps to EventActivity.onItemClick.
        m_listview.setOnItemClickListener(m_context);
    }
    
    // 初始化所有的adpater
    private void InitAdapter()
    {

    }
    
	// 获取咨询信息
	public void UpdatePictureConsultList()
	{
		// Fixed filter values are sent along with the logged-in user's id.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "dzService");
	    param.put("method", "getMcDz");
	    param.put("opUserId", "" + ApplicationConfig.loginUser.get("USER_ID"));
	    CommonMethod.SystemOutLog("opUserId", ApplicationConfig.loginUser.get("USER_ID")+"");
	    param.put("status", "C");
	    param.put("productCode", "DZ_ZX_TXT");
	    param.put("transStatus", "S");
	    String resultMap = RegAction.callMethod(param);
	    CommonMethod.SystemOutLog("resultMap", resultMap);
	    // Cleared first so a stale result or info from an earlier load is never shown; a null
	    // response then leaves both null, and the handler only dismisses the loading dialog.
	    result = null; info = null;
	    if(resultMap == null)
	    {
	    	return;
	    }
	    try {
                JSONObject jsonObject = new JSONObject(resultMap);
                this.result = jsonObject.opt("result")+"";
                if(result.equals("success"))
                {
	             CommonMethod.SystemOutLog("result", result);
	
	             // If "dzList" is missing, null or not an array, consultList is null and the
	             // handler shows the empty layout.
	             consultList = jsonObject.optJSONArray("dzList");
	             CommonMethod.SystemOutLog("consultList",consultList);	
                }
	        else if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
	        {
	        	this.info = (String)jsonObject.opt("info");
	            CommonMethod.SystemOutLog("info",info);
	        }		
	    } catch (JSONException e) {
                e.printStackTrace();
	     }	     
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			switch (msg.what)
			{
			case ConstDefault.HandlerMessage.PictureConsultRecord_UpdatePictureConsultList:
				CommonMethod.SystemOutLog("-----FreeConsultRecord_UpdateFreeConsultList-----", null);
				
				if(result != null && result.equals("success"))
				{		
					// An empty array is treated like a missing one and shows the empty-state
					// layout.
					if(consultList != null && consultList.length() > 0)
					{
						// The adapter is attached only when there are records to show.
						m_listview.setAdapter(pcladapter);
						
						m_context.LayoutShowOrHide(R.id.pictureconsultrecord_lv_listview, true);
			            m_context.LayoutShowOrHide(R.id.pictureconsultrecord_rl_listviewimglayout, false);
					}
					else 
					{
						m_context.LayoutShowOrHide(R.id.pictureconsultrecord_lv_listview, false);
			            m_context.LayoutShowOrHide(R.id.pictureconsultrecord_rl_listviewimglayout, true);
					}
				}
				else 
				{
					if(info != null)
					{
						Toast.makeText(m_context, info, Toast.LENGTH_SHORT).show();
					}
				}
				if(m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
				break;
			}
		}
	};
	 
    // 设置按钮的监听
    private void SetOnClickListener(int id)
    {
        View view = m_context.findViewById(id);
        // Views that are missing or not clickable get no listener.
        if ((view != null) && (view.isClickable() == true))
        {
            view.setOnClickListener(m_context);
        }
    }
}
