/*
 * Shows an organization's services screen. Setup is delegated to InitActivity and input handling
 * to EventActivity; both are created in afterCreate and use this activity as their context.
 * Lifecycle hooks start and stop the ad carousel held by InitActivity and release its location
 * client. As the AMapLocationListener, onLocationChanged handles one successful fix: it converts
 * the fix with CommonMethod.GCJ02ToBD09, stores it on InitActivity and in MyApplication along with
 * the district, stops location updates and refreshes the ad list. A failed fix stops location and
 * refreshes the list without storing a position.
 */
package com.garvevo.Regionalization.service.reg.orgservice;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonMethod;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.LatLng;

public class OrgServiceActivity extends BaseActivity implements View.OnClickListener,LocationSource,AMapLocationListener
{
    //region 初始参数
    public static OrgServiceActivity instance=null;
    public InitActivity m_initactivity=null;
    public EventActivity m_eventactivity=null;
    //endregion

    @Override
    protected int getLayoutId()
    {
        return R.layout.orgservice;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState)
    {
        // Both helpers must exist before onResume, onStop, onClick and onKeyDown run, because
        // those methods dereference them without null checks.
        m_initactivity=new InitActivity(this);
        m_eventactivity=new EventActivity(this);
        instance=this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points at this object, so destroying an older instance does not
        // wipe out a newer one.
        if(instance==this){
            instance=null;
        }
        // The location client lives on InitActivity and may be null, so it is destroyed only when
        // present.
        if(m_initactivity.mlocationClient!=null){
            m_initactivity.mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay runs only while the screen is in use: it starts here and stops in onStop.
        m_initactivity.m_orgservicespecialad.startAutoPlay();//特色广告开始循环
    }

    @Override
    protected void onStop() {
        super.onStop();
        m_initactivity.m_orgservicespecialad.stopAutoPlay();//特色广告停止循环
    }

    @Override
    public void onClick(View v)
    {
        m_eventactivity.onClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return m_eventactivity.onKeyDown(keyCode, event);
    }

    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    public void deactivate() {

    }

    /**
     * 地理位置回调方法
     * @param amapLocation
     */
    public void onLocationChanged(AMapLocation amapLocation) {
        CommonMethod.SystemOutLog("----onLocationChanged----", null);
        CommonMethod.SystemOutLog("islocationchange", m_initactivity.m_isLocationChange);
        if (amapLocation != null) {
            // m_isLocationChange gates processing. It is reset to false after a successful fix, so
            // later fixes are ignored. It is left true on failure.
            if(m_initactivity.m_isLocationChange){
                CommonMethod.SystemOutLog("111", amapLocation);
                CommonMethod.SystemOutLog("222", amapLocation.getErrorCode());
                // An error code of 0 means success; any other code takes the failure branch.
                if (amapLocation != null&&amapLocation.getErrorCode() == 0) {
                    m_initactivity.m_isLocationChange=false;
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    String longitude=amapLocation.getLongitude()+"";
                    String latitude=amapLocation.getLatitude()+"";
                    CommonMethod.SystemOutLog("-------转化前-------",null);
                    CommonMethod.SystemOutLog("longitude",longitude);
                    CommonMethod.SystemOutLog("latitude",latitude);
                    LatLng current = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
                    CommonMethod.SystemOutLog("current", current);
                    // Converts from GCJ-02 to BD-09 before storing. As a result, location and
                    // MyApplication.m_location hold the converted point, not the raw latitude and
                    // longitude logged above.
                    m_initactivity.location=CommonMethod.GCJ02ToBD09(current.latitude, current.longitude);
                    MyApplication.m_location=m_initactivity.location;
                    MyApplication.m_district=amapLocation.getDistrict();
                    CommonMethod.SystemOutLog("location", m_initactivity.location);
                    // Location updates stop before UpdateAdList is called, so the refresh follows
                    // a single applied fix.
                    m_initactivity.mlocationClient.stopLocation();
                    m_initactivity.UpdateAdList();
                } else {
                    // On failure the error is logged and the ad list is still refreshed, but no
                    // new location is stored.
                    m_initactivity.mlocationClient.stopLocation();
                    String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                    Log.e("AmapErr", errText);
                    m_initactivity.UpdateAdList();
                }
            }
        }
    }
}
