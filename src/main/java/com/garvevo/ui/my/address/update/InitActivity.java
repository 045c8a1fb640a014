/*
 * Sets up the edit-address form: it looks up the input views, attaches click handling for back,
 * area and save, and loads the chosen address by id from productService. The worker thread stores
 * the reply in updateaddressresult, updateaddressinfo and updateaddress. The handler then fills
 * the form and copies the area parts and area id into m_context.m_eventactivity, where the picker
 * and the save request read them. The static m_address must be set before construction, because
 * InitData reads it only once.
 */
package com.garvevo.ui.my.address.update;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the edit-address screen. It fetches the address named by m_address on a background thread
 * and fills the form when message UpdateAddress_UpdateRecevingAddress arrives.
 */
public class InitActivity {

	public UpdateAddressActivity m_context = null;
	
	/**
	 * Static, so it is shared across instances; EventActivity also reads its ADDRESS_ID when
	 * saving.
	 */
	public static JSONObject m_address = null;
	
	public TextView recevingname = null;
	public TextView mobile = null;
	public TextView area = null;
	public TextView address = null;
	
	public String updateaddressresult = null;
	public String updateaddressinfo = null;
	public JSONObject updateaddress = null;
	
	public InitActivity(UpdateAddressActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData() {
		CommonMethod.SystemOutLog("m_address", m_address);
		
		// Three fields are cast to EditText, while area stays a plain TextView that opens the
		// picker on click.
		recevingname = (EditText) m_context.findViewById(R.id.updateaddress_recevingname);
		mobile = (EditText) m_context.findViewById(R.id.updateaddress_mobile);
		address = (EditText) m_context.findViewById(R.id.updateaddress_address);
		area = (TextView) m_context.findViewById(R.id.updateaddress_area);
		if (m_address != null) {
			// opt returns null for an absent key, so no request is made when ADDRESS_ID is
			// missing.
			if (m_address.opt("ADDRESS_ID") != null) {
				new Thread(){
					public void run() {
						UpdateRecevingAddress("" + m_address.opt("ADDRESS_ID"));
			        	// Posted after the call whatever its outcome, so the handler always runs
			        	// and dismisses the loading dialog if it is showing.
			        	handler.sendEmptyMessage(ConstDefault.HandlerMessage.UpdateAddress_UpdateRecevingAddress);
					}
				}.start();
			}
		}
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.updateaddress_back);
		SetOnClickListener(R.id.updateaddress_area);
		SetOnClickListener(R.id.updateaddress_save);
	}
	
	private void InitAdapter() {
	}
	
	 //使用Handler更新用户界面UI
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                    switch (msg.what) {
                    case ConstDefault.HandlerMessage.UpdateAddress_UpdateRecevingAddress:
                    	if (updateaddressresult != null && updateaddressresult.equals("success")) {   
                    		if (updateaddress != null) {
	        					// InitAddressInfo writes into m_context.m_eventactivity, so that
	        					// helper must exist before UpdateAddress_UpdateRecevingAddress is handled.
	        					InitAddressInfo();
                    		}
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
	
	/**
	 * Runs on the worker thread. A null reply or unparsable text leaves all three result fields
	 * unchanged, so on a first load the handler sees a null result and shows nothing.
	 */
	public void UpdateRecevingAddress(String addressId) {
		Map<String, Object> m_param = new HashMap<String, Object>();
		m_param.put("service","productService");
		m_param.put("method", "getRecevingAddressByAddressID");
		m_param.put("addressId", addressId);
		String resultMap = RegAction.callMethod( m_param );
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) { 
			try {
				JSONObject resultJson=new JSONObject(resultMap);
				updateaddressresult = "" + resultJson.opt("result");
				if (updateaddressresult.equals("success")) {
					CommonMethod.SystemOutLog("updateaddressresult", updateaddressresult);
					
					// optJSONObject returns null for a missing or non-object value, and the handler
					// checks for it.
					updateaddress = resultJson.optJSONObject("resultMap");
					CommonMethod.SystemOutLog("updateaddress", updateaddress);
				} else {
					if (resultJson.opt("info") != null && resultJson.opt("info") != JSONObject.NULL) {
						updateaddressinfo = "" + resultJson.opt("info");
						CommonMethod.SystemOutLog("updateaddressinfo", updateaddressinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Each form field is set only when its key is present; an absent key keeps the view's current
	 * text.
	 */
	private void InitAddressInfo() {
		if (updateaddress.opt("RECEVING_NAME") != null) {
			recevingname.setText("" + updateaddress.opt("RECEVING_NAME"));
		}
		if (updateaddress.opt("MOBILE") != null) {
			mobile.setText("" + updateaddress.opt("MOBILE"));
		}
		if (updateaddress.opt("CONTACT_ADDRESS") != null) {
			area.setText("" + updateaddress.opt("CONTACT_ADDRESS"));
			
			String areastr = "" + updateaddress.opt("CONTACT_ADDRESS");
			// expected form: province-city-district
			if (areastr.indexOf("-") >= 0 && areastr.indexOf("-") < areastr.lastIndexOf("-")) {
				m_context.m_eventactivity.provincestr = areastr.substring(0, areastr.indexOf("-"));
				CommonMethod.SystemOutLog("provincestr", m_context.m_eventactivity.provincestr);
				m_context.m_eventactivity.citystr = areastr.substring(areastr.indexOf("-") + 1, areastr.lastIndexOf("-"));
				CommonMethod.SystemOutLog("citystr", m_context.m_eventactivity.citystr);
				m_context.m_eventactivity.districtstr = areastr.substring(areastr.lastIndexOf("-") + 1, areastr.length());
				CommonMethod.SystemOutLog("districtstr", m_context.m_eventactivity.districtstr);
			} else {
				// With the area text already filled, EventActivity passes these empty names to the
				// picker instead of its defaults.
				m_context.m_eventactivity.provincestr = "";
				m_context.m_eventactivity.citystr = "";
				m_context.m_eventactivity.districtstr = "";
			}
		} else {
			m_context.m_eventactivity.provincestr = "";
			m_context.m_eventactivity.citystr = "";
			m_context.m_eventactivity.districtstr = "";
		}
		// JSON null is excluded too, so areaId becomes empty rather than the text null.
		if (updateaddress.opt("AREA_ID") != null && updateaddress.opt("AREA_ID") != JSONObject.NULL) {
			m_context.m_eventactivity.areaId = "" + updateaddress.opt("AREA_ID");
		} else {
			m_context.m_eventactivity.areaId = "";
		}
		if (updateaddress.opt("ADDRESS") != null) {
			address.setText("" + updateaddress.opt("ADDRESS"));
		}
	}

	private void SetOnClickListener(int id) {
		View view = (View) m_context.findViewById(id);
		if (null != view && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
