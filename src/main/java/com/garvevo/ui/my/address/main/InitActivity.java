/*
 * Drives the paged address list: it finds the list view, wires click and scroll handlers, and
 * fetches ten-row pages from productService on worker threads. Each page's rows are appended to
 * addressshowlist on the UI thread through handler. Data flows from UpdateAddressList, which
 * stores the reply in addressresult, addressList and total, to the handler case named in the
 * message. That case copies the rows, refreshes the adapter and moves startp to the new row count.
 * The canflash flag and the loading dialog bracket each fetch: both are set before the thread
 * starts and cleared in the handler.
 */
package com.garvevo.ui.my.address.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.AddressAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {

	public AddressMainActivity m_context = null;
	/**
	 * Server-side address count, taken from resultCount of the latest reply; compared with startp
	 * to decide whether more pages remain.
	 */
	public int total = 0;
	/**
	 * Number of rows already shown, which is also the MIN_ROWS offset of the next page; it is
	 * reset to addressshowlist.length() after every append.
	 */
	public int startp = 0;
	public int endp = 0;
	public float scrollY = 0;
	public int topvisiableitempos = 0;
	/**
	 * Accumulates every loaded row across pages; all three handler cases append here.
	 */
	public JSONArray addressshowlist = null;
	/**
	 * False while a page fetch is in flight, so repeated scroll stops at the bottom do not start a
	 * second thread; every handler case sets it back to true.
	 */
	public boolean canflash = true;
	public TextView m_type = null;
	
	public AddressAdapter addadapter = null;
	public ListView m_addresslistview = null;

	public String addressresult = null;
	public String addressinfo = null;
	/**
	 * Holds only the rows of the most recent reply, which the handler copies into addressshowlist.
	 */
	public JSONArray addressList = null;
	public String addresscount = null;
	
	/**
	 * Order matters: InitListener uses the list view that InitData looks up.
	 */
	public InitActivity(AddressMainActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData() {
		addressshowlist = new JSONArray();
		m_addresslistview = (ListView) m_context.findViewById(R.id.addressmain_lv_listview);
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.addressmain_iv_back);
		SetOnClickListener(R.id.addressmain_bu_newaddress);
		SetOnClickListener(R.id.addressmain_rl_deletepopwindowbglayout);
		SetOnClickListener(R.id.addressmain_tv_popwindowok);
		SetOnClickListener(R.id.addressmain_tv_popwindowcancel);
		
		m_addresslistview.setOnItemClickListener(m_context);
		m_addresslistview.setOnScrollListener(new AbsListView.OnScrollListener() {
			//scrollState is the state of the scroll
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Only a stop with the last row visible triggers paging. Example with total 23:
				// startp 23 shows the all-loaded toast, startp 20 (20+10 > 23) fetches the short
				// final page, and startp 10 (20 is not > 23) fetches a full page of ten.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
					if (startp >= total) {
						Toast.makeText(m_context, "已经加载了所有地址...", Toast.LENGTH_SHORT).show();
					} else if (startp + 10 > total){
						if (canflash) {
							canflash = false;
							
							m_context.m_dataloading.show();
							new Thread(){
								public void run() {
									// Cleared first so that a null reply or unparsable text leaves
									// it null, and the handler then skips appending the previous
									// page's rows again.
									addressresult = null;
									UpdateAddressList(startp);
				                	// Posted from the worker thread so the list and dialog are
				                	// touched only on the thread that created handler.
				                	handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddressMain_ADDLeftItem);
								}
							}.start();
						}
					} else {
						if (canflash) {
							canflash = false;
							
							m_context.m_dataloading.show();
							new Thread(){
								public void run() {
									addressresult = null;
									UpdateAddressList(startp);
				                	handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddressMain_ADDAntherTen);
								}
							}.start();
						}
					}
				}
			}
			
			//remember the first visible item
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				topvisiableitempos = firstVisibleItem;
			}
		});
		
	}
	
	private void InitAdapter() {
	}
	
	 //使用Handler更新用户界面UI
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
            // AddressMain_UpdateAddressList handles the first page and creates the adapter on the first non-empty result.
            // AddressMain_ADDLeftItem is the final short page and AddressMain_ADDAntherTen a full page; both only append and refresh.
            public void handleMessage(Message msg) {
                    switch (msg.what) {
                    case ConstDefault.HandlerMessage.AddressMain_UpdateAddressList:
                    	CommonMethod.SystemOutLog("-----AddressMain_UpdateAddressList-----", null);
                    	
                    	// Rows are appended before the adapter check so a newly built adapter
                    	// starts with this page; both InitAddressListViewAdapter and the else
                    	// branch move startp to the new length.
                    	if (addressresult != null && addressresult.equals("success")) {   
                    		for (int i = 0; i < addressList.length(); i++) {
        	        			addressshowlist.put((JSONObject)addressList.opt(i));
        	        		}
                    		if (addressshowlist.length() > 0) {
                    			if (addadapter == null) {
		        					addadapter = new AddressAdapter(m_context, m_context);					        					
		        					InitAddressListViewAdapter();
                    			} else {
                    				addadapter.notifyDataSetChanged();
                    				startp = addressshowlist.length();
                    			 	CommonMethod.SystemOutLog("startp", startp);
                    			}
		        				m_context.LayoutShowOrHide(R.id.addressmain_lv_listview, true);
		        				m_context.LayoutShowOrHide(R.id.addressmain_rl_listviewimglayout, false);
                    		} else {
                    			m_context.LayoutShowOrHide(R.id.addressmain_lv_listview, false);
		        				m_context.LayoutShowOrHide(R.id.addressmain_rl_listviewimglayout, true);
                    		}
                    		canflash = true;
                    	} else {
                    		m_context.LayoutShowOrHide(R.id.addressmain_lv_listview, false);
    	    				m_context.LayoutShowOrHide(R.id.addressmain_rl_listviewimglayout, true);
            				canflash = true;
                    	}
                    	
    					if (m_context.m_dataloading.isShowing()) {
    						m_context.m_dataloading.dismiss();
    					}
                    	
                        break;
                    case ConstDefault.HandlerMessage.AddressMain_ADDLeftItem:
                    	// total-startp is computed before InitAddressListViewAddAdapter moves
                    	// startp, so it counts the rows this final page adds; for total 23 and
                    	// startp 20 it reports 3.
                    	Toast.makeText(m_context,"新加载"+(total-startp)+"个地址信息,已经是全部地址了...",Toast.LENGTH_SHORT).show();
                    	if (addressresult != null && addressresult.equals("success")) {
                    	for (int i = 0; i < addressList.length(); i++) {
    	        			addressshowlist.put((JSONObject)addressList.opt(i));
    	        		}
                    	}
        				// This runs even when the reply failed; no rows are added then, so startp
        				// stays the same and the next scroll retries the same offset. It needs
        				// addadapter to have been created by the first-page case.
        				InitAddressListViewAddAdapter();					     		
        				canflash = true;
        				if (m_context.m_dataloading.isShowing()) {
    						m_context.m_dataloading.dismiss();
    					}
                    	
                        break;
                    case ConstDefault.HandlerMessage.AddressMain_ADDAntherTen:
                    	Toast.makeText(m_context,"新加载10个地址信息...",Toast.LENGTH_SHORT).show();
        	        	if (addressresult != null && addressresult.equals("success")) {
        	        	for (int i = 0; i < addressList.length(); i++) {
        	        			addressshowlist.put((JSONObject)addressList.opt(i));
        	        	}
        	        	}
        				InitAddressListViewAddAdapter();					     		
        				canflash = true;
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
	 * Runs on a worker thread and requests the page for the logged-in user. A success reply
	 * replaces addressList and total; a non-success reply records info only when it is present and
	 * not JSON null. A null reply or unparsable text changes no field.
	 */
	public void UpdateAddressList(int pos) {
		Map<String, Object> m_param = new HashMap<String, Object>();
		m_param.put("service","productService");
		m_param.put("method", "getRecevingAddressByUserID");
		m_param.put("userId", "" + ApplicationConfig.loginUser.get("USER_ID"));
		m_param.put("MIN_ROWS", "" + pos);
		// Example: pos 20 sends MIN_ROWS 20 and MAX_ROWS 30.
		m_param.put("MAX_ROWS", "" + (pos+10));
		String resultMap = RegAction.callMethod( m_param );
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) { 
			try {
				JSONObject resultJson=new JSONObject(resultMap);
				addressresult = "" + resultJson.opt("result");
				if (addressresult.equals("success")) {
					CommonMethod.SystemOutLog("addressresult", addressresult);
					
					addressList = (JSONArray) resultJson.opt("resultMapList");
					CommonMethod.SystemOutLog("addressList", addressList);
					
					addresscount = "" + resultJson.opt("resultCount");
					// total is refreshed with every page, so a changed server count moves the
					// end-of-list check.
					total = Integer.valueOf(addresscount);
					CommonMethod.SystemOutLog("total", total);
				} else {
					if (resultJson.opt("info") != null && resultJson.opt("info") != JSONObject.NULL) {
						addressinfo = "" + resultJson.opt("info");
						CommonMethod.SystemOutLog("cardinfo", addressinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Called once, when the first non-empty page creates the adapter; single choice mode lets one
	 * row be marked as selected.
	 */
	public void InitAddressListViewAdapter() {
		m_addresslistview.setAdapter(addadapter);
		m_addresslistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		startp = addressshowlist.length();
	 	CommonMethod.SystemOutLog("startp", startp);
	}
	
	public void InitAddressListViewAddAdapter() {
		addadapter.notifyDataSetChanged();		
		startp = addressshowlist.length();
	 	CommonMethod.SystemOutLog("startp", startp);
	}
	
	/**
	 * Views that are missing or not clickable are skipped without error, so their clicks never
	 * reach m_context.
	 */
	private void SetOnClickListener(int id) {
		View view = (View) m_context.findViewById(id);
		if (null != view && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
