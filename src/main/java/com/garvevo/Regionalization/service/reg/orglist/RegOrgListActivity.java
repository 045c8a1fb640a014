/*
 * Screen activity that lists organisations and hands its work to two helpers: InitActivity builds
 * and loads the list, while EventActivity receives clicks, key presses and row taps. It is also
 * the AMap location listener. The first successful fix is converted, cached in MyApplication and
 * used to start InitActivity's request chain. A failed fix starts the same chain without a
 * position. The static instance field points at the most recently created live screen.
 */
package com.garvevo.Regionalization.service.reg.orglist;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonMethod;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.LatLng;

public class RegOrgListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, LocationSource, AMapLocationListener {

    /**
     * Set at the end of afterCreate and cleared in onDestroy only when it still points at this
     * screen.
     */
    public static RegOrgListActivity instance = null;
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.regorglist_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps an older screen's destroy from clearing a newer screen's
        // reference.
        if (instance == this) {
            instance = null;
        }
        // The client exists only when InitData found no cached position.
        if (null != m_initactivity.mlocationClient) {
            m_initactivity.mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        m_eventactivity.onClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return m_eventactivity.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        m_eventactivity.onItemClick(adapterView, view, position, id);
    }


    /**
     * Both LocationSource callbacks are left empty; positions are delivered through
     * onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        CommonMethod.SystemOutLog("----onLocationChanged----", null);
        CommonMethod.SystemOutLog("islocationchange", m_initactivity.m_isLocationChange);
        // A failed fix leaves m_isLocationChange true, so only a successful fix closes the gate.
        if (aMapLocation != null && m_initactivity.m_isLocationChange) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {

                m_initactivity.m_isLocationChange = false;

                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                String Longitude1 = aMapLocation.getLongitude() + "";
                String Latitude1 = aMapLocation.getLatitude() + "";

                CommonMethod.SystemOutLog("-------转化前-------", null);
                CommonMethod.SystemOutLog("longitude", Longitude1);
                CommonMethod.SystemOutLog("latitude", Latitude1);

                // LatLng takes latitude first, then longitude.
                LatLng current = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                CommonMethod.SystemOutLog("current", current);
                // 高德地图转百度地图
                m_initactivity.location = CommonMethod.GCJ02ToBD09(current.latitude, current.longitude);
                CommonMethod.SystemOutLog("location", m_initactivity.location);

                MyApplication.m_location = m_initactivity.location;
                MyApplication.m_district = aMapLocation.getDistrict();
                // Location updates stop before the advert, area and organisation chain starts.
                m_initactivity.mlocationClient.stopLocation();
                m_initactivity.UpdateOrgListAd();
            } else {
                // On failure MyApplication.m_location stays unset, so the chain still runs but the
                // organisation requests carry no pointX/pointY.
                m_initactivity.mlocationClient.stopLocation();
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
                m_initactivity.UpdateOrgListAd();
            }
        }

    }
}
