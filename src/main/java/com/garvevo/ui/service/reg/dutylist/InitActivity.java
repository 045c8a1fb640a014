/*
 * Holds the duty-list screen's views and data, and fills the doctor header from the static m_staff
 * as soon as it is built, so m_staff must already be set when RegDutyListActivity is created.
 * UpdateDuty calls the regService getDuty web method for one staff id and stores the outcome in
 * dutylistresult, dutylistlist or dutylistinfo. The handler then reads those fields on the UI
 * thread to show either the list or the empty layout. m_org and m_staff are also read by
 * EventActivity when routing a tapped row.
 */
package com.garvevo.ui.service.reg.dutylist;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.RegDutyListInfoAdapter;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
	public RegDutyListActivity m_context = null;// 上下文对象
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	/**
	 * Shared static state read by the constructor, by onResume and by EventActivity. Nothing in
	 * this class assigns it, so it must be set before this screen opens.
	 */
	public static JSONObject m_org = null;
	public static JSONObject m_staff = null;
	public RoundedImageView m_staffImg = null;
	public TextView m_staffName = null;
	public TextView m_staffTypeName = null;
	public TextView m_staffOrg = null;
	public TextView m_staffDep = null;
	public TextView m_staffRegNumber = null;
	public RegDutyListInfoAdapter rdliadapter = null;
	public ListView m_dutylistview = null;
	/**
	 * Written by UpdateDuty and read by handler. UpdateDuty clears the first three at the start of
	 * each call, so a failed reload does not show data from an earlier load.
	 */
	public String dutylistresult = null;
	public String dutylistinfo = null;
	public JSONArray dutylistlist = null;
	/**
	 * After a successful load it refers to the same array as dutylistlist.
	 */
	public JSONArray dutylistshowlist = null;
	public InitActivity(RegDutyListActivity _context) {
		this.m_context = _context;
		// The order matters because InitData looks up m_dutylistview, which InitListener then
		// uses.
		InitData();
		InitListener();
		InitAdapter();
	}

	/** 数据初始化 */
	private void InitData() {
		imageLoader = ImageLoader.getInstance();
		// The default staff image appears while loading, for an empty URI and on failure. Images
		// are cached in memory and on disk and decoded as RGB_565.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.common_staffimg).showImageForEmptyUri(R.drawable.common_staffimg).showImageOnFail(R.drawable.common_staffimg).considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).build();
		m_staffImg = (RoundedImageView) m_context.findViewById(R.id.regdutylist_iv_staffimg);
		m_staffName =  (TextView) m_context.findViewById(R.id.regdutylist_tv_staffiname);
		m_staffTypeName =  (TextView) m_context.findViewById(R.id.regdutylist_tv_stafflevel);
		m_staffOrg =  (TextView) m_context.findViewById(R.id.regdutylist_tv_stafforg);
		m_staffDep =  (TextView) m_context.findViewById(R.id.regdutylist_tv_staffdep);
		m_staffRegNumber =  (TextView) m_context.findViewById(R.id.regdutylist_tv_staffregnumber);
		m_dutylistview = (ListView) m_context.findViewById(R.id.regdutylist_lv_dutylistview);
		rdliadapter = new RegDutyListInfoAdapter(m_context);
		// opt returns null only when STAFF_ICON is missing. Otherwise its value is appended to a
		// fixed host prefix to form the image URL.
		if (m_staff.opt("STAFF_ICON") != null) {
			imageLoader.displayImage("http://www.medreg.example"+m_staff.opt("STAFF_ICON"),m_staffImg,options);
		}else{
			m_staffImg.setImageResource(R.drawable.common_staffimg);
		}
		// Each header text falls back to an empty string when its key is absent.
		if (m_staff.opt("STAFF_NAME") != null) {
			m_staffName.setText(""+m_staff.opt("STAFF_NAME"));
		}else{
			m_staffName.setText("");
		}
		if (m_staff.opt("STAFF_TYPE_NAME") != null) {
			m_staffTypeName.setText(""+m_staff.opt("STAFF_TYPE_NAME"));
		}else{
			m_staffTypeName.setText("");
		}
		if (m_staff.opt("ORG_NAME") != null) {
			m_staffOrg.setText(""+m_staff.opt("ORG_NAME"));
		}else{
			m_staffOrg.setText("");
		}
		if (m_staff.opt("DEP_NAME") != null) {
			m_staffDep.setText(""+m_staff.opt("DEP_NAME"));
		}else{
			m_staffDep.setText("");
		}
		// Missing, null, non-numeric or non-positive counts show 0.
		if (m_staff.optInt("REG_NUM") > 0) {
			m_staffRegNumber.setText("预约量："+m_staff.opt("REG_NUM"));
		}else{
			m_staffRegNumber.setText("预约量："+"0");
		}
	}

	/** 监听实例化 */
	private void InitListener() {
		/** 返回键监听 */
		SetOnClickListener(R.id.regdutylist_iv_back);
		SetOnClickListener(R.id.regdutylist_tv_staffhomgpage);
		/** 列表点击监听事件 */
		m_dutylistview.setOnItemClickListener(m_context);
	}

	/** 适配器实例化 */
	private void InitAdapter() {
		
	}

	/** 给按钮绑定监听 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		// A view that is missing or not clickable gets no listener. Otherwise the activity is the
		// listener, and it forwards clicks to EventActivity.onClick.
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
	/** 获取医生当前排班数据 */
	public void UpdateDuty(String staffid) {
		// Called from the worker thread started in onResume. It only stores results in fields and
		// leaves every view change to handler.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getDuty");
		param.put("hasDuty", "Y");
		param.put("staffId", staffid);
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		dutylistresult = null;
		dutylistinfo = null;
		dutylistlist = null;
		// A null response leaves all three fields null, which handler treats as a failure with no
		// toast.
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// Concatenation turns a missing result into "null", which also counts as a
				// failure.
				dutylistresult = "" + jsonObject.opt("result");
				if (dutylistresult.equals("success")) {
					CommonMethod.SystemOutLog("dutylistresult", dutylistresult);
					// optJSONArray gives null when dutyList is absent or not an array; handler
					// then shows the empty layout.
					dutylistlist = jsonObject.optJSONArray("dutyList");
					CommonMethod.SystemOutLog("dutylistlist", dutylistlist);
				} else if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
					dutylistinfo = "" + jsonObject.opt("info");
					CommonMethod.SystemOutLog("dutylistinfo", dutylistinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/** 初始化排班信息列表适配器 */
	public void InitDutyListAdapter() {
		// Sets the same adapter again on every successful load; single-choice mode lets one tapped
		// row be marked.
		m_dutylistview.setAdapter(rdliadapter);
		m_dutylistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	/** RegDutyListActivity显示刷新handler */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.RegDutyList_UpdateDuty:// 排班数据刷新
				CommonMethod.SystemOutLog("-----RegDutyList_UpdateDuty-----", null);
				// There are three outcomes: success with rows shows the list, success with no rows
				// shows the empty image, and anything else shows the empty image plus the info
				// toast when there is one.
				if (dutylistresult != null && dutylistresult.equals("success")) {
					if (dutylistlist != null && dutylistlist.length() > 0) {
						// The new JSONArray is replaced at once, so dutylistshowlist ends up
						// pointing at dutylistlist itself.
						if (dutylistshowlist != null) {
							dutylistshowlist = null;
							dutylistshowlist = new JSONArray();
						} else {
							dutylistshowlist = new JSONArray();
						}
						dutylistshowlist = dutylistlist;
						InitDutyListAdapter();
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_listviewnullimglayout, false);
						m_context.LayoutShowOrHide(R.id.regdutylist_lv_dutylistview, true);
					} else {
						m_context.LayoutShowOrHide(R.id.regdutylist_rl_listviewnullimglayout, true);
						m_context.LayoutShowOrHide(R.id.regdutylist_lv_dutylistview, false);
					}
				} else {
					if (dutylistinfo != null) {
						Toast.makeText(m_context, dutylistinfo, Toast.LENGTH_SHORT).show();
					}
					m_context.LayoutShowOrHide(R.id.regdutylist_rl_listviewnullimglayout, true);
					m_context.LayoutShowOrHide(R.id.regdutylist_lv_dutylistview, false);
				}
				// Runs on every RegDutyList_UpdateDuty outcome to close the dialog shown in onResume.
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
