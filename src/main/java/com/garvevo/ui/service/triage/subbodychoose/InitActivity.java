/*
 * Builds the sub-body-part screen for the body part held in the static m_bodypart. It finds the
 * title and list views, shows the loading dialog, and asks regService.getJbBodyPart for that
 * part's children on a background thread. The thread leaves the outcome in m_subbodyresult,
 * m_subbodyList or m_subbodyinfo, then posts Triage_UpdateSubBody. The handler then fills the list
 * or toasts the info, and closes the dialog. m_bodypart must be set before construction, because
 * InitData reads it immediately.
 */
package com.garvevo.ui.service.triage.subbodychoose;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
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
 * @Description: 初始化界面
 */
public class InitActivity 
{
	public SubBodyChooseActivity m_context = null;
	
	/**
	 * 子页面标题
	 */
	public TextView m_choosetitle = null;
	
	/**
	 * 次要条目布局
	 */
	public ListView m_subbodylistview = null;
	
	/**
	 * 判断更新结果
	 */
	public String m_subbodyresult = null;

	/**
	 * 更新失败时的提示信息
	 */
	public String m_subbodyinfo = null;
	
	/**
	 * 子部位列表
	 */
	public JSONArray m_subbodyList = null;
	
	//保存首页传过来的主页面 实体对象
	public static JSONObject m_org = null;
	
	/**
	 * Parent body part: its PART_NAME becomes the title, and its BP_ID is sent as parentId.
	 */
	public static JSONObject m_bodypart = null;
	
	/**
	 * InitData must run before InitListener, since it assigns m_subbodylistview, which
	 * InitListener dereferences; the fetch thread is already running when listeners are attached.
	 */
	public InitActivity(SubBodyChooseActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * @Description:初始化数据
	 */
	private void InitData()
	{
		m_choosetitle = (TextView)m_context.findViewById(R.id.subbodychoose_tv_title);
		
		m_subbodylistview = (ListView)m_context.findViewById(R.id.subbodychoose_lv_subbodylistview);
	
		// Concatenating with "" turns the value into text; a missing PART_NAME shows as the word
		// null.
		m_choosetitle.setText(m_bodypart.opt("PART_NAME") + "");
		//showdialog
		m_context.m_dataloading.show();
		
		// The network call runs off the UI thread, and its result comes back through the handler
		// as message Triage_UpdateSubBody.
		new Thread()
		{

			@Override
			public void run() 
			{
				UpdateSubBody();
				// The handler is created during construction on the UI thread, so handleMessage
				// can touch views; Triage_UpdateSubBody must match the case there.
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.Triage_UpdateSubBody);
			}
			
		}.start();
		
	}
	
	/**
	 * @Description: 初始化监听事件
	 */
	private void InitListener()
	{
		SetOnClickListener(R.id.subbodychoose_iv_back);
		
		m_subbodylistview.setOnItemClickListener(m_context);
	}
	
	/**
	 * @Description: 初始化界面 Adapter设置
	 */
	private void InitAdapter()
	{
	}
	
	/**
	 * @Description: 加载子页面 Adapter
	 */
	public void InitSubBodyListViewAdapter()
	{
		// Each JSON element becomes one map under the key "bodyname", bound to R.id.bodyname in
		// list_bodylist, so row index equals array index.
		ArrayList<HashMap<String, Object>>  listItem = new  ArrayList<HashMap<String, Object>>();  
	    for(int i=0;i<m_subbodyList.length();i++)
	    {  
	    	
	    	JSONObject m_gradinfo =  (JSONObject) m_subbodyList.opt(i);  
	    	HashMap<String, Object> map = new HashMap<String, Object>();  
	    	map.put("bodyname", m_gradinfo.opt("PART_NAME"));  
	        listItem.add(map);  
	    }

	    SimpleAdapter listItemAdapter = new SimpleAdapter(m_context,listItem,R.layout.list_bodylist,
	    												  new String[] {"bodyname"}, new int[] {R.id.bodyname});  
	    m_subbodylistview.setAdapter(listItemAdapter);  
	}
	
	/**
	 * Description:设置按钮监听事件
	 * @param: id
	 */
	private void SetOnClickListener( int id )
	{
		// The listener is attached only when the view exists and is clickable; otherwise the id is
		// skipped silently.
		View view = m_context.findViewById(id);
		if(view != null)
		{
			if(view.isClickable())
			{
				view.setOnClickListener(m_context);
			}
		}
	}
	
	/**
	 * Description:功能提示框 handler
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			// Only Triage_UpdateSubBody is handled; any other message is ignored.
			switch(msg.what)
			{
			case ConstDefault.HandlerMessage.Triage_UpdateSubBody:
				CommonMethod.SystemOutLog("-----Triage_UpdateSubBody-----",null);
				// m_subbodyresult stays null when the call returned null or the response failed to
				// parse, so both cases fall to the toast branch.
				if(m_subbodyresult!=null&&m_subbodyresult.equals("success"))
				{
					
					//加载Adapter
					InitSubBodyListViewAdapter();
				}
				else
				{
					Toast.makeText(m_context, m_subbodyinfo, Toast.LENGTH_SHORT).show();
				}
				
				// The dismiss is guarded by isShowing, so a dialog that is already closed is left
				// alone.
				if(m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
				break;
			}
			
		}
	};
	
	
	/**
	 * 获取子部位数据
	 */
	public void UpdateSubBody()
	{
		String resultMap;
		// Runs on the fetch thread and only writes fields; the handler reads them after the
		// message is posted, which orders the reads after these writes.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getJbBodyPart");
		param.put("parentId",m_bodypart.opt("BP_ID")+"");
		resultMap = RegAction.callMethod(param);
		
		CommonMethod.SystemOutLog("resultMap",resultMap);
		if(resultMap != null){
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				m_subbodyresult = (String) jsonObject.opt("result");
				if(m_subbodyresult.equals("success")){
					CommonMethod.SystemOutLog("m_subbodyresult", m_subbodyresult);
					m_subbodyList=(JSONArray) jsonObject.opt("jbBodyPartList");
					CommonMethod.SystemOutLog("m_subbodyList", m_subbodyList);
				}else{
					m_subbodyinfo=(String)jsonObject.opt("info");
					CommonMethod.SystemOutLog("m_subbodyinfo",m_subbodyinfo);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
				// A parse failure sets fixed text, so the toast has a message even though
				// m_subbodyresult is still null.
				m_subbodyinfo = "数据解析失败";
			}
			
			
		}

	}
	
	
}
