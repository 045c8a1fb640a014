/*
 * Fills the order detail screen for the order in the static order field. The constructor finds the
 * views, prepares image options, shows the activity's loading dialog and starts a thread that runs
 * UpdateOrder. UpdateOrder posts a request to the product service and stores the outcome in
 * orderresult, orderinfo and orderList. The thread then messages handler, which on the main thread
 * writes the first order into the views through InitOrderInfo or toasts orderinfo, and closes the
 * dialog. order must be set before the screen opens, because UpdateOrder reads its TJ_UNIQUE_ID.
 */
package com.garvevo.ui.my.myorders.assuranceorder;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
	
	public AssuranceOrderActivity m_context = null;
	
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	
	public TextView orderid;
	public TextView orderstatus;
	public ImageView productimg;
	public TextView productname;
	public TextView orgname;
	public TextView originalprice;
	public TextView favourprice;
	public TextView quantity;
	public TextView totalpricetitle;
	public TextView totalprice;
	public TextView applicantname;
	public TextView applicantcardtype;
	public TextView applicantidnum;
	public TextView applicantrel;
	public TextView insuredname;
	public TextView insuredcardtype;
	public TextView insuredidnum;
	public TextView insuredsex;
	public TextView contactway;
	
	/**
	 * Static hand-off from the screen that opens this one; it must be set before this activity is
	 * created.
	 */
	public static JSONObject order = null;
	
	/**
	 * Written on the worker thread by UpdateOrder and read on the main thread by handler after its
	 * message arrives; EventActivity also reads orderList.
	 */
	public String orderresult = null;
	public String orderinfo = null;
	public JSONArray orderList = null;
	
	public InitActivity(AssuranceOrderActivity context) {
		
		m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData() {
		
		CommonMethod.SystemOutLog("order", order);
		orderid = (TextView) m_context.findViewById(R.id.assuranceorder_tv_orderid);
		orderstatus = (TextView) m_context.findViewById(R.id.assuranceorder_tv_orderstatus);
		productimg = (ImageView) m_context.findViewById(R.id.assuranceorder_iv_orderimg);
		productname = (TextView) m_context.findViewById(R.id.assuranceorder_tv_productname);
		orgname = (TextView) m_context.findViewById(R.id.assuranceorder_tv_orgname);
		originalprice = (TextView) m_context.findViewById(R.id.assuranceorder_tv_orderoriginalprice);
		favourprice = (TextView) m_context.findViewById(R.id.assuranceorder_tv_orderfavourprice);
		quantity = (TextView) m_context.findViewById(R.id.assuranceorder_tv_quantity);
		totalpricetitle = (TextView) m_context.findViewById(R.id.assuranceorder_tv_totalpricetitle);
		totalprice = (TextView) m_context.findViewById(R.id.assuranceorder_tv_totalprice);
		applicantname = (TextView) m_context.findViewById(R.id.assuranceorder_tv_applicantname);
		applicantcardtype = (TextView) m_context.findViewById(R.id.assuranceorder_tv_applicantcardtype);
		applicantidnum = (TextView) m_context.findViewById(R.id.assuranceorder_tv_applicantidnum);
		applicantrel = (TextView) m_context.findViewById(R.id.assuranceorder_tv_applicantrel);
		insuredname = (TextView) m_context.findViewById(R.id.assuranceorder_tv_insuredname);
		insuredcardtype = (TextView) m_context.findViewById(R.id.assuranceorder_tv_insuredcardtype);
		insuredidnum = (TextView) m_context.findViewById(R.id.assuranceorder_tv_insuredidnum);
		insuredsex = (TextView) m_context.findViewById(R.id.assuranceorder_tv_insuredsex);
		contactway = (TextView) m_context.findViewById(R.id.assuranceorder_tv_popwindowcontent);

		imageLoader = ImageLoader.getInstance();
		// The default drawable shows while an image loads, for an empty address and on failure;
		// RGB_565 uses 2 bytes per pixel instead of 4, and each load waits 100 ms.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.commodityclassify_defaultimg)
				.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg).showImageOnFail(R.drawable.commodityclassify_defaultimg)
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565)
				.delayBeforeLoading(100).build();
		
		m_context.m_dataloading.show();
		new Thread() {
			@Override
			public void run() {
				UpdateOrder();
				// handler is a field initializer, so it runs before the constructor body and
				// already exists here even though it is declared below.
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.AssuranceOrders_UpdateOrder);
			}
		}.start();
	}
	
	/**
	 * A Handler built with no Looper binds to the creating thread, the main thread here, so
	 * handleMessage may update views.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		
		@SuppressWarnings("unused")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case ConstDefault.HandlerMessage.AssuranceOrders_UpdateOrder:
					CommonMethod.SystemOutLog("-----AssuranceOrders_UpdateOrder-----", null);
					// A success with an empty or missing list leaves the screen as it is; any
					// other result, including a null response where orderresult stays null, shows
					// orderinfo in a toast.
					if (orderresult != null && orderresult.equals("success")) {
						if (orderList != null && orderList.length() > 0) {
							JSONObject obj = (JSONObject) orderList.opt(0);
							InitOrderInfo(obj);
						}
					} else {
						Toast.makeText(m_context, orderinfo, Toast.LENGTH_SHORT).show();
					}
					// The dialog is closed on both paths.
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
					break;
				default:
					break;
			}
		}
	};
	
	private void InitListener() {
		SetOnClickListener(R.id.assuranceorder_iv_back);// 左上角返回
		SetOnClickListener(R.id.assuranceorder_rl_clause);// 投保须知
		SetOnClickListener(R.id.assuranceorder_bu_claimbutton);// 申请理赔
		SetOnClickListener(R.id.assuranceorder_rl_popwindowbglayout); //弹出框背景
		SetOnClickListener(R.id.assuranceorder_tv_popwindowcancel); //弹出框取消
		SetOnClickListener(R.id.assuranceorder_tv_popwindowcall); //弹出框拨打电话
	}
	
	private void InitAdapter() {
		
	}
	
	public void UpdateOrder() {
		// 接口post参数集合
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "productService");
		param.put("method", "getProductOrderByTjUniqueID");
		// Concatenating with "" turns a missing key into the text "null", so the request is still
		// sent.
		param.put("tjUniqueId", "" + order.opt("TJ_UNIQUE_ID"));
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				// When result is absent this becomes the text "null", which fails the success
				// check.
				orderresult = "" + jsonObject.opt("result");
				if (orderresult.equals("success")) {
					CommonMethod.SystemOutLog("orderresult", orderresult);
					orderList = jsonObject.optJSONArray("resultMapList");
					CommonMethod.SystemOutLog("orderList", orderList);
				} else if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
					// Copied only when info is present and not JSON null; otherwise orderinfo
					// keeps its earlier value.
					orderinfo = "" + jsonObject.opt("info");
					CommonMethod.SystemOutLog("orderinfo", orderinfo);
				}
			} catch (JSONException e) {
				// On text that cannot be parsed, orderresult keeps its earlier value, null on the
				// first load, so handler takes the toast path.
				e.printStackTrace();
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	private void InitOrderInfo(JSONObject obj) {
		// opt returns null only for absent keys, while the price fields below use isNull, which
		// also treats a JSON null value as missing.
		if (obj.opt("TJ_ID") != null) {
			orderid.setText("" + obj.opt("TJ_ID"));
		} else {
			orderid.setText("暂无");
		}
		if (obj.opt("STATUS") != null) {
			orderstatus.setText("" + obj.opt("STATUS"));
		} else {
			orderstatus.setText("暂无");
		}

		if (obj.opt("PRODUCT_ICON_IMG") != null) {
			String url = "http://www.shop.example" + obj.opt("PRODUCT_ICON_IMG").toString();
			imageLoader.displayImage(url, productimg, options);
		} else {
			productimg.setImageResource(R.drawable.commodityclassify_defaultimg);
		}

		if (obj.opt("PRODUCT_NAME") != null) {
			productname.setText("" + obj.opt("PRODUCT_NAME"));
		} else {
			productname.setText("暂无");
		}
		if (obj.opt("ORG_NAME") != null) {
			orgname.setText("提供者:" + obj.opt("ORG_NAME"));
		} else {
			orgname.setText("提供者:暂无");
		}
		if (!obj.isNull("PRICE_AMOUNT")) {
			// The value is parsed from its text and shown with two decimals, e.g. 12.5 becomes
			// 12.50; text that is not a number throws NumberFormatException.
			originalprice.setText(String.format("%.2f", Double.parseDouble("" + obj.opt("PRICE_AMOUNT"))));
		} else {
			originalprice.setText("0.00");
		}
		if (!obj.isNull("PRICE_REAL")) {
			favourprice.setText("¥" + String.format("%.2f", Double.parseDouble("" + obj.opt("PRICE_REAL"))));
		} else {
			favourprice.setText("¥0.00");
		}
		if (obj.opt("QUANTITY") != null) {
			quantity.setText("×" + obj.opt("QUANTITY"));
		} else {
			quantity.setText("×0");
		}
		totalpricetitle.setText("订单总价");
		String real = "" + obj.opt("PRICE_REAL");
		String times = "" + obj.opt("QUANTITY");
		CommonMethod.SystemOutLog("real", real);
		CommonMethod.SystemOutLog("times", times);
		// optDouble falls back to 0 for a missing or non-numeric field, so a missing quantity
		// gives 0.00; e.g. PRICE_REAL 12.5 and QUANTITY 3 give 37.50元.
		totalprice.setText(String.format("%.2f", obj.optDouble("PRICE_REAL", 0) * obj.optDouble("QUANTITY", 0)) + "元");
		if (obj.opt("TB_USER_NAME") != null) {
			applicantname.setText("" + obj.opt("TB_USER_NAME"));
		} else {
			applicantname.setText("暂无");
		}
		// The card type is fixed text for both parties rather than read from the order.
		applicantcardtype.setText("身份证");
		if (obj.opt("TB_ID_CARD") != null) {
			applicantidnum.setText("" + obj.opt("TB_ID_CARD"));
		} else {
			applicantidnum.setText("暂无");
		}
		if (obj.opt("TB_INSURED_RELATION_STR") != null) {
			applicantrel.setText("" + obj.opt("TB_INSURED_RELATION_STR"));
		} else {
			applicantrel.setText("暂无");
		}
		if (obj.opt("BX_USER_NAME") != null) {
			insuredname.setText("" + obj.opt("BX_USER_NAME"));
		} else {
			insuredname.setText("暂无");
		}
		insuredcardtype.setText("身份证");
		if (obj.opt("BX_ID_CARD") != null) {
			insuredidnum.setText("" + obj.opt("BX_ID_CARD"));
		} else {
			insuredidnum.setText("暂无");
		}
		if (obj.opt("BX_SEX_STR") != null) {
			insuredsex.setText("" + obj.opt("BX_SEX_STR"));
		} else {
			insuredsex.setText("暂无");
		}
		// This fills the pop-up text only; EventActivity dials from CONTACT_WAY in orderList, not
		// from this view.
		if (obj.opt("CONTACT_WAY") != null) {
			contactway.setText("" + obj.opt("CONTACT_WAY"));
		} else {
			contactway.setText("暂无");
		}
	}

	/**
	 * Views that are missing from the layout or not clickable get no listener.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
}
