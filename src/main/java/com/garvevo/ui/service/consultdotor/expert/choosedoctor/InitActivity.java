/*
 * Drives the doctor-picking screen of ExpertChooseDoctorActivity: it looks up the views, attaches
 * listeners and loads doctors through RegAction, one page at a time. Loading is a chain of worker
 * threads and handler messages: areas, then departments, then the first ten doctors. Each worker
 * fills fields that the handler reads once its message arrives. Each page is appended to
 * expertshowlist, and startp is then set to that list's length, so startp is also the offset of
 * the next request. Scrolling to the bottom asks for the next page until startp reaches total, and
 * canflash allows only one scroll-triggered page request at a time.
 */
package com.garvevo.ui.service.consultdotor.expert.choosedoctor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.ExpertListAdapter;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
	/**
	 * Owning activity; it supplies the views, the click and item listeners, and the m_dataloading
	 * dialog that the load paths show and dismiss.
	 */
	public ExpertChooseDoctorActivity m_context=null;
	public TextView m_area=null;
	public TextView m_dep=null;
	public ImageView m_areaimg=null;
	public ImageView m_depimg=null;
	public ListView m_doctorlist=null;
	public ListView left=null;
	/**
	 * True when no scroll-triggered page load is running; it is cleared when one starts and set
	 * again once its page has been appended.
	 */
	public boolean canflash=true;
	public ListView m_arealistview=null;
	public ListView m_deplistview=null;
	public JSONArray expertlist=null;
	public String expertresult=null;
	public String expertinfo=null;
	public int expertnumber=0;
	/**
	 * Full number of matching doctors as reported by the last successful getDoctorList call, not
	 * the size of one page.
	 */
	public int total=0;
	/**
	 * Offset of the next page, kept equal to the number of doctors already shown; the scroll
	 * listener compares it with total.
	 */
	public int startp=0;
	public int endp=0;
	public float scrollY=0;
	public int topvisiableitempos=0;
	public JSONArray expertshowlist=null;
	public int currentarea=0;
	/**
	 * Static, so its value is shared by every instance and outlives this one; InitStandardDep
	 * resolves it against deplist and clears it when no entry matches.
	 */
	public static String depid="";
	public int currentdep=0;
	/**
	 * Index into type; its entry picks which status parameter UpdateDoctor sends.
	 */
	public int currenttype=0;
	public String[] type=new String[]{"0","1","2"};//"0"表示图文+语音，"1"表示图文问诊，"2"表示语音问诊
	public String arealistresult=null;
	public String arealistinfo=null;
	public JSONArray arealist=null;
	public String deplistresult=null;
	public String deplistinfo=null;
	public JSONArray deplist=null;
	public ExpertListAdapter eladapter=null;
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Worker threads only fill fields; each then sends a code here so list and view
			// changes happen on the thread that made this handler. The start-up chain runs ExpertChooseDoctor_UpdateArea
			// (areas), ExpertChooseDoctor_UpdateDep (departments), ExpertChooseDoctor_UpdateDoctor (first doctor page).
			switch(msg.what){
			// Appends the page the worker stored in expertlist, then moves startp and re-enables
			// scroll loading.
			case ConstDefault.HandlerMessage.ExpertChooseDoctor_ADDAntherTen://接收数据

				Toast.makeText(m_context, "新加载10条数据...", Toast.LENGTH_SHORT).show();
				for(int i=0;i<expertlist.length();i++){
					expertshowlist.put((JSONObject)expertlist.opt(i));
				}
				InitDoctorListViewAddAdapter(); 
				canflash=true;
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.ExpertChooseDoctor_ADDLeftItem://接收数据
				// total-startp is computed before InitDoctorListViewAddAdapter moves startp, so it
				// counts the rows this last page adds; with total 25 and startp 20 the toast
				// reports 5.
				Toast.makeText(m_context, "新加载"+(total-startp)+"条数据,已经是全部数据了...", Toast.LENGTH_SHORT).show();
				for(int i=0;i<expertlist.length();i++){
					expertshowlist.put((JSONObject)expertlist.opt(i));
				}
				InitDoctorListViewAddAdapter(); 
				canflash=true;
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.ExpertChooseDoctor_UpdateArea://接收数据
				// Only an explicit success continues to the department load; otherwise the chain
				// stops here and the loading dialog is closed.
				if(arealistresult!=null&&arealistresult.equals("success")){
					new Thread(){
						public void run(){
							UpdateDep();
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.ExpertChooseDoctor_UpdateDep);
						}
					}.start();
				}else{
					if(arealistinfo!=null){
						Toast.makeText(m_context, arealistinfo, Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
				}
				break;
			case ConstDefault.HandlerMessage.ExpertChooseDoctor_UpdateDep://接收数据
				if(deplistresult!=null&&deplistresult.equals("success")){
						// Runs before the doctor thread starts because it may reset the static
						// depid to empty when the stored department is not in deplist, and the
						// first request must use the resolved id.
						InitStandardDep();
						new Thread(){
							public void run(){
								// The first page is requested with no area filter and startp still
								// 0, so MIN_ROWS is 0 and MAX_ROWS is 10.
								UpdateDoctor("",depid,type[currenttype],startp);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.ExpertChooseDoctor_UpdateDoctor);
							}
						}.start();
				}else{
					if(deplistinfo!=null){
						Toast.makeText(m_context, deplistinfo, Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
				}
				break;
			case ConstDefault.HandlerMessage.ExpertChooseDoctor_UpdateDoctor://接收数据
				// On failure nothing is appended and startp stays as it was; the dialog is closed
				// on both outcomes.
				if(expertresult!=null&&expertresult.equals("success")){
					for(int i=0;i<expertlist.length();i++){
						expertshowlist.put((JSONObject)expertlist.opt(i));
					}
					InitDoctorListViewAdapter();
				}else{
					if(expertinfo!=null){
						Toast.makeText(m_context, expertinfo, Toast.LENGTH_SHORT).show();
					}
					
				}
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
			default:
				break;
			}
		}
	};
	
	
	
	/**
	 * InitData must run before InitListener, since the listeners go on views that InitData looks
	 * up. InitData also shows the loading dialog and starts the area thread, so the constructor
	 * returns while loading is still running.
	 */
	public InitActivity(ExpertChooseDoctorActivity context){
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData() {
		expertshowlist=new JSONArray();
		expertlist=new JSONArray();
		eladapter=new ExpertListAdapter(m_context);
	    m_area = (TextView)m_context.findViewById(R.id.expertchoosedoctor_tv_area);
    	m_dep = (TextView)m_context.findViewById(R.id.expertchoosedoctor_tv_dep);
    	m_areaimg = (ImageView)m_context.findViewById(R.id.expertchoosedoctor_iv_areaimg);
    	m_depimg = (ImageView)m_context.findViewById(R.id.expertchoosedoctor_iv_depimg);
    	m_doctorlist = (ListView)m_context.findViewById(R.id.expertchoosedoctor_lv_doctorlist);
    	m_arealistview=(ListView)m_context.findViewById(R.id.expertchoosedoctor_lv_arealistview);
    	m_deplistview=(ListView)m_context.findViewById(R.id.expertchoosedoctor_lv_deplistview);
    	
    	m_context.m_dataloading.show();
		// The network call runs off the main thread; its result reaches the handler as code ExpertChooseDoctor_UpdateArea.
		new Thread(){
			public void run(){
				UpdateArea();
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.ExpertChooseDoctor_UpdateArea);
			}
		}.start();
		
    }     
	
	private void InitListener() {
    	SetOnClickListener(R.id.expertchoosedoctor_iv_back);
    	SetOnClickListener(R.id.expertchoosedoctor_rl_arealayout);
    	SetOnClickListener(R.id.expertchoosedoctor_rl_deplayout);
    	SetOnClickListener(R.id.expertchoosedoctor_rl_typelayout);
    	m_doctorlist.setOnItemClickListener(m_context);
		m_doctorlist.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Fires only when scrolling stops with the last row visible, meaning the user has
				// reached the bottom of the list.
				if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && (view.getLastVisiblePosition() == (view.getCount() - 1)))
				{
					// Three cases by startp and total: all loaded, a short last page, or a full
					// page of ten. For total 25, startp 10 asks for a full page, startp 20 for the
					// last 5, and startp 25 only shows the toast.
					if(startp>=total){
						Toast.makeText(m_context, "已经加载了所有医生...", Toast.LENGTH_SHORT).show();
					}
					else if(startp+10>total){
						if(canflash){
							// canflash is cleared before the thread starts and set again only in
							// the ExpertChooseDoctor_ADDAntherTen or ExpertChooseDoctor_ADDLeftItem branch, so further scroll stops start no second
							// request.
							canflash=false;
							new Thread(){
								public void run(){
									// Area and department ids come from the selection lists at
									// currentarea and currentdep when those lists exist; without
									// them the area filter is empty and the department falls back
									// to the static depid.
									if(m_context.m_eventactivity.arealistItem!=null&&m_context.m_eventactivity.deplistItem!=null){
										UpdateDoctor(""+m_context.m_eventactivity.arealistItem.get(m_context.m_initactivity.currentarea).get("AREA_ID"),""+m_context.m_eventactivity.deplistItem.get(m_context.m_initactivity.currentdep).get("DEP_ID"),type[currenttype],startp);
									}else if(m_context.m_eventactivity.arealistItem!=null&&m_context.m_eventactivity.deplistItem==null){
										UpdateDoctor(""+m_context.m_eventactivity.arealistItem.get(m_context.m_initactivity.currentarea).get("AREA_ID"),depid,type[currenttype],startp);
									}else if(m_context.m_eventactivity.arealistItem==null&&m_context.m_eventactivity.deplistItem!=null){
										UpdateDoctor("",""+m_context.m_eventactivity.deplistItem.get(m_context.m_initactivity.currentdep).get("DEP_ID"),type[currenttype],startp);
									}else{
										UpdateDoctor("",depid,type[currenttype],startp);
									}
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.ExpertChooseDoctor_ADDLeftItem);
								}
							}.start();
							
						}
					}
					else{
						if(canflash){
							canflash=false;
							new Thread(){
								public void run(){
									if(m_context.m_eventactivity.arealistItem!=null&&m_context.m_eventactivity.deplistItem!=null){
										UpdateDoctor(""+m_context.m_eventactivity.arealistItem.get(m_context.m_initactivity.currentarea).get("AREA_ID"),""+m_context.m_eventactivity.deplistItem.get(m_context.m_initactivity.currentdep).get("DEP_ID"),type[currenttype],startp);
									}else if(m_context.m_eventactivity.arealistItem!=null&&m_context.m_eventactivity.deplistItem==null){
										UpdateDoctor(""+m_context.m_eventactivity.arealistItem.get(m_context.m_initactivity.currentarea).get("AREA_ID"),depid,type[currenttype],startp);
									}else if(m_context.m_eventactivity.arealistItem==null&&m_context.m_eventactivity.deplistItem!=null){
										UpdateDoctor("",""+m_context.m_eventactivity.deplistItem.get(m_context.m_initactivity.currentdep).get("DEP_ID"),type[currenttype],startp);
									}else{
										UpdateDoctor("",depid,type[currenttype],startp);
									}
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.ExpertChooseDoctor_ADDAntherTen);
								}
							}.start();
							
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Records the first visible row position on each scroll callback; nothing in this
				// listener reads it.
				topvisiableitempos=firstVisibleItem;
			}
		});
    	
    }

    
    private void InitAdapter() {
    	
    }
    
    /**
     * Only views that exist in the layout and are clickable get the activity as their click
     * listener; a missing id is skipped instead of failing.
     */
    private void SetOnClickListener(int id){
    	View view = m_context.findViewById(id);
    	if(view != null && view.isClickable()){
    		view.setOnClickListener(m_context);
    	}
	}
    
    /**
     * Blocking network call, run on a worker thread, that fills arealistresult and either arealist
     * or arealistinfo. A null response or a JSON parse error leaves these fields unchanged.
     */
    public void UpdateArea(){
    	Map<String, Object> param = new HashMap<String,Object>();
		param.put("service", "regService");
		param.put("method", "getArea");
		param.put("hasConsultStaff", "Y");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// opt returns null for a missing key, so a response without result yields the text
				// "null" and fails the success check.
				arealistresult=jsonObject.opt("result")+"";
				if(arealistresult.equals("success")){
					CommonMethod.SystemOutLog("arealistresult", arealistresult);
					arealist=(JSONArray)jsonObject.opt("areaList");
					CommonMethod.SystemOutLog("arealist", arealist);
				}else{
					// info is kept only when present and not JSON null, so a failure without info
					// shows no toast.
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
						arealistinfo=jsonObject.opt("info")+"";
						CommonMethod.SystemOutLog("arealistinfo", arealistinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
    }
    
    /**
     * Same pattern as UpdateArea, but for the department list; deplist is what InitStandardDep and
     * GetCurrentDep search.
     */
    public void UpdateDep(){
    	Map<String, Object> param = new HashMap<String,Object>();
		param.put("service", "regService");
		param.put("method", "getStandardDep");
		param.put("hasConsultStaff", "Y");
		param.put("parentIdIsNull", "N");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				deplistresult=jsonObject.opt("result")+"";
				if(deplistresult.equals("success")){
					CommonMethod.SystemOutLog("deplistresult", deplistresult);
					deplist=(JSONArray)jsonObject.opt("standardDepList");
					CommonMethod.SystemOutLog("deplist", deplist);
				}else{
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
						deplistinfo=jsonObject.opt("info")+"";
						CommonMethod.SystemOutLog("deplistinfo", deplistinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
    }
    
    /**
     * Requests rows startp to startp+10 as MIN_ROWS and MAX_ROWS, ordered by consultNum; the
     * startp parameter shadows the field, so the caller's offset is the one sent.
     */
    public void UpdateDoctor(String areaId,String depId,String type,int startp){
    	Map<String, Object> param = new HashMap<String,Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		// Reset before the call so that a failed or null response leaves an empty page and the
		// handler appends nothing.
		expertlist=new JSONArray();
		// Each type code adds one status filter; a code other than "0", "1" or "2" adds none.
		if(type.equals("0")){
			param.put("callOrTxt","Y");
		}else if(type.equals("1")){
			param.put("txtStatus","C");
		}else if(type.equals("2")){
			param.put("callStatus","C");
		}
		param.put("MIN_ROWS", ""+startp);
		param.put("MAX_ROWS", ""+(startp+10));
		param.put("orderBy", "consultNum");
		// An empty id or the value "65535" sends no filter, so the results are not narrowed by
		// that field.
		if(!areaId.equals("")&&areaId.length()>0&&!areaId.equals("65535")){
			param.put("areaId", areaId);
		}
		if(!depId.equals("")&&depId.length()>0&&!depId.equals("65535")){
			param.put("standardId", depId);
		}
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				expertresult=jsonObject.opt("result")+"";
				if(expertresult.equals("success")){
					CommonMethod.SystemOutLog("expertresult", expertresult);
					expertlist=(JSONArray)jsonObject.opt("doctors");
					CommonMethod.SystemOutLog("expertlist", expertlist);
					// total comes from doctorCount, the count across all pages, so the scroll
					// listener can tell when the last page is reached.
					expertnumber=(Integer) jsonObject.opt("doctorCount");
					CommonMethod.SystemOutLog("expertnumber", expertnumber);
					total=expertnumber;
					CommonMethod.SystemOutLog("total", total);
				}else{
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
						expertinfo=jsonObject.opt("info")+"";
						CommonMethod.SystemOutLog("expertinfo", expertinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
    }
    
    
    
    /**
     * Sets the adapter after the first page. startp becomes the number of doctors shown, so after
     * a full first page of 10 the next request asks for rows 10 to 20.
     */
    public void InitDoctorListViewAdapter(){
    	m_doctorlist.setAdapter(eladapter);
    	m_doctorlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    	startp=expertshowlist.length();
    }
    
    
    /**
     * Later pages only notify the existing adapter instead of setting it again, then move startp
     * to the new shown count.
     */
    public void InitDoctorListViewAddAdapter(){
    	eladapter.notifyDataSetChanged();
    	startp=expertshowlist.length();
    }
    
    /**
     * Matches the static depid against deplist. An empty depid keeps the default label with index
     * 0. A found id sets currentdep and shows that entry's STANDARD_NAME. An unknown id falls back
     * to the default and clears depid.
     */
    public void InitStandardDep(){
    	if(depid.equals("")){
			m_dep.setText("按科室");
			currentdep=0;
		}else if(!depid.equals("")){
			if(GetCurrentDep(depid)!=-1){
				currentdep=GetCurrentDep(depid);
				JSONObject obj = (JSONObject)deplist.opt(currentdep);
				m_dep.setText(obj.opt("STANDARD_NAME")+"");
			}else{
				m_dep.setText("按科室");
				currentdep=0;
				depid="";
			}
		}
    }
    
    /**
     * Linear search that returns the index of the first entry whose STANDARD_ID, as text, equals
     * the argument, or -1 if none does; ids 5 and 12 with argument "12" give 1. deplist must
     * already be set.
     */
    public int GetCurrentDep(String standarddepid){
    	int depid=-1;
    	for(int i=0;i<deplist.length();i++){
    		JSONObject obj=(JSONObject)deplist.opt(i);
    		String curdepid=""+obj.opt("STANDARD_ID");
    		if(curdepid.equals(standarddepid)){
    			CommonMethod.SystemOutLog("STANDARD_ID", ""+obj.opt("STANDARD_ID"));
    			CommonMethod.SystemOutLog("standarddepid", standarddepid);
    			depid=i;
    			CommonMethod.SystemOutLog("depid", depid);
    			break;
    		}
    	}
    	return depid;
    }
}
