/*
 * Activity for the hospital list. It delegates setup to InitActivity and click, key and item
 * events to EventActivity. It receives AMap location callbacks through the listener InitActivity
 * registers. The first callback that reaches it, whether a fix or an error, stops location. It
 * shows the loading dialog and loads the area list on a worker thread. It then posts
 * OrgList_UpdateArea so InitActivity's handler fetches the first page of hospitals. A successful
 * fix is converted to BD-09 and stored where UpdateOrg sends it with each request.
 */
package com.garvevo.ui.service.reg.orglist;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.LatLng;

/**
 * 医院列表
 */
public class RegOrgListActivity extends BaseActivity implements android.view.View.OnClickListener,
		AdapterView.OnItemClickListener , LocationSource , AMapLocationListener
{
	/** 主要参数 */
	public static RegOrgListActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.regorglist;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// InitActivity must exist before EventActivity and before any location callback, because
		// both read its fields.
		m_initactivity = new InitActivity(RegOrgListActivity.this);
		m_eventactivity = new EventActivity(RegOrgListActivity.this);
		
		instance = this;
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Clears the static reference only when it still points to this activity, so a newer
		// instance is not cleared.
		if (instance == this) {
			instance = null;
		}
		
		// Releases the location client created in InitActivity.InitData.
		m_initactivity.mlocationClient.onDestroy();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	@Override
	public void go(Class des)
	{
		super.go(des);
	}
	
	@Override
	public void onClick(View view)
	{
		CommonMethod.SystemOutLog("onClickid", view.getId());
		m_eventactivity.onClick(view);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		m_eventactivity.onItemClick(parent, view, position, id);
	}
	
	/**
	 * Left empty. Location arrives through onLocationChanged, because InitActivity registers this
	 * activity with setLocationListener.
	 */
	@Override
	public void activate(LocationSource.OnLocationChangedListener listener)
	{
	}
	
	@Override
	public void deactivate()
	{
	}
	
	@Override
	public void onLocationChanged(AMapLocation amapLocation)
	{
		CommonMethod.SystemOutLog("----onLocationChanged----", null);
		CommonMethod.SystemOutLog("islocationchange", m_initactivity.islocationchange);
		
		if(amapLocation != null && m_initactivity.islocationchange == true)
		{
			// In the AMap location SDK, error code 0 means a valid fix.
			if(amapLocation != null && amapLocation.getErrorCode() == 0)
			{
				m_initactivity.islocationchange = false;
				amapLocation.getLocationType();
				amapLocation.getLatitude();
				amapLocation.getLongitude();
				
				String longitude = "" + amapLocation.getLongitude();
				String latitude = "" + amapLocation.getLatitude();
				
				CommonMethod.SystemOutLog("-------转化前-------", null);
				CommonMethod.SystemOutLog("longitude", longitude);
				CommonMethod.SystemOutLog("latitude", latitude);
				LatLng current = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
				CommonMethod.SystemOutLog("current", current);
				// The GCJ-02 fix is converted to BD-09 and stored both here and in
				// MyApplication.totallocation. UpdateOrg then sends it as pointX and pointY.
				LatLng currenttran = CommonMethod.GCJ02ToBD09(current.latitude, current.longitude);
				m_initactivity.location = currenttran;
				MyApplication.totallocation = m_initactivity.location;
				CommonMethod.SystemOutLog("location", m_initactivity.location);
				
				// One fix is enough, and islocationchange is already false, so later callbacks
				// would be ignored anyway.
				m_initactivity.mlocationClient.stopLocation();
				
				m_dataloading.show();
				new Thread()
				{
					public void run()
					{
						// Areas load first on this worker thread. Message OrgList_UpdateArea then starts the
						// hospital list from the main-thread handler.
						m_initactivity.UpdateArea(String.valueOf(m_initactivity.cityid[m_initactivity.currentcity]));
						m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgList_UpdateArea);
					}
				}.start();
			}
			else
			{
				// On failure, location stays null, so UpdateOrg omits coordinates. The area and
				// hospital lists still load.
				m_initactivity.mlocationClient.stopLocation();
				String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
				Log.e("AmapErr", errText);
				
				m_dataloading.show();
				new Thread()
				{
					public void run()
					{
						m_initactivity.UpdateArea(String.valueOf(m_initactivity.cityid[m_initactivity.currentcity]));
						m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgList_UpdateArea);
					}
				}.start();
			}
		}
	}
}
