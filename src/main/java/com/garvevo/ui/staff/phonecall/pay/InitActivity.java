/*
 * Fills the phone-call payment screen from the static staff JSON and loads the staff member's
 * weekly call periods. The constructor runs InitData, which binds views and shows avatar, name,
 * unit price and the total for the starting 5 minutes. It then starts a worker thread that calls
 * the consultService getCallPeriod method and stores result, info and callPeriodList in fields
 * before posting a message. handler then shows or hides the period section and builds the per-day
 * texts on the main thread. m_staff must be set before the screen is created, since InitData reads
 * it without a null check, and EventActivity reads times and the views bound here.
 */
package com.garvevo.ui.staff.phonecall.pay;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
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
 * 初始化
 */
public class InitActivity {
	
	/**
	 * Context对象
	 */
	public PhoneCallPayActivity m_context = null;
	
	/**
	 * 员工信息
	 */
	public static JSONObject m_staff = null;
	
	/**
	 * 员工图像
	 */
	public ImageView m_staffimg = null;
	
	/**
	 * 员工姓名
	 */
	public TextView m_staffname = null;
	
	/**
	 * 员工单价
	 */
	public TextView m_price = null;
	
	/**
	 * 通话分钟数
	 */
	public TextView m_number = null;
	
	/**
	 * 总价
	 */
	public TextView m_totalprice = null;
	
	/**
	 * 分钟数
	 */
	public int times = 5;
	
	/**
	 * One TextView per weekday, filled by SetCallPeriod with that day's joined periods.
	 */
	public TextView monday = null;
	public TextView tuesday = null;
	public TextView wednesday = null;
	public TextView thursday = null;
	public TextView friday = null;
	public TextView saturday = null;
	public TextView sunday = null;
	/**
	 * 时间段内容
	 */
	public ArrayList<Map<String, Object>> calltime = null;
	
	/**
	 * Start empty; SetCallPeriod appends "begin~end" plus four spaces per period, and a string
	 * that is blank after trimming hides that day's row.
	 */
	public String mondaystr = "";
	public String tuesdaystr = "";
	public String wednesdaystr = "";
	public String thursdaystr = "";
	public String fridaystr = "";
	public String saturdaystr = "";
	public String sundaystr = "";
	
	/**
	 * Written on the worker thread before the message is posted and read in handler after it
	 * arrives, so handler sees the finished values.
	 */
	public String result = null;
	public String info = null;
	public JSONArray callPeriodList = null;
	
	/**
	 * 去支付按钮
	 */
	public RelativeLayout m_gopay = null;
	
	/**
	 * 初始化加载头像server
	 */
	public ImageLoader imageLoader = null;
	
	/**
	 * 初始化加载option
	 */
	public DisplayImageOptions options = null;
	
	/**
	 * 返回结果
	 */
	public String updateaccountresult = null;
	
	/**
	 * 提示信息
	 */
	public String updateaccountinfo = null;
	
	/**
	 * JSONObject
	 */
	public JSONObject updateaccount = null;
	
