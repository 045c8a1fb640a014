/*
 * Loads the activity-center advert list, from a local cache file or from the advert service, and
 * shows it or a placeholder. The constructor starts the load on a worker thread. UpdateActive or
 * UpdateCacheActive fills result, info, list and, for a network load, the raw response in map, and
 * then ActiveCenterMain_UpdateActive is posted to the main-thread handler. When rows came back,
 * that handler passes map with the cache path to FileWriteToSdCard, attaches the adapter and shows
 * the list instead of the empty-state layout; it then closes the loading dialog.
 */
package com.garvevo.ui.my.activecenter.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.ActiveCenterListAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.home.fragment.ServiceFragment;
import com.garvevo.webservice.RegAction;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** 活动中心 初始化 */
public class InitActivity{ 
	public ActiveCenterMainActivity m_context=null;
	
	/** 广告Listview  组件 */
	public ListView m_listview=null;
	
	/** 广告Listview Adapter 适配器 */
	public ActiveCenterListAdapter acladapter=null;
	
	/** 用于保存 结构化字符串,待保存到文件 中  */
	public String map=null;
	/**
	 * Written by the loading thread and read by the ActiveCenterMain_UpdateActive handler on the main thread.
	 */
	public String result=null;
	public String info=null;
	
	/** 列表 list */
	public JSONArray list=null;

