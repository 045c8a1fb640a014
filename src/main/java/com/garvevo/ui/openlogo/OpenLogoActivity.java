/*
 * Shows a splash screen that counts down and then opens ServiceMainActivity, while fetching an
 * advert image and the server's data versions in the background. OpenThread sends a tick to
 * handler each second while the interrupt flag is true. The handler updates the skip label and
 * navigates once endTime falls to -1. Two worker threads call RegAction, store results in fields,
 * then message handler, which shows the advert and reconciles ApplicationConfig.cacheData with the
 * server's version list, saving it to cachedata.obj when it changed. Tapping the skip label also
 * leaves early.
 */
package com.garvevo.ui.openlogo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.advert.AdvertActivity;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.home.fragment.ServiceFragment;
import com.garvevo.ui.home.main.ServiceMainActivity;
import com.garvevo.utils.SerializeUtil;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenLogoActivity extends BaseActivity {

    /**
     * The countdown starts from this many seconds, and both the skip and timeout exits reset
     * endTime to it.
     */
    private static final int SHOW_TIME_MIN = 5;
    /**
     * Written by OpenThread and the skip listener, read by handler on the main thread. The
     * countdown stops once it reaches -1.
     */
    private volatile int endTime = SHOW_TIME_MIN;//定义过程推出系统时间
    private ImageView logoimg = null;
    private TextView recall = null;
    private OpenThread thread = null;
    /**
     * True means the countdown is running; OpenThread sends ticks only while it is set. onResume
     * sets it; onStop, an advert tap, skip and timeout clear it.
     */
    private volatile boolean interrupt = true;
    /**
     * Advert rows set by UpdateAdView. Only the first row is displayed and used as the tap target.
     * It stays null until that request succeeds.
     */
    public JSONArray imageUrls = null;
    public ImageLoader imageLoader = null;
    /**
     * These three are written by UpdateDataVersion on a worker thread and read by handler after
     * the OpenLogo_UpdateDataVersion message.
     */
    public String dataversionresult = null;
    public String dataversioninfo = null;
    public JSONArray dataversionList = null;
    /**
     * 获得页面布局ID
     */
    @Override
    protected int getLayoutId() {

        // requestWindowFeature has to run before the window's content is set, so the title bar and
        // fullscreen flags are applied here, before the layout id is returned.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.openlogolayout;
    }

    /**
     * 启动当前Activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplySDCardPermission();

        RongIM.init(this);

        logoimg = (ImageView) findViewById(R.id.openlogo_iv_logo);
        logoimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until the advert list has loaded and its first row has a
                // non-empty HREF_URL. A missing TITLE is passed on as the text "null".
                if (imageUrls!=null&&imageUrls.length()>0) {
                    JSONObject img = (JSONObject) imageUrls.opt(0);
                    CommonMethod.SystemOutLog("img", img);
                    if (img!=null&&img.opt("HREF_URL")!=null&&(""+img.opt("HREF_URL")).length()>0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("AdvertUri", ""+img.opt("HREF_URL"));
                        CommonMethod.SystemOutLog("HREF_URL", img.opt("HREF_URL"));
                        bundle.putString("AdvertTitle", ""+img.opt("TITLE"));
                        CommonMethod.SystemOutLog("TITLE", img.opt("TITLE"));
                        Intent intent = new Intent(OpenLogoActivity.this,AdvertActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Pausing the countdown keeps the splash from navigating away while
                        // AdvertActivity is open. onResume restarts it on return.
                        interrupt = false;
                    }
                }
            }
        });
        imageLoader =  ImageLoader.getInstance();
        recall = (TextView) findViewById(R.id.openlogo_tv_recall);
        recall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip stops the ticks, wakes OpenThread from its sleep and opens
                // ServiceMainActivity. After finish(), isFinishing() turns true and OpenThread's
                // loop ends.
                interrupt = false;
                thread.interrupt();
                endTime = SHOW_TIME_MIN;
                thread.interrupt();
                go(ServiceMainActivity.class);
                finish();
            }
        });

        // The cache file holds the version list as its JSON text, so it is read back as a String
        // and parsed. If parsing fails, temp stays null and cacheData becomes null, which the
        // version handler treats as having no cache.
        Object cahce = SerializeUtil.readObject(filedir+"cachedata.obj");
        if (cahce != null) {
            JSONArray temp = null;
            try {
                temp = new JSONArray((String) cahce);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApplicationConfig.cacheData  = temp;
            CommonMethod.SystemOutLog("cacheData", ApplicationConfig.cacheData);
        }
        // The network call runs off the main thread. imageUrls is set before the message is sent,
        // so handler sees it when the message arrives.
        new Thread(){
            @Override
            public void run() {
                UpdateAdView();
                handler.sendEmptyMessage(ConstDefault.HandlerMessage.OpenLogo_UpdateAdview);
            }
        }.start();

        // The data version request runs in parallel with the advert request, so their messages may
        // reach handler in either order.
        new Thread(){
            @Override
            public void run() {
                UpdateDataVersion();
                handler.sendEmptyMessage(ConstDefault.HandlerMessage.OpenLogo_UpdateDataVersion);
            }
        }.start();
        thread = new OpenThread();
        thread.start();
    }

    /**
     * 销毁当前Activity
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * 恢复启动
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the countdown from the current endTime, for example after returning from
        // AdvertActivity.
        interrupt = true;
    }

    /**
     * 停止启动
     */
    @Override
    protected void onStop() {

        // Pauses the ticks while the screen is stopped. OpenThread keeps polling every 100 ms
        // meanwhile.
        interrupt = false;
        super.onStop();
    }

    /**
     * 跳转到目标Activity
     */
    @Override
    public void go(Class des) {
        super.go(des);
    }

    /**
     * Created on the main thread when the activity is constructed, so handleMessage runs there and
     * may update views. Message 1 is a countdown tick; the other two mark finished background
     * requests.
     */
    final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // endTime is read when the message is handled, usually just after the thread's
                    // decrement. From 5, six decrements bring it to -1, and the next tick then
                    // navigates; earlier ticks show the seconds left on the skip label.
                    if (endTime<=-1) {
                        interrupt  = false;
                        endTime = SHOW_TIME_MIN;
                        thread.interrupt();
                        go(ServiceMainActivity.class);
                        finish();
                        break;
                    }
                    recall.setText("跳过\n"+endTime+"s");
                    break;
                case ConstDefault.HandlerMessage.OpenLogo_UpdateAdview:
                    // Only the first advert row is shown, and its IMAGE_URL is appended to the
                    // portal host to form the image address.
                    if (imageUrls!=null&&imageUrls.length()>0) {
                        JSONObject img = (JSONObject) imageUrls.opt(0);
                        imageLoader.displayImage("http://www.news-portal.example"+img.opt("IMAGE_URL"), logoimg);
                    }
                    break;
                case ConstDefault.HandlerMessage.OpenLogo_UpdateDataVersion:
                    // On failure only the info is logged. A success with an empty or missing list
                    // changes nothing.
                    if (dataversionresult!=null&&dataversionresult.equals("success")) {
                        if (dataversionList != null && dataversionList.length() > 0) {
                            boolean needsave = false;
                            // With a cache present, each server entry of type DATA_AD or DATA_NEWS
                            // is matched against cached entries of the same VER_TYPE. Their
                            // UPDATE_TIME values are compared as strings.
                            if (ApplicationConfig.cacheData!=null) {
                                for (int i = 0; i < dataversionList.length(); i++) {
                                    JSONObject obj = (JSONObject) dataversionList.opt(i);
                                    if (("" + obj.opt("VER_TYPE")).equals("DATA_AD")) {
                                        CommonMethod.SystemOutLog("-----广告缓存-----", null);
                                        for (int j = 0; j < ApplicationConfig.cacheData.length(); j++) {
                                            JSONObject cahce = (JSONObject) ApplicationConfig.cacheData.opt(j);
                                            if (("" + cahce.opt("VER_TYPE")).equals("DATA_AD")) {
                                                CommonMethod.SystemOutLog("dataversion_updatetime", "" + obj.opt("UPDATE_TIME"));
                                                CommonMethod.SystemOutLog("cachedata_updatetime", "" + cahce.opt("UPDATE_TIME"));
                                                // For example, server "B" against cached "A" sets
                                                // isAdNeesCache false and needsave, while "A"
                                                // against "A" sets it true. With several cached
                                                // DATA_AD entries, the last one compared decides the
                                                // flag.
                                                if (("" + obj.opt("UPDATE_TIME")).equals("" + cahce.opt("UPDATE_TIME"))) {
                                                    CommonMethod.SystemOutLog("-----结果相同-----", null);
                                                    ServiceFragment.isAdNeesCache = true;
                                                }else{
                                                    CommonMethod.SystemOutLog("-----结果不相同-----", null);
                                                    ServiceFragment.isAdNeesCache = false;
                                                    needsave = true;
                                                }
                                            }
                                        }
                                    }
                                    if (("" + obj.opt("VER_TYPE")).equals("DATA_NEWS")) {
                                        CommonMethod.SystemOutLog("-----新闻缓存-----", null);
                                        for (int j = 0; j < ApplicationConfig.cacheData.length(); j++) {
                                            JSONObject cahce = (JSONObject) ApplicationConfig.cacheData.opt(j);
                                            if (("" + cahce.opt("VER_TYPE")).equals("DATA_NEWS")) {
                                                CommonMethod.SystemOutLog("dataversion_updatetime", "" + obj.opt("UPDATE_TIME"));
                                                CommonMethod.SystemOutLog("cachedata_updatetime", "" + cahce.opt("UPDATE_TIME"));
                                                // News entries set isNewsNeedCache the same way. A
                                                // server type missing from the cache leaves its flag
                                                // unchanged and does not trigger a save.
                                                if (("" + obj.opt("UPDATE_TIME")).equals("" + cahce.opt("UPDATE_TIME"))) {
                                                    CommonMethod.SystemOutLog("-----结果相同-----", null);
                                                    ServiceFragment.isNewsNeedCache = true;
                                                }else{
                                                    CommonMethod.SystemOutLog("-----结果不相同-----", null);
                                                    ServiceFragment.isNewsNeedCache = false;
                                                    needsave = true;
                                                }
                                            }
                                        }
                                    }
                                }
                                // The whole server list replaces the cache, both in memory and as
                                // JSON text in cachedata.obj, only when some UPDATE_TIME differed.
                                if (needsave) {
                                    ApplicationConfig.cacheData = dataversionList;
                                    SerializeUtil.saveObject("" + ApplicationConfig.cacheData,filedir+"cachedata.obj");
                                    CommonMethod.SystemOutLog("cacheData", ApplicationConfig.cacheData);
                                }
                            }else{
                                // With no cache, the server list is taken and saved as it is. The
                                // ServiceFragment flags are not set on this path.
                                ApplicationConfig.cacheData = dataversionList;
                                SerializeUtil.saveObject("" + ApplicationConfig.cacheData,filedir+"cachedata.obj");
                                CommonMethod.SystemOutLog("cacheData", ApplicationConfig.cacheData);
                            }
                        }
                    }else{
                        CommonMethod.SystemOutLog("dataversioninfo", dataversioninfo);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * With interrupt set, the thread sends a tick and sleeps one second; otherwise it rechecks
     * every 100 ms. Any exception, including the InterruptedException from skip or timeout waking
     * its sleep, is swallowed, and the loop re-checks isFinishing().
     */
    public class OpenThread extends Thread implements Runnable{
        @Override
        public void run() {
            while(!isFinishing()){
                if (interrupt) {
                    try {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        endTime--;
                        CommonMethod.SystemOutLog("endTime", endTime);
                        sleep(1000);
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        sleep(100);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * 申请外存写入权限
     */
    private void ApplySDCardPermission(){

        // Permission is asked only when WRITE_EXTERNAL_STORAGE is not yet granted, with request
        // code 1. The request is asynchronous, so onCreate carries on without waiting.
        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

    }
    /**
     * Runs on a worker thread. imageUrls stays null if the call returns null, the result is not
     * "success", or parsing or the JSONArray cast fails; handler then shows nothing.
     */
    private void UpdateAdView(){
        Map<String, Object> param = new HashMap<>();
        param.put("service", "advertService");
        param.put("method", "getAdverts");
        param.put("IS_ACTIVE", "1");
        param.put("USE_TYPE", "14");
        param.put("USE_PLACE", "21");
        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("advertresultMap", resultMap);
        if (resultMap != null) {
            try {
                JSONObject jsonObject = new JSONObject(resultMap);
                CommonMethod.SystemOutLog("jsonObject", jsonObject);
                if (("" + jsonObject.opt("result")).equals("success")) {
                    imageUrls = (JSONArray) jsonObject.opt("rows");
                    CommonMethod.SystemOutLog("size", imageUrls.length());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on a worker thread. If the call returns null, dataversionresult stays null and handler
     * takes its logging branch.
     */
    public void UpdateDataVersion(){
        Map<String, Object> param = new HashMap<>();
        param.put("service", "versionService");
        param.put("method", "getDataVersion");
        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        if (resultMap!=null) {
            try {
                JSONObject jsonObject = new JSONObject(resultMap);
                // String concatenation turns a missing result into "null", which never equals
                // "success".
                dataversionresult = ""+jsonObject.opt("result");
                if (dataversionresult.equals("success")) {
                    CommonMethod.SystemOutLog("dataversionresult", dataversionresult);
                    dataversionList = (JSONArray) jsonObject.opt("list");
                    CommonMethod.SystemOutLog("dataversionList",dataversionList);
                }else{
                    // Info is kept only when present and not JSON null; otherwise dataversioninfo
                    // stays null.
                    if (jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL) {
                        dataversioninfo = ""+jsonObject.opt("info");
                        CommonMethod.SystemOutLog("dataversioninfo", dataversioninfo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
