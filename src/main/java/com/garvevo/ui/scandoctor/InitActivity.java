/*
 * Builds the scan-doctor screen from the static scandoctor JSON, which must be set before
 * ScanDoctorActivity creates this class, or the first isNull call throws. The constructor binds
 * the staff views, loads the photo through Universal Image Loader, and starts a background thread
 * that registers the doctor as a concern of the logged-in user. That thread stores the server's
 * result in addconcernresult and then messages handler, which runs on the thread that built this
 * object and dismisses the activity's loading dialog.
 */
package com.garvevo.ui.scandoctor;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫医生初始化类
 *
 */
public class InitActivity {
    public ScanDoctorActivity m_context = null;
    public TextView m_staffname = null;
    public TextView m_stafflevel = null;
    public TextView m_org = null;
    public TextView m_dep = null;
    public ImageView m_staffimg = null;
    public boolean m_iscollect = false;
    public ImageLoader imageLoader = null;
    public DisplayImageOptions options = null;
    public static JSONObject scandoctor = null;
    public String getconcernresult = null;
    public String getconcerninfo = null;
    public JSONArray getconcern = null;
    public String deleteconcernresult = null;
    public String deleteconcerninfo = null;
    public String addconcernresult = null;
    public String addconcerninfo = null;

    public InitActivity(ScanDoctorActivity context) {
        this.m_context = context;
        this.InitData();
        this.InitListener();
        this.InitAdapter();
    }

    /**
     * 页面数据初始化
     */
    private void InitData() {
        m_staffimg = (ImageView) m_context
                .findViewById(R.id.scandoctor_iv_staffimg);
        m_staffname = (TextView) m_context
                .findViewById(R.id.scandoctor_tv_staffname);
        m_stafflevel = (TextView) m_context
                .findViewById(R.id.scandoctor_tv_stafflevel);
        m_org = (TextView) m_context.findViewById(R.id.scandoctor_tv_stafforg);
        m_dep = (TextView) m_context.findViewById(R.id.scandoctor_tv_staffdep);
        imageLoader = ImageLoader.getInstance();
        // The default staff drawable is shown while loading, for an empty URI and after a failed
        // load. Images are cached in memory and on disk, kept unscaled, decoded as RGB_565 and
        // requested after a 100 ms delay.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.common_staffimg)
                .showImageForEmptyUri(R.drawable.common_staffimg)
                .showImageOnFail(R.drawable.common_staffimg)
                .considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
                .build();
        // isNull is true both for a missing key and for a JSON null, so either case shows the
        // default drawable instead of calling the loader.
        if (!scandoctor.isNull("STAFF_ICON")) {
            // The relative STAFF_ICON path is appended to a fixed host, and the cast requires the
            // value to be a String.
            String imgurl = "http://www.clinic-portal.example"
                    + (String) scandoctor.opt("STAFF_ICON");
            imageLoader.displayImage(imgurl, m_staffimg, options);
        } else {
            m_staffimg.setImageResource(R.drawable.common_staffimg);
        }
        m_staffname.setText(scandoctor.opt("STAFF_NAME") + "");
        if (scandoctor.opt("STAFF_TYPE_NAME") != null) {
            m_stafflevel.setText(scandoctor.opt("STAFF_TYPE_NAME") + "");
        }
        if (scandoctor.opt("ORG_NAME") != null) {
            m_org.setText(scandoctor.opt("ORG_NAME") + "");
        } else {
            m_org.setText("");
        }
        if (scandoctor.opt("DEP_NAME") != null) {
            m_dep.setText(scandoctor.opt("DEP_NAME") + "");
        } else {
            m_dep.setText("");
        }
        // Opening this screen immediately adds the doctor as a concern for the logged-in user. The
        // request runs off the main thread, and message ScanDoctor_AddConcern dismisses the loading dialog on the
        // UI thread.
        m_context.m_dataloading.show();
        new Thread() {
            public void run() {
                AddConcern(ApplicationConfig.loginUser.get("USER_ID") + "");
                // Sent once AddConcern returns, whether or not the server answered success, so the
                // dialog is dismissed in both cases. The message queue also orders this thread's
                // write of addconcernresult before the handler reads it.
                handler.sendEmptyMessage(ConstDefault.HandlerMessage.ScanDoctor_AddConcern);
            }
        }.start();

    }

    /**
     * 控件监听初始化
     */
    private void InitListener() {
        SetOnClickListener(R.id.scandoctor_iv_back);
        SetOnClickListener(R.id.scandoctor_bu_myconcernbutton);
    }

    /**
     * 控件适配器初始化
     */
    private void InitAdapter() {
    }

    /**
     * 设置控件监听
     *
     * @param id 控件ID
     */
    private void SetOnClickListener(int id) {
        // Views missing from the layout or not clickable get no listener. The activity itself is
        // the listener and forwards clicks to EventActivity.
        View view = m_context.findViewById(id);
        if (view != null) {
            if (view.isClickable()) {
                view.setOnClickListener(m_context);
            }

        }
    }

    /**
     * Blocking network call, so run it off the main thread, as InitData does. It posts an
     * addRegConcern request of type 3 (frequent doctor, per the inline note) with the optional
     * org, department and staff IDs and the current time, and leaves the server's result string in
     * addconcernresult.
     */
    public void AddConcern(String loginUserID) {
        Map<String, Object> httpParams = new HashMap<String, Object>();
        httpParams.put("service", "userService");
        httpParams.put("method", "addRegConcern");
        httpParams.put("userId", loginUserID);//关注操作人ID，比如张三想关注一个站点，张三是关注操作人，被关注对象为站点
        httpParams.put("regConcernType", "3");//关注类型（1.站点，2.常用医院，3.常用医生）
        if (scandoctor.opt("ORG_ID") != null) {
            // The (int) cast unboxes, so ORG_ID, DEP_ID and STAFF_ID must arrive as Integer
            // values. For an ID of 42 the parameter becomes "42", and absent keys are left out of
            // the request.
            httpParams.put("orgId", String.valueOf((int) (scandoctor
                    .opt("ORG_ID"))));
        }
        if (scandoctor.opt("DEP_ID") != null) {
            httpParams.put("depId", String.valueOf((int) (scandoctor
                    .opt("DEP_ID"))));
        }
        if (scandoctor.opt("STAFF_ID") != null) {
            httpParams.put("staffId", String.valueOf((int) (scandoctor
                    .opt("STAFF_ID"))));
        }
        // startTime is the device's local time in yyyy-MM-dd HH:mm:ss form. A new formatter per
        // call means no SimpleDateFormat is shared across threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String datestr = sdf.format(date);
        httpParams.put("startTime", datestr);
        String resultMap = RegAction.callMethod(httpParams);
        // A null reply leaves addconcernresult unchanged. A reply without a result key becomes the
        // string "null", which never equals success.
        if (resultMap != null) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(resultMap);
                addconcernresult = jsonObject.opt("result") + "";
                if (addconcernresult.equals("success")) {
                    CommonMethod.SystemOutLog("addconcernresult", addconcernresult);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ConstDefault.HandlerMessage.ScanDoctor_AddConcern:
                    if (addconcernresult != null) {
                        if (addconcernresult.equals("success")) {

                        }
                    }
                    if (m_context.m_dataloading.isShowing()) {
                        m_context.m_dataloading.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
