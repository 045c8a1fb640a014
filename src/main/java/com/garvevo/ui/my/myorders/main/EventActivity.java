/*
 * Handles input on the my-orders list screen: the back button and BACK key, the type-filter popup,
 * and taps on list rows. A row tap reads that row's order from ordershowlist in the screen's
 * InitActivity and picks a detail screen by its CODE. It stores the order in that screen's static
 * order field and then starts the screen. Choosing a type in the popup sets commoditytype, resets
 * paging and both order lists, and reloads on a worker thread that signals completion to the
 * InitActivity handler.
 */
package com.garvevo.ui.my.myorders.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.my.myorders.accompanycheck.AccompanyCheckOrderActivity;
import com.garvevo.ui.my.myorders.apparatusorder.ApparatusOrderActivity;
import com.garvevo.ui.my.myorders.assuranceorder.AssuranceOrderActivity;
import com.garvevo.ui.my.myorders.escortcheck.EscortCheckOrderActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventActivity {

	public MyOrdersMainActivity m_context = null;

	/**
	 * Null when no popup exists. Each click on the type label either dismisses and clears the
	 * popup that is showing, or builds a fresh one.
	 */
	public PopupWindow popupwindowtype;

	public EventActivity(MyOrdersMainActivity context) {
		m_context = context;
	}

	/**
	 * 按钮点击
	 * 
	 * @param v
	 */
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// 返回
		case R.id.myordersmain_iv_back:
			// finish only schedules the close, so the reset on the next line still runs.
			m_context.finish();
			// The back button and the BACK key both reset commoditytype to AllOrder.
			m_context.m_initactivity.commoditytype = ConstDefault.Constant.AllOrder;
			break;
		case R.id.myordersmain_tv_type:
			CommonMethod.SystemOutLog("-----按类型-----", null);
			// If the popup exists but is no longer showing, a new one is built to replace it
			// instead of reusing it.
			if (popupwindowtype != null && popupwindowtype.isShowing()) {
				popupwindowtype.dismiss();
				popupwindowtype = null;
			} else {
				InitPopuWindowTypeView();
				popupwindowtype.showAsDropDown(v);
			}
			break;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes ordershowlist directly, so the list rows must follow the same order as
		// this array.
		JSONObject contentjsonobject = (JSONObject) m_context.m_initactivity.ordershowlist
				.opt(position);
		// Rows with no CODE, or with a CODE that matches none of the branches, do nothing.
		if(contentjsonobject.opt("CODE")!=null){
			if(("" +contentjsonobject.opt("CODE")).equals("SHOP_JSYP")){
				// SHOP_JSYP, SHOP_MYYP and SHOP_YLQX all store the order for, and open, the same
				// apparatus order screen.
				com.garvevo.ui.my.myorders.apparatusorder.InitActivity.order = (JSONObject) m_context.m_initactivity.ordershowlist
						.opt(position);
				m_context.go(ApparatusOrderActivity.class);
			}else if(("" +contentjsonobject.opt("CODE")).equals("SHOP_MYYP")){
				com.garvevo.ui.my.myorders.apparatusorder.InitActivity.order = (JSONObject) m_context.m_initactivity.ordershowlist
						.opt(position);
				m_context.go(ApparatusOrderActivity.class);
			}else if(("" +contentjsonobject.opt("CODE")).equals("SHOP_YLQX")){
				com.garvevo.ui.my.myorders.apparatusorder.InitActivity.order = (JSONObject) m_context.m_initactivity.ordershowlist
						.opt(position);
				m_context.go(ApparatusOrderActivity.class);
			}else if(("" +contentjsonobject.opt("CODE")).equals("PZ")){
				JSONObject o = (JSONObject) m_context.m_initactivity.ordershowlist
						.opt(position);
				// PZ orders are split by PRODUCT_NAME text. A name containing the first keyword
				// opens the accompany screen, and one containing the second opens the escort
				// screen. The first keyword is checked first, so a name with both opens the
				// accompany screen; a name with neither does nothing.
				if(("" +o.opt("PRODUCT_NAME")).contains("陪诊")){
					com.garvevo.ui.my.myorders.accompanycheck.InitActivity.order = o;
					m_context.go(AccompanyCheckOrderActivity.class);
				}else if(("" +o.opt("PRODUCT_NAME")).contains("陪护")){
					// This must be set before go, because the escort screen's InitActivity reads
					// the static order while it is constructed in onCreate.
					com.garvevo.ui.my.myorders.escortcheck.InitActivity.order = o;
					m_context.go(EscortCheckOrderActivity.class);
				}
			}else if(("" +contentjsonobject.opt("CODE")).equals("BX_SR") || ("" +contentjsonobject.opt("CODE")).equals("BX_LR") || ("" +contentjsonobject.opt("CODE")).equals("BX_CR") || ("" +contentjsonobject.opt("CODE")).equals("BX_YL")){
				// Any of the four BX codes opens the assurance order screen.
				com.garvevo.ui.my.myorders.assuranceorder.InitActivity.order = (JSONObject) m_context.m_initactivity.ordershowlist
						.opt(position);
				m_context.go(AssuranceOrderActivity.class);
			}
		}
	}

	/**
	 * 商品类型选择弹窗控件设置
	 */
	public void InitPopuWindowTypeView() { // 为弹出窗口实例化视图
		// The popup layout is inflated without a parent, and the window is fixed at 500 by 600
		// pixels.
		View inflate = m_context.getLayoutInflater().inflate(
				R.layout.myordersmain_popwindow, null, false);
		popupwindowtype = new PopupWindow(inflate, 500, 600);

		TextView popall = (TextView) inflate
				.findViewById(R.id.ordertype_popall);
		// All five option listeners follow the same steps. Each sets the type label, sets
		// commoditytype, then dismisses and drops the popup. It resets startp and replaces
		// ordershowlist with an empty array, then reloads off the UI thread.
		popall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((TextView) m_context
						.findViewById(R.id.myordersmain_tv_type))
						.setText("全部");
				m_context.m_initactivity.commoditytype = ConstDefault.Constant.AllOrder;
				popupwindowtype.dismiss();
				popupwindowtype = null;
				// Paging and both lists are reset before the reload starts, so it begins at offset
				// 0 with empty lists rather than keeping the previous type's data.
				m_context.m_initactivity.startp = 0;
				m_context.m_initactivity.orderList = null;
				m_context.m_initactivity.ordershowlist = null;
				m_context.m_initactivity.ordershowlist = new JSONArray();
				// UpdateOrder runs off the UI thread. The handler gets message MyOrdersMain_UpdateOrder only after
				// UpdateOrder returns.
				new Thread(){
					// The thread reads commoditytype and startp when it runs, so it uses whatever
					// values those fields hold at that moment.
					public void run() {
						m_context.m_initactivity.UpdateOrder(m_context.m_initactivity.commoditytype, m_context.m_initactivity.startp);
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyOrdersMain_UpdateOrder);
					}
				}.start();
			}
		});

		TextView popcontraceptives = (TextView) inflate
				.findViewById(R.id.ordertype_popcontraceptives);
		popcontraceptives.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((TextView) m_context
						.findViewById(R.id.myordersmain_tv_type))
						.setText("计生用品");
				// Only the label text and the commoditytype constant differ from the all-orders
				// option; the same holds for the three options below.
				m_context.m_initactivity.commoditytype = ConstDefault.Constant.ContraceptivesOrder;
				popupwindowtype.dismiss();
				popupwindowtype = null;
				m_context.m_initactivity.startp = 0;
				m_context.m_initactivity.orderList = null;
				m_context.m_initactivity.ordershowlist = null;
				m_context.m_initactivity.ordershowlist = new JSONArray();
				new Thread(){
					public void run() {
						m_context.m_initactivity.UpdateOrder(m_context.m_initactivity.commoditytype, m_context.m_initactivity.startp);
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyOrdersMain_UpdateOrder);
					}
				}.start();
			}
		});

		TextView popmaternal = (TextView) inflate
				.findViewById(R.id.ordertype_popmaternal);
		popmaternal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((TextView) m_context
						.findViewById(R.id.myordersmain_tv_type))
						.setText("母婴用品");
				m_context.m_initactivity.commoditytype = ConstDefault.Constant.MaternalOrder;
				popupwindowtype.dismiss();
				popupwindowtype = null;
				m_context.m_initactivity.startp = 0;
				m_context.m_initactivity.orderList = null;
				m_context.m_initactivity.ordershowlist = null;
				m_context.m_initactivity.ordershowlist = new JSONArray();
				new Thread(){
					public void run() {
						m_context.m_initactivity.UpdateOrder(m_context.m_initactivity.commoditytype, m_context.m_initactivity.startp);
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyOrdersMain_UpdateOrder);
					}
				}.start();
			}
		});

		TextView popapparatus = (TextView) inflate
				.findViewById(R.id.ordertype_popapparatus);
		popapparatus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((TextView) m_context
						.findViewById(R.id.myordersmain_tv_type))
						.setText("医疗器械");
				m_context.m_initactivity.commoditytype = ConstDefault.Constant.ApparatusOrder;
				popupwindowtype.dismiss();
				popupwindowtype = null;
				m_context.m_initactivity.startp = 0;
				m_context.m_initactivity.orderList = null;
				m_context.m_initactivity.ordershowlist = null;
				m_context.m_initactivity.ordershowlist = new JSONArray();
				new Thread(){
					public void run() {
						m_context.m_initactivity.UpdateOrder(m_context.m_initactivity.commoditytype, m_context.m_initactivity.startp);
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyOrdersMain_UpdateOrder);
					}
				}.start();
			}
		});

		TextView popaccompany = (TextView) inflate
				.findViewById(R.id.ordertype_popaccompany);
		popaccompany.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((TextView) m_context
						.findViewById(R.id.myordersmain_tv_type))
						.setText("医陪诊");
				m_context.m_initactivity.commoditytype = ConstDefault.Constant.AccompanyOrder;
				popupwindowtype.dismiss();
				popupwindowtype = null;
				m_context.m_initactivity.startp = 0;
				m_context.m_initactivity.orderList = null;
				m_context.m_initactivity.ordershowlist = null;
				m_context.m_initactivity.ordershowlist = new JSONArray();
				new Thread(){
					public void run() {
						m_context.m_initactivity.UpdateOrder(m_context.m_initactivity.commoditytype, m_context.m_initactivity.startp);
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyOrdersMain_UpdateOrder);
					}
				}.start();
			}
		});

	}

	/**
	 * 监听手机键
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// BACK and MENU are consumed. BACK also resets the type filter before finishing.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.m_initactivity.commoditytype = ConstDefault.Constant.AllOrder;
			m_context.finish();
			return true;
		case KeyEvent.KEYCODE_MENU:
			return true;
		}
		return false;
	}
}
