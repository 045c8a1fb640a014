/*
 * Runs the home screen. On creation it restores saved login maps if none are held in memory,
 * builds the tab bar, starts a background version check, and registers a receiver that can run
 * that check again. A tab either swaps fragments inside one container (service, me) or launches
 * another activity. The check runs on a worker thread and reports back through mHandler, which may
 * show an update overlay, a toast, a network-error dialog or call initSystem. Accepting an update
 * deletes the saved login files, streams the package to a file with progress messages, and
 * installs it only if its signing certificates match the installed package's.
 */
package com.garvevo.ui.home.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.home.fragment.CirclesFragment;
import com.garvevo.ui.home.fragment.HomeDoctorFragment;
import com.garvevo.ui.home.fragment.MallFragment;
import com.garvevo.ui.home.fragment.MeFragment;
import com.garvevo.ui.home.fragment.ServiceFragment;
import com.garvevo.ui.mall.main.MallMainActivity;
import com.garvevo.ui.medicalcircle.MedicalCircleMainActivity;
import com.garvevo.ui.medicalservice.MedicalServiceActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;
import com.garvevo.utils.SerializeUtil;
import com.garvevo.utils.TabSwitcher;
import com.garvevo.webservice.RegAction;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 @Description ：主界面
 */
public class ServiceMainActivity extends BaseActivity implements View.OnClickListener,TabSwitcher.OnTabCheckedChangedListener {

    /**
     * initSystem replaces both of these, and it runs from onCreate, from the SHOW_MAIN message and
     * from the normal-update cancel button, so each of those paths builds fresh instances.
     */
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;
    /**
     * Created in InitTabs during onCreate; onResume and the tab callbacks rely on it being set.
     */
    public TabSwitcher tabSwitcher;
    /**
     * The fragment switchContent last showed; null until the first switch, and used to hide the
     * previous fragment and to skip a switch to the one already shown.
     */
    public Fragment mCurrentFragment;

    /**
     * Assigned only when showDownloadDialog inflates its layout; DOWN_UPDATE messages write
     * progress into it.
     */
    private ProgressBar m_progressbar;
    /**
     * Read by the download loop after each chunk is written; the dialog's cancel button sets it
     * true to stop the loop, and showDownloadDialog resets it to false before each download.
     */
    private boolean interceptflag = false;
    /**
     * Parsed from the server's version config; if the response is not "success" or parsing fails,
     * both keep their earlier values (0 at first), so the comparison in checkUpdate falls to the
     * update-dialog branch.
     */
    private double verdouble = 0;
    private double buliddouble = 0;
    /**
     * Empty unless the server sends VER_URL; when empty, downloadApk uses its fixed fallback
     * address.
     */
    private String apkurl = "";
    /**
     * Set in onCreate; the handler uses it as the context for its toast and network-error dialog.
     */
    private Context m_context = null;

    private MyBroadcastReceiver m_mybr = null;
    /**
     * Holds the context passed to the most recent onReceive call.
     */
    public Context BRcontext;

    /**
     * 1 (updateSYSCheck) means the startup check and 2 means a check requested by broadcast; the
     * value decides what a version match does and what the normal-update cancel button does.
     */
    private int updateType=1;
    /**
     * Static, so other screens can set it; the next onResume re-selects the service tab and clears
     * it.
     */
    public static boolean gobacktoservice=false;
    /**
     * Starts as an empty object, so showUpdateDialog's lookup of FORCE_UPDATE yields null when no
     * successful response has replaced it.
     */
    private JSONObject versionconfig=new JSONObject();

    /**
     * Message codes for mHandler; the worker threads post these instead of touching views, because
     * views must be changed on the main thread.
     */
    private final int DOWN_UPDATE = 1;
    private final int DOWN_OVER = 2;
    private final int SHOW_UPDATEDIALOG = 3;
    private final int SHOW_MAIN = 4;
    private final int SHOW_MSG = 5;
    private final int NET_ERROR = 6;

    /**
     * Written by the download thread right before each DOWN_UPDATE message, then read by the
     * handler on the main thread.
     */
    private int progress;
    private int progressMax;

