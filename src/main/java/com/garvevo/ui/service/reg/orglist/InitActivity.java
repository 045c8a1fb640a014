/*
 * Drives the hospital list screen for RegOrgListActivity: the constructor starts location updates,
 * looks up the city, area and list views, and attaches click, item and scroll listeners. Loading
 * runs in two steps. A worker thread calls UpdateArea or UpdateOrg, which block on RegAction and
 * store their results in shared fields such as orglist, orgtotal and orglistresult. The worker
 * then posts a message to handler. On the main thread, handler appends orglist to orgshowlist,
 * refreshes the adapter and moves orgstartp to the new shown count. Scrolling to the bottom
 * requests the next page of 20 from orgstartp, and orgcanflash keeps one page request running at a
 * time.
 */
package com.garvevo.ui.service.reg.orglist;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.OrgListAdapter;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.LatLng;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity
{
	/** 主要参数 */
	public RegOrgListActivity m_context = null;
	/** 城市 */
	public int[] cityid = {42, 2299};
	/**
	 * Index into cityid. UpdateArea and UpdateOrg both send cityid[currentcity], so it must stay 0
	 * or 1.
	 */
	public int currentcity = 0;
	/** 排序 */
	public String[] orderbyid = {"NoNum", "regNum", "evNum"};
	public String[] orderbyString = {"综合排序", "预约最多", "评价最高"};
	public int currentorderby = 0; //初始显示综合排序
	/** 地址 */
	public int currentarea = 0; //初始显示全部区域
	public TextView city = null;
	public TextView area = null;
	/** 定位 */
	public AMapLocationClient mlocationClient;
	public AMapLocationClientOption mLocationOption;
	public LocationSource.OnLocationChangedListener mListener;
	public LatLng location = null;
	/**
	 * onLocationChanged acts only while this is true and clears it after a successful fix, so only
	 * the first good fix starts a load.
	 */
	public boolean islocationchange = true;
	/** 区域列表 */
	public ListView m_arealistview = null;
	/** 医院列表 */
	public int orgtotal = 0; //医院总数
	/**
	 * Offset of the next page to request. It is reset to 0 when the area changes and set to
	 * orgshowlist.length() after each page is appended.
	 */
	public int orgstartp = 0; //起始位置（总数适配器调整）
	public int orgtopvisiableitempos = 0; //最上边显示的item的位置
	/**
	 * Cleared when a page request starts and set again by the ADD handler cases, so repeated
	 * idle-scroll events at the bottom do not start overlapping loads.
	 */
	public boolean orgcanflash = true; //是否可以刷新（多次调用控制）
	public OrgListAdapter oladapter = null;
	public ListView m_orglistview = null;
	public String orglistresult = null;
	public String orglistinfo = null;
	public Integer orglistcount = null;
	/**
	 * Holds only the most recent page returned by UpdateOrg, while orgshowlist accumulates every
	 * page that has been shown.
	 */
	public JSONArray orglist = null;
	public JSONArray orgshowlist = null;//显示的医院数据
	public String arealistresult = null;
	public String arealistinfo = null;
	public Integer arealistcount = null;
	public JSONArray arealist = null;
	
	/** 开始执行 */
	public InitActivity(RegOrgListActivity activity)
	{
		this.m_context = activity;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/** 异步适配器 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				// A new area restarts paging from offset 0 with an empty shown list, then loads
				// the first page off the main thread.
				case ConstDefault.HandlerMessage.OrgList_UpdateArea:
				{
					CommonMethod.SystemOutLog("-----OrgList_UpdateArea-----", null);
					orgstartp = 0;
					orglist = null;
					orgshowlist = null;
					orgshowlist = new JSONArray();
					
					new Thread()
					{
						public void run()
						{
							// UpdateOrg blocks on the network, so it runs off the main thread. The
							// handler reads the fields it set once message OrgList_UpdateOrg arrives.
							UpdateOrg(String.valueOf(cityid[currentcity]), orderbyid[currentorderby], orgstartp);
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgList_UpdateOrg);
						}
					}.start();
					
					break;
				}
				case ConstDefault.HandlerMessage.OrgList_UpdateOrg:
				{
					CommonMethod.SystemOutLog("-----OrgList_UpdateOrg-----", null);
					
					// Copies the page just fetched into the accumulated list. When orglist is null
					// or empty the list view is hidden instead.
					if(null != orglist && orglist.length() > 0)
					{
						for(int i = 0 ; i < orglist.length() ; i++)
						{
							orgshowlist.put((JSONObject) orglist.opt(i));
						}
						
						if(orgshowlist.length() > 0)
						{
							// The first page creates the adapter, and InitOrgListViewAdapter sets
							// orgstartp. Later pages only notify the adapter that the data
							// changed.
							if(oladapter == null)
							{
								oladapter = new OrgListAdapter(m_context);
								InitOrgListViewAdapter();
							}
							else
							{
								oladapter.notifyDataSetChanged();
								orgstartp = orgshowlist.length();
							}
							m_context.LayoutShowOrHide(R.id.regorglist_lv_orglistview, true);
						}
						else
						{
							m_context.LayoutShowOrHide(R.id.regorglist_lv_orglistview, false);
						}
					}
					else
					{
						m_context.LayoutShowOrHide(R.id.regorglist_lv_orglistview, false);
					}
					
					// The loading dialog is closed whatever the outcome, including when no data
					// came back.
					if(m_context.m_dataloading.isShowing()) m_context.m_dataloading.dismiss();
					break;
				}
				case ConstDefault.HandlerMessage.OrgList_ADDAntherTwenty:
				{
					CommonMethod.SystemOutLog("-----OrgList_ADDAntherTwenty-----", null);
					Toast.makeText(m_context, "新加载20条数据...", Toast.LENGTH_SHORT).show();
					// Appends only when this request succeeded. The worker nulls orglistresult
					// before calling UpdateOrg, so a null response leaves it null and the previous
					// page held in orglist is not appended a second time.
					for(int i = 0 ; "success".equals(orglistresult) && orglist != null && i < orglist.length() ; i++)
					{
						orgshowlist.put((JSONObject) orglist.opt(i));
					}
					InitOrgListViewAddAdapter();
					orgcanflash = true;
					
					if(m_context.m_dataloading.isShowing()) m_context.m_dataloading.dismiss();
					break;
				}
				case ConstDefault.HandlerMessage.OrgList_ADDLeftItem:
				{
					CommonMethod.SystemOutLog("-----OrgList_ADDLeftItem-----", null);
					// The count is computed before InitOrgListViewAddAdapter advances orgstartp.
					// With 47 total and 40 shown, the message reports 7.
					Toast.makeText(m_context, "新加载" + (orgtotal - orgstartp) + "条数据,已经是全部数据了...", Toast.LENGTH_SHORT).show();
					for(int i = 0 ; "success".equals(orglistresult) && orglist != null && i < orglist.length() ; i++)
					{
						orgshowlist.put((JSONObject) orglist.opt(i));
					}
					InitOrgListViewAddAdapter();
					orgcanflash = true;
					
					if(m_context.m_dataloading.isShowing()) m_context.m_dataloading.dismiss();
					break;
				}
			}
		}
	};
	
	private void InitData()
	{
		orgshowlist = new JSONArray();
		
		/** 定位 */
		mlocationClient = new AMapLocationClient(m_context);
		mLocationOption = new AMapLocationClientOption();
		mlocationClient.setLocationListener(m_context);
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		mlocationClient.setLocationOption(mLocationOption);
		mlocationClient.startLocation();
		/** 城市、位置 */
		city = (TextView) m_context.findViewById(R.id.regorglist_tv_city);
		area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
		/** 列表 */
		m_orglistview = (ListView) m_context.findViewById(R.id.regorglist_lv_orglistview);
		m_arealistview = (ListView) m_context.findViewById(R.id.regorglist_lv_arealistview);
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.regorglist_iv_back);
		SetOnClickListener(R.id.regorglist_tv_city);
		SetOnClickListener(R.id.regorglist_rl_arealayout);
		SetOnClickListener(R.id.regorglist_rl_sortlayout);
		
		/** 医院列表item点击监听器 */
		m_orglistview.setOnItemClickListener(m_context);
		/** 医院列表下拉监听器 */
		m_orglistview.setOnScrollListener(
				new AbsListView.OnScrollListener()
				{
					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState)
					{
						/** 这个判断相当于滑动到了列表尾部 */
						if(scrollState == 0 && view.getLastVisiblePosition() == (view.getCount() - 1))
						{
							// orgtotal is the orgCount from the last successful UpdateOrg, so
							// every row has already been shown.
							if(orgstartp >= orgtotal)
							{
								Toast.makeText(m_context, "已经加载了所有医院了...", Toast.LENGTH_SHORT).show();
							}
							else
							{
								// Fewer than 20 rows remain, so this is the last page. With 40
								// shown of 47, it loads the final 7 and posts OrgList_ADDLeftItem instead of
								// OrgList_ADDAntherTwenty.
								if((orgstartp + 20) > orgtotal)
								{
									if(orgcanflash == true)
									{
										orgcanflash = false;
										m_context.m_dataloading.show();
										new Thread()
										{
											public void run()
											{
												orglistresult = null;
												UpdateOrg(String.valueOf(cityid[currentcity]), orderbyid[currentorderby], orgstartp);
												handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgList_ADDLeftItem);
											}
										}.start();
									}
								}
								else
								{
									if(orgcanflash == true)
									{
										orgcanflash = false;
										m_context.m_dataloading.show();
										new Thread()
										{
											public void run()
											{
												orglistresult = null;
												UpdateOrg(String.valueOf(cityid[currentcity]), orderbyid[currentorderby], orgstartp);
												handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgList_ADDAntherTwenty);
											}
										}.start();
									}
								}
							}
						}
					}
					
					@Override
					public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
					{
						// Records the index of the topmost visible row on every scroll callback.
						orgtopvisiableitempos = firstVisibleItem;
					}
				});
	}
	
	private void InitAdapter()
	{
	}
	
	public void InitOrgListViewAdapter()
	{
		m_orglistview.setAdapter(oladapter);
		m_orglistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// The next request starts after the rows already in the list.
		orgstartp = orgshowlist.length();
	}
	
	public void InitOrgListViewAddAdapter()
	{
		oladapter.notifyDataSetChanged(); //更新（新增或删除）ListView的数据（仅对已有Adapter内容进行更新）
		orgstartp = orgshowlist.length(); //更新了起始记录
	}
	
	/**
	 * Attaches the activity as the click handler only when the view exists and is clickable. Other
	 * views get no listener.
	 */
	private void SetOnClickListener(int id)
	{
		View temp = m_context.findViewById(id);
		
		if(temp != null && temp.isClickable())
		{
			temp.setOnClickListener(m_context);
		}
	}
	
	/**
	 * Blocking network call, so callers run it on a worker thread. On success it fills arealist
	 * and arealistcount. On failure it keeps any "info" text. When the response is null or
	 * unparsable, the fields keep their earlier values.
	 */
	public void UpdateArea(String cityid)
	{
		String resultMap = null;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("service", "regService");
		map.put("method", "getArea");
		map.put("hasOrg", "Y");
		map.put("areAreaId", cityid);
		resultMap = RegAction.callMethod(map);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		
		if(resultMap != null)
		{
			try
			{
				JSONObject temp = new JSONObject(resultMap);
				// Concatenating with "" turns a missing key into the string "null", so the equals
				// check below cannot throw.
				arealistresult = "" + temp.opt("result");
				if(arealistresult.equals("success"))
				{
					CommonMethod.SystemOutLog("arealistresult", arealistresult);
					arealist = (JSONArray) temp.opt("areaList");
					CommonMethod.SystemOutLog("arealist", arealist);
					arealistcount = (Integer) temp.opt("areaCount");
					CommonMethod.SystemOutLog("arealistcount", arealistcount);
				}
				else
				{
					if(temp.opt("info") != null && temp.opt("info") != JSONObject.NULL)
					{
						arealistinfo = "" + temp.opt("info");
						CommonMethod.SystemOutLog("arealistinfo", arealistinfo);
					}
				}
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Fetches one page of hospitals as the row window MIN_ROWS=startp to MAX_ROWS=startp+20; for
	 * example, startp 40 asks for rows 40 to 60. When a location is known it is sent as pointX
	 * (longitude) and pointY (latitude). Results go into the same shared fields read by handler.
	 */
	public void UpdateOrg(String cityid, String orderby, int startp)
	{
		String resultMap = null;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("service", "regService");
		map.put("method", "getOrg");
		map.put("areaId", cityid);
		map.put("isRegOrg", "Y");
		map.put("orgNature", "1");
		map.put("status", "C");
		if(!orderby.equals("NoNum")) map.put("orderBy", orderby);
		if(location != null)
		{
			map.put("pointX", location.longitude);
			map.put("pointY", location.latitude);
		}
		map.put("MIN_ROWS", "" + startp);
		map.put("MAX_ROWS", "" + (startp + 20));
		resultMap = RegAction.callMethod(map);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		
		if(resultMap != null)
		{
			try
			{
				JSONObject temp = new JSONObject(resultMap);
				orglistresult = "" + temp.opt("result");
				if(orglistresult.equals("success"))
				{
					CommonMethod.SystemOutLog("orglistresult", orglistresult);
					orglist = (JSONArray) temp.opt("orgList");
					CommonMethod.SystemOutLog("orglist", orglist);
					orglistcount = (Integer) temp.opt("orgCount");
					// Refreshed on every successful page, so the end-of-list check always uses the
					// latest total.
					orgtotal = orglistcount;
					CommonMethod.SystemOutLog("orglistcount", orglistcount);
				}
				else
				{
					if(temp.opt("info") != null && temp.opt("info") != JSONObject.NULL)
					{
						orglistinfo = "" + temp.opt("info");
						CommonMethod.SystemOutLog("orglistinfo", orglistinfo);
					}
				}
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