	/**
	 * 回调处理
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Created with the no-argument Handler while the activity's onCreate runs, so messages
			// are handled on the main thread, where views may be touched.
			switch (msg.what) {
			case ConstDefault.HandlerMessage.PhoneCallPay_UpdateCallPeriod:
				CommonMethod.SystemOutLog("-----PhoneCallDetailRecord_UpdateCallPeriod-----", null);
				// result stays null when the service returned nothing or the JSON did not parse;
				// that case takes the else branch like a non-success reply.
				if(result!=null&&result.equals("success")){
					// A missing or empty list hides the period section together with its bottom
					// line and the Sunday bottom area.
					if(callPeriodList!=null&&callPeriodList.length()>0){
						m_context.LayoutShowOrHide(R.id.phonecallpay_rl_callperiod, true);
						m_context.LayoutShowOrHide(R.id.phonecallpay_v_callperiodbottomline, true);
						m_context.LayoutShowOrHide(R.id.phonecallpay_v_sundaybottomarea, true);
						SetCallPeriod();
					}else{
						m_context.LayoutShowOrHide(R.id.phonecallpay_rl_callperiod, false);
						m_context.LayoutShowOrHide(R.id.phonecallpay_v_callperiodbottomline, false);
						m_context.LayoutShowOrHide(R.id.phonecallpay_v_sundaybottomarea, false);
					}
				}else{
					Toast.makeText(m_context, info, Toast.LENGTH_SHORT).show();
				}
				// Reached in every outcome, so the loading dialog is closed after success, empty
				// list or failure.
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 构造方法
	 * @param context Context对象
	 */
	public InitActivity(PhoneCallPayActivity context) {
		// InitData must run first: it binds the views and starts the period request; InitListener
		// then wires the click views.
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * 初始化数据
	 */
	private void InitData(){
		// Created before the worker thread starts, so SetCallPeriod can append to it when the
		// reply arrives.
		calltime = new ArrayList<Map<String,Object>>();
		m_staffimg = (ImageView)m_context.findViewById(R.id.phonecallpay_iv_staffimg);
		m_staffname = (TextView)m_context.findViewById(R.id.phonecallpay_tv_staffname);
		m_price = (TextView)m_context.findViewById(R.id.phonecallpay_tv_price);
		m_number = (TextView)m_context.findViewById(R.id.phonecallpay_tv_number);
		m_totalprice = (TextView)m_context.findViewById(R.id.phonecallpay_tv_totalprice);
		m_gopay = (RelativeLayout)m_context.findViewById(R.id.phonecallpay_rl_gopaylayout);
		monday = (TextView)m_context.findViewById(R.id.phonecallpay_tv_monday);
		tuesday = (TextView)m_context.findViewById(R.id.phonecallpay_tv_tuesday);
		wednesday = (TextView)m_context.findViewById(R.id.phonecallpay_tv_wednesday);
		thursday = (TextView)m_context.findViewById(R.id.phonecallpay_tv_thursday);
		friday = (TextView)m_context.findViewById(R.id.phonecallpay_tv_friday);
		saturday = (TextView)m_context.findViewById(R.id.phonecallpay_tv_saturday);
		sunday = (TextView)m_context.findViewById(R.id.phonecallpay_tv_sunday);
		//设置图片加载实例
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.common_staffimg) // 设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.common_staffimg) // 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.common_staffimg) // 设置图片加载或解码过程中发生错误显示的图片	
		.considerExifParams(true) // 设置是否考虑图片的EXIF参数
		.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
		.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
		.imageScaleType(ImageScaleType.NONE) // 设置图片的缩放方式
		.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
		.delayBeforeLoading(100)// 下载前的延迟时间
		.build();
		// A missing or JSON null STAFF_ICON uses the default image. A present value is a
		// path appended to the host, with width=100 requested.
		if(!m_staff.isNull("STAFF_ICON")){
			String urlImage = "http://www.healthapp.example"+(String)m_staff.opt("STAFF_ICON")+"?width=100";
			imageLoader.displayImage(urlImage, m_staffimg, options);
		}else{
			m_staffimg.setImageResource(R.drawable.common_staffimg);
		}
		m_staffname.setText((String)m_staff.opt("STAFF_NAME"));
		// Example: RATES_PRICE_1 of 2.5 shows "2.50元/分钟" and, for the starting 5 minutes, a total
		// of "12.50元".
		String temp = m_staff.opt("RATES_PRICE_1")+"";
		m_price.setText(String.format("%.2f", Double.parseDouble(temp))+"元/分钟");
		m_number.setText(String.valueOf(times));
		m_totalprice.setText(String.format("%.2f", Double.parseDouble(temp)*times)+"元");
		// The network call runs off the main thread; the empty message is sent only after
		// UpdatePhoneCallPeriodList returns, whether or not it stored data.
		new Thread(){
			@Override
			public void run(){
				UpdatePhoneCallPeriodList();
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallPay_UpdateCallPeriod);
			}
		}.start();
	}
	
	/**
	 * 初始化监听
	 */
	private void InitListener(){
		// The activity is registered as listener and forwards to EventActivity.onClick, so each id
		// here needs a matching case there.
		SetOnClickListener(R.id.phonecallpay_iv_back);
		SetOnClickListener(R.id.phonecallpay_iv_reduce);
		SetOnClickListener(R.id.phonecallpay_iv_add);
		SetOnClickListener(R.id.phonecallpay_rl_gopaylayout);
		SetOnClickListener(R.id.phonecallpay_tv_protocolcontent);
	}
	
	/**
	 * 初始化Adapter
	 */
	private void InitAdapter(){
		
	}
	
	/**
	 * 使View控件能够有OnClick监听事件
	 * @param res_id res_id
	 */
	private void SetOnClickListener(int res_id){
		View view = m_context.findViewById(res_id);
		// Views missing from the layout or not marked clickable get no listener, so taps on them
		// are ignored.
		if(view!=null&&view.isClickable()){
			view.setOnClickListener(m_context);
		}
	}
	
	/**
	 * 查询咨询医生通信设置
	 */
	private void UpdatePhoneCallPeriodList(){
		// The request names the service and method; staffId is STAFF_ID as text and status is
		// fixed at "C".
		Map<String,Object> paras = new HashMap<String,Object>();
		paras.put("service", "consultService");
		paras.put("method", "getCallPeriod");
		paras.put("staffId", m_staff.opt("STAFF_ID")+"");
		paras.put("status", "C");
		String resultMap = RegAction.callMethod(paras);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// A null reply leaves result, info and callPeriodList as they were, which handler treats
		// as failure.
		if (resultMap != null) {
			JSONObject object = null;
			try {
				object = new JSONObject(resultMap);
				result = (String) object.opt("result");
				if(result.equals("success")){
					CommonMethod.SystemOutLog("result", result);
					// optJSONArray gives null when the key is missing or not an array, and handler
					// then hides the period section.
					callPeriodList = object.optJSONArray("callPeriodList");
					CommonMethod.SystemOutLog("callPeriodList", callPeriodList);
				}else{
					info = (String) object.opt("info");
					CommonMethod.SystemOutLog("info", info);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 设置显示医生通话时间段
	 */
	private void SetCallPeriod(){
		// WEEKLY is compared as text, so 1 and "1" both match; 0 is Sunday, 1 to 6 are Monday to
		// Saturday, and other values are skipped. Example: WEEKLY 1, BEGIN_TIME 08:00, END_TIME
		// 12:00 adds "08:00~12:00    " to mondaystr and {period "1", begintime "08:00", endtime
		// "12:00"} to calltime.
		for(int i=0;i<callPeriodList.length();i++){
			JSONObject object = (JSONObject)callPeriodList.opt(i);
			if((""+object.opt("WEEKLY")).equals("0")){
				sundaystr = sundaystr + object.opt("BEGIN_TIME") + "~" + object.opt("END_TIME") + "    ";
				Map<String,Object> paras = new HashMap<String,Object>();
				paras.put("period", "0");
				paras.put("begintime", object.opt("BEGIN_TIME")+"");
				paras.put("endtime", object.opt("END_TIME")+"");
				calltime.add(paras);
			}else if((""+object.opt("WEEKLY")).equals("1")){
				mondaystr = mondaystr + object.opt("BEGIN_TIME") + "~" + object.opt("END_TIME") + "    ";
				Map<String,Object> paras = new HashMap<String,Object>();
				paras.put("period", "1");
				paras.put("begintime", object.opt("BEGIN_TIME")+"");
				paras.put("endtime", object.opt("END_TIME")+"");
				calltime.add(paras);
			}else if((""+object.opt("WEEKLY")).equals("2")){
				tuesdaystr = tuesdaystr + object.opt("BEGIN_TIME") + "~" + object.opt("END_TIME") + "    ";
				Map<String,Object> paras = new HashMap<String,Object>();
				paras.put("period", "2");
				paras.put("begintime", object.opt("BEGIN_TIME")+"");
				paras.put("endtime", object.opt("END_TIME")+"");
				calltime.add(paras);
			}else if((""+object.opt("WEEKLY")).equals("3")){
				wednesdaystr = wednesdaystr + object.opt("BEGIN_TIME") + "~" + object.opt("END_TIME") + "    ";
				Map<String,Object> paras = new HashMap<String,Object>();
				paras.put("period", "3");
				paras.put("begintime", object.opt("BEGIN_TIME")+"");
				paras.put("endtime", object.opt("END_TIME")+"");
				calltime.add(paras);
			}else if((""+object.opt("WEEKLY")).equals("4")){
				thursdaystr = thursdaystr + object.opt("BEGIN_TIME") + "~" + object.opt("END_TIME") + "    ";
				Map<String,Object> paras = new HashMap<String,Object>();
				paras.put("period", "4");
				paras.put("begintime", object.opt("BEGIN_TIME")+"");
				paras.put("endtime", object.opt("END_TIME")+"");
				calltime.add(paras);
			}else if((""+object.opt("WEEKLY")).equals("5")){
				fridaystr = fridaystr + object.opt("BEGIN_TIME") + "~" + object.opt("END_TIME") + "    ";
				Map<String,Object> paras = new HashMap<String,Object>();
				paras.put("period", "5");
				paras.put("begintime", object.opt("BEGIN_TIME")+"");
				paras.put("endtime", object.opt("END_TIME")+"");
				calltime.add(paras);
			}else if((""+object.opt("WEEKLY")).equals("6")){
				saturdaystr = saturdaystr + object.opt("BEGIN_TIME") + "~" + object.opt("END_TIME") + "    ";
				Map<String,Object> paras = new HashMap<String,Object>();
				paras.put("period", "6");
				paras.put("begintime", object.opt("BEGIN_TIME")+"");
				paras.put("endtime", object.opt("END_TIME")+"");
				calltime.add(paras);
			}
		}
		// Each day's text is set even when empty, then the checks below hide empty days.
		monday.setText(mondaystr);
		tuesday.setText(tuesdaystr);
		wednesday.setText(wednesdaystr);
		thursday.setText(thursdaystr);
		friday.setText(fridaystr);
		saturday.setText(saturdaystr);
		sunday.setText(sundaystr);
		// trim removes the four-space separators, so a day counts as empty only when no period
		// matched it.
		if(mondaystr.trim().equals("")){
			m_context.LayoutShowOrHide(R.id.phonecallpay_rl_mondaylayout, false);
			m_context.LayoutShowOrHide(R.id.phonecallpay_v_mondaybottomline, false);
		}else{
			m_context.LayoutShowOrHide(R.id.phonecallpay_rl_mondaylayout, true);
			m_context.LayoutShowOrHide(R.id.phonecallpay_v_mondaybottomline, true);
		}
		if(tuesdaystr.trim().equals("")){
			m_context.LayoutShowOrHide(R.id.phonecallpay_rl_tuesdaylayout, false);
			m_context.LayoutShowOrHide(R.id.phonecallpay_v_tuesdaybottomline, false);
		}else{
			m_context.LayoutShowOrHide(R.id.phonecallpay_rl_tuesdaylayout, true);
			m_context.LayoutShowOrHide(R.id.phonecallpay_v_tuesdaybottomline, true);
		}
		if(wednesdaystr.trim().equals("")){
			m_context.LayoutShowOrHide(R.id.phonecallpay_rl_wednesdaylayout, false);
			m_context.LayoutShowOrHide(R.id.phonecallpay_v_wednesdaybottomline, false);
		}else{
			m_context.LayoutShowOrHide(R.id.phonecallpay_rl_wednesdaylayout, true);
			m_context.LayoutShowOrHide(R.id.phonecallpay_v_wednesdaybottomline, true);
		}
		if(thursdaystr.trim().equals("")){
			m_context.LayoutShowOrHide(R.id.phonecallpay_rl_thursdaylayout, false);
			m_context.LayoutShowOrHide(R.id.phonecallpay_v_thursdaybottomline, false);
		}else{
			m_context.LayoutShowOrHide(R.id.phonecallpay_rl_thursdaylayout, true);
			m_context.LayoutShowOrHide(R.id.phonecallpay_v_thursdaybottomline, true);
		}
		if(fridaystr.trim().equals("")){
			m_context.LayoutShowOrHide(R.id.phonecallpay_rl_fridaylayout, false);
			m_context.LayoutShowOrHide(R.id.phonecallpay_v_fridaybottomline, false);
		}else{
			m_context.LayoutShowOrHide(R.id.phonecallpay_rl_fridaylayout, true);
			m_context.LayoutShowOrHide(R.id.phonecallpay_v_fridaybottomline, true);
		}
		if(saturdaystr.trim().equals("")){
			m_context.LayoutShowOrHide(R.id.phonecallpay_rl_saturdaylayout, false);
			m_context.LayoutShowOrHide(R.id.phonecallpay_v_saturdaybottomline, false);
		}else{
			m_context.LayoutShowOrHide(R.id.phonecallpay_rl_saturdaylayout, true);
			m_context.LayoutShowOrHide(R.id.phonecallpay_v_saturdaybottomline, true);
		}
		// Sunday's row is handled like the other days, while its bottom area was already shown by
		// handler.
		if(sundaystr.trim().equals("")){
			m_context.LayoutShowOrHide(R.id.phonecallpay_rl_sundaylayout, false);
			m_context.LayoutShowOrHide(R.id.phonecallpay_v_sundaybottomline, false);
		}else{
			m_context.LayoutShowOrHide(R.id.phonecallpay_rl_sundaylayout, true);
			m_context.LayoutShowOrHide(R.id.phonecallpay_v_sundaybottomline, true);
		}
	}
}