    /**
     * Equal to the default of updateType and used as the case label for the startup check.
     */
    public static final int updateSYSCheck=1;

    @Override
    protected int getLayoutId() {
        return R.layout.mainlayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Files are read only when nothing is in memory, so a login already held in
        // ApplicationConfig is never overwritten by older saved copies.
        if(ApplicationConfig.loginUser==null){
            Object loginUserObj = SerializeUtil.readObject(BaseActivity.filedir+"loginUser.obj");
            if (loginUserObj!=null){
                ApplicationConfig.loginUser=(Map<String, Object>)loginUserObj;
                CommonMethod.SystemOutLog("loginUser", ApplicationConfig.loginUser);
            }
            Object ryinfoObj = SerializeUtil.readObject(BaseActivity.filedir+"ryinfo.obj");
            if (ryinfoObj!=null){
                ApplicationConfig.ryinfo=(Map<String, Object>)ryinfoObj;
                CommonMethod.SystemOutLog("ryinfo", ApplicationConfig.ryinfo);
            }
        }

        m_context = this;
        // Runs before the tabs are built so m_eventactivity exists before any click or key event
        // can be routed to it.
        initSystem();

        InitTabs();

        /**
         * 版本检查更新
         */
        checkUpdate(updateSYSCheck);
        // Any broadcast with this action and an int extra "what" of 1 reaches MyBroadcastReceiver
        // and starts checkUpdate(2).
        m_mybr = new MyBroadcastReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        registerReceiver(m_mybr, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set elsewhere to bring the user back to the service tab after returning from another
        // screen; cleared so the switch happens once.
        if(gobacktoservice){
            tabSwitcher.checked(R.id.main_rb_service);
            gobacktoservice=false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // System.exit ends the whole process, so static state such as ApplicationConfig and
        // gobacktoservice goes with it.
        super.onDestroy();
        finish();
        System.exit(0);
    }

    //跳转 Activity 方法
    @Override
    public void go(Class des) {
        super.go(des);
    }

    //所有按钮调用此onClick方法,再分配按钮ID
    @Override
    public void onClick(View view) {
        // Every click registered with this activity as listener is passed on unchanged;
        // m_eventactivity decides by view id.
        m_eventactivity.onClick(view);
    }

    @Override
    public void onTabCheckedChanged(CompoundButton button, boolean isChecked) {
        CommonMethod.SystemOutLog("buttonid",button.getId());
        CommonMethod.SystemOutLog("isChecked",isChecked);
        // Only checked events act, so unchecking a tab does nothing. Service and me swap fragments
        // here, while mall, home doctor and circles start another activity and then call
        // setCheckedOpen(true) on the switcher.
        switch (button.getId()) {
            case R.id.main_rb_service: {
                if (isChecked) {
                    ImmersionBar.with(this).statusBarDarkFont(true,0.2f).statusBarColor(R.color.transparent).init();
                    switchContent(FragmentTab.SERVICE);
                }
            }break;
            case R.id.main_rb_mall: {
                if (isChecked) {
                    go(MallMainActivity.class);
                    tabSwitcher.setCheckedOpen(true);
                }
            }break;
            case R.id.main_rb_homedoctor: {
                if (isChecked) {
                    // Without a logged-in user the login screen opens in place of the medical
                    // service screen.
                    if(ApplicationConfig.loginUser==null){
                        go(UserLoginActivity.class);
                        tabSwitcher.setCheckedOpen(true);
                    }
                    else{
                        go(MedicalServiceActivity.class);
                        tabSwitcher.setCheckedOpen(true);
                    }
                }
            }break;
            case R.id.main_rb_circles: {
                if (isChecked){
                    go(MedicalCircleMainActivity.class);
                    tabSwitcher.setCheckedOpen(true);
                }
            }break;
            case R.id.main_rb_me:{
                if (isChecked){
                    // The me tab also sends a user who is not logged in to the login screen, and
                    // shows its fragment only when a login exists.
                    if(ApplicationConfig.loginUser==null){
                        go(UserLoginActivity.class);
                        tabSwitcher.setCheckedOpen(true);
                    }
                    else {
                        // The me tab uses light status-bar text on the blue background, while the
                        // service tab uses dark text on a transparent bar.
                        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.common_bluebg).init();
                        switchContent(FragmentTab.ME);
                    }
                }
            }break;
            default:break;
        }
    }

    private void InitTabs() {
        tabSwitcher = new TabSwitcher();
        tabSwitcher.init(getWindow().getDecorView(), R.id.main_rb_service,R.id.main_rb_mall,R.id.main_rb_homedoctor,R.id.main_rb_circles,R.id.main_rb_me);
        tabSwitcher.setListener(this);
        tabSwitcher.checked(R.id.main_rb_service);
    }

    /**
     * Fragments are looked up by their tab tag, the fragment's simple class name. The first
     * request builds the fragment by reflection and adds it to main_fl_container; later requests
     * only show it and hide the old one. Example: with service shown, choosing me adds MeFragment,
     * shows it and hides ServiceFragment; choosing service again finds it by tag, shows it and
     * hides MeFragment.
     */
    private void switchContent(FragmentTab fragmentTab) {
        FragmentManager childFragmentManager = getSupportFragmentManager();
        Fragment toShowFragment = childFragmentManager.findFragmentByTag(fragmentTab.getTag());
        CommonMethod.SystemOutLog("tag",fragmentTab.getTag());
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if (toShowFragment == null) {
            try {
                // newInstance needs a public no-argument constructor on the fragment class.
                toShowFragment = (Fragment) fragmentTab.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            transaction.add(R.id.main_fl_container, toShowFragment, fragmentTab.getTag());
        } else {
            // Returning here avoids an empty transaction when the requested fragment is already on
            // screen.
            if (mCurrentFragment == toShowFragment) {
                return;
            }
        }
        transaction.show(toShowFragment);
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        transaction.commit();
        mCurrentFragment = toShowFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, including back, goes to m_eventactivity, and its return value decides whether
        // the key counts as handled.
        return m_eventactivity.onKeyDown(keyCode, event);
    }

    //系统初始化
    private void initSystem(){
        m_initactivity=new InitActivity(this);
        m_eventactivity=new EventActivity(this);
    }

    /**
     * The type is kept in a field because the handler's result and the overlay's cancel button
     * read it later on the main thread. The network call runs on a new thread, and results come
     * back only as mHandler messages.
     */
    public void checkUpdate(final int updateType) {
        this.updateType=updateType;
        Thread updateThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, Object> param = new HashMap<>();
                    param.put("service", "versionService");
                    param.put("method", "getVersionConfig");
                    param.put("verType", "android");
                    // A null reply ends the worker quietly; the finally block below still runs and
                    // dismisses the loading indicator.
                    String resultMap= RegAction.callMethod(param);

                    if(resultMap==null)return;

                    JSONObject jsonObject =new JSONObject(resultMap);

                    // If "result" is absent, equals throws and the inner catch swallows it,
                    // leaving the version fields as they were.
                    String result=(String) jsonObject.opt("result");
                    String ver_value = "";
                    String remark  = "";
                    String apk_url = "";
                    try{
                        if(result.equals("success")){
                            versionconfig=(JSONObject) jsonObject.opt("versionConfig");
                            // Concatenating with "" turns a missing key into the text "null",
                            // which Double.parseDouble rejects; the inner catch then keeps the
                            // older values.
                            ver_value = versionconfig.opt("VER_VALUE")+"";
                            String ver_bulid = versionconfig.opt("BUILD")+"";
                            remark = versionconfig.opt("REMARK")+"";
                            if(versionconfig.opt("VER_URL")!=null) {
                                apk_url = versionconfig.opt("VER_URL")+"";
                            }
                            verdouble = Double.parseDouble(ver_value);
                            buliddouble = Double.parseDouble(ver_bulid);
                            apkurl = apk_url;
                            CommonMethod.SystemOutLog("verdouble",verdouble);
                            CommonMethod.SystemOutLog("buliddouble",buliddouble);
                            CommonMethod.SystemOutLog("apkurl",apkurl);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Exact match against the fixed pair 65.0 and 1.0. Example: VER_VALUE "65" and
                    // BUILD "1" match, so a startup check posts SHOW_MAIN and a broadcast check
                    // posts SHOW_MSG; "66" and "1" fail and post SHOW_UPDATEDIALOG with the
                    // version and remark.
                    if (65.0 == verdouble && 1.0 == buliddouble){
                        CommonMethod.SystemOutLog("version",65.0);
                        CommonMethod.SystemOutLog("bulid",1.0);
                        switch(ServiceMainActivity.this.updateType) {
                            case updateSYSCheck:
                                mHandler.sendEmptyMessage(SHOW_MAIN);
                                break;
                            case 2:
                                mHandler.sendEmptyMessage(SHOW_MSG);
                                break;
                            default:break;
                        }
                    }
                    else {
                        CommonMethod.SystemOutLog("version",65.0);
                        CommonMethod.SystemOutLog("bulid",1.0);
                        Message m = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("ver", ver_value);
                        bundle.putString("txt", remark);
                        m.what = SHOW_UPDATEDIALOG;
                        m.setData(bundle);
                        mHandler.sendMessage(m);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("1", "服务器连接异常!");
                    mHandler.sendEmptyMessage(NET_ERROR);
                } finally {
                    // Runs on every path out of the worker, including the early return on a null
                    // reply.
                    if (m_dataloading.isShowing()) {
                        m_dataloading.dismiss();
                    }
                }
            }
        });
        updateThread.start();
    }

    /**
     * FORCE_UPDATE "N" shows the normal overlay with go and cancel buttons; any other value,
     * missing ones included, shows the force overlay, whose only button starts the download. Both
     * overlays are layouts inside this screen, toggled with LayoutShowOrHide, and only one is
     * visible at a time.
     */
    private void showUpdateDialog(String txt, String ver) {
        final String forceupdate=(String) versionconfig.opt("FORCE_UPDATE");
        if("N".equals(forceupdate)){
            RelativeLayout updatenormalpopwindowbg=(RelativeLayout) findViewById(R.id.main_rl_updatenormalpopwindowbglayout);
            // An empty listener makes the dimmed background take taps, so they do not reach the
            // views beneath the overlay.
            updatenormalpopwindowbg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            TextView updatenormalcontent=(TextView) findViewById(R.id.main_rl_updatenormalcontent);
            updatenormalcontent.setText(txt);
            LayoutShowOrHide(R.id.main_rl_updatenormalpopwindowlayout, true);
            LayoutShowOrHide(R.id.main_rl_updateforcepopwindowlayout, false);
            TextView updatenormalgo=(TextView) findViewById(R.id.main_rl_updatenormalgo);
            TextView updatenormalcancel=(TextView) findViewById(R.id.main_rl_updatenormalcancel);

            updatenormalgo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutShowOrHide(R.id.main_rl_updatenormalpopwindowlayout, false);
                    showDownloadDialog();
                }
            });
            updatenormalcancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After a startup check, cancelling also reruns initSystem, as the SHOW_MAIN
                    // message does; after a broadcast check it only hides the overlay.
                    switch(updateType) {
                        case updateSYSCheck:
                            LayoutShowOrHide(R.id.main_rl_updatenormalpopwindowlayout, false);
                            initSystem();
                            break;
                        case 2:
                            LayoutShowOrHide(R.id.main_rl_updatenormalpopwindowlayout, false);
                            break;
                        default:break;
                    }
                }
            });

        }else{
            RelativeLayout updateforcepopwindowbg=(RelativeLayout) findViewById(R.id.main_rl_updateforcepopwindowbglayout);
            updateforcepopwindowbg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            TextView updateforcecontent=(TextView) findViewById(R.id.main_rl_updateforcecontent);
            updateforcecontent.setText(txt);

            LayoutShowOrHide(R.id.main_rl_updatenormalpopwindowlayout, false);
            LayoutShowOrHide(R.id.main_rl_updateforcepopwindowlayout, true);

            TextView updateforcego=(TextView) findViewById(R.id.main_rl_updateforcego);
            updateforcego.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutShowOrHide(R.id.main_rl_updateforcepopwindowlayout, false);
                    showDownloadDialog();
                }
            });
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so its cancel button is the only way
     * out while the download runs.
     */
    private void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("软件更新");
        builder.setCancelable(false);
        final LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.progress, null);
        m_progressbar = (ProgressBar) v.findViewById(R.id.progress);
        builder.setView(v);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Compares whole-number parts. Example: server version 65.3 gives 65 on both
                // sides, so cancel only stops the download; 66.0 gives 66 and 65, so the process
                // exits.
                if(Math.floor(65.0) ==Math.floor(verdouble)){
                    dialog.dismiss();

                    interceptflag = true;
                } else{
                    dialog.dismiss();

                    System.exit(0);
                    interceptflag = true;
                }
            }
        });
        AlertDialog downloadDialog = builder.create();
        downloadDialog.show();

        // Saved login data is deleted as soon as the download starts, whether it later finishes or
        // is cancelled; the copies in ApplicationConfig are left in place.
        SerializeUtil.delObject(BaseActivity.filedir+"loginUser.obj");
        SerializeUtil.delObject(BaseActivity.filedir+"ryinfo.obj");
        SerializeUtil.delObject(BaseActivity.filedir+"cachedata.obj");

        // Reset before the thread starts so a cancel from an earlier download does not stop this
        // one at once.
        interceptflag = false;
        downloadApk();
    }

    /**
     * Uses a POST request with 10-second connect and read timeouts, and writes into the file given
     * by CommonMethod.getUpdateFile, the same file installApk later reads.
     */
    private void downloadApk() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url ;
                    if(!TextUtils.isEmpty(apkurl)) {
                        url = new URL(apkurl);
                    }else{
                        url = new URL("http://www.download.example/androidapp/app.apk");
                    }
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setConnectTimeout(1000 * 10);
                    conn.setReadTimeout(1000 * 10);
                    conn.setRequestMethod("POST");
                    conn.connect();
                    int length = conn.getContentLength();

                    //如果获取contentlength失败，使用ETag当作文件大小来使用进度条
                    if (length < 0) {
                        Map<String, List<String>> map = conn.getHeaderFields();
                        Iterator<String> iterator = map.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            if ("ETag".equals(key)) {
                                if (map.get(key).size() > 0) {
                                    String valueString = map.get(key).get(0);
                                    valueString = valueString.substring(valueString.indexOf("\"") + 1);
                                    valueString = valueString.split("-")[0];
                                    try {
                                        length = Integer.parseInt(valueString);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            }
                        }
                    }

                    InputStream is = conn.getInputStream();
                    try {
                        File apkFile = CommonMethod.getUpdateFile();
                        FileOutputStream fos = new FileOutputStream(apkFile);
                        try {
                            int count = 0;
                            byte[] buf = new byte[1024];
                            // Each read posts DOWN_UPDATE; a read of zero or less ends the loop
                            // and posts DOWN_OVER, which installs. A cancel leaves the loop
                            // without DOWN_OVER, so nothing gets installed.
                            while (true) {
                                int numread = is.read(buf);
                                count += numread;
                                progress = count;
                                progressMax = length;
                                mHandler.sendEmptyMessage(DOWN_UPDATE);
                                if (numread <= 0) {
                                    mHandler.sendEmptyMessage(DOWN_OVER);
                                    break;
                                }
                                fos.write(buf, 0, numread);
                                if (interceptflag) {
                                    break;
                                }
                            }
                        } finally {
                            // The nested finally blocks close the file, then the stream and
                            // connection, even when a read or write throws.
                            fos.close();
                        }
                    } finally {
                        is.close();
                        conn.disconnect();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Does nothing if the file is missing, and deletes it if its signature check fails. Otherwise
     * it starts the system installer on a file URI in a new task and then ends this process.
     */
    private void installApk() {
        File apkfile = CommonMethod.getUpdateFile();
        if (!apkfile.exists()) {
            return;
        }
        if (!hasSameSignature(apkfile)) {
            apkfile.delete();
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        startActivity(i);
        System.exit(0);
    }

    /**
     * Needs the archive to be readable, to carry the same package name, and for both sides to have
     * at least one signature. The certificates are compared as sets, so order does not matter and
     * duplicates collapse.
     */
    private boolean hasSameSignature(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Created when the activity is built on the main thread, so every message below is handled on
     * that thread and can touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_OVER:
                    // Saved login files are deleted a second time right before installing, after
                    // the same deletion in showDownloadDialog.
                    SerializeUtil.delObject(BaseActivity.filedir+"loginUser.obj");
                    SerializeUtil.delObject(BaseActivity.filedir+"ryinfo.obj");
                    SerializeUtil.delObject(BaseActivity.filedir+"cachedata.obj");
                    installApk();
                    break;
                case DOWN_UPDATE:
                    // Limits bar updates to about half the messages. Example: progress 1024 gives
                    // remainder 24 and is skipped; 2048 gives 48 and updates. Reaching progressMax
                    // always updates.
                    if(progress%100>40||progress==progressMax) {
                        m_progressbar.setMax(progressMax);
                        m_progressbar.setProgress(progress);
                    }
                    break;
                case SHOW_UPDATEDIALOG:
                    showUpdateDialog(msg.getData().getString("txt"), msg.getData().getString("ver"));
                    break;
                case SHOW_MAIN:
                    // A version match on the startup check rebuilds the init and event helpers.
                    initSystem();
                    break;
                case SHOW_MSG:
                    Toast.makeText(m_context, "您使用的已经是最新版本.", Toast.LENGTH_SHORT).show();
                    break;
                case NET_ERROR:
                    // Confirm ends the process; cancel only closes the dialog, and no retry starts
                    // from here.
                    AlertDialog.Builder build = new AlertDialog.Builder(m_context);
                    build.setTitle("网络连接异常");
                    build.setMessage("网络异常，是否退出应用？\n您也可以取消当前对话并重试");
                    DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            System.exit(0);
                        }
                    };
                    DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    };
                    build.setPositiveButton("确定", ok);
                    build.setNegativeButton("取消", cancel);
                    build.show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only "what" equal to 1 acts; a missing extra reads as -1 and is ignored.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BRcontext = context;

            int what = intent.getIntExtra("what", -1);
            switch (what) {
                case 1:{
                    checkUpdate(2);
                }break;
                default:break;
            }
        }
    }

    /**
     * Must match the action senders use, because onCreate registers the receiver's filter with
     * this value alone.
     */
    public static final String action = "com.garvevo.homepage.RegClientMain";

    /**
     * Each tab pairs a fragment class with its simple class name as tag; switchContent uses the
     * tag to find an added fragment and the class to build one.
     */
    public enum FragmentTab {
        SERVICE(ServiceFragment.class.getSimpleName(), ServiceFragment.class),
        MALL(MallFragment.class.getSimpleName(), MallFragment.class),
        HOMEDOCTOR(HomeDoctorFragment.class.getSimpleName(), HomeDoctorFragment.class),
        CIRCLES(CirclesFragment.class.getSimpleName(), CirclesFragment.class),
        ME(MeFragment.class.getSimpleName(), MeFragment.class);
        private String tag;
        private Class cls;
        FragmentTab(String tag, Class cls) {
            this.tag = tag;
            this.cls=cls;
        }

        public String getTag() {
            return tag;
        }

        public Class getCls() {
            return cls;
        }
    }

    //账户ID
    public String sm_yzacctresult=null;
    //账户信息（json串）
    public String sm_yzacctinfo=null;
    //令牌access_token
    public String sm_access_token=null;
    //cookie_value
    public String sm_cookie_value=null;
    //cookie_key
    public String sm_cookie_key=null;
}