	/** 自定义构造函数  */
	public InitActivity(ActiveCenterMainActivity context){
		this.m_context=context;
		InitData();
		InitListener();
		InitAdapter();
	}
	/**  初始化 相关的数据 */
	private void InitData(){
		/** 广告 相关的数据 */
		m_listview=(ListView)m_context.findViewById(R.id.activecentermain_lv_listview);
		acladapter=new ActiveCenterListAdapter(m_context);
		// When the flag is set and the cache file exists, the cached response is parsed instead of
		// calling the network. Every path shows the loading dialog and ends by posting ActiveCenterMain_UpdateActive.
		if(ServiceFragment.isAdNeesCache){CommonMethod.SystemOutLog("-----广告需要读缓存-----", null);
			// "advertdate"+60+".txt" concatenates to "advertdate60.txt", the same name
			// UpdateCacheActive reads and the handler writes.
			File newsFile=new File(ApplicationConfig.advertsavePath,"advertdate"+60+".txt");
			if((newsFile.exists())){
				CommonMethod.SystemOutLog("-----文件存在读缓存-----", null);
				m_context.m_dataloading.show();
				/** 开启新线程,获取数据  */
				new Thread(){
					public void run() {
						// The message is sent only after the read returns, so the handler sees the
						// fields it set.
						UpdateCacheActive();
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.ActiveCenterMain_UpdateActive);
					};
				}.start();
				
			} else {
				CommonMethod.SystemOutLog("-----文件不存在读数据-----", null);
				/** 显示加载信息 框   */
				m_context.m_dataloading.show();
				/** 开启新线程,获取数据  */
				new Thread(){
					public void run() {
						UpdateActive();
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.ActiveCenterMain_UpdateActive);
					};
				}.start();
			}
		} else {
			/** 显示加载信息 框   */
			m_context.m_dataloading.show();
			/** 开启新线程,获取数据  */
			new Thread(){
				public void run() {
					UpdateActive();
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.ActiveCenterMain_UpdateActive);
				};
			}.start();
		}
	}
	/*** 初始化 监听器 */
	private void InitListener(){
		SetOnClickListener(R.id.activecentermain_iv_back);
		/** 事件  ListView 监听 */
		m_listview.setOnItemClickListener(m_context);
	}
	/**
	 * No adapter is attached here. The ActiveCenterMain_UpdateActive handler attaches it only when the loaded list has
	 * rows.
	 */
	private void InitAdapter(){
	}
	/** 设置 事件  */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.ActiveCenterMain_UpdateActive:
				if((result!=null) && (result.equals("success"))){
					
					// A success with a missing or empty rows array shows the empty-state layout
					// instead of the list.
					if((list!=null) && (list.length()>0)){
						/** 调用保存本地的方法 */
						m_context.FileWriteToSdCard(map,ApplicationConfig.advertsavePath,"advertdate60.txt");
						
						m_listview.setAdapter(acladapter);
						/** 显示 首页显示区  */
						m_context.LayoutShowOrHide(R.id.activecentermain_lv_listview, true);
						/** 隐藏 缺省区  */
						m_context.LayoutShowOrHide(R.id.activecentermain_rl_regrecordlistviewimglayout, false);
					}else {
						/** 隐藏 首页显示区 */
						m_context.LayoutShowOrHide(R.id.activecentermain_lv_listview, false);
						/** 显示 缺省区  */
						m_context.LayoutShowOrHide(R.id.activecentermain_rl_regrecordlistviewimglayout, true);
					}
				}else {
					// Failure, an unreadable response or no response at all lands here; the toast
					// appears only when the service sent an info text.
					if(info!=null){
						Toast.makeText(m_context,info, Toast.LENGTH_SHORT).show();
					}
					/** 隐藏 首页显示区 */
					m_context.LayoutShowOrHide(R.id.activecentermain_lv_listview, false);
					/** 显示 缺省区  */
					m_context.LayoutShowOrHide(R.id.activecentermain_rl_regrecordlistviewimglayout, true);
				}
				/** 隐藏 加载信息 框 */
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
				break;
			}
		}
	};
	
	/** 获取前端网络数据 */
	public void UpdateActive(){
		// A null return from RegAction.callMethod leaves result, list and map untouched; on a
		// fresh screen result is still null, so the handler takes its failure branch.
		Map<String,Object> params=new HashMap<String,Object>();
		/*** 广告活动中心 */
		params.put("service", "advertService");
		params.put("method", "getAdverts");
		params.put("IS_ACTIVE", "1");
		params.put("USE_TYPE", "14");
		params.put("USE_PLACE", "60");
		String resultMap=RegAction.callMethod(params);
		if(resultMap!=null){
			try {
				// The raw text is kept before parsing, and it is what the handler passes on for
				// the cache when rows are present.
				map=resultMap;
				JSONObject jsonObject=new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				// A missing result key becomes the string "null" here, which is not "success".
				result=""+jsonObject.opt("result");
				if(result.equals("success")){
					// If rows is absent, list becomes null; if it is some other JSON type, the
					// cast throws and the broad catch below swallows it, leaving list as it was.
					list=(JSONArray) jsonObject.opt("rows");
					CommonMethod.SystemOutLog("list", list);
				}else {
					if((jsonObject.opt("info")!=null) && (jsonObject.opt("info")!=JSONObject.NULL)){
						info=""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("info", info);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/** 获取本地缓存数据 */
	public void UpdateCacheActive(){
		/** 获取 结构化字符串   */
		File newsFile=new File(ApplicationConfig.advertsavePath,"advertdate60.txt");
		// Stays null when the file is gone or reading fails; result then stays unset and the
		// handler shows the placeholder.
		String  resultMap = null;
		if(newsFile.exists()){
		    FileReader reader = null;
		    try {
			    	reader=new FileReader(newsFile);
			    	BufferedReader breader=new BufferedReader(reader);
			    	StringBuffer buff=new StringBuffer();
			    	String tem=null;
			    	// readLine drops line terminators, so the lines are joined with no separator;
			    	// JSON tolerates that between tokens.
			    	while((tem=breader.readLine())!=null){
			    		buff.append(tem);
			    	}
			    	resultMap=buff.toString();
			    	breader.close();
			    	reader.close();
			    } catch (FileNotFoundException e) {
			    	e.printStackTrace();
			    } catch (IOException e) {
			    	e.printStackTrace();
			    } finally {
			    	try {
			    		// Closes the reader when an exception skipped the closes above.
			    		if (reader != null) reader.close();
			    	} catch (IOException e) {
			    		e.printStackTrace();
			    	}
			    }
		}
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				// Parsing matches UpdateActive, except that map is not set, so a cache load leaves
				// map as it was.
				JSONObject jsonObject=new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				result=""+jsonObject.opt("result");
				if(result.equals("success")){
					list=(JSONArray) jsonObject.opt("rows");
					CommonMethod.SystemOutLog("list", list);
				}else {
					if((jsonObject.opt("info")!=null) && (jsonObject.opt("info")!=JSONObject.NULL)){
						info=""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("info", info);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**  监听器 设置 */
	private void SetOnClickListener(int id){
		// Only the back view is passed in; it gets a listener only if it is present and clickable.
		View view=m_context.findViewById(id);
		if((view!=null) && (view.isClickable())){
			view.setOnClickListener(m_context);
		}
	}
}
