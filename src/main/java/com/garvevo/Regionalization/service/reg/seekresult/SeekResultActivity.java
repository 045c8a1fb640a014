/*
 * Search result page: onClick and onKeyDown pass input straight to an EventActivity, and the AMap
 * location callback writes the position into InitActivity and MyApplication, then reloads the
 * organisation list from its first page. Both helpers are built with this page in afterCreate, and
 * their fields are read and written here directly. onDestroy releases the location client held by
 * InitActivity.
 */
package com.garvevo.Regionalization.service.reg.seekresult;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonMethod;
import com.garvevo.views.RefreshLayout;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.LatLng;

/**
 * 搜索结果页
 */
public class SeekResultActivity extends BaseActivity implements View.OnClickListener,LocationSource, AMapLocationListener {
	/**
	 * Set to the most recently created page in afterCreate and cleared in onDestroy while it still refers to that page.
	 */
	public static SeekResultActivity instance=null;
	/**
	 * Null until afterCreate; onClick, onKeyDown, onDestroy and onLocationChanged use these
	 * without null checks, so they rely on afterCreate having run first.
	 */
	public InitActivity m_initactivity=null;
	public EventActivity m_eventactivity=null;


    @Override
    protected int getLayoutId() {
        return R.layout.seekresult;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The helpers are created before instance is set, so code that reaches the page through
        // instance finds them already in place.
        m_initactivity=new InitActivity(this);
        m_eventactivity=new EventActivity(this);

		instance=this;
    }

    @Override
	protected void onResume()
	{
	    super.onResume();
	}


	@Override
	protected void onStop()
	{
	    super.onStop();
	}


	@Override
	protected void onDestroy()
	{
        super.onDestroy();
        // Clears the static only while it still points at this page, so destroying an older page
        // does not wipe the reference to a newer one.
        if (instance == this) {
            instance = null;
        }

        if (null != m_initactivity.mlocationClient) {
            m_initactivity.mlocationClient.onDestroy();
        }
    }


	@Override
	public void	onClick(View v)
	{
		m_eventactivity.onClick(v);
	}



	/**
	 * 按键事件
     */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The helper's result is returned as is and super.onKeyDown is not called, so for keys
		// other than back and menu this returns false without running the base class handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}


    /**
     * 定位成功后回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        CommonMethod.SystemOutLog("----onLocationChanged----",null);
        CommonMethod.SystemOutLog("islocationchange",m_initactivity.m_isLocationChange);
        // m_isLocationChange gates the whole callback; the success branch sets it to false, so
        // fixes after the first good one are ignored, while the error branch leaves it true.
        if (amapLocation != null && m_initactivity.m_isLocationChange) {
            CommonMethod.SystemOutLog("111",amapLocation);
            CommonMethod.SystemOutLog("222",amapLocation.getErrorCode());
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息

                m_initactivity.m_isLocationChange=false;

                amapLocation.getLocationType();
                amapLocation.getLatitude();
                amapLocation.getLongitude();
                String longitude = "" + amapLocation.getLongitude();
                String latitude = "" + amapLocation.getLatitude();
                CommonMethod.SystemOutLog("-------转化前-------",null);
                CommonMethod.SystemOutLog("longitude",longitude);
                CommonMethod.SystemOutLog("latitude",latitude);
                LatLng current = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());

                CommonMethod.SystemOutLog("current",current);
                //把高德国测局的定位转化为百度的定位信息
                m_initactivity.location=CommonMethod.GCJ02ToBD09(current.latitude,current.longitude);
				MyApplication.m_location=m_initactivity.location;

                MyApplication.m_district = amapLocation.getDistrict();
            	CommonMethod.SystemOutLog("location",m_initactivity.location);

                //定位成功以后再去更新推荐列表,这样可以根据定位信息显示附近的机构等推荐信息
                m_initactivity.mlocationClient.stopLocation();//定位成功就停止定位
                // Paging restarts at 0 and the refresh mode is reset before UpdateOrgList(true)
                // reloads the list with the new position.
                m_initactivity.OrgIndexPage=0;
                m_initactivity.m_orgrefreshlayout.setMode(RefreshLayout.BOTH);
                m_initactivity.UpdateOrgList(true);
            } else {
                //显示定位失败信息
                m_initactivity.mlocationClient.stopLocation();//定位失败就停止定位
                // On failure the stored location is left unchanged, so the reload below uses
                // whatever position was there before.
                String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr",errText);

                m_initactivity.OrgIndexPage=0;
                m_initactivity.m_orgrefreshlayout.setMode(RefreshLayout.BOTH);
                m_initactivity.UpdateOrgList(true);
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }
}
