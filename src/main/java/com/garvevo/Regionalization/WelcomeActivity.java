/*
 * Shows a full-screen splash page for about three seconds, then opens MainActivity and closes
 * itself, either when the countdown runs out or when the user taps the countdown label. While it
 * shows, it asks the server for a list of data versions and compares it with the list held in the
 * shared CommonConfig.cacheData and saved in cachedata.obj. A counter in SharedPreferences marks
 * the first launch: the server list is then stored as it comes and both cache flags in
 * MyApplication are set false. On later launches the saved list is loaded first, and the per-type
 * update times decide the flags. A stored advert image, if there is one, replaces the logo.
 */
package com.garvevo.Regionalization;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.GetAdvertsInfo;
import com.garvevo.config.CommonConfig;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.SerializeUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.openlogo_iv_logo)
    ImageView openlogoIvLogo;
    @BindView(R.id.openlogo_tv_recall)
    TextView openlogoTvRecall;
    private TimeCount time;
    private SharedPreferences sf;

    @Override
    protected int getLayoutId() {
        // requestWindowFeature throws once content has been added, so the title bar is removed and
        // full screen is set here, before the layout id is handed back.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.welcome_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // The "count" file keeps start_count, and only the difference between zero and non-zero is
        // used.
        sf = getSharedPreferences("count", MODE_WORLD_READABLE);
        int count = sf.getInt("start_count", 0);
        // A count of 0 means the first launch. The counter goes to 1 and is written with commit,
        // which is synchronous, so every later launch takes the else branch.
        if (count == 0) {
            /*第一次使用更新数据版本*/
            SharedPreferences.Editor editor = sf.edit();
            editor.putInt("start_count", ++count);
            editor.commit();
            UpdateFristDataVersion();
            /*设置最少显示三秒*/
            time = new TimeCount(3000, 1000);
            time.start();
        } else {
            /*读取缓存数据老版本，更新判断*/
            Object cahce = SerializeUtil.readObject(m_fileDir + "cachedata.obj");
            if (cahce != null) {
                JSONArray temp = null;
                try {
                    // If parsing fails, temp stays null and cacheData becomes null, so
                    // UpdateDataVersion then stores the server list as it comes.
                    temp = new JSONArray((String) cahce);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CommonConfig.cacheData = temp;
                CommonMethod.SystemOutLog("cacheData", CommonConfig.cacheData);
            }
            UpdateDataVersion();
            /*设置最少显示三秒*/
            time = new TimeCount(3000, 1000);
            time.start();
        }

        // Tapping the label skips what is left of the countdown and goes on the same way onFinish
        // does.
        openlogoTvRecall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtil.get(WelcomeActivity.this) != null && !TextUtils.isEmpty(UserUtil.get(WelcomeActivity.this).getUSER_ID())) {
                    ActivityHelper.toNextActivity(WelcomeActivity.this, MainActivity.class);
                } else {
                    ActivityHelper.toNextActivity(WelcomeActivity.this, MainActivity.class);
                }
                // finish takes the splash off the back stack, so Back from MainActivity does not
                // return here.
                finish();
            }
        });

        // The logo image is replaced by the advert's IMAGE_URL only when an advert is stored.
        GetAdvertsInfo getAdverts = UserUtil.getAdverts(mActivity);
        if (getAdverts != null)
            GlideUtils.loadImage(mActivity, getAdverts.getIMAGE_URL(), true, openlogoIvLogo, R.drawable.openimg);

    }

    /*离开页面时停止倒计时，回到页面时重新计时*/
    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here stops onFinish from opening MainActivity while the page is in the
        // background.
        if (time != null) {
            time.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (time != null) {
            // CountDownTimer.start begins again from the full 3000 ms. Leaving with 1 s left and
            // coming back shows 3 s again.
            time.start();
        }
    }

    /*防止内存泄露*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending onFinish from starting MainActivity after this activity is
        // destroyed.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * 更新数据版本
     */
    public void UpdateDataVersion() {
        // Same service and method as UpdateFristDataVersion; only the handling of the reply
        // differs.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "versionService");
        param.put("method", "getDataVersion");
        getData(param, new onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                JSONObject getDataVersionResult = null;
                try {
                    getDataVersionResult = new JSONObject(successResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Building strings with "" + value compares the result as text, and a missing
                // "result" skips all handling.
                if (getDataVersionResult.opt("result") != null && ("" + getDataVersionResult.opt("result")).equals("success")) {
                    JSONArray getDataVersionList = (JSONArray) getDataVersionResult.opt("list");
                    // A missing or empty list leaves the cache and both flags as they were.
                    if (getDataVersionList != null && getDataVersionList.length() > 0) {
                        boolean needsave = false;
                        // Any changed version saves the list; with no cache loaded the list is
                        // stored as it comes.
                        if (CommonConfig.cacheData != null) {
                            // Each server entry is matched against the cached entries of the same
                            // VER_TYPE. Only DATA_AD and DATA_NEWS are examined, so entries of
                            // other types never set needsave.
                            for (int i = 0; i < getDataVersionList.length(); i++) {
                                JSONObject getDate = (JSONObject) getDataVersionList.opt(i);
                                if (("" + getDate.opt("VER_TYPE")).equals("DATA_AD")) {
                                    /*获取广告的缓存*/
                                    CommonMethod.SystemOutLog("-----广告缓存-----", null);
                                    /*遍历缓存*/
                                    for (int j = 0; j < CommonConfig.cacheData.length(); j++) {
                                        JSONObject getCahceDate = (JSONObject) CommonConfig.cacheData.opt(j);
                                        if (("" + getCahceDate.opt("VER_TYPE")).equals("DATA_AD")) {
                                            CommonMethod.SystemOutLog("dataversion_updatetime", "" + getDate.opt("UPDATE_TIME"));
                                            CommonMethod.SystemOutLog("cachedata_updatetime", "" + getCahceDate.opt("UPDATE_TIME"));
                                            // Equal UPDATE_TIME text means the cached advert data
                                            // is still current, so isAdNeedCache becomes true. For
                                            // example, server "5" against cached "4" sets it false
                                            // and needsave true. If the cache holds no DATA_AD
                                            // entry, the flag keeps its earlier value.
                                            if (("" + getDate.opt("UPDATE_TIME")).equals("" + getCahceDate.opt("UPDATE_TIME"))) {
                                                CommonMethod.SystemOutLog("-----结果相同-----", null);
                                                MyApplication.isAdNeedCache = true;
                                            } else {
                                                CommonMethod.SystemOutLog("-----结果不相同-----", null);
                                                MyApplication.isAdNeedCache = false;
                                                needsave = true;
                                            }
                                        }
                                    }
                                }
                                // News uses the same matching as adverts, setting isNewsNeedCache
                                // instead.
                                if (("" + getDate.opt("VER_TYPE")).equals("DATA_NEWS")) {
                                    /*获取新闻的缓存*/
                                    CommonMethod.SystemOutLog("-----新闻缓存-----", null);
                                    /*遍历缓存*/
                                    for (int j = 0; j < CommonConfig.cacheData.length(); j++) {
                                        JSONObject getCahceDate = (JSONObject) CommonConfig.cacheData.opt(j);
                                        if (("" + getCahceDate.opt("VER_TYPE")).equals("DATA_NEWS")) {
                                            CommonMethod.SystemOutLog("dataversion_updatetime", "" + getDate.opt("UPDATE_TIME"));
                                            CommonMethod.SystemOutLog("cachedata_updatetime", "" + getCahceDate.opt("UPDATE_TIME"));
                                            if (("" + getDate.opt("UPDATE_TIME")).equals("" + getCahceDate.opt("UPDATE_TIME"))) {
                                                CommonMethod.SystemOutLog("-----结果相同-----", null);
                                                MyApplication.isNewsNeedCache = true;
                                            } else {
                                                CommonMethod.SystemOutLog("-----结果不相同-----", null);
                                                MyApplication.isNewsNeedCache = false;
                                                needsave = true;
                                            }
                                        }
                                    }
                                }
                            }
                            // The whole server list replaces the cache, entries of other types
                            // included, both in memory and in the file.
                            if (needsave) {
                                CommonConfig.cacheData = getDataVersionList;
                                /*更新缓存数据*/
                                SerializeUtil.saveObject(CommonConfig.cacheData.toString(), m_fileDir + "cachedata.obj");
                            }
                        } else {
                            CommonConfig.cacheData = getDataVersionList;
                            /*更新缓存数据*/
                            SerializeUtil.saveObject(CommonConfig.cacheData.toString(), m_fileDir + "cachedata.obj");
                        }
                    }
                }
            }

            // A failed request leaves the cache and flags untouched.
            @Override
            public void onError(Throwable e) {

            }
        });

    }

    /**
     * 第一次启动时更新数据版本
     */
    public void UpdateFristDataVersion() {
        // Runs only on the first launch, when there is no saved list to compare against.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "versionService");
        param.put("method", "getDataVersion");
        getData(param, new onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                JSONObject getDataVersionResult = null;
                try {
                    getDataVersionResult = new JSONObject(successResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                if (getDataVersionResult.opt("result") != null && ("" + getDataVersionResult.opt("result")).equals("success")) {
                    JSONArray getDataVersionList = (JSONArray) getDataVersionResult.opt("list");
                    if (getDataVersionList != null && getDataVersionList.length() > 0) {
                        // A non-empty list is stored unconditionally. Both flags are set false
                        // because there was no earlier data to match.
                        CommonConfig.cacheData = getDataVersionList;
                        /*更新缓存数据*/
                        SerializeUtil.saveObject(CommonConfig.cacheData.toString(), m_fileDir + "cachedata.obj");
                        /*同时数据同步的标志也要重置*/
                        MyApplication.isNewsNeedCache = false;
                        MyApplication.isAdNeedCache = false;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    // 启动页倒计时
    class TimeCount extends CountDownTimer {
        /**
         * Both values are in milliseconds and are passed straight to CountDownTimer.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Runs once the countdown ends, the same as a tap on the label; finish then removes
            // the splash.
            if (UserUtil.get(WelcomeActivity.this) != null && !TextUtils.isEmpty(UserUtil.get(WelcomeActivity.this).getUSER_ID())) {
                ActivityHelper.toNextActivity(WelcomeActivity.this, MainActivity.class);
            } else {
                ActivityHelper.toNextActivity(WelcomeActivity.this, MainActivity.class);
            }
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示

            // Integer division truncates. For example, 2400 ms left gives 2400 / 1000 = 2, so the
            // label reads "跳过" with "2s" below it.
            openlogoTvRecall.setText("跳过" + "\n" + millisUntilFinished / 1000+"s");
        }
    }
}
