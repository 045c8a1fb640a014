/*
 * Handles the edit-address screen's clicks and keys: back closes it, the area field opens a city
 * picker, and save validates the form and submits the change. The picker fills the area text and
 * the provincestr, citystr, districtstr and areaId fields, which the update package's InitActivity
 * may already have filled from the stored address. Saving runs UpdateUpdateAddress on a worker
 * thread, which stores the reply in updateaddressresult and updateaddressinfo. It then posts a
 * message that handler turns into a toast, a finish on success, and the loading dialog's
 * dismissal.
 */
package com.garvevo.ui.my.address.update;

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

	public UpdateAddressActivity m_context = null;

	/**
	 * Area id sent with the update; it stays empty until the picker or the loaded address sets it.
	 */
	public String areaId = "";
	/**
	 * With the next two fields, these are the province, city and district that the picker opens on
	 * once an area is known.
	 */
	public String provincestr = "";
	public String citystr = "";
	public String districtstr = "";
	
	public String updateaddressresult = null;
	public String updateaddressinfo = null;
	
	public EventActivity(UpdateAddressActivity context) {
		m_context = context;
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.updateaddress_back:
			m_context.finish();
			break;
		case R.id.updateaddress_area:
			InputMethodManager imm = (InputMethodManager)m_context.getSystemService(Context.INPUT_METHOD_SERVICE);     
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			
			// With no area text and a blank area id, the picker opens at fixed default names.
			// Otherwise it opens at the stored province, city and district, even when these are
			// empty.
			if (TextUtils.isEmpty(m_context.m_initactivity.area.getText().toString().trim()) && areaId.trim().equals("")) {
				final CityPicker cityPicker = new CityPicker.Builder(m_context)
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
				cityPicker.show();
				cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
					@Override
					public void onSelected(String... citySelected) {
						// The locals shadow the fields of the same names, hence the
						// EventActivity.this assignments. Indexes 0 to 3 carry province, city,
						// district and area id.
						String provincestr = citySelected[0];
						EventActivity.this.provincestr = provincestr;
						String citystr = citySelected[1];
						EventActivity.this.citystr = citystr;
						String districtstr = citySelected[2];
						EventActivity.this.districtstr = districtstr;
						String areaId = citySelected[3];
					
						// Builds the dashed area text; for example, parts A, B and C give A-B-C,
						// the same form InitAddressInfo splits when an address loads.
						m_context.m_initactivity.area.setText(provincestr.trim()+"-"+citystr.trim()+"-"+districtstr.trim());
						EventActivity.this.areaId = areaId;
					}
				});
			} else {
				final CityPicker cityPicker = new CityPicker.Builder(m_context)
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
				cityPicker.show();
				cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
					@Override
					public void onSelected(String... citySelected) {
						// Same handling as the default-picker branch, so both listeners must
						// change together.
						String provincestr = citySelected[0];
						EventActivity.this.provincestr = provincestr;
						String citystr = citySelected[1];
						EventActivity.this.citystr = citystr;
						String districtstr = citySelected[2];
						EventActivity.this.districtstr = districtstr;
						String areaId = citySelected[3];
					
						m_context.m_initactivity.area.setText(provincestr.trim()+"-"+citystr.trim()+"-"+districtstr.trim());
						EventActivity.this.areaId = areaId;
					}
				});
			}
			break;
		case R.id.updateaddress_save:
			CommonMethod.SystemOutLog("-----完成-----", null);
			UpdateAddress();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Checks run in this order: name, phone presence, phone format, area, detail address. The
	 * first failure shows its toast and returns before any dialog or thread starts. The area text
	 * is only checked for presence; the request carries areaId instead.
	 */
	public void UpdateAddress() {
		final String recevingname = m_context.m_initactivity.recevingname.getText().toString().trim();
		if (TextUtils.isEmpty(recevingname)) {
			Toast.makeText(m_context, "请填写收货人！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		final String mobile = m_context.m_initactivity.mobile.getText().toString().trim();
		if (TextUtils.isEmpty(mobile)) {
			Toast.makeText(m_context, "联系电话不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!ValUtil.isMobile(mobile)) {
			Toast.makeText(m_context, "电话号码输入有误！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		final String area = m_context.m_initactivity.area.getText().toString().trim();
		if (TextUtils.isEmpty(area)) {
			Toast.makeText(m_context, "请选择所在区域！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		final String address = m_context.m_initactivity.address.getText().toString().trim();
		if (TextUtils.isEmpty(address)) {
			Toast.makeText(m_context, "请选择详细地址！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The dialog is dismissed in handler once the worker thread posts
		// UpdateAddress_UpdateAddress.
		m_context.m_dataloading.show();
		new Thread(){
			public void run() {
				UpdateUpdateAddress(recevingname, mobile, address);
	        	// Posted even when the call returned null, so the handler still runs and dismisses
	        	// the dialog.
	        	handler.sendEmptyMessage(ConstDefault.HandlerMessage.UpdateAddress_UpdateAddress);
			}
		}.start();
	}
	
	/**
	 * Runs on the worker thread. The address id comes from the static m_address of the update
	 * package's InitActivity, so that field must still hold the edited address.
	 */
	public void UpdateUpdateAddress(String recevingname, String mobile, String address) {
		Map<String, Object> m_param = new HashMap<String, Object>();
		m_param.put("service","productService");
		m_param.put("method", "updateRecevingAddressByID");
		m_param.put("userId", "" + ApplicationConfig.loginUser.get("USER_ID"));
		m_param.put("recevingName", recevingname);
		m_param.put("mobile", mobile);
		m_param.put("areaId", areaId);
		m_param.put("address", address);
		m_param.put("addressId", "" + InitActivity.m_address.opt("ADDRESS_ID"));
		String resultMap = RegAction.callMethod( m_param );
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) { 
			try {
				JSONObject resultJson=new JSONObject(resultMap);
				updateaddressresult = "" + resultJson.opt("result");
				if (updateaddressresult.equals("success")) {
					CommonMethod.SystemOutLog("updateaddressresult", updateaddressresult);
				} else {
					// Cleared so that a failure reply without info shows no message left over from
					// an earlier attempt.
					updateaddressinfo = null;
					if (resultJson.opt("info") != null && resultJson.opt("info") != JSONObject.NULL) {
						updateaddressinfo = "" + resultJson.opt("info");
						CommonMethod.SystemOutLog("updateaddressinfo", updateaddressinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Unparsable text sets a fixed failure message so that the handler still shows a
				// toast.
				updateaddressresult = null;
				updateaddressinfo = "修改收货地址失败";
			}
		}
	}
	
	 //使用Handler更新用户界面UI
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                    switch (msg.what) {
                    case ConstDefault.HandlerMessage.UpdateAddress_UpdateAddress:
                    	CommonMethod.SystemOutLog("-----UpdateAddress_UpdateAddress-----", null);
                    	
                    	// Success closes the screen. On failure a toast appears only if there is an info
                    	// message (the server's, or the one set for an unreadable reply).
                    	if (updateaddressresult != null && updateaddressresult.equals("success")) {    
        					Toast.makeText(m_context, "修改收货地址成功", Toast.LENGTH_SHORT).show();
                    		m_context.finish();
                    	} else {
                    		if (updateaddressinfo != null) {
            					Toast.makeText(m_context, updateaddressinfo, Toast.LENGTH_SHORT).show();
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
	
	//back closes this screen; back and menu are consumed, other keys go to default handling
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				return true;
			case KeyEvent.KEYCODE_MENU:
				return true;
		}
		return false;
	}
}
