/*
 * Sets up the after-visit check-in screen and handles the results of its network calls. The
 * constructor shows the staff details from the static m_staff, which must be set before the screen
 * is built because InitData reads it without a check, and then fetches related users on a worker
 * thread. Each worker thread writes its results into public fields and then posts a message, and
 * handler reads those fields on the thread that built this object. UpdateClinic is run from the
 * next button, and its result either opens AfterReportInfoActivity for the chosen user or shows a
 * Toast.
 */
package com.garvevo.ui.staff.afterreport.main;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.staff.afterreport.info.AfterReportInfoActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @className {@link InitActivity}
 * @description 初始化处理
 */

public class InitActivity {

    public AfterReportMainActivity m_context = null;
    public ArrayList<String> usershowList = null;
    /**
     * Static, so it is filled before this screen opens, and it is handed on to the info screen.
     */
    public static JSONObject m_staff = null;
    /**
     * Index into usershowList: 0 means the logged-in user, and i means getrelpartyrel entry i-1.
     */
    public int userpostion = 0;
    public TextView m_userchoose = null;
    public ImageView m_staffimg = null;
    public TextView m_staffname = null;
    public TextView m_stafflevel = null;
    public TextView m_staffdep = null;
    public TextView m_stafforg = null;
    public ImageLoader imageLoader = null;
    public DisplayImageOptions options = null;
    /**
     * The three getrel fields are written by UpdateMyFriendsList on a worker thread and read only
     * after its message arrives.
     */
    public String getrelresult = null;
    public String getrelinfo = null;
    public JSONArray getrelpartyrel = null;
    /**
     * The three clinic fields are reset at the start of every UpdateClinic call.
     */
    public String clinicresult = null;
    public String clinicinfo = null;
    public JSONArray cliniclist = null;  
    
    
    @SuppressLint("HandlerLeak") 
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            	// Rebuilds the picker list. Entry 0 is the logged-in user's name, or a fallback
            	// when the name is empty, followed by one entry per related user in order. Two
            	// related users therefore give three entries.
            	case ConstDefault.HandlerMessage.AfterReportMain_UpdateMyFriendsList:
            		if (usershowList != null) {
            			usershowList = null;
            		}
            		usershowList = new ArrayList<String>();
            		if (ApplicationConfig.loginUser.get("NAME_CN") != null && !TextUtils.isEmpty("" + ApplicationConfig.loginUser.get("NAME_CN"))) {
            			usershowList.add("" + ApplicationConfig.loginUser.get("NAME_CN"));
					}else {
						usershowList.add("匿名");
					}
            		// Resets the label to the logged-in user each time the list is rebuilt.
            		m_userchoose.setText("本人");
            		if (getrelresult != null && getrelresult.equals("success")) {
            			if (getrelpartyrel != null && getrelpartyrel.length() > 0) {
            				for (int i = 0; i < getrelpartyrel.length(); i++) {
            					JSONObject obj = (JSONObject) getrelpartyrel.opt(i);
								if (obj != null && obj.opt("NAME_CN") != null && !TextUtils.isEmpty("" + obj.opt("NAME_CN"))) {
									usershowList.add("" + obj.opt("NAME_CN"));
								}else {
									usershowList.add("匿名");
								}
							}
						}
					}else {
						// On failure only the entry for the logged-in user remains in the list.
						Toast.makeText(m_context, getrelinfo, Toast.LENGTH_SHORT).show();
					}
            		// The check makes the dismiss a no-op when the loading dialog was never shown
            		// or is already closed.
            		if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
            		break;
            	case ConstDefault.HandlerMessage.AfterReportMain_UpdateClinic:
            		if (clinicresult != null && clinicresult.equals("success")) {
            			if (cliniclist != null && cliniclist.length() > 0) {
            				// Any clinic with STATUS 1 or 2 blocks a new report. The string
            				// concatenation lets numeric and text values compare the same way.
            				boolean canreport = true;
            				for (int i = 0; i < cliniclist.length(); i++) {
								JSONObject obj = (JSONObject) cliniclist.opt(i);
								if (("" + obj.opt("STATUS")).equals("1") || ("" + obj.opt("STATUS")).equals("2")) {
									canreport = false;
									break;
								}
							}
            				if (canreport) {
            					if (m_context.m_initactivity.userpostion == 0) {
    								// The info screen reads its staff record and patient id from
    								// static fields, so they are set before the screen opens.
    								com.garvevo.ui.staff.afterreport.info.InitActivity.m_staff = m_context.m_initactivity.m_staff;
    								com.garvevo.ui.staff.afterreport.info.InitActivity.m_userid = "" + ApplicationConfig.loginUser.get("USER_ID");
    								m_context.go(AfterReportInfoActivity.class);
    							}else {
    								// Uses the same offset as the picker: position minus one.
    								JSONObject obj = (JSONObject) getrelpartyrel.opt(m_context.m_initactivity.userpostion - 1);
    								com.garvevo.ui.staff.afterreport.info.InitActivity.m_staff = m_context.m_initactivity.m_staff;
    								com.garvevo.ui.staff.afterreport.info.InitActivity.m_userid = "" + obj.opt("USER_ID");
    								m_context.go(AfterReportInfoActivity.class);
    							}
							}else {
								Toast.makeText(m_context, "您已经向该医生申请了诊后报到,请在我的医生里面查看！", Toast.LENGTH_SHORT).show();
							}
						}else {
							// A missing or empty clinic list has nothing to block a report, so the
							// info screen opens as in the allowed case.
							if (m_context.m_initactivity.userpostion == 0) {
								com.garvevo.ui.staff.afterreport.info.InitActivity.m_staff = m_context.m_initactivity.m_staff;
								com.garvevo.ui.staff.afterreport.info.InitActivity.m_userid = "" + ApplicationConfig.loginUser.get("USER_ID");
								m_context.go(AfterReportInfoActivity.class);
							}else {
								JSONObject obj = (JSONObject) getrelpartyrel.opt(m_context.m_initactivity.userpostion - 1);
								com.garvevo.ui.staff.afterreport.info.InitActivity.m_staff = m_context.m_initactivity.m_staff;
								com.garvevo.ui.staff.afterreport.info.InitActivity.m_userid = "" + obj.opt("USER_ID");
								m_context.go(AfterReportInfoActivity.class);
							}
						}
					}else {
						// This is the server's info text, or the default network-failure message
						// when no response came back.
						Toast.makeText(m_context, clinicinfo, Toast.LENGTH_SHORT).show();
					}
            		if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
            		break;
            }
        }
    };

    public InitActivity(AfterReportMainActivity context) {
        m_context = context;
        // 初始化数据
        InitData();
        // 初始化监听器
        InitListener();
        // 初始化适配器
        InitAdapter();
    }

    private void InitData() {
    	// The staff placeholder image stands in while loading, for an empty URI and on failure.
    	// RGB_565 uses two bytes per pixel, half as much as ARGB_8888.
    	imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.common_staffimg) // resource or drawable
		.showImageForEmptyUri(R.drawable.common_staffimg) // resource or drawable
		.showImageOnFail(R.drawable.common_staffimg) // resource or drawable
		.considerExifParams(true).cacheInMemory(true)
		.cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.delayBeforeLoading(100).build();
    	m_staffimg = (ImageView) m_context.findViewById(R.id.afterreportmain_iv_staffimg);
    	m_staffname = (TextView) m_context.findViewById(R.id.afterreportmain_tv_staffname);
    	m_stafflevel = (TextView) m_context.findViewById(R.id.afterreportmain_tv_stafflevel);
    	m_staffdep = (TextView) m_context.findViewById(R.id.afterreportmain_tv_staffdep);
    	m_stafforg = (TextView) m_context.findViewById(R.id.afterreportmain_tv_stafforg);
    	m_userchoose = (TextView) m_context.findViewById(R.id.afterreportmain_tv_userchoose);
    	// The icon value is added as a path to a fixed host. Without it the default drawable is
    	// shown.
    	if (m_staff.opt("STAFF_ICON") != null) {
    		String url =  "http://www.imagehost.example"+ m_staff.opt("STAFF_ICON");
    		imageLoader.displayImage(url, m_staffimg, options);
		}else {
			m_staffimg.setImageResource(R.drawable.common_staffimg);
		}
    	m_staffname.setText((String)m_staff.opt("STAFF_NAME"));
    	m_stafflevel.setText((String)m_staff.opt("STAFF_TYPE_NAME"));
    	m_stafforg.setText((String) m_staff.opt("ORG_NAME"));
    	m_staffdep.setText((String) m_staff.opt("DEP_NAME"));
    	// The network call stays off the main thread. Message AfterReportMain_UpdateMyFriendsList is always sent afterwards,
    	// whatever the outcome.
    	new Thread() {
    		public void run() {
    			UpdateMyFriendsList();
    			handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportMain_UpdateMyFriendsList);
    		}
    	}.start();
    }

    /**
     * The activity itself is the listener, so clicks go through AfterReportMainActivity.onClick to
     * EventActivity.
     */
    @SuppressWarnings("static-access")
	private void InitListener() {
    	SetOnClickListener(R.id.afterreportmain_iv_back);
    	SetOnClickListener(R.id.afterreportmain_tv_userchoose);
    	SetOnClickListener(R.id.afterreportmain_bu_next);
    }
    
    private void InitAdapter() {
    	
    }
    
    @SuppressWarnings("unchecked")
	public void UpdateMyFriendsList() {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "getRelUser");
		// USER_ID is stored as an Integer and sent as its decimal string.
		param.put("userId", String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// A null response leaves the fields as they were, so the handler then acts on the earlier
		// values.
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				getrelresult = (String) jsonObject.opt("result");
				if (getrelresult.equals("success")) {
					CommonMethod.SystemOutLog("getrelresult", getrelresult);
					getrelpartyrel = (JSONArray) jsonObject.opt("users");
					CommonMethod.SystemOutLog("getrelpartyrel", getrelpartyrel);
				}else {
					getrelinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("getrelinfo", getrelinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
    
    @SuppressWarnings("unchecked")
	public void UpdateClinic(String userid,String staffuserid) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "clinicService");
		param.put("method", "getClinic");
		param.put("userId", userid);
		param.put("staffUserId",staffuserid);
		// Resetting first means a null response or a JSON error leaves clinicresult null with the
		// default message, and the handler then shows that message.
		clinicresult = null;
		clinicinfo = "网络连接失败，请稍后重试";
		cliniclist = null;
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				clinicresult = (String) jsonObject.opt("result");
				// On success only cliniclist is set, so it stays null if "clinics" is absent.
				if (clinicresult.equals("success")) {
					CommonMethod.SystemOutLog("clinicresult", clinicresult);
					cliniclist = (JSONArray) jsonObject.opt("clinics");
					CommonMethod.SystemOutLog("cliniclist", cliniclist);
				}else {
					// The concatenation turns any info value into text.
					clinicinfo = "" + jsonObject.opt("info");
					CommonMethod.SystemOutLog("clinicinfo", clinicinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
    
    private void SetOnClickListener(int id) {
        View view = m_context.findViewById(id);
        
        // Ids with no view, or whose view is not clickable, are skipped without any error.
        if ((view != null) && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }

}
