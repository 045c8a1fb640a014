/*
 * Holds the views and data state for the duty-period screen, with static org, staff and duty
 * records shared by other classes. UpdateDutyPeriod makes a blocking web call and stores result,
 * info and list in fields. The handler later reads those fields on the main thread. On success
 * with entries, it keeps only status "C" periods in showlist, attaches the adapter and swaps the
 * empty-state image for the list. In every case it dismisses the loading dialog.
 */
package com.garvevo.ui.service.reg.dutyperiod;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.RegDutyPeriodListAdapter;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择时间段界面初始化类
 * 
 */
@SuppressLint("HandlerLeak")
public class InitActivity {
	
	public static JSONObject m_org=null; //医院信息
	
	public static JSONObject m_staff=null; //医生信息
	
	public static JSONObject m_duty=null; //出诊信息
	
	public RegDutyPeriodListActivity m_context = null; //引用RegDutyPeriodListActivity控制类
	
	public RegDutyPeriodListAdapter rdpladapter = null; //时间段适配器
	
	public ListView m_dutyperiodlistview = null; //时间段列表
	
	public String result = null; //返回状态
	
	public String info = null; //返回信息
	
	public JSONArray list = null; //时间段数据
	
	public JSONArray showlist = null; //显示时间段数据
	
	/**
	 * InitData must run before InitListener, since the listener setup uses m_dutyperiodlistview.
	 */
	public InitActivity (RegDutyPeriodListActivity context) {
		this.m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData(){
		this.m_dutyperiodlistview = (ListView)m_context.findViewById(R.id.regdutyperiodlist_lv_dutyperiodlistview);
		// The adapter is created here but attached to the list only after a successful, non-empty
		// load.
		this.rdpladapter = new RegDutyPeriodListAdapter(m_context);
	}
	
	private void InitListener(){
		SetOnClickListener(R.id.regdutyperiodlist_iv_back); //返回按钮
		m_dutyperiodlistview.setOnItemClickListener(m_context); //时间段列表显示（单击跳转到下一页面）
	}
	
	private void InitAdapter(){
		
	}
	
	/**
	 * This initializer runs during construction from onCreate, so the no-argument Handler binds to
	 * the main thread's Looper and UI updates happen there.
	 */
	public Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case ConstDefault.HandlerMessage.RegDutyPeriodList_UpdateDutyPeriod: { //接收更新时间段信息
					CommonMethod.SystemOutLog("-----RegDutyPeriodList_UpdateDutyPeriod-----", null);
					
					// result is null when the call returned nothing or the JSON failed to parse,
					// and both cases take the failure path.
					if(result!=null && result.equals("success")){
						// A success with an empty list shows the empty-state image instead of the list.
						if(list!=null && list.length()>0){
							// Both branches leave a fresh empty showlist, which
							// GetDutyPeriodStatus then replaces.
							if(showlist!=null){
								showlist = null;
								showlist = new JSONArray();
							}else{
								showlist = new JSONArray();
							}
							//筛选显示时间段数据
							GetDutyPeriodStatus(list);
							//初始化时间段适配器
							InitDutyPreriodListAdapter();
							
							m_context.LayoutShowOrHide(R.id.regdutyperiodlist_rl_dutyperiodnullimglayout, false);
							m_context.LayoutShowOrHide(R.id.regdutyperiodlist_lv_dutyperiodlistview, true);
						}else{
							m_context.LayoutShowOrHide(R.id.regdutyperiodlist_rl_dutyperiodnullimglayout, true);
							m_context.LayoutShowOrHide(R.id.regdutyperiodlist_lv_dutyperiodlistview, false);
						}
					}else{
						if(info!=null)
							Toast.makeText(m_context, info, Toast.LENGTH_SHORT).show();
						m_context.LayoutShowOrHide(R.id.regdutyperiodlist_rl_dutyperiodnullimglayout, true);
						m_context.LayoutShowOrHide(R.id.regdutyperiodlist_lv_dutyperiodlistview, false);
					}
					
					// The dialog is dismissed on success, empty and failure alike.
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
					break;
				}
				default:
					break;
			}
		};
	};
	
	/**
	 * 更新出诊时间段
	 */
	public void UpdateDutyPeriod(String dutyid){
		// Blocking network call. onResume runs it on a worker thread and then sends message RegDutyPeriodList_UpdateDutyPeriod.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("service", "regService");
		map.put("method", "getDutyPeriodNew");
		map.put("dutyId", dutyid);

		// Only result is reset, so list and info keep the values of any earlier call when this one
		// fails.
		result = null;
		String resultMap = RegAction.callMethod(map);
		
		CommonMethod.SystemOutLog("resultMap", resultMap);
		
		if(resultMap!=null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// Concatenating with "" turns a missing key into the string "null", so equals
				// needs no null check.
				result = ""+jsonObject.opt("result");
				if(result.equals("success")){
					CommonMethod.SystemOutLog("result", result);
					// The cast expects "list" to be a JSON array.
					list = (JSONArray)jsonObject.opt("list");
					CommonMethod.SystemOutLog("list", list);
				}else{
					// Comparing with JSONObject.NULL keeps a JSON null from being shown as the
					// text "null".
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL){
						info = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("info", info);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Entries are removed from periodlist itself, so list and showlist end up as the same object.
	 * For example, statuses [C, X, C] give: index 2 kept, index 1 removed, index 0 kept, leaving
	 * two entries.
	 */
	private void GetDutyPeriodStatus(JSONArray periodlist){
		// Walked from the end, so removing an entry does not skip the one after it.
		for (int i = periodlist.length() - 1; i >= 0; i--) {  
		    JSONObject tempitem = (JSONObject) periodlist.opt(i);  
		    // An entry with no status becomes "null" and is removed.
		    if (!("C".equals(tempitem.opt("status")+""))) { 
			    try {
				    CommonMethod.JsonArrayRemove(i, periodlist);  
			    } catch (Exception e) {  
				    e.printStackTrace();  
			    }  
		    }  
		}
		showlist = periodlist;
		
		CommonMethod.SystemOutLog("periodlist", periodlist);
		CommonMethod.SystemOutLog("showlist", showlist);
	}
	
	/**
	 * 初始化时间段适配器
	 */
	public void InitDutyPreriodListAdapter(){
		m_dutyperiodlistview.setAdapter(rdpladapter);
		m_dutyperiodlistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	/**
	 * 设置单击事件
	 * @param id 单击事件的id
	 */
	private void SetOnClickListener(int id) {
		View v = (View) m_context.findViewById(id);
		// A missing id gives null and is skipped. Only clickable views get the listener.
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
}
