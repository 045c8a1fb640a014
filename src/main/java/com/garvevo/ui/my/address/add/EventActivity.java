/*
 * Handles the add-address screen's clicks, back and menu keys, area picking and saving. Picking an
 * area fills provincestr, citystr, districtstr and areaId; the next picker opens at that selection
 * and the save request sends the id. Saving checks the fields on the main thread and then calls
 * the remote service on a worker thread, which stores the outcome in addaddressresult and
 * addaddressinfo. It then posts a message so that handler shows the outcome and closes the screen
 * on success.
 */
package com.garvevo.ui.my.address.add;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.control.CityPicker;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.utils.ValUtil;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity {
	/***变量***/
	public AddAddressActivity m_context=null; 
	/**
	 * Server id of the chosen area. It stays empty until the picker reports a selection and is
	 * sent as the areaId parameter when saving.
	 */
	public String areaId="";
	
	public String provincestr="";
	public String citystr="";
	public String districtstr="";
	/**
	 * Outcome fields written by UpdateAddAddress on the worker thread and read by handler once its
	 * message arrives.
	 */
	public String addaddressresult=null;
	public String addaddressinfo=null;
	
	/***构造***/
	public EventActivity(AddAddressActivity context){
		m_context=context;
	}
	
	/***控件点击事件***/
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.addaddress_iv_back: 
			m_context.finish();
			break;
		case R.id.addaddress_tv_area: 
			// Hides the soft keyboard first so it does not cover the picker.
			InputMethodManager imm = (InputMethodManager) m_context.getSystemService(Context.INPUT_METHOD_SERVICE);  
			if(imm.isActive()){  
	    		imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS); 
	    	}
			
			// With no area text and no stored id, the picker opens at a fixed default province,
			// city and district. Otherwise it reopens at the last selection held in provincestr,
			// citystr and districtstr.
			if(TextUtils.isEmpty(m_context.m_initactivity.area.getText().toString().trim())
					&& areaId.trim().equals("")){
				CityPicker city = new CityPicker.Builder(m_context)
			    .textSize(14)
			    .title("区域选择")
			    .titleBackgroundColor("#FFFFFF")
			    .titleTextColor("#696969")
			    .confirTextColor("#696969")
			    .cancelTextColor("#696969")
			    .province("重庆市")
			    .city("重庆市")
			    .district("渝中区")
			    .textColor(Color.parseColor("#000000"))
			    .provinceCyclic(true)
			    .cityCyclic(false)
			    .districtCyclic(false)
			    .visibleItemsCount(7)
			    .itemPadding(10)
			    .onlyShowProvinceAndCity(false)
			    .build();
				city.show();
				city.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
				@Override
				public void onSelected(String... citySelected) {
					String province = citySelected[0];
					provincestr = province;
					String city = citySelected[1];
					citystr = city;
					String district = citySelected[2];
					districtstr = district;
					String areaid = citySelected[3];
					m_context.m_initactivity.area.setText(province.trim() + "-" + city.trim() + "-" + district.trim());
					areaId=areaid;
					
				  }
				});
			}else{
				CityPicker city = new CityPicker.Builder(m_context)
			    .textSize(14)
			    .title("地址选择")
			    .titleBackgroundColor("#FFFFFF")
			    .titleTextColor("#696969")
			    .confirTextColor("#696969")
			    .cancelTextColor("#696969")
			    .province(provincestr)
			    .city(citystr)
			    .district(districtstr)
			    .textColor(Color.parseColor("#000000"))
			    .provinceCyclic(true)
			    .cityCyclic(false)
			    .districtCyclic(false)
			    .visibleItemsCount(7)
			    .itemPadding(10)
			    .onlyShowProvinceAndCity(false)
			    .build();
				city.show();
				city.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
				@Override
				public void onSelected(String... citySelected) {
					String province = citySelected[0];
					provincestr = province;
					String city = citySelected[1];
					citystr = city;
					String district = citySelected[2];
					districtstr = district;
					String areaid = citySelected[3];
					m_context.m_initactivity.area.setText(province.trim() + "-" + city.trim() + "-" + district.trim());
					areaId=areaid;
					
				  }
				});
			}
			
			break;
		case R.id.addaddress_bu_save: 
			CommonMethod.SystemOutLog("-----完成-----", null);
			AddAddress();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Checks run in order: name, mobile not empty, mobile format, area text, detail address. The
	 * first failure shows a toast and stops. The request runs on a background thread, and the
	 * result is handled on the main thread through message AddAddress_UpdateAddAddress.
	 */
	public void AddAddress(){
		final String recevingname=m_context.m_initactivity.recevingname.getText().toString().trim();
		if(TextUtils.isEmpty(recevingname)){
			Toast.makeText(m_context, "请填写收货人！", Toast.LENGTH_SHORT)
	            .show();
		}else{
			final String mobile=m_context.m_initactivity.mobile.getText().toString().trim();
			if(TextUtils.isEmpty(mobile)){
				Toast.makeText(m_context, "联系电话不能为空！", Toast.LENGTH_SHORT)
	            .show();
			}else{
				if(!ValUtil.isMobile(mobile)){
					Toast.makeText(m_context, "电话号码输入有误！", Toast.LENGTH_SHORT)
                    .show();
				}else{
					String area=m_context.m_initactivity.area.getText().toString().trim();
					if(TextUtils.isEmpty(area)){
						Toast.makeText(m_context, "请选择所在区域！", Toast.LENGTH_SHORT)
	                    .show();
					}else{
						final String address=m_context.m_initactivity.address.getText().toString().trim();
						if(TextUtils.isEmpty(address)){
							Toast.makeText(m_context, "请选择详细地址！", Toast.LENGTH_SHORT)
		                    .show();
						}else{
							// The loading dialog stays up until handler dismisses it after the
							// worker thread posts its message.
							m_context.m_dataloading.show();
							new Thread() {
								@Override
								public void run() {
									UpdateAddAddress(recevingname,mobile,address);
									// The message is posted only after UpdateAddAddress returns,
									// so handler sees the fields it set.
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddAddress_UpdateAddAddress);
								}
							}.start();
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * Runs on the worker thread and blocks on RegAction.callMethod. It sends the user id from
	 * loginUser together with name, mobile, the stored areaId and the detail address.
	 */
	public void UpdateAddAddress(String recevingname,String mobile,String address){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "productService");
		param.put("method", "addRecevingAddress");
		param.put("userId", ApplicationConfig.loginUser.get("USER_ID") + "");
		param.put("recevingName", recevingname);
		param.put("mobile", mobile);
		param.put("areaId", areaId);
		param.put("address", address);
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// When the call returns null, neither field is written, so handler acts on whatever values
		// they held before.
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				// opt returns null for a missing key, and concatenation turns that into the text
				// null, which does not equal success and so counts as failure.
				addaddressresult = jsonObject.opt("result") + "";
				if (addaddressresult.equals("success")) {
					CommonMethod.SystemOutLog("addaddressresult", addaddressresult );
				} else {
					// info is cleared first so that a message from an earlier failed attempt is
					// not shown again when this response carries none.
					addaddressinfo = null;
					// Both checks are needed because opt gives Java null for an absent key and
					// JSONObject.NULL for an explicit JSON null.
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)	{
						addaddressinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("addaddressinfo", addaddressinfo );
					}
				}
			} 
			catch (JSONException e) {
				e.printStackTrace();
				// A reply that is not valid JSON is reported as failure with a fixed message, so
				// the user still sees a toast.
				addaddressresult = null;
				addaddressinfo = "新增收货地址失败";
			}
		}
	}
	
	/***按键事件***/
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen and menu returns true. Other keys return false so default key
		// handling can run.
		switch (keyCode) {
		//返回
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;
		//菜单	
		case KeyEvent.KEYCODE_MENU:
			return true;
		}
		return false;
	}
	
    /***消息处理***/
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The Handler is created when this object is built in onCreate, so it is bound to the
			// main thread's looper and may touch views and show toasts.
			switch (msg.what) {
				case ConstDefault.HandlerMessage.AddAddress_UpdateAddAddress: 
					CommonMethod.SystemOutLog("-----AddAddress_UpdateAddAddress-----", null);
					// Success shows a toast and finishes the screen. Otherwise info is shown only
					// when present, so a failure without info returns silently to the form.
					if(addaddressresult != null && addaddressresult.equals("success")){
						Toast.makeText(m_context, "新增收货地址成功", Toast.LENGTH_SHORT)
			            .show();
						m_context.finish();
					}else{
						if(addaddressinfo != null){
							Toast.makeText(m_context, addaddressinfo, Toast.LENGTH_SHORT)
				            .show();
						}
					}
					
					// The dialog is dismissed in both outcomes, so the form is usable again after
					// a failure.
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
					break;
			}
		}
	};
}
